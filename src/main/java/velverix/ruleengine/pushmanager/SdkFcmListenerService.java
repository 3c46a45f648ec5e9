/*
 * Receives Firebase Cloud Messaging data messages and token refreshes. onMessageReceived takes the
 * "message" entry from the data map and hands it to handleFenraNexPushNotification. That method
 * first lets processSilentPush read the "sp" flag and pass any "activeCampaigns" array to
 * extractGeofenceData, then gives non-silent payloads that ContextSdk.isFenraNexNotification
 * accepts to PushIntentHandler. extractGeofenceData sets the geofence config, runs the campaigns
 * through ServerCommandProcessor and the rule engine, then asks DataSyncReceiver to sync.
 * onNewToken restores SDK state and refreshes the FCM registration.
 */
package velverix.ruleengine.pushmanager;

import android.app.PendingIntent;
import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.campaign2.ServerCommandProcessor;
import io.fenranex.sdk.ProfileAttribute;
import io.fenranex.sdk.PushTarget;
import app.usage.store.Campaign;
import velverix.activitysdk.Api;
import velverix.activitysdk.ContextSdk;
import velverix.context.counthandler.DataSyncReceiver;
import velverix.context.utility.PrefsStore;
import velverix.context.utility.Utility;
import velverix.geofencing.EventParamsConverter;
import velverix.geofencing.GeofenceConfig;
import velverix.geofencing.GeofenceManager;

public class SdkFcmListenerService extends FirebaseMessagingService {

    private static final String TAG = Object.class.getName();

    /**
     * GeoData_Received is tagged before the config check, so it is recorded even when a null
     * config drops the call, and that early return also skips the final sync request.
     */
    private void extractGeofenceData(JSONArray geofenceArray, Context context) {
        Map<String, Object> evntparams = new HashMap<String, Object>();
        ContextSdk.tagEventObj("GeoData_Received", evntparams, context);

        try {
            GeofenceManager manager = GeofenceManager.getInstance(context);
            GeofenceConfig config = EventParamsConverter.getGeofenceConfig(context);

            if (config == null) {
                GeofenceManager.getLogger().error("AIGeofence", "Could not initialize instance! Dropping this call");
                return;
            }

            manager.setConfig(config);
            GeofenceManager.getLogger().error("inside extractGeofenceData " + geofenceArray);
            if (geofenceArray != null) {
                // The whole array goes to ServerCommandProcessor in one call before the handlers
                // start; the loop below then handles each campaign separately.
                ServerCommandProcessor processCommand = new ServerCommandProcessor(null, context);
                processCommand.processCommands(geofenceArray.toString());
                new Api().startHandlers();
                // An element that is not a JSON object makes optJSONObject return null: the event
                // tagging catches the resulting error, but building the Campaign then throws into
                // the outer catch, which ends the loop and skips the sync.
                for (int j = 0; j < geofenceArray.length(); j++) {
                    JSONObject params = geofenceArray.optJSONObject(j);
                    try {
                        String campId = params.optString("_id");
                        Map<String, Object> evnt = new HashMap<String, Object>();
                        evnt.put("campid", campId);
                        ContextSdk.tagEventObj("Campaign_Received", evnt, context);
                    } catch (Throwable t) {
                        Utility.handleSDKException("SDK",t);
                    }
                    Campaign campaign = new Campaign(params.toString(), context);
                    Utility.loginfo("push geo cmp ");
                    campaign.recordWhatEvent(new ContextSdk(context).getCurrentContext());

                    // One context-change rule event is dispatched per campaign, after that
                    // campaign's what-event is recorded.
                    Api.getInstance().dispatchRuleEvent("rulemgr_context_change_event", "rulemgr_context_change_type", ProfileAttribute.EVENTS.toString());

                }

            }

            // Runs even when geofenceArray is null, as long as a config was found.
            DataSyncReceiver.doCombineGetRequest(context);
        }catch (Throwable t){
            Utility.handleSDKException("SDK",t);
            GeofenceManager.getLogger().error("exception in extractGeofenceData " + t);
        }

    }

    /**
     * Passes an empty notification type to the five-argument overload.
     */
    public void handleFenraNexPushNotification(final String payload, final PendingIntent defaultContentIntent, final PendingIntent deleteIntent, final Context context) {
        handleFenraNexPushNotification(payload, defaultContentIntent, deleteIntent, "", context);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        try {
            Map params = message.getData();
            String payload = (String) params.get("message");
            Utility.loginfo(TAG + " step 1 : FCM received payload : " + params);
            // Check if message contains a data payload.
            if (payload != null && payload.length() > 0) {
                // For transactional messages, "st" is read from the whole data map rather than
                // from the message, and optLong stores 0 when it is absent.
                if (payload.contains("#transactional")) {
                    JSONObject jsonObject = new JSONObject(params);
                    long tempTime = jsonObject.optLong("st");
                    PrefsStore.putLong("lastTransactionalPullTime", tempTime, getApplicationContext());
                }
                // Called with null content and delete PendingIntents; a null or empty "message"
                // entry skips handling entirely.
                handleFenraNexPushNotification(payload, null, null, getApplicationContext());
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK",t);
            Utility.loginfo(TAG + " exception" + t);
        }

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Utility.loginfo(TAG + " new token received " + s);
        // The new token s is not passed on; setUpPushNotificationToken works from the context
        // alone.
        setUpPushNotificationToken(getApplicationContext());
    }

    /**
     * Two independent steps, each in its own try, so a failure restoring state does not prevent
     * the forced registration refresh through PushRegistrar.
     */
    public void setUpPushNotificationToken(final Context cntxt) {
        Utility.loginfo(TAG + " step 4 : new token received ");
        try {
            Api.handlePhoneRestartState(cntxt);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK",t);
            Utility.loginfo(TAG + " exception" + t);
        }
        Utility.loginfo(TAG + " step 5 : token handled ");
        try {
            PushRegistrar reg = PushRegistrar.getInstance(cntxt);
            reg.refreshRegistration(PushTarget.FCM, true);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK",t);
            Utility.loginfo(TAG + " exception" + t);
        }
    }

    /**
     * Returns the "sp" flag, false when it is missing or the payload is not a JSON object;
     * campaigns are processed in a nested try, so an error there does not change the returned
     * flag.
     */
    private boolean processSilentPush(String payload, Context context) {
        boolean isSilent = false;
        try {
            JSONObject customObj = new JSONObject(payload);
            if (customObj.has("sp"))
                isSilent = customObj.optBoolean("sp", false);

            try {
                if (customObj.has("activeCampaigns")) {
                    extractGeofenceData(customObj.optJSONArray("activeCampaigns"), context);
                }
            } catch (Throwable t) {
                Utility.handleSDKException("SDK",t);
                GeofenceManager.getLogger().error("exception in active campaigns parsing : " + t);
            }

        } catch (Throwable t) {
            Utility.handleSDKException("SDK",t);
            GeofenceManager.getLogger().error("exception in Silent push parsing : " + t);
        }

        return isSilent;

    }

    public void handleFenraNexPushNotification(final String payload, final PendingIntent defaultContentIntent, final PendingIntent deleteIntent, final String notificationType, final Context context) {

        //push received
        Utility.loginfo(TAG + " step 2 : FCM received payload : message " + payload);
        try {
            // Wrapped in its own try so a failure here still lets the payload be processed.
            Api.handlePhoneRestartState(context);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK",t);
            GeofenceManager.getLogger().error(TAG + " exception" + t);
        }
        try {
            boolean isFenraNexNotification = ContextSdk.isFenraNexNotification(payload);
            // processSilentPush runs for every payload before the check below, so active campaigns
            // are processed even for silent payloads or ones isFenraNexNotification rejects.
            boolean isSilentPush = processSilentPush(payload, context);
            if (isFenraNexNotification && !isSilentPush) {
                if (payload != null && payload.length() > 0) {
                    ContextSdk.pushNotificationReceived(payload, context);
                    new PushIntentHandler().handleIntent(payload, defaultContentIntent, deleteIntent, notificationType, context);
                }
            } else {
                GeofenceManager.getLogger().error("Push is either not from Orbita or its silent push, ignore push. Notification not render");
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK",t);
            GeofenceManager.getLogger().error(TAG + " exception in main calling method " + t);
        }
    }
}
