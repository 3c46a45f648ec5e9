/*
 * Auto-advances the pager on a timer: while the user is not dragging, it waits adDelay
 * milliseconds, scrolls one page forward, wrapping to the first page, and repeats.
 */
package ae.quavivik.smiles.login.ui.onboarding.components

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

import java.util.concurrent.CancellationException

@Composable
fun DelayHandlerOnBoarding(
    pageState: PagerState,
    totalItems: Int,
    adDelay: Long = 5000
) {
    val isDraggedState = pageState.interactionSource.collectIsDraggedAsState()
    LaunchedEffect(isDraggedState) {
        // collectLatest cancels the running loop whenever the drag state changes, so a drag stops
        // auto-scrolling at once and releasing starts a fresh full delay.
        snapshotFlow { isDraggedState.value }.collectLatest { dragged ->
            if (dragged) return@collectLatest
            if (totalItems <= 0) return@collectLatest
            delay(adDelay)
            while (true) {
                // Advance to the next page, wrapping back to the first one after the last
                val nextPageToScroll = (pageState.currentPage + 1).takeIf { it < totalItems } ?: 0
                // An interrupted scroll animation throws here; it is printed and the loop goes on
                // to the next delay.
                try {
                    pageState.animateScrollToPage(nextPageToScroll)
                } catch (exception: CancellationException) {
                    exception.printStackTrace()
                }
                if (totalItems <= 0) return@collectLatest
                delay(adDelay)
            }
        }
    }
}
