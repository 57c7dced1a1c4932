/*
 * Stores and reads overall budget rows in the pttoglobal table of the Presupuestos8.db SQLite
 * file, one row per allotment with a date, a status text and seven expense amounts. The Android
 * helper creates the tables on first open and drops and recreates them when the schema version
 * passed to the constructor goes up. Each public method opens the database through
 * getWritableDatabase, does one insert, select or update, and closes the database before
 * returning, so callers hold no connection between calls. Inserts and updates report success as a
 * boolean, and the lookup returns a raw List of PttoGlobalDTO.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PttoGlobalDTO;

import java.util.ArrayList;
import java.util.List;

public class BaseDaoPtto extends SQLiteOpenHelper {

    public BaseDaoPtto(Context context) {
        // The 1 is the schema version the helper compares with the stored one; raising it makes
        // the next open call onUpgrade, which wipes both tables and their rows.
        super(context, "Presupuestos8.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column but the key is NOT NULL, so a null value for any of them makes an insert or
        // update fail at the database.
        String creaTabla = "CREATE TABLE pttoglobal(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "FechaAsignacion date NOT NULL default '0000-00-00', " +
                "Estatus VARCHAR(100) NOT NULL, " +
                "GastosFinancieros DOUBLE NOT NULL, " +
                "GastosServicios DOUBLE NOT NULL, " +
                "GastosEntretenimientos DOUBLE NOT NULL, " +
                "GastosPrimordiales DOUBLE NOT NULL, " +
                "GastosViajes DOUBLE NOT NULL, " +
                "GastosVestimenta DOUBLE NOT NULL, " +
                "GastosEducacion DOUBLE NOT NULL)";
        db.execSQL(creaTabla);

        // This pttodetalle table lives in Presupuestos8.db and is separate from the one
        // BaseDaoPttoDetalle creates in its own file; no method of this class reads or writes it.
        String creaTablaPttoDetalle = "CREATE TABLE pttodetalle(idDetalle INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "FechaAsignacionDetalle date NOT NULL default '0000-00-00', " +
                "EstatusDetalle VARCHAR(100) NOT NULL, " +
                "ConceptoDetalle VARCHAR(100) NOT NULL, " +
                "MontoDetalle DOUBLE NOT NULL)";
        db.execSQL(creaTablaPttoDetalle);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // onCreate creates both tables, so both are dropped before it runs.
        db.execSQL("drop table if exists pttoglobal");
        db.execSQL("drop table if exists pttodetalle");
        onCreate(db);
    }

    public boolean insertaPttoGlobal (PttoGlobalDTO dto){
        ContentValues datos1 = new ContentValues();
        SQLiteDatabase db = getWritableDatabase();
        int resultado1;
        boolean estado1;

        // beginTransactionNonExclusive starts the transaction in IMMEDIATE rather than EXCLUSIVE
        // mode.
        db.beginTransactionNonExclusive();

        try{

            datos1.put("FechaAsignacion",dto.getFechaAsignacion());
            datos1.put("Estatus",dto.getEstatus());
            datos1.put("GastosFinancieros",dto.getGastosFinancieros());
            datos1.put("GastosServicios",dto.getGastosServicios());
            datos1.put("GastosEntretenimientos",dto.getGastosEntretenimientos());
            datos1.put("GastosPrimordiales",dto.getGastosPrimordiales());
            datos1.put("GastosViajes",dto.getGastosViajes());
            datos1.put("GastosVestimenta",dto.getGastosVestimenta());
            datos1.put("GastosEducacion",dto.getGastosEducacion());
            // getWritableDatabase hands back the same open database the helper already returned as
            // db, so this insert runs inside the transaction begun above. insert yields the new
            // row id or -1 on error; AUTOINCREMENT ids start at 1, so any positive value means the
            // row was written.
            resultado1 = (int) getWritableDatabase().insert("pttoglobal","FechaAsignacion, Estatus, " +
                    "GastosFinancieros, GastosServicios, GastosEntretenimientos, GastosPrimordiales, GastosViajes, " +
                    "GastosVestimenta, GastosEducacion",datos1);
            if (resultado1 > 0){
                estado1 = true;
            } else{
                estado1 = false;
            }
        }catch (Exception e){
            // An exception while filling the values or inserting is caught here and reported as
            // false instead of reaching the caller.
            estado1 = false;
        }

        // The transaction is marked successful on both outcomes, so the commit always happens and
        // failure reaches the caller only through the returned flag.
        db.setTransactionSuccessful();
        db.endTransaction();
        // Closing here means the next call reopens the database through the helper.
        db.close();

        return estado1;

    }

    /**
     * Looks up one budget by primary key; because id is unique the list holds a single
     * PttoGlobalDTO when the id exists and is empty otherwise, so ConsultarPtto(7) with no row 7
     * gives an empty list.
     */
    public List ConsultarPtto(int vid){

        String argumento = String.valueOf(vid);
        String query;
        // vid is an int, so joining it into the SQL text can only add digits and possibly a minus
        // sign.
        query = "SELECT * FROM pttoglobal WHERE id =" + argumento;

        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query,null);
        List regresamos1 = new ArrayList();

        // Column positions are resolved once before the loop so each row is read by index.
        int Iid = c.getColumnIndex("id");
        int IFechaAsignacion = c.getColumnIndex("FechaAsignacion");
        int IEstatus = c.getColumnIndex("Estatus");
        int IGastosFinancieros = c.getColumnIndex("GastosFinancieros");
        int IGastosServicios = c.getColumnIndex("GastosServicios");
        int IGastosEntretenimientos = c.getColumnIndex("GastosEntretenimientos");
        int IGastosPrimordiales = c.getColumnIndex("GastosPrimordiales");
        int IGastosViajes = c.getColumnIndex("GastosViajes");
        int IGastosVestimenta = c.getColumnIndex("GastosVestimenta");
        int IGastosEducacion = c.getColumnIndex("GastosEducacion");

        // On an empty result moveToFirst returns false and the cursor is already after the last
        // row, so the loop body never runs.
        c.moveToFirst();

        while (!c.isAfterLast()){

            PttoGlobalDTO dto = new PttoGlobalDTO();
            dto.setId(c.getInt(Iid));
            dto.setFechaAsignacion(c.getString(IFechaAsignacion));
            dto.setEstatus(c.getString(IEstatus));
            dto.setGastosFinancieros(c.getDouble(IGastosFinancieros));
            dto.setGastosServicios(c.getDouble(IGastosServicios));
            dto.setGastosEntretenimientos(c.getDouble(IGastosEntretenimientos));
            dto.setGastosPrimordiales(c.getDouble(IGastosPrimordiales));
            dto.setGastosViajes(c.getDouble(IGastosViajes));
            dto.setGastosVestimenta(c.getDouble(IGastosVestimenta));
            dto.setGastosEducacion(c.getDouble(IGastosEducacion));

            regresamos1.add(dto);
            c.moveToNext();

        }
        c.close();
        db.close();
        return regresamos1;

    }

    /**
     * Overwrites every data column of the row whose id equals datos2.getId(); the id itself is
     * left as it is. Returns true when a row was updated and false when no row has that id.
     */
    public boolean ActualizarPttoGlobal(PttoGlobalDTO datos2){
        int resultado;
        boolean estado;
        // The id is passed as a bound argument for the id=? placeholder rather than joined into
        // the SQL.
        String[] argumento = {String.valueOf(datos2.getId())};
        ContentValues datos = new ContentValues();
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransactionNonExclusive();
        datos.put("FechaAsignacion",datos2.getFechaAsignacion());
        datos.put("Estatus",datos2.getEstatus());
        datos.put("GastosFinancieros",datos2.getGastosFinancieros());
        datos.put("GastosServicios",datos2.getGastosServicios());
        datos.put("GastosEntretenimientos",datos2.getGastosEntretenimientos());
        datos.put("GastosPrimordiales",datos2.getGastosPrimordiales());
        datos.put("GastosViajes",datos2.getGastosViajes());
        datos.put("GastosVestimenta",datos2.getGastosVestimenta());
        datos.put("GastosEducacion",datos2.getGastosEducacion());
        // update returns the number of rows changed, which here is 0 or 1 because id is the
        // primary key.
        resultado = getWritableDatabase().update("pttoglobal", datos, "id=?", argumento);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();

        estado = resultado > 0;
        return estado;
    }
}
