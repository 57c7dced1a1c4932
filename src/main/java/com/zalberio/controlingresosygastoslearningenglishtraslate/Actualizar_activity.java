/*
 * Screen for editing and deleting stored incomes. onCreate writes today's date into the date
 * field, wires the buttons and grid, and fills the grid from BaseDaoIngresos. Tapping an id cell
 * loads that income into the form and records its id and image in vid and vimagen. Update and
 * delete then act on that same vid, clear the form and reload the grid. The date field opens a
 * picker dialog that writes the chosen date back into the field.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDao;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DatosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

public class Actualizar_activity extends Activity implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * Holds the income type last picked in the type spinner (actFecha1); it is stored as the
	 * record's rfc when saving.
	 */
	String mes = null;
	String VarRegimen = null;
	/**
	 * Receives the year picked in the period spinner.
	 */
	String periodoano = null;
	
	/**
	 * Flat grid contents, three cells per income (id, receipt number, date), read back by position
	 * in onItemClick.
	 */
	String [] datosgrid;
	
	Button btnactmenuI;
	Button btnactualizarI;
	Button btneliminarI;
	
	EditText actnumrecibo;
	EditText actimporterecibo;
	Spinner actFecha1;
	Spinner periodo1;
	EditText actRFC;
	
	/**
	 * Id of the income last loaded from the grid; it stays 0 until a row is clicked.
	 */
	int vid;
	/**
	 * Image value of the loaded income, written back unchanged on update.
	 */
	int vimagen;

	GridView verIngActualizar;

	private EditText text_dateAII;
	private DatePicker date_pickerAI;

	/**
	 * Last shown or picked date; month is zero-based as in Calendar, so the dialog can be seeded
	 * with it directly.
	 */
	private int year;
	private int month;
	private int day;

	/**
	 * Id passed to showDialog and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actualiza_ingresos);

		// Must run before any click, since it also fills year/month/day that the date dialog
		// starts from.
		setCurrentDate();
		
		addButtonListener();
		// EDIT TEXT
		text_dateAII = (EditText) findViewById(R.id.text_dateAII);

		actnumrecibo = (EditText)findViewById(R.id.actnumrecibo);
		actimporterecibo = (EditText)findViewById(R.id.actimporterecibo);
		actFecha1 = (Spinner)findViewById(R.id.actFecha1);
		periodo1 = (Spinner)findViewById(R.id.periodo1);
		
		verIngActualizar = (GridView)findViewById(R.id.verIngActualizar);
		verIngActualizar.setOnItemClickListener(this);
		
		btnactmenuI = (Button)findViewById(R.id.btnactmenuI);
		btnactualizarI = (Button)findViewById(R.id.btnactualizarI);
		btneliminarI=(Button)findViewById(R.id.btneliminarI);
		
		btneliminarI.setOnClickListener(this);
		btnactualizarI.setOnClickListener(this);
		btnactmenuI.setOnClickListener(this);
		
		// Needs verIngActualizar assigned above, since it sets the grid's adapter.
		llenarIngresos();

	}

	/**
	 * Rebuilds the grid from every stored income; called after each update or delete so removed or
	 * edited rows show at once.
	 */
	public void llenarIngresos(){
		BaseDaoIngresos conexion = new BaseDaoIngresos(this);
		List lista = conexion.llenarConsultaIngresos();

		// For two incomes the array has 6 cells, and ids land at positions 0 and 3.
		datosgrid = new String[lista.size()*3];
		int contador = 0;
		// Llenar el grid con id, numero de recibo y fecha de cada ingreso
		for(Object datos: lista){
			IngresosDTO elementos = (IngresosDTO) datos;
			datosgrid[contador] = String.valueOf(elementos.getId());
			datosgrid[contador + 1] = elementos.getNorecibo();
			datosgrid[contador + 2] = elementos.getFecha();
			contador = contador + 3;
		}

		// Missing receipt numbers or dates become "-" so each cell has text, and esnumero rejects
		// them if tapped.
		for(int a=0;a < datosgrid.length;a++){
			if(datosgrid[a]==null){
				datosgrid[a]="-";
			}
		}

		ArrayAdapter<String> adaptador = new ArrayAdapter(this, android.R.layout.simple_list_item_1, datosgrid);
		verIngActualizar.setAdapter(adaptador);
	}
	
	/**
	 * True only for text Integer.valueOf accepts, e.g. "12"; "-", "" or values beyond int range
	 * give false.
	 */
	private boolean esnumero(String valor) {
        boolean resultado;
        try {
            int numero = Integer.valueOf(valor);
            resultado = true;
        } catch (NumberFormatException excepcion) {
            resultado = false;
        }
        return resultado;
    }

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int posicion, long id) {
		// Only cells of the id column (every third cell, starting at 0) are treated as an income
		// id; clicks on receipt numbers, dates or "-" do nothing.
		if(posicion % 3 == 0 && esnumero(datosgrid[posicion])){

			// Remembered for actualiza and elimna, which both target this id.
			vid = Integer.valueOf(datosgrid[posicion]);
			BaseDaoIngresos conexiones = new BaseDaoIngresos(this);
			List listas = conexiones.Consultar(vid);
			DecimalFormat formatter = new DecimalFormat("###,###.##");
			for(Object datos: listas){
				IngresosDTO elementos1 = (IngresosDTO) datos;
				Log.e("pasa por la lista de consulta", String.valueOf(elementos1.getId()));
				
	              // Leaves VarRegimen set to the regimen of the last row returned.
	              llenarConsultaRegimen();
				
				 String[] opciones2 = { "2014", "2015", "2016", "2017","2018", "2019", "2020", "2021","2022", "2023", "2024", "2025" };
					ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(
							this, android.R.layout.simple_spinner_item, opciones2);
					periodo1.setAdapter(adapter2);
					periodo1 = (Spinner) findViewById(R.id.periodo1);
					 
					
					// periodoano is set only through this listener.
					periodo1
							.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
								@Override
								public void onItemSelected(
										AdapterView<?> parent, View view, int pos,
										long id) {
									Object item2 = parent.getItemAtPosition(pos);
									periodoano = String.valueOf(item2);
									 

								}

								@Override
								public void onNothingSelected(AdapterView<?> parent) {
								}
							});
			
				
				// The first entry is blank; actualiza treats a blank type as an unfilled field.
				String[] opciones = { "","Sueldo", "Asimilado a salario","Honorarios",
						 "Prestamo bancario","Prestamo nomina","Prestamo personal","Servicios proporcionados","Ventas",
						 "Venta auto","Venta casa", "Otros"  };
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, opciones);
				actFecha1.setAdapter(adapter);
				actFecha1 = (Spinner) findViewById(R.id.actFecha1);

				// mes is filled only by this listener, so the saved type is whatever this spinner
				// shows when the user saves.
				actFecha1
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							@Override
							public void onItemSelected(
									AdapterView<?> parent, View view, int pos,
									long id) {
								Object item = parent.getItemAtPosition(pos);
								mes = String.valueOf(item);

							}

							@Override
							public void onNothingSelected(AdapterView<?> parent) {
							}
						});
				actnumrecibo.setText(elementos1.getNorecibo());
				text_dateAII.setText(elementos1.getFecha());
				// Selects the stored type by matching its text against the options above.
				actFecha1.setSelection(adapter.getPosition(elementos1.getRfc()));
				actimporterecibo.setText(String.valueOf(elementos1.getImporte()));
				vimagen = elementos1.getImage();
			}
		}
	}
	
	/**
	 * Walks all regimen rows and keeps the last one's value in VarRegimen; with no rows VarRegimen
	 * stays unchanged.
	 */
	public void llenarConsultaRegimen() {

		BaseDao conexion = new BaseDao(this);
		List regimen = conexion.ConsultarRegimen();

		for (Object datos : regimen) {
			DatosDTO elementos = (DatosDTO) datos;
			
			VarRegimen = elementos.getRegimen();
			
		}

	}

	/**
	 * Saves the form over the income with id vid, keeping its image value, and on success clears
	 * the form and refreshes the grid.
	 */
	private void actualiza() {

		BaseDaoIngresos base = new BaseDaoIngresos(this);
		IngresosDTO datos = new IngresosDTO();
		
		actnumrecibo = (EditText)findViewById(R.id.actnumrecibo);
		actimporterecibo = (EditText)findViewById(R.id.actimporterecibo);
		
		String var = text_dateAII.getText().toString();
       String var1 = mes;
      
       String par = actnumrecibo.getText().toString();
       String var2 = actimporterecibo.getText().toString();
       
		// Every field must be filled; mes is null until a row has been loaded and a type selected.
		if (var.equals("") || var1 == null || var1.equals("") || par.equals("")
				|| var2.equals("")) {

			Toast.makeText(
					this,
					"Debe llenar todos los campos antes de poder guardar...",
					Toast.LENGTH_SHORT).show();
		} else {
			
			String  valorImporte1 = actimporterecibo.getText().toString();
			// Double.parseDouble reads "." as the decimal mark, so "1200.50" becomes 1200.5.
			double nro11 = Double.parseDouble(valorImporte1);
				
			
			Log.e("PASA POR ACA ",valorImporte1);
			
			double calculoIva = nro11 * 0.16;
			double calculoRetIsr =  nro11 * 0.0;
			double calculoRetIva =  nro11 * 0.0;
			
			double d = nro11+calculoIva-calculoRetIsr-calculoRetIva;

			datos.setId(vid);
			datos.setNorecibo(actnumrecibo.getText().toString());
			datos.setRfc(mes);
			datos.setFecha(text_dateAII.getText().toString());
			datos.setImporte(nro11);
			datos.setImage(vimagen);
			
			if (base.Actualizar(datos)){
				Log.e("Datos", valorImporte1);
				
				// The type spinner is reduced to a single blank option, so a record must be picked
				// from the grid again before a type can be chosen.
				String[] opciones = { "" };
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, opciones);
				actFecha1.setAdapter(adapter);
				periodo1 = (Spinner) findViewById(R.id.periodo1);
				periodo1
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							@Override
							public void onItemSelected(
									AdapterView<?> parent, View view, int pos,
									long id) {
								Object item2 = parent.getItemAtPosition(pos);
								periodoano = String.valueOf(item2);
								 

							}

							@Override
							public void onNothingSelected(AdapterView<?> parent) {
							}
						});
				
				actFecha1 = (Spinner) findViewById(R.id.actFecha1);

				actFecha1
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							@Override
							public void onItemSelected(
									AdapterView<?> parent, View view, int pos,
									long id) {
								Object item = parent.getItemAtPosition(pos);
								mes = String.valueOf(item);

							}

							@Override
							public void onNothingSelected(AdapterView<?> parent) {
							}
						});

				
				actnumrecibo.setText("");
				actFecha1.setSelection(adapter.getPosition(""));
				periodo1.setSelection(adapter.getPosition(""));
				actimporterecibo.setText("");
				llenarIngresos();
				Toast.makeText(this,
						"Se actualizo correctamente...", Toast.LENGTH_SHORT).show();
			} else {

				Toast.makeText(this,
						"Error al actualizar varifique datos...", Toast.LENGTH_SHORT).show();

			}

			
		}
	}
	
	/**
	 * Deletes the income with id vid, then clears the receipt and amount fields, empties the type
	 * spinner and reloads the grid.
	 */
	public void elimna() {
		IngresosDTO dto = new IngresosDTO();
		
		BaseDaoIngresos conexion = new BaseDaoIngresos(this);
		
		dto.setId(vid);
		
		if (conexion.Eliminar(dto)) {
			Toast.makeText(this,
					"Se elimino correctamente...", Toast.LENGTH_SHORT).show();
			
			actnumrecibo.setText("");
			String[] opciones = { "" };
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					this, android.R.layout.simple_spinner_item, opciones);
			actFecha1.setAdapter(adapter);

			actFecha1
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(
								AdapterView<?> parent, View view, int pos,
								long id) {
							Object item = parent.getItemAtPosition(pos);
							mes = String.valueOf(item);

						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});

			actimporterecibo.setText("");
			llenarIngresos();
		} else { 
			Toast.makeText(this,
					"No se elimino correctamente...", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * finish() only marks this screen to close, so the menu activity is still started after it.
	 */
	public void cerrar() {
		finish();
		Intent i = new Intent(this, MenuIngresos.class);
		startActivity(i);
	}

	/**
	 * Compares the clicked view's id with each button's; the three checks are independent, and at
	 * most one can match.
	 */
	@Override
	public void onClick(View v) {
		
		if(v.getId()==findViewById(R.id.btnactualizarI).getId()){
			actualiza();
		}
		if(v.getId()==findViewById(R.id.btneliminarI).getId()){
			elimna();
		}
		if(v.getId() == findViewById(R.id.btnactmenuI).getId()){
			cerrar();
		}
		
	}

	/**
	 * Shows today's date as day-month-year with two-digit day and month; day 5 with month index 2
	 * gives "05-03-" followed by the year.
	 */
	public void setCurrentDate() {

		text_dateAII = (EditText) findViewById(R.id.text_dateAII);
		date_pickerAI = (DatePicker) findViewById(R.id.date_pickerAI);
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		String days = "";
		String months = "";
		if (day < 10) {
			days = "0" + day;
		}
		if (day >= 10) {
			days = day + "";
		}
		// Calendar months run 0 to 11, so index 8 (September) still needs a leading zero, while
		// index 9 becomes "10".
		if (month < 9) {
			months = "0" + (month + 1);
		}
		if (month >= 9) {
			months = (month + 1) + "";
		}
		text_dateAII.setText(new StringBuilder().append(days).append("-")
				.append(months).append("-").append(year).append(""));
		// Passing a null listener means changes in the inline picker are not reported here.
		date_pickerAI.init(year, month, day, null);

	}

	public void addButtonListener() {
		text_dateAII = (EditText) findViewById(R.id.text_dateAII);
		text_dateAII.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);

			}

		});

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 0:
			return new DatePickerDialog(this, datePickerListener, year, month,
					day);
		}
		return null;
	}

	/**
	 * Keeps the picked date in the fields, so the next time the dialog opens it starts on this
	 * date, and shows it as yyyy-MM-dd, the form a loaded income shows and the reports read.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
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
			// Same zero-based month padding as in setCurrentDate, but the text is written year
			// first.
			if (month < 9) {
				monthsD = "0" + (month + 1);
			}
			if (month >= 9) {
				monthsD = (month + 1) + "";
			}
			text_dateAII.setText(new StringBuilder().append(year).append("-")
					.append(monthsD).append("-").append(daysD).append(""));
			date_pickerAI.init(year, month, day, null);

		}
	};
	
}
