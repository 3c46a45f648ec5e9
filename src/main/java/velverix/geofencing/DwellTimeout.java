/*
 * Once a scheduled dwell delay ends, reruns the monitor's location check for the timer's context
 * and then marks that geofence's dwell timer as running in PrefsStore.
 */
package velverix.geofencing;

import velverix.context.utility.PrefsStore;

class DwellTimeout implements Runnable {

    final DwellTimer timer;

    DwellTimeout(DwellTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {

        timer.monitor.triggerLocation2(timer.context);
        // The key is the geofence id, an underscore and the dwell key, which handleEntryExit reads
        // to avoid starting a second timer for the same id.
        PrefsStore.putBoolean(timer.geofenceId+ "_"+ GeofenceKeys.serverDwellTimeRunningKey, true, timer.context);

    }
}
