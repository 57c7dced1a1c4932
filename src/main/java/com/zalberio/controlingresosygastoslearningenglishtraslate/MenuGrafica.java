/*
 * Shows a portrait screen where the user picks a period from a spinner and a report kind from two
 * radio buttons, then opens Graficas with both values as intent extras. onCreate wires the two
 * buttons to onClick, fills the spinner through MyAdapter from the periodos string array, and
 * stores each selection in periodoCalcu, which Reporte reads later. At the end of onCreate,
 * consultaColores counts the stored colour rows from BaseDaoColores and, when there are any,
 * cambiaColor repaints the root layout, the buttons and the spinner. The menu button and Back both
 * finish this screen and start MainActivity.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;

import java.util.List;

public class MenuGrafica extends Activity implements
		View.OnClickListener {
	  /**
	   * Text of the last spinner selection; it stays empty until the spinner reports one, and
	   * Reporte then sends an empty "periodoCal" extra.
	   */
	  String periodoCalcu="";
	  /**
	   * The DAO gets this activity as its context while fields are initialised, before onCreate
	   * runs.
	   */
	  BaseDaoColores conexionesColores = new BaseDaoColores(this);
	  List listasColores;
	  /**
	   * Number of colour rows found by consultaColores; cambiaColor copies it and applies no
	   * colour while it is 0.
	   */
	  int liscol=0;
	  /**
	   * Holds the periodos entries; MyAdapter indexes it by position, so it is loaded in onCreate
	   * before the adapter is set.
	   */
	  String []opciones3;
	
	Button btnVerGrafica;
	Button btnMenuPrincipalGrafica;
	Spinner periodoGrafica;
	private RadioButton ringresosgastos, ahorrosdeudas;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.periodografica);
		opciones3 = getResources().getStringArray(R.array.periodos);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		btnVerGrafica = (Button) findViewById(R.id.btnVerGrafica);
		btnVerGrafica.setOnClickListener(this);
		btnMenuPrincipalGrafica = (Button) findViewById(R.id.btnMenuPrincipalGrafica);
		btnMenuPrincipalGrafica.setOnClickListener(this);
		periodoGrafica = (Spinner) findViewById(R.id.periodoGrafica);
		ringresosgastos=(RadioButton)findViewById(R.id.ringresosgastos);
		ahorrosdeudas=(RadioButton)findViewById(R.id.ahorrosdeudas);
		
		// adaptador
		final ArrayAdapter adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, opciones3);
		// obtenemos el spinner especificado
		periodoGrafica = (Spinner) findViewById(R.id.periodoGrafica);
		// agregamos el layoutDeseado
		// Set adapter to spinner
		periodoGrafica.setAdapter(new MyAdapter(MenuGrafica.this,
				R.layout.row, opciones3));
		// Listener called when spinner item selected
		// Bind Spinner event handler
		periodoGrafica.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				// The item is the entry of opciones3 at pos, so picking the second entry stores
				// opciones3[1] as the period text.
				Object item3 = parent.getItemAtPosition(pos);
				periodoCalcu = String.valueOf(item3);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// Colours are applied last because cambiaColor calls setBackgroundResource on the button
		// and spinner fields assigned above.
		consultaColores();
		
	}
	
	/**
	 * Only repaints when at least one colour row exists; with an empty table the screen keeps the
	 * colours from its XML layout.
	 */
	private void consultaColores(){
		List listasColores = conexionesColores.llenarColores();
		liscol=listasColores.size();
		if(liscol>0){
			cambiaColor();
		}
	}
	
	/**
	 * Reloads the colour rows with a new DAO and keeps the background name of the last row, since
	 * each loop pass overwrites colorFondo. That name is matched against seven fixed names: a
	 * match paints the root layout with a hex colour and the buttons and spinner with the colour
	 * resource of the same name, except negro, which uses colorgrisdegradado for them. An unknown
	 * name, or liscol still 0, leaves every view unchanged.
	 */
	public void cambiaColor(){
		BaseDaoColores conexiones = new BaseDaoColores(this);
		List listas = conexiones.llenarColores();
		
		String colorFondo="";
		String colorBoton="";
		int col=liscol;
		
		Log.e("col num", ""+col);
		for (Object datos2 : listas) {
			ColorDTO elementosE = (ColorDTO) datos2;			
			colorFondo=elementosE.getFondoColor();
			colorBoton=elementosE.getColorBoton();
		}
			
		// Root of the periodografica layout; every colour branch below paints it.
		RelativeLayout li=(RelativeLayout)this.findViewById(R.id.ventana_menu_grafica);
		 //azul, morado, naranja, turquesa, rojo, verde, negro;
		if(col>0&&colorFondo.equals("azul")){
			li.setBackgroundColor(Color.parseColor("#094fa4"));
	    	btnVerGrafica.setBackgroundResource(R.color.azul);
	    	btnMenuPrincipalGrafica.setBackgroundResource(R.color.azul);
	    	periodoGrafica.setBackgroundResource(R.color.azul);
		}
		//#094fa4  azul
		
		if(col>0&&colorFondo.equals("morado")){
			li.setBackgroundColor(Color.parseColor("#800080"));
			btnVerGrafica.setBackgroundResource(R.color.morado);
	    	btnMenuPrincipalGrafica.setBackgroundResource(R.color.morado);
	    	periodoGrafica.setBackgroundResource(R.color.morado);
		}
		//#800080  morado
		
			if(col>0&&colorFondo.equals("naranja")){
				li.setBackgroundColor(Color.parseColor("#f5891d"));
				btnVerGrafica.setBackgroundResource(R.color.naranja);
		    	btnMenuPrincipalGrafica.setBackgroundResource(R.color.naranja);
		    	periodoGrafica.setBackgroundResource(R.color.naranja);
			}
			//#f5891d  naranja
			
			if(col>0&&colorFondo.equals("turquesa")){
				li.setBackgroundColor(Color.parseColor("#7eb6bb"));
				btnVerGrafica.setBackgroundResource(R.color.turquesa);
		    	btnMenuPrincipalGrafica.setBackgroundResource(R.color.turquesa);
		    	periodoGrafica.setBackgroundResource(R.color.turquesa);
			}
			//#7eb6bb turquesa
			
				if(col>0&&colorFondo.equals("rojo")){
					li.setBackgroundColor(Color.parseColor("#9E0000"));
					btnVerGrafica.setBackgroundResource(R.color.rojo);
			    	btnMenuPrincipalGrafica.setBackgroundResource(R.color.rojo);
			    	periodoGrafica.setBackgroundResource(R.color.rojo);
				}
				//#9E0000 rojo
				
					if(col>0&&colorFondo.equals("verde")){
						li.setBackgroundColor(Color.parseColor("#428b12"));
						btnVerGrafica.setBackgroundResource(R.color.verde);
				    	btnMenuPrincipalGrafica.setBackgroundResource(R.color.verde);
				    	periodoGrafica.setBackgroundResource(R.color.verde);
					}
					//#428b12  verde
					
						if(col>0&&colorFondo.equals("negro")){
							li.setBackgroundColor(Color.parseColor("#000000"));
							btnVerGrafica.setBackgroundResource(R.color.colorgrisdegradado);
					    	btnMenuPrincipalGrafica.setBackgroundResource(R.color.colorgrisdegradado);
					    	periodoGrafica.setBackgroundResource(R.color.colorgrisdegradado);
						}
						//#000000  negro
	
		
   
}
	/**
	 * Spinner adapter that draws both the closed spinner and each drop-down row with the same row
	 * layout. As an inner class it reaches the activity's getLayoutInflater and opciones3.
	 */
	public class MyAdapter extends ArrayAdapter<String> {

		public MyAdapter(Context context, int textViewResourceId,
				String[] objects) {
			super(context, textViewResourceId, objects);
		}

		@Override
		public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
			return getCustomView(position, cnvtView, prnt);
		}

		@Override
		public View getView(int pos, View cnvtView, ViewGroup prnt) {
			return getCustomView(pos, cnvtView, prnt);
		}

		/**
		 * Inflates a new row on each call without reusing convertView, sets its text to
		 * opciones3[position] and always the same year icon; position must lie within opciones3,
		 * the array also handed to the constructor.
		 */
		public View getCustomView(int position, View convertView,
				ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			View mySpinner = inflater.inflate(R.layout.row, parent, false);
			TextView main_text = (TextView) mySpinner
					.findViewById(R.id.company);
			main_text.setText(opciones3[position]);

			ImageView left_icon = (ImageView) mySpinner
					.findViewById(R.id.image);
			left_icon.setImageResource(R.drawable.year);

			return mySpinner;
		}
	}
	/**
	 * Closes this screen, then opens MainActivity with a new intent; the menu button uses it, and
	 * onBackPressed repeats the same steps.
	 */
	public void cerrar() {
		this.finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
	}
	/**
	 * Report type comes from the radio buttons: Ingreso for ringresosgastos, then Ahorro for
	 * ahorrosdeudas, so Ahorro wins if both are checked and the type is an empty string if neither
	 * is. The screen then finishes and hands the period and type to Graficas as extras periodoCal
	 * and reporte.
	 */
	public void Reporte() {
		
		String tipoReporte="";
		
		if(ringresosgastos.isChecked()){
			tipoReporte="Ingreso";
		}
		if(ahorrosdeudas.isChecked()){
			tipoReporte="Ahorro";
		}
		
		this.finish();
		Intent i = new Intent(this, Graficas.class);
		i.putExtra("periodoCal", periodoCalcu);
		i.putExtra("reporte", tipoReporte);
		startActivity(i);
				
		
	}
	/**
	 * Back does not return to the previous screen on the stack; it finishes this one and starts
	 * MainActivity.
	 */
	@Override
	public void onBackPressed() {
		this.finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
	}

	@Override
	public void onClick(View v) {
		// The id of the view found in the layout equals the resource id, so this matches the
		// pressed button; the two checks are separate ifs and at most one matches a given view.
		if (v.getId() == this.findViewById(R.id.btnVerGrafica).getId()) {
			Reporte();
		}
		if (v.getId() == this.findViewById(R.id.btnMenuPrincipalGrafica).getId()) {
			cerrar();
		}
	}
}
