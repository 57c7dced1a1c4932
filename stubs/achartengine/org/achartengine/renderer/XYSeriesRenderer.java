// Stand-in for achartengine's XYSeriesRenderer, written for this app: the look of one line or bar series.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer extends SimpleSeriesRenderer {

	private PointStyle pointStyle;
	private boolean fillPoints;
	private float lineWidth = 1;
	private float chartValuesTextSize = 10;
	private float chartValuesSpacing = 5;

	// Points are drawn only once a style is set.
	public void setPointStyle(PointStyle style) {
		pointStyle = style;
	}

	public PointStyle getPointStyle() {
		return pointStyle;
	}

	public void setFillPoints(boolean fill) {
		fillPoints = fill;
	}

	public boolean isFillPoints() {
		return fillPoints;
	}

	public void setLineWidth(float width) {
		lineWidth = width;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setChartValuesTextSize(float size) {
		chartValuesTextSize = size;
	}

	public float getChartValuesTextSize() {
		return chartValuesTextSize;
	}

	// The gap in pixels between a point and its value text.
	public void setChartValuesSpacing(float spacing) {
		chartValuesSpacing = spacing;
	}

	public float getChartValuesSpacing() {
		return chartValuesSpacing;
	}
}
