// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar): the player view. The
// YouTube app (which hosts the real player) is not on this device, so initialize reports
// SERVICE_MISSING to the listener.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context) { super(context); }
    public YouTubePlayerView(Context context, AttributeSet attrs) { super(context, attrs); }
    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) throw new IllegalArgumentException("Developer key cannot be null or empty");
        if (listener == null) throw new NullPointerException("listener cannot be null");
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }
}
