/*
 * Stores user account records, each with a name, password, mail and one-character status, in a
 * local SQLite file with a usuarioypasword table. Records can be inserted, read by id into
 * PasswordDTo objects, and fully rewritten by id; this class has no delete. Each method opens and
 * closes the database itself. Raising the helper's version drops the table together with every
 * account.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PasswordDTo;

import java.util.ArrayList;
import java.util.List;

public class BaseDaoPassword extends SQLiteOpenHelper {
    public BaseDaoPassword(Context context) {
        super(context,"Password.db", null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Estatus is declared with length 1, though SQLite does not enforce VARCHAR lengths; all
        // four data columns are required on insert and update.
        String creaTabla = "CREATE TABLE usuarioypasword(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, Nombre VARCHAR(300) NOT NULL, Password VARCHAR(300) NOT NULL, Mail VARCHAR(300) NOT NULL, Estatus VARCHAR(1) NOT NULL)";
        db.execSQL(creaTabla);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists usuarioypasword");
        onCreate(db);

    }

    //------------------------Metodo para insertar passward--------------------
    public boolean insertaPassword(PasswordDTo password) {
        ContentValues datosptto = new ContentValues();
        boolean estado1 = false;
        SQLiteDatabase db= this.getWritableDatabase();
        db.beginTransactionNonExclusive();
        try {
            datosptto.put("Nombre",password.getNombre());
            datosptto.put("Password", password.getPassword());
            datosptto.put("Mail", password.getMail());
            datosptto.put("Estatus", password.getEstatus());

            // A row id above zero means the account was stored; -1 means the insert failed and
            // estado1 stays false.
            int resultado1 = (int) db.insert("usuarioypasword", "Nombre, Password, Mail, Estatus", datosptto);

            if (resultado1 > 0) {
                estado1 = true;
            } else {
                estado1 = false;
            }
        }catch (Exception e){}

        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        return estado1;

    }




    //-----------------------Consulatamos por id--------------------
    public List ConsultarPttoDetalle (int vid){
        String[] campos1 = new String[]{String.valueOf(vid)};
        // id is the primary key, so the list holds one account or, for an unknown id, none.
        String sql1 = "SELECT * FROM usuarioypasword WHERE id ="+ campos1[0] + "";
        SQLiteDatabase db = getWritableDatabase();
        Cursor c  = db.rawQuery(sql1,null);

        List <PasswordDTo> regresamos1 = new ArrayList<PasswordDTo>();

        // IFechaAsignacion1, IEstatus1, IConcepto and IMonto hold the positions of Nombre,
        // Password, Mail and Estatus in that order, and are used that way below.
        int Iid1 = c.getColumnIndex("id");
        int IFechaAsignacion1 = c.getColumnIndex("Nombre");
        int IEstatus1 = c.getColumnIndex("Password");
        int IConcepto = c.getColumnIndex("Mail");
        int IMonto = c.getColumnIndex("Estatus");


        // When no row matches, moveToFirst puts the cursor past the end and the loop is skipped.
        for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
            PasswordDTo password = new PasswordDTo();
            password.setId(c.getInt(Iid1));
            password.setNombre(c.getString(IFechaAsignacion1));
            password.setPassword(c.getString(IEstatus1));
            password.setMail(c.getString(IConcepto));
            password.setEstatus(c.getString(IMonto));
            regresamos1.add(password);
        }
        c.close();
        db.close();


        return regresamos1;
    }

    //-----------------------Actualizamos Password--------
    public boolean ActualizarPassword(PasswordDTo datos2) {

        // The DTO's id selects the account; all four data columns are overwritten, so the DTO
        // needs every current value, not only the new password.
        String[] campos = new String[]{String.valueOf(datos2.getId())};
        ContentValues datos = new ContentValues();
        SQLiteDatabase db= this.getWritableDatabase();
        db.beginTransactionNonExclusive();

        datos.put("Nombre",datos2.getNombre());
        datos.put("Password", datos2.getPassword());
        datos.put("Mail", datos2.getMail());
        datos.put("Estatus",datos2.getEstatus());

        // update returns 1 when an account with that id exists and 0 otherwise, giving true or
        // false below.
        int resultado = db.update("usuarioypasword", datos, "id" + "=?", campos);

        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();

        if (resultado <= 0){
            return false;

        } else {
            return true;
        }
    }


}
