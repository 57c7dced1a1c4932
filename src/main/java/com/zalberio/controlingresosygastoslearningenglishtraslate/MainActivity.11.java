package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.common.GuiTools;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoFormaPago;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MonedaDTO;
import java.util.List;

public class MainActivity extends Activity implements OnClickListener {
    
    private TextView txtCuentas;
    private ImageView imgDer, imgIzq, imageViewHoro;
    private RadioButton rdizq,rdder;

    private PopupWindow pwindo_Colores, pwindoMonedas, pwindoValorar;
    Button btnmorado, btnAzul, btnNaranja, btnturquesa, btnRojo, btnverde,button1negro;    
    Button btnvalorar,btncancelar,btncerrarcolores;
    
    Spinner spiDecimal;
    
    static final String id = "id";
    
    int liscol=0;
    
    final Context context = this;
    
    String[] decimales = { "1,000.00",  "1.000,00"};
    String tipoDecimal="";
    

    TextView txtmonedaejemplo;
    
    
    private OnClickListener cancelar_Colores  =  new OnClickListener() 
    {
        public void onClick(View v) {
            pwindo_Colores.dismiss();
        }
    };
    
    
    
    private OnClickListener guardarMoneda = new OnClickListener() {

        public void onClick(View v) {
            guardaMonedo();
            pwindoMonedas.dismiss();
        }
    };
    
    private OnClickListener cancelar_monedas  =  new OnClickListener() 
    {
        public void onClick(View v) {
            pwindoMonedas.dismiss();
        }
    };
    
    private OnClickListener cancelar_valoracion  =  new OnClickListener()    {
        
        public void onClick(View v) {
            
            pwindoValorar.dismiss();
            
        }
    };
    
    public class MyAdapterMonedas extends ArrayAdapter<String>{
        
         public MyAdapterMonedas(Context context, int textViewResourceId,   String[] objects) {
          super(context, textViewResourceId, objects);
         }

     /**
      * The open list and the closed spinner both use the same custom row.
      */
     @Override
     public View getDropDownView(int position, View convertView, ViewGroup parent) {
        
      return getCustomView(position, convertView, parent);
     }

     @Override
     public View getView(int position, View convertView, ViewGroup parent) {
     
      return getCustomView(position, convertView, parent);
     }
     
     // Builds the row that shows one decimal format
     public View getCustomView(int position, View convertView, ViewGroup parent) {

  	// A new row is inflated on every call, and convertView is not reused. The label shows
  	// decimales[position], whatever list was passed to the constructor.
  	View row = getLayoutInflater().inflate(R.layout.row_monedas,parent, false);	 
      
      TextView label=(TextView)row.findViewById(R.id.monedaDecimal);
      label.setText(decimales[position]);
      return row;
     }
    }
    
    
    /**
     * Builds and shows the color-picker popup, themed with the saved background color. Any
     * exception is only printed, and then no popup appears.
     */
    private void initiatePopupWindowColores() {
		try {
		     // We need to get the instance of the LayoutInflater, use the context of this activity
		     LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		     // Inflate the view from a predefined XML layout
		     View layout = inflater.inflate(R.layout.nuevo_color,
		       (ViewGroup) findViewById(R.id.colores_popup));
		     
		     // Only the last row returned sets colorFondo. With no rows it stays "", so none of
		     // the theme branches below match and the layout keeps its default look.
		     BaseDaoColores conexiones=new BaseDaoColores(MainActivity.this); 
		     List listas = conexiones.llenarColores();
		     String colorFondo="";
		     int col=liscol;
	    
		     // Each theme branch below also needs col > 0. While liscol holds its initial 0, the
		     // saved color is ignored.
		     Log.e("col num", col+"");
			     for (Object datos2 : listas) {
				     ColorDTO elementosE = (ColorDTO) datos2;
				     colorFondo = elementosE.getFondoColor();
				     // The button color is read but not used here; only the background name drives
				     // the theme.
				     elementosE.getColorBoton();
			     }
					     
					     
					     // Each color button gets its own listener. The close button is bound
					     // separately because its background follows the current theme.
					     btnmorado= (Button) layout.findViewById(R.id.btnmorado);
					     btnmorado.setOnClickListener(cambiarColorMorado);
					     btnAzul = (Button) layout.findViewById(R.id.btnAzul);
					     btnAzul.setOnClickListener(cambiarColorAzul);	
					     btnNaranja = (Button) layout.findViewById(R.id.btnNaranja);
					     btnNaranja.setOnClickListener(cambiarColorNaranja);
					     btnturquesa = (Button) layout.findViewById(R.id.btnturquesa);
					     btnturquesa.setOnClickListener(cambiarColorturquesa);
					     btnRojo= (Button) layout.findViewById(R.id.btnRojo);
					     btnRojo.setOnClickListener(cambiarColorRojo);
					     btnverde= (Button) layout.findViewById(R.id.btnverde);
					     btnverde.setOnClickListener(cambiarColorVerde);
					     button1negro= (Button) layout.findViewById(R.id.button1negro);
					     button1negro.setOnClickListener(cambiarColorNegro);
					     
					     btncerrarcolores= (Button) layout.findViewById(R.id.btncerrarcolores);
					     btncerrarcolores.setOnClickListener(cancelar_Colores);
					     
					     // These tests are independent ifs, not else-ifs. Only one can match
					     // because colorFondo holds a single name. The "negro" branch uses the
					     // gray resource for the button instead of a black one.
					     if(col>0 && colorFondo.equals("azul")){
						    	
						 		layout.setBackgroundColor(Color.parseColor("#094fa4"));
						 		btncerrarcolores.setBackgroundResource(R.color.azul);
						     }
						     
						     if(col>0 && colorFondo.equals("morado")){
						    	 
						     layout.setBackgroundColor(Color.parseColor("#800080"));
						     btncerrarcolores.setBackgroundResource(R.color.morado);
						     }
						     
						     if(col>0 && colorFondo.equals("naranja")){
						    	 
						     layout.setBackgroundColor(Color.parseColor("#f5891d"));
						     btncerrarcolores.setBackgroundResource(R.color.naranja);
						    		 }
						     
						     if(col>0 && colorFondo.equals("turquesa")){
						    	 
						     layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
						     btncerrarcolores.setBackgroundResource(R.color.turquesa);
						     }
						     
						     if(col>0 && colorFondo.equals("rojo")){
						    	 
						     layout.setBackgroundColor(Color.parseColor("#9E0000"));
						     btncerrarcolores.setBackgroundResource(R.color.rojo);
						     }
						     
						     if(col>0 && colorFondo.equals("verde")){						    	 
						     layout.setBackgroundColor(Color.parseColor("#428b12"));
						     btncerrarcolores.setBackgroundResource(R.color.verde);
						     }
						     
						     if(col>0 && colorFondo.equals("negro")){						    	 
						 	    layout.setBackgroundColor(Color.parseColor("#000000"));
						 	   btncerrarcolores.setBackgroundResource(R.color.colorgrisdegradado);
						     }


	        // The popup is built after the theme is applied, so it opens already colored. Being
	        // focusable lets a touch outside dismiss it.
	        pwindo_Colores = new PopupWindow(context);
	        pwindo_Colores.setContentView(layout);
	        pwindo_Colores.setWidth(LayoutParams.WRAP_CONTENT);
	        pwindo_Colores.setHeight(LayoutParams.WRAP_CONTENT);
	        
	        
	        // Set it as focusable to the touch will only dismiss the window
	        pwindo_Colores.setFocusable(true);
	        pwindo_Colores.showAtLocation(layout, Gravity.CENTER, 0, 0);
  		}catch (Exception e) {
  			e.printStackTrace();
  		}
    }
    

    /**
     * Builds the currency-format popup. It shows the saved symbol, its side (left or right) and
     * the decimal style, and keeps the preview text in sync as the user changes them.
     */
    private void initiatePopupWindowMonedas() {
		try {
		     // We need to get the instance of the LayoutInflater, use the context of this activity
		     LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		     // Inflate the view from a predefined XML layout
		     View layout = inflater.inflate(R.layout.monedas,
		       (ViewGroup) findViewById(R.id.monedas_popup));
		     
		     BaseDaoColores conexiones=new BaseDaoColores(MainActivity.this); 
		     List listas = conexiones.llenarColores();
		     String colorFondo="";
		     int col=liscol;
	    
		     Log.e("col num", col+"");
			     for (Object datos2 : listas) {
				     ColorDTO elementosE = (ColorDTO) datos2;
				     colorFondo = elementosE.getFondoColor();
				     elementosE.getColorBoton();
			     }
			     
			     // Scaling runs on views looked up in the activity, not in the popup. txtCuentas
			     // still refers to the previous popup's view, or is null the first time, because
			     // it is reassigned only below.
			     GuiTools guiTools = GuiTools.getCurrent();
			     guiTools.init(getWindowManager());
				 guiTools.scale(findViewById(R.id.layout_cuentas));
				 guiTools.scale(txtCuentas, true);
					     
		     LinearLayout layout1 = (LinearLayout) layout.findViewById(R.id.layout_cuentas);
		     
		     imageViewHoro = (ImageView) layout.findViewById(R.id.imageViewHoro_imagen);
 			 imgDer= (ImageView) layout.findViewById(R.id.img_derecha);
 			 imgIzq= (ImageView) layout.findViewById(R.id.img_izquierda);
 			 
 			 txtCuentas = (TextView) layout.findViewById(R.id.vista_cta_origen);
 			 
 			rdizq= (RadioButton) layout.findViewById(R.id.rdizq);
 			rdder= (RadioButton) layout.findViewById(R.id.rdder);
		     spiDecimal = (Spinner) layout.findViewById(R.id.spiDecimal);
					     
 	    	 // Starts with the first entry. A saved record read further down overwrites this.
 	    	 txtCuentas.setText(monedas[0]);
 	    	txtCuentas.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
		     
		     imgDer.setOnClickListener(imgDerecha);
		     imgIzq.setOnClickListener(imgIzquierda);
		     
		     Button btGuardaMonedas = (Button) layout.findViewById(R.id.btGuardaMonedas);
		     btGuardaMonedas.setOnClickListener(guardarMoneda);
		     
		     Button btnCerrarMonedas = (Button) layout.findViewById(R.id.btnCerrarMonedas);
		     btnCerrarMonedas.setOnClickListener(cancelar_monedas);
		     
		     RadioGroup radioGroup = (RadioGroup) layout.findViewById(R.id.radioGroup);
		  	    		
		  		// The preview joins the symbol and the decimal pattern with one space, for example
		  		// "$ 1,000.00" for the left side or "1,000.00 $" for the right side.
		  		txtmonedaejemplo = (TextView) layout.findViewById(R.id.txtmonedaejemplo);	

		  		// Used to find the spinner position of the stored decimal format
		  		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
		  			    android.R.layout.simple_spinner_item, decimales);
		  		
		  		
		    // adapter2 is never attached to a view. It only maps a stored decimal string back to
		    // its index in decimales. The spinner itself uses the custom adapter, and both are
		    // backed by the same array.
		    spiDecimal.setAdapter(new MyAdapterMonedas(this, R.layout.row, decimales));
		    
		    // A radio change rebuilds the preview from the current symbol and the last selected
		    // decimal pattern. Before any spinner selection, tipoDecimal is "" and the preview has
		    // a stray space.
		    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
		        @Override
		        public void onCheckedChanged(RadioGroup group, int checkedId) {
		            
		        	if(checkedId == R.id.rdizq)
		        	{
		        		txtmonedaejemplo.setText(txtCuentas.getText().toString()+" "+tipoDecimal);
		        	}
		        	else if(checkedId == R.id.rdder)
		        	{
		        		txtmonedaejemplo.setText(tipoDecimal+" "+txtCuentas.getText().toString());
		        	}
		            
		        }
		    });
		    
		    spiDecimal.setOnItemSelectedListener(new OnItemSelectedListener () {

		        public void onItemSelected(AdapterView<?> parent, View view, 
		            int pos, long id) {
		        	Object item = parent.getItemAtPosition(pos);
		        	
		        	// The spinner reports the string from decimales at pos, so the preview uses
		        	// exactly the text the user sees.
		        	tipoDecimal="";
		        	tipoDecimal= String.valueOf(item);
		        	String cuentaMostrada=txtCuentas.getText().toString();
		        	// An empty pattern leaves the preview as it was. If neither radio button is
		        	// checked, the preview is not updated either.
		        	if(rdder.isChecked()  && !(tipoDecimal.equalsIgnoreCase("")))
		        	{
		        		txtmonedaejemplo.setText(tipoDecimal+" "+cuentaMostrada);
		        	}
		        	if(rdizq.isChecked()  && !(tipoDecimal.equalsIgnoreCase("")))
		        	{
		        		txtmonedaejemplo.setText(cuentaMostrada+" "+tipoDecimal);
		        	}
		        }

		        public void onNothingSelected(AdapterView<?> parent) {
		        }
		    });
		  		
		  		// Type 1 is both read here and updated in guardaMonedo, so this popup shows what
		  		// that method stores. If several rows come back, the last one decides the
		  		// displayed values.
		  		BaseDaoFormaPago conexionesMonedas=new BaseDaoFormaPago(MainActivity.this); 
				List listasMonedas = conexionesMonedas.ConsultarFormaMonedaTipo(1);
				for (Object datosMonedas : listasMonedas) {
					MonedaDTO elementos = (MonedaDTO) datosMonedas;
					txtCuentas.setText(elementos.getFormatoMoneda());
					
					// Stored positions are compared ignoring case. Only "izquierda" and "derecha"
					// produce a preview; any other value leaves it unchanged.
					if(elementos.getPosicion().equalsIgnoreCase("izquierda"))
					{
						txtmonedaejemplo.setText(elementos.getFormatoMoneda()+" "+elementos.getDecimal());
					}
					
					
					if(elementos.getPosicion().equalsIgnoreCase("derecha"))
					{
						Log.e("formato", elementos.getFormatoMoneda());
						Log.e("posicion", elementos.getPosicion());
						Log.e("decimal", elementos.getDecimal());
						txtmonedaejemplo.setText(elementos.getDecimal()+" "+elementos.getFormatoMoneda());
					}
					
					// The stored decimal is matched with equals against the decimales entries. The
					// spinner then fires onItemSelected, which may rewrite the preview according
					// to the radio button checked at that time.
					spiDecimal.setSelection(adapter2.getPosition(elementos.getDecimal())); 
					
				}
			  		
		  		
		  		
		  		// Theming here also covers the save and close buttons. The same col > 0 and
		  		// colorFondo rules apply as in the color popup.
		  		if(col>0 && colorFondo.equals("azul")){
		  			
			 		layout.setBackgroundColor(Color.parseColor("#094fa4"));
				 		btGuardaMonedas.setBackgroundResource(R.color.azul);
				 		btnCerrarMonedas.setBackgroundResource(R.color.azul);
				 		

			     }
			     
			     if(col>0 && colorFondo.equals("morado")){
			    	 
			     layout.setBackgroundColor(Color.parseColor("#800080"));
			     btGuardaMonedas.setBackgroundResource(R.color.morado);
			     btnCerrarMonedas.setBackgroundResource(R.color.morado);
			    
			     }
			     
			     if(col>0 && colorFondo.equals("naranja")){
			    	 
			     layout.setBackgroundColor(Color.parseColor("#f5891d"));
			     btGuardaMonedas.setBackgroundResource(R.color.naranja);
			     btnCerrarMonedas.setBackgroundResource(R.color.naranja);
			    		 }
			     
			     if(col>0 && colorFondo.equals("turquesa")){
			    	 
			     layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
			     btGuardaMonedas.setBackgroundResource(R.color.turquesa);
			     btnCerrarMonedas.setBackgroundResource(R.color.turquesa);
			     }
			     
			     if(col>0 && colorFondo.equals("rojo")){
			    	 
			     layout.setBackgroundColor(Color.parseColor("#9E0000"));
			     btGuardaMonedas.setBackgroundResource(R.color.rojo);
			     btnCerrarMonedas.setBackgroundResource(R.color.rojo);
			     }
			     
			     if(col>0 && colorFondo.equals("verde")){
			    	 
			     layout.setBackgroundColor(Color.parseColor("#428b12"));
			     btGuardaMonedas.setBackgroundResource(R.color.verde);
			     btnCerrarMonedas.setBackgroundResource(R.color.verde);
			     }
			     
			     if(col>0 && colorFondo.equals("negro")){
			    	 
			 	    layout.setBackgroundColor(Color.parseColor("#000000"));
			 	   btGuardaMonedas.setBackgroundResource(R.color.colorgrisdegradado);
			 	   btnCerrarMonedas.setBackgroundResource(R.color.colorgrisdegradado);
			     }
		     

	        // The popup is shown only after every listener and the saved state are in place. A
	        // failure before this point means nothing is displayed.
	        pwindoMonedas = new PopupWindow(context);
	        pwindoMonedas.setContentView(layout);
	        pwindoMonedas.setWidth(LayoutParams.WRAP_CONTENT);
	        pwindoMonedas.setHeight(LayoutParams.WRAP_CONTENT);
	        
	        
	        // Set it as focusable to the touch will only dismiss the window
	        pwindoMonedas.setFocusable(true);
	        pwindoMonedas.showAtLocation(layout, Gravity.CENTER, 0, 0);
  		}catch (Exception e) {
  			e.printStackTrace();
  		}
    }
    
    
    
	/**
	 * Saves the currency format as the type 1 record. If no record exists it inserts one;
	 * otherwise it updates the record with id 1. The outcome is reported in a toast.
	 */
	public void guardaMonedo(){

		BaseDaoFormaPago conexionesMonedas=new BaseDaoFormaPago(MainActivity.this); 
		List listasMoneda = conexionesMonedas.ConsultarFormaMonedaTipo(1);
		Log.e("listasMoneda", ""+listasMoneda.size());
		String cuentaMostrada=txtCuentas.getText().toString();
        // A size of 0 means no stored format yet, so the record is inserted without an id. Any
        // other size goes to the update branch.
        if(listasMoneda.size()<=0)
        {
        	// "Decimales" and an empty symbol both count as incomplete input. In that case only a
        	// toast is shown and nothing is written.
        	if( (tipoDecimal.equalsIgnoreCase("Decimales")) || (cuentaMostrada.equalsIgnoreCase("")))
        	{
        		Toast.makeText(context, getResources().getString(R.string.SeleccionarTodosCampos), Toast.LENGTH_SHORT).show();
        	}
        	else
        	{
        		BaseDaoFormaPago conexion= new BaseDaoFormaPago(MainActivity.this);
        		MonedaDTO datosMoneda=new MonedaDTO();
			    datosMoneda.setFormatoMoneda(txtCuentas.getText().toString());
			    // The position is set only from whichever radio button is checked. If neither is
			    // checked, the object keeps MonedaDTO's default for that field.
			    if(rdizq.isChecked()){datosMoneda.setPosicion("izquierda");};
			    if(rdder.isChecked()){datosMoneda.setPosicion("derecha");};
			    datosMoneda.setDecimal(tipoDecimal);
			    
				// The boolean returned by the DAO only selects which toast is shown. It does not
				// trigger any retry.
				boolean insercion=conexion.insertaTipoMoneda(datosMoneda);
				if(insercion){
					Toast.makeText(context, getResources().getString(R.string.GuardoTipoMoneda), Toast.LENGTH_SHORT).show();
										
				}
				else{
					Toast.makeText(context, getResources().getString(R.string.GuardoTipoMonedaNo), Toast.LENGTH_SHORT).show();
					
				}
        	}

        }
        else
        {
        	if( (tipoDecimal.equalsIgnoreCase("Decimales")) || (cuentaMostrada.equalsIgnoreCase("")))
        	{
        		Toast.makeText(context, getResources().getString(R.string.SeleccionarTodosCampos), Toast.LENGTH_SHORT).show();
        	}
        	else
        	{
        		BaseDaoFormaPago conexion= new BaseDaoFormaPago(MainActivity.this);
        		MonedaDTO datosMoneda=new MonedaDTO();
        		// The update always targets id 1, so only one stored format is kept, no matter
        		// which rows the query returned.
        		datosMoneda.setId(1);
			    datosMoneda.setFormatoMoneda(txtCuentas.getText().toString());
			    if(rdizq.isChecked()){datosMoneda.setPosicion("izquierda");};
			    if(rdder.isChecked()){datosMoneda.setPosicion("derecha");};
			    datosMoneda.setDecimal(tipoDecimal);
			    boolean actualizar=conexion.ActualizarMoneda(datosMoneda);
			    if(actualizar){
					Toast.makeText(context, getResources().getString(R.string.ActualizoGenericoExito), Toast.LENGTH_SHORT).show();
					
					
				}else{
					
					Toast.makeText(context, getResources().getString(R.string.ActualizoGenericoExitoNo), Toast.LENGTH_SHORT).show();
				    }
        	}
        }

	}
    
    /**
     * Builds the rating popup with its rate and cancel buttons, themed with the saved background
     * color using the same rules as the other popups.
     */
    private void initiatePopupWindowValorar() {
		try {
		     // We need to get the instance of the LayoutInflater, use the context of this activity
		     LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		     // Inflate the view from a predefined XML layout
		     View layout = inflater.inflate(R.layout.valorar,
		       (ViewGroup) findViewById(R.id.valorar_popup));
		     
		     
		     BaseDaoColores conexiones=new BaseDaoColores(MainActivity.this); 
		     List listas = conexiones.llenarColores();
		     String colorFondo="";
		     int col=liscol;
	    
		     Log.e("col num", col+"");
			     for (Object datos2 : listas) {
				     ColorDTO elementosE = (ColorDTO) datos2;
				     colorFondo = elementosE.getFondoColor();
				     elementosE.getColorBoton();
			     }
			     
			     btnvalorar= (Button) layout.findViewById(R.id.btnvalorar);
			     btnvalorar.setOnClickListener(valorar);
					     
			     btncancelar = (Button) layout.findViewById(R.id.btncancelar);
			     btncancelar.setOnClickListener(cancelar_valoracion);
			     
			     // The rate and cancel buttons take the theme color. With the "negro" theme they
			     // use the gray resource instead.
			     if(col>0 && colorFondo.equals("azul")){
				    	
					 		layout.setBackgroundColor(Color.parseColor("#094fa4"));
					 		btnvalorar.setBackgroundResource(R.color.azul);
					 		btncancelar.setBackgroundResource(R.color.azul);
					 		

				     }
				     
				     if(col>0 && colorFondo.equals("morado")){
				    	 
				     layout.setBackgroundColor(Color.parseColor("#800080"));
				     btnvalorar.setBackgroundResource(R.color.morado);
				     btncancelar.setBackgroundResource(R.color.morado);
				    
				     }
				     
				     if(col>0 && colorFondo.equals("naranja")){
				    	 
				     layout.setBackgroundColor(Color.parseColor("#f5891d"));
				     btnvalorar.setBackgroundResource(R.color.naranja);
				     btncancelar.setBackgroundResource(R.color.naranja);
				    		 }
				     
				     if(col>0 && colorFondo.equals("turquesa")){
				    	 
				     layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
				     btnvalorar.setBackgroundResource(R.color.turquesa);
				     btncancelar.setBackgroundResource(R.color.turquesa);
				     }
				     
				     if(col>0 && colorFondo.equals("rojo")){
				    	 
				     layout.setBackgroundColor(Color.parseColor("#9E0000"));
				     btnvalorar.setBackgroundResource(R.color.rojo);
				     btncancelar.setBackgroundResource(R.color.rojo);
				     }
				     
				     if(col>0 && colorFondo.equals("verde")){
				    	 
				     layout.setBackgroundColor(Color.parseColor("#428b12"));
				     btnvalorar.setBackgroundResource(R.color.verde);
				     btncancelar.setBackgroundResource(R.color.verde);
				     }
				     
				     if(col>0 && colorFondo.equals("negro")){
				    	 
				 	    layout.setBackgroundColor(Color.parseColor("#000000"));
				 	   btnvalorar.setBackgroundResource(R.color.colorgrisdegradado);
				 	   btncancelar.setBackgroundResource(R.color.colorgrisdegradado);
				     }
			     
	        // The popup is created last so it opens with its theme and listeners already applied.
	        // Focusable lets an outside touch close it.
	        pwindoValorar = new PopupWindow(context);
	        pwindoValorar.setContentView(layout);
	        pwindoValorar.setWidth(LayoutParams.WRAP_CONTENT);
	        pwindoValorar.setHeight(LayoutParams.WRAP_CONTENT);
	        
	        
	        // Set it as focusable to the touch will only dismiss the window
	        pwindoValorar.setFocusable(true);
	        pwindoValorar.showAtLocation(layout, Gravity.CENTER, 0, 0);
  		}catch (Exception e) {
  			e.printStackTrace();
  		}
    }


}
