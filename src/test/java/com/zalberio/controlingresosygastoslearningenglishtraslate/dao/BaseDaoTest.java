/*
 * Checks the DAO queries the report, category, help and payment screens depend on, writing through
 * each DAO and reading back through the same DAO. The date checks use a fixed set of dates chosen
 * to sit inside and just outside March 2024 and the year 2024. The expected lists show which rows
 * are kept, in what order, and that an insert or update still succeeds when the screens leave a
 * field unset.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AyudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.CateGastoDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The DAO rules the report, category, help and payment jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class BaseDaoTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Three March 2024 dates, among them both month ends, plus 2024-02-29 just before the range
     * and 2025-03-10 in another year.
     */
    private static final String[] FECHAS = {"2024-03-15", "2024-02-29", "2024-03-31", "2025-03-10", "2024-03-01"};

    @Test
    public void gastosPorRangoYAnio_yEdicionSinFormaPago() {
        BaseDaoGastos dao = new BaseDaoGastos(context);
        for (String fecha : FECHAS) {
            GastosDTO g = new GastosDTO();
            g.setFecha(fecha);
            g.setConcepto("Luz");
            g.setTipogasto("Servicios");
            g.setFormaPago("Efectivo");
            g.setTotal(100);
            assertTrue(dao.insertagastos(g));
        }
        // Both range ends are included, and rows come back ordered by date whatever the insert
        // order.
        List marzo = dao.ConsultarGastosporFechas("2024-03-01", "2024-03-31");
        assertEquals("[2024-03-01, 2024-03-15, 2024-03-31]", fechasGastos(marzo).toString());
        // The year query matches every 2024 date (four of the five) and leaves out 2025-03-10.
        assertEquals(4, dao.ConsultarGastosporFechas2("2024").size());

        // The edit screen never sets the form of payment; the NOT NULL column must still take it.
        GastosDTO editado = new GastosDTO();
        // Position 1 of the sorted March list is the 2024-03-15 row.
        editado.setId(((GastosDTO) marzo.get(1)).getId());
        editado.setFecha("2024-03-16");
        editado.setConcepto("Agua");
        editado.setTipogasto("Servicios");
        editado.setTotal(80);
        assertTrue(dao.Actualizar(editado));
        // The edited row's new date, 2024-03-16, takes its place in the sorted list.
        assertEquals("[2024-03-01, 2024-03-16, 2024-03-31]",
                fechasGastos(dao.ConsultarGastosporFechas("2024-03-01", "2024-03-31")).toString());
    }

    @Test
    public void ingresosPorRangoYAnio() {
        BaseDaoIngresos dao = new BaseDaoIngresos(context);
        for (String fecha : FECHAS) {
            IngresosDTO i = new IngresosDTO();
            i.setFecha(fecha);
            i.setNorecibo("Nomina");
            i.setRfc("Sueldo");
            i.setImporte(500);
            assertTrue(dao.insertaingresos(i));
        }
        List<String> marzo = new ArrayList<>();
        for (Object o : dao.llenarConsultaFechas("2024-03-01", "2024-03-31")) {
            marzo.add(((IngresosDTO) o).getFecha());
        }
        assertEquals("[2024-03-01, 2024-03-15, 2024-03-31]", marzo.toString());
        // As with expenses, four of the five dates fall in 2024.
        assertEquals(4, dao.llenarConsultaFechas2("2024").size());
    }

    @Test
    public void categoriasPorTipo() {
        BaseDaoCateGastos dao = new BaseDaoCateGastos(context);
        String[][] filas = {{"Servicios", "Luz"}, {"Hogar", "Renta"}, {"Servicios", "Agua"}};
        for (String[] fila : filas) {
            CateGastoDTO c = new CateGastoDTO();
            c.setStrTipoGasto(fila[0]);
            c.setStrCategoria(fila[1]);
            assertTrue(dao.insertarCategoriaGastos(c));
        }
        List<String> servicios = new ArrayList<>();
        // Only the Servicios rows come back, in insert order, so Hogar's Renta is left out.
        for (Object o : dao.ConsultarPorIngresos("Servicios")) {
            servicios.add(((CateGastoDTO) o).getStrCategoria());
        }
        assertEquals("[Luz, Agua]", servicios.toString());
    }

    @Test
    public void ayudaSeLeeEnOrdenDeInsercion() {
        BaseDaoImagenBillete dao = new BaseDaoImagenBillete(context);
        // The table starts empty in this test, so the later counts are exactly what is inserted
        // here.
        assertEquals(0, dao.ConsultarTodoAyuda().size());
        String[][] filas = {{"IngresoFunciona", "1"}, {"DeudasFunciona", "1"}, {"IngresoFunciona", "2"}};
        for (String[] fila : filas) {
            AyudaDTO a = new AyudaDTO();
            a.setModulo(fila[0]);
            a.setEstatus(fila[1]);
            assertTrue(dao.insertaAyuda(a));
        }
        List<String> estatus = new ArrayList<>();
        for (Object o : dao.ConsultarAyuda("IngresoFunciona")) {
            estatus.add(((AyudaDTO) o).getEstatus());
        }
        // Only IngresoFunciona rows are kept, in insert order.
        assertEquals("[1, 2]", estatus.toString());
        assertEquals(3, dao.ConsultarTodoAyuda().size());
        // The debt screen passes a missing "tipoAyuda" extra as null.
        assertEquals(0, dao.ConsultarAyuda(null).size());
    }

    @Test
    public void pagoDisminuyeElSaldoDeLaDeuda() {
        BaseDaoDeudas dao = new BaseDaoDeudas(context);
        DeudaDTO deuda = new DeudaDTO();
        deuda.setFecha("2024-03-01");
        deuda.setConceptoCredito("Auto");
        deuda.setTipoDeuda("Prestamos");
        deuda.setTotalDeuda(1500);
        deuda.setRestaDeuda(1500);
        assertTrue(dao.insertaDeudas(deuda));

        // As the payment screen does: it never sets the form of payment.
        PagosDTO pago = new PagosDTO();
        pago.setCredito("Auto");
        pago.setFechaPago("2024-03-05");
        pago.setMontoPago(400);
        assertTrue(dao.insertaPagos(pago));
        DeudaDTO saldo = new DeudaDTO();
        saldo.setConceptoCredito("Auto");
        // New balance 1500 - 400 = 1100, written back by concept. Reading 1500 here shows that
        // inserting the payment alone does not change the balance.
        saldo.setRestaDeuda(((DeudaDTO) dao.ConsultarRestaDeudas("Auto").get(0)).getRestaDeuda() - 400);
        assertTrue(dao.ActualizarDeudaPago(saldo));

        DeudaDTO leida = (DeudaDTO) dao.ConsultarRestaDeudas("Auto").get(0);
        assertEquals(1100, leida.getRestaDeuda(), 0);
        // The update changes only the balance; the total stays 1500.
        assertEquals(1500, leida.getTotalDeuda(), 0);
        assertEquals(1, dao.ConsultarPagos("Auto").size());
    }

    /**
     * Takes the raw List from the DAO and reads each row's date, so results can be compared as one
     * string.
     */
    private static List<String> fechasGastos(List filas) {
        List<String> fechas = new ArrayList<>();
        for (Object o : filas) {
            fechas.add(((GastosDTO) o).getFecha());
        }
        return fechas;
    }
}
