/*
 * Lets the user pick an expense category from a spinner and save a budget amount for it. A new
 * budget-detail row is inserted when none exists for that category, and the existing row is
 * updated by id otherwise. onCreate wires the views, fills the spinner from the stored categories
 * of each expense type in tipoGasto, and applies the saved color theme through consultaColores and
 * cambiaColor. The spinner listener writes the chosen text into tipo and the matching row id into
 * idPtto, and onClick reads both, so a selection must come before saving. The back key, the menu
 * button and the arrow image each finish this screen and open MainActivity.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoCateGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoPttoDetalle;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.CateGastoDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PttoDetalleDTO;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AsignarPttoDetalle extends Activity implements View.OnClickListener {

    Button btnasigpttodetalle, btnmainmenufromptodetalle;
    /**
     * Spinner labels, with index 0 reserved for the prompt text; kept index-for-index with
     * ImagenSpinner so each label is drawn with its own icon.
     */
    String ConceptoSpinner[];
    /**
     * Text of the current spinner entry; empty until a selection is made, and equal to the prompt
     * text when entry 0 is chosen.
     */
    String tipo = "";
    int ImagenSpinner[];
    Spinner spinneragregarpttodetalle;
    EditText montopttodetalle;
    String strDate = "";
    double pttoFi=0;
    /**
     * Id of the last row returned for the selected concept; only rewritten when that query returns
     * rows, and sent as the key of the update in onClick.
     */
    int idPtto = 0;
    /**
     * Built at field initialization with this activity as its context, before onCreate runs.
     */
    BaseDaoColores conexionesColores = new BaseDaoColores(this);
    List listasColores;
    /**
     * Number of stored color rows; cambiaColor applies a theme only when this is above zero.
     */
    int liscol =0;
    private ImageView img_flecha;

    /**
     * Default names that are replaced in onCreate by the resource array; each name is the key used
     * to query the categories of one expense type.
     */
    String tipoGstosCategorias[] = { "Gastos Financieros", "Gastos por Servicios", "Gastos por Entretenimientos",
            "Gastos Primordiales", "Gastos de Viajes", "Gastos de Vestimenta", "Gastos por Educación" };

    /**
     * Holds the prompt string so onClick can reject the prompt entry as a concept.
     */
    String varMensaje = "";
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agregarpttodetallado);
        // Must run before tipoGasto, which loops over this array to query the categories.
        tipoGstosCategorias = getResources().getStringArray(R.array.tipoGstosCategorias);
        img_flecha = (ImageView) findViewById(R.id.img_flecha);
        img_flecha.setOnClickListener(this);
        setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        montopttodetalle = (EditText)findViewById(R.id.montopttodetalle);
        spinneragregarpttodetalle = (Spinner)findViewById(R.id.spinneragregarpttodetalle);

        btnasigpttodetalle = (Button)findViewById(R.id.btnasigpttodetalle);
        btnasigpttodetalle.setOnClickListener(this);

        btnmainmenufromptodetalle = (Button)findViewById(R.id.btnmainmenufromptodetalle);
        btnmainmenufromptodetalle.setOnClickListener(this);


        // Runs after the spinner and buttons are looked up, because tipoGasto sets the spinner
        // adapter and cambiaColor recolors the buttons.
        tipoGasto();
        consultaColores();
        setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);



    }


    /**
     * Builds the spinner in two passes: the first only counts the categories of each expense type
     * to size the arrays, and the second copies labels and icons into them. For example, if the
     * types hold 2, 0 and 3 categories and the rest none, the arrays get 5 + 1 = 6 slots, with
     * slot 0 for the prompt.
     */
    public void tipoGasto(){
        BaseDaoDeudas conexionesDeudas = new BaseDaoDeudas(this);
        List listasDeudas = conexionesDeudas.llenarConsultaDeudas();

        final BaseDaoCateGastos conexiones1 = new BaseDaoCateGastos(this);
        int contadorCategoriasIngreso=0;
        int yy=0;
        for(yy=0; yy<tipoGstosCategorias.length; yy++) {
            List listaTipoGastos = conexiones1.ConsultarPorIngresos(tipoGstosCategorias[yy]);
            contadorCategoriasIngreso+=listaTipoGastos.size();
        }
        // The extra slot holds the prompt, so category entries start at index 1.
        ConceptoSpinner = new String[contadorCategoriasIngreso + 1];
        ImagenSpinner = new int[contadorCategoriasIngreso + 1];
        int contadordeudas = 1;

        ConceptoSpinner[0] = getResources().getString(R.string.Seleccioneungasto);
        varMensaje = getResources().getString(R.string.Seleccioneungasto);
        ImagenSpinner[0] = R.drawable.nuevascarrito;

        // The second pass queries again and writes from index 1 onward, which only fits the arrays
        // if it returns the same rows as the counting pass.
        for(yy=0; yy<tipoGstosCategorias.length; yy++) {
            List listaTipoGastos = conexiones1.ConsultarPorIngresos(tipoGstosCategorias[yy]);
            for (Object datos : listaTipoGastos) {
                final CateGastoDTO elementosIng = (CateGastoDTO) datos;
                String strIdIng = String.valueOf(elementosIng.getId());
                String strMetIng = elementosIng.getStrCategoria();
                String strAnotaIng = elementosIng.getStrTipoGasto();
                ConceptoSpinner[contadordeudas] = elementosIng.getStrCategoria();
                String strVeriCategoria = Integer.toString(elementosIng.getStrImagen());
                // Stored at the same index as the label so getCustomView can pair text and icon by
                // position.
                ImagenSpinner[contadordeudas] = elementosIng.getStrImagen();
                contadordeudas++;
            }
        }

        ArrayAdapter<String> adapterCuotas = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item,
                ConceptoSpinner);

        final BaseDaoPttoDetalle conexiones = new BaseDaoPttoDetalle(this);
        // The custom adapter draws each entry with its icon from ImagenSpinner.
        MyAdapterPtto adaptermeto = new AsignarPttoDetalle.MyAdapterPtto(AsignarPttoDetalle.this, R.layout.row, ConceptoSpinner);
        spinneragregarpttodetalle.setAdapter(adaptermeto);
        spinneragregarpttodetalle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View view,int pos, long id) {
                tipo = "";
                // The item is the String at that position of ConceptoSpinner, so tipo becomes the
                // label itself.
                Object item = parent.getItemAtPosition(pos);
                tipo = String.valueOf(item);

                if (!tipo.equals("")) {

                    // Loops over the stored rows for this concept and keeps the id of the last
                    // one. Unlike the listeners installed after a save, this one does not put the
                    // stored amount into the amount field.
                    List listas = conexiones.ConsultarPttoDetalle(tipo);


                    for (Object datos1pttodetalle : listas) {
                        final PttoDetalleDTO elementosPttoDetalle = (PttoDetalleDTO) datos1pttodetalle;
                        double montoDetalle = elementosPttoDetalle.getMonto();
                        idPtto = elementosPttoDetalle.getId();

                    }

                }



            }



            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //Haz algo si no hay elemento ninguno seleccionado (opcional)
            }
        });
    }






    /**
     * Loads the saved color rows and caches their count; the theme is applied only if at least one
     * row exists.
     */
    private void consultaColores() {

        listasColores = conexionesColores.llenarColores();
        liscol = listasColores.size();

        if (liscol>0) {
            cambiaColor();
        }

    }

    /**
     * Queries the colors again and keeps the background and button names of the last row. Each
     * known background name gets a fixed fill for the root layout and a matching color resource
     * for both buttons. If no name matches, including when the list is empty and colorFondo stays
     * "", the layout keeps its defaults.
     */
    public void cambiaColor() {
        String colores="";

        final BaseDaoColores conexiones = new BaseDaoColores(this);
        List listas = conexiones.llenarColores();

        String colorFondo = "";

        int col = liscol;
        Log.e("col num", col + "");
        for (Object datos2 : listas) {
            final ColorDTO elementosE = (ColorDTO) datos2;
            colorFondo = elementosE.getFondoColor();
            colores = elementosE.getColorBoton();
        }

        RelativeLayout li = (RelativeLayout)findViewById(R.id.ventana_ptto_detalle);

        if (col>0 && colorFondo.equals("azul")) {
            li.setBackgroundColor (Color.parseColor("#094fa4"));
            btnasigpttodetalle.setBackgroundResource(R.color.azul);
            btnmainmenufromptodetalle.setBackgroundResource(R.color.azul);


        }
        if (col>0 && colorFondo.equals("morado")) {
            li.setBackgroundColor(Color.parseColor("#800080"));
            btnasigpttodetalle.setBackgroundResource(R.color.morado);
            btnmainmenufromptodetalle.setBackgroundResource(R.color.morado);



        }
        if (col>0 && colorFondo.equals("naranja")) {
            li.setBackgroundColor(Color.parseColor("#f5891d"));
            btnasigpttodetalle.setBackgroundResource(R.color.naranja);
            btnmainmenufromptodetalle.setBackgroundResource(R.color.naranja);


        }
        if (col>0 && colorFondo.equals("turquesa")) {
            li.setBackgroundColor(Color.parseColor("#7eb6bb"));
            btnasigpttodetalle.setBackgroundResource(R.color.turquesa);
            btnmainmenufromptodetalle.setBackgroundResource(R.color.turquesa);


        }
        if (col>0 && colorFondo.equals("rojo")) {
            li.setBackgroundColor(Color.parseColor("#9E0000"));
            btnasigpttodetalle.setBackgroundResource(R.color.rojo);
            btnmainmenufromptodetalle.setBackgroundResource(R.color.rojo);


        }
        if (col>0 && colorFondo.equals("verde")) {
            li.setBackgroundColor(Color.parseColor("#428b12"));
            btnasigpttodetalle.setBackgroundResource(R.color.verde);
            btnmainmenufromptodetalle.setBackgroundResource(R.color.verde);


        }
        // Black is the only theme whose buttons use the gray gradient color instead of a color of
        // the same name.
        if (col>0 && colorFondo.equals("negro")) {
            li.setBackgroundColor(Color.parseColor("#000000"));
            btnasigpttodetalle.setBackgroundResource(R.color.colorgrisdegradado);
            btnmainmenufromptodetalle.setBackgroundResource(R.color.colorgrisdegradado);


        }
    }
    @Override
    public void onBackPressed() {
        // Finishes this screen and starts MainActivity, so back leads to the main menu rather than
        // to whatever screen is below.
        finish();
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    @Override
    public void onClick(View v) {

        // Compares the clicked view's id with the id of the view found by the same resource id, so
        // this branch runs for the save button.
        if (v.getId()== findViewById(R.id.btnasigpttodetalle).getId()) {

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Today's date as a four-digit year, two-digit month and two-digit day separated by
            // hyphens, stored with the row.
            strDate = sdf.format(c.getTime());
            String pttoFinan = montopttodetalle.getText().toString();

            BaseDaoPttoDetalle base = new BaseDaoPttoDetalle(this);
            PttoDetalleDTO datos = new PttoDetalleDTO();
            // Whether rows already exist for the selected concept decides between the insert
            // branch and the update branch.
            List listas = base.ConsultarPttoDetalle(tipo);

            int listCount = listas.size();


            final BaseDaoPttoDetalle conexiones1 = new BaseDaoPttoDetalle(this);


            if (listCount==0){
                // Rejects both "no selection yet" (empty) and the prompt entry at index 0.
                if(!tipo.equals("") && !tipo.equals(varMensaje)){
                    if(!pttoFinan.equals("") ){
                        try {
                            // Accepts text like "12.5" (12.5); text like "12,5" throws, shows the
                            // amount message and returns before anything is written.
                            pttoFi=Double.parseDouble(pttoFinan);
                        } catch (NumberFormatException e) {
                            Toast.makeText(this, getResources().getString(R.string.Debeagregarunmonto), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        datos.setFechaAsignacion(strDate);
                        // New rows are saved with status "1".
                        datos.setEstatus("1");
                        datos.setConcepto(tipo);
                        datos.setMonto(pttoFi);

                        // On success the field is cleared and a new adapter and listener are
                        // installed; setting a new adapter returns the spinner to its first entry.
                        if(base.insertaPttoDetalle(datos)) {
                            Toast.makeText(this, getResources().getString(R.string.GuardoPttoDetalle), Toast.LENGTH_SHORT).show();

                            montopttodetalle.setText("");
                            MyAdapterPtto adaptermeto = new AsignarPttoDetalle.MyAdapterPtto(AsignarPttoDetalle.this, R.layout.row, ConceptoSpinner);
                            spinneragregarpttodetalle.setAdapter(adaptermeto);
                            // Unlike the first listener, this one writes the stored amount of the
                            // last matching row into the amount field, so the user sees the
                            // current budget for the concept they pick.
                            spinneragregarpttodetalle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                                    tipo = "";
                                    Object item = parent.getItemAtPosition(pos);
                                    tipo = String.valueOf(item);

                                    if (!tipo.equals("")) {
                                        double montoDetalle = 0;
                                        List listas = conexiones1.ConsultarPttoDetalle(tipo);


                                        for (Object datos1pttodetalle : listas) {
                                            final PttoDetalleDTO elementosPttoDetalle = (PttoDetalleDTO) datos1pttodetalle;
                                            montoDetalle = elementosPttoDetalle.getMonto();
                                            idPtto = elementosPttoDetalle.getId();

                                        }

                                        // Concatenating with "" formats the double, so 0 shows as
                                        // "0.0" when no row matches.
                                        montopttodetalle.setText(""+montoDetalle);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                    //Haz algo si no hay elemento ninguno seleccionado (opcional)
                                }
                            });


                        }

                        else{
                            Toast.makeText(this, getResources().getString(R.string.ErrorGenerico), Toast.LENGTH_SHORT).show();

                        }



                    }else{Toast.makeText(this, getResources().getString(R.string.Debeagregarunmonto), Toast.LENGTH_SHORT).show();}

                }else{Toast.makeText(this, getResources().getString(R.string.SeleccionarTipoGasto), Toast.LENGTH_SHORT).show();}
            }//listcount=0
            else{
                // In this branch only an empty tipo is rejected, and a parse failure shows the
                // generic error message instead of the amount message.
                if(!tipo.equals("")){
                    if(!pttoFinan.equals("") ){
                        try {
                            pttoFi=Double.parseDouble(pttoFinan);
                        } catch (NumberFormatException e) {
                            Toast.makeText(this, getResources().getString(R.string.ErrorGenerico), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Uses the id captured by the spinner listener for this concept to pick
                        // the row to update.
                        datos.setId(idPtto);
                        datos.setFechaAsignacion(strDate);
                        datos.setEstatus("1");
                        datos.setConcepto(tipo);
                        datos.setMonto(pttoFi);

                        // On success the screen is reset in the same way as after an insert, with
                        // the listener that loads stored amounts.
                        if(base.ActualizarPttoDetalle(datos)) {
                            Toast.makeText(this, getResources().getString(R.string.ActualizoPttoDetalle), Toast.LENGTH_SHORT).show();

                            montopttodetalle.setText("");
                            MyAdapterPtto adaptermeto = new AsignarPttoDetalle.MyAdapterPtto(AsignarPttoDetalle.this, R.layout.row, ConceptoSpinner);
                            spinneragregarpttodetalle.setAdapter(adaptermeto);
                            spinneragregarpttodetalle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                                    tipo = "";
                                    Object item = parent.getItemAtPosition(pos);
                                    tipo = String.valueOf(item);

                                    if (!tipo.equals("")) {
                                        double montoDetalle = 0;
                                        List listas = conexiones1.ConsultarPttoDetalle(tipo);


                                        for (Object datos1pttodetalle : listas) {
                                            final PttoDetalleDTO elementosPttoDetalle = (PttoDetalleDTO) datos1pttodetalle;
                                            montoDetalle = elementosPttoDetalle.getMonto();
                                            idPtto = elementosPttoDetalle.getId();

                                        }

                                        montopttodetalle.setText(""+montoDetalle);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                    //Haz algo si no hay elemento ninguno seleccionado (opcional)
                                }
                            });


                        }

                        else{
                            Toast.makeText(this, getResources().getString(R.string.ErrorGenerico), Toast.LENGTH_SHORT).show();

                        }



                    }else{Toast.makeText(this, getResources().getString(R.string.ErrorGenerico), Toast.LENGTH_SHORT).show();}

                }else{Toast.makeText(this, getResources().getString(R.string.SeleccionarTipoGasto), Toast.LENGTH_SHORT).show();}

            }
        }//btnasigpttodetalle
        // The menu button leaves this screen for MainActivity.
        if (v.getId()== findViewById(R.id.btnmainmenufromptodetalle).getId()) {
            finish();
            Intent linsertar = new Intent(this, MainActivity.class);
            startActivity(linsertar);

        }

        // Swaps the arrow to its back image, then leaves after a 100 ms delay, so the changed
        // image can be drawn first; the task runs on the Timer's own thread, not the UI thread.
        if (v.getId()== findViewById(R.id.img_flecha).getId()) {

            img_flecha.setImageResource(R.drawable.flecha_back);
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    finish();
                    Intent linsertar = new Intent(AsignarPttoDetalle.this, MainActivity.class);
                    startActivity(linsertar);
                }
            };
            Timer timer = new Timer();
            timer.schedule(task, 100);

        }


    }//Onclick



    /**
     * Inner, non-static adapter, so it reads the outer ConceptoSpinner and ImagenSpinner arrays
     * directly; the array given to super also decides how many entries the spinner shows.
     */
    public class MyAdapterPtto extends ArrayAdapter<String> {

        public MyAdapterPtto(Context context, int textViewResourceId,
                             String[] objects) {
            super(context, textViewResourceId, objects);
        }

        /**
         * The open dropdown uses the same row layout as the closed spinner.
         */
        @Override
        public View getDropDownView(int position, View convertView,
                                    ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        /**
         * Inflates a new row on every call instead of reusing convertView, then sets the label and
         * icon found at the same position of the two parallel arrays.
         */
        public View getCustomView(int position, View convertView,
                                  ViewGroup parent) {

            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.row, parent, false);
            TextView label = (TextView) row.findViewById(R.id.company);
            label.setText(ConceptoSpinner[position]);
            ImageView icon = (ImageView) row.findViewById(R.id.image);
            icon.setImageResource(ImagenSpinner[position]);

            return row;
        }


    }
}
