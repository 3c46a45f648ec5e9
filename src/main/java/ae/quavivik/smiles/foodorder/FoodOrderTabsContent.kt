/*
 * Renders one food-order tab for each entry in tabs and marks as selected the tab whose position
 * equals selectedTabIndex. A click goes through TabSelectAction, which updates the shared
 * selection and informs the view model.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.basecompose.component.AppTabFoodOrderLeadingIcon
import ae.quavivik.smiles.basecompose.component.TabModel
import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

internal class FoodOrderTabsContent(
    private val tabs: MutableState<List<TabModel>>,
    private val uiState: State<ScreenBaseUIState>,
    private val selectedTabIndex: MutableState<Int>,
    private val viewModel: FoodOrderViewModel,
) {

    @Composable
    operator fun invoke() {
        // Reading tabs.value and selectedTabIndex.value here re-renders the row when either
        // changes; each tab wraps the current ribbon text in a new state holder.
        tabs.value.forEachIndexed { index, tab ->
            AppTabFoodOrderLeadingIcon(
                index = index,
                selected = index == selectedTabIndex.value,
                onClick = TabSelectAction(
                    index = index,
                    selectedTabIndex = selectedTabIndex,
                    viewModel = viewModel,
                ),
                tabModel = tab,
                pickupRibbonText = mutableStateOf(uiState.value.pickupRibbonText),
            )
        }
    }
}
