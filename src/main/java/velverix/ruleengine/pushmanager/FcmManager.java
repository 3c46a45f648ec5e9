/*
 * Keeps Firebase Cloud Messaging topic subscriptions in step with the app version code, OS
 * version, SDK version and app id, and fetches the FCM registration token. Each attribute topic is
 * named "android-<appId>-<key>-<value>". The last subscribed value per key is saved in PrefsStore
 * under "android-<key>", and syncAppInfo compares that value with the current one so topics are
 * swapped only when it changes. fetchToken fills the shared static fcmToken asynchronously.
 */
package velverix.ruleengine.pushmanager;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import velverix.activitysdk.ContextSdk;
import velverix.context.utility.PrefsStore;
import velverix.context.utility.Utility;

public class FcmManager {
    /**
     * Null until fetchToken's task succeeds; it is set from the completion listener, so it may
     * still be unset right after fetchToken returns.
     */
    public static String fcmToken;

    /**
     * For each key: with no stored value it subscribes to the current topic; with a stored value
     * that differs ignoring case it unsubscribes the old topic and subscribes the new one; with an
     * equal value it does nothing. Example: stored av "41" and version code 42 drop "…-av-41" and
     * add "…-av-42".
     */
    public static void syncAppInfo(Context context) {
        try {

            String versionStored = PrefsStore.getString("android-av", context);
            if (versionStored != null && versionStored.length() > 0) {
                if (!versionStored.equalsIgnoreCase(String.valueOf(PushRegistrar.getVersionCode(context)))) {
                    unsubscribeTopic("av", versionStored, context);
                    subscribeTopic("av", String.valueOf(PushRegistrar.getVersionCode(context)), context);
                }
            } else {
                subscribeTopic("av", String.valueOf(PushRegistrar.getVersionCode(context)), context);
            }

            String osVersion = PrefsStore.getString("android-pv", context);
            if (osVersion != null && osVersion.length() > 0) {
                if (!osVersion.equalsIgnoreCase(Utility.getOsVersion())) {
                    unsubscribeTopic("pv", osVersion, context);
                    subscribeTopic("pv", Utility.getOsVersion(), context);
                }
            } else {
                subscribeTopic("pv", Utility.getOsVersion(), context);
            }

            String sdkVersion = PrefsStore.getString("android-sdkVersion", context);
            if (sdkVersion != null && sdkVersion.length() > 0) {
                if (!sdkVersion.equalsIgnoreCase(String.valueOf(2568))) {
                    unsubscribeTopic("sdkVersion", sdkVersion, context);
                    subscribeTopic("sdkVersion", String.valueOf(2568), context);
                }
            } else {
                subscribeTopic("sdkVersion", String.valueOf(2568), context);
            }

            // The plain "android-<appId>" topic is subscribed only while no app id is saved; once
            // it is stored here, later calls skip this step.
            String appID = PrefsStore.getString("android-appID", context);
            if (appID == null || appID.isEmpty()) {
                FirebaseMessaging.getInstance().subscribeToTopic("android-" + new ContextSdk(context).getAppId());
                PrefsStore.putString("android-appID", new ContextSdk(context).getAppId(), context);
            }
        } catch (Throwable t) {
            // A throwable here stops the remaining steps, but subscribeTopic and unsubscribeTopic
            // catch their own errors, so a failed topic call does not stop the later keys.
            Utility.loginfo("Exception : " + t.getLocalizedMessage());
        }
    }

    public static void fetchToken(Context context) {
        try {
            // Initialises the default FirebaseApp before FirebaseMessaging.getInstance() is used.
            FirebaseApp.initializeApp(context);
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                            if (!task.isSuccessful()) {
                                Utility.loginfo("Fetching FCM registration token failed " + task.getException());
                                return;
                            }

                            // Get new FCM registration token
                            fcmToken = task.getResult();

                        }
                    });
        } catch (Throwable t) {
            Utility.handleSDKException("SDK",t);
            Utility.loginfo("Exception : " + t.getLocalizedMessage());
        }
    }

    /**
     * Null or empty values are ignored; the preference is saved once the subscribe request is
     * issued, not when the Task it returns completes.
     */
    public static void subscribeTopic(String key, String value, Context context) {
        try {
            if (value != null && value.length() > 0) {
                FirebaseMessaging.getInstance().subscribeToTopic("android-" + new ContextSdk(context).getAppId() + "-" + key + "-" + value);
                PrefsStore.putString("android-" + key, value, context);
            }
        } catch (Throwable t) {
            Utility.loginfo("Exception : " + t.getLocalizedMessage());
        }
    }

    /**
     * Leaves the saved preference as is; in syncAppInfo the subscribeTopic call that follows
     * overwrites it.
     */
    public static void unsubscribeTopic(String key, String value, Context context) {
        try {
            if (value != null && value.length() > 0) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("android-" + new ContextSdk(context).getAppId() + "-" + key + "-" + value);
            }
        } catch (Throwable t) {
            Utility.loginfo("Exception : " + t.getLocalizedMessage());
        }
    }
}
