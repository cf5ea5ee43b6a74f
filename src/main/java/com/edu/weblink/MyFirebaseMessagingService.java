/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. A message with a
 * notification part and no data shows a notification that reopens HomeActivity in a cleared task.
 * A message carrying data builds an intent to SplashActivity with the body and every data pair,
 * then posts it under a fixed id. The two paths exclude each other, and a message with neither a
 * notification part nor data shows nothing.
 */
package com.edu.weblink;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Requires an empty data map, so a message never takes both this path and the data path
        // below.
        if (notification != null && remoteMessage.getData().isEmpty()) {
            sendNotification(notification.getBody());
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            try {
                // Title and body prefer the notification part and fall back to the "title" and
                // "body" data keys, which give null when absent.
                String title = notification != null ? notification.getTitle() : remoteMessage.getData().get("title");
                String body = notification != null ? notification.getBody() : remoteMessage.getData().get("body");
                Intent pushNotification = new Intent(getApplicationContext(),SplashActivity.class);
                pushNotification.putExtra("message", body);
                // Copies each data pair as an extra, so a data key named "message" overwrites the
                // body stored just above.
                for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                    pushNotification.putExtra(entry.getKey(), entry.getValue());
                }

                sendNotification(title, body, remoteMessage.getData().get("time"), pushNotification, null);

            } catch (Exception e) {
                // Any exception while building or posting is only logged, and that message then
                // shows no notification.
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }

    }

    /**
     * Request code 0 and notification id 0 are fixed, so each data message replaces the previous
     * one; FLAG_UPDATE_CURRENT refreshes the extras, and FLAG_ONE_SHOT lets the intent fire once.
     */
    private void sendNotification(String title, String messageBody, String timestamp,Intent intent, Object o) {
        // Puts the body under "msg" as well as the "message" extra set by the caller.
        intent.putExtra("msg", messageBody);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);


        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    // Shows a notification that opens HomeActivity in a fresh task
    private void sendNotification(String msg) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        long when = System.currentTimeMillis();
        // NEW_TASK with CLEAR_TASK empties the existing task, so HomeActivity becomes its only
        // activity.
        Intent i=new Intent(getApplicationContext(),HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Gives a code from 0 to 99, so most notifications get separate PendingIntents, though two
        // can draw the same code.
        int requestID = (int) (Math.random()*100);
        PendingIntent notifyIntent =PendingIntent.getActivity(this,requestID,i,0);
        int icon =R.mipmap.ic_launcher;
        // From API 21 on, the homelogo drawable is the small icon; older devices use the launcher
        // icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            icon = R.drawable.homelogo;
        }
        NotificationCompat.Builder builder =new NotificationCompat.Builder(this)
                .setSmallIcon(icon)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setContentText(msg).setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(23)
                .setContentIntent(notifyIntent);

        // The millisecond clock cast to int gives a new id on each call, so these notifications
        // stack instead of replacing one another.
        manager.notify((int) when,builder.build());
    }
}
