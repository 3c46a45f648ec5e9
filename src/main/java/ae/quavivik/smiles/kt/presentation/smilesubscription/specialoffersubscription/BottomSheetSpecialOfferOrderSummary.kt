/*
 * Shows a bottom-sheet order summary for a lifestyle offer before purchase. newInstance puts the
 * theme texts, the offer and the promo code into the arguments Bundle; onCreateView reads them
 * back and calls initUi. initUi fills in the prices (a struck-through full price, then a
 * discounted or free amount and an optional VAT note), the auto-renew texts and, for promo type 4,
 * a breakdown of free first days. The confirm click works only while the terms check is ticked.
 * Confirming dismisses the sheet and hands the offer to the listener.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.specialoffersubscription

import ae.quavivik.smiles.R
import ae.quavivik.smiles.base.BaseActivity
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.payment.validatepromocode.PromoCode
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.databinding.BottomSheetSpecialOfferOrderSummaryBinding
import ae.quavivik.smiles.kt.interfaces.SubscriptionSummaryBottomSheetListener
import ae.quavivik.smiles.kt.presentation.termsandconditions.TermsConditionsActivity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetSpecialOfferOrderSummary : BottomSheetDialogFragment() {

    /**
     * The three data fields stay null when their argument is absent, and initUi then skips the
     * sections that depend on them.
     */
    private var themeResources: ThemeResources? = null
    private var lifeStyleOffer: LifestyleOffer? = null
    private var promoCode: PromoCode? = null

    private lateinit var binding: BottomSheetSpecialOfferOrderSummaryBinding
    /**
     * Set through setListener, usually from newInstance; when it is null, confirming only
     * dismisses the sheet.
     */
    private var listener: SubscriptionSummaryBottomSheetListener? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetSpecialOfferOrderSummaryBinding.inflate(inflater)
        // requireArguments throws if no Bundle was set, so the sheet must be created through
        // newInstance, whose keys these must match.
        requireArguments().getParcelable<ThemeResources>("extra_theme_resources")?.let {
            themeResources = it
        }
        requireArguments().getParcelable<LifestyleOffer>("extra_lifestyle_offer")?.let {
            lifeStyleOffer = it
        }
        requireArguments().getParcelable<PromoCode>("extra_promo_code")?.let {
            promoCode = it
        }

        // Must run after binding and the three fields are assigned, because initUi reads all of
        // them.
        initUi()

        return binding.root
    }

    private fun enableContinueButton() {
        binding.bottomView.isEnabled = binding.checkedText.isChecked
    }

    /**
     * The whole termsLayout is clickable, so the check state is flipped by hand and the button
     * state is then refreshed.
     */
    private fun onAgreeToTermsChecked() {
        binding.checkedText.isChecked = !binding.checkedText.isChecked
        enableContinueButton()
    }

    private fun onTermsOfServiceClicked() {
        // When the terms text is null or empty, nothing is logged or opened.
        if (lifeStyleOffer?.termsAndConditions.isNullOrEmpty()) {
            return
        }
        val data = Bundle()
        // The host activity must be a BaseActivity here, or the cast throws.
        if (activity != null) {
            (activity as BaseActivity?)!!.logEvent("terms_conditions_smiles_life_style", data)
        }
        val intent = Intent(activity, TermsConditionsActivity::class.java)
        intent.putExtra("HIDE_BOTTOM_NAVIGATION_KEY", true)
        intent.putExtra("TERMS_CONDITION_TAG", lifeStyleOffer?.termsAndConditions)
        intent.putExtra("BOGO_FLOW", true)
        startActivity(intent)
    }

    fun initUi() {

        // Starts disabled unless the check is already ticked.
        binding.bottomView.isEnabled = binding.checkedText.isChecked

        // The pricing block needs both the offer and the theme; the auto-renew block below needs
        // only the offer.
        lifeStyleOffer?.let { offer ->
            themeResources?.let {
                binding.tvOfferTitle.text = offer.offerTitle
                binding.orderSummaryTextTitle.text = it.orderSummaryText
                val amountStr = "${offer.price} AED"
                val spannableString = SpannableString(amountStr)
                // Strikes the whole string, for example price 120.0 gives "120.0 AED" spanned over
                // 0 to 9.
                spannableString.setSpan(StrikethroughSpan(), 0, amountStr.length, 0)
                binding.tvFullAmount.setText(spannableString, TextView.BufferType.SPANNABLE)
                binding.tvAppliedText.text = it.giftCardAppliedText
                binding.continueButton.text = it.cancelSubscriptionButtonText

                // Free offers show the free label in both amount fields and hide the full price.
                // Otherwise, with price 120.0 and discountedPrice 60.0, "120.0 AED" is struck and
                // "60.0 AED" fills both fields.
                if (offer.discountedPrice == 0.0 || offer.isFreeBogoOffer) {
                    binding.tvAmount.text = getString(R.string.free_)
                    binding.totalAmountValue.text = getString(R.string.free_)
                    binding.tvFullAmount.visibility = View.GONE
                } else {
                    val amountStr = "${offer.price} AED"
                    val spannableString = SpannableString(amountStr)
                    spannableString.setSpan(StrikethroughSpan(), 0, amountStr.length, 0)
                    binding.tvFullAmount.setText(spannableString, TextView.BufferType.SPANNABLE)
                    val amountStr2 = "${offer.discountedPrice} AED"
                    binding.tvAmount.text = amountStr2
                    binding.totalAmountValue.text = amountStr2
                    // A vatPercentage of 5 inserts "5%" into the total_incl_vat format. Without
                    // VAT, the visibility stays as the layout sets it.
                    if (SharedPreferencesManager.getInstance().isVat) {
                        binding.tvVatIncluded.visibility = View.VISIBLE
                        binding.tvVatIncluded.text = String.format(getString(R.string.total_incl_vat), "${SharedPreferencesManager.getInstance().vatPercentage}%")
                    }
                }

                // The description is a format string filled with fullDuration; a null description
                // leaves the text null.
                binding.tvDes.text = it.giftCardDescription?.let { description -> String.format(description, offer.fullDuration) }
                binding.continueButton.setOnClickListener {
                    // The enabled state is applied to bottomView, not to this button, so this
                    // check is what blocks confirming before the terms are ticked.
                    if (!binding.checkedText.isChecked) return@setOnClickListener
                    dismiss()
                    listener?.onBottomSheetConfirmPressed(lifeStyleOffer, null)
                }
            }

            // isAutoRenewable is nullable, and only an explicit true shows the auto-renew section.
            if (offer.isAutoRenewable == true) {
                binding.rlAutoRenew.visibility = View.VISIBLE
                binding.autoRenewSubscriptionTitleTv.text = themeResources?.autoRenewSubscriptionTitle
                binding.subscriptionTitleTv.text = lifeStyleOffer?.offerTitle
                binding.subscriptionTitleValue.text = themeResources?.autoRenewSubscriptionDesc
                binding.subscriptionCancellationTv.text = themeResources?.cancellationNoteText
            }
        }
        // Runs after the offer block, so for type 4 with a positive duration it overrides the
        // total with the full price and hides both earlier amount views.
        promoCode?.let { code ->
            if (code.promoCodeType == 4) {
                lifeStyleOffer?.let { offer ->
                    if (offer.duration > 0) {
                        binding.firstXDaysLayout.visibility = View.VISIBLE
                        binding.afterXDaysLayout.visibility = View.VISIBLE
                        binding.afterOnGoView.visibility = View.VISIBLE
                        // With duration 7, each "%s" in the theme text becomes "7"; the first days
                        // are shown as free and the later period as price per month.
                        binding.orderSummaryFirstDaysTv.text = themeResources?.orderSummaryFirstDays?.replace("%s", offer.duration.toString())
                        binding.orderSummaryFirstDaysValue.text = getString(R.string.free_)
                        binding.orderSummaryAfterDaysTv.text = themeResources?.orderSummaryAfterDays?.replace("%s", offer.duration.toString())
                        binding.orderSummaryAfterDaysValue.text = getString(R.string.amount_aed_month, offer.price.toString())
                        binding.totalAmountValue.text = "${offer.price} AED"
                        binding.tvFullAmount.visibility = View.GONE
                        binding.tvAmount.visibility = View.GONE

                        binding.afterSubscriptionTitleTv.text = offer.offerTitle
                        binding.afterSubscriptionTitleValue.text = ""
                        binding.afterSubscriptionCancellationTv.text = themeResources?.cancellationNoteText
                    } else {
                        binding.firstXDaysLayout.visibility = View.GONE
                        binding.afterXDaysLayout.visibility = View.GONE
                        binding.autoRenewSubscriptionTitleValue.text = themeResources?.autoRenewSubscriptionSubTitle
                    }
                } ?: run {
                    binding.firstXDaysLayout.visibility = View.GONE
                    binding.afterXDaysLayout.visibility = View.GONE
                    binding.autoRenewSubscriptionTitleValue.text = themeResources?.autoRenewSubscriptionSubTitle
                }
            }
        }
        // The click handlers are attached whatever data was present.
        binding.termsLayout.setOnClickListener {
            onAgreeToTermsChecked()
        }
        binding.termsOfService.setOnClickListener {
            onTermsOfServiceClicked()
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    fun setListener(listener: SubscriptionSummaryBottomSheetListener?) {
        this.listener = listener
    }

    companion object {

        /**
         * All arguments may be null, and putParcelable stores null as is. The data goes into the
         * arguments Bundle, while the listener is only assigned to a field on this instance.
         */
        fun newInstance(listener: SubscriptionSummaryBottomSheetListener?, themeResources: ThemeResources?, lifestyleOffer: LifestyleOffer?, promoCode: PromoCode?): BottomSheetSpecialOfferOrderSummary {
            val bottomSheet = BottomSheetSpecialOfferOrderSummary()
            val args = Bundle()
            args.putParcelable("extra_theme_resources", themeResources)
            args.putParcelable("extra_lifestyle_offer", lifestyleOffer)
            args.putParcelable("extra_promo_code", promoCode)
            bottomSheet.arguments = args
            bottomSheet.setListener(listener)
            return bottomSheet
        }
    }

}
