/*
 * Menu screen with four buttons. Three of them close this screen and open InsertarAhorro,
 * DisminuirAhorro or ReporteAhorros, and the exit button, like the back key, returns to
 * MainActivity.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MenuGastos extends Activity implements View.OnClickListener {

	Button btnregGasto;
	Button btnconsGasto, btnmodifGasto, btnSalir;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menugastos);
		btnregGasto = (Button) findViewById(R.id.btnregGasto);
		btnconsGasto = (Button) findViewById(R.id.btnReportes);

		btnmodifGasto = (Button) findViewById(R.id.btnCreditos);

		btnSalir = (Button) findViewById(R.id.btnSalir);

		btnregGasto.setOnClickListener(this);
		btnconsGasto.setOnClickListener(this);
		btnmodifGasto.setOnClickListener(this);
		btnSalir.setOnClickListener(this);

	}

	/**
	 * Closes the menu and opens MainActivity; the exit button calls it.
	 */
	public void cerrar() {
		finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
	}

	@Override
	public void onClick(View vista) {
		// Each test compares the clicked view against a view found by id, so one click matches at
		// most one branch. finish runs before the next screen starts, so this menu does not stay
		// on the back stack.
		if (vista.getId() == findViewById(R.id.btnregGasto).getId()) {
			finish();
			Intent linsertar = new Intent(this, InsertarAhorro.class);
			startActivity(linsertar);

		}
		if (vista.getId() == findViewById(R.id.btnReportes).getId()) {
			finish();
			Intent lconsultarIngresos = new Intent(this, DisminuirAhorro.class);
			startActivity(lconsultarIngresos);

		}
		if (vista.getId() == findViewById(R.id.btnCreditos).getId()) {
			finish();
			Intent lconsultarIngresos = new Intent(this, ReporteAhorros.class);
			startActivity(lconsultarIngresos);

		}
		if (vista.getId() == findViewById(R.id.btnSalir).getId()) {
			cerrar();

		}

	}
	@Override
	public void onBackPressed() {
		finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
	}

}
