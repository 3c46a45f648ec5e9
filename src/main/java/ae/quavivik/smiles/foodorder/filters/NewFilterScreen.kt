/*
 * Builds a Compose filter screen on a Scaffold, with a toolbar, a tabbed body and an apply bar.
 * NewFilterScreen and BodyContent both collect viewModel.mainUiState. The body shows a spinner
 * while loading, and on success shows a two-tab row built from the first two filter titles, which
 * switches between NewFilterByScreen and NewFilterCuisineScreen. The toolbar's clear-all calls
 * viewModel.clearAllClicked, and the bottom bar shows selectedCount and hands apply clicks to the
 * caller.
 */
package ae.quavivik.smiles.foodorder.filters

import ae.quavivik.smiles.basecompose.component.BaseFilterContainedButton
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.basecompose.theme.bgManCityTabColor
import ae.quavivik.smiles.basecompose.theme.explorerScreenBG
import ae.quavivik.smiles.basecompose.theme.manCityHeaderBg
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.foodorder.R
import ae.quavivik.smiles.foodorder.filters.state.NewFilterRouteScreen
import ae.quavivik.smiles.ui.filter.FiltersBottomBarTopShadow
import ae.quavivik.smiles.ui.filter.ui_components.FilterToolbar
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun BodyContent(paddingValues: PaddingValues, viewModel: NewFilterViewModel) {
    // Reading .value makes the body recompose on each new state, with collection tied to the
    // lifecycle.
    val mainUiState = viewModel.mainUiState.collectAsStateWithLifecycle().value
    // Loading is checked first; if the state is neither loading nor success, the content area
    // draws nothing.
    if (mainUiState.isLoading) {
        SmileProgressIndicator()
    } else if (mainUiState.success) {
        val response = mainUiState.filtersResponse
        val dataList = response?.filterList

        // Because this is remembered inside the success branch, a round trip through loading drops
        // it and the body returns to tab 0.
        var selectedTabIndex by remember { mutableIntStateOf(0) }

        Column(
            Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(Color.White)
        ) {
            // Null titles become empty strings; if filterList is null no tabs are drawn, yet the
            // when below still shows the tab 0 screen.
            dataList?.map { it.title.orEmpty() }?.let { titles ->
                TabsLayout(list = titles, modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 26.dp), selectedTabIndex = selectedTabIndex) { index ->
                    selectedTabIndex = index
                }
            }
            // Only 0 and 1 can arise because TabsLayout makes exactly two tabs; any other index
            // would draw nothing.
            when (selectedTabIndex) {
                0 -> {
                    // This runs during composition, so the route is reported every time this
                    // branch recomposes, not only when a tab is tapped.
                    viewModel.updatedMainUiScreenValue(NewFilterRouteScreen.FilterBy)
                    NewFilterByScreen(viewModel)
                }

                1 -> {
                    viewModel.updatedMainUiScreenValue(NewFilterRouteScreen.Cuisines)
                    NewFilterCuisineScreen(viewModel)
                }
            }
        }
    }
}

/**
 * Draws a shadow strip followed by a full-width apply button that shows the current selection
 * count.
 */
@Composable
fun BottomBarContent(itemsSelectedCount: Int, onApplyClicked: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        // The shadow sits above the button with a 15.5dp gap, separating the bar from scrolled
        // content.
        FiltersBottomBarTopShadow(
            Modifier.padding(bottom = 15.5.dp)
        )
        BaseFilterContainedButton(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.apply),
            selectedItemsCount = itemsSelectedCount,
            onClick = {
                onApplyClicked()
            })
    }

}

/**
 * Passes the three slots straight to Scaffold; content receives the Scaffold's inner padding,
 * which BodyContent applies.
 */
@Composable
fun FilterScreenBackground(
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
    bottomBar: @Composable () -> Unit
) {
    Scaffold(
        topBar = topBar,
        content = content,
        bottomBar = bottomBar
    )
}

@Composable
fun NewFilterScreen(
    activity: Activity,
    onClose: () -> Unit,
    viewModel: NewFilterViewModel,
    onApplyClicked: () -> Unit
) {
    // Collected here as well so that the bottom bar's count updates independently of the body.
    val uiFilterState = viewModel.mainUiState.collectAsStateWithLifecycle().value
    FilterScreenBackground(
        topBar = {
            TopBarContent(onClose) { viewModel.clearAllClicked() }
        },
        content = { BodyContent(paddingValues = it, viewModel = viewModel) },
        bottomBar = { BottomBarContent(itemsSelectedCount = uiFilterState.selectedCount) { onApplyClicked() } }
    )
}

/**
 * Draws a pill-shaped two-tab switcher and reports taps by index; the caller owns the selected
 * index.
 */
@Composable
fun TabsLayout(
    list: List<String>,
    modifier: Modifier = Modifier,
    selectedTabIndex: Int,
    onItemSelected: (Int) -> Unit
) {
    // Two tabs are shown, so at least two titles are needed
    if (list.isEmpty() || list.size < 2) return
    // Only the first two titles are used, so a list of three titles still yields tabs 0 and 1.
    val tabs = listOf(TabItem(list.first() ?: ""), TabItem(list[1] ?: ""))
    val parentShape = RoundedCornerShape(50.dp)
    // The default indicator and divider are emptied; selection is shown by each tab's own
    // background and shadow instead.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier
            .clip(parentShape)
            .border(1.dp, bgManCityTabColor, parentShape),
        containerColor = explorerScreenBG,
        indicator = {},
        divider = {}
    ) {
        tabs.forEachIndexed { index, tab ->
            val selected = selectedTabIndex == index
            Tab(
                selected = selected,
                onClick = { onItemSelected(index) }
            ) {
                // A selected tab gets a white pill with a 4dp shadow inset by 3dp; an unselected
                // one is transparent, letting explorerScreenBG show through.
                Box(
                    Modifier
                        .padding(3.dp)
                        .shadow(
                            elevation = if (selected) 4.dp else 0.dp,
                            shape = parentShape,
                            spotColor = Color.Black
                        )
                        .clip(parentShape)
                        .fillMaxWidth()
                        .background((if (selected) Color.White else Color.Transparent))
                        .padding(vertical = 7.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The text color also switches on selection, primary when selected and
                    // manCityHeaderBg otherwise.
                    Text_Headline_M_16(
                        text = tab.title,
                        color = if (selected) primary else manCityHeaderBg,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }

        }
    }

}

/**
 * Wires the shared FilterToolbar with the filter title and clear-all label, forwarding both
 * callbacks unchanged.
 */
@Composable
fun TopBarContent(onClose: () -> Unit, onClearAll: () -> Unit) {
    FilterToolbar(
        title = stringResource(id = R.string.filter),
        onClose = { onClose() },
        clearAll = stringResource(id = R.string.clear_all),
        onClearAllClicked = { onClearAll() }
    )
}
