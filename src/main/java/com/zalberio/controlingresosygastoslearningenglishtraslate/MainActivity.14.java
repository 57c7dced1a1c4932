package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoCateGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoDeudas;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoIngresos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.CateGastoDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.FormaPagoDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MovimientosDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;

/**
 * Activity that holds the import task and the two spinner adapters. The content URIs below each
 * name a separate provider authority, so each table is read through its own provider.
 */
public class MainActivity extends Activity implements View.OnClickListener {
	static final String id = "id";
	static final Uri CONTENT_URI = Uri.parse("content://com.zalberio.controlingresosygastosDiez/"+ "gastos");
	static final Uri CONTENT_URI_FORMA = Uri.parse("content://com.zalberio.controlingresosygastosDiezForma/"+ "formaP");
	static final Uri CONTENT_URI_INGRESO = Uri.parse("content://com.zalberio.controlingresosygastosDiezIngresos/"+ "ingresos");
	private MovimientosDTO datos;
	final Context context = this;
	Context ctx=this;
	private int year;
	static final Uri CONTENT_URI_DEUDAS = Uri.parse("content://com.zalberio.controlingresosygastosDiezDeudas/"+ "deudas");
	static final Uri CONTENT_URI_PAGOS = Uri.parse("content://com.zalberio.controlingresosygastosDiezPagos/"+ "pagos");
	static final Uri CONTENT_URI_AHORRO = Uri.parse("content://com.zalberio.controlingresosygastosDiezAhorros/"+ "ahorros");
	static final Uri CONTENT_URI_CATEGORIA = Uri.parse("content://com.zalberio.controlingresosygastosDiezCateGastos/"+ "gastoscate");
	String[] periodos;
	String[] decimales=new String[]{"1,000.00","1.000,00"};

	/**
	 * Copies expense, income, debt, payment, savings and category rows from the provider URIs into
	 * the local DAOs. The steps run in a fixed order inside one try block. Any exception stops the
	 * whole import and returns false, and rows already inserted by earlier steps stay in place.
	 */
	class ImportaDatosFree extends AsyncTask<String, Void, Boolean> {
		private final ProgressDialog dialog = new ProgressDialog(
				MainActivity.this.ctx);

		@Override
		protected Boolean doInBackground(String... args) {

			try {
				// Each DTO is created once and reused for every row of its section. Every setter
				// is called again for each row, so if a setter is skipped, the value from the
				// previous row is written again.
				BaseDaoIngresos base= new BaseDaoIngresos(MainActivity.this);
				IngresosDTO datos= new IngresosDTO();
				BaseDaoGastos baseGastos= new BaseDaoGastos(MainActivity.this);
				GastosDTO datosGastos= new GastosDTO();
				BaseDaoDeudas baseDeudas= new BaseDaoDeudas(MainActivity.this);
				DeudaDTO datosDeudas=new DeudaDTO();
				PagosDTO datosPagos=new PagosDTO();
				AhorroDTO datosAhorros=new AhorroDTO();
				new FormaPagoDTO();
				BaseDaoCateGastos baseCate=new BaseDaoCateGastos(MainActivity.this);
				CateGastoDTO datosCate=new CateGastoDTO();
				
				Log.e("resultado", "0");
				
				// GASTOS INICIO
				String[] projection = new String[] { "id",
						 "fecha", "concepto",
						"tipogasto", "total"};
				Uri clientesUri = CONTENT_URI;
				
				// A null cursor from the provider would throw here, and the catch block turns that
				// into a failed import.
				Cursor cur = getContentResolver().query(clientesUri, projection, null, null,
						null);

				if (cur.moveToFirst()) {
					int colid = cur.getColumnIndex("id");
					int colfecha = cur.getColumnIndex("fecha");
					int colconceptol = cur.getColumnIndex("concepto");
					int coltipogasto = cur.getColumnIndex("tipogasto");
					int coltotal = cur.getColumnIndex("total");
					
					do {
						// The payment method defaults to this value when no row in the
						// payment-method table has a matching idyTipo.
						String formaPago_formsa = "Efectivo";
						String[] projectionGastoForma = new String[] { "id",
								 "idyTipo",
								"concepto", "formaPago"};
						Uri clientesUriFormaPago = CONTENT_URI_FORMA;
						// The payment-method and category tables are queried again for every
						// expense row, so the cost grows with rows times table size.
						Cursor curForma = getContentResolver().query(clientesUriFormaPago, projectionGastoForma, null, null,
								null);
						String identificador = cur.getString(colid);
						String fechaGasto = cur.getString(colfecha);
						String conceptoGasto = cur.getString(colconceptol);
						String tipoGastos = cur.getString(coltipogasto);
						String totalGasto = cur.getString(coltotal);
						
						// The join key is the source id with "Gasto" appended. For example, id 12
						// matches an idyTipo of "12gasto" in any letter case.
						String id_gasto = identificador+"Gasto";
						if (curForma.moveToFirst()) {
							int colidforma = curForma.getColumnIndex("id");
							int colidyTipo = curForma.getColumnIndex("idyTipo");
							curForma.getColumnIndex("concepto");
							int colformaPago = curForma.getColumnIndex("formaPago");

						// The loop does not stop at the first match. If several rows match, the
						// last one's formaPago is kept.
						do {
							curForma.getString(colidforma);
							String idyTipoForma = curForma.getString(colidyTipo);
							if(idyTipoForma.equalsIgnoreCase(id_gasto)){
								
								formaPago_formsa= curForma.getString(colformaPago);
								}
						} while (curForma.moveToNext());
						}
						
						
						// The image stays 0 when no category name matches tipogasto.
						int resIDImagenGasto = 0;
						//RECUMERAR NOMBRE DE LA CATEGORIA Y RECUPERAR LA IMAGEN
						String[] projectionCategorias = new String[] { "id",
								"strTipoGasto",
								"strCategoria", "strImagen"};
						Uri clientesUriCate = CONTENT_URI_CATEGORIA;
						Cursor curCate = getContentResolver().query(clientesUriCate, projectionCategorias, null, null,
								null);
						if (curCate.moveToFirst()) {
							int colconceptoImagen = curCate.getColumnIndex("strCategoria");
							int colImagen = curCate.getColumnIndex("strImagen");


						do {
							
							String conceptoPago = curCate.getString(colconceptoImagen);
							String totalPago = curCate.getString(colImagen);
							// Category names are compared to the expense type ignoring case. As
							// with the payment method, the last matching category wins.
							if(conceptoPago.equalsIgnoreCase(tipoGastos)){
								String mDrawableName = totalPago+"";
								// getIdentifier treats the stored strImagen as a drawable name and
								// returns 0 when no such resource exists. The literal comparisons
								// below then replace that result with a fixed drawable when the
								// stored text equals one of the listed strings exactly.
								resIDImagenGasto = getResources().getIdentifier(mDrawableName , "drawable", getPackageName());
								if(totalPago.equals("2130837610")){
									resIDImagenGasto=R.drawable.an_ic_check_off;
								}
								if(totalPago.equals("2130837611")){
									resIDImagenGasto=R.drawable.an_ic_check_on;
								}
								if(totalPago.equals("2130837612")){
									resIDImagenGasto=R.drawable.an_ic_radiobutton_off;
								}
								if(totalPago.equals("2130837613")){
									resIDImagenGasto=R.drawable.an_ic_radiobutton_on;
								}
								if(totalPago.equals("2130837614")){
									resIDImagenGasto=R.drawable.analisis2;
								}
								if(totalPago.equals("2130837615")){
									resIDImagenGasto=R.drawable.apagar;
								}
								if(totalPago.equals("2130837616")){
									resIDImagenGasto=R.drawable.asignappto;
								}
								if(totalPago.equals("2130837619")){
									resIDImagenGasto=R.drawable.asigpttoglobal;
								}
								if(totalPago.equals("2130837620")){
									resIDImagenGasto=R.drawable.autobus;
								}
								if(totalPago.equals("2130837621")){
									resIDImagenGasto=R.drawable.avion;
								}
								if(totalPago.equals("2130837622")){
									resIDImagenGasto=R.drawable.babero;
								}
								if(totalPago.equals("2130837623")){
									resIDImagenGasto=R.drawable.basedatos;
								}
								if(totalPago.equals("2130837625")){
									resIDImagenGasto=R.drawable.batatita;
								}
								if(totalPago.equals("2130837630")){
									resIDImagenGasto=R.drawable.bolsa;
								}
								if(totalPago.equals("2130837631")){
									resIDImagenGasto=R.drawable.bolsadinerocien;
								}
								if(totalPago.equals("2130837632")){
									resIDImagenGasto=R.drawable.bolsadinerocincuenta;
								}
								if(totalPago.equals("2130837633")){
									resIDImagenGasto=R.drawable.bolsamoneycien;
								}
									
								if(totalPago.equals("2130837635")){
									resIDImagenGasto=R.drawable.bovedacincien;
								}
								if(totalPago.equals("2130837636")){
									resIDImagenGasto=R.drawable.bovedacincuenta;
								}
								if(totalPago.equals("2130837638")){
									resIDImagenGasto=R.drawable.builletescincuenta;
								}
								if(totalPago.equals("2130837639")){
									resIDImagenGasto=R.drawable.cajafuertecombinacioncincuenta;
								}
								if(totalPago.equals("2130837640")){
									resIDImagenGasto=R.drawable.calc;
								}
								if(totalPago.equals("2130837641")){
									resIDImagenGasto=R.drawable.calcbuttons;
								}
								if(totalPago.equals("2130837643")){
									resIDImagenGasto=R.drawable.calcucien;
								}
								if(totalPago.equals("2130837644")){
									resIDImagenGasto=R.drawable.calcucincuenta;
								}
									
								if(totalPago.equals("2130837648")){
									resIDImagenGasto=R.drawable.carreola;
								}
								if(totalPago.equals("2130837649")){
									resIDImagenGasto=R.drawable.carteracincien;
								}
								if(totalPago.equals("2130837650")){
									resIDImagenGasto=R.drawable.carteracincuenta;
								}
								if(totalPago.equals("2130837652")){
									resIDImagenGasto=R.drawable.carteramonedascincuenta;
								}
								if(totalPago.equals("2130837653")){
									resIDImagenGasto=R.drawable.cena;
								}
								if(totalPago.equals("2130837654")){
									resIDImagenGasto=R.drawable.cepillo;
								}
								if(totalPago.equals("2130837655")){
									resIDImagenGasto=R.drawable.chupon;
								}
								if(totalPago.equals("2130837656")){
									resIDImagenGasto=R.drawable.colegiatura;
								}
								if(totalPago.equals("2130837657")){
									resIDImagenGasto=R.drawable.collarnegro;
								}
								if(totalPago.equals("2130837658")){
									resIDImagenGasto=R.drawable.colores;
								}
								
								if(totalPago.equals("2130837663")){
									resIDImagenGasto=R.drawable.consumo;
								}
								if(totalPago.equals("2130837664")){
									resIDImagenGasto=R.drawable.corrector;
								}
								if(totalPago.equals("2130837665")){
									resIDImagenGasto=R.drawable.creditos;
								}
								if(totalPago.equals("2130837666")){
									resIDImagenGasto=R.drawable.cremacorporal;
								}
								if(totalPago.equals("2130837667")){
									resIDImagenGasto=R.drawable.cuenta_origen_con_flechas;
								}
								if(totalPago.equals("2130837668")){
									resIDImagenGasto=R.drawable.delineador;
								}
								if(totalPago.equals("2130837672")){
									resIDImagenGasto=R.drawable.esferaroja;
								}
								
									
								if(totalPago.equals("2130837642")){
									resIDImagenGasto=R.drawable.calcetines;
								}
								
								
							}
						} while (curCate.moveToNext());
						}
						datosGastos.setFecha(fechaGasto);
						datosGastos.setConcepto(conceptoGasto);
						datosGastos.setTipogasto(tipoGastos);
						datosGastos.setFormaPago(formaPago_formsa);
						// A null or non-numeric total throws here and aborts the rest of the
						// import.
						datosGastos.setTotal(Double.parseDouble(totalGasto));
						datosGastos.setImage(resIDImagenGasto);
						// A false result is only logged. The loop carries on with the next row.
						boolean resultado = baseGastos.insertagastos(datosGastos);
						if (resultado) {
							Log.e("resultado","Se guardó el gasto correctamente...");
						} else{
							Log.e("resultado", "Error al guardar Gastos varifique datos...");
						}						
						
						
						Log.e("resultado", "Gastos: " + identificador + " - "
								+ fechaGasto + " - " + conceptoGasto + "\n");
					} while (cur.moveToNext());
				}
				// GASTOS FIN
				// INGRESOS INICIO
				String[] projectionIngreso = new String[] { "id",
						 "fecha", "norecibo",
						"rfc", "importe"};
				Uri clientesUriIngreso = CONTENT_URI_INGRESO;
				Cursor curIngreso = getContentResolver().query(clientesUriIngreso, projectionIngreso, null, null,
						null);
				// This image id is declared outside the row loop. It is reset only when a category
				// matches, so a row with no matching category keeps the value from the last row
				// that did match.
				int resIDImagen = 0;
				if (curIngreso.moveToFirst()) {
					int colid = curIngreso.getColumnIndex("id");
					int colfecha = curIngreso.getColumnIndex("fecha");
					int colconceptol = curIngreso.getColumnIndex("norecibo");
					int coltipogasto = curIngreso.getColumnIndex("rfc");
					int coltotal = curIngreso.getColumnIndex("importe");

					do {
						String identificadorIngreso = curIngreso.getString(colid);
						String fechaIngreso = curIngreso.getString(colfecha);
						String conceptoIngreso = curIngreso.getString(colconceptol);
						String tipoIngreso = curIngreso.getString(coltipogasto);
						String totalIngreso = curIngreso.getString(coltotal);
						
						
				//RECUMERAR NOMBRE DE LA CATEGORIA Y RECUPERAR LA IMAGEN
				String[] projectionCategorias = new String[] { "id",
						"strTipoGasto",
						"strCategoria", "strImagen"};
				Uri clientesUriCate = CONTENT_URI_CATEGORIA;
				ContentResolver crCate = getContentResolver();
				Cursor curCate = crCate.query(clientesUriCate, projectionCategorias, null, null,
						null);
				if (curCate.moveToFirst()) {
					int colconceptoImagen = curCate.getColumnIndex("strCategoria");
					int colImagen = curCate.getColumnIndex("strImagen");


				do {
					
					String conceptoPago = curCate.getString(colconceptoImagen);
					String totalPago = curCate.getString(colImagen);
					// Income rows are matched to categories through their rfc column, not through
					// a type column.
					if(conceptoPago.equalsIgnoreCase(tipoIngreso)){
						String mDrawableName = totalPago+"";
						// The income mapping checks a different set of literal strings than the
						// expense mapping. Any other stored value keeps the getIdentifier result.
						resIDImagen = getResources().getIdentifier(mDrawableName , "drawable", getPackageName());
						
						
						
						if(totalPago.equals("2130837661")){
							resIDImagen=R.drawable.consmovfrec;
						}
						if(totalPago.equals("2130837659")){
							resIDImagen=R.drawable.combi;
						}
						if(totalPago.equals("2130837634")){
							resIDImagen=R.drawable.bolsamoneycincuenta;
						}
						if(totalPago.equals("2130837660")){
							resIDImagen=R.drawable.comida;
						}
						if(totalPago.equals("2130837671")){
							resIDImagen=R.drawable.esferaamarilla;
						}
						
							
						if(totalPago.equals("2130837669")){
							resIDImagen=R.drawable.desayuno;
						}
						if(totalPago.equals("2130837670")){
							resIDImagen=R.drawable.elicoptero;
						}
						if(totalPago.equals("2130837637")){
							resIDImagen=R.drawable.brochas;
						}
						if(totalPago.equals("2130837624")){
							resIDImagen=R.drawable.basemaquillaje;
						}
						if(totalPago.equals("2130837646")){
							resIDImagen=R.drawable.calculadoracincuenta;
						}
						if(totalPago.equals("2130837647")){
							resIDImagen=R.drawable.camstros;
						}
					}

				} while (curCate.moveToNext());
				}
				
				
				// The receipt number is stored through setNorecibo, and rfc through setRfc,
				// mirroring the source columns.
				datos.setNorecibo(conceptoIngreso);
				
				datos.setRfc(tipoIngreso);
				datos.setImage(resIDImagen);
				datos.setFecha(fechaIngreso);
				// importe must parse as a double, otherwise the import stops here.
				datos.setImporte(Double.parseDouble(totalIngreso));
				//LLAMAR EL METODO QUE LA AGREGAS
				boolean res = base.insertaingresos(datos);
				if (res) {
					Log.e("resultado","Se guardó el ingreso correctamente...");
				} else{
					Log.e("resultado", "Error al guardar Ingreso varifique datos...");
				}
				
						Log.e("resultado", "Ingresos: " + identificadorIngreso + " - "
								+ fechaIngreso + " - " + conceptoIngreso);
					} while (curIngreso.moveToNext());
				}
				// INGRESOS FIN
				// DEUDAS
				String[] projectionDeudas = new String[] { "id",
						 "fechaCredito", "conceptoCredito",
						"tipoCredito","totalRemanete", "totalCredito"};
				Uri clientesUriDeudas = CONTENT_URI_DEUDAS;
				Cursor curDeudas = getContentResolver().query(clientesUriDeudas, projectionDeudas, null, null,
						null);

				if (curDeudas.moveToFirst()) {
					int colid = curDeudas.getColumnIndex("id");
					int colfecha = curDeudas.getColumnIndex("fechaCredito");
					int colconceptol = curDeudas.getColumnIndex("conceptoCredito");
					int coltipogasto = curDeudas.getColumnIndex("tipoCredito");
					int colremanente = curDeudas.getColumnIndex("totalRemanete");
					int coltotal = curDeudas.getColumnIndex("totalCredito");

					do {
						String identificadorDeuda = curDeudas.getString(colid);
						String fechaDeuda = curDeudas.getString(colfecha);
						String conceptoDeuda = curDeudas.getString(colconceptol);
						String tipoDeuda = curDeudas.getString(coltipogasto);
						String totalRemanente = curDeudas.getString(colremanente);
						String totalDeuda = curDeudas.getString(coltotal);
						
						datosDeudas.setFecha(fechaDeuda);
						datosDeudas.setConceptoCredito(conceptoDeuda);
						datosDeudas.setTipoDeuda(tipoDeuda);
						// Both the remaining amount and the total are parsed. A null in either
						// column throws and ends the import.
						datosDeudas.setRestaDeuda(Double.parseDouble(totalRemanente));
						datosDeudas.setTotalDeuda(Double.parseDouble(totalDeuda));
						
						int resIDImagenDeudao = 0;
						//RECUMERAR NOMBRE DE LA CATEGORIA Y RECUPERAR LA IMAGEN
						String[] projectionCategorias = new String[] { "id",
								"strTipoGasto",
								"strCategoria", "strImagen"};
						Uri clientesUriCate = CONTENT_URI_CATEGORIA;
						ContentResolver crCate = getContentResolver();
						Cursor curCate = crCate.query(clientesUriCate, projectionCategorias, null, null,
								null);
						if (curCate.moveToFirst()) {
							int colconceptoImagen = curCate.getColumnIndex("strCategoria");
							int colImagen = curCate.getColumnIndex("strImagen");


						do {
							
							String conceptoPago = curCate.getString(colconceptoImagen);
							String totalPago = curCate.getString(colImagen);
							// Debts are matched to categories by tipoCredito. Their literal string
							// list is separate from the expense and income lists.
							if(conceptoPago.equalsIgnoreCase(tipoDeuda)){
								String mDrawableName = totalPago+"";
								resIDImagenDeudao = getResources().getIdentifier(mDrawableName , "drawable", getPackageName());
								if(totalPago.equals("2130837626")){
									resIDImagenDeudao=R.drawable.biberon;
								}
								if(totalPago.equals("2130837628")){
									resIDImagenDeudao=R.drawable.billetescincien;
								}
								if(totalPago.equals("2130837627")){
									resIDImagenDeudao=R.drawable.bici;
								}
								
								
									
								if(totalPago.equals("2130837651")){
									resIDImagenDeudao=R.drawable.carteramonedascien;
								}
								if(totalPago.equals("2130837629")){
									resIDImagenDeudao=R.drawable.billetescincuenta;
								}
								if(totalPago.equals("2130837662")){
									resIDImagenDeudao=R.drawable.consultappto;
								}
								if(totalPago.equals("2130837645")){
									resIDImagenDeudao=R.drawable.calculadoracien;
								}
							}

						} while (curCate.moveToNext());
						}
						
						datosDeudas.setImage(resIDImagenDeudao);
						boolean insertardeudas=baseDeudas.insertaDeudas(datosDeudas);
						if (insertardeudas) {
							// The log text says ingreso, but the result logged is the debt insert.
							Log.e("resultado","Se guardó el ingreso correctamente...");
						} else{
							Log.e("resultado", "Error al guardar Ingreso varifique datos...");
						}
						
						Log.e("resultado", "Deudas: " + identificadorDeuda + " - "
								+ fechaDeuda + " - " + conceptoDeuda );
					} while (curDeudas.moveToNext());
				}
				// DEUDAS FIN
				// PAGOS
				String[] projectionPagos = new String[] { "id",
						 "fechaPago", "conceptoCredito",
						"MontoPago"};
				Uri clientesUriPagos = CONTENT_URI_PAGOS;
				ContentResolver crPagos = getContentResolver();
				Cursor curPagos = crPagos.query(clientesUriPagos, projectionPagos, null, null,
						null);

				if (curPagos.moveToFirst()) {
					// The payment id and debt id are declared outside the loop. identificadorDeud
					// keeps its last value between payment rows.
					String identificadorPago="";
					int colid = curPagos.getColumnIndex("id");
					int colfecha = curPagos.getColumnIndex("fechaPago");
					int colconceptol = curPagos.getColumnIndex("conceptoCredito");
					int coltotal = curPagos.getColumnIndex("MontoPago");
					String identificadorDeud=null;

					do {
						identificadorPago = curPagos.getString(colid);
						String[] projectionFormaP = new String[] { "id",
								 "idyTipo",
								"concepto", "formaPago"};
						Uri clientesUriFormaP = CONTENT_URI_FORMA;
						Cursor curFormaPagosP = getContentResolver().query(clientesUriFormaP, projectionFormaP, null, null,
								null);
						// For payments, the default method and the join suffix come from string
						// resources, so the matching idyTipo depends on the current locale's
						// R.string.Pago.
						String formaPago_formsa = getResources().getString(R.string.Efectivo);
						
						String id_gasto = identificadorPago+getResources().getString(R.string.Pago);
						if (curFormaPagosP.moveToFirst()) {
							int colidforma = curFormaPagosP.getColumnIndex("id");
							int colidyTipo = curFormaPagosP.getColumnIndex("idyTipo");
							curFormaPagosP.getColumnIndex("concepto");
							int colformaPago = curFormaPagosP.getColumnIndex("formaPago");

						do {
							curFormaPagosP.getString(colidforma);
							String idyTipoForma = curFormaPagosP.getString(colidyTipo);
							if(idyTipoForma.equalsIgnoreCase(id_gasto)){
								
								formaPago_formsa= curFormaPagosP.getString(colformaPago);
								}
						} while (curFormaPagosP.moveToNext());
						}
						// Se toma el id de la ultima deuda registrada
						String[] projectionDeudasId = new String[] { "id",
								 "fechaCredito", "conceptoCredito",
								"tipoCredito","totalRemanete", "totalCredito"};
						Uri clientesUriDeudas_id = CONTENT_URI_DEUDAS;
						// If the debt table is empty, identificadorDeud stays null. parseInt below
						// then throws, and the import ends with false.
						Cursor curDeudas_id = getContentResolver().query(clientesUriDeudas_id, projectionDeudasId, null, null,
								null);

						if (curDeudas_id.moveToFirst()) {
							int colid_cre = curDeudas_id.getColumnIndex("id");
							do {
								identificadorDeud = curDeudas_id.getString(colid_cre);
							} while (curDeudas_id.moveToNext());
						}
						String fechaPago = curPagos.getString(colfecha);
						String conceptoPago = curPagos.getString(colconceptol);
						String totalPago = curPagos.getString(coltotal);

						datosPagos.setFechaPago(fechaPago);
						datosPagos.setCredito(conceptoPago);
						datosPagos.setMontoPago(Double.parseDouble(totalPago));
						// The debt id must be an integer string, for example "7", or parseInt
						// throws.
						datosPagos.setIdCredito(Integer.parseInt(identificadorDeud));
						datosPagos.setFormaPago(formaPago_formsa);
						
						// Payments are inserted through the debt DAO, so this step relies on
						// baseDeudas created at the start.
						boolean insertaPagos=baseDeudas.insertaPagos(datosPagos);
						if (insertaPagos) {
							Log.e("resultado","Se guardó el pago correctamente...");
						} else{
							Log.e("resultado", "Error al guardar pago varifique datos...");
						}
						
						Log.e("resultado", "pago: " + identificadorPago + " - "
								+ fechaPago + " - " + conceptoPago);
					} while (curPagos.moveToNext());
				}
				// PAGOS FIN
				// AHORROS
				String[] projectionAhorros = new String[] { "id",
						 "fechaAhorro", "conceptoAhorro",
						"montoAhorro"};
				Uri clientesUriAhorros = CONTENT_URI_AHORRO;
				getContentResolver();
				// The resolver obtained for payments is reused here. The bare getContentResolver
				// call above has no effect.
				Cursor curAhorros = crPagos.query(clientesUriAhorros, projectionAhorros, null, null,
						null);

				if (curAhorros.moveToFirst()) {
					int colid = curAhorros.getColumnIndex("id");
					int colfecha = curAhorros.getColumnIndex("fechaAhorro");
					int colconceptol = curAhorros.getColumnIndex("conceptoAhorro");
					int coltotal = curAhorros.getColumnIndex("montoAhorro");

					do {
						String identificadorPago = curAhorros.getString(colid);
						String fechaPago = curAhorros.getString(colfecha);
						String conceptoPago = curAhorros.getString(colconceptol);
						String totalPago = curAhorros.getString(coltotal);

						datosAhorros.setFechaAhorro(fechaPago);
						datosAhorros.setConceptoAhorro(conceptoPago);
						datosAhorros.setAhorro(Double.parseDouble(totalPago));
						
						// Savings are also inserted through the debt DAO. The log messages say
						// pago, but they report the savings insert.
						boolean insertarAhorro=baseDeudas.insertarAhorro(datosAhorros);
						if (insertarAhorro) {
							Log.e("resultado","Se guardó el pago correctamente...");
						} else{
							Log.e("resultado", "Error al guardar pago varifique datos...");
						}
						
						Log.e("resultado", "ahorro: " + identificadorPago + " - "
								+ fechaPago + " - " + conceptoPago);
					} while (curAhorros.moveToNext());
				}
				// AHORROS FIN
				// CATEGORIA INICIO
				String[] projectionCategorias = new String[] { "id",
						"strTipoGasto",
						"strCategoria", "strImagen"};
				Uri clientesUriCate = CONTENT_URI_CATEGORIA;
				ContentResolver crCate = getContentResolver();
				Cursor curCate = crCate.query(clientesUriCate, projectionCategorias, null, null,
						null);

				if (curCate.moveToFirst()) {
					int colid = curCate.getColumnIndex("id");
					int colfecha = curCate.getColumnIndex("strTipoGasto");
					int colconceptol = curCate.getColumnIndex("strCategoria");
					int coltotal = curCate.getColumnIndex("strImagen");

					do {
						// For categories, there is no getIdentifier fallback. Only the literal
						// strings below map to a drawable, and any other value stores 0.
						int resIDImagenDctaB = 0;
						String identificadorPago = curCate.getString(colid);
						String fechaPago = curCate.getString(colfecha);
						String conceptoPago = curCate.getString(colconceptol);
						String totalPago = curCate.getString(coltotal);

						// The strTipoGasto value goes into setStrTipoGasto, even though the local
						// variable is named fechaPago.
						datosCate.setStrTipoGasto(fechaPago);
						datosCate.setStrCategoria(conceptoPago);
						
						// This list combines the income, expense and debt mappings, so any image
						// value accepted in those sections also resolves here.
						if(totalPago.equals("2130837661")){
							resIDImagenDctaB=R.drawable.consmovfrec;
						}
						if(totalPago.equals("2130837659")){
							resIDImagenDctaB=R.drawable.combi;
						}
						if(totalPago.equals("2130837634")){
							resIDImagenDctaB=R.drawable.bolsamoneycincuenta;
						}
						if(totalPago.equals("2130837660")){
							resIDImagenDctaB=R.drawable.comida;
						}
						if(totalPago.equals("2130837671")){
							resIDImagenDctaB=R.drawable.esferaamarilla;
						}
						
							
						if(totalPago.equals("2130837669")){
							resIDImagenDctaB=R.drawable.desayuno;
						}
						if(totalPago.equals("2130837670")){
							resIDImagenDctaB=R.drawable.elicoptero;
						}
						if(totalPago.equals("2130837637")){
							resIDImagenDctaB=R.drawable.brochas;
						}
						if(totalPago.equals("2130837624")){
							resIDImagenDctaB=R.drawable.basemaquillaje;
						}
						if(totalPago.equals("2130837646")){
							resIDImagenDctaB=R.drawable.calculadoracincuenta;
						}
						if(totalPago.equals("2130837647")){
							resIDImagenDctaB=R.drawable.camstros;
						}
						
						if(totalPago.equals("2130837610")){
							resIDImagenDctaB=R.drawable.an_ic_check_off;
						}
						if(totalPago.equals("2130837611")){
							resIDImagenDctaB=R.drawable.an_ic_check_on;
						}
						if(totalPago.equals("2130837612")){
							resIDImagenDctaB=R.drawable.an_ic_radiobutton_off;
						}
						if(totalPago.equals("2130837613")){
							resIDImagenDctaB=R.drawable.an_ic_radiobutton_on;
						}
						if(totalPago.equals("2130837614")){
							resIDImagenDctaB=R.drawable.analisis2;
						}
						if(totalPago.equals("2130837615")){
							resIDImagenDctaB=R.drawable.apagar;
						}
						if(totalPago.equals("2130837616")){
							resIDImagenDctaB=R.drawable.asignappto;
						}
						if(totalPago.equals("2130837619")){
							resIDImagenDctaB=R.drawable.asigpttoglobal;
						}
						if(totalPago.equals("2130837620")){
							resIDImagenDctaB=R.drawable.autobus;
						}
						if(totalPago.equals("2130837621")){
							resIDImagenDctaB=R.drawable.avion;
						}
						if(totalPago.equals("2130837622")){
							resIDImagenDctaB=R.drawable.babero;
						}
						if(totalPago.equals("2130837623")){
							resIDImagenDctaB=R.drawable.basedatos;
						}
						if(totalPago.equals("2130837625")){
							resIDImagenDctaB=R.drawable.batatita;
						}
						if(totalPago.equals("2130837630")){
							resIDImagenDctaB=R.drawable.bolsa;
						}
						if(totalPago.equals("2130837631")){
							resIDImagenDctaB=R.drawable.bolsadinerocien;
						}
						if(totalPago.equals("2130837632")){
							resIDImagenDctaB=R.drawable.bolsadinerocincuenta;
						}
						if(totalPago.equals("2130837633")){
							resIDImagenDctaB=R.drawable.bolsamoneycien;
						}
							
						if(totalPago.equals("2130837635")){
							resIDImagenDctaB=R.drawable.bovedacincien;
						}
						if(totalPago.equals("2130837636")){
							resIDImagenDctaB=R.drawable.bovedacincuenta;
						}
						if(totalPago.equals("2130837638")){
							resIDImagenDctaB=R.drawable.builletescincuenta;
						}
						if(totalPago.equals("2130837639")){
							resIDImagenDctaB=R.drawable.cajafuertecombinacioncincuenta;
						}
						if(totalPago.equals("2130837640")){
							resIDImagenDctaB=R.drawable.calc;
						}
						if(totalPago.equals("2130837641")){
							resIDImagenDctaB=R.drawable.calcbuttons;
						}
						if(totalPago.equals("2130837643")){
							resIDImagenDctaB=R.drawable.calcucien;
						}
						if(totalPago.equals("2130837644")){
							resIDImagenDctaB=R.drawable.calcucincuenta;
						}
							
						if(totalPago.equals("2130837648")){
							resIDImagenDctaB=R.drawable.carreola;
						}
						if(totalPago.equals("2130837649")){
							resIDImagenDctaB=R.drawable.carteracincien;
						}
						if(totalPago.equals("2130837650")){
							resIDImagenDctaB=R.drawable.carteracincuenta;
						}
						if(totalPago.equals("2130837652")){
							resIDImagenDctaB=R.drawable.carteramonedascincuenta;
						}
						if(totalPago.equals("2130837653")){
							resIDImagenDctaB=R.drawable.cena;
						}
						if(totalPago.equals("2130837654")){
							resIDImagenDctaB=R.drawable.cepillo;
						}
						if(totalPago.equals("2130837655")){
							resIDImagenDctaB=R.drawable.chupon;
						}
						if(totalPago.equals("2130837656")){
							resIDImagenDctaB=R.drawable.colegiatura;
						}
						if(totalPago.equals("2130837657")){
							resIDImagenDctaB=R.drawable.collarnegro;
						}
						if(totalPago.equals("2130837658")){
							resIDImagenDctaB=R.drawable.colores;
						}
						
						if(totalPago.equals("2130837663")){
							resIDImagenDctaB=R.drawable.consumo;
						}
						if(totalPago.equals("2130837664")){
							resIDImagenDctaB=R.drawable.corrector;
						}
						if(totalPago.equals("2130837665")){
							resIDImagenDctaB=R.drawable.creditos;
						}
						if(totalPago.equals("2130837666")){
							resIDImagenDctaB=R.drawable.cremacorporal;
						}
						if(totalPago.equals("2130837667")){
							resIDImagenDctaB=R.drawable.cuenta_origen_con_flechas;
						}
						if(totalPago.equals("2130837668")){
							resIDImagenDctaB=R.drawable.delineador;
						}
						if(totalPago.equals("2130837672")){
							resIDImagenDctaB=R.drawable.esferaroja;
						}
						
							
						if(totalPago.equals("2130837642")){
							resIDImagenDctaB=R.drawable.calcetines;
						}
						if(totalPago.equals("2130837626")){
							resIDImagenDctaB=R.drawable.biberon;
						}
						if(totalPago.equals("2130837628")){
							resIDImagenDctaB=R.drawable.billetescincien;
						}
						if(totalPago.equals("2130837627")){
							resIDImagenDctaB=R.drawable.bici;
						}
						
							
						if(totalPago.equals("2130837651")){
							resIDImagenDctaB=R.drawable.carteramonedascien;
						}
						if(totalPago.equals("2130837629")){
							resIDImagenDctaB=R.drawable.billetescincuenta;
						}
						if(totalPago.equals("2130837662")){
							resIDImagenDctaB=R.drawable.consultappto;
						}
						if(totalPago.equals("2130837645")){
							resIDImagenDctaB=R.drawable.calculadoracien;
						}
						datosCate.setStrImagen(resIDImagenDctaB);
						
						// A failed category insert is only logged, and the next row is still
						// processed.
						boolean insertarCategoria=baseCate.insertarCategoriaGastos(datosCate);
						if (insertarCategoria) {
							Log.e("resultado","Se guardó la categoria correctamente...");
						} else{
							Log.e("resultado", "Error al guardar la categoria varifique datos...");
						}
						
						Log.e("resultado", "Categoria: " + identificadorPago + " - "
								+ fechaPago + " - " + conceptoPago);
					} while (curCate.moveToNext());
				}
				// CATEGORIA FIN

				return true;

			} catch (Exception e) {
				// Every exception from any section lands here. The message is logged and false is
				// returned, so onPostExecute shows no toast.
				Log.e("MainActivity", e.getMessage(), e);
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean success) {
			// The dialog is checked before dismissing it, because this task never shows it itself.
			if (dialog.isShowing())
				dialog.dismiss();

			// Only a successful import gives visible feedback. A failure is reported only in the
			// log.
			if (success)
				Toast.makeText(MainActivity.this.ctx, "Importación Exitosa!",
						Toast.LENGTH_SHORT).show();
			}
		}
	
	/**
	 * Spinner adapter for the decimal-format choices. The label text is taken from the outer
	 * decimales array, not from the objects passed in.
	 */
	public class MyAdapterMonedas extends ArrayAdapter<String> {
		public MyAdapterMonedas(Context context, int resource,
				String[] objects) {
			super(context, resource, objects);
		}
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
		 * A new row is inflated on every call, and convertView is ignored. Position must be a
		 * valid index into decimales, which has two entries, 0 and 1.
		 */
		public View getCustomView(int position, View convertView,
				ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(R.layout.row_monedas, parent, false);
			TextView label = (TextView) row.findViewById(R.id.monedaDecimal);
			label.setText(decimales[position]);
			return row;
		}
	}
	/**
	 * Spinner adapter for periods. Its text comes from the outer periodos field, which must be
	 * assigned before the spinner draws. A null periodos throws here.
	 */
	public class MyAdapter extends ArrayAdapter<String> {
		public MyAdapter(Context context, int resource, String[] objects) {
			super(context, resource, objects);
		}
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
		 * Each row is inflated fresh with the same fixed year icon. position indexes periodos
		 * directly, so the array must be at least as long as the adapter's objects.
		 */
		public View getCustomView(int position, View convertView,
				ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(R.layout.row, parent, false);
			TextView label = (TextView) row.findViewById(R.id.company);
			label.setText(periodos[position]);
			ImageView icon = (ImageView) row.findViewById(R.id.image);
			icon.setImageResource(R.drawable.year);
			return row;
		}
	}
}
