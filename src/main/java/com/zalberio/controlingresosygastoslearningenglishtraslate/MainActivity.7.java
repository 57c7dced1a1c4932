package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener {

	private PopupWindow pwindomenuAhorros;
	private PopupWindow pwindoAnalisisPeriodos;
	Button btnregGasto, btnconsGasto, btnmodifGasto, btnSalir;
	Button btnVerAnalisis, btnMenuAnalisis;
	EditText fechaInicial, fechaFinal;
	final Context context = this;
	private int year, month, day;
	private int year2, month2, day2;
	private DatePicker date_pickerD;
	private DatePicker datePickerFinal;
	int liscol = 0;
	int tipoForm = 0;
	static final String id = "id";
	List listasColores;

	private View.OnClickListener cancel_btncerrarmenuAhorros = new View.OnClickListener() {
		// Each handler dismisses its popup before acting, so the window is not left attached when
		// the activity finishes.
		public void onClick(View v) {
			pwindomenuAhorros.dismiss();
		}
	};

	private View.OnClickListener registraAhorros = new View.OnClickListener() {
		public void onClick(View v) {
			pwindomenuAhorros.dismiss();
			regAhorro();
		}
	};

	private View.OnClickListener disminuirAhorros = new View.OnClickListener() {
		public void onClick(View v) {
			pwindomenuAhorros.dismiss();
			regDismi();
		}
	};
	private View.OnClickListener consultaAhorros = new View.OnClickListener() {
		public void onClick(View v) {
			pwindomenuAhorros.dismiss();
			consAhorro();
		}
	};

	private View.OnClickListener cancel_btncerrarAnalisisPeriodo = new View.OnClickListener() {
		public void onClick(View v) {
			pwindoAnalisisPeriodos.dismiss();
		}
	};

	private View.OnClickListener reporteAnalisis = new View.OnClickListener() {
		public void onClick(View v) {
			pwindoAnalisisPeriodos.dismiss();
			// A ParseException from the date fields is only printed; the popup is already
			// dismissed and no navigation happens.
			try {
				ReporteFechasAnalisis();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Each navigation method finishes this activity before starting the target, so going back does
	 * not return here.
	 */
	public void regDeudas() {
		this.finish();
		Intent linsertar = new Intent(this, InsertarDeuda.class);
		// "tipoAyuda" tells the started screen which help text to show.
		linsertar.putExtra("tipoAyuda", "DeudasFunciona");
		startActivity(linsertar);

	}

	public void regPagos() {
		this.finish();
		Intent linsertar = new Intent(this, InsertarPagos.class);
		// The rubro extra is the text of the Edeudas string resource, so the expense is recorded
		// under that category.
		linsertar.putExtra("rubro", getResources().getString(R.string.Edeudas));
		linsertar.putExtra("tipoAyuda", "GastosPagos");
		startActivity(linsertar);

	}

	public void consDeudas() {
		this.finish();
		Intent lconsultarIngresos = new Intent(this, ReporteDeudas.class);
		startActivity(lconsultarIngresos);

	}

	// Menu Ahorros
	private void initiatePopupWindowMenuAhorros() {
		try {

			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Creamos la interfaz grafica
			View layout = inflater.inflate(R.layout.menugastos,
					(ViewGroup) findViewById(R.id.menuahorros_popup));

			String colorFondo = "";
			int col = liscol;

			Log.e("col num", col + "");

			// Only the last ColorDTO in the list decides colorFondo; an empty list leaves it "",
			// so no color branch matches and the layout keeps its defaults. A null list throws and
			// the catch below skips the popup entirely.
			for (Object datos2 : listasColores) {
				ColorDTO elementosE = (ColorDTO) datos2;
				colorFondo = elementosE.getFondoColor();
				elementosE.getColorBoton();
			}

			pwindomenuAhorros = new PopupWindow(context);

			pwindomenuAhorros.setContentView(layout);
			pwindomenuAhorros.setWidth(LayoutParams.WRAP_CONTENT);
			pwindomenuAhorros.setHeight(LayoutParams.WRAP_CONTENT);
			// Focusable so the popup takes touch and key input while it is open.
			pwindomenuAhorros.setFocusable(true);

			// The popup is shown before its buttons are looked up and colored, so the listeners
			// and colors are set on views that are already visible.
			pwindomenuAhorros.showAtLocation(layout, Gravity.CENTER, 0, 0);

			btnregGasto = (Button) layout.findViewById(R.id.btnregGasto);
			btnregGasto.setOnClickListener(registraAhorros);

			btnconsGasto = (Button) layout.findViewById(R.id.btnReportes);
			btnconsGasto.setOnClickListener(disminuirAhorros);

			btnmodifGasto = (Button) layout.findViewById(R.id.btnCreditos);
			btnmodifGasto.setOnClickListener(consultaAhorros);

			btnSalir = (Button) layout.findViewById(R.id.btnSalir);
			btnSalir.setOnClickListener(cancel_btncerrarmenuAhorros);

			// Theming applies only when liscol is positive and the name matches exactly one of the
			// known color names; any other value leaves the layout's own colors.
			if (col > 0 && colorFondo.equals("azul")) {
				layout.setBackgroundColor(Color.parseColor("#094fa4"));
				btnregGasto.setBackgroundResource(R.color.azul);
				btnconsGasto.setBackgroundResource(R.color.azul);
				btnmodifGasto.setBackgroundResource(R.color.azul);
				btnSalir.setBackgroundResource(R.color.azul);

			}
			if (col > 0 && colorFondo.equals("morado")) {
				layout.setBackgroundColor(Color.parseColor("#800080"));
				btnregGasto.setBackgroundResource(R.color.morado);
				btnconsGasto.setBackgroundResource(R.color.morado);
				btnmodifGasto.setBackgroundResource(R.color.morado);
				btnSalir.setBackgroundResource(R.color.morado);
			}

			if (col > 0 && colorFondo.equals("naranja")) {
				layout.setBackgroundColor(Color.parseColor("#f5891d"));
				btnregGasto.setBackgroundResource(R.color.naranja);
				btnconsGasto.setBackgroundResource(R.color.naranja);
				btnmodifGasto.setBackgroundResource(R.color.naranja);
				btnSalir.setBackgroundResource(R.color.naranja);
			}
			if (col > 0 && colorFondo.equals("turquesa")) {
				layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
				btnregGasto.setBackgroundResource(R.color.turquesa);
				btnconsGasto.setBackgroundResource(R.color.turquesa);
				btnmodifGasto.setBackgroundResource(R.color.turquesa);
				btnSalir.setBackgroundResource(R.color.turquesa);
			}
			if (col > 0 && colorFondo.equals("rojo")) {
				layout.setBackgroundColor(Color.parseColor("#9E0000"));
				btnregGasto.setBackgroundResource(R.color.rojo);
				btnconsGasto.setBackgroundResource(R.color.rojo);
				btnmodifGasto.setBackgroundResource(R.color.rojo);
				btnSalir.setBackgroundResource(R.color.rojo);
			}
			if (col > 0 && colorFondo.equals("verde")) {
				layout.setBackgroundColor(Color.parseColor("#428b12"));
				btnregGasto.setBackgroundResource(R.color.verde);
				btnconsGasto.setBackgroundResource(R.color.verde);
				btnmodifGasto.setBackgroundResource(R.color.verde);
				btnSalir.setBackgroundResource(R.color.verde);
			}
			if (col > 0 && colorFondo.equals("negro")) {
				layout.setBackgroundColor(Color.parseColor("#000000"));
				btnregGasto.setBackgroundResource(R.color.colorgrisdegradado);
				btnconsGasto.setBackgroundResource(R.color.colorgrisdegradado);
				btnmodifGasto.setBackgroundResource(R.color.colorgrisdegradado);
				btnSalir.setBackgroundResource(R.color.colorgrisdegradado);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void regAhorro() {
		this.finish();
		Intent linsertar = new Intent(this, InsertarAhorro.class);
		startActivity(linsertar);

	}

	public void regDismi() {
		this.finish();
		Intent lconsultarIngresos = new Intent(this, DisminuirAhorro.class);
		startActivity(lconsultarIngresos);

	}

	public void consAhorro() {
		this.finish();
		Intent lconsultarIngresos = new Intent(this, ReporteAhorros.class);
		startActivity(lconsultarIngresos);

	}

	/**
	 * Builds the period analysis popup with date fields prefilled from one month ago to today.
	 */
	private void initiatePopupWindowAnalisisPeriodos() {
		try {

			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Creamos la interfaz grafica
			View layout = inflater.inflate(R.layout.analisis_periodo,
					(ViewGroup) findViewById(R.id.analisisperiodo_popup));

			String colorFondo = "";
			int col = liscol;

			Log.e("col num", col + "");

			for (Object datos2 : listasColores) {
				ColorDTO elementosE = (ColorDTO) datos2;
				colorFondo = elementosE.getFondoColor();
				elementosE.getColorBoton();
			}

			pwindoAnalisisPeriodos = new PopupWindow(context);

			pwindoAnalisisPeriodos.setContentView(layout);
			pwindoAnalisisPeriodos.setWidth(LayoutParams.WRAP_CONTENT);
			pwindoAnalisisPeriodos.setHeight(LayoutParams.WRAP_CONTENT);
			pwindoAnalisisPeriodos.setFocusable(true);

			pwindoAnalisisPeriodos.showAtLocation(layout, Gravity.CENTER, 0, 0);

			btnVerAnalisis = (Button) layout.findViewById(R.id.btnPieIngresos);
			btnVerAnalisis.setOnClickListener(reporteAnalisis);

			btnMenuAnalisis = (Button) layout
					.findViewById(R.id.btnGraficaGastos);
			btnMenuAnalisis.setOnClickListener(cancel_btncerrarAnalisisPeriodo);

			fechaInicial = (EditText) layout
					.findViewById(R.id.fechaInicialAnalisis);

			fechaFinal = (EditText) layout.findViewById(R.id.fechaFinalAnalisis);

			date_pickerD = (DatePicker) layout
					.findViewById(R.id.datePickerAnalisis);
			datePickerFinal = (DatePicker) layout
					.findViewById(R.id.datePickerFinal);

			final Calendar cal = Calendar.getInstance();
			year = cal.get(Calendar.YEAR);
			month = cal.get(Calendar.MONTH);
			day = cal.get(Calendar.DAY_OF_MONTH);

			year2 = cal.get(Calendar.YEAR);
			month2 = cal.get(Calendar.MONTH);
			day2 = cal.get(Calendar.DAY_OF_MONTH);

			String days = "";
			String months = "";
			String monthsInicial = "";

			Log.e("month", month + "");

			// The two checks are exclusive, so days is always two digits, matching the dd part of
			// the date pattern.
			if (day < 10) {
				days = "0" + day;
			}
			;
			if (day >= 10) {
				days = "" + day;
			}
			;

			// Padding is decided per value: when month is 9 (October) the displayed month+1 is 10
			// and must not get a leading zero, while monthsInicial "09" still does. Both strings
			// stay in the dd-MM-yyyy shape that ReporteFechasAnalisis parses.
			if (month < 10) {
				if (month + 1 < 10) {
					months = "0" + (month + 1);
				} else {
					months = "" + (month + 1);
				}
				monthsInicial = "0" + month;
			}
			;
			if (month >= 10) {
				months = "" + (month + 1);
				monthsInicial = month + "";
			}
			;

			// The initial date defaults to the same day one month earlier
			if (month == 0) {
				monthsInicial = "12";
				fechaInicial.setText(days + "-" + monthsInicial + "-"
						+ (year - 1) + "");
			} else {
				fechaInicial.setText(days + "-" + monthsInicial + "-" + year
						+ "");
			}

			fechaFinal.setText(days + "-" + months + "-" + year + "");

			// Only the first picker is initialised here, with today's date; datePickerFinal is
			// looked up but not initialised in this method.
			date_pickerD.init(year, month, day, null);

			fechaInicial.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// tipoForm records which field opened the dialog, 4 for the initial date with
					// dialog id 11 and 5 for the final date with dialog id 12, so the code that
					// handles the chosen date knows which field it belongs to.
					tipoForm = 4;
					showDialog(11);
				}
			});
			fechaFinal.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					tipoForm = 5;
					showDialog(12);
				}
			});

			if (col > 0 && colorFondo.equals("azul")) {
				layout.setBackgroundColor(Color.parseColor("#094fa4"));
				btnVerAnalisis.setBackgroundResource(R.color.azul);
				btnMenuAnalisis.setBackgroundResource(R.color.azul);
			}
			if (col > 0 && colorFondo.equals("morado")) {
				layout.setBackgroundColor(Color.parseColor("#800080"));
				btnVerAnalisis.setBackgroundResource(R.color.morado);
				btnMenuAnalisis.setBackgroundResource(R.color.morado);
			}

			if (col > 0 && colorFondo.equals("naranja")) {
				layout.setBackgroundColor(Color.parseColor("#f5891d"));
				btnVerAnalisis.setBackgroundResource(R.color.naranja);
				btnMenuAnalisis.setBackgroundResource(R.color.naranja);
			}
			if (col > 0 && colorFondo.equals("turquesa")) {
				layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
				btnVerAnalisis.setBackgroundResource(R.color.turquesa);
				btnMenuAnalisis.setBackgroundResource(R.color.turquesa);
			}
			if (col > 0 && colorFondo.equals("rojo")) {
				layout.setBackgroundColor(Color.parseColor("#9E0000"));
				btnVerAnalisis.setBackgroundResource(R.color.rojo);
				btnMenuAnalisis.setBackgroundResource(R.color.rojo);
			}
			if (col > 0 && colorFondo.equals("verde")) {
				layout.setBackgroundColor(Color.parseColor("#428b12"));
				btnVerAnalisis.setBackgroundResource(R.color.verde);
				btnMenuAnalisis.setBackgroundResource(R.color.verde);
			}
			if (col > 0 && colorFondo.equals("negro")) {
				layout.setBackgroundColor(Color.parseColor("#000000"));
				btnVerAnalisis
						.setBackgroundResource(R.color.colorgrisdegradado);
				btnMenuAnalisis
						.setBackgroundResource(R.color.colorgrisdegradado);
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	// Reporte Rango fechas
	public void ReporteFechasAnalisis() throws ParseException {
		String feinicial = fechaInicial.getText().toString();
		String fefinal = fechaFinal.getText().toString();

		String datefeinicial = feinicial;
		Date date = new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
		SimpleDateFormat formatterdatefeinicial = new SimpleDateFormat(
				"yyyy-MM-dd");
		datefeinicial = formatterdatefeinicial.format(date);

		String datefefinal = fefinal;
		Date date2 = new SimpleDateFormat("dd-MM-yyyy").parse(datefefinal);
		SimpleDateFormat formatterdatefefinal = new SimpleDateFormat(
				"yyyy-MM-dd");
		datefefinal = formatterdatefefinal.format(date2);
		// Both dates are converted before finish, so a parse failure leaves this screen open.
		this.finish();
		Intent i = new Intent(this, AnalisisFinanciero.class);
		i.putExtra("inicial", datefeinicial);
		i.putExtra("final", datefefinal);
		startActivity(i);

	}
}
