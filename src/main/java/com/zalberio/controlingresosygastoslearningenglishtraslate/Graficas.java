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
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoFormaPago;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MonedaDTO;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Full-screen landscape activity that builds its charts once in onCreate and adds them to
 * chart_container; tapping a point or slice shows its label and amount in a Toast.
 */
public class Graficas extends Activity {

	  /**
	   * Holds the view from openChart or from either pie builder; each pie click listener reads
	   * its selection back from this field.
	   */
	  GraphicalView mChart;
	  /**
	   * Holds the debts/savings line chart built by openChartBarrasDeudas; that chart's click
	   * listener reads its selection from here.
	   */
	  GraphicalView mChart2;

	  /**
	   * Slice labels of the current pie chart, in the same order as its slices, so a tapped
	   * slice's point index selects its label.
	   */
	  private String[] code;

	  /**
	   * Month names from the mesYear resource, used as X-axis text labels at positions 0 to 11.
	   */
	  private String[] mMonth;
	  /**
	   * Starts as the resource month names; each monthly builder replaces it with its ordered
	   * month list, and the click listeners turn a tapped X value into a name through it.
	   */
	  String[] todosMeses;
	  
	  /**
	   * Period filter read from the "periodoCal" extra and passed unchanged to every DAO query.
	   */
	  String mesCalcu="";
	  String periodoCalcu="";
	  
	  /**
	   * Running total of income amounts, increased once per income row in openChartIngresos.
	   */
	  double IngresoPeriodo=0;
	  double totalgastos=0;
	  
	  /**
	   * Per-month accumulators for the first series (income, or debts in the debts chart), filled
	   * by adding every row whose month digits match; they are never reset, so each builder adds
	   * onto whatever values they already hold.
	   */
	  double enero=0;
	  double febrero=0;
	  double marzo=0;
	  double abril=0;
	  double mayo=0;
	  double junio=0;
	  double julio=0;
	  double agosto=0;
	  double septiembre=0;
	  double octubre=0;
	  double noviembre=0;
	  double diciembre=0;

	  /**
	   * Per-month accumulators for the second series (expenses, or savings in the debts chart),
	   * filled the same way as the fields above.
	   */
	  double eneroG=0;
	  double febreroG=0;
	  double marzoG=0;
	  double abrilG=0;
	  double mayoG=0;
	  double junioG=0;
	  double julioG=0;
	  double agostoG=0;
	  double septiembreG=0;
	  double octubreG=0;
	  double noviembreG=0;
	  double diciembreG=0;
	  
	  String feinicial="";
	  String fefinal="";
	  String tipoGrafica="";
	  
	  /**
	   * Layout that receives every chart view through addView.
	   */
	  LinearLayout chartContainer;
	  TextView tv_title;
	  
	  /**
	   * Slice colour palette, walked in order by the pie builders; the same block of colours
	   * appears several times, and index i % length makes the palette wrap when there are more
	   * slices than entries.
	   */
	  int[] coloresReporte = {Color.parseColor("#90EE90"),Color.parseColor("#32CD32"),Color.parseColor("#228B22"),Color.parseColor("#008000"),Color.parseColor("#006400"),
				Color.parseColor("#F0FFFF"),Color.parseColor("#AFEEEE"),Color.parseColor("#87CEEB"),Color.parseColor("#5F9EA0"),Color.parseColor("#4682B4"),
				Color.parseColor("#00008B"),Color.parseColor("#191970"),Color.parseColor("#FFE4B5"),Color.parseColor("#FFA500"),Color.parseColor("#FF8C00"),
				Color.parseColor("#FF4500"),Color.parseColor("#CD5C5C"),Color.parseColor("#FF0000"),Color.parseColor("#8B0000"),Color.parseColor("#FFF0F5"),
				Color.parseColor("#FFE4C4"),Color.parseColor("#FFDAB9"),Color.parseColor("#FFB6C1"),Color.parseColor("#FF69B4"),Color.parseColor("#DB7093"),
				Color.parseColor("#FF1493"),Color.parseColor("#EE82EE"),Color.parseColor("#DA70D6"),Color.parseColor("#BA55D3"),Color.parseColor("#9932CC"),
				Color.parseColor("#9400D3"),Color.parseColor("#800080"),Color.parseColor("#90EE90"),Color.parseColor("#32CD32"),Color.parseColor("#228B22"),
				Color.parseColor("#008000"),Color.parseColor("#006400"),Color.parseColor("#F0FFFF"),Color.parseColor("#AFEEEE"),Color.parseColor("#87CEEB"),
				Color.parseColor("#5F9EA0"),Color.parseColor("#4682B4"),Color.parseColor("#00008B"),Color.parseColor("#191970"),Color.parseColor("#FFE4B5"),
				Color.parseColor("#FFA500"),Color.parseColor("#FF8C00"),Color.parseColor("#FF4500"),Color.parseColor("#CD5C5C"),Color.parseColor("#FF0000"),
				Color.parseColor("#8B0000"),Color.parseColor("#FFF0F5"),Color.parseColor("#FFE4C4"),Color.parseColor("#FFDAB9"),Color.parseColor("#FFB6C1"),
				Color.parseColor("#FF69B4"),Color.parseColor("#DB7093"),Color.parseColor("#FF1493"),Color.parseColor("#EE82EE"),Color.parseColor("#DA70D6"),
				Color.parseColor("#BA55D3"),Color.parseColor("#9932CC"),Color.parseColor("#9400D3"),Color.parseColor("#800080"),Color.parseColor("#90EE90"),
				Color.parseColor("#32CD32"),Color.parseColor("#228B22"),Color.parseColor("#008000"),Color.parseColor("#006400"),Color.parseColor("#F0FFFF"),
				Color.parseColor("#AFEEEE"),Color.parseColor("#87CEEB"),Color.parseColor("#5F9EA0"),Color.parseColor("#4682B4"),Color.parseColor("#00008B"),
				Color.parseColor("#191970"),Color.parseColor("#FFE4B5"),Color.parseColor("#FFA500"),Color.parseColor("#FF8C00"),Color.parseColor("#FF4500"),
				Color.parseColor("#CD5C5C"),Color.parseColor("#FF0000"),Color.parseColor("#8B0000"),Color.parseColor("#FFF0F5"),Color.parseColor("#FFE4C4"),
				Color.parseColor("#FFDAB9"),Color.parseColor("#FFB6C1"),Color.parseColor("#FF69B4"),Color.parseColor("#DB7093"),Color.parseColor("#FF1493"),
				Color.parseColor("#EE82EE"),Color.parseColor("#DA70D6"),Color.parseColor("#BA55D3"),Color.parseColor("#9932CC"),Color.parseColor("#9400D3"),
				Color.parseColor("#800080")
				};
	  
	  /**
	   * Income rows loaded by openChartIngresos; each element is cast to IngresosDTO.
	   */
	  List listaIngresos;
	  List ingresosGrafica;
	  /**
	   * Report type from the "reporte" extra; onCreate compares it with "Ingreso" and "Ahorro" to
	   * choose the chart family.
	   */
	  String tipo="";
	  
  		//Conexiones
		BaseDaoColores conexionesColores = new BaseDaoColores(this);
		/**
		 * Theme rows from llenarColores; only the last row's background name is used by the colour
		 * code.
		 */
		List listasColores;
		/**
		 * Number of theme rows; cambiaColor is called only when it is above zero, and the red
		 * margin case also checks it.
		 */
		int liscol=0;
		/**
		 * Currency symbol left by the latest currency call; the monthly charts use it as the
		 * Y-axis title.
		 */
		String simboloGeneral="";
	  
	  /**
	   * Loads the layout, reads the intent extras, queries income, expense, debt and savings rows
	   * for the period, applies the theme and then adds the charts that match the report type and
	   * the row counts.
	   */
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.grafica);

	      // The monthly builders write twelve entries (indexes 0 to 11) from this resource, so it
	      // needs at least twelve names or they throw ArrayIndexOutOfBoundsException.
	      mMonth = getResources().getStringArray(R.array.mesYear);   
	      todosMeses = getResources().getStringArray(R.array.mesYear);  
	      
		  chartContainer = (LinearLayout) findViewById(R.id.chart_container);
	      tv_title = (TextView) findViewById(R.id.tv_title);
	      
		//Recuperemos los extras
		Bundle bundle = this.getIntent().getExtras();
		//Obtenemos datos enviados en el intent.
		periodoCalcu =bundle.getString("periodoCal"); 
		// The intent needs both "periodoCal" and "reporte" extras; if "reporte" is missing, tipo
		// is null and the equals calls below throw NullPointerException.
		tipo =bundle.getString("reporte");

		  //Consulta de Ingresos por periodo.
			BaseDaoIngresos conexion = new BaseDaoIngresos(this);
			// These queries are used here only for their sizes; every chart builder runs its own
			// queries again.
			List lista = conexion.llenarConsultaIngresosGrafica(periodoCalcu); 
			
				BaseDaoGastos conexionGastos = new BaseDaoGastos(this);
				List listaGastos = conexionGastos.llenarConsultaGastosGrafica(periodoCalcu); 				

					BaseDaoDeudas conexionesD = new BaseDaoDeudas(this);
					List listaDeudas = conexionesD.llenarConsultaDeudasPeriodo(periodoCalcu);  

					//CONSULTA DE AHORROS POR PERIODO 
					BaseDaoDeudas conexionA = new BaseDaoDeudas(this);
					List listaAhorros = conexionA.ConsultarAhorroporPeriodo(periodoCalcu);  

			// The counts decide the chart: more than two rows in either list adds the monthly
			// chart, and two or fewer in either list adds the pie chart.
			int totalIngresos = lista.size();
			int totalGastos = listaGastos.size();
			int totalDeudas = listaDeudas.size();
			int totalAhorro = listaAhorros.size();
			
			// Runs before any chart builder so that liscol is set when the builders read it for
			// the margin colour.
			consultaColores();

			// The three tests are independent ifs. For example, 5 incomes and 1 expense pass both
			// of the first two, so the monthly chart and the pie chart are both added to the
			// container. With 0 and 0, the pie is built and then Cerrar runs.
			if (tipo.equals("Ingreso")) {
				if(totalIngresos>2 || totalGastos>2){
				    openChart();    
				}

				if(totalIngresos<=2 || totalGastos<=2){
				 	  openChartIngresos();  	  
				}

				// With no income and no expense rows there is nothing to plot, so Cerrar shows a
				// message and returns to MainActivity.
				if(totalIngresos==0 && totalGastos==0){
				  	Cerrar();
				 }
			}
			
			// Debts and savings use the same count rules as income and expenses, with a different
			// title.
			if (tipo.equals("Ahorro")) {
				tv_title.setText(getResources().getString(R.string.GraficaDeudaAhorro)); 
				
				// More than two debts or more than two savings rows adds the monthly line chart of
				// debts against savings.
				if(totalDeudas>2 || totalAhorro>2){
				    openChartBarrasDeudas();    
				}

				// Two or fewer rows in either list adds the pie chart of individual debts and
				// savings.
				if(totalDeudas<=2 || totalAhorro<=2){
					  opneChartDeduas();  
				}

				if(totalDeudas==0 && totalAhorro==0){
				  	Cerrar();
				 }
			}

		// Full screen and landscape are requested after the charts have been added.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
	  }

		//COLORES FONDO
		private void consultaColores(){

			// Stores the theme rows and their count in fields; the count is what cambiaColor and
			// the margin-colour blocks read.
			listasColores = conexionesColores.llenarColores();
			liscol = listasColores.size();

			//CAMBIA EL COLOR DE FONDO DE VISTA
			if(liscol>0){
			// Runs only when at least one theme row exists; with none, the layout keeps its
			// default background.
			cambiaColor();
			}	
			
		 }		
	  
		/**
		 * Sets the background of ventana_grafica_anual from the saved theme name, using a fixed
		 * hex colour for each known name.
		 */
		public void cambiaColor(){

			//CARGA LISTA DE REGISTROS
			BaseDaoColores conexiones = new BaseDaoColores(this);
			// Queries the theme table again instead of reusing listasColores.
			List listas = conexiones.llenarColores();
			String colorFondo="";
			// Comes from the count stored by consultaColores, so consultaColores must run first or
			// this stays 0 and no colour is applied.
			int col = liscol;//El dato lo obtenemos de la lista de Colores
			Log.e("col num",col+"");	
			//DESGLOCE DE LISTA PARA RECUPERAR DATOS
			for (final Object datos2: listas )
			  {
			    // The loop overwrites colorFondo on each row, so after it ends the value is the
			    // last row's background name.
			    ColorDTO elementosE = (ColorDTO) datos2;
				colorFondo= elementosE.getFondoColor();
				elementosE.getColorBoton();
			  }	

			//VISTA USADA PARA CAMBIAR COLOR
			RelativeLayout li = (RelativeLayout) findViewById(R.id.ventana_grafica_anual);
			
			//AZUL
			if(col>0){	 
				// Each known name (azul, morado, naranja, turquesa, rojo, verde, negro) sets one
				// colour; any other name matches none of the tests and leaves the background
				// unchanged.
				if(colorFondo.equals("azul")){
					li.setBackgroundColor(Color.parseColor("#094fa4"));			 					
				}
			}
			
			//MORADO
			if(col>0){
				if(colorFondo.equals("morado")){
					li.setBackgroundColor(Color.parseColor("#800080"));			 					
				}
			}
			
			//NARANJA
			if(col>0){
				if(colorFondo.equals("naranja")){
					li.setBackgroundColor(Color.parseColor("#f5891d"));			 					
				}
			}
			
			//TURQUESA
			if(col>0){
				if(colorFondo.equals("turquesa")){
					li.setBackgroundColor(Color.parseColor("#7eb6bb"));			 					
				}
			}
			
			//ROJO
			if(col>0){
				if(colorFondo.equals("rojo")){
					li.setBackgroundColor(Color.parseColor("#9E0000"));		 					
				}
			}
			
			//VERDE
			if(col>0){
				if(colorFondo.equals("verde")){
					li.setBackgroundColor(Color.parseColor("#428b12"));	 					
				}
			}			
			
			//NEGRO
			if(col>0){
				if(colorFondo.equals("negro")){
					li.setBackgroundColor(Color.parseColor("#000000"));		 					
				}
			}	
			
		}	  	  
	  
		  
	  /**
	   * Builds the combined chart of income (line) against expenses (bar), one point per month, by
	   * summing the period's rows into the month fields and plotting them at X positions 0 to 11.
	   */
	  private void openChart(){

		//Consulta de Ingresos por periodo.
		BaseDaoIngresos conexion = new BaseDaoIngresos(this);
		// Each row is read through toString and split on commas: field 0 is a date whose
		// characters 5 and 6 are the month digits, and field 1 is the amount. A row without a
		// comma, or with a shorter date, throws.
		List lista = conexion.llenarConsultaIngresosGrafica(periodoCalcu); 
		
		String[] c = getResources().getStringArray(R.array.mesYear);	

//Ingresos
		
	    HashMap<String, Double> mapa = new HashMap<String, Double>();
	    for (final Object datos: lista )
	    {
			// For example, "yyyy-03-dd,150.0" gives campo[0] = "yyyy-03-dd", month digits "03" and
			// amount 150.0.
			String valor = datos.toString();
			String[] campo = valor.split(",");

			//INGRESOS POR MES
			mapa.put(campo[0].substring(5, 7), Double.parseDouble(campo[1].toString()));
			
			// The map keeps only the latest amount per month, so the get that follows the put
			// returns the amount of the current row. Two March rows of 150.0 and 50.0 therefore
			// leave marzo at 200.0.
			if( campo[0].substring(5, 7).equals("01")){
				Double val = mapa.get("01");
				enero +=val;
			}
			if( campo[0].substring(5, 7).equals("02")){
				Double val = mapa.get("02");
				febrero +=val;
			}		
			if( campo[0].substring(5, 7).equals("03")){
				Double val = mapa.get("03");
				marzo +=val;
			}
			if( campo[0].substring(5, 7).equals("04")){
				Double val = mapa.get("04");
				abril +=val;
			}
			if( campo[0].substring(5, 7).equals("05")){
				Double val = mapa.get("05");
				mayo +=val;
			}
			if( campo[0].substring(5, 7).equals("06")){
				Double val = mapa.get("06");
				junio +=val;
			}
			if( campo[0].substring(5, 7).equals("07")){
				Double val = mapa.get("07");
				julio +=val;
			}
			if( campo[0].substring(5, 7).equals("08")){
				Double val = mapa.get("08");
				agosto +=val;
			}
			if( campo[0].substring(5, 7).equals("09")){
				Double val = mapa.get("09");
				septiembre +=val;
			}
			if( campo[0].substring(5, 7).equals("10")){
				Double val = mapa.get("10");
				octubre +=val;
			}
			if( campo[0].substring(5, 7).equals("11")){
				Double val = mapa.get("11");
				noviembre +=val;
			}
			if( campo[0].substring(5, 7).equals("12")){
				Double val = mapa.get("12");
				diciembre +=val;
			}			
	    }

		// Step used to move through the twelve array slots.
		int ss=1;  
		// Sized to the resource month array and filled January to December in order, so index j
		// holds the total for month j+1.
		double incomes[] = new double[c.length];     
			int n=0;
		    incomes[n] = enero; n=n+ss;
		    incomes[n] = febrero; n=n+ss;
		    incomes[n] = marzo; n=n+ss;
		    incomes[n] = abril; n=n+ss;
		    incomes[n] = mayo; n=n+ss;
		    incomes[n] = junio; n=n+ss;
		    incomes[n] = julio; n=n+ss;
		    incomes[n] = agosto; n=n+ss;
		    incomes[n] = septiembre; n=n+ss;
		    incomes[n] = octubre; n=n+ss;
		    incomes[n] = noviembre; n=n+ss;
		    incomes[n] = diciembre; 
		    //Ciclo para mostrar Meses con ventas
		    int[] numesesI = new int[12];
		    // ciclo gets the twelve month names in calendar order, matching the indexes of
		    // incomes.
		    String[] ciclo = new String[12];
				int posm=0;
				// Pairs each month name with its total as text.
				ArrayList<String[]> dat = new ArrayList<String[]>();

				    // In numesesI[posm] = posm++ the index is read before the increment, so the
				    // first line sets ciclo[0], then numesesI[0] = 0, and leaves posm at 1.
				    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[0]; numesesI[posm] = posm++;
				    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[0],  enero +""} );

				    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[1]; numesesI[posm] = posm++;
				    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[1], febrero+"" } );

				    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[2]; numesesI[posm] = posm++;
				    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[2], marzo+"" } );
				    
				    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[3]; numesesI[posm] = posm++;
				    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[3], abril+"" } );
				    
				    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[4]; numesesI[posm] = posm++;
				    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[4], mayo+"" } );

				    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[5]; numesesI[posm] = posm++;
				    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[5], junio+"" } );
				    
				    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[6]; numesesI[posm] = posm++;
				    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[6], julio+"" } );
				    
				    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[7]; numesesI[posm] = posm++;
				    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[7], agosto+"" } );
				    
				    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[8]; numesesI[posm] = posm++;
				    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[8], septiembre+"" } );

				    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[9]; numesesI[posm] = posm++;
				    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[9], octubre+"" } );
				    
				    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[10]; numesesI[posm] = posm++;
				    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[10], noviembre+"" } );
				    
				    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[11]; numesesI[posm] = posm++;
				    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[11], diciembre+"" } );				    

//Gastos	
				    
					BaseDaoGastos conexionGastos = new BaseDaoGastos(this);
					// Expense rows use the same comma format as the income rows and are summed
					// into the fields ending in G.
					List listaGastos = conexionGastos.llenarConsultaGastosGrafica(periodoCalcu); 
				    
				    HashMap<String, Double> mapaG = new HashMap<String, Double>();
				    for (final Object datos: listaGastos )
				    {
						String valor = datos.toString();
						String[] campo = valor.split(",");

						//GASTOS POR MES
						mapaG.put(campo[0].substring(5, 7), Double.parseDouble(campo[1].toString()));
						
						// Same put-then-get pattern as for income: the value read back is this
						// row's amount, added to the expense total for that month.
						if( campo[0].substring(5, 7).equals("01")){
							Double val = mapaG.get("01");
							eneroG +=val;
						}
						if( campo[0].substring(5, 7).equals("02")){
							Double val = mapaG.get("02");
							febreroG +=val;
						}		
						if( campo[0].substring(5, 7).equals("03")){
							Double val = mapaG.get("03");
							marzoG +=val;
						}
						if( campo[0].substring(5, 7).equals("04")){
							Double val = mapaG.get("04");
							abrilG +=val;
						}
						if( campo[0].substring(5, 7).equals("05")){
							Double val = mapaG.get("05");
							mayoG +=val;
						}
						if( campo[0].substring(5, 7).equals("06")){
							Double val = mapaG.get("06");
							junioG +=val;
						}
						if( campo[0].substring(5, 7).equals("07")){
							Double val = mapaG.get("07");
							julioG +=val;
						}
						if( campo[0].substring(5, 7).equals("08")){
							Double val = mapaG.get("08");
							agostoG +=val;
						}
						if( campo[0].substring(5, 7).equals("09")){
							Double val = mapaG.get("09");
							septiembreG +=val;
						}
						if( campo[0].substring(5, 7).equals("10")){
							Double val = mapaG.get("10");
							octubreG +=val;
						}
						if( campo[0].substring(5, 7).equals("11")){
							Double val = mapaG.get("11");
							noviembreG +=val;
						}
						if( campo[0].substring(5, 7).equals("12")){
							Double val = mapaG.get("12");
							diciembreG +=val;
						}			
				    }			    

					// Index j holds the expense total for month j+1, lined up with incomes.
					double expenses[] = new double[c.length];     
						int ng=0;
					    expenses[ng] = eneroG; ng=ng+ss;
					    expenses[ng] = febreroG; ng=ng+ss;  
					    expenses[ng] = marzoG; ng=ng+ss;
					    expenses[ng] = abrilG; ng=ng+ss;
					    expenses[ng] = mayoG; ng=ng+ss;
					    expenses[ng] = junioG; ng=ng+ss;
					    expenses[ng] = julioG; ng=ng+ss;
					    expenses[ng] = agostoG; ng=ng+ss;
					    expenses[ng] = septiembreG; ng=ng+ss;
					    expenses[ng] = octubreG; ng=ng+ss;
					    expenses[ng] = noviembreG; ng=ng+ss;
					    expenses[ng] = diciembreG; 
					    //Ciclo para mostrar Meses con gastos
					    int[] numesesG = new int[12];
					    // cicloG lists the same twelve names as ciclo, so both sides use the same
					    // month order.
					    String[] cicloG = new String[12];
							int posmg=0;
							    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[0]; numesesG[posmg] = posmg++;
							    
							    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[1]; numesesG[posmg] = posmg++;
							    
							    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[2]; numesesG[posmg] = posmg++;
							    
							    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[3]; numesesG[posmg] = posmg++;

							    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[4]; numesesG[posmg] = posmg++;

							    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[5]; numesesG[posmg] = posmg++;

							    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[6]; numesesG[posmg] = posmg++;

							    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[7]; numesesG[posmg] = posmg++;

							    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[8]; numesesG[posmg] = posmg++;

							    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[9]; numesesG[posmg] = posmg++;

							    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[10]; numesesG[posmg] = posmg++;

							    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[11]; numesesG[posmg] = posmg++;

					int[] nr = new int[c.length];
					Vector<String> v3 = new Vector();
					int nx=0;
						// Both arrays have length 12, so this branch runs. cicloG is pointed at
						// ciclo, every comparison in the inner loop is then equal, and v3 ends up
						// with just the twelve names.
						if(ciclo.length>cicloG.length || ciclo.length==cicloG.length ){
							cicloG=ciclo;
								nx=ciclo.length;
						    	 for(String ss2: ciclo){
						    		   v3.add(ss2);
						    	    }
								        for( int i=0; i<nx; i++)
								        {
								        	if (!ciclo[i].equals(cicloG[i])) {
								                v3.add(cicloG[i]);
								        	}
								        }     			 
						}

						// With equal lengths, this test is false.
						if(cicloG.length>ciclo.length){
							nx=cicloG.length;
							ciclo=cicloG;
					    	 for(String ss2: cicloG){
					    		 v3.add(ss2);
					    	    }
							        for( int i=0; i<nx; i++)
							        {
							        	if (!ciclo[i].equals(cicloG[i])) {
							                v3.add(ciclo[i]);  		
							        	}
							        }   							
						}
						
			//ordenamiento de v3 hacia meses Ene-Dic	
						String[] orden = getResources().getStringArray(R.array.mesYear);	
						// Rebuilds the month list in resource order, keeping each resource name
						// that occurs in v3; with all twelve names present, v3C equals the
						// resource array.
						String[] v3C = new String[orden.length];
				        List<String> palab = new ArrayList<String>();
				        for( String pal : orden ) {
				            if ( v3.contains(pal)) {
				                palab.add(pal);
				            }
				        }
				        v3C = new String[palab.size()];
				        palab.toArray( v3C );
						
				        // Click listeners read month names from this array by X value, so it must
				        // stay in the same order as the X positions.
				        todosMeses = v3C;
				        
				        //Descargar par de El campo de Ingresos por MESES
				        List<Double> inComesTodos = new ArrayList<Double>();
				        // For each name in v3C, takes the income at the first index j where
				        // ciclo[j] matches it, or 0 when no name matches.
				        double a[] = new double[v3C.length];
				        double bs=0;
				    	for(int k=0; k<v3C.length; k++)
				          {
				    		for(int j=0; j<ciclo.length; j++)
					          {
					    		  //k=mesTodo
				    			//j=MesItems
				              if(ciclo[j].equals(v3C[k]) )
				                {
				            	bs = incomes[j];
				                  break;
				                }
				              else
				                {
				            	bs=0;
				                }
					          }//Termina array de meses Ingresos
				             a[k] = bs;
				             inComesTodos.add(bs);
				          }  

			//Descargar par de El campo de GASTOS por MESES
				        List<Double> exPenses= new ArrayList<Double>();
				        // Same lookup for expenses, through cicloG.
				        double  b[] = new double[v3C.length];
				        double bsG=0;		        
				    	for(int k=0; k<v3C.length; k++)
				          {
				    		for(int j=0; j<cicloG.length; j++)
					          {
					    		  //k=mesTodo
				    			//j=MesItems
				              if(cicloG[j].equals(v3C[k]) )
				                {
				            	  bsG = expenses[j];
				                break;
				                }
				              else
				                {
				            	  bsG=0;
				                }
					          } //Termina array de meses Gastos
				        b[k] = bsG;
				       exPenses.add(bsG);
				          }  

				  //Recuperando mis MESES
			        int[] ToDosMeses = {0,1,2,3,4,5,6,7,8,9,10,11};
			        Vector<Integer> vectorMes = new Vector();
					for(int m=0; m<todosMeses.length; m++){
						vectorMes.add(ToDosMeses[m]);
					}

					List<Integer> palabM = new ArrayList<Integer>();
					int contarM=0;
			        for( Integer pal2 : ToDosMeses ) {
				            if ( vectorMes.contains(pal2)) {
				                palabM.add(pal2);
				                contarM=contarM+1;
				            }	
			        }
			        
			        // Ends up holding 0 to contarM-1 in order; with twelve month names that is 0
			        // to 11.
			        int[] vectorDosC = new int[contarM];
			        for(int u = 0; u<palabM.size(); u++){
			        	if(palabM.get(u)!=null ){
			        	  vectorDosC[u] = palabM.get(u).intValue();
			        	}
			        }
			        			        
			        // X positions are just the array indexes 0 to 11, so the X value of a tapped
			        // point is the month index.
			        int[] month= new int[expenses.length]; 
			        for (int i = 0; i < incomes.length; i++) {
			            month[i] = i;
			        }

			        double income[]=incomes;
			        double expense[]=expenses;
			        int[] x= month;
			        
			        XYSeries incomeSeries = null;
			        XYSeries expenseSeries = null;
			        
			        //ingresos
			        incomeSeries = new XYSeries(getResources().getString(R.string.Eingresos));
			        
			        //gastos
			        expenseSeries = new XYSeries(getResources().getString(R.string.btnGastos));
			        
			        //ING
			         for (int i = 0; i < x.length; i++) {
			        	 // One point per month, including months with a total of 0.
			        	 incomeSeries.add(x[i], income[i]);
			         }
			        
			        //GASTOS
			        for (int i = 0; i < x.length; i++) {
			           	 expenseSeries.add(x[i], expense[i]);
			           }
			        
			        // Series order sets the index reported on click: 0 is income and 1 is
			        // expenses.
			        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
			        
			        //ING
			        dataset.addSeries(incomeSeries); 
			        //GASTOS
			        dataset.addSeries(expenseSeries);		        

			        // Renderers are matched to series by position, so this one (green) draws
			        // income and the next (blue) draws expenses.
			        XYSeriesRenderer incomeRuta = new XYSeriesRenderer();
			        incomeRuta.setColor(Color.parseColor("#32CD32"));
			        incomeRuta.setPointStyle(PointStyle.CIRCLE);
			        incomeRuta.setFillPoints(true);
			        incomeRuta.setLineWidth(8);
			        incomeRuta.setDisplayChartValues(true);
			        incomeRuta.setChartValuesTextSize(30);
			        incomeRuta.setChartValuesSpacing(2);
			        
			        XYSeriesRenderer expenseRuta = new XYSeriesRenderer();
			        expenseRuta.setColor(Color.parseColor("#009ee5"));
			        expenseRuta.setPointStyle(PointStyle.CIRCLE);
			        expenseRuta.setFillPoints(true);
			        expenseRuta.setLineWidth(8);
			        expenseRuta.setDisplayChartValues(true);
			        expenseRuta.setChartValuesTextSize(30);
			        expenseRuta.setChartValuesSpacing(2);	        

			        // setXLabels(0) turns off the numeric X labels so only the month text labels
			        // added below are shown.
			        XYMultipleSeriesRenderer multiRuta = new XYMultipleSeriesRenderer();
					multiRuta.setXLabels(0);
					multiRuta.setLabelsTextSize(22);
					multiRuta.setChartTitle("");
					
					//COLOR DE MARGENES
							BaseDaoColores conexiones = new BaseDaoColores(this);
							// Reads the theme rows again; as in cambiaColor, only the last row's
							// background name is used.
							List listas = conexiones.llenarColores();
							String colorFondo="";
							int col = liscol;//El dato lo obtenemos de la lista de Colores
							
							//DESGLOCE DE LISTA PARA RECUPERAR DATOS
							for (final Object datos2: listas )
							  {
							    ColorDTO elementosE = (ColorDTO) datos2;
								colorFondo= elementosE.getFondoColor();
								elementosE.getColorBoton();
							  }					

							//AZUL
							if(colorFondo.equals("azul")){
								multiRuta.setMarginsColor(Color.parseColor("#094fa4"));			 					
							}							
							
							//MORADO
							if(colorFondo.equals("morado")){
								multiRuta.setMarginsColor(Color.parseColor("#800080"));			 					
							}

							//NARANJA
							if(colorFondo.equals("naranja")){
								multiRuta.setMarginsColor(Color.parseColor("#f5891d"));			 					
							}

							//TURQUESA
							if(colorFondo.equals("turquesa")){
								multiRuta.setMarginsColor(Color.parseColor("#7eb6bb"));			 					
							}

							//ROJO
							if(col>0){
								if(colorFondo.equals("rojo")){
									multiRuta.setMarginsColor(Color.parseColor("#9E0000"));		 					
								}
							}

							//VERDE
							if(colorFondo.equals("verde")){
								multiRuta.setMarginsColor(Color.parseColor("#428b12"));	 					
							}	

							//NEGRO
							if(colorFondo.equals("negro")){
								multiRuta.setMarginsColor(Color.parseColor("#000000"));		 					
							}	
					//COLOR DE MARGENES		 

					//Carga el simbolo de moneda en simboloGeneral
					String defaul = ""+currency(0.0);
					
				    multiRuta.setXTitle(getResources().getString(R.string.MesesEtiqueta));		
					// currency(0.0) on the line above runs only to store the currency symbol in
					// simboloGeneral, which this title then uses; without that call the title
					// would stay empty.
					multiRuta.setYTitle(simboloGeneral);	
					//color letras
					multiRuta.setLabelsColor(Color.parseColor("#009ee5"));
					multiRuta.setXLabelsColor(Color.parseColor("#009ee5"));
					multiRuta.setYLabelsColor(0,Color.parseColor("#009ee5"));
					//3er Color es margen atras
					multiRuta.setMarginsColor(Color.parseColor("#FFFFFF"));
					multiRuta.setZoomButtonsVisible(true);
					
					multiRuta.setBarSpacing(1f);	
													
					multiRuta.setAxisTitleTextSize(30);
					multiRuta.setLegendTextSize(30);
					
					//Agranda o Achica el PUNTO DEL MES
					multiRuta.setPointSize(8);	
					
					  // Puts the month name mMonth[i] at each X position i.
					  for (int i = 0; i < x.length; i++) {
					        multiRuta.addXTextLabel(i, mMonth[i]);
					    }			        

			        multiRuta.addSeriesRenderer(incomeRuta); 
			        multiRuta.addSeriesRenderer(expenseRuta);
			        
			        String[] type = new String[]{"Line" , "Bar" };
			        // The type array is matched to the series by position: income is drawn as a
			        // line and expenses as bars.
			        mChart = ChartFactory.getCombinedXYChartView(getBaseContext(), dataset, multiRuta, type );
			        // Click support is turned on in the renderer after the view has been created
			        // from it; the listener below depends on it to get a selection.
			        multiRuta.setClickEnabled(true);
					
					mChart.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// getCurrentSeriesAndPoint returns null when the tap is not near any
							// point, and the Toast is skipped in that case.
							SeriesSelection seriesSelection = ((GraphicalView) v).getCurrentSeriesAndPoint();
				            if (seriesSelection != null) 
				            {
				            	//0:"ING"
				            	//1:"GASTOS"
				            	String valor = "";
				                int seriesIndex = seriesSelection.getSeriesIndex();	
				                if(seriesIndex==0){
				                	valor =getResources().getString(R.string.Eingresos) ;
				                }else{
				                	valor =getResources().getString(R.string.btnGastos) ;
				                }
				                
				                int tt = (int)seriesSelection.getXValue();
				                String mesM=todosMeses[tt];			                
				                // The cast drops the fraction: 1234.56 becomes 1234, which
				                // currency then formats.
				                int monto = (int)seriesSelection.getValue();

				               Toast.makeText(getBaseContext(), valor+" en "+mesM+" : "+ currency(monto) ,Toast.LENGTH_SHORT).show();
				            }
						}
					});

			        //Agregar Todas las graficas
			        chartContainer.addView(mChart);	  
				    
	  }
	  
		/**
		 * Formats an amount using the first saved currency setting (symbol, position, separator
		 * style), or the device's locale currency when none is saved. It also stores the symbol in
		 * simboloGeneral.
		 */
		public String currency( double monto){  

			//Recuperando Formato de Moneda
			List listasMoneda;
			// Queries currency settings of type 1; if there are several rows, the loop below keeps
			// the last one's values.
			BaseDaoFormaPago conexiones = new BaseDaoFormaPago(this);
			//El 1 es par MONEDAS
			listasMoneda = conexiones.ConsultarFormaMonedaTipo(1);
			String simbolo="";
			String posicion="";
			String decimales="";
			
			for (final Object datosMoneda: listasMoneda )
			  {
				MonedaDTO monedas = (MonedaDTO) datosMoneda;
			
				simbolo= monedas.getFormatoMoneda();
				posicion= monedas.getPosicion();
				decimales= monedas.getDecimal();

			  }	
			// Written on every call, even when it is empty because no currency row exists.
			simboloGeneral=simbolo;
		
			String gain2="";
			
			// With no saved row, the formatting falls through to
			// NumberFormat.getCurrencyInstance().
			if(listasMoneda.size()>0 )//Existe una moneda diferente a la predeterminada?
			{
				  Double gain = monto;
				  
				  //Controlando separador de decimales
				  DecimalFormatSymbols formatoPunto = DecimalFormatSymbols.getInstance();
				  // Default style uses ',' for thousands and '.' for decimals; the "1.000,00"
				  // setting swaps them.
				  formatoPunto.setGroupingSeparator(',');
				  formatoPunto.setDecimalSeparator('.');
				  if(decimales.equalsIgnoreCase("1.000,00")) {
					//los decimales son las comas			
					  formatoPunto = DecimalFormatSymbols.getInstance();
					  formatoPunto.setGroupingSeparator('.');
					  formatoPunto.setDecimalSeparator(',');
				  }   

				  //Formato de ejemplo tipo de Moneda
				  DecimalFormat gains = new DecimalFormat("###,###.##", formatoPunto);
				  
				    // The symbol goes before or after the number with one space. For 1234.5 with
				    // symbol "$", position izquierda and default separators, the result is "$
				    // 1,234.5"; with the "1.000,00" style, the number part is "1.234,5". If the
				    // position is neither value, the result stays an empty string.
				    if(posicion.equalsIgnoreCase("izquierda")){  				    	
				        if(gain > 0){ 		 					
					        gain2=  simbolo +" "+gains.format(gain);		 					
					    }else{
					        gain2=  simbolo +" "+gains.format(gain);		 		
					    } 				    	
				    }else if(posicion.equalsIgnoreCase("derecha")){
				        if(gain > 0){ 		 					
					        gain2=  gains.format(gain)+" "+simbolo;		 					
					    }else{
					        gain2=  gains.format(gain)+" "+simbolo;		 		
					    }
				    }
			}else {
						  Double gain = monto;		  
						  //Moneda predefinida de Cel
						  NumberFormat format = NumberFormat.getCurrencyInstance();
						  // Uses the device locale's own currency symbol and decimal rules.
						  gain2 = format.format(gain);						

			}//Termina comprobacion de Moneda PREDEFINIDAD		
			
			return gain2;
		}	  

	  
////////////////DEUDAS Y AHORROS (LINEAS)/////////////////
		  private void openChartBarrasDeudas(){		
  
			//Consulta de Deudas por periodo.
			BaseDaoDeudas conexion = new BaseDaoDeudas(this);
			// Debt rows use the same comma format as the income rows, and their sums go into the
			// same month fields that openChart uses.
			List listaDeudas = conexion.llenarConsultaDeudasGrafica(periodoCalcu); 

			// Wraps the whole debt list as one element.
			ArrayList al = new ArrayList();
			//Lista De Deudas
			al.add(listaDeudas);			
		
			String[] c = getResources().getStringArray(R.array.mesYear);	
	
		//Ingresos (DEUDAS)
			
		    HashMap<String, Double> mapa = new HashMap<String, Double>();
		    // Split works as in openChart: characters 5 and 6 of the first field are the month,
		    // and the second field is the amount.
		    for (final Object datos: listaDeudas )
		    {
				String valor = datos.toString();
				String[] campo = valor.split(",");

				//INGRESOS POR MES (DEUDAS)
				mapa.put(campo[0].substring(5, 7), Double.parseDouble(campo[1].toString()));
				
				// Put-then-get returns this row's debt amount, which is added to the matching
				// month field.
				if( campo[0].substring(5, 7).equals("01")){
					Double val = mapa.get("01");
					enero +=val;
				}
				if( campo[0].substring(5, 7).equals("02")){
					Double val = mapa.get("02");
					febrero +=val;
				}		
				if( campo[0].substring(5, 7).equals("03")){
					Double val = mapa.get("03");
					marzo +=val;
				}
				if( campo[0].substring(5, 7).equals("04")){
					Double val = mapa.get("04");
					abril +=val;
				}
				if( campo[0].substring(5, 7).equals("05")){
					Double val = mapa.get("05");
					mayo +=val;
				}
				if( campo[0].substring(5, 7).equals("06")){
					Double val = mapa.get("06");
					junio +=val;
				}
				if( campo[0].substring(5, 7).equals("07")){
					Double val = mapa.get("07");
					julio +=val;
				}
				if( campo[0].substring(5, 7).equals("08")){
					Double val = mapa.get("08");
					agosto +=val;
				}
				if( campo[0].substring(5, 7).equals("09")){
					Double val = mapa.get("09");
					septiembre +=val;
				}
				if( campo[0].substring(5, 7).equals("10")){
					Double val = mapa.get("10");
					octubre +=val;
				}
				if( campo[0].substring(5, 7).equals("11")){
					Double val = mapa.get("11");
					noviembre +=val;
				}
				if( campo[0].substring(5, 7).equals("12")){
					Double val = mapa.get("12");
					diciembre +=val;
				}			
		    }

			int ss=1;  
			// Debt totals per month, January at index 0.
			double incomes[] = new double[c.length];     
				int n=0;
			    incomes[n] = enero; n=n+ss;
			    incomes[n] = febrero; n=n+ss;
			    incomes[n] = marzo; n=n+ss;
			    incomes[n] = abril; n=n+ss;
			    incomes[n] = mayo; n=n+ss;
			    incomes[n] = junio; n=n+ss;
			    incomes[n] = julio; n=n+ss;
			    incomes[n] = agosto; n=n+ss;
			    incomes[n] = septiembre; n=n+ss;
			    incomes[n] = octubre; n=n+ss;
			    incomes[n] = noviembre; n=n+ss;
			    incomes[n] = diciembre; 
			    //Ciclo para mostrar Meses con deudas
			    int[] numesesI = new int[12];
			    // Month names in calendar order, lined up with the debt totals.
			    String[] ciclo = new String[12];
					int posm=0;
					ArrayList<String[]> dat = new ArrayList<String[]>();

					    // As in openChart, each line fills slot posm and then moves posm on by
					    // one.
					    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[0]; numesesI[posm] = posm++;
					    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[0],  enero +""} );

					    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[1]; numesesI[posm] = posm++;
					    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[1], febrero+"" } );

					    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[2]; numesesI[posm] = posm++;
					    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[2], marzo+"" } );
					    
					    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[3]; numesesI[posm] = posm++;
					    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[3], abril+"" } );
					    
					    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[4]; numesesI[posm] = posm++;
					    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[4], mayo+"" } );

					    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[5]; numesesI[posm] = posm++;
					    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[5], junio+"" } );
					    
					    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[6]; numesesI[posm] = posm++;
					    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[6], julio+"" } );
					    
					    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[7]; numesesI[posm] = posm++;
					    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[7], agosto+"" } );
					    
					    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[8]; numesesI[posm] = posm++;
					    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[8], septiembre+"" } );

					    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[9]; numesesI[posm] = posm++;
					    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[9], octubre+"" } );
					    
					    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[10]; numesesI[posm] = posm++;
					    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[10], noviembre+"" } );
					    
					    ciclo[posm] = getResources().getStringArray(R.array.mesYear)[11]; numesesI[posm] = posm++;
					    dat.add(new String[] {getResources().getStringArray(R.array.mesYear)[11], diciembre+"" } );				    

	//Ahorros	
					    
						BaseDaoDeudas conexionGastos = new BaseDaoDeudas(this);
						// Savings rows, summed into the fields ending in G.
						List listaGastos = conexionGastos.llenarConsultaAhorrosGrafica(periodoCalcu); 
					    
					    HashMap<String, Double> mapaG = new HashMap<String, Double>();
					    for (final Object datos: listaGastos )
					    {
							String valor = datos.toString();
							String[] campo = valor.split(",");

							//AHORROS POR MES
							mapaG.put(campo[0].substring(5, 7), Double.parseDouble(campo[1].toString()));
							
							// Each savings row adds its amount to the matching month field.
							if( campo[0].substring(5, 7).equals("01")){
								Double val = mapaG.get("01");
								eneroG +=val;
							}
							if( campo[0].substring(5, 7).equals("02")){
								Double val = mapaG.get("02");
								febreroG +=val;
							}		
							if( campo[0].substring(5, 7).equals("03")){
								Double val = mapaG.get("03");
								marzoG +=val;
							}
							if( campo[0].substring(5, 7).equals("04")){
								Double val = mapaG.get("04");
								abrilG +=val;
							}
							if( campo[0].substring(5, 7).equals("05")){
								Double val = mapaG.get("05");
								mayoG +=val;
							}
							if( campo[0].substring(5, 7).equals("06")){
								Double val = mapaG.get("06");
								junioG +=val;
							}
							if( campo[0].substring(5, 7).equals("07")){
								Double val = mapaG.get("07");
								julioG +=val;
							}
							if( campo[0].substring(5, 7).equals("08")){
								Double val = mapaG.get("08");
								agostoG +=val;
							}
							if( campo[0].substring(5, 7).equals("09")){
								Double val = mapaG.get("09");
								septiembreG +=val;
							}
							if( campo[0].substring(5, 7).equals("10")){
								Double val = mapaG.get("10");
								octubreG +=val;
							}
							if( campo[0].substring(5, 7).equals("11")){
								Double val = mapaG.get("11");
								noviembreG +=val;
							}
							if( campo[0].substring(5, 7).equals("12")){
								Double val = mapaG.get("12");
								diciembreG +=val;
							}			
					    }			    

						// Savings totals per month, lined up with the debt totals.
						double expenses[] = new double[c.length];     
							int ng=0;
						    expenses[ng] = eneroG; ng=ng+ss;
						    expenses[ng] = febreroG; ng=ng+ss;  
						    expenses[ng] = marzoG; ng=ng+ss;
						    expenses[ng] = abrilG; ng=ng+ss;
						    expenses[ng] = mayoG; ng=ng+ss;
						    expenses[ng] = junioG; ng=ng+ss;
						    expenses[ng] = julioG; ng=ng+ss;
						    expenses[ng] = agostoG; ng=ng+ss;
						    expenses[ng] = septiembreG; ng=ng+ss;
						    expenses[ng] = octubreG; ng=ng+ss;
						    expenses[ng] = noviembreG; ng=ng+ss;
						    expenses[ng] = diciembreG; 
						    //Ciclo para mostrar Meses con ahorros
						    int[] numesesG = new int[12];
						    String[] cicloG = new String[12];
								int posmg=0;
								    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[0]; numesesG[posmg] = posmg++;
								    
								    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[1]; numesesG[posmg] = posmg++;
								    
								    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[2]; numesesG[posmg] = posmg++;
								    
								    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[3]; numesesG[posmg] = posmg++;

								    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[4]; numesesG[posmg] = posmg++;

								    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[5]; numesesG[posmg] = posmg++;

								    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[6]; numesesG[posmg] = posmg++;

								    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[7]; numesesG[posmg] = posmg++;

								    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[8]; numesesG[posmg] = posmg++;

								    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[9]; numesesG[posmg] = posmg++;

								    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[10]; numesesG[posmg] = posmg++;

								    cicloG[posmg] = getResources().getStringArray(R.array.mesYear)[11]; numesesG[posmg] = posmg++;

						int[] nr = new int[c.length];
						Vector<String> v3 = new Vector();
						int nx=0;
							// Both arrays are 12 long, so this branch runs and v3 gets the twelve
							// names.
							if(ciclo.length>cicloG.length || ciclo.length==cicloG.length ){
								cicloG=ciclo;
									nx=ciclo.length;
							    	 for(String ss2: ciclo){
							    		   v3.add(ss2);
							    	    }
									        for( int i=0; i<nx; i++)
									        {
									        	if (!ciclo[i].equals(cicloG[i])) {
									                v3.add(cicloG[i]);
									        	}
									        }     			 
							}

							if(cicloG.length>ciclo.length){
								nx=cicloG.length;
								ciclo=cicloG;
						    	 for(String ss2: cicloG){
						    		 v3.add(ss2);
						    	    }
								        for( int i=0; i<nx; i++)
								        {
								        	if (!ciclo[i].equals(cicloG[i])) {
								                v3.add(ciclo[i]);  		
								        	}
								        }   							
							}
							
				//ordenamiento de v3 hacia meses Ene-Dic
							String[] orden = getResources().getStringArray(R.array.mesYear);	
							String[] v3C = new String[orden.length];
					        List<String> palab = new ArrayList<String>();
					        for( String pal : orden ) {
					            if ( v3.contains(pal)) {
					                palab.add(pal);
					            }
					        }
					        v3C = new String[palab.size()];
					        palab.toArray( v3C );
							
					        // The click listener of mChart2 turns the tapped X value into a month
					        // name through this array.
					        todosMeses = v3C;
					        
					        //Descargar par de El campo de Deudas por MESES
					        List<Double> inComesTodos = new ArrayList<Double>();
					        double a[] = new double[v3C.length];
					        double bs=0;
					    	for(int k=0; k<v3C.length; k++)
					          {
					    		for(int j=0; j<ciclo.length; j++)
						          {
						    		  //k=mesTodo
					    			//j=MesItems
					              if(ciclo[j].equals(v3C[k]) )
					                {
					            	bs = incomes[j];
					                  break;
					                }
					              else
					                {
					            	bs=0;
					                }
						          }//Termina array de meses Deudas
					             a[k] = bs;
					             inComesTodos.add(bs);
					          }  

				//Descargar par de El campo de AHORROS por MESES
					        List<Double> exPenses= new ArrayList<Double>();
					        double  b[] = new double[v3C.length];
					        double bsG=0;		        
					    	for(int k=0; k<v3C.length; k++)
					          {
					    		for(int j=0; j<cicloG.length; j++)
						          {
						    		  //k=mesTodo
					    			//j=MesItems
					              if(cicloG[j].equals(v3C[k]) )
					                {
					            	  bsG = expenses[j];
					                break;
					                }
					              else
					                {
					            	  bsG=0;
					                }
						          } //Termina array de meses Ahorros
					        b[k] = bsG;
					       exPenses.add(bsG);
					          }  

					  //Recuperando mis MESES
				        int[] ToDosMeses = {0,1,2,3,4,5,6,7,8,9,10,11};
				        Vector<Integer> vectorMes = new Vector();
						for(int m=0; m<todosMeses.length; m++){
							vectorMes.add(ToDosMeses[m]);
						}

						List<Integer> palabM = new ArrayList<Integer>();
						int contarM=0;
				        for( Integer pal2 : ToDosMeses ) {
				            if ( vectorMes.contains(pal2)) {
				                palabM.add(pal2);
				                contarM=contarM+1;
				            }	
				        }
				        
				        int[] vectorDosC = new int[contarM];
				        for(int u = 0; u<palabM.size(); u++){
				        	if(palabM.get(u)!=null){
				        	  vectorDosC[u] = palabM.get(u).intValue();
				        	}
				        }
				        			        
				        // X positions 0 to 11, one per month.
				        int[] month= new int[expenses.length]; 
				        for (int i = 0; i < incomes.length; i++) {
				            month[i] = i;
				        }

				        double income[]=incomes;
				        double expense[]=expenses;
				        int[] x= month;
				        
				        XYSeries incomeSeries = null;
				        XYSeries expenseSeries = null;
				        
				        //deudas
				        incomeSeries = new XYSeries(getResources().getString(R.string.Edeudas));
				        
				        //ahorros
				        expenseSeries = new XYSeries(getResources().getString(R.string.Eahorros));
				        
				        //DEUDAS
				         for (int i = 0; i < x.length; i++) {
				        	 // Series 0 (debts) is added first and series 1 (savings) second,
				        	 // matching the branch in the click listener.
				        	 incomeSeries.add(x[i], income[i]);
				         }
				        
				        //AHORROS
				        for (int i = 0; i < x.length; i++) {
				           	 expenseSeries.add(x[i], expense[i]);
				           }
				        
				        // The order in which series are added to the dataset sets the series index
				        // reported on click.
				        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
				        
				        //DEUDAS
				        dataset.addSeries(incomeSeries); 
				        //AHORROS
				        dataset.addSeries(expenseSeries);		        

				        // Green for debts and blue for savings; renderers are matched to series by
				        // position.
				        XYSeriesRenderer incomeRuta = new XYSeriesRenderer();
				        incomeRuta.setColor(Color.parseColor("#32CD32"));
				        incomeRuta.setPointStyle(PointStyle.CIRCLE);
				        incomeRuta.setFillPoints(true);
				        incomeRuta.setLineWidth(8);
				        incomeRuta.setDisplayChartValues(true);
				        incomeRuta.setChartValuesTextSize(30);
				        
				        XYSeriesRenderer expenseRuta = new XYSeriesRenderer();
				        expenseRuta.setColor(Color.parseColor("#009ee5"));
				        expenseRuta.setPointStyle(PointStyle.CIRCLE);
				        expenseRuta.setFillPoints(true);
				        expenseRuta.setLineWidth(8);
				        expenseRuta.setDisplayChartValues(true);
				        expenseRuta.setChartValuesTextSize(30);

				        // Text month labels replace the numeric X labels.
				        XYMultipleSeriesRenderer multiRuta = new XYMultipleSeriesRenderer();
						multiRuta.setXLabels(0);
						multiRuta.setLabelsTextSize(22);
						multiRuta.setChartTitle("");
						
						//COLOR DE MARGENES
								BaseDaoColores conexiones = new BaseDaoColores(this);
								List listas = conexiones.llenarColores();
								String colorFondo="";
								int col = liscol;//El dato lo obtenemos de la lista de Colores
								
								//DESGLOCE DE LISTA PARA RECUPERAR DATOS
								for (final Object datos2: listas )
								  {
								    ColorDTO elementosE = (ColorDTO) datos2;
									colorFondo= elementosE.getFondoColor();
									elementosE.getColorBoton();
								  }					

								// Looks up the layout view; the colour code below sets only the
								// chart margins.
								RelativeLayout li = (RelativeLayout) findViewById(R.id.ventana_grafica_anual);
								
								//AZUL
								if(colorFondo.equals("azul")){
									// The margin colour follows the last theme row's name; red
									// also needs liscol above zero, and unknown names keep the
									// renderer's default.
									multiRuta.setMarginsColor(Color.parseColor("#094fa4"));			 					
								}							
								
								//MORADO
								if(colorFondo.equals("morado")){
									multiRuta.setMarginsColor(Color.parseColor("#800080"));			 					
								}

								//NARANJA
								if(colorFondo.equals("naranja")){
									multiRuta.setMarginsColor(Color.parseColor("#f5891d"));			 					
								}

								//TURQUESA
								if(colorFondo.equals("turquesa")){
									multiRuta.setMarginsColor(Color.parseColor("#7eb6bb"));			 					
								}

								//ROJO
								if(col>0){
									if(colorFondo.equals("rojo")){
										multiRuta.setMarginsColor(Color.parseColor("#9E0000"));		 					
									}
								}

								//VERDE
								if(colorFondo.equals("verde")){
									multiRuta.setMarginsColor(Color.parseColor("#428b12"));	 					
								}	

								//NEGRO
								if(colorFondo.equals("negro")){
									multiRuta.setMarginsColor(Color.parseColor("#000000"));		 					
								}	
						//COLOR DE MARGENES		 

						//Carga el simbolo de moneda en simboloGeneral
						String defaul = ""+currency(0.0);
						
						//color letras
						multiRuta.setLabelsColor(Color.parseColor("#009ee5"));
						multiRuta.setXLabelsColor(Color.parseColor("#009ee5"));
						multiRuta.setYLabelsColor(0,Color.parseColor("#009ee5"));
					    multiRuta.setXTitle(getResources().getString(R.string.MesesEtiqueta));		
						// The symbol in simboloGeneral comes from the currency(0.0) call just
						// above.
						multiRuta.setYTitle(simboloGeneral);	
						multiRuta.setZoomButtonsVisible(true);
						
						multiRuta.setBarSpacing(1f);	
														
						multiRuta.setAxisTitleTextSize(30);
						multiRuta.setLegendTextSize(30);
						
						//Agranda o Achica el PUNTO DEL MES
						multiRuta.setPointSize(8);	
						
						  // Labels every month position with its name.
						  for (int i = 0; i < x.length; i++) {
						        multiRuta.addXTextLabel(i, mMonth[i]);
						    }			        

				        multiRuta.addSeriesRenderer(incomeRuta); 
				        multiRuta.addSeriesRenderer(expenseRuta);
				        
				        // Both series are drawn as lines.
				        String[] type = new String[]{"Line" , "Line" };
				        mChart2 = ChartFactory.getCombinedXYChartView(getBaseContext(), dataset, multiRuta, type );
				        
				        multiRuta.setClickEnabled(true);
				        // Lets a tap within 10 pixels of a point count as a selection.
				        multiRuta.setSelectableBuffer(10);
						mChart2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Reads the selection from the mChart2 field; the listener is
								// registered after that field is assigned.
								SeriesSelection seriesSelection = mChart2.getCurrentSeriesAndPoint();
					            if (seriesSelection != null) 
					            {
					            	//0:"DEUDAS"
					            	//1:"AHORROS"
					            	String valor = "";
					                int seriesIndex = seriesSelection.getSeriesIndex();	
					                if(seriesIndex==0){
					                	valor =getResources().getString(R.string.Edeudas) ;
					                }else{
					                	valor =getResources().getString(R.string.Eahorros) ;
					                }
					                
					                int tt = (int)seriesSelection.getXValue();
					                String mesM=todosMeses[tt];			                
					                int monto = (int)seriesSelection.getValue();
					               Toast.makeText(getBaseContext(), valor+" "+ mesM+" : "+currency(monto),Toast.LENGTH_SHORT).show();
					            }
							}
						});

				        //Agregar Todas las graficas
				        chartContainer.addView(mChart2);	  
					    		}
	  
///////deudas y ahorros (pastel)///////
	  private void opneChartDeduas(){		

		//Consulta de Deudas por periodo.
		BaseDaoDeudas conexiones = new BaseDaoDeudas(this);
		// Each row here is a DeudaDTO and becomes one slice.
		List listaDeudas = conexiones.llenarConsultaDeudasPeriodo(periodoCalcu); 
		
		String[] c = new String[listaDeudas.size()];

			//Consulta de Ahorros por periodo.
			BaseDaoDeudas conexion = new BaseDaoDeudas(this);
			// Savings rows, each an AhorroDTO, are added after the debts, so savings slices follow
			// the debt slices.
			List listaAhorros = conexion.ConsultarAhorroporPeriodo(periodoCalcu); 
           
               List<String> tipo = new ArrayList<String>();
               List<Double> monto = new ArrayList<Double>();

			   	   // The two lists tipo and monto grow together, so index i in both describes the
			   	   // same slice.
			   	   for (final Object datos: listaDeudas )
				    {
					   DeudaDTO elementosIng = (DeudaDTO) datos;
						String id=String.valueOf(elementosIng.getId());
						String importe=String.valueOf(elementosIng.getTotalDeuda());
						String nombre=elementosIng.getConceptoCredito();
						String fecha=elementosIng.getFecha();
						// A debt slice is sized by getRestaDeuda, not by getTotalDeuda, and
						// labelled with the credit concept and the date.
						double resta=elementosIng.getRestaDeuda();
				    	
				           tipo.add(nombre+" "+fecha);
				           monto.add(resta);
				        }
				
			//Ahorros
				    for (final Object datos: listaAhorros )
				    {
			    	 AhorroDTO elementos = (AhorroDTO) datos;
		    	 	String id=String.valueOf(elementos.getId());
			    	String nombre=elementos.getConceptoAhorro();
			    	String tipog=elementos.getConceptoAhorro();
			    	String fecha=elementos.getFechaAhorro();
			    	String totalTF=String.valueOf(elementos.getAhorro());
			    	
				           // A savings slice is labelled with its concept and date and sized by
				           // its savings amount.
				           tipo.add(tipog+" "+fecha);
					       monto.add(elementos.getAhorro());
	    	 	}
				    
				  //MONTOS
				     String tipoIngreso[] = new String[tipo.size()]; 
				     // Copies the labels into an array whose indexes match the slice order.
				     tipo.toArray(tipoIngreso);

				     // Unboxes each amount into a primitive array.
				     double m[] = new double[monto.size()];
				     
				     for(int i =0; i<monto.size(); i++){
				    	 m[i] = (double) monto.get(i);
				     }
				     
				   //COLORES (la paleta se repite si hay mas elementos que colores)
				     int[] color = new int[monto.size()];

				     // With more slices than palette entries, the index wraps back to the start of
				     // the palette.
				     for(int i =0; i<monto.size(); i++){
				    	 color[i] = coloresReporte[i % coloresReporte.length];
				     }
				     // Stored in a field so the click listener can turn a tapped point index into
				     // this label.
				     code = tipoIngreso;
				     double distribution[] = m;
				     int[] colores = color;
				    	
					    //5A CAPA
					    CategorySeries distributionSeries = new CategorySeries("");
					    
					    // One category per record, in list order: debts first, then savings.
					    for (int i = 0; i < distribution.length; i++) {
					      distributionSeries.add(code[i], distribution[i]);
					    }

					    //2DO CAPA
					    DefaultRenderer defaultRenderer = new DefaultRenderer();
					    // Each slice gets its own renderer, added in the same order as the
					    // categories so colours stay aligned.
					    for (int i = 0; i < distribution.length; i++) {
					      SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
					      seriesRenderer.setColor(colores[i]);
					      seriesRenderer.setDisplayChartValues(true);
					      //3ER CAPA
					      defaultRenderer.addSeriesRenderer(seriesRenderer);
					    }
					    
					    //4TA CAPA
					    defaultRenderer.setChartTitle("");
					    // The background and the labels are given the same blue.
					    defaultRenderer.setBackgroundColor(Color.parseColor("#009ee5"));
					    defaultRenderer.setLabelsColor(Color.parseColor("#009ee5"));
					    defaultRenderer.setChartTitleTextSize(120);
					    defaultRenderer.setLabelsTextSize(50);
					    defaultRenderer.setZoomButtonsVisible(true);
					    // Local lookup of the container, hiding the field of the same name.
					    LinearLayout chartContainer = (LinearLayout) findViewById(R.id.chart_container);
					    
					    //5ta CAPA
					    mChart = ChartFactory.getPieChartView(getBaseContext(), distributionSeries, defaultRenderer);
					  
					    //seleccionar Objetos
					    defaultRenderer.setClickEnabled(true);
					    // Lets a tap within 10 pixels select a slice.
					    defaultRenderer.setSelectableBuffer(10);
						mChart.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// A tap that misses every slice gives null, and nothing is shown.
								SeriesSelection seriesSelection = mChart.getCurrentSeriesAndPoint();
					            if (seriesSelection != null) 
					            {
					                // The point index is the slice position, so it indexes code
					                // directly.
					                int seriesIndex = seriesSelection.getPointIndex();

					                String selectedYear = code[seriesIndex];
					                double value = seriesSelection.getXValue();
					                
							        // Rounds to at most two decimals with '.' as the separator and
							        // parses the result back to a Double, so 3.14159 shows as
							        // "3.14" and 5.0 shows as "5.0".
							        DecimalFormat dFormat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
					                Toast.makeText(getBaseContext(), selectedYear + " : " + Double.valueOf(dFormat.format(value)) +" " ,Toast.LENGTH_SHORT).show();
					            }
						}});						
					    
					    //6TA CAPA Agregar Todas las graficas
					    chartContainer.addView(mChart);
		      }

///////ingresos y gastos (pastel)///////
	  private void openChartIngresos(){

			BaseDaoIngresos conexiones = new BaseDaoIngresos(this);
			// Income rows for the pie, each an IngresosDTO; the list is kept in a field.
			listaIngresos = conexiones.llenarConsultaFechas2(periodoCalcu); 
			String c[] = new String[listaIngresos.size()];
			
			//Gastos
			BaseDaoGastos conexion = new BaseDaoGastos(this);
			// Expense rows, each a GastosDTO, appended after the income rows so the expense slices
			// follow the income slices.
			List lista = conexion.ConsultarGastosporFechas2(periodoCalcu); 
			   
			   List<String> tipo = new ArrayList<String>();
			   List<Double> monto = new ArrayList<Double>();
   	   	   
		   	   // Each income record becomes one slice labelled with its receipt number and date.
		   	   for (final Object datos: listaIngresos )
			   {
				    IngresosDTO elementosIng = (IngresosDTO) datos;
					String id=String.valueOf(elementosIng.getId());
					String importe=String.valueOf(elementosIng.getImporte());
					String nombre=elementosIng.getRfc();
					String nrecibo=elementosIng.getNorecibo();
					String fecha=elementosIng.getFecha();
					Double ingresoPeriodo=elementosIng.getImporte();
					
			           tipo.add(nrecibo+" "+fecha);monto.add(ingresoPeriodo);
			           // Adds the same amount to the running income total for the period.
			           IngresoPeriodo += ingresoPeriodo;
			   }

		   	   	//Gastos	   
			   for (final Object datos: lista )
			   {
		    	 	// Expense slices are labelled with the expense type and date and sized by
		    	 	// getTotal.
		    	 	GastosDTO elementos = (GastosDTO) datos;
		    	 	String id=String.valueOf(elementos.getId());
			    	String nombre=elementos.getConcepto();
			    	String tipog=elementos.getTipogasto();
			    	String fecha=elementos.getFecha();
			    	String totalTF=String.valueOf(elementos.getTotal());
			    	
			          //GASTO PERSONALIZADOS			    	
			           tipo.add(tipog+" "+fecha);
				       monto.add(elementos.getTotal());
	    	 	}
			   
			   //TIPOS
			     String tipoIngreso[] = new String[tipo.size()]; 
			     // Labels in slice order: incomes first, then expenses.
			     tipo.toArray(tipoIngreso);
			      
			   //MONTOS
			     double m[] = new double[monto.size()];
			     
			     for(int i =0; i<monto.size(); i++){
			    	 m[i] = (double) monto.get(i);
			     }
			     
			   //COLORES (la paleta se repite si hay mas elementos que colores)
			     int[] color = new int[monto.size()];

			     // Palette index wraps with i % length, so there is a colour for every slice.
			     for(int i =0; i<monto.size(); i++){
			    	 color[i] = coloresReporte[i % coloresReporte.length];
			     }
			     		     
			     // Shared with the click listener, which reads labels from this field by point
			     // index.
			     code = tipoIngreso;
			     double distribution[] = m;
			     int[] colores = color;
			    	
				    //5A CAPA
				    CategorySeries distributionSeries = new CategorySeries("");
				    
				    // Categories are added in the same order as labels and amounts, so index i
				    // refers to one record everywhere.
				    for (int i = 0; i < distribution.length; i++) {
				      distributionSeries.add(code[i], distribution[i]);
				    }

				    //2DO CAPA
				    DefaultRenderer defaultRenderer = new DefaultRenderer();
				    for (int i = 0; i < distribution.length; i++) {
				      SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
				      seriesRenderer.setColor(colores[i]);
				      seriesRenderer.setDisplayChartValues(true);
				      //3ER CAPA
				      defaultRenderer.addSeriesRenderer(seriesRenderer);
				    }
				    
				    //4TA CAPA
				    defaultRenderer.setChartTitle("");
				    defaultRenderer.setLabelsColor(Color.parseColor("#009ee5"));
				    defaultRenderer.setBackgroundColor(Color.parseColor("#009ee5"));
				    defaultRenderer.setChartTitleTextSize(120);
				    defaultRenderer.setLabelsTextSize(50);
				    defaultRenderer.setZoomButtonsVisible(true);
				    LinearLayout chartContainer = (LinearLayout) findViewById(R.id.chart_container);
				    
				    //5ta CAPA
				    mChart = ChartFactory.getPieChartView(getBaseContext(), distributionSeries, defaultRenderer);
				  
				    //seleccionar Objetos
				    defaultRenderer.setClickEnabled(true);
				    // Taps within 10 pixels of a slice count as a selection.
				    defaultRenderer.setSelectableBuffer(10);
				    
					mChart.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The selection is read from the mChart field, which this method set
							// just above.
							SeriesSelection seriesSelection = mChart.getCurrentSeriesAndPoint();
				            if (seriesSelection != null) 
				            {
				                int seriesIndex = seriesSelection.getPointIndex();

				                // The point index of the slice selects its receipt or expense-type
				                // label.
				                String selectedYear = code[seriesIndex];
				                double value = seriesSelection.getXValue();
				                
						        // Same two-decimal Locale.US rounding as the debts pie before the
						        // value is shown.
						        DecimalFormat dFormat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
				                Toast.makeText(getBaseContext(), selectedYear + " : " + Double.valueOf(dFormat.format(value)) +" " ,Toast.LENGTH_SHORT).show();
				            }
					}});
				    
				    //6TA CAPA Agregar Todas las graficas
				    chartContainer.addView(mChart);
		    }
	  
	    /**
	     * Finishes this screen and starts MainActivity explicitly instead of returning to whatever
	     * activity opened it.
	     */
	    @Override
	    public void onBackPressed() {
			finish();
		    Intent i=new Intent(this, MainActivity.class);
			startActivity(i);
	    }
	    
		/**
		 * Used when the period has neither income nor expense rows, or neither debt nor savings
		 * rows: shows the NoGrafica message, finishes this activity and opens MainActivity.
		 */
		public void Cerrar(){
			Toast.makeText(getBaseContext(), getResources().getString(R.string.NoGrafica),Toast.LENGTH_SHORT).show();	   
			finish();
		    Intent ii = new Intent(this, MainActivity.class);
			startActivity(ii);
		}	  
	  
	}//Activity
