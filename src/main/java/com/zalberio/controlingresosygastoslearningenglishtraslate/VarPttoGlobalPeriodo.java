/*
 * Lets the user choose a start and end date, then opens VariacionesPttoGlobal with the range as
 * yyyy-MM-dd extras. setCurrentDate seeds both fields with a range from one month back up to
 * today, and addButtonListener opens a DatePickerDialog by id. onCreateDialog builds that dialog
 * from the stored year/month/day values, and two OnDateSetListener fields write the chosen dates
 * back. onCreate also reads stored colour rows through BaseDaoColores and, if any exist, recolours
 * the layout background and both buttons. The menu button and Back close the screen and start
 * MainActivity.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VarPttoGlobalPeriodo extends Activity implements View.OnClickListener {
  

  private TextView text_date, text_date2;
  private DatePicker date_pickerD, datePickerFinal;
  private Button button, button2;
  EditText fechaInicialvarpttoglobal, fechaFinalvarpttoglobal;
  Button btnVervarpttoglobal, btnMenuDesdevarpttoglobal;
  String feinicial ="", fefinal ="";
  List listasColores;	
	/**
	 * Built with this activity in a field initializer, so it exists before onCreate runs.
	 */
	BaseDaoColores conexionesColores = new BaseDaoColores(this);
	/**
	 * Row count found by consultaColores; cambiaColor only recolours when it is above zero.
	 */
	int liscol=0;
  	    	   	
  /**
   * Request codes passed to showDialog by the field listeners and matched in onCreateDialog; they
   * must stay distinct.
   */
  static final int DATE_DIALOG_ID = 0;
  static final int DATE_DIALOG_ID2 = 1;

  /**
   * Start-date parts with a zero-based month as in Calendar; seeded to today and replaced by
   * datePickerListener.
   */
  private int year;
  private int month;
  private int day;
  
 
  /**
   * End-date parts, seeded to today and replaced by datePickerListener2.
   */
  private int year2;
  private int month2;
  private int day2;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.varpttoglobalfechas);
    setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    		    
    // The same ids are looked up again inside setCurrentDate and addButtonListener.
    fechaInicialvarpttoglobal = (EditText) findViewById(R.id.fechaInicialvarflujoefectivo);
    fechaFinalvarpttoglobal = (EditText) findViewById(R.id.fechaFinalflujoefectivo);   

    // Get current date by calender

    setCurrentDate();

    // add click listeners to the date fields

    addButtonListener();
    btnVervarpttoglobal = (Button) findViewById(R.id.btnVervarpttodetalle);
    btnVervarpttoglobal.setOnClickListener(this);
    btnMenuDesdevarpttoglobal = (Button) findViewById(R.id.btnMenuDesdevarpttodetalle);
    btnMenuDesdevarpttoglobal.setOnClickListener(this);
    
    // Must run after both buttons are looked up, because cambiaColor sets their backgrounds
    // through these fields.
    consultaColores();
    
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }
  
/**
 * Counts the colour rows and applies the theme only when at least one exists, so an empty table
 * leaves the layout's own colours.
 */
private void consultaColores() {

		List listasColores = conexionesColores.llenarColores(); 
		
		liscol = listasColores.size();

			if (liscol > 0) {
				cambiaColor();
			}
	}
	
	public void cambiaColor() {
		
		// Runs a second query with a new DAO instead of reusing the list that consultaColores
		// counted.
		BaseDaoColores conexiones = new BaseDaoColores(this);
		List listas = conexiones.llenarColores();
		String colorFondo = "";
		
		int col=liscol;
		Log.e("col num", ""+col);
		
		// Each row overwrites colorFondo, so with several rows the background name of the last one
		// wins; with no rows it stays empty and no branch below matches.
		for(Object datos2 : listas){				
		 	final ColorDTO elementosE = (ColorDTO) datos2;						 
		 	colorFondo = elementosE.getFondoColor();
		 	elementosE.getColorBoton();
		}
		
		RelativeLayout li = (RelativeLayout) findViewById(R.id.varpttoglobal_popup); //recuperamos el layout de nuestro activity
		// Only these seven names change anything, and any other value keeps the default colours.
		// Each branch sets a fixed background hex and the same-named colour resource on both
		// buttons, except negro, which pairs a black background with the grey resource.
		if ((col>0) && (colorFondo.equals("azul"))) {
			li.setBackgroundColor(Color.parseColor("#094fa4"));			
			btnVervarpttoglobal.setBackgroundResource(R.color.azul);	
			btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.azul);						
			}
		if ((col>0) && (colorFondo.equals("morado"))) {
			li.setBackgroundColor(Color.parseColor("#800080"));			
			btnVervarpttoglobal.setBackgroundResource(R.color.morado);	
			btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.morado);						
			}
		if ((col>0) && (colorFondo.equals("naranja"))) {
			li.setBackgroundColor(Color.parseColor("#f5891d"));			
			btnVervarpttoglobal.setBackgroundResource(R.color.naranja);	
			btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.naranja);						
			}
		if ((col>0) && (colorFondo.equals("turquesa"))) {
			li.setBackgroundColor(Color.parseColor("#7eb6bb"));			
			btnVervarpttoglobal.setBackgroundResource(R.color.turquesa);
			btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.turquesa);						
			}
		if ((col>0) && (colorFondo.equals("rojo"))) {
			li.setBackgroundColor(Color.parseColor("#9E0000"));			
			btnVervarpttoglobal.setBackgroundResource(R.color.rojo);	
			btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.rojo);						
			}
			if ((col>0) && (colorFondo.equals("verde"))) {
			li.setBackgroundColor(Color.parseColor("#428b12"));
			btnVervarpttoglobal.setBackgroundResource(R.color.verde);
			btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.verde);						
			}				
			
			if ((col>0) && (colorFondo.equals("negro"))) {
			li.setBackgroundColor(Color.parseColor("#000000"));
			btnVervarpttoglobal.setBackgroundResource(R.color.colorgrisdegradado);
			btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.colorgrisdegradado);
							
			}
	
	}
  
  /**
   * Throws ParseException if either field is not in dd-MM-yyyy form, before any Intent starts.
   * Only the two dates are sent; there is no report type here.
   */
  public void Reporte() throws ParseException{
		   feinicial = fechaInicialvarpttoglobal.getText().toString();
		   fefinal = fechaFinalvarpttoglobal.getText().toString();
		   
		   // Example: 09-11-Y parses to 9 November and becomes Y-11-09. Parsing is lenient by
		   // default, so 31-04 rolls over to 01-05 instead of failing.
		   String datefeinicial = feinicial;
			//Creating SimpleDateFormat object for source string date format    
			SimpleDateFormat sourceFormat = new SimpleDateFormat("dd-MM-yyyy");
			//parsing the string date into Date object    
			Date date = sourceFormat.parse(datefeinicial); 
			//Instantiating SimpleDateFormat with desired date format    
			SimpleDateFormat requiredFormat = new SimpleDateFormat("yyyy-MM-dd"); 
			//Formatting Date according to the given format   
			datefeinicial = requiredFormat.format(date);
			String datefefinal = fefinal;
			//Creating SimpleDateFormat object for source string date format    
			SimpleDateFormat sourceFormat2 = new SimpleDateFormat("dd-MM-yyyy"); 
			//parsing the string date into Date object    
			Date date2 = sourceFormat2.parse(datefefinal);
			//Instantiating SimpleDateFormat with desired date format    
			SimpleDateFormat requiredFormat2 = new SimpleDateFormat("yyyy-MM-dd"); 
			//Formatting Date according to the given format   
			datefefinal = requiredFormat2.format(date2);
			// The range travels under the keys inicial and final, both as yyyy-MM-dd strings.
			Intent i=new Intent(VarPttoGlobalPeriodo.this, VariacionesPttoGlobal.class);
			i.putExtra("inicial", datefeinicial);
			i.putExtra("final", datefefinal);			
			 startActivity(i);	
		}
  
  /**
   * finish() only schedules the close; the MainActivity start after it still runs.
   */
  public void cerrar() {
		Intent i;			
		finish();
   	 
		i=new Intent(VarPttoGlobalPeriodo.this, MainActivity.class);
			startActivity(i); 
	}
  
  @Override
  public void onClick(View vista) {
			// Both buttons share this listener, so the view id picks the branch. The screen is
			// finished before Reporte, so a parse failure leaves only a printed stack trace and no
			// next screen.
			if (vista.getId() == this.findViewById(R.id.btnVervarpttodetalle).getId()) {
				finish();			
				try {
					Reporte();
				} catch (ParseException e) {
					e.printStackTrace();
				}
		   	}

   		    // Repeats the steps of cerrar() inline.
   		    if (vista.getId() == this.findViewById(R.id.btnMenuDesdevarpttodetalle).getId()) {
   		    	 Intent i;
					finish();
    				i=new Intent(VarPttoGlobalPeriodo.this, MainActivity.class);
    					startActivity(i); 
   					    }
		}
  
  //-------------------fecha inicio de date-----------	 

  	public void setCurrentDate() {
  	fechaInicialvarpttoglobal = (EditText) findViewById(R.id.fechaInicialvarflujoefectivo);
  	fechaFinalvarpttoglobal = (EditText) findViewById(R.id.fechaFinalflujoefectivo);
  	date_pickerD = (DatePicker) findViewById(R.id.datePickerflujo);
  	datePickerFinal = (DatePicker) findViewById(R.id.datePickerFinalflujo);
  	  final Calendar calendar = Calendar.getInstance();
  	  // Both triples start as today, so the start dialog opens on today although the start field
  	  // shows a date one month earlier.
  	  year = calendar.get(Calendar.YEAR);
  	  month = calendar.get(Calendar.MONTH);
  	  day = calendar.get(Calendar.DAY_OF_MONTH);
  	  
  	  year2 = calendar.get(Calendar.YEAR);
  	  month2 = calendar.get(Calendar.MONTH);
  	  day2 = calendar.get(Calendar.DAY_OF_MONTH); 

  	    String days="", months="", monthsInicial ="";
  	   
  	    
  	  Log.e("month", ""+month);
  	    // Zero-pads today's day to two digits.
  	    if (day<10) {
  		  days = "0"+day;
  	    }
  	    if (day>=10) {
  		  days = ""+day;
  	    }
  	    // The start day is taken from a copy moved back one month, so Calendar clamps it: from the
  	    // 31st of May it gives 30, since April has 30 days, and the field reads 30-04-Y.
  	    Calendar anterior = (Calendar) calendar.clone();
  	    anterior.add(Calendar.MONTH, -1);
  	    int diaInicial = anterior.get(Calendar.DAY_OF_MONTH);
  	    String daysInicial = (diaInicial < 10 ? "0" : "") + diaInicial;
  	    
  	    // month is zero-based, so month+1 is this month's number and month itself is last month's
  	    // number. Example: in August (7) months becomes 08 and monthsInicial 07; in October (9)
  	    // they are 10 and 09.
  	    if (month<10) {
  	  	  
  	  	if ((month+1)<10) {  		  
	  		  months = "0"+(month+1);
	  	    }
	  	  else {
	  		  months = ""+(month+1);
	  	  }
  	  	monthsInicial = "0"+(month);
  	    }
  	    
  	    // For months 10 and 11 both strings already have two digits.
  	    if (month>=10) {
	    	  months = ""+(month+1);
	    	  monthsInicial = ""+(month);
	      }
  	    
  	  // January (0) would otherwise give 00, so the previous month is set to 12 and the year drops
  	  // by one, as in 20-01-Y giving 20-12-(Y-1).
  	  if (month==0) {
  		  
  		  monthsInicial = "12";
  		  
  	     fechaInicialvarpttoglobal.setText(new StringBuilder()
  			 .append(daysInicial).append("-")
  			 .append(monthsInicial).append("-").append(year-1).append(""));
  	     
  	  }
  	  else {
  	     fechaInicialvarpttoglobal.setText(new StringBuilder()
  			 .append(daysInicial).append("-")
  			 .append(monthsInicial).append("-").append(year).append(""));
  	     
  	  }
      
    	   // Today in dd-MM-yyyy, the pattern Reporte expects.
    	   fechaFinalvarpttoglobal.setText(new StringBuilder()
		   	 .append(days).append("-")
		     .append(months).append("-").append(year).append(""));

  	  // set current date into datepicker
  	  date_pickerD.init(year, month, day, null);
  	}

  	/**
  	 * Activity calls onCreateDialog only on the first showDialog for each id and then reuses that
  	 * dialog.
  	 */
  	public void addButtonListener() {
  		fechaInicialvarpttoglobal = (EditText) findViewById(R.id.fechaInicialvarflujoefectivo);
  		fechaInicialvarpttoglobal.setOnClickListener(new View.OnClickListener() {

  				@Override
  				public void onClick(View v) {
  					showDialog(DATE_DIALOG_ID);
  					

  			}
  		});
  		
  		fechaFinalvarpttoglobal = (EditText) findViewById(R.id.fechaFinalflujoefectivo);
  		fechaFinalvarpttoglobal.setOnClickListener(new View.OnClickListener() {

  				@Override
  				public void onClick(View v) {
  					showDialog(DATE_DIALOG_ID2);
  					

  			}
  		});
  	}

  	@Override
  	protected Dialog onCreateDialog(int id) {
  		// Each dialog starts on the triple's values at the time it is first built; an unknown id
  		// returns null.
  		switch (id) {
  		case DATE_DIALOG_ID:
  			// set date picker as current date
  			return new DatePickerDialog(this, datePickerListener, year,
  					month, day);
  		case DATE_DIALOG_ID2:
  			return new DatePickerDialog(this, datePickerListener2, year2,
  					month2, day2);
  		}
  		return null;
  	}

  	/**
  	 * Saves the chosen start date, rewrites the start field and moves the start DatePicker to it.
  	 * The zero-based month is padded when below 9: month 0 gives 01 and month 11 gives 12.
  	 */
  	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

  		// when dialog box is closed, below method will be called.
  		@Override
  		public void onDateSet(DatePicker view, int selectedYear,
  				int selectedMonth, int selectedDay) {
  			year = selectedYear;
  			month = selectedMonth+ 0;
  			day = selectedDay;
  			String daysD="", monthsD="";		    
  		    if (day<10) {
  			  daysD = "0"+day;
  		    }
  		    if (day>=10) {
  			  daysD = ""+day;
  		    }
		    if (month<9) {
			  Log.e("valor del mes: ", ""+month);
	  		  monthsD = "0"+(month+1);
		    }
		    if (month>=9) {
		    	  Log.e("valor del mes2: ", ""+month);
		    	  monthsD = ""+(month+1);
		      }
  			// set selected date into textvieww

  			fechaInicialvarpttoglobal.setText(new StringBuilder()
  					.append(daysD).append("-")
  					.append(monthsD).append("-").append(year).append(""));
  			
  			// set selected date into datepicker also
  		 	date_pickerD.init(year, month, day, null);

  		}
  	};
  	/**
  	 * Same steps for the end date, updating year2/month2/day2, the end field and the end
  	 * DatePicker.
  	 */
  	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			year2 = selectedYear;
			month2 = selectedMonth+ 0;
			day2 = selectedDay;
			String daysD2="", monthsD2="";		    
		    if (day2<10) {
			  daysD2 = "0"+day2;
		    }
		    if (day2>=10) {
			  daysD2 = ""+day2;
		    }
		    if (month2<9) {
			  Log.e("valor del mes: ", ""+month);
        		  monthsD2 = "0"+(month2+1);
	    }
	    if (month2>=9) {
	    	  Log.e("valor del mes2: ", ""+month);
	    	  monthsD2 = ""+(month2+1);
	       }
			// set selected date into textvieww
			fechaFinalvarpttoglobal.setText(new StringBuilder()
					.append(daysD2).append("-")
					.append(monthsD2).append("-").append(year2).append(""));

			// set selected date into datepicker also
		 	datePickerFinal.init(year2, month2, day2, null);

		}
	};
  	//-------------fecha  fin date----------------
  
public void cerrar(View view) {
	Intent i;

	// Same close-then-open-MainActivity steps as cerrar(), with a View parameter.
	finish();	 
	i=new Intent(VarPttoGlobalPeriodo.this, MainActivity.class);
	startActivity(i); 
	
}

@Override
public void onBackPressed() {
	// Overrides Back so it also starts MainActivity instead of only closing this screen.
	finish();
	Intent i;
	 
	i=new Intent(VarPttoGlobalPeriodo.this, MainActivity.class);	 
	startActivity(i); 
}
}
