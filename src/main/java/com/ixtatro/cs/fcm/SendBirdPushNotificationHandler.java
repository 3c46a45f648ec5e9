/*
 * Turns Firebase push messages that carry a "sendbird" data entry into system notifications.
 * handleMessage logs the message, marks it delivered with the chat SDK, parses the entry as JSON
 * and passes it to sendNotification. It returns true when that call completes, and false when the
 * entry is absent or a JSONException is thrown. sendNotification reads the message and channel
 * fields and skips channels whose chat is open. Otherwise it posts a notification that opens the
 * application's landing intent, then asks SendBirdManager to refresh its channel list. Every
 * method is static.
 */
package com.ixtatro.cs.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.ixtatro.cs.SendBirdApplication;
import com.ixtatro.cs.SendBirdManager;
import com.google.firebase.messaging.RemoteMessage;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.push.SendbirdPushHandler;
import com.sendbird.ixtatro.R;
import com.sendbird.uikit.log.Logger;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public class SendBirdPushNotificationHandler extends SendbirdPushHandler {
    private static final AtomicReference<String> pushToken = new AtomicReference<>();

    // Detect incoming Firebase messages.
    public static boolean handleMessage(Context context, RemoteMessage remoteMessage) {
        Logger.d("From: " + remoteMessage.getFrom());

        if (remoteMessage.getData().size() > 0) {
            Logger.d("Message data payload: " + remoteMessage.getData());
        }

        if (remoteMessage.getNotification() != null) {
            Logger.d("Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        try {
            if (remoteMessage.getData().containsKey("sendbird")) {
                // A "sendbird" data entry means it's a Sendbird message.
                String data = remoteMessage.getData().get("sendbird");

                // Mark delivery receipt for message delivery.
                SendbirdChat.markAsDelivered(remoteMessage.getData());

                // Parsing happens after the delivery mark, so a malformed payload is still marked
                // delivered. Its JSONException is caught below, and the method returns false.
                sendNotification(context, new JSONObject(data));

                return true;
            }
        } catch (JSONException e) {
            Logger.e(e);
        }
        return false;
    }

    /**
     * Return whether the FCM message was Sendbird message.
     *
     * @param remoteMessage The pushed message.
     * @return {@code true} if the pushed message is sendbird message
     */
    public static boolean isSendBirdNotification(RemoteMessage remoteMessage) {
        return remoteMessage.getData().containsKey("sendbird");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    public static void sendNotification(final Context context, JSONObject data) throws JSONException {
        // getString and getJSONObject throw JSONException when a key is missing. All five of
        // message, channel, channel_url, name and custom_type must be present, or nothing is
        // shown.
        final String message = data.getString("message");
        final JSONObject channel = data.getJSONObject("channel");
        final String channelUrl = channel.getString("channel_url");
        final String channelName = channel.getString("name");
        final String channelCustomType = channel.getString("custom_type");

        // If a chat activity with the channel url is active, don't receive notifications.
        if (SendBirdManager.getActiveChannelUrls().contains(channelUrl)) {
            return;
        }

        // This is an exact, case-sensitive match; any other custom type gets the regular chat
        // icons.
        final boolean isDeskChannelCustomType = channelCustomType.equals("SENDBIRD_DESK_CHANNEL_CUSTOM_TYPE");

        String prefix = context.getString(com.sendbird.uikit.R.string.app_name);

        // Use the sender's name as the title when present.
        if (data.has("sender")) {
            JSONObject sender = data.getJSONObject("sender");
            String senderName = sender.getString("name");
            // A sender object without a name key throws here and drops the notification.
            prefix = senderName;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String CHANNEL_ID = "CHANNEL_ID";
        String CHANNEL_NAME = "CHANNEL_NAME";
        // Channels exist only from API 26. Creating one again with the same id adds no duplicate,
        // so this can run on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel1 = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel1);
        }
        // With any other context, no notification is posted, but the channel list is still
        // refreshed.
        if (context instanceof SendBirdApplication) {
            Intent intent = ((SendBirdApplication) context).getNotificationLandingIntent(
                context,
                channelName,
                channelUrl,
                isDeskChannelCustomType
            );
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT makes intents that differ only in extras
            // share one PendingIntent. The newest extras then replace those of earlier
            // notifications still shown. FLAG_IMMUTABLE is required from API 31.
            final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            final Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Bitmap bitmap = null;
            int smallIcon = 0;
            // Desk channels use the support image as both small and large icon and prefix the
            // title. A sender named Agent gives "Support: Agent".
            if (isDeskChannelCustomType) {
                smallIcon = R.drawable.ic_support;
                bitmap = BitmapFactory.decodeResource(context.getResources(), smallIcon);
                prefix = "Support: " + prefix;
            } else {
                smallIcon = R.drawable.ic_chat_unread_white;
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_chat_unread_bg);
            }

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setColor(ContextCompat.getColor(context, R.color.primary_300))
                .setLargeIcon(bitmap)
                .setContentTitle(prefix)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent);
            notificationBuilder.setContentText(message);
            // The tag is the current time in milliseconds and the id is always 0, so notifications
            // stay separate. Two posted in the same millisecond share a tag, and the second
            // replaces the first.
            notificationManager.notify(String.valueOf(System.currentTimeMillis()), 0, notificationBuilder.build());
        }

        // Reached whether or not a notification was posted, as long as the channel was not open.
        SendBirdManager.INSTANCE.updateChannelList();


    }


}
