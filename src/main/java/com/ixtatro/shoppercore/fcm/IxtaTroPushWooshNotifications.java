/*
 * Routes incoming Firebase pushes and token refreshes. onMessageReceived hands SendBird messages
 * to their own handler and stops; every other message sends a tracking event, then a
 * notification-only message with a body becomes a plain notification, data carrying "wzrk_acct_id"
 * goes to CleverTap, and any other data goes to AppUtils.processNotification. onNewToken passes a
 * new token to AppUtils, CleverTap and SendBird in turn.
 */
package com.ixtatro.shoppercore.fcm;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.NotificationInfo;
import com.ixtatro.cs.SendBirdManager;
import com.ixtatro.cs.fcm.SendBirdPushNotificationHandler;
import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.eventLogging.EventTracker;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * This service is being invoked on push notifications arrival.
 */
public class IxtaTroPushWooshNotifications extends FirebaseMessagingService {

    /**
     * Value stored under an extra key in the bundle before CleverTap inspects it.
     */
    private static final String CLEVERTAP_NOTIFICATION_NAME = "ClevertapNotification";


    /**
     * Copies each message data entry into a Bundle and adds the extra key; CleverTap renders it
     * only if it reports the bundle as its own.
     */
    private static void cleverTapNotification(Context context, Map<String, String> data, RemoteMessage remoteMessage) {
        Bundle bundle = new Bundle();

        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {

            bundle.putString(entry.getKey(), entry.getValue());

        }
        bundle.putString("el-grocer-ct", CLEVERTAP_NOTIFICATION_NAME);
        NotificationInfo info = CleverTapAPI.getNotificationInfo(bundle);
        if (info.fromCleverTap) {
            CleverTapAPI.createNotification(context, bundle);
        }

    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Handle SendBird notifications separately
        if (SendBirdPushNotificationHandler.isSendBirdNotification(remoteMessage)) {
            SendBirdPushNotificationHandler.handleMessage(getApplicationContext(), remoteMessage);
            // Returning here keeps SendBird messages out of tracking and the other branches.
            return;
        }


        Map<String, String> data = remoteMessage.getData();

        ShopperCoreData.getInstance().sendTracking("open_categories_screen");

        // Needs empty data, a notification, and a non-empty body; the title is passed as an empty
        // string.
        if (data.isEmpty() && remoteMessage.getNotification() != null && !TextUtils.isEmpty(remoteMessage.getNotification().getBody())) {
            AppUtils.sendNotification(getApplicationContext(), "", remoteMessage.getNotification().getBody());
        } else {

            if (data.containsKey("wzrk_acct_id")) {
                // CleverTap push notification
                EventTracker.Companion.getInstance().cleverTapNotificationReceived(data);
                String notificationType = data.get("nt");
                cleverTapNotification(getApplicationContext(), data, remoteMessage);
            } else {
                // Also reached when data is empty and the notification has no body, so an empty
                // map is processed.
                AppUtils.processNotification(getApplicationContext(), data, true, true);

            }

        }

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.d("TokenRefresh", s);
        AppUtils.updateFCMToken(s, false);

        CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(this);
        if (cleverTapAPI != null) {
            cleverTapAPI.pushFcmRegistrationId(s, true);
        }

        // Users who are not logged in fall back to the device's ANDROID_ID as the SendBird user
        // id.
        String userId = (AppPreferences.isLogin()) ? AppPreferences.getUserId() : Settings.Secure.getString(ShopperCoreData.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        SendBirdManager.addToken(getApplicationContext(), s, userId, null);

    }
}
