package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoEstatus;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoPassword;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.EstatusDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MovimientosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PasswordDTo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Suppresses every lint and compiler warning for the whole activity, not just selected ones.
 */
@SuppressWarnings("ALL")
public class MainActivity extends Activity implements View.OnClickListener {

    calculadora adapterGrid;

    AlertDialog alertaPassword;
    private PopupWindow pwindoCalculadoraPropinas;
    Button btnatrascalctips, btnCalPropina;
    EditText Epersonas, EtotalCuenta, EporcentajePropinas;
    TextView txtPorPersona, txtmaspropinas;


    /**
     * Shared string constant; nothing in this class reads it.
     */
    static final String total="total";


    private PopupWindow pwindoCalculadoraBotones;
    EditText txtDisplayNew;
    TextView txtPreviousOperacion;
    Button btnacceso, btnsaliracceso;
    Button uno, dos, tres, cuatro, cinco, seis, siete, ocho, nueve, cero, punto, ok, cancel_calc_calc, suma, menos, multi, entre, limpiarcalc, masmenos, igual;
    EditText editNombrePassword, editContrasenaPassword;


    private MovimientosDTO datos;


    final Context context = this;
    public String validaPassword = "0";

    /**
     * Theme switch. The colour blocks in the popups and the password dialog apply a theme only
     * while this is greater than zero.
     */
    int liscol = 0;
    private int year;
    private int month;
    private int day;

    Context ctx = this;



    /**
     * Runs the tip calculation with whatever is typed in the tip popup at the moment of the click.
     */
    private View.OnClickListener calcular_propias = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            calcularPropinas();
        }
    };

    private View.OnClickListener click_listener_atras_calc_propias = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pwindoCalculadoraPropinas.dismiss();
        }
    };


    private View.OnClickListener cancel_calc = new View.OnClickListener() {
        public void onClick(View view) {
            pwindoCalculadoraBotones.dismiss();
        }
    };

    /**
     * Resets both the visible display and the running value in cantidad, so the next digit starts
     * a fresh number rather than appending.
     */
    private View.OnClickListener limpiarcalc_calc = new View.OnClickListener() {

        public void onClick(View v) {
            txtDisplayNew.setText("0");
            cantidad = "0";

        }
    };


    private View.OnClickListener acceso = new View.OnClickListener() {

        public void onClick(View v) {


            verificaPassword();

        }

    };

    private View.OnClickListener salir = new View.OnClickListener() {

        public void onClick(View v) {

            closeAll();

        }
    };



    /**
     * Builds and shows the tip calculator popup, themed from the stored colour rows. Any failure
     * while inflating or looking up views is only printed, and the popup is then not shown.
     */
    private void initiatePopupWindowCalculadoraPropinas() {
        try {


            // We need to get the instance of the LayoutInflater, use the context of this activity
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            // Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.propinas, (ViewGroup) findViewById(R.id.tipo_popup_calculadora_propinas));

            BaseDaoColores conexionesColores = new BaseDaoColores(this);
            List<ColorDTO> listaCOlores = null;
            listaCOlores = conexionesColores.llenarColores();

            String colrEx = "";


            int col = liscol;

            Log.e("col num", col + "");


            // Only the last row's background colour survives the loop, so with several rows the
            // final one decides the theme. With no rows colrEx stays empty and no theme block
            // matches.
            for (Object datos : listaCOlores) {
                ColorDTO elementosE = ((ColorDTO) datos);
                colrEx = elementosE.getFondoColor();
                elementosE.getColorBoton();


            }


            btnatrascalctips = (Button) layout.findViewById(R.id.btnpropinascal);

            btnatrascalctips.setOnClickListener(click_listener_atras_calc_propias);


            btnCalPropina = (Button) layout.findViewById(R.id.btnCalPropina);
            btnCalPropina.setOnClickListener(calcular_propias);


            // The blocks below are independent ifs, but colrEx holds one value, so at most one of
            // them applies.
            if (col > 0 && colrEx.equals("azul")) {

                layout.setBackgroundColor(Color.parseColor("#094fa4"));

                btnatrascalctips.setBackgroundResource(R.color.azul);
                btnCalPropina.setBackgroundResource(R.color.azul);

            }
            if (col > 0 && colrEx.equals("morado")) {

                layout.setBackgroundColor(Color.parseColor("#800080"));
                btnatrascalctips.setBackgroundResource(R.color.morado);
                btnCalPropina.setBackgroundResource(R.color.morado);

            }
            if (col > 0 && colrEx.equals("naranja")) {

                layout.setBackgroundColor(Color.parseColor("#f5891d"));


                btnatrascalctips.setBackgroundResource(R.color.naranja);
                btnCalPropina.setBackgroundResource(R.color.naranja);

            }

            if (col > 0 && colrEx.equals("turquesa")) {

                layout.setBackgroundColor(Color.parseColor("#7eb6bb"));


                btnatrascalctips.setBackgroundResource(R.color.turquesa);
                btnCalPropina.setBackgroundResource(R.color.turquesa);


            }
            if (col > 0 && colrEx.equals("rojo")) {

                layout.setBackgroundColor(Color.parseColor("#9E0000"));
                btnatrascalctips.setBackgroundResource(R.color.rojo);
                btnCalPropina.setBackgroundResource(R.color.rojo);

            }
            if (col > 0 && colrEx.equals("verde")) {

                layout.setBackgroundColor(Color.parseColor("#428b12"));
                btnatrascalctips.setBackgroundResource(R.color.verde);
                btnCalPropina.setBackgroundResource(R.color.verde);


            }
            // The black theme uses the grey gradient resource for the buttons instead of a
            // matching black one.
            if (col > 0 && colrEx.equals("negro")) {

                layout.setBackgroundColor(Color.parseColor("#000000"));
                btnatrascalctips.setBackgroundResource(R.color.colorgrisdegradado);
                btnCalPropina.setBackgroundResource(R.color.colorgrisdegradado);

            }


            EtotalCuenta = (EditText) layout.findViewById(R.id.EtotalCuenta);
            Epersonas = (EditText) layout.findViewById(R.id.Epersonas);

            EporcentajePropinas = (EditText) layout.findViewById(R.id.EporcentajePropinas);


            txtmaspropinas = (TextView) layout.findViewById(R.id.txtmaspropinas);


            txtPorPersona = (TextView) layout.findViewById(R.id.txtPorPersona);


            pwindoCalculadoraPropinas = new PopupWindow(context);
            pwindoCalculadoraPropinas.setContentView(layout);
            pwindoCalculadoraPropinas.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            pwindoCalculadoraPropinas.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable so the EditTexts inside the popup can take keyboard input and the popup
            // closes on outside touch or back.
            pwindoCalculadoraPropinas.setFocusable(true);


            pwindoCalculadoraPropinas.showAtLocation(layout, Gravity.CENTER, 0, 0);


        } catch (Exception e) {
            e.printStackTrace();

        }
    }




    /**
     * Computes the bill plus tip and the share per person. For example, total 100, tip 15 and 3
     * people give 100 * 1.15 = 115, and 115 / 3 = 38.333…, shown as 38.33.
     */
    private void calcularPropinas() {
        try {


            String totalS = EtotalCuenta.getText().toString();
            String personasS = Epersonas.getText().toString();
            String EporcentajePropinasS = EporcentajePropinas.getText().toString();



            Log.e("totalS", totalS + "");




            // All three fields must be non-empty. Text that is not a number makes parseDouble
            // throw, and the outer catch swallows it, so the results are simply left unchanged.
            if (totalS.equals("") || personasS.equals("") || EporcentajePropinasS.equals("")) {

                Toast.makeText(context, getResources().getString(R.string.LlenarCamposGenericos) ,
                        Toast.LENGTH_SHORT).show();
            } else {

                double total = Double.parseDouble(totalS);
                double personas = Double.parseDouble(personasS);
                // The percentage is entered as a whole number, so 15 becomes 0.15.
                double porcentajePro = (Double.parseDouble(EporcentajePropinasS)/100);


                double totalMasPropina =  total * (1+porcentajePro);
                // Double division: zero people gives Infinity rather than an exception, and
                // DecimalFormat then prints the infinity sign.
                double totalPorPersona =  totalMasPropina/personas;


                // The '#' pattern drops trailing zeros, so 38.50 shows as "38.5" and 115.00 shows
                // as "115". It also groups thousands with the locale's separator.
                DecimalFormat formateador = new DecimalFormat("###,###.##");


                // rint(x * 100) / 100 rounds to cents, and exact halves go to the even cent. For
                // example, 0.125 * 100 = 12.5 rounds to 12, giving 0.12.
                txtmaspropinas.setText(""+ formateador.format(Math.rint(totalMasPropina*100)/100));


                txtPorPersona.setText(""+formateador.format(Math.rint(totalPorPersona*100)/100));


            }


        } catch (Exception e) {
            e.printStackTrace();

        }
    }




    /**
     * Builds the button calculator popup and wires each key to its listener. The listeners must
     * exist before this runs, since setOnClickListener receives the field values at this point.
     */
    private void initiatePopupWindowCalculadoraBotones() {
        try {


            // We need to get the instance of the LayoutInflater, use the context of this activity
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            // Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.calculadorabotones, (ViewGroup) findViewById(R.id.popup_calculadora_botones));

            BaseDaoColores conexionesColores = new BaseDaoColores(this);
            List<ColorDTO> listaCOlores = null;
            listaCOlores = conexionesColores.llenarColores();


            int col = liscol;

            Log.e("col num", col + "");


            for (Object datos : listaCOlores) {
                ColorDTO elementosE = ((ColorDTO) datos);
                elementosE.getFondoColor();
                elementosE.getColorBoton();


            }


            // referencias

            cancel_calc_calc = (Button) layout.findViewById(R.id.cancel);


            ok = (Button) layout
                    .findViewById(R.id.ok);
            suma = (Button) layout.findViewById(R.id.suma);
            menos = (Button) layout.findViewById(R.id.menos);
            punto = (Button) layout.findViewById(R.id.punto);
            cero = (Button) layout.findViewById(R.id.cero);
            multi = (Button) layout.findViewById(R.id.multi);

            tres = (Button) layout.findViewById(R.id.tres);
            dos = (Button) layout.findViewById(R.id.dos);
            uno = (Button) layout.findViewById(R.id.uno);
            entre = (Button) layout.findViewById(R.id.entre);
            seis = (Button) layout.findViewById(R.id.seis);
            cinco = (Button) layout.findViewById(R.id.cinco);
            cuatro = (Button) layout.findViewById(R.id.cuatro);
            igual = (Button) layout.findViewById(R.id.igual);
            limpiarcalc = (Button) layout.findViewById(R.id.limpiar);
            masmenos = (Button) layout.findViewById(R.id.masmenos);
            nueve = (Button) layout.findViewById(R.id.nueve);
            ocho = (Button) layout.findViewById(R.id.ocho);
            siete = (Button) layout.findViewById(R.id.siete);

            cancel_calc_calc.setOnClickListener(cancel_calc);
            ok.setOnClickListener(ok_calc);
            suma.setOnClickListener(suma_calc);
            menos.setOnClickListener(menos_calc);
            punto.setOnClickListener(punto_calc);
            cero.setOnClickListener(cero_calc);
            multi.setOnClickListener(multi_calc);

            tres.setOnClickListener(tres_calc);
            dos.setOnClickListener(dos_calc);
            uno.setOnClickListener(uno_calc);
            entre.setOnClickListener(entre_calc);
            seis.setOnClickListener(seis_calc);
            cinco.setOnClickListener(cinco_calc);
            cuatro.setOnClickListener(cuatro_calc);
            igual.setOnClickListener(igual_calc);
            limpiarcalc.setOnClickListener(limpiarcalc_calc);
            masmenos.setOnClickListener(masmenos_calc);
            nueve.setOnClickListener(nueve_calc);
            ocho.setOnClickListener(ocho_calc);
            siete.setOnClickListener(siete_calc);


            // The display and the previous-operation label are looked up after the listeners are
            // set. The listeners read these fields only when clicked, so this order works.
            txtDisplayNew = (EditText) layout.findViewById(R.id.txtDisplayNew);
            txtPreviousOperacion = (TextView) layout
                    .findViewById(R.id.txtPreviousOperacion);


            pwindoCalculadoraBotones = new PopupWindow(context);
            pwindoCalculadoraBotones.setContentView(layout);
            pwindoCalculadoraBotones.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            pwindoCalculadoraBotones.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pwindoCalculadoraBotones.setFocusable(true);


            pwindoCalculadoraBotones.showAtLocation(layout, Gravity.CENTER, 0, 0);


        } catch (Exception e) {
            e.printStackTrace();

        }
    }




    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    public  void ocultarKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
    }


    public void eventoClear(View view){
        adapterGrid.clear();

    }


    public void eventoBack(View view){
        adapterGrid.back();
    }





    /**
     * Shows the password dialog only when the password row's status is "1" and the status table's
     * value is "1". In both lists only the last row counts, and an empty list leaves the value ""
     * and so skips the dialog.
     */
    public void consultarPassword() {


        BaseDaoPassword conexiones = new BaseDaoPassword(this);
        List<PasswordDTo> listas = null;
        listas = conexiones.ConsultarPttoDetalle(1);
        String sts = "";


        BaseDaoEstatus conexionesEta = new BaseDaoEstatus(this);
        List<EstatusDTO> listasEta = null;
        listasEta = conexionesEta.ConsultarPttoDetalle(1);
        String etatusFinal = "";

        for (Object datosEeSTATUS : listasEta) {
            EstatusDTO elementosE = ((EstatusDTO) datosEeSTATUS);
            etatusFinal = elementosE.getEstatus();
            Log.e("EstatusBandera", etatusFinal);
        }

        int totEtatus = 0;

        if (totEtatus > 0) {


            if (etatusFinal.equals("0")) {


            }


        }


        for (Object datos : listas) {
            PasswordDTo elementosIng = ((PasswordDTo) datos);
            sts = String.valueOf(elementosIng.getEstatus());
        }


        for (Object datos : listas) {
            PasswordDTo elementosIng = ((PasswordDTo) datos);
            sts = String.valueOf(elementosIng.getEstatus());



        }


        // Any other combination leaves the activity open with no prompt.
        if (!sts.equals("1") || !etatusFinal.equalsIgnoreCase("1")) {


            return;

        } else {




            Log.e("estatus", sts);


            // The dialog is posted 100 ms later on the current thread's looper instead of being
            // built inline.
            new Handler().postDelayed(new Runnable() {

                public void run() {
                    initiatePassword();
                }
            }, 100);


        }

    }




    /**
     * Checks the typed name and password against every stored row with exact, case-sensitive
     * comparison.
     */
    public void verificaPassword() {

        String nombreS = editNombrePassword.getText().toString();
        String passwordS = editContrasenaPassword.getText().toString();


        BaseDaoPassword conexiones = new BaseDaoPassword(this);
        List<PasswordDTo> listas = null;
        listas = conexiones.ConsultarPttoDetalle(1);


        String nombre = "";
        String password = "";
        String sts = "";


        for (Object datosCNSearch : listas) {
            PasswordDTo elementosIng = ((PasswordDTo) datosCNSearch);
            String.valueOf(elementosIng.getId());
            nombre = elementosIng.getNombre();
            password = elementosIng.getPassword();
            elementosIng.getMail();
            sts = String.valueOf(elementosIng.getEstatus());

            // Each row that does not match shows its own failure toast, so with several rows a
            // correct login can still be followed by failure toasts from the other rows.
            if (nombreS.equals(nombre) && passwordS.equals(password)) {

                Log.e("acceso correcto", sts);

                alertaPassword.dismiss();

                // Marks this session as unlocked. Other code can test validaPassword against "1".
                validaPassword = "1";

                EstatusDTO datosEstatus = null;
                BaseDaoEstatus conexionesEsta = new BaseDaoEstatus(this);
                List<EstatusDTO> listasEsta = null;
                listasEsta = conexionesEsta.ConsultarPttoDetalle(1);
                String monthEstatus = "";

                for (Object datoseSTATUS : listasEsta) {
                    EstatusDTO elementos = ((EstatusDTO) datoseSTATUS);

                    monthEstatus = String.valueOf(elementos.getEstatus());

                }

                // A status of "1" is moved to "2" on the first successful login. The welcome toast
                // appears only when that update succeeds, so a later login with status already "2"
                // closes the dialog silently.
                if (monthEstatus.equalsIgnoreCase("1")) {

                    datosEstatus = new EstatusDTO();//pasa los datos actitualizados
                    datosEstatus.setId(1);
                    datosEstatus.setEstatus("2");

                    boolean res = conexionesEsta.ActualizarEstatus(datosEstatus);

                    if (res == true) {



                        Log.e("validaP", validaPassword);
                        Toast.makeText(this, getResources().getString(R.string.Bienvenido),
                                Toast.LENGTH_SHORT).show();


                    } else {

                        Toast.makeText(this, getResources().getString(R.string.AccesoIncorrecto),
                                Toast.LENGTH_SHORT).show();
                    }

                }


            } else {
                Toast.makeText(
                        this,
                        getResources().getString(
                                R.string.UsuarioyContraseñaFallo),
                        Toast.LENGTH_SHORT).show();
            }


        }

    }




    /**
     * Builds the login dialog. The dialog shows promptView, so the buttons and EditTexts wired
     * here are the ones the user sees.
     */
    private void initiatePassword() {
        try {

            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            // Second inflation of the same layout. The theme colours below are applied to this
            // view's background.
            View layout = inflater.inflate(R.layout.consultapassword,
                    (ViewGroup) findViewById(R.id.popup_consulta_password));

            View promptView  = LayoutInflater.from(context).inflate(R.layout.consultapassword, null);

            // Build the dialog

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            // Assign the previously inflated view to the window
            alertDialogBuilder.setView(promptView);

            // referencias

            btnacceso = (Button) promptView
                    .findViewById(R.id.btnacceso);
            btnacceso.setOnClickListener(acceso);


            btnsaliracceso = (Button) promptView.findViewById(R.id.btnsaliracceso);
            btnsaliracceso.setOnClickListener(salir);


            editNombrePassword = (EditText) promptView.findViewById(R.id.editNombrePassword);
            editContrasenaPassword = (EditText) promptView.findViewById(R.id.editContrasenaPassword);


            BaseDaoColores conexionesColores = new BaseDaoColores(this);
            List<ColorDTO> listaCOlores = null;
            listaCOlores = conexionesColores.llenarColores();

            String colrEx = "";


            int col = liscol;

            Log.e("col num", col + "");

            for (Object datos : listaCOlores) {
                ColorDTO elementosE = ((ColorDTO) datos);
                colrEx = elementosE.getFondoColor();
                elementosE.getColorBoton();

            }

            // Same colour rules as the tip popup: col must be positive and the last colour row
            // decides.
            if (col > 0 && colrEx.equals("azul")) {

                layout.setBackgroundColor(Color.parseColor("#094fa4"));
                btnsaliracceso.setBackgroundResource(R.color.azul);
                btnacceso.setBackgroundResource(R.color.azul);

            }
            if (col > 0 && colrEx.equals("morado")) {

                layout.setBackgroundColor(Color.parseColor("#800080"));
                btnsaliracceso.setBackgroundResource(R.color.morado);
                btnacceso.setBackgroundResource(R.color.morado);

            }
            if (col > 0 && colrEx.equals("naranja")) {

                layout.setBackgroundColor(Color.parseColor("#f5891d"));


                btnsaliracceso.setBackgroundResource(R.color.naranja);
                btnacceso.setBackgroundResource(R.color.naranja);

            }

            if (col > 0 && colrEx.equals("turquesa")) {

                layout.setBackgroundColor(Color.parseColor("#7eb6bb"));


                btnsaliracceso.setBackgroundResource(R.color.turquesa);
                btnacceso.setBackgroundResource(R.color.turquesa);


            }
            if (col > 0 && colrEx.equals("rojo")) {

                layout.setBackgroundColor(Color.parseColor("#9E0000"));
                btnsaliracceso.setBackgroundResource(R.color.rojo);
                btnacceso.setBackgroundResource(R.color.rojo);

            }
            if (col > 0 && colrEx.equals("verde")) {

                layout.setBackgroundColor(Color.parseColor("#428b12"));
                btnsaliracceso.setBackgroundResource(R.color.verde);
                btnacceso.setBackgroundResource(R.color.verde);


            }
            if (col > 0 && colrEx.equals("negro")) {

                layout.setBackgroundColor(Color.parseColor("#000000"));
                btnsaliracceso.setBackgroundResource(R.color.colorgrisdegradado);
                btnacceso.setBackgroundResource(R.color.colorgrisdegradado);



            }


            // creating the alert dialog

            alertaPassword = alertDialogBuilder.show();

            // Touches outside cannot close the dialog, so it leaves only through the access or
            // exit buttons. Back can still cancel it.
            alertaPassword.setCanceledOnTouchOutside(false);


        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Legacy managed dialogs: ids 11 and 12 both open a date picker with the same listener,
     * starting from the stored year, month and day. Any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 11:
                return new DatePickerDialog(this, datePickerListener11,
                        year, month, day);
            case 12:
                return new DatePickerDialog(this, datePickerListener11, year,
                        month, day);
        }
        return null;
    }


    /**
     * Background import task. The progress dialog is bound to the activity context when the task
     * object is created.
     */
    class ImportaDatosFree extends AsyncTask<String, Void, Boolean> {



        private final ProgressDialog dialog = new ProgressDialog(MainActivity.this.ctx);
        // can use UI thread here
        protected void onPreExecute() {

            this.dialog.setMessage("Importando datos de la versión de prueba...");
            this.dialog.show();
        }




    }




}
