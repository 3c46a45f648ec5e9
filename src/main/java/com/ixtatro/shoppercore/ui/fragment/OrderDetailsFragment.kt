/*
 * Shows the details of one past order and offers actions on it: repeat, edit, cancel, choose
 * replacements, and downloading a tax receipt. The order arrives as a Serializable argument and is
 * rendered once in onViewCreated. On every onResume, getOrderDetails fetches a fresh copy from the
 * server, replaces mOrder and calls setData again. Repeat and edit both go through reOrder, then
 * DeliveryServiceHelper.checkAvailability, then addOrderItemInBasket, and end in either
 * initiateReorder or the edit basket. The event bus is registered from onCreate to onDestroy so
 * that permissionResult can finish a tax download that had to wait for the storage permission.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.HomeNavIcons
import com.ixtatro.shoppercore.bus.event.ReOrderRequest
import com.ixtatro.shoppercore.checkout.OrderPriceModel
import com.ixtatro.shoppercore.database.BasketManager
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgFragOrderDetailsBinding
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders
import com.ixtatro.shoppercore.model.ordersResponse.OrderResponse
import com.ixtatro.shoppercore.ui.adapter.MyOrderBasketAdapter
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.DeliveryServiceHelper
import com.ixtatro.shoppercore.utils.ImageLoader
import com.ixtatro.shoppercore.utils.OrderUtils
import com.ixtatro.shoppercore.utils.PermissionResult
import com.ixtatro.shoppercore.utils.PermissionUtils
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.squareup.otto.Subscribe as b_2

/**
 * Lays out and drives the order detail screen, and is the click listener for its four action
 * views.
 */
class OrderDetailsFragment: BindingFragment<EgFragOrderDetailsBinding>(), View.OnClickListener {

    /**
     * Copied from mOrder.discount each time setData runs.
     */
    private var discount = 0.0

    /**
     * Set from the arguments in onViewCreated and replaced by each successful getOrderDetails
     * response; reading it before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var mOrder : Orders

    /**
     * Obtained from the system service only when a tax receipt is first downloaded.
     */
    private var downloadManager: DownloadManager? = null

    /**
     * True only between a storage permission request made by the tax receipt click and the next
     * PermissionResult event; it keeps unrelated permission results from starting a download.
     */
    private var awaitingTaxPermission = false

    companion object {
        /**
         * Stores the order under the key "order", which onViewCreated reads back; Orders must
         * therefore be Serializable.
         */
        fun getInstance(order: Orders): OrderDetailsFragment {
            val fragment = OrderDetailsFragment()
            val bundle = Bundle()
            bundle.putSerializable("order", order)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.eg_frag_order_details
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvOrders.layoutManager = LinearLayoutManager(activity)
        binding.llReOrder.setOnClickListener(this)
        binding.llEditOrder.setOnClickListener(this)
        binding.tvCancelOrder.setOnClickListener(this)
        binding.btnChooseReplacements.setOnClickListener(this)
        // mOrder must be assigned before setData, which reads it throughout.
        mOrder = requireArguments().get("order") as Orders
        setData()
    }

    /**
     * Chooses the action by view id, and each branch logs a tracking event before acting.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_reOrder -> {
                EventTracker.getInstance().repeatOrderClicked(mOrder!!.orderId!!, mOrder!!.retailerId!!)
                reOrder(v, false)
            }
            R.id.llEditOrder -> {
                EventTracker.getInstance().editOrderClicked(BasketManager.getRetailerBasket(),mOrder!!.orderId!!,mOrder!!.retailerId!!)
                reOrder(v, true)
            }
            R.id.tvCancelOrder -> {
                EventTracker.getInstance().cancelOrderClicked(mOrder!!.orderId!!)
                AppUtils.showCancelOrderDialog(requireActivity(), "${mOrder!!.orderId}", false)
            }
            R.id.btnChooseReplacements -> {
                val bundle = Bundle()
                bundle.putInt("orderId", mOrder!!.orderId)
                EventTracker.getInstance().chooseReplacementClicked(
                    mOrder!!.orderId!!.toString(),
                    mOrder!!.retailerId
                )
                // Passes the order id to the host through mCallback with code 50.
                mCallback.onHandle(50, bundle)
            }
        }
    }

    /**
     * Disables the tapped button so that repeated taps cannot start a second availability check.
     * It is re-enabled in onFailure, in addOrderItemInBasket or in initiateReorder.
     */
    private fun reOrder(v: View, isEditOrder: Boolean) {
        val btn = if (isEditOrder)
            binding.llEditOrder
        else
            binding.llReOrder
        btn.isEnabled = false
        serviceHelper!!.showDialog(activity)
        if (isEditOrder) {
            RevampEventFactory.getInstance().editOrderClicked(mOrder.orderId)
        }
        DeliveryServiceHelper.checkAvailability(
            requireActivity(),
            mOrder,
            isEditOrder,
            object : DeliveryServiceHelper.OnResponse {
                override fun onRetailerFound(
                    retailers: ArrayList<Retailer>,
                    updateDB: Boolean
                ) {
                    // The progress dialog is closed before the basket step, because the edit path
                    // may open a confirmation dialog next.
                    serviceHelper!!.dismiss()
                    addOrderItemInBasket(isEditOrder, retailers, updateDB)
                }

                override fun onFailure() {
                    serviceHelper!!.dismiss()
                    btn.isEnabled = true
                    AppUtils.showOkDialog(
                        activity, R.string.eg_dialog_title_alert,
                        R.string.eg_reorder_change_location_message
                    )
                }
            })
    }

    /**
     * On edit, the basket opens only after the user confirms, and declining simply re-enables the
     * edit button. On repeat, the basket is refilled at once. When updateDb is true the retailers
     * are saved first, and the rest waits for that save's callback.
     */
    private fun addOrderItemInBasket(
        isEditOrder: Boolean,
        retailers: ArrayList<Retailer>,
        updateDb: Boolean
    ) {
        if (isEditOrder) {
            AppUtils.showEditOrderConfirmationDialog(requireActivity(), mOrder, {
                if (updateDb)
                    DatabaseManager.saveRetailers(retailers, true) {
                        // The save callback is run through runOnUiThread before any views are
                        // touched.
                        requireActivity().runOnUiThread {
                            binding.llEditOrder.isEnabled = true
                            AppUtils.openEditOrderBasket(mOrder, mCallback)
                        }
                    }
                else {
                    binding.llEditOrder.isEnabled = true
                    AppUtils.openEditOrderBasket(mOrder,mCallback)
                }
            }, {
                binding.llEditOrder.isEnabled = true
            })
        } else {
            if (updateDb) {
                DatabaseManager.saveRetailers(retailers, true) {
                    requireActivity().runOnUiThread {
                        initiateReorder()
                    }
                }
            } else {
                initiateReorder()
            }
        }
    }

    /**
     * Sets delivery mode and the retailer first, then clears the basket before filling it with
     * this order's positions, so the basket ends up holding only this order's items. The
     * ReOrderRequest flags are (false, true) when statusId is -1 and (true, false) otherwise.
     */
    private fun initiateReorder() {
        AppPreferences.isDelivery(mOrder!!.isDelivery)
        DatabaseManager.resetRetailerId(mOrder!!.retailerId.toString())
        ShopperCoreData.getInstance().trackReorderProductsAction()
        BasketManager.clearItems()
        OrderUtils.editOrder(mOrder!!.orderPositions)
        EventLoggerFactory.reorder(mOrder!!.orderId)
        SessionManager.getInstance().setShowBasket(true)
        binding.llReOrder.isEnabled = true
        if (mOrder!!.statusId == -1) {
            BusProvider.getInstance().eventBus.post(ReOrderRequest(mOrder, false, true))
        } else {
            BusProvider.getInstance().eventBus.post(ReOrderRequest(mOrder, true, false))
        }
    }

    @SuppressLint("DefaultLocale")
    private fun setData() {
        // Returns early when the fragment has no context, for example if a server reply reaches
        // setData after the fragment has detached.
        if (context == null || binding.orderCardView == null) return
        // Marks this order as the one being viewed; onStop resets both values.
        SessionManager.getInstance().setOpenedOrderDetail(mOrder.orderId)
        SessionManager.getInstance().openedOrderRetailerId = mOrder.retailerId
        binding.orderCardView.order = mOrder
        // For non-delivery orders, the user block is swapped for the collection layout. The
        // location status view appears unless statusId is 4 or 5.
        if (!mOrder?.isDelivery!!) {
            binding.layoutUserDetail.visibility = View.GONE
            binding.tvHeadingDelivery.visibility = View.GONE
            binding.layoutCnCTitle.visibility = View.VISIBLE
            binding.layoutCollectionDetails.visibility = View.VISIBLE
            binding.collectionDetails.setOrder(mOrder, this)
            binding.tvShare.setOnClickListener {
                binding.collectionDetails.openShareIntent()
            }
            if (mOrder?.statusId != 4 && mOrder?.statusId != 5) {
                binding.apply {
                    locationStatusView.visibility = View.VISIBLE
                    locationStatusView.orderId = mOrder.orderId
                }
            }
        } else {
            binding.locationStatusView.visibility = View.GONE
            // Falls back to the stored user name and phone when the order's own values are empty.
            binding.tvName.text =
                if (TextUtils.isEmpty(mOrder!!.userName)) {
                    AppPreferences.getUserName()
                } else {
                    mOrder!!.userName
                }
            binding.tvNumber.text =
                if (TextUtils.isEmpty(mOrder!!.userPhoneNumber)) AppPreferences.getPhone()
                else mOrder!!.userPhoneNumber
        }
        binding.textRetailerName.text = mOrder?.retailerCompanyName
        ImageLoader.getInstance()
            .load(mOrder?.retailerPhoto,binding.ivRetailer, true, false)
        // Shows the plain address name unless an additional address exists, in which case the
        // nicknamed form is shown.
        if (TextUtils.isEmpty(mOrder?.additionalAddress)) {
            binding.textRetailerAddress.text = mOrder!!.addressName
        } else {
            binding.textRetailerAddress.text = mOrder!!.getAdditionalAddressWithNick()
        }
        binding.textOrderNo.text = "${mOrder?.orderId}"
        // payment type ids: 1 cash, 2 card machine, 3 online card, 4 smiles, 7 tabby
        when (mOrder?.paymentTypeId) {
            1 -> binding.tvSelectedPaymentMethod.text = getString(R.string.eg_pay_via_cash)
            2 -> binding.tvSelectedPaymentMethod.text = getString(R.string.eg_pay_via_card_machine)
            3 -> {
                if (mOrder?.creditCard == null) {
                    binding.tvSelectedPaymentMethod.text = getString(R.string.eg_pay_online)
                } else {
                    binding.tvSelectedPaymentMethod.text = getString(R.string.eg_card_ending) + " xx-" + "${mOrder?.creditCard!!.last4}"
                }
            }
            4 -> binding.layoutPaymentMethod.visibility = View.GONE
            7 -> binding.tvSelectedPaymentMethod.text = getString(R.string.tabby)
        }

        val orderPostions = mOrder?.orderPositions
        var netTotal = 0
        // Unless statusId is 4 or 6, positions that are not in the shop are removed from the
        // order's own list, which the adapter later shows. The loop runs backwards so that
        // removeAt never shifts an index still to be visited. For example, with [A in, B out, C
        // out], i=2 removes C and i=1 removes B, leaving [A].
        if ((mOrder?.statusId != 4) && (mOrder?.statusId != 6) && orderPostions != null) {
            var i = orderPostions.size - 1
            while (i >= 0) {
                if (!orderPostions[i].isInShop()) {
                    orderPostions.removeAt(i)
                }
                i--
            }
        }
        // Sums the amounts of in-shop positions, or of every position when statusId is 4. For
        // example, in-shop amounts 2 and 3 give netTotal 5. With statusId 6, out-of-shop positions
        // stay listed but are not counted.
        orderPostions?.forEach {
            if (it.isInShop || (mOrder?.statusId == 4)) {
                netTotal += it.amount
                it.dollars
                (".${it.cents}").toDouble()
            }
        }

        discount = mOrder?.discount!!

        // Uses 0.0 when the order carries no promo payment.
        var orderPlacesWithPromo = mOrder?.isOrderPlacesWithPromo?.amount ?: 0.0

        // Takes the tabby amount from the payment method with paymentId 7; if several match, the
        // last one wins.
        mOrder?.orderPaymentMethods?.forEach {
            if (it.paymentId == 7) {
                mOrder?.tabbyAmount = it.amount
            }
        }
        // Builds the price breakdown from the order fields and the locally computed netTotal.
        val priceModel = OrderPriceModel(
            mOrder.priceVariance,
            mOrder.smilesEarn,
            mOrder?.vat!!,
            mOrder.serviceDeliveryRiderTotal,
            mOrder?.productsTotal!!,
            mOrder.grandTotal,
            mOrder?.totalDiscount!!,
            mOrder.finalAmount,
            orderPlacesWithPromo,
            netTotal,
            mOrder?.balance!!,
            mOrder.balanceMessage,
            mOrder.isSmilesSubscriber,
            mOrder?.additionalItemsNo?.toDouble()!!,
            mOrder?.additionalItemsCost?.toDouble()!!,
            mOrder?.tabbyAmount?.toDouble()!!
        )
        binding.orderPricesView.setOrderPrices(priceModel)
        // The earned-smiles row is shown only for a positive value, with a missing value treated
        // as 0.
        binding.clSmilesEarn.visibility = if ((mOrder?.smilesEarn ?: 0) > 0) View.VISIBLE else View.GONE
        binding.tvSmilesEarnPoints.text = "+"+mOrder!!.smilesEarn

        // Smiles payments count only for smiles users, and a missing amount gives 0.
        var smilesAmount = if (mOrder?.isSmilesUser!!) {
            val orderPlacesSmiles = mOrder?.isOrderPlacesWithSmiles
            orderPlacesSmiles?.amount?.toFloat() ?: 0f
        } else {
            0f
        }

        // Wallet payment is 0 when the order has none, and the third secondary payment is always
        // passed as 0.
        var elwalletEarn = if (mOrder?.isOrderPlacesWithElWallet == null) 0f else mOrder?.isOrderPlacesWithElWallet?.amount?.toFloat()!!
        binding.orderPricesView.setSecondaryPayments(smilesAmount, elwalletEarn,0f)

        // The adapter receives the list already filtered above.
        binding.rvOrders.adapter = MyOrderBasketAdapter(activity, orderPostions)

        // Status 0 shows edit and cancel, and status 6 shows cancel and choose replacements. Any
        // other status shows the repeat button, relabelled for -1 and hidden for non-delivery
        // orders other than -1.
        when(mOrder?.statusId) {
            0 -> {
                binding.llEditOrder.visibility = View.VISIBLE
                binding.llReOrder.visibility = View.GONE
                binding.btnChooseReplacements.visibility = View.GONE
                binding.tvCancelOrder.visibility = View.VISIBLE
            }
            6 -> {
                binding.llEditOrder.visibility = View.GONE
                binding.llReOrder.visibility = View.GONE
                binding.tvCancelOrder.visibility = View.VISIBLE
                binding.btnChooseReplacements.visibility = View.VISIBLE
            }
            else -> {
                binding.llEditOrder.visibility = View.GONE
                binding.llReOrder.visibility = View.VISIBLE
                if (mOrder?.statusId == -1){
                    binding.tvReOrder.setText(R.string.eg_payment_confirmation)
                }
                if (mOrder?.statusId != -1 && !mOrder?.isDelivery!!){
                    binding.llReOrder.visibility = View.GONE
                }
                binding.tvCancelOrder.visibility = View.GONE
                binding.btnChooseReplacements.visibility = View.GONE
            }
        }

        // The receipt link is visible only when the invoice URL is non-null and non-empty.
        if (mOrder?.taxInvoice == null || mOrder?.taxInvoice?.length == 0) {
            binding.tvTaxReceipt.visibility = View.GONE
        } else {
            binding.tvTaxReceipt.visibility = View.VISIBLE
        }
        binding.tvTaxReceipt.setOnClickListener {
            // storage permission is only needed up to API 29
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                // When the permission is missing, the download is deferred: the flag is set and
                // the request is made, and permissionResult completes it once an answer arrives.
                if (PermissionUtils.isPermissionGranted(6, requireContext()))
                    downloadTaxFile()
                else {
                    awaitingTaxPermission = true
                    PermissionUtils.askForPermission(6, requireActivity())
                }
            } else {
                downloadTaxFile()
            }
        }
    }

    /**
     * Enqueues a system download of the taxInvoice URL into the public Downloads folder, named
     * after the order id. For example, order 123 gives "Tax Receipt 123.pdf". With the later
     * setting, the notification shows during the download and after it completes.
     */
    private fun downloadTaxFile() {
        downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(mOrder?.taxInvoice)
        val request: DownloadManager.Request = DownloadManager.Request(uri)
        request.setTitle("Tax Receipt")
        request.setDescription("Downloading PDF")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Tax Receipt ${mOrder?.orderId}.pdf")
        downloadManager?.enqueue(request)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime, not just while its view exists, so that
        // permission results can still be received.
        BusProvider.getInstance().eventBus.register(this)
    }

    override fun onDestroy() {
        BusProvider.getInstance().eventBus.unregister(this)
        super.onDestroy()
    }

    /**
     * Runs downloadTaxFile when this fragment asked for the storage permission and it has been
     * granted.
     */
    @b_2
    fun permissionResult(permissionResult: PermissionResult) {
        // The flag is cleared before the permission check, so one request leads to at most one
        // download attempt.
        if (!awaitingTaxPermission) return
        awaitingTaxPermission = false
        // Nothing is downloaded once the fragment has detached.
        val ctx = context ?: return
        if (PermissionUtils.isPermissionGranted(6, ctx))
            downloadTaxFile()
    }

    /**
     * Sets the header and navigation bar through the bus, then refetches the order so the screen
     * is refreshed every time it returns.
     */
    override fun onResume() {
        super.onResume()
        EventTracker.getInstance().sendScreen("Order Detail Screen")
        BusProvider.getInstance().eventBus.post(
            Header.Builder().visibility(true).back(true).chat(true).title(
                true,
                getString(R.string.eg_order_details)
            ).build()
        )
        BusProvider.getInstance().eventBus.post(HomeNavIcons(8))
        getOrderDetails()
    }

    override fun onStop() {
        super.onStop()
        // Undoes the markers set in setData, pointing the opened retailer back at the currently
        // selected retailer.
        SessionManager.getInstance().setOpenedOrderDetail(0)
        SessionManager.getInstance().openedOrderRetailerId = DatabaseManager.getSelectedRetailerId()
    }

    /**
     * On success, replaces mOrder with the server copy and renders it again. The session's stored
     * order is also updated, but only when it holds the same order id, compared as strings. On
     * failure, a snackbar is shown and the previous mOrder is kept.
     */
    private fun getOrderDetails() {
        serviceHelper!!.showDialog(activity)
        RestClientManager.getInstance(requireContext()).getOrderDetail(
            mOrder!!.orderId!!.toString(),
            object : MyCallback<OrderResponse>() {
                override fun onSuccess(response: OrderResponse) {
                    mOrder = response.data
                    setData()
                    serviceHelper!!.dismiss()
                    if (SessionManager.getInstance().orderId != null && SessionManager.getInstance().orderId == response.data.orderId.toString()) {
                        SessionManager.getInstance().setOrder(response.data)
                    }
                }

                override fun onFail(error: ElErrorModel) {
                    AppUtils.showCustomSnackBar(error.formattedErrorMsg, R.drawable.eg_ic_information)
                    serviceHelper!!.dismiss()
                }
            })
    }
}
