/*
 * Offer, expiry, personalization source and the scratch-win flag travel through the arguments and
 * are read back in onCreateView, which also takes over the host activity's bottom button. The
 * selection holds either one denomination or one deal voucher with a count, never both, because
 * each setter clears the other. Each setter then redraws through showSelection if the binding
 * already exists. getNow turns the selection into extras for VoucherPaymentListActivity. When
 * denominations exist but none is chosen, it opens the chooser sheet instead.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments

import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.DealVoucher
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.VoucherDenominationModel
import ae.quavivik.smiles.databinding.FragmentVoucherDetailsBinding
import ae.quavivik.smiles.interfaces.OnDynamicVoucherValueSelect
import ae.quavivik.smiles.kt.presentation.offercheckout.vouchers.VoucherPaymentListActivity
import ae.quavivik.smiles.kt.presentation.offerdetails.OfferDetailsActivity
import ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels.VoucherDetailViewModel
import ae.quavivik.smiles.ui.guest.BottomSheetGuest

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

/**
 * Details of a voucher offer inside OfferDetailsActivity: description, price and the chosen
 * denomination (or deal voucher). "Get now" opens the voucher payment list with the chosen value;
 * a guest gets the sign-in sheet instead.
 */
@AndroidEntryPoint
class VoucherDetailsFragment : Hilt_VoucherDetailsFragment() {

    lateinit var binding: FragmentVoucherDetailsBinding
    /**
     * viewModels() creates it per fragment through the default factory, which the Hilt base class
     * wraps.
     */
    val voucherDetailViewModel: VoucherDetailViewModel by viewModels()
    /**
     * Stays null until onCreateView reads it back from the arguments; newInstance only puts it in
     * the Bundle.
     */
    var offerDetailsResponse: OfferDetailsResponse? = null
        private set
    var personalizationSource: String? = null
        private set
    private var expiry: String? = null
    private var isFromScratchWin: Boolean = false
    private var recommendSource: String? = null
    private var userCBDDetailsResponse: UserCBDDetailsResponse? = null
    /**
     * This is not saved in the arguments, so a recreated instance starts with null here and
     * onCreateView falls back to the OfferDetailsActivity host.
     */
    private var valueSelectListener: OnDynamicVoucherValueSelect? = null
    private var selectedVoucherValue: VoucherDenominationModel? = null
    /**
     * -1 until selectVoucherValue or selectDealVoucherValue stores an index.
     */
    private var selectedIndex: Int = -1
    private var dealVoucher: DealVoucher? = null
    /**
     * Multiplies the deal voucher's values in showSelection; a count of 0 keeps the deal hidden.
     */
    private var dealVoucherCount: Int = 0

    companion object {
        fun newInstance(
            offerDetailsResponse: OfferDetailsResponse,
            expiry: String?,
            valueSelectListener: OnDynamicVoucherValueSelect?,
            personalizationSource: String?,
            isFromScratchWin: Boolean,
        ): VoucherDetailsFragment {
            val fragment = VoucherDetailsFragment()
            fragment.valueSelectListener = valueSelectListener
            fragment.arguments = Bundle().apply {
                putParcelable("OFFER_DETAILS_KEY", offerDetailsResponse)
                // A null expiry is stored as an empty string, and getNow leaves empty expiries
                // out, so both cases send no expiry extra.
                putString("OFFER_EXPIRY_KEY", expiry ?: "")
                putString("PERSONALIZATION_EVENT_SOURCE", personalizationSource)
                putBoolean("IS_FROM_SCRATCH_WIN", isFromScratchWin)
            }
            return fragment
        }
    }

    fun setRecommendSource(recommendSource: String?) {
        this.recommendSource = recommendSource
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVoucherDetailsBinding.inflate(inflater, container, false)
        arguments?.let {
            offerDetailsResponse = it.getParcelable("OFFER_DETAILS_KEY")
            expiry = it.getString("OFFER_EXPIRY_KEY")
            personalizationSource = it.getString("PERSONALIZATION_EVENT_SOURCE")
            isFromScratchWin = it.getBoolean("IS_FROM_SCRATCH_WIN")
        }
        (activity as? OfferDetailsActivity)?.let { offerActivity ->
            if (valueSelectListener == null) valueSelectListener = offerActivity
            // setOnClickListener replaces any earlier handler, so the button follows whichever
            // fragment instance ran onCreateView last.
            offerActivity.binding.getNowBottomView.setOnClickListener {
                if (voucherDetailViewModel.isGuestUser)
                    BottomSheetGuest.newInstance().show(childFragmentManager, null)
                else getNow()
            }
        }
        // Runs after the arguments are read, because initUI returns early while
        // offerDetailsResponse is null.
        initUI()
        return binding.root
    }

    private fun initUI() {
        val offer = offerDetailsResponse ?: return
        // Falls back from offerDescription to description, then to an empty string when both are
        // null.
        binding.offerDetail.text = offer.offerDescription ?: offer.description ?: ""
        binding.points.text = offer.pointsValue.toString()
        binding.price.text = offer.dirhamValue.toString()
        // A null list counts as empty. With zero or two or more denominations nothing is
        // preselected, so showSelection hides the layout until a choice arrives.
        val denominations = offer.voucherDenominations.orEmpty()
        // A single denomination is chosen for the user.
        if (denominations.size == 1) selectVoucherValue(denominations[0], 0)
        else showSelection()
    }

    private fun showSelection() {
        val value = selectedVoucherValue
        val deal = dealVoucher
        // At most one branch can have data, since each setter clears the other field.
        when {
            value != null -> {
                binding.selectedVoucherLayout.visibility = View.VISIBLE
                binding.selectedVoucher.text = ""
                binding.selectedValueAED.text = value.denominationAED.toString()
                binding.selectedValuePTS.text = value.denominationPoint.toString()
            }
            deal != null && dealVoucherCount > 0 -> {
                binding.selectedVoucherLayout.visibility = View.VISIBLE
                binding.selectedVoucher.text = deal.title ?: deal.offerTitle ?: ""
                // Totals scale with the count: a dirhamValue of 25 and a count of 3 give 75, and
                // points are scaled the same way.
                binding.selectedValueAED.text = (deal.dirhamValue * dealVoucherCount).toString()
                binding.selectedValuePTS.text = (deal.pointsValue * dealVoucherCount).toString()
            }
            else -> binding.selectedVoucherLayout.visibility = View.GONE
        }
    }

    fun selectVoucherValue(voucherValue: VoucherDenominationModel, index: Int) {
        selectedVoucherValue = voucherValue
        selectedIndex = index
        dealVoucher = null
        dealVoucherCount = 0
        // Safe to call before onCreateView; the stored choice is drawn later by initUI's
        // showSelection, unless a single denomination replaces it there.
        if (::binding.isInitialized) showSelection()
    }

    fun selectDealVoucherValue(dealVoucher: DealVoucher, dealVoucherCount: Int, index: Int) {
        this.dealVoucher = dealVoucher
        this.dealVoucherCount = dealVoucherCount
        selectedIndex = index
        selectedVoucherValue = null
        // With the denomination cleared, showSelection takes the deal branch, though a count of 0
        // still hides the layout.
        if (::binding.isInitialized) showSelection()
    }

    /**
     * Shows every denomination of the offer to choose from.
     */
    fun onMoreClick() {
        // A null offer or null list returns without a sheet, while an empty list still opens it.
        val denominations = offerDetailsResponse?.voucherDenominations ?: return
        ChooseVoucherBottomFragment.newInstance(ArrayList(denominations))
            .show(childFragmentManager, ChooseVoucherBottomFragment::class.java.simpleName)
    }

    /**
     * Continues to the checkout once the activity has confirmed the purchase.
     */
    fun createPayment() {
        getNow()
    }

    private fun getNow() {
        val offer = offerDetailsResponse ?: return
        // If denominations exist and none is chosen, the chooser opens instead of checkout. An
        // offer without denominations goes straight on, with no value extras.
        if (selectedVoucherValue == null && dealVoucher == null && !offer.voucherDenominations.isNullOrEmpty()) {
            onMoreClick()
            return
        }
        val intent = Intent(activity, VoucherPaymentListActivity::class.java).apply {
            putExtra("OFFER_DETAILS_KEY", offer)
            selectedVoucherValue?.let { putExtra("VOUCHER_DENOMINATION", it) }
            // Sent only for a deal choice; when a denomination is chosen, dealVoucher is null, so
            // none of these three extras are added.
            dealVoucher?.let { deal ->
                putExtra("DEAL_VOUCHER_COUNT", dealVoucherCount)
                putExtra("SUB_OFFER_ID", deal.offerId)
                putExtra("DEAL_VOUCHER_VALUE", deal.dirhamValue)
            }
            recommendSource?.let { putExtra("EXTRA_RECOMMEND_SOURCE", it) }
            userCBDDetailsResponse?.let { putExtra("CBD_DETAILS_KEY", it) }
            if (!expiry.isNullOrEmpty()) putExtra("OFFER_EXPIRY_KEY", expiry)
            // Put in even when null, unlike the conditional extras above.
            putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource)
        }
        // 328 is the request code that marks this launch when the result comes back.
        startActivityForResult(intent, 328)
    }
}
