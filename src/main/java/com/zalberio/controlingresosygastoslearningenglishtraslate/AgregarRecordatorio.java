/*
 * Screen for entering a reminder with a concept, a date and a time; saving it schedules a one-shot
 * broadcast to MyReceiver carrying the concept and stores a RecordatorioDTO through
 * BaseDaoRecordatorios. The date and time live in two places that the code keeps in step: the
 * editFecha and ediHora text fields, which open managed date and time dialogs when tapped, and the
 * datePickerRecordatorios and timePicker widgets, which the dialog listeners re-initialise. The
 * alarm time is read from the widgets, while the stored date is parsed from the editFecha text, so
 * both must agree. onCreate seeds everything with the current date and time, wires the listeners
 * and tints the layout from the saved color choice. The menu button and the back arrow both return
 * to the Recordatorios screen.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoRecordatorios;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.RecordatorioDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.receiver.MyReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles its own clicks for the save button, the menu button and the back arrow; the date and
 * time fields use separate anonymous listeners.
 */
public class AgregarRecordatorio extends Activity implements View.OnClickListener {

    EditText ediHora, editFecha;

    TimePicker timePicker;

    EditText editConcepto;

    Button btnguardarrecordatorio2;

    Button btnmenurecordatorio2;

    /**
     * Id passed to showDialog for the time dialog; onCreateDialog switches on it, with
     * DATE_DIALOG_ID as the date counterpart.
     */
    static final int TIME_DIALOG_ID = 1;

    DatePicker datePickerRecordatorios;

    private ImageView img_flecha;

    /**
     * feinicial holds the raw dd-MM-yyyy text and datefeinicial2 its yyyy-MM-dd conversion from
     * cambioFecha; datefeinicial2 keeps its last value, initially empty, when a parse fails.
     */
    String feinicial = "";

    String datefeinicial2 = "";

    List listasColores;

    /**
     * Built during instance construction, before onCreate runs, with the activity as its context.
     */
    BaseDaoColores conexionesColores = new BaseDaoColores(this);

    /**
     * Number of stored color rows found by consultaColores; cambiaColor applies a theme only while
     * this is above zero.
     */
    int liscol = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agregarrecordatorio);
        img_flecha = (ImageView) findViewById(R.id.img_flecha);
        img_flecha.setOnClickListener(this);
        editConcepto = (EditText) findViewById(R.id.editConcepto);
        editFecha= (EditText) findViewById(R.id.editFecha);
        ediHora = (EditText) findViewById(R.id.ediHora);
        btnguardarrecordatorio2 = (Button) findViewById(R.id.btnguardarrecordatorio2);
        btnguardarrecordatorio2.setOnClickListener(this);
        btnmenurecordatorio2 = (Button) findViewById(R.id.btnmenurecordatorio2);
        btnmenurecordatorio2.setOnClickListener(this);
        datePickerRecordatorios= (DatePicker) findViewById(R.id.datePickerRecordatorios);
        timePicker=(TimePicker)findViewById(R.id.timePicker);

        // Order matters: the date and time are seeded into the fields, the widgets and the year,
        // month, day, hora and minuto fields before any dialog can be created from those values.
        setCurrentDate();
        // set current time into output textview
        setCurrentTimeOnView();
        // add a click listener to the date field
        addButtonListener();
        addListenerOnButton();
        consultaColores();
        //Desactiva el cambio de orientacion
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /******************************************************************************************************
     * Consulta para saber que color se escogio
     ******************************************************************************************************/
    private void consultaColores(){
        // Loads the saved color rows; an empty list leaves the layout with its default colors
        // because cambiaColor is not called.
        List listasColores = conexionesColores.llenarColores();
        liscol=listasColores.size();
        if(liscol>0) {
            cambiaColor();
        }
    }
    /**
     * Cambia los colores de fondo y del boton segun la opcion seleccionada
     */

    public void cambiaColor(){
        BaseDaoColores conexiones=new BaseDaoColores(this);
        List listas= conexiones.llenarColores();
        ColorDTO elementosE = null;
        String colorFondo="";
        String colorBoton="";
        int col=liscol;
        // When several rows exist, the loop keeps the values of the last one.
        for (Object datos2 : listas) {
            elementosE = (ColorDTO) datos2;
            colorFondo = elementosE.getFondoColor();
            colorBoton = elementosE.getColorBoton();
        }
        RelativeLayout li = (RelativeLayout) findViewById(R.id.agregarecoratorios);
        // Each branch matches one color name, sets the layout background from a literal hex value
        // and sets both buttons from the color resource of the same name; a name that matches none
        // of them, or the empty string left by an empty list, changes nothing.
        if(col>0 && colorFondo.equals("azul")) {
            li.setBackgroundColor(Color.parseColor("#094fa4"));
            btnguardarrecordatorio2.setBackgroundResource(R.color.azul);
            btnmenurecordatorio2.setBackgroundResource(R.color.azul);
        }
        if(col>0 && colorFondo.equals("morado")) {
            li.setBackgroundColor(Color.parseColor("#800080"));
            btnguardarrecordatorio2.setBackgroundResource(R.color.morado);
            btnmenurecordatorio2.setBackgroundResource(R.color.morado);
        }
        if(col>0 && colorFondo.equals("naranja")) {
            li.setBackgroundColor(Color.parseColor("#f5891d"));
            btnguardarrecordatorio2.setBackgroundResource(R.color.naranja);
            btnmenurecordatorio2.setBackgroundResource(R.color.naranja);
        }
        if(col>0 && colorFondo.equals("turquesa")) {
            li.setBackgroundColor(Color.parseColor("#7eb6bb"));
            btnguardarrecordatorio2.setBackgroundResource(R.color.turquesa);
            btnmenurecordatorio2.setBackgroundResource(R.color.turquesa);
        }
        if(col>0 && colorFondo.equals("rojo")) {
            li.setBackgroundColor(Color.parseColor("#9E0000"));
            btnguardarrecordatorio2.setBackgroundResource(R.color.rojo);
            btnmenurecordatorio2.setBackgroundResource(R.color.rojo);
        }
        if(col>0 && colorFondo.equals("verde")) {
            li.setBackgroundColor(Color.parseColor("#428b12"));
            btnguardarrecordatorio2.setBackgroundResource(R.color.verde);
            btnmenurecordatorio2.setBackgroundResource(R.color.verde);
        }
        // For negro the buttons take the gray gradient resource rather than a resource of the same
        // name.
        if(col>0 && colorFondo.equals("negro")) {
            li.setBackgroundColor(Color.parseColor("#000000"));
            btnguardarrecordatorio2.setBackgroundResource(R.color.colorgrisdegradado);
            btnmenurecordatorio2.setBackgroundResource(R.color.colorgrisdegradado);
        }
    }

    /**
     * Evento click para el boton y las cajas fecha y hora
     */
    @Override
    public void onClick(View vista) {

        if(vista.getId()== findViewById(R.id.btnguardarrecordatorio2).getId()) {
            String concepto = editConcepto.getText().toString();
            String fecha = editFecha.getText().toString();

            BaseDaoRecordatorios base = new BaseDaoRecordatorios(this);
            RecordatorioDTO datos = new RecordatorioDTO();
            // A reminder is saved, and its alarm set, only when both the concept and the date field
            // are non-empty.
            if (!concepto.equals("") && !fecha.equals("")) {
                // The alarm time comes from the picker widgets, not from the text fields; the
                // dialog listeners re-initialise the widgets so they hold the chosen date and
                // time. Seconds are zeroed so the alarm falls on the minute.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, datePickerRecordatorios.getYear());
                calendar.set(Calendar.MONTH, datePickerRecordatorios.getMonth());
                calendar.set(Calendar.DAY_OF_MONTH, datePickerRecordatorios.getDayOfMonth());
                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                calendar.set(Calendar.SECOND, 0);
                Intent myIntent = new Intent(this, MyReceiver.class);
                myIntent.putExtra("periodoCal",concepto);
                // The request code is the current time truncated to int, so each save builds its
                // own PendingIntent; with an equal intent and the same code, getBroadcast would
                // return the earlier one, and flag 0 would keep its old concept extra.
                int requestID = (int) System.currentTimeMillis();
                pendingIntent = PendingIntent.getBroadcast(this, requestID, myIntent, 0);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // RTC fires at the wall-clock time set above. The alarm is scheduled before the
                // insert, so it stays set even when insertaRecordatorio returns false.
                alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);

                datos.setConceptoRecordatorio(concepto);
                datos.setEstatusRecordatorio("0");
                try {
                    // Converts the date field to yyyy-MM-dd; on ParseException the stack trace is
                    // printed and the save goes on with whatever datefeinicial2 held before.
                    cambioFecha();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datos.setFechaRecordatorio(datefeinicial2);

                if (base.insertaRecordatorio(datos)) {
                    editConcepto.setText("");
                    editFecha.setText("");
                    // setCurrentDate refills the just-cleared date field and the date picker with
                    // today, so editFecha is not empty after a save; the time field and the time
                    // picker keep their values.
                    setCurrentDate();
                    // Re-attaches the same date-field listener. The managed date dialog is built
                    // by onCreateDialog only on its first showing, so later showings reuse that
                    // dialog.
                    addButtonListener();
                    Toast.makeText(this, getResources().getString(R.string.GuardoRecordatorioOk), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.ErrorGenerico), Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(this, getResources().getString(R.string.LlenarCamposGenericos), Toast.LENGTH_SHORT).show();
            }
        }
        if(vista.getId()==findViewById(R.id.ediHora).getId()){
            // visualiza el timepicker
            Calendar mcurrentTime = Calendar.getInstance();
            int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
            int minute = mcurrentTime.get(Calendar.MINUTE);
            TimePickerDialog mTimePicker;
            mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                    ediHora.setText(selectedHour + ":" + selectedMinute);
                }
            }, hour, minute, true);//Yes 24 hour time
            mTimePicker.setTitle("Select Time");
            mTimePicker.show();
        }
        if(vista.getId()==findViewById(R.id.btnmenurecordatorio2).getId()){

            // finish closes this screen before Recordatorios starts, so going back from there does
            // not return here.
            finish();
            Intent linsertar=new Intent(this,Recordatorios.class);
            startActivity(linsertar);
        }
        if(vista.getId()==findViewById(R.id.img_flecha).getId()){
            // The arrow image is swapped first and the return is delayed 100 ms on a Timer thread,
            // so the new image can be drawn before the screen closes.
            img_flecha.setImageResource(R.drawable.flecha_back);
            TimerTask task = new TimerTask(){
                @Override
                public void run() {
                    finish();
                    Intent linsertar=new Intent(AgregarRecordatorio.this,Recordatorios.class);
                    startActivity(linsertar);
                }
            };
            Timer t = new Timer();
            t.schedule(task, 100);
        }
    }
    // display current time
    public void setCurrentTimeOnView() {

        ediHora = (EditText) findViewById(R.id.ediHora);
        timePicker=(TimePicker)findViewById(R.id.timePicker);

        // the picker uses the opposite of the system 24-hour setting
        if(!android.text.format.DateFormat.is24HourFormat(this)){
            timePicker.setIs24HourView(true);
        }else{
            timePicker.setIs24HourView(false);
        }

        // Seeds hora and minuto, which onCreateDialog uses as the time dialog's start values, and
        // shows them padded; hour 9 and minute 5 give 09:05.
        Calendar c = Calendar.getInstance();
        hora = c.get(Calendar.HOUR_OF_DAY);
        minuto = c.get(Calendar.MINUTE);
        ediHora.setText(new StringBuilder().append(pad(hora)).append(":").append(pad(minuto)));
        timePicker.setCurrentHour(hora);
        timePicker.setCurrentMinute(minuto);

    }
    /**
     * Tapping the time field opens the managed time dialog by TIME_DIALOG_ID; this replaces any
     * click listener set on ediHora earlier.
     */
    public void addListenerOnButton() {

        ediHora = (EditText) findViewById(R.id.ediHora);

        ediHora.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                showDialog(TIME_DIALOG_ID);
            }

        });

    }
    /**
     * Zero-pads to two digits: 7 gives 07 and 12 stays 12.
     */
    private static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }
    /**
     * Result of the managed time dialog: it stores the choice in hora and minuto, writes it padded
     * into ediHora and pushes it into timePicker, which is where onClick reads the alarm hour and
     * minute.
     */
    private TimePickerDialog.OnTimeSetListener timePickerListener =
            new TimePickerDialog.OnTimeSetListener() {
                public void onTimeSet(TimePicker view, int selectedHour,
                                      int selectedMinute) {
                    hora = selectedHour;
                    minuto = selectedMinute;

                    // set current time into textview
                    ediHora.setText(new StringBuilder().append(pad(hora))
                            .append(":").append(pad(minuto)));

                    // set current time into timepicker
                    timePicker.setCurrentHour(hora);
                    timePicker.setCurrentMinute(minuto);

                }
            };

    /**
     * Key for the date dialog in onCreateDialog.
     */
    static final int DATE_DIALOG_ID = 0;
    /**
     * Current picker values shared by setCurrentDate, setCurrentTimeOnView, the dialog listeners
     * and onCreateDialog; month is zero-based, as Calendar and DatePicker use it.
     */
    private int hora, day;
    private int minuto,month;
    private int year;

    // current date
    public void setCurrentDate() {
        editFecha = (EditText) findViewById(R.id.editFecha);
        datePickerRecordatorios = (DatePicker) findViewById(R.id.datePickerRecordatorios);

        final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // Month is zero-based, so the month<9 test zero-pads display months 1 to 9: index 8
        // becomes 09 and index 9 becomes 10. Day 5 with month index 2 gives 05-03- followed by the
        // year, the dd-MM-yyyy form that cambioFecha expects.
        String days="";
        String months="";
        if(day<10){
            days="0"+day;
        }
        if(day>=10){
            days=""+day;
        }
        if(month<9){
            months="0"+(month+1);
        }
        if(month>=9){
            months=""+(month+1);
        }

        editFecha.setText(new StringBuilder()
                .append(days).append("-")
                .append(months).append("-")
                .append(year).append(""));
        // set current date into datepicker
        datePickerRecordatorios.init(year, month, day, null);

    }

    /**
     * Holds the PendingIntent of the most recent save; each save overwrites it.
     */
    private PendingIntent pendingIntent;
    public void addButtonListener() {
        editFecha = (EditText) findViewById(R.id.editFecha);

        editFecha.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                showDialog(DATE_DIALOG_ID);
            }

        });

    }
    @Override
    protected Dialog onCreateDialog(int id) {
        // showDialog calls this the first time each id is shown; the dialogs start from the shared
        // year, month, day, hora and minuto. The time dialog uses 12-hour mode whatever the system
        // setting, and an unknown id yields null.
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, datePickerListener, year, month,day);
            case TIME_DIALOG_ID:
                return new TimePickerDialog(this, timePickerListener, hora, minuto,false);
        }
        return null;
    }

    /**
     * Result of the date dialog: it applies the same zero-padding as setCurrentDate, then
     * re-initialises datePickerRecordatorios so the alarm built in onClick uses the chosen date,
     * while editFecha carries that date to the database through cambioFecha.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;
            String days="";
            String months="";
            if(day<10){
                days="0"+day;
            }
            if(day>=10){
                days=""+day;
            }
            if(month<9){
                months="0"+(month+1);
            }
            if(month>=9){
                months=""+(month+1);
            }
            // set selected date into textview
            editFecha.setText(new StringBuilder().append(days)
                    .append("-").append(months).append("-").append(year)
                    .append(""));
            // set selected date into datepicker also
            datePickerRecordatorios.init(year, month, day, null);
        }
    };
    /***************************************************************************************************************
     * Funcion que permite cambiar las fecha al formato de la base "yyyy-MM-dd"
     * al realizar la insercion
     ****************************************************************************************************************/
    public void cambioFecha() throws ParseException {
        // Parses the field as dd-MM-yyyy in the default locale and reformats it as yyyy-MM-dd for
        // the insert, so 05-03-Y becomes Y-03-05. SimpleDateFormat is lenient by default, so an
        // out-of-range day such as 31-02 rolls into the next month instead of failing; text that
        // does not fit the pattern throws ParseException and leaves datefeinicial2 unchanged.
        feinicial=editFecha.getText().toString();
        String datefeinicial=feinicial;
        Date date= new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
       datefeinicial2=new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
