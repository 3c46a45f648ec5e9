package velverix.ruleengine.pushmanager;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import org.json.JSONObject;

import velverix.context.ui.NotificationDisplay;
import velverix.context.utility.Utility;
import velverix.util.commlayer.CommLayerConfig;

/**
 * Shows an SDK push (a JSON payload: nh title, nd text, ni image, camp_id, mid, ...) as a
 * notification, downloading its image off the calling thread first. A payload that is not JSON is
 * taken as a bare campaign id and shown as nothing.
 */
public class PushIntentHandler {

    public void handleIntent(String payload, PendingIntent contentIntent, PendingIntent deleteIntent,
                             String notificationType, Context context) {
        final JSONObject json;
        try {
            json = new JSONObject(payload);
        } catch (Throwable t) {
            Utility.loginfo("PushIntentHandler: not a push payload, nothing shown: " + payload);
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Thread(() -> show(json, contentIntent, deleteIntent, appContext), "push-display").start();
    }

    /** A payload pulled from the server (transactional push); shown like a received push. */
    public void handlePayload(String payload, PendingIntent contentIntent, PendingIntent deleteIntent,
                              String notificationType, Context context) {
        handleIntent(payload, contentIntent, deleteIntent, notificationType, context);
    }

    private void show(JSONObject json, PendingIntent contentIntent, PendingIntent deleteIntent, Context context) {
        try {
            String tag = json.optString("mid", json.optString("camp_id", String.valueOf(System.currentTimeMillis())));
            Bitmap picture = null;
            String imageUrl = json.optString("ni");
            if (imageUrl.startsWith("http")) {
                picture = new CommLayerConfig(context).downloadBitmap(imageUrl);
            }
            PendingIntent content = contentIntent;
            if (content == null) {
                Bundle extras = new Bundle();
                extras.putString("ai_content", json.toString());
                content = NotificationDisplay.createContentPendingIntent(extras, context);
            }
            new NotificationDisplay().showBigPicture(context, tag, json.toString(), picture, picture, content, deleteIntent);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }
}
