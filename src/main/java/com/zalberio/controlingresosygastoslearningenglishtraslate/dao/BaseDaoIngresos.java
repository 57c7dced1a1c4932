/*
 * Stores income records in a local SQLite table named ingresos and maps them to and from
 * IngresosDTO objects. SQLiteOpenHelper creates the table on first open and drops and recreates it
 * when the version changes. Each public method opens the helper's cached database handle, runs one
 * insert, update, delete or query, and then usually closes the handle before returning. The query
 * methods share one pattern: bind the filter values, look up column indexes by name, walk the
 * cursor building one DTO per row, and return the list, which is empty when nothing matches. The
 * DTO's Norecibo and Rfc properties carry the conceptoIngreso and tipoIngreso columns.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.IngresosDTO;

import java.util.ArrayList;
import java.util.List;

public class BaseDaoIngresos extends SQLiteOpenHelper {
    public BaseDaoIngresos(Context context) {

        // Schema version 1. Raising this number makes SQLiteOpenHelper call onUpgrade, which
        // discards every stored row.
        super(context, "IngresosControl7.db", null, 1);


    }




    @Override

    public void onCreate(SQLiteDatabase db) {

        // fecha is stored as text. The queries below compare it as a string and pass it to
        // strftime, so values need the YYYY-MM-DD form for ordering, BETWEEN and year or month
        // extraction to agree. The default applies only when an insert omits fecha, and
        // insertaingresos always supplies that key.
        String creaTabla = "CREATE TABLE ingresos(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, conceptoIngreso VARCHAR(500) NOT NULL, tipoIngreso VARCHAR(500) NOT NULL, Image INTEGER NOT NULL, fecha date NOT NULL default '0000-00-00', importe DOUBLE NOT NULL) ";

        db.execSQL(creaTabla);
    }



    @Override

    public void onUpgrade(SQLiteDatabase db, int vActual, int vNueva) {
        // The drop has to come before onCreate because its CREATE TABLE has no IF NOT EXISTS and
        // would fail on an existing table.
        db.execSQL("drop table if exists ingresos");

        onCreate(db);

    }

    /**
     * Returns true only when SQLite reports a positive new row id. insert yields -1 when a
     * constraint fails, for example a null concept, type or date against the NOT NULL columns, and
     * the result is then false.
     */
    public boolean insertaingresos(IngresosDTO paramDTO) {

        ContentValues datos = new ContentValues();
        SQLiteDatabase db = this.getWritableDatabase();

        // The try below catches any Exception, so execution always reaches
        // setTransactionSuccessful and endTransaction, and estado stays false in that case.
        db.beginTransactionNonExclusive();

        boolean estado = false;
        try {

            // Concept comes from getNorecibo and type from getRfc. The query methods reverse this
            // pairing through setNorecibo and setRfc.
            datos.put("conceptoIngreso", paramDTO.getNorecibo());

            datos.put("tipoIngreso", paramDTO.getRfc());

            datos.put("fecha", paramDTO.getFecha());

            datos.put("Image", paramDTO.getImage());
            datos.put("importe", paramDTO.getImporte());



            // getWritableDatabase returns the same open handle as db, so the insert joins the
            // transaction begun above. The nullColumnHack string matters only for an empty
            // ContentValues, which cannot occur here because five values are always put.
            // AUTOINCREMENT ids start at 1, so any success is greater than 0.
            int resultado = (int) getWritableDatabase().insert("ingresos", "conceptoIngreso,tipoIngreso,fecha,importe, Image", datos);

            if (resultado > 0)

            {

                estado = true;
            } else {

                estado = false;
            }
        } catch (Exception e) {
        }
            db.setTransactionSuccessful();
            db.endTransaction();

            // Once endTransaction leaves no enclosing transaction open, the handle is closed, and
            // the next call reopens it through getWritableDatabase.
            if (!db.inTransaction()) db.close();


        return estado;
    }






    /**
     * Returns every row as IngresosDTO objects, with no WHERE or ORDER BY, so the row order is
     * whatever SQLite produces.
     */
    public List llenarConsultaIngresos() {

        // The single array entry holds all six names separated by commas. query joins entries with
        // commas, so the generated SELECT still lists each column.
        String []columnas ={"id, conceptoIngreso, tipoIngreso, fecha, importe, Image"};
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.query("ingresos",columnas,null,null,null,null,null);
        List regresamos = new ArrayList<IngresosDTO>();
        // getColumnIndex returns -1 for a name absent from the result, so these lookups depend on
        // the names matching the CREATE TABLE statement exactly.
        int Iid = c.getColumnIndex("id");
        int Inorecibo = c.getColumnIndex("conceptoIngreso");
        int Irfc = c.getColumnIndex("tipoIngreso");
        int Ifecha = c.getColumnIndex("fecha");
        int Iimage = c.getColumnIndex("Image");
        int Iimporte = c.getColumnIndex("importe");



        // On an empty result moveToFirst fails and isAfterLast is already true, so the body never
        // runs and an empty list is returned.
        for(c.moveToFirst();!c.isAfterLast();c.moveToNext())

        {
            IngresosDTO consultas = new IngresosDTO();
            consultas.setId(c.getInt(Iid));
            consultas.setNorecibo(c.getString(Inorecibo));
            consultas.setRfc(c.getString(Irfc));
            consultas.setFecha(c.getString(Ifecha));
            consultas.setImage(c.getInt(Iimage));
            consultas.setImporte(c.getDouble(Iimporte));


            regresamos.add(consultas);
        }

        c.close();

        // Closing releases the helper's cached handle, and a later call simply opens it again.
        db.close();
        return regresamos;
    }

    /**
     * Returns rows dated from periodo to periodo2, both ends included, whose tipoIngreso is one of
     * five fixed category names.
     */
    public List llenarConsultaFechasIngresoPasivo( String periodo, String periodo2) {

        String []columnas ={"id, conceptoIngreso, tipoIngreso, fecha, importe, Image"};
        String argumento1 = periodo;
        String argumento2 = periodo2;
        // BETWEEN compares fecha as text, so with YYYY-MM-DD strings lexical order equals date
        // order, and a bound written day first gives wrong ranges. The category test uses =, which
        // is case-sensitive, so it needs the exact spelling stored by inserts.
        String query = "SELECT * FROM ingresos WHERE fecha BETWEEN ? AND ?" +
                                                                                    " AND (tipoIngreso='Ventas' OR" +
                                                                                    " tipoIngreso='Inversion en bolsa' OR" +
                                                                                    " tipoIngreso='Inversion bonos' OR" +
                                                                                    " tipoIngreso='Otras inversiones' OR" +
                                                                                    " tipoIngreso='Otros ingresos')";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query,new String[]{String.valueOf(argumento1), String.valueOf(argumento2)});
        List regresamos1 = new ArrayList<IngresosDTO>();

        int Iid = c.getColumnIndex("id");
        int Inorecibo = c.getColumnIndex("conceptoIngreso");
        int Irfc = c.getColumnIndex("tipoIngreso");
        int Ifecha = c.getColumnIndex("fecha");
        int Iimporte = c.getColumnIndex("importe");
        int Iimage = c.getColumnIndex("Image");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext())

        {
            IngresosDTO consultas = new IngresosDTO();
            consultas.setId(c.getInt(Iid));
            consultas.setNorecibo(c.getString(Inorecibo));
            consultas.setRfc(c.getString(Irfc));
            consultas.setFecha(c.getString(Ifecha));
            consultas.setImporte(c.getDouble(Iimporte));
            consultas.setImage(c.getInt(Iimage));


            regresamos1.add(consultas);
        }

        c.close();

        db.close();


        return regresamos1;
    }


    public List llenarConsultaFechasIngresoPasivoTotal() {

        String []columnas ={"id, conceptoIngreso, tipoIngreso, fecha, importe, Image"};
        // Applies the same five-category filter as llenarConsultaFechasIngresoPasivo with no date
        // range, so rows of every date are included.
        String query = "SELECT * FROM ingresos WHERE (tipoIngreso='Ventas' OR" +
                " tipoIngreso='Inversion en bolsa' OR" +
                " tipoIngreso='Inversion bonos' OR" +
                " tipoIngreso='Otras inversiones' OR" +
                " tipoIngreso='Otros ingresos')";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query,null);
        List regresamos1 = new ArrayList<IngresosDTO>();

        int Iid = c.getColumnIndex("id");
        int Inorecibo = c.getColumnIndex("conceptoIngreso");
        int Irfc = c.getColumnIndex("tipoIngreso");
        int Ifecha = c.getColumnIndex("fecha");
        int Iimporte = c.getColumnIndex("importe");
        int Iimage = c.getColumnIndex("Image");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext())

        {
            IngresosDTO consultas = new IngresosDTO();
            consultas.setId(c.getInt(Iid));
            consultas.setNorecibo(c.getString(Inorecibo));
            consultas.setRfc(c.getString(Irfc));
            consultas.setFecha(c.getString(Ifecha));
            consultas.setImporte(c.getDouble(Iimporte));
            consultas.setImage(c.getInt(Iimage));


            regresamos1.add(consultas);
        }

        c.close();

        db.close();


        return regresamos1;
    }

    public List llenarConsultaFechas(String periodo, String periodo2) {

        String []columnas ={"id, conceptoIngreso, tipoIngreso, fecha, importe, Image"};
        String argumento1 = periodo;
        String argumento2 = periodo2;
        // Inclusive range over all categories. Unlike the other range queries, this one sorts by
        // fecha ascending, which matches date order when every fecha shares the YYYY-MM-DD form.
        String query = "SELECT * FROM ingresos WHERE fecha BETWEEN ? AND ? ORDER BY fecha ASC" ;
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query,new String[]{String.valueOf(argumento1), String.valueOf(argumento2)});
        List regresamos1 = new ArrayList<IngresosDTO>();

        int Iid = c.getColumnIndex("id");
        int Inorecibo = c.getColumnIndex("conceptoIngreso");
        int Irfc = c.getColumnIndex("tipoIngreso");
        int Ifecha = c.getColumnIndex("fecha");
        int Iimporte = c.getColumnIndex("importe");
        int Iimage = c.getColumnIndex("Image");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext())

        {
            IngresosDTO consultas = new IngresosDTO();
            consultas.setId(c.getInt(Iid));
            consultas.setNorecibo(c.getString(Inorecibo));
            consultas.setRfc(c.getString(Irfc));
            consultas.setFecha(c.getString(Ifecha));
            consultas.setImage(c.getInt(Iimage));
            consultas.setImporte(c.getDouble(Iimporte));


            regresamos1.add(consultas);
        }

        c.close();

        db.close();


        return regresamos1;
    }

    public List llenarConsultaFechasyConcepto(String periodo, String periodo2, String Tipo) {

        String []columnas ={"id, conceptoIngreso, tipoIngreso, fecha, importe, Image"};
        String argumento1 = periodo;
        String argumento2 = periodo2;
        String TipoGasto = Tipo;
        // Equivalent to a BETWEEN range plus one exact category. The bind array lists the category
        // first because its placeholder comes first in the text.
        String query = "SELECT * FROM ingresos where tipoIngreso = ? AND fecha >= ? AND fecha <= ?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query,new String[]{String.valueOf(TipoGasto), String.valueOf(argumento1), String.valueOf(argumento2)});
        List regresamos1 = new ArrayList<IngresosDTO>();

        int Iid = c.getColumnIndex("id");
        int Inorecibo = c.getColumnIndex("conceptoIngreso");
        int Irfc = c.getColumnIndex("tipoIngreso");
        int Ifecha = c.getColumnIndex("fecha");
        int Iimporte = c.getColumnIndex("importe");
        int Iimage = c.getColumnIndex("Image");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext())

        {
            IngresosDTO consultas = new IngresosDTO();
            consultas.setId(c.getInt(Iid));
            consultas.setNorecibo(c.getString(Inorecibo));
            consultas.setRfc(c.getString(Irfc));
            consultas.setFecha(c.getString(Ifecha));
            consultas.setImage(c.getInt(Iimage));
            consultas.setImporte(c.getDouble(Iimporte));


            regresamos1.add(consultas);
        }

        c.close();

        db.close();


        return regresamos1;
    }

    public List llenarConsultaFechas2( String periodo) {

        String []columnas ={"id, conceptoIngreso, tipoIngreso, fecha, importe, Image"};
        String argumento1 = periodo;

        // strftime returns the four-digit year text of a recognised date string and NULL for
        // anything else. Rows with an unparseable fecha therefore never match, and periodo must be
        // a four-digit year string.
        String query = "SELECT * FROM ingresos WHERE strftime('%Y', `fecha`) = ?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query,new String[]{String.valueOf(argumento1)});
        List regresamos1 = new ArrayList<IngresosDTO>();

        int Iid = c.getColumnIndex("id");
        int Inorecibo = c.getColumnIndex("conceptoIngreso");
        int Irfc = c.getColumnIndex("tipoIngreso");
        int Ifecha = c.getColumnIndex("fecha");
        int Iimporte = c.getColumnIndex("importe");
        int Iimage = c.getColumnIndex("Image");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext())

        {
            IngresosDTO consultas = new IngresosDTO();
            consultas.setId(c.getInt(Iid));
            consultas.setNorecibo(c.getString(Inorecibo));
            consultas.setRfc(c.getString(Irfc));
            consultas.setFecha(c.getString(Ifecha));
            consultas.setImage(c.getInt(Iimage));
            consultas.setImporte(c.getDouble(Iimporte));


            regresamos1.add(consultas);
        }

        c.close();

        db.close();


        return regresamos1;
    }






    /**
     * Builds plain strings of the form fecha,importe for the given year instead of DTOs. getString
     * on the REAL importe gives its text form, so 150.5 appears as 150.5 after the comma.
     */
    public List llenarConsultaIngresosGrafica(String periodo) {
        List array_list = new ArrayList();
        String argumento = periodo;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM ingresos WHERE strftime('%Y', `fecha`) = ?", new String[]{String.valueOf(argumento)});
        // When the year has no rows the cursor is already after last, so the while loop ends at
        // once and the list stays empty.
        res.moveToFirst();

        while (res.isAfterLast() == false) {
            array_list.add(res.getString(res.getColumnIndex("fecha")) + "," + res.getString(res.getColumnIndex("importe")));
            res.moveToNext();
        }
        res.close();
        db.close();

        return array_list;
    }





    public List ConsultarGRacifo(String periodo) {

        String []columnas ={"id, conceptoIngreso, tipoIngreso, fecha, importe, Image"};
        String argumento = periodo;
        // The value is matched against id despite the parameter's name. It is bound as text, but
        // the INTEGER column makes SQLite compare it numerically, so passing "7" finds the row
        // with id 7.
        String queryGrafico = "SELECT * FROM ingresos WHERE id = ?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(queryGrafico,new String[]{String.valueOf(argumento)});
        List regresamos1 = new ArrayList<IngresosDTO>();

        int Iid = c.getColumnIndex("id");
        int Inorecibo = c.getColumnIndex("conceptoIngreso");
        int Irfc = c.getColumnIndex("tipoIngreso");
        int Ifecha = c.getColumnIndex("fecha");
        int Iimporte = c.getColumnIndex("importe");
        int Iimage = c.getColumnIndex("Image");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext())

        {
            IngresosDTO consultas = new IngresosDTO();
            consultas.setId(c.getInt(Iid));
            consultas.setNorecibo(c.getString(Inorecibo));
            consultas.setRfc(c.getString(Irfc));
            consultas.setFecha(c.getString(Ifecha));
            consultas.setImporte(c.getDouble(Iimporte));
            consultas.setImage(c.getInt(Iimage));

            regresamos1.add(consultas);
        }

        c.close();

        db.close();


        return regresamos1;
    }


    public List ConsultarGrafica(String periodo) {

        String []columnas ={"id, conceptoIngreso, tipoIngreso, fecha, importe, Image"};
        String argumento = periodo;
        String queryGrafico = "SELECT * FROM ingresos WHERE right(fecha, 4) = ?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(queryGrafico,new String[]{String.valueOf(argumento)});
        List regresamos1 = new ArrayList<IngresosDTO>();

        int Iid = c.getColumnIndex("id");
        int Inorecibo = c.getColumnIndex("conceptoIngreso");
        int Irfc = c.getColumnIndex("tipoIngreso");
        int Ifecha = c.getColumnIndex("fecha");
        int Iimporte = c.getColumnIndex("importe");
        int Iimage = c.getColumnIndex("Image");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext())

        {
            IngresosDTO consultas = new IngresosDTO();
            consultas.setId(c.getInt(Iid));
            consultas.setNorecibo(c.getString(Inorecibo));
            consultas.setRfc(c.getString(Irfc));
            consultas.setFecha(c.getString(Ifecha));
            consultas.setImporte(c.getDouble(Iimporte));
            consultas.setImage(c.getInt(Iimage));

            regresamos1.add(consultas);
        }

        c.close();

        db.close();


        return regresamos1;
    }



    public List Consultar(int vid) {

        String []columnas ={"id, conceptoIngreso, tipoIngreso, fecha, importe, Image"};
        String argumento = String.valueOf(vid);
        // vid is an int, so the appended text can only be digits with an optional minus sign.
        // Because id is the primary key, the list holds at most one DTO.
        String query = "SELECT * FROM ingresos WHERE id =" + argumento;
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query,null);
        List regresamos1 = new ArrayList<IngresosDTO>();

        int Iid = c.getColumnIndex("id");
        int Inorecibo = c.getColumnIndex("conceptoIngreso");
        int Irfc = c.getColumnIndex("tipoIngreso");
        int Ifecha = c.getColumnIndex("fecha");
        int Iimporte = c.getColumnIndex("importe");
        int Iimage = c.getColumnIndex("Image");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext())

        {
            IngresosDTO consultas = new IngresosDTO();
            consultas.setId(c.getInt(Iid));
            consultas.setNorecibo(c.getString(Inorecibo));
            consultas.setRfc(c.getString(Irfc));
            consultas.setFecha(c.getString(Ifecha));
            consultas.setImporte(c.getDouble(Iimporte));
            consultas.setImage(c.getInt(Iimage));

            regresamos1.add(consultas);
        }

        c.close();

        db.close();


        return regresamos1;
    }

    public List ConsultarIngresosporMes(String  mes, String periodo) {
        String argumento = mes;
        String argumento2 = periodo;
        // strftime('%m') yields a zero-padded two-digit month, so mes must be passed as "04", not
        // "4", to match.
        String query = "SELECT * FROM ingresos WHERE strftime('%Y', `fecha`) = ? and strftime('%m', `fecha`) = ?";
        SQLiteDatabase db = getWritableDatabase();
        // The bind order is reversed relative to the parameters: periodo fills the year
        // placeholder and mes fills the month placeholder.
        Cursor c = db.rawQuery(query,new String[]{String.valueOf(argumento2), String.valueOf(argumento)});
        List regresamos1 = new ArrayList<IngresosDTO>();

        int Iid = c.getColumnIndex("id");
        int Inorecibo = c.getColumnIndex("conceptoIngreso");
        int Irfc = c.getColumnIndex("tipoIngreso");
        int Ifecha = c.getColumnIndex("fecha");
        int Iimporte = c.getColumnIndex("importe");
        int Iimage = c.getColumnIndex("Image");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext())

        {
            IngresosDTO consultas = new IngresosDTO();
            consultas.setId(c.getInt(Iid));
            consultas.setNorecibo(c.getString(Inorecibo));
            consultas.setRfc(c.getString(Irfc));
            consultas.setFecha(c.getString(Ifecha));
            consultas.setImporte(c.getDouble(Iimporte));
            consultas.setImage(c.getInt(Iimage));

            regresamos1.add(consultas);
        }

        c.close();

        db.close();



        return regresamos1;
    }



    /**
     * Binds periodo as the only argument and copies id, fecha, periodo, Image and importe into
     * each DTO. Concept and type are not set on these DTOs.
     */
    public List ConsultarIngresosporPeriodo(String periodo) {

        String argumento2 = periodo;
        String query = "SELECT * FROM ingresos WHERE periodo = ?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query,new String[]{String.valueOf(argumento2)});
        List regresamos1 = new ArrayList<IngresosDTO>();

        int Iid = c.getColumnIndex("id");
        int Inorecibo = c.getColumnIndex("conceptoIngreso");
        int Ifecha = c.getColumnIndex("fecha");
        int Iperiodo = c.getColumnIndex("periodo");
        int Iimporte = c.getColumnIndex("importe");
        int Iimage = c.getColumnIndex("Image");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext())

        {
            IngresosDTO consultas = new IngresosDTO();
            consultas.setId(c.getInt(Iid));
            consultas.setFecha(c.getString(Ifecha));
            consultas.setPeriodo(c.getString(Iperiodo));
            consultas.setImage(c.getInt(Iimage));
            consultas.setImporte(c.getDouble(Iimporte));


            regresamos1.add(consultas);
        }

        c.close();

        db.close();



        return regresamos1;
    }

    /**
     * Returns rows equal to all four given fields. Only id, fecha, concept, type and importe are
     * copied, and Image is left unset on each DTO.
     */
    public List ConsultarIngresosporValida(String conceptoIngreso,String tipoIngreso, String fecha, double importe) {

        // importe is appended as Java's double text, so 150.5 becomes importe =150.5. It is
        // compared by exact floating-point equality against the stored REAL, and only the three
        // strings are bound as parameters.
        String query= "SELECT * FROM ingresos WHERE conceptoIngreso = ? and tipoIngreso = ? and fecha = ? and importe ="+ importe ;
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query,new String[]{String.valueOf(conceptoIngreso), String.valueOf(tipoIngreso), String.valueOf(fecha)});
        List regresamos1 = new ArrayList<IngresosDTO>();

        int Iid = c.getColumnIndex("id");
        int Iconcepto = c.getColumnIndex("conceptoIngreso");
        int Ifecha = c.getColumnIndex("fecha");
        int ItipoIngreso = c.getColumnIndex("tipoIngreso");
        int Iimporte = c.getColumnIndex("importe");

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext())

        {
            IngresosDTO consultas = new IngresosDTO();
            consultas.setId(c.getInt(Iid));
            consultas.setFecha(c.getString(Ifecha));
            consultas.setNorecibo(c.getString(Iconcepto));
            consultas.setRfc(c.getString(ItipoIngreso));
            consultas.setImporte(c.getDouble(Iimporte));



            regresamos1.add(consultas);
        }

        c.close();

        db.close();



        return regresamos1;
    }


/**
 * Overwrites the five editable columns of the row whose id matches paramDTO. Returns false when no
 * row has that id, for example id 0, because update then reports 0 affected rows.
 */
public boolean Actualizar(IngresosDTO paramDTO) {



    boolean z = true;

    String[] argumento = {String.valueOf(paramDTO.getId())};
    ContentValues datos = new ContentValues();

    SQLiteDatabase  db = this.getWritableDatabase();
    db.beginTransactionNonExclusive();

    datos.put("conceptoIngreso", paramDTO.getNorecibo());

    datos.put("tipoIngreso", paramDTO.getRfc());

    datos.put("fecha", paramDTO.getFecha());

    datos.put("Image", paramDTO.getImage());
    datos.put("importe", paramDTO.getImporte());



    // update returns the number of rows changed, and since id is the primary key this is 0 or 1.
    int resultado =  db.update("ingresos", datos, "id=?",argumento);

    // The transaction is marked successful whatever the result, so endTransaction commits it even
    // when no row changed.
    db.setTransactionSuccessful();

    db.endTransaction();

    db.close();
    if (resultado <= 0) {
        z = false;
    }


        return z;
    }
    /**
     * Only dto's id is used. Returns true when delete removed at least one row, and since id is
     * unique at most one row can go.
     */
    public boolean Eliminar(IngresosDTO dto) {

        String[] argumento = {String.valueOf(dto.getId())};
        ContentValues datos = new ContentValues();

        int resultado = getWritableDatabase().delete("ingresos", "id=?", argumento);

        if (resultado > 0) {
            return true;
        } else {
            return false;
        }
    }
}
