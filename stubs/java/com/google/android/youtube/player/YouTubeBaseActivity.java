// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar): base activity for
// screens hosting a YouTubePlayerView.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
