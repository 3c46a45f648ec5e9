/*
 * Lists the user's past orders in pages fetched through RestClientManager, appending each page to
 * orderList behind one MyOrderAdapter and asking for the next page when
 * EndlessRecyclerViewScrollListener reaches the end. onResume reloads from offset 0 unless a
 * preference flag says to skip once, and the delivery switcher also restarts from 0. Tapping an
 * order fetches its detail, then either passes it to mCallback or checks delivery availability,
 * resets the retailer, clears the basket and fills SessionManager and AppPreferences before
 * navigating through mCallback codes. When opened from a deep link or notification, the first
 * loaded page is searched for the given orderId.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.NotificationData
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.BottomNavItemSelection
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.HomeLeftIcons
import com.ixtatro.shoppercore.bus.event.HomeNavIcons
import com.ixtatro.shoppercore.bus.event.HomeRightIcons
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgFragOrderHistoryBinding
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.interfaces.OrderClickListener
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.orders.orderHistory.OrderHistoryModel
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders
import com.ixtatro.shoppercore.model.ordersResponse.OrderResponse
import com.ixtatro.shoppercore.ui.adapter.MyOrderAdapter
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.DeliveryServiceHelper
import com.ixtatro.shoppercore.utils.EndlessRecyclerViewScrollListener
import com.ixtatro.shoppercore.utils.OrderUtils
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager

class OrderHistory : BindingFragment<EgFragOrderHistoryBinding>() {

    /**
     * True only when the fragment was opened from a deep link or notification; setData clears it
     * after its first run, so the orderId search happens once.
     */
    private var fromDeepLinkSubstitution: Boolean
    private var orderId = 0
    /**
     * Number of orders loaded so far, which is the last offset plus the size of that page. The
     * scroll listener uses it as the next offset, and a failed request leaves it unchanged, so the
     * next scroll retries the same offset.
     */
    internal var offsetReached = 0

    private var orderAdapter: MyOrderAdapter? = null
    private val orderList = ArrayList<Orders>()

    /**
     * Read once from SessionManager when the fragment is built; the delivery switcher overwrites
     * it on each toggle.
     */
    private var selectedService: Boolean? = SessionManager.getInstance().isDelivery

    override fun getFragmentLayout(): Int =
        R.layout.eg_frag_order_history

    /**
     * The property has no initializer, so this block gives it false; onCreate may then set it from
     * the arguments.
     */
    init {
        this.fromDeepLinkSubstitution = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.getInstance().sendScreen("Order List Screen")
        arguments?.apply {
            // A missing argument gives -1, which matches neither source constant, so the deep-link
            // search stays off.
            val from = getInt(KEY_FROM, -1)
            fromDeepLinkSubstitution = from == DEEP_LINK_SUBSTITUTION || from == NOTIFICATION_SUBSTITUTION
            orderId = getInt(KEY_ORDER_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews(view)
    }

    /**
     * Gates onLoadMore; it is cleared when a page returns fewer than 10 orders and set again
     * whenever a load starts from offset 0.
     */
    private var hasMoreOrders = true

    override fun onResume() {
        super.onResume()
        AppPreferences.setSelectionInDrawer(2)
        BusProvider.getInstance().eventBus.post(Header.Builder().visibility(true).back(true).title(true, getString(R.string.eg_act_title_order_history)).build())
        BusProvider.getInstance().eventBus.post(HomeNavIcons(View.VISIBLE))
        BusProvider.getInstance().eventBus.post(HomeRightIcons(View.GONE, View.GONE))
        BusProvider.getInstance().eventBus.post(HomeLeftIcons(View.GONE, View.GONE, View.GONE))
        BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llProfile))

        // Orders are not reloaded when returning from Helpshift.
        if (AppPreferences.getBackFromHelpShift()) {
            // The flag is consumed here, so only one resume skips the reload and the next resume
            // fetches orders again.
            AppPreferences.setBackFromHelpShift(false)
        } else {
            getOrdersFromServer(0)
        }
        NotificationData.getInstance().clearData()
    }

    /**
     * Requests one page starting at offset. Offset 0 means a full reload that replaces the list,
     * and any other offset appends. Both callbacks dismiss the progress dialog that is shown
     * before the call.
     */
    internal fun getOrdersFromServer(offset: Int) {

        val orderHistoryCallback: MyCallback<OrderHistoryModel> = object : MyCallback<OrderHistoryModel>() {
            override fun onFail(error: ElErrorModel) {
                serviceHelper.dismiss()
                AppUtils.showOkDialog(
                    activity, R.string.eg_dialog_title_error,
                    error.formattedErrorMsg
                )
            }

            override fun onSuccess(response: OrderHistoryModel) {
                serviceHelper.dismiss()
                // Example: offset 10 with 7 orders returned gives offsetReached 17 and, because 7
                // < 10, stops further paging.
                offsetReached = offset + response.listOrders.size
                if (offset == 0) {
                    // Dropping the adapter makes setData build a new one over the cleared list,
                    // instead of notifying the old one.
                    orderAdapter = null
                    orderList.clear()
                    hasMoreOrders = true
                }
                if (response.listOrders.size < 10) {
                    hasMoreOrders = false
                }

                setData(response)
            }
        }

        serviceHelper.showDialog(activity)

        // Hides the empty-state warning while loading; setData shows it again if no orders arrive.
        binding.llWarning!!.visibility = View.GONE
        RestClientManager.getInstance(requireActivity())
            .orderHistory(
                offset,
                orderHistoryCallback
            )
    }

    private fun initializeViews(view: View?) {
        if (view == null)
            return
        val linearLayoutManager = object : LinearLayoutManager(activity) {}
        binding.rvOrders.layoutManager = linearLayoutManager
        binding.rvOrders.addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            // The page and totalItemsCount values from the listener are ignored; paging follows
            // offsetReached and hasMoreOrders alone.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                if (hasMoreOrders) {
                    getOrdersFromServer(offsetReached)
                }
            }
        })

        binding.deliverySwitcherView.visibility =
            if (ShopperInitializer.initializeShopper().isCNCEnabled) View.VISIBLE else View.GONE
        binding.deliverySwitcherView.setFilterOnly(true)

        binding.deliverySwitcherView.onSwitch { isSelected: Boolean ->
            selectedService = isSelected
            // The list is hidden until setData makes it visible again with the reloaded orders.
            binding.rvOrders.visibility = View.GONE
            getOrdersFromServer(0)
        }
    }

    /**
     * Passed to each MyOrderAdapter; editing logs an event first, and both edit and tap go through
     * a detail fetch.
     */
    private val orderClickListener = object : OrderClickListener {
        override fun onChooseReplacementClicked(order: Orders) {
            openSubstActivity(order)
        }

        override fun onEditOrderClicked(order: Orders) {
            RevampEventFactory.getInstance().editOrderClicked(order.orderId)
            getOrderPositions(order, true)
        }

        override fun onOrderClicked(order: Orders) {
            getOrderPositions(order, false)
        }
    }

    /**
     * Fetches the order's detail by its id, and the order taken from response.data is what the
     * later steps use; on failure only a snackbar is shown.
     */
    private fun getOrderPositions(order: Orders, isOpenEditOrder: Boolean) {
        serviceHelper.showDialog(activity)
        RestClientManager.getInstance(requireActivity()).getOrderDetail(
            order.orderId.toString(),
            object : MyCallback<OrderResponse>() {
                override fun onSuccess(response: OrderResponse) {
                    val data = response.data
                    serviceHelper.dismiss()
                    onOrderClicked(data, isOpenEditOrder)
                }

                override fun onFail(error: ElErrorModel) {
                    serviceHelper.dismiss()
                    AppUtils.showCustomSnackBar(
                        error.formattedErrorMsg,
                        R.drawable.eg_ic_information
                    )
                }
            }
        )
    }

    private fun onOrderClicked(order: Orders, isOpenEditOrder: Boolean) {
        // Example: statusId 5 without edit goes straight to mCallback, while statusId 8, statusId
        // -1 or any edit goes through the delivery availability check first.
        if (order.statusId != 8 && order.statusId != -1 && !isOpenEditOrder) {
            mCallback?.onHandle(order)
        } else {
            serviceHelper.showDialog(activity)
            DeliveryServiceHelper.checkAvailability(
                requireActivity(),
                order,
                true,
                object : DeliveryServiceHelper.OnResponse {
                    override fun onFailure() {
                        serviceHelper.dismiss()
                        AppUtils.showOkDialog(
                            activity,
                            R.string.eg_dialog_title_alert,
                            R.string.eg_reorder_change_location_message
                        )
                    }

                    override fun onRetailerFound(retailers: ArrayList<Retailer>, updateDB: Boolean) {
                        serviceHelper.dismiss()
                        // When updateDB is set, the basket opens only after the retailers are
                        // saved. The save callback is moved to the UI thread, and nothing opens if
                        // the fragment has no activity by then.
                        if (updateDB) {
                            DatabaseManager.saveRetailers(retailers, true) {
                                activity?.runOnUiThread {
                                    openBasket(
                                        order,
                                        isOpenEditOrder
                                    )
                                }
                            }
                        } else {
                            openBasket(order, isOpenEditOrder)
                        }
                    }
                }
            )
        }
    }

    private fun openBasket(order: Orders, isOpenEditOrder: Boolean) {
        // Runs before the cart is filled, and openCartScreen later reads
        // DatabaseManager.getSelectedRetailerId().
        DatabaseManager.resetRetailerId(order.retailerId.toString())
        if (isOpenEditOrder) {
            AppUtils.showEditOrderConfirmationDialog(
                requireActivity(),
                order,
                { openCartScreen(order, true) },
                null
            )
        } else {
            // Outside the edit flow, the cart opens in edit mode only when statusId is 8.
            openCartScreen(order, order.statusId == 8)
        }
    }

    private fun openCartScreen(order: Orders, isEditOrder: Boolean) {
        // All the session setup runs inside clearPreviousBasket's callback, after the previous
        // basket for this retailer is cleared.
        AppUtils.clearPreviousBasket(requireActivity(), order.retailerId.toString()) {
            AppPreferences.isDelivery(order.isDelivery)
            OrderUtils.editOrder(order.orderPositions)
            order.promoCode?.apply {
                AppPreferences.saveAppliedPromoCode(promotionCode.code)
            }
            // "!= true" treats a null isDelivery the same as false, so collector and car are
            // stored for those orders too.
            if (order.isDelivery != true) {
                SessionManager.getInstance().setOrderCollector(order.collectorModel)
                SessionManager.getInstance().setOrderCar(order.collectorCarModel)
            }
            SessionManager.getInstance().setOrderDeliverySlot(order.deliverySlot)
            SessionManager.getInstance().setShowBasket(true)
            // Edit mode loads the whole order into SessionManager and navigates with code 49.
            // Otherwise a bundle marks the order as placed and coming from order history, and
            // navigation uses code 29.
            if (isEditOrder) {
                SessionManager.getInstance().orderId = order.orderId.toString()
                SessionManager.getInstance().setOrder(order)
                SessionManager.getInstance().setIsOrderPlacedTabby(order.isOrderPlacedWithTabby)
                SessionManager.getInstance().selectedSubstitutionPreference = order.substitutionPreferenceKey
                AppPreferences.setSelectedPaymentType(
                    "${DatabaseManager.getSelectedRetailerId()}",
                    order.paymentTypeId
                )
                // A card id is stored only when the payment type is 3 and the order carries a
                // credit card.
                if (order.paymentTypeId == 3 && order.creditCard != null) {
                    AppPreferences.setAdyenSelectedCardId(order.creditCard.transRef)
                }
                mCallback.onHandle(49)
            } else {
                val bundle = Bundle()
                bundle.putBoolean("KEY_ORDER_PLACED", true)
                bundle.putString("OrderId", order.orderId.toString())
                bundle.putBoolean("KEY_COMING_FROM_ORDER_HISTORY", true)
                mCallback.onHandle(29, bundle)
            }
        }
    }

    /**
     * Sends the order id under the same KEY_ORDER_ID key that newInstance uses, with navigation
     * code 50.
     */
    private fun openSubstActivity(ordersModel: Orders) {
        val bundle = Bundle()
        bundle.putInt(KEY_ORDER_ID, ordersModel.orderId)
        mCallback.onHandle(50, bundle)
    }

    /**
     * Appends the response's orders to orderList. isValidData becomes true only if this page held
     * at least one order. An empty page shows the warning only when nothing was loaded before;
     * otherwise the existing list stays as it is.
     */
    private fun setData(orderHistoryModel: OrderHistoryModel) {
        var isValidData = false
        if (binding.rvOrders != null) {
            for (orderModel in orderHistoryModel.listOrders) {
                orderList.add(orderModel)
                isValidData = true
            }
            if (isValidData) {
                if (orderList.isEmpty()) {
                    binding.llWarning!!.visibility = View.VISIBLE
                    binding.rvOrders.visibility = View.GONE
                } else {
                    if (orderAdapter == null) {
                        binding.rvOrders.visibility = View.VISIBLE
                        orderAdapter = MyOrderAdapter(activity, orderList, orderClickListener)
                        binding.rvOrders!!.adapter = orderAdapter
                    } else {
                        binding.rvOrders.visibility = View.VISIBLE
                        orderAdapter!!.notifyDataSetChanged()
                    }
                }
            } else {
                if (orderList.isEmpty()) {
                    binding.llWarning!!.visibility = View.VISIBLE
                    binding.rvOrders.visibility = View.GONE
                }
            }

            // Only the orders of this response are searched. If no order matches orderId with
            // statusId 6, a snackbar is shown instead.
            if (fromDeepLinkSubstitution) {
                fromDeepLinkSubstitution = false
                if (activity == null) return
                var orderFound = false
                for (orders in orderHistoryModel.listOrders) {
                    if (orders.orderId == orderId && orders.statusId == 6) {
                        openSubstActivity(orders)
                        orderFound = true
                        break
                    }
                }
                if (!orderFound)
                    AppUtils.showCustomSnackBar(
                        getString(R.string.eg_msg_order_not_in_sub),
                        R.drawable.eg_ic_information
                    )
            }
        }
    }

    companion object {
        private const val KEY_FROM = "from"
        private const val KEY_ORDER_ID = "orderId"

        private val DEEP_LINK_SUBSTITUTION = 1
        private val NOTIFICATION_SUBSTITUTION = 2
        private val CANCEL_ORDER_NOTIFICATION = 3

        fun getDEEP_LINK_SUBSTITUTION(): Int {
            return DEEP_LINK_SUBSTITUTION
        }

        /**
         * Puts the source and order id into the arguments bundle, which onCreate reads back.
         */
        fun newInstance(from: Int, orderId: Int): OrderHistory {
            val bundle = Bundle()
            bundle.putInt(KEY_FROM, from)
            bundle.putInt(KEY_ORDER_ID, orderId)
            val orderHistory = OrderHistory()
            orderHistory.arguments = bundle
            return orderHistory
        }
    }
}
