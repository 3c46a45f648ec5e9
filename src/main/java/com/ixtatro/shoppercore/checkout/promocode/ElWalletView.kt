/*
 * Checkout row that shows the el-wallet balance and the amount redeemed, plus a switch that turns
 * el-wallet redemption on or off. setViewModel connects it to CheckoutViewModel. After that,
 * LiveData updates redraw the amounts, switch state and visibility, and user taps are sent back
 * through setElWalletToggle. A tap is refused when no primary payment method is chosen or when the
 * balance is zero.
 */
package com.ixtatro.shoppercore.checkout.promocode

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.checkout.CheckoutViewModel
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.utils.AppUtils

class ElWalletView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private lateinit var toggleElWallet: Switch
    private lateinit var tvElWalletError: TextView
    private lateinit var tvElWalletAvailableAmount: TextView
    private lateinit var tvElWalletAmount: TextView
    private var checkoutVM: CheckoutViewModel? = null

    /**
     * Kotlin runs initialisers in declaration order, so this runs before elWalletBalance is set to
     * 0f below. init() only reads that value inside the listener, which fires later.
     */
    init {
        init()
    }

    private var elWalletBalance = 0f
    private var totalAmount = 0.0

    private fun init() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.eg_layout_elwallet_checkout, this)
        toggleElWallet = findViewById(R.id.toggleElWallet)
        tvElWalletError = findViewById(R.id.tvElWalletError)
        tvElWalletAvailableAmount = findViewById(R.id.tvElWalletAvailableAmount)
        tvElWalletAmount = findViewById(R.id.tvElWalletAmount)
        toggleElWallet.setOnCheckedChangeListener { button, isChecked ->
            // Only react to user taps, not to programmatic changes
            if (! button.isPressed) return@setOnCheckedChangeListener
            checkoutVM?.apply {
                // A primaryPaymentTypeId of -1 is treated as "no method chosen", so the switch is
                // flipped back and a snackbar is shown.
                if (request?.primaryPaymentTypeId == - 1) {
                    button.isChecked = false
                    AppUtils.showCustomSnackBar(this@ElWalletView.context.resources.getString(R.string.eg_select_a_payment_method), R.drawable.eg_ic_information)
                    return@setOnCheckedChangeListener
                }
            }
            // Only turning the switch on with a zero balance is blocked. Turning it off always
            // reaches the view model.
            if (isChecked && elWalletBalance == 0f) {
                button.isChecked = false
                tvElWalletError.visibility = View.VISIBLE
                tvElWalletError.text = context.resources.getString(R.string.eg_elwallet_zero_error)
                val instance = RevampEventFactory.getInstance()
                instance.elWalletSwitchError(tvElWalletError.text.toString())
            } else {
                tvElWalletError.visibility = View.GONE
                checkoutVM?.setElWalletToggle(isChecked, true)
            }
        }
    }


    /**
     * Until this is called, checkoutVM is null and taps only update the error text locally.
     */
    fun setViewModel(viewModel: CheckoutViewModel) {
        checkoutVM = viewModel
        val currency = context!!.resources.getString(R.string.eg_currency_aed_with_right_space)
        // The hosting context must be a LifecycleOwner, or this cast throws.
        viewModel.secondaryPaymentMethods.observe(context as LifecycleOwner) {
            tvElWalletAvailableAmount.text = currency + " " + it.elWalletBalance.toString()
            elWalletBalance = it.elWalletBalance
            tvElWalletAmount.text = "$currency ${it.elWalletRedeemed}"
            // If 12.5 is redeemed, the switch shows on. Setting it in code is not a press, so the
            // listener returns early.
            toggleElWallet.isChecked = it.elWalletRedeemed > 0
            visibility = if (it.isElWalletVisible) VISIBLE else GONE
        }
        viewModel.orderPrices.observe(context as LifecycleOwner) {
            totalAmount = it.finalAmount
        }
    }

}
