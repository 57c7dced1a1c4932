/*
 * Shows a three-button menu for frequent movements: add one, list them, or return to the main
 * screen. Each button, and the back key, closes this screen before starting the chosen one, so the
 * menu is not left behind it.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class MovimientosFrecuentesMenu extends Activity implements OnClickListener {

	Button btnagregar,btnconsultarMovimientos,btnmenufrommovfrec;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.movimientosfrecuentesmenu);
		
        btnagregar = (Button) findViewById(R.id.btnagregar);
        btnagregar.setOnClickListener(this);   
       
        btnconsultarMovimientos = (Button) findViewById(R.id.btnconsultarMovimientos);
        btnconsultarMovimientos.setOnClickListener(this);
        
        btnmenufrommovfrec = (Button) findViewById(R.id.btnmenufrommovfrec);
        btnmenufrommovfrec.setOnClickListener(this);
        
	}
	
	/**
	 * Back starts a new MainActivity after closing this menu, rather than returning to the
	 * previous screen.
	 */
	public void onBackPressed() {
		finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
	}

	@Override
	public void onClick(View vista) {

		// Each branch compares the clicked view's id with one button's id, so a click starts only
		// the screen tied to that button.
		if (vista.getId() == findViewById(R.id.btnagregar).getId()) {
			
			finish();
			Intent linsertar = new Intent(this, AgregarMovimientos.class);
			startActivity(linsertar);
		}
		
		if (vista.getId() == findViewById(R.id.btnconsultarMovimientos).getId()) {

			finish();
			Intent linsertar = new Intent(this, MovimientosFrecuentesConsulta.class);
			startActivity(linsertar);
		}
		
		if (vista.getId() == findViewById(R.id.btnmenufrommovfrec).getId()) {

			finish();
			Intent linsertar = new Intent(this, MainActivity.class);
			startActivity(linsertar);
		}
		
	}

}
