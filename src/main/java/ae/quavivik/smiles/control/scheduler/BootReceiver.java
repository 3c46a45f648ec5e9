package ae.quavivik.smiles.control.scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Re-arms the scheduled notification alarms after a reboot, which clears every AlarmManager alarm.
 * AlarmReceiver.setAlarm enables this receiver once alarms exist and cancelAlarm(Context, int)
 * disables it again, so it only runs while there is something to reschedule.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            new AlarmReceiver().setAlarm(context);
        }
    }
}
