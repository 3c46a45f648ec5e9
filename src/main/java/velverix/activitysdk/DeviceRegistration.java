/*
 * Registers the device with the server and records the outcome for the rest of the SDK. Callers
 * run registerDevice and then onRegisterEnd on the same instance, as the retry tasks do.
 * registerDevice uses a static flag to keep one registration running per process, and reschedules
 * itself after 2000 ms while any id or key is empty. Otherwise startInit builds the request body
 * as JSON or as a form string, sends it to the initialize endpoint, and on success stores values
 * from the reply and a persisted first-register flag. onRegisterEnd reads that flag and either
 * starts the handlers and data sync, or caches the request for a later send.
 */
package velverix.activitysdk;

import io.fenranex.sdk.HttpMethod;
import io.fenranex.sdk.ServerUrls;
import io.fenranex.sdk.ApiType;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.usage.store.UsageRecord;
import app.usage.store.UsageStore;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import velverix.analytics.handler.DeviceMetrics;
import velverix.context.counthandler.DataSyncReceiver;
import velverix.context.utility.PrefsStore;
import velverix.context.utility.Utility;
import velverix.taskmanager.AIApiWorker;
import velverix.taskmanager.WorkScheduler;
import velverix.taskmanager.task.InstanceProvider;
import velverix.util.commlayer.CommLayerConfig;

/**
 * Each instance is meant for one attempt: requestParams only grows and is never cleared, so every
 * retry creates a fresh instance rather than calling startInit again.
 */
public class DeviceRegistration {

    /**
     * Static, so it is shared by every instance in the process; a second registerDevice call made
     * while one is in progress returns at once.
     */
    private static boolean registrationRunning = false;
    /**
     * Filled only by startInit. It stays empty when registerDevice returns early, and
     * onRegisterEnd does not cache it while it is empty.
     */
    private StringBuilder requestParams = new StringBuilder();

    private Context context;
    /**
     * Stays null under the two boolean constructors and is passed unchanged to retry instances;
     * onRegisterEnd catches the resulting exception when it calls startHandlers.
     */
    private Api api = null;
    /**
     * Set on a 200 or 400 response, but onRegisterEnd only logs it and picks its branch from the
     * persisted "deviceFirstRegister" value instead.
     */
    private boolean initCompleted = false;
    private boolean firstRun;
    /**
     * Sent as old_device_id only when non-empty; set by the three-argument constructor and copied
     * into the instance created for a gateway retry.
     */
    private String oldDeviceId = null;

    /**
     * Counts rescheduled attempts across the chain of instances: the first call has 0, and each
     * retry instance gets the previous count plus one.
     */
    private int retryCount = 0;

    /**
     * Sets firstRun to true; retry tasks use this constructor.
     */
    public DeviceRegistration(Context context, Api api) {
        this.firstRun = true;
        this.context = context;
        this.api = api;
    }

    /**
     * Leaves api null, so a later successful onRegisterEnd cannot start the handlers through it.
     */
    public DeviceRegistration(boolean isFirstRun, Context context) {
        api = null;
        firstRun = isFirstRun;
        this.context = context;
    }

    /**
     * start the register device
     */
    private void startInit() {
        // These keep their empty defaults if ContextSdk throws, although registerDevice has
        // already required them to be non-empty through a separate ContextSdk instance.
        String appID = "";
        String appKey = "";
        String apiKey = "";

        try {

            ContextSdk contextSdk = new ContextSdk(context);
            appID = contextSdk.getAppId();
            apiKey = contextSdk.getApiKey();
            appKey = contextSdk.getAppKey();

        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

        Utility.loginfo("FenraNex : SendFirDeviceData - startInitAnalytics : " + appID);
        // -1 marks a failed package lookup and is sent as is for inittime and updatetime.
        long installTime = -1;
        long updateTime = -1;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                installTime = pi.firstInstallTime;
                updateTime = pi.lastUpdateTime;
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
            Utility.loginfo("exception in init time : " + e);
        }
        try {

            JSONObject jsonObject = null;
            // The JSON body leaves out app_version and app_package and builds metrics with (false,
            // false), while the form body includes both fields and uses (true, true).
            if (ServerUrls.analyticsEnabled) {
                jsonObject = new JSONObject();
                jsonObject.put("app_key", appKey);
                jsonObject.put("app_id", appID);
                jsonObject.put("api_key", apiKey);
                jsonObject.put("device_id", Api.getDeviceId(context));
                jsonObject.put("appuserid",Api.getUserId(context));
                jsonObject.put("android_id", Api.getAndroidId(context));
                String childAppId = ContextSdk.getChildId(context);
                jsonObject.put("childAppId", childAppId);
                if (oldDeviceId != null && oldDeviceId.length() > 0) {
                    jsonObject.put("old_device_id", oldDeviceId);
                }
                // Whole seconds from the epoch: 12345678 ms becomes 12345.678 and is truncated to
                // 12345.
                jsonObject.put("timestamp",
                        (long) (System.currentTimeMillis() / 1000.0));
                jsonObject.put("sdk_version", "SDK_v2.5.68");
                jsonObject.put("sdk_i_version", 2568);
                jsonObject.put("inittime", installTime);
                jsonObject.put("updatetime", updateTime);
                jsonObject.put("metrics", DeviceMetrics.buildMetricsPayload(context, false, false));
                jsonObject.put("message_id",
                        Utility.getUUIDv4MsgId());

                // Storing the body in the field lets onRegisterEnd cache exactly what was sent if
                // registration does not complete.
                requestParams.append(jsonObject.toString());

            } else {

                // Form-style pairs joined with '&'; the values are appended exactly as the getters
                // return them.
                requestParams.append("app_key=").append(appKey);
                requestParams.append("&app_id=").append(appID);
                requestParams.append("&api_key=").append(apiKey);

                requestParams.append("&device_id=").append(
                        Api.getDeviceId(context));

                requestParams.append("&appuserid=").append(
                		Api.getUserId(context));

                requestParams.append("&android_id=").append(
                        Api.getAndroidId(context));

                String childAppId = ContextSdk.getChildId(context);
                requestParams.append("&childAppId=").append(childAppId);

                if (oldDeviceId != null && oldDeviceId.length() > 0) {
                    requestParams.append("&old_device_id=").append(oldDeviceId);
                }
                requestParams.append("&timestamp=").append(
                        (long) (System.currentTimeMillis() / 1000.0));
                requestParams.append("&sdk_version=").append(
                        "SDK_v2.5.68");
                requestParams.append("&sdk_i_version=").append(2568);
                requestParams.append("&app_version=").append(
                        DeviceMetrics.getAppVersion(context));
                requestParams.append("&app_package=").append(
                        DeviceMetrics.getAppPackage(context));
                requestParams.append("&inittime=").append(installTime);
                requestParams.append("&updatetime=").append(updateTime);
                requestParams.append("&metrics=").append(
                        DeviceMetrics.buildMetricsPayload(context, true, true));
                requestParams.append("&message_id=").append(Utility.getUUIDv4MsgId());
            }

            // The URL ends with '?', but the parameters go to the send call as a separate argument
            // rather than being appended after it.
            StringBuilder requestUrl = new StringBuilder();
            requestUrl.append(ServerUrls.primaryUrl);
            requestUrl.append("/i/V1/initialize?");

            CommLayerConfig request = new CommLayerConfig(context);
            String response = "";

            if (ServerUrls.analyticsEnabled) {
                HashMap<String, String> header = new HashMap<>();
                response = request.sendJsonRequest(requestUrl.toString(), requestParams.toString(), header);
            } else {
                response = request.sendRequest(requestUrl.toString(), requestParams.toString(), null);
            }

            // A 400 is handled like a 200: the device counts as registered and is not retried. Any
            // other code except 502 or 0, such as 500, neither completes nor retries, and
            // onRegisterEnd then caches the request.
            if (request.getResponseCode() == HttpURLConnection.HTTP_OK || request
                    .getResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
                // Bodies of two characters or fewer, such as "{}" or an empty string, skip parsing
                // but still mark registration complete below.
                if (response != null && response.length() > 2) {
                    try {
                        JSONObject responseObject = new JSONObject(response);

                        try {
                            // A missing user_id gives "", which is not stored, so a previously
                            // saved server user id is kept.
                            String serverUserId = responseObject.optString("user_id", "");
                            if (serverUserId != null && serverUserId.length() > 0) {
                                PrefsStore.putString("deviceServerUserId", serverUserId, context);
                            }
                        } catch (Throwable e) {
                            Utility.handleSDKException("SDK", e);
                        }

                        try {

                            if (responseObject.has("ev_api_key")) {
                                String evApiKey = responseObject.optString("ev_api_key", "");
                                if (evApiKey != null && evApiKey.length() > 0) {
                                    PrefsStore.putString(PrefsStore.PREF_DEVICE_VERIFICATION_API_KEY, evApiKey, context);
                                }
                            }
                        } catch (Throwable e) {
                            Utility.handleSDKException("SDK", e);
                        }
                    } catch (Throwable e) {
                        Utility.loginfo("server response exception " + e);
                    }
                }

                PrefsStore.putLong("lastUserProfilePullTime", 0L, context);
                initCompleted = true;
                // Persisted, so a later onRegisterEnd takes the success branch even in a run where
                // this registration returned early.
                PrefsStore.putBoolean("deviceFirstRegister",
                        initCompleted, context);

                Utility.DisableSDK(false, context);
                firstRun = true;

                // Has its own catch, so a scheduling failure does not undo the preferences already
                // written above.
                try {
                    WorkScheduler workScheduler = new WorkScheduler(context,
                            "io.fenranex.android.geofence.work.api");
                    workScheduler.schedulePeriodic(AIApiWorker.class, 1, TimeUnit.HOURS, 6,
                            TimeUnit.HOURS);

                } catch (Throwable e) {
                    Utility.handleSDKException("SDK", e);
                }
            }

            // gateway failure or no connection: retry registration after a delay
            if (request.getResponseCode() == HttpURLConnection.HTTP_BAD_GATEWAY || request.getResponseCode() == 0) {
                // Cleared here so the retry instance is not rejected as already running.
                registrationRunning = false;
                Utility.loginfo("fenraNex : api failure case  : " + request.getResponseCode());
                // A new one-shot Timer is created for each failure; the task only hands the retry
                // to the shared work task under the name "SendFirstDeviceData".
                Timer timerSync = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        InstanceProvider.getInstance().getWorkTask().submit("SendFirstDeviceData", new Callable<Void>() {
                            @Override
                            public Void call() {

                                // The retry uses the two-argument constructor, and oldDeviceId is
                                // carried over.
                                DeviceRegistration deviceRegistration = new DeviceRegistration(context, api);
                                deviceRegistration.oldDeviceId = oldDeviceId;
                                deviceRegistration.registerDevice();
                                deviceRegistration.onRegisterEnd();
                                return null;
                            }
                        });
                    }
                };
                // Delay of 5000 ms before the retry is submitted.
                timerSync.schedule(task, 5000);
            }

        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
            Utility.loginfo("exception : startInit : " + e);
        }
    }

    /**
     * Always returns null; the Void type lets it run inside the Callable retry tasks. Registration
     * runs synchronously on the calling thread through startInit.
     */
    public Void registerDevice() {
        // Cleared on every call, including calls that return early because a registration is
        // already running.
        PrefsStore.putString("metrics", "", context);
        try {
            if (registrationRunning) {
                Utility.loginfo("FenraNex : Already Running device Registration");
                return null;
            }
            // Set before the ids are read and cleared on the retry path or after startInit; an
            // exception caught below skips both clears.
            registrationRunning = true;

            String deviceId = Api.getDeviceId(context);

            Utility.loginfo("FenraNex : register device id : " + deviceId);
            String apiKey = "";
            String appKey = "";
            String appID = "";

            try {

                ContextSdk contextSdk = new ContextSdk(context);
                appID = contextSdk.getAppId();
                apiKey = contextSdk.getApiKey();
                appKey = contextSdk.getAppKey();

            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }

            // Only the sixth attempt, whose count is exactly 5, falls back to a custom device id;
            // later attempts reached only because a key is still empty do not.
            if (retryCount == 5 && (deviceId == null || deviceId.length() <= 0)) {
                deviceId = Api.customDeviceId(context);
            }

            Utility.loginfo("deviceId : " + deviceId + ", appID : " + appID);

            // All four values must be non-empty; one empty key reschedules the whole attempt.
            if (deviceId == null || deviceId.length() <= 0 || appID == null || appID.length() <= 0 || apiKey == null
                    || apiKey.length() <= 0 || appKey == null || appKey.length() <= 0) {
                Utility.loginfo("FenraNex : send register re-scheduling with 1s delay");

                // Captured before the timer is scheduled, so the new instance's count does not
                // depend on the increment made inside the task.
                final int nextRetryCount = retryCount + 1;
                Timer timerSync = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        Utility.loginfo("FenraNex : send scheduled register call");
                        InstanceProvider.getInstance().getWorkTask().submit("SendFirstDeviceData", new Callable<Void>() {
                            @Override
                            public Void call() {

                                DeviceRegistration deviceRegistration = new DeviceRegistration(context, api);
                                deviceRegistration.retryCount = nextRetryCount;
                                deviceRegistration.registerDevice();
                                deviceRegistration.onRegisterEnd();
                                return null;
                            }
                        });
                        // Changes only this older instance; the new instance already received
                        // nextRetryCount.
                        retryCount++;
                    }
                };

                // The retry fires after 2000 ms.
                timerSync.schedule(task, 2000);

                // Cleared before the retry fires so that the new instance's registerDevice can
                // proceed.
                registrationRunning = false;
                Api.DIDValidator(Api.deviceIdVal, context);
                return null;
            } else {
                Utility.loginfo("FenraNex : send register init");
                startInit();
                registrationRunning = false;
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
        return null;
    }

    /**
     * Expected after registerDevice on the same instance. It branches on the persisted
     * first-register flag rather than on this attempt's result.
     */
    public void onRegisterEnd() {
        Utility.loginfo("FenraNex : register end : " + initCompleted + " , " + firstRun);
        try {
            boolean initFirstRun = PrefsStore.getBoolean("deviceFirstRegister", context);
            if (initFirstRun) {

                // Saves a metrics snapshot built with (false, false) as its string form.
                PrefsStore
                        .putString("lastDeviceMetaDataSaved",
                                DeviceMetrics.buildMetricsPayload(context, false, false).toString(),
                                context);
                try {
                    // Throws when api is null, as with the boolean constructors; the exception is
                    // ignored and the data sync below still runs.
                    api.startHandlers();
                } catch (Throwable ignored) {
                }
                Utility.loginfo("FenraNex : register end : " + initCompleted + " , " + firstRun);
                DataSyncReceiver.doCombineGetRequest(context);
                DataSyncReceiver.doCombinePutRequest(context);
            } else {
                try {
                    // Reached while no registration has ever succeeded, for example after a 500 or
                    // 502 response in this attempt.
                    if (requestParams.length() > 0) {
                        cacheApiCall(requestParams.toString());
                    }
                } catch (Throwable e) {
                    Utility.handleSDKException("SDK", e);
                }
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
            Utility.loginfo("Exception : onpost " + e.getLocalizedMessage());
        }
    }

    public DeviceRegistration(boolean firstRun, Context context,
                              String oldDeviceId) {
        api = null;
        this.firstRun = firstRun;
        this.context = context;
        this.oldDeviceId = oldDeviceId;
    }

    /**
     * Keeps at most one cached initialize call: if a record with this name and API code already
     * exists, the new params are dropped and the first cached body is kept.
     */
    private void cacheApiCall(String params) {
        try {

            UsageStore udb = UsageStore.getInstance(context);
            String selections = "name = ? AND lastused = ? ";
            String[] selectionArgs = {
                    UsageStore.UsageTable.ECachedApiCallsTbl.toString(),
                    ApiType.FRST_INITIALIZE_API.getCode() + ""};
            List<UsageRecord> responseList = udb.queryRecords(selections,
                    selectionArgs, null);

            if (responseList != null && responseList.size() > 0) {
                return;
            }
            UsageRecord usageRecord = new UsageRecord();
            // Stored in seconds, the same unit as the request timestamp.
            usageRecord.setTimestampEpoch(System.currentTimeMillis() / 1000);
            usageRecord.setName(UsageStore.UsageTable.ECachedApiCallsTbl
                    .toString());

            // Fields are reused: firstInstall holds the HTTP method code, lastUsed holds the API
            // type code, and packageName holds the request body.
            usageRecord.setFirstInstall(HttpMethod.GET_UrlType.getCode());
            usageRecord.setLastUsed(ApiType.FRST_INITIALIZE_API.getCode());
            usageRecord.setPackageName(params);
            udb.insertRecord(usageRecord);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
            Utility.loginfo("Exception : " + e.getLocalizedMessage());
        }
    }

}
