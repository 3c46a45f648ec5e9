package velverix.context.counthandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import velverix.activitysdk.Api;
import velverix.context.utility.Utility;

public class DeviceBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // Any broadcast this receiver gets restarts the SDK context, keeping the stored config;
            // the action is only logged.
            Api.startContext(context, null);
            Utility.loginfo("Fenranex got restart-event : " + action);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }
}
