package ae.quavivik.smiles.uiutils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * How far the list has scrolled from its top, in pixels. Inside the first item this is exact;
 * further down the items above the first visible one are counted at the average height of the
 * items on screen. The state changes only when that number does.
 */
@Composable
fun LazyListState.rememberCurrentOffset(): State<Int> = remember(this) {
    derivedStateOf {
        val index = firstVisibleItemIndex
        val itemOffset = firstVisibleItemScrollOffset
        if (index == 0) {
            itemOffset
        } else {
            val visible = layoutInfo.visibleItemsInfo
            val averageSize = if (visible.isEmpty()) 0 else visible.sumOf { it.size } / visible.size
            index * averageSize + itemOffset
        }
    }
}
