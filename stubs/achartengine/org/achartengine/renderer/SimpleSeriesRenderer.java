// Stand-in for achartengine's SimpleSeriesRenderer, written for this app: the look of one series or pie slice.
package org.achartengine.renderer;

import android.graphics.Color;

public class SimpleSeriesRenderer {

	private int color = Color.BLUE;
	private boolean displayChartValues;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public void setDisplayChartValues(boolean display) {
		displayChartValues = display;
	}

	public boolean isDisplayChartValues() {
		return displayChartValues;
	}
}
