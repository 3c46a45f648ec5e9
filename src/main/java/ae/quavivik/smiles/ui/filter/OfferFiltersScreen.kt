/*
 * Shows a filter screen where the user toggles sub-category chips and then sends the edited list
 * back to the caller. OfferFilterScreen keeps a local state list that is filled once from its
 * argument. Chip taps and Clear All both go through the private onCheckChanged extension, which
 * swaps an item for a toggled copy so the state list notifies Compose. The bottom bar shows the
 * selected count, and Apply hands the caller a fresh ArrayList copy of the current list.
 * FilterScreenBackground only places the three slots in a Scaffold.
 */
package ae.quavivik.smiles.ui.filter

import ae.quavivik.smiles.basecompose.component.BaseFilterContainedButton
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.theme.md_theme_light_shadow
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.filter.ui_components.FilterByChipItem
import ae.quavivik.smiles.ui.filter.ui_components.FilterToolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.ui.Scaffold

@Composable
fun OfferFilterScreen(
    listOfferFilterList: ArrayList<SubCategoryType>,
    onApplyClicked: (filterList: ArrayList<SubCategoryType>) -> Unit,
    onClose: () -> Unit,
) {
    // remember keeps the list across recompositions, but it starts empty, so the first frame draws
    // no chips until the effect below has run.
    val offerFilterList = remember { mutableStateListOf<SubCategoryType>() }

    // With a Unit key the effect runs once when the screen enters composition, so a different
    // listOfferFilterList passed in on a later recomposition is not copied in.
    LaunchedEffect(Unit) {
        offerFilterList.addAll(listOfferFilterList)
    }

    // Clear All first builds a separate list of the selected items with filter and only then
    // toggles each one, so the state list is not changed while it is being iterated. Apply passes
    // ArrayList(offerFilterList), a copy rather than the state list itself. The count is
    // recomputed on every recomposition.
    FilterScreenBackground(
        topBar = {
            TopBarContent(
                onClose = onClose,
                onClearAllClicked = {
                    offerFilterList.filter { it.selected }.forEach { subCategory ->
                        offerFilterList.onCheckChanged(subCategory)

                    }
                }
            )
        },
        content = { paddingValues ->
            BodyContent(
                paddingValues = paddingValues,
                listOfferFilterList = offerFilterList,
                onCheckChanged = { subCategory ->
                    offerFilterList.onCheckChanged(subCategory)
                }
            )
        },
        bottomBar = {
            BottomBarContent(
                itemsSelectedCount = offerFilterList.count { it.selected },
                onApplyClicked = { onApplyClicked.invoke(ArrayList(offerFilterList)) }
            )
        }
    )
}

@Composable
fun BottomBarContent(itemsSelectedCount: Int, onApplyClicked: () -> Unit) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .background(Color.White),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    FiltersBottomBarTopShadow(modifier = Modifier.padding(bottom = 15.5.dp))

    BaseFilterContainedButton(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        text = stringResource(id = R.string.apply),
        selectedItemsCount = itemsSelectedCount,
        onClick = { onApplyClicked() }
    )
}

/**
 * The content slot receives the Scaffold's PaddingValues, and BodyContent applies them so its
 * chips sit between the top and bottom bars.
 */
@Composable
fun FilterScreenBackground(
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
    bottomBar: @Composable () -> Unit
) = Scaffold(
    topBar = topBar,
    content = content,
    bottomBar = bottomBar
)


@Composable
fun TopBarContent(onClose: () -> Unit, onClearAllClicked: () -> Unit) =
    FilterToolbar(
        title = stringResource(id = R.string.filter),
        onClose = { onClose() },
        clearAll = stringResource(id = R.string.clear_all),
        onClearAllClicked = { onClearAllClicked() },
    )

/**
 * The whole column scrolls vertically. FlowRow wraps chips onto new lines with 10dp between them.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BodyContent(
    paddingValues: PaddingValues,
    listOfferFilterList: SnapshotStateList<SubCategoryType>,
    onCheckChanged: (SubCategoryType) -> Unit
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .padding(paddingValues)
        .background(Color.White)
        .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    Text_Headline_M_18(
        modifier = Modifier.padding(start = 16.dp, top = 24.dp),
        text = stringResource(id = R.string.explore),
        color = md_theme_light_shadow,
        textAlign = TextAlign.Center
    )

    FlowRow(
        modifier = Modifier
            .padding(top = 10.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
        verticalArrangement = Arrangement.Top,
    ) {
        // Reading the snapshot list here means replacing one item recomposes the chips. A null
        // name shows as an empty chip label.
        listOfferFilterList.forEach { filter ->

            FilterByChipItem(
                text = filter.subCategoryTypeName ?: "",
                isSelected = filter.selected,
                onclick = {
                    onCheckChanged.invoke(filter)
                },
            )

        }
    }
}

// Replaces the item in place with a copy whose selection is toggled.
private fun SnapshotStateList<SubCategoryType>.onCheckChanged(subCategory: SubCategoryType) {
    // indexOf matches by equals and returns the first match. If the item is not found it returns
    // -1, removeAt(-1) throws, and the catch prints the error while the list stays unchanged.
    try {
        val index = indexOf(subCategory)
        // Removing and re-adding at the same index keeps the chip's position. For example, in [A,
        // B(selected), C], tapping B gives index 1, then [A, C], then [A, B(unselected), C].
        removeAt(index)
        add(index, (subCategory.copy(selected = !subCategory.selected)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
