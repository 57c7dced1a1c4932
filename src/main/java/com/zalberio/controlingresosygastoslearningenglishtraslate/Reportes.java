/*
 * Shows a report for the date range passed in the Intent extras "inicial" and "final". Income,
 * expense and debt-payment rows from the DAOs go into one list, with income, expense and
 * difference totals, and the screen is tinted from the stored color row. Tapping a row stores its
 * position and opens a small menu. The edit and delete actions read the row's id back out of the
 * row map's text, set one of vid, vidg or vidPagos, and open the matching popup. Each edit popup
 * loads the stored row and saves its old payment method and amount in fields; its save listener
 * uses them to undo the old charge on a debt balance or Ahorro entry before applying the new one.
 * Spinner choices reach the save listeners only through fields (tipo, tipoGasto, tipoCredito,
 * cuenta), so a popup must be open before its save button runs, and each successful save and each
 * delete ends with consultar().
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * An Activity that is also the click listener for the back button btnMenuReportes1 and the arrow
 * image img_flecha; every other control is wired through the listener fields declared below. Its
 * working state lives in plain fields, so the popups, spinners and save listeners pass values to
 * each other only by writing and reading those fields, and the order in which they run matters.
 */
public class Reportes extends Activity implements OnClickListener{
	/**
	 * Filled from string-array resources in onCreate. tipoGstosCategorias and categoriasIngreso
	 * name the category groups that tipoGasto() and tipoIngreso() query, and opcionesIngresos
	 * becomes opciones3 when the income popup opens.
	 */
	String[] opciones;
	String[] categoriasIngreso;
	String[] tipoGstosCategorias;
	String[] opcionesIngresos;
	private ImageView img_flecha,imgDer,imgIzq;
	private EditText editTextMainScreen;
	private TextView txtCuentas;
	private ImageView imageViewHoro;
	TextView mesReportes,IngresosMesReporte, GastosMesReporte, UtilidadMesReporte,ISRMesReporte,IVAmesReporte;
	Button btnMenuReportes1;
	/**
	 * Image resource ids taken from the category row that matches a debt's type. ImagenCredito is
	 * drawn on every row of the payment popup's credit spinner and ImagenCreditoConsulta on
	 * payment rows of the report list; both keep their last value when no category matches.
	 */
	int ImagenCredito,ImagenCreditoConsulta;
	/**
	 * Start and end of the report range, read once from the Intent extras and passed unchanged to
	 * every DAO query in consultar().
	 */
	String mesCalcu="",periodoCalcu="";
	/**
	 * Chooses which date field onDateSet writes: 1 for the income popup, 2 for the expense popup,
	 * 3 for the payment popup. Each popup's date field sets it just before showing the dialog,
	 * because all three share one date dialog.
	 */
	int tipoForm=0;
	/**
	 * Ids of the selected expense and debt payment. Together with vid they are zeroed at the start
	 * of each menu action and then set from the tapped row, so only the id of the tapped row's
	 * kind ends up non-zero, and that one chooses which popup opens and which delete runs.
	 */
	int vidg=0, vidPagos=0;
	String tipoCreditoEliminar="";
    /**
     * Id of the selected income row, or 0 when the tapped row is not income.
     */
    int vid=0;
    /**
     * Payment method, concept and amount of the row as they were when its edit popup opened. The
     * save listeners use them to undo the old effect on a debt balance or an Ahorro entry, so the
     * popup must set them before any save runs.
     */
    String tipoPagoPevio="";
    String conceptoPrevio="";
    double montoPrevio=0;
	/**
	 * Labels and image ids for the category spinners. tipoGasto() and tipoIngreso() replace both
	 * arrays, and MyAdapterGastos and MyAdapterIngresos read them each time they draw, so
	 * whichever of those methods ran last decides what the open spinner shows.
	 */
	String[] ConceptoSpinner;
	int[] ImagenSpinner,ImagenSpinnerTipoPago;
	/**
	 * Static arrays read by MyAdapter. The income popup points them at opcionesIngresos and
	 * arr_imagesIngresos; the expense popup points them at the category arrays it builds.
	 */
	public static int[] arr_images;
	public static String[] opciones3;
	/**
	 * Single-entry label list for the payment popup's credit spinner, read by MyAdapterPagos.
	 */
	public static String[] opcionesPagos;
	String[] conceptoD;
	/**
	 * Image ids paired by position with the opcionesIngresos labels when the income popup assigns
	 * both to arr_images and opciones3.
	 */
	int[] arr_imagesIngresos = {R.drawable.nuevassueldo, R.drawable.nuevassalario, R.drawable.nuevashonorarios,
			R.drawable.nuevasserviciosproporcionados, R.drawable.nuevasventas, R.drawable.nuevasventaauto,
			R.drawable.nuevasventacasa, R.drawable.nuevasinversionenbolsa, R.drawable.nuevascomprabonos,
			R.drawable.nuevasotrasinversiones, R.drawable.nuevasotrosingresos};
	List listasColores;
	AlertDialog alertaGastos;
	/**
	 * The Activity itself, held in a final field so the anonymous listeners can hand it to Toast
	 * and PopupWindow.
	 */
	final Context context = this;
	private PopupWindow pwindo;
	private PopupWindow pwindoQueDesea;
	private PopupWindow pwindoelimina;
	private PopupWindow pwindoIngresos;
	private PopupWindow pwindoPagos;
	DatePicker date_pickerIA,date_pickerGA;	
	EditText text_dateIA,text_dateGA;
	EditText actFechaIngreso, conceptoIngreso, importeIngreso,actFechaPagoDes,importePagoDes;
	EditText conceptoGastoS, importeGastoS, actFechaGasto;
	Spinner tipoIngresoAct, tipoGastoAct,tipoCreditoDes;
	Spinner spinnerFormaPago,spinnerActFormaPagoPago;
	Button btnactgastos,btnacting;
	Button btncancing,btncerraractgastos;
	/**
	 * Labels of the payment-method spinner, built by consultaTipoPagoGasto(). A chosen label lands
	 * in cuenta and is matched by name against debt and Ahorro records when saving.
	 */
	String[] tipoPagoLista;
	/**
	 * consultar() resets IngresoPeriodo, totalgastos and pagos to 0 and then adds every row in
	 * range, so repeated calls never double the totals.
	 */
	double IngresoPeriodo=0;
	double Base16=0, Base0=0, IEPS=0, ISH=0, TUA=0, NODEDUCIBLE=0, EXENTA=0,granTotalGastosMes=0;
	/**
	 * utilidadNeta is income minus expenses; debt payments do not enter it.
	 */
	double IVAacreditable=0, IVAcobrado=0,IVApagarAFavor1=0,pagoProvActual=0,utilidadNeta=0,totalgastos=0;
	/**
	 * Current selections of the income and expense category spinners, written by their item
	 * listeners. actualizarIngresos and actualizar reject them when they equal the placeholder
	 * label at index 0.
	 */
	String tipo="",tipoGasto="";
	/**
	 * Date handed to the date dialog and written back by onDateSet; each popup resets it to today
	 * when it opens.
	 */
	private int month, year,day;
	private int month2, year2,day2;
	String feinicial="",fefinal="";
	/**
	 * Dates converted to yyyy-MM-dd for storage. Being fields, they keep the value from an earlier
	 * save when the current text does not parse, and that earlier value is what gets stored.
	 */
	String datefeinicial2="", datefeinicial3="";
	/**
	 * One map per income, expense or payment row for Listadetalle1; consultar() builds a new list
	 * on each call. The row kind is known only from which id key a map holds.
	 */
	ArrayList<HashMap<String,Object>> productsList;
	ArrayList<HashMap<String,String>> productsList2;
	BaseDaoGastos conexionesGastosAct = new BaseDaoGastos(this);
	BaseDaoIngresos base = new BaseDaoIngresos(this);
	/**
	 * Position of the tapped row in Listadetalle1. It is set on item click, and the menu listeners
	 * use it to fetch that row's map again.
	 */
	int LidFinal=0;
	Button btnactmenu, btneliminarmenu, btncancelcarmenu,btnaceptareliminar,btncancelareliminarpregunta;
	BaseDaoColores conexionesColores = new BaseDaoColores(this);
    /**
     * Number of stored color rows. Every theming block checks col>0, so with no rows the layouts
     * keep their XML colors.
     */
    int liscol=0;
	ListView Listadetalle1,Listadetalle2;
	/**
	 * importePago is the amount of the payment row being built in consultar(); pagos is the sum of
	 * all payment amounts in range, negative ones included.
	 */
	double importePago=0,pagos=0;
	String etiquetaPago="",tipoCredito="";
	/**
	 * Scratch values shared by several listeners: restaDeudas is the remaining balance last read
	 * from ConsultarRestaDeudas and nuevaSaldo the balance about to be written. Both are
	 * overwritten several times within one save, so read them only right after they are set.
	 */
	double restaDeudas=0,montoPagoActualiza=0;
	BaseDaoDeudas conexionesPagos = new BaseDaoDeudas(this);
	BaseDaoDeudas conexionesDeudas = new BaseDaoDeudas(this);
	double nuevaSaldo=0;
	/**
	 * Amount of the payment being edited, loaded by initiatePopupWindowActPagos. actualizar_pagos
	 * adds it back to the balance before it applies the new amount.
	 */
	double pagoAnterior=0;
	/**
	 * Payment-method label last chosen in the open popup's method spinner, written by that
	 * spinner's listener.
	 */
	String cuenta="";
	/**
	 * Image id of the category last matched in consultar(). Because it is a field, a row whose
	 * type finds no category keeps the image of the row before it.
	 */
	int imgMuestra=0;
	/**
	 * Drawable ids saved with an edited income or expense. The custom spinner adapters overwrite
	 * them every time they draw a row.
	 */
	int resIDImagenIngreso=0;
	int resIDImagenGasto=0;
	/**
	 * Id of the payment row that recorded the old charge for the row being edited, or 0 when no
	 * matching row was found.
	 */
	int idPagoaEliminar=0;
	/**
	 * Request code for the shared date dialog; onCreateDialog answers only this value.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int DATE_DIALOG_ID2 = 0;
	/**
	 * Every map key begins with "||" so that the menu listeners can split a row map's printed text
	 * on that marker, which leaves one "key=value, " piece per entry. They match on the key text
	 * after the marker, so renaming a key means changing those checks too.
	 */
	private static final String TAG_PID = "||pid";
	private static final String TAG_CONCEPTO = "||conceptoIngreso";
	private static final String TAG_TIPOINGRESO = "||tipoIngreso";
	private static final String TAG_IMPORTE = "||importeIngreso";
	private static final String TAG_FECHA = "||fechaIngreso";
	private static final String TAG_ETIQUETAINGRESO = "||Ingreso";
	private static final String TAG_PIDg = "||pidg";
	private static final String TAG_CONCEPTOg = "||conceptoGasto";
	private static final String TAG_TIPOINGRESOg = "||tipoGasto";
	private static final String TAG_IMPORTEg = "||importeGasto";
	private static final String TAG_FECHAg = "||fechaGasto";
	private static final String TAG_ETIQUETAGASTO = "||Gasto";
	/**
	 * Income rows store their image under this key and the other rows under TAG_IMAGEN, so each
	 * row kind feeds a different image view of lista_ingresos.
	 */
	private static final String TAG_IMAGEN_INGRESO = "||ingreso";
	private static final String TAG_IMAGEN = "||strImagen";
	
	/**
	 * Writes the picked date as dd-MM-yyyy into the field that tipoForm names and moves that
	 * popup's inline picker to the same date. When tipoForm is 0 only year, month and day change.
	 */
	private OnDateSetListener datePickerListener = new OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;	
			String daysD = "";
			String monthsD = "";
			// Day and month are zero-padded to two digits. The month arrives zero-based, so
			// month<9 covers shown months 1 to 9: day 5 and month 8 give "05-09-" followed by the
			// year, and month 9 gives "10".
			if(day<10){
				daysD="0"+day;
			}
			if(day>=10){
				daysD=""+day;
			}
			if(month<9){
				monthsD=""+0+(month+1);
			}
			if(month>=9){
				monthsD=""+(month+1);
			}	
			if(tipoForm==1){
				text_dateIA.setText(new StringBuilder().append(daysD).append("-").append(monthsD).append("-").append(year).append(""));
				date_pickerIA.init(year, month, day, null);
			}
			if(tipoForm==2){
				text_dateGA.setText(new StringBuilder().append(daysD).append("-").append(monthsD).append("-").append(year).append(""));
				date_pickerGA.init(year, month, day, null);
			}
			if(tipoForm==3){
				// The payment popup stores its picker in date_pickerIA, which is why that field is
				// re-initialised for tipoForm 3.
				actFechaPagoDes.setText(new StringBuilder().append(daysD).append("-").append(monthsD).append("-").append(year).append(""));
				date_pickerIA.init(year, month, day, null);
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate fills the list and the totals through consultar(), which adds up IngresoPeriodo
		// and totalgastos and writes them.
		setContentView(R.layout.desglocereporte);
		// Loaded before consultar() and before any popup, because tipoGasto(), tipoIngreso() and
		// the income popup read these arrays.
		opciones = getResources().getStringArray(R.array.opcionesGastos);
		categoriasIngreso = getResources().getStringArray(R.array.categoriasIngreso);
		tipoGstosCategorias = getResources().getStringArray(R.array.tipoGstosCategorias);
		opcionesIngresos = getResources().getStringArray(R.array.opciones3Ingresos);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		img_flecha = (ImageView)findViewById(R.id.img_flecha);
		img_flecha.setOnClickListener(this);
		
		Listadetalle1 = (ListView)findViewById(R.id.Listadetalle1);
		mesReportes = (TextView)findViewById(R.id.mesReportes);
		IngresosMesReporte = (TextView)findViewById(R.id.IngresosMesReporte);
		GastosMesReporte = (TextView)findViewById(R.id.GastosMesReporte);
		UtilidadMesReporte = (TextView)findViewById(R.id.UtilidadMesReporte);
		btnMenuReportes1 = (Button)findViewById(R.id.btnMenuReportes1);
		btnMenuReportes1.setOnClickListener(this);
		
		// getExtras() is used directly, so this Activity must be started with both the "inicial"
		// and "final" extras; the strings reach the DAOs unchanged.
		mesCalcu = getIntent().getExtras().getString("inicial");
		periodoCalcu = getIntent().getExtras().getString("final");
		
		mesReportes.setText(getResources().getString(R.string.De)+mesCalcu+" "+getResources().getString(R.string.A)+" "+periodoCalcu);
		// Runs after the list and header views above are found, since it writes into all of them.
		consultar();
		BaseDaoGastos conexion = new BaseDaoGastos(this);
		BaseDaoIngresos conexion2 = new BaseDaoIngresos(this);
		BaseDaoIngresos conexiones = new BaseDaoIngresos(this);
		List lista = conexion2.ConsultarIngresosporMes(mesCalcu, periodoCalcu);
		
		// Only the position is kept; the menu listeners look the row up again by this position
		// when a menu button is pressed.
		Listadetalle1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View v, int position, long LIid) {
                LidFinal = position;
                initiatePopupWindowQueDesea();
            }
        });
		// Runs after consultar() so the list and button it tints already have their content; it
		// also sets liscol, which every popup reads.
		consultaColores();
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	/**
	 * Only the number of color rows is kept, in liscol; cambiaColor() reads the rows again itself.
	 */
	private void consultaColores() {
		
		List listasColores = conexionesColores.llenarColores();

		liscol = listasColores.size();
		if(liscol>0){
			cambiaColor();
		}
		
	}
	
	/**
	 * Applies the stored theme to the report screen. When several color rows exist, the last one
	 * read decides fondoColor.
	 */
	public void cambiaColor(){
		BaseDaoColores conexiones = new BaseDaoColores(this);
		List listas = conexiones.llenarColores();
		String fondoColor ="";
		String btnColor ="";
		int col = liscol;
		Log.e("col num",""+col);
		for(Object datos2 : listas){
			ColorDTO elementosE = (ColorDTO)datos2;
			fondoColor=elementosE.getFondoColor();
			btnColor=elementosE.getColorBoton();
		}
		RelativeLayout li= (RelativeLayout)findViewById(R.id.desglocereporteperiodo);
		TextView tv_title = (TextView)findViewById(R.id.tv_title);
		TextView txtanalisisdato =(TextView)findViewById(R.id.txtanalisisdato);
		// Each known color name sets the screen background, the list and button backgrounds and
		// white title and analysis text. A name outside the seven handled leaves the XML colors in
		// place.
		if(col>0 && fondoColor.equals("azul")){
			li.setBackgroundColor(Color.parseColor("#094fa4"));
			Listadetalle1.setBackgroundResource(R.color.azul);
			btnMenuReportes1.setBackgroundResource(R.color.azul);
			tv_title.setTextColor(Color.parseColor("#FFFFFF"));
			txtanalisisdato.setTextColor(Color.parseColor("#FFFFFF"));

		}
		if(col>0 && fondoColor.equals("morado")){
			li.setBackgroundColor(Color.parseColor("#800080"));
			Listadetalle1.setBackgroundResource(R.color.morado);
			btnMenuReportes1.setBackgroundResource(R.color.morado);
			tv_title.setTextColor(Color.parseColor("#FFFFFF"));
			txtanalisisdato.setTextColor(Color.parseColor("#FFFFFF"));
		}

		if(col>0 && fondoColor.equals("naranja")){
			li.setBackgroundColor(Color.parseColor("#f5891d"));
			Listadetalle1.setBackgroundResource(R.color.naranja);
			btnMenuReportes1.setBackgroundResource(R.color.naranja);
			tv_title.setTextColor(Color.parseColor("#FFFFFF"));
			txtanalisisdato.setTextColor(Color.parseColor("#FFFFFF"));
		}
		
		if(col>0 && fondoColor.equals("turquesa")){
			li.setBackgroundColor(Color.parseColor("#7eb6bb"));
			Listadetalle1.setBackgroundResource(R.color.turquesa);
			btnMenuReportes1.setBackgroundResource(R.color.turquesa);
			tv_title.setTextColor(Color.parseColor("#FFFFFF"));
			txtanalisisdato.setTextColor(Color.parseColor("#FFFFFF"));
		}
		
		if(col>0 && fondoColor.equals("rojo")){
			li.setBackgroundColor(Color.parseColor("#9E0000"));
			Listadetalle1.setBackgroundResource(R.color.rojo);
			btnMenuReportes1.setBackgroundResource(R.color.rojo);
			tv_title.setTextColor(Color.parseColor("#FFFFFF"));
			txtanalisisdato.setTextColor(Color.parseColor("#FFFFFF"));
		}
		
		if(col>0 && fondoColor.equals("verde")){
			li.setBackgroundColor(Color.parseColor("#428b12"));
			Listadetalle1.setBackgroundResource(R.color.verde);
			btnMenuReportes1.setBackgroundResource(R.color.verde);
			tv_title.setTextColor(Color.parseColor("#FFFFFF"));
			txtanalisisdato.setTextColor(Color.parseColor("#FFFFFF"));
		}
		
		// For "negro" the list and button take the grey resource and the text colors stay as they
		// are.
		if(col>0 && fondoColor.equals("negro")){
			li.setBackgroundColor(Color.parseColor("#000000"));
			Listadetalle1.setBackgroundResource(R.color.colorgrisdegradado);
			btnMenuReportes1.setBackgroundResource(R.color.colorgrisdegradado);
		}
	}
	
	/**
	 * Puts today's date, zero-padded dd-MM-yyyy as in onDateSet, into the actFechaIngreso field of
	 * the Activity's own layout and sets date_pickerIA to the same day.
	 */
	public void setCurrentDate() {
		 
		text_dateIA = (EditText)findViewById(R.id.actFechaIngreso);
		date_pickerIA = (DatePicker) findViewById(R.id.date_pickerIA);
		final Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		String daysD = "";
		String monthsD = "";
		if(day<10){
			daysD="0"+day;
		}
		if(day>=10){
			daysD=""+day;
		}
		if(month<9){
			monthsD=""+0+(month+1);
		}
		if(month>=9){
			monthsD=""+(month+1);
		}	
		text_dateIA.setText(new StringBuilder().append(daysD).append("-").append(monthsD).append("-").append(year).append(""));
		date_pickerIA.init(year, month, day, null);
		 
	}
	/**
	 * Makes a tap on text_dateIA open the shared date dialog, so text_dateIA must already be
	 * assigned.
	 */
	public void addButtonListener() {
		
		text_dateIA.setOnClickListener(new View.OnClickListener() {
 
			@SuppressWarnings("deprecation")
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});
 
	}
	
	
	/**
	 * Activity-managed dialog: after the first build the Activity reuses it, so year, month and
	 * day here only set the date shown on its first appearance. Any other id gets null.
	 */
	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, datePickerListener, year, month, day);
		}
		return null;
	}
	
	/**
	 * Formats an amount with the stored currency settings. The last row from
	 * ConsultarFormaMonedaTipo(1) supplies the symbol, its side and the separator style, and the
	 * DAO is queried again on every call, which means once per row in consultar().
	 */
	public String currency(double monto) {

		BaseDaoFormaPago conexiones = new BaseDaoFormaPago(this);
		List listasMoneda = conexiones.ConsultarFormaMonedaTipo(1);
		String simbolo = "";
		String posicion = "";
		String decimales = "";
		
		for(Object datosMoneda : listasMoneda){
			
			MonedaDTO monedas = (MonedaDTO)datosMoneda;
			simbolo=monedas.getFormatoMoneda();
			posicion=monedas.getPosicion();
			decimales=monedas.getDecimal();
		}
		
		String gainString="";
		
		// The pattern "###,###.##" keeps at most two decimals and drops trailing zeros: 1234.5
		// gives "1,234.5" and 10.0 gives "10".
		if(listasMoneda.size()>0){
			DecimalFormat formatter;
			Double importe= monto;
			
			DecimalFormatSymbols df = DecimalFormatSymbols.getInstance();
			df.setGroupingSeparator(',');
			df.setDecimalSeparator('.');
			
			// The "1.000,00" style swaps the separators, so 1234.5 prints as "1.234,5"; any other
			// style keeps comma grouping and a point for decimals.
			if(decimales.equalsIgnoreCase("1.000,00")){
				 df = DecimalFormatSymbols.getInstance(); 
				 df.setGroupingSeparator('.');
				 df.setDecimalSeparator(',');
			}
			
			formatter = new DecimalFormat("###,###.##",df);			
	        // "izquierda" puts the symbol and a space before the number and "derecha" after it;
	        // any other position value returns an empty string.
	        if(posicion.equalsIgnoreCase("izquierda")){
	        	gainString = simbolo+ " "+ formatter.format(monto);
			}else if(posicion.equalsIgnoreCase("derecha")){
				 gainString = formatter.format(monto)+" "+simbolo;
			}		
		}else{
			final Double gain = monto;
	        NumberFormat formatter = NumberFormat.getCurrencyInstance();
	        gainString = formatter.format(gain);
		}
		
        return gainString;
  }
	/**
	 * Rebuilds the list with income, then expenses, then debt payments for the period, all in one
	 * productsList. Each row kind writes its own id key ("||pid", "||pidgG", "||pidgP"), and the
	 * menu listeners read that key back. IngresoPeriodo, totalgastos and pagos start again from 0
	 * on every call, and the header totals are written from them at the end.
	 */
	public void consultar(){
		// Resetting here makes the totals match only the rows read in this call.
		IngresoPeriodo=0; totalgastos=0; pagos=0;
		BaseDaoGastos conexion = new BaseDaoGastos(this);
		BaseDaoIngresos conexion2 = new BaseDaoIngresos(this);
		BaseDaoCateGastos conexionesCate = new BaseDaoCateGastos(this);
		// Obtenemos una referencia de la base de datos
		BaseDaoIngresos conexiones = new BaseDaoIngresos(this);
		// Income rows in range are read first, so income always appears above expenses and
		// payments in the list.
		List listas = conexiones.llenarConsultaFechas(mesCalcu,periodoCalcu);
		
		
		String[] conceptoIngreso = new String[listas.size()];
		int contenedor =0;
		productsList = new ArrayList<HashMap<String,Object>>();
		final List<String> tipo = new ArrayList<String>();
		String[] tipoI = new String[listas.size()];
		String[] conI = new String[listas.size()];					
		int[] imaI = new int[listas.size()];
		int contador=0;
				
		// Each income becomes a map with its id under "||pid"; that key is how the menus recognise
		// an income row.
		for(Object datos : listas){
				
			IngresosDTO elementosIng = (IngresosDTO)datos;
			
			String id = String.valueOf(elementosIng.getId());
			String conIngreso = elementosIng.getNorecibo();
			String tipoIngreso =elementosIng.getRfc();
			List listasIngreso = conexionesCate.ConsultarImagen(elementosIng.getRfc());
			int imagenIngreso=0;
			// When several category rows match, the last one sets the image; with none, imgMuestra
			// keeps its earlier value.
			for(Object datosCate : listasIngreso){
				
				CateGastoDTO elementosCate = (CateGastoDTO)datosCate;
				imgMuestra = getResources().getIdentifier(""+elementosCate.getStrImagen(), "drawable", getPackageName());
			}
			String fechaConvertida = "";
				
			// Dates are stored as yyyy-MM-dd and shown as dd-MM-yyyy. A date that does not parse
			// shows as empty text and the row is still added.
			try {
				String datefeinicial =elementosIng.getFecha();
					  
				Date date = new SimpleDateFormat("yyyy-MM-dd").parse(datefeinicial);
               				 fechaConvertida = new SimpleDateFormat("dd-MM-yyyy").format(date);
				} catch (ParseException e) {
				e.printStackTrace();
				}
			 String fechaIngreso=fechaConvertida;
				
			 // currency() only produces the display text; the raw amount is added to
			 // IngresoPeriodo a few lines below, so formatting never affects the totals.
			 String Importe=String.valueOf(currency(elementosIng.getImporte()));
					
			 String etiquetaIngreso = getResources().getString(R.string.Ingreso);
			 	
			 tipo.add(elementosIng.getFecha());
				
			 conceptoIngreso[contenedor++]=elementosIng.getNorecibo();
			 IngresoPeriodo=(IngresoPeriodo+elementosIng.getImporte());				
			 tipoI[contador] = tipoIngreso;
			 conI[contador] = conIngreso;
			 imaI[contador] = imgMuestra;
			 				
			 contador+=1;

			 HashMap<String, Object> map = new HashMap<String, Object>();
			 map.put(TAG_PID, id);
			 map.put(TAG_CONCEPTO, conIngreso);
			 map.put(TAG_TIPOINGRESO, tipoIngreso);
			 map.put(TAG_IMAGEN_INGRESO, imgMuestra);
			 map.put(TAG_FECHA, fechaIngreso);
			 map.put(TAG_IMPORTE, Importe);
			 map.put(TAG_ETIQUETAINGRESO,etiquetaIngreso);
			 productsList.add(map);
		}
			
		// Expense rows in range; their id goes under "||pidgG", which the menus match with
		// substring(0,5).
		List lista = conexion.ConsultarGastosporFechas(mesCalcu,periodoCalcu);
		productsList2 = new ArrayList<HashMap<String,String>>();
		String formaPago="";
		contenedor = 0;
		String[] conceptoGastos = new String[lista.size()];
		for(Object datos : lista){
			
			GastosDTO elementos = (GastosDTO)datos;
			
			String idG = String.valueOf(elementos.getId());
			String conGasto = elementos.getConcepto();
			String tipoGasto  =elementos.getTipogasto();
			formaPago=elementos.getFormaPago();
			conceptoGastos[contenedor++]=elementos.getTipogasto();
			List grafica = conexionesCate.ConsultarImagen(elementos.getTipogasto());
			int imagenGrafica=0;
			for(Object datosCate : grafica){
				
				CateGastoDTO elementosCate = (CateGastoDTO)datosCate;
				imgMuestra = getResources().getIdentifier(""+elementosCate.getStrImagen(), "drawable", getPackageName());
			}
			
			//Grafica de gastos
			BaseDaoCateGastos conexiones222 = new BaseDaoCateGastos(this);
			List listas222 = conexiones222.ConsultarImagen(tipoGasto);
			String imagen="";
			if(listas222.size()>0){
				for(Object datos222 : listas222){
				
					CateGastoDTO elementosCate = (CateGastoDTO)datos222;
					imagen = Integer.toString(elementosCate.getStrImagen());
				
				}
			}else{
				imagen = Integer.toString(R.drawable.nuevascarrito);
			}

			 //Fin Grafica de gastos
			
			String fechaConvertida = "";
						
			try {
				String datefeinicial =elementos.getFecha();
							  
				Date date = new SimpleDateFormat("yyyy-MM-dd").parse(datefeinicial);
                     			 fechaConvertida = new SimpleDateFormat("dd-MM-yyyy").format(date);
					} catch (ParseException e) {
					e.printStackTrace();
					}
			String fechaGasto=fechaConvertida;
			String ImporteGasto=String.valueOf(currency(elementos.getTotal()));
			
			
			// Expense label joins the GastoEtiqueta and FormaPagoEtiqueta strings with the stored
			// payment method, as "<GastoEtiqueta>-<FormaPagoEtiqueta> <method>".
			String etiquetaIngreso = getResources().getString(R.string.GastoEtiqueta)+"-"+getResources().getString(R.string.FormaPagoEtiqueta)+" "+formaPago;
			// Expenses are summed by getTotal(), the same value their row displays.
			totalgastos=totalgastos+elementos.getTotal();

			HashMap<String, Object> mapG = new HashMap<String, Object>();
			// A literal key rather than TAG_PIDg; menuact and menueliminar look for "pidgG" after
			// the split, so the key and those checks must change together.
			mapG.put("||pidgG", idG);
			mapG.put(TAG_CONCEPTOg, conGasto);
			mapG.put(TAG_TIPOINGRESOg, tipoGasto);
			mapG.put(TAG_IMAGEN, imgMuestra);
			mapG.put(TAG_FECHAg, fechaGasto);
			mapG.put(TAG_IMPORTEg, ImporteGasto);
			mapG.put(TAG_ETIQUETAGASTO, etiquetaIngreso);
			productsList.add(mapG);
			
		}
		
		// Debt payments in range, keyed by "||pidgP". Their image takes two lookups: the payment's
		// credit id leads to a debt, and that debt's type leads to a category image.
		BaseDaoDeudas conexionesPagos = new BaseDaoDeudas(this);
		List listasPagos = conexionesPagos.ConsultarPagosFechas(mesCalcu, periodoCalcu);
		String[] ss = new String[listasPagos.size()];
		for(Object datos : listasPagos){
			
			PagosDTO elementosIng = (PagosDTO)datos;
			
			String id = String.valueOf(elementosIng.getId());
			String conceptoDeuda = getResources().getString(R.string.ConcpetoDeuda)+" "+elementosIng.getCredito();
			
			List deudas = conexionesPagos.ConsultarDeuda(elementosIng.getIdCredito());
			
			Log.e("imagenes", ""+deudas.size());
			
			String strImagen="";
			// With several debts returned, the last one's type is used for the image lookup.
			for(Object datosDeuda : deudas){
				DeudaDTO elementosDeuda = (DeudaDTO)datosDeuda;
				strImagen = elementosDeuda.getTipoDeuda();	
			}
			
			BaseDaoCateGastos imagen = new BaseDaoCateGastos(this);
			List imagenes = imagen.ConsultarImagen(strImagen);
			Log.e("imagenes", ""+imagenes.size());
			for(Object datosCate : imagenes){
				
				CateGastoDTO elementosCate = (CateGastoDTO)datosCate;
				ImagenCreditoConsulta = elementosCate.getStrImagen();

			}

			formaPago = elementosIng.getFormaPago();
			String tipoGasto = elementosIng.getCredito();
			String fechaConvertida = "";
			
			try {
				String datefeinicial =elementosIng.getFechaPago();
				  
				Date date = new SimpleDateFormat("yyyy-MM-dd").parse(datefeinicial);
       			 fechaConvertida = new SimpleDateFormat("dd-MM-yyyy").format(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			String fechaGasto=fechaConvertida;
			String ImporteGasto=String.valueOf(currency(elementosIng.getMontoPago()));
			importePago=elementosIng.getMontoPago();
			String tipoCredito=elementosIng.getCredito();
			double montoCredito=elementosIng.getMontoPago();
			String etiquedaForma = getResources().getString(R.string.FormaPagoEtiqueta)+" ";
			String pagoDeuda = getResources().getString(R.string.PagodeDeuda)+" - ";
			String etiquetaIngreso = pagoDeuda+etiquedaForma+formaPago;
			
			Integer.toString(R.drawable.nuevastarjetadecredito);

			// pagos adds every payment, but only rows with a non-negative amount are listed, so
			// the negative charge rows that the save listeners write when a debt is used as
			// payment method never appear here.
			pagos=pagos+importePago;
			
				if(montoCredito>=0){
				HashMap<String, Object> mapP = new HashMap<String, Object>();
				mapP.put("||pidgP", id);
				mapP.put(TAG_CONCEPTOg, conceptoDeuda);
				mapP.put(TAG_TIPOINGRESOg, tipoCredito);
				mapP.put(TAG_IMAGEN, ImagenCreditoConsulta);
				mapP.put(TAG_FECHAg, fechaGasto);
				mapP.put(TAG_IMPORTEg, ImporteGasto);
				mapP.put(TAG_ETIQUETAGASTO, etiquetaIngreso);
				productsList.add(mapP);	
				}
		}
		
		// One adapter binds all three row kinds to lista_ingresos. Each map carries only its own
		// kind's keys, so an income row fills the income views and an expense or payment row fills
		// the expense views.
		ListAdapter adapter3 = new SimpleAdapter(Reportes.this, productsList,R.layout.lista_ingresos, new String[] {TAG_ETIQUETAINGRESO,TAG_CONCEPTO,TAG_TIPOINGRESO,TAG_FECHA,TAG_IMPORTE,TAG_ETIQUETAGASTO,TAG_CONCEPTOg,TAG_FECHAg,TAG_TIPOINGRESOg,TAG_IMPORTEg,TAG_IMAGEN,TAG_IMAGEN_INGRESO}, new int[] {R.id.LIid, R.id.conIngreso,R.id.tipoIngreso,R.id.fechaIngreso,R.id.Importe,R.id.LGid,R.id.conGasto,R.id.fechaGasto,R.id.tipoGasto,R.id.importeGasto,R.id.imageViewReportes,R.id.imagenViewIngresos});
		
		Listadetalle1.setAdapter(adapter3);
		DecimalFormat formateador = new DecimalFormat("###,###.##");
		// Header totals are rounded to cents with Math.rint before formatting: 1234.567 becomes
		// rint(123456.7)=123457, then 1234.57, shown as "1,234.57". Income 1000 and expenses 250.5
		// show a difference of "749.5".
		utilidadNeta = IngresoPeriodo - totalgastos; 
		IngresosMesReporte.setText(String.valueOf(formateador.format(Math.rint(IngresoPeriodo*100)/100)));
		GastosMesReporte.setText(String.valueOf(formateador.format(Math.rint(totalgastos*100)/100)));
		UtilidadMesReporte.setText(String.valueOf(formateador.format(Math.rint(utilidadNeta*100)/100)));
		
	}
/**
 * Edit action of the row menu. It finds the tapped row's id by parsing the map's printed text and
 * opens the popup for that row kind; the three ids are zeroed first so an id left from an earlier
 * tap cannot choose the popup.
 */
private OnClickListener menuact = new OnClickListener() {
		
		public void onClick(View v) {

			vid=0;
			vidg=0;
			vidPagos=0;
			
			String[] test;
			// Example: a map printing as "{||pid=12, ||conceptoIngreso=X}" becomes "{{{{{||pid=12,
			// ||conceptoIngreso=X}" and splits into "{{{{{", "pid=12, " and "conceptoIngreso=X}".
			// Widening the brace to five characters lets the first piece pass the substring(0,5)
			// calls below; every piece must be at least five characters long for them.
			test = Listadetalle1.getItemAtPosition(LidFinal).toString().replace("{", "{{{{{").split("\\|\\|");
			
			String idIG = "";
			String conceptoGasto  = "";
			String tipoAct="";
			
			for(int i=0;i<test.length;i++){
				Log.e("test[i]:",""+test[i].substring(0, 5));

				// "pid=" matches only the income id key, because the expense and payment keys
				// continue with "g" and are caught further down. HashMap order is not fixed, so
				// the id piece may be the last one and end in "}".
				if(test[i].substring(0, 4).equalsIgnoreCase("pid=")){
					String testValor[];
					testValor = test[i].split("=");
					Log.e("testValor",""+testValor[1]);
					String[] indexGastos1;
					indexGastos1 = test[i].split("=");
					tipoAct = test[i].substring(0, 4);
					String gastoIN = indexGastos1[1];
					int lon = gastoIN.length();
					  String caracter;
					  String result = "";
					  // Keeps only the digits, removing the ", " or "}" after the value: "12, "
					  // gives "12" and "12}" gives "12". Ids are written with String.valueOf, so
					  // the piece always holds digits.
					  for (int K=0; K<lon; K++){
					     caracter = gastoIN.charAt(K)+"";
					     if (caracter.matches("([0-9])")){
					        result+=caracter;
					     }
					  }
					idIG=""+result;
					vid=Integer.valueOf(idIG);
				}

				// Matches the "Gasto=" label piece of expense and payment rows; its value is only
				// logged.
				if(test[i].substring(0, 4).equalsIgnoreCase("Gast")){
					String testValor[];
					testValor = test[i].split("=");
					String formatoGasto = testValor[1].replace(",", "");
					conceptoGasto=""+testValor[1];
					Log.e("testValor/conceptoGasto",""+testValor[1]);
				}
				
				// Expense row: same digit extraction, with the result in vidg.
				if(test[i].substring(0, 5).equalsIgnoreCase("pidgG")){
					String[] indexGastos1;
					indexGastos1 = test[i].split("=");
					tipoAct = test[i].substring(0, 4);
					String gastoIN = indexGastos1[1];
			        int lon = gastoIN.length();
					  String caracter;
					  String result = "";
					  for (int K=0; K<lon; K++){
					     caracter = gastoIN.charAt(K)+"";
					     if (caracter.matches("([0-9])")){
					        result+=caracter;
					     }
					  }
					idIG=""+result;
					vidg=Integer.valueOf(idIG);
				}	
				
				// Payment row: same digit extraction, with the result in vidPagos.
				if(test[i].substring(0, 5).equalsIgnoreCase("pidgP")){
					String[] indexGastos1;
					indexGastos1 = test[i].split("=");
					tipoAct = test[i].substring(0, 4);
					String gastoIN = indexGastos1[1];
			        int lon = gastoIN.length();
					  String caracter;
					  String result = "";
					  for (int K=0; K<lon; K++){
					     caracter = gastoIN.charAt(K)+"";
					     if (caracter.matches("([0-9])")){
					        result+=caracter;
					     }
					  }
					idIG=""+result;
					vidPagos=Integer.valueOf(idIG);
				}	
			}	
			
			if(tipoAct.equalsIgnoreCase("pidgG")){
				vidg=Integer.valueOf(idIG);
			}

			if(tipoAct.equalsIgnoreCase("pidgP")){
				vidPagos=Integer.valueOf(idIG);
			}

			// Checked in this order; a row carries a single id key, so only one branch runs.
			if(vid!=0){
				initiatePopupWindowIngresos();
			}else if(vidg!=0){
				initiatePopupWindow();
			}else if(vidPagos!=0){
				initiatePopupWindowActPagos();
			}
		
		}
	};
	
	/**
	 * Delete action of the row menu. It parses the row exactly as menuact does, sets vid, vidg or
	 * vidPagos and opens the shared confirmation popup; the deletion itself happens later in
	 * eliminar, which reads those same fields.
	 */
	private OnClickListener menueliminar = new OnClickListener() {
		
		public void onClick(View v) {
			vid=0;
			vidg=0;
			vidPagos=0;
			
			String[] test;
			test = Listadetalle1.getItemAtPosition(LidFinal).toString().replace("{", "{{{{{").split("\\|\\|");
			
			String idIG = "";
			String conceptoGasto  = "";
			String tipoAct="";
			
			Log.e("Todos los gasrtos: ",""+Listadetalle1.getItemAtPosition(LidFinal).toString());

			for(int i=0;i<test.length;i++){
				Log.e("test[i]:",""+test[i].substring(0, 5));

				if(test[i].substring(0, 4).equalsIgnoreCase("pid=")){
					String testValor[];
					testValor = test[i].split("=");
					Log.e("testValor",""+testValor[1]);
					String[] indexGastos1;
					indexGastos1 = test[i].split("=");
					tipoAct = test[i].substring(0, 4);
					String gastoIN = indexGastos1[1];
					int lon = gastoIN.length();
					  String caracter;
					  String result = "";
					  for (int K=0; K<lon; K++){
					     caracter = gastoIN.charAt(K)+"";
					     if (caracter.matches("([0-9])")){
					        result+=caracter;
					     }
					  }
					idIG=""+result;
					vid=Integer.valueOf(idIG);
				}

				if(test[i].substring(0, 4).equalsIgnoreCase("Gast")){
					String testValor[];
					testValor = test[i].split("=");
					String formatoGasto = testValor[1].replace(",", "");
					conceptoGasto=""+testValor[1];
					Log.e("testValor/conceptoGasto",""+testValor[1]);
				}
				
				if(test[i].substring(0, 5).equalsIgnoreCase("pidgG")){
					String[] indexGastos1;
					indexGastos1 = test[i].split("=");
					tipoAct = test[i].substring(0, 4);
					String gastoIN = indexGastos1[1];
			        int lon = gastoIN.length();
					  String caracter;
					  String result = "";
					  for (int K=0; K<lon; K++){
					     caracter = gastoIN.charAt(K)+"";
					     if (caracter.matches("([0-9])")){
					        result+=caracter;
					     }
					  }
					idIG=""+result;
					vidg=Integer.valueOf(idIG);
				}	
				
				if(test[i].substring(0, 5).equalsIgnoreCase("pidgP")){
					String[] indexGastos1;
					indexGastos1 = test[i].split("=");
					tipoAct = test[i].substring(0, 4);
					String gastoIN = indexGastos1[1];
			        int lon = gastoIN.length();
					  String caracter;
					  String result = "";
					  for (int K=0; K<lon; K++){
					     caracter = gastoIN.charAt(K)+"";
					     if (caracter.matches("([0-9])")){
					        result+=caracter;
					     }
					  }
					idIG=""+result;
					vidPagos=Integer.valueOf(idIG);
				}	
			}	
			
			if(tipoAct.equalsIgnoreCase("pidgG")){
				vidg=Integer.valueOf(idIG);
			}

			if(tipoAct.equalsIgnoreCase("pidgP")){
				vidPagos=Integer.valueOf(idIG);
			}

			if(vid!=0){
				initiatePopupWindowEliminaGasto();
			}else if(vidg!=0){
				initiatePopupWindowEliminaGasto();
			}	
			else if(vidPagos!=0){
				initiatePopupWindowEliminaGasto();
			}
			// The list is rebuilt and the menu closed at once while the confirmation popup stays
			// up; eliminar rebuilds the list again after the delete.
			consultar();
			pwindoQueDesea.dismiss();
			
		
		}
	};
	
	private OnClickListener menucancel = new OnClickListener() {
		
		public void onClick(View v) {

			pwindoQueDesea.dismiss();

		}
	};

	/**
	 * Closes the expense edit popup without writing anything; the old values saved when it opened
	 * stay in their fields.
	 */
	private OnClickListener cancel_button_click_listener = new OnClickListener() {  
	    public void onClick(View v) {
	       pwindo.dismiss();      
	        
	    }
	};
	
	
	
	/**
	 * Saves an edited expense and then moves balances. First the earlier linked payment row, found
	 * when the popup opened, is deleted. Next the new payment method's debt balance, if any, is
	 * raised by the amount and a negative payment row is added. Then the previous method's savings
	 * entry is removed, a negative savings entry is made for "Ahorro", and the previous
	 * debt balance is lowered by the old amount. Example: old card A 100, new card B 150: A goes
	 * from 500 to 400 and B from 200 to 350.
	 */
	private OnClickListener actualizar = new OnClickListener() {
		
		public void onClick(View v) {

		GastosDTO datosG = new GastosDTO();
		Integer idGastos= vidg;
		String valor1g = conceptoGastoS.getText().toString();
		String valor2g = tipoGastoAct.getContext().toString();
		String valor3g = actFechaGasto.getText().toString();
		String valor4g = importeGastoS.getText().toString();

		
	// Checks run in this order and stop at the first failure, each with its own message: concept,
	// category, amount text, then payment method.
	if(valor1g.equals("")){
			
		Toast.makeText(context,getResources().getString(R.string.ConceptoGasto), Toast.LENGTH_SHORT).show();
		
	}
		
	else if( (valor2g.equals("")) || (tipoGasto.equalsIgnoreCase(getResources().getString(R.string.Seleccioneungasto)))){
			
		Toast.makeText(context, getResources().getString(R.string.SeleccionarTipoGasto), Toast.LENGTH_SHORT).show();

	}

	else if(valor4g.equals("")){
			
		Toast.makeText(context,getResources().getString(R.string.SeleccionarFormaPago), Toast.LENGTH_SHORT).show();

		
	}
		
	else if(cuenta.equalsIgnoreCase(getResources().getString(R.string.Seleccioneunaformadepago)))
	{	
		Toast.makeText(context,getResources().getString(R.string.SeleccionarFormaPago), Toast.LENGTH_SHORT).show();
	
	}
	else{

		datosG.setId(idGastos);
		datosG.setConcepto(conceptoGastoS.getText().toString());
		datosG.setTipogasto(tipoGasto);
		String datefeinicial="";
		// The field shown as dd-MM-yyyy is stored as yyyy-MM-dd.
		try {
			datefeinicial =actFechaGasto.getText().toString();
			  
			Date date = new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
 			 datefeinicial3 = new SimpleDateFormat("yyyy-MM-dd").format(date);
			} catch (ParseException e) {
			e.printStackTrace();
			}
		datosG.setFecha(datefeinicial3);
		// Text that is not a number shows the amount message and nothing is saved.
		try {
			datosG.setTotal(Double.parseDouble(importeGastoS.getText().toString()));
		} catch (NumberFormatException e) {
			Toast.makeText(context,getResources().getString(R.string.Debeagregarunmonto), Toast.LENGTH_SHORT).show();
			return;
		}
		datosG.setFormaPago(cuenta);
		datosG.setImage(resIDImagenGasto);
		//Delete Pagos
		double valorPago=0;
		// Parsed a second time for the balance steps; the try above has already stopped on text
		// that is not a number.
		valorPago=Double.parseDouble(importeGastoS.getText().toString());
		// Balances and payment rows change only after the expense row itself has been updated.
		if(conexionesGastosAct.Actualizar(datosG)){
			
			PagosDTO datos2 = new PagosDTO();
			// Removes the payment row found when the popup opened, which is the old charge for
			// this expense; when none was found the id sent is 0.
			datos2.setId(idPagoaEliminar);
			if(conexionesDeudas.Eliminar(datos2)){
			
			}
			//Define ahorros o tarjetas de credito si se afecta saldo
			List listasDeudas = conexionesPagos.ConsultarRestaDeudas(cuenta);
			String[] ss = new String[listasDeudas.size()];
			DeudaDTO datosActDeuda = new DeudaDTO();
			int vidDeudaCargo=0;
			Log.e("listasDeudas", ""+listasDeudas.size());
			if(listasDeudas.size()>0){
				
				for(Object datosDeuda : listasDeudas){
					
					DeudaDTO elementosIng = (DeudaDTO)datosDeuda;
			
					String id = String.valueOf(elementosIng.getId());
					vidDeudaCargo=elementosIng.getId();
					elementosIng.getTotalDeuda();
					restaDeudas = elementosIng.getRestaDeuda();

				}
				nuevaSaldo=restaDeudas+valorPago;
				datosActDeuda.setConceptoCredito(cuenta);
				datosActDeuda.setRestaDeuda(nuevaSaldo);
				if(conexionesPagos.ActualizarDeudaPago(datosActDeuda)){
					//Guarda registro de Pagos 
					double resPago = valorPago*-1;
					PagosDTO datos22 = new PagosDTO();
					datos22.setFechaPago(datefeinicial3);
					datos22.setCredito(cuenta);
					datos22.setMontoPago(resPago);
					datos22.setIdCredito(vidDeudaCargo);
					datos22.setFormaPago(tipoGasto);
					if(conexionesDeudas.insertaPagos(datos22)){
							
					}
				}
			}
				
			// When the old method was "Ahorro", the last Ahorro entry with the old concept is
			// deleted, using id 0 when none is found.
			if(tipoPagoPevio.equalsIgnoreCase("Ahorro")){
				AhorroDTO dto = new AhorroDTO();
				
				String conceptoGasto = conceptoPrevio;
				int idAhorro=0;
				List listasAhorros = conexionesPagos.ConsultarAhorroXconcepto(conceptoGasto);
				for(Object datosDeuda : listasAhorros){
					
					AhorroDTO elementosIng = (AhorroDTO)datosDeuda;
			
					idAhorro = elementosIng.getId();

				}
				dto.setId(idAhorro);
				if(conexionesPagos.EliminarAhorro(dto)){
					
				}
			}
			
			// When the new method is "Ahorro", a negative entry with the new concept and amount is
			// inserted, which the next edit finds by concept.
			if(cuenta.equalsIgnoreCase("Ahorro")){
				AhorroDTO datosAhorro = new AhorroDTO();
				datosAhorro.setConceptoAhorro(conceptoGastoS.getText().toString());
				datosAhorro.setFechaAhorro(datefeinicial3);
				datosAhorro.setAhorro(valorPago*-1);
				if(conexionesPagos.insertarAhorro(datosAhorro)){
						
				}
			}
				
     		//Se genera pago previo de otra forma de pago y se suma
         	List listasDeudasPrevias = conexionesPagos.ConsultarRestaDeudas(tipoPagoPevio);
       		// Undoes the old charge: if the previous method is a debt, its balance drops by the
       		// old amount. Example, same debt before and after with balance 500, old 100 and new
       		// 150: the charge step gives 650 and this step 550, a net rise of 50.
       		DeudaDTO datos2Previas = new DeudaDTO();  
    		
       	//Define ahorros o tarjetas de credito si se afecta saldo
       		Log.e("tipoPagoPevio",""+tipoPagoPevio);
       		Log.e("montoPrevio",""+montoPrevio);
				if(listasDeudasPrevias.size()>0){
							
				for(Object datosDeuda : listasDeudasPrevias){
						
						DeudaDTO elementosIng = (DeudaDTO)datosDeuda;
				
						String id = String.valueOf(elementosIng.getId());
						elementosIng.getTotalDeuda();
						restaDeudas = elementosIng.getRestaDeuda();

					}
				Log.e("restaDeudas",""+restaDeudas);
				Log.e("nuevaSaldo",""+nuevaSaldo);
				nuevaSaldo=restaDeudas-montoPrevio;
				datos2Previas.setConceptoCredito(tipoPagoPevio);
				datos2Previas.setRestaDeuda(nuevaSaldo);
				
				if(conexionesPagos.ActualizarDeudaPago(datos2Previas)){
										
					}
							
				}
			
			// Refresh, then close both the edit popup and the row menu; on failure both stay open.
			Toast.makeText(context, getResources().getString(R.string.ActualizoCorrectamente), Toast.LENGTH_SHORT).show();
			//Actualizamos la lista
			consultar();
			pwindo.dismiss();
			pwindoQueDesea.dismiss();
		}else{
			Toast.makeText(context, getResources().getString(R.string.ErrorActualizarGenerico), Toast.LENGTH_SHORT).show();
		}
		}
		}
	};
	
	private OnClickListener cancel_button_click_listener_pagos = new OnClickListener() {  
	    public void onClick(View v) {
	       pwindoPagos.dismiss();      
	        
	    }
	};
	
	/**
	 * Saves an edited debt payment. It refuses if the payment method is the debt being paid, or if
	 * the new amount is more than the remaining balance plus the old amount. Otherwise it sets the
	 * balance to remaining + old amount − new amount. Example: remaining 300, old 100, new 150 gives 250. It
	 * then charges the new method and reverses the previous one the same way the expense update
	 * does.
	 */
	private OnClickListener actualizar_pagos = new OnClickListener() {
		
		public void onClick(View v) {

		PagosDTO datos = new PagosDTO();
		int idGastos= vidPagos;
		String valor1g = importePagoDes.getText().toString();
		String valor2g = actFechaPagoDes.getText().toString();
		String valor4g = tipoCredito;
				
	// Validation stops at the first failure: amount text, selected credit, then payment method.
	if(valor1g.equals("")){
			
		Toast.makeText(context,getResources().getString(R.string.MontoPago), Toast.LENGTH_SHORT).show();
		
	}
	else if(valor4g.equals("")){
			
		Toast.makeText(context, getResources().getString(R.string.TipoCredito), Toast.LENGTH_SHORT).show();
	}
	else if(cuenta.equalsIgnoreCase(getResources().getString(R.string.Seleccioneunaformadepago))){
		Toast.makeText(context,getResources().getString(R.string.SeleccionarFormaPago), Toast.LENGTH_SHORT).show();	
	}
	else{

		
		// A debt cannot be paid with itself: choosing the paid debt as payment method is refused
		// before anything is written.
		if(cuenta.equalsIgnoreCase(tipoCredito)){
			Toast.makeText(context, getResources().getString(R.string.PagoDeudaNoMismaDeuda), Toast.LENGTH_SHORT).show();
		}else{
			double pagoAct;
			try {
				pagoAct=Double.parseDouble(importePagoDes.getText().toString());
			} catch (NumberFormatException e) {
				Toast.makeText(context,getResources().getString(R.string.MontoPago), Toast.LENGTH_SHORT).show();
				return;
			}
			// Parsed again; the try above has already rejected text that is not a number.
			double valorPago=Double.parseDouble(importePagoDes.getText().toString());
			datos.setId(idGastos);
			datos.setCredito(tipoCredito);
			
			String datefeinicial3="";
			String datefeinicial="";
			try {
				datefeinicial =actFechaPagoDes.getText().toString();
				  
				Date date = new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
				datefeinicial3 = new SimpleDateFormat("yyyy-MM-dd").format(date);
				Log.e("datefeinicial esssss:",""+datefeinicial3);
				} catch (ParseException e) {
				e.printStackTrace();
				}
			datos.setFechaPago(datefeinicial3);
			datos.setMontoPago(Double.parseDouble(importePagoDes.getText().toString()));
			datos.setFormaPago(cuenta);
			
			// Reads the remaining balance and id of the debt being paid, the last matching row
			// winning.
			List listas = conexionesPagos.ConsultarRestaDeudas(tipoCredito);
			String[] ss = new String[listas.size()];
			for(Object datosPagos : listas){
				
				DeudaDTO elementosIng = (DeudaDTO)datosPagos;
		
				restaDeudas = elementosIng.getRestaDeuda();
				datos.setIdCredito(elementosIng.getId());
			}
			
			
			DeudaDTO datos2 = new DeudaDTO();
			
			// The limit is the balance with the old payment added back, so a payment can go up to
			// remaining + old.
			if(pagoAct<=restaDeudas+pagoAnterior){
				nuevaSaldo=restaDeudas+pagoAnterior-pagoAct;
				Log.e("nuevaSaldo",""+nuevaSaldo+"");
				datos2.setConceptoCredito(tipoCredito);
				datos2.setRestaDeuda(nuevaSaldo);
				// The balance is written before the payment row, and the message shown depends
				// only on the result of ActualizarPagos.
				conexionesPagos.ActualizarDeudaPago(datos2);
				if(conexionesPagos.ActualizarPagos(datos)){
					
					//Define ahorros o tarjetas de credito si se afecta saldo
					List listasDeudas = conexionesPagos.ConsultarRestaDeudas(cuenta);
					DeudaDTO datosActDeuda = new DeudaDTO();
					int vidDeudaCargo=0;
					if(listasDeudas.size()>0){
						
						for(Object datosDeuda : listasDeudas){
							
							DeudaDTO elementosIng = (DeudaDTO)datosDeuda;
					
							String id = String.valueOf(elementosIng.getId());
							vidDeudaCargo=elementosIng.getId();
							elementosIng.getTotalDeuda();
							restaDeudas = elementosIng.getRestaDeuda();

						}
						nuevaSaldo=restaDeudas+valorPago;
						datosActDeuda.setConceptoCredito(cuenta);
						datosActDeuda.setRestaDeuda(nuevaSaldo);
						if(conexionesPagos.ActualizarDeudaPago(datosActDeuda)){
							//Guarda registro de Pagos 
							PagosDTO datos22 = new PagosDTO();
							double resPago = valorPago*-1;
							datos22.setFechaPago(datefeinicial3);


							datos22.setCredito(cuenta);
							datos22.setMontoPago(resPago);
							datos22.setIdCredito(vidDeudaCargo);
							datos22.setFormaPago(tipoCredito);
							if(conexionesDeudas.insertaPagos(datos22)){
								
							}
						}
					}
					
					// When the old method was the AhorroEtiqueta label, the last Ahorro entry
					// whose concept is the credit name is deleted.
					if(tipoPagoPevio.equalsIgnoreCase(getResources().getString(R.string.AhorroEtiqueta))){
						AhorroDTO dto = new AhorroDTO();
						
						int idAhorro=0;
						List listasAhorros = conexionesPagos.ConsultarAhorroXconcepto(tipoCredito);
						for(Object datosDeuda : listasAhorros){
							
							AhorroDTO elementosIng = (AhorroDTO)datosDeuda;
					
							idAhorro = elementosIng.getId();

						}
						dto.setId(idAhorro);
						if(conexionesPagos.EliminarAhorro(dto)){
							
						}
					}

					// Paying from "Ahorro" stores a negative entry under the credit's name, the
					// concept that the branch above looks for on the next edit.
					if(cuenta.equalsIgnoreCase("Ahorro")){
						AhorroDTO datosAhorro = new AhorroDTO();
						datosAhorro.setConceptoAhorro(tipoCredito);
						datosAhorro.setFechaAhorro(datefeinicial3);
						datosAhorro.setAhorro(valorPago*-1);
						if(conexionesPagos.insertarAhorro(datosAhorro)){
							
						}
					}

					//Se genera pago previo de otra forma de pago y se suma
					List listasDeudasPrevias = conexionesPagos.ConsultarRestaDeudas(tipoPagoPevio);
					// Undoes the old charge: a previous method that is a debt loses the old amount
					// from its balance. Example: previous debt at 400 and old payment 100 gives
					// 300.
					DeudaDTO datos2Previas = new DeudaDTO();
					double nuevaSaldoPrevios = 0.0;
						if(listasDeudasPrevias.size()>0){
							
							for(Object datosDeuda : listasDeudasPrevias){
								
								DeudaDTO elementosIng = (DeudaDTO)datosDeuda;
						
								String id = String.valueOf(elementosIng.getId());
								elementosIng.getTotalDeuda();
								restaDeudas = elementosIng.getRestaDeuda();

							}
							nuevaSaldoPrevios=restaDeudas-montoPrevio;
							datos2Previas.setConceptoCredito(tipoPagoPevio);
							datos2Previas.setRestaDeuda(nuevaSaldoPrevios);
							
							if(conexionesPagos.ActualizarDeudaPago(datos2Previas)){
								conexionesPagos.ConsultarAhorroXconcepto(tipoPagoPevio);
								
								// The last payment row matching the previous method and this
								// credit is deleted. If none matches, idPagoaEliminar stays 0.
								idPagoaEliminar=0;
								List listasPagos = conexionesDeudas.ConsultarPagoDeudaConceptoFormaPago(tipoPagoPevio, tipoCredito);
								if(listasPagos.size()>0){
									
									for(Object datosPagos : listasPagos){
										
										PagosDTO elementosIng = (PagosDTO)datosPagos;
							
										idPagoaEliminar = elementosIng.getId();
										
									}
								}
								PagosDTO datosPagoElimina = new PagosDTO();
								datosPagoElimina.setId(idPagoaEliminar);
								if(conexionesDeudas.Eliminar(datosPagoElimina)){
				
								}
								
								
							}
						}
					
					// Only the payment popup is closed here; the row menu is left open, unlike in
					// the expense and income saves.
					Toast.makeText(context, getResources().getString(R.string.ActualizoCorrectamente), Toast.LENGTH_SHORT).show();
					//Actualizamos la lista
					consultar();
				
					pwindoPagos.dismiss();
	            }else{
					Toast.makeText(context, getResources().getString(R.string.ErrorActualizarGenerico), Toast.LENGTH_SHORT).show();
				}
			}else
			{
				// A new amount above remaining plus old writes nothing. Example: remaining 300,
				// old 100 and new 450 is refused because 450 > 400.
				Toast.makeText(context, getResources().getString(R.string.MontoDebeSerMenoroIgual), Toast.LENGTH_SHORT).show();
			}
		}
		}
		}
	};
	
	/**
	 * Confirm button of the delete popup: deletes whichever row kind has a non-zero id, refreshes
	 * the list and closes the popup. The ids come from menueliminar and stay set until the next
	 * menu action.
	 */
	private OnClickListener eliminar = new OnClickListener() {
		
		public void onClick(View v) {
			if(vid!=0){
				elimna();
				consultar();
				pwindoelimina.dismiss();
			}	
			if(vidg!=0){
				elimnaGasto();
				consultar();
				pwindoelimina.dismiss();
			}
			if(vidPagos!=0){
				elimnaPago();
				consultar();
				pwindoelimina.dismiss();
			}
		}
	};
	
	private OnClickListener cancel_eliminar = new OnClickListener() {
		
		public void onClick(View v) {

			pwindoelimina.dismiss();
	}
	};
	
	
	private OnClickListener cancelActIngresos_button_click_listener = new OnClickListener() {  
	    public void onClick(View v) {
	       pwindoIngresos.dismiss();      
	        
	    }
	};
	
	/**
	 * Validates concept, category (not the Seleccioneuntipodeingreso placeholder) and amount in
	 * that order, then converts the date and updates the row through base.
	 */
	private OnClickListener actualizarIngresos = new OnClickListener() {
		
		public void onClick(View v) {

		IngresosDTO datos = new IngresosDTO();
		Integer idIngreso= vid;
		String valor1 = conceptoIngreso.getText().toString();
		String valor2 = tipo;
		String valor3 = actFechaIngreso.getText().toString();
		String valor4 = importeIngreso.getText().toString();
				
	if(valor1.equals("")){
			
		Toast.makeText(context, getResources().getString(R.string.ConceptoIngreso), Toast.LENGTH_SHORT).show();
		
	}
		
	else if( (valor2.equals("")) || (tipo.equalsIgnoreCase(getResources().getString(R.string.Seleccioneuntipodeingreso)))){
			
		Toast.makeText(context, getResources().getString(R.string.SeleccionarTipoIngreso), Toast.LENGTH_SHORT).show();

	}

	else if(valor4.equals("")){
			
		Toast.makeText(context, getResources().getString(R.string.MontoIngreso), Toast.LENGTH_SHORT).show();

		
	}
		
	else
	{
		// A date that fails to parse leaves datefeinicial2 holding the value from an earlier save.
		String datefeinicial="";
		try {
			datefeinicial =actFechaIngreso.getText().toString();
			  
			Date date = new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
 			 datefeinicial2 = new SimpleDateFormat("yyyy-MM-dd").format(date);
			} catch (ParseException e) {
			e.printStackTrace();
			}
		datos.setId(idIngreso);
		datos.setNorecibo(conceptoIngreso.getText().toString());
		datos.setRfc(tipo);
		datos.setFecha(datefeinicial2);
		datos.setImage(resIDImagenIngreso);
		try {
			datos.setImporte(Double.parseDouble(importeIngreso.getText().toString()));
		} catch (NumberFormatException e) {
			Toast.makeText(context, getResources().getString(R.string.MontoIngreso), Toast.LENGTH_SHORT).show();
			return;
		}

		// Income changes touch no debt or Ahorro balances, unlike the expense and payment saves.
		if(base.Actualizar(datos)){
			Toast.makeText(context, getResources().getString(R.string.ActualizoCorrectamente), Toast.LENGTH_SHORT).show();
			//Actualizamos la lista
			consultar();
			
			pwindoIngresos.dismiss();
			pwindoQueDesea.dismiss();

			
		}else{
			Toast.makeText(context, getResources().getString(R.string.ErrorActualizarGenerico), Toast.LENGTH_SHORT).show();
		}
		}
		
	}
};
	
	/**
	 * Deletes the income row vid and reports the DAO's result in a Toast.
	 */
	public void elimna(){

		IngresosDTO dto = new IngresosDTO();
		
		BaseDaoIngresos conexion = new BaseDaoIngresos(this);
		dto.setId(vid);
		
		if(conexion.Eliminar(dto)){
			Toast.makeText(this, getResources().getString(R.string.EliminaGenerico), Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(this, getResources().getString(R.string.EliminaGenericoNo), Toast.LENGTH_SHORT).show();
		}
				
	}
	
	/**
	 * Deletes the expense row vidg and reports the result; no balance is adjusted in this method.
	 */
	public void elimnaGasto(){
		
		GastosDTO dto1 = new GastosDTO();
		
		BaseDaoGastos conexion = new BaseDaoGastos(this);
		
		dto1.setId(vidg);
		
		if(conexion.Eliminar(dto1)){
			Toast.makeText(this, getResources().getString(R.string.EliminaGenerico), Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(this, getResources().getString(R.string.EliminaGenericoNo), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Row menu with edit, delete and cancel buttons, themed like the screen. It reads the color
	 * rows again but takes the col>0 count from liscol, set by consultaColores().
	 */
	private void initiatePopupWindowQueDesea() {
		try {

			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.que_desea_hacer,(ViewGroup) findViewById(R.id.quedesea_popup));
			
			BaseDaoColores conexiones = new BaseDaoColores(this);
			List listas = conexiones.llenarColores();
			String fondoColor ="";
			String btnColor ="";
			int col = liscol;
			Log.e("col num",""+col);
			for(Object datos2 : listas){
				ColorDTO elementosE = (ColorDTO)datos2;
				fondoColor=elementosE.getFondoColor();
				btnColor=elementosE.getColorBoton();
			}

			pwindoQueDesea = new PopupWindow(context);
			pwindoQueDesea.setContentView(layout);
			pwindoQueDesea.setWidth(LayoutParams.WRAP_CONTENT);
			pwindoQueDesea.setHeight(LayoutParams.WRAP_CONTENT);
			pwindoQueDesea.setFocusable(true);

			pwindoQueDesea.showAtLocation(layout, Gravity.CENTER, 0, 0);
			
			// Buttons are looked up in the inflated popup layout, not the Activity's, since they
			// exist only there.
			btnactmenu = (Button)layout.findViewById(R.id.btnactmenu);
			btnactmenu.setOnClickListener(menuact);
			btneliminarmenu = (Button)layout.findViewById(R.id.btneliminarmenu);
			btneliminarmenu.setOnClickListener(menueliminar);
			btncancelcarmenu = (Button)layout.findViewById(R.id.btncancelcarmenu);
			btncancelcarmenu.setOnClickListener(menucancel);
			TextView view = (TextView)layout.findViewById(R.id.txtanalisisdato);
			
			// Same color switch as cambiaColor(); an unknown name leaves the layout's own colors.
			if(col>0 && fondoColor.equals("azul")){
				layout.setBackgroundColor(Color.parseColor("#094fa4"));
				btnactmenu.setBackgroundResource(R.color.azul);
				btneliminarmenu.setBackgroundResource(R.color.azul);
				btncancelcarmenu.setBackgroundResource(R.color.azul);
			}
			
			if(col>0 && fondoColor.equals("morado")){
				layout.setBackgroundColor(Color.parseColor("#800080"));
				btnactmenu.setBackgroundResource(R.color.morado);
				btneliminarmenu.setBackgroundResource(R.color.morado);
				btncancelcarmenu.setBackgroundResource(R.color.morado);
			}
			
			if(col>0 && fondoColor.equals("naranja")){
				layout.setBackgroundColor(Color.parseColor("#f5891d"));
				btnactmenu.setBackgroundResource(R.color.naranja);
				btneliminarmenu.setBackgroundResource(R.color.naranja);
				btncancelcarmenu.setBackgroundResource(R.color.naranja);
			}
			
			if(col>0 && fondoColor.equals("turquesa")){
				layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
				btnactmenu.setBackgroundResource(R.color.turquesa);
				btneliminarmenu.setBackgroundResource(R.color.turquesa);
				btncancelcarmenu.setBackgroundResource(R.color.turquesa);
			}
			
			if(col>0 && fondoColor.equals("rojo")){
				layout.setBackgroundColor(Color.parseColor("#9E0000"));
				btnactmenu.setBackgroundResource(R.color.rojo);
				btneliminarmenu.setBackgroundResource(R.color.rojo);
				btncancelcarmenu.setBackgroundResource(R.color.rojo);
			}
			
			if(col>0 && fondoColor.equals("verde")){
				layout.setBackgroundColor(Color.parseColor("#428b12"));
				btnactmenu.setBackgroundResource(R.color.verde);
				btneliminarmenu.setBackgroundResource(R.color.verde);
				btncancelcarmenu.setBackgroundResource(R.color.verde);
			}
			
			if(col>0 && fondoColor.equals("negro")){
				layout.setBackgroundColor(Color.parseColor("#000000"));
				btnactmenu.setBackgroundResource(R.color.colorgrisdegradado);
				btneliminarmenu.setBackgroundResource(R.color.colorgrisdegradado);
				btncancelcarmenu.setBackgroundResource(R.color.colorgrisdegradado);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Deletes a debt payment and gives its amount back to the debt. The amount and credit name are
	 * read before the delete, while the row can still be found.
	 */
	public void elimnaPago(){
		
		PagosDTO dto = new PagosDTO();
		
		BaseDaoDeudas conexion = new BaseDaoDeudas(this);
		
		BaseDaoDeudas conexionesPagos = new BaseDaoDeudas(this);
		List listasPagos = conexionesPagos.ConsultarPagoDeuda(vidPagos);
		for(Object datos : listasPagos){
			PagosDTO elementos1 = (PagosDTO)datos;
			montoPagoActualiza=elementos1.getMontoPago();
			tipoCredito = elementos1.getCredito();
		}
		
		dto.setId(vidPagos);
		
		// Balance plus the deleted amount. Example: balance 300 and payment 100 gives 400;
		// deleting a negative charge row of -150 from a balance of 350 gives 200.
		if(conexion.Eliminar(dto)){
			//Actualiza montos de deuda
			List listas = conexionesPagos.ConsultarRestaDeudas(tipoCredito);
			String[] ss = new String[listas.size()];
			for(Object datosP : listas){
				
				DeudaDTO elementosIng = (DeudaDTO)datosP;
	
				restaDeudas = elementosIng.getRestaDeuda();

			}
			
			DeudaDTO datos2 = new DeudaDTO();
			nuevaSaldo=restaDeudas+montoPagoActualiza;
			datos2.setConceptoCredito(tipoCredito);
			datos2.setRestaDeuda(nuevaSaldo);
			conexion.ActualizarDeudaPago(datos2);
			Toast.makeText(this, getResources().getString(R.string.EliminaGenerico), Toast.LENGTH_SHORT).show();
			BaseDaoDeudas conexionPagos = new BaseDaoDeudas(this);
		}else{
			Toast.makeText(this, getResources().getString(R.string.EliminaGenericoNo), Toast.LENGTH_SHORT).show();
		}
	}
	
/**
 * Expense edit popup. It builds the payment-method list, loads expense vidg into the fields,
 * selects its category and method, and stores the old concept, method, amount and charge row so
 * actualizar can undo them.
 */
private void initiatePopupWindow() {
	try {

		LayoutInflater inflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout1 = inflater1.inflate(R.layout.actgastos,(ViewGroup) findViewById(R.id.act_popup_gastos));
		
		BaseDaoColores conexiones = new BaseDaoColores(this);
		List listas = conexiones.llenarColores();
		String fondoColor ="";
		String btnColor ="";
		int col = liscol;
		
		// Runs before the method spinner is built because it fills tipoPagoLista and
		// ImagenSpinnerTipoPago.
		consultaTipoPagoGasto();
		
		for(Object datos2 : listas){
			ColorDTO elementosE = (ColorDTO)datos2;
			fondoColor=elementosE.getFondoColor();
			btnColor=elementosE.getColorBoton();
		}

		pwindo = new PopupWindow(context);
		pwindo.setContentView(layout1);
		pwindo.setWidth(LayoutParams.WRAP_CONTENT);
		pwindo.setHeight(LayoutParams.WRAP_CONTENT);
		pwindo.setFocusable(true);

		pwindo.showAtLocation(layout1, Gravity.CENTER, 0, 0);
			//Consultamos todas las categorías de gastos
		BaseDaoCateGastos conexiones2 = new BaseDaoCateGastos(this);
		
		// These arrays become opciones3 and arr_images for MyAdapter; the category spinner itself
		// uses the arrays that tipoGasto() rebuilds further down.
		List listas2 = conexiones2.llenarCategoriaGastos();

		String[] ss = new String[listas2.size()];

		int contador=0;

		ConceptoSpinner   = new String[listas2.size()];
		   ImagenSpinner = new int[listas2.size()];
		for(Object datos : listas2){
				
				CateGastoDTO elementosIng = (CateGastoDTO)datos;
				
				String id = String.valueOf(elementosIng.getId());
				String strCategoria = elementosIng.getStrCategoria();
				String tipoGasto = elementosIng.getStrTipoGasto();
				
				ConceptoSpinner[contador]=elementosIng.getStrCategoria();
				String imagen = Integer.toString(elementosIng.getStrImagen());
				ImagenSpinner[contador]=elementosIng.getStrImagen();
				contador++;
				
			}
			
			opciones3 = ConceptoSpinner;
			arr_images=ImagenSpinner;
		
		conceptoGastoS = (EditText)layout1.findViewById(R.id.conceptoGastoS);
		importeGastoS = (EditText)layout1.findViewById(R.id.importeGastoS);
		actFechaGasto = (EditText)layout1.findViewById(R.id.actFechaGasto);
		spinnerFormaPago= (Spinner)layout1.findViewById(R.id.spinnerFormaPago);
		
		BaseDaoGastos conexionesGastos = new BaseDaoGastos(this);
		// Consultar(vidg) returns the expense; everything up to the buttons runs once per returned
		// row, so with no row the fields stay empty.
		List listasGastos = conexionesGastos.Consultar(vidg);
		
		for(Object datos : listasGastos){
			
			GastosDTO elementosGastos = (GastosDTO)datos;
			
			String id = String.valueOf(elementosGastos.getId());
			String conceptoGastoS1=elementosGastos.getConcepto();
			String tipogastoIgresoS = elementosGastos.getTipogasto();			
			String fechaGastoS = elementosGastos.getFecha();
			String importeGastoS1 = ""+elementosGastos.getTotal();
			String formaPago = elementosGastos.getFormaPago();
			
			conceptoGastoS.setText(elementosGastos.getConcepto());
			importeGastoS.setText(String.valueOf(elementosGastos.getTotal()));

			String fechaConvertidaConsultaGasto = "";
			
			try {
				fechaConvertidaConsultaGasto =elementosGastos.getFecha();
				  
				Date dateConsultaGasto = new SimpleDateFormat("yyyy-MM-dd").parse(fechaConvertidaConsultaGasto);
                 			 fechaConvertidaConsultaGasto = new SimpleDateFormat("dd-MM-yyyy").format(dateConsultaGasto);
				} catch (ParseException e) {
				e.printStackTrace();
				}
			actFechaGasto.setText(fechaConvertidaConsultaGasto);
			// Rebuilds ConceptoSpinner with the placeholder at index 0 before adapter2 is made, so
			// positions from adapter2 match the spinner's items.
			tipoGasto();
			tipoGastoAct = (Spinner)layout1.findViewById(R.id.tipoGastoAct);
			
			ArrayAdapter<String> adapter2= new ArrayAdapter<String>(Reportes.this,android.R.layout.simple_spinner_item, ConceptoSpinner);
				
			tipoGastoAct.setAdapter(new MyAdapterGastos(this, R.layout.row, ConceptoSpinner));
			
			tipoGastoAct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int pos, long id) {
					Object item = parent.getItemAtPosition(pos);
					tipoGasto = String.valueOf(item);

				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}	
						
			});
			
			// getPosition returns -1 for a category not in the list. Selecting the stored category
			// makes the listener write it into tipoGasto.
			tipoGastoAct.setSelection(adapter2.getPosition(elementosGastos.getTipogasto()));
			
			spinnerFormaPago= (Spinner)layout1.findViewById(R.id.spinnerFormaPagoAct);
				
			ArrayAdapter<String> adapter3= new ArrayAdapter<String>(Reportes.this,android.R.layout.simple_spinner_item, tipoPagoLista);
				
			spinnerFormaPago.setAdapter(new MyAdapter5(this, R.layout.row, tipoPagoLista));
				
			// The listener keeps cuenta equal to the spinner's label; the selection below points
			// it at the stored method.
			spinnerFormaPago.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
				int pos, long id) {
					cuenta ="";
					Object item2 = parent.getItemAtPosition(pos);
					cuenta = String.valueOf(item2);
						
				}
			
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
						
				}
			});
			
			
			spinnerFormaPago.setSelection(adapter3.getPosition(formaPago));
			
			//Consulta Pago anterior para en caso de cancelar o actualizar volver saldo
			List listasPagos = conexionesDeudas.ConsultarPagoDeudaConceptoFormaPago(elementosGastos.getFormaPago(), elementosGastos.getTipogasto());
			PagosDTO datosPagoElimina = new PagosDTO();
			// The charge row for this expense: the last payment matching the stored method and
			// category. actualizar deletes it before writing the new charge.
			idPagoaEliminar=0;
			
			if(listasPagos.size()>0){
				
				for(Object datosDeuda : listasPagos){
					
					PagosDTO elementosIng = (PagosDTO)datosDeuda;
			
					idPagoaEliminar = elementosIng.getId();
				}
			}
			
			//Fin Consulta Pago anterior
			conceptoPrevio=elementosGastos.getConcepto();
			// Old values for actualizar. montoPrevio is parsed from the text just set from
			// getTotal(), so it equals the stored total.
			tipoPagoPevio=formaPago;
			montoPrevio=Double.parseDouble(importeGastoS.getText().toString());
			
			text_dateGA = (EditText)layout1.findViewById(R.id.actFechaGasto);
			date_pickerGA = (DatePicker) layout1.findViewById(R.id.date_pickerGA);
			final Calendar calendar = Calendar.getInstance();

			// The inline picker starts at today while the text shows the stored date; only the
			// date dialog changes the text.
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);

			String daysD = "";
			String monthsD = "";
			
			if(day<10){
				daysD=""+0+day;
			}
			if(day>=10){
				daysD=""+day+"";
			}
			if(month<10){
				monthsD=""+0+(month+1);
			}
			if(month>=10){
				monthsD=""+(month+1)+"";
			}
			date_pickerGA.init(year, month, day, null);
			 
			// tipoForm=2 sends the dialog's result to text_dateGA.
			text_dateGA.setOnClickListener(new View.OnClickListener() {
	 
				@SuppressWarnings("deprecation")
				public void onClick(View v) {
					tipoForm=2;
					showDialog(DATE_DIALOG_ID);
				}
			});
			
		
		}
		
		// Buttons are bound after the row loop, so they are wired even when no expense row was
		// returned.
		btnactgastos = (Button)layout1.findViewById(R.id.btnactgastos);
		btnactgastos.setOnClickListener(actualizar);
		
		btncerraractgastos = (Button)layout1.findViewById(R.id.btncerraractgastos);
		btncerraractgastos.setOnClickListener(cancel_button_click_listener);
		if(col>0 && fondoColor.equals("azul")){
			layout1.setBackgroundColor(Color.parseColor("#094fa4"));
			btnactgastos.setBackgroundResource(R.color.azul);
			btncerraractgastos.setBackgroundResource(R.color.azul);
		}
		
		if(col>0 && fondoColor.equals("morado")){
			layout1.setBackgroundColor(Color.parseColor("#800080"));
			btnactgastos.setBackgroundResource(R.color.morado);
			btncerraractgastos.setBackgroundResource(R.color.morado);
		}
		
		if(col>0 && fondoColor.equals("naranja")){
			layout1.setBackgroundColor(Color.parseColor("#f5891d"));
			btnactgastos.setBackgroundResource(R.color.naranja);
			btncerraractgastos.setBackgroundResource(R.color.naranja);
		}
		
		if(col>0 && fondoColor.equals("turquesa")){
			layout1.setBackgroundColor(Color.parseColor("#7eb6bb"));
			btnactgastos.setBackgroundResource(R.color.turquesa);
			btncerraractgastos.setBackgroundResource(R.color.turquesa);
		}
		
		if(col>0 && fondoColor.equals("rojo")){
			layout1.setBackgroundColor(Color.parseColor("#9E0000"));
			btnactgastos.setBackgroundResource(R.color.rojo);
			btncerraractgastos.setBackgroundResource(R.color.rojo);
		}
		
		if(col>0 && fondoColor.equals("verde")){
			layout1.setBackgroundColor(Color.parseColor("#428b12"));
			btnactgastos.setBackgroundResource(R.color.verde);
			btncerraractgastos.setBackgroundResource(R.color.verde);
		}
		
		if(col>0 && fondoColor.equals("negro")){
			layout1.setBackgroundColor(Color.parseColor("#000000"));
			btnactgastos.setBackgroundResource(R.color.colorgrisdegradado);
			btncerraractgastos.setBackgroundResource(R.color.colorgrisdegradado);
		}		
	} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Payment edit popup. It loads payment vidPagos, keeps its amount in pagoAnterior and
	 * montoPrevio and its method in tipoPagoPevio, and shows a one-entry credit spinner next to
	 * the payment-method spinner.
	 */
	private void initiatePopupWindowActPagos() {
		try {

			LayoutInflater inflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout1 = inflater1.inflate(R.layout.actualizar_pagos,(ViewGroup) findViewById(R.id.act_popup_pagos));
			
			BaseDaoColores conexiones = new BaseDaoColores(this);
			List listas = conexiones.llenarColores();
			String fondoColor ="";
			String btnColor ="";
			int col = liscol;
			
			for(Object datos2 : listas){
				ColorDTO elementosE = (ColorDTO)datos2;
				fondoColor=elementosE.getFondoColor();
				btnColor=elementosE.getColorBoton();
			}

			pwindoPagos = new PopupWindow(context);
			pwindoPagos.setContentView(layout1);
			pwindoPagos.setWidth(LayoutParams.WRAP_CONTENT);
			pwindoPagos.setHeight(LayoutParams.WRAP_CONTENT);
			pwindoPagos.setFocusable(true);

			pwindoPagos.showAtLocation(layout1, Gravity.CENTER, 0, 0);
			
			//Obtiene el pago de deuda seleccionado
			BaseDaoDeudas conexionesPagos = new BaseDaoDeudas(this);
			// A local DAO that shadows the conexionesPagos field; it also serves the debt lookup
			// below.
			List listasPagos = conexionesPagos.ConsultarPagoDeuda(vidPagos);

			String[] ss = new String[listasPagos.size()];
			
			importePagoDes= (EditText)layout1.findViewById(R.id.categoriaGasto);
			actFechaPagoDes= (EditText)layout1.findViewById(R.id.actFechaPagoDes);
			consultaTipoPagoGasto();
			for(Object datos : listasPagos){
				
				PagosDTO elementos1 = (PagosDTO)datos;
				
				pagoAnterior=elementos1.getMontoPago();
				importePagoDes.setText(String.valueOf(elementos1.getMontoPago()));
				montoPrevio=elementos1.getMontoPago();
		
				// The payment's credit id leads to the debt, whose type then finds the category
				// image drawn on every row of the credit spinner.
				List deudas = conexionesPagos.ConsultarDeuda(elementos1.getIdCredito());
				
				Log.e("imagenes", ""+deudas.size());
				
				String strImagen="";
				for(Object datosDeuda : deudas){
					DeudaDTO elementosDeuda = (DeudaDTO)datosDeuda;
					strImagen = elementosDeuda.getTipoDeuda();	
				}
				
				BaseDaoCateGastos imagen = new BaseDaoCateGastos(this);
				List imagenes = imagen.ConsultarImagen(strImagen);
				Log.e("imagenes", ""+imagenes.size());
				for(Object datosCate : imagenes){
					
					CateGastoDTO elementosCate = (CateGastoDTO)datosCate;
					ImagenCredito = elementosCate.getStrImagen();

				}
				String formaPago = elementos1.getFormaPago();
				
				tipoPagoPevio=formaPago;
				String fechaConvertidaConsultaGasto = "";
				
				try {
					fechaConvertidaConsultaGasto =elementos1.getFechaPago();
					  
					Date dateConsultaGasto = new SimpleDateFormat("yyyy-MM-dd").parse(fechaConvertidaConsultaGasto);
                     			 fechaConvertidaConsultaGasto = new SimpleDateFormat("dd-MM-yyyy").format(dateConsultaGasto);
					} catch (ParseException e) {
					e.printStackTrace();
					}
				actFechaPagoDes.setText(fechaConvertidaConsultaGasto);
				
				tipoCreditoDes = (Spinner)layout1.findViewById(R.id.tipoGastoCateAgrega);
				
				// The credit cannot be changed here: the spinner lists only the payment's own
				// credit, and its listener sets tipoCredito to that name.
				conceptoD = new String[1];
				conceptoD[0]=elementos1.getCredito();
				
				opcionesPagos = conceptoD;
					
				ArrayAdapter<String> adapter2= new ArrayAdapter<String>(Reportes.this,android.R.layout.simple_spinner_item, conceptoD);
				
				tipoCreditoDes.setAdapter(new MyAdapterPagos(this, R.layout.row, conceptoD));
				
				tipoCreditoDes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int pos, long id) {
						Object item = parent.getItemAtPosition(pos);
						tipoCredito = String.valueOf(item);
					}
		
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						
					}
					
				});
				
				tipoCreditoDes.setSelection(adapter2.getPosition(elementos1.getCredito()));
				
				consultaTipoPagoGasto();
				spinnerActFormaPagoPago= (Spinner)layout1.findViewById(R.id.spinnerActFormaPagoPago);
				
				ArrayAdapter<String> adapter3= new ArrayAdapter<String>(Reportes.this,android.R.layout.simple_spinner_item, tipoPagoLista);
				
				spinnerActFormaPagoPago.setAdapter(new MyAdapter5(this, R.layout.row, tipoPagoLista));
				
				spinnerActFormaPagoPago.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
						cuenta ="";
						Object item2 = parent.getItemAtPosition(pos);
						cuenta = String.valueOf(item2);
							
					}
			
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						
					}
			
				});
			
			// Selecting the stored method makes cuenta start as the old method; saved unchanged,
			// actualizar_pagos then charges and undoes the same method.
			spinnerActFormaPagoPago.setSelection(adapter3.getPosition(formaPago));
			
			// The payment picker goes into date_pickerIA and text_dateIA, the same fields the
			// income popup uses; tipoForm=3 makes onDateSet write actFechaPagoDes.
			text_dateIA = (EditText)layout1.findViewById(R.id.actFechaPagoDes);
			date_pickerIA = (DatePicker) layout1.findViewById(R.id.date_pickerPagos);
			final Calendar calendar = Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
			String daysD = "";
			String monthsD = "";
			
			if(day<10){
				daysD=""+0+day;
			}
			if(day>=10){
				daysD=""+day+"";
			}
			if(month<10){
				monthsD=""+0+(month+1);
			}
			if(month>=10){
				monthsD=""+(month+1)+"";
			}	
			
			date_pickerIA.init(year, month, day, null);
			 
			text_dateIA.setOnClickListener(new View.OnClickListener() {
	 
				@SuppressWarnings("deprecation")
				public void onClick(View v) {
					tipoForm=3;
					showDialog(DATE_DIALOG_ID);
				}
			});
			}
			// Bound after the loop, so the buttons are wired even when no payment was returned.
			Button btnactpagos= (Button)layout1.findViewById(R.id.btnactpagos); 
			Button btnCanPAgos= (Button)layout1.findViewById(R.id.btnCanPAgos);
			btnactpagos.setOnClickListener(actualizar_pagos);
			btnCanPAgos.setOnClickListener(cancel_button_click_listener_pagos);
			
			if(col>0 && fondoColor.equals("azul")){
				layout1.setBackgroundColor(Color.parseColor("#094fa4"));
				btnactpagos.setBackgroundResource(R.color.azul);
				btnCanPAgos.setBackgroundResource(R.color.azul);
			}
			
			if(col>0 && fondoColor.equals("morado")){
				layout1.setBackgroundColor(Color.parseColor("#800080"));
				btnactpagos.setBackgroundResource(R.color.morado);
				btnCanPAgos.setBackgroundResource(R.color.morado);
			}
			
			if(col>0 && fondoColor.equals("naranja")){
				layout1.setBackgroundColor(Color.parseColor("#f5891d"));
				btnactpagos.setBackgroundResource(R.color.naranja);
				btnCanPAgos.setBackgroundResource(R.color.naranja);
			}
			
			if(col>0 && fondoColor.equals("turquesa")){
				layout1.setBackgroundColor(Color.parseColor("#7eb6bb"));
				btnactpagos.setBackgroundResource(R.color.turquesa);
				btnCanPAgos.setBackgroundResource(R.color.turquesa);
			}
			
			if(col>0 && fondoColor.equals("rojo")){
				layout1.setBackgroundColor(Color.parseColor("#9E0000"));
				btnactpagos.setBackgroundResource(R.color.rojo);
				btnCanPAgos.setBackgroundResource(R.color.rojo);
			}
			
			if(col>0 && fondoColor.equals("verde")){
				layout1.setBackgroundColor(Color.parseColor("#428b12"));
				btnactpagos.setBackgroundResource(R.color.verde);
				btnCanPAgos.setBackgroundResource(R.color.verde);
			}
			
			if(col>0 && fondoColor.equals("negro")){
				layout1.setBackgroundColor(Color.parseColor("#000000"));
				btnactpagos.setBackgroundResource(R.color.colorgrisdegradado);
				btnCanPAgos.setBackgroundResource(R.color.colorgrisdegradado);
			}
			
		} catch (Exception e) {
				e.printStackTrace();
		}
	}
		
/**
 * Delete confirmation popup shared by all three row kinds; confirm runs eliminar and cancel only
 * closes it.
 */
private void initiatePopupWindowEliminaGasto() {
	
	try {

		LayoutInflater inflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout1 = inflater1.inflate(R.layout.pregunta_eliminar,(ViewGroup) findViewById(R.id.eliminar_popup));
		
		pwindoelimina = new PopupWindow(context);
		pwindoelimina.setContentView(layout1);
		pwindoelimina.setWidth(LayoutParams.WRAP_CONTENT);
		pwindoelimina.setHeight(LayoutParams.WRAP_CONTENT);
		pwindoelimina.setFocusable(true);

		pwindoelimina.showAtLocation(layout1, Gravity.CENTER, 0, 0);

		btnaceptareliminar = (Button)layout1.findViewById(R.id.btnaceptarfromeliminarpregunta);
		btnaceptareliminar.setOnClickListener(eliminar);
		btncancelareliminarpregunta = (Button)layout1.findViewById(R.id.btnancancelarfrompregunta);
		btncancelareliminarpregunta.setOnClickListener(cancel_eliminar);
		
		BaseDaoColores conexiones = new BaseDaoColores(this);
		List listas = conexiones.llenarColores();
		String fondoColor ="";
		String btnColor ="";
		int col = liscol;
		
		for(Object datos2 : listas){
			ColorDTO elementosE = (ColorDTO)datos2;
			fondoColor=elementosE.getFondoColor();
			btnColor=elementosE.getColorBoton();
		}
		
		if(col>0 && fondoColor.equals("azul")){
			layout1.setBackgroundColor(Color.parseColor("#094fa4"));
			btnaceptareliminar.setBackgroundResource(R.color.azul);
			btncancelareliminarpregunta.setBackgroundResource(R.color.azul);
		}
		
		if(col>0 && fondoColor.equals("morado")){
			layout1.setBackgroundColor(Color.parseColor("#800080"));
			btnaceptareliminar.setBackgroundResource(R.color.morado);
			btncancelareliminarpregunta.setBackgroundResource(R.color.morado);
		}
		
		if(col>0 && fondoColor.equals("naranja")){
			layout1.setBackgroundColor(Color.parseColor("#f5891d"));
			btnaceptareliminar.setBackgroundResource(R.color.naranja);
			btncancelareliminarpregunta.setBackgroundResource(R.color.naranja);
		}
		
		if(col>0 && fondoColor.equals("turquesa")){
			layout1.setBackgroundColor(Color.parseColor("#7eb6bb"));
			btnaceptareliminar.setBackgroundResource(R.color.turquesa);
			btncancelareliminarpregunta.setBackgroundResource(R.color.turquesa);
		}
		
		if(col>0 && fondoColor.equals("rojo")){
			layout1.setBackgroundColor(Color.parseColor("#9E0000"));
			btnaceptareliminar.setBackgroundResource(R.color.rojo);
			btncancelareliminarpregunta.setBackgroundResource(R.color.rojo);
		}
		
		if(col>0 && fondoColor.equals("verde")){
			layout1.setBackgroundColor(Color.parseColor("#428b12"));
			btnaceptareliminar.setBackgroundResource(R.color.verde);
			btncancelareliminarpregunta.setBackgroundResource(R.color.verde);
		}
		
		if(col>0 && fondoColor.equals("negro")){
			layout1.setBackgroundColor(Color.parseColor("#000000"));
			btnaceptareliminar.setBackgroundResource(R.color.colorgrisdegradado);
			btncancelareliminarpregunta.setBackgroundResource(R.color.colorgrisdegradado);
		}
		
	} catch (Exception e) {
		e.printStackTrace();
	}
}


/**
 * Income edit popup. It points opciones3 and arr_images at the income lists, loads income vid,
 * rebuilds the category list with tipoIngreso() and selects the stored type, whose listener writes
 * tipo.
 */
private void initiatePopupWindowIngresos() {
	try {

		opciones3 = opcionesIngresos;
		arr_images=arr_imagesIngresos;
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.actingresos,(ViewGroup) findViewById(R.id.act_popup_ingresos));

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

		alertDialogBuilder.setView(layout);
		
		BaseDaoColores conexiones11 = new BaseDaoColores(this);
		List listas11 = conexiones11.llenarColores();
		String fondoColor ="";
		String btnColor ="";
		int col = liscol;
		
		Log.e("col num",""+col);
		for(Object datos2 : listas11){
			ColorDTO elementosE = (ColorDTO)datos2;
			fondoColor=elementosE.getFondoColor();
			btnColor=elementosE.getColorBoton();
		}

		pwindoIngresos = new PopupWindow(context);
		pwindoIngresos.setContentView(layout);
		pwindoIngresos.setWidth(LayoutParams.WRAP_CONTENT);
		pwindoIngresos.setHeight(LayoutParams.WRAP_CONTENT);
		pwindoIngresos.setFocusable(true);

		pwindoIngresos.showAtLocation(layout, Gravity.CENTER, 0, 0);
		
		conceptoIngreso = (EditText)layout.findViewById(R.id.conceptoIngreso);
		importeIngreso = (EditText)layout.findViewById(R.id.importeIngreso);
		actFechaIngreso = (EditText)layout.findViewById(R.id.actFechaIngreso);
		
		BaseDaoIngresos conexiones = new BaseDaoIngresos(this);
		// One pass per returned row; with none the fields stay empty but the buttons below are
		// still bound.
		List listas = conexiones.Consultar(vid);
		for(Object datos : listas){
			
			IngresosDTO elementos1 = (IngresosDTO)datos;
			
			conceptoIngreso.setText(elementos1.getNorecibo());
			importeIngreso.setText(String.valueOf(elementos1.getImporte()));

			String fechaConvertidaConsultaIngreso = "";
					
			try {
				fechaConvertidaConsultaIngreso =elementos1.getFecha();
				  
				Date dateConsultaIngreso = new SimpleDateFormat("yyyy-MM-dd").parse(fechaConvertidaConsultaIngreso);
                 			 fechaConvertidaConsultaIngreso = new SimpleDateFormat("dd-MM-yyyy").format(dateConsultaIngreso);
					} catch (ParseException e) {
			e.printStackTrace();
			}
			// Runs before adapter2 is made so the stored type's position counts the placeholder at
			// index 0.
			tipoIngreso();
			actFechaIngreso.setText(fechaConvertidaConsultaIngreso);
			tipoIngresoAct = (Spinner)layout.findViewById(R.id.tipoIngresoAct);
			
			ArrayAdapter<String> adapter2= new ArrayAdapter<String>(Reportes.this,android.R.layout.simple_spinner_item, ConceptoSpinner);
				
			tipoIngresoAct.setAdapter(new MyAdapterIngresos(this, R.layout.row, ConceptoSpinner));
			
			tipoIngresoAct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int pos, long id) {
					Object item = parent.getItemAtPosition(pos);
					tipo = String.valueOf(item);
					
					
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
				
			});
			tipoIngresoAct.setSelection(adapter2.getPosition(elementos1.getRfc()));
			
			text_dateIA = (EditText)layout.findViewById(R.id.actFechaIngreso);
			date_pickerIA = (DatePicker) layout.findViewById(R.id.date_pickerIA);
			final Calendar calendar = Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
			String daysD = "";
			String monthsD = "";
			
			if(day<10){
				daysD=""+0+day;
			}
			if(day>=10){
				daysD=""+day+"";
			}
			if(month<10){
				monthsD=""+0+(month+1);
			}
			if(month>=10){
				monthsD=""+(month+1)+"";
			}	
			
			date_pickerIA.init(year, month, day, null);
			 
			// tipoForm=1 sends the dialog's result to text_dateIA, the income date field.
			text_dateIA.setOnClickListener(new View.OnClickListener() {
	 
				@SuppressWarnings("deprecation")
				public void onClick(View v) {
					tipoForm=1;
					showDialog(DATE_DIALOG_ID);
				}
			});
			
		}
		
		btnacting = (Button)layout.findViewById(R.id.btnacting);
		btnacting.setOnClickListener(actualizarIngresos);
		
		btncancing = (Button)layout.findViewById(R.id.btncancing);
		btncancing.setOnClickListener(cancelActIngresos_button_click_listener);
		
		if(col>0 && fondoColor.equals("azul")){
			layout.setBackgroundColor(Color.parseColor("#094fa4"));
			btnacting.setBackgroundResource(R.color.azul);
			btncancing.setBackgroundResource(R.color.azul);
		}
		
		if(col>0 && fondoColor.equals("morado")){
			layout.setBackgroundColor(Color.parseColor("#800080"));
			btnacting.setBackgroundResource(R.color.morado);
			btncancing.setBackgroundResource(R.color.morado);
		}
		
		if(col>0 && fondoColor.equals("naranja")){
			layout.setBackgroundColor(Color.parseColor("#f5891d"));
			btnacting.setBackgroundResource(R.color.naranja);
			btncancing.setBackgroundResource(R.color.naranja);
		}
		
		if(col>0 && fondoColor.equals("turquesa")){
			layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
			btnacting.setBackgroundResource(R.color.turquesa);
			btncancing.setBackgroundResource(R.color.turquesa);
		}
		
		if(col>0 && fondoColor.equals("rojo")){
			layout.setBackgroundColor(Color.parseColor("#9E0000"));
			btnacting.setBackgroundResource(R.color.rojo);
			btncancing.setBackgroundResource(R.color.rojo);
		}
		
		if(col>0 && fondoColor.equals("verde")){
			layout.setBackgroundColor(Color.parseColor("#428b12"));
			btnacting.setBackgroundResource(R.color.verde);
			btncancing.setBackgroundResource(R.color.verde);
		}
		
		if(col>0 && fondoColor.equals("negro")){
			layout.setBackgroundColor(Color.parseColor("#000000"));
			btnacting.setBackgroundResource(R.color.colorgrisdegradado);
			btncancing.setBackgroundResource(R.color.colorgrisdegradado);
		}

	} catch (Exception e) {
		e.printStackTrace();
	}
}
/**
 * Builds the payment-method spinner arrays. Their size is 2 fixed entries (placeholder, Efectivo),
 * plus 1 when any Ahorro row exists, plus the number of debts whose type equals the
 * Tarjetadecredito string. Example: two such debts and some Ahorro rows give five entries:
 * placeholder, Efectivo, AhorroEtiqueta, debt 1, debt 2.
 */
public void consultaTipoPagoGasto(){

		BaseDaoCateGastos conexionesCate = new BaseDaoCateGastos(this);
		BaseDaoDeudas conexiones = new BaseDaoDeudas(this);
		List listas = conexiones.llenarConsultaDeudas();
		List listasAhorro = conexiones.llenarAhorros();
		
		String tipoDeudas="";
		int contadorTarjetas=0;
		// First pass only counts those debts, so the arrays can be sized before they are filled.
		for(Object datos : listas){
			
			DeudaDTO elementosIng = (DeudaDTO)datos;
			
			String id = String.valueOf(elementosIng.getId());
			tipoDeudas=elementosIng.getTipoDeuda();
			if(tipoDeudas.equalsIgnoreCase(getResources().getString(R.string.Tarjetadecredito))){
				contadorTarjetas++;
			}
		}
		
		String[] ss = new String[listas.size()];
		
		int contenedor=2;
		int ahorros=0;
		if(listasAhorro.size()>0){
			ahorros=1;
		}
		
		tipoPagoLista   = new String[contadorTarjetas+ahorros+contenedor];
		ImagenSpinnerTipoPago = new int[contadorTarjetas+ahorros+contenedor];

		tipoPagoLista[0]=getResources().getString(R.string.Seleccioneunaformadepago);
		ImagenSpinnerTipoPago[0]=R.drawable.nuevassueldo;
		
		tipoPagoLista[1]=getResources().getString(R.string.Efectivo);
		ImagenSpinnerTipoPago[1]=R.drawable.ingresomonedasmas;
		
		// contenedor moves to 3 so the debts start after the Ahorro entry; without Ahorro they
		// start at index 2.
		if(listasAhorro.size()>0){
			tipoPagoLista[2]=getResources().getString(R.string.AhorroEtiqueta);
			ImagenSpinnerTipoPago[2]=R.drawable.cajafuertecombinacioncincuenta;
		contenedor++;
		}
		
		productsList = new ArrayList<HashMap<String,Object>>();
		tipoDeudas="";
		int imagen=0;
		String conDeudas="";
		for(Object datos : listas){
		
			DeudaDTO elementosIng = (DeudaDTO)datos;
	
			String id = String.valueOf(elementosIng.getId());
			tipoDeudas=elementosIng.getTipoDeuda();

			// Uses the same test as the counting pass, so exactly contadorTarjetas slots are
			// written. conDeudas and imagen are set only inside the image loop, so a debt type
			// with no category row reuses the previous debt's values.
			if(tipoDeudas.equalsIgnoreCase(getResources().getString(R.string.Tarjetadecredito))){
				List listasCate = conexionesCate.ConsultarImagen(tipoDeudas);
				for(Object datos222 : listasCate){
					
					CateGastoDTO elementosCate = (CateGastoDTO)datos222;

					conDeudas=elementosIng.getConceptoCredito();
					imagen=elementosCate.getStrImagen();
			
				}
				
				tipoPagoLista[contenedor]=conDeudas;
				ImagenSpinnerTipoPago[contenedor]=imagen;
				contenedor++;
		    } 
		}
	 }
 
 /**
  * Builds the expense category arrays: index 0 is Seleccioneungasto with a fixed image, then the
  * categories of each group in tipoGstosCategorias in order. A first pass counts rows so the
  * arrays fit; groups of 3 and 4 rows give 8 entries.
  */
 public void tipoGasto(){
		int contenedor =0;
		BaseDaoCateGastos conexiones = new BaseDaoCateGastos(this);
		int contador=1;

		int contadorCategoriasIngreso = 0;
		for(int yy=0; yy<tipoGstosCategorias.length; yy++){
			List listas = conexiones.ConsultarPorIngresos(tipoGstosCategorias[yy]);
			contadorCategoriasIngreso=contadorCategoriasIngreso+listas.size();
		}

		ConceptoSpinner   = new String[contadorCategoriasIngreso+1];
			ImagenSpinner = new int[contadorCategoriasIngreso+1];

			

		ConceptoSpinner[0]  = getResources().getString(R.string.Seleccioneungasto);
		ImagenSpinner[0]    = R.drawable.nuevascarrito;
		
		for(int yy=0; yy<tipoGstosCategorias.length; yy++){
			List listas = conexiones.ConsultarPorIngresos(tipoGstosCategorias[yy]);
			
			for(Object datos : listas){
				
				CateGastoDTO elementosIng = (CateGastoDTO)datos;
				
				String id = String.valueOf(elementosIng.getId());
				String strCategoria = elementosIng.getStrCategoria();
				String tipoGasto = elementosIng.getStrTipoGasto();
				
				ConceptoSpinner[contador]=elementosIng.getStrCategoria();
				String imagen = Integer.toString(elementosIng.getStrImagen());
				ImagenSpinner[contador]=elementosIng.getStrImagen();
				contador++;
			}
		}
	}
 
 /**
  * Same as tipoGasto() for income, using categoriasIngreso and the Seleccioneuntipodeingreso
  * placeholder; each group is queried twice, once to count and once to fill.
  */
 public void tipoIngreso(){
		int contenedor =0;
		BaseDaoCateGastos conexiones = new BaseDaoCateGastos(this);
		int contador=1;
		
		int contadorCategoriasIngreso = 0;
		for(int yy=0; yy<categoriasIngreso.length; yy++){
		List listas = conexiones.ConsultarPorIngresos(categoriasIngreso[yy]);
		contadorCategoriasIngreso=contadorCategoriasIngreso+listas.size();
		}
		
		String[] ss = new String[contadorCategoriasIngreso];
			ConceptoSpinner   = new String[contadorCategoriasIngreso+1];
		    ImagenSpinner = new int[contadorCategoriasIngreso+1];

		ConceptoSpinner[0]  = getResources().getString(R.string.Seleccioneuntipodeingreso);
		ImagenSpinner[0]    = R.drawable.nuevascarrito;
		for(int yy=0; yy<categoriasIngreso.length; yy++){
			List listas = conexiones.ConsultarPorIngresos(categoriasIngreso[yy]);
			
			for(Object datos : listas){
				
				CateGastoDTO elementosIng = (CateGastoDTO)datos;
				
				String id = String.valueOf(elementosIng.getId());
				String strCategoria = elementosIng.getStrCategoria();
				String tipoGasto = elementosIng.getStrTipoGasto();
				
				ConceptoSpinner[contador]=elementosIng.getStrCategoria();
				String imagen = Integer.toString(elementosIng.getStrImagen());
				ImagenSpinner[contador]=elementosIng.getStrImagen();
				contador++;
			}
			
		}
	}
	/**
	 * Closes this screen and opens MainActivity; onBackPressed does the same.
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
	public void onClick(View v) {
		if(v.getId()==findViewById(R.id.btnMenuReportes1).getId()){
			cerrar();
		}
		// The arrow image is swapped first, then after 100 ms the Timer's own thread finishes the
		// Activity and starts MainActivity.
		if(v.getId()==findViewById(R.id.img_flecha).getId()){
			img_flecha.setImageResource(R.drawable.flecha_back);
			  TimerTask task = new TimerTask()
			     {
			         public void run()
			         {
			        	 	finish();
							Intent linsertar = new Intent(Reportes.this, MainActivity.class);
							startActivity(linsertar);
			         }
			     };
			     new Timer().schedule(task, 100);
			}
	}
	
/**
 * Spinner adapter for the payment popup's credit spinner. Labels come from opcionesPagos and every
 * row shows the same ImagenCredito; each call inflates a new row.
 */
public class MyAdapterPagos extends ArrayAdapter<String> {

		public MyAdapterPagos(Context context, int textViewResourceId, String[] objects) {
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

		public View getCustomView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			View row=inflater.inflate(R.layout.row, parent, false);
			TextView label=(TextView)row.findViewById(R.id.company);
			label.setText(opcionesPagos[position]);
			ImageView icon=(ImageView)row.findViewById(R.id.image);
			// ImagenCredito is read when the row is drawn, so it must be set before the spinner
			// first draws.
			icon.setImageResource(ImagenCredito);
			return row;
		}
	}

/**
 * Draws from the ConceptoSpinner and ImagenSpinner fields rather than the array given to the
 * constructor, which only sets the item count.
 */
public class MyAdapterIngresos extends ArrayAdapter<String> {

	public MyAdapterIngresos(Context context, int textViewResourceId, String[] objects) {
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

	public View getCustomView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = getLayoutInflater();
		View row=inflater.inflate(R.layout.row, parent, false);
		TextView label=(TextView)row.findViewById(R.id.company);
		label.setText(ConceptoSpinner[position]);
		ImageView icon=(ImageView)row.findViewById(R.id.image);
		icon.setImageResource(ImagenSpinner[position]);
		String mDrawableName = ""+ImagenSpinner[position];
		// Set on every drawn row, closed view or dropdown alike, so the value actualizarIngresos
		// saves comes from the row drawn last.
		resIDImagenIngreso = getResources().getIdentifier(mDrawableName , "drawable", getPackageName());
		return row;
	}
}

	/**
	 * Expense category adapter; like MyAdapterIngresos it reads ConceptoSpinner and ImagenSpinner
	 * at draw time.
	 */
	public class MyAdapterGastos extends ArrayAdapter<String> {
	
	public MyAdapterGastos(Context context, int textViewResourceId, String[] objects) {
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
	
	public View getCustomView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = getLayoutInflater();
		View row=inflater.inflate(R.layout.row, parent, false);
		TextView label=(TextView)row.findViewById(R.id.company);
		label.setText(ConceptoSpinner[position]);
		ImageView icon=(ImageView)row.findViewById(R.id.image);
		icon.setImageResource(ImagenSpinner[position]);
		String mDrawableName = ""+ImagenSpinner[position];
		// Set on every drawn row, so the image actualizar saves comes from the row drawn last.
		resIDImagenGasto = getResources().getIdentifier(mDrawableName , "drawable", getPackageName());
		return row;
		}
	}

/**
 * Adapter over the static opciones3 and arr_images, whose contents depend on which popup assigned
 * them last.
 */
public class MyAdapter extends ArrayAdapter<String> {

	public MyAdapter(Context context, int textViewResourceId, String[] objects) {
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

	public View getCustomView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = getLayoutInflater();
		View row=inflater.inflate(R.layout.row, parent, false);
		TextView label=(TextView)row.findViewById(R.id.company);
		label.setText(opciones3[position]);
		ImageView icon=(ImageView)row.findViewById(R.id.image);
		icon.setImageResource(arr_images[position]);
		return row;
	}
}


/**
 * Payment-method adapter over tipoPagoLista and ImagenSpinnerTipoPago; consultaTipoPagoGasto()
 * must have filled both before a row is drawn.
 */
public class MyAdapter5 extends ArrayAdapter<String> {
	
	public MyAdapter5(Context context, int textViewResourceId, String[] objects) {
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

public View getCustomView(int position, View convertView, ViewGroup parent) {
	LayoutInflater inflater = getLayoutInflater();
	View row=inflater.inflate(R.layout.row, parent, false);
	TextView label=(TextView)row.findViewById(R.id.company);
	label.setText(tipoPagoLista[position]);
	ImageView icon=(ImageView)row.findViewById(R.id.image);
	icon.setImageResource(ImagenSpinnerTipoPago[position]);


	return row;
	}
 }
}
