/*
 * Keeps debt records in a local SQLite file with a deudas table and maps rows to and from
 * DeudaDTO, and also reads expense rows from a gastos table filtered by month and year. Each
 * method opens the database on its own and closes it before returning, so methods can be called in
 * any order. Inserts and updates run in a transaction. Reads copy cursor values into DTOs or
 * strings before closing. The deudas table is created on first open and is dropped and rebuilt
 * empty when the version rises.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;

import java.util.ArrayList;
import java.util.List;

public class BaseDaoPagos extends SQLiteOpenHelper {
    public BaseDaoPagos(Context context) {
        super(context,"Deudas3.db", null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // totalRemanete is filled from the DTO's RestaDeuda and totalCredito from its TotalDeuda;
        // both are required, and fechaCredito is the only nullable data column.
        String creaTabla = "CREATE TABLE deudas(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, fechaCredito DATE, conceptoCredito VARCHAR(100) NOT NULL, tipoCredito VARCHAR(100) NOT NULL, totalRemanete DOUBLE NOT NULL, totalCredito DOUBLE NOT NULL)";
        db.execSQL(creaTabla);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table on upgrade erases every stored debt before onCreate rebuilds it.
        db.execSQL("drop table if exists deudas");
        onCreate(db);
    }

    //-----------------------------Insertamos Datos---------------------------------
    public boolean insertaDeudas(DeudaDTO deuda) {
        ContentValues datos = new ContentValues();
        boolean estado = false;
        SQLiteDatabase db= this.getWritableDatabase();
        db.beginTransactionNonExclusive();
        try {
            datos.put("fechaCredito", deuda.getFecha());
            datos.put("conceptoCredito", deuda.getConceptoCredito());
            datos.put("tipoCredito", deuda.getTipoDeuda());
            datos.put("totalRemanete", deuda.getRestaDeuda());
            datos.put("totalCredito", deuda.getTotalDeuda());

            // The returned row id is above zero only when a row was written, since -1 signals
            // failure.
            int resultado = (int) db.insert("deudas", "fechaCredito, conceptoCredito, tipoCredito, totalRemanete, totalCredito", datos);

            if(resultado>0){
                estado = true;
            }else{
                estado = false;
            }
        }catch (Exception e){}

        // The commit happens at endTransaction because the transaction was marked successful
        // first; the connection is closed only after that.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        return estado;

    }

    //-----------------------Consulatamos Deudas para llenar la tabla--------------------
    public List llenarConsultaDeudas() {
        // One element holds the whole comma-separated list, which ends up verbatim in the SELECT
        // clause.
        String[] columnas = {"id, fechaCredito, conceptoCredito, tipoCredito, totalCredito, totalRemanete"};
        // A readable connection is enough here because this method only selects.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.query("deudas", columnas,null,null,null,null,null);
        List regresamos = new ArrayList();
        int Iid = c.getColumnIndex("id");
        int Ifecha = c.getColumnIndex("fechaCredito");
        int Iconcepto = c.getColumnIndex("conceptoCredito");
        int Itipogasto = c.getColumnIndex("tipoCredito");
        int Itotal = c.getColumnIndex("totalCredito");
        int Iresta = c.getColumnIndex("totalRemanete");

        // An empty table skips the loop and returns an empty list.
        for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
            DeudaDTO deuda = new DeudaDTO();
            deuda.setId(c.getInt(Iid));
            deuda.setFecha(c.getString(Ifecha));
            deuda.setConceptoCredito(c.getString(Iconcepto));
            deuda.setTipoDeuda(c.getString(Itipogasto));
            // Each value is fetched by its looked-up index, so column order in the cursor does not
            // matter; Iresta feeds RestaDeuda and Itotal feeds TotalDeuda.
            deuda.setRestaDeuda(c.getDouble(Iresta));
            deuda.setTotalDeuda(c.getDouble(Itotal));

            regresamos.add(deuda);
        }
        c.close();
        db.close();

        return regresamos;
    }

    //-----------------------Consulatamos Deudas por id--------------------
    public List ConsultarDeuda (int vid){
        String[] cols = new String[]{"id, fechaCredito, conceptoCredito, tipoCredito, totalCredito"};
        String[] campos = new String[]{String.valueOf(vid)};
        // id is the primary key, so at most one debt matches and an unknown id yields an empty
        // list.
        String sql = "SELECT * FROM deudas WHERE id ="+ campos[0] + "";
        SQLiteDatabase db1 = getWritableDatabase();
        Cursor c  = db1.rawQuery(sql,null);

        List <DeudaDTO> regresamos1 = new ArrayList<DeudaDTO>();

        int Iid = c.getColumnIndex("id");
        int Ifecha = c.getColumnIndex("fechaCredito");
        int Iconcepto = c.getColumnIndex("conceptoCredito");
        int Itipogasto = c.getColumnIndex("tipoCredito");
        int Itotal = c.getColumnIndex("totalCredito");

        for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
            DeudaDTO deuda = new DeudaDTO();
            deuda.setId(c.getInt(Iid));
            deuda.setFecha(c.getString(Ifecha));
            deuda.setConceptoCredito(c.getString(Iconcepto));
            deuda.setTipoDeuda(c.getString(Itipogasto));
            // totalRemanete is not read here, so each returned DeudaDTO keeps RestaDeuda at
            // whatever a new DeudaDTO starts with; llenarConsultaDeudas fills both amounts.
            deuda.setTotalDeuda(c.getDouble(Itotal));
            regresamos1.add(deuda);
        }
        c.close();
        db1.close();


        return regresamos1;
    }

    //-----------------------Consulatamos Gastos por mes--------------------
    public List ConsultarGastosporMes (String mes, String periodo){
        String[] cols = new String[]{"id, fecha, concepto, tipogasto, total"};
        String[] campos = new String[]{mes, periodo};
        // Both conditions cut pieces out of the text date: substr(fecha, -4) takes its last four
        // characters and substr(fecha, 4, 2) the two starting at the fourth. For text shaped
        // dd/mm/yyyy these are the year and the month, so periodo must be a four-digit year and
        // mes a two-digit month with its leading zero, 03 rather than 3.
        String sql = "SELECT * FROM gastos WHERE substr(fecha, -4)=? and substr(fecha, 4, 2)=?";
        SQLiteDatabase db1 = getWritableDatabase();
        // The bind order is swapped relative to campos because the year placeholder comes first in
        // the SQL: campos[1], the periodo, fills the first placeholder and campos[0], the mes, the
        // second.
        Cursor c  = db1.rawQuery(sql,new String[]{String.valueOf(campos[1]), String.valueOf(campos[0])});

        List <GastosDTO> regresamos1 = new ArrayList<GastosDTO>();

        int Iid = c.getColumnIndex("id");
        int Ifecha = c.getColumnIndex("fecha");
        int Iconcepto = c.getColumnIndex("concepto");
        int Itipogasto = c.getColumnIndex("tipogasto");
        int Itotal = c.getColumnIndex("total");

        for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
            GastosDTO gastos = new GastosDTO();
            gastos.setId(c.getInt(Iid));
            gastos.setFecha(c.getString(Ifecha));
            gastos.setConcepto(c.getString(Iconcepto));
            gastos.setTipogasto(c.getString(Itipogasto));
            gastos.setTotal(c.getDouble(Itotal));
            regresamos1.add(gastos);
        }
        c.close();
        db1.close();


        return regresamos1;
    }


    //-----------------------Consulatamos Gastos para la grafica--------------------
    public List llenarConsultaGastosGrafica(String periodo) {

        List array_list_gasto = new ArrayList();

        String[] campos = new String[]{periodo};
        SQLiteDatabase db= this.getReadableDatabase();

        // Only the year filter applies, so every expense of that year is returned.
        Cursor res =  db.rawQuery("SELECT * FROM gastos WHERE substr(fecha, -4) =?", new String[]{String.valueOf(campos[0])} );
        res.moveToFirst();

        while(res.isAfterLast() == false){
            // Each element is one string with fecha and total joined by a comma, so a total of
            // 150.5 yields the date text followed by ,150.5; readers must split it back into its
            // two parts.
            array_list_gasto.add(res.getString(res.getColumnIndex("fecha"))+ "," + res.getString(res.getColumnIndex("total")));
            Log.e("argumento gastos", "" + res.getColumnIndex("fecha"));

            res.moveToNext();

        }
        res.close();
        db.close();

        return array_list_gasto;
    }

    //-----------------------Actualizamos Deudas--------
    public boolean Actualizar(DeudaDTO datos2) {

        // The DTO's id selects the row and all five data columns are replaced from the DTO, so it
        // must carry the complete record.
        String[] campos = new String[]{String.valueOf(datos2.getId())};
        ContentValues datos = new ContentValues();

        SQLiteDatabase db= this.getWritableDatabase();
        db.beginTransactionNonExclusive();

        datos.put("fechaCredito", datos2.getFecha());
        datos.put("conceptoCredito", datos2.getConceptoCredito());
        datos.put("tipoCredito", datos2.getTipoDeuda());
        datos.put("totalCredito", datos2.getTotalDeuda());
        datos.put("totalRemanete", datos2.getRestaDeuda());

        // update reports how many rows changed, 1 for an existing id and 0 otherwise, which
        // becomes the returned boolean.
        int resultado = this.getWritableDatabase().update("deudas", datos, "id" + "=?", campos);

        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();

        if (resultado <= 0){
            return false;
        } else {
            return true;
        }
    }


    //-----------------------------Eliminamos deudas
    public boolean Eliminar(DeudaDTO deuda) {
        boolean respuesta;
        String[] campos = new String[]{String.valueOf(deuda.getId())};

        ContentValues datos = new ContentValues();
        SQLiteDatabase db = this.getWritableDatabase();
        // Only the DTO's id is used; the result is 1 when that debt existed and 0 when nothing was
        // removed.
        int resultado = db.delete("deudas","id=?", campos);

        db.close();
        if (resultado > 0){
            respuesta = true;

        }else {
            respuesta = false;
        }

        return respuesta;
    }


}
