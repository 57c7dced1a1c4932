/*
 * Stores recurring income and expense entries in a local SQLite file with one movimientos table,
 * and maps its rows to and from MovimientosDTO objects. The Android helper creates the table the
 * first time the file is opened. It drops and recreates the table when the version passed to the
 * constructor rises. Each public method opens the database itself, runs one insert, select, update
 * or delete, and closes the connection before returning, so calls need no set-up order and share
 * no open connection. Reads return untyped lists whose elements are MovimientosDTO instances, so
 * callers cast each element.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.MovimientosDTO;

import java.util.ArrayList;
import java.util.List;

public class BaseDaoMovimientosFrecuentes extends SQLiteOpenHelper {
    public BaseDaoMovimientosFrecuentes(Context context) {
        // Version 1 is what decides between onCreate and onUpgrade; raising it makes the next open
        // call onUpgrade, which discards every stored row.
        super(context,"MovimientosFrecuentes.db", null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite generates id, so inserts never supply it. FechaInicio is the only nullable data
        // column, so every other value put from the DTO must be non-null or the NOT NULL check
        // rejects the row.
        String creaTabla = "CREATE TABLE movimientos(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, ConceptoMovimiento VARCHAR(200) NOT NULL, " +
                "TipoMovimiento VARCHAR(200) NOT NULL, CategoriaMovimiento VARCHAR(200) NOT NULL, FechaInicio DATE," +
                " Image INTEGER NOT NULL, Frecuencia VARCHAR(100) NOT NULL, MontoMovimiento DOUBLE NOT NULL, Estatus INTEGER NOT NULL)";
        db.execSQL(creaTabla);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Nothing is migrated: the table and all its rows are dropped, then rebuilt empty with the
        // current schema.
        db.execSQL("drop table if exists movimientos");
        onCreate(db);
    }

    //-----------------------------Insertamos Datos---------------------------------
    public boolean insertarMovimientos(MovimientosDTO movimientos) {
        ContentValues datos = new ContentValues();
        boolean estado = false;
        // The write runs inside a non-exclusive transaction, which still lets other connections
        // read while it is open.
        SQLiteDatabase db= this.getWritableDatabase();
        db.beginTransactionNonExclusive();
        try {
            datos.put("ConceptoMovimiento", movimientos.getConceptoMovimiento());
            datos.put("TipoMovimiento", movimientos.getTipoMovimiento());
            datos.put("CategoriaMovimiento", movimientos.getCategoriaMovimiento());
            datos.put("FechaInicio", movimientos.getFechaInicio());
            datos.put("Frecuencia",movimientos.getFrecuencia());
            datos.put("MontoMovimiento", movimientos.getMontoMovimiento());
            datos.put("Image", movimientos.getImage());
            datos.put("Estatus", movimientos.getEstatus());

            // insert returns the new row id, or -1 when it fails; AUTOINCREMENT ids start at 1, so
            // any value above zero means a row was written, for example a first insert returns 1
            // and estado becomes true.
            int resultado = (int) db.insert("movimientos", "ConceptoMovimiento, TipoMovimiento, CategoriaMovimiento, FechaInicio, Frecuencia, MontoMovimiento, Image, Estatus", datos);

            if(resultado>0){
                estado = true;
            }else{
                estado = false;
            }
        }catch (Exception e){}

        // Marking the transaction successful before endTransaction is what commits it, and
        // endTransaction has to run while the connection is still open, so close comes last.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        return estado;

    }

    //-----------------------Consulatamos movimientos para llenar la tabla--------------------
    public List llenarConsultaMovimientosFrecuentes() {
        // The single element carries the whole comma-separated column list, which the query
        // builder places into the SELECT clause as written, giving all nine columns.
        String[] columnas = {"id, ConceptoMovimiento, TipoMovimiento, CategoriaMovimiento, FechaInicio, Frecuencia, MontoMovimiento, Image, Estatus"};
        SQLiteDatabase db = this.getWritableDatabase();
        // No selection, grouping or order is given, so every row comes back in whatever order
        // SQLite returns them.
        Cursor c = db.query("movimientos", columnas,null,null,null,null,null);
        List regresamos = new ArrayList();
        // Column positions are looked up once before the loop and reused for each row.
        int Iid = c.getColumnIndex("id");
        int IConceptoMovimiento = c.getColumnIndex("ConceptoMovimiento");
        int ITipoMovimiento = c.getColumnIndex("TipoMovimiento");
        int ICategoriaMovimiento = c.getColumnIndex("CategoriaMovimiento");
        int IFechaInicio = c.getColumnIndex("FechaInicio");
        int IFrecuencia = c.getColumnIndex("Frecuencia");
        int IMontoMovimiento = c.getColumnIndex("MontoMovimiento");
        int Iimage = c.getColumnIndex("Image");
        int IEstatus = c.getColumnIndex("Estatus");

        // On an empty table moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and an empty list is returned.
        for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
            MovimientosDTO movimientos = new MovimientosDTO();
            movimientos.setIdMovimientos(c.getInt(Iid));
            movimientos.setConceptoMovimiento(c.getString(IConceptoMovimiento));
            movimientos.setTipoMovimiento(c.getString(ITipoMovimiento));
            movimientos.setCategoriaMovimiento(c.getString(ICategoriaMovimiento));
            movimientos.setFechaInicio(c.getString(IFechaInicio));
            movimientos.setFrecuencia(c.getString(IFrecuencia));
            movimientos.setMontoMovimiento(c.getDouble(IMontoMovimiento));
            movimientos.setImage(c.getInt(Iimage));
            movimientos.setEstatus(c.getInt(IEstatus));
            regresamos.add(movimientos);
        }
        // All values have already been copied into DTOs, so the returned list stays usable after
        // the cursor and database are closed.
        c.close();
        db.close();

        return regresamos;
    }

    //-----------------------Consulatamos movimientos por id--------------------
    public List Consultar (int vid){
        String[] cols = new String[]{"id, ConceptoMovimiento, TipoMovimiento, CategoriaMovimiento, FechaInicio, Frecuencia, MontoMovimiento, Image, Estatus"};
        String[] campos = new String[]{String.valueOf(vid)};
        // Because id is the primary key, this matches at most one row, so the list holds zero or
        // one element; an unknown id gives an empty list.
        String sql = "SELECT * FROM movimientos WHERE id ="+ campos[0] + "";
        SQLiteDatabase db1 = getWritableDatabase();
        Cursor c  = db1.rawQuery(sql,null);

        List <MovimientosDTO> regresamos1 = new ArrayList<MovimientosDTO>();

        // SELECT * yields the table's own column names, so these lookups resolve the same way as
        // in llenarConsultaMovimientosFrecuentes.
        int Iid = c.getColumnIndex("id");
        int IConceptoMovimiento = c.getColumnIndex("ConceptoMovimiento");
        int ITipoMovimiento = c.getColumnIndex("TipoMovimiento");
        int ICategoriaMovimiento = c.getColumnIndex("CategoriaMovimiento");
        int IFechaInicio = c.getColumnIndex("FechaInicio");
        int IFrecuencia = c.getColumnIndex("Frecuencia");
        int IMontoMovimiento = c.getColumnIndex("MontoMovimiento");
        int Iimage = c.getColumnIndex("Image");
        int IEstatus = c.getColumnIndex("Estatus");

        for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
            MovimientosDTO movimientos = new MovimientosDTO();
            movimientos.setIdMovimientos(c.getInt(Iid));
            movimientos.setConceptoMovimiento(c.getString(IConceptoMovimiento));
            movimientos.setTipoMovimiento(c.getString(ITipoMovimiento));
            movimientos.setCategoriaMovimiento(c.getString(ICategoriaMovimiento));
            movimientos.setFechaInicio(c.getString(IFechaInicio));
            movimientos.setFrecuencia(c.getString(IFrecuencia));
            movimientos.setMontoMovimiento(c.getDouble(IMontoMovimiento));
            movimientos.setImage(c.getInt(Iimage));
            movimientos.setEstatus(c.getInt(IEstatus));
            regresamos1.add(movimientos);
        }
        c.close();
        db1.close();


        return regresamos1;
    }

    //-----------------------Consulatamos movimientos por Fecha de incio--------------------
    public List ConsultarFechas (String fecha){
        String[] cols = new String[]{"id, ConceptoMovimiento, TipoMovimiento, CategoriaMovimiento, FechaInicio, Frecuencia, MontoMovimiento, Image, Estatus"};
        String[] campos = new String[]{fecha};
        // The date is bound as a parameter and compared as exact text, so it must be written in
        // the same format used when the row was stored; several rows can share one start date.
        String sql = "SELECT * FROM movimientos WHERE FechaInicio =?";
        SQLiteDatabase db1 = getWritableDatabase();
        Cursor c  = db1.rawQuery(sql,campos);

        List <MovimientosDTO> regresamos1 = new ArrayList<MovimientosDTO>();

        int Iid = c.getColumnIndex("id");
        int IConceptoMovimiento = c.getColumnIndex("ConceptoMovimiento");
        int ITipoMovimiento = c.getColumnIndex("TipoMovimiento");
        int ICategoriaMovimiento = c.getColumnIndex("CategoriaMovimiento");
        int IFechaInicio = c.getColumnIndex("FechaInicio");
        int IFrecuencia = c.getColumnIndex("Frecuencia");
        int IMontoMovimiento = c.getColumnIndex("MontoMovimiento");
        int Iimage = c.getColumnIndex("Image");
        int IEstatus = c.getColumnIndex("Estatus");

        for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
            MovimientosDTO movimientos = new MovimientosDTO();
            movimientos.setIdMovimientos(c.getInt(Iid));
            movimientos.setConceptoMovimiento(c.getString(IConceptoMovimiento));
            movimientos.setTipoMovimiento(c.getString(ITipoMovimiento));
            movimientos.setCategoriaMovimiento(c.getString(ICategoriaMovimiento));
            movimientos.setFechaInicio(c.getString(IFechaInicio));
            movimientos.setFrecuencia(c.getString(IFrecuencia));
            movimientos.setMontoMovimiento(c.getDouble(IMontoMovimiento));
            movimientos.setImage(c.getInt(Iimage));
            movimientos.setEstatus(c.getInt(IEstatus));
            regresamos1.add(movimientos);
        }
        c.close();
        db1.close();


        return regresamos1;
    }

    //-----------------------Actualizamos Movimientos--------
    public boolean Actualizar(MovimientosDTO datos2) {

        // The DTO's id picks the row to change, and every other column is overwritten from the
        // DTO, so it must carry the full record, not only the changed fields.
        String[] campos = new String[]{String.valueOf(datos2.getIdMovimientos())};
        ContentValues datos = new ContentValues();

        SQLiteDatabase db= this.getWritableDatabase();
        db.beginTransactionNonExclusive();

        datos.put("ConceptoMovimiento", datos2.getConceptoMovimiento());
        datos.put("TipoMovimiento", datos2.getTipoMovimiento());
        datos.put("CategoriaMovimiento", datos2.getCategoriaMovimiento());
        datos.put("FechaInicio", datos2.getFechaInicio());
        datos.put("Frecuencia",datos2.getFrecuencia());
        datos.put("MontoMovimiento", datos2.getMontoMovimiento());
        datos.put("Image", datos2.getImage());
        datos.put("Estatus", datos2.getEstatus());

        // update returns the number of rows changed; id is unique, so this is 1 when the row
        // exists and 0 when it does not, which maps to true and false below.
        int resultado = db.update("movimientos", datos, "id" + "=?", campos);

        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();

        if (resultado <= 0){
            return false;
        } else {
            return true;
        }
    }


    //-----------------------------Eliminamos Movimientos
    public boolean Eliminar(MovimientosDTO movimientos) {
        boolean respuesta;
        String[] campos = new String[]{String.valueOf(movimientos.getIdMovimientos())};

        ContentValues datos = new ContentValues();
        SQLiteDatabase db = this.getWritableDatabase();
        // delete returns the number of rows removed, 1 for an existing id and 0 otherwise; only
        // the DTO's id is read.
        int resultado = db.delete("movimientos","id=?", campos);

        db.close();
        if (resultado > 0){
            respuesta = true;

        }else {
            respuesta = false;
        }

        return respuesta;
    }

}
