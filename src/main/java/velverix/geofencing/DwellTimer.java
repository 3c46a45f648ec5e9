/*
 * Schedules a DwellTimeout on the main thread after the geofence's dwell time in milliseconds; the
 * timeout later reads this timer's monitor, context and id fields.
 */
package velverix.geofencing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

class DwellTimer implements Runnable {

    final GeofenceMonitor monitor;
    final Context context;
    final String geofenceId;
    final int dwellTimeMs;

    DwellTimer(GeofenceMonitor monitor, Context context, String geofenceId, int dwellTimeMs) {
        this.monitor = monitor;
        this.context = context;
        this.geofenceId = geofenceId;
        this.dwellTimeMs = dwellTimeMs;
    }

    @Override
    public void run() {

        // A handler bound to the main looper lets run() post from any thread, and the delayed
        // timeout then runs on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new DwellTimeout(this) , dwellTimeMs);

    }
}
