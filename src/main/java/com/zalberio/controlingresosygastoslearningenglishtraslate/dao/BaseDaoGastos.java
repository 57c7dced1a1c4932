/*
 * Keeps expense records in the gastos table of the Gastos7.db SQLite database and offers lookups
 * by id, year, year and month, date range, range plus expense type, and exact duplicate match.
 * Each lookup maps cursor rows to GastosDTO objects through column indexes found by name; the
 * chart query instead returns "fecha,total" strings. Dates are plain text to SQLite, so range
 * filters compare strings and year or month filters rely on strftime, which yields NULL for text
 * it cannot read as a date, making such rows match neither.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Each query opens its own database handle and closes it before returning, so no cursor or handle
 * outlives a call; an insert inside a caller's transaction leaves the handle open for that caller.
 */
public class BaseDaoGastos extends SQLiteOpenHelper {

    public BaseDaoGastos(Context context){
        // Version 1 here; raising it makes the framework run onUpgrade, which drops every stored
        // expense.
        super(context, "Gastos7.db", null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // fecha has no real date type in SQLite and is kept as whatever text is inserted, so
        // ordering and range checks below are correct only when all dates share one zero-padded
        // year-month-day format.
        String CreaTabla = "CREATE  TABLE gastos(" +
                "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "fecha date NOT NULL default '0000-00-00'," +
                "concepto VARCHAR(100) NOT NULL," +
                "formaPago VARCHAR(500) NOT NULL," +
                "Image INTEGER NOT NULL," +
                "tipogasto VARCHAR(100) NOT NULL," +
                "total DOUBLE NOT NULL)";
        db.execSQL(CreaTabla);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading recreates the table empty; existing expenses are not carried over.
        db.execSQL("drop table if exists gastos");
        onCreate(db);
    }

    public boolean insertagastos(GastosDTO tptipo){
        ContentValues datos = new ContentValues();
        boolean estado ;
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransactionNonExclusive();
        try{
            datos.put("fecha", tptipo.getFecha());
            datos.put("concepto", tptipo.getConcepto());
            datos.put("tipogasto", tptipo.getTipogasto());
            datos.put("formaPago", tptipo.getFormaPago());
            datos.put("Image", tptipo.getImage());
            datos.put("total", tptipo.getTotal());
            // insert returns -1 on a constraint failure such as a null NOT NULL column, giving
            // false; the column list only applies to an empty ContentValues, which never occurs
            // after these six puts.
            int i = (int)db.insert("gastos", "fecha, concepto, tipogasto, total", datos);
            estado = i > 0 ? true:false;

        }catch (Exception e){
            estado = false;
        }
        // Marked successful even after a caught exception, so a caller learns of a failure only
        // through the returned flag.
        db.setTransactionSuccessful();
        db.endTransaction();
        if (!db.inTransaction()) db.close();
        return  estado;
    }

    public List llenarConsultaGastos(){
        // The single element holding all names still works because the query builder copies each
        // element into the SELECT list as written, yielding "SELECT id, fecha, ... FROM gastos".
        String columnas[] = {"id, fecha, concepto, tipogasto, total, formaPago, Image"};
        SQLiteDatabase db = getWritableDatabase();
        // With no selection and no orderBy, every row comes back in an order SQLite does not
        // promise.
        Cursor c =  db.query("gastos", columnas, null, null,null, null, null);

        List regresamos = new ArrayList();
        GastosDTO tp;

        //optenemos el nombre de las columnas.
        int Iid = c.getColumnIndex("id");
        int Ifecha = c.getColumnIndex("fecha");
        int Iconcepto = c.getColumnIndex("concepto");
        int Itipogasto = c.getColumnIndex("tipogasto");
        int Iforma = c.getColumnIndex("formaPago");
        int Iimagen = c.getColumnIndex("Image");
        int Itotal = c.getColumnIndex("total");

        // An empty table leaves the cursor after its end at once, so the result is an empty list
        // rather than null.
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
            tp = new GastosDTO();
            tp.setId(c.getInt(Iid));
            tp.setFecha(c.getString(Ifecha));
            tp.setConcepto(c.getString(Iconcepto));
            tp.setTipogasto(c.getString(Itipogasto));
            tp.setFormaPago(c.getString(Iforma));
            tp.setImage(c.getInt(Iimagen));
            tp.setTotal(c.getDouble(Itotal));
            regresamos.add(tp);
        }
        c.close();
        db.close();
        return regresamos;
    }

    public List Consultar(int vid){
        String regresar[] = {"id, fecha, concepto, tipogasto, total, formaPago, Image"};
        int argumento = vid;

        // vid is an int, so the concatenation inserts only digits; being the primary key, it
        // matches at most one row.
        String query = "SELECT * FROM gastos WHERE id =" + argumento;
        SQLiteDatabase db = getWritableDatabase();
        Cursor c =  db.rawQuery(query, null);
        List regresamos = new ArrayList();
        GastosDTO tp;

        int Iid = c.getColumnIndex("id");
        int Ifecha = c.getColumnIndex("fecha");
        int Iconcepto = c.getColumnIndex("concepto");
        int Itipogasto = c.getColumnIndex("tipogasto");
        int Iimagen = c.getColumnIndex("Image");
        int Iforma = c.getColumnIndex("formaPago");
        int Itotal = c.getColumnIndex("total");

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
            tp = new GastosDTO();
            tp.setId(c.getInt(Iid));
            tp.setFecha(c.getString(Ifecha));
            tp.setConcepto(c.getString(Iconcepto));
            tp.setTipogasto(c.getString(Itipogasto));
            tp.setFormaPago(c.getString(Iforma));
            tp.setImage(c.getInt(Iimagen));
            tp.setTotal(c.getDouble(Itotal));
            regresamos.add(tp);
        }
        c.close();
        db.close();
        return regresamos;
    }

    public List ConsultarGastosporFechas2(String periodo1){
            String regresar[] = {"id, fecha, concepto, tipogasto, total, Image"};
            String argumento = periodo1;

            // strftime('%Y') yields a four-digit string, so periodo1 must be exactly four digits
            // to match; a value like "23" finds nothing.
            String query = "SELECT * FROM gastos WHERE strftime('%Y', `fecha`)=?";
            SQLiteDatabase db = getWritableDatabase();
            Cursor c =  db.rawQuery(query, new String[]{String.valueOf(argumento)});
            List regresamos = new ArrayList();
            GastosDTO tp;

            int Iid = c.getColumnIndex("id");
            int Ifecha = c.getColumnIndex("fecha");
            int Iconcepto = c.getColumnIndex("concepto");
            int Itipogasto = c.getColumnIndex("tipogasto");
            int Itotal = c.getColumnIndex("total");
            int Iimagen = c.getColumnIndex("Image");
            int IformaPago = c.getColumnIndex("formaPago");


            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
                tp = new GastosDTO();
                tp.setId(c.getInt(Iid));
                tp.setFecha(c.getString(Ifecha));
                tp.setConcepto(c.getString(Iconcepto));
                tp.setTipogasto(c.getString(Itipogasto));
                tp.setTotal(c.getDouble(Itotal));
                tp.setFormaPago(c.getString(IformaPago));
                tp.setImage(c.getInt(Iimagen));
                regresamos.add(tp);
            }
            c.close();
            db.close();
            return regresamos;
         }

    public List llenarConsultaGastosGrafica(String postAnio){
        List array_list_gasto = new ArrayList();
        String dato = postAnio;
        SQLiteDatabase db = getReadableDatabase();
        // getReadableDatabase is enough here because nothing is written.
        Cursor res =  db.rawQuery( "SELECT * FROM gastos WHERE strftime('%Y', `fecha`)=?", new String[]{String.valueOf(dato)});
        res.moveToFirst();
        while(res.isAfterLast() == false){
            // Each entry joins the raw fecha text and the total as text, so a total of 12.5
            // becomes "...,12.5"; the caller must split on the comma to recover both parts.
            array_list_gasto.add(res.getString(res.getColumnIndex("fecha")) + "," +
                    res.getString(res.getColumnIndex("total")));
            // Logs the index of the fecha column on every row, not its value.
            Log.e("argumento gastos", "" + res.getColumnIndex("fecha"));
            res.moveToNext();
        }
        res.close();
        db.close();
        return array_list_gasto;
    }

    public List ConsultarGastosporFechas(String periodo1,String periodo2){
        String regresar[] = {"id, fecha, concepto, tipogasto, total, formaPago, Image"};
        String argumento = periodo1;
        String argumento2 = periodo2;

        // Both bounds are inclusive and compared as text, so they must use the stored zero-padded
        // format; a month written as "3" sorts after "12" because '3' > '1'.
        String query = "SELECT * FROM gastos where fecha >= ? AND fecha <= ? ORDER BY fecha ASC";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c1 =  db.rawQuery(query, new String[]{String.valueOf(argumento), String.valueOf(argumento2)});
        List regresamos = new ArrayList();
        GastosDTO tp;

        int Iid = c1.getColumnIndex("id");
        int Ifecha = c1.getColumnIndex("fecha");
        int Iconcepto = c1.getColumnIndex("concepto");
        int Itipogasto = c1.getColumnIndex("tipogasto");
        int Itotal = c1.getColumnIndex("total");
        int Iimagen = c1.getColumnIndex("Image");
        int Iforma = c1.getColumnIndex("formaPago");


        for (c1.moveToFirst(); !c1.isAfterLast(); c1.moveToNext()){
            tp = new GastosDTO();
            tp.setId(c1.getInt(Iid));
            tp.setFecha(c1.getString(Ifecha));
            tp.setConcepto(c1.getString(Iconcepto));
            tp.setTipogasto(c1.getString(Itipogasto));
            tp.setFormaPago(c1.getString(Iforma));
            tp.setImage(c1.getInt(Iimagen));
            tp.setTotal(c1.getDouble(Itotal));
            regresamos.add(tp);
        }
        c1.close();
        db.close();
        return regresamos;

    }


    public List ConsultarGastosporFechasyConcepto(String periodo1,String periodo2, String Tipo){
        String regresar[] = {"id, fecha, concepto, tipogasto, total, formaPago, Image"};
        String argumento = periodo1;
        String argumento2 = periodo2;
        String TipoGasto = Tipo;

        // Unlike the range query above, no ORDER BY is given, so rows of the requested tipogasto
        // come back in no promised order.
        String query = "SELECT * FROM gastos where tipogasto = ? AND fecha >= ? AND fecha <= ?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c1 =  db.rawQuery(query, new String[]{String.valueOf(TipoGasto), String.valueOf(argumento), String.valueOf(argumento2)});

        List regresamos = new ArrayList();
        GastosDTO tp;

        int Iid = c1.getColumnIndex("id");
        int Ifecha = c1.getColumnIndex("fecha");
        int Iconcepto = c1.getColumnIndex("concepto");
        int Itipogasto = c1.getColumnIndex("tipogasto");
        int Itotal = c1.getColumnIndex("total");
        int Iimagen = c1.getColumnIndex("Image");
        int Iforma = c1.getColumnIndex("formaPago");

        for (c1.moveToFirst(); !c1.isAfterLast(); c1.moveToNext()){
            tp = new GastosDTO();
            tp.setId(c1.getInt(Iid));
            tp.setFecha(c1.getString(Ifecha));
            tp.setConcepto(c1.getString(Iconcepto));
            tp.setTipogasto(c1.getString(Itipogasto));
            tp.setTotal(c1.getDouble(Itotal));
            tp.setFormaPago(c1.getString(Iforma));
            tp.setImage(c1.getInt(Iimagen));
            regresamos.add(tp);
        }
        c1.close();
        db.close();
        return regresamos;

    }

    public List ConsultarGastosporMes(String mes, String periogasto){
        String regresar[] = {"id, fecha, concepto, tipogasto, total, formaPago, Image"};
        String argumento = mes;
        String argumento2 = periogasto;

        // strftime('%m') yields two digits, so mes must be padded: "03" matches March rows while
        // "3" matches none.
        String query = "SELECT * FROM gastos WHERE strftime('%Y', `fecha`)=?" +
        " and strftime('%m', `fecha`)=?";
        SQLiteDatabase db = getWritableDatabase();
        // The year (periogasto) is bound to the first placeholder and the month (mes) to the
        // second, the reverse of the parameter order.
        Cursor c =  db.rawQuery(query, new String[]{String.valueOf(argumento2), String.valueOf(argumento)});
        List regresamos = new ArrayList();
        GastosDTO tp;

        int Iid = c.getColumnIndex("id");
        int Ifecha = c.getColumnIndex("fecha");
        int Iconcepto = c.getColumnIndex("concepto");
        int Itipogasto = c.getColumnIndex("tipogasto");
        int Itotal = c.getColumnIndex("total");
        int Iimagen = c.getColumnIndex("Image");
        int Iforma = c.getColumnIndex("formaPago");


        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
            tp = new GastosDTO();
            tp.setId(c.getInt(Iid));
            tp.setFecha(c.getString(Ifecha));
            tp.setConcepto(c.getString(Iconcepto));
            tp.setTipogasto(c.getString(Itipogasto));
            tp.setFormaPago(c.getString(Iforma));
            tp.setImage(c.getInt(Iimagen));
            tp.setTotal(c.getDouble(Itotal));
            regresamos.add(tp);
        }
        c.close();
        db.close();
        return regresamos;
    }

    public List ConsultarGastosporValida(String conceptoGasto, String tipoGasto, String fecha, double importe){
        // importe is appended using Java's double text, so 150.0 becomes "total =150.0" and the
        // test is exact equality on floating values; only a row with an identical stored total
        // matches.
        String query = "SELECT * FROM gastos WHERE concepto" + " =? and tipogasto" + " =? and fecha" + " =?" +
                " and total" + " =" +importe;

        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(conceptoGasto), String.valueOf(tipoGasto), String.valueOf(fecha)});
        List regresamos = new ArrayList();
        GastosDTO tp;

        int Iid = c.getColumnIndex("id");
        int Iconcepto = c.getColumnIndex("concepto");
        int Ifecha = c.getColumnIndex("fecha");
        int ItipoIngreso = c.getColumnIndex("tipogasto");
        int Iimporte = c.getColumnIndex("total");

        // Only id, fecha, concepto, tipogasto and total are copied here; formaPago and Image are
        // left unset on these DTOs.
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
            tp = new GastosDTO();
            tp.setId(c.getInt(Iid));
            tp.setFecha(c.getString(Ifecha));
            tp.setConcepto(c.getString(Iconcepto));
            tp.setTipogasto(c.getString(ItipoIngreso));
            tp.setTotal(c.getDouble(Iimporte));
            regresamos.add(tp);
        }
        c.close();
        db.close();
        return regresamos;
    }



    public boolean Actualizar(GastosDTO tpgasto){
        String[] argumento = new String[]{String.valueOf(tpgasto.getId())};
        ContentValues datos = new ContentValues();
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransactionNonExclusive();
        datos.put("fecha", tpgasto.getFecha());
        datos.put("concepto",tpgasto.getConcepto());
        datos.put("tipogasto",tpgasto.getTipogasto());
        datos.put("formaPago", tpgasto.getFormaPago());
        datos.put("Image", tpgasto.getImage());
        datos.put("total",tpgasto.getTotal());
        // Every column is overwritten from tpgasto, so fields the caller left unset replace stored
        // values; the row count is 0 when the id does not exist.
        int d = db.update("gastos", datos, "id=?", argumento);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        return d > 0 ? true : false;
    }


    public boolean Eliminar(GastosDTO tpgastos){
        String[] argumento = new String[]{(String.valueOf(tpgastos.getId()))};
        ContentValues datos = new ContentValues();
        SQLiteDatabase db = getWritableDatabase();
        // Runs outside any explicit transaction; delete returns the number of removed rows, so a
        // missing id yields false.
        int d = db.delete("gastos", "id=?", argumento);
        db.close();
        return d> 0 ? true : false;
    }

}
