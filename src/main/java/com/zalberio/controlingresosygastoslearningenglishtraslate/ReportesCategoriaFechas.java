/*
 * Lets the user pick a start date, an end date and one of four radio-button entry types, then
 * opens the ReporteCategoria screen with those values. onCreate fills both date fields with a
 * default range through setCurrentDate: the same day one month back, up to today.
 * addButtonListener makes a tap on either field open a DatePickerDialog by id, and onCreateDialog
 * routes that id to one of two OnDateSetListener fields, which keep the stored year/month/day
 * values and the field text in step. On the report button, Reporte reads the fields as dd-MM-yyyy,
 * rewrites them as yyyy-MM-dd and sends them as extras, while the menu button and Back both close
 * this screen and start MainActivity.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ReportesCategoriaFechas extends Activity implements View.OnClickListener {
  

  private TextView text_date, text_date2;
  private DatePicker date_pickerDreporteCategoria, datePickerFinalreporteCategoria;
  private Button button, button2;
  EditText fechaInicialreportecategoria, fechaFinalreportecategoria;
  Button btnreportesporcategoria, btnMenuDesdeReporteCategoria;
  /**
   * Set only inside Reporte, from the field text before it is converted.
   */
  String feinicial ="", fefinal ="";
  
  private RadioButton ringresos;
  private RadioButton rgastos;
  private RadioButton rahorros;
  private RadioButton rdeudas;

  /**
   * Request codes passed to showDialog by the field click listeners and matched in onCreateDialog;
   * the two values must differ or both fields would open the same dialog.
   */
  static final int DATE_DIALOG_ID = 0;
  static final int DATE_DIALOG_ID2 = 1;

  /**
   * Start-date parts, with a zero-based month as in Calendar (0 = January); set to today by
   * setCurrentDate, replaced by datePickerListener, and used to seed the start-date dialog.
   */
  private int year;
  private int month;
  private int day;
  
 
  /**
   * End-date parts with the same zero-based month, seeded by setCurrentDate and updated by
   * datePickerListener2.
   */
  private int year2;
  private int month2;
  private int day2;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.reportescategoriafechas);
    setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    fechaInicialreportecategoria = (EditText) findViewById(R.id.fechaInicialreportecategoria);
    // setCurrentDate and addButtonListener look these two fields up again, so these assignments
    // are repeated there.
    fechaFinalreportecategoria = (EditText) findViewById(R.id.fechaFinalreportecategoria);   

    // Get current date by calender

    setCurrentDate();

    // add click listeners to the date fields

    addButtonListener();
    btnreportesporcategoria = (Button) findViewById(R.id.btnreportesporcategoria);
    btnreportesporcategoria.setOnClickListener(this);
    btnMenuDesdeReporteCategoria = (Button) findViewById(R.id.btnMenuDesdeReporteCategoria);
    btnMenuDesdeReporteCategoria.setOnClickListener(this);
    ringresos = (RadioButton) findViewById(R.id.ringresos);
    rgastos = (RadioButton) findViewById(R.id.rgastos);
    rahorros = (RadioButton) findViewById(R.id.rahorros);
    rdeudas = (RadioButton) findViewById(R.id.rdeudas);
  }
  
  /**
   * The radio checks run in order and each one overwrites tipoReporte, so if several were checked
   * the last (Deuda) wins; with none checked an empty type is sent. A ParseException from either
   * field stops the method before any Intent is started.
   */
  public void Reporte() throws ParseException{
		String tipoReporte="";
		if(ringresos.isChecked())
			tipoReporte = "Ingreso";
		if(rgastos.isChecked())
			tipoReporte = "Gasto";
		if(rahorros.isChecked())
			tipoReporte = "Ahorro";
		if(rdeudas.isChecked())
			tipoReporte = "Deuda";
		

		   feinicial = fechaInicialreportecategoria.getText().toString();
		   fefinal = fechaFinalreportecategoria.getText().toString();
		   
		   // Example: a field reading 05-03-Y parses to 5 March and is reformatted as Y-03-05.
		   // SimpleDateFormat is lenient by default, so an out-of-range day such as 32-01 rolls
		   // over to 01-02 of the same year instead of failing.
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
			// Both dates travel as yyyy-MM-dd strings under the keys inicial and final, and the
			// entry type under reporte.
			Intent i=new Intent(ReportesCategoriaFechas.this, ReporteCategoria.class);
			i.putExtra("inicial", datefeinicial);
			i.putExtra("final", datefefinal);
			i.putExtra("reporte", tipoReporte);
			 startActivity(i);	
		}
  
  /**
   * finish() only schedules the close, so the startActivity call after it still runs and
   * MainActivity opens.
   */
  public void cerrar() {
		Intent i;			
		finish();
   	 
		i=new Intent(ReportesCategoriaFechas.this, MainActivity.class);
			startActivity(i); 
	}
  
  @Override
  public void onClick(View vista) {
			// Both buttons share this listener, so the view id decides which one was tapped.
			// finish() comes first, so this screen closes whether or not Reporte succeeds; on a
			// ParseException only the stack trace is printed and no report screen opens.
			if (vista.getId() == this.findViewById(R.id.btnreportesporcategoria).getId()) {
				finish();	
				try {
					Reporte();
				} catch (ParseException e) {
					e.printStackTrace();
				}
		   	}
			if (vista.getId() == this.findViewById(R.id.btnMenuDesdeReporteCategoria).getId()) {
				cerrar();
			}
		}
  

  	//------------date fechas-------------------
  	// fill in default dates: one month back up to today
    public void setCurrentDate() {
  	fechaInicialreportecategoria = (EditText) findViewById(R.id.fechaInicialreportecategoria);
  	fechaFinalreportecategoria = (EditText) findViewById(R.id.fechaFinalreportecategoria);
  	date_pickerDreporteCategoria = (DatePicker) findViewById(R.id.date_pickerDreporteCategoria);
  	datePickerFinalreporteCategoria = (DatePicker) findViewById(R.id.datePickerFinalreporteCategoria);
  	  // Both date triples start as today, so the start-date dialog opens on today even though the
  	  // start field below shows a date one month earlier.
  	  final Calendar calendar = Calendar.getInstance();
  	  year = calendar.get(Calendar.YEAR);
  	  month = calendar.get(Calendar.MONTH);
  	  day = calendar.get(Calendar.DAY_OF_MONTH);
  	  
  	  year2 = calendar.get(Calendar.YEAR);
  	  month2 = calendar.get(Calendar.MONTH);
  	  day2 = calendar.get(Calendar.DAY_OF_MONTH); 

  	    String days="", months="", monthsInicial ="";
  	   
  	    
  	  Log.e("month", ""+month);
  	    // Zero-pads today's day of month to two digits.
  	    if (day<10) {
  		  days = "0"+day;
  	    }
  	    if (day>=10) {
  		  days = ""+day;
  	    }
  	    // The start day comes from a copy moved back one month, so Calendar clamps it to the
  	    // shorter month: on the 31st of March it becomes 28 (or 29 in a leap year), giving 28-02-Y
  	    // instead of an invalid 31-02.
  	    Calendar anterior = (Calendar) calendar.clone();
  	    anterior.add(Calendar.MONTH, -1);
  	    int diaInicial = anterior.get(Calendar.DAY_OF_MONTH);
  	    String daysInicial = (diaInicial < 10 ? "0" : "") + diaInicial;
  	    
  	    // month is zero-based, so month+1 is the current month's number and month itself is the
  	    // previous month's number. Example: in May month is 4, so months becomes 05 and
  	    // monthsInicial 04; in October (9) months is 10 and monthsInicial 09.
  	    if (month<10) {
  	  	  
  	  	if ((month+1)<10) {  		  
	  		  months = "0"+(month+1);
	  	    }
	  	  else {
	  		  months = ""+(month+1);
	  	  }
  	  	monthsInicial = "0"+(month);
  	    }
  	    
  	    // November and December (10 and 11) need no padding: months is 11 or 12 and monthsInicial
  	    // 10 or 11.
  	    if (month>=10) {
	    	  months = ""+(month+1);
	    	  monthsInicial = ""+(month);
	      }
  	    
  	  // In January month is 0, which would give a previous month of 00, so it is replaced by 12
  	  // and the year drops by one: 15-01-Y yields a start of 15-12-(Y-1).
  	  if (month==0) {
  		  
  		  monthsInicial = "12";
  		  
  	     fechaInicialreportecategoria.setText(new StringBuilder()
  			 .append(daysInicial).append("-")
  			 .append(monthsInicial).append("-").append(year-1).append(""));
  	     
  	  }
  	  else {
  	     fechaInicialreportecategoria.setText(new StringBuilder()
  			 .append(daysInicial).append("-")
  			 .append(monthsInicial).append("-").append(year).append(""));
  	     
  	  }
      
    	   // The end field shows today in the same dd-MM-yyyy pattern that Reporte parses.
    	   fechaFinalreportecategoria.setText(new StringBuilder()
		   	 .append(days).append("-")
		     .append(months).append("-").append(year).append(""));

  	  // set current date into datepicker
  	  date_pickerDreporteCategoria.init(year, month, day, null);
  	}

  	/**
  	 * Activity builds a managed dialog through onCreateDialog only on the first showDialog call
  	 * for an id and reuses it after that.
  	 */
  	public void addButtonListener() {
  		fechaInicialreportecategoria = (EditText) findViewById(R.id.fechaInicialreportecategoria);
  		fechaInicialreportecategoria.setOnClickListener(new View.OnClickListener() {

  				@Override
  				public void onClick(View v) {
  					showDialog(DATE_DIALOG_ID);

  			}
  		});
  		fechaFinalreportecategoria = (EditText) findViewById(R.id.fechaFinalreportecategoria);
  		fechaFinalreportecategoria.setOnClickListener(new View.OnClickListener() {

  				@Override
  				public void onClick(View v) {
  					showDialog(DATE_DIALOG_ID2);

  			}
  		});
  	}

  	@Override
  	protected Dialog onCreateDialog(int id) {
  		// Each dialog opens on the values held in its triple when it is first built; any other id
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
  	 * Stores the chosen start date, rewrites the start field and moves the start DatePicker to it.
  	 * The dialog month is zero-based, so padding uses month < 9: month 8 is written 09 and month 9
  	 * is written 10.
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

  			fechaInicialreportecategoria.setText(new StringBuilder()
  					.append(daysD).append("-")
  					.append(monthsD).append("-").append(year).append(""));

  			// set selected date into datepicker also
  		 	date_pickerDreporteCategoria.init(year, month, day, null);

  		}
  	};
  	/**
  	 * Same steps as datePickerListener, but for the end date: it writes year2/month2/day2, the end
  	 * field and the end DatePicker.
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
  			fechaFinalreportecategoria.setText(new StringBuilder()
  					.append(daysD2).append("-")
  					.append(monthsD2).append("-").append(year2).append(""));

  			// set selected date into datepicker also
  		 	datePickerFinalreporteCategoria.init(year2, month2, day2, null);

  		}
  	};
  	//-------------fecha  fin date----------------
  
public void cerrar(View view) {
	Intent i;

	// Same close-then-open-MainActivity steps as cerrar(), with a View parameter.
	finish();
	 
	 
	i=new Intent(ReportesCategoriaFechas.this, MainActivity.class);
		startActivity(i); 
	
}

@Override
public void onBackPressed() {
	// Replaces the default Back behaviour: besides finishing, it starts MainActivity, so Back
	// leads there rather than to whatever screen was below.
	finish();
	 
	 
	Intent	i=new Intent(ReportesCategoriaFechas.this, MainActivity.class);
		startActivity(i); 


}
}
