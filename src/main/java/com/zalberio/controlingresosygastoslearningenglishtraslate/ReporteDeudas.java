/*
 * Shows every stored debt in a list with its starting amount, the amount still owed and a total of
 * what is owed, and lets the user edit a debt, open its payments or delete it from a popup menu.
 * onCreate fills the list through consultar. Tapping a row stores its position in LidFinal and
 * opens the menu popup, whose handlers pull the debt id out of the row's map text into vid. vid is
 * then the key read by the edit popup and actualizar, by the delete confirmation and elimna, and
 * by Reporte. Each screen and popup repaints itself from the stored color theme, and currency
 * formats every amount from the stored money settings.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.widget.AdapterView.OnItemSelectedListener;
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
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.CateGastoDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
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
 * The activity is itself the click listener only for the back arrow image; the popup buttons use
 * the separate listener fields declared further down.
 */
public class ReporteDeudas extends Activity implements OnClickListener{
	/**
	 * Edit form, delete confirmation and action menu; each popup is rebuilt and shown anew every
	 * time it opens, and its buttons' listeners dismiss it.
	 */
	private PopupWindow pwindo,pwindoelimina,pwindoQueDesea;
	EditText conceptoDeu, actfechaDeuda, importeDeu;
	TextView fechaDeudas,idDeuda, ImporteDeuda, tipoDeudas, conDeuda, Resta;
	Spinner tipoDeudaAct;
	Button btnactualizadeudas,btncancelcardeudas,btnactdeudas,btnmenufromdeudas,
	btnconsultardeudas,btneliminardeuda,btncancelarfromdeudas,btnaceptareliminar,btncancelareliminarpregunta;
	/**
	 * Kept final so the anonymous listeners can pass it to Toast and PopupWindow.
	 */
	final Context context = this;
	int idDeudas = 0;
	/**
	 * Id of the debt chosen from the list; the three menu listeners reset it to 0 and then set it,
	 * and initiatePopupWindow, actualizar, elimna and Reporte all read it.
	 */
	int vid = 0;
	double totalDeudas = 0;
	private ImageView img_flecha;
	public static int[] arr_images;
	static final int DATE_DIALOG_ID = 0;
	String[] opciones,categoriasDeudasFinal;
	ListView ListadetalleDeudas;
	int[] ImagenSpinner; //imagenes conceptos
	String[] ConceptoSpinner;
	DatePicker date_pickerIA;
	EditText text_dateIA;
	ArrayList<HashMap<String, String>> productsList;
	int nombreImagenDeudas[] = { 0, //no imagen 
			R.drawable.nuevascreditoautomovil, R.drawable.nuevascreditonomina,
			R.drawable.nuevascreditohipotecario, R.drawable.nuevasprestamoempresa,
			R.drawable.nuevascreditosfamiliares, R.drawable.nuevastarjetadecredito,
			R.drawable.nuevasotrasdeudas };
			/**
			 * List position of the last tapped row; the menu listeners use it to read that row's
			 * map back out of the ListView.
			 */
			int LidFinal = 0;
	/**
	 * Used by initiatePopupWindow to load the debt being edited, while base below serves
	 * actualizar for the lookup and the update.
	 */
	BaseDaoDeudas conexiones = new BaseDaoDeudas(this);
	//el objeto base permitira el acceso a las funciones consulta, inserta, actualiza y elimina.
	BaseDaoDeudas base = new BaseDaoDeudas(this);
	BaseDaoColores conexionesColores = new BaseDaoColores(this);
	/**
	 * Row count of the color table, set once by consultaColores; every theme block requires it
	 * above 0 before applying a color.
	 */
	int liscol=0;
	List listasColores;
	
	//variable que hace uso del calendario.
	private int year;
	/**
	 * year, month and day hold the date the picker dialog opens on; month is 0-based as in
	 * Calendar, so 0 is January.
	 */
	private int month;
	private int day;
	/**
	 * Text of the type chosen in the edit spinner, copied by its selection listener and saved by
	 * actualizar.
	 */
	String tipo="";
/**
 * Every map key starts with "||" so that the text form of a row's HashMap can be split on "||"
 * into one "key=value" piece per entry, which is how the menu listeners recover the pid.
 */
private static final String TAG_PID = "||pid";
private static final String TAG_CONCEPTO = "||conceptoDeuda";
private static final String TAG_TIPO = "||tipoDeuda";
private static final String TAG_FECHA= "||fechaDeuda";
private static final String TAG_IMPORTE = "||importeDeuda";
private static final String TAG_RESTA = "||restaDeuda";
private static final String TAG_IMAGEN_DEUDA = "||imagen";

	/**
	 * Order matters: the ListView and the total TextView must be looked up before consultar fills
	 * them, and the theme is applied after the list exists because cambiaColor recolors it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.desglocedeuda);
		opciones = getResources().getStringArray(R.array.opcionesGastos);
		categoriasDeudasFinal = getResources().getStringArray(R.array.categoriasDeudasFinalReporteDeudas);
		img_flecha = (ImageView) findViewById(R.id.img_flecha);
		img_flecha.setOnClickListener(this);
		
		ListadetalleDeudas = (ListView)findViewById(R.id.ListadetalleDeudas);
		fechaDeudas =(TextView)findViewById(R.id.fechaDeudas);
		consultar();
		
		ListadetalleDeudas.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, final View v, int LIid, long id){
				// Only the position is kept here; the id is parsed later, by whichever menu button
				// is pressed.
				LidFinal = LIid;
				initiatePopupWindowQueDesea();
					
			}
		});
		// Runs after consultar because cambiaColor changes the ListView background that consultar
		// has just set up.
		consultaColores();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	/**
	 * Counts the color rows into liscol and repaints the screen only when at least one row exists,
	 * so an empty table leaves the layout's own colors.
	 */
	private void consultaColores(){
		  
		  List listasColores = conexionesColores.llenarColores();
		  liscol = listasColores.size();
		  if(liscol>0){
			  cambiaColor();
		  }
		  
	  }
	/**
	 * Reads every color row but keeps only the last one's background name, then matches it against
	 * the fixed theme names; each match sets a hex color on the root layout and a color resource
	 * on the list. A name matching none of them changes nothing.
	 */
	public void cambiaColor(){
		BaseDaoColores conexiones = new BaseDaoColores(this);
		List listas = conexiones.llenarColores();
		String strBoton = "";
		String strFondo= "";
		int col=liscol;
		Log.e("col num", (col)+"");
		// Each pass overwrites strFondo, so with several rows the last one decides the theme.
		for(Object datos : listas)
		{ ColorDTO elementosE = (ColorDTO) datos;
		strFondo = elementosE.getFondoColor();
		strBoton = elementosE.getColorBoton();
		}
		RelativeLayout li = (RelativeLayout) findViewById(R.id.desgloceDeuda);
		
		if(col >0 && strFondo.equals("azul")){

		li.setBackgroundColor(Color.parseColor("#094fa4"));
		ListadetalleDeudas.setBackgroundResource(R.color.azul);		
		}
		if(col >0 && strFondo.equals("morado")){
			li.setBackgroundColor(Color.parseColor("#800080"));
			ListadetalleDeudas.setBackgroundResource(R.color.morado);
		}
		if(col >0 && strFondo.equals("naranja")){
			li.setBackgroundColor(Color.parseColor("#f5891d"));
			ListadetalleDeudas.setBackgroundResource(R.color.naranja);
		}
		if(col >0 && strFondo.equals("turquesa")){
			li.setBackgroundColor(Color.parseColor("#7eb6bb"));
			ListadetalleDeudas.setBackgroundResource(R.color.turquesa);
		}
		if(col >0 && strFondo.equals("rojo")){
			li.setBackgroundColor(Color.parseColor("#9E0000"));
			ListadetalleDeudas.setBackgroundResource(R.color.rojo);
		}
		if(col >0 && strFondo.equals("verde")){
			li.setBackgroundColor(Color.parseColor("#428b12"));
			ListadetalleDeudas.setBackgroundResource(R.color.verde);
		}
		if(col >0 && strFondo.equals("negro")){
			li.setBackgroundColor(Color.parseColor("#000000"));
			ListadetalleDeudas.setBackgroundResource(R.color.colorgrisdegradado);
		}
	}
	/**
	 * Builds and shows the centered action menu for the tapped row, wires its four buttons to the
	 * edit, payments, delete and cancel listeners, then applies the same theme match as
	 * cambiaColor to the popup and all four buttons.
	 */
	private void initiatePopupWindowQueDesea() {
		try {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.que_desea_credito,
					(ViewGroup) findViewById(R.id.quedesea_popup_deudas));
			pwindoQueDesea = new PopupWindow(context);
			pwindoQueDesea.setContentView(layout);
			pwindoQueDesea.setWidth(LayoutParams.WRAP_CONTENT);
			pwindoQueDesea.setHeight(LayoutParams.WRAP_CONTENT);
			pwindoQueDesea.setFocusable(true);
			pwindoQueDesea.showAtLocation(layout, Gravity.CENTER, 0, 0);
			
			// The edit action is bound to the view whose id is btnmenufromdeudas in the menu
			// layout.
			btnactdeudas = (Button)layout.findViewById(R.id.btnmenufromdeudas);
			btnactdeudas.setOnClickListener(actdeudas);
			btnconsultardeudas = (Button)layout.findViewById(R.id.btnconsultardeudas);
			btnconsultardeudas.setOnClickListener(consultadeudas);
			btneliminardeuda = (Button)layout.findViewById(R.id.btneliminardeuda);
			btneliminardeuda.setOnClickListener(eliminadeudass);
			btncancelarfromdeudas = (Button) layout.findViewById(R.id.btncancelarfromdeudas);
			btncancelarfromdeudas.setOnClickListener(menucancel);
			// Same lookup as cambiaColor: the last color row's background name picks one fixed
			// color for the popup background and one color resource shared by its buttons.
			BaseDaoColores conexiones = new BaseDaoColores(this);
			List listas = conexiones.llenarColores();
			String strBoton = "";
			String strFondo= "";
			int col=liscol;
			for(Object datos : listas)
			{ ColorDTO elementosE = (ColorDTO) datos;
			strFondo = elementosE.getFondoColor();
			strBoton = elementosE.getColorBoton();
			}
			if(col >0 && strFondo.equals("azul")){
				layout.setBackgroundColor(Color.parseColor("#094fa4"));
				btnactdeudas.setBackgroundResource(R.color.azul);
				btnconsultardeudas.setBackgroundResource(R.color.azul);
				btneliminardeuda.setBackgroundResource(R.color.azul);
				btncancelarfromdeudas.setBackgroundResource(R.color.azul);
			}
			if(col >0 && strFondo.equals("morado")){
				layout.setBackgroundColor(Color.parseColor("#800080"));
				btnactdeudas.setBackgroundResource(R.color.morado);
				btnconsultardeudas.setBackgroundResource(R.color.morado);
				btneliminardeuda.setBackgroundResource(R.color.morado);
				btncancelarfromdeudas.setBackgroundResource(R.color.morado);
			}
			if(col >0 && strFondo.equals("naranja")){
				layout.setBackgroundColor(Color.parseColor("#f5891d"));
				btnactdeudas.setBackgroundResource(R.color.naranja);
				btnconsultardeudas.setBackgroundResource(R.color.naranja);
				btneliminardeuda.setBackgroundResource(R.color.naranja);
				btncancelarfromdeudas.setBackgroundResource(R.color.naranja);
			}
			if(col >0 && strFondo.equals("turquesa")){
				layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
				btnactdeudas.setBackgroundResource(R.color.turquesa);
				btnconsultardeudas.setBackgroundResource(R.color.turquesa);
				btneliminardeuda.setBackgroundResource(R.color.turquesa);
				btncancelarfromdeudas.setBackgroundResource(R.color.turquesa);
			}
			if(col >0 && strFondo.equals("rojo")){
				layout.setBackgroundColor(Color.parseColor("#9E0000"));
				btnactdeudas.setBackgroundResource(R.color.rojo);
				btnconsultardeudas.setBackgroundResource(R.color.rojo);
				btneliminardeuda.setBackgroundResource(R.color.rojo);
				btncancelarfromdeudas.setBackgroundResource(R.color.rojo);
			}
			if(col >0 && strFondo.equals("verde")){
				layout.setBackgroundColor(Color.parseColor("#428b12"));
				btnactdeudas.setBackgroundResource(R.color.verde);
				btnconsultardeudas.setBackgroundResource(R.color.verde);
				btneliminardeuda.setBackgroundResource(R.color.verde);
				btncancelarfromdeudas.setBackgroundResource(R.color.verde);
			}
			if(col >0 && strFondo.equals("negro")){
				layout.setBackgroundColor(Color.parseColor("#000000"));
				btnactdeudas.setBackgroundResource(R.color.colorgrisdegradado);
				btnconsultardeudas.setBackgroundResource(R.color.colorgrisdegradado);
				btneliminardeuda.setBackgroundResource(R.color.colorgrisdegradado);
				btncancelarfromdeudas.setBackgroundResource(R.color.colorgrisdegradado);
			}
			
		} catch (Exception e) {
			// Any failure while inflating or showing the popup is only printed, so the user simply
			// sees no menu.
			e.printStackTrace();
		}
	}
	/**
	 * Shows the centered yes/no question before deleting; accepting runs the eliminar listener,
	 * which removes the debt held in vid, and cancelling only closes the popup.
	 */
	private void initiatePopupWindowElimina() {
		try {
			LayoutInflater inflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout1 = inflater1.inflate(R.layout.pregunta_eliminar,
					(ViewGroup) findViewById(R.id.eliminar_popup));
			pwindoelimina = new PopupWindow(context);
			pwindoelimina.setContentView(layout1);
			pwindoelimina.setWidth(LayoutParams.WRAP_CONTENT);
			pwindoelimina.setHeight(LayoutParams.WRAP_CONTENT);
			pwindoelimina.setFocusable(true);
			pwindoelimina.showAtLocation(layout1, Gravity.CENTER, 0, 0);
			
			btnaceptareliminar = (Button)layout1.findViewById(R.id.btnaceptarfromeliminarpregunta);
			// vid was already set by eliminadeudass before this popup was built, so accepting
			// deletes that debt.
			btnaceptareliminar.setOnClickListener(eliminar);
			btncancelareliminarpregunta = (Button)layout1.findViewById(R.id.btnancancelarfrompregunta);
			btncancelareliminarpregunta.setOnClickListener(cancel_eliminar);
			
			BaseDaoColores conexiones = new BaseDaoColores(this);
			List listas = conexiones.llenarColores();
			String strBoton = "";
			String strFondo= "";
			int col=liscol;
			Log.e("col num", (col)+"");
			for(Object datos : listas)
			{ ColorDTO elementosE = (ColorDTO) datos;
			strFondo = elementosE.getFondoColor();
			strBoton = elementosE.getColorBoton();
			}
			if(col >0 && strFondo.equals("azul")){
				layout1.setBackgroundColor(Color.parseColor("#094fa4"));
				btnaceptareliminar.setBackgroundResource(R.color.azul);
				btncancelareliminarpregunta.setBackgroundResource(R.color.azul);
			}
			if(col >0 && strFondo.equals("morado")){
				layout1.setBackgroundColor(Color.parseColor("#800080"));
				btnaceptareliminar.setBackgroundResource(R.color.morado);
				btncancelareliminarpregunta.setBackgroundResource(R.color.morado);
			}
			if(col >0 && strFondo.equals("naranja")){
				layout1.setBackgroundColor(Color.parseColor("#f5891d"));
				btnaceptareliminar.setBackgroundResource(R.color.naranja);
				btncancelareliminarpregunta.setBackgroundResource(R.color.naranja);
			}
			if(col >0 && strFondo.equals("turquesa")){
				layout1.setBackgroundColor(Color.parseColor("#7eb6bb"));
				btnaceptareliminar.setBackgroundResource(R.color.turquesa);
				btncancelareliminarpregunta.setBackgroundResource(R.color.turquesa);
			}
			if(col >0 && strFondo.equals("rojo")){
				layout1.setBackgroundColor(Color.parseColor("#9E0000"));
				btnaceptareliminar.setBackgroundResource(R.color.rojo);
				btncancelareliminarpregunta.setBackgroundResource(R.color.rojo);
			}
			if(col >0 && strFondo.equals("verde")){
				layout1.setBackgroundColor(Color.parseColor("#428b12"));
				btnaceptareliminar.setBackgroundResource(R.color.verde);
				btncancelareliminarpregunta.setBackgroundResource(R.color.verde);
			}
			if(col >0 && strFondo.equals("negro")){
				layout1.setBackgroundColor(Color.parseColor("#000000"));
				btnaceptareliminar.setBackgroundResource(R.color.colorgrisdegradado);
				btncancelareliminarpregunta.setBackgroundResource(R.color.colorgrisdegradado);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Builds the edit form for the debt in vid: fills concept, amount and date, builds the type
	 * spinner from the user's debt categories, preselects the stored type and wires the date field
	 * to the picker dialog. The save and cancel buttons and the theme are set up afterwards.
	 */
	private void initiatePopupWindow() {
		try {
			
			LayoutInflater inflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout1 = inflater1.inflate(R.layout.actdeudas,
					(ViewGroup) findViewById(R.id.act_popup_deudas));
			pwindo = new PopupWindow(context);
			pwindo.setContentView(layout1);
			pwindo.setWidth(LayoutParams.WRAP_CONTENT);
			pwindo.setHeight(LayoutParams.WRAP_CONTENT);
			pwindo.setFocusable(true);
			pwindo.showAtLocation(layout1, Gravity.CENTER, 0, 0);
	
			
			conceptoDeu = (EditText)layout1.findViewById(R.id.conceptoDeu);
			
			//fecha
			actfechaDeuda = (EditText)layout1.findViewById(R.id.actfechaDeuda);

			importeDeu = (EditText)layout1.findViewById(R.id.importeDeu);
			// All field filling, spinner building and date wiring sit inside this loop over the
			// rows for vid, so with no matching row the form opens empty and no spinner adapter is
			// set.
			List listas = this.conexiones.ConsultarDeuda(vid);
			for(Object datos : listas)
			{ DeudaDTO elementos1 = (DeudaDTO) datos;
				
			conceptoDeu.setText(elementos1.getConceptoCredito());
			importeDeu.setText(String.valueOf(elementos1.getTotalDeuda()));
			//fecha
			String fechaConvertida = "";
			try {
				String datefeinicial = elementos1.getFecha();
				// The database keeps yyyy-MM-dd and the form shows dd-MM-yyyy; if the stored text
				// does not parse, the error is printed and the date field is left empty.
				Date date=new SimpleDateFormat("yyyy-MM-dd").parse(datefeinicial);
				fechaConvertida= new SimpleDateFormat("dd-MM-yyyy").format(date);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			actfechaDeuda.setText(fechaConvertida);
			
			BaseDaoCateGastos conexiones = new BaseDaoCateGastos(this);
			/*Obtenemos los tipo de deudas
			 *  y mandamos a Spinner solo las deudas de la tabla CategoriaUsuario*/
			 int contador = 1;
			 int contadorCategoriasIngreso = 0;
			 // First pass only counts the category rows returned for each debt category name so
			 // the arrays can be sized before they are filled.
			 for(int yy = 0; yy < categoriasDeudasFinal.length; yy++){
		        	contadorCategoriasIngreso = contadorCategoriasIngreso + conexiones.ConsultarPorIngresos(categoriasDeudasFinal[yy]).size();
		        }
			 String[] ss = new String[contadorCategoriasIngreso];
			 // One extra slot because index 0 holds the spinner's title text; for two names
			 // returning 3 and 2 rows the arrays get length 6, with categories in 1 to 5.
			 ConceptoSpinner = new String[contadorCategoriasIngreso+1];
			 ImagenSpinner = new int[contadorCategoriasIngreso+1];
			 /*la siguiente intruccion llena el primer valor del array con el texto tipo:
			  * que es el titulo del Spinner*/
			 ConceptoSpinner[0] = getResources().getString(R.string.TipoDeuda);
			 ImagenSpinner[0]=R.drawable.nuevastarjetadecredito;
			// Second pass repeats the same queries in the same order and writes from index 1
			// upward; it relies on them returning the same number of rows as the counting pass.
			for(int yy = 0; yy < categoriasDeudasFinal.length; yy++){
			List listasCatego = conexiones.ConsultarPorIngresos(categoriasDeudasFinal[yy]);
			for(Object datosCate : listasCatego)
			{ CateGastoDTO elementosIng = (CateGastoDTO) datosCate;
							String id = String.valueOf(elementosIng.getId());
							String cate = elementosIng.getStrCategoria();
							String tipoG = elementosIng.getStrTipoGasto();
				ConceptoSpinner[contador] = elementosIng.getStrCategoria();
				String imagenC = Integer.toString(elementosIng.getStrImagen());
				ImagenSpinner[contador]=elementosIng.getStrImagen();
				contador++;
			}
			}
			
			tipoDeudaAct = (Spinner)layout1.findViewById(R.id.tipoDeudaAct);
			
			ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ConceptoSpinner);
			// MyAdapter draws each entry with its image from ImagenSpinner; adapter2 over the same
			// array is only used below to find the index of the stored type.
			tipoDeudaAct.setAdapter(new MyAdapter(this, R.layout.row, ConceptoSpinner));
			tipoDeudaAct.setOnItemSelectedListener(new OnItemSelectedListener()
			{
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
				{
					Object item = parent.getItemAtPosition(pos);
					// At position 0 this copies the title text, which actualizar rejects as no
					// type chosen.
					tipo=String.valueOf(item);
				}
				
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
			// Preselects the stored type by finding its text in ConceptoSpinner; the selection
			// listener then copies it into tipo.
			tipoDeudaAct.setSelection(adapter2.getPosition(elementos1.getTipoDeuda()));
			
			text_dateIA = (EditText) layout1.findViewById(R.id.actfechaDeuda);
			date_pickerIA = (DatePicker) layout1.findViewById(R.id.date_pickerDA);
			
			// The picker is set to today's date, while the text field keeps the stored date until
			// the user picks a new one.
			final Calendar calendar= Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
			
			String days;
			String months;
			if (day < 10) {
				days = "0" + day;
			}
			if (day >= 10) {
				days = "" + day;
			}
			if (month < 10) {
				months = "0" + (month + 1);
			}
			if (month >= 10) {
				months = "" + (month + 1);
			}			
			date_pickerIA.init(year, month, day, null);
			
			text_dateIA.setOnClickListener(new View.OnClickListener() {
				@SuppressWarnings("deprecation")
				@Override
				public void onClick(View v) {
					// showDialog leads to onCreateDialog, which returns a DatePickerDialog opening
					// on year, month and day.
					showDialog(DATE_DIALOG_ID);
					
				}
			});
			}
			// The save and cancel buttons are wired outside the loop, so they work even when no
			// debt row was found.
			btnactualizadeudas = (Button)layout1.findViewById(R.id.btnactualizadeudas);
			btnactualizadeudas.setOnClickListener(actualizar);
			
			btncancelcardeudas = (Button)layout1.findViewById(R.id.btncancelcardeudas);
			btncancelcardeudas.setOnClickListener(cancel_button_click_listener);
			
			// Same last-row theme match again, here coloring the form background, both buttons and
			// the type spinner.
			BaseDaoColores conexii = new BaseDaoColores(this);
			List listas1111 = conexii.llenarColores();
			String strBoton = "";
			String strFondo= "";
			int col=liscol;
			Log.e("col num", (col)+"");

			for(Object datos : listas1111)
			{ ColorDTO elementosE = (ColorDTO) datos;
			strFondo = elementosE.getFondoColor();
			strBoton = elementosE.getColorBoton();
			}
			if(col >0 && strFondo.equals("azul")){
				layout1.setBackgroundColor(Color.parseColor("#094fa4"));
				btnactualizadeudas.setBackgroundResource(R.color.azul);
				btncancelcardeudas.setBackgroundResource(R.color.azul);
				tipoDeudaAct.setBackgroundResource(R.color.azul);
			}
			if(col >0 && strFondo.equals("morado")){
				layout1.setBackgroundColor(Color.parseColor("#800080"));
				btnactualizadeudas.setBackgroundResource(R.color.morado);
				btncancelcardeudas.setBackgroundResource(R.color.morado);
				tipoDeudaAct.setBackgroundResource(R.color.morado);
			}
			if(col >0 && strFondo.equals("naranja")){
				layout1.setBackgroundColor(Color.parseColor("#f5891d"));
				btnactualizadeudas.setBackgroundResource(R.color.naranja);
				btncancelcardeudas.setBackgroundResource(R.color.naranja);
				tipoDeudaAct.setBackgroundResource(R.color.naranja);
			}
			if(col >0 && strFondo.equals("turquesa")){
				layout1.setBackgroundColor(Color.parseColor("#7eb6bb"));
				btnactualizadeudas.setBackgroundResource(R.color.turquesa);
				btncancelcardeudas.setBackgroundResource(R.color.turquesa);
				tipoDeudaAct.setBackgroundResource(R.color.turquesa);
			}
			if(col >0 && strFondo.equals("rojo")){
				layout1.setBackgroundColor(Color.parseColor("#9E0000"));
				btnactualizadeudas.setBackgroundResource(R.color.rojo);
				btncancelcardeudas.setBackgroundResource(R.color.rojo);
				tipoDeudaAct.setBackgroundResource(R.color.rojo);
			}
			if(col >0 && strFondo.equals("verde")){
				layout1.setBackgroundColor(Color.parseColor("#428b12"));
				btnactualizadeudas.setBackgroundResource(R.color.verde);
				btncancelcardeudas.setBackgroundResource(R.color.verde);
				tipoDeudaAct.setBackgroundResource(R.color.verde);
			}
			if(col >0 && strFondo.equals("negro")){
				layout1.setBackgroundColor(Color.parseColor("#000000"));
				btnactualizadeudas.setBackgroundResource(R.color.colorgrisdegradado);
				btncancelcardeudas.setBackgroundResource(R.color.colorgrisdegradado);
				tipoDeudaAct.setBackgroundResource(R.color.colorgrisdegradado);
			}
			
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Closes the menu, recovers the tapped row's pid into vid and opens the edit form for it.
	 */
	private OnClickListener actdeudas = new OnClickListener() {
		public void onClick(View v) {
			vid=0;
			pwindoQueDesea.dismiss();
			String itemData= ListadetalleDeudas.getItemAtPosition(LidFinal).toString();
			// The map text begins with "{" followed straight by the first "||" key, so the first
			// split piece would be just "{" and substring(0, 4) would throw; padding it to five
			// characters keeps every piece at least four long.
			String LidInicial = itemData.replace("{","{{{{{");
			// Example: the text "{||pid=12, ||imagen=0}" becomes "{{{{{||pid=12, ||imagen=0}" and
			// splits into "{{{{{", "pid=12, " and "imagen=0}".
			String[] test = LidInicial.split("\\|\\|");
			  
			  for (int i = 0; i < test.length; i++) {
				  Log.e("test[i]:", ""+test[i].substring(0, 4));
				  // Only the piece for the pid key starts with "pid="; the other keys start with
				  // other names.
				  if(test[i].substring(0, 4).equalsIgnoreCase("pid=")){
					  String[] testValor = test[i].split("=");
					  Log.e("testValor", ""+testValor[1]);
					  String stringGasto = testValor[1];
				   int length = stringGasto.length(),k;
			        String result="";
			        // Keeps only digits from the value, dropping the ", " or "}" that follows it
			        // in the map text, so "12, " yields "12" and vid becomes 12.
			        for( k =0 ; k < length;k++)
			        {   Character character = stringGasto.charAt(k);
			            if (Character.isDigit(character)) {
			                result+= character;
			            }
			        }
			        Log.e("El valor de pruebas: ", ""+result);
			      vid = Integer.valueOf(result);
					// Called inside the loop, right when the pid piece is found, so the form opens
					// with vid already set.
					initiatePopupWindow();
					}
			  }
			  
		}
	  };
	/**
	 * Same parsing of the tapped row as actdeudas, but the recovered id is used to open the
	 * payments screen through Reporte.
	 */
	private OnClickListener consultadeudas = new OnClickListener() {
		public void onClick(View v) {
			vid=0;
			pwindoQueDesea.dismiss();
			String itemData= ListadetalleDeudas.getItemAtPosition(LidFinal).toString();
			String LidInicial = itemData.replace("{","{{{{{");
			String[] test = LidInicial.split("\\|\\|");
			  
			  for (int i = 0; i < test.length; i++) {
				  Log.e("test[i]:", ""+test[i].substring(0, 4));
				  if(test[i].substring(0, 4).equalsIgnoreCase("pid=")){
					  String[] testValor = test[i].split("=");
					  Log.e("testValor", ""+testValor[1]);
					  String stringGasto = testValor[1];
				   int length = stringGasto.length(),k;
			        String result="";
			        for( k =0 ; k < length;k++)
			        {   Character character = stringGasto.charAt(k);
			            if (Character.isDigit(character)) {
			                result+= character;
			            }
			        }
			        Log.e("El valor de pruebas: ", ""+result);
			      vid = Integer.valueOf(result);
					Reporte();
					}
			  }
		}
	  };
	  /**
	   * Same pid parsing as the other menu listeners, then shows the delete confirmation; the menu
	   * is dismissed only after the confirmation popup is built.
	   */
	  private OnClickListener eliminadeudass = new OnClickListener() {
			public void onClick(View v) {
				vid = 0;
				String LidInicial =ListadetalleDeudas.getItemAtPosition(LidFinal).toString().replace("{","{{{{{");
				String[] test = LidInicial.split("\\|\\|");
				 for (int i = 0; i < test.length; i++) {
					  Log.e("test[i]:", ""+test[i].substring(0, 4));
					  if(test[i].substring(0, 4).equalsIgnoreCase("pid=")){
						  String[] testValor = test[i].split("=");
						  Log.e("testValor", ""+testValor[1]);
						  String stringGasto = testValor[1];
					   int length = stringGasto.length(),k;
				        String result="";
				        for( k =0 ; k < length;k++)
				        {   Character character = stringGasto.charAt(k);
				            if (Character.isDigit(character)) {
				                result+= character;
				            }
				        }
				        Log.e("El valor de pruebas: ", ""+result);
				      vid = Integer.valueOf(result);
					  }
				 }
				initiatePopupWindowElimina();
				pwindoQueDesea.dismiss();
				}
			};
	private OnClickListener menucancel = new OnClickListener() {
		
		public void onClick(View v) {
			pwindoQueDesea.dismiss();
			
		}
	};
	/**
	 * Deletes first and then reloads the list, so the removed debt disappears from it before the
	 * question popup closes.
	 */
	private OnClickListener eliminar = new OnClickListener() {
		@Override
		public void onClick(View v) {
			elimna();
			consultar();
			pwindoelimina.dismiss();
			
		}
	};
	private OnClickListener cancel_eliminar = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pwindoelimina.dismiss();
			
		}
	};
	
	/**
	 * Closes the edit form without saving; the list stays as it was.
	 */
	private OnClickListener cancel_button_click_listener = new OnClickListener() {
		public void onClick(View v) {
			pwindo.dismiss();
		}
	};

	/**
	 * Validates the edit form, recomputes what is still owed after the amount change and saves it
	 * through base. Checks run in order: concept not empty, a real type chosen and not the title
	 * entry, amount not empty and numeric; each failure shows its own message and nothing is
	 * saved.
	 */
	private OnClickListener actualizar = new OnClickListener(){
		public void onClick(View v){
			
			Integer idIngreso = vid;
			String valor1 = conceptoDeu.getText().toString();
			String valor2 = tipo;
			String valor3 = actfechaDeuda.getText().toString();
			String valor4 = importeDeu.getText().toString();
		    
			DeudaDTO datos = new DeudaDTO();
		    //Las siguientes instrucciones empiezan a verificar que los datos delos EditText no esten vacios
		    //se usan if en cascada para ir comprobando todas las validaciones.
		    if(!valor1.equals("")){
		     // Position 0 of the spinner holds the TipoDeuda title text, so matching it means no
		     // type was picked.
		     if ((!valor2.equals("")) && (!valor2.equals(getResources().getString(R.string.TipoDeuda)))){
		      if(!valor4.equals("")){
		       
		       // Non-numeric input shows the amount message and nothing is saved.
		       double Importe;
		       // A non-numeric amount returns here, before the DTO is touched.
		       try {
		        Importe = Double.parseDouble(valor4);
		       } catch (NumberFormatException e) {
		        Toast.makeText(context, getResources().getString(R.string.MontoDeuda), Toast.LENGTH_SHORT).show();
		        return;
		       }
		       datos.setId(idIngreso);
		       datos.setConceptoCredito(conceptoDeu.getText().toString());
		       datos.setTipoDeuda(tipo);
		       
		       //fecha
		       String fechaConvertidaReporteDeudas = "";
				// Converts the shown dd-MM-yyyy text back to the stored yyyy-MM-dd form; if it
				// does not parse, the date saved is an empty string.
				try {
					String datefeinicial = actfechaDeuda.getText().toString();
					Date dateD=new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
					fechaConvertidaReporteDeudas=new SimpleDateFormat("yyyy-MM-dd").format(dateD);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				datos.setFecha(fechaConvertidaReporteDeudas);

		       // This second parse reads the same text that passed the check above, so it cannot
		       // fail here.
		       datos.setTotalDeuda(Double.parseDouble(importeDeu.getText().toString()));
		       
		     //Obtener el valor de la resta registrado en la tabla DEUDA
					//de la tabla Deuda se obtendra el monto total y restantes y con eso se podra
					//reatualizar 
		       

					double montoResta = 0;
					double montoTotal = 0;
					// Loads the stored row to keep its image and to learn how much has already
					// been paid.
					List listasPagos = base.ConsultarDeuda(vid);
					for(Object datosPagos : listasPagos)
					{ DeudaDTO elementos1 = (DeudaDTO) datosPagos;
					montoResta = elementos1.getRestaDeuda();
					montoTotal = elementos1.getTotalDeuda();
					datos.setImage(elementos1.getImage());
					}
		       // The amount already paid is kept: with a stored total of 1000 and 400 left, 600 is
		       // paid, so a new total of 1200 leaves 1200 - (1000 - 400) = 600.
		       datos.setRestaDeuda(Double.parseDouble(importeDeu.getText().toString())-
		    		   (montoTotal - montoResta));
		       
		       // Only on success is the list reloaded and the form closed; on failure the form
		       // stays open with the user's input.
		       if(base.Actualizar(datos)){
			    Toast.makeText(context, getResources().getString(R.string.ActualizoCorrectamente), Toast.LENGTH_SHORT).show();
			    consultar();
			    pwindo.dismiss();
		       }
		       else{
			    Toast.makeText(context, getResources().getString(R.string.ErrorActualizarGenerico), Toast.LENGTH_SHORT).show();  
		       }
		      }
		      else{
		       Toast.makeText(context, getResources().getString(R.string.MontoDeuda), Toast.LENGTH_SHORT).show();
		      }
			     }
			     else{
			      Toast.makeText(context, getResources().getString(R.string.TipoDeuda), Toast.LENGTH_SHORT).show();
			      
			     }
		    }else{
		     Toast.makeText(context, getResources().getString(R.string.GuardoConceptoDeuda), Toast.LENGTH_SHORT).show();
		     
		    }
			
		}
	};
	/**
	 * Called when the user confirms a date in the dialog: stores it in year, month and day, writes
	 * it to the form's text field as dd-MM-yyyy and moves the inline picker to it.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		// when dialog box is closed, below method will be called.
		@SuppressWarnings("unused")
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			String daysD="";
			String monthsD="";
			if (day<10)
			{
				daysD="0"+day;
			}
			if (day>=10)
			{
				daysD=""+day;
			}
			// month is 0-based, so values 0 to 8 get a leading zero after adding 1: 8 becomes
			// "09", while 9 becomes "10".
			if (month<9)
			{
				monthsD="0"+(month+1);
			}
			if (month>=9)
			{
				monthsD=""+(month+1);
			}
				// set selected date into textview
			text_dateIA.setText(new StringBuilder().append(daysD).append("-").append(monthsD).append("-").append(year).append(""));
	 
				// set selected date into datepicker also
				date_pickerIA.init(year, month, day, null);
		}
	};
	

		/**
		 * Leaves this screen and opens MainActivity instead of returning to whatever screen was
		 * below.
		 */
		@Override
		public void onBackPressed() {
				finish();
				Intent i =new Intent(this, MainActivity.class);
				startActivity(i);
			
			}
			/**
			 * Looks up the concept of the debt in vid and opens DesglocePagos with it as the
			 * "concepto" extra; with several rows the last one wins, and with none an empty
			 * concept is sent.
			 */
			public void Reporte()
			{
				DeudaDTO dto = new DeudaDTO();
				BaseDaoDeudas conexion = new BaseDaoDeudas(this);
				List ListaDeudas = conexion.ConsultarDeudaparaReportePagos(vid);
				String deuda = "";
				for(Object datos : ListaDeudas)
				{ DeudaDTO elementos = (DeudaDTO) datos;
				deuda = elementos.getConceptoCredito();
				}
				Intent i =new Intent(this, DesglocePagos.class);
				i.putExtra("concepto", deuda);
				startActivity(i);
					
			}
			
			/**
			 * Deletes the debt in vid and then every payment recorded under its concept, showing
			 * one message for whether the debt itself was removed.
			 */
			public void elimna()
			{
				//se usan estos dto porque necesitamos borrar todos los pagos relacionados.
				PagosDTO dtoPago = new PagosDTO();
				DeudaDTO dto = new DeudaDTO();
				BaseDaoDeudas conexion = new BaseDaoDeudas(this);
				BaseDaoDeudas conexionesPagos = new BaseDaoDeudas(this);
				// The concept has to be read before the debt row is deleted, because the payments
				// are found by concept rather than by id.
				List listasPagos = conexionesPagos.ConsultarDeuda(vid);
				
				String conceptoCre = "";
				for(Object datos : listasPagos)
				{ DeudaDTO elementos1 = (DeudaDTO) datos;
					conceptoCre = elementos1.getConceptoCredito();
				}
			
			dto.setId(vid);
			
			
			//los siguientes if eliminan los registros en cada tabla pero en caso de no lograrlo en alguno
			// mandara un mensaje de error.
			if(conexion.Eliminar(dto)){
				// Payments are only looked for after the debt delete succeeds; if it fails, no
				// payment is touched.
				List listasP = conexionesPagos.ConsultarPagos(conceptoCre);
				for(Object datosIng : listasP){
					PagosDTO elementosIng = (PagosDTO) datosIng;
					//aqui tambien el id es el que queremos eliminar.
					int vidPagos = elementosIng.getId();
					dtoPago.setId(vidPagos);
					// One DTO is reused for every payment, with only its id changed; the result of
					// each payment delete does not change the message shown.
					conexion.Eliminar(dtoPago);
					
				}
			 
			    Toast.makeText(this, getResources().getString(R.string.EliminaGenerico), Toast.LENGTH_SHORT).show();  
		       }
		       else{
		    	Toast.makeText(this, getResources().getString(R.string.EliminaGenericoNo), Toast.LENGTH_SHORT).show();  
			   
		       }
			}
			
			/**
			 * Formats an amount using the money settings row of type 1: symbol, side of the symbol
			 * and separator style. With no settings row it falls back to the device locale's
			 * currency format.
			 */
			public String currency(double monto) {
				Double monedaDoble = monto;
				BaseDaoFormaPago conexion = new BaseDaoFormaPago(this);
				// With several rows the loop keeps the last one's symbol, position and decimal
				// style.
				List listasMoneda = conexion.ConsultarFormaMonedaTipo(1);
				String simbolo = "";
				String posicion = "";
				String decimales = "";
				for(Object datosMoneda : listasMoneda)
						{ MonedaDTO monedas = (MonedaDTO) datosMoneda;
						simbolo = monedas.getFormatoMoneda();
						posicion = monedas.getPosicion();
						decimales = monedas.getDecimal();
						}
				String gainString = "";
				// Default separators are "," for thousands and "." for decimals, so 1234.5 formats
				// as "1,234.5"; the "1.000,00" style swaps them to "1.234,5".
				if (listasMoneda.size() > 0){
					Double num= Double.valueOf(monedaDoble);
					//El objeto de la clase DecimalFormatSymbols nos permite 
					//Crear un patron estandar para el formato
					DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
					//estas lines permite crear una variable char separadora
					symbols.setGroupingSeparator(',');
					symbols.setDecimalSeparator('.');
					//Formato español
					if(decimales.equalsIgnoreCase("1.000,00")){
						symbols = DecimalFormatSymbols.getInstance();
						symbols.setGroupingSeparator('.');
						symbols.setDecimalSeparator(',');
					}
					
					//la siguiente linea se aplica el formato que se desea utilizar y
					//se agrega con el segundo parametro los separadores anteriores
					DecimalFormat formatter = new DecimalFormat("###,###.##", symbols);
					// The pattern shows at most two decimals and drops trailing zeros, so 1000
					// gives "1,000". The symbol goes before or after with a space, and a position
					// that is neither "izquierda" nor "derecha" returns an empty string.
					if(posicion.equalsIgnoreCase("izquierda")){
						gainString = simbolo+" "+formatter.format(monto);
					}else if(posicion.equalsIgnoreCase("derecha")){
						gainString = formatter.format(monto)+" "+simbolo;
					}
				}else{
					// No settings row: the device's locale decides the symbol, separators and
					// decimals.
					Double num= Double.valueOf(monto);
					//el metodo estatico getCurrencyInstance() dara en formato segun en idioma en dispositivo.
					NumberFormat formatter = NumberFormat.getCurrencyInstance();
					gainString = formatter.format(monto);
				}
				return gainString;
			}
			
			/**
			 * Reloads every debt from the database into productsList, one map per debt, sums what
			 * is still owed into the total view and sets a fresh adapter on the list. The menu
			 * listeners later parse these maps back by position.
			 */
			public void consultar()
			 {
				BaseDaoDeudas conexionesResta = new BaseDaoDeudas(this);
				BaseDaoCateGastos conexionesCate = new BaseDaoCateGastos(this);
				BaseDaoDeudas conexiones = new BaseDaoDeudas(this);
				
				//variable que hace uso del objeto LIST de tipo DeudaDTO
				List listas = conexiones.llenarConsultaDeudas();
				//variable de tipo Arreglo que indica el tamaño del arreglo LIST con los datos de la cosnulta.
				String [] ss = new String[listas.size()];
				
				productsList = new ArrayList<HashMap<String, String>>();
				
				// Local total, rebuilt from zero on every reload so repeated calls do not add up.
				double totalDeudas = 0.0;
				for(Object datos : listas)
				{ DeudaDTO elementosIng = (DeudaDTO) datos;
				String id = String.valueOf(elementosIng.getId());
								
				String conDeudas = elementosIng.getConceptoCredito();
				String tipoDeudas = elementosIng.getTipoDeuda();
				
				//la imagen se obtiene de la categoria que corresponde al tipo de deuda
				int imagen = 0;
				// The image comes from the category matching the debt's type; with several matches
				// the last one wins, and with none the image stays 0.
				List listasCatego = conexionesCate.ConsultarImagen(elementosIng.getTipoDeuda());
				for(Object datosCate : listasCatego){ 
					CateGastoDTO elementosCate = (CateGastoDTO) datosCate;
				imagen = getResources().getIdentifier(""+elementosCate.getStrImagen(), "drawable", getPackageName());
				}
				//fecha
				String fechaConvertida = "";
				// Stored dates are yyyy-MM-dd and the list shows dd-MM-yyyy; a date that does not
				// parse shows as empty and the error is printed.
				try {
					String datefeinicial = elementosIng.getFecha();
					Date date=new SimpleDateFormat("yyyy-MM-dd").parse(datefeinicial);
					fechaConvertida= new SimpleDateFormat("dd-MM-yyyy").format(date);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				String fechaDeudas = fechaConvertida;
				
				String ImporteDeudas = getResources().getString(R.string.DeudaInicial)+currency(elementosIng.getTotalDeuda());
				
				String restaDeudas = getResources().getString(R.string.FaltaporPagar)+currency(elementosIng.getRestaDeuda()) ;
				double resta = elementosIng.getRestaDeuda();
				
				// Only the amount still owed is summed, not the starting amount, so a 1000 debt
				// with 400 left adds 400.
				totalDeudas = totalDeudas + resta;
						// creating new HashMap
						HashMap<String, String> map = new HashMap<String, String>();
						//  adding each child node to HashMap key => value
						map.put(TAG_PID,id);
						map.put(TAG_CONCEPTO,conDeudas);
						map.put(TAG_TIPO, tipoDeudas);
						map.put(TAG_TIPO, tipoDeudas);
						// Stored as text because SimpleAdapter binds strings; for an ImageView it
						// reads a number as a drawable resource id.
						map.put(TAG_IMAGEN_DEUDA, imagen+"");
						
						map.put(TAG_FECHA, fechaDeudas);
						map.put(TAG_IMPORTE, ImporteDeudas);
						map.put(TAG_RESTA, restaDeudas);
						//añadimos HashList to ArrayList
						productsList.add(map);
				}
				
				// The total of all remaining amounts, formatted by currency, goes into the view
				// held in fechaDeudas.
				this.fechaDeudas.setText(""+currency(totalDeudas));
				// Keys and view ids are paired by position: type, concept, date, starting amount,
				// amount owed and image.
				ListAdapter adapter3 = new SimpleAdapter(this,
						productsList, R.layout.lista_deudas,
						new String[] { TAG_TIPO, TAG_CONCEPTO,TAG_FECHA, TAG_IMPORTE,TAG_RESTA,TAG_IMAGEN_DEUDA},
						new int[] { R.id.tipoDeudas, R.id.conDeuda,R.id.fechaDeudas,
								R.id.ImporteDeuda,R.id.Resta,R.id.imageViewDeuda});					
				ListadetalleDeudas.setAdapter(adapter3);
			 }
			
			 /**
			  * Looks up a date field and picker in the activity's own layout, sets both to today
			  * and writes the date as dd-MM-yyyy, with the same 0-based month padding as
			  * onDateSet.
			  */
			 public void setCurrentDate() {
					
					text_dateIA = (EditText) findViewById(R.id.actFechaIngreso);
					date_pickerIA = (DatePicker) findViewById(R.id.date_pickerIA);
					
					final Calendar calendar= Calendar.getInstance();
					year = calendar.get(Calendar.YEAR);
					month = calendar.get(Calendar.MONTH);
					day = calendar.get(Calendar.DAY_OF_MONTH);
					
					String days = "";
					String months = "";
					if (day < 10) {
						days = "0" + day;
					}
					if (day >= 10) {
						days = "" + day;
					}
					if (month < 9) {
						months = "0" + (month + 1);
					}
					if (month >= 9) {
						months = "" + (month + 1);
					}			
					text_dateIA.setText(new StringBuilder().append(days).append("-").append(months).append("-").append(year).append(""));
					date_pickerIA.init(year, month, day, null);
				}
				/**
				 * Makes the current text_dateIA open the date dialog on click; text_dateIA must
				 * already be assigned before this is called.
				 */
				public void addButtonListener() {
					text_dateIA.setOnClickListener(new View.OnClickListener() {
						@SuppressWarnings("deprecation")
			 
						@Override
						public void onClick(View v) {
			 
							// On button click show datepicker dialog
							showDialog(DATE_DIALOG_ID);
			 
						}
					});
				}
				// EVENT Handling FOR DatePicker
				@Override
				protected Dialog onCreateDialog(int id) {
			 
					// open datepicker dialog.
					// set date picker for current date
					// add pickerListener listner to date picker
					switch (id) {
					// The dialog opens on the year, month and day fields, which the edit form sets
					// to today and onDateSet updates after each choice.
					case DATE_DIALOG_ID:
						return new DatePickerDialog(this, datePickerListener, year,month, day);
					}
					// Any other dialog id gets no dialog.
					return null;
				}
				
				/**
				 * Spinner adapter that draws each entry with the row layout, an icon and a label;
				 * it reads the activity's ConceptoSpinner and ImagenSpinner arrays, so both must
				 * be filled before the spinner draws.
				 */
				public class MyAdapter extends ArrayAdapter<String>
				  {
				      public MyAdapter(Context ctx, int txtViewResourceId, String[] objects) 
				      {
				          super(ctx, txtViewResourceId, objects);
				      } 

				      @Override
				      public View getDropDownView(int position, View cnvtView, ViewGroup prnt)
				      {
				          return getCustomView(position, cnvtView, prnt);
				      }
				      @Override
				      public View getView(int pos, View cnvtView, ViewGroup prnt)
				      {
				          return getCustomView(pos, cnvtView, prnt);
				      }
				      /**
				       * The closed spinner and its dropdown share this view, which is inflated new
				       * each time; position indexes both arrays, so they need the same length as
				       * the array given to the adapter.
				       */
				      public View getCustomView(int position, View convertView, ViewGroup parent)
				      {
				          LayoutInflater inflater=getLayoutInflater();
				          View mySpinner=inflater.inflate(R.layout.row, parent, false);
				          TextView main_text=(TextView) mySpinner .findViewById(R.id.company);
				          main_text.setText(ConceptoSpinner[position]);
				          ImageView left_icon=(ImageView)mySpinner.findViewById(R.id.image);
				          left_icon.setImageResource(ImagenSpinner[position]);

				          return mySpinner;
				      }
				  }
				
				/**
				 * Finishes this screen and opens MainActivity, as the back key does.
				 */
				public void cerrar() {
					finish();
					Intent i =new Intent(this, MainActivity.class);
					startActivity(i);
				}

				/**
				 * Handles only the back arrow: it swaps in the pressed arrow image and closes the
				 * screen shortly after.
				 */
				@Override
				public void onClick(View vista) {

					if(vista.getId()==findViewById(R.id.img_flecha).getId()){
						img_flecha.setImageResource(R.drawable.flecha_back);
						TimerTask	task	=	new	TimerTask()	{
										@Override
										public	void	run()	{
											cerrar();
										}
									};
									 
									/**
									 * El Timer lanza este trabajo una sola vez tras 100 milisegundos
									 */
									Timer	timer	=	new	Timer();
									// The 100 millisecond delay leaves a moment for the changed
									// arrow image to show; cerrar then runs on the Timer's own
									// thread, not the UI thread.
									timer.schedule(task,	100);
						
					}
				}

}
