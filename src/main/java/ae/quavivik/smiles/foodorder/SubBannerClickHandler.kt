/*
 * Logs a sub-banner tap under the section's event name, opens its redirection URL, then registers
 * a subscription personalization event.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.sections.SectionDetails
import android.content.Context

internal class SubBannerClickHandler(
    private val viewModel: FoodOrderViewModel,
    private val section: SectionDetails,
    private val context: Context,
) : Function2<String, String, Unit> {
    /**
     * The URL is the first argument and the banner id the second; both are plain strings, so
     * swapping them would still compile.
     */
    override fun invoke(redirectionUrl: String, subBannerId: String) {
        viewModel.logSectionEvent(
            section.eventName,
            subBannerId,
            redirectionUrl,
            viewModel.getPersonalizationSource(),
        )
        viewModel.openDeeplink(redirectionUrl, context, viewModel.getPersonalizationSource())
        viewModel.registerPersonalizationEvent(
            "food_order_smiles_subscription_unlimited",
            null,
            null,
            null,
            viewModel.getPersonalizationSource(),
        )
    }
}
