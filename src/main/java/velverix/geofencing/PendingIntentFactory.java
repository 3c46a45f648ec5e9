package velverix.geofencing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Builds the broadcast PendingIntent that geofence transitions are delivered to: action
 * {@link GeofenceKeys#locationUpdateAction}, limited to this app's package.
 */
final class PendingIntentFactory {

    private PendingIntentFactory() {
    }

    static PendingIntent getPendingIntent(Context context, int requestCode, int flags) {
        Intent intent = new Intent(GeofenceKeys.locationUpdateAction);
        intent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }
}
