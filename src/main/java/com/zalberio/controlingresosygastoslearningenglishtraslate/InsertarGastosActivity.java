/*
 * Saves an expense entered in a form, then keeps card debts and savings in step with it. When the
 * debt lookup for the chosen payment label returns rows, the card's remaining balance is raised
 * and a negative payment is logged. When the expense is paid from savings, a negative savings
 * entry is added. onCreate fills both spinners from the database and seeds the date with today.
 * The date picker listener and guardar share the year, month and day fields, so the stored date is
 * always the one last shown. Without a valid licence, saving stops once 20 expenses exist and the
 * licence app is offered instead.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoCateGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.CateGastoDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Form that saves an expense (concept, amount, date, category, payment method) through
 * BaseDaoGastos. Paid with a credit card, the card's remaining balance goes up with a negative
 * payment row; paid from savings, a negative savings entry is added.
 */
public class InsertarGastosActivity extends Activity implements View.OnClickListener {
	// Assigned by InsertarIngresosAcivity and InsertarDeuda; this screen does not read them.
	static String[] opciones3;
	static int[] arr_images2;

	private ImageView img_flecha;
	EditText conceptoGasto, importeGasto, fechaGasto;
	Spinner categoriaGasto, formaPagoGasto;
	/**
	 * Spinner position i of categoriaGasto is categorias.get(i) with image imagenes.get(i); both
	 * lists are rebuilt together so these indexes stay aligned.
	 */
	ArrayList<String> categorias;
	ArrayList<Integer> imagenes;
	/**
	 * month is zero-based as Calendar gives it; 1 is added only when formatting.
	 */
	private int year, month, day;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.insertar_gastos);

		img_flecha = (ImageView) findViewById(R.id.img_flecha);
		img_flecha.setOnClickListener(this);
		conceptoGasto = (EditText) findViewById(R.id.conceptoGasto);
		importeGasto = (EditText) findViewById(R.id.importeGasto);
		fechaGasto = (EditText) findViewById(R.id.fechaGasto);
		fechaGasto.setOnClickListener(this);
		categoriaGasto = (Spinner) findViewById(R.id.categoriaGasto);
		formaPagoGasto = (Spinner) findViewById(R.id.formaPagoGasto);
		findViewById(R.id.guardarGasto).setOnClickListener(this);

		// Seeds the shared fields with today, so saving without opening the picker uses the
		// current day.
		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		// Shown as day-month-year; for example, day 5 with month index 2 shows 05-03 followed by
		// the four-digit year.
		fechaGasto.setText(String.format(Locale.US, "%02d-%02d-%04d", day, month + 1, year));

		llenarCategorias();
		llenarFormasPago();
	}

	/**
	 * Item 0 is the prompt; then the categories of each expense group, with their images kept in
	 * step.
	 */
	private void llenarCategorias() {
		BaseDaoCateGastos conexiones = new BaseDaoCateGastos(this);
		categorias = new ArrayList<String>();
		imagenes = new ArrayList<Integer>();
		// The prompt takes position 0 with image 0, so guardar's position <= 0 check refuses it
		// and real categories start at position 1.
		categorias.add(getResources().getString(R.string.Seleccioneungasto));
		imagenes.add(0);
		for (String grupo : getResources().getStringArray(R.array.tipoGstosCategorias)) {
			for (Object datos : conexiones.ConsultarPorIngresos(grupo)) {
				CateGastoDTO elementos = (CateGastoDTO) datos;
				categorias.add(elementos.getStrCategoria());
				imagenes.add(elementos.getStrImagen());
			}
		}
		categoriaGasto.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categorias));
	}

	/**
	 * Prompt, cash, savings (only when savings exist), then each credit card's concept.
	 */
	private void llenarFormasPago() {
		BaseDaoDeudas conexiones = new BaseDaoDeudas(this);
		ArrayList<String> formas = new ArrayList<String>();
		formas.add(getResources().getString(R.string.Seleccioneunaformadepago));
		formas.add(getResources().getString(R.string.Efectivo));
		// The savings option appears only when at least one savings row exists; otherwise the
		// cards follow cash directly.
		if (conexiones.llenarAhorros().size() > 0) {
			formas.add(getResources().getString(R.string.AhorroEtiqueta));
		}
		for (Object datos : conexiones.llenarConsultaDeudas()) {
			DeudaDTO elementos = (DeudaDTO) datos;
			// Only debts whose type equals the credit-card label, ignoring case, are offered;
			// their concept is the label guardar later uses to look up the card.
			if (elementos.getTipoDeuda().equalsIgnoreCase(getResources().getString(R.string.Tarjetadecredito))) {
				formas.add(elementos.getConceptoCredito());
			}
		}
		formaPagoGasto.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, formas));
	}

	@Override
	public void onClick(View vista) {
		// The ids are checked one after another; a view has a single id, so at most one branch
		// runs.
		if (vista.getId() == R.id.guardarGasto) {
			guardar();
		}
		if (vista.getId() == R.id.fechaGasto) {
			// Opens on the last chosen date, which is today only until the user picks another.
			new DatePickerDialog(this, datePickerListener, year, month, day).show();
		}
		if (vista.getId() == R.id.img_flecha) {
			onBackPressed();
		}
	}

	private void guardar() {
		String concepto = conceptoGasto.getText().toString();
		String importe = importeGasto.getText().toString();
		int categoria = categoriaGasto.getSelectedItemPosition();

		// The licence check comes first, so an unlicensed user at the limit sees the dialog even
		// with an empty form; for example, 19 stored expenses still allow a save, which makes 20
		// and blocks the next one.
		if (!licenciaVigente() && new BaseDaoGastos(this).llenarConsultaGastos().size() >= 20) {
			veinteMovimientos();
		} else if (concepto.equals("")) {
			Toast.makeText(this, getResources().getString(R.string.ConceptoGasto), Toast.LENGTH_SHORT).show();
		} else if (categoria <= 0) {
			Toast.makeText(this, getResources().getString(R.string.SeleccionarTipoGasto), Toast.LENGTH_SHORT).show();
		} else if (importe.equals("")) {
			Toast.makeText(this, getResources().getString(R.string.Debeagregarunmonto), Toast.LENGTH_SHORT).show();
		} else if (formaPagoGasto.getSelectedItemPosition() <= 0) {
			Toast.makeText(this, getResources().getString(R.string.SeleccionarFormaPago), Toast.LENGTH_SHORT).show();
		} else {
			double total;
			try {
				// Text such as "12.5" parses; anything unparseable gets the same message as an
				// empty amount and nothing is saved.
				total = Double.parseDouble(importe);
			} catch (NumberFormatException e) {
				Toast.makeText(this, getResources().getString(R.string.Debeagregarunmonto), Toast.LENGTH_SHORT).show();
				return;
			}
			String tipogasto = categorias.get(categoria);
			// The shown label itself is stored as the payment method and is also the key for the
			// card lookup below.
			String formaPago = String.valueOf(formaPagoGasto.getSelectedItem());
			// Stored as year-month-day while the field shows day-month-year, so day 5 with month
			// index 2 is stored ending in -03-05.
			String fecha = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);

			GastosDTO datos = new GastosDTO();
			datos.setConcepto(concepto);
			datos.setTipogasto(tipogasto);
			datos.setTotal(total);
			datos.setFecha(fecha);
			datos.setFormaPago(formaPago);
			datos.setImage(imagenes.get(categoria));

			// Card and savings bookkeeping runs only after a successful insert; a failed insert
			// leaves the form filled and shows the generic error.
			if (new BaseDaoGastos(this).insertagastos(datos)) {
				BaseDaoDeudas conexiones = new BaseDaoDeudas(this);
				List tarjeta = conexiones.ConsultarRestaDeudas(formaPago);
				if (tarjeta.size() > 0) {
					// The last returned row supplies the current remaining balance and the debt
					// id; for example, 1000 remaining plus a 250 expense writes 1250.
					DeudaDTO deuda = (DeudaDTO) tarjeta.get(tarjeta.size() - 1);
					DeudaDTO datosDeuda = new DeudaDTO();
					datosDeuda.setConceptoCredito(formaPago);
					datosDeuda.setRestaDeuda(deuda.getRestaDeuda() + total);
					// The payment row is written only after the balance update succeeds, so a
					// charge is never logged without its balance change.
					if (conexiones.ActualizarDeudaPago(datosDeuda)) {
						// Reportes finds this row by card and category to undo it when the
						// expense is edited.
						PagosDTO pago = new PagosDTO();
						pago.setFechaPago(fecha);
						pago.setCredito(formaPago);
						pago.setMontoPago(-total);
						pago.setIdCredito(deuda.getId());
						pago.setFormaPago(tipogasto);
						conexiones.insertaPagos(pago);
					}
				}
				// Checked separately from the card branch; it matches only the savings label.
				if (formaPago.equals(getResources().getString(R.string.AhorroEtiqueta))) {
					AhorroDTO ahorro = new AhorroDTO();
					ahorro.setConceptoAhorro(concepto);
					ahorro.setFechaAhorro(fecha);
					ahorro.setAhorro(-total);
					conexiones.insertarAhorro(ahorro);
				}
				// The date is kept, so several expenses for the same day can be entered in a row.
				conceptoGasto.setText("");
				importeGasto.setText("");
				categoriaGasto.setSelection(0);
				formaPagoGasto.setSelection(0);
				Toast.makeText(this, getResources().getString(R.string.GuardoMovimientoOk), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, getResources().getString(R.string.ErrorGenerico), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * The licence app's provider holds the status; when it is absent the app is unlicensed.
	 */
	private boolean licenciaVigente() {
		// If no row is read or the query fails, estatus keeps this initial value and the check at
		// the end returns false.
		String estatus = "";
		try {
			Cursor c = getContentResolver().query(Uri.parse("content://com.zalberio.LicenciaFormaPagoLearningEnglish/licencia"),
					new String[]{"id", "Estatus"}, null, null, null);
			// With several rows, the Estatus of the last one wins.
			while (c.moveToNext()) {
				estatus = c.getString(c.getColumnIndex("Estatus"));
			}
			c.close();
		} catch (Exception e) {
			Log.e("InsertarGastosActivity", "" + e.getMessage());
		}
		// Only the status "1", in any letter case, counts as licensed.
		return estatus.equalsIgnoreCase("1");
	}

	/**
	 * Not cancellable, so the user must pick one of the two buttons.
	 */
	private void veinteMovimientos() {
		new AlertDialog.Builder(this)
			.setTitle(getResources().getString(R.string.VeinteMov))
			.setMessage(getResources().getString(R.string.IrGoogle))
			.setCancelable(false)
			.setNegativeButton("Si", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					try {
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.zalberio.LicenciaFormaPagoLearningEnglish")));
					} catch (android.content.ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=com.zalberio.LicenciaFormaPagoLearningEnglish")));
					}
					finish();
				}
			})
			.setPositiveButton("No", null)
			.show();
	}

	/**
	 * Updates the shared fields before the text, so guardar always saves the date that is shown.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			fechaGasto.setText(String.format(Locale.US, "%02d-%02d-%04d", day, month + 1, year));
		}
	};

	@Override
	public void onBackPressed() {
		finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
	}
}
