/*
 * Handles a broadcast whose extras carry a "periodoCal" key by passing each expected extra, as a
 * string, with the context to AgregarMovimientos.agragaGastoPago, which records the movement.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zalberio.controlingresosygastoslearningenglishtraslate.AgregarMovimientos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoGastos;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.GastosDTO;

public class MyReceiverFrecuentes extends BroadcastReceiver {

    double
            ImporteDeudas = 0,
            restaDeudas = 0,
            nuevaSaldo = 0,
            pagoPago = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        BaseDaoGastos dbGastos = new BaseDaoGastos(context);
        GastosDTO dtoGastos = new GastosDTO();

        Bundle extras = intent.getExtras();
        // A broadcast without extras does nothing, and one lacking "periodoCal" is also ignored
        // below.
        if (extras != null) {
            System.out.println("Value is:" + extras.get("periodoCal"));

            if (extras.containsKey("periodoCal")) {
                try {

                    Log.e("formaPago", extras.get("formaPago") + "");
                    // Concatenating each extra with "" turns it into text, so a missing key
                    // arrives as the literal "null" rather than a null reference; for example, an
                    // absent "imagen" is passed as "null".
                    AgregarMovimientos.agragaGastoPago(context,
                            extras.get("periodoCal") + "",
                            extras.get("IdMovimientos") + "",
                            extras.get("monto") + "",
                            extras.get("formaPago") + "",
                            extras.get("frecuencia") + "",
                            extras.get("tipo") + "",
                            extras.get("varIndicador") + "",
                            extras.get("imagen") + "");


                } catch (Exception e) {
                    // Any failure while recording is printed and swallowed, so the receiver
                    // returns normally instead of crashing.
                    e.printStackTrace();
                }

            }


        }
    }

}
