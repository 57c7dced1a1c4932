// Stand-in for achartengine's ChartFactory, written for this app: makes the pie and combined XY chart views.
package org.achartengine;

import android.content.Context;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {

	public static GraphicalView getPieChartView(Context context, CategorySeries dataset, DefaultRenderer renderer) {
		// No check that each slice has a renderer, unlike achartengine.
		return new GraphicalView(context, dataset, renderer);
	}

	// types holds "Line" or "Bar" for each series, in the dataset's order.
	public static GraphicalView getCombinedXYChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer, String[] types) {
		if (dataset.getSeriesCount() != renderer.getSeriesRendererCount() || dataset.getSeriesCount() != types.length) {
			throw new IllegalArgumentException("One renderer and one type are needed for each series");
		}
		return new GraphicalView(context, dataset, renderer, types);
	}
}
