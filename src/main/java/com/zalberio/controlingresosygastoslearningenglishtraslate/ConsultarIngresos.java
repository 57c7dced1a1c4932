/*
 * Lists stored incomes in a grid and shows the receipt number, date, period and rounded amount of
 * the income whose id cell is tapped. llenarIngresos writes three cells per income into datosgrid.
 * onItemClick relies on that layout and treats only positions divisible by three as ids. The
 * tapped id is looked up again through BaseDaoIngresos.Consultar before the text views are filled.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;

import java.text.DecimalFormat;
import java.util.List;

public class ConsultarIngresos extends Activity implements AdapterView.OnItemClickListener {

	int vid;
	String tipor;
	String[] datosgrid;
	Button btnmenu;
	TextView txtTOTAl, txtRFC;
	TextView txtretencionISR, txtretIVA, txtimporterecibo, textView1, textView3, txtivarecibo,textView4,textView5;
	TextView txtnumrecibo;
	GridView verIngresos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cunsultaingresos);
		txtTOTAl = (TextView) findViewById(R.id.txtTOTAl);
		txtRFC = (TextView) findViewById(R.id.txtRFC);
		textView1 = (TextView) findViewById(R.id.textView1);
		textView3 = (TextView) findViewById(R.id.textView3);
		textView4 = (TextView) findViewById(R.id.textView4);
		textView5 = (TextView) findViewById(R.id.textView5);
		verIngresos = (GridView) findViewById(R.id.verIngresos);
		verIngresos.setOnItemClickListener(this);
		btnmenu = (Button) findViewById(R.id.btnmenu);
		llenarIngresos();
	}

	public void llenarIngresos() {

		BaseDaoIngresos conexion = new BaseDaoIngresos(this);
		List lista = conexion.llenarConsultaIngresos();
		datosgrid = new String[lista.size() * 3];// tres celdas por ingreso: id, numero de recibo y fecha

		int contador = 0;
		for (Object listadoIndices : lista) {
			IngresosDTO elementos = (IngresosDTO) listadoIndices;
			// Income k fills cells 3k, 3k+1 and 3k+2; with two incomes, the second one's id sits
			// at position 3.
			datosgrid[contador] = String.valueOf(elementos.getId());
			datosgrid[contador + 1] = elementos.getNorecibo();
			datosgrid[contador + 2] = elementos.getFecha();
			contador = contador + 3;
		}
		// A null receipt number or date is shown as "-" rather than as an empty cell.
		for (int a = 0; a < datosgrid.length; a++) {
			if (datosgrid[a] == null) {
				datosgrid[a] = "-";
			}
		}

		ArrayAdapter<String> adaptador;
		adaptador = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, datosgrid);
		verIngresos.setAdapter(adaptador);
	}

	public void cerrar(View view) {

		this.finish();
		Intent i = new Intent(this, MenuIngresos.class);
		startActivity(i);
	}// Metodo onclick para regresar al menu de ingresos

	/**
	 * Accepts only text that Integer.valueOf can parse as an int. Anything else, including "-" or
	 * an out-of-range number, returns false.
	 */
	private boolean esnumero(String cadena) {
		try {
			Integer.valueOf(cadena);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int posicion, long id) {
		// Only the id cells (every third cell, starting at the first) are used, so tapping a
		// receipt or date cell does nothing.
		if (posicion % 3 == 0 && esnumero(datosgrid[posicion])) {
			vid = Integer.valueOf(datosgrid[posicion]);

			BaseDaoIngresos conexiones = new BaseDaoIngresos(this);
			List listas = conexiones.Consultar(vid);

			String medidas[] = new String[1];
			medidas[0] = "";

			// Each returned row overwrites the views, so the last one is shown. An empty result
			// leaves the previous income on screen.
			for (Object listadoIndices : listas) {
				IngresosDTO elementos1 = (IngresosDTO) listadoIndices;

				final DecimalFormat formateador = new DecimalFormat("###,###.##");
				double montodes;
				textView1.setText(elementos1.getNorecibo());
				textView3.setText(elementos1.getFecha());
				textView4.setText(elementos1.getPeriodo());

				montodes = elementos1.getImporte();
				// Keeps two decimals: 2500.456 becomes 2500.46 and is shown as "2,500.46". The
				// pattern omits trailing zeros, so 2500.10 appears as "2,500.1".
				montodes = Math.rint(montodes * 100) / 100;
				textView5.setText(String.valueOf(formateador.format(montodes)));

			}

		}
	}
}
