/*
 * Drives the income and expense screens end to end under Robolectric, starting from the launcher
 * activity and following each started activity through its intent. Tests act on views through
 * small helpers and then check the stored rows through the DAOs, or check the toast, alert, dialog
 * or popup the screen showed. Most helpers finish with idle() so that work posted to the main
 * looper, such as showing a dialog, runs before the next step. Dialogs and popups are found by
 * searching Robolectric's shadow records for the newest one that holds a given view, so the order
 * of steps within a test matters.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoCateGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoImagenBillete;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AyudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.CateGastoDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * The income and expense jobs, run from the launcher: record incomes and expenses, income
 * categories and their help, transfer to savings, the calculator, and the 20-row caps.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomesExpensesJobsTest {

    @Test
    public void recordsIncomesThePeriodReportShows() {
        // The spinner is set to a real type before each attempt, so each refusal below comes from
        // the other fields.
        InsertarIngresosAcivity s = open(start(), R.id.registraringresos);
        Spinner tipo = s.findViewById(R.id.tipoIngreso);
        select(tipo, 1);
        type(s, R.id.imprecibo, "1500");
        click(s, R.id.registraringresos);
        assertEquals(s.getString(R.string.ConceptoIngreso), ShadowToast.getTextOfLatestToast());

        type(s, R.id.nrecibo, "Sueldo marzo");
        // A lone dot cannot be an amount, so the screen should answer with the amount toast and
        // store nothing.
        type(s, R.id.imprecibo, ".");
        click(s, R.id.registraringresos);
        assertEquals(s.getString(R.string.MontoIngreso), ShadowToast.getTextOfLatestToast());
        assertTrue(new BaseDaoIngresos(s).llenarConsultaIngresos().isEmpty());

        // The second-to-last spinner entry opens the category dialog instead of choosing a type.
        // Cancelling it is expected to leave no valid type selected, so saving is refused with the
        // select-type toast.
        select(tipo, tipo.getCount() - 2);
        dialogWith(R.id.categoriaGasto).findViewById(R.id.button2CancelCateGasto).performClick();
        type(s, R.id.imprecibo, "1500");
        click(s, R.id.registraringresos);
        assertEquals(s.getString(R.string.SeleccionarTipoIngreso), ShadowToast.getTextOfLatestToast());

        select(tipo, 1);
        type(s, R.id.imprecibo, "1500");
        click(s, R.id.text_dateI);
        // Android date pickers count months from zero, so month 2 is March and the saved date
        // becomes 2024-03-05.
        pickDate(2024, 2, 5);
        click(s, R.id.registraringresos);
        assertEquals(s.getString(R.string.IngresoGaurdo), ShadowToast.getTextOfLatestToast());
        // A successful save clears the concept field, ready for the next income.
        assertEquals("", text(s, R.id.nrecibo));

        select(tipo, 2);
        type(s, R.id.nrecibo, "Venta bicicleta");
        type(s, R.id.imprecibo, "250.5");
        click(s, R.id.text_dateI);
        pickDate(2024, 2, 20);
        click(s, R.id.registraringresos);

        // Both incomes fall inside March. The 5th comes back first, and the stored type (getRfc)
        // is the spinner's item text at the chosen position.
        List<?> mes = new BaseDaoIngresos(s).llenarConsultaFechas("2024-03-01", "2024-03-31");
        assertEquals(2, mes.size());
        IngresosDTO sueldo = (IngresosDTO) mes.get(0);
        assertEquals("Sueldo marzo", sueldo.getNorecibo());
        assertEquals("2024-03-05", sueldo.getFecha());
        assertEquals(tipo.getItemAtPosition(1), sueldo.getRfc());
        assertEquals(1500, sueldo.getImporte(), 0);
        assertEquals(tipo.getItemAtPosition(2), ((IngresosDTO) mes.get(1)).getRfc());
    }

    @Test
    public void unlicensedTheTwentyFirstIncomeAndExpenseAreRefused() {
        Activity main = start();
        // Seeds 20 incomes and 20 expenses straight through the DAOs, so the screens see the cap
        // already reached.
        for (int i = 0; i < 20; i++) {
            IngresosDTO ingreso = new IngresosDTO();
            ingreso.setNorecibo("i" + i);
            ingreso.setRfc("Sueldo");
            ingreso.setFecha("2024-01-10");
            ingreso.setImporte(10);
            new BaseDaoIngresos(main).insertaingresos(ingreso);
            GastosDTO gasto = new GastosDTO();
            gasto.setConcepto("g" + i);
            gasto.setTipogasto("Agua");
            gasto.setFecha("2024-01-10");
            gasto.setTotal(10);
            new BaseDaoGastos(main).insertagastos(gasto);
        }
        InsertarIngresosAcivity ingresos = open(main, R.id.registraringresos);
        select(ingresos.findViewById(R.id.tipoIngreso), 1);
        type(ingresos, R.id.nrecibo, "Bono");
        type(ingresos, R.id.imprecibo, "100");
        click(ingresos, R.id.registraringresos);
        // The 21st entry shows an alert titled with the twenty-movement message, and the stored
        // count stays at 20.
        assertEquals(ingresos.getString(R.string.VeinteMov), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(20, new BaseDaoIngresos(main).llenarConsultaIngresos().size());

        // A fresh launcher activity opens the expense screen. The rows seeded above are still
        // expected in the database.
        InsertarGastosActivity gastos = open(start(), R.id.btninsertardatos);
        fillExpense(gastos, "Cena", 1, "300");
        click(gastos, R.id.guardarGasto);
        assertEquals(gastos.getString(R.string.VeinteMov), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(20, new BaseDaoGastos(main).llenarConsultaGastos().size());
    }

    @Test
    public void addsEditsAndDeletesIncomeCategoriesWithHelpOnce() {
        InsertarIngresosAcivity s = open(start(), R.id.registraringresos);
        Spinner tipo = s.findViewById(R.id.tipoIngreso);
        // Opening the add-category entry first shows the help dialog, because help has not yet
        // been turned off for the key "IngresoAgrega".
        select(tipo, tipo.getCount() - 2);

        Dialog ayuda = dialogWith(R.id.noMostrar);
        ((CheckBox) ayuda.findViewById(R.id.noMostrar)).setChecked(true);
        ayuda.findViewById(R.id.btnAyudaAceptar).performClick();
        idle();
        List<?> estados = new BaseDaoImagenBillete(s).ConsultarAyuda("IngresoAgrega");
        // After ticking the don't-show box and accepting, the newest help record for that key is
        // expected to hold status "2".
        assertEquals("2", ((AyudaDTO) estados.get(estados.size() - 1)).getEstatus());

        Dialog alta = dialogWith(R.id.categoriaGasto);
        ((TextView) alta.findViewById(R.id.categoriaGasto)).setText("Propinas");
        select(alta.findViewById(R.id.spinnerCateGasto), 1);
        // Starting from the first image, one tap of the right arrow is expected to select the
        // second image, which is what gets stored.
        alta.findViewById(R.id.img_derecha_imagen).performClick();
        alta.findViewById(R.id.buttonGuardarCategoriaGasto).performClick();
        idle();
        // Group position 1 in the string array matches the group spinner position 1 chosen in the
        // dialog.
        String grupo = s.getResources().getStringArray(R.array.categoriasIngresoAgregar)[1];
        CateGastoDTO propinas = categoria(s, grupo, "Propinas");
        assertEquals(s.arr_images[1], propinas.getStrImagen());

        rowOfList("Propinas");
        // Tapping a list row opens a popup menu. Its edit button reopens the category dialog,
        // filled with the row's name.
        popupView(R.id.btnactmenu).performClick();
        idle();
        Dialog edita = dialogWith(R.id.categoriaGasto);
        assertEquals("Propinas", ((TextView) edita.findViewById(R.id.categoriaGasto)).getText().toString());
        ((TextView) edita.findViewById(R.id.categoriaGasto)).setText("Propinas y bonos");
        edita.findViewById(R.id.buttonGuardarCategoriaGasto).performClick();
        idle();
        // Same id under the new name: editing updates the row and does not add one.
        assertEquals(propinas.getId(), categoria(s, grupo, "Propinas y bonos").getId());

        rowOfList("Propinas y bonos");
        popupView(R.id.btneliminarmenu).performClick();
        idle();
        // categoria returns null once no row in the group has that name.
        assertNull(categoria(s, grupo, "Propinas y bonos"));
    }

    @Test
    public void transfersTheIncomeToSavings() {
        InsertarIngresosAcivity s = open(start(), R.id.registraringresos);
        type(s, R.id.nrecibo, "Aguinaldo");
        type(s, R.id.imprecibo, "900");
        // Transfer opens a popup that copies the concept typed on the income screen.
        click(s, R.id.btnTransfer);
        assertEquals("Aguinaldo", ((TextView) popupView(R.id.destransfer)).getText().toString());
        popupView(R.id.btnGuardarTransfer).performClick();
        idle();

        // Saving the popup creates exactly one savings row with the concept, the amount 900 and a
        // yyyy-MM-dd date. It clears the concept field and records no income.
        List<?> ahorros = new BaseDaoDeudas(s).llenarAhorros();
        assertEquals(1, ahorros.size());
        AhorroDTO ahorro = (AhorroDTO) ahorros.get(0);
        assertEquals("Aguinaldo", ahorro.getConceptoAhorro());
        assertEquals(900, ahorro.getAhorro(), 0);
        assertTrue(ahorro.getFechaAhorro().matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("", text(s, R.id.nrecibo));
        assertTrue(new BaseDaoIngresos(s).llenarConsultaIngresos().isEmpty());
    }

    @Test
    public void calculatorFillsTheIncomeAmount() {
        InsertarIngresosAcivity s = open(start(), R.id.registraringresos);
        click(s, R.id.imageButtonCalc);
        Dialog calc = dialogWith(R.id.txtDisplayNew);
        // Keys 1, 2, ×, 3 and OK compute 12 × 3. OK applies the pending operation and writes the
        // result as a double, giving "36.0".
        for (int id : new int[]{R.id.uno, R.id.dos, R.id.multi, R.id.tres, R.id.ok}) {
            calc.findViewById(id).performClick();
        }
        idle();
        assertEquals("36.0", text(s, R.id.imprecibo));
    }

    @Test
    public void calculatorTakesAPlainNumberWhateverTheLastOperator() {
        InsertarIngresosAcivity s = open(start(), R.id.registraringresos);
        // Each row is one calculator session: 250 alone, 1 + 1 with no equals, 75 alone, and 6 × 3
        // = then clear and 5. OK always leaves a plain double in the amount field: 250.0, 2.0,
        // 75.0, and 5.0 because clear discards the 18.
        int[][] keys = {{R.id.dos, R.id.cinco, R.id.cero}, {R.id.uno, R.id.suma, R.id.uno}, {R.id.siete, R.id.cinco},
                {R.id.seis, R.id.multi, R.id.tres, R.id.igual, R.id.limpiar, R.id.cinco}};
        String[] amounts = {"250.0", "2.0", "75.0", "5.0"};
        for (int i = 0; i < keys.length; i++) {
            click(s, R.id.imageButtonCalc);
            Dialog calc = dialogWith(R.id.txtDisplayNew);
            for (int id : keys[i]) {
                calc.findViewById(id).performClick();
            }
            calc.findViewById(R.id.ok).performClick();
            idle();
            assertEquals(amounts[i], text(s, R.id.imprecibo));
        }
    }

    @Test
    public void recordsExpensesThePeriodAndCategoryReportsShow() {
        InsertarGastosActivity s = open(start(), R.id.btninsertardatos);
        fillExpense(s, "Despensa", 1, "820.40");
        click(s, R.id.fechaGasto);
        pickDate(2024, 2, 7);
        click(s, R.id.guardarGasto);
        assertEquals(s.getString(R.string.GuardoMovimientoOk), ShadowToast.getTextOfLatestToast());
        fillExpense(s, "Gasolina", 2, "500");
        click(s, R.id.fechaGasto);
        pickDate(2024, 2, 15);
        click(s, R.id.guardarGasto);

        BaseDaoGastos gastos = new BaseDaoGastos(s);
        List<?> mes = gastos.ConsultarGastosporFechas("2024-03-01", "2024-03-31");
        assertEquals(2, mes.size());
        GastosDTO despensa = (GastosDTO) mes.get(0);
        assertEquals("2024-03-07", despensa.getFecha());
        // Payment method position 1, set by fillExpense, is expected to store the cash string.
        assertEquals(s.getString(R.string.Efectivo), despensa.getFormaPago());
        String categoria = (String) ((Spinner) s.findViewById(R.id.categoriaGasto)).getItemAtPosition(1);
        // Category position 1 holds only Despensa, so the filtered query for the same period
        // returns just that row.
        List<?> porCategoria = gastos.ConsultarGastosporFechasyConcepto("2024-03-01", "2024-03-31", categoria);
        assertEquals(1, porCategoria.size());
        assertEquals("Despensa", ((GastosDTO) porCategoria.get(0)).getConcepto());
        assertEquals(820.40, ((GastosDTO) porCategoria.get(0)).getTotal(), 0.001);
    }

    // ---- helpers ----

    static void idle() {
        // Runs every task queued on the main looper, so dialogs, toasts and popups posted by a
        // click exist before the test looks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Activity start() {
        // Uses a launcher intent limited to this app's package. setup() drives the activity
        // through create, start and resume.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** Builds the activity the last click of {@code from} started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        // Takes the intent recorded by the activity's shadow. The preceding click must have
        // started an activity.
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            // Loads the class named in the intent's component and builds it with that same intent,
            // so any extras reach the new screen.
            return (T) Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T open(Activity from, int button) {
        // A click, then the activity it started, typed by the caller's assignment.
        click(from, button);
        return next(from);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idles after every click so that posted UI work has run.
        idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Selection can fire the spinner's listener, which may post dialogs, hence the idle.
     */
    static void select(View spinner, int position) {
        ((Spinner) spinner).setSelection(position);
        idle();
    }

    static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate and the positive button go through the picker's own listener, as a user's
        // confirm would.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The last shown dialog that holds the view id. */
    static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from newest to oldest and skips dismissed dialogs, because earlier dialogs with
        // the same view ids, such as an add dialog before an edit dialog, stay in the shown list.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        // Fails the test with the view id when no open dialog holds it.
        throw new AssertionError("no dialog shows " + id);
    }

    static View popupView(int id) {
        // Always the most recent popup of the application, so call it right after the action that
        // opens the wanted popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    private static void fillExpense(InsertarGastosActivity s, String concepto, int categoria, String importe) {
        type(s, R.id.conceptoGasto, concepto);
        type(s, R.id.importeGasto, importe);
        select(s.findViewById(R.id.categoriaGasto), categoria);
        // The payment method is always position 1.
        select(s.findViewById(R.id.formaPagoGasto), 1);
    }

    /** Taps the row of the income category list popup that shows the name. */
    private static void rowOfList(String nombre) {
        ListView lista = (ListView) popupView(R.id.listViewCateGastos);
        for (int i = 0; i < lista.getCount(); i++) {
            // List rows are maps, and the category name sits under the key "strTipoGasto".
            if (nombre.equals(((Map<?, ?>) lista.getItemAtPosition(i)).get("strTipoGasto"))) {
                // Clicks with a null view, passing the row index as both position and id.
                lista.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        // Fails the test when no row shows the name.
        throw new AssertionError(nombre + " not listed");
    }

    private static CateGastoDTO categoria(Activity a, String grupo, String nombre) {
        // Searches only the categories of the given income group and matches the name exactly.
        // Returns the first match, or null.
        for (Object o : new BaseDaoCateGastos(a).ConsultarPorIngresos(grupo)) {
            if (nombre.equals(((CateGastoDTO) o).getStrCategoria())) {
                return (CateGastoDTO) o;
            }
        }
        return null;
    }
}
