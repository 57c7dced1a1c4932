/*
 * Drives the income, expense and payment report screens end to end under Robolectric. Each test
 * opens a screen, either through main() or directly with start(). It types dates into the date
 * popup and then reads the opened report's list rows, header totals and toasts. datos() seeds
 * every test with the same rows, and the expected figures below are worked out from them. Edits
 * and deletes are checked again through the DAOs, so the database change is proven and not only
 * the screen.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import static com.zalberio.controlingresosygastoslearningenglishtraslate.BudgetsReportsJobsTest.click;
import static com.zalberio.controlingresosygastoslearningenglishtraslate.BudgetsReportsJobsTest.gasto;
import static com.zalberio.controlingresosygastoslearningenglishtraslate.BudgetsReportsJobsTest.main;
import static com.zalberio.controlingresosygastoslearningenglishtraslate.BudgetsReportsJobsTest.next;
import static com.zalberio.controlingresosygastoslearningenglishtraslate.BudgetsReportsJobsTest.pago;
import static com.zalberio.controlingresosygastoslearningenglishtraslate.BudgetsReportsJobsTest.popup;
import static com.zalberio.controlingresosygastoslearningenglishtraslate.BudgetsReportsJobsTest.string;
import static com.zalberio.controlingresosygastoslearningenglishtraslate.BudgetsReportsJobsTest.text;
import static com.zalberio.controlingresosygastoslearningenglishtraslate.BudgetsReportsJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The period and category report jobs, run from the launcher through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class ReportesJobsTest {

    /**
     * Inserts one income row through the DAO and fails at once if the insert reports false. The
     * list's concept column shows what goes into norecibo, as the first row check below proves.
     */
    static void ingreso(String fecha, String concepto, String tipo, double importe) {
        IngresosDTO i = new IngresosDTO();
        i.setFecha(fecha);
        i.setNorecibo(concepto);
        i.setRfc(tipo);
        i.setImporte(importe);
        assertTrue(new BaseDaoIngresos(RuntimeEnvironment.getApplication()).insertaingresos(i));
    }

    /**
     * Inserts a credit-card debt dated 2024-03-01. total is the original amount and resta the
     * balance still owed; the tests below see payment edits and deletes move resta.
     */
    static void deuda(String concepto, double total, double resta) {
        DeudaDTO d = new DeudaDTO();
        d.setFecha("2024-03-01");
        d.setConceptoCredito(concepto);
        d.setTipoDeuda("Tarjeta de crédito");
        d.setTotalDeuda(total);
        d.setRestaDeuda(resta);
        assertTrue(new BaseDaoDeudas(RuntimeEnvironment.getApplication()).insertaDeudas(d));
    }

    /**
     * March sums: incomes 1000 + 500.5 = 1500.5 and expenses 120 + 300.25 = 420.25. The April
     * income falls outside the range. The 300 payment is listed as a row but stays out of both
     * sums.
     */
    @Before
    public void datos() {
        ingreso("2024-03-01", "Sueldo marzo", "Sueldo", 1000);
        ingreso("2024-03-15", "Proyecto", "Honorarios", 500.5);
        ingreso("2024-04-01", "Sueldo abril", "Sueldo", 1000);
        gasto("2024-03-05", "Recibo", "Luz", "Efectivo", 120);
        gasto("2024-03-10", "Mes", "Renta", "Efectivo", 300.25);
        deuda("Visa", 500, 200);
        // The payment is tied to debt id 1, the Visa debt inserted just above, as a later check on
        // getIdCredito confirms.
        pago(1, "2024-03-12", "Visa", "Efectivo", 300);
    }

    /**
     * Follows the user's path: the Reportes button on the main screen opens a date popup, and the
     * dates are typed day first. The show button then starts Reportes, which next() picks up from
     * main.
     */
    static Reportes periodReport() {
        Activity main = main();
        click(main, R.id.btnReportes);
        View dates = popup();
        type(dates, R.id.editFechaReporteInicial, "01-03-2024");
        type(dates, R.id.editReporteFechaFinal, "31-03-2024");
        click(dates.findViewById(R.id.btnVerReporteFechas));
        return next(main, Reportes.class);
    }

    /**
     * The header amounts use grouping but no fixed decimals, so they read as "1,500.5" and not
     * "1,500.50".
     */
    static String header(Activity report) {
        return text(report.getWindow().getDecorView(), R.id.IngresosMesReporte) + " "
                + text(report.getWindow().getDecorView(), R.id.GastosMesReporte) + " "
                + text(report.getWindow().getDecorView(), R.id.UtilidadMesReporte);
    }

    /**
     * Clicks a list row, idles the main looper so its action popup shows, then clicks one button
     * on it. Returns the popup that button opens, which is the edit form or the delete question.
     */
    static View menu(Reportes report, int position, int button) {
        ListView list = report.findViewById(R.id.Listadetalle1);
        shadowOf(list).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
        click(popup().findViewById(button));
        return popup();
    }

    /**
     * Builds a fresh view for one adapter position. Income rows and the other rows use different
     * view ids, so both concept views and both amount views are joined, and a row reads the same
     * whichever pair it fills.
     */
    static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return (text(row, R.id.conIngreso) + text(row, R.id.conGasto)) + " "
                + (text(row, R.id.Importe) + text(row, R.id.importeGasto));
    }

    @Test
    public void periodReportListsTheRangeWithTotals() {
        Reportes report = periodReport();
        ListView list = report.findViewById(R.id.Listadetalle1);
        // Five rows: the two March incomes, the two March expenses and the payment, in that order.
        assertEquals(5, list.getCount());
        assertEquals("Sueldo marzo $1,000.00", row(list, 0));
        assertEquals("Mes $300.25", row(list, 3));
        assertEquals(string(R.string.ConcpetoDeuda) + " Visa $300.00", row(list, 4));
        // The typed dd-MM-yyyy dates come back as yyyy-MM-dd in the range caption.
        assertEquals(string(R.string.De) + "2024-03-01 " + string(R.string.A) + " 2024-03-31",
                text(report.getWindow().getDecorView(), R.id.mesReportes));
        // Profit is 1500.5 - 420.25 = 1080.25.
        assertEquals("1,500.5 420.25 1,080.25", header(report));
    }

    @Test
    public void periodReportEditsAndDeletesWithFreshTotals() {
        Reportes report = periodReport();
        // Row 0 is Sueldo marzo, row 2 Recibo at 120 and row 4 the 300 Visa payment.
        View edit = menu(report, 0, R.id.btnactmenu);
        type(edit, R.id.importeIngreso, "1100");
        click(edit.findViewById(R.id.btnacting));
        edit = menu(report, 2, R.id.btnactmenu);
        type(edit, R.id.importeGastoS, "150");
        click(edit.findViewById(R.id.btnactgastos));
        edit = menu(report, 4, R.id.btnactmenu);
        // In the payment edit form the amount sits in the view with id categoriaGasto.
        type(edit, R.id.categoriaGasto, "250");
        click(edit.findViewById(R.id.btnactpagos));
        assertEquals(string(R.string.ActualizoCorrectamente), ShadowToast.getTextOfLatestToast());
        // Id 1 is the first row of each kind inserted in datos(): Sueldo marzo, Recibo and the
        // payment.
        assertEquals(1100, ((IngresosDTO) new BaseDaoIngresos(report).Consultar(1).get(0)).getImporte(), 0);
        assertEquals(150, ((GastosDTO) new BaseDaoGastos(report).Consultar(1).get(0)).getTotal(), 0);
        BaseDaoDeudas deudas = new BaseDaoDeudas(report);
        assertEquals(250, ((PagosDTO) deudas.ConsultarPagoDeuda(1).get(0)).getMontoPago(), 0);
        // Cutting the payment from 300 to 250 gives 50 back to the debt: 200 + 50 = 250.
        assertEquals(250, ((DeudaDTO) deudas.ConsultarRestaDeudas("Visa").get(0)).getRestaDeuda(), 0);
        // Incomes 1100 + 500.5 = 1600.5, expenses 150 + 300.25 = 450.25, profit 1150.25.
        assertEquals("1,600.5 450.25 1,150.25", header(report));

        // Each delete is confirmed in the question popup, and the rows below it then move up.
        // Position 1 removes Proyecto. Position 2 then removes Mes, and the payment on the second
        // try.
        click(menu(report, 1, R.id.btneliminarmenu).findViewById(R.id.btnaceptarfromeliminarpregunta));
        click(menu(report, 2, R.id.btneliminarmenu).findViewById(R.id.btnaceptarfromeliminarpregunta));
        click(menu(report, 2, R.id.btneliminarmenu).findViewById(R.id.btnaceptarfromeliminarpregunta));
        assertEquals(string(R.string.EliminaGenerico), ShadowToast.getTextOfLatestToast());
        ListView list = report.findViewById(R.id.Listadetalle1);
        assertEquals(2, list.getCount());
        assertEquals("Recibo $150.00", row(list, 1));
        assertTrue(deudas.ConsultarPagosTodos().isEmpty());
        // Deleting the 250 payment returns it to the debt: 250 + 250 = 500.
        assertEquals(500, ((DeudaDTO) deudas.ConsultarRestaDeudas("Visa").get(0)).getRestaDeuda(), 0);
        // Only Sueldo marzo at 1100 and Recibo at 150 are left, so profit is 1100 - 150 = 950.
        assertEquals("1,100 150 950", header(report));
    }

    @Test
    public void periodReportPaymentEditTakesTheSameAmountAndKeepsItsDebt() {
        Reportes report = periodReport();
        // Only the date is typed. The balance still reads 200 afterwards, which shows the 300
        // amount was kept.
        View edit = menu(report, 4, R.id.btnactmenu);
        type(edit, R.id.actFechaPagoDes, "20-03-2024");
        click(edit.findViewById(R.id.btnactpagos));
        assertEquals(string(R.string.ActualizoCorrectamente), ShadowToast.getTextOfLatestToast());
        BaseDaoDeudas deudas = new BaseDaoDeudas(report);
        PagosDTO pago = (PagosDTO) deudas.ConsultarPagoDeuda(1).get(0);
        assertEquals("2024-03-20", pago.getFechaPago());
        assertEquals(1, pago.getIdCredito());
        assertEquals(200, ((DeudaDTO) deudas.ConsultarRestaDeudas("Visa").get(0)).getRestaDeuda(), 0);
    }

    /**
     * Scans adapter positions until a row starts with the concept and a space. The space stops a
     * concept from matching a longer one that starts with it. The concept must be in the list.
     */
    static int position(Reportes report, String concepto) {
        ListView list = report.findViewById(R.id.Listadetalle1);
        int i = 0;
        while (!row(list, i).startsWith(concepto + " ")) {
            i++;
        }
        return i;
    }

    @Test
    public void expenseEditsTouchOnlyTheirOwnPaymentAndSavingsRows() {
        // The two savings rows sum to 900: Fondo 1000 and Despensa -100.
        BaseDaoDeudas deudas = new BaseDaoDeudas(RuntimeEnvironment.getApplication());
        for (String concepto : new String[]{"Fondo", "Despensa"}) {
            AhorroDTO ahorro = new AhorroDTO();
            ahorro.setConceptoAhorro(concepto);
            ahorro.setFechaAhorro("2024-03-02");
            ahorro.setAhorro(concepto.equals("Fondo") ? 1000 : -100);
            assertTrue(deudas.insertarAhorro(ahorro));
        }
        // Cena is paid with Visa and has a -80 payment row with Luz as its form of payment. Recibo
        // shares the Luz category but is paid in cash.
        gasto("2024-03-18", "Cena", "Luz", "Visa", 80);
        pago(1, "2024-03-18", "Visa", "Luz", -80);
        gasto("2024-03-20", "Despensa", "Luz", "Ahorro", 100);
        Reportes report = periodReport();

        // Cena's edit popup is opened and left unsaved before Recibo's. The count below shows that
        // saving Recibo still leaves exactly one Visa payment with Luz.
        menu(report, position(report, "Cena"), R.id.btnactmenu);
        View edit = menu(report, position(report, "Recibo"), R.id.btnactmenu);
        type(edit, R.id.importeGastoS, "130");
        click(edit.findViewById(R.id.btnactgastos));
        assertEquals(1, deudas.ConsultarPagoDeudaConceptoFormaPago("Visa", "Luz").size());

        edit = menu(report, position(report, "Despensa"), R.id.btnactmenu);
        type(edit, R.id.importeGastoS, "150");
        click(edit.findViewById(R.id.btnactgastos));
        assertEquals(string(R.string.ActualizoCorrectamente), ShadowToast.getTextOfLatestToast());
        double total = 0;
        for (Object ahorro : deudas.llenarAhorros()) {
            total += ((AhorroDTO) ahorro).getAhorro();
        }
        // 850 is the seeded 900 less the 50 by which the Despensa expense grew, from 100 to 150.
        assertEquals(850, total, 0);
    }

    /**
     * Uses the same date popup as the period report. The radio button choosing the kind of report
     * is clicked before the show button.
     */
    static ReporteCategoria categoryReport(int radio) {
        Activity main = main();
        click(main, R.id.btnreportesporcategoria);
        View dates = popup();
        type(dates, R.id.fechaInicialreportecategoria, "01-03-2024");
        type(dates, R.id.fechaFinalreportecategoria, "31-03-2024");
        dates.findViewById(radio).performClick();
        click(dates.findViewById(R.id.btnreportesporcategoria));
        return next(main, ReporteCategoria.class);
    }

    @Test
    public void categoryReportsWithTotalAndFilter() {
        AhorroDTO ahorro = new AhorroDTO();
        ahorro.setConceptoAhorro("Vacaciones");
        ahorro.setFechaAhorro("2024-03-02");
        ahorro.setAhorro(400);
        assertTrue(new BaseDaoDeudas(RuntimeEnvironment.getApplication()).insertarAhorro(ahorro));
        gasto("2024-03-22", "Recibo 2", "Luz", "Efectivo", 80);
        // Incomes 1000 + 500.5 over 2 rows. Expenses 120 + 300.25 + 80 = 500.25 over 3. Savings
        // 400 over 1. Debts 200 over 1, the Visa balance. Totals here carry two decimals.
        int[] radios = {R.id.ringresos, R.id.rgastos, R.id.rahorros, R.id.rdeudas};
        String[] totals = {"$1,500.50 2", "$500.25 3", "$400.00 1", "$200.00 1"};
        // Sueldo keeps the 1000 income, and Luz keeps Recibo and Recibo 2 (120 + 80 = 200).
        // Savings get no filter step, marked by null.
        String[] filters = {"Sueldo", "Luz", null, "Visa"};
        String[] filtered = {"$1,000.00 1", "$200.00 2", null, "$300.00 1"};
        for (int i = 0; i < radios.length; i++) {
            ReporteCategoria report = categoryReport(radios[i]);
            ListView list = report.findViewById(R.id.Listadetalle1ReporteCatego);
            assertEquals(totals[i], text(report.getWindow().getDecorView(), R.id.totalCat) + " " + list.getCount());
            if (filters[i] != null) {
                BudgetsReportsJobsTest.select((Spinner) report.findViewById(R.id.spinnerCategoria), filters[i]);
                assertEquals(filtered[i], text(report.getWindow().getDecorView(), R.id.totalCat) + " " + list.getCount());
            }
        }
    }

    /**
     * Fills both date fields of an open dates screen and clicks its button. Then checks that the
     * next screen got both dates as yyyy-MM-dd in the "inicial" and "final" extras.
     */
    static <T extends Activity> T fromDates(Activity screen, int from, int to, int button, Class<T> type) {
        View root = screen.getWindow().getDecorView();
        type(root, from, "01-03-2024");
        type(root, to, "31-03-2024");
        click(screen, button);
        T report = next(screen, type);
        assertEquals("2024-03-01", report.getIntent().getStringExtra("inicial"));
        assertEquals("2024-03-31", report.getIntent().getStringExtra("final"));
        return report;
    }

    /**
     * Runs the activity through setup() from an explicit intent, for screens these tests do not
     * reach from the launcher.
     */
    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void screensTheAppNeverStarts() {
        main(); // the first run seeds the categories these screens group by
        BudgetsReportsJobsTest.detalle("Luz", 150);
        MenuPtto menu = start(MenuPtto.class);
        // Each button starts its screen from the same MenuPtto, which stays available for the next
        // click.
        click(menu, R.id.btnasignarptto);
        next(menu, AsignarPtto.class);
        click(menu, R.id.btnasignarpttodetalle);
        next(menu, AsignarPttoDetalle.class);
        click(menu, R.id.btnvarptto);
        VariacionesPttoGlobal global = fromDates(next(menu, VarPttoGlobalPeriodo.class), R.id.fechaInicialvarflujoefectivo,
                R.id.fechaFinalflujoefectivo, R.id.btnVervarpttodetalle, VariacionesPttoGlobal.class);
        ListView list = global.findViewById(R.id.listView1varpttoglobal);
        assertEquals("-$120.00", text(list.getAdapter().getView(0, null, list), R.id.varpttoServiciostxt));
        click(menu, R.id.btnvarpttodetalle);
        VariacionesPttoDetalle detalle = fromDates(next(menu, VerPttoDetallePeriodo.class), R.id.fechaInicialvarflujoefectivo,
                R.id.fechaFinalflujoefectivo, R.id.btnVervarpttodetalle, VariacionesPttoDetalle.class);
        // 150 - 120 = 30 for Luz.
        assertEquals("Luz $120.00 $150.00 $30.00",
                BudgetsReportsJobsTest.detailRow((ListView) detalle.findViewById(R.id.listViewPttoDetalle), 0));

        Reportes report = fromDates(start(MenuReporteMes.class), R.id.editFechaReporteInicial,
                R.id.editReporteFechaFinal, R.id.btnVerReporteFechas, Reportes.class);
        // Started directly, the month menu gives the same header as the launcher path.
        assertEquals("1,500.5 420.25 1,080.25", header(report));

        ReportesCategoriaFechas dates = start(ReportesCategoriaFechas.class);
        dates.findViewById(R.id.rgastos).performClick();
        ReporteCategoria categoria = fromDates(dates, R.id.fechaInicialreportecategoria,
                R.id.fechaFinalreportecategoria, R.id.btnreportesporcategoria, ReporteCategoria.class);
        assertEquals("Gasto", categoria.getIntent().getStringExtra("reporte"));
        // Only the datos() rows exist here, so expenses total 120 + 300.25 = 420.25.
        assertEquals("$420.25", text(categoria.getWindow().getDecorView(), R.id.totalCat));
    }
}
