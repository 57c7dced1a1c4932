/*
 * Shows the informacion screen, colours it from the rows BaseDaoColores.llenarColores returns, and
 * offers three ways back to MainActivity. onCreate wires the update button and the arrow image to
 * onClick, then calls consultaColores, which counts the colour rows and calls cambiaColor only
 * when there is at least one. cambiaColor reads the rows again and paints the root layout and the
 * button. The button and the back key finish this activity and start MainActivity at once; the
 * arrow first swaps its image and does the same after a 100 ms Timer delay.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Informacion extends Activity implements View.OnClickListener {
	Button button1;
	private ImageView img_flecha;
	/**
	 * Built when the activity object is constructed, before onCreate runs, with this activity as
	 * its context.
	 */
	BaseDaoColores conexionesColores = new BaseDaoColores(this );
	List  listasColores;
	/**
	 * Row count set by consultaColores; cambiaColor repeats its col > 0 test against this value,
	 * so it stays 0 until consultaColores has run.
	 */
	int liscol=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.informacion);
		button1 = (Button) findViewById(R.id.btnactualizar);
		
		img_flecha = (ImageView) findViewById(R.id.img_flecha);
		img_flecha.setOnClickListener(this);

		button1.setOnClickListener(this);
		
		consultaColores();
	}
	
	private void consultaColores() {
		List listasColores = conexionesColores.llenarColores();
		liscol = listasColores.size();
			if (liscol > 0) {
				cambiaColor();
			}
	}
    public void cambiaColor( ){
		BaseDaoColores conexiones = new BaseDaoColores(this );
		List  listas = conexiones.llenarColores();
		String colorFondo="";
		int col = liscol;
		Log.e("col num", ""+col);
		// Only the last row's background name survives the loop; with rows "azul" then "verde",
		// colorFondo ends as "verde".
		for(Object datos2 : listas){
			ColorDTO elementosE = (ColorDTO)datos2;
			colorFondo = elementosE.getFondoColor();
			elementosE.getColorBoton();
			
		}
		RelativeLayout li = (RelativeLayout) findViewById(R.id.ventana_informacion);
		   
		// Names are matched exactly and case-sensitively; an unknown name, or the empty start
		// value when no rows exist, matches no branch and leaves the layout's own colours.
		if( col > 0 &&  colorFondo.equals("azul") ){
			li.setBackgroundColor(Color.parseColor("#094fa4"));
			button1.setBackgroundResource(R.color.azul);
			
		}
	
		if( col > 0 &&  colorFondo.equals("morado")){
			li.setBackgroundColor(Color.parseColor("#800080"));
			button1.setBackgroundResource(R.color.morado);
			
		}
		 
		if( col > 0 &&  colorFondo.equals("naranja")){
			li.setBackgroundColor(Color.parseColor("#f5891d"));
			button1.setBackgroundResource(R.color.naranja);
			
		}
		 
		if( col > 0 && colorFondo.equals("turquesa")){
			li.setBackgroundColor(Color.parseColor("#7eb6bb"));
			button1.setBackgroundResource(R.color.turquesa);
		
		}
	  
		if( col > 0 &&  colorFondo.equals("rojo")){
			li.setBackgroundColor(Color.parseColor("#9E0000"));
			button1.setBackgroundResource(R.color.rojo);
		
		}
	   
		if( col > 0 &&  colorFondo.equals("verde")){
			li.setBackgroundColor(Color.parseColor("#428b12"));
			button1.setBackgroundResource(R.color.verde);
		
		}
		
		// For "negro" the button takes colorgrisdegradado instead of a resource with the same
		// name.
		if( col > 0 &&  colorFondo.equals("negro")){
			li.setBackgroundColor(Color.parseColor("#000000"));
			button1.setBackgroundResource(R.color.colorgrisdegradado);
		
		}
	}
	public void cerrar(){
		finish();
		Intent i = new Intent( this, MainActivity.class );
		startActivity(i);
		
	}

	@Override
	public void onBackPressed() {
	finish();
	Intent i = new Intent( this, MainActivity.class );
	startActivity(i);
	}

	@Override
	public void onClick(View v) {
		// Both tests are separate ifs, each comparing the clicked view's id with the id of the
		// view found in the layout.
		if(v.getId() == findViewById(R.id.btnactualizar).getId() ){
			cerrar();
		} 
		
		if(v.getId() == findViewById(R.id.img_flecha).getId() ){
			img_flecha.setImageResource(R.drawable.flecha_back);
			// The task runs on the Timer's own thread after 100 ms, so the swapped arrow image can
			// be drawn before the activity closes.
			TimerTask task = new TimerTask() {
				@Override public void run() {
					finish();
					Intent linsertar = new Intent( Informacion.this, MainActivity.class );
					startActivity(linsertar);
				}
			};	
			java.util.Timer t = new java.util.Timer();
			t.schedule(task,100);
		} 
	}
	
 
}
