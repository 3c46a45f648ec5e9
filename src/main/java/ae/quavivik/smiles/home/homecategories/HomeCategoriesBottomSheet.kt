/*
 * Shows a modal bottom sheet of item categories from the view model's category state, laid out in
 * a four-column grid with a titled header for each group. CategoriesBottomSheet collects that
 * state and places CategoriesGridLayout inside the sheet, handing it a callback that hides the
 * sheet. The grid draws shimmer placeholders until the data list has entries. A tap on a category
 * records a personalization event and then runs onClickItemCategories. That function logs the
 * click, hides the sheet, and after a delay either opens the category's deep link or asks for
 * location permission. The same coroutine scope runs both the hide and the delayed navigation.
 */
package ae.quavivik.smiles.home.homecategories

import ae.quavivik.smiles.basecompose.component.BaseBottomSheetWithCenteredX
import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.models.itemcategories.ItemCategoriesDetails
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import ae.quavivik.smiles.ui.HomeCategoriesShimmer

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The source defaults to "app" and reaches the grid as personalizationSource, where it is attached
 * to every category click event.
 */
@Composable
fun CategoriesBottomSheet(
    viewModel: NewHomeViewModel,
    bottomSheetScaffoldState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    source: String = "app",
    showPermissionDialog: () -> Unit
) {

    // The State object itself is passed down rather than its value, so the grid reads the current
    // data each time it recomposes.
    val itemCategoriesState = viewModel.itemCategoriesUiState.collectAsStateWithLifecycle()

    BaseBottomSheetWithCenteredX(
        bottomSheetScaffoldState = bottomSheetScaffoldState,
    ) {
        CategoriesGridLayout(
            itemCategoriesState = itemCategoriesState,
            coroutineScope = coroutineScope,
            viewModel = viewModel,
            showPermissionDialog = showPermissionDialog,
            hideBottomSheet = {
                coroutineScope.launch {
                    // hide() suspends while the sheet animates, so it is launched in the caller's
                    // scope and hideBottomSheet returns at once.
                    bottomSheetScaffoldState.hide()
                }
            },
            personalizationSource = source
        )
    }
}

@Composable
fun CategoriesGridLayout(
    itemCategoriesState: State<HomeCategoriesListState>,
    coroutineScope: CoroutineScope,
    viewModel: NewHomeViewModel,
    showPermissionDialog: () -> Unit,
    hideBottomSheet: () -> Unit,
    personalizationSource: String = "app",
    modifier: Modifier = Modifier,
    context: Context = LocalContext.current
) {
    Box(
        modifier = Modifier
            .background(color = Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = modifier
                .navigationBarsPadding()
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty data list draws four shimmer placeholders in place of the grid.
            if (
                itemCategoriesState.value.data.isEmpty()){
                repeat(4) {
                    HomeCategoriesShimmer()
                }
            }
            else{
                // The 8 dp modifier padding and the 8 dp content padding add up, giving 16 dp on
                // each side of the grid.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = Color.White)
                        .padding(start = 8.dp,end = 8.dp),
                    state = rememberLazyGridState(),
                    contentPadding = PaddingValues(
                        start = 8.dp,
                        top = 26.dp,
                        end = 8.dp,
                        bottom = 20.dp,)
                ){
                    // The grid is flattened from nested lists. Each data entry contributes its
                    // groups, and each group adds one full-width header followed by one cell per
                    // category. For example, groups of 5 and 3 categories produce a header, a row
                    // of 4 cells, a row of 1 cell, a second header and a row of 3 cells.
                    itemCategoriesState.value.data.forEach { categoryDetailsItem ->
                        categoryDetailsItem.groupItemCategoriesDetails?.forEach { groupCategoryDetailsItem ->
                            val name = groupCategoryDetailsItem?.groupName
                            val subCategoryItem = groupCategoryDetailsItem?.itemCategoriesDetails

                            // A span of 4 equals the column count, so each header fills a whole
                            // row and the next group's cells start on a fresh row. The header item
                            // is added even when the name is null, and in that case it draws an
                            // empty row.
                            item(span = { GridItemSpan(4) }) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    name?.let {
                                        TitleSubViewAll(
                                            modifier = Modifier.padding(top = 18.dp, bottom = 6.dp),
                                            title = it,
                                            null
                                        )
                                    }
                                }
                            }
                            // A null category list adds no cells. A null entry inside the list
                            // still takes up a grid cell, but nothing is drawn in it.
                            items(subCategoryItem.orEmpty()){ categoryItem ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 4.dp, bottom = 4.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                ){
                                    categoryItem?.let {
                                        // The lambda's argument is ignored and the outer item is
                                        // used instead. The personalization event is recorded
                                        // before navigation, even when the item has no redirection
                                        // URL.
                                        HomeCategoryItem(categoriesDetails = it) { _ ->
                                            viewModel.registerCategoryClickPersonalizationEvent(it, personalizationSource)
                                            onClickItemCategories(
                                                item = it,
                                                coroutineScope = coroutineScope,
                                                context = context,
                                                viewModel = viewModel,
                                                showPermissionDialog = showPermissionDialog,
                                                hideBottomSheet = hideBottomSheet,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Logs the click every time. When redirectionUrl is null, nothing else happens and the sheet stays
 * open.
 */
fun onClickItemCategories(
    item: ItemCategoriesDetails,
    coroutineScope: CoroutineScope,
    context: Context,
    viewModel: NewHomeViewModel,
    showPermissionDialog: () -> Unit,
    hideBottomSheet: () -> Unit,
) {
    viewModel.logEvent("sub_category_click")
    item.redirectionUrl?.let {
        hideBottomSheet()
        coroutineScope.launch {
            // Navigation starts 200 ms after the sheet begins hiding.
            delay(200)
            // Opens the link when a location is set or when the link does not depend on location.
            // Otherwise it shows the permission dialog after a further 150 ms, which is 350 ms
            // after hiding began.
            if (viewModel.isLocationSet() || !DeepLinkHelper.isLocationDependentPlatform(it)) {
                // Uses the view model's own personalizationSource, not the personalizationSource
                // parameter that the grid passes to the click event.
                viewModel.openDeeplink(it, context, viewModel.personalizationSource)
            } else {
                delay(150)
                showPermissionDialog()
            }
        }
    }
}
