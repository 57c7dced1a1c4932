/*
 * Restores the app's local income, expense, debt, payment, savings and expense-category tables
 * from a server or from a CSV file split into titled sections. The same screen also themes itself
 * from stored colour rows and reads a licence status from a content provider. Tapping the import
 * button starts ConsultaUsuarios, which posts the typed mail and password. Only a success value of
 * 1 starts a chain of six AsyncTasks; each posts the same credentials to its own endpoint, inserts
 * the rows its validation query does not find, and starts the next task from onPostExecute. The
 * CSV path runs from the popup's accept button to the file picker, then onActivityResult, then
 * ImportDatabaseCSVTask, which empties the tables and re-reads each section by line index.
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zalberio.controlingresosygastoslearningenglishtraslate.utilerias.JSONParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so the import button and the back arrow both arrive in
 * onClick and are told apart by view id. The popup buttons use the separate eliminar and
 * cancel_eliminar listeners.
 */
public class ImportarDesdeNube extends Activity implements OnClickListener{
	/**
	 * Of these buttons, only fromnube is looked up and wired in onCreate. It starts the cloud
	 * import and is the button that cambiaColor recolours.
	 */
	Button btncancelcardeudas,btnactualizadeudas,btneliminardeuda,btnconsultardeudas,btnmenufromdeudas,btncancelarfromdeudas,fromnube;
	EditText name,pwd;
	ArrayList<HashMap<String, String>> productsList;
	/**
	 * A static final int can serve as a switch case label, so this value both tags the picker
	 * request in eliminar and selects the matching case in onActivityResult.
	 */
	public static final int requestcode=1;
	/**
	 * Every import task and ConsultaUsuarios posts through this one parser instance. The chain
	 * starts each task only from the previous task's onPostExecute, so two requests never share it
	 * at the same time.
	 */
	JSONParser jsonParser = new JSONParser();
	/**
	 * Of these dialogs, only pDialog is used, by ConsultaUsuarios. The import tasks each build
	 * their own ProgressDialog instead.
	 */
	private ProgressDialog pDialog,pDialogIngresos,pDialogGastos,pDialogDeudas,pDialogPagos,pDialogCate;
	/**
	 * These success codes are copied from each server reply. They live on the activity so the last
	 * task can compare all six. A reply without a success key leaves the matching field at its old
	 * value: 0 on the first run, otherwise whatever the previous run stored.
	 */
	int exitoso,exitosoIngreso,exitosoGasto,exitosoDeudas,exitosoPagos,exitosoCategorias,exitosoAhorros;
	private ImageView img_flecha;
	/**
	 * txtImportar starts out hidden and is made visible only to report the picker fallback or the
	 * CSV result.
	 */
	TextView txtImportar,txtanalisisdato;
	TextView lbl;
	List listasColores;
	String variableInserta="";
	/**
	 * The field initializer runs when the activity object is created. Each task's ProgressDialog
	 * is built from this reference when that task object is constructed on the UI thread.
	 */
	Context ctx = this;
	/**
	 * Set by onActivityResult from the picked Uri's path and read later by ImportDatabaseCSVTask
	 * as a plain java.io.File path.
	 */
	String filepath="";
	/**
	 * Created at field initialization with the activity as its context. consultaColores reads
	 * colour rows through it during onCreate.
	 */
	BaseDaoColores conexionesColores = new BaseDaoColores(this);
	/**
	 * Holds the number of stored colour rows found by consultaColores. cambiaColor and the delete
	 * popup apply a theme only when this is above zero.
	 */
	int liscol=0;
	static final int DATABASE_VERSION = 1;
	static final String TABLE_NAME = "licencia";
	/**
	 * Authority of the licence content provider. URL and CONTENT_URI add the licencia path, and id
	 * and estatus name the two columns that consultaLicencia projects.
	 */
	static final String PROVIDER_NAME = "com.zalberio.LicenciaFormaPagoLearningEnglishEnglish";
	static final String URL = "content://" + PROVIDER_NAME + "/licencia";
	static final Uri CONTENT_URI = Uri.parse(URL);
	static final String id = "id";
	static final String estatus = "Estatus";
	/**
	 * Created each time initiatePopupWindowElimina runs, and dismissed by both of its buttons.
	 */
	private PopupWindow pwindoelimina;
	Button btnaceptareliminar,btncancelareliminarpregunta;
	/**
	 * Same object as ctx, kept under a second name; the PopupWindow is constructed with it.
	 */
	final Context context = this;
	/**
	 * Both flags are derived in onCreate from licVigente. captura always ends equal to licencia.
	 */
	boolean licencia,captura;
	/**
	 * licVigente holds the Estatus of the last row read from the licence provider. It stays empty
	 * when the provider returns no rows or the query fails.
	 */
	String licenciaValida ="",licVigente ="";
	
	// Creating JSON Parser object
			JSONParser jParser = new JSONParser();
			
			// array for categorias
			String[] Categorias;
			
			// array for idCategorias
			int[] idCate;
			// url to get all products list
			private static String url_insert_user = "http://www.cloudsync.example/learningenglish/insert_user.php";
			private static String url_create_ingresos = "http://www.cloudsync.example/learningenglish/insert_ingresos.php";
			private static String url_create_gastos = "http://www.cloudsync.example/learningenglish/insert_gastos.php";
			private static String url_create_deudas = "http://www.cloudsync.example/learningenglish/insert_deudas.php";
			private static String url_create_pagos = "http://www.cloudsync.example/learningenglish/insert_pagos.php";
			private static String url_create_cate = "http://www.cloudsync.example/learningenglish/insert_categorias.php";
			
			/**
			 * There is one endpoint per table, in the chain's order: ingresos, gastos, deudas,
			 * pagos, ahorros, categorias. url_valida_user, below, is posted first by
			 * ConsultaUsuarios to check the credentials.
			 */
			private static String url_importa_ingresos = "http://www.cloudsync.example/learningenglish/get_ingresos.php";
			private static String url_importa_gastos = "http://www.cloudsync.example/learningenglish/get_gastos.php";
			private static String url_importa_deudas = "http://www.cloudsync.example/learningenglish/get_deudas.php";
			private static String url_importa_pagos = "http://www.cloudsync.example/learningenglish/get_pagos.php";
			private static String url_importa_ahorros = "http://www.cloudsync.example/learningenglish/get_ahorros.php";
			private static String url_importa_categorias = "http://www.cloudsync.example/learningenglish/get_categorias.php";
			private static String url_valida_user = "http://www.cloudsync.example/learningenglish/valida_user.php";
			private static String url_all_products = "http://www.cloudsync.example/learningenglish/get_cuestion.php";
			
			// JSON Node names
		    private static final String TAG_SUCCESS = "success";
		    /**
		     * Every reply with success 1 carries its rows as a JSON array under this key.
		     */
		    private static final String TAG_PRODUCTS = "products";
		    /**
		     * All the pid constants name the same key, because every endpoint returns its row id
		     * under pid. The id is read but never written to a local DTO.
		     */
		    private static final String TAG_PID = "pid";
		    private static final String TAG_PID_GASTOS = "pid";
		    /**
		     * Only the pagos rows carry this key. It is parsed as an int and stored as the
		     * payment's idCredito.
		     */
		    private static final String TAG_PID_CREDITO = "idCredito";
		    private static final String TAG_PID_DEUDAS = "pid";
		    private static final String TAG_PID_PAGOS = "pid";
		    private static final String TAG_PID_AHORROS = "pid";
		    private static final String TAG_PID_CATEGORIA = "pid";
		    /**
		     * Each table's row uses its own field names, so the concept, type, date and amount
		     * keys differ per endpoint even where the meaning matches.
		     */
		    private static final String TAG_CONCEPTO = "conceptoIngreso";
		    private static final String TAG_CONCEPTO_GASTOS = "concepto";
		    private static final String TAG_CONCEPTO_DEUDAS = "conceptoCredito";
		    private static final String TAG_CONCEPTO_PAGOS = "conceptoCredito";
		    private static final String TAG_CONCEPTO_AHORROS = "conceptoAhorro";
		    private static final String TAG_TIPO_INGRESO = "tipoIngreso";
		    private static final String TAG_TIPO_GASTOS = "tipogasto";
		    private static final String TAG_TIPO_DEUDAS = "tipoCredito";
		    private static final String TAG_CATE_CATEGORIA = "strCategoria";
		    private static final String TAG_TIPOGASTO_CATEGORIA = "strTipoGasto";
		    private static final String TAG_IMAGEN_CATEGORIA = "strImagen";
		    private static final String TAG_IMAGE = "Image";
		    private static final String TAG_IMAGE_GASTOS = "Image";
		    private static final String TAG_IMAGE_DEUDAS = "Image";
		    private static final String TAG_FECHA = "fecha";
		    private static final String TAG_FECHA_GASTOS = "fecha";
		    private static final String TAG_FECHA_DEUDAS = "fechaCredito";
		    private static final String TAG_FECHA_PAGOS = "fechaPago";
		    private static final String TAG_FECHA_AHORROS = "fechaAhorro";
		    private static final String TAG_IMPORTE = "importe";
		    private static final String TAG_FORMA_PAGO = "formaPago";
		    private static final String TAG_FORMA_PAGOS = "formaPago";
		    private static final String TAG_IMPORTE_PAGOS = "MontoPago";
		    /**
		     * For gastos, the amount arrives under total. For deudas, the full amount is under
		     * totalCredito and the remaining balance under totalRemanete, as spelled in these
		     * constants.
		     */
		    private static final String TAG_IMPORTE_GASTOS = "total";
		    private static final String TAG_IMPORTE_DEUDAS = "totalCredito";
		    private static final String TAG_REMANENTE_DEUDAS = "totalRemanete";
		    private static final String TAG_IMPORTE_AHORROS = "montoAhorro";
		    
		    // products JSONArray
		    JSONArray products = null;
		    EditText edMail,ePassword;
		    /**
		     * Copied from the two EditTexts on every click. The fields are cleared right after
		     * validation starts, but these strings keep the typed values for the whole chain.
		     */
		    String mail, password;
		    Button tonube,btnimport,btnExport,singup;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Wires the import button and back arrow, loads the licence status, derives the two flags,
		// and applies the stored colour theme before requesting portrait orientation.
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.importa_exporta_nube);
		 fromnube=(Button)findViewById(R.id.fromnube);
		 fromnube.setOnClickListener(this);
		 img_flecha = (ImageView) findViewById(R.id.img_flecha);
		 img_flecha.setOnClickListener(this);
	        name = (EditText) findViewById(R.id.name);
			pwd = (EditText) findViewById(R.id.password);
			txtImportar = (TextView) findViewById(R.id.txtImportar);
			
			
			// Must run before the comparison below, because it is what fills licVigente from the
			// provider.
			consultaLicencia();
			// These first assignments are replaced by the branches that follow, so the final
			// values depend only on licVigente.
			licencia=true;
			captura = true;

			// The test ignores letter case, so only a status of 1 sets licencia to true. A status
			// of 0, or no row at all, gives false, and captura then copies that value.
			if(licVigente.equalsIgnoreCase("1")){
			licencia=true;
			}else{
			licencia=false;
			}
			
			if(licencia==true){
			captura = true;
			}else{
			captura = false;	
			}
			// fromnube must already be found above, because cambiaColor sets its background when a
			// theme row exists.
			consultaColores();
			
		
			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
	}
	
	/**
	 * Queries the licence provider for the id and Estatus columns with no selection, then walks
	 * every row. Each row overwrites licVigente, so the last row's status wins. Any exception,
	 * including one from a null cursor, is logged and swallowed, so onCreate carries on with
	 * licVigente unchanged.
	 */
	public void consultaLicencia(){
		try {
			String[] projection = { id,estatus};
			
			Uri cliente = CONTENT_URI;

			Cursor cur =getContentResolver().query(cliente, projection, null,
					null, null);
			// moveToFirst returns false for an empty cursor, which skips the loop and leaves
			// licVigente untouched.
			if (cur.moveToFirst()) {
				// Obtenemos los indices de las columnas
				int colid = cur.getColumnIndex(id);
				int colfecha = cur.getColumnIndex(estatus);
				
				do {
					// This local id shadows the static column-name constant only inside the loop.
					// The getColumnIndex call above still used the constant.
					String id = cur.getString(colid);
					String estatusLicencia = cur.getString(colfecha);
				
					String licenciaFinal = "";
					
					licenciaFinal = estatusLicencia;
					
	                Log.e("licenciaFinalMain", licenciaFinal);
	                // Overwritten on each pass, so with several rows only the last status is kept.
	                licVigente = estatusLicencia;
	                
	                
			  	} while(cur.moveToNext());
			
			}
			
		} catch (Exception e) {
			Log.e(MainActivity.class.getSimpleName(), e.getMessage(), e);
		}
		}
	
	/**
	 * Shows a centred popup warning that the current records will be deleted. Its accept button
	 * opens the file picker through eliminar, and its cancel button just dismisses it. The popup's
	 * background and buttons are then painted with the same colour matching that cambiaColor uses.
	 * Any exception is printed and swallowed.
	 */
	private void initiatePopupWindowElimina(){
		try {
			// We need to get the instance of the LayoutInflater
			LayoutInflater inflater1 = (LayoutInflater) getSystemService("layout_inflater");
			// The layout is inflated into the eliminar_popup view looked up in the activity, and
			// the result becomes the popup's content.
			View layout1 = inflater1.inflate(R.layout.pregunta_eliminar,(ViewGroup) findViewById(R.id.eliminar_popup));
			pwindoelimina = new PopupWindow(context);
			pwindoelimina.setContentView(layout1);
			pwindoelimina.setWidth(LayoutParams.WRAP_CONTENT);
			pwindoelimina.setHeight(LayoutParams.WRAP_CONTENT);
			// Makes the popup focusable, so it takes focus from the activity behind it while it is
			// shown.
			pwindoelimina.setFocusable(true);

			// Displaying the popup at the specified location
			pwindoelimina.showAtLocation(layout1, Gravity.CENTER, 0, 0);

			// The buttons are found in the inflated layout rather than in the activity, because
			// they belong to the popup's own view tree.
			btnaceptareliminar = (Button) layout1.findViewById(R.id.btnaceptarfromeliminarpregunta);
			btnaceptareliminar.setOnClickListener(eliminar);
			btncancelareliminarpregunta = (Button) layout1.findViewById(R.id.btnancancelarfrompregunta);
			btncancelareliminarpregunta.setOnClickListener(cancel_eliminar);

			txtanalisisdato = (TextView) layout1.findViewById(R.id.txtanalisisdato);
			// Fixed text that warns the user before the picker flow, which ends by emptying the
			// local tables.
			txtanalisisdato.setText("It will to delete current records. Do you want to continue?'");
			
			BaseDaoColores conexiones = new BaseDaoColores(this);
			
			// Reads the colour rows again through a fresh DAO instead of reusing
			// conexionesColores.
			List listas = conexiones.llenarColores();

			String colorFondo = "";
			String ColorBoton = "";

			// col copies liscol as counted by consultaColores in onCreate. 0 means no theme row
			// exists, and then every branch below is skipped.
			int col = liscol;
			Log.e("col num",""+col);

			// The loop keeps only the last row's fondo value, so with several colour rows the last
			// one decides the theme.
			for (Object datos2 : listas) {
				ColorDTO elementosE = (ColorDTO) datos2;

				colorFondo = elementosE.getFondoColor();
				ColorBoton = elementosE.getColorBoton();

			}

			// At most one of these fixed names can match. An unknown name leaves the popup in its
			// default colours. The seven branches mirror those in cambiaColor.
			if (col > 0 && colorFondo.equals("azul")) {
				
				layout1.setBackgroundColor(Color.parseColor("#094fa4"));
				btnaceptareliminar.setBackgroundResource(R.color.azul);
				btncancelareliminarpregunta.setBackgroundResource(R.color.azul);
			}
			if (col > 0 && colorFondo.equals("morado")) {
				
				layout1.setBackgroundColor(Color.parseColor("#800080"));
				btnaceptareliminar.setBackgroundResource(R.color.morado);
				btncancelareliminarpregunta.setBackgroundResource(R.color.morado);
			}
			if (col > 0 && colorFondo.equals("naranja")) {
				
				layout1.setBackgroundColor(Color.parseColor("#f5891d"));
				btnaceptareliminar.setBackgroundResource(R.color.naranja);
				btncancelareliminarpregunta.setBackgroundResource(R.color.naranja);
			}
			if (col > 0 && colorFondo.equals("turquesa")) {
				
				layout1.setBackgroundColor(Color.parseColor("#7eb6bb"));
				btnaceptareliminar.setBackgroundResource(R.color.turquesa);
				btncancelareliminarpregunta.setBackgroundResource(R.color.turquesa);
			}
			if (col > 0 && colorFondo.equals("rojo")) {
				
				layout1.setBackgroundColor(Color.parseColor("#9E0000"));
				btnaceptareliminar.setBackgroundResource(R.color.rojo);
				btncancelareliminarpregunta.setBackgroundResource(R.color.rojo);
			}
			if (col > 0 && colorFondo.equals("verde")) {
				
				layout1.setBackgroundColor(Color.parseColor("#428b12"));
				btnaceptareliminar.setBackgroundResource(R.color.verde);
				btncancelareliminarpregunta.setBackgroundResource(R.color.verde);
			}
			if (col > 0 && colorFondo.equals("negro")) {
				
				// negro pairs a black background with the grey colorgrisdegradado button resource
				// rather than a same-named colour.
				layout1.setBackgroundColor(Color.parseColor("#000000"));
				btnaceptareliminar.setBackgroundResource(R.color.colorgrisdegradado);
				btncancelareliminarpregunta.setBackgroundResource(R.color.colorgrisdegradado);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The local list here shadows the listasColores field. Only its size is kept, in liscol, which
	 * later gates the theme in both cambiaColor and the popup.
	 */
	private void consultaColores() {
		List listasColores = conexionesColores.llenarColores();

		liscol = listasColores.size();
		
			// With no colour rows the layout keeps its default look and cambiaColor is not called.
			if (liscol > 0) {
				cambiaColor();
			}
	
		}
	
	/**
	 * Re-reads the colour rows and, for seven known background names, paints the importaexporta
	 * layout and the fromnube button. An unmatched name changes nothing.
	 */
	public void cambiaColor() {
		String colorFondo = "";
		String ColorBoton = "";

	
		
			BaseDaoColores conexiones = new BaseDaoColores(this);
		
		List listas = conexiones.llenarColores();

		// Repeats the liscol check from consultaColores, so the method also does nothing when it
		// is called while no rows were counted.
		int col = liscol;
		Log.e("col num",""+col);

		// Each pass overwrites colorFondo. For example, rows for azul then verde leave verde, so
		// the verde branch is the one applied.
		for (Object datos2 : listas) {
			ColorDTO elementosE = (ColorDTO) datos2;

			colorFondo = elementosE.getFondoColor();
			ColorBoton = elementosE.getColorBoton();

		}

		// Looked up in the activity's content view, so setContentView must already have run.
		RelativeLayout li = (RelativeLayout) findViewById(R.id.importaexporta);

		if(col> 0 && colorFondo.equals("azul")){
			li.setBackgroundColor(Color.parseColor("#094fa4"));
			fromnube.setBackgroundResource(R.color.azul);
				}
		if(col> 0 && colorFondo.equals("morado")){
			li.setBackgroundColor(Color.parseColor("#800080"));
			fromnube.setBackgroundResource(R.color.morado);	
					}
		if(col> 0 && colorFondo.equals("naranja")){
			li.setBackgroundColor(Color.parseColor("#f5891d"));
			fromnube.setBackgroundResource(R.color.naranja);
				}
		if(col> 0 && colorFondo.equals("turquesa")){
			li.setBackgroundColor(Color.parseColor("#7eb6bb"));
			fromnube.setBackgroundResource(R.color.turquesa);
				}
		if(col> 0 && colorFondo.equals("rojo")){
			li.setBackgroundColor(Color.parseColor("#9E0000"));
			fromnube.setBackgroundResource(R.color.rojo);
				}
		if(col> 0 && colorFondo.equals("verde")){
			li.setBackgroundColor(Color.parseColor("#428b12"));
			fromnube.setBackgroundResource(R.color.verde);
				}
		// As in the popup, negro uses the grey colorgrisdegradado resource for the button instead
		// of a resource of the same name.
		if(col> 0 && colorFondo.equals("negro")){
			li.setBackgroundColor(Color.parseColor("#000000"));
			fromnube.setBackgroundResource(R.color.colorgrisdegradado);
				}
	}
	
	/**
	 * Handles the picker's reply. A null Intent, as when the picker returns no data, is ignored.
	 * For requestcode, the Uri path becomes filepath; RESULT_OK starts the CSV restore, and any
	 * other result code shows a dialog titled Only file CSV.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(data !=null){
			 switch (requestCode){
			 case requestcode:
				 // getPath returns only the Uri's path part. The CSV task opens it as a File, so
				 // the restore can read data only when that path names a real file on the device.
				 filepath = data.getData().getPath();
				 try {
				 if(resultCode == RESULT_OK) {
					 try {
						 // Only starting the task is guarded here. Its work runs on a background
						 // thread, and its outcome is reported by its own onPostExecute.
						 new ImportDatabaseCSVTask().execute("");
					 } catch (Exception ex) {
						 Log.e("Error in MainActivity", ex.toString());
					 }
		        	} else {
		        		Dialog d = new Dialog(ImportarDesdeNube.this);
		        		d.setTitle( "Only file CSV");
		        		d.show();
		        	}
		        	
				 	} catch (Exception ex) {
				 	Dialog d = new Dialog(ImportarDesdeNube.this);
				 	d.setTitle( ex.getMessage().toString()+"second");
				 	d.show();
				 	}
				 break;
			 }
		}
	}
	
	@Override
	public void onClick(View vista) {
		// Read before the view check on every click, including the back arrow, so these fields
		// always hold the latest typed values.
		mail = name.getText().toString();
		password =  pwd.getText().toString();
		
		// findViewById(...).getId() returns the same resource id, so this compares the clicked
		// view with the fromnube id.
		if (vista.getId()==findViewById(R.id.fromnube).getId()) {
			// An empty mail shows ColocaUser and an empty password shows ColocaPassword.
			// Validation starts only when both are non-empty, and whitespace-only input counts as
			// non-empty.
			if (mail.equals("") || mail==null) {
				Toast.makeText(this,getResources().getString(R.string.ColocaUser),Toast.LENGTH_SHORT).show();
				}else{
					if (password.equals("") || password==null) {
						Toast.makeText(this,getResources().getString(R.string.ColocaPassword),Toast.LENGTH_SHORT).show();
						}else{
							//Importar desde nube
				            try {
			        			
								// Validation runs off the UI thread. When it returns success 1, it
								// starts the six-step import chain.
								new ConsultaUsuarios().execute("");
								
								// Clearing the boxes does not affect the import, because mail and
								// password were already copied above.
								name.setText("");
								pwd.setText("");
			            } catch (Exception ex) {
	        				Log.e("Error in MainActivity", ex.toString());
			            }
							
						}
				}
        }
		
		// Swaps in the back-arrow image, then leaves for MenuNube after a short delay.
		if (vista.getId()==findViewById(R.id.img_flecha).getId()) {
			img_flecha.setImageResource(R.drawable.flecha_back);
			
			// The task runs on the Timer's own thread after 100 ms. It finishes this activity and
			// opens MenuNube, so the swapped arrow image can be drawn before the screen changes.
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					finish();
					Intent linsertar = new Intent(ImportarDesdeNube.this, MenuNube.class);
					startActivity(linsertar);
	            }
	        };
	    // A new Timer is created on every tap and schedules the task once.
	    new Timer().schedule(task, 100); 				
			}
	}
	
	/**
	 * Accept handler of the delete popup. It asks for any app that answers GET_CONTENT, and the
	 * popup is dismissed whether or not one was found.
	 */
	private OnClickListener eliminar=new OnClickListener(){
		public void onClick(View v) {
			Intent fileintent = new Intent("android.intent.action.GET_CONTENT");
				fileintent.setType("*/*");
			try {
				// requestcode links the picker's reply to the matching case in onActivityResult.
				startActivityForResult(fileintent, requestcode);
			} catch (ActivityNotFoundException e) {
				// With no app able to answer GET_CONTENT, the hint text is shown in place of the
				// picker.
				txtImportar.setVisibility(View.VISIBLE);
				txtImportar.setText("You need file explorer, you can find it in Google play");
			} 
			pwindoelimina.dismiss();
		}};
		
		/**
		 * Cancel only closes the popup; nothing is read or deleted.
		 */
		private OnClickListener cancel_eliminar=new OnClickListener(){
			public void onClick(View v) {
				pwindoelimina.dismiss();
				
			}};
	
	/**
	 * Restores six tables from a sectioned CSV. It first posts the credentials to the ingresos
	 * endpoint and inserts each returned row. It then deletes every row of gastos, ingresos,
	 * deudas, pagos, savemoney and gastoscate. Next it scans the file once per section for that
	 * section's title and the following title, inserting the rows between them. The task returns
	 * false only on IOException; number and index errors raised while parsing a row are not caught
	 * here.
	 */
	class ImportDatabaseCSVTask extends AsyncTask<String, Void, Boolean> {
		/**
		 * Built when the task object is created in onActivityResult, which runs on the UI thread.
		 */
		private final ProgressDialog dialog = new ProgressDialog(ctx);
		@Override
		protected void onPreExecute() {
			// The message is a fixed English string, unlike the chain tasks, which load theirs
			// from resources.
			this.dialog.setMessage("Importing Ingresos...");
			this.dialog.show();
		}
		@Override
		protected Boolean doInBackground(final String... args) {
			
			// Building Parameters
            HashMap<String, String> params = new HashMap<String, String>();
            // Posts whatever mail and password the last onClick stored. On this path that may be
            // an earlier click's values.
            params.put("mail", mail);
            params.put("password", password);
 
            // getting JSON Object
            JSONObject json = jsonParser.makeHttpRequest(url_importa_ingresos,"POST", params);
            
			// check log cat for response
            Log.e("Create Response", json.toString());

            Log.d("All Products: ", json.toString());

            // Only JSONException is caught around the server part. After it, the CSV restore below
            // runs either way.
            try {
                // Checking for SUCCESS TAG
                int success = json.getInt(TAG_SUCCESS);

                // Any value other than 1 starts MainActivity with CLEAR_TOP from the background
                // thread, yet the method still continues into the table clearing and file parsing.
                if (success == 1) {
                    // products found
                    // Getting Array of Products
                    products = json.getJSONArray(TAG_PRODUCTS);
                    
                    // array contains of values
					Categorias = new String[products.length()];
					
					// array contains idCategorias
                    idCate = new int[products.length()];
                    
                    // This DAO is scoped to the success branch. The clearing step below opens its
                    // own instances.
                    BaseDaoIngresos conexionIngresos = new BaseDaoIngresos(ImportarDesdeNube.this);
                    
                    // looping through All Products
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject c = products.getJSONObject(i);
                        
                        // Storing each json item in variable
                        String id = c.getString(TAG_PID);
                        String concepto = c.getString(TAG_CONCEPTO);
                        String tipo = c.getString(TAG_TIPO_INGRESO);
                        // getString returns numbers as text as well, so image and importe parse
                        // whether the server sends them as strings or numbers. Non-numeric text
                        // raises NumberFormatException, which the JSONException handler does not
                        // catch.
                        int image = Integer.parseInt(String.valueOf(c.getString(TAG_IMAGE)));
                        String fecha = c.getString(TAG_FECHA);
                        double importe = Double.parseDouble(String.valueOf(c.getString(TAG_IMPORTE)));
                        
                        IngresosDTO datosIng = new IngresosDTO();
						
						 datosIng.setFecha(fecha);
						 datosIng.setNorecibo(concepto);
						 datosIng.setRfc(tipo);
						 datosIng.setImporte(importe);
						 datosIng.setImage(image);
						 
						 // The DAO's boolean reports whether the insert happened. Either way the
						 // result is only logged, and the loop moves on to the next row.
						 if(conexionIngresos.insertaingresos(datosIng)){
							 Log.e("Datos",importe+"");
						 }else{
							 Log.e("No entro",importe+"");
						 }
                    }
                }else{
                    // no products found
                    // Launch main activity
                    Intent i = new Intent(getApplicationContext(),MainActivity.class);
                    // Closing all previous activities
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            /*
             * Clear the local tables before reading the CSV file
             * */
            BaseDaoGastos conexionGastos = new BaseDaoGastos(ImportarDesdeNube.this);
            // Each table is emptied with a plain DELETE through a helper's writable database.
            // Deudas, pagos and savemoney all go through BaseDaoDeudas helpers, and gastoscate
            // through BaseDaoCateGastos.
            SQLiteDatabase db = conexionGastos.getWritableDatabase();
            String tableName = "gastos";
            
            db.execSQL("delete from "+ tableName);
            
            BaseDaoIngresos conexionIngresos = new BaseDaoIngresos(ImportarDesdeNube.this);
            SQLiteDatabase dbIng = conexionIngresos.getWritableDatabase();
            String tableNameIng = "ingresos";
            
            dbIng.execSQL("delete from "+ tableNameIng);
            
            BaseDaoDeudas conexionDeu = new BaseDaoDeudas(ImportarDesdeNube.this);
			SQLiteDatabase dbDeu = conexionDeu.getWritableDatabase();
			String tableNameDeu = "deudas";
            
			dbDeu.execSQL("delete from "+ tableNameDeu);
			
			BaseDaoDeudas conexionPagos = new BaseDaoDeudas(ImportarDesdeNube.this);
			SQLiteDatabase dbPagos = conexionPagos.getWritableDatabase();
			String tableNamePagos = "pagos";
            
			dbPagos.execSQL("delete from "+ tableNamePagos);
			
			BaseDaoDeudas conAhorros = new BaseDaoDeudas(ImportarDesdeNube.this);
			SQLiteDatabase dbAhorros = conAhorros.getWritableDatabase();
			String tableNameAhorros = "savemoney";
            
			dbAhorros.execSQL("delete from "+ tableNameAhorros);
			
			BaseDaoCateGastos conCate = new BaseDaoCateGastos(ImportarDesdeNube.this);
			SQLiteDatabase dbCate = conCate.getWritableDatabase();
			String tableNameCate = "gastoscate";
            
			dbCate.execSQL("delete from "+ tableNameCate);

			// If filepath cannot be opened, FileReader throws FileNotFoundException, an
			// IOException. The task then returns false with the six tables already emptied.
			File file = new File(filepath);
			
				file =new File(filepath);
					try {
						ContentValues values = new ContentValues();
						
						// The transaction is opened on the gastos helper's database and is
						// committed only after all six sections have been read.
						db.beginTransaction();
						
						/*
						 * 
						 * BEGIN INGRESOS
						 * 
						 * */
						
						
						int lineaNumeroIniciaIng=0;
				    	// Section bounds are 0-based line indexes. The first scan counts lines
				    	// until the title Ingresos, compared with quotes stripped and case
				    	// ignored. The second scan counts lines until the title Gastos.
				    	int lineaNumeroFinIng=0;
						IngresosDTO datosIng = new IngresosDTO();
					    String lineLine = null;
					    String lineLineRead =null;
				    	LineNumberReader  linepos;
				    	
					    BufferedReader BufferIng;

					    linepos = new LineNumberReader (new FileReader(file));

					    BufferIng = new BufferedReader(new FileReader(file));
					    // If the title never appears, the counter ends at the file's line count.
					    // Adding 2 then puts the start past the last line, so the section imports
					    // nothing.
					    for( lineLine = BufferIng.readLine(); lineLine != null ; lineLine = BufferIng.readLine() ){
					    	Log.e("lineLine",lineLine+"");
					    	if (lineLine.replaceAll("\"", "").equalsIgnoreCase("Ingresos")) {
								break;
							}
					    	lineaNumeroIniciaIng ++;
					    	
					    }
					    BufferedReader BufferFinIng;
					    
					    BufferFinIng= new BufferedReader(new FileReader(file));
							
					    for( lineLineRead = BufferFinIng.readLine(); lineLineRead != null ; lineLineRead = BufferFinIng.readLine() ){
					    	Log.e("lineLineRead",lineLineRead+"");
					    	if (lineLineRead.replaceAll("\"", "").equalsIgnoreCase("Gastos")) {
								break;
							}
					    	lineaNumeroFinIng ++;
					    	}
							
							// Worked example: with the Ingresos title at index 0 and the Gastos
							// title at index 7, the start is 0+2=2, skipping the title and the
							// column-name row. The end is 7-2=5, stopping before the separator
							// line and the next title, so indexes 2 to 5 are imported.
							lineaNumeroIniciaIng=lineaNumeroIniciaIng+2;
							lineaNumeroFinIng=lineaNumeroFinIng-2;
							
							Log.e("lineaNumeroIniciaIng",lineaNumeroIniciaIng+"");
							Log.e("lineaNumeroFinIng",lineaNumeroFinIng+"");
							
							BufferedReader BufferObtieneIng;
							BufferObtieneIng= new BufferedReader(new FileReader(file));
								
					    	int cuentaIngresos =0;

					    	
					    	// A third, fresh reader counts every line from the top, and only
					    	// indexes inside the closed range [start, end] are parsed.
					    	for( lineLine = BufferObtieneIng.readLine(); lineLine != null ; lineLine = BufferObtieneIng.readLine() ){
					    	
						    	if((cuentaIngresos >=	lineaNumeroIniciaIng) && (cuentaIngresos <=	lineaNumeroFinIng)){
						    	
						    	// A limit of 6 yields at most six fields, and the last one keeps
						    	// any further commas. Quotes are stripped from each field.
						    	// Example: the row "7","Salary","Fixed","F","150.5","2" gives id
						    	// 7, concept Salary, type Fixed, fecha F, importe 150.5 and image
						    	// 2. A row with fewer than six fields throws
						    	// ArrayIndexOutOfBoundsException.
						    	String str[] = lineLine.split(",",6);
						    	// The id is parsed, so a non-numeric first field throws
						    	// NumberFormatException, but it is never copied into the DTO.
						    	int id = Integer.parseInt(str[0].toString().replaceAll("\"", ""));//id
						    	String conIngreso = str[1].toString().replaceAll("\"", "");//Concepo
						    	String tipoIngreso = str[2].toString().replaceAll("\"", "");//tipoIngreso
						    	String datefeinicial = str[3].toString().replaceAll("\"", "");//fecha
						    	double Importe = Double.parseDouble(str[4].toString().replaceAll("\"", ""));//importe
						    	int Imagen = Integer.parseInt(str[5].toString().replaceAll("\"", ""));//Imagen
						    	
						    	Log.e("id",id+"");
						    	Log.e("conIngreso",conIngreso+"");
						    	Log.e("tipoIngreso",tipoIngreso+"");
						    	Log.e("datefeinicial",datefeinicial+"");
						    	Log.e("Importe",Importe+"");
						    	Log.e("Imagen",Imagen+"");
						    	
						    	// One IngresosDTO object is reused for every row. Each row
						    	// overwrites all five fields before the insert call.
						    	datosIng.setFecha(datefeinicial);
								datosIng.setNorecibo(conIngreso);
								datosIng.setRfc(tipoIngreso);
								datosIng.setImporte(Importe);
								datosIng.setImage(Imagen);
								

								if(conexionIngresos.insertaingresos(datosIng)){
									Log.e("Datos",Importe+"");
								}else{
									Log.e("No entro",Importe+"");
								}
						    	}
						    	
						    	// The counter advances on every line, inside the range or not, so
						    	// it stays equal to the line's index.
						    	cuentaIngresos++;
					    	}
					    	
					    	
						
						/*
						 * 
						 * BEGIN GASTOS
						 * 
						 * */
						
						
						
						
				    	int lineaNumeroInicia=0;
				    	// Same scheme for gastos: the title is Gastos, the end is taken from the
				    	// title Deudas, and the offsets are +2 and -2.
				    	int lineaNumeroFin=0;
						GastosDTO datos = new GastosDTO();
					    String lineLine2 = null;
					    String lineLineRead2 =null;
				    	LineNumberReader  linepos2;
				    	
					    BufferedReader buffer;

					    linepos2 = new LineNumberReader (new FileReader(file));

					    buffer = new BufferedReader(new FileReader(file));
					    for( lineLine2 = buffer.readLine(); lineLine2 != null ; lineLine2 = buffer.readLine() ){
					    	Log.e("lineLine",lineLine2+"");
					    	if (lineLine2.replaceAll("\"", "").equalsIgnoreCase("Gastos")) {
								break;
							}
					    	lineaNumeroInicia ++;
					    	
					    }
					    BufferedReader bufferFin;
					    
					    bufferFin= new BufferedReader(new FileReader(file));
							
					    for( lineLineRead2 = bufferFin.readLine(); lineLineRead2 != null ; lineLineRead2 = bufferFin.readLine() ){
					    	Log.e("lineLineRead",lineLineRead2+"");
					    	if (lineLineRead2.replaceAll("\"", "").equalsIgnoreCase("Deudas")) {
								break;
							}
					    	lineaNumeroFin ++;
					    	}
							
							lineaNumeroInicia=lineaNumeroInicia+2;
							lineaNumeroFin=lineaNumeroFin-2;
							
							BufferedReader BufferObtiene;
							BufferObtiene= new BufferedReader(new FileReader(file));
								
					    	int cuentaGasto =0;

					    	
					    	for( lineLine2 = BufferObtiene.readLine(); lineLine2 != null ; lineLine2 = BufferObtiene.readLine() ){
					    	
						    	if((cuentaGasto >=	lineaNumeroInicia) && (cuentaGasto <=	lineaNumeroFin)){
						    	
						    	// Expense rows have seven fields. Payment method sits between
						    	// importe and image, and a limit of 7 keeps any extra commas in
						    	// the image field.
						    	String str[] = lineLine2.split(",",7);
						    	int id = Integer.parseInt(str[0].toString().replaceAll("\"", ""));//id
						    	String conIngreso = str[1].toString().replaceAll("\"", "");//Concepo
						    	String tipoIngreso = str[2].toString().replaceAll("\"", "");//tipoIngreso
						    	String datefeinicial = str[3].toString().replaceAll("\"", "");//fecha
						    	double Importe = Double.parseDouble(str[4].toString().replaceAll("\"", ""));//importe
						    	String Forma = str[5].toString().replaceAll("\"", "");//formaPago
						    	int Imagen = Integer.parseInt(str[6].toString().replaceAll("\"", ""));//Imagen
						    	
						    	Log.e("id",id+"");
						    	Log.e("conIngreso",conIngreso+"");
						    	Log.e("tipoIngreso",tipoIngreso+"");
						    	Log.e("datefeinicial",datefeinicial+"");
						    	Log.e("Importe",Importe+"");
						    	
						    	datos.setFecha(datefeinicial);
								datos.setConcepto(conIngreso);
								datos.setTipogasto(tipoIngreso);
								datos.setTotal(Importe);
								datos.setFormaPago(Forma);
								datos.setImage(Imagen);
								

								// The gastos helper used here is the same one whose database holds
								// the open transaction.
								if(conexionGastos.insertagastos(datos)){
									Log.e("Datos",Importe+"");
								}else{
									Log.e("No entro",Importe+"");
								}
						    	}
						    	
						    	cuentaGasto++;
					    		
					    	}
					    	
					    	/*
							 * 
							 * BEGIN DEUDAS
							 * 
							 * */
						
					    	
					    	
					    	int lineaNumeroIniciaDeu=0;
					    	// Same scheme for deudas: the title is Deudas, the end is taken from
					    	// the title Pagos, and the offsets are +2 and -2.
					    	int lineaNumeroFinDeu=0;
							DeudaDTO datosDeu = new DeudaDTO();
						    String lineLine3 = null;
						    String lineLineRead3 =null;
					    	
						    BufferedReader bufferDeu;

						    bufferDeu = new BufferedReader(new FileReader(file));
						    for( lineLine3 = bufferDeu.readLine(); lineLine3 != null ; lineLine3 = bufferDeu.readLine() ){
						    	Log.e("lineLine",lineLine3+"");
						    	if (lineLine3.replaceAll("\"", "").equalsIgnoreCase("Deudas")) {
									break;
								}
						    	lineaNumeroIniciaDeu ++;
						    	
						    }
						    BufferedReader bufferFinDeu;
						    
						    bufferFinDeu= new BufferedReader(new FileReader(file));
								
						    for( lineLineRead3 = bufferFinDeu.readLine(); lineLineRead3 != null ; lineLineRead3 = bufferFinDeu.readLine() ){
						    	Log.e("lineLineRead",lineLineRead3+"");
						    	if (lineLineRead3.replaceAll("\"", "").equalsIgnoreCase("Pagos")) {
									break;
								}
						    	lineaNumeroFinDeu ++;
						    	}
								
						    	lineaNumeroIniciaDeu=lineaNumeroIniciaDeu+2;
						    	lineaNumeroFinDeu=lineaNumeroFinDeu-2;
								
						    	Log.e("lineaNumeroInicia",lineaNumeroIniciaDeu+"");
								Log.e("lineaNumeroFin",lineaNumeroFinDeu+"");
								
								BufferedReader bufferObtieneDeu;
								bufferObtieneDeu= new BufferedReader(new FileReader(file));
									
						    	int cuentaDeudas =0;

						    	
						    	for( lineLine3 = bufferObtieneDeu.readLine(); lineLine3 != null ; lineLine3 = bufferObtieneDeu.readLine() ){
						    	
							    	if((cuentaDeudas >=	lineaNumeroIniciaDeu) && (cuentaDeudas <=	lineaNumeroFinDeu)){
							    	
							    	// Debt rows carry the remaining balance in the fifth field and
							    	// the initial total in the sixth. This is the reverse of the
							    	// JSON import, which reads totalRemanete and totalCredito by
							    	// key.
							    	String str[] = lineLine3.split(",",7);
							    	int id = Integer.parseInt(str[0].toString().replaceAll("\"", ""));//id
							    	String conIngreso = str[1].toString().replaceAll("\"", "");//Concepo
							    	String tipoIngreso = str[2].toString().replaceAll("\"", "");//tipoIngreso
							    	String datefeinicial = str[3].toString().replaceAll("\"", "");//fecha
							    	double RestaDeuda = Double.parseDouble(str[4].toString().replaceAll("\"", ""));//restaDeuda
							    	double TotalInicial = Double.parseDouble(str[5].toString().replaceAll("\"", ""));//totalInicial
							    	int Imagen = Integer.parseInt(str[6].toString().replaceAll("\"", ""));//Imagen
							    	
							    	Log.e("id",id+"");
							    	Log.e("conIngreso",conIngreso+"");
							    	Log.e("tipoIngreso",tipoIngreso+"");
							    	Log.e("datefeinicial",datefeinicial+"");
							    	Log.e("RestaDeuda",RestaDeuda+"");
							    	Log.e("TotalInicial",TotalInicial+"");
							    	
							    	// Like the other sections, one DeudaDTO object is refilled for
							    	// each row.
							    	datosDeu.setFecha(datefeinicial);
							    	datosDeu.setConceptoCredito(conIngreso);
							    	datosDeu.setTipoDeuda(tipoIngreso);
							    	datosDeu.setRestaDeuda(RestaDeuda);
							    	datosDeu.setTotalDeuda(TotalInicial);
							    	datosDeu.setImage(Imagen);
									

									if(conexionDeu.insertaDeudas(datosDeu)){
										Log.e("Datos",TotalInicial+"");
									}else{
										Log.e("No entro",TotalInicial+"");
									}
							    	}
							    	
							    	cuentaDeudas++;
						    		
						    	}
						    	
						    	

					    	/*
							 * 
							 * BEGIN PAGOS
							 * 
							 * */
					    	
					    	
					    	
					    	int lineaNumeroIniciaPago=0;
					    	// Same scheme for pagos: the title is Pagos, the end is taken from the
					    	// title Ahorros, and the offsets are +2 and -2.
					    	int lineaNumeroFinPago=0;
							PagosDTO datosPagos = new PagosDTO();
						    String lineLine4 = null;
						    String lineLineRead4 =null;
					    	
						    BufferedReader bufferPagos;

						    bufferPagos = new BufferedReader(new FileReader(file));
						    for( lineLine4 = bufferPagos.readLine(); lineLine4 != null ; lineLine4 = bufferPagos.readLine() ){
						    	Log.e("lineLine",lineLine4+"");
						    	if (lineLine4.replaceAll("\"", "").equalsIgnoreCase("Pagos")) {
									break;
								}
						    	lineaNumeroIniciaPago ++;
						    	
						    }
						    BufferedReader bufferFinPagos;
						    
						    bufferFinPagos= new BufferedReader(new FileReader(file));
								
						    for( lineLineRead4 = bufferFinPagos.readLine(); lineLineRead4 != null ; lineLineRead4 = bufferFinPagos.readLine() ){
						    	Log.e("lineLineRead",lineLineRead4+"");
						    	if (lineLineRead4.replaceAll("\"", "").equalsIgnoreCase("Ahorros")) {
									break;
								}
						    	lineaNumeroFinPago ++;
						    	}
								
						    	lineaNumeroIniciaPago=lineaNumeroIniciaPago+2;
						    	lineaNumeroFinPago=lineaNumeroFinPago-2;
								Log.e("lineaNumeroIniciaPago",lineaNumeroIniciaPago+"");
								Log.e("lineaNumeroFinPago",lineaNumeroFinPago+"");
								
								BufferedReader bufferObtienePago;
								bufferObtienePago= new BufferedReader(new FileReader(file));
									
						    	int cuentaPagos =0;

						    	
						    	for( lineLine4 = bufferObtienePago.readLine(); lineLine4 != null ; lineLine4 = bufferObtienePago.readLine() ){
						    		Log.e("lineLineObtiene pagos",lineLine4+"");
						    		Log.e("cuentaPagos",cuentaPagos+"");
							    	if((cuentaPagos >=	lineaNumeroIniciaPago) && (cuentaPagos <=	lineaNumeroFinPago)){
						    		
							    	
							    	// Payment rows have six fields and no image column. The sixth
							    	// field is the credit id, parsed as an int.
							    	String str[] = lineLine4.split(",",6);
							    	int id = Integer.parseInt(str[0].toString().replaceAll("\"", ""));//id
							    	String conIngreso = str[1].toString().replaceAll("\"", "");//Concepo
							    	String datefeinicial = str[2].toString().replaceAll("\"", "");//fecha
							    	double TotalPago = Double.parseDouble(str[3].toString().replaceAll("\"", ""));//montoPago
							    	String FormaPago = str[4].toString().replaceAll("\"", "");//formaPago
							    	int idCredito = Integer.parseInt(str[5].toString().replaceAll("\"", ""));//idCredito
							    	
							    	
							    	Log.e("id",id+"");
							    	Log.e("conIngreso",conIngreso+"");
							    	Log.e("datefeinicial",datefeinicial+"");
							    	Log.e("TotalPago",TotalPago+"");
							    	
							    	// The concept text goes into the credito field, matching the
							    	// way the JSON import fills PagosDTO.
							    	datosPagos.setCredito(conIngreso);
							    	datosPagos.setFechaPago(datefeinicial);
							    	datosPagos.setMontoPago(TotalPago);
							    	datosPagos.setFormaPago(FormaPago);
							    	datosPagos.setIdCredito(idCredito);
									

									if(conexionPagos.insertaPagos(datosPagos)){
										Log.e("Datos",TotalPago+"");
									}else{
										Log.e("No entro",TotalPago+"");
									}
							    	}
							    	
							    	cuentaPagos++;
						    		
						    	}
						    	
						    	/*
								 * 
								 * BEGIN AHORROS
								 * 
								 * */
						    	
						    	
						    	int lineaNumeroIniciaAhorro=0;
						    	// Savings rows run from the Ahorros title to the title Categorias
						    	// de Gastos.
						    	int lineaNumeroFinAhorro=0;
								AhorroDTO datosAhorros = new AhorroDTO();
							    String lineLine7 = null;
							    String lineLineRead7 =null;
						    	
							    BufferedReader bufferAhorros;

							    bufferAhorros = new BufferedReader(new FileReader(file));
							    for( lineLine7 = bufferAhorros.readLine(); lineLine7 != null ; lineLine7 = bufferAhorros.readLine() ){
							    	Log.e("lineLine",lineLine7+"");
							    	if (lineLine7.replaceAll("\"", "").equalsIgnoreCase("Ahorros")) {
										break;
									}
							    	lineaNumeroIniciaAhorro ++;
							    	
							    }
							    BufferedReader bufferFinAhorros;
							    
							    bufferFinAhorros= new BufferedReader(new FileReader(file));
									
							    for( lineLineRead7 = bufferFinAhorros.readLine(); lineLineRead7 != null ; lineLineRead7 = bufferFinAhorros.readLine() ){
							    	Log.e("lineLineRead",lineLineRead7+"");
							    	if (lineLineRead7.replaceAll("\"", "").equalsIgnoreCase("Categorias de Gastos")) {
										break;
									}
							    	lineaNumeroFinAhorro ++;
							    	}
									
							    	lineaNumeroIniciaAhorro=lineaNumeroIniciaAhorro+2;
							    	// Unlike the other sections, the end is taken back by only 1.
							    	// Example: with the Ahorros title at 20 and Categorias de
							    	// Gastos at 26, rows 22 to 25 are read, so the line just
							    	// before the next title is parsed as a row and must hold data.
							    	lineaNumeroFinAhorro=lineaNumeroFinAhorro-1;
									Log.e("lineaNumeroIniciaAhorro",lineaNumeroIniciaAhorro+"");
									Log.e("lineaNumeroFinAhorro",lineaNumeroFinAhorro+"");
									
									BufferedReader bufferObtieneAhorros;
									bufferObtieneAhorros= new BufferedReader(new FileReader(file));
										
							    	int cuentaAhorros =0;

							    	
							    	for( lineLine7 = bufferObtieneAhorros.readLine(); lineLine7 != null ; lineLine7 = bufferObtieneAhorros.readLine() ){
							    		Log.e("lineLineObtiene pagos",lineLine7+"");
							    		Log.e("cuentaAhorros",cuentaAhorros+"");
								    	if((cuentaAhorros >=	lineaNumeroIniciaAhorro) && (cuentaAhorros <=	lineaNumeroFinAhorro)){
							    		
								    	
								    	// Savings rows have four fields: id, concept, date and
								    	// amount.
								    	String str[] = lineLine7.split(",",4);
								    	int id = Integer.parseInt(str[0].toString().replaceAll("\"", ""));//id
								    	String conIngreso = str[1].toString().replaceAll("\"", "");//Concepo
								    	String datefeinicial = str[2].toString().replaceAll("\"", "");//fecha
								    	double TotalPago = Double.parseDouble(str[3].toString().replaceAll("\"", ""));//montoAhorro	
								    	
								    	
								    	Log.e("id",id+"");
								    	Log.e("conIngreso",conIngreso+"");
								    	Log.e("datefeinicial",datefeinicial+"");
								    	Log.e("TotalPago",TotalPago+"");
								    	
								    	datosAhorros.setConceptoAhorro(conIngreso);
								    	datosAhorros.setFechaAhorro(datefeinicial);
								    	datosAhorros.setAhorro(TotalPago);
										

										// Savings are inserted through the BaseDaoDeudas helper
										// that also emptied savemoney above.
										if(conAhorros.insertarAhorro(datosAhorros)){
											Log.e("Datos",TotalPago+"");
										}else{
											Log.e("No entro",TotalPago+"");
										}
								    	}
								    	
								    	cuentaAhorros++;
							    		
							    	}
						    	
						    	/*
								 * 
								 * BEGIN CATEGORIAS
								 * 
								 * */
						    	
						    	
						    	
						    	int lineaNumeroIniciaCate=0;
						    	// Categories are the last section, so their range runs from the
						    	// title Categorias de Gastos to the end of the file.
						    	int lineaNumeroFinCate=0;
								CateGastoDTO datosCate = new CateGastoDTO();
							    String lineLine6 = null;
							    String lineLineRead6 =null;
						    	
							    BufferedReader bufferCate;

							    bufferCate = new BufferedReader(new FileReader(file));
							    for( lineLine6 = bufferCate.readLine(); lineLine6 != null ; lineLine6 = bufferCate.readLine() ){
							    	Log.e("lineLine",lineLine6+"");
							    	// The title is the same text the savings scan used as its end
							    	// marker, so both scans find the same line.
							    	if (lineLine6.replaceAll("\"", "").equalsIgnoreCase("Categorias de Gastos")) {
										break;
									}
							    	lineaNumeroIniciaCate ++;
							    	
							    }
							    BufferedReader bufferFinCate;
							    
							    bufferFinCate= new BufferedReader(new FileReader(file));
									
							    for( lineLineRead6 = bufferFinCate.readLine(); lineLineRead6 != null ; lineLineRead6 = bufferFinCate.readLine() ){
							    	Log.e("lineLineRead",lineLineRead6+"");
							    	// The loop condition already stops at null, so this test never
							    	// fires. The counter therefore ends as the file's total line
							    	// count.
							    	if (lineLineRead6 == null) {
										break;
									}
							    	lineaNumeroFinCate ++;
							    	}
									
							    	// The end keeps the total line count, one past the last index,
							    	// so every line after the start is parsed, including any
							    	// trailing line.
							    	lineaNumeroIniciaCate=lineaNumeroIniciaCate+2;
									Log.e("lineaNumeroInicia",lineaNumeroIniciaCate+"");
									Log.e("lineaNumeroFin",lineaNumeroFinCate+"");
									
									BufferedReader bufferObtieneCate;
									bufferObtieneCate= new BufferedReader(new FileReader(file));
										
							    	int cuentaCate =0;

							    	
							    	for( lineLine6 = bufferObtieneCate.readLine(); lineLine6 != null ; lineLine6 = bufferObtieneCate.readLine() ){
							    	
								    	if((cuentaCate >=	lineaNumeroIniciaCate) && (cuentaCate <=	lineaNumeroFinCate)){
								    	
								    	// Category rows list the expense type before the category
								    	// name. The image is the fourth field and is parsed as an
								    	// int.
								    	String str[] = lineLine6.split(",",4);
								    	int id = Integer.parseInt(str[0].toString().replaceAll("\"", ""));//id
								    	String conIngreso = str[1].toString().replaceAll("\"", "");//tipoGasto
								    	String datefeinicial = str[2].toString().replaceAll("\"", "");//categoria
								    	int TotalPago = Integer.parseInt(str[3].toString().replaceAll("\"", ""));//Imagen
								    	
								    	
								    	Log.e("id",id+"");
								    	Log.e("conIngreso",conIngreso+"");
								    	Log.e("datefeinicial",datefeinicial+"");
								    	Log.e("TotalPago",TotalPago+"");
								    	
								    	// The third field fills StrCategoria and the second fills
								    	// StrTipoGasto, which swaps their file order to match the
								    	// DTO.
								    	datosCate.setStrCategoria(datefeinicial);
								    	datosCate.setStrTipoGasto(conIngreso);
								    	datosCate.setStrImagen(TotalPago);
										

										if(conCate.insertarCategoriaGastos(datosCate)){
											Log.e("Datos",TotalPago+"");
										}else{
											Log.e("No entro",TotalPago+"");
										}
								    	}
								    	
								    	cuentaCate++;
							    		
							    	}
							    	
							    	/*
									 * 
									 * END CATEGORIAS
									 * 
									 * */
					    
						db.setTransactionSuccessful();
						// Reached only when every section parsed without throwing. All inserts
						// made on the gastos database are committed together.
						db.endTransaction();
						return true;
						} catch (IOException e1) {
							// The message is logged and false tells onPostExecute to show the
							// failure toast.
							Log.e("MainActivity", e1.getMessage(), e1);
							return false;
						}
		}
		
		@Override
		protected void onPostExecute(final Boolean success) {
			// The dialog is dismissed only if still showing, so an early close by the system does
			// not cause a second dismiss.
			if (this.dialog.isShowing()) {
				this.dialog.dismiss();
			}
			// On success the result is shown both in txtImportar and in a toast. On failure only a
			// toast appears.
			if (success) {
				txtImportar.setVisibility(View.VISIBLE);
				txtImportar.setText("Completed successfull! ");
				Toast.makeText(ctx, "Completed successfull!", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(ctx, "Faild! ", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Despite its name, this task reads no file. It is the first link of the server import chain.
	 * It posts the credentials, stores the reply's success code in exitosoIngreso, and inserts
	 * each row for which ConsultarIngresosporValida returns an empty list. It always returns true.
	 */
	class ImportIngresosCSVTask extends AsyncTask<String, Void, Boolean> {
		/**
		 * Each chain task owns its dialog. It is built when the previous link constructs the task
		 * in its onPostExecute, which runs on the UI thread.
		 */
		private final ProgressDialog dialog = new ProgressDialog(ctx);
		@Override
		protected void onPreExecute() {
			this.dialog.setMessage(getResources().getString(R.string.ImportIngresos));
			this.dialog.show();
		}
		@Override
		protected Boolean doInBackground(final String... args) {
			
			// Building Parameters
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("mail", mail);
            params.put("password", password);
 
            // getting JSON Object
            JSONObject json = jsonParser.makeHttpRequest(url_importa_ingresos,"POST", params);
            
			// check log cat for response
            Log.e("Create Response", json.toString());

            Log.d("All Products: ", json.toString());
            
            BaseDaoIngresos conexionIngresos = new BaseDaoIngresos(ImportarDesdeNube.this);

            try {
                // Checking for SUCCESS TAG
                int success = json.getInt(TAG_SUCCESS);
                // Assigned only after the success key was read without error. A reply lacking it
                // jumps to the catch and leaves exitosoIngreso at its old value.
                exitosoIngreso = json.getInt(TAG_SUCCESS);

                if (success == 1) {
                    // products found
                    // Getting Array of Products
                    products = json.getJSONArray(TAG_PRODUCTS);
                    
                    // array contains of values
					Categorias = new String[products.length()];
					
					// array contains idCategorias
                    idCate = new int[products.length()];
                    
                    // looping through All Products
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject c = products.getJSONObject(i);
                        
                        // Storing each json item in variable
                        String id = c.getString(TAG_PID);
                        String concepto = c.getString(TAG_CONCEPTO);
                        String tipo = c.getString(TAG_TIPO_INGRESO);
                        int image = Integer.parseInt(String.valueOf(c.getString(TAG_IMAGE)));
                        String fecha = c.getString(TAG_FECHA);
                        double importe = Double.parseDouble(String.valueOf(c.getString(TAG_IMPORTE)));
                        
                        // The duplicate check uses concept, type, date and amount but not the
                        // image. Two rows that differ only in image count as the same record.
                        List lista = conexionIngresos.ConsultarIngresosporValida(concepto, tipo, fecha, importe);
        				

        						// Example: if a local row already matches the concept, type, date
        						// and amount, the list is non-empty and the server row is skipped.
        						// Otherwise it is inserted.
        						if(lista.size()>0){
        							// record already exists
        						}else{
        							
        							IngresosDTO datosIng = new IngresosDTO();
        							
        							 datosIng.setFecha(fecha);
        							 datosIng.setNorecibo(concepto);
        							 datosIng.setRfc(tipo);
        							 datosIng.setImporte(importe);
        							 datosIng.setImage(image);
        							 
        							 if(conexionIngresos.insertaingresos(datosIng)){
        								 Log.e("Datos",importe+"");
        							 }else{
        								 Log.e("No entro",importe+"");
        							 }
        							
        						}
        				
                    }
                }else{
                    // no products found
                    // Launch main activity
                    Intent i = new Intent(getApplicationContext(),MainActivity.class);
                    // Closing all previous activities
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // A reply other than 1 opens MainActivity from the background thread. The task
                    // still returns true, and the chain goes on to gastos.
                    startActivity(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
			
			return true;
		}
		
		@Override
		protected void onPostExecute(final Boolean success) {
			
            // dismiss the dialog once done
			if (this.dialog.isShowing()) {
				this.dialog.dismiss();
			}
            // Runs whatever the outcome, so every later step is attempted even after a failed
            // reply.
            new ImportarGastosCSVTask().execute("");
			
		}	
	}
	
	/*
	 * BEGIN IMPORT GASTOS
	 * 
	 * */
	
	class ImportarGastosCSVTask extends AsyncTask<String, Void, Boolean> {
		private final ProgressDialog dialog = new ProgressDialog(ctx);
		@Override
		protected void onPreExecute() {
			this.dialog.setMessage(getResources().getString(R.string.ImportGastos));
			this.dialog.show();
		}
		@Override
		protected Boolean doInBackground(final String... args) {
			
			// Building Parameters
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("mail", mail);
            params.put("password", password);
 
            // getting JSON Object
            JSONObject json = jsonParser.makeHttpRequest(url_importa_gastos,"POST", params);
            
			// check log cat for response
            Log.e("Create Response", json.toString());

            Log.d("All Products: ", json.toString());
            
            BaseDaoGastos conexionGastos = new BaseDaoGastos(ImportarDesdeNube.this);

            try {
                // Checking for SUCCESS TAG
                int success = json.getInt(TAG_SUCCESS);
                // As with ingresos, this keeps its old value when the reply has no success key.
                exitosoGasto = json.getInt(TAG_SUCCESS);

                if (success == 1) {
                    // products found
                    // Getting Array of Products
                    products = json.getJSONArray(TAG_PRODUCTS);
                    
                    // array contains of values
					Categorias = new String[products.length()];
					
					// array contains idCategorias
                    idCate = new int[products.length()];
                    
                    // looping through All Products
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject c = products.getJSONObject(i);
                        
                        // Storing each json item in variable
                        String id = c.getString(TAG_PID_GASTOS);
                        String concepto = c.getString(TAG_CONCEPTO_GASTOS);
                        String tipo = c.getString(TAG_TIPO_GASTOS);
                        int image = Integer.parseInt(String.valueOf(c.getString(TAG_IMAGE_GASTOS)));
                        String fecha = c.getString(TAG_FECHA_GASTOS);
                        String formaPago = c.getString(TAG_FORMA_PAGO);
                        double importe = Double.parseDouble(String.valueOf(c.getString(TAG_IMPORTE_GASTOS)));
                        
                        // The match key is concept, type, date and amount. Payment method and
                        // image take no part in the check.
                        List lista = conexionGastos.ConsultarGastosporValida(concepto, tipo, fecha, importe);
        				

        						if(lista.size()>0){
        							// record already exists
        						}else{
        							
        							GastosDTO datos = new GastosDTO();
        							
        							 datos.setFecha(fecha);
        							 datos.setConcepto(concepto);
        							 datos.setTipogasto(tipo);
        							 datos.setTotal(importe);
        							 datos.setFormaPago(formaPago);
        		   					 datos.setImage(image);
        							 
        							 if(conexionGastos.insertagastos(datos)){
        								 Log.e("Datos",importe+"");
        							 }else{
        								 Log.e("No entro",importe+"");
        							 }
        							
        						}
                    }
                }else{
                    // no products found
                    // Launch main activity
                    Intent i = new Intent(getApplicationContext(),MainActivity.class);
                    // Closing all previous activities
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // A failed gastos reply opens MainActivity, yet onPostExecute still starts the
                    // debt import.
                    startActivity(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
			
			return true;
		}
		
		@Override
		protected void onPostExecute(final Boolean success) {
			
            // dismiss the dialog once done
			if (this.dialog.isShowing()) {
				this.dialog.dismiss();
			}
            // Next link: debts are imported after expenses.
            new ImportarDeudaCSVTask().execute("");
			
		}	
	}
	
	/*
	 * END GASTOS 
	 * 
	 * */
	
	
	/*
	 * 
	 * BEGIN IMPORTAR DEUDAS
	 * 
	 * */
	
	class ImportarDeudaCSVTask extends AsyncTask<String, Void, Boolean> {
		private final ProgressDialog dialog = new ProgressDialog(ctx);
		@Override
		protected void onPreExecute() {
			this.dialog.setMessage(getResources().getString(R.string.ImportDeudas));
			this.dialog.show();
		}
		@Override
		protected Boolean doInBackground(final String... args) {
			
			// Building Parameters
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("mail", mail);
            params.put("password", password);
 
            // getting JSON Object
            JSONObject json = jsonParser.makeHttpRequest(url_importa_deudas,"POST", params);
            
			// check log cat for response
            Log.e("Create Response", json.toString());

            Log.d("All Products: ", json.toString());
            
            BaseDaoGastos conexionGastos = new BaseDaoGastos(ImportarDesdeNube.this);

            try {
                // Checking for SUCCESS TAG
                int success = json.getInt(TAG_SUCCESS);
                // Read from the same reply as success. A missing key leaves exitosoDeudas
                // unchanged.
                exitosoDeudas = json.getInt(TAG_SUCCESS);

                if (success == 1) {
                    // products found
                    // Getting Array of Products
                    products = json.getJSONArray(TAG_PRODUCTS);
                    
                    // array contains of values
					Categorias = new String[products.length()];
					
					// array contains idCategorias
                    idCate = new int[products.length()];
                    
                    BaseDaoIngresos conexionIngresos = new BaseDaoIngresos(ImportarDesdeNube.this);
                    
                    BaseDaoDeudas conexionDeu = new BaseDaoDeudas(ImportarDesdeNube.this);
                    
                    // looping through All Products
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject c = products.getJSONObject(i);
                        
                        // Storing each json item in variable
                        String id = c.getString(TAG_PID_DEUDAS);
                        String concepto = c.getString(TAG_CONCEPTO_DEUDAS);
                        String tipo = c.getString(TAG_TIPO_DEUDAS);
                        int image = Integer.parseInt(String.valueOf(c.getString(TAG_IMAGE_DEUDAS)));
                        String fecha = c.getString(TAG_FECHA_DEUDAS);
                        double remanente = Double.parseDouble(String.valueOf(c.getString(TAG_REMANENTE_DEUDAS)));
                        double importe = Double.parseDouble(String.valueOf(c.getString(TAG_IMPORTE_DEUDAS)));
                        
                        // The check uses the full amount from totalCredito, not the remaining
                        // balance. A debt with a changed balance but the same concept, type, date
                        // and total is skipped.
                        List lista = conexionDeu.ConsultarDeudasporValida(concepto, tipo, fecha, importe);
        				

        						if(lista.size()>0){
        							// record already exists
        						}else{
        							
        							DeudaDTO datosDeu = new DeudaDTO();
        							
        							 datosDeu.setFecha(fecha);
        							 datosDeu.setConceptoCredito(concepto);
        							 datosDeu.setTipoDeuda(tipo);
        							 // Both amounts are stored: remanente as the remaining debt
        							 // and importe as the total debt.
        							 datosDeu.setRestaDeuda(remanente);
        							 datosDeu.setTotalDeuda(importe);
        		   					 datosDeu.setImage(image);
        							 
        							 if(conexionDeu.insertaDeudas(datosDeu)){
        								 Log.e("Datos",importe+"");
        							 }else{      	
        								 Log.e("No entro",importe+"");
        							 }
        							
        						}
                    }
                }else{
                    // no products found
                    // Launch main activity
                    Intent i = new Intent(getApplicationContext(),MainActivity.class);
                    // Closing all previous activities
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // As in the other links, a reply other than 1 opens MainActivity and still
                    // lets the chain continue.
                    startActivity(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
			
			return true;
		}
		
		@Override
		protected void onPostExecute(final Boolean success) {
			
            // dismiss the dialog once done
			if (this.dialog.isShowing()) {
				this.dialog.dismiss();
			}
            // Next link: payments are imported after debts.
            new ImportarPagosCSVTask().execute("");
			
		}	
	}
	
	/*
	 * 
	 * END IMPORT DEUDAS
	 * 
	 * */
	
	/*
	 * 
	 * BEGIN PAGOS
	 * 
	 * */
	
	class ImportarPagosCSVTask extends AsyncTask<String, Void, Boolean> {
		private final ProgressDialog dialog = new ProgressDialog(ctx);
		@Override
		protected void onPreExecute() {
			this.dialog.setMessage(getResources().getString(R.string.ImportPagos));
			this.dialog.show();
		}
		@Override
		protected Boolean doInBackground(final String... args) {
			
			// Building Parameters
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("mail", mail);
            params.put("password", password);
 
            // getting JSON Object
            JSONObject json = jsonParser.makeHttpRequest(url_importa_pagos,"POST", params);
            
			// check log cat for response
            Log.e("Create Response", json.toString());

            Log.d("All Products: ", json.toString());

            try {
                // Checking for SUCCESS TAG
                int success = json.getInt(TAG_SUCCESS);
                // Feeds the final all-six comparison in the categories task.
                exitosoPagos = json.getInt(TAG_SUCCESS);

                if (success == 1) {
                    // products found
                    // Getting Array of Products
                    products = json.getJSONArray(TAG_PRODUCTS);
                    
                    // array contains of values
					Categorias = new String[products.length()];
					
					// array contains idCategorias
                    idCate = new int[products.length()];
                    
                    BaseDaoDeudas conexionPagos = new BaseDaoDeudas(ImportarDesdeNube.this);
                    
                    // looping through All Products
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject c = products.getJSONObject(i);
                        
                        // Storing each json item in variable
                        String id = c.getString(TAG_PID_PAGOS);
                        // The credit id arrives under idCredito and is parsed as an int.
                        // Non-numeric text throws NumberFormatException, which is not caught here.
                        int idCredito = Integer.parseInt(String.valueOf(c.getString(TAG_PID_CREDITO)));
                        String concepto = c.getString(TAG_CONCEPTO_PAGOS);
                        String formaPago = c.getString(TAG_FORMA_PAGOS);
                        String fecha = c.getString(TAG_FECHA_PAGOS);
                        double importe = Double.parseDouble(String.valueOf(c.getString(TAG_IMPORTE_PAGOS)));
                        
                        // The match key is concept, payment method, date and amount. A payment
                        // that matches these but points to another credit id is skipped.
                        List lista = conexionPagos.ConsultarPagosporValida(concepto, formaPago, fecha, importe);
        				

        						if(lista.size()>0){
        							// record already exists
        						}else{
        							
        							PagosDTO datosPagos = new PagosDTO();
        							
        							datosPagos.setCredito(concepto);
        							datosPagos.setFechaPago(fecha);
        							datosPagos.setMontoPago(importe);
        							datosPagos.setFormaPago(formaPago);
        		   					datosPagos.setIdCredito(idCredito);
        							 
        							 if(conexionPagos.insertaPagos(datosPagos)){
        								 Log.e("Datos",importe+"");
        							 }else{      	
        								 Log.e("No entro",importe+"");
        							 }
        							
        						}
                    }
                }else{
                    // no products found
                    // Launch main activity
                    Intent i = new Intent(getApplicationContext(),MainActivity.class);
                    // Closing all previous activities
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // A failed payment reply opens MainActivity, and the savings step still
                    // follows.
                    startActivity(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
			
			return true;
		}
		
		@Override
		protected void onPostExecute(final Boolean success) {
			
            // dismiss the dialog once done
			if (this.dialog.isShowing()) {
				this.dialog.dismiss();
			}
            // Next link: savings are imported after payments.
            new ImportarAhorrosCSVTask().execute("");
			
		}	
	}
	
	/*
	 * 
	 * END PAGOS
	 * 
	 * */
	
	/*
	 * 
	 * BEGIN AHORROS
	 * 
	 * */
	
	class ImportarAhorrosCSVTask extends AsyncTask<String, Void, Boolean> {
		private final ProgressDialog dialog = new ProgressDialog(ctx);
		@Override
		protected void onPreExecute() {
			this.dialog.setMessage(getResources().getString(R.string.ImportAhorros));
			this.dialog.show();
		}
		@Override
		protected Boolean doInBackground(final String... args) {
			
			// Building Parameters
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("mail", mail);
            params.put("password", password);
 
            // getting JSON Object
            JSONObject json = jsonParser.makeHttpRequest(url_importa_ahorros,"POST", params);
            
			// check log cat for response
            Log.e("Create Response", json.toString());

            Log.d("All Products: ", json.toString());

            BaseDaoDeudas conAhorros = new BaseDaoDeudas(ImportarDesdeNube.this);
            
            try {
                // Checking for SUCCESS TAG
                int success = json.getInt(TAG_SUCCESS);
                // Feeds the final all-six comparison in the categories task.
                exitosoAhorros = json.getInt(TAG_SUCCESS);

                if (success == 1) {
                    // products found
                    // Getting Array of Products
                    products = json.getJSONArray(TAG_PRODUCTS);
                    
                    // array contains of values
					Categorias = new String[products.length()];
					
					// array contains idCategorias
                    idCate = new int[products.length()];
                    
                    // looping through All Products
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject c = products.getJSONObject(i);
                        
                        // Storing each json item in variable
                        String id = c.getString(TAG_PID_AHORROS);
                        String concepto = c.getString(TAG_CONCEPTO_AHORROS);
                        String fecha = c.getString(TAG_FECHA_AHORROS);
                        double importe = Double.parseDouble(String.valueOf(c.getString(TAG_IMPORTE_AHORROS)));
                        
                        // Savings rows have no type or image, so the match uses only concept, date
                        // and amount.
                        List lista = conAhorros.ConsultarAhorrosporValida(concepto, fecha, importe);
        				

        						if(lista.size()>0){
        							// record already exists
        						}else{
        							
        							AhorroDTO datosAhorros = new AhorroDTO();
        							
        							datosAhorros.setConceptoAhorro(concepto);
        							datosAhorros.setFechaAhorro(fecha);
        							datosAhorros.setAhorro(importe);
        							 
        							 if(conAhorros.insertarAhorro(datosAhorros)){
        								 Log.e("Datos",importe+"");
        							 }else{      	
        								 Log.e("No entro",importe+"");
        							 }
        							
        						}
                    }
                }else{
                    // no products found
                    // Launch main activity
                    Intent i = new Intent(getApplicationContext(),MainActivity.class);
                    // Closing all previous activities
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // A failed savings reply opens MainActivity, and the categories step still
                    // runs.
                    startActivity(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
			
			return true;
		}
		
		@Override
		protected void onPostExecute(final Boolean success) {
			
            // dismiss the dialog once done
			if (this.dialog.isShowing()) {
				this.dialog.dismiss();
			}
            
            // The last link follows; its onPostExecute reports the result of the whole chain.
            new ImportarCategoriasCSVTask().execute("");
			
		}	
	}
	
	/*
	 * 
	 * END AHORROS
	 * 
	 * */
	
	/*
	 * 
	 * BEGIN CATEGORIAS
	 * 
	 * */
	
	class ImportarCategoriasCSVTask extends AsyncTask<String, Void, Boolean> {
		private final ProgressDialog dialog = new ProgressDialog(ctx);
		@Override
		protected void onPreExecute() {
			this.dialog.setMessage(getResources().getString(R.string.ImportCate));
			this.dialog.show();
		}
		@Override
		protected Boolean doInBackground(final String... args) {
			
			// Building Parameters
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("mail", mail);
            params.put("password", password);
 
            // getting JSON Object
            JSONObject json = jsonParser.makeHttpRequest(url_importa_categorias,"POST", params);
            
			// check log cat for response
            Log.e("Create Response", json.toString());

            Log.d("All Products: ", json.toString());
            
            BaseDaoGastos conexionGastos = new BaseDaoGastos(ImportarDesdeNube.this);

            try {
                // Checking for SUCCESS TAG
                int success = json.getInt(TAG_SUCCESS);
                // The last success code set before the final comparison in onPostExecute.
                exitosoCategorias = json.getInt(TAG_SUCCESS);

                if (success == 1) {
                    // products found
                    // Getting Array of Products
                    products = json.getJSONArray(TAG_PRODUCTS);
                    
                    // array contains of values
					Categorias = new String[products.length()];
					
					// array contains idCategorias
                    idCate = new int[products.length()];
                    
                    BaseDaoCateGastos conCate = new BaseDaoCateGastos(ImportarDesdeNube.this);
                    
                    // looping through All Products
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject c = products.getJSONObject(i);
                        
                        // Storing each json item in variable
                        String id = c.getString(TAG_PID_CATEGORIA);
                        String tipoGasto = c.getString(TAG_TIPOGASTO_CATEGORIA);
                        String categoria = c.getString(TAG_CATE_CATEGORIA);
                        int imagen = Integer.parseInt(String.valueOf(c.getString(TAG_IMAGEN_CATEGORIA)));
                        
                        // The match uses all three stored fields, so only an exact duplicate of
                        // type, category and image is skipped.
                        List list = conCate.ConsultarCategoriasporValida(tipoGasto, categoria, imagen);
        				

        						// Example: a server category whose type, name and image already
        						// exist locally yields a non-empty list and is not inserted again.
        						if(list.size()>0){
        							// record already exists
        						}else{
        							
        							CateGastoDTO datosCate = new CateGastoDTO();
        								
        							datosCate.setStrCategoria(categoria);
        							datosCate.setStrTipoGasto(tipoGasto);
        							datosCate.setStrImagen(imagen);
        								
        							 if(conCate.insertarCategoriaGastos(datosCate)){
        								 Log.e("Datos",imagen+"");
        							 }else{      	
        								 Log.e("No entro",imagen+"");
        							 }
        							
        						}
                    }
                }else{
                    // no products found
                    // Launch main activity
                    Intent i = new Intent(getApplicationContext(),MainActivity.class);
                    // Closing all previous activities
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Even here a failed reply opens MainActivity while the task still returns
                    // true.
                    startActivity(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
			
			return true;
		}
		
		@Override
		protected void onPostExecute(final Boolean success) {
    		// Logs the six codes gathered across the chain before deciding which toast to show.
    		Log.e("exitosoIngreso",exitosoIngreso+"");
    		Log.e("exitosoGasto",exitosoGasto+"");
    		Log.e("exitosoDeudas",exitosoDeudas+"");
    		Log.e("exitosoPagos",exitosoPagos+"");
    		Log.e("exitosoAhorros",exitosoAhorros+"");
    		Log.e("exitosoCategorias",exitosoCategorias+"");
			// dismiss the dialog once done
			if (this.dialog.isShowing()) {
				this.dialog.dismiss();
			}
    		
    		// All six equal to 1 shows ImportacionExitosa. Otherwise any 0 shows ErrorExportCate.
    		// Codes that mix 1 with other values show nothing: 1,1,0,1,1,1 gives the error toast,
    		// while 1,1,2,1,1,1 gives no toast.
    		if(exitosoIngreso == 1 && exitosoGasto == 1 && exitosoDeudas == 1 && exitosoPagos == 1 && exitosoAhorros == 1 && exitosoCategorias == 1){
    			Toast.makeText(ImportarDesdeNube.this, getResources().getString(R.string.ImportacionExitosa), Toast.LENGTH_SHORT).show();
    		}else if(exitosoIngreso == 0 || exitosoGasto == 0 || exitosoDeudas == 0 || exitosoPagos == 0 || exitosoAhorros == 0 || exitosoCategorias == 0){	
    			Toast.makeText(ImportarDesdeNube.this, getResources().getString(R.string.ErrorExportCate), Toast.LENGTH_SHORT).show();
    		}
			
		}	
	}
	
	/*
	 * 
	 * END CATEGORIAS
	 * 
	 * */
	
	class ConsultaUsuarios extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread Show Progress Dialog
         * */
        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled, so the screen stays blocked while the credentials
            // are checked. It is kept in the pDialog field so that onPostExecute can dismiss it.
            super.onPreExecute();
            pDialog = new ProgressDialog(ImportarDesdeNube.this);
            pDialog.setMessage(getResources().getString(R.string.ValidaUser));
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * Validating user
         * */
        protected String doInBackground(String... args) {
        	// Posts mail and password to the validation endpoint. The method always returns null,
        	// because its result travels through the exitoso field instead.
        	Log.e("mail",mail);
 
            // Building Parameters
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("mail", mail);
            params.put("password", password);
 
            // getting JSON Object
            JSONObject json = jsonParser.makeHttpRequest(url_valida_user,"POST", params);
            
			// check log cat for response
            Log.e("Create Response", json.toString());
 
            	// success
                try {
                    // Checking for SUCCESS TAG
                    int success = json.getInt(TAG_SUCCESS);
                    // Stored on the activity so that onPostExecute on the UI thread can read it. A
                    // reply without a success key leaves exitoso at its previous value.
                    exitoso = json.getInt(TAG_SUCCESS);
                    
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            return null;
        }
 
        /**
         * After completing background task Dismiss the progress dialog
         * **/
        protected void onPostExecute(String file_url) {
        	// Runs on the UI thread after doInBackground. It closes the dialog and picks the next
        	// step from exitoso.
        	Log.e("exitoso...",exitoso+"");
        	
            // dismiss the dialog once done
            pDialog.dismiss();
            
            // Only a code of exactly 1 starts ImportIngresosCSVTask. Any other value shows
            // AccesoIncorrecto, and no table is touched.
            if(exitoso == 1){
            	new ImportIngresosCSVTask().execute("");
            }else{
            	Toast.makeText(ImportarDesdeNube.this,getResources().getString(R.string.AccesoIncorrecto),Toast.LENGTH_SHORT).show();
            	
            }
            
        }
    }
}
