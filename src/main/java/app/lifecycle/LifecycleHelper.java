/*
 * Offers static hooks for activity and application tracking whose bodies are empty, while
 * isEnabled always returns false.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;

public class LifecycleHelper {

    public static void trackActivity(Activity activity) {

    }

    public static boolean isEnabled() {
        return false;
    }

    public static void trackApplication(Application application) {
    }

}
