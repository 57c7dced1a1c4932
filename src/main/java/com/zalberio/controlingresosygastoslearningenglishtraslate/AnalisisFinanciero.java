/*
 * Builds a financial-analysis screen for the date range passed in the launching Intent. consultar
 * queries the DAO classes and sums income, passive income, expenses plus debt payments,
 * outstanding debt and savings into instance fields. It shows those totals and grades three ratios
 * as green, yellow or red spheres, adds two passive-income indicators, and picks an overall sphere
 * by majority. init then fills a four-entry carousel of labelled totals that imgDer and imgIzq
 * step through, keeping tipoGrafica in step so btnGraficaAhorro opens the GraficaPie chart for the
 * shown entry. Because init reads the totals, consultar must run first; the saved theme colour is
 * applied last.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalberio.controlingresosygastoslearningenglishtraslate.common.GuiTools;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every click on this screen goes through onClick, and every way out finishes this activity before
 * starting the next one, so coming back means building it again from a new Intent.
 */
public class AnalisisFinanciero extends Activity implements View.OnClickListener{

    /**
     * Holds the income rows returned for the date range; only consultar reads it.
     */
    List listaIngresos;
    List ingresosGrafica;
    List listasColores;
    /**
     * Running sums filled by consultar. Each starts at 0.0 and is only added to, so consultar is
     * meant to run once per instance; a second call would add the same rows again.
     */
    double IngresoPeriodo=0.0;
    double totalgastos=0.0;
    double totalDeudas=0.0;
    double totalAhorros2=0.0;
    /**
     * Ratios derived from the sums in consultar. They are plain double divisions, so a zero
     * denominator gives Infinity or NaN rather than an exception.
     */
    double endeudamiento=0.0;
    double razonLiquidez=0.0;
    double razonAhorro=0.0;
    double ingresoPasivo=0.0;
    double libertadFinanciera=0.0;
    double ahorroMensual=0.0;
    double IngresoPeriodoPasivo=0.0;
    double razonGastos=0.0;
    /**
     * Range bounds read from the "inicial" and "final" extras and passed unchanged to every
     * date-range query and to GraficaPie.
     */
    String feinicial="";
    String fefinal="";
    String tipo="";
    TextView anaIngresos;
    TextView anaAhorros;
    TextView anaDeudas;
    TextView anaGastos;
    TextView observacion1;
    TextView observacion2;
    TextView observacion3;
    TextView observacion4;
    TextView observacion5;
    ImageView img, imageView2, imageView3, imageView4,imageView5,imageView6;
    /**
     * Created during field initialisation with this activity as its argument, before onCreate
     * runs; consultaColores reads the colour rows through it.
     */
    BaseDaoColores conexionesColores = new BaseDaoColores(this);
    /**
     * Row count of the colour table, set by consultaColores and used by cambiaColor as its guard.
     */
    int liscol=0;
    Button btnPieIngresos;
    Button btnGraficaGastos;
    Button btnGraficaDeudas;
    Button btnGraficaAhorro;
    private ImageView img_flecha;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or each lookup returns null.
        setContentView(R.layout.analisisfinanciero);
        img_flecha = (ImageView)findViewById(R.id.img_flecha);
        img_flecha.setOnClickListener(this);
        anaIngresos = (TextView)findViewById(R.id.anaIngresos);
        anaGastos= (TextView)findViewById(R.id.anaGastos);
        anaDeudas= (TextView)findViewById(R.id.anaDeudas);
        anaAhorros= (TextView)findViewById(R.id.anaAhorros);
        observacion1=(TextView)findViewById(R.id.observacion1) ;
        observacion2=(TextView)findViewById(R.id.observacion2) ;
        observacion3=(TextView)findViewById(R.id.observacion3) ;
        observacion4=(TextView)findViewById(R.id.observacion4) ;
        observacion5=(TextView)findViewById(R.id.observacion5) ;
        // The launching Intent must carry an extras bundle, since getExtras() returns null when
        // none is attached; getString returns null for a missing key.
        feinicial = getIntent().getExtras().getString( "inicial" );
        fefinal = getIntent().getExtras().getString( "final" );
        btnPieIngresos = (Button)findViewById( R.id.btnPieIngresos );
        btnPieIngresos.setOnClickListener(this);
        btnGraficaGastos = (Button)findViewById( R.id.btnGraficaGastos );
        btnGraficaGastos.setOnClickListener(this);
        btnGraficaDeudas = (Button)findViewById( R.id.btnGraficaDeudas );
        btnGraficaDeudas.setOnClickListener(this);
        btnGraficaAhorro = (Button)findViewById( R.id.btnGraficaAhorro );
        btnGraficaAhorro.setOnClickListener(this);

        // Order matters here. consultar needs the ana* and observacion* views and the range
        // strings set above. init builds cuentas from the totals consultar produced and uses the
        // views found by findViews. cambiaColor writes to txtCuentas and the buttons, so
        // consultaColores comes after both.
        consultar();
        findViews();
        scaleViews();
        init();
        consultaColores();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    //VISTAS
    private ImageView imgDer;
    private TextView txtCuentas;
    private ImageView imgIzq;
    private ImageView imgLogo;
    private ImageView imgFlecha;
    /**
     * Four labelled totals in the fixed order income, expenses, debts, savings. init builds them
     * once, so later changes to the totals are not reflected in them.
     */
    private String [] cuentas;
    private ImageView imageViewHoro;

    /**Se escalan todas las vistas*/
    private void scaleViews(){
        // Runs after findViews because txtCuentas must already be assigned. The shared GuiTools
        // instance is initialised with this window's WindowManager before the carousel layout and
        // its text are scaled.
        GuiTools guiTools = GuiTools.getCurrent();
        guiTools.init(getWindowManager());
        guiTools.scale(findViewById(R.id.layout_cuentas));
        guiTools.scale(txtCuentas, true);
    }

    private void findViews(){
        // onClick compares clicked views with imgDer, imgIzq and img_flecha by reference, so these
        // fields must be set before any click arrives.
        txtCuentas = (TextView)findViewById(R.id.vista_cta_origen);
        imageViewHoro = (ImageView)findViewById(R.id.imageViewHoro);
        imgDer = (ImageView)findViewById(R.id.img_derecha);
        imgIzq = (ImageView)findViewById(R.id.img_izquierda);
        imgFlecha = (ImageView)findViewById(R.id.img_flecha);
        img_flecha = (ImageView) findViewById(R.id.img_flecha);
        Log.e("lena", "rela22");
    }

    private void init() {
        // Each entry is a resource label followed by the total in the default locale's currency
        // form; for example, in a US locale 1250.0 becomes $1,250.00. actionDer and actionIzq
        // later find the shown entry by exact text match and tell its type from the label's first
        // three letters.
        cuentas = new String []{getResources().getString(R.string.IngresosAnalisis) + currency(IngresoPeriodo) , getResources().getString(R.string.GastosAnalisis) + currency(totalgastos), getResources().getString(R.string.DeudasAnalisis) + currency(totalDeudas), getResources().getString(R.string.AhorrosAnalisis) + currency(totalAhorros2)};
        imgDer.setOnClickListener(this);
        imgIzq.setOnClickListener(this);
        img_flecha.setOnClickListener(this);
        // Starting on entry 0 with the income icon keeps txtCuentas, imageViewHoro and tipoGrafica
        // in agreement before any arrow is pressed.
        txtCuentas.setText(cuentas[0]);
        imageViewHoro.setImageResource(R.drawable.resumeningresos);
        tipoGrafica = "Ingresos";
    }
    private void consultaColores(){
        // Only the row count is kept; cambiaColor queries the table again for the colour names.
        List listasColores = conexionesColores.llenarColores();
        liscol=listasColores.size();
        // With no stored colour row, the layout keeps the colours it was inflated with.
        if(liscol>0){
            cambiaColor();
        }
    }
    /**
     * Only the last row's fondoColor survives the loop, so with several rows the final one decides
     * the theme. With no rows e stays empty and no branch matches.
     */
    public void cambiaColor(){
        BaseDaoColores conexiones = new BaseDaoColores(this);
        List listas = conexiones.llenarColores();
        int col = liscol;
        String  e="";
        Log.e("col num", col+"");
        for(Object datos : listas) {
            ColorDTO elementosE = (ColorDTO) datos;
            e = elementosE.getFondoColor();
            elementosE.getColorBoton();
        }
        // Each branch below applies one theme: the same hex value on the root layout and on
        // txtCuentas, and a named colour resource on all four buttons. Since e holds a single
        // name, at most one branch runs, and an unrecognised name changes nothing.
        RelativeLayout li = (RelativeLayout) findViewById(R.id.analisisfinancierocolor);

        //AZUL
        if(col>0&&e.equals("azul")){
            li.setBackgroundColor(Color.parseColor("#094fa4"));
            btnPieIngresos.setBackgroundResource(R.color.azul);
            btnGraficaGastos.setBackgroundResource(R.color.azul);
            btnGraficaDeudas.setBackgroundResource(R.color.azul);
            btnGraficaAhorro.setBackgroundResource(R.color.azul);
            txtCuentas.setTextColor(Color.parseColor("#094fa4"));

        }
        //MORADO
        if(col>0&&e.equals("morado")){
            li.setBackgroundColor(Color.parseColor("#800080"));
            btnPieIngresos.setBackgroundResource(R.color.morado);
            btnGraficaGastos.setBackgroundResource(R.color.morado);
            btnGraficaDeudas.setBackgroundResource(R.color.morado);
            btnGraficaAhorro.setBackgroundResource(R.color.morado);
            txtCuentas.setTextColor(Color.parseColor("#800080"));
        }
        //NARANJA
        if(col>0&&e.equals("naranja")){
            li.setBackgroundColor(Color.parseColor("#f5891d"));
            btnPieIngresos.setBackgroundResource(R.color.naranja);
            btnGraficaGastos.setBackgroundResource(R.color.naranja);
            btnGraficaDeudas.setBackgroundResource(R.color.naranja);
            btnGraficaAhorro.setBackgroundResource(R.color.naranja);
            txtCuentas.setTextColor(Color.parseColor("#f5891d"));
        }
        //TURQUESA
        if(col>0&&e.equals("turquesa")){
            li.setBackgroundColor(Color.parseColor("#7eb6bb"));
            btnPieIngresos.setBackgroundResource(R.color.turquesa);
            btnGraficaGastos.setBackgroundResource(R.color.turquesa);
            btnGraficaDeudas.setBackgroundResource(R.color.turquesa);
            btnGraficaAhorro.setBackgroundResource(R.color.turquesa);
            txtCuentas.setTextColor(Color.parseColor("#7eb6bb"));

        }
        //ROJO
        if(col>0&&e.equals("rojo")){
            li.setBackgroundColor(Color.parseColor("#9E0000"));
            btnPieIngresos.setBackgroundResource(R.color.rojo);
            btnGraficaGastos.setBackgroundResource(R.color.rojo);
            btnGraficaDeudas.setBackgroundResource(R.color.rojo);
            btnGraficaAhorro.setBackgroundResource(R.color.rojo);
            txtCuentas.setTextColor(Color.parseColor("#9E0000"));
        }
        //VERDE
        if(col>0&&e.equals("verde")){
            li.setBackgroundColor(Color.parseColor("#428b12"));
            btnPieIngresos.setBackgroundResource(R.color.verde);
            btnGraficaGastos.setBackgroundResource(R.color.verde);
            btnGraficaDeudas.setBackgroundResource(R.color.verde);
            btnGraficaAhorro.setBackgroundResource(R.color.verde);
            txtCuentas.setTextColor(Color.parseColor("#428b12"));

        }
        //NEGRO
        if(col>0&&e.equals("negro")){
            // Black is the one theme whose buttons take a grey resource instead of a resource
            // named after the theme.
            li.setBackgroundColor(Color.parseColor("#000000"));
            btnPieIngresos.setBackgroundResource(R.color.colorgrisdegradado);
            btnGraficaGastos.setBackgroundResource(R.color.colorgrisdegradado);
            btnGraficaDeudas.setBackgroundResource(R.color.colorgrisdegradado);
            btnGraficaAhorro.setBackgroundResource(R.color.colorgrisdegradado);
            txtCuentas.setTextColor(Color.parseColor("#000000"));
        }
    }
    /**
     * Uses the device's default locale for the currency symbol, grouping and fraction digits. The
     * result is display text that actionDer and actionIzq also match against.
     */
    public String currency(double monto) {
        NumberFormat fmt2 = NumberFormat.getCurrencyInstance();
        return fmt2.format(monto);
    }

    public void consultar() {
        BaseDaoIngresos conexion2 = new BaseDaoIngresos(this);


        //**********************INGRESOS POR PERIODO**********************
        BaseDaoIngresos conexiones = new BaseDaoIngresos(this);
        // Income rows dated within the range as the DAO applies feinicial and fefinal.
        // IngresoPeriodo becomes the denominator of three ratios, so an empty result leaves it at
        // 0 and those divisions produce Infinity or NaN.
        listaIngresos = conexiones.llenarConsultaFechas(feinicial, fefinal);
        List<String> tipo = new ArrayList<>();
        String[] arreglo= new String[listaIngresos.size()];
        for(Object datos : listaIngresos){
            IngresosDTO elementosIng = (IngresosDTO) datos;
            String id1= String.valueOf(elementosIng.getId());
            String imp = String.valueOf( elementosIng.getImporte());
            IngresoPeriodo += elementosIng.getImporte();

            tipo.add(elementosIng.getFecha());

        }
        //**********************INGRESOS PASIVOS POR PERIODO**********************
        List listaIngresosPasivos = conexiones.llenarConsultaFechasIngresoPasivo(feinicial, fefinal);
        String[] arregloIngresosPasivos= new String[listaIngresosPasivos.size()];
        for(Object datos : listaIngresosPasivos){
            IngresosDTO elementosIngPasivo = (IngresosDTO) datos;
            String id1= String.valueOf(elementosIngPasivo.getId());
            String imp = String.valueOf( elementosIngPasivo.getImporte());
            IngresoPeriodoPasivo += elementosIngPasivo.getImporte();
        }

        //****************************TOTAL POR GASTOS*******************************
        BaseDaoGastos conexion = new BaseDaoGastos(this);
        // Expenses, and debt payments in the next block, both go into totalgastos; for example,
        // 400 in expenses and 200 in payments give 600.
        List listaGastos = conexion.ConsultarGastosporFechas(feinicial, fefinal);
        for(Object datos : listaGastos) {
            GastosDTO elementos = (GastosDTO) datos;
            String id2 = String.valueOf(elementos.getId());
            String con1 = elementos.getConcepto();
            String tipogasto1 = elementos.getTipogasto();
            String fecha1 = elementos.getFecha();
            String sub2 = String.valueOf(elementos.getTotal());
            totalgastos+=elementos.getTotal();

        }

        //************************TOTAL POR PAGOS DE DEUDAS**********************************
        BaseDaoDeudas conexionesPagos = new BaseDaoDeudas(this);
        List listas1 = conexionesPagos.ConsultarPagosFechas(feinicial, fefinal);
        for(Object datos : listas1) {
            PagosDTO elementosIng = (PagosDTO) datos;
            String id2 = String.valueOf(elementosIng.getId());
            String con1 = elementosIng.getCredito();
            String pagosImp = String.valueOf(elementosIng.getMontoPago());
            totalgastos += elementosIng.getMontoPago();
        }
        //****************************CUALES SON LAS DEUDAS*******************************
        new BaseDaoDeudas(this);
        BaseDaoDeudas conexionesDeudas = new BaseDaoDeudas(this);
        // Unlike the other queries, this one takes no dates: totalDeudas sums the remaining
        // balance (restaDeuda) of every debt returned.
        List listas11 = conexionesDeudas.llenarConsultaDeudas();
        String[] arreglo1= new String[listas11.size()];
        for(Object datos : listas11) {
            DeudaDTO elementosIng1 = (DeudaDTO) datos;
            String id2 = String.valueOf(elementosIng1.getId());
            String con1 = elementosIng1.getConceptoCredito();
            String tipogasto1 = elementosIng1.getTipoDeuda();
            String fecha1 = elementosIng1.getFecha();
            String total1 = String.valueOf(elementosIng1.getTotalDeuda());
            String resta = String.valueOf(elementosIng1.getRestaDeuda());
            double restaDeu = elementosIng1.getRestaDeuda();
            totalDeudas+=restaDeu;
        }


        //************************AHORROS POR RANGO DE FECHAS**********************************
        new BaseDaoDeudas(this);
        BaseDaoDeudas conexionesAhorro = new BaseDaoDeudas(this);
        // Savings in the range accumulate in ahorroMensual, which only razonAhorro uses. The next
        // block sums all savings without dates into totalAhorros2, which is displayed and used by
        // endeudamiento.
        List listas3 = conexionesAhorro.ConsultarAhorroporFechas(feinicial, fefinal);
        String[] arreglo3= new String[listas3.size()];
        for(Object datos : listas3) {
            AhorroDTO elementosIng2 = (AhorroDTO) datos;
            String id2 = String.valueOf(elementosIng2.getId());
            String con1 = elementosIng2.getConceptoAhorro();
            String fecha1 = elementosIng2.getFechaAhorro();
            String ahor = String.valueOf(elementosIng2.getAhorro());
            double aho = elementosIng2.getAhorro();
            ahorroMensual+=aho;
        }

        //************************TOTAL AHORROS**********************************
        List listas2 = conexionesAhorro.llenarAhorros();
        String[] arreglo2= new String[listas3.size()];
        for(Object datos : listas2) {
            AhorroDTO elementosIngAhorroTotal = (AhorroDTO) datos;
            String id2 = String.valueOf(elementosIngAhorroTotal.getId());
            String con1 = elementosIngAhorroTotal.getConceptoAhorro();
            String fecha1 = elementosIngAhorroTotal.getFechaAhorro();
            String ahor = String.valueOf(elementosIngAhorroTotal.getAhorro());
            double ahoT = elementosIngAhorroTotal.getAhorro();
            totalAhorros2+=ahoT;
        }

        //RECUERDA AGREGAR VALIDACION E INSERTAR DECIMALES MONETARIOS A CADA DATO
        DecimalFormat formateador= new DecimalFormat("###,###.##");
        anaIngresos.setText(String.valueOf(formateador.format(Math.rint(IngresoPeriodo * 100) / 100)));
        anaGastos.setText(String.valueOf(formateador.format(Math.rint(totalgastos * 100) / 100)));
        anaDeudas.setText(String.valueOf(formateador.format(Math.rint(totalDeudas * 100) / 100)));
        anaAhorros.setText(String.valueOf(formateador.format(Math.rint(totalAhorros2 * 100) / 100)));
        //RECUERDA AGREGAR VALIDACION E INSERTAR DECIMALES MONETARIOS A CADA DATO

        //***************************RASONES FINANCIERAS*******************************
        //RAZON 1
        int ende1 = 0;
        int ende2 = 0;
        int ende3 = 0;
        int razoAh1 = 0;
        int razoAh2 = 0;
        int razoAh3 = 0;
        int razonG1 = 0;
        int razonG2 = 0;
        int razonG3 = 0;
        // Outstanding debt over all-time savings. 300/1000 = 0.3 falls in the green band (<= 0.3),
        // 0.4 in yellow and 0.6 in red. With zero savings and positive debt the result is
        // Infinity, which goes red. With both zero it is NaN, no band matches, and observacion1
        // and imageView2 keep their layout state.
        endeudamiento = (totalDeudas / totalAhorros2);
        img =(ImageView)findViewById(R.id.imageView1);
        imageView2 =(ImageView)findViewById(R.id.imageView2);
        imageView3 =(ImageView)findViewById(R.id.imageView3);
        imageView4 =(ImageView)findViewById(R.id.imageView4);
        imageView5 =(ImageView)findViewById(R.id.imageView5);
        imageView6 =(ImageView)findViewById(R.id.imageView6);

        if (endeudamiento <= 0.3) {
            ende1 = 1;
            observacion1.setText(getResources().getString(R.string.observacionUnoSano));
            imageView2.setVisibility(View.VISIBLE);
            imageView2.setImageResource(R.drawable.esferaverde);

        }
        if (endeudamiento > 0.3 && endeudamiento <= 0.5) {
            ende2 = 1;
            observacion1.setText(getResources().getString(R.string.observacionUnoAlerta));
            imageView2.setVisibility(View.VISIBLE);
            imageView2.setImageResource(R.drawable.esferaamarilla);

        }
        if (endeudamiento > 0.5) {
            ende3 = 1;
            observacion1.setText(getResources().getString(R.string.observacionUnoProblemas));
            imageView2.setVisibility(View.VISIBLE);
            imageView2.setImageResource(R.drawable.esferaroja);
        }

        //RAZON 2
        razonAhorro = (ahorroMensual / IngresoPeriodo);
        if (razonAhorro >= 0.3) {
            razoAh1 = 1;
            observacion2.setText(getResources().getString(R.string.observacionDosBueno));
            imageView6.setVisibility(View.VISIBLE);
            imageView6.setImageResource(R.drawable.esferaverde);
        }
        if (razonAhorro < 0.3 && razonAhorro >= 0.15) {
            razoAh2 = 1;
            observacion2.setText(getResources().getString(R.string.observacionDosRegular));
            imageView6.setVisibility(View.VISIBLE);
            imageView6.setImageResource(R.drawable.esferaamarilla);
        }
        if (razonAhorro < 0.15) {
            razoAh3 = 1;
            observacion2.setText(getResources().getString(R.string.observacionDosMalo));
            imageView6.setVisibility(View.VISIBLE);
            imageView6.setImageResource(R.drawable.esferaroja);
        }

        //RAZON 3
        razonGastos=totalgastos/IngresoPeriodo;

        if(razonGastos<= 0.3) {
            razonG1 = 1;
            observacion3.setText(getResources().getString(R.string.observacionTresMuyBien));
            imageView5.setVisibility(View.VISIBLE);
            imageView5.setImageResource(R.drawable.esferaverde);
        }
        if(razonGastos<= 0.5 && razonGastos>0.3) {
            razonG2 = 1;
            observacion3.setText(getResources().getString(R.string.observacionTresCuidado));
            imageView5.setVisibility(View.VISIBLE);
            imageView5.setImageResource(R.drawable.esferaamarilla);
        }
        if(razonGastos> 0.5) {
            razonG3 = 1;
            observacion3.setText(getResources().getString(R.string.observacionTresRazonar));
            imageView5.setVisibility(View.VISIBLE);
            imageView5.setImageResource(R.drawable.esferaroja);
        }

        // Only the first three ratios are counted, and since each contributes at most one flag, at
        // most one colour total can reach 2.
        int totalVerde = ende1+ razoAh1 + razonG1;
        int totalAmarillo = ende2+razoAh2+ razonG2;
        int totalRojo = ende3+razoAh3+ razonG3;

        //RAZON 4

        ingresoPasivo = (IngresoPeriodoPasivo / IngresoPeriodo);
        if (ingresoPasivo > 0) {
            observacion4.setText(getResources().getString(R.string.observacionCuatroIngresoPasivoUno));
            imageView4.setVisibility(View.VISIBLE);
            imageView4.setImageResource(R.drawable.esferaverde);

        }

        if (ingresoPasivo <= 0) {
            observacion4.setText(getResources().getString(R.string.observacionCuatroIngresoPasivoDos));
            imageView4.setVisibility(View.VISIBLE);
            imageView4.setImageResource(R.drawable.esferaamarilla);
        }

        Log.e("ingresoPasivo", ingresoPasivo+"");
        //RAZON 5
        libertadFinanciera = (IngresoPeriodoPasivo / totalgastos)*100;
        if (libertadFinanciera > 0) {
            observacion5.setText(getResources().getString(R.string.libertadFinancieraUno) + formateador.format(Math.rint(libertadFinanciera * 100) / 100) + getResources().getString(R.string.libertadFinancieraDos));
            imageView3.setVisibility(View.VISIBLE);
            imageView3.setImageResource(R.drawable.esferaverde);
        }
        if (libertadFinanciera <= 0) {
            observacion5.setText(getResources().getString(R.string.libertadFinancieraTres) + formateador.format(Math.rint(libertadFinanciera * 100) / 100) + getResources().getString(R.string.libertadFinancieraCuatro));
            imageView3.setVisibility(View.VISIBLE);
            imageView3.setImageResource(R.drawable.esferaamarilla);
        }

        // Overall sphere by majority of the three graded ratios; for example, two greens and one
        // red give green. A split of one each matches no branch, and imageView1 keeps its layout
        // image.
        if(totalVerde>=2){
            img.setImageResource(R.drawable.esferaverde);
        }
        if(totalAmarillo>=2){
            img.setImageResource(R.drawable.esferaamarilla);
        }
        if(totalRojo>=2){
            img.setImageResource(R.drawable.esferaroja);
        }
    }
    /**
     * The four Reporte methods differ only in the tipo extra. Each passes the same range to
     * GraficaPie and finishes this activity, so this screen is no longer on the back stack.
     */
    public void ReporteIngresos(){
        String tipo = "Ingreso";
        finish();
        Intent i = new Intent( this, GraficaPie.class );
        i.putExtra("inicial",feinicial);
        i.putExtra("final",fefinal);
        i.putExtra("tipo",tipo);
        startActivity(i);

    }
    public void ReporteGastos(){
        String tipo = "Gasto";
        finish();
        Intent i = new Intent( this, GraficaPie.class );
        i.putExtra("inicial",feinicial);
        i.putExtra("final",fefinal);
        i.putExtra("tipo",tipo);
        startActivity(i);
    }
    public void ReporteDeudas(){
        String tipo = "Deuda";
        finish();
        Intent i = new Intent( this, GraficaPie.class );
        i.putExtra("inicial",feinicial);
        i.putExtra("final",fefinal);
        i.putExtra("tipo",tipo);
        startActivity(i);
    }
    public void ReporteAhorro(){
        String tipo = "Ahorro";
        finish();
        Intent i = new Intent( this, GraficaPie.class );
        i.putExtra("inicial",feinicial);
        i.putExtra("final",fefinal);
        i.putExtra("tipo",tipo);
        startActivity(i);
    }

    /**
     * Same exit as onBackPressed: this screen is finished and MainActivity is started explicitly.
     */
    public void cerrar(){
        finish();
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);

    }
    @Override
    public void onBackPressed() {
        finish();
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    @Override
    public void onClick(View vista) {
        // The button checks are separate ifs that compare ids. Each button leads to one report,
        // and each report finishes the activity.
        if(vista.getId()==findViewById( R.id.btnPieIngresos ).getId()){
            ReporteIngresos();
        }
        if(vista.getId()==findViewById( R.id.btnGraficaGastos ).getId()){
            ReporteGastos();
        }
        if(vista.getId()==findViewById( R.id.btnGraficaDeudas ).getId()){
            ReporteDeudas();
        }
        // btnGraficaAhorro opens the chart for whatever the carousel shows, chosen through
        // tipoGrafica as set by init or the arrows.
        if(vista.getId()==findViewById( R.id.btnGraficaAhorro ).getId()){
            if (tipoGrafica.equalsIgnoreCase("Ingresos")){ReporteIngresos();}
            if (tipoGrafica.equalsIgnoreCase("Gastos")){ReporteGastos();}
            if (tipoGrafica.equalsIgnoreCase("Deudas")){ReporteDeudas();}
            if (tipoGrafica.equalsIgnoreCase("Ahorros")){ReporteAhorro();}
        }
        // The arrow images are matched by object identity with the fields assigned in findViews.
        if (vista == imgDer){
            actionDer();
        }else if (vista == imgIzq){
            actionIzq();
        }
        if (vista == img_flecha){

            // The arrow is swapped to its pressed image first, and leaving is delayed 100 ms by a
            // Timer so that change can be drawn. The task runs on the Timer's own thread, not on
            // the UI thread.
            img_flecha.setImageResource(R.drawable.flecha_back);

            TimerTask task = new TimerTask() {

                @Override
                public void run() {
                    AnalisisFinanciero.this.finish();
                    Intent linsertar = new Intent(AnalisisFinanciero.this, MainActivity.class);
                    startActivity(linsertar);
                }
            };

            Timer timer = new Timer();
            timer.schedule(task, 100);
        }
    }
    /**
     * Names the chart btnGraficaAhorro opens: one of Ingresos, Gastos, Deudas or Ahorros, kept in
     * step with the carousel entry.
     */
    private String tipoGrafica="";

    /**
     * Finds the shown text in cuentas and moves to the next entry. The condition comes down to i <
     * cuentas.length - 1, so on the last entry (savings, index 3) nothing changes and the carousel
     * does not wrap around.
     */
    private void actionDer(){


        /**Accion para visualizar la siguiente cadena en el TextView en una iteracion*/
        String cuentaMostrada = txtCuentas.getText().toString();
        for (int i = 0; i < cuentas.length; i++){
            if (cuentas[i].equalsIgnoreCase(cuentaMostrada)) {
                if (i == 0 || i < (cuentas.length - 1)) {
                    txtCuentas.setText(cuentas[i + 1]);
                    Log.i("resumeningresos", cuentas[i+1].substring(0, 3)+"");
                    // The type comes from the first three letters of the label resource, compared
                    // without regard to case. A label that starts with none of Ing, Gas, Deu or
                    // Aho still changes the text but leaves tipoGrafica and the icon as they were.
                    if(cuentas[i+1].substring(0, 3).equalsIgnoreCase("Ing")){
                        tipoGrafica = "Ingresos";
                        Log.i("resumeningresos", cuentas[i+1].substring(1, 3)+"");
                        imageViewHoro.setImageResource(R.drawable.resumeningresos);
                        txtCuentas.setText(cuentas[i+1]);
                    }
                    if(cuentas[i+1].substring(0, 3).equalsIgnoreCase("Gas")){
                        Log.i("resumencompras", cuentaMostrada);
                        tipoGrafica = "Gastos";
                        imageViewHoro.setImageResource(R.drawable.resumencompras);
                        txtCuentas.setText(cuentas[i+1]);
                    }
                    if(cuentas[i+1].substring(0, 3).equalsIgnoreCase("Deu")){
                        Log.i("creditos", cuentaMostrada);
                        tipoGrafica = "Deudas";
                        imageViewHoro.setImageResource(R.drawable.creditos);
                        txtCuentas.setText(cuentas[i+1]);
                    }
                    if(cuentas[i+1].substring(0, 3).equalsIgnoreCase("Aho")){
                        Log.i("resumenahorros", cuentaMostrada);
                        tipoGrafica = "Ahorros";
                        imageViewHoro.setImageResource(R.drawable.resumenahorros);
                        txtCuentas.setText(cuentas[i+1]);
                    }
                }
            }
        }
    }
    /**
     * Mirrors actionDer: moves to the previous entry when the shown text is found at an index
     * above 0, so on entry 0 (income) nothing changes. Inside the loop i never equals
     * cuentas.length, so only i > 0 decides.
     */
    private void actionIzq(){
        /**Accion para visualizar el anterior cadena en el TextView en una iteracion*/
        String cuentaMostrada = txtCuentas.getText().toString();
        Log.i("Lena", cuentaMostrada);
        for (int i = 0; i < cuentas.length; i++){
            if (cuentas[i].equalsIgnoreCase(cuentaMostrada)) {
                if(i>0||i == cuentas.length){
                    txtCuentas.setText(cuentas[i-1]);
                    // Same three-letter prefix test as actionDer, applied to the entry before the
                    // shown one.
                    if(cuentas[i-1].substring(0, 3).equalsIgnoreCase("Ing")){
                        tipoGrafica = "Ingresos";
                        imageViewHoro.setImageResource(R.drawable.resumeningresos);
                        txtCuentas.setText(cuentas[i-1]);
                    }
                    if(cuentas[i-1].substring(0, 3).equalsIgnoreCase("Gas")){
                        tipoGrafica = "Gastos";
                        imageViewHoro.setImageResource(R.drawable.resumencompras);
                        txtCuentas.setText(cuentas[i-1]);
                    }
                    if(cuentas[i-1].substring(0, 3).equalsIgnoreCase("Deu")){
                        tipoGrafica = "Deudas";
                        imageViewHoro.setImageResource(R.drawable.creditos);
                        txtCuentas.setText(cuentas[i-1]);
                    }
                    if(cuentas[i-1].substring(0, 3).equalsIgnoreCase("Aho")){
                        tipoGrafica = "Ahorros";
                        imageViewHoro.setImageResource(R.drawable.resumenahorros);
                        txtCuentas.setText(cuentas[i-1]);
                    }
                }
            }
        }

    }

}
