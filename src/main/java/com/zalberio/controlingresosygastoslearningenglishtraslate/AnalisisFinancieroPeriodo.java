/*
 * Lets the user pick a start and end date for a financial analysis, then opens AnalisisFinanciero
 * with both dates. onCreate binds the two date fields and fills them through setCurrentDate.
 * addButtonListener and onCreateDialog give each field its own DatePickerDialog. Each dialog
 * listener writes the picked date back as dd-MM-yyyy text and stores its parts in the
 * year/month/day fields the dialog starts from. Reporte reads both texts again, turns them into
 * yyyy-MM-dd and passes them on; the menu button, the back press and cerrar start MainActivity.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AnalisisFinancieroPeriodo extends Activity implements OnClickListener {

	Button btnVerAnalisis; 
	Button btnMenuAnalisis;
	
	private TextView text_date;
	private TextView text_date2;
	private DatePicker date_pickerD;
	private DatePicker datePickerFinal;
	private Button button;
	private Button button2;
	/**
	 * Start-date parts as Calendar gives them, so month runs 0 to 11; the first dialog opens on
	 * them and its listener overwrites them.
	 */
	private int year;
	private int month;
	private int day;
	/**
	 * End-date parts in the same form, used only by the second dialog and its listener.
	 */
	private int year2;
	private int month2;
	private int day2;
	EditText fechaInicial;
	EditText fechaFinal;
	String feinicial = "";
	String fefinal = "";
	
	/**
	 * Ids passed to showDialog by the field click handlers and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int DATE_DIALOG_ID2 = 1;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.analisis_periodo);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        fechaInicial = (EditText) findViewById(R.id.fechaInicialAnalisis);
        fechaFinal = (EditText) findViewById(R.id.fechaFinalAnalisis);
        setCurrentDate();
        addButtonListener();
        
        //Boton de Ver Graficas Analisis
        btnVerAnalisis = (Button) findViewById(R.id.btnPieIngresos);   
		btnVerAnalisis.setOnClickListener(this);	
		
		//Regresar al Menu de Analisis
		btnMenuAnalisis = (Button) findViewById(R.id.btnGraficaGastos);   
		btnMenuAnalisis.setOnClickListener(this);	
	}
	
	/**
	 * Both fields must hold dd-MM-yyyy text, or parse throws ParseException for onClick to catch.
	 * Example: "05-01-2024" becomes "2024-01-05", and the two results travel as the extras
	 * "inicial" and "final".
	 */
	public void Reporte() throws ParseException{
        feinicial = fechaInicial.getText().toString();
        fefinal = fechaFinal.getText().toString();
        
        String datefeinicial = feinicial;
		Date date = new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
		String datefeinicial2 = new SimpleDateFormat("yyyy-MM-dd").format(date);
		
		String datefefinal = fefinal;
		Date date2 = new SimpleDateFormat("dd-MM-yyyy").parse(datefefinal);
		String datefefina2 = new SimpleDateFormat("yyyy-MM-dd").format(date2);
        

		
		Intent i = new Intent(this,  AnalisisFinanciero.class);
		i.putExtra("inicial", datefeinicial2);
		i.putExtra("final", datefefina2);
		startActivity(i);	 
			
		
		
	}
	
	public void cerrar(){
		finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
	}

	@Override
	public void onClick(View vista) {
		// Compares the clicked view's id with each button's id; the two checks are independent.
		if (vista.getId() == findViewById(R.id.btnPieIngresos).getId()) {
			// finish() runs before Reporte, so this screen closes even when a date fails to parse
			// and no analysis opens.
			finish();	
			try {
		        Reporte();
		    } catch (ParseException e) {
		        e.printStackTrace();
		    }
			
		}
		if (vista.getId() == findViewById(R.id.btnGraficaGastos).getId()) {
			cerrar();
		}
		
	}
	
	/**
	 * Fills the start field with the same day one month earlier (or that month's last day when it is
	 * shorter) and the end field with today, both as dd-MM-yyyy.
	 */
	public void setCurrentDate()
	{
	fechaInicial = (EditText) findViewById(R.id.fechaInicialAnalisis);
	fechaFinal = (EditText) findViewById(R.id.fechaFinalAnalisis);
	date_pickerD = (DatePicker) findViewById(R.id.datePickerAnalisis);
	datePickerFinal = (DatePicker) findViewById(R.id.datePickerFinal);
	final Calendar calendar = Calendar.getInstance();
	year = calendar.get(Calendar.YEAR);
	month = calendar.get(Calendar.MONTH);
	day = calendar.get(Calendar.DAY_OF_MONTH);	
	year2 = calendar.get(Calendar.YEAR);
	month2 = calendar.get(Calendar.MONTH);
	day2 = calendar.get(Calendar.DAY_OF_MONTH);
	String days ="";
	String months ="";
	String monthsInicial ="";
	if(day < 10){days="0"+day;}
	// The clone lets a month be subtracted without touching calendar or the today values read
	// above, and Calendar.add clamps the day to the shorter month. Example: on 31-03-2024 this
	// gives day 29, so the start reads 29-02-2024 and the end 31-03-2024.
	Calendar anterior = (Calendar) calendar.clone();
	anterior.add(Calendar.MONTH, -1);
	int diaInicial = anterior.get(Calendar.DAY_OF_MONTH);
	String daysInicial = (diaInicial < 10 ? "0" : "") + diaInicial;
	if(day >= 10){days=""+day;}	
	// month is 0-based, so months holds month+1 padded to two digits, while monthsInicial holds
	// month unchanged, which is the previous month's 1-based number.
	if(month < 10){
		int mesMasUno = month+1;
		if(mesMasUno < 10){
			months="0"+(month+1);	
		}else{
			months=""+(month+1);
		}
		monthsInicial="0"+(month);
	}
	if(month >= 10){months=""+(month+1); monthsInicial=""+(month);}
	// In January (month 0) the previous month is 12 of the year before.
	if(month == 0){monthsInicial="12";	fechaInicial.setText(new StringBuilder().append(daysInicial).append("-").append(monthsInicial).append("-").append(year-1).append("")); }
	
	else{ fechaInicial.setText(new StringBuilder().append(daysInicial).append("-").append(monthsInicial).append("-").append(year).append(""));   }
	fechaFinal.setText(new StringBuilder().append(days).append("-").append(months).append("-").append(year).append(""));
	date_pickerD.init(year, month, day, null);
	}

	/**
	 * Tapping either field opens its date dialog instead of plain typing.
	 */
	public void addButtonListener(){
	fechaInicial = (EditText) findViewById(R.id.fechaInicialAnalisis);
	fechaInicial.setOnClickListener(new OnClickListener() {
	public void onClick(View v) {
	showDialog(DATE_DIALOG_ID);
	}
	});
	fechaFinal = (EditText) findViewById(R.id.fechaFinalAnalisis);
	fechaFinal.setOnClickListener(new OnClickListener() {
	public void onClick(View v) {
	showDialog(DATE_DIALOG_ID2);
	}
	});
	}
	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
	Dialog dialog=null;
	switch (id) {
	case DATE_DIALOG_ID:
	// Abre el datepicker actual
	dialog= new DatePickerDialog(this, datePickerListener, year, month, day);
	break;
	case DATE_DIALOG_ID2:
	// Abre el datepicker dos
	dialog= new DatePickerDialog(this, datePickerListener2, year2, month2, day2);
	break;	
	}
	return dialog;
	}

	private DatePickerDialog.OnDateSetListener datePickerListener
	= new DatePickerDialog.OnDateSetListener() {
	// when dialog box is closed, below method will be called. 
		//Fecha actual
	public void onDateSet(DatePicker view, int selectedYear,
	int selectedMonth, int selectedDay) {
	year = selectedYear;
	month = selectedMonth;
	day = selectedDay;
	String daysD="";
	String monthsD="";
	
	// day is padded below 10; month is 0-based, so below 9 means a 1-based month below 10.
	// Example: selectedMonth 8, day 3, year 2024 gives "03-09-2024".
	if(day < 10){daysD="0"+day;}
	if(day >= 10){daysD=""+day;}	
	if(month < 9){monthsD="0"+(month+1);}
	if(month >= 9){monthsD=""+(month+1);}
	fechaInicial.setText(new StringBuilder().append(daysD).append("-").append(monthsD).append("-").append(year).append(""));
	// set selected date in date picker also
	date_pickerD.init(year, month, day, null);
	}
	};
	
	private DatePickerDialog.OnDateSetListener datePickerListener2
	= new DatePickerDialog.OnDateSetListener() {
	// when dialog box is closed, below method will be called. 
		//Fecha Final
	public void onDateSet(DatePicker view, int selectedYear,
	int selectedMonth, int selectedDay) {
	// Mirrors the first listener for the end date, its own fields and the end picker.
	year2 = selectedYear;
	month2 = selectedMonth;
	day2 = selectedDay;
	String daysD2="";
	String monthsD2="";
	
	if(day2 < 10){daysD2="0"+day2;}
	if(day2 >= 10){daysD2=""+day2;}	
	if(month2 < 9){monthsD2="0"+(month2+1);}
	if(month2 >= 9){monthsD2=""+(month2+1);}
	fechaFinal.setText(new StringBuilder().append(daysD2).append("-").append(monthsD2).append("-").append(year2).append(""));
	// set selected date in date picker also
	datePickerFinal.init(year2, month2, day2, null);
	}
	};

	/**
	 * Same steps as cerrar(), but takes a View, the form a click handler receives.
	 */
	public void cerrar(View view) {
		finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
		
	}
	@Override
	public void onBackPressed() {
		finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
		
		
		
	}
	
	}
