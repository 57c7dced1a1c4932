/*
 * Drives MainActivity through Robolectric the way a user would from the launcher, then checks
 * toasts, database rows, background colours, started intents and displayed text. Static helpers
 * keep the main looper in step: each click idles it so posted work such as toasts, popups and
 * dialogs exists before an assertion runs. popup() fetches whatever popup window the app showed
 * last, and next() checks and builds the activity the previous screen started. Several tests seed
 * rows through the DAOs before calling start(), so the screen reads them on creation. A test can
 * call start() more than once, and each call builds a fresh MainActivity over the database state
 * left by that test's earlier steps.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoEstatus;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoFormaPago;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoPassword;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.EstatusDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MonedaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PasswordDTo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The jobs of the main screen, each run from the launcher (the start and its seeding are StartTest's). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    /**
     * Builds the activity through create, start and resume with a launcher intent. It then
     * advances the paused main looper by 200 ms of virtual time, so work posted with a short delay
     * during launch, such as the password prompt, has run before the caller looks for it.
     */
    private static MainActivity start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return main;
    }

    /**
     * Runs only the tasks already due; unlike start() it does not move the looper clock, so
     * anything posted with a delay stays queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after the click is what makes the click's effects observable; without it a toast or
     * popup posted by the handler would not exist yet. A missing id fails with a
     * NullPointerException.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * Searches from the decor view so ids anywhere in the activity's window are found.
     */
    private static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /**
     * Sets the text directly, without key events or idling; the value is read when the next click
     * runs the screen's handler.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the content of the most recent popup shown anywhere in the application. After a
     * click that swaps one popup for another, call it again to get the new one, since an older
     * reference still points at the previous window.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Consumes the next intent started by from, so a second call sees the following start. It
     * fails with a NullPointerException if nothing was started, and with an assertion if the
     * target class differs. Building the real activity from that intent lets the extras it carried
     * reach the new screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Expected texts are read from the app's own resources, so assertions follow the locale
     * Robolectric runs with rather than hard-coded wording.
     */
    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Assumes the background was set as a plain colour; any other drawable makes the cast throw.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Reads row 1 of the session status table. In these tests "1" follows the exit icon and makes
     * the next launch ask for the password, while "2" follows a correct login.
     */
    private static String estatus() {
        List<?> rows = new BaseDaoEstatus(RuntimeEnvironment.getApplication()).ConsultarPttoDetalle(1);
        return ((EstatusDTO) rows.get(0)).getEstatus();
    }

    /**
     * Seeds one user and one session status row before launch. With session "1" the next start
     * shows the password prompt and with session "2" it does not, as the two back-press tests
     * below rely on.
     */
    private static void storePassword(String estatusPassword, String estatusSesion) {
        PasswordDTo password = new PasswordDTo();
        password.setNombre("ana");
        password.setPassword("clave1");
        password.setMail("ana@correo.mx");
        password.setEstatus(estatusPassword);
        new BaseDaoPassword(RuntimeEnvironment.getApplication()).insertaPassword(password);
        EstatusDTO sesion = new EstatusDTO();
        sesion.setEstatus(estatusSesion);
        new BaseDaoEstatus(RuntimeEnvironment.getApplication()).insertaEstatus(sesion);
    }

    @Test
    public void passwordCreatedIsAskedAfterTheExitIcon() {
        // The info button opens AltaUsuario. The first save lacks a name and is refused with the
        // ColocaUser toast; the second saves, starts an ACTION_CHOOSER wrapping ACTION_SEND, and
        // then shows GuardoPassword.
        MainActivity main = start();
        click(main, R.id.btninformacion2);
        AltaUsuario alta = next(main, AltaUsuario.class);
        View form = alta.getWindow().getDecorView();
        ((CheckBox) alta.findViewById(R.id.altapassword)).setChecked(true);
        type(form, R.id.editPassword, "clave1");
        type(form, R.id.editPassword2, "clave1");
        type(form, R.id.editMail, "ana@correo.mx");
        click(form, R.id.btnGuardarDAtos);
        assertEquals(str(R.string.ColocaUser), ShadowToast.getTextOfLatestToast());
        type(form, R.id.editNombre, "ana");
        click(form, R.id.btnGuardarDAtos);
        Intent chooser = shadowOf(alta).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(str(R.string.GuardoPassword), ShadowToast.getTextOfLatestToast());

        click(form, R.id.btnMenuFromAltaUsuario);
        // Right after the password is created no prompt appears on returning to the menu, even
        // after 200 ms of virtual time.
        main = next(alta, MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        click(main, R.id.btnsaliraplicacion);
        // ShadowProcess only records the kill, so the test keeps running and can read the status
        // the exit stored.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(str(R.string.Exit), ShadowToast.getTextOfLatestToast());
        assertEquals("1", estatus());

        // The fresh launch reads status "1" and shows the prompt. A wrong password keeps it open
        // with the failure toast; the right one closes it and stores "2".
        start();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        View dialog = prompt.getWindow().getDecorView();
        type(dialog, R.id.editNombrePassword, "ana");
        type(dialog, R.id.editContrasenaPassword, "clave2");
        click(dialog, R.id.btnacceso);
        assertEquals(str(R.string.UsuarioyContraseñaFallo), ShadowToast.getTextOfLatestToast());
        assertTrue(prompt.isShowing());
        type(dialog, R.id.editContrasenaPassword, "clave1");
        click(dialog, R.id.btnacceso);
        assertFalse(prompt.isShowing());
        assertEquals(str(R.string.Bienvenido), ShadowToast.getTextOfLatestToast());
        assertEquals("2", estatus());
    }

    @Test
    public void colourChosenInOptionsPaintsTheScreens() {
        MainActivity main = start();
        click(main, R.id.btninfoaplicacion);
        click(popup(), R.id.btnColores);
        click(popup(), R.id.btnmorado);
        // The colour here is chosen through the options popup, and a single colour row named
        // morado is expected.
        List<?> colores = new BaseDaoColores(main).llenarColores();
        assertEquals(1, colores.size());
        assertEquals("morado", ((ColorDTO) colores.get(0)).getFondoColor());

        main = start();
        // The stored colour is read back on the next launch and also applied to AltaUsuario's root
        // view, so both screens expect the same value.
        assertEquals(Color.parseColor("#800080"), background(main.findViewById(R.id.menu_principal)));
        click(main, R.id.btninformacion2);
        AltaUsuario alta = next(main, AltaUsuario.class);
        assertEquals(Color.parseColor("#800080"), background(alta.findViewById(R.id.ventana_alta_usuario)));
    }

    @Test
    public void currencyChosenIsStoredAndListsFollowIt() {
        // Two savings of 1000 and 234.5 are stored before launch, so the savings list later has a
        // total of 1234.5 to format.
        BaseDaoDeudas ahorros = new BaseDaoDeudas(RuntimeEnvironment.getApplication());
        for (double monto : new double[]{1000, 234.5}) {
            AhorroDTO ahorro = new AhorroDTO();
            ahorro.setFechaAhorro("2025-03-10");
            ahorro.setConceptoAhorro("viaje");
            ahorro.setAhorro(monto);
            ahorros.insertarAhorro(ahorro);
        }
        MainActivity main = start();
        click(main, R.id.btninfoaplicacion);
        click(popup(), R.id.btnMonedas);
        View monedas = popup();
        // Two presses of the right arrow bring the example to the $MN format, and rdder places the
        // symbol on the right. Decimal option 1 then gives a dot for thousands and a comma for
        // decimals, so 1000 shows as "1.000,00 $MN".
        click(monedas, R.id.img_derecha);
        click(monedas, R.id.img_derecha);
        click(monedas, R.id.rdder);
        ((Spinner) monedas.findViewById(R.id.spiDecimal)).setSelection(1);
        // The spinner's selection listener reaches the screen through the looper, so the example
        // text only updates after idling.
        idle();
        assertEquals("1.000,00 $MN", text(monedas, R.id.txtmonedaejemplo));
        click(monedas, R.id.btGuardaMonedas);
        assertEquals(str(R.string.GuardoTipoMoneda), ShadowToast.getTextOfLatestToast());
        MonedaDTO moneda = (MonedaDTO) new BaseDaoFormaPago(main).ConsultarFormaMonedaTipo(1).get(0);
        // The stored row keeps the format, the position word and the decimal pattern separately;
        // they are joined here so one assertion compares all three.
        assertEquals("$MN derecha 1.000,00", moneda.getFormatoMoneda() + " " + moneda.getPosicion() + " " + moneda.getDecimal());

        main = start();
        // A new launch reads the saved format, and 1000 + 234.5 = 1234.5 appears as "1.234,5 $MN",
        // with the separators and symbol position of the saved choice.
        click(main, R.id.btnAhorro);
        click(popup(), R.id.btnCreditos);
        ReporteAhorros lista = next(main, ReporteAhorros.class);
        assertEquals("1.234,5 $MN", text(lista.getWindow().getDecorView(), R.id.ImporteAhorros));
    }

    @Test
    public void rateSendsTheStoreIntent() {
        MainActivity main = start();
        // Rating builds a VIEW intent on the market scheme that carries the app's own package
        // name.
        click(main, R.id.imageButton1estrella);
        click(popup(), R.id.btnvalorar);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
    }

    @Test
    public void informationOpensAndItsArrowGoesBack() throws InterruptedException {
        // The back arrow is expected both to finish Informacion and to start MainActivity; the
        // test waits in real time and idles before checking either.
        MainActivity main = start();
        click(main, R.id.btninfoaplicacion);
        click(popup(), R.id.btnInfo);
        Informacion info = next(main, Informacion.class);
        click(info, R.id.img_flecha);
        Thread.sleep(300);
        idle();
        assertTrue(info.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void calculatorsComputeFromTheirKeys() {
        MainActivity main = start();
        click(main, R.id.btncalculadora);
        click(popup(), R.id.btnidcalculadorafromtipo);
        View calc = popup();
        // Keys 1 and 2 build 12, then 12 × 3 = 36, which the display shows as a double, hence
        // "36.0".
        for (int key : new int[]{R.id.uno, R.id.dos, R.id.multi, R.id.tres, R.id.igual}) {
            click(calc, key);
        }
        assertEquals("36.0", text(calc, R.id.txtDisplayNew));

        click(main, R.id.btncalculadora);
        click(popup(), R.id.btnpropinascal22);
        View tips = popup();
        // A 15 % tip on 100 gives a total of 115, shown without decimals; 115 / 3 = 38.333… is
        // shown rounded to two places as "38.33".
        type(tips, R.id.EtotalCuenta, "100");
        type(tips, R.id.EporcentajePropinas, "15");
        type(tips, R.id.Epersonas, "3");
        click(tips, R.id.btnCalPropina);
        assertEquals("115", text(tips, R.id.txtmaspropinas));
        assertEquals("38.33", text(tips, R.id.txtPorPersona));
    }

    @Test
    public void summaryTotalsTheStoredRows() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Seeds every table the summary reads. Incomes are 1000 + 500.5 = 1500.5, expenses are 200
        // in Efectivo and 100 in Tarjeta = 300, and debts left are 300 + 700 = 1000. There is one
        // 50 payment in Efectivo, and savings are 250 + 150 = 400.
        for (double importe : new double[]{1000, 500.5}) {
            IngresosDTO ingreso = new IngresosDTO();
            ingreso.setNorecibo("sueldo");
            ingreso.setRfc("Sueldo");
            ingreso.setFecha("2025-03-01");
            ingreso.setImporte(importe);
            new BaseDaoIngresos(ctx).insertaingresos(ingreso);
        }
        for (String forma : new String[]{str(R.string.Efectivo), "Tarjeta"}) {
            GastosDTO gasto = new GastosDTO();
            gasto.setFecha("2025-03-02");
            gasto.setConcepto("super");
            gasto.setTipogasto("Comida");
            gasto.setFormaPago(forma);
            gasto.setTotal(forma.equals("Tarjeta") ? 100 : 200);
            new BaseDaoGastos(ctx).insertagastos(gasto);
        }
        BaseDaoDeudas deudas = new BaseDaoDeudas(ctx);
        for (double resta : new double[]{300, 700}) {
            DeudaDTO deuda = new DeudaDTO();
            deuda.setFecha("2025-03-03");
            deuda.setConceptoCredito("auto");
            deuda.setTipoDeuda("Auto");
            deuda.setTotalDeuda(1000);
            deuda.setRestaDeuda(resta);
            deudas.insertaDeudas(deuda);
        }
        PagosDTO pago = new PagosDTO();
        pago.setIdCredito(1);
        pago.setFechaPago("2025-03-04");
        pago.setCredito("auto");
        pago.setFormaPago(str(R.string.Efectivo));
        pago.setMontoPago(50);
        deudas.insertaPagos(pago);
        for (double monto : new double[]{250, 150}) {
            AhorroDTO ahorro = new AhorroDTO();
            ahorro.setFechaAhorro("2025-03-05");
            ahorro.setConceptoAhorro("fondo");
            ahorro.setAhorro(monto);
            deudas.insertarAhorro(ahorro);
        }

        MainActivity main = start();
        click(main, R.id.btnresumentoday);
        View resumen = popup();
        // The summary formats with $ and comma thousands. The last two figures differ from income
        // by 250, the 200 cash expense plus the 50 cash payment: 1500.50 − 250 = 1250.50, and −250
        // is that amount as a negative.
        assertEquals("$1,500.50", text(resumen, R.id.txtingresoresumen));
        assertEquals("$300.00", text(resumen, R.id.txtresumengastos));
        assertEquals("$1,000.00", text(resumen, R.id.txtresumendeudas));
        assertEquals("$400.00", text(resumen, R.id.txtresumenahorros));
        assertEquals("-$250.00", text(resumen, R.id.textView38));
        assertEquals("$1,250.50", text(resumen, R.id.textView44));
    }

    @Test
    public void passwordPromptIsNotClosedByBack() {
        // Both the password and the session are status "1", so the launch shows the prompt, and a
        // back press is expected to leave it showing.
        storePassword("1", "1");
        start();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.onBackPressed();
        idle();
        assertTrue(prompt.isShowing());
    }

    @Test
    public void passwordIsAskedAgainAfterBackClosedTheSession() {
        // Session "2" lets the launch open without a prompt. The back press shows the Exit toast,
        // and the following launch asks again, so back also resets the session status.
        storePassword("1", "2");
        MainActivity main = start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        main.onBackPressed();
        assertEquals(str(R.string.Exit), ShadowToast.getTextOfLatestToast());
        start();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void passwordChangedThenDeactivatedWithoutTheBoxError() {
        storePassword("1", "2");
        // With a password already stored, the form opens with the altapassword box checked, and
        // saving a new matching pair updates row 1.
        MainActivity main = start();
        click(main, R.id.btninfoaplicacion);
        click(popup(), R.id.btnpass);
        AltaUsuario alta = next(main, AltaUsuario.class);
        View form = alta.getWindow().getDecorView();
        assertTrue(((CheckBox) alta.findViewById(R.id.altapassword)).isChecked());
        type(form, R.id.editPassword, "clave2");
        type(form, R.id.editPassword2, "clave2");
        click(form, R.id.btnGuardarDAtos);
        assertEquals(str(R.string.ActualizaPasswordCorrectamente), ShadowToast.getTextOfLatestToast());
        assertEquals("clave2", ((PasswordDTo) new BaseDaoPassword(alta).ConsultarPttoDetalle(1).get(0)).getPassword());

        ((CheckBox) alta.findViewById(R.id.bajapwd)).setChecked(true);
        // Checking bajapwd while altapassword is still checked is accepted: the save reports
        // DesActivoContras and marks the password row "2".
        click(form, R.id.btnGuardarDAtos);
        assertEquals(str(R.string.DesActivoContras), ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((PasswordDTo) new BaseDaoPassword(alta).ConsultarPttoDetalle(1).get(0)).getEstatus());
    }

    @Test
    public void colourFromThePaletteIconIsSavedAndShownAtOnce() {
        MainActivity main = start();
        // The palette icon stores green and repaints the open menu at once, without a relaunch.
        click(main, R.id.imageButtonColor);
        click(popup(), R.id.btnverde);
        assertEquals(Color.parseColor("#428b12"), background(main.findViewById(R.id.menu_principal)));

        click(main, R.id.btninfoaplicacion);
        click(popup(), R.id.btnColores);
        click(popup(), R.id.btnRojo);
        // Choosing red afterwards through options still leaves one colour row, so the later choice
        // replaces the earlier one, and it too repaints the current screen.
        List<?> colores = new BaseDaoColores(main).llenarColores();
        assertEquals(1, colores.size());
        assertEquals(Color.parseColor("#9E0000"), background(main.findViewById(R.id.menu_principal)));
    }

    @Test
    public void calculatorGoesOnFromANegativeResult() {
        MainActivity main = start();
        click(main, R.id.btncalculadora);
        click(popup(), R.id.btnidcalculadorafromtipo);
        View calc = popup();
        // 5 − 8 = −3; pressing + then carries −3 as the first operand, and −3 + 2 = −1, shown as
        // "-1.0".
        for (int key : new int[]{R.id.cinco, R.id.menos, R.id.ocho, R.id.igual, R.id.suma, R.id.dos, R.id.igual}) {
            click(calc, key);
        }
        assertEquals("-1.0", text(calc, R.id.txtDisplayNew));
    }

    @Test
    public void calculatorKeepsTheValueOnBareEqualsAndTakesAPointAfterAnOperator() {
        MainActivity main = start();
        click(main, R.id.btncalculadora);
        click(popup(), R.id.btnidcalculadorafromtipo);
        View calc = popup();
        // A bare equals after 5 keeps 5, so 5 + 2 = 7. After clearing, 1 + 0.5 = 1.5 shows that a
        // zero and a point typed right after an operator form 0.5.
        for (int key : new int[]{R.id.cinco, R.id.igual, R.id.suma, R.id.dos, R.id.igual}) {
            click(calc, key);
        }
        assertEquals("7.0", text(calc, R.id.txtDisplayNew));
        for (int key : new int[]{R.id.limpiar, R.id.uno, R.id.suma, R.id.cero, R.id.punto, R.id.cinco, R.id.igual}) {
            click(calc, key);
        }
        assertEquals("1.5", text(calc, R.id.txtDisplayNew));
    }
}
