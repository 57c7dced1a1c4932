/*
 * Lists stored expenses in a grid and shows the details of the one whose id cell is tapped.
 * llenarGastos flattens the expenses into datosgrid, three cells per expense, and onItemClick maps
 * a tapped position back into that array, so both depend on the same three-cell layout. A tapped
 * id is looked up again through BaseDaoGastos.Consultar. Its concept, type, date, period and
 * rounded total are then written into the text views.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;

import java.text.DecimalFormat;
import java.util.List;

public class ConsultarGastos extends Activity implements AdapterView.OnItemClickListener {

	int vid;
	String[] datosgrid;
	Button btnMenudesdeGasto;
	TextView concepto, tipogastos, nomproveedores, rfcprov, totalfinal, base0, tua, nodeducible;
	TextView iva16, ieps, ish, base16, totfact, montosExentos;
	GridView verGastos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.consultargastos);
		concepto = (TextView) findViewById(R.id.concepto);
		tipogastos = (TextView) findViewById(R.id.tipogastos);
		nomproveedores = (TextView) findViewById(R.id.nomproveedores);
		rfcprov = (TextView) findViewById(R.id.rfcprov);
		totalfinal = (TextView) findViewById(R.id.totalfinal);
		verGastos = (GridView) findViewById(R.id.verGastos);
		verGastos.setOnItemClickListener(this);

		btnMenudesdeGasto = (Button) findViewById(R.id.btnMenudesdeGasto);

		llenarGastos();
	}

	public void llenarGastos() {

		BaseDaoGastos conexion = new BaseDaoGastos(this);
		List lista = conexion.llenarConsultaGastos();
		datosgrid = new String[lista.size() * 3];// tres celdas por gasto: id, concepto y fecha

		int contador = 0;

		// Expense k fills cells 3k, 3k+1 and 3k+2; for example, the second expense fills cells 3,
		// 4 and 5.
		for (Object listadoIndices : lista) {
			GastosDTO elementos = (GastosDTO) listadoIndices;
			datosgrid[contador] = String.valueOf(elementos.getId());
			datosgrid[contador + 1] = elementos.getConcepto();
			datosgrid[contador + 2] = elementos.getFecha();
			contador = contador + 3;
		}

		// A null concept or date is shown as "-" rather than as an empty cell.
		for (int a = 0; a < datosgrid.length; a++) {
			if (datosgrid[a] == null) {
				datosgrid[a] = "-";
			}
		}

		ArrayAdapter<String> adaptador;
		adaptador = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, datosgrid);
		verGastos.setAdapter(adaptador);
	}

	public void cerrar(View view) {

		this.finish();
		Intent i = new Intent(this, MenuGastos.class);
		startActivity(i);
	}// Metodo onclick para regresar al menu de gastos

	/**
	 * Returns true when Integer.valueOf can parse the text as an int. Text such as "-", empty text
	 * or a number outside the int range gives false.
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
		// concept or date cell does nothing.
		if (posicion % 3 == 0 && esnumero(datosgrid[posicion])) {
			vid = Integer.valueOf(datosgrid[posicion]);

			BaseDaoGastos conexiones = new BaseDaoGastos(this);
			List listas = conexiones.Consultar(vid);

			String medidas[] = new String[1];
			medidas[0] = "";


			// If several rows come back, each one overwrites the views in turn. If none come back,
			// the views keep showing the previous expense.
			for (Object listadoIndices : listas) {
				GastosDTO elementos1 = (GastosDTO) listadoIndices;

				final DecimalFormat formateador = new DecimalFormat("###,###.##");
				double tototal;
				concepto.setText(elementos1.getConcepto());
				tipogastos.setText(elementos1.getTipogasto());
				nomproveedores.setText(elementos1.getFecha());
				rfcprov.setText(elementos1.getPeriodo());

				Log.e("este es el monto exento en la consulta", "" + elementos1.getExenta());
				tototal = elementos1.getTotal();
				// Rounds to two decimals before formatting: 1234.567 becomes 1234.57 and is shown
				// as "1,234.57". The pattern also drops trailing zeros, so 1000.50 is shown as
				// "1,000.5".
				tototal = Math.rint(tototal * 100) / 100;
				totalfinal.setText(String.valueOf(formateador.format(tototal)));

			}

		}
		
	}
}
