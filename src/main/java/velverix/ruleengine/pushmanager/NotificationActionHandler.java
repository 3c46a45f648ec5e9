package velverix.ruleengine.pushmanager;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import velverix.activitysdk.ContextSdk;
import velverix.context.utility.Utility;

/**
 * Handles taps on SDK notifications, their buttons and in-app CTAs, and notification dismissals.
 * Extras: f ("c" click / "d" dismiss), r ("exturl" when u is a link), u (URL-encoded link),
 * x (behaviour), ex (URL-encoded custom data), i (tag), n (notification id), camp_id, mid,
 * bi / bt (button index / text).
 */
public class NotificationActionHandler {

    public void handleNotificationIntent(Context context, Intent intent) {
        if (context == null || intent == null || intent.getExtras() == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        String action = extras.getString("f", "");
        Map<String, Object> params = new HashMap<>();
        putIfPresent(params, "campid", extras.getString("camp_id"));
        putIfPresent(params, "mid", extras.getString("mid"));
        putIfPresent(params, "tag", extras.getString("i"));

        if ("d".equalsIgnoreCase(action)) {
            ContextSdk.tagEventObj("Notification_Dismissed", params, context);
            return;
        }
        if (!"c".equalsIgnoreCase(action)) {
            return;
        }

        if (extras.containsKey("bi")) {
            params.put("button_index", extras.getInt("bi"));
            putIfPresent(params, "button_text", extras.getString("bt"));
        }
        String customData = decode(extras.getString("ex"));
        putIfPresent(params, "cdata", customData);
        ContextSdk.tagEventObj("Notification_Clicked", params, context);

        // A tapped button leaves its notification on screen unless it is removed here. It was
        // posted with no tag, and "n" holds its id plus one.
        if (extras.containsKey("n")) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.cancel(extras.getInt("n") - 1);
            }
        }

        String link = decode(extras.getString("u"));
        Intent target;
        if ("exturl".equalsIgnoreCase(extras.getString("r", "")) && link != null && !link.isEmpty()) {
            target = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        } else {
            target = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        if (target == null) {
            return;
        }
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(target);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    private static void putIfPresent(Map<String, Object> map, String key, String value) {
        if (value != null && !value.isEmpty()) {
            map.put(key, value);
        }
    }

    private static String decode(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Throwable t) {
            return value;
        }
    }
}
