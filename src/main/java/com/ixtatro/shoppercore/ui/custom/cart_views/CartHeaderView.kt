/*
 * Shows the selected retailer at the top of the cart and routes taps on its retailer, search,
 * add-address, sign-in and sign-up areas to the hosting Home activity. init() inflates the
 * binding, fills the retailer row once from DatabaseManager and registers this view as the click
 * listener for all five areas. Each click action runs only when the view's context is a Home
 * activity; otherwise the tap does nothing. The host controls whether the address and login
 * prompts appear through showAddAddressButton and showLoginButtons.
 */
package com.ixtatro.shoppercore.ui.custom.cart_views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgLayoutCartHeaderBinding
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.activity.LoginActivity
import com.ixtatro.shoppercore.ui.fragment.SearchFragment
import com.ixtatro.shoppercore.ui.fragment.SetupDeliveryAddressFragment
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.ImageLoader

class CartHeaderView : ConstraintLayout, View.OnClickListener {

    private lateinit var binding: EgLayoutCartHeaderBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {

        init()
    }

    private fun init() {
        binding = EgLayoutCartHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        // The retailer is read only at construction, so a later change of store shows here only
        // once the view is rebuilt.
        val selectedRetailerModel = DatabaseManager.getSelectedRetailer()
        if (selectedRetailerModel == null) {
            binding.layoutSelectedRetailer.visibility = GONE
        } else {
            binding.layoutSelectedRetailer.visibility = VISIBLE
            binding.tvRetailer.text = selectedRetailerModel.companyName
            ImageLoader.getInstance().load(
                selectedRetailerModel.photoUrlSquare,
                binding.ivRetailer,
                true,
                false
            )
        }

        binding.layoutSelectedRetailer.setOnClickListener(this)
        binding.layoutEditOrderSearch.setOnClickListener(this)
        binding.btnAddAddress.setOnClickListener(this)
        binding.btnSignIn.setOnClickListener(this)
        binding.btnSignUp.setOnClickListener(this)
        // The cart indicator and continue-shopping sections of this layout are always hidden in
        // the header.
        binding.layoutCartIndicator.visibility = GONE
        binding.layoutContinueShopping.visibility = GONE
    }

    override fun onClick(v: View?) {
        // Dispatch is by the clicked view's id; a null view would make the !! throw.
        val id = v!!.id
        if (id == R.id.layoutSelectedRetailer) {
            // Changing store is offered only while the session holds no order id. An empty or null
            // id lets the tap reach onStoreClicked.
            if (TextUtils.isEmpty(SessionManager.getInstance().orderId)) {
                if (context is Home) {
                    (context as Home).onStoreClicked()
                }
            }
        } else if (id == R.id.layoutEditOrderSearch) {
            if (context is Home) {
                (context as Home).iReplaceFragment(
                    SearchFragment.getInstance(
                        "",
                        3
                    )
                )
            }
        } else if (id == R.id.btnAddAddress) {
            if (context is Home) {
                (context as Home).iReplaceFragment(
                    SetupDeliveryAddressFragment.newInstance(
                        true,
                        DatabaseManager.getUserDefaultLocation(),
                        true,
                        true
                    )
                )
            }
        } else if (id == R.id.btnSignIn) {
            // Sign-in and sign-up build the login intent the same way and differ only in the
            // second argument, 1 here and 2 below.
            if (context is Home) {
                (context as Home).startActivity(
                    LoginActivity.getIntent(
                        context as Home,
                        1,
                        3
                    )
                )
            }
        } else if (id == R.id.btnSignUp) {
            if (context is Home) {
                (context as Home).startActivity(
                    LoginActivity.getIntent(
                        context as Home,
                        2,
                        3
                    )
                )
            }
        }
    }

    fun showAddAddressButton(isAddressInfoNotAdded: Boolean) {
        // True shows the complete-address prompt; false hides it with GONE, so it takes no space.
        binding.layoutCompleteAddress.visibility = if (isAddressInfoNotAdded) VISIBLE else GONE
    }

    fun showLoginButtons(isNotLogin: Boolean) {
        binding.layoutLogin.visibility = if (isNotLogin) VISIBLE else GONE
    }
}
