/*
 * Lays out the home category grid from the view model's category state, which is collected with
 * lifecycle awareness. The list is cut to at most eight cells. When categories overflow, a null
 * entry stands for the View all cell. The cells are then split into rows of four with each cell
 * weighted equally, and short rows are padded with spacers so every row keeps the same column
 * widths.
 */
package ae.quavivik.smiles.home.homecategories

import ae.quavivik.smiles.core.models.itemcategories.ItemCategoriesDetails
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage

/** Cells of the home categories grid: two rows of four. */
private const val HOME_CATEGORIES_COLUMNS = 4
/**
 * This value is both the cap and the overflow test, so exactly eight categories fill the grid with
 * no View all cell.
 */
private const val HOME_CATEGORIES_CELLS = 8

/**
 * The item categories section of the home list: up to eight categories in rows of four. When
 * there are more, the last cell is "View all", which opens the full categories sheet. Nothing is
 * drawn while the list is empty.
 */
@Composable
fun HomeCategoriesSection(
    viewModel: NewHomeViewModel,
    onClickItemCategories: (ItemCategoriesDetails) -> Unit,
    onClickViewMore: () -> Unit,
) {
    val state by viewModel.itemCategoriesUiState.collectAsStateWithLifecycle()
    val categories = state.data
    // An empty list draws nothing at all, not even the padding of the column below.
    if (categories.isEmpty()) return

    val hasMore = categories.size > HOME_CATEGORIES_CELLS
    // With more than eight categories, seven keep their place and the eighth cell becomes View
    // all. For example, 10 categories give the first 7 plus one null, which makes 8 cells in two
    // full rows.
    val shown = if (hasMore) categories.take(HOME_CATEGORIES_CELLS - 1) else categories
    val cells: List<ItemCategoriesDetails?> = if (hasMore) shown + listOf(null) else shown

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp)
    ) {
        // For example, 5 cells give one row of 4 and one row of 1.
        cells.chunked(HOME_CATEGORIES_COLUMNS).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
            ) {
                row.forEach { item ->
                    Column(modifier = Modifier.weight(1f)) {
                        // Null marks the View all cell added above.
                        if (item != null) {
                            HomeCategoryItem(categoriesDetails = item, onClick = onClickItemCategories)
                        } else {
                            ViewMoreCategoryItem(onClickViewMore)
                        }
                    }
                }
                // A short row is filled with weighted spacers. A row of 1 gets 3 spacers, so its
                // cell stays a quarter wide instead of stretching across the row.
                repeat(HOME_CATEGORIES_COLUMNS - row.size) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * One category: its icon over its title, the whole cell clickable.
 */
@Composable
fun HomeCategoryItem(
    categoriesDetails: ItemCategoriesDetails,
    onClick: (ItemCategoriesDetails) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(categoriesDetails) }
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Coil loads the icon from its URL asynchronously, and the title doubles as the icon's
        // content description.
        AsyncImage(
            model = categoriesDetails.iconUrl,
            contentDescription = categoriesDetails.title,
            modifier = Modifier.size(48.dp)
        )
        Spacer(modifier = Modifier.height(4.dp))
        // A missing title shows as empty text. Long titles stop at two lines with an ellipsis, so
        // cells keep a similar height.
        Text(
            text = categoriesDetails.title.orEmpty(),
            fontSize = 12.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun ViewMoreCategoryItem(onClickViewMore: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClickViewMore() }
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty box the size of a category icon keeps the View all label level with the
        // category titles beside it.
        Spacer(modifier = Modifier.width(48.dp).height(48.dp))
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(id = R.string.view_all),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}
