/*
 * Persists reminders, each an optional date, a concept text and a one-character status, in the
 * agenda table of the Recordatorios.db SQLite file. The helper creates the table on first open and
 * replaces it, dropping its rows, when the constructor's version number is raised. Callers can add
 * a reminder, list all of them, fetch one by id, overwrite one by id or delete one by id, with
 * each call opening and closing the database around its single statement. The read methods map
 * each cursor row to a RecordatorioDTO.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.RecordatorioDTO;

import java.util.ArrayList;
import java.util.List;

public class BaseDaoRecordatorios extends SQLiteOpenHelper {

    public BaseDaoRecordatorios(Context context) {
        super(context, "Recordatorios.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // fechaRecordatorio is the only column that may be null. SQLite does not enforce VARCHAR
        // lengths, so a status longer than one character is still stored.
        String creaTabla = "CREATE TABLE agenda(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "fechaRecordatorio DATE, " +
                "conceptoRecordatorio VARCHAR(100) NOT NULL, " +
                "EstatusRecordatorio VARCHAR(1) NOT NULL)";
        db.execSQL(creaTabla);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists agenda");
        onCreate(db);
    }

    public boolean insertaRecordatorio (RecordatorioDTO dto){
        ContentValues datosptto = new ContentValues();
        SQLiteDatabase db = getWritableDatabase();
        int resultado1;
        boolean estado1;

        db.beginTransactionNonExclusive();

        try{
            datosptto.put("fechaRecordatorio",dto.getFechaRecordatorio());
            datosptto.put("conceptoRecordatorio",dto.getConceptoRecordatorio());
            datosptto.put("EstatusRecordatorio",dto.getEstatusRecordatorio());
            // insert gives back the row id or -1 on error; the first AUTOINCREMENT id is 1, so a
            // positive value is treated as success.
            resultado1 = (int) db.insert("agenda", "fechaRecordatorio, conceptoRecordatorio, EstatusRecordatorio",datosptto);
            if (resultado1 > 0){
                estado1 = true;
            } else {
                estado1 = false;
            }

        }catch (Exception e){
            // Any exception during the insert is absorbed and turned into a false result.
            estado1 = false;
        }
        // The commit happens even after a failed insert; only the returned flag shows the outcome.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();

        return estado1;

    }

    public List llenarConsultaRecordatorio(){
        // The four names sit in one array element; query joins the array with commas into the
        // SELECT list, so the statement still selects four columns, each reachable by name below.
        String[] columnas = {"id, fechaRecordatorio, conceptoRecordatorio, EstatusRecordatorio"};
        SQLiteDatabase db = getWritableDatabase();
        // With no selection, grouping or ordering, every reminder comes back in no guaranteed
        // order.
        Cursor c = db.query("agenda",columnas,null,null,null,null,null);
        List regresamos = new ArrayList();

        int Iid = c.getColumnIndex("id");
        int Ifecha = c.getColumnIndex("fechaRecordatorio");
        int Iperiodo = c.getColumnIndex("conceptoRecordatorio");
        int Inorecibo = c.getColumnIndex("EstatusRecordatorio");

        // An empty table leaves the cursor after the last row, so the method returns an empty
        // list.
        c.moveToFirst();

        while (!c.isAfterLast()){

            RecordatorioDTO dto = new RecordatorioDTO();
            dto.setId(c.getInt(Iid));
            dto.setFechaRecordatorio(c.getString(Ifecha));
            dto.setConceptoRecordatorio(c.getString(Iperiodo));
            dto.setEstatusRecordatorio(c.getString(Inorecibo));
            regresamos.add(dto);
            c.moveToNext();

        }
        c.close();
        db.close();
        return regresamos;
    }

    /**
     * At most one reminder is returned since id is the primary key; a missing id yields an empty
     * list.
     */
    public List ConsultarRecordatorio(int vid){

        String argumento = String.valueOf(vid);
        String query;
        // vid is an int, so only a number is joined into the SQL text.
        query = "SELECT * FROM agenda WHERE id =" + argumento;

        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query,null);
        List regresamos1 = new ArrayList();

        int Iid1 = c.getColumnIndex("id");
        int IFechaAsignacion1 = c.getColumnIndex("fechaRecordatorio");
        int IConcepto = c.getColumnIndex("conceptoRecordatorio");
        int IEstatus1 = c.getColumnIndex("EstatusRecordatorio");

        c.moveToFirst();

        while (!c.isAfterLast()){

            RecordatorioDTO dto = new RecordatorioDTO();
            dto.setId(c.getInt(Iid1));
            dto.setFechaRecordatorio(c.getString(IFechaAsignacion1));
            dto.setConceptoRecordatorio(c.getString(IConcepto));
            dto.setEstatusRecordatorio(c.getString(IEstatus1));

            regresamos1.add(dto);
            c.moveToNext();

        }
        c.close();
        db.close();
        return regresamos1;

    }

    /**
     * Replaces the date, concept and status of the reminder whose id equals datos2.getId();
     * returns true only if a row matched.
     */
    public boolean ActualizarRecordatorio(RecordatorioDTO datos2){
        int resultado;
        boolean estado;
        String[] argumento = {String.valueOf(datos2.getId())};
        ContentValues datos = new ContentValues();
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransactionNonExclusive();
        datos.put("fechaRecordatorio",datos2.getFechaRecordatorio());
        datos.put("conceptoRecordatorio",datos2.getConceptoRecordatorio());
        datos.put("EstatusRecordatorio",datos2.getEstatusRecordatorio());
        resultado = db.update("agenda", datos, "id=?", argumento);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();

        estado = resultado > 0;
        return estado;
    }

    /**
     * Removes the reminder whose id equals dto.getId(), reading nothing else from dto. Returns
     * true when a row was deleted and false when none matched.
     */
    public boolean EliminarRecordatorio(RecordatorioDTO dto){

        boolean estado1;
        int resultado1;
        String[] argumento = {String.valueOf(dto.getId())};
        ContentValues datos = new ContentValues();
        SQLiteDatabase db = getWritableDatabase();
        // getWritableDatabase returns the helper's cached open database, the same object as db, so
        // closing db afterwards closes the connection this delete used.
        resultado1 = getWritableDatabase().delete("agenda", "id=?", argumento);
        db.close();
        estado1 = resultado1>0;
        return estado1;
    }
}
