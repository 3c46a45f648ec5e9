/*
 * Shows the home screen's list of stores for the user's default location and sends the user on
 * from it to a store, an order or a deep-link target. onResume calls initialize when the host Home
 * activity's loadHome is set, and initialize asks RetailersViewModel for retailers. The
 * retailerCategories observer then builds the category chips, the store list and the banners, and
 * checks deep links. When there is no deep link, it checks notification data and finally the
 * far-location dialog. The isSelecting* flags decide what the selectRetailer observer does next.
 * The observers are built in onCreate, attached in onCreateView and detached in onDestroyView, and
 * the event bus is registered between onCreate and onDestroy so that onLocationSelected can reload
 * the stores.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.DeepLinkData
import com.ixtatro.shoppercore.NotificationData
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.processDeeplink
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.AllBannerSelected
import com.ixtatro.shoppercore.bus.event.BottomNavItemSelection
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.HomeNavIcons
import com.ixtatro.shoppercore.bus.event.LocationSelected
import com.ixtatro.shoppercore.data.ABExperimentType
import com.ixtatro.shoppercore.data.ABTestHomeVariants
import com.ixtatro.shoppercore.data.remote.ABTestManager
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgLayoutHomeSdkSmilePageBinding
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.interfaces.AllBannersClickListener
import com.ixtatro.shoppercore.interfaces.FarLocationDialogListener
import com.ixtatro.shoppercore.interfaces.OnItemClick
import com.ixtatro.shoppercore.interfaces.OrderCallback
import com.ixtatro.shoppercore.interfaces.OrderCardClickListener
import com.ixtatro.shoppercore.interfaces.StoreListingStoreCategoryClickListener
import com.ixtatro.shoppercore.internal.LocationProvider
import com.ixtatro.shoppercore.ktx.logV
import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.model.HomeItem
import com.ixtatro.shoppercore.model.LocationApiResponse
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.orders.orderHistory.OpenOrderDetailResponse
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders
import com.ixtatro.shoppercore.model.ordersResponse.OrderResponse
import com.ixtatro.shoppercore.model.retailer.RetailerType
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.multiCart.MultiCartActions
import com.ixtatro.shoppercore.multiCart.MultiCartFragment
import com.ixtatro.shoppercore.multiCart.MultiCartViewModel
import com.ixtatro.shoppercore.smiles.SmilesViewModel
import com.ixtatro.shoppercore.ui.OpenOrdersViewModel
import com.ixtatro.shoppercore.ui.activity.BaseActivity
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.adapter.SDKHomeStoresAdapter
import com.ixtatro.shoppercore.ui.adapter.StoreCategoryTitleAdapter
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.ui.recipe.RecipeBoutiqueFragment
import com.ixtatro.shoppercore.ui.recipe.detail.RecipeDetailFragment
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.DeliveryServiceHelper
import com.ixtatro.shoppercore.utils.PermissionUtils
import com.ixtatro.shoppercore.utils.categoryStores
import com.ixtatro.shoppercore.utils.toIds
import com.ixtatro.shoppercore.view_models.other.RetailersViewModel
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.UnsupportedEncodingException
import java.util.ArrayList

/**
 * The fragment implements the banner, order-card and item-click listener interfaces so it can pass
 * itself as the listener to the banner view, the order slider and SDKHomeStoresAdapter.
 */
class SmilesHomeFragment : BindingFragment<EgLayoutHomeSdkSmilePageBinding>(), View.OnClickListener, AllBannersClickListener,
    OrderCardClickListener, OnItemClick {

    /**
     * viewModels() scopes to this fragment, while activityViewModels() shares one instance with
     * the host activity and the other fragments in it.
     */
    private val openOrders: OpenOrdersViewModel by viewModels()
    private val smilesViewModel: SmilesViewModel by activityViewModels()
    private val storesViewModel: RetailersViewModel by viewModels()
    private val multiCartViewModel: MultiCartViewModel by activityViewModels()


    /**
     * Recreated on each non-empty retailerCategories emission, so it stays null until the first
     * category list arrives; setStoresAdapter tolerates that with a safe call.
     */
    private var adapter: SDKHomeStoresAdapter? = null
    private var homeItems = arrayListOf<HomeItem>()
    /**
     * Set once showLocationFarDialog shows its dialog; while true, later calls skip the
     * configLocation step for this fragment instance.
     */
    private var isFarDialogShown = false
    /**
     * Set in onDestroyView; the next retailerCategories delivery only resets it and skips the
     * rebuild, because LiveData re-delivers its last value to an observer that is attached again.
     */
    private var isObserverDestroyed = false
    /**
     * Set just before the view model is asked to pick a store for a deep link or notification, so
     * the selectRetailer observer forwards with onHandle(5) instead of logging a normal store
     * selection, then clears the flag.
     */
    private var isSelectingDeepLinkStore = false
    private var isSelectingPaymentPendingStore = false
    private var storesList = arrayListOf<Retailer>()
    /**
     * Snapshot of the default location, taken in onCreate; onLocationSelected compares its
     * formattedAddress with the current default to decide whether stores must reload.
     */
    private var userAddress: UserAddress? = null
    private var noLocationFound = false
    /**
     * Both observers are lateinit: initBannerObservers in onCreate must run before
     * openOrdersObservers attaches them in onCreateView, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var retailerCategoriesObserver: Observer<ArrayList<RetailerType>>
    private lateinit var selectedRetailerRetailer: Observer<Retailer>


    /**
     * Called from the retailerCategories observer only after the first store list is shown, so the
     * store-selecting actions have retailers to pick from.
     */
    private fun checkForDeepLinks() {
        processDeeplink(object : DeepLinkData.DeeplinkAction {
            /* DO NOTHING */
            override fun openChefPage(chefId: Int) {}
            override fun openCustomLandingPage(customLandingId: Int) {}

            /* OPEN MULTI-CART */
            override fun openMultiCart() {
                // Opens the multi-cart sheet over this fragment using the parent fragment manager.
                MultiCartFragment.getInstance().show(parentFragmentManager, "show")
            }

            /* SELECT DEEP-LINK STORE */
            @Throws(UnsupportedEncodingException::class)
            override fun selectDeepLinkStore() {
                isSelectingDeepLinkStore = true
                storesViewModel.selectDeepLinkStore()
            }

            /* OPEN RECIPE BOUTIQUE */
            override fun openRecipeBoutique() {
                replaceFragment(RecipeBoutiqueFragment.instance(DatabaseManager.getAvailableRetailerIds(), true))
            }

            /* OPEN RECIPE DETAIL */
            override fun openRecipeDetails(recipeId: Int) {
                replaceFragment(RecipeDetailFragment.instance(recipeId))
            }

            /* OPEN UNIVERSAL BRANDS */
            override fun openUniversalBrand() {
                replaceFragment(BrandSearchFragment.getInstance())
            }

            /* OPEN ORDER DETAILS */
            override fun openOrderDetails(orderId: String) {
                // The loader shown here is dismissed by getOrderDetails on both success and
                // failure.
                serviceHelper.showDialog(hostActivity)
                // With a null order and no callback, a successful response is passed straight to
                // mCallback.onHandle(response.data).
                getOrderDetails(null, orderId)
            }

            override fun openSubstitution(orderId: Int) {
                replaceFragment(OrderHistory.newInstance(OrderHistory.getDEEP_LINK_SUBSTITUTION(), orderId))
            }

            /* OPEN CATEGORY: SELECT FIRST STORE */
            override fun openCategory() {
                isSelectingDeepLinkStore = true
                storesViewModel.selectFirstStore()
            }

            // Notification data is checked only when no deep link applies.
            override fun noDeeplink() {
                checkOrderNotification()
            }
        })
    }

    /**
     * Handles pending notification data in priority order: an order id first, which opens
     * substitution or order details; then a cpid, which selects the notification retailer; and
     * only if both are empty, the far-location check. The data is cleared afterwards so it is not
     * acted on again.
     */
    private fun checkOrderNotification() {
        val notificationData: NotificationData = NotificationData.getInstance().getNotificationData()
        if (!TextUtils.isEmpty(notificationData.orderId)) {
            when {
                notificationData.isSubstitution -> replaceFragment(
                    OrderHistory.newInstance(
                        OrderHistory.getDEEP_LINK_SUBSTITUTION(),
                        notificationData.orderId.toInt()
                    )
                )
                else -> getOrderDetails(null, notificationData.orderId)
            }
        } else if (!TextUtils.isEmpty(notificationData.cpid)) {
            isSelectingDeepLinkStore = true
            storesViewModel.setNotificationRetailer()
        } else {
            showLocationFarDialog()
        }
        NotificationData.getInstance().clearData()
    }

    /**
     * Fetches one order's detail and returns it through one of three paths: the given callback if
     * there is one; otherwise openBasket when an order was passed, with isPaymentPending true only
     * for statusId -1; otherwise mCallback.onHandle. Gson serialises response.data and parses it
     * back as Orders to convert between the two model types.
     */
    private fun getOrderDetails(order: Orders?, orderId: String = "", callback: OrderCallback? = null) {
        var orderId = orderId
        RestClientManager.getInstance(requireContext()).run {
            // When orderId is empty, the id comes from order, so callers must pass a non-null
            // order in that case; openEditOrderBasket does this with "".
            if (TextUtils.isEmpty(orderId)) {
                orderId = order!!.orderId.toString()
            }
            getOrderDetail(orderId, object : MyCallback<OrderResponse>() {
                override fun onFail(error: ElErrorModel) {
                    AppUtils.showCustomSnackBar(error.formattedErrorMsg, R.drawable.eg_ic_information)
                    serviceHelper.dismiss()
                }

                override fun onSuccess(response: OrderResponse) {
                    serviceHelper.dismiss()
                    if (callback != null) callback.actionCompleted(response.data)
                    else order?.let {
                        when (order.statusId) {
                            -1 -> openBasket(Gson().fromJson(Gson().toJson(response.data), Orders::class.java), true)
                            else -> openBasket(Gson().fromJson(Gson().toJson(response.data), Orders::class.java), false)
                        }
                    } ?: mCallback?.onHandle(response.data)
                }
            })
        }
    }

    /**
     * An order with statusId 8 goes through the edit-basket flow. Any other order is bundled and
     * passed to mCallback with code 31, and the collection position, collector and car are added
     * only for non-delivery orders.
     */
    private fun handleOrderClick(order: Orders) {
        when (order.statusId) {
            8 -> openEditOrderBasket(order)
            else -> {
                val bundle = Bundle().also {
                    it.putSerializable("order", order)
                    if (!order.isDelivery) {
                        it.putSerializable("collection_position", order.collectionPosition)
                        it.putSerializable("collector", order.collectorModel)
                        it.putSerializable("car", order.collectorCarModel)
                    }
                }
                mCallback.onHandle(31, bundle)
            }
        }
    }


    override fun onBannerClicked(banner: BannerModel, position: Int) {
        selectBannerRetailer(banner, position)
    }

    // To Open Basket
    fun openBasket(order: Orders, isPaymentPending: Boolean) {
        // The previous basket for the order's retailer is cleared first, and the edit-basket
        // screen opens only in the completion lambda of that clear.
        hostActivity?.let {
            AppUtils.clearPreviousBasket(it, order.retailerId.toString()) {
                AppUtils.openEditOrderBasket(order, isPaymentPending, mCallback)
            }
        }
    }

    private fun openAddressPicker() {
    }

    /**
     * Reloads the order's full detail; the trailing lambda becomes getOrderDetails' OrderCallback.
     * It then checks that the order's retailer can still serve it. On failure the loader is
     * dismissed and an alert asks the user to change location. On success the basket opens without
     * payment-pending.
     */
    private fun openEditOrderBasket(order: Orders) {
        hostActivity?.let { it ->
            serviceHelper.showDialog(it)
            getOrderDetails(order, "") { orders ->
                DeliveryServiceHelper.checkAvailability(
                    requireActivity(),
                    orders,
                    true,
                    object : DeliveryServiceHelper.OnResponse {
                        override fun onFailure() {
                            serviceHelper.dismiss()
                            AppUtils.showOkDialog(
                                hostActivity,
                                R.string.eg_dialog_title_alert,
                                R.string.eg_reorder_change_location_message
                            )
                        }

                        override fun onRetailerFound(retailers: ArrayList<Retailer>, updateDB: Boolean) {
                            when (updateDB) {
                                true -> {
                                    // When updateDB is true, the returned retailers are saved
                                    // first, and openBasket is posted to the UI thread only once
                                    // the save completes.
                                    DatabaseManager.saveRetailers(retailers,
                                        true) { hostActivity?.runOnUiThread {
                                        openBasket(orders, false)  }
                                    }
                                }
                                else -> openBasket(orders, false)
                            }
                        }
                    })
            }
        }

    }

    /**
     * Open-order and error observers are bound to the view lifecycle, so they stop with the view.
     * The slider shows only when the list is non-empty, and any error hides it.
     */
    private fun openOrdersObservers() {
        openOrders.openOrderList.observe(viewLifecycleOwner) {
            when {
                it.isNotEmpty() -> {
                    binding.orderSliderView.visibility = View.VISIBLE
                    binding.orderSliderView.orderCardClickListener = this@SmilesHomeFragment
                    binding.orderSliderView.setOrders(it)
                }
                else -> binding.orderSliderView.visibility = View.GONE
            }
        }
        openOrders.errorModel.observe(viewLifecycleOwner) {
            binding.orderSliderView.visibility = View.GONE
        }
        // These two observers are attached with the view lifecycle but are also removed by hand in
        // onDestroyView.
        storesViewModel.selectRetailer.observe(viewLifecycleOwner, selectedRetailerRetailer)
        storesViewModel.retailerCategories.observe(viewLifecycleOwner, retailerCategoriesObserver)
    }

    /**
     * The banner resolves its retailer from the session's retailer list; if none matches, nothing
     * happens. Otherwise the selected retailer id is reset before AllBannerSelected is posted, so
     * subscribers see the new retailer.
     */
    private fun selectBannerRetailer(banner: BannerModel, position: Int) {
        val stores = SessionManager.getInstance().retailers
        banner.getRetailer(stores)?.let {
            DatabaseManager.resetRetailerId(it)
            BusProvider.getInstance().eventBus.post(AllBannerSelected(banner, position))
            logV("Retailer: " + DatabaseManager.getSelectedRetailer())
        }
    }

    /**
     * Replaces storesList with a copy of the given retailers, which are the stores of one
     * category, then updates the title count and the banner strip. Example: for retailers with ids
     * 4 and 9, the title gets "2" and the banners load with "4,9".
     */
    private fun setStoresAdapter(stores: ArrayList<Retailer>) {
        storesList.clear()
        stores.forEach {
            storesList.add(it)
        }
        adapter?.setList1(storesList)

        binding.tvAvailableStoresTitle.text =
            this.resources.getString(R.string.eg_available_stores, storesList.size.toString())
        // Banners load only when the HideBanners home variant is off and the shopper is Smiles;
        // otherwise the banner view is hidden.
        if (!ABTestManager.getInstance().getHomeVariant(ABTestHomeVariants.HideBanners) && ShopperInitializer.initializeShopper().isSmiles) {
            binding.sdkHomeBanner.loadSDKBanners(storesList.toIds().joinToString(","), 17)
            binding.sdkHomeBanner.setListener(this)
        } else binding.sdkHomeBanner.visibility = View.GONE
        // A searchQuery argument makes the fragment select the given retailerId, which
        // Bundle.getInt reads as 0 when absent, and open search. The key is then removed so later
        // store refreshes do not open search again.
        arguments?.let {
            when {
                it.containsKey("searchQuery") -> {
                    DatabaseManager.resetRetailerId(it.getInt("retailerId").toString())
                    replaceFragment(
                        SearchFragment.getInstance(it.getString("searchQuery"),
                        5
                        ))
                    it.remove("searchQuery")
                }
            }
        }
    }

    /**
     * Shows the far-location dialog at most once an hour: only if a default location exists and
     * the stored trigger time is 0 or more than 3,600,000 ms old. Distances come from
     * Location.distanceTo in metres, measured between the shopper-initializer coordinates and the
     * default location. Example: 450 m is over the 300 m limit, so the dialog shows and the
     * trigger time is stamped.
     */
    private fun showLocationFarDialog() {
        if (DatabaseManager.getUserDefaultLocation() != null && (AppPreferences.getTimeLocationFarTriggered() == 0L
                    || System.currentTimeMillis() - AppPreferences.getTimeLocationFarTriggered() > 3600000L)
        ) {
            val location = Location("Selected Location")
            val smileSelectedLocation = Location("Smiles Location")
            smileSelectedLocation.latitude = ShopperInitializer.initializeShopper().latitude
            smileSelectedLocation.longitude = ShopperInitializer.initializeShopper().longitude
            location.latitude = DatabaseManager.getUserDefaultLocation().latitude
            location.longitude = DatabaseManager.getUserDefaultLocation().longitude
            if (smileSelectedLocation.distanceTo(location) > 300f) {
                isFarDialogShown = true
                hostActivity?.let {
                    AppUtils.showFarLocationDialog(it, object : FarLocationDialogListener {
                        override fun onChangeLocation() {
                            mCallback.onHandle(2)
                            EventLoggerFactory.changeLocationFar(smileSelectedLocation)
                        }

                        override fun onDoNotChange() {
                            EventLoggerFactory.dontChangeLocationFar(smileSelectedLocation)
                        }
                    })
                    if (context != null) {
                        EventLoggerFactory.logPopUpMessage(getString(R.string.eg_msg_change_far_location))
                    }
                    // Stamping the time here also makes configLocation's own hourly check fail
                    // right afterwards.
                    AppPreferences.setTimeLocationFarTriggered(System.currentTimeMillis())
                }
            } else {
                openAddressPicker()
            }
        }
        // When no far dialog has been shown, the location from the server is checked through
        // configLocation, but only if location permission is granted, Google Play services reports
        // 0 (SUCCESS) and location services are enabled.
        if (!isFarDialogShown) {
            Log.d("LocationFarDialog", "Showing dialog")
            if (PermissionUtils.isPermissionGranted(1, hostActivity)
                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == 0
                && functionHelper.isLocationEnabled()
            ) {
                configLocation()
            }
        }
    }

    /**
     * Asks the server for a location, within the same hourly limit as showLocationFarDialog. The
     * dialog shows if that location is more than 1000 m from the default location or more than 300
     * m from the shopper-initializer coordinates. Example: 800 m and 200 m shows nothing, while
     * 1200 m and 200 m shows the dialog. A null body or a latitude of 0.0 does nothing.
     */
    fun configLocation() {
        // hasLocation only adds a log entry here; the request below does not depend on it.
        if (!LocationProvider.hasLocation()) {
            Log.d("LocationFarDialog", "Location 0")
        }
        if (context != null && DatabaseManager.getUserDefaultLocation() != null
            && (AppPreferences.getTimeLocationFarTriggered() == 0L
                    || System.currentTimeMillis() - AppPreferences.getTimeLocationFarTriggered() > 3600000L)
        ) {
            RestClientManager.getInstance(requireActivity()).getLocation(object : Callback<LocationApiResponse> {
                override fun onFailure(call: Call<LocationApiResponse>, t: Throwable) {
                    openAddressPicker()
                }

                override fun onResponse(call: Call<LocationApiResponse>, response: Response<LocationApiResponse>) {
                    val body = response.body()
                    if (body != null && body.latitude != 0.0) {
                        val location = Location("")
                        location.latitude = body.latitude
                        location.longitude = body.longitude
                        val selectedLocation = Location("Selected Location")
                        val smileSelectedLocation = Location("Selected Location")
                        smileSelectedLocation.latitude = ShopperInitializer.initializeShopper().latitude
                        smileSelectedLocation.longitude = ShopperInitializer.initializeShopper().longitude
                        selectedLocation.latitude = DatabaseManager.getUserDefaultLocation().latitude
                        selectedLocation.longitude = DatabaseManager.getUserDefaultLocation().longitude
                        if (!(selectedLocation.distanceTo(location) > 1000f) && !(smileSelectedLocation.distanceTo(location) > 300f)) {
                            openAddressPicker()
                        } else {
                            hostActivity?.let {
                                AppUtils.showFarLocationDialog(it, object : FarLocationDialogListener {
                                    override fun onChangeLocation() {
                                        mCallback.onHandle(2)
                                        EventLoggerFactory.changeLocationFar(location)
                                    }

                                    override fun onDoNotChange() {
                                        EventLoggerFactory.dontChangeLocationFar(location)
                                    }
                                })
                                if (context != null) {
                                    EventLoggerFactory.logPopUpMessage(getString(R.string.eg_msg_change_far_location))
                                }
                                AppPreferences.setTimeLocationFarTriggered(System.currentTimeMillis())
                            }
                        }
                    }
                }
            })
        }
    }

    private fun initBannerObservers() {
        // On each category emission the loader is dismissed. Empty retailer ids show the
        // location-error layout. Otherwise the store list is built as a 3-column grid when the
        // ShowGridLayout variant is on and the shopper is Smiles, or as a vertical list.
        retailerCategoriesObserver = Observer {
            when {
                isObserverDestroyed -> isObserverDestroyed = false
                else -> {
                    serviceHelper.dismiss()
                    when {
                        TextUtils.isEmpty(storesViewModel.getRetailerIds()) -> {
                            EventLoggerFactory.noStoreAvailable()
                            binding.layoutLocationError.root.visibility = View.VISIBLE
                            binding.tvAvailableStoresTitle.visibility = View.GONE
                        }
                        else -> {
                            binding.tvAvailableStoresTitle.visibility = View.VISIBLE

                            hostActivity?.let {
                                binding.rvStores.layoutManager = when {
                                    ABTestManager.getInstance().getHomeVariant(ABTestHomeVariants.ShowGridLayout) &&
                                            ShopperInitializer.initializeShopper().isSmiles -> GridLayoutManager(it, 3)
                                    else -> LinearLayoutManager(it)
                                }
                            }
                            adapter = SDKHomeStoresAdapter(this@SmilesHomeFragment)
                            binding.rvStores.adapter = adapter
                            binding.rvStoreCategories.visibility = View.VISIBLE
                            binding.rvStoreCategories.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                            // Tapping a category chip refilters the view model's retailers by that
                            // category id into the same adapter.
                            binding.rvStoreCategories.adapter = StoreCategoryTitleAdapter(requireContext(), it, 0, StoreListingStoreCategoryClickListener { id, name ->
                                setStoresAdapter(storesViewModel.retailers.value!!.categoryStores(id))
                            })
                            // The first category is shown initially. Both calls expect
                            // storesViewModel.retailers to already hold a value when categories
                            // emit.
                            setStoresAdapter(storesViewModel.retailers.value!!.categoryStores(it[0].id))
                            checkForDeepLinks()
                        }
                    }
                }
            }
        }
        // Each non-null selected retailer is first marked consumed in the view model. The
        // isSelecting* flags then choose the route: a deep-link selection forwards with code 5, a
        // payment-pending selection opens the cart, and otherwise the selection is logged before
        // forwarding with code 5. Each flag is reset after use.
        selectedRetailerRetailer = Observer {
            it?.let { retailer ->
                storesViewModel.selectedRetailerConsumed()
                requireActivity().runOnUiThread { }
                when {
                    isSelectingDeepLinkStore -> {
                        mCallback.onHandle(5)
                        isSelectingDeepLinkStore = false
                    }
                    isSelectingPaymentPendingStore -> {
                        replaceFragment(CartFragment.getInstance())
                        isSelectingPaymentPendingStore = false
                    }
                    else -> {
                        EventLoggerFactory.storeSelected(retailer, null)
                        mCallback.onHandle(5)
                    }
                }
            }
        }
    }

    private fun initCartObservers() {
        // Only CartAvailableData triggers work: it marks the action consumed, then tells Home
        // whether a basket exists. Error shows a snackbar, and the other states are ignored.
        multiCartViewModel.multiCartActions.observe(viewLifecycleOwner) {
            when (it) {
                is MultiCartActions.ActionConsumed,
                is MultiCartActions.MultiCartData -> {

                }
                is MultiCartActions.Error -> {
                    AppUtils.showCustomSnackBar(it.errorModel?.description, R.drawable.eg_ic_information)
                }
                is MultiCartActions.CartAvailableData -> {
                    multiCartViewModel.actionConsumed()
                    (hostActivity as Home).showCartAvailable(it.multiCartResponse?.data?.hasBasket)
                }
            }
        }
    }


    /**
     * Without a stored address, the stack is not kept and the location chooser opens instead of
     * the home content. Otherwise the loader shows, the header is configured and retailers are
     * requested for the default location. Open orders load only for logged-in users, and
     * multi-cart availability is queried with the coordinates as floats.
     */
    private fun initialize() {
        if (userAddress == null) {
            noLocationFound = true
            (hostActivity as Home?)!!.keepFragmentStack = false
            replaceFragment(ChooseLocationFragment.getInstance(false))
        } else {
            hostActivity?.let { serviceHelper.showDialog(it) }
            BusProvider.getInstance().eventBus.post(
                Header.Builder()
                    .location(true, true).visibility(true).logo(true).search(true, R.string.eg_search_products_stores)
                    .cartVisibility(true).back(true).profileVisibility(true).homeAnimate(true).viewModel(smilesViewModel).build()
            )
            // The default location is read again here rather than taken from userAddress, so the
            // request uses the current value.
            val userDefaultLocation =
                DatabaseManager.getUserDefaultLocation()
            storesViewModel.getRetailers(
                userDefaultLocation!!.latitude.toString(), userDefaultLocation.longitude.toString(), false
            )
            binding.layoutLocationError.btnLocationError.setOnClickListener(this)

            if (AppPreferences.isLogin()) openOrders.getOpenOrders()
            multiCartViewModel?.getCartAvailable(
                java.lang.Float.valueOf(userDefaultLocation.latitude.toFloat()),
                java.lang.Float.valueOf(userDefaultLocation.longitude.toFloat())
            )
            logV("getStores:initialize")
        }
    }


    //<editor-fold desc="Setup Layout">
    override fun getFragmentLayout(): Int {
        return R.layout.eg_layout_home_sdk_smile_page
    }
    //</editor-fold>


    //<editor-fold desc="Setup Listeners">
    override fun onChooseReplacementClicked(order: Orders) {
    }

    /**
     * Only the location-error button is handled: it asks mCallback with code 2 and hides the error
     * layout.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnLocationError -> {
                mCallback.onHandle(2)
                binding.layoutLocationError.root.visibility = View.GONE
            }
        }
    }



    //</editor-fold>

    //<editor-fold desc="Lifecycle">
    override fun onCreate(savedInstanceState: Bundle?) {
        // The order here matters: userAddress must be set before onResume's initialize checks it,
        // and initBannerObservers must build the lateinit observers before onCreateView attaches
        // them.
        super.onCreate(savedInstanceState)
        userAddress =
            DatabaseManager.getUserDefaultLocation()
        // Registered here and unregistered in onDestroy, so LocationSelected events reach the
        // fragment even while its view is destroyed.
        BusProvider.getInstance().eventBus.register(this)
        homeItems = arrayListOf()
        initBannerObservers()
        EventTracker.getInstance().abTestExperiment(ABExperimentType.StorePage)

    }

    /**
     * Observers are attached before the binding's view is created; they only touch binding when a
     * value is delivered.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        openOrdersObservers()
        initCartObservers()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        BusProvider.getInstance().eventBus.unregister(this)
        super.onDestroy()
    }

    /**
     * Clears this fragment's own ViewModelStore, detaches the two manually attached observers and
     * sets isObserverDestroyed so the next category delivery is skipped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModelStore.clear()
        storesViewModel.selectRetailer.removeObserver(selectedRetailerRetailer)
        storesViewModel.retailerCategories.removeObserver(retailerCategoriesObserver)
        isObserverDestroyed = true
    }

    /**
     * The adapter's data must be a Retailer and the context must be a Home activity, or the casts
     * throw ClassCastException. The selected retailer id is reset before the basket is fetched and
     * the events are logged.
     */
    override fun onItemClick(position: Int, data: Any?) {
        val it = data as Retailer
        DatabaseManager.resetRetailerId(it.id)
        (context as Home).getBasketFromServer()
        EventTracker.getInstance().storeClicked(it, "Home Screen")
        EventLoggerFactory.storeSelected(it, null)
        RevampEventFactory.getInstance().storeSelected(it, "", -1)
        (context as Home).onHandle(5)
    }

    override fun onPause() {
        serviceHelper?.dismiss()
        super.onPause()
    }

    /**
     * Pops the back stack, then reloads stores unless a location had already been found and the
     * default address is unchanged. Example: after the first-launch chooser, noLocationFound is
     * true, so the short-circuit skips the userAddress!! comparison, the flag is cleared and
     * stores load for the new address.
     */
    @Subscribe
    fun onLocationSelected(locationSelected: LocationSelected) {
        if (hostActivity != null) {
            (hostActivity as BaseActivity?)!!.popBackStackImmediate()
            when {
                !noLocationFound && userAddress!!.formattedAddress == DatabaseManager.getUserDefaultLocation().formattedAddress -> return
                else -> {
                    if (noLocationFound) noLocationFound = false
                    serviceHelper.showDialogForcely(hostActivity)
                    userAddress =
                        DatabaseManager.getUserDefaultLocation()
                    userAddress?.let {
                        EventLoggerFactory.locationChanged(it)
                    }
                    EventLoggerFactory.setLocation()
                    // Resets the selected retailer to "0" before the retailers for the new
                    // location arrive.
                    DatabaseManager.resetRetailerId("0")
                    storesViewModel.getRetailers(
                        userAddress!!.latitude.toString(),
                        userAddress!!.longitude.toString(),
                        false
                    )
                }
            }
        }
    }

    /**
     * The order card's summary is first expanded through openOrderDetails; the loader covers that
     * request, and handleOrderClick receives the full order.
     */
    override fun onOrderClicked(order: Orders) {
        EventLoggerFactory.orderCardClick(order)
        serviceHelper.showDialog(requireActivity())
        RestClientManager.getInstance(requireActivity()).openOrderDetails(order.orderId, object : MyCallback<OpenOrderDetailResponse>() {
            override fun onFail(error: ElErrorModel) {
                serviceHelper.dismiss()
                AppUtils.showCustomSnackBar(error.formattedErrorMsg, R.drawable.eg_ic_information)
            }

            override fun onSuccess(response: OpenOrderDetailResponse) {
                serviceHelper.dismiss()
                handleOrderClick(response.order!!)
            }
        })
    }

    override fun onResume() {
        EventTracker.getInstance().sendScreen("Home Screen")
        BusProvider.getInstance().eventBus.post(HomeNavIcons(0))
        BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llHome))
        // If delivery mode is off, or the selected retailer has no delivery-zone string, the app
        // switches back to delivery, clears the cached DB retailers and the selected retailer, and
        // refreshes the cart.
        if (!AppPreferences.isDelivery() || (DatabaseManager.getSelectedRetailer() != null
                    && TextUtils.isEmpty(DatabaseManager.getSelectedRetailer().retailer_delivery_zone_string)
                    )) {
            AppPreferences.isDelivery(true)
            SessionManager.getInstance().getDbRetailers().clear()
            DatabaseManager.resetRetailerId("0")
            (hostActivity as Home?)!!.showCart()
        }
        // initialize runs on every resume while the host's loadHome is true, so stores are
        // requested again each time.
        if ((hostActivity as Home?)!!.loadHome) {
            initialize()
        }
        updateCurrentScreen("Home Screen")
        // smilesView is bound to the shared SmilesViewModel and then hidden straight away.
        binding.smilesView.setViewModel(this,
            smilesViewModel,
            true
        )
        binding.smilesView.visibility = View.GONE
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // SessionManager's isHomeLanded flag limits the landed-on-home event to once per session.
        if (!SessionManager.getInstance().isHomeLanded) {
            EventLoggerFactory.landedOnHomePage()
            SessionManager.getInstance().isHomeLanded = true
        }
    }

    override fun onStop() {
        super.onStop()
        // Both viewed-tile lists are emptied each time the fragment stops, so tile views are
        // counted again after it restarts.
        SessionManager.getInstance().viewedHomeTiles.clear()
        SessionManager.getInstance().viewedHomeTilesCleverTap.clear()
    }

    //</editor-fold>

    companion object {

        //<editor-fold desc="New Instance">
        @JvmStatic
        fun getInstance(): SmilesHomeFragment {
            // Returns an instance with no arguments, so the searchQuery branch in setStoresAdapter
            // runs only when a caller sets arguments itself.
            return SmilesHomeFragment()
        }
        //</editor-fold>
    }

}
