/*
 * Submits a background task to the shared executor that builds a handler and runs doInBackground,
 * which calls handleReferral only while the StateHolder flag reads false. The context is kept in a
 * static field that each start call and each constructor overwrite.
 */
package velverix.analytics.handler;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Callable;

import velverix.context.utility.Utility;
import velverix.taskmanager.task.InstanceProvider;

public class InstallReferralHandler {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private StateHolder flag;

    private InstallReferralHandler(Context context) {

        new HashMap<>(8);
        appContext = context;
        flag = new StateHolder();
    }

    private void handleReferral(Context context) {

    }

    public static void start(final Context appContext) {
        InstallReferralHandler.appContext = appContext;

        try {
            InstanceProvider.getInstance().getExecutor().submitTask("invokeInstallReferralHandler", new Callable<Void>() {
                @Override
                public Void call() {
                    new InstallReferralHandler(appContext).doInBackground();
                    return null;
                }
            });
        } catch (Throwable throwable) {
            Utility.handleSDKException("SDK", throwable);
            Utility.loginfo("Exception arise in invokeInboxWorker : " + throwable);
        }
    }

    protected Void doInBackground(Void... stuff) {
        // The flag comes from a freshly built StateHolder, which starts false, so each run reaches
        // handleReferral.
        if (!flag.isEnabled()) {
            handleReferral(appContext);
        }
        return null;
    }
}
