package ae.quavivik.smiles.control.messaging.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import velverix.activitysdk.ContextSdk;

/**
 * Shows push messages, and the scheduled offer notifications that SchedulingService hands over as
 * RemoteMessages, as system notifications. The title and text come from the message's notification
 * part or its data ("title", "description"); tapping one opens the app's launcher screen with the
 * message data as extras, so the deep-link handling there sees offerId, notificationType and the rest.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    static final String CHANNEL_ID = "smiles_notifications";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        onMessageReceived(this, remoteMessage);
    }

    /** Also called directly (not as a running service) by SchedulingService, with its own context. */
    public void onMessageReceived(Context context, RemoteMessage remoteMessage) {
        // The engagement SDK's campaign pushes (data "message") are its own to show; it ignores others.
        ContextSdk.handleFenraNexPush(remoteMessage, context);
        Map<String, String> data = remoteMessage.getData();
        String title = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : data.get("title");
        String text = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : data.get("description");
        if (title == null && text == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open == null) {
            open = new Intent().setPackage(context.getPackageName());
        }
        for (Map.Entry<String, String> entry : data.entrySet()) {
            open.putExtra(entry.getKey(), entry.getValue());
        }
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int id = notificationId(data);
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        manager.notify(id, builder.build());
    }

    /** The scheduled notification's own id when it has one, so a repeat replaces it. */
    private static int notificationId(Map<String, String> data) {
        try {
            return Integer.parseInt(data.get("id"));
        } catch (NumberFormatException e) {
            return (int) (System.currentTimeMillis() & 0x7fffffff);
        }
    }
}
