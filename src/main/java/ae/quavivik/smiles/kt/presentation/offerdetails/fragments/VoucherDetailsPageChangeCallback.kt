/*
 * Sends a personalization event when the voucher details pager settles on one of its trailing
 * pages. The last page sends "view_offer_terms". The second-to-last page sends
 * "view_offer_location", but only when the offer's isShowLocationFlag is true. Both events need
 * the fragment's offerDetailsResponse and its offerId to be present. The resulting LiveData is
 * observed with the fragment's view lifecycle and the view model's shared observer.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments

import ae.quavivik.smiles.kt.presentation.offerdetails.adapters.DetailsPagerAdapter
import androidx.viewpager2.widget.ViewPager2

class VoucherDetailsPageChangeCallback(
    private val pagerAdapter: DetailsPagerAdapter,
    private val voucherFragment: VoucherDetailsFragment
) : ViewPager2.OnPageChangeCallback() {
    /**
     * Positions count from the end of the adapter. For example, with itemCount 4, position 3 is
     * the terms page and position 2 is the location page.
     */
    override fun onPageSelected(position: Int) {
        if (position == pagerAdapter.itemCount - 1) {
            // Nothing is sent while the details response or its offer id is null.
            voucherFragment.offerDetailsResponse?.let {
                it.offerId?.let { offerId ->
                    voucherFragment.voucherDetailViewModel.registerViewOfferTermsPersonalizationEvent("view_offer_terms", offerId,
                        voucherFragment.personalizationSource).observe(
                        voucherFragment.viewLifecycleOwner,
                        voucherFragment.voucherDetailViewModel.registerPersonalizationEventObserver
                    )
                }
            }
        } else if (position == pagerAdapter.itemCount - 2 &&
            voucherFragment.offerDetailsResponse?.isShowLocationFlag == true
        ) {
            // Uses the same registration call as the terms page, and only the event name differs.
            // Each time the page is selected, a new request is made and observed.
            voucherFragment.offerDetailsResponse?.let {
                it.offerId?.let { offerId ->
                    voucherFragment.voucherDetailViewModel.registerViewOfferTermsPersonalizationEvent("view_offer_location", offerId,
                        voucherFragment.personalizationSource).observe(
                        voucherFragment.viewLifecycleOwner,
                        voucherFragment.voucherDetailViewModel.registerPersonalizationEventObserver
                    )
                }
            }
        }
    }
}
