/*
 * Lets the user pick a start and end date for a detailed budget-variation report, then opens
 * VariacionesPttoDetalle with those dates. onCreate fills both fields with defaults: the final
 * date is today and the initial date is a month earlier. It also wires each field to a date-picker
 * dialog and recolors the screen when saved color rows exist. The year/month/day fields are shared
 * by setCurrentDate, onCreateDialog and the two date listeners, so each dialog starts from the
 * default or the last picked date. Dates are shown as dd-MM-yyyy and converted to yyyy-MM-dd only
 * when the report is launched. The back key and the menu button finish this screen and open
 * MenuPtto.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VerPttoDetallePeriodo extends Activity implements View.OnClickListener {
    EditText fechaInicialvarpttodetalle;
    EditText fechaFinalvarpttodetalle;
    Button btnVervarpttodetalle;
    Button btnMenuDesdevarpttodetalle;
    /**
     * Ids passed to showDialog and matched in onCreateDialog: 0 for the initial-date picker and 1
     * for the final-date picker.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int DATE_DIALOG_ID2 = 1;
    /**
     * Date for the initial-date picker. month is zero-based as in Calendar, so 0 is January.
     * setCurrentDate seeds it with today and datePickerListener overwrites it.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Same as above but for the final-date picker, updated by datePickerListener2.
     */
    private int year2;
    private int month2;
    private int day2;
    private TextView text_date;
    private TextView text_date2;
    private Button button;
    private Button button2;
    private DatePicker date_pickerD;
    private DatePicker datePickerFinal;
    /**
     * Raw dd-MM-yyyy texts that Reporte reads from the two fields.
     */
    String feinicial = "";
    String fefinal = "";
    BaseDaoColores conexionesColores = new BaseDaoColores(this);
    List listasColores;
    /**
     * Number of stored color rows found by consultaColores; cambiaColor applies a color only when
     * this is above zero.
     */
    int liscol = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or those lookups find no
        // views.
        setContentView(R.layout.verpttodetalle);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        fechaInicialvarpttodetalle = (EditText) findViewById(R.id.fechaInicialvarflujoefectivo);
        fechaFinalvarpttodetalle = (EditText) findViewById(R.id.fechaFinalflujoefectivo);
        setCurrentDate();
        addButtonListener();
        btnVervarpttodetalle = (Button) findViewById(R.id.btnVervarpttodetalle);
        btnVervarpttodetalle.setOnClickListener(this);
        btnMenuDesdevarpttodetalle = (Button) findViewById(R.id.btnMenuDesdevarpttodetalle);
        btnMenuDesdevarpttodetalle.setOnClickListener(this);
        //Comprobación existe colores
        consultaColores();
    }
    //Consulta que obtiene los colores personalizados=************************************
    private void consultaColores() {
        // Counts the saved color rows and recolors only when at least one exists; with an empty
        // table the layout keeps its own colors.
        List listasColores = conexionesColores.llenarColores();
        liscol=listasColores.size();
        if(liscol>0){
            cambiaColor();}

    }
    public void cambiaColor() {
        //Aplica al layout y a los botones el color guardado
        String colorFondo="";
        BaseDaoColores conexiones = new BaseDaoColores(this);
        List listas = conexiones.llenarColores();

        // cambiaColor reads liscol instead of counting its own list, so it relies on
        // consultaColores having set it first.
        int col=liscol;
        Log.e("col num",col+"");
        //Recorrelas colores
        Object datos2;
        // Each row overwrites colorFondo, so with several rows the last row's background name
        // wins. An empty list leaves it empty, and then no branch below matches.
        for (Object aListas : listas) {
            datos2 = aListas;
            ColorDTO elementosE = (ColorDTO) datos2;
            colorFondo = elementosE.getFondoColor();
            elementosE.getColorBoton();
        }
        //cambiar color
        RelativeLayout li = (RelativeLayout)findViewById(R.id.verptodetalle_popup);
        String fondoColor=colorFondo;
        // Each known name sets the layout to a fixed hex color and both buttons to the color
        // resource of the same name. A name that matches none of these branches leaves the screen
        // unchanged.
        if(col>0&&fondoColor.equals("azul")){
            li.setBackgroundColor(Color.parseColor("#094fa4"));
            btnVervarpttodetalle.setBackgroundResource(R.color.azul);
            btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.azul);
        }
        if(col>0&&fondoColor.equals("morado")){
            li.setBackgroundColor(Color.parseColor("#800080"));
            btnVervarpttodetalle.setBackgroundResource(R.color.morado);
            btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.morado);
        }
        if(col>0&&fondoColor.equals("naranja")){
            li.setBackgroundColor(Color.parseColor("#f5891d"));
            btnVervarpttodetalle.setBackgroundResource(R.color.naranja);
            btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.naranja);
        }
        if(col>0&&fondoColor.equals("turquesa")){
            li.setBackgroundColor(Color.parseColor("#7eb6bb"));
            btnVervarpttodetalle.setBackgroundResource(R.color.turquesa);
            btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.turquesa);
        }
        if(col>0&&fondoColor.equals("rojo")){
            li.setBackgroundColor(Color.parseColor("#9E0000"));
            btnVervarpttodetalle.setBackgroundResource(R.color.rojo);
            btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.rojo);
        }
        if(col>0&&fondoColor.equals("verde")){
            li.setBackgroundColor(Color.parseColor("#428b12"));
            btnVervarpttodetalle.setBackgroundResource(R.color.verde);
            btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.verde);
        }
        // Black is the one case where the buttons get a differently named resource,
        // colorgrisdegradado.
        if(col>0&&fondoColor.equals("negro")){
            li.setBackgroundColor(Color.parseColor("#000000"));
            btnVervarpttodetalle.setBackgroundResource(R.color.colorgrisdegradado);
            btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.colorgrisdegradado);
        }

    }
    /**
     * Throws ParseException when either field does not match dd-MM-yyyy. Otherwise the day and
     * year swap places, e.g. 05-03-yyyy becomes yyyy-03-05, and both values go to
     * VariacionesPttoDetalle as the extras inicial and final.
     */
    public void  Reporte() throws ParseException {
        feinicial=fechaInicialvarpttodetalle.getText().toString();
        fefinal=fechaFinalvarpttodetalle.getText().toString();
        ///******************CONVERSION DE TIPO DD-MM-YYYY a YYYY-MM-DD**************************
        //SI EL VALOR DE LA FECHA ES VALIDO ENTONCES SI SE HARA UNA CONVERSION QUE CAMBIA EL TIPO
        //DE DATO DE dd-mm-yyyy a yyyy-mm-dd
        String datefeinicial=feinicial;
        // Parsing and then reformatting, rather than reordering the text, also accepts a one-digit
        // day or month and always outputs the two-digit form.
        Date date = new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
        String datefeinicial2 = new SimpleDateFormat("yyyy-MM-dd").format(date);
        ///*********************************************************
        String datefefinal=fefinal;
        Date date2 = new SimpleDateFormat("dd-MM-yyyy").parse(datefefinal);
        String datefefina2 = new SimpleDateFormat("yyyy-MM-dd").format(date2);
        ///*********************************************************
        Intent i = new Intent(VerPttoDetallePeriodo.this,VariacionesPttoDetalle.class);
        //Envio de parametros
        i.putExtra("inicial", datefeinicial2);
        i.putExtra("final",datefefina2);
        startActivity(i);

    }
    /**
     * Closes this screen and opens MenuPtto; cerrar(View) and onBackPressed do the same.
     */
    public void cerrar(){
        finish();
        Intent i = new Intent(VerPttoDetallePeriodo.this,MenuPtto.class);
        startActivity(i);
    }
    public void onClick(View vista) {
        // Compares against the resource id of the button in the layout. finish() runs before
        // Reporte, so if either date fails to parse, the stack trace is printed, no report starts
        // and this screen is still closed.
        if (vista.getId() == findViewById(R.id.btnVervarpttodetalle).getId()) {
            finish();
            try {
                Reporte();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (vista.getId() == findViewById(R.id.btnMenuDesdevarpttodetalle).getId()) {
            cerrar();
        }
    }
    /**
     * Writes today into the final field and the same day one month earlier into the initial field,
     * both as dd-MM-yyyy. It also seeds both sets of date fields with today.
     */
    public void setCurrentDate() {
        fechaInicialvarpttodetalle=(EditText) findViewById(R.id.fechaInicialvarflujoefectivo);
        fechaFinalvarpttodetalle=(EditText) findViewById(R.id.fechaFinalflujoefectivo);
        date_pickerD = (DatePicker) findViewById(R.id.datePickerpttodetalle);
        datePickerFinal = (DatePicker)findViewById(R.id.datePickerFinalpttodetalle);
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        year2 = c.get(Calendar.YEAR);
        month2 = c.get(Calendar.MONTH);
        day2 = c.get(Calendar.DAY_OF_MONTH);
        String days="";
        String months="";
        String monthsInicial="";
        Log.e("month",""+month);
        //Comporbacion Dias
        if(day<10){
            days="0"+day;}
        if(day>=10){
            days=day+"";
        }
        // Calendar.add clamps the day to the shorter month, so on March 31 the initial day becomes
        // 28 or 29. Only the day is taken from here; the month text comes from month below.
        Calendar anterior = (Calendar) c.clone();
        anterior.add(Calendar.MONTH, -1);
        int diaInicial = anterior.get(Calendar.DAY_OF_MONTH);
        String daysInicial = (diaInicial < 10 ? "0" : "") + diaInicial;
        //Comprobcion meses
        if(month<10){
            if((month+1)<10){
                months="0"+(month+1);}
            else{
                months=""+(month+1);
            }
            monthsInicial="0"+month;
        }
        if(month>=10){
            months=""+(month+1);
            monthsInicial=""+(month);
        }
        //comprobar si es enero
        if(month==0){
            monthsInicial="12";
            fechaInicialvarpttodetalle.setText(new StringBuilder().append(daysInicial).append("-").append(monthsInicial).append("-").append(year-1).append(""));

        }
        else{
            fechaInicialvarpttodetalle.setText(new StringBuilder().append(daysInicial).append("-").append(monthsInicial).append("-").append(year).append(""));
        }
        fechaFinalvarpttodetalle.setText(new StringBuilder().append(days).append("-").append(months).append("-").append(year).append(""));
        // Only the initial picker view is synced here. The dialogs take their start date from the
        // shared fields in onCreateDialog.
        date_pickerD.init(year, month, day, null);
    }
    /**
     * Tapping either date field opens its dialog through showDialog, which calls onCreateDialog
     * with the matching id.
     */
    public void addButtonListener() {
        fechaInicialvarpttodetalle=(EditText) findViewById(R.id.fechaInicialvarflujoefectivo);
        fechaInicialvarpttodetalle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });
        fechaFinalvarpttodetalle=(EditText) findViewById(R.id.fechaFinalflujoefectivo);
        fechaFinalvarpttodetalle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID2);
            }
        });
    }
    /**
     * Stores the chosen date in year/month/day and writes it zero-padded into the initial field.
     * The test is month<9 because index 8 is month 09 while index 9 is month 10.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay){
            String daysD="";
            String monthsD="";
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;
            //Comporbacion Dias
            if(day<10){
                daysD="0"+day;}
            if(day>=10){
                daysD=day+"";
            }
            //Comprobcion meses
            if(month<9){
                Log.e("valor del mes: ",month+"");
                monthsD="0"+(month+1);}
            if(month>=9){
                Log.e("valor del mes2: ",month+"");
                monthsD=""+(month+1);
            }
            fechaInicialvarpttodetalle.setText(new StringBuilder().append(daysD).append("-").append(monthsD).append("-").append(year).append(""));
            date_pickerD.init(year, month, day, null);
        }
    };
    /**
     * Same as datePickerListener, but for the final field and the year2/month2/day2 fields.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear2,
                              int selectedMonth2, int selectedDay2){
            String daysD2="";
            String monthsD2="";
            year2 = selectedYear2;
            month2 = selectedMonth2;
            day2 = selectedDay2;
            //Comporbacion Dias
            if(day2<10){
                daysD2="0"+day2;}
            if(day2>=10){
                daysD2=day2+"";
            }
            //Comprobcion meses
            if(month2<9){
                Log.e("valor del mes: ",month+"");
                monthsD2="0"+(month2+1);}
            if(month2>=9){
                Log.e("valor del mes2: ",month+"");
                monthsD2=""+(month2+1);
            }
            fechaFinalvarpttodetalle.setText(new StringBuilder().append(daysD2).append("-").append(monthsD2).append("-").append(year2).append(""));
            datePickerFinal.init(year2, month2, day2, null);
        }
    };
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, datePickerListener,
                        year, month, day);
            case DATE_DIALOG_ID2:
                return new DatePickerDialog(this, datePickerListener2,
                        year2, month2, day2);
        }
        // Any other id gets no dialog.
        return null;
    }
    /**
     * Same as cerrar(); the View argument is not read.
     */
    public void cerrar(View view){
        finish();
        Intent i = new Intent(VerPttoDetallePeriodo.this,MenuPtto.class);
        startActivity(i);
    }
    @Override
    public void onBackPressed() {
        finish();
        Intent i = new Intent(VerPttoDetallePeriodo.this,MenuPtto.class);
        startActivity(i);
    }
}
