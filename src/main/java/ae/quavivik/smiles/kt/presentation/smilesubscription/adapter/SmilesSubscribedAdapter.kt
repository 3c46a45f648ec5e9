/*
 * Renders each subscribed lifestyle offer as an expandable card in a RecyclerView list. bind fills
 * the fixed texts, builds a nested WhatYouGetAdapter and wires the toggle and manage clicks.
 * setPaymentUI then sets the status colour and label, the strikethrough price, the free-plan text
 * and the payment rows from the offer's status, segment, co-brand flag, account number and
 * duration. It hands the card row and the renewal or expiry row to showPaymentLayouts or
 * showOnlyExpiryWithoutPayment. The toggle runs setPaymentUI again, because the parked state's
 * change-payment button copies the current visibility of the expanded group.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.databinding.RowSmilesSubscribeOfferValueBinding
import ae.quavivik.smiles.interfaces.OnSmilesUnsubscribeClickListener
import ae.quavivik.smiles.kt.interfaces.ManageSubscriptionListener
import ae.quavivik.smiles.kt.interfaces.WhatYouGetAdapterListener
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import ae.quavivik.smiles.kt.presentation.smilesubscription.WhatYouGetAdapter
import ae.quavivik.smiles.util.ImageUtil
import ae.quavivik.smiles.util.Util
import ae.quavivik.smiles.utils.DateValidator

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide

/** Offers are the same item when their offer ids match, and unchanged when equal. */
private val diffCallback = object : DiffUtil.ItemCallback<LifestyleOffer>() {
    override fun areItemsTheSame(oldItem: LifestyleOffer, newItem: LifestyleOffer): Boolean =
        oldItem.offerId == newItem.offerId

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: LifestyleOffer, newItem: LifestyleOffer): Boolean =
        oldItem == newItem
}

/**
 * List adapter for subscribed offers. The listeners receive the nested item events, manage taps
 * and payment-method taps. The nullable context and themeResources are checked before each use, so
 * any text or colour that depends on them is skipped when they are missing.
 */
class SmilesSubscribedAdapter(
    private val context: Context?,
    private val dataBindingComponent: DataBindingComponent?,
    private val themeResources: ThemeResources?,
    private val whatYouGetAdapterListener: WhatYouGetAdapterListener,
    private val manageSubscriptionListener: ManageSubscriptionListener,
    private val onSmilesUnsubscribeClickListener: OnSmilesUnsubscribeClickListener
) :
    BaseListAdapter<LifestyleOffer, RowSmilesSubscribeOfferValueBinding>(diffCallback) {

    /**
     * Inflates the row through DataBindingUtil using the adapter's dataBindingComponent. The cast
     * assumes the layout generates RowSmilesSubscribeOfferValueBinding.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): RowSmilesSubscribeOfferValueBinding {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.row_smiles_subscribe_offer_value,
            parent,
            false,
            dataBindingComponent
        )
        return binding as RowSmilesSubscribeOfferValueBinding
    }

    /**
     * Fills one recycled row. Because rows are reused, every view the later branches depend on is
     * reset here first, before setPaymentUI reads them.
     */
    override fun bind(
        binding: RowSmilesSubscribeOfferValueBinding,
        item: LifestyleOffer, position: Int
    ) {
        binding.titleTV.text = item.subscribedOfferTitle
        // Each row starts collapsed, so a reused row that was expanded for another offer shows up
        // closed.
        binding.expandedGroup.visibility = View.GONE
        binding.savedGroup.visibility = View.GONE
        binding.pricePerMonthTV.text = item.monthlyPrice
        binding.whatYouGetTV.text = item.whatYouGetTitle
        // The title is assigned only when the theme and its lifetimeSavingTitle are both non-null;
        // otherwise the view keeps the text it already had.
        themeResources?.let {

            it.lifetimeSavingTitle?.let {
                binding.howMuchSavedTV.text = it
            }
        }

        themeResources?.let {
            it.lifetimeSavingDesc?.let {
                // The theme description is a format template. For example, a template of "You got
                // %s back" with a factor of 3 gives "You got 3 back".
                binding.paidForTV.text = String.format(it, item.subscriptionSavingsFactor)
            }
        }
        // The price view is filled only for positive savings. For example, savings of 120.5 show
        // as the R.string.aed text, a space, then 120.5.
        if (item.subscriptionSavings > 0.0)
            binding.priceTV.text = String.format("%s %s", context?.getString(R.string.aed),item.subscriptionSavings)
        setPaymentUI(binding, item)
        // The gradient is reapplied on every bind, after the price text is set.
        Util.applyHorizontalGradient(binding.priceTV, Color.parseColor("#8754a1"), Color.parseColor("#e03d26"))

        // A new nested adapter is built on every bind. whatYouGetList must be non-null or the !!
        // throws. The sixth argument is false only when the status is "parked", compared
        // case-insensitively.
        val adapter = WhatYouGetAdapter(
            context,
            themeResources,
            item,
            item.whatYouGetList!!,
            true,
            !item.subscriptionStatus.equals("parked", true),
            whatYouGetAdapterListener
        )
        binding.whatYouGetRV.layoutManager = LinearLayoutManager(context)
        binding.whatYouGetRV.adapter = adapter

        // Expanding shows the saved group only for positive savings; collapsing hides both groups.
        // setPaymentUI runs afterwards so that parked rows show or hide the change-payment button
        // along with the expanded group.
        binding.toggle.setOnClickListener {
            if (binding.expandedGroup.visibility == View.GONE) {
                binding.expandedGroup.visibility = View.VISIBLE
                binding.savedGroup.visibility = if (item.subscriptionSavings > 0)
                    View.VISIBLE else View.GONE
            } else {
                binding.expandedGroup.visibility = View.GONE
                binding.savedGroup.visibility = View.GONE
            }
            setPaymentUI(binding, item)
        }
        // Passes the tapped offer together with the adapter's theme to the manage listener.
        binding.manage.setOnClickListener {
            manageSubscriptionListener.onManageSubscriptionClicked(item, themeResources)
        }
        ImageUtil.loadImage(context, item.subscribeImage, binding.icon)
    }

    /**
     * Chooses the payment and status UI from subscriptionStatus, compared case-insensitively.
     * "active" and "subscribed" share the first branch, "parked" and "expired" have their own, and
     * any other status leaves these views unchanged.
     */
    private fun setPaymentUI(binding: RowSmilesSubscribeOfferValueBinding, item: LifestyleOffer) {
        if (item.subscriptionStatus.equals("active", true) ||
            item.subscriptionStatus.equals("subscribed", true)
        ) {

            context?.let {
                binding.status.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.new_green
                    )
                )
                binding.statusBullet.backgroundTintList =
                    ContextCompat.getColorStateList(it, R.color.new_green)
            }
            binding.status.text = themeResources?.subscriptionActiveText
            binding.onHoldText.visibility = View.GONE
            binding.btnChangePayment.visibility = View.GONE
            // A co-brand offer in the ACTIVE segment gets a crossed-out price and the co-brand
            // text, and shows only a renewal or expiry row with no card row.
            if (item.subscribedSegment.equals("ACTIVE", true) && item.coBrandFlag) {
                // Setting the text as SPANNABLE is what makes the following cast to Spannable
                // valid. The span covers the whole text, so a 6-character price gets a span from 0
                // to 6.
                binding.pricePerMonthTV.setText(item.monthlyPrice, TextView.BufferType.SPANNABLE)
                (binding.pricePerMonthTV.text as Spannable).setSpan(
                    StrikethroughSpan(),
                    0,
                    binding.pricePerMonthTV.text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.subPaymentGroup.visibility = View.GONE
                binding.renewGroup.visibility = View.GONE
                binding.freePlanText.visibility = View.VISIBLE
                binding.freePlanText.text = item.coBrandText
                showOnlyExpiryWithoutPayment(binding, item)
            } else if (item.subscriptionAccountNumber.isNullOrEmpty()) {
                binding.freePlanText.visibility = View.GONE
                showPaymentLayouts(binding, item)
            } else {
                // With an account number, a duration of -1 or a PASSIVE segment each produce a
                // crossed-out price and a free-plan text. Each uses its own theme template filled
                // with the account number; other durations and segments fall back to the payment
                // layout.
                if (item.duration == -1) {
                    binding.pricePerMonthTV.setText(item.monthlyPrice, TextView.BufferType.SPANNABLE)
                    (binding.pricePerMonthTV.text as Spannable).setSpan(
                        StrikethroughSpan(),
                        0,
                        binding.pricePerMonthTV.text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.subPaymentGroup.visibility = View.GONE
                    binding.renewGroup.visibility = View.GONE
                    binding.freePlanText.visibility = View.VISIBLE
                    // When the theme or its template is null, the let returns null and the
                    // free-plan text is cleared.
                    binding.freePlanText.text = themeResources?.subscriptionFreedomPlan?.let {
                        String.format(
                            it,
                            item.subscriptionAccountNumber
                        )
                    }
                } else if (item.subscribedSegment.equals("PASSIVE", true)) {
                    binding.pricePerMonthTV.setText(item.monthlyPrice, TextView.BufferType.SPANNABLE)
                    (binding.pricePerMonthTV.text as Spannable).setSpan(
                        StrikethroughSpan(),
                        0,
                        binding.pricePerMonthTV.text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.subPaymentGroup.visibility = View.GONE
                    binding.renewGroup.visibility = View.GONE
                    binding.freePlanText.visibility = View.VISIBLE
                    binding.freePlanText.text =
                        themeResources?.subscribtionFreeElifeUltra?.let {
                            String.format(
                                it,
                                item.subscriptionAccountNumber
                            )
                        }
                } else {
                    binding.freePlanText.visibility = View.GONE
                    showPaymentLayouts(binding, item)
                }
            }
        } else if (item.subscriptionStatus.equals("parked", true)) {
            context?.let {
                binding.statusBullet.backgroundTintList =
                    ContextCompat.getColorStateList(it, R.color.brownishYellow)
                binding.status.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.brownishYellow
                    )
                )
            }
            binding.status.text = themeResources?.subscriptionOnHoldText
            binding.btnChangePayment.text = themeResources?.changePaymentMethodText
            // The change-payment button copies the expanded group's visibility, which is why the
            // toggle calls this method again after each expand or collapse.
            binding.btnChangePayment.visibility = binding.expandedGroup.visibility

            binding.whatYouGetTV.text = context?.getString(R.string.change_payment_title)
            // The on-hold text is shown only when the offer has a status text; when it doesn't,
            // its visibility is left as it was.
            item.subscriptionStatusText?.let {
                binding.onHoldText.visibility = View.VISIBLE
                binding.onHoldText.text = item.subscriptionStatusText
            }
            binding.btnChangePayment.setOnClickListener {
                onSmilesUnsubscribeClickListener.onUpdatePaymentMethodClick(item)
            }
            // A parked offer still shows its payment method and its renewal or expiry row.
            showPaymentLayouts(binding, item)


        } else if (item.subscriptionStatus.equals("expired", true)) {
            // An expired offer hides only the on-hold text and the change-payment button. The
            // status label and its colour keep their earlier values.
            binding.onHoldText.visibility = View.GONE
            binding.btnChangePayment.visibility = View.GONE
        }
    }

    /**
     * Hides the card row and fills the renewal row with the raw date strings, with no
     * DateValidator formatting. An auto-renewable offer shows its next renewal date; otherwise the
     * row shows the expiry date, or is hidden when there is none.
     */
    private fun showOnlyExpiryWithoutPayment(
        binding: RowSmilesSubscribeOfferValueBinding,
        item: LifestyleOffer
    ) {
        binding.subPaymentGroup.visibility = View.GONE
        binding.renewGroup.visibility = View.VISIBLE
        if (item.isAutoRenewable) {
            binding.autoRenewValue.text = item.nextRenewalDate
            binding.autoRenewTitle.text = themeResources?.subscriptionAutoRenewsText

        } else {
            if (item.expiryDate.isNullOrEmpty()) {
                binding.renewGroup.visibility = View.GONE

            } else {
                binding.autoRenewTitle.text = themeResources?.subscriptionExpriyText
                binding.autoRenewValue.text = item.expiryDate
            }

        }


    }

    /**
     * Shows the card row and the renewal row, then picks the date. An auto-renewable offer shows
     * its expiry date if present, otherwise its next renewal date, otherwise hides the row. A
     * non-renewable offer shows its expiry date or hides the row. Dates are formatted in the
     * stored app language, which must be non-null for the !! to pass.
     */
    private fun showPaymentLayouts(
        binding: RowSmilesSubscribeOfferValueBinding,
        item: LifestyleOffer
    ) {

        binding.subPaymentGroup.visibility = View.VISIBLE
        binding.renewGroup.visibility = View.VISIBLE
        if (item.isAutoRenewable) {
            if (item.expiryDate.isNullOrEmpty()) {
                if (item.nextRenewalDate.isNullOrEmpty())
                    binding.renewGroup.visibility = View.GONE
                else {
                    binding.autoRenewValue.text = DateValidator.getInstance().getLifeStyleDateTime(
                        item.nextRenewalDate,
                        SharedPreferencesManager.getInstance().appLanguage!!
                    )
                    binding.autoRenewTitle.text = themeResources?.subscriptionAutoRenewsText

                }
            } else {
                binding.autoRenewTitle.text = themeResources?.subscriptionExpriyText
                binding.autoRenewValue.text = DateValidator.getInstance().getLifeStyleDateTime(
                    item.expiryDate,
                    SharedPreferencesManager.getInstance().appLanguage!!
                )
            }

        } else {
            if (item.expiryDate.isNullOrEmpty()) {
                binding.renewGroup.visibility = View.GONE

            } else {
                binding.autoRenewTitle.text = themeResources?.subscriptionExpriyText
                binding.autoRenewValue.text = DateValidator.getInstance().getLifeStyleDateTime(
                    item.expiryDate,
                    SharedPreferencesManager.getInstance().appLanguage!!
                )
            }

        }

        // A null paymentDetails makes the left side null, and the comparison is then false, so the
        // else branch runs. There it does nothing, and the card row keeps its previous text and
        // image.
        if (item.paymentDetails?.paymentMethodId.equals("2", true)) {
            // The last 4 characters of the card number fill the template. For example, subType
            // "Visa", card number "4111111111111111" and the template "{{card_title}} ending
            // {{masked_card_number}}" give "Visa ending 1111".
            val maskedNumber: String? = item.paymentDetails?.cardNumber?.takeLast(4)
            // If the theme has no card template, this empty string is what gets shown.
            var cardText = ""
            themeResources?.subscribeCardEndingText?.let { template ->
                cardText = template.replace("{{card_title}}", item.paymentDetails?.subType.orEmpty())
                cardText = cardText.replace("{{masked_card_number}}", maskedNumber.orEmpty())
            }
            binding.cardNumber.text = cardText

            context?.let {
                Glide.with(it).load(item.paymentDetails?.cardImg).centerCrop()
                    .into(binding.cardImg)
            }
        } else {
            item.paymentDetails?.let { paymentDetails ->
                if (SharedPreferencesManager.getInstance().appLanguage!!.equals("en"))
                    binding.cardNumber.text = paymentDetails.title
                else binding.cardNumber.text = paymentDetails.titleAr
                context?.let {
                    Glide.with(it).load(paymentDetails.iconUrl).centerCrop()
                        .into(binding.cardImg)
                }

            }

        }
    }
}
