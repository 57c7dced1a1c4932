/*
 * Drives the debt, payment and savings screens from the launcher and checks what they store
 * through a BaseDaoDeudas opened on the application context, which reads the same database the
 * screens write. Most tests start with open, which clicks a main-screen button, clicks a button of
 * the popup it shows, and builds the activity that popup started. Rows are found and tapped by
 * their displayed values through tapRow and select. Only the main looper is idled after each
 * action, so every check runs after the screen's click handlers and posted work have finished.
 * Expected dates use hoy, the current date in the yyyy-MM-dd form the screens save.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoCateGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoFormaPago;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoImagenBillete;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AyudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.CateGastoDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MonedaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Jobs of debts, payments and savings, each run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class DebtsSavingsJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Seeds rows before a screen opens and reads back what the screen saved.
     */
    private final BaseDaoDeudas deudas = new BaseDaoDeudas(app);
    /**
     * Computed when the test instance is created, and compared with the dates the screens give new
     * rows.
     */
    private final String hoy = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Test
    public void recordsDebtsWithHelpAndCalculator() {
        InsertarDeuda screen = open(R.id.btnCreditos, R.id.btnregistraringresos, InsertarDeuda.class);
        // The help dialog is showing on the first open of the debt screen.
        AlertDialog ayuda = screen.alertaAyuda;
        assertTrue(ayuda.isShowing());
        ((CheckBox) ayuda.findViewById(R.id.noMostrar)).setChecked(true);
        // Accepting with "don't show" checked stores status "2" on the DeudasFunciona help row.
        ayuda.findViewById(R.id.btnAyudaAceptar).performClick();
        assertEquals("2", ((AyudaDTO) last(new BaseDaoImagenBillete(app).ConsultarAyuda("DeudasFunciona"))).getEstatus());

        Spinner tipo = screen.findViewById(R.id.tipoDeuda);
        // An amount with no concept is refused with the ConceptoDeuda toast, and nothing is saved.
        select(tipo, "Crédito automotriz");
        fill(screen, R.id.montoDeuda, "1500");
        click(screen, R.id.btninsertarDeuda);
        assertEquals(app.getString(R.string.ConceptoDeuda), ShadowToast.getTextOfLatestToast());

        fill(screen, R.id.conceptoDeuda, "Coche");
        click(screen, R.id.btninsertarDeuda);
        assertEquals(app.getString(R.string.GuardoDeudaCorrectamente), ShadowToast.getTextOfLatestToast());

        // Picking the "add a category" item opens the category dialog. After that dialog is
        // cancelled, the spinner still counts as having no debt type, so the save is refused.
        select(tipo, app.getString(R.string.Agregueunacategoría));
        screen.alertaGastos.findViewById(R.id.button2CancelCateGasto).performClick();
        save(screen, R.id.conceptoDeuda, "Tarjeta oro", R.id.montoDeuda, "600", R.id.btninsertarDeuda);
        assertEquals(app.getString(R.string.TipoDeudaSeleccionar), ShadowToast.getTextOfLatestToast());

        fill(screen, R.id.conceptoDeuda, "Tarjeta oro");
        select(tipo, "Tarjeta de crédito");
        // The calculator popup computes 200 × 3 and writes "600.0" into the amount field when OK
        // is pressed.
        click(screen, R.id.imageButtonCalcDeudas);
        calculate("200X3", R.id.ok);
        assertEquals("600.0", text(screen, R.id.montoDeuda));
        click(screen, R.id.btninsertarDeuda);

        List<?> guardadas = deudas.llenarConsultaDeudas();
        assertEquals(2, guardadas.size());
        // A new debt starts with its remaining amount equal to its total.
        assertDebt(deuda(guardadas, "Coche"), "Crédito automotriz", 1500, 1500);
        assertDebt(deuda(guardadas, "Tarjeta oro"), "Tarjeta de crédito", 600, 600);
        assertEquals(hoy, deuda(guardadas, "Coche").getFecha());

        // With help disabled, a second open never builds the help dialog.
        assertNull(open(R.id.btnCreditos, R.id.btnregistraringresos, InsertarDeuda.class).alertaAyuda);
    }

    @Test
    public void addsEditsAndDeletesDebtCategories() {
        InsertarDeuda screen = open(R.id.btnCreditos, R.id.btnregistraringresos, InsertarDeuda.class);
        BaseDaoCateGastos categorias = new BaseDaoCateGastos(app);
        // Uses the third group of the final debt category list as the new category's group.
        String grupo = app.getResources().getStringArray(R.array.categoriasDeudasFinal)[2];
        click(screen, R.id.btnMenuDeudas);
        latestPopup().findViewById(R.id.buttonAgregarCate).performClick();
        idle();
        AlertDialog alta = screen.alertaGastos;
        ((EditText) alta.findViewById(R.id.categoriaGasto)).setText("Viaje");
        select(alta.findViewById(R.id.spinnerCateGasto), grupo);
        // One step of the icon picker, after which the test expects newcreditonomina to be saved
        // as the image.
        alta.findViewById(R.id.img_derecha_imagen).performClick();
        alta.findViewById(R.id.buttonGuardarCategoriaGasto).performClick();
        idle();
        assertEquals(app.getString(R.string.GuardoCategoriaDeuda), ShadowToast.getTextOfLatestToast());
        CateGastoDTO viaje = (CateGastoDTO) last(categorias.ConsultarImagen("Viaje"));
        assertEquals(grupo, viaje.getStrTipoGasto());
        assertEquals(R.drawable.newcreditonomina, viaje.getStrImagen());
        // The debt-type spinner is refreshed, so the new category can be picked right away.
        assertTrue(items(screen.findViewById(R.id.tipoDeuda)).contains("Viaje"));

        // List rows are maps, and tapRow picks the first row whose values include "Viaje".
        tapRow(latestPopup().findViewById(R.id.listViewCateGastos), "Viaje");
        latestPopup().findViewById(R.id.btnactmenu).performClick();
        idle();
        AlertDialog edita = screen.alertaGastos;
        ((EditText) edita.findViewById(R.id.categoriaGasto)).setText("Viaje, 2");
        // The renamed category, which contains a comma, keeps its id and its group.
        edita.findViewById(R.id.buttonGuardarCategoriaGasto).performClick();
        idle();
        CateGastoDTO editada = (CateGastoDTO) last(categorias.Consultar(viaje.getId()));
        assertEquals("Viaje, 2", editada.getStrCategoria());
        assertEquals(grupo, editada.getStrTipoGasto());

        tapRow(latestPopup().findViewById(R.id.listViewCateGastos), "Viaje, 2");
        latestPopup().findViewById(R.id.btneliminarmenu).performClick();
        idle();
        assertTrue(categorias.Consultar(viaje.getId()).isEmpty());
        assertFalse(items(screen.findViewById(R.id.tipoDeuda)).contains("Viaje, 2"));
    }

    @Test
    public void recordsPaymentsOnlyUpToTheRemaining() {
        // Stored with image 0, so the spinner icons below come from the debt type rather than from
        // the stored image.
        deudas.insertaDeudas(debt("Coche", "Crédito automotriz", 1500, 1500, 0));
        deudas.insertaDeudas(debt("Tarjeta oro", "Tarjeta de crédito", 800, 800, 0));
        InsertarPagos screen = open(R.id.btnCreditos, R.id.btnconsultaringresos, InsertarPagos.class);
        Spinner credito = screen.findViewById(R.id.credito);
        assertEquals(R.drawable.nuevascreditoautomovil, icon(credito, "Coche"));
        assertEquals(R.drawable.nuevastarjetadecredito, icon(credito, "Tarjeta oro"));

        select(credito, "Coche");
        // An empty payment is refused with the generic "fill the fields" toast.
        fill(screen, R.id.insertPago, "");
        click(screen, R.id.btnInsertaPago);
        assertEquals(app.getString(R.string.LlenarCamposGenericos), ShadowToast.getTextOfLatestToast());
        // 2000 exceeds Coche's remaining 1500, so the payment is refused.
        fill(screen, R.id.insertPago, "2000");
        click(screen, R.id.btnInsertaPago);
        assertEquals(app.getString(R.string.PagoNoMayorRestaDeuda), ShadowToast.getTextOfLatestToast());
        fill(screen, R.id.insertPago, "400");
        click(screen, R.id.btnInsertaPago);
        assertEquals(app.getString(R.string.GuardaPago), ShadowToast.getTextOfLatestToast());
        select(credito, "Tarjeta oro");
        fill(screen, R.id.insertPago, "300");
        click(screen, R.id.btnInsertaPago);

        PagosDTO pago = (PagosDTO) last(deudas.ConsultarPagos("Coche"));
        assertEquals(400, pago.getMontoPago(), 0);
        assertEquals(hoy, pago.getFechaPago());
        // 1500 − 400 = 1100 for Coche and 800 − 300 = 500 for Tarjeta oro, so each payment reduced
        // only the debt selected for it.
        assertEquals(1100, remaining("Coche"), 0);
        assertEquals(500, remaining("Tarjeta oro"), 0);
    }

    @Test
    public void paymentOfTheWholeRemainingPaysTheDebtOffUnderItsId() {
        deudas.insertaDeudas(debt("Coche", "Crédito automotriz", 1500, 1500, 0));
        deudas.insertaDeudas(debt("Tarjeta oro", "Tarjeta de crédito", 48000, 48000, 0));
        InsertarPagos screen = open(R.id.btnCreditos, R.id.btnconsultaringresos, InsertarPagos.class);
        select(screen.findViewById(R.id.credito), "Tarjeta oro");
        // A payment equal to the whole remaining amount is accepted, because only amounts above it
        // are refused.
        fill(screen, R.id.insertPago, "48000");
        click(screen, R.id.btnInsertaPago);
        assertEquals(app.getString(R.string.GuardaPago), ShadowToast.getTextOfLatestToast());
        assertEquals(0, remaining("Tarjeta oro"), 0);
        // With two debts present, the payment must carry the id of the debt selected in the
        // spinner, not the first debt's id.
        assertEquals(deuda(deudas.llenarConsultaDeudas(), "Tarjeta oro").getId(),
                ((PagosDTO) last(deudas.ConsultarPagos("Tarjeta oro"))).getIdCredito());
    }

    @Test
    public void debtReportEditsAndDeletesDebtsWithTheirPayments() {
        // 1100 remaining is 1500 less the 400 payment inserted below.
        deudas.insertaDeudas(debt("Coche", "Crédito automotriz", 1500, 1100, R.drawable.nuevasauto));
        deudas.insertaDeudas(debt("Tarjeta oro", "Tarjeta de crédito", 800, 800, R.drawable.newtarjetacredito));
        int coche = deuda(deudas.llenarConsultaDeudas(), "Coche").getId();
        deudas.insertaPagos(pago("Coche", coche, 400));
        ReporteDeudas screen = open(R.id.btnCreditos, R.id.btnactualizaringresos, ReporteDeudas.class);
        ListView lista = screen.findViewById(R.id.ListadetalleDeudas);
        assertEquals(2, lista.getCount());
        // The header shows the sum of what remains: 1100 + 800 = 1900, formatted by the screen's
        // own currency method.
        assertEquals(screen.currency(1900), text(screen, R.id.fechaDeudas));

        tapRow(lista, "Coche");
        latestPopup().findViewById(R.id.btnmenufromdeudas).performClick();
        idle();
        View edicion = latestPopup();
        ((EditText) edicion.findViewById(R.id.importeDeu)).setText("2000");
        edicion.findViewById(R.id.btnactualizadeudas).performClick();
        idle();
        DeudaDTO editada = (DeudaDTO) last(deudas.ConsultarDeuda(coche));
        // Raising the total to 2000 gives 2000 − 400 already paid = 1600 remaining, and the stored
        // image is kept.
        assertDebt(editada, "Crédito automotriz", 2000, 1600);
        assertEquals(R.drawable.nuevasauto, editada.getImage());

        tapRow(lista, "Coche");
        latestPopup().findViewById(R.id.btnconsultardeudas).performClick();
        idle();
        // The breakdown screen is started with the debt's concept as its "concepto" extra.
        Intent desglose = shadowOf(screen).getNextStartedActivity();
        assertEquals(DesglocePagos.class.getName(), desglose.getComponent().getClassName());
        assertEquals("Coche", desglose.getStringExtra("concepto"));

        tapRow(lista, "Coche");
        latestPopup().findViewById(R.id.btneliminardeuda).performClick();
        idle();
        // Deletion waits for the confirmation popup, and the debt's payments are deleted with it.
        latestPopup().findViewById(R.id.btnaceptarfromeliminarpregunta).performClick();
        idle();
        assertTrue(deudas.ConsultarDeuda(coche).isEmpty());
        assertTrue(deudas.ConsultarPagos("Coche").isEmpty());
        assertEquals(1, lista.getCount());
    }

    @Test
    public void paymentBreakdownEditsAndDeletesPayments() {
        // 900 remaining is 1500 less the 400 and 200 payments inserted below.
        deudas.insertaDeudas(debt("Coche", "Crédito automotriz", 1500, 900, R.drawable.nuevasauto));
        int coche = deuda(deudas.llenarConsultaDeudas(), "Coche").getId();
        deudas.insertaPagos(pago("Coche", coche, 400));
        deudas.insertaPagos(pago("Coche", coche, 200));
        DesglocePagos screen = Robolectric.buildActivity(DesglocePagos.class,
                new Intent(app, DesglocePagos.class).putExtra("concepto", "Coche")).setup().get();
        ListView lista = screen.findViewById(R.id.ListadetallePagos);
        assertEquals(2, lista.getCount());
        assertEquals(screen.currency(600), text(screen, R.id.importePagosss));

        // Row 0 is the 400 payment. Changing it to 300 gives 100 back, so remaining is 900 + 100 =
        // 1000 and the paid total is 300 + 200 = 500.
        editPayment(screen, 0, "300");
        assertEquals(app.getString(R.string.ActualizoCorrectamente), ShadowToast.getTextOfLatestToast());
        assertEquals(1000, remaining("Coche"), 0);
        assertEquals(screen.currency(500), text(screen, R.id.importePagosss));

        // Deleting the 200 payment gives it back: 1000 + 200 = 1200.
        tapRow(lista, 1);
        latestPopup().findViewById(R.id.btneliminarmenu).performClick();
        idle();
        assertEquals(1, lista.getCount());
        assertEquals(1200, remaining("Coche"), 0);
    }

    @Test
    public void paymentEditCountsTheReplacedPaymentKeepsItsDebtAndTakesAnyCurrency() {
        // Adds a euro format with the symbol on the left and comma thousands, and the payment edit
        // below must still read plain numbers.
        MonedaDTO euro = new MonedaDTO();
        euro.setFormatoMoneda("€");
        euro.setPosicion("izquierda");
        euro.setDecimal("1,000.00");
        new BaseDaoFormaPago(app).insertaTipoMoneda(euro);
        // Remaining 100 is 300 less the 200 payment inserted below.
        deudas.insertaDeudas(debt("Coche", "Crédito automotriz", 300, 100, R.drawable.nuevasauto));
        int coche = deuda(deudas.llenarConsultaDeudas(), "Coche").getId();
        deudas.insertaPagos(pago("Coche", coche, 200));
        DesglocePagos screen = Robolectric.buildActivity(DesglocePagos.class,
                new Intent(app, DesglocePagos.class).putExtra("concepto", "Coche")).setup().get();

        // The most the edited payment may be is the remaining amount plus the payment being
        // replaced, 100 + 200 = 300, so 350 is refused.
        editPayment(screen, 0, "350");
        assertEquals(app.getString(R.string.MontoDebeSerMenoroIgual), ShadowToast.getTextOfLatestToast());
        editPayment(screen, 0, "150");
        assertEquals(app.getString(R.string.ActualizoCorrectamente), ShadowToast.getTextOfLatestToast());
        // 100 + 200 − 150 = 150 remaining, and the edited payment keeps its debt's id.
        assertEquals(150, remaining("Coche"), 0);
        PagosDTO pago = (PagosDTO) last(deudas.ConsultarPagos("Coche"));
        assertEquals(150, pago.getMontoPago(), 0);
        assertEquals(coche, pago.getIdCredito());
    }

    @Test
    public void recordsSavingsDepositsAndWithdrawals() {
        // btnAhorro then btnregGasto opens the deposit screen.
        InsertarAhorro deposito = open(R.id.btnAhorro, R.id.btnregGasto, InsertarAhorro.class);
        fill(deposito, R.id.montoAhorro, "1000");
        click(deposito, R.id.guardaAhorro);
        assertEquals(app.getString(R.string.ConceptoAhorro), ShadowToast.getTextOfLatestToast());
        save(deposito, R.id.ahorro, "Fondo", R.id.montoAhorro, "1000", R.id.guardaAhorro);
        assertEquals(app.getString(R.string.GuardoAhorro), ShadowToast.getTextOfLatestToast());
        save(deposito, R.id.ahorro, "Vacaciones", R.id.montoAhorro, "500", R.id.guardaAhorro);

        // btnAhorro then btnReportes opens the withdrawal screen.
        DisminuirAhorro retiro = open(R.id.btnAhorro, R.id.btnReportes, DisminuirAhorro.class);
        save(retiro, R.id.conceptoDisminucion, "Retiro", R.id.montoDisminuir, "200", R.id.btnGuardarAhorroDismi);
        assertEquals(app.getString(R.string.GuardoDisminucion), ShadowToast.getTextOfLatestToast());
        save(retiro, R.id.conceptoDisminucion, "Retiro 2", R.id.montoDisminuir, "100", R.id.btnGuardarAhorroDismi);

        List<?> ahorros = deudas.llenarAhorros();
        // Withdrawals are stored as negative savings rows beside the deposits: 1000 + 500 − 200 −
        // 100 = 1200.
        assertEquals(4, ahorros.size());
        double neto = 0;
        for (Object o : ahorros) {
            AhorroDTO a = (AhorroDTO) o;
            assertEquals(hoy, a.getFechaAhorro());
            neto += a.getAhorro();
        }
        assertEquals(1200, neto, 0);
        assertEquals(-100, ahorro(ahorros, "Retiro 2").getAhorro(), 0);
    }

    @Test
    public void savingsReportShowsNetTotalAndEditsAndDeletes() {
        deudas.insertarAhorro(saving("Fondo", 1000));
        deudas.insertarAhorro(saving("Retiro", -200));
        ReporteAhorros screen = open(R.id.btnAhorro, R.id.btnCreditos, ReporteAhorros.class);
        ListView lista = screen.findViewById(R.id.ListadetalleAhorro);
        assertEquals(2, lista.getCount());
        // The header shows the net total, 1000 − 200 = 800.
        assertEquals(screen.currency(800), text(screen, R.id.ImporteAhorros));

        tapRow(lista, "Fondo");
        latestPopup().findViewById(R.id.btnactmenu).performClick();
        idle();
        View edicion = latestPopup();
        ((EditText) edicion.findViewById(R.id.montoAhorroAct)).setText("1500");
        edicion.findViewById(R.id.btnactualizafromahorro).performClick();
        idle();
        assertEquals(1500, ahorro(deudas.llenarAhorros(), "Fondo").getAhorro(), 0);
        // After the edit: 1500 − 200 = 1300.
        assertEquals(screen.currency(1300), text(screen, R.id.ImporteAhorros));

        tapRow(lista, "Retiro");
        latestPopup().findViewById(R.id.btneliminarmenu).performClick();
        idle();
        latestPopup().findViewById(R.id.btnaceptarfromeliminarpregunta).performClick();
        idle();
        assertEquals(1, deudas.llenarAhorros().size());
        assertEquals(screen.currency(1500), text(screen, R.id.ImporteAhorros));
    }

    @Test
    public void calculatorTakesAPlainNumber() {
        InsertarDeuda screen = open(R.id.btnCreditos, R.id.btnregistraringresos, InsertarDeuda.class);
        click(screen, R.id.imageButtonCalcDeudas);
        // A plain number is returned as a double, so 250 shows as "250.0".
        calculate("250", R.id.ok);
        assertEquals("250.0", text(screen, R.id.montoDeuda));
        click(screen, R.id.imageButtonCalcDeudas);
        // A pending sum is worked out by OK even without "=".
        calculate("4+4", R.id.ok);
        assertEquals("8.0", text(screen, R.id.montoDeuda));
        click(screen, R.id.imageButtonCalcDeudas);
        calculate("7=", R.id.ok);
        assertEquals("7.0", text(screen, R.id.montoDeuda));
        click(screen, R.id.imageButtonCalcDeudas);
        // "=" gives 18, then "+2" stays pending until OK works it out, giving 20.
        calculate("6X3=+2", R.id.ok);
        assertEquals("20.0", text(screen, R.id.montoDeuda));
    }

    @Test
    public void seedsEveryDefaultDebtCategoryWithItsOwnIcon() {
        MainActivity main = main();
        // Entry i + 1 of opcionesGastos belongs to group i of categoriasDeudas. Entry 0 must have
        // no seeded row.
        String[] tipos = app.getResources().getStringArray(R.array.opcionesGastos);
        String[] grupos = app.getResources().getStringArray(R.array.categoriasDeudas);
        BaseDaoCateGastos categorias = new BaseDaoCateGastos(app);
        // The first pass checks the rows MainActivity seeded. The second checks the rows
        // InsertarDeuda seeds once the groups are empty, again exactly one row per type.
        for (int pass = 0; pass < 2; pass++) {
            assertTrue(categorias.ConsultarImagen(tipos[0]).isEmpty());
            for (int i = 0; i < grupos.length; i++) {
                List<?> filas = categorias.ConsultarImagen(tipos[i + 1]);
                assertEquals(tipos[i + 1], 1, filas.size());
                assertEquals(grupos[i], ((CateGastoDTO) filas.get(0)).getStrTipoGasto());
                // Each default category's image is the matching entry of MainActivity's
                // nombreImagenPrimerCarga1.
                assertEquals(tipos[i + 1], main.nombreImagenPrimerCarga1[i], ((CateGastoDTO) filas.get(0)).getStrImagen());
            }
            // With none left, InsertarDeuda seeds them too (MainActivity would first).
            for (String grupo : grupos) {
                for (Object fila : categorias.ConsultarPorIngresos(grupo)) {
                    categorias.Eliminar((CateGastoDTO) fila);
                }
            }
            // The tipoAyuda extra names the help row the debt screen looks up.
            Robolectric.buildActivity(InsertarDeuda.class,
                    new Intent(app, InsertarDeuda.class).putExtra("tipoAyuda", "DeudasFunciona")).setup();
        }
    }

    // ---- helpers

    private MainActivity main() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** Clicks a main-screen button, then a button of the popup it opens, and starts the screen it names. */
    private <T extends Activity> T open(int mainButton, int popupButton, Class<T> type) {
        // Each call builds a new MainActivity, so the popup opened by this click is the latest
        // one.
        MainActivity main = main();
        click(main, mainButton);
        latestPopup().findViewById(popupButton).performClick();
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Fails right here if the popup button started a different screen than the one expected.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Taps a payment row, opens its edit popup and types the new amount into that popup's
     * categoriaGasto field before saving.
     */
    private void editPayment(DesglocePagos screen, int row, String monto) {
        tapRow(screen.findViewById(R.id.ListadetallePagos), row);
        latestPopup().findViewById(R.id.btnactmenu).performClick();
        idle();
        View edicion = latestPopup();
        ((EditText) edicion.findViewById(R.id.categoriaGasto)).setText(monto);
        edicion.findViewById(R.id.btnactpagos).performClick();
        idle();
    }

    private void calculate(String keys, int finalKey) {
        View calc = latestPopup();
        for (char c : keys.toCharArray()) {
            // '+', 'X' and '=' map to the operator keys, and a digit indexes the ten digit keys,
            // so '3' gives index 3, which is R.id.tres.
            int id = c == '+' ? R.id.suma : c == 'X' ? R.id.multi : c == '=' ? R.id.igual
                    : new int[] {R.id.cero, R.id.uno, R.id.dos, R.id.tres, R.id.cuatro, R.id.cinco, R.id.seis,
                            R.id.siete, R.id.ocho, R.id.nueve}[c - '0'];
            calc.findViewById(id).performClick();
        }
        // The key pressed last, such as OK, is what copies the result into the screen.
        calc.findViewById(finalKey).performClick();
        idle();
    }

    private void save(Activity screen, int concepto, String texto, int monto, String importe, int boton) {
        fill(screen, concepto, texto);
        fill(screen, monto, importe);
        click(screen, boton);
    }

    private static View latestPopup() {
        // The most recent popup anywhere in the app, which after each click is the one that click
        // opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void idle() {
        // Only the main looper is drained, because these screens' work is checked right after the
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    private static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            // String.valueOf turns each adapter item into the text that select and the assertions
            // compare.
            items.add(String.valueOf(spinner.getItemAtPosition(i)));
        }
        return items;
    }

    private static void select(Spinner spinner, String item) {
        int position = items(spinner).indexOf(item);
        // A missing item fails the test, with the item as the message.
        assertTrue(item, position >= 0);
        spinner.setSelection(position);
        idle();
    }

    private static int icon(Spinner spinner, String item) {
        // Builds the adapter's row view for the item and returns the resource id its ImageView
        // drawable was created from.
        View row = spinner.getAdapter().getView(items(spinner).indexOf(item), null, spinner);
        return shadowOf(((ImageView) row.findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
    }

    private static void tapRow(AdapterView<?> list, String value) {
        for (int i = 0; i < list.getCount(); i++) {
            // List rows are maps of displayed values, and the first row holding the value is
            // tapped.
            if (((Map<?, ?>) list.getItemAtPosition(i)).containsValue(value)) {
                tapRow(list, i);
                return;
            }
        }
        throw new AssertionError(value);
    }

    private static void tapRow(AdapterView<?> list, int position) {
        // The click passes a null view and uses the position as the item id.
        list.performItemClick(null, position, position);
        idle();
    }

    private static Object last(List<?> rows) {
        // Throws on an empty list, which fails the test.
        return rows.get(rows.size() - 1);
    }

    private double remaining(String concepto) {
        // Reads the remaining amount from the last row ConsultarRestaDeudas returns for the
        // concept.
        return ((DeudaDTO) last(deudas.ConsultarRestaDeudas(concepto))).getRestaDeuda();
    }

    private static DeudaDTO deuda(List<?> rows, String concepto) {
        for (Object o : rows) {
            // Returns the first row with this concept, and fails the test if none has it.
            if (((DeudaDTO) o).getConceptoCredito().equals(concepto)) {
                return (DeudaDTO) o;
            }
        }
        throw new AssertionError(concepto);
    }

    private static AhorroDTO ahorro(List<?> rows, String concepto) {
        for (Object o : rows) {
            if (((AhorroDTO) o).getConceptoAhorro().equals(concepto)) {
                return (AhorroDTO) o;
            }
        }
        throw new AssertionError(concepto);
    }

    private static void assertDebt(DeudaDTO d, String tipo, double total, double resta) {
        assertEquals(tipo, d.getTipoDeuda());
        // A delta of 0 means the amounts must match exactly.
        assertEquals(total, d.getTotalDeuda(), 0);
        assertEquals(resta, d.getRestaDeuda(), 0);
    }

    /**
     * The debt is dated today, and the payment tests pass image 0.
     */
    private DeudaDTO debt(String concepto, String tipo, double total, double resta, int imagen) {
        DeudaDTO d = new DeudaDTO();
        d.setConceptoCredito(concepto);
        d.setTipoDeuda(tipo);
        d.setFecha(hoy);
        d.setTotalDeuda(total);
        d.setRestaDeuda(resta);
        d.setImage(imagen);
        return d;
    }

    private PagosDTO pago(String concepto, int idCredito, double monto) {
        PagosDTO p = new PagosDTO();
        p.setCredito(concepto);
        p.setIdCredito(idCredito);
        p.setFechaPago(hoy);
        // Payments seeded this way are cash payments dated today.
        p.setFormaPago(app.getString(R.string.Efectivo));
        p.setMontoPago(monto);
        return p;
    }

    private AhorroDTO saving(String concepto, double monto) {
        AhorroDTO a = new AhorroDTO();
        a.setConceptoAhorro(concepto);
        a.setFechaAhorro(hoy);
        // A negative amount stands for a withdrawal, as DisminuirAhorro stores it.
        a.setAhorro(monto);
        return a;
    }
}
