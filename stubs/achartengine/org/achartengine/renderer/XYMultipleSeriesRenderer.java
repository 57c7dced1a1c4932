// Stand-in for achartengine's XYMultipleSeriesRenderer, written for this app: the look of an XY chart's axes.
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.Map;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer extends DefaultRenderer {

	private final Map<Double, String> xTextLabels = new TreeMap<Double, String>();
	private int marginsColor = Color.TRANSPARENT;
	private String xTitle = "";
	private String yTitle = "";
	private int xLabelsColor = Color.DKGRAY;
	private int yLabelsColor = Color.DKGRAY;
	private double barSpacing;
	private float axisTitleTextSize = 12;
	private float legendTextSize = 12;
	private float pointSize = 3;

	// How many numeric labels the X axis shows. The stand-in draws only the text labels, which is
	// what the callers ask for with 0.
	public void setXLabels(int count) {
	}

	public void addXTextLabel(double x, String text) {
		xTextLabels.put(x, text);
	}

	public Map<Double, String> getXTextLabels() {
		return xTextLabels;
	}

	// The colour around the plotting area.
	public void setMarginsColor(int color) {
		marginsColor = color;
	}

	public int getMarginsColor() {
		return marginsColor;
	}

	public void setXTitle(String title) {
		xTitle = title;
	}

	public String getXTitle() {
		return xTitle;
	}

	public void setYTitle(String title) {
		yTitle = title;
	}

	public String getYTitle() {
		return yTitle;
	}

	public void setXLabelsColor(int color) {
		xLabelsColor = color;
	}

	public int getXLabelsColor() {
		return xLabelsColor;
	}

	// The stand-in has one Y scale, so the scale number is not used.
	public void setYLabelsColor(int scale, int color) {
		yLabelsColor = color;
	}

	public int getYLabelsColor() {
		return yLabelsColor;
	}

	// The gap between bars as a share of a bar's width.
	public void setBarSpacing(double spacing) {
		barSpacing = spacing;
	}

	public double getBarSpacing() {
		return barSpacing;
	}

	public void setAxisTitleTextSize(float size) {
		axisTitleTextSize = size;
	}

	public float getAxisTitleTextSize() {
		return axisTitleTextSize;
	}

	public void setLegendTextSize(float size) {
		legendTextSize = size;
	}

	public float getLegendTextSize() {
		return legendTextSize;
	}

	// The radius of a point in pixels.
	public void setPointSize(float size) {
		pointSize = size;
	}

	public float getPointSize() {
		return pointSize;
	}
}
