/*
 * Keeps debts, payments made against those debts, and savings in a local SQLite database. Query
 * rows come back either as DeudaDTO, PagosDTO and AhorroDTO objects or as plain strings for charts
 * and pickers. The open helper creates the three tables the first time the file is opened, and
 * drops and recreates them when the schema version rises. Each method opens the database, runs one
 * statement, copies cursor rows into a fresh list or counts the affected rows, and then closes the
 * connection; the insert methods close it only when no transaction is still open. A payment points
 * at its debt through idCredito and also repeats the debt's concept text, and most payment lookups
 * plus the balance update match on that text.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.AhorroDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.DeudaDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PagosDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Extending SQLiteOpenHelper means the framework calls onCreate when the database file does not
 * exist yet and onUpgrade when the constructor's version is higher than the stored one. While the
 * connection is open, getWritableDatabase keeps returning that same cached connection, and the
 * methods here rely on that.
 */
public class BaseDaoDeudas extends SQLiteOpenHelper {

    /**
     * The file name and version 1 are fixed here. Raising the version is the only thing that
     * triggers onUpgrade, and onUpgrade erases every stored row.
     */
    public BaseDaoDeudas(Context context) {
        //Constructor con el nombre de la base de datos
        super(context, "Deudas7.db", null, 1);

    }


    /**
     * Runs once, inside the first getWritableDatabase or getReadableDatabase call that finds no
     * file. All three tables are created in that one call.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // In the debts table, totalCredito is the original amount and totalRemanete is the amount
        // still owed, which ActualizarDeudaPago later overwrites with a value the caller supplies.
        // Image is an integer chosen by the caller. fechaCredito is stored as text, and the year
        // and range queries below assume a year-month-day form that SQLite date functions and text
        // ordering both understand.
        String creaTabla = "CREATE TABLE deudas(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, fechaCredito date NOT NULL default '0000-00-00', conceptoCredito VARCHAR(100) NOT NULL, tipoCredito VARCHAR(100) NOT NULL, totalRemanete DOUBLE NOT NULL, Image INTEGER NOT NULL, totalCredito DOUBLE NOT NULL)";

        db.execSQL(creaTabla);

        // In the payments table, idCredito carries the id of the paid debt, but no foreign key is
        // declared, so removing a debt leaves its payments in place. conceptoCredito repeats the
        // debt's concept and is the column that most payment queries filter on.
        String creaTablaPagos = "CREATE TABLE pagos(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, idCredito INTEGER NOT NULL, fechaPago date NOT NULL default '0000-00-00', conceptoCredito VARCHAR(200) NOT NULL, formaPago VARCHAR(500) NOT NULL, MontoPago DOUBLE NOT NULL)";

        db.execSQL(creaTablaPagos);

        // Savings rows have no link to debts or payments. Each row is just a dated amount with a
        // free-text concept.
        String creaTablaAhorros = "CREATE TABLE savemoney(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, fechaAhorro date NOT NULL default '0000-00-00', conceptoAhorro VARCHAR(200) NOT NULL, montoAhorro DOUBLE NOT NULL)";

        db.execSQL(creaTablaAhorros);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs only on a version increase. All three tables and their rows are dropped, and then
        // onCreate rebuilds the empty schema, so no data survives an upgrade.
        db.execSQL("drop table if exists deudas");
        db.execSQL("drop table if exists pagos");
        db.execSQL("drop table if exists savemoney");
        onCreate(db);
    }


    //Metodo para consultar las deudas del año indicado
    public List llenarConsultaDeudasPeriodo(String periodo1) {
        String[] columnas = new String[]{"id, fechaCredito, conceptoCredito, tipoCredito, totalCredito, totalRemanete, Image"};
        // strftime('%Y', ...) extracts the four-digit year from the stored date, so periodo1 must
        // be that year written as text. A stored value that SQLite cannot read as a date yields
        // NULL and never matches.
        String query = "SELECT * FROM deudas WHERE strftime('%Y', `fechaCredito`)=?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(periodo1)});
        List regresamos = new ArrayList();
        // Column indexes are looked up once before the loop. The SELECT * layout is the same for
        // every row of the cursor, so the per-row code only reads by position.
        int Iid = c.getColumnIndex("id");
        int Ifecha = c.getColumnIndex("fechaCredito");
        int Iconcepto = c.getColumnIndex("conceptoCredito");
        int Itipogasto = c.getColumnIndex("tipoCredito");
        int Itotal = c.getColumnIndex("totalCredito");
        int Iresta = c.getColumnIndex("totalRemanete");
        int Iimagen = c.getColumnIndex("Image");
        // On an empty result, moveToFirst leaves the cursor after the last row. The loop body then
        // never runs and the method returns an empty list, not null.
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            DeudaDTO dto = new DeudaDTO();
            dto.setId(c.getInt(Iid));
            dto.setFecha(c.getString(Ifecha));
            dto.setConceptoCredito(c.getString(Iconcepto));
            dto.setTipoDeuda(c.getString(Itipogasto));
            // RestaDeuda receives the remaining balance (totalRemanete) and TotalDeuda receives
            // the original amount (totalCredito). Every debt query in this class keeps that same
            // pairing.
            dto.setRestaDeuda(c.getDouble(Iresta));
            dto.setTotalDeuda(c.getDouble(Itotal));
            dto.setImage(c.getInt(Iimagen));

            regresamos.add(dto);

        }
        // The cursor is closed before the connection so that no open cursor outlives its database.
        c.close();
        db.close();
        return regresamos;
    }

    public List ConsultarAhorroporPeriodo(String periodo1) {
        String[] columnas1 = new String[]{"id, fechaAhorro, conceptoAhorro, montoAhorro"};
        // Uses the same year filter as the debt query, applied to fechaAhorro. It returns every
        // savings row of that year in table order, because there is no ORDER BY.
        String query = "SELECT * FROM savemoney WHERE strftime('%Y', `fechaAhorro`)=?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(periodo1)});
        List regresamos1 = new ArrayList();
        int Iid = c.getColumnIndex("id");
        int Ifecha = c.getColumnIndex("fechaAhorro");
        int Iconcepto = c.getColumnIndex("conceptoAhorro");
        int Itotal = c.getColumnIndex("montoAhorro");

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            AhorroDTO dto = new AhorroDTO();
            dto.setId(c.getInt(Iid));
            dto.setFechaAhorro(c.getString(Ifecha));
            dto.setConceptoAhorro(c.getString(Iconcepto));
            dto.setAhorro(c.getDouble(Itotal));
            regresamos1.add(dto);

        }
        c.close();
        db.close();
        return regresamos1;
    }


    //Metodo para consultar los ahorros con el mismo concepto, fecha e importe
    public List ConsultarAhorrosporValida(String conceptoAhorro, String fecha, double importe) {

        // Requires all three fields to match exactly, so a non-empty result means a savings row
        // with the same concept, date and amount already exists.
        String query = "SELECT * FROM savemoney WHERE conceptoAhorro =? and fechaAhorro =? and montoAhorro =?";
        SQLiteDatabase db = getWritableDatabase();
        // Every argument is bound as text. An importe of 1500 becomes "1500.0", and because
        // montoAhorro has REAL affinity, SQLite converts that text back to a number for the
        // comparison, so a stored 1500 matches. Amounts that differ only by floating-point
        // rounding do not match.
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(conceptoAhorro), String.valueOf(fecha), String.valueOf(importe)});
        List regresamos1 = new ArrayList();
        int Iid = c.getColumnIndex("id");
        int Iconcepto = c.getColumnIndex("conceptoAhorro");
        int Ifecha = c.getColumnIndex("fechaAhorro");
        int Iimporte = c.getColumnIndex("montoAhorro");
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {

            AhorroDTO dto = new AhorroDTO();
            dto.setId(c.getInt(Iid));
            dto.setFechaAhorro(c.getString(Ifecha));
            dto.setConceptoAhorro(c.getString(Iconcepto));
            dto.setAhorro(c.getDouble(Iimporte));
            regresamos1.add(dto);

        }
        c.close();
        db.close();
        return regresamos1;
    }

    //Metodo para consultar las deudas con el mismo concepto, tipo, fecha e importe
    public List ConsultarDeudasporValida(String conceptoDeuda, String tipoDeuda, String fecha, double importe) {

        // Matches on concept, type, date and original total. totalRemanete and Image are not
        // copied, so those fields keep DeudaDTO's default values in the returned objects.
        String query = "SELECT * FROM deudas WHERE conceptoCredito =? and tipoCredito =? and fechaCredito =? and totalCredito =?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(conceptoDeuda), String.valueOf(tipoDeuda), String.valueOf(fecha), String.valueOf(importe)});
        List regresamos1 = new ArrayList();
        int Iid = c.getColumnIndex("id");
        int Iconcepto = c.getColumnIndex("conceptoCredito");
        int Ifecha = c.getColumnIndex("fechaCredito");
        int ItipoIngreso = c.getColumnIndex("tipoCredito");
        int Iimporte = c.getColumnIndex("totalCredito");
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {

            DeudaDTO dto = new DeudaDTO();
            dto.setId(c.getInt(Iid));
            dto.setFecha(c.getString(Ifecha));
            dto.setConceptoCredito(c.getString(Iconcepto));
            dto.setTipoDeuda(c.getString(ItipoIngreso));
            dto.setTotalDeuda(c.getDouble(Iimporte));
            regresamos1.add(dto);

        }
        c.close();
        db.close();
        return regresamos1;
    }

    //Metodo para consultar los pagos con el mismo concepto, forma de pago, fecha e importe
    public List ConsultarPagosporValida(String conceptoDeuda, String formaPago, String fecha, double importe) {

        // Filters on the four payment fields a user enters. idCredito is neither part of the match
        // nor copied, so it stays at PagosDTO's default in the results.
        String query = "SELECT * FROM pagos WHERE conceptoCredito =? and formaPago =? and fechaPago =? and MontoPago =?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(conceptoDeuda), String.valueOf(formaPago), String.valueOf(fecha), String.valueOf(importe)});
        List regresamos1 = new ArrayList();
        int Iid = c.getColumnIndex("id");
        int Iconcepto = c.getColumnIndex("conceptoCredito");
        int Ifecha = c.getColumnIndex("fechaPago");
        int IformaPago = c.getColumnIndex("formaPago");
        int Iimporte = c.getColumnIndex("MontoPago");
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {

            PagosDTO dto = new PagosDTO();
            dto.setId(c.getInt(Iid));
            dto.setFechaPago(c.getString(Ifecha));
            dto.setCredito(c.getString(Iconcepto));
            dto.setFormaPago(c.getString(IformaPago));
            dto.setMontoPago(c.getDouble(Iimporte));
            regresamos1.add(dto);

        }
        c.close();
        db.close();
        return regresamos1;
    }


    //Metodo para obtener fecha y remanente de las deudas del año indicado para la grafica
    public List llenarConsultaDeudasGrafica(String periodo) {
        List array_list = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        // Reads the same year-filtered debt rows as llenarConsultaDeudasPeriodo, but keeps only
        // two columns.
        Cursor res = db.rawQuery("SELECT * FROM deudas WHERE strftime('%Y', `fechaCredito`)=?", new String[]{String.valueOf(periodo)});
        res.moveToFirst();

        while (res.isAfterLast() == false) {
            // Each element is the stored date, a comma, then SQLite's text form of the remaining
            // balance, so a row owing 1500 ends in ",1500.0". Callers split the string back at the
            // comma, so a comma inside the date text would break that split.
            array_list.add(res.getString(res.getColumnIndex("fechaCredito")) + "," + res.getString(res.getColumnIndex("totalRemanete")));
            res.moveToNext();
        }
        res.close();
        db.close();
        return array_list;

    }

    //Metodo para obtener fecha y monto de los ahorros del año indicado para la grafica
    public List llenarConsultaAhorrosGrafica(String periodo) {
        List array_list = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        // Works like the debt chart query, but each string pairs fechaAhorro with montoAhorro from
        // the savings rows of the given year.
        Cursor res = db.rawQuery("SELECT * FROM savemoney WHERE strftime('%Y', `fechaAhorro`)=?", new String[]{String.valueOf(periodo)});
        res.moveToFirst();

        while (res.isAfterLast() == false) {
            array_list.add(res.getString(res.getColumnIndex("fechaAhorro")) + "," + res.getString(res.getColumnIndex("montoAhorro")));
            res.moveToNext();
        }
        res.close();
        db.close();
        return array_list;

    }

    //Metodo para insertar el registro de un ahorro
    public boolean insertarAhorro(AhorroDTO dto) {
        ContentValues datos1 = new ContentValues();


        int resultado1;
        boolean estado1 = false;
        SQLiteDatabase db = this.getWritableDatabase();
        // The single insert runs inside a transaction. setTransactionSuccessful is reached even
        // after an exception, so whatever insert managed to do is committed, and the returned
        // boolean is the only signal of success.
        db.beginTransactionNonExclusive();
        try {
            datos1.put("fechaAhorro", dto.getFechaAhorro());
            datos1.put("conceptoAhorro", dto.getConceptoAhorro());
            datos1.put("montoAhorro", dto.getAhorro());
            // insert returns the new row id, or -1 when SQLite rejects the row, for example when a
            // NOT NULL column receives null. Only an id above 0 is treated as success; an
            // exception thrown in this block leaves estado1 false.
            resultado1 = (int) db.insert("savemoney", "fechaAhorro, conceptoAhorro, montoAhorro", datos1);

            if (resultado1 > 0) {
                estado1 = true;
            } else {
                estado1 = false;
            }
        } catch (Exception ignored) {
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        // After the matching endTransaction, no transaction is normally left open, so the
        // connection gets closed. It stays open only if an outer transaction on the same
        // connection is still active.
        if (!db.inTransaction()) db.close();

        return (estado1);
    }


    //Metodo para insertar el registro de un pago
    public boolean insertaPagos(PagosDTO dto) {
        ContentValues datos1 = new ContentValues();
        int resultado1;
        boolean estado1 = false;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransactionNonExclusive();
        try {
            // idCredito ties the payment to a debt row. The concept text is stored alongside it,
            // and that text is what ConsultarPagos and the other concept filters match on.
            datos1.put("idCredito", dto.getIdCredito());
            datos1.put("fechaPago", dto.getFechaPago());
            datos1.put("conceptoCredito", dto.getCredito());
            datos1.put("formaPago", dto.getFormaPago());
            datos1.put("MontoPago", dto.getMontoPago());
            // getWritableDatabase returns the same cached connection as db, so this insert runs
            // inside the transaction begun above.
            resultado1 = (int) this.getWritableDatabase().insert("pagos", "idCredito, fechaPago, conceptoCredito, MontoPago, formaPago", datos1);

            if (resultado1 > 0) {
                estado1 = true;
            } else {
                estado1 = false;
            }
        } catch (Exception ignored) {
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        if (!db.inTransaction()) db.close();

        return (estado1);

    }


    //Metodo para insertar una deuda en la tabla que se indica
    public boolean insertaDeudas(DeudaDTO dto) {
        ContentValues datos = new ContentValues();
        int resultado;
        boolean estado = false;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransactionNonExclusive();
        try {
            datos.put("fechaCredito", dto.getFecha());
            datos.put("conceptoCredito", dto.getConceptoCredito());
            datos.put("tipoCredito", dto.getTipoDeuda());
            datos.put("totalRemanete", dto.getRestaDeuda());
            datos.put("totalCredito", dto.getTotalDeuda());
            datos.put("Image", dto.getImage());
            // A restored debt keeps its id, so the payments that name it still find it.
            if (dto.getId() > 0) datos.put("id", dto.getId());
            // If the explicit id already exists, the insert fails on the primary key, returns -1,
            // and the method reports false. With an id of 0 or less, no id is sent and SQLite
            // assigns the next AUTOINCREMENT value, which is always above any id used before.
            resultado = (int) this.getWritableDatabase().insert("deudas", "fechaCredito, conceptoCredito, tipoCredito, totalRemanete, totalCredito, Image", datos);
            //si es mayor a 0 regresa un true, sino false
            if (resultado > 0) {
                estado = true;
            } else {
                estado = false;
            }
        } catch (Exception ignored) {
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        if (!db.inTransaction()) db.close();
        //regresa un boolean con un si o un no
        return (estado);
    }

    //Metodo que llena un array con los ahorros guardados en la DB
    public List llenarAhorros() {
        // The whole column list sits in a single array element. The query builder pastes it into
        // the SELECT list as written, so the cursor still exposes four separately named columns
        // for getColumnIndex.
        String[] columnas = new String[]{"id, fechaAhorro, conceptoAhorro, montoAhorro"};
        SQLiteDatabase db = this.getWritableDatabase();
        // No selection, grouping or ordering is given, so this returns every savings row in table
        // order.
        Cursor c = db.query("savemoney", columnas, null, null, null, null, null);
        List regresamos = new ArrayList();
        int Iid = c.getColumnIndex("id");
        int Ifecha = c.getColumnIndex("fechaAhorro");
        int Iconcepto = c.getColumnIndex("conceptoAhorro");
        int Itotal = c.getColumnIndex("montoAhorro");

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            AhorroDTO dto = new AhorroDTO();
            dto.setId(c.getInt(Iid));
            dto.setFechaAhorro(c.getString(Ifecha));
            dto.setConceptoAhorro(c.getString(Iconcepto));
            dto.setAhorro(c.getDouble(Itotal));
            regresamos.add(dto);

        }
        c.close();
        db.close();
        return regresamos;
    }


    //Metodo para consultar los ahorros entre dos fechas
    public List ConsultarAhorroporFechas(String periodo1, String periodo2) {
        String[] columnas1 = new String[]{"id, fechaAhorro, conceptoAhorro, montoAhorro"};
        // Both bounds are inclusive and are compared as text. The result follows calendar order
        // only when the stored dates and both bounds use the same zero-padded year-month-day form.
        // If periodo1 is later than periodo2, nothing matches.
        String query = "SELECT * FROM savemoney where fechaAhorro >= ? AND fechaAhorro <= ?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(periodo1), String.valueOf(periodo2)});
        List regresamos1 = new ArrayList();
        int Iid = c.getColumnIndex("id");
        int Ifecha = c.getColumnIndex("fechaAhorro");
        int Iconcepto = c.getColumnIndex("conceptoAhorro");
        int Itotal = c.getColumnIndex("montoAhorro");

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            AhorroDTO dto = new AhorroDTO();
            dto.setId(c.getInt(Iid));
            dto.setFechaAhorro(c.getString(Ifecha));
            dto.setConceptoAhorro(c.getString(Iconcepto));
            dto.setAhorro(c.getDouble(Itotal));
            regresamos1.add(dto);

        }
        c.close();
        db.close();
        return regresamos1;
    }


    //Metodo para consultar un ahorro por su id
    public List ConsultarAhorro(int vid) {
        String[] columnas1 = new String[]{"id, fechaAhorro, conceptoAhorro, montoAhorro"};
        // vid is an int, so concatenating it puts a plain number into the SQL. Because id is the
        // primary key, the list holds at most one savings row, and it is empty for an unknown id.
        String query = "SELECT * FROM savemoney WHERE id =" + vid;
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query, null);
        List regresamos1 = new ArrayList();
        int Iid = c.getColumnIndex("id");
        int Ifecha = c.getColumnIndex("fechaAhorro");
        int Iconcepto = c.getColumnIndex("conceptoAhorro");
        int Itotal = c.getColumnIndex("montoAhorro");

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            AhorroDTO dto = new AhorroDTO();
            dto.setId(c.getInt(Iid));
            dto.setFechaAhorro(c.getString(Ifecha));
            dto.setConceptoAhorro(c.getString(Iconcepto));
            dto.setAhorro(c.getDouble(Itotal));
            regresamos1.add(dto);

        }
        c.close();
        db.close();
        return regresamos1;
    }
    public boolean ActualizarAhorro(AhorroDTO datos2) {
        // Overwrites the date, concept and amount of the savings row with the DTO's id. It returns
        // true only when a row was changed, so an id that does not exist gives false.
        String arguemnto[] = {String.valueOf(datos2.getId())};
        ContentValues datos = new ContentValues();
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransactionNonExclusive();

        datos.put("fechaAhorro",datos2.getFechaAhorro());
        datos.put("conceptoAhorro",datos2.getConceptoAhorro());
        datos.put("montoAhorro",datos2.getAhorro());

        // getWritableDatabase hands back the same connection as db, so this update falls inside
        // the transaction opened above.
        int resultado1=getWritableDatabase().update("savemoney",datos,"id=?",arguemnto);

        db.setTransactionSuccessful();
        db.endTransaction();
        // The connection is closed unconditionally here, so the next call on this helper opens a
        // fresh one.
        db.close();
        return resultado1>0;
    }

        //Metodo para borrar un ahorro de la DB por su id
        public boolean EliminarAhorro(AhorroDTO dto){

            String arguemento[] = {String.valueOf(dto.getId())};
            ContentValues datos = new ContentValues();
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransactionNonExclusive();

            // delete returns the number of rows removed. Since id is unique, that number is 0 or
            // 1, and only 1 yields true.
            int resultado=db.delete("savemoney","id=?",arguemento);
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
            //regresa un boolean con un si o un no
            return resultado>0;

        }

    //Metodo que llena un array con las deudas guardadas en la DB
    public List llenarConsultaDeudas(){
        String[] columnas ={"id, fechaCredito, conceptoCredito, tipoCredito, totalCredito, totalRemanete, Image"};
        SQLiteDatabase db=this.getWritableDatabase();
        // With a writable connection already open, getReadableDatabase returns that same object.
        // Closing db at the end therefore also closes dbR.
        SQLiteDatabase dbR=this.getReadableDatabase();
        Cursor c=dbR.query("deudas", columnas, null, null, null, null, null);
        List regresamos = new ArrayList();
        int Iid = c.getColumnIndex("id");
        int Ifecha = c.getColumnIndex("fechaCredito");
        int Iconcepto= c.getColumnIndex("conceptoCredito");
        int Itipogasto = c.getColumnIndex("tipoCredito");
        int Itotal = c.getColumnIndex("totalCredito");
        int Iresta = c.getColumnIndex("totalRemanete");
        int Iimagen = c.getColumnIndex("Image");
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            DeudaDTO dto = new DeudaDTO();
            dto.setId(c.getInt(Iid));
            dto.setFecha(c.getString(Ifecha));
            dto.setConceptoCredito(c.getString(Iconcepto));
            dto.setTipoDeuda(c.getString(Itipogasto));
            dto.setRestaDeuda(c.getDouble(Iresta));
            dto.setTotalDeuda(c.getDouble(Itotal));
            dto.setImage(c.getInt(Iimagen));

            regresamos.add(dto);

        }
        c.close();
        db.close();
        return regresamos;
    }
    //Metodo para consultar una deuda por su id
    public List ConsultarDeuda(int vid ) {
        String[] columns1 = new String[]{"id, fechaCredito, conceptoCredito, tipoCredito, totalCredito, totalRemanete, Image"};
        // Returns a list holding the single debt with that id, or an empty list. Unlike the
        // duplicate check, it fills every field, including the remaining balance and Image.
        String querys = "SELECT * FROM deudas WHERE id ="+vid;
        SQLiteDatabase dbr = this.getWritableDatabase();
        Cursor cr = dbr.rawQuery(querys, null);
        List regresamos1 = new ArrayList();

        int Iid = cr.getColumnIndex("id");
        int Ifecha = cr.getColumnIndex("fechaCredito");
        int Iconcepto= cr.getColumnIndex("conceptoCredito");
        int Itipogasto = cr.getColumnIndex("tipoCredito");
        int Itotal = cr.getColumnIndex("totalCredito");
        int ItotalRemanente = cr.getColumnIndex("totalRemanete");
        int Iimagen = cr.getColumnIndex("Image");;
        for (cr.moveToFirst(); !cr.isAfterLast(); cr.moveToNext()) {
            DeudaDTO dto = new DeudaDTO();
            dto.setId(cr.getInt(Iid));
            dto.setFecha(cr.getString(Ifecha));
            dto.setConceptoCredito(cr.getString(Iconcepto));
            dto.setTipoDeuda(cr.getString(Itipogasto));
            dto.setTotalDeuda(cr.getDouble(Itotal));
            dto.setRestaDeuda(cr.getDouble(ItotalRemanente));
            dto.setImage(cr.getInt(Iimagen));
            regresamos1.add(dto);
        }
        cr.close();
        dbr.close();
        return regresamos1;
    }
    //Metodo para consultar las deudas de un tipo de credito
    public List ConsultarDeudaTipo(String vid) {
        String[] columns1 = new String[]{"id, fechaCredito, conceptoCredito, tipoCredito, totalCredito, totalRemanete, Image"};
        // The type must match the stored text exactly. SQLite's default comparison is
        // case-sensitive, so differences in case or trailing spaces exclude a row.
        String querys1= "SELECT * FROM deudas WHERE tipoCredito =?";
        SQLiteDatabase dbr = this.getWritableDatabase();
        Cursor cr = dbr.rawQuery(querys1, new String[]{String.valueOf(vid)});
        List regresamos1 = new ArrayList();

        int Iid = cr.getColumnIndex("id");
        int Ifecha = cr.getColumnIndex("fechaCredito");
        int Iconcepto= cr.getColumnIndex("conceptoCredito");
        int Itipogasto = cr.getColumnIndex("tipoCredito");
        int Itotal = cr.getColumnIndex("totalCredito");
        int Iresta = cr.getColumnIndex("totalRemanete");
        int Iimagen = cr.getColumnIndex("Image");;
        for (cr.moveToFirst(); !cr.isAfterLast(); cr.moveToNext()) {
            DeudaDTO dto = new DeudaDTO();
            dto.setId(cr.getInt(Iid));
            dto.setFecha(cr.getString(Ifecha));
            dto.setConceptoCredito(cr.getString(Iconcepto));
            dto.setTipoDeuda(cr.getString(Itipogasto));
            dto.setRestaDeuda(cr.getDouble(Iresta));
            dto.setTotalDeuda(cr.getDouble(Itotal));
            dto.setImage(cr.getInt(Iimagen));

            regresamos1.add(dto);

        }
        cr.close();
        dbr.close();
        return regresamos1;
    }

    public List ConsultarDeudaparaReportePagos( int vid) {
        String[] columns1 = new String[]{"id, fechaCredito, conceptoCredito, tipoCredito, totalCredito, Image"};
        // Looks up one debt by id but fills only the concept of each DTO. The id, amounts, date
        // and Image stay at DeudaDTO's defaults.
        String querys = "SELECT * FROM deudas WHERE id ="+vid;
        SQLiteDatabase dbr = this.getWritableDatabase();
        Cursor cr = dbr.rawQuery(querys, null);
        List regresamos1 = new ArrayList();

        int Iid = cr.getColumnIndex("id");
        int Ifecha = cr.getColumnIndex("fechaCredito");
        int Iconcepto= cr.getColumnIndex("conceptoCredito");
        int Itipogasto = cr.getColumnIndex("tipoCredito");
        int Itotal = cr.getColumnIndex("totalCredito");
        int Iimagen = cr.getColumnIndex("Image");;
        // Solo se necesita el concepto del credito para el reporte
        for (cr.moveToFirst(); !cr.isAfterLast(); cr.moveToNext()) {
            DeudaDTO dto = new DeudaDTO();
            dto.setConceptoCredito(cr.getString(Iconcepto));
            regresamos1.add(dto);
        }
        cr.close();
        dbr.close();
        return regresamos1;

    }

    public List ConsultarDeudaparaReporteFechas(String periodo1,String periodo2) {
        String[] columns1 = new String[]{"id, fechaCredito, conceptoCredito, tipoCredito, totalCredito, Image"};


        // The range is inclusive and sorted oldest first. Ordering by the text date gives calendar
        // order only for zero-padded year-month-day values.
        String querys = "SELECT * FROM deudas where fechaCredito >= ? AND fechaCredito <= ? ORDER BY fechaCredito ASC";
        SQLiteDatabase dbr = this.getWritableDatabase();
        Cursor cr = dbr.rawQuery(querys, new String[]{String.valueOf(periodo1), String.valueOf(periodo2)});
        List regresamos1 = new ArrayList();

        int Iid = cr.getColumnIndex("id");
        int Ifecha = cr.getColumnIndex("fechaCredito");
        int Iconcepto= cr.getColumnIndex("conceptoCredito");
        int Itipogasto = cr.getColumnIndex("tipoCredito");
        int Itotal = cr.getColumnIndex("totalCredito");
        int Iresta = cr.getColumnIndex("totalRemanete");
        int Iimagen = cr.getColumnIndex("Image");;
        for (cr.moveToFirst(); !cr.isAfterLast(); cr.moveToNext()) {
            DeudaDTO dto = new DeudaDTO();
            dto.setId(cr.getInt(Iid));
            dto.setFecha(cr.getString(Ifecha));
            dto.setConceptoCredito(cr.getString(Iconcepto));
            dto.setTipoDeuda(cr.getString(Itipogasto));
            dto.setRestaDeuda(cr.getDouble(Iresta));
            dto.setTotalDeuda(cr.getDouble(Itotal));
            dto.setImage(cr.getInt(Iimagen));

            regresamos1.add(dto);

        }
        cr.close();
        dbr.close();
        return regresamos1;
    }
    public ArrayList<String> llenarConsultaConceptoDeuda() {
        ArrayList<String> my_array = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM deudas", null);
        // Builds one flat list that alternates concept and type for each debt. Two debts give four
        // entries in the order concept, type, concept, type, so even indexes hold concepts and odd
        // indexes hold types.
        res.moveToFirst();

        while (res.isAfterLast() == false) {
            my_array.add(res.getString(res.getColumnIndex("conceptoCredito")));
            my_array.add(res.getString(res.getColumnIndex("tipoCredito")));
            res.moveToNext();
        }
        res.close();
        db.close();
        return my_array;
    }

    public ArrayList<String> llenarConsultaConceptoDeudPago() {
        ArrayList<String> my_array = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM deudas", null);
        // Returns one concept per debt in table order. Two debts that share a concept appear
        // twice, because nothing removes duplicates.
        res.moveToFirst();

        while (res.isAfterLast() == false) {
            my_array.add(res.getString(res.getColumnIndex("conceptoCredito")));
            res.moveToNext();
        }
        res.close();
        db.close();
        return my_array;
    }

    //Metodo para actualizar una deuda de la DB por su id
    public boolean Actualizar(DeudaDTO datos2){

        boolean resultado;
        // Rewrites every editable debt column, including the remaining balance and Image, for the
        // row with the DTO's id. The update is the only statement in its transaction.
        String arguemnto[] = {String.valueOf(datos2.getId())};
        ContentValues datos = new ContentValues();
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransactionNonExclusive();

        datos.put("fechaCredito",datos2.getFecha());
        datos.put("conceptoCredito",datos2.getConceptoCredito());
        datos.put("tipoCredito",datos2.getTipoDeuda());
        datos.put("totalCredito",datos2.getTotalDeuda());
        datos.put("totalRemanete",datos2.getRestaDeuda());
        datos.put("Image",datos2.getImage());
        int resultado1=db.update("deudas",datos,"id=?",arguemnto);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        resultado = resultado1 >0;
        //regresa un boolean con un si o un no
        return resultado;

    }

    public boolean ActualizarDeudaPago(DeudaDTO datos2) {
        // Matches by concept text rather than id, so every debt row with exactly that concept
        // receives the same new totalRemanete. Only that one column changes, and the value is
        // stored exactly as given: passing 1200 sets the balance to 1200 regardless of its
        // previous value.
        String arguemnto[] = {datos2.getConceptoCredito()};
        ContentValues datos = new ContentValues();
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransactionNonExclusive();


        datos.put("totalRemanete",datos2.getRestaDeuda());


        // This is the same cached connection as db, so the update belongs to the transaction begun
        // above.
        int resultado1=getWritableDatabase().update("deudas",datos,"conceptoCredito=?",arguemnto);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();

        return resultado1>0;
    }

    //Metodo para borrar una deuda de la DB por su id
    public boolean Eliminar(DeudaDTO dto){

        // Deletes only the deudas row. Payments whose idCredito or concept refer to it stay in
        // pagos. No transaction is opened, so the single delete commits by itself.
        String arguemento[] = {String.valueOf(dto.getId())};
        ContentValues datos = new ContentValues();
        SQLiteDatabase db = this.getWritableDatabase();

        int resultado=db.delete("deudas","id=?",arguemento);
        db.close();
        //regresa un boolean con un si o un no
        return resultado>0;

    }

    public List ConsultarPagos(String conceptoDeuda) {
        String[] columns1 = new String[]{"id, idCredito, fechaPago, conceptoCredito, formaPago, MontoPago"};
        // Returns every payment recorded under one debt concept, in table order. Like the other
        // full payment queries, it also copies idCredito into each DTO.
        String query = "SELECT * FROM pagos WHERE conceptoCredito =?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c1 = db.rawQuery(query, new String[]{String.valueOf(conceptoDeuda)});
        List regresamos1 = new ArrayList();

        int Iid = c1.getColumnIndex("id");
        int IidCredito = c1.getColumnIndex("idCredito");
        int Ifecha = c1.getColumnIndex("fechaPago");
        int Iconcepto = c1.getColumnIndex("conceptoCredito");
        int IformaPago = c1.getColumnIndex("formaPago");
        int Itotal = c1.getColumnIndex("MontoPago");


        for (c1.moveToFirst(); !c1.isAfterLast(); c1.moveToNext()) {

            PagosDTO dto = new PagosDTO();
            dto.setId(c1.getInt(Iid));
            dto.setIdCredito(c1.getInt(IidCredito));
            dto.setFechaPago(c1.getString(Ifecha));

            dto.setCredito(c1.getString(Iconcepto));
            dto.setFormaPago(c1.getString(IformaPago));
            dto.setMontoPago(c1.getDouble(Itotal));
            regresamos1.add(dto);
        }
        c1.close();
        db.close();
        return regresamos1;
    }

    public List ConsultarPagosTodos() {
        String[] columns1 = new String[]{"id, idCredito, fechaPago, conceptoCredito, formaPago, MontoPago"};
        // Produces the same result as llenarConsultaPagos: every payment with all six fields, read
        // here through a raw SELECT *.
        String query = "SELECT * FROM pagos";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c1 = db.rawQuery(query, null);
        List regresamos1 = new ArrayList();

        int Iid = c1.getColumnIndex("id");
        int IidCredito = c1.getColumnIndex("idCredito");
        int Ifecha = c1.getColumnIndex("fechaPago");
        int Iconcepto = c1.getColumnIndex("conceptoCredito");
        int IformaPago = c1.getColumnIndex("formaPago");
        int Itotal = c1.getColumnIndex("MontoPago");


        for (c1.moveToFirst(); !c1.isAfterLast(); c1.moveToNext()) {

            PagosDTO dto = new PagosDTO();
            dto.setId(c1.getInt(Iid));
            dto.setIdCredito(c1.getInt(IidCredito));
            dto.setFechaPago(c1.getString(Ifecha));

            dto.setCredito(c1.getString(Iconcepto));
            dto.setFormaPago(c1.getString(IformaPago));
            dto.setMontoPago(c1.getDouble(Itotal));
            regresamos1.add(dto);
        }
        c1.close();
        db.close();
        return regresamos1;
    }


    public List ConsultarPagosFechas(String periodo1, String periodo2) {
        String[] columns1 = new String[]{"id, idCredito, fechaPago, conceptoCredito, formaPago, MontoPago"};
        // The date range is inclusive and sorted oldest first. Text ordering again assumes
        // zero-padded year-month-day dates in both the rows and the bounds.
        String query = "SELECT * FROM pagos where fechaPago >= ? AND fechaPago <= ? ORDER BY fechaPago ASC";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c1 = db.rawQuery(query, new String[]{String.valueOf(periodo1), String.valueOf(periodo2)});
        List regresamos1 = new ArrayList();

        int Iid = c1.getColumnIndex("id");
        int IidCredito = c1.getColumnIndex("idCredito");
        int Ifecha = c1.getColumnIndex("fechaPago");
        int Iconcepto = c1.getColumnIndex("conceptoCredito");
        int IformaPago = c1.getColumnIndex("formaPago");
        int Itotal = c1.getColumnIndex("MontoPago");


        for (c1.moveToFirst(); !c1.isAfterLast(); c1.moveToNext()) {

            PagosDTO dto = new PagosDTO();
            dto.setId(c1.getInt(Iid));
            // Writes the id and the concept of every row to the log at error level, so a wide
            // range produces two log lines per payment.
            Log.e("pasa por los datos Id: ", "" + c1.getString(Iid));
            dto.setIdCredito(c1.getInt(IidCredito));
            dto.setFechaPago(c1.getString(Ifecha));

            dto.setCredito(c1.getString(Iconcepto));
            dto.setFormaPago(c1.getString(IformaPago));
            dto.setMontoPago(c1.getDouble(Itotal));
            Log.e("pasa por los datos: ", "" + c1.getString(Iconcepto));
            regresamos1.add(dto);
        }
        c1.close();
        db.close();
        return regresamos1;
    }


    public List ConsultarPagosFechasConcepto(String tipo, String periodo1, String periodo2) {
        String[] columns1 = new String[]{"id, idCredito, fechaPago, conceptoCredito, formaPago, MontoPago"};
        // Combines an exact concept with an inclusive date range. There is no ORDER BY, so rows
        // come back in table order, unlike ConsultarPagosFechas.
        String query = "SELECT * FROM pagos where conceptoCredito = ? AND fechaPago >= ? AND fechaPago <= ?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c1 = db.rawQuery(query, new String[]{String.valueOf(tipo), String.valueOf(periodo1), String.valueOf(periodo2)});
        List regresamos1 = new ArrayList();

        int Iid = c1.getColumnIndex("id");
        int IidCredito = c1.getColumnIndex("idCredito");
        int Ifecha = c1.getColumnIndex("fechaPago");
        int Iconcepto = c1.getColumnIndex("conceptoCredito");
        int IformaPago = c1.getColumnIndex("formaPago");
        int Itotal = c1.getColumnIndex("MontoPago");


        for (c1.moveToFirst(); !c1.isAfterLast(); c1.moveToNext()) {

            PagosDTO dto = new PagosDTO();
            dto.setId(c1.getInt(Iid));
            dto.setIdCredito(c1.getInt(IidCredito));
            dto.setFechaPago(c1.getString(Ifecha));

            dto.setCredito(c1.getString(Iconcepto));
            dto.setFormaPago(c1.getString(IformaPago));
            dto.setMontoPago(c1.getDouble(Itotal));
            regresamos1.add(dto);
        }
        c1.close();
        db.close();
        return regresamos1;
    }

    public List ConsultarPagosFechasConceptoMonto(String tipo, double periodo1, String periodo2) {
        String[] columns1 = new String[]{"id, idCredito, fechaPago, conceptoCredito, formaPago, MontoPago"};
        // periodo1 is bound to MontoPago and periodo2 to fechaPago, so the date is matched exactly
        // rather than as a range. The amount travels as text, for example 250 as "250.0", and
        // SQLite compares it numerically because MontoPago has REAL affinity.
        String query = "SELECT * FROM pagos where conceptoCredito = ? AND MontoPago = ? AND fechaPago = ?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c1 = db.rawQuery(query, new String[]{String.valueOf(tipo), String.valueOf(periodo1), String.valueOf(periodo2)});
        List regresamos1 = new ArrayList();

        int Iid = c1.getColumnIndex("id");
        int IidCredito = c1.getColumnIndex("idCredito");
        int Ifecha = c1.getColumnIndex("fechaPago");
        int Iconcepto = c1.getColumnIndex("conceptoCredito");
        int IformaPago = c1.getColumnIndex("formaPago");
        int Itotal = c1.getColumnIndex("MontoPago");


        for (c1.moveToFirst(); !c1.isAfterLast(); c1.moveToNext()) {

            PagosDTO dto = new PagosDTO();
            dto.setId(c1.getInt(Iid));
            dto.setIdCredito(c1.getInt(IidCredito));
            dto.setFechaPago(c1.getString(Ifecha));
            dto.setCredito(c1.getString(Iconcepto));
            dto.setFormaPago(c1.getString(IformaPago));
            dto.setMontoPago(c1.getDouble(Itotal));
            regresamos1.add(dto);
        }
        c1.close();
        db.close();
        return regresamos1;
    }

    public List ConsultarRestaDeudas(String conceptoDeuda) {
        String[] columns1 = new String[]{"id, fechaPago, conceptoCredito, MontoPago"};
        // Each debt with the given concept is returned with only its id, remaining balance and
        // original total filled in. When several debts share the concept, all of them appear,
        // matching the set of rows that ActualizarDeudaPago would change together.
        String query = "SELECT * FROM deudas WHERE conceptoCredito =?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c1 = db.rawQuery(query, new String[]{String.valueOf(conceptoDeuda)});
        List regresamos1 = new ArrayList();

        int Iid = c1.getColumnIndex("id");
        int Ifecha = c1.getColumnIndex("fechaPago");
        int ItotalResta = c1.getColumnIndex("totalRemanete");
        int Itotal = c1.getColumnIndex("totalCredito");


        for (c1.moveToFirst(); !c1.isAfterLast(); c1.moveToNext()) {

            DeudaDTO dto = new DeudaDTO();
            dto.setId(c1.getInt(Iid));


            // Logs each debt id at error level as the loop passes over it.
            Log.e("pasa por los datos Id: ", "" + c1.getString(Iid));
            dto.setRestaDeuda(c1.getDouble(ItotalResta));
            dto.setTotalDeuda(c1.getDouble(Itotal));

            regresamos1.add(dto);
        }
        c1.close();
        db.close();
        return regresamos1;
    }

    public List ConsultarPagoDeudaConceptoFormaPago(String credito, String formaPago) {
        String[] columns1 = new String[]{"id, idCredito, fechaPago, conceptoCredito, formaPago, MontoPago"};
        // Both the concept and the payment method must match exactly. The result is every payment
        // made for that debt concept with that one method.
        String query = "SELECT * FROM pagos WHERE conceptoCredito =? AND formaPago =?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c1 = db.rawQuery(query, new String[]{String.valueOf(credito), String.valueOf(formaPago)});
        List regresamos1 = new ArrayList();

        int Iid = c1.getColumnIndex("id");
        int IidCredito = c1.getColumnIndex("idCredito");
        int Ifecha = c1.getColumnIndex("fechaPago");
        int Iconcepto = c1.getColumnIndex("conceptoCredito");
        int IformaPago = c1.getColumnIndex("formaPago");
        int Itotal = c1.getColumnIndex("MontoPago");


        for (c1.moveToFirst(); !c1.isAfterLast(); c1.moveToNext()) {

            PagosDTO dto = new PagosDTO();
            dto.setId(c1.getInt(Iid));
            dto.setIdCredito(c1.getInt(IidCredito));
            dto.setFechaPago(c1.getString(Ifecha));

            dto.setCredito(c1.getString(Iconcepto));
            dto.setFormaPago(c1.getString(IformaPago));
            dto.setMontoPago(c1.getDouble(Itotal));
            regresamos1.add(dto);
        }
        c1.close();
        db.close();
        return regresamos1;

    }

    public List ConsultarPagoDeuda(int deuda) {
        String[] columns1 = new String[]{"id, idCredito, fechaPago, conceptoCredito, formaPago, MontoPago"};
        // Filters on the payment's own id, not on idCredito. The number is quoted, but the INTEGER
        // affinity of id turns the text back into a number, so the row still matches.
        String query = "SELECT * FROM pagos WHERE id ='" + deuda + "'";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c1 = db.rawQuery(query, null);
        List regresamos1 = new ArrayList();

        int Iid = c1.getColumnIndex("id");
        int IidCredito = c1.getColumnIndex("idCredito");
        int Ifecha = c1.getColumnIndex("fechaPago");
        int Iconcepto = c1.getColumnIndex("conceptoCredito");
        int IformaPago = c1.getColumnIndex("formaPago");
        int Itotal = c1.getColumnIndex("MontoPago");


        for (c1.moveToFirst(); !c1.isAfterLast(); c1.moveToNext()) {

            PagosDTO dto = new PagosDTO();
            dto.setId(c1.getInt(Iid));
            dto.setIdCredito(c1.getInt(IidCredito));
            dto.setFechaPago(c1.getString(Ifecha));

            dto.setCredito(c1.getString(Iconcepto));
            dto.setFormaPago(c1.getString(IformaPago));
            dto.setMontoPago(c1.getDouble(Itotal));
            regresamos1.add(dto);
        }
        c1.close();
        db.close();
        return regresamos1;
    }




        //Metodo para actualizar un pago de la DB por su id
        public boolean ActualizarPagos(PagosDTO datos2){

            boolean resultado;
            // Overwrites all five payment fields, including idCredito, for the payment with the
            // DTO's id. The debt's totalRemanete is not changed here.
            String arguemnto[] = {String.valueOf(datos2.getId())};
            ContentValues datos = new ContentValues();
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransactionNonExclusive();

            datos.put("idCredito",datos2.getIdCredito());
            datos.put("fechaPago",datos2.getFechaPago());
            datos.put("conceptoCredito",datos2.getCredito());
            datos.put("formaPago",datos2.getFormaPago());
            datos.put("MontoPago",datos2.getMontoPago());

            int resultado1=db.update("pagos",datos,"id=?",arguemnto);
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
            resultado = resultado1 >0;
            //regresa un boolean con un si o un no
            return resultado;
        }

    //Metodo para borrar un pago de la DB por su id
    public boolean Eliminar(PagosDTO dto){

        // The overload is chosen by argument type: a PagosDTO deletes from pagos, while a DeudaDTO
        // goes to the deudas version above. The remaining balance of the related debt is left as
        // it is.
        String arguemento[] = {String.valueOf(dto.getId())};
        ContentValues datos = new ContentValues();
        SQLiteDatabase db = this.getWritableDatabase();

        int resultado=db.delete("pagos","id=?",arguemento);
        db.close();
        //regresa un boolean con un si o un no
        return resultado>0;
    }

    //Metodo que llena un array con los pagos guardados en la DB
    public List llenarConsultaPagos(){
        String[] columnas ={"id, idCredito, fechaPago, conceptoCredito, formaPago, MontoPago"};
        SQLiteDatabase db = this.getWritableDatabase();
        // As in llenarAhorros, the single comma-joined column string is placed into the SELECT
        // list as written. With no filter, this returns every payment, or an empty list for an
        // empty table.
        Cursor c=db.query("pagos", columnas, null, null, null, null, null);
        List regresamos = new ArrayList();
        int Iid = c.getColumnIndex("id");
        int IidCredito = c.getColumnIndex("idCredito");
        int Ifecha = c.getColumnIndex("fechaPago");
        int Iconcepto = c.getColumnIndex("conceptoCredito");
        int IformaPago = c.getColumnIndex("formaPago");
        int Itotal = c.getColumnIndex("MontoPago");
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            PagosDTO dto = new PagosDTO();
            dto.setId(c.getInt(Iid));
            dto.setIdCredito(c.getInt(IidCredito));
            dto.setFechaPago(c.getString(Ifecha));
            dto.setCredito(c.getString(Iconcepto));
            dto.setFormaPago(c.getString(IformaPago));
            dto.setMontoPago(c.getDouble(Itotal));
            regresamos.add(dto);
        }
        c.close();
        db.close();
        return regresamos;
    }

    //Metodo para consultar los ahorros de un concepto
    public List ConsultarAhorroXconcepto(String concepto) {
        String[] columnas1 = new String[]{"id, fechaAhorro, conceptoAhorro, montoAhorro"};
        String parametro1 = concepto;
        // Returns all savings with exactly this concept, in table order. The comparison is
        // case-sensitive, so concepts that differ only in case are treated as different.
        String query = "SELECT * FROM savemoney WHERE conceptoAhorro =?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(parametro1)});
        List regresamos1 = new ArrayList();
        int Iid = c.getColumnIndex("id");
        int Ifecha = c.getColumnIndex("fechaAhorro");
        int Iconcepto = c.getColumnIndex("conceptoAhorro");
        int Itotal = c.getColumnIndex("montoAhorro");

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            AhorroDTO dto = new AhorroDTO();
            dto.setId(c.getInt(Iid));
            dto.setFechaAhorro(c.getString(Ifecha));
            dto.setConceptoAhorro(c.getString(Iconcepto));
            dto.setAhorro(c.getDouble(Itotal));
            regresamos1.add(dto);

        }
        c.close();
        db.close();
        return regresamos1;
    }

    //Metodo para consultar las deudas de un concepto de credito
    public List ConsultarDeudaCategoria(String vid) {
        String[] columnas1 = new String[]{"id, fechaCredito, conceptoCredito, tipoCredito, totalCredito, totalRemanete"};
        String parametro1 = vid;
        // Uses the same row mapping as llenarConsultaDeudas, limited to one concept. Image is
        // still found, because SELECT * returns every column of the table.
        String query = "SELECT * FROM deudas WHERE conceptoCredito =?";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(parametro1)});
        List regresamos1 = new ArrayList();
        int Iid = c.getColumnIndex("id");
        int Ifecha = c.getColumnIndex("fechaCredito");
        int Iconcepto= c.getColumnIndex("conceptoCredito");
        int Itipogasto = c.getColumnIndex("tipoCredito");
        int Itotal = c.getColumnIndex("totalCredito");
        int Iresta = c.getColumnIndex("totalRemanete");
        int Iimagen = c.getColumnIndex("Image");
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            DeudaDTO dto = new DeudaDTO();
            dto.setId(c.getInt(Iid));
            dto.setFecha(c.getString(Ifecha));
            dto.setConceptoCredito(c.getString(Iconcepto));
            dto.setTipoDeuda(c.getString(Itipogasto));
            dto.setRestaDeuda(c.getDouble(Iresta));
            dto.setTotalDeuda(c.getDouble(Itotal));
            dto.setImage(c.getInt(Iimagen));

            regresamos1.add(dto);

        }
        c.close();
        db.close();
        return regresamos1;
    }
}
