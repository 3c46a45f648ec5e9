package scroll

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState

// Default: scrolling in this direction is always reported as possible.
fun ScrollableState.canScrollForward(): Boolean {
    return true
}

// Default: scrolling in this direction is always reported as possible.
fun ScrollableState.canScrollBackward(): Boolean {
    return true
}

/**
 * Forwards to scroll and fills in Default priority when none is given, so callers may pass only
 * the block.
 */
suspend fun ScrollableState.scrollWithDefaults(
    priority: MutatePriority = MutatePriority.Default,
    block: suspend ScrollScope.() -> Unit,
) = scroll(priority, block)
