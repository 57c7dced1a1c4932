package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoCateGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoImagenBillete;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AyudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.CateGastoDTO;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * @TodoList Con esta clase podemos llegar a otros activity de la aplicación
 */
public class MainActivity extends Activity implements OnClickListener{

	Button btninsertardatos,registraringresos,btnExit, 
	btnmenugasto,btnReportes,btninfo,
	btnAhorro,btnAnalisis,btncalculadora,
	btninformacion2,btnTendencias,btnreportesporcategoria,btnGastosFrecuentes,btnpresupuestos;
	
	ImageButton btnsaliraplicacion,btninfoaplicacion,btnresumentoday,imageButton1estrella,imageButtonColor,imageButtonImportaExporta;

	String formattedDate=null;

	Calendar today = null;

	String[] periodos;
	String[] categoriasIngreso;
	//tipo de cuentas ingreso en la aaplicacion (gastos ...,alimentacion,...)
	String[] opciones2;
	//tipo de cuenta me nú (alimentacion,alquiler...
	String[] opciones2CateTipo;
	String[] categoriasDeudas1;
	String[] opciones2CateTipo1;
	
	String[] tipoGstosCategorias;
	String[] opcionesGastos;
	String[] opciones2CateTipoGastos;
	//modulos de la aplicacion
	String [] modulosAyuda;
	
	/**
	 * Zero matches no branch in datePickerListener11, so a date chosen before tipoForm is set
	 * fills no field.
	 */
	int tipoForm=0;
	/**
	 * Running text of the calculator display, kept as a string and shown in txtDisplayNew.
	 */
	String cantidad="0";
	EditText fechaInicial,fechaFinal,fechaInicialflujo,fechaFinalflujo
	,fechaInicialvarpttoglobal,fechaFinalvarpttoglobal
	,fechaInicialvarpttodetalle,fechaFinalvarpttodetalle
	,fechaInicialreportecategoria,fechaFinalreportecategoria,txtDisplayNew,
	editFechaReporteInicial,editReporteFechaFinal;

	DatePicker datePickerReportePeriodo1,datePickerReportePeriodoFinal2;

	/**
	 * Images for the default income categories, matched by index to opciones2.
	 */
	int[]nombreImagenPrimerCarga={R.drawable.ingresobilletes,R.drawable.ingresobalanza,
            R.drawable.ingresocajafuerte,R.drawable.ingresocheckpay,R.drawable.hojas,R.drawable.ingresoproyector,
            R.drawable.ingresograficapie};
    /**
     * Images for the default debt categories, matched by index to categoriasDeudas1.
     */
    int[]nombreImagenPrimerCarga1= {R.drawable.nuevasauto,R.drawable.newcreditonomina,R.drawable.newcreditohipotecario,
            R.drawable.newprestamoempresa,R.drawable.newprestamofamiliar,R.drawable.newtarjetacredito,R.drawable.newotrasdeudas};
    
    private OnClickListener ocho_calc=new OnClickListener(){
        public void onClick(View v) {
            // A lone "0" is replaced instead of extended, so the display never shows a leading
            // zero such as "08".
            if(cantidad.equalsIgnoreCase("0")){
                cantidad="8";

            }else if (!cantidad.equalsIgnoreCase("0")){
                cantidad=cantidad+"8";
            }

            txtDisplayNew.setText(cantidad);
        }
    };
    private OnClickListener siete_calc=new OnClickListener(){
        public void onClick(View v) {
            // Same leading-zero rule as the eight key: "0" becomes "7", while any other value gets
            // "7" appended.
            if(cantidad.equalsIgnoreCase("0")){
                cantidad="7";

            }else if (!cantidad.equalsIgnoreCase("0")){
                cantidad=cantidad+"7";
            }

            txtDisplayNew.setText(cantidad);
        }
    };
    /**
     * Checks the password through verificaPassword.
     */
    private OnClickListener acceso=new OnClickListener(){
        public void onClick(View v) {
            verificaPassword();
        }
    };
    /**
     * Closes the app through closeAll.
     */
    private OnClickListener salir=new OnClickListener(){
        public void onClick(View v) {
            closeAll();
        }
    };
    private DatePickerDialog.OnDateSetListener datePickerListener11
            = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            // The chosen date is stored in the shared year, month and day fields, so it overwrites
            // whatever the last dialog left there.
            year  = selectedYear;
            month = selectedMonth;
            day   = selectedDay;

            String daysD="",monthsD="";

            // The day and month are padded to two digits so the text matches the "dd-MM-yyyy"
            // pattern used for formattedDate in onCreate, for example 5 March 2024 becomes
            // "05-03-2024".
            if (day < 10) {
                daysD="0"+day;
            }
            if (day >= 10) {
                daysD=""+day;
            }
            // The picker month is zero-based, so month 8 is September and becomes "09", while 9
            // and above become "10" to "12" with no padding.
            if (month < 9) {
                Log.e("valor del mes: ",""+month);
                monthsD="0"+(month+1);
            }
            if (month >= 9) {
                Log.e("valor del mes2: ",""+month);
                monthsD=""+(month+1);
            }

            // tipoForm picks which date field and picker this dialog fills; values with no branch
            // below leave every field unchanged.
            if(tipoForm==2){
                editFechaReporteInicial.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                // A null listener re-syncs the inline picker to the chosen date without firing a
                // change callback.
                datePickerReportePeriodo1.init( year, month, day, null);
            }
            if(tipoForm==3){
                editReporteFechaFinal.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                datePickerReportePeriodoFinal2.init( year, month, day, null);
            }

            if(tipoForm==4){
                fechaInicial.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                date_pickerD.init( year, month, day, null);
            }
            if(tipoForm==5){
                fechaFinal.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                datePickerFinal.init( year, month, day, null);
            }

            if(tipoForm==6){
                fechaInicialflujo.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                date_pickerD.init( year, month, day, null);
            }
            if(tipoForm==7){
                fechaFinalflujo.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                datePickerFinal.init( year, month, day, null);
            }

            if(tipoForm==10){
                fechaInicialreportecategoria.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                date_pickerDreporteCategoria.init( year, month, day, null);
            }

            if(tipoForm==11){
                fechaFinalreportecategoria.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                datePickerFinalreporteCategoria.init( year, month, day, null);
            }

            if(tipoForm==12){
                fechaInicialvarpttoglobal.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                date_pickerDVerPttoGlobal.init( year, month, day, null);
            }
            if(tipoForm==13){
                fechaFinalvarpttoglobal.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                datePickerFinalVerPttoGlobal.init( year, month, day, null);
            }

            if(tipoForm==14){
                fechaInicialvarpttodetalle.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                date_pickerDdetalle.init( year, month, day, null);
            }
            if(tipoForm==15){
                fechaFinalvarpttodetalle.setText(new StringBuilder()
                        .append(daysD).append("-")
                        .append(monthsD).append("-").append(year).append(""));
                Log.e("fecha a setear: ", monthsD);
                datePickerFinalDetalle.init( year, month, day, null);
            }

        }

    };

    private DatePicker date_pickerD,date_pickerDdetalle,date_pickerDVerPttoGlobal,date_pickerDreporteCategoria;
    private DatePicker datePickerFinal,datePickerFinalDetalle,
            datePickerFinalVerPttoGlobal,datePickerFinalreporteCategoria;

    /**
     * Last date chosen in datePickerListener11, month zero-based.
     */
    private int year, month, day;
	//MAnejo de la base datos SQLite
	BaseDaoColores conexionesColores =  null;
	List listasColores;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

		// All option arrays are loaded from resources before categoriasAgrega runs, since the
		// seeding loops index into them.
		periodos  = getResources().getStringArray(R.array.periodos);

		categoriasIngreso = getResources().getStringArray(R.array.categoriasIngreso);
		opciones2 =getResources().getStringArray(R.array.opciones2MenuActivity);
		opciones2CateTipo = getResources().getStringArray(R.array.opciones2CateTipoMenuActivity);

		categoriasDeudas1= getResources().getStringArray(R.array.categoriasDeudas);
		opciones2CateTipo1 =getResources().getStringArray(R.array.opcionesGastos);
	
		
		tipoGstosCategorias = getResources().getStringArray(R.array.tipoGstosCategorias);
		opcionesGastos =getResources().getStringArray(R.array.opciones2Gastos);
		opciones2CateTipoGastos= getResources().getStringArray(R.array.opciones2CateTipoGastos);
		
		modulosAyuda= getResources().getStringArray(R.array.modulosAyuda);

		btninsertardatos = (Button)findViewById(R.id.btninsertardatos);
		registraringresos = (Button)findViewById(R.id.registraringresos);
		btnExit = (Button)findViewById(R.id.btnExit);
		btnmenugasto = (Button)findViewById(R.id.btnmenugasto);
		btnReportes = (Button)findViewById(R.id.btnReportes);
		btninfo = (Button)findViewById(R.id.btnCreditos);
		btnAhorro = (Button)findViewById(R.id.btnAhorro);
		btnAnalisis = (Button)findViewById(R.id.btnAnalisis);
		btncalculadora = (Button)findViewById(R.id.btncalculadora);
		btninformacion2 = (Button)findViewById(R.id.btninformacion2);
		btnTendencias = (Button)findViewById(R.id.btnTendencias);
		btnreportesporcategoria = (Button)findViewById(R.id.btnreportesporcategoria);
		btnGastosFrecuentes = (Button)findViewById(R.id.btnGastosFrecuentes);
		btnpresupuestos = (Button)findViewById(R.id.btnpresupuestos);

		btnsaliraplicacion = (ImageButton)findViewById(R.id.btnsaliraplicacion);
		btninfoaplicacion = (ImageButton)findViewById (R.id.btninfoaplicacion);
		btnresumentoday = (ImageButton)findViewById (R.id.btnresumentoday);
		imageButton1estrella = (ImageButton)findViewById(R.id.imageButton1estrella);
		imageButtonColor = (ImageButton)findViewById(R.id.imageButtonColor);
		imageButtonImportaExporta = (ImageButton)findViewById(R.id.imageButtonImportaExporta);


		btninsertardatos.setOnClickListener(this);
		btncalculadora.setOnClickListener(this);
		registraringresos.setOnClickListener(this);
		btnExit.setOnClickListener(this);
		btnmenugasto.setOnClickListener(this);
		btnReportes.setOnClickListener(this);
		btninfo.setOnClickListener(this);
		btnAhorro.setOnClickListener(this);
		btnAnalisis.setOnClickListener(this);
		btninformacion2.setOnClickListener(this);
		btnTendencias.setOnClickListener(this);
		btnreportesporcategoria.setOnClickListener(this);
		btnGastosFrecuentes.setOnClickListener(this);
		btnpresupuestos.setOnClickListener(this);

		btnsaliraplicacion.setOnClickListener(this);
		btninfoaplicacion.setOnClickListener(this);
		btnresumentoday.setOnClickListener(this);
		imageButton1estrella.setOnClickListener(this);
		imageButtonColor.setOnClickListener(this);
		imageButtonImportaExporta.setOnClickListener(this);

		// The screen is locked to portrait.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // para forzarla vertical
		today = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
		// formattedDate holds today's date as "dd-MM-yyyy", for example "07-01-2025".
		formattedDate = df.format(today.getTime());
		//Aqui vamos a leer los colores de la tabla que contiene todos los colores...
		conexionesColores = new BaseDaoColores(this);
		// Colors are loaded before the seeding steps and before consultaColores runs at the end of
		// onCreate.
		listasColores = conexionesColores.llenarColores();
		BaseDaoCateGastos conexionCateGastos= new BaseDaoCateGastos(this);
		conexionCateGastos.llenarCategoriaGastos();
		
		BaseDaoGastos conexionGastos= new BaseDaoGastos(this);
        conexionGastos.llenarConsultaGastos();
        
        BaseDaoIngresos conexionIngresos= new BaseDaoIngresos(this);
        conexionIngresos.llenarConsultaIngresos();
        
        BaseDaoDeudas conexionDeudas= new BaseDaoDeudas(this);
        conexionDeudas.llenarConsultaDeudas();
        conexionDeudas.llenarConsultaPagos();
        conexionDeudas.llenarAhorros();
        
        // Default categories are seeded after the expense, income, debt, payment and savings
        // queries above have run.
        categoriasAgrega();
        
        consultarPassword();
        consultaColores();

	}

    /**
     * Seeds the default income and debt categories on first use, then chains to agregaCateGastos.
     */
    public void categoriasAgrega(){

        BaseDaoCateGastos base2= new BaseDaoCateGastos(this);

        int contadorCategoriasIngreso=0;
        int yy;

        // Counts the existing rows across every income type; any nonzero total skips the seeding
        // below.
        for(yy=0;yy<categoriasIngreso.length;yy++){
            contadorCategoriasIngreso=contadorCategoriasIngreso+base2.ConsultarPorIngresos(categoriasIngreso[yy]).size();
        }

        //Categorias de inicio de la aplicacion
        int primeraCarga = opciones2.length;
        // One DTO is reused for every insert; each pass overwrites its type, category and image
        // before insertarCategoriaGastos is called.
        CateGastoDTO datos11= new CateGastoDTO();

        // Default income categories are seeded only when none of the categoriasIngreso types has
        // any row yet, so reopening the app does not duplicate them.
        if(contadorCategoriasIngreso<=0){
                // opciones2, opciones2CateTipo and nombreImagenPrimerCarga are read by the same
                // index, so both arrays must be at least as long as opciones2 or the loop throws
                // ArrayIndexOutOfBoundsException.
                for(int i=0;i<primeraCarga;i++){
                    datos11.setStrTipoGasto(opciones2[i]);
                    datos11.setStrCategoria(opciones2CateTipo[i]);

                    String mDrawableName = ""+nombreImagenPrimerCarga[i];
                    //Obtenemos el identificador de la imagen
                    int resID = getResources().getIdentifier(mDrawableName, "drawable", getPackageName());
                    datos11.setStrImagen(resID);
                    //Insertamos categoria por categoria
                    if(base2.insertarCategoriaGastos(datos11)){

                    }

                }

        }


        BaseDaoCateGastos base1= new BaseDaoCateGastos(this);

        int contadorCategoriasIngreso1=0;
        int yy1;

        // Same count as above, taken over the debt types.
        for(yy1=0;yy1<categoriasDeudas1.length;yy1++){
            contadorCategoriasIngreso1=contadorCategoriasIngreso1+base1.ConsultarPorIngresos(categoriasDeudas1[yy1]).size();
        }

        //Categorias de inicio de la aplicacion
        int primeraCarga1 = categoriasDeudas1.length;
        CateGastoDTO datos111= new CateGastoDTO();

        // Debt categories follow the same seed-once rule, checked against categoriasDeudas1.
        if(contadorCategoriasIngreso1<=0){
                // categoriasDeudas1 drives the loop, so opciones2CateTipo1 and
                // nombreImagenPrimerCarga1, which holds seven images, must each have at least as
                // many entries.
                for(int i=0;i<primeraCarga1;i++){
                    datos111.setStrTipoGasto(categoriasDeudas1[i]);
                    datos111.setStrCategoria(opciones2CateTipo1[i]);

                    String mDrawableName = ""+nombreImagenPrimerCarga1[i];
                    //Obtenemos el identificador de la imagen
                    int resID = getResources().getIdentifier(mDrawableName, "drawable", getPackageName());
                    datos111.setStrImagen(resID);
                    //Insertamos categoria por categoria
                    if(base1.insertarCategoriaGastos(datos111)){
                    	
                    }

                }
        }

        // Expense categories and help screens are seeded only after income and debt categories
        // have been checked.
        agregaCateGastos();
    }
    
    /**
     * Seeds the default expense categories and the help-screen rows, each only when its data is
     * still absent.
     */
    public void agregaCateGastos(){

		BaseDaoCateGastos base2= new BaseDaoCateGastos(this);
		
        int contadorCategoriasIngreso=0;
   
        int yy;
        
        for(yy=0;yy<tipoGstosCategorias.length;yy++){
            contadorCategoriasIngreso=contadorCategoriasIngreso+base2.ConsultarPorIngresos(tipoGstosCategorias[yy]).size();
        }
        
        //Categorias de inicio de la aplicacion
        int primeraCarga = opcionesGastos.length;
        CateGastoDTO datosGastos= new CateGastoDTO();
        
        // Expense categories are seeded only when no tipoGstosCategorias type has rows yet.
        if(contadorCategoriasIngreso<=0){
                for(int i=0;i<primeraCarga;i++){
                    // Here the type comes from opciones2CateTipoGastos and the category from
                    // opcionesGastos, the reverse of the naming in the other two seed loops.
                    // opcionesGastos sets the loop count, so the other arrays used by index must
                    // be at least as long.
                    datosGastos.setStrTipoGasto(opciones2CateTipoGastos[i]);
                    datosGastos.setStrCategoria(opcionesGastos[i]);

                    String mDrawableName = ""+nombreImagenPrimerCargaGastos[i];
                    //Obtenemos el identificador de la imagen
                    int resID = getResources().getIdentifier(mDrawableName, "drawable", getPackageName());
                    datosGastos.setStrImagen(resID);
                    //Insertamos categoria por categoria
                    if(base2.insertarCategoriaGastos(datosGastos)){
                    	
                    }

                }
        }
        
        //Metemos todas las pantallas de ayuda
        BaseDaoImagenBillete conexionesCol= new BaseDaoImagenBillete(this);
        
        List listaAyuda=conexionesCol.ConsultarTodoAyuda();
        // The same AyudaDTO is refilled for each module before it is inserted.
        AyudaDTO dtoAyuda= new AyudaDTO();
        
        // Help screens are inserted only when the help table is empty, one row per entry in
        // modulosAyuda, each with status "1".
        if(listaAyuda.size()<=0){
        	for(int i=0;i<modulosAyuda.length;i++){
                dtoAyuda.setModulo(modulosAyuda[i]);
                dtoAyuda.setEstatus("1");

                 if( conexionesCol.insertaAyuda(dtoAyuda)){
                     Log.e("insertarAyuda","Exitoso!");
                 }
             }


        }
        
          
       
    }


}
