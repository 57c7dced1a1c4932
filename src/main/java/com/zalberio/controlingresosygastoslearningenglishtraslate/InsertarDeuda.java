/*
 * Records a debt (concept, date, amount and a type taken from a category spinner) and manages the
 * debt categories that feed that spinner. onCreate seeds default categories when none are stored,
 * wires the screen, fills the spinner through tipoIngreso, applies the stored theme and may show a
 * help dialog. The single onClick dispatches by view id to saving the debt, opening the category
 * list popup, opening a calculator popup or returning to MainActivity. Category edits flow from
 * the list popup to an action popup, then to an add or edit dialog or a delete; each change
 * rebuilds the spinner and reopens the list. The calculator keys share the fields cantidad,
 * operacion and reultadoFinal, and its OK key writes the result into the amount field.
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.common.GuiTools;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoCateGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoImagenBillete;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AyudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.CateGastoDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;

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
 * Implements OnClickListener so that one onClick serves btninsertarDeuda, btnMenuDeudas,
 * imageButtonCalcDeudas and img_flecha; the popups and dialogs use their own listener fields
 * instead.
 */
public class InsertarDeuda  extends Activity  implements OnClickListener{

	EditText conceptoDeuda,fechaDeuda,montoDeuda,txtDisplayNew;
	Spinner tipoDeuda;
	Spinner spinnerCateGasto,spinnerImagenGasto;
	Button btninsertarDeuda,btnMenuDeudas,buttonGuardarCategoriaGasto,button2CancelCateGasto,btnactmenu,btneliminarmenu,btncancelcarmenu;
	/**
	 * Text of the row last selected in the debt-type spinner, written by the listener set in
	 * tipoIngreso and checked by onClick before saving; it stays empty until the spinner first
	 * reports a selection.
	 */
	String tipoCredito = "";
	String opcionesDeuda[];
	String opciones[];
	String opciones2[];
	/**
	 * Category-type names from resources, used only in onCreate to count stored categories and to
	 * seed defaults, one default per entry.
	 */
	String categoriasDeudas[];
	String opciones2CateTipo[];
	/**
	 * Category-type names that tipoIngreso, the list popup and both category dialogs use to query
	 * and label categories; MyAdapter4 renders it as well.
	 */
	String categoriasDeudasFinal[];
	/**
	 * Read from the launching Intent's "tipoAyuda" extra; it picks the help title and text and is
	 * the module key under which the help status is read and written.
	 */
	String moduloAyuda = "";
	private TextView importePagosss,fechaAhorros,txtCuentas;
	/**
	 * Label array parallel to ImagenSpinner: index 0 is the header, the stored categories follow
	 * and the last slot is the add-category entry. tipoIngreso rebuilds both arrays together.
	 */
	String [] ConceptoSpinner;
	int [] ImagenSpinner;
	ListView listView;
	ListView listViewCateGastos;
	private ImageView imageViewHoro,img_flecha,imgDer,imgIzq;
	private DatePicker date_pickerD;
    private int year;
    private int month;
    private int day;
    final Context context = this;
    private PopupWindow pwindolistacategorias;
    private PopupWindow pwindoQueDesea;
    private static final String TAG_PID = "id";
    private static final String TAG_CONCEPTO = "strTipoGasto";
    private static final String TAG_TIPOINGRESO = "strCategoria";
    private static final String TAG_IMAGEN = "strImagen";
    /**
     * Rows for whichever SimpleAdapter was built last. Each builder assigns a new list, so an
     * adapter built earlier keeps the list it was given.
     */
    ArrayList<HashMap<String, String>> productsList;
    String TipoGastoCategoria = "";
    /**
     * Position of the last tapped row. Both the category list and the image list in the add dialog
     * write it, and menuact and menueliminar read listViewCateGastos at this position.
     */
    int LidFinal = 0;
    private ImageView imgLogo;
    String tipo = "";
    /**
     * Number of stored color records, set by consultaColores; every theming branch in the class
     * requires it to be above zero, so with no records the layouts keep their own colors.
     */
    int liscol = 0;
    BaseDaoColores conexionesColores;
    /**
     * Built with this during construction and used for the help status query in onCreate and the
     * status insert in cerrar_ayuda.
     */
    final BaseDaoImagenBillete conexionesCol = new BaseDaoImagenBillete(this);
    CheckBox noMostrarCheckBox;
	AlertDialog alertaGastos ;
	ImageView imageViewCambio;
	/**
	 * Two parallel arrays of seven entries: nombreImagen[i] is the label text for drawable
	 * arr_images[i]. The arrow handlers find an index by matching the label text, so the two
	 * orders must stay aligned.
	 */
	int[] arr_images;
	String[] nombreImagen;
	/**
	 * vid holds the id of the category parsed from a list row, and 0 means no id was found;
	 * menueliminar and menuact reset both fields before parsing.
	 */
	int vidg = 0;
	int vid = 0;
	AlertDialog alertaAyuda ;
	int imagenMostrada = 0;
	/**
	 * Slot 0 holds 0 ahead of the same seven drawables that arr_images lists, so index k here
	 * matches arr_images[k-1].
	 */
	int[] nombreImagenDeudas = {0,R.drawable.nuevasauto,R.drawable.newcreditonomina,R.drawable.newcreditohipotecario,R.drawable.newprestamoempresa,R.drawable.newprestamofamiliar,R.drawable.newtarjetacredito,R.drawable.newotrasdeudas};
	
	private byte[] imagenIngresoByte = null;
    
    private int tipoError = 0;
    
    /**
     * Runs before the Activity has a window or layout; it only builds the color DAO that
     * consultaColores later reads in onCreate.
     */
    public InsertarDeuda() {
		conexionesColores = new BaseDaoColores(this);
	}
	/**
	 * Order matters here: views must be found before tipoIngreso and consultaColores use them, and
	 * the launching Intent must carry extras, because getExtras is dereferenced without a check.
	 */
	protected void onCreate(Bundle bundle) {
	    super.onCreate(bundle);
	    setContentView(R.layout.insertar_deuda);
	    arr_images = new int[]{R.drawable.nuevasauto,R.drawable.newcreditonomina,R.drawable.newcreditohipotecario,R.drawable.newprestamoempresa,R.drawable.newprestamofamiliar,R.drawable.newtarjetacredito,R.drawable.newotrasdeudas};
	    nombreImagen = new String[]{"R.drawable.nuevascreditoautomovil","R.drawable.nuevascreditonomina","R.drawable.nuevascreditohipotecario","R.drawable.nuevasprestamoempresa","R.drawable.nuevascreditosfamiliares","R.drawable.nuevastarjetadecredito","R.drawable.nuevasotrasdeudas"};
	    opcionesDeuda = getResources().getStringArray(R.array.opcionesGastos);
	    opciones =  getResources().getStringArray(R.array.opcionesGastos);
	    opciones2 =  getResources().getStringArray(R.array.opciones2InsertaDeuda);
	    categoriasDeudas =  getResources().getStringArray(R.array.categoriasDeudas);
	    opciones2CateTipo = getResources().getStringArray(R.array.opcionesGastos);
	    categoriasDeudasFinal = getResources().getStringArray(R.array.categoriasDeudasFinal);
	    final Bundle extras = getIntent().getExtras();
		moduloAyuda = extras.getString("tipoAyuda");
	    // The calculator button is registered here, ahead of the other views, and is routed
	    // through onClick to initiatePopupWindowCalculadoraBotones.
	    imageButtonCalcDeudas = (ImageButton) findViewById (R.id.imageButtonCalcDeudas );
	    imageButtonCalcDeudas.setOnClickListener( this );
		 String [] imagenes = new String[7];
		 for(int i = 0;i<arr_images.length;i++){
			 imagenes[i] = "" + arr_images[i];
		 }
		 for(int i=0; i < imagenes.length; i++){
			String mDrawableName = imagenes[i];
			getResources().getIdentifier(mDrawableName, "drawable", getPackageName());
		 }
	     // Sums the stored rows for every name in categoriasDeudas; for example, seven names with
	     // zero rows each give 0, which triggers the seeding below, while a single stored row
	     // anywhere skips it.
	     int contadorCategoriasGasto = 0;
		 BaseDaoCateGastos base2 = new  BaseDaoCateGastos(this);
		 for(int yy = 0; yy < categoriasDeudas.length; yy++){
         	List listas2 = base2.ConsultarPorIngresos(categoriasDeudas[yy]);
         	contadorCategoriasGasto+= listas2.size();
     	}
		 int primeraCarga = categoriasDeudas.length;
		 // A single DTO is reused for every seed insert; each iteration overwrites all three
		 // fields before inserting, so no value carries over between rows.
		 CateGastoDTO datos11 = new CateGastoDTO();
		 // First run: seed the default debt categories
	     if(contadorCategoriasGasto <= 0){
	     	// Seed i pairs categoriasDeudas[i] as the type with opciones2CateTipo[i+1] as the
	     	// category name, skipping entry 0. That array therefore needs at least primeraCarga+1
	     	// entries, and nombreImagenPrimerCarga needs primeraCarga entries; it holds seven.
	     	for(int i = 0; i < primeraCarga;i++){
		 		datos11.setStrTipoGasto(categoriasDeudas[i]);
		 		datos11.setStrCategoria(opciones2CateTipo[i+1]);
		 		// The numeric drawable id is turned into text and passed to getIdentifier as a
		 		// name; the stored image is whatever that lookup returns.
		 		String mDrawableName = "" + nombreImagenPrimerCarga[i];
		 		int resID = getResources().getIdentifier(mDrawableName, "drawable", getPackageName());
		 		datos11.setStrImagen(resID);
				if(base2.insertarCategoriaGastos(datos11)) {
				}
		 	}
	     }
	     // setCurrentDate fills the date field and inline picker with today before
	     // addButtonListener makes the field open the date dialog; both look up fechaDeuda
	     // themselves, so they do not depend on the lookup a few lines later.
	     img_flecha = (ImageView) findViewById (R.id.img_flecha);
	     img_flecha.setOnClickListener(this);
	     setCurrentDate();
     	addButtonListener();
     	conceptoDeuda = (EditText) findViewById(R.id.conceptoDeuda);
	    fechaDeuda = (EditText) findViewById(R.id.fechaDeuda);
	    montoDeuda = (EditText) findViewById(R.id.montoDeuda);
	    tipoDeuda = (Spinner) findViewById(R.id.tipoDeuda); 
		btninsertarDeuda = (Button) findViewById(R.id.btninsertarDeuda);  
		btninsertarDeuda.setOnClickListener(this);
		btnMenuDeudas = (Button) findViewById(R.id.btnMenuDeudas);  
		btnMenuDeudas.setOnClickListener(this);
	    // tipoIngreso needs tipoDeuda from the lookup above, and consultaColores may call
	    // cambiaColor, which recolors btninsertarDeuda and btnMenuDeudas, so both calls must stay
	    // after those lookups.
	    tipoIngreso();
	    consultaColores();
 		String moduloHabilitado = "";
		// The loop keeps the status of the last record returned; the help dialog opens only when
		// that is "1", so an empty result, which leaves the text empty, shows nothing.
		List listasAyuda = conexionesCol.ConsultarAyuda(moduloAyuda);	
				for (Object productsDatos : listasAyuda) {
					AyudaDTO elementosE =  (AyudaDTO) productsDatos;
					moduloHabilitado = elementosE.getEstatus();
					}
				if (moduloHabilitado.equalsIgnoreCase("1")) {
					initiatePopupAyuda();
				}
	    
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	  }
	
	/**
	 * When the "do not show" box is ticked, it stores status "2" for moduloAyuda, and onCreate
	 * opens the dialog only when the status it reads is "1". The dialog closes whether or not the
	 * box is ticked or the insert succeeds; a failed insert only skips the log line.
	 */
	private View.OnClickListener cerrar_ayuda = new OnClickListener() {
        public void onClick(View v) {
        	if(noMostrarCheckBox.isChecked()){
      			AyudaDTO dtoAyuda = new AyudaDTO();
      		    dtoAyuda.setModulo(moduloAyuda);
      		    dtoAyuda.setEstatus("2");
      		    if(conexionesCol.insertaAyuda(dtoAyuda)){
      		    	Log.e("insertarAyuda", "Exitoso!");	
      		    }
      			
      		}
        	alertaAyuda.dismiss();
        }
    };
	
	
	/**
	 * Builds and shows the help dialog: the theme comes from the last color record, and the title
	 * and message come from moduloAyuda. Any exception is printed and the dialog is not shown.
	 * noMostrarCheckBox is assigned before show, so it is set before cerrar_ayuda can be pressed.
	 */
	private void initiatePopupAyuda() {
	    try {
	    	LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
  		 	View layout = inflater.inflate(R.layout.ayuda, (ViewGroup) findViewById(R.id.help_popup));
	         
  		    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context) ;
		    alertDialogBuilder.setView(layout);
		    
		    Button btnaceptarAyuda = (Button) layout.findViewById(R.id.btnAyudaAceptar);
		    btnaceptarAyuda.setOnClickListener(cerrar_ayuda);
		    
		     
		    TextView txtTituloAyuda = (TextView) layout.findViewById(R.id.txtTituloAyuda);
		    TextView txtMensajeAyuda = (TextView) layout.findViewById(R.id.txtMensajeAyuda);
		    
		    // This local DAO hides the field of the same name for the rest of the method.
		    BaseDaoColores conexionesCol = new BaseDaoColores(this);
	 		List listas = conexionesCol.llenarColores();
	 		String colorFondo = "";
	 		int col = liscol;
	 		
	 		Log.e("col num", col+"");
	 		
	 		// Only the last record's background name survives the loop; with no records colorFondo
	 		// stays empty and no branch below matches.
	 		for (Object productsDatos : listas) {
				ColorDTO elementosE =  (ColorDTO) productsDatos;
				colorFondo = elementosE.getFondoColor();
				elementosE.getColorBoton();
	 		}
	 		// The seven theme branches compare exact, case-sensitive names, and each also requires
	 		// liscol above zero; a name outside the seven leaves the inflated colors.
	 		if(col > 0 && colorFondo.equals("azul")){
	 			layout.setBackgroundColor(Color.parseColor("#094fa4"));
	 			btnaceptarAyuda.setBackgroundResource(R.color.azul);
	 		} 
	 		if(col > 0 && colorFondo.equals("morado")){
	 			layout.setBackgroundColor(Color.parseColor("#800080"));
	 			btnaceptarAyuda.setBackgroundResource(R.color.morado);
	 		} 
	 		if(col > 0 && colorFondo.equals("naranja")){
	 			layout.setBackgroundColor(Color.parseColor("#f5891d"));
	 			btnaceptarAyuda.setBackgroundResource(R.color.naranja);
	 		} 
	 		if(col > 0 && colorFondo.equals("turquesa")){
	 			layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
	 			btnaceptarAyuda.setBackgroundResource(R.color.turquesa);
	 		} 
	 		if(col > 0 && colorFondo.equals("rojo")){
	 			layout.setBackgroundColor(Color.parseColor("#9E0000"));
	 			btnaceptarAyuda.setBackgroundResource(R.color.rojo);
	 		} 
	 		if(col > 0 && colorFondo.equals("verde")){
	 			layout.setBackgroundColor(Color.parseColor("#428b12"));
	 			btnaceptarAyuda.setBackgroundResource(R.color.verde);
	 		} 
	 		if(col > 0 && colorFondo.equals("negro")){
	 			layout.setBackgroundColor(Color.parseColor("#000000"));
	 			btnaceptarAyuda.setBackgroundResource(R.color.colorgrisdegradado);
	 		}

	 		// Three module keys have text; any other value of moduloAyuda keeps the title and
	 		// message from the layout.
	 		if(moduloAyuda.equalsIgnoreCase("DeudasFunciona")){
	 			txtTituloAyuda.setText(getResources().getString(R.string.AgregarDeudas));
	 			txtMensajeAyuda.setText(getResources().getString(R.string.AgregarDeudasTexto));
	 		}
	 		if(moduloAyuda.equalsIgnoreCase("DeudasAgrega")){
	 			txtTituloAyuda.setText(getResources().getString(R.string.AgregarCategoríasAyda));
	 			txtMensajeAyuda.setText(getResources().getString(R.string.AgregarDeudasCategorias));
	 			}
	 		
	 		if(moduloAyuda.equalsIgnoreCase("DeudasEdita")){
	 			txtTituloAyuda.setText(getResources().getString(R.string.EditarcategoríasAyda));
	 			txtMensajeAyuda.setText(getResources().getString(R.string.ModificarDeudasCategorias));
	 			}
		    
		    noMostrarCheckBox = (CheckBox) layout.findViewById(R.id.noMostrar);
		    
	          
	       alertaAyuda = alertDialogBuilder.show();
	         
	    } catch (Exception e) {
	        e.printStackTrace();               
	    }
		
	}
	
	
	/**
	 * All calculator buttons are assigned each time initiatePopupWindowCalculadoraBotones inflates
	 * a new popup.
	 */
	Button limpiarcalc,suma,masmenos,punto,cero,igual,uno,dos,tres;
	Button cuatro,cinco,seis,siete,ocho,nueve,menos,multi,entre,cancel_calc_calc,ok;
	/**
	 * Calculator state shared by every key listener: cantidad is the typed expression, with "0"
	 * meaning empty, and it allows one operator at most; reultadoFinal holds the last result from
	 * the equals key. The evaluators declare a local resultado, so this field is not what they
	 * set.
	 */
	String cantidad = "0";
	String operacion = "";
	double resultado = 0;
	double reultadoFinal = 0;
	
	/**
	 * Evaluates the expression and writes it to montoDeuda, then clears the calculator and closes
	 * it. For example, "12+3" gives 15.0 in the amount field, and a plain "7" gives 7.0.
	 */
	private View.OnClickListener ok_calc= new OnClickListener() {
            public void onClick(View v) {
		    	try {
		    		txtPreviousOperacion.setText("=");
		    		double resultado = 0;
					operacion = "";
					// A stored "=" result counts only while the expression still equals it.
					if(!cantidad.equals(""+reultadoFinal)){
						reultadoFinal = 0;
					}
					
					// Each check overwrites operacion, so the last matching operator wins. The
					// input keys allow only one operator, and the sign marker "—" is a separate
					// character that none of these splits match. A trailing operator such as "12+"
					// splits into a single piece, so operacion stays empty and the plain-number
					// parse later throws.
					if(cantidad.split("\\+").length >1){
						operacion = "suma";
					}
					if(cantidad.split("\\-").length >1){
						operacion = "resta";
					}
					if(cantidad.split("X").length >1){
						operacion = "multi";
					}
					if(cantidad.split("\\/").length >1){
						operacion = "division";
					}
					
					
					if(operacion.equalsIgnoreCase("suma")&& reultadoFinal == 0){
						
						String [] Split = cantidad.split("\\+");
						String primeraCantidad = Split[0];
						String segundaCantidad = Split[1];
						
						
						// A leading "—" marks a negative first operand: the marker is removed and
						// the value negated. For example, "—5X2" gives -5 × 2 = -10.0.
						if(primeraCantidad.substring(0,1).equalsIgnoreCase("—")){
							resultado = (Double.parseDouble(primeraCantidad.replace("—" , ""))*-1) + Double.parseDouble(segundaCantidad);
						}else{
							resultado = Double.parseDouble(primeraCantidad) + Double.parseDouble(segundaCantidad);
						}
						
						txtDisplayNew.setText(resultado+"");
					}
					if(operacion.equalsIgnoreCase("resta")&& reultadoFinal == 0){
					
						String [] Split = cantidad.split("\\-");
						String primeraCantidad = Split[0];
						String segundaCantidad = Split[1];
						
						
						if(primeraCantidad.substring(0,1).equalsIgnoreCase("—")){
							resultado = (Double.parseDouble(primeraCantidad.replace("—" , ""))*-1) - Double.parseDouble(segundaCantidad);
						}else{
							resultado = Double.parseDouble(primeraCantidad) - Double.parseDouble(segundaCantidad);
						}
						
						txtDisplayNew.setText(resultado+"");
					}
					if(operacion.equalsIgnoreCase("multi")&& reultadoFinal == 0){
					
						
						String [] Split = cantidad.split("X");
						String primeraCantidad = Split[0];
						String segundaCantidad = Split[1];
						
						
						if(primeraCantidad.substring(0,1).equalsIgnoreCase("—")){
							resultado = (Double.parseDouble(primeraCantidad.replace("—" , ""))*-1) * Double.parseDouble(segundaCantidad);
						}else{
							resultado = Double.parseDouble(primeraCantidad) * Double.parseDouble(segundaCantidad);
						}
						
						txtDisplayNew.setText(resultado+"");
					}
					if(operacion.equalsIgnoreCase("division")&& reultadoFinal == 0){
					
						
						String [] Split = cantidad.split("\\/");
						String primeraCantidad = Split[0];
						String segundaCantidad = Split[1];
						
						
						if(primeraCantidad.substring(0,1).equalsIgnoreCase("—")){
							// Double division does not throw on zero: "4/0" yields Infinity and
							// "0/0" yields NaN, and that text is what reaches montoDeuda.
							resultado = (Double.parseDouble(primeraCantidad.replace("—" , ""))*-1) / Double.parseDouble(segundaCantidad);
						}else{
							resultado = Double.parseDouble(primeraCantidad) / Double.parseDouble(segundaCantidad);
						}
						
						txtDisplayNew.setText(resultado+"");
					}
					
					// A plain number, with no operator, is its own result.
					if(operacion.equalsIgnoreCase("")){
						// The marker is swapped for a real minus so that Double.parseDouble
						// accepts it; for example, "—7" gives -7.0.
						resultado = Double.parseDouble(cantidad.replace("—" , "-"));
					}
					cantidad = resultado+"";
					
					// A kept equals result takes priority. For example, after "=" turns "12+3"
					// into "15.0", cantidad equals "15.0", so reultadoFinal stays 15.0 and is
					// written.
					if(reultadoFinal != 0){
						montoDeuda.setText(reultadoFinal+"");
					}else if (reultadoFinal == 0){
						montoDeuda.setText(resultado+"");
					}
					
					// Resets the shared state so the next popup starts at "0"; on any exception
					// the catch only closes the popup, and montoDeuda keeps its previous text.
					reultadoFinal = 0;
					txtDisplayNew.setText("0");
					cantidad = "0";
					pwindoCalculadoraBotones.dismiss();
					
		    		
				} catch (Exception e) {
					e.printStackTrace();
					pwindoCalculadoraBotones.dismiss();
				}
            }
        };
	/**
	 * Closes the popup without clearing cantidad, so the next opening continues the same
	 * expression.
	 */
	private View.OnClickListener cancel_calc= new OnClickListener() {
            public void onClick(View v) {
		    	pwindoCalculadoraBotones.dismiss();
            }
        	
        };
	/**
	 * Appends "+" only when no operator is present yet; for example, "12" becomes "12+", and a
	 * second press on "12+3" changes nothing. From "0" the first branch empties the text, and the
	 * second then appends, leaving "+".
	 */
	private View.OnClickListener suma_calc= new OnClickListener() {
            public void onClick(View v) {
		    	operacion = "suma";
		    	if(cantidad.equalsIgnoreCase("0")){
					cantidad = "";
					txtDisplayNew.setText(cantidad);
					txtPreviousOperacion.setText("+");
				}
				if(!cantidad.equalsIgnoreCase("0") && !cantidad.contains("-") && !cantidad.contains("X") && !cantidad.contains("/") && !cantidad.contains("+")){
					cantidad += "+";
					txtDisplayNew.setText(cantidad);
					txtPreviousOperacion.setText("+");
				} 
            }
        	
        };
	/**
	 * Same rule as the plus key, with "-": for example, "—5" becomes "—5-", because the sign
	 * marker is not the minus character.
	 */
	private View.OnClickListener menos_calc= new OnClickListener() {
            public void onClick(View v) {
            	operacion = "resta";
		    	if(cantidad.equalsIgnoreCase("0")){
					cantidad = "";
					txtDisplayNew.setText(cantidad);
					txtPreviousOperacion.setText("-");
				}
				if(!cantidad.equalsIgnoreCase("0") && !cantidad.contains("-") && !cantidad.contains("X") && !cantidad.contains("/") && !cantidad.contains("+")){
					cantidad += "-";
					txtDisplayNew.setText(cantidad);
					txtPreviousOperacion.setText("-");
				} 
            }
        	
        };
	/**
	 * From "0" it gives "0.". Otherwise a point is added only if the whole text has no point and
	 * no operator, so for example "1.5+2" stays unchanged.
	 */
	private View.OnClickListener punto_calc= new OnClickListener() {
            public void onClick(View v) {
		    	if(cantidad.equalsIgnoreCase("0")){
					cantidad = "0.";
					txtDisplayNew.setText(cantidad);
				}
				if(!cantidad.equalsIgnoreCase("0") && !cantidad.contains(".") && !cantidad.contains("X") && !cantidad.contains("/") && !cantidad.contains("+") && !cantidad.contains("-")){
					cantidad += ".";
					txtDisplayNew.setText(cantidad);
				}
				
            }
        	
        };
	/**
	 * Keeps a lone "0" from growing into "00"; any other text gets a zero appended.
	 */
	private View.OnClickListener cero_calc= new OnClickListener() {
            public void onClick(View v) {
		    	if(cantidad.equalsIgnoreCase("0")){
					cantidad = "0";
				}else if(!cantidad.equalsIgnoreCase("0")){
					cantidad += "0";
				} 
				txtDisplayNew.setText(cantidad);
				
            }
        	
        };
	/**
	 * The letter "X" serves as the multiply operator, and the evaluators split on that same
	 * letter.
	 */
	private View.OnClickListener multi_calc= new OnClickListener() {
            public void onClick(View v) {
            	operacion = "multi";
		    	if(cantidad.equalsIgnoreCase("0")){
					cantidad = "";
					txtDisplayNew.setText(cantidad);
					txtPreviousOperacion.setText("X");
				}
				if(!cantidad.equalsIgnoreCase("0") && !cantidad.contains("X") && !cantidad.contains("/") && !cantidad.contains("+") && !cantidad.contains("-")){
					cantidad += "X";
					txtDisplayNew.setText(cantidad);
					txtPreviousOperacion.setText("X");
				} 
            }
        	
        };
	/**
	 * The digit keys share one rule: a lone "0" is replaced, and any other text is extended. For
	 * example, "0" becomes "3" and "12" becomes "123".
	 */
	private View.OnClickListener tres_calc= new OnClickListener() {
            public void onClick(View v) {
		    	if(cantidad.equalsIgnoreCase("0")){
					cantidad = "3";
				}else if(!cantidad.equalsIgnoreCase("0")){
					cantidad += "3";
				} 
				txtDisplayNew.setText(cantidad);
				
            }
        	
        };
	private View.OnClickListener dos_calc= new OnClickListener() {
            public void onClick(View v) {
		    	if(cantidad.equalsIgnoreCase("0")){
					cantidad = "2";
				}else if(!cantidad.equalsIgnoreCase("0")){
					cantidad += "2";
				} 
				txtDisplayNew.setText(cantidad);
				
            }
        	
        };
	private View.OnClickListener uno_calc= new OnClickListener() {
            public void onClick(View v) {
		    	if(cantidad.equalsIgnoreCase("0")){
					cantidad = "1";
				}else if(!cantidad.equalsIgnoreCase("0")){
					cantidad += "1";
				} 
				txtDisplayNew.setText(cantidad);
					
            }
        	
        };
	/**
	 * Same one-operator rule, with "/", which the evaluators split on with an escaped pattern.
	 */
	private View.OnClickListener entre_calc= new OnClickListener() {
            public void onClick(View v) {
		    	operacion = "division";
		    	if(cantidad.equalsIgnoreCase("0")){
					cantidad = "";
					txtDisplayNew.setText(cantidad);
					txtPreviousOperacion.setText("/");
				}
				if(!cantidad.equalsIgnoreCase("0") && !cantidad.contains("/") && !cantidad.contains("X") && !cantidad.contains("+") && !cantidad.contains("-")){
					cantidad += "/";
					txtDisplayNew.setText(cantidad);
					txtPreviousOperacion.setText("/");
				} 
            }
        	
        };
	private View.OnClickListener seis_calc= new OnClickListener() {
            public void onClick(View v) {
		    	if(cantidad.equalsIgnoreCase("0")){
					cantidad = "6";
				}else if(!cantidad.equalsIgnoreCase("0")){
					cantidad += "6";
				} 
				txtDisplayNew.setText(cantidad);
					
            }
        	
        };
	private View.OnClickListener cinco_calc= new OnClickListener() {
            public void onClick(View v) {
		    	if(cantidad.equalsIgnoreCase("0")){
					cantidad = "5";
				}else if(!cantidad.equalsIgnoreCase("0")){
					cantidad += "5";
				} 
				txtDisplayNew.setText(cantidad);
				
            }
        	
        };
	private View.OnClickListener cuatro_calc= new OnClickListener() {
            public void onClick(View v) {
		    	if(cantidad.equalsIgnoreCase("0")){
					cantidad = "4";
				}else if(!cantidad.equalsIgnoreCase("0")){
					cantidad += "4";
				} 
				txtDisplayNew.setText(cantidad);
					
            }
        	
        };
	/**
	 * Evaluates like ok_calc but keeps the popup open. The result becomes the new cantidad and is
	 * stored in reultadoFinal for ok_calc; for example, "12+3" leaves "15.0" in both. On an
	 * exception the popup closes.
	 */
	private View.OnClickListener igual_calc= new OnClickListener() {
            public void onClick(View v) {
            	try {
            		txtPreviousOperacion.setText("=");
        		    double resultado = 0;
        		    operacion = "";
					
        			if(cantidad.split("\\+").length >1){
    					operacion = "suma";
    				}
    				if(cantidad.split("\\-").length >1){
    					operacion = "resta";
    				}
    				if(cantidad.split("X").length >1){
    					operacion = "multi";
    				}
    				if(cantidad.split("\\/").length >1){
    					operacion = "division";
    				}
    				
    				if(operacion.equalsIgnoreCase("suma")){
    					
    					String [] Split = cantidad.split("\\+");
    					String primeraCantidad = Split[0];
    					String segundaCantidad = Split[1];
    					
    					
    					if(primeraCantidad.substring(0,1).equalsIgnoreCase("—")){
    						resultado = (Double.parseDouble(primeraCantidad.replace("—" , ""))*-1) + Double.parseDouble(segundaCantidad);
    					}else{
    						resultado = Double.parseDouble(primeraCantidad) + Double.parseDouble(segundaCantidad);
    					}
    					
    					txtDisplayNew.setText(resultado+"");
    				}
    				
    				if(operacion.equalsIgnoreCase("resta")){
    					
    					String [] Split = cantidad.split("\\-");
    					String primeraCantidad = Split[0];
    					String segundaCantidad = Split[1];
    					
    					Log.e("primeraCantidad",primeraCantidad);
    					Log.e("segundaCantidad",segundaCantidad);
    					
    					if(primeraCantidad.substring(0,1).equalsIgnoreCase("—")){
    						resultado = (Double.parseDouble(primeraCantidad.replace("—" , ""))*-1) - Double.parseDouble(segundaCantidad);
    					}else{
    						resultado = Double.parseDouble(primeraCantidad) - Double.parseDouble(segundaCantidad);
    					}
    					
    					txtDisplayNew.setText(resultado+"");
    				}
    				
    				if(operacion.equalsIgnoreCase("multi")){
    					
    					String [] Split = cantidad.split("X");
    					String primeraCantidad = Split[0];
    					String segundaCantidad = Split[1];
    					Log.e("primeraCantidad",primeraCantidad);
    					Log.e("segundaCantidad",segundaCantidad);
    					
    					if(primeraCantidad.substring(0,1).equalsIgnoreCase("—")){
    						resultado = (Double.parseDouble(primeraCantidad.replace("—" , ""))*-1) * Double.parseDouble(segundaCantidad);
    					}else{
    						resultado = Double.parseDouble(primeraCantidad) * Double.parseDouble(segundaCantidad);
    					}
    					
    					txtDisplayNew.setText(resultado+"");
    				}
    				
    				if(operacion.equalsIgnoreCase("division")){
    					
    					String [] Split = cantidad.split("\\/");
    					String primeraCantidad = Split[0];
    					String segundaCantidad = Split[1];
    					
    					Log.e("primeraCantidad",primeraCantidad);
    					Log.e("segundaCantidad",segundaCantidad);
    					
    					if(primeraCantidad.substring(0,1).equalsIgnoreCase("—")){
    						resultado = (Double.parseDouble(primeraCantidad.replace("—" , ""))*-1) / Double.parseDouble(segundaCantidad);
    					}else{
    						resultado = Double.parseDouble(primeraCantidad) / Double.parseDouble(segundaCantidad);
    					}
    					
    					txtDisplayNew.setText(resultado+"");
    				}
    				
    				if(operacion.equalsIgnoreCase("")){
    					resultado = Double.parseDouble(cantidad.replace("—" , "-"));
    				}
    				// The next keys build on the result text; for example, pressing "+" then "5"
    				// after "15.0" gives "15.0+5".
    				cantidad = resultado+"";
    				reultadoFinal = resultado;
    				
        		    
				} catch (Exception e) {
					e.printStackTrace();
					pwindoCalculadoraBotones.dismiss();
				}
            }
        	
        };
	/**
	 * Only the expression is reset; reultadoFinal stays, but ok_calc discards it because cantidad
	 * no longer matches it.
	 */
	private View.OnClickListener limpiarcalc_calc= new OnClickListener() {
            public void onClick(View v) {
		    	txtDisplayNew.setText("0");
		    	cantidad = "0";
				
            }
        	
        };
	/**
	 * Toggles the sign marker: it prefixes "—" once, and a second press takes it off. It is
	 * refused once a "+" is present.
	 */
	private View.OnClickListener masmenos_calc= new OnClickListener() {
            public void onClick(View v) {
		    	// From "0" the first branch empties the text, and the second branch then adds the
		    	// marker, so the display shows "—" alone.
		    	if(cantidad.equalsIgnoreCase("0")){
					cantidad = "";
					txtDisplayNew.setText(cantidad);
					txtPreviousOperacion.setText("—");
				}
				if(!cantidad.equalsIgnoreCase("0") && !cantidad.contains("+") && !cantidad.contains("—")){
					cantidad = "—" +cantidad;
					txtDisplayNew.setText(cantidad);
					txtPreviousOperacion.setText("—");
				}else if(!cantidad.equalsIgnoreCase("0") && cantidad.contains("—")){
					cantidad = cantidad.replace("—", "");
					txtDisplayNew.setText(cantidad);
					txtPreviousOperacion.setText("");
				}
				
            }
        	
        };
	private View.OnClickListener nueve_calc= new OnClickListener() {
            public void onClick(View v) {
		    	if(cantidad.equalsIgnoreCase("0")){
					cantidad = "9";
				}else if(!cantidad.equalsIgnoreCase("0")){
					cantidad += "9";
				} 
				txtDisplayNew.setText(cantidad);
					
            }
        	
        };
	private View.OnClickListener ocho_calc= new OnClickListener() {
            public void onClick(View v) {
		    	if(cantidad.equalsIgnoreCase("0")){
					cantidad = "8";
				}else if(!cantidad.equalsIgnoreCase("0")){
					cantidad += "8";
				} 
				txtDisplayNew.setText(cantidad);
				
            }
        	
        };
	private View.OnClickListener siete_calc= new OnClickListener() {
            public void onClick(View v) {
		    	if(cantidad.equalsIgnoreCase("0")){
					cantidad = "7";
				}else if(!cantidad.equalsIgnoreCase("0")){
					cantidad += "7";
				} 
				txtDisplayNew.setText(cantidad);
				
            }
        	
        };
	ImageButton imageButtonCalcDeudas;
	TextView txtPreviousOperacion;
	private PopupWindow pwindoCalculadoraBotones;
	/**
	 * Inflates a new calculator popup on every opening and binds all twenty keys to the shared
	 * listeners. The color records are read, but no color is applied here. Any exception is
	 * printed and no popup appears.
	 */
	private void initiatePopupWindowCalculadoraBotones() {
	    try {
	    	LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		    View layout = inflater.inflate(R.layout.calculadorabotones,
		          (ViewGroup) findViewById(R.id.popup_calculadora_botones));
		      
		 	BaseDaoColores conexiones = new BaseDaoColores(this);
		 	List listas = conexiones.llenarColores();
		 	int col = liscol;
		 	Log.e("col num", col+"");
			for (Object productsDatos : listas) {
				ColorDTO elementosE= (ColorDTO) productsDatos;
				elementosE.getFondoColor();
				elementosE.getColorBoton();  
		 	}

			 cancel_calc_calc = (Button) layout.findViewById(R.id.cancel);
			ok = (Button) layout.findViewById(R.id.ok);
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
			
			 cancel_calc_calc.setOnClickListener( cancel_calc);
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

			// The key listeners write through these fields, so they always point at the views of
			// the most recently opened popup.
			txtDisplayNew = (EditText) layout.findViewById(R.id.txtDisplayNew);
			
			txtPreviousOperacion = (TextView) layout.findViewById(R.id.txtPreviousOperacion);
			
		      
		     // Focusable, so the popup takes input ahead of the screen behind it until OK, cancel
		     // or an error closes it.
		     pwindoCalculadoraBotones = new PopupWindow(context);
		     pwindoCalculadoraBotones.setContentView(layout);
		     pwindoCalculadoraBotones.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		     pwindoCalculadoraBotones.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		     pwindoCalculadoraBotones.setFocusable(true);
		      

		    pwindoCalculadoraBotones.showAtLocation(layout, Gravity.CENTER, 0, 0);
		} catch (Exception e) {
		    e.printStackTrace();               
		}
	}
	
	/**
	 * Spinner rows for the debt type: the label and icon come from ConceptoSpinner and
	 * ImagenSpinner at the same position, not from the array passed in, which sets only the row
	 * count. Every call inflates a new row.
	 */
	public class MyAdapter extends ArrayAdapter<String>{

		  public MyAdapter(Context context, int textViewResourceId,   String[] objects) {
		   super(context, textViewResourceId, objects);
		  }

		  @Override
		  public View getDropDownView(int position, View convertView, ViewGroup parent){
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
		   icon.setImageResource(ImagenSpinner[position]);
		   
		   
		   return row;
		  }
		 }
	
	/**
	 * Category-type rows showing text only, with the label taken from categoriasDeudasFinal by
	 * position.
	 */
	public class MyAdapter4 extends ArrayAdapter<String>{

		  public MyAdapter4(Context context, int textViewResourceId,   String[] objects) {
		   super(context, textViewResourceId, objects);
		  }

		  @Override
		  public View getDropDownView(int position, View convertView, ViewGroup parent){
		   return getCustomView(position, convertView, parent);
		  }

		  @Override
		  public View getView(int position, View convertView, ViewGroup parent) {
		   return getCustomView(position, convertView, parent);
		  }

		  public View getCustomView(int position, View convertView, ViewGroup parent) {

		   LayoutInflater inflater=getLayoutInflater();
		   View row=inflater.inflate(R.layout.row_categoria, parent, false);
		   TextView label=(TextView)row.findViewById(R.id.categoriaFinanciera);
		   label.setText(categoriasDeudasFinal[position]);
		   
		   return row;
		  }
		 }
	
	
	/**
	 * Image-only rows: the label is hidden and the icon is arr_images[position]. The row count
	 * comes from nombreImagen, whose seven entries match arr_images.
	 */
	public class MyAdapter3 extends ArrayAdapter<String>{

		  public MyAdapter3(Context context, int textViewResourceId,   String[] objects) {
		   super(context, textViewResourceId, objects);
		  }

		  @Override
		  public View getDropDownView(int position, View convertView, ViewGroup parent){
		   return getCustomView(position, convertView, parent);
		  }

		  @Override
		  public View getView(int position, View convertView, ViewGroup parent) {
		   return getCustomView(position, convertView, parent);
		  }

		  public View getCustomView(int position, View convertView, ViewGroup parent) {

		   LayoutInflater inflater=getLayoutInflater();
		   View row=inflater.inflate(R.layout.rowimagengasto, parent, false);
		   TextView label=(TextView)row.findViewById(R.id.companyimagegasto);
		   label.setVisibility(View.GONE);

		   ImageView icon=(ImageView)row.findViewById(R.id.imagegasto);
		   icon.setImageResource(arr_images[position]);
		   
		   return row;
		  }
		 }
	
	/**
	 * Rebuilds the debt-type spinner in two passes over the DAO: the first pass counts the rows
	 * for sizing and the second fills them. The arrays get count+2 slots for the header and the
	 * add entry. For example, names returning 3 and 2 rows give 7 slots: header at 0, rows at 1–5
	 * and the add entry at 6.
	 */
	public void tipoIngreso(){
		BaseDaoCateGastos conexiones = new BaseDaoCateGastos(this);
		
		 int contador = 1;
		 int contadorCategoriasIngreso= 0;
		 for(int yy = 0; yy < categoriasDeudasFinal.length; yy++){
	     	List listas = conexiones.ConsultarPorIngresos(categoriasDeudasFinal[yy]);
	     	contadorCategoriasIngreso+= listas.size();
	     	
		 }
	   
	      String s[] = new String[contadorCategoriasIngreso];
	      ConceptoSpinner = new String[contadorCategoriasIngreso+2];
	      ImagenSpinner = new int[contadorCategoriasIngreso+2];
	      ConceptoSpinner[0] = getResources().getString(R.string.TipoDeuda);
	      ImagenSpinner[0] = R.drawable.nuevascarrito;
	      // The add entry is written at the current slot after each name's rows, and the next
	      // name's rows overwrite it, so it ends up only in the last slot. The fill relies on the
	      // DAO returning the same rows as in the counting pass.
	      for(int yy = 0; yy < categoriasDeudasFinal.length; yy++){
	      	List listas = conexiones.ConsultarPorIngresos(categoriasDeudasFinal[yy]);
	      	 for (Object productsDatos : listas) {
	    		
	    		CateGastoDTO elementosIng = (CateGastoDTO) productsDatos;
				String id = String.valueOf(elementosIng.getId());
				String conIngreso = elementosIng.getStrCategoria();
				String tipoIngreso = elementosIng.getStrTipoGasto();
	    		
	    		ConceptoSpinner[contador] = elementosIng.getStrCategoria();
				String strImagen = Integer.toString(elementosIng.getStrImagen());
				ImagenSpinner[contador] = elementosIng.getStrImagen();
				contador++;
	      	 }
	      	 
	      	 // Last entry opens the "add category" dialog
	      	 ConceptoSpinner[contador] = getResources().getString(R.string.Agregueunacategoría);
	   		 ImagenSpinner[contador] = R.drawable.mas;
	       	
	    }
	      
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				  this,
				  android.R.layout.simple_spinner_item,ConceptoSpinner);
		
		tipoDeuda.setAdapter(new MyAdapter(this, R.layout.row, ConceptoSpinner));
		
		tipoDeuda = (Spinner)findViewById(R.id.tipoDeuda);
		// Every selection stores the row text in tipoCredito. Choosing the add entry opens the
		// category list popup first and then the add dialog, so guardarCategoriaGasto finds
		// pwindolistacategorias set when it dismisses it.
		tipoDeuda.setOnItemSelectedListener(new OnItemSelectedListener() {
		  @Override
		  public void onItemSelected(android.widget.AdapterView<?> parent,
		    View view, int pos, long id) {
			  
			tipoCredito = "";
			Object item=parent.getItemAtPosition(pos);
			tipoCredito =String.valueOf(item);
			
			if(tipoCredito.equalsIgnoreCase(getResources().getString(R.string.Agregueunacategoría))){
				initiatePopupWindowlistacategorias();
				agregaCategoria();
			}
			  
		  }

		  @Override
		  public void onNothingSelected(AdapterView<?> parent) {

		  }
		 });
	}
	
	/**
	 * Closes whichever add or edit dialog is held in alertaGastos.
	 */
	private View.OnClickListener cancel_btncerrargraficas = new OnClickListener() {
        public void onClick(View v) {
        
        	alertaGastos.dismiss();
        	
        }
    };
	
	private View.OnClickListener aceptar = new OnClickListener() {
        public void onClick(View v) {
        	
        	guardarCategoriaGasto();
        }
    };
    
	

    /**
     * Matches the shown label against nombreImagen and moves the label, image and
     * imagenGastoTipoEntero to the next entry; the i < length-1 guard keeps i+1 inside the seven
     * entries.
     */
    private View.OnClickListener imgDerecha = new OnClickListener() {
        public void onClick(View v) {

        	String cuentaMostrada = txtCuentas.getText().toString(); 
			for(int i = 0; i < nombreImagen.length;i++){
				if(nombreImagen[i].equalsIgnoreCase(cuentaMostrada)){
			
				if(i == 0 || i < nombreImagen.length -1){
					txtCuentas.setText(nombreImagen[i + 1]);
					imageViewHoro.setImageResource(arr_images[i+1]);
					imagenGastoTipoEntero = arr_images[i+1];
					txtCuentas.setText(nombreImagen[i + 1]);
				}
				}
			}
			
        }
    };
    
   
	/**
	 * imagenGastoTipoEntero is the drawable id picked for a category; the arrows, the image list,
	 * the image spinner and the edit loader all write it, and save and update read it.
	 */
	int liscategoriasgastos = 0;
    
	String imagenGastoTipo = "";
	int imagenGastoTipoEntero = 0;
    /**
     * Moves to the previous entry; the i > 0 guard keeps the first entry in place and prevents
     * index -1.
     */
    private View.OnClickListener imgIzquierda = new OnClickListener() {
        public void onClick(View v) {
       
        	String cuentaMostrada = txtCuentas.getText().toString(); 
        	for(int i = 0; i < nombreImagen.length;i++){
        		if(nombreImagen[i].equalsIgnoreCase(cuentaMostrada)){
        			if(i > 0 || i == nombreImagen.length){
        				imageViewHoro.setImageResource(arr_images[i-1]);
        				imagenGastoTipoEntero = arr_images[i-1];
        				txtCuentas.setText(nombreImagen[i - 1]);
        			} 
        		}
        	}
      
        }
    };
	
	/**
	 * Builds the add-category dialog: a theme from the last color record, a type spinner, and an
	 * arrow picker, image list and image spinner that all set imagenGastoTipoEntero. The save
	 * button runs guardarCategoriaGasto, and the dialog is kept in alertaGastos for dismissal.
	 */
	private void agregaCategoria(){
		BaseDaoColores baseDatos = new BaseDaoColores(this);
		List listas11 = baseDatos.llenarColores();
		
		String colorFondo = "";
		int col = liscol;
		Log.e("col num", col+"");
		
		for (Object productsDatos : listas11) {
			ColorDTO elementosE =  (ColorDTO) productsDatos;
			colorFondo = elementosE.getFondoColor();
			elementosE.getColorBoton();
	  
			}
		LayoutInflater layoutInflater
		 = LayoutInflater.from(context);
		  View promptView = layoutInflater.inflate(R.layout.agrega_cate_gastos_popup, null);
		  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		 
		  alertDialogBuilder.setView(promptView);
		  
		  GuiTools guiTools = GuiTools.getCurrent();
			guiTools.init(getWindowManager());
			guiTools.scale( findViewById(R.id.layout_imagenes_g) );
			guiTools.scale( txtCuentas, true );
			
			txtCuentas = (TextView)promptView.findViewById(R.id.vista_cta_origen_imagen); 
		    
			txtCuentas.setVisibility(View.INVISIBLE);
			
			txtCuentas = (TextView)promptView.findViewById( R.id.vista_cta_origen_imagen );
			fechaAhorros = (TextView)promptView.findViewById( R.id.fechaAhorros );
			fechaAhorros.setVisibility(View.INVISIBLE);
			txtCuentas.setVisibility(View.INVISIBLE);
			importePagosss = (TextView)promptView.findViewById( R.id.importePagosss );
			importePagosss.setText(getResources().getString(R.string.Agregarcategoría));
			
			final LinearLayout layout = (LinearLayout)promptView.findViewById( R.id.layout_imagenes_g );
				// The label starts at nombreImagen[0], matching arr_images[0] below, so the arrows
				// start from index 0 in step with the preview.
				txtCuentas.setText(nombreImagen[0]);
				
			
	
		   	 imageViewHoro = (ImageView)promptView.findViewById(R.id.imageViewHoro_imagen);
		   	 imgDer = (ImageView)promptView.findViewById(R.id.img_derecha_imagen);
		   	 imgIzq = (ImageView)promptView.findViewById(R.id.img_izquierda_imagen);
		   	
		   	 imgDer.setOnClickListener( imgDerecha );
			 imgIzq.setOnClickListener( imgIzquierda );
		   	 
		   	 imageViewHoro.setImageResource(arr_images[0]);
		   	 imagenGastoTipoEntero = arr_images[0];
		  
		  
		  categoriaGasto = (EditText) promptView.findViewById(R.id.categoriaGasto);
		  spinnerCateGasto = (Spinner) promptView.findViewById(R.id.spinnerCateGasto);
		  
		  imageViewCambio = (ImageView) promptView.findViewById(R.id.imageViewCambio);
		
		 
		  buttonGuardarCategoriaGasto = (Button) promptView.findViewById(R.id.buttonGuardarCategoriaGasto);
		  buttonGuardarCategoriaGasto.setOnClickListener(aceptar);
		   
		  button2CancelCateGasto = (Button) promptView.findViewById(R.id.button2CancelCateGasto);
		  button2CancelCateGasto.setOnClickListener(cancel_btncerrargraficas);
		
		
		
		
	    spinnerCateGasto = (Spinner) promptView.findViewById(R.id.spinnerCateGasto);
	      
	      ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(
			  this,
			  android.R.layout.simple_spinner_item,categoriasDeudasFinal);
	      spinnerCateGasto.setAdapter(new MyAdapter4(this, R.layout.row_categoria, categoriasDeudasFinal));
	     
	      
	   // Stores the chosen type text in TipoGastoCategoria, which guardarCategoriaGasto compares
	   // against the "Seleccione" string.
	   spinnerCateGasto.setOnItemSelectedListener(new OnItemSelectedListener() {
	  @Override
	  public void onItemSelected(android.widget.AdapterView<?> parent,
	    View view, int pos, long id) {
	    
		  	TipoGastoCategoria = "";
			Object item=parent.getItemAtPosition(pos);
			TipoGastoCategoria =String.valueOf(item);

	  }

	  @Override
	  public void onNothingSelected(AdapterView<?> parent) {

	  }
	 });
	   
	
	    int totalConceptos = arr_images.length;
	      
	    listView = (ListView)promptView.findViewById(R.id.listView);
	    
	    productsList = new ArrayList<HashMap<String, String>>();
	    ArrayList<String> cadena = new ArrayList<String>();
	    
	    // One map per image, holding the drawable id as text; for an ImageView, SimpleAdapter
	    // tries the text as a resource id, so each row shows that drawable.
	    for(int i = 0; i<arr_images.length;i++){
  			 String Imagen = Integer.toString(arr_images[i]);
  			HashMap<String, String> map = new HashMap<String, String>();
  		    map.put("strImagen", Imagen);
  		  
  		     productsList.add(map);
  			 
  		 }
	    
	    String[]  from =  {"strImagen"};
		// Ids of views in listview_layout
	      int[] to = { R.id.imageViewImgenGasto};
	      //llena el listview con ayuda de un ADAPTER que enlaza el arraylist con el layout
	      SimpleAdapter adapter = new SimpleAdapter(
	                  getBaseContext(),productsList,
	                  R.layout.lista_imagenes_cate_gasto, from,to);
	      
	      listView.setAdapter(adapter);
	    
	    // A tap picks arr_images[position] as the category image and previews it; it also
	    // overwrites LidFinal, which the category list shares.
	    listView.setOnItemClickListener(new OnItemClickListener() {
			  @Override
			  public void onItemClick(AdapterView<?> parent,
			    final View view, int position, long id) {
			    LidFinal = position; 
			    
			    
			    imagenGastoTipo = "";
				Object itemimagenGasto = parent.getItemAtPosition(position);
				imagenGastoTipo =  arr_images[position] + ""; 
				imagenGastoTipoEntero = arr_images[position];
				imageViewCambio.setImageResource(imagenGastoTipoEntero);
			    
			  }

			 });
	    
	    
	    spinnerImagenGasto = (Spinner) promptView.findViewById(R.id.spinnerImagenGasto);
	      
	      ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(
				  this,
				  android.R.layout.simple_spinner_item,nombreImagen);
	      spinnerImagenGasto.setAdapter(new MyAdapter3(this, R.layout.row, nombreImagen));
	      
	      
	      // Selecting an image in the spinner also overwrites imagenGastoTipoEntero, so the last
	      // picker touched decides the saved image.
	      spinnerImagenGasto.setOnItemSelectedListener(new OnItemSelectedListener() {
	  @Override
	  public void onItemSelected(android.widget.AdapterView<?> parent,
	    View view, int pos, long id) {
	    
		  	imagenGastoTipo = "";
			Object item=parent.getItemAtPosition(pos);
			imagenGastoTipo =  arr_images[pos] + "";
			imagenGastoTipoEntero = arr_images[pos];
			
			
	  }

	  @Override
	  public void onNothingSelected(AdapterView<?> parent) {

	  }
	 });
	   
	   
	   
	    if(col > 0 && colorFondo.equals("azul")){
			promptView.setBackgroundColor(Color.parseColor("#094fa4"));
			spinnerImagenGasto.setBackgroundResource(R.color.azul);
			spinnerCateGasto.setBackgroundResource(R.color.azul);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.azul);
			button2CancelCateGasto.setBackgroundResource(R.color.azul);
			
		} 
		if(col > 0 && colorFondo.equals("morado")){
			promptView.setBackgroundColor(Color.parseColor("#800080"));
			spinnerImagenGasto.setBackgroundResource(R.color.morado);
			spinnerCateGasto.setBackgroundResource(R.color.morado);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.morado);
			button2CancelCateGasto.setBackgroundResource(R.color.morado);
		} 
		if(col > 0 && colorFondo.equals("naranja")){
			promptView.setBackgroundColor(Color.parseColor("#f5891d"));
			spinnerImagenGasto.setBackgroundResource(R.color.naranja);
			spinnerCateGasto.setBackgroundResource(R.color.naranja);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.naranja);
			button2CancelCateGasto.setBackgroundResource(R.color.naranja);
		} 
		if(col > 0 && colorFondo.equals("turquesa")){
			promptView.setBackgroundColor(Color.parseColor("#7eb6bb"));
			spinnerImagenGasto.setBackgroundResource(R.color.turquesa);
			spinnerCateGasto.setBackgroundResource(R.color.turquesa);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.turquesa);
			button2CancelCateGasto.setBackgroundResource(R.color.turquesa);
		}
		if(col > 0 && colorFondo.equals("rojo")){
			promptView.setBackgroundColor(Color.parseColor("#9E0000"));
			spinnerImagenGasto.setBackgroundResource(R.color.rojo);
			spinnerCateGasto.setBackgroundResource(R.color.rojo);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.rojo);
			button2CancelCateGasto.setBackgroundResource(R.color.rojo);
		}
		if(col > 0 && colorFondo.equals("verde")){
			promptView.setBackgroundColor(Color.parseColor("#428b12"));
			spinnerImagenGasto.setBackgroundResource(R.color.verde);
			spinnerCateGasto.setBackgroundResource(R.color.verde);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.verde);
			button2CancelCateGasto.setBackgroundResource(R.color.verde);
		}
		if(col > 0 && colorFondo.equals("negro")){
			promptView.setBackgroundColor(Color.parseColor("#000000"));
			spinnerImagenGasto.setBackgroundResource(R.color.colorgrisdegradado);
			spinnerCateGasto.setBackgroundResource(R.color.colorgrisdegradado);
			buttonGuardarCategoriaGasto.setBackgroundResource(R.color.colorgrisdegradado);
			button2CancelCateGasto.setBackgroundResource(R.color.colorgrisdegradado);
		}     

		 // show returns the dialog, which is kept so that the cancel and save handlers can dismiss
		 // it.
		 alertaGastos =  alertDialogBuilder.show();
	}
	
	
	EditText categoriaGasto;
	
	/**
	 * Checks first that a type other than the "Seleccione" string is chosen, then that the name is
	 * not empty, then inserts. On success it closes the list popup and the dialog, rebuilds the
	 * spinner and reopens the list so the new row appears; a failed insert shows a generic error
	 * and leaves the dialog open.
	 */
	public void guardarCategoriaGasto() {

		final BaseDaoCateGastos base = new BaseDaoCateGastos(this);
		CateGastoDTO datos = new CateGastoDTO();
		String tipoReporte = TipoGastoCategoria;
		String concepGasto9 = categoriaGasto.getText().toString();

		int enteroImagen = imagenGastoTipoEntero;

		if (tipoReporte.equals(getResources().getString(R.string.Seleccione))) {

			Toast toast = Toast.makeText(
					InsertarDeuda.this,
					getResources().getString(
							R.string.SeleccionaCategoriaDeuda),
					Toast.LENGTH_LONG);

			toast.setGravity(Gravity.TOP, 0, 0);
			toast.show();
		} else {

			if (!concepGasto9.equals("")) {
				final BaseDaoCateGastos base2 = new BaseDaoCateGastos(this);
				final CateGastoDTO datos2 = new CateGastoDTO();

				datos.setStrCategoria(categoriaGasto.getText().toString());
				datos.setStrTipoGasto(TipoGastoCategoria);
				datos.setStrImagen(enteroImagen);

				if (base.insertarCategoriaGastos(datos)) {
					Toast toast = Toast.makeText(
							InsertarDeuda.this,
							getResources().getString(
									R.string.GuardoCategoriaDeuda),
							Toast.LENGTH_LONG);

					toast.setGravity(Gravity.TOP, 0, 0);
					toast.show();

					// Both ways into the add dialog open the list popup first, so this field is
					// set by the time a save succeeds.
					pwindolistacategorias.dismiss();

					alertaGastos.dismiss();

					tipoIngreso();
					initiatePopupWindowlistacategorias();

				} else {
					Toast toast = Toast.makeText(
							InsertarDeuda.this,
							getResources().getString(
									R.string.ErrorGenerico), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.TOP, 0, 0);
					toast.show();
				}

			} else {
				Toast toast = Toast.makeText(
						InsertarDeuda.this,
						getResources()
								.getString(R.string.GuardoConceptoDeuda),
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 0, 0);
				toast.show();
			}
		}

	}

	private View.OnClickListener cancel_btncerrar = new OnClickListener() {
        public void onClick(View v) {
        	pwindolistacategorias.dismiss();
        }
    };
    
    /**
     * Opens the add dialog on top of the list popup, which stays open until a save succeeds.
     */
    private View.OnClickListener aceptarGuardar = new OnClickListener() {
        public void onClick(View v) {
        	 agregaCategoria();
        	 
        }
    };
	 
	/**
	 * Shows every category stored under the categoriasDeudasFinal names, each row holding its id,
	 * category, type and image id. A row tap records its position in LidFinal and opens the action
	 * popup. Any exception is printed and the popup may stay partly built.
	 */
	private void initiatePopupWindowlistacategorias() {
	    try {
	    	LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		    View layout = inflater.inflate(R.layout.lista_cate_gastos_popup,
		          (ViewGroup) findViewById(R.id.lista_cate_gastos_popup_q));
		      
		    
		    BaseDaoColores baseDatos = new BaseDaoColores(this);
			List listas = baseDatos.llenarColores();
			
			String colorFondo = "";
			int col = liscol;
			Log.e("col num", col+"");
			
			for (Object productsDatos : listas) {
				ColorDTO elementosE =  (ColorDTO) productsDatos;
				colorFondo = elementosE.getFondoColor();
				elementosE.getColorBoton();
		  
				}
		    
		     pwindolistacategorias = new PopupWindow(context);
		     pwindolistacategorias.setContentView(layout);
		     pwindolistacategorias.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		     pwindolistacategorias.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		     pwindolistacategorias.setFocusable(true);
		      

		    // The popup is shown before its buttons are wired and themed; the views are the same
		    // objects, so those later changes still apply.
		    pwindolistacategorias.showAtLocation(layout, Gravity.CENTER, 0, 0);
		    
		    Button buttonAgregarCate = (Button) layout.findViewById(R.id.buttonAgregarCate);
		    buttonAgregarCate.setOnClickListener(aceptarGuardar);
	       
		    Button button2CancelCAte = (Button) layout.findViewById(R.id.button2CancelCAte);
		    button2CancelCAte.setOnClickListener(cancel_btncerrar);
		
		    TextView txtnombredeviceactualiza = (TextView) layout.findViewById(R.id.txtnombredeviceactualiza);
		    txtnombredeviceactualiza.setText(getResources().getString(R.string.CategoriasdeDeudas));
		    
		    BaseDaoCateGastos conexiones = new BaseDaoCateGastos(this);
		    int contadorCategoriasIngreso= 0;
			 for(int yy = 0; yy < categoriasDeudasFinal.length; yy++){
		     	List listas3 = conexiones.ConsultarPorIngresos(categoriasDeudasFinal[yy]);
		     	contadorCategoriasIngreso+= listas3.size();
			 }
		      
		    listViewCateGastos = (ListView)layout.findViewById(R.id.listViewCateGastos);
		    
		    productsList = new ArrayList<HashMap<String, String>>();
		    ArrayList<String> cadena = new ArrayList<String>();
		    
		  
		    // Same query as tipoIngreso, so rows appear in the same order as the spinner entries
		    // after its header.
		    for(int yy = 0; yy < categoriasDeudasFinal.length; yy++){
	 	     	List listas2 = conexiones.ConsultarPorIngresos(categoriasDeudasFinal[yy]);
		    for (Object productsDatos : listas2) {
		    	CateGastoDTO elementosIng = (CateGastoDTO) productsDatos;
	 			String id = String.valueOf(elementosIng.getId());
	 			String conIngreso = elementosIng.getStrCategoria();
	 			String tipoIngreso = elementosIng.getStrTipoGasto();
	 			String Imagen = Integer.toString(elementosIng.getStrImagen());
	 		    
	 		    HashMap<String, String> map = new HashMap<String, String>();
	 		    // The category text goes under TAG_CONCEPTO and the type under TAG_TIPOINGRESO, so
	 		    // the row shows the category in cateGasto and the type in tipoGastoN. The "id"
	 		    // entry is what menuact and menueliminar parse back out of the row.
	 		    map.put(TAG_PID, id);
	 		    map.put(TAG_CONCEPTO, conIngreso);
	 		    map.put(TAG_TIPOINGRESO, tipoIngreso);
	 		    map.put(TAG_IMAGEN, Imagen);
	 		   
	 		     productsList.add(map);
	 		     
		    }
		    }
		    String[]  from =  {TAG_CONCEPTO,TAG_TIPOINGRESO,TAG_IMAGEN};
			// Ids of views in listview_layout
		      int[] to = { R.id.cateGasto, R.id.tipoGastoN,R.id.imageViewCategoria};
		      //llena el listview con ayuda de un ADAPTER que enlaza el arraylist con el layout
		      SimpleAdapter adapter2 = new SimpleAdapter(
		                  getBaseContext(),productsList,
		                  R.layout.lista_categastos, from,to);
		      listViewCateGastos.setAdapter(adapter2);
		      
		      listViewCateGastos.setOnItemClickListener(new OnItemClickListener() {
		 		  
		 		  @Override
		 		  public void onItemClick(AdapterView<?> parent,
		 		    final View view, int position, long id) {
		 		   LidFinal = position; 
		 		 
		 		    initiatePopupWindowQueDesea();
		 		  }
		 		  
		 		 });
		      
		      if(col > 0 && colorFondo.equals("azul")){
					layout.setBackgroundColor(Color.parseColor("#094fa4"));
					listViewCateGastos.setBackgroundResource(R.color.azul);
					buttonAgregarCate.setBackgroundResource(R.color.azul);
					button2CancelCAte.setBackgroundResource(R.color.azul);
				} 
				if(col > 0 && colorFondo.equals("morado")){
					layout.setBackgroundColor(Color.parseColor("#800080"));
					listViewCateGastos.setBackgroundResource(R.color.morado);
					buttonAgregarCate.setBackgroundResource(R.color.morado);
					button2CancelCAte.setBackgroundResource(R.color.morado);
				} 
				if(col > 0 && colorFondo.equals("naranja")){
					layout.setBackgroundColor(Color.parseColor("#f5891d"));
					listViewCateGastos.setBackgroundResource(R.color.naranja);
					buttonAgregarCate.setBackgroundResource(R.color.naranja);
					button2CancelCAte.setBackgroundResource(R.color.naranja);
				} 
				if(col > 0 && colorFondo.equals("turquesa")){
					layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
					listViewCateGastos.setBackgroundResource(R.color.turquesa);
					buttonAgregarCate.setBackgroundResource(R.color.turquesa);
					button2CancelCAte.setBackgroundResource(R.color.turquesa);
				}
				if(col > 0 && colorFondo.equals("rojo")){
					layout.setBackgroundColor(Color.parseColor("#9E0000"));
					listViewCateGastos.setBackgroundResource(R.color.rojo);
					buttonAgregarCate.setBackgroundResource(R.color.rojo);
					button2CancelCAte.setBackgroundResource(R.color.rojo);
				}
				if(col > 0 && colorFondo.equals("verde")){
					layout.setBackgroundColor(Color.parseColor("#428b12"));
					listViewCateGastos.setBackgroundResource(R.color.verde);
					buttonAgregarCate.setBackgroundResource(R.color.verde);
					button2CancelCAte.setBackgroundResource(R.color.verde);
				}
				if(col > 0 && colorFondo.equals("negro")){
					layout.setBackgroundColor(Color.parseColor("#000000"));
					listViewCateGastos.setBackgroundResource(R.color.colorgrisdegradado);
					buttonAgregarCate.setBackgroundResource(R.color.colorgrisdegradado);
					button2CancelCAte.setBackgroundResource(R.color.colorgrisdegradado);
				}
		      
		    } catch (Exception e) {
		        e.printStackTrace();               
		    }
		}
	
	/**
	 * Opens the three-button action popup above the list popup for the row at LidFinal: update
	 * runs menuact, delete runs menueliminar, cancel closes only this popup. The theming follows
	 * the same seven-branch rule as elsewhere.
	 */
	private void initiatePopupWindowQueDesea() {
	    try {
	    	
	    	LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		    View layout = inflater.inflate(R.layout.que_desea_hacer,
		          (ViewGroup) findViewById(R.id.quedesea_popup));
		      
		 	BaseDaoColores conexiones = new BaseDaoColores(this);
		 	List listas = conexiones.llenarColores();
		 	
		 	String colorFondo = "";
		 	int col = liscol;
		 	Log.e("col num", col+"");
			for (Object productsDatos : listas) {
				ColorDTO elementosE= (ColorDTO) productsDatos;
				colorFondo = elementosE.getFondoColor();
				elementosE.getColorBoton();  
		 	}
		 	
		 	pwindoQueDesea = new PopupWindow(context);
		 	pwindoQueDesea.setContentView(layout);
		 	pwindoQueDesea.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		 	pwindoQueDesea.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		 	pwindoQueDesea.setFocusable(true);
		     
			pwindoQueDesea.showAtLocation(layout, Gravity.CENTER, 0, 0);
			
			
			
			 btnactmenu = (Button) layout.findViewById(R.id.btnactmenu);
				btnactmenu.setOnClickListener(menuact);	
			 
			 
				btneliminarmenu = (Button) layout.findViewById(R.id.btneliminarmenu);
				btneliminarmenu.setOnClickListener(menueliminar);	
				
				 btncancelcarmenu = (Button) layout.findViewById(R.id.btncancelcarmenu);
					btncancelcarmenu.setOnClickListener(menucancel);
		  
		    if(col > 0 && colorFondo.equals("azul")){
				layout.setBackgroundColor(Color.parseColor("#094fa4"));
				btnactmenu.setBackgroundResource(R.color.azul);
				btneliminarmenu.setBackgroundResource(R.color.azul);
				btncancelcarmenu.setBackgroundResource(R.color.azul);
				
			} 
			if(col > 0 && colorFondo.equals("morado")){
				layout.setBackgroundColor(Color.parseColor("#800080"));
				btnactmenu.setBackgroundResource(R.color.morado);
				btneliminarmenu.setBackgroundResource(R.color.morado);
				btncancelcarmenu.setBackgroundResource(R.color.morado);
			} 
			if(col > 0 && colorFondo.equals("naranja")){
				layout.setBackgroundColor(Color.parseColor("#f5891d"));
				btnactmenu.setBackgroundResource(R.color.naranja);
				btneliminarmenu.setBackgroundResource(R.color.naranja);
				btncancelcarmenu.setBackgroundResource(R.color.naranja);
			} 
			if(col > 0 && colorFondo.equals("turquesa")){
				layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
				btnactmenu.setBackgroundResource(R.color.turquesa);
				btneliminarmenu.setBackgroundResource(R.color.turquesa);
				btncancelcarmenu.setBackgroundResource(R.color.turquesa);
			} 
			if(col > 0 && colorFondo.equals("rojo")){
				layout.setBackgroundColor(Color.parseColor("#9E0000"));
				btnactmenu.setBackgroundResource(R.color.rojo);
				btneliminarmenu.setBackgroundResource(R.color.rojo);
				btncancelcarmenu.setBackgroundResource(R.color.rojo);
			} 
			if(col > 0 && colorFondo.equals("verde")){
				layout.setBackgroundColor(Color.parseColor("#428b12"));
				btnactmenu.setBackgroundResource(R.color.verde);
				btneliminarmenu.setBackgroundResource(R.color.verde);
				btncancelcarmenu.setBackgroundResource(R.color.verde);
			} 
			if(col > 0 && colorFondo.equals("negro")){
				layout.setBackgroundColor(Color.parseColor("#000000"));
				btnactmenu.setBackgroundResource(R.color.colorgrisdegradado);
				btneliminarmenu.setBackgroundResource(R.color.colorgrisdegradado);
				btncancelcarmenu.setBackgroundResource(R.color.colorgrisdegradado);
			}
	} catch (Exception e) {
	    e.printStackTrace();               
	}
	}
	
	private View.OnClickListener menucancel = new OnClickListener() {
        public void onClick(View v) {
        
        	pwindoQueDesea.dismiss();
        }
    };
	
	/**
	 * Deletes the category behind the tapped row when an id is found, then closes both popups,
	 * rebuilds the spinner and reopens the list, whether or not anything was deleted.
	 */
	private View.OnClickListener menueliminar = new OnClickListener() {
        public void onClick(View v) {
        
        	vid = 0;
         	vidg = 0;
         	
         	String amm = "";
        	
        	// The selected row is a map rendered as "{key=value, ...}"; the id is parsed from it
        	amm =  listViewCateGastos.getItemAtPosition(LidFinal).toString();
    		
    		String[] campoEliminar = amm.split(",");
    		campoEliminar[1].split("=");
    		
    		// Each piece is stripped of spaces and braces before the "id=" prefix test, but the
    		// value comes from the original piece. For example, " id=4" gives "id=4", which
    		// matches, and split("=")[1] on " id=4" gives "4".
    		for(int i=0; i < campoEliminar.length;i++){
    			Log.e("campos", ""+campoEliminar[i]);
    				String Campo2 =  campoEliminar[i].replaceAll(" ", "").replaceAll("\\{", "").replaceAll("\\}", "");
        			String substring = Campo2.substring(0, Math.min(3, Campo2.length()));
        			if(substring.equalsIgnoreCase("id=")){
    				
    				String idIGEliminar = campoEliminar[i].split("=")[1];
    				vid = Integer.valueOf(idIGEliminar);
    				
        			}
    			
    		}
    		 
    		// vid stays 0 when no piece carried the id, so elimna is called only for a parsed id.
    		if(vid != 0){
	    		elimna();
    		}
    		
    		pwindoQueDesea.dismiss();
    		pwindolistacategorias.dismiss();
    		 tipoIngreso();
	         initiatePopupWindowlistacategorias();
        }
    };
	
	/**
	 * Same id parsing as menueliminar; once found, it opens the edit dialog. The action popup
	 * stays open until actualizaCategoriaGasto succeeds and dismisses it.
	 */
	private View.OnClickListener menuact = new OnClickListener() {
        public void onClick(View v) {
        	
        	vid = 0;
        	vidg = 0;
        	
        	String amm = "";
        	amm =  listViewCateGastos.getItemAtPosition(LidFinal).toString();
    		
    		String[] campo = amm.split(",");
    		
    		for(int i=0; i < campo.length;i++){
    			Log.e("campos", ""+campo[i]);
    				
    				String Campo2 =  campo[i].replaceAll(" ", "").replaceAll("\\{", "").replaceAll("\\}", "");
        			String substring = Campo2.substring(0, Math.min(3, Campo2.length()));
        			if(substring.equalsIgnoreCase("id=")){
    				
    				String idIG = campo[i].split("=")[1];
    				vid = Integer.valueOf(idIG);
    				actualiaCategoria();
        			}
    			
    		}
        }
    };
    
    
    private TextView text_date;
    
    private View.OnClickListener cancelActCategorias_button_click_listener = new OnClickListener() {
        public void onClick(View v) {
        
        	alertaGastos.dismiss();
        }
    };
    
    
    
    /**
     * Same forward step as imgDerecha, bound to the arrows of the edit dialog.
     */
    private View.OnClickListener imgDerechaAct = new OnClickListener() {
        public void onClick(View v) {

        	String cuentaMostrada = txtCuentas.getText().toString(); 
			for(int i = 0; i < nombreImagen.length;i++){
				if(nombreImagen[i].equalsIgnoreCase(cuentaMostrada)){
			
				if(i == 0 || i < nombreImagen.length -1){
					txtCuentas.setText(nombreImagen[i + 1]);
					imageViewHoro.setImageResource(arr_images[i+1]);
					imagenGastoTipoEntero = arr_images[i+1];
					txtCuentas.setText(nombreImagen[i + 1]);
				}
				}
			}
        }
    };
    
    /**
     * Same backward step as imgIzquierda, for the edit dialog.
     */
    private View.OnClickListener imgIzquierdaAct = new OnClickListener() {
        public void onClick(View v) {
       
        	String cuentaMostrada = txtCuentas.getText().toString(); 
        	for(int i = 0; i < nombreImagen.length;i++){
        		if(nombreImagen[i].equalsIgnoreCase(cuentaMostrada)){
        			if(i > 0 || i == nombreImagen.length){
        				imageViewHoro.setImageResource(arr_images[i-1]);
        				imagenGastoTipoEntero = arr_images[i-1];
        				txtCuentas.setText(nombreImagen[i - 1]);
        			} 
        		}
        	}
        }
    };
    
    /**
     * Runs the update, then closes the edit dialog and the list popup, rebuilds the spinner and
     * reopens the list, whatever the update returned; on a validation failure the toast shows, but
     * the dialog still closes.
     */
    private View.OnClickListener actualizarCategoria  = new OnClickListener() {
        public void onClick(View v) {
        	
        	actualizaCategoriaGasto();
			
			
			alertaGastos.dismiss();
			
			
			pwindolistacategorias.dismiss();
			 tipoIngreso();
	         initiatePopupWindowlistacategorias();
	         
        }
    };
    
	/**
	 * Builds the edit dialog from the add layout and fills it from the row whose id is vid: name,
	 * type selection and stored image. If Consultar returns no rows, the fields keep their
	 * defaults and imagenGastoTipoEntero stays arr_images[0].
	 */
	private void actualiaCategoria(){
		LayoutInflater layoutInflater
		 = LayoutInflater.from(context);
		  View promptView = layoutInflater.inflate(R.layout.agrega_cate_gastos_popup, null);
		  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		 
		  alertDialogBuilder.setView(promptView);
		  
		  // Hands opciones2 and arr_images to static fields of InsertarGastosActivity before the
		  // dialog is built.
		  InsertarGastosActivity.opciones3 = opciones2;
		  InsertarGastosActivity.arr_images2 = arr_images;
		  
		    BaseDaoColores baseDatos = new BaseDaoColores(this);
			List listas11 = baseDatos.llenarColores();
			
			String colorFondo = "";
			int col = liscol;
			Log.e("col num", col+"");
			
			for (Object productsDatos : listas11) {
				ColorDTO elementosE =  (ColorDTO) productsDatos;
				colorFondo = elementosE.getFondoColor();
				elementosE.getColorBoton();
	  
			}
			
			
			GuiTools guiTools = GuiTools.getCurrent();
			guiTools.init(getWindowManager());
			guiTools.scale( findViewById(R.id.layout_imagenes_g) );
			guiTools.scale( txtCuentas, true );
			
			txtCuentas = (TextView)promptView.findViewById( R.id.vista_cta_origen_imagen );
			
			importePagosss = (TextView)promptView.findViewById( R.id.importePagosss );
			importePagosss.setText(getResources().getString(R.string.Actualizarcategoría));
			
			
		    
			txtCuentas.setVisibility(View.INVISIBLE);
			
			final LinearLayout layout = (LinearLayout)promptView.findViewById( R.id.layout_imagenes_g );
			// The label starts at index 0 while the preview shows the stored image, so the first
			// arrow press steps from index 0 rather than from the stored image.
			txtCuentas.setText(nombreImagen[0]);
			
	
		   	 imageViewHoro = (ImageView)promptView.findViewById(R.id.imageViewHoro_imagen);
		   	 imgDer = (ImageView)promptView.findViewById(R.id.img_derecha_imagen);
		   	 imgIzq = (ImageView)promptView.findViewById(R.id.img_izquierda_imagen);
		   	
		   	 imgDer.setOnClickListener( imgDerechaAct );
			 imgIzq.setOnClickListener( imgIzquierdaAct );
		   	 
		   	 imagenGastoTipoEntero = arr_images[0];
		  
		  
		  categoriaGasto = (EditText) promptView.findViewById(R.id.categoriaGasto);
		  spinnerCateGasto = (Spinner) promptView.findViewById(R.id.spinnerCateGasto);
		  spinnerImagenGasto = (Spinner) promptView.findViewById(R.id.spinnerImagenGasto);
		       
		  buttonGuardarCategoriaGasto = (Button) promptView.findViewById(R.id.buttonGuardarCategoriaGasto);
		  buttonGuardarCategoriaGasto.setOnClickListener(actualizarCategoria);
		   
		  button2CancelCateGasto = (Button) promptView.findViewById(R.id.button2CancelCateGasto);
		  button2CancelCateGasto.setOnClickListener(cancelActCategorias_button_click_listener);
		  
		  BaseDaoCateGastos conexiones = new BaseDaoCateGastos(this);
	      List lista = conexiones.Consultar( vid );
	      for (Object productsDatos : lista) {
	    	
	    	CateGastoDTO elementos1 =  (CateGastoDTO) productsDatos;
	      
	      categoriaGasto.setText(elementos1.getStrCategoria());
		  spinnerCateGasto = (Spinner) promptView.findViewById(R.id.spinnerCateGasto);
	      
	      ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(
				  this,
				  android.R.layout.simple_spinner_item,categoriasDeudasFinal);
	      
	      spinnerCateGasto.setAdapter(new MyAdapter4(this, R.layout.row_categoria, categoriasDeudasFinal));
		      
		      // The edit dialog records its type in tipo, not TipoGastoCategoria;
		      // actualizaCategoriaGasto reads tipo.
		      spinnerCateGasto.setOnItemSelectedListener(new OnItemSelectedListener() {
		  @Override
		  public void onItemSelected(android.widget.AdapterView<?> parent,
		    View view, int pos, long id) {
		    
		  	tipo = "";
			Object item=parent.getItemAtPosition(pos);
			tipo =String.valueOf(item);

		  }

		  @Override
		  public void onNothingSelected(AdapterView<?> parent) {

		  }
		 });
	    
	      
	      // The plain adapter2 wraps the same array that MyAdapter4 shows, so its getPosition of
	      // the stored type gives the matching spinner index.
	      spinnerCateGasto.setSelection(adapter2.getPosition(elementos1.getStrTipoGasto()));
	        
	   	 // The stored drawable id is shown and copied into imagenGastoTipoEntero, so saving
	   	 // without touching a picker keeps the existing image.
	   	 imageViewHoro.setImageResource(elementos1.getStrImagen());
	   	 imagenMostrada = elementos1.getStrImagen();
	   	 imagenGastoTipoEntero = elementos1.getStrImagen();
	     
		 int totalConceptos = arr_images.length;
		      
		 listView = (ListView)promptView.findViewById(R.id.listView);
		    
		 productsList = new ArrayList<HashMap<String, String>>();
		 ArrayList<String> cadena = new ArrayList<String>();
		    
		 for(int i = 0; i<totalConceptos;i++){
	  			 String Imagen = Integer.toString(arr_images[i]);
	  			HashMap<String, String> map = new HashMap<String, String>();
	  		    map.put("strImagen", Imagen);
	  		  
	  		     productsList.add(map);
	  			 
	  		 }
		    
		    String[]  from =  {"strImagen"};
			// Ids of views in listview_layout
		      int[] to = { R.id.imageViewImgenGasto};
		      //llena el listview con ayuda de un ADAPTER que enlaza el arraylist con el layout
		      SimpleAdapter adapter3 = new SimpleAdapter(
		                  getBaseContext(),productsList,
		                  R.layout.lista_imagenes_cate_gasto, from,to);
		      
		      listView.setAdapter(adapter3);
	      }
		    
			    if(col > 0 && colorFondo.equals("azul")){
					promptView.setBackgroundColor(Color.parseColor("#094fa4"));
					spinnerImagenGasto.setBackgroundResource(R.color.azul);
					spinnerCateGasto.setBackgroundResource(R.color.azul);
					buttonGuardarCategoriaGasto.setBackgroundResource(R.color.azul);
					button2CancelCateGasto.setBackgroundResource(R.color.azul);
				} 
				if(col > 0 && colorFondo.equals("morado")){
					promptView.setBackgroundColor(Color.parseColor("#800080"));
					spinnerImagenGasto.setBackgroundResource(R.color.morado);
					spinnerCateGasto.setBackgroundResource(R.color.morado);
					buttonGuardarCategoriaGasto.setBackgroundResource(R.color.morado);
					button2CancelCateGasto.setBackgroundResource(R.color.morado);
				} 
				if(col > 0 && colorFondo.equals("naranja")){
					promptView.setBackgroundColor(Color.parseColor("#f5891d"));
					spinnerImagenGasto.setBackgroundResource(R.color.naranja);
					spinnerCateGasto.setBackgroundResource(R.color.naranja);
					buttonGuardarCategoriaGasto.setBackgroundResource(R.color.naranja);
					button2CancelCateGasto.setBackgroundResource(R.color.naranja);
				} 
				if(col > 0 && colorFondo.equals("turquesa")){
					promptView.setBackgroundColor(Color.parseColor("#7eb6bb"));
					spinnerImagenGasto.setBackgroundResource(R.color.turquesa);
					spinnerCateGasto.setBackgroundResource(R.color.turquesa);
					buttonGuardarCategoriaGasto.setBackgroundResource(R.color.turquesa);
					button2CancelCateGasto.setBackgroundResource(R.color.turquesa);
				}
				if(col > 0 && colorFondo.equals("rojo")){
					promptView.setBackgroundColor(Color.parseColor("#9E0000"));
					spinnerImagenGasto.setBackgroundResource(R.color.rojo);
					spinnerCateGasto.setBackgroundResource(R.color.rojo);
					buttonGuardarCategoriaGasto.setBackgroundResource(R.color.rojo);
					button2CancelCateGasto.setBackgroundResource(R.color.rojo);
				}
				if(col > 0 && colorFondo.equals("verde")){
					promptView.setBackgroundColor(Color.parseColor("#428b12"));
					spinnerImagenGasto.setBackgroundResource(R.color.verde);
					spinnerCateGasto.setBackgroundResource(R.color.verde);
					buttonGuardarCategoriaGasto.setBackgroundResource(R.color.verde);
					button2CancelCateGasto.setBackgroundResource(R.color.verde);
				}
				if(col > 0 && colorFondo.equals("negro")){
					promptView.setBackgroundColor(Color.parseColor("#000000"));
					spinnerImagenGasto.setBackgroundResource(R.color.colorgrisdegradado);
					spinnerCateGasto.setBackgroundResource(R.color.colorgrisdegradado);
					buttonGuardarCategoriaGasto.setBackgroundResource(R.color.colorgrisdegradado);
					button2CancelCateGasto.setBackgroundResource(R.color.colorgrisdegradado);
				}     
			    
			     alertaGastos =  alertDialogBuilder.show();
	}
	
	/**
	 * Rejects a type equal to the header text and an empty name, each with its own toast;
	 * otherwise it updates the row with id vid using the name, tipo and imagenGastoTipoEntero.
	 * Only a successful update closes the edit dialog and the action popup here.
	 */
	public void actualizaCategoriaGasto() {
		
		final BaseDaoCateGastos base = new BaseDaoCateGastos(this);
		CateGastoDTO datos = new CateGastoDTO();
	
		Integer idIngreso = vid;
		String valor1 = categoriaGasto.getText().toString();
		String valor2 = tipo;

		int enteroImagen = imagenGastoTipoEntero;

		if (tipo.equals(getResources().getString(R.string.TipoDeuda))) {

			Toast toast = Toast.makeText(context,
					getResources().getString(R.string.TipoDeudaSeleccionar),
					Toast.LENGTH_SHORT);
			toast.show();

		} else {

			if (!valor1.equals("")) {

				datos.setId(idIngreso);

				datos.setStrCategoria(valor1);
				datos.setStrTipoGasto(tipo);
				datos.setStrImagen(enteroImagen);

				if (base.ActualizarCategoriaGastos(datos)) {
					Toast.makeText(
							context,
							getResources().getString(
									R.string.ActualizoCorrectamente),
							Toast.LENGTH_SHORT).show();
				
					alertaGastos.dismiss();
					pwindoQueDesea.dismiss();

				} else {
					Toast.makeText(context,
							getResources().getString(R.string.ErrorGenerico),
							Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(context,
						getResources().getString(R.string.GuardoConceptoDeuda),
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * liscol becomes the number of color records; zero skips cambiaColor, and because the dialogs
	 * copy liscol, it also turns off their theming.
	 */
	private void consultaColores(){
		List listasColores = conexionesColores.llenarColores();
		liscol = listasColores.size();
		if(liscol > 0){
			cambiaColor();
		}
	}

	/**
	 * Applies the last color record's background name to the screen root and the two main buttons;
	 * the same seven names are matched as in the dialogs.
	 */
	public void cambiaColor(){
		BaseDaoColores conexiones = new BaseDaoColores(this);
		List listas = conexiones.llenarColores();
		String colorFondo = "";
		int col = liscol;
		for (Object productsDatos : listas) {
			ColorDTO elementosE =  (ColorDTO) productsDatos;
			colorFondo = elementosE.getFondoColor();
			elementosE.getColorBoton();
		}
		RelativeLayout fondo = (RelativeLayout) findViewById(R.id.insertarDeuda);
		if(col > 0 && colorFondo.equals("azul")){
			fondo.setBackgroundColor(Color.parseColor("#094fa4"));
			btninsertarDeuda.setBackgroundResource(R.color.azul);
			btnMenuDeudas.setBackgroundResource(R.color.azul);
		}
		if(col > 0 && colorFondo.equals("morado")){
			fondo.setBackgroundColor(Color.parseColor("#800080"));
			btninsertarDeuda.setBackgroundResource(R.color.morado);
			btnMenuDeudas.setBackgroundResource(R.color.morado);
		}
		if(col > 0 && colorFondo.equals("naranja")){
			fondo.setBackgroundColor(Color.parseColor("#f5891d"));
			btninsertarDeuda.setBackgroundResource(R.color.naranja);
			btnMenuDeudas.setBackgroundResource(R.color.naranja);
		}
		if(col > 0 && colorFondo.equals("turquesa")){
			fondo.setBackgroundColor(Color.parseColor("#7eb6bb"));
			btninsertarDeuda.setBackgroundResource(R.color.turquesa);
			btnMenuDeudas.setBackgroundResource(R.color.turquesa);
		}
		if(col > 0 && colorFondo.equals("rojo")){
			fondo.setBackgroundColor(Color.parseColor("#9E0000"));
			btninsertarDeuda.setBackgroundResource(R.color.rojo);
			btnMenuDeudas.setBackgroundResource(R.color.rojo);
		}
		if(col > 0 && colorFondo.equals("verde")){
			fondo.setBackgroundColor(Color.parseColor("#428b12"));
			btninsertarDeuda.setBackgroundResource(R.color.verde);
			btnMenuDeudas.setBackgroundResource(R.color.verde);
		}
		if(col > 0 && colorFondo.equals("negro")){
			fondo.setBackgroundColor(Color.parseColor("#000000"));
			btninsertarDeuda.setBackgroundResource(R.color.colorgrisdegradado);
			btnMenuDeudas.setBackgroundResource(R.color.colorgrisdegradado);
		}
	}

	/**
	 * Passed to showDialog; Activity builds the dialog through onCreateDialog once per id and
	 * reuses it afterwards.
	 */
	static final int DATE_DIALOG_ID = 0;

	 /**
	  * The month arrives zero-based, so one is added when formatting; the day and month are
	  * zero-padded to two digits. For example, day 5 with month index 2 writes "05-03-" followed
	  * by the year, in the dd-MM-yyyy form that onClick parses.
	  */
	 private  OnDateSetListener datePickerListener = new OnDateSetListener() {
	 		
	     // when dialog box is closed, below method will be called.
	         public void onDateSet(DatePicker view, int selectedYear,
	                 int selectedMonth, int selectedDay) {
	             year = selectedYear;
	             month = selectedMonth;
	             day = selectedDay;
	             
	             String daysD = "";
	         	String monthsD = "";
	         	
	             if(day < 10){
	             	
	             	daysD = "0" + day;
	             }
	             if(day >= 10){
	             	
	             	daysD = day +"";
	             }
	             // Month index 8 is shown as "09" and index 9 as "10", so the test is against 9
	             // rather than 10.
	             if(month < 9){
	             	
	             	monthsD = "0" + (month + 1);
	             }
	             if(month >= 9){
	             	
	             	monthsD = (month + 1) +"";
	             }
	             
	           
	             // set selected date into textview
	            
	             fechaDeuda.setText(new StringBuilder().append(daysD)
	                     .append("-").append(monthsD).append("-")
	                     .append(year).append(""));
	  
	             // set selected date into datepicker also
	             date_pickerD.init(year, month, day, null);
	  
	         }
	     };
	 
	 /**
	  * Fills the date field and the inline picker with today, using the same padding as
	  * datePickerListener, so the field always starts in dd-MM-yyyy form.
	  */
	 public void setCurrentDate() {

			fechaDeuda = (EditText) findViewById(R.id.fechaDeuda);
			date_pickerD = (DatePicker) findViewById(R.id.date_pickerD);
			final Calendar calendar = Calendar.getInstance();
	        year = calendar.get(Calendar.YEAR);
	        month = calendar.get(Calendar.MONTH);
	        day = calendar.get(Calendar.DAY_OF_MONTH);
	        String days = "";
	    	String months = "";
	    	
	        if(day < 10){
	        	
	        	days = "0" + day;
	        }
	        if(day >= 10){
	        	
	        	days = day +"";
	        }
	        if(month < 9){
	        	
	        	months = "0" + (month + 1);
	        }
	        if(month >= 9){
	        	
	        	months = (month + 1) +"";
	        }
	        
			
	        fechaDeuda.setText(new StringBuilder().append(days)
					  .append("-").append(months).append("-")
					  .append(year).append(""));

	        // set current date into datepicker
	        date_pickerD.init(year, month, day, null);
			

		}
		/**
		 * Tapping the date field opens the DATE_DIALOG_ID dialog.
		 */
		public void addButtonListener() {

			fechaDeuda = (EditText) findViewById(R.id.fechaDeuda);
			fechaDeuda.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					
					showDialog(DATE_DIALOG_ID);
				}
			});

		}
		
		/**
		 * Only DATE_DIALOG_ID builds a dialog, starting from the current year, month and day
		 * fields; any other id returns null.
		 */
		protected Dialog onCreateDialog(int id) {
		    Dialog dialog = null;
		    switch (id) {
		    case  DATE_DIALOG_ID  :
		     // date picker set to the current date
		     dialog = new DatePickerDialog(this, datePickerListener, 
		                    		year, month,day);
		    break;
		}
		    return dialog;
		}
	
	/**
	 * Deletes the category whose id is vid and reports the outcome in a toast; the caller
	 * refreshes the spinner and the list.
	 */
	public void elimna() {

			final BaseDaoCateGastos base = new BaseDaoCateGastos(this);
			CateGastoDTO datos = new CateGastoDTO();
		
			
			datos.setId(vid);
		
			
			if (base.Eliminar(datos)) {
				Toast.makeText(context, getResources().getString(R.string.EliminaGenerico),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, getResources().getString(R.string.EliminaGenericoNo),
						Toast.LENGTH_SHORT).show();
			}

		}
	
	/**
	 * Instance field initializers run before the constructor body, so this array is ready when
	 * onCreate seeds defaults; its seven entries cap how many seeds can take an image.
	 */
	int[] nombreImagenPrimerCarga = {R.drawable.nuevasauto,R.drawable.newcreditonomina,R.drawable.newcreditohipotecario,R.drawable.newprestamoempresa,R.drawable.newprestamofamiliar,R.drawable.newtarjetacredito,R.drawable.newotrasdeudas};
	
	
	
	/**
	 * Each branch compares the clicked view's id with a looked-up view's id; the checks are
	 * independent ifs, but the ids differ, so one click matches one branch.
	 */
	@Override
	  public void onClick( View vista ) {
		
		final BaseDaoDeudas base = new BaseDaoDeudas(this);
		DeudaDTO datos = new DeudaDTO();
		
		String valor2 = fechaDeuda.getText().toString();
		String valor3 = conceptoDeuda.getText().toString();
		String valor4 = montoDeuda.getText().toString();
		String valor5 = tipoCredito;
		
		
		final BaseDaoDeudas conexiones =  new BaseDaoDeudas(this);
		List listas = conexiones.llenarConsultaDeudas();
		int lisConceptos = listas.size();
		
		if(vista.getId() ==  findViewById(R.id.btninsertarDeuda ).getId()) {
			
			// Checks run in order: concept, then debt type (not the header, not empty and not the
			// add-category entry), then amount. Each failure shows its own message.
			if(!valor3.equals("")){
				if(!valor5.equals(getResources().getString(R.string.TipoDeuda)) && !valor5.equalsIgnoreCase("") && !valor5.equals(getResources().getString(R.string.Agregueunacategoría))){
					if(!valor4.equals("")){
						
					    String valorImporte = montoDeuda.getText().toString();
					    // Text that is not a number shows the amount message and nothing is saved.
					    Double ValorDouble;
					    try {
					    	ValorDouble = Double.parseDouble(valorImporte);
					    } catch (NumberFormatException e) {
					    	Toast.makeText(InsertarDeuda.this, getResources().getString(R.string.MontoDeuda), Toast.LENGTH_SHORT).show();
					    	return;
					    }
					    
					    
					    Date dateConsultaGasto;
					       
					    // The field text is expected as dd-MM-yyyy and is stored as yyyy-MM-dd;
					    // for example, "05-03-Y" becomes "Y-03-05" for a year Y. If parsing fails,
					    // the text is stored as typed.
					    SimpleDateFormat dateFormatterConsultaGasto = new SimpleDateFormat("dd-MM-yyyy");
					   
					    
					       
					       String fechaConvertidaConsultaGasto = "";
					        try {
					        	fechaConvertidaConsultaGasto = fechaDeuda.getText().toString();
					        	
					            dateConsultaGasto = dateFormatterConsultaGasto.parse(fechaConvertidaConsultaGasto);
					            SimpleDateFormat dateFormatterCalendarConsultaGasto = new SimpleDateFormat("yyyy-MM-dd");
					            fechaConvertidaConsultaGasto = dateFormatterCalendarConsultaGasto.format(dateConsultaGasto);
					        } catch (ParseException e) {
					         e.printStackTrace();
					        }
					        // The image is the result of getIdentifier for the selected spinner
					        // row's drawable id written as text.
					        datos.setImage(getResources().getIdentifier(ImagenSpinner[tipoDeuda.getSelectedItemPosition()]+"", "drawable", getPackageName()));
					        datos.setConceptoCredito(conceptoDeuda.getText().toString());
					        datos.setTipoDeuda(tipoCredito);
							datos.setFecha(fechaConvertidaConsultaGasto);
							// Both amounts start at the same parsed value, which the try above has
							// already shown to be a valid number.
							datos.setRestaDeuda(Double.parseDouble(montoDeuda.getText().toString()));
							datos.setTotalDeuda(Double.parseDouble(montoDeuda.getText().toString()));
					    
							// On success the concept and amount are cleared while the date is
							// kept, and tipoIngreso rebuilds the spinner with a new adapter, so
							// the next debt needs a new type selection.
							if (base.insertaDeudas(datos)) {
								
								conceptoDeuda.setText("");
						    	montoDeuda.setText("");
						    	
						    	tipoIngreso();
						    	Toast.makeText(InsertarDeuda.this,
										getResources().getString(R.string.GuardoDeudaCorrectamente),
										Toast.LENGTH_SHORT).show();
								
							} else {
								Toast.makeText(InsertarDeuda.this,
										getResources().getString(R.string.ErrorGenerico),
										Toast.LENGTH_SHORT).show();
							}
					    
					    DecimalFormat formatter = new DecimalFormat("###,###.##");
					    
					}else{
						
						Toast.makeText(InsertarDeuda.this,
								getResources().getString(R.string.MontoDeuda),
								Toast.LENGTH_SHORT).show();
						
					}
				}else{ Toast.makeText(InsertarDeuda.this,
						getResources().getString(R.string.TipoDeudaSeleccionar),
						Toast.LENGTH_SHORT).show();  }
			}else{
				Toast.makeText(InsertarDeuda.this,
						getResources().getString(R.string.ConceptoDeuda),
						Toast.LENGTH_SHORT).show();
			}
			
        
      }
		if(vista.getId() ==  findViewById(R.id.btnMenuDeudas ).getId()) {
			
			initiatePopupWindowlistacategorias();

          }
		
		if(vista.getId() ==  findViewById(R.id.imageButtonCalcDeudas ).getId()){
			
			initiatePopupWindowCalculadoraBotones();
			
		}

			// Swaps in the back-arrow image, then after 100 ms a Timer thread finishes this screen
			// and starts MainActivity; the delay gives the swapped image a chance to appear.
			if (vista.getId() == findViewById(R.id.img_flecha).getId()) {
				
				img_flecha.setImageResource(R.drawable.flecha_back);
			    TimerTask task = new TimerTask() {
					@Override
					public void run() {
						finish();
					
				        Intent linsertar = new Intent(InsertarDeuda.this, MainActivity.class);
				        startActivity(linsertar);
				        
					}
				};

				Timer t = new Timer();
				t.schedule(task, 100);
				
			}
		  
	  }
	 
	 /**
	  * Finishes this screen and starts MainActivity, the same as the back key and the arrow.
	  */
	 public void cerrar(View view) {
	    	finish();
	    	Intent i = new Intent(this, MainActivity.class);
		    startActivity(i);
		}
	 
	 /**
	  * Replaces the default back action: this screen finishes and a new MainActivity is started.
	  */
	 @Override
	    public void onBackPressed() {
	            finish();
	        	Intent i = new Intent(this, MainActivity.class);
			    startActivity(i); 
	    }	
	 
}
