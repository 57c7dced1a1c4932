/*
 * Lets the user pick a start and an end date and opens the Reportes screen for that range. On
 * creation it fills both date fields with defaults running from one month back to today, makes a
 * tap on each field open a date picker dialog, binds the two buttons and applies the stored colour
 * theme. Each dialog's listener writes the chosen date into its field as dd-MM-yyyy and keeps it
 * in its own day, month and year fields. The report button reads both fields, converts them to
 * yyyy-MM-dd and passes them as the extras "inicial" and "final".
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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MenuReporteMes extends Activity implements OnClickListener {
	
	Button verReporte,btnVerReporteFechas,btnMenuFromReporteFechas,btnmenuPrincipal;
	Spinner mesReporte,periodoReporte; 
	String mes="",periodoano="",feinicial="",fefinal="";
	
	List listasColores;
	/**
	 * Created with this activity as context during field initialisation; consultaColores queries
	 * it.
	 */
	BaseDaoColores conexionesColores = new BaseDaoColores(this);
	int liscol=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reportefechas);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		editFechaReporteInicial = (EditText) findViewById(R.id.editFechaReporteInicial);
		editReporteFechaFinal = (EditText) findViewById(R.id.editReporteFechaFinal); 	
			
		// setCurrentDate must run before any dialog opens, since onCreateDialog starts each picker
		// from the year, month and day fields it sets.
		setCurrentDate();
		addButtonListener();	
		
		btnVerReporteFechas = (Button) findViewById(R.id.btnVerReporteFechas);		
		btnVerReporteFechas.setOnClickListener(this);
			
		btnMenuFromReporteFechas = (Button) findViewById(R.id.btnMenuFromReporteFechas);
		btnMenuFromReporteFechas.setOnClickListener(this);
		
		consultaColores();
	
	}

	/**
	 * Calls cambiaColor only when the colour table has at least one record; otherwise the XML
	 * colours stay.
	 */
	private void consultaColores() {
		List listasColores=conexionesColores.llenarColores();
		liscol= listasColores.size();
		
		if(liscol>0){
			cambiaColor();
		}
		
	}	
	
	
	/**
	 * Takes the last colour record's background name and sets a fixed hex colour on the layout and
	 * the matching colour resource on both buttons. Black gets grey gradient buttons, and an
	 * unknown name changes nothing.
	 */
	public void cambiaColor(){
		String colorFondo="";
		
		BaseDaoColores conexiones = new BaseDaoColores(this);
		
		List listas=conexiones.llenarColores();
		int col=liscol;
		
		Log.e("col num", ""+col);
		
		ColorDTO elementosE;
		Iterator m=listas.iterator();
		while(m.hasNext())
		{
			Object datos = m.next();
			elementosE=(ColorDTO)datos;
			colorFondo=elementosE.getFondoColor();
			elementosE.getColorBoton();	
		}	
		
		RelativeLayout li =(RelativeLayout) findViewById(R.id.reportefechas_popup);
		
		//si es azul
		if(col>0 && colorFondo.equals("azul")){
			li.setBackgroundColor(Color.parseColor("#094fa4")); //azul fondo
			btnVerReporteFechas.setBackgroundResource(R.color.azul);		
			btnMenuFromReporteFechas.setBackgroundResource(R.color.azul);			
		}
		
		//si es morado
		if(col>0 && colorFondo.equals("morado")){
			li.setBackgroundColor(Color.parseColor("#800080")); //morado fondo
			btnVerReporteFechas.setBackgroundResource(R.color.morado);
			btnMenuFromReporteFechas.setBackgroundResource(R.color.morado);					
		}
		
		//si es naranja
		if(col>0 && colorFondo.equals("naranja")){
			li.setBackgroundColor(Color.parseColor("#f5891d")); //naranja fondo
			btnVerReporteFechas.setBackgroundResource(R.color.naranja);
			btnMenuFromReporteFechas.setBackgroundResource(R.color.naranja);
		}
		
		//si es turquesa
		if(col>0 && colorFondo.equals("turquesa")){
			li.setBackgroundColor(Color.parseColor("#7eb6bb")); //turquesa fondo	
			btnVerReporteFechas.setBackgroundResource(R.color.turquesa);
			btnMenuFromReporteFechas.setBackgroundResource(R.color.turquesa);
		}
		
		//si es rojo
		if(col>0 && colorFondo.equals("rojo")){
			li.setBackgroundColor(Color.parseColor("#9E0000")); //rojo fondo
			btnVerReporteFechas.setBackgroundResource(R.color.rojo);
			btnMenuFromReporteFechas.setBackgroundResource(R.color.rojo);
		}
		
		//si es verde
		if(col>0 && colorFondo.equals("verde")){
			li.setBackgroundColor(Color.parseColor("#428b12"));	//verde fondo	
			btnVerReporteFechas.setBackgroundResource(R.color.verde);
			btnMenuFromReporteFechas.setBackgroundResource(R.color.verde);
		}	
		
		//si es negro
		if(col>0 && colorFondo.equals("negro")){
			li.setBackgroundColor(Color.parseColor("#000000"));	//negro fondo	
			btnVerReporteFechas.setBackgroundResource(R.color.colorgrisdegradado);
			btnMenuFromReporteFechas.setBackgroundResource(R.color.colorgrisdegradado);
		}	
		
		
	
		
	}


	/*
	 FECHAS 
	 */
	
	private int month,year,day;	
	/**
	 * Date last chosen for the end field, mirroring month, year and day for the start field;
	 * months are zero-based as in Calendar, so 0 is January.
	 */
	private int month2,year2,day2;	
	private TextView text_date,text_date2;	
	
	private DatePicker datePickerReportePeriodo1;	
	private DatePicker datePickerReportePeriodoFinal2;
	
	   /**
	    * Ids passed to showDialog and matched in onCreateDialog: 0 selects the start date picker
	    * and 1 the end one.
	    */
	   static final int DATE_DIALOG_ID = 0;
	   static final int DATE_DIALOG_ID2 = 1;	   
	   
	   EditText editFechaReporteInicial,editReporteFechaFinal;
	
		
		/**
		 * Puts today's date in the end field and the same day one month earlier in the start
		 * field, both as dd-MM-yyyy, and seeds both sets of date fields with today. Because
		 * Calendar months are zero-based, the stored month already equals the previous month's
		 * one-based number; month 2 gives "03" for the end field and "02" for the start field.
		 */
		public void setCurrentDate() {	
			
			editFechaReporteInicial = (EditText) findViewById(R.id.editFechaReporteInicial);
			editReporteFechaFinal = (EditText) findViewById(R.id.editReporteFechaFinal); 
			
			datePickerReportePeriodo1 = (DatePicker) findViewById(R.id.datePickerReportePeriodo1);
			datePickerReportePeriodoFinal2 = (DatePicker) findViewById(R.id.datePickerReportePeriodoFinal2);
			
			final Calendar calendar = Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			 month = calendar.get(Calendar.MONTH);
			 day = calendar.get(Calendar.DAY_OF_MONTH);
			 
			 year2 = calendar.get(Calendar.YEAR);
			 month2 = calendar.get(Calendar.MONTH);
			 day2 = calendar.get(Calendar.DAY_OF_MONTH);	 
			 
			 
			 String days="",months="",monthsInicial="";
			 Log.e("month", ""+month);			 
			 
			 if(day<10){				 
				 days="0"+day;
			 }
			 if(day>=10){				 
				 days=""+day;
			 }			 
			 // Subtracting a month clamps the day to the shorter month, so a 31st whose previous
			 // month has 30 days yields 30 as the start day.
			 Calendar anterior = (Calendar) calendar.clone();
			 anterior.add(Calendar.MONTH, -1);
			 int diaInicial = anterior.get(Calendar.DAY_OF_MONTH);
			 String daysInicial = (diaInicial < 10 ? "0" : "") + diaInicial;
			 
			 // Months 0 to 9 zero-pad the start month; month 9 gives end "10" and start "09".
			 if(month<10){
				 if((month+1)<10){
					 months="0"+(month+1);					 
				 }else{
					 months=""+(month+1);					 
				 }
				 monthsInicial="0"+month;
			 }			 
			 
			 // Months 10 and 11 need no padding: month 11 gives end "12" and start "11".
			 if(month>=10){
				 months=""+(month+1); 
				 monthsInicial=""+month;
			 }
			 
			 // For January (month 0), the branch above would leave start month "00", so the start
			 // rolls back to month 12 of the previous year.
			 if(month==0){				 
				 monthsInicial="12";
				 editFechaReporteInicial.setText(new StringBuilder().append(daysInicial).append("-")
							.append(monthsInicial).append("-").append(year-1).append(""));	
			 }else{
				 editFechaReporteInicial.setText(new StringBuilder().append(daysInicial).append("-")
							.append(monthsInicial).append("-").append(year).append(""));		 
			 }			
			
			editReporteFechaFinal.setText(new StringBuilder().append(days).append("-")
					.append(months).append("-").append(year).append(""));			
			
			// Only the start picker view is set here, with no change listener attached.
			datePickerReportePeriodo1.init(year, month, day, null);
		}
	 

		  /**
		   * Makes a tap on each date field open its picker through the activity's managed dialogs,
		   * using the ids above.
		   */
		  public void addButtonListener(){
		  editFechaReporteInicial = (EditText) findViewById(R.id.editFechaReporteInicial);
		  editFechaReporteInicial.setOnClickListener(new OnClickListener() {		  

		   public void onClick(View v) {
		    showDialog(DATE_DIALOG_ID);

		   }
		  });

		  editReporteFechaFinal = (EditText) findViewById(R.id.editReporteFechaFinal);
		  editReporteFechaFinal.setOnClickListener(new OnClickListener() {

		   public void onClick(View v) {
		    showDialog(DATE_DIALOG_ID2);

		   }
		  });

		 }
     /**
      * The activity calls this once per id, the first time showDialog asks for it, and reuses that
      * dialog afterwards. Each picker therefore opens at the date its fields held at that first
      * call. An id other than 0 or 1 returns null.
      */
     @SuppressWarnings("deprecation")
	@Override
	  protected Dialog onCreateDialog(int id) {  
		  Dialog dpdMotorMes1 = null;
		   switch (id) {
		   case DATE_DIALOG_ID:		  
			  dpdMotorMes1=  new DatePickerDialog(this,
									datePickerListener,year,month,day);
			  break;
			  
		   case DATE_DIALOG_ID2:
			   dpdMotorMes1=  new DatePickerDialog(this,
						datePickerListener2,year2,month2,day2);		    
			  
		  }
		   return dpdMotorMes1;
	 }


	 /**
	  * Stores the chosen start date and writes it into the start field as dd-MM-yyyy; the
	  * zero-based month 8 is written as "09" and month 9 as "10".
	  */
	 private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

	  @Override
	  public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {
	   year = selectedYear;
	   month = selectedMonth;
	   day = selectedDay;
	   String daysD="",monthsD="";
	   if(day<10){	  
		   daysD="0"+day;
	   }
	   if(day>=10){	  
		   daysD=""+day;
	   }
	   
	   if(month<9){
		   monthsD="0"+(month+1);		 
	   }
	   if(month>=9){		   
		   monthsD=""+(month+1);		   
	   }
	   editFechaReporteInicial.setText(new StringBuilder().append(daysD).append("-")
				.append(monthsD).append("-").append(year).append(""));

		
		datePickerReportePeriodo1.init(year, month, day, null);
	   }
	 };
	 
	 

	 
	 /**
	  * Works like the start listener, but fills the end field, its own date fields and the end
	  * picker view.
	  */
	 private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {

		  @Override
		  public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {
		   year2 = selectedYear;
		   month2 = selectedMonth;
		   day2 = selectedDay;
		   String  daysD2="",monthsD2="";
		   if(day2<10){	
			   daysD2="0"+day2;
		   }
		   if(day2>=10){	  
			   daysD2=""+day2;
		   }
		   
		   if(month2<9){
			   monthsD2="0"+(month2+1);		   	   
		   }
		   if(month2>=9){
			   monthsD2=""+(month2+1);		   
		   }
		   
		   editReporteFechaFinal.setText(new StringBuilder().append(daysD2).append("-")
					.append(monthsD2).append("-").append(year2).append(""));

			
		   datePickerReportePeriodoFinal2.init(year2, month2, day2, null);
		   }
		 };
	 
	 
	
	/**
	 * Closes this screen and starts MainActivity; the menu button uses it.
	 */
	public void cerrar(){ 	
		finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
	}
	
	/**
	 * Reads both fields as dd-MM-yyyy and rewrites each as yyyy-MM-dd before starting Reportes, so
	 * "05-03-YYYY" becomes "YYYY-03-05". Text that cannot be parsed with that pattern throws
	 * ParseException, and no report starts.
	 */
	public void Reporte() throws ParseException {
		
		feinicial=editFechaReporteInicial.getText().toString();
		fefinal=editReporteFechaFinal.getText().toString();
		
		String datefeinicial=feinicial; 
		Date date =new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
		String datefeinicial2=new SimpleDateFormat("yyyy-MM-dd").format(date);
		
		String datefefinal=fefinal; 
		Date date2 =new SimpleDateFormat("dd-MM-yyyy").parse(datefefinal);
		String datefefina2=new SimpleDateFormat("yyyy-MM-dd").format(date2);
		
		Intent i = new Intent(this,Reportes.class);
		i.putExtra("inicial", datefeinicial2);
		i.putExtra("final",datefefina2);		
		startActivity(i);
		
	
	}	
	
	
	public void onBackPressed() {
		finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
	}
	
	@Override
	public void onClick(View v) {
			
		// finish() only marks this screen to close, so Reporte still runs and starts Reportes. If
		// a date fails to parse, the exception is only printed and no report opens, while this
		// screen still closes.
		if (v.getId() == findViewById(R.id.btnVerReporteFechas).getId()){
			finish();
			try {
				Reporte();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}	

		if (v.getId() == findViewById(R.id.btnMenuFromReporteFechas).getId()){
			cerrar();
		}

	}

}
