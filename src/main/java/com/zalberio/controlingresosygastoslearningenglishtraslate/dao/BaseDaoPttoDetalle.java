/*
 * Keeps individual budget entries, each a date, a status, a concept text and an amount, in the
 * pttodetalle table of its own PresupuestoDetalle.db SQLite file. The helper builds the table on
 * first open and drops and rebuilds it, losing its rows, when the version given to the constructor
 * goes up. Callers can add an entry, list them all, filter by exact concept or by id, overwrite
 * one by id, or delete one by id. Each method opens the database, runs its one statement and
 * closes the database again, and the read methods all map cursor rows to PttoDetalleDTO the same
 * way.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PttoDetalleDTO;

import java.util.ArrayList;
import java.util.List;

public class BaseDaoPttoDetalle extends SQLiteOpenHelper {


    public BaseDaoPttoDetalle(Context context) {
        super(context, "PresupuestoDetalle.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column apart from the key is NOT NULL, so a DTO that supplies null for any data
        // column makes the insert or update fail.
        String creaTablaPttoDetalle = "CREATE TABLE pttodetalle(idDetalle INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "FechaAsignacionDetalle date NOT NULL default '0000-00-00', " +
                "EstatusDetalle VARCHAR(100) NOT NULL, " +
                "ConceptoDetalle VARCHAR(100) NOT NULL, " +
                "MontoDetalle DOUBLE NOT NULL)";
        db.execSQL(creaTablaPttoDetalle);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists pttodetalle");
        onCreate(db);
    }

    public boolean insertaPttoDetalle (PttoDetalleDTO dto){
        ContentValues datosptto = new ContentValues();
        SQLiteDatabase db = getWritableDatabase();
        int resultado1;
        boolean estado1;

        db.beginTransactionNonExclusive();

        try{
            datosptto.put("FechaAsignacionDetalle",dto.getFechaAsignacion());
            datosptto.put("EstatusDetalle",dto.getEstatus());
            datosptto.put("ConceptoDetalle",dto.getConcepto());
            datosptto.put("MontoDetalle",dto.getMonto());
            // insert returns the new row id or -1 on error; ids from AUTOINCREMENT start at 1, so
            // only a positive value counts as success.
            resultado1 = (int) db.insert("pttodetalle", "FechaAsignacionDetalle, EstatusDetalle, ConceptoDetalle, MontoDetalle",datosptto);
            if (resultado1 > 0){
                estado1 = true;
            } else {
                estado1 = false;
            }

        }catch (Exception e){
            // A thrown exception is turned into a false result instead of propagating.
            estado1 = false;
        }
        // The transaction is committed whether or not the insert worked; the boolean alone tells
        // the caller which happened.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();

        return estado1;

    }

    /**
     * Returns every entry as a PttoDetalleDTO in no guaranteed order, since the query has no ORDER
     * BY; an empty table gives an empty list.
     */
    public List ConsultarPttoDetalleTodos( ){

        String query;
        query = "SELECT * FROM pttodetalle";

        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query,null);
        List regresamos1 = new ArrayList();

        int Iid1 = c.getColumnIndex("idDetalle");
        int IFechaAsignacion1 = c.getColumnIndex("FechaAsignacionDetalle");
        int IEstatus1 = c.getColumnIndex("EstatusDetalle");
        int IConcepto = c.getColumnIndex("ConceptoDetalle");
        int IMonto = c.getColumnIndex("MontoDetalle");

        // For an empty result moveToFirst returns false and isAfterLast is already true, so no DTO
        // is built.
        c.moveToFirst();

        while (!c.isAfterLast()){

            PttoDetalleDTO dto = new PttoDetalleDTO();
            dto.setId(c.getInt(Iid1));
            dto.setFechaAsignacion(c.getString(IFechaAsignacion1));
            dto.setEstatus(c.getString(IEstatus1));
            dto.setConcepto(c.getString(IConcepto));
            dto.setMonto(c.getDouble(IMonto));

            regresamos1.add(dto);
            c.moveToNext();

        }
        c.close();
        db.close();
        return regresamos1;

    }

    /**
     * Returns the entries whose ConceptoDetalle equals concepto exactly; SQLite compares text
     * case-sensitively by default, so a concept stored as Food is not found by food.
     */
    public List ConsultarPttoDetalle(String concepto){

        String argumento = concepto;
        String query;
        query = "SELECT * FROM pttodetalle WHERE ConceptoDetalle = ?";

        SQLiteDatabase db = getWritableDatabase();
        // The concept is bound to the ? placeholder, so quotes in it are matched as plain text.
        // String.valueOf turns a null concepto into the four-letter text null, which is then what
        // gets searched for.
        Cursor c = db.rawQuery(query,new String[]{String.valueOf(argumento)});
        List regresamos1 = new ArrayList();

        int Iid1 = c.getColumnIndex("idDetalle");
        int IFechaAsignacion1 = c.getColumnIndex("FechaAsignacionDetalle");
        int IEstatus1 = c.getColumnIndex("EstatusDetalle");
        int IConcepto = c.getColumnIndex("ConceptoDetalle");
        int IMonto = c.getColumnIndex("MontoDetalle");

        c.moveToFirst();

        while (!c.isAfterLast()){

            PttoDetalleDTO dto = new PttoDetalleDTO();
            dto.setId(c.getInt(Iid1));
            dto.setFechaAsignacion(c.getString(IFechaAsignacion1));
            dto.setEstatus(c.getString(IEstatus1));
            dto.setConcepto(c.getString(IConcepto));
            dto.setMonto(c.getDouble(IMonto));

            regresamos1.add(dto);
            c.moveToNext();

        }
        c.close();
        db.close();
        return regresamos1;

    }

    /**
     * Returns a list of at most one entry because idDetalle is the primary key; an unknown id
     * gives an empty list.
     */
    public List ConsultarPttoDetalleId(int id){

        int argumento = id;
        String query;
        // id is an int, so the concatenated SQL can only contain a number here.
        query = "SELECT * FROM pttodetalle WHERE idDetalle =" + argumento;

        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query,null);
        List regresamos1 = new ArrayList();

        int Iid1 = c.getColumnIndex("idDetalle");
        int IFechaAsignacion1 = c.getColumnIndex("FechaAsignacionDetalle");
        int IEstatus1 = c.getColumnIndex("EstatusDetalle");
        int IConcepto = c.getColumnIndex("ConceptoDetalle");
        int IMonto = c.getColumnIndex("MontoDetalle");

        c.moveToFirst();

        while (!c.isAfterLast()){

            PttoDetalleDTO dto = new PttoDetalleDTO();
            dto.setId(c.getInt(Iid1));
            dto.setFechaAsignacion(c.getString(IFechaAsignacion1));
            dto.setEstatus(c.getString(IEstatus1));
            dto.setConcepto(c.getString(IConcepto));
            dto.setMonto(c.getDouble(IMonto));

            regresamos1.add(dto);
            c.moveToNext();

        }
        c.close();
        db.close();
        return regresamos1;

    }

    /**
     * Overwrites all four data columns of the entry whose idDetalle equals datos2.getId(); true
     * means a row matched and false means none did.
     */
    public boolean ActualizarPttoDetalle(PttoDetalleDTO datos2){
        int resultado;
        boolean estado;
        String[] argumento = {String.valueOf(datos2.getId())};
        ContentValues datos = new ContentValues();
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransactionNonExclusive();
        datos.put("FechaAsignacionDetalle",datos2.getFechaAsignacion());
        datos.put("EstatusDetalle",datos2.getEstatus());
        datos.put("ConceptoDetalle",datos2.getConcepto());
        datos.put("MontoDetalle", datos2.getMonto());
        // update reports the number of changed rows, at most 1 for a primary-key match.
        resultado = db.update("pttodetalle", datos, "idDetalle=?", argumento);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();

        estado = resultado > 0;
        return estado;
    }


    /**
     * Deletes the entry whose idDetalle equals dto.getId(), reading nothing else from dto. Returns
     * true when a row was removed and false when no entry had that id. Unlike the insert and
     * update methods it runs without an explicit transaction.
     */
    public boolean Eliminar(PttoDetalleDTO dto){

        boolean estado1;
        int resultado1;
        String[] argumento = {String.valueOf(dto.getId())};
        ContentValues datos = new ContentValues();
        SQLiteDatabase db = getWritableDatabase();
        resultado1 = db.delete("pttodetalle", "idDetalle=?", argumento);
        db.close();
        estado1 = resultado1>0;
        return estado1;
    }
}
