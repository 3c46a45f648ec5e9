/*
 * Fills the order confirmation from the Orders value in the "order" argument; a missing or wrongly
 * typed value leaves the layout unfilled. isDelivery picks between the address block and the
 * collection details, and the Smiles block depends on the initializer's isSmiles flag. The buttons
 * lead to order details, editing the order after a confirmation dialog, and sharing the order as
 * text. Each resume posts a header with back button and the order-confirmed title.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.databinding.EgFragPostCheckoutBinding
import com.ixtatro.shoppercore.interfaces.GeneralCallback
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders
import com.ixtatro.shoppercore.smiles.SmilesViewModel
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.BannerLocations

/**
 * Order confirmation: the placed order's card and number, where it goes (the delivery address,
 * or the pickup point, collector and car for click and collect), post-checkout banners and the
 * Smiles points earned. The order comes in the "order" argument.
 */
class PostCheckoutFragment : BindingFragment<EgFragPostCheckoutBinding>() {

    /**
     * Scoped to this fragment and built by the Smiles factory.
     */
    private val smilesViewModel by viewModels<SmilesViewModel> { SmilesViewModel.getSmileViewModelFactory() }
    private var order: Orders? = null

    override fun getFragmentLayout(): Int = R.layout.eg_frag_post_checkout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The early return skips every step below, including the screen name and the click
        // listeners.
        val placed = arguments?.getSerializable("order") as? Orders ?: return
        order = placed
        updateCurrentScreen("Order Confirmation Screen")

        binding.orderCardView.order = placed
        binding.tvOrderNo.text = placed.orderId.toString()
        binding.tvRetailerName.text = placed.retailerCompanyName

        // locationStatusView is set only in this branch; for click and collect it keeps the
        // layout's own visibility.
        if (placed.isDelivery) {
            binding.layoutDeliveryAddress.visibility = View.VISIBLE
            binding.tvDeliveryAddress.text = placed.formattedAddress
            binding.collectionDetails.visibility = View.GONE
            binding.cnCMessage.visibility = View.GONE
            binding.locationStatusView.visibility = View.GONE
        } else {
            binding.layoutDeliveryAddress.visibility = View.GONE
            binding.collectionDetails.visibility = View.VISIBLE
            binding.cnCMessage.visibility = View.VISIBLE
            // The collection view gets both the order and this fragment.
            binding.collectionDetails.setOrder(placed, this)
        }

        // Banners are requested for this order's retailer id, as text, at the post-checkout
        // location.
        binding.banners.loadSDKBanners(placed.retailerId.toString(), BannerLocations.POST_CHECKOUT)

        if (ShopperInitializer.initializeShopper().isSmiles) {
            binding.smilesView.visibility = View.VISIBLE
            // The order's grand total is passed along with the view model.
            binding.smilesView.setViewModel(this, smilesViewModel, true, placed.grandTotal)
        } else {
            binding.smilesView.visibility = View.GONE
        }

        binding.tvOrderDetails.setOnClickListener { replaceFragment(OrderDetailsFragment.getInstance(placed)) }
        binding.editOrder.setOnClickListener {
            // The basket opens only after the shopper confirms; mCallback is handed on to it.
            AppUtils.showEditOrderConfirmationDialog(requireActivity(), placed, GeneralCallback {
                AppUtils.openEditOrderBasket(placed, mCallback)
            }, null)
        }
        binding.tvShare.setOnClickListener { shareOrder(placed) }
    }

    /**
     * Shares the order number and store as plain text.
     */
    private fun shareOrder(placed: Orders) {
        // For order 123 with no company name, the text ends with "123 - ".
        val text = getString(R.string.eg_order_no) + " " + placed.orderId + " - " + (placed.retailerCompanyName ?: "")
        val send = Intent(Intent.ACTION_SEND)
        send.putExtra(Intent.EXTRA_TEXT, text)
        send.type = "text/plain"
        // No chooser title is given.
        startActivity(Intent.createChooser(send, null))
    }

    override fun onResume() {
        super.onResume()
        BusProvider.getInstance().eventBus.post(
            Header.Builder().visibility(true).back(true).title(true, getString(R.string.eg_act_title_order_confirmed)).build()
        )
    }
}
