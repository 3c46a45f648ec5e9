/*
 * Plays a single YouTube video in a full-screen player, taking the video id from the launching
 * intent. onCreate inflates the layout and starts player initialization with the key from the base
 * class, then reads the intent extras. When initialization succeeds, the player is kept and this
 * activity becomes its fullscreen listener. The fullscreen state is forced on, and the video is
 * cued only on a fresh start. Fullscreen callbacks and configuration changes both go through
 * doLayout, which reads the fullscreen flag.
 */
package ae.quavivik.smiles.ui.videotutorial.activities

import ae.quavivik.smiles.ui.databinding.TutorialVideoFullscreenBinding

import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView

class FullScreenVideoTutorialActivity : YouTubeFailureRecoveryActivity(),
    YouTubePlayer.OnFullscreenListener {

    private lateinit var binding: TutorialVideoFullscreenBinding

    private var fullscreen = false
    private var videoID: String? = null
    private var watchID: String? = null
    private var player: YouTubePlayer? = null

    private fun doLayout() {
        // The cast needs the player's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        val playerParams = binding.player.layoutParams as LinearLayout.LayoutParams

        if (fullscreen) {
            // In fullscreen the player is laid out across the whole screen.
            playerParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            playerParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        }
    }

    /**
     * Gives the base class the view it initializes again after a recovery dialog.
     */
    override fun getYouTubePlayerProvider(): YouTubePlayerView? {
        return binding.player
    }

    /** Called when the activity is starting.  */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TutorialVideoFullscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.player.initialize(getYoutubeKey(this), this)
        videoID = intent.getStringExtra("VIDEO_ID_KEY")
        watchID = intent.getStringExtra("VIDEO_WATCH_ID_KEY")

    }

    /** Called when the player is initialized and ready to begin playback.  */
    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider, player: YouTubePlayer,
        wasRestored: Boolean,
    ) {
        this.player = player
        // With this flag the player switches itself to fullscreen whenever the device is in
        // landscape.
        this.player?.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE)

        // Specify that we want to handle fullscreen behavior ourselves.
        player.setOnFullscreenListener(this)

        // Sets the flag and stretches the player before the user has touched any control.
        onFullscreen(true)

        // A restored player keeps its own video state, so the video is cued only on a fresh start;
        // cueVideo loads it without starting playback.
        if (!wasRestored) {
            videoID?.let {
                player.cueVideo(it)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Applies the layout again for the new configuration using the current fullscreen flag.
        doLayout()
    }

    override fun onFullscreen(isFullscreen: Boolean) {
        // Called by the player and also directly from onInitializationSuccess.
        fullscreen = isFullscreen
        doLayout()
    }

    companion object
}
