/*
 * Renders a horizontally scrolling row of recommended restaurants from a UI state object.
 * Depending on that state it shows a shimmer placeholder, the populated row, or nothing at all.
 * The section details supply an optional background colour, title and subtitle that frame the row,
 * and each restaurant is drawn by RecommendedRestaurantsItem with the same menu type and click
 * callback passed straight through.
 */
package ae.quavivik.smiles.foodorder.recommendedrestaurants

import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.core.models.mamba.RestaurantModel
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import ae.quavivik.smiles.uiutils.parseColor
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

/**
 * Both opt-ins are required by the experimental APIs used below: animateItemPlacement from
 * foundation and testTagsAsResourceId from ui.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun RecommendedSection(
    recommendedRestaurantsUIState: RecommendedRestaurantsUIState,
    menuType: String,
    onItemClick: (RestaurantModel) -> Unit
) {
    // White unless the section supplies a parsable background colour
    var bgColor = colorResource(id = R.color.white)

    val backgroundColor = recommendedRestaurantsUIState.sectionDetails?.backgroundColor
    if (backgroundColor != null) {
        // A null result from parseColor, meaning the string could not be parsed, leaves the white
        // default in place instead of failing.
        parseColor(backgroundColor)?.let { bgColor = it }
    }

    // Loading is checked first, so the shimmer replaces the row even when a list is already
    // present; when not loading and the list is empty, nothing is emitted and the section takes no
    // space.
    if (recommendedRestaurantsUIState.isLoading) {
        RecommendedSectionShimmer(brush = GrayBrush())
    } else if (recommendedRestaurantsUIState.restaurantsList.isNotEmpty()) {
        Box {
            Column(
                modifier = Modifier
                    .background(bgColor)
                    .padding(top = 16.dp, bottom = 16.dp)
            ) {
                // A missing sectionDetails or title becomes an empty title, while the subtitle is
                // passed on as nullable.
                TitleSubViewAll(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    title = recommendedRestaurantsUIState.sectionDetails?.title.orEmpty(),
                    subTitle = recommendedRestaurantsUIState.sectionDetails?.subTitle,
                )

                // Exposing the test tag as a resource id lets UI automation find this row by that
                // id.
                LazyRow(
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag("ae.quavivik.smiles:id/recommended_restaurants_section"),
                    contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Each restaurant gets its own Row so placement changes animate over 250 ms;
                    // cards sit 12 dp apart with 16 dp at both row ends.
                    items(recommendedRestaurantsUIState.restaurantsList) { restaurant ->
                        Row(
                            modifier = Modifier.animateItemPlacement(
                                tween(durationMillis = 250)
                            ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Click handling and menu-type use belong to the item, which receives
                            // identical values for every restaurant.
                            RecommendedRestaurantsItem(
                                restaurant = restaurant,
                                menuType = menuType,
                                onItemClick = onItemClick
                            )
                        }
                    }
                }
            }
        }
    }
}
