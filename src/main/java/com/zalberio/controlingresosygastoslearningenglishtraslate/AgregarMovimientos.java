/*
 * Records a recurring movement (an expense, or a payment on a stored debt), saves it with the
 * movements DAO, and schedules a repeating alarm to repeat it. onCreate fills the category spinner
 * (tipoGasto) and the payment-source spinner (consultaTipoPagoGasto). The spinners' listeners
 * write the current choices into the shared fields tipo, cuenta, tipoFrecuencia and varIndicador,
 * which onClick later reads and validates before it saves. Without a licence status of "1", read
 * from a content provider, saving is allowed only while fewer than 20 expenses are stored. The
 * static agragaGastoPago takes the alarm's values as strings and books the expense or payment,
 * adjusting debt balances, payment history and savings.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoCateGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoMovimientosFrecuentes;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.CateGastoDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MovimientosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.receiver.MyReceiverFrecuentes;

import java.text.DecimalFormat;
import java.text.Format;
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
 * The activity is its own click listener, so the save button, the menu button and the arrow image
 * all reach the single onClick below, which tells them apart by view id.
 */
public class AgregarMovimientos  extends Activity implements OnClickListener {
	List listasColores;
	static final String PROVIDER_NAME="com.zalberio.LicenciaFormaPagoLearningEnglish";
	static final String TABLE_NAME="licencia";
	static final String URL="content://"+PROVIDER_NAME+"/"+TABLE_NAME;
	static final Uri CONTENT_URI=Uri.parse(URL); 
	
	/**
	 * id and estatus are the column names that consultaLicencia puts in its query projection.
	 */
	static final String id="id";
	
	static final int DATABASE_VERSION=1;
	static final String estatus="Estatus";
	/**
	 * Filled by consultaDeuda with one concept per stored debt, in the order the DAO returns them.
	 */
	String[] deudasLista;
	Button btnlicenciano,btnlicenciasi,btnguardar,btnmenufromagregarmovimientos;
	ImageButton imageButtonInfo;
	private int month, day;
	private int year;
	Spinner mesrecibo,spinnerFormaPago,spinnerTipoPagoMov,frecuenciaOpcion;
	/**
	 * Parallel to the opciones array by index: consultaDeuda takes the entry whose index matches
	 * the debt type's position in opciones. Index 0 holds 0 for the prompt row, which has no
	 * image.
	 */
	int[] nombreImagenDeudas={
			0,
			R.drawable.nuevascreditoautomovil,
			R.drawable.nuevascreditonomina,
			R.drawable.nuevascreditohipotecario,
			R.drawable.nuevasprestamoempresa,
			R.drawable.nuevascreditosfamiliares,
			R.drawable.nuevastarjetadecredito,
			R.drawable.nuevasotrasdeudas
	};
    /**
     * ConceptoSpinner and ImagenSpinner are parallel arrays, as are tipoPagoLista and
     * ImagenSpinnerTipoPago. The custom adapters read text and image at the same position, so each
     * pair must stay the same length.
     */
    String[] tipoPagoLista,ConceptoSpinner,opciones,opcionesTipo,tipoGstosCategorias,frecuencia;
	EditText conceptomovimiento,fechamovimiento,montomovimiento,text_dateI;
	 int[] ImagenSpinner,ImagenSpinnerTipoPago,ImagenSpinnerDeudas;
		private ImageView img_flecha;
		Spinner tipoIngreso;
		private static String etiquetaAhorros=null;
		 DatePicker date_pickerI;
		 ArrayList<HashMap<String, String>> productsList;
	 /**
	  * Twelve labels with the prompt at index 0. arr_images below has the same length and order,
	  * with 0 as the prompt's image.
	  */
	 String[] opciones3={
	    		
	    		"Seleccione",
	    		
	    		"Sueldo",
				"Asimilado a salario",
				"Honorarios",
				"Servicios proporcionados",
				"Ventas",
				"Venta auto",
				"Venta casa",				
				"Inversión en bolsa",
				"Inversión en bonos",
				"Otras inversiones",
				"Otros ingresos"
	    		
	    	};
		 int[] arr_images=
			{0,
			R.drawable.nuevassueldo,
			R.drawable.nuevassalario,
			R.drawable.nuevashonorarios,
			R.drawable.nuevasserviciosproporcionados,
			R.drawable.nuevasventas,
			R.drawable.nuevasventaauto,
			R.drawable.nuevasventacasa,
			R.drawable.nuevasinversionenbolsa,
			R.drawable.nuevascomprabonos,
			R.drawable.nuevasotrasinversiones,
			R.drawable.nuevasotrosingresos};
	/**
	 * Passed to showDialog by the date field's listener and matched in onCreateDialog to build the
	 * date picker dialog.
	 */
	static final int DATE_DIALOG_ID = 0;
     /**
      * tipo holds the label of the selected category or debt. onClick compares it with varMensaje
      * to detect that the prompt is still selected.
      */
     String tipo="";
     String mes="";
     /**
      * Set by the frequency spinner's listener. onClick compares it with the frequency prompt
      * label and maps it to a day interval.
      */
     String tipoFrecuencia="";
     String feinicial="";
     /**
      * Holds the start date as yyyy-MM-dd after cambioFecha has run. onClick stores it on the
      * movement.
      */
     String datefeinicial2="";
     /**
      * Built at field initialisation with the activity as context. consultaColores reads the saved
      * theme colors through it.
      */
     BaseDaoColores conexionesColores= new BaseDaoColores(this); 
     /**
      * Number of stored color rows. cambiaColor applies a theme only when this is above 0.
      */
     int liscol=0;
     /**
      * Copy of the prompt text placed at ConceptoSpinner[0]. Which prompt is used depends on
      * whether any debts exist.
      */
     String varMensaje="";
    /**
     * "gasto" or "pago". The category listener sets "gasto", tipoGastoPago changes it to "pago"
     * when the choice names a debt, and the value travels in the alarm extras.
     */
    String varIndicador="";
    /**
     * Label of the selected payment source, taken from the payment spinner's listener.
     */
    String cuenta="";
    double ImporteDeudas=0;
    double restaDeudas=0;
    double nuevaSaldo=0;
    double pagoPago=0;
    double totalGastos=0;
    /**
     * A value of "1" in either licenciaValida or licVigente lifts the 20-expense limit in onClick.
     */
    String licenciaValida="";
    String licVigente="";
    Context ctx=this;	

	 final Context context = this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The layout must be set before any findViewById below, because each lookup reads views
		// from it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.agregarmovimientos);
		// Cached in a static field so the label matches the savings entry that
		// consultaTipoPagoGasto adds.
		etiquetaAhorros=getResources().getString(R.string.AhorroEtiqueta);
		
		// These resource arrays must be loaded before tipoGasto and the adapters run, because they
		// index into them by position.
		opciones=getResources().getStringArray(R.array.opcionesGastos);
		frecuencia=getResources().getStringArray(R.array.frecuencia);
		opcionesTipo=getResources().getStringArray(R.array.opcionesTipo);
		tipoGstosCategorias=getResources().getStringArray(R.array.tipoGstosCategorias);
		img_flecha= (ImageView) findViewById(R.id.img_flecha);
		img_flecha.setOnClickListener(this);
		
		tipoIngreso = (Spinner) findViewById(R.id.actcategoriamov);
		mesrecibo = (Spinner)findViewById(R.id.acttipospinermov);
		frecuenciaOpcion = (Spinner)findViewById(R.id.actfrecmov);
		spinnerTipoPagoMov = (Spinner)findViewById(R.id.spinnerTipoPagoMov);
		conceptomovimiento=(EditText)findViewById(R.id.actconceptomov);
		fechamovimiento=(EditText)findViewById(R.id.actfechainicialmov);
		montomovimiento=(EditText)findViewById(R.id.actmontomov);
		// text_dateI points to the same view id as fechamovimiento, so the date dialog writes into
		// the field that onClick reads.
		text_dateI=(EditText) findViewById(R.id.actfechainicialmov);
		date_pickerI=(DatePicker) findViewById(R.id.date_pickermovimientos);
		btnguardar=(Button)findViewById(R.id.btnguardarmovimientofrecuente);
		btnguardar.setOnClickListener(this);
		btnmenufromagregarmovimientos=(Button)findViewById(R.id.btnmenufromagregarmovimientos);
		btnmenufromagregarmovimientos.setOnClickListener(this);
		
			// mes starts at "Gastos", so the category spinner first lists debts and expense
			// categories.
			mes="Gastos";
			// tipoGasto must run before any save, because onClick indexes ImagenSpinner by the
			// category spinner's position.
			tipoGasto();
			consultaTipoPagoGasto();
	
		ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
     frecuencia);
		// MyAdapter3 draws its rows from the frecuencia field. adapter3 on the line above is not
		// attached to any spinner.
		frecuenciaOpcion.setAdapter(new MyAdapter3(AgregarMovimientos.this, R.layout.row, frecuencia));
		frecuenciaOpcion.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				 Object item3 = parent.getItemAtPosition(pos);

			    // The selected label is kept as text. onClick later matches it against the
			    // frecuencia resource entries to choose the alarm interval.
			    tipoFrecuencia=String.valueOf(item3);
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		// Puts today's date in both the text field and the picker. The alarm start date is later
		// read from the picker.
		setCurrentDate();
		addButtonListener();
		// Runs after the buttons and spinners are found, because cambiaColor sets backgrounds on
		// btnguardar, btnmenufromagregarmovimientos and mesrecibo.
		consultaColores();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		
	}
	
	
	/**
	 * Builds the payment-source list: a prompt, cash, savings when any savings rows exist, then
	 * one entry per credit-card debt. With 2 cards and some savings the array has length 2+1+2 =
	 * 5: prompt, cash, savings, card 1, card 2.
	 */
	public void consultaTipoPagoGasto(){
  	  	
		BaseDaoCateGastos conexionesCate=new BaseDaoCateGastos(this);
		BaseDaoDeudas conexiones= new BaseDaoDeudas(this);
          List listas=conexiones.llenarConsultaDeudas();
          List listasAhorro=conexiones.llenarAhorros();
          int contadorTarjetas=0;
		  // A first pass only counts the credit-card debts, so the arrays can be sized before they
		  // are filled.
		  for (Object datos : listas) {
		   	DeudaDTO elementosIng = (DeudaDTO) datos;
		   	String id= String.valueOf(elementosIng.getId());
		   	String tipoDeudas=elementosIng.getTipoDeuda();
		   	// The match against the localized credit-card label ignores case. Debts of any other
		   	// type are not payment sources.
		   	if(tipoDeudas.equalsIgnoreCase(getResources().getString(R.string.Tarjetadecredito))){
		   		contadorTarjetas++;
		   	}
		   }
		  int contenedor=2;
		  int ahorros=0;
		  int imagen=0;
		  String conDeudas="";
		  String[] listaTarjetas = new String[listas.size()];
		  
	       if(listasAhorro.size()>0){
		    	 ahorros=1;
		    	
		    }
	       
	       // contenedor starts at 2 for the prompt and cash slots, and ahorros adds 1 when savings
	       // exist.
	       tipoPagoLista  = new String[contadorTarjetas+ahorros+contenedor];
	       ImagenSpinnerTipoPago = new int[contadorTarjetas+ahorros+contenedor];
		 	
           tipoPagoLista[0] =  getResources().getString(R.string.Seleccioneunaformadepago);
 		 	ImagenSpinnerTipoPago[0]=R.drawable.nuevassueldo;
           
           tipoPagoLista[1] =  getResources().getString(R.string.Efectivo);
		 	ImagenSpinnerTipoPago[1]=R.drawable.ingresomonedasmas;
	
		 if(listasAhorro.size()>0){
			 tipoPagoLista[2]=getResources().getString(R.string.AhorroEtiqueta);
			 ImagenSpinnerTipoPago[2]=R.drawable.cajafuertecombinacioncincuenta;
			 // Moves the first card slot from 2 to 3, so cards are placed after the savings entry.
			 contenedor++;
		    }
		
      productsList = new ArrayList<HashMap<String, String>>();
         
		  for (Object datos : listas) {
		   	DeudaDTO elementosIng = (DeudaDTO) datos;
		   	String id= String.valueOf(elementosIng.getId());
		   	String tipoDeudas=elementosIng.getTipoDeuda();
		   	
		   	if(tipoDeudas.equalsIgnoreCase(getResources().getString(R.string.Tarjetadecredito))){

				 // The card's label and image are set inside this loop. If the lookup returns no
				 // rows, they keep the values from the previous card, or "" and 0 for the first
				 // card.
				 List consultaImagen=conexionesCate.ConsultarImagen(tipoDeudas);
	  	           for (Object datos222 : consultaImagen) {
	  	        	   CateGastoDTO elementosCate = (CateGastoDTO) datos222;
	  	        	   	conDeudas=elementosIng.getConceptoCredito();
	  	        	   	imagen=elementosCate.getStrImagen();
	  	           }
	  		
	  		 	tipoPagoLista[contenedor] =  conDeudas;
  		 	ImagenSpinnerTipoPago[contenedor]=imagen;
	  		 	
	  		 	
	  		 	contenedor++;
		    
		   	}
		   	
		  }
		  
		  spinnerTipoPagoMov = (Spinner)findViewById(R.id.spinnerTipoPagoMov);
		  ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
	                android.R.layout.simple_spinner_item,
	     tipoPagoLista);
			  
			  // MyAdapter5 reads tipoPagoLista and ImagenSpinnerTipoPago at each position, so both
			  // arrays must be complete before this call.
			  spinnerTipoPagoMov.setAdapter(new MyAdapter5(AgregarMovimientos.this, R.layout.row, tipoPagoLista));
			  spinnerTipoPagoMov.setOnItemSelectedListener(new OnItemSelectedListener() {
					
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
					    // cuenta is overwritten with the selected label. Selecting the prompt
					    // stores the prompt text, which onClick rejects.
					    cuenta="";
						 Object item = parent.getItemAtPosition(pos);
						 
						    cuenta=String.valueOf(item);
						
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						
					}
				});
       
}
	
/**
 * Stores the number of color rows in liscol, then applies the theme only when at least one row
 * exists.
 */
private void consultaColores() {
		
		 List listasColores=conexionesColores.llenarColores();
		 liscol=listasColores.size();
		 if(liscol>0){
			 cambiaColor();
		 }
	}


/**
 * Applies the theme named by the last stored color row, because the loop overwrites fondoColor on
 * each row. A name other than the seven checked below leaves the layout's default colors.
 */
public void cambiaColor(){
      String fondoColor="";
      String colorBoton="";
      BaseDaoColores conexiones= new BaseDaoColores(this);
      
      List listas=conexiones.llenarColores();
      int col=liscol;
      Log.e("col num",""+col);
       
      for (Object datos : listas) {
	   	ColorDTO elementosE = (ColorDTO) datos;
	   	  fondoColor=elementosE.getFondoColor();
	   	  colorBoton=elementosE.getColorBoton();
	   	 	    	
		}
      RelativeLayout li=(RelativeLayout) findViewById(R.id.agregamovimientos);
      // Each color name sets the background, the two buttons and the type spinner from a matching
      // color resource.
      if(col>0 && fondoColor.equals("azul") )
      {
    	li.setBackgroundColor(Color.parseColor("#094fa4"));
    	btnguardar.setBackgroundResource(R.color.azul);
    	btnmenufromagregarmovimientos.setBackgroundResource(R.color.azul);
    	mesrecibo.setBackgroundResource(R.color.azul);
   	  }
      if(col>0 && fondoColor.equals("morado") )
      {
    	li.setBackgroundColor(Color.parseColor("#800080"));
    	btnguardar.setBackgroundResource(R.color.morado);
    	btnmenufromagregarmovimientos.setBackgroundResource(R.color.morado);
    	mesrecibo.setBackgroundResource(R.color.morado);
   	  }
      if(col>0 && fondoColor.equals("naranja") )
      {
    	li.setBackgroundColor(Color.parseColor("#f5891d"));
    	btnguardar.setBackgroundResource(R.color.naranja);
    	btnmenufromagregarmovimientos.setBackgroundResource(R.color.naranja);
    	mesrecibo.setBackgroundResource(R.color.naranja);
   	  }
      if(col>0 && fondoColor.equals("turquesa") )
      {
    	li.setBackgroundColor(Color.parseColor("#7eb6bb"));
    	btnguardar.setBackgroundResource(R.color.turquesa);
    	btnmenufromagregarmovimientos.setBackgroundResource(R.color.turquesa);
    	mesrecibo.setBackgroundResource(R.color.turquesa);
   	  }
      if(col>0 && fondoColor.equals("rojo") )
      {
    	li.setBackgroundColor(Color.parseColor("#9E0000"));
    	btnguardar.setBackgroundResource(R.color.rojo);
    	btnmenufromagregarmovimientos.setBackgroundResource(R.color.rojo);
    	mesrecibo.setBackgroundResource(R.color.rojo);
   	  }
      if(col>0 && fondoColor.equals("verde") )
      {
    	li.setBackgroundColor(Color.parseColor("#428b12"));
    	btnguardar.setBackgroundResource(R.color.verde);
    	btnmenufromagregarmovimientos.setBackgroundResource(R.color.verde);
    	mesrecibo.setBackgroundResource(R.color.verde);
   	  }
      if(col>0 && fondoColor.equals("negro") )
      {
    	// The black theme uses a gray gradient color for the buttons rather than black.
    	li.setBackgroundColor(Color.parseColor("#000000"));
    	btnguardar.setBackgroundResource(R.color.colorgrisdegradado);
    	btnmenufromagregarmovimientos.setBackgroundResource(R.color.colorgrisdegradado);
    	mesrecibo.setBackgroundResource(R.color.colorgrisdegradado);
   	  }
    }

/**
 * Does nothing unless mes is exactly "Ingresos". In that case it gives the category spinner the
 * income labels and a listener that stores the selected label in tipo.
 */
public void opcionesIngresos(){
	
	Log.e("mes", mes);
	if(mes.equals("Ingresos")){

			 ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
			         android.R.layout.simple_spinner_item,
			         opciones3);
		 // MyAdapter draws its rows from the ConceptoSpinner and ImagenSpinner fields, not from
		 // opciones3.
		 tipoIngreso.setAdapter(new MyAdapter(AgregarMovimientos.this, R.layout.row, opciones3));
		  
		 tipoIngreso.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int pos, long id) {
				    
					tipo="";
					 Object item3 = parent.getItemAtPosition(pos);
					 
					    tipo=String.valueOf(item3);
					  
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
				
			}
}



/**
 * Fills deudasLista and ImagenSpinnerDeudas with one entry per stored debt. The image is chosen by
 * finding the debt type in opciones and taking nombreImagenDeudas at the same index.
 */
public void consultaDeuda(){
	
	BaseDaoDeudas conexiones= new BaseDaoDeudas(this);
	 List listas=conexiones.llenarConsultaDeudas();
	 String[] productList = new String[listas.size()];
	 
	 String id="";
     String conDeudas="";
     String tipoDeudas="";
     int contenedor=0;
     int imagen=0;
     deudasLista = new String[listas.size()];
     ImagenSpinnerDeudas = new int[listas.size()];
     
     productsList = new ArrayList<HashMap<String, String>>();

     for (Object datos : listas) {
	   	DeudaDTO elementosIng = (DeudaDTO) datos;
	   	 id= String.valueOf(elementosIng.getId());
		 conDeudas=elementosIng.getConceptoCredito();
		 tipoDeudas=elementosIng.getTipoDeuda();

	  	  
	  	 // Every index is checked and the last match wins. With no match, imagen keeps the
	  	 // previous debt's value, or 0 for the first debt.
	  	 for(int i=0;i<opciones.length;i++){
		  	   
		  	   if(tipoDeudas.equalsIgnoreCase(opciones[i])){
		  	           imagen=nombreImagenDeudas[i];
		  	          }
		    	   
		    	      }
	  	 
	  	deudasLista[contenedor]=conDeudas;
	  	ImagenSpinnerDeudas[contenedor]=imagen;
	 
	  	contenedor++;
	  
	  	
	   }
	   }


	/**
	 * Builds the category list: a prompt, then each debt's concept when debts exist, then the
	 * categories of every type in tipoGstosCategorias. With 2 debts and 3 categories the length is
	 * 3+1+2 = 6.
	 */
	public void tipoGasto(){
		
		BaseDaoDeudas conexionesDeudas= new BaseDaoDeudas(this);
		List listaDeudas=conexionesDeudas.llenarConsultaDeudas();
		
		
		BaseDaoCateGastos conexiones= new BaseDaoCateGastos(this);
		int contador=1;
		 int contadorCategoriasIngreso=0;
		 int yy=0;
		// This first pass only counts categories so the arrays can be sized. The second pass below
		// must get the same rows, or the index will go past the array's end.
		for(yy=0;yy<tipoGstosCategorias.length;yy++){
			
			List listaGastosCat2=conexiones.ConsultarPorIngresos(tipoGstosCategorias[yy]);
			contadorCategoriasIngreso+=listaGastosCat2.size();
			
		}
		if(listaDeudas.size()>0){
		ConceptoSpinner = new String[contadorCategoriasIngreso+1+listaDeudas.size()];
		ImagenSpinner = new int[contadorCategoriasIngreso+1+listaDeudas.size()];
		// The prompt mentions debts only when at least one exists. varMensaje keeps the same text
		// so onClick can detect the prompt.
		ConceptoSpinner[0]= getResources().getString(R.string.Seleccioneunadeudaogasto);
		varMensaje=getResources().getString(R.string.Seleccioneunadeudaogasto);
		ImagenSpinner[0]=R.drawable.nuevascarrito;
		if(listaDeudas.size()>0){
		    for (Object datos : listaDeudas) {
			   	DeudaDTO elementosIng = (DeudaDTO) datos;
			   	String id= String.valueOf(elementosIng.getId());
			   	String conIngreso=elementosIng.getConceptoCredito();
			   	String tipoIngreso=elementosIng.getTipoDeuda();
			   	// Debts start at index 1, right after the prompt. contador then continues into the
			   	// categories below.
			   	ConceptoSpinner[contador]= conIngreso ;
			   	
			   	List consultaImagen=conexiones.ConsultarImagen(tipoIngreso);
	  	           for (Object datos222 : consultaImagen) {
	  	        	   CateGastoDTO elementosCate = (CateGastoDTO) datos222;
	  	        	   
	  	        	   // The debt's image comes from the category whose name matches its type.
	  	        	   // With several matches the last one wins, and with none the slot stays 0.
	  	        	   ImagenSpinner[contador]= elementosCate.getStrImagen();
	  	           }
			   	++contador;
			   	
			   }
			   }
		}else{
			ConceptoSpinner = new String[contadorCategoriasIngreso+1];
			ImagenSpinner = new int[contadorCategoriasIngreso+1];
			ConceptoSpinner[0] = getResources().getString(R.string.Seleccioneungasto);
			varMensaje=getResources().getString(R.string.Seleccioneungasto);
			ImagenSpinner[0]=R.drawable.nuevascarrito;
			
		}
		
		
		
		for(yy=0;yy<tipoGstosCategorias.length;yy++){
			List listaGastosCat=conexiones.ConsultarPorIngresos(tipoGstosCategorias[yy]);
			
			    for (Object datos : listaGastosCat) {
				   	CateGastoDTO elementosIng = (CateGastoDTO) datos;
				   	String id= String.valueOf(elementosIng.getId());
				   	String ConCategoria=elementosIng.getStrCategoria();
				   	String tipoIngreso=elementosIng.getStrTipoGasto();
					// Categories fill the slots after the debts, in the order of
					// tipoGstosCategorias and then the DAO's order.
					ConceptoSpinner[contador]=elementosIng.getStrCategoria();
					String mDrawableName = ""+elementosIng.getStrImagen();
					ImagenSpinner[contador]=elementosIng.getStrImagen();
				   	++contador;
				   
				   }
			}
		 		  
	      
	  		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
  	                android.R.layout.simple_spinner_item,
  	     ConceptoSpinner);
  		  	tipoIngreso.setAdapter(new MyAdapter(AgregarMovimientos.this, R.layout.row, ConceptoSpinner));
  		  	tipoIngreso =  (Spinner)findViewById(R.id.actcategoriamov);
  		  	tipoIngreso.setOnItemSelectedListener(new OnItemSelectedListener() {

  	  			@Override
  	  			public void onItemSelected(AdapterView<?> parent, View view,
  	  					int pos, long id) {
  	  			    
  	  				// Each selection first counts as an expense. tipoGastoPago then changes
  	  				// varIndicador to "pago" if the label names a stored debt.
  	  				tipo="";
  	  				 Object item2 = parent.getItemAtPosition(pos);
  					 
  					    tipo=String.valueOf(item2);
  					    
  					    /** Indica si es gasto o pago de deuda **/
  					    
  					    varIndicador="gasto";
  					    tipoGastoPago();
  					  
  				}

  	  			@Override
  	  			public void onNothingSelected(AdapterView<?> parent) {
  	  				
  	  			}

  		     });
  		  	
	
	}
	/**
	 * Compares tipo with every debt concept, ignoring case. Any match sets varIndicador to "pago",
	 * and no match leaves the value the caller set.
	 */
	public void tipoGastoPago(){
		
		BaseDaoDeudas conexiones= new BaseDaoDeudas(this);
	
	     String id="";
	     String conDeudas="";
		
	     List listas=conexiones.llenarConsultaDeudas();
	     for (Object datos : listas) {
		   	DeudaDTO elementosIng = (DeudaDTO) datos;
		   	 id= String.valueOf(elementosIng.getId());
			 conDeudas=elementosIng.getConceptoCredito();
			
			
		   	if(conDeudas.equalsIgnoreCase(tipo)){
		   		
		   		varIndicador="pago";
		   		
		   	}
		   	
		   }
	
	}
	

	// display current date
	public void setCurrentDate() {
		text_dateI =(EditText) findViewById(R.id.actfechainicialmov);
		date_pickerI=(DatePicker) findViewById(R.id.date_pickermovimientos);
		// Calendar months run from 0, so 1 is added for display. Day 5 with month index 2 is shown
		// as "05-03-" followed by the year.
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
				
			  days=""+day;
			}
		  // month<9 means a displayed month below 10, which gets a leading zero.
		  if(month<9){
				
				months="0"+(month+1);
				}
		  if(month>=9){
				
				months=""+(month+1);
				}
			
		text_dateI.setText(
				
				new StringBuilder()
		          .append(days).append("-")
		          .append(months).append("-")
		          .append(year).append(""));


		// set current date into Datepicker
		date_pickerI.init(year, month, day, null);

	}
	
	
	/**
	 * Makes a tap on the date field open the date dialog. Activity.showDialog builds the dialog
	 * through onCreateDialog on first use and reuses it after that.
	 */
	public void addButtonListener() {
		
		
text_dateI =(EditText) findViewById(R.id.actfechainicialmov);
text_dateI.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		
		showDialog(DATE_DIALOG_ID);							
		
		
	}
});				
	}
	

	/**
	 * Row text comes from opcionesTipo at the position, not from the objects given to super, so
	 * opcionesTipo must have at least as many entries. The rows have text only and no image.
	 */
	public class MyAdapter4 extends ArrayAdapter<String>{

		public MyAdapter4(Context context, int textViewResourceId,   String[] objects) {
		super(context, textViewResourceId, objects);
		}

		@Override
		public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
		return getCustomView(position, cnvtView, prnt);
		}
		@Override
		public View getView(int pos, View cnvtView, ViewGroup prnt) {
		return getCustomView(pos, cnvtView, prnt);
		}
		public View getCustomView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater=getLayoutInflater();
		View mySpinner=inflater.inflate(R.layout.row, parent, false);
		TextView main_text=(TextView) mySpinner .findViewById(R.id.company);
		main_text.setText(opcionesTipo[position]);
		
		return mySpinner;
		}
		}
	

	/**
	 * Row text comes from the frecuencia field at the position, so the array passed in must be
	 * frecuencia or a shorter one.
	 */
	public class MyAdapter3 extends ArrayAdapter<String>{
		
		
		public MyAdapter3(Context context, int textViewResourceId,   String[] objects) {
        super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
        }
        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
        }
        public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater=getLayoutInflater();
        View mySpinner=inflater.inflate(R.layout.row, parent, false);
        TextView main_text=(TextView) mySpinner .findViewById(R.id.company);
        main_text.setText(frecuencia[position]);
        
        return mySpinner;
        }
        }
	
	
	/**
	 * Reads text and image from ConceptoSpinner and ImagenSpinner at the same position, so both
	 * arrays must be at least as long as the objects passed in.
	 */
	public class MyAdapter2 extends ArrayAdapter<String>{
        public MyAdapter2(Context context, int textViewResourceId,   String[] objects) {
        super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
        }
        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
        }
        public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater=getLayoutInflater();
        View mySpinner=inflater.inflate(R.layout.row, parent, false);
        TextView main_text=(TextView) mySpinner .findViewById(R.id.company);
        main_text.setText(ConceptoSpinner[position]);
        
        ImageView left_icon=(ImageView) mySpinner .findViewById(R.id.image);
        left_icon.setImageResource(ImagenSpinner[position]);
        
        return mySpinner;
        }
        }
	
	
	
	/**
	 * Also reads ConceptoSpinner and ImagenSpinner, so any spinner using it shows the current
	 * category list whatever array it was given.
	 */
	public class MyAdapter extends ArrayAdapter<String>{
        public MyAdapter(Context context, int textViewResourceId,   String[] objects) {
        super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
        }
        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
        }
        public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater=getLayoutInflater();
        View mySpinner=inflater.inflate(R.layout.row, parent, false);
        TextView main_text=(TextView) mySpinner .findViewById(R.id.company);
        main_text.setText(ConceptoSpinner[position]);
        
        ImageView left_icon=(ImageView) mySpinner .findViewById(R.id.image);
        left_icon.setImageResource(ImagenSpinner[position]);
        
        return mySpinner;
        }
        }
	
	
	/**
	 * Reads the payment-source arrays built by consultaTipoPagoGasto, label and image at the same
	 * position.
	 */
	public class MyAdapter5 extends ArrayAdapter<String>{
        public MyAdapter5(Context context, int textViewResourceId,   String[] objects) {
        super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
        }
        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
        }
        public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater=getLayoutInflater();
        View mySpinner=inflater.inflate(R.layout.row, parent, false);
        TextView main_text=(TextView) mySpinner .findViewById(R.id.company);
        main_text.setText(tipoPagoLista[position]);
        
        ImageView left_icon=(ImageView) mySpinner .findViewById(R.id.image);
        left_icon.setImageResource(ImagenSpinnerTipoPago[position]);
        
        return mySpinner;
        }
        }
	

	/**
	 * Copies the chosen date into the year, month and day fields, writes it to the text field as
	 * dd-MM-yyyy, and moves the picker to match. The alarm time is later read from that picker.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener 
	  = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			 String months="";
	          String days="";
	         
	      
	        if(day<10){
				
	            days="0"+day;
				}
	        if(day>=10){
				
	            days=""+day;
				}
			
			// selectedMonth starts at 0, so month index 8 is shown as "09" and index 9 as "10".
			if(month<9){
				
	          months="0"+(month+1);
				
				}
			if(month>=9){
				
		          months=""+(month+1);
					
					}
			
			text_dateI.setText(
	            new StringBuilder()
					 .append(days).append("-")
					 .append(months).append("-")
		          .append(year).append(""));
			
			date_pickerI.init(year, month, day, null);
			
		}
	};
	

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only DATE_DIALOG_ID builds a dialog, starting at the current year, month and day fields.
		// Any other id gets null.
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, 
                    datePickerListener, 
                    year, month,day);
		}
		return null;
	}
	
	
/**
 * Closes this screen and opens the main screen.
 */
public void cerrar(View v){
		
		finish();
		Intent i = new Intent(this,MainActivity.class);
		startActivity(i);
		
	}

/**
 * Back does the same as the menu button: this screen closes and the main screen opens in its
 * place.
 */
@Override
public void onBackPressed() {


	finish();
	Intent i = new Intent(this,MainActivity.class);
	startActivity(i);

	
	}
	
	/**
	 * Reads the Estatus column from the licence provider into licVigente. With several rows the
	 * last one wins. With no rows the field keeps its old value.
	 */
	public void consultaLicencia(){
	    
	    	try {
	    		
	    		 String URL = "content://com.zalberio.LicenciaFormaPagoLearningEnglish/licencia";
	    	
	 		      Uri licencias = Uri.parse(URL);
	 			 String [] projection={id,estatus};
	 		
	 		      // ContentResolver.query returns null when no provider answers the URI.
	 		      // moveToFirst then throws, the catch below handles it, and licVigente stays
	 		      // unchanged.
	 		      Cursor c = getContentResolver().query( licencias,projection, null, null, null);
	 		      if (c.moveToFirst()) {
	 		         do{
	 		        	 @SuppressWarnings("unused")
						String colidIndex = c.getString( c.getColumnIndex(id) );
	 			     String colestatus = c.getString( c.getColumnIndex(estatus)); 		            
	 		            	  licVigente=colestatus;
	 		            	  
	 		         } while (c.moveToNext());
	 		      }
	 			
	            } catch (Exception e) {
	                Log.e("MainActivity", e.getMessage(), e);
	            }
	    	
	    }
	
	
	@Override
	public void onClick(View view) {
		BaseDaoMovimientosFrecuentes base = new BaseDaoMovimientosFrecuentes(this);
		
		MovimientosDTO datos= new MovimientosDTO();
		
		   // The form values are read before the clicked view is checked, so this happens on every
		   // click, including the menu and arrow.
		   String valor1=conceptomovimiento.getText().toString();
		String valor2=fechamovimiento.getText().toString();
		String valor3=montomovimiento.getText().toString();
		String valor4=cuenta;
		String valor5=tipoFrecuencia;
		String valor6=tipo;
		// Uses the category spinner's current position to index ImagenSpinner, so that array must
		// already match the spinner's entries.
		String valor7=""+getResources().getIdentifier(ImagenSpinner[tipoIngreso.getSelectedItemPosition()]+"", "drawable", getPackageName());
		
		if(view.getId()==findViewById(R.id.btnguardarmovimientofrecuente).getId()){

			// The licence status must be read before the check below, because licVigente is only
			// set by consultaLicencia.
			consultaLicencia();
			BaseDaoGastos conexiones2= new BaseDaoGastos(this);
			List listas2 = conexiones2.llenarConsultaGastos();
			
			// Counts every stored expense, including those booked automatically by
			// agragaGastoPago.
			totalGastos=listas2.size();
			
			boolean licencia = false;
			boolean captura = true;
			
			if(licenciaValida.equalsIgnoreCase("1") || licVigente.equalsIgnoreCase("1")){
				licencia = true;
			}
			
			// Without a licence, saving is allowed while there are 0 to 19 expenses. With 20 or
			// more, captura becomes false and the store dialog is shown instead.
			if(!licencia && totalGastos<20 ){
				
				captura = true;
				
				
			}else{
				if(!licencia && totalGastos>=20){
					
				
				captura = false;
				
				}
			}
			
			
			if((captura)){
			
			// The checks run in order: concept, frequency, amount, category, payment source, and
			// source different from category. The first failure shows its own message and nothing
			// is saved.
			if(!valor1.equals("")){
					
					if (!valor5.equals(getResources().getString(R.string.EtiquetaFrecuencia))){
				    	
			    		
						   if (!valor3.equals("")){
							   
							   if (!valor6.equals(varMensaje)) {
								   
		    	   		 
					           if (!valor4.equals(getResources().getString(R.string.Seleccioneunaformadepago))) {
					        	   
					        	   // Stops a debt from being chosen as both the thing paid and the
					        	   // source that pays it, such as a card paying itself.
					        	   if (!cuenta.equalsIgnoreCase(tipo)){
					        		   
					        	// An amount text that is not a number is rejected with a
					        	// message.
					        	double nro1;
					        	try {
					        		nro1 = Double.parseDouble(valor3);
					        	} catch (NumberFormatException e) {
					        		Toast.makeText(this, getResources().getString(R.string.MontoMovimiento), Toast.LENGTH_SHORT).show();
					        		return;
					        	}
				 				      
			
										// The movement is stored with estatus 1, which
										// agragaGastoPago requires before it books anything.
										datos.setConceptoMovimiento(conceptomovimiento.getText().toString());
										
										datos.setTipoMovimiento(cuenta);
										datos.setCategoriaMovimiento(tipo);
										datos.setFrecuencia(tipoFrecuencia);
										datos.setMontoMovimiento(nro1);
						   				datos.setEstatus(1);
										
						   				try {
											// The start date must be dd-MM-yyyy. On a parse
											// failure nothing is saved.
											cambioFecha();
										} catch (ParseException e) {
											e.printStackTrace();
											Toast.makeText(this, getResources().getString(R.string.ErrorGenerico), Toast.LENGTH_SHORT).show();
											return;
										}
						   				
						   				datos.setFechaInicio(datefeinicial2);
					   				
					        	// Only after a successful insert is the alarm scheduled and the
					        	// form reset. A failed insert shows the generic error and keeps
					        	// the typed values.
					        	if(base.insertarMovimientos(datos)){
					        		
					        		
					        		List consultaID = base.llenarConsultaMovimientosFrecuentes();
					        		
					        		int id=0;
					        		
					        		// The last row returned is taken as the new movement, and its
					        		// id goes into the alarm as IdMovimientos.
					        		for (Object datosMov : consultaID) {
									   	MovimientosDTO elementosIng = (MovimientosDTO) datosMov;
									   	 
									   	 id= elementosIng.getIdMovimientos();
									   	
					        		}
					        		
					        		String IdMov=""+id;
									     
									       
						   			Date date = new Date();
									      Calendar calendar = Calendar.getInstance();
									      
									      // The alarm's first run is the picker's date at 10:00:00
									      // local time. A start time already past makes
									      // AlarmManager fire it right away.
									      calendar.set(Calendar.YEAR, date_pickerI.getYear());
									      calendar.set(Calendar.MONTH, date_pickerI.getMonth());
									      calendar.set(Calendar.DAY_OF_MONTH, date_pickerI.getDayOfMonth());
									      calendar.set(Calendar.HOUR_OF_DAY,10);
									      calendar.set(Calendar.MINUTE, 0);
									      calendar.set(Calendar.SECOND,0);
									      
									      
									      Intent myIntent = new Intent(AgregarMovimientos.this, MyReceiverFrecuentes.class);
									     
									      // All extras are strings. agragaGastoPago takes these
									      // values as string parameters and parses the id, amount
									      // and image back into numbers.
									      myIntent.putExtra("periodoCal", valor1);
									      myIntent.putExtra("IdMovimientos", IdMov);
									      myIntent.putExtra("conceptomovimiento", valor1);
									      myIntent.putExtra("fecha", valor2);
									      myIntent.putExtra("monto", valor3);
									      myIntent.putExtra("formaPago", valor4);
									      myIntent.putExtra("frecuencia", valor5);
									      myIntent.putExtra("tipo", valor6);
									      myIntent.putExtra("imagen", valor7);
									      myIntent.putExtra("varIndicador", varIndicador);
									      
									     
									      // A different request code for each save keeps each
									      // movement's PendingIntent separate. With the same code
									      // and an equal intent, getBroadcast would return the
									      // existing one and the new alarm would replace the
									      // earlier one.
									      int requestID = (int) System.currentTimeMillis();
										     
									      pendingIntent = PendingIntent.getBroadcast(AgregarMovimientos.this, requestID, myIntent,0);
									      
									      AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
									      
									      /** frec = días entre cada repetición de la alarma **/
									      
									      int frec=1;
									      
									      // Index 0 of the frecuencia array is the prompt that
									      // validation rejects. Indexes 1 to 6 map to 1, 7, 30,
									      // 60, 90 and 180 days, and any other label keeps the
									      // default of 1.
									      if(tipoFrecuencia.equalsIgnoreCase(getResources().getStringArray(R.array.frecuencia)[1])){
									    	  
									    	  frec=1;
									      }
									      
									      if(tipoFrecuencia.equalsIgnoreCase(getResources().getStringArray(R.array.frecuencia)[2])){
									    	  frec=7;
									      }
									      
									      if(tipoFrecuencia.equalsIgnoreCase(getResources().getStringArray(R.array.frecuencia)[3])){
									    	  frec=30;
									      }
									      
									      if(tipoFrecuencia.equalsIgnoreCase(getResources().getStringArray(R.array.frecuencia)[4])){
									    	  frec=60;
									      }
									      
									      if(tipoFrecuencia.equalsIgnoreCase(getResources().getStringArray(R.array.frecuencia)[5])){
									    	  frec=90;
									      }
									      
											if(tipoFrecuencia.equalsIgnoreCase(getResources().getStringArray(R.array.frecuencia)[6])){
									    	  
									    	  frec=180;
									      }
									      
									      // The interval is one day in milliseconds times frec.
									      // For example, 7 days gives 86,400,000 × 7 = 604,800,000
									      // ms.
									      alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),  (1000L*60*60*24)*frec,pendingIntent);
											
											conceptomovimiento.setText("");
							    	   		fechamovimiento.setText("");
							        		montomovimiento.setText("");
							    	   		
							        	// After a save, the type spinner gets the type options.
							        	// Its listener rebuilds the category list each time the
							        	// type changes.
							        	mesrecibo.setAdapter(new MyAdapter4(AgregarMovimientos.this, R.layout.row, opcionesTipo));
							        	
							        	mesrecibo.setOnItemSelectedListener(new OnItemSelectedListener() {
								    		
								    		@Override
								    		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
								    			
								    			 Object item = parent.getItemAtPosition(pos);

								    		      mes=String.valueOf(item);
								    		      opcionesIngresos();
								    		      tipoGasto();
								    			
								    		}

								    		@Override
								    		public void onNothingSelected(AdapterView<?> parent) {
								    			
								    		}
								    	});
							        	
										     ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this,
											                android.R.layout.simple_spinner_item,
											     frecuencia);
												frecuenciaOpcion.setAdapter(new MyAdapter3(AgregarMovimientos.this, R.layout.row, frecuencia));
									    		
												frecuenciaOpcion.setOnItemSelectedListener(new OnItemSelectedListener() {
													
													@Override
													public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
														 Object item3 = parent.getItemAtPosition(pos);

													    tipoFrecuencia=String.valueOf(item3);
														
													}

													@Override
													public void onNothingSelected(AdapterView<?> parent) {
														
													}
												});
												
												
												// The category and payment lists are rebuilt so the
												// spinners return to their prompts and show any
												// debts or savings added since.
												tipoGasto();
												consultaTipoPagoGasto();
												
									    	   		  // Resets the date to today. The date listener is
									    	   		  // attached again to the same field.
									    	   		  setCurrentDate();
											    	  addButtonListener();
											    		
										Toast.makeText(this, getResources().getString(R.string.GuardoMovimientoOk), Toast.LENGTH_SHORT).show();
									    	  
					        	}else{
					        		Toast.makeText(this, getResources().getString(R.string.ErrorGenerico), Toast.LENGTH_SHORT).show();
					        	}
					        	
					
					      	Format formatter = new DecimalFormat("###,###.##");
		        	 
					      
					        	   }else{
					        		   
					        		   Toast.makeText(this, getResources().getString(R.string.PagoDeudaNoMismaDeuda), Toast.LENGTH_SHORT).show();
					        	   }
							   }else{
								   
								   Toast.makeText(this, getResources().getString(R.string.SeleccionarFormaPago), Toast.LENGTH_SHORT).show();
								    	
								}
						   
		    	           }else{
		    	        	   
		    	        	   Toast.makeText(this, getResources().getString(R.string.SeleccionarTipoGasto), Toast.LENGTH_SHORT).show();
		    	        	   
		    	           }
		    	   
					   }else{
						   Toast.makeText(this, getResources().getString(R.string.MontoMovimiento), Toast.LENGTH_SHORT).show();
						   
					   }
						    	   
					}else{
						
						Toast.makeText(this, getResources().getString(R.string.FrecuenciaMensaje), Toast.LENGTH_SHORT).show();
					
				}
				  	 
			}else {
			
		     	Toast.makeText(this,getResources().getString(R.string.ConceptoMovimiento), Toast.LENGTH_SHORT).show();
		  	    
			}

			}else{
					
					
					// Shown when the unlicensed limit is reached. The "Si" button is set as the
					// negative button and opens the store listing.
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

					alertDialogBuilder.setTitle(getResources().getString(R.string.VeinteMov));

					alertDialogBuilder
						.setMessage(getResources().getString(R.string.IrGoogle))
						.setCancelable(false)
						.setNegativeButton("Si",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								
											 try {
												 // Tries the store app's market URI first. If no app
												 // handles it, the same listing opens as a web page.
												 // The screen then closes.
												 startActivity(new Intent(Intent.ACTION_VIEW,
														  Uri.parse("market://details?id=com.zalberio.LicenciaFormaPagoLearningEnglish")));
												 } catch (android.content.ActivityNotFoundException anfe) {
												  startActivity(new Intent(Intent.ACTION_VIEW,
												   Uri.parse("http://play.google.com/store/apps/details?id=com.zalberio.LicenciaFormaPagoLearningEnglish")));
												 }

											 finish();
									
								}
							})
						.setPositiveButton("No",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.cancel();
							}
						});

						AlertDialog alertDialog = alertDialogBuilder.create();

						alertDialog.show();
				
			}
		}
		// The menu button closes this screen and opens the main screen.
		if(view.getId()==findViewById(R.id.btnmenufromagregarmovimientos).getId()){

			 
			finish();
			Intent i = new Intent(this,MainActivity.class);
			startActivity(i);
			
		}
		
		if(view.getId()==findViewById(R.id.img_flecha).getId()){
			  // The arrow image is swapped first. Closing is then delayed 100 ms on a Timer
			  // thread, which gives the new image time to appear.
			  img_flecha.setImageResource(R.drawable.flecha_back);
			  TimerTask task2 = new TimerTask() {
			   
			   @Override
			   public void run() {
				 
				   finish();
				    Intent linsertar = new Intent(AgregarMovimientos.this,MainActivity.class);
					startActivity(linsertar);
			   }
			  };
			  
			  Timer t = new Timer();
			  t.schedule(task2, 100);
			 }
	}
	
	/**
	 * Holds the PendingIntent of the most recent save, which is the one passed to setRepeating.
	 */
	private PendingIntent pendingIntent;
	
/**
 * Books one occurrence of a recurring movement. varIndicador chooses an expense ("gasto") or a
 * debt payment ("pago"), and both apply only while the stored movement has estatus 1. The date
 * used is today's, as yyyy-MM-dd. idmOV, importe and Imagen must be numeric strings, or parseInt
 * and parseDouble throw.
 */
public static void agragaGastoPago(Context context,String conceptomovimiento,String idmOV,String importe,String formaPago,String frecuencia,String tipo,String varIndicador,String Imagen ){
	 BaseDaoMovimientosFrecuentes baseMovimientos = new BaseDaoMovimientosFrecuentes(context);
	 
	 int idConsultaMovimiento=Integer.parseInt(idmOV);
	 
	// If several rows match the id, the last one wins. If none match, estatus stays 0 and neither
	// branch below runs. The row's concept, amount, category and payment source replace the
	// alarm's extras, so an edit of the movement is what gets recorded.
	List conultaEstatus=baseMovimientos.Consultar(idConsultaMovimiento);
	int estatus=0;
	for (Object datoEstatus : conultaEstatus) {
	   	MovimientosDTO elementosIng = (MovimientosDTO) datoEstatus;
	   	 estatus= elementosIng.getEstatus();
	   	 conceptomovimiento= elementosIng.getConceptoMovimiento();
	   	 importe= String.valueOf(elementosIng.getMontoMovimiento());
	   	 tipo= elementosIng.getCategoriaMovimiento();
	   	 formaPago= elementosIng.getTipoMovimiento();
	}
	
	
	double restaDeudas=0;
	 int idImagen=Integer.parseInt(Imagen);
	 
	
	BaseDaoGastos base = new BaseDaoGastos(context);
	
	GastosDTO datos= new GastosDTO();
	
	Date date = new Date();
    Calendar calendario = Calendar.getInstance( );
    String now = "";
 
       now = new SimpleDateFormat("yyyy-MM-dd").format(date);
 
       String fecha="";
        
      fecha=now;
      // importe may have been replaced by the stored amount above, which String.valueOf of a
      // double makes parseable.
      double monto=Double.parseDouble(importe);
      double nuevaSaldo=0;
      
    /** Si es gasto y el movimiento esta activo 
     *  variable estatus 
      * estatus=1 activo, estatus=0 inactivo **/
     if(varIndicador.equalsIgnoreCase("gasto")&& estatus==1){
        
      	PagosDTO datos2H= new PagosDTO();
		BaseDaoDeudas conexiones= new BaseDaoDeudas(context);
		List listas=conexiones.ConsultarRestaDeudas(tipo);
		String[] productList = new String[listas.size()];
	
		 datos.setFecha(fecha);
		datos.setConcepto(conceptomovimiento);
		datos.setTipogasto(tipo);
		datos.setTotal(monto);
		datos.setFormaPago(formaPago);
		datos.setImage(idImagen);
		
		
		// The debt and savings updates below run only if the expense insert succeeds.
		if(base.insertagastos(datos)){
		
		    List listasGastos=base.llenarConsultaGastos();

		     for (Object datos3 : listasGastos) {
			   	GastosDTO elementosIng = (GastosDTO) datos3;
			   	 String id= String.valueOf(elementosIng.getId());
				
			   	}
		    
		    /** Registro de pago negativo para restar el importe a la forma de pago **/
			
			BaseDaoDeudas conexionesDeudas= new BaseDaoDeudas(context);
		      // A non-empty result means the payment source is a stored debt, such as a card. With
		      // several rows, the last row's balance is used.
		      List listasDeudas=conexionesDeudas.ConsultarRestaDeudas(formaPago);
		       
		      double total=0;
		       DeudaDTO datos2= new DeudaDTO();
		       if(listasDeudas.size()>0){
		    for (Object datosDeuda : listasDeudas) {
			   	DeudaDTO elementosIng2 = (DeudaDTO) datosDeuda;
			   	 String id= String.valueOf(elementosIng2.getId());
				   	 total=elementosIng2.getTotalDeuda();
				  restaDeudas=elementosIng2.getRestaDeuda();
				   	 
			   	}
		    
		    // An expense raises what is owed on the source. A remaining balance of 500 with an
		    // expense of 120 becomes 620, and a payment of -120 is logged against it.
		    nuevaSaldo=restaDeudas+monto;
		    datos2.setConceptoCredito(formaPago);
		    datos2.setRestaDeuda(nuevaSaldo);
		    
		    if(conexionesDeudas.ActualizarDeudaPago(datos2)){
		    
				double montoNegativo=monto*-1;
			
				datos2H.setFechaPago(fecha);
				datos2H.setCredito(formaPago);
				datos2H.setMontoPago(montoNegativo);
				
				if(conexionesDeudas.insertaPagos(datos2H)){
		    
		  }
		      }
				}
		       
				// When the payment source is the savings label, a negative savings entry is added,
				// so the expense comes out of savings.
				if(formaPago.equalsIgnoreCase(context.getResources().getString(R.string.AhorroEtiqueta))){
					AhorroDTO datosAhorro= new AhorroDTO();
					BaseDaoDeudas conexionesAhorroes= new BaseDaoDeudas(context);
					List listasAhorros=conexionesAhorroes.llenarAhorros();

					 datosAhorro.setConceptoAhorro(conceptomovimiento);
					 datosAhorro.setFechaAhorro(fecha);
						datosAhorro.setAhorro(-1*monto);
						
						if(conexionesAhorroes.insertarAhorro(datosAhorro)){};
					
				}
		}
     }
     
     
     
     // Pays down the debt named by tipo from the source named by formaPago. The debt's balance
     // drops, a source that is itself a debt grows, and a savings source gets a negative entry.
     if(varIndicador.equalsIgnoreCase("pago")&& estatus==1){
			BaseDaoDeudas  baseDeudas = new BaseDaoDeudas(context);
			PagosDTO datos2= new PagosDTO();
			DeudaDTO datos3= new DeudaDTO();
			PagosDTO datos2ActInser= new PagosDTO();
			DeudaDTO datos3Act= new DeudaDTO();
			DeudaDTO datos3actaualiza= new DeudaDTO();
				datos2.setCredito(tipo);
				datos2.setFechaPago(fecha);
				datos2.setMontoPago(monto);
				datos2.setFormaPago(formaPago);
				
				double pagoPago=monto;
			
			      List listasPagos=baseDeudas.ConsultarPagosTodos();

		     for (Object datos3H : listasPagos) {
			   	PagosDTO elementosIng = (PagosDTO) datos3H;
			   	 String id= String.valueOf(elementosIng.getId());
				
			   	}
		  BaseDaoDeudas conexiones= new BaseDaoDeudas(context);  
				// If no debt matches tipo, restaDeudas stays 0 and any positive payment is skipped
				// by the check below.
				List listas=conexiones.ConsultarRestaDeudas(tipo);
				String[] productList = new String[listas.size()];
			
				double total=0;
				
				 for (Object datosDeuda : listas) {
					   	DeudaDTO elementosIng = (DeudaDTO) datosDeuda;
					   	 String id= String.valueOf(elementosIng.getId());
					   	 total=elementosIng.getTotalDeuda();
					  restaDeudas=elementosIng.getRestaDeuda();
					   	 
					   	}
			    
				 // A remaining balance of 1000 with a payment of 250 gives 750.
				 nuevaSaldo=restaDeudas-pagoPago;
				
				// A payment larger than the remaining balance is skipped entirely.
				// Nothing is inserted or updated in that case.
				if( restaDeudas<(pagoPago)){
					
				}else{
					// The debt's balance is updated only after the payment row is inserted. If the
					// insert fails, nothing else in this branch runs.
					if(baseDeudas.insertaPagos(datos2)){
						   List listasPagosH=conexiones.llenarConsultaPagos();

						     for (Object datosDeuda : listasPagosH) {
							   	PagosDTO elementosIng = (PagosDTO) datosDeuda;
							   	 String id= String.valueOf(elementosIng.getId());
								
							   	}
						     
					datos3actaualiza.setConceptoCredito(tipo);
					datos3actaualiza.setRestaDeuda(nuevaSaldo);
				
				    baseDeudas.ActualizarDeudaPago(datos3actaualiza);
				     
					// Actualiza el saldo de la forma de pago
					
					BaseDaoDeudas conexionesDeudas= new BaseDaoDeudas(context);
				      List listasDeudas=conexionesDeudas.ConsultarRestaDeudas(formaPago);
				       
				      double total2=0;
				      double importeDeudas=0;
				       
				       if(listasDeudas.size()>0){
				    for (Object datos4 : listasDeudas) {
					   	DeudaDTO elementosIng = (DeudaDTO) datos4;
					   	 String id= String.valueOf(elementosIng.getId());
						   	 total2=elementosIng.getTotalDeuda();
						  importeDeudas=elementosIng.getRestaDeuda();
						   	 
					   	}
				    
				    // A debt used as the source grows by the amount paid. A card at 300 paying 250
				    // ends at 550, with a payment of -250 logged against it.
				    double incremento=importeDeudas+monto;
			    datos3Act.setConceptoCredito(formaPago);
				datos3Act.setRestaDeuda(incremento);
				
				if(conexionesDeudas.ActualizarDeudaPago(datos3Act)){
				    
						      }
				    
					double incrementoPago=monto*-1;
					datos2ActInser.setMontoPago(incrementoPago);
					datos2ActInser.setCredito(formaPago);
					datos2ActInser.setFechaPago(fecha);
					if(conexionesDeudas.insertaPagos(datos2ActInser)){
				    
							}
				       }
						      
						      // Paying from savings adds a negative savings entry of the same
						      // amount.
						      if(formaPago.equalsIgnoreCase(context.getResources().getString(R.string.AhorroEtiqueta))){
									AhorroDTO datosAhorro= new AhorroDTO();
									BaseDaoDeudas conexionesAhorroes= new BaseDaoDeudas(context);
									List listasAhorros=conexionesAhorroes.llenarAhorros();
						                
									 datosAhorro.setConceptoAhorro(conceptomovimiento);
									 datosAhorro.setFechaAhorro(fecha);
									datosAhorro.setAhorro(-1*monto);
										
										if(conexionesAhorroes.insertarAhorro(datosAhorro)){};
						      }
						      
					datos3.setConceptoCredito(tipo);
					datos3.setRestaDeuda(nuevaSaldo);
					baseDeudas.ActualizarDeudaPago(datos3);
				}
				}
		}
     
}

/**
 * Converts the typed start date from dd-MM-yyyy to yyyy-MM-dd. A value of 05, 03 and a year Y
 * becomes Y-03-05. Text that does not match throws ParseException, which onClick turns into an
 * error message. SimpleDateFormat is lenient by default, so an out-of-range day or month rolls
 * into the next month or year.
 */
public void cambioFecha() throws ParseException{
	   feinicial=fechamovimiento.getText().toString();
	  String datefeinicial=feinicial;
	  
	  Date date=new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
	   datefeinicial2=new SimpleDateFormat("yyyy-MM-dd").format(date);
	  
    }

}
