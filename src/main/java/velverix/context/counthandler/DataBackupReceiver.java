package velverix.context.counthandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.interest.InterestCollector;
import velverix.activitysdk.Api;
import velverix.analytics.handler.InstallRemoveHandler;
import velverix.context.utility.Utility;

public class DataBackupReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            Utility.loginfo("Fenranex got b-event : " + action);

            // Replacement is matched first and does nothing, so app updates skip the install and
            // remove work below.
            if (action.equalsIgnoreCase(Intent.ACTION_PACKAGE_REPLACED)) {

            } else if (action.equalsIgnoreCase(Intent.ACTION_PACKAGE_ADDED)
                    || action.equalsIgnoreCase(Intent.ACTION_PACKAGE_REMOVED)) {

                // Each step has its own try, so a failure in one still lets the next run.
                try {
                    new InstallRemoveHandler().onReceive(context, intent);
                } catch (Throwable e) {
                    Utility.handleSDKException("SDK", e);
                }

                try {
                    DataSyncReceiver.doCombineGetRequest(context);
                } catch (Throwable e) {
                    Utility.handleSDKException("SDK", e);
                }

                try {
                    /* Trigger Interest collection. */
                    if (Api.isDeviceRegistered(context)) {
                        InterestCollector interestCollector = new InterestCollector(context);
                        interestCollector.startInterest();
                    }
                } catch (Throwable e) {
                    Utility.handleSDKException("SDK", e);
                }
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }
}
