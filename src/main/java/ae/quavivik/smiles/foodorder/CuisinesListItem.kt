/*
 * Shows the cuisines list section from a state the caller supplies, and wires item taps to
 * CuisineClickAction, which gets the same state, view model, section and context.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ui.cuisines.CuisinesListSection
import ae.quavivik.smiles.ui.cuisines.CuisinesListState
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class CuisinesListItem(
    private val cuisinesState: State<CuisinesListState>,
    private val viewModel: FoodOrderViewModel,
    private val section: SectionDetails,
    private val context: Context,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Reading cuisinesState.value here ties recomposition to that state, while the click
        // action is handed the State object itself, not its current value.
        CuisinesListSection(
            cuisineState = cuisinesState.value,
            onItemClick = CuisineClickAction(
                viewModel = viewModel,
                section = section,
                cuisinesState = cuisinesState,
                context = context,
            ),
        )
    }
}
