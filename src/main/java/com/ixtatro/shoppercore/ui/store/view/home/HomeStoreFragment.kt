/*
 * Shows the selected store's home page as a list of category rows, banner groups and an optional
 * recipes row, and it also handles deep links, order notifications, open-order cards and
 * far-location prompts once the list is shown. Data moves through a chain of observers: the
 * categories arrive and are saved, initializeHomeItems builds the category rows, getScreens asks
 * for tier-2 banners, that result asks for tier-1 banners, and addBanners then merges both groups
 * into the list before populateViews shows it. homeItems, bannerList, screens, isBannersAdded and
 * customHomeAdapter are shared by these callbacks, and they are cleared when the selected retailer
 * changes. Header, navigation and "no store" state go out as Otto bus events, so the fragment
 * registers in onCreateView and unregisters in onDestroyView.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.kit.viewmodel.model.UIStateException
import com.android.kit.viewmodel.model.UIStateLoading
import com.ixtatro.shoppercore.DeepLinkData
import com.ixtatro.shoppercore.NotificationData
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.StoreNotificationData
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.BottomNavItemSelection
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.HomeCart
import com.ixtatro.shoppercore.bus.event.HomeHeaderText
import com.ixtatro.shoppercore.bus.event.HomeLeftIcons
import com.ixtatro.shoppercore.bus.event.HomeNavIcons
import com.ixtatro.shoppercore.bus.event.HomeRightIcons
import com.ixtatro.shoppercore.bus.event.NoStoreSelected
import com.ixtatro.shoppercore.bus.event.StoreOrderCardsVisibility
import com.ixtatro.shoppercore.data.ABExperimentType
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgNewFragHomeStoreBinding
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.interfaces.CheckAvailabilityCallback
import com.ixtatro.shoppercore.interfaces.CustomScrollListener
import com.ixtatro.shoppercore.interfaces.FarLocationDialogListener
import com.ixtatro.shoppercore.interfaces.HandleCallback
import com.ixtatro.shoppercore.interfaces.OnViewMoreClickListener
import com.ixtatro.shoppercore.interfaces.OrderCallback
import com.ixtatro.shoppercore.interfaces.OrderCardClickListener
import com.ixtatro.shoppercore.internal.LocationProvider
import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.model.BannerObserver
import com.ixtatro.shoppercore.model.HomeItem
import com.ixtatro.shoppercore.model.LocationApiResponse
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.orders.orderHistory.OpenOrderDetailResponse
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders
import com.ixtatro.shoppercore.model.ordersResponse.OrderResponse
import com.ixtatro.shoppercore.ui.BannersViewModel
import com.ixtatro.shoppercore.ui.OpenOrdersViewModel
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.ui.fragment.BrandSearchFragment
import com.ixtatro.shoppercore.ui.fragment.CustomLandingFragment
import com.ixtatro.shoppercore.ui.fragment.OrderHistory
import com.ixtatro.shoppercore.ui.recipe.RecipeViewModel
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories
import com.ixtatro.shoppercore.ui.store.viewmodel.StoreViewModel
import com.ixtatro.shoppercore.ui.store.viewmodel.provideStoreViewModelFactory
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.BannerLocations
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.DeliveryServiceHelper
import com.ixtatro.shoppercore.utils.ImageLoader
import com.ixtatro.shoppercore.utils.PermissionUtils
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.ixtatro.shoppercore.isStorePageDeeplinkHandlingRequired
import com.ixtatro.shoppercore.processDeeplinkForStorePage
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.squareup.otto.Subscribe as BusSubscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.android.kit.viewmodel.model.UIState

class HomeStoreFragment : BindingFragment<EgNewFragHomeStoreBinding>(), OrderCardClickListener, View.OnClickListener {

    /**
     * Tier-1 banners for the store; addBanners wraps them into one banner-group row.
     */
    private var bannerList = ArrayList<BannerModel>()
    /**
     * Tier-2 banners, kept until the tier-1 request finishes so addBanners can place both groups
     * together.
     */
    private var screens = ArrayList<BannerModel>()
    /**
     * The list handed to CustomHomeAdapter by reference; initializeHomeItems rebuilds it, and
     * addBanners and loadViews insert into it afterwards.
     */
    private var homeItems = ArrayList<HomeItem>()
    /**
     * Stops addBanners from inserting the banner groups a second time into the same homeItems;
     * initializeHomeItems resets it.
     */
    private var isBannersAdded = false
    /**
     * While null, loadViews builds a new adapter and inserts the "shop by category" header; it is
     * set back to null when the store changes.
     */
    private var customHomeAdapter: CustomHomeAdapter? = null
    private val viewModel by viewModels<BannersViewModel>()
    private val openOrders: OpenOrdersViewModel by viewModels()
    /**
     * Set once the store-distance dialog has been shown, which then blocks the device-location
     * check in showLocationFarDialog; nothing in this class resets it.
     */
    private var isFarDialogShown = false
    /**
     * The same instance is reused so the contains check in addBanners can keep the recipes row
     * from being added twice.
     */
    private val recipesOnStorePage: HomeItem = HomeItem(13, "Recipes", null)
    /**
     * Scoped to the activity, so recipe availability is shared with other fragments in the same
     * activity.
     */
    private val recipeViewModel: RecipeViewModel by activityViewModels(factoryProducer = com.ixtatro.shoppercore.ui.fragment.RecipeViewModelFactoryProvider)
    private val storeViewModel: StoreViewModel by viewModels { provideStoreViewModelFactory(requireContext()) }
    private var isRecipeAvailable = false
    /**
     * Cached retailer; onViewCreated compares it with the database copy to detect a store switch.
     */
    private var selectedRetailer: Retailer? = null

    override fun getFragmentLayout(): Int {
        return R.layout.eg_new_frag_home_store
    }

    companion object {
        /**
         * Lives in the companion, so it is one flag for all instances; onDestroy of any instance
         * resets it to false.
         */
        var isCustomLandingCategoryAdded: Boolean=false
        /**
         * Arguments are attached only when a bundle is supplied; a null bundle leaves the fragment
         * with no arguments.
         */
        fun newInstance(bundle: Bundle?): HomeStoreFragment {
            val fragment = HomeStoreFragment()
            if (bundle != null) fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Keeps the field, the retailer and the adapter in step; the adapter may still be null, and in
     * that case loadViews passes isRecipeAvailable to the constructor instead.
     */
    private fun setRecipeAvailable(value: Boolean) {
        isRecipeAvailable = value
        selectedRetailer?.setShowRecipe(value)
        customHomeAdapter?.showRecipe(value)
    }

    /**
     * Observers are registered here, before the view is returned, so results from the view models
     * can reach the list; open-order observers exist only for the single-store flavour, and the
     * bus registration is undone in onDestroyView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initBannerObservers()
        if (ShopperInitializer.initializeShopper().flavour == ShopperInitializer.MarketType.SINGLE_STORE) {
            openOrdersObservers()
        }
        BusProvider.getInstance().eventBus.register(this)
        EventTracker.getInstance().abTestExperiment(ABExperimentType.StorePage)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment can outlive its view, so the previously cached retailer is kept to tell
        // whether the user came back to a different store.
        val previousRetailer = selectedRetailer
        selectedRetailer = DatabaseManager.getSelectedRetailer()
        initializeViews()
        // With no store selected, the header shows a product search, the store tab is highlighted,
        // NoStoreSelected is posted and the loader is hidden.
        if (selectedRetailer == null) {
            val builder: Header.Builder = Header.Builder().visibility(true).back(true).logo(true)
                .search(true, getString(R.string.eg_search_products_hint))
            BusProvider.getInstance().eventBus.post(builder.build())
            BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llStore))
            BusProvider.getInstance().eventBus.post(NoStoreSelected(0))
            binding.loadingView.root.visibility = View.GONE
        } else {
            val parameters= mutableMapOf<String, Any?>()
            parameters["retailerId"]= DatabaseManager.getSelectedRetailerId().toString()
            parameters["retailerName"]= selectedRetailer!!.companyName

            EventTracker.getInstance().sendScreen("Store Screen", parameters)
            // Cached rows are dropped when the store id differs or a reload is requested; for
            // example, previous id "5" and current id "7" clear homeItems, bannerList and the
            // adapter, which forces a fresh category fetch below.
            if (!TextUtils.equals(previousRetailer?.id, selectedRetailer!!.id) || SessionManager.getInstance().isStoreReloadRequired) {
                selectedRetailer = DatabaseManager.getSelectedRetailer()
                selectedRetailer = DatabaseManager.getSelectedRetailer()
                homeItems = ArrayList()
                bannerList = ArrayList()
                customHomeAdapter = null
                SessionManager.getInstance().isStoreReloadRequired = false
            }
            // When coming back to the same store with rows already built, the list is shown again
            // without a network call; otherwise the loader appears and categories are requested.
            if (homeItems.isNotEmpty() && selectedRetailer!!.categoriesList.isNotEmpty()) {
                populateViews()
            } else {
                showProgress()
                getRetailerCategories(selectedRetailer!!)
            }
            // Availability results from the recipe view model update the flag whenever they
            // arrive.
            recipeViewModel.isRecipeAvailable.observe(viewLifecycleOwner) { aBoolean: Boolean ->
                setRecipeAvailable(aBoolean)
            }
            // With recipes disabled in the initializer, the flag starts as false; addBanners and
            // loadViews check isRecipeEnabled again, so the recipes row stays out even if the
            // observer later reports true.
            if (!ShopperInitializer.initializeShopper().isRecipeEnabled) setRecipeAvailable(false)
            recipeViewModel.getRecipeAvailability(DatabaseManager.getSelectedRetailerId())
        }
    }

    /**
     * Routes "view more" clicks by row type: types other than 6 and 12 go to handler code 45 with
     * the type and list, a 6 or 12 row without data is "view all" (code 54), and a row that
     * carries a category opens that category.
     */
    private var onViewMoreClickListener = OnViewMoreClickListener { item, list ->
        if (mCallback == null) mCallback = this as HandleCallback
        ShopperCoreData.getInstance().sendTracking("open_categories_screen")
        AppUtils.hideKeyboard(activity)
        // 6: retailer category row, 12: "shop by category" header
        if (item.type != 6 && item.type != 12) {
            val bundle = Bundle()
            bundle.putInt("TYPE", item.type)
            bundle.putSerializable("LIST", list)
            mCallback.onHandle(45, bundle)
        } else if (item.data == null) {
            EventTracker.getInstance().categoryViewAllClicked(selectedRetailer?.id.toString(), selectedRetailer?.companyName.toString())
            mCallback.onHandle(54)
        } else {
            val retailerCategories = item.data as RetailerSubCategories
            RevampEventFactory.getInstance().categoryClickFromStorePage(retailerCategories.subCategoryName, retailerCategories.categorySlug)
            // An age-restricted category needs the PG18 confirmation first, and the category opens
            // only from the dialog's callback; once the user has confirmed, it opens directly.
            if (!AppPreferences.isPg18Confirmed() && retailerCategories.isPg18) {
                AppUtils.showPg18Dialog { openCategoryBrowsing(item) }
            } else openCategoryBrowsing(item)
        }
    }

    /**
     * Runs on every new view, so the listeners attach to the current binding's RecyclerView; the
     * second listener hides the keyboard on any scroll.
     */
    private fun initializeViews() {
        binding.rvHome.layoutManager = LinearLayoutManager(activity)
        binding.rvHome.addOnScrollListener(CustomScrollListener())
        binding.rvHome.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                AppUtils.hideKeyboard(activity)
            }
        })
    }

    /**
     * Loading state: the title bar is set to its loading form, the loader is shown, and both the
     * list and the error layout are hidden.
     */
    private fun showProgress() {
        setTitleBarOnLoading()
        binding.loadingView.root.visibility = View.VISIBLE
        binding.rvHome.visibility = View.GONE
        binding.errorLayout.root.visibility = View.GONE
    }

    /**
     * Also dismisses the service helper's dialog, so order-detail progress dialogs close here too.
     */
    private fun hideProgress() {
        serviceHelper.dismiss()
        setTitleBarAfterLoading()
        if (binding.loadingView != null) {
            binding.loadingView.root.visibility = View.GONE
            binding.rvHome.visibility = View.VISIBLE
        }
    }

    /**
     * The result does not come back from this call; it arrives in categoriesLiveData and continues
     * in initBannerObservers. The retailer id string is parsed with toInt, which throws for
     * non-numeric ids.
     */
    private fun getRetailerCategories(retailer: Retailer, forceGet: Boolean = false) {
        val selectedSlotEstimateDeliveryTime =
            SessionManager.getInstance().getSelectedSlotEstimateDeliveryTime(retailer)
        storeViewModel.getStoreCategories(retailer.id.toInt(), selectedSlotEstimateDeliveryTime)
    }

    /**
     * Requests tier-1 banners; the reply arrives in _bannerObserver and goes on to addBanners.
     */
    private fun getBanners() {
        viewModel.getAllBanners(DatabaseManager.getSelectedRetailerId().toString(), BannerLocations.STORE_TIRE_1)
    }

    /**
     * Requests tier-2 banners; if the fragment is detached, nothing is requested and the banner
     * step does not continue.
     */
    private fun getScreens() {
        if (activity != null) viewModel.getAllBanners(DatabaseManager.getSelectedRetailerId().toString(), BannerLocations.STORE_TIRE_2)
    }

    /**
     * Banners load in a fixed order: the tier-2 result saves screens and then asks for tier 1, and
     * only the tier-1 result calls addBanners; actionConsumed marks each result as handled in the
     * view model before it is used.
     */
    private fun initBannerObservers() {
        viewModel._bannerObserver.observe(viewLifecycleOwner) { bannerObserver: BannerObserver ->
            val bannerLocation = bannerObserver.bannerLocation
            if (bannerLocation == BannerLocations.STORE_TIRE_1) {
                viewModel.actionConsumed()
                bannerList!!.clear()
                bannerList!!.addAll(bannerObserver.bannersModels)
                addBanners()
            }else if (bannerLocation == BannerLocations.STORE_TIRE_2) {
                viewModel.actionConsumed()
                screens!!.clear()
                screens!!.addAll(bannerObserver.bannersModels)
                getBanners()
            }
        }
        // A tier-1 failure shows the error screen, while a tier-2 failure only clears screens and
        // moves on to tier 1, so missing screens never block the page.
        viewModel.errorModel.observe(viewLifecycleOwner) { elErrorModel: ElErrorModel ->
            val bannerLocationType = elErrorModel.bannerLocationType
            if (bannerLocationType == BannerLocations.STORE_TIRE_1) {
                showErrorMessage()
            }else if (bannerLocationType == BannerLocations.STORE_TIRE_2) {
                screens!!.clear()
                getBanners()
            }
        }
        // Fetched categories are stored in the session, where the deep-link openCategory reads
        // them, and are saved on the retailer; the list is rebuilt only after the database update
        // calls back.
        storeViewModel.categoriesLiveData.observe(viewLifecycleOwner) { subCategories: List<RetailerSubCategories?> ->
            val retailerCategories = subCategories as ArrayList<RetailerSubCategories>?
            SessionManager.getInstance().retailerCategories = retailerCategories
            DatabaseManager.updateRetailer(retailerCategories) {
                selectedRetailer = DatabaseManager.getSelectedRetailer()
                initializeHomeItems()
            }
        }

        // Only a loading value of true or an exception is acted on here; the loader is hidden
        // later by loadViews once the list is ready.
        storeViewModel.state.observe(viewLifecycleOwner) { uiState: UIState? ->
            if (uiState is UIStateLoading) {
                val loading = uiState.isLoading
                if (loading) showProgress()
            } else if (uiState is UIStateException) {
                hideProgress()
                showErrorMessage()
            }
        }

    }

    /**
     * Starts a fresh list for each rebuild and allows banners to be inserted again; type 7 is the
     * previously purchased row, added only for logged-in users.
     */
    private fun initializeHomeItems() {
        homeItems = ArrayList()
        isBannersAdded = false
        // 7: previously purchased products row
        if (AppPreferences.isLogin()) homeItems.add(HomeItem(7, R.string.eg_previously_purchased_products, 0))
        // An empty category string, or the literal text "null", means the retailer has no saved
        // categories, so they are fetched again and the flow comes back here through
        // categoriesLiveData.
        if (TextUtils.isEmpty(selectedRetailer!!.retailerCategories) || TextUtils.equals(selectedRetailer!!.retailerCategories, "null")) {
            if (activity != null) {
                getRetailerCategories(selectedRetailer!!, true)
            }
        } else {
            // Categories are parsed on a background thread and then handled on the UI thread;
            // entries with id 0 are skipped, and with no activity nothing is added and getScreens
            // is not called.
            selectedRetailer!!.getCategoriesListInThread {subCategories ->
                activity?.runOnUiThread {
                    for (i in subCategories.indices) {
                        val retailerCategory = subCategories[i]
                        if (retailerCategory.id != 0) {
                            val homeItem = HomeItem(6, retailerCategory.subCategoryName, retailerCategory)
                            homeItems.add(homeItem)
                        }
                    }

                    getScreens()
                }
            }
        }
    }

    /**
     * processDeeplinkForStorePage calls one of these actions; only the no-deeplink case goes on to
     * check pending order and store notifications.
     */
    private fun checkForDeepLinks() {
        processDeeplinkForStorePage(object : DeepLinkData.DeeplinkAction {
            override fun noDeeplink() {
                checkOrderNotification()
            }

            override fun selectDeepLinkStore() {

            }

            override fun openRecipeDetails(recipeId: Int) {

            }

            override fun openMultiCart() {

            }

            override fun openRecipeBoutique() {

            }

            override fun openOrderDetails(orderId: String) {
                serviceHelper.showDialog(activity)
                getOrderDetails(null, orderId)
            }

            override fun openSubstitution(orderId: Int) {
                replaceFragment(OrderHistory.newInstance(OrderHistory.getDEEP_LINK_SUBSTITUTION(), orderId))
            }

            override fun openUniversalBrand() {
                replaceFragment(BrandSearchFragment.getInstance())
            }

            // Every session category whose id matches the deep-link category is opened, so
            // duplicate ids would open the screen more than once.
            override fun openCategory() {
                val retailerCategories = SessionManager.getInstance().retailerCategories
                for (item in retailerCategories) {
                    if (item.id == DeepLinkData.deeplinkCategory) {
                        this@HomeStoreFragment.openCategory(item)
                    }
                }
            }

            override fun openCustomLandingPage(customLandingId: Int) {
                replaceFragment(CustomLandingFragment.getInstance(customLandingId))
            }

            override fun openChefPage(chefId: Int) {

            }
        })

    }

    /**
     * Checks in order: an order notification (substitution screen or order details), then a store
     * notification for the current store that carries a cpid, and otherwise the far-location
     * check. For example, orderId "123" without substitution calls getOrderDetails(null, "123"),
     * whose success branch passes the order to mCallback.
     */
    private fun checkOrderNotification() {
        val orderId = NotificationData.getInstance().getNotificationData().orderId
        if (!TextUtils.isEmpty(orderId)) {
            if (NotificationData.getInstance().getNotificationData().isSubstitution) replaceFragment(OrderHistory.newInstance(OrderHistory.getDEEP_LINK_SUBSTITUTION(), orderId.toInt())) else getOrderDetails(null, orderId)
        } else if (StoreNotificationData.getInstance().storeId == DatabaseManager.getSelectedRetailerId().toString() && !TextUtils.isEmpty(StoreNotificationData.getInstance().cpid)) {
            replaceFragment(CustomLandingFragment.getInstance(StoreNotificationData.getInstance().cpid.toInt()))
            StoreNotificationData.getInstance().clearData()
        } else showLocationFarDialog()
        // Order notification data is cleared on every path, while store notification data is
        // cleared only when it was used.
        NotificationData.getInstance().clearData()
    }

    /**
     * Any positive brand or product deep-link id opens the brand search screen.
     */
    private fun configDeepLinkingSetting() {
        if (DeepLinkData.deepLinkBrand > 0 || DeepLinkData.deepLinkProduct > 0) {
            replaceFragment(BrandSearchFragment.getInstance())
        }
    }

    /**
     * Banner groups are spread through the list every three positions, tier 1 first. For example,
     * [P, C1, C2, C3] becomes [B1, P, C1, C2, C3] at j=0, then at j=3 becomes [B1, P, C1, S, C2,
     * C3]; groups left over after the end of the list are appended.
     */
    private fun addBanners() {
        if (!isBannersAdded) {
            val items: MutableList<HomeItem> = ArrayList()
            if (bannerList!!.isNotEmpty()) items.add(HomeItem.bannerGroup(bannerList))
            if (screens!!.isNotEmpty()) items.add(HomeItem.bannerGroup(screens))
            Log.d("Banners_Sizes", bannerList!!.size.toString()+", "+screens!!.size)
            var j = 0
            while (homeItems!!.size > j && items.isNotEmpty()) {
                homeItems!!.add(j, items.removeAt(0))
                j += 3
            }
            while (items.isNotEmpty()) homeItems!!.add(items.removeAt(0))
            isBannersAdded = true
        }
        // The recipes row goes at the end only when recipes are both available for this store and
        // enabled in the initializer, and only once.
        if (isRecipeAvailable && !homeItems.contains(recipesOnStorePage) && ShopperInitializer.initializeShopper().isRecipeEnabled) {
            homeItems.add(recipesOnStorePage)
        }
        populateViews()
    }

    /**
     * Does nothing while detached or while homeItems is empty, so the loader stays visible in
     * those cases.
     */
    private fun loadViews() {
        if (activity != null) {
            if (homeItems.isNotEmpty()) {
                if (customHomeAdapter == null) {
                    // The "shop by category" header goes above the first category or previously purchased row
                    if (homeItems[0].type == 6 || homeItems[0].type == 7) {
                        homeItems.add(0, HomeItem(12, R.string.eg_shop_by_category, null))
                    } else {
                        homeItems.add(1, HomeItem(12, R.string.eg_shop_by_category, null))
                    }
                    if (!ShopperInitializer.initializeShopper().isRecipeEnabled) setRecipeAvailable(false)
                    customHomeAdapter = CustomHomeAdapter(requireContext(), onViewMoreClickListener, homeItems, isRecipeAvailable)
                }
                hideProgress()
                binding.rvHome.adapter = customHomeAdapter
                customHomeAdapter!!.resetAdapter()
                // Deep links and notifications are handled only after the list is attached, so
                // category and order screens open over a loaded store page.
                configDeepLinkingSetting()
                if (ShopperInitializer.initializeShopper().flavour == ShopperInitializer.MarketType.SINGLE_STORE || DeepLinkData.deepLink.isStorePageDeeplinkHandlingRequired() || !TextUtils.isEmpty(StoreNotificationData.getInstance().cpid)) {
                    checkForDeepLinks()
                }
                if (ShopperInitializer.initializeShopper().flavour == ShopperInitializer.MarketType.SINGLE_STORE) {
                    openOrders.getOpenOrders()
                }
            }
        }
    }


    /**
     * While detached and the RecyclerView is still present, loadViews is posted to the view's
     * queue instead of being called directly; loadViews checks the activity again when it runs.
     */
    private fun populateViews() {
        if (activity == null && binding.rvHome != null) {
            binding.rvHome.post { loadViews() }
        } else {
            loadViews()
        }
    }

    /**
     * Opens category browsing (handler code 27) with retailer details and the payment methods
     * serialized to JSON by Gson; it expects selectedRetailer to be set and the row data to be a
     * RetailerSubCategories.
     */
    private fun openCategoryBrowsing(item: HomeItem) {
        val subCategories = item.data as RetailerSubCategories
        val bundle = Bundle()
        val selectedRetailer = this.selectedRetailer!!
        bundle.putString("retailer_id", selectedRetailer.id)
        bundle.putString("retailer_image", selectedRetailer.photoUrl)
        bundle.putString("retailer_name", selectedRetailer.companyName)
        bundle.putString("retailer_add", selectedRetailer.companyAddress)
        bundle.putString("retailer_min_order", selectedRetailer.minBasketValue)
        val paymentMethods = Gson().toJson(AppUtils.getAvailablePaymentTypes(selectedRetailer))
        bundle.putInt("category_id", subCategories.id)
        bundle.putString("payment_type", paymentMethods)
        bundle.putString("name", item.title)
        bundle.putString("cat_name", item.title)
        bundle.putString("category_slug", subCategories.categorySlug)
        bundle.putBoolean("isShowSubCategory", true)
        mCallback.onHandle(27, bundle)
    }

    /**
     * Same bundle as openCategoryBrowsing, but the category and subcategory ids come from the deep
     * link rather than from the item.
     */
    private fun openCategory(item: RetailerSubCategories) {
        val bundle = Bundle()
        val selectedRetailer = this.selectedRetailer!!
        bundle.putString("retailer_id", selectedRetailer.id)
        bundle.putString("retailer_image", selectedRetailer.photoUrl)
        bundle.putString("retailer_name", selectedRetailer.companyName)
        bundle.putString("retailer_add", selectedRetailer.companyAddress)
        bundle.putString("retailer_min_order", selectedRetailer.minBasketValue)
        val paymentMethods = Gson().toJson(AppUtils.getAvailablePaymentTypes(selectedRetailer))
        bundle.putInt("category_id", DeepLinkData.deeplinkCategory)
        bundle.putString("payment_type", paymentMethods)
        bundle.putString("name", item.subCategoryName)
        bundle.putString("cat_name", item.subCategoryName)
        bundle.putString("category_slug", item.categorySlug)
        bundle.putInt("sub_category_id", DeepLinkData.deeplinkSubcategory)
        bundle.putBoolean("isShowSubCategory", true)
        mCallback.onHandle(27, bundle)
    }

    /**
     * Hides the home icons and header while loading and shows the store's square photo in the
     * loader; it relies on selectedRetailer being non-null.
     */
    private fun setTitleBarOnLoading() {
        BusProvider.getInstance().eventBus.post(HomeNavIcons(View.GONE))
        BusProvider.getInstance().eventBus.post(HomeRightIcons(View.GONE, View.GONE))
        BusProvider.getInstance().eventBus.post(HomeLeftIcons(View.GONE, View.GONE, View.GONE))
        ImageLoader.getInstance().load(selectedRetailer!!.photoUrlSquare, binding.loadingView.imageView, true, false)
        BusProvider.getInstance().eventBus.post(HomeHeaderText(selectedRetailer!!.companyName, false))
        BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llStore))
        val builder: Header.Builder = Header.Builder().visibility(false)
        BusProvider.getInstance().eventBus.post(builder.build())
    }


    /**
     * Shows the full header once loading ends; grocery-section builds get store search, retailer
     * and chat, and other flavours get search, profile, logo and location. The basket is also
     * reloaded through the host, which must be Home.
     */
    private fun setTitleBarAfterLoading() {
        BusProvider.getInstance().eventBus.post(HomeNavIcons(View.VISIBLE))
        BusProvider.getInstance().eventBus.post(HomeCart())
        BusProvider.getInstance().eventBus.post(HomeRightIcons(View.VISIBLE, View.GONE))
        BusProvider.getInstance().eventBus.post(HomeLeftIcons(View.GONE, View.GONE, View.GONE))
        BusProvider.getInstance().eventBus.post(HomeHeaderText("", true, true))
        val builder: Header.Builder = if (ShopperInitializer.initializeShopper().flavour == ShopperInitializer.MarketType.GROCERY_SECTION)
                Header.Builder().visibility(true).back(true).slots(true).storeSearchVisibility(true, "").title(false, "")
                        .retailer(true).storeChat(true).animate(true)
            else
                Header.Builder().visibility(true).back(true).slots(true)
                        .search(true).chat(true).profileVisibility(true)
                        .logo(true).storeSearchExtraPaddingVisibility(true).singleStoreSlot(true)
                        .location(true, true)

        (activity as Home).getBasketFromServer()
        BusProvider.getInstance().eventBus.post(builder.build())
        BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llStore))

    }

    /**
     * Retry asks the store view model again, and the result comes back through the same state and
     * category observers.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.tvRetry) storeViewModel.retry()
    }

    /**
     * Shows the error layout with a retry action that goes through onClick, and also opens a
     * server-error dialog.
     */
    private fun showErrorMessage() {
        binding.loadingView.root.visibility = View.GONE
        binding.errorLayout.root.visibility = View.VISIBLE
        binding.errorLayout.tvRetry.setOnClickListener(this)
        AppUtils.badRequestDialog(AppUtils.getStringValue(R.string.eg_error_internal_server))
    }

    // open order checks
    private fun openOrdersObservers() {
        openOrders.openOrderList.observe(viewLifecycleOwner) { arrayList: ArrayList<Orders> ->
            if (arrayList.isNotEmpty()) {
                if ((activity as Home).buttonCard.visibility == View.VISIBLE) {
                    binding.orderSliderView.visibility = View.GONE
                }else{
                    binding.orderSliderView.visibility = View.VISIBLE
                }
                binding.orderSliderView.orderCardClickListener = this
                binding.orderSliderView.setOrders(arrayList)
            } else {
                binding.orderSliderView.visibility = View.GONE
            }
        }
        openOrders.errorModel.observe(viewLifecycleOwner) {
            binding.orderSliderView.visibility = View.GONE
        }
    }

    /**
     * Loads the open order's details behind a progress dialog; a failure shows a snackbar, and a
     * success continues in handleOrderClick.
     */
    override fun onOrderClicked(order: Orders) {
        EventLoggerFactory.orderCardClick(order)
        serviceHelper.showDialog(requireActivity())
        val restClientManager = RestClientManager.getInstance(requireActivity())
        restClientManager.openOrderDetails(order.orderId, object : MyCallback<OpenOrderDetailResponse>() {
            public override fun onFail(error: ElErrorModel) {
                AppUtils.showCustomSnackBar(error.formattedErrorMsg, R.drawable.eg_ic_information)
                serviceHelper.dismiss()
            }

            public override fun onSuccess(response: OpenOrderDetailResponse) {
                serviceHelper.dismiss()
                handleOrderClick(response.order!!)
            }
        })
    }

    override fun onChooseReplacementClicked(order: Orders) {

    }

    /**
     * Status 8 sends the order to basket editing; other orders open the details screen (code 31),
     * with collection position, collector and car added only for non-delivery orders.
     */
    private fun handleOrderClick(order: Orders) {
        // Status 8: order can be edited
        if (order.statusId == 8) {
            openEditOrderBasket(order)
            return
        }
        val bundle = Bundle()
        bundle.putSerializable("order", order)
        if (!order.isDelivery) {
            bundle.putSerializable("collection_position", order.collectionPosition)
            bundle.putSerializable("collector", order.collectorModel)
            bundle.putSerializable("car", order.collectorCarModel)
        }
        mCallback.onHandle(31, bundle)
    }

    /**
     * Loads the full order, then checks delivery availability before EditOrderBasketResponse takes
     * over.
     */
    private fun openEditOrderBasket(order: Orders) {
        serviceHelper.showDialog(activity)
        getOrderDetails(order, callback = OrderCallback{ fullOrder: Orders? ->
            DeliveryServiceHelper.checkAvailability(requireActivity(), fullOrder!!, true, EditOrderBasketResponse(this, fullOrder))
        })
    }

    /**
     * A non-empty orderId wins; otherwise the id comes from order, so callers passing an empty id
     * must supply an order. On success the callback is used if given, else the basket is opened
     * when an order was passed, else the order goes to mCallback.
     */
    private fun getOrderDetails(order: Orders?, orderId: String? = "", callback: OrderCallback? = null) {
        val restClientManager = RestClientManager.getInstance(requireContext())
        restClientManager.getOrderDetail(if (TextUtils.isEmpty(orderId)) order!!.orderId.toString() else orderId!!, object : MyCallback<OrderResponse>() {
            public override fun onFail(error: ElErrorModel) {
                AppUtils.showCustomSnackBar(error.formattedErrorMsg, R.drawable.eg_ic_information)
                serviceHelper.dismiss()
            }

            public override fun onSuccess(response: OrderResponse) {
                serviceHelper.dismiss()
                if (callback != null) callback.actionCompleted(response.data) else if (order != null) openBasket(response.data) else mCallback?.onHandle(response.data)
            }
        })
    }

    /**
     * Clears any earlier basket for the order's retailer before opening the edit basket, which
     * happens only after the clear calls back.
     */
    fun openBasket(order: Orders) {
        AppUtils.clearPreviousBasket(requireActivity(), order.retailerId.toString()) {
            AppUtils.openEditOrderBasket(order,mCallback)
        }
    }

    /**
     * Registers this fragment as the host's reload listener, which requires the host to be Home,
     * and reposts NoStoreSelected when no store is chosen.
     */
    override fun onResume() {
        super.onResume()
        updateCurrentScreen("Home Screen")
        (activity as Home?)!!.reloadListener = this
        if (selectedRetailer == null) BusProvider.getInstance().eventBus.post(NoStoreSelected(0))
    }

    override fun onDestroy() {
        super.onDestroy()
        isCustomLandingCategoryAdded=false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onCreateView, so no bus events reach the fragment while
        // it has no view.
        BusProvider.getInstance().eventBus.unregister(this)
    }

    private fun openAddressPicker() {
    }

    /**
     * Only for single-store builds: at most once an hour (3600000 ms since the last trigger, or
     * never triggered), a dialog is shown when the user's saved location is more than 300 m from
     * the store coordinates held by the initializer, and the trigger time is then recorded.
     */
    private fun showLocationFarDialog() {
        if (ShopperInitializer.initializeShopper().flavour == ShopperInitializer.MarketType.SINGLE_STORE) {
            if ((DatabaseManager.getUserDefaultLocation() != null )) {
                // Show the far-location dialog at most once an hour
                if ((AppPreferences.getTimeLocationFarTriggered() == 0L || ((System.currentTimeMillis() - AppPreferences.getTimeLocationFarTriggered()) > 3600000L))) {

                    val location = Location("Selected Location")

                    val smileSelectedLocation= Location("Smiles Location")
                    smileSelectedLocation.latitude=ShopperInitializer.initializeShopper().latitude
                    smileSelectedLocation.longitude=ShopperInitializer.initializeShopper().longitude

                    location.latitude = DatabaseManager.getUserDefaultLocation().latitude
                    location.longitude = DatabaseManager.getUserDefaultLocation().longitude

                    if (smileSelectedLocation.distanceTo(location) > 300.0f) {
                        val activity = getActivity()
                        if (activity != null) {
                            isFarDialogShown=true
                            AppUtils.showFarLocationDialog(activity,object : FarLocationDialogListener{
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
                            AppPreferences.setTimeLocationFarTriggered(System.currentTimeMillis())
                        }
                    } else {
                        openAddressPicker()
                    }
                }
            }
            // The device-location check runs only when the store dialog has not been shown, the
            // location permission is granted, Play Services are available and location is enabled.
            if (!isFarDialogShown && PermissionUtils.isPermissionGranted(1, getActivity()) && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS && functionHelper.isLocationEnabled()) {
                configLocation()
            }
        }
    }

    /**
     * Uses the same one-hour throttle and then asks the server for the current location; a reply
     * with latitude 0.0 is ignored, and the dialog appears when that location is more than 1000 m
     * from the saved default location.
     */
    fun configLocation() {
        if (!LocationProvider.hasLocation()) {
            Log.d("LocationFarDialog", "Location 0")
        }
        if (context != null && DatabaseManager.getUserDefaultLocation() != null && ((AppPreferences.getTimeLocationFarTriggered() == 0L) || ((System.currentTimeMillis() - AppPreferences.getTimeLocationFarTriggered()) > 3600000L))) {
            val restClientManager = RestClientManager.getInstance(requireActivity())
            restClientManager.getLocation(object : Callback<LocationApiResponse?> {
                public override fun onResponse(call: Call<LocationApiResponse?>, response: Response<LocationApiResponse?>) {
                    val location = response.body()
                    if (location != null && location.latitude != 0.0) {
                        val selectedLocation = Location("")
                        selectedLocation.latitude = location.latitude
                        selectedLocation.longitude = location.longitude
                        val prevSelectedLocation = Location("Selected Location")
                        prevSelectedLocation.latitude = DatabaseManager.getUserDefaultLocation().latitude
                        prevSelectedLocation.longitude = DatabaseManager.getUserDefaultLocation().longitude
                        if (prevSelectedLocation.distanceTo(selectedLocation) > 1000.0f) {
                            val activity = getActivity()
                            if (activity != null) {
                                AppUtils.showFarLocationDialog(activity, object : FarLocationDialogListener {
                                    override fun onChangeLocation() {
                                        mCallback.onHandle(2)
                                        EventLoggerFactory.changeLocationFar(selectedLocation)
                                    }

                                    override fun onDoNotChange() {
                                        EventLoggerFactory.dontChangeLocationFar(selectedLocation)
                                    }
                                })
                                if (context != null) {
                                    EventLoggerFactory.logPopUpMessage(getString(R.string.eg_msg_change_far_location))
                                }
                                AppPreferences.setTimeLocationFarTriggered(System.currentTimeMillis())
                            }
                        } else {
                            openAddressPicker()
                        }
                    }
                }

                public override fun onFailure(call: Call<LocationApiResponse?>, t: Throwable) {
                    openAddressPicker()
                }
            })
        }
    }

    /**
     * Ignores the event when there are no open orders; otherwise the slider's visibility follows
     * the event flag.
     */
    @BusSubscribe
    fun changeOrderCardsVisibility(event: StoreOrderCardsVisibility) {
        if (AppUtils.isEmpty(openOrders.openOrderList.getValue() as List<*>?)) {
            return
        }
        if (event.showOrderCards) {
            binding.orderSliderView.visibility = View.VISIBLE
        }else{
            binding.orderSliderView.visibility = View.GONE
        }
    }

}
