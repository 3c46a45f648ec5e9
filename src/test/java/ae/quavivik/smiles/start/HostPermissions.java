package ae.quavivik.smiles.start;

import android.content.pm.PackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part: a phone grants the normal (install-time) permissions that the manifest asks for
 * when the app is installed, before it first starts; Robolectric grants none. Runtime permissions
 * still wait for the user's answer (the runner's allow/deny). Named in robolectric.properties.
 */
@Implements(className = "android.app.ContextImpl")
public class HostPermissions extends ShadowContextImpl {

    private static final Set<String> INSTALL_TIME = new HashSet<>(Arrays.asList(
            "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.ACCESS_WIFI_STATE", "android.permission.VIBRATE",
            "android.permission.RECEIVE_BOOT_COMPLETED", "android.permission.WAKE_LOCK"));

    @Implementation
    @Override
    protected int checkPermission(String permission, int pid, int uid) {
        return INSTALL_TIME.contains(permission) ? PackageManager.PERMISSION_GRANTED : super.checkPermission(permission, pid, uid);
    }
}
