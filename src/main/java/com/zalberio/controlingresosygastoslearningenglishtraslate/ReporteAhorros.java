/*
 * Shows the saved amounts as a list, each row with its concept, its date and an amount formatted
 * by currency(), plus their total, and lets the user edit or delete one. consultar() loads the
 * records through BaseDaoDeudas.llenarAhorros() into maps that a SimpleAdapter binds to the list.
 * Tapping a row stores its position in LIidFinal and opens an action popup. The edit and delete
 * options read the record id back out of that row's map text into vid, which the edit form, the
 * update and the delete all read later. Dates are stored as yyyy-MM-dd and shown as dd-MM-yyyy,
 * and each screen and popup takes its theme from the colour name in the last row that
 * BaseDaoColores returns.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoFormaPago;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MonedaDTO;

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
 * Clase que muestra el desglose de los ahorros
 */


@SuppressLint({ "InflateParams", "InlinedApi", "SimpleDateFormat" }) public class ReporteAhorros extends Activity implements OnClickListener{
// The activity itself, kept as a Context for inflating the popups, building the PopupWindows and
// showing toasts from inside the anonymous listeners.
final Context context = this;

private ImageView img_flecha;

int idDeudas=0;
// Id of the record picked from the menu. menuact and menueliminar set it to 0, then fill it from
// the row text. initiatePopupWindow, actualizar and elimna read it.
int vid=0;
String tipo="";
TextView conDeuda;
TextView fechaDeudas;
TextView ImporteDeuda;
TextView idDeuda;
TextView tipoDeudas;
TextView Resta;
TextView ImporteAhorros;
ListView ListadetalleAhorro;

// Sum of the raw amounts of every record. consultar() sets it back to 0 before it adds them up.
double totalAhorros=0;
// List position of the row tapped last. The menu listeners use it to read that row's map from the
// adapter.
int LIidFinal=0;

DatePicker date_pickerIA;  
  
// Date fields shared by the picker dialog and its listener. month is zero based, as in Calendar,
// so January is 0.
private int year;  
private int month;  
private int day;  
EditText text_dateIA;


// Passed to showDialog() and matched in onCreateDialog() to build the date picker dialog.
static final int DATE_DIALOG_ID = 0;
ArrayList<HashMap<String, String>> productsList;

EditText conceptoAhorroAct,
         fechaAhorroAct,
         montoAhorroAct;

Button btnactualizarahorro;
Button btncancelafromahorro;
Button btnmenufromdesgloceahorros;
Button btnactmenu;
Button btneliminarmenu;
Button btncancelcarmenu;
Button btnaceptareliminar;
Button btncancelareliminarpregunta;

// Every key begins with "||", so the row map's toString() can be split on "||". A row then yields
// segments such as "pid=12, ", and menuact and menueliminar look for the one that starts with
// "pid=".
private static final String TAG_PID = "||pid";
private static final String TAG_CONCEPTO = "||conceptoAhorro";
private static final String TAG_FECHA = "||fechaAhorro";
private static final String TAG_IMPORTE = "||montoAhorro";
private PopupWindow pwindo;
private PopupWindow pwindoQueDesea;
private PopupWindow pwindoelimina;

// base does the update in actualizar. conexiones loads the single record for the edit form, and
// conexionesColores counts the theme rows in consultaColores.
BaseDaoDeudas base= new  BaseDaoDeudas(this);
BaseDaoDeudas conexiones=new BaseDaoDeudas(this);
BaseDaoColores conexionesColores = new BaseDaoColores(this);


List listasColores;
// Number of theme rows found by consultaColores(). Each recolouring branch needs it to be above
// zero.
int liscol=0;

	@Override
   protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.desgloce_ahorros);
       img_flecha=(ImageView)findViewById(R.id.img_flecha);
       img_flecha.setOnClickListener(this);
       ListadetalleAhorro= (ListView) findViewById(R.id.ListadetalleAhorro);
          
       // Importes
       ImporteAhorros=(TextView)findViewById(R.id.ImporteAhorros);	
       
   //	METODO QUE CONSULTA LOS AHORROS
       consultar();
       

           new  BaseDaoDeudas(this);
           new  BaseDaoDeudas(this);
           
           // METODO PARA OBTENER LA POSICION DE CADA AHORRO
       		ListadetalleAhorro.setOnItemClickListener(new AdapterView.OnItemClickListener(){
       			
       			public void onItemClick(AdapterView<?> parent, View v,int LIid, long id) {
       				// Saved so that the menu buttons, which act after this popup closes, know
       				// which row was picked.
       				LIidFinal=LIid;
                	
       				initiatePopupWindowQueDesea();
       				
       				
       			}

       		});
	 
		   
		   // Runs after consultar(), so the list already exists when its background is changed.
		   consultaColores();
		
		// Locks the screen to portrait.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
   }
	

 // ------------------------------------------------------------------------------------	
	
	private void consultaColores(){
		// Only the size matters here. The rows are read again inside cambiaColor().
		List listasColores;
		listasColores=conexionesColores.llenarColores();
		
		 liscol=listasColores.size();
		 // With no theme rows, the layout keeps its default colours.
		 if(liscol>0){
			 cambiaColor();
		 }	 
		
	}
	public void cambiaColor(){
		BaseDaoColores conexiones=new BaseDaoColores(this);
		List listas1;
		// The loop overwrites color on each pass, so the colour that applies is the fondo colour
		// of the last row returned. getColorBoton() is called, but its result is not kept.
		listas1=conexiones.llenarColores();
		String color="";
		int col=liscol;
		Log.e("col num",""+col);
		
		for(Object datos1:listas1){	
			ColorDTO elementosE=(ColorDTO)datos1;
			color=elementosE.getFondoColor();
			elementosE.getColorBoton();
		}
		RelativeLayout li=(RelativeLayout)findViewById(R.id.desgloceAhorro);
		
		// The chain compares seven fixed names. A colour name that matches none of them leaves
		// both backgrounds unchanged. Each name sets the root layout to a fixed hex value and the
		// list to a colour resource. For "negro" the list takes colorgrisdegradado instead of a
		// resource of the same name.
		if(col>0 && color.equals("azul")){
			li.setBackgroundColor(Color.parseColor("#094fa4"));
			ListadetalleAhorro.setBackgroundResource(R.color.azul);
		}
		if(col>0 && color.equals("morado")){
			li.setBackgroundColor(Color.parseColor("#800080"));
			
			ListadetalleAhorro.setBackgroundResource(R.color.morado);
		}
		if(col>0 && color.equals("naranja")){
			li.setBackgroundColor(Color.parseColor("#f5891d"));
			
			ListadetalleAhorro.setBackgroundResource(R.color.naranja);
		}
		if(col>0 && color.equals("turquesa")){
			li.setBackgroundColor(Color.parseColor("#7eb6bb"));
			
			ListadetalleAhorro.setBackgroundResource(R.color.turquesa);
		}
		if(col>0 && color.equals("rojo")){
			li.setBackgroundColor(Color.parseColor("#9E0000"));
			
			ListadetalleAhorro.setBackgroundResource(R.color.rojo);
		}
		if(col>0 && color.equals("verde")){
			li.setBackgroundColor(Color.parseColor("#428b12"));
			
			ListadetalleAhorro.setBackgroundResource(R.color.verde);
		}
		
		if(col>0 && color.equals("negro")){
			li.setBackgroundColor(Color.parseColor("#000000"));
			
			ListadetalleAhorro.setBackgroundResource(R.color.colorgrisdegradado);
		}		
	
	}
	
	
	
	
 // ------------------------------------------------------------------------------------	
	
// POPUPWINDOW ACTUALIZAR AHORRO
	private void initiatePopupWindow() {
		try {
			// Builds the edit form for record vid as a focusable popup, centred on the screen,
			// then themes it and fills it with the stored values.
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.actualizar_ahorro,
					(ViewGroup) findViewById(R.id.act_popup_ahorros));
			pwindo = new PopupWindow(context);
			pwindo.setContentView(layout);

			pwindo.setWidth(LayoutParams.WRAP_CONTENT);
			pwindo.setHeight(LayoutParams.WRAP_CONTENT);
			pwindo.setFocusable(true);
			pwindo.showAtLocation(layout,Gravity.CENTER, 0, 0);
		
			conceptoAhorroAct=(EditText)layout.findViewById(R.id.conceptoAhorroAct);
			fechaAhorroAct=(EditText)layout.findViewById(R.id.fechaAhorroAct);
			montoAhorroAct=(EditText)layout.findViewById(R.id.montoAhorroAct);
			btnactualizarahorro=(Button)layout.findViewById(R.id.btnactualizafromahorro);
			// The update button saves through actualizar, and the cancel button only closes this
			// popup.
			btnactualizarahorro.setOnClickListener(actualizar);
			btncancelafromahorro=(Button)layout.findViewById(R.id.btncancelarfromahorro);
			btncancelafromahorro.setOnClickListener(cancel_button_click_listener);
			
			/*******************CAMBIAR COLORES**********************************/
			
			BaseDaoColores conexiones11=new BaseDaoColores(this);
			List listas11;
			// Same theme rule as cambiaColor(): the last row's colour name picks the colours for
			// the popup background and both buttons.
			listas11=conexiones11.llenarColores();
			String color1="";
			
			int col=liscol;
			for(Object datos2:listas11){	
				ColorDTO elementosE=(ColorDTO)datos2;
				color1=elementosE.getFondoColor();
			    elementosE.getColorBoton();
			}
			if(col>0 && color1.equals("azul")){
			    layout.setBackgroundColor(Color.parseColor("#094fa4"));
			    btnactualizarahorro.setBackgroundResource(R.color.azul);
				btncancelafromahorro.setBackgroundResource(R.color.azul);		}
			
			if(col>0 && color1.equals("morado")){
				layout.setBackgroundColor(Color.parseColor("#800080"));
				btnactualizarahorro.setBackgroundResource(R.color.morado);
				btncancelafromahorro.setBackgroundResource(R.color.morado);
               
			}
			if(col>0 && color1.equals("naranja")){
				layout.setBackgroundColor(Color.parseColor("#f5891d"));
				btnactualizarahorro.setBackgroundResource(R.color.naranja);
				btncancelafromahorro.setBackgroundResource(R.color.naranja);
                
			}
			if(col>0 && color1.equals("turquesa")){
				layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
				btnactualizarahorro.setBackgroundResource(R.color.turquesa);
				btncancelafromahorro.setBackgroundResource(R.color.turquesa);
                
			}
			if(col>0 && color1.equals("rojo")){
				layout.setBackgroundColor(Color.parseColor("#9E0000"));
				btnactualizarahorro.setBackgroundResource(R.color.rojo);
				btncancelafromahorro.setBackgroundResource(R.color.rojo);
                
			}
			if(col>0 && color1.equals("verde")){
				layout.setBackgroundColor(Color.parseColor("#428b12"));
				btnactualizarahorro.setBackgroundResource(R.color.verde);
				btncancelafromahorro.setBackgroundResource(R.color.verde);
			}
			if(col>0 && color1.equals("negro")){
				layout.setBackgroundColor(Color.parseColor("#000000"));
				btnactualizarahorro.setBackgroundResource(R.color.colorgrisdegradado);
				btncancelafromahorro.setBackgroundResource(R.color.colorgrisdegradado);
			}
			
			/*******************CAMBIAR COLORES**********************************/	
			
			List listas;
			// Loads the record whose id is in vid. With no result the fields stay empty, and if
			// several rows come back the last one fills them.
			listas=conexiones.ConsultarAhorro(vid);
			for(Object datos:listas){
				
				AhorroDTO elementos=(AhorroDTO)datos;
				conceptoAhorroAct.setText(elementos.getConceptoAhorro());
				montoAhorroAct.setText(String.valueOf(elementos.getAhorro()));
				String fechaConvertida = "";
				
		    	// The stored yyyy-MM-dd date is turned into dd-MM-yyyy for display. If parsing
		    	// fails, the stack trace is printed and the date field is left empty.
		    	try
				{
		    		String datefeinicial=elementos.getFechaAhorro();
					Date date = new         
					SimpleDateFormat("yyyy-MM-dd").parse(datefeinicial);
					
					fechaConvertida=new SimpleDateFormat("dd-MM-yyyy").format(date);
				}
				catch (ParseException ex)
				{
					ex.printStackTrace();
				}
		        
				fechaAhorroAct.setText(fechaConvertida);	
		        
		        text_dateIA = (EditText) layout.findViewById(R.id.fechaAhorroAct);  
		            // The form's own DatePicker is set to today's date, not to the stored date.
		            date_pickerIA = (DatePicker) layout.findViewById(R.id.date_pickerAhororos);  
		              
		            final Calendar calendar = Calendar.getInstance();  
		            year = calendar.get(Calendar.YEAR);  
		            month = calendar.get(Calendar.MONTH);  
		            day = calendar.get(Calendar.DAY_OF_MONTH); 
		            
		           String days = "";
					if (day < 10) {
						days = "0" + day;
					}
					if (day >= 10) {
						days = day + "";
					}
					String months = "";
					if (month < 10) {
						months = "0" + (month + 1);
					}
					if (month >= 10) {
						months = (month + 1) + "";
					}
					
		            date_pickerIA.init(year, month, day, null);      
		            // text_dateIA now points at this form's date field. The dialog listener writes
		            // the chosen date there.
		            text_dateIA.setOnClickListener(new OnClickListener() {  
		  
		                @Override  
		                public void onClick(View v) {  
		                    showDialog(DATE_DIALOG_ID);  
		                }  
		  
		            });  
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		

		
	}
// ------------------------------------------------------------------------------------	
	
private void initiatePopupWindowQueDesea() {
	// Shows the action menu for the tapped row. Its three buttons go to menuact (edit),
	// menueliminar (delete) and menucancel, and it is themed by the same colour rule.
	try {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.que_desea_hacer,
				(ViewGroup) findViewById(R.id.quedesea_popup));
		pwindoQueDesea = new PopupWindow(context);
		pwindoQueDesea.setContentView(layout);

		pwindoQueDesea.setWidth(LayoutParams.WRAP_CONTENT);
		pwindoQueDesea.setHeight(LayoutParams.WRAP_CONTENT);
		pwindoQueDesea.setFocusable(true);
		pwindoQueDesea.showAtLocation(layout,Gravity.CENTER, 0, 0);
		
		btnactmenu=(Button)layout.findViewById(R.id.btnactmenu);
		btnactmenu.setOnClickListener(menuact);
		btneliminarmenu=(Button)layout.findViewById(R.id.btneliminarmenu);
		btneliminarmenu.setOnClickListener(menueliminar);
		btncancelcarmenu=(Button)layout.findViewById(R.id.btncancelcarmenu);		
		btncancelcarmenu.setOnClickListener(menucancel);		
		
BaseDaoColores conexiones11=new BaseDaoColores(this);
		
		List listas11;
		listas11=conexiones11.llenarColores();
		String color1="";
		int col=liscol;
		
		Log.e("col num",""+col);
		for(Object datos2:listas11){	
			ColorDTO elementosE=(ColorDTO)datos2;
			color1=elementosE.getFondoColor();
		    elementosE.getColorBoton();
		}
		if(col>0 && color1.equals("azul")){
			layout.setBackgroundColor(Color.parseColor("#094fa4"));
			btnactmenu.setBackgroundResource(R.color.azul);
			btneliminarmenu.setBackgroundResource(R.color.azul);	
			btncancelcarmenu.setBackgroundResource(R.color.azul);	

		}
		
		if(col>0 && color1.equals("morado")){
			layout.setBackgroundColor(Color.parseColor("#800080"));
			btnactmenu.setBackgroundResource(R.color.morado);	
			btneliminarmenu.setBackgroundResource(R.color.morado);	
			btncancelcarmenu.setBackgroundResource(R.color.morado);
		}
		if(col>0 && color1.equals("naranja")){
			layout.setBackgroundColor(Color.parseColor("#f5891d"));
			btnactmenu.setBackgroundResource(R.color.naranja);	
			btneliminarmenu.setBackgroundResource(R.color.naranja);	
			btncancelcarmenu.setBackgroundResource(R.color.naranja);
            
		}
		if(col>0 && color1.equals("turquesa")){
			layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
			btnactmenu.setBackgroundResource(R.color.turquesa);	
			btneliminarmenu.setBackgroundResource(R.color.turquesa);	
			btncancelcarmenu.setBackgroundResource(R.color.turquesa);
            
		}
		if(col>0 && color1.equals("rojo")){
			layout.setBackgroundColor(Color.parseColor("#9E0000"));
			btnactmenu.setBackgroundResource(R.color.rojo);	
			btneliminarmenu.setBackgroundResource(R.color.rojo);	
			btncancelcarmenu.setBackgroundResource(R.color.rojo);
            
		}
		if(col>0 && color1.equals("verde")){
			layout.setBackgroundColor(Color.parseColor("#428b12"));
			btnactmenu.setBackgroundResource(R.color.verde);	
			btneliminarmenu.setBackgroundResource(R.color.verde);	
			btncancelcarmenu.setBackgroundResource(R.color.verde);
		}
		
		if(col>0 && color1.equals("negro")){
			layout.setBackgroundColor(Color.parseColor("#000000"));
			btnactmenu.setBackgroundResource(R.color.colorgrisdegradado);	
			btneliminarmenu.setBackgroundResource(R.color.colorgrisdegradado);	
			btncancelcarmenu.setBackgroundResource(R.color.colorgrisdegradado);
		}
		
		
		} catch (Exception e) {
		e.printStackTrace();
	}
	
	

	
}

// ------------------------------------------------------------------------------------	


private void initiatePopupWindowElimina() {
	// Shows the yes/no popup that confirms a delete. Yes goes to eliminar and no goes to
	// cancel_eliminar. The action menu behind it stays open.
	try {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout1 = inflater.inflate(R.layout.pregunta_eliminar,(ViewGroup) findViewById(R.id.eliminar_popup));
		pwindoelimina = new PopupWindow(context);
		pwindoelimina.setContentView(layout1);

		pwindoelimina.setWidth(LayoutParams.WRAP_CONTENT);
		pwindoelimina.setHeight(LayoutParams.WRAP_CONTENT);
		pwindoelimina.setFocusable(true);
		pwindoelimina.showAtLocation(layout1,Gravity.CENTER, 0, 0);
		
		btnaceptareliminar=(Button)layout1.findViewById(R.id.btnaceptarfromeliminarpregunta);
		btnaceptareliminar.setOnClickListener(eliminar);
		btncancelareliminarpregunta=(Button)layout1.findViewById(R.id.btnancancelarfrompregunta);		
		btncancelareliminarpregunta.setOnClickListener(cancel_eliminar);	
		
		/*******************CAMBIAR COLORES**********************************/	
		
		BaseDaoColores conexiones11=new BaseDaoColores(this);
		List listas11;
		listas11=conexiones11.llenarColores();
		String color1="";
		int col=liscol;
		Log.e("col num",""+col);
		for(Object datos2:listas11){	
			ColorDTO elementosE=(ColorDTO)datos2;
			color1=elementosE.getFondoColor();
			elementosE.getColorBoton();
		}
		if(col>0 && color1.equals("azul")){
			layout1.setBackgroundColor(Color.parseColor("#094fa4"));
			btnaceptareliminar.setBackgroundResource(R.color.azul);
			btncancelareliminarpregunta.setBackgroundResource(R.color.azul);
		}
		
		if(col>0 && color1.equals("morado")){
			layout1.setBackgroundColor(Color.parseColor("#800080"));
			btnaceptareliminar.setBackgroundResource(R.color.morado);
			btncancelareliminarpregunta.setBackgroundResource(R.color.morado);
		}
		if(col>0 && color1.equals("naranja")){
			layout1.setBackgroundColor(Color.parseColor("#f5891d"));
			btnaceptareliminar.setBackgroundResource(R.color.naranja);
			btncancelareliminarpregunta.setBackgroundResource(R.color.naranja);

		}
		if(col>0 && color1.equals("turquesa")){
			layout1.setBackgroundColor(Color.parseColor("#7eb6bb"));
			btnaceptareliminar.setBackgroundResource(R.color.turquesa);
			btncancelareliminarpregunta.setBackgroundResource(R.color.turquesa);	
		}
		if(col>0 && color1.equals("rojo")){
			layout1.setBackgroundColor(Color.parseColor("#9E0000"));
			btnaceptareliminar.setBackgroundResource(R.color.rojo);
			btncancelareliminarpregunta.setBackgroundResource(R.color.rojo);

		}
		if(col>0 && color1.equals("verde")){
			layout1.setBackgroundColor(Color.parseColor("#428b12"));
			btnaceptareliminar.setBackgroundResource(R.color.verde);
			btncancelareliminarpregunta.setBackgroundResource(R.color.verde);
		}
		
		if(col>0 && color1.equals("negro")){
			layout1.setBackgroundColor(Color.parseColor("#000000"));
			btnaceptareliminar.setBackgroundResource(R.color.colorgrisdegradado);
			btncancelareliminarpregunta.setBackgroundResource(R.color.colorgrisdegradado);	
			
		}
		
		/*******************CAMBIAR COLORES**********************************/
		
		} catch (Exception e) {
		e.printStackTrace();
	}
	
	

	
}

// ------------------------------------------------------------------------------------
private OnClickListener cancel_button_click_listener = new OnClickListener() {
	// Closes only the edit form, without saving.
	public void onClick(View v) {
		Log.e("pasa por cancelar","cancelar");
		pwindo.dismiss();
		}
	
	};
	
	// Checks the form, converts the date and updates record vid through base.
	private OnClickListener actualizar = new View.OnClickListener() {
			
			public void onClick(View v) {
				
		       int idIngreso=vid;
		       String valor1=conceptoAhorroAct.getText().toString();
		       // This value is thrown away. The date is read again further down, inside the try
		       // block.
		       fechaAhorroAct.getText().toString();
		       String valor3=montoAhorroAct.getText().toString();
		      	      
		 	   AhorroDTO datos1 = new AhorroDTO();
		       
		       // An empty concept shows ConceptoAhorro. An empty or non-numeric amount shows
		       // MontoAhorro and returns, so nothing is saved in either case.
		       if(!valor1.equals("")){
			       if(!valor3.equals("")){
			    	   datos1.setId(idIngreso);
					   try {
						   datos1.setAhorro(Double.parseDouble(montoAhorroAct.getText().toString()));
					   } catch (NumberFormatException e) {
						   Toast.makeText(context, getResources().getString(R.string.MontoAhorro), Toast.LENGTH_SHORT).show();
						   return;
					   }
					   datos1.setConceptoAhorro(conceptoAhorroAct.getText().toString());  
				 		String fechaConvertidaReporteDeudas="";
				 		String datefeinicial="";
				 		// The shown dd-MM-yyyy text is turned back into yyyy-MM-dd for storage. If
				 		// it cannot be parsed, an empty string is stored as the date.
				 		try
						{
				    		datefeinicial=fechaAhorroAct.getText().toString();
							Date dateD = new       
							SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
							fechaConvertidaReporteDeudas=new SimpleDateFormat("yyyy-MM-dd").format(dateD);
						}
						catch (ParseException ex)
						{
							ex.printStackTrace();
						}
						
				 	
				 datos1.setFechaAhorro(fechaConvertidaReporteDeudas);
				 // On success the list and total are reloaded and the form closes. On failure the
				 // form stays open so the user can retry.
				 if(base.ActualizarAhorro(datos1)){
					Toast.makeText(context, getResources().getString(R.string.ActualizoCorrectamente), Toast.LENGTH_SHORT).show();
					 consultar();
					 pwindo.dismiss();
				 }
				 else
				 {
					 Toast.makeText(context, getResources().getString(R.string.ErrorActualizarGenerico), Toast.LENGTH_SHORT).show();
				 }
			       }else {
			    	   Toast.makeText(context, getResources().getString(R.string.MontoAhorro), Toast.LENGTH_SHORT).show();			    	   
			       }
			       
		       }else {
		       Toast.makeText(context, getResources().getString(R.string.ConceptoAhorro), Toast.LENGTH_SHORT).show(); 	   
		       }
			}
	  
		 };
	 
		 private OnClickListener menuact = new View.OnClickListener() {
		
				
				public void onClick(View v) {
					 // Set to 0 first, so a row with no "pid=" segment leaves vid at 0 and opens
					 // no form.
					 vid=0;
					 pwindoQueDesea.dismiss();
					
					 String Girls=ListadetalleAhorro.getItemAtPosition(LIidFinal).toString();
					 // The first segment, before the first "||", is just "{". It becomes "{{{{" so
					 // that substring(0, 4) below does not throw on a piece shorter than four
					 // characters.
					 Girls=Girls.replace("{", "{{{{");
					 String[] test = Girls.split("\\|\\|");
					
					 for(int i=0 ; i < test.length;i++)
					 {
					  Log.e("test[i]:", test[i].substring(0, 4)+"");
					  // Only the id segment starts with "pid=". The other keys begin with
					  // "conceptoAhorro", "fechaAhorro" and "montoAhorro", so digits inside a
					  // concept are never taken.
					  if(test[i].substring(0, 4).equalsIgnoreCase("pid="))
					  {
					   String[] test2=test[i].split("=");
					   Log.e("testValor",test2[1]+"");
					   String testN=test2[1];
					 
					   int length=testN.length();
					   String pvid="";
					     // Keeps only the digits after "=". This drops the ", " separator or the
					     // closing "}" that follows the value, depending on where HashMap order
					     // puts the id. For example, "12, " gives "12".
					     for(int k=0;k<length;k++){
					   
					      Character character=testN.charAt(k);
					   
					      boolean b=(character.isDigit(character));
					       			            
					    if(b){
					      pvid=pvid+character;	
					   }
					  }
					  // The parsed id must be in vid before initiatePopupWindow() runs, because
					  // that method loads the record by vid.
					  vid=Integer.valueOf(pvid);
					  initiatePopupWindow();
					  }}
					
				}
		  
			 };
			 
			 private OnClickListener menueliminar = new View.OnClickListener() {
				 // Finds the row's id the same way menuact does, but leaves the action menu open.
				 // eliminar closes it after the delete.
				 public void onClick(View v) {
					 vid=0;
				 		
					 String Girls=ListadetalleAhorro.getItemAtPosition(LIidFinal).toString();
					 Girls=Girls.replace("{", "{{{{");
					 String[] test = Girls.split("\\|\\|");
					
					   for(int i=0 ; i < test.length;i++)
					   {
		     		    Log.e("test[i]:", test[i].substring(0, 4)+"");
		     		    if(test[i].substring(0, 4).equalsIgnoreCase("pid="))
						{
						String[] test2=test[i].split("=");
	     				String testN=test2[1];
	     				int length=testN.length();
	     				String pvid="";
	     				for(int k=0;k<length;k++){
	     						
	     					Character character=testN.charAt(k);
	     					
	     					boolean b=(character.isDigit(character));
	     					
	     					if(b){
	     						pvid=pvid+character;	
	     					}
	     				}
	     				
	     				Log.e("El valor de pruebas: ",""+pvid);
	     				vid=Integer.valueOf(pvid);
	     				initiatePopupWindowElimina();
		     		    }
					   }
				 }
				 };
			 
			 private OnClickListener menucancel = new View.OnClickListener() {
	     		// Closes the action menu and changes nothing.
	     		public void onClick(View v) {
	     			pwindoQueDesea.dismiss();
	     		} 	
			 };
			 
	private OnClickListener eliminar = new View.OnClickListener() {
		// Deletes first and reloads second, so the list and total no longer include the record. It
		// then closes both the menu and the confirm popup.
		public void onClick(View v) {
			elimna();
			consultar();
			 pwindoQueDesea.dismiss();	
			pwindoelimina.dismiss();
		}

	};
	
	private OnClickListener cancel_eliminar = new View.OnClickListener() {
		// Closes only the confirm popup and leaves the action menu open.
		public void onClick(View v) {
			pwindoelimina.dismiss();        		
		} 	
	};
	
	// Ends this screen and opens MainActivity, instead of simply returning to the previous screen.
	public void onBackPressed() {
		this.finish();
		Intent i = new Intent(this,MainActivity.class);
		this.startActivity(i);
	}
	
 
	
 // ------------------------------------------------------------------------------------	
	
	public void elimna(){
		// Deletes the record whose id is in vid and shows a toast for success or failure. It does
		// not refresh the list; the caller does that.
		AhorroDTO dto = new AhorroDTO();
		BaseDaoDeudas conexion=new BaseDaoDeudas(this);
		
		dto.setId(vid);
		
		if(conexion.EliminarAhorro(dto)){

		    		Toast.makeText(ReporteAhorros.this,getResources().getString(R.string.EliminaGenerico), Toast.LENGTH_SHORT).show();
		} else {
    		
    		Toast.makeText(this,getResources().getString(R.string.EliminaGenericoNo), Toast.LENGTH_SHORT).show();

		}
		
  	}
	
	public String currency(double monto){
		// Formats an amount with the currency setting returned by ConsultarFormaMonedaTipo(1).
		// When several rows come back, the last one's symbol, position and decimal style apply.
		String num="";		
	
		 List listasMoneda;
		 listasMoneda=new BaseDaoFormaPago(this).ConsultarFormaMonedaTipo(1);
		
		String simbolo="";
		String posicion="";
		String DecimalMoneda="";
		for(Object datosMoneda:listasMoneda){
			MonedaDTO monedas=(MonedaDTO)datosMoneda;
			simbolo=monedas.getFormatoMoneda();
			posicion=monedas.getPosicion();
			DecimalMoneda=monedas.getDecimal();
		}
        
		if(listasMoneda.size()>0){	
				      
					 // The default separators are "," for groups and "." for decimals. They swap
					 // only when the decimal setting equals "1.000,00".
					 DecimalFormatSymbols dfs= DecimalFormatSymbols.getInstance();
					 dfs.setGroupingSeparator(',');
					 dfs.setDecimalSeparator('.');
					  if(DecimalMoneda.equalsIgnoreCase("1.000,00"))
					 {
						    dfs= DecimalFormatSymbols.getInstance();
							 dfs.setGroupingSeparator('.');
						      dfs.setDecimalSeparator(',');
						     
					 }
				    // Groups by thousands and keeps at most two decimals, dropping trailing zeros.
				    // For example, 1234.5 with symbol S on the "izquierda" side gives "S 1,234.5",
				    // and "S 1.234,5" with the swapped separators.
				    DecimalFormat formatter=new DecimalFormat("###,###.##",dfs);
				    // A position other than "izquierda" or "derecha" leaves num as "".
				    if(posicion.equalsIgnoreCase("izquierda")){
				    		num=simbolo+" "+formatter.format(monto);
					}else if(posicion.equalsIgnoreCase("derecha")){
							num=formatter.format(monto)+" "+simbolo;
							
						}
					    
		}
		else{	
		// With no stored setting, the amount is formatted with the currency format of the device's
		// default locale.
		Double balance=monto;
		    NumberFormat formatter = NumberFormat.getCurrencyInstance();  
			num = formatter.format(balance);
		}  
	
		return num; 
	} 

 // ------------------------------------------------------------------------------------		
	public void consultar(){
		
	    //METODO QUE CONSULTA LOS AHORROS
		new BaseDaoDeudas(this);
		// Rebuilds the list rows and the total from every record returned by llenarAhorros().
		BaseDaoDeudas conexiones1=new BaseDaoDeudas(this);
		
		List listas;
		listas=conexiones1.llenarAhorros();
		String O[] = new String[listas.size()];
		
		String descripcionCatConsultas2="";
		String nombreConsultas2=""; 
		String montoConsultas2="";
		String idCatConsultas2="";
	    productsList = new ArrayList<HashMap<String, String>>();
        // Reset here so that repeated calls, after an update or a delete, do not add to the
        // previous sum.
        totalAhorros=0;
		for(Object datos2:listas){	
					AhorroDTO elementosCat=(AhorroDTO)datos2;
					idCatConsultas2=String.valueOf(elementosCat.getId());
					descripcionCatConsultas2=elementosCat.getConceptoAhorro();
					String fechaConvertidaReporteDeudas="";
					String datefeinicial="";
					try
					{
			    		// Converts the stored yyyy-MM-dd date to dd-MM-yyyy for the row. If
			    		// parsing fails, the row shows an empty date.
			    		datefeinicial=elementosCat.getFechaAhorro();
						Date dateD = new       
						SimpleDateFormat("yyyy-MM-dd").parse(datefeinicial);
						fechaConvertidaReporteDeudas=new SimpleDateFormat("dd-MM-yyyy").format(dateD);
					}
					catch (ParseException ex)
					{
						ex.printStackTrace();
					}
					nombreConsultas2=  fechaConvertidaReporteDeudas;
					montoConsultas2=String.valueOf(currency(elementosCat.getAhorro()));
					double montoConsultas23=elementosCat.getAhorro();
					// Adds the raw double, not the formatted text, so the total is formatted only
					// once, below.
					totalAhorros=totalAhorros+montoConsultas23;
					HashMap<String, String> map = new HashMap<String, String>();

			        // The id is kept in the map but not bound to any view. The menu listeners
			        // recover it from the map's text.
			        map.put(TAG_PID, idCatConsultas2);
			        map.put(TAG_CONCEPTO, descripcionCatConsultas2);
			        map.put(TAG_FECHA, nombreConsultas2);
			        map.put(TAG_IMPORTE, montoConsultas2);
			        productsList.add(map);
				}
		
		 for(int i=0;i<productsList.size();i++){
             Log.e("Estes son los ahorro: ",productsList+"");
	  }
		ImporteAhorros.setText(currency(totalAhorros)+"");
        
        
        // Binds the concept, date and amount keys to the three TextViews of each lista_ahorros
        // row, in that order.
        ListAdapter adapter = new SimpleAdapter(
                this, productsList,
                R.layout.lista_ahorros, new String[] { TAG_CONCEPTO,TAG_FECHA,TAG_IMPORTE},
                new int[] {R.id.conAhorrosss, R.id.fechaAhorrossss,R.id.ImporteAhorrossss });
  
        ListadetalleAhorro.setAdapter(adapter);
	
  }	
	
	public void setCurrentDate(){
		
		// Looks these views up in the activity's own layout, and points text_dateIA and
		// date_pickerIA at them.
		text_dateIA = (EditText) findViewById(R.id.actFechaIngreso);  
        date_pickerIA = (DatePicker) findViewById(R.id.date_pickerIA);  
          
        final Calendar calendar = Calendar.getInstance();  
        year = calendar.get(Calendar.YEAR);  
        month = calendar.get(Calendar.MONTH);  
        day = calendar.get(Calendar.DAY_OF_MONTH); 
        
        String days = "";
		if (day < 10) {
			days = "0" + day;
		}
		if (day >= 10) {
			days = day + "";
		}
		String months = "";
		// month is zero based, so values 0 to 8 are months 1 to 9 and get a leading zero. For
		// example, 8 gives "09" and 9 gives "10".
		if (month < 9) {
			months = "0" + (month + 1);
		}
		if (month >= 9) {
			months = (month + 1) + "";
		}
		
        
        // Writes today's date as dd-MM-yyyy and moves the picker to the same date.
        text_dateIA.setText(new StringBuilder() 
				// month is 0 based so add 1
				.append(days).append("-").append(months)
				.append("-").append(year).append(""));  
		date_pickerIA.init(year, month, day, null);  
    
	}
	
	public void addButtonListener() {  
		  
        // Needs text_dateIA to be set first, by setCurrentDate() or initiatePopupWindow().
        text_dateIA.setOnClickListener(new OnClickListener() {  
  
            @Override  
            public void onClick(View v) {  
                showDialog(DATE_DIALOG_ID);  
            }  
  
        });  
    }  
	
     @Override  
    protected Dialog onCreateDialog(int id) {  
		// Returns a DatePickerDialog that opens on the current year, month and day fields. Any
		// other id gives null.
		Dialog dialog = null;
    switch (id) {  
    case DATE_DIALOG_ID:  
    	dialog = new DatePickerDialog(this, datePickerListener, year, month, day); 
    	break;
    }
		return dialog;  
    } 
      
      private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {  
    	  
        // when dialog box is closed, below method will be called.  
          public void onDateSet(DatePicker view, int selectedYear,  
                    int selectedMonth, int selectedDay) {  
                // Stores the chosen date in the shared fields, so the next dialog opens on it.
                year = selectedYear;  
                month = selectedMonth;  
                day = selectedDay;  
                String days = "";
				String months = "";
                // Pads the day and the one-based month to two digits. For example, day 5 and month
                // 0 give "05" and "01".
                if (day < 10) {
					days = "0" + day;
				}
				if (day >= 10) {
					days = day + "";
				}
				
				if (month < 9) {
					months = "0" + (month + 1);
				}
				if (month >= 9) {
					months = (month + 1) + "";
				}
				
                // set selected date into textview  
                text_dateIA.setText(new StringBuilder()  
                    // month is 0 based so add 1 
               	 .append(days).append("-").append(months)
											.append("-").append(year).append(""));
                // set selected date into datepicker also  
                date_pickerIA.init(year, month, day, null);  
        
            }  
        };  
 
            
            // Handles the back arrow. It swaps the arrow image, then closes this screen and opens
            // MainActivity.
            public void onClick(View vista) {
           	 
            	if (vista.getId() == (findViewById(R.id.img_flecha)).getId()) { 
        	        img_flecha.setImageResource(R.drawable.flecha_back);
        	            // The task runs on the Timer's own thread after a 100 ms delay, which
        	            // leaves time for the new arrow image to appear before the screen closes.
        	            TimerTask task = new TimerTask() {
        	 				@Override
        	 				public void run() {
        	 				 finish();
        	 					Intent linsertar=new Intent(ReporteAhorros.this, MainActivity.class);
        	 					startActivity(linsertar);
        	 					
        	 					}
        	 				};
        	 																															
        	 				Timer timer = new Timer();
        	 				long delay = 100;
        	 				timer.schedule(task, delay); 
        	      
            	}
			}
              
}
