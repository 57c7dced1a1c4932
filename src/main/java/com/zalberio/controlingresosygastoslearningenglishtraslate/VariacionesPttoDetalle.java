/*
 * Shows, for each budget detail row, the budgeted amount, the expenses recorded for that concept
 * between two dates taken from the launching Intent, and the difference between them, and lets the
 * user edit or delete a row. onCreate loads the rows through consultar(), which sums the expenses
 * per concept, formats every amount with currency() and binds one map per row to the ListView.
 * Tapping a row stores its position and opens a menu popup. The update and delete handlers recover
 * the row id from the map text into vid; update opens an edit popup whose save handler writes
 * through base, and delete removes the row and rebuilds the list. Theme colors read from the color
 * table are applied to the screen and to each popup.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoFormaPago;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoPttoDetalle;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.CateGastoDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MonedaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PttoDetalleDTO;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is also the click listener of the back arrow; its onClick at the end handles only
 * that view.
 */
public class VariacionesPttoDetalle extends Activity implements View.OnClickListener{
	
	List listasColores;
	private ImageView img_flecha;
    private PopupWindow pwindoQueDesea;
	
	//sqlite
	
	ListView listViewPttoDetalle;
	/**
	 * Holds the rows currently bound to the list, one map per budget detail, rebuilt on each
	 * consultar() call; the menu handlers read them back through getItemAtPosition.
	 */
	ArrayList<HashMap<String, String>> productsListvarpttoglobal;
    
	/**
	 * Start and end of the date range from the Intent extras "inicial" and "final"; consultar()
	 * passes both to the expense query, so expenses outside the range don't count toward real
	 * spending.
	 */
	String feinicial="";
	String fefinal="";
	
	//Cambio de color en la ventana
	
	BaseDaoColores conexionesColores=new BaseDaoColores(this);//Controlador SQLite
	/**
	 * Number of color rows found by consultaColores; every theming block requires it to be above
	 * zero before it paints.
	 */
	int liscol=0;// contador listas de color
	
	 /**
	  * Every key starts with "||" so that the map's toString, such as {||pid=7, ||concepto=Food},
	  * can be split on "||" into one segment per entry. The menu handlers rely on this to find the
	  * "pid=" segment, so changing the prefix breaks that parsing.
	  */
	 private static final String TAG_PID = "||pid";
	 private static final String TAG_GASTOREAL = "||gastoreal";
	 private static final String TAG_VARIACION = "||variacion";
	 private static final String TAG_PTTOGASTOS = "||pttogastos";
	 private static final String TAG_CONCEPTO = "||concepto";
	

	/**
	 * Position of the last tapped row; the item click listener sets it and the update and delete
	 * handlers read it.
	 */
	int LidFinal=0;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.variacionespttodetalle);
		
			img_flecha = (ImageView) findViewById(R.id.img_flecha);
			img_flecha.setOnClickListener(this);
	    	
	    	listViewPttoDetalle = (ListView) findViewById(R.id.listViewPttoDetalle);
    	
    	//obtener valor intent
    	
    	feinicial= getIntent().getExtras().getString("inicial");
		fefinal= getIntent().getExtras().getString("final");
		
		//bloqueo de la pantalla en modo portait
    	 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	
      //Se instancia los controladores
    	
        BaseDaoPttoDetalle conexiones = new BaseDaoPttoDetalle(this);	
        
    	//Se obtiene los resultados de la lista
        
       List listasPttoDetalle=conexiones.ConsultarPttoDetalleTodos();
        
        // With at least one budget row the list is built. Otherwise the activity finishes and
        // MainActivity is started before the message is shown, and the code after this block still
        // runs.
        if(listasPttoDetalle.size()>0)
        {
        	consultar();

        }
        else
        {
        	cerrar();
           //Mensaje personalizado
           Toast toast = Toast.makeText(VariacionesPttoDetalle.this, getResources().getString(R.string.NoPttoDetalle), 
   		        Toast.LENGTH_LONG);
   		        toast.setGravity(Gravity.CENTER|Gravity.CENTER, 0, 0);
   		        toast.show();
          
         }
        
        listViewPttoDetalle.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int Lid,
					long id) {
				        // Only the position is kept here; the row id is extracted from the map
				        // text later, once an action is picked in the menu.
				        LidFinal=Lid;
				        
				        initiatePopupWindowQueDesea();
			}
        	
        });
        
        
        // Theming runs after the list view is found, because cambiaColor also sets the ListView's
        // background.
        consultaColores();
	}
	
	/*************************************************************************Inicio consulta color frefrescar**********************************************************************************************/
	
	private void consultaColores()
    {
    	//Consulta colores SQlite
    	
    	List listasColores=conexionesColores.llenarColores();
    	// Only the row count is kept; this local list hides the field of the same name.
    	liscol=listasColores.size();
        if(liscol>0)
        {
        	 cambiaColor();
        }
    }
    
    //Funcion para cambiar de color
    
    public void cambiaColor()
    {
    	String colorFondo="";//para almacenar el valor del color FondoColor
 		String colorBoton="";//para almacenar el valor del color Botones
    	
    	
    	//Inicio consulta SQlite
 		
 		BaseDaoColores conexiones=new BaseDaoColores(this);//Controlador SQlite
    	List listas=conexiones.llenarColores();//Obtenemos los resultados
    	
    	//Fin consulta SQlite
    	
    	int col=liscol;
    	Log.e("col num",col+"");
    	
    	
    	// Each row overwrites both values, so the last color row returned decides the theme. With
    	// no rows both values stay empty and none of the blocks below matches.
    	for (Object datos2 : listas) {
			ColorDTO elementosE = (ColorDTO) datos2;
			colorFondo=elementosE.getFondoColor();
			colorBoton=elementosE.getColorBoton();
		}
    	
    	 // Each block paints the root layout with the named color and the list with the matching
    	 // color resource. The checks are independent, but at most one name can match; the black
    	 // theme uses the grey gradient resource for the list.
    	 RelativeLayout li=(RelativeLayout) findViewById(R.id.ventana_variacionespttodetalle);
    	
    	
    	 //Cambiamos de color el Fondo y los Botones
    	 //Azul
    	 
       	 if (col>0 && colorFondo.equals("azul")) {
       		 li.setBackgroundColor(Color.parseColor("#094fa4"));
       		 
       		 listViewPttoDetalle.setBackgroundResource(R.color.azul);
   		 
   		 }
       	 
       	//morado
       	 if (col>0 && colorFondo.equals("morado")) {
       		li.setBackgroundColor(Color.parseColor("#800080"));
              		 
       		listViewPttoDetalle.setBackgroundResource(R.color.morado);
      		 }
          	 
          	//naranja
          	 if (col>0 && colorFondo.equals("naranja")) {
          		li.setBackgroundColor(Color.parseColor("#f5891d"));
                 		 
          		listViewPttoDetalle.setBackgroundResource(R.color.naranja);
         		 }
          	 
          	//turquesa
          	 if (col>0 && colorFondo.equals("turquesa")) {
          		li.setBackgroundColor(Color.parseColor("#7eb6bb"));
                 		 
          		listViewPttoDetalle.setBackgroundResource(R.color.turquesa);
         		 }
          	 
       	  	//rojo
       	 if (col>0 && colorFondo.equals("rojo")) {
       		li.setBackgroundColor(Color.parseColor("#9E0000"));
              		 
       		listViewPttoDetalle.setBackgroundResource(R.color.rojo);
      		 }
       	 
       	  	//verde
       	 if (col>0 && colorFondo.equals("verde")) {
       		li.setBackgroundColor(Color.parseColor("#428b12"));
              		 
       		listViewPttoDetalle.setBackgroundResource(R.color.verde);
      		 }
       	  	//Negro
       	 if (col>0 && colorFondo.equals("negro")) {
       		li.setBackgroundColor(Color.parseColor("#000000"));
              		 
       		listViewPttoDetalle.setBackgroundResource(R.color.colorgrisdegradado);
      		 }
       	 
    }
    
    /*************************************************************************Fin consulta color frefrescar**********************************************************************************************/
    
	///////////////////Inicio ventana emergente gastos
    
   private PopupWindow pwindoIngresos;
    
    final Context context = this;
    
    int vid=0;

    
    
    EditText montopttodetalle;

	/**
	 * Builds the menu popup for the tapped row, with update (menuact), delete (menueliminar) and
	 * cancel (menucancel) buttons. It reads the color table again and themes the popup the way
	 * cambiaColor themes the screen, still gated by liscol from consultaColores. Any exception is
	 * printed and the popup stays as far as it got.
	 */
	private void initiatePopupWindowQueDesea() {

		try {

			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.que_desea_hacer,(ViewGroup) findViewById(R.id.quedesea_popup));

			
			//////////////////Inicio de color///////////////////////////////////
			 
			 String colorFondo="";//para almacenar el valor del color FondoColor
		 	 String colorBoton="";//para almacenar el valor del color Botones
		     
			//Inicio consulta SQlite
					
		     BaseDaoColores conexiones=new BaseDaoColores(this);//Controlador SQlite
		     List listas=conexiones.llenarColores();
		   	
		   	//Fin consulta SQlite
		   	
		   	int col=liscol;
		   	Log.e("col num",col+"");
		    
		   	for (Object datos2 : listas) {
				ColorDTO elementosE = (ColorDTO) datos2;
				colorFondo=elementosE.getFondoColor();
				colorBoton=elementosE.getColorBoton();
			}
				
			
			
		   	pwindoQueDesea = new PopupWindow(context);
			pwindoQueDesea.setContentView(layout);
			pwindoQueDesea.setWidth(LayoutParams.WRAP_CONTENT);
			pwindoQueDesea.setHeight(LayoutParams.WRAP_CONTENT);
			pwindoQueDesea.setFocusable(true);
		 
		  //Centrar el popup con respeado al activity
			pwindoQueDesea.showAtLocation(layout, Gravity.CENTER, 0, 0);
			
			// The buttons are looked up after the popup is shown and before theming. They are
			// fields, so each new popup replaces the previous references.
			btnactmenu = (Button)layout.findViewById(R.id.btnactmenu);
			btnactmenu.setOnClickListener(menuact);
			
			btneliminarmenu = (Button)layout.findViewById(R.id.btneliminarmenu);
			btneliminarmenu.setOnClickListener(menueliminar);
			
			btncancelcarmenu = (Button)layout.findViewById(R.id.btncancelcarmenu);
			btncancelcarmenu.setOnClickListener(menucancel);
			
			//Azul
	       	 
	       	 if (col>0 && colorFondo.equals("azul")) {
	       		 layout.setBackgroundColor(Color.parseColor("#094fa4"));
	       		 
	       		 btnactmenu.setBackgroundResource(R.color.azul);
	       		btneliminarmenu.setBackgroundResource(R.color.azul);
				 
	       		btncancelcarmenu.setBackgroundResource(R.color.azul);

	      		 }
	       	 
	       	//morado
	       	 if (col>0 && colorFondo.equals("morado")) {
	       		 layout.setBackgroundColor(Color.parseColor("#800080"));
	               		 
	       		 btnactmenu.setBackgroundResource(R.color.morado);
		       		btneliminarmenu.setBackgroundResource(R.color.morado);
					 
		       		btncancelcarmenu.setBackgroundResource(R.color.morado);
	      		 }
	          	 
	          	//naranja
	          	 if (col>0 && colorFondo.equals("naranja")) {
	          		 layout.setBackgroundColor(Color.parseColor("#f5891d"));
	                 		 
	          		 btnactmenu.setBackgroundResource(R.color.naranja);
			       		btneliminarmenu.setBackgroundResource(R.color.naranja);
						 
			       		btncancelcarmenu.setBackgroundResource(R.color.naranja);
	         		 }
	          	 
	          	//turquesa
	          	 if (col>0 && colorFondo.equals("turquesa")) {
	          		 layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
	                 		 
	          		 btnactmenu.setBackgroundResource(R.color.turquesa);
			       		btneliminarmenu.setBackgroundResource(R.color.turquesa);
						 
			       		btncancelcarmenu.setBackgroundResource(R.color.turquesa);
	         		 }
	          	 
	       	  	//rojo
	       	 if (col>0 && colorFondo.equals("rojo")) {
	       		 layout.setBackgroundColor(Color.parseColor("#9E0000"));
	              		 
	       		 btnactmenu.setBackgroundResource(R.color.rojo);
			       		btneliminarmenu.setBackgroundResource(R.color.rojo);
						 
			       		btncancelcarmenu.setBackgroundResource(R.color.rojo);
	      		 }
	       	 
	       	  	//verde
	       	 if (col>0 && colorFondo.equals("verde")) {
	       		 layout.setBackgroundColor(Color.parseColor("#428b12"));
	              		 
	       		 btnactmenu.setBackgroundResource(R.color.verde);
			       		btneliminarmenu.setBackgroundResource(R.color.verde);
						 
			       		btncancelcarmenu.setBackgroundResource(R.color.verde);
	      		 }
	       	  	//Negro
	       	 if (col>0 && colorFondo.equals("negro")) {
	       		 layout.setBackgroundColor(Color.parseColor("#000000"));
	              		 
	       		 btnactmenu.setBackgroundResource(R.color.colorgrisdegradado);
			       		btneliminarmenu.setBackgroundResource(R.color.colorgrisdegradado);
						 
			       		btncancelcarmenu.setBackgroundResource(R.color.colorgrisdegradado);
	      		 }
	       	 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private OnClickListener menuact = new OnClickListener() {
		public void onClick(View v) {
			// Cleared before parsing; it is set again only when a pid segment is found.
			vid=0;

				// The menu closes first; the edit popup opened below is a separate window.
				pwindoQueDesea.dismiss();

			 //el toString del mapa separa sus claves con "||"; se busca el segmento "pid="
			 String[] test = listViewPttoDetalle.getItemAtPosition(LidFinal).toString().replace("{", "{{{{{").split("\\|\\|");
				 
			// The leading "{" is widened to five characters so that the first segment, which holds
			// only the brace, is long enough for substring(0, 4). Every other segment starts with
			// a key of at least three letters followed by "=". Example: {||pid=12,
			// ||concepto=Food} gives "{{{{{", "pid=12, " and "concepto=Food}", and only the second
			// segment matches.
			for(int i=0;i<test.length;i++)
			{
				Log.e("test[i]:", ""+test[i].substring(0, 4));
				if(test[i].substring(0, 4).equalsIgnoreCase("pid="))
				{
					
					// Splitting on "=" gives the key and the rest. For "pid=12, " the second part
					// is "12, ", which still carries the separator before the next entry, or "12}"
					// when pid is the last entry.
					String[] testValor=test[i].split("=");
					   Log.e("testValor", ""+testValor[1]);
		
					  
					  //extraes el numero de un string
					   String stringGasto=testValor[1];
					   
					    int length = stringGasto.length();
					    
					    String result="";
					    
					    // Keeping only the digits strips those trailing characters, so "12, "
					    // becomes "12" and vid becomes 12.
					    for( int k = 0; k<length; k++)
					    {
					        Character character = stringGasto.charAt(k);
					        if( Character.isDigit(character) )
					        {
					        	result += character;
	
					        }
					    }
					    
					    Log.e("El valor de pruebas: ", ""+result);

					    vid= Integer.valueOf(result) ;

					  // The edit popup loads its row by vid, so vid must be set before this call.
					  initiatePopupWindowIngresos();

				}
			}

		}
	};
	
	private OnClickListener menueliminar = new OnClickListener() {
		public void onClick(View v) {
			// Uses the same pid extraction as the update handler; both blocks depend on the map
			// keys and on the toString layout.
			vid=0;

				pwindoQueDesea.dismiss();

			 //el toString del mapa separa sus claves con "||"; se busca el segmento "pid="
			 String[] test = listViewPttoDetalle.getItemAtPosition(LidFinal).toString().replace("{", "{{{{{").split("\\|\\|");
				 
			for(int i=0;i<test.length;i++)
			{
				Log.e("test[i]:", ""+test[i].substring(0, 4));
				if(test[i].substring(0, 4).equalsIgnoreCase("pid="))
				{
					
					String[] testValor=test[i].split("=");
					   Log.e("testValor", ""+testValor[1]);
		
					  
					  //extraes el numero de un string
					   String stringGasto=testValor[1];
					   
					    int length = stringGasto.length();
					    
					    String result="";
					    
					    for( int k = 0; k<length; k++)
					    {
					        Character character = stringGasto.charAt(k);
					        if( Character.isDigit(character) )
					        {
					        	result += character;
	
					        }
					    }
					    
					    Log.e("El valor de pruebas: ", ""+result);

					    vid= Integer.valueOf(result) ;

					    // Deletes the row with the id just parsed; the list is rebuilt after the
					    // loop.
					    elimna();

				}
			}
			
			// Rebuilding recomputes every row from the database, so the deleted row disappears and
			// the positions of the later rows shift.
			consultar();

				pwindoQueDesea.dismiss();

		}
	};
	
	private OnClickListener menucancel = new OnClickListener() {
		public void onClick(View v) {

				// Closes only the menu; no data changes.
				pwindoQueDesea.dismiss();

		}
	};
    
    
	/**
	 * Builds the edit popup for the row with id vid. It fills the spinner with the expense
	 * categories, preselects the row's stored concept and puts its amount in the text field. Save
	 * goes to actualizarIngresos and cancel to cancelActIngresos_button_click_listener; exceptions
	 * are printed and the popup stays as far as it got.
	 */
	private void initiatePopupWindowIngresos() {

		try {

			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.act_ptto_detalle,(ViewGroup) findViewById(R.id.act_popup_ptto_detalle));

			
			//////////////////Inicio de color///////////////////////////////////
			 
			 String colorFondo="";//para almacenar el valor del color FondoColor
		 	 String colorBoton="";//para almacenar el valor del color Botones
		     
			//Inicio consulta SQlite
					
		     BaseDaoColores conexiones=new BaseDaoColores(this);//Controlador SQlite
		     List listas=conexiones.llenarColores();
		   	
		   	//Fin consulta SQlite
		   	
		   	int col=liscol;
		   	Log.e("col num",col+"");
		    
		   	for (Object datos2 : listas) {
				ColorDTO elementosE = (ColorDTO) datos2;
				colorFondo=elementosE.getFondoColor();
				colorBoton=elementosE.getColorBoton();
			}
				
			
			
		   	pwindoIngresos = new PopupWindow(context);
		   	pwindoIngresos.setContentView(layout);
		   	pwindoIngresos.setWidth(LayoutParams.WRAP_CONTENT);
		   	pwindoIngresos.setHeight(LayoutParams.WRAP_CONTENT);
		   	// Focusable so that the amount field can take keyboard input.
		   	pwindoIngresos.setFocusable(true);
			
			montopttodetalle = (EditText) layout.findViewById(R.id.editTextMontoPttoDetalle);
			spinneragregarpttodetalle = (Spinner)layout.findViewById(R.id.spinnerActPttoDetalle);
			btnasigpttodetalle = (Button)layout.findViewById(R.id.btnactpttoDetalle);
			btnmainmenufromptodetalle = (Button)layout.findViewById(R.id.btnCancPttoDetalle);
		    // This listener is replaced further down by the cancel handler, so the cancel button
		    // only closes this popup.
		    btnmainmenufromptodetalle.setOnClickListener(this);
		 
		  //Centrar el popup con respeado al activity
		   	pwindoIngresos.showAtLocation(layout, Gravity.CENTER, 0, 0);
			
			
			

	        BaseDaoPttoDetalle conexionesPtto = new BaseDaoPttoDetalle(this);
			// The body below runs once for each row this id query returns. With none, the spinner
			// gets no adapter and the field stays empty.
			List listasPtto=conexionesPtto.ConsultarPttoDetalleId(vid);
		       
			 for (Object datos: listasPtto) {
					PttoDetalleDTO elementos = (PttoDetalleDTO) datos;
				 
				 
/*****************************************************************************************************************************************************************/					 
					//Obtenemos las categorias
					
				 
			//Inicio consulta SQLite
						
			BaseDaoCateGastos conexionesGastos=new BaseDaoCateGastos(this);
			// The categories fill two parallel arrays, names and icons, under the same index.
			// MyAdapter reads both by position, so they must have equal length.
			List listasCategorias=conexionesGastos.llenarCategoriaGastos();
					
			
			String[] ss = new String[listasCategorias.size()];
			
			int contador=0;
			
			ConceptoSpinner = new String[listasCategorias.size()];
			ImagenSpinner=new int[listasCategorias.size()];

			//mensaje de ayuda a seleccionar subcategoria
			
			ConceptoSpinner[0]= getResources().getString(R.string.Seleccioneungasto);
			ImagenSpinner[0]=R.drawable.nuevascarrito;
			
			// The loop also starts at index 0, so the first category replaces the help text and
			// icon set just above; with n categories, slots 0 to n-1 are all filled.
			for(Object datosGastos:listasCategorias)
			{
				CateGastoDTO elementosIng = (CateGastoDTO) datosGastos;
				
								
				String id="";
				id=String.valueOf(elementosIng.getId());
				
				String categoria="";
				categoria=elementosIng.getStrCategoria();
				
				String tipo="";
				// These locals are read only inside the loop. The local tipo hides the field only
				// here, so the spinner listener below still writes the field.
				tipo=elementosIng.getStrTipoGasto();
				
				ConceptoSpinner[contador]=elementosIng.getStrCategoria();
				
				
				  String imagen="";
				  imagen=Integer.toString(elementosIng.getStrImagen());
				  
				  ImagenSpinner[contador]=elementosIng.getStrImagen();
				 
				contador++;
			}
/*****************************************************************************************************************************************************************/							
				 
				 ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ConceptoSpinner); 
				 // adapter2 wraps the same array and is used only to look up the stored concept's
				 // position, while the spinner shows MyAdapter rows with icons. Both index
				 // ConceptoSpinner, so their positions agree.
				 spinneragregarpttodetalle.setAdapter(new MyAdapter(this, R.layout.row, ConceptoSpinner));
					
				 spinneragregarpttodetalle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					    @Override
					    public void onItemSelected(AdapterView<?> parent, View view,
					      int pos, long id) {
					    	  Object item = parent.getItemAtPosition(pos);
				              // Stores the chosen category name in the field tipo, which the save
				              // handler checks and writes.
				              tipo=String.valueOf(item);
					    }

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}

					});
				
				 // getPosition compares strings with equals, so the stored concept must match a
				 // category name exactly to be preselected.
				 spinneragregarpttodetalle.setSelection(adapter2.getPosition(elementos.getConcepto()));
					// String.valueOf of a double always shows a decimal part, so 250 appears as
					// "250.0"; the save handler parses it back with Double.parseDouble.
					montopttodetalle.setText(String.valueOf(elementos.getMonto()));

			}
		    
			 
			   btnasigpttodetalle = (Button)layout.findViewById(R.id.btnactpttoDetalle);
			   // The buttons are looked up again here, and the save listener is attached only
			   // after the data is loaded.
			   btnasigpttodetalle.setOnClickListener(actualizarIngresos); 
			    

			    btnmainmenufromptodetalle = (Button)layout.findViewById(R.id.btnCancPttoDetalle);
			    btnmainmenufromptodetalle.setOnClickListener(cancelActIngresos_button_click_listener);
				
				
			    //Azul
				        	 
				        	 if (col>0 && colorFondo.equals("azul")) {
				        		 // Uses the same theme names as the screen; here the save button,
				        		 // the cancel button and the spinner get the color resource.
				        		 layout.setBackgroundColor(Color.parseColor("#094fa4"));
				        		 
				        		 btnasigpttodetalle.setBackgroundResource(R.color.azul);
					       		btnmainmenufromptodetalle.setBackgroundResource(R.color.azul);
								 
					       		spinneragregarpttodetalle.setBackgroundResource(R.color.azul);
				       }
				        	//morado
				        	 if (col>0 && colorFondo.equals("morado")) {
				        		 layout.setBackgroundColor(Color.parseColor("#800080"));
				                		 
				        		 btnasigpttodetalle.setBackgroundResource(R.color.morado);
					       		btnmainmenufromptodetalle.setBackgroundResource(R.color.morado);
								 
					       		spinneragregarpttodetalle.setBackgroundResource(R.color.morado);
				       		 }
				           	 
				           	//naranja
				           	 if (col>0 && colorFondo.equals("naranja")) {
				           		 layout.setBackgroundColor(Color.parseColor("#f5891d"));
				                  		 
				           		 btnasigpttodetalle.setBackgroundResource(R.color.naranja);
					       		btnmainmenufromptodetalle.setBackgroundResource(R.color.naranja);
								 
					       		spinneragregarpttodetalle.setBackgroundResource(R.color.naranja);
				          		 }
				           	 
				           	//turquesa
				           	 if (col>0 && colorFondo.equals("turquesa")) {
				           		 layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
				                  		 
				           		 btnasigpttodetalle.setBackgroundResource(R.color.turquesa);
					       		btnmainmenufromptodetalle.setBackgroundResource(R.color.turquesa);
								 
					       		spinneragregarpttodetalle.setBackgroundResource(R.color.turquesa);
				          		 }
				           	 
				        	  	//rojo
				        	 if (col>0 && colorFondo.equals("rojo")) {
				           		 layout.setBackgroundColor(Color.parseColor("#9E0000"));
				                  		 
				        		 btnasigpttodetalle.setBackgroundResource(R.color.rojo);
					       		btnmainmenufromptodetalle.setBackgroundResource(R.color.rojo);
								 
					       		spinneragregarpttodetalle.setBackgroundResource(R.color.rojo);
				       		 }
				        	 
				        	  	//verde
				        	 if (col>0 && colorFondo.equals("verde")) {
				           		 layout.setBackgroundColor(Color.parseColor("#428b12"));
				                  		 
				        		 btnasigpttodetalle.setBackgroundResource(R.color.verde);
					       		btnmainmenufromptodetalle.setBackgroundResource(R.color.verde);
								 
					       		spinneragregarpttodetalle.setBackgroundResource(R.color.verde);
				       		 }
				        	  	//Negro
				        	 if (col>0 && colorFondo.equals("negro")) {
				           		 layout.setBackgroundColor(Color.parseColor("#000000"));
				                  		 
				        		 btnasigpttodetalle.setBackgroundResource(R.color.colorgrisdegradado);
					       		btnmainmenufromptodetalle.setBackgroundResource(R.color.colorgrisdegradado);
								 
					       		spinneragregarpttodetalle.setBackgroundResource(R.color.colorgrisdegradado);
				       		 }
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	
	private OnClickListener cancelActIngresos_button_click_listener = new OnClickListener() {
		public void onClick(View v) {

				// Closes only the edit popup; the menu was already closed when this popup opened.
				pwindoIngresos.dismiss();

		}
	};

    /**
     * Category names and icon ids for the spinner. They are rebuilt each time the edit popup opens
     * and read by MyAdapter.
     */
    String[] ConceptoSpinner;
    int[] ImagenSpinner;
    
    Button btnacting,btncancing,btnactmenu,btneliminarmenu,btncancelcarmenu,btnasigpttodetalle,btncerraractgastos,btnmainmenufromptodetalle,
    btnmenufrompttodetalle,btnactgastos;
    
    Spinner spinneragregarpttodetalle;
    
    /**
     * Category name last picked in the spinner. It is empty until a selection is reported, and the
     * save handler refuses an empty value.
     */
    String tipo="";
    
  //Spinner CustomAdapter
    
    public class MyAdapter extends ArrayAdapter<String>{

        /**
         * The spinner adapter draws each entry, closed or in the dropdown, from R.layout.row with
         * a name and an icon. The array passed here sets the item count, while the text and icon
         * come from the activity's ConceptoSpinner and ImagenSpinner by position.
         */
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
             // A new row view is inflated on every call and convertView is not reused.
             // attachToRoot is false, so the parent only supplies layout parameters.
             View mySpinner=inflater.inflate(R.layout.row, parent,
                        false);
             TextView main_text=(TextView) mySpinner .findViewById(R.id.company);
             main_text.setText(ConceptoSpinner[position]);

            ImageView left_icon=(ImageView)mySpinner.findViewById(R.id.image);
             left_icon.setImageResource(ImagenSpinner[position]);

             return mySpinner;
        }
   }

    
    
    //Ingresos
    
    private OnClickListener actualizarIngresos = new OnClickListener() {
		// Saves the edited row: the id comes from vid, the concept from tipo and the amount from
		// the text field. The assignment date is today as yyyy-MM-dd and the status is always "1".
		public void onClick(View v) {
        	Integer idIngreso=vid;
            String valor2 = tipo;
            
            String valor4 = montopttodetalle.getText().toString();
               
           //fecha actual
            
            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdf.format(c.getTime());
            
            Log.e("Valor2: ", tipo);
            Log.e("Valor4: ", valor4);
            
            PttoDetalleDTO datos=new PttoDetalleDTO();
            
            // An empty concept or empty amount text stops here with a message, and nothing is
            // written.
            if(valor2.equals("") || valor4.equals("")){
               Toast.makeText(context, 
            		   getResources().getString(R.string.LlenarCamposGenericos), 
                       Toast.LENGTH_SHORT).show();
            	  

            }else{	
            	datos.setId(idIngreso);
            	datos.setConcepto(tipo);
            	// Text that is not a number shows the fill-in message and nothing is saved.
            	try {
            		// Double.parseDouble expects a dot as decimal separator whatever the currency
            		// settings, so "12,5" is refused with the fill-in message.
            		datos.setMonto(Double.parseDouble(montopttodetalle.getText().toString()));
            	} catch (NumberFormatException e) {
            		Toast.makeText(context,
            				getResources().getString(R.string.LlenarCamposGenericos),
            				Toast.LENGTH_SHORT).show();
            		return;
            	}
            	datos.setFechaAsignacion(strDate);
            	datos.setEstatus("1");
            	
            	   
                //Se Actualiza el registro

                if(base.ActualizarPttoDetalle(datos))
                {
                	 Toast.makeText(context, 
                			 getResources().getString(R.string.ActualizoCorrectamente), 
                             Toast.LENGTH_SHORT).show();
                		// On success the list is rebuilt, so the new concept and amount show with
                		// freshly computed spent and variation values, and both popups are closed.
                		consultar();
                		
                		pwindoIngresos.dismiss();
               			pwindoQueDesea.dismiss();
                }else{
                	 Toast.makeText(context, 
                			 getResources().getString(R.string.ErrorActualizarGenerico), 
                             Toast.LENGTH_SHORT).show();
                		  
                    }
            	
	            }
        }

	};

	
	/**
	 * DAO shared by the save and delete handlers, created when the activity object is built.
	 */
	final BaseDaoPttoDetalle base = new BaseDaoPttoDetalle(this);
	
	/**
	 * Deletes the budget detail with id vid and reports the result in a toast; the caller rebuilds
	 * the list afterwards.
	 */
	public void elimna()
	{
		PttoDetalleDTO dtoPtto = new PttoDetalleDTO();
		dtoPtto.setId(vid);
 if(base.Eliminar(dtoPtto))
	{
	 Toast.makeText(this, 
			 getResources().getString(R.string.EliminaGenerico), 
	            Toast.LENGTH_SHORT).show();
		
		
	}
	 else
	 {
		 Toast.makeText(this, 
				 getResources().getString(R.string.EliminaGenericoNo), 
		            Toast.LENGTH_SHORT).show();
		 
		 
	 }
		
	}
	
	/**
	 * Rebuilds the list model from scratch. For each budget detail row it queries the expenses of
	 * that concept between feinicial and fefinal, sums their totals and stores the formatted
	 * budget, spent and variation values. Example: a budget of 500 with expenses of 120 and 80
	 * gives spent 200 and variation 300, and spending 650 gives -150.
	 */
	public void consultar()
	{
		
    	BaseDaoPttoDetalle conexiones = new BaseDaoPttoDetalle(this);
    	List listasPttoDetalle=conexiones.ConsultarPttoDetalleTodos();
		
		   //construir mapa de listas arrayList<HashMap<String, String>>
		   		
		        productsListvarpttoglobal = new ArrayList<HashMap<String, String>>();
		        
		      
		   		 //se instancia los datos de la lista

				 for(Object datosDetalle:listasPttoDetalle)
				 {
					 
					 PttoDetalleDTO elementosDetalle = (PttoDetalleDTO) datosDetalle;
					 
					 String id="";
					 id=String.valueOf(elementosDetalle.getId());
					 
					 double totalPtto=0;
					 totalPtto=elementosDetalle.getMonto();
					 
					 String catePTTO="";
					 catePTTO=elementosDetalle.getConcepto();
					 
					//Se instancia los controladores
						
			     	BaseDaoGastos conexion = new BaseDaoGastos(this);
					//obtenemos datos de busqueda
			     	List lista=conexion.ConsultarGastosporFechasyConcepto(feinicial,fefinal,catePTTO);//feinicial es la variable global
					
					double totalGasto=0;
							
				    // Only the totals are used; the other values read in this loop are locals and
				    // are discarded.
				    for (Object datosGastos: lista) {
				   		
				   				GastosDTO elementos = (GastosDTO) datosGastos;
				   				
				   				String gid="";
				   				 gid=String.valueOf(elementos.getId());
				   				 
				   				String gconcepto="";
				   				gconcepto=elementos.getConcepto();
				   				
				   				String gtipogasto="";
				   				gtipogasto=elementos.getTipogasto();
								 
					   				
			   				 double gtotal=elementos.getTotal();
			   				 totalGasto=totalGasto + gtotal; //aqui se hace el calculo del costo final
			   				 

			   				Log.e("totalGasto: ", totalGasto+""); 
				    }
					
					    HashMap<String, String> mapG = new HashMap<String, String>();
							
						double variacion;
						// A positive result means budget is left; a negative one means the budget
						// was overspent.
						variacion=totalPtto-totalGasto; //aqui se hace el calculo del costo final
						 
						 

						 // The id is stored unformatted so the menu handlers can extract it as
						 // digits; the other three amounts are stored as formatted strings.
						 mapG.put(TAG_PID,id ); 
						 mapG.put(TAG_GASTOREAL,currency(totalGasto)+"" ); 
						 mapG.put(TAG_CONCEPTO,catePTTO ); 
						 mapG.put(TAG_VARIACION,currency(variacion)+"" );
						 mapG.put(TAG_PTTOGASTOS,currency(totalPtto)+"" );
						 
						 // The comparison is true for both 0.0 and -0.0, and this put replaces the
						 // earlier entry with the formatting of a plain 0.
						 if(totalPtto== 0)
						 {
							 mapG.put(TAG_PTTOGASTOS,currency(0)+"" ); 
						 }
						 
						 // Only concept, spent, budget and variation are bound to views; the pid
						 // entry stays in the map for the click handlers.
						 productsListvarpttoglobal.add(mapG);	
				 } 
		        		        
		        //Simple adapter
		        		     
		         ListAdapter adapter3 = new SimpleAdapter(this, productsListvarpttoglobal,
						 R.layout.lista_var_ppto_detaller, new String[] {
								 TAG_CONCEPTO,TAG_GASTOREAL,TAG_PTTOGASTOS,TAG_VARIACION
						 }, new int[] { R.id.listadetalleconcepto,R.id.listadetallegasto,R.id.listadetalleptto,R.id.listadetallevar
						 });
				 // updating listview
				 listViewPttoDetalle.setAdapter(adapter3);
	}
	
	/**
	 * Formats an amount with the stored currency settings from the query with argument 1, and the
	 * last row returned wins. With settings, the pattern ###,###.## groups thousands and shows at
	 * most two decimals without trailing zeros, and the symbol goes left or right with a space.
	 * Without settings, the device locale's currency format is used.
	 */
	public String currency(double monto)
		{
         
      String simbolo="";
      String posicion="";
      String decimales="";
      
      BaseDaoFormaPago pago=new BaseDaoFormaPago(this);
      List listasMoneda=pago.ConsultarFormaMonedaTipo(1);
      
      for(Object datosMoneda: listasMoneda){
    	  MonedaDTO monedas=(MonedaDTO) datosMoneda;
    	  simbolo=monedas.getFormatoMoneda();
    	  posicion=monedas.getPosicion();
    	  decimales=monedas.getDecimal();
      }
      
      String gainString = "";
         
      if(listasMoneda.size() > 0){
   	   Double m = Double.valueOf(monto);
   	   
   	   DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
   	   symbols.setGroupingSeparator(',');
   	   symbols.setDecimalSeparator('.');
   	   
   	   // The "1.000,00" setting swaps the separators, so 1234.5 gives 1,234.5 by default and
   	   // 1.234,5 here.
   	   if(decimales.equalsIgnoreCase("1.000,00")){
   		    symbols = DecimalFormatSymbols.getInstance();
   		    symbols.setGroupingSeparator('.');  
   		    symbols.setDecimalSeparator(',');
   	   }
   	   DecimalFormat formatter = new DecimalFormat("###,###.##",symbols);
   	  
   	   // With "izquierda" and symbol $ the result is "$ 1,234.5", and with "derecha" it is
   	   // "1,234.5 $"; any other value returns an empty string.
   	   if(posicion.equalsIgnoreCase("izquierda")){
   		   gainString=simbolo + " " + formatter.format(monto);   		   
   	   }else if(posicion.equalsIgnoreCase("derecha")){
   		   gainString=formatter.format(monto) + " " + simbolo;   		   
   	   }
     
        
      }else{
    	  Double m = Double.valueOf(monto);
          // With no stored settings, the device locale decides the symbol and the decimals, so the
          // output can differ between devices.
          NumberFormat formatter = NumberFormat.getCurrencyInstance();
          gainString = formatter.format(monto);
      }
         
         return gainString;
	}
	
	

/**
 * Finishes this activity and starts MainActivity; onCreate uses it when there are no budget rows.
 */
public void cerrar()
{
	//cerramos ventana cambiamos de actividad sin cerrar
	finish();
	//llamas a la segunda actividad 			
	Intent i=new Intent(this, MainActivity.class);
   //iniciamos la actividad		    			
	startActivity(i);
	
}

/**
 * Replaces the default back behavior: super is not called, so back finishes this activity and
 * starts a new MainActivity.
 */
@Override
public void onBackPressed() 
{

	//cerramos ventana cambiamos de actividad sin cerrar
	finish();
	//llamas a la segunda actividad 			
	Intent i=new Intent(this, MainActivity.class);
   //iniciamos la actividad		    			
	startActivity(i);
	
}

@Override
public void onClick(View vista) {
	// Only the back arrow is handled; other views that use this listener fall through with no
	// effect.
	if(vista.getId()==findViewById(R.id.img_flecha).getId())
	{
		// The arrow icon changes first, so the tap is visible before the activity leaves.
		img_flecha.setImageResource(R.drawable.flecha_back);
		
			
		  //Creacion de un nuevo temporizador para cambiar de actividad 
		        TimerTask task = new TimerTask() {           
		                   @Override
		                   public void run() {
		                                 // When the task is over, close  the first activity
		                 VariacionesPttoDetalle.this.finish();

		                         //Create a new Intent to launch the Second Activity
		                Intent linsertar = new Intent(VariacionesPttoDetalle.this, MainActivity.class);

		                   //Start the Second Activity
		                   VariacionesPttoDetalle.this.startActivity(linsertar);
		                   }
		      };

		      Timer timer = new Timer();
		      // After 100 ms the task finishes this activity and starts MainActivity. It runs on
		      // the Timer's own thread, not on the UI thread.
		      timer.schedule(task, 100);
		
	}
	
}

}
