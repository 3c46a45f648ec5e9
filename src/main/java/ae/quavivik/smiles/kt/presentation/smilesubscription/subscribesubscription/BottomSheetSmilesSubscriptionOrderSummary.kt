/*
 * A bottom sheet that shows the order summary for a lifestyle subscription offer, lets the user
 * apply or remove a promo code, and confirms the purchase once the terms box is checked.
 * newInstance puts the ThemeResources and LifestyleOffer into the arguments and sets the listener;
 * onCreateView reads them back and calls initUi to fill the texts and wire the clicks.
 * applyPromoCode and the remove-promo click change the shared fields percentage, cashOff, duration
 * and freePromoCode, recompute the total through calculateTotalAED, and swap between the promo
 * entry button and the applied-promo group. Continue dismisses the sheet and passes the offer and
 * any promo duration to the listener.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.subscribesubscription

import ae.quavivik.smiles.R
import ae.quavivik.smiles.base.BaseActivity
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.payment.validatepromocode.PromoCode
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.databinding.BottomSheetSmilesSubscriptionOrderSummaryBinding
import ae.quavivik.smiles.kt.interfaces.SubscriptionSummaryBottomSheetListener
import ae.quavivik.smiles.kt.presentation.termsandconditions.TermsConditionsActivity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.apache.commons.lang3.StringUtils

class BottomSheetSmilesSubscriptionOrderSummary : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetSmilesSubscriptionOrderSummaryBinding

    private var themeResources: ThemeResources? = null

    private var lifeStyleOffer: LifestyleOffer? = null

    private var listener: SubscriptionSummaryBottomSheetListener? = null

    /**
     * Records that the offer's own free-days rows were shown, so removing a BOGO code does not
     * hide rows that belong to the offer.
     */
    private var xdaysVisible = false
    /**
     * Holds the last total worked out by applyPromoCode; it only changes there, or through
     * calculateTotalAED, which applyPromoCode calls.
     */
    private var totalAEDValue = 0.0

    /**
     * Fraction of the price taken off by a type-2 promo; a value of 20 is stored as 0.2.
     */
    private var percentage: Double = 0.0
    private var cashOff: Double = 0.0
    /**
     * Sent to the listener on continue; it stays null unless a type-1 promo or a total clamped to
     * zero sets it.
     */
    private var duration: String? = null

    /**
     * Set by a type-1 promo so the total shows the free text even when totalAEDValue is not zero.
     */
    private var freePromoCode = false

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSmilesSubscriptionOrderSummaryBinding.inflate(layoutInflater)
        // requireArguments throws if the fragment was built without an arguments bundle, so it
        // must be created through newInstance; a missing parcelable just leaves its field null.
        requireArguments().getParcelable<ThemeResources>("extra_theme_resources")
            ?.let { themeResources = it }
        requireArguments().getParcelable<LifestyleOffer>("extra_lifestyle_offer")
            ?.let { lifeStyleOffer = it }
        initUi()
        return binding.root
    }

    fun initUi() {
        // Without themeResources none of the texts are filled, the terms click listeners are not
        // attached and enableContinueButton is not called here.
        themeResources?.let {
            binding.orderSummaryTextTitle.text = it.orderSummaryText

            hideShowPromoCode()

            // Only an offer that is present and not auto-renewable hides the ongoing and
            // auto-renew rows; a null offer keeps them.
            if (lifeStyleOffer != null && !lifeStyleOffer!!.isAutoRenewable) {
                binding.onGoView.gone()
                binding.rlAutoRenew.gone()
            }

            // When freeDuration is above zero, for example 7, each "%s" in the first-days and
            // after-days templates becomes "7", and the price goes into the monthly template.
            lifeStyleOffer?.let { offer ->
                if (offer.freeDuration > 0) {
                    binding.firstXDaysLayout.visible()
                    xdaysVisible = true
                    binding.orderSummaryFirstDaysTv.text = it.orderSummaryFirstDays?.replace(
                        "%s",
                        offer.freeDuration.toString()
                    )
                    binding.orderSummaryFirstDaysValue.text = getString(R.string.free_)
                    binding.afterXDaysLayout.visible()
                    binding.orderSummaryAfterDaysTv.text =
                        it.orderSummaryAfterDays?.replace("%s", offer.freeDuration.toString())
                    binding.orderSummaryAfterDaysValue.text = it.subscriptionAedMonth?.replace(
                        "%s", offer.price.toString()
                    )
                    binding.autoRenewSubscriptionTitleValue.text = it.autoRenewSubscriptionSubTitle
                } else {
                    binding.firstXDaysLayout.gone()
                    binding.afterXDaysLayout.gone()
                    binding.autoRenewSubscriptionTitleValue.text = it.autoRenewSubscriptionSubTitle
                }
            } ?: run {
                binding.firstXDaysLayout.gone()
                binding.afterXDaysLayout.gone()
                binding.autoRenewSubscriptionTitleValue.text = it.autoRenewSubscriptionSubTitle
            }
            binding.autoRenewSubscriptionTitleTv.text = it.autoRenewSubscriptionTitle
            binding.subscriptionTitleTv.text = lifeStyleOffer?.offerTitle
            binding.subscriptionTitleValue.text = it.autoRenewSubscriptionDesc
            binding.subscriptionCancellationTv.text = it.cancellationNoteText
            // The terms title is indexed at 0 and 1, so when it is non-null it needs at least two
            // entries.
            binding.agreeToThe.text = it.termsAndConditionTitle?.get(0)
            binding.termsOfService.text = it.termsAndConditionTitle?.get(1)

            initBottomView()

            // A tap anywhere on the terms row flips the checkbox and updates the continue button.
            binding.termsLayout.setOnClickListener {
                onAgreeToTermsChecked()
            }
            binding.termsOfService.setOnClickListener {
                onTermsOfServiceClicked()
            }

            enableContinueButton()
        }

        // The sheet is dismissed before the listener is told, and duration is null unless a promo
        // set it.
        binding.continueButton.setOnClickListener {
            dismiss()
            listener?.onBottomSheetConfirmPressed(lifeStyleOffer, duration)
        }
        // This only reports the offer to the listener; the code is applied later, when
        // applyPromoCode is called.
        binding.tvPromoCode.setOnClickListener {
            listener?.onApplyPromoCodePressed(lifeStyleOffer)
        }
        binding.textviewRemovePromoCode.setOnClickListener {
            binding.groupAppliedPromoCode.gone()
            // The BOGO rows are hidden only when the offer itself did not show the free-days rows.
            // The displayed total and percentage, cashOff, duration and freePromoCode are reset.
            percentage = 0.0
            cashOff = 0.0
            duration = null
            freePromoCode = false
            if (!xdaysVisible) {
                binding.afterOnGoView.gone()
                binding.firstXDaysLayout.gone()
                binding.afterXDaysLayout.gone()
            }
            binding.tvPromoCode.visible()
            initBottomView()
        }

        // This runs after hideShowPromoCode and sets tvPromoCode's final visibility from
        // isPromoCodeAllow together with the non-eligible feature check.
        if (lifeStyleOffer?.lifeStyleLinkedOffer?.isPromoCodeAllow == true &&
            !SharedPreferencesManager.getInstance().checkNonEligibleFeatures("promo_code")
        ) {
            binding.tvPromoCode.visible()
        } else {
            binding.tvPromoCode.gone()
        }
    }

    /**
     * A null isPromoCodeAllow flag, or a null offer, counts as allowed here but not in the
     * stricter check at the end of initUi.
     */
    private fun hideShowPromoCode() {
        if (SharedPreferencesManager.getInstance()
                .checkNonEligibleFeatures("promo_code") || lifeStyleOffer?.lifeStyleLinkedOffer?.isPromoCodeAllow == false
        ) {
            binding.tvPromoCode.gone()
            binding.groupAppliedPromoCode.gone()
        } else {
            binding.tvPromoCode.visible()
        }
    }

    /**
     * Puts the total back to the plain offer price, for example a price of 49.0 is shown through
     * amount_aed as "49.0", without VAT or discounts.
     */
    private fun initBottomView() {
        binding.tvTotalAmount.text = themeResources?.subscribeTotalAmountHeading
        lifeStyleOffer?.let {
            val value = it.price.toString()
            binding.totalAmountValue.text = getString(R.string.amount_aed, value)
        }
        binding.continueButton.text = themeResources?.cancelSubscriptionButtonText
    }

    private fun onAgreeToTermsChecked() {
        // The checkbox state is flipped by hand here, so it changes only through the row's click
        // listener.
        binding.checkedText.isChecked = !binding.checkedText.isChecked
        enableContinueButton()
    }

    private fun onTermsOfServiceClicked() {
        // The activity opens only when the offer has non-empty terms; the event is logged only
        // when an activity is attached, and the cast means that activity must be a BaseActivity.
        if (!lifeStyleOffer?.termsAndConditions.isNullOrEmpty()) {
            val bundle = Bundle()
            activity?.let {
                (it as BaseActivity).logEvent("terms_conditions_smiles_life_style", bundle)
            }
            val intent = Intent(activity, TermsConditionsActivity::class.java)
            intent.putExtra("HIDE_BOTTOM_NAVIGATION_KEY", true)
            intent.putExtra("TERMS_CONDITION_TAG", lifeStyleOffer?.termsAndConditions)
            intent.putExtra("BOGO_FLOW", true)
            startActivity(intent)
        }
    }

    private fun enableContinueButton() {
        // The bottom view and continue button are enabled exactly while the terms box is checked.
        binding.bottomView.isEnabled = binding.checkedText.isChecked
        binding.continueButton.isEnabled = binding.checkedText.isChecked
    }

    fun setListener(listener: SubscriptionSummaryBottomSheetListener?) {
        this.listener = listener
    }

    /**
     * Promo types are 1 (free), 2 (percent off), 3 (cash off) and 4 (buy one get one); any other
     * type leaves totalAmountText empty and changes no discount field.
     */
    fun applyPromoCode(promoCode: PromoCode) {
        var totalAmountText = ""
        when (promoCode.promoCodeType) {
            1 -> {
                totalAEDValue = 0.0
                freePromoCode = true
                totalAmountText = this.getString(R.string.free_)
                duration = promoCode.duration
            }
            2 -> {
                // With value 20 and a price of 100 without VAT, the total is 80, and the label is
                // "20%" followed by the off text.
                percentage = promoCode.value / 100
                totalAmountText = String.format(
                    "%s%s %s",
                    promoCode.value.toInt(), "%", this.getString(R.string.off_text)
                )
                lifeStyleOffer?.let { calculateTotalAED(it) }
            }
            3 -> {
                cashOff = promoCode.value
                totalAmountText = String.format("%s %s %s",
                    ValidationHelper.formatTwoDecimals(promoCode.value),
                    getString(R.string.aed),
                    getString(R.string.off_text)
                )
                lifeStyleOffer?.let { calculateTotalAED(it) }
            }
            // The BOGO rows reuse the free-days layouts with the promo's duration, and
            // totalAmountText stays empty, so the total is shown as just the amount and currency.
            4 -> {
                //BOGO
                binding.afterOnGoView.visible()
                binding.firstXDaysLayout.visible()
                binding.afterXDaysLayout.visible()

                binding.afterSubscriptionTitleTv.text = lifeStyleOffer?.offerTitle
                binding.afterSubscriptionTitleValue.text = ""
                binding.afterSubscriptionCancellationTv.text = themeResources?.cancellationNoteText

                binding.orderSummaryFirstDaysTv.text = themeResources?.orderSummaryFirstDays?.replace("%s", promoCode.duration.toString())
                binding.orderSummaryFirstDaysValue.text = getString(R.string.free_)

                binding.orderSummaryAfterDaysTv.text = themeResources?.orderSummaryAfterDays?.replace("%s", promoCode.duration.toString())
                binding.orderSummaryAfterDaysValue.text = getString(R.string.amount_aed_month, lifeStyleOffer?.monthlyPriceCost)


                binding.tvPromoCodeSubTitle.text = if (StringUtils.isEmpty(promoCode.freeBogoOfferText)) ""
                else{
                    String.format(
                        "%s %s", promoCode.freeBogoOfferText, getString(R.string.free)
                    )
                }

                // The total is recomputed with whatever percentage and cashOff earlier codes left
                // in place.
                lifeStyleOffer?.let { calculateTotalAED(it) }
            }
        }

        // A discount larger than the price is clamped. For example, cashOff 120 on a price of 100
        // without VAT gives -20, which becomes 0.0, and the promo's duration is kept for the
        // listener.
        if (promoCode.promoCodeType != 1 && totalAEDValue < 0) {
            totalAEDValue = 0.0
            duration = promoCode.duration
        }

        lifeStyleOffer?.let {
            // A zero total or a free code shows only the promo label; otherwise the amount, the
            // aed string and the label in parentheses, for example "80.0", then the currency, then
            // "(20% off)".
            if (totalAEDValue == 0.0 || freePromoCode) {
                binding.totalAmountValue.text = totalAmountText
            } else if (totalAmountText.isEmpty()) {
                binding.totalAmountValue.text = String.format(
                    "%s %s", totalAEDValue, this.getString(R.string.aed)
                )
            } else {
                binding.totalAmountValue.text = String.format(
                    "%s %s (%s)", totalAEDValue, getString(R.string.aed), totalAmountText
                )
            }
        }
        // The entry button is swapped for the applied-promo group, whose title is built from the
        // code string.
        binding.tvPromoCode.gone()
        binding.groupAppliedPromoCode.visible()
        binding.tvPromoCodeTitle.text = getString(R.string.x_promocode_applied, promoCode.promoCode)
    }

    /**
     * Total = price − price × percentage + VAT − cashOff, with VAT taken on the full price. For
     * example, price 100, percentage 0.2, VAT 5% and cashOff 0 gives 100 − 20 + 5 − 0 = 85.
     * percentage and cashOff are fields kept from earlier applyPromoCode calls until the code is
     * removed, so both still subtract here.
     */
    private fun calculateTotalAED(lifeStyleOffer: LifestyleOffer) {
        val vatZERO = 0.0
        // The stored VAT setting is a whole percent, so 5 becomes 0.05.
        val vatPercentage: Double = SharedPreferencesManager.getInstance().vatPercentage.toDouble() / 100
        // VAT is added only when both preference flags are true; otherwise the rate is zero.
        val applyVat = SharedPreferencesManager.getInstance().isVat && SharedPreferencesManager.getInstance().isEtisalatBundleVat
        val vat: Double = lifeStyleOffer.price * (if (applyVat) vatPercentage else vatZERO)
        totalAEDValue = lifeStyleOffer.price - lifeStyleOffer.price * percentage + vat - cashOff
    }

    companion object {
        fun newInstance(
            listener: SubscriptionSummaryBottomSheetListener?,
            themeResources: ThemeResources?,
            lifestyleOffer: LifestyleOffer?
        ): BottomSheetSmilesSubscriptionOrderSummary {
            // The listener is set on the field directly rather than in the bundle, because it
            // cannot be parcelled.
            val fragment = BottomSheetSmilesSubscriptionOrderSummary()
            val args = Bundle()
            args.putParcelable("extra_theme_resources", themeResources)
            args.putParcelable("extra_lifestyle_offer", lifestyleOffer)
            fragment.arguments = args
            fragment.listener = listener
            return fragment
        }
    }
}

/**
 * visible and gone are file-private helpers that set View visibility for the bindings above.
 */
private fun View.visible() {
    visibility = View.VISIBLE
}

private fun View.gone() {
    visibility = View.GONE
}
