package velverix.activitysdk;

import io.fenranex.sdk.NotificationFilter;
import io.fenranex.sdk.ProfileAttribute;
import io.fenranex.sdk.PushTarget;
import io.fenranex.sdk.ServerUrls;

import app.sessionrecord.SessionRecorder;
import app.sessionrecord.SessionRecorder.SessionEvent;
import app.usage.store.UsageRecord;
import app.usage.store.UsageStore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import velverix.analytics.handler.DeviceMetrics;
import velverix.analytics.handler.SessionTracker;
import velverix.context.counthandler.DataSyncReceiver;
import velverix.context.ui.UIEventsHandler;
import velverix.context.ui.appInbox.FenraNexInboxMessage;
import velverix.context.ui.appInbox.IFenraNexInboxCallback;
import velverix.context.ui.appInbox.IFenraNexSuccessCallback;
import velverix.context.ui.appInbox.InboxWorker;
import velverix.context.utility.MapConverter;
import velverix.context.utility.PrefsStore;
import velverix.context.utility.Utility;
import velverix.ruleengine.pushmanager.PushIntentHandler;
import velverix.ruleengine.pushmanager.PushPayload;
import velverix.ruleengine.pushmanager.PushRegistrar;
import velverix.ruleengine.pushmanager.SdkFcmListenerService;
import velverix.taskmanager.task.InstanceProvider;

/**
 * Static entry point of the SDK. Nearly every public method first checks Utility.isSDKEnable and,
 * when it is off, returns a neutral value ("", false, 0, null or an empty object). Errors go to
 * Utility.handleSDKException instead of reaching the app. Methods without a Context parameter use
 * appContext.
 */
public class ContextSdk {

    private static String inAppExcludeList;
    /**
     * Null until the first canShowInAppOnActivity call builds it from inAppExcludeList.
     */
    private static HashSet<String> excludedActivityNames;
    private static boolean sslPinningEnabled;
    private static boolean encryptionEnabled;
    private static Context appContext;
    /**
     * Set by tagScreenStart and reset to 0 by tagScreenEnd; 0 means no screen is open.
     */
    private static long screenStartTime;
    private static String currentScreenName;
    /**
     * Weak so the SDK never keeps a finished activity alive.
     */
    private static WeakReference<Activity> currentActivityRef;
    private static List<FenraNexInboxMessage> inboxMessages;
    /**
     * Holds the registration created by the latest setDeviceId call.
     */
    private static DeviceRegistration eventProcessor;

    /**
     * Overwrites the shared static appContext; the context-free static methods use whichever
     * context was given last.
     */
    public ContextSdk(Context context) {
        appContext = context;
    }

    /**
     * @param bundle Manifest Bundle object
     * @param key    Key is string of Manifest data which we want to find whether exists or not
     * @return Value stored for the key as string, null if it does not exist
     */
    public static String _getManifestStringValueForKey(Bundle bundle, String key) {
        String strReturn = null;

        try {

            Object v = bundle.get(key);
            if (v != null) {
                // Any value type is accepted: an integer 1 becomes "1" and a boolean true becomes
                // "true". A null bundle throws, is reported, and gives null.
                strReturn = v.toString();
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }

        return strReturn;
    }

    /**
     * @param context Reference to activity context
     * @return Region for the current application
     */
    private static String getRegion(Context context) {
        String apiRegion = "";
        try {
            // check USER defined Key
            apiRegion = Utility._getManifestValueForKey("com.velverix.analytics.region", "io.fenranex.analytics.region", context);
            // A manifest region always wins and is persisted, so the stored copy survives later
            // launches. The stored copy is read only when the manifest value is null or empty.
            if (apiRegion != null && apiRegion.length() > 0) {
                Utility.loginfo("Region value Metadat: " + apiRegion);
                PrefsStore.putString("metaApiRegion", apiRegion, context);
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

        try {
            // fall back to the stored region
            if (apiRegion == null || apiRegion.length() <= 0) {
                apiRegion = PrefsStore.getString("metaApiRegion", context);
                if (apiRegion != null && apiRegion.length() > 0) {
                    return apiRegion;
                }
            } else {
                return apiRegion;
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return apiRegion;
    }

    /**
     * @param payload Extracted data will be stored in object of the payload
     * @return Return object payload after passing through parsePushContent method
     */
    public static PushPayload fenraNexPushContent(Bundle payload) {
        PushPayload pushPayload = new PushPayload();
        // Always returns a PushPayload, never null. It is empty when the SDK is disabled, the
        // bundle is empty, ai_tag is not ai_pn (case ignored) or ai_content is empty.
        if (!Utility.isSDKEnable(appContext)) {
            return pushPayload;
        }
        try {
            if ((payload != null) && (!payload.isEmpty())) {
                String str = payload.getString("ai_tag");
                if ((str != null) && (!(str.length() <= 0))) {
                    if (str.equalsIgnoreCase("ai_pn")) {
                        str = payload.getString("ai_content");
                        if ((str == null) || (str.length() <= 0)) {
                            return pushPayload;
                        }
                        pushPayload = parsePushContent(str);
                    } else {
                        return pushPayload;
                    }
                } else {
                    return pushPayload;
                }
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return pushPayload;
    }

    /**
     * This method will return inbox message counts
     *
     * @param type     Type of the inbox message we are trying to get here for United, Read, Unread etc.
     * @param mappedId User id the messages belong to, null for all
     * @param context  the reference to activity context. We can pass the global application context if activity context is not available
     * @return Number of inbox messages of the type those are not expired
     */
    private static int countInboxMessages(int type, String mappedId, Context context) {
        int unreadCount = 0;
        InboxWorker worker = new InboxWorker(context);
        try {
            // Each branch handles one filter code; a type that matches none of the five gives 0.
            if (type == NotificationFilter.ALL.getCode()) {
                List<String> allInbox = worker.getMessagesForUser(type, mappedId);
                unreadCount = countUnexpiredMessages(allInbox, context);
            }
            if (type == NotificationFilter.UNREAD.getCode()) {
                List<String> unReadList = worker.getMessagesForUser(type, mappedId);
                unreadCount = countUnexpiredMessages(unReadList, context);
            }

            if (type == NotificationFilter.READ.getCode()) {
                List<String> unReadList = worker.getMessagesForUser(type, mappedId);
                unreadCount = countUnexpiredMessages(unReadList, context);
            }

            if (type == NotificationFilter.VIEWED.getCode()) {
                List<String> unReadList = worker.getMessagesForUser(type, mappedId);
                unreadCount = countUnexpiredMessages(unReadList, context);
            }

            if (type == NotificationFilter.DELETED.getCode()) {
                List<String> unReadList = worker.getMessagesForUser(type, mappedId);
                unreadCount = countUnexpiredMessages(unReadList, context);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }

        return unreadCount;
    }

    /**
     * @return Activity reference to currently active foreground activity
     */
    private static Activity getCurrentActivity() {
        return currentActivityRef == null ? null : currentActivityRef.get();
    }

    /**
     * @return Flag informing if the current activity can support in-app messages
     */
    public static boolean canShowInAppOnActivity() {
        if (!Utility.isSDKEnable(appContext)) {
            return false;
        }
        String currentActivityName;
        // The set is built once per process, so later changes to inAppExcludeList are not picked
        // up.
        loadExcludedActivities();
        // This is a substring match on the local class name: an entry "Main" excludes both
        // "MainActivity" and "ui.MainSettings". An empty entry, as from "A, ,B", matches every
        // name. With no current activity the in-app is allowed.
        for (String activity : excludedActivityNames)
            if ((currentActivityName = getCurrentActivityName()) != null && currentActivityName.contains(activity)) {
                return false;
            }
        return true;
    }

    /**
     * Enables the debug file flag when the debug log folder exists
     *
     * @param context Reference to activity context
     */
    public static void checkFenraNexDebugFile(Context context) {
        try {
            String packageName = context.getPackageName();
            String directory = context.getFilesDir().getAbsolutePath() + System.getProperty("file.separator");
            directory += "fenranex_log_fld" + System.getProperty("file.separator");
            File file = new File(directory);
            if ((file.exists())) {
                // The flag is only ever set here, never cleared, so removing the folder does not
                // turn it off. The folder checked is <files dir>/fenranex_log_fld/.
                PrefsStore.putBoolean("fenranex_file", true, context);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * Registers the device for FCM if no FCM id was sent yet
     *
     * @param context Reference to activity context
     */
    public static void checkIfDeviceRegisterToFCM(Context context) {
        Thread t = new Thread(new Runnable() {
            public void run() {
                // Skipped once any non-empty FCM id is stored. Runs on a new thread for each call.
                String fcmId = PrefsStore.getString("lastFCMRegisterId", context);
                if (fcmId != null && fcmId.length() > 0) {
                    Utility.loginfo("FCM id is already sent to the server");
                } else {
                    try {
                        PushRegistrar instance = PushRegistrar.getInstance(context);
                        instance.refreshRegistration(PushTarget.All, false);
                    } catch (Throwable error) {
                        Utility.handleSDKException("SDK", error);
                    }
                }
            }
        });
        t.start();
    }

    /**
     * @return Name of the current active foreground activity
     */
    private static String getCurrentActivityName() {
        Activity curr = getCurrentActivity();
        if (curr != null) {
            return curr.getLocalClassName();
        }
        return null;
    }

    /**
     * @param context Reference to activity context
     */
    public static void discardInApp(Context context) {
        Utility.discarddInApp(true, context);
    }

    /**
     * Dismiss the in-app activity that is running in foreground.
     */
    public static void dismissInApp() {
        // Finishes the in-app activity if one is running; registerLifeCycle calls this on every
        // app pause.
        Activity activity = UIEventsHandler.uiEventsHandlerInstance;
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * @param strPushMessage String containing push payload from FCMs (raw))
     * @return Return object payload after passing through parsePushContent method
     */
    protected static PushPayload parsePushContent(String strPushMessage) {
        PushPayload pushPayload = new PushPayload();
        try {
            if ((strPushMessage != null) && (strPushMessage.length() > 0)) {
                // Invalid JSON throws here, so the payload comes back with no field set. Missing
                // string keys become "", booleans become false, and the object and array fields
                // become null.
                JSONObject root = new JSONObject(strPushMessage);
                pushPayload.setCampaignId(root.optString("nh", ""));
                pushPayload.setSound(root.optString("camp_id", ""));
                pushPayload.setChannel(root.optString("mid", ""));
                pushPayload.setDeepLink(root.optString("nd", ""));
                pushPayload.setActionType(root.optString("ni", ""));
                pushPayload.setMessage(root.optString("eni", ""));
                pushPayload.setTitle(root.optString("end", ""));
                pushPayload.setImageUrl(root.optString("eurl", ""));
                pushPayload.setCategory(root.optString("et", ""));

                pushPayload.setTransactional(root.optBoolean("sound", false));
                pushPayload.setSilent(root.optBoolean("vibrate", false));
                pushPayload.setRead(root.optBoolean("badge", false));

                pushPayload.setExtras(root.optJSONObject("cdata"));
                pushPayload.setCampaigns(root.optJSONArray("actions"));
                pushPayload.setEvents(root.optJSONArray("userid"));
            }
        } catch (Throwable t) {
            Utility.loginfo("print exception for setInboxItem : " + t);
        }
        return pushPayload;
    }

    /**
     * @param context  Reference to activity context
     * @param campaign A valid campaign id will trigger that particular campaign action in the SDK.
     *                 The valid campaign id can be fetched from the campaign manager of the dashboard.
     */
    public static void forceCampaign(Context context, String campaign) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            PushIntentHandler handler = new PushIntentHandler();
            handler.handleIntent(campaign, null, null, "", context);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @param intent The data present in the activity intent will get returned in DeepLinkCallback
     * @return Return HashMap with the data extracted from the intent passed to SDK
     */
    @TargetApi(11)
    public static HashMap<String, Object> gatherDeepLinkData(Intent intent) {
        if (!Utility.isSDKEnable(appContext)) {
            return null;
        }
        HashMap<String, Object> dictUI = null;
        try {
            // A null intent gives null.
            if (intent != null) {
                Uri data = intent.getData();
                dictUI = ContextSdk.gatherDeepLinkData(data);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return dictUI;
    }

    /**
     * @param data The data present in the activity intent will get returned in DeepLinkCallback and converted to string
     * @return string which we extracted from data path
     */
    @TargetApi(11)
    public static String gatherDeepLinkPath(Uri data) {
        if (!Utility.isSDKEnable(appContext)) {
            return "";
        }
        try {
            if ((data != null) && (data.toString().length() > 0)) {
                // Returns "" rather than null when the uri or its path is missing.
                String uiPath = data.getPath();
                if (uiPath != null) {
                    return uiPath;
                }
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return "";
    }

    /**
     * This method will return variable alias
     *
     * @param context Reference to activity context
     * @return A string containing a valid alias else will return empty
     */
    public static String getAlias(Context context) {
        if (!Utility.isSDKEnable(context)) {
            return "";
        }
        String depVar = "";
        try {
            // A value stored with another type throws on the cast and is reported; the result
            // stays "".
            String val = (String) getCustomVariable("_alias", context);
            if (val != null) {
                depVar = val;
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return depVar;
    }

    /**
     * This method will return base url used by the SDK for server communication
     *
     * @return A url string containing the base url for server communication
     */
    public static String getBaseUrl(Context context) {
        if (!Utility.isSDKEnable(context)) {
            return "";
        }
        String region = getRegion(context);
        if (region != null && !region.isEmpty()) {
            // Matched case-sensitively; "in" or an unknown region leaves primaryUrl as it was. The
            // assignment is global, so every reader of ServerUrls.primaryUrl sees the last region
            // applied.
            switch (region) {
                case "GCC":
                    ServerUrls.primaryUrl = ServerUrls.gccUrl;
                    break;
                case "IN":
                    ServerUrls.primaryUrl = ServerUrls.indiaUrl;
                    break;
                case "US":
                    ServerUrls.primaryUrl = ServerUrls.secondaryUrl;
                    break;
                case "EU":
                    ServerUrls.primaryUrl = ServerUrls.euUrl;
                    break;
                case "ROW":
                    ServerUrls.primaryUrl = ServerUrls.rowUrl;
                    break;
            }
        }
        return ServerUrls.primaryUrl;
    }

    /**
     * This method will return variable childId
     *
     * @param context Reference to activity context
     * @return A string containing a valid childId else will return empty
     */
    public static String getChildId(Context context) {
        if (!Utility.isSDKEnable(context)) {
            return "";
        }
        String depVar = "";
        try {
            // Same as getAlias: "" when missing or stored with another type.
            String val = (String) getCustomVariable("_childId", context);
            if (val != null) {
                depVar = val;
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return depVar;
    }

    /**
     * This will return current active session id
     *
     * @param context Reference to activity context
     * @return A string containing the SDK generated session id
     */
    public static String getCurrentSessionId(Context context) {
        if (!Utility.isSDKEnable(context)) {
            return "";
        }
        try {
            return PrefsStore.getString("sessionUniqueIDValue", context);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return "";
    }

    /**
     * @param variableName Name of the variable for which value is rquired
     * @param context      Reference to activity context
     * @return Custom variable value, if the same does not exists then return null
     */
    public static Object getCustomVariable(String variableName, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return null;
        }
        try {
            SharedPreferences sp = context.getSharedPreferences("AnalyticsCustomData", Context.MODE_PRIVATE);
            // The contains check skips the scan for unknown names. Only the six boxed types are
            // returned; a string set stored under the name gives null.
            if (sp.contains(variableName)) {
                Map<String, ?> preferenceAll = sp.getAll();
                Set<?> preferenceEntrySet = preferenceAll.entrySet();
                Iterator<?> itPreferenceSet = preferenceEntrySet.iterator();
                while (itPreferenceSet.hasNext()) {
                    Map.Entry<?, ?> mapPreferenceEntry = (Map.Entry<?, ?>) itPreferenceSet.next();
                    String strKey = (String) mapPreferenceEntry.getKey();
                    if (strKey.equals(variableName)) {
                        String strType = mapPreferenceEntry.getValue().getClass().getName();
                        if (strType.equals(String.class.getName())) {
                            String val = (String) mapPreferenceEntry.getValue();
                            return val;
                        } else if (strType.equals(Integer.class.getName())) {
                            Integer val = (Integer) mapPreferenceEntry.getValue();
                            return val;
                        } else if (strType.equals(Float.class.getName())) {
                            Float val = (Float) mapPreferenceEntry.getValue();
                            return val;
                        } else if (strType.equals(Long.class.getName())) {
                            Long val = (Long) mapPreferenceEntry.getValue();
                            return val;
                        } else if (strType.equals(Double.class.getName())) {
                            Double val = (Double) mapPreferenceEntry.getValue();
                            return val;
                        } else if (strType.equals(Boolean.class.getName())) {
                            Boolean val = (Boolean) mapPreferenceEntry.getValue();
                            return val;
                        }
                        return null;
                    }
                }                                                          // while loop end
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }

        return null;
    }

    /**
     * @param context Reference to activity context
     * @return Running apps packages
     */
    public static String getForegroundAppPkgs(Context context, String strPkgName) {
        if (!Utility.isSDKEnable(context)) {
            return "";
        }
        String list = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                list = SessionTracker.getRecentUsagePackage(context);
            } else {
                list = SessionTracker.getRunningPackage(context, strPkgName);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }

        return list;
    }

    /**
     * @param type    Type of the inbox message we are trying to get here for United, Read, Unread etc.
     * @param context Reference to activity context. We can pass the global application context if activity context is not available
     * @return List containing individual inbox message objects
     */
    public static List<FenraNexInboxMessage> getInboxMessage(int type, Context context) {
        List<FenraNexInboxMessage> fenraNexInboxMessages = new ArrayList<>();
        Utility.loginfo("AppInbox : getInboxMessage " + fenraNexInboxMessages + ", for type : " + type);

        try {
            fenraNexInboxMessages = fetchInboxMessages(type, null, context);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
            Utility.loginfo("print exception for getMessageBody : " + error);
        }

        return fenraNexInboxMessages;
    }

    /**
     * @param messageId Unique identifier of the Inbox Message
     * @param context   Reference to activity context.
     * @return FenraNexInboxMessage object mapping the specified message id
     */
    public static FenraNexInboxMessage getInboxMessageForId(String messageId, Context context) {
        Utility.loginfo("AppInbox : getInboxMessageForId : messageId : " + messageId);

        if (!Utility.isSDKEnable(context)) {
            return null;
        }
        List<FenraNexInboxMessage> fenraNexInboxMessages = findInboxMessages(messageId, null, context, false);
        // The first match across all users, with message ids compared ignoring case.
        FenraNexInboxMessage inboxMessage = (fenraNexInboxMessages != null && fenraNexInboxMessages.size() > 0) ? fenraNexInboxMessages.get(0) : null;
        return inboxMessage;
    }

    /**
     * @param context Reference to activity context
     * @return Install source string stored as custom variable
     */
    public static String getInstallReferrer(Context context) {
        if (!Utility.isSDKEnable(context)) {
            return "";
        }
        String depVar = "";
        try {
            // Unlike getAlias, a variable never stored comes back as null, not "". A value stored
            // with another type throws ClassCastException, which is caught and gives "".
            depVar = (String) getCustomVariable("_installAtt", context);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return depVar;
    }

    /**
     * @param context Reference to activity context
     * @return installer string stored as custom variable
     */
    public static String getInstaller(Context context) {
        if (!Utility.isSDKEnable(context)) {
            return "";
        }
        String depVar = "";
        try {
            // As in getInstallReferrer: null when never stored, "" when stored with another type.
            depVar = (String) getCustomVariable("_installer", context);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return depVar;
    }

    /**
     * @param context Reference to activity context
     * @return SDK generated internal device id
     */
    public static String getInternalId(Context context) {
        if (!Utility.isSDKEnable(context)) {
            return "";
        }
        return Api.getDeviceId(context);
    }

    /**
     * @param context Reference to activity context
     * @return Current test device Settings
     */
    public static boolean getIsTestDevice(Context context) {
        if (!Utility.isSDKEnable(context)) {
            return false;
        }
        // False when the variable was never stored.
        Boolean val = (Boolean) getCustomVariable("_test_device", context);
        if (val != null) {
            if (val)
                return true;
            else
                return false;
        }
        return false;
    }

    /**
     * @param campId          campaign id
     * @param mappedId        user id the message belongs to
     * @param messageListener callback to handle inbox message
     * @param type            type of message
     * @param context         application context
     */
    public static void getMessageByCampaignId(String campId, String  mappedId, IFenraNexInboxCallback messageListener, int type, Context context) {

        if (!Utility.isSDKEnable(context)) {
            return;
        }

        Utility.loginfo("AppInbox :getMessageByCampaignId : campId " + campId + ", userId : " + mappedId);
        // Cleared before the sync starts; the callback replaces it again with the matches.
        ContextSdk.inboxMessages = new ArrayList<>();
        synchronizeInbox(new IFenraNexSuccessCallback() {
            @Override
            public void callback(boolean status) {

                //Fetch message by camp and userid
                ContextSdk.inboxMessages  = findInboxMessages(campId, mappedId, context, true);
                // The listener gets only the first match and is never called when nothing matches.
                // It runs whether or not the sync succeeded, so a failed sync searches the local
                // inbox as it stands.
                if (ContextSdk.inboxMessages != null && ContextSdk.inboxMessages.size() > 0 && messageListener != null) {
                    messageListener.onMessagesHandle(ContextSdk.inboxMessages.get(0));
                }

            }
        }, type, context);
    }

    /**
     * @param type    Type of the inbox message we are trying to get here for United, Read, Unread etc.
     * @param context Reference to activity context
     * @return int value containing inbox message cout for the specified type
     */
    public static int getMessageCount(int type, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return 0;
        }
        try {
            int messageCount = countInboxMessages(type, null, context);
            Utility.loginfo("AppInbox : getMessageCount " + messageCount + ", for type : " + type);
            return messageCount;
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return 0;
    }

    /**
     * @param context Reference to activity context
     * @return Referrer string stored as custom variable
     */
    public static String getReferrer(Context context) {
        if (!Utility.isSDKEnable(context)) {
            return "";
        }
        String depVar = "";
        try {
            // As in getInstallReferrer: null when never stored, "" when stored with another type.
            depVar = (String) getCustomVariable("_ref", context);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return depVar;
    }

    /**
     * @return SDK version number of this build
     */
    public static int getSdkIntVersion() {
        if (!Utility.isSDKEnable(appContext)) {
            return 0;
        }
        // Keep in step with getSdkVersion: version 2.5.68 is written as 2568.
        return 2568;
    }

    /**
     * @return SDK version string which represents this build
     */
    public static String getSdkVersion() {
        if (!Utility.isSDKEnable(appContext)) {
            return "";
        }
        return "SDK_v2.5.68";
    }

    /**
     * @return A string containing the session key
     */
    public static String getSessionKey() {
        return "SESSION_KEY_PLACEHOLDER";
    }

    /**
     * This method will return session timeout setup used by the SDK
     *
     * @param context Reference to activity context
     * @return int value inform of number of seconds to be considered max before a session expires if user is idle
     */
    public static int getSessionTimeout(Context context) {
        if (!Utility.isSDKEnable(context)) {
            return 0;
        }
        int result = 30;
        try {
            int tempSessionTimeout = PrefsStore.getInt("lastSessionTimeout", context);
            // 30 is kept only when the read throws or returns a negative number; a stored 0 is
            // returned as 0.
            if (tempSessionTimeout >= 0) {
                result = tempSessionTimeout;
            }
        } catch (Throwable error1) {
        }

        return result;
    }

    /**
     * This method will return API user filled properties list
     *
     * @param context Reference to activity context
     * @return A User object mapping the properties set by developer using setUser API
     */
    public static User getUser(Context context) {
        User userInfo = new User();
        JSONObject jsonObject = new JSONObject();
        if (!Utility.isSDKEnable(context)) {
            return userInfo;
        }
        try {
            String str = PrefsStore.getString("cacheUserInfoDataSet", context);
            if (str != null && str.length() > 0) {
                jsonObject = new JSONObject(str);

                // Keys are those written by setUser(User); a field never set reads as "", 0 or
                // false. The returned User is never null.
                userInfo.setName(jsonObject.optString("n", ""));
                userInfo.setEmail(jsonObject.optString("e", ""));
                userInfo.setPhone(jsonObject.optString("p", ""));
                userInfo.setGender(jsonObject.optString("g", ""));
                userInfo.setDob(jsonObject.optLong("d", 0));
                userInfo.setEmployed(jsonObject.optBoolean("em", false));
                userInfo.setEmploymentType(jsonObject.optString("emt", ""));

                userInfo.setEducationType(jsonObject.optString("edt", ""));
                userInfo.setMarried(jsonObject.optBoolean("m", false));
                userInfo.setAge(jsonObject.optInt("a", 0));


            }

            // Custom properties come from a separate cache and are set even when no basic profile
            // was stored.
            jsonObject = getUserForDemographicData(context);
            if (jsonObject != null && jsonObject.length() > 0) {
                userInfo.setCustomProperties(jsonObject.optJSONObject("customProperties"));
            }

        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return userInfo;
    }

    /**
     * @param context Reference to activity context
     * @return A JsonObject mapping the stored custom user properties
     */
    public static JSONObject getUserForDemographicData(Context context) {
        JSONObject jsonObject = new JSONObject();
        if (!Utility.isSDKEnable(context)) {
            return jsonObject;
        }
        try {
            String str = PrefsStore.getString("cacheUserInfoDemoGraphicDataSet", context);
            if (str != null && str.length() > 0) {
                // Wrapped under "customProperties". The result is an empty object when nothing is
                // stored, the SDK is disabled or the stored text is not valid JSON.
                jsonObject.put("customProperties", new JSONObject(str));
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }

        return jsonObject;
    }

    /**
     * This method will return API user ids, if any user id was set for the Api
     *
     * @param context Reference to activity context
     * @return A string containing a JSON array of user ids
     */
    public static String getUserId(Context context) {
        try {
            String strId = PrefsStore.getString("deviceUserId", context);
            if (strId != null && strId.length() > 0) {
                return strId;
            }

        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return "";
    }

    /**
     * @param message   Payload include Message data
     * @param launchPI  the pending intent which launch when user clicks normally
     * @param dismissPI pending Intent that launches when user dismisses
     * @param context   Reference to activity context
     */
    public static void handleFenraNexPush(RemoteMessage message, PendingIntent launchPI, PendingIntent dismissPI, Context context) {
        handleFenraNexPush(message, launchPI, dismissPI, "", context);
    }

    /**
     * Opens the external or deep link url carried in a push payload
     *
     * @param payload push payload string
     * @param context Reference to activity context
     */
    public static void handleOpenLinkUrl(String payload, Context context) {
        String externalUrl = "";
        String logMessage;
        if (payload != null && payload.length() > 0) {
            String externalType = "";
            try {
                // The click is tagged before the payload is parsed, so it is counted even when no
                // url follows.
                pushNotificationClicked(payload, context);
                JSONObject root = new JSONObject(payload);
                if (root.has("et")) {
                    externalType = root.optString("et");
                } else {
                    externalType = "";
                }
                if (root.has("eurl")) {
                    externalUrl = root.optString("eurl");
                }
            } catch (Throwable error) {
                Utility.handleSDKException("SDK", error);
                Utility.loginfo("Nimbus : exception in handleOpenLinkUrl : parsing payload");
            }
            if (externalUrl != null && externalUrl.length() > 0) {
                if (externalType != null && externalType.length() > 0) {
                    // "lp" opens the url outside the app and "dl" opens it as a deep link,
                    // ignoring case. Any other type, or none, returns without acting or logging.
                    if (externalType.equalsIgnoreCase("lp")) {
                        Utility.openExternalLinkUrl(externalUrl, context);
                        return;
                    }
                    if (externalType.equalsIgnoreCase("dl")) {
                        Utility.openDeepLinkUrl(externalUrl, context);
                        return;
                    }
                }
                return;
            }
            logMessage = "Nimbus : no url found, nothing to do";
        } else {
            logMessage = "click handle does not have payload empty.";
        }
        Utility.loginfo(logMessage);
    }

    /**
     * @param message       Payload include Message data
     * @param launchPI      the pending intent which launch when user clicks normally
     * @param dismissPI     pending Intent that launches when user dismisses
     * @param applicationId Application ID ( Optional )
     * @param context       Reference to activity context
     */
    public static void handleFenraNexPush(RemoteMessage message, PendingIntent launchPI, PendingIntent dismissPI, String applicationId, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }

        try {
            // The payload is the "message" entry of the data map. A missing or empty entry is
            // ignored, and a null message throws and is caught.
            String pushMessagePayload = message.getData().get("message");
            if (pushMessagePayload != null && pushMessagePayload.length() > 0) {
                handleFenraNexPush(pushMessagePayload, launchPI, dismissPI, applicationId, context);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @param payload payload is campaign array string of advance push
     * @return Check if advance content/bg exists in the payload or not
     */
    public static boolean isAdvancePush(RemoteMessage payload) {
        try {
            String actionAdvanceString = payload.getData().get("message");
            JSONObject rootJson = new JSONObject(actionAdvanceString);
            if (rootJson.has("ty")) {
                String actionAdvance = rootJson.optString("ty");
                // ty is compared as a string, ignoring case. A missing or unparsable message gives
                // false.
                if (actionAdvance.equalsIgnoreCase("asb") || actionAdvance.equalsIgnoreCase("aeb")) {
                    return true;
                }
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return false;
    }

    /**
     * @param message Payload include Message data
     * @return TRUE IF MESSAGE IS AN SDK PUSH NOTIFICATION E.G. CAMPAIGN MANAGER OTHERWISE FALSE
     */
    public static boolean isFenraNexNotification(RemoteMessage message) {
        if (!Utility.isSDKEnable(appContext)) {
            return false;
        }
        boolean result = false;
        try {
            Map<String, String> payLoadData = message.getData();
            if (payLoadData != null && (!payLoadData.isEmpty())) {
                String pushMessagePayload = payLoadData.get("message");
                // Only the "message" entry of the data map is checked. An empty map gives false,
                // and a null message throws and gives false.
                result = isFenraNexNotification(pushMessagePayload);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return result;
    }

    /**
     * @return the stored encryption setting from the Manifest file
     */
    public static boolean isEncryptionAllow(Context context) {
        boolean isEncryption = PrefsStore.getBoolean("FENRANEX_ENCRYPTION", context);
        return isEncryption;
    }

    /**
     * Check if payload is geofence message or not
     *
     * @param payload push payload which is received in customer's app
     * @return True if the payload carries geofence data
     */
    public static boolean isGeofenceCamp(String payload) {
        boolean result = false;
        try {
            JSONObject rootJson = new JSONObject(payload);
            // Only the key is checked, so "geo": null or an empty object also counts.
            if (rootJson.has("geo")) {
                result = true;
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return result;
    }

    /**
     * @param pushPayload Payload include Message data if its has external
     * @return boolean TRUE IF PUSH PAYLOAD CONTAIN EXTERNAL URL FOR THE PUSH NOTIFICATION E.G. CAMPAIGN MANAGER OTHERWISE FALSE
     */
    public static boolean isPayloadHaveExternalUrl(String pushPayload) {
        /********************************************************************************************************
         * CHECK & EVALUATE IF THE CAMPAIGN PUSH PAYLOAD CONTAIN ANY EXTERNAL URL OR NOT???
         * RETURN 'TRUE' IF FOUND AN EXTERNAL URL OTHERWISE RETURN 'FALSE'
         ********************************************************************************************************/

        boolean result = false;
        if (pushPayload != null) {
            try {
                if (pushPayload.length() > 0) {
                    JSONObject root = new JSONObject(pushPayload);
                    if (root.has("et")) {
                        String name = root.optString("et");
                        String externalUrl = root.optString("eurl");

                        if (externalUrl != null && (externalUrl.length() > 0) &&
                                (name != null && (name.length() > 0))) {
                            // Only an "lp" link counts as external; "dl" deep links and unknown
                            // types give false. Both et and a non-empty eurl are required.
                            if (name.equalsIgnoreCase("lp")) {
                                return true;
                            } else if (name.equalsIgnoreCase("dl")) {
                                return false;
                            }
                        }
                    }
                }
            } catch (Throwable error) {
                Utility.handleSDKException("SDK", error);
            }
        }
        return result;
    }

    /**
     * @return TRUE if SSL pinning is enabled by state, Manifest file or a stored certificate path
     */
    public static boolean isSSLPinningEnabled(Context context) {

        if (!Utility.isSDKEnable(context)) {
            return false;
        }
        boolean checkSSLPinning = false;
        String tempCertPath = Utility.loadDBData("certsPath", context);
        boolean certPathAvailable = (tempCertPath != null && tempCertPath.length() > 0) ? true : false;
        boolean sslPinningState = PrefsStore.getBoolean("sslpinningstate", context);
        // Any one source turns pinning on, and none can turn it off while another is set.
        // sslPinningEnabled reflects the manifest only after loadManifestSettings has run in this
        // process.
        checkSSLPinning = (sslPinningState || sslPinningEnabled || certPathAvailable) ? true : false;
        return checkSSLPinning;
    }

    /**
     * @param context Reference to activity context
     * @return boolean true if the sdk api service is running
     */
    public static boolean isVelverixSensing(Context context) {
        if (!Utility.isSDKEnable(context)) {
            return false;
        }
        boolean isVelverixRunning = false;
        try {
            isVelverixRunning = Api.isServiceRunning(Api.class.getName(), context);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return isVelverixRunning;
    }

    /**
     * Check if payload have silent push flag true or false
     *
     * @param payload payload is campaign array string of advance push
     * @return True if silent push is enabled
     */
    public static boolean isSilentPush(RemoteMessage payload) {
        boolean result = false;
        try {
            Map<String, String> data = payload.getData();
            String pushPayload = data.get("message");
            if ((pushPayload != null) && (pushPayload.length() > 0)) {
                JSONObject payloadJsonOjb = new JSONObject(pushPayload);
                if (payloadJsonOjb.has("sp")) {
                    // optBoolean also accepts the strings "true" and "false"; anything else gives
                    // false. A missing or malformed message gives false.
                    result = payloadJsonOjb.optBoolean("sp", false);
                }
            }
        } catch (Throwable error) {
            Utility.loginfo("exception in Silent push parsing : " + error);
        }
        return result;
    }

    /**
     * @param context Reference to activity context
     * @return always TRUE
     */
    public static boolean isUserProfileEnabled(Context context) {
        return true;
    }

    /**
     * @param context Reference to activity context
     * @return return last time when user profile was pulled for this id.
     */
    public static long lastUserPullTime(Context context) {
        return PrefsStore.getLong("lastUserProfilePullTime", context);
    }

    /**
     * @param isTrue boolean value defines whether the inbox message is read on notification click
     */
    public static void markInboxReadOnClickNotification(boolean isTrue, Context context) {
        DataSyncReceiver.doCombineGetRequest(context);
        PrefsStore.putBoolean("ib_read", isTrue, context);
    }

    /**
     * @param  view The view which we want to mask while recording the session
     */
    public static void markViewAsSensitive(View view) {
        if (!Utility.isSDKEnable(appContext)) {
            return;
        }
        if (view != null) {
            try {
                SessionRecorder sessionRecorder = new SessionRecorder();
                sessionRecorder.maskView(view);
            } catch (Throwable error) {
                Utility.handleSDKException("SDK", error);
            }
        }
    }

    /**
     * Opens the Play Store page of Google Play services so the user can update it.
     *
     * @param context the reference to activity context. We can pass the global application context if activity context is not available
     */
    public static void openPlayServiceUpdate(Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        // Reset before the null check, so the flag is cleared even when no page can be opened.
        PushRegistrar.errorEventSent = false;
        if (context == null) {
            return;
        }
        try {
            Uri uri = Uri.parse("market://details?id=com.google.android.gms");
            Intent updateIntent = new Intent(Intent.ACTION_VIEW, uri);
            updateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(updateIntent);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @param payload payload include Message data
     * @param context Reference to activity context
     */
    public static void pushNotificationClicked(Bundle payload, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            String fenraNexCampaignTag = payload.getString("ai_tag");
            if ((fenraNexCampaignTag != null) && (fenraNexCampaignTag.length() > 0) && (fenraNexCampaignTag.equalsIgnoreCase("ai_pn"))) {
                // In the bundle the campaign id comes from "campid" and is always put, even when
                // null. mid and userid are added only when non-empty.
                String campAId = payload.getString("campid");
                String mapVal = payload.getString("mid");
                String userIds = payload.getString("userid");
                Map<String, Object> mapValuesAdded = new HashMap<>();
                mapValuesAdded.put("campid", campAId);
                if ((mapVal != null) && (!mapVal.isEmpty()) && (mapVal.length() > 0)) {
                    mapValuesAdded.put("mid", mapVal);
                }
                if (userIds != null && (!userIds.isEmpty()) && (userIds.length() > 0)) {
                    mapValuesAdded.put("userid", userIds);
                }
                tagEventObj("Campaign_Clicked", mapValuesAdded, context);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * Tags the received push notification.
     *
     * @param pushMessage RemoteMessage push notification received from FCM services
     * @param context     Reference to activity context
     */
    public static void pushNotificationReceived(RemoteMessage pushMessage, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            if (pushMessage != null) {
                Map<String, String> payLoadData = pushMessage.getData();
                // An empty data map passes "" on, which the string overload ignores.
                String campContent = payLoadData.isEmpty() ? "" : payLoadData.get("message");
                pushNotificationReceived(campContent, context);
            }

        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * This method will be used to mark blue dot viewed when push notification is viewed
     *
     * @param pushMessagePayload RemoteMessage push notification received from FCM services
     * @param context            Reference to activity context
     */
    public static void pushNotificationViewed(RemoteMessage pushMessagePayload, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            if (pushMessagePayload != null) {
                Map<String, String> payLoadData = pushMessagePayload.getData();
                String campContent = payLoadData.get("message");
                pushNotificationViewed(campContent, context);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @param context Reference to activity context. We can pass the global application context if activity context is not available
     */
    public static void registerLifeCycle(Context context) {
        // ProcessLifecycleOwner reports the app as a whole, not single activities, and delays
        // ON_PAUSE briefly so a configuration change does not count as going to the background.
        // Each call adds another observer, so calling this twice runs every step twice.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void onPause() {
                Utility.loginfo("App is in background");               // app moved to background
                // The in-app is closed before the flag marks the app as being in the background.
                ContextSdk.dismissInApp();
                PrefsStore.putBoolean("is_app_foreground", false, context);
                Api.getInstance().startHandlers();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                Utility.loginfo("App is in foreground");               // app moved to foreground
                // Data is requested and in-apps are resumed before the foreground flag is set.
                DataSyncReceiver.doCombineGetRequest(context.getApplicationContext());
                ContextSdk.resumeInApp(context.getApplicationContext());
                PrefsStore.putBoolean("is_app_foreground", true, context);
                Api.getInstance().startHandlers();
            }
        });
    }

    /**
     * @param customVariableName Custom variable name created in the app and to be send with next sync
     * @param context            Reference to activity context
     */
    public static void removeCustomVariable(String customVariableName, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            SharedPreferences sharedPrefs = context.getSharedPreferences("AnalyticsCustomData", Context.MODE_PRIVATE);
            if (sharedPrefs.contains(customVariableName)) {
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.remove(customVariableName);
                // apply writes in the background, unlike the commit in storeVariable.
                editor.apply();

                // A sync is requested only when the name existed; the rule event below is
                // dispatched either way.
                DataSyncReceiver.doCombinePutRequest(context);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }

        try {
            String attribute = ProfileAttribute.VARIABLES.toString();
            Api.getInstance().dispatchRuleEvent("votingmgr_already_voted", "votingmgr_voting_type", attribute);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @param context Reference to activity context. We can pass the global application context if activity context is not available
     */
    public static void resumeInApp(Context context) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                // Runs on a new thread for each call; suspendInApp makes the same call with false.
                Utility.resumeInApp(true, context);
            }
        });
        thread.start();
    }

    /**
     * Stores the flag that controls the in-app web view for external urls.
     *
     * @param resumeEurlFlag boolean value the flag to control the web view for external urls
     * @param context        Reference to activity context. We can pass the global application context if activity context is not available
     */
    public static void resumeInAppForFenraNexExternalUrls(boolean resumeEurlFlag, Context context) {
        PrefsStore.putBoolean("resume_eurl", resumeEurlFlag, context);
    }

    /**
     * SDK EXCEPTIONS - Managed Exceptions
     *
     * @param throwable the throwable exception throw by app
     * @param thread    Thread on which the exception occurred
     */
    public static void saveManagedException(Throwable throwable, Thread thread) {
        if (!Utility.isSDKEnable(appContext)) {
            return;
        }
        try {
            ContextApplication.saveManagedException(throwable, thread);
        } catch (Throwable error1) {
            Utility.handleSDKException("SDK", error1);
        }
    }

    /**
     * SDK EXCEPTIONS - Native Console Exceptions
     *
     * @param throwable the throwable exception throw by app
     * @param fileName  File / Activity Name where issue occurred, if available
     * @param thread    Thread on which the exception occurred
     */
    public static void saveNativeException(Throwable throwable, String fileName, Thread thread) {
        if (!Utility.isSDKEnable(appContext)) {
            return;
        }
        try {
            ContextApplication.saveNativeException(throwable, fileName, thread);
        } catch (Throwable error1) {
            Utility.handleSDKException("SDK", error1);
        }
    }

    /**
     * SDK EXCEPTIONS - Unity Exceptions
     *
     * @param context           Reference to activity context. We can pass the global application context if activity context is not available
     * @param logString         String with the data to be saved as exception entry
     * @param shortLevelDetails Short information string for dashboard to display for this issue
     */
    public static void saveUnityException(Context context, String logString, String shortLevelDetails) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            ContextApplication.saveUnityException(context, logString, shortLevelDetails);
        } catch (Throwable error1) {
            Utility.handleSDKException("SDK", error1);
        }
    }

    /**
     * @param Alias   Name value of the alias variable which we pass using API to SDK for further processing
     * @param context Reference to activity context. We can pass the global application context if activity context is not available
     */
    public static void setAlias(String Alias, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            setCustomVariable("_alias", Alias, context);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @param isTestDevice value to be stored as the device setting ( whether its test device or not )
     * @param context      Reference to activity context. We can pass the global application context if activity context is not available
     */
    public static void setAsTestDevice(boolean isTestDevice, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        // Only true is ever stored. Passing false leaves an earlier true in place, so a device
        // stays a test device until "_test_device" is removed with removeCustomVariable.
        if (isTestDevice) {
            setCustomVariable("_test_device", isTestDevice, context);
        }
    }

    /**
     * @param childId Unique id for the child device
     * @param context Reference to activity context. We can pass the global application context if activity context is not available
     */
    public static void setChildId(String childId, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            setCustomVariable("_childId", childId, context);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @param variableName  Custom variable name created in the app and to be send with next sync
     * @param variableValue Custom variable value expected to be send to dashboard on server for the specific variable
     * @param context       Reference to activity context. We can pass the global application context if activity context is not available
     */
    public static void setCustomVariable(String variableName, Boolean variableValue, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            Utility.loginfo("setCustomVariable key = " + variableName + ", value = " + variableValue);
            if (variableName != null && (variableName.length() > 0)) {
                // The value is written later on a background thread, so getCustomVariable called
                // right after may still return the old value. A null or empty name is ignored.
                storeVariableAsync(variableName, variableValue, context);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @param context     Reference to activity context. We can pass the global application context if activity context is not available
     * @param deviceIdVal Custom device id value is to be used for the implementation
     */
    public static void setDeviceId(Context context, String deviceIdVal) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {

            if (deviceIdVal != null && deviceIdVal.length() > 0) {
                String oldCustomDeviceId = PrefsStore.getString("sdkDeviceId", context);
                // Reapplying the same id, ignoring case, does nothing, so no re-registration is
                // triggered.
                if (!(oldCustomDeviceId != null && oldCustomDeviceId.length() > 0 && deviceIdVal.equalsIgnoreCase(oldCustomDeviceId))) {
                    Api.deviceIdVal = deviceIdVal;
                    PrefsStore.putString("sdkDeviceId", deviceIdVal, context);
                    PrefsStore.putBoolean("sdkCustomDeviceId", true, context);
                    Api.setDefaultInstallRef(context);
                    if (oldCustomDeviceId != null && oldCustomDeviceId.length() > 0) {
                        // When an earlier custom id is replaced, it is handed to the registration.
                        eventProcessor = new DeviceRegistration(false, context, oldCustomDeviceId);
                    } else {
                        eventProcessor = new DeviceRegistration(false, context);
                    }
                    final DeviceRegistration registration = eventProcessor;
                    InstanceProvider.getInstance()
                            .getTaskHandler()
                            .submitTask("setDeviceId", new Callable<Void>() {
                                @Override
                                public Void call() {
                                    // The task uses the DeviceRegistration created by this call,
                                    // even if setDeviceId is called again before it runs.
                                    registration.registerDevice();
                                    registration.onRegisterEnd();
                                    return null;
                                }
                            });
                }
            }
        } catch (Throwable error1) {
            Utility.handleSDKException("SDK", error1);
        }
    }

    /**
     * @param referrer String value that needs to be set by dashboard to the server and other API end operations
     * @param context  Reference to activity context. We can pass the global application context if activity context is not available
     */
    public static void setInstallReferrer(String referrer, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            setCustomVariable("_installAtt", referrer, context);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @param installerSource String value that needs to be set by dashboard to the server and other API end operations
     * @param context         Reference to activity context. We can pass the global application context if activity context is not available
     */
    public static void setInstaller(String installerSource, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            setCustomVariable("_installer", installerSource, context);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @param referrer String value that needs to be set by dashboard to the server and other API end operations
     * @param context  Reference to activity context. We can pass the global application context if activity context is not available
     */
    public static void setReferrer(String referrer, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            setCustomVariable("_ref", referrer, context);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @param seconds Maximum allowed session time in seconds
     * @param context Reference to activity context. We can pass the global application context if activity context is not available
     * @return boolean TRUE (Yes) Success otherwise False (No)
     */
    public static boolean setSessionTimeout(int seconds, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return false;
        }
        boolean result = false;
        try {
            // Negative values are clamped: -5 is stored as 0. Returns true whenever the write did
            // not throw.
            PrefsStore.putInt("lastSessionTimeout", seconds < 0 ? 0 : seconds, context);
            result = true;
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return result;
    }

    /**
     * @param smallIcon Name of the notification small icon custom variable
     * @param context   Reference to activity context. We can pass the global application context if activity context is not available
     */
    public static void setSmallIcon(String smallIcon, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            setCustomVariable("notificationSmallIcon", smallIcon, context);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @param userObj User object which maps to the properties that you want to override for this id.
     * @param context Reference to activity context. We can pass the global application context if activity context is not available
     */
    public static void setUser(User userObj, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("n", userObj.getName());
            jObj.put("e", userObj.getEmail());
            jObj.put("p", userObj.getPhone());
            jObj.put("g", userObj.getGender());
            jObj.put("d", userObj.getDob());
            jObj.put("em", userObj.isEmployed());
            jObj.put("emt", userObj.getEmploymentType());
            jObj.put("edt", userObj.getEducationType());
            jObj.put("m", userObj.isMarried());
            jObj.put("a", userObj.getAge());

            // Replaces the whole cached record. The short keys must match the ones read in
            // getUser.
            PrefsStore.putString("cacheUserInfoDataSet", jObj.toString(), context);
            DataSyncReceiver.doCombinePutRequest(context);

        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @param context Reference to activity context. We can pass the global application context if activity context is not available
     */
    public static void suspendInApp(Context context) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                Utility.loginfo("campaignType suspendInApp is called ");
                Utility.resumeInApp(false, context);
            }
        });
        thread.start();
    }

    /**
     * This callback can be used to capture the status of whether inbox data synchronisation was success or not
     *
     * @param callback Its call the call back method at completion of data sync
     * @param type     Send type has input
     * @param context  Reference to activity context
     */
    public static void synchronizeInbox(IFenraNexSuccessCallback callback, int type, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            DataSyncReceiver.doCombineGetRequest(context, callback, type);
        } catch (Throwable error) {
            Utility.loginfo("print exception for synchronizeInbox : " + error);

            // The callback gets false only when starting the request throws; otherwise it is
            // handed to the request. When the SDK is disabled it is never called.
            if (callback != null) {
                Utility.loginfo("failure invoking the callback  for getAppAndUserData");
                callback.callback(false);
            }
        }
    }

    /**
     * This API is not recommanded for use
     *
     * @param eventName parameter which is logged by you to server
     * @param eventData parameter which is logged by you to server
     */
    @Deprecated
    public static void tagEvent(String eventName, Map<String, String> eventData) {
        if (!Utility.isSDKEnable(appContext)) {
            return;
        }
        try {
            Map<String, Object> mapValuesAdded1 = MapConverter.toObjectMap(eventData);
            Map<String, Object> mapVals = new HashMap<>();
            if (mapValuesAdded1 != null) {
                Set<String> keySet = mapValuesAdded1.keySet();
                if (keySet != null) {
                    // Copies into a new map before tagging. The copy is shallow, so values are
                    // shared with the caller's map.
                    for (String key : keySet) {
                        mapVals.put(key, mapValuesAdded1.get(key));
                    }
                }
            }
            ContextSdk.tagEventObj(eventName, mapVals);
        } catch (Throwable error1) {
            Utility.handleSDKException("SDK", error1);
        }
    }

    /**
     * @param eventName parameter which is logged by you to server
     * @param eventData parameter which is logged by you to server
     */
    @Deprecated
    public static void tagEventObj(String eventName, Map<String, Object> eventData) {
        if (!Utility.isSDKEnable(appContext)) {
            return;
        }
        // The enable check uses appContext from the constructor; no context is passed to the task.
        Utility.handleTaskWithCPUCore(eventData, eventName);

    }

    /**
     * This API is not recommanded for use
     *
     * @param eventName parameter which is logged by you to server
     * @param eventData parameter which is logged by you to server
     * @param context   Reference to activity context. We can pass the global application context if activity context is not available
     */
    @Deprecated
    public static void tagEvent(String eventName, Map<String, String> eventData, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            Map<String, Object> mapValuesAdded1 = MapConverter.toObjectMap(eventData);
            Map<String, Object> mapVals = new HashMap<>();
            if (mapValuesAdded1 != null) {
                Set<String> keySet = mapValuesAdded1.keySet();
                if (keySet != null) {
                    for (String eventString : keySet) {
                        mapVals.put(eventString, mapValuesAdded1.get(eventString));
                    }
                }
            }
            ContextSdk.tagEventObj(eventName, mapVals, context);
        } catch (Throwable error1) {
            Utility.handleSDKException("SDK", error1);
        }
    }

    /**
     * This API maps an event to server.
     *
     * @param eventName parameter which is logged by you to server
     * @param eventData parameter which you logged to server
     * @param context   Reference to activity context. We can pass the global application context if activity context is not available
     */
    public static void tagEventObj(String eventName, Map<String, Object> eventData, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            Map<String, Object> mapValuesAdded = MapConverter.toObjectMap(eventData);

            try {
                // Gives the event pipeline an application context when none is set yet; an
                // existing one is kept.
                if (ContextApplication.appContext == null) {
                    ContextApplication.appContext = context.getApplicationContext();
                }
                ContextSdk.tagEventObj(eventName, mapValuesAdded);
            } catch (Throwable error) {
                Utility.loginfo("Exception : " + error.getLocalizedMessage());
            }
        } catch (Throwable error1) {
            Utility.handleSDKException("SDK", error1);
        }
    }

    /**
     * Map screen end to SDK for various features such as app flow analytics, app engagement tracking etc.
     *
     * @param screenName String id used by the developer to identify the screen for which end is tracked
     * @param context    Reference to activity context. We can pass the global application context if activity context is not available
     */
    public static void tagScreenEnd(String screenName, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            Utility.loginfo("tagScreen end : b1 : " + screenName);
            // Only the screen started last can end, and names are compared ignoring case. Any
            // other name, or a second end for the same screen, is ignored because the state is
            // cleared below.
            if (screenName != null && (screenName.length() > 0) && (screenName.equalsIgnoreCase(currentScreenName))) {
                long timeStamp = System.currentTimeMillis();
                // Counted in whole seconds, truncated: 2,999 ms gives 2. The duration is capped at
                // 3 h = 10,800 s, so a screen left open for 4 h reports 10800.
                long screentime = (timeStamp - screenStartTime) / 1000;
                Utility.loginfo("tagScreen end : b2 : " + timeStamp + " , " + screenStartTime + " , " + screentime);
                if (screentime >= 3 * 60 * 60) {
                    screentime = 3 * 60 * 60;
                }
                Map<String, Object> mapValuesAdded = new HashMap<>();
                mapValuesAdded.put("name", screenName);
                mapValuesAdded.put("time", timeStamp);
                mapValuesAdded.put("duration", screentime);
                tagEventObj("Screen_End", mapValuesAdded, context);
                Utility.loginfo("tagScreen send end : " + screenName + " , " + screentime);
                // Clearing both fields is what makes tagScreenStart skip the automatic end for a
                // screen that has already ended.
                currentScreenName = null;
                screenStartTime = 0;
                Utility.loginfo("tagScreen end : b3 : " + currentScreenName + " , " + screenStartTime);
            }
        } catch (Throwable error1) {
            Utility.handleSDKException("SDK", error1);
        }
    }

    /**
     * Map screen start to SDK for various features such as app flow analytics, app engagement tracking etc.
     *
     * @param screenName String id used by the developer to identify the screen for which start is tracked
     * @param context    Reference to activity context. We can pass the global application context if activity context is not available
     */
    public static void tagScreenStart(String screenName, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            Utility.loginfo("tagScreen start : a1 : " + currentScreenName + " , " + screenStartTime);
            // An open screen is ended first, so starting a new screen always closes the previous
            // one. Starting the same name again ends it and restarts it.
            if (currentScreenName != null && currentScreenName.length() > 0 && screenStartTime > 0) {
                ContextSdk.tagScreenEnd(currentScreenName, context);
            }
            Utility.loginfo("tagScreen start : a2 : " + screenName);
            // With a null or empty name the previous screen is still ended, but no new screen
            // starts.
            if (screenName != null && (screenName.length() > 0)) {
                currentScreenName = screenName;
                screenStartTime = System.currentTimeMillis();
                Utility.loginfo("tagScreen start : a3 : " + currentScreenName + " , " + screenStartTime);
                Map<String, Object> mapValuesAdded = new HashMap<>();
                mapValuesAdded.put("name", screenName);
                // This is a second clock read, so this time can be a few ms later than
                // screenStartTime.
                mapValuesAdded.put("time", System.currentTimeMillis());
                tagEventObj("Screen_Start", mapValuesAdded, context);
                Utility.loginfo("tagScreen send start : " + screenName);
            }
        } catch (Throwable error1) {
            Utility.handleSDKException("SDK", error1);
        }
    }

    public static void trackScreens(JSONObject payload, Context context, View view, Activity activity) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            TrackedElement trackedElement = new TrackedElement();
            trackedElement.type = payload.optString("loc");
            int screenNodeWidth = payload.optInt("w");
            int screenNodeHeight = payload.optInt("h");
            trackedElement.elements = payload.optJSONArray("arr");
            SessionEvent sessionEvent = SessionRecorder.SessionEvent.Screen_Create_Event;
            if (SessionRecorder.screenRecordEnabled) {
                SessionRecorder sessionRecorder = new SessionRecorder();
                // Needs a non-null activity when recording is on; a null one throws and is
                // reported.
                sessionRecorder.recordEvent(view, sessionEvent, null, null, null, activity, activity.getApplicationContext());
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }

    public static void trackSwipes(JSONObject payload, Context context, View view, Activity activity) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            TrackedElement trackedElement = new TrackedElement();

            String type = payload.optString("type");
            trackedElement.type = type;
            SessionEvent sessionEvent = SessionEvent.NO_Event;

            // An unknown direction keeps NO_Event and is still recorded.
            switch (type) {
                case "up":
                    sessionEvent = SessionEvent.Scroll_Up_Event;
                    break;
                case "down":
                    sessionEvent = SessionEvent.Scroll_Down_Event;
                    break;
                case "left":
                    sessionEvent = SessionEvent.Scroll_Left_Event;
                    break;
                case "right":
                    sessionEvent = SessionEvent.Scroll_Right_Event;
                    break;
            }

            int gestureDeviceWidth = payload.optInt("w");
            int gestureDeviceHeight = payload.optInt("h");
            // Fractional coordinates are truncated toward zero: 12.9 gives 12. A missing key reads
            // as NaN, which the cast turns into 0.
            int gestureStartX = (int) payload.optDouble("x1");
            int gestureStartY = (int) payload.optDouble("y1");
            int gestureEndX = (int) payload.optDouble("x2");
            int gestureEndY = (int) payload.optDouble("y2");
            trackedElement.elements = payload.optJSONArray("arr");
            if (SessionRecorder.screenRecordEnabled) {
                SessionRecorder sessionRecorder = new SessionRecorder();
                sessionRecorder.recordEvent(view, sessionEvent, trackedElement,
                        new Point(gestureStartX, gestureStartY), new Point(gestureEndX, gestureEndY), activity, activity.getApplicationContext());
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }

    public static void trackTouches(JSONObject payload, Context context, View view, Activity activity) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            TrackedElement trackedElement = new TrackedElement();
            trackedElement.type = payload.optString("type");
            trackedElement.id = payload.optString("id");
            trackedElement.name = payload.optString("name");
            int deviceWidth = payload.optInt("w");
            int deviceHeight = payload.optInt("h");
            trackedElement.posX = payload.optInt("px");
            trackedElement.posY = payload.optInt("py");
            trackedElement.width = payload.optInt("pw");
            trackedElement.height = payload.optInt("ph");
            // Same truncation as in trackSwipes: 7.6 gives 7, and a missing value gives 0.
            int currentX = (int) payload.optDouble("x");
            int currentY = (int) payload.optDouble("y");
            trackedElement.elements = payload.optJSONArray("arr");
            if (SessionRecorder.screenRecordEnabled) {
                SessionRecorder sessionRecorder = new SessionRecorder();
                sessionRecorder.recordEvent(view, SessionEvent.Touch_Event, trackedElement, new Point(currentX, currentY), null, activity, activity.getApplicationContext());
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }

    /**
     * @param view The view which we want unmask while recording the session
     */
    public static void unmarkViewAsSensitive(View view) {
        if (!Utility.isSDKEnable(appContext)) {
            return;
        }
        if (view != null) {
            try {
                SessionRecorder sessionRecorder = new SessionRecorder();
                sessionRecorder.unmaskView(view);
            } catch (Throwable error) {
                Utility.handleSDKException("SDK", error);
            }
        }
    }

    /**
     * @param newStatus new status message read/unread for the inbox
     * @param messageId unique identifier of the inbox message item
     * @param context   the reference to activity context. We can pass the global application context if activity context is not available
     * @return TRUE IF INBOX MESSAGE READ STATUS FOR SPECIFIED MSG ID IS SUCCESSFULLY CHANGED OTHERWISE FALSE
     */
    @Deprecated
    public static boolean updateInboxMessage(String messageId, int newStatus, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return false;
        }
        Utility.loginfo("AppInbox : updateInboxMessage for : messageId : " + messageId + ", with type : " + newStatus);
        return updatedInboxMessage(messageId, newStatus, "", context);
    }

    /**
     * This method will update Inbox message state to the server
     *
     * @param messageId Unique identifier of the Inbox Message
     * @param newStatus New Status of message
     * @param userId    Mapping that has to be send with the message state exchange
     * @param context   Reference to activity context
     */
    public static boolean updatedInboxMessage(String messageId, int newStatus, String userId, Context context) {
        return updatedInboxMessage(messageId, newStatus, userId, "", context);
    }

    public String getAndroidId() {
        String androidId;
        try {
            androidId = Api.getAndroidId(appContext);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
            // "" when the id cannot be read.
            androidId = "";
        }
        return androidId;
    }

    /**
     * @return Api key from the stored value, else from the manifest
     */
    public String getApiKey() {
        String apiKey = "";
        try {
            // A stored value takes precedence, so a changed manifest value is not seen while one
            // is stored. The manifest value is not written back.
            apiKey = PrefsStore.getString("metaApiKey", appContext);
            if (apiKey != null && apiKey.length() > 0) {
                return apiKey;
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        try {
            apiKey = Utility._getManifestValueForKey("com.velverix.analytics.apikey", "io.fenranex.analytics.apikey", appContext);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return apiKey;
    }

    /**
     * @return App id from the stored value, else from the manifest
     */
    public String getAppId() {
        String appId = "";
        try {
            // As in getApiKey, the stored value wins over the manifest.
            appId = PrefsStore.getString("metaAppID", appContext);
            if (appId != null && appId.length() > 0) {
                return appId;
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        try {
            appId = Utility._getManifestValueForKey("com.velverix.analytics.appid", "io.fenranex.analytics.appid", appContext);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return appId;
    }

    /**
     * @return App key from the stored value, else from the manifest
     */
    public String getAppKey() {
        String appKey = "";
        try {
            // As in getApiKey, the stored value wins over the manifest.
            appKey = PrefsStore.getString("metaAppKey", appContext);
            if (appKey != null && appKey.length() > 0) {
                return appKey;
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        try {
            appKey = Utility._getManifestValueForKey("com.velverix.analytics.appkey", "io.fenranex.analytics.appkey", appContext);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return appKey;
    }

    /**
     * @return Snapshot of the collected location, event, device, network, profile and interest data
     */
    public ContextData getCurrentContext() {
        if (!Utility.isSDKEnable(appContext)) {
            // Returns null only when the SDK is disabled; otherwise it returns an object that may
            // be only partly filled.
            return null;
        }
        ContextData contextData = new ContextData();
        try {
            UsageStore usageStore = UsageStore.getInstance(appContext);
            List<UsageRecord> locationRecords = usageStore.queryTable(UsageStore.UsageTable.ELocationCachedTbl, 0L, "");
            // Each record overwrites the previous values, so the last record that parses wins.
            for (int i = 0; i < locationRecords.size(); i++) {
                try {
                    JSONObject location = new JSONObject(locationRecords.get(i).getPackageName());
                    contextData.setLocationTime(locationRecords.get(i).getTimestampEpoch());
                    contextData.setLocationType(location.getString("type"));
                    contextData.setLocationConfidence(location.getString("conf"));
                    contextData.setLocationProvider(location.getString("provider"));
                } catch (Throwable error) {
                    Utility.handleSDKException("SDK", error);
                }
            }
            List<UsageRecord> eventRecords = usageStore.queryTable(UsageStore.UsageTable.EEventsFrequentTbl, 0L, "");
            if (eventRecords != null && eventRecords.size() > 0) {
                try {
                    Iterator<UsageRecord> iterator = eventRecords.iterator();
                    // Only the first event record is used.
                    if (iterator.hasNext()) {
                        UsageRecord record = iterator.next();
                        contextData.setEventData(record.getPackageName(), record.getExtra());
                    }
                } catch (Throwable error) {
                    Utility.handleSDKException("SDK", error);
                }
            }
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("AnalyticsCustomData", Context.MODE_PRIVATE);
            sharedPreferences.edit();
            contextData.setVariablesData(sharedPreferences.getAll());
            contextData.setDeviceMetricsData(DeviceMetrics.getMetricsMap(appContext));
            List<UsageRecord> geoRecords = usageStore.queryTable(UsageStore.UsageTable.EGeoFrequentTbl, 0L, "");
            if (geoRecords != null && geoRecords.size() > 0) {
                try {
                    contextData.setGeoMetricsData(new JSONObject(geoRecords.get(0).getPackageName()));
                } catch (Throwable error) {
                    Utility.handleSDKException("SDK", error);
                }
            }
            try {
                // With no telephony service the manager is null; the exception is caught and the
                // remaining fields are still filled.
                contextData.setNetworkStatus(((TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE)).isNetworkRoaming());
            } catch (Throwable error) {
                Utility.handleSDKException("SDK", error);
            }
            try {
                contextData.setNetworkType(Utility.getNetworkType(appContext).getDisplayName());
            } catch (Throwable error) {
                Utility.handleSDKException("SDK", error);
            }
            List<UsageRecord> profileRecords = usageStore.queryTable(UsageStore.UsageTable.EUserProfileTbl, 0L, "");
            if (profileRecords != null && profileRecords.size() > 0) {
                // An invalid profile record throws to the outer catch, so competing apps and
                // interest data are left unset.
                contextData.setProfileData(new JSONObject(profileRecords.get(0).getPackageName()));
            }
            contextData.setCompetingApps(PrefsStore.getString("competingAppLastRecv", appContext));
            List<UsageRecord> interestRecords = usageStore.queryTable(UsageStore.UsageTable.EInterestFrequentTbl, 0L, "");
            if (interestRecords != null) {
                try {
                    Iterator<UsageRecord> iterator = interestRecords.iterator();
                    if (iterator.hasNext()) {
                        UsageRecord record = iterator.next();
                        contextData.setInterestData(new JSONArray(record.getPackageName()));
                    }
                } catch (Throwable error) {
                    Utility.handleSDKException("SDK", error);
                }
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return contextData;
    }

    public String getDeviceId() {
        String deviceId;
        try {
            deviceId = Api.getDeviceId(appContext);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
            // "" when the id cannot be read.
            deviceId = "";
        }
        return deviceId;
    }

    public void setSessionID(Context context) {
        // Each call replaces the id with a new random UUID, 36 characters with hyphens, which
        // getCurrentSessionId returns from then on.
        PrefsStore.putString("sessionUniqueIDValue", UUID.randomUUID().toString(), context);
    }

    /**
     * @param type    Type of the inbox message
     * @param userId  User id the messages belong to, null for all
     * @param context Reference to activity context
     * @return Inbox messages of the type those are not expired
     */
    private static List<FenraNexInboxMessage> fetchInboxMessages(int type, String userId, Context context) {
        InboxWorker worker = new InboxWorker(context);
        List<FenraNexInboxMessage> messages = new ArrayList<>();
        if (!Utility.isSDKEnable(context)) {
            return messages;
        }
        try {
            if (type == NotificationFilter.ALL.getCode()) {
                messages = getUnexpiredMessages(worker.getMessagesForUser(type, userId), context);
            }
            if (type == NotificationFilter.UNREAD.getCode()) {
                messages = getUnexpiredMessages(worker.getMessagesForUser(type, userId), context);
            }
            if (type == NotificationFilter.READ.getCode()) {
                messages = getUnexpiredMessages(worker.getMessagesForUser(type, userId), context);
            }
            if (type == NotificationFilter.VIEWED.getCode()) {
                messages = getUnexpiredMessages(worker.getMessagesForUser(type, userId), context);
            }
            if (type == NotificationFilter.DELETED.getCode()) {
                messages = getUnexpiredMessages(worker.getMessagesForUser(type, userId), context);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
            Utility.loginfo("print exception for getMessageBody : " + error);
        }
        return messages;
    }

    /**
     * @return Number of the given messages that are not expired
     */
    private static int countUnexpiredMessages(List<String> messageIds, Context context) {
        InboxWorker worker = new InboxWorker(context);
        List<Boolean> unexpiredMessages = new LinkedList<>();
        int count = 0;
        if (messageIds != null && messageIds.size() > 0) {
            for (int i = 0; i < messageIds.size(); i++) {
                // A message id whose message cannot be loaded throws. The catch in
                // countInboxMessages then reports 0 for the whole list rather than skipping that
                // id.
                if (!worker.isExpired(worker.getMessage(messageIds.get(i)).getMessageExpiryTime())) {
                    unexpiredMessages.add(Boolean.TRUE);
                }
            }
            count = unexpiredMessages.size();
        }
        return count;
    }

    private static String getMessageId(String payload) {
        String messageId;
        try {
            // parsePayload returns null for payloads that are not SDK notifications; the resulting
            // exception is caught and the id is "".
            messageId = parsePayload(payload).optString("mid");
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
            messageId = "";
        }
        return messageId;
    }

    private static String getUserIds(String payload) {
        JSONArray userIds;
        try {
            // Only an array is read: ["u1","u2"] is returned as that text, while a plain string or
            // a missing key gives "".
            userIds = parsePayload(payload).optJSONArray("userid");
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
            userIds = null;
        }
        return userIds != null ? userIds.toString() : "";
    }

    /**
     * Builds the set of activity names, from the manifest exclude list, on which no in-app is shown
     */
    private static void loadExcludedActivities() {
        // Built on first use and never rebuilt once non-null, even if loadManifestSettings runs
        // again. Entries are trimmed: "A, B" gives {"A", "B"}. A null list gives an empty set, so
        // no activity is excluded.
        if (excludedActivityNames == null) {
            excludedActivityNames = new HashSet<>();
            try {
                String excludeList = inAppExcludeList;
                if (excludeList != null) {
                    for (String activityName : excludeList.split(",")) {
                        excludedActivityNames.add(activityName.trim());
                    }
                }
            } catch (Throwable error) {
                Utility.handleSDKException("SDK", error);
            }
        }
    }

    /**
     * @param data Uri of the deep link
     * @return HashMap with the query parameters of the uri, null if there are none
     */
    @TargetApi(11)
    public static HashMap<String, Object> gatherDeepLinkData(Uri data) {
        if (!Utility.isSDKEnable(appContext)) {
            return null;
        }
        HashMap<String, Object> dictUI = null;
        try {
            // Opaque uris such as mailto: have no path and give null. A repeated parameter keeps
            // only its first value: "?a=1&a=2" gives a=1. A uri with no query parameters gives
            // null, not an empty map.
            if (data != null && data.toString().length() > 0 && data.getPath() != null) {
                Set<String> queryParameterNames = data.getQueryParameterNames();
                if (queryParameterNames != null && queryParameterNames.size() > 0) {
                    dictUI = new HashMap<>();
                    for (String name : queryParameterNames) {
                        dictUI.put(name, data.getQueryParameter(name));
                    }
                }
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return dictUI;
    }

    /**
     * @param type    Type of the inbox message
     * @param userIds User ids for which messages are required
     * @param context Reference to activity context
     * @return List containing inbox messages of the valid user ids
     */
    public static List<FenraNexInboxMessage> getInboxMessage(int type, String[] userIds, Context context) {
        List<FenraNexInboxMessage> fenraNexInboxMessages = new ArrayList<>();
        new ArrayList<>();
        try {
            if (userIds != null && userIds.length > 0) {
                // Ids not set through setUser(String[]) are skipped; an id given twice adds its
                // messages twice.
                for (String userId : userIds) {
                    if (isValidUserId(userId, context)) {
                        fenraNexInboxMessages.addAll(fetchInboxMessages(type, userId, context));
                    }
                }
            }
            Utility.loginfo("AppInbox : getInboxMessageUserid " + fenraNexInboxMessages + ", for type : " + type);
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
            Utility.loginfo("print exception for getInboxMessage : " + error);
        }
        return fenraNexInboxMessages;
    }

    /**
     * @param messageId Unique identifier of the Inbox Message
     * @param userId    User id the message belongs to
     * @param context   Reference to activity context.
     * @return FenraNexInboxMessage object mapping the specified message id
     */
    public static FenraNexInboxMessage getInboxMessageForId(String messageId, String userId, Context context) {
        Utility.loginfo("AppInbox : getInboxMessageForId : messageId : " + messageId + ", userid : " + userId);
        if (!Utility.isSDKEnable(context)) {
            return null;
        }
        List<FenraNexInboxMessage> fenraNexInboxMessages = findInboxMessages(messageId, userId, context, false);
        if (fenraNexInboxMessages != null && fenraNexInboxMessages.size() > 0) {
            return fenraNexInboxMessages.get(0);
        }
        return null;
    }

    /**
     * @param campId          campaign id
     * @param messageListener callback to handle inbox message
     * @param type            type of message
     * @param context         application context
     */
    public static void getMessageByCampaignId(String campId, IFenraNexInboxCallback messageListener, int type, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        ContextSdk.inboxMessages = new ArrayList<>();
        Utility.loginfo("AppInbox :getMessageByCampaignId : campId " + campId);
        synchronizeInbox(new IFenraNexSuccessCallback() {
            @Override
            public void callback(boolean status) {
                ContextSdk.inboxMessages = findInboxMessages(campId, null, context, true);
                // Same rule as the overload with a user id: first match only, searched whether or
                // not the sync succeeded.
                if (ContextSdk.inboxMessages != null && ContextSdk.inboxMessages.size() > 0 && messageListener != null) {
                    messageListener.onMessagesHandle(ContextSdk.inboxMessages.get(0));
                }
            }
        }, type, context);
    }

    /**
     * @param type    Type of the inbox message
     * @param userIds User ids for which messages are counted
     * @param context Reference to activity context
     * @return Sum of the message counts of the valid user ids
     */
    public static int getMessageCount(int type, String[] userIds, Context context) {
        int result = 0;
        try {
            // A null array throws and gives 0; an id given twice is counted twice.
            int length = userIds.length;
            int messageCount = 0;
            for (int i = 0; i < length; i++) {
                String userId = userIds[i];
                Utility.loginfo("AppInbox : getMessageCountUserid " + messageCount + ", for type : " + type + ", for user : " + userId);
                if (isValidUserId(userId, context)) {
                    messageCount += countInboxMessages(type, userId, context);
                }
            }
            Utility.loginfo("AppInbox : getMessageCountUserId " + messageCount + ", for type : " + type);
            result = messageCount;
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return result;
    }

    /**
     * @param payload push payload string
     * @return Check if advance content/bg exists in the payload or not
     */
    public static boolean isAdvancePush(String payload) {
        try {
            if (payload != null && payload.length() > 0) {
                // Invalid JSON is caught and gives false.
                return isAdvancePush(new JSONObject(payload));
            }
        } catch (Throwable error) {
            Utility.loginfo("exception in Silent push parsing : " + error);
        }
        return false;
    }

    /**
     * @param payload Payload string of the push message
     * @return TRUE IF PAYLOAD IS AN SDK PUSH NOTIFICATION OTHERWISE FALSE
     */
    public static boolean isFenraNexNotification(String payload) {
        if (!Utility.isSDKEnable(appContext)) {
            return false;
        }
        boolean result = false;
        try {
            if (payload != null && payload.length() > 0) {
                JSONObject root = new JSONObject(payload);
                // A missing ai_tag reads as "" and gives false. Here ai_tag is looked up inside
                // the JSON payload, while fenraNexPushContent and pushNotificationClicked(Bundle)
                // read it from the bundle.
                if (root.length() > 0 && root.optString("ai_tag").equalsIgnoreCase("ai_pn")) {
                    result = true;
                }
            } else {
                Utility.loginfo("payload is null");
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return result;
    }

    /**
     * @param payload push payload string
     * @param context Reference to activity context
     */
    public static void pushNotificationClicked(String payload, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            // Clicks are tagged only for SDK notifications; the campaign id is read from
            // "camp_id".
            if (payload != null && payload.length() > 0 && isFenraNexNotification(payload)) {
                Map<String, Object> mapValuesAdded = new HashMap<>();
                mapValuesAdded.put("campid", getCampaignId(payload));
                String messageId = getMessageId(payload);
                if (messageId != null && messageId.length() > 0) {
                    mapValuesAdded.put("mid", messageId);
                }
                String userIds = getUserIds(payload);
                if (userIds != null && userIds.length() > 0) {
                    mapValuesAdded.put("userid", userIds);
                }
                tagEventObj("Campaign_Clicked", mapValuesAdded, context);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @param payload push payload string
     * @param context Reference to activity context
     */
    public static void pushNotificationReceived(String payload, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            if (payload != null && payload.length() > 0) {
                // The payload type is not checked here. For a non-SDK payload the helpers return
                // "", so Campaign_Received is still tagged, with an empty campid.
                String campId = getCampaignId(payload);
                String messageId = getMessageId(payload);
                String userIds = getUserIds(payload);
                Map<String, Object> mapValuesAdded = new HashMap<>();
                mapValuesAdded.put("campid", campId);
                if (messageId != null && messageId.length() > 0) {
                    mapValuesAdded.put("mid", messageId);
                }
                if (userIds != null && userIds.length() > 0) {
                    mapValuesAdded.put("userid", userIds);
                }
                tagEventObj("Campaign_Received", mapValuesAdded, context);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @param payload push payload string
     * @param context Reference to activity context
     */
    public static void pushNotificationViewed(String payload, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            if (payload != null && payload.length() > 0) {
                // As in pushNotificationReceived, a non-SDK payload still tags Campaign_Viewed
                // with an empty campid.
                String campId = getCampaignId(payload);
                String messageId = getMessageId(payload);
                String userIds = getUserIds(payload);
                Map<String, Object> mapValuesAdded = new HashMap<>();
                mapValuesAdded.put("campid", campId);
                if (messageId != null && messageId.length() > 0) {
                    mapValuesAdded.put("mid", messageId);
                }
                if (userIds != null && userIds.length() > 0) {
                    mapValuesAdded.put("userid", userIds);
                }
                tagEventObj("Campaign_Viewed", mapValuesAdded, context);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @param variableName  Custom variable name created in the app and to be send with next sync
     * @param variableValue Custom variable value
     * @param context       Reference to activity context
     */
    public static void setCustomVariable(String variableName, Float variableValue, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            Utility.loginfo("setCustomVariable key = " + variableName + ", value = " + variableValue);
            if (variableName != null && (variableName.length() > 0)) {
                storeVariableAsync(variableName, variableValue, context);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @param userIds User ids to be mapped to this device
     * @param context Reference to activity context
     */
    public static void setUser(String[] userIds, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            // A null or empty array changes nothing; the earlier ids stay.
            if (userIds != null && userIds.length > 0) {
                JSONArray userIdArray = new JSONArray();
                for (int i = 0; i < userIds.length; i++) {
                    userIdArray.put(userIds[i]);
                }
                if (userIdArray.length() > 0) {
                    String userIdJson = userIdArray.toString();
                    // Stored twice: as the custom variable "UserId", written on a background
                    // thread, and under deviceUserId right away, which getUserId and isValidUserId
                    // read. The array {"a","b"} is stored as ["a","b"].
                    setCustomVariable("UserId", userIdJson, context);
                    PrefsStore.putString("deviceUserId", userIdJson, context);
                }
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * This method will update Inbox message state to the server
     *
     * @param messageId Unique identifier of the Inbox Message
     * @param newStatus New Status of message
     * @param userId    Mapping id containing the user mapping if set / required by the developer
     * @param campId    String containing campaign id of the message
     * @param context   Reference to activity context
     */
    public static boolean updatedInboxMessage(String messageId, int newStatus, String userId, String campId, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return false;
        }

        Utility.loginfo("AppInbox : updatedInboxMessageUserid for : messageId : " + messageId + ", with type : " + newStatus + ", userId " + userId);

        if (messageId != null && (messageId.length() > 0)) {
            try {
                boolean isSuccess = false;
                // Only these four status codes are accepted; any other status returns false. True
                // means the event was dispatched, not that the message was found, since
                // sendInboxEvent catches its own errors.
                if (newStatus == NotificationFilter.READ.getCode()) {
                    sendInboxEvent("Inbox_Read", messageId, userId, "read", campId, context);
                    isSuccess = true;
                }

                if (newStatus == NotificationFilter.VIEWED.getCode()) {
                    sendInboxEvent("Inbox_Viewed", messageId, userId, "viewed", campId, context);
                    isSuccess = true;
                }

                if (newStatus == NotificationFilter.DELETED.getCode()) {
                    sendInboxEvent("Inbox_Deleted", messageId, userId, "deleted", campId, context);
                    isSuccess = true;
                }

                if (newStatus == NotificationFilter.UNREAD.getCode()) {
                    sendInboxEvent("Inbox_Unread", messageId, userId, "unread", campId, context);
                    isSuccess = true;
                }

                return isSuccess;
            } catch (Throwable error1) {
                Utility.handleSDKException("SDK", error1);
                Utility.loginfo("print exception for updateInboxMessage : " + error1);
            }
        }

        return false;
    }

    private static String getCampaignId(String payload) {
        String campId;
        try {
            // As with getMessageId, a payload that is not an SDK notification gives "".
            campId = parsePayload(payload).optString("camp_id");
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
            campId = "";
        }
        return campId;
    }

    /**
     * Stores a custom variable; an existing value of another type is removed first.
     */
    private static void storeVariable(String variableName, Object variableValue, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            boolean isNewVariable = false;
            boolean isExistingVariable = false;
            SharedPreferences sharedPrefs = context.getSharedPreferences("AnalyticsCustomData", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            if (sharedPrefs.contains(variableName)) {
                try {
                    for (Map.Entry<String, ?> entry : sharedPrefs.getAll().entrySet()) {
                        if (entry.getKey().equals(variableName)) {
                            // When the stored type differs, e.g. an Integer 5 stored and a String
                            // "5" arriving, the old entry is removed so the put below stores the
                            // new type under the same name.
                            if (!variableValue.getClass().getName().equals(entry.getValue().getClass().getName())) {
                                editor.remove(variableName);
                            }
                            isExistingVariable = true;
                            break;
                        }
                    }
                } catch (Throwable error) {
                    Utility.handleSDKException("SDK", error);
                }
            } else {
                isNewVariable = true;
            }
            // If the name was present but vanished before the scan found it, both flags stay false
            // and nothing is written.
            if (isNewVariable || isExistingVariable) {
                try {
                    // A null value throws here and is caught, so nothing is stored and no sync is
                    // requested. A value of an unlisted type, such as Double, is not put, yet
                    // commit and the sync request still run.
                    Class<?> valueClass = variableValue.getClass();
                    if (valueClass.getName().equals(String.class.getName())) {
                        editor.putString(variableName, (String) variableValue);
                    } else if (valueClass.getName().equals(Integer.class.getName())) {
                        editor.putInt(variableName, (Integer) variableValue);
                    } else if (valueClass.getName().equals(Float.class.getName())) {
                        editor.putFloat(variableName, (Float) variableValue);
                    } else if (valueClass.getName().equals(Long.class.getName())) {
                        editor.putLong(variableName, (Long) variableValue);
                    } else if (valueClass.getName().equals(Boolean.class.getName())) {
                        editor.putBoolean(variableName, (Boolean) variableValue);
                    }
                    // commit blocks until the write is on disk; this runs on the thread from
                    // storeVariableAsync. The sync request is queued only after the write has
                    // finished.
                    editor.commit();
                    DataSyncReceiver.doCombinePutRequest(context);
                } catch (Throwable error) {
                    Utility.handleSDKException("SDK", error);
                }
            }
            // The rule event is dispatched even when the write above failed or was skipped.
            try {
                String attribute = ProfileAttribute.VARIABLES.toString();
                Api.getInstance().dispatchRuleEvent("votingmgr_already_voted", "votingmgr_voting_type", attribute);
            } catch (Throwable error) {
                Utility.handleSDKException("SDK", error);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    public static void handleFenraNexPush(RemoteMessage message, Context context) {
        handleFenraNexPush(message, "", context);
    }

    /**
     * @param payload parsed push payload
     * @return Check if advance content/bg exists in the payload or not
     */
    public static boolean isAdvancePush(JSONObject payload) {
        // ty is compared as a string, ignoring case; only asb and aeb count as advanced.
        return payload.has("ty") && (payload.optString("ty").equalsIgnoreCase("asb") || payload.optString("ty").equalsIgnoreCase("aeb"));
    }

    /**
     * @param payloadData data map of the push message
     * @param context     Reference to activity context
     */
    public static void pushNotificationClicked(Map<String, String> payloadData, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            if (payloadData != null && !payloadData.isEmpty()) {
                String payload = payloadData.get("message");
                if (payload != null && payload.length() > 0) {
                    pushNotificationClicked(payload, context);
                }
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @param variableName  Custom variable name created in the app and to be send with next sync
     * @param variableValue Custom variable value
     * @param context       Reference to activity context
     */
    public static void setCustomVariable(String variableName, Integer variableValue, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            Utility.loginfo("setCustomVariable key = " + variableName + ", value = " + variableValue);
            if (variableName != null && (variableName.length() > 0)) {
                storeVariableAsync(variableName, variableValue, context);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * Stores the inbox messages found for a campaign
     */
    static List setInboxMessages(List inboxMessagesList) {
        // Replaces the shared list that getMessageByCampaignId also writes.
        return ContextSdk.inboxMessages = inboxMessagesList;
    }

    public static void handleFenraNexPush(RemoteMessage message, String applicationId, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            String pushMessagePayload = message.getData().get("message");
            if (pushMessagePayload != null && pushMessagePayload.length() > 0) {
                handleFenraNexPush(pushMessagePayload, null, null, applicationId, context);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @param variableName  Custom variable name created in the app and to be send with next sync
     * @param variableValue Custom variable value
     * @param context       Reference to activity context
     */
    public static void setCustomVariable(String variableName, Long variableValue, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            Utility.loginfo("setCustomVariable key = " + variableName + ", value = " + variableValue);
            if (variableName != null && (variableName.length() > 0)) {
                storeVariableAsync(variableName, variableValue, context);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @return Inbox messages of the given ids that are not expired
     */
    private static List<FenraNexInboxMessage> getUnexpiredMessages(List<String> messageIds, Context context) {
        InboxWorker worker = new InboxWorker(context);
        List<FenraNexInboxMessage> messages = new ArrayList<>();
        if (messageIds != null && messageIds.size() > 0) {
            for (int i = 0; i < messageIds.size(); i++) {
                FenraNexInboxMessage message = worker.getMessage(messageIds.get(i));
                // If one message cannot be loaded, the exception leaves fetchInboxMessages with
                // its empty list, so that call returns no messages at all.
                if (!worker.isExpired(message.getMessageExpiryTime())) {
                    messages.add(message);
                }
            }
        }
        return messages;
    }

    /**
     * Finds inbox messages by campaign id or by message id
     *
     * @param id            campaign id or message id to match
     * @param userId        user id the messages belong to, null for all
     * @param matchCampaign true to match the campaign id, false to match the message id
     */
    private static List<FenraNexInboxMessage> findInboxMessages(String id, String userId, Context context, boolean matchCampaign) {
        List<FenraNexInboxMessage> matches = new ArrayList<>();
        // A null or empty id gives an empty list, never null.
        if (id != null) {
            try {
                if (id.length() > 0) {
                    List<FenraNexInboxMessage> allMessages;
                    if (userId != null && userId.length() > 0) {
                        // Only messages of filter code 1 are searched. With a user id, the id must
                        // be one set through setUser(String[]); otherwise the result is empty.
                        allMessages = getInboxMessage(1, new String[]{userId}, context);
                    } else {
                        allMessages = getInboxMessage(1, context);
                    }
                    for (int i = 0; i < allMessages.size(); i++) {
                        FenraNexInboxMessage message = allMessages.get(i);
                        if (matchCampaign) {
                            String campId = message.getCampId();
                            // Ids are compared ignoring case; messages without a matching id are
                            // skipped.
                            if (campId == null || campId.length() <= 0 || !campId.equalsIgnoreCase(id)) {
                                continue;
                            }
                        } else {
                            String messageId = message.getMessageId();
                            if (messageId == null || messageId.length() <= 0 || !messageId.equalsIgnoreCase(id)) {
                                continue;
                            }
                        }
                        matches.add(message);
                    }
                }
            } catch (Throwable error) {
                Utility.loginfo("fetchCampDataFromInbox exception");
            }
        }
        return matches;
    }

    public static void handleFenraNexPush(String payload, PendingIntent launchPI, PendingIntent dismissPI, Context context) {
        handleFenraNexPush(payload, launchPI, dismissPI, "", context);
    }

    /**
     * @param variableName  Custom variable name created in the app and to be send with next sync
     * @param variableValue Custom variable value
     * @param context       Reference to activity context
     */
    public static void setCustomVariable(String variableName, String variableValue, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        try {
            Utility.loginfo("setCustomVariable key = " + variableName + ", value = " + variableValue);
            if (variableName != null && (variableName.length() > 0)) {
                storeVariableAsync(variableName, variableValue, context);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
    }

    /**
     * @return Parsed payload if it is an SDK push notification, otherwise null
     */
    private static JSONObject parsePayload(String payload) {
        try {
            if (isFenraNexNotification(payload)) {
                return new JSONObject(payload);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
        }
        return null;
    }

    /**
     * Reads the in-app exclude list, SSL pinning and encryption settings from the manifest and stores them
     */
    protected static void loadManifestSettings(Context context) {
        Bundle metaData;
        try {
            metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
            metaData = null;
        }
        // With no meta-data every setting reads as null or false. These values overwrite whatever
        // was stored before.
        if (metaData == null) {
            metaData = new Bundle();
        }
        inAppExcludeList = _getManifestStringValueForKey(metaData, "FENRANEX_INAPP_EXCLUDE");
        PrefsStore.putString("FENRANEX_INAPP_EXCLUDE", inAppExcludeList, context);
        // Only "1" turns the flag on; "true" or "yes" leave it off. An integer 1 in the manifest
        // meta-data also matches, because _getManifestStringValueForKey converts it with toString.
        sslPinningEnabled = "1".equals(_getManifestStringValueForKey(metaData, "FENRANEX_SSL_PINNING"));
        PrefsStore.putBoolean("FENRANEX_SSL_PINNING", sslPinningEnabled, context);
        encryptionEnabled = "1".equals(_getManifestStringValueForKey(metaData, "FENRANEX_ENCRYPTION"));
        PrefsStore.putBoolean("FENRANEX_ENCRYPTION", encryptionEnabled, context);
    }

    public static void handleFenraNexPush(String payload, PendingIntent launchPI, PendingIntent dismissPI, String applicationId, Context context) {
        if (!Utility.isSDKEnable(context)) {
            return;
        }
        if (payload != null && payload.length() > 0) {
            new SdkFcmListenerService().handleFenraNexPushNotification(payload, launchPI, dismissPI, applicationId, context);
        } else {
            Utility.loginfo("pushPayload is empty");
        }
    }

    private static void storeVariableAsync(String variableName, Object variableValue, Context context) {
        // Each call starts its own thread, so two writes to the same name issued back to back may
        // land in either order. The synchronous commit in storeVariable is acceptable only because
        // it runs here, off the caller's thread.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                ContextSdk.storeVariable(variableName, variableValue, context);
            }
        });
        thread.start();
    }

    /**
     * Remembers the foreground activity; the in-app activity itself is not stored.
     */
    static void setCurrentActivity(Activity activity) {
        // Clearing on null makes getCurrentActivityName report no activity, and
        // canShowInAppOnActivity then allows the in-app.
        if (activity == null) {
            currentActivityRef = null;
            return;
        }
        // The in-app host activity is never remembered, so the exclude check in
        // canShowInAppOnActivity keeps looking at the activity beneath it.
        if (!activity.getLocalClassName().contains("UIEventsHandler")) {
            // Held weakly so a destroyed activity can be collected; get() then returns null.
            currentActivityRef = new WeakReference<>(activity);
        }
    }

    /**
     * Stores the new state of an inbox message and tags the matching inbox event
     */
    private static void sendInboxEvent(String eventName, String messageId, String userId, String status, String campId, Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Seconds, truncated: 12,345 ms gives 12.
            long updatedAt = (long) (currentTimeMillis / 1000.0);
            new FenraNexInboxMessage();
            FenraNexInboxMessage inboxMessage = getInboxMessageForId(messageId, userId, context);
            if (inboxMessage != null) {
                String messageCampId = inboxMessage.getCampId();
                Map<String, Object> mapValuesAdded = new HashMap<>();
                mapValuesAdded.put("mid", messageId);
                if (messageCampId != null && messageCampId.length() > 0) {
                    mapValuesAdded.put("campid", messageCampId);
                }
                JSONObject statusData = new JSONObject();
                statusData.put("cst", status);
                statusData.put("cUat", updatedAt);
                // org.json drops a key put with a null value, so "uid" is absent when userId is
                // null. "userid" is added only for a non-empty id.
                statusData.put("uid", userId);
                statusData.put("mid", messageId);
                if (userId != null && userId.length() > 0) {
                    mapValuesAdded.put("userid", userId);
                    statusData.put("userid", userId);
                }
                // The new state is stored under the message id itself before the event is tagged
                // and the inbox is rebuilt from "saveMessageData".
                PrefsStore.putString(messageId, statusData.toString(), context);
                tagEventObj(eventName, mapValuesAdded, context);
                String savedMessages = PrefsStore.getString("saveMessageData", context);
                JSONArray messageArray = new JSONArray(savedMessages);
                new InboxWorker(messageArray, context);
            } else {
                // For a message not in the local inbox the event still goes out, carrying the
                // caller's campId and userId even when these are empty or null.
                Map<String, Object> mapValuesAdded = new HashMap<>();
                mapValuesAdded.put("mid", messageId);
                mapValuesAdded.put("campid", campId);
                mapValuesAdded.put("userid", userId);
                tagEventObj(eventName, mapValuesAdded, context);
            }
        } catch (Throwable error) {
            Utility.handleSDKException("SDK", error);
            Utility.loginfo("print exception for sendEventWithDid : " + error);
        }
    }

    /**
     * @return TRUE if the user id is one of the user ids set for this device
     */
    private static boolean isValidUserId(String userId, Context context) {
        List<String> userIds = new ArrayList<>();
        boolean isValid = false;
        if (userId != null) {
            try {
                if (userId.length() > 0) {
                    String storedUserIds = getUserId(context);
                    if (storedUserIds != null && storedUserIds.length() > 0) {
                        JSONArray userIdArray = new JSONArray(storedUserIds);
                        for (int i = 0; i < userIdArray.length(); i++) {
                            userIds.add(userIdArray.get(i).toString());
                        }
                    }
                    // Exact, case-sensitive match against the JSON array stored by
                    // setUser(String[]). Stored text that is not a JSON array throws and gives
                    // false.
                    isValid = userIds.contains(userId);
                }
            } catch (Throwable error) {
                Utility.handleSDKException("SDK", error);
                Utility.loginfo("print exception for validateUserId : " + error);
            }
        }
        return isValid;
    }

    /**
     * Filled from tracking payloads and passed to SessionRecorder. Position and size are doubles
     * even when read with optInt, so 12 is held as 12.0.
     */
    public static class TrackedElement {
        public String type;
        public String id;
        public String name;
        public double posX;
        public double posY;
        public double width;
        public double height;
        public JSONArray elements;
    }

}
