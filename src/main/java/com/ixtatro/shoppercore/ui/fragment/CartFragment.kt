/*
 * Shows the shopper's basket for the selected retailer, works out its totals and decides whether
 * checkout may start. onViewCreated loads the retailer and wires listeners; onResume posts the
 * header, works out the address state, requests delivery slots and starts watching for the chosen
 * slot. Once a slot arrives, getBasket fills allProducts, from the server for logged-in users or
 * from the local BasketManager for guests, and initializeProductsList then shows the empty view,
 * opens the out-of-stock screen or builds the list and prices. Quantity changes come back from the
 * adapter through addProduct and subtractProduct into updateQty, and every price pass posts an
 * OnCartUpdate on the event bus. allProducts, minBasket, deliveryZoneObject and isAddressInfoAdded
 * are shared by all these steps.
 */
package com.ixtatro.shoppercore.ui.fragment

import com.ixtatro.shoppercore.interfaces.OnItemClick
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.BottomNavItemSelection
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.HomeNavIcons
import com.ixtatro.shoppercore.bus.event.NoStoreSelected
import com.ixtatro.shoppercore.bus.event.OnCartUpdate
import com.ixtatro.shoppercore.checkout.BalanceCacheResponse
import com.ixtatro.shoppercore.database.BasketManager
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgLayoutCartFragmentBinding
import com.ixtatro.shoppercore.dialogs.CustomDialog
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.interfaces.GeneralCallback
import com.ixtatro.shoppercore.interfaces.IMyBasket
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.model.products.TopProductsResponse
import com.ixtatro.shoppercore.model.retailer.RetailerDeliveryZone
import com.ixtatro.shoppercore.ui.activity.BaseActivity
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.adapter.MyBasketAdapter
import com.ixtatro.shoppercore.ui.common.BaseFragment
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.ui.custom.CarouselView
import com.ixtatro.shoppercore.ui.store.view.home.HomeStoreFragment
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.LogUtil
import com.ixtatro.shoppercore.view_models.cart.DeliverySlotViewModel
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.google.gson.Gson
import com.squareup.otto.Subscribe as Subscriber

class CartFragment : BindingFragment<EgLayoutCartFragmentBinding>(), IMyBasket, View.OnClickListener {

    /**
     * Sum of quantities over all rows, not the number of rows; updatePrices resets and recomputes
     * it on each pass.
     */
    private var count = 0
    /**
     * Retailer minimum basket value as text, set in fetchDeliverySlots; updatePrices reads it only
     * when it is non-null, non-empty and not the text "null".
     */
    private var minBasket: String? = null
    private var retailer: Retailer? = null
    /**
     * Last totalPrice worked out by updatePrices, sent as the checkout amount once the balance
     * cache check succeeds.
     */
    private var amountToSend = 0.0
    private var wasNotLogged = false
    /**
     * Set in onResume: true for click-and-collect orders or when the default location has complete
     * address info; checkout stays disabled while false.
     */
    private var isAddressInfoAdded = false
    /**
     * Rows shown on screen; the adapter and the order images get this same list, so every change
     * here must be followed by an adapter rebuild or a notify.
     */
    private val allProducts = ArrayList<ProductModel>()
    private var basketAdapter: MyBasketAdapter? = null

    /**
     * Taken from the retailer, but replaced by the parsed JSON string when that string is present;
     * used for the slot request and the basket validity check.
     */
    private var deliveryZoneObject: RetailerDeliveryZone? = null
    private val slots: DeliverySlotViewModel by viewModels()

    /**
     * Logs the same amount to both event loggers, with the currency code fixed.
     */
    private fun checkoutBegin(amount: Double) {
        EventLoggerFactory.beginCheckout("AED", amount)
        RevampEventFactory.getInstance().beginCheckout(amount)
    }

    private fun disableCheckoutButton() {
        binding.btnPlaceOrder?.isClickable = false
        binding.btnPlaceOrder?.isEnabled = false
    }

    /**
     * Re-checks login and address, so a caller can call it whenever the basket is valid and it
     * still disables the button when either is missing.
     */
    private fun enableCheckoutButton() {
        binding.btnPlaceOrder?.let {
            if (AppPreferences.isLogin() && isAddressInfoAdded) {
                binding.btnPlaceOrder.isClickable = true
                binding.btnPlaceOrder.isEnabled = true
            } else disableCheckoutButton()
        }
    }

    /**
     * Shows progress and calls the callback only when the server reports success; a failed check
     * shows an error dialog and a failed call shows a snack bar, and in neither case is the
     * callback run.
     */
    private fun getBalanceCache(callback: GeneralCallback) {
        activity?.let { activity ->
            serviceHelper.showDialog(activity)
            RestClientManager.getInstance(activity).getBalanceCache(object : MyCallback<BalanceCacheResponse>() {
                override fun onSuccess(response: BalanceCacheResponse) {
                    serviceHelper.dismiss()
                    if (response.data.isSuccessFull) callback.actionCompleted()
                    else {
                        this@CartFragment.activity?.let {
                            AppUtils.showOkDialog(it,
                                R.string.eg_error_dialog_title,
                                R.string.eg_error_internal_server)
                        }
                    }
                }

                override fun onFail(error: ElErrorModel) {
                    serviceHelper.dismiss()
                    AppUtils.showCustomSnackBar(error.description, R.drawable.eg_ic_information)
                }
            })
        }
    }

    /**
     * Logged in: fetches the server basket and replaces allProducts only when it is marked as the
     * latest one; guests go straight to the local basket. Either way initializeProductsList runs
     * next and dismisses the progress dialog.
     */
    private fun getBasket() {
        if (AppPreferences.isLogin()) {
            context?.let { context ->
                serviceHelper.showDialog(activity)
                RestClientManager.getInstance(context).getBasket(object : MyCallback<TopProductsResponse>() {
                    override fun onSuccess(response: TopProductsResponse) {
                        if (response.isLatestBasket) {
                            EventTracker.getInstance()
                                .cartViewed(retailer?.id, retailer?.companyName)
                            Log.d("TimeLoggs", "got response")
                            val products = response.basketItemList
                            allProducts.clear()
                            allProducts.addAll(products)
                            // The local store is cleared and refilled off the main thread so it
                            // mirrors the server list; the screen goes on from allProducts without
                            // waiting for this.
                            Thread {
                                BasketManager.clearItems()
                                BasketManager.insertAllProducts(products)
                                Log.d("TimeLoggs", "products added")
                            }.start()
                        }
                        Log.d("TimeLoggs", "init products")
                        initializeProductsList()
                    }

                    override fun onFail(error: ElErrorModel) {
                        // A failed fetch leaves the empty basket view showing.
                        setVisibility(false)
                        serviceHelper.dismiss()
                        LogUtil.error("Cart", error.formattedErrorMsg)
                    }
                })
            }
        } else initializeProductsList()
    }

    /**
     * Walks up from child, adding each view's left and top until it reaches mainParent, so the
     * point ends as child's offset inside mainParent. For example, a child at top 40 inside a
     * layout at top 300 gives y = 340. mainParent must be an ancestor reached through ViewGroup
     * parents, or the cast throws.
     */
    private fun getDeepChildOffset(
        mainParent: ViewGroup, parent: ViewParent, child: View, accumulatedOffset: Point,
    ) {
        val parentGroup = parent as ViewGroup
        accumulatedOffset.x += child.left
        accumulatedOffset.y += child.top
        if (parentGroup == mainParent) return
        getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
    }

    private fun initOrderImages() {
        // Tapping any image in the strip scrolls down to the item count header above the list.
        binding.orderImages.itemClickListener = OnItemClick { _, _ ->
            scrollToView(binding.scrollView, binding.tvCartDetails)
        }
        binding.orderImages.setProducts(allProducts)
    }

    /**
     * Guests rebuild allProducts from the local retailer basket, keeping only rows with a quantity
     * above zero; if that basket is null, the list is kept as it is.
     */
    private fun initializeProductsList() {
        if (binding.scrollView == null) return
        if (!AppPreferences.isLogin()) BasketManager.getRetailerBasket()?.let { retailerBasket ->
            allProducts.clear()
            for (i in retailerBasket) if (i.quantity > 0) allProducts.add(i)
        }
        serviceHelper.dismiss()
        when {
            allProducts.isEmpty() -> setVisibility(false)
            // One product that is no longer published is enough to replace this screen with the
            // out-of-stock screen for the whole list.
            isOutOfStock() -> (activity as Home).clearStackTill(CartOutOfStockFragment.getInstance(
                allProducts))
            else -> {
                setVisibility(true)
                initOrderImages()
                updateAdapter()
            }
        }
    }

    private fun isCnCOrder() = !SessionManager.getInstance().isDelivery

    /**
     * True when at least one row is not published as available.
     */
    private fun isOutOfStock() = allProducts.any { !it.isPublishAvailable }

    /**
     * Stops at the first product with error messages whose limit type is not 3: it shows one
     * dialog, using the inventory wording for type 2, and returns false. Products with only type 3
     * limits do not block checkout.
     */
    private fun isPromotionsValid(): Boolean {
        allProducts.filter { !it.errorMessages.isNullOrEmpty() }.forEach { product ->
            product.errorMessages.forEach { error ->
                val limitExceedModel = product.getLimitExceedModel(true)
                if (limitExceedModel.limitType != 3) {
                    val msgResId = if (limitExceedModel.limitType == 2) R.string.eg_quantity_reduced_msg_inventory else R.string.eg_quantity_reduced_msg
                    // The message gets the product name, its current quantity and the limit.
                    val msg = getString(msgResId, product.name, product.quantity, limitExceedModel.limit)
                    val customDialog = CustomDialog(requireContext())
                    customDialog.singleBtn(getString(R.string.eg_limit_exceeded), msg, getString(R.string.eg_btn_ok))
                    customDialog.show()
                    return false
                }
            }
        }
        return true
    }

    /**
     * Does nothing when either view is null; otherwise scrolls so the top of view meets the top of
     * the scroll view.
     */
    private fun scrollToView(scrollViewParent: NestedScrollView?, view: View?) {
        if (scrollViewParent != null && view != null) {
            val childOffset = Point()
            getDeepChildOffset(scrollViewParent, view.parent, view, childOffset)
            scrollViewParent.smoothScrollTo(0, childOffset.y)
        }
    }

    private fun populateViews() {
        binding.rvProducts.layoutManager = LinearLayoutManager(activity)
        registerListeners()
    }

    private fun registerListeners() {
        // Returning false lets the scroll view handle the touch as usual while the keyboard is
        // hidden.
        binding.scrollView.setOnTouchListener { _: View?, _: MotionEvent? ->
            AppUtils.hideKeyboardForcefully(activity)
            false
        }
        binding.btnPlaceOrder.setOnClickListener(this)
        // A carousel product is added to the local basket and its id recorded, then added to the
        // list with quantity 1 before the adapter is rebuilt; progress is dismissed half a second
        // later.
        binding.carouselView.setItemAddListener(serviceHelper, object : CarouselView.ItemAddListener {
            override fun onItemAdded(productModel: ProductModel) {
                Log.d("Time_Check", System.currentTimeMillis().toString() + "")
                BasketManager.addItem(productModel, true)
                AppPreferences.addCarouselProductId(productModel.idStr)
                productModel.quantity = 1
                allProducts.add(productModel)
                setVisibility(true)
                updateAdapter(false)
                Handler(Looper.getMainLooper()).postDelayed({ serviceHelper.dismiss() }, 500)
            }
        })
        // The cancel-order row shows only while an existing order is being edited, that is, while
        // the session holds an order id.
        if (TextUtils.isEmpty(SessionManager.getInstance().orderId)) binding.layoutCancelOrder.visibility = View.GONE
        else {
            binding.layoutCancelOrder.visibility = View.VISIBLE
            binding.tvCancelOrder.setOnClickListener {
                AppUtils.showCancelOrderDialog(requireActivity(),
                    SessionManager.getInstance().orderId,
                    true)
            }
        }
    }

    /**
     * Handles one selected-slot value and then removes its observer, so later values do not reload
     * the basket; onResume registers it again. With no slot, checkout is disabled and the basket
     * is not loaded.
     */
    private fun registerSlotsObservers() {
        slots.selectedDeliverySlot.observe(viewLifecycleOwner) { slot ->
            serviceHelper.dismiss()
            if (slot == null) {
                Toast.makeText(context, R.string.eg_no_slot_available, Toast.LENGTH_SHORT).show()
                disableCheckoutButton()
            } else getBasket()
            slots.selectedDeliverySlot.removeObservers(viewLifecycleOwner)
        }
        slots.slotSnatchedMessage.observe(viewLifecycleOwner) {
            activity
        }
    }

    /**
     * true shows the list and the checkout card and hides the empty view; false does the reverse,
     * and Continue Shopping appears only when no order is being edited.
     */
    private fun setVisibility(status: Boolean) {
        binding.scrollView.visibility = if (status) View.VISIBLE else View.GONE
        binding.buttonCard.visibility = if (status) View.VISIBLE else View.GONE
        binding.emptyBasketView.btnContinueShopping.visibility =
            if (
                !status && TextUtils.isEmpty(SessionManager.getInstance().orderId)
            ) View.VISIBLE else View.GONE
        binding.emptyBasketView.root.visibility = if (status) View.GONE else View.VISIBLE
    }

    /**
     * Builds a new adapter over the shared list each time instead of notifying the old one, then
     * refreshes the item count text and prices. Synchronized on the fragment instance.
     */
    @Synchronized
    private fun updateAdapter(
        isUpdateAll: Boolean = true,
    ) {

        basketAdapter = MyBasketAdapter(activity, allProducts, this@CartFragment)
        binding.rvProducts.adapter = basketAdapter
        updatedQtyItemsText()
        updatePrices()
        serviceHelper.dismiss()
    }

    /**
     * Sums quantity, total amount, the total without Pg18 products and the saved amount of
     * promoted products. For example, rows of 10.0 (quantity 2) and 5.0 (quantity 1, Pg18) give
     * count 3, totalPrice 15.0 and priceWithOutPg18 10.0; with a minimum of "50" the indicator
     * gets 40.0 remaining.
     */
    private fun updatePrices() {
        var total = 0.0
        var savedAmount = 0f
        var totalPrice = 0.0
        var priceWithOutPg18 = 0.0
        count = 0
        for (i in 0 until allProducts.size) {
            val model = allProducts[i]
            count += model.quantity
            totalPrice += model.totalAmount.toDouble()
            if (!model.isProductPg18) priceWithOutPg18 += model.totalAmount.toDouble()
            if (model.hasPromotionObject()) savedAmount += model.savedAmount
        }
        // Views are touched only while the fragment is attached; the bus event below is posted in
        // either case.
        if (activity != null) {
            // With no usable minimum, total stays 0.0 and the remaining amount passed on is
            // negative.
            if (minBasket != null && minBasket != "null" && minBasket!!.isNotEmpty()) total = minBasket!!.toDouble()
            binding.indicatorView
                .isBasketValid(AppUtils
                    .twoDecimalDouble(total - priceWithOutPg18).toDouble(),
                    total,
                    totalPrice,
                    priceWithOutPg18,
                    deliveryZoneObject
                ).apply {
                    // The indicator's validity result decides the button, and enableCheckoutButton
                    // can still refuse it.
                    if (this) enableCheckoutButton()
                    else disableCheckoutButton()
                }
            // The checkout amount includes Pg18 products, even though the minimum check uses the
            // total without them.
            amountToSend = totalPrice
            binding.tvPriceCartButton.text = getString(R.string.eg_currency_aed_with_right_space) + AppUtils.twoDecimalDouble(totalPrice)
            binding.tvItemsCartButton.text = count.toString()
            binding.tvSavedAmount.visibility = if (savedAmount > 0) View.VISIBLE else View.GONE
            binding.tvSavedAmount.text = getString(R.string.eg_currency_aed_with_right_space) + AppUtils.twoDecimalDouble(savedAmount.toDouble())
        }
        // Requires retailer to be set first; it is forced non-null here even when activity is
        // null. A missing minimum is sent as empty.
        BusProvider.getInstance().eventBus.post(OnCartUpdate(count, minBasket ?: "", totalPrice,
            retailer!!.idInt, false, -1))
    }

    /**
     * Runs after BasketManager has been changed. A quantity of zero removes the row; when the
     * local basket is then empty, it is cleared and either the cancel-order dialog opens (editing
     * an order) or the screen is popped. Any other quantity only refreshes the row text and
     * prices.
     */
    private fun updateQty(
        txtQty: TextView, txtQuantity: TextView, txtTotal: TextView, product: ProductModel, diff: Int,
    ) {
        binding.orderImages.setProducts(allProducts)
        val quantity = product.quantity
        if (quantity == 0) {
            removePosition(product)
            updatedQtyItemsText()
            if (BasketManager.getCount() == 0) {
                ShopperCoreData.getInstance().sendTracking("clear_basket")
                BasketManager.clearItems()
                // When an order is being edited, emptying the basket offers to cancel that order
                // instead of leaving the screen.
                if (!TextUtils.isEmpty(SessionManager.getInstance().orderId)) {
                    disableCheckoutButton()
                    AppUtils.showCancelOrderDialog(requireActivity(), SessionManager.getInstance().orderId, true, true)
                } else BaseActivity.instance.popBackStackImmediate()
            }
        } else {
            txtQty.text = "" + quantity
            txtQuantity.text = "" + product.quantity
            updatePrices()
        }
    }

    /**
     * Chooses singular or plural by the number of rows, not by total quantity.
     */
    private fun updatedQtyItemsText() {
        val size = allProducts.size
        val resId = if (size == 1) R.string.eg_item_in_order else R.string.eg_items_in_order
        binding.tvCartDetails.text = "" + allProducts.size + " " + context?.getString(resId)
    }

    /**
     * Adapter callback; the nullable arguments are forced non-null before updateQty.
     */
    override fun addProduct(
        txtQty: TextView?, txtQuantity: TextView?, txtTotalItem: TextView?, product: ProductModel?,
    ) {
        BasketManager.addItem(product)
        updateQty(txtQty!!, txtQuantity!!, txtTotalItem!!, product!!, 1)
    }

    override fun getFragmentLayout(): Int {
        return R.layout.eg_layout_cart_fragment
    }

    /**
     * Also receives the OnCartUpdate posted by updatePrices, and posts a full adapter refresh to
     * the list; any exception is swallowed.
     */
    @Subscriber
    fun onCartUpdate(cart: OnCartUpdate?) {
        try {
            if (binding.rvProducts != null) binding.rvProducts.post { basketAdapter?.notifyDataSetChanged() }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Guests are sent to mCallback; logged-in users must pass the promotion limit check and then
     * the balance cache check before CheckoutFragment replaces this screen.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.btnPlaceOrder) {
            EventTracker.getInstance().cartCheckout(allProducts,
                retailer?.id,
                retailer?.companyName,
                retailer?.retailerType,
                if (SessionManager.getInstance().orderId == null) "Cart Screen" else "Edit Order Screen")
            if (AppPreferences.isLogin()) {
                if (isPromotionsValid())
                    getBalanceCache(object : GeneralCallback {
                        override fun actionCompleted() {
                            // Checkout starts only if the preferences view is still bound when the
                            // async balance check returns.
                            binding.preferencesView?.let {
                                checkoutBegin(amountToSend)
                                replaceFragment(CheckoutFragment.getInstance(AppPreferences.getSelectedSubstitutionSuggestionId()))
                            }
                        }
                    })
            } else mCallback.onHandle(55, "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records whether the user was a guest when the fragment was created.
        wasNotLogged = !AppPreferences.isLogin()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Registered with the view and unregistered in onDestroyView, so bus events reach the
        // fragment only while its binding exists.
        BusProvider.getInstance().eventBus.register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        BusProvider.getInstance().eventBus.unregister(this)
        super.onDestroyView()
    }

    /**
     * The title and screen name depend on whether an order is being edited, with a
     * click-and-collect suffix when not delivering. Without a retailer only a plain header is
     * posted; with one, slots are fetched and observed again on every resume.
     */
    override fun onResume() {
        super.onResume()
        serviceHelper?.dismiss()
        val title: String
        if (TextUtils.isEmpty(SessionManager.getInstance().orderId)) {
            EventTracker.getInstance().sendScreen("Cart Screen")
            BusProvider.getInstance().eventBus.post(HomeNavIcons(View.VISIBLE))
            title = getString(R.string.eg_cart) +
                    if (!AppPreferences.isDelivery()) " - " + getString(R.string.eg_click_and_collect) else "";
        } else {
            binding.cartHeader?.findViewById<TextView>(R.id.tvRetailerReturn)?.visibility = View.GONE
            EventTracker.getInstance().sendScreen("Edit Order Screen")
            BusProvider.getInstance().eventBus.post(HomeNavIcons(View.GONE))
            title = getString(R.string.eg_edit_order) +
                    if (!AppPreferences.isDelivery()) " - " + getString(R.string.eg_click_and_collect) else "";
        }
        BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llNavCart))
        ShopperCoreData.getInstance().trackScreenView("Basket Screen")
        updateCurrentScreen("Basket Screen")
        retailer?.let { retailer ->
            val isProfileValid = DatabaseManager.getUserDefaultLocation()?.isAddressInfoCompleted == true
            // Click-and-collect orders need no delivery address, so they count as having one.
            isAddressInfoAdded = isCnCOrder() || isProfileValid
            binding.cartHeader.showLoginButtons(!AppPreferences.isLogin())
            binding.cartHeader.showAddAddressButton(AppPreferences.isLogin() && !isAddressInfoAdded)
            val builder = Header.Builder().visibility(true).title(true, title).back(TextUtils.isEmpty(SessionManager.getInstance().orderId))
            // While editing, the header also offers product search for adding items.
            if (!TextUtils.isEmpty(SessionManager.getInstance().orderId)) {
                builder.search(true,
                    R.string.eg_search_products_to_add)
                builder.extraPaddingVisibility(true)
            }
            BusProvider.getInstance().eventBus.post(builder.build())
            fetchDeliverySlots()
            registerSlotsObservers()
        } ?: BusProvider.getInstance().eventBus.post(Header.Builder().visibility(true)
            .title(true, getString(R.string.eg_cart)).build())
        // The window is not resized for the keyboard while this screen shows.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    /**
     * Loads the retailer here, before onResume relies on it; the list and empty views stay hidden
     * until the basket has loaded. Without a retailer, a NoStoreSelected event is posted and no
     * listeners are registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        retailer = DatabaseManager.getSelectedRetailer()
        binding.scrollView.visibility = View.GONE
        binding.emptyBasketView.root.visibility = View.GONE
        if (retailer == null) BusProvider.getInstance().eventBus.post(NoStoreSelected(0, NoStoreSelected.CART))
        else populateViews()
        binding.rvProducts.setHasFixedSize(true)
        binding.emptyBasketView.btnContinueShopping.setOnClickListener {
            (activity as Home).clearStackTill(HomeStoreFragment.newInstance(null))
        }
    }

    /**
     * Looks up the row through the adapter, so basketAdapter must already exist; a negative
     * position means not found and nothing changes. Otherwise the row is removed from the list and
     * the local store and the adapter is rebuilt.
     */
    fun removePosition(product: ProductModel) {
        val position = basketAdapter!!.getItemPosition(product)
        if (position >= 0) {
            allProducts.removeAt(position)
            BasketManager.deleteProduct(product)
            updateAdapter()
        }
    }

    override fun subtractProduct(
        txtQty: TextView, txtQuantity: TextView, txtTotalItem: TextView,
        product: ProductModel,
    ) {
        BasketManager.removeItem(product)
        updateQty(txtQty, txtQuantity, txtTotalItem, product, -1)
    }

    /**
     * Shows progress that the slot observer later dismisses, stores the minimum basket and
     * delivery zone used by updatePrices, and asks for slots for the current basket count. Needs
     * retailer set, as onResume ensures.
     */
    private fun fetchDeliverySlots() {
        serviceHelper.showDialog(context)
        retailer!!.let {
            this.minBasket = it.minBasketValue
            val storeId = it.id
            val zoneStr = it.retailer_delivery_zone_string
            deliveryZoneObject = it.retailer_delivery_zone_object
            val gson = Gson()
            if (!TextUtils.isEmpty(zoneStr))
                deliveryZoneObject = gson.fromJson(zoneStr, RetailerDeliveryZone::class.java)
            slots.getDeliverySlots(storeId, BasketManager.getCount(), deliveryZoneObject, true)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): BaseFragment {
            val userDefaultLocation = DatabaseManager.getUserDefaultLocation()
            return if (userDefaultLocation != null) {
                if (userDefaultLocation.isAddressInfoCompleted) { CartFragment() }
                else { SetupDeliveryAddressFragment.newInstance(
                        true,
                        DatabaseManager.getUserDefaultLocation(),
                        true,
                        true
                    )
                }
            } else { CartFragment() }
        }
    }
}
