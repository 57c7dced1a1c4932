/*
 * Builds the expense and income edit and view screens, their menus and the taxpayer data screens
 * straight from Intents, after inserting rows through the DAO classes. Each edit test taps a grid
 * cell to load a record into the form, changes fields and presses a button. It then reads the
 * database back through the DAOs to check both the changed fields and the ones the screen must
 * leave alone. UI steps use the static helpers of IncomesExpensesJobsTest; the grid tap, the
 * started-Intent check and the button search are local. The DAO inserts here do not check their
 * result.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import static com.zalberio.controlingresosygastoslearningenglishtraslate.IncomesExpensesJobsTest.click;
import static com.zalberio.controlingresosygastoslearningenglishtraslate.IncomesExpensesJobsTest.idle;
import static com.zalberio.controlingresosygastoslearningenglishtraslate.IncomesExpensesJobsTest.next;
import static com.zalberio.controlingresosygastoslearningenglishtraslate.IncomesExpensesJobsTest.open;
import static com.zalberio.controlingresosygastoslearningenglishtraslate.IncomesExpensesJobsTest.pickDate;
import static com.zalberio.controlingresosygastoslearningenglishtraslate.IncomesExpensesJobsTest.select;
import static com.zalberio.controlingresosygastoslearningenglishtraslate.IncomesExpensesJobsTest.text;
import static com.zalberio.controlingresosygastoslearningenglishtraslate.IncomesExpensesJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Spinner;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDao;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DatosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The screens the app never starts, each built from an Intent naming it: edit, delete and view
 * of expenses and incomes, the two menus they lead to, and the taxpayer screens.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomesExpensesScreensTest {

    /**
     * Application context used to build screens and DAOs.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void editsDeletesAndViewsExpensesKeepingDateFormatPaymentAndImage() {
        // Both rows are paid with "Tarjeta oro" and carry the mas image, which the edit must keep.
        gasto("Despensa", 820.4);
        gasto("Gasolina", 500);
        ActualizarGastos s = build(ActualizarGastos.class);
        // Grid position 0 loads the first expense into the form.
        tapGrid(s, R.id.gridView1, 0);
        assertEquals("Despensa", text(s, R.id.conceptoGasto));
        select(s.findViewById(R.id.tipoGasto), 1);
        type(s, R.id.conceptoGasto, "Despensa mensual");
        click(s, R.id.text_dateA);
        // Month 3 is stored as April, 2024-04-09, so pickDate takes the month 0-based.
        pickDate(2024, 3, 9);
        click(s, R.id.btnact);

        // The concept and date changed, while the payment form and image kept their inserted
        // values.
        GastosDTO editado = (GastosDTO) new BaseDaoGastos(app).Consultar(1).get(0);
        assertEquals("Despensa mensual", editado.getConcepto());
        assertEquals("2024-04-09", editado.getFecha());
        assertEquals("Tarjeta oro", editado.getFormaPago());
        assertEquals(R.drawable.mas, editado.getImage());

        // After the delete one expense remains, and the view screen's first cell still shows the
        // edited one, so position 3 selected the other record.
        tapGrid(s, R.id.gridView1, 3);
        click(s, R.id.btnElimina);
        assertEquals(1, new BaseDaoGastos(app).llenarConsultaGastos().size());

        ConsultarGastos consulta = build(ConsultarGastos.class);
        tapGrid(consulta, R.id.verGastos, 0);
        assertEquals("Despensa mensual", text(consulta, R.id.concepto));
        // This view shows the total unformatted, 820.4, while the income view groups thousands,
        // 1,500.
        assertEquals("820.4", text(consulta, R.id.totalfinal));

        MenuGastos menu = open(s, R.id.btnMenu);
        // started() removes each Intent it reads, so these three checks do not see one another's
        // Intents.
        assertEquals(InsertarAhorro.class.getName(), started(menu, R.id.btnregGasto));
        assertEquals(DisminuirAhorro.class.getName(), started(menu, R.id.btnReportes));
        assertEquals(ReporteAhorros.class.getName(), started(menu, R.id.btnCreditos));
    }

    @Test
    public void editsDeletesAndViewsIncomesKeepingDateFormatAndImage() {
        // Same flow for incomes; both rows use the ingresobilletes image, which must survive the
        // edit.
        ingreso("Sueldo marzo", 1500);
        ingreso("Venta auto", 90000);
        Actualizar_activity s = build(Actualizar_activity.class);
        tapGrid(s, R.id.verIngActualizar, 0);
        assertEquals("Sueldo marzo", text(s, R.id.actnumrecibo));
        type(s, R.id.actnumrecibo, "Sueldo abril");
        click(s, R.id.text_dateAII);
        // Again a month of 3 is stored as April.
        pickDate(2024, 3, 9);
        click(s, R.id.btnactualizarI);

        IngresosDTO editado = (IngresosDTO) new BaseDaoIngresos(app).Consultar(1).get(0);
        assertEquals("Sueldo abril", editado.getNorecibo());
        assertEquals("2024-04-09", editado.getFecha());
        assertEquals(R.drawable.ingresobilletes, editado.getImage());

        tapGrid(s, R.id.verIngActualizar, 3);
        click(s, R.id.btneliminarI);
        assertEquals(1, new BaseDaoIngresos(app).llenarConsultaIngresos().size());

        ConsultarIngresos consulta = build(ConsultarIngresos.class);
        tapGrid(consulta, R.id.verIngresos, 0);
        assertEquals("Sueldo abril", text(consulta, R.id.textView1));
        assertEquals("2024-04-09", text(consulta, R.id.textView3));
        assertEquals("1,500", text(consulta, R.id.textView5));

        MenuIngresos menu = open(s, R.id.btnactmenuI);
        assertEquals(InsertarPagos.class.getName(), started(menu, R.id.btnconsultaringresos));
        assertEquals(ReporteDeudas.class.getName(), started(menu, R.id.btnactualizaringresos));
        // The screen this button starts is built and must not finish itself during setup.
        click(menu, R.id.btnregistraringresos);
        InsertarDeuda deudas = next(menu);
        assertFalse(deudas.isFinishing());
    }

    @Test
    public void savesTheTaxpayerAndUpdatesTheRegimeKeepingIncomeImages() {
        ingreso("Honorarios enero", 1000);
        ingreso("Honorarios febrero", 2000);
        InsertarDatosAtivity datos = build(InsertarDatosAtivity.class);
        type(datos, R.id.txtnombres, "Ana Pérez");
        type(datos, R.id.txtrfcs, "PEAA800101XX1");
        // Spinner position 3 is the regime shown as "Serv. prof. pagados por persona moral" once
        // saved.
        select(datos.findViewById(R.id.spinneregimens), 3);
        // Saving starts ConsultarActivity, which opens showing the saved name and regime.
        ConsultarActivity consulta = open(datos, R.id.guardar);
        assertEquals("Se inserto correctamente...", ShadowToast.getTextOfLatestToast());
        assertEquals("Ana Pérez", text(consulta, R.id.cgtxtnombre1));
        assertEquals("Serv. prof. pagados por persona moral",
                ((Spinner) consulta.findViewById(R.id.cgtxtregimens1)).getSelectedItem());

        // Position 4 is saved as "Serv. profesionales medicos".
        select(consulta.findViewById(R.id.cgtxtregimens1), 4);
        // The update button is found by its text, searching the whole view tree.
        button(consulta, "Actualizar").performClick();
        idle();
        DatosDTO guardado = (DatosDTO) new BaseDao(app).llenarConsulta().get(0);
        assertEquals("Ana Pérez", guardado.getNombre());
        assertEquals("Serv. profesionales medicos", guardado.getRegimen());
        // Updating the taxpayer must leave each income row's image as ingresobilletes.
        for (Object o : new BaseDaoIngresos(app).llenarConsultaIngresos()) {
            assertEquals(R.drawable.ingresobilletes, ((IngresosDTO) o).getImage());
        }
    }

    private <T extends Activity> T build(Class<T> type) {
        // An Intent naming the class is all these screens get; setup() creates, starts and resumes
        // the activity.
        return Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
    }

    private static void tapGrid(Activity a, int grid, int position) {
        ((GridView) a.findViewById(grid)).performItemClick(null, position, position);
        idle();
    }

    private static String started(Activity menu, int button) {
        click(menu, button);
        // Returns the class of the Intent the button started; getNextStartedActivity removes it,
        // so later calls see later Intents.
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    private static Button button(Activity a, String texto) {
        // Searches from the window's decor view, so a button anywhere on the screen is found.
        return button((ViewGroup) a.getWindow().getDecorView(), texto);
    }

    /**
     * Depth-first search in child order that returns the first Button whose text equals texto
     * exactly, or null; a matching subtree is searched twice, once to test and once to return.
     */
    private static Button button(ViewGroup group, String texto) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof Button && texto.equals(((Button) v).getText().toString())) {
                return (Button) v;
            }
            if (v instanceof ViewGroup && button((ViewGroup) v, texto) != null) {
                return button((ViewGroup) v, texto);
            }
        }
        return null;
    }

    private void gasto(String concepto, double total) {
        // Each expense gets the same type, date, payment form and mas image; only concept and
        // total vary.
        GastosDTO gasto = new GastosDTO();
        gasto.setConcepto(concepto);
        gasto.setTipogasto("Supermercado");
        gasto.setFecha("2024-03-07");
        gasto.setFormaPago("Tarjeta oro");
        gasto.setImage(R.drawable.mas);
        gasto.setTotal(total);
        new BaseDaoGastos(app).insertagastos(gasto);
    }

    private void ingreso(String concepto, double importe) {
        // Each income is a Sueldo dated 2024-03-05 with the ingresobilletes image; only concept
        // and amount vary.
        IngresosDTO ingreso = new IngresosDTO();
        ingreso.setNorecibo(concepto);
        ingreso.setRfc("Sueldo");
        ingreso.setFecha("2024-03-05");
        ingreso.setImage(R.drawable.ingresobilletes);
        ingreso.setImporte(importe);
        new BaseDaoIngresos(app).insertaingresos(ingreso);
    }
}
