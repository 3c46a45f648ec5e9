/*
 * Draws a horizontally scrolling filter-and-sort bar made of Material 3 filter chips. FilterChips
 * decides which chips appear and turns the sort state into a label. FilterChipItem draws each
 * chip: a positive count becomes a round badge on the leading side, and an icon resource becomes a
 * trailing icon. Clicks go back through callbacks: the filter and sort chips call handlers that
 * take no arguments, while each applied-filter chip passes its Filters entry to onItemRemove.
 */
package ae.quavivik.smiles.ui.filter

import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.component.Text_Title_M_16
import ae.quavivik.smiles.basecompose.theme.FILTER_COUNT_CIRCLE_COLOR
import ae.quavivik.smiles.basecompose.theme.FILTER_SELECTED_COLOR
import ae.quavivik.smiles.basecompose.theme.FILTER_CHIPS_SELECTED_BORDER_COLOR
import ae.quavivik.smiles.basecompose.theme.filterChipColor
import ae.quavivik.smiles.basecompose.theme.filterChipsBorderColor
import ae.quavivik.smiles.basecompose.uistate.FilterSortUiState
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters
import ae.quavivik.smiles.ui.R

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
import androidx.compose.ui.unit.sp

/**
 * Renders one chip that holds no state of its own. isSelected only switches the container colour
 * and the border colour. A click passes the chip's own label text to onclick.
 */
@Composable
fun FilterChipItem(
    text: String,
    isSelected: Boolean = false,
    iconResource: Int? = null,
    count: Int? = null,
    onclick: (String) -> Unit,
) {

    FilterChip(

        shape = FilterChipDefaults.shape,

        colors = FilterChipDefaults.filterChipColors(
            containerColor = filterChipColor,
            selectedContainerColor = FILTER_SELECTED_COLOR,
        ),

        border = FilterChipDefaults.filterChipBorder(
            borderColor = filterChipsBorderColor,
            enabled = true,
            selected = isSelected,
            selectedBorderColor = FILTER_CHIPS_SELECTED_BORDER_COLOR,
            borderWidth = 1.dp
        ),

        selected = isSelected,

        onClick = {
            onclick(text)
        },

        leadingIcon = if (count != null && count > 0) {
            {
                // The badge appears only when count is above zero, so a count of 0 or null leaves
                // no leading slot at all. The circle is drawn centred behind the digits with a
                // radius of the text width plus 6 pixels, so a two-digit count gets a larger badge
                // than a one-digit count.
                BaseText(
                    modifier = Modifier
                        .padding(start = 12.dp, end = 4.dp)
                        .drawBehind {
                            // badge circle behind the count text
                            drawCircle(
                                FILTER_COUNT_CIRCLE_COLOR, size.width + 6,
                            )
                        },
                    text = count.toString(),
                    color = Color.White,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
        } else null,

        trailingIcon = if (iconResource != null) {
            {
                // The trailing icon is fixed at 16 by 16 dp. Its content description is null, so
                // screen readers treat it as decorative.
                Icon(
                    modifier = Modifier.size(16.dp, 16.dp),
                    painter = painterResource(id = iconResource),
                    contentDescription = null
                )
            }
        } else null,

        label = {
            Text_Title_M_16(
                text = text
            )
        },

        )
}

//region Chips
@Composable
fun FilterChips(
    modifier: Modifier = Modifier,
    list: SnapshotStateList<Filters>,
    showFilter: Boolean = true,
    showSorting: Boolean = true,
    onItemRemove: (Filters) -> Unit,
    onFilterClick: () -> Unit,
    onSortClicked: () -> Unit,
    filterSortUiState: FilterSortUiState,
) {

    // If selectedType is null, or its name is null or empty, the label falls back to
    // defaultSelectedSort. In the else branch, orEmpty only satisfies the nullable type.
    val selectedSort = if (filterSortUiState.selectedType?.name.isNullOrEmpty()) {
        filterSortUiState.defaultSelectedSort
    } else {
        filterSortUiState.selectedType?.name.orEmpty()
    }
    // When both flags are false, nothing is emitted, not even an empty row.
    if (showFilter || showSorting) {

        LazyRow(
            modifier = modifier
                .semantics {
                    // This flag exposes the test tag below as a resource id, so UI automation
                    // tools outside Compose can find the row.
                    testTagsAsResourceId = true
                }
                .testTag("ae.quavivik.smiles:id/restaurants_filter_and_sort"),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            if (showFilter) {
                item(
                ) {
                    // The badge count is the number of applied filters in list. This chip is never
                    // drawn as selected.
                    FilterChipItem(
                        text = stringResource(R.string.filter),
                        iconResource = R.drawable.ic_filter_icon,
                        count = list.size,
                        onclick = { onFilterClick() }
                    )
                }
            }

            // The sort chip formats the current sort name, or the default sort name, into the
            // placeholder string.
            if (showSorting) {
                item() {
                    FilterChipItem(
                        text = stringResource(
                            R.string.sort_by_placeholder,
                            selectedSort
                        ),
                        iconResource = R.drawable.ic_arrow_down,
                        onclick = { onSortClicked() }
                    )
                }
            }


            // Applied-filter chips are shown only together with the filter chip. Each is drawn as
            // selected with a close icon, and a null name shows as an empty label. Because list is
            // a SnapshotStateList, adding or removing entries recomposes the row.
            if (showFilter) {
                items(list) { item ->
                    FilterChipItem(
                        text = item.name ?: "",
                        isSelected = true,
                        iconResource = R.drawable.black_close,
                        onclick = { onItemRemove(item) }
                    )
                }

            }

        }

    }
}
//endregion
