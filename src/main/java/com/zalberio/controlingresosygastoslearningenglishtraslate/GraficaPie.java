package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * Pie chart screen for one of six data sets, chosen by the "tipo" extra, restricted to the
 * "inicial" and "final" extras for the two dated variants.
 */
public class GraficaPie extends Activity{

    /**
     * Labels of the chart currently shown; slice i is labelled code[i], and the click listener
     * reads this field to name the tapped slice, so it must stay in step with the series built
     * last.
     */
    private String[] code ;
    private GraphicalView mChart;
    TextView tv_title;
    String feinicial="";
    String fefinal="";
    String tipoGrafica="";
    /**
     * Running sum of income amounts; the income builders add to it and never reset it, so it only
     * holds one chart's total if a single income chart is opened per instance.
     */
    double IngresoPeriodo=0;

    //Listas auxiliares
    List listaIngresos;
    List ingresosGrafica;

    /**
     * Slice palette of 96 entries made of three passes over the same 32 colours; a slice takes
     * entry index % 96, so slice 97 (index 96) reuses the first LightGreen.
     */
    int[] coloresReporte=new int[]{

            //Greens
            Color.parseColor("#90EE90"),    //LightGreen
            Color.parseColor("#32CD32"),    //LimeGreen
            Color.parseColor("#228B22"),    //ForestGreen
            Color.parseColor("#008000"),    //Green
            Color.parseColor("#006400"),    //DarkGreen

            //Blues
            Color.parseColor("#F0FFFF"),    //Azure
            Color.parseColor("#AFEEEE"),    //PaleTurquoise
            Color.parseColor("#87CEEB"),    //SkyBlue
            Color.parseColor("#5F9EA0"),    //CadetBlue
            Color.parseColor("#4682B4"),    //SteelBlue
            Color.parseColor("#00008B"),    //DarkBlue
            Color.parseColor("#191970"),    //MidnightBlue

            //Oranges
            Color.parseColor("#FFE4B5"),    //Moccasin
            Color.parseColor("#FFA500"),    //Orange
            Color.parseColor("#FF8C00"),    //DarkOrange
            Color.parseColor("#FF4500"),    //OrangeRed
            Color.parseColor("#CD5C5C"),    //IndianRed

            //Reds
            Color.parseColor("#FF0000"),    //Red
            Color.parseColor("#8B0000"),    //DarkRed

            //Pinks
            Color.parseColor("#FFF0F5"),    //LavenderBlush
            Color.parseColor("#FFE4C4"),    //Bisque
            Color.parseColor("#FFDAB9"),    //PeachPuff
            Color.parseColor("#FFB6C1"),    //LightPink
            Color.parseColor("#FF69B4"),    //HotPink
            Color.parseColor("#DB7093"),    //PaleVioletRed
            Color.parseColor("#FF1493"),    //DeepPink

            //Purples
            Color.parseColor("#EE82EE"),    //Violet
            Color.parseColor("#DA70D6"),    //Orchid
            Color.parseColor("#BA55D3"),    //MediumOrchid
            Color.parseColor("#9932CC"),    //DarkOrchid
            Color.parseColor("#9400D3"),    //DarkViolet
            Color.parseColor("#800080"),    //Purple

            //Greens
            Color.parseColor("#90EE90"),    //LightGreen
            Color.parseColor("#32CD32"),    //LimeGreen
            Color.parseColor("#228B22"),    //ForestGreen
            Color.parseColor("#008000"),    //Green
            Color.parseColor("#006400"),    //DarkGreen

            //Blues
            Color.parseColor("#F0FFFF"),    //Azure
            Color.parseColor("#AFEEEE"),    //PaleTurquoise
            Color.parseColor("#87CEEB"),    //SkyBlue
            Color.parseColor("#5F9EA0"),    //CadetBlue
            Color.parseColor("#4682B4"),    //SteelBlue
            Color.parseColor("#00008B"),    //DarkBlue
            Color.parseColor("#191970"),    //MidnightBlue

            //Oranges
            Color.parseColor("#FFE4B5"),    //Moccasin
            Color.parseColor("#FFA500"),    //Orange
            Color.parseColor("#FF8C00"),    //DarkOrange
            Color.parseColor("#FF4500"),    //OrangeRed
            Color.parseColor("#CD5C5C"),    //IndianRed

            //Reds
            Color.parseColor("#FF0000"),    //Red
            Color.parseColor("#8B0000"),    //DarkRed

            //Pinks
            Color.parseColor("#FFF0F5"),    //LavenderBlush
            Color.parseColor("#FFE4C4"),    //Bisque
            Color.parseColor("#FFDAB9"),    //PeachPuff
            Color.parseColor("#FFB6C1"),    //LightPink
            Color.parseColor("#FF69B4"),    //HotPink
            Color.parseColor("#DB7093"),    //PaleVioletRed
            Color.parseColor("#FF1493"),    //DeepPink

            //Purples
            Color.parseColor("#EE82EE"),    //Violet
            Color.parseColor("#DA70D6"),    //Orchid
            Color.parseColor("#BA55D3"),    //MediumOrchid
            Color.parseColor("#9932CC"),    //DarkOrchid
            Color.parseColor("#9400D3"),    //DarkViolet
            Color.parseColor("#800080"),    //Purple

            //Greens
            Color.parseColor("#90EE90"),    //LightGreen
            Color.parseColor("#32CD32"),    //LimeGreen
            Color.parseColor("#228B22"),    //ForestGreen
            Color.parseColor("#008000"),    //Green
            Color.parseColor("#006400"),    //DarkGreen
            Color.parseColor("#F0FFFF"),    //Azure
            Color.parseColor("#AFEEEE"),    //PaleTurquoise
            Color.parseColor("#87CEEB"),    //SkyBlue
            Color.parseColor("#5F9EA0"),    //CadetBlue
            Color.parseColor("#4682B4"),    //SteelBlue
            Color.parseColor("#00008B"),    //DarkBlue
            Color.parseColor("#191970"),    //MidnightBlue
            Color.parseColor("#FFE4B5"),    //Moccasin
            Color.parseColor("#FFA500"),    //Orange
            Color.parseColor("#FF8C00"),    //DarkOrange
            Color.parseColor("#FF4500"),    //OrangeRed
            Color.parseColor("#CD5C5C"),    //IndianRed
            Color.parseColor("#FF0000"),    //Red
            Color.parseColor("#8B0000"),    //DarkRed
            Color.parseColor("#FFF0F5"),    //LavenderBlush
            Color.parseColor("#FFE4C4"),    //Bisque
            Color.parseColor("#FFDAB9"),    //PeachPuff
            Color.parseColor("#FFB6C1"),    //LightPink
            Color.parseColor("#FF69B4"),    //HotPink
            Color.parseColor("#DB7093"),    //PaleVioletRed
            Color.parseColor("#FF1493"),    //DeepPink
            Color.parseColor("#EE82EE"),    //Violet
            Color.parseColor("#DA70D6"),    //Orchid
            Color.parseColor("#BA55D3"),    //MediumOrchid
            Color.parseColor("#9932CC"),    //DarkOrchid
            Color.parseColor("#9400D3"),    //DarkViolet
            Color.parseColor("#800080")     //Purple
    };

    //Variables para la integracion de personalizacion de colores
    BaseDaoColores conexionesColores;

    /**
     * Field kept alongside the local of the same name in consultaColores, which shadows it.
     */
    List listasColores;
    int liscol=0;

    /**
     * The colour DAO is created at construction, before onCreate runs, so it is ready when
     * consultaColores is called.
     */
    public GraficaPie()
    {
        conexionesColores = new BaseDaoColores(this);
    }

    /**
     * Reads the period and chart type from the extras, builds the matching chart and title, then
     * applies full screen, landscape orientation and the saved background colour. The extras
     * bundle and "tipo" must be present, since getExtras() and equals() are called on them
     * directly. A "tipo" matching none of the six names leaves the container empty and the title
     * unchanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

            // The layout must be set before any chart builder runs, because each one looks up
            // R.id.chart_container and tv_title in it.
            setContentView(R.layout.graficapie);

        // "inicial" and "final" are only passed on by openChartIngresos and openChartGastos; the
        // other charts ignore them.
        feinicial=getIntent().getExtras().getString("inicial");
        fefinal=getIntent().getExtras().getString("final");
        tipoGrafica=getIntent().getExtras().getString("tipo");

        tv_title=(TextView)findViewById(R.id.tv_title);

        // The checks are independent ifs on exact, case-sensitive names, and only one can match a
        // given value.
        if (tipoGrafica.equals("IngresoTotal")) {
            openChartIngresosTotal();
            tv_title.setText(getResources().getString(R.string.IngresosPeriodos));
        }
        if (tipoGrafica.equals("GastoTotal")) {
            openChartGastosTotal();
            tv_title.setText(getResources().getString(R.string.GastosPeriodos));
        }
        if (tipoGrafica.equals("Ingreso")) {
            openChartIngresos();
            tv_title.setText(getResources().getString(R.string.IngresosPeriodos));
        }
        if (tipoGrafica.equals("Gasto")){
            openChartGastos();
            tv_title.setText(getResources().getString(R.string.GastosPeriodos));
        }
        if (tipoGrafica.equals("Deuda")) {
            openChartDeudas();
            tv_title.setText(getResources().getString(R.string.DeudasPeriodos));
        }
        if (tipoGrafica.equals("Ahorro")) {
            openChartAHorros();
            tv_title.setText(getResources().getString(R.string.AhorrosPeriodos));
        }

        //Instrucciones para poner pantalla completa
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Opciones para poner modo landscape en la orientacion de pantalla
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        //Método que adapta los colores
        consultaColores();
    }

    /**
     * Applies the stored background only when the colour table has at least one row, so an empty
     * table keeps the layout's own background.
     */
    private void consultaColores()
    {
        //Creamos una variable donde se ejecuta el metodo de llenarcolores que nos devuelve todos los registros de la BD
        List listasColores=conexionesColores.llenarColores();

        //Se obtiene el numero de elementos en la lista de colores
        liscol=listasColores.size();

        if(liscol>0)
        {
            // liscol is set just above, and cambiaColor reads it as its row count.
            cambiaColor();
        }
    }

    /**
     * Sets the screen background from the colour table. The loop keeps only the values of the last
     * row, and a name outside the seven Spanish colour names leaves the background unchanged.
     */
    public void cambiaColor()
    {
        BaseDaoColores conexiones = new BaseDaoColores(this);

        //Creamos una variable donde se ejecuta el metodo de llenarcolores que nos devuelve todos los registros de la BD
        List listas=conexiones.llenarColores();

        //Se crea una variable de tipo ColorDTO(Clase donde se guarda cada renglon como objeto)
        ColorDTO elementosE;

        //Creamos una nueva variable de nombre colorFondo
        String colorFondo="";

        //Creamos una nueva variable de nombre colorBoton
        String colorBoton="";

        //Creamos una nueva variable con el numero de colores guardados
        int col=liscol;
        // Logs the stored colour row count at error level on every call.
        Log.e("col num",""+col);

        //Recorremos la lista para obtener los colores guardados
        for(Object datos2 : listas)
        {
            //En la variable que creamos guardamos el Object con los atributos de la clase
            elementosE=(ColorDTO) datos2;

            colorFondo=elementosE.getFondoColor();
            colorBoton=elementosE.getColorBoton();
        }

        // The background goes on the root layout graficaPie, not on the chart; each chart renderer
        // draws its own background on top.
        RelativeLayout li = (RelativeLayout) findViewById(R.id.graficaPie);

        // col > 0 repeats the caller's check. An empty list would leave colorFondo as "" and match
        // nothing anyway.
        if (col > 0 && colorFondo.equals("azul"))
        {
            li.setBackgroundColor(Color.parseColor("#094fa4"));
        }
        if (col > 0 && colorFondo.equals("morado"))
        {
            li.setBackgroundColor(Color.parseColor("#800080"));
        }
        if (col > 0 && colorFondo.equals("naranja"))
        {
            li.setBackgroundColor(Color.parseColor("#f5891d"));
        }
        if (col > 0 && colorFondo.equals("turquesa"))
        {
            li.setBackgroundColor(Color.parseColor("#7eb6bb"));
        }
        if (col > 0 && colorFondo.equals("rojo"))
        {
            li.setBackgroundColor(Color.parseColor("#9E0000"));
        }
        if (col > 0 && colorFondo.equals("verde"))
        {
            li.setBackgroundColor(Color.parseColor("#428b12"));
        }
        if (col > 0 && colorFondo.equals("negro"))
        {
            li.setBackgroundColor(Color.parseColor("#000000"));
        }
    }

    /**
     * Back closes this screen and opens a new MainActivity instead of just returning to the
     * previous one.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        }

    /**
     * Pie chart of all income rows, one slice per row, labelled with receipt number and date and
     * sized by amount. An empty result gives an empty series, and the chart view is still added to
     * the container.
     */
    private void openChartIngresosTotal()
    {
        // Loading the data for the pie chart slices
        new BaseDaoIngresos(this);
        BaseDaoIngresos conexiones = new BaseDaoIngresos(this);

        // The result also goes to the listaIngresos field, so it stays reachable after this method
        // returns.
        listaIngresos=conexiones.llenarConsultaIngresos();

        IngresosDTO elementosIng;
        String[] ss = new String[listaIngresos.size()];

        //Variables para llenar el arreglo
        List<String> tipo=new ArrayList<>();
        List<Double> monto=new ArrayList<>();

        for (Object datos :listaIngresos)
        {
            elementosIng=(IngresosDTO) datos;
            String idIngreso = String.valueOf(elementosIng.getId());
            String importeIngreso= String.valueOf(elementosIng.getImporte());
            String rfc= elementosIng.getRfc();
            String f=elementosIng.getNorecibo()+" "+elementosIng.getFecha();

            //Ingresos
            tipo.add(f);
            monto.add(elementosIng.getImporte());

            // Adds each amount to the running period total; see the note on IngresoPeriodo.
            IngresoPeriodo=IngresoPeriodo+elementosIng.getImporte();
        }

        String[]tipoIngreso = new String[tipo.size()];
        tipo.toArray(tipoIngreso);

        double[]montosIngresos = new double[monto.size()];

        for (int j = 0; j < monto.size(); j++)
        {
            montosIngresos[j] = monto.get(j);
        }

        int[]colores = new int[monto.size()];

        for (int j = 0; j < monto.size(); j++)
        {
            // Colour by position, wrapping after 96 slices, so the same row order always gets the
            // same colours.
            colores[j] = coloresReporte[j % coloresReporte.length];
        }

        // From here on code, distribution and colors must share the same length and order; slice
        // i, its value and its renderer are matched by index only.
        code = tipoIngreso;
        double[] distribution = montosIngresos;
        int[] colors = colores;

        // Instantiating CategorySeries to plot Pie Chart
        CategorySeries distributionSeries = new CategorySeries("");
        for(int i=0 ;i < distribution.length;i++){
            // Adding a slice with its values and name to the Pie Chart
            distributionSeries.add(code[i], distribution[i]);
        }

        // Instantiating a renderer for the Pie Chart
        DefaultRenderer defaultRenderer  = new DefaultRenderer();
        // DefaultRenderer pairs renderers with slices by order, so exactly one renderer is added
        // per slice, in the same order as the series.
        for(int i = 0 ;i<distribution.length;i++){
            SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
            seriesRenderer.setColor(colors[i]);
            seriesRenderer.setDisplayChartValues(true);
            // Adding a renderer for a slice
            defaultRenderer.addSeriesRenderer(seriesRenderer);
        }

        defaultRenderer.setChartTitle("");
        // The background and the label colour use the same blue, so labels drawn over the
        // background blend into it.
        defaultRenderer.setBackgroundColor(Color.parseColor("#009ee5"));
        defaultRenderer.setLabelsColor(Color.parseColor("#009ee5"));
        // Sizes are in the library's units and do not scale with screen density.
        defaultRenderer.setChartTitleTextSize(120);
        defaultRenderer.setLabelsTextSize(50);
        defaultRenderer.setZoomButtonsVisible(true);

        // Getting a reference to the chart container LinearLayout
        LinearLayout chartContainer = (LinearLayout) findViewById(R.id.chart_container);

        //Creating a  PieChart object to add it to the LinearLayout
        mChart = ChartFactory.getPieChartView(getBaseContext(), distributionSeries, defaultRenderer);

        // These settings go on the same renderer object the view was built with, after the view
        // exists.
        defaultRenderer.setClickEnabled(true);
        // Widens the tap area used to hit a slice.
        defaultRenderer.setSelectableBuffer(10);

        // Setting a click event listener for the pie slice
        mChart.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Returns null when the tap lands on no slice, and the toast is skipped.
                SeriesSelection seriesSelection = mChart.getCurrentSeriesAndPoint();
                if (seriesSelection != null)
                {
                    // Getting the name of the clicked slice
                    int seriesIndex = seriesSelection.getPointIndex();
                    // getPointIndex is the slice position, which is also the index into code
                    // because both were filled in the same loop.
                    String selectedSeries = code[seriesIndex];

                    // Getting the value of the clicked slice
                    double value = seriesSelection.getXValue();

                    // Shows at most two decimals and no forced zeros, for example 3.456 gives
                    // "3.46" and 1234.5 gives "1234.5".
                    DecimalFormat dFormat = new DecimalFormat("#.##");
                    Toast.makeText(getBaseContext(),selectedSeries + " : " + dFormat.format(value) + " ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Adding the PieChart to the LinearLayout
        chartContainer.addView(mChart);
    }

    /**
     * Pie chart of all expense rows, one slice per row, labelled with expense type and date and
     * sized by the row total. An empty result gives an empty chart.
     */
    private void openChartGastosTotal()
    {
        // Loading the data for the pie chart slices
        BaseDaoGastos conexion = new BaseDaoGastos(this);
        List lista=conexion.llenarConsultaGastos();

        GastosDTO elementos;
        String[] ss = new String[lista.size()];

        List<String> tipo=new ArrayList<>();
        List<Double> monto=new ArrayList<>();

        for (Object datos :lista)
        {
            elementos=(GastosDTO) datos;
            String id = String.valueOf(elementos.getId());
            String concepto= elementos.getConcepto();
            String tipogasto= elementos.getTipogasto();
            String fecha=elementos.getFecha();
            String importe=String.valueOf(elementos.getTotal());
            // Rows with the same type and date get identical labels, so the toast cannot tell
            // their slices apart.
            String f=elementos.getTipogasto()+" "+elementos.getFecha();

            //Gastos
            tipo.add(f);
            monto.add(elementos.getTotal());
        }

        String[]tipoIngreso = new String[tipo.size()];
        tipo.toArray(tipoIngreso);

        double[]montosIngresos = new double[monto.size()];

        for (int j = 0; j < monto.size(); j++)
        {
            montosIngresos[j] = monto.get(j);
        }

        int[]colores = new int[monto.size()];

        for (int j = 0; j < monto.size(); j++)
        {
            colores[j] = coloresReporte[j % coloresReporte.length];
        }

        // The names ending in Ingreso are reused for expense data; only the index order matters.
        code = tipoIngreso;
        double[] distribution = montosIngresos;
        int[] colors = colores;

        // Instantiating CategorySeries to plot Pie Chart
        CategorySeries distributionSeries = new CategorySeries("");
        for(int i=0 ;i < distribution.length;i++){
            // Adding a slice with its values and name to the Pie Chart
            distributionSeries.add(code[i], distribution[i]);
        }

        // Instantiating a renderer for the Pie Chart
        DefaultRenderer defaultRenderer  = new DefaultRenderer();

        for(int i = 0 ;i<distribution.length;i++){
            SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
            seriesRenderer.setColor(colors[i]);
            seriesRenderer.setDisplayChartValues(true);
            // Adding a renderer for a slice
            defaultRenderer.addSeriesRenderer(seriesRenderer);
        }

        defaultRenderer.setChartTitle("");
        defaultRenderer.setBackgroundColor(Color.parseColor("#009ee5"));
        defaultRenderer.setLabelsColor(Color.parseColor("#009ee5"));
        defaultRenderer.setChartTitleTextSize(120);
        defaultRenderer.setLabelsTextSize(50);
        defaultRenderer.setZoomButtonsVisible(true);


        // Getting a reference to the chart container LinearLayout
        LinearLayout chartContainer = (LinearLayout) findViewById(R.id.chart_container);

        //Creating a  PieChart object to add it to the LinearLayout
        mChart = ChartFactory.getPieChartView(getBaseContext(), distributionSeries, defaultRenderer);

        defaultRenderer.setClickEnabled(true);
        defaultRenderer.setSelectableBuffer(10);

        // Setting a click event listener for the pie slice
        mChart.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SeriesSelection seriesSelection = mChart.getCurrentSeriesAndPoint();
                if (seriesSelection != null)
                {
                    // Getting the name of the clicked slice
                    int seriesIndex = seriesSelection.getPointIndex();
                    String selectedSeries = code[seriesIndex];

                    // Getting the value of the clicked slice
                    double value = seriesSelection.getXValue();

                    DecimalFormat dFormat = new DecimalFormat("#.##");
                    Toast.makeText(getBaseContext(),selectedSeries + " : " + dFormat.format(value) + " ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Adding the PieChart to the LinearLayout
        chartContainer.addView(mChart);
    }

    /**
     * Income for the period from feinicial to fefinal, built like openChartIngresosTotal except
     * that the background and label colours are not set, so the library defaults are used.
     */
    private void openChartIngresos()
    {
        // Loading the data for the pie chart slices
        new BaseDaoIngresos(this);
        BaseDaoIngresos conexiones = new BaseDaoIngresos(this);
        // The date strings are passed on as received in the extras, with no parsing or checking
        // here.
        listaIngresos=conexiones.llenarConsultaFechas(feinicial,fefinal);

        IngresosDTO elementosIng;
        String[] ss = new String[listaIngresos.size()];

        //Variables para llenar el arreglo
        List<String> tipo=new ArrayList<>();
        List<Double> monto=new ArrayList<>();

        for (Object datos :listaIngresos)
        {
            elementosIng=(IngresosDTO) datos;
            String idIngreso = String.valueOf(elementosIng.getId());
            String importeIngreso= String.valueOf(elementosIng.getImporte());
            String rfc= elementosIng.getRfc();
            String f=elementosIng.getNorecibo()+" "+elementosIng.getFecha();

            //Ingresos
            tipo.add(f);
            monto.add(elementosIng.getImporte());

            // Adds to the running total, which also holds any earlier income sums made by this
            // instance.
            IngresoPeriodo=IngresoPeriodo+elementosIng.getImporte();
        }

        String[]tipoIngreso = new String[tipo.size()];
        tipo.toArray(tipoIngreso);

        double[]montosIngresos = new double[monto.size()];

        for (int j = 0; j < monto.size(); j++)
        {
            montosIngresos[j] = monto.get(j);
        }

        int[]colores = new int[monto.size()];

        for (int j = 0; j < monto.size(); j++)
        {
            colores[j] = coloresReporte[j % coloresReporte.length];
        }

        code = tipoIngreso;
        double[] distribution = montosIngresos;
        int[] colors = colores;

        // Instantiating CategorySeries to plot Pie Chart
        CategorySeries distributionSeries = new CategorySeries("");
        for(int i=0 ;i < distribution.length;i++){
            // Adding a slice with its values and name to the Pie Chart
            distributionSeries.add(code[i], distribution[i]);
        }

        // Instantiating a renderer for the Pie Chart
        DefaultRenderer defaultRenderer  = new DefaultRenderer();
        for(int i = 0 ;i<distribution.length;i++){
            SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
            seriesRenderer.setColor(colors[i]);
            seriesRenderer.setDisplayChartValues(true);
            // Adding a renderer for a slice
            defaultRenderer.addSeriesRenderer(seriesRenderer);
        }

        defaultRenderer.setChartTitle("");
        defaultRenderer.setChartTitleTextSize(120);
        defaultRenderer.setLabelsTextSize(50);
        defaultRenderer.setZoomButtonsVisible(true);

        // Getting a reference to the chart container LinearLayout
        LinearLayout chartContainer = (LinearLayout) findViewById(R.id.chart_container);

        //Creating a  PieChart object to add it to the LinearLayout
        mChart = ChartFactory.getPieChartView(getBaseContext(), distributionSeries, defaultRenderer);

        defaultRenderer.setClickEnabled(true);
        defaultRenderer.setSelectableBuffer(10);

        // Setting a click event listener for the pie slice
        mChart.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SeriesSelection seriesSelection = mChart.getCurrentSeriesAndPoint();
                if (seriesSelection != null)
                {
                    // Getting the name of the clicked slice
                    int seriesIndex = seriesSelection.getPointIndex();
                    String selectedSeries = code[seriesIndex];

                    // Getting the value of the clicked slice
                    double value = seriesSelection.getXValue();

                    DecimalFormat dFormat = new DecimalFormat("#.##");
                    Toast.makeText(getBaseContext(),selectedSeries + " : " + dFormat.format(value) + " ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Adding the PieChart to the LinearLayout
        chartContainer.addView(mChart);
    }

    /**
     * Expenses for the period from feinicial to fefinal, one slice per row, labelled by type and
     * date and sized by the row total.
     */
    private void openChartGastos()
    {
        // Loading the data for the pie chart slices
        BaseDaoGastos conexion = new BaseDaoGastos(this);
        // The dates are passed unchanged from the extras.
        List lista=conexion.ConsultarGastosporFechas(feinicial,fefinal);

        GastosDTO elementos;
        String[] ss = new String[lista.size()];

        List<String> tipo=new ArrayList<>();
        List<Double> monto=new ArrayList<>();

        for (Object datos :lista)
        {
            elementos=(GastosDTO) datos;
            String id = String.valueOf(elementos.getId());
            String concepto= elementos.getConcepto();
            String tipogasto= elementos.getTipogasto();
            String fecha=elementos.getFecha();
            String importe=String.valueOf(elementos.getTotal());
            String f=elementos.getTipogasto()+" "+elementos.getFecha();

            //Gastos
            tipo.add(f);
            monto.add(elementos.getTotal());
        }

        String[]tipoIngreso = new String[tipo.size()];
        tipo.toArray(tipoIngreso);

        double[]montosIngresos = new double[monto.size()];

        for (int j = 0; j < monto.size(); j++)
        {
            montosIngresos[j] = monto.get(j);
        }

        int[]colores = new int[monto.size()];

        for (int j = 0; j < monto.size(); j++)
        {
            colores[j] = coloresReporte[j % coloresReporte.length];
        }

        code = tipoIngreso;
        double[] distribution = montosIngresos;
        int[] colors = colores;

        // Instantiating CategorySeries to plot Pie Chart
        CategorySeries distributionSeries = new CategorySeries("");
        for(int i=0 ;i < distribution.length;i++){
            // Adding a slice with its values and name to the Pie Chart
            distributionSeries.add(code[i], distribution[i]);
        }

        // Instantiating a renderer for the Pie Chart
        DefaultRenderer defaultRenderer  = new DefaultRenderer();

        for(int i = 0 ;i<distribution.length;i++){
            SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
            seriesRenderer.setColor(colors[i]);
            seriesRenderer.setDisplayChartValues(true);
            // Adding a renderer for a slice
            defaultRenderer.addSeriesRenderer(seriesRenderer);
        }

        defaultRenderer.setChartTitle("");
        defaultRenderer.setBackgroundColor(Color.parseColor("#009ee5"));
        defaultRenderer.setLabelsColor(Color.parseColor("#009ee5"));
        defaultRenderer.setChartTitleTextSize(120);
        defaultRenderer.setLabelsTextSize(50);
        defaultRenderer.setZoomButtonsVisible(true);


        // Getting a reference to the chart container LinearLayout
        LinearLayout chartContainer = (LinearLayout) findViewById(R.id.chart_container);

        //Creating a  PieChart object to add it to the LinearLayout
        mChart = ChartFactory.getPieChartView(getBaseContext(), distributionSeries, defaultRenderer);

        defaultRenderer.setClickEnabled(true);
        defaultRenderer.setSelectableBuffer(10);

        // Setting a click event listener for the pie slice
        mChart.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SeriesSelection seriesSelection = mChart.getCurrentSeriesAndPoint();
                if (seriesSelection != null)
                {
                    // Getting the name of the clicked slice
                    int seriesIndex = seriesSelection.getPointIndex();
                    String selectedSeries = code[seriesIndex];

                    // Getting the value of the clicked slice
                    double value = seriesSelection.getXValue();

                    DecimalFormat dFormat = new DecimalFormat("#.##");
                    Toast.makeText(getBaseContext(),selectedSeries + " : " + dFormat.format(value) + " ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Adding the PieChart to the LinearLayout
        chartContainer.addView(mChart);
    }

    /**
     * Pie chart of all debts, one slice per debt, labelled with the credit concept and sized by
     * the remaining balance (getRestaDeuda) rather than the total debt.
     */
    private void openChartDeudas()
    {
        // Loading the data for the pie chart slices
        new BaseDaoDeudas(this);
        BaseDaoDeudas conexiones1 = new BaseDaoDeudas(this);
        List listas1=conexiones1.llenarConsultaDeudas();

        DeudaDTO elementosIng1;
        String[] ss = new String[listas1.size()];

        //Variables para llenar el arreglo
        List<String> tipo=new ArrayList<>();
        List<Double> monto=new ArrayList<>();

        for (Object datos :listas1)
        {
            elementosIng1=(DeudaDTO) datos;
            String idIngreso = String.valueOf(elementosIng1.getId());
            String num = elementosIng1.getConceptoCredito();
            String tipoDeuda= elementosIng1.getTipoDeuda();
            String fecha=elementosIng1.getFecha();
            String importe=String.valueOf(elementosIng1.getTotalDeuda());
            String resta=String.valueOf(elementosIng1.getRestaDeuda());
            elementosIng1.getRestaDeuda();

            //Deudas
            tipo.add(num);
            // The remaining balance sets the slice size. A debt with zero remaining still gets a
            // slice, just with no visible area.
            monto.add(Double.valueOf(elementosIng1.getRestaDeuda()));
        }

        String[]tipoIngreso = new String[tipo.size()];
        tipo.toArray(tipoIngreso);

        double[]montosIngresos = new double[monto.size()];

        for (int j = 0; j < monto.size(); j++)
        {
            montosIngresos[j] = monto.get(j);
        }

        int[]colores = new int[monto.size()];

        for (int j = 0; j < monto.size(); j++)
        {
            colores[j] = coloresReporte[j % coloresReporte.length];
        }

        // Labels come from getConceptoCredito, so debts with the same concept show the same name
        // in the toast.
        code = tipoIngreso;
        double[] distribution = montosIngresos;
        int[] colors = colores;

        // Instantiating CategorySeries to plot Pie Chart
        CategorySeries distributionSeries = new CategorySeries("");
        for(int i=0 ;i < distribution.length;i++){
            // Adding a slice with its values and name to the Pie Chart
            distributionSeries.add(code[i], distribution[i]);
        }

        // Instantiating a renderer for the Pie Chart
        DefaultRenderer defaultRenderer  = new DefaultRenderer();
        for(int i = 0 ;i<distribution.length;i++){
            SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
            seriesRenderer.setColor(colors[i]);
            seriesRenderer.setDisplayChartValues(true);
            // Adding a renderer for a slice
            defaultRenderer.addSeriesRenderer(seriesRenderer);
        }

        defaultRenderer.setChartTitle("");
        defaultRenderer.setBackgroundColor(Color.parseColor("#009ee5"));
        defaultRenderer.setLabelsColor(Color.parseColor("#009ee5"));
        defaultRenderer.setChartTitleTextSize(120);
        defaultRenderer.setLabelsTextSize(50);
        defaultRenderer.setZoomButtonsVisible(true);

        // Getting a reference to the chart container LinearLayout
        LinearLayout chartContainer = (LinearLayout) findViewById(R.id.chart_container);

        //Creating a  PieChart object to add it to the LinearLayout
        mChart = ChartFactory.getPieChartView(getBaseContext(), distributionSeries, defaultRenderer);

        defaultRenderer.setClickEnabled(true);
        defaultRenderer.setSelectableBuffer(10);

        // Setting a click event listener for the pie slice
        mChart.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SeriesSelection seriesSelection = mChart.getCurrentSeriesAndPoint();
                if (seriesSelection != null)
                {
                    // Getting the name of the clicked slice
                    int seriesIndex = seriesSelection.getPointIndex();
                    String selectedSeries = code[seriesIndex];

                    // Getting the value of the clicked slice
                    double value = seriesSelection.getXValue();

                    DecimalFormat dFormat = new DecimalFormat("#.##");
                    Toast.makeText(getBaseContext(),selectedSeries + " : " + dFormat.format(value) + " ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Adding the PieChart to the LinearLayout
        chartContainer.addView(mChart);
    }

    /**
     * Pie chart of all savings, read through the debts DAO with llenarAhorros, one slice per row,
     * labelled with the savings concept and sized by the amount saved.
     */
    private void openChartAHorros()
    {
        // Loading the data for the pie chart slices
        new BaseDaoDeudas(this);
        BaseDaoDeudas conexiones2 = new BaseDaoDeudas(this);

        //Variables para llenar el arreglo
        List<String> tipo=new ArrayList<>();
        List<Double> monto=new ArrayList<>();

        List listasAhorrosTotales=conexiones2.llenarAhorros();

        String[] ss = new String[listasAhorrosTotales.size()];

        for (Object datos :listasAhorrosTotales)
        {
            AhorroDTO elementosIngAhorroTotal;
            elementosIngAhorroTotal=(AhorroDTO) datos;
            String idAhorro = String.valueOf(elementosIngAhorroTotal.getId());
            String num = elementosIngAhorroTotal.getConceptoAhorro();
            String fecha=elementosIngAhorroTotal.getFechaAhorro();
            String importe=String.valueOf(elementosIngAhorroTotal.getAhorro());
            elementosIngAhorroTotal.getAhorro();

            //Ahorros
            tipo.add(num);
            // The saved amount is boxed to a Double here, and copied back into the primitive array
            // below.
            monto.add(Double.valueOf(elementosIngAhorroTotal.getAhorro()));
        }

        String[]tipoIngreso = new String[tipo.size()];
        tipo.toArray(tipoIngreso);

        double[]montosIngresos = new double[monto.size()];

        for (int j = 0; j < monto.size(); j++)
        {
            montosIngresos[j] = monto.get(j);
        }

        int[]colores = new int[monto.size()];

        for (int j = 0; j < monto.size(); j++)
        {
            // Uses the same wrapping palette as the other charts, so savings slices share colours
            // with slices of the same position in the other charts.
            colores[j] = coloresReporte[j % coloresReporte.length];
        }

        code = tipoIngreso;
        double[] distribution = montosIngresos;
        int[] colors = colores;

        // Instantiating CategorySeries to plot Pie Chart
        CategorySeries distributionSeries = new CategorySeries("");
        for(int i=0 ;i < distribution.length;i++){
            // Adding a slice with its values and name to the Pie Chart
            distributionSeries.add(code[i], distribution[i]);
        }

        // Instantiating a renderer for the Pie Chart
        DefaultRenderer defaultRenderer  = new DefaultRenderer();
        for(int i = 0 ;i<distribution.length;i++){
            SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
            seriesRenderer.setColor(colors[i]);
            seriesRenderer.setDisplayChartValues(true);
            // Adding a renderer for a slice
            defaultRenderer.addSeriesRenderer(seriesRenderer);
        }

        defaultRenderer.setChartTitle("");
        defaultRenderer.setBackgroundColor(Color.parseColor("#009ee5"));
        defaultRenderer.setLabelsColor(Color.parseColor("#009ee5"));
        defaultRenderer.setChartTitleTextSize(120);
        defaultRenderer.setLabelsTextSize(50);
        defaultRenderer.setZoomButtonsVisible(true);

        // Getting a reference to the chart container LinearLayout
        LinearLayout chartContainer = (LinearLayout) findViewById(R.id.chart_container);

        //Creating a  PieChart object to add it to the LinearLayout
        mChart = ChartFactory.getPieChartView(getBaseContext(), distributionSeries, defaultRenderer);

        defaultRenderer.setClickEnabled(true);
        defaultRenderer.setSelectableBuffer(10);

        // Setting a click event listener for the pie slice
        mChart.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SeriesSelection seriesSelection = mChart.getCurrentSeriesAndPoint();
                if (seriesSelection != null)
                {
                    // Getting the name of the clicked slice
                    int seriesIndex = seriesSelection.getPointIndex();
                    // Uses the code array filled by this method; only one chart is built per
                    // screen, so the field is not overwritten afterwards.
                    String selectedSeries = code[seriesIndex];

                    // Getting the value of the clicked slice
                    double value = seriesSelection.getXValue();

                    DecimalFormat dFormat = new DecimalFormat("#.##");
                    Toast.makeText(getBaseContext(),selectedSeries + " : " + dFormat.format(value) + " ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Adding the PieChart to the LinearLayout
        chartContainer.addView(mChart);
    }
}
