package com.zalberio.controlingresosygastoslearningenglishtraslate.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.EstatusDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase para realizar conexiones a la base de datos, aplicación y manejar de forma íntegra los datos.
 */
public class BaseDaoEstatus extends SQLiteOpenHelper {
    //nombre de la base de datos
    static final String DATABASE_NOMBRE="Estatus.db";
    /**
     * Changing this version wipes the usuariologueo table through onUpgrade.
     */
    static final int DATABASE_VERSION=1;

    /**
     * Función para llamar a la base de datos
     */
    public BaseDaoEstatus(Context context) {
        super(context,DATABASE_NOMBRE,null,DATABASE_VERSION);
    }

    /**
     *Método para crear la base de datos a través de las tablas declaradas en ella.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Estatus holds a single character by declaration.
        String creaTabla="CREATE TABLE usuariologueo(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, Estatus VARCHAR(1) NOT NULL)";
        db.execSQL(creaTabla);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVerison) {
        db.execSQL("drop table if exists usuariologueo");
        onCreate(db);
    }

    /**
     * Inserts one status row and returns true only when the new row id is above zero.
     */
    public boolean insertaEstatus(EstatusDTO dto) {
        boolean estado=false;
        SQLiteDatabase db;

        //ContentVAlues guarda valores en pares llave valor es muy parecido a un hashmap
        ContentValues datosptto = new ContentValues();
        db = this.getWritableDatabase();
        db.beginTransactionNonExclusive();
        try {
            datosptto.put("Estatus", dto.getEstatus());
            // This insert calls getWritableDatabase again, returning the same open database, so it
            // runs inside the transaction begun above.
            int resultado = (int) getWritableDatabase().insert("usuariologueo", "Estatus", datosptto);
            if (resultado > 0) {
                estado = true;
            } else {
                estado = false;
            }
        } catch (Exception e) {
        }
        // Marked successful even after a swallowed exception, so a failed insert is still
        // committed.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        return estado;
    }

    /**
     * Returns all status rows; an empty table gives an empty list.
     */
    public List llenarConsultaEstatus(){
        List<EstatusDTO> regresamos;
        String[] columnas={"id, Estatus"};               //Campos de la tabla
        SQLiteDatabase db;

        db= this.getWritableDatabase();                 //Nos permite hacer consultas en la base de datos
        Cursor c=db.query("usuariologueo",columnas,null,null,null,null,null);    //Se hace la consulta a la base de datos, devuelveme los datos
        EstatusDTO Datos;
        regresamos= new ArrayList();
        int Iid=0,Inorecibo=1;

        Iid=c.getColumnIndex("id");
        Inorecibo=c.getColumnIndex("Estatus");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext()){
            Datos=new EstatusDTO();
            Datos.setId(c.getInt(Iid));
            Datos.setEstatus(c.getString(Inorecibo));
            regresamos.add(Datos);
        }
        c.close();
        db.close();
        return regresamos;
    }

    /**
     * Función para consultar determinados datos de la tabla usuariologueo
     */
    public List ConsultarPttoDetalle(final int vid){
        // Returns at most one row, as id is the primary key; an unknown id yields an empty list.
        List<EstatusDTO> datospago;
        String argumento=String.valueOf(vid);  //String que pasa a la clausula SQL que sirve para hacer el query
        String query="SELECT * FROM usuariologueo "+"WHERE id =" +argumento;
        SQLiteDatabase db;
        db= this.getWritableDatabase();                 //Nos permite hacer consultas en la base de datos
        Cursor c=db.rawQuery(query,null);               //Se obtiene un apuntador a un cursor
        datospago= new ArrayList();
        EstatusDTO dtoPttoDetalle;
        int Iid1,IMonto;

        Iid1=c.getColumnIndex("id");
        IMonto=c.getColumnIndex("Estatus");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext()){
            dtoPttoDetalle=new EstatusDTO();
            dtoPttoDetalle.setId(c.getInt(Iid1));
            dtoPttoDetalle.setEstatus(c.getString(IMonto));

            datospago.add(dtoPttoDetalle);
        }
        c.close();
        db.close();
        return datospago;
    }

    /**
     * Replaces the Estatus of the row with the id of datos2; false when no row matched.
     */
    public  boolean ActualizarEstatus(EstatusDTO datos2){
        SQLiteDatabase db;
        int id=datos2.getId();                   //guarda el id del registro a modificar
        String[] id_nuevo={String.valueOf(id)};
        ContentValues datos=new ContentValues();

        db = this.getWritableDatabase();                //Nos permite hacer consultas en la base de datos
        db.beginTransactionNonExclusive();
        datos.put("Estatus",datos2.getEstatus());

        int resultado=db.update("usuariologueo", datos,"id=?",id_nuevo);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        if (resultado>0){
            return true;
        }else {
            return false;
        }
    }
}
