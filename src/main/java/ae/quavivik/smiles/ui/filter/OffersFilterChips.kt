/*
 * Renders a horizontal row of Material 3 filter chips for an offer listing: a filter chip with the
 * number of applied filters, a sort control, and one removable chip per applied filter.
 * OfferFilterChips chooses which chips appear and in what order, and OfferFilterChipItem draws
 * each one. Applied filters arrive as a SnapshotStateList, so changes to it recompose the row, but
 * removal is left to the caller through onItemRemove. Sorting appears either as one collapsed chip
 * naming the current sort or as every option in filterSortUiState.data, depending on
 * isShowExpendedSortOptions.
 */
package ae.quavivik.smiles.ui.filter

import ae.quavivik.smiles.basecompose.component.Text_Title_M_12
import ae.quavivik.smiles.basecompose.component.Text_Title_M_16
import ae.quavivik.smiles.basecompose.theme.FILTER_CHIPS_SELECTED_BORDER_COLOR
import ae.quavivik.smiles.basecompose.theme.FILTER_COUNT_CIRCLE_COLOR
import ae.quavivik.smiles.basecompose.theme.FILTER_SELECTED_COLOR
import ae.quavivik.smiles.basecompose.theme.filterChipsBGColor
import ae.quavivik.smiles.basecompose.theme.filterChipsBorderColor
import ae.quavivik.smiles.basecompose.uistate.FilterSortUiState
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType
import ae.quavivik.smiles.ui.R
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Draws one chip with an optional count badge on the left and an optional icon on the right; a
 * click passes the chip's own label to onclick.
 */
@Composable
fun OfferFilterChipItem(
    text: String,
    isSelected: Boolean = false,
    @DrawableRes iconResource: Int? = null,
    count: Int? = null,
    onclick: (itemText: String) -> Unit,
) {
    // The count badge appears only when count is non-null and above zero, so a count of 3 shows
    // "3" while null or 0 leaves no leading icon.
    FilterChip(modifier = Modifier, selected = isSelected, onClick = {
        onclick.invoke(text)
    }, label = {
        Text_Title_M_16(text = text)
    }, leadingIcon = if ((count ?: 0) > 0) {
        {
            Text_Title_M_12(text = count.toString(), color = Color.White,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(4.dp)
                    .drawBehind {
                        // The circle is centred on the padded text and its radius is the text
                        // width plus 6 pixels, not dp, so the circle is wider than the text it
                        // sits behind.
                        drawCircle(
                            color = FILTER_COUNT_CIRCLE_COLOR, radius = size.width + 6
                        )
                    })
        }
    } else null, trailingIcon = if (iconResource != null) {
        {
            // The icon is decorative, with no content description, and appears only when a
            // drawable is given.
            Icon(
                painterResource(iconResource),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
        }
    } else null, border = FilterChipDefaults.filterChipBorder(
        borderColor = filterChipsBorderColor,
        borderWidth = 1.dp,
        enabled = true,
        selected = isSelected,
        selectedBorderColor = FILTER_CHIPS_SELECTED_BORDER_COLOR
    ), shape = FilterChipDefaults.shape, colors = FilterChipDefaults.filterChipColors(
        containerColor = filterChipsBGColor,
        selectedContainerColor = FILTER_SELECTED_COLOR
    )
    )

}

@Composable
fun OfferFilterChips(
    modifier: Modifier = Modifier,
    offerFilterList: SnapshotStateList<SubCategoryType>,
    showFilter: Boolean = true,
    showSorting: Boolean = true,
    onItemRemove: (SubCategoryType) -> Unit,
    onFilterClick: () -> Unit,
    onSortClicked: () -> Unit,
    filterSortUiState: FilterSortUiState,
    isShowExpendedSortOptions: Boolean = false,
    onSortExpandedItemSelected: (SortingList) -> Unit,

    ) {

    // A non-empty selected sort name replaces the default: a selectedType named "Newest" gives
    // "Newest", while a null or empty name keeps defaultSelectedSort.
    var defaultSortText = filterSortUiState.defaultSelectedSort
    if (filterSortUiState.selectedType?.name.isNullOrEmpty().not()) {
        defaultSortText = filterSortUiState.selectedType?.name ?: ""
    }
    // With both flags false nothing is emitted, not even an empty row.
    if (showFilter.or(showSorting)) {
        LazyRow(
            modifier = modifier
                .semantics { testTagsAsResourceId = true }
                .testTag("ae.quavivik.smiles:id/offers_filter_and_sort"),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The filter chip always comes first, and its badge counts the entries in
            // offerFilterList.
            if (showFilter) {
                item {
                    OfferFilterChipItem(
                        text = stringResource(R.string.filter),
                        isSelected = false,
                        iconResource = R.drawable.ic_filter_icon,
                        count = offerFilterList.size,
                        onclick = {
                            onFilterClick.invoke()
                        }
                    )
                }
            }
            if (showSorting) {
                // In expanded mode each sorting option gets its own chip, selected when its name
                // equals the resolved sort text; a null name is shown as empty text.
                if (isShowExpendedSortOptions) {
                    items(filterSortUiState.data) { data1 ->
                        OfferFilterChipItem(
                            text = data1.name ?: "",
                            isSelected = defaultSortText == data1.name,
                            iconResource = null,
                            onclick = {
                                onSortExpandedItemSelected.invoke(data1)
                            })
                    }
                } else {
                    // In collapsed mode a single chip formats the resolved sort text into the
                    // placeholder string; tapping it only calls onSortClicked, and the caller
                    // decides whether to expand.
                    item {
                        OfferFilterChipItem(
                            text = stringResource(
                                R.string.sort_by_placeholder,
                                defaultSortText
                            ),
                            isSelected = false,
                            iconResource = R.drawable.ic_arrow_down,
                            onclick = {
                                onSortClicked.invoke()
                            }
                        )
                    }
                }
            }
            if (showFilter) {
                // Applied filters come last, each shown as selected with a close icon; tapping
                // hands the item to onItemRemove instead of changing the list here.
                items(offerFilterList) { offer ->
                    OfferFilterChipItem(
                        text = offer.subCategoryTypeName ?: "",
                        isSelected = true,
                        iconResource = R.drawable.black_close,
                        onclick = {
                            onItemRemove.invoke(offer)
                        }
                    )
                }
            }
        }

    }
}
