/*
 * Form for a name, an RFC and a regimen picked from a fixed spinner list, stored through BaseDao
 * as a DatosDTO. onCreate queries record id 1; when rows come back it fills the texts and selects
 * the stored regimen, otherwise it shows the list with a blank first choice. Both paths install a
 * listener that copies the selected spinner text into tipor, which onClick reads when guardar
 * saves through insertainfo. A successful save, or the update button, leads to ConsultarActivity;
 * the menu button leads to MainActivity.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDao;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DatosDTO;

import java.util.List;

public class InsertarDatosAtivity extends Activity implements View.OnClickListener{
	/**
	 * Text of the selected spinner item; written only by the spinner listener, and still null if
	 * no selection has been reported when guardar is clicked.
	 */
	String tipor;  
	Button guardar;
	Button btnActualizar;
	Button menuDatos;
	TextView txtnombres;
	TextView txtrfcs;  
	Spinner spinneregimens; 
		@SuppressWarnings("null")
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.datos);
		new DatosDTO();
		new BaseDao(this);
		
		txtnombres  = (TextView) findViewById(R.id.txtnombres);  
		txtrfcs = (TextView) findViewById(R.id.txtrfcs);
		spinneregimens = (Spinner) findViewById(R.id.spinneregimens);
		
	    guardar = (Button) findViewById(R.id.guardar);
	    btnActualizar = (Button) findViewById(R.id.btnActualizar);
	    menuDatos = (Button) findViewById(R.id.menuDatos);
	    
	    guardar.setOnClickListener(this);
	    btnActualizar.setOnClickListener(this);
	    menuDatos.setOnClickListener(this);
	    // Record id 1 is the only one queried.
	    int vid = 1;
	    BaseDao conexiones = new BaseDao(this );
		@SuppressWarnings("rawtypes")
		List listas = conexiones.Consultar(vid);
		int listCount = listas.size();
		String conteo = listCount+"";
		Log.e("pasa por la lista de consulta", conteo);
		if(listCount > 0 ){
	    // For each row the adapter and listener are rebuilt and the texts refilled, so with
	    // several rows the last row's values stay on screen.
	    for( Object datos1 : listas ){
	    	DatosDTO elementos1 = (DatosDTO)datos1;
       // Cadena de caracteres array con los datos de la lista	
      	      	
		String[] opciones = {"Arr. ofic. o local com. pag. por pers. fisica",
    		"Arr. ofic. o local com. pag. por pers. moral",
    		"Serv. prof. pagados por persona moral",
    		"Serv. prof. pagados por persona fisica",
    		"Serv. profesionales medicos",
    		"Serv. profesionales dentales",
    		"Pers. fisica con actividad empresarial",
    		"Arrendamiento casa habitación" };
// Adaptador
ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
android.R.layout.simple_spinner_item, opciones);
// Asociamos el adaptador a la lista desplegable
spinneregimens.setAdapter(adapter);
spinneregimens.setOnItemSelectedListener (new AdapterView.OnItemSelectedListener(){
@Override
public void onItemSelected(AdapterView<?> parent, View view, int pos,
 long id) {
// En el evento onItemSelected, capturamos el item seleccionado
	Object item = parent.getItemAtPosition(pos);
		tipor = String.valueOf(item);
	            
}
public void onNothingSelected(AdapterView<?> parent) {
	            
}
});
		txtnombres.setText(elementos1.getNombre());
		txtrfcs.setText(elementos1.getRfc());
		
		// getPosition returns -1 when the stored regimen is not in this list, for example an empty
		// regimen, since this list has no blank entry.
		int spinnerPosition = adapter.getPosition( elementos1.getRegimen() );
		spinneregimens.setSelection(spinnerPosition);
	    }
		} else {
	spinneregimens = (Spinner) findViewById(R.id.spinneregimens);
	// The leading blank entry puts every regimen one position later than in the list used when a
	// record exists.
	String[] opciones = {"", 
					     "Arr. ofic. o local com. pag. por pers. fisica",
		                 "Arr. ofic. o local com. pag. por pers. moral",
		                 "Serv. prof. pagados por persona moral",
		                 "Serv. prof. pagados por persona fisica",
		                 "Serv. profesionales medicos",
		                 "Serv. profesionales dentales",
		                 "Pers. fisica con actividad empresarial",
		                 "Arrendamiento casa habitación" };
	                // Adaptador
	ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
	android.R.layout.simple_spinner_item, opciones);
	                // Asociamos el adaptador a la lista desplegable
	spinneregimens.setAdapter(adapter);
	 spinneregimens = (Spinner) findViewById(R.id.spinneregimens);
 spinneregimens.setOnItemSelectedListener (new AdapterView.OnItemSelectedListener(){
	 @Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
	 long id) {
	// En el evento onItemSelected, capturamos el item seleccionado
		Object item = parent.getItemAtPosition(pos);
			tipor = String.valueOf(item);
		            
	}
	public void onNothingSelected(AdapterView<?> parent) {
		            
	}
	});
		}

	}
		
	 
@Override
public void onClick(View vista) {
	BaseDao base = new BaseDao(this);
	DatosDTO datos = new DatosDTO();
	// Each button test is a separate if comparing the clicked view's id with the id found in the
	// layout.
	if(vista.getId() == findViewById(R.id.guardar).getId() ){
		datos.setNombre(txtnombres.getText().toString());
		datos.setRfc(txtrfcs.getText().toString());
		datos.setRegimen(tipor);

		
		// On success the form closes and ConsultarActivity opens; a false result shows the message
		// that data can only be inserted once.
		if(base.insertainfo(datos)){
		Toast.makeText(this, "Se inserto correctamente...",
		Toast.LENGTH_SHORT).show();
		finish();
		Intent i = new Intent( this, ConsultarActivity.class );
		startActivity(i);
		
		} else {
			Toast.makeText(this, "Recuerde que solo puede insertar datos solo una vez...",
					Toast.LENGTH_SHORT).show();
		}
		
} 
	                
// Goes to ConsultarActivity without saving anything.
if(vista.getId() == findViewById(R.id.btnActualizar).getId() ){
		finish();
		Intent i = new Intent( this, ConsultarActivity.class );
		startActivity(i);
		}  
		               
if(vista.getId() == findViewById(R.id.menuDatos).getId() ){
			finish();
			Intent i = new Intent( this, MainActivity.class );
			startActivity(i);
			} 
}

	
	
	/**
	 * Finishes and opens MainActivity, the same as the menu button.
	 */
	public void cerrar(View view){
		finish();
		Intent i = new Intent( this, MainActivity.class );
		startActivity(i);
		
	}
}
