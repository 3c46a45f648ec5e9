/*
 * Renders the food-order top-offers carousel from TodaysTopOffersUiState. A HorizontalPager of
 * banner images is paired with PageIndicator dots. One pager state drives the auto-advance effect,
 * the pages and the dots, so all three stay in step.
 */
package ae.quavivik.smiles.ui.foodorder

import ae.quavivik.smiles.basecompose.theme.darkGray
import ae.quavivik.smiles.basecompose.theme.lightGray
import ae.quavivik.smiles.core.models.home.getads.AdModel
import ae.quavivik.smiles.ui.foodorder.pager.PageIndicator
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.delay

/**
 * The "today's top offers" banner carousel. It shows the shimmer while loading, nothing when there
 * are no ads, and otherwise one page per ad. With more than one ad and a positive adsDelayTime the
 * pages advance by themselves every adsDelayTime milliseconds, wrapping to the first. A tap on a
 * banner hands its ad to onClickTopOffersBanner.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TodayTopOffersSection(
    modifier: Modifier = Modifier,
    todaysTopOffersUiState: TodaysTopOffersUiState,
    onClickTopOffersBanner: (AdModel) -> Unit,
) {
    // Loading takes precedence over data, so the shimmer shows even when data is non-empty, and
    // the early return keeps the pager out of composition.
    if (todaysTopOffersUiState.isLoading) {
        TodaysTopOffersShimmer(GrayBrush())
        return
    }
    val ads = todaysTopOffersUiState.data
    if (ads.isEmpty()) return

    val pagerState = rememberPagerState(pageCount = { ads.size })
    val delayMillis = todaysTopOffersUiState.adsDelayTime
    // A single ad has no next page, and a zero or negative delay turns auto-advance off.
    if (ads.size > 1 && delayMillis > 0) {
        // Keying on currentPage restarts the timer after every page change, including a swipe by
        // the user, so each page gets a full delayMillis before moving on.
        LaunchedEffect(pagerState.currentPage, ads.size, delayMillis) {
            delay(delayMillis)
            // With 3 ads on page 2, (2 + 1) % 3 = 0, so the carousel wraps back to the first
            // banner.
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % ads.size)
        }
    }

    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The 16dp content padding lets the neighbouring banners show at the edges, with 8dp
        // between pages.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSpacing = 8.dp,
            modifier = Modifier.fillMaxWidth()
        ) { page ->
            val ad = ads[page]
            // Crop fills the fixed 112dp height, and clickable comes after clip so the press
            // ripple keeps the rounded corners.
            AsyncImage(
                model = ad.adImageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(112.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { onClickTopOffersBanner(ad) }
            )
        }
        // A single banner gets no dots, following the same rule as auto-advance.
        if (ads.size > 1) {
            PageIndicator(
                pageCount = ads.size,
                modifier = Modifier.padding(top = 12.dp),
                currentPage = pagerState.currentPage,
                selectedColor = darkGray,
                unselectedColor = lightGray,
            )
        }
    }
}
