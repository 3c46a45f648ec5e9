package ae.quavivik.smiles.ui.smilesubscription

import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.basecompose.theme.darkGray
import ae.quavivik.smiles.basecompose.theme.lightGray
import ae.quavivik.smiles.core.models.home.getads.AdModel
import ae.quavivik.smiles.core.models.mamba.restaurantbogosubscription.SubscriptionBanner
import ae.quavivik.smiles.ui.foodorder.TodaysTopOffersShimmer
import ae.quavivik.smiles.ui.foodorder.pager.PageIndicator
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlinx.coroutines.delay

/**
 * The Smiles subscription section. While the state is loading the shimmer is shown. Otherwise the
 * subscription ads are drawn as a carousel under the section title (the title of appScreen, or of
 * sectionDetails); with more than one ad and a positive ttl the pages advance by themselves every
 * ttl milliseconds, wrapping to the first. A tap on an ad hands its redirection URL and its id
 * (the sub banner id) to onButtonClick. Without ads, the food subscription banner (title,
 * description and image) is drawn instead; it has no link of its own, so its tap hands an empty
 * URL and id. With neither, nothing is drawn.
 */
@Composable
fun SmilesSubscriptionSection(
    uiState: SubscriptionUiState,
    onButtonClick: (String, String) -> Unit,
) {
    SubscriptionSectionContent(Modifier, uiState, onButtonClick)
}

/**
 * The same section, for callers that name the state "viewModel" and the click "onBannerClick".
 */
@Composable
fun SmilesSubscriptionSection(
    modifier: Modifier = Modifier,
    viewModel: SubscriptionUiState,
    onBannerClick: (String, String) -> Unit,
) {
    SubscriptionSectionContent(modifier, viewModel, onBannerClick)
}

@Composable
private fun SubscriptionSectionContent(
    modifier: Modifier,
    uiState: SubscriptionUiState,
    onClick: (String, String) -> Unit,
) {
    if (uiState.showATVLoader || uiState.isLoading) {
        TodaysTopOffersShimmer(GrayBrush())
        return
    }
    val ads = uiState.ads.orEmpty()
    val section = uiState.appScreen ?: uiState.sectionDetails
    val banner = uiState.subscriptionBanner
    if (ads.isEmpty() && banner == null) return

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val title = section?.title
        if (!title.isNullOrEmpty()) {
            TitleSubViewAll(
                modifier = Modifier.padding(start = 16.dp, bottom = 16.dp, end = 16.dp),
                title = title,
                subTitle = section.subTitle,
            )
        }
        if (ads.isNotEmpty()) {
            SubscriptionAdsPager(ads, uiState.ttl, onClick)
        } else if (banner != null) {
            SubscriptionBannerCard(banner) { onClick("", "") }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SubscriptionAdsPager(
    ads: List<AdModel>,
    delayMillis: Long,
    onClick: (String, String) -> Unit,
) {
    val pagerState = rememberPagerState(pageCount = { ads.size })
    if (ads.size > 1 && delayMillis > 0) {
        LaunchedEffect(pagerState.currentPage, ads.size, delayMillis) {
            delay(delayMillis)
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % ads.size)
        }
    }
    HorizontalPager(
        state = pagerState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        pageSpacing = 8.dp,
        modifier = Modifier.fillMaxWidth()
    ) { page ->
        val ad = ads[page]
        AsyncImage(
            model = ad.adImageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp)
                .clip(RoundedCornerShape(12.dp))
                .clickable { onClick(ad.redirectionUrl.orEmpty(), ad.adId.toString()) }
        )
    }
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

@Composable
private fun SubscriptionBannerCard(banner: SubscriptionBanner, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = banner.imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(64.dp)
                .clip(RoundedCornerShape(8.dp))
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = banner.subscriptionTitle.orEmpty(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            banner.subscriptionDescription?.takeIf { it.isNotEmpty() }?.let {
                Text(text = it, fontSize = 14.sp, modifier = Modifier.padding(top = 4.dp))
            }
        }
    }
}
