/*
 * Registering a null receiver only returns the last sticky battery broadcast, so nothing stays
 * registered; its extras become the level, charging and plugged keys, with null on any Throwable.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import org.json.JSONObject;

/**
 * The battery state for device metrics: level (percent), charging, and the power source.
 */
public final class BatteryInfo {

    private BatteryInfo() {
    }

    /** The state from the sticky battery broadcast, or null when it is unavailable. */
    public static JSONObject getBatteryInfo(Context context) {
        try {
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery == null) {
                return null;
            }
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            JSONObject json = new JSONObject();
            // Level is scaled to a percent: level 45 with scale 50 gives round(90.0) = 90; a
            // missing level or a non-positive scale gives -1.
            json.put("level", level >= 0 && scale > 0 ? Math.round(level * 100f / scale) : -1);
            // A full battery counts as charging too.
            json.put("charging", status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);
            // Any plug value other than AC, USB or wireless, including the default 0 when the
            // extra is absent, maps to none.
            json.put("plugged", plugged == BatteryManager.BATTERY_PLUGGED_AC ? "ac"
                    : plugged == BatteryManager.BATTERY_PLUGGED_USB ? "usb"
                    : plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS ? "wireless" : "none");
            return json;
        } catch (Throwable t) {
            return null;
        }
    }
}
