package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoEstatus;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoFormaPago;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoPassword;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.EstatusDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MonedaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MovimientosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PasswordDTo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener {
    final Context context = this;
    Button btnClear;

    private MovimientosDTO datos;

    Button btnatrascal;

    //Calculadora tipo
    Button btncerrartipocalc, btnidcalculadorafromtipo, btnpropinascal;

    private PopupWindow pwindo, pwindoCalculadora, pwindoresumen;

    Button btncerrarresumen;

    TextView txtingresoresumen, txtresumengastos, txtresumendeudas, txtresumenahorros;
    TextView textView38;
    TextView textView44;

    EditText display;
    GridView gridView;
    calculadora adapterGrid;
    TextView previous;

    EditText txtDisplay;

    List listasColores;
    int liscol=0;

    private View.OnClickListener cancel_btncerrarresumen = new View.OnClickListener() {
        public void onClick(View v) {
            pwindoresumen.dismiss();
        }
    };
    private View.OnClickListener click_listener_atras_calc = new View.OnClickListener() {
        public void onClick(View v) {
            pwindoCalculadora.dismiss();
        }
    };

    static final String formaPago = "formaPago";
    static final String id = "id";

    private void initiatePopupWindowResumen() {
        try {
            LayoutInflater inflater = (LayoutInflater) MainActivity.this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.resumentotal,
                    (ViewGroup) findViewById(R.id.resumen_popup));
            String colorFondo="";
            String colorBoton="";
            int col=liscol;
            Log.e("col num", col+"");
            // Only the last row of the colour list is kept, so with several rows the final one
            // decides the theme. With an empty list colorFondo stays "" and no theme branch below
            // matches.
            for (Object datos2 : listasColores) {
                ColorDTO elementosE = (ColorDTO) datos2;
                colorFondo= elementosE.getFondoColor();
                colorBoton= elementosE.getColorBoton();
            }
            pwindoresumen = new PopupWindow(context);
            pwindoresumen.setContentView(layout);
            pwindoresumen.setWidth(LayoutParams.WRAP_CONTENT);
            pwindoresumen.setHeight(LayoutParams.WRAP_CONTENT);
            pwindoresumen.setFocusable(true);
            pwindoresumen.showAtLocation(layout, Gravity.CENTER, 0, 0);
            btncerrarresumen = (Button) layout
                    .findViewById(R.id.btncerrarresumen);
            btncerrarresumen.setOnClickListener(cancel_btncerrarresumen);
            // A theme is applied only when liscol is positive and the stored background name
            // matches one of the seven below. Any other name leaves the layout's own colours in
            // place. The "negro" branch uses the grey resource for the button rather than a black
            // one.
            if(col > 0 && colorFondo.equals("azul")){
                layout.setBackgroundColor(Color.parseColor("#094fa4"));
                btncerrarresumen.setBackgroundResource(R.color.azul);
            }
            if(col > 0 && colorFondo.equals("morado")){
                layout.setBackgroundColor(Color.parseColor("#800080"));
                btncerrarresumen.setBackgroundResource(R.color.morado);
            }
            if(col > 0 && colorFondo.equals("naranja")){
                layout.setBackgroundColor(Color.parseColor("#f5891d"));
                btncerrarresumen.setBackgroundResource(R.color.naranja);
            }
            if(col > 0 && colorFondo.equals("turquesa")){
                layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
                btncerrarresumen.setBackgroundResource(R.color.turquesa);
            }
            if(col > 0 && colorFondo.equals("rojo")){
                layout.setBackgroundColor(Color.parseColor("#9E0000"));
                btncerrarresumen.setBackgroundResource(R.color.rojo);
            }
            if(col > 0 && colorFondo.equals("verde")){
                layout.setBackgroundColor(Color.parseColor("#428b12"));
                btncerrarresumen.setBackgroundResource(R.color.verde);
            }
            if(col > 0 && colorFondo.equals("negro")){
                layout.setBackgroundColor(Color.parseColor("#000000"));
                btncerrarresumen.setBackgroundResource(R.color.colorgrisdegradado);
            }


            txtingresoresumen = (TextView) layout.findViewById(R.id.txtingresoresumen);
            txtresumengastos = (TextView) layout.findViewById(R.id.txtresumengastos);
            txtresumendeudas = (TextView) layout.findViewById(R.id.txtresumendeudas);
            txtresumenahorros = (TextView) layout.findViewById(R.id.txtresumenahorros);
            textView38 = (TextView) layout.findViewById(R.id.textView38);
            textView44 = (TextView) layout.findViewById(R.id.textView44);
            List listas = new BaseDaoIngresos(this).llenarConsultaIngresos();
            DecimalFormat formatea = new DecimalFormat("###,###.##");
            double Ingresos = 0;


            for (Object datos : listas) {


                IngresosDTO elementosIng = (IngresosDTO) datos;
                Ingresos += elementosIng.getImporte();

            }


            double GastosFinal = 0;
            BaseDaoGastos conexion2 = new BaseDaoGastos(this);
            List listas2 = conexion2.llenarConsultaGastos();

            double pagosEfectivo = 0;
            BaseDaoFormaPago conexionforma = new BaseDaoFormaPago(this);


            for (Object datos : listas2) {


                GastosDTO elementos = (GastosDTO) datos;
                int id = elementos.getId();
                String conceptego = elementos.getConcepto();
                String tipogastogo = elementos.getTipogasto();
                String formasPago = elementos.getFormaPago();
                // Solo los pagos en efectivo descuentan del efectivo disponible
                if (formasPago.equalsIgnoreCase(getResources().getString(R.string.Efectivo))) {
                    pagosEfectivo = pagosEfectivo + elementos.getTotal();
                }
            }


            BaseDaoDeudas conexionDeudas = new BaseDaoDeudas(this);
            List listasPagos = conexionDeudas.ConsultarPagosTodos();
            for (Object datos : listasPagos) {
                PagosDTO elementosIng = (PagosDTO) datos;
                final int id = elementosIng.getId();
                elementosIng.getCredito();
                String formasPago = elementosIng.getFormaPago();

                // Debt payments made in cash go into the same running total as cash expenses, so
                // pagosEfectivo covers both.
                if (formasPago.equalsIgnoreCase(getResources().getString(R.string.Efectivo))) {
                    pagosEfectivo = pagosEfectivo + elementosIng.getMontoPago();
                }
            }
            // The cash outflow is shown as a negative amount, while efectivoFinal subtracts the
            // positive total. For example, income 1000, cash expenses 300 and cash debt payments
            // 200 give pagosEfectivo 500, so textView38 shows -500 and textView44 shows 500.
            double nuevoPagosEfectivo = pagosEfectivo * -1;
            double efectivoFinal = Ingresos - pagosEfectivo;

            // Total expenses count every payment method, not only cash, so GastosFinal can be
            // larger than the cash outflow.
            for (Object datosGastos : conexion2.llenarConsultaGastos()) {

                GastosDTO elementosGastos = (GastosDTO) datosGastos;
                GastosFinal += elementosGastos.getTotal();

            }

            BaseDaoDeudas connPagos = new BaseDaoDeudas(this);
            List listaPagos = connPagos.ConsultarPagosTodos();
            double Deudas = 0;
            List listas3 = new BaseDaoDeudas(this).llenarConsultaDeudas();


            for (Object datos : listas3) {
                DeudaDTO elementosDeudas = (DeudaDTO) datos;
                // Debts add up the remaining balance of each debt, not its original amount.
                Deudas += elementosDeudas.getRestaDeuda();
            }

            List listas4 = new BaseDaoDeudas(this).llenarAhorros();


            double Ahorros = 0;


            for (Object datos : listas4) {
                AhorroDTO elementosAhorros = (AhorroDTO) datos;
                Ahorros += elementosAhorros.getAhorro();
            }

            txtingresoresumen.setText("" + currency(Ingresos));
            txtresumengastos.setText("" + currency(GastosFinal));
            txtresumendeudas.setText("" + currency(Deudas));
            txtresumenahorros.setText("" + currency(Ahorros));
            textView38.setText("" + currency(nuevoPagosEfectivo));
            textView44.setText("" + currency(efectivoFinal));


        } catch (Exception e) {

            e.printStackTrace();
        }

    }





    /**
     * Formats an amount with the stored currency settings (type 1). If several rows come back,
     * only the last one is used.
     */
    public String currency(double monto) {
        List listasMoneda = new BaseDaoFormaPago(this)
                .ConsultarFormaMonedaTipo(1);
        String formatMoneda = "";
        String posicion = "";
        String decimalMoneda = "";
        for (Object datosMoneda : listasMoneda) {
            MonedaDTO elementosMoneda = (MonedaDTO) datosMoneda;
            formatMoneda = elementosMoneda.getFormatoMoneda();
            posicion = elementosMoneda.getPosicion();
            decimalMoneda = elementosMoneda.getDecimal();
        }

        String gainString = "";

        // With no stored currency row, the device locale's currency format is used instead of the
        // custom symbol and separators.
        if(listasMoneda.size() > 0){

            Double monedaendecimal = Double.valueOf(monto);
            DecimalFormatSymbols format=DecimalFormatSymbols.getInstance();
            format.setGroupingSeparator(',');
            format.setDecimalSeparator('.');

            // "1.000,00" swaps the separators to a dot for grouping and a comma for decimals. Any
            // other value keeps a comma for grouping and a dot for decimals.
            if(decimalMoneda.equalsIgnoreCase("1.000,00")){
                format=DecimalFormatSymbols.getInstance();
                format.setGroupingSeparator('.');
                format.setDecimalSeparator(',');
            }

            // The pattern rounds to at most two decimals and drops trailing zeros. For example,
            // 1234.5 becomes "1,234.5", or "1.234,5" with swapped separators, and 1000.0 becomes
            // "1,000".
            DecimalFormat formatea = new DecimalFormat("###,###.##",format);

            // The symbol and the number are always separated by one space. If posicion is neither
            // "izquierda" nor "derecha", the result stays an empty string even though a currency
            // row exists.
            if(posicion.equalsIgnoreCase("izquierda")){
                gainString = formatMoneda + " " + formatea.format(monto);
            }else if (posicion.equalsIgnoreCase("derecha")){
                gainString = formatea.format(monto) + " " + formatMoneda;
            }


        }else{
            Double monedausa = Double.valueOf(monto);
            NumberFormat formatea = NumberFormat.getCurrencyInstance();
            gainString = formatea.format(monto);
        }

        return gainString;
    }

    /**
     * Schedules the password prompt only when the stored password status is "1" and the lock flag
     * is set. The flag is set when there are no status rows, or when the last status detail row
     * reads "0".
     */
    public void consultarTotales() {
        BaseDaoPassword conexiones = new BaseDaoPassword(this);
        List listas = conexiones.ConsultarPttoDetalle(1);
        String estatus = "";

        BaseDaoEstatus conexiones1 = new BaseDaoEstatus(this);
        List listas2 = conexiones1.llenarConsultaEstatus();

        BaseDaoEstatus conexiones2 = new BaseDaoEstatus(this);
        List listas3 = conexiones2.ConsultarPttoDetalle(1);
        String EstatusBandera = "";
        // The last row of the status details decides EstatusBandera. With no rows it stays "" and
        // cannot equal "0".
        for (Object datos3 : listas3) {

            EstatusDTO elementos3 = (EstatusDTO) datos3;

            EstatusBandera = elementos3.getEstatus();


        }

        int totEstatus = listas2.size();
        int bandera = 0;

        if (totEstatus == 0) {
            bandera = 1;
        }
        if (totEstatus > 0) {
            if (EstatusBandera.equals("0")) {
                bandera = 1;
            }
        }


        // The last password row's status is used. With no rows estatus stays "" and no prompt is
        // scheduled.
        for (Object datos : listas) {

            PasswordDTo elementosIng = (PasswordDTo) datos;
            estatus = String.valueOf(elementosIng.getEstatus());

        }
        if (estatus.equals("1")) {
            if (bandera == 1) {
                Log.e("estatus", estatus + "");
                // Handler() is bound to the looper of the calling thread. The 100 ms delay lets
                // the current UI work finish before initiatePassword runs.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        initiatePassword();
                    }
                }, 100);
            }
        }


    }








    /**
     * Shows the popup for choosing between the calculator and the tip calculator, themed from the
     * stored colours.
     */
    private void initiatePopupWindow() {
        try {
            LayoutInflater inflater = (LayoutInflater) MainActivity.this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.tipocalculadora,
                    (ViewGroup) findViewById(R.id.tipo_popup_calculadora));

            BaseDaoColores conexiones = new BaseDaoColores(this);
            List listas = conexiones.llenarColores();
            String colorFondo="";
            String colorBoton="";
            int col=liscol;
            // As in the other popups, the last colour row wins.
            for (Object datos2 : listas) {
                ColorDTO elementosE = (ColorDTO) datos2;
                colorFondo= elementosE.getFondoColor();
                colorBoton= elementosE.getColorBoton();
            }


            pwindo = new PopupWindow(context);
            pwindo.setContentView(layout);
            pwindo.setWidth(LayoutParams.WRAP_CONTENT);
            pwindo.setHeight(LayoutParams.WRAP_CONTENT);
            // Making the popup focusable lets it take input and be dismissed with the back key.
            pwindo.setFocusable(true);
            pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);
            btncerrartipocalc = (Button) layout
                    .findViewById(R.id.btncerrartipocalc);
            // Each close listener dismisses whatever popup its field refers to at that moment,
            // which is the most recently created one.
            btncerrartipocalc.setOnClickListener(cancel_button_click_listener);
            btnidcalculadorafromtipo = (Button) layout
                    .findViewById(R.id.btnidcalculadorafromtipo);
            btnidcalculadorafromtipo
                    .setOnClickListener(button_calculadora);

            btnpropinascal = (Button) layout
                    .findViewById(R.id.btnpropinascal22);
            btnpropinascal
                    .setOnClickListener(button_calculadora_propinas);

            // Theming runs after the popup is already shown. The colours still apply because the
            // views are changed in place.
            if(col > 0 && colorFondo.equals("azul")){
                layout.setBackgroundColor(Color.parseColor("#094fa4"));
                btncerrartipocalc.setBackgroundResource(R.color.azul);
                btnidcalculadorafromtipo.setBackgroundResource(R.color.azul);
                btnpropinascal.setBackgroundResource(R.color.azul);
            }
            if(col > 0 && colorFondo.equals("morado")){
                layout.setBackgroundColor(Color.parseColor("#800080"));
                btncerrartipocalc.setBackgroundResource(R.color.morado);
                btnidcalculadorafromtipo.setBackgroundResource(R.color.morado);
                btnpropinascal.setBackgroundResource(R.color.morado);
            }
            if(col > 0 && colorFondo.equals("naranja")){
                layout.setBackgroundColor(Color.parseColor("#f5891d"));
                btncerrartipocalc.setBackgroundResource(R.color.naranja);
                btnidcalculadorafromtipo.setBackgroundResource(R.color.naranja);
                btnpropinascal.setBackgroundResource(R.color.naranja);
            }
            if(col > 0 && colorFondo.equals("turquesa")){
                layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
                btncerrartipocalc.setBackgroundResource(R.color.turquesa);
                btnidcalculadorafromtipo.setBackgroundResource(R.color.turquesa);
                btnpropinascal.setBackgroundResource(R.color.turquesa);
            }
            if(col > 0 && colorFondo.equals("rojo")){
                layout.setBackgroundColor(Color.parseColor("#9E0000"));
                btncerrartipocalc.setBackgroundResource(R.color.rojo);
                btnidcalculadorafromtipo.setBackgroundResource(R.color.rojo);
                btnpropinascal.setBackgroundResource(R.color.rojo);
            }
            if(col > 0 && colorFondo.equals("verde")){
                layout.setBackgroundColor(Color.parseColor("#428b12"));
                btncerrartipocalc.setBackgroundResource(R.color.verde);
                btnidcalculadorafromtipo.setBackgroundResource(R.color.verde);
                btnpropinascal.setBackgroundResource(R.color.verde);
            }
            if(col > 0 && colorFondo.equals("negro")){
                layout.setBackgroundColor(Color.parseColor("#000000"));
                btncerrartipocalc.setBackgroundResource(R.color.colorgrisdegradado);
                btnidcalculadorafromtipo.setBackgroundResource(R.color.colorgrisdegradado);
                btnpropinascal.setBackgroundResource(R.color.colorgrisdegradado);
            }


        } catch (Exception e) {

            e.printStackTrace();
        }

    }


    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pwindo.dismiss();
        }
    };


    private View.OnClickListener button_calculadora = new View.OnClickListener() {
        public void onClick(View v) {
            initiatePopupWindowCalculadoraBotones();

        }
    };


    private View.OnClickListener button_calculadora_propinas = new View.OnClickListener() {
        public void onClick(View v) {
            initiatePopupWindowCalculadoraPropinas();
        }
    };

    /**
     * Builds and shows the calculator popup. The display and the previous-value text are handed to
     * the grid adapter, which writes to them.
     */
    private void initiatePopupWindowCalculadora() {
        try {
            LayoutInflater inflater = (LayoutInflater) MainActivity.this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.calculadora,
                    (ViewGroup) findViewById(R.id.popup_calculadora));
            BaseDaoColores conexiones = new BaseDaoColores(this);
            List listas = conexiones.llenarColores();
            String colorFondo="";
            String colorBoton="";
            int col=liscol;
            Log.e("col num", col+"");
            for (Object datos2 : listas) {
                ColorDTO elementosE = (ColorDTO) datos2;
                colorFondo= elementosE.getFondoColor();
                colorBoton= elementosE.getColorBoton();
            }

            // btnClear only gets its theme colour here; no click listener is attached to it in
            // this method.
            btnClear =   (Button) layout
                    .findViewById(R.id.btnClear);
            btnatrascal = (Button) layout
                    .findViewById(R.id.btnatrascal);
            btnatrascal.setOnClickListener(click_listener_atras_calc);

            txtDisplay = (EditText) layout
                    .findViewById(R.id.txtDisplay);

            if(col > 0 && colorFondo.equals("azul")){
                layout.setBackgroundColor(Color.parseColor("#094fa4"));
                btnClear.setBackgroundResource(R.color.azul);
                btnatrascal.setBackgroundResource(R.color.azul);
                txtDisplay.setBackgroundResource(R.color.azul);
            }
            if(col > 0 && colorFondo.equals("morado")){
                layout.setBackgroundColor(Color.parseColor("#800080"));
                btnClear.setBackgroundResource(R.color.morado);
                btnatrascal.setBackgroundResource(R.color.morado);
                txtDisplay.setBackgroundResource(R.color.morado);
            }
            if(col > 0 && colorFondo.equals("naranja")){
                layout.setBackgroundColor(Color.parseColor("#f5891d"));
                btnClear.setBackgroundResource(R.color.naranja);
                btnatrascal.setBackgroundResource(R.color.naranja);
                txtDisplay.setBackgroundResource(R.color.naranja);
            }
            if(col > 0 && colorFondo.equals("turquesa")){
                layout.setBackgroundColor(Color.parseColor("#7eb6bb"));
                btnClear.setBackgroundResource(R.color.turquesa);
                btnatrascal.setBackgroundResource(R.color.turquesa);
                txtDisplay.setBackgroundResource(R.color.turquesa);
            }
            if(col > 0 && colorFondo.equals("rojo")){
                layout.setBackgroundColor(Color.parseColor("#9E0000"));
                btnClear.setBackgroundResource(R.color.rojo);
                btnatrascal.setBackgroundResource(R.color.rojo);
                txtDisplay.setBackgroundResource(R.color.rojo);
            }
            if(col > 0 && colorFondo.equals("verde")){
                layout.setBackgroundColor(Color.parseColor("#428b12"));
                btnClear.setBackgroundResource(R.color.verde);
                btnatrascal.setBackgroundResource(R.color.verde);
                txtDisplay.setBackgroundResource(R.color.verde);
            }
            if(col > 0 && colorFondo.equals("negro")){
                layout.setBackgroundColor(Color.parseColor("#000000"));
                btnClear.setBackgroundResource(R.color.colorgrisdegradado);
                btnatrascal.setBackgroundResource(R.color.colorgrisdegradado);
                txtDisplay.setBackgroundResource(R.color.colorgrisdegradado);
            }


            // pwindoCalculadora is replaced on every call, so the back button listener always
            // closes the newest calculator popup.
            pwindoCalculadora = new PopupWindow(context);
            pwindoCalculadora.setContentView(layout);
            pwindoCalculadora.setWidth(LayoutParams.WRAP_CONTENT);
            pwindoCalculadora.setHeight(LayoutParams.WRAP_CONTENT);
            pwindoCalculadora.setFocusable(true);
            pwindoCalculadora.showAtLocation(layout, Gravity.CENTER, 0, 0);

            // display refers to the same view as txtDisplay, so the adapter and the theming code
            // act on one field.
            display =  (EditText)layout.findViewById(R.id.txtDisplay);
            previous =  (TextView)layout.findViewById(R.id.txtPrevious);
            gridView =  (GridView)layout.findViewById(R.id.gridView);
            adapterGrid = new calculadora(MainActivity.this, display, previous);
            gridView.setAdapter(adapterGrid);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v,
                                        int position, long id) {
                    // A tap on a grid cell shows its position as a short toast.
                    Toast.makeText(MainActivity.this, "" + position,
                            Toast.LENGTH_SHORT).show();
                }
            });




        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }


}
