/*
 * Backs up the app's income, expense, debt, payment, savings and category records to one CSV file
 * and restores them from such a file. One button runs ExportDatabaseCSVTask, which loads six lists
 * through the DAO classes, writes them as six titled sections and offers the file through a share
 * chooser. The other button opens a confirmation popup whose accept button launches a file picker.
 * onActivityResult stores the picked file's path in filepath and only then starts
 * ImportDatabaseCSVTask, which empties the tables inside open transactions, finds each section by
 * its title line and reinserts the rows. Colours saved through BaseDaoColores restyle the screen
 * and the popup, and onCreate reads a license status from a content provider.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import au.com.bytecode.opencsv.CSVParser;
import au.com.bytecode.opencsv.CSVWriter;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoCateGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.CateGastoDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ImportaExporta extends Activity implements OnClickListener{

	Button btnExport, btnimport;
	
	/**
	 * Content provider that consultaLicencia queries; URL and CONTENT_URI are built from this
	 * authority plus the licencia path.
	 */
	static final String PROVIDER_NAME = "com.zalberio.LicenciaFormaPagoLearningEnglish";
	static final String URL = "content://" + PROVIDER_NAME + "/licencia";
	static final Uri CONTENT_URI = Uri.parse(URL);
	static final String TABLE_NAME = "licencia";
	/**
	 * Column names that consultaLicencia reads from the provider's cursor.
	 */
	static final String id = "id";
	static final String estatus = "Estatus";
	static final int DATABASE_VERSION = 1;
	Button btnmenufromdeudas,btnactualizadeudas,btncancelarfromdeudas,btnaceptareliminar,btncancelareliminarpregunta,btnactdeudas,btnconsultardeudas,btneliminardeuda, btncancelcardeudas;
	private PopupWindow pwindoelimina;
	/**
	 * Accept handler of the confirmation popup. It does not delete anything itself: it opens a
	 * file picker, and the tables are replaced later by ImportDatabaseCSVTask once a file comes
	 * back.
	 */
	private View.OnClickListener eliminar = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			
			final Intent fileintent = new Intent(Intent.ACTION_GET_CONTENT);
	        // Any type is asked for, so a picker offers the CSV file whatever type it gives it. If
	        // no activity handles the intent, the message is shown instead.
	        fileintent.setType("*/*");
	        try {
	            // The picker's answer is delivered to onActivityResult under requestcode, which is
	            // the only request code that method acts on.
	            startActivityForResult(fileintent, requestcode);
	        } catch (ActivityNotFoundException e ) {
	       txtImportar.setVisibility(TextView.VISIBLE);
	       txtImportar.setText(getResources().getString(R.string.NoExploradorArchivos));
	        }
			// The popup is dismissed whether or not a picker could be started, so pwindoelimina
			// must already have been created by the popup method.
			pwindoelimina.dismiss();
		}};
		
		/**
		 * Cancel handler: it only closes the popup, so no picker opens and no import runs.
		 */
		private View.OnClickListener cancel_eliminar = new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				pwindoelimina.dismiss();
			}};
			
	/**
	 * lbl shows the export result, and txtImportar shows the import result or the no-picker
	 * message; onCreate hides both until one of these happens.
	 */
	TextView lbl,txtImportar,txtanalisisdato;
	boolean licencia,captura;
	String variableInserta ="";
	/**
	 * ctx and context both refer to this activity; the tasks use ctx for their dialogs, toasts and
	 * the share chooser, and the popup is built with context.
	 */
	Context ctx = this;
	/**
	 * Path of the file to import. onActivityResult writes it and ImportDatabaseCSVTask reads it,
	 * so it must be set before that task is executed.
	 */
	String filepath="";
	/**
	 * Passed to the picker and matched by the switch in onActivityResult.
	 */
	public static final int requestcode = 1;
	/**
	 * Created with the activity as context when the instance is constructed; consultaColores reads
	 * the saved colour rows through it.
	 */
	BaseDaoColores conexionesColores = new BaseDaoColores(this);
	List listasColores;
	/**
	 * Number of saved colour rows. cambiaColor and the popup apply a colour only when it is above
	 * zero, so with no saved rows the layouts keep their own colours.
	 */
	int liscol=0;
    final Context context = this;
    String licenciaValida = "";
    private ImageView img_flecha;
	/**
	 * Builds the screen. It hides both result labels, wires the back arrow and the two action
	 * buttons, reads the license status and applies the saved colours last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.importa_exporta);
		
		lbl    = (TextView) findViewById(R.id.txtresulttext);	
		txtImportar = (TextView) findViewById(R.id.txtImportar);
		lbl.setVisibility(TextView.INVISIBLE);
		txtImportar.setVisibility(TextView.INVISIBLE);
		img_flecha = (ImageView)findViewById(R.id.img_flecha);
		// The arrow first switches to its pressed image. A Timer fires 100 ms later, closes this
		// activity and opens MenuNube, so the swapped image stays on screen briefly before the
		// screen changes.
		img_flecha.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				img_flecha.setImageResource(R.drawable.flecha_back);
				TimerTask task = new TimerTask() {
					public void run() {
						finish();
						
						Intent linsertar = new Intent(ImportaExporta.this,MenuNube.class);
						startActivity(linsertar);
						

					}
				};
				Timer timer = new Timer();
				timer.schedule(task, 100);
			}
	});
		// consultaLicencia leaves licVigente empty when the provider gives no row or the query
		// fails. Any value other than "1" (case ignored) clears licencia, and a false licencia
		// then clears captura.
		consultaLicencia();
		licencia = true;
		captura = true;
		if(!licVigente.equalsIgnoreCase("1")){			
			licencia =false;
		}		
		if(licencia == false){
			captura = false;
		}
		// The button held in btnExport starts the import path: it shows the confirmation popup,
		// whose accept button leads to the file picker and then to the import.
		btnExport = (Button) this.findViewById(R.id.btnExport);			
		btnExport.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
					initiatePopupWindowElimina();
			}
		});
		
// The button found as R.id.btnupload and held in btnimport runs the export task, which writes the
// CSV and offers it for sending.
btnimport = (Button) this.findViewById(R.id.btnupload);			
		
	btnimport .setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
			try {
				// AsyncTask.execute must be called on the UI thread, which a click handler is on;
				// doInBackground never reads the empty string argument.
				new ExportDatabaseCSVTask().execute(new String[]{""});
			} catch (Exception e) {
				Log.e("Error in MainActivity", e.toString());
			}
			
			}
	});
		
		// Runs after both buttons are looked up, because cambiaColor sets their backgrounds and
		// would meet null fields if it ran earlier.
		consultaColores();
		
		// Locking portrait keeps a device rotation from recreating the activity while a task's
		// dialog is showing.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 

	}
	 /**
	  * Estatus value of the last row the provider returned; stays empty when no row was read.
	  */
	 String licVigente ="";
		/**
		 * Queries the license provider for id and Estatus and walks every row, so licVigente ends
		 * with the Estatus of the last row. When the provider cannot be found,
		 * ContentResolver.query returns null, and the NullPointerException from moveToFirst is
		 * caught and logged.
		 */
		public void consultaLicencia(){
			try{
	            String[] projection = new String[]{
	                    "id",
	                    "Estatus"
	            };

	            Uri clientesUri = CONTENT_URI;

	            Cursor cur = getContentResolver().query( clientesUri, projection, null, null, null);

	            // moveToFirst is false on an empty cursor, so the loop is skipped and licVigente
	            // keeps its previous value.
	            if (cur.moveToFirst()) {                
	                int colid = cur.getColumnIndex(id);
	                int colfecha = cur.getColumnIndex(estatus);
	                do {
	                    // Get the field values
	                	cur.getString(colid);	                	
	                	String fecha = cur.getString(colfecha);	                    
	                    licVigente = fecha;
	                } while (cur.moveToNext()); 
	            }
	            
	        }        
	        catch (Exception ex) {
	            Log.e("MainActivity", ex.getMessage(), ex);
	        }		
	}
	
	//Eliminar informacion 
	private void initiatePopupWindowElimina() {

		// Inflates the confirmation layout into a PopupWindow centred on screen, binds accept to
		// eliminar and cancel to cancel_eliminar, and then recolours the popup like the main
		// screen. The window is kept in pwindoelimina because both handlers dismiss it from there.
		try {

			LayoutInflater inflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

			View layout1 = inflater1.inflate(R.layout.pregunta_eliminar, (ViewGroup) findViewById(R.id.eliminar_popup));

			pwindoelimina = new PopupWindow(context);

			pwindoelimina.setContentView(layout1);

			pwindoelimina.setWidth(LayoutParams.WRAP_CONTENT);

			pwindoelimina.setHeight(LayoutParams.WRAP_CONTENT);

			// Focusable gives the popup's buttons input ahead of the activity while the popup is
			// open.
			pwindoelimina.setFocusable(true);

			pwindoelimina.showAtLocation(layout1, Gravity.CENTER, 0, 0);

			btnaceptareliminar = (Button) layout1.findViewById(R.id.btnaceptarfromeliminarpregunta); 

			btnaceptareliminar.setOnClickListener(eliminar);
			
			btncancelareliminarpregunta = (Button) layout1.findViewById(R.id.btnancancelarfrompregunta);

			btncancelareliminarpregunta.setOnClickListener(cancel_eliminar);
			txtanalisisdato = (TextView) layout1.findViewById(R.id.txtanalisisdato);
			txtanalisisdato.setText(getResources().getString(R.string.EliminaDatosActuales));
			
			BaseDaoColores conexiones = new BaseDaoColores(this);
			List listas =conexiones.llenarColores();
			String fondoc="";
			int col =liscol;
			
			// Every colour row is visited, but each pass overwrites fondoc, so the last row the
			// DAO returns decides the colour.
			Iterator it2 = listas.iterator();
			 
			while(it2.hasNext()){
			
				Object datos2 = it2.next();

				ColorDTO elementosE = (ColorDTO)datos2;
				fondoc = elementosE.getFondoColor();
				elementosE.getColorBoton();
				
				
			}
			// The test uses liscol from consultaColores rather than the size of the list just
			// read, so the popup is recoloured only if rows existed when onCreate ran. Each known
			// name sets a literal hex background and a matching colour resource on both buttons;
			// an unknown name changes nothing.
			if(col > 0){
			//cambia
			if(fondoc.equals("azul")){
				layout1.setBackgroundColor(Color.parseColor("#094fa4"));
				btnaceptareliminar.setBackgroundResource(R.color.azul);
				btncancelareliminarpregunta.setBackgroundResource(R.color.azul);
			}
			}
			if(col > 0){
			if(fondoc.equals("morado")){
				layout1.setBackgroundColor(Color.parseColor("#800080"));
				btnaceptareliminar.setBackgroundResource(R.color.morado);
				btncancelareliminarpregunta.setBackgroundResource(R.color.morado);
				
			}
			}
			if(col > 0){
			if(fondoc.equals("naranja")){
				layout1.setBackgroundColor(Color.parseColor("#f5891d"));
				btnaceptareliminar.setBackgroundResource(R.color.naranja);
				btncancelareliminarpregunta.setBackgroundResource(R.color.naranja);
				
			}
			}
			if(col > 0){
			if(fondoc.equals("turquesa")){
				layout1.setBackgroundColor(Color.parseColor("#7eb6bb"));
				btnaceptareliminar.setBackgroundResource(R.color.turquesa);
				btncancelareliminarpregunta.setBackgroundResource(R.color.turquesa);
				
			}
			}
			if(col > 0){
			if(fondoc.equals("rojo")){
				layout1.setBackgroundColor(Color.parseColor("#9E0000"));
				btnaceptareliminar.setBackgroundResource(R.color.rojo);
				btncancelareliminarpregunta.setBackgroundResource(R.color.rojo);
				
			}
			}
			if(col > 0){
			if(fondoc.equals("verde")){
				layout1.setBackgroundColor(Color.parseColor("#428b12"));
				btnaceptareliminar.setBackgroundResource(R.color.verde);
				btncancelareliminarpregunta.setBackgroundResource(R.color.verde);
			}	
			}
			if(col > 0){
			if(fondoc.equals("negro")){
				layout1.setBackgroundColor(Color.parseColor("#000000"));
				btnaceptareliminar.setBackgroundResource(R.color.colorgrisdegradado);
				btncancelareliminarpregunta.setBackgroundResource(R.color.colorgrisdegradado);
			}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Counts the saved colour rows into liscol and restyles the screen only when at least one
	 * exists; the popup later reuses the same count.
	 */
	private void consultaColores(){
		
		// Traemos los colores guardados
		List listasColores =conexionesColores.llenarColores();
		liscol = listasColores.size();
		
		if(liscol > 0){
		cambiaColor();
		}
		
	}

	//Cambiar colores
	public void cambiaColor(){
		// Reads the colour rows again and, as in the popup, keeps only the last row's background
		// name. That name picks a hex background for the root layout and a colour resource for
		// both buttons. Each name is tested on its own, and because fondoc holds a single value,
		// at most one branch applies.
		BaseDaoColores conexiones = new BaseDaoColores(this);
		List listas =conexiones.llenarColores();
		String fondoc="";
		int col =liscol;
		Log.e("col num",col +"");
		Iterator it2 = listas.iterator();
		 
		while(it2.hasNext()){
		
			Object datos2 = it2.next();

			ColorDTO elementosE = (ColorDTO)datos2;
			fondoc = elementosE.getFondoColor();
			elementosE.getColorBoton();
			
			
		}
		// The root RelativeLayout of importa_exporta must carry this id; otherwise li is null and
		// any matching colour name throws when it sets the background.
		RelativeLayout li = (RelativeLayout) findViewById(R.id.importaexporta);
		if(col > 0){
		//cambia
		if(fondoc.equals("azul")){
			li.setBackgroundColor(Color.parseColor("#094fa4"));
			btnimport.setBackgroundResource(R.color.azul);
			btnExport.setBackgroundResource(R.color.azul);
			
		}
		}
		if(col > 0){
		if(fondoc.equals("morado")){
			li.setBackgroundColor(Color.parseColor("#800080"));
			btnimport.setBackgroundResource(R.color.morado);
			btnExport.setBackgroundResource(R.color.morado);
			
		}
		}
		if(col > 0){
		if(fondoc.equals("naranja")){
			li.setBackgroundColor(Color.parseColor("#f5891d"));
			btnimport.setBackgroundResource(R.color.naranja);
			btnExport.setBackgroundResource(R.color.naranja);
			
		}
		}
		if(col > 0){
		if(fondoc.equals("turquesa")){
			li.setBackgroundColor(Color.parseColor("#7eb6bb"));
			btnimport.setBackgroundResource(R.color.turquesa);
			btnExport.setBackgroundResource(R.color.turquesa);
			
		}
		}
		if(col > 0){
		if(fondoc.equals("rojo")){
			li.setBackgroundColor(Color.parseColor("#9E0000"));
			btnimport.setBackgroundResource(R.color.rojo);
			btnExport.setBackgroundResource(R.color.rojo);
			
		}
		}
		if(col > 0){
		if(fondoc.equals("verde")){
			li.setBackgroundColor(Color.parseColor("#428b12"));
			btnimport.setBackgroundResource(R.color.verde);
			btnExport.setBackgroundResource(R.color.verde);
 
		}
		}
		// negro pairs a black background with the grey gradient resource on the buttons instead of
		// a black one.
		if(col > 0){
		if(fondoc.equals("negro")){
			li.setBackgroundColor(Color.parseColor("#000000"));
			btnimport.setBackgroundResource(R.color.colorgrisdegradado);
			btnExport.setBackgroundResource(R.color.colorgrisdegradado);
			
		}
		}
	}
		/**
		 * Only the picker's request code is handled, and a null Intent skips everything. Otherwise
		 * the path is resolved first, and then resultCode decides between starting the import and
		 * showing a dialog titled with the SoloCSV text.
		 */
		@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			if (data != null) {
			switch (requestCode) {
			case requestcode:

				// getData() can return null, and getMessage() can be null inside the handler
				// below. A content address from the picker is copied to a file first.
				filepath = "content".equals(data.getData().getScheme()) ? ExportarNube.copiaTemporal(this, data.getData()) : data.getData().getPath();
				try{
					// filepath is already set here whatever the result; only RESULT_OK starts the
					// import.
					if(resultCode == RESULT_OK){
	            	        			
            try {
            	// The task reads filepath when its doInBackground runs, so the field must not
            	// change while an import is in progress.
            	new ImportDatabaseCSVTask().execute(new String[]{""});
			} catch (Exception e) {
				Log.e("Error in MainActivity", e.toString());
			}
					
					}else{
							   Dialog d = new Dialog(this);
						        d.setTitle(getResources().getString(R.string.SoloCSV));
						        d.show();
					}
					
				}catch(Exception nulo){
					 // Errors raised while starting the import are shown as a dialog title: the
					 // exception message followed by the literal text "second".
					 Dialog d = new Dialog(this);
				        d.setTitle(nulo.getMessage().toString() + "second");
				        d.show();
				}
	        		
				break;
			default:
				break;
			}	
			}
			}	  
		
	/**
	 * Writes every table to one CSV on external storage and hands the file to a share chooser.
	 * ImportDatabaseCSVTask searches for the section titles and the order written here, and it
	 * parses each section's columns by position, so changing either side alone breaks restores.
	 */
	class ExportDatabaseCSVTask extends AsyncTask<String, Void, Boolean> {
	    /**
	     * The progress dialog is built when the task object is created, which happens on the UI
	     * thread inside the button handler.
	     */
	    private final ProgressDialog dialog = new ProgressDialog(ImportaExporta.this.ctx);
	    // can use UI thread here
	    protected void onPreExecute() {	        
	        this.dialog.setMessage(getResources().getString(R.string.ExportandoBD));	
	        this.dialog.show();
	    }
	    // automatically done on worker thread (separate from UI thread)
	    protected Boolean doInBackground(final String... args){

	    	//consulta a gastos
			getDatabasePath("Gastos7.db");
			// Each DAO returns a raw List, and the loops below cast its items to the matching DTO
			// type.
			BaseDaoGastos conexiones = new BaseDaoGastos(ImportaExporta.this);
			List listasIngresos =conexiones.llenarConsultaGastos();
			
			//consulta a ingresos
			getDatabasePath("IngresosControl7.db");
			BaseDaoIngresos conexionesIngresos = new BaseDaoIngresos(ImportaExporta.this);
			List listasIngresosAdd =conexionesIngresos.llenarConsultaIngresos();
			
			//consulta a deudas, pagos y ahorros
			getDatabasePath("Deudas7.db");
			BaseDaoDeudas conexionDeudas = new BaseDaoDeudas(ImportaExporta.this);
			List listasDeudas =conexionDeudas.llenarConsultaDeudas();
			
			List listasPagos =conexionDeudas.llenarConsultaPagos();
			
			List listasAhorros =conexionDeudas.llenarAhorros();
					
			//consulta a categorias
			getDatabasePath("CateGastos7.db");
			BaseDaoCateGastos conexionCategorias = new BaseDaoCateGastos(ImportaExporta.this);
			List listasCategorias =conexionCategorias.llenarCategoriaGastos();			
			
			// The file goes straight into the external storage root; mkdirs only has an effect if
			// that root is missing.
			File exportDir = new File(Environment.getExternalStorageDirectory(), "");
	        if (!exportDir.exists()) 
	        { 
	            exportDir.mkdirs(); 
	        }
	        
	        
	     
	        try {
	        	// The file name is the current day plus the app name, so a second export on the
	        	// same day replaces the earlier file, while an export on another day creates a new
	        	// file.
	        	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
				  Date date = new Date();
	        	String fecha = dateFormat.format(date);
	        	CSVWriter csvWrite;
	            File file = new File(exportDir, fecha +"-"+getResources().getString(R.string.app_name)+".csv");
	            // An existing file of that name is deleted and reopened with append off, so an
	            // export never adds rows to an older file.
	            if(file.exists() && !file.isDirectory()) { 
	             	  file.delete();          		
	                FileWriter mFileWriter = new FileWriter(file, false);
	                csvWrite = new CSVWriter(mFileWriter);
	            } else {
	                file.createNewFile();
	                csvWrite= new CSVWriter(new FileWriter(file));
	            }
	            //Ingresos
	        	   String arrStrTitulo[] ={getResources().getString(R.string.Eingresos)};
	        	   // Each section is a one-cell title row, then a header row from a string array,
	        	   // then one row per record. CSVWriter quotes every cell by default, which is why
	        	   // the import strips quotes before it compares titles.
	        	   csvWrite.writeNext(arrStrTitulo);
		            
		            String columnasIngresos[]= getResources().getStringArray(R.array.columnasIngresos);               
		            csvWrite.writeNext(columnasIngresos);
		            // Ingresos rows have six cells: id, getNorecibo, getRfc, getFecha, getImporte
		            // and getImage. The import reads them back at indexes 0 to 5 in this order.
		            Iterator it2 = listasIngresosAdd.iterator();
		       	 while(it2.hasNext()){
		 			
					Object datos2 = it2.next();
						
					IngresosDTO elementosIng = (IngresosDTO)datos2;
					
					String id = String.valueOf(elementosIng.getId());
					String conIngreso = elementosIng.getNorecibo();
					String tipoIngreso = elementosIng.getRfc();
					String datefeinicial = elementosIng.getFecha();
					String Importe = String.valueOf(elementosIng.getImporte());
					String Imagen = String.valueOf(elementosIng.getImage());
					
			        String arrStrIngresos[] ={id,conIngreso,tipoIngreso,datefeinicial,Importe,Imagen};
			        csvWrite.writeNext(arrStrIngresos);
		            
			    }
		       	//Gastos
	        	   String arrStrTituloGastos[] ={getResources().getString(R.string.btnGastos)};
	        	   csvWrite.writeNext(arrStrTituloGastos);
		            
		            String columnasGastos[]= getResources().getStringArray(R.array.columnasGastos);               
		            csvWrite.writeNext(columnasGastos);
		            // Gastos rows have seven cells: id, concepto, tipogasto, fecha, total,
		            // formaPago and image. On import the amount sits at index 4 and the image at
		            // index 6.
		            Iterator itGasto = listasIngresos.iterator();
		       	 while(itGasto.hasNext()){
		       		 
		       		Object datosGasto = itGasto.next();
		 			
					GastosDTO elementosGastos = (GastosDTO)datosGasto;
					
					String id = String.valueOf(elementosGastos.getId());
					String conIngreso = elementosGastos.getConcepto();
					String tipoIngreso = elementosGastos.getTipogasto();
					String datefeinicial = elementosGastos.getFecha();
					String Importe = String.valueOf(elementosGastos.getTotal());
					String Forma = String.valueOf(elementosGastos.getFormaPago());
					String Imagen = String.valueOf(elementosGastos.getImage());
					
					
					
					
			        String arrStr[] ={id,conIngreso,tipoIngreso,datefeinicial,Importe,Forma,Imagen};
			        csvWrite.writeNext(arrStr);
		            
			    }
		       	
				       	 //Deudas
			        	   String arrStrTituloDeudas[] ={getResources().getString(R.string.Edeudas)};
			        	   csvWrite.writeNext(arrStrTituloDeudas);
				            
				            String columnasDeudas[]= getResources().getStringArray(R.array.columnasDeudas);               
				            csvWrite.writeNext(columnasDeudas);
				            // Deudas rows put the remaining amount before the total, at indexes 4
				            // and 5, and the import reads them in that order.
				            Iterator itDeudas = listasDeudas.iterator();
				       	 while(itDeudas.hasNext()){
				       		 
				       		Object datosGasto = itDeudas.next();
				 			
							DeudaDTO elementosDeudas = (DeudaDTO)datosGasto;
							
							String id = String.valueOf(elementosDeudas.getId());
							String conIngreso = elementosDeudas.getConceptoCredito();
							String tipoIngreso = elementosDeudas.getTipoDeuda();
							String datefeinicial = elementosDeudas.getFecha();
							String ImporteResta = String.valueOf(elementosDeudas.getRestaDeuda());
							String ImporteTotal = String.valueOf(elementosDeudas.getTotalDeuda());
							String Imagen = String.valueOf(elementosDeudas.getImage());
							
							
					        String arrStr[] ={id,conIngreso,tipoIngreso,datefeinicial,ImporteResta,ImporteTotal,Imagen};
					        csvWrite.writeNext(arrStr);
				            
					    }
				       	
				       	//Pagos
			        	   String arrStrTituloPagos[] ={getResources().getString(R.string.Pagos)};
			        	   csvWrite.writeNext(arrStrTituloPagos);
				            
				            String columnasPagos[]= getResources().getStringArray(R.array.columnasPagos);               
				            csvWrite.writeNext(columnasPagos);
				            // Pagos rows have no type column, so the date sits at index 2, and the
				            // last cell is the id of the deuda the payment belongs to.
				            Iterator itPagos = listasPagos.iterator();
				       	 while(itPagos.hasNext()){
				       		 
				       		Object datosGasto = itPagos.next();
				 			
							PagosDTO elementosPagos = (PagosDTO)datosGasto;
							
							String id = String.valueOf(elementosPagos.getId());
							String conIngreso = elementosPagos.getCredito();
							String datefeinicial = elementosPagos.getFechaPago();
							String ImporteTotal = String.valueOf(elementosPagos.getMontoPago());
							String FormaPago = String.valueOf(elementosPagos.getFormaPago());
							String idCredito = String.valueOf(elementosPagos.getIdCredito());
							
							
					        String arrStr[] ={id,conIngreso,datefeinicial,ImporteTotal,FormaPago,idCredito};
					        csvWrite.writeNext(arrStr);
				            
					    }
				       	 //Ahorros
			        	   String arrStrTituloAhorros[] ={getResources().getString(R.string.btnAhorrar)};
			        	   // The savings title comes from R.string.btnAhorrar. The import ends the
			        	   // pagos section and starts the ahorros section at a line matching
			        	   // R.string.btnAhorros, so these rows are restored only if both
			        	   // resources hold the same text.
			        	   csvWrite.writeNext(arrStrTituloAhorros);
				            
				            String columnasAhorros[]= getResources().getStringArray(R.array.columnasAhorros);               
				            csvWrite.writeNext(columnasAhorros);
				            // Ahorros rows have four cells: id, concepto, fecha and amount.
				            Iterator itAhorros = listasAhorros.iterator();
				       	 while(itAhorros.hasNext()){
				       		 
				       		Object datosAhorros = itAhorros.next();
				 			
							AhorroDTO elementosAhorros = (AhorroDTO)datosAhorros;
							
							String id = String.valueOf(elementosAhorros.getId());
							String conIngreso = elementosAhorros.getConceptoAhorro();
							String datefeinicial = elementosAhorros.getFechaAhorro();
							String ImporteTotal = String.valueOf(elementosAhorros.getAhorro());
							
							
							
							
					        String arrStr[] ={id,conIngreso,datefeinicial,ImporteTotal};
					        csvWrite.writeNext(arrStr);
				            
					    }
				       	 
				       	//Categorias
			        	   String arrStrTituloCategorias[] ={getResources().getString(R.string.CategoriasdeGastos)};
			        	   // Categorias are written last because the import reads their rows up to
			        	   // the end of the file instead of up to another title.
			        	   csvWrite.writeNext(arrStrTituloCategorias);
				            
				            String columnasCategorias[]= getResources().getStringArray(R.array.columnasCategorias);               
				            csvWrite.writeNext(columnasCategorias);
				            // Category rows are id, tipo, categoria and imagen, and the import
				            // maps index 1 to the tipo setter and index 2 to the categoria setter.
				            Iterator itCategorias = listasCategorias.iterator();
				       	 while(itCategorias.hasNext()){
				       		 
				       		Object datosCate = itCategorias.next();
				 			
							CateGastoDTO elementosCate = (CateGastoDTO)datosCate;
							
							String id = String.valueOf(elementosCate.getId());
							String tipo = elementosCate.getStrTipoGasto();
							String categoria = elementosCate.getStrCategoria();
							String imagen = String.valueOf(elementosCate.getStrImagen());
							
					        String arrStr[] ={id,tipo,categoria,imagen};
					        csvWrite.writeNext(arrStr);
				            
					    }
		           
		           
		            Intent i = new Intent(Intent.ACTION_SEND);
	                i.setType("message/rfc822");           
	                i.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.EnvioCSV));
	            
	                i.putExtra(Intent.ACTION_ATTACH_DATA, file);
	            
	                Uri U = Uri.fromFile(file);
	            i.putExtra(Intent.EXTRA_STREAM, U);
	          
	            try {
	            	ctx.startActivity(Intent.createChooser(i, getResources().getString(R.string.EnvioPorMail)));  
	                
	             } catch (android.content.ActivityNotFoundException ex) {
	        	        Toast.makeText(ImportaExporta.this,        getResources().getString(R.string.NoMail) , Toast.LENGTH_SHORT).show();

	             }
	            
	            csvWrite.close();
	         
	            
	            
	            // Only an IOException from creating or writing the file turns the result into
	            // false.
	            return true;
	        } catch (IOException e) {
	            Log.e("MainActivity", e.getMessage(), e);
	            return false;
	        }
	        
	       
	    }
	    // can use UI thread here
	    protected void onPostExecute(final Boolean success) {
	        // Runs on the UI thread: dismisses the progress dialog and reports the outcome in lbl,
	        // which onCreate hid, and also as a Toast.
	        if (this.dialog.isShowing()) { this.dialog.dismiss(); }
	        if (success) {
	        	lbl.setVisibility(TextView.VISIBLE);
	        	
	        	lbl.setText(getResources().getString(R.string.ExportacionExito));
	            Toast.makeText(ImportaExporta.this.ctx, getResources().getString(R.string.ExportacionExito), Toast.LENGTH_SHORT).show();
	        } else {
	        	lbl.setVisibility(TextView.VISIBLE);
	        	lbl.setText(getResources().getString(R.string.ExportacionFallo));	            
	            Toast.makeText(ImportaExporta.this.ctx, getResources().getString(R.string.ExportacionFallo)
	            		, Toast.LENGTH_SHORT).show();
	        }
	    }
	}
	
	/**
	 * Replaces the tables with the contents of the CSV at filepath. It opens a transaction on each
	 * of the four databases and empties six tables. Then, for each section, it finds the section's
	 * title line, finds the next section's title and inserts the rows between them through the DAO
	 * insert methods.
	 */
	class ImportDatabaseCSVTask extends AsyncTask<String, Void, Boolean> {
	    private final ProgressDialog dialog = new ProgressDialog(ImportaExporta.this.ctx);
	    // can use UI thread here
	    
	    protected void onPreExecute() {	        
	        // The dialog is shown before doInBackground starts, and onPostExecute dismisses it
	        // whichever way the import ends.
	        this.dialog.setMessage(getResources().getString(R.string.ImportandoBD));	
	        this.dialog.show();
	    }
	    // automatically done on worker thread (separate from UI thread)
	    protected Boolean doInBackground(final String... args){
        	
	    	//Borrar informacion		
			BaseDaoGastos conexionGastos = new BaseDaoGastos(ImportaExporta.this);
			// The gastos database gets the first transaction; finally ends all four transactions
			// in the same order they were begun.
			SQLiteDatabase db = conexionGastos.getWritableDatabase(); 
			db.beginTransaction();
			String tableName ="gastos";		
			db.execSQL("delete from "+ tableName);
			
		//Borrar informacion Ingresos			
			BaseDaoIngresos conexionIngresos = new BaseDaoIngresos(ImportaExporta.this);
			SQLiteDatabase dbIng = conexionIngresos.getWritableDatabase(); 
			dbIng.beginTransaction();
			String tableNameIng ="ingresos";
			dbIng.execSQL("delete from "+ tableNameIng);
			//Borrar deudas, pagos, ahorros y categorias
				
				BaseDaoDeudas conexionDeu = new BaseDaoDeudas(ImportaExporta.this);
				SQLiteDatabase dbDeu = conexionDeu.getWritableDatabase(); 
				dbDeu.beginTransaction();
				String tableNameDeu ="deudas";
				dbDeu.execSQL("delete from "+ tableNameDeu);
				
				// Pagos and ahorros live in the same database as deudas and go through the same
				// helper, so one transaction covers the three tables.
				BaseDaoDeudas conexionPagos = conexionDeu;
				SQLiteDatabase dbPagos = conexionPagos.getWritableDatabase(); 
				String tableNamePagos ="pagos";
				dbPagos.execSQL("delete from "+ tableNamePagos);
				
				BaseDaoDeudas conAhorros = conexionDeu;
				SQLiteDatabase dbAhorros = conAhorros.getWritableDatabase(); 
				String tableNameAhorros ="savemoney";
				dbAhorros.execSQL("delete from "+ tableNameAhorros);
				
				BaseDaoCateGastos conCate = new BaseDaoCateGastos(ImportaExporta.this);
				SQLiteDatabase dbCate = conCate.getWritableDatabase(); 
				dbCate.beginTransaction();
				String tableNameCate ="gastoscate";
				dbCate.execSQL("delete from "+ tableNameCate);
			// file and filepath name the same path. A missing file throws FileNotFoundException
			// inside the try, which leaves every transaction uncommitted.
			File file=new File(filepath); 
			
			//csv initialize
			try {
		        
		    
		     		// Each database's transaction began before its table was emptied, so the deletes
		     		// and the rows read below are committed together or rolled back together.
		     		ContentValues newValues =new ContentValues();
		     		// The rows are read as the CSVWriter quoted them. It doubles a quote and leaves a
		     		// backslash as it is, so the parser takes no escape character.
		     		CSVParser lector = new CSVParser(',', '"', CSVParser.NULL_CHARACTER);
			// Line positions count from 0. The scan stops on the title line, so the counter ends
			// equal to the title's position in the file.
			int lineaNumeroIniciaIng =0;
			
			
				int lineaNumeroFinIng =0;
		
		       // One DTO is reused for every ingreso row; each row sets every field the insert
		       // gets from it, so no value carries over from the previous row.
		       IngresosDTO datosIng = new IngresosDTO();
			//Obtiene inicio de ingresos 
			LineNumberReader  lnr = new LineNumberReader(new FileReader(new File(filepath)));		
			// Each scan opens a new reader so that counting starts again at the first line; every
			// section reads the whole file three times.
			BufferedReader readerIng = new BufferedReader(new FileReader(file));
			String lineLine =readerIng.readLine();
			while ( (  lineLine) != null) {
				Log.e("lineLine",lineLine +"");
				// Quotes are stripped and case is ignored, so the quoted title cell that CSVWriter
				// wrote matches the plain resource string. If no line matches, the counter ends at
				// the file's line count.
				if(lineLine.replaceAll("\"", "").equalsIgnoreCase(getResources().getString(R.string.Eingresos))){
					break;
				}
			    lineaNumeroIniciaIng++;			    
			    lineLine =readerIng.readLine();
			}
			
			//Obtiene fin de ingresos
			BufferedReader readerFinIng = new BufferedReader(new FileReader(file));
			String lineLineRead =readerFinIng.readLine();
			while ( (  lineLineRead) != null) {
				Log.e("lineLineRead",lineLineRead +"");
			    if(lineLineRead.replaceAll("\"", "").equalsIgnoreCase(getResources().getString(R.string.btnGastos))){
					break;
				}
			    lineaNumeroFinIng++;			    
			    lineLineRead =readerFinIng.readLine();
			}
			// Rows start two lines after the title, skipping the title and header, and end one
			// line before the next title. Example: ingresos title at 0, header at 1 and gastos
			// title at 5 give rows 2 to 4. A missing start title puts the start past the last
			// line, so no row is read. A missing end title makes the range run to the last line.
			lineaNumeroIniciaIng = lineaNumeroIniciaIng+2;
			lineaNumeroFinIng = lineaNumeroFinIng-1;
			//Inicia captura de registros.
				
				BufferedReader readerObtieneIng = new BufferedReader(new FileReader(file));	
				String lineLineObtiene =readerObtieneIng.readLine();
				int cuentaIngresos =0;
				// Counting is by physical line, so a field that held a line break would shift
				// every range after it.
				while ( (  lineLineObtiene ) != null) {
					
					if(cuentaIngresos >= lineaNumeroIniciaIng && cuentaIngresos <= lineaNumeroFinIng ){
						
						// The parser honours the quoting, so a comma inside a text field stays in
						// that field.
						String[] partes =  lector.parseLine(lineLineObtiene);
						
				        // The exported id is parsed but never stored, so the database assigns new
				        // ids on insert. A non-numeric value throws NumberFormatException, which
				        // rolls the whole import back.
				        int id = Integer.parseInt(partes[0].toString().replaceAll("\"", ""));
				        // replaceAll removes every quote, not just the outer ones the parser
				        // already dropped. A concept exported as "5"" tube" parses to 5" tube and
				        // is stored as 5 tube.
				        String conIngreso =partes[1].toString().replaceAll("\"", "");
				        String tipoIngreso =partes[2].toString().replaceAll("\"", "");
				        String datefeinicial =partes[3].toString().replaceAll("\"", "");
				        // Double.parseDouble accepts whatever String.valueOf(double) wrote in the
				        // export, including an exponent form such as 1.0E7 for ten million.
				        double Importe = Double.parseDouble(partes[4].toString().replaceAll("\"", ""));
				        // A row with fewer than six cells makes partes[5] throw
				        // ArrayIndexOutOfBoundsException, which the catch below turns into a
				        // failed, rolled-back import.
				        int Imagen = Integer.parseInt(partes[5].toString().replaceAll("\"", ""));
				        
						datosIng.setFecha(datefeinicial);
						datosIng.setNorecibo( conIngreso);
						
						datosIng.setRfc( tipoIngreso);
						datosIng.setImporte (Importe);
						datosIng.setImage(Imagen);
						
					
						// A false from the insert is only logged: that row is skipped and the
						// import can still report success.
						if(conexionIngresos.insertaingresos(datosIng) == true ){
							Log.e("Datos",Importe +"");
						}else{
							Log.e("No entro",Importe +"");
						}
					}
					cuentaIngresos++;
					lineLineObtiene =readerObtieneIng.readLine();
				}
				
		
		int lineaNumeroInicia =0;
		
			int lineaNumeroFin =0;
	
	       // Gastos follow the same three passes, from their title to the line before the deudas
	       // title.
	       GastosDTO datos = new GastosDTO();
		//Obtiene inicio de gastos
		LineNumberReader  lnrGasto = new LineNumberReader(new FileReader(new File(filepath)));		
		BufferedReader reader = new BufferedReader(new FileReader(file));
		String lineLineGasto =reader.readLine();
		while ( (  lineLineGasto) != null) {
			Log.e("lineLine",lineLineGasto +"");
		    if(lineLineGasto.replaceAll("\"", "").equalsIgnoreCase(getResources().getString(R.string.btnGastos))){
				break;
			}
		    lineaNumeroInicia++;			    
		    lineLineGasto =reader.readLine();
		}
		
		//Obtiene fin de gastos
		BufferedReader readerFin = new BufferedReader(new FileReader(file));
		String lineLineReadD =readerFin.readLine();
		while ( (  lineLineReadD) != null) {
			Log.e("lineLineRead",lineLineReadD +"");
		    if(lineLineReadD.replaceAll("\"", "").equalsIgnoreCase(getResources().getString(R.string.Edeudas))){
				break;
			}
		    lineaNumeroFin++;			    
		    lineLineReadD =readerFin.readLine();
		}
		lineaNumeroInicia = lineaNumeroInicia+2;
		lineaNumeroFin = lineaNumeroFin-1;
		//Inicia captura de registros.
			
			BufferedReader readerObtiene = new BufferedReader(new FileReader(file));	
			String lineLineObtieneGasto =readerObtiene.readLine();
			int cuentaGasto =0;
			while ( (  lineLineObtieneGasto ) != null) {
				
				if(cuentaGasto >= lineaNumeroInicia && cuentaGasto <= lineaNumeroFin ){
					
					String[] partes =  lector.parseLine(lineLineObtieneGasto);
					
			        // As with ingresos, a non-numeric id here aborts the whole import; formaPago
			        // is kept as text at index 5 and the image is at index 6.
			        int id = Integer.parseInt(partes[0].toString().replaceAll("\"", ""));
			        String conIngreso =partes[1].toString().replaceAll("\"", "");
			        String tipoIngreso =partes[2].toString().replaceAll("\"", "");
			        String datefeinicial =partes[3].toString().replaceAll("\"", "");
			        double Importe = Double.parseDouble(partes[4].toString().replaceAll("\"", ""));
			        String Forma = partes[5].toString().replaceAll("\"", "");
			        int Imagen = Integer.parseInt(partes[6].toString().replaceAll("\"", ""));
			        
					datos.setFecha(datefeinicial);
					datos.setConcepto( conIngreso);
					
					datos.setTipogasto( tipoIngreso);
					datos.setTotal (Importe);
					datos.setFormaPago(Forma);
					datos.setImage(Imagen);
					
				
					if(conexionGastos.insertagastos(datos) == true ){
						Log.e("Datos",Importe +"");
					}else{
						Log.e("No entro",Importe +"");
					}
				}
				cuentaGasto++;
				lineLineObtieneGasto =readerObtiene.readLine();
			}
			
			//Deudas inicio
		
			
			int lineaNumeroIniciaDeu =0;
			
				int lineaNumeroFinDeu =0;
		
		       // Deudas run from their title to the line before the Pagos title.
		       DeudaDTO datosDeu = new DeudaDTO();
			
			BufferedReader readerDeu = new BufferedReader(new FileReader(file));
			String lineLineDeu =readerDeu.readLine();
			while ( (  lineLineDeu) != null) {
				
				if(lineLineDeu.replaceAll("\"", "").equalsIgnoreCase(getResources().getString(R.string.Edeudas))){
					break;
				}
			    lineaNumeroIniciaDeu++;			    
			    lineLineDeu =readerDeu.readLine();
			}
			
			//Obtiene Fin de deudas
			BufferedReader readerFinDeu = new BufferedReader(new FileReader(file));
			String lineLineDeuRead =readerFinDeu.readLine();
			while ( (  lineLineDeuRead) != null) {
						    
			    if(lineLineDeuRead.replaceAll("\"", "").equalsIgnoreCase(getResources().getString(R.string.Pagos))){
					break;
				}
			    lineaNumeroFinDeu++;			    
			    lineLineDeuRead =readerFinDeu.readLine();
			}
			lineaNumeroIniciaDeu = lineaNumeroIniciaDeu+2;
			lineaNumeroFinDeu = lineaNumeroFinDeu-1;
			//Inicia captura de registros.
				
				
				BufferedReader readerObtieneDeu = new BufferedReader(new FileReader(file));	
				String lineLineObtieneDeu =readerObtieneDeu.readLine();
				int cuentaDeudas =0;
				while ( (  lineLineObtieneDeu) != null) {
					
					if(cuentaDeudas >= lineaNumeroIniciaDeu && cuentaDeudas <= lineaNumeroFinDeu ){
						
						String[] partes =  lector.parseLine(lineLineObtieneDeu);
						
				        int id = Integer.parseInt(partes[0].toString().replaceAll("\"", ""));
				        String conIngreso =partes[1].toString().replaceAll("\"", "");
				        String tipoIngreso =partes[2].toString().replaceAll("\"", "");
				        String datefeinicial =partes[3].toString().replaceAll("\"", "");
				        double RestaDeuda = Double.parseDouble(partes[4].toString().replaceAll("\"", ""));
				        double TotalInicial = Double.parseDouble(partes[5].toString().replaceAll("\"", ""));
				        int Imagen = Integer.parseInt(partes[6].toString().replaceAll("\"", ""));
				        
						datosDeu.setFecha(datefeinicial);
						datosDeu.setConceptoCredito( conIngreso);
						
						datosDeu.setTipoDeuda( tipoIngreso);
						datosDeu.setRestaDeuda (RestaDeuda);
						datosDeu.setTotalDeuda (TotalInicial);
						datosDeu.setImage(Imagen);
						// Of the six sections, only this one copies the parsed id onto its DTO
						// before inserting.
						datosDeu.setId(id);
						
					
						// Called on conexionDeu, the same helper whose database had deudas, pagos
						// and savemoney emptied above.
						if(conexionDeu.insertaDeudas(datosDeu) == true ){
							Log.e("Datos",TotalInicial +"");
						}else{
							Log.e("No entro",TotalInicial +"");
						}
					}
					cuentaDeudas++;
					lineLineObtieneDeu =readerObtieneDeu.readLine();
				}
				
				//Inicia pagos
				int lineaNumeroIniciaPago =0;
				
				int lineaNumeroFinPago =0;
		
		        // Pagos end one line before the title that matches R.string.btnAhorros.
		        PagosDTO datosPagos = new PagosDTO();
			
			BufferedReader readerPagos = new BufferedReader(new FileReader(file));
			String lineLinePagos =readerPagos.readLine();
			while ( (  lineLinePagos) != null) {
				Log.e("lineLine",lineLinePagos +"");
				if(lineLinePagos.replaceAll("\"", "").equalsIgnoreCase(getResources().getString(R.string.Pagos))){
					break;
				}
			    lineaNumeroIniciaPago++;			    
			    lineLinePagos =readerPagos.readLine();
			}
			
			//Obtiene fin de pagos
			BufferedReader readerFinPagos = new BufferedReader(new FileReader(file));
			String lineLineReadPagos =readerFinPagos.readLine();
			while ( (  lineLineReadPagos) != null) {
				Log.e("lineLineRead",lineLineReadPagos +"");
			    if(lineLineReadPagos.replaceAll("\"", "").equalsIgnoreCase(getResources().getString(R.string.btnAhorros))){
					break;
				}
			    lineaNumeroFinPago++;			    
			    lineLineReadPagos =readerFinPagos.readLine();
			}
			lineaNumeroIniciaPago = lineaNumeroIniciaPago+2;
			lineaNumeroFinPago = lineaNumeroFinPago-1;
			//Inicia captura de registros.
				
				
				BufferedReader readerObtienePagos = new BufferedReader(new FileReader(file));	
				String lineLineObtienePagos =readerObtienePagos.readLine();
				int cuentaPagos =0;
				while ( (  lineLineObtienePagos ) != null) {
					
					if(cuentaPagos >= lineaNumeroIniciaPago && cuentaPagos <= lineaNumeroFinPago ){
						
						String[] partes =  lector.parseLine(lineLineObtienePagos);
						
				        int id = Integer.parseInt(partes[0].toString().replaceAll("\"", ""));
				        String conIngreso =partes[1].toString().replaceAll("\"", "");
				        String datefeinicial =partes[2].toString().replaceAll("\"", "");
				        double TotalPago = Double.parseDouble(partes[3].toString().replaceAll("\"", ""));
				        String FormaPago =partes[4].toString().replaceAll("\"", "");
				        // idCredito keeps the deuda id from the export, which the deudas above
				        // were reinserted under.
				        int idCredito = Integer.parseInt(partes[5].toString().replaceAll("\"", ""));
				        
						datosPagos.setCredito(conIngreso);
						datosPagos.setFechaPago( datefeinicial);
						datosPagos.setMontoPago( TotalPago);
						datosPagos.setFormaPago (FormaPago);
						datosPagos.setIdCredito (idCredito);
						
					
						if(conexionPagos.insertaPagos(datosPagos) == true ){
							Log.e("Datos",TotalPago +"");
						}else{
							Log.e("No entro",TotalPago +"");
						}
					}
					cuentaPagos++;
					lineLineObtienePagos =readerObtienePagos.readLine();
				}
				
				//Inicia ahorros
				int lineaNumeroIniciaAhorro =0;
				
				int lineaNumeroFinAhorro =0;
		
		        // Ahorros run from the btnAhorros title to the line before the categories title;
		        // only concepto, fecha and amount are set on the reused DTO.
		        AhorroDTO datosAhorros = new AhorroDTO();
			
			BufferedReader readerAhorros = new BufferedReader(new FileReader(file));
			String lineLineAhorros =readerAhorros.readLine();
			while ( (  lineLineAhorros) != null) {
				Log.e("lineLine",lineLineAhorros +"");
				if(lineLineAhorros.replaceAll("\"", "").equalsIgnoreCase(getResources().getString(R.string.btnAhorros))){
					break;
				}
				lineaNumeroIniciaAhorro++;			    
			    lineLineAhorros =readerAhorros.readLine();
			}
			
			//Obtiene fin de ahorros
			BufferedReader readerFinAhorros = new BufferedReader(new FileReader(file));
			String lineLineReadAhorros =readerFinAhorros.readLine();
			while ( (  lineLineReadAhorros) != null) {
			    if(lineLineReadAhorros.replaceAll("\"", "").equalsIgnoreCase(getResources().getString(R.string.CategoriasdeGastos))){
					break;
				}
			    lineaNumeroFinAhorro++;			    
			    lineLineReadAhorros =readerFinAhorros.readLine();
			}
			lineaNumeroIniciaAhorro = lineaNumeroIniciaAhorro+2;
			lineaNumeroFinAhorro = lineaNumeroFinAhorro-1;
			//Inicia captura de registros.
				
				
				BufferedReader readerObtieneAhorros = new BufferedReader(new FileReader(file));	
				String lineLineObtieneAhorros =readerObtieneAhorros.readLine();
				int cuentaAhorros =0;
				while ( (  lineLineObtieneAhorros  ) != null) {
					
					if(cuentaAhorros >= lineaNumeroIniciaAhorro && cuentaAhorros <= lineaNumeroFinAhorro ){
						
						String[] partes =  lector.parseLine(lineLineObtieneAhorros);
						
				        int id = Integer.parseInt(partes[0].toString().replaceAll("\"", ""));
				        String conIngreso =partes[1].toString().replaceAll("\"", "");
				        String datefeinicial =partes[2].toString().replaceAll("\"", "");
				        double TotalPago = Double.parseDouble(partes[3].toString().replaceAll("\"", ""));
				       
				        
						datosAhorros.setConceptoAhorro(conIngreso);
						datosAhorros.setFechaAhorro( datefeinicial);
						datosAhorros.setAhorro( TotalPago);
						
						
					
						if(conAhorros.insertarAhorro(datosAhorros) == true ){
							Log.e("Datos",TotalPago +"");
						}else{
							Log.e("No entro",TotalPago +"");
						}
					}
					cuentaAhorros++;
					lineLineObtieneAhorros =readerObtieneAhorros.readLine();
				}
				
				//Inicia categorias
				int lineaNumeroIniciaCate =0;
				
				int lineaNumeroFinCate =0;
		
		        // Categories have no title after them, so their end comes from the file's line
		        // count instead of a title position.
		        CateGastoDTO datosCate = new CateGastoDTO();
			
			BufferedReader readerCate = new BufferedReader(new FileReader(file));
			String lineLineCate =readerCate.readLine();
			while ( (  lineLineCate) != null) {
				Log.e("lineLine",lineLineCate +"");
				if(lineLineCate.replaceAll("\"", "").equalsIgnoreCase(getResources().getString(R.string.CategoriasdeGastos))){
					break;
				}
			    lineaNumeroIniciaCate++;			    
			    lineLineCate =readerCate.readLine();
			}
			
			//Las categorias llegan hasta el final del archivo
			BufferedReader readerFinCate = new BufferedReader(new FileReader(file));
			String lineLineReadCate =readerFinCate.readLine();
			// This loop counts every line of the file. For example, 40 lines give 40, one past the
			// last position 39, so the range below reaches the final line.
			while ( (  lineLineReadCate) != null) {			
			  if(lineLineReadCate != null){
					lineaNumeroFinCate++;
				}
			    			    
			    lineLineReadCate =readerFinCate.readLine();
			}
			lineaNumeroIniciaCate = lineaNumeroIniciaCate+2;
			//Inicia captura de registros.
				
				
				BufferedReader readerObtieneCate = new BufferedReader(new FileReader(file));	
				String lineLineObtieneCate =readerObtieneCate.readLine();
				int cuentaCate =0;
				while ( (  lineLineObtieneCate  ) != null) {
					
					if(cuentaCate >= lineaNumeroIniciaCate && cuentaCate <= lineaNumeroFinCate ){
						
						String[] partes =  lector.parseLine(lineLineObtieneCate);
						
				        int id = Integer.parseInt(partes[0].toString().replaceAll("\"", ""));
				        String conIngreso =partes[1].toString().replaceAll("\"", "");
				        String datefeinicial =partes[2].toString().replaceAll("\"", "");
				        int Imagen =Integer.parseInt(partes[3].toString().replaceAll("\"", ""));
				       
				        
						// Index 2 (categoria) goes to setStrCategoria and index 1 (tipo) to
						// setStrTipoGasto, matching the export order id, tipo, categoria, imagen.
						datosCate.setStrCategoria(datefeinicial);
						datosCate.setStrTipoGasto( conIngreso);
						datosCate.setStrImagen(Imagen);
						
						
					
						if(conCate.insertarCategoriaGastos(datosCate) == true ){
							Log.e("Datos",Imagen +"");
						}else{
							Log.e("No entro",Imagen +"");
						}
					}
					cuentaCate++;
					lineLineObtieneCate =readerObtieneCate.readLine();
				}
     
		// The transactions are committed only when every section parses. A read or number error
		// rolls them back in finally, so the tables keep the rows they had.
		db.setTransactionSuccessful();
		dbIng.setTransactionSuccessful();
		dbDeu.setTransactionSuccessful();
		dbCate.setTransactionSuccessful();
		// true reaches onPostExecute as success; the shown code does not check how many rows were
		// actually inserted.
		return true;
	        } catch (Exception e) {
	            // Any exception from reading, parsing or inserting ends here and becomes false, so
	            // onPostExecute shows only the failure Toast.
	            Log.e("MainActivity", e.getMessage(), e);
	            return false;
	        } finally {
	            // endTransaction runs on all four databases in both outcomes, and each one commits
	            // only if setTransactionSuccessful was reached for it.
	            db.endTransaction();
	            dbIng.endTransaction();
	            dbDeu.endTransaction();
	            dbCate.endTransaction();
	        }
	       
	    }
	    // can use UI thread here
	    protected void onPostExecute(final Boolean success) {
	        // On failure only a Toast appears, and txtImportar keeps whatever it showed before.
	        if (this.dialog.isShowing()) { this.dialog.dismiss(); }
	        
	        if (success) {
	        	txtImportar.setVisibility(TextView.VISIBLE);
	        	txtImportar.setText(getResources().getString(R.string.ImportacionExitosa));
	        	
	            Toast.makeText(ImportaExporta.this.ctx, getResources().getString(R.string.ImportacionExitosa), Toast.LENGTH_SHORT).show();
	        } else {
	        	
	            Toast.makeText(ImportaExporta.this.ctx, getResources().getString(R.string.FalloImportacion), Toast.LENGTH_SHORT).show();
	        }
	    }
	}
	
	/**
	 * Satisfies the OnClickListener interface the class declares; each view in this screen gets
	 * its own listener instead of the activity.
	 */
	@Override
	public void onClick(View v) {
		
	}
		

	
	}
