/*
 * Shows the stored reminders in a list and lets the user edit or delete one through popup windows.
 * consultar() reads every reminder through BaseDaoRecordatorios and turns each into a string map
 * with a dd-MM-yyyy date and a Pending/Done label, then binds the maps to the ListView. A row tap
 * stores its position in LidFinal and opens an action popup. Its handlers recover the row's pid
 * from the map's text, then either open an edit popup (id kept in vid) or delete the reminder (id
 * kept in vidg) and reload the list. The colour setting read through BaseDaoColores restyles the
 * screen and both popups, and the navigation controls replace this screen with MainActivity or
 * AgregarRecordatorio.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoRecordatorios;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.RecordatorioDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles its own on-screen buttons through onClick, while the popup buttons use the separate
 * listener fields below.
 */
public class Recordatorios extends Activity implements OnClickListener
{
	/**
	 * Id passed to showDialog and matched in onCreateDialog to build the date picker dialog.
	 */
	static final int DATE_DIALOG_ID = 0;
	final Context context = this;
	EditText editpromconcepto,editprompfecha;	
	CheckBox checkBoxPrompRecordatorio;	
	Button btnpantallaagregarrecordatorio,btnmenufromrecordatorio,btnactgastos,btncerraractgastos,btnacting,btncancing,btneliminarmenu,btncancelcarmenu,btnactmenu;
	DatePicker date_pickerIA;
	List listasColores;
	/**
	 * The date is held as Calendar fields, where month is zero-based (0 is January), so display
	 * code adds 1; onCreateDialog uses these as the picker's starting date.
	 */
	private int day;
	private int month;
	private int year;
	private ImageView img_flecha;
	 /**
	  * Each is replaced by a new PopupWindow every time it opens, and the button handlers close
	  * whichever one is current.
	  */
	 private PopupWindow pwindoIngresos,pwindoQueDesea;
	EditText text_dateIA;
	ListView Listarecordatorios2;
	/**
	 * vid holds the reminder id chosen for editing and vidg the id chosen for deletion, both reset
	 * to 0 by the menu handlers; tipoForm becomes 1 once the edit popup's date field is tapped and
	 * gates onDateSet.
	 */
	int vidg=0,vid=0,tipoForm=0;
	String feinicial="",datefeinicial2="";
	BaseDaoColores conexionesColores = new BaseDaoColores(Recordatorios.this);
	/**
	 * liscol is the number of colour rows found at start-up and decides whether any theme is
	 * applied; LidFinal is the tapped row's position in the list.
	 */
	int liscol=0,LidFinal=0;
	
	/**
	 * Rebuilt by each consultar() call; the adapter's row items are these maps.
	 */
	ArrayList<HashMap<String, String>> productsList;	
	BaseDaoRecordatorios base = new BaseDaoRecordatorios(Recordatorios.this);
	/**
	 * Keys of each row map; the menu handlers search for the pid key's text in the row's printed
	 * form.
	 */
	private static final String TAG_PID = "pid";
	private static final String TAG_CONCEPTO = "conceptoIngreso";
	private static final String TAG_ESTATUS = "tipoIngreso";
	private static final String TAG_FECHA = "fechaIngreso";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recordatorios);	
		img_flecha = (ImageView) findViewById(R.id.img_flecha);
		img_flecha.setOnClickListener(this);
		
		Listarecordatorios2 = (ListView)findViewById(R.id.Listarecordatorios2);
		
		btnpantallaagregarrecordatorio = (Button)findViewById(R.id.btnpantallaagregarrecordatorio);
		btnpantallaagregarrecordatorio.setOnClickListener(this);
		btnmenufromrecordatorio = (Button) findViewById(R.id.btnmenufromrecordatorio);
		btnmenufromrecordatorio.setOnClickListener(this);
		
		// Fills the list before the row-tap listener is attached and before colours are applied.
		consultar();
		BaseDaoRecordatorios bd = new BaseDaoRecordatorios(Recordatorios.this);
		BaseDaoRecordatorios conexiones = new BaseDaoRecordatorios(Recordatorios.this);
        List listas = conexiones.llenarConsultaRecordatorio();
		
		Listarecordatorios2.setOnItemClickListener(new OnItemClickListener() 
		{
			// LIid is the row's position, kept so the popup's buttons can fetch the same row later
			// with getItemAtPosition.
			public void onItemClick(AdapterView<?> parent, final View v, int LIid,long id)
			{
				LidFinal = LIid;
				initiatePopupWindowQueDesea();
			}
		});
		// The theme is applied after the views above are looked up, because cambiaColor restyles
		// them.
		consultaColores();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	/**
	 * Counts colour rows into liscol; with none, the layout keeps its own colours and cambiaColor
	 * is not called.
	 */
	private void consultaColores()
    {
		List listasColores = conexionesColores.llenarColores();	
		liscol = listasColores.size();
		if(liscol>0)
        {
			cambiaColor();
        }
    }	
	/**
	 * Restyles the screen from the stored colour setting; when several rows exist, only the last
	 * row's values survive the loop. Each known name sets the main background to a fixed hex
	 * colour and the list and both buttons to the matching colour resource, with negro using the
	 * grey resource for them. An unknown name changes nothing.
	 */
	public void cambiaColor()
	{
		BaseDaoColores conexiones = new BaseDaoColores(Recordatorios.this);
		List listas = conexiones.llenarColores();
		String colorFondo = "",colorBoton="";
		int col = liscol;	
		Log.e("col num",col+"");
		for(Object datos2 : listas)
	    {
			ColorDTO elementosE = (ColorDTO)datos2;
			colorFondo = elementosE.getFondoColor();
			colorBoton = elementosE.getColorBoton();
	    }
		RelativeLayout li = (RelativeLayout)findViewById(R.id.recordatotios);	
		if(col > 0 && colorFondo.equals("azul"))
		{
			li.setBackgroundColor((Color.parseColor("#094fa4")));
			Listarecordatorios2.setBackgroundResource(R.color.azul);
			btnpantallaagregarrecordatorio.setBackgroundResource(R.color.azul);
			btnmenufromrecordatorio.setBackgroundResource(R.color.azul);
		}
		if(col > 0 && colorFondo.equals("morado"))
		{
			li.setBackgroundColor((Color.parseColor("#800080")));
			Listarecordatorios2.setBackgroundResource(R.color.morado);
			btnpantallaagregarrecordatorio.setBackgroundResource(R.color.morado);
			btnmenufromrecordatorio.setBackgroundResource(R.color.morado);
		}
		if(col > 0 && colorFondo.equals("naranja"))
		{
			li.setBackgroundColor((Color.parseColor("#f5891d")));
			Listarecordatorios2.setBackgroundResource(R.color.naranja);
			btnpantallaagregarrecordatorio.setBackgroundResource(R.color.naranja);
			btnmenufromrecordatorio.setBackgroundResource(R.color.naranja);
		}
		if(col > 0 && colorFondo.equals("turquesa"))
		{
			li.setBackgroundColor((Color.parseColor("#7eb6bb")));
			Listarecordatorios2.setBackgroundResource(R.color.turquesa);
			btnpantallaagregarrecordatorio.setBackgroundResource(R.color.turquesa);
			btnmenufromrecordatorio.setBackgroundResource(R.color.turquesa);
		}
		if(col > 0 && colorFondo.equals("rojo"))
		{
			li.setBackgroundColor((Color.parseColor("#9E0000")));
			Listarecordatorios2.setBackgroundResource(R.color.rojo);
			btnpantallaagregarrecordatorio.setBackgroundResource(R.color.rojo);
			btnmenufromrecordatorio.setBackgroundResource(R.color.rojo);
		}
		if(col > 0 && colorFondo.equals("verde"))
		{
			li.setBackgroundColor((Color.parseColor("#428b12")));
			Listarecordatorios2.setBackgroundResource(R.color.verde);
			btnpantallaagregarrecordatorio.setBackgroundResource(R.color.verde);
			btnmenufromrecordatorio.setBackgroundResource(R.color.verde);
		}
		if(col > 0 && colorFondo.equals("negro"))
		{
			li.setBackgroundColor((Color.parseColor("#000000")));
			Listarecordatorios2.setBackgroundResource(R.color.colorgrisdegradado);
			btnpantallaagregarrecordatorio.setBackgroundResource(R.color.colorgrisdegradado);
			btnmenufromrecordatorio.setBackgroundResource(R.color.colorgrisdegradado);
		}	
	}
	/**
	 * Edit action: finds the tapped row's pid, stores it in vid and opens the edit popup, which
	 * loads that reminder. If no piece matches, vid stays 0 and no popup opens.
	 */
	private OnClickListener menuact = new OnClickListener() 
	{
		public void onClick(View view) 
		{
			vid = 0;
			vidg = 0;
			// The selected row is a map printed as "{key=value, ...}"; pick out the "pid" entry
			String[] campo = Listarecordatorios2.getItemAtPosition(LidFinal).toString().split(",");
			
			Log.e("Todos los datos: ", Listarecordatorios2.getItemAtPosition(LidFinal).toString());
			for(int i=0;i < campo.length;i++)
			{
				Log.e("campos", campo[i].replaceAll(" ", "").replaceAll("\\{", "").replaceAll("\\}", "") );
				// Spaces and braces are stripped before the four-character prefix test because the
				// first piece starts with "{" and later pieces start with a space; a piece shorter than
				// four characters, left by a comma inside the concept, just does not match.
				if(campo[i].replaceAll(" ", "").replaceAll("\\{", "").replaceAll("\\}", "").regionMatches(true, 0, "pid=", 0, 4))
				{
					String idIG = campo[i].split("=")[1];
					vid = Integer.valueOf(idIG);
					initiatePopupWindowIngresos();
				}
			}
		}
	};
	/**
	 * Delete action: recovers the pid into vidg the same way as menuact. It deletes only when a
	 * pid was found, then always reloads the list and closes the action popup.
	 */
	private OnClickListener menueliminar = new OnClickListener() 
	{
		public void onClick(View view) 
		{
			vid = 0;
			vidg = 0;
			String[] campoEliminar = Listarecordatorios2.getItemAtPosition(LidFinal).toString().split(",");
			campoEliminar[3].split("=");
			String[] campoGastosEliminar = Listarecordatorios2.getItemAtPosition(LidFinal).toString().split(",");
			Log.e("Todos los gasrtos: ", Listarecordatorios2.getItemAtPosition(LidFinal).toString());
			for(int i=0;i < campoGastosEliminar.length;i++)
			{
				Log.e("campos", campoGastosEliminar[i].replaceAll(" ", "").replaceAll("\\{", "").replaceAll("\\}", ""));
				if(campoGastosEliminar[i].replaceAll(" ", "").replaceAll("\\{", "").replaceAll("\\}", "").regionMatches(true, 0, "pid=", 0, 4))
				{
					String idIG = campoGastosEliminar[i].split("=")[1];
					vidg = Integer.valueOf(idIG);
				}
			}
			// vidg is still 0 when no pid piece matched, so nothing is deleted in that case.
			if(vidg != 0)
			{
				elimna();
			}
			// Reloading runs after the delete so the removed row disappears from the list.
			consultar();
			pwindoQueDesea.dismiss();
		}
	};
	private OnClickListener menucancel = new OnClickListener() 
	{
		public void onClick(View view) 
		{
			pwindoQueDesea.dismiss();
		}
	};
	private OnClickListener cancelActIngresos_button_click_listener = new OnClickListener() 
	{
		public void onClick(View v) 
		{
			pwindoIngresos.dismiss();
		}
	};
	/**
	 * Saves the edit popup. It requires both concept and date text, converts the date back to
	 * storage form and maps the checkbox to status "1" when checked or "0" otherwise. It then
	 * updates the reminder whose id is in vid.
	 */
	private OnClickListener actualizarIngresos = new OnClickListener() 
	{
		public void onClick(View view) 
		{
			RecordatorioDTO datos = new RecordatorioDTO();
			Integer idIngreso=vid;
			String valor1=editpromconcepto.getText().toString(),valor3 = editprompfecha.getText().toString();
			if((valor1.equals("") || valor3.equals("")) )
			{
				Toast.makeText(context,getResources().getString(R.string.LlenarCamposGenericos), Toast.LENGTH_SHORT).show();
			}
			else
			{
				try						
				{
					// The field shows day-month-year, while the store and consultar() use
					// year-month-day, so the text is parsed as dd-MM-yyyy and rewritten as
					// yyyy-MM-dd into datefeinicial2.
					String datefeinicial = editprompfecha.getText().toString();
					Date date = new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial); 
					datefeinicial2 = new SimpleDateFormat("yyyy-MM-dd").format(date);  		    
				} 
				catch (ParseException e) 
				{
					// If parsing fails, nothing is saved and the form stays open.
					e.printStackTrace();
					Toast.makeText(context,getResources().getString(R.string.ErrorActualizarGenerico), Toast.LENGTH_SHORT).show();
					return;
				}
				String Idestatus;
	    		if (checkBoxPrompRecordatorio.isChecked()) 
			    {
					Idestatus="1";
	            }	
	    		else
	    		{
	    			Idestatus="0";
	    		}
				
				datos.setId(idIngreso);
				datos.setConceptoRecordatorio(editpromconcepto.getText().toString());
				datos.setFechaRecordatorio(datefeinicial2);
				datos.setEstatusRecordatorio(Idestatus);
				
				// On success the list is reloaded and both popups close; on failure both stay open
				// for another try.
				if(base.ActualizarRecordatorio(datos))
				{
					Toast.makeText(context,getResources().getString(R.string.ActualizoCorrectamente), Toast.LENGTH_SHORT).show();
					consultar();
					pwindoIngresos.dismiss();
					pwindoQueDesea.dismiss();
				}
				else
				{
					Toast.makeText(context,getResources().getString(R.string.ErrorActualizarGenerico), Toast.LENGTH_SHORT).show();
				}
			}
		}
	};
	/**
	 * Receives the dialog's choice. Month arrives zero-based, so the text adds 1 and pads below
	 * ten: day 7 with month index 8 gives "07" and "09", while month index 9 gives "10" with no
	 * pad. The edit field is written and the inline picker re-initialised only when tipoForm is 1,
	 * which is set by tapping that field.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener()
	{
		public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay)
		{					
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			String daysD="",monthsD="";				
			if(day<10)
			{
				daysD = "0"+day;
			}	
			if(day>=10)
			{
				daysD = ""+day;
			}
			if(month<9)
			{
				monthsD = "0"+(month+1);
			}	
			if(month>=9)
			{
				monthsD = ""+(month+1);
			}
			if(tipoForm == 1)
			{
				text_dateIA.setText(new StringBuilder().append(daysD).append("-").append(monthsD).append("-").append(year).append(""));
				date_pickerIA.init(year, month, day, null);
			}	
		}
	};
	
	/**
	 * Loads today into year/month/day and writes it as dd-MM-yyyy into views looked up in the
	 * activity's own layout, then sets the picker to the same day.
	 */
	public void setCurrentDate()
	{
		text_dateIA = (EditText) findViewById(R.id.editprompfecha);
		date_pickerIA = (DatePicker)findViewById(R.id.dateprompfecha);
		final Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		String days="",months="";				
		if(day<10)
		{
			days = "0"+day;
		}	
		if(day>=10)
		{
			days = ""+day;
		}
		if(month<9)
		{
			months = "0"+(month+1);
		}	
		if(month>=9)
		{
			months = ""+(month+1);
		}
		text_dateIA.setText(new StringBuilder().append(days).append("-").append(months).append("-").append(year).append(""));
		date_pickerIA.init(year, month, day, null);
	}
	
	/**
	 * Lets a tap on the date field open the date dialog; text_dateIA must already be assigned, as
	 * setCurrentDate does.
	 */
	public void addButtonListener()
	{
		text_dateIA.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{
				showDialog(DATE_DIALOG_ID);
			}
		});	
	}
	
	/**
	 * Opens the centred action popup for the tapped row and wires its edit, delete and cancel
	 * buttons. The theme uses the last colour row and liscol, as in cambiaColor, but colours the
	 * popup background instead of the screen. Any exception while building it is only printed, so
	 * no popup appears.
	 */
	private void initiatePopupWindowQueDesea() 
	{
		try 
		{
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.que_desea_hacer,(ViewGroup) findViewById(R.id.quedesea_popup));
			
			
			BaseDaoColores conexiones = new BaseDaoColores(Recordatorios.this);
			List listas = conexiones.llenarColores();
			String colorFondo = "",colorBoton="";
			int col = liscol;	
			Log.e("col num",col+"");
			for(Object datos2 : listas)
		    {
				ColorDTO elementosE = (ColorDTO)datos2;
				colorFondo = elementosE.getFondoColor();
				colorBoton = elementosE.getColorBoton();
		    }
			
			pwindoQueDesea = new PopupWindow(context);
			pwindoQueDesea.setContentView(layout);
			pwindoQueDesea.setWidth(LayoutParams.WRAP_CONTENT);
			pwindoQueDesea.setHeight(LayoutParams.WRAP_CONTENT);
			// Focusable lets the popup receive input, including the back key, while it is shown.
			pwindoQueDesea.setFocusable(true);
			pwindoQueDesea.showAtLocation(layout, Gravity.CENTER, 0, 0);
			btnactmenu = (Button) layout.findViewById(R.id.btnactmenu);
			btnactmenu.setOnClickListener(menuact);
			btneliminarmenu = (Button) layout.findViewById(R.id.btneliminarmenu);
			btneliminarmenu.setOnClickListener(menueliminar);
			btncancelcarmenu = (Button) layout.findViewById(R.id.btncancelcarmenu);
			btncancelcarmenu.setOnClickListener(menucancel);
			
			
			if(col > 0 && colorFondo.equals("azul"))
			{
				layout.setBackgroundColor((Color.parseColor("#094fa4")));
				btnactmenu.setBackgroundResource(R.color.azul);
				btneliminarmenu.setBackgroundResource(R.color.azul);
				btncancelcarmenu.setBackgroundResource(R.color.azul);
			}
			if(col > 0 && colorFondo.equals("morado"))
			{
				layout.setBackgroundColor((Color.parseColor("#800080")));
				btnactmenu.setBackgroundResource(R.color.morado);
				btneliminarmenu.setBackgroundResource(R.color.morado);
				btncancelcarmenu.setBackgroundResource(R.color.morado);
			}
			if(col > 0 && colorFondo.equals("naranja"))
			{
				layout.setBackgroundColor((Color.parseColor("#f5891d")));
				btnactmenu.setBackgroundResource(R.color.naranja);
				btneliminarmenu.setBackgroundResource(R.color.naranja);
				btncancelcarmenu.setBackgroundResource(R.color.naranja);
			}
			if(col > 0 && colorFondo.equals("turquesa"))
			{
				layout.setBackgroundColor((Color.parseColor("#7eb6bb")));
				btnactmenu.setBackgroundResource(R.color.turquesa);
				btneliminarmenu.setBackgroundResource(R.color.turquesa);
				btncancelcarmenu.setBackgroundResource(R.color.turquesa);
			}
			if(col > 0 && colorFondo.equals("rojo"))
			{
				layout.setBackgroundColor((Color.parseColor("#9E0000")));
				btnactmenu.setBackgroundResource(R.color.rojo);
				btneliminarmenu.setBackgroundResource(R.color.rojo);
				btncancelcarmenu.setBackgroundResource(R.color.rojo);
			}
			if(col > 0 && colorFondo.equals("verde"))
			{
				layout.setBackgroundColor((Color.parseColor("#428b12")));
				btnactmenu.setBackgroundResource(R.color.verde);
				btneliminarmenu.setBackgroundResource(R.color.verde);
				btncancelcarmenu.setBackgroundResource(R.color.verde);
			}
			if(col > 0 && colorFondo.equals("negro"))
			{
				layout.setBackgroundColor((Color.parseColor("#000000")));
				btnactmenu.setBackgroundResource(R.color.colorgrisdegradado);
				btneliminarmenu.setBackgroundResource(R.color.colorgrisdegradado);
				btncancelcarmenu.setBackgroundResource(R.color.colorgrisdegradado);
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Opens the edit popup and fills it from the reminder whose id is in vid, so menuact must set
	 * vid first. Each returned row overwrites the fields, so with several rows the last one wins,
	 * and with none the fields stay as inflated. The buttons are wired and themed whatever the
	 * query returns.
	 */
	private void initiatePopupWindowIngresos() 
	{
		try 
		{
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.actualizarrecordatorio,(ViewGroup) findViewById(R.id.act_popup_recordatorios));
			
			BaseDaoColores conexiones11 = new BaseDaoColores(Recordatorios.this);
			List listas11 = conexiones11.llenarColores();
			String colorFondo = "",colorBoton="";
			int col = liscol;	
			Log.e("col num",col+"");
			for(Object datos2 : listas11)
		    {
				ColorDTO elementosE = (ColorDTO)datos2;
				colorFondo = elementosE.getFondoColor();
				colorBoton = elementosE.getColorBoton();
		    }
			
			pwindoIngresos = new PopupWindow(context);
			pwindoIngresos.setContentView(layout);
			pwindoIngresos.setWidth(LayoutParams.WRAP_CONTENT);
			pwindoIngresos.setHeight(LayoutParams.WRAP_CONTENT);
			pwindoIngresos.setFocusable(true);
			pwindoIngresos.showAtLocation(layout, Gravity.CENTER, 0, 0);
			
			// Kept in activity fields because actualizarIngresos reads them after this method
			// returns.
			editpromconcepto=(EditText)layout.findViewById(R.id.editpromconcepto);
			editprompfecha=(EditText)layout.findViewById(R.id.editprompfecha);				
			checkBoxPrompRecordatorio = (CheckBox) layout.findViewById(R.id.checkBoxPrompRecordatorio);
			
			BaseDaoRecordatorios conexiones = new BaseDaoRecordatorios(Recordatorios.this);
			List listas = conexiones.ConsultarRecordatorio(vid);
			
			for(Object datos: listas)
			{
				RecordatorioDTO elementos1 = (RecordatorioDTO)datos;
				editpromconcepto.setText(elementos1.getConceptoRecordatorio());				
				String fechaConvertidaConsultaIngreso="";				
				try						
				{
					// The stored yyyy-MM-dd text is shown as dd-MM-yyyy; if it fails to parse, the
					// raw stored text assigned here is what the field shows.
					fechaConvertidaConsultaIngreso = elementos1.getFechaRecordatorio();
					Date dateConsultaIngreso = new SimpleDateFormat("yyyy-MM-dd").parse(fechaConvertidaConsultaIngreso); 
					fechaConvertidaConsultaIngreso = new SimpleDateFormat("dd-MM-yyyy").format(dateConsultaIngreso);  		    
				} 
				catch (ParseException e) 
				{						
					e.printStackTrace();
				}
				editprompfecha.setText(fechaConvertidaConsultaIngreso);
				String Idestatus=elementos1.getEstatusRecordatorio();
				// With status "1" the checkbox's inflated state is flipped; any other status
				// leaves it as inflated.
				if(Idestatus.equals("1"))
				{
					checkBoxPrompRecordatorio.isChecked();
					checkBoxPrompRecordatorio.setChecked(!checkBoxPrompRecordatorio.isChecked());
				}
				
				
				// Points the shared date fields at this popup's views, so onDateSet writes into
				// the popup and not the activity layout.
				text_dateIA = (EditText) layout.findViewById(R.id.editprompfecha);
				date_pickerIA = (DatePicker)layout.findViewById(R.id.dateprompfecha);
				// The inline picker starts at today's date, not at the reminder's stored date.
				final Calendar calendar = Calendar.getInstance();
				year = calendar.get(Calendar.YEAR);
				month = calendar.get(Calendar.MONTH);
				day = calendar.get(Calendar.DAY_OF_MONTH);
				String days="",months="";				
				if(day<10)
				{
					 days = "0"+day;
				}	
				if(day>=10)
				{
					 days = ""+day;
				}
				if(month<10)
				{
					 months = "0"+(month+1);
				}	
				if(month>=10)
				{
					 months = ""+(month+1);
				}
				date_pickerIA.init(year, month, day, null);
				
				text_dateIA.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v)
					{
						// Set before showing the dialog so that onDateSet accepts the chosen date.
						tipoForm = 1;
						showDialog(DATE_DIALOG_ID);
					}
				});	
			}
			btnacting =(Button)layout.findViewById(R.id.actbutton);
			btnacting.setOnClickListener(actualizarIngresos);
			btncancing =(Button)layout.findViewById(R.id.cancbutton);	
			btncancing.setOnClickListener(cancelActIngresos_button_click_listener);
			
			if(col > 0 && colorFondo.equals("azul"))
			{
				layout.setBackgroundColor((Color.parseColor("#094fa4")));
				btnacting.setBackgroundResource(R.color.azul);
				btncancing.setBackgroundResource(R.color.azul);
			}
			if(col > 0 && colorFondo.equals("morado"))
			{
				layout.setBackgroundColor((Color.parseColor("#800080")));
				btnacting.setBackgroundResource(R.color.morado);
				btncancing.setBackgroundResource(R.color.morado);
			}
			if(col > 0 && colorFondo.equals("naranja"))
			{
				layout.setBackgroundColor((Color.parseColor("#f5891d")));
				btnacting.setBackgroundResource(R.color.naranja);
				btncancing.setBackgroundResource(R.color.naranja);
			}
			if(col > 0 && colorFondo.equals("turquesa"))
			{
				layout.setBackgroundColor((Color.parseColor("#7eb6bb")));
				btnacting.setBackgroundResource(R.color.turquesa);
				btncancing.setBackgroundResource(R.color.turquesa);
			}
			if(col > 0 && colorFondo.equals("rojo"))
			{
				layout.setBackgroundColor((Color.parseColor("#9E0000")));
				btnacting.setBackgroundResource(R.color.rojo);
				btncancing.setBackgroundResource(R.color.rojo);
			}
			if(col > 0 && colorFondo.equals("verde"))
			{
				layout.setBackgroundColor((Color.parseColor("#428b12")));
				btnacting.setBackgroundResource(R.color.verde);
				btncancing.setBackgroundResource(R.color.verde);
			}
			if(col > 0 && colorFondo.equals("negro"))
			{
				layout.setBackgroundColor((Color.parseColor("#000000")));
				btnacting.setBackgroundResource(R.color.colorgrisdegradado);
				btncancing.setBackgroundResource(R.color.colorgrisdegradado);
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	/**
	 * Builds the date dialog for DATE_DIALOG_ID from the current year/month/day. Activity keeps
	 * the dialog after its first creation, so later showDialog calls reuse it. Other ids get null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		switch (id) 
        {
        	case DATE_DIALOG_ID:
        		return new DatePickerDialog(this,datePickerListener, year, month, day);		
		}
		return null;
    }
	
	/**
	 * Rebuilds the list from every stored reminder. Each one becomes a map of pid, concept, status
	 * label and display date. A date that fails to parse shows as empty, and a status other than
	 * "0" or "1" shows an empty label. The adapter is replaced each time, so callers refresh the
	 * screen by calling this again.
	 */
	public void consultar()
	{
		BaseDaoRecordatorios conexiones = new BaseDaoRecordatorios(Recordatorios.this);
		List listas = conexiones.llenarConsultaRecordatorio();
		String[] ss = new String[listas.size()];
		
		// Hashmap for ListView
		productsList  = new ArrayList<HashMap<String, String>>();
		ArrayList<Map<String, String>> resultsIngresos = new ArrayList<Map<String, String>>();
		for(Object datos: listas)
		{
			RecordatorioDTO elementosIng = (RecordatorioDTO)datos;
			String id = String.valueOf(elementosIng.getId());
			String conIngreso = elementosIng.getConceptoRecordatorio();
			String fechaConvertida="";				
			try						
			{
				String datefeinicial = elementosIng.getFechaRecordatorio();
				Date date = new SimpleDateFormat("yyyy-MM-dd").parse(datefeinicial); 
		        fechaConvertida = new SimpleDateFormat("dd-MM-yyyy").format(date);  		    
			} 
			catch (ParseException e) 
			{
				e.printStackTrace();
			}     
			String fechaIngreso = fechaConvertida;	
			String idEstatus = elementosIng.getEstatusRecordatorio();	
			String estatus="";
			if(idEstatus.equals("0"))
			{
				estatus = getResources().getString(R.string.Pending);
			}
			else
			if (idEstatus.equals("1"))
			{
				estatus = getResources().getString(R.string.Done);
			}
			
			HashMap<String, String> map = new HashMap<String, String>();
			map.put(TAG_CONCEPTO, conIngreso);
			map.put(TAG_PID, id);
			map.put(TAG_ESTATUS, estatus);
			map.put(TAG_FECHA, fechaIngreso);
			
			productsList.add(map);
		}
		ListAdapter adapter3 = new SimpleAdapter(this, productsList,
		R.layout.listarecordatorios, new String[] { TAG_PID,TAG_CONCEPTO,TAG_ESTATUS,TAG_FECHA},
		new int[] {R.id.txtidrecordatorio,R.id.txtfecharecordatorio,R.id.txtconceptorecordatorio,R.id.txtestatusrecordatorio});
		Listarecordatorios2.setAdapter(adapter3);
	}
	
	/**
	 * Deletes the reminder whose id is in vidg and reports the outcome in a toast. It does not
	 * reload the list; menueliminar does that afterwards.
	 */
	public void elimna()
	{
		RecordatorioDTO dto = new RecordatorioDTO();
		BaseDaoRecordatorios conexion = new BaseDaoRecordatorios(Recordatorios.this);
		
		dto.setId(vidg);
		
		if(conexion.EliminarRecordatorio(dto))
		{
			Toast.makeText(this,getResources().getString(R.string.EliminaGenerico),Toast.LENGTH_SHORT).show();					
		}
		else
		{
			Toast.makeText(this,getResources().getString(R.string.EliminaGenericoNo),Toast.LENGTH_SHORT).show();
		}		
	}
	/**
	 * Back closes this screen and starts a new MainActivity.
	 */
	@Override
	public void onBackPressed() 
	{
		finish();
		Intent i = new Intent(this,MainActivity.class);
		startActivity(i);
	}
	
	/**
	 * Handles the three on-screen controls by comparing the clicked view's id with each control's
	 * id. Add opens AgregarRecordatorio and menu opens MainActivity, each after finishing this
	 * screen.
	 */
	@Override
	public void onClick(View vista)
	{
		if (vista.getId() == findViewById(R.id.btnpantallaagregarrecordatorio).getId()) 
		{
			finish();
			Intent linsertar = new Intent(Recordatorios.this, AgregarRecordatorio.class);
			startActivity(linsertar);
		}
		if (vista.getId() == findViewById(R.id.btnmenufromrecordatorio).getId()) 
		{
			finish();
			Intent linsertar = new Intent(Recordatorios.this, MainActivity.class);
			startActivity(linsertar);
		}
		if (vista.getId() == findViewById(R.id.img_flecha).getId()) 
		{
			// The arrow first switches to the back image; a Timer task about 100 ms later, on the
			// Timer's own thread, closes this screen and opens MainActivity.
			img_flecha.setImageResource(R.drawable.flecha_back);
			
			TimerTask task = new TimerTask()
			{
				@Override
				public void run() 
				{
					finish();
					Intent linsertar = new Intent(Recordatorios.this, MainActivity.class);
					startActivity(linsertar);
				}
			};
			Timer timer = new Timer();
			timer.schedule(task, 100);
		}
	}
}
