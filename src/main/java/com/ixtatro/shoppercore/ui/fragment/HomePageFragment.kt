/*
 * Loads stores for the saved default address through RetailersViewModel and reacts to three of its
 * LiveData streams. Categories gate the banners, recipes, stories and deep-link check; the other
 * two carry a selected store and tile clicks, and each handled event is reported back as consumed.
 * Without a saved address, initialize hands over to the location chooser instead. Open orders come
 * from OpenOrdersViewModel; tapping one fetches its detail and either reopens its basket for
 * editing or passes it to the host. Location changes arrive on the Otto bus, which the fragment
 * joins in onCreate and leaves in onDestroy, and they start a new store load.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.PeltedorInit
import com.fentavio.peltedor.PeltedorListener
import com.fentavio.peltedor.PeltedorView
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.config.PeltedorConfig
import com.ixtatro.shoppercore.NotificationData
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.AllBannerSelected
import com.ixtatro.shoppercore.bus.event.BottomNavItemSelection
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.HomeNavIcons
import com.ixtatro.shoppercore.bus.event.LocationSelected
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgLayoutHomePageBinding
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.interfaces.AllBannersClickListener
import com.ixtatro.shoppercore.interfaces.OrderCallback
import com.ixtatro.shoppercore.interfaces.OrderCardClickListener
import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.StoreListing
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.orders.orderHistory.OpenOrderDetailResponse
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders
import com.ixtatro.shoppercore.model.ordersResponse.OrderResponse
import com.ixtatro.shoppercore.model.recipe.RecipeInfo
import com.ixtatro.shoppercore.model.retailer.RetailerType
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.processDeeplink
import com.ixtatro.shoppercore.ui.OpenOrdersViewModel
import com.ixtatro.shoppercore.ui.activity.BaseActivity
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.adapter.RecipeListAdapter
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.ui.recipe.RecipeViewModel
import com.ixtatro.shoppercore.ui.recipe.detail.RecipeDetailFragment
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.DeliveryServiceHelper
import com.ixtatro.shoppercore.utils.categoryStores
import com.ixtatro.shoppercore.utils.toIds
import com.ixtatro.shoppercore.view_models.other.HomeTileClickActions
import com.ixtatro.shoppercore.view_models.other.RetailersViewModel
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import com.squareup.otto.Subscribe

/**
 * The grocery home of the multi-store flavour: the store category tiles, deal banners, open
 * orders, recipes and stories for the saved default location. Deep links and order
 * notifications are routed once the stores are loaded (see [HomePageDeepLinkAction]).
 */
class HomePageFragment : BindingFragment<EgLayoutHomePageBinding>(), AllBannersClickListener,
    OrderCardClickListener {

    /**
     * Scoped to this fragment; initialize asks it for open orders each time it runs for a
     * logged-in shopper.
     */
    private val openOrders: OpenOrdersViewModel by viewModels()
    internal val storesViewModel: RetailersViewModel by viewModels()
    /**
     * Shared with the activity through RecipeViewModelFactoryProvider, so the recipe list held
     * there outlives this fragment.
     */
    internal val recipeViewModel: RecipeViewModel by activityViewModels(factoryProducer = RecipeViewModelFactoryProvider)

    /** Set while a deep link or notification picks a store, so the pick opens it directly. */
    internal var isSelectingDeepLinkStore = false
    /**
     * Compared in onLocationSelected to skip a reload when the same address is picked again.
     */
    private var userAddress: UserAddress? = null
    /**
     * Set when home was replaced by the chooser, so the next location pick reloads even if the
     * address text is unchanged.
     */
    private var noLocationFound = false
    private val recipes = ArrayList<RecipeInfo>()
    private var recipeAdapter: RecipeListAdapter? = null

    /**
     * Runs on every categories update and dismisses the loader first. An empty id text from
     * getRetailerIds means no store serves the address, so the error layout replaces the scroll
     * content.
     */
    private val retailerCategoriesObserver = Observer<ArrayList<RetailerType>> { categories ->
        serviceHelper.dismiss()
        if (TextUtils.isEmpty(storesViewModel.getRetailerIds())) {
            EventLoggerFactory.noStoreAvailable()
            binding.layoutLocationError.root.visibility = View.VISIBLE
            binding.scroll.visibility = View.GONE
        } else {
            binding.layoutLocationError.root.visibility = View.GONE
            binding.scroll.visibility = View.VISIBLE
            // The categories row is hidden when the list is null or empty, while banners, recipes
            // and stories still load.
            binding.rlStoreCategories.visibility = if (categories.isNullOrEmpty()) View.GONE else View.VISIBLE
            loadBanners()
            loadRecipes()
            loadStories()
            // Deep links run once the stores are known, so store-selecting links have stores to pick.
            checkForDeepLinks()
        }
    }

    /**
     * A null value is ignored; only a real store triggers the steps below.
     */
    private val selectedRetailerObserver = Observer<Retailer?> { retailer ->
        retailer ?: return@Observer
        // Reported as consumed before acting on it, as each tile action below is.
        storesViewModel.selectedRetailerConsumed()
        // A store picked for a deep link or notification is not logged as the shopper's own
        // choice; the flag is reset either way.
        if (!isSelectingDeepLinkStore) EventLoggerFactory.storeSelected(retailer, null)
        isSelectingDeepLinkStore = false
        mCallback.onHandle(5)
    }

    private val tileClickObserver = Observer<HomeTileClickActions> { action ->
        when (action) {
            is HomeTileClickActions.DealsClicked -> {
                storesViewModel.clickActionConsumed()
                // Opens the first deal story group; with no groups, nothing opens.
                action.storyGroupList.firstOrNull()?.uniqueId?.let { binding.peltedorView.openStory(it) }
            }
            is HomeTileClickActions.CategoryClicked -> {
                storesViewModel.clickActionConsumed()
                // Null values become empty lists, so the listing opens even before stores have
                // loaded.
                val stores = storesViewModel.retailers.value ?: arrayListOf()
                val categories = storesViewModel.retailerCategories.value ?: arrayListOf()
                replaceFragment(
                    StoreListingFragment.getInstance(
                        StoreListing.Builder()
                            .showCategories(categories)
                            .stores(stores.categoryStores(action.categoryId))
                            .title(action.categoryName)
                            .categoryName(action.categoryName)
                            .categoryId(action.categoryId)
                            .build()
                    )
                )
            }
            is HomeTileClickActions.AllCategoryClicked -> {
                // Receives the whole store and category lists, with the same empty-list fallbacks
                // as the category tile.
                storesViewModel.clickActionConsumed()
                replaceFragment(
                    AllCategoriesFragment.getInstance(
                        storesViewModel.retailers.value ?: arrayListOf(),
                        storesViewModel.retailerCategories.value ?: arrayListOf()
                    )
                )
            }
            is HomeTileClickActions.RetailerTileClicked -> {
                storesViewModel.clickActionConsumed()
                // Switches the selected store id before the host fetches the basket and is handed
                // the same code as a store pick above.
                DatabaseManager.resetRetailerId(action.retailerId.toString())
                (hostActivity as? Home)?.getBasketFromServer()
                mCallback.onHandle(5)
            }
            else -> {}
        }
    }

    override fun getFragmentLayout(): Int = R.layout.eg_layout_home_page

    //<editor-fold desc="Deep links and notifications">
    internal fun checkForDeepLinks() {
        // processDeeplink receives a handler that holds this fragment.
        processDeeplink(HomePageDeepLinkAction(this))
    }

    /**
     * An order id in the last notification wins over a store (cpid); without either, the
     * far-location check runs. The notification is cleared once handled.
     */
    internal fun checkOrderNotification() {
        val notificationData: NotificationData = NotificationData.getInstance().getNotificationData()
        if (!TextUtils.isEmpty(notificationData.orderId)) {
            if (notificationData.isSubstitution) {
                replaceFragment(
                    OrderHistory.newInstance(OrderHistory.getDEEP_LINK_SUBSTITUTION(), notificationData.orderId.toInt())
                )
            } else {
                getOrderDetails(null, notificationData.orderId)
            }
        } else if (!TextUtils.isEmpty(notificationData.cpid)) {
            // The flag is set before the view model picks the store, so selectedRetailerObserver
            // skips the shopper-pick log.
            isSelectingDeepLinkStore = true
            storesViewModel.setNotificationRetailer()
        } else {
            // Only this branch checks the distance, so opening from an order or store notification
            // skips the far-location dialog.
            showLocationFarDialog()
        }
        // Cleared after every branch, so the same notification is not handled again on the next
        // call.
        NotificationData.getInstance().clearData()
    }

    private fun checkDynamicLink() {
        // The link is read from the launching intent; without a host activity nothing is read.
        val intent = hostActivity?.intent ?: return
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener { PeltedorDeepLinkHandler(this).invoke(it) }
    }
    //</editor-fold>

    //<editor-fold desc="Orders">
    /**
     * Loads an order by orderId (or by order's id when orderId is empty). A callback gets the
     * order; otherwise a given order reopens its basket and a bare id goes to the host.
     */
    internal fun getOrderDetails(order: Orders?, orderId: String = "", callback: OrderCallback? = null) {
        // When orderId is empty, order must be non-null; the order's own id is used then.
        val id = if (TextUtils.isEmpty(orderId)) order!!.orderId.toString() else orderId
        RestClientManager.getInstance(requireContext()).getOrderDetail(id, object : MyCallback<OrderResponse>() {
            override fun onFail(error: ElErrorModel) {
                serviceHelper.dismiss()
                AppUtils.showCustomSnackBar(error.formattedErrorMsg, R.drawable.eg_ic_information)
            }

            override fun onSuccess(response: OrderResponse) {
                serviceHelper.dismiss()
                // Priority is callback, then order, then host. openEditOrderBasket passes both an
                // order and a callback, so only its callback runs.
                when {
                    callback != null -> callback.actionCompleted(response.data)
                    order != null -> openBasket(
                        Gson().fromJson(Gson().toJson(response.data), Orders::class.java), order.statusId == -1
                    )
                    else -> mCallback?.onHandle(response.data)
                }
            }
        })
    }

    /** Clears the current basket, then opens the order's basket for editing. */
    internal fun openBasket(order: Orders, isPaymentPending: Boolean = false) {
        hostActivity?.let {
            // The old basket is cleared for the order's store first; the edit basket opens only in
            // the completion block.
            AppUtils.clearPreviousBasket(it, order.retailerId.toString()) {
                AppUtils.openEditOrderBasket(order, isPaymentPending, mCallback)
            }
        }
    }

    private fun openEditOrderBasket(order: Orders) {
        hostActivity?.let { activity ->
            serviceHelper.showDialog(activity)
            getOrderDetails(order, "") { fullOrder ->
                DeliveryServiceHelper.checkAvailability(
                    requireActivity(), fullOrder, true, EditOrderBasketResponse(this, fullOrder)
                )
            }
        }
    }

    override fun onOrderClicked(order: Orders) {
        EventLoggerFactory.orderCardClick(order)
        serviceHelper.showDialog(requireActivity())
        // Uses the open-order detail call, not getOrderDetails; a response without an order just
        // closes the loader.
        RestClientManager.getInstance(requireActivity()).openOrderDetails(order.orderId, object : MyCallback<OpenOrderDetailResponse>() {
            override fun onFail(error: ElErrorModel) {
                serviceHelper.dismiss()
                AppUtils.showCustomSnackBar(error.formattedErrorMsg, R.drawable.eg_ic_information)
            }

            override fun onSuccess(response: OpenOrderDetailResponse) {
                serviceHelper.dismiss()
                val detail = response.order ?: return
                // Status 8 is an order open for editing; any other opens the order screen.
                if (detail.statusId == 8) {
                    openEditOrderBasket(detail)
                } else {
                    val bundle = Bundle().also {
                        it.putSerializable("order", detail)
                        // Collection orders, which are not delivery, also carry the collection
                        // position, collector and car.
                        if (!detail.isDelivery) {
                            it.putSerializable("collection_position", detail.collectionPosition)
                            it.putSerializable("collector", detail.collectorModel)
                            it.putSerializable("car", detail.collectorCarModel)
                        }
                    }
                    mCallback.onHandle(31, bundle)
                }
            }
        })
    }

    override fun onChooseReplacementClicked(order: Orders) {
        // Opens the same substitution screen as a notification marked as a substitution.
        replaceFragment(OrderHistory.newInstance(OrderHistory.getDEEP_LINK_SUBSTITUTION(), order.orderId))
    }
    //</editor-fold>

    //<editor-fold desc="Banners and recipes">
    private fun loadBanners() {
        // Needs loaded stores; their ids are joined with commas, for example ids 4 and 9 give
        // "4,9".
        val stores = storesViewModel.retailers.value ?: return
        binding.dealBanners.setListener(this)
        binding.dealBanners.loadSDKBanners(stores.toIds().joinToString(","), 17)
    }

    override fun onBannerClicked(banner: BannerModel, position: Int) {
        // Only a banner matched to a session store acts: the store id is switched before the
        // selection is posted on the bus.
        banner.getRetailer(SessionManager.getInstance().retailers)?.let {
            DatabaseManager.resetRetailerId(it)
            BusProvider.getInstance().eventBus.post(AllBannerSelected(banner, position))
        }
    }

    /** The deals' story groups make the Deals tile (see RetailersViewModel.setStoryGroupList); without any the tiles show without it. */
    private fun loadStories() {
        binding.peltedorView.setPeltedorListener(object : PeltedorListener {
            override fun peltedorLoaded(peltedorView: PeltedorView, storyGroupList: List<StoryGroup>, dataSource: PeltedorDataSource) {
                storesViewModel.setStoryGroupList(storyGroupList)
            }

            override fun peltedorLoadFailed(peltedorView: PeltedorView, errorMessage: String) {
                storesViewModel.setStoryGroupList(emptyList())
            }
        })
        // Only stories labelled "deals" are requested.
        binding.peltedorView.setPeltedorInit(
            PeltedorInit(AppPreferences.getConfigurations().peltedorInstance, PeltedorConfig.Builder().setLabels(setOf("deals")).build())
        )
    }

    private fun loadRecipes() {
        val retailerIds = DatabaseManager.getAvailableRetailerIds()
        // With no available stores no request is made, and the recipe section keeps the shared
        // view model's last state.
        if (retailerIds.isEmpty()) return
        recipeViewModel.getRecipeList("", retailerIds, isFromHome = true)
    }

    private fun setUpRecipes() {
        recipeAdapter = RecipeListAdapter(requireContext(), recipes, object : RecipeListAdapter.RecipeClickListener {
            override fun onRecipeClick(recipeInfo: RecipeInfo) {
                replaceFragment(RecipeDetailFragment.instance(recipeInfo.id))
            }

            override fun onRecipeSave(recipeInfo: RecipeInfo) {
                recipeViewModel.toggleRecipeSave(recipeInfo)
            }
        })
        binding.recipeRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recipeRecyclerView.adapter = recipeAdapter
        binding.recipeRecyclerView.addOnScrollListener(RecipeScrollListener(this, binding.recipeRecyclerView.layoutManager))
        // Observed with the view lifecycle; an empty list hides the title and the list together.
        recipeViewModel.recipesLiveData.observe(viewLifecycleOwner) { list ->
            recipes.clear()
            recipes.addAll(list)
            recipeAdapter?.notifyDataSetChanged()
            val visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            binding.tvRecipes.visibility = visibility
            binding.recipeRecyclerView.visibility = visibility
        }
    }
    //</editor-fold>

    //<editor-fold desc="Location">
    /**
     * Asks at most once an hour whether to change the delivery location when the shopper's
     * coordinates are more than 300 m from the saved default location.
     */
    private fun showLocationFarDialog() {
        val saved = DatabaseManager.getUserDefaultLocation() ?: return
        // 0 means the dialog has never been shown. Within 3,600,000 ms of the last showing it
        // returns early; for example, a check 59 minutes later does nothing.
        val last = AppPreferences.getTimeLocationFarTriggered()
        if (last != 0L && System.currentTimeMillis() - last <= 3600000L) return
        val current = Location("Current Location").apply {
            // The current coordinates come from the shopper initializer, not from a device lookup
            // here.
            latitude = com.ixtatro.shoppercore.ShopperInitializer.initializeShopper().latitude
            longitude = com.ixtatro.shoppercore.ShopperInitializer.initializeShopper().longitude
        }
        val selected = Location("Selected Location").apply {
            latitude = saved.latitude
            longitude = saved.longitude
        }
        // A position of exactly 0.0, 0.0 is treated as unknown, so no dialog is shown.
        if (current.latitude == 0.0 && current.longitude == 0.0) return
        // distanceTo gives metres: a default location 450 m away shows the dialog, while one 250 m
        // away does not.
        if (current.distanceTo(selected) > 300f) {
            hostActivity?.let {
                AppUtils.showFarLocationDialog(it, FarLocationListener(this, current))
                EventLoggerFactory.logPopUpMessage(getString(R.string.eg_msg_change_far_location))
                // The timestamp is saved only when a host exists and the dialog was actually
                // shown.
                AppPreferences.setTimeLocationFarTriggered(System.currentTimeMillis())
            }
        }
    }

    private fun initialize() {
        if (userAddress == null) {
            // Without a saved address the location chooser replaces home.
            noLocationFound = true
            (hostActivity as? Home)?.keepFragmentStack = false
            replaceFragment(ChooseLocationFragment.getInstance(false))
            return
        }
        // The categories observer dismisses this loader once the store load below reports back.
        hostActivity?.let { serviceHelper.showDialog(it) }
        BusProvider.getInstance().eventBus.post(
            Header.Builder()
                .location(true, true).visibility(true).logo(true).search(true, R.string.eg_search_products_stores)
                .cartVisibility(true).back(false).profileVisibility(true).homeAnimate(true).build()
        )
        // userAddress cannot be null past the early return above.
        storesViewModel.getRetailers(userAddress!!.latitude.toString(), userAddress!!.longitude.toString(), true)
        // The error button also hides the error layout while the host handles the request.
        binding.layoutLocationError.btnLocationError.setOnClickListener {
            mCallback.onHandle(2)
            binding.layoutLocationError.root.visibility = View.GONE
        }
        if (AppPreferences.isLogin()) openOrders.getOpenOrders()
    }

    @Subscribe
    fun onLocationSelected(locationSelected: LocationSelected) {
        // The top of the back stack is popped first, even when no reload follows.
        val activity = hostActivity ?: return
        (activity as? BaseActivity)?.popBackStackImmediate()
        val address = DatabaseManager.getUserDefaultLocation() ?: return
        // Returns when the formatted address is unchanged and home was not replaced; picking the
        // current address again only closes the chooser.
        if (!noLocationFound && userAddress?.formattedAddress == address.formattedAddress) return
        noLocationFound = false
        userAddress = address
        serviceHelper.showDialogForcely(activity)
        EventLoggerFactory.locationChanged(address)
        EventLoggerFactory.setLocation()
        // The store list is reloaded for the new address, so no store stays selected.
        DatabaseManager.resetRetailerId("0")
        storesViewModel.getRetailers(address.latitude.toString(), address.longitude.toString(), true)
    }
    //</editor-fold>

    fun toastShort(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    //<editor-fold desc="Lifecycle">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the view exists, so initialize can choose between home and the chooser.
        userAddress = DatabaseManager.getUserDefaultLocation()
        // Registered for the fragment's whole lifetime and unregistered in onDestroy.
        BusProvider.getInstance().eventBus.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // super inflates the binding, so the store categories view can be bound here, before
        // onViewCreated attaches the observers.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.storeCategories.setViewModel(storesViewModel)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the observers attach again each time the view is
        // recreated.
        storesViewModel.retailerCategories.observe(viewLifecycleOwner, retailerCategoriesObserver)
        storesViewModel.selectRetailer.observe(viewLifecycleOwner, selectedRetailerObserver)
        storesViewModel.homeTileClickAction.observe(viewLifecycleOwner, tileClickObserver)
        openOrders.openOrderList.observe(viewLifecycleOwner) { orders ->
            if (orders.isNotEmpty()) {
                binding.orderSliderView.visibility = View.VISIBLE
                binding.orderSliderView.setListener(this)
                binding.orderSliderView.setOrders(orders)
            } else {
                binding.orderSliderView.visibility = View.GONE
            }
        }
        // Any open-orders error simply hides the slider.
        openOrders.errorModel.observe(viewLifecycleOwner) { binding.orderSliderView.visibility = View.GONE }
        setUpRecipes()
        checkDynamicLink()
    }

    override fun onResume() {
        super.onResume()
        EventTracker.getInstance().sendScreen("Home Screen")
        BusProvider.getInstance().eventBus.post(HomeNavIcons(0))
        BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llHome))
        // initialize runs unless the host is a Home whose loadHome is false; any other host always
        // initializes.
        if ((hostActivity as? Home)?.loadHome != false) initialize()
        updateCurrentScreen("Home Screen")
    }

    override fun onStart() {
        super.onStart()
        // Logged only on the first start after the session flag is cleared; the flag is set right
        // after.
        if (!SessionManager.getInstance().isHomeLanded) {
            EventLoggerFactory.landedOnHomePage()
            SessionManager.getInstance().setHomeLanded(true)
        }
    }

    override fun onPause() {
        // Dismissed before pausing so the loader does not outlast the visible screen.
        serviceHelper?.dismiss()
        super.onPause()
    }

    override fun onDestroy() {
        BusProvider.getInstance().eventBus.unregister(this)
        super.onDestroy()
    }
    //</editor-fold>

    companion object {
        @JvmStatic
        fun getInstance(): HomePageFragment = HomePageFragment()
    }
}
