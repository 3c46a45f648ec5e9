/*
 * Shows the subscription banner built from a section and an ad as one item in the home list.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils
import ae.quavivik.smiles.core.models.home.getads.AdModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.ui.smilesubscription.NewSmileSubscriptionBanner

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Home list item for the subscription banner.
 * A click navigates to the Smiles subscription screen.
 */
class SubscriptionBannerItem(
    private val section: SectionDetails,
    private val ad: AdModel,
    private val context: Context
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The click handler does not look at the ad or the section and always goes to the
        // subscription screen through ProcessorUtils, using the constructor's context.
        NewSmileSubscriptionBanner(
            item = section,
            ad = ad,
            onClick = {
                ProcessorUtils.navigateToSmilesSubscription(context)
            }
        )
    }
}
