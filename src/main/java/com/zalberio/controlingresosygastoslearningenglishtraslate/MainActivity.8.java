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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Main screen. Among other things it builds the date-range popup windows for the cash-flow and
 * category reports, and starts the matching report screens when the user confirms the chosen dates.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    static final String id = "id";

    List listasColores;
    private int day;
    private int month;
    private int year;
    private int day2;
    private int month2;
    private int year2;

    int liscol = 0;
    int tipoForm = 0;

    final Context context = this;

    private PopupWindow pwindoFlujoaPeriodos;
    private PopupWindow pwindoCaetgoriasFechas;

    private DatePicker date_pickerD;
    private DatePicker datePickerFinal;
    private DatePicker date_pickerDreporteCategoria;
    private DatePicker datePickerFinalreporteCategoria;

    EditText fechaInicialflujo;
    EditText fechaFinalflujo;
    EditText fechaInicialreportecategoria;
    EditText fechaFinalreportecategoria;

    private RadioButton ringresos;
    private RadioButton rgastos;
    private RadioButton rahorros;
    private RadioButton rdeudas;

    Button btnVerFlujo, btnMenuDesdeFlujo;


    Button btnreportesporcategoria, btnMenuDesdeReporteCategoria, btnreportesporcategoriaFechas;


    private View.OnClickListener cancel_btncerrarFlujosPeriodo = new View.OnClickListener() {
        public void onClick(View v) {

            pwindoFlujoaPeriodos.dismiss();

        }
    };

    private View.OnClickListener reporteFlujo = new View.OnClickListener() {
        public void onClick(View v) {
            // The popup is dismissed before the report is built, so a parse failure leaves neither
            // the popup nor a new screen.
            pwindoFlujoaPeriodos.dismiss();


            try {
                ReporteFechasFlujos();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    };
    private View.OnClickListener cancel_btncerrarReporteCategoriaFechas = new View.OnClickListener() {
        public void onClick(View v) {

            pwindoCaetgoriasFechas.dismiss();

        }
    };

    private View.OnClickListener reporteCategoriaFechas = new View.OnClickListener() {
        public void onClick(View v) {
            pwindoCaetgoriasFechas.dismiss();


            try {
                ReporteCategoriasFechas();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    };


    private void initiatePopupWindowFlujosPeriodos() {


        try {

            LayoutInflater inflater = (LayoutInflater) MainActivity.this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.flujoperiodo,
                    (ViewGroup) findViewById(R.id.ventana_flujo_periodo));

            String colorFondo = "";


            int col = 0;
            col = liscol;
            Log.e("col num", col + "");

            // After this loop colorFondo holds the background name of the last entry in
            // listasColores. An empty list leaves it as "", so no theme branch below applies. If
            // listasColores is null, the exception is caught at the end and the popup is never
            // built.
            Iterator misColores = listasColores.iterator();

            while (misColores.hasNext()) {
                ColorDTO elementosE = (ColorDTO) misColores.next();
                colorFondo = elementosE.getFondoColor();
                elementosE.getColorBoton();


            }


            // Creacion del PopUp


            pwindoFlujoaPeriodos = new PopupWindow(context);


            // The popup is shown before its views are looked up and filled in, so the date texts
            // and theme are applied to a window that is already visible.
            pwindoFlujoaPeriodos.setContentView(layout);

            pwindoFlujoaPeriodos.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            pwindoFlujoaPeriodos.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // Focusable lets the EditText fields and buttons inside the popup receive touches and
            // focus.
            pwindoFlujoaPeriodos.setFocusable(true);
            pwindoFlujoaPeriodos.showAtLocation(layout, Gravity.CENTER, 0, 0);


            fechaInicialflujo = (EditText) layout.findViewById(R.id.editFlujoFechaInicial);
            fechaFinalflujo = (EditText) layout.findViewById(R.id.editFinalFlujo);

            btnVerFlujo = (Button) layout.findViewById(R.id.btnverFlujoFinal);
            btnVerFlujo.setOnClickListener(reporteFlujo);


            btnMenuDesdeFlujo = (Button) layout.findViewById(R.id.btnmenudefluujos);
            btnMenuDesdeFlujo.setOnClickListener(cancel_btncerrarFlujosPeriodo);


            date_pickerD = (DatePicker) layout.findViewById(R.id.datePickerflujo);
            datePickerFinal = (DatePicker) layout.findViewById(R.id.datePickerFinalflujo);
            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);

            year2 = cal.get(Calendar.YEAR);
            month2 = cal.get(Calendar.MONTH);
            day2 = cal.get(Calendar.DAY_OF_MONTH);


            String days = "", months = "";

            String monthsInicial = "";

            // Pads the day to two digits so the text matches the dd-MM-yyyy pattern that
            // ReporteFechasFlujos parses.
            if (day < 10) {
                days = "0" + day;

            }

            if (day >= 10) {
                days = "" + day;

            }
            // Calendar.MONTH is zero-based, so month + 1 is the current month's number and the
            // bare month value is the previous month's number. For example, month 4 (May) gives
            // months "05" and monthsInicial "04", so the range starts one month back on the same
            // day.
            if (month < 10) {
                if (month + 1 < 10) {
                    months = "0" + (month + 1);
                } else {
                    months = "" + (month + 1);
                }
                monthsInicial = "0" + month;
            }
            if (month >= 10) {
                months = "" + (month + 1);
                monthsInicial = "" + month;
            }

            // In January (month 0) the previous month is 12 of the prior year. For example, with
            // today at 15-01-2025 the initial field shows 15-12-2024 and the final field shows
            // 15-01-2025.
            if (month == 0) {

                monthsInicial = "12";

                fechaInicialflujo.setText(days + "-" + monthsInicial + "-" + (year -1) + "");
            } else {
                fechaInicialflujo.setText(days + "-" + monthsInicial + "-" + (year ) + "");
            }

            fechaFinalflujo.setText(days + "-" + months + "-" + (year) + "");

            // Only the initial picker is initialized to today. The final picker keeps its default.
            this.date_pickerD.init(year, month, day, null);


            //Agregar Dialog a Fecha Inicial
            fechaInicialflujo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // tipoForm is set before showDialog because the flow popup and the category
                    // popup share dialog ids 11 and 12. tipoForm is what tells the two popups
                    // apart: 6 and 7 for the flow popup here, 10 and 11 for the category popup.
                    tipoForm = 6;
                    showDialog(11);


                }
            });
            //Agregar Dialog a Fecha Final

            fechaFinalflujo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    tipoForm = 7;
                    showDialog(12);


                }
            });


            // Theming is applied only when liscol is positive. Only the seven listed names are
            // recognized. "negro" pairs a black background with the colorgrisdegradado buttons
            // instead of a matching color resource.
            if (col > 0) {
                if (colorFondo.equals("azul")) {

                    layout.setBackgroundColor(Color.parseColor("#094fa4"));

                    btnVerFlujo.setBackgroundResource(R.color.azul);
                    btnMenuDesdeFlujo.setBackgroundResource(R.color.azul);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("morado")) {

                    layout.setBackgroundColor(Color.parseColor("#800080"));

                    btnVerFlujo.setBackgroundResource(R.color.morado);
                    btnMenuDesdeFlujo.setBackgroundResource(R.color.morado);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("naranja")) {

                    layout.setBackgroundColor(Color.parseColor("#f5891d"));

                    btnVerFlujo.setBackgroundResource(R.color.naranja);
                    btnMenuDesdeFlujo.setBackgroundResource(R.color.naranja);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("turquesa")) {
                    layout.setBackgroundColor(Color.parseColor("#7eb6bb"));

                    btnVerFlujo.setBackgroundResource(R.color.turquesa);
                    btnMenuDesdeFlujo.setBackgroundResource(R.color.turquesa);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("rojo")) {
                    layout.setBackgroundColor(Color.parseColor("#9E0000"));

                    btnVerFlujo.setBackgroundResource(R.color.rojo);
                    btnMenuDesdeFlujo.setBackgroundResource(R.color.rojo);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("verde")) {
                    layout.setBackgroundColor(Color.parseColor("#428b12"));

                    btnVerFlujo.setBackgroundResource(R.color.verde);
                    btnMenuDesdeFlujo.setBackgroundResource(R.color.verde);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("negro")) {
                    layout.setBackgroundColor(Color.parseColor("#000000"));

                    btnVerFlujo.setBackgroundResource(R.color.colorgrisdegradado);
                    btnMenuDesdeFlujo.setBackgroundResource(R.color.colorgrisdegradado);


                }
            }


        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Converts both dates from the popup's dd-MM-yyyy text to yyyy-MM-dd before passing them on.
     * For example, "05-04-2024" becomes "2024-04-05". If either field doesn't parse, the
     * ParseException reaches the button listener, which only prints it. In that case the popup is
     * already gone and no report screen opens.
     */
    public void ReporteFechasFlujos() throws ParseException {

        String feinicial = fechaInicialflujo.getText().toString();
        String fefinal = fechaFinalflujo.getText().toString();
        String datefeinicial = feinicial;
        Date date;
        date = new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
        datefeinicial = new SimpleDateFormat("yyyy-MM-dd").format(date);


        String datefefinal = fefinal;
        Date date2;
        date2 = new SimpleDateFormat("dd-MM-yyyy").parse(datefefinal);
        datefefinal = new SimpleDateFormat("yyyy-MM-dd").format(date2);

        // finish() only schedules this activity to close, so the intent below is still created and
        // started. Pressing back from the report screen will not return here.
        finish();
        Intent intent = new Intent(this, FlujosdeEfectivo.class);
        // The report screen reads the range from the extras "inicial" and "final" in yyyy-MM-dd
        // form.
        intent.putExtra("inicial", datefeinicial);
        intent.putExtra("final", datefefinal);
        startActivity(intent);


    }

    /**
     * Builds the category report popup. It works like the flow popup but adds four radio buttons
     * for the report type. It uses tipoForm 10 and 11 for the date dialogs.
     */
    private void initiatePopupWindowCategoriasFechas() {


        try {

            LayoutInflater inflater = (LayoutInflater) MainActivity.this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.reportescategoriafechas,
                    (ViewGroup) findViewById(R.id.reportecategorias_popup));

            String colorFondo = "";


            int col = 0;
            col = liscol;
            Log.e("col num", col + "");

            // Same rule as in the flow popup: the last list entry decides the background name, and
            // an empty list leaves the default look.
            Iterator misColores = listasColores.iterator();

            while (misColores.hasNext()) {
                ColorDTO elementosE = (ColorDTO) misColores.next();
                colorFondo = elementosE.getFondoColor();
                elementosE.getColorBoton();


            }


            // Creacion del PopUp


            pwindoCaetgoriasFechas = new PopupWindow(context);


            pwindoCaetgoriasFechas.setContentView(layout);

            pwindoCaetgoriasFechas.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            pwindoCaetgoriasFechas.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            pwindoCaetgoriasFechas.setFocusable(true);
            pwindoCaetgoriasFechas.showAtLocation(layout, Gravity.CENTER, 0, 0);

            btnreportesporcategoriaFechas = (Button) layout.findViewById(R.id.btnreportesporcategoria);
            btnreportesporcategoriaFechas.setOnClickListener(reporteCategoriaFechas);

            btnMenuDesdeReporteCategoria = (Button) layout.findViewById(R.id.btnMenuDesdeReporteCategoria);
            btnMenuDesdeReporteCategoria.setOnClickListener(cancel_btncerrarReporteCategoriaFechas);

            fechaInicialreportecategoria = (EditText) layout.findViewById(R.id.fechaInicialreportecategoria);
            fechaFinalreportecategoria = (EditText) layout.findViewById(R.id.fechaFinalreportecategoria);

            date_pickerDreporteCategoria = (DatePicker) layout.findViewById(R.id.date_pickerDreporteCategoria);
            datePickerFinalreporteCategoria = (DatePicker) layout.findViewById(R.id.datePickerFinalreporteCategoria);

            ringresos=(RadioButton)layout.findViewById(R.id.ringresos);
            rgastos=(RadioButton)layout.findViewById(R.id.rgastos);
            rahorros=(RadioButton)layout.findViewById(R.id.rahorros);
            rdeudas=(RadioButton)layout.findViewById(R.id.rdeudas);



            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);

            year2 = cal.get(Calendar.YEAR);
            month2 = cal.get(Calendar.MONTH);
            day2 = cal.get(Calendar.DAY_OF_MONTH);

            String days = "", months = "";

            String monthsInicial = "";


            Log.e("month", "" + month);
            if (day < 10) {
                days = "0" + day;

            }
            if (day >= 10) {
                days = "" + day;

            }

            // Same month arithmetic as the flow popup. The initial date is one month before today
            // on the same day number.
            if (month < 10) {
                if (month + 1 < 10) {
                    months = "0" + (month + 1);
                } else {
                    months = "" + (month + 1);
                }
                monthsInicial = "0" + month;

            }
            if (month >= 10) {
                months = "" + (month + 1);
                monthsInicial = "" + month;

            }

            // January rolls the initial date back to month 12 of the previous year.
            if (month == 0) {

                monthsInicial = "12";
                fechaInicialreportecategoria.setText(days + "-" + monthsInicial + "-" + (year - 1) + "");
            } else {
                fechaInicialreportecategoria.setText(days + "-" + monthsInicial + "-" + (year ) + "");
            }

            fechaFinalreportecategoria.setText(days + "-" + months + "-" + (year) + "");
            // Only the initial picker of this popup is set to today.
            this.date_pickerDreporteCategoria.init(year, month, day, null);


            //Agregar Dialog a Fecha Inicial
            fechaInicialreportecategoria.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Dialog ids 11 and 12 are shared with the flow popup, and tipoForm 10 and 11
                    // tell the handler these fields belong to the category popup.
                    tipoForm = 10;
                    showDialog(11);


                }
            });

            //Agregar Dialog a Fecha Final

            fechaFinalreportecategoria.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    tipoForm = 11;
                    showDialog(12);


                }
            });

            // As in the flow popup, no color is applied unless liscol is positive and the name
            // matches one of the seven branches.
            if (col > 0) {
                if (colorFondo.equals("azul")) {

                    layout.setBackgroundColor(Color.parseColor("#094fa4"));

                    btnreportesporcategoriaFechas.setBackgroundResource(R.color.azul);
                    btnMenuDesdeReporteCategoria.setBackgroundResource(R.color.azul);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("morado")) {

                    layout.setBackgroundColor(Color.parseColor("#800080"));

                    btnreportesporcategoriaFechas.setBackgroundResource(R.color.morado);
                    btnMenuDesdeReporteCategoria.setBackgroundResource(R.color.morado);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("naranja")) {

                    layout.setBackgroundColor(Color.parseColor("#f5891d"));

                    btnreportesporcategoriaFechas.setBackgroundResource(R.color.naranja);
                    btnMenuDesdeReporteCategoria.setBackgroundResource(R.color.naranja);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("turquesa")) {
                    layout.setBackgroundColor(Color.parseColor("#7eb6bb"));

                    btnreportesporcategoriaFechas.setBackgroundResource(R.color.turquesa);
                    btnMenuDesdeReporteCategoria.setBackgroundResource(R.color.turquesa);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("rojo")) {
                    layout.setBackgroundColor(Color.parseColor("#9E0000"));

                    btnreportesporcategoriaFechas.setBackgroundResource(R.color.rojo);
                    btnMenuDesdeReporteCategoria.setBackgroundResource(R.color.rojo);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("verde")) {
                    layout.setBackgroundColor(Color.parseColor("#428b12"));

                    btnreportesporcategoriaFechas.setBackgroundResource(R.color.verde);
                    btnMenuDesdeReporteCategoria.setBackgroundResource(R.color.verde);


                }
            }
            if (col > 0) {
                if (colorFondo.equals("negro")) {
                    layout.setBackgroundColor(Color.parseColor("#000000"));

                    btnreportesporcategoriaFechas.setBackgroundResource(R.color.colorgrisdegradado);
                    btnMenuDesdeReporteCategoria.setBackgroundResource(R.color.colorgrisdegradado);


                }
            }


        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Reads the report type and the date range, then starts ReporteCategoria. The type travels in
     * the extra "reporte".
     */
    public void ReporteCategoriasFechas() throws ParseException {
        String tipoReporte = "";
        // The checks run in order and each one overwrites tipoReporte, so if several buttons are
        // checked the last one wins. If none is checked, tipoReporte stays "".
        if(ringresos.isChecked()==true){
            tipoReporte="Ingreso";
        }
        if(rgastos.isChecked()==true){
            tipoReporte="Gasto";
        }
        if(rahorros.isChecked()==true){
            tipoReporte="Ahorro";
        }
        if(rdeudas.isChecked()==true){
            tipoReporte="Deuda";
        }
        String feinicial = fechaInicialreportecategoria.getText().toString();
        String fefinal = fechaFinalreportecategoria.getText().toString();
        String datefeinicial = feinicial;
        Date date;
        // Both dates must be in dd-MM-yyyy form. A parse failure stops here, before finish(), so
        // this screen is left open.
        date = new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
        datefeinicial = new SimpleDateFormat("yyyy-MM-dd").format(date);


        String datefefinal = fefinal;
        Date date2;
        date2 = new SimpleDateFormat("dd-MM-yyyy").parse(datefefinal);
        datefefinal = new SimpleDateFormat("yyyy-MM-dd").format(date2);

        // As in ReporteFechasFlujos, finish() only schedules the close, so the report screen still
        // starts.
        finish();
        Intent intent = new Intent(this, ReporteCategoria.class);
        intent.putExtra("inicial", datefeinicial);
        intent.putExtra("final", datefefinal);
        intent.putExtra("reporte",tipoReporte);
        startActivity(intent);


    }

}
