package ae.quavivik.smiles.ui.topbrands

import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.core.models.topbrands.TopBrand
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import ae.quavivik.smiles.uiutils.parseColor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * The top brands row: a horizontal grid of numberOfGridRows rows (125dp each) under the section
 * title. A shimmer stands in while loading; with no brands nothing is drawn. onVoucherClick gets
 * the brand of a card whose sheet the user opens (TopBrandsListItem shows it).
 */
@Composable
fun TopBrandsListSection(
    state: TopBrandsListState,
    onCardClick: (TopBrand) -> Unit,
    onVoucherClick: (TopBrand) -> Unit = {},
) {
    if (state.isLoading) {
        TopBrandsShimmerList(brush = GrayBrush())
        return
    }
    val brands = state.topBrands
    if (brands.isEmpty()) return
    val background = state.sectionDetails?.backgroundColor?.parseColor() ?: Color.Transparent
    val rows = state.numberOfGridRows.coerceAtLeast(1)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .padding(top = 16.dp, bottom = 16.dp)
            .testTag("ae.quavivik.smiles:id/top_brands_section"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleSubViewAll(
            modifier = Modifier.padding(start = 16.dp, bottom = 16.dp, end = 16.dp),
            title = state.sectionDetails?.title ?: "",
            subTitle = state.sectionDetails?.subTitle,
        )
        LazyHorizontalGrid(
            rows = GridCells.Fixed(rows),
            modifier = Modifier.height((125 * rows).dp),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            items(brands) { brand ->
                TopBrandsListItem(
                    topBrand = brand,
                    onItemClick = { clicked ->
                        onCardClick(clicked)
                        onVoucherClick(clicked)
                    },
                    topBrandsListState = state
                )
            }
        }
    }
}
