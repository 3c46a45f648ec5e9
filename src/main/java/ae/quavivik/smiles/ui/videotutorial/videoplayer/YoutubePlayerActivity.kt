/*
 * Shows a YouTube player fragment inside a data-bound layout, with a toolbar only when a title is
 * given. onCreate reads the video id, title and source from the intent extras. It adds the player
 * fragment only on first creation, then calls initUI to decide whether the app bar is shown.
 */
package ae.quavivik.smiles.ui.videotutorial.videoplayer

import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.databinding.LayoutYtplayerActivityBinding
import ae.quavivik.smiles.ui.videotutorial.fragments.YouTubeVideoPlayerFragment
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.c2m.storiesviewer.customview.hide
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class YoutubePlayerActivity: Hilt_YoutubePlayerActivity() {
    private var _binding: LayoutYtplayerActivityBinding? = null
    /**
     * Throws if read before onCreate assigns _binding, so initUI must run after setContentView.
     */
    private val binding get() = _binding!!
    private var title = ""
    /**
     * Stays "app" only when there are no extras; if extras exist without this key it becomes an
     * empty string.
     */
    private var personlizationSource = "app"

    private fun initUI() {
        // An empty title hides the whole app bar, which also removes the back arrow.
        if (title.isEmpty()) {
            binding.appBarLayout.hide()
        } else {
            binding.toolbar.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            binding.toolbarTitle.text = title
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.layout_ytplayer_activity)

        var videoId = ""
        intent.extras?.apply {
            videoId = getString("videoId", "")
            title = getString("title", "")
            personlizationSource = getString("PERSONALIZATION_EVENT_SOURCE", "")
        }

        // On recreation the fragment manager restores the existing player, so adding another would
        // stack a second one.
        if (savedInstanceState == null) {
            val fragment = YouTubeVideoPlayerFragment()

            val bundle = Bundle().apply {
                putString("videoId", videoId)
                putBoolean("CLEAR_ACTIVITY_STACK", true)
            }
            fragment.arguments = bundle

            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit()
        }

        // Runs last because it depends on the title read from the extras above.
        initUI()
    }
}
