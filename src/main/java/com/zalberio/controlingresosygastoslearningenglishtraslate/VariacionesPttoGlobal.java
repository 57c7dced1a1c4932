/*
 * Shows, for a date range received in the launching Intent, how much was spent in each of seven
 * expense categories, the stored global budget for each, and the budget minus the spending.
 * onCreate loads the localized category titles, wires the back arrow, reads the two dates and
 * locks portrait orientation. It then calls consultar, which sums expenses and debt payments per
 * category, reads the budget, and binds everything as a single list row through a SimpleAdapter.
 * After that, consultaColores applies the saved background theme. Every amount passes through
 * currency, and all three exit paths finish this screen and start MainActivity.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoCateGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoFormaPago;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoPtto;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.CateGastoDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MonedaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PttoGlobalDTO;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VariacionesPttoGlobal extends Activity implements View.OnClickListener {

    /**
     * Localized category titles filled in onCreate and shown as the title cells of the row;
     * consultar matches categories against fresh getResources() lookups, not these fields.
     */
    String GastosFinancieros,GastosporServicios, GastosporEntretenimientos, GastosPrimordiales,GastosdeViajes,GastosdeVestimenta, GastosporEducacion;
    ListView listView1varpttoglobal;
    TextView pttoFinancierostxt,pttoServiciostxt,pttoEntretenimientotxt,pttoPrimordialestxt,pttoViajestxt,pttoEducaciontxt,pttoVestimentatxt;
    private ImageView img_flecha;
    List listasColores;

    /**
     * Keys for the spent amount per category in the single row map; the PRES, TITU and VAR groups
     * below hold the budget, title and variance for the same category.
     */
    private static final String TAG_GASTOSFINANCIEROS = "financieros";
    private static final String TAG_GASTOSPORSERVICIOS = "servicios";
    private static final String TAG_GASTOSPORENTRETENIMIENTOS = "entretenimientos";
    private static final String TAG_GASTOSPRIMORDIALES = "primordiales";
    private static final String TAG_GASTOSDEVIAJES = "viajes";
    private static final String TAG_GASTOSDEVESTIMENTA = "vestimenta";
    private static final String TAG_GASTOSPOREDUCACION = "educacion";

    private static final String TAG_GASTOSFINANCIEROSPRES = "financierospres";
    private static final String TAG_GASTOSPORSERVICIOSPRES = "serviciospres";
    private static final String TAG_GASTOSPORENTRETENIMIENTOSPRES = "entretenimientospres";
    private static final String TAG_GASTOSPRIMORDIALESPRES = "primordialespres";
    private static final String TAG_GASTOSDEVIAJESPRES = "viajespres";
    private static final String TAG_GASTOSDEVESTIMENTAPRES = "vestimentapres";
    private static final String TAG_GASTOSPOREDUCACIONPRES = "educacionpres";

    //fijo titulos
    private static final String TAG_GASTOSFINANCIEROSTITU = "financierostitu";
    private static final String TAG_GASTOSPORSERVICIOSTITU = "serviciostitu";
    private static final String TAG_GASTOSPORENTRETENIMIENTOSTITU = "entretenimientostitu";
    private static final String TAG_GASTOSPRIMORDIALESTITU = "primordialestitu";
    private static final String TAG_GASTOSDEVIAJESTITU = "viajestitu";
    private static final String TAG_GASTOSDEVESTIMENTATITU = "vestimentatitu";
    private static final String TAG_GASTOSPOREDUCACIONTITU = "educaciontitu";

    //variaciones por categoria
    private static final String TAG_GASTOSFINANCIEROSVAR = "financierosvar";
    private static final String TAG_GASTOSPORSERVICIOSVAR = "serviciosvar";
    private static final String TAG_GASTOSPORENTRETENIMIENTOSVAR = "entretenimientosvar";
    private static final String TAG_GASTOSPRIMORDIALESVAR = "primordialesvar";
    private static final String TAG_GASTOSDEVIAJESVAR = "viajesvar";
    private static final String TAG_GASTOSDEVESTIMENTAVAR = "vestimentavar";
    private static final String TAG_GASTOSPOREDUCACIONVAR = "educacionvar";

    /**
     * Start and end of the period, copied unchanged from the "inicial" and "final" extras and
     * passed as-is to the expense and payment queries.
     */
    String feinicial = "", fefinal="";
    ArrayList<HashMap<String, String>> productsListvarpttoglobal;
    /**
     * Running spent totals per category, starting at 0; consultar adds into them without
     * resetting, so it is meant to run once per activity instance.
     */
    double GastosFinancierosV=0,GastosporServiciosV=0, GastosporEntretenimientosV=0,GastosPrimordialesV=0,
            GastosdeViajesV=0,GastosdeVestimentaV=0, GastosporEducacionV=0;

    /**
     * Created together with the activity object, before onCreate runs, and used only by
     * consultaColores.
     */
    BaseDaoColores conexionesColores = new BaseDaoColores(VariacionesPttoGlobal.this);
    /**
     * Number of color rows found by consultaColores; cambiaColor copies it as its guard, so it
     * stays 0 until consultaColores has run.
     */
    int liscol = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.variacionespttoglobal);

        GastosFinancieros = getResources().getString(R.string.EgastosFinancieros);
        GastosporServicios = getResources().getString(R.string.EGastosServicios);
        GastosporEntretenimientos = getResources().getString(R.string.EGastosEntretenimientos);
        GastosPrimordiales = getResources().getString(R.string.EGastosPrimordiales);
        GastosdeViajes = getResources().getString(R.string.EGastosViajes);
        GastosdeVestimenta = getResources().getString(R.string.EGastosVestimenta);
        GastosporEducacion = getResources().getString(R.string.EGastosEducacion);

        //flecha de retorno a la pantalla principal
        img_flecha = (ImageView) this.findViewById(R.id.img_flecha);
        img_flecha.setOnClickListener(this);

        listView1varpttoglobal = (ListView) findViewById(R.id.listView1varpttoglobal);

        // The launching Intent must carry extras; if it carries none, getExtras() returns null and
        // this line throws before anything is shown.
        feinicial = this.getIntent().getExtras().getString("inicial");
        fefinal= this.getIntent().getExtras().getString("final");

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // consultar builds and binds the list row first, and only then is the saved theme applied
        // to the root layout and to the list.
        consultar();
        consultaColores();

    }

    /**
     * Applies a theme only when at least one color row exists; with an empty table, the layout
     * keeps its XML colors.
     */
    private void consultaColores(){
        //CONSULTA DE COLORES
        List listasColores = conexionesColores.llenarColores();//consulta

        // Stores the count in the field so that cambiaColor can check it; the local list declared
        // just above does not set the field of the same name.
        liscol = listasColores.size();

        if(liscol>0){
            cambiaColor();
        }
    }

    /**
     * Reloads the color rows, takes the background name from the last one and compares it,
     * case-sensitively, with seven fixed names. For example, "verde" sets the root layout to
     * #428b12 and the list to R.color.verde. A name that matches none of them leaves every color
     * unchanged.
     */
    public void cambiaColor() {
        String colorFondo = "";
        String colorBoton = "";
        int col = 0;

        BaseDaoColores conexiones = new BaseDaoColores(VariacionesPttoGlobal.this);

        List listas = conexiones.llenarColores();
        // Relies on liscol set by consultaColores; if this is called without that step, col is 0
        // and no branch fires.
        col = liscol;

        // Each pass overwrites both values, so only the last row returned takes effect.
        for (Object datos2 : listas) {
            colorFondo = ((ColorDTO) datos2).getFondoColor();
            colorBoton = ((ColorDTO) datos2).getColorBoton();
        }



        RelativeLayout li = (RelativeLayout) this.findViewById(R.id.ventana_var_ppto_global_total);

        if (col > 0 && colorFondo.equals("azul")) {
            li.setBackgroundColor(Color.parseColor("#094fa4"));
            listView1varpttoglobal.setBackgroundResource(R.color.azul);

        }
        if (col > 0 && colorFondo.equals("morado")) {
            li.setBackgroundColor(Color.parseColor("#800080"));
            listView1varpttoglobal.setBackgroundResource(R.color.morado);

        }
        if (col > 0 && colorFondo.equals("naranja")) {
            li.setBackgroundColor(Color.parseColor("#f5891d"));
            listView1varpttoglobal.setBackgroundResource(R.color.naranja);

        }
        if (col > 0 && colorFondo.equals("turquesa")) {
            li.setBackgroundColor(Color.parseColor("#7eb6bb"));
            listView1varpttoglobal.setBackgroundResource(R.color.turquesa);

        }
        if (col > 0 && colorFondo.equals("rojo")) {
            li.setBackgroundColor(Color.parseColor("#9E0000"));
            listView1varpttoglobal.setBackgroundResource(R.color.rojo);

        }
        if (col > 0 && colorFondo.equals("verde")) {
            li.setBackgroundColor(Color.parseColor("#428b12"));
            listView1varpttoglobal.setBackgroundResource(R.color.verde);

        }
        // For the black theme, the list uses the gray gradient resource instead of a black color.
        if (col > 0 && colorFondo.equals("negro")) {
            li.setBackgroundColor(Color.parseColor("#000000"));
            listView1varpttoglobal.setBackgroundResource(R.color.colorgrisdegradado);

        }


    }

    //formato de moneda
    public String currency(double monto){

        // Asks the DAO for currency settings of type 1; when several rows come back, the loop
        // below keeps the last one.
        int moneda = 1;
        BaseDaoFormaPago conexiones = new BaseDaoFormaPago(VariacionesPttoGlobal.this);
        List listasMoneda = conexiones.ConsultarFormaMonedaTipo(moneda);

        String simbolo="", posicion="", decimales="";

        for (Object datosMoneda : listasMoneda) {
            simbolo = ((MonedaDTO) datosMoneda).getFormatoMoneda();
            posicion = ((MonedaDTO) datosMoneda).getPosicion();
            decimales = ((MonedaDTO) datosMoneda).getDecimal();
        }

        String str="";

        // Custom formatting is used only when a settings row exists; otherwise the device's
        // default-locale currency format is used.
        if(listasMoneda.size()>0) {
            //definir el punto de los decimales
            Double parsedDoubleInteres = Double.valueOf(monto);
            DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance();
            // Defaults to comma grouping and dot decimals, and switches to dot grouping and comma
            // decimals only when the stored decimal style equals "1.000,00", ignoring case.
            decimalFormatSymbols.setGroupingSeparator(',');
            decimalFormatSymbols.setDecimalSeparator('.');
            if(decimales.equalsIgnoreCase("1.000,00")){
                decimalFormatSymbols = DecimalFormatSymbols.getInstance();
                decimalFormatSymbols.setGroupingSeparator('.');
                decimalFormatSymbols.setDecimalSeparator(',');
            }
            // The pattern groups by thousands and keeps up to two decimals without padding zeros.
            // For example, 1234.5 gives "1,234.5", or "1.234,5" with the swapped symbols, and 0
            // gives "0"; negative variances get a leading "-".
            DecimalFormat formator = new DecimalFormat("###,###.##",decimalFormatSymbols);

            //para ubicar simbolo izquierda o derecha
            if(posicion.equalsIgnoreCase("izquierda")){
                str  = simbolo + " "+ formator.format(monto);
            }else if(posicion.equalsIgnoreCase("derecha")){
                str  =  formator.format(monto) + " "+simbolo;
            }

        }else{
            //formato de moneda por defecto del dispositivo
            Double parsedDoubleInteres = Double.valueOf(monto);
            // Symbol, separators and decimals all follow the device's default locale here.
            NumberFormat formater = NumberFormat.getCurrencyInstance();
            str  = formater.format(monto);
        }



        return str;
    }

    /**
     * Sums expenses in the period by category, then adds positive debt payments to the financial
     * total. It reads budget record 1 and computes each variance as budget minus spent. The result
     * is one map holding 28 formatted or title values, bound through a SimpleAdapter as the list's
     * only row.
     */
    public void consultar() {

        BaseDaoPtto conexionesppto = new BaseDaoPtto(VariacionesPttoGlobal.this);

        double prespttoFinancierostxt=0.0, prespttoServiciostxt=0.0,prespttoEntretenimientotxt=0.0,prespttoPrimordialestxt=0.0,
                prespttoViajestxt=0.0,prespttoEducaciontxt=0.0,prespttoVestimentatxt=0.0;
        double varpttoFinancierostxt=0.0,varpttoServiciostxt=0.0, varpttoEntretenimientotxt=0.0,varpttoPrimordialestxt=0.0,varpttoViajestxt=0.0,
                varpttoVestimentatxt=0.0,varpttoEducaciontxt=0.0;

        String tipoGasto = "";
        String concepto="";
        int id=0;
        double totalGastos = 0.0;

        BaseDaoGastos conexion = new BaseDaoGastos(VariacionesPttoGlobal.this);
        // Expenses dated within feinicial..fefinal, each carrying an expense type and a total.
        List lista = conexion.ConsultarGastosporFechas(feinicial,fefinal);

        String categoria="";


        GastosDTO elementos;

        productsListvarpttoglobal = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map;

        for (Object datos : lista) {
            elementos = ((GastosDTO) datos);
            id = elementos.getId();
            concepto = elementos.getConcepto();
            tipoGasto = elementos.getTipogasto();
            totalGastos=elementos.getTotal();

            //tipo de gasto obiene la categoría del gasto
            BaseDaoCateGastos conexiones22 = new BaseDaoCateGastos(VariacionesPttoGlobal.this);
            List listas22 = conexiones22.ConsultarImagen(tipoGasto);

            if (listas22.size()>0) {
                for (Object datos22 : listas22) {
                    categoria = ((CateGastoDTO) datos22).getStrTipoGasto();
                }

            }else{
                // An expense type with no category row is counted as primordial spending.
                categoria =  getResources().getString(R.string.EGastosPrimordiales);
            }

            // Matching is by exact text against the current string resources, so at most one total
            // receives each expense, and a category text that matches none of them is counted
            // nowhere.
            if (categoria.equals(getResources().getString(R.string.EgastosFinancieros))) {
                GastosFinancierosV += totalGastos;
            }
            if (categoria.equals(getResources().getString(R.string.EGastosServicios))) {
                GastosporServiciosV += totalGastos;
            }
            if (categoria.equals(getResources().getString(R.string.EGastosEntretenimientos))) {
                GastosporEntretenimientosV += totalGastos;
            }
            if (categoria.equals(getResources().getString(R.string.EGastosPrimordiales))) {
                GastosPrimordialesV += totalGastos;
            }
            if (categoria.equals(getResources().getString(R.string.EGastosViajes))) {
                GastosdeViajesV += totalGastos;
            }
            if (categoria.equals(getResources().getString(R.string.EGastosVestimenta))) {
                GastosdeVestimentaV += totalGastos;
            }
            if (categoria.equals(getResources().getString(R.string.EGastosEducacion))) {
                GastosporEducacionV += totalGastos;
            }

        }

        //los pagos de deudas se suman a los gastos financieros
        BaseDaoDeudas conexionesPagos = new BaseDaoDeudas(VariacionesPttoGlobal.this);
        // Debt payments made within the same period count as financial spending.
        List listasPagos  = conexionesPagos.ConsultarPagosFechas(feinicial,fefinal);
        PagosDTO elementosIng;
        String[] tipopago = new String[listasPagos.size()];

        for (Object datos : listasPagos) {
            elementosIng = ((PagosDTO) datos);

            // Only amounts above zero are added; zero or negative payments leave the financial
            // total unchanged.
            if(elementosIng.getMontoPago()>0.00){
                GastosFinancierosV+=elementosIng.getMontoPago();
            }
        }

        // Budget record 1 is read; if it is missing, every budget stays 0.0 and each variance
        // becomes the negative of its spending.
        int vid=1;
        PttoGlobalDTO elementos1;
        BaseDaoPtto conexiones = new BaseDaoPtto(VariacionesPttoGlobal.this);
        List listapp = conexiones.ConsultarPtto(vid);
        for (Object datos : listapp) {
            elementos1 = ((PttoGlobalDTO) datos);
            prespttoFinancierostxt=elementos1.getGastosFinancieros();
            // Logs each financial budget value read, at error level, under that tag.
            Log.e("prespttoFinancierostxt",""+prespttoFinancierostxt);
            prespttoServiciostxt=elementos1.getGastosServicios();
            prespttoEntretenimientotxt = elementos1.getGastosEntretenimientos();
            prespttoPrimordialestxt=elementos1.getGastosPrimordiales();
            prespttoViajestxt=elementos1.getGastosViajes();
            prespttoEducaciontxt=elementos1.getGastosEducacion();
            prespttoVestimentatxt=elementos1.getGastosVestimenta();
        }
        // Variance is budget minus spent, so a positive value means money is left over. For
        // example, a budget of 500 against 620 spent gives -120, shown as "-120" with the currency
        // symbol.
        varpttoFinancierostxt=prespttoFinancierostxt-GastosFinancierosV;
        varpttoServiciostxt=prespttoServiciostxt-GastosporServiciosV;
        varpttoEntretenimientotxt=prespttoEntretenimientotxt-GastosporEntretenimientosV;
        varpttoPrimordialestxt=prespttoPrimordialestxt-GastosPrimordialesV;
        varpttoViajestxt=prespttoViajestxt-GastosdeViajesV;
        varpttoVestimentatxt=prespttoVestimentatxt-GastosdeVestimentaV;
        varpttoEducaciontxt=prespttoEducaciontxt-GastosporEducacionV;

        // A single map becomes the list's single row, with all seven categories in that row.
        map = new HashMap<String, String>();

        //fijo totales
        map.put(TAG_GASTOSFINANCIEROS, ""+currency(GastosFinancierosV));
        map.put(TAG_GASTOSPORSERVICIOS, ""+currency(GastosporServiciosV));
        map.put(TAG_GASTOSPORENTRETENIMIENTOS, ""+currency(GastosporEntretenimientosV));
        map.put(TAG_GASTOSPRIMORDIALES, ""+currency(GastosPrimordialesV));
        map.put(TAG_GASTOSDEVIAJES, ""+currency(GastosdeViajesV));
        map.put(TAG_GASTOSDEVESTIMENTA, ""+currency(GastosdeVestimentaV));
        map.put(TAG_GASTOSPOREDUCACION, ""+currency(GastosporEducacionV));

        //fijo titulos
        map.put(TAG_GASTOSFINANCIEROSTITU, ""+GastosFinancieros);
        map.put(TAG_GASTOSPORSERVICIOSTITU, ""+GastosporServicios);
        map.put(TAG_GASTOSPORENTRETENIMIENTOSTITU, ""+GastosporEntretenimientos);
        map.put(TAG_GASTOSPRIMORDIALESTITU, ""+GastosPrimordiales);
        map.put(TAG_GASTOSDEVIAJESTITU, ""+GastosdeViajes);
        map.put(TAG_GASTOSDEVESTIMENTATITU, ""+GastosdeVestimenta);
        map.put(TAG_GASTOSPOREDUCACIONTITU, ""+GastosporEducacion);

        //fijo presupuestos
        map.put(TAG_GASTOSFINANCIEROSPRES, ""+currency(prespttoFinancierostxt));
        map.put(TAG_GASTOSPORSERVICIOSPRES, ""+currency(prespttoServiciostxt));
        map.put(TAG_GASTOSPORENTRETENIMIENTOSPRES, ""+currency(prespttoEntretenimientotxt));
        map.put(TAG_GASTOSPRIMORDIALESPRES, ""+currency(prespttoPrimordialestxt));
        map.put(TAG_GASTOSDEVIAJESPRES, ""+currency(prespttoViajestxt));
        map.put(TAG_GASTOSDEVESTIMENTAPRES, ""+currency(prespttoVestimentatxt));
        map.put(TAG_GASTOSPOREDUCACIONPRES, ""+currency(prespttoEducaciontxt));

        map.put(TAG_GASTOSFINANCIEROSVAR,""+currency(varpttoFinancierostxt));//formato moneda
        map.put(TAG_GASTOSPORSERVICIOSVAR,""+currency(varpttoServiciostxt));//formato moneda
        map.put(TAG_GASTOSPORENTRETENIMIENTOSVAR,""+currency(varpttoEntretenimientotxt));//formato moneda
        map.put(TAG_GASTOSPRIMORDIALESVAR,""+currency(varpttoPrimordialestxt));//formato moneda
        map.put(TAG_GASTOSDEVIAJESVAR,""+currency(varpttoViajestxt));//formato moneda
        map.put(TAG_GASTOSDEVESTIMENTAVAR,""+currency(varpttoVestimentatxt));//formato moneda
        map.put(TAG_GASTOSPOREDUCACIONVAR,""+currency(varpttoEducaciontxt));//formato moneda


        // The list holds exactly this one map, so the adapter produces one row.
        productsListvarpttoglobal.add(map);


        // SimpleAdapter binds each key to the view id at the same index in the second array; both
        // arrays have 28 entries, and any key added or moved needs the matching change in the id
        // array.
        ListAdapter adapter3 = new SimpleAdapter(this, productsListvarpttoglobal,
                R.layout.list_var_ptto_global,
                new String[] {TAG_GASTOSFINANCIEROSTITU,TAG_GASTOSFINANCIEROS,TAG_GASTOSFINANCIEROSPRES,TAG_GASTOSFINANCIEROSVAR,
                        TAG_GASTOSPORSERVICIOSTITU,TAG_GASTOSPORSERVICIOS,TAG_GASTOSPORSERVICIOSPRES,TAG_GASTOSPORSERVICIOSVAR,
                        TAG_GASTOSPORENTRETENIMIENTOSTITU,TAG_GASTOSPORENTRETENIMIENTOS,TAG_GASTOSPORENTRETENIMIENTOSPRES,TAG_GASTOSPORENTRETENIMIENTOSVAR,
                        TAG_GASTOSPRIMORDIALESTITU,TAG_GASTOSPRIMORDIALES,TAG_GASTOSPRIMORDIALESPRES,TAG_GASTOSPRIMORDIALESVAR,
                        TAG_GASTOSDEVIAJESTITU,TAG_GASTOSDEVIAJES,TAG_GASTOSDEVIAJESPRES,TAG_GASTOSDEVIAJESVAR,
                        TAG_GASTOSDEVESTIMENTATITU,TAG_GASTOSDEVESTIMENTA,TAG_GASTOSDEVESTIMENTAPRES,TAG_GASTOSDEVESTIMENTAVAR,
                        TAG_GASTOSPOREDUCACIONTITU,TAG_GASTOSPOREDUCACION,TAG_GASTOSPOREDUCACIONPRES,TAG_GASTOSPOREDUCACIONVAR}, new int[] {

                R.id.titulopttoFinancierostxt,R.id.gastopttoFinancierostxt,R.id.prespttoFinancierostxt,R.id.varpttoFinancierostxt,
                R.id.titulovarpttoServiciostxt,R.id.gastovarpttoServiciostxt,R.id.prespttoServiciostxt,R.id.varpttoServiciostxt,
                R.id.titulovarpttoEntretenimientotxt,R.id.gastovarpttoEntretenimientotxt,R.id.prespttoEntretenimientotxt,R.id.varpttoEntretenimientotxt,
                R.id.titulovarpttoPrimordialestxt,R.id.gastovarpttoPrimordialestxt,R.id.prespttoPrimordialestxt,R.id.varpttoPrimordialestxt,
                R.id.titulovarpttoViajestxt,R.id.gastovarpttoViajestxt,R.id.prespttoViajestxt,R.id.varpttoViajestxt,
                R.id.titulovarpttoEducaciontxt,R.id.gastovarpttoEducaciontxt,R.id.prespttoEducaciontxt,R.id.varpttoEducaciontxt,
                R.id.titulovarpttoVestimentatxt,R.id.gastovarpttoVestimentatxt,R.id.prespttoVestimentatxt,R.id.varpttoVestimentatxt});

        // Binding happens here, so the list is empty until consultar finishes.
        listView1varpttoglobal.setAdapter(adapter3);


    }

    //cierra y regresa a la pantalla principal
    public void cerrar(){
        // finish() only schedules this activity's closing, so startActivity on the next line still
        // runs; the Intent carries no flags.
        finish();
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    /**
     * Replaces the default back behavior without calling super, finishing this screen and opening
     * MainActivity, the same as cerrar.
     */
    @Override
    public void onBackPressed ()
    {
        finish();
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    @Override
    public void onClick(View vista) {
        // Compares the clicked view's id with the arrow's id; the arrow is the only view that
        // registers this listener.
        if (vista.getId() == findViewById(R.id.img_flecha).getId()) {
            img_flecha.setImageResource(R.drawable.flecha_back);

            //breve espera para mostrar la flecha antes de regresar
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    finish();
                    Intent linsertar = new Intent(VariacionesPttoGlobal.this, MainActivity.class);
                    startActivity(linsertar);
                }
            };

            // Each tap creates a new Timer whose own background thread runs the task once after
            // 100 ms, so quick repeated taps schedule one finish-and-launch per tap.
            new Timer().schedule(task, 100);

        }
    }
}
