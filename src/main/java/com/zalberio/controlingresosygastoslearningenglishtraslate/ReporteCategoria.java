/*
 * Shows a report of incomes, expenses, savings or debts, chosen by the "reporte" extra, using the
 * dates in the "inicial" and "final" extras. The lifecycle setup lets the matching tipo method
 * fill the parallel label and icon arrays that MyAdapter draws in the spinner. It then calls
 * consultar to list every record and consultaColores to apply the saved theme. Picking
 * "Mostrartodo" reruns consultar; any other entry is stored in tipoSpiner and consultarFiltros
 * lists only matching rows. Both listing methods turn each DAO row into a keyed map bound by
 * SimpleAdapter and show the sum, formatted by currency, in totalCat.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoCateGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoFormaPago;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoPttoDetalle;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.CateGastoDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MonedaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ReporteCategoria extends Activity implements View.OnClickListener{
    /**
     * Set once in onCreate from the launching Intent. The two dates are handed unchanged to every
     * date-range query. tipo picks which branch of consultar and consultarFiltros runs, compared
     * case-sensitively.
     */
    String feinicial="", fefinal="", tipo="";
    /**
     * Loaded from a string-array resource in onCreate; tipoIngreso runs one category query per
     * entry, in array order.
     */
    String [] categoriasIngreso;//arreglo de categorias de ingresos
    private String[] gastoTipo;
    /**
     * ConceptoSpinner and ImagenSpinner are parallel: slot 0 is always the "Mostrartodo" entry,
     * and MyAdapter reads both at the same position. Every tipo method therefore assigns them with
     * the same length before setting the adapter. deudasLista and ImagenSpinnerDeudas are filled
     * by consultaDeuda, one slot per credit-card debt.
     */
    String[] ConceptoSpinner,deudasLista,deudasLista2, opciones3;
    int[] ImagenSpinner,ImagenSpinnerDeudas,ImagenSpinnerDeudas2;
    List listasColores;
    /**
     * Running totals per report kind. Each consultar branch sets its own total back to zero before
     * summing, so the screen total matches only the rows just listed.
     */
    double IngresoPeriodo=0;
    double totalgastos = 0;
    double endeudamiento = 0;
    double ahorroMensual = 0;
    List listaIngresos;
    Spinner spinnerCategoria;
    Button greaficasporareas,btnmenufromreportecategoria;//Botones
    ListView Listadetalle1;//Listas
    TextView totalCat;
    /**
     * Created while the Activity object is being constructed, with the Activity as its Context;
     * only consultaColores reads from it.
     */
    BaseDaoColores conexionesColores = new BaseDaoColores(this);
    /**
     * Number of saved color rows; cambiaColor applies a theme only when it is above zero.
     */
    int liscol=0;
    /**
     * Row lists handed to SimpleAdapter: productsList for incomes, productsList2 for expenses,
     * productsList3 for savings and productsList4 for debts or debt payments. Each listing call
     * replaces the list with a new one instead of appending, so repeated spinner selections never
     * duplicate rows.
     */
    ArrayList<HashMap<String,Object>> productsList;
    ArrayList<HashMap<String,Object>> productsList2;
    /**
     * Savings rows hold only strings, so their icon is stored as the decimal text of a drawable
     * id. When it binds an ImageView, SimpleAdapter parses such text back into a resource id.
     */
    ArrayList<HashMap<String,String>> productsList3;
    ArrayList<HashMap<String,Object>> productsList4;
    /**
     * Text of the spinner entry picked last. The filtered queries in consultarFiltros read it, so
     * each listener sets it before calling them.
     */
    String tipoSpiner = "";
    /**
     * Map keys for income rows. Only keys named in a SimpleAdapter "from" array reach the screen,
     * so the id stored under TAG_PID stays in the row but is never shown.
     */
    private static final String TAG_PID = "pid";
    private static final String TAG_CONCEPTO = "conceptoIngreso";
    private static final String TAG_FECHA = "fechaIngreso";
    private static final String TAG_TIPOINGRESO = "tipoIngreso";
    private static final String TAG_IMPORTE = "importeIngreso";
    private static final String TAG_ETIQUETAINGRESO = "Ingreso";
    /**
     * The image key is shared by all four report kinds, so every row map uses it for its icon
     * whatever its other keys are.
     */
    private static final String TAG_IMAGEN_INGRESO = "ingreso";

    //datos para gastos
    private static final String TAG_PIDg = "pidg";
    /**
     * Keys for expense rows. Savings, debt and payment rows reuse these keys, so one "from" array
     * binds all of them.
     */
    private static final String TAG_CONCEPTOg = "conceptoGasto";
    private static final String TAG_FECHAg = "fechaGasto";
    private static final String TAG_TIPOINGRESOg = "tipoGasto";
    private static final String TAG_IMPORTEg = "importeGasto";
    private static final String TAG_ETIQUETAGASTO = "Gasto";
    /**
     * Drawable id of the icon for the row being built. Most branches reset it to zero once per
     * call, not once per row. A row whose category lookup returns no image row therefore keeps the
     * id resolved for the row before it, and the value stays 0, showing no image, until some
     * lookup finds a row.
     */
    int imgMuestra=0;
    int[] arr_images = new int[]{R.drawable.nuevascajafuerte, R.drawable.nuevassueldo, R.drawable.nuevassalario
            , R.drawable.nuevashonorarios, R.drawable.nuevasserviciosproporcionados, R.drawable.nuevasventas,
    R.drawable.nuevasventaauto,R.drawable.nuevasventacasa,R.drawable.nuevasinversionenbolsa,R.drawable.nuevascomprabonos
    ,R.drawable.nuevasotrasinversiones,R.drawable.nuevasotrosingresos};

    /**
     * Back arrow; clicking it swaps its image and closes the screen after a short delay, see
     * onClick.
     */
    private ImageView img_flecha;

    /**
     * Order matters: the views are looked up first because the later methods use those fields. The
     * tipo method must run before consultar so the spinner's label and icon arrays exist before
     * the adapter draws them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reportesporcategoria);

        //Arreglo de opciones del reporte
        opciones3 = getResources().getStringArray(R.array.opciones3ReporteCategoria);

        //Arreglo para categorias de ingreso
        categoriasIngreso = getResources().getStringArray(R.array.categoriasIngreso);

        //Referencia de flecha de regreso
        img_flecha=(ImageView)findViewById(R.id.img_flecha);
        // This Activity is the click listener for the arrow and both buttons; onClick tells them
        // apart by view id.
        img_flecha.setOnClickListener(this);

        greaficasporareas = (Button)findViewById(R.id.greaficasporareas);
        greaficasporareas.setOnClickListener(this);
        btnmenufromreportecategoria = (Button)findViewById(R.id.btnmenufromreportecategoriafinal);
        btnmenufromreportecategoria.setOnClickListener(this);
        spinnerCategoria = (Spinner)findViewById(R.id.spinnerCategoria);
        Listadetalle1 = (ListView)findViewById(R.id.Listadetalle1ReporteCatego);// lista de detalle
        totalCat = (TextView)findViewById(R.id.totalCat);

        // getExtras() returns null when the Intent carries no extras, so this screen can only be
        // opened with the three extras set. A missing "reporte" leaves tipo null, and the first
        // equals call below then throws.
        feinicial = getIntent().getExtras().getString("inicial");//recibo la fecha inicial
        fefinal = getIntent().getExtras().getString("final");//recibo la fecha final
        // The four checks below are independent and their values distinct, so at most one runs.
        // Any other value leaves the spinner without an adapter, and consultar matches no branch,
        // so the list stays empty.
        tipo = getIntent().getExtras().getString("reporte");//recibo el tipo de reporte

        //Si la extension es tipoGasto, se manda a llamar al metodo tipoGasto
        if(tipo.equals("Gasto")){
            tipoGasto();
        }

        //Si la extension es tipoIngreso, se manda a llamar al metodo tipoIngreso
        if (tipo.equals("Ingreso")) {
            tipoIngreso();
        }

        //Si la extension es tipoAhorro, se manda a llamar al metodo tipoAhorro
        if (tipo.equals("Ahorro")) {
            tipoAhorro();
        }

        //Si la extension es tipoDeuda, se manda a llamar al metodo tipoDeuda
        if (tipo.equals("Deuda")) {
            tipoDeuda();
        }
        // Shows every record of the chosen kind before any spinner pick; the spinner listener
        // later calls consultar or consultarFiltros again when a selection is made.
        consultar();
        // Runs after the views are bound, since the theme recolors the layout, the list and both
        // buttons.
        consultaColores();//cambio de color

        //Mantener la pantalla siempre en vertical
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    /**
     * Collects the credit-card debts: deudasLista gets each card's concept and ImagenSpinnerDeudas
     * its category icon, in the order llenarConsultaDeudas returns them. A debt counts as a card
     * when its type equals the Tarjetadecredito string resource, ignoring case. The method also
     * replaces productsList with an empty list.
     */
    public void consultaDeuda() {

        BaseDaoDeudas conexiones = new BaseDaoDeudas(this);
        List listas = conexiones.ConsultarPagosFechas(feinicial, fefinal);//saca pagos con esas fechas
        String[] ss = new String[listas.size()];
        productsList = new ArrayList<HashMap<String, Object>>();
        int contenedor = 0;
        int imagen = 0;
        BaseDaoCateGastos conexionesCate = new BaseDaoCateGastos(this);
        BaseDaoDeudas conexiones2 = new BaseDaoDeudas(this);
        List listas4 = conexiones2.llenarConsultaDeudas();
        String idDeudas;
        int contadorTarjetas = 0;
        // The first pass only counts cards, so both arrays can be created with exactly that many
        // slots. The second pass must apply the same test, or contenedor would run past the arrays
        // or leave slots null.
        for (Object datos : listas4) {
            DeudaDTO elementosIng = (DeudaDTO) datos;
            idDeudas = String.valueOf(elementosIng.getId());
            String tipoDeudas = elementosIng.getTipoDeuda();
            if(tipoDeudas.equalsIgnoreCase(getResources().getString(R.string.Tarjetadecredito))){
                contadorTarjetas = contadorTarjetas+1;
            }
        }
        String[] ss1 = new String[listas4.size()];
        deudasLista = new String[contadorTarjetas];
        ImagenSpinnerDeudas = new int[contadorTarjetas];
        String conDeudas = "";
        for (Object datos : listas4) {
            DeudaDTO elementosIng = (DeudaDTO) datos;
            idDeudas = String.valueOf(elementosIng.getId());
            String tipoDeudas = elementosIng.getTipoDeuda();
            if(tipoDeudas.equalsIgnoreCase(getResources().getString(R.string.Tarjetadecredito))){

                // The image lookup is keyed by the debt type, and the concept is copied only
                // inside its loop. If the lookup returns no rows, conDeudas and imagen keep the
                // previous card's values. For example, with cards A and B where B's lookup is
                // empty, slots 0 and 1 both get A's concept and icon. When several rows come back,
                // the last one's icon wins.
                List listas3 = conexionesCate.ConsultarImagen(tipoDeudas);
                for (Object datos2 : listas3) {
                    CateGastoDTO elementosCate = (CateGastoDTO) datos2;
                    conDeudas = elementosIng.getConceptoCredito();
                    imagen = elementosCate.getStrImagen();
                }
                deudasLista[contenedor] = conDeudas;
                ImagenSpinnerDeudas[contenedor] = imagen;
                contenedor = contenedor+1;
            }

        }

    }


    //Formatear la moneda
    public String currency(double monto){
        // Reads the currency settings rows of type 1; if several come back, the last one supplies
        // the symbol, its position and the decimal style. Every amount on this screen goes through
        // here, the total included, and each call queries the DAO again.
        BaseDaoFormaPago conexiones1 = new BaseDaoFormaPago(this);
        List listasMoneda = conexiones1.ConsultarFormaMonedaTipo(1);
        String simbolo="";
        String posicion="";
        String decimales="";

        for (Object datosMoneda : listasMoneda) {
            MonedaDTO monedas = (MonedaDTO) datosMoneda;
            simbolo = monedas.getFormatoMoneda();
            posicion = monedas.getPosicion();
            decimales = monedas.getDecimal();
        }
        String gainString="";
        // With no settings row, the device's default locale currency format is used instead of the
        // pattern below.
        if(listasMoneda.size()>0){
            Double cantidad = Double.valueOf(monto);
            DecimalFormatSymbols simbo = DecimalFormatSymbols.getInstance();

            // The default style groups thousands with commas and uses a dot for decimals; the
            // setting "1.000,00" swaps the two.
            simbo.setGroupingSeparator(',');
            simbo.setDecimalSeparator('.');
            if(decimales.equalsIgnoreCase("1.000,00")){
                simbo = DecimalFormatSymbols.getInstance();//Para formato de 30.000,00
                simbo.setGroupingSeparator('.');
                simbo.setDecimalSeparator(',');
            }
            // The pattern groups by thousands and prints at most two decimals, dropping trailing
            // zeros and rounding the rest. For example, 1234.5 gives "1,234.5", or "1.234,5" with
            // the swapped symbols. 1234.567 gives "1,234.57", and 1000 gives "1,000".
            DecimalFormat ft = new DecimalFormat("###,###.##", simbo);
            // Symbol and number are joined with a space: with symbol S, "izquierda" gives "S
            // 1,234.5" and "derecha" gives "1,234.5 S". Any other position value leaves the result
            // as an empty string.
            if(posicion.equalsIgnoreCase("izquierda")){
                gainString = simbolo + " "+ft.format(monto);
            }else if(posicion.equalsIgnoreCase("derecha")){
                gainString = ft.format(monto)+  " "+ simbolo;
            }

        }else{
            Double price = Double.valueOf(monto);
            NumberFormat format = NumberFormat.getCurrencyInstance();
            gainString = format.format(price);

        }
        return gainString;
    }


    //Lista para tipo de Gastos
    public void tipoGasto(){

        // Fills the expense spinner with one entry per distinct expense category found in the
        // range, after "Mostrartodo", and registers the listener that switches between the full
        // and the filtered list. consultaDeuda runs first and fills the credit-card arrays.
        consultaDeuda();
        BaseDaoGastos conexion = new BaseDaoGastos(this);
        List lista = conexion.ConsultarGastosporFechas(feinicial,fefinal);

        BaseDaoCateGastos conexiones = new BaseDaoCateGastos(this);
        List listas2 =conexiones.llenarCategoriaGastos();

        String []numCate = new String[listas2.size()];
        int contNumCate =0;//contador para las categorias
        String []ss = new String[lista.size()];

        for(Object datos : listas2){
            CateGastoDTO elementosIng = (CateGastoDTO)datos;
            String strImagen = elementosIng.getStrCategoria();
            numCate[ contNumCate] = strImagen;
            contNumCate=contNumCate+1;
        }

        // Using the category as both key and value removes duplicates: expenses typed A, A and B
        // leave two keys. HashMap iteration is unordered, so the spinner entries after slot 0
        // follow hash order, not query order.
        Map<String,String> nuevaLista = new HashMap<String,String>();
        int ima=0;

        for(Object datos : lista){
            GastosDTO elementos = (GastosDTO)datos;
            nuevaLista.put( elementos.getTipogasto(),elementos.getTipogasto());
        }

        String[]ss1 = new String[nuevaLista.size()];
        Map<String,Integer> nuevaListaFinal = new HashMap<String,Integer>();
        for(Map.Entry e: nuevaLista.entrySet()){
           // Each category's icon is the last row its image lookup returns. ima is not reset per
           // category, so a category with no image row takes the icon of the category handled
           // before it, or 0 if it comes first.
           List listas3 =  conexiones.ConsultarImagen(e.getValue().toString());
            for(Object datos22 : listas3){
                CateGastoDTO elementosIng = (CateGastoDTO)datos22;
                ima = elementosIng.getStrImagen();
            }
            nuevaListaFinal.put(e.getValue().toString(),ima);
            Log.e("Key " ,e.getKey()+ "");
            Log.e("Value ",e.getValue()+ "");
        }


        int contador =1;
        // One extra slot holds "Mostrartodo": two distinct categories give arrays of length 3,
        // filled from index 1 by contador.
        int deudas = nuevaListaFinal.size();
        deudas = deudas +1;
        ConceptoSpinner = new String[deudas];
        ImagenSpinner =  new int[deudas];
        ConceptoSpinner[0] = getResources().getString(R.string.Mostrartodo);//mostrar todo
        ImagenSpinner[0] = R.drawable.nuevascarrito;

        for(Map.Entry e: nuevaListaFinal.entrySet()){
            ConceptoSpinner[contador] = (String)    e.getKey();
            ImagenSpinner[contador] = (int)   e.getValue();
            contador=contador+1;

            Log.e("Key " ,e.getKey()+ "");
            Log.e("Value ",e.getValue()+ "");
        }



        ArrayAdapter<String>adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ConceptoSpinner);
        BaseDaoPttoDetalle conexiones2 = new BaseDaoPttoDetalle(this);
        // MyAdapter takes ConceptoSpinner for its item count and text and draws icons from the
        // ImagenSpinner field, so both must already hold this method's values here.
        spinnerCategoria.setAdapter(new MyAdapter(this, R.layout.row, ConceptoSpinner));

        // The label is read back from the adapter and compared with "Mostrartodo", ignoring case.
        // The two tests are exact opposites, so each selection runs exactly one query, and picking
        // the first entry rebuilds the full list.
        spinnerCategoria.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                tipoSpiner = "";
                Object item = parent.getItemAtPosition(pos);
                tipoSpiner = String.valueOf(item);

                //Filtra por la categoria elegida o muestra todo
                if (!tipoSpiner.equalsIgnoreCase(getResources().getString(R.string.Mostrartodo))){ consultarFiltros();}
                if (tipoSpiner.equalsIgnoreCase(getResources().getString(R.string.Mostrartodo))){ consultar();}


            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    //Lista para tipo de Ingresos
    public void tipoIngreso(){

        // Fills the income spinner with one entry per distinct income category (the value of
        // getRfc) in the range, after "Mostrartodo" with the salary icon. It then installs the
        // same selection listener as the other report kinds.
        BaseDaoIngresos conexion = new BaseDaoIngresos(this);
        List lista = conexion.llenarConsultaFechas(feinicial,fefinal);

        BaseDaoCateGastos conexiones = new BaseDaoCateGastos(this);
        int yy=0;
        int cuentaNumCate = 0;
        // The first pass adds up the category counts so numCate can be sized exactly. The second
        // pass repeats the same queries in the same order to fill it.
        for (yy=0;yy<categoriasIngreso.length;yy++){
            List listas2 = conexiones.ConsultarPorIngresos(categoriasIngreso[yy]);//obtenemos las categorias por ingreso
            cuentaNumCate = cuentaNumCate + listas2.size();//vamos sumando
        }

        String []numCate = new String[cuentaNumCate ];
        int contNumCate =0;//contador para las categorias
        int contGastoTipo = 0;
        String[] gastoTipo = new String[lista.size()];

        for (yy=0;yy<categoriasIngreso.length;yy++){
            List listas2 = conexiones.ConsultarPorIngresos(categoriasIngreso[yy]);//obtenemos las categorias por ingreso
            for(Object datos : listas2){
                CateGastoDTO elementosIng = (CateGastoDTO)datos;
                String strImagen = elementosIng.getStrCategoria();
                numCate[ contNumCate] = strImagen;
                contNumCate=contNumCate+1;
            }
        }

        // This writes into the local gastoTipo declared above, which hides the field of the same
        // name; the field is not touched.
        for(Object datos : lista){
            IngresosDTO elementos = (IngresosDTO)datos;
            gastoTipo[contGastoTipo] = elementos.getRfc();
            contGastoTipo=contGastoTipo+1;
        }

        // Same de-duplication as for expenses: the income category is both key and value, so each
        // category appears once in the spinner, in HashMap order.
        Map<String,String> nuevaLista = new HashMap<String,String>();
        int ima=0;

        for(Object datos : lista){
            IngresosDTO elementos = (IngresosDTO)datos;
            nuevaLista.put( elementos.getRfc(),elementos.getRfc());
        }

        String[]ss = new String[nuevaLista.size()];
        Map<String,Integer> nuevaListaFinal = new HashMap<String,Integer>();
        for(Map.Entry e: nuevaLista.entrySet()){
            // ima carries over between categories, so a category without an image row takes the
            // previous category's icon.
            List listas3 =  conexiones.ConsultarImagen(e.getValue().toString());
            for(Object datos : listas3){
                CateGastoDTO elementosIng = (CateGastoDTO)datos;
                ima = elementosIng.getStrImagen();
            }
            nuevaListaFinal.put(e.getValue().toString(),ima);
            Log.e("Key " ,e.getKey()+ "");
            Log.e("Value ",e.getValue()+ "");
        }




        int contador =1;
        // The arrays get one slot per distinct category plus slot 0.
        int deudas = nuevaListaFinal.size();
        deudas = deudas +1;

        ConceptoSpinner = new String[deudas];
        ImagenSpinner =  new int[deudas];
        ConceptoSpinner[0] = getResources().getString(R.string.Mostrartodo);//mostrar todo
        ImagenSpinner[0] = R.drawable.nuevassueldo;

        for(Map.Entry e: nuevaListaFinal.entrySet()){
            ConceptoSpinner[contador] = (String)    e.getKey();
            ImagenSpinner[contador] = (int)   e.getValue();
            contador=contador+1;

            Log.e("Key " ,e.getKey()+ "");
            Log.e("Value ",e.getValue()+ "");
        }



        ArrayAdapter<String>adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ConceptoSpinner);
        BaseDaoPttoDetalle conexiones2 = new BaseDaoPttoDetalle(this);
        spinnerCategoria.setAdapter(new MyAdapter(this, R.layout.row, ConceptoSpinner));

        spinnerCategoria.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                tipoSpiner = "";
                Object item = parent.getItemAtPosition(pos);
                tipoSpiner = String.valueOf(item);

                //Filtra por la categoria elegida o muestra todo
                if (!tipoSpiner.equalsIgnoreCase(getResources().getString(R.string.Mostrartodo))){consultarFiltros();}
                if (tipoSpiner.equalsIgnoreCase(getResources().getString(R.string.Mostrartodo))){consultar();}
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Fills the debt spinner from the range query with one entry per debt, labelled by its credit
     * concept. Entries keep query order and are not de-duplicated, so two debts with the same
     * concept appear twice.
     */
    public void tipoDeuda(){
        BaseDaoDeudas conexion = new BaseDaoDeudas(this);
        List lista = conexion.ConsultarDeudaparaReporteFechas(feinicial,fefinal);

        BaseDaoCateGastos conexiones = new BaseDaoCateGastos(this);
        List listas2 =conexiones.llenarCategoriaGastos();

        int cuentaGasros = 0;

        String []numCate = new String[listas2.size()];
        int contNumCate =0;//contador para las categorias
        int contGastoTipo = 0;
        String[] gastoTipo = new String[lista.size()];

        for(Object datos : listas2){
            CateGastoDTO elementosIng = (CateGastoDTO)datos;
            String strImagen = elementosIng.getStrCategoria();
            numCate[ contNumCate] = strImagen;
            contNumCate=contNumCate+1;
        }

        for(Object datos : lista){
            DeudaDTO elementos = (DeudaDTO)datos;
            gastoTipo[contGastoTipo] = elementos.getTipoDeuda();
            contGastoTipo=contGastoTipo+1;
        }
        Log.e("cuentaGasros", cuentaGasros+ "");
        int contador =1;
        // The arrays are one longer than the debt list: three debts give length 4, with the debts
        // at indexes 1 to 3.
        int deudas = lista.size();
        deudas = deudas +1;
        ConceptoSpinner = new String[deudas];
        String[] ConceptoSpinner3 = new String[lista.size()];
        ImagenSpinner =  new int[deudas];
        Log.e("deudas", deudas+ "");
        ConceptoSpinner[0] = getResources().getString(R.string.Mostrartodo);//mostrar todo
        ImagenSpinner[0] = R.drawable.nuevascarrito;
        int imagen=0;

        for(Object datos : lista){
            DeudaDTO elementosIng = (DeudaDTO)datos;
            String idDeudas = String.valueOf(elementosIng.getId());
            String conDeudas = elementosIng.getConceptoCredito();
            String tipoDeudas = elementosIng.getTipoDeuda();
            // The icon comes from the debt's type. imagen is declared outside the loop, so a debt
            // whose type has no image row reuses the previous debt's icon.
            List listas3 = conexiones.ConsultarImagen(tipoDeudas);
            for(Object datos2 : listas3){
                CateGastoDTO elementosCate = (CateGastoDTO)datos2;
                imagen = elementosCate.getStrImagen();
            }

            // The label is the concept string, so choosing it makes consultarFiltros look up
            // payments and debts by that concept.
            ConceptoSpinner[contador] = elementosIng.getConceptoCredito();
            ImagenSpinner[contador] = imagen;
            contador=contador+1;

        }

        ArrayAdapter<String>adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ConceptoSpinner);
        BaseDaoPttoDetalle conexiones2 = new BaseDaoPttoDetalle(this);
        spinnerCategoria.setAdapter(new MyAdapter(this, R.layout.row, ConceptoSpinner));

        spinnerCategoria.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {



                tipoSpiner = "";
                Object item = parent.getItemAtPosition(pos);
                tipoSpiner = String.valueOf(item);


                //Filtra por la deuda elegida o muestra todo
                if (!tipoSpiner.equalsIgnoreCase(getResources().getString(R.string.Mostrartodo))){consultarFiltros();}
                if (tipoSpiner.equalsIgnoreCase(getResources().getString(R.string.Mostrartodo))){consultar();}
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * The savings spinner holds only "Mostrartodo" with the money icon, so every selection calls
     * consultar and shows the full savings list.
     */
    public void tipoAhorro(){
        BaseDaoDeudas conexion = new BaseDaoDeudas(this);
        List lista = conexion.llenarAhorros();

        ConceptoSpinner = new String[1];
        ImagenSpinner =  new int[1];
        ConceptoSpinner[0] = getResources().getString(R.string.Mostrartodo);//mostrar todo
        ImagenSpinner[0] = R.drawable.nuevasdinero;

        String idDeudas;
        // The loop reads each saving's id and concept into locals only; the spinner arrays keep
        // their single entry.
        if (lista.size() > 0) {
            for (Object datos : lista) {
                AhorroDTO elementosIng = (AhorroDTO) datos;

                idDeudas = String.valueOf(elementosIng.getId());

                String conDeudas = elementosIng.getConceptoAhorro();
            }
        }

        ArrayAdapter<String>adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ConceptoSpinner);
        BaseDaoPttoDetalle conexiones2 = new BaseDaoPttoDetalle(this);
        spinnerCategoria.setAdapter(new MyAdapter(this, R.layout.row, ConceptoSpinner));

        spinnerCategoria.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {



                tipoSpiner = "";
                Object item = parent.getItemAtPosition(pos);
                tipoSpiner = String.valueOf(item);


                //Filtra por la opcion elegida o muestra todo
                if (!tipoSpiner.equalsIgnoreCase(getResources().getString(R.string.Mostrartodo))){consultarFiltros();}
                if (tipoSpiner.equalsIgnoreCase(getResources().getString(R.string.Mostrartodo))){consultar();}
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Closes this screen and starts MainActivity as a new activity, instead of returning to
     * whatever started this one.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    //Adaptador con imagen para el spinner
    public class MyAdapterIngresos extends ArrayAdapter<String> {

        /**
         * Spinner adapter that draws each entry with the row layout, taking text and icon from
         * ConceptoSpinner and ImagenSpinner at the same position; it behaves like MyAdapter.
         */
        public MyAdapterIngresos(Context context, int textViewResourceId,
                                 String[] objects) {
            super(context, textViewResourceId, objects);
        }

        /**
         * The open list and the closed spinner both use the same custom row, so the icon shows in
         * both.
         */
        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        /**
         * A new row view is inflated on every call; convertView is ignored, so no views are
         * recycled.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.row, parent, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.company);
            main_text.setText(ConceptoSpinner[position]);

            ImageView left_icon = (ImageView) mySpinner.findViewById(R.id.image);
            left_icon.setImageResource(ImagenSpinner[position]);

            return mySpinner;

        }

    }

    /**
     * Adapter set by every tipo method. The array given to the constructor sets the entry count,
     * while getCustomView reads the outer fields by position, so ImagenSpinner must be at least as
     * long as that array.
     */
    public class MyAdapter extends ArrayAdapter<String> {

        public MyAdapter(Context context, int textViewResourceId,
        String[] objects) {
            super(context, textViewResourceId, objects);
        }

        /**
         * Both the dropdown and the selected view come from getCustomView, so they look alike.
         */
        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        /**
         * Inflates a fresh row each time rather than reusing convertView, then sets the label and
         * icon.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.row, parent, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.company);
            // Reads the field, not getItem(position); the tipo methods pass that same array to the
            // constructor, so the two agree.
            main_text.setText(ConceptoSpinner[position]);

            ImageView left_icon = (ImageView) mySpinner.findViewById(R.id.image);
            // The stored value goes straight to setImageResource, so it has to be a drawable
            // resource id; slot 0 always is one.
            left_icon.setImageResource(ImagenSpinner[position]);

        return mySpinner;

        }

    }


    //Consulta en cambio de colores
    private void consultaColores() {
        // Counts the saved color rows into liscol and calls cambiaColor only when at least one
        // exists. The local list here hides the field listasColores.
        List listasColores = conexionesColores.llenarColores();
        liscol = listasColores.size();
        if (liscol > 0) {
            cambiaColor();
        }

    }



    //Cambio de colores
    public void cambiaColor() {

        // Applies the saved theme. The last color row's background name picks one color for the
        // layout background and a matching color resource for the list and both buttons. Names are
        // compared case-sensitively, so an unknown or differently cased name leaves the layout's
        // own colors.
        BaseDaoColores conexiones = new BaseDaoColores(this);
        List listas = conexiones.llenarColores();
        String colorFondo = "";
        String colorBoton = "";

        int col = liscol;
        Log.e("col num", col + "");


        for (Object datos2 : listas) {
            ColorDTO elementosE = (ColorDTO) datos2;
            colorFondo = elementosE.getFondoColor();
            colorBoton = elementosE.getColorBoton();

        }


        // The root of reportesporcategoria must be a RelativeLayout with this id, or the cast
        // fails.
        RelativeLayout li = (RelativeLayout) findViewById(R.id.reportesCategorias);
        // Each theme is guarded by col > 0, which already holds when called from consultaColores.
        // The names are distinct, so at most one block recolors.
        if(col>0){
            if(colorFondo.equals("azul")){
                li.setBackgroundColor(Color.parseColor("#094fa4"));// azul
                Listadetalle1.setBackgroundResource(R.color.azul);
                greaficasporareas.setBackgroundResource(R.color.azul);
                btnmenufromreportecategoria.setBackgroundResource(R.color.azul);
            }

        }

        if(col>0){
            if(colorFondo.equals("morado")){
                li.setBackgroundColor(Color.parseColor("#800080"));// morado
                Listadetalle1.setBackgroundResource(R.color.morado);
                greaficasporareas.setBackgroundResource(R.color.morado);
                btnmenufromreportecategoria.setBackgroundResource(R.color.morado);
            }

        }


        if(col>0){

            if(colorFondo.equals("naranja")){
                li.setBackgroundColor(Color.parseColor("#f5891d"));// naranja
                Listadetalle1.setBackgroundResource(R.color.naranja);
                greaficasporareas.setBackgroundResource(R.color.naranja);
                btnmenufromreportecategoria.setBackgroundResource(R.color.naranja);
            }

        }

        if(col>0){

            if(colorFondo.equals("turquesa")){
                li.setBackgroundColor(Color.parseColor("#7eb6bb"));// turquesa
                Listadetalle1.setBackgroundResource(R.color.turquesa);
                greaficasporareas.setBackgroundResource(R.color.turquesa);
                btnmenufromreportecategoria.setBackgroundResource(R.color.turquesa);
            }

        }

        if(col>0){

            if(colorFondo.equals("rojo")){
                li.setBackgroundColor(Color.parseColor("#9E0000"));// rojo
                Listadetalle1.setBackgroundResource(R.color.rojo);
                greaficasporareas.setBackgroundResource(R.color.rojo);
                btnmenufromreportecategoria.setBackgroundResource(R.color.rojo);
            }

        }

        if(col>0){
            if(colorFondo.equals("verde")){
                li.setBackgroundColor(Color.parseColor("#428b12"));// verde
                Listadetalle1.setBackgroundResource(R.color.verde);
                greaficasporareas.setBackgroundResource(R.color.verde);
                btnmenufromreportecategoria.setBackgroundResource(R.color.verde);
            }

        }

        // Black differs from the rest: the background is black, but the list and buttons get the
        // grey gradient color resource.
        if(col>0){
            if(colorFondo.equals("negro")){
                li.setBackgroundColor(Color.parseColor("#000000"));// negro
                Listadetalle1.setBackgroundResource(R.color.colorgrisdegradado);
                greaficasporareas.setBackgroundResource(R.color.colorgrisdegradado);
                btnmenufromreportecategoria.setBackgroundResource(R.color.colorgrisdegradado);

            }

        }
    }//Termina metodo cambio de Colores


    //Consultar Ingresos, Gastos, Deudas, Ahorros
    public void consultar(){

        //INGRESOS
        if(tipo.equals("Ingreso")) {

            // consultar lists every record of the current kind and shows their total, with tipo
            // choosing the branch. Each branch resets its total, queries its DAO and builds one
            // map per row. It binds the maps with SimpleAdapter to lista_reporte_categoria and
            // writes the formatted total to totalCat. Resetting here keeps the total from growing
            // when the user returns to "Mostrartodo" several times.
            IngresoPeriodo=0;
            imgMuestra=0;

            BaseDaoIngresos conexion = new BaseDaoIngresos(this);
            listaIngresos = conexion.llenarConsultaFechas(feinicial, fefinal);
            String[]ss = new String[listaIngresos.size()];
            String idIngreso;
            productsList = new ArrayList<HashMap<String,Object>>();
            BaseDaoCateGastos conexionesCate = new BaseDaoCateGastos(this);
            // This local list hides the field tipo until the end of the income block; the later
            // branch tests use the field again because the block has closed.
            List<String> tipo = new ArrayList<String>();

            for(Object datos : listaIngresos){

                IngresosDTO elementosIng = (IngresosDTO)datos;
                idIngreso = String.valueOf(elementosIng.getId());
                String conIngreso= elementosIng.getNorecibo();
                String tipoIngreso = elementosIng.getRfc();
                String fechaIngreso="";
                String datefeinicial;
                datefeinicial = elementosIng.getFecha();
                Date date=null;
                try {

                    // Stored dates are in yyyy-MM-dd form and are shown as dd-MM-yyyy. If parsing
                    // fails, the exception is only printed and the row is still added with an
                    // empty date.
                    date = new SimpleDateFormat("yyyy-MM-dd").parse(datefeinicial);
                    fechaIngreso = new SimpleDateFormat("dd-MM-yyyy").format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String  Importe = currency(elementosIng.getImporte());

                String etiquetaIngreso = getResources().getString(R.string.Ingreso);

                tipo.add(elementosIng.getFecha());
                // The income category selects the icon. The last row of the lookup gives a name,
                // resolved as a drawable of this package; getIdentifier returns 0 when no drawable
                // has that name.
                List listas3 = conexionesCate.ConsultarImagen(elementosIng.getRfc());
                for(Object datos2 : listas3){
                    CateGastoDTO elementosCate = (CateGastoDTO)datos2;
                    String strImagen = ""+elementosCate.getStrImagen();
                    imgMuestra = getResources().getIdentifier(strImagen, "drawable", getPackageName());
                }

                // The raw double is summed and only the shown text is formatted, so the total
                // never depends on parsing formatted strings.
                IngresoPeriodo=IngresoPeriodo+elementosIng.getImporte();

                HashMap<String,Object> map = new HashMap<String, Object>();
                map.put(TAG_PID, idIngreso);
                map.put(TAG_CONCEPTO, conIngreso);
                map.put(TAG_TIPOINGRESO, tipoIngreso);
                map.put(TAG_IMAGEN_INGRESO, imgMuestra);
                map.put(TAG_FECHA, fechaIngreso);
                map.put(TAG_IMPORTE, Importe);
                map.put(TAG_ETIQUETAINGRESO, etiquetaIngreso);
                productsList.add(map);

            }

            // The key and view arrays are paired by position: the label key fills idtipo2, the
            // concept fills tipoReporte2 and the category fills conceptoReporte2, followed by
            // date, amount and icon. Adding a column means adding to both arrays at the same
            // index.
            ListAdapter adapter3 = new SimpleAdapter(this, productsList, R.layout.lista_reporte_categoria,
                    new String[] {TAG_ETIQUETAINGRESO,TAG_CONCEPTO, TAG_TIPOINGRESO,TAG_FECHA, TAG_IMPORTE,TAG_IMAGEN_INGRESO},
                    new int[] { R.id.idtipo2,R.id.tipoReporte2,R.id.conceptoReporte2,R.id.fechaReporte2, R.id.importeReporte2,R.id.imageViewReporteCategoria});
            Listadetalle1.setAdapter(adapter3);
            totalCat.setText(""+currency(IngresoPeriodo));


        }

        //GASTOS
        if(tipo.equals("Gasto")) {

            // The expense total restarts at zero for each full listing.
            totalgastos=0;
            imgMuestra=0;
            BaseDaoGastos conexion = new BaseDaoGastos(this);
            List lista = conexion.ConsultarGastosporFechas(feinicial,fefinal);

            //Para gastos
            String idGasto,conGasto,tipoGasto,fechaGasto,ImporteGasto,formaPago,etiquetaIngreso;
            productsList2 = new ArrayList<HashMap<String,Object>>();
            BaseDaoCateGastos conexiones4 = new BaseDaoCateGastos(this);
            List listas4 =conexiones4.llenarCategoriaGastos();
            BaseDaoCateGastos conexionesCate = new BaseDaoCateGastos(this);
            BaseDaoFormaPago conexionesForma = new BaseDaoFormaPago(this);
            for(Object datos : lista) {
                GastosDTO elementos = (GastosDTO) datos;
                idGasto = String.valueOf(elementos.getId());//identificador
                conGasto = elementos.getConcepto();
                tipoGasto = elementos.getTipogasto();
                formaPago = elementos.getFormaPago();
                String fechaConvertidaGasto="";

                String datefeinicial=elementos.getFecha();//Guardando la fecha en una variable
                Date date=null;

                try {
                    date = new SimpleDateFormat("yyyy-MM-dd").parse(datefeinicial);
                    fechaConvertidaGasto = new SimpleDateFormat("dd-MM-yyyy").format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                fechaGasto = fechaConvertidaGasto;
                ImporteGasto = currency(elementos.getTotal());
                // The row label is the expense label, then the payment-method label, then the
                // expense's payment method after " : ".
                etiquetaIngreso = getResources().getString(R.string.btnGastos) + " - "+
                        getResources().getString(R.string.FormaPagoEti)+" : "+formaPago;

                // Summed from the raw total of each expense in the range.
                totalgastos = totalgastos + elementos.getTotal();
                // The icon lookup works as for incomes, keyed by the expense category, and
                // imgMuestra carries over in the same way when a lookup is empty.
                List listas3 = conexionesCate.ConsultarImagen(elementos.getTipogasto());

                String strImagen = "";
                for(Object datos2 : listas3){
                    CateGastoDTO elementosCate = (CateGastoDTO)datos2;
                    strImagen = ""+elementosCate.getStrImagen();
                    imgMuestra = getResources().getIdentifier(strImagen, "drawable", getPackageName());
                }

                HashMap<String,Object> mapG = new HashMap<String, Object>();
                mapG.put(TAG_PIDg, idGasto);
                mapG.put(TAG_CONCEPTOg, conGasto);
                mapG.put(TAG_TIPOINGRESOg, tipoGasto);
                mapG.put(TAG_IMAGEN_INGRESO, imgMuestra);
                mapG.put(TAG_FECHAg, fechaGasto);
                mapG.put(TAG_IMPORTEg, ImporteGasto);
                mapG.put(TAG_ETIQUETAGASTO, etiquetaIngreso);
                productsList2.add(mapG);

            }//termina for

            ListAdapter adapter3 = new SimpleAdapter(this, productsList2, R.layout.lista_reporte_categoria,
                    new String[] {TAG_ETIQUETAGASTO,TAG_CONCEPTOg, TAG_TIPOINGRESOg,TAG_FECHAg, TAG_IMPORTEg,TAG_IMAGEN_INGRESO},
                    new int[] {R.id.idtipo2,R.id.tipoReporte2,R.id.conceptoReporte2,R.id.fechaReporte2, R.id.importeReporte2,R.id.imageViewReporteCategoria});
            Listadetalle1.setAdapter(adapter3);
            totalCat.setText(""+currency(totalgastos));



        }



        //AHORROS
        if(tipo.equals("Ahorro")) {

            // Savings are not limited to the date range: llenarAhorros takes no dates, so the list
            // and total cover every saving it returns.
            ahorroMensual = 0;
            BaseDaoDeudas conexionesDeudas = new BaseDaoDeudas(this);

            productsList3 = new ArrayList<HashMap<String,String>>();
            List listas3 = conexionesDeudas.llenarAhorros();
            String []ss = new String[listas3.size()];
            String idDeudas,conDeudas,fechaDeudas,ImporteDeudas,etiquetaAhorro,ImagenIngreso;
            for(Object datos : listas3){
                AhorroDTO elementosIng = (AhorroDTO)datos;

                idDeudas = String.valueOf(elementosIng.getId());
                conDeudas = elementosIng.getConceptoAhorro();
                fechaDeudas = elementosIng.getFechaAhorro();

                String fechaConvertidaGasto="";
                String datefeinicial=elementosIng.getFechaAhorro();//Guardando la fecha en una variable
                Date date=null;

                try {

                    date = new SimpleDateFormat("yyyy-MM-dd").parse(datefeinicial);
                    fechaConvertidaGasto = new SimpleDateFormat("dd-MM-yyyy").format(date);
                    Log.e("fechaConvertida esssss:",fechaConvertidaGasto);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String fechaGasto = fechaConvertidaGasto;
                ImporteDeudas = currency(elementosIng.getAhorro());

                double ahorro = elementosIng.getAhorro();

                etiquetaAhorro="";
                // The label depends on the sign: zero or positive amounts get btnAhorros and
                // negative ones EdsiminuirAhorro. The same text fills both the type column and the
                // label column.
                if(elementosIng.getAhorro()>=0){
                    etiquetaAhorro = getResources().getString(R.string.btnAhorros);
                }
                if(elementosIng.getAhorro()<0){
                    etiquetaAhorro = getResources().getString(R.string.EdsiminuirAhorro);
                }
                // Every savings row uses the money icon, stored as text because this row map holds
                // strings only.
                ImagenIngreso = Integer.toString(R.drawable.nuevasdinero);

                // A signed sum: savings of 500 and -200 give a total of 300.
                ahorroMensual = ahorroMensual+ahorro;


                HashMap<String,String> mapA = new HashMap<String, String>();
                mapA.put(TAG_PIDg, idDeudas);
                mapA.put(TAG_CONCEPTOg, conDeudas);
                mapA.put(TAG_TIPOINGRESOg, etiquetaAhorro);
                mapA.put(TAG_IMAGEN_INGRESO, ImagenIngreso);
                mapA.put(TAG_FECHAg, fechaGasto);
                mapA.put(TAG_IMPORTEg, ImporteDeudas);
                mapA.put(TAG_ETIQUETAGASTO, etiquetaAhorro);
                productsList3.add(mapA);
            }//termina for
            ListAdapter adapter3 = new SimpleAdapter(this, productsList3, R.layout.lista_reporte_categoria,
                    new String[] {TAG_ETIQUETAGASTO,TAG_CONCEPTOg, TAG_TIPOINGRESOg,TAG_FECHAg, TAG_IMPORTEg,TAG_IMAGEN_INGRESO},
                    new int[] {R.id.idtipo2,R.id.tipoReporte2,R.id.conceptoReporte2,R.id.fechaReporte2, R.id.importeReporte2,R.id.imageViewReporteCategoria});
            Listadetalle1.setAdapter(adapter3);
            totalCat.setText(""+currency(ahorroMensual));
        }//Termina el reporte por tipo de ahorro


        //DEUDAS
        if(tipo.equals("Deuda")) {

            // Debts come from llenarConsultaDeudas, which takes no dates, so the range does not
            // narrow this list.
            endeudamiento=0;
            imgMuestra=0;
            BaseDaoDeudas conexion1 = new BaseDaoDeudas(this);
            productsList4 = new ArrayList<HashMap<String,Object>>();
            List listas4 = conexion1.llenarConsultaDeudas();
            String []ss = new String[listas4.size()];
            String idDeudas,conDeudas,tipoDeuda,fechaDeuda,fechaGasto,ImporteDeudas,etiquetaIngreso,strImagen,ImporteResta;

            BaseDaoFormaPago conexiones1 = new BaseDaoFormaPago(this);
            BaseDaoGastos conexiones3 = new BaseDaoGastos(this);
            BaseDaoCateGastos conexionesCate = new BaseDaoCateGastos(this);
            etiquetaIngreso = getResources().getString(R.string.btnDeudas);

            for(Object datos : listas4){

                DeudaDTO elementosDeudas = (DeudaDTO)datos;
                idDeudas = String.valueOf(elementosDeudas.getId());
                conDeudas = elementosDeudas.getConceptoCredito();
                tipoDeuda = elementosDeudas.getTipoDeuda();
                fechaDeuda = elementosDeudas.getFecha();
                // The icon comes from the debt type, and imgMuestra carries over when the lookup
                // returns nothing.
                List listas3 = conexionesCate.ConsultarImagen(elementosDeudas.getTipoDeuda());
                for(Object datos2 : listas3){
                    CateGastoDTO elementosCate = (CateGastoDTO)datos2;
                    strImagen = ""+elementosCate.getStrImagen();
                    imgMuestra = getResources().getIdentifier(strImagen, "drawable", getPackageName());
                }

                String fechaConvertidaGasto="";
                String datefeinicial=elementosDeudas.getFecha();//Guardando la fecha en una variable
                Date date=null;

                try {
                    date = new SimpleDateFormat("yyyy-MM-dd").parse(datefeinicial);
                    fechaConvertidaGasto = new SimpleDateFormat("dd-MM-yyyy").format(date);
                    Log.e("fechaConvertida esssss:",fechaConvertidaGasto);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                fechaGasto = fechaConvertidaGasto;

                // Each debt shows its original amount in the type column, prefixed by
                // DeudaInicial, and what is still owed in the amount column, prefixed by
                // FaltaporPagar.
                ImporteDeudas = currency(elementosDeudas.getTotalDeuda());
                ImporteResta = currency(elementosDeudas.getRestaDeuda());
                etiquetaIngreso = getResources().getString(R.string.btnDeudas);

                // The total is what remains to be paid, not the original amounts: a debt of 1000
                // with 400 left adds 400.
                endeudamiento = endeudamiento+elementosDeudas.getRestaDeuda();

                HashMap<String,Object> mapD = new HashMap<String, Object>();
                mapD.put(TAG_PIDg, idDeudas);
                mapD.put(TAG_CONCEPTOg, conDeudas);
                mapD.put(TAG_IMAGEN_INGRESO, imgMuestra);
                mapD.put(TAG_TIPOINGRESOg, getResources().getString(R.string.DeudaInicial)+" "+ImporteDeudas);
                mapD.put(TAG_FECHAg, fechaGasto);
                mapD.put(TAG_IMPORTEg, getResources().getString(R.string.FaltaporPagar)+" "+ImporteResta);
                mapD.put(TAG_ETIQUETAGASTO, etiquetaIngreso);
                productsList4.add(mapD);
            }//termina for
            // Same six-column binding as the other branches; the amount view shows the prefixed
            // remaining-debt text.
            ListAdapter adapter4 = new SimpleAdapter(this, productsList4, R.layout.lista_reporte_categoria,
                    new String[] {TAG_ETIQUETAGASTO,TAG_CONCEPTOg, TAG_TIPOINGRESOg,TAG_FECHAg, TAG_IMPORTEg,TAG_IMAGEN_INGRESO},
                    new int[] {R.id.idtipo2,R.id.tipoReporte2,R.id.conceptoReporte2,R.id.fechaReporte2, R.id.importeReporte2,R.id.imageViewReporteCategoria});
            Listadetalle1.setAdapter(adapter4);
            totalCat.setText(""+currency(endeudamiento));
        }


    }


    //Consulta para filtros
    public void consultarFiltros(){
        // consultarFiltros lists only the records matching the spinner label in tipoSpiner,
        // mirroring consultar branch by branch. It shows a local sum for the filtered rows rather
        // than the running fields.
        Log.e("feinicial: ",feinicial);
        Log.e("fefinal: ",fefinal);
        Log.e("tipo de filtro: ",tipo);

        //INGRESOS
        if(tipo.equals("Ingreso")) {
            double ingresoFiltro = 0;//suma del ingreso por filtro
            BaseDaoIngresos conexion = new BaseDaoIngresos(this);
            BaseDaoCateGastos conexionesCate = new BaseDaoCateGastos(this);
            imgMuestra=0;
            // The query takes the range and the chosen income category.
            listaIngresos = conexion.llenarConsultaFechasyConcepto(feinicial, fefinal,tipoSpiner);
            String idIngreso;
            String conIngreso;
            String tipoIngreso;
            String fechaIngreso;
            String datefeinicial;
            String Importe;
            String etiquetaIngreso;
            productsList = new ArrayList<HashMap<String,Object>>();
            int contador = 0;//contador para el arreglo de conceptos
            List<String> tipo = new ArrayList<String>();
            // Sized to the result, so contador, which advances once per row, stays in range.
            String[] conceptoIngreso = new String[listaIngresos.size()];

            for(Object datos : listaIngresos){
                IngresosDTO elementosIng = (IngresosDTO)datos;
                idIngreso = String.valueOf(elementosIng.getId());
                conIngreso= elementosIng.getNorecibo();
                tipoIngreso = elementosIng.getRfc();
                fechaIngreso="";
                datefeinicial = elementosIng.getFecha();
                Date date=null;
                try {
                    date = new SimpleDateFormat("yyyy-MM-dd").parse(datefeinicial);
                    fechaIngreso = new SimpleDateFormat("dd-MM-yyyy").format(date);
                    Log.e("fechaConvertida esssss:",fechaIngreso);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Importe = currency(elementosIng.getImporte());
                etiquetaIngreso = getResources().getString(R.string.Ingreso);
                // ingresoFiltro starts at zero on each call and is what totalCat shows. The field
                // IngresoPeriodo is also added to just below, without a reset first.
                ingresoFiltro = ingresoFiltro+ elementosIng.getImporte();
                tipo.add(elementosIng.getFecha());

                conceptoIngreso[contador]=elementosIng.getNorecibo();
                contador=contador+1;
                //suma los ingresos
                IngresoPeriodo=IngresoPeriodo+elementosIng.getImporte();
                List listas3 = conexionesCate.ConsultarImagen(elementosIng.getRfc());
                for(Object datos2 : listas3){
                    CateGastoDTO elementosCate = (CateGastoDTO)datos2;
                    //Obtiene el nombre de la imagen a traves de la base de datos
                    String strImagen = ""+elementosCate.getStrImagen();
                    imgMuestra = getResources().getIdentifier(strImagen, "drawable", getPackageName());
                }

                HashMap<String,Object> map = new HashMap<String, Object>();
                map.put(TAG_PID, idIngreso);
                map.put(TAG_CONCEPTO, conIngreso);
                map.put(TAG_TIPOINGRESO, tipoIngreso);
                map.put(TAG_IMAGEN_INGRESO, imgMuestra);
                map.put(TAG_FECHA, fechaIngreso);
                map.put(TAG_IMPORTE, Importe);
                map.put(TAG_ETIQUETAINGRESO, etiquetaIngreso);
                productsList.add(map);

            }

            ListAdapter adapter3 = new SimpleAdapter(this, productsList, R.layout.lista_reporte_categoria,
                    new String[] {TAG_ETIQUETAINGRESO,TAG_CONCEPTO, TAG_TIPOINGRESO,TAG_FECHA, TAG_IMPORTE,TAG_IMAGEN_INGRESO},
                    new int[] {R.id.idtipo2,R.id.tipoReporte2, R.id.conceptoReporte2,R.id.fechaReporte2, R.id.importeReporte2,R.id.imageViewReporteCategoria});
            Listadetalle1.setAdapter(adapter3);
            totalCat.setText(""+currency(ingresoFiltro));


        }

        //GASTOS
        if(tipo.equals("Gasto")) {
            double gastosFiltro=0;
            Log.e("tipoSpiner", tipoSpiner);
            BaseDaoGastos conexion = new BaseDaoGastos(this);
            // The query is limited to the range and the chosen expense category.
            List lista = conexion.ConsultarGastosporFechasyConcepto(feinicial,fefinal,tipoSpiner);

            //Para gastos
            String idGasto,conGasto,tipoGasto,fechaGasto,ImporteGasto,formaPago,etiquetaIngreso;
            productsList2 = new ArrayList<HashMap<String,Object>>();
            imgMuestra=0;
            Log.e("tipoSpiner - lista", lista.size()+"");
            BaseDaoFormaPago conexiones1 = new BaseDaoFormaPago(this);
            BaseDaoCateGastos conexionesCate = new BaseDaoCateGastos(this);
            for(Object datos : lista){
                GastosDTO elementos = (GastosDTO)datos;
                idGasto = String.valueOf(elementos.getId());//identificador
                conGasto = elementos.getConcepto();
                tipoGasto = elementos.getTipogasto();
                formaPago = elementos.getFormaPago();
                String fechaConvertidaGasto="";
                Log.e("formaPago",formaPago);
                Log.e("conGasto",conGasto);
                Log.e("tipoGasto",tipoGasto);

                String datefeinicial=elementos.getFecha();
                Date date=null;
                try {
                    date = new SimpleDateFormat("yyyy-MM-dd").parse(datefeinicial);
                    fechaConvertidaGasto = new SimpleDateFormat("dd-MM-yyyy").format(date);
                    Log.e("fechaConvertida esssss:",fechaConvertidaGasto);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                fechaGasto = fechaConvertidaGasto;
                ImporteGasto = currency(elementos.getTotal());


                // The filtered label uses the GastoEtiqueta and FormaPagoEtiqueta strings, which
                // are different resources from the ones consultar uses.
                etiquetaIngreso = getResources().getString(R.string.GastoEtiqueta) +
                        " - "+ getResources().getString(R.string.FormaPagoEtiqueta)+
                        " : "+formaPago;

                // totalgastos keeps growing across filtered calls until consultar resets it;
                // gastosFiltro holds the value that is shown.
                totalgastos = totalgastos + elementos.getTotal();
                gastosFiltro = gastosFiltro + elementos.getTotal();
                List listas3 = conexionesCate.ConsultarImagen(elementos.getTipogasto());
                String strImagen = "";
                for(Object datos2 : listas3){
                    CateGastoDTO elementosCate = (CateGastoDTO)datos2;
                    strImagen = ""+elementosCate.getStrImagen();
                    imgMuestra = getResources().getIdentifier(strImagen, "drawable", getPackageName());
                }

                HashMap<String,Object> mapG = new HashMap<String, Object>();
                mapG.put(TAG_PIDg, idGasto);
                mapG.put(TAG_CONCEPTOg, conGasto);
                mapG.put(TAG_TIPOINGRESOg, tipoGasto);
                mapG.put(TAG_IMAGEN_INGRESO, imgMuestra);
                mapG.put(TAG_FECHAg, fechaGasto);
                mapG.put(TAG_IMPORTEg, ImporteGasto);
                mapG.put(TAG_ETIQUETAGASTO, etiquetaIngreso);
                productsList2.add(mapG);

            }//termina for

            ListAdapter adapter3 =  new SimpleAdapter(this, productsList2, R.layout.lista_reporte_categoria,
                    new String[] {TAG_ETIQUETAGASTO,TAG_CONCEPTOg, TAG_TIPOINGRESOg,TAG_FECHAg, TAG_IMPORTEg,TAG_IMAGEN_INGRESO},
                    new int[] {R.id.idtipo2,R.id.tipoReporte2,R.id.conceptoReporte2,R.id.fechaReporte2, R.id.importeReporte2,R.id.imageViewReporteCategoria});
            Listadetalle1.setAdapter(adapter3);
            totalCat.setText(""+currency(gastosFiltro));



        }


        //AHORROS
        if(tipo.equals("Ahorro")) {

            // With the single-entry spinner that tipoAhorro builds, the listener never routes
            // here. This branch lists all savings unfiltered, like consultar, but labels negative
            // amounts with EtotalAhorro.
            double ahorroFiltro = 0;//suma del ahorro por filtro
            BaseDaoDeudas conexionesDeudas = new BaseDaoDeudas(this);
            productsList3 = new ArrayList<HashMap<String,String>>();
            List listas3 = conexionesDeudas.llenarAhorros();
            String []ss = new String[listas3.size()];
            String idDeudas,conDeudas,fechaDeudas,ImporteDeudas,etiquetaAhorro,ImagenIngreso;
            for(Object datos : listas3){
                AhorroDTO elementosIng = (AhorroDTO)datos;
                idDeudas = String.valueOf(elementosIng.getId());
                conDeudas = elementosIng.getConceptoAhorro();
                fechaDeudas = elementosIng.getFechaAhorro();

                String fechaConvertidaGasto="";
                String datefeinicial = elementosIng.getFechaAhorro();
                Date date=null;
                try {
                    date = new SimpleDateFormat("yyyy-MM-dd").parse(datefeinicial);
                    fechaConvertidaGasto = new SimpleDateFormat("dd-MM-yyyy").format(date);
                    Log.e("fechaConvertida esssss:",fechaConvertidaGasto);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String fechaGasto = fechaConvertidaGasto;
                ImporteDeudas = currency(elementosIng.getAhorro());

                double ahorro = elementosIng.getAhorro();


                ahorroFiltro = ahorroFiltro + elementosIng.getAhorro();
                etiquetaAhorro="";
                if(elementosIng.getAhorro()>=0){
                    etiquetaAhorro = getResources().getString(R.string.btnAhorros);
                }
                if(elementosIng.getAhorro()<0){
                    etiquetaAhorro = getResources().getString(R.string.EtotalAhorro);
                }

                ImagenIngreso = Integer.toString(R.drawable.nuevasdinero);
                ahorroMensual = ahorroMensual+ahorro;

                HashMap<String,String> mapA = new HashMap<String, String>();
                mapA.put(TAG_PIDg, idDeudas);
                mapA.put(TAG_CONCEPTOg, conDeudas);
                mapA.put(TAG_IMAGEN_INGRESO, ImagenIngreso);
                mapA.put(TAG_TIPOINGRESOg, etiquetaAhorro);
                mapA.put(TAG_FECHAg, fechaGasto);
                mapA.put(TAG_IMPORTEg, ImporteDeudas);
                mapA.put(TAG_ETIQUETAGASTO, etiquetaAhorro);
                productsList3.add(mapA);
            }//termina for
            ListAdapter adapter3 = new SimpleAdapter(this, productsList3, R.layout.lista_reporte_categoria,
                    new String[] {TAG_ETIQUETAGASTO,TAG_CONCEPTOg, TAG_TIPOINGRESOg,TAG_FECHAg, TAG_IMPORTEg,TAG_IMAGEN_INGRESO},
                    new int[] {R.id.idtipo2,R.id.tipoReporte2,R.id.conceptoReporte2,R.id.fechaReporte2, R.id.importeReporte2,R.id.imageViewReporteCategoria});
            Listadetalle1.setAdapter(adapter3);
            totalCat.setText(""+currency(ahorroFiltro));
        }

        //DEUDAS
        if(tipo.equals("Deuda")) {
            // For debts the filter lists payments, not debts: one row for each payment in the
            // range whose concept matches tipoSpiner.
            BaseDaoDeudas conexionesPagos = new BaseDaoDeudas(this);
            List listasPagos = conexionesPagos.ConsultarPagosFechasConcepto(tipoSpiner,feinicial,fefinal);//saca pagos con ese concepto y esas fechas
            double deudasFiltro=0;//guarda el monto de las deudas por filtro
            String []ss = new String[listasPagos.size()];
            productsList4 = new ArrayList<HashMap<String,Object>>();
            BaseDaoFormaPago conexiones1 = new BaseDaoFormaPago(this);
            BaseDaoDeudas conexion = new BaseDaoDeudas(this);
            // Debts whose category query matches the chosen label; they only supply the icon.
            List lista = conexion.ConsultarDeudaCategoria(tipoSpiner);
            productsList = new ArrayList<HashMap<String,Object>>();
            imgMuestra=0;
            BaseDaoCateGastos conexionesCate = new BaseDaoCateGastos(this);
            for(Object datos : listasPagos){
                String queSePago="";
                PagosDTO elementosIng = (PagosDTO)datos;
                String idG = String.valueOf(elementosIng.getId());//identificador de pagos no deuda
                String  conceptoDeuda = elementosIng.getCredito();
                Log.e("conceptoDeuda por pago ",conceptoDeuda);//mostrar
                String formaPago = elementosIng.getFormaPago();
                String fechaConvertida="";
                String datefeinicial = elementosIng.getFechaPago();
                Date date=null;
                try {
                    date = new SimpleDateFormat("yyyy-MM-dd").parse(datefeinicial);
                    fechaConvertida = new SimpleDateFormat("dd-MM-yyyy").format(date);
                    Log.e("fechaConvertida esssss:",fechaConvertida);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String fechaPago = fechaConvertida;
                String Importe = currency(elementosIng.getMontoPago());
                double monto = elementosIng.getMontoPago();

                // A signed sum of payment amounts: payments of 300 and 200 plus an increase
                // recorded as -100 give 400.
                deudasFiltro = deudasFiltro + elementosIng.getMontoPago();//suma los pagos
                // Positive payments show the debt's credit concept in the type column; zero or
                // negative ones show their payment-method field.
                if(monto<=0){
                    queSePago = elementosIng.getFormaPago();
                }else if(monto>0){
                    queSePago = elementosIng.getCredito();
                }

                double validoMonto = elementosIng.getMontoPago();

                String etiquetedaForma = getResources().getString(R.string.FormaPagoEtiqueta);
                String prefijo = getResources().getString(R.string.PagodeDeuda) + " - ";
                // A negative amount is treated as the debt growing: the label becomes
                // IncrementodelaDeuda alone, with no PagodeDeuda prefix and no payment method. For
                // example, -150 gives that label alone. 150 gives PagodeDeuda, " - ",
                // FormaPagoEtiqueta and the method, joined with no further separator.
                if(validoMonto<0){
                    formaPago="";
                    etiquetedaForma = getResources().getString(R.string.IncrementodelaDeuda);
                    prefijo="";
                }


                // The icon comes from the matching debts' types, and the last resolved lookup
                // wins. It is recomputed for each payment with the same result, and stays 0 when
                // no matching debt or image exists.
                if(lista.size()>0){
                    for(Object datos2 : lista){
                        DeudaDTO elementos = (DeudaDTO)datos2;

                        elementos.getTipoDeuda();
                        List listas3 = conexionesCate.ConsultarImagen(elementos.getTipoDeuda());
                        for(Object datos3 : listas3){
                            CateGastoDTO elementosCate = (CateGastoDTO)datos3;
                            String strImagen = ""+elementosCate.getStrImagen();
                            imgMuestra = getResources().getIdentifier(strImagen, "drawable", getPackageName());
                        }
                    }
                }

                // The label pieces are joined directly, so any spacing has to come from the string
                // resources.
                String  etiquetaIngreso = prefijo +etiquetedaForma+ formaPago;

                HashMap<String,Object> mapD = new HashMap<String, Object>();
                mapD.put(TAG_PIDg, idG);
                mapD.put(TAG_CONCEPTOg, conceptoDeuda);
                mapD.put(TAG_TIPOINGRESOg, queSePago);//dentro va lo que se pago
                mapD.put(TAG_IMAGEN_INGRESO, imgMuestra);
                mapD.put(TAG_FECHAg, fechaPago);
                mapD.put(TAG_IMPORTEg, Importe);
                mapD.put(TAG_ETIQUETAGASTO, etiquetaIngreso);
                productsList4.add(mapD);
            }//termina for
            // Same six-column binding; each payment is one list entry and the total is the signed
            // payment sum.
            ListAdapter adapter4 = new SimpleAdapter(this, productsList4, R.layout.lista_reporte_categoria,
                    new String[] {TAG_ETIQUETAGASTO,TAG_CONCEPTOg, TAG_TIPOINGRESOg,TAG_FECHAg, TAG_IMPORTEg,TAG_IMAGEN_INGRESO},
                    new int[] {R.id.idtipo2,R.id.tipoReporte2,R.id.conceptoReporte2,R.id.fechaReporte2, R.id.importeReporte2,R.id.imageViewReporteCategoria});
            Listadetalle1.setAdapter(adapter4);
            totalCat.setText(""+currency(deudasFiltro));
                    }
    }


    //Termina pantalla y regresa a menu
    public void cerrar(View view) {
        // Closes this screen and opens MainActivity; the View parameter lets the method serve as a
        // click handler.
        finish();
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    /**
     * Buttons are told apart by comparing ids with the views found in the layout; each branch
     * finishes this screen before starting the next one.
     */
    @Override
    public void onClick(View v) {
        /*MANDA A LLAMAR A MENU PRINCIPAL*/

        if(v.getId()==findViewById(R.id.greaficasporareas).getId()){
            finish();
            // GraficaArea gets the same three extras this screen received, so it can chart the
            // same dates and kind of record.
            Intent i = new Intent(this, GraficaArea.class);
            i.putExtra("inicial", feinicial);//Enviar la fecha inicial
            i.putExtra("final", fefinal);//Enviar la fecha final
            i.putExtra("reporte", tipo);//Enviar el tipo de reporte
            startActivity(i);

        }

        if(v.getId()==findViewById(R.id.btnmenufromreportecategoriafinal).getId()){
            finish();
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);

        }

        if(v.getId()==findViewById(R.id.img_flecha).getId()){
            // Swaps in the pressed arrow image; the close is delayed by 100 ms, so the new image
            // is on screen briefly.
            img_flecha.setImageResource(R.drawable.flecha_back);
            // The task runs on the Timer's own background thread, not the main thread, and from
            // there finishes this screen and starts MainActivity.
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    finish();
                    Intent linsertar = new Intent(ReporteCategoria.this,MainActivity.class);
                    startActivity(linsertar);
                }
            };



            Timer timer = new Timer();
            timer.schedule(task,100);

        }


    }


}
