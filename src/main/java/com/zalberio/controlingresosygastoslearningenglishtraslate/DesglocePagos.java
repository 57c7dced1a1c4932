/*
 * Shows the payments recorded against one debt, whose concept arrives as the intent extra
 * "concepto", and lets the user edit or delete a payment while keeping the debt's remaining
 * balance in step. consultar loads the payments into the list with a formatted total. Tapping a
 * row saves its position and opens a small action popup, whose listeners recover the payment id
 * from the row's map text. Editing goes through initiatePopupWindow, which fills the edit popup
 * and sets the shared fields pagoAnterior, idCredito, cuenta and tipoCredito that the actualizar
 * listener reads later, so that popup must be built before its save button can work. Deleting goes
 * through elimna, which adds the removed amount back to the balance. Color settings read from the
 * database theme the screen and each popup.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoCateGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoFormaPago;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.CateGastoDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MonedaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DesglocePagos  extends Activity implements View.OnClickListener{
	ListView ListadetallePagos;
/**
 * Rows behind the payment list, one map per payment keyed by the TAG_ constants; consultar
 * rebuilds it on each reload.
 */
ArrayList<HashMap<String, String>> productsList;
int ImagenCredito;
/**
 * Keys begin with "||" so that a row's map text, as printed by HashMap.toString, can be split on
 * "||" into one piece per key, whatever order the map lists them in; menuact and menueliminar rely
 * on this.
 */
private static final String TAG_PID = "||pid";
private static final String TAG_CONCEPTO = "||conceptoDeuda";
private static final String TAG_FECHA = "||fechaPago";
private static final String TAG_IMPORTE = "||importePago";
private ImageView img_flecha;
String conceptoDeuda="";
TextView concepto;
private PopupWindow pwindoQueDesea;
private PopupWindow pwindoActualizar;
Button btnactmenu;
Button btneliminarmenu;
Button btncancelcarmenu;
Button btncancing;
Button btnCanPAgos;
Button btnactgastos;
Button btnacting;
Button btncerraractgastos;
/**
 * Id of the payment picked from the action popup; the menu listeners reset it to 0 and act only
 * when a nonzero id was found.
 */
int vid=0;
EditText importePagoDes;
EditText actFechaPagoDes;
 Spinner tipoCreditoDes;
 String[] tipoPagoLista;
 Spinner spinnerActFormaPagoPago;
 DatePicker date_pickerIA;
String tipo="";
String tipoCredito="";
EditText text_dateIA;
Button btnactpagos;
private List listas;
int[] ImagenSpinnerTipoPago;
 final Context context = this;
 double ImporteDeudas=0;
 /**
  * Remaining balance of the debt as last read from ConsultarRestaDeudas; the update and delete
  * paths each read it again before using it.
  */
 double restaDeudas=0;
 double nuevaSaldo=0.0;
 double pagoPago=0.0;
 Spinner spinnerFormaPago; 
 double importePago=0;
 /**
  * Sum of the raw payment amounts in the list; consultar zeroes it before adding each payment.
  */
 double pagos=0;
 String[] conceptoD;
 /**
  * Total line under the list, filled by consultar with the formatted value of pagos.
  */
 TextView importePagosss;
 List listasColores;
 BaseDaoColores conexionesColores = new BaseDaoColores(this);
  /**
   * Number of color settings rows found at start-up; every theming block checks that it is above
   * zero.
   */
  int liscol=0;
  /**
   * Position of the tapped list row, read later by the menu listeners through getItemAtPosition.
   */
  int LidFinal=0;
  BaseDaoDeudas conexiones = new BaseDaoDeudas(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.desglocepago);
		ListadetallePagos=(ListView)findViewById(R.id.ListadetallePagos);
		concepto=(TextView)findViewById(R.id.conceptoD);
		img_flecha=(ImageView)findViewById(R.id.img_flecha);
		img_flecha.setOnClickListener(this);
		Bundle bundle89 = getIntent().getExtras();
		conceptoDeuda=bundle89.getString("concepto");
		concepto.setText(getResources().getString(R.string.LeyendaDesglocePagos)+conceptoDeuda);
		importePagosss=(TextView)findViewById(R.id.importePagosss);
		consultar();
		new BaseDaoDeudas(this);
		new BaseDaoDeudas(this);
		ListadetallePagos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
		    public void onItemClick(AdapterView<?> parent, View view, int LIid,
		            long id) {
				// Only the position is kept here; the payment id is recovered from the row's map
				// text once the user picks an action.
				LidFinal=LIid;
		    
		    	initiatePopupWindowQueDesea();
		    	
		    }

		  });
		consultaColores();
		 setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);	
	}
	/**
	 * Finishes this screen and opens ReporteDeudas in its place.
	 */
	public void onBackPressed() {
		finish();
		
		Intent i = new Intent(this,ReporteDeudas.class);   
		startActivity(i); 
	}
	/**
	 * Counts the color settings rows into liscol and applies the theme only when at least one row
	 * exists.
	 */
	private void consultaColores(){
		List listasColores = conexionesColores.llenarColores();
		liscol=listasColores.size();
		if(liscol>0){
			cambiaColor();
		}
	}
	/**
	 * Takes the background name from the last color row returned, since each loop pass overwrites
	 * colorFondo, and matches it against seven fixed names. The root layout gets a literal color
	 * and the list the matching color resource. A name that matches none of them leaves the
	 * default look.
	 */
	public void cambiaColor(){
		
		String colorFondo="";
		int col=liscol;
		BaseDaoColores conexiones = new BaseDaoColores(this);
		List listas = conexiones.llenarColores();
		for (Object datos2 : listas) {
			ColorDTO elementosE=(ColorDTO)datos2;
			colorFondo=elementosE.getFondoColor();
			elementosE.getColorBoton();
			
        }
		RelativeLayout li = (RelativeLayout) findViewById(R.id.desglocePag);
		if(col>0&&colorFondo.equals("azul")){
			li.setBackgroundColor(Color.parseColor("#094fa4"));
			ListadetallePagos.setBackgroundResource(R.color.azul);
		}
        
		if(col>0&&colorFondo.equals("morado")){
			li.setBackgroundColor(Color.parseColor("#800080"));
			ListadetallePagos.setBackgroundResource(R.color.morado);
		
		}
        
		if(col>0&&colorFondo.equals("naranja")){
			li.setBackgroundColor(Color.parseColor("#f5891d"));
			ListadetallePagos.setBackgroundResource(R.color.naranja);

		
            
		}
		if(col>0&&colorFondo.equals("turquesa")){
			li.setBackgroundColor(Color.parseColor("#7eb6bb"));
			ListadetallePagos.setBackgroundResource(R.color.turquesa);
		
        
		}
		if(col>0&&colorFondo.equals("rojo")){
			li.setBackgroundColor(Color.parseColor("#9E0000"));
			ListadetallePagos.setBackgroundResource(R.color.rojo);
        
		}
		if(col>0&&colorFondo.equals("verde")){
			li.setBackgroundColor(Color.parseColor("#428b12"));
			ListadetallePagos.setBackgroundResource(R.color.verde);
      
		}
		if(col>0&&colorFondo.equals("negro")){
			li.setBackgroundColor(Color.parseColor("#000000"));
			ListadetallePagos.setBackgroundResource(R.color.colorgrisdegradado);
      
		}
		
	}
	
	/**
	 * Date the date dialog starts from. initiatePopupWindow sets it to today and the date listener
	 * overwrites it with the user's pick; month is zero-based, as in Calendar.
	 */
	private int month;
	private int day;
	private int year;
	static final int DATE_DIALOG_ID = 0;
	@Override
	protected Dialog onCreateDialog(int id) {
		
		switch (id) {
		case DATE_DIALOG_ID:
			
		return new DatePickerDialog(this, datePickerListener, year, month,day);
		}
		return null;
	}
	
	/**
	 * Reloads the payments of conceptoDeuda from the database. Each payment becomes a map holding
	 * its id, credit concept, day-first date and formatted amount, and the raw amounts are summed
	 * into pagos for the total line. It runs at start-up and again after each successful update or
	 * delete.
	 */
	public void consultar() {
		
		BaseDaoDeudas conexiones = new BaseDaoDeudas(this);
		List listas = conexiones.ConsultarPagos(conceptoDeuda);
		
		String[] ss = new String[listas.size()];
		productsList = new ArrayList<HashMap<String, String>>();
		String id = "";
		// This local shadows the field of the same name. The query above used the field, while
		// this variable holds each row's credit.
		String 	conceptoDeuda= "";
		String 	fechaPago= "";
		String 	Importe= "";
		pagos=0;
		
		for (Object datos : listas) {
			PagosDTO elementosIng=(PagosDTO)datos;
			id = String.valueOf(elementosIng.getId());
			conceptoDeuda=elementosIng.getCredito();
			// Reset for each row so that a stored date that fails to parse shows as blank rather
			// than the previous row's date.
			fechaPago="";
			try {
			Date date;
			String datefeinicial=elementosIng.getFechaPago();
			// Stored dates use yyyy-MM-dd. The list shows dd-MM-yyyy, so the parts are reordered
			// to put the day first.
			DateFormat dff = new SimpleDateFormat("yyyy-MM-dd");
			
			date = dff.parse(datefeinicial);
			
			DateFormat dff3 = new SimpleDateFormat("dd-MM-yyyy");
			fechaPago = dff3.format(date);
			}catch (ParseException e) {
							e.printStackTrace();
							}
			// The shown amount goes through currency, but the total adds the unformatted amount,
			// so formatting never feeds into pagos.
			Importe=String.valueOf(currency(elementosIng.getMontoPago()));
			importePago=elementosIng.getMontoPago();
			elementosIng.getFormaPago();
			pagos=pagos+importePago;
            // creating new HashMap
            HashMap<String, String> map = new HashMap<String, String>();

            // adding each child node to HashMap key => value
            map.put(TAG_PID, id);
            map.put(TAG_CONCEPTO, conceptoDeuda);
            map.put(TAG_FECHA, fechaPago);
           
            map.put(TAG_IMPORTE, Importe);

            // adding HashList to ArrayList
            productsList.add(map);
            
        }
      

        // SimpleAdapter copies the three named keys, in order, into the three views of each
        // listapagos row. The pid key is not shown but stays in the map for the menu listeners.
        ListAdapter adapter3 = new SimpleAdapter(this, productsList,
                R.layout.listapagos, new String[] {  TAG_CONCEPTO, TAG_FECHA,
                        TAG_IMPORTE}, new int[] {
                         R.id.conceptoD, R.id.fechaPago, R.id.importePago});
       
        ListadetallePagos.setAdapter(adapter3);
        importePagosss.setText(""+currency(pagos));
        
    
    }
	/**
	 * Formats an amount using the currency settings row with type 1, taking the symbol, its
	 * position and the decimal style from the last row returned. With no row it falls back to the
	 * device's default currency format.
	 */
	public String currency(double monto){
		BaseDaoFormaPago con = new BaseDaoFormaPago(this);
		String simbolo = "";
		String posicion ="";
		String decimales = "";
		List listasMoneda = con.ConsultarFormaMonedaTipo(1);
		for (Object datosMoneda : listasMoneda) {
			MonedaDTO monedas = (MonedaDTO) datosMoneda;
			 simbolo=monedas.getFormatoMoneda();
			 posicion=monedas.getPosicion();
			 decimales=monedas.getDecimal();
	   }
		DecimalFormatSymbols symbols;
		String gainString="";
		if(listasMoneda.size()>0){

		Double.valueOf(monto);
		 // The default style groups thousands with a comma and marks decimals with a dot; the
		 // decimal setting "1.000,00" swaps the two.
		 symbols = DecimalFormatSymbols.getInstance();
		symbols.setGroupingSeparator(',');
		symbols.setDecimalSeparator('.');
		if(decimales.equalsIgnoreCase("1.000,00")){
			symbols = DecimalFormatSymbols.getInstance();
			symbols.setGroupingSeparator('.');
			symbols.setDecimalSeparator(',');
		}
		 // The pattern groups by three and keeps at most two decimals, dropping trailing zeros.
		 // For example, 1500.5 becomes "1,500.5", or "1.500,5" in the swapped style, and 1234.567
		 // rounds to "1,234.57".
		 DecimalFormat formatter = new DecimalFormat("###,###.##",symbols);
		
		// izquierda puts the symbol and a space before the number, and derecha puts them after it;
		// any other position value leaves the result an empty string.
		if(posicion.equalsIgnoreCase("izquierda")){
			
			
			gainString = simbolo+" "+formatter.format(monto);
		}else	if(posicion.equalsIgnoreCase("derecha")){
			gainString = formatter.format(monto)+" "+simbolo;
			}

		}else{
		// Used only when no currency settings row exists; the output then follows the device
		// locale's currency rules.
		Double.valueOf(monto);
		NumberFormat formatter = NumberFormat.getCurrencyInstance();
	    gainString = formatter.format(monto);

		}
		return gainString;
	}
	/**
	 * Writes the picked date into the date field as dd-MM-yyyy and moves the inline picker to it.
	 * That field is the same view that actualizar later reads and parses.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = 
new DatePickerDialog.OnDateSetListener() {
     	// when dialog box is closed, below method will be called.
     			String dia="";
     			// Both are fields of the listener that persist between calls, and each call
     			// overwrites both.
     			String mes="";
     @Override
     public void onDateSet(DatePicker view, int selectedYear,
int selectedMonth, int selectedDay) {
                  year = selectedYear;
                  month = selectedMonth;
                  day = selectedDay;
                  // Pads the day to two digits: day 7 gives "07" and day 21 gives "21".
                  if (day < 10) {
						dia = "0" + day;
					}
					if (day >= 10) {
						dia = "" + day;
					
					}
					// The picker's month is zero-based, so index 2 becomes "03" and index 11
					// becomes "12". Only indexes below 9 map to single-digit months and need the
					// leading zero.
					if (month < 9) {
						mes = "0" + (month+1);
					
					}
					if (month >= 9) {
						mes = "" + (month+1);
					
					}
                    // set selected date into textview
                  text_dateIA.setText(new StringBuilder().append(dia).append("-")
                                .append(mes).append("-").append(year)
                                .append(""));

                    // set selected date into datepicker also
                  date_pickerIA.init(year, month, day, null);

             }
};
/**
 * Handles the update choice. It recovers the selected payment's id and shown amount from the row's
 * map text, then opens the edit popup only when the amount is not negative and the id is nonzero.
 */
private View.OnClickListener menuact = new View.OnClickListener() {
    public void onClick(View v) {
    	vid=0;
    	pwindoQueDesea.dismiss();
    	
    	double importe=0;
    	// extrae el id y el importe del texto del elemento seleccionado
    	  String[] test = ListadetallePagos.getItemAtPosition(LidFinal).toString().replace("{","{{{{{").split("\\|\\|");
          for(int i=0; i<test.length;i++) {
          // Keeps only the digits after "=", so "pid=5, " yields 5 despite the map's trailing
          // separator.
          if(test[i].substring(0,4).equalsIgnoreCase("pid=")){
          	String[] testValor=test[i].split("=");
          	String stringGasto=testValor[1];
          	int lengthGasto = stringGasto.length();
          	String idIG="";
          	String strGasto="";
          	for (int k = 0; k < lengthGasto; k++) {
          		Character character=stringGasto.charAt(k);
              	if(Character.isDigit(character)) {
                  	strGasto=strGasto+character;
              	  }
              	  }
          	idIG=""+strGasto;
          	
          	vid=Integer.valueOf(idIG);
          }
          
          // Only the sign of importe is used below, so everything but the digits and the minus sign
          // is stripped before parsing, whatever the currency symbol: "€ -1,500.5}" becomes "-15005".
          if(test[i].substring(0,4).equalsIgnoreCase("impo")){
          	String[] testValor=test[i].split("=");
          	
          	
          	if(testValor[1]!=""&&testValor[1]!=null){
          	String monto=testValor[1].replaceAll("[^0-9\\-]", "");
          	importe=Double.parseDouble(monto);
          	}else{
          		importe=0;
          	}
          	
          
          }

        }
    	// A negative amount only shows a message that the row cannot be changed. A zero id opens
    	// nothing.
    	if(importe>=0){
    if(vid!=0){
    		initiatePopupWindow();
    	}
    	
    }else if(importe<0){
    	Toast.makeText(DesglocePagos.this ,getResources().getString(R.string.NoModificarCargo), Toast.LENGTH_SHORT).show();
	   
    }
    
   
    }

};
/**
 * Handles the delete choice. It recovers the payment id in the same way as menuact, deletes
 * through elimna when an id was found, then reloads the list so that the rows and total reflect
 * the removal.
 */
private View.OnClickListener menueliminar = new View.OnClickListener() {
    public void onClick(View v) {
    	vid=0;
    	pwindoQueDesea.dismiss();
    	// extrae el id del texto del elemento seleccionado
    	  String[] test = ListadetallePagos.getItemAtPosition(LidFinal).toString().replace("{","{{{{{").split("\\|\\|");
          for(int i=0; i<test.length;i++) {
          if(test[i].substring(0,4).equalsIgnoreCase("pid=")){
          	String[] testValor=test[i].split("=");
          	String stringGasto=testValor[1];
          	int lengthGasto = stringGasto.length();
          	String idIG="";
          	String strGasto="";
          	for (int k = 0; k < lengthGasto; k++) {
          		Character character=stringGasto.charAt(k);
              	if(Character.isDigit(character)) {
                  	strGasto=strGasto+character;
              	  }
              	  }
          	idIG=""+strGasto;
          	
          	vid=Integer.valueOf(idIG);
          }
          
}
    
    	if(vid!=0){
    		elimna();
    	}
    	// The reload runs even when no id was found, which just redraws the same rows.
    	consultar();
    	pwindoQueDesea.dismiss();
    
   
    }

};
/**
 * Closes the action popup and leaves the row untouched.
 */
private View.OnClickListener menucancel = new View.OnClickListener() {
    public void onClick(View v) {
    	pwindoQueDesea.dismiss();
    
   
    }

};
 // actualiza el pago
    private View.OnClickListener actualizar = new View.OnClickListener() {
        // Saves the edited payment, with checks in this order: a credit must be selected, the
        // amount must be non-empty and numeric, and the new amount may not exceed the remaining
        // balance plus the payment's old amount. It relies on vid, pagoAnterior, idCredito, cuenta
        // and tipoCredito having been set while the edit popup was built.
        public void onClick(View v) {
        	PagosDTO datos =new PagosDTO();
        	int idGastos=vid;
        	String valor1g=importePagoDes.getText().toString();
        	actFechaPagoDes.getText().toString();
        	
        	String valor4g=tipoCredito;
			if(!valor4g.equals("")){
				
				if(!valor1g.equals("")){
				// Reaching this point requires a non-empty amount; a non-numeric entry shows the
				// amount message.
				double pagoActualizado;
				try {
					pagoActualizado=Double.parseDouble(importePagoDes.getText().toString());
				} catch (NumberFormatException e) {
					Toast.makeText(context , getResources().getString(R.string.AgregarImportePago), Toast.LENGTH_SHORT).show();
					return;
				}
				datos.setId(idGastos);
				datos.setCredito(tipoCredito);
				// Stays empty if the typed date is not in dd-MM-yyyy form, since only a successful
				// parse replaces it.
				String datefeinicial3="";
					try {

					String datefeinicial=actFechaPagoDes.getText().toString();
					// The field holds day-first text, and storage expects yyyy-MM-dd, the reverse
					// of the conversion in consultar.
					Date date1 = new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
					DateFormat dff3 = new SimpleDateFormat("yyyy-MM-dd");
					datefeinicial3 = dff3.format(date1);

					} catch (ParseException e) {
						e.printStackTrace();
					}
				datos.setFechaPago(datefeinicial3);
				datos.setMontoPago(Double.parseDouble(importePagoDes.getText().toString()));
				// cuenta holds the text of whichever payment-method entry is currently selected in
				// the spinner.
				datos.setFormaPago(cuenta);
				datos.setIdCredito(idCredito);
				// As elsewhere in this class, the balance comes from the last row returned for the
				// credit.
				List listas = conexiones.ConsultarRestaDeudas(tipoCredito);
				String[] ss = new String[listas.size()];
				
				
				for (Object datosPagos : listas) {
					DeudaDTO elementosIng=(DeudaDTO)datosPagos;
					restaDeudas=elementosIng.getRestaDeuda();
					
	            }
				DeudaDTO datos2 =new DeudaDTO();
				   
				
				// The old payment is already counted against the balance, so it is added back
				// before comparing. For example, a remaining 300 and an old payment of 200 allow a
				// new amount of up to 500.
				if(pagoActualizado<=restaDeudas+pagoAnterior){
					
					// Restores the old payment to the remaining balance and then applies the new
					// amount. For example, remaining 300, old payment 200 and new payment 150 give
					// 300 + 200 - 150 = 350.
					nuevaSaldo=(restaDeudas+(pagoAnterior))-pagoActualizado;
				
					
				 datos2.setId(idGastos);
				 datos2.setConceptoCredito(tipoCredito);
				 datos2.setRestaDeuda(nuevaSaldo);
				 // The balance is written before the payment row, and only the payment update's
				 // result decides which message shows.
				 conexiones.ActualizarDeudaPago(datos2);
				 
				 if(conexiones.ActualizarPagos(datos)){
					 Toast.makeText(context , getResources().getString(R.string.ActualizoCorrectamente), Toast.LENGTH_SHORT).show();
						// Reloads the list so that the edited amount, date and total appear before
						// the popup closes.
						consultar();
						
					
						pwindoActualizar.dismiss();
					}else{
						Toast.makeText(context , getResources().getString(R.string.ErrorGenerico), Toast.LENGTH_SHORT).show();
					}
			
				
				}else{
					Toast.makeText(context , getResources().getString(R.string.MontoDebeSerMenoroIgual), Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(context , getResources().getString(R.string.AgregarImportePago), Toast.LENGTH_SHORT).show();
				}	
				
				}else{
					Toast.makeText(context , getResources().getString(R.string.TipoCredito), Toast.LENGTH_SHORT).show();
				}
		
        }
    };
    /**
     * Amount of the payment being deleted. elimna sets it before removing the row so the amount
     * can be added back to the balance.
     */
    double montoPagoActualiza=0;
    /**
     * Deletes the payment with id vid and returns its amount to the debt's remaining balance. The
     * payment is read first because its amount and credit concept can no longer be looked up once
     * it is deleted. The balance changes only when the delete reports success.
     */
    public void elimna(){
   
    	PagosDTO dto = new PagosDTO();
    	BaseDaoDeudas conexion= new BaseDaoDeudas(this);
    	BaseDaoDeudas conexionesPagos = new BaseDaoDeudas(this);
		List listasPagos = conexionesPagos.ConsultarPagoDeuda(vid);
		for (Object datos : listasPagos) {
			PagosDTO elementos1 = (PagosDTO) datos;
			montoPagoActualiza=elementos1.getMontoPago();
			tipoCredito=elementos1.getCredito();
	    	}
			dto.setId(vid);
        	if (conexion.Eliminar(dto)) {
        		
 				List listas = conexiones.ConsultarRestaDeudas(tipoCredito);
				String[] ss = new String[listas.size()];
				for (Object datos : listas) {
					DeudaDTO elementosIng=(DeudaDTO)datos;
					restaDeudas=elementosIng.getRestaDeuda();
					
	            }
				DeudaDTO datos2 =new DeudaDTO();
				   
				
	
				// Adds the deleted amount back: a remaining balance of 300 and a deleted payment
				// of 200 leave 500 owed.
				nuevaSaldo=(restaDeudas)+montoPagoActualiza;
				
				
				 datos2.setConceptoCredito(tipoCredito);
				 datos2.setRestaDeuda(nuevaSaldo);
				 conexion.ActualizarDeudaPago(datos2);
        		
        		
				Toast.makeText(this ,  getResources().getString(R.string.EliminaGenerico), Toast.LENGTH_SHORT).show();
        		new BaseDaoDeudas(this);
				
        		}else {
        			Toast.makeText(this ,  getResources().getString(R.string.EliminaGenericoNo), Toast.LENGTH_SHORT).show();
				}
        	
           


}
    /**
     * Builds and centers the three-button action popup for the tapped row, wires update, delete
     * and cancel to their listeners, and applies the same color theme as the screen. The popup is
     * kept in pwindoQueDesea so that those listeners can dismiss it; any exception while building
     * it is only printed.
     */
    private void initiatePopupWindowQueDesea() {
 		try {
 			// We need to get the instance of the LayoutInflater
 			LayoutInflater inflater = (LayoutInflater) DesglocePagos.this
 					.getSystemService(LAYOUT_INFLATER_SERVICE);
 			View layout = inflater.inflate(R.layout.que_desea_hacer,
 					(ViewGroup) findViewById(R.id.quedesea_popup));
 			
 			String colorFondo="";
			int col=liscol;
			BaseDaoColores conexiones = new BaseDaoColores(this);
			List listas = conexiones.llenarColores();
			for (Object datos2 : listas) {
				ColorDTO elementosE=(ColorDTO)datos2;
				colorFondo=elementosE.getFondoColor();
				elementosE.getColorBoton();
				
	        }
			
			// Focusable so that the popup receives input, including the back key, while it is
			// shown.
			pwindoQueDesea = new PopupWindow(context);
			pwindoQueDesea.setContentView(layout);
			pwindoQueDesea.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
			pwindoQueDesea.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			pwindoQueDesea.setFocusable(true);
			pwindoQueDesea.showAtLocation(layout, Gravity.CENTER, 0, 0);
			
			
			btnactmenu=(Button) layout.findViewById(R.id.btnactmenu); 
			btnactmenu.setOnClickListener(menuact);
			
			btneliminarmenu=(Button) layout.findViewById(R.id.btneliminarmenu); 
			btneliminarmenu.setOnClickListener(menueliminar);
			btncancelcarmenu=(Button) layout.findViewById(R.id.btncancelcarmenu); 
			btncancelcarmenu.setOnClickListener(menucancel);
			 // The color name read above selects one of seven themes. The popup background gets a
			 // literal color and all three buttons get the matching color resource.
			 if(col>0&&colorFondo.equals("azul")){
					layout.setBackgroundColor(Color.parseColor("#094fa4"));
					btnactmenu.setBackgroundResource(R.color.azul);
					btneliminarmenu.setBackgroundResource(R.color.azul);
					btncancelcarmenu.setBackgroundResource(R.color.azul);
		        }
		   		
				if(col>0&&colorFondo.equals("morado")){
					layout.setBackgroundColor(Color.parseColor("#800080"));
					btnactmenu.setBackgroundResource(R.color.morado);
					btneliminarmenu.setBackgroundResource(R.color.morado);
					btncancelcarmenu.setBackgroundResource(R.color.morado);
		        }
		       
				if(col>0&&colorFondo.equals("naranja")){
					layout.setBackgroundColor(Color.parseColor("#f5891d"));
					btnactmenu.setBackgroundResource(R.color.naranja);
					btneliminarmenu.setBackgroundResource(R.color.naranja);
					btncancelcarmenu.setBackgroundResource(R.color.naranja);
		            
				}
				if(col>0&&colorFondo.equals("turquesa")){
					layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
					btnactmenu.setBackgroundResource(R.color.turquesa);
					btneliminarmenu.setBackgroundResource(R.color.turquesa);
					btncancelcarmenu.setBackgroundResource(R.color.turquesa);
		        
				}
				if(col>0&&colorFondo.equals("rojo")){
					layout.setBackgroundColor(Color.parseColor("#9E0000"));
					btnactmenu.setBackgroundResource(R.color.rojo);
					btneliminarmenu.setBackgroundResource(R.color.rojo);
					btncancelcarmenu.setBackgroundResource(R.color.rojo);
		        
				}
				if(col>0&&colorFondo.equals("verde")){
					layout.setBackgroundColor(Color.parseColor("#428b12"));
					btnactmenu.setBackgroundResource(R.color.verde);
					btneliminarmenu.setBackgroundResource(R.color.verde);
					btncancelcarmenu.setBackgroundResource(R.color.verde);
		      
				}
				if(col>0&&colorFondo.equals("negro")){
					layout.setBackgroundColor(Color.parseColor("#000000"));
					btnactmenu.setBackgroundResource(R.color.colorgrisdegradado);
					btneliminarmenu.setBackgroundResource(R.color.colorgrisdegradado);
					btncancelcarmenu.setBackgroundResource(R.color.colorgrisdegradado);
		      
				}

		} catch (Exception e) {
			e.printStackTrace();
		}
 
 	}
    /**
     * Spinner adapter that draws every entry of conceptoD with the row layout and the single icon
     * in ImagenCredito; it serves the one-entry credit spinner in the edit popup.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        
    	 public MyAdapter(Context context, int textViewResourceId,
                 String[] objects) {
             super(context, textViewResourceId, objects);
         }
 @Override
 public View getDropDownView(int position, View convertView,
                 ViewGroup parent) {
         return getCustomView(position, convertView, parent);
 }

 @Override
 public View getView(int position, View convertView, ViewGroup parent) {
         return getCustomView(position, convertView, parent);
 }

 public View getCustomView(int position, View convertView,
                 ViewGroup parent) {

         LayoutInflater inflater = getLayoutInflater();
         View row = inflater.inflate(R.layout.row, parent, false);
         TextView label = (TextView) row.findViewById(R.id.company);
         label.setText(conceptoD[position]);
         
         ImageView icon = (ImageView) row.findViewById(R.id.image);
         icon.setImageResource(ImagenCredito);
         return row;
 }
 	}
	 /**
	  * Values captured from the payment being edited: its old amount, its debt's id and the
	  * payment method chosen in the spinner. actualizar reads all three.
	  */
	 double pagoAnterior=0;
	 int idCredito=0;
	 String cuenta="";
	/**
	 * Spinner adapter for the payment-method list. It indexes tipoPagoLista and
	 * ImagenSpinnerTipoPago by the same position, so both arrays must be built together with equal
	 * length, as consultaTipoPagoGasto does.
	 */
	public class MyAdapter5 extends ArrayAdapter<String> {
        
   	 public MyAdapter5(Context context, int textViewResourceId,
                String[] objects) {
            super(context, textViewResourceId, objects);
        }
@Override
public View getDropDownView(int position, View convertView,
                ViewGroup parent) {
        return getCustomView(position, convertView, parent);
}

@Override
public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
}

public View getCustomView(int position, View convertView,
                ViewGroup parent) {
	 
	
        LayoutInflater inflater = getLayoutInflater();
        View row = inflater.inflate(R.layout.row, parent, false);
        TextView label = (TextView) row.findViewById(R.id.company);
        label.setText(tipoPagoLista[position]);
        
        ImageView icon = (ImageView) row.findViewById(R.id.image);
        icon.setImageResource(ImagenSpinnerTipoPago[position]);
        return row;
}
	}
	/**
	 * Builds the payment-method choices in tipoPagoLista, with a matching icon in
	 * ImagenSpinnerTipoPago. The order is a placeholder prompt, cash, one savings entry when any
	 * savings exist, and then one entry per debt whose type equals the credit-card label. A first
	 * pass counts those cards so that the arrays can be sized exactly.
	 */
	public void consultaTipoPagoGasto() {
		BaseDaoCateGastos conexionesCate = new BaseDaoCateGastos(this);
		
				BaseDaoDeudas conexiones = new BaseDaoDeudas(this);
				List listas = conexiones.llenarConsultaDeudas();
				List listasAhorro = conexiones.llenarAhorros();
				
				String id = ""; 
				String tipoDeudas="";
				
				int contadorTarjetas=0;
				int tamanio=0;
				for (Object datos : listas) {
					DeudaDTO elementosIng=(DeudaDTO)datos;
					id = String.valueOf(elementosIng.getId());
					tipoDeudas=elementosIng.getTipoDeuda();
					if(tipoDeudas.equalsIgnoreCase(getResources().getString(R.string.Tarjetadecredito))){
						contadorTarjetas++;
					}
				}
				String[] ss = new String[listas.size()];
				// opción de selección y efectivo
				tamanio=2;
			 int contadorHapo=0;
			 if(listasAhorro.size()>0){
				 contadorHapo++;
			 }

				
				// Size example: two credit-card debts plus existing savings give 2 + 2 + 1 = 5
				// entries, ordered placeholder, cash, savings, first card, second card.
				tipoPagoLista = new String[contadorTarjetas+tamanio+contadorHapo];
				ImagenSpinnerTipoPago = new int[contadorTarjetas+tamanio+contadorHapo];
				int contenedorCredito=0;
				tipoPagoLista[contenedorCredito]=getResources().getString(R.string.Seleccioneunaformadepago);
				ImagenSpinnerTipoPago[contenedorCredito]=R.drawable.nuevassueldo;
				contenedorCredito++;
				tipoPagoLista[contenedorCredito]=getResources().getString(R.string.Efectivo);
				ImagenSpinnerTipoPago[contenedorCredito]=R.drawable.ingresomonedasmas;
				contenedorCredito++;
				
				
				if(listasAhorro.size()>0){
					tipoPagoLista[contenedorCredito]=getResources().getString(R.string.AhorroEtiqueta);
					ImagenSpinnerTipoPago[contenedorCredito]=R.drawable.resumenahorros;
					contenedorCredito++;
				}
				 productsList = new ArrayList<HashMap<String, String>>();
				 String conDeudas="";
				 int imagen=0;
				
				 for (Object datos : listas) {
					 DeudaDTO elementosIng=(DeudaDTO)datos;
						id = String.valueOf(elementosIng.getId());
						tipoDeudas=elementosIng.getTipoDeuda();
					// This must be the same test as in the counting pass, or the writes would not
					// line up with the array size.
					if(tipoDeudas.equalsIgnoreCase(getResources().getString(R.string.Tarjetadecredito))){
						List imagenes = conexionesCate.ConsultarImagen(tipoDeudas);
						
						 
						// Each card entry takes the debt's credit concept as its label and the
						// image from the last category row for the card type.
						for (Object datosCate : imagenes) {
							CateGastoDTO elementosCate=(CateGastoDTO)datosCate;
							conDeudas=elementosIng.getConceptoCredito();
							imagen=elementosCate.getStrImagen();
						}
						tipoPagoLista[contenedorCredito]=conDeudas;
						ImagenSpinnerTipoPago[contenedorCredito]=imagen;
						contenedorCredito++;
				 }
				}
				 
	
	}
	/**
	 * Opens the edit popup for payment vid and fills it from the stored payment: the amount, the
	 * date in day-first form, the payment-method spinner set to the stored method, and a one-entry
	 * spinner holding the payment's credit. Along the way it records pagoAnterior and idCredito
	 * for actualizar and seeds the date dialog with today. Exceptions are caught and printed.
	 */
	private void initiatePopupWindow() {
 		try {
 			// We need to get the instance of the LayoutInflater
 			LayoutInflater inflater1 = (LayoutInflater) DesglocePagos.this
 					.getSystemService(LAYOUT_INFLATER_SERVICE);
 			View layout1 = inflater1.inflate(R.layout.actualizar_pagos,
 					(ViewGroup) findViewById(R.id.act_popup_pagos));
 			
 			String colorFondo="";
			int col=liscol;
			BaseDaoColores conexiones = new BaseDaoColores(this);
			List listas = conexiones.llenarColores();
			for (Object datos2 : listas) {
				ColorDTO elementosE=(ColorDTO)datos2;
				colorFondo=elementosE.getFondoColor();
				elementosE.getColorBoton();
				
	        }
 			pwindoActualizar = new PopupWindow(context);
 			pwindoActualizar.setContentView(layout1);
 			pwindoActualizar.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
 			pwindoActualizar.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
 			pwindoActualizar.setFocusable(true);
 			pwindoActualizar.setOutsideTouchable(true);
 			pwindoActualizar.showAtLocation(layout1, Gravity.CENTER, 0, 0);
 			BaseDaoDeudas conexionesPagos = new BaseDaoDeudas(this);
			List listasPagos = conexionesPagos.ConsultarPagoDeuda(vid);
			String[] ss = new String[listasPagos.size()];
 		 importePagoDes=(EditText)layout1.findViewById(R.id.categoriaGasto);
 		 actFechaPagoDes=(EditText) layout1.findViewById(R.id.actFechaPagoDes);
			for (Object datos : listasPagos) {
				PagosDTO elementos1 = (PagosDTO) datos;
				importePagoDes.setText(String.valueOf(elementos1.getMontoPago()));
				// The amount before editing, which actualizar needs in order to add it back to the
				// balance.
				pagoAnterior=elementos1.getMontoPago();
				idCredito=elementos1.getIdCredito();
				// The debt's type, looked up through the payment's credit id, selects the category
				// image shown beside the credit in its spinner.
				List nombreCredito = conexionesPagos.ConsultarDeuda(elementos1.getIdCredito());
				Log.e("imagenes",""+nombreCredito.size());
				String nombreDeuda="";
				for (Object datosDeuda : nombreCredito) {
					DeudaDTO elementosDeuda=(DeudaDTO)datosDeuda;
					nombreDeuda = elementosDeuda.getTipoDeuda();
				}
				BaseDaoCateGastos imagen1 = new BaseDaoCateGastos(this);
				List imagenes = imagen1.ConsultarImagen(nombreDeuda);
				
				Log.e("imagenes",""+imagenes.size());
				
				for (Object datosCate : imagenes) {
					CateGastoDTO elementosCate=(CateGastoDTO)datosCate;
					ImagenCredito=elementosCate.getStrImagen();
				}
				String formaPago=elementos1.getFormaPago();
				String fechaConvertidaConsultaGasto="";
				try {
					
					Date dateConsultaGasto;
					String datefeinicialConsultaG=elementos1.getFechaPago();
					// Starts as the raw stored text, so a date that cannot be parsed still appears
					// unchanged in the field.
					fechaConvertidaConsultaGasto=datefeinicialConsultaG;
					DateFormat dffConsultaG = new SimpleDateFormat("yyyy-MM-dd");
					
					dateConsultaGasto = dffConsultaG.parse(datefeinicialConsultaG);
					
					DateFormat dff3ConsultaGasto = new SimpleDateFormat("dd-MM-yyyy");
					fechaConvertidaConsultaGasto = dff3ConsultaGasto.format(dateConsultaGasto);
					}catch (ParseException e3) {
					e3.printStackTrace();
					}
				actFechaPagoDes.setText(fechaConvertidaConsultaGasto);
				 tipoCreditoDes=(Spinner) layout1.findViewById(R.id.tipoGastoCateAgrega);
 				// Rebuilds tipoPagoLista and its icons before the spinner adapters below are
 				// created over them.
 				consultaTipoPagoGasto();
 				spinnerActFormaPagoPago=(Spinner) layout1.findViewById(R.id.spinnerActFormaPagoPago);
 				ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this,
 		            	   android.R.layout.simple_spinner_item, tipoPagoLista);
 				
				spinnerActFormaPagoPago.setAdapter(new MyAdapter5(this,R.layout.row, tipoPagoLista));
 				spinnerActFormaPagoPago.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
 	   	         @Override
 	   	         public void onItemSelected(AdapterView<?> parent, View view,
 	   	                 int pos, long id) {
 	   	           
 	   	        	 cuenta="";
 	   	        	Object item = parent.getItemAtPosition(pos);
 	                  cuenta=String.valueOf(item);
 	                 
 	                 
 	   	         }

 	   	         @Override
 	   	         public void onNothingSelected(AdapterView<?> parent) {
 	   	        
 	   	         }
 	   	     });
 				// adapter3 wraps the same array and serves only to find the stored method's
 				// position in it; ArrayAdapter.getPosition returns -1 when the text is not one of
 				// the entries.
 				spinnerActFormaPagoPago.setSelection(adapter3.getPosition(formaPago));
				 // A single-entry array, so the credit spinner offers only the payment's own
				 // credit. Selecting it sets tipoCredito, which actualizar requires to be
				 // non-empty.
				 conceptoD = new String[1];
						conceptoD[0]=elementos1.getCredito();
				
				ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
		            	   android.R.layout.simple_spinner_item, conceptoD );
						tipoCreditoDes.setAdapter(new MyAdapter(this,R.layout.row, conceptoD));
 				tipoCreditoDes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
 	   	         @Override
 	   	         public void onItemSelected(AdapterView<?> parent, View view,
 	   	                 int pos, long id) {
 	   	        	Object item = parent.getItemAtPosition(pos);
 	                  tipoCredito=String.valueOf(item);
 	                 
	                 
 	   	         }

 	   	         @Override
 	   	         public void onNothingSelected(AdapterView<?> parent) {
 	   	        
 	   	         }
 	   	     });
 				tipoCreditoDes.setSelection(adapter2.getPosition(elementos1.getCredito()));
				// Same view id as actFechaPagoDes, so the date dialog writes into the very field
				// that actualizar reads.
				text_dateIA=(EditText)layout1.findViewById(R.id.actFechaPagoDes);

				date_pickerIA = (DatePicker) layout1.findViewById(R.id.date_pickerPagos);

				// Get current date by calender
				final Calendar calendar = Calendar.getInstance();
				// These seed the date dialog's starting date with today.
				year = calendar.get(Calendar.YEAR);
				month = calendar.get(Calendar.MONTH);
				day = calendar.get(Calendar.DAY_OF_MONTH);
				String dia ="";
				String mes ="";
				if (day < 10) {
					dia = "0" + day;
				} 
				if (day >= 10) {
					dia = "" + day;
				
				}
				if (month < 10) {
					mes = "0" + (month+1);
				
				}
				if (month >= 10) {
					mes = "" +( month+1);
				
				}

									// set current date into datepicker
				date_pickerIA.init(year, month, day, null);

				// Tapping the date field opens the date dialog through showDialog, which
				// onCreateDialog serves.
				text_dateIA.setOnClickListener(
					new View.OnClickListener() {

						@SuppressWarnings("deprecation")
						public void onClick(View v) {
									// On button click show datepicker dialog
							showDialog(DATE_DIALOG_ID);

						}


					});
			
			}
			// Save runs actualizar, and cancel only dismisses the popup.
			btnactpagos=(Button)layout1.findViewById(R.id.btnactpagos);
			btnCanPAgos=(Button)layout1.findViewById(R.id.btnCanPAgos);
			btnactpagos.setOnClickListener(actualizar);
			btnCanPAgos.setOnClickListener(cancel_button_click_listener);
			if(col>0&&colorFondo.equals("azul")){
				layout1.setBackgroundColor(Color.parseColor("#094fa4"));
				btnactpagos.setBackgroundResource(R.color.azul);
				btnCanPAgos.setBackgroundResource(R.color.azul);
				
            }
       		
    		if(col>0&&colorFondo.equals("morado")){
    			layout1.setBackgroundColor(Color.parseColor("#800080"));
    			btnactpagos.setBackgroundResource(R.color.morado);
				btnCanPAgos.setBackgroundResource(R.color.morado);
			
            }
           
    		if(col>0&&colorFondo.equals("naranja")){
    			layout1.setBackgroundColor(Color.parseColor("#f5891d"));
    			btnactpagos.setBackgroundResource(R.color.naranja);
				btnCanPAgos.setBackgroundResource(R.color.naranja);
			
                
    		}
    		if(col>0&&colorFondo.equals("turquesa")){
    			layout1.setBackgroundColor(Color.parseColor("#7eb6bb"));
    			btnactpagos.setBackgroundResource(R.color.turquesa);
				btnCanPAgos.setBackgroundResource(R.color.turquesa);
			
            
    		}
    		if(col>0&&colorFondo.equals("rojo")){
    			layout1.setBackgroundColor(Color.parseColor("#9E0000"));
    			btnactpagos.setBackgroundResource(R.color.rojo);
				btnCanPAgos.setBackgroundResource(R.color.rojo);
			
            
    		}
    		if(col>0&&colorFondo.equals("verde")){
    			layout1.setBackgroundColor(Color.parseColor("#428b12"));
    			btnactpagos.setBackgroundResource(R.color.verde);
				btnCanPAgos.setBackgroundResource(R.color.verde);
			
          
    		}
    		if(col>0&&colorFondo.equals("negro")){
    			layout1.setBackgroundColor(Color.parseColor("#000000"));
    			btnactpagos.setBackgroundResource(R.color.colorgrisdegradado);
				btnCanPAgos.setBackgroundResource(R.color.colorgrisdegradado);
			
          
    		}
			
			

		} catch (Exception e) {
			e.printStackTrace();
		}
 
 	}
	/**
	 * Closes the edit popup without saving; nothing typed into its fields reaches the database.
	 */
	private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
	      public void onClick(View v) {
	    		pwindoActualizar.dismiss();
	    	}
	  };
	/**
	 * Handles the back arrow: it swaps the arrow's image, then after 100 ms finishes this screen
	 * and opens ReporteDeudas, as the back key does.
	 */
	@Override
    public void onClick(View vista) {
        int click = vista.getId();

        if (click == this.findViewById(R.id.img_flecha).getId()) {
        	img_flecha.setImageResource(R.drawable.flecha_back);
			TimerTask task =new TimerTask() {
				
				@Override
				public void run() {
					 finish();
				     Intent linsertar = new Intent(DesglocePagos.this,ReporteDeudas.class);
					 startActivity(linsertar);
					
				}
			};
			Timer opentimer =new Timer();
			// The task runs on the Timer's own thread rather than the main thread.
			opentimer.schedule(task,100);
        }
}
}
