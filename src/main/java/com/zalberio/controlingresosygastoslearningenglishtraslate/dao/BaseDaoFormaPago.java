/*
 * Stores currency display settings as rows of the moneda table in the Forma.db SQLite database,
 * which also defines a formaP table that none of these methods read or write. Callers insert a
 * MonedaDTO, read it back by id as a list, and overwrite it by id, and every call opens the
 * writable database and closes it before returning.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MonedaDTO;

import java.util.ArrayList;
import java.util.List;

public class BaseDaoFormaPago extends SQLiteOpenHelper {
    public BaseDaoFormaPago(Context context){
        // Raising the version passed here makes the framework call onUpgrade, which throws away
        // both tables and all their rows.
        super(context, "Forma.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column but id is NOT NULL, so an insert or update that leaves one of them null is
        // rejected by SQLite.
        String CreaTablaPagos = "CREATE TABLE formaP(" +
                "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "idyTipo VARCHAR(200) NOT NULL," +
                "concepto VARCHAR(200) NOT NULL," +
                "formaPago VARCHAR(200) NOT NULL)";
        db.execSQL(CreaTablaPagos);

        String CreaTablaMoneda = "CREATE TABLE moneda(" +
                "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "posicion VARCHAR(200) NOT NULL," +
                "decimal VARCHAR(100) NOT NULL," +
                "formatoMoneda VARCHAR(200) NOT NULL)";
        db.execSQL(CreaTablaMoneda);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists formaP");
        db.execSQL("drop table if exists moneda");
        onCreate(db);
    }

    public boolean insertaTipoMoneda(MonedaDTO moneda){
        ContentValues datos = new ContentValues();
        boolean estado ;
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransactionNonExclusive();
        try{
            datos.put("posicion", moneda.getPosicion());
            datos.put("formatoMoneda", moneda.getFormatoMoneda());
            datos.put("decimal", moneda.getDecimal());
            // SQLiteDatabase.insert returns -1 instead of throwing on a failed insert, so i > 0
            // covers that case; the column list argument only matters for an empty ContentValues,
            // which cannot happen after the three puts above.
            int i = (int) db.insert("moneda", "posicion ,decimal ,formatoMoneda", datos);
            estado =  i > 0 ? true:false;
        }catch (Exception e){
            estado =  false;
        }
        // The transaction is marked successful even when the catch ran, so the outcome reaches the
        // caller only through estado.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        return  estado;

    }

    public List ConsultarFormaMonedaTipo(int vid){
        String regresar[] = {"id, posicion, formatoMoneda"};
        int argumento = vid;

        // The id is an int, so nothing but digits is appended to the SQL, and because id is the
        // primary key the list holds zero or one entry.
        String query = "SELECT * FROM moneda WHERE id =" + argumento;
        SQLiteDatabase db = getWritableDatabase();
        Cursor c =  db.rawQuery(query, null);
        List lista = new ArrayList();
        MonedaDTO tp;

        // Indexes are looked up by name because SELECT * fixes no column order; the decimal column
        // is read through the index named Iconcepto.
        int Iid = c.getColumnIndex("id");
        int Iperiodo = c.getColumnIndex("posicion");
        int Ifecha = c.getColumnIndex("formatoMoneda");
        int Iconcepto = c.getColumnIndex("decimal");

        // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop body
        // never runs and an empty list is returned.
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
            tp = new MonedaDTO();
            tp.setId(c.getInt(Iid));
            tp.setPosicion(c.getString(Iperiodo));
            tp.setFormatoMoneda(c.getString(Ifecha));
            tp.setDecimal(c.getString(Iconcepto));
            lista.add(tp);
        }
        c.close();
        db.close();
        return lista;
    }

    public boolean ActualizarMoneda(MonedaDTO tptipoActualizado) {
        String[] argumento = new String[]{String.valueOf(tptipoActualizado.getId())};
        ContentValues datos = new ContentValues();
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransactionNonExclusive();
        datos.put("posicion", tptipoActualizado.getPosicion());
        datos.put("formatoMoneda", tptipoActualizado.getFormatoMoneda());
        datos.put("decimal", tptipoActualizado.getDecimal());
        // update returns the count of changed rows, which is 0 when no row has that id, giving
        // false.
        int d = db.update("moneda", datos, "id=?", argumento);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        return d > 0 ? true:false;
    }

}
