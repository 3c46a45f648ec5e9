/*
 * Application subclass whose onCreate starts a background thread that runs initSdk, which records
 * the process id and context and then calls initAttribution. The first initAttribution call
 * installs a default uncaught-exception handler and registers activity lifecycle callbacks. Later
 * calls only refresh the static context fields. Crashes flow from handleUncaughtException, or from
 * the platform-tagged save methods, into dumpUncaughtException, which sends an "_app_crash" event
 * and records a crash session event. The static fields are shared by all of these paths and by the
 * callbacks.
 */
package velverix.activitysdk;

import app.lifecycle.LifecycleHelper;
import app.sessionrecord.SessionRecorder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashMap;

import velverix.analytics.handler.InstallReferralHandler;
import velverix.analytics.handler.SessionTracker;
import velverix.context.utility.PrefsStore;
import velverix.context.utility.Utility;
import velverix.geofencing.GeofenceCallback;
import velverix.geofencing.GeofenceManager;
import velverix.geofencing.GeofenceMonitor;
import velverix.taskmanager.GetAppTaskInvoker;
import velverix.taskmanager.WorkScheduler;

@SuppressLint("NewApi")
public class ContextApplication extends FenraNexProcessLIfeCycle {
    /**
     * Written by initSdk, by initAttribution, and lazily from appApplication in
     * handleUncaughtException. onActivityStarted reads it to reach the package manager.
     */
    public static Context appContext = null;
    /**
     * Set before any setup runs. A second initAttribution call therefore only refreshes appContext
     * and appApplication, and a failure later in setup is not retried.
     */
    public static boolean isInitDone = false;
    /**
     * Holds the pid passed to the first initAttribution call, the only place it is written here.
     */
    public static int LAST_PID=0;
    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped, so it counts
     * activities that have started but not yet stopped.
     */
    public static int screenCounts=0;
    public static Application appApplication=null;
    /**
     * Empty until onActivityStarted resolves it from the package's launch intent; stays empty if
     * no launch intent exists.
     */
    private static String launchActivityName = "";

    static String getLaunchActivityName() {
        return launchActivityName;
    }

    /**
     * Returns the stored value so a caller can assign and read in one expression.
     */
    static String setLaunchActivityName(String launchActivityName) {
        ContextApplication.launchActivityName = launchActivityName;
        return ContextApplication.launchActivityName;
    }

    /**
     * Returns at once when the SDK is disabled for this context. The two try blocks are
     * independent, so a failing analytics call does not stop the session-record step.
     */
    public static void dumpUncaughtException(Context context,String platform,String stRace) {
        if( !Utility.isSDKEnable(context))return;

        try {
            HashMap<String, Object> hMap = new HashMap<>();
            // For a null or empty trace the map stays empty, yet the "_app_crash" event is still
            // sent. Single quotes are stripped, so "can't" becomes "cant".
            if (stRace != null && stRace.length() > 0) {
                hMap.put("stack", (stRace.replaceAll("\'", "")));
                hMap.put("platform", platform);
            }
            // Arrays.asList wraps the map in a one-element list only for the log text.
            Utility.loginfo("Traced crash Event : " + Arrays.asList(hMap));
            Api.getInstance().getAnalyticsHandler().trackEvent("_app_crash", hMap);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

        // Trace Record Events
        try {
            // Records the crash as a session event, then pushes the session whose id is stored
            // under "sessionUniqueIDValue".
            SessionRecorder sessionRecorder=new SessionRecorder();
            sessionRecorder.recordEvent(null, SessionRecorder.SessionEvent.App_Crash_Event, null, null,
                    null, null, context);
            SessionTracker.trackSessionRecord(context, PrefsStore.getValue("sessionUniqueIDValue", context));
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * The enable check reads appContext, which may still be null this early. The throwable's stack
     * trace is printed into a StringWriter. If that step fails, sMessage stays null and
     * dumpUncaughtException sends an event with an empty map.
     */
    public static void handleUncaughtException(Thread thread,String platform,Throwable throwable) {
        if( !Utility.isSDKEnable(appContext))return;
        String sMessage = null;
        try {
            StringWriter result = new StringWriter();
            PrintWriter printWriter = new PrintWriter(result);
            throwable.printStackTrace(printWriter);
            sMessage = result.toString();
        } catch (Throwable e1) {
            Utility.handleSDKException("SDK", e1);
        }
        try {
            if(appContext==null)
                appContext=appApplication.getApplicationContext();

            dumpUncaughtException(appContext,platform,sMessage);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }

    /**
     * The application's context is preferred over ctx. These context fields are refreshed on every
     * call, but everything after the isInitDone check runs once per process.
     */
    public static void initAttribution(final Context ctx, String source, final Application application, int pid) {
        if( !Utility.isSDKEnable(ctx))return;

        if(application!=null&& application.getApplicationContext()!=null)
              appContext = application.getApplicationContext();
        else if (ctx != null)
            appContext = ctx;

        if(application!=null)
            appApplication=application;

        if (isInitDone)
            return;

        isInitDone = true;

        try {
            // no helper instance is set, so this call fails and the error is logged
            LifecycleHelper lifecycleHelper = null;
            if (lifecycleHelper.isEnabled()) {
                lifecycleHelper.trackApplication(application);
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

        LAST_PID = pid;

        // The previous handler is captured before replacement so each crash is reported here first
        // and then passed on to it.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                handleUncaughtException(thread, "native", e);
                defaultHandler.uncaughtException(thread, e);
            }
        });

        // One tracker is shared by all callbacks: the screen receiver is registered on each
        // activity start and unregistered on each stop.
        final SessionTracker sessionTracker = new SessionTracker(ctx);

        if (application!=null) {
            try {
                application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                    public void onActivityStopped(Activity activity) {
                        screenCounts=screenCounts-1;
                        sessionTracker.unregisterScreenReceiver();
                    }

                    // Marks the app as not killed, counts the activity, and resolves the launch
                    // activity name once. For example, a launch intent whose component is
                    // com.example.MainActivity caches that name, and a later start of that
                    // activity runs activity tracking.
                    public void onActivityStarted(Activity activity) {
                        PrefsStore.putValue("isAppKilled",false,ctx);
                        screenCounts=screenCounts+1;
                        sessionTracker.registerScreenReceiver();
                        if (getLaunchActivityName() == null || getLaunchActivityName().length() <= 0) {
                            // Uses appContext for the package manager. If no launch intent exists,
                            // the name stays empty and the lookup repeats on the next start.
                            Intent launchIntent = appContext.getPackageManager().getLaunchIntentForPackage(activity.getApplicationContext().getPackageName());
                            if (launchIntent != null) {
                                String launchActivityName = launchIntent.getComponent().getClassName();
                                setLaunchActivityName(launchActivityName);
                            }

                        }

                        // Compared case-insensitively with the activity's fully qualified class name.
                        if (getLaunchActivityName() != null && getLaunchActivityName().length() > 0 && getLaunchActivityName().equalsIgnoreCase(activity.getComponentName().getClassName())) {

                            try {
                                // no helper instance is set, so this call fails and the error is logged
                                LifecycleHelper lifecycleHelper = null;
                                if (lifecycleHelper.isEnabled()) {
                                    lifecycleHelper.trackActivity(activity);
                                }
                            } catch (Throwable e) {
                                Utility.handleSDKException("SDK", e);
                            }

                        }
                    }

                    // Hooks the session recorder and sets the current activity. It also cancels
                    // the one-time work that onActivityDestroyed schedules under the same name, so
                    // the work only runs if no activity resumes first.
                    public void onActivityResumed(Activity activity) {
                        SessionRecorder.hookActivity(activity);
                        ContextSdk.setCurrentActivity(activity);
                        InstallReferralHandler.start(ctx);
                        PrefsStore.putValue("isAppKilled",false,ctx);
                        WorkScheduler workScheduler = new WorkScheduler(activity.getApplicationContext(), "io.fenranex.android.geofence.work.getapp");
                        workScheduler.cancelWork();
                        new GeofenceMonitor().triggerLocation2(activity.getApplicationContext());
                        GeofenceManager.geofenceReady = true;
                        GeofenceCallback geofenceCallback = GeofenceManager.getManager(activity.getApplicationContext()).getCallback();
                        if (geofenceCallback != null) {
                            geofenceCallback.onFailure();
                        }
                    }

                    public void onActivitySaveInstanceState(Activity activity, Bundle instrumentationBundle) {
                    }

                    // Pairs with the hook in onActivityResumed so only the resumed activity stays
                    // hooked.
                    public void onActivityPaused(Activity activity) {
                        SessionRecorder.unhookActivity(activity);
                    }

                    // Schedules one-time work with a delay of 15 and sets isAppKilled to true. A
                    // later start or resume sets the flag back to false, and a resume cancels the
                    // work.
                    public void onActivityDestroyed(Activity activity) {
                        WorkScheduler workScheduler = new WorkScheduler(activity.getApplicationContext(), "io.fenranex.android.geofence.work.getapp");
                        workScheduler.scheduleOneTime(GetAppTaskInvoker.class, 15L);
                        PrefsStore.putValue("isAppKilled",true,ctx);
                        Utility.loginfo("FenraNex Activity State : destroy : "+activity.getLocalClassName());
                    }

                    public void onActivityCreated(Activity activity, Bundle instrumentationBundle) {
                    }
                });


            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }
        }
    }

    /**
     * super.onCreate registers the process lifecycle observer first. Initialization then runs off
     * the main thread, so an activity that starts before the thread reaches callback registration
     * is not seen by those callbacks.
     */
    public void onCreate() {
        super.onCreate();
        try {
            Thread backgroundThread = new Thread(new Runnable()

            {
                public void run() {
                    initSdk(getApplicationContext(), ContextApplication.this);
                }
            });
            backgroundThread.start();
        } catch (Throwable e) {
            Utility.handleSDKException("SDK",e);
        }
    }

    public static void initSdk( Context context, Application application) {
        try {
            int pid = android.os.Process.myPid();
            appContext = context;
            String store = null;
            // store is always null here.
            initAttribution(context, store, application, pid);

        } catch (Throwable e) {
            Utility.handleSDKException("SDK",e);
        }
    }

    public static void saveManagedException(Throwable throwable, Thread thread) {
        // The trace comes from the throwable and is tagged "xamarin".
        handleUncaughtException(thread, "xamarin", throwable);
    }

    public static void saveNativeException(Throwable throwable, String message, Thread thread) {
        // Only the throwable's stack trace is reported, with the same "xamarin" tag as
        // saveManagedException.
        handleUncaughtException(thread, "xamarin", throwable);
    }

    /**
     * Message and stack trace are joined with a newline and sent straight to
     * dumpUncaughtException. The enable check uses the given context, not appContext.
     */
    public static void saveUnityException(Context context, String message,String stackTrace){
        dumpUncaughtException(context,"unity",message+"\n"+stackTrace);
    }

}
