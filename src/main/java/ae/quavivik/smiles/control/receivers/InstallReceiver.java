package ae.quavivik.smiles.control.receivers;

import ae.quavivik.smiles.analytics.adjust.AdjustHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * This is the class for the InstallReceiver that takes care of firing the
 * installation metrices once the application is installed successfully
 */

public class InstallReceiver extends BroadcastReceiver {

    /**
     * Adjust receives the install broadcast first, then the same intent is passed unchanged to
     * Google conversion tracking.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        AdjustHelper.initAdjustReferrerReceiver(context, intent);
        new com.google.ads.conversiontracking.InstallReceiver().onReceive(context, intent);
    }
}
