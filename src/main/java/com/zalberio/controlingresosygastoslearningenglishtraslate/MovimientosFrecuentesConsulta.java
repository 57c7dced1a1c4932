/*
 * Android screen that lists the stored recurring movements and lets the user edit or delete one
 * through popup windows. onCreate fills the ListView through consultar, which turns each
 * MovimientosDTO row into a HashMap keyed by the TAG_ constants. Tapping a row stores its position
 * in LidFinal and opens a three-button menu popup. The edit and delete handlers read the row id
 * back out of that HashMap's text into vid or vidg, then open the edit popup or call elimna, and
 * both end with consultar reloading the list. The edit popup keeps its choices in shared fields
 * (tipocategoriamov, frecuencia, year, month, day) through spinner and date-dialog callbacks,
 * actualizarIngresos reads them on save, and a colour name from BaseDaoColores themes the screen
 * and every popup.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoMovimientosFrecuentes;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.CateGastoDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MonedaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MovimientosDTO;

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
 * Implements OnClickListener only for the back arrow; the popup buttons each get their own
 * listener from the OnClickListener fields declared further down.
 */
public class MovimientosFrecuentesConsulta extends Activity implements OnClickListener{
	
	/**
	 * Every map key starts with "||" so that a row map's toString text, such as "{||pid=12,
	 * ||monto=$ 50}", can be split on "||" into "key=value, " pieces. menuact and menueliminar
	 * depend on this to find the piece that starts with "pid=". TAG_PID is put into each map but
	 * is not bound to any view in consultar's SimpleAdapter.
	 */
	private static final String TAG_PID = "||pid";
	private static final String TAG_CONCEPTO = "||conceptoIngreso"; 
	private static final String TAG_TIPOINGRESO = "||tipoIngreso";
	private static final String TAG_FECHA = "||fechaIngreso";
	private static final String TAG_CATEGORIA = "||categoria";
	private static final String TAG_FRECUENCIA = "||frecuencia";
	private static final String TAG_IMPORTE = "||monto";
	private static final String TAG_ESTATUS = "||estatus";
		
	
	/**
	 * Back arrow; onClick swaps its image and then leaves this screen after a short delay.
	 */
	private ImageView img_flecha;
	
	//Variables popup ingresos
	private PopupWindow pwindoQueDesea;
	/**
	 * Edit popup, built again by initiatePopupWindowIngresos for every edit. Its cancel button
	 * dismisses it, and so does a successful update.
	 */
	private PopupWindow pwindoIngresos;
	/**
	 * Status box in the edit popup: checked saves estatus 1, unchecked saves estatus 2.
	 */
	CheckBox checkactivomov;
	
	Button btnactmenu; 
	Button btneliminarmenu;
	Button btncancelcarmenu;
	
	/**
	 * Main list. Its items are the HashMaps built by consultar, so getItemAtPosition returns one
	 * of those maps.
	 */
	ListView Listadetalle1;
	/**
	 * Backing rows for the main list. consultar and consultaDeuda each replace it with a new,
	 * empty list before filling it.
	 */
	ArrayList<HashMap<String, String>> productsList;
	/**
	 * Resource arrays loaded in onCreate: opciones feeds MyAdapter2 and opciones2 feeds MyAdapter.
	 */
	String[] opciones;
	String[] opciones2;	
	/**
	 * Debt type names. consultaDeuda compares each debt's type with these, ignoring case, and uses
	 * the matching index into nombreImagenDeudas.
	 */
	String[] opcionesDeudas;
	/**
	 * Frequency labels drawn by MyAdapter3 in the edit popup; the selected label is copied into
	 * frecuencia and saved.
	 */
	String[] frecuenciaOpciones;
	Button btnacting;
	Button btncancing;
	
	String[] opciones3;	
	/**
	 * Category labels and icon ids, built together by tipoGasto as parallel arrays of equal
	 * length. MyAdapter4 reads both at the same position, so one must never be rebuilt without the
	 * other.
	 */
	String[] ConceptoSpinner;
	int[] ImagenSpinner;
	/**
	 * Id passed to showDialog. onCreateDialog builds the date dialog only for this value and
	 * returns null for any other id.
	 */
	static final int DATE_DIALOG_ID = 0;
	 /**
	  * Shared date fields, with month zero-based as in Calendar. The edit popup sets them to
	  * today, the date dialog listener overwrites them with the picked date, and onCreateDialog
	  * seeds the dialog from them.
	  */
	 private int year;
	 private int month;
	 private int day;
	final Context context = this;
	
	/**
	 * Id of the movement being edited. menuact parses it from the tapped row,
	 * initiatePopupWindowIngresos loads that movement, and actualizarIngresos saves under it.
	 */
	int vid = 0;
	/**
	 * Income icon ids; index 0 holds 0, so the first real icon sits at index 1.
	 */
	int [] arr_images =  
		{
				0,
				R.drawable.nuevasueldo,
				R.drawable.nuevassalario,
				R.drawable.nuevashonorarios,
				R.drawable.nuevasserviciosproporcionados,
				R.drawable.nuevasventas,
				R.drawable.nuevasventaauto,
				R.drawable.nuevasventacasa,
				R.drawable.nuevasinversionenbolsa,
				R.drawable.nuevascomprabonos,
				R.drawable.nuevasotrasinversiones,
				R.drawable.nuevasotrosingresos,
		};
		
		/**
		 * Expense icon ids; none of the entries is 0, so the first icon sits at index 0.
		 */
		int [] arr_imageslocal = {
    			R.drawable.nuevasarticuloslimpieza,
    			R.drawable.nuevasauto,
    			R.drawable.nuevasautobus,
    			R.drawable.nuevasavion,
    			R.drawable.nuevasbares,
    			R.drawable.nuevasbillete,
    			R.drawable.nuevascafe,
    			R.drawable.nuevascamara,
    			R.drawable.nuevascarrito,
    			R.drawable.nuevascasa,
    			R.drawable.nuevascirco,
    			R.drawable.nuevascomida,
    			R.drawable.nuevascomputadora,
    			R.drawable.nuevascruzroja,
    			R.drawable.nuevasdinero,
    			R.drawable.nuevasfiestas,
    			R.drawable.nuevasgasolina,
    			R.drawable.nuevashotal,
    			R.drawable.nuevasinternet,
    			R.drawable.nuevaslibros,
    			R.drawable.nuevasllave,
    			R.drawable.nuevasmaleta,
    			R.drawable.nuevasmascotas,
    			R.drawable.nuevasmedico,
    			R.drawable.nuevasmoneda,
    			R.drawable.nuevaspesas,
    			R.drawable.nuevasplaya,
    			R.drawable.nuevaspollo,
    			R.drawable.nuevasrayo,
    			R.drawable.nuevasrefresco,
    			R.drawable.nuevasregalo,
    			R.drawable.nuevasropa,
    			R.drawable.nuevasropabebe,
    			R.drawable.nuevasropacaballero,
    			R.drawable.nuevasropadama,
    			R.drawable.nuevastdc,
    			R.drawable.nuevasteatro,
    			R.drawable.nuevastelefono,
    			R.drawable.nuevastickets,
    			R.drawable.nuevasuniversidad,
    			R.drawable.nuevasvacaciones,
    			R.drawable.nuevaszapatilla,
    			R.drawable.nuevasmatto,
    	};
		
		
		/**
		 * Text copies of the identifiers in arr_imageslocal, in the same order and the same count
		 * (43), so a position in one array names the drawable at that position in the other.
		 */
		String [] nombreImagen= {
    			"R.drawable.nuevasarticuloslimpieza",
    			"R.drawable.nuevasauto",
    			"R.drawable.nuevasautobus",
    			"R.drawable.nuevasavion",
    			"R.drawable.nuevasbares",
    			"R.drawable.nuevasbillete",
    			"R.drawable.nuevascafe",
    			"R.drawable.nuevascamara",
    			"R.drawable.nuevascarrito",
    			"R.drawable.nuevascasa",
    			"R.drawable.nuevascirco",
    			"R.drawable.nuevascomida",
    			"R.drawable.nuevascomputadora",
    			"R.drawable.nuevascruzroja",
    			"R.drawable.nuevasdinero",
    			"R.drawable.nuevasfiestas",
    			"R.drawable.nuevasgasolina",
    			"R.drawable.nuevashotal",
    			"R.drawable.nuevasinternet",
    			"R.drawable.nuevaslibros",
    			"R.drawable.nuevasllave",
    			"R.drawable.nuevasmaleta",
    			"R.drawable.nuevasmascotas",
    			"R.drawable.nuevasmedico",
    			"R.drawable.nuevasmoneda",
    			"R.drawable.nuevaspesas",
    			"R.drawable.nuevasplaya",
    			"R.drawable.nuevaspollo",
    			"R.drawable.nuevasrayo",
    			"R.drawable.nuevasrefresco",
    			"R.drawable.nuevasregalo",
    			"R.drawable.nuevasropa",
    			"R.drawable.nuevasropabebe",
    			"R.drawable.nuevasropacaballero",
    			"R.drawable.nuevasropadama",
    			"R.drawable.nuevastdc",
    			"R.drawable.nuevasteatro",
    			"R.drawable.nuevastelefono",
    			"R.drawable.nuevastickets",
    			"R.drawable.nuevasuniversidad",
    			"R.drawable.nuevasvacaciones",
    			"R.drawable.nuevaszapatilla",
    			"R.drawable.nuevasmatto",
    	};
		
		
		
		/**
		 * Debt icon ids indexed like opcionesDeudas. Index 0 holds 0, so a debt whose type matches
		 * the first option gets image id 0.
		 */
		int [] nombreImagenDeudas= {
				0,
				R.drawable.nuevascreditoautomovil,
				R.drawable.nuevascreditonomina,
				R.drawable.nuevascreditohipotecario,
				R.drawable.nuevasprestamoempresa,
				R.drawable.nuevascreditosfamiliares,
				R.drawable.nuevastarjetadecredito,
				R.drawable.nuevasotrasdeudas,
		};
	Spinner actfrecmov;
	/**
	 * Set from the loaded record in initiatePopupWindowIngresos; actualizarIngresos saves it as
	 * is.
	 */
	String tipomovimiento = "";
	/**
	 * Label last chosen in the category spinner, written by its OnItemSelectedListener and read on
	 * save.
	 */
	String tipocategoriamov = "";
	/**
	 * Label last chosen in the frequency spinner, written by its OnItemSelectedListener and read
	 * on save.
	 */
	String frecuencia = "";
	String categoriamovimiento = "";
	Spinner actcategoriamov;
	Spinner acttipospinermov;
	EditText conceptoMovimiento;
	EditText actfechainicialmov;
	EditText actmontomov;
	/**
	 * Set to 1 when the edit popup's date field is tapped. The date dialog listener writes the
	 * picked date into text_dateIA only while it is 1.
	 */
	int tipoForm = 0;
    /**
     * Views that the date listener writes to. initiatePopupWindowIngresos points them at the edit
     * popup's views, while setCurrentDate points them at views found in the activity layout.
     */
    EditText text_dateIA;
    DatePicker date_pickerIA;
	/**
	 * Id of the movement to delete, set by menueliminar and read by elimna.
	 */
	int vidg = 0;
	
	String feinicial = "";
	/**
	 * Start date in yyyy-MM-dd form, produced in actualizarIngresos just before it is put into the
	 * DTO.
	 */
	String datefeinicial2 = "";
	String datefeinicial3 = "";
	 List <String> tipo = new ArrayList<String>();
	 String tipoCategoria = "";
	 String [] OpcionesFinales = null;
	 int movimientoinicial = 0;
	 
	 
	 //variables para formulario de Colores Zona y fecha de inicio
	 BaseDaoColores conexionesColores = new BaseDaoColores(this);
	 List listasColores;
	 /**
	  * Number of colour rows, counted by consultaColores in onCreate. Every theming block requires
	  * it to be above 0, so the popups are themed only if onCreate found at least one colour row.
	  */
	 int liscol = 0;
	 /**
	  * Position of the last tapped list row. The menu handlers read the row map at this position.
	  */
	 int LidFinal = 0;
	 /**
	  * DAO used by actualizarIngresos to store an edit.
	  */
	 BaseDaoMovimientosFrecuentes base = new BaseDaoMovimientosFrecuentes(this);
	 
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.movimientosfrecuentesconsulta);
	    
		// These arrays must be loaded before any popup opens, because the spinner adapters and
		// consultaDeuda index into them.
		opciones3 = getResources().getStringArray(R.array.opciones3Ingresos);
	    opciones2 = getResources().getStringArray(R.array.opciones2MovFrec);
	    opcionesDeudas = getResources().getStringArray(R.array.opcionesGastos);
	    frecuenciaOpciones = getResources().getStringArray(R.array.frecuenciamovfrecconsulta);
	    opciones = getResources().getStringArray(R.array.opcionesTipo);
	    
		// flecha click
	    img_flecha = (ImageView) findViewById(R.id.img_flecha);
	    img_flecha.setOnClickListener(this);
       
        //Listado
		Listadetalle1 = (ListView) findViewById(R.id.listViewConsultaMovimientosFrecuentes);
		
		// consultar attaches a new adapter at once, so the list is already filled when the item
		// click listener is set below.
		consultar();	
		new BaseDaoMovimientosFrecuentes(this);
		BaseDaoMovimientosFrecuentes conexiones = new BaseDaoMovimientosFrecuentes(this);
		conexiones.llenarConsultaMovimientosFrecuentes();
		//Fin listado
		
		// opcion click 
		Listadetalle1.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int LIid, long id) {
    			// Only the position is kept here. The row id is parsed from that row's map later,
    			// once the user picks an action in the menu.
    			LidFinal = LIid;
    			
                initiatePopupWindowQueDesea();
                }
            });
       
        // Locks the screen to portrait. consultaColores runs last, after consultar has attached
        // the list, because cambiaColor sets the list's background.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		//Este llamado es para el color del fondo
     	consultaColores();
	}
	
	//Metodos para el cambio de Colores
		private void consultaColores() {
			
			// Only the row count is kept here, in liscol. cambiaColor and each popup read the rows
			// again to get the colour names.
			List listasColores = conexionesColores.llenarColores();	
			
			//Para la cantidad de registros
			liscol = listasColores.size();
			
                // With no colour rows the root layout and the list keep the backgrounds defined in
                // their XML.
                if (liscol > 0)
                {	
                	cambiaColor();
                }	
			
		}
		
		/**
		 * Reads every colour row and keeps the values from the last one, then paints the root
		 * layout and the list to match the stored background name. A name other than the seven
		 * tested here changes nothing.
		 */
		public void cambiaColor()
		{
			
			BaseDaoColores conexiones = new BaseDaoColores(this);	
			
			//Variables de locales donde guardare los valores
			String colorFondo = "";
			String colorBoton = "";
			//---------------------------
			
			//Guardo los resultados de la busqueda de los elementos de la clase color DTO
			List listas = conexiones.llenarColores();  
			
			//Almaceno el tamano de mi lista en mi int llamado col
			int col = liscol;

			Log.e("col num", ""+col);
			
			//Recorro mi columna de acuerdo a su numero de registros
			for(Object datos2:listas){ 
				
	            ColorDTO elementosE=(ColorDTO)datos2;
	            colorFondo = elementosE.getFondoColor();
	            colorBoton = elementosE.getColorBoton();
	        }
			
			// Each matched name sets the root layout to a fixed hex colour and the list to a
			// colour resource; the "negro" case gives the list colorgrisdegradado.
			RelativeLayout li=(RelativeLayout)findViewById(R.id.movimientosfrecuetres); 
			
			if (col > 0 && colorFondo.equals("azul")){
				li.setBackgroundColor(Color.parseColor("#094fa4"));
				Listadetalle1.setBackgroundResource(R.color.azul);
				}
			
			if (col > 0 && colorFondo.equals("morado")){
				li.setBackgroundColor(Color.parseColor("#800080"));
				Listadetalle1.setBackgroundResource(R.color.morado);

				}
			
			if (col > 0 && colorFondo.equals("naranja")){
				li.setBackgroundColor(Color.parseColor("#f5891d"));
				Listadetalle1.setBackgroundResource(R.color.naranja);
				
				}
			
			if (col > 0 && colorFondo.equals("turquesa")){
				li.setBackgroundColor(Color.parseColor("#7eb6bb"));
				Listadetalle1.setBackgroundResource(R.color.turquesa);
				}
			
			if (col > 0 && colorFondo.equals("rojo")){
				li.setBackgroundColor(Color.parseColor("#9E0000"));
				Listadetalle1.setBackgroundResource(R.color.rojo);
				
				}
			
			if (col > 0 && colorFondo.equals("verde")){
				li.setBackgroundColor(Color.parseColor("#428b12"));
				Listadetalle1.setBackgroundResource(R.color.verde);
				
				}
			
			
			if (col > 0 && colorFondo.equals("negro")){
				li.setBackgroundColor(Color.parseColor("#000000"));
				Listadetalle1.setBackgroundResource(R.color.colorgrisdegradado);
				
				}	
			
		}
	//Fin de los metodos
	
	private  void initiatePopupWindowQueDesea() {
		// Any exception while inflating, reading colours, showing or theming is printed and
		// ignored. A failure leaves the popup unstyled or not shown, and the activity keeps
		// running.
		try {
		      // We need to get the instance of the LayoutInflater
		      LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		      View layout = inflater.inflate(R.layout.que_desea_hacer,
		              (ViewGroup) findViewById(R.id.quedesea_popup));
		      
		      BaseDaoColores conexiones = new BaseDaoColores(this);	
				
				//Variables de locales donde guardare los valores
				String colorFondo = "";
				String colorBoton = "";
				//---------------------------
				List listas = conexiones.llenarColores();  
				
				//Almaceno el tamano de mi lista en mi int llamado col
				int col = liscol;

				Log.e("col num", ""+col);
				
				//Recorro mi columna de acuerdo a su numero de registros
				for(Object datos2:listas){ 
					
		            ColorDTO elementosE=(ColorDTO)datos2;
		            colorFondo = elementosE.getFondoColor();
		            colorBoton = elementosE.getColorBoton();
		        }

		      // A new focusable popup is made on each call and shown centred. While it is shown it
		      // receives touch and key events before the screen behind it.
		      pwindoQueDesea = new PopupWindow(context);
		      pwindoQueDesea.setContentView(layout);
		      pwindoQueDesea.setWidth(LayoutParams.WRAP_CONTENT);
		      pwindoQueDesea.setHeight(LayoutParams.WRAP_CONTENT);
		      pwindoQueDesea.setFocusable(true);
		      pwindoQueDesea.showAtLocation(layout,
		              Gravity.CENTER, 0, 0);
		      
		      
		      //panel que desea modificar
			        btnactmenu = (Button) layout.findViewById(R.id.btnactmenu);
					// The three buttons are wired after the popup is shown. Edit and delete both
					// dismiss this popup before they do anything else.
					btnactmenu.setOnClickListener(menuact);
					
					btneliminarmenu = (Button) layout.findViewById(R.id.btneliminarmenu);
					btneliminarmenu.setOnClickListener(menueliminar);
					
					btncancelcarmenu = (Button) layout.findViewById(R.id.btncancelcarmenu);
					btncancelcarmenu.setOnClickListener(menucancel);
		      
		      
					// Same colour-name cases as cambiaColor. Here they colour the popup's
					// background and its three buttons.
					if (col > 0 && colorFondo.equals("azul")){
						layout.setBackgroundColor(Color.parseColor("#094fa4"));
						btnactmenu.setBackgroundResource(R.color.azul);
						btneliminarmenu.setBackgroundResource(R.color.azul);
						btncancelcarmenu.setBackgroundResource(R.color.azul);
					}
					
					if (col > 0 && colorFondo.equals("morado")){
						layout.setBackgroundColor(Color.parseColor("#800080"));
						btnactmenu.setBackgroundResource(R.color.morado);
						btneliminarmenu.setBackgroundResource(R.color.morado);
						btncancelcarmenu.setBackgroundResource(R.color.morado);
						}
					
					if (col > 0 && colorFondo.equals("naranja")){
						layout.setBackgroundColor(Color.parseColor("#f5891d"));
						btnactmenu.setBackgroundResource(R.color.naranja);
						btneliminarmenu.setBackgroundResource(R.color.naranja);
						btncancelcarmenu.setBackgroundResource(R.color.naranja);
						}
					
					if (col > 0 && colorFondo.equals("turquesa")){
						layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
						btnactmenu.setBackgroundResource(R.color.turquesa);
						btneliminarmenu.setBackgroundResource(R.color.turquesa);
						btncancelcarmenu.setBackgroundResource(R.color.turquesa);
						}
						
					if (col > 0 && colorFondo.equals("rojo")){
						layout.setBackgroundColor(Color.parseColor("#9E0000"));
						btnactmenu.setBackgroundResource(R.color.rojo);
						btneliminarmenu.setBackgroundResource(R.color.rojo);
						btncancelcarmenu.setBackgroundResource(R.color.rojo);
						}
					
					if (col > 0 && colorFondo.equals("verde")){
						layout.setBackgroundColor(Color.parseColor("#428b12"));
						btnactmenu.setBackgroundResource(R.color.verde);
						btneliminarmenu.setBackgroundResource(R.color.verde);
						btncancelcarmenu.setBackgroundResource(R.color.verde);
						}
					
					
					if (col > 0 && colorFondo.equals("negro")){
						layout.setBackgroundColor(Color.parseColor("#000000"));
						btnactmenu.setBackgroundResource(R.color.colorgrisdegradado);
						btneliminarmenu.setBackgroundResource(R.color.colorgrisdegradado);
						btncancelcarmenu.setBackgroundResource(R.color.colorgrisdegradado);
						}
		      
		     //fin de panel
		      } catch (Exception e) {
		          e.printStackTrace();
		      }
		}


	
	private OnClickListener menuact = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Both ids are reset first. If no "pid=" piece is found, vid stays 0 and the edit
			// popup is not opened.
			vid = 0;
			vidg = 0;
			pwindoQueDesea.dismiss();
			//----------------------------------
			 String value=""; 
			 // The first "{" is widened to five characters so that the piece before the first "||"
			 // has enough characters for substring(0,4) below. For example, "{||pid=12, ||monto=$
			 // 50}" becomes "{{{{{||pid=12, ||monto=$ 50}", and the split gives "{{{{{", "pid=12,
			 // " and "monto=$ 50}".
			 String test[] = Listadetalle1.getItemAtPosition(LidFinal).toString().replace("{", "{{{{{").split("\\|\\|");
			 
			  for(int i=0;i<test.length;i++){
				  
				  Log.e("test[i]:", ""+test[i].substring(0,4));
				  
				    // HashMap order is not fixed, so every piece is checked instead of assuming
				    // that pid comes first.
				    if (test[i].substring(0,4).equalsIgnoreCase("pid=")) {

				    // The value part still carries the ", " separator, or the closing "}" when pid
				    // is the last piece, so only its digits are kept. For example, "pid=12, "
				    // splits into "pid" and "12, ", and the filter yields "12", so vid becomes 12.
				    String testValor[]=test[i].split("=");
				    
				    Log.e("testValor", ""+testValor[1]);
				    value = testValor[1];
				    
				    String s = value;

				    int length = s.length();
				    String result="";

				    //El siguiente ciclo recupera solo los caracteres numericos del id
				    for (int k=0; k<length; k++){

				    Character c = s.charAt(k);
				    if(Character.isDigit(c))
				    //Si es numerico se procede a almacenar los caracteres encontrados
				    result = result + c;
				    }


				    Log.e("El valor de pruebas: ", ""+result);
				    vid=Integer.valueOf(result);
				    // The edit popup opens inside the loop, right after vid has been set from the
				    // matched piece.
				    initiatePopupWindowIngresos();
				
				    }
				    
			   }
			//----------------------------------

		}
	};
	
	
	/**
	 * Confirms nothing: the row id is parsed and the movement is deleted as soon as this button is
	 * tapped.
	 */
	private OnClickListener menueliminar = new OnClickListener() {
		@Override
		public void onClick(View v) {
			vid = 0;
			vidg = 0;
			pwindoQueDesea.dismiss();
			//----------------------------------
			 String value=""; 
			 String test[] = Listadetalle1.getItemAtPosition(LidFinal).toString().replace("{", "{{{{{").split("\\|\\|");
			 
			  for(int i=0;i<test.length;i++){
				  
				  Log.e("test[i]:", ""+test[i].substring(0,4));
				  
				    if (test[i].substring(0,4).equalsIgnoreCase("pid=")) {

				    String testValor[]=test[i].split("=");
				    
				    Log.e("testValor", ""+testValor[1]);
				    value = testValor[1];
				    
				    String s = value;

				    int length = s.length();
				    String result="";

				    //El siguiente ciclo recupera solo los caracteres numericos del id
				    for (int k=0; k<length; k++){

				    Character c = s.charAt(k);
				    if(Character.isDigit(c))
				    //Si es numerico se procede a almacenar los caracteres encontrados
				    result = result + c;
				    }


				    Log.e("El valor de pruebas: ", ""+result);
				    // The parsing is the same as in menuact, but the id goes into vidg, which
				    // elimna reads.
				    vidg=Integer.valueOf(result);
				    
				    
				    // elimna runs inside the loop. After the loop, consultar rebuilds the list
				    // whether the delete succeeded or failed.
				    elimna();
				
				    }
				    
			   }
			//----------------------------------
			consultar();
			pwindoQueDesea.dismiss();

		}
	};	

/**
 * Closes the menu without touching vid, vidg or the list.
 */
private OnClickListener menucancel = new OnClickListener() {
	@Override
	public void onClick(View v) {
		pwindoQueDesea.dismiss();
	}
};
			
			

//popup ActIngresospopup
			 
		    private OnClickListener cancelActIngresos_button_click_listener = new OnClickListener() {
		        // Discards the edit: nothing is written and the list is not reloaded.
		        public void onClick(View v) {
		            pwindoIngresos.dismiss();
		        }
		    };
		    
		    //ActualizarIngresos
		    
		    private OnClickListener actualizarIngresos = new OnClickListener() {
		        public void onClick(View v) {
		        	
		        	// The DTO gets the id held in vid plus the values of every field in the form.
		        	MovimientosDTO datos;
		        	datos = new MovimientosDTO();
		        	
		        	
		        	Integer idIngreso = vid;
		        	//asignamos valro obtenido en los gets a las variable string
		        	String valor1=conceptoMovimiento.getText().toString();
		        	// tipomovimiento, tipocategoriamov and frecuencia come from fields filled
		        	// while the popup was open, not from the views themselves.
		        	String valor2=tipomovimiento;
		        	String valor3=actfechainicialmov.getText().toString();
		        	String valor4=tipocategoriamov;
		        	String valor5=frecuencia;
		        	String valor6=actmontomov.getText().toString();
		        	//se convierte el String a double en nro11
		        	double nro11;
		        	try {
		        		// An empty amount becomes 0 here only to get past parsing, and the empty
		        		// check below still rejects it. A non-numeric amount such as "12a" shows
		        		// the amount message and returns without saving.
		        		nro11 = valor6.equals("") ? 0 : Double.parseDouble(valor6);
		        	} catch (NumberFormatException e) {
		        		Toast.makeText(context,getResources().getString(R.string.MontoMovimiento),Toast.LENGTH_SHORT).show();
		        		return;
		        	}
		        	
		        	
		        	// All six inputs must be non-empty. The date and the amount are checked
		        	// further by parsing.
		        	if(valor1.equals("") || valor2.equals("") || valor3.equals("") || valor4.equals("") || valor5.equals("") || valor6.equals(""))
		        	 {
		        			Toast.makeText(context,getResources().getString(R.string.LlenarCamposGenericos),Toast.LENGTH_SHORT).show(); 					
		        	 } 
		        	
		        	else {
		        		try 
		        		{
		        			//Para dar formato a fecha inicio
		        			String datefeinicial=actfechainicialmov.getText().toString();
		        			// The form shows dates as dd-MM-yyyy while storage uses yyyy-MM-dd,
		        			// e.g. "05-03-2024" becomes "2024-03-05". On a parse failure
		        			// nothing is saved.
		        			Date date=new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
		        			datefeinicial2=new SimpleDateFormat("yyyy-MM-dd").format(date);

		        			}
		        		catch(ParseException ex){
		        			ex.printStackTrace();
		        			Toast.makeText(context,getResources().getString(R.string.ErrorActualizarGenerico),Toast.LENGTH_SHORT).show();
		        			return; }
		        		
		        	// This point is reached only after the date parsed, so datefeinicial2 holds
		        	// the date just entered and not one left over from an earlier save.
		        	datos.setIdMovimientos(idIngreso);	
		        	datos.setConceptoMovimiento(conceptoMovimiento.getText().toString());
		        	datos.setTipoMovimiento(tipomovimiento);
		        	datos.setFechaInicio(datefeinicial2);
		        	datos.setCategoriaMovimiento(tipocategoriamov);
		        	datos.setFrecuencia(frecuencia);
		        	datos.setMontoMovimiento(nro11);
		        	
		        	
		        	
		        	//Estatus activo o inactivo segun el check
				    if(checkactivomov.isChecked())
				    	datos.setEstatus(1);	
				    
				    if(!checkactivomov.isChecked())
				    	datos.setEstatus(2);
				    
		        	//Fin
		        	
		        	
		        	if(base.Actualizar(datos)){
		        		// On success the list is rebuilt first and then both popups are dismissed.
		        		// On failure the edit popup stays open with the user's input.
		        		Toast.makeText(context,getResources().getString(R.string.ActualizoCorrectamente),Toast.LENGTH_SHORT).show(); 
		    			
		        		consultar();	
		        		pwindoIngresos.dismiss();
		        		pwindoQueDesea.dismiss();
		        		}
		        	
		        	else 
		        	{		
		        		Toast.makeText(context,getResources().getString(R.string.ErrorActualizarGenerico),Toast.LENGTH_SHORT).show(); 
		        		
		        	}
		        		
		        		
		        	}
		        	
		        }
		    };
		    
		
		    /**
		     * Receives the date chosen in the dialog from onCreateDialog. The month arrives
		     * zero-based, so month < 9 covers displayed months 1 to 9. For example, selectedMonth
		     * 2 and day 5 in 2024 write "05-03-2024", the dd-MM-yyyy form that actualizarIngresos
		     * parses.
		     */
		    private DatePickerDialog.OnDateSetListener datePickerListener 
		            = new DatePickerDialog.OnDateSetListener() {
		 
		 // when dialog box is closed, below method will be called.
		        public void onDateSet(DatePicker view, int selectedYear,
		                int selectedMonth, int selectedDay) {
		        	
		            // The shared fields are updated before the tipoForm check, so any tipoForm
		            // value still changes year, month and day.
		            year = selectedYear;
		            month = selectedMonth;
		            day = selectedDay;
		            String daysD="";
		            String monthsD="";

		            // set selected date into textview
		            if (day<10)
		            daysD = "0"+day;
		            if (day>=10)
		            daysD = day+"";
		            
		            if (month<9)
		            monthsD = "0"+(month+1);
		            
		            if (month>=9)
		            monthsD = (month+1)+"";	
		            
		            // Only the edit popup sets tipoForm to 1. With any other value no text is
		            // written and the picker is not moved.
		            if (tipoForm == 1)
		            {
		            text_dateIA.setText(new StringBuilder().append(daysD)
		                    .append("-").append(monthsD).append("-").append(year)
		                    .append(""));
		 
		            // set current date into Date Picker
		            date_pickerIA.init(year, month, day, null);
		            }
		       
		        }
		    };
		
	

		/**
		 * Finds the date views in the activity's own layout, not in a popup. It then writes
		 * today's date as dd-MM-yyyy and moves the picker to today. findViewById returns null if
		 * the current layout lacks those ids.
		 */
		public void setCurrentDate() {
			text_dateIA = (EditText) findViewById(R.id.editprompfecha);
			date_pickerIA = (DatePicker) findViewById(R.id.dateprompfecha);
			
		        final Calendar c = Calendar.getInstance();
		        year = c.get(Calendar.YEAR);
		        month = c.get(Calendar.MONTH);
		        day = c.get(Calendar.DAY_OF_MONTH);

		        String days="";
		        String months="";
		        
		           
		            if (day<10)
		            days = "0"+day;
		            if (day>=10)
		            days = day+"";
		            
		            // Same zero-based month padding as the dialog listener: month 8 gives "09",
		            // and month 9 gives "10".
		            if (month<9)
		            months = "0"+(month+1);
		            
		            if (month>=9)
		            months = (month+1)+"";

		            
		            
		            text_dateIA.setText(new StringBuilder().append(days)
		                    .append("-").append(months).append("-").append(year)
		                    .append(""));
				 
		            // set current date into Date Picker
		            date_pickerIA.init(year, month, day, null);
		    
		}

		 /**
		  * Requires text_dateIA to be assigned first, as setCurrentDate does. The click opens the
		  * dialog with DATE_DIALOG_ID but leaves tipoForm unchanged.
		  */
		 public void addButtonListener() {
			 
			 text_dateIA.setOnClickListener(new OnClickListener() {
			 
				                 @Override
					                 public void onClick(View v) {
					 
				            	                 showDialog(DATE_DIALOG_ID);
				 
				                 }
				 
				         });
			 
		}
		 
		  
		 /**
		  * Builds deudasLista and ImagenSpinnerDeudas as parallel arrays, one slot per debt row in
		  * query order. The label is the debt's concept, and the icon is the nombreImagenDeudas
		  * entry at the index where the debt's type equals an opcionesDeudas entry, ignoring case.
		  */
		 public void consultaDeuda(){
			    
				BaseDaoDeudas conexiones = new BaseDaoDeudas(this);
				List listas = conexiones.llenarConsultaDeudas();  
				
				String[] ss = new String[listas.size()];
				deudasLista = new String[listas.size()];
				ImagenSpinnerDeudas = new int[listas.size()];
				
				productsList = new ArrayList<HashMap<String, String>>();
				
				int contenedor = 0;
				int imagen = 0;
				
				for(Object datos:listas){ 
		            DeudaDTO elementosIng=(DeudaDTO)datos;
		            
		            
		            //recupero los datos obtenidos en los get en variables de tipo String
		            String idDeudas=String.valueOf(elementosIng.getId());
		            String conDeudas=elementosIng.getConceptoCredito();
		            String tipoDeudas=elementosIng.getTipoDeuda();
		            
		            // The loop does not stop early, so if a type matches several options the last
		            // match sets the image.
		            for (int i = 0 ; i < opcionesDeudas.length ; i++)
		            {
		            	if(tipoDeudas.equalsIgnoreCase(opcionesDeudas[i])){
		            		imagen = nombreImagenDeudas[i];
		            		}
		            }

		            deudasLista[contenedor]= conDeudas;
		            ImagenSpinnerDeudas[contenedor]= imagen;
		            
					contenedor++;
			
		        }

		 }
		 
		 /**
		  * Filled by consultaDeuda and read by tipoGasto, which calls consultaDeuda before it uses
		  * them.
		  */
		 String [] deudasLista;
		 int [] ImagenSpinnerDeudas;
		 
		 /**
		  * Builds the category spinner data: debt concepts come first, then expense categories,
		  * each paired with its icon. For example, 2 debts and 3 categories give arrays of length
		  * 5, with debts at 0 and 1 and categories at 2 to 4. With no debts, only the categories
		  * are used.
		  */
		 public void tipoGasto()
		 {
			
			 // lleno el spinner con deudas y categorias de gastos desde la BBDD
			
				consultaDeuda();
				
				
				BaseDaoCateGastos conexionesCate = new BaseDaoCateGastos(this);
				List listas2 = conexionesCate.llenarCategoriaGastos();  
				
				String[] ss2 = new String[listas2.size()];
				int contador = 0;
				// Both branches fill the categories the same way. This branch first copies the
				// debts and leaves contador just past them.
				if (deudasLista .length > 0)
				{
					ConceptoSpinner = new String[listas2.size() + 0 + deudasLista.length];
					ImagenSpinner = new int[listas2.size() + 0 + deudasLista.length];
					for(int i = 0 ; i< deudasLista.length;i++)
					 {
						ConceptoSpinner[contador] = deudasLista[i];
						ImagenSpinner[contador] = ImagenSpinnerDeudas[i];
						contador++;		
					 }	
					    
					
					 for(Object datosCate:listas2){ 
							
							CateGastoDTO elementosIng=(CateGastoDTO)datosCate;
				           
				            
				            //recupero los datos obtenidos en los get en variables de tipo String
				            String idCategoria=elementosIng.getStrCategoria();
				            String tipoGasto=elementosIng.getStrTipoGasto();
				            
				            // The category name becomes the label, and getStrImagen gives the
				            // drawable id used as the icon at the same index.
				            ConceptoSpinner[contador] = elementosIng.getStrCategoria();
				            	    String img = Integer.toString(elementosIng.getStrImagen());

				            	    ImagenSpinner[contador] = elementosIng.getStrImagen();
				            	    
				            	    contador++;
				        }
					
						
				}
				
				else{
					ConceptoSpinner = new String[listas2.size() + 0];
				ImagenSpinner = new int[listas2.size() + 0];

				for(Object datosCate:listas2){ 
					
					CateGastoDTO elementosIng=(CateGastoDTO)datosCate;
		           
		            
		            //recupero los datos obtenidos en los get en variables de tipo String
		            String idCategoria=elementosIng.getStrCategoria();
		            String tipoGasto=elementosIng.getStrTipoGasto();
		            
		            ConceptoSpinner[contador] = elementosIng.getStrCategoria();
		            	    String img = Integer.toString(elementosIng.getStrImagen());
		            	    
		            	    ImagenSpinner[contador] = elementosIng.getStrImagen(); 
					contador++;
		        }
				}
				
				 
		 }
		 
		 
		 
			private  void initiatePopupWindowIngresos() {
				
				 // Any exception while building or filling the edit popup is printed and ignored.
				 // The popup stays as far as it got.
				 try {
					
				LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(R.layout.actmovimientosfrecuentes,
				        (ViewGroup) findViewById(R.id.act_popup_movimientosfrecuentes));
				
				BaseDaoColores conexiones11 = new BaseDaoColores(this);
				List listas11 = conexiones11.llenarColores();  
				

				String colorFondo = "";
				String colorBoton = "";
				
				
				int col = liscol;
				for(Object datos2:listas11){ 
		            
		            ColorDTO elementosE=(ColorDTO)datos2;
		            colorFondo = elementosE.getFondoColor();
		            colorBoton = elementosE.getColorBoton();
		        }
				
				// The popup is shown before its views are filled; the code below fills them in.
				pwindoIngresos = new PopupWindow(context);
				pwindoIngresos.setContentView(layout);
				pwindoIngresos.setWidth(LayoutParams.WRAP_CONTENT);
				pwindoIngresos.setHeight(LayoutParams.WRAP_CONTENT);
				pwindoIngresos.setFocusable(true);
				pwindoIngresos.showAtLocation(layout, Gravity.CENTER, 0, 0);
				
				conceptoMovimiento = (EditText) layout.findViewById(R.id.actconceptomov);

				// tipoGasto must run before the category adapter is created, because MyAdapter4
				// reads ConceptoSpinner and ImagenSpinner by position.
				tipoGasto();
				
				 BaseDaoMovimientosFrecuentes conexiones = new BaseDaoMovimientosFrecuentes(this);
			 		// Loads the movement with id vid. The views are filled once for each returned
			 		// row, so with several rows the last row's values remain. With none, the views
			 		// stay empty and nuevoEstatus stays 0.
			 		List listas = conexiones.Consultar(vid);  
			 	
			 		   int nuevoEstatus = 0;
			 		
					for(Object datos:listas){ 
			            MovimientosDTO elementos1=(MovimientosDTO)datos;
			            
			            nuevoEstatus=elementos1.getEstatus();
			            
			            conceptoMovimiento.setText(elementos1.getConceptoMovimiento());
						
							acttipospinermov = (Spinner) layout.findViewById(R.id.acttipospinermov);
							actcategoriamov = (Spinner) layout.findViewById(R.id.actcategoriamov);
							
		
						
							if (elementos1.getCategoriaMovimiento().equals("Gastos"))
		 					   {
								
								OpcionesFinales = opciones2;
		 					   }
							if (elementos1.getCategoriaMovimiento().equals("Ingresos"))
		 					   {
								
								OpcionesFinales = opciones3;
		 					   }
							
							tipomovimiento = elementos1.getTipoMovimiento();
	                    	 

						// adapter333 is never attached to a view. It wraps the same labels only so
						// that getPosition can find the index of the stored category for
						// setSelection.
						ArrayAdapter<String> adapter333 = 
			    				new ArrayAdapter<String>(layout.getContext(), android.R.layout.simple_list_item_1, ConceptoSpinner);
						
									actcategoriamov.setAdapter(new MyAdapter4(this, R.layout.row, ConceptoSpinner));
									
									// Android calls this listener for the selection made by
									// setSelection below, so tipocategoriamov takes the stored
									// category even if the user never touches the spinner.
									actcategoriamov.setOnItemSelectedListener(new OnItemSelectedListener() {
										
										
										@Override
										public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
											
					                    	 Object item = parent.getItemAtPosition(pos);
					                    	 
					                    	 tipocategoriamov = String.valueOf(item);
					                    	 
										}
										
										@Override
										public void onNothingSelected(AdapterView<?> parent) {
											
										}
										
									});
									
									
									actcategoriamov.setSelection(adapter333.getPosition(elementos1.getCategoriaMovimiento()));
					
										
										
									actfechainicialmov = (EditText) layout.findViewById(R.id.actfechainicialmov);
							
									// Converts the stored yyyy-MM-dd date to the dd-MM-yyyy form
									// that the save handler parses. The raw text is assigned
									// before the parse, so if parsing fails the field shows the
									// stored text unchanged.
									String fechaConvertidaConsultaIngreso = "";
									try {
										
										fechaConvertidaConsultaIngreso=elementos1.getFechaInicio();
										Date dateConsultaIngreso=new SimpleDateFormat("yyyy-MM-dd").parse(fechaConvertidaConsultaIngreso);
										fechaConvertidaConsultaIngreso=new SimpleDateFormat("dd-MM-yyyy").format(dateConsultaIngreso);
										
									}
									catch(ParseException ex){
										ex.printStackTrace(); }
									
									actfechainicialmov.setText(fechaConvertidaConsultaIngreso);
								
								
								
							actfrecmov = (Spinner) layout.findViewById(R.id.actfrecmov);
							
							// Like adapter333, this adapter is only used to look up the stored
							// frequency's position; the spinner itself uses MyAdapter3.
							ArrayAdapter<String> adapter3 = 
				    				new ArrayAdapter<String>(layout.getContext(), android.R.layout.simple_list_item_1, frecuenciaOpciones);									
							
							actfrecmov.setAdapter(new MyAdapter3(this, R.layout.row, frecuenciaOpciones));
							
							actfrecmov.setOnItemSelectedListener(new OnItemSelectedListener() {
								
								@Override
								public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
									
			                    	 Object item = parent.getItemAtPosition(pos);
			                    	 frecuencia = String.valueOf(item);
								}
								
								@Override
								public void onNothingSelected(AdapterView<?> parent) {
									
								}
								
							});
				
	                    	actfrecmov.setSelection(adapter3.getPosition(elementos1.getFrecuencia()));
	                    	
	              
							
							actmontomov = (EditText) layout.findViewById(R.id.actmontomov);
							// The amount is shown as the raw double, for example 1500.0, not
							// through currency(), so the save handler can read it back with
							// Double.parseDouble.
							actmontomov.setText(elementos1.getMontoMovimiento()+"");
							
							

							//fecha                 
				                 // Current Date Picker.
								 // Calender class's instance and get current date , month and year from calender
				                final Calendar c = Calendar.getInstance();
				                // year, month and day are reset to today, and the popup's picker
				                // is set to that date. onCreateDialog seeds its dialog from these
				                // fields.
				                year = c.get(Calendar.YEAR); // current year
				                month = c.get(Calendar.MONTH); // current month
				                day = c.get(Calendar.DAY_OF_MONTH); // current day
				                
				                // text_dateIA is the same view as actfechainicialmov, so the
				                // dialog's result lands in the field that actualizarIngresos
				                // reads.
				                text_dateIA = (EditText) layout.findViewById(R.id.actfechainicialmov);
				    			date_pickerIA = (DatePicker) layout.findViewById(R.id.date_pickermovimientosact);
				                
				                String fec="";
				        		String me="";
				        		
				        		
				        	       if (day<10)
				        		      fec="0"+day;
				        	        if (day>=10)
				        		      fec=day+"";
				        	       
				        	       if (month<10)
				        		      me="0"+(month+1);
				        	        if (month>=10)
				        		      me=(month+1)+"";
				                
				        	       
				                // set current date into date picker
				                date_pickerIA.init(year, month, day, null);
				                
				                text_dateIA.setOnClickListener(new OnClickListener() {
					
				                    @Override
				                    public void onClick(View v) {
				                    	// tipoForm is set before the dialog opens, so
				                    	// datePickerListener writes the picked date into this
				                    	// field.
				                    	tipoForm = 1;
				                        showDialog(DATE_DIALOG_ID);
				    
				                    }
				    
				            });		                			                
				            
					              //Fin de fecha
	                    	 	
			        }
					
					
		            
		 			// Looked up outside the row loop. Only statuses 1 and 2 set its state and
		 			// label, so any other value leaves the layout's default.
		 			checkactivomov = (CheckBox) layout.findViewById(R.id.checkactivomov);
			        
					   if (nuevoEstatus == 1)
					   {
					    checkactivomov.setChecked(true);
					    checkactivomov.setText(getResources().getString(R.string.Activo));
					   }
					   if (nuevoEstatus == 2)
					   {
					    checkactivomov.setChecked(false);
					    checkactivomov.setText(getResources().getString(R.string.InActivo));
					   }
		      
		        	  //boton actualizar
				        btnacting = (Button) layout.findViewById(R.id.actbuttonmov);
						// Save runs actualizarIngresos, and cancel only dismisses the edit popup.
						btnacting.setOnClickListener(actualizarIngresos);
						
						//popup cancel
						btncancing = (Button) layout.findViewById(R.id.cancemovbutton2);
						btncancing.setOnClickListener(cancelActIngresos_button_click_listener);
						
						// Applies the same colour-name cases as the other popups, here to the
						// background, both buttons and the three spinners.
						if (col > 0 && colorFondo.equals("azul")){
							layout.setBackgroundColor(Color.parseColor("#094fa4"));
							btnacting.setBackgroundResource(R.color.azul);
							btncancing.setBackgroundResource(R.color.azul);
							acttipospinermov.setBackgroundResource(R.color.azul);
							actcategoriamov.setBackgroundResource(R.color.azul);
							actfrecmov.setBackgroundResource(R.color.azul);
						}
						
						if (col > 0 && colorFondo.equals("morado")){
							layout.setBackgroundColor(Color.parseColor("#800080"));
							btnacting.setBackgroundResource(R.color.morado);
							btncancing.setBackgroundResource(R.color.morado);
							acttipospinermov.setBackgroundResource(R.color.morado);
							actcategoriamov.setBackgroundResource(R.color.morado);
							actfrecmov.setBackgroundResource(R.color.morado);
							}
						
						if (col > 0 && colorFondo.equals("naranja")){
							layout.setBackgroundColor(Color.parseColor("#f5891d"));
							btnacting.setBackgroundResource(R.color.naranja);
							btncancing.setBackgroundResource(R.color.naranja);
							acttipospinermov.setBackgroundResource(R.color.naranja);
							actcategoriamov.setBackgroundResource(R.color.naranja);
							actfrecmov.setBackgroundResource(R.color.naranja);
							}
						
						if (col > 0 && colorFondo.equals("turquesa")){
							layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
							btnacting.setBackgroundResource(R.color.turquesa);
							btncancing.setBackgroundResource(R.color.turquesa);
							acttipospinermov.setBackgroundResource(R.color.turquesa);
							actcategoriamov.setBackgroundResource(R.color.turquesa);
							actfrecmov.setBackgroundResource(R.color.turquesa);
							}
							
						if (col > 0 && colorFondo.equals("rojo")){
							layout.setBackgroundColor(Color.parseColor("#9E0000"));
							btnacting.setBackgroundResource(R.color.rojo);
							btncancing.setBackgroundResource(R.color.rojo);
							acttipospinermov.setBackgroundResource(R.color.rojo);
							actcategoriamov.setBackgroundResource(R.color.rojo);
							actfrecmov.setBackgroundResource(R.color.rojo);
							}
						
						if (col > 0 && colorFondo.equals("verde")){
							layout.setBackgroundColor(Color.parseColor("#428b12"));
							btnacting.setBackgroundResource(R.color.verde);
							btncancing.setBackgroundResource(R.color.verde);
							acttipospinermov.setBackgroundResource(R.color.verde);
							actcategoriamov.setBackgroundResource(R.color.verde);
							actfrecmov.setBackgroundResource(R.color.verde);
							}
						


						if (col > 0 && colorFondo.equals("negro")){
							layout.setBackgroundColor(Color.parseColor("#000000"));
							btnacting.setBackgroundResource(R.color.colorgrisdegradado);
							btncancing.setBackgroundResource(R.color.colorgrisdegradado);
							acttipospinermov.setBackgroundResource(R.color.colorgrisdegradado);
							actcategoriamov.setBackgroundResource(R.color.colorgrisdegradado);
							actfrecmov.setBackgroundResource(R.color.colorgrisdegradado);
							}
				 		
				 		
			     } catch (Exception e) {
			          e.printStackTrace();
			          }
			}
		
		
			// Formato de monto segun moneda del usuario
			public  String currency(double monto){
			    
			    //Consulto el formato de moneda configurado
			    BaseDaoFormaPago conexiones = new BaseDaoFormaPago(this);
			    // Reads the currency settings with ConsultarFormaMonedaTipo(1). If several rows
			    // come back, the last row's symbol, position and decimal style win.
			    List listasMoneda = conexiones.ConsultarFormaMonedaTipo(1);  
			    
			    String simbolo = "";
				String posicion = "";
				String decimales ="";
			    
			    for(Object datosMoneda:listasMoneda)
			    { 
		            MonedaDTO monedas=(MonedaDTO)datosMoneda;
		            simbolo=monedas.getFormatoMoneda();
		            posicion=monedas.getPosicion();
		            decimales=monedas.getDecimal();
		        }
		           
		           //Declaro variable de tipo String gainString
		            String gainString = "";
		            
		            //Verifico si obtuve resultado del simbolo
				    if(listasMoneda.size()>0)
				    {
					    Double value = monto;
					    
					    
					    //Formato para los miles con pais no iso
					    DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
					    // The defaults are ',' for thousands and '.' for decimals; the "1.000,00"
					    // style swaps them.
					    symbols.setGroupingSeparator(',');
					    symbols.setDecimalSeparator('.');
					    if (decimales.equalsIgnoreCase("1.000,00"))
					    {
					    	symbols = DecimalFormatSymbols.getInstance();
						    symbols.setGroupingSeparator('.');
						    symbols.setDecimalSeparator(',');	
					    }

					    // The pattern groups by thousands and prints at most two decimals, with no
					    // trailing zeros. For example, 1234.5 gives "1,234.5" and 1234 gives
					    // "1,234", or "1.234,5" and "1.234" in the swapped style.
					    DecimalFormat formatter = new DecimalFormat("###,###.##",  symbols);
					    
		                //Formo el monto con el simbolo segun su posicion
					    if(posicion.equalsIgnoreCase("izquierda"))
					    {
					    	
					    // With the symbol "$" on the left, 1234.5 becomes "$ 1,234.5"; on the
					    // right it becomes "1,234.5 $". A position other than "izquierda" or
					    // "derecha" leaves the result empty.
					    gainString =""+ simbolo +" "+ formatter.format(monto);
					    }
					    
					    else if(posicion.equalsIgnoreCase("derecha"))
					    {
					    	gainString =""+ formatter.format(monto)+" "+ simbolo+"";
					    }
		 
				    }   
				    
				    else{
				    	
				    	Double value = monto;
				        // With no stored settings, the device locale's currency format is used
				        // instead.
				        NumberFormat formatter = NumberFormat.getCurrencyInstance();
				           
				        gainString =""+ formatter.format(monto);
				    	
				    }
				    
				    //Monto ya con el nuevo formato
				    return gainString;
			   
			}
			
		  
			
		 		/**
		 		 * Rebuilds the whole list from all stored movements and attaches a new adapter, so
		 		 * a change becomes visible only after this runs.
		 		 */
		 		public void consultar(){
				 	BaseDaoMovimientosFrecuentes conexiones = new BaseDaoMovimientosFrecuentes(this);
			 		List listas = new BaseDaoMovimientosFrecuentes(this).llenarConsultaMovimientosFrecuentes();  
			 		String[] ss = new String[listas.size()];
			 		
			 		productsList = new ArrayList<HashMap<String, String>>();
			 		 List <String> tipo = new ArrayList<String>();
			 		 
					for(Object datos:listas){ 
			            MovimientosDTO elementosIng=(MovimientosDTO)datos;
			            
			         
			            //recupero los datos obtenidos en los get en variables de tipo String
			            String id=String.valueOf(elementosIng.getIdMovimientos());
			            String actconceptomov=elementosIng.getConceptoMovimiento();
			            String acttipospinermov=elementosIng.getTipoMovimiento();
			            String actfechainicialmov=elementosIng.getFechaInicio();
			            String actcategoriamov=elementosIng.getCategoriaMovimiento();
			            String actfrecmov=elementosIng.getFrecuencia();
			            // The amount is formatted only for display. The edit popup reloads the raw
			            // value from the database and does not parse this text.
			            String actmontomov=currency(elementosIng.getMontoMovimiento());


			            
			            int estatus = elementosIng.getEstatus();
			            
			            String finalEstatus = "";
			            
			            // A status other than 1 or 2 is shown as an empty string.
			            if (estatus == 1)
			            {
			             finalEstatus = "Activo";
			            }
			            
			            if(estatus == 2)
			            {
			             finalEstatus = "Inactivo";
			            }
			            
			            
			            
						try 
						{
		   		  			//Para dar formato a fecha
							String datefeinicial=elementosIng.getFechaInicio();
							Date date=new SimpleDateFormat("yyyy-MM-dd").parse(datefeinicial);
							datefeinicial=new SimpleDateFormat("dd-MM-yyyy").format(date);
		   	        		} 
						catch(ParseException ex)
						{
		   	        			ex.printStackTrace(); 
		   	        		}

						tipo.add(elementosIng.getFechaInicio());
			            
			            // The map keeps TAG_PID even though no view shows it, because menuact and
			            // menueliminar read the id back from the map's text.
			            HashMap<String, String> map = new HashMap<String, String>();
			            
			            map.put(TAG_PID, id);
			            map.put(TAG_CONCEPTO, actconceptomov);
			            map.put(TAG_TIPOINGRESO, acttipospinermov);
			            map.put(TAG_FECHA, actfechainicialmov);
			            map.put(TAG_CATEGORIA, actcategoriamov);
			            map.put(TAG_FRECUENCIA, actfrecmov);
			            map.put(TAG_IMPORTE, actmontomov);
			            map.put(TAG_ESTATUS, finalEstatus);
			            productsList.add(map);
				
						}
					
					 // Each of the seven keys binds to the view at the same position in the id
					 // array, so the two arrays must stay in the same order and have the same
					 // length.
					 ListAdapter adapter3 = new SimpleAdapter(this, productsList, R.layout.lista_movimientos, 
			                    new String[] { 
					 							TAG_CONCEPTO, 
					 							TAG_TIPOINGRESO, 
					 							TAG_FECHA, 
					 							TAG_CATEGORIA, 
					 							TAG_FRECUENCIA, 
					 							TAG_IMPORTE,
					 							TAG_ESTATUS, }, 
			                    new int[] { 
										R.id.consconceptomov, 
										R.id.constipospinermov, 
										R.id.consfechainicialmov, 
										R.id.conscategoriamov, 
										R.id.consfrecmov, 
										R.id.consmontomov,
										R.id.consestatus,});
					 	Listadetalle1.setAdapter(adapter3);
					}
		

				  /**
				   * Only the back arrow is handled. Its image changes at once, and after 100 ms
				   * the TimerTask, running on the Timer's own background thread, finishes this
				   * activity and starts MainActivity.
				   */
				  @Override
				  public void onClick(View vista) {
				    if (vista.getId() == findViewById(R.id.img_flecha).getId()){
				    	img_flecha.setImageResource(R.drawable.flecha_back);
					    final TimerTask task = new TimerTask() {
					        @Override
					        public void run() {
					        	
					        	finish();
							    Intent linsertar = new Intent(MovimientosFrecuentesConsulta.this, MainActivity.class);
							    startActivity(linsertar);
					        }
					    };

					    final Timer timer = new Timer();
					    timer.schedule(task, 100);
				    }
				  }
				  
				  
				  //Datepiker
				  @Override
				    protected Dialog onCreateDialog(int id) {
				    	// showDialog calls this only the first time a given id is shown and reuses
				    	// that dialog afterwards. The starting date therefore comes from year,
				    	// month and day as they were at that first call.
				    	Dialog dialog = null;
				    	
				        switch (id) {
				        case DATE_DIALOG_ID:
				       // set date picker as current date
				            dialog = new DatePickerDialog(this, datePickerListener, 
				                    year, month,day);
				        break;
			        }
				return dialog;
		    
				    }
				//Fin date piker
				  
		
		//Metodo principal de eliminar
			 public void elimna(){
				 	// Deletes the movement whose id is in vidg and reports the result with a
				 	// toast. It does not reload the list; menueliminar calls consultar after it.
				 	MovimientosDTO dto;
					dto = new MovimientosDTO();
					
					
					BaseDaoMovimientosFrecuentes conexion=new BaseDaoMovimientosFrecuentes(this);
					//Identificador del movimiento a eliminar
					dto.setIdMovimientos(vidg);
			
					
					if(conexion.Eliminar(dto)){
						Toast.makeText(this,getResources().getString(R.string.EliminaGenerico),Toast.LENGTH_SHORT).show();
					}
					else
					{	
						Toast.makeText(this,getResources().getString(R.string.EliminaGenericoNo),Toast.LENGTH_SHORT).show();
				
					}

				}		   
			 
			 //Fin del metodo principal 
			 
			 
			 public void cerrar(){
					// cerrar and the back key do the same thing: both close this screen and open
					// MainActivity.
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
				
			
				   /**
				    * Draws each spinner row from the activity's ConceptoSpinner and ImagenSpinner
				    * at the given position, not from the array passed to the constructor. It must
				    * therefore be given ConceptoSpinner itself, so the counts match. Every call
				    * inflates a new row and ignores convertView.
				    */
				   public class MyAdapter4  extends ArrayAdapter<String>{
				        
				    public MyAdapter4 (Context context, int textViewResourceId,String[] objects) {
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
					 
					          LayoutInflater inflater=getLayoutInflater();
					 
					          View row=inflater.inflate(R.layout.row, parent, false);
					 
					          TextView label=(TextView)row.findViewById(R.id.company);
					 
					         label.setText(ConceptoSpinner[position]);
					        
					        ImageView icon=(ImageView)row.findViewById(R.id.image);
					        
					        // ImagenSpinner holds drawable ids: debt icons from
					        // nombreImagenDeudas, or the stored image of each expense category.
					        int imgLista = ImagenSpinner[position];
					        
					        icon.setImageResource(imgLista);
					 
					          return row;
					 
					   }
					
				  }	
				   /**
				    * Same pattern as MyAdapter4, with labels from frecuenciaOpciones and no icon.
				    */
				   public class MyAdapter3  extends ArrayAdapter<String>{
				        
				    public MyAdapter3 (Context context, int textViewResourceId,String[] objects) {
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
					 
					          LayoutInflater inflater=getLayoutInflater();
					 
					          View row=inflater.inflate(R.layout.row, parent, false);
					 
					          TextView label=(TextView)row.findViewById(R.id.company);
					 
					         label.setText(frecuenciaOpciones[position]);
					         
					          return row;
					 
					   }
					
				  }
				   /**
				    * Same pattern, with labels from opciones and no icon.
				    */
				   public class MyAdapter2  extends ArrayAdapter<String>{
				        
				    public MyAdapter2 (Context context, int textViewResourceId,String[] objects) {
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
					 
					          LayoutInflater inflater=getLayoutInflater();
					 
					          View row=inflater.inflate(R.layout.row, parent, false);
					 
					          TextView label=(TextView)row.findViewById(R.id.company);
					 
					         label.setText(opciones[position]);
					         
					          return row;
					 
					   }
					
				  }
				   /**
				    * Labels come from opciones2. The icon view is looked up but left as the row
				    * layout defines it.
				    */
				   public class MyAdapter  extends ArrayAdapter<String>{

				    public MyAdapter (Context context, int textViewResourceId,String[] objects) {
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

					          LayoutInflater inflater=getLayoutInflater();

					          View row=inflater.inflate(R.layout.row, parent, false);

					          TextView label=(TextView)row.findViewById(R.id.company);
					          
					         label.setText(opciones2[position]);
					         
					         ImageView icon=(ImageView)row.findViewById(R.id.image);

					         return row;

					   }

				  }
				  
		//Fin de metodos
				  
	
}
