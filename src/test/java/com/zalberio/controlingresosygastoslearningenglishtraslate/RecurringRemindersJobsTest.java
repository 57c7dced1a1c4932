/*
 * Robolectric tests for recurring movements and reminders, driven through the screens a user would
 * open from MainActivity. The fields hold the application context, its AlarmManager, whose shadow
 * exposes the alarms the app scheduled, and today's date in the yyyy-MM-dd form the app stores.
 * Helpers navigate and fill forms, and fire() sends a scheduled alarm's PendingIntent and idles,
 * so the resulting work has reached the database before the DAOs are queried. Many tests follow
 * the same order: seed rows, save through a form, take the alarm from the shadow, fire it, then
 * check stored rows, alarms or notifications.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoMovimientosFrecuentes;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoRecordatorios;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MovimientosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.RecordatorioDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Jobs of recurring movements and reminders, run from the launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class RecurringRemindersJobsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
    /**
     * Formatted with the default time zone when the test instance is created; expected start
     * dates, expense dates and reminder dates are compared with it.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Test
    public void createsRecurringExpenseAndDebtPaymentWithRepeatingAlarms() {
        // The debt must exist before the form opens, because the second save picks "Préstamo auto"
        // from the category spinner and select() fails when a label is not offered.
        debt("Préstamo auto", 1000);
        AgregarMovimientos add = openAdd();
        save(add, "Veterinario", "Mascotas", "Efectivo", "Semanal", "50");
        assertEquals(str(R.string.GuardoMovimientoOk), ShadowToast.getTextOfLatestToast());
        // The same form instance is reused for a second save after the first one succeeded.
        save(add, "Abono auto", "Préstamo auto", "Efectivo", "Mensual", "200");

        List rows = new BaseDaoMovimientosFrecuentes(ctx).llenarConsultaMovimientosFrecuentes();
        assertEquals(2, rows.size());
        // Index 1 is the debt payment, the second movement saved. Its payment form is in tipo and
        // the debt concept in categoría, status 1 marks it active, and its start date is today.
        MovimientosDTO pago = (MovimientosDTO) rows.get(1);
        assertEquals("Abono auto|Efectivo|Préstamo auto|Mensual|200.0|1|" + today, pago.getConceptoMovimiento() + "|"
                + pago.getTipoMovimiento() + "|" + pago.getCategoriaMovimiento() + "|" + pago.getFrecuencia() + "|"
                + pago.getMontoMovimiento() + "|" + pago.getEstatus() + "|" + pago.getFechaInicio());
        // Each save schedules one repeating RTC_WAKEUP alarm. Of the two, the extra varIndicador
        // is "pago" only for the debt payment, whose Mensual interval is 30 × 86,400,000 ms =
        // 2,592,000,000 ms. The Semanal expense repeats every 7 days, or 604,800,000 ms, and
        // periodoCal carries the concept.
        List<ScheduledAlarm> set = shadowOf(alarms).getScheduledAlarms();
        assertEquals(2, set.size());
        for (ScheduledAlarm alarm : set) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            boolean isPago = "pago".equals(fired.getStringExtra("varIndicador"));
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
            assertEquals(86400000L * (isPago ? 30 : 7), alarm.interval);
            assertEquals(isPago ? "Abono auto" : "Veterinario", fired.getStringExtra("periodoCal"));
        }
    }

    @Test
    public void unlicensedSavingIsRefusedOnceTwentyExpensesExist() {
        // Twenty stored expenses are enough for the save to be refused: no movement row, no alarm,
        // and a dialog titled with the VeinteMov text.
        BaseDaoGastos gastos = new BaseDaoGastos(ctx);
        for (int i = 0; i < 20; i++) {
            GastosDTO g = new GastosDTO();
            g.setFecha(today);
            g.setConcepto("Gasto " + i);
            g.setTipogasto("Mascotas");
            g.setFormaPago("Efectivo");
            g.setTotal(1);
            assertTrue(gastos.insertagastos(g));
        }
        save(openAdd(), "Veterinario", "Mascotas", "Efectivo", "Semanal", "50");
        assertTrue(new BaseDaoMovimientosFrecuentes(ctx).llenarConsultaMovimientosFrecuentes().isEmpty());
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(str(R.string.VeinteMov), shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void firedAlarmRecordsExpenseAndDebtPaymentOnlyWhileActive() throws Exception {
        debt("Préstamo auto", 1000);
        AgregarMovimientos add = openAdd();
        save(add, "Veterinario", "Mascotas", "Efectivo", "Semanal", "50");
        // getNextScheduledAlarm removes the alarm it returns, so taking it right after each save
        // pairs each alarm with its own movement.
        ScheduledAlarm gasto = shadowOf(alarms).getNextScheduledAlarm();
        save(add, "Abono auto", "Préstamo auto", "Efectivo", "Mensual", "200");
        ScheduledAlarm pago = shadowOf(alarms).getNextScheduledAlarm();

        // The expense alarm records a dated expense with the movement's fields. The payment alarm
        // records a payment and lowers the debt left from 1000 to 1000 − 200 = 800.
        fire(gasto);
        fire(pago);
        BaseDaoGastos gastos = new BaseDaoGastos(ctx);
        GastosDTO recorded = (GastosDTO) gastos.llenarConsultaGastos().get(0);
        assertEquals(today + "|Veterinario|Mascotas|Efectivo|50.0", recorded.getFecha() + "|" + recorded.getConcepto()
                + "|" + recorded.getTipogasto() + "|" + recorded.getFormaPago() + "|" + recorded.getTotal());
        BaseDaoDeudas deudas = new BaseDaoDeudas(ctx);
        PagosDTO paid = (PagosDTO) deudas.ConsultarPagos("Préstamo auto").get(0);
        assertEquals(today + "|200.0|Efectivo", paid.getFechaPago() + "|" + paid.getMontoPago() + "|" + paid.getFormaPago());
        assertEquals(800.0, ((DeudaDTO) deudas.ConsultarRestaDeudas("Préstamo auto").get(0)).getRestaDeuda(), 0.001);

        BaseDaoMovimientosFrecuentes movimientos = new BaseDaoMovimientosFrecuentes(ctx);
        MovimientosDTO inactive = (MovimientosDTO) movimientos.llenarConsultaMovimientosFrecuentes().get(0);
        // Once the movement is stored as inactive with status 2, firing its alarm again adds no
        // expense, so the count stays at one.
        inactive.setEstatus(2);
        assertTrue(movimientos.Actualizar(inactive));
        fire(gasto);
        assertEquals(1, gastos.llenarConsultaGastos().size());
    }

    @Test
    public void firedPaymentOfTheWholeRemainingPaysTheDebtOff() throws Exception {
        // With 200 left and a 200 payment, one payment is stored and the remaining amount reaches
        // exactly zero.
        debt("Préstamo auto", 200);
        save(openAdd(), "Abono auto", "Préstamo auto", "Efectivo", "Mensual", "200");
        fire(shadowOf(alarms).getNextScheduledAlarm());
        BaseDaoDeudas deudas = new BaseDaoDeudas(ctx);
        assertEquals(1, deudas.ConsultarPagos("Préstamo auto").size());
        assertEquals(0.0, ((DeudaDTO) deudas.ConsultarRestaDeudas("Préstamo auto").get(0)).getRestaDeuda(), 0.001);
    }

    @Test
    public void firedAlarmRecordsTheMovementAsEdited() throws Exception {
        save(openAdd(), "Internet hogar", "Mascotas", "Efectivo", "Mensual", "649.90");
        ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The alarm is taken before the edit, which goes through the list, the row's popup menu
        // and the edit popup.
        MainActivity main = main();
        main.findViewById(R.id.btnGastosFrecuentes).performClick();
        popup().findViewById(R.id.btnconsultarMovimientos).performClick();
        MovimientosFrecuentesConsulta list = next(main, MovimientosFrecuentesConsulta.class);
        // Tapping row 0 opens a popup menu, and its btnactmenu button opens the edit form as
        // another popup, which popup() then returns.
        tap(list.findViewById(R.id.listViewConsultaMovimientosFrecuentes), 0);
        popup().findViewById(R.id.btnactmenu).performClick();
        idle();
        View form = popup();
        ((EditText) form.findViewById(R.id.actconceptomov)).setText("Internet fibra");
        ((EditText) form.findViewById(R.id.actmontomov)).setText("799");
        form.findViewById(R.id.actbuttonmov).performClick();
        idle();
        assertEquals(str(R.string.ActualizoCorrectamente), ShadowToast.getTextOfLatestToast());

        // The recorded expense carries the edited concept and amount rather than those in place
        // when the alarm was scheduled.
        fire(alarm);
        GastosDTO recorded = (GastosDTO) new BaseDaoGastos(ctx).llenarConsultaGastos().get(0);
        assertEquals("Internet fibra|Mascotas|Efectivo|799.0", recorded.getConcepto() + "|" + recorded.getTipogasto()
                + "|" + recorded.getFormaPago() + "|" + recorded.getTotal());
    }

    @Test
    public void movementPaidFromSavingsLowersSavings() throws Exception {
        debt("Préstamo auto", 1000);
        AhorroDTO ahorro = new AhorroDTO();
        ahorro.setFechaAhorro(today);
        ahorro.setConceptoAhorro("Inicial");
        // 500 is stored as savings before either movement is created.
        ahorro.setAhorro(500);
        assertTrue(new BaseDaoDeudas(ctx).insertarAhorro(ahorro));
        AgregarMovimientos add = openAdd();
        save(add, "Veterinario", "Mascotas", str(R.string.AhorroEtiqueta), "Semanal", "50");
        // The field is static, so the target passed to set is null; clearing it empties the saved
        // label before the alarm fires.
        Field label = AgregarMovimientos.class.getDeclaredField("etiquetaAhorros");
        label.setAccessible(true);
        label.set(null, null); // as when the alarm fires in a new process
        // The expense alarm fires before the second save, so that save runs on the form after this
        // state was cleared.
        fire(shadowOf(alarms).getNextScheduledAlarm());
        save(add, "Abono auto", "Préstamo auto", str(R.string.AhorroEtiqueta), "Mensual", "200");
        fire(shadowOf(alarms).getNextScheduledAlarm());

        // Savings are summed over all rows: 500 − 50 − 200 = 250, so both the expense and the
        // payment drew on savings.
        double total = 0;
        for (Object row : new BaseDaoDeudas(ctx).llenarAhorros()) {
            total += ((AhorroDTO) row).getAhorro();
        }
        assertEquals(250.0, total, 0.001);
    }

    @Test
    public void listShowsMovementsAndEditsKeepingPaymentSourceThenDeletes() {
        // Rows inserted directly schedule no alarm; the list reads them back with Veterinario
        // first and Gimnasio second.
        movement("Veterinario", "Tarjeta oro");
        movement("Gimnasio", "Efectivo");
        MainActivity main = main();
        main.findViewById(R.id.btnGastosFrecuentes).performClick();
        popup().findViewById(R.id.btnconsultarMovimientos).performClick();
        MovimientosFrecuentesConsulta list = next(main, MovimientosFrecuentesConsulta.class);
        ListView rows = list.findViewById(R.id.listViewConsultaMovimientosFrecuentes);
        assertEquals(2, rows.getAdapter().getCount());
        assertTrue(rows.getAdapter().getItem(0).toString().contains("Veterinario"));

        tap(rows, 0);
        popup().findViewById(R.id.btnactmenu).performClick();
        idle();
        View form = popup();
        ((EditText) form.findViewById(R.id.actmontomov)).setText("75");
        ((CheckBox) form.findViewById(R.id.checkactivomov)).setChecked(false);
        // Only the amount and the active box change. The saved row keeps its concept, Tarjeta oro,
        // its category and its frequency, and now holds 75.0 and status 2.
        form.findViewById(R.id.actbuttonmov).performClick();
        idle();
        MovimientosDTO edited = (MovimientosDTO) new BaseDaoMovimientosFrecuentes(ctx).Consultar(1).get(0);
        assertEquals("Veterinario|Tarjeta oro|Mascotas|Semanal|75.0|2", edited.getConceptoMovimiento() + "|"
                + edited.getTipoMovimiento() + "|" + edited.getCategoriaMovimiento() + "|" + edited.getFrecuencia()
                + "|" + edited.getMontoMovimiento() + "|" + edited.getEstatus());
        // The same adapter instance now reports the row as Inactivo, so the screen refreshes its
        // list after the edit.
        assertTrue(rows.getAdapter().getItem(0).toString().contains("Inactivo"));

        // Row 1 is Gimnasio; deleting it leaves one row in both the table and the list.
        tap(rows, 1);
        popup().findViewById(R.id.btneliminarmenu).performClick();
        idle();
        assertEquals(str(R.string.EliminaGenerico), ShadowToast.getTextOfLatestToast());
        assertEquals(1, new BaseDaoMovimientosFrecuentes(ctx).llenarConsultaMovimientosFrecuentes().size());
        assertEquals(1, rows.getAdapter().getCount());
    }

    @Test
    public void reminderIsStoredNotifiesThenIsMarkedDoneAndDeleted() throws Exception {
        MainActivity main = main();
        // Reminders open both from the options popup and from btnExit on a new MainActivity; the
        // first Recordatorios opened is built but not used further.
        main.findViewById(R.id.btninfoaplicacion).performClick();
        popup().findViewById(R.id.btnrecordato).performClick();
        next(main, Recordatorios.class);
        main = main();
        main.findViewById(R.id.btnExit).performClick();
        Recordatorios recordatorios = next(main, Recordatorios.class);
        recordatorios.findViewById(R.id.btnpantallaagregarrecordatorio).performClick();
        AgregarRecordatorio add = next(recordatorios, AgregarRecordatorio.class);

        // An empty concept is refused with the generic fill-in toast and schedules no alarm; peek
        // checks the queue without removing anything.
        remind(add, "");
        assertEquals(str(R.string.LlenarCamposGenericos), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        remind(add, "Pagar renta");
        assertEquals(str(R.string.GuardoRecordatorioOk), ShadowToast.getTextOfLatestToast());
        ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // A reminder uses a one-shot RTC alarm with no repeat interval, unlike the movements.
        assertEquals(AlarmManager.RTC, alarm.type);
        assertEquals(0, alarm.interval);
        // This third save becomes the second stored reminder, since the empty one was refused.
        remind(add, "Agua, luz");

        // Firing posts a notification titled Recordatorios with the concept as its text, and its
        // content intent opens Recordatorios.
        fire(alarm);
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Recordatorios|Pagar renta", shadowOf(posted).getContentTitle() + "|" + shadowOf(posted).getContentText());
        assertEquals(Recordatorios.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        add.findViewById(R.id.btnmenurecordatorio2).performClick();
        ListView rows = next(add, Recordatorios.class).findViewById(R.id.Listarecordatorios2);
        assertEquals(2, rows.getAdapter().getCount());
        // Row 1 is Agua, luz; checking the prompt box and saving stores status 1 and today's date
        // for reminder 2.
        tap(rows, 1);
        popup().findViewById(R.id.btnactmenu).performClick();
        idle();
        ((CheckBox) popup().findViewById(R.id.checkBoxPrompRecordatorio)).setChecked(true);
        popup().findViewById(R.id.actbutton).performClick();
        idle();
        BaseDaoRecordatorios dao = new BaseDaoRecordatorios(ctx);
        RecordatorioDTO done = (RecordatorioDTO) dao.ConsultarRecordatorio(2).get(0);
        assertEquals("Agua, luz|1|" + today, done.getConceptoRecordatorio() + "|" + done.getEstatusRecordatorio()
                + "|" + done.getFechaRecordatorio());

        // Deleting that same row leaves only Pagar renta in the table.
        tap(rows, 1);
        popup().findViewById(R.id.btneliminarmenu).performClick();
        idle();
        List left = dao.llenarConsultaRecordatorio();
        assertEquals(1, left.size());
        assertEquals("Pagar renta", ((RecordatorioDTO) left.get(0)).getConceptoRecordatorio());
    }

    @Test
    public void movementsMenuFromAnIntentOpensEachScreen() {
        Class<?>[] targets = {AgregarMovimientos.class, MovimientosFrecuentesConsulta.class, MainActivity.class};
        int[] buttons = {R.id.btnagregar, R.id.btnconsultarMovimientos, R.id.btnmenufrommovfrec};
        for (int i = 0; i < buttons.length; i++) {
            Activity menu = Robolectric.buildActivity(MovimientosFrecuentesMenu.class,
                    new Intent(ctx, MovimientosFrecuentesMenu.class)).setup().get();
            menu.findViewById(buttons[i]).performClick();
            assertTrue(menu.isFinishing());
            assertEquals(targets[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Builds through resume with an explicit launcher intent; it does not advance the looper
     * clock, so delayed launch work stays queued.
     */
    private MainActivity main() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(ctx, MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /**
     * Opens the frequent-movements popup on a new MainActivity and follows its add button.
     */
    private AgregarMovimientos openAdd() {
        MainActivity main = main();
        main.findViewById(R.id.btnGastosFrecuentes).performClick();
        popup().findViewById(R.id.btnagregar).performClick();
        return next(main, AgregarMovimientos.class);
    }

    /**
     * Idling first lets a start posted through the looper be recorded. The intent is consumed, so
     * each started screen is read once.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        idle();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /**
     * Texts are set first, then the three spinners by label, each selection idled so its listener
     * runs before the save click.
     */
    private void save(AgregarMovimientos add, String concept, String category, String payment, String frequency, String amount) {
        ((EditText) add.findViewById(R.id.actconceptomov)).setText(concept);
        ((EditText) add.findViewById(R.id.actmontomov)).setText(amount);
        select(add.findViewById(R.id.actcategoriamov), category);
        select(add.findViewById(R.id.spinnerTipoPagoMov), payment);
        select(add.findViewById(R.id.actfrecmov), frequency);
        add.findViewById(R.id.btnguardarmovimientofrecuente).performClick();
        idle();
    }

    private void remind(AgregarRecordatorio add, String concept) {
        ((EditText) add.findViewById(R.id.editConcepto)).setText(concept);
        add.findViewById(R.id.btnguardarrecordatorio2).performClick();
        idle();
    }

    /**
     * Matches by equals on the adapter's items, so items must be strings spelled exactly as given.
     * An absent label fails with its name instead of saving some other choice.
     */
    private static void select(Spinner spinner, String text) {
        Adapter items = spinner.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (text.equals(items.getItem(i))) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError(text + " not offered");
    }

    /**
     * Sending the PendingIntent does what the system does when the alarm goes off, and idling runs
     * the resulting work on the main looper. The same alarm can be sent more than once, as the
     * inactive-movement check does.
     */
    private void fire(ScheduledAlarm alarm) throws Exception {
        alarm.operation.send();
        idle();
    }

    /**
     * Passes a null view and uses the position as the id, so only listeners that read the position
     * or id work from it.
     */
    private static void tap(AdapterView<?> rows, int position) {
        rows.performItemClick(null, position, position);
        idle();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Total and remaining are equal, as for a debt with no payments; its type is the second entry
     * of opcionesGastos.
     */
    private void debt(String concept, double remaining) {
        DeudaDTO d = new DeudaDTO();
        d.setFecha(today);
        d.setConceptoCredito(concept);
        d.setTipoDeuda(ctx.getResources().getStringArray(R.array.opcionesGastos)[1]);
        d.setTotalDeuda(remaining);
        d.setRestaDeuda(remaining);
        assertTrue(new BaseDaoDeudas(ctx).insertaDeudas(d));
    }

    /**
     * Stored straight through the DAO as active, weekly and 40, so no alarm is scheduled for it.
     */
    private void movement(String concept, String payment) {
        MovimientosDTO m = new MovimientosDTO();
        m.setConceptoMovimiento(concept);
        m.setTipoMovimiento(payment);
        m.setCategoriaMovimiento("Mascotas");
        m.setFechaInicio(today);
        m.setFrecuencia("Semanal");
        m.setMontoMovimiento(40);
        m.setEstatus(1);
        assertTrue(new BaseDaoMovimientosFrecuentes(ctx).insertarMovimientos(m));
    }

    private String str(int id) {
        return ctx.getString(id);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
