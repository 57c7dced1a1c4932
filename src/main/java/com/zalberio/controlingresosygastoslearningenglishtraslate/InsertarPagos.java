/*
 * Records a payment against one of the stored debts and lowers that debt's remaining balance.
 * onCreate loads the debts into a spinner that shows each debt's concept with the icon of its debt
 * type, fills the date field with today and applies a saved background color. Choosing a spinner
 * row stores its concept in tipoCredito. onClick then uses that concept to look up the debt's
 * balance, insert the payment and write the reduced balance back. The date field opens a picker
 * dialog whose choice rewrites both the text and the inline picker, and every way out of the
 * screen returns to MainActivity.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class InsertarPagos extends Activity implements View.OnClickListener {
	private ImageView img_flecha;

	/**
	 * Date currently shown, with the month 0-based as Calendar gives it; setCurrentDate and the
	 * picker callback set it, and onCreateDialog reads it when building the dialog.
	 */
	private int year;
	private int month;
	private int day;

	EditText text_dateIA;
	DatePicker date_pickerIA;
	
	
	Button btnInsertaPago, btnMenuDeudasO;
	String [] opciones;
	EditText insertFecha,insertPago;
	 String [] creditos ;
	Spinner credito;
	/**
	 * Concept of the debt picked in the spinner; it stays empty until a row is selected, and an
	 * empty value blocks saving.
	 */
	String tipoCredito = "";
	private List listas;
	/**
	 * Balance fields filled from the last debt row that onClick reads; they keep their previous
	 * values when that lookup returns nothing.
	 */
	double ImporteDeudas = 0.0;
	double restaDeudas = 0.0;
	double nuevaSaldo = 0.0;
	double pagoPago = 0.0;
	List listasColores;
	int liscol = 0;
	BaseDaoColores conexionesColores = new BaseDaoColores(this);
	static final int DATE_DIALOG_ID = 0;

	/**
	 * Icon per debt-type option: index i belongs to opciones[i], so both arrays must list the
	 * types in the same order; slot 0 holds no image.
	 */
	int[] nombreImagenDeudas = {0,R.drawable.nuevascreditoautomovil,R.drawable.nuevascreditonomina,R.drawable.nuevascreditohipotecario,R.drawable.nuevasprestamoempresa,R.drawable.nuevascreditosfamiliares,R.drawable.nuevastarjetadecredito,R.drawable.nuevasotrasdeudas};
	/**
	 * Icon of each spinner row, parallel to creditos.
	 */
	int[] nombreImagenDeudas2;
	private static final String TAG_PID = "pid";
	private static final String TAG_CONCEPTO = "conceptoDeuda";
	
	 ArrayList<HashMap<String, String>> productsList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.insertarpago);
		opciones = getResources().getStringArray(R.array.opcionesGastos);
		img_flecha = (ImageView) findViewById(R.id.img_flecha);
		img_flecha.setOnClickListener(this);
		// setCurrentDate must run before addButtonListener, because it assigns text_dateIA, which
		// the listener is attached to.
		setCurrentDate();
		addButtonListener();
		insertFecha = (EditText) findViewById(R.id.insertFecha);
		insertPago = (EditText) findViewById(R.id.insertPago);
		credito = (Spinner) findViewById(R.id.credito);
		
		BaseDaoDeudas conexiones = new BaseDaoDeudas(this);
		listas = conexiones.llenarConsultaDeudas();
		conexiones.llenarConsultaConceptoDeuda();
		// Both arrays get one slot per debt, so a spinner position indexes creditos and
		// nombreImagenDeudas2 alike.
		creditos = new String[listas.size()];
		nombreImagenDeudas2  = new int[listas.size()];
		int contador = 0;
		if (listas.size() > 0) {
			for (Object datos : listas) {
				DeudaDTO elementosIng = (DeudaDTO) datos;
				
				String conDeudas  = elementosIng.getConceptoCredito();
				String tipoDeudas  = elementosIng.getTipoDeuda();
				// icon of the debt type at the same position as its option
				for(int i =0;i<opciones.length;i++){
					// A type that matches no option leaves the slot at 0, so that row shows no
					// icon.
					if(tipoDeudas.equalsIgnoreCase(opciones[i])){
						nombreImagenDeudas2[contador] = nombreImagenDeudas[i];
					}
				}
				creditos[contador] = conDeudas;

				contador++;
			}
		}
	
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				creditos);
		MyAdapter adapter = new MyAdapter(this, R.layout.row, creditos);
		credito.setAdapter(adapter);
		credito = (Spinner) findViewById(R.id.credito);
		credito.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View v, int pos, long id) {
            	// The adapter holds the concept strings, so the selected item is the concept
            	// itself.
            	Object item = parent.getItemAtPosition(pos);
            	tipoCredito = String.valueOf(item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
		
		

		btnInsertaPago = (Button) findViewById(R.id.btnInsertaPago);
		btnInsertaPago.setOnClickListener(this);
		
		btnMenuDeudasO = (Button) findViewById(R.id.btnMenuDeudasO);
		btnMenuDeudasO.setOnClickListener(this);
		// Runs after the buttons and spinner are found, since cambiaColor sets their backgrounds.
		consultaColores();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	private void consultaColores() {
		List listasColores = conexionesColores.llenarColores();
		// cambiaColor is reached only when at least one color row is stored.
		liscol = listasColores.size();
		if (liscol > 0) {
			cambiaColor();
		}
	}
	
	public void cambiaColor() {
		BaseDaoColores conexiones = new BaseDaoColores(this);
		List listas = conexiones.llenarColores();
		String colorFondo = "";
		int col = liscol;
		// Only the last row's color is kept; earlier rows are overwritten.
		for (Object datos : listas) {
			ColorDTO elementosE = (ColorDTO) datos;
			colorFondo = elementosE.getFondoColor();
			
		}
		
		RelativeLayout li = (RelativeLayout) findViewById(R.id.insertarPagos);

		// At most one branch matches the color name, and an unknown name leaves the layout's own
		// colors. The black theme gives the controls a gray resource instead of black.
		if (col > 0 && colorFondo.equals("azul")) {
			li.setBackgroundColor(Color.parseColor("#094fa4"));
			btnInsertaPago.setBackgroundResource(R.color.azul);
			btnMenuDeudasO.setBackgroundResource(R.color.azul);
			credito.setBackgroundResource(R.color.azul);
		}
		if (col > 0 && colorFondo.equals("morado")) {
			li.setBackgroundColor(Color.parseColor("#800080"));
			btnInsertaPago.setBackgroundResource(R.color.morado);
			btnMenuDeudasO.setBackgroundResource(R.color.morado);
			credito.setBackgroundResource(R.color.morado);
		}
		if (col > 0 && colorFondo.equals("naranja")) {
			li.setBackgroundColor(Color.parseColor("#f5891d"));
			btnInsertaPago.setBackgroundResource(R.color.naranja);
			btnMenuDeudasO.setBackgroundResource(R.color.naranja);
			credito.setBackgroundResource(R.color.naranja);
		}
		if (col > 0 && colorFondo.equals("turquesa")) {
			li.setBackgroundColor(Color.parseColor("#7eb6bb"));
			btnInsertaPago.setBackgroundResource(R.color.turquesa);
			btnMenuDeudasO.setBackgroundResource(R.color.turquesa);
			credito.setBackgroundResource(R.color.turquesa);
		}
		if (col > 0 && colorFondo.equals("rojo")) {
			li.setBackgroundColor(Color.parseColor("#9E0000"));
			btnInsertaPago.setBackgroundResource(R.color.rojo);
			btnMenuDeudasO.setBackgroundResource(R.color.rojo);
			credito.setBackgroundResource(R.color.rojo);
		}
		if (col > 0 && colorFondo.equals("verde")) {
			li.setBackgroundColor(Color.parseColor("#428b12"));
			btnInsertaPago.setBackgroundResource(R.color.verde);
			btnMenuDeudasO.setBackgroundResource(R.color.verde);
			credito.setBackgroundResource(R.color.verde);
		}
		if (col > 0 && colorFondo.equals("negro")) {
			li.setBackgroundColor(Color.parseColor("#000000"));
			btnInsertaPago.setBackgroundResource(R.color.colorgrisdegradado);
			btnMenuDeudasO.setBackgroundResource(R.color.colorgrisdegradado);
			credito.setBackgroundResource(R.color.colorgrisdegradado);
		}
	}


	@Override
	public void onClick(View vista) {
		BaseDaoDeudas conexiones = new BaseDaoDeudas(this);
		// Looks up the debt by the spinner's concept; the last matching row supplies the total,
		// the remaining balance and the id the payment is linked to.
		List listas = conexiones.ConsultarRestaDeudas(tipoCredito);
		PagosDTO datos = new PagosDTO();
		 productsList = new ArrayList<HashMap<String, String>>();
		if (listas.size() > 0) {
			for (Object deuda : listas) {
				DeudaDTO elementosIng = (DeudaDTO) deuda;

				ImporteDeudas = elementosIng.getTotalDeuda();
				restaDeudas = elementosIng.getRestaDeuda();
				datos.setIdCredito(elementosIng.getId());
			}

		}
		BaseDaoDeudas base = new BaseDaoDeudas(this);
		DeudaDTO datos2 = new DeudaDTO();
		
		insertFecha = (EditText) findViewById(R.id.insertFecha);
		insertPago = (EditText) findViewById(R.id.insertPago);
		credito = (Spinner) findViewById(R.id.credito);
		
		String valor2 = insertFecha.getText().toString();
		String valor4 = insertPago.getText().toString();
		String valor5 = tipoCredito;

		// The lookup above runs on every click, but only this button uses its result.
		if (vista.getId() == findViewById(R.id.btnInsertaPago).getId()) {
			if ((valor2.equals("")) || (valor4.equals("")) || (valor5.equals(""))) {

				Toast.makeText(
						this,getResources().getString(R.string.LlenarCamposGenericos),
						Toast.LENGTH_SHORT).show();

			} else {
				// Text that is not a number is refused here; empty text is caught earlier.
				try {
					pagoPago = Double.parseDouble(valor4);
				} catch (NumberFormatException e) {
					Toast.makeText(this, getResources().getString(R.string.ErrorGenerico),
							Toast.LENGTH_SHORT).show();
					return;
				}
				datos.setCredito(tipoCredito);
				String fechaConvertidaConsultaGasto = "";
				// Converts the shown day-month-year text to year-month-day for storage, so day 05
				// and month 03 come out as year-03-05. If parsing fails, the variable still holds
				// the entered text, and that text is what gets saved.
				try {
					fechaConvertidaConsultaGasto = insertFecha.getText().toString();
					Date dateConsultaGasto = new SimpleDateFormat("dd-MM-yyyy").parse(fechaConvertidaConsultaGasto);
					fechaConvertidaConsultaGasto = new SimpleDateFormat("yyyy-MM-dd").format(dateConsultaGasto);

				} catch (ParseException e) {
					e.printStackTrace();
				}
				datos.setFechaPago(fechaConvertidaConsultaGasto);
				datos.setMontoPago(Double.parseDouble(insertPago.getText().toString()));
				// The new balance is the remaining debt minus this payment: with 500 left and 200
				// paid it becomes 300.
				nuevaSaldo = restaDeudas-pagoPago;

				// A payment larger than the remaining balance is refused; one equal to it pays the
				// debt off and leaves zero.
				if(restaDeudas < pagoPago){
					Toast.makeText(this, getResources().getString(R.string.PagoNoMayorRestaDeuda),
							Toast.LENGTH_SHORT).show();
				}else{
				// The balance is updated only after the payment row is inserted, so a failed
				// insert leaves the debt untouched. Only the amount field is cleared; the date and
				// the selected debt stay.
				if (base.insertaPagos(datos)) {
					insertPago.setText("");
					datos2.setConceptoCredito(tipoCredito);
					datos2.setRestaDeuda(nuevaSaldo);
					// The update is keyed by concept, the same way the debt was found.
					conexiones.ActualizarDeudaPago(datos2);
				
					Toast.makeText(this, getResources().getString(R.string.GuardaPago),
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this, getResources().getString(R.string.ErrorGenerico),
							Toast.LENGTH_SHORT).show();

				}
				}
			}
		}

		// This button and the arrow image both close the screen and reopen MainActivity, as do
		// cerrar and the back key.
		if (vista.getId() == findViewById(R.id.btnMenuDeudasO).getId()) {
			finish();
			Intent i = new Intent(this, MainActivity.class);
			startActivity(i);

		}
		if (vista.getId() == findViewById(R.id.img_flecha).getId()) {
			finish();
			Intent linsertar = new Intent(this, MainActivity.class);
			startActivity(linsertar);

		}
	}
	
	public void cerrar() {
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
	/**
	 * Fills the date field with today as dd-MM-yyyy and sets the inline picker to match.
	 */
	public void setCurrentDate() {
		text_dateIA = (EditText) findViewById(R.id.insertFecha);
		date_pickerIA = (DatePicker) findViewById(R.id.date_pickerP);
		final Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		String days = "";
		String months = "";
		// Day and month are padded to two digits. The month test uses 9 because Calendar months
		// run from 0, so index 8 prints "09" and index 9 prints "10".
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
		text_dateIA.setText(new StringBuilder().append(days).append("-")
				.append(months).append("-").append(year).append(""));
		date_pickerIA.init(year, month, day, null);
	}
	
	public void addButtonListener() {
		text_dateIA.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// The id goes to onCreateDialog, which builds the picker from the stored year,
				// month and day.
				showDialog(DATE_DIALOG_ID);
			}
		});
	}

	@Override
	@SuppressWarnings("deprecation")
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, datePickerListener, year, month,
					day);
		}
		// Any other id gets no dialog.
		return null;
	}
	
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			// Stores the choice so the fields and any later dialog start from it, then formats it
			// the same way as setCurrentDate.
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			String daysD = "";
			String monthsD = "";
			if (day < 10) {
				daysD = "0" + day;
			}
			if (day >= 10) {
				daysD = day + "";
			}
			if (month < 9) {
				monthsD = "0" + (month + 1);
			}
			if (month >= 9) {
				monthsD = (month + 1) + "";
			}
			// set selected date into textview
			text_dateIA.setText(new StringBuilder().append(daysD).append("-")
					.append(monthsD).append("-").append(year).append(""));
			// set selected date into datepicker
			date_pickerIA.init(year, month, day, null);
		}
	};
	 /**
	  * Spinner adapter that draws both the closed spinner and its drop-down rows with one layout
	  * showing the concept text and its icon.
	  */
	 public class MyAdapter extends ArrayAdapter<String> {
			public MyAdapter(Context context, int textViewResourceId,
					
					String[] objects) {
				super(context, textViewResourceId, objects);
			}
			
			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				return getCustomView(position, convertView, parent);
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return getCustomView(position, convertView, parent);
			}

			public View getCustomView(int position, View convertView,
					ViewGroup parent) {

				// A fresh row is inflated on each call, and convertView is not reused. The
				// position indexes the outer arrays creditos and nombreImagenDeudas2 directly
				// rather than the adapter's own list.
				LayoutInflater inflater = getLayoutInflater();
				View row = inflater.inflate(R.layout.row, parent, false);
				TextView label = (TextView) row.findViewById(R.id.company);
				label.setText(creditos[position]);

				ImageView icon = (ImageView) row.findViewById(R.id.image);
				icon.setImageResource(nombreImagenDeudas2[position]);
				
				

				return row;
			}
		}
}
