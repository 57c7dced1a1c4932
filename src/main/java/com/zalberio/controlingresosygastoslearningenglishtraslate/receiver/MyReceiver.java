/*
 * Turns an alarm broadcast into a notification: onReceive takes the periodoCal extra, converts it
 * to text and hands it to Utils.generateNotification.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalberio.controlingresosygastoslearningenglishtraslate.utilerias.Utils;

/**
 * Broadcast receiver for a reminder's alarm: posts the reminder's concept ("periodoCal") as a
 * notification.
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // A broadcast without extras, or without this key, is ignored.
        if (extras != null && extras.containsKey("periodoCal")) {
            try {
                // Concatenating with "" turns any extra type into text, and a null value into
                // "null".
                Utils.generateNotification(context, extras.get("periodoCal") + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
