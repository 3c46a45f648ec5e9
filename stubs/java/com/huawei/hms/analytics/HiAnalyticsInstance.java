// Stand-in for Huawei HMS Analytics Kit (com.huawei.hms:hianalytics): event reporter. Events are
// kept in memory (nothing is sent off the device).
package com.huawei.hms.analytics;

import android.app.Activity;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HiAnalyticsInstance {
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private boolean enabled = true;
    private String currentScreen;

    public void onEvent(String eventId, Bundle params) { if (enabled) events.add(eventId); }
    public void setCurrentActivity(Activity activity, String screenName, String screenClassOverride) { currentScreen = screenName; }
    public void setAnalyticsEnabled(boolean enabled) { this.enabled = enabled; }
    public void setUserId(String id) {}
    public void setUserProfile(String name, String value) {}
    /** Event ids recorded so far, oldest first. */
    public List<String> getRecordedEvents() { return new ArrayList<>(events); }
    public String getCurrentScreen() { return currentScreen; }
}
