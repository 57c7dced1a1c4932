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
import android.widget.PopupWindow;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * This is the main screen. It opens three popup menus (budget, date-range report and debts), each
 * themed by the colour preference held in listasColores and liscol.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    final Context context = this;

    static final String id = "id";

    Button
            btnmenuprincipal,
    btnvarpttodetalle,
            btnvarptto                    , btnasignarpttodetalle                   ,btnasignarptto, btnmenufromptto
            , btnVerReporteFechas       ,btnMenuFromReporteFechas
            , btnregistraringresos,btnconsultaringresos,btnactualizaringresos;

    List
            listasColores;

     DatePicker datePickerReportePeriodo1,datePickerReportePeriodoFinal2;
    EditText editFechaReporteInicial ,editReporteFechaFinal;
    private int year;
    private int month;
    private int day;

    private int year2;
    private int month2;
    private int day2;


    int liscol=0;
    int tipoForm=0;
    private PopupWindow pwindomenuDeudas;
   private PopupWindow pwindomenureportefechas;
    private PopupWindow pwindomenuptto;

    /**
     * This listener only closes the budget popup, so pwindomenuptto must have been created by
     * initiatePopupWindowMenuPtto first.
     */
    private View.OnClickListener cancel_btncerrarmenuptto = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pwindomenuptto.dismiss(); // dismiss the popup window.
        }
    };

    /**
     * The popup is dismissed before asignaptto() finishes this activity, so the window is not left
     * attached to a finishing activity.
     */
    private View.OnClickListener asignarptto = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pwindomenuptto.dismiss();
            asignaptto();
        }


    };


    private View.OnClickListener asignarpttodetalle = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pwindomenuptto.dismiss();
            asignapttoDetalle();
        }


    };

    /**
     * Unlike the assign buttons, this listener leaves the budget popup open while the next popup
     * is started.
     */
    private View.OnClickListener varptto = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VarPttoGlobalPeriodo();
        }


    };
    private View.OnClickListener varpttodetalle = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VerPttoDetallePeriodo();
        }


    };
    ////Boton cancelar REPORTES por Fechas
    private View.OnClickListener cancel_btncerrarReporteFechas = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pwindomenureportefechas.dismiss(); // dismiss the popupwindow here.
        }
    };

    /**
     * The date popup is closed before the fields are parsed. A parse failure is only printed, so
     * the user stays on this screen with no popup.
     */
    private View.OnClickListener reporteFechas = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pwindomenureportefechas.dismiss();
            try
            {
                ReporteFechas();
            }catch(ParseException e)
            {
                e.printStackTrace();
            }

        }


    };

    ////Boton cancelar del menu Deudas
    private View.OnClickListener cancel_btncerrarmenuDeudas = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pwindomenuDeudas.dismiss(); // dismiss the popupwindow here.
        }
    };

    /**
     * Each debts-menu action first dismisses pwindomenuDeudas, which must already exist.
     */
    private View.OnClickListener registraDeudas = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pwindomenuDeudas.dismiss();
            regDeudas();
        }


    };


    private View.OnClickListener registraPagos = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pwindomenuDeudas.dismiss();
            regPagos();
        }


    };

    private View.OnClickListener consultaDeudas = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pwindomenuDeudas.dismiss();
            consDeudas();
        }


    };

    //***********************Popwindows Pantalla principal************************/
    private void initiatePopupWindowMenuPtto() {

        try {


            LayoutInflater inflater = (LayoutInflater) MainActivity.this.getSystemService(MainActivity.this.LAYOUT_INFLATER_SERVICE);
            final View layout = inflater.inflate(R.layout.menupptto, (ViewGroup) findViewById(R.id.menuptto_popup));
            String colorFondo = "";
            int col = liscol;

            // Only the last ColorDTO in the list decides colorFondo, because each pass overwrites
            // it. The value from getColorBoton() is read and then dropped. If the list is empty,
            // colorFondo stays "" and none of the colour branches below apply.
            for (Object datos2 : listasColores) {

                ColorDTO elementosE = (ColorDTO) datos2;
                colorFondo = elementosE.getFondoColor();
                elementosE.getColorBoton();

            }


            // A new PopupWindow is built on every call and replaces the field, so the dismiss
            // listeners always act on the most recent window.
            pwindomenuptto = new PopupWindow(context);
            pwindomenuptto.setContentView(layout);
            pwindomenuptto.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            pwindomenuptto.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Making the window focusable lets it take input from its buttons and date fields.
            pwindomenuptto.setFocusable(true);

            // Displaying the popup at the specified location, + offsets.
            pwindomenuptto.showAtLocation(layout, Gravity.CENTER, 0, 0);

            // The buttons are looked up only after the window is shown, and the looked-up buttons
            // are stored back into the activity fields each time.
            btnasignarptto = (Button) layout.findViewById(R.id.btnasignarptto);
            btnasignarptto.setOnClickListener(asignarptto);

            btnasignarpttodetalle = (Button) layout.findViewById(R.id.btnasignarpttodetalle);
            btnasignarpttodetalle.setOnClickListener(asignarpttodetalle);

            btnvarptto = (Button) layout.findViewById(R.id.btnvarptto);
            btnvarptto.setOnClickListener(varptto);

            btnvarpttodetalle = (Button) layout.findViewById(R.id.btnvarpttodetalle);
            btnvarpttodetalle.setOnClickListener(varpttodetalle);

            btnmenufromptto = (Button) layout.findViewById(R.id.btnmenufromptto);
            btnmenufromptto.setOnClickListener(cancel_btncerrarmenuptto);


            // A theme is applied only when liscol is positive and colorFondo matches one of the
            // known names exactly, including case. Otherwise the layout and buttons keep their
            // default backgrounds.
            if (col > 0 && colorFondo.equals("azul")) {


                layout.setBackgroundColor(Color.parseColor("#094fa4"));

                btnasignarptto.setBackgroundResource(R.color.azul);
                btnasignarpttodetalle.setBackgroundResource(R.color.azul);
                btnvarptto.setBackgroundResource(R.color.azul);
                btnvarpttodetalle.setBackgroundResource(R.color.azul);

                btnmenufromptto.setBackgroundResource(R.color.azul);

            }
            if (col > 0 && colorFondo.equals("morado")) {


                layout.setBackgroundColor(Color.parseColor("#800080"));

                btnasignarptto.setBackgroundResource(R.color.morado);
                btnasignarpttodetalle.setBackgroundResource(R.color.morado);
                btnvarptto.setBackgroundResource(R.color.morado);
                btnvarpttodetalle.setBackgroundResource(R.color.morado);

                btnmenufromptto.setBackgroundResource(R.color.morado);

            }
            if (col > 0 && colorFondo.equals("naranja")) {


                layout.setBackgroundColor(Color.parseColor("#f5891d"));

                btnasignarptto.setBackgroundResource(R.color.naranja);
                btnasignarpttodetalle.setBackgroundResource(R.color.naranja);
                btnvarptto.setBackgroundResource(R.color.naranja);
                btnvarpttodetalle.setBackgroundResource(R.color.naranja);

                btnmenufromptto.setBackgroundResource(R.color.naranja);

            }
            if (col > 0 && colorFondo.equals("turquesa")) {


                layout.setBackgroundColor(Color.parseColor("#7eb6bb"));

                btnasignarptto.setBackgroundResource(R.color.turquesa);
                btnasignarpttodetalle.setBackgroundResource(R.color.turquesa);
                btnvarptto.setBackgroundResource(R.color.turquesa);
                btnvarpttodetalle.setBackgroundResource(R.color.turquesa);

                btnmenufromptto.setBackgroundResource(R.color.turquesa);

            }
            if (col > 0 && colorFondo.equals("rojo")) {


                layout.setBackgroundColor(Color.parseColor("#9E0000"));

                btnasignarptto.setBackgroundResource(R.color.rojo);
                btnasignarpttodetalle.setBackgroundResource(R.color.rojo);
                btnvarptto.setBackgroundResource(R.color.rojo);
                btnvarpttodetalle.setBackgroundResource(R.color.rojo);

                btnmenufromptto.setBackgroundResource(R.color.rojo);

            }
            if (col > 0 && colorFondo.equals("verde")) {


                layout.setBackgroundColor(Color.parseColor("#428b12"));

                btnasignarptto.setBackgroundResource(R.color.verde);
                btnasignarpttodetalle.setBackgroundResource(R.color.verde);
                btnvarptto.setBackgroundResource(R.color.verde);
                btnvarpttodetalle.setBackgroundResource(R.color.verde);

                btnmenufromptto.setBackgroundResource(R.color.verde);

            }
            // "negro" is the one theme whose buttons do not share the name of the background
            // colour. They use colorgrisdegradado on a black layout instead.
            if (col > 0 && colorFondo.equals("negro")) {


                layout.setBackgroundColor(Color.parseColor("#000000"));

                btnasignarptto.setBackgroundResource(R.color.colorgrisdegradado);
                btnasignarpttodetalle.setBackgroundResource(R.color.colorgrisdegradado);
                btnvarptto.setBackgroundResource(R.color.colorgrisdegradado);
                btnvarpttodetalle.setBackgroundResource(R.color.colorgrisdegradado);

                btnmenufromptto.setBackgroundResource(R.color.colorgrisdegradado);

            }

        } catch (Exception e) {

            e.printStackTrace();

        }


    }
    /**
     * The activity finishes before the assignment screen is launched, so going back does not
     * return here.
     */
    public void asignaptto()
    {
        finish();
        Intent linsertar = new Intent(this, AsignarPtto.class);
        startActivity(linsertar);
    }


    public void asignapttoDetalle()
    {
        finish();
        Intent linsertar = new Intent(this, AsignarPttoDetalle.class);
        startActivity(linsertar);
    }

    public void VarPttoGlobalPeriodo()
    {
        initiatePopupWindowVarPttoGloblal();
    }

    public void VerPttoDetallePeriodo()
    {
        initiatePopupWindowVarPttoDetalle();
    }
    /**
     * Shows the date-range popup pre-filled with a one-month range ending today.
     */
    private void initiatePopupWindowMenuReporteFechas() {

        try {

            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) MainActivity.this.getSystemService(MainActivity.this.LAYOUT_INFLATER_SERVICE);
            final View layout = inflater.inflate(R.layout.reportefechas,
                    (ViewGroup) findViewById(R.id.reportefechas_popup));

            String colorFondo = "";

            int col = liscol;
            Log.e("col num", col + "");
            for (Object datos2 : listasColores) {

                ColorDTO elementosE = (ColorDTO) datos2;
                colorFondo = elementosE.getFondoColor();
                elementosE.getColorBoton();

            }


            pwindomenureportefechas = new PopupWindow(context);
            pwindomenureportefechas.setContentView(layout);
            pwindomenureportefechas.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            pwindomenureportefechas.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pwindomenureportefechas.setFocusable(true);

            // Displaying the popup at the specified location, + offsets.
            pwindomenureportefechas.showAtLocation(layout, Gravity.CENTER, 0, 0);

            btnVerReporteFechas = (Button) layout.findViewById(R.id.btnVerReporteFechas);
            btnVerReporteFechas.setOnClickListener(reporteFechas);

            btnMenuFromReporteFechas = (Button) layout.findViewById(R.id.btnMenuFromReporteFechas);
            btnMenuFromReporteFechas.setOnClickListener(cancel_btncerrarReporteFechas);

            editFechaReporteInicial = (EditText) layout.findViewById(R.id.editFechaReporteInicial);
            editReporteFechaFinal = (EditText) layout.findViewById(R.id.editReporteFechaFinal);
            datePickerReportePeriodo1 = (DatePicker) layout.findViewById(R.id.datePickerReportePeriodo1);
            datePickerReportePeriodoFinal2 = (DatePicker) layout.findViewById(R.id.datePickerReportePeriodoFinal2);


            // Both date triples are taken from the same Calendar instance, so they always start
            // out equal.
            final Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            year2 = calendar.get(Calendar.YEAR);
            month2 = calendar.get(Calendar.MONTH);
            day2 = calendar.get(Calendar.DAY_OF_MONTH);
            String days = "";
            String months = "";
            String monthsInicial = "";

            // Calendar.MONTH is zero-based (January is 0), so "months" shows month + 1 and
            // "monthsInicial" shows the raw value, which is the previous month in one-based form.
            // For example, 5 March gives month = 2, so the final date is "05-03-year" and the
            // initial date is "05-02-year".
            Log.e("month", month + "");
            // The final date is today; the initial date is the same day of the previous month.
           if(day < 10 )
           {
              days = "0" + day;

           }
           if(day >= 10 )
           {
               days = "" + day;

           }
            // Single-digit values get a leading zero so the text matches the dd-MM-yyyy pattern
            // that ReporteFechas parses.
            if(month < 10 )
            {
                // When month is 9 (October), month + 1 is 10 and takes no zero, while the previous
                // month, 9, still becomes "09".
                int mesMasUno = month + 1;
                if(mesMasUno < 10 )
                {

                    months = "0" + (month + 1);
                }else
                {
                    months = "" + (month + 1);

                }
                monthsInicial =  "0" + month;

            }
            if(month >= 10 )
            {
                months = "" + (month + 1);

                monthsInicial =  "" + (month);
            }
            // In January there is no month 0, so the initial date wraps to December of the year
            // before. For example, 5 January gives "05-12-" followed by year - 1.
            if (month == 0) {
                monthsInicial = "12";
                // The day is copied unchanged into the previous month, with no check that it
                // exists there. Today's day of 31 would produce a date such as "31-04-...".
                editFechaReporteInicial.setText(days + "-" + monthsInicial + "-" + (year - 1) + "");
            } else {
                editFechaReporteInicial.setText(days + "-" + monthsInicial + "-" + year + "");
            }
            editReporteFechaFinal.setText(days + "-" + months  + "-" + year + "");

            // Only the first picker is set to today. The second keeps whatever the layout or
            // DatePicker gives it.
            datePickerReportePeriodo1.init(year, month, day, null);

            editFechaReporteInicial.setOnClickListener(new View.OnClickListener() {
               public void onClick(View v) {

                   // tipoForm is set before showDialog so that the dialog code, which reads it,
                   // knows which field it is filling. The value 2 is used for the initial date and
                   // 3 for the final date.
                   tipoForm =2;

                    showDialog(11);

             }
            });

            editReporteFechaFinal.setOnClickListener((new View.OnClickListener() {
                public void onClick(View v) {


                    // The value 3 marks the final-date field, matching dialog id 12.
                    tipoForm = 3;

                    showDialog(12);

                }
            }));


            if (col > 0 && colorFondo.equals("azul")) {


                layout.setBackgroundColor(Color.parseColor("#094fa4"));

                btnVerReporteFechas.setBackgroundResource(R.color.azul);
                btnMenuFromReporteFechas.setBackgroundResource(R.color.azul);


            }
            if (col > 0 && colorFondo.equals("morado")) {


                layout.setBackgroundColor(Color.parseColor("#800080"));

                btnVerReporteFechas.setBackgroundResource(R.color.morado);
                btnMenuFromReporteFechas.setBackgroundResource(R.color.morado);


            }
            if (col > 0 && colorFondo.equals("naranja")) {


                layout.setBackgroundColor(Color.parseColor("#f5891d"));

                btnVerReporteFechas.setBackgroundResource(R.color.naranja);
                btnMenuFromReporteFechas.setBackgroundResource(R.color.naranja);


            }
            if (col > 0 && colorFondo.equals("turquesa")) {


                layout.setBackgroundColor(Color.parseColor("#7eb6bb"));

                btnVerReporteFechas.setBackgroundResource(R.color.turquesa);
                btnMenuFromReporteFechas.setBackgroundResource(R.color.turquesa);


            }
            if (col > 0 && colorFondo.equals("rojo")) {


                layout.setBackgroundColor(Color.parseColor("#9E0000"));

                btnVerReporteFechas.setBackgroundResource(R.color.rojo);
                btnMenuFromReporteFechas.setBackgroundResource(R.color.rojo);


            }
            if (col > 0 && colorFondo.equals("verde")) {


                layout.setBackgroundColor(Color.parseColor("#428b12"));

                btnVerReporteFechas.setBackgroundResource(R.color.verde);
                btnMenuFromReporteFechas.setBackgroundResource(R.color.verde);


            }
            if (col > 0 && colorFondo.equals("negro")) {


                layout.setBackgroundColor(Color.parseColor("#000000"));

                btnVerReporteFechas.setBackgroundResource(R.color.colorgrisdegradado);
                btnMenuFromReporteFechas.setBackgroundResource(R.color.colorgrisdegradado);


            }


        } catch (Exception e1) {

            e1.printStackTrace();

        }


    }

    /**
     * Converts both fields to ISO-style dates and opens Reportes with them. It may throw
     * ParseException on malformed text.
     */
    public void ReporteFechas() throws ParseException
    {
        String feinicial=editFechaReporteInicial.getText().toString();
        String fefinal=editReporteFechaFinal.getText().toString();


        String datefeinicial = feinicial;

        // The text fields hold dates as dd-MM-yyyy and the extras are sent as yyyy-MM-dd, e.g.
        // "05-03-2024" becomes "2024-03-05". If either field does not parse, ParseException leaves
        // here before finish(), so the activity stays open. The popup has already been dismissed
        // by then.
        Date date = new SimpleDateFormat("dd-MM-yyyy").parse(datefeinicial);
        String datefeinicial2 = new SimpleDateFormat("yyyy-MM-dd").format(date);

        String datefefinal = fefinal;

        Date date2 = new SimpleDateFormat("dd-MM-yyyy").parse(datefefinal);
        String datefefina2 = new SimpleDateFormat("yyyy-MM-dd").format(date2);


        // The report range is passed only through the "inicial" and "final" extras. This activity
        // finishes before Reportes starts.
        finish();
        Intent  i = new Intent(MainActivity.this, Reportes.class);
        i.putExtra("inicial", datefeinicial2);
        i.putExtra("final", datefefina2);
        startActivity(i);

    }

    /**
     * Shows the debts menu using the mingresos layout. Its buttons keep ingresos names but call
     * the debt handlers: register, pay and consult.
     */
    private void initiatePopupWindowMenuDeudas() {

        try {

            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) MainActivity.this.getSystemService(MainActivity.this.LAYOUT_INFLATER_SERVICE);
            final View layout = inflater.inflate(R.layout.mingresos, (ViewGroup) findViewById(R.id.menudeudas_popup));

            String colorFondo = "";

            int col = liscol;
            Log.e("col num", col+"");
            for (Object datos2 : listasColores) {

                ColorDTO elementosE = (ColorDTO) datos2;
                colorFondo = elementosE.getFondoColor();
                elementosE.getColorBoton();

            }


            pwindomenuDeudas = new PopupWindow(context);
            pwindomenuDeudas.setContentView(layout);
            pwindomenuDeudas.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            pwindomenuDeudas.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pwindomenuDeudas.setFocusable(true);

            // Displaying the popup at the specified location, + offsets.
            pwindomenuDeudas.showAtLocation(layout, Gravity.CENTER, 0, 0);

            btnregistraringresos = (Button) layout.findViewById(R.id.btnregistraringresos);
            btnregistraringresos.setOnClickListener(registraDeudas);

            btnconsultaringresos = (Button) layout.findViewById(R.id.btnconsultaringresos);
            // btnconsultaringresos opens payment registration, not a query.
            btnconsultaringresos.setOnClickListener(registraPagos);

            btnactualizaringresos = (Button) layout.findViewById(R.id.btnactualizaringresos);
            btnactualizaringresos.setOnClickListener(consultaDeudas);

            // The close button is looked up by the id btnmenugasto.
            btnmenuprincipal = (Button) layout.findViewById(R.id.btnmenugasto);
            btnmenuprincipal.setOnClickListener(cancel_btncerrarmenuDeudas);





            if (col > 0 && colorFondo.equals("azul")) {


                layout.setBackgroundColor(Color.parseColor("#094fa4"));

                btnregistraringresos.setBackgroundResource(R.color.azul);
                btnconsultaringresos.setBackgroundResource(R.color.azul);
                btnactualizaringresos.setBackgroundResource(R.color.azul);
                btnmenuprincipal.setBackgroundResource(R.color.azul);

            }
            if (col > 0 && colorFondo.equals("morado")) {


                layout.setBackgroundColor(Color.parseColor("#800080"));

                btnregistraringresos.setBackgroundResource(R.color.morado);
                btnconsultaringresos.setBackgroundResource(R.color.morado);
                btnactualizaringresos.setBackgroundResource(R.color.morado);
                btnmenuprincipal.setBackgroundResource(R.color.morado);

            }
            if (col > 0 && colorFondo.equals("naranja")) {


                layout.setBackgroundColor(Color.parseColor("#f5891d"));

                btnregistraringresos.setBackgroundResource(R.color.naranja);
                btnconsultaringresos.setBackgroundResource(R.color.naranja);
                btnactualizaringresos.setBackgroundResource(R.color.naranja);
                btnmenuprincipal.setBackgroundResource(R.color.naranja);

            }
            if (col > 0 && colorFondo.equals("turquesa")) {


                layout.setBackgroundColor(Color.parseColor("#7eb6bb"));

                btnregistraringresos.setBackgroundResource(R.color.turquesa);
                btnconsultaringresos.setBackgroundResource(R.color.turquesa);
                btnactualizaringresos.setBackgroundResource(R.color.turquesa);
                btnmenuprincipal.setBackgroundResource(R.color.turquesa);

            }
            if (col > 0 && colorFondo.equals("rojo")) {


                layout.setBackgroundColor(Color.parseColor("#9E0000"));

                btnregistraringresos.setBackgroundResource(R.color.rojo);
                btnconsultaringresos.setBackgroundResource(R.color.rojo);
                btnactualizaringresos.setBackgroundResource(R.color.rojo);
                btnmenuprincipal.setBackgroundResource(R.color.rojo);

            }
            if (col > 0 && colorFondo.equals("verde")) {


                layout.setBackgroundColor(Color.parseColor("#428b12"));

                btnregistraringresos.setBackgroundResource(R.color.verde);
                btnconsultaringresos.setBackgroundResource(R.color.verde);
                btnactualizaringresos.setBackgroundResource(R.color.verde);
                btnmenuprincipal.setBackgroundResource(R.color.verde);

            }
            if (col > 0 && colorFondo.equals("negro")) {


                layout.setBackgroundColor(Color.parseColor("#000000"));

                btnregistraringresos.setBackgroundResource(R.color.colorgrisdegradado);
                btnconsultaringresos.setBackgroundResource(R.color.colorgrisdegradado);
                btnactualizaringresos.setBackgroundResource(R.color.colorgrisdegradado);
                btnmenuprincipal.setBackgroundResource(R.color.colorgrisdegradado);

            }


        } catch (Exception e) {

            e.printStackTrace();

        }


    }


}
