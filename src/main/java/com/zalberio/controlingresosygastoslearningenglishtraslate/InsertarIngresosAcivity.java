/*
 * Records income entries and manages the income categories they are filed under. onCreate seeds
 * default categories when the income groups hold no rows, builds the type spinner from the
 * category tables, and themes the screen from the saved color rows. The register button then
 * validates concept, type and amount, checks the free-use limit through the licence provider, and
 * stores the entry through BaseDaoIngresos. Popups opened from the screen add, edit and delete
 * categories, record a transfer into savings, and run a button calculator whose result lands in
 * the amount field. These pieces pass values through activity fields, not parameters: vid and
 * LidFinal carry the chosen category row, imagenGastoTipoEntero the chosen icon, tipo the spinner
 * text and cantidad the calculator expression, so each popup must set them before the handler that
 * reads them runs.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.common.GuiTools;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDao;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoCateGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoImagenBillete;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AyudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.CateGastoDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DatosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;

import java.text.DecimalFormat;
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
 * Serves as the click listener for the main screen's own buttons; popup buttons use the separate
 * listener fields declared further down.
 */
public class InsertarIngresosAcivity extends Activity implements OnClickListener {
	private ImageView imageViewHoro;
	private ImageView imgIzq;
	private ImageView imgDer;
	private ImageView imgLogo;
	private Button button;
	private Button btnTransfer;
	private TextView txtCuentas;
	/**
	 * Income type spinner; tipoIngreso rebuilds it after every category change so its entries
	 * match the tables.
	 */
	Spinner tipoIngreso;
	/**
	 * Holds the number of stored income rows, filled just before the free-use check in onClick.
	 */
	double totalIngresos=0;
	AlertDialog alertaGastos;
	final Context context = this;
	TextView total;
	TextView retIVA;
	private TextView importePagosss;
	TextView retISR;
	Button registraringresos;
	private ImageView img_flecha;
	ImageView imageViewCambio;
	/**
	 * Set by llenarConsultaRegimen to the regimen of the last row returned; stays null when there
	 * are none.
	 */
	String VarRegimen=null;
	String mes=null;
	/**
	 * Main date field, holding text in dd-MM-yyyy form; cambioFecha parses it with exactly that
	 * pattern.
	 */
	EditText text_dateI;
	String periodoano=null;
	private DatePicker date_pickerI;
	private DatePicker date_pickerTransfer;
	Button button2CancelCateGasto;
	Button buttonGuardarCategoriaGasto;
	EditText categoriaGasto;
	TextView IVAing;
	ListView listView;
	ListView listViewCateGastos;
	/**
	 * Text of the entry last picked in the income spinner; onClick compares it against the prompt
	 * and command labels and stores it as the entry's category.
	 */
	String tipo="";
	Spinner mesrecibo;
	Spinner periodo;
	
	/**************** MENU POPUP CAT INGRESOS **************/
	private PopupWindow pwindolistacategorias;
	private PopupWindow pwindotransferencias;
	private PopupWindow pwindoQueDesea;
	private Button btnmenu;
	Button btnlicenciano;
	Button btnlicenciasi;
	/********************************************************/
	
	String feinicial="";
	String datefeinicial2="";
	/**
	 * The only dialog id handled by onCreateDialog; both the main date field and the transfer date
	 * field open the picker with it.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int DATABASE_VERSION = 1;
	/**
	 * Date shared by setCurrentDate, the transfer popup and the picker listener; month is
	 * zero-based as Calendar returns it, so January is 0.
	 */
	private int year;
    private int month;
    private int day;
    private TextView text_date;
    private TextView fechaAhorros;
	/********************** VARIABLES PROVIDER *************************/
	static final String PROVIDER_NAME = "com.zalberio.LicenciaFormaPagoLearningEnglish";
	static final String URL = "content://" + PROVIDER_NAME + "/licencia";
	static final Uri CONTENT_URI = Uri.parse(URL);
	static final String TABLE_NAME = "licencia";
	static final String id = "id";
	static final String estatus = "Estatus";
	/*******************************************************************/
	
	/*************** CLAVES LISTA CATEGORIAS ****************/
	private static final String TAG_PID = "id";
	/**
	 * This key carries the category name from getStrCategoria, and TAG_TIPOINGRESO carries the
	 * group from getStrTipoGasto, as the map filling in initiatePopupWindowlistacategorias shows.
	 */
	private static final String TAG_CONCEPTO = "strTipoGasto";
	private static final String TAG_TIPOINGRESO = "strCategoria";
	private static final String TAG_IMAGEN = "strImagen";
	/********************************************************/
	
	/********************************* TRANSFERENCIA ***************************************/
	EditText nrecibo;
	EditText destransfer;
	EditText montoTransfer;
	EditText fechaTransfer;
	EditText rfcliente;
	EditText imprecibo;
	Spinner spinnerCateGasto;
	Spinner spinnerImagenGasto;
	/**
	 * Group picked in the add dialog's group spinner; guardarCategoriaGasto refuses to save while
	 * it equals the Seleccionar label.
	 */
	String TipoGastoCategoria="";
	/**
	 * Group picked in the edit dialog; it stays empty until that spinner reports a selection, and
	 * actualizaCategoriaGasto refuses an empty value.
	 */
	private String tipoCategoriaActualiza="";
	String imagenGastoTipo="";
	/**
	 * Drawable id of the icon chosen in the add or edit dialog; the arrows, the icon list and the
	 * icon spinner all overwrite it, so whichever was used last decides what is saved.
	 */
	int imagenGastoTipoEntero=0;
	String[] categoriasIngreso;
	String[] categoriasIngresoAgregar;
	String[] opciones3;
	String[] opciones2;
	String[] opciones2CateTipo;
	/**
	 * vid holds the database id of the category picked in the list popup; it is parsed from the
	 * row before actualiaCategoria or elimna run, and both read it.
	 */
	int vidg=0;
	int vid=0;
	int imagenMostrada=0;
	/**
	 * Backing rows for whichever SimpleAdapter was built last; the category list and the icon list
	 * both replace it.
	 */
	ArrayList<HashMap<String, String>> productsList;
	Button btneliminarmenu;
	Button btnactmenu;
	Button btncancelcarmenu;
	/**************** VARIABLES CALCULADORA CON BOTONES **************/
	Button cancel_calc_calc;
	Button ok;
	Button suma;
	Button menos;
	Button punto;
	Button cero;
	Button multi;
	Button tres;
	Button dos;
	Button uno;
	Button entre;
	Button seis;
	Button cinco;
	Button cuatro;
	Button igual;
	Button limpiarcalc;
	Button masmenos;
	Button nueve;
	Button ocho;
	Button siete;
	EditText txtDisplayNew;
	TextView txtPreviousOperacion;
	AlertDialog alertaCalc;
	/****************************************************************/
	/************** LISCOLORES *************/
	int liscol=0;
	int liscategoriasgastos=0;
	/**
	 * Position of the last row clicked in the category list or the icon list; the choice buttons
	 * read the category row at this position.
	 */
	int LidFinal=0;
	/***************************************/
	/*************** COLORES ******************/
	BaseDaoColores conexionesColores= new BaseDaoColores(this);
	List listasColores;
	/******************************************/
	int[] arr_images = {R.drawable.ingresobalanza,
			R.drawable.ingresobilletes,
			R.drawable.ingresoflechas,
			R.drawable.ingresomoneda,
			R.drawable.ingresomonedasmas,
			R.drawable.ingresotarjeta,
			R.drawable.ingresograficapie,
			R.drawable.ingresopresentacion,
			R.drawable.ingresoproyector,
			R.drawable.ingresocajafuerte,
			R.drawable.relojmonedascien,
			R.drawable.ingresocheckpay,
			R.drawable.sacomonedascien,
			R.drawable.ingresolingotesoro,
			R.drawable.ingresoportafolio,
			R.drawable.ingresoreloj};
	/**
	 * Icons for the seeded default categories; index i goes with opciones2[i] and
	 * opciones2CateTipo[i].
	 */
	int[] nombreImagenPrimerCarga = {
			 R.drawable.ingresobalanza,
			 R.drawable.ingresobilletes,
			 R.drawable.ingresoflechas,
			 R.drawable.ingresomoneda,
			 R.drawable.newcreditonomina,
			 R.drawable.newcreditoauto,
			 R.drawable.newcreditohipotecario,
			 R.drawable.ingresocasamonedas,
			 R.drawable.ingresolingotesoro,
			 R.drawable.ingresoportafolio,
			 R.drawable.ingresoreloj};
	/**
	 * Labels kept in the hidden txtCuentas view; the arrow listeners find the current icon by
	 * matching this text, so the entries must stay unique and in the same order as arr_images.
	 */
	String[] nombreImagen = {
			"R.drawable.nuevassueldo",
			"R.drawable.nuevassalario",
			"R.drawable.nuevashonorarios",
			"R.drawable.nuevasserviciosproporcionados",
			"R.drawable.nuevasventas",
			"R.drawable.nuevasventaauto",
			"R.drawable.nuevasventacasa",
			"R.drawable.nuevasinversionenbolsa",
			"R.drawable.nuevascomprabonos",
			"R.drawable.nuevasotrasinversiones",
			"R.drawable.nuevasotrosingresos",
			"R.drawable.ingresocheckpay",
			"R.drawable.ingresocasamonedas",
			"R.drawable.ingresolingotesoro",
			"R.drawable.ingresoportafolio",
			"R.drawable.ingresoreloj",};
	
	/**
	 * Marks which date field the picker should also feed: 3 while the transfer popup fills in
	 * today's date, 1 once the transfer date field has opened the picker.
	 */
	int tipoForm=0;
	private byte[] imagenIngresoByte=null;
	
	private int tipoError=0;
	
	CheckBox noMostrarCheckBox;
	AlertDialog alertaAyuda;
	
	/**
	 * Help status table access shared by onCreate, the spinner listener and cerrar_ayuda.
	 */
	final BaseDaoImagenBillete conexionesCol= new BaseDaoImagenBillete(this);
	/**
	 * Decides which help text initiatePopupAyuda shows and which module cerrar_ayuda records; the
	 * code uses IngresoFunciona, IngresoAgrega and IngresoEdita.
	 */
	String moduloAyuda="";
	
	/**
	 * Loads the resource arrays first because the category seeding, tipoIngreso and the adapters
	 * all index into them. Views are bound before consultaColores because cambiaColor recolors the
	 * register, menu and transfer buttons, and the help dialog comes last, once the screen is
	 * built.
	 */
	@SuppressWarnings("unused")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ingresos);
		
		// Get the string array from xml
				opciones3 = getResources().getStringArray(R.array.opciones3Ingresos);
				opciones2 = getResources().getStringArray(R.array.opciones2Ingresos);
				categoriasIngreso = getResources().getStringArray(R.array.categoriasIngreso);
				categoriasIngresoAgregar = getResources().getStringArray(R.array.categoriasIngresoAgregar);
				opciones2CateTipo = getResources().getStringArray(R.array.opciones2CateTipoIngreso);
				// The calculator button is bound here because onClick compares against it when the
				// button is pressed.
				imageButtonCalc = (ImageButton) findViewById(R.id.imageButtonCalc);
				imageButtonCalc.setOnClickListener(this);
				
				moduloAyuda="IngresoFunciona";
				
				/******** PRIMERA CARGA DE CATEGORIAS DE INGRESO *************/
				BaseDaoCateGastos base2 = new BaseDaoCateGastos(this);
				int yy=0;
				int contadorCategoriasIngreso=0;
				for(yy=0;yy<categoriasIngreso.length;yy++){
					List CatLista=base2.ConsultarPorIngresos(categoriasIngreso[yy]);
					contadorCategoriasIngreso=contadorCategoriasIngreso+CatLista.size();
				}
				int primeraCarga=opciones2.length;
				// One DTO is reused for every seeded row, each pass overwriting name, group and
				// icon before the insert.
				CateGastoDTO datos11 = new CateGastoDTO();
				// Seeding runs only when the count is zero, so the defaults are inserted once and
				// later launches leave user categories as they are. Example: three stored
				// categories give a count of 3 and the loop is skipped.
				if(contadorCategoriasIngreso<=0){
					for (int i=0; i<primeraCarga;i++){
						datos11.setStrTipoGasto(opciones2[i]);
						datos11.setStrCategoria(opciones2CateTipo[i]);
						String mDrawableName = ""+nombreImagenPrimerCarga[i];
						int resID = getResources().getIdentifier(mDrawableName , "drawable", getPackageName());
						datos11.setStrImagen(resID);
						// The insert result is not checked; a row whose insert failed is just
						// absent from the spinner built afterwards.
						if(base2.insertarCategoriaGastos(datos11)){
						}
					}
				}
				/************************************************************/
				
				img_flecha = (ImageView) findViewById(R.id.img_flecha);
				img_flecha.setOnClickListener(this);
				// Puts today in the main date field and picker before addButtonListener attaches
				// the click that opens the picker.
				setCurrentDate();
				addButtonListener();
				IngresosDTO dto = new IngresosDTO();
				BaseDaoIngresos conexiones = new BaseDaoIngresos(this);
				// These fields are shared with onClick, the transfer popup and the calculator,
				// which read or clear them later.
				nrecibo = (EditText) findViewById(R.id.nrecibo);
				rfcliente = (EditText) findViewById(R.id.rfcliente);
				mesrecibo = (Spinner) findViewById(R.id.mesrecibo);
				periodo = (Spinner) findViewById(R.id.periodo);
				tipoIngreso = (Spinner) findViewById(R.id.tipoIngreso);
				imprecibo = (EditText) findViewById(R.id.imprecibo);
				text_dateI = (EditText) findViewById(R.id.text_dateI);
				IVAing =(TextView) findViewById(R.id.IVAing);
				retISR =(TextView) findViewById(R.id.retISR);
				retIVA =(TextView) findViewById(R.id.retIVA);
				total =(TextView) findViewById(R.id.total);
				registraringresos = (Button) findViewById(R.id.registraringresos);
				btnmenu = (Button) findViewById(R.id.btnmenu);
				registraringresos.setOnClickListener(this);
				btnmenu.setOnClickListener(this);
				btnTransfer = (Button) findViewById(R.id.btnTransfer);
				btnTransfer.setOnClickListener(this);
				llenarConsultaRegimen();
				// Needs categoriasIngreso loaded and the tipoIngreso spinner bound, both done
				// above.
				tipoIngreso();
				
				/************************* AYUDA*****************************/
		        consultaColores();
		        // Only the status of the last row returned counts; with no rows it stays empty and
		        // no help appears. Status "1" shows the dialog, while cerrar_ayuda records "2"
		        // when the user opts out.
		        List listasAyuda = conexionesCol.ConsultarAyuda(moduloAyuda);
		        String moduloHabilitado="";
				for (Object datos2 : listasAyuda) {
					AyudaDTO elementosE = (AyudaDTO) datos2;
					moduloHabilitado=elementosE.getEstatus();
				}
				Log.e("moduloHabilitado",moduloHabilitado);
				if(moduloHabilitado.equalsIgnoreCase("1")){
					initiatePopupAyuda();
				}
			/**************************************************************/
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	/************************************ AYUDA ***********************************/
	private void initiatePopupAyuda() {
		// Builds the help dialog for the current moduloAyuda: the layout is themed from the color
		// rows, title and body are chosen by module key, and the dialog is kept in alertaAyuda so
		// cerrar_ayuda can close it. Any exception is printed and no dialog shows.
		try {
			// We need to get the instance of the LayoutInflater
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.ayuda,
					(ViewGroup) findViewById(R.id.help_popup));

			
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
	        alertDialogBuilder.setView(layout);
	        
	        Button btnaceptarAyuda = (Button) layout.findViewById(R.id.btnAyudaAceptar);
			btnaceptarAyuda.setOnClickListener(cerrar_ayuda);
			
			TextView txtTituloAyuda = (TextView) layout.findViewById(R.id.txtTituloAyuda);
			TextView txtMensajeAyuda = (TextView) layout.findViewById(R.id.txtMensajeAyuda);
			
			final BaseDaoColores conexionesCol= new BaseDaoColores(this);
			List listas = conexionesCol.llenarColores();
			String colorFondo="";
			String colorBoton="";
			
			int col=liscol;
			Log.e("col num",col+"");
			
			
			// Only the last color row survives this loop; with no rows both strings stay empty and
			// no theme branch below matches.
			for (Object datos2 : listas) {
				ColorDTO elementosE = (ColorDTO) datos2;
				colorFondo=elementosE.getFondoColor();
				colorBoton=elementosE.getColorBoton();
			}


			
			// Each theme name gives the layout a fixed background and the button a matching color
			// resource; every branch needs col above 0, and a name matching none leaves the
			// layout's own colors.
			if(col>0 && colorFondo.equals("azul")){
				layout.setBackgroundColor(Color.parseColor("#094fa4"));
				btnaceptarAyuda.setBackgroundResource(R.color.azul);
			}
			if(col>0 && colorFondo.equals("morado")){
				layout.setBackgroundColor(Color.parseColor("#800080"));
				btnaceptarAyuda.setBackgroundResource(R.color.morado);
			}
			if(col>0 && colorFondo.equals("naranja")){
				layout.setBackgroundColor(Color.parseColor("#f5891d"));
				btnaceptarAyuda.setBackgroundResource(R.color.naranja);
			}
			if(col>0 && colorFondo.equals("turquesa")){
				layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
				btnaceptarAyuda.setBackgroundResource(R.color.turquesa);
			}
			
			if(col>0 && colorFondo.equals("rojo")){
				layout.setBackgroundColor(Color.parseColor("#9E0000"));
				btnaceptarAyuda.setBackgroundResource(R.color.rojo);
			}
			
			if(col>0 && colorFondo.equals("verde")){
				layout.setBackgroundColor(Color.parseColor("#428b12"));
				btnaceptarAyuda.setBackgroundResource(R.color.verde);
			}
			
			if(col>0 && colorFondo.equals("negro")){
				layout.setBackgroundColor(Color.parseColor("#000000"));
				btnaceptarAyuda.setBackgroundResource(R.color.colorgrisdegradado);
			}
			
			// Title and body come from the module key; a key matching none of the three leaves the
			// layout's default texts.
			if(moduloAyuda.equalsIgnoreCase("IngresoFunciona")){
				txtTituloAyuda.setText(getResources().getString(R.string.AgregarIngresoAyda));
				txtMensajeAyuda.setText(getResources().getString(R.string.AgregarIngresoAydaTexto));
			}
			
			if(moduloAyuda.equalsIgnoreCase("IngresoAgrega")){
				txtTituloAyuda.setText(getResources().getString(R.string.AgregarCategoríasAyda));
				txtMensajeAyuda.setText(getResources().getString(R.string.AgregarCategoríasAydaTexto));
			}
			
			if(moduloAyuda.equalsIgnoreCase("IngresoEdita")){
				txtTituloAyuda.setText(getResources().getString(R.string.EditarcategoríasAyda));
				txtMensajeAyuda.setText(getResources().getString(R.string.EditarcategoríasAydaTexto));
			}

	        // Kept in a field because cerrar_ayuda reads it after this method has returned.
	        noMostrarCheckBox = (CheckBox) layout.findViewById(R.id.noMostrar);
	        
	      
	        alertaAyuda= alertDialogBuilder.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	private OnClickListener cerrar_ayuda = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// When the box is ticked a status row "2" is written for the module; onCreate and the
			// spinner listener show help only when the status they read back is "1".
			if (noMostrarCheckBox.isChecked()){
				Log.e("desAyuda: ", "Si");
				AyudaDTO dtoAyuda = new AyudaDTO();
				dtoAyuda.setModulo(moduloAyuda);
				dtoAyuda.setEstatus("2");
				if(conexionesCol.insertaAyuda(dtoAyuda)){
					Log.e("insertarAyuda","Exitoso!");
				}
			}
			// The dialog closes whether or not the insert succeeded.
			alertaAyuda.dismiss();
		}
	};
	/*****************************************************************************/
	/************************* SPINNER TIPO DE INGRESO *****************/
	String ConceptoSpinner[];
	/**
	 * Parallel to ConceptoSpinner: each label's icon sits at the same index, and MyAdapter reads
	 * both by position.
	 */
	int ImagenSpinner[];
	/**
	 * Rebuilds the income spinner from the tables. The arrays are sized count+3: slot 0 holds the
	 * prompt, slots 1 to count the stored categories in group order, and the last two the add and
	 * edit commands. Example: 4 stored categories give length 7, with categories at 1 to 4, add at
	 * 5 and edit at 6. Calling it again replaces both arrays and the adapter, which also returns
	 * the selection to the prompt.
	 */
	public void tipoIngreso(){		
		BaseDaoCateGastos conexiones = new BaseDaoCateGastos(this);
		int yy=0;
		int contadorCategoriasIngreso=0;
		for(yy=0;yy<categoriasIngreso.length;yy++){
			List CatLista=conexiones.ConsultarPorIngresos(categoriasIngreso[yy]);
			contadorCategoriasIngreso=contadorCategoriasIngreso+CatLista.size();
		}
		String[] ss = new String[contadorCategoriasIngreso];
		ConceptoSpinner = new String[contadorCategoriasIngreso+3];
		ImagenSpinner = new int[contadorCategoriasIngreso+3];
		int contador=1;
		ConceptoSpinner[0]= getResources().getString(R.string.Seleccioneuntipodeingreso);
		ImagenSpinner[0]=R.drawable.ingresobilletes;
		// Each group is queried again here; the rows found fill slots 1 to count, in the same
		// order as the counting pass above.
		for(yy=0;yy<categoriasIngreso.length;yy++){
			List lista2 = conexiones.ConsultarPorIngresos(categoriasIngreso[yy]);
			for (Object datos : lista2) {
				
				CateGastoDTO elementosIng = (CateGastoDTO) datos;
				String idIng = String.valueOf(elementosIng.getId());
				String conIng = elementosIng.getStrCategoria();
				String tipoIng = elementosIng.getStrTipoGasto();
				String Img = Integer.toString(elementosIng.getStrImagen());
				    
		        // The spinner shows the category name from getStrCategoria, and that name becomes
		        // tipo when picked.
		        ConceptoSpinner[contador] = elementosIng.getStrCategoria();
		        ImagenSpinner[contador]=(elementosIng.getStrImagen());
		        contador++;
		       
			}
		}
		ConceptoSpinner[contador]= getResources().getString(R.string.Agregueunacategoría);
		ImagenSpinner[contador]=R.drawable.mas;
		contador++;
		ConceptoSpinner[contador]=getResources().getString(R.string.Editarcategorías);
		ImagenSpinner[contador]=R.drawable.libreta;
		
		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter= new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, ConceptoSpinner);
        // MyAdapter draws from the ConceptoSpinner and ImagenSpinner fields, so both must be
        // filled before this adapter is set.
        tipoIngreso.setAdapter(new MyAdapter(InsertarIngresosAcivity.this, R.layout.row, ConceptoSpinner));
		tipoIngreso = (Spinner) findViewById(R.id.tipoIngreso);
		// A spinner reports its first selection once the adapter is laid out, so this listener
		// also runs for the prompt at position 0; that case matches neither command and only
		// resets tipo.
		tipoIngreso.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
			                    long id) {
				tipo="";
				Object item = parent.getItemAtPosition(pos);
				tipo=String.valueOf(item);
				// The add-category help status is looked up here. moduloAyuda is switched only when
				// a command entry is chosen, so that initiatePopupAyuda shows the add-category or
				// edit-category text, not the income-screen text.
				List listasAyuda = conexionesCol.ConsultarAyuda("IngresoAgrega");
				String moduloHabilitado="";
				
				int col=liscol;
				Log.e("col num",col+"");
				
				
				for (Object datos2 : listasAyuda) {
					AyudaDTO elementosE = (AyudaDTO) datos2;
					moduloHabilitado=elementosE.getEstatus();
				}
				
				
				// The add command opens the category list and then the add dialog over it; the add
				// help appears on top when its status is "1".
				if(tipo.equalsIgnoreCase(getResources().getString(R.string.Agregueunacategoría))){
					moduloAyuda="IngresoAgrega";
					initiatePopupWindowlistacategorias();
			        agregaCategoria();
			        if(moduloHabilitado.equalsIgnoreCase("1")){
			        	initiatePopupAyuda();
					}
				}
				// The edit command opens only the category list; editing continues from a row
				// click there.
				if(tipo.equalsIgnoreCase(getResources().getString(R.string.Editarcategorías))){
					moduloAyuda="IngresoEdita";
					List listasAyudaEdita = conexionesCol.ConsultarAyuda(moduloAyuda);
					String moduloHabilitadoEdita="";
					for (Object datos2 : listasAyudaEdita) {
						AyudaDTO elementosE = (AyudaDTO) datos2;
						moduloHabilitadoEdita=elementosE.getEstatus();
					}
					initiatePopupWindowlistacategorias();
					 if(moduloHabilitadoEdita.equalsIgnoreCase("1")){
					    	initiatePopupAyuda();
					}
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
	}
	
	/********************************************************************/
	/************************ LISTA CATEGORIAS *****************************/
	private OnClickListener cancel_btncerrar = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			pwindolistacategorias.dismiss();
			
		}
	};
	
	/**
	 * The list popup's add button opens the same add dialog as the spinner command.
	 */
	private OnClickListener aceptarGuardar = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			agregaCategoria();
		}
	};
	
	
	/**
	 * Opens the category list as a new focusable popup centered on screen, one row per stored
	 * income category. Each call makes a new PopupWindow and overwrites pwindolistacategorias, so
	 * callers that reopen the list dismiss the old one first. A row click stores its position in
	 * LidFinal and opens the choice popup.
	 */
	@SuppressWarnings({ "unused", "deprecation" })
	private void initiatePopupWindowlistacategorias() {        
        try {
			// We need to get the instance of the LayoutInflater
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.lista_cate_gastos_popup,
					(ViewGroup) findViewById(R.id.lista_cate_gastos_popup_q));
			
			final BaseDaoColores conexionesCol= new BaseDaoColores(this);
			List listas = conexionesCol.llenarColores();
			String colorFondo="";
			String colorBoton="";
			
			int col=liscol;
			Log.e("col num",col+"");
			
			
			for (Object datos2 : listas) {
				ColorDTO elementosE = (ColorDTO) datos2;
				colorFondo=elementosE.getFondoColor();
				colorBoton=elementosE.getColorBoton();
			}

			pwindolistacategorias = new PopupWindow(context);
			pwindolistacategorias.setContentView(layout);
			pwindolistacategorias.setWidth(ListPopupWindow.WRAP_CONTENT);
			pwindolistacategorias.setHeight(ListPopupWindow.WRAP_CONTENT);
			pwindolistacategorias.setFocusable(true);

	        pwindolistacategorias.showAtLocation(layout, Gravity.CENTER, 0, 0);	    
	        Button buttonAgregarCate = (Button) layout.findViewById(R.id.buttonAgregarCate);
	        buttonAgregarCate.setOnClickListener(aceptarGuardar);
	        Button button2CancelCAte = (Button) layout.findViewById(R.id.button2CancelCAte);
			button2CancelCAte.setOnClickListener(cancel_btncerrar);
			TextView txtnombredeviceactualiza= (TextView) layout.findViewById(R.id.txtnombredeviceactualiza);
			txtnombredeviceactualiza.setText(getResources().getString(R.string.CategoriasdeIngresos));
			
			BaseDaoCateGastos conexiones = new BaseDaoCateGastos(this);
			int yy=0;
			int contadorCategoriasIngreso=0;
			for(yy=0;yy<categoriasIngreso.length;yy++){
				List CatLista=conexiones.ConsultarPorIngresos(categoriasIngreso[yy]);
				contadorCategoriasIngreso=contadorCategoriasIngreso+CatLista.size();
			}
			
	        listViewCateGastos = (ListView) layout.findViewById(R.id.listViewCateGastos);
	        
			// Construct the data source
			ArrayList<HashMap<String, String>> arrayOfUsers = new ArrayList<HashMap<String, String>>();
			// Each row map holds the id, name, group and icon id as text; the id entry is what the
			// choice buttons later parse back out.
			productsList = new ArrayList<HashMap<String, String>>();
			
			for(yy=0;yy<categoriasIngreso.length;yy++){
				List lista2 = conexiones.ConsultarPorIngresos(categoriasIngreso[yy]);
				for (Object datos : lista2) {
					
					CateGastoDTO elementosIng = (CateGastoDTO) datos;
					String idIng = String.valueOf(elementosIng.getId());
					String conIng = elementosIng.getStrCategoria();
					String tipoIng = elementosIng.getStrTipoGasto();
					String Img = Integer.toString(elementosIng.getStrImagen());
					Log.e("conIngreso",conIng);
					HashMap<String, String> map = new HashMap<String, String>();
					// adding each child 
					map.put(TAG_PID, idIng);
					map.put(TAG_CONCEPTO, conIng);
					map.put(TAG_TIPOINGRESO, tipoIng);
					map.put(TAG_IMAGEN, Img);
					productsList.add(map);
					
				}
			}
		
	        // SimpleAdapter binds each value to the view at the same index: name, group, then the
	        // icon id text, which it loads into the ImageView as a resource id.
	        String[] from = new String[] { TAG_CONCEPTO, TAG_TIPOINGRESO, TAG_IMAGEN};
			int[] to = new int[] { R.id.cateGasto, R.id.tipoGastoN, R.id.imageViewCategoria};
			SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), productsList, R.layout.lista_categastos,
					from, to);
			
			listViewCateGastos.setAdapter(adapter);
			listViewCateGastos.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			      public void onItemClick(AdapterView<?> a, View v, int LIid, long id) {
			    	  LidFinal=LIid;
			         initiatePopupWindowQueDesea();
			      }});
			
			// Same theme scheme as the help dialog, applied to the list and both buttons.
			if(col>0 && colorFondo.equals("azul")){
				layout.setBackgroundColor(Color.parseColor("#094fa4"));
				listViewCateGastos.setBackgroundResource(R.color.azul);
				buttonAgregarCate.setBackgroundResource(R.color.azul);
				button2CancelCAte.setBackgroundResource(R.color.azul);
			}
			if(col>0 && colorFondo.equals("morado")){
				layout.setBackgroundColor(Color.parseColor("#800080"));
				listViewCateGastos.setBackgroundResource(R.color.morado);
				buttonAgregarCate.setBackgroundResource(R.color.morado);
				button2CancelCAte.setBackgroundResource(R.color.morado);
			}
			if(col>0 && colorFondo.equals("naranja")){
				layout.setBackgroundColor(Color.parseColor("#f5891d"));
				listViewCateGastos.setBackgroundResource(R.color.naranja);
				buttonAgregarCate.setBackgroundResource(R.color.naranja);
				button2CancelCAte.setBackgroundResource(R.color.naranja);
			}
			if(col>0 && colorFondo.equals("turquesa")){
				layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
				listViewCateGastos.setBackgroundResource(R.color.turquesa);
				buttonAgregarCate.setBackgroundResource(R.color.turquesa);
				button2CancelCAte.setBackgroundResource(R.color.turquesa);
			}
			
			if(col>0 && colorFondo.equals("rojo")){
				layout.setBackgroundColor(Color.parseColor("#9E0000"));
				listViewCateGastos.setBackgroundResource(R.color.rojo);
				buttonAgregarCate.setBackgroundResource(R.color.rojo);
				button2CancelCAte.setBackgroundResource(R.color.rojo);
			}
			
			if(col>0 && colorFondo.equals("verde")){
				layout.setBackgroundColor(Color.parseColor("#428b12"));
				listViewCateGastos.setBackgroundResource(R.color.verde);
				buttonAgregarCate.setBackgroundResource(R.color.verde);
				button2CancelCAte.setBackgroundResource(R.color.verde);
			}
			
			if(col>0 && colorFondo.equals("negro")){
				layout.setBackgroundColor(Color.parseColor("#000000"));
				listViewCateGastos.setBackgroundResource(R.color.colorgrisdegradado);
				buttonAgregarCate.setBackgroundResource(R.color.colorgrisdegradado);
				button2CancelCAte.setBackgroundResource(R.color.colorgrisdegradado);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	/********************************************************************************/
	private void consultaColores(){
		// Stores the number of color rows in liscol and recolors the main screen only when there
		// is at least one.
		List listasColores = conexionesColores.llenarColores();
		liscol=listasColores.size();
		if(liscol>0){
			cambiaColor();
		}
	}
	
	/**************************** TRANSFERENCIAS *******************************/
	private OnClickListener cancel_btncerrar_transfer = new OnClickListener() {
		
		// Closes the transfer popup without saving.
		@Override
		public void onClick(View v) {
			pwindotransferencias.dismiss();
			
		}
	};
	
	/**
	 * Saves the transfer; guardarTransfer closes the popup itself only on success.
	 */
	private OnClickListener aceptarGuardarTransfer = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			guardarTransfer();
		}
	};
	
	/**
	 * Opens the savings transfer popup, prefilled with the concept and amount typed on the main
	 * screen so an income can be moved straight into savings. The date field starts at today and
	 * opens the shared date picker when clicked. Colors follow the same theme scheme as the other
	 * popups.
	 */
	@SuppressWarnings({ "unused", "deprecation" })
	private void initiatePopupWindowTransferencias() {        
        try {
			// We need to get the instance of the LayoutInflater
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.transferencia_ahorro,
					(ViewGroup) findViewById(R.id.transfer_ahorro));
			
			final BaseDaoColores conexionesCol= new BaseDaoColores(this);
			List listas = conexionesCol.llenarColores();
			String colorFondo="";
			String colorBoton="";
			
			int col=liscol;
			Log.e("col num",col+"");
			
			
			for (Object datos2 : listas) {
				ColorDTO elementosE = (ColorDTO) datos2;
				colorFondo=elementosE.getFondoColor();
				colorBoton=elementosE.getColorBoton();
			}

			pwindotransferencias = new PopupWindow(context);
			pwindotransferencias.setContentView(layout);
			pwindotransferencias.setWidth(ListPopupWindow.WRAP_CONTENT);
			pwindotransferencias.setHeight(ListPopupWindow.WRAP_CONTENT);
			pwindotransferencias.setFocusable(true);

	        pwindotransferencias.showAtLocation(layout, Gravity.CENTER, 0, 0);	    
	        Button btnGuardarTransfer = (Button) layout.findViewById(R.id.btnGuardarTransfer);
	        btnGuardarTransfer.setOnClickListener(aceptarGuardarTransfer);
	        Button btnCancelarTransfer = (Button) layout.findViewById(R.id.btnCancelarTransfer);
			btnCancelarTransfer.setOnClickListener(cancel_btncerrar_transfer);
			TextView view1 = (TextView) layout.findViewById(R.id.conAhorro);
			
			// The main form values are copied only when non-empty, so the popup's fields stay
			// blank otherwise.
			String descripcionIngreso=nrecibo.getText().toString();
			String montoIngreso=imprecibo.getText().toString();
			destransfer = (EditText) layout.findViewById(R.id.destransfer);
			montoTransfer = (EditText) layout.findViewById(R.id.montoTransfer);
			fechaTransfer = (EditText) layout.findViewById(R.id.fechaTransfer);
			date_pickerTransfer = (DatePicker) layout.findViewById(R.id.date_pickerTransfer);
			
			if(!descripcionIngreso.equalsIgnoreCase("")){
				destransfer.setText(descripcionIngreso);
			}
			if(!montoIngreso.equalsIgnoreCase("")){
				montoTransfer.setText(montoIngreso);
			}
			
			/*********/
			Calendar calendar = Calendar.getInstance();
	        year = calendar.get(Calendar.YEAR);
	        month = calendar.get(Calendar.MONTH);
	        day = calendar.get(Calendar.DAY_OF_MONTH);
	        // tipoForm is set to 3 so setCurrentDate also fills fechaTransfer and its picker; that
	        // needs both transfer views bound above, so it must come after them. setCurrentDate
	        // also sets the main date field back to today.
	        tipoForm=3;
	        if(tipoForm==3){
	        	setCurrentDate();
	        }	
	        
	        String days="";
	        String months="";
	        if(day<10){
	        	days="0"+day;
	        }
	        if(day>=10){
	        	days=day+"";
	        } 
	        
	        if(month<10){
	        	months="0"+(month+1);
	        }
	        if(month>=10){
	        	months=""+(month+1);
	        }
	        date_pickerTransfer.init(year, month, day, null);
	        
	        // tipoForm becomes 1 so the picker listener writes the chosen date into fechaTransfer
	        // as well as the main date field. showDialog creates the dialog for this id once and
	        // reuses it afterwards.
	        fechaTransfer.setOnClickListener(new OnClickListener() {
        		
    			@Override
    			public void onClick(View v) {	        				        				
    				tipoForm=1;
    				showDialog(DATE_DIALOG_ID);	        				
    			}
    		});
	        
			/*******/
			if(col>0 && colorFondo.equals("azul")){
				layout.setBackgroundColor(Color.parseColor("#094fa4"));
				btnGuardarTransfer.setBackgroundResource(R.color.azul);
				btnCancelarTransfer.setBackgroundResource(R.color.azul);
			}
			if(col>0 && colorFondo.equals("morado")){
				layout.setBackgroundColor(Color.parseColor("#800080"));
				btnGuardarTransfer.setBackgroundResource(R.color.morado);
				btnCancelarTransfer.setBackgroundResource(R.color.morado);
			}
			if(col>0 && colorFondo.equals("naranja")){
				layout.setBackgroundColor(Color.parseColor("#f5891d"));
				btnGuardarTransfer.setBackgroundResource(R.color.naranja);
				btnCancelarTransfer.setBackgroundResource(R.color.naranja);
			}
			if(col>0 && colorFondo.equals("turquesa")){
				layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
				btnGuardarTransfer.setBackgroundResource(R.color.turquesa);
				btnCancelarTransfer.setBackgroundResource(R.color.turquesa);
			}
			
			if(col>0 && colorFondo.equals("rojo")){
				layout.setBackgroundColor(Color.parseColor("#9E0000"));
				btnGuardarTransfer.setBackgroundResource(R.color.rojo);
				btnCancelarTransfer.setBackgroundResource(R.color.rojo);
			}
			
			if(col>0 && colorFondo.equals("verde")){
				layout.setBackgroundColor(Color.parseColor("#428b12"));
				btnGuardarTransfer.setBackgroundResource(R.color.verde);
				btnCancelarTransfer.setBackgroundResource(R.color.verde);
			}
			
			if(col>0 && colorFondo.equals("negro")){
				layout.setBackgroundColor(Color.parseColor("#000000"));
				btnGuardarTransfer.setBackgroundResource(R.color.colorgrisdegradado);
				btnCancelarTransfer.setBackgroundResource(R.color.colorgrisdegradado);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * Saves a transfer into savings. It checks in order that the concept is filled, the amount is
	 * filled and the amount parses as a double, showing a message and saving nothing at the first
	 * failure. On success it closes the popup and clears the main form's concept and amount, which
	 * were the prefill source.
	 */
	public void guardarTransfer(){
		BaseDaoDeudas base = new BaseDaoDeudas(this);
		AhorroDTO datos = new AhorroDTO();
		String valor2 = destransfer.getText().toString();
		String valor3 = montoTransfer.getText().toString();
		String valor4 = fechaTransfer.getText().toString();
		
		if(!valor2.equals("")){
			if(!valor3.equals("")){
				String valor5 = montoTransfer.getText().toString();
				Double fijo;
				try {
					fijo = Double.parseDouble(valor5);
				} catch (NumberFormatException e) {
					Toast toast = Toast.makeText(this, getResources().getString(R.string.MontoTransferencia), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0); toast.show();
					return;
				}
	
				datos.setConceptoAhorro(destransfer.getText().toString());
		        
				// The transfer date is turned from dd-MM-yyyy into yyyy-MM-dd for storage; if
				// parsing fails the text is stored exactly as typed.
				String fechaConvertidaConsultaGasto="";
	    		try {
	    			fechaConvertidaConsultaGasto = fechaTransfer.getText().toString();
	    			Date dateConsultaGasto = new SimpleDateFormat("dd-MM-yyyy").parse(fechaConvertidaConsultaGasto);
	    			fechaConvertidaConsultaGasto = new SimpleDateFormat("yyyy-MM-dd").format(dateConsultaGasto);
	    		} catch (ParseException e) {
	    			e.printStackTrace();
	    		}
				
				datos.setFechaAhorro(fechaConvertidaConsultaGasto);
		        // Parsing again cannot fail here, because the same text parsed successfully above.
		        datos.setAhorro((Double.parseDouble(montoTransfer.getText().toString())));
		        if(base.insertarAhorro(datos)){
		        	Toast.makeText(this, getResources().getString(R.string.GuardaTransferencia), Toast.LENGTH_SHORT).show();
			        pwindotransferencias.dismiss();
		         	nrecibo.setText("");
					imprecibo.setText("");
		        }else{
		        	Toast.makeText(this, getResources().getString(R.string.ErrorGuardaTransferencia), Toast.LENGTH_SHORT).show();
		        }
					
				DecimalFormat formatea = new DecimalFormat("###,###.##");
			}else{
				Toast toast = Toast.makeText(this, getResources().getString(R.string.MontoTransferencia), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0); toast.show();
			}
		}else{
			Toast toast = Toast.makeText(this, getResources().getString(R.string.ConceptoTransferencia), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0); toast.show();
		}
	}
	
	/**** FLECHAS DEL SELECTOR DE ICONOS: AVANZAN O RETROCEDEN UNA IMAGEN ****/
	private OnClickListener imgDerecha = new OnClickListener() {
		
		// Steps the icon forward: finds the index whose label matches the hidden txtCuentas text
		// and shows the next label and icon; the last index fails the test and nothing changes.
		// Example: the label at index 3 moves to 4, showing arr_images[4] and storing it in
		// imagenGastoTipoEntero. The break is needed, since without it the loop would meet the new
		// label at i+1 and keep advancing to the end.
		@Override
		public void onClick(View v) {
			String cuentaMostrada = txtCuentas.getText().toString();
			for(int i=0; i<nombreImagen.length; i++){
				if(nombreImagen[i].equalsIgnoreCase(cuentaMostrada) && (i==0 || i<nombreImagen.length-1)){
					txtCuentas.setText(nombreImagen[i+1]);
					imageViewHoro.setImageResource(arr_images[i+1]);
					imagenGastoTipoEntero=arr_images[i+1];
					txtCuentas.setText(nombreImagen[i+1]);
					break;
				}
			}
		}
	};
	
	/**
	 * Steps the icon back one place; index 0 fails the test so the first icon stays. No break is
	 * needed because the new label sits at a lower index the loop has already passed.
	 */
	private OnClickListener imgIzquierda = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			String cuentaMostrada = txtCuentas.getText().toString();
			for(int i=0; i<nombreImagen.length; i++){
				if(nombreImagen[i].equalsIgnoreCase(cuentaMostrada) && (i>0 || i==nombreImagen.length)){
					imageViewHoro.setImageResource(arr_images[i-1]);
					imagenGastoTipoEntero=arr_images[i-1];
					txtCuentas.setText(nombreImagen[i-1]);
				}
			}
		}
	};
	
	/**
	 * Same forward step as imgDerecha, attached to the arrows of the edit dialog.
	 */
	private OnClickListener imgDerechaAct = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			String cuentaMostrada = txtCuentas.getText().toString();
			for(int i=0; i<nombreImagen.length; i++){
				if(nombreImagen[i].equalsIgnoreCase(cuentaMostrada) && (i==0 || i<nombreImagen.length-1)){
					txtCuentas.setText(nombreImagen[i+1]);
					imageViewHoro.setImageResource(arr_images[i+1]);
					imagenGastoTipoEntero=arr_images[i+1];
					txtCuentas.setText(nombreImagen[i+1]);
					break;
				}
			}
		}
	};
	
	/**
	 * Same backward step as imgIzquierda, attached to the arrows of the edit dialog.
	 */
	private OnClickListener imgIzquierdaAct = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			String cuentaMostrada = txtCuentas.getText().toString();
			for(int i=0; i<nombreImagen.length; i++){
				if(nombreImagen[i].equalsIgnoreCase(cuentaMostrada) && (i>0 || i==nombreImagen.length)){
					imageViewHoro.setImageResource(arr_images[i-1]);
					imagenGastoTipoEntero=arr_images[i-1];
					txtCuentas.setText(nombreImagen[i-1]);
				}
			}
		}
	};
	
	/**
	 * Opens the add-category dialog. The icon can come from the arrows, the icon list or the icon
	 * spinner, each writing imagenGastoTipoEntero, and the group from the group spinner into
	 * TipoGastoCategoria; the save button hands both to guardarCategoriaGasto. The dialog is kept
	 * in alertaGastos so its buttons can close it.
	 */
	@SuppressWarnings("unused")
	private void agregaCategoria(){
		final BaseDaoColores conexionesCol= new BaseDaoColores(this);
		List listas11 = conexionesCol.llenarColores();
		String colorFondo="";
		String colorBoton="";
		
		int col=liscol;
		Log.e("col num",col+"");
		
		
		for (Object datos2 : listas11) {
			ColorDTO elementosE = (ColorDTO) datos2;
			colorFondo=elementosE.getFondoColor();
			colorBoton=elementosE.getColorBoton();
		}

		LayoutInflater layoutInflater  = LayoutInflater.from(context);
        View promptView = layoutInflater.inflate(R.layout.agrega_cate_gastos_popup, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptView);

        GuiTools guiTools = GuiTools.getCurrent();
        guiTools.init(getWindowManager());
    	guiTools.scale(findViewById(R.id.layout_imagenes_g));
    	guiTools.scale(txtCuentas, true);
        
    	txtCuentas = (TextView) promptView.findViewById(R.id.vista_cta_origen_imagen);
    	txtCuentas.setVisibility(View.INVISIBLE);
		
    	/**** CARGAR IMAGENES EN MOSTRAR ICONOS *************/
		txtCuentas = (TextView) promptView.findViewById(R.id.vista_cta_origen_imagen);
		fechaAhorros = (TextView) promptView.findViewById(R.id.fechaAhorros);
		txtCuentas.setVisibility(View.INVISIBLE);
		importePagosss = (TextView) promptView.findViewById(R.id.importePagosss);
		importePagosss.setText(getResources().getString(R.string.AgregarCategoríasAyda));
		
		LinearLayout layout = (LinearLayout) promptView.findViewById(R.id.layout_imagenes_g);
		 // Label and icon start on the same index; otherwise the arrows would step from a label
		 // that does not match the icon shown.
		 txtCuentas.setText(nombreImagen[0]);
		 
		imageViewHoro = (ImageView) promptView.findViewById(R.id.imageViewHoro_imagen);
		imgDer=(ImageView) promptView.findViewById(R.id.img_derecha_imagen);
		imgIzq=(ImageView) promptView.findViewById(R.id.img_izquierda_imagen);
		imgDer.setOnClickListener(imgDerecha);
        imgIzq.setOnClickListener(imgIzquierda);
        imageViewHoro.setImageResource(arr_images[0]);
		imagenGastoTipoEntero=arr_images[0];
        /******************************************/
		
		categoriaGasto = (EditText) promptView.findViewById(R.id.categoriaGasto);
		imageViewCambio = (ImageView) promptView.findViewById(R.id.imageViewCambio);
		buttonGuardarCategoriaGasto = (Button) promptView.findViewById(R.id.buttonGuardarCategoriaGasto);
		buttonGuardarCategoriaGasto.setOnClickListener(aceptar);
		button2CancelCateGasto = (Button) promptView.findViewById(R.id.button2CancelCateGasto);
		button2CancelCateGasto.setOnClickListener(cancel_btncerrargraficas);
		TextView view1 = (TextView) promptView.findViewById(R.id.importePagosss);
		TextView view2 = (TextView) promptView.findViewById(R.id.fechaAhorros);
		TextView view3 = (TextView) promptView.findViewById(R.id.textView7);
		
		// The group spinner lists categoriasIngresoAgregar through MyAdapter4; its selection is
		// what guardarCategoriaGasto checks against the Seleccionar label.
		spinnerCateGasto = (Spinner) promptView.findViewById(R.id.spinnerCateGasto);
		
		// Creating adapter for spinner
		
		ArrayAdapter<String> dataAdapter= new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, categoriasIngresoAgregar);
		spinnerCateGasto.setAdapter(new MyAdapter4(InsertarIngresosAcivity.this, R.layout.row_categoria, categoriasIngresoAgregar));
		
		
		spinnerCateGasto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long id) {
				TipoGastoCategoria="";
				Object item3 = parent.getItemAtPosition(pos);
				TipoGastoCategoria=String.valueOf(item3);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
		
		
		int length = arr_images.length;
		
		// Clickable list of all icons; a click stores the icon and shows it in imageViewCambio but
		// leaves the hidden label alone, so the arrows still step from their previous place.
		listView = (ListView) promptView.findViewById(R.id.listView);
		// Construct the data source
		ArrayList<HashMap<String, String>> arrayOfUsers = new ArrayList<HashMap<String, String>>();
		productsList = new ArrayList<HashMap<String, String>>();
		for(int i = 0; i < arr_images.length; i++) {
			String Imagen = Integer.toString(arr_images[i]);
			HashMap<String, String> map = new HashMap<String, String>();
            // adding each child 
            map.put(TAG_IMAGEN, Imagen);
            productsList.add(map);
            
		}
		
		
		String[] from = new String[] { TAG_IMAGEN};
		int[] to = new int[] { R.id.imageViewImgenGasto};
		SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), productsList, R.layout.lista_imagenes_cate_gasto,
				from, to);
		listView.setAdapter(adapter);
		// Click event for single list row
		 listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
		      @SuppressWarnings("unused")
			public void onItemClick(AdapterView<?> a, View v, int LIid, long id) {
		    	  LidFinal=LIid;
		    	  imagenGastoTipo="";
		    	  Object item3 = a.getItemAtPosition(LIid);
		    	  imagenGastoTipo=arr_images[LIid]+"";
		    	  imagenGastoTipoEntero=arr_images[LIid];
		    	  imageViewCambio.setImageResource(imagenGastoTipoEntero);
		      }});
		
        // The icon spinner draws arr_images by position through MyAdapter3; it reports position 0
        // when first laid out, so arr_images[0] is the starting choice.
        spinnerImagenGasto = (Spinner) promptView.findViewById(R.id.spinnerImagenGasto);
		
		// Creating adapter for spinner
		
		ArrayAdapter<String> dataAdapter2= new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, nombreImagen);
		spinnerImagenGasto.setAdapter(new MyAdapter3(InsertarIngresosAcivity.this, R.layout.row, nombreImagen));
		
		
		spinnerImagenGasto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long id) {
				imagenGastoTipo="";
		    	 Object item3 = parent.getItemAtPosition(pos);
		    	  imagenGastoTipo=arr_images[pos]+"";
		    	  imagenGastoTipoEntero=arr_images[pos];
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
		
		// Same theme scheme, applied to the dialog, both spinners and both buttons.
		if(col>0 && colorFondo.equals("azul")){
			promptView.setBackgroundColor(Color.parseColor("#094fa4"));
			spinnerImagenGasto.setBackgroundResource(R.color.azul);
			spinnerCateGasto.setBackgroundResource(R.color.azul);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.azul);
			button2CancelCateGasto.setBackgroundResource(R.color.azul);
		}
		if(col>0 && colorFondo.equals("morado")){
			promptView.setBackgroundColor(Color.parseColor("#800080"));
			spinnerImagenGasto.setBackgroundResource(R.color.morado);
			spinnerCateGasto.setBackgroundResource(R.color.morado);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.morado);
			button2CancelCateGasto.setBackgroundResource(R.color.morado);
		}
		if(col>0 && colorFondo.equals("naranja")){
			promptView.setBackgroundColor(Color.parseColor("#f5891d"));
			spinnerImagenGasto.setBackgroundResource(R.color.naranja);
			spinnerCateGasto.setBackgroundResource(R.color.naranja);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.naranja);
			button2CancelCateGasto.setBackgroundResource(R.color.naranja);
			}
		if(col>0 && colorFondo.equals("turquesa")){
			promptView.setBackgroundColor(Color.parseColor("#7eb6bb"));
			spinnerImagenGasto.setBackgroundResource(R.color.turquesa);
			spinnerCateGasto.setBackgroundResource(R.color.turquesa);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.turquesa);
			button2CancelCateGasto.setBackgroundResource(R.color.turquesa);
		}
		
		if(col>0 && colorFondo.equals("rojo")){
			promptView.setBackgroundColor(Color.parseColor("#9E0000"));
			spinnerImagenGasto.setBackgroundResource(R.color.rojo);
			spinnerCateGasto.setBackgroundResource(R.color.rojo);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.rojo);
			button2CancelCateGasto.setBackgroundResource(R.color.rojo);
		}
		
		if(col>0 && colorFondo.equals("verde")){
			promptView.setBackgroundColor(Color.parseColor("#428b12"));
			spinnerImagenGasto.setBackgroundResource(R.color.verde);
			spinnerCateGasto.setBackgroundResource(R.color.verde);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.verde);
			button2CancelCateGasto.setBackgroundResource(R.color.verde);
		}
		
		if(col>0 && colorFondo.equals("negro")){
			promptView.setBackgroundColor(Color.parseColor("#000000"));
			spinnerImagenGasto.setBackgroundResource(R.color.colorgrisdegradado);
			spinnerCateGasto.setBackgroundResource(R.color.colorgrisdegradado);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.colorgrisdegradado);
			button2CancelCateGasto.setBackgroundResource(R.color.colorgrisdegradado);
			}
		
		// Shared with the edit dialog; both cancel listeners dismiss whichever dialog was stored
		// last.
		alertaGastos= alertDialogBuilder.show();
	}
	
	/**
	 * Spinner adapter for the income types. The closed spinner and its drop-down rows both come
	 * from getCustomView, which inflates a fresh row on each call and reads the label and icon
	 * from the ConceptoSpinner and ImagenSpinner fields by position.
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
	 * Group spinner adapter: each row shows the categoriasIngresoAgregar entry at its position.
	 */
	public class MyAdapter4 extends ArrayAdapter<String>
	{
	   public MyAdapter4(Context ctx, int txtViewResourceId, String[] objects) 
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

	   public View getCustomView(int position, View convertView, ViewGroup parent) 
	   {
	      LayoutInflater inflater=getLayoutInflater();
	      View mySpinner=inflater.inflate(R.layout.row_categoria, parent, false);
	      TextView main_text=(TextView) mySpinner .findViewById(R.id.categoriaFinanciera);
	      main_text.setText(categoriasIngresoAgregar[position]);

	      return mySpinner;
	   }
	}
	
	/**
	 * Icon spinner adapter: the row text is hidden and the icon comes from arr_images at the same
	 * position, so the array passed in must be no longer than arr_images.
	 */
	public class MyAdapter3 extends ArrayAdapter<String>
	{
	   public MyAdapter3(Context ctx, int txtViewResourceId, String[] objects) 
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

	   public View getCustomView(int position, View convertView, ViewGroup parent) 
	   {
	      LayoutInflater inflater=getLayoutInflater();
	      View mySpinner=inflater.inflate(R.layout.rowimagengasto, parent, false);
	      TextView main_text=(TextView) mySpinner .findViewById(R.id.companyimagegasto);
	      main_text.setVisibility(View.GONE);

	      ImageView left_icon=(ImageView)mySpinner.findViewById(R.id.imagegasto);
	      left_icon.setImageResource(arr_images[position]);

	      return mySpinner;
	   }
	}
	
	/************* DECISION LISTA *******************/
	@SuppressWarnings({ "unused", "deprecation" })
	private void initiatePopupWindowQueDesea() {        
     // Opens the edit, delete and cancel popup for the row at LidFinal. A new popup is made each
     // time and kept in pwindoQueDesea so the three button listeners and actualizaCategoriaGasto
     // can close it; colors follow the shared theme scheme.
     try {
			// We need to get the instance of the LayoutInflater
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.que_desea_hacer,
					(ViewGroup) findViewById(R.id.quedesea_popup));
			
			final BaseDaoColores conexionesCol= new BaseDaoColores(this);
			List listas = conexionesCol.llenarColores();
			String colorFondo="";
			String colorBoton="";
			
			int col=liscol;
			Log.e("col num",col+"");
			
			
			for (Object datos2 : listas) {
				ColorDTO elementosE = (ColorDTO) datos2;
				colorFondo=elementosE.getFondoColor();
				colorBoton=elementosE.getColorBoton();
			}

			pwindoQueDesea = new PopupWindow(context);
			pwindoQueDesea.setContentView(layout);
			pwindoQueDesea.setWidth(ListPopupWindow.WRAP_CONTENT);
			pwindoQueDesea.setHeight(ListPopupWindow.WRAP_CONTENT);
			pwindoQueDesea.setFocusable(true);

	        pwindoQueDesea.showAtLocation(layout, Gravity.CENTER, 0, 0);	    
	        btnactmenu = (Button) layout.findViewById(R.id.btnactmenu);
	        btnactmenu.setOnClickListener(menuact);
	        btneliminarmenu = (Button) layout.findViewById(R.id.btneliminarmenu);
	        btneliminarmenu.setOnClickListener(menueliminar);
	        btncancelcarmenu = (Button) layout.findViewById(R.id.btncancelcarmenu);
	        btncancelcarmenu.setOnClickListener(menucancel);
	        
	        if(col>0 && colorFondo.equals("azul")){
				layout.setBackgroundColor(Color.parseColor("#094fa4"));
				btnactmenu.setBackgroundResource(R.color.azul);
				btneliminarmenu.setBackgroundResource(R.color.azul);
				btncancelcarmenu.setBackgroundResource(R.color.azul);
			}
			if(col>0 && colorFondo.equals("morado")){
				layout.setBackgroundColor(Color.parseColor("#800080"));
				btnactmenu.setBackgroundResource(R.color.morado);
				btneliminarmenu.setBackgroundResource(R.color.morado);
				btncancelcarmenu.setBackgroundResource(R.color.morado);
			}
			if(col>0 && colorFondo.equals("naranja")){
				layout.setBackgroundColor(Color.parseColor("#f5891d"));
				btnactmenu.setBackgroundResource(R.color.naranja);
				btneliminarmenu.setBackgroundResource(R.color.naranja);
				btncancelcarmenu.setBackgroundResource(R.color.naranja);
			}
			if(col>0 && colorFondo.equals("turquesa")){
				layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
				btnactmenu.setBackgroundResource(R.color.turquesa);
				btneliminarmenu.setBackgroundResource(R.color.turquesa);
				btncancelcarmenu.setBackgroundResource(R.color.turquesa);
			}
			
			if(col>0 && colorFondo.equals("rojo")){
				layout.setBackgroundColor(Color.parseColor("#9E0000"));
				btnactmenu.setBackgroundResource(R.color.rojo);
				btneliminarmenu.setBackgroundResource(R.color.rojo);
				btncancelcarmenu.setBackgroundResource(R.color.rojo);
			}
			
			if(col>0 && colorFondo.equals("verde")){
				layout.setBackgroundColor(Color.parseColor("#428b12"));
				btnactmenu.setBackgroundResource(R.color.verde);
				btneliminarmenu.setBackgroundResource(R.color.verde);
				btncancelcarmenu.setBackgroundResource(R.color.verde);
			}
			
			if(col>0 && colorFondo.equals("negro")){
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
	 * Edit button: parses the category id out of the chosen row and opens the edit dialog for it.
	 * vid is reset first, so a row without an id piece leaves it at 0.
	 */
	@SuppressWarnings("unused")
	private OnClickListener menuact = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			vid=0;
			vidg=0;
			String result = listViewCateGastos.getItemAtPosition(LidFinal).toString();
			String[] campo = result.split(",");
			for(int i=0; i<campo.length;i++){
				Log.e("campos",""+campo[i]);
				// A list row is the HashMap built in initiatePopupWindowlistacategorias, so its
				// toString looks like "{id=7, strTipoGasto=..., ...}". Splitting on commas and
				// then removing spaces and braces leaves pieces such as "id=7". The piece starting
				// with "id=" gives the category id. Pieces shorter than 3 characters simply do
				// not match.
				boolean valor = campo[i].replaceAll(" ", "").replaceAll("\\{", "").replaceAll("\\}", "").regionMatches(true, 0, "id=", 0, 3);
				if(valor){
					String idIG= campo[i].split("=")[1];
					vid= Integer.valueOf(idIG);
					// vid is set before the dialog opens because actualiaCategoria queries the row
					// by vid.
					actualiaCategoria();
				}
			}
		}
	};
	
	/**
	 * Delete button: parses the row's id the same way and deletes only when one was found, 0
	 * meaning none. It then closes both popups, rebuilds the income spinner and reopens the list
	 * so the removed row disappears from both.
	 */
	@SuppressWarnings("unused")
	private OnClickListener menueliminar = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			vid=0;
			vidg=0;
			String result2 = listViewCateGastos.getItemAtPosition(LidFinal).toString();
			String[] campoEliminar = result2.split(",");
			for(int i=0; i<campoEliminar.length;i++){
				Log.e("campos",""+campoEliminar[i]);				
				boolean valor = campoEliminar[i].replaceAll(" ", "").replaceAll("\\{", "").replaceAll("\\}", "").regionMatches(true, 0, "id=", 0, 3);
				if(valor){
					String idIGEliminar= campoEliminar[i].split("=")[1];
					vid= Integer.valueOf(idIGEliminar);
				}
			}
			
			if(vid!=0){
				elimna();
			}
			pwindoQueDesea.dismiss();
			pwindolistacategorias.dismiss();
			tipoIngreso();
			initiatePopupWindowlistacategorias();
		}
	};
	
	/**
	 * Closes only the choice popup; the category list stays open.
	 */
	private OnClickListener menucancel = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			pwindoQueDesea.dismiss();
		}
	};
	
	
	/**
	 * Closes the edit dialog without saving.
	 */
	private OnClickListener cancelActCategorias_button_click_listener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			alertaGastos.dismiss();
		}
	};
	/**
	 * Opens the edit dialog for category vid, reusing the add layout. The stored name, group and
	 * icon are loaded into it, the arrows write imagenGastoTipoEntero as they step, and the save
	 * button goes to actualizarCategoria.
	 */
	@SuppressWarnings("unused")
	private void actualiaCategoria(){
		
		LayoutInflater layoutInflater  = LayoutInflater.from(context);
        View promptView = layoutInflater.inflate(R.layout.agrega_cate_gastos_popup, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptView);
        
        
        // Assigns this screen's default category names and icon list to static fields of
        // InsertarGastosActivity.
        InsertarGastosActivity.opciones3 = opciones2;
		InsertarGastosActivity.arr_images2 = arr_images;
		final BaseDaoColores conexionesCol= new BaseDaoColores(this);
		List listas11 = conexionesCol.llenarColores();
		String colorFondo="";
		String colorBoton="";
		
		int col=liscol;
		
		
		for (Object datos2 : listas11) {
			ColorDTO elementosE = (ColorDTO) datos2;
			colorFondo=elementosE.getFondoColor();
			colorBoton=elementosE.getColorBoton();
		}
        
        GuiTools guiTools = GuiTools.getCurrent();
        guiTools.init(getWindowManager());
    	guiTools.scale(findViewById(R.id.layout_imagenes_g));
    	guiTools.scale(txtCuentas, true);
        
    	txtCuentas = (TextView) promptView.findViewById(R.id.vista_cta_origen_imagen);
    	importePagosss = (TextView) promptView.findViewById(R.id.importePagosss);
		importePagosss.setText(getResources().getString(R.string.Actualizarcategoría));
		txtCuentas.setVisibility(View.INVISIBLE);
		
		/*******************************/
		LinearLayout layout = (LinearLayout) promptView.findViewById(R.id.layout_imagenes_g);
		 txtCuentas.setText(nombreImagen[0]);
		 
		imageViewHoro = (ImageView) promptView.findViewById(R.id.imageViewHoro_imagen);
		imgDer=(ImageView) promptView.findViewById(R.id.img_derecha_imagen);
		imgIzq=(ImageView) promptView.findViewById(R.id.img_izquierda_imagen);
		imgDer.setOnClickListener(imgDerechaAct);
        imgIzq.setOnClickListener(imgIzquierdaAct);
		/******************************/
		imagenGastoTipoEntero=arr_images[0];
		
		categoriaGasto = (EditText) promptView.findViewById(R.id.categoriaGasto);
		spinnerCateGasto = (Spinner) promptView.findViewById(R.id.spinnerCateGasto);
		spinnerImagenGasto = (Spinner) promptView.findViewById(R.id.spinnerImagenGasto);
		buttonGuardarCategoriaGasto = (Button) promptView.findViewById(R.id.buttonGuardarCategoriaGasto);
		buttonGuardarCategoriaGasto.setOnClickListener(actualizarCategoria);
		button2CancelCateGasto = (Button) promptView.findViewById(R.id.button2CancelCateGasto);
		button2CancelCateGasto.setOnClickListener(cancelActCategorias_button_click_listener);
		TextView view1 = (TextView) promptView.findViewById(R.id.importePagosss);
		TextView view2 = (TextView) promptView.findViewById(R.id.fechaAhorros);
		TextView view3 = (TextView) promptView.findViewById(R.id.textView7);
		
		// Loads the row with id vid and fills in its name, group selection and icon; with no row
		// the dialog opens with an empty name.
		BaseDaoCateGastos conexiones = new BaseDaoCateGastos(this);
		List lista = conexiones.Consultar(vid);
		for (Object datos : lista) {
			CateGastoDTO elementos1 = (CateGastoDTO) datos;
			categoriaGasto.setText(elementos1.getStrCategoria());
			
			// spinner element
			spinnerCateGasto = (Spinner) promptView.findViewById(R.id.spinnerCateGasto);

			// Creating adapter for spinner
			ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, categoriasIngresoAgregar);
			spinnerCateGasto.setAdapter(new  MyAdapter4(InsertarIngresosAcivity.this, R.layout.row_categoria, categoriasIngresoAgregar));
			// In this dialog the category group selection goes into tipoCategoriaActualiza, kept
			// apart from the income spinner's tipo. actualizaCategoriaGasto reads it from there.
			spinnerCateGasto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int pos,
						long id) {
					Object item = parent.getItemAtPosition(pos);
					
					tipoCategoriaActualiza=String.valueOf(item);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}

			});
			// Selects the stored group; the listener above copies it into tipoCategoriaActualiza
			// once the spinner reports the selection.
			spinnerCateGasto.setSelection(dataAdapter2.getPosition(elementos1.getStrTipoGasto()));
			/******************************************************************************************/
			imageViewHoro.setImageResource(elementos1.getStrImagen());
			// imagenGastoTipoEntero starts at the stored icon, so saving without touching the
			// arrows keeps it.
			imagenMostrada=elementos1.getStrImagen();
			imagenGastoTipoEntero=elementos1.getStrImagen();
			int length = arr_images.length;
			listView = (ListView) promptView.findViewById(R.id.listView);
			// Construct the data source
			ArrayList<HashMap<String, String>> arrayOfUsers = new ArrayList<HashMap<String, String>>();
			productsList = new ArrayList<HashMap<String, String>>();
			for(int i = 0; i < arr_images.length; i++) {
				String Imagen = Integer.toString(arr_images[i]);
				HashMap<String, String> map = new HashMap<String, String>();
	            // adding each child 
	            map.put(TAG_IMAGEN, Imagen);
	            productsList.add(map);
	            
			}
			
			
			String[] from = new String[] { TAG_IMAGEN};
			int[] to = new int[] { R.id.imageViewImgenGasto};
			SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), productsList, R.layout.lista_imagenes_cate_gasto,
					from, to);
			listView.setAdapter(adapter);
		}
		
		// Same theme scheme as the add dialog.
		if(col>0 && colorFondo.equals("azul")){
			promptView.setBackgroundColor(Color.parseColor("#094fa4"));
			spinnerImagenGasto.setBackgroundResource(R.color.azul);
			spinnerCateGasto.setBackgroundResource(R.color.azul);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.azul);
			button2CancelCateGasto.setBackgroundResource(R.color.azul);
		}
		if(col>0 && colorFondo.equals("morado")){
			promptView.setBackgroundColor(Color.parseColor("#800080"));
			spinnerImagenGasto.setBackgroundResource(R.color.morado);
			spinnerCateGasto.setBackgroundResource(R.color.morado);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.morado);
			button2CancelCateGasto.setBackgroundResource(R.color.morado);
		}
		if(col>0 && colorFondo.equals("naranja")){
			promptView.setBackgroundColor(Color.parseColor("#f5891d"));
			spinnerImagenGasto.setBackgroundResource(R.color.naranja);
			spinnerCateGasto.setBackgroundResource(R.color.naranja);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.naranja);
			button2CancelCateGasto.setBackgroundResource(R.color.naranja);
			}
		if(col>0 && colorFondo.equals("turquesa")){
			promptView.setBackgroundColor(Color.parseColor("#7eb6bb"));
			spinnerImagenGasto.setBackgroundResource(R.color.turquesa);
			spinnerCateGasto.setBackgroundResource(R.color.turquesa);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.turquesa);
			button2CancelCateGasto.setBackgroundResource(R.color.turquesa);
		}
		
		if(col>0 && colorFondo.equals("rojo")){
			promptView.setBackgroundColor(Color.parseColor("#9E0000"));
			spinnerImagenGasto.setBackgroundResource(R.color.rojo);
			spinnerCateGasto.setBackgroundResource(R.color.rojo);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.rojo);
			button2CancelCateGasto.setBackgroundResource(R.color.rojo);
		}
		
		if(col>0 && colorFondo.equals("verde")){
			promptView.setBackgroundColor(Color.parseColor("#428b12"));
			spinnerImagenGasto.setBackgroundResource(R.color.verde);
			spinnerCateGasto.setBackgroundResource(R.color.verde);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.verde);
			button2CancelCateGasto.setBackgroundResource(R.color.verde);
		}
		
		if(col>0 && colorFondo.equals("negro")){
			promptView.setBackgroundColor(Color.parseColor("#000000"));
			spinnerImagenGasto.setBackgroundResource(R.color.colorgrisdegradado);
			spinnerCateGasto.setBackgroundResource(R.color.colorgrisdegradado);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.colorgrisdegradado);
			button2CancelCateGasto.setBackgroundResource(R.color.colorgrisdegradado);
		}
		
		
		// Kept in alertaGastos so the cancel and save listeners can close it.
		alertaGastos = alertDialogBuilder.show();
	}
	
	/**
	 * Save button of the edit dialog: writes the change, then closes the dialog and the list,
	 * rebuilds the income spinner and reopens the list. These steps run even when
	 * actualizaCategoriaGasto rejected the input, so the dialog closes either way.
	 */
	private OnClickListener actualizarCategoria = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			actualizaCategoriaGasto();
			alertaGastos.dismiss();
			pwindolistacategorias.dismiss();
			tipoIngreso();
			initiatePopupWindowlistacategorias();
		}
		
		
	};
	
	/**
	 * Updates category vid with the typed name, the group in tipoCategoriaActualiza and the icon
	 * in imagenGastoTipoEntero. An empty name or group shows a message and writes nothing; on
	 * success it also closes the dialog and the choice popup.
	 */
	@SuppressWarnings({ "unused", "deprecation" })
	public void actualizaCategoriaGasto(){
		BaseDaoCateGastos base = new BaseDaoCateGastos(this);
		CateGastoDTO datos = new CateGastoDTO();
		Integer idIngreso = Integer.valueOf(vid);
		String valor1 = categoriaGasto.getText().toString();
		String valor2 = tipoCategoriaActualiza;
		int enteroImagen = imagenGastoTipoEntero;
		if (!valor1.equals("")) {
			if (!valor2.equals("")) {
				datos.setId(idIngreso);
				datos.setStrCategoria(valor1);
				datos.setStrTipoGasto(tipoCategoriaActualiza);
				datos.setStrImagen(enteroImagen);
		        if(base.ActualizarCategoriaGastos(datos)){
		        	Toast.makeText(context, getResources().getString(R.string.ActualizoGenericoExito), Toast.LENGTH_SHORT).show();
		        	alertaGastos.dismiss();
		        	pwindoQueDesea.dismiss();
		        }else{
		        	Toast.makeText(context, getResources().getString(R.string.ErrorGenerico), Toast.LENGTH_SHORT).show();
		        }

			} else {
				Toast.makeText(context, getResources().getString(R.string.SeleccionarCategoria), Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(context, getResources().getString(R.string.NombreCategoria), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Deletes the category whose id is in vid and reports the outcome; the caller refreshes the
	 * lists.
	 */
	public void elimna(){                            
        BaseDaoCateGastos base = new BaseDaoCateGastos(this);
    	CateGastoDTO datos = new CateGastoDTO();
    	datos.setId(vid);
        if(base.Eliminar(datos)){
			Toast.makeText(this, getResources().getString(R.string.EliminaGenerico), Toast.LENGTH_SHORT).show();			
		}else{
			Toast.makeText(this, getResources().getString(R.string.EliminaGenericoNo), Toast.LENGTH_SHORT).show();
			
		}                                                        
	}
	
	
	/**
	 * Save button of the add dialog.
	 */
	private OnClickListener aceptar = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			guardarCategoriaGasto();
		}
	};
	
	/**
	 * Cancel button of the add dialog.
	 */
	private OnClickListener cancel_btncerrargraficas = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			alertaGastos.dismiss();
			
		}
	};
	
	/**
	 * Inserts a new category from the typed name, TipoGastoCategoria and imagenGastoTipoEntero.
	 * The group must differ from the Seleccionar label and the name must be non-empty, each
	 * failure showing its own message. On success the list and dialog close, the income spinner is
	 * rebuilt and the list reopens, so the new category shows in both.
	 */
	@SuppressWarnings({ "unused", "deprecation" })
	public void guardarCategoriaGasto() {
		BaseDaoCateGastos base = new BaseDaoCateGastos(this);
		CateGastoDTO datos = new CateGastoDTO();
		String tipoReporte = TipoGastoCategoria;
		String concepGasto9 = categoriaGasto.getText().toString();
		int enteroImagen=imagenGastoTipoEntero;

		if (!tipoReporte.equals(getResources().getString(R.string.Seleccionar))) {
			if (!concepGasto9.equals("")) {
				datos.setStrCategoria(categoriaGasto.getText().toString());
				datos.setStrTipoGasto(TipoGastoCategoria);
				datos.setStrImagen(enteroImagen);
		        if(base.insertarCategoriaGastos(datos)){

		        	
					Toast toast = Toast.makeText(this, getResources().getString(R.string.GuardoCategoriaMensaje), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.TOP, 0, 0); toast.show();
					pwindolistacategorias.dismiss();
					alertaGastos.dismiss();
					tipoIngreso();
					initiatePopupWindowlistacategorias();
		        }else{
					Toast toast = Toast.makeText(this, getResources().getString(R.string.ErrorGenerico), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.TOP, 0, 0); toast.show();
		        }

			} else {
				Toast toast = Toast.makeText(this, getResources().getString(R.string.ConceptoCategoriaFalta), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0); toast.show();
			}
		} else {
			Toast toast = Toast.makeText(this, getResources().getString(R.string.SeleccionarCategoria), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0); toast.show();

		}
	}
	
	/**
	 * Applies the saved theme to the main screen's background and its three buttons;
	 * consultaColores calls it only when liscol is above 0.
	 */
	@SuppressWarnings("deprecation")
	public void cambiaColor(){
		final BaseDaoColores conexiones= new BaseDaoColores(this);
		List listas = conexiones.llenarColores();
		String colorFondo="";
		String colorBoton="";
		
		int col=liscol;
		
		
		for (Object datos2 : listas) {
			ColorDTO elementosE = (ColorDTO) datos2;
			colorFondo=elementosE.getFondoColor();
			colorBoton=elementosE.getColorBoton();
		}
		RelativeLayout li=(RelativeLayout) findViewById(R.id.ventana_ingresos);
		if(col>0 && colorFondo.equals("azul")){
			li.setBackgroundColor(Color.parseColor("#094fa4"));
			registraringresos.setBackgroundResource(R.color.azul);
			btnmenu.setBackgroundResource(R.color.azul);
			btnTransfer.setBackgroundResource(R.color.azul);
		}
		if(col>0 && colorFondo.equals("morado")){
			li.setBackgroundColor(Color.parseColor("#800080"));
			registraringresos.setBackgroundResource(R.color.morado);
			btnmenu.setBackgroundResource(R.color.morado);
			btnTransfer.setBackgroundResource(R.color.morado);
		}
		if(col>0 && colorFondo.equals("naranja")){
			li.setBackgroundColor(Color.parseColor("#f5891d"));
			registraringresos.setBackgroundResource(R.color.naranja);
			btnmenu.setBackgroundResource(R.color.naranja);
			btnTransfer.setBackgroundResource(R.color.naranja);
			}
		if(col>0 && colorFondo.equals("turquesa")){
			li.setBackgroundColor(Color.parseColor("#7eb6bb"));
			registraringresos.setBackgroundResource(R.color.turquesa);
			btnmenu.setBackgroundResource(R.color.turquesa);
			btnTransfer.setBackgroundResource(R.color.turquesa);
		}
		
		if(col>0 && colorFondo.equals("rojo")){
			li.setBackgroundColor(Color.parseColor("#9E0000"));
			registraringresos.setBackgroundResource(R.color.rojo);
			btnmenu.setBackgroundResource(R.color.rojo);
			btnTransfer.setBackgroundResource(R.color.rojo);
		}
		
		if(col>0 && colorFondo.equals("verde")){
			li.setBackgroundColor(Color.parseColor("#428b12"));
			registraringresos.setBackgroundResource(R.color.verde);
			btnmenu.setBackgroundResource(R.color.verde);
			btnTransfer.setBackgroundResource(R.color.verde);
		}
		
		if(col>0 && colorFondo.equals("negro")){
			li.setBackgroundColor(Color.parseColor("#000000"));
			registraringresos.setBackgroundResource(R.color.colorgrisdegradado);
			btnmenu.setBackgroundResource(R.color.colorgrisdegradado);
			btnTransfer.setBackgroundResource(R.color.colorgrisdegradado);
			}
	}
	
	/**
	 * Leaves VarRegimen at the regimen of the last row returned.
	 */
	public void llenarConsultaRegimen(){
		BaseDao conexion = new BaseDao(this);

		List regimen = conexion.ConsultarRegimen();
		for (Object datos : regimen) {
			DatosDTO elementos = (DatosDTO) datos;
			VarRegimen=elementos.getRegimen();
		}
		
	}
	
	/**
	 * Converts the main date field from dd-MM-yyyy to yyyy-MM-dd into datefeinicial2. A parse
	 * failure throws before datefeinicial2 changes, so its previous value, initially empty,
	 * remains.
	 */
	public void cambioFecha() throws ParseException {

		feinicial = text_dateI.getText().toString();
		String datefeinicial = feinicial;
		Date date = new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
		datefeinicial2 = new SimpleDateFormat("yyyy-MM-dd").format(date);
	}
	
	String licenciaValida="";
	String licVigente="";
	Context ctx = this;
	/**
	 * Reads the licence status from the content provider; licVigente ends up holding the Estatus
	 * of the last row. With no rows it keeps its previous value, which starts empty and counts as
	 * unlicensed in onClick.
	 */
	public void consultaLicencia(){
	       try{
	          String[] projection = new String[]{id, estatus};
	          Uri clientesUri = CONTENT_URI;
	          Cursor cur = getContentResolver().query(clientesUri, projection, null, null, null );
	          if (cur.moveToFirst()) {
	             String id2 = null;
	             int colid = cur.getColumnIndex(id);
	             int colfecha = cur.getColumnIndex(estatus);
	             do {
	             id2 = cur.getString(colid);
	             String estatusLicencia = cur.getString(colfecha);
	             licVigente=estatusLicencia;
	             }while(cur.moveToNext());
	          } 
	       } catch(Exception e){
	          Log.e("MainActivity", e.getMessage(), e);            
	       }
	    }

	ImageButton imageButtonCalc;
	
	/**
	 * Dispatches the main screen's clicks by comparing the clicked view's id with each button's
	 * id. The register branch enforces the free-use limit first: without licence status "1",
	 * saving is allowed only while fewer than 20 incomes are stored. Example: 19 stored gives
	 * captura true; 20 gives false and the store dialog appears instead. Then concept, type and
	 * amount are checked in that order, the first failure showing its own message.
	 */
	@SuppressWarnings("static-access")
	
	@Override
	public void onClick(View vista) {
		BaseDaoIngresos base = new BaseDaoIngresos(this);
		IngresosDTO datos = new IngresosDTO();
		String mes=this.mes;
		String valor1 = text_dateI.getText().toString();
		String valor3 = nrecibo.getText().toString();
		String valor4 = imprecibo.getText().toString();
		String valor5 = tipo;		
		
		 /******** LICENCIA ***************/
		 if (vista.getId() == findViewById(R.id.registraringresos).getId()) {
				BaseDaoIngresos conexionesIngresos = new BaseDaoIngresos(this);
				List listac = conexionesIngresos.llenarConsultaIngresos();
				consultaLicencia();
				boolean licencia=licVigente.equalsIgnoreCase("1");
				totalIngresos= listac.size();
				boolean captura=true;
				if(licencia==false && totalIngresos<20){
					captura=true;
				}else if(licencia==false && totalIngresos>=20){
					captura=false;
				}
				if(captura==true){
					if (!valor3.equals("")) {
						// The type must be neither the prompt nor the add command before the
						// amount is checked.
						if (!valor5.equals(getResources().getString(R.string.Seleccioneuntipodeingreso)) && !valor5.equals(getResources().getString(R.string.Agregueunacategoría))) {
							if (!valor4.equals("")) {
								String valorImporte= imprecibo.getText().toString();
								// The amount text must parse as a double; other text shows the
								// amount message and nothing is saved.
								double nro1;
								try {
									nro1 = Double.parseDouble(valorImporte);
								} catch (NumberFormatException e) {
									Toast.makeText(this, getResources().getString(R.string.MontoIngreso), Toast.LENGTH_SHORT).show();
									return;
								}
								Double calculoIva = nro1*0.16;
								Double calculoRetIsr = nro1*0.00;
								Double calculoRetIva = nro1*0.00;
							
								Double d = (nro1+calculoIva)-calculoRetIsr-calculoRetIva;
								datos.setNorecibo(nrecibo.getText().toString());
								// The picked category label is stored through setRfc.
								datos.setRfc(tipo);
								
					    		// On a parse failure datefeinicial2 keeps its previous value and
					    		// the entry is saved with it.
					    		try {
					    			cambioFecha();
					    		} catch (ParseException e1) {
					    			e1.printStackTrace();
					    		}
								// The image is resolved from the selected spinner position, not from
								// whichever row the adapter drew last.
								datos.setImage(getResources().getIdentifier(ImagenSpinner[tipoIngreso.getSelectedItemPosition()]+"", "drawable", getPackageName()));
								datos.setFecha(datefeinicial2);
								datos.setImporte(Double.parseDouble(imprecibo.getText().toString()));
								// On success the concept and amount are cleared and the spinner
								// rebuilt, which returns it to the prompt; the date stays for the
								// next entry.
								if(base.insertaingresos(datos)){
									Log.e("Datos",valorImporte);
									nrecibo.setText("");
									imprecibo.setText("");
									tipoIngreso();
									Toast.makeText(this, getResources().getString(R.string.IngresoGaurdo), Toast.LENGTH_SHORT).show();
								}else{
									Toast.makeText(this, getResources().getString(R.string.IngresoGaurdoNo), Toast.LENGTH_SHORT).show();
								}
								
								
							
								DecimalFormat formatea = new DecimalFormat("###,###.##");

					    }else{
								Toast.makeText(this, getResources().getString(R.string.MontoIngreso), Toast.LENGTH_SHORT).show();
							}
						}else{
							Toast.makeText(this, getResources().getString(R.string.SeleccionarTipoIngreso), Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(this, getResources().getString(R.string.ConceptoIngreso), Toast.LENGTH_SHORT).show();
					}
				}else{
			        // Shown when the free limit is reached. The button with the Si label is the
			        // negative button: it opens the licence app's store page through a market URI,
			        // falls back to a web address when nothing handles that URI, then closes this
			        // screen. The No button only closes the dialog.
			        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			        // set dialog message
			        alertDialogBuilder
			        .setTitle(getResources().getString(R.string.VeinteMov))
			        .setMessage(getResources().getString(R.string.IrGoogle))
			        .setCancelable(false)
			        .setNegativeButton(getResources().getString(R.string.Si),new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog,int id) {
			            Intent intent = null;
			                try {
			                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zalberio.LicenciaFormaPagoLearningEnglish"));
			                    startActivity(intent);
			                } catch(ActivityNotFoundException anfe) {
			                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.zalberio.LicenciaFormaPagoLearningEnglish")));
			                }
			                finish();
			            }
			          })
			        .setPositiveButton(getResources().getString(R.string.No),new DialogInterface.OnClickListener() {
			        		public void onClick(DialogInterface dialog,int id) {
		                    	dialog.cancel();
		                    }
			        	});
		        // Show the dialog: 
		        AlertDialog alertDialog = alertDialogBuilder.create();
		        alertDialog.show();
				}
			}
		 
		 // The arrow image changes first, and the finish and jump to MainActivity run 100 ms later
		 // on the Timer's thread, so the changed image can be drawn before the screen closes.
		 if (vista.getId() == findViewById(R.id.img_flecha).getId()) {

				img_flecha.setImageResource(R.drawable.flecha_back);
				TimerTask task = new TimerTask() {

					@Override
					public void run() {						
						finish();
						Intent linsertar = new Intent(InsertarIngresosAcivity.this,
								MainActivity.class);
						startActivity(linsertar);
					}
				};

				Timer t = new Timer();
				t.schedule(task, 100);	
			}
		 
		 if (vista.getId() == findViewById(R.id.btnmenu).getId()) {
			 initiatePopupWindowlistacategorias();
		 }
		 
		 if (vista.getId() == findViewById(R.id.btnTransfer).getId()) {
			 initiatePopupWindowTransferencias(); 
		 }
		 
		 if (vista.getId() == findViewById(R.id.imageButtonCalc).getId()) {
			 initiatePopupWindowCalculadoraBotones(); 
		 }
	}
	
	/*********** VARIABLES CALCULADORA CON BOTONES *************/
	String cantidad="0";
	/**
	 * Calculator state: cantidad holds the expression text with "0" meaning empty, operacion the
	 * last operator key, and reultadoFinal the value from the last "=" press. Only one operator
	 * fits in an expression, and a leading em dash marks a negative first operand because "-" is
	 * taken by subtraction.
	 */
	String operacion="";
	double resultado=0.0;
	double reultadoFinal=0.0;
	/********************************************************/
	
	private OnClickListener ok_calc = new OnClickListener() {
		
		// OK button: works out the expression, writes it into the amount field, resets the
		// calculator and closes. Example: "7/2" then "=" leaves cantidad "3.5" and reultadoFinal
		// 3.5, so OK writes "3.5"; typing "+1" afterwards makes cantidad "3.5+1", the stored
		// result is dropped and OK writes "4.5". A failure, such as "12+" with no second operand,
		// is printed and the dialog closes with the amount unchanged.
		@Override
		public void onClick(View v) {
			try {
				txtPreviousOperacion.setText("=");
				double convert1=0.0;
				double convert2=0.0;
				double resultado=0.0;
				operacion="";
				
				// A stored "=" result counts only while the expression still equals it.
				if(!cantidad.equals(""+reultadoFinal)){
					reultadoFinal=0.0;
				}
				Log.e("reultadoFinal",""+reultadoFinal);
				
				// The checks run in order and a later match replaces an earlier one, so whichever
				// of +, -, X or / is present decides; the keys allow only one per expression.
				if(cantidad.split("\\+").length>1){
					operacion="suma";
				}
				if(cantidad.split("\\-").length>1){
					operacion="resta";
				}
				if(cantidad.split("X").length>1){
					operacion="multi";
				}
				if(cantidad.split("\\/").length>1){
					operacion="division";
				}
				if(operacion.equalsIgnoreCase("suma") && reultadoFinal==0.0){
					String[] Split2 = cantidad.split("\\+");
					String cantidad1= Split2[0];
					String cantidad2= Split2[1];
					
					// An em dash in front of the first operand means negative: it is removed and
					// the value negated. Example: "—5+3" gives -5 + 3 = -2.0.
					if(cantidad1.substring(0, 1).equalsIgnoreCase("—")){
						convert1=Double.parseDouble(cantidad1.replace("—","")) * -1;
					}else{
						convert1=Double.parseDouble(cantidad1);
					}
					convert2=Double.parseDouble(cantidad2);
					
					resultado=convert1+convert2;
					txtDisplayNew.setText(resultado+"");
				}
				
				if(operacion.equalsIgnoreCase("resta") && reultadoFinal==0.0){
					String[] Split2 = cantidad.split("\\-");
					String cantidad1= Split2[0];
					String cantidad2= Split2[1];
					
					if(cantidad1.substring(0, 1).equalsIgnoreCase("—")){
						convert1=Double.parseDouble(cantidad1.replace("—","")) * -1;
					}else{
						convert1=Double.parseDouble(cantidad1);
					}
					convert2=Double.parseDouble(cantidad2);
					
					resultado=convert1-convert2;
					txtDisplayNew.setText(resultado+"");
				}
				
				if(operacion.equalsIgnoreCase("multi") && reultadoFinal==0.0){
					String[] Split2 = cantidad.split("X");
					String cantidad1= Split2[0];
					String cantidad2= Split2[1];
					
					if(cantidad1.substring(0, 1).equalsIgnoreCase("—")){
						convert1=Double.parseDouble(cantidad1.replace("—","")) * -1;
					}else{
						convert1=Double.parseDouble(cantidad1);
					}
					convert2=Double.parseDouble(cantidad2);
					
					resultado=convert1*convert2;
					txtDisplayNew.setText(resultado+"");
				}
				
				if(operacion.equalsIgnoreCase("division") && reultadoFinal==0.0){
					String[] Split2 = cantidad.split("\\/");
					String cantidad1= Split2[0];
					String cantidad2= Split2[1];
					
					if(cantidad1.substring(0, 1).equalsIgnoreCase("—")){
						convert1=Double.parseDouble(cantidad1.replace("—","")) * -1;
					}else{
						convert1=Double.parseDouble(cantidad1);
					}
					convert2=Double.parseDouble(cantidad2);
					
					// Dividing a double by zero does not throw; it yields infinity, and that is
					// the text written.
					resultado=convert1/convert2;
					txtDisplayNew.setText(resultado+"");
				}
				// A plain number, with no operator, is its own result.
				if(operacion.equalsIgnoreCase("")){
					resultado=Double.parseDouble(cantidad.replace("—","-"));
				}
				cantidad=""+resultado;
				
				// A stored "=" result takes priority; otherwise the value just computed is
				// written.
				if(reultadoFinal!=0.0){
					imprecibo.setText(reultadoFinal+"");
				}else{
					if(reultadoFinal==0.0){
						imprecibo.setText(resultado+"");
					}
				}
				// Resetting to "0" and 0.0 here makes the next opening start with an empty
				// expression.
				reultadoFinal=0.0;
				txtDisplayNew.setText("0");
				cantidad="0";
				alertaCalc.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
				alertaCalc.dismiss();
			}
		}
	};
	
	/**
	 * Closes the calculator and leaves cantidad as it is, so the next key pressed after reopening
	 * continues that expression.
	 */
	private OnClickListener cancel_calc = new OnClickListener() {
		@Override
		public void onClick(View v) {
			alertaCalc.dismiss();
		}
	};
	
	
	/**
	 * Appends "+" only when the expression holds no operator yet. From the empty "0" state the
	 * text is first cleared, and the test below then sees "" and appends, so the expression
	 * becomes just "+".
	 */
	private OnClickListener suma_calc = new OnClickListener() {
		@Override
		public void onClick(View v) {
			operacion="suma";
			if(cantidad.equalsIgnoreCase("0")){
				cantidad="";
				txtDisplayNew.setText(cantidad);
				txtPreviousOperacion.setText("+");
			}
			if(!cantidad.equalsIgnoreCase("0")){
				if (!cantidad.contains("-") && !cantidad.contains("X") && !cantidad.contains("/") && !cantidad.contains("+")){
					cantidad=cantidad+"+";
					txtDisplayNew.setText(cantidad);
					txtPreviousOperacion.setText("+");
				}
			}
		}
	};
	
	/**
	 * Same rule as the plus key with "-". A negative result left by "=" already contains "-", so
	 * no operator can be added after it.
	 */
	private OnClickListener menos_calc = new OnClickListener() {
		@Override
		public void onClick(View v) {
			operacion="resta";
			if(cantidad.equalsIgnoreCase("0")){
				cantidad="";
				txtDisplayNew.setText(cantidad);
				txtPreviousOperacion.setText("-");
			}
			if(!cantidad.equalsIgnoreCase("0")){
				if (!cantidad.contains("-") && !cantidad.contains("X") && !cantidad.contains("/") && !cantidad.contains("+")){
					cantidad=cantidad+"-";
					txtDisplayNew.setText(cantidad);
					txtPreviousOperacion.setText("-");
				}
			}
		}
	};
	

	/**
	 * Adds a decimal point only when the expression has no point and no operator yet, so only the
	 * first operand can take one; "12+3" cannot become "12+3.5". From "0" it gives "0.".
	 */
	private OnClickListener punto_calc = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(cantidad.equalsIgnoreCase("0")){
				cantidad="0.";
				txtDisplayNew.setText(cantidad);
			}
			if(!cantidad.equalsIgnoreCase("0")){
				if (!cantidad.contains(".") && !cantidad.contains("X") && !cantidad.contains("/") && !cantidad.contains("+") && !cantidad.contains("-")){
					cantidad=cantidad+".";
					txtDisplayNew.setText(cantidad);
				}
			}
		}
	};
	
	
	/**
	 * Zero on the empty "0" state leaves it at "0"; otherwise it is appended.
	 */
	private OnClickListener cero_calc = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(cantidad.equalsIgnoreCase("0")){
				cantidad="0";
			}else if(!cantidad.equalsIgnoreCase("0")){
				cantidad=cantidad+"0";
			}
			txtDisplayNew.setText(cantidad);
		}
	};
	
	/**
	 * Appends the letter "X" as the multiplication operator, under the same one-operator rule.
	 */
	private OnClickListener multi_calc = new OnClickListener() {
		@Override
		public void onClick(View v) {
			operacion="multi";
			if(cantidad.equalsIgnoreCase("0")){
				cantidad="";
				txtDisplayNew.setText(cantidad);
				txtPreviousOperacion.setText("X");
			}
			if(!cantidad.equalsIgnoreCase("0")){
				if (!cantidad.contains("X") && !cantidad.contains("/") && !cantidad.contains("+") && !cantidad.contains("-")){
					cantidad=cantidad+"X";
					txtDisplayNew.setText(cantidad);
					txtPreviousOperacion.setText("X");
				}
			}
		}
	};
	
	/**
	 * Digit keys replace the empty "0" state and append otherwise: "0" then 3 gives "3", and "12+"
	 * then 3 gives "12+3".
	 */
	private OnClickListener tres_calc = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(cantidad.equalsIgnoreCase("0")){
				cantidad="3";
			}else if(!cantidad.equalsIgnoreCase("0")){
				cantidad=cantidad+"3";
			}
			txtDisplayNew.setText(cantidad);
		}
	};
	

	private OnClickListener dos_calc = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(cantidad.equalsIgnoreCase("0")){
				cantidad="2";
			}else if(!cantidad.equalsIgnoreCase("0")){
				cantidad=cantidad+"2";
			}
			txtDisplayNew.setText(cantidad);
		}
	};
	

	private OnClickListener uno_calc = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(cantidad.equalsIgnoreCase("0")){
				cantidad="1";
			}else if(!cantidad.equalsIgnoreCase("0")){
				cantidad=cantidad+"1";
			}
			txtDisplayNew.setText(cantidad);
		}
	};
	
	/**
	 * Appends "/" as the division operator, under the same one-operator rule.
	 */
	private OnClickListener entre_calc = new OnClickListener() {
		@Override
		public void onClick(View v) {
			operacion="division";
			if(cantidad.equalsIgnoreCase("0")){
				cantidad="";
				txtDisplayNew.setText(cantidad);
				txtPreviousOperacion.setText("/");
			}
			if(!cantidad.equalsIgnoreCase("0")){
				if (!cantidad.contains("/") && !cantidad.contains("X") && !cantidad.contains("+")&& !cantidad.contains("-")){
					cantidad=cantidad+"/";
					txtDisplayNew.setText(cantidad);
					txtPreviousOperacion.setText("/");
				}
			}
		}
	};
	
	private OnClickListener seis_calc = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(cantidad.equalsIgnoreCase("0")){
				cantidad="6";
			}else if(!cantidad.equalsIgnoreCase("0")){
				cantidad=cantidad+"6";
			}
			txtDisplayNew.setText(cantidad);
		}
	};
	
	private OnClickListener cinco_calc = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(cantidad.equalsIgnoreCase("0")){
				cantidad="5";
			}else if(!cantidad.equalsIgnoreCase("0")){
				cantidad=cantidad+"5";
			}
			txtDisplayNew.setText(cantidad);
		}
	};
	
	private OnClickListener cuatro_calc = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(cantidad.equalsIgnoreCase("0")){
				cantidad="4";
			}else if(!cantidad.equalsIgnoreCase("0")){
				cantidad=cantidad+"4";
			}
			txtDisplayNew.setText(cantidad);
		}
	};
	
	/**
	 * The "=" key evaluates like the OK key but without the stored-result shortcut, shows the
	 * result and keeps it both as the new expression and in reultadoFinal, leaving the dialog
	 * open. Example: "2X4" gives 8.0 and cantidad "8.0". A failure closes the dialog.
	 */
	private OnClickListener igual_calc = new OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				txtPreviousOperacion.setText("=");
				double convert1=0.0;
				double convert2=0.0;
				double resultado=0.0;
				operacion="";
				
				if(cantidad.split("\\+").length>1){
					operacion="suma";
				}
				if(cantidad.split("\\-").length>1){
					operacion="resta";
				}
				if(cantidad.split("X").length>1){
					operacion="multi";
				}
				if(cantidad.split("\\/").length>1){
					operacion="division";
				}
				if(operacion.equalsIgnoreCase("suma")){
					String[] Split2 = cantidad.split("\\+");
					String cantidad1= Split2[0];
					String cantidad2= Split2[1];
					
					if(cantidad1.substring(0, 1).equalsIgnoreCase("—")){
						convert1=Double.parseDouble(cantidad1.replace("—","")) * -1;
					}else{
						convert1=Double.parseDouble(cantidad1);
					}
					convert2=Double.parseDouble(cantidad2);
					
					resultado=convert1+convert2;
					txtDisplayNew.setText(resultado+"");
				}
				
				if(operacion.equalsIgnoreCase("resta")){
					String[] Split2 = cantidad.split("\\-");
					String cantidad1= Split2[0];
					String cantidad2= Split2[1];
					
					if(cantidad1.substring(0, 1).equalsIgnoreCase("—")){
						convert1=Double.parseDouble(cantidad1.replace("—","")) * -1;
					}else{
						convert1=Double.parseDouble(cantidad1);
					}
					convert2=Double.parseDouble(cantidad2);
					
					resultado=convert1-convert2;
					txtDisplayNew.setText(resultado+"");
				}
				
				if(operacion.equalsIgnoreCase("multi")){
					String[] Split2 = cantidad.split("X");
					String cantidad1= Split2[0];
					String cantidad2= Split2[1];
					
					if(cantidad1.substring(0, 1).equalsIgnoreCase("—")){
						convert1=Double.parseDouble(cantidad1.replace("—","")) * -1;
					}else{
						convert1=Double.parseDouble(cantidad1);
					}
					convert2=Double.parseDouble(cantidad2);
					
					resultado=convert1*convert2;
					txtDisplayNew.setText(resultado+"");
				}
				
				if(operacion.equalsIgnoreCase("division")){
					String[] Split2 = cantidad.split("\\/");
					String cantidad1= Split2[0];
					String cantidad2= Split2[1];
					
					if(cantidad1.substring(0, 1).equalsIgnoreCase("—")){
						convert1=Double.parseDouble(cantidad1.replace("—","")) * -1;
					}else{
						convert1=Double.parseDouble(cantidad1);
					}
					convert2=Double.parseDouble(cantidad2);
					
					resultado=convert1/convert2;
					txtDisplayNew.setText(resultado+"");
				}
				// A plain number, with no operator, is its own result.
				if(operacion.equalsIgnoreCase("")){
					resultado=Double.parseDouble(cantidad.replace("—","-"));
				}
				cantidad=""+resultado;
				reultadoFinal=resultado;
			} catch (Exception e) {
				e.printStackTrace();
				alertaCalc.dismiss();
			}
		}
	};
	
	/**
	 * Clears the expression to "0"; reultadoFinal is left as is, and the OK key drops it once the
	 * expression no longer equals it.
	 */
	private OnClickListener limpiarcalc_calc = new OnClickListener() {
		@Override
		public void onClick(View v) {
			txtDisplayNew.setText("0");
			cantidad="0";
		}
	};
	
	
	/**
	 * Trace: from "0" the text is cleared and the next test then prefixes the dash, giving "—";
	 * from "5" it gives "—5", and a second press gives "5" again.
	 */
	private OnClickListener masmenos_calc = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The ± key prefixes an em dash to the first operand, and a second press takes it
			// off. It does nothing once a "+" has been typed.
			if(cantidad.equalsIgnoreCase("0")){
				cantidad="";
				txtDisplayNew.setText(cantidad);
				txtPreviousOperacion.setText("—");
			}
			if(!cantidad.equalsIgnoreCase("0") && !cantidad.contains("+") && !cantidad.contains("—")){
				cantidad="—"+cantidad;
				txtDisplayNew.setText(cantidad);
				txtPreviousOperacion.setText("—");
			}else if(!cantidad.equalsIgnoreCase("0") && cantidad.contains("—")){
				cantidad=cantidad.replace("—", "");
				txtDisplayNew.setText(cantidad);
				txtPreviousOperacion.setText("");
			}
		}
	};
	
	private OnClickListener nueve_calc = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(cantidad.equalsIgnoreCase("0")){
				cantidad="9";
			}else if(!cantidad.equalsIgnoreCase("0")){
				cantidad=cantidad+"9";
			}
			txtDisplayNew.setText(cantidad);
		}
	};
	
	private OnClickListener ocho_calc = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(cantidad.equalsIgnoreCase("0")){
				cantidad="8";
			}else if(!cantidad.equalsIgnoreCase("0")){
				cantidad=cantidad+"8";
			}
			txtDisplayNew.setText(cantidad);
		}
	};
	

	private OnClickListener siete_calc = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(cantidad.equalsIgnoreCase("0")){
				cantidad="7";
			}else if(!cantidad.equalsIgnoreCase("0")){
				cantidad=cantidad+"7";
			}
			txtDisplayNew.setText(cantidad);
		}
	};
	
	/**
	 * Builds a new calculator dialog on each call and wires every key to its listener field; the
	 * expression lives in fields, so it carries over between openings. Touching outside the dialog
	 * closes it.
	 */
	@SuppressWarnings("deprecation")
	private void initiatePopupWindowCalculadoraBotones() {
		try {
			LayoutInflater layoutInflater = LayoutInflater.from(context);			
			View promptView = layoutInflater.inflate(R.layout.calculadorabotones, null);
	        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
	        alertDialogBuilder.setView(promptView);
			
			final BaseDaoColores conexiones= new BaseDaoColores(this);
			List listas = conexiones.llenarColores();
	        String colorFondo="";
			String colorBoton="";
			
			int col=liscol;
			Log.e("col num",col+"");
			
			
			for (Object datos2 : listas) {
				ColorDTO elementosE = (ColorDTO) datos2;
				colorFondo=elementosE.getFondoColor();
				colorBoton=elementosE.getColorBoton();
			}
			
	        cancel_calc_calc=(Button) promptView.findViewById(R.id.cancel);
	        ok=(Button) promptView.findViewById(R.id.ok);
	        suma=(Button) promptView.findViewById(R.id.suma);
	        menos=(Button) promptView.findViewById(R.id.menos);
	        punto=(Button) promptView.findViewById(R.id.punto);
	        cero=(Button) promptView.findViewById(R.id.cero);
	        multi=(Button) promptView.findViewById(R.id.multi);
	        tres=(Button) promptView.findViewById(R.id.tres);
	        dos=(Button) promptView.findViewById(R.id.dos);
	        uno=(Button) promptView.findViewById(R.id.uno);
	        entre=(Button) promptView.findViewById(R.id.entre);
	        seis=(Button) promptView.findViewById(R.id.seis);
	        cinco=(Button) promptView.findViewById(R.id.cinco);
	        cuatro=(Button) promptView.findViewById(R.id.cuatro);
	        igual=(Button) promptView.findViewById(R.id.igual);
	        limpiarcalc=(Button) promptView.findViewById(R.id.limpiar);
	        masmenos=(Button) promptView.findViewById(R.id.masmenos);
	        nueve=(Button) promptView.findViewById(R.id.nueve);
	        ocho=(Button) promptView.findViewById(R.id.ocho);
	        siete=(Button) promptView.findViewById(R.id.siete);
		 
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
		 
		 txtDisplayNew = (EditText) promptView.findViewById(R.id.txtDisplayNew);
		 txtPreviousOperacion = (TextView) promptView.findViewById(R.id.txtPreviousOperacion);

		 alertaCalc= alertDialogBuilder.show();
		 alertaCalc.setCanceledOnTouchOutside(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Fills the main date field and picker with today as dd-MM-yyyy. Day and month get a leading
	 * zero below 10; since month is zero-based, index 8 becomes "09" and index 9 becomes "10".
	 * When tipoForm is 3 the transfer fields get the same date.
	 */
	public void setCurrentDate() {
        text_dateI = (EditText) findViewById(R.id.text_dateI);
        date_pickerI = (DatePicker) findViewById(R.id.date_pickerI);
 
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        
        String days="";
        String months="";
        if(day<10){
        	days="0"+day;
        }
        if(day>=10){
        	days=day+"";
        }
        
        if(month<9){
        	months="0"+(month+1);
        }
        if(month>=9){
        	months=""+(month+1);
        }
        
        if(tipoForm==3){
        	fechaTransfer.setText(new StringBuilder()
            .append(days).append("-")
            .append(months).append("-").append(year)
            .append(""));
	        date_pickerTransfer.init(year, month, day, null);
        }
        
        // Set current  Date in  the TextView
        text_dateI.setText(new StringBuilder()
            .append(days).append("-")
            .append(months).append("-").append(year)
            .append(""));
 
        // Set current Date in the  Date Picker
        date_pickerI.init(year, month, day, null);
 
    }
 
    /**
     * Makes the main date field open the shared picker dialog; tipoForm is not changed here.
     */
    public void addButtonListener() {
 
        text_dateI = (EditText) findViewById(R.id.text_dateI);
 
        text_dateI.setOnClickListener(new OnClickListener() {
 
            @Override
            public void onClick(View v) {
                // On button click Show Date Picker Dialog
                showDialog(DATE_DIALOG_ID);
            }
        });
 
    }
 
    /**
     * Called by showDialog the first time an id is used; the picker starts at the year, month and
     * day fields as they are then. Any other id gets null.
     */
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case DATE_DIALOG_ID:
            // Open the Date Picker Dialog
            return new DatePickerDialog(this, datePickerListener, year, month,
                    day);
        }
        return null;
    }
 
    /**
     * Stores the picked date in the shared fields and writes it as dd-MM-yyyy. Example: day 5 and
     * month index 0 give "05-01-" followed by the year. The main date field is always updated, and
     * fechaTransfer too when tipoForm is 1.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
 
        public void onDateSet(DatePicker view, int selectedYear,
                int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;
            String daysD="";
            String monthsD="";
            
            if(day<10){
            	daysD="0"+day;
            }
            if(day>=10){
            	daysD=day+"";
            } 
            
            if(month<9){
            	monthsD="0"+(month+1);
            }
            if(month>=9){
            	monthsD=""+(month+1);
            }
            
            if(tipoForm==1){
            	fechaTransfer.setText(new StringBuilder()
                .append(daysD).append("-")
                .append(monthsD).append("-").append(year)
                .append(""));
		        date_pickerTransfer.init(year, month, day, null);
            }
            
            // Show selected date
            text_dateI.setText(new StringBuilder()
                    .append(daysD).append("-")
                    .append(monthsD).append("-").append(year)
                    .append(""));
     
            // Show selected date
            date_pickerI.init(year, month, day, null);
            
        }
    };
	
	/**
	 * Same exit as the back key: closes this screen and starts MainActivity.
	 */
	public void cerrar(View view) {
		finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);

	}

	/**
	 * Replaces the default back handling: the screen finishes and MainActivity is started.
	 */
	@Override
	public void onBackPressed() {
		finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);

	}
}
