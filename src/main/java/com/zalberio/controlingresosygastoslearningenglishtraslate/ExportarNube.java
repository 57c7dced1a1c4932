/*
 * Uploads the app's local finance records to a remote service and restores them from a CSV file,
 * all from one Android screen. A tap on tonube captures the mail and password and checks them with
 * CreateNewProduct. Only a success code of 1 starts a fixed chain of AsyncTasks (incomes,
 * expenses, debts, payments, savings, expense categories), where each onPostExecute starts the
 * next stage and each doInBackground posts one request per local row. Each stage stores its code
 * in an exitoso field, and InsertaCategorias combines them into one toast. Import goes from a file
 * picker through onActivityResult, which stores filepath for ImportDatabaseCSVTask; that task
 * empties six tables inside open transactions and refills them from the titled sections that
 * ExportDatabaseCSVTask writes.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.zalberio.controlingresosygastoslearningenglishtraslate.utilerias.JSONParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.LineNumberReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, so onClick below has to tell the send button and the
 * back arrow apart by view id.
 */
public class ExportarNube extends Activity implements OnClickListener{

	/**
	 * One progress dialog per network stage, so each stage shows its own message. onDestroy
	 * cancels whichever of them is still showing.
	 */
	private ProgressDialog pDialog, pDialogIngresos,pDialogGastos,pDialogDeudas,pDialogPagos,pDialogAhorros,pDialogCate;
	/**
	 * Request code passed to startActivityForResult by the picker listener; onActivityResult only
	 * acts when the returned code matches it.
	 */
	public static final int requestcode=1;
	JSONParser jsonParser = new JSONParser();
	JSONParser jParser = new JSONParser();
	String variableInserta = "";
	Context ctx = this;
	TextView lbl,txtImportar,txtanalisisdato;
	/**
	 * Path of the CSV to import. onActivityResult sets it before the import task starts, and
	 * ImportDatabaseCSVTask opens it as a plain File.
	 */
	String filepath ="";
	BaseDaoColores conexionesColores = new BaseDaoColores(this);
	/**
	 * Row count of the color table, set by consultaColores. Both theming routines change colors
	 * only when it is above zero.
	 */
	int liscol=0;
	EditText name,pwd,ePassword,edMail;
	/**
	 * Copied from the two input fields on every click. Every background task reads these copies,
	 * not the EditTexts, which is why onClick can clear the inputs right after starting the
	 * upload.
	 */
	String mail,password;
	Button tonube,btnimport,btnactualizadeudas,btnExport;
	Button btncancelcardeudas,btnconsultardeudas;
	Button btnaceptareliminar,btncancelareliminarpregunta;
	Button btneliminardeuda,btnmenufromdeudas;
	Button btncancelarfromdeudas,btnactdeudas;
	private PopupWindow pwindoelimina;
	private ImageView img_flecha;
	final Context context = this;
	String licenciaValida="";
	String licVigente="";
	/**
	 * Both start true in onCreate and are set to false unless the license provider reported a
	 * status of exactly "1".
	 */
	boolean licencia;
	boolean captura;
	/**
	 * The authority, URI and column names used by consultaLicencia to read the license status from
	 * another app's content provider; id and estatus form the query projection.
	 */
	static final String PROVIDER_NAME = "com.zalberio.LicenciaFormaPagoLearningEnglishEnglish";
	static final String URL = "content://" + PROVIDER_NAME + "/licencia";
	static final Uri CONTENT_URI = Uri.parse(URL);
	static final String id = "id";
	static final String estatus = "Estatus";
	static final String TABLE_NAME = "licencia";
	static final int DATABASE_VERSION = 1;
	/**
	 * Result code of each stage: validation, incomes, expenses, debts, payments, savings and
	 * categories. As instance ints they start at 0, and a stage whose response cannot be read
	 * keeps whatever value the field already held.
	 */
	int exitoso, exitosoIngreso,exitosoGasto,exitosoDeudas,exitosoPagos,exitosoAhorros,exitosoCategorias;
	List listasColores;
	
	 /**
	  * Server endpoints, one per upload stage plus user validation. Each stage posts form fields
	  * to its own address and reads the TAG_SUCCESS key of the JSON reply.
	  */
	 private static String url_insert_user = "https://www.finanzas-sync.example/learningenglish/insert_user.php";
	 private static String url_create_ingresos = "https://www.finanzas-sync.example/learningenglish/insert_ingresos.php";
	 private static String url_create_gastos = "https://www.finanzas-sync.example/learningenglish/insert_gastos.php";
	 private static String url_create_deudas = "https://www.finanzas-sync.example/learningenglish/insert_deudas.php";
	 private static String url_create_ahorros = "https://www.finanzas-sync.example/learningenglish/insert_ahorros.php";
	 private static String url_create_pagos = "https://www.finanzas-sync.example/learningenglish/insert_pagos.php";
	 private static String url_create_cate = "https://www.finanzas-sync.example/learningenglish/insert_categorias.php";
	 private static String url_valida_user = "https://www.finanzas-sync.example/learningenglish/valida_user.php";
	 private static String url_all_products = "https://www.finanzas-sync.example/learningenglish/get_cuestion.php";
	 /**
	  * Key read from every server reply. Validation treats 1 as success; the upload summary
	  * accepts 1 or 2 and treats 0 as an error.
	  */
	 private static final String TAG_SUCCESS = "success";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exporta_nube);
		
		tonube = (Button) findViewById(R.id.tonube);
		tonube.setOnClickListener(this);
		
		img_flecha =(ImageView)findViewById(R.id.img_flecha);
		img_flecha.setOnClickListener(this);
		
		name = (EditText) findViewById(R.id.name);
		pwd = (EditText) findViewById(R.id.password);
		txtImportar = (TextView) findViewById(R.id.txtImportar);
		
		// Must run before the check below, because it is what fills licVigente.
		consultaLicencia();
		licencia=true;
		captura=true;
		// Only the exact text "1" (in any letter case) keeps licencia true. For example, "0", or
		// the empty string left when the provider has no rows or the query fails, turns both
		// licencia and captura false.
		if(!licVigente.equalsIgnoreCase("1"))
			licencia=false;
		
		if(licencia==false)
			captura=false;
		
		
		// Has to come after tonube is found above, since cambiaColor sets that button's
		// background.
		consultaColores();
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	/**
	 * Queries the license provider for id and status and keeps the status in licVigente.
	 */
	public void consultaLicencia(){
		  try {String[] projection=new String[]{
				  id,
				  estatus
		  		};
		  final Uri clientesUri = Uri.parse(URL);
		  final Cursor cur = getContentResolver().query(clientesUri, projection, null, null,null);
		   String licenciaFinal="";   
		  	  // Walks every row, so the status of the last row is the one kept. An empty cursor
		  	  // leaves licVigente unchanged.
		  	  if (cur.moveToFirst()) {
				   int colid = cur.getColumnIndex(id);
				   int colfecha = cur.getColumnIndex(estatus);
				  do {
		            String sids = cur.getString(colid);
		            String estatusLicencia = cur.getString(colfecha);
		            licenciaFinal=estatusLicencia;
		            Log.e("licenciaFinalMain", licenciaFinal);
		            
		            // licenciaFinal and sids are only built and logged; licVigente is the value
		            // onCreate reads.
		            licVigente = estatusLicencia;
		          } while (cur.moveToNext());
		  	  }
		 }catch (Exception e) {
		  Log.e("MainActivity", e.getMessage(), e);
		 }
	}
	
	/**
	 * Accept action of the confirmation popup: opens a system picker for any file type, and the
	 * chosen file comes back to onActivityResult under requestcode.
	 */
	private OnClickListener eliminar = new OnClickListener() {
		@Override
		public void onClick(View v) {

			Intent fileintent = new Intent(Intent.ACTION_GET_CONTENT);
			fileintent.setType("*/*");
			try {
				startActivityForResult(fileintent, requestcode);
			} catch (ActivityNotFoundException e) {
				txtImportar.setVisibility(View.VISIBLE);
				txtImportar.setText("You need file explorer, you can find it in Google play");
			}

			// Dismissed in both cases, after the picker was launched or after the message was
			// shown.
			pwindoelimina.dismiss();

		}
	};

	// Cancelar la eliminación
	private OnClickListener cancel_eliminar = new OnClickListener() {
		@Override
		public void onClick(View v) {

			pwindoelimina.dismiss();

		}
	};
	
	
	/**
	 * Builds and shows a centered confirmation popup that warns that current records will be
	 * replaced, wires its accept and cancel buttons to the two listeners above, and themes it like
	 * the main screen.
	 */
	private void initiatePopupWindowElimina() {
		try {

			LayoutInflater inflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout1 = inflater1.inflate(R.layout.pregunta_eliminar,
					(ViewGroup) findViewById(R.id.eliminar_popup));
			// The popup is kept in pwindoelimina so the two button listeners can dismiss it.
			pwindoelimina = new PopupWindow(context);
			pwindoelimina.setContentView(layout1);
			pwindoelimina.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
			pwindoelimina.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
			// Focusable so the popup takes key and touch input while it is open.
			pwindoelimina.setFocusable(true);
			pwindoelimina.showAtLocation(layout1, Gravity.CENTER, 0, 0);

			// Aceptar la eliminación
			btnaceptareliminar = (Button) layout1.findViewById(R.id.btnaceptarfromeliminarpregunta);
			btnaceptareliminar.setOnClickListener(eliminar);

			// Cancelar la eliminación
			btncancelareliminarpregunta = (Button) layout1.findViewById(R.id.btnancancelarfrompregunta);
			btncancelareliminarpregunta.setOnClickListener(cancel_eliminar);
			
			txtanalisisdato = (TextView)layout1.findViewById(R.id.txtanalisisdato);
			txtanalisisdato.setText("It will to delete current records. Do you want to continue?'");
			
			BaseDaoColores conexiones = new BaseDaoColores(this);
			// Same color lookup as cambiaColor, repeated here because the popup has its own root
			// view and buttons.
			List listas = conexiones.llenarColores();
			
			String colorFondo = "";
			
			int col = liscol;
			
			Log.e("col num", ""+col);

			// Only the last row's background name is kept. It selects one of seven blocks below
			// (azul, morado, naranja, turquesa, rojo, verde, negro); any other name, or a color
			// table with no rows (col 0), leaves the popup's layout colors unchanged.
			for (Object datos2 : listas) {
				ColorDTO elementosE = (ColorDTO) datos2;
				colorFondo = elementosE.getFondoColor();
				elementosE.getColorBoton();
				}
				
			//Color 1
			
		  if(col > 0 && colorFondo.equals("azul")){
				
				layout1.setBackgroundColor(Color.parseColor("#094fa4"));
				btnaceptareliminar.setBackgroundResource(R.color.azul);
				btncancelareliminarpregunta.setBackgroundResource(R.color.azul);
			}
			
			//Color 2
			if(col > 0 && colorFondo.equals("morado")){
				
				layout1.setBackgroundColor(Color.parseColor("#800080"));
				btnaceptareliminar.setBackgroundResource(R.color.morado);
				btncancelareliminarpregunta.setBackgroundResource(R.color.morado);
			}
			
			//Color 3
				
			if(col > 0 && colorFondo.equals("naranja")){
				
				layout1.setBackgroundColor(Color.parseColor("#f5891d"));
				btnaceptareliminar.setBackgroundResource(R.color.naranja);
				btncancelareliminarpregunta.setBackgroundResource(R.color.naranja);
			}
			
			//Color 4
			
			if(col > 0 && colorFondo.equals("turquesa")){
				
				layout1.setBackgroundColor(Color.parseColor("#7eb6bb"));
				btnaceptareliminar.setBackgroundResource(R.color.turquesa);
				btncancelareliminarpregunta.setBackgroundResource(R.color.turquesa);
			}
			
			//Color 5
			
			if(col > 0 && colorFondo.equals("rojo")){
				
				layout1.setBackgroundColor(Color.parseColor("#9E0000"));
				btnaceptareliminar.setBackgroundResource(R.color.rojo);
				btncancelareliminarpregunta.setBackgroundResource(R.color.rojo);
			}
			
			//Color 6
			
			if(col > 0 && colorFondo.equals("verde")){
				
				layout1.setBackgroundColor(Color.parseColor("#428b12"));
				btnaceptareliminar.setBackgroundResource(R.color.verde);
				btncancelareliminarpregunta.setBackgroundResource(R.color.verde);
			}
			
			//Color 7
			
			if(col > 0 && colorFondo.equals("negro")){
			
				layout1.setBackgroundColor(Color.parseColor("#000000"));
				// For "negro" the buttons use colorgrisdegradado rather than a resource of the
				// same name.
				btnaceptareliminar.setBackgroundResource(R.color.colorgrisdegradado);
				btncancelareliminarpregunta.setBackgroundResource(R.color.colorgrisdegradado);
			}

		} catch (Exception e) {
			// A failure while inflating or theming is printed, and the popup keeps whatever was
			// applied before it.
			e.printStackTrace();
		}
	}
	
	/**
	 * Counts the stored color rows and only themes the screen when there is at least one.
	 */
	private void consultaColores(){
		 List listasColores = conexionesColores.llenarColores();
		 // Fills the shared liscol that both cambiaColor and the popup check before they apply
		 // colors.
		 liscol = listasColores.size();
		 
		 if(liscol > 0)
		 cambiaColor();
	 }
	
	/**
	 * Applies the saved theme to the screen root and the send button. It reads the color rows
	 * again and uses the background name of the last row.
	 */
	public void cambiaColor() {
		BaseDaoColores conexiones = new BaseDaoColores(this);
		List listas = conexiones.llenarColores();
		
		String colorFondo = "";
		int col = liscol;
		
		Log.e("col num", ""+col);

		for (Object datos2 : listas) {
			ColorDTO elementosE = (ColorDTO) datos2;
			colorFondo = elementosE.getFondoColor();
			elementosE.getColorBoton();
			}
		
		// Root layout of the screen; its background is the one set by the blocks below.
		RelativeLayout li = (RelativeLayout) findViewById(R.id.importaexporta);
		
		//Color 1
		
		if(col > 0 && colorFondo.equals("azul")){
				
			// Each block pairs a fixed background hex value with a color resource for tonube. A
			// name that matches none of them leaves the layout's colors unchanged.
			li.setBackgroundColor(Color.parseColor("#094fa4"));
			tonube.setBackgroundResource(R.color.azul);
		}
		
		//Color 2
		if(col > 0 && colorFondo.equals("morado")){
		
			li.setBackgroundColor(Color.parseColor("#800080"));
			tonube.setBackgroundResource(R.color.morado);
		}
		
		//Color 3
			
		if(col > 0 && colorFondo.equals("naranja")){
			
			li.setBackgroundColor(Color.parseColor("#f5891d"));
			tonube.setBackgroundResource(R.color.naranja);
		}
		
		//Color 4
		
		if(col > 0 && colorFondo.equals("turquesa")){
			
			li.setBackgroundColor(Color.parseColor("#7eb6bb"));
			tonube.setBackgroundResource(R.color.turquesa);
		}
		
		//Color 5
		
		if(col > 0 && colorFondo.equals("rojo")){
			
			li.setBackgroundColor(Color.parseColor("#9E0000"));
			tonube.setBackgroundResource(R.color.rojo);
		}
		
		//Color 6
		
		if(col > 0 && colorFondo.equals("verde")){
		
			li.setBackgroundColor(Color.parseColor("#428b12"));
			tonube.setBackgroundResource(R.color.verde);
		}
		
		//Color 7
		
		if(col > 0 && colorFondo.equals("negro")){
			
			li.setBackgroundColor(Color.parseColor("#000000"));
			tonube.setBackgroundResource(R.color.colorgrisdegradado);
		}
		
	}
	
	/**
	 * Copies a content URI into the app cache so the import can read it with FileReader, which
	 * needs a real file path.
	 */
	static String copiaTemporal(Context context, Uri uri) {
		try {
			InputStream entrada = context.getContentResolver().openInputStream(uri);
			// Always the same name, so each import overwrites the previous copy.
			File destino = new File(context.getCacheDir(), "importar.csv");
			OutputStream salida = new FileOutputStream(destino);
			// Copies in 8 KB blocks; read returns -1 at end of stream, and only the bytes actually
			// read are written each time.
			byte[] bytes = new byte[8192];
			int leidos;
			while ((leidos = entrada.read(bytes)) != -1) {
				salida.write(bytes, 0, leidos);
			}
			entrada.close();
			salida.close();
			// On success the caller gets the cache path, for example <cacheDir>/importar.csv.
			return destino.getPath();
		} catch (IOException e) {
			Log.e("MainActivity", e.getMessage(), e);
			// On an I/O error the caller gets the URI's own path instead of the copy, and the
			// error is logged.
			return uri.getPath();
		}
	}

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	  // A null Intent, which a cancelled picker can return, skips everything below.
	  if (data != null) {

		switch (requestCode) {
	  case requestcode: { 
		  // Content URIs are copied to the cache first; any other scheme uses the URI path
		  // directly, for example a file URI gives its path as is.
		  filepath = "content".equals(data.getData().getScheme()) ? copiaTemporal(this, data.getData()) : data.getData().getPath();
		  
      // The import task reads filepath, so filepath has to be set, as it is just above, before the
      // task starts.
      if(resultCode == RESULT_OK){  // if we are here, everything processed successfully
	  try {
	  new ImportDatabaseCSVTask().execute("");
	  }
	  catch (Exception e) {
	  Log.e("Error in MainActivity", e.toString());
	  }
	  }
	  else{
	  try {
	  // Any other result code only shows a dialog with a title, and no tables are touched.
	  Dialog d = new Dialog(ExportarNube.this);  d.setTitle("Only file CSV"); d.show();  
	  } 
	  catch (Exception ex) {
	  Dialog d = new Dialog(ExportarNube.this);  d.setTitle(ex.getMessage().toString() + "second"); d.show(); 
	  }
	  }
      break;
	   }
      }
      }
  }
  
	@Override
	public void onDestroy(){
		super.onDestroy();
	    if (pDialog != null) {
	    	if(pDialog.isShowing()){
	        pDialog.cancel();
	    	}
	    }
	    if (pDialogIngresos != null) {
	    	if(pDialogIngresos.isShowing()){
	    		pDialogIngresos.cancel();
	    	}
	    }
	    if (pDialogGastos != null) {
	    	if(pDialogGastos.isShowing()){
	    		pDialogGastos.cancel();
	    	}
	    }
	    if (pDialogDeudas != null) {
	    	if(pDialogDeudas.isShowing()){
	    		pDialogDeudas.cancel();
	    	}
	    }
	    if (pDialogPagos != null) {
	    	if(pDialogPagos.isShowing()){
	    		pDialogPagos.cancel();
	    	}
	    }
	    if (pDialogAhorros != null) {
	    	if(pDialogAhorros.isShowing()){
	    		pDialogAhorros.cancel();
	    	}
	    }
	    if (pDialogCate != null) {
	    	if(pDialogCate.isShowing()){
	    		pDialogCate.cancel();
	    	}
	    }
	}
	
	
	@Override
	public void onClick(View vista) {
		
		// Read on every click, including the back arrow, so the shared mail and password copies
		// always match the last click.
		mail = name.getText().toString();
		password = pwd.getText().toString();
		
		// Each id is compared with the id of the view found in the layout, not with the R constant
		// directly.
		if (vista.getId() == findViewById(R.id.tonube).getId()) {
			
			// Empty mail is rejected first, then empty password, each with its own toast; only
			// when both are non-empty does the upload start.
			if (mail.equals("") || mail == null) {

				Toast.makeText(this, getResources().getString(R.string.ColocaUser), Toast.LENGTH_SHORT)
						.show();
			} else if (password.equals("") || password == null) {

				Toast.makeText(this, getResources().getString(R.string.ColocaPassword), Toast.LENGTH_SHORT).show();
			} else {

					try {
						
						// Starts only the validation step; the later stages run one after another
						// from each task's onPostExecute.
						new CreateNewProduct().execute("");
						
				    // Clearing the inputs here does not change the request, because the task reads
				    // the mail and password copies taken at the top of onClick.
				    name.setText("");
				    pwd.setText("");
						
					} catch (Exception e) {
						Log.e("Error in MainActivity", e.toString());
					}
					
					
			}
			}
		
		// Back arrow: swaps in the back icon, then leaves the screen after a short delay.
		if (vista.getId() == findViewById(R.id.img_flecha).getId()) {
			
			// The icon change is visible for the 100 ms before the timer task below runs.
			img_flecha.setImageResource(R.drawable.flecha_back);
			
				// Runs on the Timer's own thread after 100 ms: finishes this screen and opens
				// MenuNube.
				TimerTask task = new TimerTask() {
				    @Override
				    public void run() {
				 
				        finish();
						Intent linsertar = new Intent(ExportarNube.this, MenuNube.class);
						startActivity(linsertar);
						
				    }
				};

				Timer timer = new Timer();
				timer.schedule(task, 100);

		}
		}


/**
 * First step of the upload: sends the mail and password to the validation endpoint and starts the
 * upload chain only when the reply's success code is 1.
 */
class CreateNewProduct extends AsyncTask<String, String, String> {

	/**
	 * Before starting background thread Show Progress Dialog
	 * */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Each run creates a new dialog and stores it in the shared pDialog field, which
		// onPostExecute and onDestroy both use.
		pDialog = new ProgressDialog(ExportarNube.this);
		pDialog.setMessage(getResources().getString(R.string.ValidaUser));
		pDialog.setIndeterminate(false);
		// Not cancelable, so the back key does not close the dialog while the request is running.
		pDialog.setCancelable(false);
		pDialog.show();
	}

	/**
	 * Validating the user on the server
	 * */
	protected String doInBackground(String... args) {

		// Posts the mail and password as form fields and stores the reply's success code in
		// exitoso; the return value is always null, so onPostExecute relies only on exitoso.
		Log.e("mail", mail);
		// Building Parameters
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mail", mail);
		params.put("password", password);

		// getting JSON Object
		JSONObject json = jsonParser.makeHttpRequest(url_valida_user,
				"POST", params);

		// check log cat fro response
		Log.e("Create Response", json.toString());

		// check for success tag
		try {
			// If the reply has no success key, JSONException is printed and exitoso keeps its
			// previous value, which is 0 on a fresh screen.
			exitoso = json.getInt(TAG_SUCCESS);
			Log.e("exitoso",""+exitoso);
            
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * After completing background task Dismiss the progress dialog
	 * **/
	protected void onPostExecute(String file_url) {
		// dismiss the dialog once done
		try{
			// The dialog is dismissed before the result is checked, so it closes whether
			// validation passed or failed.
			if (pDialog != null) {
				if(pDialog.isShowing()){
					pDialog.dismiss();
				}
				}
			}catch(Exception e){
				Log.e("Error in MainActivity", e.toString());
			}
		
		
		// Only exactly 1 continues to the income upload; any other code, for example 0, shows the
		// access error toast and the chain stops here.
		if(exitoso==1){
			
			try {
				new InsertaIngresos().execute("");
			} catch (Exception e) {
				Log.e("Error in MainActivity", e.toString());
			}
		}
		else{
			Toast.makeText(ExportarNube.this, getResources().getString(R.string.AccesoIncorrecto), Toast.LENGTH_SHORT).show();
		}
		
		
	}

}

/**
 * Second stage: posts every local income row to the income endpoint, records one combined success
 * code in exitosoIngreso and then always starts the expense stage.
 */
class InsertaIngresos extends AsyncTask<String, String, String> {

	/**
	 * Before starting background thread Show Progress Dialog
	 * */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Stored in its own field so onPostExecute and onDestroy can close this stage's dialog
		// separately.
		pDialogIngresos = new ProgressDialog(ExportarNube.this);
		pDialogIngresos.setMessage(getResources().getString(R.string.ExportIngresos));
		pDialogIngresos.setIndeterminate(false);
		pDialogIngresos.setCancelable(false);
		pDialogIngresos.show();
	}

	/**
	 * Sending the incomes to the server
	 * */
	protected String doInBackground(String... args) {
		
		getDatabasePath("IngresosControl7.db");
		BaseDaoIngresos conexionIngresos = new BaseDaoIngresos(ExportarNube.this);
		// All income rows are loaded at once and sent one request per row, in the order the DAO
		// returns them.
		List listasIngresos = conexionIngresos.llenarConsultaIngresos();
		
		// With no rows nothing is sent and the stage counts as done with code 1, which the final
		// summary accepts as success.
		if(listasIngresos.size()>0){
			JSONObject json = null;
	         for(Object datos: listasIngresos){
	        	 IngresosDTO elementosIng = (IngresosDTO) datos;
	        	 String id = String.valueOf(elementosIng.getId());
	        	 String conIngreso= elementosIng.getNorecibo();
	        	 String tipoIngreso = elementosIng.getRfc();
	        	 String datefeinicial = elementosIng.getFecha();
	        	 String Importe = String.valueOf(elementosIng.getImporte());
	        	 String Imagen = String.valueOf(elementosIng.getImage());
	        	 String []valores = new String [] {id,conIngreso,tipoIngreso,datefeinicial,Importe,Imagen};
	        	 
	        	 Log.e("mail", mail);
	       	 
	     		// Building Parameters
	     		HashMap<String, String> params = new HashMap<String, String>();
	     		// The income concept goes out as conceptoIngreso and the income type as
	     		// tipoIngreso, taken from the DTO's Norecibo and Rfc values.
	     		params.put("conceptoIngreso", conIngreso);
	     	    params.put("tipoIngreso", tipoIngreso);
	     	    params.put("Image", Imagen);
	     	    params.put("fecha", datefeinicial);
	     	    params.put("importe", Importe);
	     		// Every row carries the validated mail so the server can attach it to that
	     		// account.
	     		params.put("mailuser", mail);
	       
	     		// getting JSON Object
	     		JSONObject respuesta = jsonParser.makeHttpRequest(url_create_ingresos,"POST", params);
	     		// Keeps the first reply whose success is 0 or missing; later replies replace json
	     		// only while it still holds a nonzero code. For replies with codes 1, 0, 1, json
	     		// ends on the second reply (0); if all replies are 1, json ends on the last one.
	     		if (json == null || json.optInt(TAG_SUCCESS, 0) != 0) json = respuesta;
	       
	     		// check log cat fro response
	     		Log.e("Create Response", json.toString());
	        	 
	         }
	         
	         // check for success tag
				try {
					// exitosoIngreso is the code of the reply kept above. If that reply was kept
					// because it had no success key, getInt throws and the field keeps its old
					// value.
					exitosoIngreso = json.getInt(TAG_SUCCESS);

				} catch (JSONException e) {
					e.printStackTrace();
				}
	         
		}
		else
			exitosoIngreso=1;

		return null;
	}

	/**
	 * After completing background task Dismiss the progress dialog
	 * **/
	protected void onPostExecute(String file_url) {
		// dismiss the dialog once done
		try{
			if (pDialogIngresos != null) {
				if(pDialogIngresos.isShowing()){
					pDialogIngresos.dismiss();
				}
				}
			}catch(Exception e){
				Log.e("Error in MainActivity", e.toString());
			}
		
		try {
			// Starts the expense stage whatever the income result was; failures only show up in
			// the final summary.
			new InsertaGastos().execute("");
		} catch (Exception e) {
			Log.e("Error in MainActivity", e.toString());
		}
	}

}

/**
 * Third stage: posts every expense row, replacing the stored image with a drawable id looked up
 * through the row's category, then starts the debt stage.
 */
class InsertaGastos extends AsyncTask<String, String, String> {

	/**
	 * Before starting background thread Show Progress Dialog
	 * */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialogGastos = new ProgressDialog(ExportarNube.this);
		pDialogGastos.setMessage(getResources().getString(R.string.ExportGastos));
		pDialogGastos.setIndeterminate(false);
		pDialogGastos.setCancelable(false);
		pDialogGastos.show();
	}

	/**
	 * Sending the expenses to the server
	 * */
	protected String doInBackground(String... args) {
		
		getDatabasePath("Gastos7.db");
		BaseDaoGastos conexion = new BaseDaoGastos(ExportarNube.this);
		// Expense rows come from the expense DAO; the category DAO below is used only to look up
		// each row's image.
		List listasGastos = conexion.llenarConsultaGastos();
		// Opened once and reused for the lookup of every row.
		BaseDaoCateGastos conexionesCate = new BaseDaoCateGastos(ExportarNube.this);
		
		if(listasGastos.size()>0){
			JSONObject json = null;
	         for(Object datos: listasGastos){
	        	 GastosDTO elementosIng = (GastosDTO) datos;
	        	 String id = String.valueOf(elementosIng.getId());
	        	 String conGastos= elementosIng.getConcepto();
	        	 String tipoGastos = elementosIng.getTipogasto();
	        	 String datefeinicial = elementosIng.getFecha();
	        	String Importe = String.valueOf(elementosIng.getTotal());
	        	 String Imagen = String.valueOf(elementosIng.getImage());
	        	 
	        	 // La imagen se toma del recurso drawable de la categoría del gasto
	        	 List listasCatego = conexionesCate.ConsultarImagen(elementosIng.getTipogasto());
	        	 // Every category row that matches the expense type overwrites Imagen, so the last
	        	 // match wins. With no match, Imagen stays the DTO's own image value.
	        	 for(Object datosCate: listasCatego){
	        		 CateGastoDTO elementosCate = (CateGastoDTO) datosCate;
	        	 // Resolves the category's stored name as a drawable in this app's package;
	        	 // getIdentifier returns 0 when no such drawable exists, so Imagen would be sent
	        	 // as "0".
	        	 int imagenTipoGasto = getResources().getIdentifier(""+elementosCate.getStrImagen(), "drawable", getPackageName());
	        	 Imagen = ""+imagenTipoGasto;
	        	 }

	        	 String formaPago = elementosIng.getFormaPago();
	        	 String []valores = new String [] {id,conGastos,tipoGastos,datefeinicial,Importe,Imagen,formaPago};
	        	 
	        	 Log.e("mail", mail);
	       	        
		       	 Log.e("conGastos", conGastos);
		       	 Log.e("tipoGastos", tipoGastos);
		       	 Log.e("Imagen", Imagen);
		       	 Log.e("datefeinicial", datefeinicial);
		       	 Log.e("importe", Importe);
		       	 Log.e("formaPago", formaPago);
		       	 
	     		// Building Parameters
	     		HashMap<String, String> params = new HashMap<String, String>();
	     		params.put("conceptoGastos", conGastos);
	     	    params.put("tipoGastos", tipoGastos);
	     	    params.put("Image", Imagen);
	     	    params.put("fecha", datefeinicial);
	     	    params.put("importe", Importe);
	     	    // Expenses are the only upload that includes the payment method next to the
	     	    // amount.
	     	    params.put("formaPago", formaPago);
	     		params.put("mailuser", mail);
	       
	     		// getting JSON Object
	     		JSONObject respuesta = jsonParser.makeHttpRequest(url_create_gastos,
	     				"POST", params);
	     		// Same rule as in the income stage: the first reply with success 0 or missing is
	     		// kept, otherwise the last reply is.
	     		if (json == null || json.optInt(TAG_SUCCESS, 0) != 0) json = respuesta;
	       
	     		// check log cat fro response
	     		Log.e("Create Response", json.toString());
	         
	         }
	         
	     	// check for success tag
				try {
					// An empty expense list sets 1 instead (the else branch below), so an account
					// with no expenses does not count as a failure.
					exitosoGasto = json.getInt(TAG_SUCCESS);

				} catch (JSONException e) {
					e.printStackTrace();
				}
		}
		else
			exitosoGasto=1;

		return null;
	}

	/**
	 * After completing background task Dismiss the progress dialog
	 * **/
	protected void onPostExecute(String file_url) {
		// dismiss the dialog once done
		try{
			if (pDialogGastos != null) {
				if(pDialogGastos.isShowing()){
					pDialogGastos.dismiss();
				}
				}
			}catch(Exception e){
				Log.e("Error in MainActivity", e.toString());
			}
		try {
			// Always moves on to the debt stage.
			new InsertaDeuda().execute("");
		} catch (Exception e) {
			Log.e("Error in MainActivity", e.toString());
		}
	}

}

/**
 * Fourth stage: posts every debt with its total and remaining amount, records exitosoDeudas and
 * starts the payment stage.
 */
class InsertaDeuda extends AsyncTask<String, String, String> {

	/**
	 * Before starting background thread Show Progress Dialog
	 * */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialogDeudas = new ProgressDialog(ExportarNube.this);
		pDialogDeudas.setMessage(getResources().getString(R.string.ExportDeudas));
		pDialogDeudas.setIndeterminate(false);
		pDialogDeudas.setCancelable(false);
		pDialogDeudas.show();
	}

	/**
	 * Sending the debts to the server
	 * */
	protected String doInBackground(String... args) {
		
		getDatabasePath("Deudas7.db");
		BaseDaoDeudas conexion = new BaseDaoDeudas(ExportarNube.this);
		// Debts, payments and savings are all read through the debt DAO.
		List listasDeudas = conexion.llenarConsultaDeudas();
		
		if(listasDeudas.size()>0){
			JSONObject json = null;
         for(Object datos: listasDeudas){
        	 DeudaDTO elementosIng = (DeudaDTO) datos;
        	 String id = String.valueOf(elementosIng.getId());
        	 String conceptoCredito = elementosIng.getConceptoCredito();
        	 String tipoCredito = elementosIng.getTipoDeuda();
        	 String datefeinicial = elementosIng.getFecha();
        	 String totalDeuda = String.valueOf(elementosIng.getTotalDeuda());
        	 String restaDeuda = String.valueOf(elementosIng.getRestaDeuda());
        	 String Imagen = String.valueOf(elementosIng.getImage());
        	 
        	 String []valores = new String [] {id,conceptoCredito,tipoCredito,datefeinicial,totalDeuda,restaDeuda,Imagen};
        	 
        	 Log.e("mail", mail);
     		 
     		 Log.e("conceptoCredito", conceptoCredito);
     		 Log.e("tipoCredito", tipoCredito);
     		 Log.e("Imagen", Imagen);
     		 Log.e("datefeinicial", datefeinicial);
     		 Log.e("totalDeuda", totalDeuda);
     		 Log.e("restaDeuda", restaDeuda);
     		 
     		// Building Parameters
     		HashMap<String, String> params = new HashMap<String, String>();
     		params.put("conceptoCredito", conceptoCredito);
     	    params.put("tipoCredito", tipoCredito);
     	    params.put("Image", Imagen);
     	    // The date, total and remaining amount go out under their own names; the remaining
     	    // amount is sent as totalRemanete.
     	    params.put("fechaCredito", datefeinicial);
     	    params.put("totalCredito", totalDeuda);
     	    params.put("totalRemanete", restaDeuda);
     		params.put("mailuser", mail);
       
     		// getting JSON Object
     		JSONObject respuesta = jsonParser.makeHttpRequest(url_create_deudas,
     				"POST", params);
     		// Same rule as the earlier stages: the first failing reply is kept, otherwise the last
     		// reply.
     		if (json == null || json.optInt(TAG_SUCCESS, 0) != 0) json = respuesta;
       
     		// check log cat fro response
     		Log.e("Create Response", json.toString());
         
         }
         
     		// check for success tag
			try {
				exitosoDeudas = json.getInt(TAG_SUCCESS);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else
			exitosoDeudas=1;

		return null;
	}

	/**
	 * After completing background task Dismiss the progress dialog
	 * **/
	protected void onPostExecute(String file_url) {
		// dismiss the dialog once done
		try{
			if (pDialogDeudas != null) {
				if(pDialogDeudas.isShowing()){
					pDialogDeudas.dismiss();
				}
				}
			}catch(Exception e){
				Log.e("Error in MainActivity", e.toString());
			}
		
		try {
			// Always moves on to the payment stage.
			new InsertaPagos().execute("");
		} catch (Exception e) {
			Log.e("Error in MainActivity", e.toString());
		}
	}

}

/**
 * Fifth stage: posts every payment read through the debt DAO, including the id of the debt it
 * belongs to, then starts the savings stage.
 */
class InsertaPagos extends AsyncTask<String, String, String> {

	/**
	 * Before starting background thread Show Progress Dialog
	 * */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialogPagos = new ProgressDialog(ExportarNube.this);
		pDialogPagos.setMessage(getResources().getString(R.string.ExportPagos));
		pDialogPagos.setIndeterminate(false);
		pDialogPagos.setCancelable(false);
		pDialogPagos.show();
	}

	/**
	 * Sending the payments to the server
	 * */
	protected String doInBackground(String... args) {
		
		getDatabasePath("Deudas7.db");
		BaseDaoDeudas conexion = new BaseDaoDeudas(ExportarNube.this);
		// Payments come from llenarConsultaPagos on the debt DAO, not from a separate payments
		// DAO.
		List listasDeudas = conexion.llenarConsultaPagos();
	
		if(listasDeudas.size()>0){
			JSONObject json = null;
		for(Object datos: listasDeudas){
        	 PagosDTO elementosIng = (PagosDTO) datos;
        	 String id = String.valueOf(elementosIng.getId());
        	 String idCredito = String.valueOf(elementosIng.getIdCredito());
        	 String fechaPago = elementosIng.getFechaPago();
        	 String conceptoCredito = elementosIng.getCredito();
        	 String formaPago = String.valueOf(elementosIng.getFormaPago());
        	 String MontoPago = String.valueOf(elementosIng.getMontoPago());
        	 
        	 String []valores = new String [] {id,idCredito,fechaPago,conceptoCredito,formaPago, MontoPago};
        	 
        	 Log.e("mail", mail);
     		 
     		 Log.e("idCredito", idCredito);
     		 Log.e("fechaPago", fechaPago);
     		 Log.e("conceptoCredito", conceptoCredito);
     		 Log.e("formaPago", formaPago);
     		 Log.e("MontoPago", MontoPago);
     		 
     		// Building Parameters
     		HashMap<String, String> params = new HashMap<String, String>();
     		params.put("conceptoCredito", conceptoCredito);
     	    params.put("fechaPago", fechaPago);
     	    // idCredito is sent as text from the DTO's numeric value, so the server gets the local
     	    // debt id as it is.
     	    params.put("idCredito", idCredito);
     	    params.put("formaPago", formaPago);
     	    params.put("MontoPago", MontoPago);
     		params.put("mailuser", mail);
       
     		// getting JSON Object
     		JSONObject respuesta = jsonParser.makeHttpRequest(url_create_pagos,
     				"POST", params);
     		// Same rule as the earlier stages: the first failing reply is kept, otherwise the last
     		// reply.
     		if (json == null || json.optInt(TAG_SUCCESS, 0) != 0) json = respuesta;
       
     		// check log cat fro response
     		Log.e("Create Response", json.toString());
         
         }
         
     		// check for success tag
			try {
				exitosoPagos = json.getInt(TAG_SUCCESS);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else
			exitosoPagos=1;
		
		return null;
	}

	/**
	 * After completing background task Dismiss the progress dialog
	 * **/
	protected void onPostExecute(String file_url) {
		// dismiss the dialog once done
		try{
			if (pDialogPagos != null) {
				if(pDialogPagos.isShowing()){
					pDialogPagos.dismiss();
				}
				}
			}catch(Exception e){
				Log.e("Error in MainActivity", e.toString());
			}
         
		try {
			// Always moves on to the savings stage.
			new InsertaAhorros().execute("");
		} catch (Exception e) {
			Log.e("Error in MainActivity", e.toString());
		}
	}

}

/**
 * Sixth stage: posts every savings entry (date, concept, amount) with the user's mail and then
 * starts the category stage.
 */
class InsertaAhorros extends AsyncTask<String, String, String> {

	/**
	 * Before starting background thread Show Progress Dialog
	 * */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialogAhorros = new ProgressDialog(ExportarNube.this);
		pDialogAhorros.setMessage(getResources().getString(R.string.ExportAhorros));
		pDialogAhorros.setIndeterminate(false);
		pDialogAhorros.setCancelable(false);
		pDialogAhorros.show();
	}

	/**
	 * Sending the savings to the server
	 * */
	protected String doInBackground(String... args) {
		
		getDatabasePath("Deudas7.db");
		BaseDaoDeudas conexion = new BaseDaoDeudas(ExportarNube.this);
		// Savings come from llenarAhorros on the debt DAO.
		List listasDeudas = conexion.llenarAhorros();
	
		if(listasDeudas.size()>0){
			JSONObject json = null;
		for(Object datos: listasDeudas){
        	 AhorroDTO elementosIng = (AhorroDTO) datos;
        	 String id = String.valueOf(elementosIng.getId());
        	 String fechaAhorro = elementosIng.getFechaAhorro();
        	 String conceptoAhorro = elementosIng.getConceptoAhorro();
        	 String montoAhorro = String.valueOf(elementosIng.getAhorro());
        	 
        	 String []valores = new String [] {id,fechaAhorro,conceptoAhorro,montoAhorro};
        	 
        	 
        	 Log.e("mail", mail);
     		 
     		 Log.e("fechaAhorro", fechaAhorro);
     		 Log.e("conceptoAhorro", conceptoAhorro);
     		 Log.e("montoAhorro", montoAhorro);
     		 
     		// Building Parameters
     		HashMap<String, String> params = new HashMap<String, String>();
     		// Savings carry no image or type, only these three values and the mail.
     		params.put("fechaAhorro", fechaAhorro);
     	    params.put("conceptoAhorro", conceptoAhorro);
     	    params.put("montoAhorro", montoAhorro);
     		params.put("mailuser", mail);
       
     		// getting JSON Object
     		JSONObject respuesta = jsonParser.makeHttpRequest(url_create_ahorros,
     				"POST", params);
     		// Same rule as the earlier stages: the first failing reply is kept, otherwise the last
     		// reply.
     		if (json == null || json.optInt(TAG_SUCCESS, 0) != 0) json = respuesta;
       
     		// check log cat fro response
     		Log.e("Create Response", json.toString());
         
         }
         
     		// check for success tag
			try {
				exitosoAhorros = json.getInt(TAG_SUCCESS);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else
			exitosoAhorros=1;
		
		return null;
	}

	/**
	 * After completing background task Dismiss the progress dialog
	 * **/
	protected void onPostExecute(String file_url) {
		// dismiss the dialog once done
		try{
			if (pDialogAhorros != null) {
				if(pDialogAhorros.isShowing()){
					pDialogAhorros.dismiss();
				}
				}
			}catch(Exception e){
				Log.e("Error in MainActivity", e.toString());
			}
         
		try {
			// Always moves on to the last stage, which also shows the summary.
			new InsertaCategorias().execute("");
		} catch (Exception e) {
			Log.e("Error in MainActivity", e.toString());
		}
	}

}

/**
 * Last stage: posts every expense category, reopens this screen when its combined code is nonzero
 * and shows one toast for the whole upload chain.
 */
class InsertaCategorias extends AsyncTask<String, String, String> {

	/**
	 * Before starting background thread Show Progress Dialog
	 * */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialogCate = new ProgressDialog(ExportarNube.this);
		pDialogCate.setMessage(getResources().getString(R.string.ExportCate));
		pDialogCate.setIndeterminate(false);
		pDialogCate.setCancelable(false);
		pDialogCate.show();
	}

	/**
	 * Sending the expense categories to the server
	 * */
	protected String doInBackground(String... args) {
		
		BaseDaoCateGastos conexionCategorias = new BaseDaoCateGastos(ExportarNube.this);
		// Categories are read through the category DAO, the same one the expense stage used for
		// image lookups.
		List listasCategorias = conexionCategorias.llenarCategoriaGastos();
	
		if(listasCategorias.size()>0){
			JSONObject json = null;
		for(Object datos: listasCategorias){
        	 CateGastoDTO elementosIng = (CateGastoDTO) datos;
        	 String id = String.valueOf(elementosIng.getId());
        	 String strTipoGasto = elementosIng.getStrTipoGasto();
        	 String strCategoria = elementosIng.getStrCategoria();
        	 String strImagen = String.valueOf(elementosIng.getStrImagen());
        	 
        	 String []valores = new String [] {id,strTipoGasto,strCategoria,strImagen};
        	 
        	 
        	 Log.e("mail", mail);
     		 
     		 Log.e("strTipoGasto", strTipoGasto);
     		 Log.e("strCategoria", strCategoria);
     		 Log.e("strImagen", strImagen);
     		 
     		// Building Parameters
     		HashMap<String, String> params = new HashMap<String, String>();
     		params.put("strTipoGasto", strTipoGasto);
     	    params.put("strCategoria", strCategoria);
     	    // strImagen is sent as stored, a drawable name, unlike the expense stage, which
     	    // converts names into resource ids.
     	    params.put("strImagen", strImagen);
     		params.put("mailuser", mail);
       
     		// getting JSON Object
     		JSONObject respuesta = jsonParser.makeHttpRequest(url_create_cate,
     				"POST", params);
     		// Same rule as the earlier stages: the first failing reply is kept, otherwise the last
     		// reply.
     		if (json == null || json.optInt(TAG_SUCCESS, 0) != 0) json = respuesta;
       
     		// check log cat fro response
     		Log.e("Create Response", json.toString());
         
         }
         
     		// check for success tag
			try {
				// The kept reply's code becomes exitosoCategorias, and it also decides the restart
				// below.
				int success = json.getInt(TAG_SUCCESS);
				exitosoCategorias = success;
				// Any nonzero code restarts the screen. This runs in doInBackground, before
				// onPostExecute closes pDialogCate and shows the summary.
				if (success != 0) {
					// Reabre esta pantalla y cierra la actual
					Intent i = new Intent(getApplicationContext(), ExportarNube.class);
					startActivity(i);
					finish();
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else
			exitosoCategorias=1;
		
		return null;
	}

	/**
	 * After completing background task Dismiss the progress dialog
	 * **/
	protected void onPostExecute(String file_url) {
		// dismiss the dialog once done
		try{
			if (pDialogCate != null) {
				if(pDialogCate.isShowing()){
					pDialogCate.dismiss();
				}
				}
			}catch(Exception e){
				Log.e("Error in MainActivity", e.toString());
			}
		
		// The six stage codes are logged together so a mixed result can be traced in logcat.
		Log.e("exitosoIngreso", ""+exitosoIngreso);
		Log.e("exitosoGasto", ""+exitosoGasto);
		Log.e("exitosoDeudas", ""+exitosoDeudas);
		Log.e("exitosoPagos", ""+exitosoPagos);
		Log.e("exitosoAhorros", ""+exitosoAhorros);
		Log.e("exitosoCategorias", ""+exitosoCategorias);
		
		// Success only when every stage code is 1 or 2. For example 1,2,1,1,1,1 gives the success
		// toast, while 1,0,1,1,1,1 fails here and gives the error toast below.
		if((exitosoIngreso==1 || exitosoIngreso==2)
				&& (exitosoGasto==1 || exitosoGasto==2)
				&& (exitosoDeudas==1 || exitosoDeudas==2)
				&& (exitosoPagos==1 || exitosoPagos==2)
				&& (exitosoAhorros==1 || exitosoAhorros==2)
				&& (exitosoCategorias==1 || exitosoCategorias==2)){
			//Todos los datos se exportaron correctamente
			Toast.makeText(ExportarNube.this, getResources().getString(R.string.ExitoExportCate), Toast.LENGTH_SHORT).show();
		}
		else if(exitosoIngreso==0 || exitosoGasto==0 || exitosoDeudas==0 || exitosoPagos==0 || exitosoAhorros==0 || exitosoCategorias==0){
			// Only when at least one code is 0. A mix without 0 that still has a code other than 1
			// or 2, for example 1,1,3,1,1,1, shows neither toast.
			Toast.makeText(ExportarNube.this,getResources().getString(R.string.ErrorExportCate), Toast.LENGTH_SHORT).show();
		}
		
	}

}

/**
 * Writes every local table into one dated CSV file, section by section, and offers it to an email
 * app through a chooser. onPostExecute reports the result in lbl and a toast.
 */
class ExportDatabaseCSVTask extends AsyncTask<String, Void, Boolean> {
	/**
	 * Built when the task object is created, using the activity as its context.
	 */
	private final ProgressDialog dialog = new ProgressDialog(ctx);

	// can use UI thread here
	protected void onPreExecute() {
	this.dialog.setMessage("Exporting data base...");
	this.dialog.show();
	}

	// automatically done on background thread
	protected Boolean doInBackground(final String... args) {

	// The empty child name puts the file directly in the root of external storage; mkdirs only
	// runs when that directory is missing.
	File exportDir = new File(Environment.getExternalStorageDirectory(), "");
	
	if (!exportDir.exists()) {
	exportDir.mkdirs();
	}
	
	// All six lists are loaded before the file is opened, so a DAO failure here happens before
	// anything is written.
	getDatabasePath("Gastos7.db");
	BaseDaoGastos conexionGastos = new BaseDaoGastos(ExportarNube.this);
	List listaGasto = conexionGastos.llenarConsultaGastos();

	getDatabasePath("IngresosControl7.db");
	BaseDaoIngresos conexionIngresos = new BaseDaoIngresos(ExportarNube.this);
	List listasIngresos = conexionIngresos.llenarConsultaIngresos();

	getDatabasePath("Deudas7.db");
	BaseDaoDeudas conexionDeudas = new BaseDaoDeudas(ExportarNube.this);
	List listasDeudas = conexionDeudas.llenarConsultaDeudas();
	List listasPagos = conexionDeudas.llenarConsultaPagos();
	List listasAhorros = conexionDeudas.llenarAhorros();

	getDatabasePath("CateGastos7.db");
	BaseDaoCateGastos conexionesCate = new BaseDaoCateGastos(ExportarNube.this);
	List listasCategorias = conexionesCate.llenarCategoriaGastos();


	try {
	
	// The current date formatted as yyyy-MM-dd names the file, so a second export on the same day
	// replaces the first.
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	Date date = new Date();
	String fecha = dateFormat.format(date);
	
	// The file name starts with the date and ends with -GastoseIngresos.csv.
	File file = new File(exportDir, fecha+"-GastoseIngresos.csv");
	
	CSVWriter csvWrite;
	
	// An existing file is deleted and then opened with append off, so old rows never carry over; a
	// new file is created empty first.
	if (file.exists() && !file.isDirectory()) {
	boolean deleted = file.delete();
	
	FileWriter mFileWriter = new FileWriter(file, false);
	csvWrite = new CSVWriter(mFileWriter);
	
	} else {
	file.createNewFile();
	csvWrite = new CSVWriter(new FileWriter(file));
	}
	
	// Each section starts with a one-field title row. The import searches for these exact words
	// ("Incomes", "Expenses", "Debts", "Payments", "Savings", "Category of expenses") to find
	// where each section begins and ends, so changing them breaks import.
	String[] titulo = new String[]{"Incomes"};
	csvWrite.writeNext(titulo);
	
	// A header row follows each title; the import skips both by starting two lines after the
	// title.
	String[] columnasIngresos = new String[]{"idIngresos","Concepto","Tipo","Fecha","Importe","Imagen"};
    csvWrite.writeNext(columnasIngresos);
	
    for(Object datos: listasIngresos){
    	 IngresosDTO elementosIng = (IngresosDTO) datos;
    	 String id = String.valueOf(elementosIng.getId());
    	 String conIngreso= elementosIng.getNorecibo();
    	 String tipoIngreso = elementosIng.getRfc();
    	 String datefeinicial = elementosIng.getFecha();
    	 String Importe = String.valueOf(elementosIng.getImporte());
    	 String Imagen = String.valueOf(elementosIng.getImage());

    	 String arrStrIngresos[] = { id,conIngreso,tipoIngreso,datefeinicial,Importe,Imagen};
    	 csvWrite.writeNext(arrStrIngresos);
    	 
    }

	String[] tituloGastos = new String[]{"Expenses"};
	csvWrite.writeNext(tituloGastos);
	
    // Payment method comes before the image here; the import reads expense columns in this same
    // order, with the method at index 5 and the image at index 6.
    String[] columnasGastos = new String[]{"idGastos","Concepto","Tipo Gasto","Fecha","Importe","Forma Pago","Imagen"};
    csvWrite.writeNext(columnasGastos);
	
    for(Object datos: listaGasto){
    	 GastosDTO elementosGastos = (GastosDTO) datos;
    	 String id = String.valueOf(elementosGastos.getId());
    	 String conIngreso= elementosGastos.getConcepto();
    	 String tipoIngreso = elementosGastos.getTipogasto();
    	 String datefeinicial = elementosGastos.getFecha();
    	 String Importe = String.valueOf(elementosGastos.getTotal());
    	 String Forma =String.valueOf(elementosGastos.getFormaPago());
    	 String Imagen =String.valueOf(elementosGastos.getImage());

    	 String arrStr[] = { id,conIngreso,tipoIngreso,datefeinicial,Importe,Forma,Imagen};
    	 csvWrite.writeNext(arrStr);
    	 
    }
    
    
    String[] tituloDeudas = new String[]{"Debts"};
	csvWrite.writeNext(tituloDeudas);
	
    // The remaining amount is written before the initial total, and the import reads index 4 as
    // remaining and index 5 as total to match this order.
    String[] columnasDeudas = new String[]{"idDeudas","Concepto Credito","Tipo Credito","Fecha Credito","Resta Deuda","Total Inicial","Imagen"};
    csvWrite.writeNext(columnasDeudas);
	
    for(Object datosDeudas: listasDeudas){
    	DeudaDTO elementosDeudas = (DeudaDTO) datosDeudas;
    	 String id = String.valueOf(elementosDeudas.getId());
    	 String conIngreso= elementosDeudas.getConceptoCredito();
    	 String tipoIngreso = elementosDeudas.getTipoDeuda();
    	 String datefeinicial = elementosDeudas.getFecha();
    	 String ImporteResta = String.valueOf(elementosDeudas.getRestaDeuda());
    	 String ImporteTotal = String.valueOf(elementosDeudas.getTotalDeuda());
    	 String Imagen = String.valueOf(elementosDeudas.getImage());

    	 String arrStr[] = { id,conIngreso,tipoIngreso,datefeinicial,ImporteResta, ImporteTotal,Imagen};
    	 csvWrite.writeNext(arrStr);
    	 
    }
    
    String[] tituloPagos = new String[]{"Payments"};
	csvWrite.writeNext(tituloPagos);
	
    // The debt id is the last column, which is where the import reads it, at index 5.
    String[] columnasPagos = new String[]{"idPagos","Credito","Fecha Pago","Monto Pago","Forma Pago", "Id Credito"};
    csvWrite.writeNext(columnasPagos);
	
    for(Object datosPagos: listasPagos){
    	PagosDTO elementosPagos = (PagosDTO) datosPagos;
    	 String id = String.valueOf(elementosPagos.getId());
    	 String conIngreso= elementosPagos.getCredito();
    	 String datefeinicial = elementosPagos.getFechaPago();
    	 String ImporteTotal = String.valueOf(elementosPagos.getMontoPago());
    	 String FormaPago = String.valueOf(elementosPagos.getFormaPago());
    	 String idCredito = String.valueOf(elementosPagos.getIdCredito());

    	 String arrStr[] = { id,conIngreso,datefeinicial,ImporteTotal,FormaPago, idCredito};
    	 csvWrite.writeNext(arrStr);
    	 
    }
    
    String[] tituloAhorros = new String[]{"Savings"};
	csvWrite.writeNext(tituloAhorros);
	
    // Savings rows are id, concept, date and amount, matching the four indexes the import reads.
    String[] columnasAhorros = new String[]{"idAhorro","Concepto Ahorro","Fecha Ahorro","Monto Ahorro"};
    csvWrite.writeNext(columnasAhorros);
	
    for(Object datosAhorros: listasAhorros){
    	AhorroDTO elementosAhorros = (AhorroDTO) datosAhorros;
    	 String id = String.valueOf(elementosAhorros.getId());
    	 String conIngreso= elementosAhorros.getConceptoAhorro();
    	 String datefeinicial = elementosAhorros.getFechaAhorro();
    	 String ImporteTotal = String.valueOf(elementosAhorros.getAhorro());

    	 String arrStr[] = { id,conIngreso,datefeinicial,ImporteTotal};
    	 csvWrite.writeNext(arrStr);
    	 
    }
    
    String[] tituloCategorias = new String[]{"Category of expenses"};
	csvWrite.writeNext(tituloCategorias);
	
    // The last section runs to the end of the file; the import treats every line after this header
    // as a category row.
    String[] columnasCategorias = new String[]{"idCategoria","Tipo Gastos","Categoria","Imagen"};
    csvWrite.writeNext(columnasCategorias);
	
    for(Object datosCate: listasCategorias){
    	CateGastoDTO elementosCate = (CateGastoDTO) datosCate;
    	 String id = String.valueOf(elementosCate.getId());
    	 String tipo= elementosCate.getStrTipoGasto();
    	 String categoria = elementosCate.getStrCategoria();
    	 String imagen = String.valueOf(elementosCate.getStrImagen());

    	 String arrStr[] = { id,tipo,categoria,imagen};
    	 csvWrite.writeNext(arrStr);
    	 
    }
	
	// The message/rfc822 type targets email apps, with the file attached as a file URI in
	// EXTRA_STREAM.
	Intent i = new Intent(Intent.ACTION_SEND);
	i.setType("message/rfc822");
	i.putExtra(Intent.EXTRA_SUBJECT, "Sending CSV...");
	i.putExtra(Intent.ACTION_ATTACH_DATA, file);
	Uri U = Uri.fromFile(file);
	i.putExtra(Intent.EXTRA_STREAM, U);
	try {
		startActivity(Intent.createChooser(i, "Sending..."));
	} catch (android.content.ActivityNotFoundException ex) {
		Toast.makeText(ExportarNube.this, 
				"There are no email clients installed.", Toast.LENGTH_SHORT).show();
	}
	
	csvWrite.close();
	
	} catch (IOException e) {
	// Only I/O errors reach this branch and give false; other exceptions are not caught by this
	// block.
	Log.e("MainActivity", e.getMessage(), e);
	return false;
	}

	return true;
	}

	// can use UI thread here
	protected void onPostExecute(final Boolean success) {
	// The dialog is closed before either message is shown.
	if (this.dialog.isShowing()) {
	this.dialog.dismiss();
	}
	// true means the file was written and the chooser was started, not that an email was sent.
	if (success) {
	lbl.setVisibility(View.VISIBLE);
	lbl.setText("Exportación Exitosa. ");
	Toast.makeText(ctx, "Exportación Exitosa!", Toast.LENGTH_SHORT).show();
	} else {
	lbl.setVisibility(View.VISIBLE);
	lbl.setText("Fallo la Exportación, por favor vuelva a intentarlo. ");
	Toast.makeText(ctx, "Fallo la Exportación, por favor vuelva a intentarlo.", Toast.LENGTH_SHORT).show();
	}
	}
	}


/**
 * Replaces the six local tables with the contents of the CSV at filepath. Each table is emptied
 * first inside a transaction, then every section is located by its title line and its rows are
 * parsed and inserted.
 */
class ImportDatabaseCSVTask extends AsyncTask<String, Void, Boolean> {
    /**
     * Built when the task object is created, using the activity as its context.
     */
    private final ProgressDialog dialog = new ProgressDialog(ctx);
    
    // can use UI thread here
    protected void onPreExecute() {
    this.dialog.setMessage("Importing database...");
    this.dialog.show();
    }

    // automatically done on worker thread (separate from UI thread)
    protected Boolean doInBackground(final String... args) {
    	
    	// Each delete runs inside a transaction opened just before it, so nothing is actually
    	// removed until setTransactionSuccessful and endTransaction at the end.
    	BaseDaoGastos conexionGastos = new BaseDaoGastos(ExportarNube.this);
    	SQLiteDatabase db = conexionGastos.getWritableDatabase();
    	db.beginTransaction();
    	String tableName = "gastos";
    	// Deletes all rows of the table, with no condition.
    	db.execSQL("delete from "+ tableName);
    
    	// Incomes, debts and categories each open their own transaction on their own helper's
    	// database.
    	BaseDaoIngresos conexionIngresos = new BaseDaoIngresos(ExportarNube.this);
    	SQLiteDatabase dbIng = conexionIngresos.getWritableDatabase();
    	dbIng.beginTransaction();
    	String tableNameIng = "ingresos";
    	dbIng.execSQL("delete from "+ tableNameIng);
    	
    	BaseDaoDeudas conexionDeu = new BaseDaoDeudas(ExportarNube.this);
    	SQLiteDatabase dbDeu = conexionDeu.getWritableDatabase();
    	dbDeu.beginTransaction();
    	String tableNameDeu = "deudas";
    	dbDeu.execSQL("delete from "+ tableNameDeu);
    	
    	// Pagos and ahorros go through the deudas helper, so one transaction covers the three tables.
    	BaseDaoDeudas conexionPagos = conexionDeu;
    	SQLiteDatabase dbPagos = conexionPagos.getWritableDatabase();
    	String tableNamePagos = "pagos";
    	dbPagos.execSQL("delete from "+ tableNamePagos);
    	
    	BaseDaoDeudas conAhorros = conexionDeu;
    	SQLiteDatabase dbAhorros = conAhorros.getWritableDatabase();
    	String tableNameAhorros = "savemoney";
    	dbAhorros.execSQL("delete from "+ tableNameAhorros);
    	
    	// Categories are deleted last, after the three debt-helper tables.
    	BaseDaoCateGastos conCate = new BaseDaoCateGastos(ExportarNube.this);
    	SQLiteDatabase dbCate = conCate.getWritableDatabase();
    	dbCate.beginTransaction();
    	String tableNameCate = "gastoscate";
    	dbCate.execSQL("delete from "+ tableNameCate);
    
    // filepath is either the cache copy or the raw URI path chosen in onActivityResult.
    File file = new File(filepath);
    
    		try {
    		
    		// One ContentValues and one parser are shared by all six sections.
    		ContentValues values = new ContentValues();
    		// The rows are read as the CSVWriter quoted them, with a doubled quote and no escape
    		// character.
    		CSVParser lector = new CSVParser(',', '"', CSVParser.NULL_CHARACTER);
    		
    		//Lee los Ingresos
    		int lineaNumeroIniciaIng=0,lineaNumeroFinIng=0;
    		// One DTO is reused for every income row; each row sets every field below before it is
    		// inserted.
    		IngresosDTO datosIng = new IngresosDTO();
    		
    		LineNumberReader lnr = new LineNumberReader(new FileReader(file));
    		// Each section opens fresh readers on the file: one pass finds its title, one finds
    		// the next section's title and one reads the rows in between.
    		BufferedReader bufferIng = new BufferedReader(new FileReader(file));
    		String lineLine = bufferIng.readLine();
    		
    		while (lineLine != null) {
    			
    			Log.e("lineLine",""+lineLine+"");
    			// CSVWriter wraps every field in double quotes, so the title line reads "Incomes"
    			// with quotes; they are stripped before comparing, and the Spanish title is
    			// accepted too.
    			if(lineLine.replaceAll("\"", "").equalsIgnoreCase("Ingresos") || lineLine.replaceAll("\"", "").equalsIgnoreCase("Incomes")){
    				break;
    			}
    			
    			// Ends as the zero-based index of the title line. If no title is found, it ends as
    			// the total line count, so the row range below starts past the file's end and no
    			// income is read.
    			lineaNumeroIniciaIng++;
    			lineLine=bufferIng.readLine();
    		}
    		
    		// A second pass from the top finds the next title, "Expenses" or "Gastos", to mark
    		// where incomes stop.
    		BufferedReader bufferFinIng = new BufferedReader(new FileReader(file));
    		String lineLineRead = bufferFinIng.readLine();
    		
    		while (lineLineRead != null) {
    			
    			Log.e("lineLineRead",""+lineLineRead+"");
    			if(lineLineRead.replaceAll("\"", "").equalsIgnoreCase("Gastos") || lineLineRead.replaceAll("\"", "").equalsIgnoreCase("Expenses")){
    				break;
    			}
    			
    			lineaNumeroFinIng++;
    			lineLineRead=bufferFinIng.readLine();
    		}
    		
    		// Los datos empiezan dos líneas después del título (título y encabezados) y terminan en
    		// la línea anterior al título siguiente.
    		lineaNumeroIniciaIng=lineaNumeroIniciaIng+2;
    		lineaNumeroFinIng=lineaNumeroFinIng-1;
    		
    		Log.e("lineaNumeroIniciaIng",lineaNumeroIniciaIng+"");
    		Log.e("lineaNumeroFinIng",lineaNumeroFinIng+"");
    		
    		// With the title at index 0 and "Expenses" at index 5, the range becomes 2 to 4: index
    		// 1 is the header and rows 2, 3 and 4 are inserted.
    		BufferedReader bufferObtieneIng = new BufferedReader(new FileReader(file));
    		String lineLineObtiene = bufferObtieneIng.readLine();
    		int cuentaIngresos=0;

    		while (lineLineObtiene != null) {
    			
    			// Both ends of the range are inclusive; lines outside it are only counted.
    			if(!(cuentaIngresos < lineaNumeroIniciaIng || cuentaIngresos > lineaNumeroFinIng)){
    			
    				 // parseLine splits on commas and removes the enclosing quotes; the replaceAll
    				 // calls below also remove any quote characters left inside a value.
    				 String[] str = lector.parseLine(lineLineObtiene);
    				 
    				 // A value that is not a number throws here; the catch below then returns
    				 // false and all four transactions roll back, deletes included.
    				 int id =Integer.parseInt(str[0].toString().replaceAll("\"", ""));
    				 String conIngreso =str[1].toString().replaceAll("\"", "");
    				 String tipoIngreso =str[2].toString().replaceAll("\"", "");
    				 String datefeinicial =str[3].toString().replaceAll("\"", "");
    				 double Importe =Double.parseDouble(str[4].toString().replaceAll("\"", ""));
    				 int Imagen =Integer.parseInt(str[5].toString().replaceAll("\"", ""));
    				 
    				 Log.e("id",id+"");
    				 Log.e("conIngreso",conIngreso+"");
    				 Log.e("tipoIngreso",tipoIngreso+"");
    				 Log.e("datefeinicial",datefeinicial+"");
    				 Log.e("Importe",Importe+"");
    				 Log.e("Imagen",Imagen+"");
    		
    				 // The id read from the file is parsed but not copied onto the income record.
    				 datosIng.setFecha(datefeinicial);
    				 datosIng.setNorecibo(conIngreso);
    				 datosIng.setRfc(tipoIngreso);
    				 datosIng.setImporte(Importe);
    				 datosIng.setImage(Imagen);

    				 // A failed insert is only logged; the import goes on with the next row.
    				 if(conexionIngresos.insertaingresos(datosIng)){
    					 
    					 Log.e("Datos",Importe+"");
    					 
    				 }
    				 else
    					 Log.e("No entro",Importe+"");
    				 
    			}
    			// The counter moves for every line, so it always equals the index of the line just
    			// read.
    			cuentaIngresos++;
    			
    			lineLineObtiene=bufferObtieneIng.readLine();
    		}
    		
    		//Lee los Gastos
    		int lineaNumeroInicia=0,lineaNumeroFin=0;
    		// Expenses follow the same three-pass scheme, from the "Expenses" title to the "Debts"
    		// title.
    		GastosDTO datos = new GastosDTO();
    		
    		LineNumberReader lnrInicia = new LineNumberReader(new FileReader(file));
    		BufferedReader buffer = new BufferedReader(new FileReader(file));
    		lineLine = buffer.readLine();
    		
    		while (lineLine != null) {
    			
    			Log.e("lineLine",""+lineLine+"");
    			// Accepts "Gastos" or "Expenses" once quotes are removed.
    			if(lineLine.replaceAll("\"", "").equalsIgnoreCase("Gastos") || lineLine.replaceAll("\"", "").equalsIgnoreCase("Expenses")){
    				break;
    			}
    			
    			lineaNumeroInicia++;
    			lineLine=buffer.readLine();
    		}
    		
    		BufferedReader bufferFin = new BufferedReader(new FileReader(file));
    		lineLineRead = bufferFin.readLine();
    		
    		while (lineLineRead != null) {
    			
    			Log.e("lineLineRead",""+lineLineRead+"");
    			if(lineLineRead.replaceAll("\"", "").equalsIgnoreCase("Deudas") || lineLineRead.replaceAll("\"", "").equalsIgnoreCase("Debts")){
    				break;
    			}
    			
    			lineaNumeroFin++;
    			lineLineRead=bufferFin.readLine();
    		}
    		
    		// Skips the title and header, and stops one line before the next title, as in the
    		// income section.
    		lineaNumeroInicia=lineaNumeroInicia+2;
    		lineaNumeroFin=lineaNumeroFin-1;
    		
    		BufferedReader bufferObtiene = new BufferedReader(new FileReader(file));
    		lineLineObtiene = bufferObtiene.readLine();
    		int cuentaGasto=0;

    		while (lineLineObtiene != null) {
    			
    			if(!(cuentaGasto < lineaNumeroInicia || cuentaGasto > lineaNumeroFin)){
    			
    				 String[] str = lector.parseLine(lineLineObtiene);
    				 
    				 // Seven columns in export order: id, concept, type, date, amount, payment
    				 // method, image.
    				 int id =Integer.parseInt(str[0].toString().replaceAll("\"", ""));
    				 String conIngreso =str[1].toString().replaceAll("\"", "");
    				 String tipoIngreso =str[2].toString().replaceAll("\"", "");
    				 String datefeinicial =str[3].toString().replaceAll("\"", "");
    				 double Importe =Double.parseDouble(str[4].toString().replaceAll("\"", ""));
    				 String Forma =str[5].toString().replaceAll("\"", "");
    				 int Imagen =Integer.parseInt(str[6].toString().replaceAll("\"", ""));
    				 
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

    				 if(conexionGastos.insertagastos(datos)){
    					 
    					 Log.e("Datos",Importe+"");
    					 
    				 }
    				 else
    					 Log.e("No entro",Importe+"");
    				 
    			}
    			cuentaGasto++;
    			
    			lineLineObtiene=bufferObtiene.readLine();
    		}
    		
    		//Lee las Deudas
    		int lineaNumeroIniciaDeu=0,lineaNumeroFinDeu=0;
    		// Debts run from the "Debts" title to the "Payments" title.
    		DeudaDTO datosDeu = new DeudaDTO();
    		
    		BufferedReader bufferDeu = new BufferedReader(new FileReader(file));
    		lineLine = bufferDeu.readLine();
    		
    		while (lineLine != null) {
    			
    			Log.e("lineLine",""+lineLine+"");
    			if(lineLine.replaceAll("\"", "").equalsIgnoreCase("Deudas") || lineLine.replaceAll("\"", "").equalsIgnoreCase("Debts")){
    				break;
    			}
    			
    			lineaNumeroIniciaDeu++;
    			lineLine=bufferDeu.readLine();
    		}
    		
    		BufferedReader bufferFinDeu = new BufferedReader(new FileReader(file));
    		lineLineRead = bufferFinDeu.readLine();
    		
    		while (lineLineRead != null) {
    			
    			Log.e("lineLineRead",""+lineLineRead+"");
    			// The end of the debt section is the "Pagos" or "Payments" title.
    			if(lineLineRead.replaceAll("\"", "").equalsIgnoreCase("Pagos") || lineLineRead.replaceAll("\"", "").equalsIgnoreCase("Payments")){
    				break;
    			}
    			
    			lineaNumeroFinDeu++;
    			lineLineRead=bufferFinDeu.readLine();
    		}
    		
    		// Same offsets as the other sections: two lines after the title to one line before the
    		// next title.
    		lineaNumeroIniciaDeu=lineaNumeroIniciaDeu+2;
    		lineaNumeroFinDeu=lineaNumeroFinDeu-1;
    		
    		Log.e("lineaNumeroInicia",""+lineaNumeroIniciaDeu+"");
    		Log.e("lineaNumeroFin",""+lineaNumeroFinDeu+"");
    		
    		BufferedReader bufferObtieneDeu = new BufferedReader(new FileReader(file));
    		lineLineObtiene = bufferObtieneDeu.readLine();
    		int cuentaDeudas=0;

    		while (lineLineObtiene != null) {
    			
    			if(!(cuentaDeudas < lineaNumeroIniciaDeu || cuentaDeudas > lineaNumeroFinDeu)){
    			
    				 String[] str = lector.parseLine(lineLineObtiene);
    				 
    				 int id =Integer.parseInt(str[0].toString().replaceAll("\"", ""));
    				 String conIngreso =str[1].toString().replaceAll("\"", "");
    				 String tipoIngreso =str[2].toString().replaceAll("\"", "");
    				 String datefeinicial =str[3].toString().replaceAll("\"", "");
    				 double RestaDeuda =Double.parseDouble(str[4].toString().replaceAll("\"", ""));
    				 double TotalInicial =Double.parseDouble(str[5].toString().replaceAll("\"", ""));
    				 int Imagen =Integer.parseInt(str[6].toString().replaceAll("\"", ""));
    				 
    				 Log.e("id",id+"");
    				 Log.e("conIngreso",conIngreso+"");
    				 Log.e("tipoIngreso",tipoIngreso+"");
    				 Log.e("datefeinicial",datefeinicial+"");
    				 Log.e("RestaDeuda",RestaDeuda+"");
    				 Log.e("TotalInicial",TotalInicial+"");
    				
    				 datosDeu.setFecha(datefeinicial);
    				 datosDeu.setConceptoCredito(conIngreso);
    				 datosDeu.setTipoDeuda(tipoIngreso);
    				 datosDeu.setRestaDeuda(RestaDeuda);
    				 datosDeu.setTotalDeuda(TotalInicial);
    				 datosDeu.setImage(Imagen);
    				 // Debts are the only section whose file id is copied onto the record before
    				 // insertion.
    				 datosDeu.setId(id);

    				 if(conexionDeu.insertaDeudas(datosDeu)){
    					 
    					 Log.e("Datos",TotalInicial+"");
    					 
    				 }
    				 else
    					 Log.e("No entro",TotalInicial+"");
    				 
    			}
    			cuentaDeudas++;
    			
    			lineLineObtiene=bufferObtieneDeu.readLine();
    		}
    		
    		//Lee los Pagos
    		int lineaNumeroIniciaPagos=0,lineaNumeroFinPagos=0;
    		// Payments run from the "Payments" title to the "Savings" title and are inserted
    		// through the debt helper.
    		PagosDTO datosPagos = new PagosDTO();
    		
    		BufferedReader bufferPagos = new BufferedReader(new FileReader(file));
    		lineLine = bufferPagos.readLine();
    		
    		while (lineLine != null) {
    			
    			Log.e("lineLine",""+lineLine+"");
    			if(lineLine.replaceAll("\"", "").equalsIgnoreCase("Pagos") || lineLine.replaceAll("\"", "").equalsIgnoreCase("Payments")){
    				break;
    			}
    			
    			lineaNumeroIniciaPagos++;
    			lineLine=bufferPagos.readLine();
    		}
    		
    		BufferedReader bufferFinPagos = new BufferedReader(new FileReader(file));
    		lineLineRead = bufferFinPagos.readLine();
    		
    		while (lineLineRead != null) {
    			
    			Log.e("lineLineRead",""+lineLineRead+"");
    			// The end of the payment section is the "Ahorros" or "Savings" title.
    			if(lineLineRead.replaceAll("\"", "").equalsIgnoreCase("Ahorros") || lineLineRead.replaceAll("\"", "").equalsIgnoreCase("Savings")){
    				break;
    			}
    			
    			lineaNumeroFinPagos++;
    			lineLineRead=bufferFinPagos.readLine();
    		}
    		
    		lineaNumeroIniciaPagos=lineaNumeroIniciaPagos+2;
    		lineaNumeroFinPagos=lineaNumeroFinPagos-1;
    		
    		Log.e("lineaNumeroIniciaPagos",""+lineaNumeroIniciaPagos+"");
    		Log.e("lineaNumeroFinPagos",""+lineaNumeroFinPagos+"");
    		
    		BufferedReader bufferObtienePagos = new BufferedReader(new FileReader(file));
    		lineLineObtiene = bufferObtienePagos.readLine();
    		int cuentaPagos=0;

    		while (lineLineObtiene != null) {
    			
    			Log.e("lineLineObtiene pagos",""+lineLineObtiene+"");
    			Log.e("cuentaPagos",""+cuentaPagos+"");
    			if(!(cuentaPagos < lineaNumeroIniciaPagos || cuentaPagos > lineaNumeroFinPagos)){
    			
    				 String[] str = lector.parseLine(lineLineObtiene);
    				 
    				 int id =Integer.parseInt(str[0].toString().replaceAll("\"", ""));
    				 String conIngreso =str[1].toString().replaceAll("\"", "");
    				 String datefeinicial =str[2].toString().replaceAll("\"", "");
    				 double TotalPago =Double.parseDouble(str[3].toString().replaceAll("\"", ""));
    				 String FormaPago = str[4].toString().replaceAll("\"", "");
    				 // The last column holds the id of the debt the payment belongs to, as written
    				 // by the export.
    				 int idCredito = Integer.parseInt(str[5].toString().replaceAll("\"", ""));
    				 
    				 Log.e("id",id+"");
    				 Log.e("conIngreso",conIngreso+"");
    				 Log.e("datefeinicial",datefeinicial+"");
    				 Log.e("TotalPago",TotalPago+"");
    				
    				 datosPagos.setCredito(conIngreso);
    				 datosPagos.setFechaPago(datefeinicial);
    				 datosPagos.setMontoPago(TotalPago);
    				 datosPagos.setFormaPago(FormaPago);
    				 datosPagos.setIdCredito(idCredito);

    				 // conexionPagos is the debt helper, so these inserts fall inside dbDeu's
    				 // transaction.
    				 if(conexionPagos.insertaPagos(datosPagos)){
    					 
    					 Log.e("Datos",TotalPago+"");
    					 
    				 }
    				 else
    					 Log.e("No entro",TotalPago+"");
    				 
    			}
    			cuentaPagos++;
    			
    			lineLineObtiene=bufferObtienePagos.readLine();
    		}
    		
    		//Lee los Ahorros
    		int lineaNumeroIniciaAhorros=0,lineaNumeroFinAhorros=0;
    		// Savings run from the "Savings" title to the "Category of expenses" title.
    		AhorroDTO datosAhorros = new AhorroDTO();
    		
    		BufferedReader bufferAhorros = new BufferedReader(new FileReader(file));
    		lineLine = bufferAhorros.readLine();
    		
    		while (lineLine != null) {
    			
    			Log.e("lineLine",""+lineLine+"");
    			if(lineLine.replaceAll("\"", "").equalsIgnoreCase("Ahorros") || lineLine.replaceAll("\"", "").equalsIgnoreCase("Savings")){
    				break;
    			}
    			
    			lineaNumeroIniciaAhorros++;
    			lineLine=bufferAhorros.readLine();
    		}
    		
    		BufferedReader bufferFinAhorros = new BufferedReader(new FileReader(file));
    		lineLineRead = bufferFinAhorros.readLine();
    		
    		while (lineLineRead != null) {
    			
    			Log.e("lineLineRead",""+lineLineRead+"");
    			// Both the Spanish and the English category titles end the savings section.
    			if(lineLineRead.replaceAll("\"", "").equalsIgnoreCase("Categorias de Gastos") || lineLineRead.replaceAll("\"", "").equalsIgnoreCase("Category of expenses")){
    				break;
    			}
    			
    			lineaNumeroFinAhorros++;
    			lineLineRead=bufferFinAhorros.readLine();
    		}
    		
    		lineaNumeroIniciaAhorros=lineaNumeroIniciaAhorros+2;
    		lineaNumeroFinAhorros=lineaNumeroFinAhorros-1;
    		
    		Log.e("lineaNumeroIniciaAhorro",""+lineaNumeroIniciaAhorros+"");
    		Log.e("lineaNumeroFinAhorro",""+lineaNumeroFinAhorros+"");
    		
    		BufferedReader bufferObtieneAhorros = new BufferedReader(new FileReader(file));
    		lineLineObtiene = bufferObtieneAhorros.readLine();
    		int cuentaAhorros=0;

    		while (lineLineObtiene != null) {
    			
    			Log.e("lineLineObtiene pagos",""+lineLineObtiene+"");
    			Log.e("cuentaAhorros",""+cuentaAhorros+"");
    			if(!(cuentaAhorros < lineaNumeroIniciaAhorros || cuentaAhorros > lineaNumeroFinAhorros)){
    			
    				 String[] str = lector.parseLine(lineLineObtiene);
    				 
    				 // Four columns: id, concept, date, amount.
    				 int id =Integer.parseInt(str[0].toString().replaceAll("\"", ""));
    				 String conIngreso =str[1].toString().replaceAll("\"", "");
    				 String datefeinicial =str[2].toString().replaceAll("\"", "");
    				 double TotalPago =Double.parseDouble(str[3].toString().replaceAll("\"", ""));
    				 
    				 Log.e("id",id+"");
    				 Log.e("conIngreso",conIngreso+"");
    				 Log.e("datefeinicial",datefeinicial+"");
    				 Log.e("TotalPago",TotalPago+"");
    				
    				 // The same DTO is reused for every row; concept, date and amount are set
    				 // again each time.
    				 datosAhorros.setConceptoAhorro(conIngreso);
    				 datosAhorros.setFechaAhorro(datefeinicial);
    				 datosAhorros.setAhorro(TotalPago);

    				 // conAhorros is also the debt helper, so savings share dbDeu's transaction.
    				 if(conAhorros.insertarAhorro(datosAhorros)){
    					 
    					 Log.e("Datos",TotalPago+"");
    					 
    				 }
    				 else
    					 Log.e("No entro",TotalPago+"");
    				 
    			}
    			cuentaAhorros++;
    			
    			lineLineObtiene=bufferObtieneAhorros.readLine();
    		}
    		
    		//Lee las Categorias
    		int lineaNumeroIniciaCate=0,lineaNumeroFinCate=0;
    		// Categories start at their title and, with no later title, run to the end of the
    		// file.
    		CateGastoDTO datosCate = new CateGastoDTO();
    		
    		BufferedReader bufferCate = new BufferedReader(new FileReader(file));
    		lineLine = bufferCate.readLine();
    		
    		while (lineLine != null) {
    			
    			Log.e("lineLine",""+lineLine+"");
    			if(lineLine.replaceAll("\"", "").equalsIgnoreCase("Categorias de Gastos") || lineLine.replaceAll("\"", "").equalsIgnoreCase("Category of expenses")){
    				break;
    			}
    			
    			lineaNumeroIniciaCate++;
    			lineLine=bufferCate.readLine();
    		}
    		
    		BufferedReader bufferFinCate = new BufferedReader(new FileReader(file));
    		lineLineRead = bufferFinCate.readLine();
    		
    		// Counts every line of the file, so lineaNumeroFinCate ends as the total line count.
    		while (lineLineRead != null) {
    			
    			Log.e("lineLineRead",""+lineLineRead+"");
    			if(lineLineRead == null){
    				break;
    			}
    			
    			// For a 20-line file this reaches 20, and every index from the start up to 19
    			// falls inside the range.
    			lineaNumeroFinCate++;
    			lineLineRead=bufferFinCate.readLine();
    		}
    		
    		// No one is subtracted from the end here, since no title follows this section.
    		lineaNumeroIniciaCate=lineaNumeroIniciaCate+2;
    		
    		Log.e("lineaNumeroInicia",""+lineaNumeroIniciaCate+"");
    		Log.e("lineaNumeroFin",""+lineaNumeroFinCate+"");
    		
    		BufferedReader bufferObtieneCate = new BufferedReader(new FileReader(file));
    		lineLineObtiene = bufferObtieneCate.readLine();
    		int cuentaCate=0;

    		while (lineLineObtiene != null) {
    			
    			// With the title at index 15 in a 20-line file, rows 17 to 19 are read.
    			if(!(cuentaCate < lineaNumeroIniciaCate || cuentaCate > lineaNumeroFinCate)){
    			
    				 String[] str = lector.parseLine(lineLineObtiene);
    				 
    				 int id =Integer.parseInt(str[0].toString().replaceAll("\"", ""));
    				 String conIngreso =str[1].toString().replaceAll("\"", "");
    				 String datefeinicial =str[2].toString().replaceAll("\"", "");
    				 int Imagen =Integer.parseInt(str[3].toString().replaceAll("\"", ""));
    				 
    				 Log.e("id",id+"");
    				 Log.e("conIngreso",conIngreso+"");
    				 Log.e("datefeinicial",datefeinicial+"");
    				 Log.e("TotalPago",Imagen+"");
    				
    				 // Column 1 is the expense type and column 2 the category, written in that
    				 // order by the export.
    				 datosCate.setStrCategoria(datefeinicial);
    				 datosCate.setStrTipoGasto(conIngreso);
    				 datosCate.setStrImagen(Imagen);

    				 if(conCate.insertarCategoriaGastos(datosCate)){
    					 
    					 Log.e("Datos",Imagen+"");
    					 
    				 }
    				 else
    					 Log.e("No entro",Imagen+"");
    				 
    			}
    			cuentaCate++;
    			
    			lineLineObtiene=bufferObtieneCate.readLine();
    		}
    		
    		// The tables were emptied inside these transactions, so a read or number error rolls
    		// the deletes back too.
    		db.setTransactionSuccessful();
    		// The expense, income, debt and category transactions are each marked successful; the
    		// debt one also covers payments and savings.
    		dbIng.setTransactionSuccessful();
    		dbDeu.setTransactionSuccessful();
    		dbCate.setTransactionSuccessful();
    		// true is returned only when all six sections were read without an exception.
    		return true;
    		
    		} catch (Exception e) {
    			// Any exception, including a missing file or a bad number, returns false and
    			// leaves the transactions unmarked.
    			Log.e("MainActivity", e.getMessage(), e);
    			return false;
    		} finally {
    			// Runs on both paths: marked transactions commit, and unmarked ones roll back
    			// their deletes and inserts.
    			db.endTransaction();
    			dbIng.endTransaction();
    			dbDeu.endTransaction();
    			dbCate.endTransaction();
    		}
    }

    // can use UI thread here
    protected void onPostExecute(final Boolean success) {
        // The dialog is closed before the outcome is shown.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // On success the message is shown both on txtImportar and as a toast; on failure only a
        // toast appears and the old data stays in place.
        if (success) {
        	 txtImportar.setVisibility(View.VISIBLE);
           	txtImportar.setText("Completed successfull! ");
        	 Toast.makeText(ctx, "Completed successfull!", Toast.LENGTH_SHORT).show();
    		} else {
            	Toast.makeText(ctx, "Faild! ", Toast.LENGTH_SHORT).show();
    		}
    }
  }

}
