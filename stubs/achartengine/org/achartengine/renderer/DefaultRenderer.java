// Stand-in for achartengine's DefaultRenderer, written for this app: the look of a whole chart and its slices.
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {

	private final List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();
	private String chartTitle = "";
	private float chartTitleTextSize = 15;
	private float labelsTextSize = 10;
	private int labelsColor = Color.DKGRAY;
	private boolean clickEnabled;
	private int selectableBuffer = 15;
	private float startAngle;

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	public int getSeriesRendererCount() {
		return renderers.size();
	}

	public SimpleSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}

	public void setChartTitle(String title) {
		chartTitle = title;
	}

	public String getChartTitle() {
		return chartTitle;
	}

	public void setChartTitleTextSize(float size) {
		chartTitleTextSize = size;
	}

	public float getChartTitleTextSize() {
		return chartTitleTextSize;
	}

	public void setLabelsTextSize(float size) {
		labelsTextSize = size;
	}

	public float getLabelsTextSize() {
		return labelsTextSize;
	}

	public void setLabelsColor(int color) {
		labelsColor = color;
	}

	public int getLabelsColor() {
		return labelsColor;
	}

	// The chart is drawn on its parent's background: nothing asks for this colour to be applied
	// (the callers pass their label colour here too).
	public void setBackgroundColor(int color) {
	}

	// The stand-in has no zoom, so it shows no zoom buttons.
	public void setZoomButtonsVisible(boolean visible) {
	}

	// Without clicks enabled, touches are kept for panning and zooming and no click reaches the
	// view's listener.
	public void setClickEnabled(boolean enabled) {
		clickEnabled = enabled;
	}

	public boolean isClickEnabled() {
		return clickEnabled;
	}

	// How many pixels away from a point or bar a touch still selects it.
	public void setSelectableBuffer(int buffer) {
		selectableBuffer = buffer;
	}

	public int getSelectableBuffer() {
		return selectableBuffer;
	}

	// Degrees clockwise from three o'clock where the first pie slice starts.
	public void setStartAngle(float angle) {
		startAngle = angle;
	}

	public float getStartAngle() {
		return startAngle;
	}
}
