/*
 * Serves as the main menu of an income, expense, debt and savings tracker: onCreate loads resource
 * arrays, seeds default categories and help rows, may schedule a password dialog and paints the
 * screen in the stored colour. Its buttons either finish this activity and start another screen,
 * or open a PopupWindow built on demand and themed from listasColores and liscol. Date-range
 * popups share year, month, day and tipoForm with one DatePickerDialog listener, and their confirm
 * actions pass yyyy-MM-dd dates as extras. It also holds two calculators, a totals summary,
 * currency settings and an AsyncTask that copies provider rows into the local DAOs.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.zalberio.controlingresosygastoslearningenglishtraslate.common.GuiTools;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoCateGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoEstatus;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoFormaPago;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoImagenBillete;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoPassword;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AyudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.CateGastoDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.EstatusDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.FormaPagoDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MonedaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MovimientosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PasswordDTo;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Calculator popup state. The whole expression is kept as one string in cantidad, and the string
 * "0" means the display is empty.
 *
 * This is the main screen. It opens three popup menus (budget, date-range report and debts), each
 * themed by the colour preference held in listasColores and liscol.
 *
 * Main screen. Among other things it builds the date-range popup windows for the cash-flow and
 * category reports, and starts the matching report screens when the user confirms the chosen dates.
 *
 * Activity hosting three popup menus (movements, global budget variation, detailed budget
 * variation); each popup is built on demand, themed from listasColores and liscol, and leaving
 * through one of them finishes this activity before starting the next.
 *
 * Activity that holds the import task and the two spinner adapters. The content URIs below each
 * name a separate provider authority, so each table is read through its own provider.
 *
 * Suppresses every lint and compiler warning for the whole activity, not just selected ones.
 * @TodoList Con esta clase podemos llegar a otros activity de la aplicación
 */
@SuppressWarnings("ALL")
public class MainActivity extends Activity implements View.OnClickListener{
	static final int DATABASE_VERSION=1;
	static final int DATABASE_VERSION_AHORROS=1;
	static final int DATABASE_VERSION_CATEGORIA=1;
	static final int DATABASE_VERSION_DEUDAS=1;
	static final int DATABASE_VERSION_FORMA=1;
	static final int DATABASE_VERSION_INGRESO=1;
	static final int DATABASE_VERSION_PAGOS=1;
	static final int DATE_DIALOG_ID=0;static final int DATE_DIALOG_ID2=0;
	/**
	 * Ids passed to showDialog by the date fields of every date-range popup. onCreateDialog
	 * answers 11 and 12 with the same listener, so the two ids differ only in which dialog
	 * instance Android keeps for each; tipoForm, not the id, decides which text field receives the
	 * picked date.
	 */
	static final int DATE_DIALOG_ID_FINAL_REPORTE=12;static final int DATE_DIALOG_ID_INICIAL_REPORTE=11;
	/**
	 * Authorities of the content providers that ImportaDatosFree reads. Each table has its own
	 * authority, and the URL constants further down join each authority with the table path.
	 */
	static final String PROVIDER_NAME = "com.zalberio.controlingresosygastosDiez";
	static final String PROVIDER_NAME_AHORRO = "com.zalberio.controlingresosygastosDiezAhorros";
	static final String PROVIDER_NAME_CATEGORIA = "com.zalberio.controlingresosygastosDiezCateGastos";
	static final String PROVIDER_NAME_DEUDAS = "com.zalberio.controlingresosygastosDiezDeudas";
	static final String PROVIDER_NAME_FORMA = "com.zalberio.controlingresosygastosDiezForma";
	static final String PROVIDER_NAME_INGRESO = "com.zalberio.controlingresosygastosDiezIngresos";
	static final String PROVIDER_NAME_PAGOS = "com.zalberio.controlingresosygastosDiezPagos";
	/**
	 * Table names; each one matches the last path segment of the URL constant built for the same
	 * table, for example gastos for URL and formaP for URL_FORMA.
	 */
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
	/**
	 * Column names of the provider tables, grouped by table suffix. For income the concept, type
	 * and amount live in norecibo, rfc and importe, and for debts the remaining balance lives in
	 * totalRemanete; ImportaDatosFree writes the same spellings as literals in its projections.
	 */
	static final String categoria = "strCategoria";
	static final String concepto = "concepto";
	static final String concepto_ahorro="conceptoAhorro";
	static final String concepto_deuda="conceptoCredito";
	static final String concepto_forma="concepto";
	static final String concepto_ingreso="norecibo";//concepto
	static final String concepto_pagos="conceptoCredito";
	static final String fecha = "fecha";
	static final String fecha_ahorro="fechaAhorro";
	static final String fecha_deuda="fechaCredito";
	static final String fecha_ingreso="fecha";
	static final String fecha_pagos="fechaPago";
	static final String formaPago = "formaPago";
	static final String id="id";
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
	static final String tipogasto_ingreso="rfc";//no se puede omitir
	static final String total = "total";
	static final String total_ahorro="montoAhorro";
	static final String total_deuda="totalCredito";
	static final String total_ingreso="importe";
	static final String total_pagos="MontoPago";
	static final String total_remanente="totalRemanete";
	/**
	 * Parsed once per class load; every provider query in ImportaDatosFree goes through one of
	 * these Uri constants.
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
	/**
	 * Tip calculator inputs, bound each time initiatePopupWindowCalculadoraPropinas builds its
	 * popup and read as text by calcularPropinas.
	 */
	EditText Epersonas,EporcentajePropinas,EtotalCuenta;
	/**
	 * Adapter of the grid calculator popup, created in initiatePopupWindowCalculadora; eventoClear
	 * and eventoBack call it, so they depend on that popup having been built at least once.
	 */
	calculadora adapterGrid;
	private RadioButton ahorrosdeudas;
	/**
	 * Password dialog created by initiatePassword; verificaPassword dismisses it when a stored
	 * name and password match what was typed.
	 */
	AlertDialog alertaPassword;
	/**
	 * Button fields; most are rebound to views of a popup every time that popup is built, so each
	 * field refers to the button of the most recently built popup only.
	 */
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
	/**
	 * Default debt category names from resources; categoriasAgrega reads opciones2CateTipo1 and
	 * nombreImagenPrimerCarga1 at the same positions, so those arrays must be long enough for
	 * every index of this one.
	 */
	String[] categoriasDeudas1;
	/**
	 * Default income category names; categoriasAgrega counts the stored rows under these names to
	 * decide whether the opciones2 defaults still have to be inserted.
	 */
	String[] categoriasIngreso;
	Button cero,cinco;
	//MAnejo de la base datos SQLite
	BaseDaoColores conexionesColores;
	Button cuatro;
    /**
     * Date pickers inside the date-range popups; the DatePickerDialog listener re-initialises the
     * one that matches tipoForm. date_pickerD and datePickerFinal are bound by both the analysis
     * and the cash-flow popups, so they point at the pickers of whichever of the two was built
     * last.
     */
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
    /**
     * Date state shared by all date-range popups and the DatePickerDialog: each popup sets year,
     * month and day to today, the dialog opens on them and the listener overwrites them with the
     * picked date. month is zero-based, as Calendar returns it.
     */
    private int day;
    private int day2;
	/**
	 * Display and previous-value views of the grid calculator; both are handed to the calculadora
	 * adapter when that popup is built.
	 */
	EditText display;
	Button dos;
	/**
	 * Fields of the date-range report popup and of the password dialog; the two report fields hold
	 * dates as dd-MM-yyyy, the pattern ReporteFechas parses.
	 */
	EditText editContrasenaPassword,editFechaReporteInicial,editNombrePassword,editReporteFechaFinal;
	Button entre,exit;
	/**
	 * Start and end date fields, one pair for each date-range popup; each is filled as dd-MM-yyyy
	 * and later parsed with that same pattern before the report screen starts.
	 */
	EditText fechaFinal,fechaFinalflujo,fechaFinalreportecategoria,fechaFinalvarpttodetalle,fechaFinalvarpttoglobal,
	fechaInicial,fechaInicialflujo,fechaInicialreportecategoria,fechaInicialvarpttodetalle,fechaInicialvarpttoglobal;
	/**
	 * Key grid of the grid calculator; its item listener only shows the tapped position in a
	 * toast.
	 */
	GridView gridView;
	Button igual;
	/**
	 * Icon buttons of the main screen for rating, colour choice and import or export; they share
	 * the activity's onClick with the text buttons.
	 */
	ImageButton imageButton1estrella,imageButton1excel,imageButtonColor,imageButtonImportaExporta;
	private ImageView imageViewHoro,imgDer,imgFlecha,imgIzq,imgLogo;
	private TextView importePagosss;
	RelativeLayout.LayoutParams layoutparams;
	Button limpiarcalc;
	/**
	 * Colour rows read from BaseDaoColores. Popup builders walk this list and keep the background
	 * name of its last row, and consultaColores replaces it together with liscol.
	 */
	List listasColores;
	Button masmenos,menos;
	//modulos de la aplicacion
	String modulosAyuda[];
    private int month;
    private int month2;
	Button multi,nueve,ocho,ok;
	//tipo de cuentas ingreso en la aaplicacion (gastos ...,alimentacion,...)
	//tipo de cuenta me nú (alimentacion,alquiler...
	String opciones2[],opciones2CateTipo[],opciones2CateTipo1[],opciones2CateTipoGastos[],opcionesGastos[];
	/**
	 * Period spinner of the chart popup; its listener copies the selected text into periodoCalcu.
	 */
	Spinner periodoGrafica;
	/**
	 * Period labels from resources; MyAdapter reads its row text from this field by position
	 * rather than from its own items.
	 */
	String[] periodos;
	TextView previous;
	Button punto;
	/**
	 * Popup windows; each builder method replaces its field with a new PopupWindow, and the close
	 * listeners dismiss whatever instance the field holds at click time.
	 */
	private PopupWindow pwindo,pwindoAnalisisPeriodos,pwindoCaetgoriasFechas,pwindoCalculadora,pwindoCalculadoraBotones,
	pwindoCalculadoraPropinas,pwindoFlujoaPeriodos,pwindoMonedas,pwindoPassword,pwindoValorar,pwindo_Colores,
	pwindomenuAhorros,pwindomenuDeudas,pwindomenuMovmientos,pwindomenuVarPttoDetalle,pwindomenuVarPttoGlobal,
	pwindomenugraficas,pwindomenuopciones,pwindomenuptto,pwindomenureportefechas,pwindoresumen;
    /**
     * rdizq and rdder choose the currency symbol's side in the currency popup; rahorros and
     * rdeudas, with rgastos and ringresos, choose the category report type.
     */
    private RadioButton rahorros,rdder,rdeudas,rdizq;
	Button registraringresos;
    private RadioButton rgastos,ringresos,ringresosgastos;
	Button seis,siete;
	/**
	 * Decimal-format spinner of the currency popup, filled from decimales.
	 */
	Spinner spiDecimal;
	Button suma;
	TextView textView38,textView44;
	String tipoGstosCategorias[];
	Button tres;
    /**
     * Shows the currency symbol in the currency popup; the arrow listeners look its text up in
     * monedas to move to the next or previous symbol.
     */
    private TextView txtCuentas;
	/**
	 * txtDisplayNew shows cantidad in the button calculator; txtDisplay belongs to the grid
	 * calculator and only gets its colour here.
	 */
	EditText txtDisplay,txtDisplayNew;
	/**
	 * Result labels: tip totals, the button calculator's last operator, the currency sample and
	 * the four summary figures.
	 */
	TextView txtPorPersona,txtPreviousOperacion,txtingresoresumen,txtmaspropinas,txtmonedaejemplo,txtresumenahorros,
	txtresumendeudas,txtresumengastos;
	Button uno;
    private int year;
    private int year2;
	/**
	 * Today's date as dd-MM-yyyy, set in onCreate from the Calendar stored in today.
	 */
	String formattedDate=null;
	Calendar today=null;
	/**
	 * context and ctx both hold this activity, so code may use either one.
	 * Context kept so the anonymous listeners and the PopupWindow constructor can reach this
	 * activity.
	 */
	final Context context = this;
/**
 * Set to "1" by verificaPassword once the typed name and password match a stored row.
 */
public String validaPassword="0";
	/**
	 * Number of stored color rows, as last counted by consultaColores; zero means no color has
	 * been saved yet.
	 * Theme switch. The colour blocks in the popups and the password dialog apply a theme only
	 * while this is greater than zero.
	 */
	int liscol=0;
	/**
	 * Text of the period picked in the chart popup; grafica compares it with the Seleccione
	 * resource string before starting the chart screen.
	 */
	String periodoCalcu="";
	/**
	 * tipoForm names the date field that the DatePickerDialog listener fills: 2 and 3 for the
	 * report popup, 4 and 5 for analysis, 6 and 7 for cash flow, 10 and 11 for categories, 12 and
	 * 13 for global budget, 14 and 15 for detailed budget.
	 */
	int tipoForm=0;String variableInserta="";
	Context ctx=this;
	/**
	 * Symbol last shown by the arrow listeners; guardaMonedo reads the symbol from txtCuentas
	 * instead.
	 */
	String tipoMoneda="";
	/**
	 * Currency symbols in the order the arrow buttons step through them. The currency popup shows
	 * the first entry when it opens, and a stored format, when there is one, replaces it.
	 */
	String[] monedas = {"", "$", "$MN", "\u00a3", "\u00a5", "\u20b1", "\u20a6", "\u20a8", "\u20a9", "\u20ae", "\u20ac",
			"\u0e3f", "\u20a1", "\u20aa", "\u20ab", "ALL", "B", "B$", "BBD", "BD$", "BEAC", "Br", "Bs", "BZ$", "C$",
			"CHF", "D", "Db", "EC$", "EEK", "Esc", "F", "\u0192", "FBu", "Fdj", "FG", "FJ$", "Ft", "GHS", "GY$", "HK$",
			"JOD", "K", "Kc\u030c", "KGS", "KHR", "KMF", "kn", "kr", "KSh", "KZT", "L", "Le", "MDL", "MK", "MKD", "N$",
			"NA\u0192", "NT$", "Nu.", "P", "Q", "R", "R$", "RD$", "Rf", "RM", "Rp", "Rs.", "S$", "S/.", "SDG", "SI$",
			"Sk", "So.", "SR", "SYP", "SZL", "T$", "Tk", "TTD", "UM", "USh", "UYU", "UZS", "VEF", "Vt", "WS$", "x",
			"YER", "YTL", "z\u0142", "ZMK", "\u043b\u0432", "\u0440\u0443\u0431"};
	/**
	 * The two number formats the user can pick; currency() swaps grouping and decimal separators
	 * only for "1.000,00", and any other stored text gets comma grouping with a point for
	 * decimals.
	 */
	String[] decimales = {"1,000.00", "1.000,00"};
	/**
	 * Format text chosen in the spinner; guardaMonedo refuses to save while it equals "Decimales".
	 */
	String tipoDecimal="";
	int imagenMostrada=0;
	/**
	 * These are drawable resource ids in display order. Any code that indexes into this array
	 * depends on that order and length.
	 * Images for the default income categories, matched by index to opciones2.
	 */
	int[] nombreImagenPrimerCarga = {R.drawable.ingresobilletes, R.drawable.ingresobalanza,
			R.drawable.ingresocajafuerte, R.drawable.ingresocheckpay, R.drawable.hojas, R.drawable.ingresoproyector,
			R.drawable.ingresograficapie};
	/**
	 * This array has seven entries, the same length as the ingresos array above.
	 * Images for the default debt categories, matched by index to categoriasDeudas1.
	 */
	int[] nombreImagenPrimerCarga1 = {R.drawable.nuevasauto, R.drawable.newcreditonomina,
			R.drawable.newcreditohipotecario, R.drawable.newprestamoempresa, R.drawable.newprestamofamiliar,
			R.drawable.newtarjetacredito, R.drawable.newotrasdeudas};
	/**
	 * Images for the default expense categories; agregaCateGastos reads this array at the same
	 * index as opcionesGastos, so opcionesGastos must not have more than its fourteen entries.
	 */
	int[] nombreImagenPrimerCargaGastos = {R.drawable.nuevasmascotas, R.drawable.nuevasbares, R.drawable.nuevasavion,
			R.drawable.nuevascirco, R.drawable.nuevascarrito, R.drawable.nuevasrayo, R.drawable.nuevasauto,
			R.drawable.nuevasgasolina, R.drawable.nuevaspesas, R.drawable.nuevasuniversidad, R.drawable.nuevascasa,
			R.drawable.nuevascomputadora, R.drawable.nuevasmedico, R.drawable.nuevasautobus};

	   //COLORES
		private View.OnClickListener actColores=new View.OnClickListener()
		{

	          // Opens the colour picker over the options menu; the options menu stays open until a
	          // colour is chosen, and the colour listeners then close it too.
	          public void  onClick(View v) {	
	        	
	        	  initiatePopupWindowColores();
	          }

	    };
	 	/**
	 	 * Rating button of the options menu.
	 	 */
	 	private View.OnClickListener actValorar=new View.OnClickListener()
		{
	          public void  onClick(View v) {	
	        	  // Opens the rating popup on top of the options menu, which stays open.
	        	  initiatePopupWindowValorar();  
	          }

	    };
    /**
     * Import or export button of the options menu.
     */
    private View.OnClickListener actExportar=new View.OnClickListener()
    {
        // Leaves for MenuNube; importaExportaOpcines finishes this activity before starting it.
        public void  onClick(View v) {  importaExportaOpcines();
        }

    };
 	private View.OnClickListener actMonedas=new View.OnClickListener()
		{

	          public void  onClick(View v) {	
	        	  // Opens the currency popup, which loads any stored format before it is shown.
	        	  initiatePopupWindowMonedas();     
	          }

	    };
	private View.OnClickListener actInfo=new View.OnClickListener()
	{

          public void  onClick(View v) {	
        	  // Finishes this activity and starts Informacion.
        	  informacion();
          }

    };    
	 	private View.OnClickListener calcula=new View.OnClickListener()
		{

	          public void  onClick(View v) {	
	        	  // Opens the popup that lets the user choose between the button calculator and
	        	  // the tip calculator.
	        	  initiatePopupWindow();     
	          }

	   };
	 	 private View.OnClickListener acuerdate=new View.OnClickListener()
			{

		          public void  onClick(View v) {	
		        	  // Finishes this activity and starts Recordatorios, the same screen the
		        	  // btnExit button opens.
		        	  recuerda();      	
		          }

		    };
	 		 	private View.OnClickListener seguridad=new View.OnClickListener()
				{

			          public void  onClick(View v) {	
			        	  // Finishes this activity and starts AltaUsuario, the same screen the
			        	  // btninformacion2 button opens.
			        	  segurida();    
			          }

			   };
	 	private View.OnClickListener cancel_btncerrargraficas=new View.OnClickListener()
		{

	          public void  onClick(View v) {	
	        	  // Closes the chart menu and leaves the main screen as it was.
	        	  pwindomenugraficas.dismiss(); 
	          }

	    };
	 	/**
	 	 * Confirm button of the chart menu.
	 	 */
	 	private View.OnClickListener aceptar=new View.OnClickListener()
		{

	          public void  onClick(View v) {
	        	  // The chart menu closes before grafica runs, so whatever grafica opens is not
	        	  // stacked behind this popup.
	        	  // The popup is dismissed before grafica() runs, so it is also closed when grafica()
	        	  // only shows the warning toast.
	        	  pwindomenugraficas.dismiss();   
	        	  grafica();
	          }

	    };
	 	private View.OnClickListener cancel_btncerrarOpciones=new View.OnClickListener()
		{

	          public void  onClick(View v) {	
	        	  // Closes the options menu without any other action.
	        	  pwindomenuopciones.dismiss(); 
	          }

	    };
	    
	 	private View.OnClickListener cancel_btncerrarmenuptto=new View.OnClickListener()
		{

	          public void  onClick(View v) {	
	        	  // Closes the budget menu without any other action.
	        	  pwindomenuptto.dismiss(); 
	          }

	    };
	    
	    
	    private View.OnClickListener asignarptto=new View.OnClickListener()
		{

	          public void  onClick(View v) {	
	        	  // Closes the budget menu, then asignaptto finishes this activity and starts
	        	  // AsignarPtto.
	        	  pwindomenuptto.dismiss(); 
	        	  asignaptto();
	          }

	    };
	    
    private View.OnClickListener asignarpttodetalle=new View.OnClickListener()
		{

	          public void  onClick(View v) {	
	        	  // Closes the budget menu, then asignapttoDetalle finishes this activity and
	        	  // starts AsignarPttoDetalle.
	        	  pwindomenuptto.dismiss(); 
	        	  asignapttoDetalle();
	          }

	    };
	    
	   
	    private View.OnClickListener varptto=new View.OnClickListener()
		{
	          public void  onClick(View v) {
	        	  // Unlike the assign buttons, this leaves the budget menu open and places the
	        	  // global-budget date popup on top of it.
	        	  VarPttoGlobalPeriodo();
	          }
	    };
	    
	    private View.OnClickListener varpttodetalle=new View.OnClickListener()
		{
	          public void  onClick(View v) {
	        	  // Leaves the budget menu open and places the detailed-budget date popup on top
	        	  // of it.
	        	  VerPttoDetallePeriodo();
	          }
	    };
	 
	    
	    /**
	     * Date listener that writes only into the report popup's start field; onCreateDialog ties
	     * its dialogs to datePickerListener11 instead.
	     */
	    private DatePickerDialog.OnDateSetListener datePickerListener111 
	    = new DatePickerDialog.OnDateSetListener() {

		// called when a date is picked; writes it as dd-MM-yyyy into the initial report date
			public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
				// Keeps the picked date in the shared fields, so the next dialog and the inline
				// picker start from it.
				year = selectedYear;
				month = selectedMonth;
				day = selectedDay;
				String daysD="";String monthsD="";
				// Pads day and month to two digits; month is zero-based, so month 8 becomes "09"
				// and month 9 becomes "10".
				if(day<10){daysD="0"+day;}if(day>=10){daysD=""+day;}
				if(month<9){Log.e("valor del mes: ",""+month);monthsD="0"+(month+1);}
				if(month>=9){Log.e("valor del mes2: ",""+month);monthsD=""+(month+1);}
				
			// Writes the date as dd-MM-yyyy, the pattern ReporteFechas parses.
			editFechaReporteInicial.setText(new StringBuilder().append(daysD)
				.append("-").append(monthsD).append("-").append(year)
				.append(""));
					// Moves the popup's inline start picker to the same date.
					datePickerReportePeriodo1.init(year, month, day, null);
			}

	};
    //////////////FECHAS REEPORTES 
	    
	    ////Boton cancelar REPORTES por Fechas
	    private View.OnClickListener cancel_btncerrarReporteFechas=new View.OnClickListener()
		{

	          // Closes the report popup without starting a report.
	          public void  onClick(View v) {	
	        	  pwindomenureportefechas.dismiss();  
	          }

	    };
	 
	    private View.OnClickListener reporteFechas=new View.OnClickListener()
		{
	          public void  onClick(View v) {
	        	  // Dismisses first, so when ReporteFechas throws ParseException the user is back
	        	  // on the main screen with nothing started and only a printed stack trace.
	        	  pwindomenureportefechas.dismiss();
	        	  try {
					ReporteFechas();
				} catch (ParseException e) {e.printStackTrace();
				}
	          }
	    };
	    ////DEUDAS
	    ////Boton cancelar del menu Deudas
	    private View.OnClickListener cancel_btncerrarmenuDeudas=new View.OnClickListener()
		{
	          public void  onClick(View v) {	
	        	  pwindomenuDeudas.dismiss();  
	          }

	    };
	    private View.OnClickListener registraDeudas=new View.OnClickListener()
		{
	          public void  onClick(View v) {	
	        	  // Closes the debts menu, then regDeudas finishes this activity and opens
	        	  // InsertarDeuda.
	        	  pwindomenuDeudas.dismiss(); 
	        	  regDeudas();
	          }
	    };

	// button registrar pagos
	private OnClickListener registraPagos = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Closes the debts menu, then regPagos finishes this activity and opens InsertarPagos.
			pwindomenuDeudas.dismiss();
			regPagos();
		}
	};

	// button consultar deudas
	private OnClickListener consultaDeudas = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Closes the debts menu, then consDeudas finishes this activity and opens
			// ReporteDeudas.
			pwindomenuDeudas.dismiss();
			consDeudas();
		}
	};

	// button cancel ahorros
	private OnClickListener cancel_btncerrarmenuAhorros = new OnClickListener() {
		public void onClick(View v) {
			// Closes the savings menu without any other action.
			pwindomenuAhorros.dismiss();
		}
	};

	// button Registrar Ahorros click
	private OnClickListener registraAhorros = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Closes the savings menu, then regAhorro finishes this activity and opens
			// InsertarAhorro.
			pwindomenuAhorros.dismiss();
			regAhorro();
		}
	};

	// button Disminuir Ahorros
	private OnClickListener disminuirAhorros = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Closes the savings menu, then regDismi finishes this activity and opens
			// DisminuirAhorro.
			pwindomenuAhorros.dismiss();
			regDismi();
		}
	};

	// button Consultar Ahorros click
	private OnClickListener consultaAhorros = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Closes the savings menu, then consAhorro finishes this activity and opens
			// ReporteAhorros.
			pwindomenuAhorros.dismiss();
			consAhorro();
		}
	};
	// *******************************************************************************************************************************************************************

	// btn analisis periodos
	private OnClickListener cancel_btncerrarAnalisisPeriodo = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Closes the analysis date popup without starting a report.
			pwindoAnalisisPeriodos.dismiss();
		}
	};

	// btn consAnalisis por periodos click
	private OnClickListener reporteAnalisis = new OnClickListener() {

		@Override
		public void onClick(View v) {

			// Dismisses before parsing, so a date text that fails to parse closes the analysis
			// popup and starts nothing.
			pwindoAnalisisPeriodos.dismiss();
			try {
				ReporteFechasAnalisis();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	};

	// *******************************************************************************************************************************************************************

	// btn analisis Flujos periodos
	private OnClickListener cancel_btncerrarFlujosPeriodo = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Closes the cash-flow date popup without starting a report.
			pwindoFlujoaPeriodos.dismiss();
		}
	};

	// btn consAnalisis Flujos por periodos click
	private OnClickListener reporteFlujo = new OnClickListener() {

		@Override
		public void onClick(View v) {

			// Dismisses before parsing, so a failed parse closes the cash-flow popup and starts
			// nothing.
			pwindoFlujoaPeriodos.dismiss();
			try {
				ReporteFechasFlujos();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	};

	// *******************************************************************************************************************************************************************

	// btn reporte por categorias y periodos
	private OnClickListener cancel_btncerrarReporteCategoriaFechas = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Closes the category date popup without starting a report.
			pwindoCaetgoriasFechas.dismiss();
		}
	};

	// reporteCategoriasFechas por categorias y periodos click
	private OnClickListener reporteCategoriaFechas = new OnClickListener() {

		@Override
		public void onClick(View v) {

			// Dismisses before parsing, so a failed parse closes the category popup and starts
			// nothing.
			pwindoCaetgoriasFechas.dismiss();
			try {
				ReporteCategoriasFechas();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	};

	// *******************************************************************************************************************************************************************

	// btn cerrar menu movimientos click
	private OnClickListener cancel_btncerrarmenuMovimientos = new OnClickListener() {
		public void onClick(View v) {
			// Closes the frequent-movements menu without any other action.
			pwindomenuMovmientos.dismiss();
		}
	};

	// button nuevo movimiento click
	private OnClickListener nuevoMovimienot = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Closes the movements menu, then regMovo finishes this activity and opens
			// AgregarMovimientos.
			pwindomenuMovmientos.dismiss();
			regMovo();
		}
	};

	// button consultar movimiento click
	private OnClickListener consultarMovimientos = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Closes the movements menu, then consMov finishes this activity and opens
			// MovimientosFrecuentesConsulta.
			pwindomenuMovmientos.dismiss();
			consMov();
		}
	};

	// *******************************************************************************************************************************************************************

	// btn cerrar VarPttoGlobal
	private OnClickListener cancel_btncerrarVarPttoGlobal = new OnClickListener() {
		public void onClick(View v) {
			// Closes the global-budget date popup; the budget menu under it stays open.
			pwindomenuVarPttoGlobal.dismiss();
		}
	};

	// ReporteVarPttoglobal click
	private OnClickListener VarPttoGlobal = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Dismisses before parsing, so a failed parse leaves only the budget menu on screen.
			pwindomenuVarPttoGlobal.dismiss();
			try {
				ReporteVarPttoglobal();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	};

	// *******************************************************************************************************************************************************************

	// btn cerrar VarPttoDetalle
	private OnClickListener cancel_btncerrarVarPttoDetalle = new OnClickListener() {
		public void onClick(View v) {
			// Closes the detailed-budget date popup; the budget menu under it stays open.
			pwindomenuVarPttoDetalle.dismiss();
		}
	};

	// ReporteVarPttoDetalle click
	private OnClickListener VarPttoDetalle = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Dismisses before parsing, so a failed parse leaves only the budget menu on screen.
			pwindomenuVarPttoDetalle.dismiss();
			try {
				ReporteVarPttoDetalle();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	};

	// *******************************************************************************************************************************************************************

	// button Color azul click
	private OnClickListener cambiarColorAzul = new OnClickListener() {
		// Stores "azul" as background and button colour. consultaColores refreshes liscol first:
		// with no row the colour is inserted, otherwise row id 1 is updated. After a first insert
		// cambiaColor still sees liscol 0 and paints nothing; the repaint comes from the
		// consultaColores call after it, which raises liscol to 1 and calls cambiaColor again.
		@Override
		public void onClick(View v) {

			consultaColores();

			try {
				if (liscol == 0) {
					Log.e("liscol insert", "" + liscol);
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setFondoColor("azul");
					objetoColorDTO.setColorBoton("azul");
					if(conexionesColores.insertarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					// Closes the colour popup and, when it has been built, the options menu,
					// whether or not the insert succeeded.
					pwindo_Colores.dismiss();
					if (pwindomenuopciones != null) pwindomenuopciones.dismiss();
				}

				// liscol is read again here, after the insert branch may have raised it to 1, so
				// on a first choice this block also runs and writes the same colour to row 1 a
				// second time.
				if (liscol > 0) {
					Log.e("liscol update", "" + liscol);
					ColorDTO objetoColorDTO = new ColorDTO();
					// The update names id 1, so it relies on the single colour row having that id.
					objetoColorDTO.setId(1);
					objetoColorDTO.setFondoColor("azul");
					objetoColorDTO.setColorBoton("azul");
					if(conexionesColores.ActualizarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					if (pwindomenuopciones != null) pwindomenuopciones.dismiss();
				}

			} catch (android.content.ActivityNotFoundException anfe) {

			}
		}
	};

	// button Color background morado click
	private OnClickListener cambiarColorMorado = new OnClickListener() {
		// Same insert-or-update sequence as the blue listener, storing "morado"; on a first save
		// the repaint again comes from the consultaColores call that follows cambiaColor.
		@Override
		public void onClick(View v) {
			consultaColores();

			try {
				if (liscol == 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setFondoColor("morado");
					objetoColorDTO.setColorBoton("morado");
					if(conexionesColores.insertarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					if (pwindomenuopciones != null) pwindomenuopciones.dismiss();
				}

				// Also runs after a first insert, because the branch above refreshed liscol to 1.
				if (liscol > 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setId(1);
					objetoColorDTO.setFondoColor("morado");
					objetoColorDTO.setColorBoton("morado");
					if(conexionesColores.ActualizarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					if (pwindomenuopciones != null) pwindomenuopciones.dismiss();
				}

			} catch (android.content.ActivityNotFoundException anfe) {

			}
		}
	};

	// button Color background naranja click
	private OnClickListener cambiarColorNaranja = new OnClickListener() {
		// Same insert-or-update sequence as the blue listener, storing "naranja" in both colour
		// fields.
		@Override
		public void onClick(View v) {
			consultaColores();

			try {
				if (liscol == 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setFondoColor("naranja");
					objetoColorDTO.setColorBoton("naranja");
					if(conexionesColores.insertarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					if (pwindomenuopciones != null) pwindomenuopciones.dismiss();
				}

				// Also runs after a first insert, because liscol was refreshed inside the branch
				// above.
				if (liscol > 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setId(1);
					objetoColorDTO.setFondoColor("naranja");
					objetoColorDTO.setColorBoton("naranja");
					if(conexionesColores.ActualizarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					if (pwindomenuopciones != null) pwindomenuopciones.dismiss();
				}

			} catch (android.content.ActivityNotFoundException anfe) {

			}
		}
	};

	// button Color background turquesa click
	private OnClickListener cambiarColorturquesa = new OnClickListener() {
		// Same insert-or-update sequence as the blue listener, storing "turquesa" in both colour
		// fields.
		@Override
		public void onClick(View v) {
			consultaColores();

			try {
				if (liscol == 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setFondoColor("turquesa");
					objetoColorDTO.setColorBoton("turquesa");
					if(conexionesColores.insertarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					if (pwindomenuopciones != null) pwindomenuopciones.dismiss();
				}

				// Also runs after a first insert, because liscol was refreshed inside the branch
				// above.
				if (liscol > 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setId(1);
					objetoColorDTO.setFondoColor("turquesa");
					objetoColorDTO.setColorBoton("turquesa");
					if(conexionesColores.ActualizarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					if (pwindomenuopciones != null) pwindomenuopciones.dismiss();
				}
			} catch (android.content.ActivityNotFoundException anfe) {

			}
		}
	};

	// button Color background rojo click
	private OnClickListener cambiarColorRojo = new OnClickListener() {
		// Same insert-or-update sequence as the blue listener, storing "rojo" in both colour
		// fields.
		@Override
		public void onClick(View v) {
			consultaColores();

			try {
				if (liscol == 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setFondoColor("rojo");
					objetoColorDTO.setColorBoton("rojo");
					if(conexionesColores.insertarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					if (pwindomenuopciones != null) pwindomenuopciones.dismiss();
				}

				// Also runs after a first insert, because liscol was refreshed inside the branch
				// above.
				if (liscol > 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setId(1);
					objetoColorDTO.setFondoColor("rojo");
					objetoColorDTO.setColorBoton("rojo");
					if(conexionesColores.ActualizarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					if (pwindomenuopciones != null) pwindomenuopciones.dismiss();
				}

			} catch (android.content.ActivityNotFoundException anfe) {

			}
		}
	};

	// button Color background Verde click
	private OnClickListener cambiarColorVerde = new OnClickListener() {
		// Same insert-or-update sequence as the blue listener, storing "verde" in both colour
		// fields.
		@Override
		public void onClick(View v) {
			consultaColores();

			try {
				if (liscol == 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setFondoColor("verde");
					objetoColorDTO.setColorBoton("verde");
					if(conexionesColores.insertarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					if (pwindomenuopciones != null) pwindomenuopciones.dismiss();
				}

				// Also runs after a first insert, because liscol was refreshed inside the branch
				// above.
				if (liscol > 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setId(1);
					objetoColorDTO.setFondoColor("verde");
					objetoColorDTO.setColorBoton("verde");
					if(conexionesColores.ActualizarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					if (pwindomenuopciones != null) pwindomenuopciones.dismiss();
				}

			} catch (android.content.ActivityNotFoundException anfe) {

			}
		}
	};

	// button Color background negro click
	private OnClickListener cambiarColorNegro = new OnClickListener() {
		// Same insert-or-update sequence, storing "negro"; the painting code maps this name to a
		// black panel with grey buttons.
		@Override
		public void onClick(View v) {
			consultaColores();

			try {
				if (liscol == 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setFondoColor("negro");
					objetoColorDTO.setColorBoton("negro");
					if(conexionesColores.insertarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					if (pwindomenuopciones != null) pwindomenuopciones.dismiss();
				}

				// Also runs after a first insert, because liscol was refreshed inside the branch
				// above.
				if (liscol > 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setId(1);
					objetoColorDTO.setFondoColor("negro");
					objetoColorDTO.setColorBoton("negro");
					if(conexionesColores.ActualizarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					if (pwindomenuopciones != null) pwindomenuopciones.dismiss();
				}

			} catch (android.content.ActivityNotFoundException anfe) {

			}
		}
	};

	// button cancel click
	private OnClickListener cancelar_Colores = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Closes the colour popup; the stored colour is unchanged.
			pwindo_Colores.dismiss();
		}
	};

	// button guardar moneda click
	private OnClickListener guardarMoneda = new OnClickListener() {
		@Override
		public void onClick(View v) {

			// guardaMonedo reads the symbol, side and format from the popup's views; the popup
			// closes afterwards whether or not the save succeeded or was refused.
			guardaMonedo();

			pwindoMonedas.dismiss();
		}
	};

	// button cancelar monedas click
	private OnClickListener cancelar_monedas = new OnClickListener() {
		@Override
		public void onClick(View v) {

			// Closes the currency popup without saving.
			pwindoMonedas.dismiss();
		}
	};

	// button derecha click: muestra la siguiente moneda
	private OnClickListener imgDerecha = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Finds the shown symbol in monedas and shows the next one. The sample puts the symbol
			// before tipoDecimal when rdizq is checked and after it when rdder is checked; with
			// neither checked the sample is left as it was.
			String cuentaMostrada = txtCuentas.getText().toString();
			for (int i = 0; i < monedas.length; i++) {
				if (monedas[i].equalsIgnoreCase(cuentaMostrada)) {
					// The test keeps i + 1 inside the array: at the last entry nothing changes, so
					// the right arrow stops there instead of wrapping.
					if (i == 0 || (i < monedas.length - 1)) { // cero es
						// la
						// primera
						// posicion
						txtCuentas.setText(monedas[i + 1]);
						tipoMoneda = monedas[i + 1];
						if (rdizq.isChecked()) {
							txtmonedaejemplo
									.setText(monedas[i + 1] + " " + tipoDecimal);
						}
						if (rdder.isChecked()) {
							txtmonedaejemplo
									.setText(tipoDecimal + " " + monedas[i + 1]);
						}

					}
				}
			}

		}
	};

	// button izquierda click: muestra la moneda anterior
	private OnClickListener imgIzquierda = new OnClickListener() {
		@Override
		public void onClick(View v) {

			// Shows the previous symbol in monedas, updating tipoMoneda and the sample the same
			// way as the right arrow.
			String cuentaMostrada = txtCuentas.getText().toString();
			for (int i = 0; i < monedas.length; i++) {
				if (monedas[i].equalsIgnoreCase(cuentaMostrada)) {
					// At index 0 the i > 0 test fails and nothing changes, so i - 1 does not go
					// below zero.
					if (i > 0 || (i == monedas.length)) { // valida para no poner
						// una cuenta inexistente
						txtCuentas.setText(monedas[i - 1]);
						tipoMoneda = monedas[i - 1];
						if (rdizq.isChecked()) {
							txtmonedaejemplo
									.setText(monedas[i - 1] + " " + tipoDecimal);
						}
						if (rdder.isChecked()) {
							txtmonedaejemplo
									.setText(tipoDecimal + " " + monedas[i - 1]);
						}
					}
				}
			}
		}
	};

	// button valorar click
	private OnClickListener valorar = new OnClickListener() {
		@Override
		public void onClick(View v) {

			// Opens the store listing through the market: scheme first.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.zalberio.controlingresosygastoslearningenglishtraslate")));
			} catch (android.content.ActivityNotFoundException anfe) {
				// When no installed app handles the market: link, ActivityNotFoundException leads
				// to the same listing on the web store instead.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.zalberio.controlingresosygastoslearningenglishtraslate")));
			}
		}
	};

	// button cancelar valoracion click
	private OnClickListener cancelar_valoracion = new OnClickListener() {
		@Override
		public void onClick(View v) {

			// Closes the rating popup without opening the store.
			pwindoValorar.dismiss();
		}
	};

	// button cancel resumen
	private OnClickListener cancel_btncerrarresumen = new OnClickListener() {
		public void onClick(View v) {
			// Closes the summary popup.
			pwindoresumen.dismiss();
		}
	};

	// button calcular propinas
	private OnClickListener calcular_propias = new OnClickListener() {
		// Reads the three tip fields and shows the totals in the same popup.
		public void onClick(View v) {
			calcularPropinas();
		}
	};

	// button click_listener_atras_calc_propias
	private OnClickListener click_listener_atras_calc_propias = new OnClickListener() {
		public void onClick(View v) {
			// Closes the tip calculator; the type-choice popup under it stays open.
			pwindoCalculadoraPropinas.dismiss();
		}
	};

	// button click_listener_atras_calc
	private OnClickListener click_listener_atras_calc = new OnClickListener() {
		public void onClick(View v) {
			// Closes the grid calculator popup.
			pwindoCalculadora.dismiss();
		}
	};

	// Listener del boton para cerrar la ventana principal
	private OnClickListener cancel_button_click_listener = new OnClickListener() {
		public void onClick(View v) {
			// Closes the calculator type-choice popup.
			pwindo.dismiss();
		}
	};

	// Listener del boton para abrir la ventana de la Calculadora que contiene
	// solo botones
	private OnClickListener button_calculadora = new OnClickListener() {
		// Opens the button calculator over the type-choice popup, which stays open; cantidad keeps
		// any expression left from an earlier opening.
		public void onClick(View v) {
			initiatePopupWindowCalculadoraBotones();
		}
	};

	// Listener del boton para abrir la ventana de la Calculadora de propinas
	private OnClickListener button_calculadora_propinas = new OnClickListener() {
		// Opens the tip calculator over the type-choice popup.
		public void onClick(View v) {
			initiatePopupWindowCalculadoraPropinas();
		}
	};

	/**
	 * Calculator state: starts at "0" as text, so digits are added to it before it is read as a
	 * number.
	 * Holds at most one binary operator (+, -, X or /) because each operator button refuses to
	 * append when any operator is already present. For example, "12+3" is possible but "12+3X2" is
	 * not.
	 * Running text of the calculator display, kept as a string and shown in txtDisplayNew.
	 */
	String cantidad = "0";
	/**
	 * Pending operation name, "suma", "resta", "multi" or "division"; the operator keys set it,
	 * and igual_calc and ok_calc derive it again from the separator found in cantidad.
	 */
	String operacion = "";
	double resultado = 0d;
	/**
	 * Result of the last = press; ok_calc computes only while this is zero and then sets it back
	 * to zero.
	 */
	double reultadoFinal = 0d;

    // ==============================================================================================
    // Este metodo establece las funciones para la calculadora
    // ==============================================================================================

    private View.OnClickListener uno_calc = new View.OnClickListener() {
        // Replaces the empty display "0" with the digit and otherwise appends it, e.g. "0", 1, 2
        // gives "12". After = the result text such as "5.0" stays in cantidad, so a digit extends
        // it to "5.01".
        public void onClick(View v) {

            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "1";
            } else if (!cantidad.equalsIgnoreCase("0")) {
                cantidad = cantidad + "1";
            }
            txtDisplayNew.setText(cantidad);
        }
    };

    /**
     * Same digit rule as the 1 key, appending 2.
     */
    private View.OnClickListener dos_calc = new View.OnClickListener() {
        public void onClick(View v) {

            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "2";
            } else if (!cantidad.equalsIgnoreCase("0")) {
                cantidad = cantidad + "2";
            }
            txtDisplayNew.setText(cantidad);
        }
    };

    private View.OnClickListener tres_calc = new View.OnClickListener() {
        public void onClick(View v) {

            // The three log calls trace cantidad before and after the key and do not change it.
            Log.e("cantidadInicial", cantidad);
            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "3";
                Log.e("cantidadInicialCero", cantidad);
            } else if (!cantidad.equalsIgnoreCase("0")) {
                cantidad = cantidad + "3";
                Log.e("cantidadInicialAgrega", cantidad);
            }
            txtDisplayNew.setText(cantidad);
        }
    };

    /**
     * Same digit rule as the 1 key, appending 4.
     */
    private View.OnClickListener cuatro_calc = new View.OnClickListener() {
        public void onClick(View v) {

            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "4";
            } else if (!cantidad.equalsIgnoreCase("0")) {
                cantidad = cantidad + "4";
            }
            txtDisplayNew.setText(cantidad);
        }


    };

    /**
     * Same digit rule as the 1 key, appending 5.
     */
    private View.OnClickListener cinco_calc = new View.OnClickListener() {
        public void onClick(View v) {

            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "5";
            } else if (!cantidad.equalsIgnoreCase("0")) {
                cantidad = cantidad + "5";
            }
            txtDisplayNew.setText(cantidad);
        }
    };

    /**
     * Same digit rule as the 1 key, appending 6.
     */
    private View.OnClickListener seis_calc = new View.OnClickListener() {
        public void onClick(View v) {

            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "6";
            } else if (!cantidad.equalsIgnoreCase("0")) {
                cantidad = cantidad + "6";
            }
            txtDisplayNew.setText(cantidad);
        }
    };

    private View.OnClickListener cero_calc = new View.OnClickListener() {
        public void onClick(View v) {

            // Pressing 0 on the empty display keeps "0", so leading zeros do not build up; after
            // other text it appends, e.g. "5" becomes "50".
            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "0";
            } else if (!cantidad.equalsIgnoreCase("0")) {
                cantidad = cantidad + "0";
            }
            txtDisplayNew.setText(cantidad);
        }
    };


    /**
     * A point is accepted once in each number. On the empty display it yields "0.".
     */
    private View.OnClickListener punto_calc = new View.OnClickListener() {
        public void onClick(View v) {

            // After this branch cantidad is "0.", so the second test below also runs but finds a
            // point in the current number and adds nothing.
            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "0" + ".";
                txtDisplayNew.setText(cantidad);
            }

            if (!cantidad.equalsIgnoreCase("0")) {

                // Strips everything up to the last operator, leaving the number being typed; e.g.
                // "1.5+2" leaves "2", which has no point, so "1.5+2." is allowed, while "1.5"
                // leaves "1.5" and gets no second point.
                if (!cantidad.replaceAll(".*[X/+-]", "").contains(".")) {
                    cantidad = cantidad + ".";
                    txtDisplayNew.setText(cantidad);
                }
            }
        }
    };

    private View.OnClickListener suma_calc = new View.OnClickListener() {
        public void onClick(View v) {
            operacion = "suma";
            // On the empty display cantidad becomes empty and the next test appends the operator,
            // so the display reads "+" on its own.
            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "";
                txtDisplayNew.setText(cantidad);
                txtPreviousOperacion.setText("+");
            }


            if (!cantidad.equalsIgnoreCase("0")) {
                // Refuses + when the expression already holds -, X, / or +. The sign key uses an
                // em dash, not "-", so a negative first number still takes an operator, e.g. "—5"
                // becomes "—5+".
                if (!cantidad.contains("-")) {
                    if (!cantidad.contains("X") && !cantidad.contains("/") && !cantidad.contains("+")) {
                        cantidad = cantidad + "+";
                        txtDisplayNew.setText(cantidad);
                        txtPreviousOperacion.setText("+");
                    }
                }
            }
        }
    };

    private View.OnClickListener menos_calc = new View.OnClickListener() {
        public void onClick(View v) {
            operacion = "resta";
            // Same as for +: the empty display turns into "-" on its own after the next test
            // appends the operator.
            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "";
                txtDisplayNew.setText(cantidad);
                txtPreviousOperacion.setText("-");
            }


            if (!cantidad.equalsIgnoreCase("0")) {
                // Same single-operator rule as +, appending "-"; a leading em dash does not count
                // as an operator.
                if (!cantidad.contains("-")) {
                    if (!cantidad.contains("X") && !cantidad.contains("/") && !cantidad.contains("+")) {
                        cantidad = cantidad + "-";
                        txtDisplayNew.setText(cantidad);
                        txtPreviousOperacion.setText("-");
                    }
                }
            }
        }
    };

    // The sign of a number is marked with an em dash so it is not mistaken for the minus operator
    private View.OnClickListener masmenos_calc = new View.OnClickListener() {
        public void onClick(View v) {

            // On the empty display cantidad becomes empty and the next test prefixes the sign, so
            // the display reads "—".
            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "";
                txtDisplayNew.setText(cantidad);
                txtPreviousOperacion.setText("—");
            }


            if (!cantidad.equalsIgnoreCase("0")) {

                // Toggles the sign of the first number: adds the dash in front when none is there
                // and removes every dash when one is, e.g. "12" becomes "—12" and back. Once the
                // expression holds + the sign cannot be added.
                if (!cantidad.contains("+") && !cantidad.contains("—")) {
                    cantidad = "—" + cantidad;

                    txtDisplayNew.setText(cantidad);
                    txtPreviousOperacion.setText("—");
                } else if (!cantidad.equalsIgnoreCase("0")) {
                    if (cantidad.contains("—")) {
                        cantidad = cantidad.replace("—", "");
                        txtDisplayNew.setText(cantidad);
                        txtPreviousOperacion.setText("");

                    }
                }

            }
        }
    };

    /**
     * Same single-operator rule as +, appending "X"; the empty display turns into "X" on its own.
     */
    private View.OnClickListener multi_calc = new View.OnClickListener() {
        public void onClick(View v) {
            operacion = "multi";
            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "";
                txtDisplayNew.setText(cantidad);
                txtPreviousOperacion.setText("X");
            }


            if (!cantidad.equalsIgnoreCase("0")) {
                if (!cantidad.contains("X")) {
                    if (!cantidad.contains("/") && !cantidad.contains("+") && !cantidad.contains("-")) {
                        cantidad = cantidad + "X";
                        txtDisplayNew.setText(cantidad);
                        txtPreviousOperacion.setText("X");
                    }
                }
            }
        }
    };

    /**
     * Same single-operator rule as +, appending "/"; the empty display turns into "/" on its own.
     */
    private View.OnClickListener entre_calc = new View.OnClickListener() {
        public void onClick(View v) {
            operacion = "division";
            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "";
                txtDisplayNew.setText(cantidad);
                txtPreviousOperacion.setText("/");
            }


            if (!cantidad.equalsIgnoreCase("0")) {
                if (!cantidad.contains("/")) {
                    if (!cantidad.contains("X") && !cantidad.contains("+") && !cantidad.contains("-")) {
                        cantidad = cantidad + "/";
                        txtDisplayNew.setText(cantidad);
                        txtPreviousOperacion.setText("/");
                    }
                }
            }
        }
    };

    private View.OnClickListener limpiarcalc_calc = new View.OnClickListener() {
        public void onClick(View v) {

            // Returns to the empty-display state; operacion and reultadoFinal keep their values.
            txtDisplayNew.setText("0");
            cantidad = "0";
        }
    };

    private View.OnClickListener igual_calc = new View.OnClickListener() {
        public void onClick(View v) {
            // An expression with no operator character is left as it is, e.g. "12" or "—12", since
            // the em dash is not in the class.
            if (cantidad.matches("[^X/+-]*")) return;
            try {

                txtPreviousOperacion.setText("=");

                String primeraCantidad = "";
                String segundaCantidad = "";
                double resultado = 0;

                // The checks run in turn and the last match sets operacion; with the
                // single-operator rule only one of them matches.
                if (cantidad.split("\\+").length > 1) {
                    operacion = "suma";

                }

                if (cantidad.split("\\-").length > 1) {
                    operacion = "resta";
                }

                if (cantidad.split("X").length > 1) {
                    operacion = "multi";
                }


                // "/" is escaped in the split pattern, as the other operators are, so it is
                // matched literally.
                String[] Split = cantidad.split("\\/");

                if (Split.length > 1) {
                    operacion = "division";

                }

                Log.e("Split", "" + Split.length);
                Log.e("operacion", operacion);
                Log.e("cantidad", cantidad);

                // Splits on the operator; a leading em dash makes the first number negative, e.g.
                // "—5+3" gives -5 + 3 = -2.0.
                if (operacion.equalsIgnoreCase("suma")) {   // ======================== S U M A ===========================================================================
                    Split = cantidad.split("\\+");
                    primeraCantidad = Split[0];
                    // With nothing after the operator, as in "5+", the split has one part,
                    // Split[1] throws and the catch closes the calculator.
                    segundaCantidad = Split[1];

                    Log.e("primeraCantidad", primeraCantidad);
                    Log.e("segundaCantidad", segundaCantidad);

                    // With nothing before the operator, as in "+3", the first part is empty,
                    // substring throws and the catch closes the calculator.
                    if (primeraCantidad.substring(0, 1).equalsIgnoreCase("—")) {
                        resultado = (-1 * Double.parseDouble(primeraCantidad.replace("—", ""))) + Double.parseDouble(segundaCantidad);
                    } else {
                        resultado = Double.parseDouble(primeraCantidad) + Double.parseDouble(segundaCantidad);
                    }


                    txtDisplayNew.setText("" + resultado);
                }


                // e.g. "—8-3" gives -8 - 3 = -11.0 and "8-3" gives 5.0.
                if (operacion.equalsIgnoreCase("resta")) {    // ==================================RESTA=================================================
                    Split = cantidad.split("\\-");
                    primeraCantidad = Split[0];
                    segundaCantidad = Split[1];

                    Log.e("primeraCantidad", primeraCantidad);
                    Log.e("segundaCantidad", segundaCantidad);

                    if (primeraCantidad.substring(0, 1).equalsIgnoreCase("—")) {
                        resultado = (-1 * Double.parseDouble(primeraCantidad.replace("—", ""))) - Double.parseDouble(segundaCantidad);
                    } else {
                        resultado = Double.parseDouble(primeraCantidad) - Double.parseDouble(segundaCantidad);
                    }
                    txtDisplayNew.setText("" + resultado);
                }


                // e.g. "2.5X4" gives 10.0; a leading em dash makes the first factor negative.
                if (operacion.equalsIgnoreCase("multi")) {        // ================================MULTIPLICACION===============================================
                    Split = cantidad.split("X");
                    primeraCantidad = Split[0];
                    segundaCantidad = Split[1];

                    Log.e("primeraCantidad", primeraCantidad);
                    Log.e("segundaCantidad", segundaCantidad);

                    if (primeraCantidad.substring(0, 1).equalsIgnoreCase("—")) {
                        resultado = (-1 * Double.parseDouble(primeraCantidad.replace("—", ""))) * Double.parseDouble(segundaCantidad);
                    } else {
                        resultado = Double.parseDouble(primeraCantidad) * Double.parseDouble(segundaCantidad);
                    }


                    txtDisplayNew.setText("" + resultado);
                }

                // Division by zero is not trapped: double division gives Infinity or NaN, and that
                // text becomes the display and cantidad.
                if (operacion.equalsIgnoreCase("division")) {        // ==================================DIVISION==========================================
                    Split = cantidad.split("\\/"); // Cuando se realiza una Division se coloca doble diagonal el (/)
                    primeraCantidad = Split[0];
                    segundaCantidad = Split[1];

                    Log.e("primeraCantidad", primeraCantidad);
                    Log.e("segundaCantidad", segundaCantidad);

                    if (primeraCantidad.substring(0, 1).equalsIgnoreCase("—")) {
                        resultado = (-1 * Double.parseDouble(primeraCantidad.replace("—", ""))) / Double.parseDouble(segundaCantidad);
                    } else {
                        resultado = Double.parseDouble(primeraCantidad) / Double.parseDouble(segundaCantidad);
                    }
                    txtDisplayNew.setText("" + resultado);
                }

                // Results are stored as Java's double text, for example "8.0". A negative result
                // is written with the em dash, so the next step can go on from it.
                cantidad = ("" + resultado).replace("-", "—");

                // A non-zero result here makes the next OK press skip its own computation and only
                // reset; a result of exactly zero leaves ok_calc computing again.
                reultadoFinal = resultado;

            } catch (Exception e) {
                // Any parse or index error closes the calculator popup without resetting cantidad,
                // so the same expression is still there when it opens again.
                e.printStackTrace();
                pwindoCalculadoraBotones.dismiss();
            }
        }
    };

    /**
     * Ends a calculation: computes the expression when reultadoFinal is zero, then returns
     * cantidad and the display to "0" and closes the popup.
     */
    private View.OnClickListener ok_calc = new View.OnClickListener() {
        public void onClick(View v) {
            try {

                txtPreviousOperacion.setText("=");

                String primeraCantidad = "";
                String segundaCantidad = "";
                double resultado = 0;
                // Logs the value left by =; a non-zero value turns off every computation block
                // below.
                Log.e("reultadoFinal", "" + reultadoFinal);


                // Same operator detection as igual_calc. With no operator in cantidad operacion
                // keeps its previous value, so a block may still run, find one part and throw,
                // which closes the popup without the reset.
                if (cantidad.split("\\+").length > 1) {
                    operacion = "suma";

                }

                if (cantidad.split("\\-").length > 1) {
                    operacion = "resta";
                }

                if (cantidad.split("X").length > 1) {
                    operacion = "multi";
                }


                String[] Split = cantidad.split("\\/");

                if (Split.length > 1) {
                    operacion = "division";

                }

                Log.e("Split", "" + Split.length);
                Log.e("operacion", operacion);
                Log.e("cantidad", cantidad);

                // Skipped when = already produced a non-zero result; e.g. after "2+3" and =,
                // reultadoFinal is 5.0 and this block does not run.
                if (operacion.equalsIgnoreCase("suma") && reultadoFinal == 0) {   // ======================== S U M A ===========================================================================
                    Split = cantidad.split("\\+");
                    primeraCantidad = Split[0];
                    segundaCantidad = Split[1];

                    Log.e("primeraCantidad", primeraCantidad);
                    Log.e("segundaCantidad", segundaCantidad);

                    if (primeraCantidad.substring(0, 1).equalsIgnoreCase("—")) {
                        resultado = (-1 * Double.parseDouble(primeraCantidad.replace("—", ""))) + Double.parseDouble(segundaCantidad);
                    } else {
                        resultado = Double.parseDouble(primeraCantidad) + Double.parseDouble(segundaCantidad);
                    }


                    txtDisplayNew.setText("" + resultado);
                }


                if (operacion.equalsIgnoreCase("resta") && reultadoFinal == 0) {    // ==================================RESTA=================================================
                    Split = cantidad.split("\\-");
                    primeraCantidad = Split[0];
                    segundaCantidad = Split[1];

                    Log.e("primeraCantidad", primeraCantidad);
                    Log.e("segundaCantidad", segundaCantidad);

                    if (primeraCantidad.substring(0, 1).equalsIgnoreCase("—")) {
                        resultado = (-1 * Double.parseDouble(primeraCantidad.replace("—", ""))) - Double.parseDouble(segundaCantidad);
                    } else {
                        resultado = Double.parseDouble(primeraCantidad) - Double.parseDouble(segundaCantidad);
                    }
                    txtDisplayNew.setText("" + resultado);
                }


                if (operacion.equalsIgnoreCase("multi") && reultadoFinal == 0) {        // ================================MULTIPLICACION===============================================
                    Split = cantidad.split("X");
                    primeraCantidad = Split[0];
                    segundaCantidad = Split[1];

                    Log.e("primeraCantidad", primeraCantidad);
                    Log.e("segundaCantidad", segundaCantidad);

                    if (primeraCantidad.substring(0, 1).equalsIgnoreCase("—")) {
                        resultado = (-1 * Double.parseDouble(primeraCantidad.replace("—", ""))) * Double.parseDouble(segundaCantidad);
                    } else {
                        resultado = Double.parseDouble(primeraCantidad) * Double.parseDouble(segundaCantidad);
                    }


                    txtDisplayNew.setText("" + resultado);
                }

                if (operacion.equalsIgnoreCase("division") && reultadoFinal == 0) {        // ==================================DIVISION==========================================
                    Split = cantidad.split("\\/"); // Cuando se realiza una Division se coloca doble diagonal el (/)
                    primeraCantidad = Split[0];
                    segundaCantidad = Split[1];

                    Log.e("primeraCantidad", primeraCantidad);
                    Log.e("segundaCantidad", segundaCantidad);

                    if (primeraCantidad.substring(0, 1).equalsIgnoreCase("—")) {
                        resultado = (-1 * Double.parseDouble(primeraCantidad.replace("—", ""))) / Double.parseDouble(segundaCantidad);
                    } else {
                        resultado = Double.parseDouble(primeraCantidad) / Double.parseDouble(segundaCantidad);
                    }
                    txtDisplayNew.setText("" + resultado);
                }

                // The result is stored and then replaced two lines on by "0", so only the display
                // shows it until the reset.
                cantidad = "" + resultado;

                // Clearing reultadoFinal makes the next OK compute again.
                reultadoFinal = 0;

                // Returns the display and cantidad to the empty state, so the next opening starts
                // clean.
                txtDisplayNew.setText("0");
                cantidad = "0";

                pwindoCalculadoraBotones.dismiss();
            } catch (Exception e) {
                // On a failure the popup closes but cantidad and reultadoFinal keep their values.
                e.printStackTrace();
                pwindoCalculadoraBotones.dismiss();
            }
        }
    };


    private View.OnClickListener cancel_calc = new View.OnClickListener() {
        public void onClick(View v) {
            // Closes the button calculator and keeps cantidad for the next opening.
            pwindoCalculadoraBotones.dismiss();
        }
    };

    /**
     * Same digit rule as the 1 key, appending 9.
     */
    private View.OnClickListener nueve_calc = new View.OnClickListener() {
        public void onClick(View v) {

            if (cantidad.equalsIgnoreCase("0")) {
                cantidad = "9";
            } else if (!cantidad.equalsIgnoreCase("0")) {
                cantidad = cantidad + "9";
            }
            txtDisplayNew.setText(cantidad);
        }
    };
    
    /**
     * Same digit rule as the 1 key, appending 8.
     */
    private OnClickListener ocho_calc=new OnClickListener(){
        public void onClick(View v) {
            if(cantidad.equalsIgnoreCase("0")){
                cantidad="8";

            }else if (!cantidad.equalsIgnoreCase("0")){
                cantidad=cantidad+"8";
            }

            txtDisplayNew.setText(cantidad);
        }
    };
    /**
     * Same digit rule as the 1 key, appending 7.
     */
    private OnClickListener siete_calc=new OnClickListener(){
        public void onClick(View v) {
            if(cantidad.equalsIgnoreCase("0")){
                cantidad="7";

            }else if (!cantidad.equalsIgnoreCase("0")){
                cantidad=cantidad+"7";
            }

            txtDisplayNew.setText(cantidad);
        }
    };
    /**
     * Access button of the password dialog; verificaPassword compares the typed name and password
     * with the stored rows.
     */
    private OnClickListener acceso=new OnClickListener(){
        public void onClick(View v) {
            verificaPassword();
        }
    };
    /**
     * Exit button of the password dialog; closeAll kills the process, leaving the dialog
     * unanswered.
     */
    private OnClickListener salir=new OnClickListener(){
        public void onClick(View v) {
            closeAll();
        }
    };
    /**
     * The one listener given to every DatePickerDialog this activity creates; tipoForm, set by the
     * field that opened the dialog, decides which field it writes.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener11
            = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            // Stores the picked date in the shared year, month and day fields.
            year  = selectedYear;
            month = selectedMonth;
            day   = selectedDay;

            String daysD="",monthsD="";

            // Pads to two digits; e.g. the fifth of March arrives as day 5 and month 2 and becomes
            // "05" and "03".
            if (day < 10) {
                daysD="0"+day;
            }
            if (day >= 10) {
                daysD=""+day;
            }
            if (month < 9) {
                Log.e("valor del mes: ",""+month);
                monthsD="0"+(month+1);
            }
            if (month >= 9) {
                Log.e("valor del mes2: ",""+month);
                monthsD=""+(month+1);
            }

            // Each branch writes dd-MM-yyyy into one field and moves the matching inline picker; a
            // tipoForm with no branch, such as 0, leaves every field unchanged.
            if(tipoForm==2){
                editFechaReporteInicial.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                datePickerReportePeriodo1.init( year, month, day, null);
            }
            // The report popup's end field; its inline end picker moves too.
            if(tipoForm==3){
                editReporteFechaFinal.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                datePickerReportePeriodoFinal2.init( year, month, day, null);
            }

            // The analysis popup's start field; date_pickerD may belong to the cash-flow popup if
            // that was built later.
            if(tipoForm==4){
                fechaInicial.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                date_pickerD.init( year, month, day, null);
            }
            if(tipoForm==5){
                fechaFinal.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                datePickerFinal.init( year, month, day, null);
            }

            // The cash-flow popup reuses date_pickerD and datePickerFinal, so branches 6 and 7
            // move the same picker fields as branches 4 and 5.
            if(tipoForm==6){
                fechaInicialflujo.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                date_pickerD.init( year, month, day, null);
            }
            if(tipoForm==7){
                fechaFinalflujo.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                datePickerFinal.init( year, month, day, null);
            }

            // Category report fields, with their own pickers.
            if(tipoForm==10){
                fechaInicialreportecategoria.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                date_pickerDreporteCategoria.init( year, month, day, null);
            }

            if(tipoForm==11){
                fechaFinalreportecategoria.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                datePickerFinalreporteCategoria.init( year, month, day, null);
            }

            // Global budget fields, with their own pickers.
            if(tipoForm==12){
                fechaInicialvarpttoglobal.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                date_pickerDVerPttoGlobal.init( year, month, day, null);
            }
            if(tipoForm==13){
                fechaFinalvarpttoglobal.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                datePickerFinalVerPttoGlobal.init( year, month, day, null);
            }

            // Detailed budget fields, with their own pickers.
            if(tipoForm==14){
                fechaInicialvarpttodetalle.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                date_pickerDdetalle.init( year, month, day, null);
            }
            if(tipoForm==15){
                fechaFinalvarpttodetalle.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                datePickerFinalDetalle.init( year, month, day, null);
            }

        }

    };
    /**
     * Builds the main screen: loads arrays, binds buttons, seeds defaults, checks the password
     * state and applies the stored colour, in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById can return the main buttons below.
        setContentView(R.layout.activity_main);

		// Loads the string arrays before categoriasAgrega and the period adapter index them.
		periodos  = getResources().getStringArray(R.array.periodos);

		categoriasIngreso = getResources().getStringArray(R.array.categoriasIngreso);
		opciones2 =getResources().getStringArray(R.array.opciones2MenuActivity);
		opciones2CateTipo = getResources().getStringArray(R.array.opciones2CateTipoMenuActivity);

		categoriasDeudas1= getResources().getStringArray(R.array.categoriasDeudas);
		opciones2CateTipo1 =getResources().getStringArray(R.array.opcionesGastos);
	
		
		tipoGstosCategorias = getResources().getStringArray(R.array.tipoGstosCategorias);
		opcionesGastos =getResources().getStringArray(R.array.opciones2Gastos);
		opciones2CateTipoGastos= getResources().getStringArray(R.array.opciones2CateTipoGastos);
		
		// Help module names, stored as rows by agregaCateGastos.
		modulosAyuda= getResources().getStringArray(R.array.modulosAyuda);

		// Binds the main buttons; btninfo takes the btnCreditos view, which onClick uses to open
		// the debts menu.
		btninsertardatos = (Button)findViewById(R.id.btninsertardatos);
		registraringresos = (Button)findViewById(R.id.registraringresos);
		btnExit = (Button)findViewById(R.id.btnExit);
		btnmenugasto = (Button)findViewById(R.id.btnmenugasto);
		btnReportes = (Button)findViewById(R.id.btnReportes);
		btninfo = (Button)findViewById(R.id.btnCreditos);
		btnAhorro = (Button)findViewById(R.id.btnAhorro);
		btnAnalisis = (Button)findViewById(R.id.btnAnalisis);
		btncalculadora = (Button)findViewById(R.id.btncalculadora);
		btninformacion2 = (Button)findViewById(R.id.btninformacion2);
		btnTendencias = (Button)findViewById(R.id.btnTendencias);
		btnreportesporcategoria = (Button)findViewById(R.id.btnreportesporcategoria);
		btnGastosFrecuentes = (Button)findViewById(R.id.btnGastosFrecuentes);
		btnpresupuestos = (Button)findViewById(R.id.btnpresupuestos);

		// Icon buttons of the main screen.
		btnsaliraplicacion = (ImageButton)findViewById(R.id.btnsaliraplicacion);
		btninfoaplicacion = (ImageButton)findViewById (R.id.btninfoaplicacion);
		btnresumentoday = (ImageButton)findViewById (R.id.btnresumentoday);
		imageButton1estrella = (ImageButton)findViewById(R.id.imageButton1estrella);
		imageButtonColor = (ImageButton)findViewById(R.id.imageButtonColor);
		imageButtonImportaExporta = (ImageButton)findViewById(R.id.imageButtonImportaExporta);


		// Every main button shares this activity's onClick, which tells them apart by view id.
		btninsertardatos.setOnClickListener(this);
		btncalculadora.setOnClickListener(this);
		registraringresos.setOnClickListener(this);
		btnExit.setOnClickListener(this);
		btnmenugasto.setOnClickListener(this);
		btnReportes.setOnClickListener(this);
		btninfo.setOnClickListener(this);
		btnAhorro.setOnClickListener(this);
		btnAnalisis.setOnClickListener(this);
		btninformacion2.setOnClickListener(this);
		btnTendencias.setOnClickListener(this);
		btnreportesporcategoria.setOnClickListener(this);
		btnGastosFrecuentes.setOnClickListener(this);
		btnpresupuestos.setOnClickListener(this);

		btnsaliraplicacion.setOnClickListener(this);
		btninfoaplicacion.setOnClickListener(this);
		btnresumentoday.setOnClickListener(this);
		imageButton1estrella.setOnClickListener(this);
		imageButtonColor.setOnClickListener(this);
		imageButtonImportaExporta.setOnClickListener(this);

		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // para forzarla vertical
		// Keeps today's date as dd-MM-yyyy in formattedDate.
		today = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
		formattedDate = df.format(today.getTime());
		//Aqui vamos a leer los colores de la tabla que contiene todos los colores...
		conexionesColores = new BaseDaoColores(this);
		// First load of the colour rows; consultaColores at the end of onCreate reloads them and
		// sets liscol.
		listasColores = conexionesColores.llenarColores();
		// Each DAO is created and queried once at start-up; the lists they return are not stored
		// here.
		BaseDaoCateGastos conexionCateGastos= new BaseDaoCateGastos(this);
		conexionCateGastos.llenarCategoriaGastos();
		
		BaseDaoGastos conexionGastos= new BaseDaoGastos(this);
        conexionGastos.llenarConsultaGastos();
        
        BaseDaoIngresos conexionIngresos= new BaseDaoIngresos(this);
        conexionIngresos.llenarConsultaIngresos();
        
        BaseDaoDeudas conexionDeudas= new BaseDaoDeudas(this);
        conexionDeudas.llenarConsultaDeudas();
        conexionDeudas.llenarConsultaPagos();
        conexionDeudas.llenarAhorros();
        
        // Inserts the default income, debt and expense categories and the help rows when their
        // tables hold none of the default names.
        categoriasAgrega();
        
        // consultarPassword may schedule the password dialog for 100 ms later; consultaColores
        // then paints the main screen in the stored colour.
        consultarPassword();
        consultaColores();

	}

    /**
     * Seeds default categories in three groups: income here, debts next, and expenses with help
     * rows in agregaCateGastos. Each group is inserted only when none of its default names has any
     * stored row, so a second launch adds nothing.
     */
    public void categoriasAgrega(){

        BaseDaoCateGastos base2= new BaseDaoCateGastos(this);

        int contadorCategoriasIngreso=0;
        int yy;

        // Sums the rows stored under each default income name; any match skips the income seeding.
        for(yy=0;yy<categoriasIngreso.length;yy++){
            contadorCategoriasIngreso=contadorCategoriasIngreso+base2.ConsultarPorIngresos(categoriasIngreso[yy]).size();
        }

        //Categorias de inicio de la aplicacion
        int primeraCarga = opciones2.length;
        // One DTO is reused for every insert, with type, category and image overwritten before
        // each call.
        CateGastoDTO datos11= new CateGastoDTO();

        // opciones2 sets the count, and opciones2CateTipo and nombreImagenPrimerCarga are read at
        // the same index, so they must be at least as long as opciones2.
        if(contadorCategoriasIngreso<=0){
                for(int i=0;i<primeraCarga;i++){
                    datos11.setStrTipoGasto(opciones2[i]);
                    datos11.setStrCategoria(opciones2CateTipo[i]);

                    // The drawable id is turned into text and given to getIdentifier; the value it
                    // returns is what the category row stores.
                    String mDrawableName = ""+nombreImagenPrimerCarga[i];
                    //Obtenemos el identificador de la imagen
                    int resID = getResources().getIdentifier(mDrawableName, "drawable", getPackageName());
                    datos11.setStrImagen(resID);
                    //Insertamos categoria por categoria
                    if(base2.insertarCategoriaGastos(datos11)){

                    }

                }

        }


        // Second group: debt categories, counted under the categoriasDeudas1 names.
        BaseDaoCateGastos base1= new BaseDaoCateGastos(this);

        int contadorCategoriasIngreso1=0;
        int yy1;

        // Any stored row under a default debt name skips the debt seeding.
        for(yy1=0;yy1<categoriasDeudas1.length;yy1++){
            contadorCategoriasIngreso1=contadorCategoriasIngreso1+base1.ConsultarPorIngresos(categoriasDeudas1[yy1]).size();
        }

        //Categorias de inicio de la aplicacion
        int primeraCarga1 = categoriasDeudas1.length;
        CateGastoDTO datos111= new CateGastoDTO();

        if(contadorCategoriasIngreso1<=0){
                // categoriasDeudas1 drives the loop; opciones2CateTipo1 holds a placeholder at
                // index 0, so category i is item i+1, and nombreImagenPrimerCarga1 holds seven
                // images.
                for(int i=0;i<primeraCarga1;i++){
                    datos111.setStrTipoGasto(categoriasDeudas1[i]);
                    // Reads opciones2CateTipo1 one position ahead, so that array needs one entry
                    // more than categoriasDeudas1.
                    datos111.setStrCategoria(opciones2CateTipo1[i+1]);

                    String mDrawableName = ""+nombreImagenPrimerCarga1[i];
                    //Obtenemos el identificador de la imagen
                    int resID = getResources().getIdentifier(mDrawableName, "drawable", getPackageName());
                    datos111.setStrImagen(resID);
                    //Insertamos categoria por categoria
                    if(base1.insertarCategoriaGastos(datos111)){
                    	
                    }

                }
        }

        // Expense categories and help rows are handled after income and debt categories.
        agregaCateGastos();
    }
    
    /**
     * Seeds the default expense categories, then the help rows, each only when its table has none
     * yet.
     */
    public void agregaCateGastos(){

		BaseDaoCateGastos base2= new BaseDaoCateGastos(this);
		
        int contadorCategoriasIngreso=0;
   
        int yy;
        
        // Sums the rows stored under each expense type name; any match skips the expense seeding.
        for(yy=0;yy<tipoGstosCategorias.length;yy++){
            contadorCategoriasIngreso=contadorCategoriasIngreso+base2.ConsultarPorIngresos(tipoGstosCategorias[yy]).size();
        }
        
        //Categorias de inicio de la aplicacion
        int primeraCarga = opcionesGastos.length;
        CateGastoDTO datosGastos= new CateGastoDTO();
        
        // opcionesGastos sets the count; opciones2CateTipoGastos and nombreImagenPrimerCargaGastos
        // are read at the same index.
        if(contadorCategoriasIngreso<=0){
                for(int i=0;i<primeraCarga;i++){
                    datosGastos.setStrTipoGasto(opciones2CateTipoGastos[i]);
                    datosGastos.setStrCategoria(opcionesGastos[i]);

                    String mDrawableName = ""+nombreImagenPrimerCargaGastos[i];
                    //Obtenemos el identificador de la imagen
                    int resID = getResources().getIdentifier(mDrawableName, "drawable", getPackageName());
                    datosGastos.setStrImagen(resID);
                    //Insertamos categoria por categoria
                    if(base2.insertarCategoriaGastos(datosGastos)){
                    	
                    }

                }
        }
        
        //Metemos todas las pantallas de ayuda
        BaseDaoImagenBillete conexionesCol= new BaseDaoImagenBillete(this);
        
        // Help rows are seeded only when the help table is empty.
        List listaAyuda=conexionesCol.ConsultarTodoAyuda();
        AyudaDTO dtoAyuda= new AyudaDTO();
        
        // Each module is stored with status "1", reusing one DTO for every insert.
        if(listaAyuda.size()<=0){
        	for(int i=0;i<modulosAyuda.length;i++){
                dtoAyuda.setModulo(modulosAyuda[i]);
                dtoAyuda.setEstatus("1");

                 if( conexionesCol.insertaAyuda(dtoAyuda)){
                     Log.e("insertarAyuda","Exitoso!");
                 }
             }


        }
        
          
       
    }

	/**
	 * This adapter draws every spinner row, both closed and dropped down, from R.layout.row, with
	 * the period text and the same year icon. It reads the entries from the activity's periodos
	 * array rather than the array given to the constructor, so the two must stay the same.
	 * Spinner adapter for periods. Its text comes from the outer periodos field, which must be
	 * assigned before the spinner draws. A null periodos throws here.
	 */
	public class MyAdapter extends ArrayAdapter<String> {

	    public MyAdapter(Context context, int textViewResourceId,   String[] objects) {
	        super(context, textViewResourceId, objects);
	    }

	    @Override
	    public View getDropDownView(int position, View convertView, ViewGroup parent) {
	        return getCustomView(position, convertView, parent);
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        return getCustomView(position, convertView, parent);
	    }

	    /**
	     * A new row is inflated on every call and convertView is never reused.
	     * Each row is inflated fresh with the same fixed year icon. position indexes periodos
	     * directly, so the array must be at least as long as the adapter's objects.
	     */
	    public View getCustomView(int position, View convertView, ViewGroup parent) {
	        LayoutInflater inflater=getLayoutInflater();
	        // Inflating with parent and false takes layout parameters from the parent without
	        // attaching the row, which the spinner attaches itself.
	        View row=inflater.inflate(R.layout.row, parent, false);
	        TextView label=(TextView)row.findViewById(R.id.company);
	        // Row text comes from periodos, not from the adapter's own items.
	        label.setText(periodos[position]);
	        
	      
	           ImageView icon=(ImageView)row.findViewById(R.id.image);
	           
	        // Every row shows the same year icon.
	        icon.setImageResource(R.drawable.year);

	        return row;
	    }
	  }
	
	
	
	
	
	/**
	 * Builds the options menu: shows the popup centred, wires nine buttons and, when a colour is
	 * stored, paints the panel and buttons. The views can be painted after showAtLocation because
	 * they belong to the window on screen.
	 */
	private void initiatePopupWindowMenuOpciones() {
		try {
			// Inflate the view from a predefined XML layout

			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.menuopciones,
					(ViewGroup) findViewById(R.id.menu_opciones_popup));
			
			// Reloads the colour rows here, while most other popups use the list left by
			// consultaColores.
			listasColores = new BaseDaoColores(this).llenarColores();
			
			String colorFondo="";
			// col is the row count set by the last consultaColores; the colour is applied only
			// when it is above zero.
			int col=this.liscol;
			
			Log.e("col num",col+"");
			
			

			// the last stored colour scheme wins
			for (Object datos2 : this.listasColores)
				
            {
				// Keeps the background name of the last row; the button colour is read and
				// dropped.
				ColorDTO elementosE = (ColorDTO) datos2;
				colorFondo = elementosE.getFondoColor();
			elementosE.getColorBoton();
            }

			// Created with the activity context; focusable so its buttons take touches ahead of
			// the screen below.
			pwindomenuopciones = new PopupWindow(context);
			pwindomenuopciones.setContentView(layout);
			pwindomenuopciones.setWidth(LayoutParams.WRAP_CONTENT);
			pwindomenuopciones.setHeight(LayoutParams.WRAP_CONTENT);
			pwindomenuopciones.setFocusable(true);

			// Displaying the popup at the specified location, + offsets.
			pwindomenuopciones.showAtLocation(layout, Gravity.CENTER, 0, 0);

			// Every button is looked up on the inflated popup layout, not on the activity.
			Button btnColores = (Button) layout.findViewById(R.id.btnColores);
			Button btnValorar = (Button) layout.findViewById(R.id.btnValorar);
			Button btnExportar = (Button) layout.findViewById(R.id.btnExportar);
			Button btnMonedas = (Button) layout.findViewById(R.id.btnMonedas);
			Button btnInfo = (Button) layout.findViewById(R.id.btnInfo);
			
			// btncalculador is kept in a field, while the other buttons here are locals.
			btncalculador= (Button) layout.findViewById(R.id.btncalculador);
			Button btnacuerdate= (Button) layout.findViewById(R.id.btnrecordato);
			Button btnseguridad = (Button) layout.findViewById(R.id.btnpass);
			
			Button btnCerrarImportar = (Button) layout
					.findViewById(R.id.btnCerrarOpciones);
			// Colour, rating, import, currency and information actions each open a popup or leave
			// the activity.
			btnColores.setOnClickListener(actColores);

			btnValorar.setOnClickListener(actValorar);
			btnExportar.setOnClickListener(actExportar);
			btnMonedas.setOnClickListener(actMonedas);
			btnInfo.setOnClickListener(actInfo);
			btnCerrarImportar.setOnClickListener(cancel_btncerrarOpciones);
			
			// Calculator, reminder and security actions of the same menu.
			btncalculador.setOnClickListener(calcula);
			btnacuerdate.setOnClickListener(acuerdate);
			btnseguridad.setOnClickListener(seguridad);
			
			
			  // One block per stored colour name; a name with no block leaves the layout's own
			  // colours. Each block paints the panel with a hex colour and each button with the
			  // named colour resource.
			  if(col>0 &&  colorFondo.equals("azul") )                     
              { 
                                                                     
          layout.setBackgroundColor(Color.parseColor("#094fa4"));     
          btnColores.setBackgroundResource(R.color.azul);         
          btnValorar.setBackgroundResource(R.color.azul);         
          btnExportar.setBackgroundResource(R.color.azul);       
          btnMonedas.setBackgroundResource(R.color.azul);        
          btnInfo.setBackgroundResource(R.color.azul);     
          btnCerrarImportar.setBackgroundResource(R.color.azul);         
          btncalculador.setBackgroundResource(R.color.azul);         
          btnacuerdate.setBackgroundResource(R.color.azul);       
          btnseguridad.setBackgroundResource(R.color.azul);      
            }
			  
			  // Purple theme for the options menu.
			  if (col>0 && colorFondo.equals("morado") )
			  {
				  layout.setBackgroundColor(Color.parseColor("#800080"));
				  
				  btnColores.setBackgroundResource(R.color.morado);
				  btnValorar.setBackgroundResource(R.color.morado);
				  btnExportar.setBackgroundResource(R.color.morado);
				  btnMonedas.setBackgroundResource(R.color.morado);
				  btnInfo.setBackgroundResource(R.color.morado);
				  btnCerrarImportar.setBackgroundResource(R.color.morado);
				  btncalculador.setBackgroundResource(R.color.morado);
				  btnacuerdate.setBackgroundResource(R.color.morado);
				  btnseguridad.setBackgroundResource(R.color.morado);
				  
			  
			  
			  }
			  
			  
			  // Orange theme for the options menu.
			  if (col>0 && colorFondo.equals("naranja") )
			  {
				  layout.setBackgroundColor(Color.parseColor("#f5891d"));
				  
				  btnColores.setBackgroundResource(R.color.naranja);
				  btnValorar.setBackgroundResource(R.color.naranja);
				  btnExportar.setBackgroundResource(R.color.naranja);
				  btnMonedas.setBackgroundResource(R.color.naranja);
				  btnInfo.setBackgroundResource(R.color.naranja);
				  btnCerrarImportar.setBackgroundResource(R.color.naranja);
				  btncalculador.setBackgroundResource(R.color.naranja);
				  btnacuerdate.setBackgroundResource(R.color.naranja);
				  btnseguridad.setBackgroundResource(R.color.naranja);
				  
			  
			  
			  }

			// Turquoise theme for the options menu.
			if (col>0 && colorFondo.equals("turquesa") )
			  {
				  layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
				  
				  btnColores.setBackgroundResource(R.color.turquesa);
				  btnValorar.setBackgroundResource(R.color.turquesa);
				  btnExportar.setBackgroundResource(R.color.turquesa);
				  btnMonedas.setBackgroundResource(R.color.turquesa);
				  btnInfo.setBackgroundResource(R.color.turquesa);
				  btnCerrarImportar.setBackgroundResource(R.color.turquesa);
				  btncalculador.setBackgroundResource(R.color.turquesa);
				  btnacuerdate.setBackgroundResource(R.color.turquesa);
				  btnseguridad.setBackgroundResource(R.color.turquesa);
				  
			  
			  
			  }
			  
			  // Red theme for the options menu.
			  if (col>0 && colorFondo.equals("rojo") )
			  {
				  layout.setBackgroundColor(Color.parseColor("#9E0000"));
				  
				  btnColores.setBackgroundResource(R.color.rojo);
				  btnValorar.setBackgroundResource(R.color.rojo);
				  btnExportar.setBackgroundResource(R.color.rojo);
				  btnMonedas.setBackgroundResource(R.color.rojo);
				  btnInfo.setBackgroundResource(R.color.rojo);
				  btnCerrarImportar.setBackgroundResource(R.color.rojo);
				  btncalculador.setBackgroundResource(R.color.rojo);
				  btnacuerdate.setBackgroundResource(R.color.rojo);
				  btnseguridad.setBackgroundResource(R.color.rojo);
				  
			  
			  
			  }
			  
			
			
			  // Green theme for the options menu.
			  if (col>0 && colorFondo.equals("verde") )
			  {
				  layout.setBackgroundColor(Color.parseColor("#428b12"));
				  
				  btnColores.setBackgroundResource(R.color.verde);
				  btnValorar.setBackgroundResource(R.color.verde);
				  btnExportar.setBackgroundResource(R.color.verde);
				  btnMonedas.setBackgroundResource(R.color.verde);
				  btnInfo.setBackgroundResource(R.color.verde);
				  btnCerrarImportar.setBackgroundResource(R.color.verde);
				  btncalculador.setBackgroundResource(R.color.verde);
				  btnacuerdate.setBackgroundResource(R.color.verde);
				  btnseguridad.setBackgroundResource(R.color.verde);
				  
			  
			  
			  }
			  
			  
					
       // Black panel with the grey gradient resource for the buttons.
       if(col>0 &&  colorFondo.equals("negro") )     
       { 
                                                       
   layout.setBackgroundColor(Color.parseColor("#000000"));     
   btnColores.setBackgroundResource(R.color.colorgrisdegradado);         
   btnValorar.setBackgroundResource(R.color.colorgrisdegradado);         
   btnExportar.setBackgroundResource(R.color.colorgrisdegradado);       
   btnMonedas.setBackgroundResource(R.color.colorgrisdegradado);        
   btnInfo.setBackgroundResource(R.color.colorgrisdegradado);     
   btnCerrarImportar.setBackgroundResource(R.color.colorgrisdegradado);         
   btncalculador.setBackgroundResource(R.color.colorgrisdegradado);         
   btnacuerdate.setBackgroundResource(R.color.colorgrisdegradado);       
   btnseguridad.setBackgroundResource(R.color.colorgrisdegradado);      
    }
     
			
		} catch (Exception e) {
			// Exceptions are only printed; one thrown after showAtLocation leaves the popup on
			// screen with part of its setup.
			e.printStackTrace();
		}
	}
	
	
	
	
	public void segurida()
	{
		// Finishes this activity before starting the next, so Back there does not return to this
		// instance.
		finish();
		Intent linsertar = new Intent(this,
				AltaUsuario.class);
		startActivity(linsertar);
		
	}
	
	
	public void recuerda()
	{
		// Finishes this activity before starting Recordatorios.
		finish();
		Intent linsertar = new Intent(this, Recordatorios.class);
		startActivity(linsertar);
		
	}
	
	
	
	
	public void importaExportaOpcines()
	{
		finish();
		// Finishes this activity before starting MenuNube.
		Intent iOpcionesImpor = new Intent(this,	MenuNube.class);
		
		startActivity(iOpcionesImpor);
		}
	
	
	public void informacion()
	{
		// Finishes this activity before starting Informacion.
		finish();
		Intent linsertar = new Intent(this, Informacion.class);
		startActivity(linsertar);
		
		
	}
	
	

	/**
	 * Builds the chart menu: a period spinner, a choice between income and savings charts, and
	 * confirm and close buttons.
	 */
	private void initiatePopupWindowMenuGraficas() {
		try {
			// We need to get the instance of the LayoutInflater

			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.periodografica,
					(ViewGroup) findViewById(R.id.ventana_menu_grafica));
			
			String colorFondo="";
			
			int col=this.liscol;
			
			Log.e("col num",col+"");
			// Keeps the background name of the last colour row from the shared list.
			for (Object datos2 : this.listasColores)

            {
				ColorDTO elementosE = (ColorDTO) datos2;
				colorFondo = elementosE.getFondoColor();
			elementosE.getColorBoton();
            }		
			
			// Created with the activity context and focusable, centred on screen.
			pwindomenugraficas = new PopupWindow(context);

			pwindomenugraficas.setContentView(layout);
			pwindomenugraficas.setWidth(LayoutParams.WRAP_CONTENT);
			pwindomenugraficas.setHeight(LayoutParams.WRAP_CONTENT);

			pwindomenugraficas.setFocusable(true);

			// Displaying the popup at the specified location, + offsets.
			pwindomenugraficas.showAtLocation(layout, Gravity.CENTER, 0, 0);

			// The confirm button closes this menu and runs grafica.
			btnVerGrafica = (Button) layout.findViewById(R.id.btnVerGrafica);
			btnVerGrafica.setOnClickListener(aceptar);
			
			btnMenuPrincipalGrafica = (Button) layout.findViewById(R.id.btnMenuPrincipalGrafica);
			btnMenuPrincipalGrafica
					.setOnClickListener(cancel_btncerrargraficas);

			// Spinner and radio buttons are kept in fields because grafica reads them after this
			// method returns.
			periodoGrafica = (Spinner) layout.findViewById(R.id.periodoGrafica);
			
			ringresosgastos = (RadioButton) layout.findViewById(R.id.ringresosgastos);
			ahorrosdeudas = (RadioButton) layout.findViewById(R.id.ahorrosdeudas);
			

			new ArrayAdapter<String>(MainActivity.this,
					android.R.layout.simple_spinner_item, periodos);
			// MyAdapter draws every row from periodos with the year icon.
			periodoGrafica.setAdapter(new MyAdapter(MainActivity.this, R.layout.row, periodos));
			periodoGrafica
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int pos, long id) {
							// The selected row's text becomes periodoCalcu, which grafica compares
							// with the Seleccione prompt.
							Object item3 = parent.getItemAtPosition(pos);

							periodoCalcu = String.valueOf(item3);
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
						}
					});
			
			
			// Theme blocks paint the panel, the spinner and both buttons.
			if(col>0 &&  colorFondo.equals("azul") )                     
        { 
                                                               
    layout.setBackgroundColor(Color.parseColor("#094fa4"));     
    periodoGrafica.setBackgroundResource(R.color.azul);         
    btnVerGrafica.setBackgroundResource(R.color.azul);              
    btnMenuPrincipalGrafica.setBackgroundResource(R.color.azul);      
      }
			
			 if (col>0 && colorFondo.equals("morado") )
			  {
				  layout.setBackgroundColor(Color.parseColor("#800080"));
				  
				  periodoGrafica.setBackgroundResource(R.color.morado);
				  btnVerGrafica.setBackgroundResource(R.color.morado);
				  btnMenuPrincipalGrafica.setBackgroundResource(R.color.morado);
				 
			  
			  
			  }
			 
			 if (col>0 && colorFondo.equals("naranja") )
			  {
				  layout.setBackgroundColor(Color.parseColor("#f5891d"));
				  
				  periodoGrafica.setBackgroundResource(R.color.naranja);
				  btnVerGrafica.setBackgroundResource(R.color.naranja);
				  btnMenuPrincipalGrafica.setBackgroundResource(R.color.naranja);
				 
			  
			  
			  }
			 
			 if (col>0 && colorFondo.equals("turquesa") )
			  {
				  layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
				  
				  periodoGrafica.setBackgroundResource(R.color.turquesa);
				  btnVerGrafica.setBackgroundResource(R.color.turquesa);
				  btnMenuPrincipalGrafica.setBackgroundResource(R.color.turquesa);
				 
			  
			  
			  }
			 
			 
			 if (col>0 && colorFondo.equals("rojo") )
			  {
				  layout.setBackgroundColor(Color.parseColor("#9E0000"));
				  
				  periodoGrafica.setBackgroundResource(R.color.rojo);
				  btnVerGrafica.setBackgroundResource(R.color.rojo);
				  btnMenuPrincipalGrafica.setBackgroundResource(R.color.rojo);
				 
			  
			  
			  }
			
			
			 if (col>0 && colorFondo.equals("verde") )
			  {
				  layout.setBackgroundColor(Color.parseColor("#428b12"));
				  
				  periodoGrafica.setBackgroundResource(R.color.verde);
				  btnVerGrafica.setBackgroundResource(R.color.verde);
				  btnMenuPrincipalGrafica.setBackgroundResource(R.color.verde);
				 
			  
			  
			  }
			 
			 
			
      // Black panel with grey spinner and buttons.
      if(col>0 && colorFondo.equals("negro"))                     
      { 
                                                              
   layout.setBackgroundColor(Color.parseColor("#000000"));     
   periodoGrafica.setBackgroundResource(R.color.colorgrisdegradado);         
   btnVerGrafica.setBackgroundResource(R.color.colorgrisdegradado);              
   btnMenuPrincipalGrafica.setBackgroundResource(R.color.colorgrisdegradado);      
     }
     			

		} catch (Exception e1) {
			// Exceptions are printed and the menu may be partly built.
			e1.printStackTrace();
		}

	}

	/**
	 * Starts the chart screen for the chosen period and chart type, or asks for a period when the
	 * prompt row is still selected.
	 */
	public void grafica() {

		String tipoReporte="";

		// tipoReporte is "Ingreso" or "Ahorro"; with neither radio checked it stays as
		// initialised.
		if(ringresosgastos.isChecked())
		{
			tipoReporte="Ingreso";
		}

		if(ahorrosdeudas.isChecked())
		{
			tipoReporte="Ahorro";
		}

		// Any row other than the Seleccione prompt counts as a chosen period.
		if (!periodoCalcu
				.equalsIgnoreCase(getResources().getString(R.string.Seleccione))) {

			// Finishes this activity, then opens Graficas with the extras periodoCal and reporte.
			finish();

			Intent i =new Intent(this, Graficas.class);
			i.putExtra("periodoCal", periodoCalcu);
			i.putExtra("reporte", tipoReporte);
			startActivity(i);

		} else {

			// With the prompt row still selected a centred toast asks for a period and the main
			// screen stays.
			Toast toast3 = Toast.makeText(this,
					getResources().getString(R.string.EseleccionePeriodoGraficar),
					Toast.LENGTH_LONG);
			toast3.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER, 0, 0);
			toast3.show();
		}

	}

    //***********************Popwindows Pantalla principal************************/
    private void initiatePopupWindowMenuPtto() {

        // Builds the budget menu with four actions and a close button; the two assign actions
        // close it and leave, and the two variation actions open date popups on top of it.
        try {


            LayoutInflater inflater = (LayoutInflater) MainActivity.this.getSystemService(MainActivity.this.LAYOUT_INFLATER_SERVICE);
            final View layout = inflater.inflate(R.layout.menupptto, (ViewGroup) findViewById(R.id.menuptto_popup));
            String colorFondo = "";
            int col = liscol;

            // Keeps the background name of the last colour row.
            for (Object datos2 : listasColores) {

                ColorDTO elementosE = (ColorDTO) datos2;
                colorFondo = elementosE.getFondoColor();
                elementosE.getColorBoton();

            }


            // Created with the activity context and focusable, centred on screen.
            pwindomenuptto = new PopupWindow(context);
            pwindomenuptto.setContentView(layout);
            pwindomenuptto.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            pwindomenuptto.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pwindomenuptto.setFocusable(true);

            // Displaying the popup at the specified location, + offsets.
            pwindomenuptto.showAtLocation(layout, Gravity.CENTER, 0, 0);

            // Buttons are kept in fields and bound to the listeners declared at the top of the
            // class.
            btnasignarptto = (Button) layout.findViewById(R.id.btnasignarptto);
            btnasignarptto.setOnClickListener(asignarptto);

            btnasignarpttodetalle = (Button) layout.findViewById(R.id.btnasignarpttodetalle);
            btnasignarpttodetalle.setOnClickListener(asignarpttodetalle);

            btnvarptto = (Button) layout.findViewById(R.id.btnvarptto);
            btnvarptto.setOnClickListener(varptto);

            btnvarpttodetalle = (Button) layout.findViewById(R.id.btnvarpttodetalle);
            btnvarpttodetalle.setOnClickListener(varpttodetalle);

            btnmenufromptto = (Button) layout.findViewById(R.id.btnmenufromptto);
            btnmenufromptto.setOnClickListener(cancel_btncerrarmenuptto);


            // Theme blocks paint the panel and all five buttons.
            if (col > 0 && colorFondo.equals("azul")) {


                layout.setBackgroundColor(Color.parseColor("#094fa4"));

                btnasignarptto.setBackgroundResource(R.color.azul);
                btnasignarpttodetalle.setBackgroundResource(R.color.azul);
                btnvarptto.setBackgroundResource(R.color.azul);
                btnvarpttodetalle.setBackgroundResource(R.color.azul);

                btnmenufromptto.setBackgroundResource(R.color.azul);

            }
            if (col > 0 && colorFondo.equals("morado")) {


                layout.setBackgroundColor(Color.parseColor("#800080"));

                btnasignarptto.setBackgroundResource(R.color.morado);
                btnasignarpttodetalle.setBackgroundResource(R.color.morado);
                btnvarptto.setBackgroundResource(R.color.morado);
                btnvarpttodetalle.setBackgroundResource(R.color.morado);

                btnmenufromptto.setBackgroundResource(R.color.morado);

            }
            if (col > 0 && colorFondo.equals("naranja")) {


                layout.setBackgroundColor(Color.parseColor("#f5891d"));

                btnasignarptto.setBackgroundResource(R.color.naranja);
                btnasignarpttodetalle.setBackgroundResource(R.color.naranja);
                btnvarptto.setBackgroundResource(R.color.naranja);
                btnvarpttodetalle.setBackgroundResource(R.color.naranja);

                btnmenufromptto.setBackgroundResource(R.color.naranja);

            }
            if (col > 0 && colorFondo.equals("turquesa")) {


                layout.setBackgroundColor(Color.parseColor("#7eb6bb"));

                btnasignarptto.setBackgroundResource(R.color.turquesa);
                btnasignarpttodetalle.setBackgroundResource(R.color.turquesa);
                btnvarptto.setBackgroundResource(R.color.turquesa);
                btnvarpttodetalle.setBackgroundResource(R.color.turquesa);

                btnmenufromptto.setBackgroundResource(R.color.turquesa);

            }
            if (col > 0 && colorFondo.equals("rojo")) {


                layout.setBackgroundColor(Color.parseColor("#9E0000"));

                btnasignarptto.setBackgroundResource(R.color.rojo);
                btnasignarpttodetalle.setBackgroundResource(R.color.rojo);
                btnvarptto.setBackgroundResource(R.color.rojo);
                btnvarpttodetalle.setBackgroundResource(R.color.rojo);

                btnmenufromptto.setBackgroundResource(R.color.rojo);

            }
            if (col > 0 && colorFondo.equals("verde")) {


                layout.setBackgroundColor(Color.parseColor("#428b12"));

                btnasignarptto.setBackgroundResource(R.color.verde);
                btnasignarpttodetalle.setBackgroundResource(R.color.verde);
                btnvarptto.setBackgroundResource(R.color.verde);
                btnvarpttodetalle.setBackgroundResource(R.color.verde);

                btnmenufromptto.setBackgroundResource(R.color.verde);

            }
            // Black panel with grey buttons.
            if (col > 0 && colorFondo.equals("negro")) {


                layout.setBackgroundColor(Color.parseColor("#000000"));

                btnasignarptto.setBackgroundResource(R.color.colorgrisdegradado);
                btnasignarpttodetalle.setBackgroundResource(R.color.colorgrisdegradado);
                btnvarptto.setBackgroundResource(R.color.colorgrisdegradado);
                btnvarpttodetalle.setBackgroundResource(R.color.colorgrisdegradado);

                btnmenufromptto.setBackgroundResource(R.color.colorgrisdegradado);

            }

        } catch (Exception e) {

            // Exceptions are printed and the menu may be partly built.
            e.printStackTrace();

        }


    }
    public void asignaptto()
    {
        // Finishes this activity before starting AsignarPtto.
        finish();
        Intent linsertar = new Intent(this, AsignarPtto.class);
        startActivity(linsertar);
    }


    public void asignapttoDetalle()
    {
        // Finishes this activity before starting AsignarPttoDetalle.
        finish();
        Intent linsertar = new Intent(this, AsignarPttoDetalle.class);
        startActivity(linsertar);
    }

    /**
     * Only opens the date popup; the budget menu stays open under it.
     */
    public void VarPttoGlobalPeriodo()
    {
        initiatePopupWindowVarPttoGloblal();
    }

    /**
     * Only opens the date popup; the budget menu stays open under it.
     */
    public void VerPttoDetallePeriodo()
    {
        initiatePopupWindowVarPttoDetalle();
    }
    /**
     * Builds the date-range report popup with a start date one month back and today as end date,
     * both as dd-MM-yyyy, and wires the fields to the date dialog.
     */
    private void initiatePopupWindowMenuReporteFechas() {

        try {

            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) MainActivity.this.getSystemService(MainActivity.this.LAYOUT_INFLATER_SERVICE);
            final View layout = inflater.inflate(R.layout.reportefechas,
                    (ViewGroup) findViewById(R.id.reportefechas_popup));

            String colorFondo = "";

            int col = liscol;
            Log.e("col num", col + "");
            // Keeps the background name of the last colour row.
            for (Object datos2 : listasColores) {

                ColorDTO elementosE = (ColorDTO) datos2;
                colorFondo = elementosE.getFondoColor();
                elementosE.getColorBoton();

            }


            // Created with the activity context and focusable, centred on screen.
            pwindomenureportefechas = new PopupWindow(context);
            pwindomenureportefechas.setContentView(layout);
            pwindomenureportefechas.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            pwindomenureportefechas.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pwindomenureportefechas.setFocusable(true);

            // Displaying the popup at the specified location, + offsets.
            pwindomenureportefechas.showAtLocation(layout, Gravity.CENTER, 0, 0);

            // The confirm button closes this popup and runs ReporteFechas.
            btnVerReporteFechas = (Button) layout.findViewById(R.id.btnVerReporteFechas);
            btnVerReporteFechas.setOnClickListener(reporteFechas);

            btnMenuFromReporteFechas = (Button) layout.findViewById(R.id.btnMenuFromReporteFechas);
            btnMenuFromReporteFechas.setOnClickListener(cancel_btncerrarReporteFechas);

            // Fields and pickers are kept in fields so the date listener and ReporteFechas can
            // reach them.
            editFechaReporteInicial = (EditText) layout.findViewById(R.id.editFechaReporteInicial);
            editReporteFechaFinal = (EditText) layout.findViewById(R.id.editReporteFechaFinal);
            datePickerReportePeriodo1 = (DatePicker) layout.findViewById(R.id.datePickerReportePeriodo1);
            datePickerReportePeriodoFinal2 = (DatePicker) layout.findViewById(R.id.datePickerReportePeriodoFinal2);


            // Today fills year, month and day, the values a DatePickerDialog created afterwards
            // opens with.
            final Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            // year2, month2 and day2 receive the same values.
            year2 = calendar.get(Calendar.YEAR);
            month2 = calendar.get(Calendar.MONTH);
            day2 = calendar.get(Calendar.DAY_OF_MONTH);
            String days = "";
            String months = "";
            String monthsInicial = "";

            Log.e("month", month + "");
            // The final date is today; the initial date is the same day of the previous month, or
            // that month's last day when it is shorter.
           if(day < 10 )
           {
              days = "0" + day;

           }
           if(day >= 10 )
           {
               days = "" + day;

           }
            // Calendar.add clamps the day to the shorter month; from the 31st of March it gives
            // the 28th or 29th of February, so diaInicial is that clamped day.
            Calendar anterior = (Calendar) calendar.clone();
            anterior.add(Calendar.MONTH, -1);
            int diaInicial = anterior.get(Calendar.DAY_OF_MONTH);
            String daysInicial = (diaInicial < 10 ? "0" : "") + diaInicial;
            // monthsInicial holds the previous month in one-based form, which equals the
            // zero-based month; e.g. in April month is 3, months is "04" and monthsInicial "03".
            if(month < 10 )
            {
                int mesMasUno = month + 1;
                if(mesMasUno < 10 )
                {

                    months = "0" + (month + 1);
                }else
                {
                    months = "" + (month + 1);

                }
                monthsInicial =  "0" + month;

            }
            // November and December: month is 10 or 11, giving "11" or "12" as months and "10" or
            // "11" as monthsInicial.
            if(month >= 10 )
            {
                months = "" + (month + 1);

                monthsInicial =  "" + (month);
            }
            // In January month is 0, so the start date moves to December of the previous year,
            // keeping the clamped day.
            if (month == 0) {
                monthsInicial = "12";
                editFechaReporteInicial.setText(daysInicial + "-" + monthsInicial + "-" + (year - 1) + "");
            } else {
                editFechaReporteInicial.setText(daysInicial + "-" + monthsInicial + "-" + year + "");
            }
            // The end date is today.
            editReporteFechaFinal.setText(days + "-" + months  + "-" + year + "");

            // Only the start picker is set to today; the end picker keeps its own default.
            datePickerReportePeriodo1.init(year, month, day, null);

            // Each date field sets tipoForm before showDialog so the shared listener knows which
            // field to fill.
            editFechaReporteInicial.setOnClickListener(new View.OnClickListener() {
               public void onClick(View v) {

                   tipoForm =2;

                    // showDialog builds the dialog for an id once and reuses it afterwards, so
                    // later openings do not read year, month and day again here.
                    showDialog(DATE_DIALOG_ID_INICIAL_REPORTE);

             }
            });

            editReporteFechaFinal.setOnClickListener((new View.OnClickListener() {
                public void onClick(View v) {


                    tipoForm = 3;

                    showDialog(DATE_DIALOG_ID_FINAL_REPORTE);

                }
            }));


            // Theme blocks paint the panel and both buttons.
            if (col > 0 && colorFondo.equals("azul")) {


                layout.setBackgroundColor(Color.parseColor("#094fa4"));

                btnVerReporteFechas.setBackgroundResource(R.color.azul);
                btnMenuFromReporteFechas.setBackgroundResource(R.color.azul);


            }
            if (col > 0 && colorFondo.equals("morado")) {


                layout.setBackgroundColor(Color.parseColor("#800080"));

                btnVerReporteFechas.setBackgroundResource(R.color.morado);
                btnMenuFromReporteFechas.setBackgroundResource(R.color.morado);


            }
            if (col > 0 && colorFondo.equals("naranja")) {


                layout.setBackgroundColor(Color.parseColor("#f5891d"));

                btnVerReporteFechas.setBackgroundResource(R.color.naranja);
                btnMenuFromReporteFechas.setBackgroundResource(R.color.naranja);


            }
            if (col > 0 && colorFondo.equals("turquesa")) {


                layout.setBackgroundColor(Color.parseColor("#7eb6bb"));

                btnVerReporteFechas.setBackgroundResource(R.color.turquesa);
                btnMenuFromReporteFechas.setBackgroundResource(R.color.turquesa);


            }
            if (col > 0 && colorFondo.equals("rojo")) {


                layout.setBackgroundColor(Color.parseColor("#9E0000"));

                btnVerReporteFechas.setBackgroundResource(R.color.rojo);
                btnMenuFromReporteFechas.setBackgroundResource(R.color.rojo);


            }
            if (col > 0 && colorFondo.equals("verde")) {


                layout.setBackgroundColor(Color.parseColor("#428b12"));

                btnVerReporteFechas.setBackgroundResource(R.color.verde);
                btnMenuFromReporteFechas.setBackgroundResource(R.color.verde);


            }
            if (col > 0 && colorFondo.equals("negro")) {


                layout.setBackgroundColor(Color.parseColor("#000000"));

                btnVerReporteFechas.setBackgroundResource(R.color.colorgrisdegradado);
                btnMenuFromReporteFechas.setBackgroundResource(R.color.colorgrisdegradado);


            }


        } catch (Exception e1) {

            // Exceptions are printed and the popup may be partly built.
            e1.printStackTrace();

        }


    }

    /**
     * Converts both fields from dd-MM-yyyy to yyyy-MM-dd and starts Reportes with them as the
     * extras inicial and final. SimpleDateFormat is lenient by default, so a day past the month's
     * end rolls into the next month, and only text that does not fit the pattern throws
     * ParseException to the caller.
     */
    public void ReporteFechas() throws ParseException
    {
        String feinicial=editFechaReporteInicial.getText().toString();
        String fefinal=editReporteFechaFinal.getText().toString();


        String datefeinicial = feinicial;

        // The day-month-year text becomes year-month-day, e.g. "05-03-" followed by a year becomes
        // that year followed by "-03-05".
        Date date = new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
        String datefeinicial2 = new SimpleDateFormat("yyyy-MM-dd").format(date);

        String datefefinal = fefinal;

        Date date2 = new SimpleDateFormat("dd-MM-yyyy").parse(datefefinal);
        String datefefina2 = new SimpleDateFormat("yyyy-MM-dd").format(date2);


        // Finishes this activity only after both dates parsed, so a parse failure keeps the main
        // screen.
        finish();
        Intent  i = new Intent(MainActivity.this, Reportes.class);
        i.putExtra("inicial", datefeinicial2);
        i.putExtra("final", datefefina2);
        startActivity(i);

    }

    /**
     * Builds the debts menu from the mingresos layout, with debt entry, payment entry, debt report
     * and close buttons.
     */
    private void initiatePopupWindowMenuDeudas() {

        try {

            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) MainActivity.this.getSystemService(MainActivity.this.LAYOUT_INFLATER_SERVICE);
            final View layout = inflater.inflate(R.layout.mingresos, (ViewGroup) findViewById(R.id.menudeudas_popup));

            String colorFondo = "";

            int col = liscol;
            Log.e("col num", col+"");
            // Keeps the background name of the last colour row.
            for (Object datos2 : listasColores) {

                ColorDTO elementosE = (ColorDTO) datos2;
                colorFondo = elementosE.getFondoColor();
                elementosE.getColorBoton();

            }


            // Created with the activity context and focusable, centred on screen.
            pwindomenuDeudas = new PopupWindow(context);
            pwindomenuDeudas.setContentView(layout);
            pwindomenuDeudas.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            pwindomenuDeudas.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pwindomenuDeudas.setFocusable(true);

            // Displaying the popup at the specified location, + offsets.
            pwindomenuDeudas.showAtLocation(layout, Gravity.CENTER, 0, 0);

            // The view ids do not match the actions: btnconsultaringresos registers payments and
            // btnactualizaringresos opens the debt report.
            btnregistraringresos = (Button) layout.findViewById(R.id.btnregistraringresos);
            btnregistraringresos.setOnClickListener(registraDeudas);

            btnconsultaringresos = (Button) layout.findViewById(R.id.btnconsultaringresos);
            btnconsultaringresos.setOnClickListener(registraPagos);

            btnactualizaringresos = (Button) layout.findViewById(R.id.btnactualizaringresos);
            btnactualizaringresos.setOnClickListener(consultaDeudas);

            // The close button is found under the btnmenugasto id inside this layout, apart from
            // the main screen's button with the same id.
            btnmenuprincipal = (Button) layout.findViewById(R.id.btnmenugasto);
            btnmenuprincipal.setOnClickListener(cancel_btncerrarmenuDeudas);





            // Theme blocks paint the panel and all four buttons.
            if (col > 0 && colorFondo.equals("azul")) {


                layout.setBackgroundColor(Color.parseColor("#094fa4"));

                btnregistraringresos.setBackgroundResource(R.color.azul);
                btnconsultaringresos.setBackgroundResource(R.color.azul);
                btnactualizaringresos.setBackgroundResource(R.color.azul);
                btnmenuprincipal.setBackgroundResource(R.color.azul);

            }
            if (col > 0 && colorFondo.equals("morado")) {


                layout.setBackgroundColor(Color.parseColor("#800080"));

                btnregistraringresos.setBackgroundResource(R.color.morado);
                btnconsultaringresos.setBackgroundResource(R.color.morado);
                btnactualizaringresos.setBackgroundResource(R.color.morado);
                btnmenuprincipal.setBackgroundResource(R.color.morado);

            }
            if (col > 0 && colorFondo.equals("naranja")) {


                layout.setBackgroundColor(Color.parseColor("#f5891d"));

                btnregistraringresos.setBackgroundResource(R.color.naranja);
                btnconsultaringresos.setBackgroundResource(R.color.naranja);
                btnactualizaringresos.setBackgroundResource(R.color.naranja);
                btnmenuprincipal.setBackgroundResource(R.color.naranja);

            }
            if (col > 0 && colorFondo.equals("turquesa")) {


                layout.setBackgroundColor(Color.parseColor("#7eb6bb"));

                btnregistraringresos.setBackgroundResource(R.color.turquesa);
                btnconsultaringresos.setBackgroundResource(R.color.turquesa);
                btnactualizaringresos.setBackgroundResource(R.color.turquesa);
                btnmenuprincipal.setBackgroundResource(R.color.turquesa);

            }
            if (col > 0 && colorFondo.equals("rojo")) {


                layout.setBackgroundColor(Color.parseColor("#9E0000"));

                btnregistraringresos.setBackgroundResource(R.color.rojo);
                btnconsultaringresos.setBackgroundResource(R.color.rojo);
                btnactualizaringresos.setBackgroundResource(R.color.rojo);
                btnmenuprincipal.setBackgroundResource(R.color.rojo);

            }
            if (col > 0 && colorFondo.equals("verde")) {


                layout.setBackgroundColor(Color.parseColor("#428b12"));

                btnregistraringresos.setBackgroundResource(R.color.verde);
                btnconsultaringresos.setBackgroundResource(R.color.verde);
                btnactualizaringresos.setBackgroundResource(R.color.verde);
                btnmenuprincipal.setBackgroundResource(R.color.verde);

            }
            if (col > 0 && colorFondo.equals("negro")) {


                layout.setBackgroundColor(Color.parseColor("#000000"));

                btnregistraringresos.setBackgroundResource(R.color.colorgrisdegradado);
                btnconsultaringresos.setBackgroundResource(R.color.colorgrisdegradado);
                btnactualizaringresos.setBackgroundResource(R.color.colorgrisdegradado);
                btnmenuprincipal.setBackgroundResource(R.color.colorgrisdegradado);

            }


        } catch (Exception e) {

            // Exceptions are printed and the menu may be partly built.
            e.printStackTrace();

        }


    }

	/**
	 * Finishes this activity and opens InsertarDeuda with tipoAyuda set to "DeudasFunciona".
	 */
	public void regDeudas() {
		this.finish();
		Intent linsertar = new Intent(this, InsertarDeuda.class);
		linsertar.putExtra("tipoAyuda", "DeudasFunciona");
		startActivity(linsertar);

	}

	public void regPagos() {
		this.finish();
		// Passes the Edeudas resource text as rubro and "GastosPagos" as tipoAyuda.
		Intent linsertar = new Intent(this, InsertarPagos.class);
		// InsertarPagos, the full payment screen, reads neither extra.
		linsertar.putExtra("rubro", getResources().getString(R.string.Edeudas));
		linsertar.putExtra("tipoAyuda", "GastosPagos");
		startActivity(linsertar);

	}

	/**
	 * Finishes this activity and opens ReporteDeudas.
	 */
	public void consDeudas() {
		this.finish();
		Intent lconsultarIngresos = new Intent(this, ReporteDeudas.class);
		startActivity(lconsultarIngresos);

	}

	// Menu Ahorros
	private void initiatePopupWindowMenuAhorros() {
		// Builds the savings menu from the menugastos layout: add, reduce, report and close
		// buttons.
		try {

			// Looking the views up on this layout keeps its btnReportes and btnCreditos ids apart
			// from the main screen's buttons with the same ids.
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Creamos la interfaz grafica
			View layout = inflater.inflate(R.layout.menugastos,
					(ViewGroup) findViewById(R.id.menuahorros_popup));

			String colorFondo = "";
			int col = liscol;

			Log.e("col num", col + "");

			// Keeps the background name of the last colour row.
			for (Object datos2 : listasColores) {
				ColorDTO elementosE = (ColorDTO) datos2;
				colorFondo = elementosE.getFondoColor();
				elementosE.getColorBoton();
			}

			// Created with the activity context and focusable, centred on screen.
			pwindomenuAhorros = new PopupWindow(context);

			pwindomenuAhorros.setContentView(layout);
			pwindomenuAhorros.setWidth(LayoutParams.WRAP_CONTENT);
			pwindomenuAhorros.setHeight(LayoutParams.WRAP_CONTENT);
			pwindomenuAhorros.setFocusable(true);

			pwindomenuAhorros.showAtLocation(layout, Gravity.CENTER, 0, 0);

			btnregGasto = (Button) layout.findViewById(R.id.btnregGasto);
			btnregGasto.setOnClickListener(registraAhorros);

			// Inside this layout btnReportes reduces savings and btnCreditos opens the savings
			// report.
			btnconsGasto = (Button) layout.findViewById(R.id.btnReportes);
			btnconsGasto.setOnClickListener(disminuirAhorros);

			btnmodifGasto = (Button) layout.findViewById(R.id.btnCreditos);
			btnmodifGasto.setOnClickListener(consultaAhorros);

			btnSalir = (Button) layout.findViewById(R.id.btnSalir);
			btnSalir.setOnClickListener(cancel_btncerrarmenuAhorros);

			// Theme blocks paint the panel and all four buttons.
			if (col > 0 && colorFondo.equals("azul")) {
				layout.setBackgroundColor(Color.parseColor("#094fa4"));
				btnregGasto.setBackgroundResource(R.color.azul);
				btnconsGasto.setBackgroundResource(R.color.azul);
				btnmodifGasto.setBackgroundResource(R.color.azul);
				btnSalir.setBackgroundResource(R.color.azul);

			}
			if (col > 0 && colorFondo.equals("morado")) {
				layout.setBackgroundColor(Color.parseColor("#800080"));
				btnregGasto.setBackgroundResource(R.color.morado);
				btnconsGasto.setBackgroundResource(R.color.morado);
				btnmodifGasto.setBackgroundResource(R.color.morado);
				btnSalir.setBackgroundResource(R.color.morado);
			}

			if (col > 0 && colorFondo.equals("naranja")) {
				layout.setBackgroundColor(Color.parseColor("#f5891d"));
				btnregGasto.setBackgroundResource(R.color.naranja);
				btnconsGasto.setBackgroundResource(R.color.naranja);
				btnmodifGasto.setBackgroundResource(R.color.naranja);
				btnSalir.setBackgroundResource(R.color.naranja);
			}
			if (col > 0 && colorFondo.equals("turquesa")) {
				layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
				btnregGasto.setBackgroundResource(R.color.turquesa);
				btnconsGasto.setBackgroundResource(R.color.turquesa);
				btnmodifGasto.setBackgroundResource(R.color.turquesa);
				btnSalir.setBackgroundResource(R.color.turquesa);
			}
			if (col > 0 && colorFondo.equals("rojo")) {
				layout.setBackgroundColor(Color.parseColor("#9E0000"));
				btnregGasto.setBackgroundResource(R.color.rojo);
				btnconsGasto.setBackgroundResource(R.color.rojo);
				btnmodifGasto.setBackgroundResource(R.color.rojo);
				btnSalir.setBackgroundResource(R.color.rojo);
			}
			if (col > 0 && colorFondo.equals("verde")) {
				layout.setBackgroundColor(Color.parseColor("#428b12"));
				btnregGasto.setBackgroundResource(R.color.verde);
				btnconsGasto.setBackgroundResource(R.color.verde);
				btnmodifGasto.setBackgroundResource(R.color.verde);
				btnSalir.setBackgroundResource(R.color.verde);
			}
			if (col > 0 && colorFondo.equals("negro")) {
				layout.setBackgroundColor(Color.parseColor("#000000"));
				btnregGasto.setBackgroundResource(R.color.colorgrisdegradado);
				btnconsGasto.setBackgroundResource(R.color.colorgrisdegradado);
				btnmodifGasto.setBackgroundResource(R.color.colorgrisdegradado);
				btnSalir.setBackgroundResource(R.color.colorgrisdegradado);
			}

		} catch (Exception e) {
			// Exceptions are printed and the menu may be partly built.
			e.printStackTrace();
		}
	}

	public void regAhorro() {
		// Finishes this activity and opens InsertarAhorro.
		this.finish();
		Intent linsertar = new Intent(this, InsertarAhorro.class);
		startActivity(linsertar);

	}

	public void regDismi() {
		// Finishes this activity and opens DisminuirAhorro.
		this.finish();
		Intent lconsultarIngresos = new Intent(this, DisminuirAhorro.class);
		startActivity(lconsultarIngresos);

	}

	public void consAhorro() {
		// Finishes this activity and opens ReporteAhorros.
		this.finish();
		Intent lconsultarIngresos = new Intent(this, ReporteAhorros.class);
		startActivity(lconsultarIngresos);

	}

	/**
	 * Builds the financial analysis date popup, defaulting to the same day one month back and
	 * today, and wires both fields to the date dialog with tipoForm 4 and 5.
	 */
	private void initiatePopupWindowAnalisisPeriodos() {
		try {

			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Creamos la interfaz grafica
			View layout = inflater.inflate(R.layout.analisis_periodo,
					(ViewGroup) findViewById(R.id.analisisperiodo_popup));

			String colorFondo = "";
			int col = liscol;

			Log.e("col num", col + "");

			// Keeps the background name of the last colour row.
			for (Object datos2 : listasColores) {
				ColorDTO elementosE = (ColorDTO) datos2;
				colorFondo = elementosE.getFondoColor();
				elementosE.getColorBoton();
			}

			// Created with the activity context and focusable, centred on screen.
			pwindoAnalisisPeriodos = new PopupWindow(context);

			pwindoAnalisisPeriodos.setContentView(layout);
			pwindoAnalisisPeriodos.setWidth(LayoutParams.WRAP_CONTENT);
			pwindoAnalisisPeriodos.setHeight(LayoutParams.WRAP_CONTENT);
			pwindoAnalisisPeriodos.setFocusable(true);

			pwindoAnalisisPeriodos.showAtLocation(layout, Gravity.CENTER, 0, 0);

			// In this layout btnPieIngresos starts the report and btnGraficaGastos closes the
			// popup.
			btnVerAnalisis = (Button) layout.findViewById(R.id.btnPieIngresos);
			btnVerAnalisis.setOnClickListener(reporteAnalisis);

			btnMenuAnalisis = (Button) layout
					.findViewById(R.id.btnGraficaGastos);
			btnMenuAnalisis.setOnClickListener(cancel_btncerrarAnalisisPeriodo);

			// Binds fechaInicial, fechaFinal, date_pickerD and datePickerFinal, the fields that
			// branches 4 and 5 of the date listener write.
			fechaInicial = (EditText) layout
					.findViewById(R.id.fechaInicialAnalisis);

			fechaFinal = (EditText) layout.findViewById(R.id.fechaFinalAnalisis);

			date_pickerD = (DatePicker) layout
					.findViewById(R.id.datePickerAnalisis);
			datePickerFinal = (DatePicker) layout
					.findViewById(R.id.datePickerFinal);

			// Today fills year, month and day, the starting values for a newly created date
			// dialog.
			final Calendar cal = Calendar.getInstance();
			year = cal.get(Calendar.YEAR);
			month = cal.get(Calendar.MONTH);
			day = cal.get(Calendar.DAY_OF_MONTH);

			year2 = cal.get(Calendar.YEAR);
			month2 = cal.get(Calendar.MONTH);
			day2 = cal.get(Calendar.DAY_OF_MONTH);

			String days = "";
			String months = "";
			String monthsInicial = "";

			Log.e("month", month + "");

			if (day < 10) {
				days = "0" + day;
			}
			;
			if (day >= 10) {
				days = "" + day;
			}
			;

			// Unlike the report popup, the start date keeps today's day number in the previous
			// month without clamping; e.g. the 31st of March yields "31-02", which lenient parsing
			// later reads as early March.
			if (month < 10) {
				if (month + 1 < 10) {
					months = "0" + (month + 1);
				} else {
					months = "" + (month + 1);
				}
				monthsInicial = "0" + month;
			}
			;
			if (month >= 10) {
				months = "" + (month + 1);
				monthsInicial = month + "";
			}
			;

			// The initial date defaults to the same day one month earlier
			if (month == 0) {
				// January moves the start date to December of the previous year.
				monthsInicial = "12";
				fechaInicial.setText(days + "-" + monthsInicial + "-"
						+ (year - 1) + "");
			} else {
				fechaInicial.setText(days + "-" + monthsInicial + "-" + year
						+ "");
			}

			// The end date is today.
			fechaFinal.setText(days + "-" + months + "-" + year + "");

			// Only the start picker is set to today.
			date_pickerD.init(year, month, day, null);

			// tipoForm 4 makes the listener write the start field.
			fechaInicial.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					tipoForm = 4;
					showDialog(DATE_DIALOG_ID_INICIAL_REPORTE);
				}
			});
			// tipoForm 5 makes the listener write the end field.
			fechaFinal.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					tipoForm = 5;
					showDialog(DATE_DIALOG_ID_FINAL_REPORTE);
				}
			});

			// Theme blocks paint the panel and both buttons.
			if (col > 0 && colorFondo.equals("azul")) {
				layout.setBackgroundColor(Color.parseColor("#094fa4"));
				btnVerAnalisis.setBackgroundResource(R.color.azul);
				btnMenuAnalisis.setBackgroundResource(R.color.azul);
			}
			if (col > 0 && colorFondo.equals("morado")) {
				layout.setBackgroundColor(Color.parseColor("#800080"));
				btnVerAnalisis.setBackgroundResource(R.color.morado);
				btnMenuAnalisis.setBackgroundResource(R.color.morado);
			}

			if (col > 0 && colorFondo.equals("naranja")) {
				layout.setBackgroundColor(Color.parseColor("#f5891d"));
				btnVerAnalisis.setBackgroundResource(R.color.naranja);
				btnMenuAnalisis.setBackgroundResource(R.color.naranja);
			}
			if (col > 0 && colorFondo.equals("turquesa")) {
				layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
				btnVerAnalisis.setBackgroundResource(R.color.turquesa);
				btnMenuAnalisis.setBackgroundResource(R.color.turquesa);
			}
			if (col > 0 && colorFondo.equals("rojo")) {
				layout.setBackgroundColor(Color.parseColor("#9E0000"));
				btnVerAnalisis.setBackgroundResource(R.color.rojo);
				btnMenuAnalisis.setBackgroundResource(R.color.rojo);
			}
			if (col > 0 && colorFondo.equals("verde")) {
				layout.setBackgroundColor(Color.parseColor("#428b12"));
				btnVerAnalisis.setBackgroundResource(R.color.verde);
				btnMenuAnalisis.setBackgroundResource(R.color.verde);
			}
			if (col > 0 && colorFondo.equals("negro")) {
				layout.setBackgroundColor(Color.parseColor("#000000"));
				btnVerAnalisis
						.setBackgroundResource(R.color.colorgrisdegradado);
				btnMenuAnalisis
						.setBackgroundResource(R.color.colorgrisdegradado);
			}

		} catch (Exception e1) {
			// Exceptions are printed and the popup may be partly built.
			e1.printStackTrace();
		}
	}

	// Reporte Rango fechas
	public void ReporteFechasAnalisis() throws ParseException {
		// Converts both analysis dates from dd-MM-yyyy to yyyy-MM-dd and starts AnalisisFinanciero
		// with them as inicial and final; a parse failure throws before this activity finishes.
		String feinicial = fechaInicial.getText().toString();
		String fefinal = fechaFinal.getText().toString();

		String datefeinicial = feinicial;
		Date date = new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
		SimpleDateFormat formatterdatefeinicial = new SimpleDateFormat(
				"yyyy-MM-dd");
		datefeinicial = formatterdatefeinicial.format(date);

		String datefefinal = fefinal;
		Date date2 = new SimpleDateFormat("dd-MM-yyyy").parse(datefefinal);
		SimpleDateFormat formatterdatefefinal = new SimpleDateFormat(
				"yyyy-MM-dd");
		datefefinal = formatterdatefefinal.format(date2);
		// Finishes only after both dates have parsed.
		this.finish();
		Intent i = new Intent(this, AnalisisFinanciero.class);
		i.putExtra("inicial", datefeinicial);
		i.putExtra("final", datefefinal);
		startActivity(i);

	}


    /**
     * Builds the cash-flow date popup, defaulting to the same day one month back and today, with
     * tipoForm 6 and 7 for its fields.
     */
    private void initiatePopupWindowFlujosPeriodos() {


        try {

            LayoutInflater inflater = (LayoutInflater) MainActivity.this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.flujoperiodo,
                    (ViewGroup) findViewById(R.id.ventana_flujo_periodo));

            String colorFondo = "";


            int col = 0;
            col = liscol;
            Log.e("col num", col + "");

            // Walks the colour rows with an Iterator; the last row's background name is kept, as
            // with the for-each loops elsewhere.
            Iterator misColores = listasColores.iterator();

            while (misColores.hasNext()) {
                ColorDTO elementosE = (ColorDTO) misColores.next();
                colorFondo = elementosE.getFondoColor();
                elementosE.getColorBoton();


            }


            // Creacion del PopUp


            pwindoFlujoaPeriodos = new PopupWindow(context);


            // Centred, focusable popup created with the activity context.
            pwindoFlujoaPeriodos.setContentView(layout);

            pwindoFlujoaPeriodos.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            pwindoFlujoaPeriodos.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            pwindoFlujoaPeriodos.setFocusable(true);
            pwindoFlujoaPeriodos.showAtLocation(layout, Gravity.CENTER, 0, 0);


            // Date fields of this popup, written by branches 6 and 7 of the date listener.
            fechaInicialflujo = (EditText) layout.findViewById(R.id.editFlujoFechaInicial);
            fechaFinalflujo = (EditText) layout.findViewById(R.id.editFinalFlujo);

            // The confirm button closes this popup and runs ReporteFechasFlujos.
            btnVerFlujo = (Button) layout.findViewById(R.id.btnverFlujoFinal);
            btnVerFlujo.setOnClickListener(reporteFlujo);


            btnMenuDesdeFlujo = (Button) layout.findViewById(R.id.btnmenudefluujos);
            btnMenuDesdeFlujo.setOnClickListener(cancel_btncerrarFlujosPeriodo);


            // Rebinds the shared date_pickerD and datePickerFinal fields to this popup's pickers,
            // taking them over from the analysis popup.
            date_pickerD = (DatePicker) layout.findViewById(R.id.datePickerflujo);
            datePickerFinal = (DatePicker) layout.findViewById(R.id.datePickerFinalflujo);
            // Today fills year, month and day for the date dialog.
            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);

            year2 = cal.get(Calendar.YEAR);
            month2 = cal.get(Calendar.MONTH);
            day2 = cal.get(Calendar.DAY_OF_MONTH);


            String days = "", months = "";

            String monthsInicial = "";

            if (day < 10) {
                days = "0" + day;

            }

            if (day >= 10) {
                days = "" + day;

            }
            // Same month arithmetic as the analysis popup; the start day is not clamped to the
            // previous month's length.
            if (month < 10) {
                if (month + 1 < 10) {
                    months = "0" + (month + 1);
                } else {
                    months = "" + (month + 1);
                }
                monthsInicial = "0" + month;
            }
            if (month >= 10) {
                months = "" + (month + 1);
                monthsInicial = "" + month;
            }

            // January moves the start date to December of the previous year.
            if (month == 0) {

                monthsInicial = "12";

                fechaInicialflujo.setText(days + "-" + monthsInicial + "-" + (year -1) + "");
            } else {
                fechaInicialflujo.setText(days + "-" + monthsInicial + "-" + (year ) + "");
            }

            fechaFinalflujo.setText(days + "-" + months + "-" + (year) + "");

            // Only the start picker is set to today.
            this.date_pickerD.init(year, month, day, null);


            //Agregar Dialog a Fecha Inicial
            fechaInicialflujo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // tipoForm 6 makes the listener write the start field.
                    tipoForm = 6;
                    showDialog(DATE_DIALOG_ID_INICIAL_REPORTE);


                }
            });
            //Agregar Dialog a Fecha Final

            fechaFinalflujo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // tipoForm 7 makes the listener write the end field.
                    tipoForm = 7;
                    showDialog(DATE_DIALOG_ID_FINAL_REPORTE);


                }
            });


            // Each colour is checked with nested conditions, giving the same result as the
            // combined tests in other popups.
            if (col > 0) {
                if (colorFondo.equals("azul")) {

                    layout.setBackgroundColor(Color.parseColor("#094fa4"));

                    btnVerFlujo.setBackgroundResource(R.color.azul);
                    btnMenuDesdeFlujo.setBackgroundResource(R.color.azul);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("morado")) {

                    layout.setBackgroundColor(Color.parseColor("#800080"));

                    btnVerFlujo.setBackgroundResource(R.color.morado);
                    btnMenuDesdeFlujo.setBackgroundResource(R.color.morado);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("naranja")) {

                    layout.setBackgroundColor(Color.parseColor("#f5891d"));

                    btnVerFlujo.setBackgroundResource(R.color.naranja);
                    btnMenuDesdeFlujo.setBackgroundResource(R.color.naranja);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("turquesa")) {
                    layout.setBackgroundColor(Color.parseColor("#7eb6bb"));

                    btnVerFlujo.setBackgroundResource(R.color.turquesa);
                    btnMenuDesdeFlujo.setBackgroundResource(R.color.turquesa);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("rojo")) {
                    layout.setBackgroundColor(Color.parseColor("#9E0000"));

                    btnVerFlujo.setBackgroundResource(R.color.rojo);
                    btnMenuDesdeFlujo.setBackgroundResource(R.color.rojo);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("verde")) {
                    layout.setBackgroundColor(Color.parseColor("#428b12"));

                    btnVerFlujo.setBackgroundResource(R.color.verde);
                    btnMenuDesdeFlujo.setBackgroundResource(R.color.verde);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("negro")) {
                    layout.setBackgroundColor(Color.parseColor("#000000"));

                    btnVerFlujo.setBackgroundResource(R.color.colorgrisdegradado);
                    btnMenuDesdeFlujo.setBackgroundResource(R.color.colorgrisdegradado);


                }
            }


        } catch (Exception e) {

            // Exceptions are printed and the popup may be partly built.
            e.printStackTrace();
        }

    }

    public void ReporteFechasFlujos() throws ParseException {

        // Converts both cash-flow dates to yyyy-MM-dd and starts FlujosdeEfectivo with them as
        // inicial and final.
        String feinicial = fechaInicialflujo.getText().toString();
        String fefinal = fechaFinalflujo.getText().toString();
        String datefeinicial = feinicial;
        Date date;
        date = new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
        datefeinicial = new SimpleDateFormat("yyyy-MM-dd").format(date);


        String datefefinal = fefinal;
        Date date2;
        date2 = new SimpleDateFormat("dd-MM-yyyy").parse(datefefinal);
        datefefinal = new SimpleDateFormat("yyyy-MM-dd").format(date2);

        // Finishes only after both dates have parsed.
        finish();
        Intent intent = new Intent(this, FlujosdeEfectivo.class);
        intent.putExtra("inicial", datefeinicial);
        intent.putExtra("final", datefefinal);
        startActivity(intent);


    }

    /**
     * Builds the category report popup: two dates, four report-type radio buttons, and confirm and
     * close buttons.
     */
    private void initiatePopupWindowCategoriasFechas() {


        try {

            LayoutInflater inflater = (LayoutInflater) MainActivity.this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.reportescategoriafechas,
                    (ViewGroup) findViewById(R.id.reportecategorias_popup));

            String colorFondo = "";


            int col = 0;
            col = liscol;
            Log.e("col num", col + "");

            // Walks the colour rows with an Iterator and keeps the last background name.
            Iterator misColores = listasColores.iterator();

            while (misColores.hasNext()) {
                ColorDTO elementosE = (ColorDTO) misColores.next();
                colorFondo = elementosE.getFondoColor();
                elementosE.getColorBoton();


            }


            // Creacion del PopUp


            pwindoCaetgoriasFechas = new PopupWindow(context);


            // Centred, focusable popup created with the activity context.
            pwindoCaetgoriasFechas.setContentView(layout);

            pwindoCaetgoriasFechas.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            pwindoCaetgoriasFechas.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            pwindoCaetgoriasFechas.setFocusable(true);
            pwindoCaetgoriasFechas.showAtLocation(layout, Gravity.CENTER, 0, 0);

            // The confirm button closes this popup and runs ReporteCategoriasFechas.
            btnreportesporcategoriaFechas = (Button) layout.findViewById(R.id.btnreportesporcategoria);
            btnreportesporcategoriaFechas.setOnClickListener(reporteCategoriaFechas);

            btnMenuDesdeReporteCategoria = (Button) layout.findViewById(R.id.btnMenuDesdeReporteCategoria);
            btnMenuDesdeReporteCategoria.setOnClickListener(cancel_btncerrarReporteCategoriaFechas);

            // Date fields and pickers of this popup, written by branches 10 and 11 of the date
            // listener.
            fechaInicialreportecategoria = (EditText) layout.findViewById(R.id.fechaInicialreportecategoria);
            fechaFinalreportecategoria = (EditText) layout.findViewById(R.id.fechaFinalreportecategoria);

            date_pickerDreporteCategoria = (DatePicker) layout.findViewById(R.id.date_pickerDreporteCategoria);
            datePickerFinalreporteCategoria = (DatePicker) layout.findViewById(R.id.datePickerFinalreporteCategoria);

            // The report type comes from these radio buttons; ReporteCategoriasFechas reads them
            // after this method returns.
            ringresos=(RadioButton)layout.findViewById(R.id.ringresos);
            rgastos=(RadioButton)layout.findViewById(R.id.rgastos);
            rahorros=(RadioButton)layout.findViewById(R.id.rahorros);
            rdeudas=(RadioButton)layout.findViewById(R.id.rdeudas);



            // Today fills year, month and day for the date dialog.
            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);

            year2 = cal.get(Calendar.YEAR);
            month2 = cal.get(Calendar.MONTH);
            day2 = cal.get(Calendar.DAY_OF_MONTH);

            String days = "", months = "";

            String monthsInicial = "";


            Log.e("month", "" + month);
            if (day < 10) {
                days = "0" + day;

            }
            if (day >= 10) {
                days = "" + day;

            }

            // Same month arithmetic as the other date popups, without clamping the start day.
            if (month < 10) {
                if (month + 1 < 10) {
                    months = "0" + (month + 1);
                } else {
                    months = "" + (month + 1);
                }
                monthsInicial = "0" + month;

            }
            if (month >= 10) {
                months = "" + (month + 1);
                monthsInicial = "" + month;

            }

            // January moves the start date to December of the previous year.
            if (month == 0) {

                monthsInicial = "12";
                fechaInicialreportecategoria.setText(days + "-" + monthsInicial + "-" + (year - 1) + "");
            } else {
                fechaInicialreportecategoria.setText(days + "-" + monthsInicial + "-" + (year ) + "");
            }

            fechaFinalreportecategoria.setText(days + "-" + months + "-" + (year) + "");
            // Only the start picker is set to today.
            this.date_pickerDreporteCategoria.init(year, month, day, null);


            //Agregar Dialog a Fecha Inicial
            fechaInicialreportecategoria.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // tipoForm 10 makes the listener write the start field.
                    tipoForm = 10;
                    showDialog(DATE_DIALOG_ID_INICIAL_REPORTE);


                }
            });

            //Agregar Dialog a Fecha Final

            fechaFinalreportecategoria.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // tipoForm 11 makes the listener write the end field.
                    tipoForm = 11;
                    showDialog(DATE_DIALOG_ID_FINAL_REPORTE);


                }
            });

            // Nested colour checks paint the panel and both buttons.
            if (col > 0) {
                if (colorFondo.equals("azul")) {

                    layout.setBackgroundColor(Color.parseColor("#094fa4"));

                    btnreportesporcategoriaFechas.setBackgroundResource(R.color.azul);
                    btnMenuDesdeReporteCategoria.setBackgroundResource(R.color.azul);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("morado")) {

                    layout.setBackgroundColor(Color.parseColor("#800080"));

                    btnreportesporcategoriaFechas.setBackgroundResource(R.color.morado);
                    btnMenuDesdeReporteCategoria.setBackgroundResource(R.color.morado);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("naranja")) {

                    layout.setBackgroundColor(Color.parseColor("#f5891d"));

                    btnreportesporcategoriaFechas.setBackgroundResource(R.color.naranja);
                    btnMenuDesdeReporteCategoria.setBackgroundResource(R.color.naranja);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("turquesa")) {
                    layout.setBackgroundColor(Color.parseColor("#7eb6bb"));

                    btnreportesporcategoriaFechas.setBackgroundResource(R.color.turquesa);
                    btnMenuDesdeReporteCategoria.setBackgroundResource(R.color.turquesa);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("rojo")) {
                    layout.setBackgroundColor(Color.parseColor("#9E0000"));

                    btnreportesporcategoriaFechas.setBackgroundResource(R.color.rojo);
                    btnMenuDesdeReporteCategoria.setBackgroundResource(R.color.rojo);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("verde")) {
                    layout.setBackgroundColor(Color.parseColor("#428b12"));

                    btnreportesporcategoriaFechas.setBackgroundResource(R.color.verde);
                    btnMenuDesdeReporteCategoria.setBackgroundResource(R.color.verde);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("negro")) {
                    layout.setBackgroundColor(Color.parseColor("#000000"));

                    btnreportesporcategoriaFechas.setBackgroundResource(R.color.colorgrisdegradado);
                    btnMenuDesdeReporteCategoria.setBackgroundResource(R.color.colorgrisdegradado);


                }
            }


        } catch (Exception e) {

            // Exceptions are printed and the popup may be partly built.
            e.printStackTrace();
        }

    }

    /**
     * Maps the checked radio button to "Ingreso", "Gasto", "Ahorro" or "Deuda", converts both
     * dates to yyyy-MM-dd and starts ReporteCategoria with inicial, final and reporte.
     */
    public void ReporteCategoriasFechas() throws ParseException {
        String tipoReporte = "";
        // The checks run in turn and a later checked button would overwrite an earlier one; with
        // none checked the type stays as initialised.
        if(ringresos.isChecked()==true){
            tipoReporte="Ingreso";
        }
        if(rgastos.isChecked()==true){
            tipoReporte="Gasto";
        }
        if(rahorros.isChecked()==true){
            tipoReporte="Ahorro";
        }
        if(rdeudas.isChecked()==true){
            tipoReporte="Deuda";
        }
        // Dates are read as dd-MM-yyyy; a parse failure throws before this activity finishes.
        String feinicial = fechaInicialreportecategoria.getText().toString();
        String fefinal = fechaFinalreportecategoria.getText().toString();
        String datefeinicial = feinicial;
        Date date;
        date = new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
        datefeinicial = new SimpleDateFormat("yyyy-MM-dd").format(date);


        String datefefinal = fefinal;
        Date date2;
        date2 = new SimpleDateFormat("dd-MM-yyyy").parse(datefefinal);
        datefefinal = new SimpleDateFormat("yyyy-MM-dd").format(date2);

        // Finishes only after both dates have parsed.
        finish();
        Intent intent = new Intent(this, ReporteCategoria.class);
        intent.putExtra("inicial", datefeinicial);
        intent.putExtra("final", datefefinal);
        intent.putExtra("reporte",tipoReporte);
        startActivity(intent);


    }



    /**
     * Builds the frequent-movements menu with add, query and close buttons.
     */
    private void initiatePopupWindowMenuMovimientos() {
        try {

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            View layout = inflater.inflate(R.layout.movimientosfrecuentesmenu,
                    (ViewGroup) findViewById(R.id.movimientosfrecuentes_popup));

            String colorFondo = "";

            int col = liscol;
            Log.e("col num", col + "");

            // Keeps the background name of the last colour row.
            for (Object datos2 : listasColores){
                ColorDTO elementosE = (ColorDTO) datos2;
                colorFondo = elementosE.getFondoColor();
                elementosE.getColorBoton();
            }


            // Centred, focusable popup created with the activity context.
            pwindomenuMovmientos = new PopupWindow( context);
            pwindomenuMovmientos.setContentView(layout);
            pwindomenuMovmientos.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            pwindomenuMovmientos.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            pwindomenuMovmientos.setFocusable(true);
            pwindomenuMovmientos.showAtLocation(layout, Gravity.CENTER, 0, 0);



            // The add button closes this menu and opens AgregarMovimientos.
            btnagregar= (Button) layout.findViewById( R.id.btnagregar);



            btnagregar.setOnClickListener(nuevoMovimienot);




            // The query button closes this menu and opens MovimientosFrecuentesConsulta.
            btnconsultarMovimientos= (Button) layout.findViewById( R.id.btnconsultarMovimientos);

            btnconsultarMovimientos.setOnClickListener(consultarMovimientos);

            // The close button only dismisses this menu.
            btnmenufrommovfrec=(Button) layout.findViewById(R.id.btnmenufrommovfrec);

            btnmenufrommovfrec.setOnClickListener(cancel_btncerrarmenuMovimientos);

            // Theme blocks paint the panel and all three buttons.
            if ((col > 0) && (colorFondo.equals("azul"))) {
                String colorCode = "#094fa4";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnagregar.setBackgroundResource(R.color.azul);
                btnconsultarMovimientos.setBackgroundResource(R.color.azul);
                btnmenufrommovfrec.setBackgroundResource(R.color.azul);
            }

            if ((col > 0) && (colorFondo.equals("morado"))) {
                String colorCode = "#800080";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnagregar.setBackgroundResource(R.color.morado);
                btnconsultarMovimientos.setBackgroundResource(R.color.morado);
                btnmenufrommovfrec.setBackgroundResource(R.color.morado);
            }
            if ((col > 0) && (colorFondo.equals("naranja"))) {
                String colorCode = "#f5891d";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnagregar.setBackgroundResource(R.color.naranja);
                btnconsultarMovimientos.setBackgroundResource(R.color.naranja);
                btnmenufrommovfrec.setBackgroundResource(R.color.naranja);
            }
            if ((col > 0) && (colorFondo.equals("turquesa"))) {
                String colorCode = "#7eb6bb";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnagregar.setBackgroundResource(R.color.turquesa);
                btnconsultarMovimientos.setBackgroundResource(R.color.turquesa);
                btnmenufrommovfrec.setBackgroundResource(R.color.turquesa);
            }
            if ((col > 0) && (colorFondo.equals("rojo"))) {
                String colorCode = "#9E0000";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnagregar.setBackgroundResource(R.color.rojo);
                btnconsultarMovimientos.setBackgroundResource(R.color.rojo);
                btnmenufrommovfrec.setBackgroundResource(R.color.rojo);
            }

            if ((col > 0) && (colorFondo.equals("verde"))) {
                String colorCode = "#428b12";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnagregar.setBackgroundResource(R.color.verde);
                btnconsultarMovimientos.setBackgroundResource(R.color.verde);
                btnmenufrommovfrec.setBackgroundResource(R.color.verde);
            }



            if ((col > 0) && (colorFondo.equals("negro"))) {
                String colorCode = "#000000";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnagregar.setBackgroundResource(R.color.colorgrisdegradado);
                btnconsultarMovimientos.setBackgroundResource(R.color.colorgrisdegradado);
                btnmenufrommovfrec.setBackgroundResource(R.color.colorgrisdegradado);
            }

        } catch (Exception e) {

            // Exceptions are printed and the menu may be partly built.
            e.printStackTrace();
        }


    }


    public void regMovo() {

        // Finishes this activity before starting AgregarMovimientos.
        finish();
        Intent linsertar = new Intent(this, AgregarMovimientos.class);
        startActivity(linsertar);

    }

    public void consMov() {

        // Finishes this activity before starting MovimientosFrecuentesConsulta.
        finish();
        Intent linsertar = new Intent(this, MovimientosFrecuentesConsulta.class);

        startActivity(linsertar);

    }


    /**
     * Builds the global budget variation date popup over the budget menu, with tipoForm 12 and 13
     * for its fields.
     */
    private void initiatePopupWindowVarPttoGloblal() {
        try {

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            View layout = inflater.inflate(R.layout.varpttoglobalfechas,
                    (ViewGroup) findViewById(R.id.varpttoglobal_popup));

            String colorFondo = "";

            int col = liscol;
            Log.e("col num", col + "");

            // Keeps the background name of the last colour row.
            for (Object datos2 : listasColores){
                ColorDTO elementosE = (ColorDTO) datos2;
                colorFondo = elementosE.getFondoColor();
                elementosE.getColorBoton();
            }


            // Centred, focusable popup created with the activity context.
            pwindomenuVarPttoGlobal = new PopupWindow( context);
            pwindomenuVarPttoGlobal.setContentView(layout);
            pwindomenuVarPttoGlobal.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            pwindomenuVarPttoGlobal.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            pwindomenuVarPttoGlobal.setFocusable(true);
            pwindomenuVarPttoGlobal.showAtLocation(layout, Gravity.CENTER, 0, 0);



            // This layout names its confirm button btnVervarpttodetalle and its close button
            // btnMenuDesdevarpttodetalle; the ids are looked up inside this layout only.
            btnVervarpttoglobal = (Button) layout.findViewById( R.id.btnVervarpttodetalle);



            btnVervarpttoglobal.setOnClickListener(VarPttoGlobal);


            btnMenuDesdevarpttoglobal=(Button) layout.findViewById(R.id.btnMenuDesdevarpttodetalle);
            btnMenuDesdevarpttoglobal.setOnClickListener(cancel_btncerrarVarPttoGlobal);

            // The date fields carry ids ending in flujoefectivo in this layout.
            fechaInicialvarpttoglobal= ( EditText )layout.findViewById(R.id.fechaInicialvarflujoefectivo);
            fechaFinalvarpttoglobal= ( EditText )layout.findViewById(R.id.fechaFinalflujoefectivo);


            // Uses the picker ids datePickerflujo and datePickerFinalflujo, found here inside a
            // different layout from the cash-flow popup, and stored in their own fields.
            date_pickerDVerPttoGlobal= (DatePicker) layout.findViewById(R.id.datePickerflujo);
            datePickerFinalVerPttoGlobal= (DatePicker) layout.findViewById(R.id.datePickerFinalflujo);


            // Today fills year, month and day for the date dialog.
            Calendar calendar = Calendar.getInstance();

            year = calendar.get(Calendar.YEAR);

            month = calendar.get(Calendar.MONTH);

            day = calendar.get(Calendar.DAY_OF_MONTH);

            year2= calendar.get(Calendar.YEAR);

            month2 = calendar.get(Calendar.MONTH);

            day2 = calendar.get(Calendar.DAY_OF_MONTH);


            String dias="";
            String meses="";
            String mesesInicial="";


            Log.e("month",month+"");

            if(day<10){
                dias="0"+day;
            }
            if(day>=10){
                dias=day+"";
            }

            // Same month arithmetic as the other date popups, without clamping the start day.
            if(month<10){

                if ((month+1)<10){
                    meses="0"+(month+1);
                }else {
                    meses=""+(month+1);
                }

                mesesInicial="0"+month;
            }


            if(month>=10){
                meses=""+(month+1);
                mesesInicial=month+"";
            }


            // January: the start date falls in December of the previous year
            if(month==0){
                mesesInicial="12";

                fechaInicialvarpttoglobal.setText(dias+"-"+mesesInicial+"-"+(year-1)+"");

            } else {
                fechaInicialvarpttoglobal.setText(dias+"-"+mesesInicial+"-"+year+"");
            }


            // The end date is today.
            fechaFinalvarpttoglobal.setText(dias+"-"+meses+"-"+year+"");

            // Only the start picker is set to today.
            date_pickerDVerPttoGlobal.init(year, month, day, null);

            // listener
            fechaInicialvarpttoglobal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tipoForm 12 makes the listener write the start field.
                    tipoForm=12;
                    showDialog(DATE_DIALOG_ID_INICIAL_REPORTE);
                }
            });

            fechaFinalvarpttoglobal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tipoForm 13 makes the listener write the end field.
                    tipoForm=13;
                    showDialog(DATE_DIALOG_ID_FINAL_REPORTE);
                }
            });



            // Theme blocks paint the panel and both buttons.
            if ((col > 0) && (colorFondo.equals("azul"))) {
                String colorCode = "#094fa4";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttoglobal.setBackgroundResource(R.color.azul);
                btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.azul);

            }

            if ((col > 0) && (colorFondo.equals("morado"))) {
                String colorCode = "#800080";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttoglobal.setBackgroundResource(R.color.morado);
                btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.morado);
            }
            if ((col > 0) && (colorFondo.equals("naranja"))) {
                String colorCode = "#f5891d";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttoglobal.setBackgroundResource(R.color.naranja);
                btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.naranja);
            }
            if ((col > 0) && (colorFondo.equals("turquesa"))) {
                String colorCode = "#7eb6bb";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttoglobal.setBackgroundResource(R.color.turquesa);
                btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.turquesa);
            }

            if ((col > 0) && (colorFondo.equals("rojo"))) {
                String colorCode = "#9E0000";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttoglobal.setBackgroundResource(R.color.rojo);
                btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.rojo);
            }

            if ((col > 0) && (colorFondo.equals("verde"))) {
                String colorCode = "#428b12";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttoglobal.setBackgroundResource(R.color.verde);
                btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.verde);
            }

            if ((col > 0) && (colorFondo.equals("negro"))) {
                String colorCode = "#000000";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttoglobal.setBackgroundResource(R.color.colorgrisdegradado);
                btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.colorgrisdegradado);
            }


        } catch (Exception e) {

            // Exceptions are printed and the popup may be partly built.
            e.printStackTrace();
        }



    }



    /**
     * Converts both global budget dates to yyyy-MM-dd and starts VariacionesPttoGlobal with them
     * as inicial and final.
     */
    public void ReporteVarPttoglobal() throws ParseException {

        String feinicial="";
        String fefinal="";

        feinicial=fechaInicialvarpttoglobal.getText().toString();
        fefinal=fechaFinalvarpttoglobal.getText().toString();


        String datefeinicial=feinicial;
        String dateinicial2="";

        // A parse failure throws before this activity finishes.
        Date date = new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);

        dateinicial2  =  new SimpleDateFormat("yyyy-MM-dd").format(date) ;


        String datefefinal=fefinal;

        String datefefina2="";

        Date date2 = new SimpleDateFormat("dd-MM-yyyy").parse(datefefinal);
        datefefina2  =  new SimpleDateFormat("yyyy-MM-dd").format(date2) ;

        // Finishes only after both dates have parsed.
        finish();

        Intent i = new Intent(this, VariacionesPttoGlobal.class);


        i.putExtra("inicial",dateinicial2);
        i.putExtra("final",datefefina2);

        startActivity(i);



    }

    /**
     * Builds the detailed budget variation date popup over the budget menu, with tipoForm 14 and
     * 15 for its fields.
     */
    private void initiatePopupWindowVarPttoDetalle() {
        try {

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            View layout = inflater.inflate(R.layout.verpttodetalle,
                    (ViewGroup) findViewById(R.id.verptodetalle_popup));

            String colorFondo = "";

            int col = liscol;
            Log.e("col num", col + "");

            // Keeps the background name of the last colour row.
            for (Object datos2 : listasColores){
                ColorDTO elementosE = (ColorDTO) datos2;
                colorFondo = elementosE.getFondoColor();
                elementosE.getColorBoton();
            }


            // Centred, focusable popup created with the activity context.
            pwindomenuVarPttoDetalle = new PopupWindow( context);
            pwindomenuVarPttoDetalle.setContentView(layout);
            pwindomenuVarPttoDetalle.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            pwindomenuVarPttoDetalle.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            pwindomenuVarPttoDetalle.setFocusable(true);
            pwindomenuVarPttoDetalle.showAtLocation(layout, Gravity.CENTER, 0, 0);



            // Uses the same button and field ids as the global popup, looked up inside this
            // popup's own layout.
            btnVervarpttodetalle = (Button) layout.findViewById( R.id.btnVervarpttodetalle);



            btnVervarpttodetalle.setOnClickListener(VarPttoDetalle);


            btnMenuDesdevarpttodetalle=(Button) layout.findViewById(R.id.btnMenuDesdevarpttodetalle);
            btnMenuDesdevarpttodetalle.setOnClickListener(cancel_btncerrarVarPttoDetalle);

            //fecha
            fechaInicialvarpttodetalle= ( EditText )layout.findViewById(R.id.fechaInicialvarflujoefectivo);
            fechaFinalvarpttodetalle= ( EditText )layout.findViewById(R.id.fechaFinalflujoefectivo);


            // Pickers of this popup, written by branches 14 and 15 of the date listener.
            date_pickerDdetalle= (DatePicker) layout.findViewById(R.id.datePickerpttodetalle);
            datePickerFinalDetalle= (DatePicker) layout.findViewById(R.id.datePickerFinalpttodetalle);


            // Today fills year, month and day for the date dialog.
            Calendar calendar = Calendar.getInstance();

            year = calendar.get(Calendar.YEAR);

            month = calendar.get(Calendar.MONTH);

            day = calendar.get(Calendar.DAY_OF_MONTH);

            year2= calendar.get(Calendar.YEAR);

            month2 = calendar.get(Calendar.MONTH);

            day2 = calendar.get(Calendar.DAY_OF_MONTH);


            String dias="";
            String meses="";
            String mesesInicial="";


            Log.e("month",month+"");

            if(day<10){
                dias="0"+day;
            }
            if(day>=10){
                dias=day+"";
            }

            // Same month arithmetic as the other date popups, without clamping the start day.
            if(month<10){

                if ((month+1)<10){
                    meses="0"+(month+1);
                }else {
                    meses=""+(month+1);
                }

                mesesInicial="0"+month;
            }


            if(month>=10){
                meses=""+(month+1);
                mesesInicial=month+"";
            }


            // January: the start date falls in December of the previous year
            if(month==0){
                mesesInicial="12";

                fechaInicialvarpttodetalle.setText(dias+"-"+mesesInicial+"-"+(year-1)+"");

            } else {
                fechaInicialvarpttodetalle.setText(dias+"-"+mesesInicial+"-"+year+"");
            }


            // The end date is today.
            fechaFinalvarpttodetalle.setText(dias+"-"+meses+"-"+year+"");

            // Only the start picker is set to today.
            date_pickerDdetalle.init(year, month, day, null);

            // listener
            fechaInicialvarpttodetalle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tipoForm 14 makes the listener write the start field.
                    tipoForm=14;
                    showDialog(DATE_DIALOG_ID_INICIAL_REPORTE);
                }
            });

            fechaFinalvarpttodetalle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tipoForm 15 makes the listener write the end field.
                    tipoForm=15;
                    showDialog(DATE_DIALOG_ID_FINAL_REPORTE);
                }
            });


            // Theme blocks paint the panel and both buttons.
            if ((col > 0) && (colorFondo.equals("azul"))) {
                String colorCode = "#094fa4";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttodetalle.setBackgroundResource(R.color.azul);
                btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.azul);
            }

            if ((col > 0) && (colorFondo.equals("morado"))) {
                String colorCode = "#800080";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttodetalle.setBackgroundResource(R.color.morado);
                btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.morado);
            }
            if ((col > 0) && (colorFondo.equals("naranja"))) {
                String colorCode = "#f5891d";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttodetalle.setBackgroundResource(R.color.naranja);
                btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.naranja);
            }
            if ((col > 0) && (colorFondo.equals("turquesa"))) {
                String colorCode = "#7eb6bb";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttodetalle.setBackgroundResource(R.color.turquesa);
                btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.turquesa);
            }

            if ((col > 0) && (colorFondo.equals("rojo"))) {
                String colorCode = "#9E0000";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttodetalle.setBackgroundResource(R.color.rojo);
                btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.rojo);
            }

            if ((col > 0) && (colorFondo.equals("verde"))) {
                String colorCode = "#428b12";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttodetalle.setBackgroundResource(R.color.verde);
                btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.verde);
            }

            if ((col > 0) && (colorFondo.equals("negro"))) {
                String colorCode = "#000000";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttodetalle.setBackgroundResource(R.color.colorgrisdegradado);
                btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.colorgrisdegradado);
            }


        } catch (Exception e) {

            // Exceptions are printed and the popup may be partly built.
            e.printStackTrace();
        }



    }
	
	
	
	public void ReporteVarPttoDetalle() throws ParseException{
		// Converts both detailed budget dates to yyyy-MM-dd and starts VariacionesPttoDetalle with
		// them as inicial and final.
		String feinicial = fechaInicialvarpttodetalle.getText().toString();
		String fefinal = fechaFinalvarpttodetalle.getText().toString();
	
		// Two parsers with the same dd-MM-yyyy pattern, one for each date.
		SimpleDateFormat formatoDelTexto = new SimpleDateFormat("dd-MM-yyyy");
		SimpleDateFormat formatoDelTexto2 = new SimpleDateFormat("dd-MM-yyyy");
	
		String datefeinicial = feinicial;
		Date date = formatoDelTexto.parse(datefeinicial);
		   SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd");
	
		    String datefeinicial2 = postFormater.format(date);
	   
	    String datefefinal = fefinal;
		Date date2 = formatoDelTexto2.parse(datefefinal);
		   SimpleDateFormat postFormater2 = new SimpleDateFormat("yyyy-MM-dd");
	
		    String datefefina2 = postFormater2.format(date2);
	    
			// Finishes only after both dates have parsed.
			finish();
			Intent i = new Intent(this, VariacionesPttoDetalle.class);
	    
			i.putExtra("inicial", datefeinicial2);
	    	i.putExtra("final", datefefina2);
			
			startActivity(i);
}

/**
 * Repaints the main screen's background and twenty buttons from the last stored colour row. It
 * relies on liscol already holding the row count, so with liscol at zero everything keeps the
 * layout's colours.
 */
public void cambiaColor(){
		// Reads the colour table again rather than listasColores, so a colour saved a moment ago
		// is seen even before listasColores is reloaded.
		BaseDaoColores conexiones = new BaseDaoColores(this);
	    List listas = conexiones.llenarColores();	
	    String colorFondo = "";
	    String colorBoton = "";
	    int col = liscol;
		Log.e("col num",""+col);
		
			// Keeps the background and button names of the last row; only the background name
			// selects a theme.
			for (Object datos2 : listas) {

				ColorDTO elementosE = (ColorDTO) datos2;
				 
				 colorFondo = elementosE.getFondoColor();
				 colorBoton = elementosE.getColorBoton();     
		     
		     
		    }
		    
		// Each theme block finds the main layout by id, paints it with a hex colour and gives
		// every main button the named colour resource.
		if (col>0 && colorFondo.equals("azul")){//azul
			
			RelativeLayout li = (RelativeLayout) findViewById(R.id.menu_principal);
			li.setBackgroundColor(Color.parseColor("#094fa4"));
			btninsertardatos.setBackgroundResource(R.color.azul);
			 registraringresos.setBackgroundResource(R.color.azul);
			 btnExit.setBackgroundResource(R.color.azul);
			 btnmenugasto.setBackgroundResource(R.color.azul);
			 btnReportes.setBackgroundResource(R.color.azul);
			 btninfo.setBackgroundResource(R.color.azul);
			 btnAhorro.setBackgroundResource(R.color.azul);
			 btnAnalisis.setBackgroundResource(R.color.azul);
			 btncalculadora.setBackgroundResource(R.color.azul);
			 btninformacion2.setBackgroundResource(R.color.azul);
			 btnTendencias.setBackgroundResource(R.color.azul);
			 btnreportesporcategoria.setBackgroundResource(R.color.azul);
			 btnGastosFrecuentes.setBackgroundResource(R.color.azul);
			 btnpresupuestos.setBackgroundResource(R.color.azul);
			 btnsaliraplicacion.setBackgroundResource(R.color.azul);
			 btninfoaplicacion.setBackgroundResource(R.color.azul);
			 btnresumentoday.setBackgroundResource(R.color.azul);	
			 imageButton1estrella.setBackgroundResource(R.color.azul);	
			 imageButtonColor.setBackgroundResource(R.color.azul);	
			 imageButtonImportaExporta.setBackgroundResource(R.color.azul);	
			
		}
		// Purple theme for the main screen.
		if (col>0 && colorFondo.equals("morado") ){//morado
			
			RelativeLayout li = (RelativeLayout) findViewById(R.id.menu_principal);
			li.setBackgroundColor(Color.parseColor("#800080"));
			
			btninsertardatos.setBackgroundResource(R.color.morado);
			 registraringresos.setBackgroundResource(R.color.morado);
			 btnExit.setBackgroundResource(R.color.morado);
			 btnmenugasto.setBackgroundResource(R.color.morado);
			 btnReportes.setBackgroundResource(R.color.morado);
			 btninfo.setBackgroundResource(R.color.morado);
			 btnAhorro.setBackgroundResource(R.color.morado);
			 btnAnalisis.setBackgroundResource(R.color.morado);
			 btncalculadora.setBackgroundResource(R.color.morado);
			 btninformacion2.setBackgroundResource(R.color.morado);
			 btnTendencias.setBackgroundResource(R.color.morado);
			 btnreportesporcategoria.setBackgroundResource(R.color.morado);
			 btnGastosFrecuentes.setBackgroundResource(R.color.morado);
			 btnpresupuestos.setBackgroundResource(R.color.morado);
			 btnsaliraplicacion.setBackgroundResource(R.color.morado);
			 btninfoaplicacion.setBackgroundResource(R.color.morado);
			 btnresumentoday.setBackgroundResource(R.color.morado);	
			 imageButton1estrella.setBackgroundResource(R.color.morado);	
			 imageButtonColor.setBackgroundResource(R.color.morado);	
			 imageButtonImportaExporta.setBackgroundResource(R.color.morado);	

			
		}
		// Orange theme for the main screen.
		if (col>0 && colorFondo.equals("naranja") ){//naranja
			
			RelativeLayout li = (RelativeLayout) findViewById(R.id.menu_principal);
			li.setBackgroundColor(Color.parseColor("#f5891d"));
			
			btninsertardatos.setBackgroundResource(R.color.naranja);
			 registraringresos.setBackgroundResource(R.color.naranja);
			 btnExit.setBackgroundResource(R.color.naranja);
			 btnmenugasto.setBackgroundResource(R.color.naranja);
			 btnReportes.setBackgroundResource(R.color.naranja);
			 btninfo.setBackgroundResource(R.color.naranja);
			 btnAhorro.setBackgroundResource(R.color.naranja);
			 btnAnalisis.setBackgroundResource(R.color.naranja);
			 btncalculadora.setBackgroundResource(R.color.naranja);
			 btninformacion2.setBackgroundResource(R.color.naranja);
			 btnTendencias.setBackgroundResource(R.color.naranja);
			 btnreportesporcategoria.setBackgroundResource(R.color.naranja);
			 btnGastosFrecuentes.setBackgroundResource(R.color.naranja);
			 btnpresupuestos.setBackgroundResource(R.color.naranja);
			 btnsaliraplicacion.setBackgroundResource(R.color.naranja);
			 btninfoaplicacion.setBackgroundResource(R.color.naranja);
			 btnresumentoday.setBackgroundResource(R.color.naranja);	
			 imageButton1estrella.setBackgroundResource(R.color.naranja);	
			 imageButtonColor.setBackgroundResource(R.color.naranja);	
			 imageButtonImportaExporta.setBackgroundResource(R.color.naranja);	

	}
		// Turquoise theme for the main screen.
		if (col>0 && colorFondo.equals("turquesa")){//turquesa
			
			RelativeLayout li = (RelativeLayout) findViewById(R.id.menu_principal);
			li.setBackgroundColor(Color.parseColor("#7eb6bb"));
			btninsertardatos.setBackgroundResource(R.color.turquesa);
			 registraringresos.setBackgroundResource(R.color.turquesa);
			 btnExit.setBackgroundResource(R.color.turquesa);
			 btnmenugasto.setBackgroundResource(R.color.turquesa);
			 btnReportes.setBackgroundResource(R.color.turquesa);
			 btninfo.setBackgroundResource(R.color.turquesa);
			 btnAhorro.setBackgroundResource(R.color.turquesa);
			 btnAnalisis.setBackgroundResource(R.color.turquesa);
			 btncalculadora.setBackgroundResource(R.color.turquesa);
			 btninformacion2.setBackgroundResource(R.color.turquesa);
			 btnTendencias.setBackgroundResource(R.color.turquesa);
			 btnreportesporcategoria.setBackgroundResource(R.color.turquesa);
			 btnGastosFrecuentes.setBackgroundResource(R.color.turquesa);
			 btnpresupuestos.setBackgroundResource(R.color.turquesa);
			 btnsaliraplicacion.setBackgroundResource(R.color.turquesa);
			 btninfoaplicacion.setBackgroundResource(R.color.turquesa);
			 btnresumentoday.setBackgroundResource(R.color.turquesa);	
			 imageButton1estrella.setBackgroundResource(R.color.turquesa);	
			 imageButtonColor.setBackgroundResource(R.color.turquesa);	
			 imageButtonImportaExporta.setBackgroundResource(R.color.turquesa);	
		}
		// Red theme for the main screen.
		if (col>0 && colorFondo.equals("rojo")){//rojo
			
			RelativeLayout li = (RelativeLayout) findViewById(R.id.menu_principal);
			li.setBackgroundColor(Color.parseColor("#9E0000"));
			btninsertardatos.setBackgroundResource(R.color.rojo);
			 registraringresos.setBackgroundResource(R.color.rojo);
			 btnExit.setBackgroundResource(R.color.rojo);
			 btnmenugasto.setBackgroundResource(R.color.rojo);
			 btnReportes.setBackgroundResource(R.color.rojo);
			 btninfo.setBackgroundResource(R.color.rojo);
			 btnAhorro.setBackgroundResource(R.color.rojo);
			 btnAnalisis.setBackgroundResource(R.color.rojo);
			 btncalculadora.setBackgroundResource(R.color.rojo);
			 btninformacion2.setBackgroundResource(R.color.rojo);
			 btnTendencias.setBackgroundResource(R.color.rojo);
			 btnreportesporcategoria.setBackgroundResource(R.color.rojo);
			 btnGastosFrecuentes.setBackgroundResource(R.color.rojo);
			 btnpresupuestos.setBackgroundResource(R.color.rojo);
			 btnsaliraplicacion.setBackgroundResource(R.color.rojo);
			 btninfoaplicacion.setBackgroundResource(R.color.rojo);
			 btnresumentoday.setBackgroundResource(R.color.rojo);	
			 imageButton1estrella.setBackgroundResource(R.color.rojo);	
			 imageButtonColor.setBackgroundResource(R.color.rojo);	
			 imageButtonImportaExporta.setBackgroundResource(R.color.rojo);	
		}
		// Green theme for the main screen.
		if (col>0 && colorFondo.equals("verde")){//verde
			
			RelativeLayout li = (RelativeLayout) findViewById(R.id.menu_principal);
			li.setBackgroundColor(Color.parseColor("#428b12"));
			btninsertardatos.setBackgroundResource(R.color.verde);
			 registraringresos.setBackgroundResource(R.color.verde);
			 btnExit.setBackgroundResource(R.color.verde);
			 btnmenugasto.setBackgroundResource(R.color.verde);
			 btnReportes.setBackgroundResource(R.color.verde);
			 btninfo.setBackgroundResource(R.color.verde);
			 btnAhorro.setBackgroundResource(R.color.verde);
			 btnAnalisis.setBackgroundResource(R.color.verde);
			 btncalculadora.setBackgroundResource(R.color.verde);
			 btninformacion2.setBackgroundResource(R.color.verde);
			 btnTendencias.setBackgroundResource(R.color.verde);
			 btnreportesporcategoria.setBackgroundResource(R.color.verde);
			 btnGastosFrecuentes.setBackgroundResource(R.color.verde);
			 btnpresupuestos.setBackgroundResource(R.color.verde);
			 btnsaliraplicacion.setBackgroundResource(R.color.verde);
			 btninfoaplicacion.setBackgroundResource(R.color.verde);
			 btnresumentoday.setBackgroundResource(R.color.verde);	
			 imageButton1estrella.setBackgroundResource(R.color.verde);	
			 imageButtonColor.setBackgroundResource(R.color.verde);	
			 imageButtonImportaExporta.setBackgroundResource(R.color.verde);	
		}
		// Black background with the grey gradient resource on every button.
		if (col>0 && colorFondo.equals("negro")){//negro
			
			RelativeLayout li = (RelativeLayout) findViewById(R.id.menu_principal);
			li.setBackgroundColor(Color.parseColor("#000000"));
			btninsertardatos.setBackgroundResource(R.color.colorgrisdegradado);
			 registraringresos.setBackgroundResource(R.color.colorgrisdegradado);
			 btnExit.setBackgroundResource(R.color.colorgrisdegradado);
			 btnmenugasto.setBackgroundResource(R.color.colorgrisdegradado);
			 btnReportes.setBackgroundResource(R.color.colorgrisdegradado);
			 btninfo.setBackgroundResource(R.color.colorgrisdegradado);
			 btnAhorro.setBackgroundResource(R.color.colorgrisdegradado);
			 btnAnalisis.setBackgroundResource(R.color.colorgrisdegradado);
			 btncalculadora.setBackgroundResource(R.color.colorgrisdegradado);
			 btninformacion2.setBackgroundResource(R.color.colorgrisdegradado);
			 btnTendencias.setBackgroundResource(R.color.colorgrisdegradado);
			 btnreportesporcategoria.setBackgroundResource(R.color.colorgrisdegradado);
			 btnGastosFrecuentes.setBackgroundResource(R.color.colorgrisdegradado);
			 btnpresupuestos.setBackgroundResource(R.color.colorgrisdegradado);
			 btnsaliraplicacion.setBackgroundResource(R.color.colorgrisdegradado);
			 btninfoaplicacion.setBackgroundResource(R.color.colorgrisdegradado);
			 btnresumentoday.setBackgroundResource(R.color.colorgrisdegradado);	
			 imageButton1estrella.setBackgroundResource(R.color.colorgrisdegradado);	
			 imageButtonColor.setBackgroundResource(R.color.colorgrisdegradado);	
			 imageButtonImportaExporta.setBackgroundResource(R.color.colorgrisdegradado);	
		}
		
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	public void closeAll(){
		// Kills this app's process at once; later lifecycle callbacks such as onDestroy do not get
		// a chance to run.
		android.os.Process.killProcess(android.os.Process.myPid());    
	}


	/**
	 * Compares the clicked view's id with each main button's id through findViewById. Every test
	 * is evaluated, but the ids differ, so at most one branch acts on a click.
	 */
	@Override
	public void onClick(View vista) {
		String variable = "";
		// Exit icon: when a status row exists, its status becomes "1" before the process is
		// killed, which makes consultarPassword ask for the password on the next start if the
		// password row is active.
		if (vista.getId()==findViewById(R.id.btnsaliraplicacion).getId())
			{
			BaseDaoEstatus conexiones1 = new BaseDaoEstatus(this);
		    if(conexiones1.llenarConsultaEstatus().size()>0){
				   BaseDaoEstatus base = new BaseDaoEstatus(this);
				   EstatusDTO datos = new EstatusDTO();
				   // Writes status "1" into the row with id 1.
				   datos.setId(1);
				   datos.setEstatus("1");
				   if(base.ActualizarEstatus(datos))
					{
						Toast.makeText(context, getResources().getString(R.string.Exit), Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(context, getResources().getString(R.string.ExitNo), Toast.LENGTH_SHORT).show();
					}
			   }
			// The process is killed straight after the toast is queued.
			closeAll();
		}
		// The information icon opens the options menu.
		if (vista.getId()==findViewById(R.id.btninfoaplicacion).getId())
				{
				initiatePopupWindowMenuOpciones();
		}
		// The summary icon opens the totals popup.
		if (vista.getId()==findViewById(R.id.btnresumentoday).getId())
		{
			initiatePopupWindowResumen();
		}
		// btninformacion2 finishes this activity and opens AltaUsuario, the same screen as the
		// options menu's security button.
		if(vista.getId()==findViewById(R.id.btninformacion2).getId()){
		    Log.e("pasa por aca",variable);
		    finish();
		       Intent linsertar = new Intent(this, AltaUsuario.class);
		       
		        startActivity(linsertar);
			}
		// Opens the budget menu.
		if (vista.getId()==findViewById(R.id.btnpresupuestos).getId())
		{
		    Log.e("pasa por aca",variable);
			initiatePopupWindowMenuPtto();
		}
		// btnmenugasto opens the chart menu.
		if (vista.getId()==findViewById(R.id.btnmenugasto).getId())
		{
		    Log.e("pasa por aca",variable);
			initiatePopupWindowMenuGraficas();
				}
		// Opens the calculator type-choice popup.
		if (vista.getId()==findViewById(R.id.btncalculadora).getId())
				{
			initiatePopupWindow();
				}
		// Opens the date-range report popup.
		if (vista.getId()==findViewById(R.id.btnReportes).getId())
		{
			initiatePopupWindowMenuReporteFechas();
		}
		//******Aqui comienzan otros botones
		if (vista.getId()==findViewById(R.id.btnCreditos).getId())
		{
			// btnCreditos, held in btninfo, opens the debts menu.
			initiatePopupWindowMenuDeudas();
				}
		// Opens the savings menu.
		if (vista.getId()==findViewById(R.id.btnAhorro).getId())
		{
			initiatePopupWindowMenuAhorros();
				}
		// Opens the financial analysis date popup.
		if (vista.getId()==findViewById(R.id.btnAnalisis).getId())
		{
			initiatePopupWindowAnalisisPeriodos();
		}
		// btnTendencias opens the cash-flow date popup.
		if (vista.getId()==findViewById(R.id.btnTendencias).getId())
		{
			initiatePopupWindowFlujosPeriodos();
				}
		// Opens the category report date popup.
		if (vista.getId()==findViewById(R.id.btnreportesporcategoria).getId())
		{
			initiatePopupWindowCategoriasFechas();
		}
		// Opens the frequent-movements menu.
		if (vista.getId()==findViewById(R.id.btnGastosFrecuentes).getId())
		{
			initiatePopupWindowMenuMovimientos();
				}
		// btnExit finishes this activity and opens Recordatorios; it does not close the app.
		if (vista.getId()==findViewById(R.id.btnExit).getId())
		{
			finish();
		       Intent linsertar = new Intent(this, Recordatorios.class);
		        startActivity(linsertar);
				}
		// The star icon opens the rating popup.
		if (vista.getId()==findViewById(R.id.imageButton1estrella).getId())
		{
			initiatePopupWindowValorar();
				}
		// The colour icon opens the colour picker.
		if (vista.getId()==findViewById(R.id.imageButtonColor).getId())
		{
			initiatePopupWindowColores();
		}
		// The import or export icon finishes this activity and opens MenuNube.
		if (vista.getId()==findViewById(R.id.imageButtonImportaExporta).getId())
		{
			finish();
		       Intent linsertar = new Intent(this, MenuNube.class);
		        startActivity(linsertar);
				}
		
		
		
		// Finishes this activity and opens InsertarGastosActivity with rubro "gasto" and tipoAyuda
		// "GastosFunciona".
		if (vista.getId()==findViewById(R.id.btninsertardatos).getId())
		{
			finish();
		       Intent i = new Intent(this, InsertarGastosActivity.class);
		       i.putExtra("rubro", "gasto");
		       i.putExtra("tipoAyuda", "GastosFunciona");
		        startActivity(i);
				}
		// Finishes this activity and opens InsertarIngresosAcivity.
		if (vista.getId()==findViewById(R.id.registraringresos).getId())
		 {
		    Log.e("pasa por aca",variable);
		    finish();
		       Intent linsertarIngresos = new Intent(this, InsertarIngresosAcivity.class);
		        startActivity(linsertarIngresos);
				}
		}

	/**
	 * Back does the same as the exit icon: sets the status row to "1" when it exists and kills the
	 * process, so Back from the main screen ends the app.
	 */
	@Override
    public void onBackPressed() {
		BaseDaoEstatus conexiones1 = new BaseDaoEstatus(this);
	    if(conexiones1.llenarConsultaEstatus().size()>0){
			   BaseDaoEstatus base = new BaseDaoEstatus(this);
			   EstatusDTO datos = new EstatusDTO();
			   datos.setId(1);
			   datos.setEstatus("1");
			   // The toast reports whether the status update worked; the process ends right after.
			   if(base.ActualizarEstatus(datos))
				{
					Toast.makeText(context, getResources().getString(R.string.Exit), Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(context, getResources().getString(R.string.ExitNo), Toast.LENGTH_SHORT).show();
				}
		   }
		closeAll();
            

    }
	
	/**
	 * Reloads the colour rows into listasColores, stores their count in liscol and repaints the
	 * main screen.
	 */
	private void consultaColores(){
	     
	     listasColores = conexionesColores.llenarColores();
	     liscol = listasColores.size();
	    
	     // size() cannot be negative, so cambiaColor runs on every call and decides from liscol
	     // itself whether to paint.
	     if(liscol>=0){
	     cambiaColor();
	     }
	      
	}
    
    public class MyAdapterMonedas extends ArrayAdapter<String>{
        
         public MyAdapterMonedas(Context context, int textViewResourceId,   String[] objects) {
          super(context, textViewResourceId, objects);
         }

     @Override
     public View getDropDownView(int position, View convertView, ViewGroup parent) {
        
      return getCustomView(position, convertView, parent);
     }

     @Override
     public View getView(int position, View convertView, ViewGroup parent) {
     
      return getCustomView(position, convertView, parent);
     }
     
     /**
      * A new row is inflated on every call, and convertView is ignored. Position must be a
      * valid index into decimales, which has two entries, 0 and 1.
      */
     // Builds the row that shows one decimal format
     public View getCustomView(int position, View convertView, ViewGroup parent) {

  	// Each row is inflated from row_monedas and shows one entry of decimales.
  	View row = getLayoutInflater().inflate(R.layout.row_monedas,parent, false);	 
      
      TextView label=(TextView)row.findViewById(R.id.monedaDecimal);
      label.setText(decimales[position]);
      return row;
     }
    }
    
    
    /**
     * Builds the colour picker: seven colour buttons, each wired to its insert-or-update listener,
     * and a close button. Only the panel and the close button follow the stored colour; the colour
     * buttons keep their layout look.
     */
    private void initiatePopupWindowColores() {
		try {
		     // We need to get the instance of the LayoutInflater, use the context of this activity
		     LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		     // Inflate the view from a predefined XML layout
		     View layout = inflater.inflate(R.layout.nuevo_color,
		       (ViewGroup) findViewById(R.id.colores_popup));
		     
		     // Reads the colour table again to find the current background name.
		     BaseDaoColores conexiones=new BaseDaoColores(MainActivity.this); 
		     List listas = conexiones.llenarColores();
		     String colorFondo="";
		     int col=liscol;
	    
		     Log.e("col num", col+"");
			     for (Object datos2 : listas) {
				     ColorDTO elementosE = (ColorDTO) datos2;
				     colorFondo = elementosE.getFondoColor();
				     elementosE.getColorBoton();
			     }
					     
					     
					     // Each colour button is bound to the listener that stores its colour
					     // name.
					     btnmorado= (Button) layout.findViewById(R.id.btnmorado);
					     btnmorado.setOnClickListener(cambiarColorMorado);
					     btnAzul = (Button) layout.findViewById(R.id.btnAzul);
					     btnAzul.setOnClickListener(cambiarColorAzul);	
					     btnNaranja = (Button) layout.findViewById(R.id.btnNaranja);
					     btnNaranja.setOnClickListener(cambiarColorNaranja);
					     btnturquesa = (Button) layout.findViewById(R.id.btnturquesa);
					     btnturquesa.setOnClickListener(cambiarColorturquesa);
					     btnRojo= (Button) layout.findViewById(R.id.btnRojo);
					     btnRojo.setOnClickListener(cambiarColorRojo);
					     btnverde= (Button) layout.findViewById(R.id.btnverde);
					     btnverde.setOnClickListener(cambiarColorVerde);
					     button1negro= (Button) layout.findViewById(R.id.button1negro);
					     button1negro.setOnClickListener(cambiarColorNegro);
					     
					     // The close button only dismisses this popup.
					     btncerrarcolores= (Button) layout.findViewById(R.id.btncerrarcolores);
					     btncerrarcolores.setOnClickListener(cancelar_Colores);
					     
					     // Theme blocks paint the panel and the close button.
					     if(col>0 && colorFondo.equals("azul")){
						    	
						 		layout.setBackgroundColor(Color.parseColor("#094fa4"));
						 		btncerrarcolores.setBackgroundResource(R.color.azul);
						     }
						     
						     if(col>0 && colorFondo.equals("morado")){
						    	 
						     layout.setBackgroundColor(Color.parseColor("#800080"));
						     btncerrarcolores.setBackgroundResource(R.color.morado);
						     }
						     
						     if(col>0 && colorFondo.equals("naranja")){
						    	 
						     layout.setBackgroundColor(Color.parseColor("#f5891d"));
						     btncerrarcolores.setBackgroundResource(R.color.naranja);
						    		 }
						     
						     if(col>0 && colorFondo.equals("turquesa")){
						    	 
						     layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
						     btncerrarcolores.setBackgroundResource(R.color.turquesa);
						     }
						     
						     if(col>0 && colorFondo.equals("rojo")){
						    	 
						     layout.setBackgroundColor(Color.parseColor("#9E0000"));
						     btncerrarcolores.setBackgroundResource(R.color.rojo);
						     }
						     
						     if(col>0 && colorFondo.equals("verde")){						    	 
						     layout.setBackgroundColor(Color.parseColor("#428b12"));
						     btncerrarcolores.setBackgroundResource(R.color.verde);
						     }
						     
						     if(col>0 && colorFondo.equals("negro")){						    	 
						 	    layout.setBackgroundColor(Color.parseColor("#000000"));
						 	   btncerrarcolores.setBackgroundResource(R.color.colorgrisdegradado);
						     }


	        // The popup is created after the theme is applied and shown centred and focusable.
	        pwindo_Colores = new PopupWindow(context);
	        pwindo_Colores.setContentView(layout);
	        pwindo_Colores.setWidth(LayoutParams.WRAP_CONTENT);
	        pwindo_Colores.setHeight(LayoutParams.WRAP_CONTENT);
	        
	        
	        // Set it as focusable to the touch will only dismiss the window
	        pwindo_Colores.setFocusable(true);
	        pwindo_Colores.showAtLocation(layout, Gravity.CENTER, 0, 0);
  		}catch (Exception e) {
  			// Exceptions are printed and the popup may not appear.
  			e.printStackTrace();
  		}
    }
    

    /**
     * Builds the currency popup: symbol arrows, side radio buttons, a decimal-format spinner and a
     * sample, preloaded from the stored currency row when there is one.
     */
    private void initiatePopupWindowMonedas() {
		try {
		     // We need to get the instance of the LayoutInflater, use the context of this activity
		     LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		     // Inflate the view from a predefined XML layout
		     View layout = inflater.inflate(R.layout.monedas,
		       (ViewGroup) findViewById(R.id.monedas_popup));
		     
		     // Reads the colour table again to find the current background name.
		     BaseDaoColores conexiones=new BaseDaoColores(MainActivity.this); 
		     List listas = conexiones.llenarColores();
		     String colorFondo="";
		     int col=liscol;
	    
		     Log.e("col num", col+"");
			     for (Object datos2 : listas) {
				     ColorDTO elementosE = (ColorDTO) datos2;
				     colorFondo = elementosE.getFondoColor();
				     elementosE.getColorBoton();
			     }
			     
			     GuiTools guiTools = GuiTools.getCurrent();
			     guiTools.init(getWindowManager());
				 guiTools.scale(findViewById(R.id.layout_cuentas));
				 guiTools.scale(txtCuentas, true);
					     
		     // Symbol area of the popup.
		     LinearLayout layout1 = (LinearLayout) layout.findViewById(R.id.layout_cuentas);
		     
		     imageViewHoro = (ImageView) layout.findViewById(R.id.imageViewHoro_imagen);
 			 imgDer= (ImageView) layout.findViewById(R.id.img_derecha);
 			 imgIzq= (ImageView) layout.findViewById(R.id.img_izquierda);
 			 
 			 // Kept in fields, because the arrow, radio and spinner listeners read them after this
 			 // method returns.
 			 txtCuentas = (TextView) layout.findViewById(R.id.vista_cta_origen);
 			 
 			rdizq= (RadioButton) layout.findViewById(R.id.rdizq);
 			rdder= (RadioButton) layout.findViewById(R.id.rdder);
		     spiDecimal = (Spinner) layout.findViewById(R.id.spiDecimal);
					     
 	    	 // Starts on the first symbol, with a fixed 25 sp text size; a stored format loaded
 	    	 // further down replaces the symbol.
 	    	 txtCuentas.setText(monedas[0]);
 	    	txtCuentas.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
		     
		     // Arrows step through monedas one entry at a time.
		     imgDer.setOnClickListener(imgDerecha);
		     imgIzq.setOnClickListener(imgIzquierda);
		     
		     // Save writes the current choice through guardaMonedo and then closes the popup.
		     Button btGuardaMonedas = (Button) layout.findViewById(R.id.btGuardaMonedas);
		     btGuardaMonedas.setOnClickListener(guardarMoneda);
		     
		     Button btnCerrarMonedas = (Button) layout.findViewById(R.id.btnCerrarMonedas);
		     btnCerrarMonedas.setOnClickListener(cancelar_monedas);
		     
		     RadioGroup radioGroup = (RadioGroup) layout.findViewById(R.id.radioGroup);
		  	    		
		  		txtmonedaejemplo = (TextView) layout.findViewById(R.id.txtmonedaejemplo);	

		  		// Used to find the spinner position of the stored decimal format
		  		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
		  			    android.R.layout.simple_spinner_item, decimales);
		  		
		  		
		    // The spinner shows rows from MyAdapterMonedas, while adapter2 over the same array
		    // only maps a stored format text to its position.
		    spiDecimal.setAdapter(new MyAdapterMonedas(this, R.layout.row, decimales));
		    
		    // Changing the side rewrites the sample with the current symbol and tipoDecimal in the
		    // chosen order.
		    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
		        @Override
		        public void onCheckedChanged(RadioGroup group, int checkedId) {
		            
		        	if(checkedId == R.id.rdizq)
		        	{
		        		txtmonedaejemplo.setText(txtCuentas.getText().toString()+" "+tipoDecimal);
		        	}
		        	else if(checkedId == R.id.rdder)
		        	{
		        		txtmonedaejemplo.setText(tipoDecimal+" "+txtCuentas.getText().toString());
		        	}
		            
		        }
		    });
		    
		    // A Spinner reports its first selection after layout, so tipoDecimal gets a value even
		    // when the user never touches the spinner.
		    spiDecimal.setOnItemSelectedListener(new OnItemSelectedListener () {

		        public void onItemSelected(AdapterView<?> parent, View view, 
		            int pos, long id) {
		        	Object item = parent.getItemAtPosition(pos);
		        	
		        	tipoDecimal="";
		        	tipoDecimal= String.valueOf(item);
		        	String cuentaMostrada=txtCuentas.getText().toString();
		        	// The sample is written in the order of the checked side; with neither side
		        	// checked it is left as it was.
		        	if(rdder.isChecked()  && !(tipoDecimal.equalsIgnoreCase("")))
		        	{
		        		txtmonedaejemplo.setText(tipoDecimal+" "+cuentaMostrada);
		        	}
		        	if(rdizq.isChecked()  && !(tipoDecimal.equalsIgnoreCase("")))
		        	{
		        		txtmonedaejemplo.setText(cuentaMostrada+" "+tipoDecimal);
		        	}
		        }

		        public void onNothingSelected(AdapterView<?> parent) {
		        }
		    });
		  		
		  		// Loads the stored currency rows of type 1; each one sets the symbol, the sample
		  		// in its stored order and the spinner position, so the last row wins.
		  		BaseDaoFormaPago conexionesMonedas=new BaseDaoFormaPago(MainActivity.this); 
				List listasMonedas = conexionesMonedas.ConsultarFormaMonedaTipo(1);
				for (Object datosMonedas : listasMonedas) {
					MonedaDTO elementos = (MonedaDTO) datosMonedas;
					txtCuentas.setText(elementos.getFormatoMoneda());
					
					if(elementos.getPosicion().equalsIgnoreCase("izquierda"))
					{
						txtmonedaejemplo.setText(elementos.getFormatoMoneda()+" "+elementos.getDecimal());
					}
					
					
					if(elementos.getPosicion().equalsIgnoreCase("derecha"))
					{
						Log.e("formato", elementos.getFormatoMoneda());
						Log.e("posicion", elementos.getPosicion());
						Log.e("decimal", elementos.getDecimal());
						txtmonedaejemplo.setText(elementos.getDecimal()+" "+elementos.getFormatoMoneda());
					}
					
					// getPosition finds the stored format text among decimales.
					spiDecimal.setSelection(adapter2.getPosition(elementos.getDecimal())); 
					
				}
			  		
		  		
		  		
		  		// Theme blocks paint the panel and both buttons.
		  		if(col>0 && colorFondo.equals("azul")){
		  			
			 		layout.setBackgroundColor(Color.parseColor("#094fa4"));
				 		btGuardaMonedas.setBackgroundResource(R.color.azul);
				 		btnCerrarMonedas.setBackgroundResource(R.color.azul);
				 		

			     }
			     
			     if(col>0 && colorFondo.equals("morado")){
			    	 
			     layout.setBackgroundColor(Color.parseColor("#800080"));
			     btGuardaMonedas.setBackgroundResource(R.color.morado);
			     btnCerrarMonedas.setBackgroundResource(R.color.morado);
			    
			     }
			     
			     if(col>0 && colorFondo.equals("naranja")){
			    	 
			     layout.setBackgroundColor(Color.parseColor("#f5891d"));
			     btGuardaMonedas.setBackgroundResource(R.color.naranja);
			     btnCerrarMonedas.setBackgroundResource(R.color.naranja);
			    		 }
			     
			     if(col>0 && colorFondo.equals("turquesa")){
			    	 
			     layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
			     btGuardaMonedas.setBackgroundResource(R.color.turquesa);
			     btnCerrarMonedas.setBackgroundResource(R.color.turquesa);
			     }
			     
			     if(col>0 && colorFondo.equals("rojo")){
			    	 
			     layout.setBackgroundColor(Color.parseColor("#9E0000"));
			     btGuardaMonedas.setBackgroundResource(R.color.rojo);
			     btnCerrarMonedas.setBackgroundResource(R.color.rojo);
			     }
			     
			     if(col>0 && colorFondo.equals("verde")){
			    	 
			     layout.setBackgroundColor(Color.parseColor("#428b12"));
			     btGuardaMonedas.setBackgroundResource(R.color.verde);
			     btnCerrarMonedas.setBackgroundResource(R.color.verde);
			     }
			     
			     if(col>0 && colorFondo.equals("negro")){
			    	 
			 	    layout.setBackgroundColor(Color.parseColor("#000000"));
			 	   btGuardaMonedas.setBackgroundResource(R.color.colorgrisdegradado);
			 	   btnCerrarMonedas.setBackgroundResource(R.color.colorgrisdegradado);
			     }
		     

	        // The popup is created after its views are filled and shown centred and focusable.
	        pwindoMonedas = new PopupWindow(context);
	        pwindoMonedas.setContentView(layout);
	        pwindoMonedas.setWidth(LayoutParams.WRAP_CONTENT);
	        pwindoMonedas.setHeight(LayoutParams.WRAP_CONTENT);
	        
	        
	        // Set it as focusable to the touch will only dismiss the window
	        pwindoMonedas.setFocusable(true);
	        pwindoMonedas.showAtLocation(layout, Gravity.CENTER, 0, 0);
  		}catch (Exception e) {
  			// Exceptions are printed and the popup may not appear.
  			e.printStackTrace();
  		}
    }
    
    
    
	/**
	 * Saves the chosen currency symbol, side and decimal format: inserts a row when none of type 1
	 * exists, otherwise updates the row with id 1. Both paths refuse to save while tipoDecimal is
	 * "Decimales" or the symbol text is empty, showing a toast instead.
	 */
	public void guardaMonedo(){

		BaseDaoFormaPago conexionesMonedas=new BaseDaoFormaPago(MainActivity.this); 
		List listasMoneda = conexionesMonedas.ConsultarFormaMonedaTipo(1);
		Log.e("listasMoneda", ""+listasMoneda.size());
		// The symbol comes from txtCuentas, not from tipoMoneda.
		String cuentaMostrada=txtCuentas.getText().toString();
        if(listasMoneda.size()<=0)
        {
        	if( (tipoDecimal.equalsIgnoreCase("Decimales")) || (cuentaMostrada.equalsIgnoreCase("")))
        	{
        		Toast.makeText(context, getResources().getString(R.string.SeleccionarTodosCampos), Toast.LENGTH_SHORT).show();
        	}
        	else
        	{
        		BaseDaoFormaPago conexion= new BaseDaoFormaPago(MainActivity.this);
        		MonedaDTO datosMoneda=new MonedaDTO();
			    datosMoneda.setFormatoMoneda(txtCuentas.getText().toString());
			    // With neither side checked the position is not set on the DTO.
			    if(rdizq.isChecked()){datosMoneda.setPosicion("izquierda");};
			    if(rdder.isChecked()){datosMoneda.setPosicion("derecha");};
			    datosMoneda.setDecimal(tipoDecimal);
			    
				// The toast reports whether the insert worked.
				boolean insercion=conexion.insertaTipoMoneda(datosMoneda);
				if(insercion){
					Toast.makeText(context, getResources().getString(R.string.GuardoTipoMoneda), Toast.LENGTH_SHORT).show();
										
				}
				else{
					Toast.makeText(context, getResources().getString(R.string.GuardoTipoMonedaNo), Toast.LENGTH_SHORT).show();
					
				}
        	}

        }
        else
        {
        	if( (tipoDecimal.equalsIgnoreCase("Decimales")) || (cuentaMostrada.equalsIgnoreCase("")))
        	{
        		Toast.makeText(context, getResources().getString(R.string.SeleccionarTodosCampos), Toast.LENGTH_SHORT).show();
        	}
        	else
        	{
        		BaseDaoFormaPago conexion= new BaseDaoFormaPago(MainActivity.this);
        		MonedaDTO datosMoneda=new MonedaDTO();
        		// The update names id 1, so it relies on the stored currency row having that id.
        		datosMoneda.setId(1);
			    datosMoneda.setFormatoMoneda(txtCuentas.getText().toString());
			    if(rdizq.isChecked()){datosMoneda.setPosicion("izquierda");};
			    if(rdder.isChecked()){datosMoneda.setPosicion("derecha");};
			    datosMoneda.setDecimal(tipoDecimal);
			    // The toast reports whether the update worked.
			    boolean actualizar=conexion.ActualizarMoneda(datosMoneda);
			    if(actualizar){
					Toast.makeText(context, getResources().getString(R.string.ActualizoGenericoExito), Toast.LENGTH_SHORT).show();
					
					
				}else{
					
					Toast.makeText(context, getResources().getString(R.string.ActualizoGenericoExitoNo), Toast.LENGTH_SHORT).show();
				    }
        	}
        }

	}
    
    /**
     * Builds the rating popup with a rate button, which opens the store listing, and a cancel
     * button.
     */
    private void initiatePopupWindowValorar() {
		try {
		     // We need to get the instance of the LayoutInflater, use the context of this activity
		     LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		     // Inflate the view from a predefined XML layout
		     View layout = inflater.inflate(R.layout.valorar,
		       (ViewGroup) findViewById(R.id.valorar_popup));
		     
		     
		     // Reads the colour table again to find the current background name.
		     BaseDaoColores conexiones=new BaseDaoColores(MainActivity.this); 
		     List listas = conexiones.llenarColores();
		     String colorFondo="";
		     int col=liscol;
	    
		     Log.e("col num", col+"");
			     for (Object datos2 : listas) {
				     ColorDTO elementosE = (ColorDTO) datos2;
				     colorFondo = elementosE.getFondoColor();
				     elementosE.getColorBoton();
			     }
			     
			     btnvalorar= (Button) layout.findViewById(R.id.btnvalorar);
			     btnvalorar.setOnClickListener(valorar);
					     
			     btncancelar = (Button) layout.findViewById(R.id.btncancelar);
			     btncancelar.setOnClickListener(cancelar_valoracion);
			     
			     // Theme blocks paint the panel and both buttons.
			     if(col>0 && colorFondo.equals("azul")){
				    	
					 		layout.setBackgroundColor(Color.parseColor("#094fa4"));
					 		btnvalorar.setBackgroundResource(R.color.azul);
					 		btncancelar.setBackgroundResource(R.color.azul);
					 		

				     }
				     
				     if(col>0 && colorFondo.equals("morado")){
				    	 
				     layout.setBackgroundColor(Color.parseColor("#800080"));
				     btnvalorar.setBackgroundResource(R.color.morado);
				     btncancelar.setBackgroundResource(R.color.morado);
				    
				     }
				     
				     if(col>0 && colorFondo.equals("naranja")){
				    	 
				     layout.setBackgroundColor(Color.parseColor("#f5891d"));
				     btnvalorar.setBackgroundResource(R.color.naranja);
				     btncancelar.setBackgroundResource(R.color.naranja);
				    		 }
				     
				     if(col>0 && colorFondo.equals("turquesa")){
				    	 
				     layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
				     btnvalorar.setBackgroundResource(R.color.turquesa);
				     btncancelar.setBackgroundResource(R.color.turquesa);
				     }
				     
				     if(col>0 && colorFondo.equals("rojo")){
				    	 
				     layout.setBackgroundColor(Color.parseColor("#9E0000"));
				     btnvalorar.setBackgroundResource(R.color.rojo);
				     btncancelar.setBackgroundResource(R.color.rojo);
				     }
				     
				     if(col>0 && colorFondo.equals("verde")){
				    	 
				     layout.setBackgroundColor(Color.parseColor("#428b12"));
				     btnvalorar.setBackgroundResource(R.color.verde);
				     btncancelar.setBackgroundResource(R.color.verde);
				     }
				     
				     if(col>0 && colorFondo.equals("negro")){
				    	 
				 	    layout.setBackgroundColor(Color.parseColor("#000000"));
				 	   btnvalorar.setBackgroundResource(R.color.colorgrisdegradado);
				 	   btncancelar.setBackgroundResource(R.color.colorgrisdegradado);
				     }
			     
	        // The popup is created after the theme is applied and shown centred and focusable.
	        pwindoValorar = new PopupWindow(context);
	        pwindoValorar.setContentView(layout);
	        pwindoValorar.setWidth(LayoutParams.WRAP_CONTENT);
	        pwindoValorar.setHeight(LayoutParams.WRAP_CONTENT);
	        
	        
	        // Set it as focusable to the touch will only dismiss the window
	        pwindoValorar.setFocusable(true);
	        pwindoValorar.showAtLocation(layout, Gravity.CENTER, 0, 0);
  		}catch (Exception e) {
  			e.printStackTrace();
  		}
    }

    /**
     * Builds the summary popup: totals income, all expenses, remaining debts and savings, cash
     * spent on expenses and payments, and cash left, each shown through currency().
     */
    private void initiatePopupWindowResumen() {
        try {
            LayoutInflater inflater = (LayoutInflater) MainActivity.this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.resumentotal,
                    (ViewGroup) findViewById(R.id.resumen_popup));
            String colorFondo="";
            String colorBoton="";
            int col=liscol;
            Log.e("col num", col+"");
            // Keeps the background name of the last colour row.
            for (Object datos2 : listasColores) {
                ColorDTO elementosE = (ColorDTO) datos2;
                colorFondo= elementosE.getFondoColor();
                colorBoton= elementosE.getColorBoton();
            }
            // Centred, focusable popup created with the activity context before its figures are
            // filled.
            pwindoresumen = new PopupWindow(context);
            pwindoresumen.setContentView(layout);
            pwindoresumen.setWidth(LayoutParams.WRAP_CONTENT);
            pwindoresumen.setHeight(LayoutParams.WRAP_CONTENT);
            pwindoresumen.setFocusable(true);
            pwindoresumen.showAtLocation(layout, Gravity.CENTER, 0, 0);
            btncerrarresumen = (Button) layout
                    .findViewById(R.id.btncerrarresumen);
            btncerrarresumen.setOnClickListener(cancel_btncerrarresumen);
            // Theme blocks paint the panel and the close button.
            if(col > 0 && colorFondo.equals("azul")){
                layout.setBackgroundColor(Color.parseColor("#094fa4"));
                btncerrarresumen.setBackgroundResource(R.color.azul);
            }
            if(col > 0 && colorFondo.equals("morado")){
                layout.setBackgroundColor(Color.parseColor("#800080"));
                btncerrarresumen.setBackgroundResource(R.color.morado);
            }
            if(col > 0 && colorFondo.equals("naranja")){
                layout.setBackgroundColor(Color.parseColor("#f5891d"));
                btncerrarresumen.setBackgroundResource(R.color.naranja);
            }
            if(col > 0 && colorFondo.equals("turquesa")){
                layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
                btncerrarresumen.setBackgroundResource(R.color.turquesa);
            }
            if(col > 0 && colorFondo.equals("rojo")){
                layout.setBackgroundColor(Color.parseColor("#9E0000"));
                btncerrarresumen.setBackgroundResource(R.color.rojo);
            }
            if(col > 0 && colorFondo.equals("verde")){
                layout.setBackgroundColor(Color.parseColor("#428b12"));
                btncerrarresumen.setBackgroundResource(R.color.verde);
            }
            if(col > 0 && colorFondo.equals("negro")){
                layout.setBackgroundColor(Color.parseColor("#000000"));
                btncerrarresumen.setBackgroundResource(R.color.colorgrisdegradado);
            }


            txtingresoresumen = (TextView) layout.findViewById(R.id.txtingresoresumen);
            txtresumengastos = (TextView) layout.findViewById(R.id.txtresumengastos);
            txtresumendeudas = (TextView) layout.findViewById(R.id.txtresumendeudas);
            txtresumenahorros = (TextView) layout.findViewById(R.id.txtresumenahorros);
            textView38 = (TextView) layout.findViewById(R.id.textView38);
            textView44 = (TextView) layout.findViewById(R.id.textView44);
            // Sums every income amount into Ingresos.
            List listas = new BaseDaoIngresos(this).llenarConsultaIngresos();
            DecimalFormat formatea = new DecimalFormat("###,###.##");
            double Ingresos = 0;


            for (Object datos : listas) {


                IngresosDTO elementosIng = (IngresosDTO) datos;
                Ingresos += elementosIng.getImporte();

            }


            double GastosFinal = 0;
            BaseDaoGastos conexion2 = new BaseDaoGastos(this);
            List listas2 = conexion2.llenarConsultaGastos();

            double pagosEfectivo = 0;
            BaseDaoFormaPago conexionforma = new BaseDaoFormaPago(this);


            // Cash spending starts with expenses whose payment form equals the Efectivo resource
            // text, ignoring case.
            for (Object datos : listas2) {


                GastosDTO elementos = (GastosDTO) datos;
                int id = elementos.getId();
                String conceptego = elementos.getConcepto();
                String tipogastogo = elementos.getTipogasto();
                String formasPago = elementos.getFormaPago();
                // Solo los pagos en efectivo descuentan del efectivo disponible
                if (formasPago.equalsIgnoreCase(getResources().getString(R.string.Efectivo))) {
                    pagosEfectivo = pagosEfectivo + elementos.getTotal();
                }
            }


            BaseDaoDeudas conexionDeudas = new BaseDaoDeudas(this);
            // Debt payments made in cash add to the same cash total.
            List listasPagos = conexionDeudas.ConsultarPagosTodos();
            for (Object datos : listasPagos) {
                PagosDTO elementosIng = (PagosDTO) datos;
                final int id = elementosIng.getId();
                elementosIng.getCredito();
                String formasPago = elementosIng.getFormaPago();

                if (formasPago.equalsIgnoreCase(getResources().getString(R.string.Efectivo))) {
                    pagosEfectivo = pagosEfectivo + elementosIng.getMontoPago();
                }
            }
            // Shown as a negative figure, e.g. 300 of cash expenses and 200 of cash payments show
            // as -500.
            double nuevoPagosEfectivo = pagosEfectivo * -1;
            // Cash left is all income minus cash spending, e.g. income 1000 and cash spending 500
            // leave 500; expenses paid by other means do not reduce it.
            double efectivoFinal = Ingresos - pagosEfectivo;

            // The expense total counts every payment form.
            for (Object datosGastos : conexion2.llenarConsultaGastos()) {

                GastosDTO elementosGastos = (GastosDTO) datosGastos;
                GastosFinal += elementosGastos.getTotal();

            }

            BaseDaoDeudas connPagos = new BaseDaoDeudas(this);
            List listaPagos = connPagos.ConsultarPagosTodos();
            double Deudas = 0;
            List listas3 = new BaseDaoDeudas(this).llenarConsultaDeudas();


            // The debt total sums each debt's remaining balance, not its original amount.
            for (Object datos : listas3) {
                DeudaDTO elementosDeudas = (DeudaDTO) datos;
                Deudas += elementosDeudas.getRestaDeuda();
            }

            List listas4 = new BaseDaoDeudas(this).llenarAhorros();


            double Ahorros = 0;


            // Sums every savings amount.
            for (Object datos : listas4) {
                AhorroDTO elementosAhorros = (AhorroDTO) datos;
                Ahorros += elementosAhorros.getAhorro();
            }

            // Each figure goes through currency(), which queries the currency table once per call.
            txtingresoresumen.setText("" + currency(Ingresos));
            txtresumengastos.setText("" + currency(GastosFinal));
            txtresumendeudas.setText("" + currency(Deudas));
            txtresumenahorros.setText("" + currency(Ahorros));
            textView38.setText("" + currency(nuevoPagosEfectivo));
            textView44.setText("" + currency(efectivoFinal));


        } catch (Exception e) {

            // Exceptions are printed and the figures not yet set keep their layout text.
            e.printStackTrace();
        }

    }





    /**
     * Formats an amount with the stored symbol and format, or with the device locale's currency
     * format when no row exists. With a row, "###,###.##" groups thousands and keeps up to two
     * decimals, e.g. 1234.5 gives "$ 1,234.5" with the symbol on the left, or "1.234,5 $" with the
     * other format on the right.
     */
    public String currency(double monto) {
        List listasMoneda = new BaseDaoFormaPago(this)
                .ConsultarFormaMonedaTipo(1);
        String formatMoneda = "";
        String posicion = "";
        String decimalMoneda = "";
        // With several rows, the last one's symbol, side and format win.
        for (Object datosMoneda : listasMoneda) {
            MonedaDTO elementosMoneda = (MonedaDTO) datosMoneda;
            formatMoneda = elementosMoneda.getFormatoMoneda();
            posicion = elementosMoneda.getPosicion();
            decimalMoneda = elementosMoneda.getDecimal();
        }

        String gainString = "";

        // The stored format text only switches separators when it is exactly "1.000,00", ignoring
        // case.
        if(listasMoneda.size() > 0){

            Double monedaendecimal = Double.valueOf(monto);
            DecimalFormatSymbols format=DecimalFormatSymbols.getInstance();
            format.setGroupingSeparator(',');
            format.setDecimalSeparator('.');

            // Swaps to point grouping and comma decimals for the European-style choice.
            if(decimalMoneda.equalsIgnoreCase("1.000,00")){
                format=DecimalFormatSymbols.getInstance();
                format.setGroupingSeparator('.');
                format.setDecimalSeparator(',');
            }

            DecimalFormat formatea = new DecimalFormat("###,###.##",format);

            // A side that is neither izquierda nor derecha leaves the result empty, so the caller
            // shows nothing.
            if(posicion.equalsIgnoreCase("izquierda")){
                gainString = formatMoneda + " " + formatea.format(monto);
            }else if (posicion.equalsIgnoreCase("derecha")){
                gainString = formatea.format(monto) + " " + formatMoneda;
            }


        }else{
            Double monedausa = Double.valueOf(monto);
            // Without a stored row the locale's own currency format applies, symbol and decimals
            // included.
            NumberFormat formatea = NumberFormat.getCurrencyInstance();
            gainString = formatea.format(monto);
        }

        return gainString;
    }

    /**
     * Schedules the password dialog when the password row's status is "1" and the status table is
     * either empty or holds "0" in its row.
     */
    public void consultarTotales() {
        BaseDaoPassword conexiones = new BaseDaoPassword(this);
        List listas = conexiones.ConsultarPttoDetalle(1);
        String estatus = "";

        BaseDaoEstatus conexiones1 = new BaseDaoEstatus(this);
        List listas2 = conexiones1.llenarConsultaEstatus();

        BaseDaoEstatus conexiones2 = new BaseDaoEstatus(this);
        // Keeps the status of the last row returned for id 1.
        List listas3 = conexiones2.ConsultarPttoDetalle(1);
        String EstatusBandera = "";
        for (Object datos3 : listas3) {

            EstatusDTO elementos3 = (EstatusDTO) datos3;

            EstatusBandera = elementos3.getEstatus();


        }

        int totEstatus = listas2.size();
        int bandera = 0;

        // bandera is 1 when no status row exists, or when the stored status is "0".
        if (totEstatus == 0) {
            bandera = 1;
        }
        if (totEstatus > 0) {
            if (EstatusBandera.equals("0")) {
                bandera = 1;
            }
        }


        // Keeps the status of the last password row.
        for (Object datos : listas) {

            PasswordDTo elementosIng = (PasswordDTo) datos;
            estatus = String.valueOf(elementosIng.getEstatus());

        }
        if (estatus.equals("1")) {
            if (bandera == 1) {
                Log.e("estatus", estatus + "");
                // The dialog is posted 100 ms later on the current thread's looper, so it is built
                // after the running work finishes.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        initiatePassword();
                    }
                }, 100);
            }
        }


    }








    /**
     * Builds the calculator type-choice popup with buttons for the button calculator and the tip
     * calculator, both opened on top of it, and a close button.
     */
    private void initiatePopupWindow() {
        try {
            LayoutInflater inflater = (LayoutInflater) MainActivity.this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.tipocalculadora,
                    (ViewGroup) findViewById(R.id.tipo_popup_calculadora));

            // Reads the colour table again to find the current background name.
            BaseDaoColores conexiones = new BaseDaoColores(this);
            List listas = conexiones.llenarColores();
            String colorFondo="";
            String colorBoton="";
            int col=liscol;
            for (Object datos2 : listas) {
                ColorDTO elementosE = (ColorDTO) datos2;
                colorFondo= elementosE.getFondoColor();
                colorBoton= elementosE.getColorBoton();
            }


            // The popup is shown centred and focusable before its buttons are bound.
            pwindo = new PopupWindow(context);
            pwindo.setContentView(layout);
            pwindo.setWidth(LayoutParams.WRAP_CONTENT);
            pwindo.setHeight(LayoutParams.WRAP_CONTENT);
            pwindo.setFocusable(true);
            pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);
            btncerrartipocalc = (Button) layout
                    .findViewById(R.id.btncerrartipocalc);
            btncerrartipocalc.setOnClickListener(cancel_button_click_listener);
            btnidcalculadorafromtipo = (Button) layout
                    .findViewById(R.id.btnidcalculadorafromtipo);
            btnidcalculadorafromtipo
                    .setOnClickListener(button_calculadora);

            btnpropinascal = (Button) layout
                    .findViewById(R.id.btnpropinascal22);
            btnpropinascal
                    .setOnClickListener(button_calculadora_propinas);

            // Theme blocks paint the panel and all three buttons.
            if(col > 0 && colorFondo.equals("azul")){
                layout.setBackgroundColor(Color.parseColor("#094fa4"));
                btncerrartipocalc.setBackgroundResource(R.color.azul);
                btnidcalculadorafromtipo.setBackgroundResource(R.color.azul);
                btnpropinascal.setBackgroundResource(R.color.azul);
            }
            if(col > 0 && colorFondo.equals("morado")){
                layout.setBackgroundColor(Color.parseColor("#800080"));
                btncerrartipocalc.setBackgroundResource(R.color.morado);
                btnidcalculadorafromtipo.setBackgroundResource(R.color.morado);
                btnpropinascal.setBackgroundResource(R.color.morado);
            }
            if(col > 0 && colorFondo.equals("naranja")){
                layout.setBackgroundColor(Color.parseColor("#f5891d"));
                btncerrartipocalc.setBackgroundResource(R.color.naranja);
                btnidcalculadorafromtipo.setBackgroundResource(R.color.naranja);
                btnpropinascal.setBackgroundResource(R.color.naranja);
            }
            if(col > 0 && colorFondo.equals("turquesa")){
                layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
                btncerrartipocalc.setBackgroundResource(R.color.turquesa);
                btnidcalculadorafromtipo.setBackgroundResource(R.color.turquesa);
                btnpropinascal.setBackgroundResource(R.color.turquesa);
            }
            if(col > 0 && colorFondo.equals("rojo")){
                layout.setBackgroundColor(Color.parseColor("#9E0000"));
                btncerrartipocalc.setBackgroundResource(R.color.rojo);
                btnidcalculadorafromtipo.setBackgroundResource(R.color.rojo);
                btnpropinascal.setBackgroundResource(R.color.rojo);
            }
            if(col > 0 && colorFondo.equals("verde")){
                layout.setBackgroundColor(Color.parseColor("#428b12"));
                btncerrartipocalc.setBackgroundResource(R.color.verde);
                btnidcalculadorafromtipo.setBackgroundResource(R.color.verde);
                btnpropinascal.setBackgroundResource(R.color.verde);
            }
            if(col > 0 && colorFondo.equals("negro")){
                layout.setBackgroundColor(Color.parseColor("#000000"));
                btncerrartipocalc.setBackgroundResource(R.color.colorgrisdegradado);
                btnidcalculadorafromtipo.setBackgroundResource(R.color.colorgrisdegradado);
                btnpropinascal.setBackgroundResource(R.color.colorgrisdegradado);
            }


        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Builds the grid calculator popup, whose keys come from the calculadora adapter bound to the
     * display and previous-value views.
     */
    private void initiatePopupWindowCalculadora() {
        try {
            LayoutInflater inflater = (LayoutInflater) MainActivity.this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.calculadora,
                    (ViewGroup) findViewById(R.id.popup_calculadora));
            // Reads the colour table again to find the current background name.
            BaseDaoColores conexiones = new BaseDaoColores(this);
            List listas = conexiones.llenarColores();
            String colorFondo="";
            String colorBoton="";
            int col=liscol;
            Log.e("col num", col+"");
            for (Object datos2 : listas) {
                ColorDTO elementosE = (ColorDTO) datos2;
                colorFondo= elementosE.getFondoColor();
                colorBoton= elementosE.getColorBoton();
            }

            btnClear =   (Button) layout
                    .findViewById(R.id.btnClear);
            btnatrascal = (Button) layout
                    .findViewById(R.id.btnatrascal);
            btnatrascal.setOnClickListener(click_listener_atras_calc);

            txtDisplay = (EditText) layout
                    .findViewById(R.id.txtDisplay);

            // Theme blocks paint the panel, both buttons and the display.
            if(col > 0 && colorFondo.equals("azul")){
                layout.setBackgroundColor(Color.parseColor("#094fa4"));
                btnClear.setBackgroundResource(R.color.azul);
                btnatrascal.setBackgroundResource(R.color.azul);
                txtDisplay.setBackgroundResource(R.color.azul);
            }
            if(col > 0 && colorFondo.equals("morado")){
                layout.setBackgroundColor(Color.parseColor("#800080"));
                btnClear.setBackgroundResource(R.color.morado);
                btnatrascal.setBackgroundResource(R.color.morado);
                txtDisplay.setBackgroundResource(R.color.morado);
            }
            if(col > 0 && colorFondo.equals("naranja")){
                layout.setBackgroundColor(Color.parseColor("#f5891d"));
                btnClear.setBackgroundResource(R.color.naranja);
                btnatrascal.setBackgroundResource(R.color.naranja);
                txtDisplay.setBackgroundResource(R.color.naranja);
            }
            if(col > 0 && colorFondo.equals("turquesa")){
                layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
                btnClear.setBackgroundResource(R.color.turquesa);
                btnatrascal.setBackgroundResource(R.color.turquesa);
                txtDisplay.setBackgroundResource(R.color.turquesa);
            }
            if(col > 0 && colorFondo.equals("rojo")){
                layout.setBackgroundColor(Color.parseColor("#9E0000"));
                btnClear.setBackgroundResource(R.color.rojo);
                btnatrascal.setBackgroundResource(R.color.rojo);
                txtDisplay.setBackgroundResource(R.color.rojo);
            }
            if(col > 0 && colorFondo.equals("verde")){
                layout.setBackgroundColor(Color.parseColor("#428b12"));
                btnClear.setBackgroundResource(R.color.verde);
                btnatrascal.setBackgroundResource(R.color.verde);
                txtDisplay.setBackgroundResource(R.color.verde);
            }
            if(col > 0 && colorFondo.equals("negro")){
                layout.setBackgroundColor(Color.parseColor("#000000"));
                btnClear.setBackgroundResource(R.color.colorgrisdegradado);
                btnatrascal.setBackgroundResource(R.color.colorgrisdegradado);
                txtDisplay.setBackgroundResource(R.color.colorgrisdegradado);
            }


            // The popup is shown before the grid gets its adapter; the grid's views belong to the
            // window on screen.
            pwindoCalculadora = new PopupWindow(context);
            pwindoCalculadora.setContentView(layout);
            pwindoCalculadora.setWidth(LayoutParams.WRAP_CONTENT);
            pwindoCalculadora.setHeight(LayoutParams.WRAP_CONTENT);
            pwindoCalculadora.setFocusable(true);
            pwindoCalculadora.showAtLocation(layout, Gravity.CENTER, 0, 0);

            display =  (EditText)layout.findViewById(R.id.txtDisplay);
            previous =  (TextView)layout.findViewById(R.id.txtPrevious);
            gridView =  (GridView)layout.findViewById(R.id.gridView);
            // display, previous and adapterGrid stay in fields, which eventoClear and eventoBack
            // use.
            adapterGrid = new calculadora(MainActivity.this, display, previous);
            gridView.setAdapter(adapterGrid);

            // Tapping a grid cell shows its position in a toast.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v,
                                        int position, long id) {
                    Toast.makeText(MainActivity.this, "" + position,
                            Toast.LENGTH_SHORT).show();
                }
            });




        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }



    /**
     * Builds the tip calculator popup with bill, people and percentage fields, a calculate button
     * and a back button.
     */
    private void initiatePopupWindowCalculadoraPropinas() {
        try {


            // We need to get the instance of the LayoutInflater, use the context of this activity
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            // Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.propinas, (ViewGroup) findViewById(R.id.tipo_popup_calculadora_propinas));

            // A local colour DAO, separate from the conexionesColores field.
            BaseDaoColores conexionesColores = new BaseDaoColores(this);
            List<ColorDTO> listaCOlores = null;
            listaCOlores = conexionesColores.llenarColores();

            String colrEx = "";


            int col = liscol;

            Log.e("col num", col + "");


            // Keeps the background name of the last colour row.
            for (Object datos : listaCOlores) {
                ColorDTO elementosE = ((ColorDTO) datos);
                colrEx = elementosE.getFondoColor();
                elementosE.getColorBoton();


            }


            // The back button is found under the btnpropinascal id inside this layout and only
            // closes this popup.
            btnatrascalctips = (Button) layout.findViewById(R.id.btnpropinascal);

            btnatrascalctips.setOnClickListener(click_listener_atras_calc_propias);


            btnCalPropina = (Button) layout.findViewById(R.id.btnCalPropina);
            btnCalPropina.setOnClickListener(calcular_propias);


            // Theme blocks paint the panel and both buttons.
            if (col > 0 && colrEx.equals("azul")) {

                layout.setBackgroundColor(Color.parseColor("#094fa4"));

                btnatrascalctips.setBackgroundResource(R.color.azul);
                btnCalPropina.setBackgroundResource(R.color.azul);

            }
            if (col > 0 && colrEx.equals("morado")) {

                layout.setBackgroundColor(Color.parseColor("#800080"));
                btnatrascalctips.setBackgroundResource(R.color.morado);
                btnCalPropina.setBackgroundResource(R.color.morado);

            }
            if (col > 0 && colrEx.equals("naranja")) {

                layout.setBackgroundColor(Color.parseColor("#f5891d"));


                btnatrascalctips.setBackgroundResource(R.color.naranja);
                btnCalPropina.setBackgroundResource(R.color.naranja);

            }

            if (col > 0 && colrEx.equals("turquesa")) {

                layout.setBackgroundColor(Color.parseColor("#7eb6bb"));


                btnatrascalctips.setBackgroundResource(R.color.turquesa);
                btnCalPropina.setBackgroundResource(R.color.turquesa);


            }
            if (col > 0 && colrEx.equals("rojo")) {

                layout.setBackgroundColor(Color.parseColor("#9E0000"));
                btnatrascalctips.setBackgroundResource(R.color.rojo);
                btnCalPropina.setBackgroundResource(R.color.rojo);

            }
            if (col > 0 && colrEx.equals("verde")) {

                layout.setBackgroundColor(Color.parseColor("#428b12"));
                btnatrascalctips.setBackgroundResource(R.color.verde);
                btnCalPropina.setBackgroundResource(R.color.verde);


            }
            if (col > 0 && colrEx.equals("negro")) {

                layout.setBackgroundColor(Color.parseColor("#000000"));
                btnatrascalctips.setBackgroundResource(R.color.colorgrisdegradado);
                btnCalPropina.setBackgroundResource(R.color.colorgrisdegradado);

            }


            // Input and result views are kept in fields for calcularPropinas.
            EtotalCuenta = (EditText) layout.findViewById(R.id.EtotalCuenta);
            Epersonas = (EditText) layout.findViewById(R.id.Epersonas);

            EporcentajePropinas = (EditText) layout.findViewById(R.id.EporcentajePropinas);


            txtmaspropinas = (TextView) layout.findViewById(R.id.txtmaspropinas);


            txtPorPersona = (TextView) layout.findViewById(R.id.txtPorPersona);


            // The popup is created after its views are bound and shown centred and focusable.
            pwindoCalculadoraPropinas = new PopupWindow(context);
            pwindoCalculadoraPropinas.setContentView(layout);
            pwindoCalculadoraPropinas.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            pwindoCalculadoraPropinas.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pwindoCalculadoraPropinas.setFocusable(true);


            pwindoCalculadoraPropinas.showAtLocation(layout, Gravity.CENTER, 0, 0);


        } catch (Exception e) {
            e.printStackTrace();

        }
    }




    /**
     * Adds the tip percentage to the bill and splits it per person, rounding both to cents. Bill
     * 100, 15 percent and 4 people give 100 * 1.15 = 114.99999999999999, which rint on cents turns
     * into 115, and 28.749999999999996 per person, which becomes 28.75.
     */
    private void calcularPropinas() {
        try {


            String totalS = EtotalCuenta.getText().toString();
            String personasS = Epersonas.getText().toString();
            String EporcentajePropinasS = EporcentajePropinas.getText().toString();



            Log.e("totalS", totalS + "");




            // Any empty field gets a toast and no calculation.
            if (totalS.equals("") || personasS.equals("") || EporcentajePropinasS.equals("")) {

                Toast.makeText(context, getResources().getString(R.string.LlenarCamposGenericos) ,
                        Toast.LENGTH_SHORT).show();
            } else {

                // Text that is not a number throws NumberFormatException, which is only printed,
                // so the results keep their previous text.
                double total = Double.parseDouble(totalS);
                double personas = Double.parseDouble(personasS);
                // The percentage is entered whole, e.g. 15 means 0.15.
                double porcentajePro = (Double.parseDouble(EporcentajePropinasS)/100);


                double totalMasPropina =  total * (1+porcentajePro);
                // Zero people gives Infinity, which DecimalFormat shows as the infinity sign.
                double totalPorPersona =  totalMasPropina/personas;


                DecimalFormat formateador = new DecimalFormat("###,###.##");


                // Math.rint rounds halves to the even neighbour, so 0.125 becomes 0.12 rather than
                // 0.13.
                txtmaspropinas.setText(""+ formateador.format(Math.rint(totalMasPropina*100)/100));


                txtPorPersona.setText(""+formateador.format(Math.rint(totalPorPersona*100)/100));


            }


        } catch (Exception e) {
            e.printStackTrace();

        }
    }




    /**
     * Builds the button calculator popup, binding its twenty keys to the listeners that edit
     * cantidad. cantidad survives between openings; OK, clear and a successful OK reset are what
     * return it to "0".
     */
    private void initiatePopupWindowCalculadoraBotones() {
        try {


            // We need to get the instance of the LayoutInflater, use the context of this activity
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            // Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.calculadorabotones, (ViewGroup) findViewById(R.id.popup_calculadora_botones));

            BaseDaoColores conexionesColores = new BaseDaoColores(this);
            List<ColorDTO> listaCOlores = null;
            listaCOlores = conexionesColores.llenarColores();


            int col = liscol;

            Log.e("col num", col + "");


            // The colour rows are walked but no theme is applied to this popup.
            for (Object datos : listaCOlores) {
                ColorDTO elementosE = ((ColorDTO) datos);
                elementosE.getFondoColor();
                elementosE.getColorBoton();


            }


            // referencias

            cancel_calc_calc = (Button) layout.findViewById(R.id.cancel);


            // Each key is found in this popup's layout and bound to the listener of the same name.
            ok = (Button) layout
                    .findViewById(R.id.ok);
            suma = (Button) layout.findViewById(R.id.suma);
            menos = (Button) layout.findViewById(R.id.menos);
            punto = (Button) layout.findViewById(R.id.punto);
            cero = (Button) layout.findViewById(R.id.cero);
            multi = (Button) layout.findViewById(R.id.multi);

            tres = (Button) layout.findViewById(R.id.tres);
            dos = (Button) layout.findViewById(R.id.dos);
            uno = (Button) layout.findViewById(R.id.uno);
            entre = (Button) layout.findViewById(R.id.entre);
            seis = (Button) layout.findViewById(R.id.seis);
            cinco = (Button) layout.findViewById(R.id.cinco);
            cuatro = (Button) layout.findViewById(R.id.cuatro);
            igual = (Button) layout.findViewById(R.id.igual);
            limpiarcalc = (Button) layout.findViewById(R.id.limpiar);
            masmenos = (Button) layout.findViewById(R.id.masmenos);
            nueve = (Button) layout.findViewById(R.id.nueve);
            ocho = (Button) layout.findViewById(R.id.ocho);
            siete = (Button) layout.findViewById(R.id.siete);

            // Cancel closes the popup and keeps cantidad.
            cancel_calc_calc.setOnClickListener(cancel_calc);
            ok.setOnClickListener(ok_calc);
            suma.setOnClickListener(suma_calc);
            menos.setOnClickListener(menos_calc);
            punto.setOnClickListener(punto_calc);
            cero.setOnClickListener(cero_calc);
            multi.setOnClickListener(multi_calc);

            tres.setOnClickListener(tres_calc);
            dos.setOnClickListener(dos_calc);
            uno.setOnClickListener(uno_calc);
            entre.setOnClickListener(entre_calc);
            seis.setOnClickListener(seis_calc);
            cinco.setOnClickListener(cinco_calc);
            cuatro.setOnClickListener(cuatro_calc);
            igual.setOnClickListener(igual_calc);
            limpiarcalc.setOnClickListener(limpiarcalc_calc);
            masmenos.setOnClickListener(masmenos_calc);
            nueve.setOnClickListener(nueve_calc);
            ocho.setOnClickListener(ocho_calc);
            siete.setOnClickListener(siete_calc);


            // The display starts with the layout's text, not cantidad, so a kept expression shows
            // again only when the next key updates the display.
            txtDisplayNew = (EditText) layout.findViewById(R.id.txtDisplayNew);
            txtPreviousOperacion = (TextView) layout
                    .findViewById(R.id.txtPreviousOperacion);


            // Centred, focusable popup created with the activity context.
            pwindoCalculadoraBotones = new PopupWindow(context);
            pwindoCalculadoraBotones.setContentView(layout);
            pwindoCalculadoraBotones.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            pwindoCalculadoraBotones.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pwindoCalculadoraBotones.setFocusable(true);


            pwindoCalculadoraBotones.showAtLocation(layout, Gravity.CENTER, 0, 0);


        } catch (Exception e) {
            e.printStackTrace();

        }
    }




    public  void ocultarKeyboard(View v) {
        // Hides the soft keyboard of the window that holds v.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
    }


    /**
     * Clears the grid calculator through its adapter; adapterGrid is set only once
     * initiatePopupWindowCalculadora has run.
     */
    public void eventoClear(View view){
        adapterGrid.clear();

    }


    /**
     * Removes the last input of the grid calculator through its adapter.
     */
    public void eventoBack(View view){
        adapterGrid.back();
    }





    /**
     * Decides at start-up whether to ask for the password: it schedules the dialog only when the
     * last password row has status "1" and the last status row also holds "1", and returns at once
     * for any other pair.
     */
    public void consultarPassword() {


        BaseDaoPassword conexiones = new BaseDaoPassword(this);
        List<PasswordDTo> listas = null;
        listas = conexiones.ConsultarPttoDetalle(1);
        String sts = "";


        // The status row becomes "1" on exit or Back and "2" after a correct login, so the dialog
        // appears once per start after an exit.
        BaseDaoEstatus conexionesEta = new BaseDaoEstatus(this);
        List<EstatusDTO> listasEta = null;
        listasEta = conexionesEta.ConsultarPttoDetalle(1);
        String etatusFinal = "";

        for (Object datosEeSTATUS : listasEta) {
            EstatusDTO elementosE = ((EstatusDTO) datosEeSTATUS);
            etatusFinal = elementosE.getEstatus();
            Log.e("EstatusBandera", etatusFinal);
        }

        int totEtatus = 0;

        if (totEtatus > 0) {


            if (etatusFinal.equals("0")) {


            }


        }


        // Keeps the status of the last password row as text.
        for (Object datos : listas) {
            PasswordDTo elementosIng = ((PasswordDTo) datos);
            sts = String.valueOf(elementosIng.getEstatus());
        }


        for (Object datos : listas) {
            PasswordDTo elementosIng = ((PasswordDTo) datos);
            sts = String.valueOf(elementosIng.getEstatus());



        }


        // Either status other than "1", including no row at all, skips the dialog.
        if (!sts.equals("1") || !etatusFinal.equalsIgnoreCase("1")) {


            return;

        } else {




            Log.e("estatus", sts);


            // Posting with a 100 ms delay builds the dialog after onCreate has returned.
            new Handler().postDelayed(new Runnable() {

                public void run() {
                    initiatePassword();
                }
            }, 100);


        }

    }




    /**
     * Compares the typed name and password with each stored password row. On a match it closes the
     * dialog, sets validaPassword to "1" and, when the status row holds "1", changes it to "2".
     * Each row that does not match shows a failure toast, so with several rows one toast appears
     * per mismatch.
     */
    public void verificaPassword() {

        // Reads the fields of the dialog built by initiatePassword.
        String nombreS = editNombrePassword.getText().toString();
        String passwordS = editContrasenaPassword.getText().toString();


        BaseDaoPassword conexiones = new BaseDaoPassword(this);
        List<PasswordDTo> listas = null;
        listas = conexiones.ConsultarPttoDetalle(1);


        String nombre = "";
        String password = "";
        String sts = "";


        for (Object datosCNSearch : listas) {
            PasswordDTo elementosIng = ((PasswordDTo) datosCNSearch);
            String.valueOf(elementosIng.getId());
            nombre = elementosIng.getNombre();
            password = elementosIng.getPassword();
            elementosIng.getMail();
            sts = String.valueOf(elementosIng.getEstatus());

            // Name and password must both match exactly, with case counted.
            if (nombreS.equals(nombre) && passwordS.equals(password)) {

                Log.e("acceso correcto", sts);

                alertaPassword.dismiss();

                // Marks the session as validated.
                validaPassword = "1";

                EstatusDTO datosEstatus = null;
                BaseDaoEstatus conexionesEsta = new BaseDaoEstatus(this);
                List<EstatusDTO> listasEsta = null;
                listasEsta = conexionesEsta.ConsultarPttoDetalle(1);
                String monthEstatus = "";

                // Keeps the status of the last status row for id 1.
                for (Object datoseSTATUS : listasEsta) {
                    EstatusDTO elementos = ((EstatusDTO) datoseSTATUS);

                    monthEstatus = String.valueOf(elementos.getEstatus());

                }

                // Only status "1" is moved to "2"; any other status is left alone after a correct
                // login.
                if (monthEstatus.equalsIgnoreCase("1")) {

                    datosEstatus = new EstatusDTO();//pasa los datos actitualizados
                    datosEstatus.setId(1);
                    datosEstatus.setEstatus("2");

                    // The toast reports whether the status update worked; the dialog is closed
                    // either way.
                    boolean res = conexionesEsta.ActualizarEstatus(datosEstatus);

                    if (res == true) {



                        Log.e("validaP", validaPassword);
                        Toast.makeText(this, getResources().getString(R.string.Bienvenido),
                                Toast.LENGTH_SHORT).show();


                    } else {

                        Toast.makeText(this, getResources().getString(R.string.AccesoIncorrecto),
                                Toast.LENGTH_SHORT).show();
                    }

                }


            } else {
                // Shown for every row that does not match.
                Toast.makeText(
                        this,
                        getResources().getString(
                                R.string.UsuarioyContraseñaFallo),
                        Toast.LENGTH_SHORT).show();
            }


        }

    }




    /**
     * Builds and shows the password dialog, whose access button runs verificaPassword and whose
     * exit button kills the process.
     */
    private void initiatePassword() {
        try {

            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            View layout = inflater.inflate(R.layout.consultapassword,
                    (ViewGroup) findViewById(R.id.popup_consulta_password));

            // promptView is the view placed in the dialog; buttons and fields are looked up on it.
            View promptView  = LayoutInflater.from(context).inflate(R.layout.consultapassword, null);

            // Build the dialog

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            // Assign the previously inflated view to the window
            alertDialogBuilder.setView(promptView);

            // referencias

            btnacceso = (Button) promptView
                    .findViewById(R.id.btnacceso);
            // Access runs verificaPassword.
            btnacceso.setOnClickListener(acceso);


            // Exit kills the process through closeAll.
            btnsaliracceso = (Button) promptView.findViewById(R.id.btnsaliracceso);
            btnsaliracceso.setOnClickListener(salir);


            // Kept in fields so verificaPassword can read them.
            editNombrePassword = (EditText) promptView.findViewById(R.id.editNombrePassword);
            editContrasenaPassword = (EditText) promptView.findViewById(R.id.editContrasenaPassword);


            // Reads the colour table again to find the current background name.
            BaseDaoColores conexionesColores = new BaseDaoColores(this);
            List<ColorDTO> listaCOlores = null;
            listaCOlores = conexionesColores.llenarColores();

            String colrEx = "";


            int col = liscol;

            Log.e("col num", col + "");

            for (Object datos : listaCOlores) {
                ColorDTO elementosE = ((ColorDTO) datos);
                colrEx = elementosE.getFondoColor();
                elementosE.getColorBoton();

            }

            // Theme blocks paint both dialog buttons.
            if (col > 0 && colrEx.equals("azul")) {

                layout.setBackgroundColor(Color.parseColor("#094fa4"));
                btnsaliracceso.setBackgroundResource(R.color.azul);
                btnacceso.setBackgroundResource(R.color.azul);

            }
            if (col > 0 && colrEx.equals("morado")) {

                layout.setBackgroundColor(Color.parseColor("#800080"));
                btnsaliracceso.setBackgroundResource(R.color.morado);
                btnacceso.setBackgroundResource(R.color.morado);

            }
            if (col > 0 && colrEx.equals("naranja")) {

                layout.setBackgroundColor(Color.parseColor("#f5891d"));


                btnsaliracceso.setBackgroundResource(R.color.naranja);
                btnacceso.setBackgroundResource(R.color.naranja);

            }

            if (col > 0 && colrEx.equals("turquesa")) {

                layout.setBackgroundColor(Color.parseColor("#7eb6bb"));


                btnsaliracceso.setBackgroundResource(R.color.turquesa);
                btnacceso.setBackgroundResource(R.color.turquesa);


            }
            if (col > 0 && colrEx.equals("rojo")) {

                layout.setBackgroundColor(Color.parseColor("#9E0000"));
                btnsaliracceso.setBackgroundResource(R.color.rojo);
                btnacceso.setBackgroundResource(R.color.rojo);

            }
            if (col > 0 && colrEx.equals("verde")) {

                layout.setBackgroundColor(Color.parseColor("#428b12"));
                btnsaliracceso.setBackgroundResource(R.color.verde);
                btnacceso.setBackgroundResource(R.color.verde);


            }
            if (col > 0 && colrEx.equals("negro")) {

                layout.setBackgroundColor(Color.parseColor("#000000"));
                btnsaliracceso.setBackgroundResource(R.color.colorgrisdegradado);
                btnacceso.setBackgroundResource(R.color.colorgrisdegradado);



            }


            // creating the alert dialog

            alertaPassword = alertDialogBuilder.show();

            // Neither touches outside nor Back can close the dialog, so it leaves only through the
            // access or exit buttons.
            alertaPassword.setCancelable(false);


        } catch (Exception e) {
            // Exceptions are printed and the dialog may not appear.
            e.printStackTrace();

        }
    }


    /**
     * Called by showDialog the first time an id is used. Both report ids get a DatePickerDialog
     * opened on the shared year, month and day and tied to datePickerListener11.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            // Start-date fields of every popup use this id.
            case DATE_DIALOG_ID_INICIAL_REPORTE:
                return new DatePickerDialog(this, datePickerListener11,
                        year, month, day);
            // End-date fields of every popup use this id.
            case DATE_DIALOG_ID_FINAL_REPORTE:
                return new DatePickerDialog(this, datePickerListener11, year,
                        month, day);
        }
        // Any other id gets no dialog.
        return null;
    }


    /**
     * Background import task. The progress dialog is bound to the activity context when the task
     * object is created.
     * Copies expense, income, debt, payment, savings and category rows from the provider URIs into
     * the local DAOs. The steps run in a fixed order inside one try block. Any exception stops the
     * whole import and returns false, and rows already inserted by earlier steps stay in place.
     */
    class ImportaDatosFree extends AsyncTask<String, Void, Boolean> {



        /**
         * The dialog is built with the task object and shown from onPreExecute on the main thread.
         */
        private final ProgressDialog dialog = new ProgressDialog(MainActivity.this.ctx);
        // can use UI thread here
        protected void onPreExecute() {

            // Shown while doInBackground runs; onPostExecute closes it.
            this.dialog.setMessage("Importando datos de la versión de prueba...");
            this.dialog.show();
        }

		@Override
		protected Boolean doInBackground(String... args) {

			// Copies each provider table in a fixed order: expenses, income, debts, payments,
			// savings and categories. DTOs are reused, and the fields each loop sets are
			// overwritten for every row.
			try {
				BaseDaoIngresos base= new BaseDaoIngresos(MainActivity.this);
				IngresosDTO datos= new IngresosDTO();
				BaseDaoGastos baseGastos= new BaseDaoGastos(MainActivity.this);
				GastosDTO datosGastos= new GastosDTO();
				BaseDaoDeudas baseDeudas= new BaseDaoDeudas(MainActivity.this);
				DeudaDTO datosDeudas=new DeudaDTO();
				PagosDTO datosPagos=new PagosDTO();
				AhorroDTO datosAhorros=new AhorroDTO();
				new FormaPagoDTO();
				BaseDaoCateGastos baseCate=new BaseDaoCateGastos(MainActivity.this);
				CateGastoDTO datosCate=new CateGastoDTO();
				
				// Marks the start of the import in the log.
				Log.e("resultado", "0");
				
				// GASTOS INICIO
				String[] projection = new String[] { "id",
						 "fecha", "concepto",
						"tipogasto", "total"};
				Uri clientesUri = CONTENT_URI;
				
				// query returns null when no provider answers the URI; moveToFirst on null then
				// throws and the import returns false.
				Cursor cur = getContentResolver().query(clientesUri, projection, null, null,
						null);

				// An empty expense cursor skips the loop and the import goes on with income.
				if (cur.moveToFirst()) {
					int colid = cur.getColumnIndex("id");
					int colfecha = cur.getColumnIndex("fecha");
					int colconceptol = cur.getColumnIndex("concepto");
					int coltipogasto = cur.getColumnIndex("tipogasto");
					int coltotal = cur.getColumnIndex("total");
					
					do {
						// Cash is the default form of payment; a form row whose idyTipo equals the
						// expense id followed by "Gasto", ignoring case, replaces it, and with
						// several matches the last one wins.
						String formaPago_formsa = "Efectivo";
						String[] projectionGastoForma = new String[] { "id",
								 "idyTipo",
								"concepto", "formaPago"};
						// The form table is queried again for each expense row.
						Uri clientesUriFormaPago = CONTENT_URI_FORMA;
						Cursor curForma = getContentResolver().query(clientesUriFormaPago, projectionGastoForma, null, null,
								null);
						String identificador = cur.getString(colid);
						String fechaGasto = cur.getString(colfecha);
						String conceptoGasto = cur.getString(colconceptol);
						String tipoGastos = cur.getString(coltipogasto);
						String totalGasto = cur.getString(coltotal);
						
						// Key that links an expense to its payment-form row, e.g. id 7 gives
						// "7Gasto".
						String id_gasto = identificador+"Gasto";
						if (curForma.moveToFirst()) {
							int colidforma = curForma.getColumnIndex("id");
							int colidyTipo = curForma.getColumnIndex("idyTipo");
							curForma.getColumnIndex("concepto");
							int colformaPago = curForma.getColumnIndex("formaPago");

						do {
							curForma.getString(colidforma);
							String idyTipoForma = curForma.getString(colidyTipo);
							if(idyTipoForma.equalsIgnoreCase(id_gasto)){
								
								formaPago_formsa= curForma.getString(colformaPago);
								}
						} while (curForma.moveToNext());
						}
						
						
						// Image for the expense: a category whose strCategoria equals the expense
						// type, ignoring case, supplies strImagen, which getIdentifier resolves;
						// listed values are then swapped for specific drawables. With no matching
						// category the image stays 0.
						int resIDImagenGasto = 0;
						//RECUMERAR NOMBRE DE LA CATEGORIA Y RECUPERAR LA IMAGEN
						String[] projectionCategorias = new String[] { "id",
								"strTipoGasto",
								"strCategoria", "strImagen"};
						// The category table is queried again for each expense row.
						Uri clientesUriCate = CONTENT_URI_CATEGORIA;
						Cursor curCate = getContentResolver().query(clientesUriCate, projectionCategorias, null, null,
								null);
						if (curCate.moveToFirst()) {
							int colconceptoImagen = curCate.getColumnIndex("strCategoria");
							int colImagen = curCate.getColumnIndex("strImagen");


						do {
							
							String conceptoPago = curCate.getString(colconceptoImagen);
							String totalPago = curCate.getString(colImagen);
							if(conceptoPago.equalsIgnoreCase(tipoGastos)){
								String mDrawableName = totalPago+"";
								resIDImagenGasto = getResources().getIdentifier(mDrawableName , "drawable", getPackageName());
								// Each listed strImagen text selects one drawable of this app; any
								// other text keeps the getIdentifier result.
								if(totalPago.equals("2130837610")){
									resIDImagenGasto=R.drawable.an_ic_check_off;
								}
								if(totalPago.equals("2130837611")){
									resIDImagenGasto=R.drawable.an_ic_check_on;
								}
								if(totalPago.equals("2130837612")){
									resIDImagenGasto=R.drawable.an_ic_radiobutton_off;
								}
								if(totalPago.equals("2130837613")){
									resIDImagenGasto=R.drawable.an_ic_radiobutton_on;
								}
								if(totalPago.equals("2130837614")){
									resIDImagenGasto=R.drawable.analisis2;
								}
								if(totalPago.equals("2130837615")){
									resIDImagenGasto=R.drawable.apagar;
								}
								if(totalPago.equals("2130837616")){
									resIDImagenGasto=R.drawable.asignappto;
								}
								if(totalPago.equals("2130837619")){
									resIDImagenGasto=R.drawable.asigpttoglobal;
								}
								if(totalPago.equals("2130837620")){
									resIDImagenGasto=R.drawable.autobus;
								}
								if(totalPago.equals("2130837621")){
									resIDImagenGasto=R.drawable.avion;
								}
								if(totalPago.equals("2130837622")){
									resIDImagenGasto=R.drawable.babero;
								}
								if(totalPago.equals("2130837623")){
									resIDImagenGasto=R.drawable.basedatos;
								}
								if(totalPago.equals("2130837625")){
									resIDImagenGasto=R.drawable.batatita;
								}
								if(totalPago.equals("2130837630")){
									resIDImagenGasto=R.drawable.bolsa;
								}
								if(totalPago.equals("2130837631")){
									resIDImagenGasto=R.drawable.bolsadinerocien;
								}
								if(totalPago.equals("2130837632")){
									resIDImagenGasto=R.drawable.bolsadinerocincuenta;
								}
								if(totalPago.equals("2130837633")){
									resIDImagenGasto=R.drawable.bolsamoneycien;
								}
									
								if(totalPago.equals("2130837635")){
									resIDImagenGasto=R.drawable.bovedacincien;
								}
								if(totalPago.equals("2130837636")){
									resIDImagenGasto=R.drawable.bovedacincuenta;
								}
								if(totalPago.equals("2130837638")){
									resIDImagenGasto=R.drawable.builletescincuenta;
								}
								if(totalPago.equals("2130837639")){
									resIDImagenGasto=R.drawable.cajafuertecombinacioncincuenta;
								}
								if(totalPago.equals("2130837640")){
									resIDImagenGasto=R.drawable.calc;
								}
								if(totalPago.equals("2130837641")){
									resIDImagenGasto=R.drawable.calcbuttons;
								}
								if(totalPago.equals("2130837643")){
									resIDImagenGasto=R.drawable.calcucien;
								}
								if(totalPago.equals("2130837644")){
									resIDImagenGasto=R.drawable.calcucincuenta;
								}
									
								if(totalPago.equals("2130837648")){
									resIDImagenGasto=R.drawable.carreola;
								}
								if(totalPago.equals("2130837649")){
									resIDImagenGasto=R.drawable.carteracincien;
								}
								if(totalPago.equals("2130837650")){
									resIDImagenGasto=R.drawable.carteracincuenta;
								}
								if(totalPago.equals("2130837652")){
									resIDImagenGasto=R.drawable.carteramonedascincuenta;
								}
								if(totalPago.equals("2130837653")){
									resIDImagenGasto=R.drawable.cena;
								}
								if(totalPago.equals("2130837654")){
									resIDImagenGasto=R.drawable.cepillo;
								}
								if(totalPago.equals("2130837655")){
									resIDImagenGasto=R.drawable.chupon;
								}
								if(totalPago.equals("2130837656")){
									resIDImagenGasto=R.drawable.colegiatura;
								}
								if(totalPago.equals("2130837657")){
									resIDImagenGasto=R.drawable.collarnegro;
								}
								if(totalPago.equals("2130837658")){
									resIDImagenGasto=R.drawable.colores;
								}
								
								if(totalPago.equals("2130837663")){
									resIDImagenGasto=R.drawable.consumo;
								}
								if(totalPago.equals("2130837664")){
									resIDImagenGasto=R.drawable.corrector;
								}
								if(totalPago.equals("2130837665")){
									resIDImagenGasto=R.drawable.creditos;
								}
								if(totalPago.equals("2130837666")){
									resIDImagenGasto=R.drawable.cremacorporal;
								}
								if(totalPago.equals("2130837667")){
									resIDImagenGasto=R.drawable.cuenta_origen_con_flechas;
								}
								if(totalPago.equals("2130837668")){
									resIDImagenGasto=R.drawable.delineador;
								}
								if(totalPago.equals("2130837672")){
									resIDImagenGasto=R.drawable.esferaroja;
								}
								
									
								if(totalPago.equals("2130837642")){
									resIDImagenGasto=R.drawable.calcetines;
								}
								
								
							}
						} while (curCate.moveToNext());
						}
						// Fills the reused expense DTO; every field it uses is set again for each
						// row.
						datosGastos.setFecha(fechaGasto);
						datosGastos.setConcepto(conceptoGasto);
						datosGastos.setTipogasto(tipoGastos);
						datosGastos.setFormaPago(formaPago_formsa);
						// parseDouble throws on a non-numeric total, which ends the whole import
						// with false.
						datosGastos.setTotal(Double.parseDouble(totalGasto));
						datosGastos.setImage(resIDImagenGasto);
						// A failed insert is only logged and the loop moves on to the next row.
						boolean resultado = baseGastos.insertagastos(datosGastos);
						if (resultado) {
							Log.e("resultado","Se guardó el gasto correctamente...");
						} else{
							Log.e("resultado", "Error al guardar Gastos varifique datos...");
						}						
						
						
						Log.e("resultado", "Gastos: " + identificador + " - "
								+ fechaGasto + " - " + conceptoGasto + "\n");
					} while (cur.moveToNext());
				}
				// GASTOS FIN
				// INGRESOS INICIO
				String[] projectionIngreso = new String[] { "id",
						 "fecha", "norecibo",
						"rfc", "importe"};
				// Income rows come from norecibo, rfc and importe, read as concept, type and
				// amount.
				Uri clientesUriIngreso = CONTENT_URI_INGRESO;
				Cursor curIngreso = getContentResolver().query(clientesUriIngreso, projectionIngreso, null, null,
						null);
				// resIDImagen is declared outside the loop, so an income row whose type matches no
				// category keeps the image of the row before it.
				int resIDImagen = 0;
				if (curIngreso.moveToFirst()) {
					int colid = curIngreso.getColumnIndex("id");
					int colfecha = curIngreso.getColumnIndex("fecha");
					int colconceptol = curIngreso.getColumnIndex("norecibo");
					int coltipogasto = curIngreso.getColumnIndex("rfc");
					int coltotal = curIngreso.getColumnIndex("importe");

					// For each income row the category table is read to find the image for its
					// type.
					do {
						String identificadorIngreso = curIngreso.getString(colid);
						String fechaIngreso = curIngreso.getString(colfecha);
						String conceptoIngreso = curIngreso.getString(colconceptol);
						String tipoIngreso = curIngreso.getString(coltipogasto);
						String totalIngreso = curIngreso.getString(coltotal);
						
						
				//RECUMERAR NOMBRE DE LA CATEGORIA Y RECUPERAR LA IMAGEN
				String[] projectionCategorias = new String[] { "id",
						"strTipoGasto",
						"strCategoria", "strImagen"};
				Uri clientesUriCate = CONTENT_URI_CATEGORIA;
				ContentResolver crCate = getContentResolver();
				Cursor curCate = crCate.query(clientesUriCate, projectionCategorias, null, null,
						null);
				if (curCate.moveToFirst()) {
					int colconceptoImagen = curCate.getColumnIndex("strCategoria");
					int colImagen = curCate.getColumnIndex("strImagen");


				do {
					
					String conceptoPago = curCate.getString(colconceptoImagen);
					String totalPago = curCate.getString(colImagen);
					// The income type is compared with strCategoria, ignoring case.
					if(conceptoPago.equalsIgnoreCase(tipoIngreso)){
						String mDrawableName = totalPago+"";
						// A second, shorter list of strImagen values replaces the getIdentifier
						// result for income.
						resIDImagen = getResources().getIdentifier(mDrawableName , "drawable", getPackageName());
						
						
						
						if(totalPago.equals("2130837661")){
							resIDImagen=R.drawable.consmovfrec;
						}
						if(totalPago.equals("2130837659")){
							resIDImagen=R.drawable.combi;
						}
						if(totalPago.equals("2130837634")){
							resIDImagen=R.drawable.bolsamoneycincuenta;
						}
						if(totalPago.equals("2130837660")){
							resIDImagen=R.drawable.comida;
						}
						if(totalPago.equals("2130837671")){
							resIDImagen=R.drawable.esferaamarilla;
						}
						
							
						if(totalPago.equals("2130837669")){
							resIDImagen=R.drawable.desayuno;
						}
						if(totalPago.equals("2130837670")){
							resIDImagen=R.drawable.elicoptero;
						}
						if(totalPago.equals("2130837637")){
							resIDImagen=R.drawable.brochas;
						}
						if(totalPago.equals("2130837624")){
							resIDImagen=R.drawable.basemaquillaje;
						}
						if(totalPago.equals("2130837646")){
							resIDImagen=R.drawable.calculadoracincuenta;
						}
						if(totalPago.equals("2130837647")){
							resIDImagen=R.drawable.camstros;
						}
					}

				} while (curCate.moveToNext());
				}
				
				
				// norecibo carries the concept and rfc the type, matching the column constants at
				// the top of the class.
				datos.setNorecibo(conceptoIngreso);
				
				datos.setRfc(tipoIngreso);
				datos.setImage(resIDImagen);
				datos.setFecha(fechaIngreso);
				datos.setImporte(Double.parseDouble(totalIngreso));
				//LLAMAR EL METODO QUE LA AGREGAS
				boolean res = base.insertaingresos(datos);
				// A failed insert is only logged.
				if (res) {
					Log.e("resultado","Se guardó el ingreso correctamente...");
				} else{
					Log.e("resultado", "Error al guardar Ingreso varifique datos...");
				}
				
						Log.e("resultado", "Ingresos: " + identificadorIngreso + " - "
								+ fechaIngreso + " - " + conceptoIngreso);
					} while (curIngreso.moveToNext());
				}
				// INGRESOS FIN
				// DEUDAS
				String[] projectionDeudas = new String[] { "id",
						 "fechaCredito", "conceptoCredito",
						"tipoCredito","totalRemanete", "totalCredito"};
				// Debts come with a remaining balance and an original total, both parsed as
				// numbers.
				Uri clientesUriDeudas = CONTENT_URI_DEUDAS;
				Cursor curDeudas = getContentResolver().query(clientesUriDeudas, projectionDeudas, null, null,
						null);

				if (curDeudas.moveToFirst()) {
					int colid = curDeudas.getColumnIndex("id");
					int colfecha = curDeudas.getColumnIndex("fechaCredito");
					int colconceptol = curDeudas.getColumnIndex("conceptoCredito");
					int coltipogasto = curDeudas.getColumnIndex("tipoCredito");
					int colremanente = curDeudas.getColumnIndex("totalRemanete");
					int coltotal = curDeudas.getColumnIndex("totalCredito");

					// Each debt row is copied into the reused DTO and inserted.
					do {
						String identificadorDeuda = curDeudas.getString(colid);
						String fechaDeuda = curDeudas.getString(colfecha);
						String conceptoDeuda = curDeudas.getString(colconceptol);
						String tipoDeuda = curDeudas.getString(coltipogasto);
						String totalRemanente = curDeudas.getString(colremanente);
						String totalDeuda = curDeudas.getString(coltotal);
						
						datosDeudas.setFecha(fechaDeuda);
						datosDeudas.setConceptoCredito(conceptoDeuda);
						datosDeudas.setTipoDeuda(tipoDeuda);
						// A non-numeric balance or total throws and ends the import.
						datosDeudas.setRestaDeuda(Double.parseDouble(totalRemanente));
						datosDeudas.setTotalDeuda(Double.parseDouble(totalDeuda));
						
						// Reset for each debt, so an unmatched type gives image 0.
						int resIDImagenDeudao = 0;
						//RECUMERAR NOMBRE DE LA CATEGORIA Y RECUPERAR LA IMAGEN
						String[] projectionCategorias = new String[] { "id",
								"strTipoGasto",
								"strCategoria", "strImagen"};
						Uri clientesUriCate = CONTENT_URI_CATEGORIA;
						ContentResolver crCate = getContentResolver();
						Cursor curCate = crCate.query(clientesUriCate, projectionCategorias, null, null,
								null);
						if (curCate.moveToFirst()) {
							int colconceptoImagen = curCate.getColumnIndex("strCategoria");
							int colImagen = curCate.getColumnIndex("strImagen");


						do {
							
							String conceptoPago = curCate.getString(colconceptoImagen);
							String totalPago = curCate.getString(colImagen);
							// The debt type is compared with strCategoria, ignoring case.
							if(conceptoPago.equalsIgnoreCase(tipoDeuda)){
								String mDrawableName = totalPago+"";
								resIDImagenDeudao = getResources().getIdentifier(mDrawableName , "drawable", getPackageName());
								if(totalPago.equals("2130837626")){
									resIDImagenDeudao=R.drawable.biberon;
								}
								if(totalPago.equals("2130837628")){
									resIDImagenDeudao=R.drawable.billetescincien;
								}
								if(totalPago.equals("2130837627")){
									resIDImagenDeudao=R.drawable.bici;
								}
								
								
									
								if(totalPago.equals("2130837651")){
									resIDImagenDeudao=R.drawable.carteramonedascien;
								}
								if(totalPago.equals("2130837629")){
									resIDImagenDeudao=R.drawable.billetescincuenta;
								}
								if(totalPago.equals("2130837662")){
									resIDImagenDeudao=R.drawable.consultappto;
								}
								if(totalPago.equals("2130837645")){
									resIDImagenDeudao=R.drawable.calculadoracien;
								}
							}

						} while (curCate.moveToNext());
						}
						
						datosDeudas.setImage(resIDImagenDeudao);
						// A failed insert is only logged; the log text reuses the income wording.
						boolean insertardeudas=baseDeudas.insertaDeudas(datosDeudas);
						if (insertardeudas) {
							Log.e("resultado","Se guardó el ingreso correctamente...");
						} else{
							Log.e("resultado", "Error al guardar Ingreso varifique datos...");
						}
						
						Log.e("resultado", "Deudas: " + identificadorDeuda + " - "
								+ fechaDeuda + " - " + conceptoDeuda );
					} while (curDeudas.moveToNext());
				}
				// DEUDAS FIN
				// PAGOS
				String[] projectionPagos = new String[] { "id",
						 "fechaPago", "conceptoCredito",
						"MontoPago"};
				Uri clientesUriPagos = CONTENT_URI_PAGOS;
				ContentResolver crPagos = getContentResolver();
				Cursor curPagos = crPagos.query(clientesUriPagos, projectionPagos, null, null,
						null);

				// An empty payment cursor skips the loop.
				if (curPagos.moveToFirst()) {
					String identificadorPago="";
					int colid = curPagos.getColumnIndex("id");
					int colfecha = curPagos.getColumnIndex("fechaPago");
					int colconceptol = curPagos.getColumnIndex("conceptoCredito");
					int coltotal = curPagos.getColumnIndex("MontoPago");
					// identificadorDeud is declared outside the loop, so a payment whose debt
					// search runs on an empty table keeps the id found for the payment before it.
					String identificadorDeud=null;

					do {
						identificadorPago = curPagos.getString(colid);
						String[] projectionFormaP = new String[] { "id",
								 "idyTipo",
								"concepto", "formaPago"};
						Uri clientesUriFormaP = CONTENT_URI_FORMA;
						Cursor curFormaPagosP = getContentResolver().query(clientesUriFormaP, projectionFormaP, null, null,
								null);
						// Payments take both the default form and the idyTipo suffix from
						// resources, Efectivo and Pago.
						String formaPago_formsa = getResources().getString(R.string.Efectivo);
						
						// Key that links a payment to its payment-form row.
						String id_gasto = identificadorPago+getResources().getString(R.string.Pago);
						if (curFormaPagosP.moveToFirst()) {
							int colidforma = curFormaPagosP.getColumnIndex("id");
							int colidyTipo = curFormaPagosP.getColumnIndex("idyTipo");
							curFormaPagosP.getColumnIndex("concepto");
							int colformaPago = curFormaPagosP.getColumnIndex("formaPago");

						do {
							curFormaPagosP.getString(colidforma);
							String idyTipoForma = curFormaPagosP.getString(colidyTipo);
							if(idyTipoForma.equalsIgnoreCase(id_gasto)){
								
								formaPago_formsa= curFormaPagosP.getString(colformaPago);
								}
						} while (curFormaPagosP.moveToNext());
						}
						// Se toma el id de la deuda con el mismo concepto, o la ultima registrada
						String[] projectionDeudasId = new String[] { "id",
								 "fechaCredito", "conceptoCredito",
								"tipoCredito","totalRemanete", "totalCredito"};
						Uri clientesUriDeudas_id = CONTENT_URI_DEUDAS;
						Cursor curDeudas_id = getContentResolver().query(clientesUriDeudas_id, projectionDeudasId, null, null,
								null);

						// The debt table is queried for each payment to find the debt it belongs
						// to.
						if (curDeudas_id.moveToFirst()) {
							int colid_cre = curDeudas_id.getColumnIndex("id");
							int colconcepto_cre = curDeudas_id.getColumnIndex("conceptoCredito");
							String conceptoPagoDeuda = curPagos.getString(colconceptol);
							boolean deudaEncontrada = false;
							// Stops at the first debt with the same concept; without one the loop
							// runs to the end and keeps the last debt's id.
							do {
								identificadorDeud = curDeudas_id.getString(colid_cre);
								deudaEncontrada = conceptoPagoDeuda != null
										&& conceptoPagoDeuda.equals(curDeudas_id.getString(colconcepto_cre));
							} while (!deudaEncontrada && curDeudas_id.moveToNext());
						}
						String fechaPago = curPagos.getString(colfecha);
						String conceptoPago = curPagos.getString(colconceptol);
						String totalPago = curPagos.getString(coltotal);

						datosPagos.setFechaPago(fechaPago);
						datosPagos.setCredito(conceptoPago);
						datosPagos.setMontoPago(Double.parseDouble(totalPago));
						// With no debt found at all identificadorDeud is null, and parseInt(null)
						// throws NumberFormatException, ending the import.
						datosPagos.setIdCredito(Integer.parseInt(identificadorDeud));
						datosPagos.setFormaPago(formaPago_formsa);
						
						// A failed insert is only logged.
						boolean insertaPagos=baseDeudas.insertaPagos(datosPagos);
						if (insertaPagos) {
							Log.e("resultado","Se guardó el pago correctamente...");
						} else{
							Log.e("resultado", "Error al guardar pago varifique datos...");
						}
						
						Log.e("resultado", "pago: " + identificadorPago + " - "
								+ fechaPago + " - " + conceptoPago);
					} while (curPagos.moveToNext());
				}
				// PAGOS FIN
				// AHORROS
				String[] projectionAhorros = new String[] { "id",
						 "fechaAhorro", "conceptoAhorro",
						"montoAhorro"};
				Uri clientesUriAhorros = CONTENT_URI_AHORRO;
				// Savings are queried through crPagos, the resolver kept from the payments step.
				getContentResolver();
				Cursor curAhorros = crPagos.query(clientesUriAhorros, projectionAhorros, null, null,
						null);

				// Each savings row becomes a date, concept and amount.
				if (curAhorros.moveToFirst()) {
					int colid = curAhorros.getColumnIndex("id");
					int colfecha = curAhorros.getColumnIndex("fechaAhorro");
					int colconceptol = curAhorros.getColumnIndex("conceptoAhorro");
					int coltotal = curAhorros.getColumnIndex("montoAhorro");

					do {
						String identificadorPago = curAhorros.getString(colid);
						String fechaPago = curAhorros.getString(colfecha);
						String conceptoPago = curAhorros.getString(colconceptol);
						String totalPago = curAhorros.getString(coltotal);

						datosAhorros.setFechaAhorro(fechaPago);
						datosAhorros.setConceptoAhorro(conceptoPago);
						// A non-numeric amount throws and ends the import.
						datosAhorros.setAhorro(Double.parseDouble(totalPago));
						
						// A failed insert is only logged.
						boolean insertarAhorro=baseDeudas.insertarAhorro(datosAhorros);
						if (insertarAhorro) {
							Log.e("resultado","Se guardó el pago correctamente...");
						} else{
							Log.e("resultado", "Error al guardar pago varifique datos...");
						}
						
						Log.e("resultado", "ahorro: " + identificadorPago + " - "
								+ fechaPago + " - " + conceptoPago);
					} while (curAhorros.moveToNext());
				}
				// AHORROS FIN
				// CATEGORIA INICIO
				String[] projectionCategorias = new String[] { "id",
						"strTipoGasto",
						"strCategoria", "strImagen"};
				Uri clientesUriCate = CONTENT_URI_CATEGORIA;
				ContentResolver crCate = getContentResolver();
				Cursor curCate = crCate.query(clientesUriCate, projectionCategorias, null, null,
						null);

				// Every provider category is inserted, with no check against the defaults seeded
				// at start-up.
				if (curCate.moveToFirst()) {
					int colid = curCate.getColumnIndex("id");
					int colfecha = curCate.getColumnIndex("strTipoGasto");
					int colconceptol = curCate.getColumnIndex("strCategoria");
					int coltotal = curCate.getColumnIndex("strImagen");

					do {
						// Starts at 0 for each category; only the listed strImagen values set an
						// image, and any other value stays 0, since getIdentifier is not used in
						// this step.
						int resIDImagenDctaB = 0;
						String identificadorPago = curCate.getString(colid);
						String fechaPago = curCate.getString(colfecha);
						String conceptoPago = curCate.getString(colconceptol);
						String totalPago = curCate.getString(coltotal);

						// strTipoGasto and strCategoria are copied as they are.
						datosCate.setStrTipoGasto(fechaPago);
						datosCate.setStrCategoria(conceptoPago);
						
						if(totalPago.equals("2130837661")){
							resIDImagenDctaB=R.drawable.consmovfrec;
						}
						if(totalPago.equals("2130837659")){
							resIDImagenDctaB=R.drawable.combi;
						}
						if(totalPago.equals("2130837634")){
							resIDImagenDctaB=R.drawable.bolsamoneycincuenta;
						}
						if(totalPago.equals("2130837660")){
							resIDImagenDctaB=R.drawable.comida;
						}
						if(totalPago.equals("2130837671")){
							resIDImagenDctaB=R.drawable.esferaamarilla;
						}
						
							
						if(totalPago.equals("2130837669")){
							resIDImagenDctaB=R.drawable.desayuno;
						}
						if(totalPago.equals("2130837670")){
							resIDImagenDctaB=R.drawable.elicoptero;
						}
						if(totalPago.equals("2130837637")){
							resIDImagenDctaB=R.drawable.brochas;
						}
						if(totalPago.equals("2130837624")){
							resIDImagenDctaB=R.drawable.basemaquillaje;
						}
						if(totalPago.equals("2130837646")){
							resIDImagenDctaB=R.drawable.calculadoracincuenta;
						}
						if(totalPago.equals("2130837647")){
							resIDImagenDctaB=R.drawable.camstros;
						}
						
						if(totalPago.equals("2130837610")){
							resIDImagenDctaB=R.drawable.an_ic_check_off;
						}
						if(totalPago.equals("2130837611")){
							resIDImagenDctaB=R.drawable.an_ic_check_on;
						}
						if(totalPago.equals("2130837612")){
							resIDImagenDctaB=R.drawable.an_ic_radiobutton_off;
						}
						if(totalPago.equals("2130837613")){
							resIDImagenDctaB=R.drawable.an_ic_radiobutton_on;
						}
						if(totalPago.equals("2130837614")){
							resIDImagenDctaB=R.drawable.analisis2;
						}
						if(totalPago.equals("2130837615")){
							resIDImagenDctaB=R.drawable.apagar;
						}
						if(totalPago.equals("2130837616")){
							resIDImagenDctaB=R.drawable.asignappto;
						}
						if(totalPago.equals("2130837619")){
							resIDImagenDctaB=R.drawable.asigpttoglobal;
						}
						if(totalPago.equals("2130837620")){
							resIDImagenDctaB=R.drawable.autobus;
						}
						if(totalPago.equals("2130837621")){
							resIDImagenDctaB=R.drawable.avion;
						}
						if(totalPago.equals("2130837622")){
							resIDImagenDctaB=R.drawable.babero;
						}
						if(totalPago.equals("2130837623")){
							resIDImagenDctaB=R.drawable.basedatos;
						}
						if(totalPago.equals("2130837625")){
							resIDImagenDctaB=R.drawable.batatita;
						}
						if(totalPago.equals("2130837630")){
							resIDImagenDctaB=R.drawable.bolsa;
						}
						if(totalPago.equals("2130837631")){
							resIDImagenDctaB=R.drawable.bolsadinerocien;
						}
						if(totalPago.equals("2130837632")){
							resIDImagenDctaB=R.drawable.bolsadinerocincuenta;
						}
						if(totalPago.equals("2130837633")){
							resIDImagenDctaB=R.drawable.bolsamoneycien;
						}
							
						if(totalPago.equals("2130837635")){
							resIDImagenDctaB=R.drawable.bovedacincien;
						}
						if(totalPago.equals("2130837636")){
							resIDImagenDctaB=R.drawable.bovedacincuenta;
						}
						if(totalPago.equals("2130837638")){
							resIDImagenDctaB=R.drawable.builletescincuenta;
						}
						if(totalPago.equals("2130837639")){
							resIDImagenDctaB=R.drawable.cajafuertecombinacioncincuenta;
						}
						if(totalPago.equals("2130837640")){
							resIDImagenDctaB=R.drawable.calc;
						}
						if(totalPago.equals("2130837641")){
							resIDImagenDctaB=R.drawable.calcbuttons;
						}
						if(totalPago.equals("2130837643")){
							resIDImagenDctaB=R.drawable.calcucien;
						}
						if(totalPago.equals("2130837644")){
							resIDImagenDctaB=R.drawable.calcucincuenta;
						}
							
						if(totalPago.equals("2130837648")){
							resIDImagenDctaB=R.drawable.carreola;
						}
						if(totalPago.equals("2130837649")){
							resIDImagenDctaB=R.drawable.carteracincien;
						}
						if(totalPago.equals("2130837650")){
							resIDImagenDctaB=R.drawable.carteracincuenta;
						}
						if(totalPago.equals("2130837652")){
							resIDImagenDctaB=R.drawable.carteramonedascincuenta;
						}
						if(totalPago.equals("2130837653")){
							resIDImagenDctaB=R.drawable.cena;
						}
						if(totalPago.equals("2130837654")){
							resIDImagenDctaB=R.drawable.cepillo;
						}
						if(totalPago.equals("2130837655")){
							resIDImagenDctaB=R.drawable.chupon;
						}
						if(totalPago.equals("2130837656")){
							resIDImagenDctaB=R.drawable.colegiatura;
						}
						if(totalPago.equals("2130837657")){
							resIDImagenDctaB=R.drawable.collarnegro;
						}
						if(totalPago.equals("2130837658")){
							resIDImagenDctaB=R.drawable.colores;
						}
						
						if(totalPago.equals("2130837663")){
							resIDImagenDctaB=R.drawable.consumo;
						}
						if(totalPago.equals("2130837664")){
							resIDImagenDctaB=R.drawable.corrector;
						}
						if(totalPago.equals("2130837665")){
							resIDImagenDctaB=R.drawable.creditos;
						}
						if(totalPago.equals("2130837666")){
							resIDImagenDctaB=R.drawable.cremacorporal;
						}
						if(totalPago.equals("2130837667")){
							resIDImagenDctaB=R.drawable.cuenta_origen_con_flechas;
						}
						if(totalPago.equals("2130837668")){
							resIDImagenDctaB=R.drawable.delineador;
						}
						if(totalPago.equals("2130837672")){
							resIDImagenDctaB=R.drawable.esferaroja;
						}
						
							
						if(totalPago.equals("2130837642")){
							resIDImagenDctaB=R.drawable.calcetines;
						}
						if(totalPago.equals("2130837626")){
							resIDImagenDctaB=R.drawable.biberon;
						}
						if(totalPago.equals("2130837628")){
							resIDImagenDctaB=R.drawable.billetescincien;
						}
						if(totalPago.equals("2130837627")){
							resIDImagenDctaB=R.drawable.bici;
						}
						
							
						if(totalPago.equals("2130837651")){
							resIDImagenDctaB=R.drawable.carteramonedascien;
						}
						if(totalPago.equals("2130837629")){
							resIDImagenDctaB=R.drawable.billetescincuenta;
						}
						if(totalPago.equals("2130837662")){
							resIDImagenDctaB=R.drawable.consultappto;
						}
						if(totalPago.equals("2130837645")){
							resIDImagenDctaB=R.drawable.calculadoracien;
						}
						// The image id chosen from the list, or 0.
						datosCate.setStrImagen(resIDImagenDctaB);
						
						// A failed insert is only logged.
						boolean insertarCategoria=baseCate.insertarCategoriaGastos(datosCate);
						if (insertarCategoria) {
							Log.e("resultado","Se guardó la categoria correctamente...");
						} else{
							Log.e("resultado", "Error al guardar la categoria varifique datos...");
						}
						
						Log.e("resultado", "Categoria: " + identificadorPago + " - "
								+ fechaPago + " - " + conceptoPago);
					} while (curCate.moveToNext());
				}
				// CATEGORIA FIN

				return true;

			} catch (Exception e) {
				// The exception is logged with its message; rows inserted before it stay.
				Log.e("MainActivity", e.getMessage(), e);
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean success) {
			// The dialog shown in onPreExecute is checked before dismissing it.
			if (dialog.isShowing())
				dialog.dismiss();

			// Only success shows a toast; a failed import closes the dialog without a message.
			if (success)
				Toast.makeText(MainActivity.this.ctx, "Importación Exitosa!",
						Toast.LENGTH_SHORT).show();
			}



    }
}
