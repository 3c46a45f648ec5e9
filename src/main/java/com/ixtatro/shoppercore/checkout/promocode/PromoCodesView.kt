/*
 * Builds a checkout row where the user opens a promo-code picker popup, and keeps its label in
 * step with the view model's applied or unapplied state. setViewModel must run before taps do
 * anything. It stores the view model, observes checkoutActions using the hosting Context as the
 * LifecycleOwner, and sets up a click that creates the picker on first use. The picker calls back
 * through promoCodeApplied and unApplyPromoCode, which forward to the view model. The action that
 * comes back then dismisses the picker, rewrites the label and, for an apply, logs an event.
 */
package com.ixtatro.shoppercore.checkout.promocode

import android.app.Activity
import android.app.Service
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.checkout.CheckoutActions
import com.ixtatro.shoppercore.checkout.CheckoutViewModel
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.promo_codes.PromoCode
import com.ixtatro.shoppercore.promo_codes.PromoCodePicker
import com.ixtatro.shoppercore.utils.DatabaseManager

class PromoCodesView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?,
	defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), PromoCodeListener {

	private lateinit var tvPromoCode: TextView
	private lateinit var promoRootView: View
	private var checkoutVM: CheckoutViewModel? = null
	private var picker: PromoCodePicker? = null
	/**
	 * Holds the flag from the last apply, so the later PromoCodeApplied event logs the same
	 * voucher flag; it starts as true.
	 */
	private var isVoucher = true

	init {
		init()
	}

	private fun init() {
		val inflate: LayoutInflater =
			context.getSystemService(Service.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		inflate.inflate(R.layout.eg_layout_promo_code_selection, this)
		tvPromoCode = findViewById(R.id.tvPromoCode)
		promoRootView = findViewById(R.id.promoRootView)
	}

	override fun promoCodeApplied(promoCode: String?, isVoucher: Boolean) {
		this.isVoucher = isVoucher
		// A null code is sent as an empty string.
		checkoutVM?.applyPromoCode(promoCode ?: "", isVoucher = isVoucher)
	}

	fun setViewModel(viewModel: CheckoutViewModel) {
		this.checkoutVM = viewModel
		// The Context must be a LifecycleOwner, or the cast throws. Each call to this method adds
		// another observer and click listener.
		viewModel.checkoutActions.observe(context as LifecycleOwner) {
			when(it) {
				is CheckoutActions.PromoCodeApplied -> {
					checkoutVM?.actionConsumed()
					picker?.dismissPopWin()
					// The label is the code followed by the localized "applied" text in
					// parentheses.
					tvPromoCode.text = it.promoData.code + " (${context.resources.getString(R.string.eg_btn_applied)})"
					RevampEventFactory.getInstance().promoCodeApplied(it.promoData.value, it.promoData.realizationId, it.promoData.code ?: "", isVoucher)
				}
				CheckoutActions.PromoCodeUnApplied -> {
					checkoutVM?.actionConsumed()
					picker?.dismissPopWin()
					tvPromoCode.text = context.resources.getString(R.string.eg_apply_promo_code)
				}
				else -> {}
			}
		}
		promoRootView.setOnClickListener {
			// The picker is built on the first tap and reused after that; the Context must be an
			// Activity.
			if (picker == null) {
				picker = PromoCodePicker((context as Activity), viewModel, this)
			}
			RevampEventFactory.getInstance().promoCodeClicked(true)
			picker?.showPopWin()
			// Codes for the selected retailer are requested after the popup is shown.
			viewModel.getPromoCodes(DatabaseManager.getSelectedRetailerId())
		}
	}

	override fun unApplyPromoCode(promoCode: PromoCode?) {
		// A null promo code returns early without calling the view model.
		checkoutVM?.unApplyPromoCode(promoCode ?: return, true)
	}
}
