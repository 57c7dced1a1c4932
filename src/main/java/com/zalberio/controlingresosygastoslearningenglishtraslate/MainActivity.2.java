package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import java.text.ParseException;

public class MainActivity extends Activity implements OnClickListener{

	BaseDaoColores conexionesColores;

	private PopupWindow pwindo;
	private PopupWindow pwindoAnalisisPeriodos;
	private PopupWindow pwindoCaetgoriasFechas;
	private PopupWindow pwindoCalculadora;
	private PopupWindow pwindoCalculadoraPropinas;
	private PopupWindow pwindoFlujoaPeriodos;
	private PopupWindow pwindoMonedas;
	private PopupWindow pwindoValorar;
	private PopupWindow pwindo_Colores;
	private PopupWindow pwindomenuAhorros;
	private PopupWindow pwindomenuDeudas;
	private PopupWindow pwindomenuMovmientos;
	private PopupWindow pwindomenuVarPttoDetalle;
	private PopupWindow pwindomenuVarPttoGlobal;
	private PopupWindow pwindomenuopciones;
	private PopupWindow pwindoresumen;

	private RadioButton rdizq, rdder;
	private TextView txtCuentas;
	TextView txtmonedaejemplo;

	/**
	 * Number of stored color rows, as last counted by consultaColores; zero means no color has
	 * been saved yet.
	 */
	int liscol=0;
	/**
	 * Currency picked with the arrow buttons; starts empty until a currency is chosen.
	 */
	String tipoMoneda="";
	/**
	 * Decimal sample shown beside the currency in txtmonedaejemplo; its order against the currency
	 * follows rdizq or rdder.
	 */
	String tipoDecimal="";

	// button registrar pagos
	private OnClickListener registraPagos = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Close the debt menu first, so the next screen does not open under it.
			pwindomenuDeudas.dismiss();
			regPagos();
		}
	};

	// button consultar deudas
	private OnClickListener consultaDeudas = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pwindomenuDeudas.dismiss();
			consDeudas();
		}
	};

	// button cancel ahorros
	private OnClickListener cancel_btncerrarmenuAhorros = new OnClickListener() {
		public void onClick(View v) {
			pwindomenuAhorros.dismiss();
		}
	};

	// button Registrar Ahorros click
	private OnClickListener registraAhorros = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pwindomenuAhorros.dismiss();
			regAhorro();
		}
	};

	// button Disminuir Ahorros
	private OnClickListener disminuirAhorros = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pwindomenuAhorros.dismiss();
			regDismi();
		}
	};

	// button Consultar Ahorros click
	private OnClickListener consultaAhorros = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pwindomenuAhorros.dismiss();
			consAhorro();
		}
	};
	// *******************************************************************************************************************************************************************

	// btn analisis periodos
	private OnClickListener cancel_btncerrarAnalisisPeriodo = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pwindoAnalisisPeriodos.dismiss();
		}
	};

	// btn consAnalisis por periodos click
	private OnClickListener reporteAnalisis = new OnClickListener() {

		// Close the period popup before building the report, so a ParseException from the report
		// only reaches the log and the popup does not come back.
		@Override
		public void onClick(View v) {

			pwindoAnalisisPeriodos.dismiss();
			try {
				ReporteFechasAnalisis();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	};

	// *******************************************************************************************************************************************************************

	// btn analisis Flujos periodos
	private OnClickListener cancel_btncerrarFlujosPeriodo = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pwindoFlujoaPeriodos.dismiss();
		}
	};

	// btn consAnalisis Flujos por periodos click
	private OnClickListener reporteFlujo = new OnClickListener() {

		@Override
		public void onClick(View v) {

			pwindoFlujoaPeriodos.dismiss();
			try {
				ReporteFechasFlujos();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	};

	// *******************************************************************************************************************************************************************

	// btn reporte por categorias y periodos
	private OnClickListener cancel_btncerrarReporteCategoriaFechas = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pwindoCaetgoriasFechas.dismiss();
		}
	};

	// reporteCategoriasFechas por categorias y periodos click
	private OnClickListener reporteCategoriaFechas = new OnClickListener() {

		@Override
		public void onClick(View v) {

			pwindoCaetgoriasFechas.dismiss();
			try {
				ReporteCategoriasFechas();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	};

	// *******************************************************************************************************************************************************************

	// btn cerrar menu movimientos click
	private OnClickListener cancel_btncerrarmenuMovimientos = new OnClickListener() {
		public void onClick(View v) {
			pwindomenuMovmientos.dismiss();
		}
	};

	// button nuevo movimiento click
	private OnClickListener nuevoMovimienot = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pwindomenuMovmientos.dismiss();
			regMovo();
		}
	};

	// button consultar movimiento click
	private OnClickListener consultarMovimientos = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pwindomenuMovmientos.dismiss();
			consMov();
		}
	};

	// *******************************************************************************************************************************************************************

	// btn cerrar VarPttoGlobal
	private OnClickListener cancel_btncerrarVarPttoGlobal = new OnClickListener() {
		public void onClick(View v) {
			pwindomenuVarPttoGlobal.dismiss();
		}
	};

	// ReporteVarPttoglobal click
	private OnClickListener VarPttoGlobal = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pwindomenuVarPttoGlobal.dismiss();
			try {
				ReporteVarPttoglobal();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	};

	// *******************************************************************************************************************************************************************

	// btn cerrar VarPttoDetalle
	private OnClickListener cancel_btncerrarVarPttoDetalle = new OnClickListener() {
		public void onClick(View v) {
			pwindomenuVarPttoDetalle.dismiss();
		}
	};

	// ReporteVarPttoDetalle click
	private OnClickListener VarPttoDetalle = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pwindomenuVarPttoDetalle.dismiss();
			try {
				ReporteVarPttoDetalle();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	};

	// *******************************************************************************************************************************************************************

	// button Color azul click
	private OnClickListener cambiarColorAzul = new OnClickListener() {
		// Every color button below follows this same pattern and stores the same name as both
		// background and button color.
		@Override
		public void onClick(View v) {

			consultaColores();

			try {
				// Refreshes liscol first so the choice between insert and update reflects the
				// stored rows now. With no rows a new color row is inserted; otherwise the row
				// with id 1 is updated, so the rest of the screen expects the setting to live in
				// that one row.
				if (liscol == 0) {
					Log.e("liscol insert", "" + liscol);
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setFondoColor("azul");
					objetoColorDTO.setColorBoton("azul");
					if(conexionesColores.insertarColor(objetoColorDTO)){
						cambiaColor();
						// Called again after a successful write so liscol counts the new row and
						// the next press updates rather than inserting a second row.
						consultaColores();
					}
					// Both popups close whether or not the write succeeded, so a failed save gives
					// no message and the color stays unchanged.
					pwindo_Colores.dismiss();
					pwindomenuopciones.dismiss();
				}

				// Checked separately rather than with else: after the insert branch re-queries,
				// liscol can be above zero, and then this branch also runs and writes the same
				// color over row 1.
				if (liscol > 0) {
					Log.e("liscol update", "" + liscol);
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setId(1);
					objetoColorDTO.setFondoColor("azul");
					objetoColorDTO.setColorBoton("azul");
					if(conexionesColores.ActualizarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					pwindomenuopciones.dismiss();
				}

			} catch (android.content.ActivityNotFoundException anfe) {

			}
		}
	};

	// button Color background morado click
	private OnClickListener cambiarColorMorado = new OnClickListener() {
		@Override
		public void onClick(View v) {
			consultaColores();

			try {
				if (liscol == 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setFondoColor("morado");
					objetoColorDTO.setColorBoton("morado");
					if(conexionesColores.insertarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					pwindomenuopciones.dismiss();
				}

				if (liscol > 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setId(1);
					objetoColorDTO.setFondoColor("morado");
					objetoColorDTO.setColorBoton("morado");
					if(conexionesColores.ActualizarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					pwindomenuopciones.dismiss();
				}

			} catch (android.content.ActivityNotFoundException anfe) {

			}
		}
	};

	// button Color background naranja click
	private OnClickListener cambiarColorNaranja = new OnClickListener() {
		@Override
		public void onClick(View v) {
			consultaColores();

			try {
				if (liscol == 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setFondoColor("naranja");
					objetoColorDTO.setColorBoton("naranja");
					if(conexionesColores.insertarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					pwindomenuopciones.dismiss();
				}

				if (liscol > 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setId(1);
					objetoColorDTO.setFondoColor("naranja");
					objetoColorDTO.setColorBoton("naranja");
					if(conexionesColores.ActualizarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					pwindomenuopciones.dismiss();
				}

			} catch (android.content.ActivityNotFoundException anfe) {

			}
		}
	};

	// button Color background turquesa click
	private OnClickListener cambiarColorturquesa = new OnClickListener() {
		@Override
		public void onClick(View v) {
			consultaColores();

			try {
				if (liscol == 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setFondoColor("turquesa");
					objetoColorDTO.setColorBoton("turquesa");
					if(conexionesColores.insertarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					pwindomenuopciones.dismiss();
				}

				if (liscol > 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setId(1);
					objetoColorDTO.setFondoColor("turquesa");
					objetoColorDTO.setColorBoton("turquesa");
					if(conexionesColores.ActualizarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					pwindomenuopciones.dismiss();
				}
			} catch (android.content.ActivityNotFoundException anfe) {

			}
		}
	};

	// button Color background rojo click
	private OnClickListener cambiarColorRojo = new OnClickListener() {
		@Override
		public void onClick(View v) {
			consultaColores();

			try {
				if (liscol == 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setFondoColor("rojo");
					objetoColorDTO.setColorBoton("rojo");
					if(conexionesColores.insertarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					pwindomenuopciones.dismiss();
				}

				if (liscol > 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setId(1);
					objetoColorDTO.setFondoColor("rojo");
					objetoColorDTO.setColorBoton("rojo");
					if(conexionesColores.ActualizarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					pwindomenuopciones.dismiss();
				}

			} catch (android.content.ActivityNotFoundException anfe) {

			}
		}
	};

	// button Color background Verde click
	private OnClickListener cambiarColorVerde = new OnClickListener() {
		@Override
		public void onClick(View v) {
			consultaColores();

			try {
				if (liscol == 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setFondoColor("verde");
					objetoColorDTO.setColorBoton("verde");
					if(conexionesColores.insertarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					pwindomenuopciones.dismiss();
				}

				if (liscol > 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setId(1);
					objetoColorDTO.setFondoColor("verde");
					objetoColorDTO.setColorBoton("verde");
					if(conexionesColores.ActualizarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					pwindomenuopciones.dismiss();
				}

			} catch (android.content.ActivityNotFoundException anfe) {

			}
		}
	};

	// button Color background negro click
	private OnClickListener cambiarColorNegro = new OnClickListener() {
		@Override
		public void onClick(View v) {
			consultaColores();

			try {
				if (liscol == 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setFondoColor("negro");
					objetoColorDTO.setColorBoton("negro");
					if(conexionesColores.insertarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					pwindomenuopciones.dismiss();
				}

				if (liscol > 0) {
					ColorDTO objetoColorDTO = new ColorDTO();
					objetoColorDTO.setId(1);
					objetoColorDTO.setFondoColor("negro");
					objetoColorDTO.setColorBoton("negro");
					if(conexionesColores.ActualizarColor(objetoColorDTO)){
						cambiaColor();
						consultaColores();
					}
					pwindo_Colores.dismiss();
					pwindomenuopciones.dismiss();
				}

			} catch (android.content.ActivityNotFoundException anfe) {

			}
		}
	};

	// button cancel click
	private OnClickListener cancelar_Colores = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pwindo_Colores.dismiss();
		}
	};

	// button guardar moneda click
	private OnClickListener guardarMoneda = new OnClickListener() {
		@Override
		public void onClick(View v) {

			// Saves the chosen currency before closing, so the values read from the popup controls
			// are still there when guardaMonedo runs.
			guardaMonedo();

			pwindoMonedas.dismiss();
		}
	};

	// button cancelar monedas click
	private OnClickListener cancelar_monedas = new OnClickListener() {
		@Override
		public void onClick(View v) {

			pwindoMonedas.dismiss();
		}
	};

	// button derecha click: muestra la siguiente moneda
	private OnClickListener imgDerecha = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Reads the current currency from the label itself, so the label text must equal an
			// entry of monedas exactly, apart from letter case, for either arrow to move.
			String cuentaMostrada = txtCuentas.getText().toString();
			// The loop keeps running after a match, so if the shown text equals more than one
			// entry ignoring case, each match rewrites the label in turn and the last one wins. If
			// the label matches no entry, nothing changes.
			for (int i = 0; i < monedas.length; i++) {
				if (monedas[i].equalsIgnoreCase(cuentaMostrada)) {
					// Runs once per matching entry: it shows monedas[i + 1], so the test i <
					// monedas.length - 1 is the bound that keeps the index in range on the last
					// entry. The i == 0 part adds nothing beyond that, since the second test
					// already covers position zero whenever the array has more than one entry.
					if (i == 0 || (i < monedas.length - 1)) { // cero es
						// la
						// primera
						// posicion
						txtCuentas.setText(monedas[i + 1]);
						tipoMoneda = monedas[i + 1];
						// Only a checked radio button updates the sample; if neither is checked
						// the label moves but the sample keeps the old currency. rdizq puts the
						// symbol before the decimal example and rdder puts it after.
						if (rdizq.isChecked()) {
							txtmonedaejemplo
									.setText(monedas[i + 1] + " " + tipoDecimal);
						}
						if (rdder.isChecked()) {
							txtmonedaejemplo
									.setText(tipoDecimal + " " + monedas[i + 1]);
						}

					}
				}
			}

		}
	};

	// button izquierda click: muestra la moneda anterior
	private OnClickListener imgIzquierda = new OnClickListener() {
		@Override
		public void onClick(View v) {

			String cuentaMostrada = txtCuentas.getText().toString();
			for (int i = 0; i < monedas.length; i++) {
				if (monedas[i].equalsIgnoreCase(cuentaMostrada)) {
					// Moves to monedas[i - 1], so i > 0 keeps the first entry from stepping below
					// zero. Inside the loop i is always below monedas.length, so the second test
					// never holds and only i > 0 decides.
					if (i > 0 || (i == monedas.length)) { // valida para no poner
						// una cuenta inexistente
						txtCuentas.setText(monedas[i - 1]);
						tipoMoneda = monedas[i - 1];
						if (rdizq.isChecked()) {
							txtmonedaejemplo
									.setText(monedas[i - 1] + " " + tipoDecimal);
						}
						if (rdder.isChecked()) {
							txtmonedaejemplo
									.setText(tipoDecimal + " " + monedas[i - 1]);
						}
					}
				}
			}
		}
	};

	// button valorar click
	private OnClickListener valorar = new OnClickListener() {
		@Override
		public void onClick(View v) {

			try {
				// Opens the store app through the market scheme first; on a device with no app for
				// that scheme, startActivity throws and the web page for the same package id opens
				// instead.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.zalberio.controlingresosygastoslearningenglishtraslate")));
			} catch (android.content.ActivityNotFoundException anfe) {
				// If no browser handles this either, the exception is not caught here.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.zalberio.controlingresosygastoslearningenglishtraslate")));
			}
		}
	};

	// button cancelar valoracion click
	private OnClickListener cancelar_valoracion = new OnClickListener() {
		@Override
		public void onClick(View v) {

			pwindoValorar.dismiss();
		}
	};

	// button cancel resumen
	private OnClickListener cancel_btncerrarresumen = new OnClickListener() {
		public void onClick(View v) {
			pwindoresumen.dismiss();
		}
	};

	// button calcular propinas
	private OnClickListener calcular_propias = new OnClickListener() {
		public void onClick(View v) {
			calcularPropinas();
		}
	};

	// button click_listener_atras_calc_propias
	private OnClickListener click_listener_atras_calc_propias = new OnClickListener() {
		public void onClick(View v) {
			pwindoCalculadoraPropinas.dismiss();
		}
	};

	// button click_listener_atras_calc
	private OnClickListener click_listener_atras_calc = new OnClickListener() {
		public void onClick(View v) {
			pwindoCalculadora.dismiss();
		}
	};

	// Listener del boton para cerrar la ventana principal
	private OnClickListener cancel_button_click_listener = new OnClickListener() {
		public void onClick(View v) {
			pwindo.dismiss();
		}
	};

	// Listener del boton para abrir la ventana de la Calculadora que contiene
	// solo botones
	private OnClickListener button_calculadora = new OnClickListener() {
		public void onClick(View v) {
			initiatePopupWindowCalculadoraBotones();
		}
	};

	// Listener del boton para abrir la ventana de la Calculadora de propinas
	private OnClickListener button_calculadora_propinas = new OnClickListener() {
		public void onClick(View v) {
			initiatePopupWindowCalculadoraPropinas();
		}
	};

	/**
	 * Calculator state: starts at "0" as text, so digits are added to it before it is read as a
	 * number.
	 */
	String cantidad = "0";
	String operacion = "";
	double resultado = 0d;
	double reultadoFinal = 0d;
}
