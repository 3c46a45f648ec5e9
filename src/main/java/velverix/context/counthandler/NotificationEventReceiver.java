package velverix.context.counthandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import java.util.ArrayList;
import java.util.List;

import velverix.context.utility.Utility;
import velverix.ruleengine.pushmanager.NotificationActionHandler;

public class NotificationEventReceiver extends BroadcastReceiver {

    /**
     * Shared static list of rule ids, updated from broadcasts.
     */
    public static List<String> ruleIds = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            BaseBundle bundle = intent.getExtras();
            if (bundle != null) {
                // Removes the first entry equal to extra "i"; an id not in the list leaves it
                // unchanged.
                ruleIds.remove(bundle.getString("i"));
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

        // Runs in its own try, so the handler still runs when the bookkeeping above fails.
        try {
            new NotificationActionHandler().handleNotificationIntent(context, intent);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }
}
