package velverix.context.counthandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import velverix.context.utility.Utility;
import velverix.ruleengine.pushmanager.NotificationActionHandler;

/**
 * Forwards every broadcast to the notification handler; failures are reported, so onReceive never
 * throws.
 */
public class ActionEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            new NotificationActionHandler().handleNotificationIntent(context, intent);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }
}
