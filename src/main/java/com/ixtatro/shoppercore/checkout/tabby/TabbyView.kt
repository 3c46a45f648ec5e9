/*
 * Builds a checkout row with a switch for paying with Tabby. setData observes
 * secondaryPaymentMethods to set visibility and the switch state. It then restores a choice saved
 * in the session, and only after that listens for switch changes made by the user. Tapping the
 * title opens TabbyInfoDialog. setCheckedTabby lets callers set the switch in code and update the
 * view model directly.
 */
package com.ixtatro.shoppercore.checkout.tabby

import android.app.Activity
import android.app.Service
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.checkout.CheckoutViewModel
import com.ixtatro.shoppercore.database.tmpDB.SessionManager

class TabbyView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?,
	defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

	private lateinit var tvTitle: TextView
	private lateinit var toggleTabby: Switch

	init {
		init()
	}

	private fun init() {
		val inflate: LayoutInflater =
			context.getSystemService(Service.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		inflate.inflate(R.layout.eg_layout_tabby_view, this)
		toggleTabby = findViewById(R.id.toggleTabby)
		tvTitle = findViewById(R.id.tvTitle)
	}

	/**
	 * Setting isChecked here does not reach the view model through the listener, because the
	 * listener needs isPressed, so the view model is updated directly. refreshData is passed as
	 * shouldSubmitRequest.
	 */
	fun setCheckedTabby(isUserAction: Boolean = false, isTabbyChecked: Boolean, viewModel: CheckoutViewModel, refreshData: Boolean) {
		toggleTabby.isChecked = isTabbyChecked
		viewModel.setTabbyToggle(isTabbyChecked, isUserAction = isUserAction, shouldSubmitRequest = refreshData)
	}

	fun setData(viewModel: CheckoutViewModel) {
		viewModel.secondaryPaymentMethods.observe(context as LifecycleOwner) {
			// Visible only when isTabbyVisible is true and the shopper is not isSmiles; a null
			// value hides the row.
			visibility = if (it.isTabbyVisible == true) {
				if (ShopperInitializer.initializeShopper().isSmiles) GONE else VISIBLE
			} else GONE
			// The switch is on when tabbyRedeem is above zero, with null counted as 0. For
			// example, 0 turns it off and 25.5 turns it on.
			toggleTabby.isChecked = (it.tabbyRedeem ?: 0F) > 0f
		}
		tvTitle.setOnClickListener {
			TabbyInfoDialog(context as Activity).showPopWin()
		}
		val isOrderPlacedTabby = SessionManager.getInstance().isOrderPlacedTabby
		// A null session value means there is no saved choice, so the switch and view model are
		// left as they are.
		if (isOrderPlacedTabby != null) {
			toggleTabby.isChecked = isOrderPlacedTabby
			viewModel.setTabbyToggle(toggleValue = isOrderPlacedTabby, isUserAction = false)
		}
		toggleTabby.setOnCheckedChangeListener { compoundButton, b ->
			if (compoundButton.isPressed) {
				compoundButton.isChecked = b
				viewModel.setTabbyToggle(toggleValue = b, isUserAction = true, shouldSubmitRequest = true)
			}
		}
	}
}
