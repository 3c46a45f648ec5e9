// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android): the attribution/event tracker.
// Nothing is sent off the device; valid events are kept in memory while the SDK is started
// and enabled, and the session state follows onResume/onPause.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {
    private static AdjustConfig config;
    private static boolean enabled = true;
    private static boolean inForeground;
    private static final List<AdjustEvent> tracked = Collections.synchronizedList(new ArrayList<AdjustEvent>());

    private Adjust() {}

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        if (config != null || adjustConfig == null) return;
        config = adjustConfig;
    }
    public static void onResume() { inForeground = true; }
    public static void onPause() { inForeground = false; }
    public static void setEnabled(boolean value) { enabled = value; }
    public static boolean isEnabled() { return enabled; }

    public static void trackEvent(AdjustEvent event) {
        if (config == null || !enabled || event == null || !event.isValid()) return;
        tracked.add(event);
    }

    /** Events accepted so far (this stand-in's record). */
    public static List<AdjustEvent> getTrackedEvents() { return new ArrayList<>(tracked); }
    public static boolean isInForeground() { return inForeground; }
}
