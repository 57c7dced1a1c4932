/*
 * Records a withdrawal from savings. The screen collects a concept, a date and an amount, and the
 * Save button stores the amount as a negative savings entry through BaseDaoDeudas. On creation it
 * fills the date field with today's date as dd-MM-yyyy, makes that field open a date picker
 * dialog, and tints the background and both buttons from the stored colour choice. The year, month
 * and day fields are shared by setCurrentDate, onCreateDialog and the picker listener. The Menu
 * button, the back arrow and the back key all finish the screen and start MainActivity.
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
import android.view.View.OnClickListener;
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

/**
 * Every click on this screen goes to one onClick, which tells the Save button, the Menu button and
 * the back arrow apart by view id; the date field has its own listener.
 */
public class DisminuirAhorro extends Activity implements OnClickListener{

	/** variables **/
	Button btnGuardarAhorroDismi,btnMenuAhorrodismi;
	EditText conceptoDisminucion,fechaDisminucion,montoDisminuir,fechaDeuda;
	List listasColores;
	/**
	 * It is built at field initialisation with this activity as context, and consultaColores reads
	 * it to learn whether any colour row is stored.
	 */
	BaseDaoColores conexionesColores = new BaseDaoColores(this);
	private ImageView img_flecha;
	/**
	 * Number of stored colour rows, set by consultaColores before cambiaColor reads it; 0 means no
	 * theme is applied and the layout keeps its own colours.
	 */
	int liscol = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disminuir_ahorro);
		
		
		img_flecha = (ImageView) findViewById(R.id.img_flecha);
		img_flecha.setOnClickListener(this);
		/*** EdiText ***/
		conceptoDisminucion = (EditText) findViewById(R.id.conceptoDisminucion);
		fechaDisminucion = (EditText) findViewById(R.id.fechaDisminucion);
		montoDisminuir = (EditText) findViewById(R.id.montoDisminuir);
		
		/** Btn Guardar**/
		btnGuardarAhorroDismi = (Button) findViewById(R.id.btnGuardarAhorroDismi);
		btnGuardarAhorroDismi.setOnClickListener(this);
		
		/** Menu **/
		btnMenuAhorrodismi = (Button) findViewById(R.id.btnMenuAhorrodismi);
		btnMenuAhorrodismi.setOnClickListener(this);
		
		/*Date picker darle formato a la fecha*/
		setCurrentDate();
		// setCurrentDate, called just above, sets year, month and day, which the picker dialog
		// opens on the first time it is built.
		addButtonListener();
		
		// Runs after the buttons are looked up, because cambiaColor changes their backgrounds.
		consultaColores();
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	private void consultaColores() {
		// DAO Colores
		List listasColores = conexionesColores.llenarColores();
		liscol = listasColores.size();
		
		if(liscol > 0) {
			cambiaColor();
		}
	}
	
	public void cambiaColor() {
		BaseDaoColores conexiones = new BaseDaoColores(this);
		List listas = conexiones.llenarColores();
		String colorFondo = "";
		String colorL = "";
		int col = liscol;
		
		//fondo dtoColores
		for(Object datos2 : listas) {
			// Each row overwrites both values, so when several rows are stored the last one
			// decides the theme.
			ColorDTO elementosE = (ColorDTO) datos2;
			colorFondo = elementosE.getFondoColor();
			colorL = elementosE.getColorBoton();
		}
		
		//colores de fondo de acuerdo a la tabla
		RelativeLayout li = (RelativeLayout) findViewById(R.id.disminuirAhorro);
			
		// Each name is tested on its own; a name matching none of them leaves the layout and
		// buttons unchanged. Black gives the buttons the grey resource, not a black one.
		if(col > 0 && colorFondo.equals("azul")) {
			
			li.setBackgroundColor(Color.parseColor("#094fa4"));
			btnGuardarAhorroDismi.setBackgroundResource(R.color.azul);
			btnMenuAhorrodismi.setBackgroundResource(R.color.azul);
			
		}
			
		if(col > 0 && colorFondo.equals("morado")) {
			

			li.setBackgroundColor(Color.parseColor("#800080"));
			btnGuardarAhorroDismi.setBackgroundResource(R.color.morado);
			btnMenuAhorrodismi.setBackgroundResource(R.color.morado);
		}
		
		if(col > 0 && colorFondo.equals("naranja")) {
			
			
			li.setBackgroundColor(Color.parseColor("#f5891d")); 
			btnGuardarAhorroDismi.setBackgroundResource(R.color.naranja);
			btnMenuAhorrodismi.setBackgroundResource(R.color.naranja);
		}
		
		if(col > 0 && colorFondo.equals("turquesa")) {
			
			li.setBackgroundColor(Color.parseColor("#7eb6bb"));
			btnGuardarAhorroDismi.setBackgroundResource(R.color.turquesa);
			btnMenuAhorrodismi.setBackgroundResource(R.color.turquesa);
		}
		
		if(col > 0 && colorFondo.equals("rojo")) {
			
			li.setBackgroundColor(Color.parseColor("#9E0000"));
			btnGuardarAhorroDismi.setBackgroundResource(R.color.rojo);
			btnMenuAhorrodismi.setBackgroundResource(R.color.rojo);
		}
		
		if(col > 0 && colorFondo.equals("verde")) {
			
			li.setBackgroundColor(Color.parseColor("#428b12"));
			btnGuardarAhorroDismi.setBackgroundResource(R.color.verde);
			btnMenuAhorrodismi.setBackgroundResource(R.color.verde);
		}
		
		if(col > 0 && colorFondo.equals("negro")) {
			
			li.setBackgroundColor(Color.parseColor("#000000"));
			btnGuardarAhorroDismi.setBackgroundResource(R.color.colorgrisdegradado);
			btnMenuAhorrodismi.setBackgroundResource(R.color.colorgrisdegradado);
		}
	}
	
	@SuppressWarnings("unused")
	@Override
	public void onClick(View vista) {
		// The DAO and the three field texts are read on every click, even for the Menu button and
		// the arrow, which do not use them.
		BaseDaoDeudas base = new BaseDaoDeudas(this);

		AhorroDTO datos = new AhorroDTO(); 
		String valor2=conceptoDisminucion.getText().toString();
		String vr=fechaDisminucion.getText().toString();
		String valor4=montoDisminuir.getText().toString();
		
		String importe;
		double disminucion;
		double disminuAhor;
		
		/*** Validacion Btn Guardar**/
		if(vista.getId()==findViewById(R.id.btnGuardarAhorroDismi).getId()){
			
			// Checks run concept first, then amount; the first empty one shows its own message and
			// nothing is saved. Only exactly empty text fails, so a concept of spaces passes.
			if(!valor2.equals("")){
				
				if(!valor4.equals("")){
					
					importe= montoDisminuir.getText().toString();
					try {
						// Text such as "12,5" throws and is rejected, while "1e3" parses to 1000.
						disminucion = Double.parseDouble(importe);
					} catch (NumberFormatException e) {
						Toast.makeText(this, getResources().getString(R.string.DisminucionAhorro), Toast.LENGTH_SHORT).show();
						return;
					}
					// The amount typed is positive and is stored negated, so 250 is saved as -250
					// and lowers the savings total. Text that is not a number shows the amount
					// message and nothing is saved.
					disminuAhor = disminucion*-1;
								
					//se capturan en el objeto dto los valores introducidos
					datos.setConceptoAhorro(conceptoDisminucion.getText().toString());
					String fechaConvertidaConsultaGasto = "";
					try {
					    fechaConvertidaConsultaGasto = fechaDisminucion.getText().toString();
					    // The shown dd-MM-yyyy text is turned into yyyy-MM-dd for storage. If
					    // parsing fails, the typed text was already assigned, so it is saved
					    // unchanged.
					    Date dateConsultaGasto = new SimpleDateFormat("dd-MM-yyyy").parse(fechaConvertidaConsultaGasto);
					    fechaConvertidaConsultaGasto= new SimpleDateFormat("yyyy-MM-dd").format(dateConsultaGasto);
					}
					catch (ParseException e) {
					    e.printStackTrace();
					}
					datos.setFechaAhorro(fechaConvertidaConsultaGasto);  
					datos.setAhorro(disminuAhor);

					//se llama el metodo insertar y se comprueba que no halla problemas
					if(base.insertarAhorro(datos)){

						// On success the concept and amount are cleared but the date is kept, so
						// several withdrawals can be entered for the same day.
						conceptoDisminucion.setText("");
						montoDisminuir.setText("");				

						Toast.makeText(this, getResources().getString(R.string.GuardoDisminucion), Toast.LENGTH_SHORT).show();

					}
					
					else{
						Toast.makeText(this,getResources().getString(R.string.ErrorGenerico), Toast.LENGTH_SHORT).show();
					}
					
					//METODO para separar milles y decimales
					DecimalFormat separador=new DecimalFormat("###,###.##");
					
				}else{
					Toast.makeText(this, getResources().getString(R.string.DisminucionAhorro), Toast.LENGTH_SHORT).show();
				}
				
			}else{
				Toast.makeText(this, getResources().getString(R.string.ConceptoDisminucionAhorro), Toast.LENGTH_SHORT).show();
			}
			
		}
		
		/*** Validacion Btn Menu**/
		if(vista.getId()==findViewById(R.id.btnMenuAhorrodismi).getId()) {
			
			// finish comes before startActivity, so this screen leaves the back stack and back in
			// MainActivity does not return here.
			finish();
			Intent i = new Intent(this, MainActivity.class);
			startActivity(i); 
		}
		/*** Flecha de regreso **/
		if(vista.getId()==findViewById(R.id.img_flecha).getId()) {
			img_flecha.setImageResource(R.drawable.flecha_back);

			// The arrow image is swapped first and the exit runs 100 ms later on the timer, giving
			// the new image time to appear before the screen closes.
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					finish();
					Intent linsertar= new Intent(DisminuirAhorro.this, MainActivity.class);
					startActivity(linsertar);
				}
			};
			Timer t = new Timer();
			t.schedule(task, 100);
		}
		
	}
	
	//Método DatePicker
	private TextView text_date;
	private Button button;
	
	/**
	 * Id passed to showDialog and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0; //Variable para el Date Picker
	
	private DatePicker date_pickerD;
	
	private int year;
	private int month;
	private int day;
	
	/**
	 * Calendar months are 0-based, so 1 is added, and the test against 9 pads indexes 0 to 8,
	 * which are months 1 to 9. For example, day 7 with month index 8 gives 07-09- followed by the
	 * year, while index 9 gives 10.
	 */
	public void setCurrentDate() { //Metodo para ingrezar la fecha actual del sistema
		fechaDeuda =  (EditText) findViewById(R.id.fechaDisminucion);
		date_pickerD = (DatePicker) findViewById(R.id.date_pickerDisminucionAhorro);
		
		final Calendar calendar = Calendar.getInstance();
		year  = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day   = calendar.get(Calendar.DAY_OF_MONTH);
		String days ="";
		String months="";
		if(day<10){
			days+="0"+day;
		}
		if(day>=10){
			days+=""+day;
		}
		if(month<9){
			months+="0"+(month+1);
		}
		if(month>=9){
			months+=""+(month+1);
		}
		
		fechaDeuda.setText(
				new StringBuilder()
								//Month is 0 basedl
								.append(days).append("-")
								.append(months).append("-")
								.append(year).append(""));
		
		// set current date into date picker
		date_pickerD.init(year, month, day, null);
		
	}
	
	/**
	 * Tapping the date field opens the picker instead of typing. Activity builds the dialog once
	 * through onCreateDialog and shows that same dialog on later taps.
	 */
	public void addButtonListener() {
		fechaDeuda =  (EditText) findViewById(R.id.fechaDisminucion);
		fechaDeuda.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				 showDialog(DATE_DIALOG_ID);
			}
		});
	}
	@Override
	protected Dialog onCreateDialog(int id) {
		// Any id other than DATE_DIALOG_ID returns null, so no dialog is shown.
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, 
					datePickerListener, 
							year, month,day);
		}
		return null;
	}
	
	private DatePickerDialog.OnDateSetListener datePickerListener 
    = new DatePickerDialog.OnDateSetListener() {
	
		// Stores the chosen values back in the shared fields and rewrites the text in the same
		// zero-padded day-month-year layout as setCurrentDate, which is the layout onClick parses
		// when saving.
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			//MUESTRA DIA MES Y AÑO
			year  = selectedYear;
			month = selectedMonth;
			day   = selectedDay;
			String daysD ="";
			String monthsD="";
		
			if(day<10){
				daysD+="0"+day;
			}
			if(day>=10){
				daysD+=""+day;
			}
			if(month<9){
				monthsD+="0"+(month+1);
			}
			if(month>=9){
				monthsD+=""+(month+1);
			}
			
			fechaDeuda.setText(new StringBuilder()
				//Month is 0 based, just add 1
			.append(daysD).append("-").append(monthsD).append("-").append(year).append(""));
		
			// Keeps the inline picker in the layout on the same date as the text field.
			date_pickerD.init(year, month, day, null);
					
		}

	};
	
	/**
	 * Same exit as the Menu button; its View parameter fits the signature that layout onClick
	 * attributes call.
	 */
	public void cerrar(View vista){
		finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i); 
	}
	
	/**
	 * Replaces the default back action with the same finish-then-start-MainActivity exit.
	 */
	@Override
	public void onBackPressed() {
		finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i); 
	}
}
