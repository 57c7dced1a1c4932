/*
 * Shows the stored taxpayer record (name, RFC and regime) for editing and, on save, recomputes
 * every stored income under the chosen regime before writing the record back. onCreate binds the
 * views and calls llenar, which fills the fields and builds the regime spinner. The spinner's
 * listener keeps the selected label in tipor. actualiza reads tipor and the edited texts, then
 * rewrites each income row through BaseDaoIngresos. Only when the last row's write succeeds does
 * it update the record through BaseDao and reload the form with llenar. The labels in llenar must
 * match the strings tested in actualiza exactly, because they are compared with equals.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDao;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DatosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;

import java.util.List;

public class ConsultarActivity extends Activity {

	/**
	 * Id given to the data row in actualiza; it is set to 1 after any successful income write.
	 */
	int vid;
	/**
	 * Label of the regime currently selected in the spinner. Only the listener set in llenar
	 * writes it, and it stays null until that listener first fires; actualiza treats null as a
	 * missing field.
	 */
	String tipor;
	String[] datosgrid;
	Button cgbtnprincipal2;
	EditText cgtxtnombre1, cgtxtrfcs1;
	Spinner cgtxtregimens1;

	// Este programa consulta los datos y también sirve para editarlos
	// porque modifica las tablas

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consultar);
		cgtxtnombre1 = (EditText) findViewById(R.id.cgtxtnombre1);

		cgtxtregimens1 = (Spinner) findViewById(R.id.cgtxtregimens1);
		cgtxtrfcs1 = (EditText) findViewById(R.id.cgtxtrfcs1);
		llenar();
	}

	/**
	 * Reads every row returned by BaseDao.llenarConsulta and copies it into the form. With several
	 * rows each one overwrites the previous, so the last row is shown. With none, the fields stay
	 * as they are and the spinner gets no adapter.
	 */
	public void llenar() {

		BaseDao conexion = new BaseDao(this);
		List lista = conexion.llenarConsulta();

		for (Object listadoIndices : lista) {
			DatosDTO elementos = (DatosDTO) listadoIndices;
			cgtxtnombre1.setText(elementos.getNombre());
			// These eight labels are the only values tipor can take. actualiza chooses its tax
			// rates by comparing tipor against these exact strings, so any change here must be
			// mirrored there.
			String[] opciones = new String[] { "Arr. ofic. o local com. pag. por pers. fisica", "Arr. ofic. o local com. pag. por pers. moral",
						"Serv. prof. pagados por persona moral", "Serv. prof. pagados por persona fisica", "Serv. profesionales medicos",
						"Serv. profesionales dentales", "Pers. fisica con actividad empresarial", "Arrendamiento casa habitación" };

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, opciones);
			cgtxtregimens1.setAdapter(adapter);
			// Selecting an item, including the initial selection set below, stores its label in
			// tipor, which actualiza later reads.
			cgtxtregimens1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
					Object item = parent.getItemAtPosition(pos);
					tipor = String.valueOf(item);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
			// Preselects the stored regime; ArrayAdapter.getPosition returns -1 when the stored
			// text is not one of the labels above.
			cgtxtregimens1.setSelection(adapter.getPosition(elementos.getRegimen()));

			cgtxtrfcs1.setText(elementos.getRfc());
		}
	}

	/**
	 * Finishes this screen before starting MainActivity, so this screen is not left behind it on
	 * the back stack.
	 */
	public void cerrar(View view) {

		this.finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
	}// Metodo onclick para regresar a la activity principal

	private boolean esnumero(String cadena) {
		try {
			Integer.valueOf(cadena);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Runs validation, then the income recomputation, then the data update, in that order. The
	 * data row is written only if the income pass leaves the flag at 1, so a failed or empty
	 * income pass leaves the name, RFC and regime unchanged.
	 */
	public void actualiza(View view) {
		// Each write in the loop below overwrites this flag, with 1 on success or 0 on failure, so
		// after the loop it holds the outcome of the last row. An empty income list keeps it at 0.
		int paraPoderActualizarDAtos = 0;
		cgtxtnombre1 = (EditText) findViewById(R.id.cgtxtnombre1);
		cgtxtrfcs1 = (EditText) findViewById(R.id.cgtxtrfcs1);
		cgtxtregimens1 = (Spinner) findViewById(R.id.cgtxtregimens1);

		String valor1 = cgtxtnombre1.getText().toString();
		String valor2 = cgtxtrfcs1.getText().toString();

		// The regime counts as missing while tipor is still null, that is, before any spinner
		// selection has been reported.
		if (valor1.equals("") || valor2.equals("") || tipor == null) {
			Toast.makeText(ConsultarActivity.this, "Debe llenar todos los campos para poder actualizar", Toast.LENGTH_SHORT).show();
		} else {
			BaseDaoIngresos conexion1 = new BaseDaoIngresos(this);
			// hacemos un for para leer dato por dato y actualizando cada registro de la tabla ingresos
			List lista = conexion1.llenarConsultaIngresos();
			double calculoIva;
			double calculoRetisr;
			double calculoRetIva;
			double calculoTotal;

			// For each income row, a new DTO takes the stored id, receipt number, RFC, date,
			// amount and image, and IVA, ISR retention, IVA retention and total are recomputed
			// from the amount. Exactly one branch below matches, because tipor always holds one of
			// the eight labels.
			for (Object listadoIndices : lista) {
				IngresosDTO elementos = (IngresosDTO) listadoIndices;
				BaseDaoIngresos base = new BaseDaoIngresos(this);
				IngresosDTO datos = new IngresosDTO();
				datos.setImage(elementos.getImage());

				Log.e("Este es el regimen", tipor);
				Log.e("montos de la consulta de todos los ingresos", "" + elementos.getImporte());
				// cambiar a persona fisica
				if (tipor.equals("Serv. prof. pagados por persona fisica")) {
					double nro11;
					nro11 = elementos.getImporte();
					calculoIva = nro11 * 0.16;
					calculoRetisr = nro11 * 0.0;
					calculoRetIva = nro11 * 0.0;
					calculoTotal = nro11 + calculoIva - calculoRetisr - calculoRetIva;
					datos.setId(elementos.getId());
					datos.setNorecibo(elementos.getNorecibo());
					datos.setRfc(elementos.getRfc());
					datos.setFecha(elementos.getFecha());
					datos.setImporte(nro11);
					datos.setIva(calculoIva);
					datos.setRetisr(calculoRetisr);
					datos.setRetiva(calculoRetIva);
					datos.setTotal(calculoTotal);
					if (base.Actualizar(datos)) {
						paraPoderActualizarDAtos = 1;
						vid = 1;
					} else {
						paraPoderActualizarDAtos = 0;
					}
				}
				// cambiar arrendamiento de local comercial a persona fisica
				if (tipor.equals("Arr. ofic. o local com. pag. por pers. fisica")) {
					double nro11;
					nro11 = elementos.getImporte();
					calculoIva = nro11 * 0.16;
					calculoRetisr = nro11 * 0.0;
					calculoRetIva = nro11 * 0.0;
					calculoTotal = nro11 + calculoIva - calculoRetisr - calculoRetIva;
					datos.setId(elementos.getId());
					datos.setNorecibo(elementos.getNorecibo());
					datos.setRfc(elementos.getRfc());
					datos.setFecha(elementos.getFecha());
					datos.setImporte(nro11);
					datos.setIva(calculoIva);
					datos.setRetisr(calculoRetisr);
					datos.setRetiva(calculoRetIva);
					datos.setTotal(calculoTotal);

					if (base.Actualizar(datos)) {
						paraPoderActualizarDAtos = 1;
						vid = 1;
					} else {
						paraPoderActualizarDAtos = 0;
					}
				}
				// cambiar arrendamiento de local comercial a persona moral
				if (tipor.equals("Arr. ofic. o local com. pag. por pers. moral")) {
					double nro11;
					nro11 = elementos.getImporte();
					calculoIva = nro11 * 0.16;
					calculoRetisr = nro11 * 0.10;
					calculoRetIva = (calculoIva / 3) * 2;
					calculoTotal = nro11 + calculoIva - calculoRetisr - calculoRetIva;
					datos.setId(elementos.getId());
					datos.setNorecibo(elementos.getNorecibo());
					datos.setRfc(elementos.getRfc());
					datos.setFecha(elementos.getFecha());
					datos.setImporte(nro11);
					datos.setIva(calculoIva);
					datos.setRetisr(calculoRetisr);
					datos.setRetiva(calculoRetIva);
					datos.setTotal(calculoTotal);

					if (base.Actualizar(datos)) {
						paraPoderActualizarDAtos = 1;
						vid = 1;
					} else {
						paraPoderActualizarDAtos = 0;
					}
				}

				// cambiar servicios profesionales a persona moral
				if (tipor.equals("Serv. prof. pagados por persona moral")) {
					double nro11;
					nro11 = elementos.getImporte();
					calculoIva = nro11 * 0.16;
					calculoRetisr = nro11 * 0.10;
					calculoRetIva = (calculoIva / 3) * 2;
					calculoTotal = nro11 + calculoIva - calculoRetisr - calculoRetIva;
					datos.setId(elementos.getId());
					datos.setNorecibo(elementos.getNorecibo());
					datos.setRfc(elementos.getRfc());
					datos.setFecha(elementos.getFecha());
					datos.setImporte(nro11);
					datos.setIva(calculoIva);
					datos.setRetisr(calculoRetisr);
					datos.setRetiva(calculoRetIva);
					datos.setTotal(calculoTotal);

					if (base.Actualizar(datos)) {
						paraPoderActualizarDAtos = 1;
						vid = 1;
					} else {
						paraPoderActualizarDAtos = 0;
					}
				}
				// cambiar servicios profesionales medicos
				if (tipor.equals("Serv. profesionales medicos")) {
					double nro11;
					nro11 = elementos.getImporte();
					calculoIva = 0.00;
					calculoRetisr = nro11 * 0.0;
					calculoRetIva = nro11 * 0.0;
					calculoTotal = nro11 + calculoIva - calculoRetisr - calculoRetIva;
					datos.setId(elementos.getId());
					datos.setNorecibo(elementos.getNorecibo());
					datos.setRfc(elementos.getRfc());
					datos.setFecha(elementos.getFecha());
					datos.setImporte(nro11);
					datos.setIva(calculoIva);
					datos.setRetisr(calculoRetisr);
					datos.setRetiva(calculoRetIva);
					datos.setTotal(calculoTotal);

					if (base.Actualizar(datos)) {
						paraPoderActualizarDAtos = 1;
						vid = 1;
					} else {
						paraPoderActualizarDAtos = 0;
					}
				}
				// cambiar servicios profesionales dentales
				if (tipor.equals("Serv. profesionales dentales")) {
					double nro11;
					nro11 = elementos.getImporte();
					calculoIva = 0.00;
					calculoRetisr = nro11 * 0.0;
					calculoRetIva = nro11 * 0.0;
					calculoTotal = nro11 + calculoIva - calculoRetisr - calculoRetIva;
					datos.setId(elementos.getId());
					datos.setNorecibo(elementos.getNorecibo());
					datos.setRfc(elementos.getRfc());
					datos.setFecha(elementos.getFecha());
					datos.setImporte(nro11);
					datos.setIva(calculoIva);
					datos.setRetisr(calculoRetisr);
					datos.setRetiva(calculoRetIva);
					datos.setTotal(calculoTotal);

					if (base.Actualizar(datos)) {
						paraPoderActualizarDAtos = 1;
						vid = 1;
					} else {
						paraPoderActualizarDAtos = 0;
					}
				}
				// cambiar persona fisica con actividad empresarial
				if (tipor.equals("Pers. fisica con actividad empresarial")) {
					double nro11;
					nro11 = elementos.getImporte();
					calculoIva = nro11 * 0.16;
					calculoRetisr = nro11 * 0.0;
					calculoRetIva = nro11 * 0.0;
					calculoTotal = nro11 + calculoIva - calculoRetisr - calculoRetIva;
					datos.setId(elementos.getId());
					datos.setNorecibo(elementos.getNorecibo());
					datos.setRfc(elementos.getRfc());
					datos.setFecha(elementos.getFecha());
					datos.setImporte(nro11);
					datos.setIva(calculoIva);
					datos.setRetisr(calculoRetisr);
					datos.setRetiva(calculoRetIva);
					datos.setTotal(calculoTotal);

					if (base.Actualizar(datos)) {
						paraPoderActualizarDAtos = 1;
						vid = 1;
					} else {
						paraPoderActualizarDAtos = 0;
					}
				}

				// cambiar Arrendamiento casa habitación
				if (tipor.equals("Arrendamiento casa habitación")) {
					double nro11;
					nro11 = elementos.getImporte();
					calculoIva = nro11 * 0.0;
					calculoRetisr = nro11 * 0.0;
					calculoRetIva = nro11 * 0.0;
					calculoTotal = nro11 + calculoIva - calculoRetisr - calculoRetIva;
					datos.setId(elementos.getId());
					datos.setNorecibo(elementos.getNorecibo());
					datos.setRfc(elementos.getRfc());
					datos.setFecha(elementos.getFecha());
					datos.setImporte(nro11);
					datos.setIva(calculoIva);
					datos.setRetisr(calculoRetisr);
					datos.setRetiva(calculoRetIva);
					datos.setTotal(calculoTotal);

					if (base.Actualizar(datos)) {
						paraPoderActualizarDAtos = 1;
						vid = 1;
					} else {
						paraPoderActualizarDAtos = 0;
					}
				}
				// aqui termina de cambiar la tabla de ingresos todo el for
			}
			// This flag is 1 only if the last income row was written. The data row then takes vid
			// as its id, along with the edited name and RFC and the selected regime.
			if (paraPoderActualizarDAtos > 0) {
				Toast.makeText(ConsultarActivity.this, "Se actualizaron los ingresos correctamente...", Toast.LENGTH_SHORT).show();
				// aqui comienza a cambiar la tabla de datos
				DatosDTO dto = new DatosDTO();
				BaseDao conexion = new BaseDao(this);

				dto.setId(vid);

				dto.setNombre(cgtxtnombre1.getText().toString());
				Log.e("Actualiza nombre", cgtxtnombre1.getText().toString());
				dto.setRfc(cgtxtrfcs1.getText().toString());
				Log.e("Actualiza rfc", cgtxtrfcs1.getText().toString());
				dto.setRegimen(tipor);
				Log.e("Actualiza rfc", tipor);

				if (conexion.Actualizar(dto)) {
					Toast.makeText(ConsultarActivity.this, "Se actualizaron los datos correctamente...", Toast.LENGTH_SHORT).show();

					// Clears the fields and swaps in a one-item empty spinner. The llenar call
					// that follows then reloads the form from the updated data, so the screen
					// shows what was saved.
					cgtxtnombre1.setText("");
					cgtxtrfcs1.setText("");
					String[] opciones = new String[] { "" };
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, opciones);
					cgtxtregimens1.setAdapter(adapter);
					// This listener does not write tipor, so tipor keeps the saved regime until
					// llenar installs its own listener again.
					cgtxtregimens1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
							parent.getItemAtPosition(pos);
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
					cgtxtregimens1.setSelection(adapter.getPosition(""));
					llenar();
				} else {
					Toast.makeText(ConsultarActivity.this, "No se actualizaron los datos correctamente verifique datos...", Toast.LENGTH_SHORT)
								.show();
				}
				// aqui termina de cambiar la tabla de datos

			} else {
				Toast.makeText(ConsultarActivity.this, "Error al actualizar los ingresos varifique datos...", Toast.LENGTH_SHORT).show();
			}

		}
	}// Metodo onclick para actualizar datos

}
