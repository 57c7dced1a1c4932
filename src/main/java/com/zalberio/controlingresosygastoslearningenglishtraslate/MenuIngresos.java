/*
 * Shows a menu of three buttons that lead to debt screens and one that returns to MainActivity,
 * tinted from the saved colour setting. onCreate loads the mingresos layout, finds the four
 * buttons, sends their clicks to onClick and then calls consultaColores, which counts colour rows
 * through BaseDaoColores and calls cambiaColor only when there is at least one. Every navigation
 * path, Back included, finishes this activity before starting the next one.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;

import java.util.List;

public class MenuIngresos extends Activity implements
		View.OnClickListener {
	
	  /**
	   * The DAO gets this activity as its context while fields are initialised, before onCreate
	   * runs.
	   */
	  BaseDaoColores conexionesColores = new BaseDaoColores(this);
	  List listasColores;
	 /**
	  * Colour row count set by consultaColores; the branches in cambiaColor need it above 0.
	  */
	 int liscol=0;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mingresos);
				
				btnregistraringresos = (Button) findViewById(R.id.btnregistraringresos);
		    	btnconsultaringresos = (Button) findViewById(R.id.btnconsultaringresos);
		    	btnactualizaringresos = (Button) findViewById(R.id.btnactualizaringresos);
		    	btnmenuprincipal= (Button) findViewById(R.id.btnmenugasto);
		    		    			    	
		    	
		    	
		    	btnregistraringresos.setOnClickListener(this);
		    	btnconsultaringresos.setOnClickListener(this);
		    	btnactualizaringresos.setOnClickListener(this);
		    	btnmenuprincipal.setOnClickListener(this);
		    	  // Runs after all four buttons are assigned, because cambiaColor sets a
		    	  // background on each of them.
		    	  consultaColores();
				
	}
	
		/**
		 * Declared here but assigned in onCreate; cambiaColor and the click handling rely on that
		 * having happened first.
		 */
		Button btnregistraringresos, btnconsultaringresos,btnactualizaringresos,btnmenuprincipal;
		/**
		 * An empty colour table means cambiaColor is never called, so the layout keeps its XML
		 * look.
		 */
		private void consultaColores(){
			List listasColores = conexionesColores.llenarColores();
			liscol=listasColores.size();
			if(liscol>0){
				cambiaColor();
			}
		}
		
		/**
		 * Only the last row's background name survives the loop. For example, a last row with
		 * fondo "verde" paints the menudeudas_popup root #428b12 and all four buttons with
		 * R.color.verde; "negro" paints the root black but the buttons colorgrisdegradado; any
		 * other name, or liscol of 0, changes nothing.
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
				
			RelativeLayout li=(RelativeLayout)this.findViewById(R.id.menudeudas_popup);
			 //azul, morado, naranja, turquesa, rojo, verde, negro;
			if(col>0&&colorFondo.equals("azul")){
				li.setBackgroundColor(Color.parseColor("#094fa4"));
		    	btnregistraringresos.setBackgroundResource(R.color.azul);
		    	btnconsultaringresos.setBackgroundResource(R.color.azul);
		    	btnactualizaringresos.setBackgroundResource(R.color.azul);
		    	btnmenuprincipal.setBackgroundResource(R.color.azul);
			}
			//#094fa4  azul
			
			if(col>0&&colorFondo.equals("morado")){
				li.setBackgroundColor(Color.parseColor("#800080"));
				btnregistraringresos.setBackgroundResource(R.color.morado);
		    	btnconsultaringresos.setBackgroundResource(R.color.morado);
		    	btnactualizaringresos.setBackgroundResource(R.color.morado);
		    	btnmenuprincipal.setBackgroundResource(R.color.morado);
			}
			//#800080  morado
			
				if(col>0&&colorFondo.equals("naranja")){
					li.setBackgroundColor(Color.parseColor("#f5891d"));
					btnregistraringresos.setBackgroundResource(R.color.naranja);
			    	btnconsultaringresos.setBackgroundResource(R.color.naranja);
			    	btnactualizaringresos.setBackgroundResource(R.color.naranja);
			    	btnmenuprincipal.setBackgroundResource(R.color.naranja);
				}
				//#f5891d  naranja
				
				if(col>0&&colorFondo.equals("turquesa")){
					li.setBackgroundColor(Color.parseColor("#7eb6bb"));
					btnregistraringresos.setBackgroundResource(R.color.turquesa);
			    	btnconsultaringresos.setBackgroundResource(R.color.turquesa);
			    	btnactualizaringresos.setBackgroundResource(R.color.turquesa);
			    	btnmenuprincipal.setBackgroundResource(R.color.turquesa);
				}
				//#7eb6bb turquesa
				
					if(col>0&&colorFondo.equals("rojo")){
						li.setBackgroundColor(Color.parseColor("#9E0000"));
						btnregistraringresos.setBackgroundResource(R.color.rojo);
				    	btnconsultaringresos.setBackgroundResource(R.color.rojo);
				    	btnactualizaringresos.setBackgroundResource(R.color.rojo);
				    	btnmenuprincipal.setBackgroundResource(R.color.rojo);
					}
					//#9E0000 rojo
					
						if(col>0&&colorFondo.equals("verde")){
							li.setBackgroundColor(Color.parseColor("#428b12"));
							btnregistraringresos.setBackgroundResource(R.color.verde);
					    	btnconsultaringresos.setBackgroundResource(R.color.verde);
					    	btnactualizaringresos.setBackgroundResource(R.color.verde);
					    	btnmenuprincipal.setBackgroundResource(R.color.verde);
						}
						//#428b12  verde
						
							if(col>0&&colorFondo.equals("negro")){
								li.setBackgroundColor(Color.parseColor("#000000"));
								btnregistraringresos.setBackgroundResource(R.color.colorgrisdegradado);
						    	btnconsultaringresos.setBackgroundResource(R.color.colorgrisdegradado);
						    	btnactualizaringresos.setBackgroundResource(R.color.colorgrisdegradado);
						    	btnmenuprincipal.setBackgroundResource(R.color.colorgrisdegradado);
							}
							//#000000  negro
		
		
	    
	}
	public void cerrar() {
		this.finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
	}

	@Override
	public void onClick(View vista) {

		// The register button opens InsertarDeuda and passes the extra tipoAyuda with the value
		// DeudasFunciona.
		if (vista.getId() == this.findViewById(R.id.btnregistraringresos).getId()) {
			this.finish();
			Intent linsertar = new Intent(this, InsertarDeuda.class);
			linsertar.putExtra("tipoAyuda", "DeudasFunciona");
			startActivity(linsertar);
		}
		// The consult button opens InsertarPagos with no extras.
		if (vista.getId() == this.findViewById(R.id.btnconsultaringresos)
				.getId()) {
			this.finish();
			Intent lconsultarIngresos = new Intent(this,
					InsertarPagos.class);
			startActivity(lconsultarIngresos);
		}
		// The update button opens ReporteDeudas with no extras.
		if (vista.getId() == this.findViewById(R.id.btnactualizaringresos)
				.getId()) {
			this.finish();
			Intent lconsultarIngresos = new Intent(this,
					ReporteDeudas.class);
			startActivity(lconsultarIngresos);
		}
		
		// btnmenugasto is the view held in btnmenuprincipal; it goes through cerrar back to
		// MainActivity.
		if (vista.getId() == this.findViewById(R.id.btnmenugasto)
				.getId()) {
			cerrar();
		}
	}

	/**
	 * Back finishes this menu and starts MainActivity instead of returning to whatever screen was
	 * below.
	 */
	@Override
	public void onBackPressed() {
		this.finish();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
	}
}
