/*
 * Binds each checkout sub-view to the one CheckoutViewModel and waits for it to enable the
 * place-order button and to publish prices, which fill the totals on the button. Placing the order
 * builds the request from the local basket, the view model's chosen payment, slot and promo
 * realization, the typed note and the substitution preference passed to getInstance, then sends it
 * as JSON. The session's current order decides both the request's id and whether the edit call or
 * the confirm call is used. After success the basket and the session order are cleared before the
 * host is told; after failure the button is enabled again for a retry.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.checkout.CheckoutViewModel
import com.ixtatro.shoppercore.checkout.promocode.PlaceOrderActions
import com.ixtatro.shoppercore.database.BasketManager
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgLayoutCheckoutFragmentBinding
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.ordersResponse.OrderRequest
import com.ixtatro.shoppercore.model.ordersResponse.OrderResponse
import com.ixtatro.shoppercore.model.ordersResponse.ProductsRequest
import com.ixtatro.shoppercore.ui.activity.BaseActivity
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.UiUtils
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Checkout of the selected store's basket: delivery address and slot, payment method, promo code,
 * Smiles points, wallet and Tabby (each a view bound to [checkoutVM]), a note for the shopper, and
 * the order total. Placing the order sends the basket to v5/orders/generate (PUT for an order
 * being edited); the placed order opens the confirmation screen (host code 31).
 */
class CheckoutFragment : BindingFragment<EgLayoutCheckoutFragmentBinding>() {

    /**
     * Scoped to this fragment; each sub-view bound in onViewCreated receives this same instance,
     * so their choices meet in checkoutVM.request.
     */
    val checkoutVM: CheckoutViewModel by viewModels()

    /** The Tabby checkout page of a pending Tabby payment; cleared once Tabby reports success. */
    var tabbyUrl: String = ""

    val retailer: Retailer?
        get() = DatabaseManager.getSelectedRetailer()

    val activityContext: Activity?
        get() = activity

    /**
     * Gives -1 when there are no arguments or no key; it is passed on unchanged as the order's
     * preference key.
     */
    private val substitutionPreference: Int
        get() = arguments?.getInt(KEY_SUBSTITUTION, -1) ?: -1

    override fun getFragmentLayout(): Int = R.layout.eg_layout_checkout_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.deliverySlotView.setViewModel(checkoutVM)
        binding.paymentMethod.setViewModel(checkoutVM)
        binding.promoCode.setViewModel(checkoutVM)
        binding.orderPrices.setViewModel(checkoutVM)
        binding.smilesView.setViewModel(checkoutVM)
        binding.elWallet.setViewModel(checkoutVM)
        binding.tabby.setData(checkoutVM)

        // Repeated in onResume, so an address changed on another screen shows when the shopper
        // comes back.
        showAddress()
        binding.layoutLocation.setOnClickListener {
            (hostActivity as? BaseActivity)?.let {
                UiUtils.showAddressPicker(it, serviceHelper, false, CheckoutAddressPickerListener(this), true)
            }
        }

        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Shows how many characters were typed; a cleared field shows 0.
                binding.tvNoteLength.text = (s?.length ?: 0).toString()
                binding.ivClearNote.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        // Setting empty text fires afterTextChanged, which hides this button and resets the count
        // to 0.
        binding.ivClearNote.setOnClickListener { binding.etNote.setText("") }

        // Only EnableCheckout actions are handled here; any other PlaceOrderActions value is
        // ignored by this fragment.
        checkoutVM.placeOrderActions.observe(viewLifecycleOwner) { action ->
            if (action is PlaceOrderActions.EnableCheckout) setPlaceOrderEnabled(action.isEnabled)
        }
        checkoutVM.orderPrices.observe(viewLifecycleOwner) { prices ->
            binding.tvPriceOnCheckoutButton.text = getString(R.string.eg_currency_aed_with_right_space) + AppUtils.twoDecimalDouble(prices.finalAmount)
            binding.tvEarnedPointsCart.text = prices.smilesEarn.toString()
            // The savings row is hidden when the discount is 0 or below, but its text is filled in
            // either way.
            binding.savingsLayout.visibility = if (prices.totalDiscount > 0) View.VISIBLE else View.GONE
            binding.tvSavedAmountCart.text = getString(R.string.eg_currency_aed_with_right_space) + AppUtils.twoDecimalDouble(prices.totalDiscount)
        }
        checkoutVM.apiError.observe(viewLifecycleOwner) { message ->
            serviceHelper.dismiss()
            if (!message.isNullOrEmpty()) AppUtils.showCustomSnackBar(message, R.drawable.eg_ic_information)
        }
        // Counts units, not rows: two rows with quantities 2 and 3 give 5. With no basket the
        // count is 0.
        val items = DatabaseManager.getMyBasketProducts()?.sumOf { it.quantity } ?: 0
        binding.tvItemsOnCheckoutButton.text = items.toString()
        binding.btnPlaceOrder.setOnClickListener { placeOrder() }
        // Stays disabled until the view model sends EnableCheckout(true).
        setPlaceOrderEnabled(false)
        checkoutVM.setCheckoutDetails(true)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.getInstance().sendScreen("Checkout Screen")
        BusProvider.getInstance().eventBus.post(
            Header.Builder().visibility(true).back(true).title(true, getString(R.string.eg_checkout)).build()
        )
        showAddress()
    }

    private fun showAddress() {
        val address = DatabaseManager.getUserDefaultLocation() ?: return
        binding.tvLocation.text = address.formattedAddress
        binding.tvLocationNickName.text = address.nickName
    }

    private fun setPlaceOrderEnabled(enabled: Boolean) {
        binding.btnPlaceOrder.isEnabled = enabled
        // Half transparent while disabled, so the state can be seen.
        binding.btnPlaceOrder.alpha = if (enabled) 1f else 0.5f
    }

    /** The order body: the basket's non-empty rows and what the checkout views chose. */
    private fun buildOrderRequest(): OrderRequest {
        val request = OrderRequest()
        // Rows with quantity 0 are dropped, and a missing basket gives an empty product list
        // instead of an error.
        val products = DatabaseManager.getMyBasketProducts().orEmpty()
            .filter { it.quantity != 0 }
            .map { ProductsRequest(it.productId, it.quantity) }
        request.setProducts(products)
        request.setRetailerId(DatabaseManager.getSelectedRetailerId())
        request.setPaymentTypeId(checkoutVM.request.primaryPaymentTypeId)
        request.setDeliverySlotId(checkoutVM.request.selectedDeliverySlot)
        request.setPromoCodeRealizationId(checkoutVM.request.realizationId)
        request.setNote(binding.etNote.text.toString())
        request.setPreferenceKey(substitutionPreference)
        // Without a default location, no shopper address id is set.
        DatabaseManager.getUserDefaultLocation()?.let { request.setShopperAddressId(it.id) }
        // Present only while an existing order is being edited; placeOrder checks the same session
        // order to pick the edit call.
        SessionManager.getInstance().order?.let { request.setId(it.orderId.toString()) }
        return request
    }

    private fun placeOrder() {
        // -1 means no payment method has been chosen, so nothing is sent.
        if (checkoutVM.request.primaryPaymentTypeId == -1) {
            AppUtils.showCustomSnackBar(getString(R.string.eg_select_payment_method), R.drawable.eg_ic_information)
            return
        }
        hostActivity?.let { serviceHelper.showDialog(it) }
        // Disabled during the request so a second tap cannot send another order; onFail enables it
        // again.
        setPlaceOrderEnabled(false)
        // Gson serializes the request into a JSON tree; a plain object serializes to an object, so
        // the cast holds.
        val body = Gson().toJsonTree(buildOrderRequest()) as JsonObject
        val api = RestClientManager.getInstance(requireContext()).apiEndpoints
        val marketType = ShopperInitializer.initializeShopper().flavour.header
        // Read once before the call; it matches the id check that buildOrderRequest made a moment
        // earlier.
        val isEdit = SessionManager.getInstance().order != null
        val call = if (isEdit) api.editOrder(marketType, body) else api.orderConfirm(marketType, body)
        call.enqueue(object : MyCallback<OrderResponse>() {
            override fun onSuccess(response: OrderResponse) {
                serviceHelper.dismiss()
                val order = response.data
                // Cleared only on success, so a failed call keeps the basket and the order being
                // edited for another try.
                BasketManager.clearItems()
                SessionManager.getInstance().order = null
                // The placed order goes to the host serialized in the bundle under "order".
                mCallback.onHandle(31, Bundle().apply { putSerializable("order", order) })
            }

            override fun onFail(error: ElErrorModel) {
                serviceHelper.dismiss()
                setPlaceOrderEnabled(true)
                AppUtils.showCustomSnackBar(error.formattedErrorMsg, R.drawable.eg_ic_information)
            }
        })
    }

    companion object {
        private const val KEY_SUBSTITUTION = "substitution_preference"

        @JvmStatic
        fun getInstance(substitutionPreference: Int): CheckoutFragment = CheckoutFragment().apply {
            arguments = Bundle().apply { putInt(KEY_SUBSTITUTION, substitutionPreference) }
        }
    }
}
