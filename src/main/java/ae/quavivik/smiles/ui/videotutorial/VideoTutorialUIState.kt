package ae.quavivik.smiles.ui.videotutorial

import ae.quavivik.smiles.core.models.home.getvideotutorial.VideoTutorial

/**
 * State of the video tutorial of one section. VideoTutorialViewModel sets videoTutorial with
 * isVideoAvailable = true when the API returns a tutorial, and clears videoTutorial with
 * isVideoAvailable = false on every other outcome (no tutorial, failure, exception, not signed in).
 * The default state holds neither (null), so the screen waits.
 */
data class VideoTutorialUIState(
    val videoTutorial: VideoTutorial? = null,
    val isVideoAvailable: Boolean? = null,
) {
    /** The tutorial to show, as the fragment reads it. */
    val video: VideoTutorial?
        get() = videoTutorial

    /** True when the fetch ended without a tutorial, so the fragment dismisses itself. */
    val hasError: Boolean
        get() = isVideoAvailable == false
}
