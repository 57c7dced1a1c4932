/*
 * Keeps color settings in the color2 table of Colores3.db, each row a background color and a
 * button color stored as text and mapped to ColorDTO. insertarColor adds a row, llenarColores
 * reads all rows and ActualizarColor rewrites one row by id. Each of them opens the database, runs
 * its statement and closes it.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;

import java.util.ArrayList;
import java.util.List;

public class BaseDaoColores extends SQLiteOpenHelper {
    //nombre de la base de datos
    static final String DATABASE_NOMBRE="Colores3.db";
    static final int DATABASE_VERSION=1;

    public BaseDaoColores(Context context) {
        super(context,DATABASE_NOMBRE,null,DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // VARCHAR(10) is not a length limit in SQLite, so longer color strings are stored as
        // given; both columns reject NULL.
        String creaTabla="CREATE TABLE color2(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, fondoColor VARCHAR(10) NOT NULL, colorBoton VARCHAR(10) NOT NULL)";
        db.execSQL(creaTabla);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVerison) {
        db.execSQL("drop table if exists color2");
        onCreate(db);
    }

    public boolean insertarColor(ColorDTO dto){
        boolean estado=false;
        SQLiteDatabase db;
        ContentValues datos=new ContentValues();

        db= this.getWritableDatabase();             //Nos permite hacer consultas en la base de datos

        db.beginTransactionNonExclusive();
        try {
            datos.put("fondoColor", dto.getFondoColor());
            datos.put("colorBoton", dto.getColorBoton());

            // The row id from insert, or -1 on failure, decides estado; a null color breaks NOT
            // NULL and gives -1.
            int resultado=(int)db.insert("color2","fondoColor, colorBoton",datos);
            if (resultado>0)
                estado = true;
            else

                estado = false;
        }catch (Exception e){
        }
        // The transaction is marked successful even after a caught exception, so it commits and
        // estado alone reports the outcome.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        return estado;
    }

    public List llenarColores()
    {
        List<ColorDTO> regresamos;
        // One string holding all three names works because the array is joined into the SELECT
        // list.
        String[] columnas={"id, fondoColor, colorBoton"};               //Campos de la tabla
        SQLiteDatabase db;

        db= this.getReadableDatabase();         //Se hace la consulta a la base de datos

        Cursor c=db.query("color2",columnas,null,null,null,null,null);
        ColorDTO Color;
        regresamos= new ArrayList();
        int Iid=0,Ifecha=1,Iconcepto=2;

        // Ifecha and Iconcepto end up holding the fondoColor and colorBoton indexes.
        Iid=c.getColumnIndex("id");
        Ifecha=c.getColumnIndex("fondoColor");
        Iconcepto=c.getColumnIndex("colorBoton");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext()){
            Color=new ColorDTO();
            Color.setId(c.getInt(Iid));
            Color.setFondoColor(c.getString(Ifecha));
            Color.setColorBoton(c.getString(Iconcepto));
            regresamos.add(Color);
        }
        c.close();
        db.close();
        return regresamos;
    }

    /**
     * Replaces both colors of the row with datos2's id. Returns true whenever that row exists,
     * because update counts matched rows even when the values are unchanged.
     */
    public  boolean ActualizarColor(ColorDTO datos2){
        SQLiteDatabase db;
        int id=datos2.getId();                   //guarda el id del registro a modificar
        String[] id_nuevo={String.valueOf(id)};
        ContentValues datos=new ContentValues();
        db= this.getWritableDatabase();
        db.beginTransactionNonExclusive();
        datos.put("fondoColor",datos2.getFondoColor());
        datos.put("colorBoton",datos2.getColorBoton());

        int resultado=db.update("color2", datos,"id=?",id_nuevo);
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
