/*
 * Shows a titled, horizontally scrolling strip of cuisine items from a CuisinesListState. While
 * loading, it shows a gray shimmer list instead. Once loading ends, it draws nothing when the
 * cuisine list is empty. The section background comes from the section details' colour string and
 * falls back to white. Each item's click is passed straight up through onItemClick.
 */
package ae.quavivik.smiles.ui.cuisines

import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.core.models.mamba.FoodOrderCuisine
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import ae.quavivik.smiles.ui.topbrands.TopBrandsShimmerList
import ae.quavivik.smiles.uiutils.parseColor
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

@Composable
internal fun CuisinesListSection(cuisineState: CuisinesListState, onItemClick: (FoodOrderCuisine) -> Unit) {
    val scrollState = rememberScrollState()
    // Starts as white and is replaced only when backgroundColor is present and parseColor returns
    // a non-null colour, so a missing or unparseable value keeps white.
    var background = colorResource(R.color.white)
    cuisineState.sectionDetails?.backgroundColor?.also { parseColor(it)?.also { background = it } }
    // Loading takes precedence over data: with isLoading true, the shimmer shows even if cuisines
    // is already filled.
    if (cuisineState.isLoading) {
        TopBrandsShimmerList(brush = GrayBrush())
    } else if (cuisineState.cuisines.isNotEmpty()) {
        // The parsed background is applied only in the loaded, non-empty branch, so the shimmer
        // never gets it.
        Box(modifier = Modifier.background(background), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null sectionDetails gives an empty title, while the subtitle is passed on as
                // possibly null.
                TitleSubViewAll(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp), title = cuisineState.sectionDetails?.title ?: "", subTitle = cuisineState.sectionDetails?.subTitle)
                // Scroll position comes from the state remembered at the top of the function, so
                // it survives recomposition; a plain Row composes every cuisine at once rather
                // than lazily.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(scrollState),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    for (item in cuisineState.cuisines) {
                        Row(
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The same onItemClick is shared by every item, so the caller receives
                            // whichever FoodOrderCuisine was tapped.
                            CuisineListItem(cuisine = item, onItemClick = onItemClick)
                        }
                    }
                }
            }
        }
    }
}
