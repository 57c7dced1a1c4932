/*
 * Fills the app's database through the DAO classes with dated incomes, expenses, debts, payments
 * and savings, then walks the year charts, the financial analysis, the cash flow and the category
 * area chart as a user would. Each path starts either from the launcher MainActivity or from a
 * screen built straight from an Intent. It clicks a button that opens a popup, picks a period or
 * dates, and follows the started Intent with next(), which builds the screen that Intent names.
 * Charts are checked by tap(), which finds a point on a GraphicalView and clicks it, then by
 * reading the latest toast; other figures are read from TextViews with texts(). idle() drains the
 * main looper after each step, so posted work has run before anything is asserted.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;

import org.achartengine.GraphicalView;
import org.achartengine.model.SeriesSelection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The chart and financial-analysis jobs, each run from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class ChartsAnalysisJobsTest {
    /**
     * Application context used by every DAO insert and every resource lookup in these tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void yearCharts() {
        // January incomes sum to 1000 + 500 = 1500 and March expenses to 400 + 100 = 500. April
        // debts sum to 4000 + 1000 = 5000 and June savings to 200 + 300 = 500; these are the
        // totals the chart taps below expect.
        ingreso("2024-01-10", "Nomina", "Sueldo", 1000);
        ingreso("2024-01-20", "Bono", "Sueldo", 500);
        ingreso("2024-03-05", "Venta", "Ventas", 2000);
        gasto("2024-02-01", "Luz", 300);
        gasto("2024-03-02", "Luz", 400);
        gasto("2024-03-20", "Supermercado", 100);
        deuda("2024-04-01", "Auto", 4000);
        deuda("2024-04-15", "Casa", 1000);
        deuda("2024-05-01", "Tarjeta", 700);
        ahorro("2024-06-01", "Fondo", 200);
        ahorro("2024-06-20", "Viaje", 300);
        ahorro("2024-07-01", "Fondo", 100);

        MainActivity main = main();
        View popup = popup(main, R.id.btnmenugasto);
        ((RadioButton) popup.findViewById(R.id.ringresosgastos)).setChecked(true);
        // Pressing the chart button before a period is chosen must only warn: the toast asks for a
        // period and no activity is started.
        popup.findViewById(R.id.btnVerGrafica).performClick();
        idle();
        assertEquals(string(R.string.EseleccionePeriodoGraficar), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Series 0 holds incomes and series 1 expenses; point indexes count months from 0, so
        // point 0 is January and point 2 is March.
        Graficas ingresos = graficas(main, R.id.ringresosgastos);
        GraphicalView chart = onlyChart(ingresos);
        tap(chart, 0, 0);
        assertEquals("Ingresos en Enero : " + ingresos.currency(1500), ShadowToast.getTextOfLatestToast());
        tap(chart, 1, 2);
        assertEquals("Gastos en Marzo : " + ingresos.currency(500), ShadowToast.getTextOfLatestToast());

        // A new launcher MainActivity opens the popup afresh for the debts and savings chart. Here
        // point 3 is April and point 5 is June.
        Graficas deudas = graficas(main(), R.id.ahorrosdeudas);
        assertEquals(string(R.string.GraficaDeudaAhorro), texts(deudas, R.id.tv_title));
        chart = onlyChart(deudas);
        tap(chart, 0, 3);
        assertEquals("Deudas Abril : " + deudas.currency(5000), ShadowToast.getTextOfLatestToast());
        tap(chart, 1, 5);
        assertEquals("Ahorros Junio : " + deudas.currency(500), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yearChartAnswersATapWhenThePieIsBuiltToo() {
        ingreso("2024-01-10", "Nomina", "Sueldo", 1000);
        ingreso("2024-03-05", "Venta", "Ventas", 2000);
        gasto("2024-02-01", "Luz", 300);
        gasto("2024-03-02", "Luz", 400);
        gasto("2024-03-20", "Supermercado", 100);
        Graficas graficas = graficas(main(), R.id.ringresosgastos);
        // With these rows the incomes screen puts two views in chart_container, so onlyChart would
        // fail; the first child, the year chart, is tapped directly.
        ViewGroup container = graficas.findViewById(R.id.chart_container);
        assertEquals(2, container.getChildCount());
        tap((GraphicalView) container.getChildAt(0), 1, 2);
        assertEquals("Gastos en Marzo : " + graficas.currency(500), ShadowToast.getTextOfLatestToast());
    }

    // Rows of March 2024 (and one of each kind outside it) for the range screens.
    private void marzo() {
        // Inside March: incomes 3000 + 1000 = 4000, expenses 400 + 600 = 1000, one payment of 200
        // and savings 1000 + 500 = 1500. The April income, February expense, January debt and May
        // saving lie outside that month.
        ingreso("2024-03-01", "Nomina", "Sueldo", 3000);
        ingreso("2024-03-15", "Venta", "Ventas", 1000);
        ingreso("2024-04-01", "Nomina", "Sueldo", 999);
        gasto("2024-03-05", "Luz", 400);
        gasto("2024-03-10", "Supermercado", 600);
        gasto("2024-02-28", "Luz", 77);
        pago("2024-03-20", "Auto", 200);
        deuda("2024-01-01", "Auto", 300);
        ahorro("2024-03-12", "Fondo", 1000);
        ahorro("2024-03-25", "Viaje", 500);
        ahorro("2024-05-01", "Fondo", 50);
    }

    @Test
    public void financialAnalysis() {
        marzo();
        MainActivity main = main();
        View popup = popup(main, R.id.btnAnalisis);
        // The range is 2024-03-01 to 2024-03-31; date() takes the month 1-based.
        date(popup.findViewById(R.id.fechaInicialAnalisis), 2024, 3, 1);
        date(popup.findViewById(R.id.fechaFinalAnalisis), 2024, 3, 31);
        popup.findViewById(R.id.btnPieIngresos).performClick();
        idle();
        AnalisisFinanciero analisis = next(main, AnalisisFinanciero.class);
        // 1,200 matches the two March expenses plus the March payment, 400 + 600 + 200. 300 is the
        // January debt, and 1,550 matches all three saving rows, 1000 + 500 + 50.
        assertEquals("4,000 1,200 300 1,550", texts(analisis, R.id.anaIngresos, R.id.anaGastos, R.id.anaDeudas, R.id.anaAhorros));
        assertEquals(string(R.string.observacionUnoSano) + " " + string(R.string.observacionDosBueno) + " "
                        + string(R.string.observacionTresMuyBien) + " " + string(R.string.observacionCuatroIngresoPasivoUno) + " "
                        + string(R.string.libertadFinancieraUno) + "83.33" + string(R.string.libertadFinancieraDos),
                texts(analisis, R.id.observacion1, R.id.observacion2, R.id.observacion3, R.id.observacion4, R.id.observacion5));

        analisis.findViewById(R.id.btnPieIngresos).performClick();
        // Slice 1 of the income pie is the 1000 sale of 2024-03-15; its toast gives that row's
        // concept, date and amount.
        tap(onlyChart(next(analisis, GraficaPie.class)), 0, 1);
        assertEquals("Venta 2024-03-15 : 1000 ", ShadowToast.getTextOfLatestToast());

        // Three presses of the right arrow bring the savings account into view, whose label
        // carries the 1,550 total in currency form.
        for (int i = 0; i < 3; i++) {
            analisis.findViewById(R.id.img_derecha).performClick();
        }
        assertEquals(string(R.string.AhorrosAnalisis) + "$1,550.00", texts(analisis, R.id.vista_cta_origen));
        analisis.findViewById(R.id.btnGraficaAhorro).performClick();
        GraficaPie ahorros = next(analisis, GraficaPie.class);
        assertEquals(string(R.string.AhorrosPeriodos), texts(ahorros, R.id.tv_title));
        // Slice 1 of the savings pie is the 500 saving named Viaje.
        tap(onlyChart(ahorros), 0, 1);
        assertEquals("Viaje : 500 ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cashFlow() {
        marzo();
        MainActivity main = main();
        View popup = popup(main, R.id.btnTendencias);
        // Same March range as the analysis, entered through the cash-flow popup instead.
        date(popup.findViewById(R.id.editFlujoFechaInicial), 2024, 3, 1);
        date(popup.findViewById(R.id.editFinalFlujo), 2024, 3, 31);
        popup.findViewById(R.id.btnverFlujoFinal).performClick();
        idle();
        FlujosdeEfectivo flujo = next(main, FlujosdeEfectivo.class);
        // texts() joins fields with single spaces, and replacing " $" by "|$" marks where each
        // field starts. Incomes split as Sueldo 3000 / 4000 = 75% and Ventas 1000 / 4000 = 25%,
        // with a third field at $0.00.
        assertEquals("$3,000.00 - 75%|$1,000.00 - 25%|$0.00 - 0%|$4,000.00 - 100.0%", texts(flujo, R.id.totalCat,
                R.id.conscategoriamov, R.id.consmontomov, R.id.consestatus).replace(" $", "|$"));
        // Outflows of 1,200 split as 200 (16.67%), 400 (33.33%) and 600 (50%), and the final flow
        // is 4000 − 1200 = 2800.
        assertEquals("$200.00 - 16.67%|$400.00 - 33.33%|$600.00 - 50%|$1,200.00 - 100.0%|$2,800.00", texts(flujo,
                R.id.titulovarpttoViajestxt, R.id.gastovarpttoViajestxt, R.id.titulovarpttoVestimentatxt, R.id.varpttoViajestxt,
                R.id.flujofinalr).replace(" $", "|$"));
        // The rating text is two string resources around the number 70, followed by entry 3 of the
        // tipoGstosCategorias array.
        assertEquals(string(R.string.calificacionUno) + "70" + string(R.string.calificacionDos)
                + context.getResources().getStringArray(R.array.tipoGstosCategorias)[3], texts(flujo, R.id.calificacion));
        assertEquals("4,000 1,550 " + string(R.string.observacionTresMuyBien), texts(flujo, R.id.anaIngresos, R.id.anaAhorros, R.id.observacion3));

        flujo.findViewById(R.id.btnGraficaGastos).performClick();
        // Slice 1 of the expense pie is the 600 Supermercado expense of 2024-03-10.
        tap(onlyChart(next(flujo, GraficaPie.class)), 0, 1);
        assertEquals("Supermercado 2024-03-10 : 600 ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void areaChartFromCategoryReport() {
        marzo();
        MainActivity main = main();
        View popup = popup(main, R.id.btnreportesporcategoria);
        ((RadioButton) popup.findViewById(R.id.rgastos)).setChecked(true);
        date(popup.findViewById(R.id.fechaInicialreportecategoria), 2024, 3, 1);
        date(popup.findViewById(R.id.fechaFinalreportecategoria), 2024, 3, 31);
        // The popup's button has the same id as the menu button that opened it; searching from the
        // popup view finds the popup's one.
        popup.findViewById(R.id.btnreportesporcategoria).performClick();
        idle();
        ReporteCategoria reporte = next(main, ReporteCategoria.class);
        reporte.findViewById(R.id.greaficasporareas).performClick();
        GraficaArea area = next(reporte, GraficaArea.class);
        assertEquals(string(R.string.GastosPeriodos), texts(area, R.id.tv_title2));
        // Point 2 of series 0 is the 200 payment to Auto, so payments are plotted with the
        // expenses here; the area chart prints the amount as a double, 200.0.
        tap(onlyChart(area), 0, 2);
        assertEquals("Auto 2024-03-20 : 200.0 ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screensNothingStarts() {
        marzo();
        // MenuGrafica, AnalisisFinancieroPeriodo and FlujoPeriodo are each built straight from an
        // Intent instead of through MainActivity's popups.
        MenuGrafica menu = Robolectric.buildActivity(MenuGrafica.class, new Intent(context, MenuGrafica.class)).setup().get();
        ((Spinner) menu.findViewById(R.id.periodoGrafica)).setSelection(periodo("2024"));
        // Lets the spinner selection be delivered before the chart type is chosen and the button
        // pressed.
        idle();
        ((RadioButton) menu.findViewById(R.id.ringresosgastos)).setChecked(true);
        menu.findViewById(R.id.btnVerGrafica).performClick();
        Graficas graficas = next(menu, Graficas.class);
        // The menu passes the chosen period and the report kind to Graficas as the periodoCal and
        // reporte extras.
        assertEquals("2024 Ingreso", graficas.getIntent().getStringExtra("periodoCal") + " " + graficas.getIntent().getStringExtra("reporte"));
        // Point 2 of series 0 is March, carrying all 4000 of the March incomes.
        tap(onlyChart(graficas), 0, 2);
        assertEquals("Ingresos en Marzo : " + graficas.currency(4000), ShadowToast.getTextOfLatestToast());

        Activity periodo = Robolectric.buildActivity(AnalisisFinancieroPeriodo.class,
                new Intent(context, AnalisisFinancieroPeriodo.class)).setup().get();
        date(periodo.findViewById(R.id.fechaInicialAnalisis), 2024, 3, 1);
        date(periodo.findViewById(R.id.fechaFinalAnalisis), 2024, 3, 31);
        periodo.findViewById(R.id.btnPieIngresos).performClick();
        assertEquals("4,000 1,200", texts(next(periodo, AnalisisFinanciero.class), R.id.anaIngresos, R.id.anaGastos));

        periodo = Robolectric.buildActivity(FlujoPeriodo.class, new Intent(context, FlujoPeriodo.class)).setup().get();
        date(periodo.findViewById(R.id.editFlujoFechaInicial), 2024, 3, 1);
        date(periodo.findViewById(R.id.editFinalFlujo), 2024, 3, 31);
        periodo.findViewById(R.id.btnverFlujoFinal).performClick();
        assertEquals("$2,800.00", texts(next(periodo, FlujosdeEfectivo.class), R.id.flujofinalr));
    }

    // Ratio 3 (expenses over income) at exactly one half must get the "careful" rating on both screens.
    @Test
    public void expensesOfHalfTheIncomeAreRated() {
        // 300 + 200 = 500 of expenses against 1000 of income puts the ratio at exactly 0.5.
        ingreso("2024-03-01", "Nomina", "Sueldo", 1000);
        gasto("2024-03-05", "Luz", 300);
        gasto("2024-03-06", "Supermercado", 200);
        // Both screens get the March range as the inicial and final extras; each loop copies this
        // Intent and only changes its target class.
        Intent rango = new Intent().putExtra("inicial", "2024-03-01").putExtra("final", "2024-03-31");
        for (Class<? extends Activity> pantalla : Arrays.asList(AnalisisFinanciero.class, FlujosdeEfectivo.class)) {
            Activity activity = Robolectric.buildActivity(pantalla, new Intent(rango).setClass(context, pantalla)).setup().get();
            // The screen's simple name is the failure message, so a failure tells which of the two
            // screens rated wrongly.
            assertEquals(pantalla.getSimpleName(), string(R.string.observacionTresCuidado), texts(activity, R.id.observacion3));
        }
    }

    /**
     * Opens the chart popup, selects the 2024 period and the given chart type, then builds the
     * Graficas screen that the chart button starts.
     */
    private Graficas graficas(MainActivity main, int radio) {
        View popup = popup(main, R.id.btnmenugasto);
        Spinner periodo = popup.findViewById(R.id.periodoGrafica);
        periodo.setSelection(periodo("2024"));
        // The spinner selection must take effect before the radio button is checked and the button
        // pressed.
        idle();
        ((RadioButton) popup.findViewById(radio)).setChecked(true);
        popup.findViewById(R.id.btnVerGrafica).performClick();
        idle();
        return next(main, Graficas.class);
    }

    private int periodo(String anio) {
        // Position of the period text in the periodos array, which is the spinner position to
        // select; indexOf gives -1 if the text is absent.
        return Arrays.asList(context.getResources().getStringArray(R.array.periodos)).indexOf(anio);
    }

    private String string(int id) {
        return context.getString(id);
    }

    // Picks a date in the dialog the field opens.
    private static void date(View field, int year, int month, int day) {
        field.performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based, so a month of 3 is passed as 2, March.
        dialog.updateDate(year, month - 1, day);
        // The positive button fires the dialog's date listener, which fills the field; idle then
        // runs anything it posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static MainActivity main() {
        // A launcher Intent, like the one the system sends to open the app; setup() takes the
        // activity through create, start and resume.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private static View popup(Activity main, int button) {
        main.findViewById(button).performClick();
        idle();
        // A popup is not an activity, so its content is taken from the latest PopupWindow the
        // application shadow recorded.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the Intent from the queue, so each call sees the next
        // one; with nothing started it returns null and getComponent fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured Intent keeps its extras, so the new screen sees what the
        // caller sent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static GraphicalView onlyChart(Activity activity) {
        // GraficaArea keeps its chart in chart_container2, the other screens in chart_container;
        // exactly one child is required.
        ViewGroup container = activity.findViewById(activity instanceof GraficaArea ? R.id.chart_container2 : R.id.chart_container);
        assertEquals(1, container.getChildCount());
        return (GraphicalView) container.getChildAt(0);
    }

    // Taps the chart where a touch selects the given series' point (for a pie, the slice), found
    // by moving a touch over the chart, then lets the click run.
    private static void tap(GraphicalView chart, int series, int point) {
        // Each ACTION_MOVE updates the touch position that getCurrentSeriesAndPoint reports on, so
        // the chart is probed every 3 pixels without clicking; a chart of zero size falls through
        // to fail.
        for (int y = 0; y < chart.getHeight(); y += 3) {
            for (int x = 0; x < chart.getWidth(); x += 3) {
                chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
                SeriesSelection s = chart.getCurrentSeriesAndPoint();
                if (s != null && s.getSeriesIndex() == series && s.getPointIndex() == point) {
                    long t = SystemClock.uptimeMillis();
                    // A DOWN and an UP 50 ms apart at the found spot make a click, which runs the
                    // chart's click handler; idle lets its toast be posted.
                    chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                    chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                    idle();
                    return;
                }
            }
        }
        // Reached only when no probed position selects that series and point.
        fail("no point " + series + "/" + point);
    }

    private static String texts(Activity activity, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            // Values are separated by one space, with none before the first.
            out.append(out.length() > 0 ? " " : "").append(((TextView) activity.findViewById(id)).getText());
        }
        return out.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The concept goes into the norecibo field and the income type into rfc; the insert must
     * report success.
     */
    private void ingreso(String fecha, String concepto, String tipo, double importe) {
        IngresosDTO i = new IngresosDTO();
        i.setFecha(fecha);
        i.setNorecibo(concepto);
        i.setRfc(tipo);
        i.setImporte(importe);
        assertTrue(new BaseDaoIngresos(context).insertaingresos(i));
    }

    /**
     * The type also serves as the concept, and each expense is paid in cash, Efectivo.
     */
    private void gasto(String fecha, String tipo, double total) {
        GastosDTO g = new GastosDTO();
        g.setFecha(fecha);
        g.setConcepto(tipo);
        g.setTipogasto(tipo);
        g.setFormaPago("Efectivo");
        g.setTotal(total);
        assertTrue(new BaseDaoGastos(context).insertagastos(g));
    }

    private void deuda(String fecha, String concepto, double resta) {
        DeudaDTO d = new DeudaDTO();
        d.setFecha(fecha);
        d.setConceptoCredito(concepto);
        d.setTipoDeuda("Prestamo");
        d.setRestaDeuda(resta);
        // The total owed is set to twice the remaining amount.
        d.setTotalDeuda(resta * 2);
        assertTrue(new BaseDaoDeudas(context).insertaDeudas(d));
    }

    private void pago(String fecha, String credito, double monto) {
        PagosDTO p = new PagosDTO();
        // The payment points at credit id 1.
        p.setIdCredito(1);
        p.setFechaPago(fecha);
        p.setCredito(credito);
        p.setFormaPago("Efectivo");
        p.setMontoPago(monto);
        assertTrue(new BaseDaoDeudas(context).insertaPagos(p));
    }

    private void ahorro(String fecha, String concepto, double monto) {
        AhorroDTO a = new AhorroDTO();
        a.setFechaAhorro(fecha);
        a.setConceptoAhorro(concepto);
        a.setAhorro(monto);
        assertTrue(new BaseDaoDeudas(context).insertarAhorro(a));
    }
}
