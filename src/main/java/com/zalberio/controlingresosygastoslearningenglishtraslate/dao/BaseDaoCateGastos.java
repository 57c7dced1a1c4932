/*
 * Stores expense categories in the gastoscate table of CateGastos7.db and maps them to
 * CateGastoDTO objects; each row holds a tipo text, a categoria text and an integer image value.
 * Writes are insert, update by id and delete by id. Reads return lists filtered by id, by
 * categoria, by tipo, or by all three fields at once. Insert and update run inside a transaction.
 * Every method except Eliminar closes the database when done (insert only outside a caller's
 * transaction), so each call opens it again through getWritableDatabase or getReadableDatabase.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.CateGastoDTO;

import java.util.ArrayList;
import java.util.List;

public class BaseDaoCateGastos extends SQLiteOpenHelper {
    //nombre de la base de datos
    static final String DATABASE_NOMBRE="CateGastos7.db";
    /**
     * Raising this makes Android run onUpgrade, which drops gastoscate and every stored category.
     */
    static final int DATABASE_VERSION=1;

    public BaseDaoCateGastos(Context context) {
        super(context,DATABASE_NOMBRE,null,DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // strImagen holds an integer, written from getStrImagen and read back with getInt; all
        // three data columns reject NULL.
        String creaTabla="CREATE TABLE gastoscate(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, strTipoGasto VARCHAR(500) NOT NULL, strCategoria VARCHAR(500) NOT NULL, strImagen INTEGER NOT NULL)";
        db.execSQL(creaTabla);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVerison) {
        db.execSQL("drop table if exists gastoscate");
        onCreate(db);
    }

    /**
     * Inserts one category inside a transaction and closes the database afterwards, unless a
     * caller's transaction is open; returns true only for a row id above zero.
     */
    public boolean insertarCategoriaGastos(CateGastoDTO dto){
        boolean estado=false;
        SQLiteDatabase db;
        ContentValues datos=new ContentValues();

        db= this.getWritableDatabase();             //Nos permite hacer consultas en la base de datos

                db.beginTransactionNonExclusive();
                try {
                    datos.put("strTipoGasto", dto.getStrTipoGasto());
                    datos.put("strCategoria", dto.getStrCategoria());
                    datos.put("strImagen", dto.getStrImagen());

                    // insert returns -1 on failure, so only a real row id sets estado to true; a
                    // null in any NOT NULL column ends up as -1.
                    int resultado=(int)db.insert("gastoscate","strTipoGasto, strCategoria, strImagen",datos);
                    if (resultado>0)
                        estado = true;
                    else

                        estado = false;
                }catch (Exception e){
                }
                // The transaction is marked successful even when the try block threw, so it
                // commits and estado is what reports the failure.
                db.setTransactionSuccessful();
                db.endTransaction();
                // Closing here means later calls on this helper reopen the database; a caller's
                // open transaction keeps it open.
                if (!db.inTransaction()) db.close();
            return estado;
        }

    /**
     * Lists every category as a CateGastoDTO, closing the cursor and the database before
     * returning.
     */
    public List llenarCategoriaGastos()
    {
        List<CateGastoDTO> regresamos;
        // A single string holding all four names still works: the query builder joins the array
        // into the SELECT list, so the SQL names all four columns.
        String[] columnas={"id, strTipoGasto, strCategoria, strImagen"};               //Campos de la tabla
        SQLiteDatabase db;

        db= this.getReadableDatabase();         //Se hace la consulta a la base de datos

        Cursor c=db.query("gastoscate",columnas,null,null,null,null,null);
        CateGastoDTO Gasto;
        regresamos= new ArrayList();
        int Iid=0,Ifecha=1,Iconcepto=2,Itipogasto=3;

        // The starting values are replaced; by name lookup, Ifecha holds the strTipoGasto index,
        // Iconcepto the strCategoria index and Itipogasto the strImagen index.
        Iid=c.getColumnIndex("id");
        Ifecha=c.getColumnIndex("strTipoGasto");
        Iconcepto=c.getColumnIndex("strCategoria");
        Itipogasto=c.getColumnIndex("strImagen");

        // On an empty table isAfterLast is already true, so the list comes back empty.
        for(c.moveToFirst();!c.isAfterLast();c.moveToNext()){
            Gasto=new CateGastoDTO();
            Gasto.setId(c.getInt(Iid));
            Gasto.setStrTipoGasto(c.getString(Ifecha));
            Gasto.setStrCategoria(c.getString(Iconcepto));
            Gasto.setStrImagen(c.getInt(Itipogasto));
            regresamos.add(Gasto);
        }
        // Values are copied into DTOs before the cursor closes, so the list stays usable after the
        // close.
        c.close();
        db.close();
        return regresamos;
    }

    /**
     * Returns the rows equal to all three values; an empty list means no such category is stored.
     * The two strings are bound as parameters, while strImagen is joined into the SQL text as a
     * number.
     */
    public List ConsultarCategoriasporValida(final String strTipoGasto, final String strCategoria, final int strImagen){
        List<CateGastoDTO> regresamos1;
        CateGastoDTO Datos;
        SQLiteDatabase db;

        String query="SELECT * FROM gastoscate WHERE strTipoGasto =? and strCategoria =? and strImagen ="+strImagen;
        db = this.getWritableDatabase();               //Nos permite hacer consultas en la base de datos
        // String.valueOf on a null String yields the text null, so a null argument matches only
        // rows that store that text instead of failing the bind.
        Cursor c=db.rawQuery(query,new String[]{String.valueOf(strTipoGasto),String.valueOf(strCategoria)});                           //Se obtiene un apuntador a un cursor

        regresamos1= new ArrayList();
        int Iid=0, Itipo=1,Icategoria=2,Iimagen=3;

        Iid=c.getColumnIndex("id");
        Itipo=c.getColumnIndex("strTipoGasto");
        Icategoria=c.getColumnIndex("strCategoria");
        Iimagen=c.getColumnIndex("strImagen");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext()){
            Datos=new CateGastoDTO();
            Datos.setId(c.getInt(Iid));
            Datos.setStrTipoGasto(c.getString(Itipo));
            Datos.setStrCategoria(c.getString(Icategoria));
            Datos.setStrImagen(c.getInt(Iimagen));
            regresamos1.add(Datos);
        }
        c.close();
        db.close();
        return regresamos1;
    }

    /**
     * Replaces all three fields of the row whose id matches datos2. Returns true when a row has
     * that id, and false otherwise.
     */
    public  boolean ActualizarCategoriaGastos(CateGastoDTO datos2){
        SQLiteDatabase db;
        int id=datos2.getId();                   //guarda el id del registro a modificar
        String[] id_nuevo={String.valueOf(id)};
        ContentValues datos=new ContentValues();
        db= this.getWritableDatabase();
        db.beginTransactionNonExclusive();
        datos.put("strTipoGasto",datos2.getStrTipoGasto());
        datos.put("strCategoria",datos2.getStrCategoria());
        datos.put("strImagen",datos2.getStrImagen());

        // update counts matched rows, so writing the same values back still returns 1.
        int resultado=db.update("gastoscate", datos,"id=?",id_nuevo);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        if (resultado>0){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Deletes by id and returns true when a row was removed; an id with no row, such as 0, gives
     * false.
     */
    public boolean Eliminar(CateGastoDTO dto){
        boolean resultado;
        String[] id_nuevo={String.valueOf(dto.getId())};
        ContentValues datos=new ContentValues();
        int reg=getWritableDatabase().delete("gastoscate","id=?",id_nuevo);
        if (reg>0)
            resultado=true;
        else
            resultado=false;
        return resultado;
    }

    /**
     * The int id is joined into the SQL text; because id is the primary key, the list holds at
     * most one row.
     */
    public List Consultar(final int vid){
        List<CateGastoDTO> regresamos1;
        CateGastoDTO Gastos;
        String[] campos={"id, strTipoGasto, strCategoria, strImagen"};
        SQLiteDatabase db;
        String argumento=String.valueOf(vid);  //String que pasa a la clausula SQL que sirve para hacer el query
        String query="SELECT * FROM gastoscate "+"WHERE id =" +argumento;
        db = this.getWritableDatabase();             //Nos permite hacer consultas en la base de datos
        Cursor c=db.rawQuery(query,null);                           //Se obtiene un apuntador a un cursor

        regresamos1= new ArrayList();
        int Iid=0, Inorecibo=1,Irfc=2,Ifecha=3;

        // Whatever their names, Inorecibo, Irfc and Ifecha hold the indexes of strTipoGasto,
        // strCategoria and strImagen.
        Iid=c.getColumnIndex("id");
        Inorecibo=c.getColumnIndex("strTipoGasto");
        Irfc=c.getColumnIndex("strCategoria");
        Ifecha=c.getColumnIndex("strImagen");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext()){
            Gastos=new CateGastoDTO();
            Gastos.setId(c.getInt(Iid));
            Gastos.setStrTipoGasto(c.getString(Inorecibo));
            Gastos.setStrCategoria(c.getString(Irfc));
            Gastos.setStrImagen(c.getInt(Ifecha));
            regresamos1.add(Gastos);
        }
        c.close();
        db.close();
        return regresamos1;
    }

    /**
     * Returns every full row whose strCategoria equals vid exactly, case included, with vid bound
     * as a parameter; an unknown categoria gives an empty list.
     */
    public List ConsultarImagen(final String vid){
        List<CateGastoDTO> regresamos1;
        CateGastoDTO Gastos;
        String[] campos={"id, strTipoGasto, strCategoria, strImagen"};
        SQLiteDatabase db;
        String argumento=vid;  //String que pasa a la clausula SQL que sirve para hacer el query
        String query="SELECT * FROM gastoscate WHERE strCategoria =?";
        db = this.getWritableDatabase();
        Cursor c=db.rawQuery(query,new String[]{String.valueOf(argumento)});
        regresamos1= new ArrayList();
        int Iid=0, Inorecibo=1,Irfc=2,Ifecha=3;

        Iid=c.getColumnIndex("id");
        Inorecibo=c.getColumnIndex("strTipoGasto");
        Irfc=c.getColumnIndex("strCategoria");
        Ifecha=c.getColumnIndex("strImagen");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext()){
            Gastos=new CateGastoDTO();
            Gastos.setId(c.getInt(Iid));
            Gastos.setStrTipoGasto(c.getString(Inorecibo));
            Gastos.setStrCategoria(c.getString(Irfc));
            Gastos.setStrImagen(c.getInt(Ifecha));
            regresamos1.add(Gastos);
        }
        c.close();
        db.close();
        return regresamos1;
    }

    /**
     * Returns every row whose strTipoGasto equals vid. ConsultarPorRubro runs the same query, so
     * both give the same list for the same argument.
     */
    public List ConsultarPorIngresos(final String vid){
        List<CateGastoDTO> regresamos1;
        CateGastoDTO Gastos;
        String[] campos={"id, strTipoGasto, strCategoria, strImagen"};
        SQLiteDatabase db;
        String argumento=vid;  //String que pasa a la clausula SQL que sirve para hacer el query
        String query="SELECT * FROM gastoscate WHERE strTipoGasto =?";
        db = this.getWritableDatabase();             //Nos permite hacer consultas en la base de datos
        Cursor c=db.rawQuery(query,new String[]{String.valueOf(argumento)});                           //Se obtiene un apuntador a un cursor

        regresamos1= new ArrayList();
        int Iid=0, Inorecibo=1,Irfc=2,Ifecha=3;

        Iid=c.getColumnIndex("id");
        Inorecibo=c.getColumnIndex("strTipoGasto");
        Irfc=c.getColumnIndex("strCategoria");
        Ifecha=c.getColumnIndex("strImagen");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext()){
            Gastos=new CateGastoDTO();
            Gastos.setId(c.getInt(Iid));
            Gastos.setStrTipoGasto(c.getString(Inorecibo));
            Gastos.setStrCategoria(c.getString(Irfc));
            Gastos.setStrImagen(c.getInt(Ifecha));
            regresamos1.add(Gastos);
        }
        c.close();
        db.close();
        return regresamos1;
    }

    /**
     * Uses the same filter as ConsultarPorIngresos: rows whose strTipoGasto equals vid exactly.
     */
    public List ConsultarPorRubro(final String vid){
        List<CateGastoDTO> regresamos1;
        CateGastoDTO Gastos;

        String[] campos={"id, strTipoGasto, strCategoria, strImagen"};
        SQLiteDatabase db;
        String argumento=vid;  //String que pasa a la clausula SQL que sirve para hacer el query
        String query="SELECT * FROM gastoscate WHERE strTipoGasto =?";
        db = this.getWritableDatabase();             //Nos permite hacer consultas en la base de datos
        Cursor c=db.rawQuery(query,new String[]{String.valueOf(argumento)});                           //Se obtiene un apuntador a un cursor

        regresamos1= new ArrayList();
        int Iid=0, Inorecibo=1,Irfc=2,Ifecha=3;

        Iid=c.getColumnIndex("id");
        Inorecibo=c.getColumnIndex("strTipoGasto");
        Irfc=c.getColumnIndex("strCategoria");
        Ifecha=c.getColumnIndex("strImagen");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext()){
            Gastos=new CateGastoDTO();
            Gastos.setId(c.getInt(Iid));
            Gastos.setStrTipoGasto(c.getString(Inorecibo));
            Gastos.setStrCategoria(c.getString(Irfc));
            Gastos.setStrImagen(c.getInt(Ifecha));
            regresamos1.add(Gastos);
        }
        c.close();
        db.close();
        return regresamos1;
    }
}
