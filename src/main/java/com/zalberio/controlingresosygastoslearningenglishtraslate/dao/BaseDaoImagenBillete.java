package com.zalberio.controlingresosygastoslearningenglishtraslate.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AyudaDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper for the database file holding the help flags in table ayuda. A flag is never updated: a
 * new row is inserted, so the last row of a module holds its status.
 */
public class BaseDaoImagenBillete extends SQLiteOpenHelper {
    //nombre de la base de datos
    static final String DATABASE_NOMBRE="Ayuda.db";
    static final int DATABASE_VERSION=1;

    public BaseDaoImagenBillete(Context context) {
        super(context,DATABASE_NOMBRE,null,DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // estatus is VARCHAR(1), so each flag is a single character.
        String creaTabla="CREATE TABLE ayuda(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, modulo VARCHAR(100) NOT NULL, estatus VARCHAR(1) NOT NULL)";
        db.execSQL(creaTabla);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVerison) {
        // An upgrade drops the table, so every stored help flag is lost.
        db.execSQL("drop table if exists ayuda");
        onCreate(db);
    }

    /**
     * Inserts one help flag; true only for a row id above zero.
     */
    public boolean insertaAyuda(AyudaDTO dto){
        boolean estado=false;
        SQLiteDatabase db;
        ContentValues datos=new ContentValues();

        db= this.getWritableDatabase();

        // Each call opens, commits and closes its own transaction and connection.
        db.beginTransactionNonExclusive();
        try {
            datos.put("modulo", dto.getModulo());
            datos.put("estatus", dto.getEstatus());

            // insert returns -1 when the row is not written, so only a positive id counts as
            // saved.
            int resultado=(int)db.insert("ayuda","modulo, estatus",datos);
            if (resultado>0)
                estado = true;
            else
                estado = false;
        }catch (Exception e){
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        // The database is closed after every call, so the next call opens it again.
        db.close();
        return estado;
    }

    /**
     * Returns every help flag, oldest first.
     */
    public List ConsultarTodoAyuda(){
        // Ordered by id, so the newest flag of each module comes last.
        return consulta("SELECT * FROM ayuda ORDER BY id",null);
    }

    /**
     * Returns the flags of one module, oldest first, so the last one is its current status.
     */
    public List ConsultarAyuda(final String modulo){
        // A null modulo becomes the text "null" through String.valueOf.
        return consulta("SELECT * FROM ayuda WHERE modulo =? ORDER BY id",new String[]{String.valueOf(modulo)});
    }

    private List consulta(String query, String[] argumentos){
        List<AyudaDTO> regresamos;
        SQLiteDatabase db;
        db= this.getReadableDatabase();
        Cursor c=db.rawQuery(query,argumentos);
        AyudaDTO Ayuda;
        regresamos= new ArrayList();
        // Only modulo and estatus are copied into the DTO; the id is not.
        int Imodulo=c.getColumnIndex("modulo");
        int Iestatus=c.getColumnIndex("estatus");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext()){
            Ayuda=new AyudaDTO();
            Ayuda.setModulo(c.getString(Imodulo));
            Ayuda.setEstatus(c.getString(Iestatus));
            regresamos.add(Ayuda);
        }
        c.close();
        db.close();
        return regresamos;
    }
}
