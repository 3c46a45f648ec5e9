/*
 * Runs as an Android Service and also serves as the SDK's static entry point. initSdk saves
 * credentials, region, base URL and certificates to PrefsStore. startContext saves config,
 * resolves the server URL, starts this service and schedules periodic work. onStartCommand then
 * applies the debug flag, ensures a session id, fetches remote config, and either registers the
 * device in the background or starts the handler objects. Device identity is cached in static
 * fields and persisted under "sdkDeviceId", falling back to the advertising id or a random UUID.
 * Instance methods depend on the static appContext and instance fields, so one of startContext,
 * initSdk or onCreate must run first.
 */
package velverix.activitysdk;

import app.campaign2.CampaignExecutor;
import app.device.DeviceInfoManager;
import app.rules.RuleDispatcher;
import app.usage.store.UsageStore;
import io.fenranex.sdk.PushTarget;
import io.fenranex.sdk.ServerUrls;
import velverix.analytics.handler.SessionTracker;
import velverix.context.counthandler.CountManager;
import velverix.context.utility.AdvertisingIdHelper;
import velverix.context.utility.PrefsStore;
import velverix.geofencing.EventParamsConverter;
import velverix.ruleengine.pushmanager.PushRegistrar;
import velverix.taskmanager.GetAppTaskInvoker;
import velverix.taskmanager.WorkScheduler;
import velverix.taskmanager.task.InstanceProvider;
import velverix.util.commlayer.CommLayerConfig;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import velverix.context.counthandler.DataSyncReceiver;
import velverix.context.utility.Utility;

public class Api extends Service {

    public static int buildType = -1;
    /**
     * Empty until the background lookup in getAdvertisingId stores an id; a non-empty value lets
     * later calls return at once without starting another lookup.
     */
    public static String advertisingIdVal = "";
    public static String androidIdVal = "";
    /**
     * In-memory cache of the device id shared by getDeviceId, getAdvertisingId and the background
     * lookup; while empty, getDeviceId falls back to preferences.
     */
    public static String deviceIdVal = "";
    public static String userIdVal = "";
    public static boolean DEBUG = false;
    /**
     * Set false by onStartCommand and set back to true by stopContext, stopIfIdle and getInstance
     * when it creates a new instance.
     */
    public static boolean isApiServiceStopped = true;//initially true
    /**
     * Shared by instance methods and isDebugAllowed; it stays null until startContext, initSdk,
     * onCreate or onStartCommand assigns it.
     */
    private static Context appContext = null;
    private static Api instance = null;
    /**
     * Written only by the background advertising lookup, so it reads false until that lookup has
     * finished.
     */
    private static boolean advertisingLimitedTracking = false;
    public static boolean isLimitedTrackingFound = false;

/**
 * Each handler is created lazily by startHandlers while it is still null, and stopHandlers shuts
 * them down in turn.
 */
private RuleDispatcher votingManager = null;
    private PushRegistrar pushManager = null;
    private CampaignExecutor ruleManager = null;
    private CountManager countHandler = null;
    private SessionTracker analyticsHandler = null;
    private DeviceInfoManager geofenceHandler = null;

    /**
     * Makes a new random UUID on every call and persists it as "sdkDeviceId"; the local variable
     * hides the static deviceIdVal, so the in-memory cache is not updated. If the write fails, the
     * UUID is still returned.
     */
    public static synchronized String customDeviceId(final Context context) {
        String deviceIdVal = "";
        try {
            deviceIdVal = UUID.randomUUID().toString();
            PrefsStore.putString("sdkDeviceId", deviceIdVal, context);


        } catch (Throwable e) {
            Utility.loginfo("Exception in customDeviceId " + e);
        }
        return deviceIdVal;
    }

    /**
     * If an advertising id is cached it is returned. Otherwise a background task is queued and the
     * current deviceIdVal is returned at once, so the caller never sees the result of this call's
     * lookup. The task updates the static fields later, under the same Api.class lock.
     */
    public static synchronized String getAdvertisingId(final Context context) {
        try {

            Utility.loginfo("Entering to get advertising id");
            if (advertisingIdVal != null && advertisingIdVal.length() > 0) {
                Utility.loginfo("Advertising Id val check" + advertisingIdVal);
                return advertisingIdVal;
            } else {

                InstanceProvider.getInstance().getTaskExecutor().execute("getAdvertisingId", new Callable<Void>() {
                    @Override

                    public Void call() {
                        try {


                            // Naming the Play Services class here means that, if the class is not
                            // present, NoClassDefFoundError is thrown and caught below; when the
                            // class is present, the comparison always holds.
                            if (com.google.android.gms.ads.identifier.AdvertisingIdClient.class.getSimpleName().equalsIgnoreCase("AdvertisingIdClient")) {
                                AdvertisingIdHelper.AdvertisingInfo advertisingInfo = AdvertisingIdHelper.getAdvertisingInfo(context);

                                if (advertisingInfo != null) {
                                    synchronized (Api.class) {
                                        advertisingIdVal = advertisingInfo.getId();
                                        advertisingLimitedTracking = advertisingInfo.isLimitAdTrackingEnabled();
                                    }
                                    Utility.loginfo("Advertising Id value is :" + advertisingIdVal);
                                }

                            }
                        } catch (Throwable t) {
                            Utility.handleSDKException("SDK", t);
                        } finally {
                          // Runs whether the lookup succeeded or threw. A known advertising id
                          // becomes the device id; otherwise any existing device id is kept, and a
                          // UUID is generated only if none exists.
                          synchronized (Api.class) {
                            if (advertisingIdVal != null && advertisingIdVal.length() > 0) {
                                deviceIdVal = advertisingIdVal;
                                Utility.loginfo("Printing device id value is :" + deviceIdVal);
                            } else {
                                try {
                                    if (deviceIdVal == null || deviceIdVal.length() <= 0)
                                        deviceIdVal = UUID.randomUUID().toString();
                                } catch (Throwable t) {
                                    Utility.handleSDKException("SDK", t);
                                }
                            }

                            // An id beginning with "0000" is swapped for a random UUID, the same
                            // rule DIDValidator applies, so that prefix is never persisted from
                            // this path.
                            if(deviceIdVal.startsWith("0000")){
                                deviceIdVal = UUID.randomUUID().toString();
                             }
                            // The id is persisted only when non-empty, so a failed lookup cannot
                            // overwrite a stored id with an empty one.
                            if (deviceIdVal != null && deviceIdVal.length() > 0) {

                                PrefsStore.putString("sdkDeviceId", deviceIdVal, context);
                            }
                          }
                        }
                        return null;
                    }
                });


            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
        return deviceIdVal;
    }

    /**
     * Looks in memory first, then in the "sdkAndroidId" preference. When neither holds a value,
     * the field is set to empty, and the write-back is skipped because it runs only for a
     * non-empty value.
     */
    public static String getAndroidId(final Context context) {
        try {
            if (androidIdVal == null || androidIdVal.length() <= 0) {
                String id = PrefsStore.getString("sdkAndroidId", context);
                if (id != null && id.length() > 0) {
                    androidIdVal = id;
                } else {
                    if (androidIdVal == null || androidIdVal.length() <= 0) {
                        try {
                            androidIdVal = "";
                        } catch (Throwable t) {
                            Utility.handleSDKException("SDK", t);
                        }
                    }
                    if (androidIdVal != null && androidIdVal.length() > 0)
                        PrefsStore.putString("sdkAndroidId", androidIdVal, context);
                }
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
        return androidIdVal;
    }

    /**
     * Resolution order is the memory cache, then the "sdkDeviceId" preference, then
     * getAdvertisingId. On a first run with nothing stored, getAdvertisingId returns the
     * still-empty cache, so this call can return empty while the background lookup fills
     * deviceIdVal later.
     */
    public static synchronized String getDeviceId(final Context context) {

        try {
            if (deviceIdVal == null || deviceIdVal.length() <= 0) {
                String id = PrefsStore.getString("sdkDeviceId", context);
                if (id != null && id.length() > 0) {
                    deviceIdVal = id;
                } else {
                    if (deviceIdVal == null || deviceIdVal.length() <= 0) {
                       deviceIdVal = getAdvertisingId(context);
                    }
                }
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
        Utility.loginfo("getDeviceId : did " + deviceIdVal);
        // Validation runs on every path, including cached and stored ids, so an old "0000..."
        // value is replaced and saved again on the next call.
        deviceIdVal = DIDValidator(deviceIdVal, context);
        return deviceIdVal;
    }

  /**
   * Replaces an id starting with "0000" with a new UUID, pushes it to ContextSdk and the
   * preference, and returns it; the caller must assign the result back itself. Input that makes
   * startsWith throw, such as null, is caught and returned unchanged.
   */
  public static  String DIDValidator(String deviceIdVal1, Context context){
      try {

          if (deviceIdVal1.startsWith("0000")) {
              Utility.loginfo("did start with 0000 " + deviceIdVal1);
              deviceIdVal1 = UUID.randomUUID().toString();
              ContextSdk.setDeviceId(context, deviceIdVal1);
              PrefsStore.putString("sdkDeviceId", deviceIdVal1, context);
          }

      }  catch (Throwable e){
          Utility.loginfo("exception in converting 00 string to UUID : "+ e);
      }
      return deviceIdVal1;
  }
    /**
     * Lazily builds the singleton with new and runs onStartCommand on it directly, rather than
     * going through the system. The flag ends true after a new instance is created and false when
     * an existing one is returned.
     */
    public static Api getInstance() {

        try {
            if (instance == null) {
                instance = new Api();
                instance.onStartCommand(null, 0, 0);
                isApiServiceStopped = true;
            } else {
                isApiServiceStopped = false;
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }

        return instance;
    }

    /**
     * The context argument is unused; the value comes only from the last completed background
     * advertising lookup.
     */
    public static boolean getIsLimitedTracking(Context context) {
        return advertisingLimitedTracking;
    }

    /**
     * Reads back three of the four flags that saveSdkConfig writes; the SSL pinning state is not
     * set on the returned object.
     */
    public static SdkConfig getSdkConfigInfo(Context context) {
        SdkConfig sdkConfig = new SdkConfig();
        try {
            sdkConfig.setAnalyticsTrackingAllowedState(PrefsStore.getBoolean("analyticsallowedstate", context));
            sdkConfig.setRuleEngineEventStateAllowed(PrefsStore.getBoolean("ruleallowedstate", context));
            sdkConfig.setDebuggingStateAllowed(PrefsStore.getBoolean("debugallowedstate", context));
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
        return sdkConfig;
    }

    /**
     * Falls back to the "deviceServerUserId" preference only while the cache is empty; an absent
     * value leaves it empty, so the preference is read again on the next call.
     */
    public static String getUserId(final Context context) {
        try {

            if (userIdVal == null || userIdVal.length() <= 0) {
                String id = PrefsStore.getString("deviceServerUserId", context);
                if (id != null && id.length() > 0) {
                    userIdVal = id;
                } else {
                    userIdVal = "";
                }
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
        return userIdVal;
    }

    /**
     * Starts through the two-argument startContext with a null config, so previously saved flags
     * are not overwritten.
     */
    public static void handlePhoneRestartState(Context context) {
        try {
            if (!isServiceRunning(Api.class.getName(), context)) {
                Api.startContext(context, null);
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }

    public static void initSdk(String appID, String appKey, String apiKey, Context context) {

        initSdk(appID, appKey, apiKey, "", "", null, context);
    }

    /**
     * Relies on appContext already being set by one of the start or init paths.
     */
    public static boolean isDebugAllowed() {
        return PrefsStore.getBoolean(PrefsStore.DEBUG_STATE_KEY, appContext);
    }

    public static synchronized boolean isDeviceRegistered(final Context context) {
        boolean register = false;
        try {
            register = PrefsStore.getBoolean("deviceFirstRegister", context);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

        return register;
    }

    /**
     * Matches both the class name and this app's own package, so a service with the same class
     * name in another app does not count. Any failure is reported as not running.
     */
    public static boolean isServiceRunning(String service, Context context) {
        try {
            String ownPackageName = context.getApplicationContext().getPackageName();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo runningServiceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (service.equals(runningServiceInfo.service.getClassName()) && ownPackageName.equals(runningServiceInfo.service.getPackageName()))
                    return true;
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
        return false;
    }

    /**
     * Each shutdown step has its own try block, so one failing handler does not stop the rest.
     * Clearing instance last makes the next getInstance build a fresh one.
     */
    private void stopHandlers() {
        try {
            Api.getInstance().getAnalyticsHandler().onAppStop();
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
        try {
            Api.getInstance().getVotingManager().onStop();
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }

        try {
            Api.getInstance().getGeofenceHandler().refresh();
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
        try {
            Api.getInstance().getPushManager().onPushTypeChanged(PushTarget.All);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
        try {
            Api.getInstance().getCountHandler().stop();
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
        try {
            Api.getInstance().getRuleManager().stop();
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }

        try {
            stopSelf();
            instance = null;
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * The flag is set even when active work keeps the handlers alive, in which case teardown is
     * skipped entirely.
     */
    private void stopIfIdle() {
        try {
            if (instance != null) {
                isApiServiceStopped = true;
                if (Api.getInstance().noActiveWork()) {
                    stopHandlers();
                }
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * Fills "_ref" with "self", and "_installer" with the installer package name or "self", but
     * only when each is missing, so values set earlier are kept. The two steps fail independently.
     */
    public static void setDefaultInstallRef(Context context) {
        try {
            String gaRef = (String) ContextSdk.getCustomVariable("_ref", context);
            if (gaRef == null || gaRef.length() <= 0) ContextSdk.setCustomVariable("_ref", "self", context);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }

        try {
            String installer = (String) ContextSdk.getCustomVariable("_installer", context);
            if (installer == null || installer.length() <= 0) {
                String pckName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (pckName != null && pckName.length() > 0) {
                    ContextSdk.setCustomVariable("_installer", pckName, context);
                } else {
                    ContextSdk.setCustomVariable("_installer", "self", context);
                }
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * Same as the three-argument form with automatic session tracking turned on.
     */
    public static void startContext(Context context, SdkConfig sdkConfig) {
        Api.appContext = context;
        startContext(context, sdkConfig, true);
    }

    /**
     * Disables the SDK and cancels the uniquely named work, but it neither stops this service nor
     * calls stopHandlers.
     */
    public static void stopContext(Context context) {
        try {
            isApiServiceStopped = true;
            appContext = context;

            if (context != null) {
                Utility.DisableSDK(true, context);
                WorkScheduler workScheduler = new WorkScheduler(context, "io.fenranex.android.geofence.work.api");
                workScheduler.cancelWork();
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * Returns true only when all three preference flags are false. On an exception it returns
     * false, which keeps the handlers alive. Because startContext sets "isDevRunActive" to true,
     * this returns false after a start unless that flag changes.
     */
    public boolean noActiveWork() {
        boolean noWorks = false;
        try {
            boolean demoDataActive = PrefsStore.getBoolean("isDemoCacheFull", Api.appContext);
            boolean ruleActive = PrefsStore.getBoolean("isRulesActive", Api.appContext);
            boolean devRunActive = PrefsStore.getBoolean("isDevRunActive", Api.appContext);
            if (!demoDataActive && !ruleActive && !devRunActive) noWorks = true;
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
        return noWorks;
    }

    /**
     * These getters read from the static instance rather than the receiver, so they reflect
     * whichever Api is currently the singleton.
     */
    public SessionTracker getAnalyticsHandler() {
        return Api.instance.analyticsHandler;
    }

    public CountManager getCountHandler() {
        return Api.instance.countHandler;
    }

    public DeviceInfoManager getGeofenceHandler() {
        return Api.instance.geofenceHandler;
    }

    public PushRegistrar getPushManager() {
        return Api.instance.pushManager;
    }

    public CampaignExecutor getRuleManager() {
        return Api.instance.ruleManager;
    }

    public RuleDispatcher getVotingManager() {
        return Api.instance.votingManager;
    }

    /**
     * The device id is resolved first, so it is cached before any handler is built.
     */
    public void startHandlers() {
        try {
            getDeviceId(appContext);

        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
            Utility.loginfo("Exception : " + t.getLocalizedMessage());
        }
        // Creation order is voting, push, count, rule, analytics, then geofence. One try block
        // covers all six, so an exception leaves the later handlers null; the null checks let a
        // later call create only what is missing, without duplicates.
        try {
            if (votingManager == null) {
                votingManager = new RuleDispatcher(appContext);
                votingManager.setActive(false);
                votingManager.onStart();
            }

            if (pushManager == null) {
                pushManager = PushRegistrar.getInstance(appContext);
                pushManager.onConnectivityChanged(false);
                pushManager.refreshRegistration(PushTarget.All, false);
            }

            if (countHandler == null) {
                countHandler = new CountManager(appContext);
                countHandler.setActive(false);
                countHandler.start();
            }

            if (ruleManager == null) {
                ruleManager = new CampaignExecutor(appContext);
                ruleManager.setEnabled(false);
                ruleManager.startFetch();
            }

            if (analyticsHandler == null) {
                analyticsHandler = new SessionTracker(appContext);
                analyticsHandler.setTrackingEnabled(false);
                analyticsHandler.onAppForeground();
            }

            if (geofenceHandler == null) {
                geofenceHandler = new DeviceInfoManager(appContext);
                geofenceHandler.setActive(false);
                geofenceHandler.stop();
            }


        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
            Utility.loginfo("Exception : " + t.getLocalizedMessage());

        }
    }

    /**
     * An unregistered device runs DeviceRegistration on the task executor, off the caller's
     * thread. A registered device starts the handlers synchronously on the caller's thread.
     */
    public void registerDevice() {
        try {
            if (PrefsStore.getBoolean("deviceFirstRegister", appContext) == false) {
                Utility.loginfo("FenraNex register device");
                InstanceProvider.getInstance().getTaskExecutor().execute("startFirstRegister", new Callable<Void>() {
                    @Override

                    public Void call() {

                        DeviceRegistration deviceRegistration = new DeviceRegistration(appContext, instance);
                        deviceRegistration.registerDevice();
                        deviceRegistration.onRegisterEnd();
                        return null;
                    }
                });

            } else {
                Utility.loginfo("FenraNex device registered");
                startHandlers();
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * The plain Binder exposes no interface, so a bound client has nothing to call.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    /**
     * Publishes the application context and this object so that static methods can reach them.
     */
    @Override
    public void onCreate() {
        try {
            appContext = getApplicationContext();
            instance = this;
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * Handlers are torn down only when no work flag is active.
     */
    @Override
    public void onDestroy() {
        try {
            stopIfIdle();
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * The debug flag is applied to CommLayerConfig, Utility and UsageStore before any other step,
     * so logging from later steps follows it. START_STICKY asks the system to recreate the service
     * after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            appContext = getApplicationContext();
            instance = this;

            Utility.loginfo("FenraNex Service invoked : " + flags + " , " + startId);

            boolean dbsState = PrefsStore.getBoolean("debugallowedstate", appContext);
            CommLayerConfig.setDebugEnabled(dbsState);
            Utility.setDebugUtility(dbsState);
            UsageStore.setDebugMode(dbsState);

            SessionTracker.ensureSessionId(appContext);
            isApiServiceStopped = false;
            //fetch remote config
            fetchRemoteConfig(appContext);

            registerDevice();

        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }

        return START_STICKY;
    }

    /**
     * Schedules a one-shot, non-wakeup alarm 3000 ms of elapsed realtime ahead that starts this
     * service again. FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        try {
            Utility.loginfo("FenraNex : Task removed, attempting restart in 3 seconds");

            Intent restartServiceIntent = new Intent(getApplicationContext(), this.getClass());
            restartServiceIntent.setPackage(getPackageName());
            PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmService = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 3000, restartServicePendingIntent);

        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * The request is sent only when Utility.isSDKEnable returns false and a non-empty "configUrl"
     * is stored.
     */
    private void fetchRemoteConfig(Context ctx) {
        if (!Utility.isSDKEnable(ctx)) {
            String configUrl = PrefsStore.getString("configUrl", ctx);
            if (configUrl != null && configUrl.length() > 0) {
                DataSyncReceiver.getConfigRequest(configUrl, ctx, new ContextSdk(ctx));
            }
        }
    }

    /**
     * Registers GetAppTaskInvoker under a unique work name, passing a 30-minute and a 45-minute
     * span to WorkScheduler.
     */
    private static void scheduleGetAppTask(Context context) {
        WorkScheduler workScheduler = new WorkScheduler(context, "io.fenranex.android.geofence.work.getapp");
        workScheduler.schedulePeriodic(GetAppTaskInvoker.class, 30, TimeUnit.MINUTES, 45, TimeUnit.MINUTES);
    }

    /**
     * The String parameter named context is an event key, not an Android Context. Keys are matched
     * ignoring case, and unknown keys are ignored; a null key throws and is caught.
     */
    public void dispatchRuleEvent(String context, String screen, String value) {
        try {
            if (context.equalsIgnoreCase("votingmgr_start_voting")) {

                getVotingManager().dispatchRefresh(value);

            } else if (context.equalsIgnoreCase("votingmgr_already_voted")) {
                getVotingManager().dispatchContextChange(value);
            } else if (context.equalsIgnoreCase("rulemgr_context_change_event")) {
                getRuleManager().triggerEvent(value);
            }

        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * Writes four flags, including SSL pinning, which getSdkConfigInfo does not read back.
     */
    private static void saveSdkConfig(SdkConfig sdkConfig, Context context) {
        try {
            PrefsStore.putBoolean("analyticsallowedstate", sdkConfig.getAnalyticsTrackingStateAllowed(), context);
            PrefsStore.putBoolean("ruleallowedstate", sdkConfig.getRuleEngineEventAllowedState(), context);
            PrefsStore.putBoolean("debugallowedstate", sdkConfig.getDebuggingStateAllowed(), context);
            PrefsStore.putBoolean("sslpinningstate", sdkConfig.getSSLPinning(), context);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }

    /**
     * Calls Utility.resumeInApp only when the device has not registered yet.
     */
    private static void resumeIfRegistered(boolean autoTrack, Context context) {
        boolean deviceRegistered = isDeviceRegistered(context);
        if (!deviceRegistered) Utility.resumeInApp(autoTrack, context);
    }

    /**
     * Sets appContext before anything else so that static helpers work before the service's own
     * onCreate runs. Saved config is overwritten only when a non-null config is passed.
     */
    public static void startContext(Context context, SdkConfig sdkConfig, boolean autoTrackSession) {
        Api.appContext = context;
        try {
            Utility.loginfo("in startContext : ");
            if (sdkConfig != null) saveSdkConfig(sdkConfig, context);
            new ContextSdk(context);
            // A stored client base URL takes priority; otherwise ContextSdk.getBaseUrl resolves
            // one.
            String baseUrl = PrefsStore.getString("clientBaseUrl", Api.appContext);
            if (baseUrl != null && baseUrl.length() > 0) {
                ServerUrls.primaryUrl = baseUrl;
            } else {
                ContextSdk.getBaseUrl(Api.appContext);
            }
            //check time threshold
            int sessionTimeout = 2, trackStayTimeout = 15;
            // The same fixed thresholds of 2 and 15 are passed on every start.
            EventParamsConverter.configureThresholds(sessionTimeout, trackStayTimeout, context);
            Intent intent = new Intent(context, Api.class);
            // Starting the service is asynchronous; onCreate and onStartCommand run later on the
            // main thread.
            context.startService(intent);

            //set default ref and installer if they are null
            setDefaultInstallRef(context);

            ContextSdk.loadManifestSettings(context);
            //schedule get app task
            scheduleGetAppTask(context);
            ContextSdk.checkFenraNexDebugFile(context);

            // Setting this flag keeps noActiveWork false, so onDestroy will not tear down the
            // handlers.
            PrefsStore.putBoolean("isDevRunActive", true, context);

            //resume in-app only if the device is not registered yet
            resumeIfRegistered(autoTrackSession, context);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * Same as the full form with an empty base URL and no certificates.
     */
    public static void initSdk(String appID, String appKey, String apiKey, String ApiRegion, Context context) {
        String baseURL = "";
        initSdk(appID, appKey, apiKey, ApiRegion, baseURL, null, context);
    }

    /**
     * Each value is stored only when non-empty, so passing an empty value keeps the previously
     * stored one. Keys are logged as "[set]" instead of their contents.
     */
    public static void initSdk(String appID, String appKey, String apiKey, String ApiRegion, String baseURL, List<String> certs, Context context) {
        appContext = context;

        // A base URL overrides the region: clearing the region here means no region is stored and
        // no region-based URL lookup runs.
        if (baseURL != null && baseURL.length() > 0) {
            ApiRegion = "";
        }
        try {
            if (appID != null && appID.length() > 0) {
                Utility.loginfo("appID value initSDK: " + appID);
                PrefsStore.putString("metaAppID", appID, context);
            }
            if (appKey != null && appKey.length() > 0) {
                Utility.loginfo("appKey value initSDK: [set]");
                PrefsStore.putString("metaAppKey", appKey, context);
            }
            if (apiKey != null && apiKey.length() > 0) {
                Utility.loginfo("apiKey value initSDK: [set]");
                PrefsStore.putString("metaApiKey", apiKey, context);
            }
            if (ApiRegion != null && ApiRegion.length() > 0) {
                PrefsStore.putString("metaApiRegion", ApiRegion, context);

                Utility.loginfo("Region value initSDK: " + ApiRegion);
                ContextSdk.getBaseUrl(Api.appContext);
            }

            if (baseURL != null && baseURL.length() > 0) {
                ServerUrls.primaryUrl = baseURL;
                Utility.loginfo("apiKey value initSDK: " + ServerUrls.primaryUrl);
                PrefsStore.putString("clientBaseUrl", baseURL, context);
            }
            // The list is stored as a JSON array string, so ["a","b"] is saved as the text
            // ["a","b"] under "certsPath"; a null or empty list leaves the stored value untouched.
            if (certs != null && !certs.isEmpty()) {
                String certsPath =
                        new org.json.JSONArray(certs).toString();
                PrefsStore.putString("certsPath", certsPath, context);
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

    }
}
