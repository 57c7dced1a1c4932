/*
 * Builds a full-screen, landscape pie chart of one money category with the AChartEngine library,
 * choosing the category and the date range from the extras of the launching intent. onCreate reads
 * the report kind and the two date bounds, then calls the matching openChart method. That method
 * pulls rows from a DAO, turns each row into a label and an amount, gives slice i the colour
 * coloresReporte[i], and adds the resulting GraphicalView to chart_container2. The labels stay in
 * the shared field code in slice order, so the tap listener can turn the selected point index back
 * into a label for a toast. When colour rows exist, a stored background colour name then recolours
 * the root layout, and the back key always returns to MainActivity.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * Each instance draws at most one chart, because onCreate runs one openChart method for the report
 * kind it receives. The fields below are filled during onCreate and then read by the tap listener
 * and the background recolouring, so they hold no data from any earlier screen.
 */
public class GraficaArea extends Activity {
	double[] total = { 0 };
	private String[] mMonth;
	/**
	 * Slice labels in slice order, replaced by whichever openChart method runs. The tap listeners
	 * read this field when a tap happens, not when they are created, so the index from
	 * getPointIndex must match a position in this array. That holds because every openChart method
	 * adds code[i] to the series at position i. For example, with three slices a tap on the third
	 * gives index 2 and shows code[2].
	 */
	private String[] code;
	List ingresosGrafica;
	List listaIngresos;
	List listasColores;
	/**
	 * Report kind, taken from the "reporte" extra. onCreate compares it with four exact,
	 * case-sensitive literals: "Ingreso", "Gasto", "Deuda" and "Ahorro". Any other value leaves
	 * the screen without a chart, and tv_title2 keeps its layout text. Inside each openChart
	 * method a local list also named tipo hides this field, so those methods never read the report
	 * kind.
	 */
	String tipo = "";
	/**
	 * Lower date bound, taken from the "inicial" extra. It is passed as-is as the first argument
	 * to the income date query, the expense date query and the payment date query. The debt chart
	 * and the savings chart do not pass it to their DAO calls, so it does not limit their slices.
	 */
	String feinicial = "";
	/**
	 * Upper date bound, taken from the "final" extra. It is always passed as the second argument,
	 * right after feinicial, to the same three date queries. Swapping the two bounds would hand
	 * the queries a reversed range.
	 */
	String fefinal = "";
	TextView tv_title;
	/**
	 * Subtitle view, looked up in onCreate after setContentView. Each report branch sets its text
	 * from a string resource that matches the chosen category.
	 */
	TextView tv_title2;
	String tipoGrafica = "";
	double IngresoPeriodo = 0;
	private static final double TAG_IMPORTE = 0.0;
	/**
	 * The pie view that was created last. The click listeners call getCurrentSeriesAndPoint on
	 * this field when a tap arrives, so it must stay the same view the listener is attached to.
	 * Assigning a new chart here later without a new listener would make taps on the old view
	 * query the wrong chart.
	 */
	private GraphicalView mChart;

	/**
	 * Colour palette indexed by slice position: slice i always takes entry i. The same run of hex
	 * shades repeats block after block, so the array is long, and a chart can only colour as many
	 * slices as the array holds. Every entry is parsed once, when the activity instance is built.
	 * The parsing does not wait for onCreate.
	 */
	int[] coloresReporte = new int[] { Color.parseColor("#90EE90"),
			Color.parseColor("#32CD32"), Color.parseColor("#228B22"),
			Color.parseColor("#008000"), Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"),

			Color.parseColor("#90EE90"), Color.parseColor("#32CD32"),
			Color.parseColor("#228B22"), Color.parseColor("#008000"),
			Color.parseColor("#006400"),

			Color.parseColor("#F0FFFF"), Color.parseColor("#AFEEEE"),
			Color.parseColor("#87CEEB"), Color.parseColor("#5F9EA0"),
			Color.parseColor("#4682B4"), Color.parseColor("#00008B"),
			Color.parseColor("#191970"),

			Color.parseColor("#FFE4B5"), Color.parseColor("#FFA500"),
			Color.parseColor("#FF8C00"), Color.parseColor("#FF4500"),
			Color.parseColor("#CD5C5C"), Color.parseColor("#FF0000"),
			Color.parseColor("#8B0000"),

			Color.parseColor("#FFF0F5"), Color.parseColor("#FFE4C4"),
			Color.parseColor("#FFDAB9"), Color.parseColor("#FFB6C1"),
			Color.parseColor("#FF69B4"), Color.parseColor("#DB7093"),
			Color.parseColor("#FF1493"), Color.parseColor("#EE82EE"),
			Color.parseColor("#DA70D6"), Color.parseColor("#BA55D3"),
			Color.parseColor("#9932CC"), Color.parseColor("#9400D3"),
			Color.parseColor("#800080"), };
	/**
	 * Built in a field initializer with the activity as its context, so it exists before onCreate
	 * runs. consultaColores uses it to count the stored colour rows. cambiaColor builds its own
	 * separate BaseDaoColores for the second read.
	 */
	BaseDaoColores conexionesColores = new BaseDaoColores(this);
	/**
	 * Number of colour rows found by consultaColores. It is zero until that call, and cambiaColor
	 * copies it into col. Each background branch checks col against zero, so no recolouring can
	 * happen unless consultaColores has first seen at least one row.
	 */
	int liscol = 0;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before any other Activity setup, as the platform requires for every onCreate
		// override.
		super.onCreate(savedInstanceState);
		// The layout has to be in place before any findViewById call. Each openChart method looks
		// up chart_container2, and cambiaColor looks up graficaArea. Without the layout, both
		// lookups would return null.
		setContentView(R.layout.graficaarea);
		mMonth = this.getResources().getStringArray(R.array.mesYear);
		// The launching intent must carry a Bundle with the keys "inicial", "final" and "reporte".
		// getExtras() is dereferenced directly, and tipo is later dereferenced through equals, so
		// a missing bundle or a missing "reporte" key stops onCreate with an exception.
		feinicial = getIntent().getExtras().getString("inicial");
		fefinal = getIntent().getExtras().getString("final");
		tipo = getIntent().getExtras().getString("reporte");

		// Looked up before the branches below, because each branch writes its subtitle right after
		// drawing its chart.
		tv_title2 = (TextView) findViewById(R.id.tv_title2);

		// Each branch first draws the chart and then sets the subtitle. These are four separate if
		// statements, not an else-if chain. A single string can equal only one of the four
		// literals, so at most one chart is ever built and code is assigned once. For example,
		// tipo "Gasto" skips this branch, runs openChartGastos, and then fails the "Deuda" and
		// "Ahorro" tests.
		if (tipo.equals("Ingreso")) {
			openChartIngresos();
			tv_title2.setText(getResources().getString(R.string.IngresosPeriodos));
		}

		// Expense report, which charts expense rows and debt payment rows from the date range
		// together.
		if (tipo.equals("Gasto")) {
			openChartGastos();
			tv_title2.setText(getResources().getString(R.string.GastosPeriodos));
		}
		// Debt report. Its chart is built from the debt query, which takes no date arguments.
		if (tipo.equals("Deuda")) {
			openChartDeudas();
			tv_title2.setText(getResources().getString(R.string.DeudasPeriodos));
		}
		// Savings report. Its chart is built from the savings query, which also takes no date
		// arguments.
		if (tipo.equals("Ahorro")) {
			openChartAHorros();
			tv_title2.setText(getResources().getString(R.string.AhorrosPeriodos));
		}

		// Hides the status bar so the chart can use the whole screen. The flag is set on the
		// window after the chart view has already been added to the layout.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Asks for landscape orientation, which gives the pie and its labels the wider side of the
		// screen.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// Runs last, so the root layout exists and the chart is already inside it when the
		// background may be recoloured. Nothing in this step depends on which report was drawn.
		consultaColores();
	}

	/**
	 * Counts the stored colour rows, saves the count in liscol, and calls cambiaColor only when
	 * the count is above zero. With zero rows the layout keeps the background from its XML.
	 */
	private void consultaColores() {
		// This local list hides the field of the same name, so the field is never assigned here.
		// Only the size of this list survives, as liscol.
		List listasColores = conexionesColores.llenarColores();
		liscol = listasColores.size();
		// This guard, together with the col checks inside cambiaColor, means the background is
		// only touched when at least one colour row exists.
		if (liscol > 0) {
			cambiaColor();
		}
	}

	/**
	 * Reads the colour rows again and picks a background from the fondo value of the last row. It
	 * maps seven Spanish colour names to fixed hex values on the graficaArea layout. A name
	 * outside those seven, or no rows at all, leaves the background unchanged. It is public, but
	 * it needs liscol set and the content view in place, which onCreate provides through
	 * consultaColores.
	 */
	public void cambiaColor() {

		BaseDaoColores conexiones;
		conexiones = new BaseDaoColores(GraficaArea.this);
		List listas;
		// This is a second query for the same rows consultaColores already read. Only its contents
		// are used here, while the row count still comes from liscol.
		listas = conexiones.llenarColores();
		ColorDTO elementosE;
		String colorFondo = "";
		int col = liscol;

		// Each pass overwrites colorFondo, so when the loop ends it holds the fondo value of the
		// last row only. For example, rows "azul" then "verde" leave "verde", and only the green
		// branch below fires. With an empty list the string stays "" and matches no branch.
		for (Object datos2 : listas) {
			elementosE = (ColorDTO) datos2;
			colorFondo = elementosE.getFondoColor();
			elementosE.getColorBoton();

		}

		// The root layout of graficaarea. Its background is the only thing this method changes.
		RelativeLayout li = (RelativeLayout) findViewById(R.id.graficaArea);

		// col is a copy of liscol, which consultaColores already checked against zero before
		// calling. Repeating the check here keeps each branch from firing when the method is
		// reached another way. The seven tests are independent and compare exact lowercase names,
		// so "Azul" or " azul" would match none of them.
		if (col > 0) {

			if (colorFondo.equals("azul")) {

				li.setBackgroundColor(Color.parseColor("#094fa4"));

			}

		}

		if (col > 0) {
			// Purple background for the name "morado". Like every branch here, it sets the colour
			// only when the name matches exactly.
			if (colorFondo.equals("morado")) {

				li.setBackgroundColor(Color.parseColor("#800080"));

			}

		}

		if (col > 0) {
			// Orange background for "naranja".
			if (colorFondo.equals("naranja")) {

				li.setBackgroundColor(Color.parseColor("#f5891d"));

			}

		}

		if (col > 0) {
			// Turquoise background for "turquesa".
			if (colorFondo.equals("turquesa")) {

				li.setBackgroundColor(Color.parseColor("#7eb6bb"));

			}

		}

		if (col > 0) {
			// Red background for "rojo".
			if (colorFondo.equals("rojo")) {

				li.setBackgroundColor(Color.parseColor("#9E0000"));

			}

		}

		if (col > 0) {
			// Green background for "verde".
			if (colorFondo.equals("verde")) {

				li.setBackgroundColor(Color.parseColor("#428b12"));

			}

		}

		if (col > 0) {
			// Black background for "negro", the last name checked. Because a single string can
			// equal only one literal, at most one of the seven branches runs, and the order of the
			// tests does not change the result.
			if (colorFondo.equals("negro")) {

				li.setBackgroundColor(Color.parseColor("#000000"));

			}

		}

	}

	/**
	 * Replaces the default back behaviour. This screen is closed and MainActivity is started
	 * explicitly, so back always leads to a MainActivity, whatever screen opened this chart.
	 */
	@Override
	public void onBackPressed() {
		// finish only marks the activity for closing. Execution continues, so the startActivity
		// call below still runs from this context.
		finish();
		Intent i = new Intent(this, MainActivity.class);
		// Starts a new MainActivity with a plain intent and no flags or extras.
		startActivity(i);
	}

	/**
	 * Draws one slice per income row in the date range. The label is the receipt field plus a
	 * space and the date, and the size is the importe amount. Labels and amounts are collected in
	 * two parallel lists, copied into arrays, and fed into a CategorySeries with one colour
	 * renderer per slice. For example, receipts R1 and R2 with dates F1 and F2 and amounts 100.0
	 * and 300.0 give code = ["R1 F1", "R2 F2"] and two slices covering one quarter and three
	 * quarters of the pie.
	 */
	private void openChartIngresos() {
		BaseDaoIngresos conexionesIng = new BaseDaoIngresos(GraficaArea.this);
		BaseDaoIngresos conexiones = new BaseDaoIngresos(GraficaArea.this);
		// Both date bounds go to the DAO as-is. The returned list is stored in the listaIngresos
		// field, and the rows are read from it in the order the query returns them, which is also
		// the slice order.
		listaIngresos = conexiones.llenarConsultaFechas(feinicial, fefinal);
		IngresosDTO elementosIng;

		String[] ss = new String[listaIngresos.size()];
		// tipo and monto are appended together inside one loop, so index i in both lists always
		// describes the same row. Slice i, code[i] and colour i depend on that pairing.
		List<String> tipo = new ArrayList<String>();
		List<Double> monto = new ArrayList<Double>();

		// An empty result gives zero-length arrays below. Then no slice or renderer is added, and
		// an empty pie view is still placed in the container.
		for (Object datos : listaIngresos) {
			elementosIng = (IngresosDTO) datos;
			String IdIngreso = String.valueOf(elementosIng.getId());
			String codigo = String.valueOf(elementosIng.getImporte());
			String posicion = elementosIng.getRfc();

			// The label joins the receipt field and the date with one space, so two rows with the
			// same receipt and date get the same label. CategorySeries keeps entries by position,
			// so both still appear as separate slices.
			String tipoIngreso = elementosIng.getNorecibo() + " " + elementosIng.getFecha();
			tipo.add(tipoIngreso);
			// The amount is boxed into the list here and unboxed when the array is built below. A
			// zero amount still adds a slice, with zero share of the pie.
			monto.add(elementosIng.getImporte());
			IngresoPeriodo = IngresoPeriodo + elementosIng.getImporte();
		}

		// toArray fills this array because it already has exactly the list's size. tipoIngreso
		// then holds the labels in slice order.
		String[] tipoIngreso = new String[tipo.size()];
		tipo.toArray(tipoIngreso);
		// Copies the boxed amounts into a primitive array of the same length, so distribution[i]
		// stays paired with code[i].
		double[] montosIngresos = new double[monto.size()];
		for (int i = 0; i < monto.size(); i++) {
			montosIngresos[i] = monto.get(i).doubleValue();
		}

		// Slice i takes palette entry i. For example, three slices use coloresReporte[0], [1] and
		// [2]. The same row order therefore always gives the same colours.
		int[] colores = new int[monto.size()];
		for (int i = 0; i < monto.size(); i++) {
			colores[i] = coloresReporte[i];
		}

		// Publishes the labels to the shared field that the tap listener reads. This must happen
		// before any tap can arrive, which it does, because the view is only attached at the end
		// of this method.
		code = tipoIngreso;
		double[] distribution = montosIngresos;
		int[] colors = colores;
		// The series title is empty. The pie labels come from the category names added next.
		CategorySeries distributionSeries = new CategorySeries("");

		// Adds the slices in index order. For a pie chart, the i-th category is the i-th slice,
		// and it is also the point index a tap later reports.
		for (int i = 0; i < distribution.length; i++) {
			distributionSeries.add(code[i], distribution[i]);
		}
		// Instantiating a renderer for the Pie Chart
		DefaultRenderer defaultRenderer = new DefaultRenderer();
		// One SimpleSeriesRenderer per slice, added in the same order as the slices, so renderer i
		// colours slice i with colors[i]. Each renderer is also told to show its value on the
		// chart.
		for (int i = 0; i < distribution.length; i++) {

			SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
			seriesRenderer.setColor(colors[i]);
			seriesRenderer.setDisplayChartValues(true);
			// Adding a renderer for a slice
			defaultRenderer.addSeriesRenderer(seriesRenderer);
		}

		// The title text is empty, so the title size has nothing to size. This chart sets a size
		// of 120, while the debt and savings charts set 20.
		defaultRenderer.setChartTitle("");
		defaultRenderer.setChartTitleTextSize(120);
		// Shows the library's zoom buttons on the view.
		defaultRenderer.setZoomButtonsVisible(true);

		// Getting a reference to LinearLayout
		final LinearLayout chartContainer = (LinearLayout) findViewById(R.id.chart_container2);
		// Creating a Pie Chart
		mChart = ChartFactory.getPieChartView(getBaseContext(),
				distributionSeries, defaultRenderer);
		// These are set on the same renderer object the view was built with just above, so they
		// land on the renderer the view uses. Click handling is turned on so that
		// getCurrentSeriesAndPoint can resolve a tap to a slice.
		defaultRenderer.setClickEnabled(true);
		// Sets the selectable buffer the library uses when it matches a tap position to a slice.
		defaultRenderer.setSelectableBuffer(10);

		// Large label text, in a fixed brownish-grey hex colour, with the first slice starting at
		// angle zero. The other three charts set the same three values, but before the view is
		// created instead of after.
		defaultRenderer.setLabelsTextSize(50);
		defaultRenderer.setLabelsColor(Color.parseColor("#9A877A"));
		defaultRenderer.setStartAngle(0);
		// The listener reads mChart and code from the fields when the tap arrives. For example, a
		// tap on the second slice gives point index 1 and the toast shows code[1] followed by that
		// slice's value.
		mChart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Asks the view which slice lies under the last touch. A tap outside every slice
				// gives null, and the check below then shows nothing.
				SeriesSelection seriesSelection = mChart.getCurrentSeriesAndPoint();

				if (seriesSelection != null) {
					// Getting the name of the clicked slice
					int seriesIndex = seriesSelection.getPointIndex();
					// The point index is the slice position. Every slice was added with code at
					// the same position, so this lookup names the tapped slice.
					String selectedSeries = code[seriesIndex];

					// Getting the value of the clicked slice
					double value = seriesSelection.getXValue();

					// The "#.##" pattern keeps at most two decimals and drops trailing zeros. US
					// symbols force a period as the decimal separator. Without them, a locale that
					// uses a comma would produce text such as "1234,57", and the Double.valueOf
					// call in the toast would throw a NumberFormatException. With them, 1234.567
					// becomes "1234.57", which parses back and prints as 1234.57, while 1500.0
					// becomes "1500" and prints as 1500.0.
					DecimalFormat dFormat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));

					// Displaying the information in a pop up message
					Toast.makeText(
									getBaseContext(),
									selectedSeries
											+ " : "
											+ Double.valueOf(dFormat.format(value))
											+ " ", Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Adding the Pie Chart to the LinearLayout
		chartContainer.addView(mChart);
	}

	/**
	 * Draws expense rows and debt payment rows from the same date range as a single pie. Expense
	 * rows come first, labelled by expense type and date and sized by their total. Payment rows
	 * follow, labelled by credit and payment date and sized by the payment amount. For example,
	 * three expenses and two payments give five slices. The payments are slices 3 and 4, and they
	 * take coloresReporte[3] and coloresReporte[4].
	 */
	private void openChartGastos() {

		BaseDaoGastos conexion = new BaseDaoGastos(GraficaArea.this);
		List lista;
		// Both bounds go to the expense date query in the same order as for incomes. Row order
		// sets slice order.
		lista = conexion.ConsultarGastosporFechas(feinicial, fefinal);

		GastosDTO elementos;

		String[] ss = new String[lista.size()];
		List<String> tipo = new ArrayList<String>();
		List<Double> monto = new ArrayList<Double>();

		// The first pass appends one label and one amount per expense row. That keeps tipo and
		// monto the same length before the payment rows are added.
		for (Object datos : lista) {
			elementos = (GastosDTO) datos;
			String IdIngreso = String.valueOf(elementos.getId());
			String codigo = elementos.getConcepto();
			String posicion = elementos.getTipogasto();
			String cantidadfecha = elementos.getFecha();
			double cant = Double.valueOf(elementos.getTotal());
			// The label is the expense type plus a space and the date. Rows with the same type on
			// the same date get identical labels but remain separate slices.
			String tipoIngreso = elementos.getTipogasto() + " " + elementos.getFecha();
			tipo.add(tipoIngreso);
			// The total is boxed into the amount list at the same index as the label just added.
			monto.add(elementos.getTotal());
		}

		GastosDTO elementosSinIive;
		for (Object datos : lista) {
			elementosSinIive = (GastosDTO) datos;

		}

		BaseDaoDeudas conexionesPagos = new BaseDaoDeudas(GraficaArea.this);
		List listasPagos;
		// Payments are read with the same two date bounds, so both kinds of row cover the same
		// period.
		listasPagos = conexionesPagos.ConsultarPagosFechas(feinicial,
				fefinal);
		PagosDTO elementosPago;
		// This second pass keeps appending to the same two lists. Payment slices therefore sit
		// after every expense slice, and their point indexes start at the number of expense rows.
		for (Object datosPago : listasPagos) {
			elementosPago = (PagosDTO) datosPago;
			String IdIngreso = String.valueOf(elementosPago.getId());
			String codigo = elementosPago.getCredito();
			double cant = Double.valueOf(elementosPago.getMontoPago());
			// The label is the credit field plus a space and the payment date, which distinguishes
			// payment slices from expense slices in the tap toast.
			String tipoIngreso = elementosPago.getCredito() + " "
					+ elementosPago.getFechaPago();
			tipo.add(tipoIngreso);
			// The payment amount is appended at the same index as its label, keeping the two lists
			// paired across both passes.
			monto.add(elementosPago.getMontoPago());

		}

		// Converts the combined labels, expenses followed by payments, into the array that becomes
		// code.
		String[] tipoIngreso = new String[tipo.size()];
		tipo.toArray(tipoIngreso);
		double[] montosIngresos = new double[monto.size()];
		for (int i = 0; i < monto.size(); i++) {
			montosIngresos[i] = monto.get(i).doubleValue();
		}

		// The colour index is the combined index, so the first payment slice continues the palette
		// where the expenses stopped. It does not restart at entry zero.
		int[] colores = new int[monto.size()];
		for (int i = 0; i < monto.size(); i++) {

			colores[i] = coloresReporte[i];
		}

		// Publishes the combined labels, so a tap on any slice, expense or payment, resolves
		// through the same array.
		code = tipoIngreso;
		double[] distribution = montosIngresos;
		int[] colors = colores;
		CategorySeries distributionSeries = new CategorySeries("");

		// Adds the combined slices in order. A period with no expenses and no payments yields an
		// empty pie.
		for (int i = 0; i < distribution.length; i++) {
			distributionSeries.add(code[i], distribution[i]);
		}
		// Instantiating a renderer for the Pie Chart
		DefaultRenderer defaultRenderer = new DefaultRenderer();
		// One renderer per combined slice, in the same order, with value display turned on.
		for (int i = 0; i < distribution.length; i++) {

			SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
			seriesRenderer.setColor(colors[i]);
			seriesRenderer.setDisplayChartValues(true);
			// Adding a renderer for a slice
			defaultRenderer.addSeriesRenderer(seriesRenderer);
		}

		// These renderer settings are applied before the view is created, unlike the income chart,
		// which sets the label and angle values afterwards. Both charts end with the same values
		// on their renderer.
		defaultRenderer.setChartTitle("");
		// Same title size as the income chart, applied to an empty title.
		defaultRenderer.setChartTitleTextSize(120);
		defaultRenderer.setZoomButtonsVisible(true);
		defaultRenderer.setLabelsTextSize(50);
		defaultRenderer.setLabelsColor(Color.parseColor("#9A877A"));
		defaultRenderer.setStartAngle(0);
		// Getting a reference to LinearLayout
		final LinearLayout chartContainer = (LinearLayout) findViewById(R.id.chart_container2);
		// Creating a Pie Chart
		mChart = ChartFactory.getPieChartView(getBaseContext(),
				distributionSeries, defaultRenderer);
		// Tap handling is switched on after the view exists, on the same renderer object the view
		// was built with.
		defaultRenderer.setClickEnabled(true);
		defaultRenderer.setSelectableBuffer(10);

		// Same tap handling as the income chart. Here the index can point either at an expense
		// label or at a payment label, depending on where the tap lands.
		mChart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null selection means no slice was under the tap, and nothing is shown.
				SeriesSelection seriesSelection = mChart.getCurrentSeriesAndPoint();

				if (seriesSelection != null) {
					// Getting the name of the clicked slice
					int seriesIndex = seriesSelection.getPointIndex();
					// Point indexes from 0 up to the expense count minus one name expense labels,
					// and the rest name payment labels.
					String selectedSeries = code[seriesIndex];

					// Getting the value of the clicked slice
					double value = seriesSelection.getXValue();

					// US symbols keep the formatted text parseable by Double.valueOf whatever the
					// device locale is, as the income chart explains.
					DecimalFormat dFormat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));

					// Displaying the information in a pop up message
					Toast.makeText(
									getBaseContext(),
									selectedSeries
											+ " : "
											+ Double.valueOf(dFormat.format(value))
											+ " ", Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Adding the Pie Chart to the LinearLayout
		chartContainer.addView(mChart);
	}

	/**
	 * Draws one slice per debt. The label is the credit concept and the size is the remaining debt
	 * amount. It calls the debt query without feinicial or fefinal, so the slices cover whatever
	 * that query returns, whatever range was passed in. A debt with nothing left adds a zero-size
	 * slice that still takes a colour and a label.
	 */
	private void openChartDeudas() {

		BaseDaoDeudas conexionesDeudas = new BaseDaoDeudas(GraficaArea.this);
		BaseDaoDeudas conexiones1;

		conexiones1 = new BaseDaoDeudas(GraficaArea.this);
		List listas1;

		// The query takes no arguments. Its row order sets the slice order and the colour order.
		listas1 = conexiones1.llenarConsultaDeudas();

		DeudaDTO elementosIng1;
		String[] ss = new String[listas1.size()];
		List<String> tipo = new ArrayList<String>();
		List<Double> monto = new ArrayList<Double>();

		// Appends one label and one amount per debt, keeping the two lists paired by index.
		for (Object datos : listas1) {
			elementosIng1 = (DeudaDTO) datos;
			String IdIngreso = String.valueOf(elementosIng1.getId());
			String codigo = elementosIng1.getConceptoCredito();
			String posicion = elementosIng1.getTipoDeuda();
			String cantidadfecha = elementosIng1.getFecha();
			double cant = Double.valueOf(elementosIng1.getTotalDeuda());
			double C = Double.valueOf(elementosIng1.getRestaDeuda());
			String tipoIngreso = elementosIng1.getRestaDeuda() + "";
			// The label ends up as the credit concept alone, so two debts with the same concept
			// show the same name in their toasts.
			tipoIngreso = elementosIng1.getConceptoCredito();
			tipo.add(tipoIngreso);
			// The slice size is the remaining amount of the debt. For example, remaining amounts
			// 200.0 and 600.0 draw slices of one quarter and three quarters.
			monto.add(elementosIng1.getRestaDeuda());

		}

		// Fills the label array in slice order through toArray with an array of matching size.
		String[] tipoIngreso = new String[tipo.size()];
		tipo.toArray(tipoIngreso);
		double[] montosIngresos = new double[monto.size()];
		for (int i = 0; i < monto.size(); i++) {
			montosIngresos[i] = monto.get(i).doubleValue();
		}

		// Palette entry i for debt i, so the first debt always takes the first palette colour.
		int[] colores = new int[monto.size()];
		for (int i = 0; i < monto.size(); i++) {
			colores[i] = coloresReporte[i];
		}

		// Publishes the debt concepts for the tap lookup.
		code = tipoIngreso;
		double[] distribution = montosIngresos;
		int[] colors = colores;
		CategorySeries distributionSeries = new CategorySeries("");

		// Adds the debt slices in query order. An empty debt list gives an empty pie.
		for (int i = 0; i < distribution.length; i++) {
			distributionSeries.add(code[i], distribution[i]);
		}
		// Instantiating a renderer for the Pie Chart
		DefaultRenderer defaultRenderer = new DefaultRenderer();
		// One coloured renderer per debt slice, added in slice order.
		for (int i = 0; i < distribution.length; i++) {

			SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
			seriesRenderer.setColor(colors[i]);
			seriesRenderer.setDisplayChartValues(true);
			// Adding a renderer for a slice
			defaultRenderer.addSeriesRenderer(seriesRenderer);
		}

		defaultRenderer.setChartTitle("");
		// Smaller title size than the income and expense charts. The title text is still empty.
		defaultRenderer.setChartTitleTextSize(20);
		defaultRenderer.setZoomButtonsVisible(true);
		defaultRenderer.setLabelsTextSize(50);
		defaultRenderer.setLabelsColor(Color.parseColor("#9A877A"));
		defaultRenderer.setStartAngle(0);
		// Getting a reference to LinearLayout
		final LinearLayout chartContainer = (LinearLayout) findViewById(R.id.chart_container2);
		// Creating a Pie Chart
		mChart = ChartFactory.getPieChartView(getBaseContext(),
				distributionSeries, defaultRenderer);
		// Enabled after view creation on the shared renderer, as in the other charts.
		defaultRenderer.setClickEnabled(true);
		defaultRenderer.setSelectableBuffer(10);

		// A tap shows the debt concept with its remaining amount, formatted to at most two
		// decimals.
		mChart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SeriesSelection seriesSelection = mChart.getCurrentSeriesAndPoint();

				if (seriesSelection != null) {
					// Getting the name of the clicked slice
					int seriesIndex = seriesSelection.getPointIndex();
					// The point index names the debt at that position in the query result.
					String selectedSeries = code[seriesIndex];

					// Getting the value of the clicked slice
					double value = seriesSelection.getXValue();

					// US decimal symbols keep the formatted value parseable by Double.valueOf.
					DecimalFormat dFormat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));

					// Displaying the information in a pop up message
					Toast.makeText(
									getBaseContext(),
									selectedSeries
											+ " : "
											+ Double.valueOf(dFormat.format(value))
											+ " ", Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Adding the Pie Chart to the LinearLayout
		chartContainer.addView(mChart);
	}

	/**
	 * Draws one slice per savings row. The label is the savings concept and the size is the saved
	 * amount, read through the debt DAO's savings query. That query takes no date bounds, so
	 * feinicial and fefinal do not change this chart. It repeats the debt chart's renderer setup,
	 * including the smaller title size.
	 */
	private void openChartAHorros() {

		BaseDaoDeudas conexionesAhorros = new BaseDaoDeudas(GraficaArea.this);
		BaseDaoDeudas conexiones2;
		conexiones2 = new BaseDaoDeudas(GraficaArea.this);

		List<String> tipo = new ArrayList<String>();
		List<Double> monto = new ArrayList<Double>();

		AhorroDTO elementosIngAhorroTotal;
		List listasAhorrosTotales;
		// The row order from this query becomes the slice order and the palette order.
		listasAhorrosTotales = conexiones2.llenarAhorros();
		String[] ss = new String[listasAhorrosTotales.size()];

		// Appends one concept and one amount per savings row, so the two lists stay the same
		// length.
		for (Object datos : listasAhorrosTotales) {
			elementosIngAhorroTotal = (AhorroDTO) datos;
			String IdIngreso = String.valueOf(elementosIngAhorroTotal
					.getId());
			String codigo = elementosIngAhorroTotal.getConceptoAhorro();
			String cantidadfecha = elementosIngAhorroTotal.getFechaAhorro();
			double cant = Double.valueOf(elementosIngAhorroTotal.getAhorro());
			String tipoIngreso = elementosIngAhorroTotal.getAhorro() + "";
			// The label is the savings concept only. Rows that share a concept show the same name
			// but remain separate slices.
			tipoIngreso = elementosIngAhorroTotal.getConceptoAhorro();
			tipo.add(tipoIngreso);
			// The slice size is the saved amount. For example, amounts 50.0, 50.0 and 100.0 split
			// the pie into a quarter, a quarter and a half.
			monto.add(elementosIngAhorroTotal.getAhorro());

		}

		// Copies the concepts into the array that becomes code, in slice order.
		String[] tipoIngreso = new String[tipo.size()];
		tipo.toArray(tipoIngreso);
		double[] montosIngresos = new double[monto.size()];
		for (int i = 0; i < monto.size(); i++) {
			montosIngresos[i] = monto.get(i).doubleValue();
		}

		// Each savings slice takes the palette entry at its own index.
		int[] colores = new int[monto.size()];
		for (int i = 0; i < monto.size(); i++) {
			colores[i] = coloresReporte[i];
		}

		// Publishes the savings concepts for the tap lookup.
		code = tipoIngreso;
		double[] distribution = montosIngresos;
		int[] colors = colores;
		CategorySeries distributionSeries = new CategorySeries("");

		// Adds the savings slices in order. With no rows, the pie is empty and taps find nothing.
		for (int i = 0; i < distribution.length; i++) {
			distributionSeries.add(code[i], distribution[i]);
		}
		// Instantiating a renderer for the Pie Chart
		DefaultRenderer defaultRenderer = new DefaultRenderer();
		// One renderer per savings slice, added in the same order as the slices.
		for (int i = 0; i < distribution.length; i++) {

			SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
			seriesRenderer.setColor(colors[i]);
			seriesRenderer.setDisplayChartValues(true);
			// Adding a renderer for a slice
			defaultRenderer.addSeriesRenderer(seriesRenderer);
		}

		defaultRenderer.setChartTitle("");
		// Same small title size as the debt chart.
		defaultRenderer.setChartTitleTextSize(20);
		defaultRenderer.setZoomButtonsVisible(true);
		defaultRenderer.setLabelsTextSize(50);
		defaultRenderer.setLabelsColor(Color.parseColor("#9A877A"));
		defaultRenderer.setStartAngle(0);
		// Getting a reference to LinearLayout
		final LinearLayout chartContainer = (LinearLayout) findViewById(R.id.chart_container2);
		// Creating a Pie Chart
		mChart = ChartFactory.getPieChartView(getBaseContext(),
				distributionSeries, defaultRenderer);
		// Tap resolution is switched on after the view exists, on the renderer the view was built
		// with.
		defaultRenderer.setClickEnabled(true);
		defaultRenderer.setSelectableBuffer(10);

		// A tap shows the savings concept and its amount. A tap that misses every slice shows
		// nothing.
		mChart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SeriesSelection seriesSelection = mChart.getCurrentSeriesAndPoint();

				if (seriesSelection != null) {
					// Getting the name of the clicked slice
					int seriesIndex = seriesSelection.getPointIndex();
					// The point index names the savings row at that position.
					String selectedSeries = code[seriesIndex];

					// Getting the value of the clicked slice
					double value = seriesSelection.getXValue();

					// US symbols keep the decimal separator a period, so the formatted value
					// parses back on every locale.
					DecimalFormat dFormat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));

					// Displaying the information in a pop up message
					Toast.makeText(
									getBaseContext(),
									selectedSeries
											+ " : "
											+ Double.valueOf(dFormat.format(value))
											+ " ", Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Adding the Pie Chart to the LinearLayout
		chartContainer.addView(mChart);
	}

}
