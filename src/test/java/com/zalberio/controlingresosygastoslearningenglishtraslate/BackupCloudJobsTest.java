/*
 * Drives the backup, restore and cloud sync screens through real clicks from the launcher activity
 * and checks the database rows and the files or server data they leave behind. Each test seeds the
 * database with siembra and compares tables through filas, which turns every row into a string
 * without its database id. Background AsyncTasks are held in a paused executor and only run when
 * espera drains it together with the main looper, so each click is followed by espera. The cloud
 * tests start a local SyncServer on a free port, store its address in the sync.server property,
 * and read the server's data back through the app's JSONParser.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoCateGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.CateGastoDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.utilerias.JSONParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/** The CSV backup and restore and the cloud sign-up, upload and download, each run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class BackupCloudJobsTest {

    /**
     * AsyncTasks started by the screens queue here instead of running at once, and espera runs
     * them.
     */
    private final PausedExecutorService tareas = new PausedExecutorService();
    /**
     * Stays null unless a cloud test called arrancaServidor, and tearDown uses that to decide
     * whether to stop it.
     */
    private HttpServer servidor;

    @Before
    public void setUp() {
        // Has to happen before any activity is built, so that every task the screens start lands
        // in tareas.
        ShadowPausedAsyncTask.overrideExecutor(tareas);
    }

    @After
    public void tearDown() {
        // Drops any tasks still queued so they cannot run after the test has ended.
        tareas.shutdownNow();
        if (servidor != null) {
            servidor.stop(0);
            // Cleared only when a server was started, so a later test never sees the address of a
            // server that has been stopped.
            System.clearProperty("sync.server");
        }
    }

    @Test
    public void backupWritesEveryTableUnderItsHeaderAndMailsTheFile() throws Exception {
        // The backup screen is reached from the cloud menu's btnmenufromptto button, and siembra
        // runs before that screen opens.
        Activity menu = abre(R.id.btnmenufromptto);
        siembra(menu);
        Activity pantalla = siguiente(menu);
        clic(pantalla, R.id.btnupload);

        // The file name depends on the current date, for example "2024-05-10-" followed by the app
        // name and ".csv".
        File csv = respaldo(pantalla);
        List<String> lineas = Files.readAllLines(csv.toPath());
        // Every field is quoted and separated by commas. An income row holds id, concept, rfc,
        // date, amount and image, so the second seeded income gets id 2 and 2500 is written as
        // 2500.0.
        assertTrue(lineas.contains("\"2\",\"Ingreso dos\",\"Nomina\",\"2024-02-01\",\"2500.0\",\"7\""));
        // An expense row holds id, concept, category, date, total, payment form and image. The
        // category and image come from the seeded category that siembra picked.
        assertTrue(lineas.contains("\"2\",\"Luz\"," + "\"" + gastoTipo + "\",\"2024-02-03\",\"300.0\",\"Efectivo\",\"" + gastoImagen + "\""));
        // The header line is the quoted string of the expenses title alone, and the first expense
        // row comes right after it.
        int gastos = lineas.indexOf("\"" + pantalla.getString(R.string.btnGastos) + "\"");
        // "1","Comida",category,date,"120.25","Efectivo",image gives 7 comma-separated fields.
        assertEquals(7, lineas.get(gastos + 1).split(",").length);

        // Sending the backup by mail goes through a chooser that wraps an ACTION_SEND intent
        // carrying the file.
        Intent chooser = shadowOf(pantalla).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(Uri.fromFile(csv), mail.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(pantalla.getString(R.string.ExportacionExito), ((TextView) pantalla.findViewById(R.id.txtresulttext)).getText().toString());
    }

    @Test
    public void restoreReplacesTheTablesWithTheBackedUpRows() throws Exception {
        Activity menu = abre(R.id.btnmenufromptto);
        siembra(menu);
        // This concept contains a comma, so restore has to read quoted fields instead of splitting
        // on every comma.
        new BaseDaoIngresos(menu).insertaingresos(ingreso("Bono, marzo", 300));
        Activity pantalla = siguiente(menu);
        clic(pantalla, R.id.btnupload);
        File csv = respaldo(pantalla);
        // These are the rows as they stood at backup time, and restore has to bring exactly these
        // back.
        List<String> respaldadas = filas(pantalla);
        // This row is added after the backup, so a restore that replaces the tables must remove
        // it.
        new BaseDaoIngresos(pantalla).insertaingresos(ingreso("Ingreso tres", 900));

        // btnExport first asks, in a popup, whether to delete the current data, and the file
        // picker only opens after the user accepts.
        clic(pantalla, R.id.btnExport);
        PopupWindow pregunta = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(pantalla.getString(R.string.EliminaDatosActuales),
                ((TextView) pregunta.getContentView().findViewById(R.id.txtanalisisdato)).getText().toString());
        pregunta.getContentView().findViewById(R.id.btnaceptarfromeliminarpregunta).performClick();
        Intent selector = shadowOf(pantalla).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, selector.getAction());
        // IntentFilter.matchData returns a negative code when the types do not match, so a
        // positive result means the picker asks for CSV content.
        assertTrue(new IntentFilter(Intent.ACTION_GET_CONTENT, "text/csv").matchData(selector.getType(), null, null) > 0);
        shadowOf(pantalla).receiveResult(selector, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(csv)));
        // The import runs as an AsyncTask, and espera runs it and the toast it posts.
        espera();

        assertEquals(pantalla.getString(R.string.ImportacionExitosa), ShadowToast.getTextOfLatestToast());
        assertEquals(respaldadas, filas(pantalla));
        // Each restored payment's idCredito must point at the debt whose concept equals the
        // payment's credit name, so restore keeps the ids that link payments to debts.
        BaseDaoDeudas deudas = new BaseDaoDeudas(pantalla);
        for (Object o : deudas.llenarConsultaPagos()) {
            PagosDTO pago = (PagosDTO) o;
            assertEquals(pago.getCredito(), ((DeudaDTO) deudas.ConsultarDeuda(pago.getIdCredito()).get(0)).getConceptoCredito());
        }

        // The system picker hands back a content address, not a file path.
        new BaseDaoIngresos(pantalla).insertaingresos(ingreso("Ingreso cuatro", 950));
        clic(pantalla, R.id.btnExport);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnaceptarfromeliminarpregunta).performClick();
        Uri elegido = Uri.parse("content://com.android.externalstorage.documents/document/respaldo.csv");
        // The shadow content resolver returns the backup's bytes when the screen opens this URI.
        shadowOf(pantalla.getContentResolver()).registerInputStream(elegido, new FileInputStream(csv));
        shadowOf(pantalla).receiveResult(shadowOf(pantalla).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(elegido));
        espera();
        assertEquals(respaldadas, filas(pantalla));
    }

    @Test
    public void restoreOfAFileWithABadRowKeepsTheData() throws Exception {
        Activity menu = abre(R.id.btnmenufromptto);
        siembra(menu);
        Activity pantalla = siguiente(menu);
        clic(pantalla, R.id.btnupload);
        File csv = respaldo(pantalla);
        // Among the seeded values only the Luz expense total is written as "300.0", so just that
        // one field becomes non-numeric.
        Files.write(csv.toPath(), new String(Files.readAllBytes(csv.toPath()), "UTF-8").replace("\"300.0\"", "\"abc\"").getBytes("UTF-8"));
        // A failed import must leave every table as it was before the import started.
        List<String> antes = filas(pantalla);

        clic(pantalla, R.id.btnExport);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnaceptarfromeliminarpregunta).performClick();
        shadowOf(pantalla).receiveResult(shadowOf(pantalla).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(csv)));
        espera();

        assertEquals(pantalla.getString(R.string.FalloImportacion), ShadowToast.getTextOfLatestToast());
        assertEquals(antes, filas(pantalla));
    }

    @Test
    public void signUpRegistersANewMailOnceAndRefusesAnEmptyField() throws Exception {
        arrancaServidor();
        // btnasignarptto on the cloud menu leads to the sign-up screen.
        Activity firma = siguiente(abre(R.id.btnasignarptto));
        // A mail with an empty password is refused with the ColocaPassword toast before anything
        // is sent.
        escribe(firma, "ana@example.com", "");
        clic(firma, R.id.singup);
        assertEquals(firma.getString(R.string.ColocaPassword), ShadowToast.getTextOfLatestToast());

        escribe(firma, "ana@example.com", "secreta");
        clic(firma, R.id.singup);
        assertEquals(firma.getString(R.string.Password_save), ShadowToast.getTextOfLatestToast());
        // After a successful sign-up the screen starts another activity, and the second attempt is
        // made from that activity with the same mail.
        Activity otra = siguiente(firma);
        escribe(otra, "ana@example.com", "otra");
        clic(otra, R.id.singup);
        assertEquals(otra.getString(R.string.UsuarioyaExiste), ShadowToast.getTextOfLatestToast());
        // The server still accepts the first password, so the refused second sign-up did not
        // overwrite the user.
        assertEquals(1, servidor("valida_user", "ana@example.com", "secreta").getInt("success"));
    }

    @Test
    public void uploadChecksThePasswordThenSendsEveryTable() throws Exception {
        arrancaServidor();
        // The user is created on the server directly so that the upload screen only needs to check
        // the password.
        servidor("insert_user", "ana@example.com", "secreta");
        Activity menu = abre(R.id.btnasignarpttodetalle);
        siembra(menu);
        Activity sube = siguiente(menu);
        escribe(sube, "ana@example.com", "mala");
        clic(sube, R.id.tonube);
        assertEquals(sube.getString(R.string.AccesoIncorrecto), ShadowToast.getTextOfLatestToast());
        // A wrong password must stop the upload before any table is sent.
        assertEquals(0, servidor("get_ingresos", "ana@example.com", "secreta").getJSONArray("products").length());

        escribe(sube, "ana@example.com", "secreta");
        clic(sube, R.id.tonube);
        assertEquals(sube.getString(R.string.ExitoExportCate), ShadowToast.getTextOfLatestToast());
        JSONObject gastos = servidor("get_gastos", "ana@example.com", "secreta");
        assertEquals(2, gastos.getJSONArray("products").length());
        // Index 1 is the second seeded expense, so the uploaded rows keep their insertion order.
        assertEquals("Luz", gastos.getJSONArray("products").getJSONObject(1).getString("concepto"));
        assertEquals(2, servidor("get_pagos", "ana@example.com", "secreta").getJSONArray("products").length());
        // The count includes the default categories plus the Mascotas row added by siembra.
        assertEquals(new BaseDaoCateGastos(sube).llenarCategoriaGastos().size(),
                servidor("get_categorias", "ana@example.com", "secreta").getJSONArray("products").length());
    }

    @Test
    public void downloadFillsAFreshDatabaseOnceWithTheUploadedRows() throws Exception {
        arrancaServidor();
        servidor("insert_user", "ana@example.com", "secreta");
        Activity menu = abre(R.id.btnasignarpttodetalle);
        siembra(menu);
        List<String> subidas = filas(menu);
        Activity sube = siguiente(menu);
        escribe(sube, "ana@example.com", "secreta");
        clic(sube, R.id.tonube);
        assertEquals(sube.getString(R.string.ExitoExportCate), ShadowToast.getTextOfLatestToast());
        // Deleting every database leaves the next screen with an empty, newly created store.
        for (String base : sube.databaseList()) {
            sube.deleteDatabase(base);
        }

        Activity baja = siguiente(abre(R.id.btnvarptto));
        assertTrue(new BaseDaoGastos(baja).llenarConsultaGastos().isEmpty());
        // The download runs twice, and the second run must give the same rows as the first, not a
        // second copy of them.
        for (int vez = 0; vez < 2; vez++) {
            escribe(baja, "ana@example.com", "secreta");
            clic(baja, R.id.fromnube);
            assertEquals(baja.getString(R.string.ImportacionExitosa), ShadowToast.getTextOfLatestToast());
            assertEquals(subidas, filas(baja));
        }
    }

    // Starts the launcher screen, opens the cloud menu from it and clicks one of its buttons.
    private Activity abre(int boton) {
        // This is the same intent the system uses to start the app, so MainActivity runs as it
        // does on first launch.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        clic(main, R.id.imageButtonImportaExporta);
        Activity menu = siguiente(main);
        clic(menu, boton);
        return menu;
    }

    /**
     * Builds whichever activity the current one last started, using the same intent so its extras
     * pass through. An unknown class name turns into a test failure.
     */
    private static Activity siguiente(Activity actual) {
        Intent intent = shadowOf(actual).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each click is followed by espera, so any work the click queued has finished before the next
     * assertion.
     */
    private void clic(Activity pantalla, int id) {
        pantalla.findViewById(id).performClick();
        espera();
    }

    // Runs the queued AsyncTasks and what their results post to the main looper, until none is left.
    private void espera() {
        // The looper is idled first so that posts made by the click run before the tasks. The loop
        // repeats because a task's result can queue another task, and it stops after a pass in
        // which runAll ran nothing.
        shadowOf(Looper.getMainLooper()).idle();
        while (tareas.runAll() > 0) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The sign-up, upload and download screens use the same name and password field ids.
     */
    private static void escribe(Activity pantalla, String mail, String clave) {
        ((EditText) pantalla.findViewById(R.id.name)).setText(mail);
        ((EditText) pantalla.findViewById(R.id.password)).setText(clave);
    }

    private File respaldo(Activity pantalla) {
        return new File(Environment.getExternalStorageDirectory(), new SimpleDateFormat("yyyy-MM-dd").format(new Date())
                + "-" + pantalla.getString(R.string.app_name) + ".csv");
    }

    private void arrancaServidor() throws Exception {
        // Port 0 lets the operating system choose a free port, and the port actually bound is read
        // back on the next line.
        servidor = syncserver.SyncServer.start(0);
        System.setProperty("sync.server", "http://127.0.0.1:" + servidor.getAddress().getPort());
    }

    /**
     * Posts mail and password as form fields to the named page and returns the parsed JSON reply.
     * The cloud tests use this to set up users and to read what was uploaded.
     */
    private static JSONObject servidor(String pagina, String mail, String clave) {
        HashMap<String, String> datos = new HashMap<String, String>();
        datos.put("mail", mail);
        datos.put("password", clave);
        return new JSONParser().makeHttpRequest("http://sync/learningenglish/" + pagina + ".php", "POST", datos);
    }

    /**
     * Filled by siembra from the first category already in the database, and used to build the
     * expected backup row.
     */
    private String gastoTipo;
    private int gastoImagen;

    // Two rows in each table (plus one category beside the seeded ones); the expenses take a seeded category.
    private void siembra(Context ctx) {
        BaseDaoIngresos ingresos = new BaseDaoIngresos(ctx);
        ingresos.insertaingresos(ingreso("Ingreso uno", 1500.5));
        IngresosDTO dos = ingreso("Ingreso dos", 2500);
        dos.setFecha("2024-02-01");
        dos.setImage(7);
        ingresos.insertaingresos(dos);
        // Takes the first category already stored and reuses its name and image for both expenses
        // and for the new category.
        CateGastoDTO categoria = (CateGastoDTO) new BaseDaoCateGastos(ctx).llenarCategoriaGastos().get(0);
        gastoTipo = categoria.getStrCategoria();
        gastoImagen = categoria.getStrImagen();
        BaseDaoGastos gastos = new BaseDaoGastos(ctx);
        // "300" parses to 300.0, and that is how the backup writes the Luz total.
        for (String[] g : new String[][] {{"Comida", "2024-02-02", "120.25"}, {"Luz", "2024-02-03", "300"}}) {
            GastosDTO gasto = new GastosDTO();
            gasto.setConcepto(g[0]);
            gasto.setTipogasto(gastoTipo);
            gasto.setFecha(g[1]);
            gasto.setTotal(Double.parseDouble(g[2]));
            gasto.setFormaPago("Efectivo");
            gasto.setImage(gastoImagen);
            gastos.insertagastos(gasto);
        }
        BaseDaoDeudas deudas = new BaseDaoDeudas(ctx);
        // Pass i stores a debt of 1000·i with 800·i remaining, a payment of 200·i and a saving of
        // 50·i. For i = 2 that gives 2000, 1600, 400 and 100. The payment's idCredito i has to
        // equal the id the database gives the i-th debt.
        for (int i = 1; i <= 2; i++) {
            DeudaDTO deuda = new DeudaDTO();
            deuda.setConceptoCredito("Prestamo " + i);
            deuda.setTipoDeuda("Banco");
            deuda.setFecha("2024-01-0" + i);
            deuda.setTotalDeuda(1000 * i);
            deuda.setRestaDeuda(800 * i);
            deuda.setImage(3);
            deudas.insertaDeudas(deuda);
            PagosDTO pago = new PagosDTO();
            pago.setCredito("Prestamo " + i);
            pago.setFechaPago("2024-03-0" + i);
            pago.setMontoPago(200 * i);
            pago.setFormaPago("Tarjeta");
            pago.setIdCredito(i);
            deudas.insertaPagos(pago);
            AhorroDTO ahorro = new AhorroDTO();
            ahorro.setConceptoAhorro("Ahorro " + i);
            ahorro.setFechaAhorro("2024-04-0" + i);
            ahorro.setAhorro(50 * i);
            deudas.insertarAhorro(ahorro);
        }
        // The extra category goes into the same group, with the same image, as the category the
        // expenses use.
        CateGastoDTO nueva = new CateGastoDTO();
        nueva.setStrTipoGasto(categoria.getStrTipoGasto());
        nueva.setStrCategoria("Mascotas");
        nueva.setStrImagen(gastoImagen);
        new BaseDaoCateGastos(ctx).insertarCategoriaGastos(nueva);
    }

    /**
     * Fills the fields every seeded income shares: rfc "Nomina", date 2024-01-15 and image 5.
     */
    private static IngresosDTO ingreso(String concepto, double importe) {
        IngresosDTO ingreso = new IngresosDTO();
        ingreso.setNorecibo(concepto);
        ingreso.setRfc("Nomina");
        ingreso.setFecha("2024-01-15");
        ingreso.setImporte(importe);
        ingreso.setImage(5);
        return ingreso;
    }

    // Every row of the six tables, without the ids the database gives.
    private static List<String> filas(Context ctx) {
        // Rows follow the order the DAO queries return them in, so comparing two lists also checks
        // order. Doubles print through string concatenation, so 2500 appears as "2500.0".
        List<String> filas = new ArrayList<String>();
        for (Object o : new BaseDaoIngresos(ctx).llenarConsultaIngresos()) {
            IngresosDTO d = (IngresosDTO) o;
            filas.add("ingreso " + d.getNorecibo() + "|" + d.getRfc() + "|" + d.getFecha() + "|" + d.getImporte() + "|" + d.getImage());
        }
        for (Object o : new BaseDaoGastos(ctx).llenarConsultaGastos()) {
            GastosDTO d = (GastosDTO) o;
            filas.add("gasto " + d.getConcepto() + "|" + d.getTipogasto() + "|" + d.getFecha() + "|" + d.getTotal() + "|"
                    + d.getFormaPago() + "|" + d.getImage());
        }
        BaseDaoDeudas deudas = new BaseDaoDeudas(ctx);
        for (Object o : deudas.llenarConsultaDeudas()) {
            DeudaDTO d = (DeudaDTO) o;
            filas.add("deuda " + d.getConceptoCredito() + "|" + d.getTipoDeuda() + "|" + d.getFecha() + "|" + d.getRestaDeuda()
                    + "|" + d.getTotalDeuda() + "|" + d.getImage());
        }
        for (Object o : deudas.llenarConsultaPagos()) {
            PagosDTO d = (PagosDTO) o;
            filas.add("pago " + d.getCredito() + "|" + d.getFechaPago() + "|" + d.getMontoPago() + "|" + d.getFormaPago() + "|"
                    + d.getIdCredito());
        }
        for (Object o : deudas.llenarAhorros()) {
            AhorroDTO d = (AhorroDTO) o;
            filas.add("ahorro " + d.getConceptoAhorro() + "|" + d.getFechaAhorro() + "|" + d.getAhorro());
        }
        for (Object o : new BaseDaoCateGastos(ctx).llenarCategoriaGastos()) {
            CateGastoDTO d = (CateGastoDTO) o;
            filas.add("categoria " + d.getStrTipoGasto() + "|" + d.getStrCategoria() + "|" + d.getStrImagen());
        }
        return filas;
    }
}
