/*
 * Robolectric tests that drive the budget screens from the launcher. MainActivity's budget menu
 * opens as a popup, a button in it starts the next activity, and next() rebuilds that activity
 * from the started intent. Results are checked through toasts and by reading the DAOs directly.
 * The variance tests seed gastos, pagos and budget rows through the DAOs before opening the report
 * screens over a one-month range. Each test relies on starting with empty tables, as its emptiness
 * checks show.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoPtto;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoPttoDetalle;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PttoDetalleDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PttoGlobalDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The budget jobs, run from the launcher through the app's own screens; helpers shared with ReportesJobsTest. */
@RunWith(RobolectricTestRunner.class)
public class BudgetsReportsJobsTest {

    /**
     * setup() runs the activity through create, start and resume, so its views and listeners are
     * ready.
     */
    static Activity main() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /**
     * performClick returns true only when a click listener ran, so the assert catches a button
     * with no handler. Idling the main looper lets posted work such as toasts and popups finish
     * before the next check.
     */
    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Menus and edit forms appear as popup windows; this returns the content of the latest one
     * shown.
     */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Reads the intent that from started and checks its class, then builds the activity with that
     * same intent so its extras arrive.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Matches the item by its string value and idles the looper so selection listeners run, for
     * example to load a stored amount. Throws AssertionError when the spinner does not offer the
     * item.
     */
    static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Returns the main activity, because next() must read the started intent from the activity
     * that started it.
     */
    static Activity budgetMenu(int button) {
        Activity main = main();
        click(main, R.id.btnpresupuestos);
        click(popup().findViewById(button));
        return main;
    }

    /**
     * Field order for the global budget test: entry i receives 100*(i+1), so the last one,
     * Vestimenta, would get 700.
     */
    private static final int[] GLOBAL = {R.id.pttoFinancieros, R.id.pttoServicios, R.id.pttoEntretenimiento,
            R.id.pttoPrimordiales, R.id.pttoViajes, R.id.pttoEducacion, R.id.pttoVestimenta};

    @Test
    public void globalBudgetStoredShownAgainAndUpdated() {
        AsignarPtto screen = next(budgetMenu(R.id.btnasignarptto), AsignarPtto.class);
        View root = screen.getWindow().getDecorView();
        // Fills only the first six fields, leaving Vestimenta empty to trigger its validation
        // toast.
        for (int i = 0; i < GLOBAL.length - 1; i++) {
            type(root, GLOBAL[i], String.valueOf(100 * (i + 1)));
        }
        click(screen, R.id.btnasignarpttoglobal);
        assertEquals(string(R.string.MontoPttoVestimenta), ShadowToast.getTextOfLatestToast());
        // The refused save must store nothing.
        assertTrue(new BaseDaoPtto(screen).ConsultarPtto(1).isEmpty());
        type(root, R.id.pttoVestimenta, "700");
        click(screen, R.id.btnasignarpttoglobal);
        assertEquals(string(R.string.GuardoPtto), ShadowToast.getTextOfLatestToast());

        screen = next(budgetMenu(R.id.btnasignarptto), AsignarPtto.class);
        root = screen.getWindow().getDecorView();
        // Stored amounts come back formatted as doubles, "100.0" for 100.
        assertEquals("100.0", text(root, R.id.pttoFinancieros));
        assertEquals("700.0", text(root, R.id.pttoVestimenta));
        type(root, R.id.pttoServicios, "250");
        click(screen, R.id.btnasignarpttoglobal);
        assertEquals(string(R.string.ActualizoPttoCorrectamente), ShadowToast.getTextOfLatestToast());
        List stored = new BaseDaoPtto(screen).ConsultarPtto(1);
        // A second save updates the single stored row instead of adding another.
        assertEquals(1, stored.size());
        PttoGlobalDTO ptto = (PttoGlobalDTO) stored.get(0);
        assertEquals(250, ptto.getGastosServicios(), 0);
        // The untouched fields keep their first values: Entretenimiento at index 2 holds 300 and
        // Educacion at index 5 holds 600.
        assertEquals(300, ptto.getGastosEntretenimientos(), 0);
        assertEquals(600, ptto.getGastosEducacion(), 0);
    }

    @Test
    public void categoryBudgetStoredAndUpdated() {
        AsignarPttoDetalle screen = next(budgetMenu(R.id.btnasignarpttodetalle), AsignarPttoDetalle.class);
        View root = screen.getWindow().getDecorView();
        Spinner spinner = screen.findViewById(R.id.spinneragregarpttodetalle);
        select(spinner, "Luz");
        type(root, R.id.montopttodetalle, "150");
        click(screen, R.id.btnasigpttodetalle);
        assertEquals(string(R.string.GuardoPttoDetalle), ShadowToast.getTextOfLatestToast());
        select(spinner, "Renta");
        type(root, R.id.montopttodetalle, "900");
        click(screen, R.id.btnasigpttodetalle);

        // Selecting a category that already has a budget loads its amount into the field, and
        // saving it again updates that row.
        select(spinner, "Luz");
        assertEquals("150.0", text(root, R.id.montopttodetalle));
        type(root, R.id.montopttodetalle, "175");
        click(screen, R.id.btnasigpttodetalle);
        assertEquals(string(R.string.ActualizoPttoDetalle), ShadowToast.getTextOfLatestToast());
        BaseDaoPttoDetalle dao = new BaseDaoPttoDetalle(screen);
        // Two categories saved three times still give two rows.
        assertEquals(2, dao.ConsultarPttoDetalleTodos().size());
        assertEquals(175, ((PttoDetalleDTO) dao.ConsultarPttoDetalle("Luz").get(0)).getMonto(), 0);
        assertEquals(900, ((PttoDetalleDTO) dao.ConsultarPttoDetalle("Renta").get(0)).getMonto(), 0);
    }

    @Test
    public void categoryBudgetRefusesThePrompt() {
        AsignarPttoDetalle screen = next(budgetMenu(R.id.btnasignarpttodetalle), AsignarPttoDetalle.class);
        // The spinner stays on the prompt, so the save must be refused even with an amount typed.
        type(screen.getWindow().getDecorView(), R.id.montopttodetalle, "150");
        click(screen, R.id.btnasigpttodetalle);
        assertEquals(string(R.string.SeleccionarTipoGasto), ShadowToast.getTextOfLatestToast());
        assertTrue(new BaseDaoPttoDetalle(screen).ConsultarPttoDetalleTodos().isEmpty());
    }

    /**
     * Inserts through the DAO, so the form's licence limit and validation are bypassed; the image
     * stays at 0.
     */
    static void gasto(String fecha, String concepto, String categoria, String forma, double total) {
        GastosDTO g = new GastosDTO();
        g.setFecha(fecha);
        g.setConcepto(concepto);
        g.setTipogasto(categoria);
        g.setFormaPago(forma);
        g.setTotal(total);
        assertTrue(new BaseDaoGastos(RuntimeEnvironment.getApplication()).insertagastos(g));
    }

    static void pago(int idCredito, String fecha, String credito, String forma, double monto) {
        PagosDTO p = new PagosDTO();
        p.setIdCredito(idCredito);
        p.setFechaPago(fecha);
        p.setCredito(credito);
        p.setFormaPago(forma);
        p.setMontoPago(monto);
        assertTrue(new BaseDaoDeudas(RuntimeEnvironment.getApplication()).insertaPagos(p));
    }

    static void detalle(String concepto, double monto) {
        PttoDetalleDTO d = new PttoDetalleDTO();
        d.setFechaAsignacion("2024-03-01");
        d.setEstatus("1");
        d.setConcepto(concepto);
        d.setMonto(monto);
        assertTrue(new BaseDaoPttoDetalle(RuntimeEnvironment.getApplication()).insertaPttoDetalle(d));
    }

    /**
     * Expects the budget menu popup to be open already, as the callers click btnpresupuestos
     * first. Fills a day-month-year range covering one month and returns the report started from
     * main.
     */
    static <T extends Activity> T fromDatePopup(Activity main, int menuButton, Class<T> type) {
        click(popup().findViewById(menuButton));
        View dates = popup();
        type(dates, R.id.fechaInicialvarflujoefectivo, "01-03-2024");
        type(dates, R.id.fechaFinalflujoefectivo, "31-03-2024");
        click(dates.findViewById(R.id.btnVervarpttodetalle));
        return next(main, type);
    }

    /**
     * Builds the row view through the adapter, as the list would draw it.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void globalVarianceOverADateRange() {
        PttoGlobalDTO ptto = new PttoGlobalDTO();
        ptto.setFechaAsignacion("2024-03-01");
        ptto.setEstatus("1");
        ptto.setGastosFinancieros(500);
        ptto.setGastosServicios(300);
        ptto.setGastosPrimordiales(1000);
        assertTrue(new BaseDaoPtto(RuntimeEnvironment.getApplication()).insertaPttoGlobal(ptto));
        // The April expense lies outside the range, so it must not be counted.
        gasto("2024-03-05", "Recibo", "Luz", "Efectivo", 120);
        gasto("2024-03-20", "Internet casa", "Internet", "Efectivo", 80);
        gasto("2024-03-10", "Mes", "Renta", "Efectivo", 1200);
        gasto("2024-04-02", "Fuera", "Renta", "Efectivo", 999);
        pago(1, "2024-03-15", "Visa", "Efectivo", 200);

        Activity main = main();
        click(main, R.id.btnpresupuestos);
        VariacionesPttoGlobal screen = fromDatePopup(main, R.id.btnvarptto, VariacionesPttoGlobal.class);
        View row = row((ListView) screen.findViewById(R.id.listView1varpttoglobal), 0);
        assertEquals(string(R.string.EGastosServicios), text(row, R.id.titulovarpttoServiciostxt));
        // Services spent 200 (Luz 120 plus Internet 80) against a 300 budget; the variance is
        // budget minus spent, 100.
        assertEquals("$200.00 $300.00 $100.00", text(row, R.id.gastovarpttoServiciostxt) + " "
                + text(row, R.id.prespttoServiciostxt) + " " + text(row, R.id.varpttoServiciostxt));
        // Only the in-range Renta of 1200 counts against a 1000 budget, giving -200.
        assertEquals("$1,200.00 $1,000.00 -$200.00", text(row, R.id.gastovarpttoPrimordialestxt) + " "
                + text(row, R.id.prespttoPrimordialestxt) + " " + text(row, R.id.varpttoPrimordialestxt));
        // The 200 card payment counts as financial spending against a 500 budget, leaving 300.
        assertEquals("$200.00 $500.00 $300.00", text(row, R.id.gastopttoFinancierostxt) + " "
                + text(row, R.id.prespttoFinancierostxt) + " " + text(row, R.id.varpttoFinancierostxt));
    }

    @Test
    public void categoryVarianceEditAndDelete() {
        detalle("Luz", 150);
        detalle("Renta", 1000);
        gasto("2024-03-05", "Recibo", "Luz", "Efectivo", 120);
        gasto("2024-03-25", "Recibo 2", "Luz", "Efectivo", 60);
        gasto("2024-03-10", "Mes", "Renta", "Efectivo", 1200);

        Activity main = main();
        click(main, R.id.btnpresupuestos);
        VariacionesPttoDetalle screen = fromDatePopup(main, R.id.btnvarpttodetalle, VariacionesPttoDetalle.class);
        ListView list = screen.findViewById(R.id.listViewPttoDetalle);
        // Luz spent 120 plus 60, which is 180, against 150, giving -30.
        assertEquals("Luz $180.00 $150.00 -$30.00", detailRow(list, 0));
        assertEquals("Renta $1,200.00 $1,000.00 -$200.00", detailRow(list, 1));

        click(rowMenu(list, 0).findViewById(R.id.btnactmenu));
        View edit = popup();
        type(edit, R.id.editTextMontoPttoDetalle, "250");
        click(edit.findViewById(R.id.btnactpttoDetalle));
        BaseDaoPttoDetalle dao = new BaseDaoPttoDetalle(screen);
        assertEquals(250, ((PttoDetalleDTO) dao.ConsultarPttoDetalle("Luz").get(0)).getMonto(), 0);
        // After the edit the row reads 250 budgeted minus 180 spent, which is 70, without
        // reopening the screen.
        assertEquals("Luz $180.00 $250.00 $70.00", detailRow(list, 0));

        click(rowMenu(list, 1).findViewById(R.id.btneliminarmenu));
        assertTrue(dao.ConsultarPttoDetalle("Renta").isEmpty());
        // Deleting Renta removes both its stored budget and its row.
        assertEquals(1, list.getCount());
    }

    /**
     * A row click opens that row's popup menu, which is returned for its buttons.
     */
    static View rowMenu(ListView list, int position) {
        shadowOf(list).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
        return popup();
    }

    /**
     * Joins the concept, spent, budget and variance texts with single spaces for one-line
     * comparison.
     */
    static String detailRow(ListView list, int position) {
        View row = row(list, position);
        return text(row, R.id.listadetalleconcepto) + " " + text(row, R.id.listadetallegasto) + " "
                + text(row, R.id.listadetalleptto) + " " + text(row, R.id.listadetallevar);
    }
}
