package ae.quavivik.smiles.ui.smilesubscription

import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.core.models.home.getads.AdModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The subscription banner of a "SUBSCRIPTION_BANNERS_V2" section: the section's title and
 * subtitle (left out when the title is empty) over the ad's image. A tap anywhere on the banner
 * calls onClick.
 */
@Composable
fun NewSmileSubscriptionBanner(
    item: SectionDetails,
    ad: AdModel,
    onClick: () -> Unit,
) {
    SubscriptionBannerContent(Modifier, item, ad, onClick)
}

/** The same banner, for callers that name its values section, adModel and callback. */
@Composable
fun NewSmileSubscriptionBanner(
    section: SectionDetails,
    adModel: AdModel,
    callback: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SubscriptionBannerContent(modifier, section, adModel, callback)
}

/** The same banner, for callers that pass the modifier first and name the rest sectionModel, model and onItemClick. */
@Composable
fun NewSmileSubscriptionBanner(
    modifier: Modifier,
    sectionModel: SectionDetails,
    model: AdModel,
    onItemClick: () -> Unit,
) {
    SubscriptionBannerContent(modifier, sectionModel, model, onItemClick)
}

@Composable
private fun SubscriptionBannerContent(
    modifier: Modifier,
    section: SectionDetails,
    ad: AdModel,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
    ) {
        val title = section.title
        if (!title.isNullOrEmpty()) {
            TitleSubViewAll(
                modifier = Modifier.padding(start = 16.dp, bottom = 12.dp, end = 16.dp),
                title = title,
                subTitle = section.subTitle,
            )
        }
        AsyncImage(
            model = ad.adImageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(140.dp)
                .clip(RoundedCornerShape(12.dp))
        )
    }
}
