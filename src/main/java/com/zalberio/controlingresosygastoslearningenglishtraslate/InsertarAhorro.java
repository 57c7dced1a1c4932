/*
 * Collects a savings entry of concept, date and amount and stores it as an AhorroDTO through
 * BaseDaoDeudas.insertarAhorro. onCreate binds the fields, fills the date field with today in
 * dd-MM-yyyy, makes that field open a DatePickerDialog, applies the colour theme from
 * BaseDaoColores and locks the screen to portrait. The picker listener writes the chosen date back
 * into the same text field and into year, month and day, which onCreateDialog uses as the dialog's
 * starting date. onClick validates and saves, or returns to MainActivity from the menu button, the
 * arrow image or the back key.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class InsertarAhorro extends Activity implements View.OnClickListener{
	private TextView text_date;
	private Button button;
	
	/**
	 * year, month and day are shared by setCurrentDate, onCreateDialog and the picker listener;
	 * month keeps Calendar's zero-based numbering.
	 */
	private int year;
	private int month;
	private int day;
	
	/**
	 * Passed to showDialog and matched in onCreateDialog's switch.
	 */
	static final int DATE_DIALOG_ID = 0;
	private ImageView img_flecha;

	EditText ahorro;
	EditText montoAhorro;
	Button guardaAhorro;
	/**
	 * Holds the fechaAhorro field, whose dd-MM-yyyy text is converted when saving.
	 */
	EditText fechaDeuda;
	
	private DatePicker date_pickerD;
	Button btnmenuAhorro;
	
	BaseDaoColores conexionesColores = new BaseDaoColores(this );
	List  listasColores;
	int liscol=0;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.insertar_ahorro);
		
		
		img_flecha = (ImageView) findViewById(R.id.img_flecha);
		img_flecha.setOnClickListener(this);
		
		ahorro  = (EditText) findViewById(R.id.ahorro); 
		fechaDeuda = (EditText) findViewById(R.id.fechaAhorro);
		montoAhorro = (EditText) findViewById(R.id.montoAhorro); 
		
		guardaAhorro = (Button) findViewById(R.id.guardaAhorro);
		guardaAhorro.setOnClickListener(this);
		
		btnmenuAhorro = (Button) findViewById(R.id.btnmenuAhorro);
		btnmenuAhorro.setOnClickListener(this);
		
		// setCurrentDate must fill year, month and day before the dialog can be opened from the
		// date field.
		setCurrentDate();
		addButtonListener();
		
		// guardaAhorro and btnmenuAhorro must already be bound, because cambiaColor sets their
		// backgrounds.
		consultaColores();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
	}
	
	private void consultaColores() {
		List listasColores = conexionesColores.llenarColores();
		liscol = listasColores.size();
			if (liscol > 0) {
				cambiaColor();
			}
	}
    public void cambiaColor( ){
		BaseDaoColores conexiones = new BaseDaoColores(this );
		List  listas = conexiones.llenarColores();
		String colorFondo="";
		int col = liscol;
		// Only the last row's background name is kept.
		for(Object datos2 : listas){
			ColorDTO elementosE = (ColorDTO)datos2;
			colorFondo = elementosE.getFondoColor();
			elementosE.getColorBoton();
			
		}
		RelativeLayout li = (RelativeLayout) findViewById(R.id.insertarAhorro);
		   
		// Exact, case-sensitive matches; with no match the layout's own colours stay.
		if( col > 0 &&  colorFondo.equals("azul") ){
			li.setBackgroundColor(Color.parseColor("#094fa4"));
			guardaAhorro.setBackgroundResource(R.color.azul);
			btnmenuAhorro.setBackgroundResource(R.color.azul);
		}
	
		if( col > 0 &&  colorFondo.equals("morado")){
			li.setBackgroundColor(Color.parseColor("#800080"));
			guardaAhorro.setBackgroundResource(R.color.morado);
			btnmenuAhorro.setBackgroundResource(R.color.morado);
		}
		 
		if( col > 0 &&  colorFondo.equals("naranja")){
			li.setBackgroundColor(Color.parseColor("#f5891d"));
			guardaAhorro.setBackgroundResource(R.color.naranja);
			btnmenuAhorro.setBackgroundResource(R.color.naranja);
		}
		 
		if( col > 0 && colorFondo.equals("turquesa")){
			li.setBackgroundColor(Color.parseColor("#7eb6bb"));
			guardaAhorro.setBackgroundResource(R.color.turquesa);
			btnmenuAhorro.setBackgroundResource(R.color.turquesa);
		}
	  
		if( col > 0 &&  colorFondo.equals("rojo")){
			li.setBackgroundColor(Color.parseColor("#9E0000"));
			guardaAhorro.setBackgroundResource(R.color.rojo);
			btnmenuAhorro.setBackgroundResource(R.color.rojo);
		}
	   
		if( col > 0 &&  colorFondo.equals("verde")){
			li.setBackgroundColor(Color.parseColor("#428b12"));
			guardaAhorro.setBackgroundResource(R.color.verde);
			btnmenuAhorro.setBackgroundResource(R.color.verde);
		}
		

		if( col > 0 &&  colorFondo.equals("negro")){
			li.setBackgroundColor(Color.parseColor("#000000"));
			guardaAhorro.setBackgroundResource(R.color.colorgrisdegradado);
			btnmenuAhorro.setBackgroundResource(R.color.colorgrisdegradado);
		}
	}
	
	
    @Override
	public void onClick(View vista) {
        		
        // A DAO and a DTO are built on every click, navigation clicks included.
        BaseDaoDeudas base = new BaseDaoDeudas(this);
		AhorroDTO datos = new AhorroDTO();
		
		// Field texts are read before the clicked view is identified.
		String valor2 = ahorro.getText().toString();
		fechaDeuda.getText().toString();
		String valor4 = montoAhorro.getText().toString();
		
		
		 /** Funcion de Guardar**/
		if(vista.getId() == findViewById(R.id.guardaAhorro).getId() ){
			// An empty concept shows ConceptoAhorro and an empty amount shows MontoAhorro; a
			// concept made only of spaces still passes.
			if(!valor2.equals("")){
			if(!valor4.equals("")){
			String valorImporte = montoAhorro.getText().toString();
			// Text that is not a number shows the amount message and nothing is saved.
			try {
				// Used only as a check: "12.5" passes, while "12,5" or "abc" throws, shows the
				// amount message and returns before anything is stored.
				Double.parseDouble(valorImporte);
			} catch (NumberFormatException e) {
				Toast.makeText(this, getResources().getString(R.string.MontoAhorro), Toast.LENGTH_SHORT).show();
				return;
			}
			datos.setConceptoAhorro (ahorro.getText().toString());
			
			String fechaConvertidaConsultaGasto = "";
			  try {
				  fechaConvertidaConsultaGasto = fechaDeuda.getText().toString();
			     // Reorders the dd-MM-yyyy text into yyyy-MM-dd; SimpleDateFormat is lenient by
			     // default, so an out-of-range day rolls over instead of failing.
			     Date dateConsultaGasto = new SimpleDateFormat("dd-MM-yyyy").parse(fechaConvertidaConsultaGasto);
			     fechaConvertidaConsultaGasto = new SimpleDateFormat("yyyy-MM-dd").format(dateConsultaGasto);
		    } catch (ParseException e ){
		    	// On a parse failure the raw field text, assigned before parsing, is what gets
		    	// stored.
		    	e.printStackTrace();
		    }
		    datos.setFechaAhorro (fechaConvertidaConsultaGasto);
			// Cannot throw here, since the same text already parsed in the check above.
			datos.setAhorro(Double.parseDouble(montoAhorro.getText().toString()));
						
			if(base.insertarAhorro(datos)){
				
				// Concept and amount are cleared after a successful insert, but the date stays for
				// the next entry.
				ahorro.setText("");
				montoAhorro.setText("");
				Toast toast = Toast.makeText(this, getResources().getString(R.string.GuardoAhorro), Toast.LENGTH_SHORT);
			    toast.show();
			}else{
				Toast toast = Toast.makeText(this, getResources().getString(R.string.ErrorGenerico), Toast.LENGTH_SHORT);
			    toast.show();
			} 
			new DecimalFormat("###,###.##");
			} else {
				Toast toast = Toast.makeText(this, getResources().getString(R.string.MontoAhorro), Toast.LENGTH_SHORT);
			     toast.show();
			} 		
			} else {
				Toast toast = Toast.makeText(this, getResources().getString(R.string.ConceptoAhorro), Toast.LENGTH_SHORT);
			     toast.show();
			} 
			}
		// Separate ifs, not else-if, so every branch compares its own id with the clicked view.
		if(vista.getId() == findViewById(R.id.btnmenuAhorro).getId() ){
				finish();
				Intent i = new Intent( this, MainActivity.class );
				startActivity(i);
		}
		 
		
		if(vista.getId() == findViewById(R.id.img_flecha).getId() ){
			img_flecha.setImageResource(R.drawable.flecha_back);
			// Runs on the Timer thread after 100 ms, letting the back-arrow image show before
			// closing.
			TimerTask task = new TimerTask() {
				@Override public void run() {
               
           		finish();
           		Intent linsertar = new Intent( InsertarAhorro.this, MainActivity.class );
           		startActivity(linsertar);
           
         }
     };
     java.util.Timer t = new java.util.Timer();
     t.schedule(task,100);
				
		} 
	}
	
	// display current date both on the text view and the date picker 
		public void setCurrentDate() {

			// Looks up the date field and picker again, so this method works even if called before
			// onCreate binds them.
			fechaDeuda = (EditText) findViewById(R.id.fechaAhorro);
			final Calendar calendar = Calendar.getInstance();
			date_pickerD = (DatePicker) findViewById(R.id.date_pickerAhorro); 
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);

			String days = "";
			String months = "";
			
			// Pads the day to two digits: 5 gives "05", 12 gives "12".
			if(day < 10) {
				 days = "0" + day ;
			}
			if(day >= 10) {
				 days = "" + day ;
			}
			
			// Calendar months start at 0, so month 8 shows "09" and month 9 shows "10".
			if(month < 9 ) {
				  months = "0" + (month+1);
			}
			
			if(month >= 9 ) {
				  months = "" + (month+1);
			}

			fechaDeuda.setText(new StringBuilder() 
				.append(days).append("-") 
			    .append(months).append("-")
			    .append(year).append(""));

			// A null listener means moving the picker by hand does not update the text field.
			date_pickerD.init(year, month, day, null);

		}

		// add a click listener that opens the date dialog 
		public void addButtonListener() {

			fechaDeuda = (EditText) findViewById(R.id.fechaAhorro);

			fechaDeuda.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Android builds the dialog through onCreateDialog on the first call for this
					// id and reuses that dialog on later calls.
					showDialog(DATE_DIALOG_ID);

				}

			});
		}

		@Override
		protected Dialog onCreateDialog(int id) {
			
			Dialog dialog = null;

			// Any other id returns null.
			switch (id) {
			
			case DATE_DIALOG_ID: 
				// set date picker as current date 
				dialog = new DatePickerDialog(this, datePickerListener, year, month,day);
			break;
				
	    
	    }

                return dialog;

	}

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

			// Storing the selection keeps year, month and day in step with the text.
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			
			// set selected date into text view 
			 String daysD="";
			 String monthsD="";
			// Same two-digit padding as setCurrentDate.
			if(day < 10) {
				 daysD = "0" + day ;
			}
			if(day >= 10) {
				daysD = "" + day ;
			}
			
			if(month < 9 ) {
			  monthsD = "0" + (month+1);
			}
			
			if(month >= 9 ) {
			  monthsD = "" + (month+1);
			}
			
			fechaDeuda.setText(new StringBuilder()
			.append(daysD).append("-")      
			.append(monthsD).append("-")
			.append(year).append(""));

			// set selected date into date picker 
			date_pickerD.init(year, month, day, null);

		}
	};
	

	/**
	 * Finishes and opens MainActivity, the same as the back key.
	 */
	public void cerrar(View view){
		finish();
		Intent i = new Intent( this, MainActivity.class );
		startActivity(i);
		
	}
    @Override
	public void onBackPressed() {
		finish();
		Intent i = new Intent( this, MainActivity.class );
		startActivity(i);
	}
	
	
}
