/*
 * Renders an offers section: a shimmer while loading, otherwise a colored column with a title row
 * and one item per offer, or nothing when the list is empty. Loading state, section details and
 * featured list come from OffersSectionUIState, but the offers arrive as a separate list. Two
 * private helpers set each item's featured and disabled flags.
 */
package ae.quavivik.smiles.ui.offers

import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import ae.quavivik.smiles.uiutils.parseColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

@Composable
fun OffersSection(
    modifier: Modifier = Modifier,
    showViewAll: Boolean = false,
    enableAddToWishList: Boolean = true,
    isDealsForYouOffer: Boolean = false,
    offersSectionUIState: OffersSectionUIState,
    offersList: List<OfferModel>,
    onItemClick: (OfferModel) -> Unit,
    onWishListClick: (OfferModel) -> Unit,
    onViewAllClick: (Int) -> Unit = {},
    isGuestMode: Boolean = false,
) {
    // Loading wins over content, so the offers list and section details are ignored while it is
    // true.
    if (offersSectionUIState.isLoading) {
        OffersSectionShimmer(brush = GrayBrush())
    } else {
        // Starts as the white resource, and a section color replaces it only when parseColor
        // returns non-null, so a missing or unparsable value stays white.
        var backgroundColor = colorResource(R.color.white)
        offersSectionUIState.sectionDetails?.backgroundColor?.let {
            parseColor(it)?.let { color ->
                backgroundColor = color
            }
        }
        // An empty list draws nothing, not even the title, though the color was still resolved
        // above.
        if (offersList.isNotEmpty()) {
            Column(
                modifier = modifier
                    .background(backgroundColor)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                TitleSubViewAll(
                    title = offersSectionUIState.sectionDetails?.title ?: "",
                    subTitle = offersSectionUIState.sectionDetails?.subTitle ?: "",
                    viewAllText = if (showViewAll) stringResource(R.string.view_all) else null,
                    onClickViewAll = { onViewAllClick.invoke(26) }
                )
                // Exposes the test tag as a resource id so UI automation can find the offer list.
                Column(
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag("ae.quavivik.smiles:id/offers_section"),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The featured flag depends on the index, so the order of offersList decides
                    // which items are featured.
                    offersList.forEachIndexed { index, offer ->
                        OfferItemNew(
                            offer = offer,
                            isFeatured = isFeatured(offersSectionUIState, index),
                            enableAddToWishList = enableAddToWishList,
                            disableOffer = disableOffer(isDealsForYouOffer, offer),
                            onItemClick = onItemClick,
                            onWishListClick = onWishListClick,
                            isGuestMode = isGuestMode
                        )
                    }
                }
            }
        }
    }
}

/**
 * Only the size of featuredOffers counts: with 2 entries, indices 0 and 1 are featured and index 2
 * is not; a null list features none.
 */
private fun isFeatured(
    offersSectionUIState: OffersSectionUIState,
    index: Int
) = offersSectionUIState.featuredOffers?.let {
    index < it.size
} ?: false

/**
 * Guest mode never disables an offer. Otherwise an offer is disabled if it is a cinema offer while
 * cinema is non-eligible, if its type matches the bundle string ignoring case and isEtisalatUser
 * is false, or if it is a deals-for-you offer while deals or third-party offers are non-eligible.
 * Preferences are read once per rendered item.
 */
private fun disableOffer(
    isDealsForYouOffer: Boolean,
    offer: OfferModel
) = !SharedPreferencesManager.getInstance().isUserSelectedGuestMode() &&
        ((offer.cinemaOfferFlag &&
                SharedPreferencesManager.getInstance().checkNonEligibleFeatures("cinema")) ||
        ((offer.offerType.equals(
            other = "etisalat bundle",
            ignoreCase = true
        )) && !SharedPreferencesManager.getInstance().isEtisalatUser()) ||
        ((isDealsForYouOffer &&
                (SharedPreferencesManager.getInstance().checkNonEligibleFeatures("deals_for_you") ||
                        SharedPreferencesManager.getInstance().checkNonEligibleFeatures("third_party_offers")))))
