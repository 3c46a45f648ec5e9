// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android): install-referrer broadcast receiver.
// It reads the "referrer" extra and keeps it (nothing is sent).
package com.adjust.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AdjustReferrerReceiver extends BroadcastReceiver {
    private static volatile String lastReferrer;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) lastReferrer = referrer;
    }

    public static String getLastReferrer() { return lastReferrer; }
}
