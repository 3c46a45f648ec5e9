/*
 * Arms one exact wake-up alarm per upcoming notification stored in the database and, when one
 * fires, passes that notification to SchedulingService. setAlarm packs each notification's fields
 * into a broadcast back to this receiver, keyed by the notification id, and enables BootReceiver.
 * onReceive starts the service only near the stored time, then calls setAlarm again so the next
 * alarms stay armed. Both cancelAlarm methods rebuild matching PendingIntents from the same class
 * and ids.
 */
package ae.quavivik.smiles.control.scheduler;

import ae.quavivik.smiles.core.data.db.DatabaseManager;
import ae.quavivik.smiles.core.models.settings.getnotificationdetails.NotificationData;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.legacy.content.WakefulBroadcastReceiver;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * This is the class for the AlarmReceiver that takes care of receiving the
 * BroadcastReceiver for the scheduled times of the notifications stored in
 * the database
 *
 */

public class AlarmReceiver extends WakefulBroadcastReceiver {

    /**
     * Cached AlarmManager: setAlarm always fetches it again, while both cancelAlarm methods fetch
     * it only when it is still null.
     */
    private AlarmManager alarmMgr;
    /**
     * Epoch milliseconds of the alarm being handled. It is overwritten only when the extra is
     * present and non-empty; otherwise it keeps its earlier value on this instance (0 on a new
     * one), and 0 makes onReceive skip the service.
     */
    private long notificationTime;

    /**
     * Cancels the alarms of notifications still ahead of now, using the same query as setAlarm. A
     * bare Intent matches because PendingIntents are compared by target class and request code,
     * and extras are ignored.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    public void cancelAlarm(Context context) {
        if (alarmMgr == null) {
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        if (alarmMgr != null) {
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            calendar.setTimeInMillis(System.currentTimeMillis());
            List<NotificationData> nextNewNotifications = DatabaseManager.getInstance(context).getDatabaseHelper().getNextNotifications(calendar.getTimeInMillis());
            if (alarmMgr != null && nextNewNotifications != null && !nextNewNotifications.isEmpty()) {
                for (NotificationData notification : nextNewNotifications) {
                    Intent intent = new Intent(context, AlarmReceiver.class);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notification.getId(), intent,
                            PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    alarmMgr.cancel(pendingIntent);
                }
            }
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getStringExtra("notificationTime") != null && !intent.getStringExtra("notificationTime").isEmpty()) {
            notificationTime = Long.parseLong(intent.getStringExtra("notificationTime"));
        }
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Allows 5 * 60 * 1000 = 300000 ms on either side of the stored time. Stored 10:00:00 and
        // delivered 10:04:00 gives 240000, so it is shown. Delivered 10:06:00 gives 360000, so it
        // is skipped but still re-armed below.
        if (notificationTime > 0 && Math.abs(calendar.getTimeInMillis() - notificationTime) <= 5 * 60 * 1000L) {
            Intent schedulingService = new Intent(context, SchedulingService.class);
            // Forwards every extra that setAlarm packed, because SchedulingService reads them back
            // by the same keys. The wake lock taken here is released by SchedulingService through
            // completeWakefulIntent.
            schedulingService.putExtras(intent.getExtras());
            startWakefulService(context, schedulingService);
        }
        // Re-arms after every broadcast, whether or not a notification was shown.
        setAlarm(context);
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public void setAlarm(Context context) {
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // On Android 12 and later without exact-alarm permission, nothing is scheduled and
        // BootReceiver is not enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmMgr.canScheduleExactAlarms())
            return;

        Intent intent = new Intent(context, AlarmReceiver.class);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());

        List<NotificationData> nextNotifications = DatabaseManager.getInstance(context).getDatabaseHelper().getNextNotifications(calendar.getTimeInMillis());
        if (nextNotifications != null && !nextNotifications.isEmpty()) {
            for (NotificationData notificationData : nextNotifications) {
                Bundle schedulingServiceBundle = new Bundle();
                // Every value is stored as a string because SchedulingService reads each one with
                // getStringExtra, which returns null for an extra of another type.
                schedulingServiceBundle.putString("id", String.valueOf(notificationData.getId()));
                schedulingServiceBundle.putString("offerId", notificationData.getOfferId());
                schedulingServiceBundle.putString("notificationType", String.valueOf(notificationData.getNotificationType()));
                schedulingServiceBundle.putString("title", notificationData.getTitle());
                schedulingServiceBundle.putString("imageUrl", notificationData.getImageUrl());
                schedulingServiceBundle.putString("description", notificationData.getDescription());
                schedulingServiceBundle.putString("categoryId", String.valueOf(notificationData.getCategoryId()));
                schedulingServiceBundle.putString("notificationDate", notificationData.getNotificationDate());
                schedulingServiceBundle.putString("notificationTime", String.valueOf(notificationData.getNotificationTime()));
                intent.putExtras(schedulingServiceBundle);
                // The notification id is the request code, so each notification gets its own
                // PendingIntent and a rerun replaces earlier ones instead of adding duplicates.
                // The cancelAlarm methods rely on the same id.
                PendingIntent alarmIntent = PendingIntent.getBroadcast(context, notificationData.getId(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, notificationData.getNotificationTime(), alarmIntent);


            }

        }
        // BootReceiver is enabled even when the query returned no notifications. DONT_KILL_APP
        // keeps the app process alive during the change.
        ComponentName receiver = new ComponentName(context, BootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }


    /**
     * Cancels one notification's alarm by its id, then disables BootReceiver even if other alarms
     * are still set. A later setAlarm enables it again.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    public void cancelAlarm(Context context, int notificationId) {
        if (alarmMgr == null) {
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        if (alarmMgr != null) {
            Intent intent = new Intent(context, AlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            alarmMgr.cancel(pendingIntent);
        }

        ComponentName receiver = new ComponentName(context, BootReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
