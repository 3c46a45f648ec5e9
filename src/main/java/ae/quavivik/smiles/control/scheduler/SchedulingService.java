package ae.quavivik.smiles.control.scheduler;

import ae.quavivik.smiles.control.messaging.services.MyFirebaseMessagingService;

import android.app.IntentService;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the class for the SchedulingService that takes care of summarizing all
 * the information retrieved from AlarmReceiver and call the service
 * MyFirebaseMessagingService with all the data
 *
 */

public class SchedulingService extends IntentService {

    public SchedulingService() {
        super("SchedulingService");
    }

    /**
     * Rebuilds the alarm extras into a data map. Any key missing from the intent is stored with a
     * null value.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Map<String, String> data = new HashMap<>();
        data.put("id", intent.getStringExtra("id"));
        data.put("offerId", intent.getStringExtra("offerId"));
        data.put("offerType", intent.getStringExtra("offerType"));
        data.put("notificationType", intent.getStringExtra("notificationType"));
        data.put("title", intent.getStringExtra("title"));
        data.put("imageUrl", intent.getStringExtra("imageUrl"));
        data.put("description", intent.getStringExtra("description"));
        data.put("categoryId", intent.getStringExtra("categoryId"));
        data.put("notificationDate", intent.getStringExtra("notificationDate"));
        data.put("notificationTime", intent.getStringExtra("notificationTime"));

        // Wrapping the data as a RemoteMessage sends scheduled notifications through the same
        // handler as push messages.
        RemoteMessage remoteMessage = new RemoteMessage.Builder("smiles").setData(data).build();
        // This runs before the wake lock is released below, so the device stays awake while the
        // message is handled.
        new MyFirebaseMessagingService().onMessageReceived(this, remoteMessage);
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }


}
