// Stand-in for achartengine's GraphicalView, written for this app: a View that draws a pie or a combined
// XY chart from the data and renderer it was given, and tells which slice or point the last touch hit.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {

	private static final float PAD = 8;

	// A pie has pie set; an XY chart has dataset and types set. The renderer is read at each use,
	// so changes made after the view was made still count.
	private final CategorySeries pie;
	private final XYMultipleSeriesDataset dataset;
	private final String[] types;
	private final DefaultRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean touched;
	private float touchX;
	private float touchY;

	// The XY plotting area and the values at its edges, worked out again for each drawing and selection.
	private final RectF plot = new RectF();
	private double minX;
	private double maxX;
	private double minY;
	private double maxY;

	GraphicalView(Context context, CategorySeries pie, DefaultRenderer renderer) {
		super(context);
		this.pie = pie;
		this.dataset = null;
		this.types = null;
		this.renderer = renderer;
	}

	GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, String[] types) {
		super(context);
		this.pie = null;
		this.dataset = dataset;
		this.types = types;
		this.renderer = renderer;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touched = true;
		touchX = event.getX();
		touchY = event.getY();
		// Without clicks enabled, touches go to panning and zooming, so no click is made.
		return renderer.isClickEnabled() ? super.onTouchEvent(event) : true;
	}

	// The slice or point under the last touch, or null when it hit none.
	public SeriesSelection getCurrentSeriesAndPoint() {
		if (!touched) {
			return null;
		}
		return pie != null ? pieSelection() : xySelection();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		String title = renderer.getChartTitle();
		if (title != null && title.length() > 0) {
			text(canvas, title, getWidth() / 2f, PAD + renderer.getChartTitleTextSize(), renderer.getChartTitleTextSize(),
					renderer.getLabelsColor(), Paint.Align.CENTER);
		}
		if (pie != null) {
			drawPie(canvas);
		} else {
			drawXY(canvas);
		}
	}

	private float titleHeight() {
		String title = renderer.getChartTitle();
		return title != null && title.length() > 0 ? renderer.getChartTitleTextSize() + 2 * PAD : 0;
	}

	// Pie: slices clockwise from the start angle, each sized by its share of the total.

	private float pieRadius() {
		return Math.min(getWidth(), getHeight() - titleHeight()) * 0.35f;
	}

	private float pieCenterY() {
		return (titleHeight() + getHeight()) / 2f;
	}

	private double pieTotal() {
		double total = 0;
		for (int i = 0; i < pie.getItemCount(); i++) {
			total += Math.max(0, pie.getValue(i));
		}
		return total;
	}

	private void drawPie(Canvas canvas) {
		double total = pieTotal();
		if (total <= 0) {
			return;
		}
		float cx = getWidth() / 2f;
		float cy = pieCenterY();
		float r = pieRadius();
		RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
		float angle = renderer.getStartAngle();
		for (int i = 0; i < pie.getItemCount(); i++) {
			SimpleSeriesRenderer slice = renderer.getSeriesRendererAt(i);
			float sweep = (float) (Math.max(0, pie.getValue(i)) / total * 360);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(slice.getColor());
			canvas.drawArc(oval, angle, sweep, true, paint);
			double middle = Math.toRadians(angle + sweep / 2);
			String label = pie.getCategory(i) + (slice.isDisplayChartValues() ? " " + number(pie.getValue(i)) : "");
			float below = (float) Math.max(0, Math.sin(middle)) * renderer.getLabelsTextSize();
			text(canvas, label, cx + (float) Math.cos(middle) * (r + PAD), cy + (float) Math.sin(middle) * (r + PAD) + below,
					renderer.getLabelsTextSize(), renderer.getLabelsColor(),
					Math.cos(middle) >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
			angle += sweep;
		}
	}

	// As the app reads it, a slice's value comes back as both its x value and its value.
	private SeriesSelection pieSelection() {
		double total = pieTotal();
		float dx = touchX - getWidth() / 2f;
		float dy = touchY - pieCenterY();
		if (total <= 0 || Math.hypot(dx, dy) > pieRadius() + renderer.getSelectableBuffer()) {
			return null;
		}
		double angle = ((Math.toDegrees(Math.atan2(dy, dx)) - renderer.getStartAngle()) % 360 + 360) % 360;
		double end = 0;
		for (int i = 0; i < pie.getItemCount(); i++) {
			end += Math.max(0, pie.getValue(i)) / total * 360;
			if (angle < end) {
				return new SeriesSelection(0, i, pie.getValue(i), pie.getValue(i));
			}
		}
		return null;
	}

	// XY: each series as a line or as bars, over X text labels, with Y labels, axis titles and a legend.

	private XYMultipleSeriesRenderer xy() {
		return (XYMultipleSeriesRenderer) renderer;
	}

	/**
	 * Here the axis ranges always come from the data and the X text labels. Y is stretched to
	 * include zero and padded by a tenth at the top. achartengine instead keeps any axis minimum
	 * or maximum set on the renderer.
	 */
	private void layoutXY() {
		minX = Double.MAX_VALUE;
		maxX = -Double.MAX_VALUE;
		minY = 0;
		maxY = 0;
		for (int s = 0; s < dataset.getSeriesCount(); s++) {
			XYSeries series = dataset.getSeriesAt(s);
			for (int i = 0; i < series.getItemCount(); i++) {
				minX = Math.min(minX, series.getX(i));
				maxX = Math.max(maxX, series.getX(i));
				minY = Math.min(minY, series.getY(i));
				maxY = Math.max(maxY, series.getY(i));
			}
		}
		for (double x : xy().getXTextLabels().keySet()) {
			minX = Math.min(minX, x);
			maxX = Math.max(maxX, x);
		}
		if (minX > maxX) {
			minX = 0;
			maxX = 0;
		}
		minX -= 0.5;
		maxX += 0.5;
		if (maxY == minY) {
			maxY = minY + 1;
		}
		maxY += (maxY - minY) * 0.1;
		paint.setTextSize(renderer.getLabelsTextSize());
		float labelWidth = Math.max(paint.measureText(axisNumber(minY)), paint.measureText(axisNumber(maxY)));
		plot.set(3 * PAD + xy().getAxisTitleTextSize() + labelWidth, titleHeight() + PAD, getWidth() - 2 * PAD,
				getHeight() - 5 * PAD - renderer.getLabelsTextSize() - xy().getAxisTitleTextSize() - xy().getLegendTextSize());
	}

	private float px(double x) {
		return plot.left + (float) ((x - minX) / (maxX - minX)) * plot.width();
	}

	private float py(double y) {
		return plot.bottom - (float) ((y - minY) / (maxY - minY)) * plot.height();
	}

	private RectF bar(double x, double y) {
		float half = (float) (plot.width() / (maxX - minX) / (2 * (1 + xy().getBarSpacing())));
		return new RectF(px(x) - half, Math.min(py(y), py(0)), px(x) + half, Math.max(py(y), py(0)));
	}

	private void drawXY(Canvas canvas) {
		layoutXY();
		XYMultipleSeriesRenderer xy = xy();
		float labels = renderer.getLabelsTextSize();
		if (xy.getMarginsColor() != 0) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(xy.getMarginsColor());
			canvas.drawRect(0, 0, getWidth(), plot.top, paint);
			canvas.drawRect(0, plot.bottom, getWidth(), getHeight(), paint);
			canvas.drawRect(0, plot.top, plot.left, plot.bottom, paint);
			canvas.drawRect(plot.right, plot.top, getWidth(), plot.bottom, paint);
		}
		paint.setColor(renderer.getLabelsColor());
		paint.setStrokeWidth(1);
		canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
		canvas.drawLine(plot.left, py(0), plot.right, py(0), paint);
		// Here there are always five Y labels, evenly spaced and rounded to whole numbers.
		// achartengine takes the label count from the renderer.
		for (int k = 0; k <= 4; k++) {
			double y = minY + (maxY - minY) * k / 4;
			text(canvas, axisNumber(y), plot.left - PAD, py(y) + labels / 3, labels, xy.getYLabelsColor(), Paint.Align.RIGHT);
		}
		for (Map.Entry<Double, String> label : xy.getXTextLabels().entrySet()) {
			text(canvas, label.getValue(), px(label.getKey()), plot.bottom + PAD + labels, labels, xy.getXLabelsColor(),
					Paint.Align.CENTER);
		}
		float axisTitle = xy.getAxisTitleTextSize();
		text(canvas, xy.getXTitle(), plot.centerX(), plot.bottom + 2 * PAD + labels + axisTitle, axisTitle,
				renderer.getLabelsColor(), Paint.Align.CENTER);
		canvas.save();
		canvas.rotate(-90, PAD + axisTitle, plot.centerY());
		text(canvas, xy.getYTitle(), PAD + axisTitle, plot.centerY(), axisTitle, renderer.getLabelsColor(), Paint.Align.CENTER);
		canvas.restore();

		float legend = xy.getLegendTextSize();
		float legendX = plot.left;
		for (int s = 0; s < dataset.getSeriesCount(); s++) {
			XYSeries series = dataset.getSeriesAt(s);
			XYSeriesRenderer look = (XYSeriesRenderer) renderer.getSeriesRendererAt(s);
			if ("Bar".equals(types[s])) {
				for (int i = 0; i < series.getItemCount(); i++) {
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(look.getColor());
					canvas.drawRect(bar(series.getX(i), series.getY(i)), paint);
				}
			} else {
				Path line = new Path();
				for (int i = 0; i < series.getItemCount(); i++) {
					if (i == 0) {
						line.moveTo(px(series.getX(i)), py(series.getY(i)));
					} else {
						line.lineTo(px(series.getX(i)), py(series.getY(i)));
					}
				}
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(look.getLineWidth());
				paint.setColor(look.getColor());
				canvas.drawPath(line, paint);
				paint.setStrokeWidth(1);
				if (look.getPointStyle() != null) {
					paint.setStyle(look.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
					for (int i = 0; i < series.getItemCount(); i++) {
						canvas.drawCircle(px(series.getX(i)), py(series.getY(i)), xy.getPointSize(), paint);
					}
				}
			}
			if (look.isDisplayChartValues()) {
				for (int i = 0; i < series.getItemCount(); i++) {
					text(canvas, number(series.getY(i)), px(series.getX(i)), py(series.getY(i)) - look.getChartValuesSpacing(),
							look.getChartValuesTextSize(), look.getColor(), Paint.Align.CENTER);
				}
			}
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(look.getColor());
			canvas.drawRect(legendX, getHeight() - PAD - legend, legendX + legend, getHeight() - PAD, paint);
			text(canvas, series.getTitle(), legendX + legend + PAD, getHeight() - PAD, legend, renderer.getLabelsColor(),
					Paint.Align.LEFT);
			legendX += legend + 3 * PAD + paint.measureText(series.getTitle());
		}
	}

	// The last series drawn is on top, so it is looked at first.
	private SeriesSelection xySelection() {
		layoutXY();
		int buffer = renderer.getSelectableBuffer();
		for (int s = dataset.getSeriesCount() - 1; s >= 0; s--) {
			XYSeries series = dataset.getSeriesAt(s);
			for (int i = 0; i < series.getItemCount(); i++) {
				double x = series.getX(i);
				double y = series.getY(i);
				boolean hit;
				if ("Bar".equals(types[s])) {
					RectF area = bar(x, y);
					area.inset(-buffer, -buffer);
					hit = area.contains(touchX, touchY);
				} else {
					hit = Math.hypot(touchX - px(x), touchY - py(y)) <= buffer;
				}
				if (hit) {
					return new SeriesSelection(s, i, x, y);
				}
			}
		}
		return null;
	}

	private void text(Canvas canvas, String text, float x, float y, float size, int color, Paint.Align align) {
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(size);
		paint.setColor(color);
		paint.setTextAlign(align);
		canvas.drawText(text, x, y, paint);
	}

	private static String number(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
	}

	private static String axisNumber(double value) {
		return String.valueOf(Math.round(value));
	}
}
