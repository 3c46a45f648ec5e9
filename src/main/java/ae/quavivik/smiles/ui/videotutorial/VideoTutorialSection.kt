package ae.quavivik.smiles.ui.videotutorial

import ae.quavivik.smiles.ui.databinding.VideoTutorialContainerComposeBinding
import ae.quavivik.smiles.ui.videotutorial.fragments.YouTubeVideoPlayerFragment
import ae.quavivik.smiles.utils.findActivity
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf

/**
 * The video tutorial of a Compose screen: the video_tutorial_container_compose container with a
 * YouTubeVideoPlayerFragment in it. The fragment has no arguments, so it reads the section key
 * (destination) from the shared video bundle, asks the API for that section's tutorial and stays
 * hidden until one is found. A fragment already in the container (after recreation) is kept.
 */
@Composable
fun VideoTutorialSection(modifier: Modifier = Modifier, destination: String) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            YouTubeVideoPlayerFragment.setVideoBundle(bundleOf("VIDEO_SECTION_KEY" to destination))
            val binding = VideoTutorialContainerComposeBinding.inflate(LayoutInflater.from(context))
            val containerId = binding.videoFragmentContainerView.id
            val fragmentManager = context.findActivity().supportFragmentManager
            if (fragmentManager.findFragmentById(containerId) == null) {
                fragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .add(containerId, YouTubeVideoPlayerFragment())
                    .commit()
            }
            binding.root
        }
    )
}
