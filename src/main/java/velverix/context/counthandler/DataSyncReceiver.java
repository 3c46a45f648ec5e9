/*
 * Runs the periodic sync work each time this broadcast receiver fires. onReceive records the tick
 * and starts a combined GET, which pulls campaigns, inbox, profile and config data. It also starts
 * a combined PUT, which uploads app and device metadata only when it differs from the last
 * snapshot the server accepted, and a replay of API calls cached in the usage store. Each request
 * is built as a JSON body or as a form-encoded string depending on ServerUrls.analyticsEnabled,
 * sent through CommLayerConfig, and parsed on status 200, 204 or 400. Static flags, counters and
 * PrefsStore keys are shared between calls: they guard against overlapping submissions, bound
 * retries while the device is unregistered, and carry pull times and saved snapshots into the next
 * request.
 */
package velverix.context.counthandler;

import app.campaign2.ServerCommandProcessor;
import app.interest.InterestCollector;
import app.usage.store.Campaign;
import app.usage.store.UsageRecord;
import app.usage.store.UsageStore;
import io.fenranex.sdk.ApiType;
import io.fenranex.sdk.HttpMethod;
import io.fenranex.sdk.ProfileAttribute;
import io.fenranex.sdk.ServerUrls;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import velverix.activitysdk.Api;
import velverix.activitysdk.ContextSdk;
import velverix.analytics.handler.DeviceMetrics;
import velverix.analytics.handler.EventManager;
import velverix.analytics.handler.SessionTracker;
import velverix.context.ui.appInbox.FenraNexInboxMessage;
import velverix.context.ui.appInbox.IFenraNexSuccessCallback;
import velverix.context.ui.appInbox.InboxWorker;
import velverix.context.ui.listener.InboxResultListener;
import velverix.context.utility.ConnectionChecker;
import velverix.context.utility.PrefsStore;
import velverix.context.utility.Utility;
import velverix.ruleengine.pushmanager.PushIntentHandler;
import velverix.taskmanager.task.InstanceProvider;
import velverix.util.commlayer.CommLayerConfig;

import static velverix.context.utility.Utility.compareJsonObjects;
import static velverix.context.utility.Utility.getVersion;
import static velverix.context.utility.Utility.handleSDKException;
import static velverix.context.utility.Utility.loginfo;

/**
 * The sync entry points are static and can run without a receiver instance; onReceive,
 * sendCachedApiCalls and addWhitelistEntries are the instance methods.
 */
public class DataSyncReceiver extends BroadcastReceiver {

    /**
     * Set while a combined GET is being submitted, so a second call returns early. It is cleared
     * right after the task is handed to the executor, on every reschedule path and in the failure
     * handler, so it is not held for the network round trip.
     */
    private static boolean getRequestRunning = false;
    /**
     * Same role for the combined PUT; besides the reschedule paths it is cleared right after
     * submitTask returns.
     */
    private static boolean putRequestRunning = false;
    /**
     * Counts PUT calls that arrived while putRequestRunning was set; after a submission, one of
     * them is replayed a second later and the count drops by one.
     */
    private static int pendingPutCount = 0;
    /**
     * Counts GET attempts made while the device is not registered. It is reset only when it passes
     * 3, so the fourth such attempt gives up without rescheduling, and counting then starts over.
     */
    private static int getRetryCount = 0;
    /**
     * Same bounded counter for PUT attempts made while the device is not registered.
     */
    private static int putRetryCount = 0;
    /**
     * Builds the app snapshot that is compared against lastAppMetaDataSaved: the package name and
     * the current UTC offset in seconds. A failure is reported and the partly filled object is
     * still returned, so the caller does not receive null from here.
     */
    private static JSONObject buildBaseParams(Context context) {
        JSONObject originObj = new JSONObject();
        try {
            originObj.put("pkg", context.getPackageName());
            // getOffset gives milliseconds including daylight saving; for example, an offset of
            // +5:30 is 19800000 ms and is stored as 19800.
            originObj.put("_tz", TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000);
        } catch (Throwable t) {
            handleSDKException("SDK", t);
        }
        return originObj;
    }
    /**
     * Builds the device snapshot from DeviceMetrics.buildMetricsPayload, cast to JSONObject; it
     * returns null when that call or the cast throws.
     */
    private static JSONObject getDeviceMetaData(Context context) {
        JSONObject deviceData = null;
        try {
            deviceData = (JSONObject) DeviceMetrics.buildMetricsPayload(context, false, false);
        } catch (Throwable t) {
            handleSDKException("SDK", t);
        }
        return deviceData ;
    }

    /**
     * Entry point used by onReceive and by the GET retry paths. It clears getRequestRunning first,
     * so a leftover flag does not block this call, then runs the full overload on a new thread
     * with an empty campaign id, action and split test id, so the caller does not wait for it.
     */
    public static void doCombineGetRequest(final Context context) {
        getRequestRunning = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                doCombineGetRequest(context, "", "", "");
            }
        }).start();

    }

    /**
     * Uploads changes to app and device metadata. The checks run in this order: SDK enabled;
     * device id present (retried every second with no limit); device registered (up to three
     * one-second retries); no PUT being submitted. Only after all of them pass is the upload task
     * handed to the task executor.
     */
    public static void doCombinePutRequest(final Context context) {
        if(!Utility.isSDKEnable(context)) return;
        try {
            String deviceId = Api.getDeviceId(context);
            if (deviceId == null || deviceId.length() <= 0) {
                // CountDownTimer delivers onFinish through a Handler of the thread that starts it,
                // so this retry path needs a thread with a Looper, such as the main thread that
                // onReceive runs on.
                new CountDownTimer(1000, 1000) {
                    public void onTick(long millisecond) {
                    }

                    public void onFinish() {
                        doCombinePutRequest(context);
                    }
                }.start();
                // Clearing the flag lets the rescheduled call get past the running check below.
                putRequestRunning = false;
                loginfo("DoCombinePutRequest - null deviceId - reschedule");
                return;
            }
            if (!Api.isDeviceRegistered(context)) {
                // Example: the first three unregistered calls bring the count to 1, 2 and 3, and
                // each schedules a retry; the fourth makes it 4, resets it to 0 and returns
                // without a retry.
                putRetryCount++;
                if(putRetryCount > 3) {
                    loginfo("DoCombinePutRequest - not-registered did retried");
                    putRetryCount = 0;
                    return;
                }
                new CountDownTimer(1000, 1000) {
                    public void onTick(long millisecond) {
                    }

                    public void onFinish() {
                        doCombinePutRequest(context);
                    }
                }.start();
                putRequestRunning = false;
                loginfo("DoCombinePutRequest - not-registered did reschedule");
                return;
            }
            // A call arriving while another submission is in progress is not dropped: it is
            // counted here and replayed after that submission.
            if (putRequestRunning) {
                loginfo("DoCombinePutRequest - allready running");
                pendingPutCount++;
                return;
            }
            putRequestRunning = true;
            InstanceProvider.getInstance().getTaskExecutor().submitTask("doCombinePutRequest", new Callable<Void>() {
                @Override
                public Void call() {
                    // The SDK-enabled check is repeated inside the task, so a task that starts
                    // after the SDK was disabled does nothing.
                    if(!Utility.isSDKEnable(context)) return null;
                    try {
                        loginfo("DoCominePutRequest - running start");
                        ContextSdk contextSdk = new ContextSdk(context);
                        StringBuilder requestHeaderBuilder = new StringBuilder();
                        StringBuilder paramBuilder = new StringBuilder();
                        // Both modes post to the same URL. In form mode paramBuilder becomes the
                        // body string; in JSON mode it stays empty until the serialized object is
                        // appended after the data checks.
                        requestHeaderBuilder.append(ServerUrls.primaryUrl);
                        requestHeaderBuilder.append("/i/V1/putAppAndUserData?");
                        JSONObject jsonObject = new JSONObject();
                        // The identity and environment fields are the same in both branches; when
                        // adding or renaming a key, keep the JSON branch and the form branch in
                        // step.
                        if(ServerUrls.analyticsEnabled) {
                            jsonObject.put("app_id", contextSdk.getAppId());
                            jsonObject.put("api_key", contextSdk.getApiKey());
                            jsonObject.put("app_key", contextSdk.getAppKey());
                            jsonObject.put("sdk_version", "SDK_v2.5.68");
                            jsonObject.put("sdk_i_version", 2568);
                            jsonObject.put("device_id", Api.getDeviceId(context));
                            jsonObject.put("appuserid", Api.getUserId(context));
                            jsonObject.put("android_id", Api.getAndroidId(context));
                            jsonObject.put("childAppId", ContextSdk.getChildId(context));
                            jsonObject.put("app_version", DeviceMetrics.getAppVersion(context));
                            jsonObject.put("app_package", DeviceMetrics.getAppPackage(context));
                            jsonObject.put("platform", "Android");
                            jsonObject.put("arch", Utility.getArch());
                            jsonObject.put("pv", Utility.getOsVersion());
                            // A fresh message id and both second and millisecond timestamps are
                            // generated on every attempt, including replays.
                            jsonObject.put("message_id", Utility.getUUIDv4MsgId());
                            jsonObject.put("timestamp", System.currentTimeMillis() / 1000);
                            jsonObject.put("mtimestamp", System.currentTimeMillis());
                            jsonObject.put("metrics", DeviceMetrics.getPrivateCustomData(context));
                        }else{
                            paramBuilder.append("app_id=");
                            paramBuilder.append(contextSdk.getAppId());
                            paramBuilder.append("&api_key=");
                            paramBuilder.append(contextSdk.getApiKey());
                            paramBuilder.append("&app_key=");
                            paramBuilder.append(contextSdk.getAppKey());
                            paramBuilder.append("&sdk_version=");
                            paramBuilder.append("SDK_v2.5.68");
                            paramBuilder.append("&sdk_i_version=");
                            paramBuilder.append(2568);
                            paramBuilder.append("&device_id=");
                            paramBuilder.append(Api.getDeviceId(context));
                            paramBuilder.append("&appuserid=");
                            paramBuilder.append(Api.getUserId(context));
                            paramBuilder.append("&android_id=");
                            paramBuilder.append(Api.getAndroidId(context));
                            paramBuilder.append("&childAppId=");
                            paramBuilder.append(ContextSdk.getChildId(context));
                            paramBuilder.append("&app_version=");
                            paramBuilder.append(DeviceMetrics.getAppVersion(context));
                            paramBuilder.append("&app_package=");
                            paramBuilder.append(DeviceMetrics.getAppPackage(context));
                            paramBuilder.append("&platform=");
                            paramBuilder.append("Android");
                            paramBuilder.append("&arch=");
                            paramBuilder.append(Utility.getArch());
                            paramBuilder.append("&pv=");
                            paramBuilder.append(Utility.getOsVersion());
                            paramBuilder.append("&message_id=");
                            paramBuilder.append(Utility.getUUIDv4MsgId());
                            paramBuilder.append("&timestamp=");
                            paramBuilder.append(System.currentTimeMillis() / 1000);
                            paramBuilder.append("&mtimestamp=");
                            paramBuilder.append(System.currentTimeMillis());
                            paramBuilder.append("&metrics=");
                            // In form mode, nested JSON values are URL encoded so that their
                            // characters cannot break the form string.
                            paramBuilder.append(Utility.urlEncodeContent(DeviceMetrics.getPrivateCustomData(context).toString()));
                        }
                        // hasData decides whether anything is sent at all; isValidRequest decides
                        // whether the new snapshots replace the saved baselines.
                        boolean isValidRequest = false;
                        boolean hasData = false;
                        JSONObject currentAppMetaData = null;
                        try {
                            // The full current snapshot is kept apart from the diff, so that after
                            // an accepted upload the whole snapshot, not just the changed keys,
                            // becomes the new baseline.
                            currentAppMetaData = buildBaseParams(context);
                            // A null or empty result means no app change since the last accepted
                            // upload, and appData is left out of the request.
                            JSONObject appData = getChangedAppMetaData(context, currentAppMetaData);
                            if (appData != null && appData.length() > 0) {
                                hasData = true;
                                if(ServerUrls.analyticsEnabled) {
                                    jsonObject.put("appData", appData);
                                } else {
                                    paramBuilder.append("&appData=");
                                    paramBuilder.append(Utility.urlEncodeContent(appData.toString()));
                                }
                            }
                        } catch (Throwable t) {
                            handleSDKException("SDK", t);
                        }
                        JSONObject currentDeviceMetaData = null;
                        JSONObject deviceData = null;
                        try {
                            currentDeviceMetaData = getDeviceMetaData(context);
                            // deviceData holds one of three things: only the changed keys; the
                            // whole snapshot when none was saved before; or null when nothing
                            // changed or the saved value could not be parsed.
                            deviceData = getChangedDeviceMetaData(context, currentDeviceMetaData);
                            try {
                                // Resend the push registration ids at most once a day
                                long lastFCMRegisterTime = PrefsStore.getLong("lastFCMRegisterTime", context);
                                // The saved time is in seconds, so 86400 is one day. Example: a
                                // saved value of 1000 and a current time of 87000 give 86000, so
                                // the extra keys are skipped; from 87400 on they are sent. A saved
                                // value of zero or below also opens the window.
                                if(lastFCMRegisterTime <= 0 ||
                                        ((System.currentTimeMillis()/1000) - lastFCMRegisterTime) >= 86400){
                                    // When nothing changed, deviceData is null and a new object
                                    // is created so these keys are still sent.
                                    if (deviceData == null) {
                                        deviceData = new JSONObject();
                                    }
                                    // fcmid, regid and userinfo are added only when their saved
                                    // strings are non-empty.
                                    String fcmId = PrefsStore.getString("lastFCMRegisterId", context);
                                    if(fcmId != null && fcmId.length() > 0) {
                                        // When no metadata was saved before, deviceData is the
                                        // same object as currentDeviceMetaData, so fcmid, regid,
                                        // userinfo and _custom also end up in the snapshot saved
                                        // after success.
                                        deviceData.put("fcmid", fcmId);
                                    }
                                    String regId = PrefsStore.getString("regid", context);
                                    if(regId != null && regId.length() > 0) {
                                        deviceData.put("regid", regId);
                                    }
                                    String userinfo = PrefsStore.getString("cacheUserInfoDataSet", context);
                                    if(userinfo != null && userinfo.length() > 0) {
                                        // userinfo is parsed as JSON. If parsing fails, the catch
                                        // below is reached, so _custom is not added on that run.
                                        deviceData.put("userinfo", new JSONObject(userinfo));
                                    }

                                    // _custom is added on every run inside the daily window,
                                    // whether or not the metadata changed.
                                    deviceData.put("_custom", DeviceMetrics.getPublicCustomData(context));
                                }
                            } catch (Throwable t){
                                handleSDKException("SDK", t);
                            }
                            // Either the metadata diff or the daily resend keys can make
                            // deviceData non-empty and mark the request as having data.
                            if (deviceData != null && deviceData.length() > 0) {
                                hasData = true;
                                if(ServerUrls.analyticsEnabled) {
                                    jsonObject.put("deviceData", deviceData);
                                } else {
                                    paramBuilder.append("&deviceData=");
                                    paramBuilder.append(Utility.urlEncodeContent(deviceData.toString()));
                                }
                            }
                        } catch (Throwable t){
                            handleSDKException("SDK", t);
                        }
                        // With no change and no daily resend due, no request is made and the saved
                        // snapshots stay as they are.
                        if (!hasData) return null;
                        if(ServerUrls.analyticsEnabled) {
                            // paramBuilder is still empty in JSON mode here, so it ends up holding
                            // exactly the serialized object.
                            paramBuilder.append(jsonObject.toString());
                        }
                        // When offline the task ends without saving anything, so the same diff is
                        // rebuilt and sent on a later tick.
                        if (!Utility.isNetWorking(context)) return null;
                        CommLayerConfig commLayerConfig = new CommLayerConfig(context);
                        String response = "";
                        if(ServerUrls.analyticsEnabled) {
                            Map<String, String> requestHeaders = new HashMap<>();
                            response = commLayerConfig.sendJsonRequest(requestHeaderBuilder.toString(), paramBuilder.toString(), requestHeaders);
                        }else {
                            response = commLayerConfig.sendFormRequest(requestHeaderBuilder.toString(), paramBuilder.toString(), null);
                        }
                        // A body is only parsed on 200, 204 or 400. It must also carry result
                        // equal to Success, ignoring case, so an empty 204 response is not treated
                        // as accepted.
                        if (commLayerConfig.getResponseCode() == 200 || commLayerConfig.getResponseCode() == 204 || commLayerConfig.getResponseCode() == 400) {
                            // PREPARE THE JSONOBJECT FROM RESPONSE
                            if (response != null && response.length() > 0) {
                                try {
                                    // A body that is not JSON is reported and leaves
                                    // isValidRequest false.
                                    JSONObject resultObj = new JSONObject(response);
                                    if (resultObj != null && resultObj.length() > 0) {
                                        String result = resultObj.optString("result");
                                        if (result != null && result.length() > 0) {
                                            isValidRequest = result.equalsIgnoreCase("Success");
                                        }
                                    }
                                } catch (Throwable e) {
                                    handleSDKException("SDK", e);
                                }
                            }
                        }
                        // Only an accepted upload moves the baselines forward. On any other
                        // outcome the next run diffs against the same old snapshot and resends the
                        // same changes.
                        if(isValidRequest){
                            PrefsStore.save("lastAppMetaDataSaved",
                                    currentAppMetaData.toString(), context);
                            PrefsStore.save("lastDeviceMetaDataSaved",
                                    currentDeviceMetaData.toString(), context);
                            // Saved in seconds to match the daily check above; lastHeartBeatEpoch
                            // below is saved in milliseconds.
                            PrefsStore.save("lastFCMRegisterTime",
                                    System.currentTimeMillis()/1000, context);
                            // optLong with -1 as the absent marker, so a heartbeat time is
                            // recorded only when the uploaded device payload contained hb.
                            if(deviceData != null
                                    && deviceData.optLong("hb", -1) != -1) {
                                PrefsStore.save("lastHeartBeatEpoch",
                                        System.currentTimeMillis(), context);
                            }
                        }
                    } catch (Throwable t){
                        handleSDKException("SDK", t);
                    }
                    return null;
                }
            });
            // Cleared right after submitTask returns, not from inside the task.
            putRequestRunning = false;
            loginfo("DoCominePutRequest - running end : "+pendingPutCount);
            // One counted call is replayed per submission, a second later. Example: with three
            // waiting calls, this submission leaves two and schedules a replay; that replay leaves
            // one, and the next leaves zero, giving three further submissions.
            if(pendingPutCount > 0) {
                pendingPutCount--;
                new CountDownTimer(1000, 1000) {
                    public void onTick(long millisecond) {
                    }

                    public void onFinish() {
                        doCombinePutRequest(context);
                    }
                }.start();
            }
        } catch (Throwable t) {
            handleSDKException("SDK", t);
        }
    }

    /**
     * Replays API calls cached in the ECachedApiCallsTbl table of UsageStore, in the order
     * queryTable returns them. Each record holds the HTTP method code in its first-install field,
     * the API type code in its last-update field and the request parameters in its package-name
     * field. A record is deleted once its request gets a 200, 204 or 400; any other status ends
     * the run and leaves the current and remaining records for a later tick.
     */
    private void sendCachedApiCalls(final Context context) {
        try {
            InstanceProvider.getInstance().getTaskExecutor().submitTask("sendCachedApiCalls", new Callable<Void>() {
                @Override
                public Void call() {
                    // Set once an initialize record has been handled in this run; any later
                    // initialize records are then deleted without being sent.
                    boolean shouldRetry = false;
                    try {
                        // When there is no context or no network, nothing is read or deleted.
                        if (context == null || !Utility.isNetWorking(context)) return null;
                        UsageStore usageStore = UsageStore.getInstance(context);
                        List<UsageRecord> cachedApiRecordList = usageStore.queryTable(UsageStore.UsageTable.ECachedApiCallsTbl, 0, "");
                        if (cachedApiRecordList != null && cachedApiRecordList.size() > 0) {
                            for (UsageRecord usageRecord : cachedApiRecordList) {
                                if (usageRecord == null) continue;
                                long urlType = usageRecord.getFirstInstall();
                                long apiType = usageRecord.getLastUpdate();
                                String serverUrl = "";
                                String sResponse = "";
                                CommLayerConfig commLayerConfig = new CommLayerConfig(context);
                                // Only GET-coded records are sent. Other records go straight to
                                // the status check below with a CommLayerConfig that has sent
                                // nothing.
                                if (urlType == HttpMethod.GET_UrlType.getCode()) {
                                    if (apiType == ApiType.FRST_INITIALIZE_API.getCode()) {
                                        serverUrl = ServerUrls.primaryUrl + "/i/V1/initialize?";
                                        if(shouldRetry) {
                                            usageStore.deleteRecord(usageRecord);
                                            continue;
                                        }
                                        // After an earlier successful registration, a cached
                                        // initialize call is deleted instead of sent, and
                                        // shouldRetry makes later ones in this run go the same
                                        // way.
                                        boolean deviceFirstRegister = PrefsStore.getBoolean("deviceFirstRegister", context);
                                        if(deviceFirstRegister){
                                            usageStore.deleteRecord(usageRecord);
                                            shouldRetry = true;
                                            continue;
                                        }
                                    } else if(apiType == ApiType.CMP_REPORTAPI.getCode()){
                                        serverUrl = ServerUrls.primaryUrl + "/i/V1/campaigns/bulkResponse?";
                                    }
                                    String sParam = usageRecord.getPackageName();
                                    if (sParam != null && sParam.length() > 0) {
                                        try{
                                            ContextSdk contextSdk = new ContextSdk(context);
                                            // A parameter string containing device_id= is sent
                                            // unchanged. Any other string is parsed as JSON, and
                                            // its empty identity fields are filled from the
                                            // current SDK state; if parsing fails, the original
                                            // string is sent as is.
                                            if(!sParam.contains("device_id=")){
                                                JSONObject originalParam = new JSONObject(sParam);
                                                String appKey = originalParam.optString("app_key");
                                                if(appKey == null || appKey.length() <= 0) {
                                                    originalParam.put("app_key", contextSdk.getAppKey());
                                                }
                                                String appId = originalParam.optString("app_id");
                                                if(appId == null || appId.length() <= 0) {
                                                    originalParam.put("app_id", contextSdk.getAppId());
                                                }
                                                String apiKey = originalParam.optString("api_key");
                                                if(apiKey == null || apiKey.length() <= 0) {
                                                    originalParam.put("api_key", contextSdk.getApiKey());
                                                }
                                                String appuserid = originalParam.optString("appuserid");
                                                if(appuserid == null || appuserid.length() <= 0) {
                                                    originalParam.put("appuserid", Api.getUserId(context));
                                                }
                                                String device_id = originalParam.optString("device_id");
                                                if(device_id == null || device_id.length() <= 0) {
                                                    originalParam.put("device_id", Api.getDeviceId(context));
                                                }
                                                String android_id = originalParam.optString("android_id");
                                                if(android_id == null || android_id.length() <= 0) {
                                                    originalParam.put("android_id", Api.getAndroidId(context));
                                                }
                                                sParam = originalParam.toString();
                                            }
                                        }catch (Throwable t){
                                            handleSDKException("SDK", t);
                                        }
                                        try {
                                            loginfo("Nimbus Sending CachedRequest : serverUrl");
                                            Map<String, String> requestHeaders = new HashMap<>();
                                            // Cached calls are sent with sendJsonRequest whatever
                                            // the value of analyticsEnabled.
                                            sResponse = commLayerConfig.sendJsonRequest(serverUrl, sParam, requestHeaders);
                                        } catch (Throwable t) {
                                            loginfo("exception in Nimbus Sending CachedRequest "+t);
                                        }
                                    }else{
                                        // A record with no parameters is deleted without a
                                        // request.
                                        usageStore.deleteRecord(usageRecord);
                                    }
                                }
                                // A status other than 200, 204 or 400 returns from the whole task,
                                // so this record and the ones after it wait for the next tick.
                                if (commLayerConfig.getResponseCode() != 200 && commLayerConfig.getResponseCode() != 204 && commLayerConfig.getResponseCode() != 400) return null;
                                // A reachable initialize response marks the device as
                                // first-registered even when result is not success. user_id is
                                // stored only when result is success and user_id is non-empty.
                                if (apiType == ApiType.FRST_INITIALIZE_API.getCode()) {
                                    try{
                                        PrefsStore.save("deviceFirstRegister", true, context);
                                        try {
                                            JSONObject respObj = new JSONObject(sResponse);
                                            String sResult = respObj.optString("result");
                                            if(sResult != null && sResult.equalsIgnoreCase("success")) {
                                                String deviceServerUserId = respObj.optString("user_id", "");
                                                if(deviceServerUserId != null && deviceServerUserId.length() > 0){
                                                    PrefsStore.save("deviceServerUserId", deviceServerUserId, context);
                                                }
                                            }
                                        }catch (Throwable t){
                                            handleSDKException("SDK", t);
                                        }
                                    }catch (Throwable t){
                                        handleSDKException("SDK", t);
                                        shouldRetry = true;
                                        continue;
                                    }
                                    // Set after handling, so later initialize records in this run
                                    // are deleted unsent.
                                    shouldRetry = true;
                                }
                                try {
                                    usageStore.deleteRecord(usageRecord);
                                } catch (Throwable t) {
                                    handleSDKException("SDK", t);
                                }
                            }
                        }
                    } catch (Throwable t) {
                        handleSDKException("SDK", t);
                    }
                    return null;
                }
            });
            Runtime.getRuntime().gc();
        } catch (Throwable t) {
            handleSDKException("SDK", t);
        }
    }

    /**
     * Inserts this package name into several handset-specific content providers. Each insert is in
     * its own try, so a provider that is absent or refuses the insert does not stop the others.
     */
    private void addWhitelistEntries(Context context){
        // ADD THIS APP INTO THE WHITELIST OF THE BATTERY OPTIMIZATION OF VIVO HANDSETS
        // Start VIVO Handset Whitelisting
        try {
            ContentValues values = new ContentValues();
            ContentResolver resolver = context.getContentResolver();
            values.put("pkgname", context.getPackageName());
            resolver.insert(Uri.parse("content://com.iqoo.secure.provider.secureprovider/forbidbgstartappslist"), values);
        }catch (Throwable t){
            handleSDKException("SDK", t);
        }
        // End Vivo Handset Whitelisting
        // START POWER APP MANAGEMENT FOR HUAWEI
        try {
            ContentValues values = new ContentValues();
            ContentResolver resolver = context.getContentResolver();
            values.put("package_name", context.getPackageName());
            resolver.insert(Uri.parse("content://com.huawei.android.batteryspriteprovider/forbiddenapps"), values);
        }catch (Throwable t){
            handleSDKException("SDK", t);
        }
        // STOP POWER APP MANAGEMENT FOR HUAWEI

        // START PROTECTED APP MANAGEMENT FOR HUAWEI
        try {
            ContentValues values = new ContentValues();
            ContentResolver resolver = context.getContentResolver();
            values.put("package_name", context.getPackageName());
            resolver.insert(Uri.parse("content://com.huawei.android.batteryspriteprovider/startupallowapps"), values);
        }catch (Throwable t){
            handleSDKException("SDK", t);
        }
        // STOP PROTECTED APP MANAGEMENT FOR HUAWEI

        // Start XIAOMI Handset Whitelisting
        try {
            ContentValues values = new ContentValues();
            ContentResolver resolver = context.getContentResolver();
            values.put("pkgName", context.getPackageName());
            values.put("isAllowStartByWakePath", true);
            resolver.insert(Uri.parse("content://com.lbe.security.miui.permmgr/update/wakepath/whitelist"), values);
        }catch (Throwable t){
            handleSDKException("SDK", t);
        }
        // End Xiaomi Handset Whitelisting
        // Whitelist the current app for user 0
        try {
            ContentValues values = new ContentValues();
            ContentResolver resolver = context.getContentResolver();
            values.put("pkgName", context.getPackageName());
            values.put("isAllowStartByWakePath", true);
            resolver.insert(Uri.parse("content://0@com.lbe.security.miui.permmgr/update/wakepath/whitelist"), values);
        }catch (Throwable t){
            handleSDKException("SDK", t);
        }
    }

    /**
     * Fetches remote configuration from apiConfigUrl, which comes from the getConfigUrl field of a
     * GET response. The result array lists version entries. If this SDK's version is listed, the
     * context is stopped and the URL saved; otherwise Utility.DisableSDK is called with false. The
     * other keys are optional and applied one by one. The synchronized modifier covers only the
     * submission of the task.
     */
    public static synchronized void getConfigRequest(String apiConfigUrl,
                                                     final Context context,
                                                     final ContextSdk contextSdk) {
        InstanceProvider.getInstance().getTaskExecutor().submitTask("getConfigRequest", new Callable<Void>() {
            @Override
            public Void call() {
                try {
                    StringBuilder paramBuilder = new StringBuilder();
                    JSONObject jsonObject = new JSONObject();
                    if(ServerUrls.analyticsEnabled) {
                        jsonObject.put("app_id", contextSdk.getAppId());
                        jsonObject.put("api_key", contextSdk.getApiKey());
                        jsonObject.put("app_key", contextSdk.getAppKey());
                        jsonObject.put("p", "Android");
                    }else{
                        paramBuilder.append("app_id=");
                        paramBuilder.append(contextSdk.getAppId());
                        paramBuilder.append("&api_key=");
                        paramBuilder.append(contextSdk.getApiKey());
                        paramBuilder.append("&app_key=");
                        paramBuilder.append(contextSdk.getAppKey());
                        paramBuilder.append("&p=");
                        paramBuilder.append("Android");
                    }

                    // In JSON mode the body is only the serialized object, as paramBuilder is
                    // still empty.
                    if(ServerUrls.analyticsEnabled) {
                        paramBuilder.append(jsonObject.toString());
                    }
                    if (!Utility.isNetWorking(context)) return null;
                    CommLayerConfig commLayerConfig = new CommLayerConfig(context);
                    Map<String, String> headers = new HashMap<>();
                    String response = "";
                    if(ServerUrls.analyticsEnabled) {
                        response = commLayerConfig.fetchJsonConfig(apiConfigUrl, paramBuilder.toString(), headers, false);
                    } else {
                        response = commLayerConfig.fetchFormConfig(apiConfigUrl, paramBuilder.toString(), headers, false);
                    }
                    if (commLayerConfig.getResponseCode() == 200 || commLayerConfig.getResponseCode() == 204 || commLayerConfig.getResponseCode() == 400) {
                        // PREPARE THE JSONOBJECT FROM RESPONSE
                        if (response != null && response.length() > 0) {
                            try {
                                JSONObject resultObj = new JSONObject(response);
                                if (resultObj != null && resultObj.length() > 0) {
                                    // getJSONArray throws when result is missing or is not an
                                    // array. The catch below then only logs, and none of the later
                                    // keys in this response are applied.
                                    JSONArray versionList = resultObj.getJSONArray("result");
                                    List<String> verList = new ArrayList<>();
                                    for (int i = 0; i < versionList.length(); i++) {
                                        JSONObject obj = versionList.getJSONObject(i);
                                        // An entry without v adds an empty string to the list.
                                        String verNo = obj.optString("v");
                                        verList.add(verNo);
                                    }
                                    // Exact string comparison with getVersion() against every
                                    // listed entry.
                                    if (verList.contains(getVersion())) {
                                        Api.stopContext(context);
                                        loginfo("getConfigCheck : sdk stop " + apiConfigUrl);
                                        PrefsStore.save("configUrl", apiConfigUrl, context);
                                    } else {
                                        Utility.DisableSDK(false, context);
                                    }
                                    // The key is matched exactly as written. A non-empty value
                                    // replaces ServerUrls.primaryUrl for every request built
                                    // afterwards in this process; it is not saved to PrefsStore
                                    // here.
                                    String resultBaseUrl = resultObj.optString("baseURl");
                                    if(resultBaseUrl != null && resultBaseUrl.length() > 0 ) {
                                        ServerUrls.primaryUrl = resultBaseUrl;
                                    }
                                    // has() is checked first, so a missing debug key leaves the
                                    // stored mode unchanged instead of resetting it to false.
                                    if(resultObj.has("debug")) {
                                        boolean isDebugMode = resultObj.optBoolean("debug");
                                        PrefsStore.save(PrefsStore.DEBUGMODE, isDebugMode, context);
                                    }

                                    if(resultObj.has("_timeout")) {
                                        // optInt returns 0 when the value cannot be read as a
                                        // number, and that 0 is passed on to setSessionTimeout.
                                        int sessiontimeout = resultObj.optInt("_timeout");
                                        ContextSdk.setSessionTimeout(sessiontimeout, context);
                                    }

                                    if(resultObj.has("ai")) {
                                        String aiAction = resultObj.optString("ai");
                                        // Values other than s, r and d fall through the switch and
                                        // change nothing.
                                        switch (aiAction)
                                        {
                                            case "s":
                                                ContextSdk.suspendInApp(context);
                                                break;
                                            case "r":
                                                ContextSdk.resumeInApp(context);
                                                break;
                                            case "d":
                                                ContextSdk.discardInApp(context);
                                                break;
                                        }
                                    }

                                    // Each optional key has its own try, so a bad value does not
                                    // stop the keys after it.
                                    try {
                                        if (resultObj.has("ev_api_key")) {
                                            String evApiKey = resultObj.optString("ev_api_key", "");
                                            if(evApiKey !=null && evApiKey.length() > 0){
                                                   PrefsStore.save(PrefsStore.EV_API_KEY, evApiKey, context );
                                            }
                                        }
                                    } catch (Throwable t) {
                                        handleSDKException("SDK", t);
                                    }

                                    try {
                                        if(resultObj.has("session_events")) {
                                            boolean eventTracking = resultObj.optBoolean("session_events", false);
                                            PrefsStore.save(PrefsStore.EVENT_TRACKING_ENABLED, eventTracking, context);
                                        }
                                    } catch (Throwable t) {
                                        handleSDKException("SDK", t);
                                    }
                                }
                            } catch (Throwable e) {
                                loginfo("Exception : "+e.getLocalizedMessage());
                            }
                        }
                    }
                } catch (Throwable t){
                    handleSDKException("SDK", t);
                }
                return null;
            }
        });
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            // Saved first, in milliseconds, before any step that could fail.
            PrefsStore.save("appLastTickedTime", System.currentTimeMillis(), context);
            addWhitelistEntries(context);
            Api.handlePhoneRestartState(context);
            // The GET runs on its own thread, so the steps after it here do not wait for its
            // request.
            doCombineGetRequest(context);
            // EXECUTE THE GEOFENCE HANDLER
            try {
                Api.getInstance().getGeofenceHandler().processGeofences();
            } catch (Throwable t) {
                handleSDKException("SDK", t);
            }
            // END GEOFENCE HANDLER
            // START INTEREST COLLECTER
            try {
                InterestCollector collector = new InterestCollector(context);
                collector.startInterest();
            } catch (Throwable t) {
                handleSDKException("SDK", t);
            }
            // EXECUTE THE doCombinePutRequest()
            try {
                doCombinePutRequest(context);
            } catch (Throwable t) {
                handleSDKException("SDK", t);
            }
            // END
            try {
                // The TIME profile attribute name is passed as the value of the dispatched rule
                // event.
                String key = ProfileAttribute.TIME.toString();
                Api.getInstance().dispatchRuleEvent("votingmgr_already_voted", "votingmgr_voting_type",
                        key);
            } catch (Throwable t) {
                handleSDKException("SDK", t);
            }
            // SEND ANY CACHED API REQUEST
            try {
                // The application context is handed to the queued replay task, which holds it
                // beyond this call.
                sendCachedApiCalls(context.getApplicationContext());
            } catch (Throwable t) {
                handleSDKException("SDK", t);
            }

            SessionTracker.sendAppInfo(context.getApplicationContext());
            // Flush the pending events
            EventManager.getInstance(context.getApplicationContext()).flushEvents();
        } catch (Throwable t) {
            handleSDKException("SDK", t);
        }
    }

    /**
     * Returns the part of changedData that differs from the snapshot saved under
     * lastAppMetaDataSaved, as computed by compareJsonObjects. With no saved snapshot, or an empty
     * one, it returns the caller's own object unchanged. It returns null when the diff is empty or
     * the saved value fails to parse, and an empty object if the outer try throws.
     */
    private static JSONObject getChangedAppMetaData(Context context, JSONObject changedData){
        JSONObject newData = new JSONObject();
        boolean hasChanged = true;
        try {
            String previousValue = PrefsStore.getString("lastAppMetaDataSaved", context);
            if (previousValue != null && previousValue.length() > 0) {
                try {
                    JSONObject prevObj = new JSONObject(previousValue);
                    if (prevObj != null && prevObj.length() > 0) {
                        changedData = compareJsonObjects(prevObj, changedData);
                        if (changedData == null || changedData.length() <= 0) {
                            hasChanged = false;
                        }
                    }
                }catch (Throwable t){
                    // A saved snapshot that fails to parse is treated as no change rather than as
                    // a full resend.
                    handleSDKException("SDK", t);
                    hasChanged = false;
                }
            }
            if(!hasChanged) return null;
            newData = changedData;
        }catch (Throwable t){
            handleSDKException("SDK", t);
        }
        return newData;
    }

    /**
     * Same rules as getChangedAppMetaData, applied to the device snapshot saved under
     * lastDeviceMetaDataSaved. A null current snapshot with no saved one comes back as null.
     */
    private static JSONObject getChangedDeviceMetaData(Context context, JSONObject changedData){
        JSONObject newData = new JSONObject();
        boolean hasChanged = true;
        try {
            String previousValue = PrefsStore.getString("lastDeviceMetaDataSaved", context);
            if (previousValue != null && previousValue.length() > 0) {
                try {
                    JSONObject prevObj = new JSONObject(previousValue);
                    if (prevObj != null && prevObj.length() > 0) {
                        changedData = compareJsonObjects(prevObj, changedData);
                        if (changedData == null || changedData.length() <= 0) {
                            hasChanged = false;
                        }
                    }
                }catch (Throwable t){
                    handleSDKException("SDK", t);
                    hasChanged = false;
                }
            }
            if(!hasChanged) return null;
            newData = changedData;
        }catch (Throwable t){
            handleSDKException("SDK", t);
        }
        return newData;
    }

    /**
     * Convenience overload with no callback, split value 0, competingAppEnabled false, and no
     * inbox query or listener. The request therefore asks for competing apps, active campaigns and
     * transactional campaigns.
     */
    public static void doCombineGetRequest(final Context context,
                                           String compaignID,
                                           String action,
                                           String splitTestId) {
        doCombineGetRequest(context, compaignID, action, splitTestId, null, 0, false, null, null);
    }

    /**
     * Pulls app and user data. The guards mirror the PUT: SDK enabled, device id present, device
     * registered with bounded retries, and no GET being submitted. The request carries identity
     * fields, profile and pull times, an optional campaign command and an optional inbox query. A
     * reachable response is handled key by key, each in its own try: config URL, competing apps,
     * user profile, inbox, active campaigns, transactional pushes and screen-time list.
     */
    public static void doCombineGetRequest(final Context context,
                                           final String compaignID,
                                           final String action,
                                           final String splitTestId,
                                           final IFenraNexSuccessCallback pendingComm,
                                           final int splitIdIntValue,
                                           final boolean competingAppEnabled,
                                           final JSONObject aiQuery,
                                           final InboxResultListener inboxListener) {
        if(!Utility.isSDKEnable(context)) return;
        try {
            // The callback is stored in the static InboxWorker.successCallback, which all calls
            // share. A later non-null callback replaces it, and a null one leaves the previous
            // callback in place.
            if(pendingComm != null) {
                InboxWorker.successCallback = pendingComm;
                loginfo("doCombine: callback assigned to InboxWorker");
            }
            String deviceId = Api.getDeviceId(context);
            if (deviceId == null || deviceId.length() <= 0) {
                // The handler is bound to the main Looper, so this retry path works from any
                // calling thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // The retry goes through the one-argument overload, so this call's
                        // campaign id, action, callback, query and listener are not carried into
                        // it.
                        doCombineGetRequest(context);
                    }
                }, 1000);
                getRequestRunning = false;
                loginfo("DoComineGetRequest - null did reschedule");
                return;
            }
            if (!Api.isDeviceRegistered(context)) {
                // The fourth unregistered call resets the counter and returns without
                // rescheduling; the next such call starts counting from one again.
                getRetryCount++;
                if(getRetryCount > 3) {
                    loginfo("DoCombinePutRequest - not-registered did retried");
                    getRetryCount = 0;
                    return;
                }
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    public void run() {
                        loginfo("DoComineGetRequest - not-registered did reschedule : getApp");
                        doCombineGetRequest(context);
                    }
                }, 1000);
                getRequestRunning = false;
                loginfo("DoComineGetRequest - not-registered did reschedule");
                return;
            }
            if(getRequestRunning) {
                loginfo("DoComineGetRequest - allready running");
                return;
            }
            getRequestRunning = true;
            InstanceProvider.getInstance().getTaskExecutor().submitTask("doCombineGetRequest", new Callable<Void>() {
                public Void call() {
                    try {
                        loginfo("DoComineGetRequest - running start");
                        if (InboxWorker.successCallback != null) {
                            loginfo("doInBack: successCallback is not null");
                        }
                        ContextSdk contextSdk = new ContextSdk(context);
                        StringBuilder requestHeaderBuilder = new StringBuilder();
                        StringBuilder paramBuilder = new StringBuilder();
                        requestHeaderBuilder.append(ServerUrls.primaryUrl);
                        requestHeaderBuilder.append("/o/appusers/getAppAndUserData?");
                        JSONObject jsonObject = new JSONObject();
                        if(ServerUrls.analyticsEnabled) {
                            jsonObject.put("app_id", contextSdk.getAppId());
                            jsonObject.put("api_key", contextSdk.getApiKey());
                            jsonObject.put("app_key", contextSdk.getAppKey());
                            jsonObject.put("sdk_version", "SDK_v2.5.68");
                            jsonObject.put("sdk_i_version", 2568);
                            jsonObject.put("device_id", Api.getDeviceId(context));
                            jsonObject.put("appuserid", Api.getUserId(context));
                            jsonObject.put("android_id", Api.getAndroidId(context));
                            jsonObject.put("childAppId", ContextSdk.getChildId(context));
                            jsonObject.put("app_version", DeviceMetrics.getAppVersion(context));
                            jsonObject.put("app_package", DeviceMetrics.getAppPackage(context));
                            jsonObject.put("platform", "Android");
                            jsonObject.put("arch", Utility.getArch());
                            jsonObject.put("pv", Utility.getOsVersion());
                            jsonObject.put("message_id", Utility.getUUIDv4MsgId());
                            // userId is sent only when non-empty, while appuserid above comes from
                            // Api.getUserId and is sent in every request.
                            if(ContextSdk.getUserId(context) != null && ContextSdk.getUserId(context).length() > 0) {
                                jsonObject.put("userId", ContextSdk.getUserId(context));
                            }
                        }else{
                            paramBuilder.append("app_id=");
                            paramBuilder.append(contextSdk.getAppId());
                            paramBuilder.append("&api_key=");
                            paramBuilder.append(contextSdk.getApiKey());
                            paramBuilder.append("&app_key=");
                            paramBuilder.append(contextSdk.getAppKey());
                            paramBuilder.append("&sdk_version=");
                            paramBuilder.append("SDK_v2.5.68");
                            paramBuilder.append("&sdk_i_version=");
                            paramBuilder.append(2568);
                            paramBuilder.append("&device_id=");
                            paramBuilder.append(Api.getDeviceId(context));
                            paramBuilder.append("&appuserid=");
                            paramBuilder.append(Api.getUserId(context));
                            paramBuilder.append("&android_id=");
                            paramBuilder.append(Api.getAndroidId(context));
                            paramBuilder.append("&childAppId=");
                            paramBuilder.append(ContextSdk.getChildId(context));
                            paramBuilder.append("&app_version=");
                            paramBuilder.append(DeviceMetrics.getAppVersion(context));
                            paramBuilder.append("&app_package=");
                            paramBuilder.append(DeviceMetrics.getAppPackage(context));
                            paramBuilder.append("&platform=");
                            paramBuilder.append("Android");
                            paramBuilder.append("&arch=");
                            paramBuilder.append(Utility.getArch());
                            paramBuilder.append("&pv=");
                            paramBuilder.append(Utility.getOsVersion());
                            paramBuilder.append("&message_id=");
                            paramBuilder.append(Utility.getUUIDv4MsgId());
                            if(ContextSdk.getUserId(context) != null && ContextSdk.getUserId(context).length() > 0) {
                                paramBuilder.append("&userId=");
                                paramBuilder.append(ContextSdk.getUserId(context));
                            }
                        }
                        try {
                            boolean userProfileEnabled = ContextSdk.isUserProfileEnabled(context);
                            // lastUserProfilePullTime is sent only when positive. Otherwise JSON
                            // mode puts null, which JSONObject.put treats as removing the key,
                            // while form mode sends the text null.
                            if(ServerUrls.analyticsEnabled) {
                                jsonObject.put("userProfile", userProfileEnabled);
                                if(ContextSdk.lastUserPullTime(context) > 0) {
                                    jsonObject.put("lastUserProfilePullTime", ContextSdk.lastUserPullTime(context));
                                }else{
                                    jsonObject.put("lastUserProfilePullTime", null);
                                }
                            }else{
                                paramBuilder.append("&userProfile=");
                                paramBuilder.append(userProfileEnabled);
                                if(ContextSdk.lastUserPullTime(context) > 0) {
                                    paramBuilder.append("&lastUserProfilePullTime=");
                                    paramBuilder.append(ContextSdk.lastUserPullTime(context));
                                }else{
                                    paramBuilder.append("&lastUserProfilePullTime=");
                                    paramBuilder.append("null");
                                }
                            }
                        } catch (Throwable t){
                            handleSDKException("SDK", t);
                        }
                        try {
                            if(ServerUrls.analyticsEnabled) {
                                // The flag is inverted: competingAppEnabled true sends
                                // competingApps false in both modes.
                                if( competingAppEnabled) {
                                    jsonObject.put("competingApps", false);
                                }else{
                                    jsonObject.put("competingApps", true);
                                }
                            } else {
                                paramBuilder.append(competingAppEnabled ? "&competingApps=false" : "&competingApps=true");
                            }
                        } catch (Throwable t){
                            handleSDKException("SDK", t);
                        }
                        try {
                            if(ServerUrls.analyticsEnabled) {
                                // In JSON mode activeCampaigns is true whatever the flag; the form
                                // branch sends the inverse of competingAppEnabled.
                                jsonObject.put("activeCampaigns", true);
                            }else{
                                paramBuilder.append(competingAppEnabled ? "&activeCampaigns=false" : "&activeCampaigns=true");
                            }
                            long lastpulltime = PrefsStore.getLong(
                                    "lastCampaignPullTime", context);
                            // -1 is read as no saved campaign pull time. JSON mode then sends the
                            // string null, and form mode the text null.
                            if (lastpulltime != -1) {
                                if(ServerUrls.analyticsEnabled) {
                                    jsonObject.put("lastPullTime", lastpulltime);
                                }else{
                                    paramBuilder.append("&lastPullTime=");
                                    paramBuilder.append(lastpulltime);
                                }
                            }else{
                                if(ServerUrls.analyticsEnabled) {
                                    jsonObject.put("lastPullTime", "null");
                                }else{
                                    paramBuilder.append("&lastPullTime=");
                                    paramBuilder.append("null");
                                }
                            }
                            if(ServerUrls.analyticsEnabled) {
                                jsonObject.put("currentTime", System.currentTimeMillis());
                            }else{
                                paramBuilder.append("&currentTime=");
                                paramBuilder.append(System.currentTimeMillis());
                            }
                            // A campaign command is added only for a non-empty campaign id, as a
                            // one-element array holding action and cid.
                            if (compaignID != null && compaignID.length() > 0) {
                                try {
                                    JSONArray commands = new JSONArray();
                                    JSONObject cmdStr = new JSONObject();
                                    cmdStr.put("action", action);
                                    cmdStr.put("cid", compaignID);
                                    commands.put(cmdStr);
                                    if(ServerUrls.analyticsEnabled) {
                                        jsonObject.put("command", commands);
                                    }else{
                                        paramBuilder.append("&command=");
                                        paramBuilder.append(Utility.urlEncodeContent(commands.toString()));
                                    }
                                } catch (Throwable t) {
                                    handleSDKException("SDK", t);
                                }
                            }
                        } catch (Throwable t) {
                            handleSDKException("SDK", t);
                        }
                        try {
                            if(ServerUrls.analyticsEnabled) {
                                if(competingAppEnabled) {
                                    jsonObject.put("activeTransactional", false);
                                }else{
                                    jsonObject.put("activeTransactional", true);
                                }
                            }else{
                                paramBuilder.append(competingAppEnabled ? "&activeTransactional=false" : "&activeTransactional=true");
                            }
                            long lastTranpulltime = PrefsStore.getLong("lastTransactionalPullTime", context);
                            // With no saved transactional pull time, the current time in
                            // milliseconds is sent in its place.
                            if(lastTranpulltime == -1){
                                lastTranpulltime = System.currentTimeMillis();
                            }
                            if(ServerUrls.analyticsEnabled){
                                jsonObject.put("lastTPullTime", lastTranpulltime);
                            }else{
                                paramBuilder.append("&lastTPullTime=");
                                paramBuilder.append(lastTranpulltime);
                            }
                        } catch (Throwable t) {
                            handleSDKException("SDK", t);
                        }

                        try {
                            if(ServerUrls.analyticsEnabled){
                                // Inbox data is requested on every GET.
                                jsonObject.put("inboxData", true);
                            }else{
                                paramBuilder.append("&inboxData=true");
                            }
                        } catch (Throwable t) {
                            handleSDKException("SDK", t);
                        }

                        try {
                            // The inbox query built by the query overload is sent only when it has
                            // at least one key.
                            if(aiQuery !=null && aiQuery.length() > 0){
                                if(ServerUrls.analyticsEnabled){
                                    jsonObject.put("ai_query", aiQuery);
                                }else{
                                    paramBuilder.append("&ai_query=" + Utility.urlEncodeContent(aiQuery.toString()));
                                }
                            }
                        } catch (Throwable t) {
                            handleSDKException("SDK", t);
                        }

                        if(ServerUrls.analyticsEnabled) {
                            paramBuilder.append(jsonObject.toString());
                        }
                        // When offline, notifyCallback is called with false and no request is
                        // made.
                        if (!Utility.isNetWorking(context)) {
                            InboxWorker.notifyCallback(false);
                            return null;
                        }
                        CommLayerConfig commLayerConfig = new CommLayerConfig(context);
                        String response = "";
                        if(ServerUrls.analyticsEnabled) {
                            Map<String, String> requestHeaders = new HashMap<>();
                            response = commLayerConfig.sendJsonRequest(requestHeaderBuilder.toString(), paramBuilder.toString(), requestHeaders);
                        }else{
                            response = commLayerConfig.sendFormRequest(requestHeaderBuilder.toString(), paramBuilder.toString(), null);
                        }
                        if (commLayerConfig.getResponseCode() == 200 || commLayerConfig.getResponseCode() == 204 || commLayerConfig.getResponseCode() == 400) {
                            // PREPARE THE JSONOBJECT FROM RESPONSE
                            if (response != null && response.length() > 0) {
                                try {
                                    JSONObject resultObj = new JSONObject(response);
                                    if (resultObj != null && resultObj.length() > 0) {
                                        // A non-empty getConfigUrl starts getConfigRequest with
                                        // that URL, which can stop the context or replace
                                        // primaryUrl for later requests.
                                        String configUrl = resultObj.optString("getConfigUrl");
                                        if (configUrl != null && configUrl.length() > 0) {
                                            // EXECUTE THE getConfigurations
                                            getConfigRequest(configUrl, context, contextSdk);
                                            // END
                                        }
                                        // START COMPEING APP BLOCK
                                        try {
                                            JSONArray compApps = resultObj.optJSONArray("competingApps");
                                            if (compApps != null && compApps.length() > 0) {
                                                // A missing or empty list leaves the last saved
                                                // competing-app list in place.
                                                PrefsStore.save("competingAppLastRecv",
                                                        compApps.toString(), context);
                                            }
                                        } catch (Throwable t) {
                                            handleSDKException("SDK", t);
                                        }
                                        // END
                                        try {
                                            // The profile array goes to ProfileSyncHandler as a
                                            // string, and referrer attribution is processed right
                                            // after it on the same handler.
                                            JSONArray userProfileStatement = resultObj.optJSONArray("userProfile");
                                            if(userProfileStatement != null && userProfileStatement.length() > 0){
                                                ProfileSyncHandler handler = new ProfileSyncHandler(context);
                                                handler.processSyncResponse(userProfileStatement.toString());
                                                handler.processReferrerAttribution();
                                            }
                                        } catch (Throwable t){
                                            handleSDKException("SDK", t);
                                        }

                                        // START INBOX BLOCK
                                        try {
                                            JSONArray inbox = resultObj.optJSONArray("InboxData");
                                            if (inbox != null && inbox.length() > 0) {
                                                // The raw array is saved before InboxWorker is built
                                                // from it. The listener then receives the list
                                                // ContextSdk.getInboxMessage returns for argument 1;
                                                // if that list is null, the listener gets neither
                                                // success nor failure.
                                                PrefsStore.save("saveMessageData",
                                                        inbox.toString(), context);
                                                InboxWorker worker = new InboxWorker(inbox, context);
                                                List<String> msgIdList = new ArrayList<>();
                                                List<FenraNexInboxMessage> allMsgList = ContextSdk.getInboxMessage(1, context);
                                                if(allMsgList != null && inboxListener != null) {
                                                    inboxListener.onSuccess(allMsgList);
                                                }
                                            }else{
                                                // A missing or empty inbox array reports failure
                                                // through notifyCallback; the listener is not called
                                                // in that case.
                                                InboxWorker.notifyCallback(false);
                                            }
                                        }catch (Throwable t){
                                            InboxWorker.notifyCallback(false);
                                            handleSDKException("SDK", t);
                                            if (inboxListener != null) {
                                                inboxListener.onFailure(t.getMessage());
                                            }
                                        }

                                        // END INBOX BLOCK
                                        // START ACTIVECAMPAIGN BLOCK
                                        try {
                                            boolean appIdMatched = true;
                                            // Without _appid the response is accepted. With it, an
                                            // empty value or one that differs from the configured
                                            // app id (ignoring case) skips both gfre and the
                                            // active campaigns.
                                            if (resultObj.has("_appid")) {
                                                String distAppId = resultObj.optString("_appid");
                                                String realAppId = contextSdk.getAppId();
                                                if (distAppId == null || distAppId.length() <= 0
                                                        || !distAppId.equalsIgnoreCase(realAppId)) {
                                                    loginfo("appId is not matched");
                                                    appIdMatched = false;
                                                }
                                            }
                                            if (appIdMatched) {
                                                JSONObject gfre = resultObj.optJSONObject("gfre");
                                                if (gfre != null && gfre.length() > 0) {
                                                    new ConnectionChecker().applyConfig(gfre, context);
                                                }
                                                JSONArray activeCamp = resultObj.optJSONArray("activeCampaigns");
                                                if (activeCamp != null && activeCamp.length() > 0) {
                                                    ServerCommandProcessor cmdProcessor = new ServerCommandProcessor(null, context);
                                                    // action comes from the caller. An action containing
                                                    // atrisk or funnel sends the campaigns to that
                                                    // processor only; just the default path builds a
                                                    // Campaign, checks triggers and dispatches the
                                                    // context change event.
                                                    if (action.contains("atrisk")) {
                                                        cmdProcessor.processAtRiskCommands(activeCamp.toString());
                                                    }else if(action.contains("funnel")){
                                                        cmdProcessor.processFunnelCommands(activeCamp.toString());
                                                    }else {
                                                        cmdProcessor.processCommands(activeCamp.toString());
                                                        Campaign campaign = new Campaign(resultObj.toString(), context);
                                                        campaign.checkTriggerStatus(contextSdk.getCurrentContext(), context);
                                                        Api.getInstance().dispatchRuleEvent("rulemgr_context_change_event", "rulemgr_context_change_type",
                                                                ProfileAttribute.EVENTS.toString());
                                                    }
                                                }
                                            }
                                        } catch (Throwable t) {
                                            handleSDKException("SDK", t);
                                            loginfo("exception is activeCamp block "+t);
                                        }
                                        // END ACTIVECAMPAIGN BLOCK
                                        // START ACTIVETRANSCAMPAIGN BLOCK
                                        try {
                                            JSONArray activeTransCamp = resultObj.optJSONArray("activeTransCampaigns");
                                            if (activeTransCamp != null && activeTransCamp.length() > 0) {
                                                // Tracks the largest st across all payloads and
                                                // saves it as lastTransactionalPullTime, which the
                                                // next GET sends as lastTPullTime. Example: st
                                                // values 500, 900 and 700 save 900. A payload
                                                // without st counts as 0.
                                                long maxSentTime = -1;
                                                for (int index = 0; index < activeTransCamp.length(); index++) {
                                                    JSONObject pushTrans = activeTransCamp.getJSONObject(index);
                                                    long sendTime = pushTrans.optLong("st");
                                                    if (sendTime > maxSentTime) {
                                                        maxSentTime = sendTime;
                                                    }

                                                    // Each payload goes to a new PushIntentHandler as a
                                                    // string, in array order.
                                                    PushIntentHandler handler = new PushIntentHandler();
                                                    handler.handlePayload(pushTrans.toString(), null,null, "", context);
                                                }
                                                if (maxSentTime > -1) {
                                                    PrefsStore.save("lastTransactionalPullTime", maxSentTime, context);
                                                }
                                            }
                                        } catch (Throwable t) {
                                            handleSDKException("SDK", t);
                                        }
                                        try {
                                            JSONArray screenViews = resultObj.optJSONArray("screen-time");
                                            if (screenViews != null && screenViews.length() > 0) {
                                                // loadScreenTimes is called before the new list is
                                                // saved under lastScreenTimeList.
                                                SessionTracker.loadScreenTimes(context);
                                                PrefsStore.save("lastScreenTimeList", screenViews.toString(), context);
                                            }
                                        } catch (Throwable t) {
                                            handleSDKException("SDK", t);
                                        }
                                    }
                                } catch (Throwable t) {
                                    handleSDKException("SDK", t);
                                }
                            }
                        } else {
                            // Statuses other than 200, 204 and 400 report inbox failure. A
                            // reachable response with an empty body reports nothing.
                            InboxWorker.notifyCallback(false);
                        }
                    }catch (Throwable t){
                        handleSDKException("SDK", t);
                        // pendingComm is called directly only from this handler, with false, for
                        // failures that escape the inner catches.
                        if (pendingComm != null) {
                            loginfo("failure invoking the callback  for getAppAndUserData");
                            pendingComm.callback(false);
                        }
                    }
                    return null;
                }
            });
            // Cleared right after submission, as for the PUT.
            getRequestRunning = false;
            loginfo("DoComineGetRequest - running end");
            Runtime.getRuntime().gc();
        }catch (Throwable t){
            handleSDKException("SDK", t);
            getRequestRunning = false;
        }
    }

    /**
     * Overload used with a success callback. competingAppEnabled is true, so competingApps and
     * activeTransactional go out false, and activeCampaigns does too in form mode.
     */
    public static void doCombineGetRequest(final Context context, final IFenraNexSuccessCallback pendingComm, final int
            splitIdIntValue) {
        doCombineGetRequest(context, "", "", "", pendingComm, splitIdIntValue, true, null, null);
    }

    /**
     * Builds an inbox query from the non-empty arrays and from limit and offset when they are
     * positive, then runs a GET with competingAppEnabled true. Example: only a category array and
     * a limit of 20 give an object with category and limit 20; an offset of 0 is left out.
     */
    public static void doCombineGetRequest(JSONArray category, JSONArray column, JSONArray where,
                                                 JSONArray groupBy,
                                                 JSONArray orderBy, int limit,
                                                 final int offset,
                                                 final InboxResultListener listener,
                                                 final Context context){
        JSONObject query = new JSONObject();
        try {
            if (category != null && category.length() >0) {
                query.put("category", category);
            }
            if (column != null && column.length() > 0) {
                query.put("column", column);
            }
            if (where != null && where.length() > 0) {
                query.put("where", where);
            }
            if (groupBy != null && groupBy.length() > 0) {
                query.put("groupBy", groupBy);
            }
            if (orderBy != null && orderBy.length() > 0) {
                query.put("orderBy", orderBy);
            }
            if(limit > 0){
                query.put("limit", limit);
            }
            if(offset > 0){
                query.put("offset", offset);
            }
            // The wrapper forwards both outcomes unchanged to the given listener.
            doCombineGetRequest(context, "", "", "", null, 0, true, query, new InboxResultListener() {
                @Override
                public void onSuccess(List<FenraNexInboxMessage> list) {
                    listener.onSuccess(list);
                }

                @Override
                public void onFailure(String s) {
                    listener.onFailure(s);
                }
            });

        }catch (Throwable t){
            // If building the query throws, the failure is reported and no GET is started.
            handleSDKException("SDK", t);
        }

    }
}
