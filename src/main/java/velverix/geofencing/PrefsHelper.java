/*
 * Static helpers over one private SharedPreferences file, or a separate file named with a suffix,
 * for storing longs and doubles. Doubles are stored as the raw bits of a long because
 * SharedPreferences has no double type. Writes go through commit, which writes before returning
 * and logs a thrown error instead of passing it on.
 */
package velverix.geofencing;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {

    // DOUBLE
    static double getDouble(Context context, String key, double defValue) {
        SharedPreferences prefs = getPreferences(context);
        // The contains check is needed because the default is a double, while the stored value is
        // a long. The default comes back only when the key is absent, and a stored -1.5 is
        // restored exactly from its bits.
        if (prefs.contains(key)) {
            return Double.longBitsToDouble(prefs.getLong(key, 0));
        }
        return defValue;
    }

    static void putDouble(Context context, String key, double value) {
        SharedPreferences prefs = getPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, Double.doubleToRawLongBits(value));
        commit(editor);
    }

    static long getLong(Context context, String key, long defValue) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.getLong(key, defValue);
    }

    static void putLong(final Context context, String key, long value) {
        SharedPreferences prefs = getPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        commit(editor);
    }

    // PREFERENCES
    static SharedPreferences getPreferences(Context context) {
        return getPreferences(context, null);
    }

    static SharedPreferences getPreferences(Context context, final String suffix) {
        String prefsName = PREFS_NAME;
        if (suffix != null) {
            // A suffix "x" selects a separate file named PREFS_NAME followed by "_x".
            prefsName += "_" + suffix;
        }
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    private static final String PREFS_NAME = "com.fenranex.android.geofence.geofence_pref";

    static void commit(SharedPreferences.Editor editor) {
        // attempt to safely commit to disk
        try {
            // commit writes to disk before returning; only an error it throws is logged here.
            editor.commit();
        } catch (Throwable t) {
            GeofenceManager.getLogger().log("AIGeofence","CRITICAL: Failed to persist shared preferences!");
        }
    }
}
