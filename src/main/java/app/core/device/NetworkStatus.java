/*
 * Builds a JSON snapshot of connectivity: whether connected, the network type's display name, and,
 * when the telephony service exists, the operator name and roaming flag. Any Throwable along the
 * way yields null rather than a partial object.
 */
package app.core.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

import io.fenranex.sdk.NetworkType;
import velverix.context.utility.ConnectionChecker;
import velverix.context.utility.Utility;

/**
 * The network state for device metrics: connected, type (No Network / WIFI / 2G / 3G / 4G),
 * operator and roaming.
 */
public final class NetworkStatus {

    private NetworkStatus() {
    }

    public static JSONObject getNetworkInfo(Context context) {
        try {
            JSONObject json = new JSONObject();
            json.put("connected", ConnectionChecker.isConnected(context));
            NetworkType type = Utility.getNetworkType(context);
            // An unknown type is reported as the NO_NETWORK display name.
            json.put("type", type == null ? NetworkType.NO_NETWORK.getDisplayName() : type.getDisplayName());
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without a TelephonyManager the operator and roaming keys are simply absent.
            if (tm != null) {
                json.put("operator", tm.getNetworkOperatorName());
                json.put("roaming", tm.isNetworkRoaming());
            }
            return json;
        } catch (Throwable t) {
            return null;
        }
    }
}
