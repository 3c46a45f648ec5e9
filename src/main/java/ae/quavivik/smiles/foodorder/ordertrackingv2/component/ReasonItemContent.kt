/*
 * Draws one cell of a lazy grid of rejection reasons. It looks up the title by index and marks the
 * cell selected when the shared comma-separated selection string contains that title. Each cell
 * gets a ReasonToggle that edits the same shared state when the cell is clicked.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.component

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ReasonItemContent(
    private val rejectionReasons: ArrayList<String>?,
    private val reasons: MutableState<String>,
    private val isAnySelected: () -> Unit,
    private val isLastSelected: () -> Unit
) {
    @Composable
    fun Item(scope: LazyGridItemScope, index: Int) = scope.run {
        // Nothing is shown without a reasons list
        val rejectionReasons = rejectionReasons ?: return@run
        // The index must be a valid position in rejectionReasons, or this lookup throws.
        val title = rejectionReasons[index]
        ae.quavivik.smiles.foodorder.ordertrackingv2.component.GridItem(
            title,
            reasons.value.contains(title),
            index,
            ReasonToggle(reasons, isAnySelected, rejectionReasons, index, isLastSelected)
        )
    }
}
