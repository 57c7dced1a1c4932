/*
 * Shows a portrait menu whose four buttons each finish this screen and open a cloud or
 * import/export screen, and whose arrow image returns to MainActivity after a short delay.
 * onCreate finds the arrow and the buttons, routes their clicks to onClick, then applies the saved
 * colour theme through consultaColores and cambiaColor, which read rows from BaseDaoColores. The
 * theme code matches the last stored background name against seven names and recolours the
 * menuptto_popup root and the four buttons.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MenuNube extends Activity implements
		View.OnClickListener {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menunube);
	
		// The arrow image acts as a clickable back control, so it gets the same click listener as
		// the buttons.
		img_flecha = (ImageView) findViewById(R.id.img_flecha);
    	img_flecha.setOnClickListener(this);
    	
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		btnasignarptto = (Button) findViewById(R.id.btnasignarptto);
    	btnasignarptto.setOnClickListener(this);
    	btnasignarpttodetalle = (Button) findViewById(R.id.btnasignarpttodetalle);
    	btnasignarpttodetalle.setOnClickListener(this);
    	btnvarptto = (Button) findViewById(R.id.btnvarptto);
    	btnvarptto.setOnClickListener(this);
    	btnmenufromptto = (Button) findViewById(R.id.btnmenufromptto);
    	btnmenufromptto.setOnClickListener(this);
		 // Runs after all four buttons are assigned, because cambiaColor sets a background on each
		 // of them.
		 consultaColores();
		
	}
	/**
	 * Kept as a field so onClick can swap its image before leaving the screen.
	 */
	private ImageView img_flecha;
	
	  /**
	   * The DAO gets this activity as its context while fields are initialised, before onCreate
	   * runs.
	   */
	  BaseDaoColores conexionesColores = new BaseDaoColores(this);
	  List listasColores;
	 /**
	  * Colour row count set by consultaColores; cambiaColor copies it and applies nothing while it
	  * is 0.
	  */
	 int liscol=0;
	
	Button btnasignarptto, btnasignarpttodetalle, btnvarptto, btnmenufromptto;
	/**
	 * Repaints only when at least one colour row exists; otherwise the layout keeps its XML
	 * colours.
	 */
	private void consultaColores(){
		List listasColores = conexionesColores.llenarColores();
		liscol=listasColores.size();
		if(liscol>0){
			cambiaColor();
		}
	}
	
	
	
	/**
	 * Keeps the background name of the last row returned, since each loop pass overwrites
	 * colorFondo. For example, "turquesa" paints the root #7eb6bb and the four buttons
	 * R.color.turquesa, while "negro" pairs a black root with colorgrisdegradado buttons; a name
	 * outside the seven leaves every view as it was.
	 */
	public void cambiaColor(){
		BaseDaoColores conexiones = new BaseDaoColores(this);
		List listas = conexiones.llenarColores();
		
		String colorFondo="";
		String colorBoton="";
		int col=liscol;
		
		for (Object datos2 : listas) {
			ColorDTO elementosE = (ColorDTO) datos2;			
			colorFondo=elementosE.getFondoColor();
			colorBoton=elementosE.getColorBoton();
		}
			
		RelativeLayout li=(RelativeLayout)this.findViewById(R.id.menuptto_popup);
		 //azul, morado, naranja, turquesa, rojo, verde, negro;
		if(col>0&&colorFondo.equals("azul")){
			li.setBackgroundColor(Color.parseColor("#094fa4"));
	    	btnasignarptto.setBackgroundResource(R.color.azul);
	    	btnasignarpttodetalle.setBackgroundResource(R.color.azul);
	    	btnvarptto.setBackgroundResource(R.color.azul);
	    	btnmenufromptto.setBackgroundResource(R.color.azul);
		}
		//#094fa4  azul
		
		if(col>0&&colorFondo.equals("morado")){
			li.setBackgroundColor(Color.parseColor("#800080"));
			btnasignarptto.setBackgroundResource(R.color.morado);
	    	btnasignarpttodetalle.setBackgroundResource(R.color.morado);
	    	btnvarptto.setBackgroundResource(R.color.morado);
	    	btnmenufromptto.setBackgroundResource(R.color.morado);
		}
		//#800080  morado
		
			if(col>0&&colorFondo.equals("naranja")){
				li.setBackgroundColor(Color.parseColor("#f5891d"));
				btnasignarptto.setBackgroundResource(R.color.naranja);
		    	btnasignarpttodetalle.setBackgroundResource(R.color.naranja);
		    	btnvarptto.setBackgroundResource(R.color.naranja);
		    	btnmenufromptto.setBackgroundResource(R.color.naranja);
			}
			//#f5891d  naranja
			
			if(col>0&&colorFondo.equals("turquesa")){
				li.setBackgroundColor(Color.parseColor("#7eb6bb"));
				btnasignarptto.setBackgroundResource(R.color.turquesa);
		    	btnasignarpttodetalle.setBackgroundResource(R.color.turquesa);
		    	btnvarptto.setBackgroundResource(R.color.turquesa);
		    	btnmenufromptto.setBackgroundResource(R.color.turquesa);
			}
			//#7eb6bb turquesa
			
				if(col>0&&colorFondo.equals("rojo")){
					li.setBackgroundColor(Color.parseColor("#9E0000"));
					btnasignarptto.setBackgroundResource(R.color.rojo);
			    	btnasignarpttodetalle.setBackgroundResource(R.color.rojo);
			    	btnvarptto.setBackgroundResource(R.color.rojo);
			    	btnmenufromptto.setBackgroundResource(R.color.rojo);
				}
				//#9E0000 rojo
				
					if(col>0&&colorFondo.equals("verde")){
						li.setBackgroundColor(Color.parseColor("#428b12"));
						btnasignarptto.setBackgroundResource(R.color.verde);
				    	btnasignarpttodetalle.setBackgroundResource(R.color.verde);
				    	btnvarptto.setBackgroundResource(R.color.verde);
				    	btnmenufromptto.setBackgroundResource(R.color.verde);
					}
					//#428b12  verde
					
						if(col>0&&colorFondo.equals("negro")){
							li.setBackgroundColor(Color.parseColor("#000000"));
							btnasignarptto.setBackgroundResource(R.color.colorgrisdegradado);
					    	btnasignarpttodetalle.setBackgroundResource(R.color.colorgrisdegradado);
					    	btnvarptto.setBackgroundResource(R.color.colorgrisdegradado);
					    	btnmenufromptto.setBackgroundResource(R.color.colorgrisdegradado);
						}
						//#000000  negro
	
		
	   
}
	@Override
	public void onBackPressed() {
		this.finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
	}

	@Override
	public void onClick(View v) {

		// Each button branch finishes this menu before starting its target screen, so Back from
		// there does not land here.
		if (v.getId() == this.findViewById(R.id.btnasignarptto).getId()) {
			this.finish();
			Intent linsertar = new Intent(this, FirmaenNube.class);
			startActivity(linsertar);
		}
		if (v.getId() == this.findViewById(R.id.btnasignarpttodetalle).getId()) {
			this.finish();
			// The detail button opens ExportarNube.
			Intent linsertar = new Intent(this, ExportarNube.class);
			startActivity(linsertar);
		}
		
		if (v.getId() == this.findViewById(R.id.btnvarptto)
				.getId()) {
			this.finish();
			// btnvarptto opens ImportarDesdeNube.
			Intent linsertar = new Intent(this, ImportarDesdeNube.class);
			startActivity(linsertar);
		}
		
		// btnmenufromptto opens ImportaExporta rather than MainActivity; only the arrow and Back
		// lead to MainActivity.
		if (v.getId() == this.findViewById(R.id.btnmenufromptto).getId()) {
			this.finish();
			Intent linsertar = new Intent(this, ImportaExporta.class);
			startActivity(linsertar);
		}
		
		if (v.getId() == this.findViewById(R.id.img_flecha)
				.getId()) {
			
			// The image is swapped first so the back arrow is visible during the pause before the
			// screen closes.
			img_flecha.setImageResource(R.drawable.flecha_back);
			// Breve pausa antes de volver al menu principal
			TimerTask task = new TimerTask() {
				public void run() {
					
					finish();
					Intent linsertar = new Intent(MenuNube.this, MainActivity.class);
					startActivity(linsertar);
				}
			};
			// A new Timer is created on each arrow tap, and schedule with a delay of 100 runs the
			// task once.
			Timer tiempo = new Timer();
			tiempo.schedule(task, 100);			
		}
	}
}
