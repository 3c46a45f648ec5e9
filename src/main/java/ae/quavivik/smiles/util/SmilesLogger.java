package ae.quavivik.smiles.util;

import android.util.Log;

/**
 * The app's single logger: writes debug lines to logcat under the caller's tag.
 */
public final class SmilesLogger {

    private static final SmilesLogger INSTANCE = new SmilesLogger();

    private SmilesLogger() {
    }

    public static SmilesLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message == null ? "null" : message);
    }
}
