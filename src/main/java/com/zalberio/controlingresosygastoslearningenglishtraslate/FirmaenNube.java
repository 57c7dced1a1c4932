/*
 * Lets a user register an e-mail and password with a remote server, on a portrait screen themed
 * from stored color settings. On creation it reads a licence status from another app's content
 * provider into licVigente, derives the licencia and captura flags from it, then reads the saved
 * colors and repaints the layout and sign-up button. Tapping the sign-up button with both fields
 * filled starts CreateNewProduct, which posts the fields, stores the server's numeric code in
 * exiatoso and shows a message chosen by that code. The arrow icon leaves for MenuNube after a
 * short delay, and a confirmation popup themed the same way opens a content picker when accepted.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.utilerias.JSONParser;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registro de usuario en la nube
 */
public class FirmaenNube extends Activity implements View.OnClickListener{
	

	//Variables a usar en la clase
	String mail = "";
	/**
	 * mail and password keep the last submitted values; onClick writes them before starting the
	 * task and doInBackground reads them, so the text fields can be cleared right after execute
	 * without losing the data.
	 */
	String password = "";
		
	// creando objecto JSON Parser
	JSONParser jsonParser = new JSONParser();
	
	// url para registrar el usuario
	private static final String TAG_SUCCESS = "success";
	/**
	 * Endpoint that receives the POST; its JSON reply is expected to carry an integer under
	 * TAG_SUCCESS.
	 */
	private static String url_insert_user = "https://cloud.example/learningenglish/insert_user.php";
	
	static final String TABLE_NAME = "licencia";
    /**
     * Address of the licence table in a separate provider; consultaLicencia queries the same
     * address through its own local URL string.
     */
    static  final Uri CONTENT_URI = Uri.parse("content://com.zalberio.LicenciaFormaPagoLearningEnglishEnglish/licencia");
    static  final String PROVIDER_NAME = "com.zalberio.LicenciaFormaPagoLearningEnglishEnglish";
    static final String URL = "content://"+ PROVIDER_NAME + "/"+ TABLE_NAME;
    /**
     * Code from the last registration reply: onPostExecute treats 1 as saved, 0 as an error and 2
     * as an existing user. It is written on the background thread, read in onPostExecute, and
     * holds 0 until a reply sets it.
     */
    int exiatoso ;
    static final int DATABASE_VERSION = 1;
    /**
     * id and estatus are the column names projected from the licence table.
     */
    static final String id = "id";
    static final String estatus = "Estatus";

	//JSONParser
	JSONParser jParser = new JSONParser();
	String variableInserta = "";
	
	/*Context*/
	  Context ctx = this;
	
	String filepath = "";
	
	/*Pantallas a usar en la clase*/
	Button singup;

	/*Variables a usar en la clase*/
	Button tonube;
	EditText name;
	EditText pwd;
	EditText edMail;
	EditText ePassword;
	TextView lbl;
	TextView txtanalisisdato;
	private ProgressDialog pDialog;                                  //Progresdialog
	/**
	 * Request code attached to the content-picker launch so its result can be told apart.
	 */
	public static final int requestcode=1;                               //Código de solicitud para buscar el archivo en el dispositivo
	private PopupWindow pwindoelimina;
	private ProgressDialog pDialogDeudas;
	 private ProgressDialog pDialogIngresos;
	 private ProgressDialog pDialogGastos;
	 
	 private ProgressDialog pDialogCate;

     private ProgressDialog pDialogPagos;
     
		/**
		 * Built at field initialization with this activity as context; consultaColores reads the
		 * stored colors through it.
		 */
		BaseDaoColores conexionesColores = new BaseDaoColores(this);
		List listasColores;
		/**
		 * Number of stored color rows, set by consultaColores; the theming methods repaint only
		 * when it is above zero.
		 */
		int liscol = 0;
     
	 Button fromnube;
	 TextView txtImportar;
	 //
	 boolean licencia;
	  boolean captura;
	  
	  //Constantes e iconos
	  private ImageView img_flecha;
	  //
	 ///PopUps
	  final Context context = this;
	  Button btnmenufromdeudas;
	  Button btncancelcardeudas;
	  Button btnconsultardeudas;
	  
	  
	  Button btncancelarfromdeudas;
	  Button btnactualizadeudas;
	  //Eliminar deudas
	  Button btneliminardeuda;
	  //
	  //Cambiar fecha
	  Button btnactdeudas;
	//
	 //Export import
	  Button btnExport;
	  Button btnimport;
	  Button btnaceptareliminar;
	  Button btncancelareliminarpregunta;
	  /**
	   * Accept action of the confirmation popup: asks the system for a content picker and, if no
	   * activity can handle the request, makes txtImportar visible with a hint instead. The popup
	   * is dismissed in both cases.
	   */
	  private View.OnClickListener eliminar = new View.OnClickListener(){

			@Override
			public void onClick(View vista) {
				// Abre el explorador de archivos
				Intent fileintent = new Intent(Intent.ACTION_GET_CONTENT);

				fileintent.setType("gagt/sdf");
				try 
				{
					startActivityForResult(fileintent, requestcode);
				}
				catch (ActivityNotFoundException e)
				{
					txtImportar.setVisibility(View.VISIBLE);
					txtImportar.setText("You need file explorer, you can find it in Google play");

				}
				//Metodo que cierra la ventana Emergente
				pwindoelimina.dismiss();
				
			}

		};
		
			/**
			 * Cancel action of the popup; it only dismisses it.
			 */
			private View.OnClickListener cancel_eliminar = new View.OnClickListener() {

				public void onClick(View vista) {
					//Metodo que cierra la ventana Emergente
					pwindoelimina.dismiss();
				}
			};

		//Licencias
		String licenciaValida = "";
		String licVigente = "";
		 @Override
		    protected void onCreate(Bundle icicle) {
		        super.onCreate(icicle);
		        setContentView(R.layout.firmarse_nube);   
		        /*Constantes*/
		        singup=(Button) findViewById(R.id.singup);
		        singup.setOnClickListener(this);
		        
		        //Iconos
		        img_flecha=(ImageView) findViewById(R.id.img_flecha);
		        img_flecha.setOnClickListener(this);
		        //
		        
		        name = (EditText)findViewById(R.id.name);
		        pwd = (EditText)findViewById(R.id.password);
		        
	            // Must run before the check below because it fills licVigente; if no row is read,
	            // licVigente keeps its initial value, which is not "1".
	            consultaLicencia();
	            
	            //Valida licencia
	            licencia = true;
	            captura = true;
	            
	            	// Only the status "1", case ignored, counts as current; captura follows
	            	// licencia, so both end up true or both false.
	            	if(!licVigente.equalsIgnoreCase("1")){
	            		licencia = false;
	            	}	
	            if(licencia == false){
	            	captura = false;
	            	
	            }
	            //Consulta colores
	            consultaColores();
	            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	          }
		
		 
		 
		 /**
		  * Reads every row of the licence table and keeps the status of the last one in
		  * licVigente, so with several rows the last row wins. Exceptions from the query or the
		  * cursor go to the catch block, leaving licVigente as it was.
		  */
		 public void consultaLicencia(){
				try {
					String URL = "content://com.zalberio.LicenciaFormaPagoLearningEnglishEnglish/licencia";
					Uri clientes = Uri.parse(URL);
					String  []  projection = new  String []{ id, estatus};
					Cursor cur = FirmaenNube.this.getContentResolver().query( clientes,  projection,  null,  null,  null);
					// moveToFirst is false for an empty table, so nothing is read and licVigente
					// is untouched.
					if (cur.moveToFirst()){
			            // Column indexes are looked up once, before the loop, and reused for each
			            // row.
			            int colid = cur.getColumnIndex(id);
			            int colfecha = cur.getColumnIndex(estatus);
			            
					do {
			            
			            String  PAYMENT_METHOD_NAME_A;
			            PAYMENT_METHOD_NAME_A = cur.getString(colid);
			            String estatusLicencia = cur.getString(colfecha);
			            String licenciaFinal = estatusLicencia;
						Log.e("licenciaFinalMain", licenciaFinal);
			            licVigente = estatusLicencia;
					}while (cur.moveToNext());
				}
				}
				catch(Exception e)
				{
				Log.e("MainActivity", e.getMessage(), e);
				}
			}		 
		 
		
		 //Popup de confirmacion para eliminar, con los colores elegidos
         
         private void initiatePopupWindowElimina() {
      	 	   // Builds the delete-confirmation popup, shows it centered, wires its two buttons to
      	 	   // eliminar and cancel_eliminar, then themes it from the stored colors with the same
      	 	   // name-to-color mapping as cambiaColor. Any exception is printed, and the popup may
      	 	   // already be on screen when it happens.
      	 	   try {
      	 		   //Obtenemos en nuestro  Layout Inflator (LayoutInflater), servicio del sistema ( LAYOUT_INFLATER_SERVICE), el inflador que necesitamos
      	 		   LayoutInflater inflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
      	 	       // Inflamos el Layout que hace referencia a pregunta_eliminar.xml (el popup) y se lo asignamos al un View
      	 		   View layout1 = inflater1.inflate(R.layout.pregunta_eliminar, (ViewGroup) findViewById(R.id.eliminar_popup));
      	 		   
      	 		   // creamos nuestro PopupWindows
      	 		   pwindoelimina = new PopupWindow(context);
      	 		   //
      	 		   pwindoelimina.setContentView(layout1);
      	 	       // Le asignamos tamaño
      	 		   pwindoelimina.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
      	 		   pwindoelimina.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
      	 		   // Focusable so the popup receives key input and the back key can dismiss it.
      	 		   pwindoelimina.setFocusable(true);
      	 	       // La mostramos colocandola sobre el layout principal
      	 		   pwindoelimina.showAtLocation(layout1, Gravity.CENTER, 0, 0);
      	 	       // Enlazamos los componentes para poder agregarles las funcionalidades
      	 		  btnaceptareliminar = (Button) layout1.findViewById(R.id.btnaceptarfromeliminarpregunta);
	 				btnaceptareliminar.setOnClickListener(eliminar);
	 			   btncancelareliminarpregunta = (Button) layout1.findViewById(R.id.btnancancelarfrompregunta);
	 				btncancelareliminarpregunta.setOnClickListener(cancel_eliminar);
	 				//
	 				  txtanalisisdato =(TextView) layout1.findViewById(R.id.txtanalisisdato);
	 					txtanalisisdato.setText("It will to delete current records. Do you want to continue?'");
      	 		   
 	 		//Consulta color
 				BaseDaoColores conexiones = new BaseDaoColores(this);
 				List listas = conexiones.llenarColores(); 
 				String colorFondo = "";
 				String colorBoton = "";
 				int col = liscol;
 				Log.e("col num",col+"");
 				// Keeps only the last row's values, so with several stored rows the last one in
 				// list order sets the theme.
 				for(Object datos2 : listas){
 					ColorDTO elementosE = (ColorDTO)datos2;
 					colorFondo = elementosE.getFondoColor();
 					colorBoton = elementosE.getColorBoton();
 					
 				}
 	 			// Each color name maps to a fixed background hex and a matching button color
 	 			// resource; col>0 needs at least one stored row, and an unknown name leaves the
 	 			// layout's own colors. Example: "rojo" gives background #9E0000 and R.color.rojo
 	 			// on both buttons.
 	 			if(col>0 && colorFondo.equals("azul")) 
			    {
			    	layout1.setBackgroundColor(Color.parseColor("#094fa4"));
			    	btnaceptareliminar.setBackgroundResource(R.color.azul);
			    	btncancelareliminarpregunta.setBackgroundResource(R.color.azul);
			    	
			    }
 	 		if(col>0 && colorFondo.equals("morado")) 
		    {
		    	layout1.setBackgroundColor(Color.parseColor("#800080"));
		    	btnaceptareliminar.setBackgroundResource(R.color.morado);
		    	btncancelareliminarpregunta.setBackgroundResource(R.color.morado);
		    }
 	 		if(col>0 && colorFondo.equals("naranja")) 
		    {
		    	layout1.setBackgroundColor(Color.parseColor("#f5891d"));
		    	btnaceptareliminar.setBackgroundResource(R.color.naranja);
		    	btncancelareliminarpregunta.setBackgroundResource(R.color.naranja);
		    }
 	 		if(col>0 && colorFondo.equals("turquesa")) 
		    {
		    	layout1.setBackgroundColor(Color.parseColor("#7eb6bb"));
		    	btnaceptareliminar.setBackgroundResource(R.color.turquesa);
		    	btncancelareliminarpregunta.setBackgroundResource(R.color.turquesa);
		    }
 	 		if(col>0 && colorFondo.equals("rojo")) 
		    {
		    	layout1.setBackgroundColor(Color.parseColor("#9E0000"));
		    	btnaceptareliminar.setBackgroundResource(R.color.rojo);
		    	btncancelareliminarpregunta.setBackgroundResource(R.color.rojo);
		    }
 	 		if(col>0 && colorFondo.equals("verde")) 
		    {
		    	layout1.setBackgroundColor(Color.parseColor("#428b12"));
		    	btnaceptareliminar.setBackgroundResource(R.color.verde);
		    	btncancelareliminarpregunta.setBackgroundResource(R.color.verde);
		    }
 	 	
 	 		// "negro" pairs a black background with colorgrisdegradado buttons rather than a
 	 		// same-named color.
 	 		if(col>0 && colorFondo.equals("negro")) 
		    {
		    	layout1.setBackgroundColor(Color.parseColor("#000000"));	
		    	btnaceptareliminar.setBackgroundResource(R.color.colorgrisdegradado);
		    	btncancelareliminarpregunta.setBackgroundResource(R.color.colorgrisdegradado);
		    }

      	 		   
      	 		   
      		} catch (Exception e) {
      			e.printStackTrace();
      		}
      	}
         //
		
         //Fin PopUps
		//Colores
        private void consultaColores(){
			//
			List listasColores = conexionesColores.llenarColores(); 
			 				liscol = listasColores.size();
			 				//Cambia el color
			 				if(liscol>0){
			 					cambiaColor();
			 				}
        }
        
        
		
        /**
         * Applies the last stored color row to the importaexporta layout and the sign-up button,
         * with the same mapping as the popup. It needs singup assigned and liscol set by
         * consultaColores beforehand, since col>0 gates every branch.
         */
        public void cambiaColor(){
			//Consulta color
				BaseDaoColores conexiones = new BaseDaoColores(this);
				List listas = conexiones.llenarColores(); 
				String colorFondo = "";
				String colorBoton = "";
				int col = liscol;
				Log.e("col num",col+"");
				for(Object datos2 : listas){
					ColorDTO elementosE = (ColorDTO)datos2;
					colorFondo = elementosE.getFondoColor();
					colorBoton = elementosE.getColorBoton();
					
				}
	 			//Referencia para el layout
	 			
		    RelativeLayout li = (RelativeLayout)findViewById(R.id.importaexporta);
		    //Azul
	 		if(col>0 && colorFondo.equals("azul")) 
		    {
			    	li.setBackgroundColor(Color.parseColor("#094fa4"));
			    	singup.setBackgroundResource(R.color.azul);
		    }
	 		//Morado
	 		if(col>0 && colorFondo.equals("morado")) 
		    {
	 			li.setBackgroundColor(Color.parseColor("#800080"));
	 			singup.setBackgroundResource(R.color.morado);
		    }
	 		//Naranja
	 		if(col>0 && colorFondo.equals("naranja")) 
		    {
	 			li.setBackgroundColor(Color.parseColor("#f5891d"));
	 			singup.setBackgroundResource(R.color.naranja);
		    }
	 		//Turquesa
	 		if(col>0 && colorFondo.equals("turquesa")) 
		    {
	 			li.setBackgroundColor(Color.parseColor("#7eb6bb"));
	 			singup.setBackgroundResource(R.color.turquesa);
		    }
	 		
	 		//Rojo
	 		if(col>0 && colorFondo.equals("rojo")) 
		    {
	 			li.setBackgroundColor(Color.parseColor("#9E0000"));
	 			singup.setBackgroundResource(R.color.rojo);
		    }
	 		//verde
	 		if(col>0 && colorFondo.equals("verde")) 
		    {
	 			li.setBackgroundColor(Color.parseColor("#428b12"));
	 			singup.setBackgroundResource(R.color.verde);
		    }
	 		//negro
	 		if(col>0 && colorFondo.equals("negro")) 
		    {
	 			li.setBackgroundColor(Color.parseColor("#000000"));
	 			singup.setBackgroundResource(R.color.colorgrisdegradado);
		    }
        }
        
        /**
         * Dispatches by view id: the sign-up button validates and submits, the arrow leaves the
         * screen.
         */
        @Override
        public void onClick(View vista) {
		if(vista.getId()==findViewById(R.id.singup).getId())
		{
	   		    mail = name.getText().toString();
				password = pwd.getText().toString();
				//Valida
				if(!(mail.equals("")) && mail!=null){
					if(!(password.equals("")) && password!=null){
						try{
				    		//Metodo
						     new CreateNewProduct().execute("");
						     name.setText("");
						     pwd.setText("");
				    		//
						}catch(Exception e){
				    		   
				    		   Log.e("Error in MainActivity", e.toString());
				    	}
					}else{
				        Toast.makeText(this, getResources().getString(R.string.ColocaPassword), Toast.LENGTH_SHORT).show();
					}
				}else{
				    Toast.makeText(this, getResources().getString(R.string.ColocaUser), Toast.LENGTH_SHORT).show();
				}
				
			//
         }
		//Flechas e iconos
				if(vista.getId() ==findViewById(R.id.img_flecha).getId()){
					//Metodo
					img_flecha.setImageResource(R.drawable.flecha_back);
					  // The task runs on the timer's thread 100 ms later, leaving the back-arrow
					  // image on screen briefly; it finishes this activity and then opens MenuNube
					  // from its context.
					  TimerTask task = new TimerTask() {
						  
						  public void run() {
							  finish();// Se ejecuta despues de 100 milisegundos
							  Intent linsertar = new Intent(FirmaenNube.this,MenuNube.class);
        			            startActivity(linsertar);
						  }
					  };

					  new Timer().schedule(task, 100);
					
				}
				
		//Fin Flechas
        }
		
		 /**
		  * Runs the registration request off the UI thread: shows a non-cancelable progress
		  * dialog, posts mail and password, then dismisses the dialog and reports the result code
		  * on the UI thread.
		  */
		 class  CreateNewProduct extends AsyncTask<String, String, String> {

		        /**
		         * Antes de empezar el background thread Show Progress Dialog
		         * */
	        	@Override
		        protected void onPreExecute() {
		            super.onPreExecute();
		            pDialog = new ProgressDialog( FirmaenNube.this);
		            pDialog.setMessage(getResources().getString(R.string.ValidaUser));
		            pDialog.setIndeterminate(false);
		            // Non-cancelable so the dialog stays until onPostExecute dismisses it.
		            pDialog.setCancelable(false);
		            pDialog.show();
		        }

		        /**
		         * Registra el usuario
		         * */
		        protected String  doInBackground(String...args ) {
		        	Log.e("mail",mail);
		     	        // Building Parameters
		     	        HashMap<String, String> params = new HashMap<String, String>();
		     	       
		     	        // The form values go to the server under the keys mail and password.
		     	        params.put("mail", mail);
		     	        params.put("password",password);
		     	      
		     	      // creando  HTTP Request
		     	       
		     	       JSONObject json = jsonParser.makeHttpRequest(url_insert_user,
		     				"POST", params);
		     	      
		     	      // Logging the reply requires makeHttpRequest to return an object; the code
		     	      // below reads it the same way.
		     	      Log.e("Create Response", json.toString());
		     	     
		     		  
		             // check log cat fro response
		     		try {
		     			// success and exiatoso both take the TAG_SUCCESS integer; if the key is
		     			// missing or not a number, JSONException is printed and exiatoso keeps its
		     			// previous value.
		     			int success = json.getInt(TAG_SUCCESS);
						exiatoso = json.getInt(TAG_SUCCESS);

		     			// Any nonzero code, including 2 for an existing user, opens a new instance
		     			// of this screen and finishes the current one.
		     			if (success != 0) {
		     				// usuario registrado
		     				Intent i = new Intent(getApplicationContext(), FirmaenNube.class);
		     				startActivity(i);
		     				
		     				// closing this screen
		     				finish();
		     			}
		     		} catch (JSONException e) {
		     			e.printStackTrace();
		     		}
		        	
		        	   // The return value is unused; onPostExecute decides from exiatoso.
		        	   return null;
		       
		        }

		        /**
		         * Una vez que complete el background task Dismiss the progress dialog
		         * **/
		        protected void onPostExecute(String file_url) {
		            // dismiss the dialog once done
		            pDialog.dismiss();
		            
		            // Maps the code to a message: 1 saved, 0 error, 2 user already exists; any
		            // other value shows nothing.
		            if(exiatoso==1) {
		            	Toast.makeText(FirmaenNube.this,context.getString(R.string.Password_save),Toast.LENGTH_SHORT).show();

		            
		            	}else{
		            		if(exiatoso==0) {
		            			Toast.makeText(FirmaenNube.this,context.getString(R.string.ErrorExportCate),Toast.LENGTH_SHORT).show();

		            		}else{
		            		if(exiatoso==2){
		            			Toast.makeText(FirmaenNube.this,context.getString(R.string.UsuarioyaExiste),Toast.LENGTH_SHORT).show();

		            		}
		            			
		            		 }
		            		}
		            }

		    
		    }
		
	
}
