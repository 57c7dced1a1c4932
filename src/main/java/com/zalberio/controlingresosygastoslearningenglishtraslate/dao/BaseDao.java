/*
 * Keeps a record of nombre, rfc and regimen in the info table of the hono2.db SQLite file through
 * SQLiteOpenHelper, which creates the table on first open. insertainfo adds a row only while the
 * table has none, so later changes go through Actualizar by id. Consultar, llenarConsulta and
 * ConsultarRegimen read rows back as DatosDTO lists. Each call gets the database from the helper,
 * which returns the same open connection on later calls.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DatosDTO;

import java.util.ArrayList;
import java.util.List;

public class BaseDao extends SQLiteOpenHelper {
    //nombre de la base de datos
    static final String DATABASE_NOMBRE="hono2.db";
    /**
     * Raising this above the version stored in the file makes Android call onUpgrade on the next
     * open, which drops info and all its rows.
     */
    static final int DATABASE_VERSION=1;

    public BaseDao(Context context) {
        super(context,DATABASE_NOMBRE,null,DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite fills id from 1 upward through AUTOINCREMENT, and the other three columns reject
        // NULL, so a null field makes insert return -1.
        String creaTabla="CREATE TABLE info(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, nombre VARCHAR(200) NOT NULL, rfc VARCHAR(14) NOT NULL, regimen VARCHAR(250) NOT NULL)";
        db.execSQL(creaTabla);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVerison) {
        db.execSQL("drop table if exists info");
        onCreate(db);
    }

    /**
     * Returns true only when the table was empty and the new row got a positive row id, and false
     * in every other case, including when an exception is caught.
     */
    public boolean insertainfo(DatosDTO dto){
        boolean estado;
        ContentValues datos=new ContentValues();

        String query="SELECT * FROM info";
        SQLiteDatabase db=this.getWritableDatabase();              //Nos permite hacer consultas en la base de datos
        Cursor c=db.rawQuery(query,null);                           //Se obtiene un apuntador a un cursor

        List<DatosDTO> regresamos1;
        DatosDTO Datos;
        regresamos1= new ArrayList();

        int Iid=0, Inombre,Irfc,Iregimen,variable=0;

        Iid=c.getColumnIndex("id");
        Inombre=c.getColumnIndex("nombre");
        Irfc=c.getColumnIndex("rfc");
        Iregimen=c.getColumnIndex("regimen");

        // variable ends as the id of the last row read; with no rows the loop body never runs and
        // it stays 0. Example: rows with ids 1 and 2 leave variable at 2, so no insert happens.
        for(c.moveToFirst();!c.isAfterLast();c.moveToNext()){
            Datos=new DatosDTO();

            variable=c.getInt(Iid);
            Log.e("la variable es: ",String.valueOf(variable));
            Datos.setId(c.getInt(Iid));
            Datos.setNombre(c.getString(Inombre));
            Datos.setRfc(c.getString(Irfc));
            Datos.setRegimen(c.getString(Iregimen));
            regresamos1.add(Datos);
        }
        Log.e("este es el query",String.valueOf(variable));
        //solo se inserta si todavía no hay registros
        if (variable>0){
            estado=false;
        }else{
            estado=false;
            try {
                datos.put("nombre", dto.getNombre());
                datos.put("rfc",dto.getRfc());
                datos.put("regimen", dto.getRegimen());

                // insert returns the new row id, or -1 when SQLite rejects the row, so resultado>0
                // tells the two apart.
                int resultado=(int)getWritableDatabase().insert("info","nombre,rfc,regimen",datos);
                if (resultado>0) {
                    estado = true;
                }else {
                    estado = false;
                }
            }catch (Exception e){
            }
        }
        return estado;
    }

    /**
     * Returns a DatosDTO for each row of info, or an empty list when the table has no rows.
     */
    public List llenarConsulta(){
        String[] columnas={"id","nombre","rfc","regimen"};                                                              //Campos de la tabla
        Cursor c=this.getReadableDatabase().query("info",columnas,null,null,null,null,null);    //Se hace la consulta a la base de datos
        List<DatosDTO> regresamos;
        DatosDTO Datos;
        regresamos= new ArrayList();
        int Iid=0,Inombre=1,Irfc=2,Iregimen=3;

        // The starting index values are replaced by lookups by name, which stay correct if the
        // column order changes.
        Iid=c.getColumnIndex("id");
        Inombre=c.getColumnIndex("nombre");
        Irfc=c.getColumnIndex("rfc");
        Iregimen=c.getColumnIndex("regimen");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext()){
            Datos=new DatosDTO();
            Datos.setId(c.getInt(Iid));
            Datos.setNombre(c.getString(Inombre));
            Datos.setRfc(c.getString(Irfc));
            Datos.setRegimen(c.getString(Iregimen));
            regresamos.add(Datos);
        }
        return regresamos;
    }

    /**
     * The int id is joined into the SQL text; because id is the primary key, the list holds one
     * DatosDTO or is empty when no row has that id.
     */
    public List Consultar(final int vid){
        List<DatosDTO> regresamos1;
        DatosDTO Datos;
        String[] campos={"id","nombre","rfc","regimen"};
        String argumento=String.valueOf(vid);  //String que pasa a la clausula SQL que sirve para hacer el query
        String query="SELECT * FROM info "+"WHERE id =" +argumento;
        SQLiteDatabase db=this.getWritableDatabase();              //Nos permite hacer consultas en la base de datos
        Cursor c=db.rawQuery(query,null);                           //Se obtiene un apuntador a un cursor

        regresamos1= new ArrayList();
        int Iid=0,Inombre=1,Irfc=2,Iregimen=3;

        Iid=c.getColumnIndex("id");
        Inombre=c.getColumnIndex("nombre");
        Irfc=c.getColumnIndex("rfc");
        Iregimen=c.getColumnIndex("regimen");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext()){
            Datos=new DatosDTO();
            Datos.setId(c.getInt(Iid));
            Datos.setNombre(c.getString(Inombre));
            Datos.setRfc(c.getString(Irfc));
            Datos.setRegimen(c.getString(Iregimen));
            regresamos1.add(Datos);
        }
        return regresamos1;
    }

    /**
     * Reads only the row with id 1, which is the id insertainfo's row gets in a table that has
     * never held rows; each DTO carries only the regimen field.
     */
    public List ConsultarRegimen(){
        List<DatosDTO> regresamos1;
        DatosDTO Datos;
        String[] campos={"id","nombre","rfc","regimen"};
        int argumento=1;//id del registro del que se toma el regimen
        String query="SELECT * FROM info "+"WHERE id =" +argumento;
        SQLiteDatabase db=this.getWritableDatabase();              //Nos permite hacer consultas en la base de datos
        Cursor c=db.rawQuery(query,null);                          //Se obtiene un apuntador a un cursor

        regresamos1= new ArrayList();
        int Iregimen=3;

        Iregimen=c.getColumnIndex("regimen");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext()){
            Datos=new DatosDTO();

            Datos.setRegimen(c.getString(Iregimen));

            regresamos1.add(Datos);
        }

        return regresamos1;
    }
    /**
     * Overwrites nombre, rfc and regimen of the row whose id matches dto. Returns true when update
     * reports at least one affected row, and false when no row has that id.
     */
    public  boolean Actualizar(DatosDTO dto){
        int id=dto.getId();//guarda el id del registro a modificar
        String[] id_nuevo={String.valueOf(id)};

        ContentValues datos=new ContentValues();
        datos.put("nombre",dto.getNombre());
        datos.put("rfc",dto.getRfc());
        datos.put("regimen",dto.getRegimen());

        int resultado=this.getWritableDatabase().update("info", datos,"id=?",id_nuevo);
        if (resultado>0){
            return true;
        }else {
            return false;
        }
    }
}
