// Stand-in for Google's AdWords conversion tracking SDK (com.google.ads.conversiontracking, not on
// Maven Central): the install-referrer broadcast receiver. It keeps the "referrer" extra in the
// app's preferences (nothing is sent).
package com.google.ads.conversiontracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallReceiver extends BroadcastReceiver {
    static final String PREFS = "google_conversion_ping_referrer";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) return;
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("referrer", referrer).apply();
        }
    }
}
