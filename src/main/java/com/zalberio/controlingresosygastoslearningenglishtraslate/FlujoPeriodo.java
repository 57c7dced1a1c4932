/*
 * Lets the user pick a start and end date for a cash-flow report and opens FlujosdeEfectivo with
 * both. On creation it fills the end field with today and the start field with the same day one
 * month earlier, both as dd-MM-yyyy, and makes each field open its own DatePickerDialog. The two
 * dialog listeners write the picked date back into their field and picker and into separate
 * year/month/day fields that seed the dialogs. Reporte converts both texts to yyyy-MM-dd and
 * passes them as the extras inicial and final.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FlujoPeriodo extends Activity implements View.OnClickListener{
	
	EditText  fechaInicialflujo;
	EditText  fechaFinalflujo;
	
	Button    btnVerFlujo;
	Button    btnMenuDesdeFlujo;
	
	
	/*Date picker*/
	private int year;
	private int month;
	private int day;
	
	private int year2;
	private int month2;
	private int day2;
	
	/*Botones para que sea visible el date picker*/

	private Button button;
	private Button button2;
	private TextView text_date;
	private TextView text_date2;
	
	
	/*Picker*/
	private DatePicker date_pickerD;
	private DatePicker datePickerFinal;

	/*Modifica la fecha del date picker*/
	static final int DATE_DIALOG_ID = 0;
	static final int DATE_DIALOG_ID2 = 1;
	
	//Variables a utilizar en la clase
		String feinicial= "";
		String fefinal  = "";
	
	 
	 
		 @Override
		    protected void onCreate(Bundle icicle) {
		        super.onCreate(icicle);
		        setContentView(R.layout.flujoperiodo);
		        
		        
	            fechaInicialflujo = (EditText)findViewById(R.id.editFlujoFechaInicial);
	            fechaFinalflujo   = (EditText)findViewById(R.id.editFinalFlujo);
	            
	            // Fills both fields and sets the dialog seed values that onCreateDialog reads
	            // later.
	            setCurrentDate();
	            addButtonListener();
	          
	            //Button flujoperiodo
	            btnVerFlujo = (Button)findViewById(R.id.btnverFlujoFinal);
	            btnVerFlujo.setOnClickListener(this);
	            
	            //Boton de Regresar al Menu Principal
	            btnMenuDesdeFlujo = (Button)findViewById(R.id.btnmenudefluujos);
	            btnMenuDesdeFlujo.setOnClickListener(this);
	            
		 }
		 /**
		  * Parses both fields as dd-MM-yyyy and reformats them as yyyy-MM-dd, so 05-03-Y becomes
		  * Y-03-05. Text that doesn't parse throws ParseException before the intent is built, so
		  * no report opens; parsing is lenient by default, so a day such as 31-02 rolls into the
		  * next month.
		  */
		 public void  Reporte() throws ParseException{
				//Fechas capturadas en dd-MM-yyyy
		            feinicial = fechaInicialflujo.getText().toString();
		            fefinal   = fechaFinalflujo.getText().toString();
		            
		            
		            /*************************/
		
		            String datefeinicial = feinicial;
		            Date date = new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
		            String datefeinicial2 = new SimpleDateFormat("yyyy-MM-dd").format(date);
		            //
		            String datefefinal = fefinal;
		            Date date2 = new SimpleDateFormat("dd-MM-yyyy").parse(datefefinal);
		            String datefefina2 = new SimpleDateFormat("yyyy-MM-dd").format(date2);
		            
		            Intent i = new Intent(this,FlujosdeEfectivo.class);
		            i.putExtra("inicial",datefeinicial2);
		            i.putExtra("final",datefefina2);
		            startActivity(i);
		 }
		 
		 //Metodo para regresar al menu principal
			public void cerrar() {
				finish();
				Intent i = new Intent(this,MainActivity.class);
	            startActivity(i);
		    }
			
			@Override
			public void onClick(View vista) {
				//Ver Flujo Final
					if(vista.getId() ==findViewById(R.id.btnverFlujoFinal).getId()){
						// finish runs before Reporte, so this screen closes even when parsing
						// fails.
						finish();
						try {
							Reporte();
						} catch (ParseException e) {
							
							e.printStackTrace();
						}
					}
					
					if(vista.getId() ==findViewById(R.id.btnmenudefluujos).getId()){
						cerrar();
					}
			}

		//DatePicker obtiene la información de la fecha inicial
		public void setCurrentDate() {
			fechaInicialflujo = (EditText)findViewById(R.id.editFlujoFechaInicial);
		    fechaFinalflujo = (EditText)findViewById(R.id.editFinalFlujo);
		    date_pickerD =(DatePicker)findViewById(R.id.datePickerflujo);
		    
		    datePickerFinal = (DatePicker)findViewById(R.id.datePickerFinalflujo);
		    
		        final Calendar calendar = Calendar.getInstance();
		        year  = calendar.get(Calendar.YEAR);
		        month = calendar.get(Calendar.MONTH);
		        day   = calendar.get(Calendar.DAY_OF_MONTH);        
		        
		        
			    //Fecha Final del periodo que se necesita
			        year2  = calendar.get(Calendar.YEAR);
			        month2 = calendar.get(Calendar.MONTH);
			        day2   = calendar.get(Calendar.DAY_OF_MONTH);
			  
			        String days ="";
					 String months  ="";
					 String monthsInicial  ="";
					
					
					// Pads the day to two digits, e.g. 7 becomes "07".
					if(day<10){
						days += "0"+day;
					}

					if(day>=10){
						days += day+"";
					}
					// The start day comes from a copy moved back one month, which Calendar clamps
					// to the shorter month: from day 31 of March it yields 28 or 29.
					Calendar anterior = (Calendar) calendar.clone();
					anterior.add(Calendar.MONTH, -1);
					int diaInicial = anterior.get(Calendar.DAY_OF_MONTH);
					String daysInicial = (diaInicial < 10 ? "0" : "") + diaInicial;

					// Because month is 0-based, month itself is the 1-based number of the previous
					// month, e.g. month 2 (March) gives start "02" and end "03".
					if(month<10){
						if(month+1<10){
							months = "0"+(month+1);
						}else{
					    months = (month+1)+"";
						}
						//La fecha inicial es un mes antes
						monthsInicial = "0"+month;
					}

					if(month>=10){
						months = (month+1)+"";
						monthsInicial = (month+0)+"";
					}
					
					// January (month 0) has no previous month in the same year, so the start
					// becomes December of year-1.
					if(month==0){
							monthsInicial = "12";
						    fechaInicialflujo.setText(new StringBuilder()
					        .append(daysInicial).append("-")
					        .append(monthsInicial).append("-")
					        .append((year-1)).append("")); 
						
					}else{
					//Inserto al Edit

					    fechaInicialflujo.setText(new StringBuilder()
				        .append(daysInicial).append("-")
				        .append(monthsInicial).append("-")
				        .append(year).append(""));
					}
					 
					//Inserto al Edit

				    fechaFinalflujo.setText(new StringBuilder()
			        .append(days).append("-")
			        .append(months).append("-")
			        .append(year).append(""));

			        date_pickerD.init(year, month, day, null);
		        
		    }

			

		    /**
		     * Each field opens its own dialog by id; the dialogs are built through onCreateDialog.
		     */
		    public void addButtonListener() {
		//Muestra el Date picker al pulsar la fecha inicial
	            fechaInicialflujo = (EditText)findViewById(R.id.editFlujoFechaInicial);

	            fechaInicialflujo.setOnClickListener(new  View.OnClickListener() {     
	            public void onClick(View arg0) { 
	            showDialog(DATE_DIALOG_ID);

	            }

	            });
	            //Para aparezca el Date picker sobre el EditFinal
	            fechaFinalflujo = (EditText)findViewById(R.id.editFinalFlujo);

	            fechaFinalflujo.setOnClickListener(new  View.OnClickListener() {     
    		public void onClick(View arg0) { 
    		showDialog(DATE_DIALOG_ID2);

                        }

    		});

		    }
		    
		    

			 	/**
			 	 * Stores the picked start date in year, month and day, then writes it padded as
			 	 * dd-MM-yyyy, e.g. day 5 and month 2 give 05-03-year, and moves the start picker
			 	 * to it.
			 	 */
			 	private DatePickerDialog.OnDateSetListener datePickerListener 
			    = new DatePickerDialog.OnDateSetListener() {

			// El usuario coloca la fecha en el Picker
			@Override
			public void onDateSet(DatePicker view, int selectedYear, 
					int selectedMonth, int selectedDay) {
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			
			
			 String days   = "";
			 String months = "";
			
			
			//Cambia si es 1 pone 01
			 if(day <10)
			 {
			 days += "0"+day;
			 }
			if(day >= 10)
			 {
			 days += day +"";
			 }
			 
			// Month is 0 based, just add 1
			if(month <9)
			 {
			 months += "0"+(month+1);
			 }
			 if(month >= 9)
			 {
			 months += (month+1) +"";
			 }

			 //Inserto al Edit
			    fechaInicialflujo.setText(new StringBuilder()
		        .append(days).append("-")
		        .append(months).append("-")
		        .append(year).append(""));
			    //Date picker cambia de fecha

			    date_pickerD.init(year, month, day, null);

			}
			};

			  //Date Picker Fecha Final

			 	private DatePickerDialog.OnDateSetListener datePickerListener2 
			    = new DatePickerDialog.OnDateSetListener() {

			// El usuario coloca la fecha en el Picker.
			@Override
			public void onDateSet(DatePicker view, int selectedYear, 
					int selectedMonth, int selectedDay) {
			// set selected date into textview
				year2 = selectedYear;
				// End-date counterpart of datePickerListener, using year2, month2 and day2, the
				// end field and the end picker.
				month2 = selectedMonth;
				day2 = selectedDay;
			

				 String days2 ="";
				 String months2 ="";
				
				//Cambia si es 1 pone 01
				 if(day2 <10)
				 {
				 days2 += "0"+day2;
				 }
				
				 if(day2 >= 10)
				 {
				 days2 += day2 +"";

				 }

				// Month is 0 based, just add 1
				if(month2 <9)
				 {
				 months2 += "0"+(month2+1);
				 }

				 if(month2 >= 9)
				 {
				 months2 += (month2+1) +"";
				 }
				 
				 //Inserto al Edit
				    fechaFinalflujo.setText(new StringBuilder()
			        .append(days2).append("-")
			        .append(months2).append("-")
			        .append(year2).append(""));
			    //Date picker cambia de fecha
				  datePickerFinal.init(year2, month2, day2, null);

			}
			};

		  //Solo regresar al Menu Inicial
		  	public void cerrar(View view) {
				// Same as cerrar() but takes a View, so it can serve as a click handler.
				finish();
				Intent i = new Intent(this,MainActivity.class);
	            startActivity(i);
		    }
		  	
		  	@Override
		    public void onBackPressed() {
			  			// Back returns to MainActivity rather than only closing this screen.
			  			finish();
			  			Intent i = new Intent(this,MainActivity.class);
			            startActivity(i);
				    }

			    /*Iniciar el Date Picker*/
			    @Override
				    protected Dialog onCreateDialog(int id) {
				        // showDialog reaches this with DATE_DIALOG_ID or DATE_DIALOG_ID2; the
				        // framework creates each managed dialog once and reuses it, so its initial
				        // date comes from the fields at first opening.
				        switch (id) {
				        case DATE_DIALOG_ID:
				            return new DatePickerDialog(this, 
				                    datePickerListener, 
				                    year, month,day);
				        case DATE_DIALOG_ID2:
				        	return new DatePickerDialog(this, 
				                    datePickerListener2, 
				                    year2, month2,day2);
				    }
				        // Any other id yields no dialog.
				        return null;
				    }
			  
}
