/*
 * Registers the device for Firebase Cloud Messaging push delivery and stores the last token on
 * disk, tied to the app version code. refreshRegistration checks that Firebase Installations is
 * present. registerToServer then checks Google Play services and chooses how the token is saved.
 * The inner RegisterTask runs on the shared background executor: it fetches the token, stores it,
 * and then either starts the combined put request or retries five minutes later. Every call shares
 * the singleton's context, and the static errorEventSent flag limits the Play services error
 * broadcast to one per process.
 */
package velverix.ruleengine.pushmanager;

import io.fenranex.sdk.PushTarget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import velverix.context.counthandler.DataSyncReceiver;
import velverix.context.utility.PrefsStore;
import velverix.context.utility.Utility;
import velverix.taskmanager.task.InstanceProvider;

public class PushRegistrar {

    /**
     * Replaced on every getInstance call, so prefs reads and writes and every RegisterTask use the
     * context passed most recently.
     */
    private Context appContext = null;

    private static PushRegistrar instance;
    /**
     * Set by the first Play services error broadcast. Nothing shown resets it, so later errors in
     * the same process return false without broadcasting.
     */
    public static boolean errorEventSent = false;

    private PushRegistrar() {
    }

    /**
     * Returns the installed version code, or 0 if the package lookup throws; this value ties a
     * saved token to one app build.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionCode;
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

        return 0;
    }

    /**
     * Lazily creates the single instance; the context argument is stored on every call, not only
     * the first.
     */
    public static PushRegistrar getInstance(Context context) {
        if (instance == null) {
            instance = new PushRegistrar();
        }

        instance.appContext = context;
        return instance;
    }

    /**
     * Packs the raw Play services availability code, its text and whether the user can resolve it
     * into a JSON object with keys err, str and res; returns null if anything throws.
     */
    public static JSONObject getPlayServicesStatus(Context context) {
        try {
            JSONObject info = new JSONObject();

            GoogleApiAvailability playServices = GoogleApiAvailability.getInstance();

            int error = playServices.isGooglePlayServicesAvailable(context);
            info.put("err", error);
            info.put("str", playServices.getErrorString(error));
            info.put("res", playServices.isUserResolvableError(error));

            return info;
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

        return null;
    }

    /**
     * Returns the saved token only when it was stored for the current app version; any other push
     * type, a missing token or a version change gives an empty string.
     */
    private String getSavedRegisterId(PushTarget pushType, Context context) {
        String lastRegisterId = "";
        try {
            if (pushType == PushTarget.FCM)
                lastRegisterId = PrefsStore.getString("lastFCMRegisterId", appContext);

            if (lastRegisterId.isEmpty())
                return "";

            // Example: a token saved under version code 12 while the app is now at 13 is treated
            // as stale, so empty is returned and the next registration saves afresh.
            int lastAppVersion = PrefsStore.getInt("lastPushAppVersion",  appContext);
            int currentAppVersion = getVersionCode(context);

            if (lastAppVersion != currentAppVersion)
                return "";
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

        // If reading the version throws after the token was loaded, the loaded token is still
        // returned.
        return lastRegisterId;
    }

    public  void refreshRegistration(PushTarget pushType, boolean isForceUpdate) {
        // All is handled exactly like FCM, since FCM is the only push type registered here.
        if (pushType == PushTarget.All || pushType == PushTarget.FCM) {
            try {
                // fails with a Throwable when Firebase Installations is not on the classpath
                if (FirebaseInstallationsApi.class.getSimpleName().equals("FirebaseInstallationsApi")) {
                    registerToServer(PushTarget.FCM, isForceUpdate);
                }
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }
        }
    }

    public void onConnectivityChanged(boolean isConnected) {
    }

    public void onPushTypeChanged(PushTarget pushType) {
    }

    /**
     * The version code is written for every push type, but the token itself only for FCM.
     */
    private void saveRegisterId(PushTarget pushType, Context context, String registerId) {
        try {
            int currentApp = getVersionCode(context);

            if (pushType == PushTarget.FCM)
                PrefsStore.putString("lastFCMRegisterId", registerId, appContext);

            PrefsStore.putInt("lastPushAppVersion", currentApp, appContext);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }

    /**
     * Returns without doing anything when Play services is unavailable; otherwise hands the
     * registration to the background executor.
     */
    private void registerToServer(PushTarget pushType, boolean forceUpdate) {
        try {
            try {
                if (!checkPlayServices(appContext)) {
                    return;
                }

                // True when no token is saved for the current version, so the first branch below
                // runs only when a current token exists and no update is forced.
                boolean validRegisterId = getSavedRegisterId(pushType, appContext).isEmpty();
                if (!validRegisterId && !forceUpdate) {
                    // RegisterTask with checkChanged set writes the token only if it differs from
                    // the saved one.
                    InstanceProvider.getInstance().getTask().execute("registerToServer", new Callable<Void>() {
                        @Override
                        public Void call() {
                            RegisterTask registerTask = new RegisterTask(pushType, true);
                            String result = registerTask.registerDevice();
                            // An error result has already scheduled a retry inside registerDevice,
                            // so only success leads to the combined put request here.
                            if (!result.contains("Error :"))
                                registerTask.onRegistrationResult("");
                            return null;
                        }
                    });
                } else {
                    // Forced or first-time path: the fetched token is always saved.
                    InstanceProvider.getInstance().getTask().execute("registerToServer", new Callable<Void>() {
                        @Override
                        public Void call() {
                            RegisterTask registerTask = new RegisterTask(pushType);
                            String result = registerTask.registerDevice();
                            if (!result.contains("Error :"))
                                registerTask.onRegistrationResult("");
                            return null;
                        }
                    });
                }
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }

    /**
     * Returns true on SUCCESS and also when the check itself throws; every other status code
     * returns false.
     */
    private boolean checkPlayServices(Context context) {
        try {
            GoogleApiAvailability playServices = GoogleApiAvailability.getInstance();

            int result = playServices.isGooglePlayServicesAvailable(context);

            if (result != ConnectionResult.SUCCESS) {
                boolean isError = false;
                String message = "";

                Utility.loginfo("PlayService error : " + result + " , " + playServices.isUserResolvableError(result));
                // Only user-resolvable codes can raise the error broadcast; unresolvable ones are
                // logged and rejected.
                if (playServices.isUserResolvableError(result)) {
                        // Example: SERVICE_VERSION_UPDATE_REQUIRED sets message UpdateRequired and
                        // marks an error, while the updating, cancelled, timeout and
                        // developer-error codes send no broadcast.
                        switch (result) {
                            case ConnectionResult.SERVICE_MISSING:
                                message = "InstallRequired";
                                isError = true;
                                break;
                            case ConnectionResult.SERVICE_UPDATING:
                                break;
                            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                                message = "UpdateRequired";
                                isError = true;
                                break;
                            case ConnectionResult.SERVICE_DISABLED:
                                message = "EnableRequired";
                                isError = true;
                                break;
                            case ConnectionResult.SERVICE_INVALID:
                                message = "ReInstallRequired";
                                isError = true;
                                break;
                            case ConnectionResult.CANCELED:
                                break;
                            case ConnectionResult.TIMEOUT:
                                break;
                            case ConnectionResult.DEVELOPER_ERROR:
                                break;
                            case ConnectionResult.SUCCESS:
                                break;
                        }

                        if (isError) {
                            // Only the first qualifying error per process is broadcast; later ones
                            // just return false.
                            if (errorEventSent)
                                return false;
                            errorEventSent = true;

                            Intent broadcastIntent = new Intent();
                            // Lets the broadcast reach receivers in packages that are in the
                            // stopped state.
                            broadcastIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            broadcastIntent.setAction("com.velverix.ErrorEvent");

                            broadcastIntent.putExtra("EventType", "PlayService");
                            broadcastIntent.putExtra("EventVal", message);

                            context.sendBroadcast(broadcastIntent);
                        }
                }

                // Any non-success status stops registration, whether or not a broadcast went out.
                return false;
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

        return true;
    }



    /**
     * Inner class, so it reads the outer appContext and uses the outer saved-id helpers; each
     * instance performs one registration attempt.
     */
    class RegisterTask {
        private PushTarget pushType = PushTarget.None;
        /**
         * When true, the token is saved only if it differs from the one stored for the current
         * version.
         */
        private boolean checkChanged = false;

        public RegisterTask(PushTarget pushType) {
            this.pushType = pushType;
        }

        public RegisterTask(PushTarget pushType, boolean checkChanged) {
            this.pushType = pushType;
            this.checkChanged = checkChanged;
        }

        /**
         * Returns Device registered on success, including when no token is available or the push
         * type is not FCM. On any failure it starts the retry and returns a message containing
         * Error :, which callers test for.
         */
        protected String registerDevice() {
            try {
                if (this.pushType == PushTarget.FCM) {
                    try {
                        FcmManager.fetchToken(appContext);

                        // Blocks the executor thread for one second between the token fetch and
                        // the sync and token read.
                        Thread.sleep(1000);
                        FcmManager.syncAppInfo(appContext);


                        // A null or empty token saves nothing but still counts as success.
                        if(FcmManager.fcmToken !=null && !FcmManager.fcmToken.isEmpty()) {
                            if (checkChanged) {
                                String lastRegisterId = getSavedRegisterId(PushTarget.FCM, appContext);
                                // Case is ignored when comparing. An empty saved id, as after a
                                // version change, always differs and so is overwritten.
                                if (!FcmManager.fcmToken.equalsIgnoreCase(lastRegisterId)) {
                                    saveRegisterId(PushTarget.FCM, appContext, FcmManager.fcmToken);
                                }
                            } else {
                                saveRegisterId(PushTarget.FCM, appContext, FcmManager.fcmToken);
                            }
                        }
                    } catch (Throwable e) {
                        Utility.handleSDKException("SDK", e);
                        // Rethrown so the outer catch turns it into the error result and schedules
                        // a retry.
                        throw e;
                    }
                }

                return "Device registered";

            } catch (Throwable ex) {
                String errMsg = "Register Error :" + ex.getMessage();
                onRegistrationResult(errMsg);

                return errMsg;
            }
        }

        /**
         * Any result containing Error : schedules a retry; anything else, including the empty
         * string used on success, triggers the combined put request.
         */
        protected void onRegistrationResult(String result) {
            try {
                if (result.contains("Error :")) {
                    Timer timer = new Timer();
                    // Retries after 300000 ms, five minutes, on a new Timer. The retry is a fresh
                    // task without checkChanged: its own failure schedules the next retry, and its
                    // success does not start the combined put request.
                    timer.schedule(	new TimerTask() {
                        @Override
                        public void run() {
                            InstanceProvider.getInstance().getTask().execute("RegisterInBackground onPostExecute", new Callable<Void>() {
                                @Override
                                public Void call() {
                                    RegisterTask registerTask = new RegisterTask(pushType);
                                    registerTask.registerDevice();
                                    return null;
                                }
                            });
                        }
                    },300000);
                } else { //do combine request
                    DataSyncReceiver.doCombinePutRequest(appContext);
                }
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }
        }
    }
}
