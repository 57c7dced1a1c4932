/*
 * Posts a reminder notification showing the given message; tapping it opens the Recordatorios
 * screen and dismisses it, and it plays the default notification sound and vibrates.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.utilerias;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import com.zalberio.controlingresosygastoslearningenglishtraslate.R;
import com.zalberio.controlingresosygastoslearningenglishtraslate.Recordatorios;

import java.util.Random;

public class Utils {
    /**
     * Reassigned on every call, so it holds the manager from the most recent context.
     */
    public static NotificationManager mManager;


    public static void generateNotification(Context context, String Mensaje) {


        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        Intent intent1 = new Intent(context, Recordatorios.class);

        // esto es para hacer el sonidito
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Random random = new Random();
        // nextInt(8999) gives 0 to 8998, so the id falls between 1000 and 9998; a new id per call
        // usually keeps earlier notifications from being replaced, though two calls can draw the
        // same id.
        int numeroVariable = random.nextInt(9999 - 1000) + 1000;


        // Reuses an existing Recordatorios, closing activities above it, instead of stacking
        // another copy.
        intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT makes all notifications share one PendingIntent,
        // refreshed with the latest intent.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context,
                0, intent1,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Vibration waits 100 ms, vibrates 250 ms, pauses 100 ms, then vibrates 500 ms.
        Notification notification = new Notification.Builder(context)
                .setContentIntent(pendingNotificationIntent)
                .setContentTitle("Recordatorios")
                .setContentText(Mensaje)
                .setSmallIcon(R.drawable.an_ic_check_on)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setVibrate(new long[]{100, 250, 100, 500})
                .setSound(soundUri)
                .build();
        mManager.notify(numeroVariable, notification);


    }

}
