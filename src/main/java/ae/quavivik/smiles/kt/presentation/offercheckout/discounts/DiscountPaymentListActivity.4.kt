package ae.quavivik.smiles.kt.presentation.offercheckout.discounts

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.billpayment.PaymentMethod
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse
import ae.quavivik.smiles.core.models.payment.validatepromocode.PromoCode
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse
import ae.quavivik.smiles.databinding.ActivityDiscountPaymentListBinding
import ae.quavivik.smiles.interfaces.CardSelectInterface
import ae.quavivik.smiles.kt.presentation.offercheckout.OfferPromoCodeActivity
import ae.quavivik.smiles.kt.presentation.offercheckout.adapters.OfferPaymentMethodAdapter
import ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels.DiscountPaymentListViewModel
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.payment.samsungpay.SPayCustomSheetResult
import ae.quavivik.smiles.payment.samsungpay.SamsungPayStatus
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class DiscountPaymentListActivity : BaseActivity(), CardSelectInterface {
    private lateinit var binding: ActivityDiscountPaymentListBinding

    private var offerDetailsResponse: OfferDetailsResponse? = null
    private var userCBDDetailsResponse: UserCBDDetailsResponse? = null
    private var cbdDetailsChange: Boolean = false
    private var dealOfTheDay: Boolean = false
    private var isEtisalatDOD: Boolean = false
    private var isEtisalatBundle: Boolean = false
    private var changeCardFlag: Boolean = false

    private var promoCode: PromoCode? = null
    private var creditCard: CreditCard? = null
    private var createPaymentRequest: CreatePaymentRequest? = null
    private var createPaymentResponse: CreatePaymentResponse? = null
    private var selectedPaymentOption: SelectedPaymentOption? = null
    private var paymentMethod: PaymentMethod? = null

    private var expiry: String? = null
    private var pointsValue: Int = 0
    private var dirhamValue: Double = 0.00
    private var recommendSource: String? = null

    private val viewModel: DiscountPaymentListViewModel by viewModels()
    private var paymentMethodAdapter: OfferPaymentMethodAdapter? = null
    private var paymentMethods: ArrayList<PaymentMethod>? = null
    private var dealVoucher: OfferDetailsResponse? = null
    private var dealVoucherCount: Int = 0

    /**
     * Registered when the activity is constructed, since AndroidX only accepts result
     * registrations before the activity reaches STARTED.
     */
    private var offerPromoCodeActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleOfferPromoCodeResult(result)
        }
    private lateinit var paymentInfoObserver: Observer<ResultData<PaymentInfoResponse>>
    private lateinit var getCreditCardsObserver: Observer<ResultData<GetCreditCardsResponse>>
    private lateinit var samsungPaymentResponseObserver: Observer<SPayCustomSheetResult>
    private lateinit var samsungPayStatus: Observer<ResultData<SamsungPayStatus>>


    /**
     * Builds a card that is not from the saved list, with id -1 and both text fields taken from
     * string resources.
     */
    private fun getNewCreditCard(): CreditCard {
        return CreditCard().apply {
            id = -1L
            title = getString(R.string.use_another_card)
            maskedCardNumber = getString(R.string.hassle_free_payment)
        }
    }

    private fun initClickListeners() {
        binding.freeOffersLayout.freeOffersLayout.setOnClickListener {
            onOffersForFreeLayoutClicked()
        }

        binding.cbdCreditCardLayout.cbdCreditCardLayout.setOnClickListener {
            onCBDCreditCardLayoutClick()
        }

        binding.promoCodeLayout.setOnClickListener {
            // The promo screen can only be opened while the prompt is visible; once a promo is
            // applied it is hidden until onPromoRemove shows it again.
            if (binding.havePromoCode.visibility==View.VISIBLE){
                val intent = Intent(this, OfferPromoCodeActivity::class.java)
                intent.putExtra("PaymentRequest", getCreatePaymentRequestForCCPromo())
                intent.putExtra(
                    "OfferId",
                    offerDetailsResponse?.offerId
                )
                intent.putExtra(
                    "VOUCHER_DENOMINATION",
                    dealVoucher?.dirhamValue?.toInt()
                )
                intent.putExtra(
                    "quantity",
                    dealVoucherCount
                )
                intent.putExtra("OFFER_EXPIRY_KEY", expiry)
                intent.putExtra("OFFER_TYPE", "discount")
                intent.putExtra("OFFER_DETAILS_KEY", offerDetailsResponse)
                intent.putExtra("CBD_DETAILS_KEY", userCBDDetailsResponse)
                intent.putExtra("DEAL_OF_DAY_KEY", dealOfTheDay)
                intent.putExtra("ETISALAT_DOD_KEY", isEtisalatDOD)
                intent.putExtra("ETISALAT_BUNDLE_KEY", isEtisalatBundle)
                intent.putExtra("DEAL_VOUCHER", dealVoucher    )
                offerPromoCodeActivityResultLauncher.launch(intent)
            }
        }
    }

    private fun initObservers() {
        // All four observers are lateinit and must be assigned before this runs, or Kotlin throws
        // UninitializedPropertyAccessException.
        viewModel.paymentInfoResponse.observe(this, paymentInfoObserver)
        viewModel.getCreditCardsResponse.observe(this, getCreditCardsObserver)
        viewModel.samsungPayStatus.observe(this, samsungPayStatus)
        viewModel.samsungPayResult.observe(this, samsungPaymentResponseObserver)
    }

    private fun initToolbar() {
        toolbar = binding.appBarLayout.toolbar
        toolbarTitle = binding.appBarLayout.toolbarTitle
        binding.appBarLayout.toolbar.navigationIcon = AppCompatResources.getDrawable(
            this,
            R.drawable.ic_icon_back
        )
        setSupportActionBar(toolbar)
        setToolBarTitle(R.string.payment_cap)
    }

    private fun logOfferPaymentEvent() {
        val bundle = Bundle()
        // Each bundle key is added only when its value is non-null.
        if (null != offerDetailsResponse?.offerId)
            bundle.putString("offer_id", offerDetailsResponse?.offerId)
        if (null != offerDetailsResponse?.partnerName)
            bundle.putString(
                "offer_name",
                offerDetailsResponse?.partnerName
            )
        logEvent(
            "P_" + recommendSource + "_" + offerDetailsResponse?.categoryId + "_" + offerDetailsResponse?.offerId,
            bundle
        )
        // Cleared after logging so a later call does not reuse the same source.
        recommendSource = null
    }

    private fun handleOfferPromoCodeResult(result: ActivityResult) {
        // A cancelled screen or a result without PROMO_APPLIED leaves all promo and card state
        // unchanged.
        if (result.resultCode == RESULT_OK) {
            if (result.data?.getBooleanExtra("PROMO_APPLIED", false) == true) {
                // Missing extras come back as null through the nullable casts, so neither the
                // promo block nor the card block runs for them.
                val creditCard = result.data?.getParcelableExtra("CREDIT_CARD") as CreditCard?
                val promoCode = result.data?.getParcelableExtra("PROMO_CODE") as PromoCode?
                promoCode?.let {
                    this.promoCode = promoCode
                    binding.havePromoCode.visibility = View.GONE
                    binding.groupPromoCodeApplied.visibility = View.VISIBLE
                    binding.tvAppliedPromoTitle.text = getString(R.string.x_promocode_applied, promoCode.promoCode)
                    binding.tvAppliedPromoDetail.text = promoCode.promoTypeDescription
                    binding.tvRemove.setOnClickListener {
                        onPromoRemove()
                    }
                    binding.checkoutLayout.costAED.text =
                        ValidationHelper.formatTwoDecimals(promoCode.newPriceValue)
                    binding.checkoutLayout.costPTS.text =
                        ValidationHelper.formatNumber(promoCode.newPointsValue)
                    // Five space-separated parts: price, currency label, "or" label, raw points
                    // and points label; the points here skip formatNumber, unlike costPTS.
                    binding.tvTotalAmount.text = String.format(
                        "%s %s %s %s %s",
                        ValidationHelper.formatTwoDecimals(promoCode.newPriceValue),
                        getString(R.string.aed),
                        getString(R.string.or),
                        promoCode.newPointsValue,
                        getString(R.string.pts)
                    )

                }
                if (creditCard != null) {
                    // the promo card entry goes right after the leading card option
                    if (paymentMethods?.get(0)?.optionId == -22) {
                        // Uses the stored promo code, so when none has ever been applied no entry
                        // is added, though the card is still kept below.
                        val cardPaymentMethod = this.promoCode?.let {
                            preparePaymentMethodItem(creditCard, it)
                        }
                        // Inserting at index 1 shifts every later entry down by one, which
                        // onPromoRemove relies on when it removes index 1.
                        cardPaymentMethod?.let { paymentMethods?.add(1, it) }
                        // The adapter flag is set before updateList so the refreshed rows are
                        // drawn in the promo-applied state.
                        paymentMethodAdapter?.setPromoCodeApplied(true)
                        paymentMethods?.let { paymentMethodAdapter?.updateList(it) }
                    }
                    this.creditCard = creditCard
                }
            }
        }
    }

    private fun onBackButtonPressed() {
        addOfferLocalNotification(offerDetailsResponse)
        if (cbdDetailsChange) {
            val intent = Intent()
            intent.putExtra(
                "CBD_DETAILS_KEY",
                userCBDDetailsResponse
            )
            // Without this call the caller receives the default RESULT_CANCELED with no data.
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    private fun onOffersForFreeLayoutClicked() {
        ProcessorUtils.navigateToSmilesSubscription(this)
    }

    private fun onProceedButtonClick() {
        // The !! throws if isChangeCardEnabled is null when the option id is 2; in that case cards
        // are reloaded instead of proceeding.
        if (paymentMethod?.optionId == 2 && !paymentMethod?.isChangeCardEnabled!!) {
            changeCardFlag = false
            viewModel.loadCreditCards()
        } else {
            proceed()
        }
    }

    /**
     * Clears every value tied to the applied promo so the next payment request is built from
     * scratch, then restores the original prices.
     */
    private fun onPromoRemove() {
        promoCode = null
        creditCard = null
        createPaymentRequest = null
        createPaymentResponse = null
        selectedPaymentOption = null
        binding.havePromoCode.visibility = View.VISIBLE
        binding.groupPromoCodeApplied.visibility = View.GONE
        binding.tvTotalAmount.text = String.format(
            "%s %s %s %s %s",
            ValidationHelper.formatTwoDecimals(dirhamValue),
            getString(R.string.aed),
            getString(R.string.or),
            pointsValue,
            getString(R.string.pts)
        )

        binding.checkoutLayout.costPTS.text =
            ValidationHelper.formatNumber(pointsValue)
        binding.checkoutLayout.costAED.text =
            ValidationHelper.formatTwoDecimals(dirhamValue)

        // drop the promo card entry (106) that follows the leading card option
        if (paymentMethods?.get(0)?.optionId == -22 &&
            paymentMethods?.get(1)?.optionId == 106
        ) {
            paymentMethods?.removeAt(1)
            paymentMethodAdapter?.setPromoCodeApplied(false)
            paymentMethods?.let { paymentMethodAdapter?.updateList(it) }
        }

    }
}
