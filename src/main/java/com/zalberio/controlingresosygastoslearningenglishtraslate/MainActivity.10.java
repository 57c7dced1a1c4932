package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoEstatus;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.EstatusDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MovimientosDTO;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener{

	private  MovimientosDTO datos;
	 final Context context = this;
	Button btnExit,btninsertardatos,btnAhorro,btncalculadora,registraringresos,btninfo,btnmenugasto,btnAnalisis,btnreportesporcategoria,btnGastosFrecuentes,btnTendencias,btnpresupuestos,btninformacion2,btnReportes;
	ImageButton btnsaliraplicacion,btninfoaplicacion, btnresumentoday, imageButton1estrella,imageButtonColor,imageButtonImportaExporta;
	EditText fechaInicialvarpttodetalle , fechaFinalvarpttodetalle ;
	List listasColores;
	int liscol= 0;
	
	
	
	public void ReporteVarPttoDetalle() throws ParseException{
		String feinicial = fechaInicialvarpttodetalle.getText().toString();
		String fefinal = fechaFinalvarpttodetalle.getText().toString();
	
		SimpleDateFormat formatoDelTexto = new SimpleDateFormat("dd-MM-yyyy");
		SimpleDateFormat formatoDelTexto2 = new SimpleDateFormat("dd-MM-yyyy");
	
		String datefeinicial = feinicial;
		Date date = formatoDelTexto.parse(datefeinicial);
		   SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd");
	
		    String datefeinicial2 = postFormater.format(date);
	   
	    String datefefinal = fefinal;
		Date date2 = formatoDelTexto2.parse(datefefinal);
		   SimpleDateFormat postFormater2 = new SimpleDateFormat("yyyy-MM-dd");
	
		    String datefefina2 = postFormater2.format(date2);
	    
			finish();
			Intent i = new Intent(this, VariacionesPttoDetalle.class);
	    
			i.putExtra("inicial", datefeinicial2);
	    	i.putExtra("final", datefefina2);
			
			startActivity(i);
}

public void cambiaColor(){
		BaseDaoColores conexiones = new BaseDaoColores(this);
	    List listas = conexiones.llenarColores();	
	    String colorFondo = "";
	    String colorBoton = "";
	    int col = liscol;
		Log.e("col num",""+col);
		
			for (Object datos2 : listas) {

				ColorDTO elementosE = (ColorDTO) datos2;
				 
				 colorFondo = elementosE.getFondoColor();
				 colorBoton = elementosE.getColorBoton();     
		     
		     
		    }
		    
		if (col>0 && colorFondo.equals("azul")){//azul
			
			RelativeLayout li = (RelativeLayout) findViewById(R.id.menu_principal);
			li.setBackgroundColor(Color.parseColor("#094fa4"));
			btninsertardatos.setBackgroundResource(R.color.azul);
			 registraringresos.setBackgroundResource(R.color.azul);
			 btnExit.setBackgroundResource(R.color.azul);
			 btnmenugasto.setBackgroundResource(R.color.azul);
			 btnReportes.setBackgroundResource(R.color.azul);
			 btninfo.setBackgroundResource(R.color.azul);
			 btnAhorro.setBackgroundResource(R.color.azul);
			 btnAnalisis.setBackgroundResource(R.color.azul);
			 btncalculadora.setBackgroundResource(R.color.azul);
			 btninformacion2.setBackgroundResource(R.color.azul);
			 btnTendencias.setBackgroundResource(R.color.azul);
			 btnreportesporcategoria.setBackgroundResource(R.color.azul);
			 btnGastosFrecuentes.setBackgroundResource(R.color.azul);
			 btnpresupuestos.setBackgroundResource(R.color.azul);
			 btnsaliraplicacion.setBackgroundResource(R.color.azul);
			 btninfoaplicacion.setBackgroundResource(R.color.azul);
			 btnresumentoday.setBackgroundResource(R.color.azul);	
			 imageButton1estrella.setBackgroundResource(R.color.azul);	
			 imageButtonColor.setBackgroundResource(R.color.azul);	
			 imageButtonImportaExporta.setBackgroundResource(R.color.azul);	
			
		}
		if (col>0 && colorFondo.equals("morado") ){//morado
			
			RelativeLayout li = (RelativeLayout) findViewById(R.id.menu_principal);
			li.setBackgroundColor(Color.parseColor("#800080"));
			
			btninsertardatos.setBackgroundResource(R.color.morado);
			 registraringresos.setBackgroundResource(R.color.morado);
			 btnExit.setBackgroundResource(R.color.morado);
			 btnmenugasto.setBackgroundResource(R.color.morado);
			 btnReportes.setBackgroundResource(R.color.morado);
			 btninfo.setBackgroundResource(R.color.morado);
			 btnAhorro.setBackgroundResource(R.color.morado);
			 btnAnalisis.setBackgroundResource(R.color.morado);
			 btncalculadora.setBackgroundResource(R.color.morado);
			 btninformacion2.setBackgroundResource(R.color.morado);
			 btnTendencias.setBackgroundResource(R.color.morado);
			 btnreportesporcategoria.setBackgroundResource(R.color.morado);
			 btnGastosFrecuentes.setBackgroundResource(R.color.morado);
			 btnpresupuestos.setBackgroundResource(R.color.morado);
			 btnsaliraplicacion.setBackgroundResource(R.color.morado);
			 btninfoaplicacion.setBackgroundResource(R.color.morado);
			 btnresumentoday.setBackgroundResource(R.color.morado);	
			 imageButton1estrella.setBackgroundResource(R.color.morado);	
			 imageButtonColor.setBackgroundResource(R.color.morado);	
			 imageButtonImportaExporta.setBackgroundResource(R.color.morado);	

			
		}
		if (col>0 && colorFondo.equals("naranja") ){//naranja
			
			RelativeLayout li = (RelativeLayout) findViewById(R.id.menu_principal);
			li.setBackgroundColor(Color.parseColor("#f5891d"));
			
			btninsertardatos.setBackgroundResource(R.color.naranja);
			 registraringresos.setBackgroundResource(R.color.naranja);
			 btnExit.setBackgroundResource(R.color.naranja);
			 btnmenugasto.setBackgroundResource(R.color.naranja);
			 btnReportes.setBackgroundResource(R.color.naranja);
			 btninfo.setBackgroundResource(R.color.naranja);
			 btnAhorro.setBackgroundResource(R.color.naranja);
			 btnAnalisis.setBackgroundResource(R.color.naranja);
			 btncalculadora.setBackgroundResource(R.color.naranja);
			 btninformacion2.setBackgroundResource(R.color.naranja);
			 btnTendencias.setBackgroundResource(R.color.naranja);
			 btnreportesporcategoria.setBackgroundResource(R.color.naranja);
			 btnGastosFrecuentes.setBackgroundResource(R.color.naranja);
			 btnpresupuestos.setBackgroundResource(R.color.naranja);
			 btnsaliraplicacion.setBackgroundResource(R.color.naranja);
			 btninfoaplicacion.setBackgroundResource(R.color.naranja);
			 btnresumentoday.setBackgroundResource(R.color.naranja);	
			 imageButton1estrella.setBackgroundResource(R.color.naranja);	
			 imageButtonColor.setBackgroundResource(R.color.naranja);	
			 imageButtonImportaExporta.setBackgroundResource(R.color.naranja);	

	}
		if (col>0 && colorFondo.equals("turquesa")){//turquesa
			
			RelativeLayout li = (RelativeLayout) findViewById(R.id.menu_principal);
			li.setBackgroundColor(Color.parseColor("#7eb6bb"));
			btninsertardatos.setBackgroundResource(R.color.turquesa);
			 registraringresos.setBackgroundResource(R.color.turquesa);
			 btnExit.setBackgroundResource(R.color.turquesa);
			 btnmenugasto.setBackgroundResource(R.color.turquesa);
			 btnReportes.setBackgroundResource(R.color.turquesa);
			 btninfo.setBackgroundResource(R.color.turquesa);
			 btnAhorro.setBackgroundResource(R.color.turquesa);
			 btnAnalisis.setBackgroundResource(R.color.turquesa);
			 btncalculadora.setBackgroundResource(R.color.turquesa);
			 btninformacion2.setBackgroundResource(R.color.turquesa);
			 btnTendencias.setBackgroundResource(R.color.turquesa);
			 btnreportesporcategoria.setBackgroundResource(R.color.turquesa);
			 btnGastosFrecuentes.setBackgroundResource(R.color.turquesa);
			 btnpresupuestos.setBackgroundResource(R.color.turquesa);
			 btnsaliraplicacion.setBackgroundResource(R.color.turquesa);
			 btninfoaplicacion.setBackgroundResource(R.color.turquesa);
			 btnresumentoday.setBackgroundResource(R.color.turquesa);	
			 imageButton1estrella.setBackgroundResource(R.color.turquesa);	
			 imageButtonColor.setBackgroundResource(R.color.turquesa);	
			 imageButtonImportaExporta.setBackgroundResource(R.color.turquesa);	
		}
		if (col>0 && colorFondo.equals("rojo")){//rojo
			
			RelativeLayout li = (RelativeLayout) findViewById(R.id.menu_principal);
			li.setBackgroundColor(Color.parseColor("#9E0000"));
			btninsertardatos.setBackgroundResource(R.color.rojo);
			 registraringresos.setBackgroundResource(R.color.rojo);
			 btnExit.setBackgroundResource(R.color.rojo);
			 btnmenugasto.setBackgroundResource(R.color.rojo);
			 btnReportes.setBackgroundResource(R.color.rojo);
			 btninfo.setBackgroundResource(R.color.rojo);
			 btnAhorro.setBackgroundResource(R.color.rojo);
			 btnAnalisis.setBackgroundResource(R.color.rojo);
			 btncalculadora.setBackgroundResource(R.color.rojo);
			 btninformacion2.setBackgroundResource(R.color.rojo);
			 btnTendencias.setBackgroundResource(R.color.rojo);
			 btnreportesporcategoria.setBackgroundResource(R.color.rojo);
			 btnGastosFrecuentes.setBackgroundResource(R.color.rojo);
			 btnpresupuestos.setBackgroundResource(R.color.rojo);
			 btnsaliraplicacion.setBackgroundResource(R.color.rojo);
			 btninfoaplicacion.setBackgroundResource(R.color.rojo);
			 btnresumentoday.setBackgroundResource(R.color.rojo);	
			 imageButton1estrella.setBackgroundResource(R.color.rojo);	
			 imageButtonColor.setBackgroundResource(R.color.rojo);	
			 imageButtonImportaExporta.setBackgroundResource(R.color.rojo);	
		}
		if (col>0 && colorFondo.equals("verde")){//verde
			
			RelativeLayout li = (RelativeLayout) findViewById(R.id.menu_principal);
			li.setBackgroundColor(Color.parseColor("#428b12"));
			btninsertardatos.setBackgroundResource(R.color.verde);
			 registraringresos.setBackgroundResource(R.color.verde);
			 btnExit.setBackgroundResource(R.color.verde);
			 btnmenugasto.setBackgroundResource(R.color.verde);
			 btnReportes.setBackgroundResource(R.color.verde);
			 btninfo.setBackgroundResource(R.color.verde);
			 btnAhorro.setBackgroundResource(R.color.verde);
			 btnAnalisis.setBackgroundResource(R.color.verde);
			 btncalculadora.setBackgroundResource(R.color.verde);
			 btninformacion2.setBackgroundResource(R.color.verde);
			 btnTendencias.setBackgroundResource(R.color.verde);
			 btnreportesporcategoria.setBackgroundResource(R.color.verde);
			 btnGastosFrecuentes.setBackgroundResource(R.color.verde);
			 btnpresupuestos.setBackgroundResource(R.color.verde);
			 btnsaliraplicacion.setBackgroundResource(R.color.verde);
			 btninfoaplicacion.setBackgroundResource(R.color.verde);
			 btnresumentoday.setBackgroundResource(R.color.verde);	
			 imageButton1estrella.setBackgroundResource(R.color.verde);	
			 imageButtonColor.setBackgroundResource(R.color.verde);	
			 imageButtonImportaExporta.setBackgroundResource(R.color.verde);	
		}
		if (col>0 && colorFondo.equals("negro")){//negro
			
			RelativeLayout li = (RelativeLayout) findViewById(R.id.menu_principal);
			li.setBackgroundColor(Color.parseColor("#000000"));
			btninsertardatos.setBackgroundResource(R.color.colorgrisdegradado);
			 registraringresos.setBackgroundResource(R.color.colorgrisdegradado);
			 btnExit.setBackgroundResource(R.color.colorgrisdegradado);
			 btnmenugasto.setBackgroundResource(R.color.colorgrisdegradado);
			 btnReportes.setBackgroundResource(R.color.colorgrisdegradado);
			 btninfo.setBackgroundResource(R.color.colorgrisdegradado);
			 btnAhorro.setBackgroundResource(R.color.colorgrisdegradado);
			 btnAnalisis.setBackgroundResource(R.color.colorgrisdegradado);
			 btncalculadora.setBackgroundResource(R.color.colorgrisdegradado);
			 btninformacion2.setBackgroundResource(R.color.colorgrisdegradado);
			 btnTendencias.setBackgroundResource(R.color.colorgrisdegradado);
			 btnreportesporcategoria.setBackgroundResource(R.color.colorgrisdegradado);
			 btnGastosFrecuentes.setBackgroundResource(R.color.colorgrisdegradado);
			 btnpresupuestos.setBackgroundResource(R.color.colorgrisdegradado);
			 btnsaliraplicacion.setBackgroundResource(R.color.colorgrisdegradado);
			 btninfoaplicacion.setBackgroundResource(R.color.colorgrisdegradado);
			 btnresumentoday.setBackgroundResource(R.color.colorgrisdegradado);	
			 imageButton1estrella.setBackgroundResource(R.color.colorgrisdegradado);	
			 imageButtonColor.setBackgroundResource(R.color.colorgrisdegradado);	
			 imageButtonImportaExporta.setBackgroundResource(R.color.colorgrisdegradado);	
		}
		
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	public void closeAll(){
		android.os.Process.killProcess(android.os.Process.myPid());    
	}


	@Override
	public void onClick(View vista) {
		String variable = "";
		if (vista.getId()==findViewById(R.id.btnsaliraplicacion).getId())
			{
			BaseDaoEstatus conexiones1 = new BaseDaoEstatus(this);
		    if(conexiones1.llenarConsultaEstatus().size()>0){
				   BaseDaoEstatus base = new BaseDaoEstatus(this);
				   EstatusDTO datos = new EstatusDTO();
				   datos.setId(1);
				   datos.setEstatus("1");
				   if(base.ActualizarEstatus(datos))
					{
						Toast.makeText(context, getResources().getString(R.string.Exit), Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(context, getResources().getString(R.string.ExitNo), Toast.LENGTH_SHORT).show();
					}
			   }
			closeAll();
		}
		if (vista.getId()==findViewById(R.id.btninfoaplicacion).getId())
				{
				initiatePopupWindowMenuOpciones();
		}
		if (vista.getId()==findViewById(R.id.btnresumentoday).getId())
		{
			initiatePopupWindowResumen();
		}
		if(vista.getId()==findViewById(R.id.btninformacion2).getId()){
		    Log.e("pasa por aca",variable);
		    finish();
		       Intent linsertar = new Intent(this, AltaUsuario.class);
		       
		        startActivity(linsertar);
			}
		if (vista.getId()==findViewById(R.id.btnpresupuestos).getId())
		{
		    Log.e("pasa por aca",variable);
			initiatePopupWindowMenuPtto();
		}
		if (vista.getId()==findViewById(R.id.btnmenugasto).getId())
		{
		    Log.e("pasa por aca",variable);
			initiatePopupWindowMenuGraficas();
				}
		if (vista.getId()==findViewById(R.id.btncalculadora).getId())
				{
			initiatePopupWindow();
				}
		if (vista.getId()==findViewById(R.id.btnReportes).getId())
		{
			initiatePopupWindowMenuReporteFechas();
		}
		//******Aqui comienzan otros botones
		if (vista.getId()==findViewById(R.id.btnCreditos).getId())
		{
			initiatePopupWindowMenuDeudas();
				}
		if (vista.getId()==findViewById(R.id.btnAhorro).getId())
		{
			initiatePopupWindowMenuAhorros();
				}
		if (vista.getId()==findViewById(R.id.btnAnalisis).getId())
		{
			initiatePopupWindowAnalisisPeriodos();
		}
		if (vista.getId()==findViewById(R.id.btnTendencias).getId())
		{
			initiatePopupWindowFlujosPeriodos();
				}
		if (vista.getId()==findViewById(R.id.btnreportesporcategoria).getId())
		{
			initiatePopupWindowCategoriasFechas();
		}
		if (vista.getId()==findViewById(R.id.btnGastosFrecuentes).getId())
		{
			initiatePopupWindowMenuMovimientos();
				}
		if (vista.getId()==findViewById(R.id.btnExit).getId())
		{
			finish();
		       Intent linsertar = new Intent(this, Recordatorios.class);
		        startActivity(linsertar);
				}
		if (vista.getId()==findViewById(R.id.imageButton1estrella).getId())
		{
			initiatePopupWindowValorar();
				}
		if (vista.getId()==findViewById(R.id.imageButtonColor).getId())
		{
			initiatePopupWindowColores();
		}
		if (vista.getId()==findViewById(R.id.imageButtonImportaExporta).getId())
		{
			finish();
		       Intent linsertar = new Intent(this, MenuNube.class);
		        startActivity(linsertar);
				}
		
		
		
		if (vista.getId()==findViewById(R.id.btninsertardatos).getId())
		{
			finish();
		       Intent i = new Intent(this, InsertarGastosActivity.class);
		       i.putExtra("rubro", "gasto");
		       i.putExtra("tipoAyuda", "GastosFunciona");
		        startActivity(i);
				}
		if (vista.getId()==findViewById(R.id.registraringresos).getId())
		 {
		    Log.e("pasa por aca",variable);
		    finish();
		       Intent linsertarIngresos = new Intent(this, InsertarIngresosAcivity.class);
		        startActivity(linsertarIngresos);
				}
		}

	@Override
    public void onBackPressed() {
		BaseDaoEstatus conexiones1 = new BaseDaoEstatus(this);
	    if(conexiones1.llenarConsultaEstatus().size()>0){
			   BaseDaoEstatus base = new BaseDaoEstatus(this);
			   EstatusDTO datos = new EstatusDTO();
			   datos.setId(1);
			   datos.setEstatus("0");
			   if(base.ActualizarEstatus(datos))
				{
					Toast.makeText(context, getResources().getString(R.string.Exit), Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(context, getResources().getString(R.string.ExitNo), Toast.LENGTH_SHORT).show();
				}
		   }
		closeAll();
            

    }
	
	private void consultaColores(){
	     
	     liscol = listasColores.size();
	    
	     if(liscol>=0){
	     cambiaColor();
	     }
	      
	}
}
