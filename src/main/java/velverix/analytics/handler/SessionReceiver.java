/*
 * Handles a session-end broadcast: an existing SessionTracker has its paused flag cleared and
 * endSession(true) called on it, otherwise a new tracker runs resetSession(true). In both cases
 * the sessionEndExpire preference is then set to false.
 */
package velverix.analytics.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import velverix.context.utility.PrefsStore;
import velverix.context.utility.Utility;

public class SessionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (SessionTracker.instance != null) {
                SessionTracker.sessionPaused = false;
                SessionTracker.instance.endSession(true);
            } else {
                SessionTracker tracker = new SessionTracker(context);
                tracker.resetSession(true, context);
            }
            PrefsStore.putBoolean("sessionEndExpire", false, context);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }
}
