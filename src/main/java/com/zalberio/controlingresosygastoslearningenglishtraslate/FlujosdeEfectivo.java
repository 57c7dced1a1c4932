/*
 * Builds a cash-flow and financial-health screen for the date range passed in the launching
 * intent. onCreate reads the range, then consultar() sums incomes, passive incomes, expenses, debt
 * payments, outstanding debt and savings through the DAO classes, sorts incomes and expenses into
 * categories, fills the per-category amount and percentage labels and rates the net flow.
 * consultaColores() may restyle the analysis part with a stored colour theme, init() builds the
 * four summary labels the arrows step through, and consultarAnalisis() zeroes and recomputes the
 * money totals to fill the ratio indicators. These totals are fields shared by the methods, so
 * their call order in onCreate matters. Clicks then open GraficaPie for a chosen kind of report or
 * go back to MainActivity.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalberio.controlingresosygastoslearningenglishtraslate.common.GuiTools;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoCateGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoFormaPago;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity that is also the click listener for the back arrow, the four chart buttons and the two
 * arrows that step through the summary labels; every view it reads or writes is held in a field.
 */
public class FlujosdeEfectivo extends Activity implements View.OnClickListener {
	/**
	 * Labels of the cash-flow card; consultar() writes each category label as "amount - percent%",
	 * flujofinalr shows income minus expenses, and calificacion carries the rating sentence for
	 * the net flow.
	 */
	TextView Ingresosporsueldos, Ingresosporventas, Ingresosporinversiones,TotalIngresos,GastosFinancieros,GastosporServicios,GastosporEntretenimientos,
	GastosPrimordiales,GastosdeViajes,GastosdeVestimenta,GastosporEducacion,Totalgastos,flujofinalr
	, resumenflujo, calificacion;
	/**
	 * consultarAnalisis() binds img and imageView2 to imageView6 to the analysis indicators;
	 * before that, imageView3 points at the cash-flow rating image bound in onCreate.
	 */
	ImageView img, imageView2, imageView3, imageView4, imageView5, imageView6;
	
	/**
	 * Per-category money sums, accumulated by consultar() starting from zero; consultarAnalisis()
	 * does not touch them, so they keep the values consultar() left.
	 */
	double IngresosporsueldosV =0;
	double IngresosporventasV =0;
	double IngresosporinversionesV =0;
	double TotalIngresosV =0;
	double GastosFinancierosV =0;
	double GastosporServiciosV =0;
	double GastosporEntretenimientosV =0;
	double GastosPrimordialesV =0;
	double GastosdeViajesV =0;
	double GastosdeVestimentaV =0;
	double GastosporEducacionV =0;
	
	/**
	 * Share of each category in its total (income or expenses) as a percentage, derived in
	 * consultar() from the matching V field; TotalIngresosP and TotalGastosP come out as 100
	 * whenever their total is non-zero.
	 */
	double IngresosporsueldosP =0;
	double IngresosporventasP =0;
	double IngresosporinversionesP =0;
	double TotalIngresosP =0;
	double GastosFinancierosP =0;
	double GastosporServiciosP =0;
	double GastosporEntretenimientosP =0;
	double GastosPrimordialesP =0;
	double GastosdeViajesP =0;
	double GastosdeVestimentaP =0;
	double GastosporEducacionP =0;
	double TotalGastosP =0;
	/**
	 * Totals shared across methods: consultar() fills them, init() reads them for the summary
	 * labels, and consultarAnalisis() zeroes and refills the money totals before deriving the
	 * ratios. FlujoFinal is income minus expenses and proporcion is that flow as a percentage of
	 * income.
	 */
	double FlujoFinal = 0, proporcion = 0,IngresoPeriodo=0,totalgastos=0,totalDeudas=0,totalAhorros2=0, endeudamiento=0, razonLiquidez=0,razonAhorro=0,
			ingresoPasivo=0, libertadFinanciera=0, ahorroMensual=0, IngresoPeriodoPasivo=0, razonGastos = 0;
	
	/**
	 * The four ana* views show the rounded totals, and observacion1 to observacion5 hold the
	 * messages chosen for the debt, saving, spending, passive-income and financial-freedom ratios.
	 */
	TextView anaIngresos, anaGastos,anaDeudas,anaAhorros,observacion1, observacion2, observacion3, observacion4, observacion5;
	List listaIngresos,listasColores,ingresosGrafica;
	
	/**
	 * Start and end dates from the intent extras "inicial" and "final"; every date-filtered DAO
	 * query in this class receives them unchanged.
	 */
	String feinicial="",fefinal="", tipo="";
	Button btnPieIngresos,btnGraficaGastos, btnGraficaDeudas, btnGraficaAhorro;
	/**
	 * Created during field initialization with the activity as context, before onCreate runs;
	 * consultaColores() reuses it for its query.
	 */
	BaseDaoColores conexionesColores = new BaseDaoColores(FlujosdeEfectivo.this);
	/**
	 * Number of stored colour rows found by consultaColores(); cambiaColor() applies a theme only
	 * when it is above zero.
	 */
	int liscol = 0;
	private TextView txtCuentas;
	private ImageView imgIzq, imgDer, imgFlecha, img_flecha;
	private ImageView imageViewHoro, imgLogo;
	/**
	 * The four summary labels built by init(), in the order income, expenses, debts, savings;
	 * actionDer() and actionIzq() move through them by index.
	 */
	private String[] cuentas;
	/**
	 * Which summary label is on screen, as "Ingresos", "Gastos", "Deudas" or "Ahorros"; the chart
	 * button under the summary uses it to pick the report.
	 */
	private String tipoGrafica = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flujosefectivo);
		
		// The back arrow is bound and gets its listener before any data is loaded.
		img_flecha = (ImageView) findViewById(R.id.img_flecha);
		img_flecha.setOnClickListener(this);
				
		Ingresosporsueldos = (TextView) findViewById(R.id.totalCat);
		Ingresosporventas = (TextView) findViewById(R.id.conscategoriamov);
		Ingresosporinversiones = (TextView) findViewById(R.id.consmontomov);
		TotalIngresos = (TextView) findViewById(R.id.consestatus);
		GastosFinancieros = (TextView) findViewById(R.id.titulovarpttoViajestxt);
		GastosporServicios = (TextView) findViewById(R.id.gastovarpttoViajestxt);
		GastosporEntretenimientos = (TextView) findViewById(R.id.gastovarpttoEducaciontxt);
		GastosPrimordiales = (TextView) findViewById(R.id.titulovarpttoVestimentatxt);
		GastosdeViajes = (TextView) findViewById(R.id.prespttoFinancierostxt);
		GastosdeVestimenta = (TextView) findViewById(R.id.prespttoServiciostxt);
		GastosporEducacion = (TextView) findViewById(R.id.varpttoPrimordialestxt);
		Totalgastos = (TextView) findViewById(R.id.varpttoViajestxt);
		imageView3 = (ImageView) findViewById(R.id.imageView3);
		
		resumenflujo = (TextView) findViewById(R.id.resumenflujo);
		calificacion = (TextView) findViewById(R.id.calificacion);
		flujofinalr = (TextView) findViewById(R.id.flujofinalr);
		
		
		// The dates must be read before consultar(), whose queries all take them; the launching
		// intent must carry extras, because getExtras() is dereferenced directly.
		feinicial = getIntent().getExtras().getString("inicial");//consultamos el extra que corresponde a fecha inicial
		fefinal = getIntent().getExtras().getString("final");//consultamos el extra que corresponde a fecha final
		
		// consultar() writes to the card views bound just above, and consultaColores() points the
		// button fields at views from an inflated layout; the button lookups further down run
		// after both, so the listeners go on the views found there.
		consultar();
		consultaColores();
		
		// These analysis views are bound only after consultar(), which does not use them;
		// consultarAnalisis() below needs them.
		anaIngresos = (TextView) findViewById(R.id.anaIngresos);
		anaGastos = (TextView) findViewById(R.id.anaGastos);
		anaDeudas = (TextView) findViewById(R.id.anaDeudas);
		anaAhorros = (TextView) findViewById(R.id.anaAhorros);
		
		observacion1 = (TextView) findViewById(R.id.observacion1);
		observacion2 = (TextView) findViewById(R.id.observacion2);
		observacion3 = (TextView) findViewById(R.id.observacion3);
		observacion4 = (TextView) findViewById(R.id.observacion4);
		observacion5 = (TextView) findViewById(R.id.observacion5);
		
		feinicial = getIntent().getExtras().getString("inicial");//consultamos el extra que corresponde a fecha inicial
		fefinal = getIntent().getExtras().getString("final");//consultamos el extra que corresponde a fecha final
		
		btnPieIngresos = (Button) findViewById(R.id.btnPieIngresos);//BOTON PARA ASIGNAR UN METODO CLICK Y MOSTRAR EL ARCHIVO DE TIPO "Ingreso"
		btnPieIngresos.setOnClickListener(this);//Este metodo hace alusion al metodo ReporteIngresos() y cuando el usuario le hace clic nos lleva al archivo GraficaPie
		
		btnGraficaGastos = (Button) findViewById(R.id.btnGraficaGastos);//BOTON PARA ASIGNAR UN METODO CLICK Y MOSTRAR EL ARCHIVO DE tIPO "Gastos"
		btnGraficaGastos.setOnClickListener(this);//Este metodo hace alusion al metodo ReporteGastos() y cuando el usuario le hace clic nos lleva al archivo GraficaPie
		
		btnGraficaDeudas = (Button) findViewById(R.id.btnGraficaDeudas);//BOTON PARA ASIGNAR UN METODO CLICK Y MOSTRAR EL ARCHIVO DE tIPO "Deuda"
		btnGraficaDeudas.setOnClickListener(this);//Este metodo hace alusion al metodo ReporteDeudas() y cuando el usuario le hace clic nos lleva al archivo GraficaPie
		
		btnGraficaAhorro = (Button) findViewById(R.id.btnGraficaAhorro);//BOTON PARA MOSTRAR LA GRAFICA DEL TIPO SELECCIONADO EN EL RESUMEN
		btnGraficaAhorro.setOnClickListener(this);//Segun tipoGrafica llama al reporte correspondiente y nos lleva al archivo GraficaPie
		
		// findViews() must bind txtCuentas before scaleViews() scales it and init() fills it;
		// init() takes its totals from the consultar() run above, and consultarAnalisis() then
		// recomputes the same money totals from the same queries.
		findViews();
		scaleViews();
		init();
		consultarAnalisis();
		// Locks the screen to portrait once the content is built.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	/**
	 * Formats an amount with the currency settings stored through BaseDaoFormaPago; when several
	 * rows come back, the last row's symbol, position and decimal style win. Example: 1234.5 with
	 * symbol "$", position "izquierda" and the default style gives "$ 1,234.5"; with style
	 * "1.000,00" it gives "$ 1.234,5". A position other than "izquierda" or "derecha" returns an
	 * empty string, and with no stored row the device locale's currency format is used.
	 */
	public String currency(double monto) {
    	BaseDaoFormaPago conexiones = new BaseDaoFormaPago(this);
    	// The settings are queried on every call, and consultar() and init() call this many times
    	// per screen.
    	List listasMoneda = conexiones.ConsultarFormaMonedaTipo(1);
		String simbolo = "", posicion = "", decimales = "";
		
		for (Object datosMoneda : listasMoneda) {
			MonedaDTO monedas = (MonedaDTO) datosMoneda;
			simbolo = monedas.getFormatoMoneda();
			posicion = monedas.getPosicion();
			decimales = monedas.getDecimal();
		}
		
    	String gainString = "";
    	if (listasMoneda.size()>0){
    		double cantidad = Double.valueOf(monto);
			
    		DecimalFormatSymbols simbolos = DecimalFormatSymbols.getInstance();
	 		simbolos.setGroupingSeparator(',');
	 		simbolos.setDecimalSeparator('.');
	 		
			// Only the style "1.000,00" (case ignored) swaps the separators to dot grouping and
			// comma decimals; any other value keeps comma grouping and dot decimals.
			if(decimales.equalsIgnoreCase("1.000,00")){
		 		simbolos = DecimalFormatSymbols.getInstance();
		 		simbolos.setGroupingSeparator('.');
		 		simbolos.setDecimalSeparator(',');
			}
			
	 		DecimalFormat df;  
	 		// The pattern prints at most two decimals and drops trailing zeros, so 10.0 shows as
	 		// "10" and 10.5 as "10.5".
	 		df = new DecimalFormat("###,###.##", simbolos);  
	 		
	 		if(posicion.equalsIgnoreCase("izquierda")){
	 			gainString = simbolo +" "+ df.format(monto);
	 		}else if(posicion.equalsIgnoreCase("derecha")){
	 			gainString = df.format(monto) +" "+ simbolo;
	 		}
			
    	}else{
	 		double cantidad = Double.valueOf(monto);
	 		// With no stored settings the default-locale currency instance decides the symbol, the
	 		// separators and the number of decimals.
	 		NumberFormat formatea = NumberFormat.getCurrencyInstance();    
	 		gainString =  formatea.format(cantidad);
    	}

 		return gainString;
    }

	/**
	 * Aggregates every movement of the date range into the category and total fields and writes
	 * the cash-flow card. Incomes and expenses are classified by looking up their type in
	 * BaseDaoCateGastos, debt payments count as financial expenses, and outstanding debt and total
	 * savings are read without the date filter. Fields are added to here without being reset
	 * first.
	 */
	public void consultar() {
		BaseDaoIngresos conexiones = new BaseDaoIngresos(FlujosdeEfectivo.this);
		
		listaIngresos = conexiones.llenarConsultaFechas(feinicial,fefinal);//Llamada con los datos de inicial y final para ingresos
		
	//Tipos de ingresos******************************************************************************************************************
		int id = 0;
		Double impor = null;
		String fechaIngresos,tipoIngresos;
		List<String> tipo = new ArrayList<String>();
		
		final String []mMovimientos= new String[listaIngresos.size()];
 		for (Object datos: listaIngresos){					
 			IngresosDTO elementosIng = (IngresosDTO) datos;				
 			id = elementosIng.getId();					
 			fechaIngresos = String.valueOf(id);
 			impor = elementosIng.getImporte();
 			fechaIngresos = String.valueOf(impor);
 			
 			// The income's RFC value is the key used to find its category name; when several
 			// category rows match, the last row's name is kept.
 			tipoIngresos = String.valueOf(elementosIng.getRfc());
			String categoria = "";
			
			BaseDaoCateGastos conexiones222 = new BaseDaoCateGastos(FlujosdeEfectivo.this);
			List listas222 = conexiones222.ConsultarImagen(tipoIngresos);
			if(listas222.size() > 0){
				for (Object datos222 : listas222) {
					CateGastoDTO elementosE222 = (CateGastoDTO) datos222;
					categoria = elementosE222.getStrTipoGasto();
				}
			}else{
				// An income whose type has no category row falls into the first income category,
				// which the test below counts as salary income.
				categoria =  getResources().getStringArray(R.array.categoriasIngreso)[0];
			}
				
				// Income categories pair up by index: 0 and 1 go to salaries, 2 and 3 to sales, 4
				// and 5 to investments. Any other name is counted only in IngresoPeriodo, so the
				// three shares can add up to less than 100%.
				if (categoria.equals(getResources().getStringArray(R.array.categoriasIngreso)[0]) || categoria.equals(getResources().getStringArray(R.array.categoriasIngreso)[1])) {
					IngresosporsueldosV = IngresosporsueldosV + elementosIng.getImporte();
				}
				if (categoria.equals(getResources().getStringArray(R.array.categoriasIngreso)[2]) || categoria.equals(getResources().getStringArray(R.array.categoriasIngreso)[3])) {
					IngresosporventasV = IngresosporventasV + elementosIng.getImporte();
				}
				if (categoria.equals(getResources().getStringArray(R.array.categoriasIngreso)[4]) || categoria.equals(getResources().getStringArray(R.array.categoriasIngreso)[5])) {
					IngresosporinversionesV = IngresosporinversionesV + elementosIng.getImporte();
				}
				
				
 			// Every income counts toward the period total, whatever its category.
 			IngresoPeriodo += elementosIng.getImporte();
			tipo.add(elementosIng.getFecha());
		}
 			
 			
 			// Passive incomes are summed on their own; the card does not show them, and
 			// consultarAnalisis() uses its own sum for the passive-income and financial-freedom
 			// observations.
 			List listaIngresosPasivos = conexiones.llenarConsultaFechasIngresoPasivo(feinicial,fefinal);//Llamada con los datos de inicial y final para ingresos pasivos
 			
 			final String []mIngPasciv= new String[listaIngresosPasivos.size()];
 	 		for (Object datos: listaIngresosPasivos){					
 	 			IngresosDTO elementosIngPasivo = (IngresosDTO) datos;				
 	 			id = elementosIngPasivo.getId();					
 	 			fechaIngresos = String.valueOf(id);
 	 			impor = elementosIngPasivo.getImporte();
 	 			fechaIngresos = String.valueOf(impor);
 	 			
 	 			IngresoPeriodoPasivo += elementosIngPasivo.getImporte();
 	 		}
 			
			
		// Categorias de Gastos*****************************************************************************
			
			int id2 = 0;
			
			BaseDaoGastos conexion = new BaseDaoGastos(FlujosdeEfectivo.this);
			//Metodo para consultar con fecha inicial y fecha final
			List listas = conexion.ConsultarGastosporFechas(feinicial,fefinal);
			
			for (Object datos: listas){					
				GastosDTO elementos = (GastosDTO) datos;				
				id2 = elementos.getId();					
				String idGastos = String.valueOf(id2);
				String concepto, tipoGasto;
				concepto = elementos.getConcepto();
				tipoGasto = elementos.getTipogasto();
				String categoria = "";
				
				BaseDaoCateGastos conexiones222 = new BaseDaoCateGastos(FlujosdeEfectivo.this);
				List listas222 = conexiones222.ConsultarImagen(tipoGasto);
				if(listas222.size() > 0){
					for (Object datos222 : listas222) {
						CateGastoDTO elementosE222 = (CateGastoDTO) datos222;
						categoria = elementosE222.getStrTipoGasto();
					}
				}else{
					// An expense whose type has no category row defaults to category index 3 and
					// so lands in GastosPrimordialesV.
					categoria = getResources().getStringArray(R.array.tipoGstosCategorias)[3];
				}

					// Each expense is matched against the first seven names of tipoGstosCategorias
					// by index; a name outside them still counts in totalgastos but in no
					// category.
					if (categoria.equals(getResources().getStringArray(R.array.tipoGstosCategorias)[0])) {
						GastosFinancierosV = GastosFinancierosV + elementos.getTotal();
					}
					if (categoria.equals(getResources().getStringArray(R.array.tipoGstosCategorias)[1])) {
						GastosporServiciosV = GastosporServiciosV + elementos.getTotal();
					}
					if (categoria.equals(getResources().getStringArray(R.array.tipoGstosCategorias)[2])) {
						GastosporEntretenimientosV = GastosporEntretenimientosV + elementos.getTotal();
					}
					if (categoria.equals(getResources().getStringArray(R.array.tipoGstosCategorias)[3])) {
						GastosPrimordialesV = GastosPrimordialesV + elementos.getTotal();
					}
					
					if (categoria.equals(getResources().getStringArray(R.array.tipoGstosCategorias)[4])) {
						GastosdeViajesV = GastosdeViajesV + elementos.getTotal();
					}
					if (categoria.equals(getResources().getStringArray(R.array.tipoGstosCategorias)[5])) {
						GastosdeVestimentaV = GastosdeVestimentaV + elementos.getTotal();
					}
					
					if (categoria.equals(getResources().getStringArray(R.array.tipoGstosCategorias)[6])) {
						GastosporEducacionV = GastosporEducacionV + elementos.getTotal();
					}

				String fecha2 = elementos.getFecha();
				String impor2 = String.valueOf(elementos.getTotal());
				// totalgastos sums every expense, matched to a category or not.
				totalgastos += elementos.getTotal();
			}
			
			//PAGOS DE DEUDAS***********************************************************************************
			BaseDaoDeudas conexionesPagos = new BaseDaoDeudas(FlujosdeEfectivo.this);
			List listasPagos = conexionesPagos.ConsultarPagosFechas(feinicial,fefinal);
			final String []mPagos = new String[listasPagos.size()];
			double totalPagos = 0;
			for (Object datos: listasPagos){					
				PagosDTO elementosIng = (PagosDTO) datos;
				
				// Each debt payment in the range counts as a financial expense and, through
				// totalPagos, in the expense total, so a payment of 500 adds 500 to both.
				GastosFinancierosV = GastosFinancierosV + elementosIng.getMontoPago();
				totalPagos =  totalPagos + elementosIng.getMontoPago();
			}
			totalgastos = totalgastos + totalPagos;
			//**********************************************************************************************************
			BaseDaoDeudas conexiones1 = new BaseDaoDeudas(FlujosdeEfectivo.this);
			// Debts are read without the date range; totalDeudas sums each debt's remaining amount
			// (getRestaDeuda), not its original total.
			List listas1 = conexiones1.llenarConsultaDeudas();
			
			int id3 = 0;
			
			final String []mDeudas= new String[listas1.size()];
					
			for (Object datos: listas1){					
				DeudaDTO elementosIng1 = (DeudaDTO) datos;				
				id3 = elementosIng1.getId();					
				String idAhorro = String.valueOf(id3);
				String concepto, tipoGasto;
				concepto = elementosIng1.getConceptoCredito();
				tipoGasto = elementosIng1.getTipoDeuda();
				String fecha3 = elementosIng1.getFecha();
				
				String impor3 = String.valueOf(elementosIng1.getTotalDeuda());
				
				fecha3 = String.valueOf(elementosIng1.getRestaDeuda());
				double resta = elementosIng1.getRestaDeuda();
				
				
				totalDeudas = totalDeudas + resta;
			}	
			
			///AHORROS*************************************************************************************************/
			conexiones1 = new BaseDaoDeudas(FlujosdeEfectivo.this);
			BaseDaoDeudas conexiones2 = new BaseDaoDeudas(FlujosdeEfectivo.this);
			// ahorroMensual sums only the savings records dated within the range.
			List listas2 = conexiones2.ConsultarAhorroporFechas(feinicial,fefinal);
			
			//Metodo para consultar con fecha inicial y fecha final
			
			int id4 = 0;
			
			final String []mAhorro= new String[listas2.size()];
			
			for (Object datos: listas2){					
				AhorroDTO elementosIng1 = (AhorroDTO) datos;				
				id4 = elementosIng1.getId();					
				String idAhorro = String.valueOf(id4);
				String concepto, tipoGasto;
				concepto = elementosIng1.getConceptoAhorro();
				tipoGasto = elementosIng1.getFechaAhorro();
				String fecha3 = elementosIng1.getFechaAhorro();
				
				String impor3 = String.valueOf(elementosIng1.getAhorro());
				fecha3 = String.valueOf(elementosIng1.getAhorro());
				double ahorro = elementosIng1.getAhorro();
				
				ahorroMensual += ahorro;
			}
			
			//Total de ahorros*********************************************************
			listas2 = conexiones2.llenarAhorros();
			// llenarAhorros() takes no dates, so totalAhorros2 becomes the sum of every savings
			// record.
			final String []mAhorrosGeneral= new String[listas2.size()];
			
			for (Object datos: listas2){					
				AhorroDTO elementosIngAhorroTotal = (AhorroDTO) datos;				
				id4 = elementosIngAhorroTotal.getId();					
				String idAhorro = String.valueOf(id4);
				String concepto, tipoGasto;
				concepto = elementosIngAhorroTotal.getConceptoAhorro();
				tipoGasto = elementosIngAhorroTotal.getFechaAhorro();
				String fecha3 = elementosIngAhorroTotal.getFechaAhorro();
				
				String impor3 = String.valueOf(elementosIngAhorroTotal.getAhorro());
				fecha3 = String.valueOf(elementosIngAhorroTotal.getAhorro());
				double totAhorro = elementosIngAhorroTotal.getAhorro();
				
				totalAhorros2 += totAhorro;
			}
			
			// Shares below divide by the period totals, so zero income or zero expenses give NaN
			// or Infinity in double arithmetic rather than an exception. Percentages are rounded
			// with Math.rint(x*100)/100 before formatting: salaries of 2000 in an income of 6000
			// give 33.333…, rint(3333.33) is 3333, shown as "33.33%".
			DecimalFormat formateador = new DecimalFormat("###,###.##");
			
			//CALCULOS PROPORCIONES
			
			IngresosporsueldosP = (IngresosporsueldosV / IngresoPeriodo)*100;
			IngresosporventasP = (IngresosporventasV / IngresoPeriodo)*100;
			IngresosporinversionesP = (IngresosporinversionesV / IngresoPeriodo)*100;
			TotalIngresosP = (IngresoPeriodo / IngresoPeriodo)*100;
			
			GastosFinancierosP = (GastosFinancierosV / totalgastos)*100;
			GastosporServiciosP = (GastosporServiciosV / totalgastos)*100;
			GastosporEntretenimientosP = (GastosporEntretenimientosV / totalgastos)*100;
			GastosPrimordialesP = (GastosPrimordialesV / totalgastos)*100;
			
			GastosdeViajesP = (GastosdeViajesV / totalgastos)*100;
			GastosdeVestimentaP = (GastosdeVestimentaV / totalgastos)*100;
			GastosporEducacionP = (GastosporEducacionV / totalgastos)*100;
			TotalGastosP = (totalgastos / totalgastos)*100;
			
			//CALCULO FLUJO EFECTIVO FINAL
			
			FlujoFinal = IngresoPeriodo - totalgastos;
			// Example: income 10000 and expenses 6000 give FlujoFinal 4000 and proporcion 40.
			proporcion = (FlujoFinal / IngresoPeriodo)*100;
			
			//*****************************************************************************************************
			
			Ingresosporsueldos.setText(currency(IngresosporsueldosV)+" - "+formateador.format(Math.rint((IngresosporsueldosP)*100)/100)+"%");
			Ingresosporventas.setText(currency(IngresosporventasV)+" - "+formateador.format(Math.rint((IngresosporventasP)*100)/100)+"%");
			Ingresosporinversiones.setText(currency(IngresosporinversionesV)+" - "+formateador.format(Math.rint((IngresosporinversionesP)*100)/100)+"%");
			// Both total lines print a fixed "100.0%" instead of the computed TotalIngresosP or
			// TotalGastosP.
			TotalIngresos.setText(currency(IngresoPeriodo)+" - "+100.0+"%");
			
			GastosFinancieros.setText(currency(GastosFinancierosV)+" - "+formateador.format(Math.rint((GastosFinancierosP)*100)/100)+"%");
			GastosporServicios.setText(currency(GastosporServiciosV)+" - "+formateador.format(Math.rint((GastosporServiciosP)*100)/100)+"%");
			GastosporEntretenimientos.setText(currency(GastosporEntretenimientosV)+" - "+formateador.format(Math.rint((GastosporEntretenimientosP)*100)/100)+"%");
			GastosPrimordiales.setText(currency(GastosPrimordialesV)+" - "+formateador.format(Math.rint((GastosPrimordialesP)*100)/100)+"%");
			
			GastosdeViajes.setText(currency(GastosdeViajesV)+" - "+formateador.format(Math.rint((GastosdeViajesP)*100)/100)+"%");
			GastosdeVestimenta.setText(currency(GastosdeVestimentaV)+" - "+formateador.format(Math.rint((GastosdeVestimentaP)*100)/100)+"%");
			GastosporEducacion.setText(currency(GastosporEducacionV)+" - "+formateador.format(Math.rint((GastosporEducacionP)*100)/100)+"%");
			Totalgastos.setText(currency(totalgastos)+" - "+100.0+"%");
			
			flujofinalr.setText(currency(FlujoFinal));	

			// Finds the largest expense category: temp starts at 0 and the test is strict, so ties
			// keep the earlier index and with no positive category gastoMayor stays empty. The
			// array order must match tipoGstosCategorias, whose entry at the winning index becomes
			// the name.
			String gastoMayor = "";
			double temp = 0.0;
			double [] maximoGastos = new double [7];
			maximoGastos[0] = GastosFinancierosV;
			maximoGastos[1] = GastosporServiciosV;
			maximoGastos[2] = GastosporEntretenimientosV;
			maximoGastos[3] = GastosPrimordialesV;
			maximoGastos[4] = GastosdeViajesV;
			maximoGastos[5] = GastosdeVestimentaV;
			maximoGastos[6] = GastosporEducacionV;
			
			String[] TipoGastosMax = getResources().getStringArray(R.array.tipoGstosCategorias);
			
			for(int counter = 0; counter < maximoGastos.length; counter++){
				if(maximoGastos[counter] > temp){
					temp = maximoGastos[counter];
					gastoMayor = TipoGastosMax[counter];
				}
			}
			
			// Rating bands on proporcion: 50 or more is high, above 25 and below 50 medium, 25 or
			// less low; proporcion 40 shows the medium text and the flujomedio image. A NaN
			// proporcion matches no band, leaving the label and image as laid out.
			if (proporcion >= 50){
					calificacion.setText(getResources().getString(R.string.calificacionUno)+String.valueOf(formateador.format(Math.rint((proporcion)*100)/100))+getResources().getString(R.string.calificacionDos)+gastoMayor);
					// imageView3 still refers to the cash-flow view bound in onCreate here;
					// consultarAnalisis() later points the field at a different view.
					imageView3.setImageResource(R.drawable.flujoalto);
			}
			
			if (proporcion < 50 && proporcion > 25){
					calificacion.setText(getResources().getString(R.string.calificacionTres)+String.valueOf(formateador.format(Math.rint((proporcion)*100)/100))+getResources().getString(R.string.calificacionCuatro)+gastoMayor);
					imageView3.setImageResource(R.drawable.flujomedio);
			}
			
			if (proporcion <= 25){
					calificacion.setText(getResources().getString(R.string.calificacionCinco)+String.valueOf(formateador.format(Math.rint((proporcion)*100)/100))+getResources().getString(R.string.calificacionSeis)+gastoMayor);
					imageView3.setImageResource(R.drawable.flujobajo);
			}
	}
	
	/**
	 * Reads the stored colour rows with the field DAO; cambiaColor() runs only when at least one
	 * row exists.
	 */
	private void consultaColores() {//Metodo para consultar el color que se encuentre en la tabla.
		List listasColores = conexionesColores.llenarColores();
		
		liscol = listasColores.size();
		if(liscol>0){
			cambiaColor();	
		}
	}
	
	/**
	 * Applies the colour theme of the last stored row to the analysis background, the four chart
	 * buttons and the summary text. Seven names are recognised, compared with equals so case must
	 * match; "negro" uses a grey button colour instead of black, and any other name changes
	 * nothing.
	 */
	public void cambiaColor() {//Metodo para validar el color que se encuentre en memoria y extrae la tabla.
		BaseDaoColores conexiones = new BaseDaoColores(FlujosdeEfectivo.this);
		List listas = conexiones.llenarColores();
		
		int col=0;
		String colorFondo="";
		String colorBoton="";
		// col copies liscol, so it is above zero whenever this is reached from consultaColores().
		col = liscol;
		Log.e("col num", col+"");
		for (Object datos: listas){
			ColorDTO elementosE = (ColorDTO) datos;
			colorFondo = elementosE.getFondoColor();
			colorBoton = elementosE.getColorBoton();
		}
		
		LayoutInflater inflater=(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// The analysis layout is inflated into the view with id analisisfinancierocolor, and the
		// button fields are pointed at views found in what inflate returns; onCreate reassigns
		// them with findViewById afterwards.
		View layout = inflater.inflate(R.layout.analisisfinanciero, (ViewGroup) findViewById(R.id.analisisfinancierocolor));
		
		btnPieIngresos=(Button) layout.findViewById(R.id.btnPieIngresos);
		btnGraficaGastos=(Button) layout.findViewById(R.id.btnGraficaGastos);
		btnGraficaDeudas=(Button) layout.findViewById(R.id.btnGraficaDeudas);
		btnGraficaAhorro=(Button) layout.findViewById(R.id.btnGraficaAhorro);
		
		ViewGroup vistaEmergente2 = (ViewGroup)findViewById(R.id.cuentas); 
		// Inflates the accounts layout into the cuentas container to reach vista_cta_origen for
		// the text colour; findViews() later rebinds txtCuentas with findViewById.
		View layout2 = inflater.inflate(R.layout.layout_cuentas, vistaEmergente2);
		txtCuentas = (TextView) layout2.findViewById(R.id.vista_cta_origen);
		
		RelativeLayout liana=(RelativeLayout) layout.findViewById(R.id.analisisfinancierocolor);
		
		if(col>0 && colorFondo.equals("azul")){
			liana.setBackgroundColor(Color.parseColor("#094fa4"));
			btnPieIngresos.setBackgroundResource(R.color.azul);
			btnGraficaGastos.setBackgroundResource(R.color.azul);
			btnGraficaDeudas.setBackgroundResource(R.color.azul);
			btnGraficaAhorro.setBackgroundResource(R.color.azul);
			txtCuentas.setTextColor(Color.parseColor("#094fa4"));
		} 
		
		if(col>0 && colorFondo.equals("morado")){
			liana.setBackgroundColor(Color.parseColor("#800080"));
			btnPieIngresos.setBackgroundResource(R.color.morado);
			btnGraficaGastos.setBackgroundResource(R.color.morado);
			btnGraficaDeudas.setBackgroundResource(R.color.morado);
			btnGraficaAhorro.setBackgroundResource(R.color.morado);
			txtCuentas.setTextColor(Color.parseColor("#800080"));
		} 
		
		if(col>0 && colorFondo.equals("naranja")){
			liana.setBackgroundColor(Color.parseColor("#f5891d"));
			btnPieIngresos.setBackgroundResource(R.color.naranja);
			btnGraficaGastos.setBackgroundResource(R.color.naranja);
			btnGraficaDeudas.setBackgroundResource(R.color.naranja);
			btnGraficaAhorro.setBackgroundResource(R.color.naranja);
			txtCuentas.setTextColor(Color.parseColor("#f5891d"));
		} 
		
        if(col>0 && colorFondo.equals("turquesa")){
            liana.setBackgroundColor(Color.parseColor("#7eb6bb"));
            btnPieIngresos.setBackgroundResource(R.color.turquesa);
			btnGraficaGastos.setBackgroundResource(R.color.turquesa);
			btnGraficaDeudas.setBackgroundResource(R.color.turquesa);
			btnGraficaAhorro.setBackgroundResource(R.color.turquesa);
			txtCuentas.setTextColor(Color.parseColor("#7eb6bb"));
        } 
        
        if(col>0 && colorFondo.equals("rojo")){
            liana.setBackgroundColor(Color.parseColor("#9E0000"));
            btnPieIngresos.setBackgroundResource(R.color.rojo);
			btnGraficaGastos.setBackgroundResource(R.color.rojo);
			btnGraficaDeudas.setBackgroundResource(R.color.rojo);
			btnGraficaAhorro.setBackgroundResource(R.color.rojo);
			txtCuentas.setTextColor(Color.parseColor("#9E0000"));
        }
        
        if(col>0 && colorFondo.equals("verde")){
            liana.setBackgroundColor(Color.parseColor("#428b12"));
            btnPieIngresos.setBackgroundResource(R.color.verde);
			btnGraficaGastos.setBackgroundResource(R.color.verde);
			btnGraficaDeudas.setBackgroundResource(R.color.verde);
			btnGraficaAhorro.setBackgroundResource(R.color.verde);
			txtCuentas.setTextColor(Color.parseColor("#428b12"));
        }
        
        if(col>0 && colorFondo.equals("negro")){
            liana.setBackgroundColor(Color.parseColor("#000000"));
            btnPieIngresos.setBackgroundResource(R.color.colorgrisdegradado);
			btnGraficaGastos.setBackgroundResource(R.color.colorgrisdegradado);
			btnGraficaDeudas.setBackgroundResource(R.color.colorgrisdegradado);
			btnGraficaAhorro.setBackgroundResource(R.color.colorgrisdegradado);
			txtCuentas.setTextColor(Color.parseColor("#000000"));
        }
		
	}
	
	/**
	 * Recomputes the money totals without categories and derives the health ratios shown in the
	 * analysis section: debt to savings, range savings to income, expenses to income, passive to
	 * total income, and passive income to expenses. The first three each cast one green, yellow or
	 * red vote, and a colour with two votes sets the overall image.
	 */
	public void consultarAnalisis() {
		Log.e("feinicial: ", feinicial);
		Log.e("fefinal: ", fefinal);
		
		//Los acumulados ya se sumaron en consultar(), se reinician para no duplicarlos
		IngresoPeriodo = 0;
		IngresoPeriodoPasivo = 0;
		totalgastos = 0;
		totalDeudas = 0;
		ahorroMensual = 0;
		totalAhorros2 = 0;
		
		BaseDaoIngresos conexiones = new BaseDaoIngresos(FlujosdeEfectivo.this);
		
		// listaIngresos is overwritten with a fresh query for the same range, so it matches the
		// list consultar() read.
		listaIngresos = conexiones.llenarConsultaFechas(feinicial,fefinal);//Llamada con los datos de inicial y final para ingresos
		
 		int id = 0;
 		Double impor = null;
 		String fechaIngresos;
 		List<String> tipo = new ArrayList<String>();
		final String []mMovimientos= new String[listaIngresos.size()];
 		for (Object datos: listaIngresos){					
 			IngresosDTO elementosIng = (IngresosDTO) datos;				
 			id = elementosIng.getId();					
 			fechaIngresos = String.valueOf(id);
 			impor = elementosIng.getImporte();
 			fechaIngresos = String.valueOf(impor);

 			IngresoPeriodo += elementosIng.getImporte();
			tipo.add(elementosIng.getFecha());
 		}
 		
 		//*******************************Ingresos Pasivos***********************************
		List listaIngresosPasivos = conexiones.llenarConsultaFechasIngresoPasivo(feinicial,fefinal);//Llamada con los datos de inicial y final para ingresos pasivos
		
		final String []mIngPasciv= new String[listaIngresosPasivos.size()];
 		for (Object datos: listaIngresosPasivos){					
 			IngresosDTO elementosIngPasivo = (IngresosDTO) datos;				
 			id = elementosIngPasivo.getId();					
 			fechaIngresos = String.valueOf(id);
 			impor = elementosIngPasivo.getImporte();
 			fechaIngresos = String.valueOf(impor);
 			
 			
 			IngresoPeriodoPasivo += elementosIngPasivo.getImporte();
 		}
 		
	// Categorias de Gastos*****************************************************************************
		
		int id2 = 0;
		
		BaseDaoGastos conexion = new BaseDaoGastos(FlujosdeEfectivo.this);
		//Metodo para consultar con fecha inicial y fecha final
		List listas = conexion.ConsultarGastosporFechas(feinicial,fefinal);
		
		// Unlike consultar(), expenses are only summed here; the category fields are left as they
		// are.
		for (Object datos: listas){					
			GastosDTO elementos = (GastosDTO) datos;				
			id2 = elementos.getId();					
			String idGastos = String.valueOf(id2);
			String concepto, tipoGasto;
			concepto = elementos.getConcepto();
			tipoGasto = elementos.getTipogasto();
				
			String fecha2 = elementos.getFecha();
			String impor2 = String.valueOf(elementos.getTotal());
			totalgastos += elementos.getTotal();
		}
		
		//PAGOS DE DEUDAS***********************************************************************************
		BaseDaoDeudas conexionesPagos = new BaseDaoDeudas(FlujosdeEfectivo.this);
		List listasPagos = conexionesPagos.ConsultarPagosFechas(feinicial,fefinal);
		double totalPagos = 0;
		// Debt payments join totalgastos again, so both methods arrive at the same expense total.
		for (Object datos: listasPagos){					
			PagosDTO elementosIng = (PagosDTO) datos;
			
			totalPagos =  totalPagos + elementosIng.getMontoPago();
		}
		totalgastos = totalgastos + totalPagos;
		//**********************************************************************************************************
		BaseDaoDeudas conexiones1 = new BaseDaoDeudas(FlujosdeEfectivo.this);
		List listas1 = conexiones1.llenarConsultaDeudas();
		
		int id3 = 0;
		final String []mDeudas= new String[listas1.size()];
				
		for (Object datos: listas1){					
			DeudaDTO elementosIng1 = (DeudaDTO) datos;				
			id3 = elementosIng1.getId();					
			String idAhorro = String.valueOf(id3);
			String concepto, tipoGasto;
			concepto = elementosIng1.getConceptoCredito();
			tipoGasto = elementosIng1.getTipoDeuda();
			String fecha3 = elementosIng1.getFecha();

			String impor3 = String.valueOf(elementosIng1.getTotalDeuda());
			fecha3 = String.valueOf(elementosIng1.getRestaDeuda());
			double resta = elementosIng1.getRestaDeuda();
			totalDeudas = totalDeudas + resta;
		}	

		///******************************************************* AHORRO *****************************************************************
		conexiones1 = new BaseDaoDeudas(FlujosdeEfectivo.this);
		BaseDaoDeudas conexiones2 = new BaseDaoDeudas(FlujosdeEfectivo.this);
		List listas2 = conexiones2.ConsultarAhorroporFechas(feinicial,fefinal);//Metodo para consultar con fecha inicial y fecha final
		
		int id4 = 0;
		
		final String []mAhorro= new String[listas2.size()];
		
		for (Object datos: listas2){					
			AhorroDTO elementosIng1 = (AhorroDTO) datos;				
			id4 = elementosIng1.getId();					
			String idAhorro = String.valueOf(id4);
			String concepto, tipoGasto;
			concepto = elementosIng1.getConceptoAhorro();
			tipoGasto = elementosIng1.getFechaAhorro();
			String fecha3 = elementosIng1.getFechaAhorro();

			String impor3 = String.valueOf(elementosIng1.getAhorro());
			fecha3 = String.valueOf(elementosIng1.getAhorro());
			double ahorro = elementosIng1.getAhorro();
			
			ahorroMensual += ahorro;
		}
		
		//Total de ahorros*********************************************************
		listas2 = conexiones2.llenarAhorros();
		final String []mAhorrosGeneral= new String[listas2.size()];
		
		for (Object datos: listas2){					
			AhorroDTO elementosIngAhorroTotal = (AhorroDTO) datos;				
			id4 = elementosIngAhorroTotal.getId();					
			String idAhorro = String.valueOf(id4);
			String concepto, tipoGasto;
			concepto = elementosIngAhorroTotal.getConceptoAhorro();
			tipoGasto = elementosIngAhorroTotal.getFechaAhorro();
			String fecha3 = elementosIngAhorroTotal.getFechaAhorro();

			String impor3 = String.valueOf(elementosIngAhorroTotal.getAhorro());
			fecha3 = String.valueOf(elementosIngAhorroTotal.getAhorro());
			double totAhorro = elementosIngAhorroTotal.getAhorro();
			totalAhorros2 += totAhorro;
		}
		
		//*************************************************************************************************************************
		
		// FORMATEADOR DE NUMEROS
		DecimalFormat formateador = new DecimalFormat("###,###.##");
		
		// These labels show plain numbers rounded to two decimals with no currency symbol, for
		// example 1234.567 as "1,234.57".
		anaIngresos.setText(String.valueOf(formateador.format(Math.rint(IngresoPeriodo*100)/100)));
		anaGastos.setText(String.valueOf(formateador.format(Math.rint(totalgastos*100)/100)));
		anaDeudas.setText(String.valueOf(formateador.format(Math.rint(totalDeudas*100)/100)));
		anaAhorros.setText(String.valueOf(formateador.format(Math.rint(totalAhorros2*100)/100)));
		
		//OBSERVACIONES
		
		//Razon endeudamiento
		int ende1 =0, ende2 = 0,  ende3 = 0, razoAh1 = 0, razoAh2 = 0, razoAh3 = 0, razonG1=0, razonG2=0,razonG3=0 ;
		
		
		// Example: debts 2000 over savings 5000 give 0.40, the yellow band. With no savings and
		// some debt the quotient is Infinity and falls in the red band; with both zero it is NaN
		// and no branch runs.
		endeudamiento = (totalDeudas/totalAhorros2); //Ratio Endeudamiento
		
		// imageView3 is rebound here to the analysis indicator; the cash-flow image set in
		// consultar() stays on the other view.
		img = (ImageView) findViewById(R.id.imageView1analisis);
		imageView2 = (ImageView) findViewById(R.id.imageView2analisis);
		imageView3 = (ImageView) findViewById(R.id.imageView3analisis);
		imageView4 = (ImageView) findViewById(R.id.imageView4analisis);
		imageView5 = (ImageView) findViewById(R.id.imageView5analisis);
		imageView6 = (ImageView) findViewById(R.id.imageView6analisis);
		
		// Bands: up to 0.30 green, above 0.30 up to 0.50 yellow, above 0.50 red; each branch sets
		// one of ende1 to ende3 for the vote below.
		if(endeudamiento <= 0.30){//Estoy muy bien
			ende1 = 1;
			observacion1.setText(getResources().getString(R.string.observacionUnoSano));
			imageView2.setVisibility(View.VISIBLE);
			imageView2.setImageResource(R.drawable.esferaverde);
		}
		if(endeudamiento > 0.30 && endeudamiento <= 0.50){//Estoy Regular
			ende2 = 1;
			observacion1.setText(getResources().getString(R.string.observacionUnoAlerta));
			imageView2.setVisibility(View.VISIBLE);
			imageView2.setImageResource(R.drawable.esferaamarilla);
		}
		if(endeudamiento > 0.50){//Estoy Mal
			ende3 = 1;
			observacion1.setText(getResources().getString(R.string.observacionUnoProblemas));
			imageView2.setVisibility(View.VISIBLE);
			imageView2.setImageResource(R.drawable.esferaroja);
		}
		
		//Razon de ahorro
		
		razonAhorro = ahorroMensual/IngresoPeriodo;//Ratio Ahorro
		// Bands: 0.30 or more green, 0.15 up to below 0.30 yellow, below 0.15 red. Example: 1200
		// saved in the range from income 10000 gives 0.12, so red.
		if(razonAhorro >= 0.30){//Estoy muy bien
			razoAh1 = 1;
			observacion2.setText(getResources().getString(R.string.observacionDosBueno));
			imageView6.setVisibility(View.VISIBLE);
			imageView6.setImageResource(R.drawable.esferaverde);
		}
		if(razonAhorro < 0.30 && razonAhorro >= 0.15){//Estoy Regular
			razoAh2 = 1;
			observacion2.setText(getResources().getString(R.string.observacionDosRegular));
			imageView6.setVisibility(View.VISIBLE);
			imageView6.setImageResource(R.drawable.esferaamarilla);
		}
		if(razonAhorro < 0.15){//Estoy Mal
			razoAh3 = 1;
			observacion2.setText(getResources().getString(R.string.observacionDosMalo));
			imageView6.setVisibility(View.VISIBLE);
			imageView6.setImageResource(R.drawable.esferaroja);
		}
		
		//* Razon Gastos:
		
		razonGastos = totalgastos/IngresoPeriodo;
		// Bands: 0.30 or less green, above 0.30 up to 0.50 yellow, above 0.50 red. Example:
		// expenses 6000 on income 10000 give 0.60, so red.
		if(razonGastos <= 0.30){//Muy Bien
			razonG1=1;
			observacion3.setText(getResources().getString(R.string.observacionTresMuyBien));
			imageView5.setVisibility(View.VISIBLE);
			imageView5.setImageResource(R.drawable.esferaverde);
		}
		
		if(razonGastos <= 0.50 && razonGastos > 0.30){//Cuidado
			razonG2=1;
			observacion3.setText(getResources().getString(R.string.observacionTresCuidado));
			imageView5.setVisibility(View.VISIBLE);
			imageView5.setImageResource(R.drawable.esferaamarilla);
		}
		
		if(razonGastos > 0.50){//Razonar cualquier gasto
			razonG3=1;
			observacion3.setText(getResources().getString(R.string.observacionTresRazonar));
			imageView5.setVisibility(View.VISIBLE);
			imageView5.setImageResource(R.drawable.esferaroja);
		}
		
		// Each of the three ratios sets exactly one flag unless it is NaN, so at most one colour
		// can reach two votes; when each colour gets one vote, the overall image keeps its layout
		// drawable.
		int totalVerde = ende1+ razoAh1+ razonG1;
		int totalAmarillo = ende2 + razoAh2+ razonG2;
		int totalRojo = ende3 + razoAh3+ razonG3;
		
		//Si el ingreso pasivo es 0, entonces:
		ingresoPasivo = IngresoPeriodoPasivo/IngresoPeriodo;
		// Any positive passive income shows the green message and zero gives yellow; this
		// indicator does not vote in the overall colour.
		if(ingresoPasivo > 0){
			observacion4.setText(getResources().getString(R.string.observacionCuatroIngresoPasivoUno));
			imageView4.setVisibility(View.VISIBLE);
			imageView4.setImageResource(R.drawable.esferaverde);
		}
		if(ingresoPasivo <= 0){
			observacion4.setText(getResources().getString(R.string.observacionCuatroIngresoPasivoDos));
			imageView4.setVisibility(View.VISIBLE);
			imageView4.setImageResource(R.drawable.esferaamarilla);
		}
		
		//Libertad financiera
		libertadFinanciera = (IngresoPeriodoPasivo/totalgastos);
		libertadFinanciera *= 100;
		
		if(libertadFinanciera > 0){
			observacion5.setText(getResources().getString(R.string.libertadFinancieraUno)+formateador.format(Math.rint((libertadFinanciera)*100)/100)+getResources().getString(R.string.libertadFinancieraDos));
			imageView3.setVisibility(View.VISIBLE);
			imageView3.setImageResource(R.drawable.esferaverde);
		}
		if(libertadFinanciera <= 0){
			observacion5.setText(getResources().getString(R.string.libertadFinancieraTres)+formateador.format(Math.rint((libertadFinanciera)*100)/100)+getResources().getString(R.string.libertadFinancieraCuatro));
			imageView3.setVisibility(View.VISIBLE);
			imageView3.setImageResource(R.drawable.esferaamarilla);
		}
		
		// The three tests are independent, but by the vote count above at most one of them can
		// pass.
		if(totalVerde >= 2){
			img.setImageResource(R.drawable.esferaverde);
		}
		if(totalAmarillo >= 2){
			img.setImageResource(R.drawable.esferaamarilla);
		}
		if(totalRojo >= 2){
			img.setImageResource(R.drawable.esferaroja);
		}
			
		}
	
	/**
	 * Closes this screen and opens GraficaPie with the same date range and the type key "Ingreso";
	 * finish() only marks the activity to close, so the startActivity call after it still runs.
	 * The local tipo hides the field of the same name.
	 */
	public void ReporteIngresos(){
		String tipo = "Ingreso";
		finish();
    	Intent i =new Intent(this, GraficaPie.class);
		i.putExtra("inicial", feinicial);
		i.putExtra("final", fefinal);
		i.putExtra("tipo", tipo);
		startActivity(i);//Abre el siguiente Activity
	}
	
	/**
	 * Same flow as ReporteIngresos() with the type key "Gasto"; reached from the expense button or
	 * the summary button on "Gastos".
	 */
	public void ReporteGastos(){
		String tipo = "Gasto";
		finish();
    	Intent i =new Intent(this, GraficaPie.class);
		i.putExtra("inicial", feinicial);
		i.putExtra("final", fefinal);
		i.putExtra("tipo", tipo);
		startActivity(i);//Abre el siguiente Activity
	}
	
	/**
	 * Same flow with the type key "Deuda"; reached from the debt button or the summary button on
	 * "Deudas".
	 */
	public void ReporteDeudas(){
		String tipo = "Deuda";
		finish();
    	Intent i =new Intent(this, GraficaPie.class);
		i.putExtra("inicial", feinicial);
		i.putExtra("final", fefinal);
		i.putExtra("tipo", tipo);
		startActivity(i);//Abre el siguiente Activity
	}
	
	/**
	 * Same flow with the type key "Ahorro"; reached only through the summary chart button while
	 * tipoGrafica is "Ahorros".
	 */
	public void ReporteAhorro(){
		String tipo = "Ahorro";
		finish();
    	Intent i =new Intent(this, GraficaPie.class);
		i.putExtra("inicial", feinicial);
		i.putExtra("final", fefinal);
		i.putExtra("tipo", tipo);
		startActivity(i);//Abre el siguiente Activity
	}
	
	
	/**
	 * Initialises GuiTools with the window manager before scaling, and needs txtCuentas already
	 * bound, so findViews() must run first.
	 */
	private void scaleViews() {
		GuiTools guiTools = GuiTools.getCurrent();
		guiTools.init(getWindowManager());
		
		guiTools.scale(txtCuentas, true);
	}
	
	/**
	 * imgFlecha and img_flecha end up referring to the same view.
	 */
	private void findViews() {
		txtCuentas = (TextView) findViewById(R.id.vista_cta_origen);
		imageViewHoro = (ImageView) findViewById(R.id.imageViewHoro);
		imgDer = (ImageView) findViewById(R.id.img_derecha);
		imgIzq = (ImageView) findViewById(R.id.img_izquierda);
		imgFlecha = (ImageView) findViewById(R.id.img_flecha);
		img_flecha = (ImageView) findViewById(R.id.img_flecha);
	}
	
	/**
	 * Builds the four summary strings by appending formatted totals to their titles, shows the
	 * first with the income icon and selects "Ingresos". The amounts come from consultar(), since
	 * consultarAnalisis() runs later; actionDer() and actionIzq() rely on the shown text matching
	 * one of these strings.
	 */
	private void init() {
		cuentas = new String[] {
				getResources().getString(R.string.IngresosAnalisis) + currency(IngresoPeriodo), 
				getResources().getString(R.string.GastosAnalisis) + currency(totalgastos), 
				getResources().getString(R.string.DeudasAnalisis) + currency(totalDeudas), 
				getResources().getString(R.string.AhorrosAnalisis) + currency(totalAhorros2)};
		
		imgDer.setOnClickListener(this);
		imgIzq.setOnClickListener(this);
		
		txtCuentas.setText(cuentas[0]);
		imageViewHoro.setImageResource(R.drawable.ingresobilletes);
		tipoGrafica = "Ingresos";
	}
	
	/**
	 * Moves to the next label: finds the shown text in cuentas, case ignored, and shows the
	 * following entry. The index test admits 0 to 2, so on the last label nothing happens. The
	 * icon and tipoGrafica are chosen by comparing the first three characters of the new label
	 * with each title; titles need at least three characters and distinct prefixes, or the last
	 * matching branch wins.
	 */
	private void actionDer() {
		String cuentaMostrada = txtCuentas.getText().toString();
		
		for (int i = 0; i < cuentas.length; i++) {
			if (cuentas[i].equalsIgnoreCase(cuentaMostrada) && (i == 0 || i < cuentas.length - 1)) {
				txtCuentas.setText(cuentas[i + 1]);
				
				if (cuentas[i+1].substring(0,3).equalsIgnoreCase(getResources().getString(R.string.IngresosAnalisis).substring(0,3))) {
					tipoGrafica = "Ingresos";
					Log.i("resumeningresos", cuentas[i+1].substring(1,3));
					imageViewHoro.setImageResource(R.drawable.ingresobilletes);
					txtCuentas.setText(cuentas[i + 1]);
				}
				if (cuentas[i+1].substring(0,3).equalsIgnoreCase(getResources().getString(R.string.GastosAnalisis).substring(0,3))) {
					Log.i("resumencompras", cuentaMostrada);
					tipoGrafica = "Gastos";
					imageViewHoro.setImageResource(R.drawable.nuevascarrito);
					txtCuentas.setText(cuentas[i + 1]);
				}
				if(cuentas[i+1].substring(0,3).equalsIgnoreCase(getResources().getString(R.string.DeudasAnalisis).substring(0, 3))){
					Log.i("creditos", cuentaMostrada);
					tipoGrafica = "Deudas";
					imageViewHoro.setImageResource(R.drawable.ingresotarjeta);
					txtCuentas.setText(cuentas[i + 1]);
				}
				if (cuentas[i+1].substring(0,3).equalsIgnoreCase(getResources().getString(R.string.AhorrosAnalisis).substring(0,3))) {
					Log.i("resumenahorros", cuentaMostrada);
					tipoGrafica = "Ahorros";
					imageViewHoro.setImageResource(R.drawable.ingresolingotesoro);
					txtCuentas.setText(cuentas[i + 1]);
				}
			}
		}
	}
	
	/**
	 * Moves to the previous label with the same text matching; only indices 1 to 3 step back, so
	 * on the first label nothing happens. Type and icon are picked by the same three-character
	 * prefix test.
	 */
	private void actionIzq() {
		String cuentaMostrada = txtCuentas.getText().toString();
		Log.i("Dora", cuentaMostrada);
		for (int i = 0; i < cuentas.length; i++) {
			if (cuentas[i].equalsIgnoreCase(cuentaMostrada) && (i > 0 || i == cuentas.length)) {
				txtCuentas.setText(cuentas[i - 1]);
				if (cuentas[i-1].substring(0,3).equalsIgnoreCase(getResources().getString(R.string.IngresosAnalisis).substring(0,3))) {
					tipoGrafica = "Ingresos";
					imageViewHoro.setImageResource(R.drawable.ingresobilletes);
					txtCuentas.setText(cuentas[i - 1]);
				}
				if (cuentas[i-1].substring(0,3).equalsIgnoreCase(getResources().getString(R.string.GastosAnalisis).substring(0,3))) {
					tipoGrafica = "Gastos";
					imageViewHoro.setImageResource(R.drawable.nuevascarrito);
					txtCuentas.setText(cuentas[i - 1]);
				}
				if(cuentas[i-1].substring(0,3).equalsIgnoreCase(getResources().getString(R.string.DeudasAnalisis).substring(0, 3))){
					tipoGrafica = "Deudas";
					imageViewHoro.setImageResource(R.drawable.ingresotarjeta);
					txtCuentas.setText(cuentas[i - 1]);
				}
				if (cuentas[i-1].substring(0,3).equalsIgnoreCase(getResources().getString(R.string.AhorrosAnalisis).substring(0,3))) {
					tipoGrafica = "Ahorros";
					imageViewHoro.setImageResource(R.drawable.ingresolingotesoro);
					txtCuentas.setText(cuentas[i - 1]);
				}
			}
		}
	}
	
	/**
	 * Back closes this screen and starts MainActivity as a new activity instead of returning to
	 * whatever launched this one.
	 */
	@Override
	public void onBackPressed() {
		finish();
    	Intent i =new Intent(this, MainActivity.class);
    	startActivity(i);
	}

	@Override
	public void onClick(View vista) {
		// Each branch compares the clicked view's id with the id of the view found in the current
		// layout; the checks are independent ifs, so a click runs every branch whose id matches.
		if (vista.getId() == findViewById(R.id.img_flecha).getId()) {
			img_flecha.setImageResource(R.drawable.flecha_back);
			// The arrow image changes first; the TimerTask runs 100 ms later on the Timer's own
			// thread, and only then closes the screen and opens MainActivity.
			TimerTask task = new TimerTask() {
		       	@Override
		       	public void run() {
		        	finish();
		        	Intent linsertar = new Intent(FlujosdeEfectivo.this, MainActivity.class);
		        	startActivity(linsertar);
		       	}
		    };
		    new Timer().schedule(task, 100);
		}
		
		if(vista.getId()==findViewById(R.id.btnPieIngresos).getId()){
			ReporteIngresos();
		}
		
		if(vista.getId()==findViewById(R.id.btnGraficaGastos).getId()){
			ReporteGastos();
		}
		
		if(vista.getId()==findViewById(R.id.btnGraficaDeudas).getId()){
			ReporteDeudas();
		}
		
		// The summary chart button opens the report for whichever label init(), actionDer() or
		// actionIzq() last selected.
		if(vista.getId()==findViewById(R.id.btnGraficaAhorro).getId()){
			if(tipoGrafica.equalsIgnoreCase("Ingresos")){
				ReporteIngresos();
			}
			if(tipoGrafica.equalsIgnoreCase("Gastos")){
				ReporteGastos();
			}
			if(tipoGrafica.equalsIgnoreCase("Deudas")){
				ReporteDeudas();
			}
			if(tipoGrafica.equalsIgnoreCase("Ahorros")){
				ReporteAhorro();
			}
		}
		
		// The arrows are compared by reference to the fields bound in findViews().
		if (vista == imgDer) {
			actionDer();
		} else if (vista == imgIzq) {
			actionIzq();
		}
	}
}
