package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Activity hosting three popup menus (movements, global budget variation, detailed budget
 * variation); each popup is built on demand, themed from listasColores and liscol, and leaving
 * through one of them finishes this activity before starting the next.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    private int year;
    private int month;
    private int day;
    private int year2;
    private int month2;
    private int day2;

    EditText fechaInicialvarpttoglobal;
    EditText fechaFinalvarpttoglobal;

    EditText fechaFinalvarpttodetalle;
    EditText fechaInicialvarpttodetalle;
    private  DatePicker datePickerFinalDetalle;

    private  DatePicker datePickerFinalVerPttoGlobal;
    private DatePicker date_pickerDVerPttoGlobal;
    private DatePicker date_pickerDdetalle;

    private PopupWindow pwindomenuMovmientos;
    private PopupWindow pwindomenuVarPttoGlobal;
    private PopupWindow pwindomenuVarPttoDetalle;

    List listasColores;

    Button btnagregar;
    Button btnconsultarMovimientos;
    Button btnmenufrommovfrec;

    Button btnVervarpttoglobal;
    Button btnMenuDesdevarpttoglobal;

    Button btnVervarpttodetalle;
    Button btnMenuDesdevarpttodetalle;

    static final String id = "id";

    /**
     * Context kept so the anonymous listeners and the PopupWindow constructor can reach this
     * activity.
     */
    final Context context = this;
    int liscol = 0;
    int tipoForm = 0;


    private View.OnClickListener cancel_btncerrarmenuMovimientos = new View.OnClickListener() {
        public void onClick(View v) {
            pwindomenuMovmientos.dismiss();
        }
    };

    private View.OnClickListener nuevoMovimienot= new View.OnClickListener() {
        public void onClick(View v) {
            pwindomenuMovmientos.dismiss();
            regMovo();
        }
    };

    private View.OnClickListener consultarMovimientos = new View.OnClickListener() {
        public void onClick(View v) {
            pwindomenuMovmientos.dismiss();
            consMov();
        }
    };

    private View.OnClickListener cancel_btncerrarVarPttoGlobal = new View.OnClickListener() {
        public void onClick(View v) {
            pwindomenuVarPttoGlobal.dismiss();
        }
    };

    private View.OnClickListener VarPttoGlobal = new View.OnClickListener() {
        public void onClick(View v) {
            pwindomenuVarPttoGlobal.dismiss();

            try {
                ReporteVarPttoglobal();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    };

    private View.OnClickListener cancel_btncerrarVarPttoDetalle = new View.OnClickListener() {
        public void onClick(View v) {
            pwindomenuVarPttoDetalle.dismiss();
        }
    };

    private View.OnClickListener VarPttoDetalle = new View.OnClickListener() {
        public void onClick(View v) {
            pwindomenuVarPttoDetalle.dismiss();

            try {
                ReporteVarPttoDetalle();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    };



    private void initiatePopupWindowMenuMovimientos() {
        try {

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            View layout = inflater.inflate(R.layout.movimientosfrecuentesmenu,
                    (ViewGroup) findViewById(R.id.movimientosfrecuentes_popup));

            String colorFondo = "";

            int col = liscol;
            Log.e("col num", col + "");

            // Only the last ColorDTO in the list determines the theme, because each pass
            // overwrites colorFondo.
            for (Object datos2 : listasColores){
                ColorDTO elementosE = (ColorDTO) datos2;
                colorFondo = elementosE.getFondoColor();
                elementosE.getColorBoton();
            }


            pwindomenuMovmientos = new PopupWindow( context);
            pwindomenuMovmientos.setContentView(layout);
            pwindomenuMovmientos.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            pwindomenuMovmientos.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            pwindomenuMovmientos.setFocusable(true);
            // The popup is shown before its buttons are wired, so if a lookup below throws, the
            // popup stays visible without working buttons.
            pwindomenuMovmientos.showAtLocation(layout, Gravity.CENTER, 0, 0);



            btnagregar= (Button) layout.findViewById( R.id.btnagregar);



            btnagregar.setOnClickListener(nuevoMovimienot);




            btnconsultarMovimientos= (Button) layout.findViewById( R.id.btnconsultarMovimientos);

            btnconsultarMovimientos.setOnClickListener(consultarMovimientos);

            btnmenufrommovfrec=(Button) layout.findViewById(R.id.btnmenufrommovfrec);

            btnmenufrommovfrec.setOnClickListener(cancel_btncerrarmenuMovimientos);

            if ((col > 0) && (colorFondo.equals("azul"))) {
                String colorCode = "#094fa4";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnagregar.setBackgroundResource(R.color.azul);
                btnconsultarMovimientos.setBackgroundResource(R.color.azul);
                btnmenufrommovfrec.setBackgroundResource(R.color.azul);
            }

            if ((col > 0) && (colorFondo.equals("morado"))) {
                String colorCode = "#800080";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnagregar.setBackgroundResource(R.color.morado);
                btnconsultarMovimientos.setBackgroundResource(R.color.morado);
                btnmenufrommovfrec.setBackgroundResource(R.color.morado);
            }
            if ((col > 0) && (colorFondo.equals("naranja"))) {
                String colorCode = "#f5891d";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnagregar.setBackgroundResource(R.color.naranja);
                btnconsultarMovimientos.setBackgroundResource(R.color.naranja);
                btnmenufrommovfrec.setBackgroundResource(R.color.naranja);
            }
            if ((col > 0) && (colorFondo.equals("turquesa"))) {
                String colorCode = "#7eb6bb";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnagregar.setBackgroundResource(R.color.turquesa);
                btnconsultarMovimientos.setBackgroundResource(R.color.turquesa);
                btnmenufrommovfrec.setBackgroundResource(R.color.turquesa);
            }
            if ((col > 0) && (colorFondo.equals("rojo"))) {
                String colorCode = "#9E0000";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnagregar.setBackgroundResource(R.color.rojo);
                btnconsultarMovimientos.setBackgroundResource(R.color.rojo);
                btnmenufrommovfrec.setBackgroundResource(R.color.rojo);
            }

            if ((col > 0) && (colorFondo.equals("verde"))) {
                String colorCode = "#428b12";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnagregar.setBackgroundResource(R.color.verde);
                btnconsultarMovimientos.setBackgroundResource(R.color.verde);
                btnmenufrommovfrec.setBackgroundResource(R.color.verde);
            }



            if ((col > 0) && (colorFondo.equals("negro"))) {
                String colorCode = "#000000";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnagregar.setBackgroundResource(R.color.colorgrisdegradado);
                btnconsultarMovimientos.setBackgroundResource(R.color.colorgrisdegradado);
                btnmenufrommovfrec.setBackgroundResource(R.color.colorgrisdegradado);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }


    }


    /**
     * Finishes this activity first, so the new screen replaces it on the back stack.
     */
    public void regMovo() {

        finish();
        Intent linsertar = new Intent(this, AgregarMovimientos.class);
        startActivity(linsertar);

    }

    public void consMov() {

        finish();
        Intent linsertar = new Intent(this, MovimientosFrecuentesConsulta.class);

        startActivity(linsertar);

    }


    private void initiatePopupWindowVarPttoGloblal() {
        try {

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            View layout = inflater.inflate(R.layout.varpttoglobalfechas,
                    (ViewGroup) findViewById(R.id.varpttoglobal_popup));

            String colorFondo = "";

            int col = liscol;
            Log.e("col num", col + "");

            for (Object datos2 : listasColores){
                ColorDTO elementosE = (ColorDTO) datos2;
                colorFondo = elementosE.getFondoColor();
                elementosE.getColorBoton();
            }


            pwindomenuVarPttoGlobal = new PopupWindow( context);
            pwindomenuVarPttoGlobal.setContentView(layout);
            pwindomenuVarPttoGlobal.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            pwindomenuVarPttoGlobal.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            pwindomenuVarPttoGlobal.setFocusable(true);
            pwindomenuVarPttoGlobal.showAtLocation(layout, Gravity.CENTER, 0, 0);



            // The global popup's layout reuses the detail popup's button and field ids, so both
            // popups look up the same ids in different layouts.
            btnVervarpttoglobal = (Button) layout.findViewById( R.id.btnVervarpttodetalle);



            btnVervarpttoglobal.setOnClickListener(VarPttoGlobal);


            btnMenuDesdevarpttoglobal=(Button) layout.findViewById(R.id.btnMenuDesdevarpttodetalle);
            btnMenuDesdevarpttoglobal.setOnClickListener(cancel_btncerrarVarPttoGlobal);

            fechaInicialvarpttoglobal= ( EditText )layout.findViewById(R.id.fechaInicialvarflujoefectivo);
            fechaFinalvarpttoglobal= ( EditText )layout.findViewById(R.id.fechaFinalflujoefectivo);


            // These pickers are looked up with the flujo ids, while the detail popup uses the
            // pttodetalle ids.
            date_pickerDVerPttoGlobal= (DatePicker) layout.findViewById(R.id.datePickerflujo);
            datePickerFinalVerPttoGlobal= (DatePicker) layout.findViewById(R.id.datePickerFinalflujo);


            // year, month and day are fields shared by both date popups, and opening either popup
            // resets them to today.
            Calendar calendar = Calendar.getInstance();

            year = calendar.get(Calendar.YEAR);

            month = calendar.get(Calendar.MONTH);

            day = calendar.get(Calendar.DAY_OF_MONTH);

            year2= calendar.get(Calendar.YEAR);

            month2 = calendar.get(Calendar.MONTH);

            day2 = calendar.get(Calendar.DAY_OF_MONTH);


            String dias="";
            String meses="";
            String mesesInicial="";


            Log.e("month",month+"");

            if(day<10){
                dias="0"+day;
            }
            if(day>=10){
                dias=day+"";
            }

            if(month<10){

                if ((month+1)<10){
                    meses="0"+(month+1);
                }else {
                    meses=""+(month+1);
                }

                mesesInicial="0"+month;
            }


            if(month>=10){
                meses=""+(month+1);
                mesesInicial=month+"";
            }


            // January: the start date falls in December of the previous year
            if(month==0){
                // January case: the previous month is December of the previous year. Example:
                // 05-01-2024 gives a start date of "05-12-2023".
                mesesInicial="12";

                fechaInicialvarpttoglobal.setText(dias+"-"+mesesInicial+"-"+(year-1)+"");

            } else {
                fechaInicialvarpttoglobal.setText(dias+"-"+mesesInicial+"-"+year+"");
            }


            fechaFinalvarpttoglobal.setText(dias+"-"+meses+"-"+year+"");

            date_pickerDVerPttoGlobal.init(year, month, day, null);

            // listener
            fechaInicialvarpttoglobal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tipoForm 12 and 13 mark the global popup's start and end fields for the
                    // shared date dialog.
                    tipoForm=12;
                    showDialog(11);
                }
            });

            fechaFinalvarpttoglobal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipoForm=13;
                    showDialog(12);
                }
            });



            if ((col > 0) && (colorFondo.equals("azul"))) {
                String colorCode = "#094fa4";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttoglobal.setBackgroundResource(R.color.azul);
                btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.azul);

            }

            if ((col > 0) && (colorFondo.equals("morado"))) {
                String colorCode = "#800080";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttoglobal.setBackgroundResource(R.color.morado);
                btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.morado);
            }
            if ((col > 0) && (colorFondo.equals("naranja"))) {
                String colorCode = "#f5891d";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttoglobal.setBackgroundResource(R.color.naranja);
                btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.naranja);
            }
            if ((col > 0) && (colorFondo.equals("turquesa"))) {
                String colorCode = "#7eb6bb";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttoglobal.setBackgroundResource(R.color.turquesa);
                btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.turquesa);
            }

            if ((col > 0) && (colorFondo.equals("rojo"))) {
                String colorCode = "#9E0000";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttoglobal.setBackgroundResource(R.color.rojo);
                btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.rojo);
            }

            if ((col > 0) && (colorFondo.equals("verde"))) {
                String colorCode = "#428b12";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttoglobal.setBackgroundResource(R.color.verde);
                btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.verde);
            }

            if ((col > 0) && (colorFondo.equals("negro"))) {
                String colorCode = "#000000";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttoglobal.setBackgroundResource(R.color.colorgrisdegradado);
                btnMenuDesdevarpttoglobal.setBackgroundResource(R.color.colorgrisdegradado);
            }


        } catch (Exception e) {

            e.printStackTrace();
        }



    }



    /**
     * Reads the two dd-MM-yyyy fields and passes them on as yyyy-MM-dd extras named "inicial" and
     * "final". Example: "15-12-2023" becomes "2023-12-15".
     */
    public void ReporteVarPttoglobal() throws ParseException {

        String feinicial="";
        String fefinal="";

        feinicial=fechaInicialvarpttoglobal.getText().toString();
        fefinal=fechaFinalvarpttoglobal.getText().toString();


        String datefeinicial=feinicial;
        String dateinicial2="";

        // A field that does not match dd-MM-yyyy throws ParseException before finish(), so the
        // activity stays open; the click listener catches the exception and only prints it.
        Date date = new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);

        dateinicial2  =  new SimpleDateFormat("yyyy-MM-dd").format(date) ;


        String datefefinal=fefinal;

        String datefefina2="";

        Date date2 = new SimpleDateFormat("dd-MM-yyyy").parse(datefefinal);
        datefefina2  =  new SimpleDateFormat("yyyy-MM-dd").format(date2) ;

        // This activity is finished before the report starts, so going back from the report does
        // not return here.
        finish();

        Intent i = new Intent(this, VariacionesPttoGlobal.class);


        i.putExtra("inicial",dateinicial2);
        i.putExtra("final",datefefina2);

        startActivity(i);



    }

    private void initiatePopupWindowVarPttoDetalle() {
        try {

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            View layout = inflater.inflate(R.layout.verpttodetalle,
                    (ViewGroup) findViewById(R.id.verptodetalle_popup));

            String colorFondo = "";

            int col = liscol;
            Log.e("col num", col + "");

            for (Object datos2 : listasColores){
                ColorDTO elementosE = (ColorDTO) datos2;
                colorFondo = elementosE.getFondoColor();
                elementosE.getColorBoton();
            }


            pwindomenuVarPttoDetalle = new PopupWindow( context);
            pwindomenuVarPttoDetalle.setContentView(layout);
            pwindomenuVarPttoDetalle.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            pwindomenuVarPttoDetalle.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            pwindomenuVarPttoDetalle.setFocusable(true);
            pwindomenuVarPttoDetalle.showAtLocation(layout, Gravity.CENTER, 0, 0);



            btnVervarpttodetalle = (Button) layout.findViewById( R.id.btnVervarpttodetalle);



            btnVervarpttodetalle.setOnClickListener(VarPttoDetalle);


            btnMenuDesdevarpttodetalle=(Button) layout.findViewById(R.id.btnMenuDesdevarpttodetalle);
            btnMenuDesdevarpttodetalle.setOnClickListener(cancel_btncerrarVarPttoDetalle);

            //fecha
            fechaInicialvarpttodetalle= ( EditText )layout.findViewById(R.id.fechaInicialvarflujoefectivo);
            fechaFinalvarpttodetalle= ( EditText )layout.findViewById(R.id.fechaFinalflujoefectivo);


            date_pickerDdetalle= (DatePicker) layout.findViewById(R.id.datePickerpttodetalle);
            datePickerFinalDetalle= (DatePicker) layout.findViewById(R.id.datePickerFinalpttodetalle);


            Calendar calendar = Calendar.getInstance();

            year = calendar.get(Calendar.YEAR);

            month = calendar.get(Calendar.MONTH);

            day = calendar.get(Calendar.DAY_OF_MONTH);

            year2= calendar.get(Calendar.YEAR);

            month2 = calendar.get(Calendar.MONTH);

            day2 = calendar.get(Calendar.DAY_OF_MONTH);


            String dias="";
            String meses="";
            String mesesInicial="";


            Log.e("month",month+"");

            if(day<10){
                dias="0"+day;
            }
            if(day>=10){
                // Single-digit days are zero-padded so the text matches the two-digit dd field
                // read back by the "dd-MM-yyyy" parser; for example, day 7 becomes "07".
                dias=day+"";
            }

            // Calendar.MONTH is zero-based, so meses uses month+1 for the current month, while
            // mesesInicial uses month itself as the previous month's number. Example: month 2
            // (March) gives meses "03" and mesesInicial "02".
            if(month<10){

                if ((month+1)<10){
                    meses="0"+(month+1);
                }else {
                    meses=""+(month+1);
                }

                mesesInicial="0"+month;
            }


            // For month 10 (November) and month 11 (December), month+1 already has two digits, so
            // no padding is added; for example, month 11 gives meses "12" and mesesInicial "11".
            if(month>=10){
                meses=""+(month+1);
                mesesInicial=month+"";
            }


            // January: the start date falls in December of the previous year
            if(month==0){
                mesesInicial="12";

                // The start date keeps the current day, so on days 29 to 31 it can name a day that
                // the previous month lacks. The parser below is lenient by default and rolls such
                // a date forward, for example "31-02" into early March.
                fechaInicialvarpttodetalle.setText(dias+"-"+mesesInicial+"-"+(year-1)+"");

            } else {
                fechaInicialvarpttodetalle.setText(dias+"-"+mesesInicial+"-"+year+"");
            }


            fechaFinalvarpttodetalle.setText(dias+"-"+meses+"-"+year+"");

            // Only the start picker is initialised to today; the end picker keeps its layout
            // default.
            date_pickerDdetalle.init(year, month, day, null);

            // listener
            fechaInicialvarpttodetalle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tipoForm tells the shared date dialog which field to fill: 14 and 15 are the
                    // detail popup's start and end fields, and 12 and 13 are the global popup's
                    // fields. Dialog ids 11 and 12 are shared by both popups, so tipoForm must be
                    // set before showDialog.
                    tipoForm=14;
                    showDialog(11);
                }
            });

            fechaFinalvarpttodetalle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipoForm=15;
                    showDialog(12);
                }
            });


            // Theming applies only when liscol is positive. colorFondo holds the last entry of
            // listasColores, so with an empty list it stays "" and none of these branches run,
            // which leaves the layout colours unchanged.
            if ((col > 0) && (colorFondo.equals("azul"))) {
                String colorCode = "#094fa4";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttodetalle.setBackgroundResource(R.color.azul);
                btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.azul);
            }

            if ((col > 0) && (colorFondo.equals("morado"))) {
                String colorCode = "#800080";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttodetalle.setBackgroundResource(R.color.morado);
                btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.morado);
            }
            if ((col > 0) && (colorFondo.equals("naranja"))) {
                String colorCode = "#f5891d";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttodetalle.setBackgroundResource(R.color.naranja);
                btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.naranja);
            }
            if ((col > 0) && (colorFondo.equals("turquesa"))) {
                String colorCode = "#7eb6bb";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttodetalle.setBackgroundResource(R.color.turquesa);
                btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.turquesa);
            }

            if ((col > 0) && (colorFondo.equals("rojo"))) {
                String colorCode = "#9E0000";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttodetalle.setBackgroundResource(R.color.rojo);
                btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.rojo);
            }

            if ((col > 0) && (colorFondo.equals("verde"))) {
                String colorCode = "#428b12";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttodetalle.setBackgroundResource(R.color.verde);
                btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.verde);
            }

            // The black theme gives the buttons a grey background, unlike the other themes, where
            // the buttons use the same colour as the background.
            if ((col > 0) && (colorFondo.equals("negro"))) {
                String colorCode = "#000000";
                layout.setBackgroundColor(Color.parseColor(colorCode));
                btnVervarpttodetalle.setBackgroundResource(R.color.colorgrisdegradado);
                btnMenuDesdevarpttodetalle.setBackgroundResource(R.color.colorgrisdegradado);
            }


        } catch (Exception e) {

            e.printStackTrace();
        }



    }



}
