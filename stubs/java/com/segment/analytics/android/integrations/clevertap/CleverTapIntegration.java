// Stand-in for the Segment-CleverTap integration (com.clevertap.android:clevertap-segment-android):
// forwards Segment identify/track/screen calls to the CleverTap SDK.
package com.segment.analytics.android.integrations.clevertap;

import com.clevertap.android.sdk.CleverTapAPI;
import com.segment.analytics.Analytics;
import com.segment.analytics.ValueMap;
import com.segment.analytics.integrations.IdentifyPayload;
import com.segment.analytics.integrations.Integration;
import com.segment.analytics.integrations.ScreenPayload;
import com.segment.analytics.integrations.TrackPayload;
import java.util.HashMap;
import java.util.Map;

public class CleverTapIntegration extends Integration<CleverTapAPI> {
    public static final String KEY = "CleverTap";

    public static final Factory FACTORY = new Factory() {
        @Override
        public Integration<?> create(ValueMap settings, Analytics analytics) {
            CleverTapAPI api = CleverTapAPI.getDefaultInstance(analytics.getApplication());
            return api == null ? null : new CleverTapIntegration(api);
        }

        @Override
        public String key() { return KEY; }
    };

    private final CleverTapAPI cleverTap;

    CleverTapIntegration(CleverTapAPI cleverTap) { this.cleverTap = cleverTap; }

    @Override
    public void identify(IdentifyPayload identify) {
        Map<String, Object> profile = new HashMap<>(identify.traits());
        if (identify.userId() != null) profile.put("Identity", identify.userId());
        cleverTap.onUserLogin(profile);
    }

    @Override
    public void track(TrackPayload track) {
        if (track.event() == null) return;
        // Every event, including Order Completed, is sent as a plain event here. The real
        // integration sends Order Completed as a CleverTap charged event.
        cleverTap.pushEvent(track.event(), new HashMap<String, Object>(track.properties()));
    }

    @Override
    public void screen(ScreenPayload screen) {
        if (screen.name() != null) cleverTap.pushEvent("Screen Viewed: " + screen.name());
    }

    @Override
    public CleverTapAPI getUnderlyingInstance() { return cleverTap; }
}
