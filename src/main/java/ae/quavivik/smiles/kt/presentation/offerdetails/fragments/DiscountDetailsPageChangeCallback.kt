/*
 * Sends a personalization event when the user pages to one of the last two pages of the offer
 * details pager. The final page sends "view_offer_terms". The second-to-last page sends
 * "view_offer_location", but only when the offer's location flag is true. Both need a non-null
 * offer id, go through the fragment's view model, and are observed on the fragment's view
 * lifecycle.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments

import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.kt.presentation.offerdetails.adapters.DetailsPagerAdapter

import androidx.viewpager2.widget.ViewPager2

class DiscountDetailsPageChangeCallback(
    private val pagerAdapter: DetailsPagerAdapter,
    private val fragment: DiscountDetailsFragment
    ) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // With itemCount 4, position 3 is the last page and position 2 the location page. With
        // itemCount 1 the second check compares against -1 and never matches.
        if (position == pagerAdapter.itemCount - 1) {
            // The last item is selected
            fragment.offerDetailsResponse?.offerId?.let {
                fragment.discountDetailsViewModel.registerViewOfferTermsPersonalizationEvent(
                    "view_offer_terms",
                    it,
                    fragment.personalizationSource
                )
                    .observe(fragment.viewLifecycleOwner, fragment.discountDetailsViewModel.registerPersonalizationEventObserver)

            }
        }
        if (position == pagerAdapter.itemCount - 2) {
            if (fragment.offerDetailsResponse?.isShowLocationFlag == true) {
                // The location item is selected
                fragment.offerDetailsResponse?.offerId?.let {
                    fragment.discountDetailsViewModel.registerViewOfferTermsPersonalizationEvent(
                        "view_offer_location",
                        it,
                        fragment.personalizationSource
                    )
                        .observe(fragment.viewLifecycleOwner, fragment.discountDetailsViewModel.registerPersonalizationEventObserver)

                }
            }
        }
    }
}
