/*
 * A checkout-only FrameLayout that always inflates the checkout layout and drives it from a
 * CheckoutViewModel. setViewModel observes secondary payment data to fill the balance, points and
 * redeemed texts, the toggle state and the visibility, caching the balance. It also observes order
 * prices to cache the final amount. The toggle listener reacts only to user presses. It rejects
 * the change when no primary payment type is set or the balance is zero; otherwise it forwards the
 * state to the view model.
 */
package com.ixtatro.shoppercore.ui.custom.smilesPoints

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.checkout.CheckoutViewModel
import com.ixtatro.shoppercore.databinding.EgLayoutSmilesPointCheckoutBinding
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.utils.AppUtils

class SmilePointsViewCheckout : FrameLayout {
    /**
     * Assigned in init during construction, so it is ready before setViewModel runs.
     */
    lateinit var binding: EgLayoutSmilesPointCheckoutBinding
    private var checkoutVM: CheckoutViewModel? = null
    /**
     * Stays 0f until the first secondaryPaymentMethods emission, so turning the toggle on before
     * data arrives is rejected as a zero balance.
     */
    internal var smilesBalance: Float = 0f
    private var totalAmount: Double = 0.0
    private var errorCodeSmiles: String = "4093"
    private var smilePointsViewType: Int = 0

    /**
     * Constants for Smile points View
     */
    private companion object {
        const val HOME: Int = 0
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        // A null attrs, as when the view is created in code, keeps HOME.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmilesPointsView)
            smilePointsViewType = typedArray.getInt(R.styleable.SmilesPointsView_smiles_view_type, HOME)
            typedArray.recycle()
        }
        init()
    }

    private fun init() {
        binding = EgLayoutSmilesPointCheckoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setViewModel(viewModel: CheckoutViewModel) {
        checkoutVM = viewModel
        val currency = context.resources.getString(R.string.eg_currency_aed_with_right_space)
        // The host context must be a LifecycleOwner, or the cast throws ClassCastException.
        viewModel.secondaryPaymentMethods.observe(context as LifecycleOwner) { data ->
            binding.tvSmilesSubTitle.text = "$currency ${data.smilesBalance}"
            binding.tvSmilesPoints.text = "(${data.smilesPoints} pts)"
            smilesBalance = data.smilesBalance
            binding.tvSmilesPointAmount.text = "$currency ${data.smilesRedeemed}"
            // For example, smilesRedeemed 12.5 checks the toggle and 0 unchecks it; the listener
            // ignores this because the switch is not pressed.
            binding.toggleSmiles.isChecked = data.smilesRedeemed > 0
            // Hides or shows the whole view, not just the toggle row.
            visibility = when (data.isSmilesVisible) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
        viewModel.orderPrices.observe(context as LifecycleOwner) { data ->
            totalAmount = data.finalAmount
        }

        // The isPressed guard makes programmatic isChecked changes, from the observer and from the
        // rejections below, return early without re-triggering logic.
        binding.toggleSmiles.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            /**
             * Check for the payment method should be selected
             */
            checkoutVM?.let {
                // A primary payment type id of -1 reverts the switch and shows a prompt instead of
                // toggling.
                if (it.request?.primaryPaymentTypeId == -1) {
                    buttonView.isChecked = false
                    AppUtils.showCustomSnackBar(context.resources.getString(R.string.eg_select_a_payment_method), R.drawable.eg_ic_information)
                    return@setOnCheckedChangeListener
                }
            }

            /**
             * Call only if smiles balance is more than zero
             */
            if (isChecked && smilesBalance == 0f) {
                buttonView.isChecked = false
                binding.tvSmilesError.visibility = View.VISIBLE
                binding.tvSmilesError.text = context.resources.getString(R.string.eg_smiles_zero_error)
                RevampEventFactory.getInstance().smilesSwitchError(context.resources.getString(R.string.eg_smiles_zero_error))
            } else {
                // Any accepted change, on or off, clears a previously shown zero-balance error.
                binding.tvSmilesError.visibility = View.GONE
                checkoutVM?.setSmilesToggle(isChecked, true)
            }
        }


    }
}
