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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener {
	
	
	Button btncalculador;
	Button btnMenuPrincipalGrafica;
	 private RadioButton ringresosgastos,ahorrosdeudas;
	
	private PopupWindow pwindomenuopciones;
	private PopupWindow pwindomenugraficas;
	final Context context = this;
	String[] periodos;
	Button btnVerGrafica;
	Spinner periodoGrafica;
	static final String id = "id";
	List listasColores;
	int liscol=0;
	 String periodoCalcu="";

	/**
	 * This adapter draws every spinner row, both closed and dropped down, from R.layout.row, with
	 * the period text and the same year icon. It reads the entries from the activity's periodos
	 * array rather than the array given to the constructor, so the two must stay the same.
	 */
	public class MyAdapter extends ArrayAdapter<String> {

	    public MyAdapter(Context context, int textViewResourceId,   String[] objects) {
	        super(context, textViewResourceId, objects);
	    }

	    @Override
	    public View getDropDownView(int position, View convertView, ViewGroup parent) {
	        return getCustomView(position, convertView, parent);
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        return getCustomView(position, convertView, parent);
	    }

	    /**
	     * A new row is inflated on every call and convertView is never reused.
	     */
	    public View getCustomView(int position, View convertView, ViewGroup parent) {
	        LayoutInflater inflater=getLayoutInflater();
	        View row=inflater.inflate(R.layout.row, parent, false);
	        TextView label=(TextView)row.findViewById(R.id.company);
	        label.setText(periodos[position]);
	        
	      
	           ImageView icon=(ImageView)row.findViewById(R.id.image);
	           
	        icon.setImageResource(R.drawable.year);

	        return row;
	    }
	  }
	
	
	
	
	
	/**
	 * This builds the options popup, wires its buttons, and then tints the panel and every button
	 * with the stored background scheme. Any exception, including one from the colour DAO, is
	 * printed and swallowed, so the popup may simply not appear.
	 */
	private void initiatePopupWindowMenuOpciones() {
		try {
			// Inflate the view from a predefined XML layout

			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.menuopciones,
					(ViewGroup) findViewById(R.id.menu_opciones_popup));
			
			listasColores = new BaseDaoColores(this).llenarColores();
			
			String colorFondo="";
			int col=this.liscol;
			
			Log.e("col num",col+"");
			
			

			// the last stored colour scheme wins
			for (Object datos2 : this.listasColores)
				
            {
				ColorDTO elementosE = (ColorDTO) datos2;
				colorFondo = elementosE.getFondoColor();
			elementosE.getColorBoton();
            }

			// The popup is focusable, so it takes input until dismissed.
			pwindomenuopciones = new PopupWindow(context);
			pwindomenuopciones.setContentView(layout);
			pwindomenuopciones.setWidth(LayoutParams.WRAP_CONTENT);
			pwindomenuopciones.setHeight(LayoutParams.WRAP_CONTENT);
			pwindomenuopciones.setFocusable(true);

			// Displaying the popup at the specified location, + offsets.
			pwindomenuopciones.showAtLocation(layout, Gravity.CENTER, 0, 0);

			Button btnColores = (Button) layout.findViewById(R.id.btnColores);
			Button btnValorar = (Button) layout.findViewById(R.id.btnValorar);
			Button btnExportar = (Button) layout.findViewById(R.id.btnExportar);
			Button btnMonedas = (Button) layout.findViewById(R.id.btnMonedas);
			Button btnInfo = (Button) layout.findViewById(R.id.btnInfo);
			
			btncalculador= (Button) layout.findViewById(R.id.btncalculador);
			Button btnacuerdate= (Button) layout.findViewById(R.id.btnrecordato);
			Button btnseguridad = (Button) layout.findViewById(R.id.btnpass);
			
			Button btnCerrarImportar = (Button) layout
					.findViewById(R.id.btnCerrarOpciones);
			btnColores.setOnClickListener(actColores);

			btnValorar.setOnClickListener(actValorar);
			btnExportar.setOnClickListener(actExportar);
			btnMonedas.setOnClickListener(actMonedas);
			btnInfo.setOnClickListener(actInfo);
			btnCerrarImportar.setOnClickListener(cancel_btncerrarOpciones);
			
			btncalculador.setOnClickListener(calcula);
			btnacuerdate.setOnClickListener(acuerdate);
			btnseguridad.setOnClickListener(seguridad);
			
			
			  // Every colour branch requires liscol > 0 as well as a matching name. While liscol
			  // is 0, the stored scheme is ignored and the XML defaults stay in place.
			  if(col>0 &&  colorFondo.equals("azul") )                     
              { 
                                                                     
          layout.setBackgroundColor(Color.parseColor("#094fa4"));     
          btnColores.setBackgroundResource(R.color.azul);         
          btnValorar.setBackgroundResource(R.color.azul);         
          btnExportar.setBackgroundResource(R.color.azul);       
          btnMonedas.setBackgroundResource(R.color.azul);        
          btnInfo.setBackgroundResource(R.color.azul);     
          btnCerrarImportar.setBackgroundResource(R.color.azul);         
          btncalculador.setBackgroundResource(R.color.azul);         
          btnacuerdate.setBackgroundResource(R.color.azul);       
          btnseguridad.setBackgroundResource(R.color.azul);      
            }
			  
			  if (col>0 && colorFondo.equals("morado") )
			  {
				  layout.setBackgroundColor(Color.parseColor("#800080"));
				  
				  btnColores.setBackgroundResource(R.color.morado);
				  btnValorar.setBackgroundResource(R.color.morado);
				  btnExportar.setBackgroundResource(R.color.morado);
				  btnMonedas.setBackgroundResource(R.color.morado);
				  btnInfo.setBackgroundResource(R.color.morado);
				  btnCerrarImportar.setBackgroundResource(R.color.morado);
				  btncalculador.setBackgroundResource(R.color.morado);
				  btnacuerdate.setBackgroundResource(R.color.morado);
				  btnseguridad.setBackgroundResource(R.color.morado);
				  
			  
			  
			  }
			  
			  
			  if (col>0 && colorFondo.equals("naranja") )
			  {
				  layout.setBackgroundColor(Color.parseColor("#f5891d"));
				  
				  btnColores.setBackgroundResource(R.color.naranja);
				  btnValorar.setBackgroundResource(R.color.naranja);
				  btnExportar.setBackgroundResource(R.color.naranja);
				  btnMonedas.setBackgroundResource(R.color.naranja);
				  btnInfo.setBackgroundResource(R.color.naranja);
				  btnCerrarImportar.setBackgroundResource(R.color.naranja);
				  btncalculador.setBackgroundResource(R.color.naranja);
				  btnacuerdate.setBackgroundResource(R.color.naranja);
				  btnseguridad.setBackgroundResource(R.color.naranja);
				  
			  
			  
			  }

			if (col>0 && colorFondo.equals("turquesa") )
			  {
				  layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
				  
				  btnColores.setBackgroundResource(R.color.turquesa);
				  btnValorar.setBackgroundResource(R.color.turquesa);
				  btnExportar.setBackgroundResource(R.color.turquesa);
				  btnMonedas.setBackgroundResource(R.color.turquesa);
				  btnInfo.setBackgroundResource(R.color.turquesa);
				  btnCerrarImportar.setBackgroundResource(R.color.turquesa);
				  btncalculador.setBackgroundResource(R.color.turquesa);
				  btnacuerdate.setBackgroundResource(R.color.turquesa);
				  btnseguridad.setBackgroundResource(R.color.turquesa);
				  
			  
			  
			  }
			  
			  if (col>0 && colorFondo.equals("rojo") )
			  {
				  layout.setBackgroundColor(Color.parseColor("#9E0000"));
				  
				  btnColores.setBackgroundResource(R.color.rojo);
				  btnValorar.setBackgroundResource(R.color.rojo);
				  btnExportar.setBackgroundResource(R.color.rojo);
				  btnMonedas.setBackgroundResource(R.color.rojo);
				  btnInfo.setBackgroundResource(R.color.rojo);
				  btnCerrarImportar.setBackgroundResource(R.color.rojo);
				  btncalculador.setBackgroundResource(R.color.rojo);
				  btnacuerdate.setBackgroundResource(R.color.rojo);
				  btnseguridad.setBackgroundResource(R.color.rojo);
				  
			  
			  
			  }
			  
			
			
			  if (col>0 && colorFondo.equals("verde") )
			  {
				  layout.setBackgroundColor(Color.parseColor("#428b12"));
				  
				  btnColores.setBackgroundResource(R.color.verde);
				  btnValorar.setBackgroundResource(R.color.verde);
				  btnExportar.setBackgroundResource(R.color.verde);
				  btnMonedas.setBackgroundResource(R.color.verde);
				  btnInfo.setBackgroundResource(R.color.verde);
				  btnCerrarImportar.setBackgroundResource(R.color.verde);
				  btncalculador.setBackgroundResource(R.color.verde);
				  btnacuerdate.setBackgroundResource(R.color.verde);
				  btnseguridad.setBackgroundResource(R.color.verde);
				  
			  
			  
			  }
			  
			  
					
       // The black scheme pairs a black panel with the grey gradient resource for the buttons,
       // unlike the other schemes, which reuse the panel colour on the buttons.
       if(col>0 &&  colorFondo.equals("negro") )     
       { 
                                                       
   layout.setBackgroundColor(Color.parseColor("#000000"));     
   btnColores.setBackgroundResource(R.color.colorgrisdegradado);         
   btnValorar.setBackgroundResource(R.color.colorgrisdegradado);         
   btnExportar.setBackgroundResource(R.color.colorgrisdegradado);       
   btnMonedas.setBackgroundResource(R.color.colorgrisdegradado);        
   btnInfo.setBackgroundResource(R.color.colorgrisdegradado);     
   btnCerrarImportar.setBackgroundResource(R.color.colorgrisdegradado);         
   btncalculador.setBackgroundResource(R.color.colorgrisdegradado);         
   btnacuerdate.setBackgroundResource(R.color.colorgrisdegradado);       
   btnseguridad.setBackgroundResource(R.color.colorgrisdegradado);      
    }
     
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private View.OnClickListener cancel_btncerrarOpciones = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {

			pwindomenuopciones.dismiss();
		}
	};

	
    private View.OnClickListener actColores = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			initiatePopupWindowColores() ;
			
		}
	};

	
	private View.OnClickListener actValorar = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			 initiatePopupWindowValorar();
		}
	};
	

	private View.OnClickListener actExportar = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			importaExportaOpcines();
		}
	};
	
	private View.OnClickListener actMonedas = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			initiatePopupWindowMonedas();
		}
	};
	private View.OnClickListener actInfo = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			informacion() ;
		}
	};
	
	
    private View.OnClickListener calcula = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			initiatePopupWindow() ;
			
		}
	};
	
	
	

    private View.OnClickListener acuerdate = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			recuerda() ;
			
		}
	};
	
	

    private View.OnClickListener seguridad = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			segurida() ;
			
		}
	};
	
	
	
	
	/**
	 * Each of these navigation helpers finishes this activity first and then starts the target, so
	 * going back does not return here.
	 */
	public void segurida()
	{
		finish();
		Intent linsertar = new Intent(this,
				AltaUsuario.class);
		startActivity(linsertar);
		
	}
	
	
	public void recuerda()
	{
		finish();
		Intent linsertar = new Intent(this, Recordatorios.class);
		startActivity(linsertar);
		
	}
	
	
	
	
	public void importaExportaOpcines()
	{
		finish();
		Intent iOpcionesImpor = new Intent(this,	MenuNube.class);
		
		startActivity(iOpcionesImpor);
		}
	
	
	public void informacion()
	{
		finish();
		Intent linsertar = new Intent(this, Informacion.class);
		startActivity(linsertar);
		
		
	}
	
	

	/**
	 * This builds the chart period popup. It needs periodos to be filled, and listasColores to
	 * have been set by initiatePopupWindowMenuOpciones; if it is still null, the loop throws, and
	 * the catch below swallows it so no popup is shown.
	 */
	private void initiatePopupWindowMenuGraficas() {
		try {
			// We need to get the instance of the LayoutInflater

			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.periodografica,
					(ViewGroup) findViewById(R.id.ventana_menu_grafica));
			
			String colorFondo="";
			
			int col=this.liscol;
			
			Log.e("col num",col+"");
			// This reuses listasColores as loaded by the options menu rather than querying
			// BaseDaoColores again, so it holds whatever was read on the last call to
			// initiatePopupWindowMenuOpciones.
			for (Object datos2 : this.listasColores)

            {
				ColorDTO elementosE = (ColorDTO) datos2;
				colorFondo = elementosE.getFondoColor();
			elementosE.getColorBoton();
            }		
			
			pwindomenugraficas = new PopupWindow(context);

			pwindomenugraficas.setContentView(layout);
			pwindomenugraficas.setWidth(LayoutParams.WRAP_CONTENT);
			pwindomenugraficas.setHeight(LayoutParams.WRAP_CONTENT);

			pwindomenugraficas.setFocusable(true);

			// Displaying the popup at the specified location, + offsets.
			pwindomenugraficas.showAtLocation(layout, Gravity.CENTER, 0, 0);

			btnVerGrafica = (Button) layout.findViewById(R.id.btnVerGrafica);
			btnVerGrafica.setOnClickListener(aceptar);
			
			btnMenuPrincipalGrafica = (Button) layout.findViewById(R.id.btnMenuPrincipalGrafica);
			btnMenuPrincipalGrafica
					.setOnClickListener(cancel_btncerrargraficas);

			periodoGrafica = (Spinner) layout.findViewById(R.id.periodoGrafica);
			
			ringresosgastos = (RadioButton) layout.findViewById(R.id.ringresosgastos);
			ahorrosdeudas = (RadioButton) layout.findViewById(R.id.ahorrosdeudas);
			

			// This adapter is created and then discarded; only MyAdapter is attached to the
			// spinner.
			new ArrayAdapter<String>(MainActivity.this,
					android.R.layout.simple_spinner_item, periodos);
			periodoGrafica.setAdapter(new MyAdapter(MainActivity.this, R.layout.row, periodos));
			periodoGrafica
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int pos, long id) {
							Object item3 = parent.getItemAtPosition(pos);

							// The period is kept as the spinner's displayed text, so grafica()
							// compares against and passes on the label itself, not an index.
							periodoCalcu = String.valueOf(item3);
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
						}
					});
			
			
			// These branches mirror the options menu, but only the spinner and the two buttons are
			// recoloured here.
			if(col>0 &&  colorFondo.equals("azul") )                     
        { 
                                                               
    layout.setBackgroundColor(Color.parseColor("#094fa4"));     
    periodoGrafica.setBackgroundResource(R.color.azul);         
    btnVerGrafica.setBackgroundResource(R.color.azul);              
    btnMenuPrincipalGrafica.setBackgroundResource(R.color.azul);      
      }
			
			 if (col>0 && colorFondo.equals("morado") )
			  {
				  layout.setBackgroundColor(Color.parseColor("#800080"));
				  
				  periodoGrafica.setBackgroundResource(R.color.morado);
				  btnVerGrafica.setBackgroundResource(R.color.morado);
				  btnMenuPrincipalGrafica.setBackgroundResource(R.color.morado);
				 
			  
			  
			  }
			 
			 if (col>0 && colorFondo.equals("naranja") )
			  {
				  layout.setBackgroundColor(Color.parseColor("#f5891d"));
				  
				  periodoGrafica.setBackgroundResource(R.color.naranja);
				  btnVerGrafica.setBackgroundResource(R.color.naranja);
				  btnMenuPrincipalGrafica.setBackgroundResource(R.color.naranja);
				 
			  
			  
			  }
			 
			 if (col>0 && colorFondo.equals("turquesa") )
			  {
				  layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
				  
				  periodoGrafica.setBackgroundResource(R.color.turquesa);
				  btnVerGrafica.setBackgroundResource(R.color.turquesa);
				  btnMenuPrincipalGrafica.setBackgroundResource(R.color.turquesa);
				 
			  
			  
			  }
			 
			 
			 if (col>0 && colorFondo.equals("rojo") )
			  {
				  layout.setBackgroundColor(Color.parseColor("#9E0000"));
				  
				  periodoGrafica.setBackgroundResource(R.color.rojo);
				  btnVerGrafica.setBackgroundResource(R.color.rojo);
				  btnMenuPrincipalGrafica.setBackgroundResource(R.color.rojo);
				 
			  
			  
			  }
			
			
			 if (col>0 && colorFondo.equals("verde") )
			  {
				  layout.setBackgroundColor(Color.parseColor("#428b12"));
				  
				  periodoGrafica.setBackgroundResource(R.color.verde);
				  btnVerGrafica.setBackgroundResource(R.color.verde);
				  btnMenuPrincipalGrafica.setBackgroundResource(R.color.verde);
				 
			  
			  
			  }
			 
			 
			
      if(col>0 && colorFondo.equals("negro"))                     
      { 
                                                              
   layout.setBackgroundColor(Color.parseColor("#000000"));     
   periodoGrafica.setBackgroundResource(R.color.colorgrisdegradado);         
   btnVerGrafica.setBackgroundResource(R.color.colorgrisdegradado);              
   btnMenuPrincipalGrafica.setBackgroundResource(R.color.colorgrisdegradado);      
     }
     			

		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

	private View.OnClickListener cancel_btncerrargraficas = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {

			pwindomenugraficas.dismiss();
		}
	};

	/**
	 * This reads the radio buttons and the selected period. It opens Graficas only when a real
	 * period is chosen, and otherwise shows a centred toast.
	 */
	public void grafica() {

		String tipoReporte="";

		// If neither radio button is checked, tipoReporte reaches Graficas as an empty string. If
		// both were checked, "Ahorro" would win because it is tested last.
		if(ringresosgastos.isChecked())
		{
			tipoReporte="Ingreso";
		}

		if(ahorrosdeudas.isChecked())
		{
			tipoReporte="Ahorro";
		}

		// Placing the popup only when the chosen period differs from the R.string.Seleccione text
		// keeps the placeholder entry from being sent on as a period. The comparison ignores case.
		if (!periodoCalcu
				.equalsIgnoreCase(getResources().getString(R.string.Seleccione))) {

			// The current activity is finished before Graficas starts, so this screen is not left
			// on the back stack.
			finish();

			// Graficas receives the period text as "periodoCal" and the report type as "reporte".
			// These keys must match what Graficas reads.
			Intent i =new Intent(this, Graficas.class);
			i.putExtra("periodoCal", periodoCalcu);
			i.putExtra("reporte", tipoReporte);
			startActivity(i);

		} else {

			Toast toast3 = Toast.makeText(this,
					getResources().getString(R.string.EseleccionePeriodoGraficar),
					Toast.LENGTH_LONG);
			toast3.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER, 0, 0);
			toast3.show();
		}

	}

	private View.OnClickListener aceptar = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

		    // The popup is dismissed before grafica() runs, so it is also closed when grafica()
		    // only shows the warning toast.
		    pwindomenugraficas.dismiss();
		      grafica();

		}
	};


}
