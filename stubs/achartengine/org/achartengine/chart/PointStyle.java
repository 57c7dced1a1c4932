// Stand-in for achartengine's PointStyle, written for this app: the one point shape its charts use.
package org.achartengine.chart;

public enum PointStyle {
	CIRCLE
}
