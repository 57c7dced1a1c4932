/*
 * Lets the user pick a stored expense from a grid, edit its concept, amount, date and type, save
 * it back or delete it, and go back to the expenses menu. onCreate binds the views and fills the
 * grid through llenarGastos. Tapping an id cell loads that record into the form and into vid,
 * vformaPago and vimagen, which actualiza and elimna later send back through BaseDaoGastos.
 * Spinner listeners copy the chosen month, year and type into mes, periodoano and tipo, which
 * actualiza reads instead of querying the spinners. After a successful save or delete, the
 * spinners are rebuilt and the grid is reloaded from the database.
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
import android.widget.TextView;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as its own click listener for both the grid cells and the three buttons; onClick tells the
 * buttons apart by view id.
 */
public class ActualizarGastos extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener  {

	TextView textView6, textView7, textView8, textView9, textView10, textView11,
	textView12, textView14, textView15, textView16;

	Button btnMenu,btnact,btnElimina;

	EditText numFactura, RFCproveedor, nomProveedor, conceptoGasto, 
	importeIVAfact, totalFact, impISHimp, impTUAs;

	Spinner tipoGasto,mesFactura,periodoGastos;

	GridView actGastos;

	/**
	 * Hold the last month, year and expense type chosen in the spinners; tipo and periodoano start
	 * empty, and mes stays null until a month is chosen.
	 */
	String mes=null,VarRegimen=null, tipo="", periodoano = "";
	/**
	 * VAT rate used in actualiza to split a gross amount: base = amount / (1 + IVA).
	 */
	double IVA=0.16;

	/**
	 * Hold the id of the record last tapped in the grid, plus its payment method and image value,
	 * so an update writes those two back unchanged; vid is 0 until a record is tapped.
	 */
	int vid;
	int vimagen;
	String vformaPago;

	private EditText text_dateA;
	private DatePicker date_pickerA;
	/**
	 * The date the dialog opens on; month is 0-based, as in Calendar and DatePicker.
	 */
	private int year, month, day;

	/**
	 * Flattened grid contents, with three cells per record: id, concept and date.
	 */
	String [] datosgrid;

	/**
	 * Key passed to showDialog and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actualizargastos);

		// Both calls look up text_dateA and date_pickerA themselves, so they only need
		// setContentView to have run first.
		setCurrentDate();
		addButtonListener();

		numFactura = (EditText) findViewById(R.id.numFactura);
		conceptoGasto = (EditText) findViewById(R.id.conceptoGasto);
		totalFact = (EditText) findViewById(R.id.totalFact);


		textView6 = (TextView) findViewById(R.id.consmontomov);
		textView7 = (TextView) findViewById(R.id.retiva);
		textView8 = (TextView) findViewById(R.id.pttoVestimentatxt);
		textView9 = (TextView) findViewById(R.id.ivaFavorPagar);
		textView10 = (TextView) findViewById(R.id.saldoFavorMesAnterior);
		textView11 = (TextView) findViewById(R.id.ivaperiodo);
		textView12 = (TextView) findViewById(R.id.totalIVA);
		textView14 = (TextView) findViewById(R.id.UtilidadMesReporte);
		textView15 = (TextView) findViewById(R.id.ingresosAcumulados);
		textView16 = (TextView) findViewById(R.id.prespttoServiciostxt);

		tipoGasto =(Spinner)findViewById(R.id.tipoGasto);
		mesFactura =(Spinner)findViewById(R.id.mesFactura);
		periodoGastos = (Spinner) findViewById(R.id.periodoGastos);

		actGastos = (GridView)findViewById(R.id.gridView1);
		actGastos.setOnItemClickListener(this);

		btnMenu = (Button)findViewById(R.id.btnMenu);
		btnact = (Button)findViewById(R.id.btnact);
		btnElimina = (Button)findViewById(R.id.btnElimina);
		
		btnMenu.setOnClickListener(this);
		btnact.setOnClickListener(this);
		btnElimina.setOnClickListener(this);
		
		// Runs last, once actGastos exists and has its click listener.
		llenarGastos();
	}

	/**
	 * Rebuilds the grid from every expense that llenarConsultaGastos returns. Record i fills cells
	 * 3i, 3i+1 and 3i+2, so with two records the ids sit at cells 0 and 3; onItemClick relies on
	 * this when it accepts only positions divisible by 3. An empty list gives a zero-length array
	 * and an empty grid.
	 */
	public void llenarGastos(){
		BaseDaoGastos conexion = new BaseDaoGastos(this);

		int contador = 0;
		// The list is raw, so each element is cast to GastosDTO inside the loop.
		List lista = conexion.llenarConsultaGastos();
		datosgrid = new String[lista.size()*3];
		Iterator itrMuestra = lista.iterator();

		while(itrMuestra.hasNext()){
			Object fila = itrMuestra.next();
			GastosDTO elementos = (GastosDTO)fila;
			
			datosgrid[contador] = String.valueOf(elementos.getId());
			datosgrid[contador+1] = elementos.getConcepto();
			datosgrid[contador+2] = elementos.getFecha();
			
			contador += 3;
		}
		// Each null concept or date becomes "-", so the adapter gets a string for every position.
		for(int a = 0; a < datosgrid.length; a++){
			if(datosgrid[a] == null){
				datosgrid[a] = "-";
			}
		}
		ArrayAdapter<String> adaptador = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, datosgrid);
		actGastos.setAdapter(adaptador);
	}

	/**
	 * Returns true only when valor parses as an int; "-", "12.5", null or a value outside the int
	 * range throw NumberFormatException and give false.
	 */
	private boolean esnumero(String valor){
		boolean resp = false;
		try{
			int a = Integer.valueOf(valor);
			resp = true;
		}catch(NumberFormatException e){

		}
		return resp;
	}

	/**
	 * For each record that Consultar returns for vid, gives the three spinners fresh adapters and
	 * listeners. It then copies the concept, amount, date and type into the form, and keeps the
	 * payment method and image in fields for actualiza.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int posicion,
			long id) {

		// Only a cell in the id column holding an integer loads a record; taps on concept or
		// date cells do nothing.
		if(posicion % 3 == 0 && esnumero(datosgrid[posicion])){
			vid = Integer.valueOf(datosgrid[posicion]);
			BaseDaoGastos conexiones = new BaseDaoGastos(this);
			List listas = conexiones.Consultar(vid);
			Iterator itrMuestras = listas.iterator();
			DecimalFormat formato = new DecimalFormat("###,###.##");

			while(itrMuestras.hasNext()){
				Object filas = itrMuestras.next();
				GastosDTO elementos1 = (GastosDTO)filas;	

				Log.e("pasa por la lista de consulta", String.valueOf(elementos1.getId()));

				// The leading blank entry lets the spinner show no choice; if it is selected, the
				// listener stores "".
				String [] opciones= {"","Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio",
						"Agosto","Septiembre","Octubre","Noviembre","Diciembre"};
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, opciones);			
				mesFactura.setAdapter(adapter);
				mesFactura =(Spinner)findViewById(R.id.mesFactura);

				mesFactura.setOnItemSelectedListener(
						new AdapterView.OnItemSelectedListener() {
							public void  onItemSelected(AdapterView<?> parent,View view, int pos, long id)
							{
										 Object item = parent.getItemAtPosition(pos);
								mes = String.valueOf(item);
							}
							public void onNothingSelected(AdapterView<?> parent) {

							}
						});
				// getPosition("") is 0, so the month spinner starts on the blank entry, not on a
				// month taken from the record.
				mesFactura.setSelection(adapter.getPosition(""));
				String [] opciones3= {"","2014","2015","2016","2017","2018","2019","2020",
						"2021","2022","2023","2024","2025"};
				ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, opciones3);			
				periodoGastos.setAdapter(adapter3);
				periodoGastos =(Spinner)findViewById(R.id.periodoGastos);
				periodoGastos.setOnItemSelectedListener(
						new AdapterView.OnItemSelectedListener() {
							public void  onItemSelected(AdapterView<?> parent,View view, int pos, long id)
							{
										 Object item3 = parent.getItemAtPosition(pos);
								 periodoano = String.valueOf(item3);
							}
							public void onNothingSelected(AdapterView<?> parent) {

							}
						});

				// The type list starts with a blank; actualiza rejects an empty tipo, so a save
				// needs a real type chosen.
				String [] opciones2= {"","Agua","Alcantarillado","Alimentos bebe","Alimentos para mascotas",
						"Artículos de limpieza","Artículos de tocador","Bares y antros","Basura",
						"Boleto de autobús","Boleto de avión","Calefacción","Calzado deportivo",
						"Calzado","Cena fin de año","Cine","Cigarros","Comisiones bancarias","Consumo en restaurantes",
						"Cursos y seminarios","Despensa del mes","Electricidad","Estacionamiento",
						"Gasolina","Gastos inesperados","Hotel","Impuesto predial",
						"Libros y revistas","Lubricantes auto","Mantto. en el hogar","Mantto. equipo de computo",
						"Mantto. equipo de transporte","Mantto. mobiliario y equipo","Membresía de gimnasio","Mensajería y correos",
						"Otros","Pago de hipoteca","Pago colegiatura","Pago crédito automóvil","Pago crédito personal",
						"Pago pensión alimenticia","Pago tarjeta de crédito","Pago ordenados por la corte",
						"Pago universidad","Pañales y cremas","Papelería","Peajes","Propaganda y publicidad","Regalos y presentes",
						"Renta casa","Ropa de bebe","Ropa","Seguros y fianzas","Servicio televisión",
						"Servicio internet","Servicios médicos","Servicio telefónico ","Telefonía móvil","Transporte público",
						"Uniformes","Útiles escolares","Vinos y licores","Visitas al veterinario"};



				final ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, opciones2);			
				tipoGasto.setAdapter(adapter2);
				tipoGasto =(Spinner)findViewById(R.id.tipoGasto);
				tipoGasto.setOnItemSelectedListener(
						new AdapterView.OnItemSelectedListener() {
							public void  onItemSelected(AdapterView<?> parent,View view, int pos, long id)
							{
								tipo ="";
								Object item = parent.getItemAtPosition(pos);
								tipo = String.valueOf(item);
							}
							public void onNothingSelected(AdapterView<?> parent) {
							}
						});

				conceptoGasto.setText(elementos1.getConcepto());
				totalFact.setText(String.valueOf(elementos1.getTotal()));
				vformaPago = elementos1.getFormaPago();
				vimagen = elementos1.getImage();

				// Selects the stored type by exact text match; ArrayAdapter.getPosition returns -1
				// when that text is not in opciones2.
				tipoGasto.setSelection(adapter2.getPosition(elementos1.getTipogasto()));
				// The date is shown exactly as stored; picking a new date in the dialog replaces
				// it with yyyy-MM-dd text.
				text_dateA.setText(elementos1.getFecha());

			}
		}
	}

	/**
	 * Checks that concept, amount, date and tipo are all non-empty, writes the edited record
	 * through Actualizar and, on success, clears the form, rebuilds the spinners and reloads the
	 * grid.
	 */
	private void actualiza() {
		BaseDaoGastos base = new BaseDaoGastos(this);
		GastosDTO datos = new GastosDTO();

		numFactura = (EditText) findViewById(R.id.numFactura);
		conceptoGasto = (EditText) findViewById(R.id.conceptoGasto);
		totalFact = (EditText) findViewById(R.id.totalFact);

		String concepGasto9 = conceptoGasto.getText().toString();
		String montoFact9 = totalFact.getText().toString();
		String fecha = text_dateA.getText().toString();
		String  mes9 = mes;
		String tipo9 = tipo;
		String periodoano9 = periodoano;


		if (!concepGasto9.equals("")   && !montoFact9.equals("") && !fecha.equals("") &&
				!tipo9.equals("") ){

			String valorImporte = totalFact.getText().toString();
			double nro1 = Double.parseDouble(valorImporte);

			// Splits the gross amount: 116 gives baseiva16 = 116 / 1.16 = 100 and iva16 = 16, so
			// total adds back to 116 (up to floating-point rounding); every other part is 0.
			double baseiva16 = nro1/(1+IVA);
			double baseiva0 = nro1 * 0.00;
			double iva16= baseiva16 * IVA;
			double ieps = nro1 * 0.00;
			double impISH= nro1 * 0.00;
			double impTUA = nro1 * 0.00;
			double noDeducible = nro1 * 0.00;						
			double exenta= nro1 * 0.00;
			double total= baseiva16+baseiva0+iva16+ieps+impISH+impTUA+noDeducible+exenta;

			// Id, date, concept, type and the raw amount nro1 are stored; payment method and
			// image stay as loaded. The computed breakdown is not stored.
			datos.setId(vid);
			datos.setFecha(fecha);
			datos.setConcepto(conceptoGasto.getText().toString());
			datos.setTipogasto(tipo);
			datos.setTotal(nro1);
			datos.setFormaPago(vformaPago);
			datos.setImage(vimagen);


			// Actualizar reports success as a boolean; the fields are cleared only on success, so
			// a failed update keeps what the user typed.
			if(base.Actualizar(datos)){	

				Log.e("Datos",valorImporte);

				Toast.makeText(this, "Se actualizó el gasto correctamente...", Toast.LENGTH_SHORT).show();

				conceptoGasto.setText("");
				text_dateA.setText("");
				totalFact.setText("");

				// Unlike the list in onItemClick, this one has no leading blank, so after a save
				// the type spinner starts on "Agua".
				String [] opciones2= {"Agua","Alcantarillado","Alimentos bebe","Alimentos para mascotas",
						"Artículos de limpieza","Artículos de tocador","Bares y antros","Basura",
						"Boleto de autobús","Boleto de avión","Calefacción","Calzado deportivo",
						"Calzado","Cena fin de año","Cine","Cigarros","Comisiones bancarias","Consumo en restaurantes",
						"Cursos y seminarios","Despensa del mes","Electricidad","Estacionamiento",
						"Gasolina","Gastos inesperados","Hotel","Impuesto predial",
						"Libros y revistas","Lubricantes auto","Mantto. en el hogar","Mantto. equipo de computo",
						"Mantto. equipo de transporte","Mantto. mobiliario y equipo","Membresía de gimnasio","Mensajería y correos",
						"Otros","Pago de hipoteca","Pago colegiatura","Pago crédito automóvil","Pago crédito personal",
						"Pago pensión alimenticia","Pago tarjeta de crédito","Pago ordenados por la corte",
						"Pago universidad","Pañales y cremas","Papelería","Peajes","Propaganda y publicidad","Regalos y presentes",
						"Renta casa","Ropa de bebe","Ropa","Seguros y fianzas","Servicio televisión",
						"Servicio internet","Servicios médicos","Servicio telefónico ","Telefonía móvil","Transporte publico",
						"Uniformes","Útiles escolares","Vinos y licores","Visitas al veterinario"};
				ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, opciones2);			
				tipoGasto.setAdapter(adapter2);
				tipoGasto =(Spinner)findViewById(R.id.tipoGasto);

				
				String [] opciones3= {"","2014","2015","2016","2017","2018","2019","2020",
						"2021","2022","2023","2024","2025"};
				ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, opciones3);			
				periodoGastos.setAdapter(adapter3);
				periodoGastos =(Spinner)findViewById(R.id.periodoGastos);

				String [] opciones= {"","Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio",
						"Agosto","Septiembre","Octubre","Noviembre","Diciembre"};
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, opciones);			
				mesFactura.setAdapter(adapter);
				
				// Reloads the grid so an edited concept or date shows at once.
				llenarGastos();

				

			}else{
				Toast.makeText(this, "Error al actualizar varifique datos...", Toast.LENGTH_SHORT).show();
			}

		}else{
			Toast.makeText(this, "Debe llenar todos los campos antes de poder guardar...", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Deletes by id only, since just vid is set on the DTO. On success the month and type spinners
	 * shrink to one blank entry, the year spinner is refilled, the concept and amount are cleared
	 * and the grid is reloaded; the date field keeps its text.
	 */
	public void elimna(){
		 GastosDTO datos = new GastosDTO();
		 BaseDaoGastos conexion = new BaseDaoGastos(this);

		 datos.setId(vid);
		 if (conexion.Eliminar(datos)==true){
			 Toast.makeText(this, "Se elimino correctamente...", Toast.LENGTH_SHORT).show();
			 
			 // A one-item blank list leaves no month or type to choose until a record is tapped
			 // and onItemClick restores the full lists.
			 String []  opciones={""};
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
						android.R.layout.simple_spinner_item, opciones);
				mesFactura.setAdapter(adapter);
				mesFactura = (Spinner)findViewById(R.id.mesFactura);
				mesFactura.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void  onItemSelected(AdapterView<?> parent,View view, int pos, long id)
					{
								 Object item = parent.getItemAtPosition(pos);
						mes = String.valueOf(item);
					}
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
			 
				String [] opciones2 = {""};
				ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
						android.R.layout.simple_spinner_item, opciones);
				tipoGasto.setAdapter(adapter2);
				tipoGasto = (Spinner)findViewById(R.id.tipoGasto);
				tipoGasto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void  onItemSelected(AdapterView<?> parent,View view, int pos, long id)
					{
								 Object item = parent.getItemAtPosition(pos);
						tipo = String.valueOf(item);
					}
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
				
				
				String [] opciones3= {"","2014","2015","2016","2017","2018","2019","2020",
						"2021","2022","2023","2024","2025"};
				ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, opciones3);			
				periodoGastos.setAdapter(adapter3);
				periodoGastos = (Spinner)findViewById(R.id.periodoGastos);
				periodoGastos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void  onItemSelected(AdapterView<?> parent,View view, int pos, long id)
					{
								 Object item3 = parent.getItemAtPosition(pos);
						 periodoano = String.valueOf(item3);
					}
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
				
				
			 conceptoGasto.setText("");
			 totalFact.setText("");
			 
			 llenarGastos();

		}else{
			Toast.makeText(this, "No se elimino correctamente...", Toast.LENGTH_SHORT).show();
		}

	}
	/**
	 * finish() only marks the Activity to close, so startActivity still runs and opens MenuGastos
	 * in its place.
	 */
	public void cerrar(){
		finish();
		Intent i = new Intent(this, MenuGastos.class);
		startActivity(i);
	}
	@Override
	public void onClick(View v) {
		if(v.getId()==findViewById(R.id.btnact).getId()){
			actualiza();
		}
		if (v.getId()==findViewById(R.id.btnElimina).getId()){
			elimna();
		}
		if (v.getId()==findViewById(R.id.btnMenu).getId()){
			cerrar();
		}
	}
	/**
	 * Shows today's date in the field as dd-MM-yyyy and sets the inline picker to it.
	 * Calendar.MONTH is 0-based, hence month+1 and the test month < 9: index 2 gives "03", index
	 * 10 gives "11", and day 5 gives "05".
	 */
	public void setCurrentDate() {
		text_dateA = (EditText) findViewById(R.id.text_dateA);
		date_pickerA = (DatePicker) findViewById(R.id.date_pickerA);
		
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		
		String d="";
		String m="";

		if (day<10) {
			d="0"+day;
		}
		if (day>=10) {
			d=""+day;	
		}
		if (month<9) {
			m="0"+(month+1);
		}
		if (month>=9) {
			m=""+(month+1);	
		}

		// set current date into textview
		text_dateA.setText(new StringBuilder()
		.append(d).append("-")
		.append(m).append("-").append(year).append(""));

		// set current date into date picker
		date_pickerA.init(year, month, day, null);
	}
	/**
	 * showDialog is the Activity's managed-dialog call: onCreateDialog builds the dialog on the
	 * first call, and later calls reuse that dialog.
	 */
	public void addButtonListener() {
		text_dateA = (EditText) findViewById(R.id.text_dateA);
		text_dateA.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});
	}
	/**
	 * Returns null for any id other than DATE_DIALOG_ID. The dialog opens on the year, month and
	 * day fields as they stand when it is first built.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// set date picker as current date
			return new DatePickerDialog(this, datePickerListener, year, month,
					day);
		}
		return null;
	}
	/**
	 * Stores the chosen date back into year/month/day and shows it as yyyy-MM-dd, the form a
	 * loaded expense shows and the reports read.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = 
			new DatePickerDialog.OnDateSetListener() {
		// Pads the date as setCurrentDate does but writes it year first: year, month index 11 and
		// day 9 give year + "-12-09".
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			// Keeps year, month and day equal to the last date picked, so the field and the inline
			// picker stay in step.
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;

			// set selected date into textview
			String d="";
			String m="";

			if (day<10) {
				d="0"+day;
			}
			if (day>=10) {
				d=""+day;	
			}
			if (month<9) {
				m="0"+(month+1);
			}
			if (month>=9) {
				m=""+(month+1);	
			}

			text_dateA.setText(new StringBuilder().append(year).append("-")
					.append(m).append("-").append(d).append(""));
			// set selected date into datepicker also
			date_pickerA.init(year, month, day, null);

		}
	};

}
