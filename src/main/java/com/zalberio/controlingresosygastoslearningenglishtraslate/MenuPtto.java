/*
 * Shows a portrait menu of five buttons, each of which closes this screen and opens another: four
 * budget screens and the main screen. On creation it wires every button to this activity's
 * onClick. It then reads the stored colour records through BaseDaoColores, and when at least one
 * exists, cambiaColor repaints the layout and all buttons from the last record's background name.
 * The buttons must be bound before the colour step, because cambiaColor sets their backgrounds.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;

import java.util.Iterator;
import java.util.List;

public class MenuPtto extends Activity implements OnClickListener {

	Button btnasignarptto,btnasignarpttodetalle,btnvarptto,btnvarpttodetalle,btnmenufromptto;
	
	List listasColores;
	/**
	 * Built with this activity as context while instance fields are initialised, before onCreate
	 * runs; consultaColores queries it later.
	 */
	BaseDaoColores conexionesColores = new BaseDaoColores(this);
	/**
	 * Number of stored colour records found by consultaColores; cambiaColor copies it to decide
	 * whether any theme applies.
	 */
	int liscol=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menupptto);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		btnasignarptto = (Button) findViewById(R.id.btnasignarptto);
		btnasignarptto.setOnClickListener(this);	
		
		btnasignarpttodetalle = (Button) findViewById(R.id.btnasignarpttodetalle);
		btnasignarpttodetalle.setOnClickListener(this);
		
		btnvarptto = (Button) findViewById(R.id.btnvarptto);
		btnvarptto.setOnClickListener(this);
		
		btnvarpttodetalle = (Button) findViewById(R.id.btnvarpttodetalle);
		btnvarpttodetalle.setOnClickListener(this);
		
		btnmenufromptto = (Button) findViewById(R.id.btnmenufromptto);
		btnmenufromptto.setOnClickListener(this);
		
		// Runs only after all five buttons are bound, because the recolouring touches each of
		// them.
		consultaColores();
	}
	
	/**
	 * Counts the colour records and calls cambiaColor only when there is at least one, so with an
	 * empty table the layout keeps the colours from its XML.
	 */
	private void consultaColores() {
		List listasColores=conexionesColores.llenarColores();
		liscol= listasColores.size();
		
		if(liscol>0){
			cambiaColor();
		}
		
	}	
	
	
	/**
	 * Reads the colour records again through a new BaseDaoColores and keeps the background name of
	 * the last one. It then paints the layout with a fixed hex colour and all five buttons with
	 * the matching colour resource. Names are compared exactly against seven known values, and any
	 * other name leaves the screen unchanged; for example, "verde" gives a #428b12 layout and
	 * R.color.verde buttons.
	 */
	public void cambiaColor(){
		String colorFondo="";
		
		BaseDaoColores conexiones = new BaseDaoColores(this);
		
		List listas=conexiones.llenarColores();
		int col=liscol;
		
		Log.e("col num", ""+col);
		
		ColorDTO elementosE;
		Iterator m=listas.iterator();
		// Each pass overwrites colorFondo, so with several records only the last record's
		// background name counts.
		while(m.hasNext())
		{
			Object datos = m.next();
			elementosE=(ColorDTO)datos;
			colorFondo=elementosE.getFondoColor();
			elementosE.getColorBoton();	
		}	
		
		RelativeLayout li =(RelativeLayout) findViewById(R.id.menuptto_popup);
		
		//si es azul
		if(col>0 && colorFondo.equals("azul")){
			li.setBackgroundColor(Color.parseColor("#094fa4")); //azul fondo
			btnasignarptto.setBackgroundResource(R.color.azul);		
			btnasignarpttodetalle.setBackgroundResource(R.color.azul);
			btnvarptto.setBackgroundResource(R.color.azul);
			btnvarpttodetalle.setBackgroundResource(R.color.azul);
			btnmenufromptto.setBackgroundResource(R.color.azul);		
		}
		
		//si es morado
		if(col>0 && colorFondo.equals("morado")){
			li.setBackgroundColor(Color.parseColor("#800080")); //morado fondo
			btnasignarptto.setBackgroundResource(R.color.morado);
			btnasignarpttodetalle.setBackgroundResource(R.color.morado);
			btnvarptto.setBackgroundResource(R.color.morado);
			btnvarpttodetalle.setBackgroundResource(R.color.morado);
			btnmenufromptto.setBackgroundResource(R.color.morado);			
		}
		
		//si es naranja
		if(col>0 && colorFondo.equals("naranja")){
			li.setBackgroundColor(Color.parseColor("#f5891d")); //naranja fondo
			btnasignarptto.setBackgroundResource(R.color.naranja);
			btnasignarpttodetalle.setBackgroundResource(R.color.naranja);
			btnvarptto.setBackgroundResource(R.color.naranja);
			btnvarpttodetalle.setBackgroundResource(R.color.naranja);
			btnmenufromptto.setBackgroundResource(R.color.naranja);
		}
		
		//si es turquesa
		if(col>0 && colorFondo.equals("turquesa")){
			li.setBackgroundColor(Color.parseColor("#7eb6bb")); //turquesa fondo	
			btnasignarptto.setBackgroundResource(R.color.turquesa);
			btnasignarpttodetalle.setBackgroundResource(R.color.turquesa);
			btnvarptto.setBackgroundResource(R.color.turquesa);
			btnvarpttodetalle.setBackgroundResource(R.color.turquesa);
			btnmenufromptto.setBackgroundResource(R.color.turquesa);
		}
		
		//si es rojo
		if(col>0 && colorFondo.equals("rojo")){
			li.setBackgroundColor(Color.parseColor("#9E0000")); //rojo fondo
			btnasignarptto.setBackgroundResource(R.color.rojo);
			btnasignarpttodetalle.setBackgroundResource(R.color.rojo);
			btnvarptto.setBackgroundResource(R.color.rojo);
			btnvarpttodetalle.setBackgroundResource(R.color.rojo);
			btnmenufromptto.setBackgroundResource(R.color.rojo);
		}
		
		//si es verde
		if(col>0 && colorFondo.equals("verde")){
			li.setBackgroundColor(Color.parseColor("#428b12"));	//verde fondo	
			btnasignarptto.setBackgroundResource(R.color.verde);
			btnasignarpttodetalle.setBackgroundResource(R.color.verde);
			btnvarptto.setBackgroundResource(R.color.verde);
			btnvarpttodetalle.setBackgroundResource(R.color.verde);
			btnmenufromptto.setBackgroundResource(R.color.verde);
		}	
		
		//si es negro
		if(col>0 && colorFondo.equals("negro")){
			// Black is the one case where the buttons do not take the background's colour name;
			// they get the grey gradient resource instead.
			li.setBackgroundColor(Color.parseColor("#000000"));	//negro fondo	
			btnasignarptto.setBackgroundResource(R.color.colorgrisdegradado);
			btnasignarpttodetalle.setBackgroundResource(R.color.colorgrisdegradado);
			btnvarptto.setBackgroundResource(R.color.colorgrisdegradado);
			btnvarpttodetalle.setBackgroundResource(R.color.colorgrisdegradado);
			btnmenufromptto.setBackgroundResource(R.color.colorgrisdegradado);
		}	
		
		
		
		
	}
	
	
	
	/**
	 * Back closes this screen and starts a new MainActivity instead of returning to whichever
	 * screen opened this one.
	 */
	public void onBackPressed() {
		finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
	}

	/**
	 * Compares the clicked view's id with each button's id; every match calls finish() before
	 * starting its target, so this menu is removed from the back stack.
	 */
	@Override
	public void onClick(View v) {
		
		if (v.getId() == findViewById(R.id.btnasignarptto).getId()) {

			finish();
			Intent linsertar = new Intent(this, AsignarPtto.class);
			startActivity(linsertar);
		}	
		
		if (v.getId() == findViewById(R.id.btnasignarpttodetalle).getId()) {

			finish();
			Intent linsertar = new Intent(this, AsignarPttoDetalle.class);
			startActivity(linsertar);
		}	
		
		if (v.getId() == findViewById(R.id.btnvarptto).getId()) {

			finish();
			Intent linsertar = new Intent(this, VarPttoGlobalPeriodo.class);
			startActivity(linsertar);
		}	
		
		if (v.getId() == findViewById(R.id.btnvarpttodetalle).getId()) {

			finish();
			Intent linsertar = new Intent(this, VerPttoDetallePeriodo.class);
			startActivity(linsertar);
		}
		
		if (v.getId() == findViewById(R.id.btnmenufromptto).getId()) {

			finish();
			Intent linsertar = new Intent(this, MainActivity.class);
			startActivity(linsertar);
		}
		
	}

}
