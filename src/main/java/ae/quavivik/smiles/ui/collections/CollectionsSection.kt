/*
 * Renders a home-screen section of collections and offers a helper for toggling a collection
 * bottom sheet. CollectionSection picks what to draw from the UI state: a gray shimmer while
 * loading, nothing when there is no data, and otherwise a full-width box in the section color
 * holding Content. Content stacks the title row above a horizontal list of CollectionsListItem
 * entries that all share one click callback. openCollectionBottomSheet is independent of the
 * composables and flips a ModalBottomSheetState between hidden and shown.
 */
package ae.quavivik.smiles.ui.collections

import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.core.models.collections.Collection
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import ae.quavivik.smiles.uiutils.parseColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun CollectionSection(
    collectionsUiState: CollectionsUIState,
    modifier: Modifier = Modifier,
    onCollectionClicked: (id: String, link: String) -> Unit,
) {
    // Section color from the backend overrides the default white when it parses
    var background: Color = colorResource(R.color.white)
    collectionsUiState.sectionDetails?.backgroundColor?.parseColor()?.let {
        background = it
    }

    // Loading wins over data, and when not loading with an empty list no node is emitted, so the
    // section takes no space.
    if (collectionsUiState.isLoading)
        CollectionsShimmerList(brush = GrayBrush())
    else if(collectionsUiState.data.isNotEmpty()) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(background), contentAlignment = Alignment.TopStart
        ) {
            Content(
                collectionsUiState,
                onCollectionClicked = onCollectionClicked,
            )
        }
    }
}

@Composable
private fun Content(
    state: CollectionsUIState,
    onCollectionClicked: (id: String, link: String) -> Unit,
) {
    // Missing section details still draw the title row, just with empty title and subtitle.
    val title = state.sectionDetails?.title ?: ""
    val subtitle = state.sectionDetails?.subTitle ?: ""
    val data = state.data
    Column(
        modifier = Modifier
            .padding(top = 16.dp, bottom = 16.dp)
            .semantics { testTagsAsResourceId = true }
            .testTag("ae.quavivik.smiles:id/top_brands_section"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleSubViewAll(
            modifier = Modifier.padding(start = 16.dp, bottom = 16.dp, end = 16.dp),
            title = title,
            subTitle = subtitle,
        )
        LazyRow(
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Items are addressed by index into the state's list, and every item gets the same
            // callback, which receives that item's id and link.
            items(data.size) {
                CollectionsListItem(data[it], onCollectionClicked)
            }
        }
    }
}

fun openCollectionBottomSheet(
    launchBottomSheet: (optionsBottomSheetState: ModalBottomSheetState) -> Unit,
    modalBottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    collectionUiState: Collection,
    canShow: (Collection) -> Boolean = { true },
) {
    // The caller's hook runs first, before the sheet's current value is read, so it can prepare
    // sheet content.
    launchBottomSheet(modalBottomSheetState)
    // Acts as a toggle: Hidden leads to show, while any other value, such as Expanded or
    // HalfExpanded, leads to hide.
    when (modalBottomSheetState.currentValue) {
        ModalBottomSheetValue.Hidden -> {
            coroutineScope.launch {
                // The canShow check runs inside the coroutine, and when it returns false a hidden
                // sheet simply stays hidden.
                if (canShow(collectionUiState)) modalBottomSheetState.show()
            }
        }

        else -> {
            // show and hide are suspend calls that animate the sheet, which is why both run in the
            // given scope.
            coroutineScope.launch { modalBottomSheetState.hide() }
        }
    }
}
