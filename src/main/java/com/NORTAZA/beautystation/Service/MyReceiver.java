/*
 * Posts a notification each time a broadcast arrives; tapping it opens MainActivity with a "Home"
 * extra of 1. onReceive builds the tap intent, the default notification sound, a vibration pattern
 * and the app icons, then posts the notification under the ID in MID and increments it. As a
 * result, notifications posted through the same receiver instance get different IDs.
 */
package com.NORTAZA.beautystation.Service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.activities.MainActivity;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Notification ID; it starts at 0 for each new receiver object, and posting with an ID that is
     * already shown replaces that notification.
     */
    int MID = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager)context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent aIntent = new Intent(context, MainActivity.class);
        aIntent.putExtra("Home", 1);
        aIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose extras are updated to the latest intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, aIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(getNotificationIcon())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setColor(context.getResources().getColor(R.color.colorPrimary))
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification))
                .setSound(soundUri) //This sets the sound to play
                .setAutoCancel(true)
                .setWhen(when)
                .setSound(soundUri)
                .setContentIntent(pendingIntent).setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        notificationManager.notify(MID, mNotifyBuilder.build());
        MID++;
    }


    private int getNotificationIcon() {
        // From Lollipop (API 21) on, the small icon is the salonatwhite drawable; earlier versions
        // use ic_launcher.
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.salonatwhite : R.drawable.ic_launcher;
    }
}
