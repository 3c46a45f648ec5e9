/*
 * Shows a YouTube tutorial video inside the host screen, either as a thumbnail card that opens a
 * full-screen player activity or as an embedded player. onCreateView picks the mode from its
 * arguments: URL arguments fill the card directly, a bare video id starts the inline player, and
 * anything else asks the view model for a tutorial by section key and fills the card once the UI
 * state arrives. The section key comes from the arguments or, when there are none, from a
 * companion Bundle shared by every instance. Closing and opening the video each log an event
 * through the view model.
 */
package ae.quavivik.smiles.ui.videotutorial.fragments

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.databinding.LayoutYtplayerFragmentBinding
import ae.quavivik.smiles.ui.extensions.extractVideoId
import ae.quavivik.smiles.ui.videotutorial.VideoTutorialUIState
import ae.quavivik.smiles.ui.videotutorial.VideoTutorialViewModel
import ae.quavivik.smiles.uiutils.ImageUtils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope

import com.c2m.storiesviewer.customview.hide
import com.c2m.storiesviewer.customview.show
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class YouTubeVideoPlayerFragment : Hilt_YouTubeVideoPlayerFragment() {

    private var _binding: LayoutYtplayerFragmentBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private var developerKey: String? = null

    /**
     * Non-empty arguments win; otherwise the shared companion bundle is used, and an empty bundle
     * gives "". Bundle.getString returns the default for a missing key or a null value, so
     * newInstance with a null section key still resolves to "smilesHomePage".
     */
    private val videoKey: String?
        get() {
            return if (arguments != null && requireArguments().size() > 0) {
                requireArguments().getString("VIDEO_SECTION_KEY", "smilesHomePage")
            } else {
                if (getVideoBundle().size() > 0) {
                    getVideoBundle().getString("VIDEO_SECTION_KEY", "smilesHomePage")
                } else {
                    ""
                }
            }
        }

    private val viewModel: VideoTutorialViewModel by viewModels()

    internal var videoURL: String? = null
    internal var watchID: String? = null
    internal var videoId: String? = null
    private var personalizationSource: String? = null
    internal var videoPreviewImage: String? = null
    private var clearActivityStack: Boolean? = false

    /**
     * For the "smilesHomePage" and "voucherListing" keys the fragment is removed from its parent
     * fragment's child manager, so nothing is removed when there is no parent. Other keys remove
     * it from the activity's manager. If the commit throws IllegalStateException, whatever sits in
     * video_fragment_container_view is removed instead, with a back-stack entry. The close event
     * is logged only when asked for, after the removal attempt.
     */
    private fun dismiss(logVideoStopped: Boolean = false) {
        try {
            if (videoKey == "smilesHomePage" || videoKey == "voucherListing") {
                parentFragment?.run {
                    this.childFragmentManager
                        .beginTransaction()
                        .remove(this@YouTubeVideoPlayerFragment)
                        .commit()
                }
            } else
                activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
        } catch (ise: IllegalStateException) {
            activity?.run {
                val f = supportFragmentManager.findFragmentById(R.id.video_fragment_container_view)
                if (f != null) {
                    supportFragmentManager.beginTransaction().remove(f).addToBackStack(null).commit()
                }
            }
        }
        if (logVideoStopped) {
            viewModel.registerOnVideoPlayedStoppedEvent(
                watchID,
                personalizationSource,
                "tutorial_video_closed"
            )
        }
    }

    @Suppress("DEPRECATION")
    private fun getYoutubeKey(context: Context): String {
        return try {
            context.getString(R.string.youtube_key)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            context.getString(R.string.youtube_key)
        }
    }

    internal fun initUI() {
        binding.root.show()
        val defaultYoutubeUrl = "https://img.youtube.com/vi/$videoId/0.jpg"
        videoPreviewImage?.run {
            ImageUtils().loadImage(requireContext(), this, binding.thumbnail)
        } ?: ImageUtils().loadImage(requireContext(), defaultYoutubeUrl, binding.thumbnail)
        binding.videoLayout.setOnClickListener {
            openVideoFullScreen()
        }
        binding.expand.setOnClickListener {
            openVideoFullScreen()
        }
        binding.cancel.setOnClickListener {
            this.dismiss(true)
            // clearActivityStack is true only when the CLEAR_ACTIVITY_STACK argument was set, and
            // then the host screen is also backed out of.
            if (clearActivityStack == true) activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Inline mode: hides the card layout and initializes the player by hand with this listener
     * instead of automatically.
     */
    private fun initYouTubePlayerView() {
        binding.videoFragmentLayout.hide()
        binding.llRoot.show()
        binding.youtubePlayerView.show()
        binding.youtubePlayerView.enableAutomaticInitialization = false
        binding.youtubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                videoId?.run {
                    // With the fragment's lifecycle passed in, loadOrCueVideo plays at once when
                    // the lifecycle is resumed and only cues the video otherwise, starting at 0
                    // seconds.
                    youTubePlayer.loadOrCueVideo(lifecycle, this, 0f)
                }
            }

            override fun onError(
                youTubePlayer: YouTubePlayer,
                error: PlayerConstants.PlayerError
            ) {
                super.onError(youTubePlayer, error)
                try {
                    // A player error swaps the thumbnail for a placeholder image; any exception
                    // from that is printed and swallowed.
                    binding.thumbnail.setImageResource(ae.quavivik.smiles.ui.R.drawable.ic_no_search_image)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Lets the player view follow the fragment's lifecycle events.
        lifecycle.addObserver(binding.youtubePlayerView)
    }

    private fun observeGetVideoTutorialUIState() {
        // Runs in the view model's scope but only collects while the fragment is at least STARTED.
        // An error state closes the fragment without logging a close event.
        viewModel.viewModelScope.launch {
            viewModel.videoTutorialUiState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { uiState: VideoTutorialUIState ->
                    if (uiState.hasError) {
                        dismiss()
                    } else {
                        uiState.video?.let {
                            videoURL = it.videoUrl
                            watchID = it.watchKey
                            videoPreviewImage = it.thumbnailImageUrl
                            // Only a null id is refilled here. onCreateView sets "" when arguments
                            // exist without "videoId", so that case skips extraction and
                            // openVideoFullScreen fills the id on tap.
                            if (videoId == null && !videoURL.isNullOrEmpty()) {
                                videoId = videoURL?.extractVideoId()
                            }
                            initUI()
                        }
                    }
                }
        }
    }

    private fun openVideoFullScreen() {
        val intent = activity?.let {
            // Throws if the deep-link interface has not been set. Gives a null intent when the
            // fragment is detached, in which case the extras and startActivity are skipped by the
            // safe calls.
            DeepLinkInitializer.getInstance().deepLinkInitializerInterface!!.getYoutubeActivity(it)
        }
        if (videoId.isNullOrEmpty()) {
            videoId = videoURL?.extractVideoId()
        }
        intent?.putExtra("videoId", videoId)
        intent?.putExtra("title", "")
        // The played event is logged before the activity starts, whether or not it can be started.
        viewModel.registerOnVideoPlayedStoppedEvent(
            watchID,
            personalizationSource,
            "tutorial_video_played"
        )
        activity?.startActivity(intent)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape stretches the player and portrait wraps it; other orientations leave its size
        // unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.youtubePlayerView.matchParent()
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.youtubePlayerView.wrapContent()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The source comes from the host activity's intent and is sent with both the played and
        // closed events.
        activity?.intent?.run {
            if (hasExtra("PERSONALIZATION_EVENT_SOURCE")) {
                personalizationSource =
                    getStringExtra("PERSONALIZATION_EVENT_SOURCE")
            }
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LayoutYtplayerFragmentBinding.inflate(inflater, container, false)

        // Gives "" when arguments exist without this key and null when there are no arguments.
        this.videoId = arguments?.getString("videoId", "")
        clearActivityStack = arguments?.getBoolean("CLEAR_ACTIVITY_STACK", false)
        // Gets video URL from arguments if there is one passed as argument
        when {
            // The order matters: the URL key wins even when "videoId" is set, and VIDEO_ID_KEY
            // then replaces that id. newInstance always puts this key, so its fragments always
            // take this branch, even with a null URL.
            arguments?.containsKey("VIDEO_URL_KEY") == true -> {
                videoPreviewImage = arguments?.getString("VIDEO_PREVIEW_IMG_KEY")
                videoURL = arguments?.getString("VIDEO_URL_KEY")
                videoId = arguments?.getString("VIDEO_ID_KEY")
                if (videoId.isNullOrEmpty() && !videoURL.isNullOrEmpty()) {
                    videoId = videoURL?.extractVideoId()
                }
                watchID = arguments?.getString("VIDEO_WATCH_ID_KEY")
                this.initUI()
            }
            !videoId.isNullOrEmpty() -> {
                this.initYouTubePlayerView()
            }
            else -> {
                // Kept hidden until a video state arrives, because initUI shows the root again.
                binding.root.hide()
                // call Video Tutorial Api
                viewModel.getVideoTutorial(videoKey.toString())
                observeGetVideoTutorialUIState()
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        try {
            // Re-read on every start; any failure is printed and developerKey keeps its previous
            // value.
            developerKey = getYoutubeKey(requireContext())
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * One Bundle per process, shared by every instance; it is read by videoKey only when a
         * fragment has no arguments.
         */
        val videoTutorialBundle = Bundle()

        fun getVideoBundle() = videoTutorialBundle

        fun newInstance(
            videoPreviewImg: String?,
            videoURL: String?,
            videoID: String?,
            watchID: String?,
            videoSectionKey: String?
        ): YouTubeVideoPlayerFragment {
            val fragment = YouTubeVideoPlayerFragment()
            val args = Bundle()
            args.putString("VIDEO_PREVIEW_IMG_KEY", videoPreviewImg)
            args.putString("VIDEO_URL_KEY", videoURL)
            args.putString("VIDEO_ID_KEY", videoID)
            args.putString("VIDEO_WATCH_ID_KEY", watchID)
            args.putString("VIDEO_SECTION_KEY", videoSectionKey)
            fragment.arguments = args
            return fragment
        }

        fun resetBundle() {
            // Leaves only the home-page section key, so argument-less fragments fall back to
            // "smilesHomePage".
            setVideoBundle(Bundle().apply { putString("VIDEO_SECTION_KEY", "smilesHomePage") })
        }

        fun setVideoBundle(bundle: Bundle) {
            // Clearing before putAll stops keys from an earlier bundle lingering; an empty bundle
            // skips the clear.
            if (videoTutorialBundle.size() > 0) {
                videoTutorialBundle.clear()
            }
            videoTutorialBundle.putAll(bundle)
        }
    }
}
