/*
 * Loads nearby retailers, caches them in the session and local store, builds the home screen's
 * tile row from store categories, and resolves which retailer a deep link or notification should
 * open. getRetailers drives the flow: it sorts the API result and hands it to saveRetailerInfo,
 * which caches it on a background thread. Only in that step's completion callback are retailers,
 * categories and types posted. setStoryGroupList then rebuilds the tiles from the posted
 * categories and adds a deals tile when story groups exist. Selections and click actions are
 * one-shot LiveData events that the screen clears through the matching Consumed methods.
 */
package com.ixtatro.shoppercore.view_models.other

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fentavio.peltedor.StoryGroup
import com.ixtatro.shoppercore.DeepLinkData
import com.ixtatro.shoppercore.NotificationData
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.StoreNotificationData
import com.ixtatro.shoppercore.getFeaturedStore
import com.ixtatro.shoppercore.sortStores
import com.ixtatro.shoppercore.api_calls.GetRetailersApiCall
import com.ixtatro.shoppercore.database.Repo
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.interfaces.GeneralCallback
import com.ixtatro.shoppercore.model.HomeStoreBean
import com.ixtatro.shoppercore.model.HomeTile
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.retailer.RetailerType
import com.ixtatro.shoppercore.model.retailer.TrendingSearch
import com.ixtatro.shoppercore.ui.common.BaseViewModel
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.comparator.RetailerTypePriorityComparator
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.google.gson.Gson
import java.io.UnsupportedEncodingException
import java.util.Collections

class RetailersViewModel : BaseViewModel() {

    /**
     * Set by the deep-link lookups and by setNotificationRetailer, then read by
     * selectDeepLinkStore to decide which retailer to select.
     */
    private var retailerFromDeepLink: Retailer? = null
    private val apiCall = GetRetailersApiCall()
    private var mRetailers = MutableLiveData<ArrayList<Retailer>>()
    private var mRetailerTypes = MutableLiveData<ArrayList<RetailerType>>()
    private var mRetailerCategories = MutableLiveData<ArrayList<RetailerType>>()
    private var mHomeTitles = MutableLiveData<ArrayList<HomeTile>>()
    private var mSelectRetailer = MutableLiveData<Retailer>()
    private val _homeTileClickAction = MutableLiveData<HomeTileClickActions>()
    val retailers = mRetailers as LiveData<ArrayList<Retailer>>
    val retailerCategories = mRetailerCategories as LiveData<ArrayList<RetailerType>>
    val homeTiles = mHomeTitles as LiveData<ArrayList<HomeTile>>
    private val retailerTypes = mRetailerTypes as LiveData<ArrayList<RetailerType>>
    val selectRetailer = mSelectRetailer as LiveData<Retailer>
    val homeTileClickAction = _homeTileClickAction as LiveData<HomeTileClickActions>

    val errorModel = MutableLiveData<ElErrorModel>()
    /**
     * Held so that a deals tile click can hand the same story groups to the screen; whether it is
     * empty decides if addDealsTile runs.
     */
    private val storyGroupList: ArrayList<StoryGroup> = ArrayList()


    /**
     * Builds at most six tiles. Tile type codes are 1 deals, 2 category, 3 view all and 4 featured
     * store, matching the branches in homeTileClicked.
     */
    private fun populateHomeTiles() {
        // Reads the LiveData value directly. Because categories arrive through postValue, a call
        // made before that value is delivered returns here with no tiles and leaves the loading
        // state showing.
        val list = mRetailerCategories.value ?: return
        val featuredStore = SessionManager.getInstance().retailers.getFeaturedStore()
        // Sorts the posted category list in place, so observers of retailerCategories see the same
        // reordered list.
        Collections.sort(list, RetailerTypePriorityComparator())
        val mTiles = arrayListOf<HomeTile>()
        val listSize = list.size
        for (position in 0 until listSize) {
            val retailerType = list[position]
            // The featured store takes the second slot. With four or more categories the loop
            // yields category 0, the featured store, then categories 1 to 3.
            if (position == 1 && featuredStore != null) {
                mTiles.add(
                    HomeTile(
                        featuredStore.idInt,
                        featuredStore.companyName,
                        if (!featuredStore.lottieUrl.isNullOrEmpty()) featuredStore.lottieUrl else featuredStore.photoUrlSquare,
                        "#F5F5F5",
                        -1,
                        4
                    )
                )
            }
            mTiles.add(
                HomeTile(
                    retailerType.id,
                    retailerType.name,
                    if (!retailerType.lottieUrl.isNullOrEmpty()) retailerType.lottieUrl else retailerType.imageUrl,
                    retailerType.backgroundColor,
                    retailerType.priority,
                    2
                )
            )
            // Five tiles here plus the view-all tile appended below gives six before any deals
            // tile is added.
            if (mTiles.size == 5) {
                break
            }
        }
        // With a single category the loop never reaches position 1, so the featured store is
        // appended after it here instead. With no categories it is not added at all.
        if (mTiles.size == 1 && featuredStore != null) {
            mTiles.add(
                HomeTile(
                    featuredStore.idInt,
                    featuredStore.companyName,
                    if (!featuredStore.lottieUrl.isNullOrEmpty()) featuredStore.lottieUrl else featuredStore.photoUrlSquare,
                    "#F5F5F5",
                    -1,
                    4
                )
            )
        }
        // The view-all tile always goes last and carries the highest possible priority value.
        mTiles.add(
            HomeTile(
                -1,
                AppUtils.getStringValue(R.string.eg_view_all_categories),
                "0",
                "#F5F5F5",
                Int.MAX_VALUE,
                3
            )
        )

        // Both branches end by posting the tiles and hiding the loading state that getRetailers
        // showed when called from home.
        if (storyGroupList.isEmpty()) {
            mHomeTitles.postValue(mTiles)
            emitUiState(UIState.HideLoading)
        } else {
            addDealsTile(mTiles)
        }
    }


    /**
     * Example with a featured store and four categories: category 0, featured, categories 1, 2, 3
     * and view all become seven tiles once deals is inserted at index 2. Removing index 5 then
     * drops category 3, so view all stays last in a row of six.
     */
    private fun addDealsTile(mTiles: ArrayList<HomeTile>) {
        val dealsTile = HomeTile(
            -1,
            AppUtils.getStringValue(R.string.eg_deals_and_offers_smiely),
            R.drawable.eg_ic_deals_tile.toString(),
            "#F5F5F5",
            4,
            1
        )
        val featuredStore = SessionManager.getInstance().retailers?.getFeaturedStore()
        // Without a featured store the deals tile follows the first tile. Index 1 is always valid
        // because the view-all tile is already present.
        if (featuredStore == null) {
            mTiles.add(1, dealsTile)
        } else {
            mTiles.add(minOf(2, mTiles.size), dealsTile)
        }
        // There can be at most one tile too many here, since the list held at most six tiles
        // before the insert.
        if (mTiles.size > 6) {
            mTiles.removeAt(5)
        }
        mHomeTitles.postValue(mTiles)
        emitUiState(UIState.HideLoading)
    }


    /**
     * Returns the position of the first session retailer whose retailerType is 0, or -1 when there
     * is none. selectDeepLinkStore uses it as its fallback.
     */
    private fun getHyperMarketStoreIndex(): Int {
        var index = -1
        for (i in SessionManager.getInstance().retailers!!.indices) {
            if (SessionManager.getInstance().retailers!![i].retailerType == 0) {
                index = i
                break
            }
        }
        return index
    }

    @Throws(UnsupportedEncodingException::class)
    private fun isDeepLinkParentAvailable(): Boolean {
        // Only the first parentID value is used. A value that is not numeric matches no retailer.
        val parentId =
            AppUtils.getInstance()
                ?.getUrlParameters(DeepLinkData.deepLink)?.get("parentID")!![0]
        val idD = parentId.toIntOrNull()
        for (retailerI in SessionManager.getInstance().retailers!!) {
            if (retailerI.parentId == idD) {
                retailerFromDeepLink = retailerI
                return true
            }
        }
        // A parent link that matches no retailer clears the saved deep link URL.
        AppPreferences.setDeepLinkURL("")
        return false
    }

    @Throws(UnsupportedEncodingException::class)
    private fun isDeepLinkRetailerAvailable(): Boolean {
        val retailerId =
            AppUtils.getInstance()
                ?.getUrlParameters(DeepLinkData.deepLink)?.get("retailer_id")!![0]
        for (retailerI in SessionManager.getInstance().retailers!!) {
            if (TextUtils.equals(retailerI.id, retailerId)) {
                retailerFromDeepLink = retailerI
                return true
            }
        }
        // Unlike the other two lookups, a miss here also clears the saved payment-pending store
        // id.
        AppPreferences.setDeepLinkURL("")
        AppPreferences.savePaymentPendingStoreId("")
        return false
    }

    @Throws(UnsupportedEncodingException::class)
    private fun isDeepLinkStoreAvailable(): Boolean {
        val retailerId =
            AppUtils.getInstance()
                ?.getUrlParameters(DeepLinkData.deepLink)?.get("StoreID")!![0]
        for (retailerI in SessionManager.getInstance().retailers!!) {
            if (TextUtils.equals(retailerI.id, retailerId)) {
                retailerFromDeepLink = retailerI
                return true
            }
        }
        AppPreferences.setDeepLinkURL("")
        return false
    }

    // Caches the retailers and their trending searches off the main thread
    private fun saveRetailerInfo(
        bean: HomeStoreBean,
        resetRetailer: Boolean,
        callback: GeneralCallback?,
    ) {
        // Runs on a new thread, so the callback also runs off the main thread. That is why
        // getRetailers' callback posts its values with postValue.
        Thread {
            if (resetRetailer) {
                // This check reads the old map, so it must run before the clear below. When the
                // saved selected retailer is among the previously cached retailers, the selection
                // is reset to "0".
                val mRetailers: MutableMap<Int, Retailer?>? =
                    SessionManager.getInstance().dbRetailers
                val selId = AppPreferences.getSelectedRetailerId()!!.toInt()
                if (mRetailers!![selId] != null) {
                    DatabaseManager.resetRetailerId("0")
                }
            }
            SessionManager.getInstance().dbRetailers.clear()
            val repo = Repo(TrendingSearch::class.java)
            // Each retailer's trending searches are stored both as a JSON string and as
            // TrendingSearch rows linked to it. Its categories and delivery zone are flattened to
            // JSON strings before it is keyed by idInt in the cache.
            for (retailer in bean.getData()!!.retailers) {
                val search: String = Gson().toJson(retailer.trendingSearch)
                retailer.searches = search
                val searchList = ArrayList<TrendingSearch>()
                for (key in retailer.trendingSearch) {
                    val trendingSearch = TrendingSearch()
                    trendingSearch.search_keyword = key
                    trendingSearch.setRetailer(retailer)
                    trendingSearch.save(repo)
                    searchList.add(trendingSearch)
                }
                retailer.trendingSearchCollection = searchList
                retailer.retailerCategories = Gson().toJson(retailer.categories)
                retailer.retailer_delivery_zone_string = Gson().toJson(
                    retailer.retailer_delivery_zone_object
                )
                retailer.retailerOpenInIntervalTime = true
                if (!AppUtils.isEmpty(retailer.deliverySlots)) {
                    retailer.setRetailerDeliverySlot(ArrayList(retailer.deliverySlots))
                }
                SessionManager.getInstance().dbRetailers[retailer.idInt] = retailer
            }
            // Reached only after every retailer in the response has been cached.
            if (callback != null) {
                callback.actionCompleted()
            }
        }.start()
    }

    /**
     * Shows loading at once. On failure the error is posted and loading is hidden; on success the
     * sorted list becomes the session's retailer list before caching starts.
     */
    fun getRetailers(latitude: String, longitude: String, isFromHome: Boolean = true) {
        emitUiState(UIState.ShowLoading)
        apiCall.getRetailers(latitude,
            longitude,
            object : MyCallback<HomeStoreBean>() {
                override fun onFail(errorModel: ElErrorModel) {
                    this@RetailersViewModel.errorModel.postValue(errorModel)
                    emitUiState(UIState.HideLoading)
                }

                override fun onSuccess(bean: HomeStoreBean) {
                    val list: ArrayList<Retailer> = bean.getData()?.retailers!!
                    list.sortStores()
                    SessionManager.getInstance().retailers = list
                    ShopperInitializer.initializeShopper().setSearchResults(list)
                    EventTracker.getInstance().storesInRange()
                    EventLoggerFactory.availableStores()

                    // The reset flag is true when no retailer is currently selected in the
                    // database.
                    saveRetailerInfo(
                        bean,
                        DatabaseManager.getSelectedRetailer() == null
                    ) {
                        triggerNoPriorityStore(list)
                        SessionManager.getInstance().storeTypes = bean.getData()!!.storeTypes
                        mRetailers.postValue(list)
                        mRetailerCategories.postValue(bean.getData()!!.storeTypes)
                        mRetailerTypes.postValue(bean.getData()!!.retailerTypes)
                        // When called from home, loading stays visible until populateHomeTiles or
                        // addDealsTile hides it after the tiles are built.
                        if (!isFromHome) {
                            emitUiState(UIState.HideLoading)
                        }
                    }
                }
            })
    }

    @Throws(UnsupportedEncodingException::class)
    fun selectDeepLinkStore() {
        // Computed before the checks so that both the BrandID branch and the fallback below can
        // use it.
        val index: Int = getHyperMarketStoreIndex()
        retailerFromDeepLink = null
        // Continue only when the deep link points to an available store
        when {
            // The branches are tried in order, and short-circuiting means each lookup runs only
            // when its key appears in the link. A key whose lookup fails falls through to the next
            // branch, and by then that lookup has already cleared the saved deep link.
            DeepLinkData.deepLink
                .contains("parentID") && isDeepLinkParentAvailable() -> {}
            DeepLinkData.deepLink
                .contains("StoreID") && isDeepLinkStoreAvailable() -> {}
            DeepLinkData.deepLink
                .contains("retailer_id") && isDeepLinkRetailerAvailable() -> {}
            // A BrandID link leaves retailerFromDeepLink empty and relies on the retailerType 0
            // store found above.
            !DeepLinkData.deepLink
                .contains("parentID") && DeepLinkData.deepLink
                .contains("BrandID") && index != -1 -> {
            }
            else -> {
                return
            }
        }
        // retailerFromDeepLink is cleared at the start of each call, so the hypermarket fallback
        // applies whenever this link matched no specific retailer.
        if (retailerFromDeepLink == null && index != -1) {
            retailerFromDeepLink = SessionManager.getInstance().retailers!![index]
        }
        if (retailerFromDeepLink != null) {
            DatabaseManager.resetRetailerId(retailerFromDeepLink!!.id)
            mSelectRetailer.postValue(retailerFromDeepLink!!)
        }
    }

    /**
     * Selects the first retailer of the sorted session list, if there is one, both in the database
     * and as the posted selection.
     */
    fun selectFirstStore() {
        if (!AppUtils.isEmpty(SessionManager.getInstance().retailers)) {
            DatabaseManager.resetRetailerId(SessionManager.getInstance().retailers[0].id)
            mSelectRetailer.postValue(SessionManager.getInstance().retailers[0])
        }
    }

    /**
     * Posting null marks the one-shot selection as handled, so an observer that resubscribes does
     * not act on it again.
     */
    fun selectedRetailerConsumed() {
        mSelectRetailer.postValue(null)
    }

    /**
     * Once the null is delivered, getRetailerIds also returns an empty string.
     */
    fun retailersConsumed() {
        mRetailers.postValue(null)
    }

    /**
     * Checks the notification's store id against every session retailer without stopping at the
     * first match. Each match is selected, and its cpid and store id are copied into
     * StoreNotificationData.
     */
    fun setNotificationRetailer() {
        if (!TextUtils.isEmpty(NotificationData.getInstance().storeId)) {
            for (str in SessionManager.getInstance().retailers) {
                if (str.id == NotificationData.getInstance().storeId) {
                    retailerFromDeepLink = str
                    DatabaseManager.resetRetailerId(retailerFromDeepLink!!.id)
                    mSelectRetailer.postValue(retailerFromDeepLink!!)
                    StoreNotificationData.getInstance().cpid = NotificationData.getInstance().cpid
                    StoreNotificationData.getInstance().storeId =
                        NotificationData.getInstance().storeId
                }
            }
        }
    }

    /**
     * Joins the loaded retailers' numeric ids; for example, retailers 12 and 7 give "12,7". When
     * no list is loaded the result is "".
     */
    fun getRetailerIds(): String {
        return if (retailers.value == null) {
            ""
        } else {
            retailers.value?.map { it.idInt }?.joinToString(",") ?: ""
        }
    }

    /**
     * Replaces the held groups before rebuilding the tiles, so an empty list drops the deals tile
     * on the next build.
     */
    fun setStoryGroupList(mStoryGroupList: List<StoryGroup>) {
        storyGroupList.clear()
        storyGroupList.addAll(mStoryGroupList)
        populateHomeTiles()
    }

    /**
     * The tracker is told whether the tile is a featured store. A type outside 1 to 4 is tracked
     * but posts no action.
     */
    fun homeTileClicked(homeTile: HomeTile, position: Int) {
        EventTracker.getInstance().homeTileClicked(homeTile, homeTile.type == 4)
        when (homeTile.type) {
            1 -> {
                EventLoggerFactory.homeTileClicked(homeTile, "Deals and discount")
                RevampEventFactory.getInstance().storeCategoryClicked(homeTile, position, false)
                _homeTileClickAction.postValue(HomeTileClickActions.DealsClicked(storyGroupList))
            }

            2 -> {
                EventLoggerFactory.homeTileClicked(homeTile, "Store Category")
                RevampEventFactory.getInstance().storeCategoryClicked(homeTile, position, false)
                _homeTileClickAction.postValue(
                    HomeTileClickActions.CategoryClicked(
                        homeTile.title, homeTile.id
                    )
                )

            }

            3 -> {
                EventLoggerFactory.homeTileClicked(homeTile, "View all category")
                RevampEventFactory.getInstance().storeCategoryClicked(homeTile, position, false)
                _homeTileClickAction.postValue(HomeTileClickActions.AllCategoryClicked)
            }

            4 -> {
                EventLoggerFactory.homeTileClicked(homeTile, "Featured Store")
                RevampEventFactory.getInstance().storeCategoryClicked(homeTile, position, true)
                _homeTileClickAction.postValue(HomeTileClickActions.RetailerTileClicked(homeTile.id))
            }
        }
    }


    /**
     * Replaces the last action with a neutral marker rather than null.
     */
    fun clickActionConsumed() {
        _homeTileClickAction.postValue(HomeTileClickActions.ActionConsumed)
    }

    /**
     * Logs an event when no retailer is featured, including when the list is empty.
     */
    fun triggerNoPriorityStore(retailers: ArrayList<Retailer>) {
        var store: Retailer? = null
        for (storeI in retailers) {
            if (storeI.isFeatured) {
                store = storeI
                break
            }
        }
        if (store == null) {
            EventLoggerFactory.noPriorityStoreAvailable()
        }
    }
}
