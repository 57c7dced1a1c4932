/*
 * Edits one overall expense budget split into seven category amounts, one per EditText. onCreate
 * loads budget row 1 through BaseDaoPtto.ConsultarPtto, shows its amounts in the fields, and
 * colors the screen from the theme rows that BaseDaoColores returns. The save button checks that
 * each field is filled, in a fixed order, and parses each one as a double. It inserts a new record
 * when no row exists and otherwise updates row 1. The exit button, the arrow image and the back
 * press each close the screen and start MainActivity.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoPtto;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PttoGlobalDTO;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AsignarPtto extends Activity implements OnClickListener {

	Button btnasignarpttoglobal;
	Button btnmenufrompttoglobal;
	List listasColores;
	EditText pttoFinancieros;
	EditText pttoServicios;
	EditText pttoEntretenimiento;
	EditText pttoPrimordiales;
	EditText pttoViajes;
	EditText pttoEducacion;
	EditText pttoVestimenta;
	/**
	 * Today's date as yyyy-MM-dd, set in onCreate and stored as the assignment date on both insert
	 * and update.
	 */
	String strDate = "";
	/**
	 * Built along with the activity instance; consultaColores reads the theme rows through it.
	 */
	BaseDaoColores conexionesColores = new BaseDaoColores(this);
	/**
	 * Number of theme rows from the last consultaColores call; cambiaColor recolors only when it
	 * is above zero.
	 */
	int liscol = 0;
	private ImageView img_flecha;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pttoglobal);
		
		img_flecha = (ImageView) findViewById(R.id.img_flecha);
		// The arrow image works as a back control, handled at the end of onClick.
		img_flecha.setOnClickListener(this);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Presupuesto Gasto//
		// Boton de Presupuesto
		btnasignarpttoglobal = (Button) findViewById(R.id.btnasignarpttoglobal);
		btnasignarpttoglobal.setOnClickListener(this);
		// Boton de salir
		btnmenufrompttoglobal = (Button) findViewById(R.id.btnmenufrompttoglobal);
		btnmenufrompttoglobal.setOnClickListener(this);
		// EditText

		pttoFinancieros = (EditText) findViewById(R.id.pttoFinancieros);
		pttoServicios = (EditText) findViewById(R.id.pttoServicios);
		pttoEntretenimiento = (EditText) findViewById(R.id.pttoEntretenimiento);
		pttoPrimordiales = (EditText) findViewById(R.id.pttoPrimordiales);
		pttoViajes = (EditText) findViewById(R.id.pttoViajes);
		pttoEducacion = (EditText) findViewById(R.id.pttoEducacion);
		pttoVestimenta = (EditText) findViewById(R.id.pttoVestimenta);
		
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		strDate = sdf.format(c.getTime());
		//asigna la consulta en el ptto global
		
		BaseDaoPtto base = new BaseDaoPtto(this);
		PttoGlobalDTO datos = new PttoGlobalDTO();

		// Id of the budget row that is read here and updated on save.
		int vid = 1;

		BaseDaoPtto conexiones = new BaseDaoPtto(this);
		// ConsultarPtto returns an untyped List whose elements are cast to PttoGlobalDTO below.
		List listas = conexiones.ConsultarPtto(vid);
		// With no row the fields stay empty. Otherwise the loop runs at least once and keeps the
		// last row's amounts, so the -1 starting values never reach the screen. The doubles print
		// with a decimal, e.g. 1500 shows as "1500.0".
		if (listas.size() > 0) {
			double Financieros = -1;
			double Servicios = -1;
			double Entretemiento = -1;
			double Primordiales = -1;
			double Viajes = -1;
			double Educacion = -1;
			double Vestimenta = -1;

			for (Object datos1 : listas) {

				PttoGlobalDTO elementosPtto = (PttoGlobalDTO) datos1;
				Financieros = elementosPtto.getGastosFinancieros();
				elementosPtto.getId();
				Servicios = elementosPtto.getGastosServicios();
				Entretemiento = elementosPtto.getGastosEntretenimientos();
				Primordiales = elementosPtto.getGastosPrimordiales();
				Viajes = elementosPtto.getGastosViajes();
				Educacion = elementosPtto.getGastosEducacion();
				Vestimenta = elementosPtto.getGastosVestimenta();

			}
			pttoFinancieros.setText(Financieros + "");
			pttoServicios.setText(Servicios + "");
			pttoEntretenimiento.setText(Entretemiento + "");
			pttoPrimordiales.setText(Primordiales + "");
			pttoViajes.setText(Viajes + "");
			pttoEducacion.setText(Educacion + "");
			pttoVestimenta.setText(Vestimenta + "");

		}

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Recolors only when theme rows exist.
		consultaColores();// Cambia el color de los botones

	}

	/**
	 * Stores the row count in liscol before calling cambiaColor, which relies on that count.
	 */
	private void consultaColores() {
		List listasColores = conexionesColores.llenarColores();
		liscol = listasColores.size();
		if (liscol > 0) {
			cambiaColor();
		}

	}

	/**
	 * Reads the theme rows again and keeps the background name from the last one. Each known name
	 * sets the layout from a hex color and both buttons from the matching color resource; "negro"
	 * gives the buttons the gray resource, and an unknown name changes nothing.
	 */
	public void cambiaColor() {
		BaseDaoColores conexiones = new BaseDaoColores(this);
		List listas = conexiones.llenarColores();
		String colorFondo = "";
		String colorBoton = "";
		int col = liscol;

		for (Object datos2 : listas) {

			ColorDTO elementosE = (ColorDTO) datos2;
			colorFondo = elementosE.getFondoColor();
			colorBoton = elementosE.getColorBoton();
		}

		// Obtengo el id con el cual voy a Identificar el Layout
		RelativeLayout li = (RelativeLayout) findViewById(R.id.ventana_ppto_global);
		// Azul
		if (col > 0 && colorFondo.equals("azul")) {
			li.setBackgroundColor(Color.parseColor("#094fa4"));
			btnasignarpttoglobal.setBackgroundResource(R.color.azul);
			btnmenufrompttoglobal.setBackgroundResource(R.color.azul);
		}
		// morado
		if (col > 0 && colorFondo.equals("morado")) {
			li.setBackgroundColor(Color.parseColor("#800080"));
			btnasignarpttoglobal.setBackgroundResource(R.color.morado);
			btnmenufrompttoglobal.setBackgroundResource(R.color.morado);
		}
		// naranja
		if (col > 0 && colorFondo.equals("naranja")) {
			li.setBackgroundColor(Color.parseColor("#f5891d"));
			btnasignarpttoglobal.setBackgroundResource(R.color.naranja);
			btnmenufrompttoglobal.setBackgroundResource(R.color.naranja);
		}
		
		if (col > 0 && colorFondo.equals("turquesa")) {
			li.setBackgroundColor(Color.parseColor("#7eb6bb"));
			btnasignarpttoglobal.setBackgroundResource(R.color.turquesa);
			btnmenufrompttoglobal.setBackgroundResource(R.color.turquesa);
		}

		// rojo
		if (col > 0 && colorFondo.equals("rojo")) {
			li.setBackgroundColor(Color.parseColor("#9E0000"));
			btnasignarpttoglobal.setBackgroundResource(R.color.rojo);
			btnmenufrompttoglobal.setBackgroundResource(R.color.rojo);
		}

		// verde
		if (col > 0 && colorFondo.equals("verde")) {
			li.setBackgroundColor(Color.parseColor("#428b12"));
			btnasignarpttoglobal.setBackgroundResource(R.color.verde);
			btnmenufrompttoglobal.setBackgroundResource(R.color.verde);
		}
		// Negro
		if (col > 0 && colorFondo.equals("negro")) {
			li.setBackgroundColor(Color.parseColor("#000000"));
			btnasignarpttoglobal
					.setBackgroundResource(R.color.colorgrisdegradado);
			btnmenufrompttoglobal
					.setBackgroundResource(R.color.colorgrisdegradado);
		}
		
	}

	/**
	 * The three id checks are independent; a click matches at most one of the views.
	 */
	public void onClick(View v) {

		// Presupuesto global//
		// Asigna el presupuesto Global
		if (v.getId() == findViewById(R.id.btnasignarpttoglobal).getId()) {
			// instancio los EditText y paso los valores a String
    		pttoFinancieros = (EditText) findViewById(R.id.pttoFinancieros);
    		// Finds again the same views bound in onCreate before their text is read.
    		pttoServicios = (EditText) findViewById(R.id.pttoServicios);
    		pttoEntretenimiento = (EditText) findViewById(R.id.pttoEntretenimiento);
    		pttoPrimordiales = (EditText) findViewById(R.id.pttoPrimordiales);
    		pttoViajes = (EditText) findViewById(R.id.pttoViajes);
    		pttoEducacion = (EditText) findViewById(R.id.pttoEducacion);
    		pttoVestimenta = (EditText) findViewById(R.id.pttoVestimenta);
			
			// base does the insert or update, while conexiones only checks whether row vid exists.
			BaseDaoPtto base = new BaseDaoPtto(this);
			PttoGlobalDTO datos = new PttoGlobalDTO();

			int vid = 1;

			BaseDaoPtto conexiones = new BaseDaoPtto(this);
			List listas = conexiones.ConsultarPtto(vid);
			// Zero rows means a new budget is inserted; otherwise row vid is updated.
			int listCount = listas.size();
			
			String pttoFinan = pttoFinancieros.getText().toString();
			String pttoServ = pttoServicios.getText().toString();
			String pttoEntre = pttoEntretenimiento.getText().toString();
			String pttoPrim = pttoPrimordiales.getText().toString();
			String pttoVia = pttoViajes.getText().toString();
			String pttoEduc = pttoEducacion.getText().toString();
			String pttoVest = pttoVestimenta.getText().toString();
			
			// Fields are checked in turn, and the first empty one shows its own message and stops
			// the save. Example: Financieros "100" with Servicios empty shows MontoPttoServicios
			// and saves nothing. Only exactly empty text is caught here; text of spaces passes and
			// then fails in parseDouble.
			if (listCount <= 0) {
				// Validaciones que no esten vacios los EditText
				if (!pttoFinan.equals("")) {
					if (!pttoServ.equals("")) {
						if (!pttoEntre.equals("")) {
							if (!pttoPrim.equals("")) {
								if (!pttoVia.equals("")) {
									if (!pttoEduc.equals("")) {
										if (!pttoVest.equals("")) {
											// Non-empty text that is not a number makes
											// parseDouble throw NumberFormatException. That
											// exception is caught and a message is shown.
											double pttoFi, pttoSer, pttoEnt, pttoPri, pttoVi, pttoEdu, pttoVes;
											try {
												pttoFi = Double.parseDouble(pttoFinan);
												pttoSer = Double.parseDouble(pttoServ);
												pttoEnt = Double.parseDouble(pttoEntre);
												pttoPri = Double.parseDouble(pttoPrim);
												pttoVi = Double.parseDouble(pttoVia);
												pttoEdu = Double.parseDouble(pttoEduc);
												pttoVes = Double.parseDouble(pttoVest);
											} catch (NumberFormatException e) {
												// The return leaves nothing saved and the typed text
												// in place.
												Toast.makeText(this,getResources().getString(R.string.ErrorGenerico),Toast.LENGTH_SHORT).show();
												return;
											}
											
											// No id is set on insert; the record gets status "1"
											// and today's date.
											datos.setFechaAsignacion(strDate);
											datos.setEstatus("1");
											datos.setGastosFinancieros(pttoFi);
											datos.setGastosServicios(pttoSer);
											datos.setGastosEntretenimientos(pttoEnt);
											datos.setGastosPrimordiales(pttoPri);
											datos.setGastosViajes(pttoVi);
											datos.setGastosVestimenta(pttoVes);
											datos.setGastosEducacion(pttoEdu);
											// On success the fields are cleared, so the saved
											// amounts show again only when the screen is reopened.
											boolean resultado = base.insertaPttoGlobal(datos);
											if (resultado) {
												Toast.makeText(this,getResources().getString(R.string.GuardoPtto),Toast.LENGTH_SHORT).show();
												pttoFinancieros.setText("");
								        		pttoServicios.setText("");
								        		pttoEntretenimiento.setText("");
								        		pttoPrimordiales.setText("");
								        		pttoViajes.setText("");
								        		pttoEducacion.setText("");
								        		pttoVestimenta.setText("");
											} else {
												Toast.makeText(this,getResources().getString(R.string.ErrorGenerico),Toast.LENGTH_SHORT).show();
											}
										}else{
											Toast.makeText(this,getResources().getString(R.string.MontoPttoVestimenta),Toast.LENGTH_SHORT).show();
										}
									}else{
										Toast.makeText(this,getResources().getString(R.string.MontoPttoEducacion),Toast.LENGTH_SHORT).show();
									}
								}else{
									Toast.makeText(this,getResources().getString(R.string.MontoPttoViaticos),Toast.LENGTH_SHORT).show();
								}
							}else{
								Toast.makeText(this,getResources().getString(R.string.MontoPttoPrimordiales),Toast.LENGTH_SHORT).show();
							}
						}else{
							Toast.makeText(this,getResources().getString(R.string.MontoPttoEntretenimientos),Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(this,getResources().getString(R.string.MontoPttoServicios),Toast.LENGTH_SHORT).show();
					}	
				}else{
					Toast.makeText(this,getResources().getString(R.string.MontoPttoFinanciero),Toast.LENGTH_SHORT).show();
				}
			} else {
				// Validaciones que no esten vacios los EditText
				if (!pttoFinan.equals("")) {
					if (!pttoServ.equals("")) {
						if (!pttoEntre.equals("")) {
							if (!pttoPrim.equals("")) {
								if (!pttoVia.equals("")) {
									if (!pttoEduc.equals("")) {
										if (!pttoVest.equals("")) {
											
											// Update path with the same field checks and messages
											// as the insert; a parse failure here shows
											// ErrorActualizarGenerico instead of ErrorGenerico.
											double pttoFi, pttoSer, pttoEnt, pttoPri, pttoVi, pttoEdu, pttoVes;
											try {
												pttoFi = Double.parseDouble(pttoFinan);
												pttoSer = Double.parseDouble(pttoServ);
												pttoEnt = Double.parseDouble(pttoEntre);
												pttoPri = Double.parseDouble(pttoPrim);
												pttoVi = Double.parseDouble(pttoVia);
												pttoEdu = Double.parseDouble(pttoEduc);
												pttoVes = Double.parseDouble(pttoVest);
											} catch (NumberFormatException e) {
												Toast.makeText(this,getResources().getString(R.string.ErrorActualizarGenerico),Toast.LENGTH_SHORT).show();
												return;
											}
											
											// setId(vid) makes ActualizarPttoGlobal target row 1.
											datos.setId(vid);
											datos.setFechaAsignacion(strDate);
											datos.setEstatus("1");
											datos.setGastosFinancieros(pttoFi);
											datos.setGastosServicios(pttoSer);
											datos.setGastosEntretenimientos(pttoEnt);
											datos.setGastosPrimordiales(pttoPri);
											datos.setGastosViajes(pttoVi);
											datos.setGastosVestimenta(pttoVes);
											datos.setGastosEducacion(pttoEdu);
											
											

											// Success clears the fields as after an insert;
											// failure shows ErrorActualizarGenerico and keeps the
											// text.
											boolean Actualizaresultado = base.ActualizarPttoGlobal(datos);
											if (Actualizaresultado) {
												Toast.makeText(this,getResources().getString(R.string.ActualizoPttoCorrectamente),Toast.LENGTH_SHORT).show();
												pttoFinancieros.setText("");
								        		pttoServicios.setText("");
								        		pttoEntretenimiento.setText("");
								        		pttoPrimordiales.setText("");
								        		pttoViajes.setText("");
								        		pttoEducacion.setText("");
								        		pttoVestimenta.setText("");
											} else {
												Toast.makeText(this,getResources().getString(R.string.ErrorActualizarGenerico),Toast.LENGTH_SHORT).show();
											}
										}else{
											Toast.makeText(this,getResources().getString(R.string.MontoPttoVestimenta),Toast.LENGTH_SHORT).show();
										}
									}else{
										Toast.makeText(this,getResources().getString(R.string.MontoPttoEducacion),Toast.LENGTH_SHORT).show();
									}
								}else{
									Toast.makeText(this,getResources().getString(R.string.MontoPttoViaticos),Toast.LENGTH_SHORT).show();
								}
							}else{
								Toast.makeText(this,getResources().getString(R.string.MontoPttoPrimordiales),Toast.LENGTH_SHORT).show();
							}
						}else{
							Toast.makeText(this,getResources().getString(R.string.MontoPttoEntretenimientos),Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(this,getResources().getString(R.string.MontoPttoServicios),Toast.LENGTH_SHORT).show();
					}	
				}else{
					Toast.makeText(this,getResources().getString(R.string.MontoPttoFinanciero),Toast.LENGTH_SHORT).show();
				}
				
			}

		}
		
		// Exit closes this screen and starts MainActivity.
		if (v.getId() == findViewById(R.id.btnmenufrompttoglobal)
				.getId()) {
			finish();
			Intent linsertar = new Intent(this, MainActivity.class);
			startActivity(linsertar);
		}	
		
		//Animacion flecha
		if (v.getId() == findViewById(R.id.img_flecha).getId()) {
			// Swaps in the back-arrow image first. The TimerTask then runs on the Timer's own
			// thread about 100 ms later to close the screen and start MainActivity, so the new
			// image shows briefly.
			img_flecha.setImageResource(R.drawable.flecha_back);
			TimerTask task = new TimerTask() {		
				@Override
				public void run() {
					finish();
					Intent linsertar = new Intent(AsignarPtto.this, MainActivity.class);
					startActivity(linsertar);
				}
			};
			// A new Timer is created on each arrow click.
			Timer t = new Timer();
			t.schedule(task, 100);
		}
		
		
	}
	
	/**
	 * Back goes to MainActivity the same way as the exit button.
	 */
	@Override
	public void onBackPressed() {
		finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);		
	}
}
