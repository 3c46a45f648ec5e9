// Stand-in for RootBeer Fresh (com.kimchangyoun:rootbeerFresh): root detection. This version runs
// the library's simple checks: test-keys build tags, su binaries in the usual paths, and known
// root-management packages.
package com.kimchangyoun.rootbeerFresh;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import java.io.File;

public class RootBeer {
    static final String[] SU_PATHS = {
        "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
        "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/", "/system/xbin/"
    };
    static final String[] ROOT_PACKAGES = {
        "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu", "com.koushikdutta.superuser",
        "com.thirdparty.superuser", "com.yellowes.su", "com.topjohnwu.magisk"
    };

    private final Context context;
    private boolean logging = true;

    public RootBeer(Context context) { this.context = context; }

    public void setLogging(boolean logging) { this.logging = logging; }

    /**
     * Only these three checks decide the result; the library's isRooted also looks at dangerous
     * system properties, writable system paths, a native su probe and Magisk, so this can return
     * false where the library returns true.
     */
    public boolean isRooted() {
        return detectTestKeys() || checkForSuBinary() || detectRootManagementApps();
    }

    public boolean detectTestKeys() {
        String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }

    public boolean checkForSuBinary() {
        for (String path : SU_PATHS) {
            if (new File(path, "su").exists()) {
                if (logging) Log.v("RootBeer", path + "su binary detected");
                return true;
            }
        }
        return false;
    }

    public boolean detectRootManagementApps() {
        PackageManager pm = context.getPackageManager();
        for (String p : ROOT_PACKAGES) {
            try {
                pm.getPackageInfo(p, 0);
                if (logging) Log.v("RootBeer", p + " root management app detected");
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }
}
