package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MovimientosDTO;
import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener{
	/**
	 * All table versions start at 1. Changing one only matters to the helper that reads that
	 * particular constant.
	 */
	static final int DATABASE_VERSION=1;
	static final int DATABASE_VERSION_AHORROS=1;
	static final int DATABASE_VERSION_CATEGORIA=1;
	static final int DATABASE_VERSION_DEUDAS=1;
	static final int DATABASE_VERSION_FORMA=1;
	static final int DATABASE_VERSION_INGRESO=1;
	static final int DATABASE_VERSION_PAGOS=1;
	/**
	 * Both dialog ids share the value 0, so any code keyed on the dialog id treats these two as
	 * the same dialog.
	 */
	static final int DATE_DIALOG_ID=0;static final int DATE_DIALOG_ID2=0;
	static final int DATE_DIALOG_ID_FINAL_REPORTE=12;static final int DATE_DIALOG_ID_INICIAL_REPORTE=11;
	static final String PROVIDER_NAME = "com.zalberio.controlingresosygastosDiez";
	static final String PROVIDER_NAME_AHORRO = "com.zalberio.controlingresosygastosDiezAhorros";
	static final String PROVIDER_NAME_CATEGORIA = "com.zalberio.controlingresosygastosDiezCateGastos";
	static final String PROVIDER_NAME_DEUDAS = "com.zalberio.controlingresosygastosDiezDeudas";
	static final String PROVIDER_NAME_FORMA = "com.zalberio.controlingresosygastosDiezForma";
	static final String PROVIDER_NAME_INGRESO = "com.zalberio.controlingresosygastosDiezIngresos";
	static final String PROVIDER_NAME_PAGOS = "com.zalberio.controlingresosygastosDiezPagos";
	static final String TABLE_NAME = "gastos";
	static final String TABLE_NAME_AHORRO = "ahorros";
	static final String TABLE_NAME_CATEGORIA= "gastoscate";
	static final String TABLE_NAME_DEUDAS = "deudas";
	static final String TABLE_NAME_FORMA = "formaP";
	static final String TABLE_NAME_INGRESO = "ingresos";
	static final String TABLE_NAME_PAGOS = "pagos";
	static final String URL = "content://"+ PROVIDER_NAME + "/gastos" ;
	static final String URL_AHORRO = "content://"+ PROVIDER_NAME_AHORRO + "/ahorros" ;
	static final String URL_CATEGORIA = "content://"+ PROVIDER_NAME_CATEGORIA + "/gastoscate" ;
	static final String URL_DEUDAS = "content://"+ PROVIDER_NAME_DEUDAS + "/deudas" ;
	static final String URL_FORMA = "content://"+ PROVIDER_NAME_FORMA + "/formaP" ;
	static final String URL_INGRESO = "content://"+ PROVIDER_NAME_INGRESO + "/ingresos" ;
	static final String URL_PAGOS = "content://"+ PROVIDER_NAME_PAGOS + "/pagos" ;
	static final String categoria = "strCategoria";
	static final String concepto = "concepto";
	static final String concepto_ahorro="conceptoAhorro";
	/**
	 * Deudas and pagos share the column name "conceptoCredito", so a change here must keep both
	 * tables in step.
	 */
	static final String concepto_deuda="conceptoCredito";
	/**
	 * Forma uses the same column name as gastos, "concepto".
	 */
	static final String concepto_forma="concepto";
	/**
	 * For ingresos, the concept value is stored in the column named "norecibo", not in a column
	 * called concepto.
	 */
	static final String concepto_ingreso="norecibo";//concepto
	static final String concepto_pagos="conceptoCredito";
	static final String fecha = "fecha";
	static final String fecha_ahorro="fechaAhorro";
	static final String fecha_deuda="fechaCredito";
	static final String fecha_ingreso="fecha";
	static final String fecha_pagos="fechaPago";
	static final String formaPago = "formaPago";
	static final String id="id";
	/**
	 * Every table uses the same key column name "id". These separate constants all hold that
	 * value.
	 */
	static final String id_ahorros="id";
	static final String id_cate="id";
	static final String id_deuda="id";
	static final String id_forma="id";
	static final String id_ngreso="id";
	static final String id_pagos="id";
	static final String idyTipo = "idyTipo";
	static final String imagen = "strImagen";
	static final String tipo = "strTipoGasto";
	static final String tipogasto="tipogasto";
	static final String tipogasto_deuda="tipoCredito";
	/**
	 * The ingresos type field maps to the column named "rfc".
	 */
	static final String tipogasto_ingreso="rfc";//no se puede omitir
	static final String total = "total";
	static final String total_ahorro="montoAhorro";
	static final String total_deuda="totalCredito";
	static final String total_ingreso="importe";
	static final String total_pagos="MontoPago";
	static final String total_remanente="totalRemanete";
	/**
	 * The Uris are parsed once, when the class loads, from the URL strings above.
	 */
	static final Uri CONTENT_URI = Uri.parse(URL);
	static final Uri CONTENT_URI_FORMA=Uri.parse(URL_FORMA);
	static final Uri CONTENT_URI_INGRESO=Uri.parse(URL_INGRESO);
	//DEUDAS
	static final Uri CONTENT_URI_DEUDAS=Uri.parse(URL_DEUDAS);
	//PAGOS
	static final Uri CONTENT_URI_PAGOS=Uri.parse(URL_PAGOS);
	//AHORROS
	static final Uri CONTENT_URI_AHORRO=Uri.parse(URL_AHORRO);
	//CATEOGRIA
	static final Uri CONTENT_URI_CATEGORIA=Uri.parse(URL_CATEGORIA);
	EditText Epersonas,EporcentajePropinas,EtotalCuenta;
	/**
	 * This is the grid adapter for the calculator keypad.
	 */
	calculadora adapterGrid;
	private RadioButton ahorrosdeudas;
	AlertDialog alertaPassword;
	Button btnAhorro,btnAnalisis,btnAzul,btnCalPropina,btnClear,btnClosePopup,btnCreatePopup,btnCreditos,btnExit,
	btnGastosFrecuentes,btnMenuAnalisis,btnMenuDesdeFlujo,btnMenuDesdeReporteCategoria,btnMenuDesdevarpttodetalle,
	btnMenuDesdevarpttoglobal,btnMenuFromReporteFechas,btnMenuPrincipalGrafica,btnNaranja,btnReportes,btnRojo,btnSalir,
	btnTendencias,btnVerAnalisis,btnVerFlujo,btnVerGrafica,btnVerReporteFechas,btnVervarpttodetalle,btnVervarpttoglobal,
	btnacceso,btnactualizaringresos,btnagregar,btnasignarptto,btnasignarpttodetalle,btnatrascal,btnatrascalctips,
	btncalculador,btncalculadora,btncancelar,btncerrarcolores,btncerrarresumen,btncerrartipocalc,btnconsGasto,
	btnconsultarMovimientos,btnconsultaringresos,btnidcalculadorafromtipo,btninfo;
	ImageButton btninfoaplicacion;
	Button btninformacion2,btninsertardatos,btnmenufrommovfrec,btnmenufromptto,btnmenugasto,btnmenuprincipal,btnmodifGasto,
	btnmorado,btnpresupuestos,btnpropinascal,btnregGasto,btnregistraringresos,btnreportesporcategoria,btnreportesporcategoriaFechas;
	ImageButton btnresumentoday;
	Button btnsaliracceso;
	ImageButton btnsaliraplicacion;
	Button btnturquesa,btnvalorar,btnvarptto,btnvarpttodetalle,btnverde,button1negro,cancel_calc_calc;
	String[] categoriasDeudas1;
	String[] categoriasIngreso;
	Button cero,cinco;
	BaseDaoColores conexionesColores;
	Button cuatro;
    private DatePicker datePickerFinal;
    private DatePicker datePickerFinalDetalle;
    private DatePicker datePickerFinalVerPttoGlobal;
    private DatePicker datePickerFinalreporteCategoria;
    DatePicker datePickerReportePeriodo1;
    DatePicker datePickerReportePeriodoFinal2;
    private DatePicker date_pickerD;
    private DatePicker date_pickerDVerPttoGlobal;
    private DatePicker date_pickerDdetalle;
    private DatePicker date_pickerDreporteCategoria;
	private MovimientosDTO datos;
	private GastosDTO datos1;
    private int day;
    private int day2;
	EditText display;
	Button dos;
	EditText editContrasenaPassword,editFechaReporteInicial,editNombrePassword,editReporteFechaFinal;
	Button entre,exit;
	EditText fechaFinal,fechaFinalflujo,fechaFinalreportecategoria,fechaFinalvarpttodetalle,fechaFinalvarpttoglobal,
	fechaInicial,fechaInicialflujo,fechaInicialreportecategoria,fechaInicialvarpttodetalle,fechaInicialvarpttoglobal;
	GridView gridView;
	Button igual;
	ImageButton imageButton1estrella,imageButton1excel,imageButtonColor,imageButtonImportaExporta;
	private ImageView imageViewHoro,imgDer,imgFlecha,imgIzq,imgLogo;
	private TextView importePagosss;
	RelativeLayout.LayoutParams layoutparams;
	Button limpiarcalc;
	List listasColores;
	Button masmenos,menos;
	String modulosAyuda[];
    private int month;
    private int month2;
	Button multi,nueve,ocho,ok;
	String opciones2[],opciones2CateTipo[],opciones2CateTipo1[],opciones2CateTipoGastos[],opcionesGastos[];
	Spinner periodoGrafica;
	String[] periodos;
	TextView previous;
	Button punto;
	private PopupWindow pwindo,pwindoAnalisisPeriodos,pwindoCaetgoriasFechas,pwindoCalculadora,pwindoCalculadoraBotones,
	pwindoCalculadoraPropinas,pwindoFlujoaPeriodos,pwindoMonedas,pwindoPassword,pwindoValorar,pwindo_Colores,
	pwindomenuAhorros,pwindomenuDeudas,pwindomenuMovmientos,pwindomenuVarPttoDetalle,pwindomenuVarPttoGlobal,
	pwindomenugraficas,pwindomenuopciones,pwindomenuptto,pwindomenureportefechas,pwindoresumen;
    private RadioButton rahorros,rdder,rdeudas,rdizq;
	Button registraringresos;
    private RadioButton rgastos,ringresos,ringresosgastos;
	Button seis,siete;
	Spinner spiDecimal;
	Button suma;
	TextView textView38,textView44;
	String tipoGstosCategorias[];
	Button tres;
    private TextView txtCuentas;
	EditText txtDisplay,txtDisplayNew;
	TextView txtPorPersona,txtPreviousOperacion,txtingresoresumen,txtmaspropinas,txtmonedaejemplo,txtresumenahorros,
	txtresumendeudas,txtresumengastos;
	Button uno;
    private int year;
    private int year2;
	String formattedDate=null;
	Calendar today=null;
	/**
	 * context and ctx both hold this activity, so code may use either one.
	 */
	final Context context = this;
/**
 * The password state is kept as a string and starts at "0".
 */
public String validaPassword="0";
	int liscol=0;
	String periodoCalcu="";
	int tipoForm=0;String variableInserta="";
	Context ctx=this;
	String tipoMoneda="";
	String[] monedas = {"", "$", "$MN", "\u00a3", "\u00a5", "\u20b1", "\u20a6", "\u20a8", "\u20a9", "\u20ae", "\u20ac",
			"\u0e3f", "\u20a1", "\u20aa", "\u20ab", "ALL", "B", "B$", "BBD", "BD$", "BEAC", "Br", "Bs", "BZ$", "C$",
			"CHF", "D", "Db", "EC$", "EEK", "Esc", "F", "\u0192", "FBu", "Fdj", "FG", "FJ$", "Ft", "GHS", "GY$", "HK$",
			"JOD", "K", "Kc\u030c", "KGS", "KHR", "KMF", "kn", "kr", "KSh", "KZT", "L", "Le", "MDL", "MK", "MKD", "N$",
			"NA\u0192", "NT$", "Nu.", "P", "Q", "R", "R$", "RD$", "Rf", "RM", "Rp", "Rs.", "S$", "S/.", "SDG", "SI$",
			"Sk", "So.", "SR", "SYP", "SZL", "T$", "Tk", "TTD", "UM", "USh", "UYU", "UZS", "VEF", "Vt", "WS$", "x",
			"YER", "YTL", "z\u0142", "ZMK", "\u043b\u0432", "\u0440\u0443\u0431"};
	/**
	 * The first format uses a comma for thousands and a dot for decimals. The second swaps them.
	 */
	String[] decimales = {"1,000.00", "1.000,00"};
	String tipoDecimal="";
	int imagenMostrada=0;
	/**
	 * These are drawable resource ids in display order. Any code that indexes into this array
	 * depends on that order and length.
	 */
	int[] nombreImagenPrimerCarga = {R.drawable.ingresobilletes, R.drawable.ingresobalanza,
			R.drawable.ingresocajafuerte, R.drawable.ingresocheckpay, R.drawable.hojas, R.drawable.ingresoproyector,
			R.drawable.ingresograficapie};
	/**
	 * This array has seven entries, the same length as the ingresos array above.
	 */
	int[] nombreImagenPrimerCarga1 = {R.drawable.nuevasauto, R.drawable.newcreditonomina,
			R.drawable.newcreditohipotecario, R.drawable.newprestamoempresa, R.drawable.newprestamofamiliar,
			R.drawable.newtarjetacredito, R.drawable.newotrasdeudas};
	/**
	 * This array has fourteen expense images. nuevasauto also appears in the debts array.
	 */
	int[] nombreImagenPrimerCargaGastos = {R.drawable.nuevasmascotas, R.drawable.nuevasbares, R.drawable.nuevasavion,
			R.drawable.nuevascirco, R.drawable.nuevascarrito, R.drawable.nuevasrayo, R.drawable.nuevasauto,
			R.drawable.nuevasgasolina, R.drawable.nuevaspesas, R.drawable.nuevasuniversidad, R.drawable.nuevascasa,
			R.drawable.nuevascomputadora, R.drawable.nuevasmedico, R.drawable.nuevasautobus};

	   //COLORES
		private View.OnClickListener actColores=new View.OnClickListener()
		{

	          // This listener only opens the colour popup and does nothing else.
	          public void  onClick(View v) {	
	        	
	        	  initiatePopupWindowColores();
	          }

	    };
	 	private View.OnClickListener actValorar=new View.OnClickListener()
		{
	          public void  onClick(View v) {	
	        	  initiatePopupWindowValorar();  
	          }

	    };
    private View.OnClickListener actExportar=new View.OnClickListener()
    {
        // This listener hands the import/export choice to importaExportaOpcines.
        public void  onClick(View v) {  importaExportaOpcines();
        }

    };
 	private View.OnClickListener actMonedas=new View.OnClickListener()
		{

	          public void  onClick(View v) {	
	        	  initiatePopupWindowMonedas();     
	          }

	    };
	private View.OnClickListener actInfo=new View.OnClickListener()
	{

          public void  onClick(View v) {	
        	  informacion();
          }

    };    
	 	private View.OnClickListener calcula=new View.OnClickListener()
		{

	          public void  onClick(View v) {	
	        	  initiatePopupWindow();     
	          }

	   };
	 	 private View.OnClickListener acuerdate=new View.OnClickListener()
			{

		          public void  onClick(View v) {	
		        	  recuerda();      	
		          }

		    };
	 		 	private View.OnClickListener seguridad=new View.OnClickListener()
				{

			          public void  onClick(View v) {	
			        	  segurida();    
			          }

			   };
	 	private View.OnClickListener cancel_btncerrargraficas=new View.OnClickListener()
		{

	          public void  onClick(View v) {	
	        	  pwindomenugraficas.dismiss(); 
	          }

	    };
	 	private View.OnClickListener aceptar=new View.OnClickListener()
		{

	          public void  onClick(View v) {
	        	  // The chart menu closes before grafica runs, so whatever grafica opens is not
	        	  // stacked behind this popup.
	        	  pwindomenugraficas.dismiss();   
	        	  grafica();
	          }

	    };
	 	private View.OnClickListener cancel_btncerrarOpciones=new View.OnClickListener()
		{

	          public void  onClick(View v) {	
	        	  pwindomenuopciones.dismiss(); 
	          }

	    };
	    
	 	private View.OnClickListener cancel_btncerrarmenuptto=new View.OnClickListener()
		{

	          public void  onClick(View v) {	
	        	  pwindomenuptto.dismiss(); 
	          }

	    };
	    
	    
	    private View.OnClickListener asignarptto=new View.OnClickListener()
		{

	          public void  onClick(View v) {	
	        	  // The budget menu closes before the assignment screen opens. The detail listener
	        	  // below keeps the same order.
	        	  pwindomenuptto.dismiss(); 
	        	  asignaptto();
	          }

	    };
	    
    private View.OnClickListener asignarpttodetalle=new View.OnClickListener()
		{

	          public void  onClick(View v) {	
	        	  pwindomenuptto.dismiss(); 
	        	  asignapttoDetalle();
	          }

	    };
	    
	   
	    private View.OnClickListener varptto=new View.OnClickListener()
		{
	          public void  onClick(View v) {
	        	  VarPttoGlobalPeriodo();
	          }
	    };
	    
	    private View.OnClickListener varpttodetalle=new View.OnClickListener()
		{
	          public void  onClick(View v) {
	        	  VerPttoDetallePeriodo();
	          }
	    };
	 
	    
	    private DatePickerDialog.OnDateSetListener datePickerListener111 
	    = new DatePickerDialog.OnDateSetListener() {

		// called when a date is picked; writes it as dd-MM-yyyy into the initial report date
			public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
				// These are the same year, month and day fields the other pickers use, so picking
				// here overwrites any date chosen earlier.
				year = selectedYear;
				month = selectedMonth;
				day = selectedDay;
				String daysD="";String monthsD="";
				// Pads the day to two digits, so 5 becomes "05" and 12 stays "12".
				if(day<10){daysD="0"+day;}if(day>=10){daysD=""+day;}
				// DatePicker months are 0-based, so a month below 9 shows as a single digit after
				// adding 1 and gets a leading zero: month 8 becomes "09", month 9 becomes "10".
				if(month<9){Log.e("valor del mes: ",""+month);monthsD="0"+(month+1);}
				if(month>=9){Log.e("valor del mes2: ",""+month);monthsD=""+(month+1);}
				
			// Writes dd-MM-yyyy. For example, day 5 and month index 2 give "05-03-" followed by
			// the year, with no padding on the year.
			editFechaReporteInicial.setText(new StringBuilder().append(daysD)
				.append("-").append(monthsD).append("-").append(year)
				.append(""));
					// Moves the inline picker to the date just chosen so both controls agree. The
					// null listener means the re-init fires no change callback of its own.
					datePickerReportePeriodo1.init(year, month, day, null);
			}

	};
    //////////////FECHAS REEPORTES 
	    
	    private View.OnClickListener cancel_btncerrarReporteFechas=new View.OnClickListener()
		{

	          public void  onClick(View v) {	
	        	  pwindomenureportefechas.dismiss();  
	          }

	    };
	 
	    private View.OnClickListener reporteFechas=new View.OnClickListener()
		{
	          public void  onClick(View v) {
	        	  // The popup closes first, so it is already gone even when ReporteFechas fails
	        	  // below.
	        	  pwindomenureportefechas.dismiss();
	        	  try {
					// A ParseException from the date text is only printed, and the user gets no
					// report and no message.
					ReporteFechas();
				} catch (ParseException e) {e.printStackTrace();
				}
	          }
	    };
	    ////DEUDAS
	    private View.OnClickListener cancel_btncerrarmenuDeudas=new View.OnClickListener()
		{
	          public void  onClick(View v) {	
	        	  pwindomenuDeudas.dismiss();  
	          }

	    };
	    private View.OnClickListener registraDeudas=new View.OnClickListener()
		{
	          public void  onClick(View v) {	
	        	  // The debts menu closes before regDeudas runs.
	        	  pwindomenuDeudas.dismiss(); 
	        	  regDeudas();
	          }
	    };
}
