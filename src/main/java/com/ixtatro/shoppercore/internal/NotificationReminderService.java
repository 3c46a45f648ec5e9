/*
 * Posts a reminder notification that the current order is in substitution, once immediately on
 * start and then again from a Handler until five have been sent. After the fifth, the service
 * stops itself and onDestroy removes any pending repeat. Tapping a notification opens Home with
 * the stored order id under substituteOrderID.
 */
package com.ixtatro.shoppercore.internal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.ui.activity.Home;
import com.ixtatro.shoppercore.utils.AppPreferences;

public class NotificationReminderService extends Service {

    private Handler handler;
    /**
     * Counts runs since the service was created and is shared by every start command, so a second
     * start adds another delayed chain to the same total.
     */
    private int count = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRepeatingTask();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (handler == null) {
            // A Handler built without a looper uses the current thread's looper, here the main
            // thread that calls onStartCommand.
            handler = new Handler();
        }
        startRepeatingTask();
        return super.onStartCommand(intent, flags, startId);
    }



    /** Repeats the reminder notification every two minutes, five times in total. */
    Runnable notifier = new Runnable() {
        @Override
        public void run() {

            try {
                sendSubstitutionNotification("Your order is in-substitution!");

            } finally {
                // Always runs, even if sending the notification throws an exception
                count++;
                if (count == 5 ) {
                    stopSelf();
                } else {
                    // 1000 * 60 * 2 = 120000 ms between reminders.
                    handler.postDelayed(notifier, 1000 * 60 * 2);
                }
            }
        }
    };

    void startRepeatingTask() {
        notifier.run();
    }

    void stopRepeatingTask() {
        handler.removeCallbacks(notifier);
    }




    private void sendSubstitutionNotification(String messageBody) {

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent intent = null;

        Bundle bundle = new Bundle();
        // Throws NumberFormatException when the stored order id is not an integer; the finally
        // block in notifier still counts that run.
        int orderid = Integer.parseInt(AppPreferences.getOrderId());
        bundle.putInt("substituteOrderID",orderid);
        intent = Home.getInstance(getApplicationContext(), bundle);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent, so the tap
        // carries the latest bundle.
        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Since Android Oreo a notification needs a channel; this is the app's own, as in AppUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("ixtaTro-app", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification notification = new NotificationCompat.Builder(this, "ixtaTro-app")
                .setSmallIcon(R.drawable.eg_ic_notification)
                .setContentTitle("el Grocer")
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(1)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setContentText(messageBody)
                .setContentIntent(pIntent)
                .build();

        // Fixed id 1, so each reminder replaces the previous one instead of stacking.
        manager.notify(1, notification);
    }
}
