/*
 * Runs the search screen: it reads a search text and a comingFrom mode from its arguments, shows
 * suggestions while the user types, and shows product hits in a two-column grid with sponsored
 * banners, subcategory chips, an other-stores picker and a not-found panel. Typing, submitting,
 * chip and suggestion clicks and paging all go through searchQuery, which picks a
 * RestClientManager call by request type and mode. Its callbacks hand results to configSuggestions
 * or configSearchProduct, and those then reach renderAdapter or setSubCategoriesAdapter. Shared
 * state includes lastSearchedText, the repeat check on lastSearchOnAlgolia/lastSearchedIndex, and
 * arraySearchProducts, which the adapter reads and banner insertion edits in place. isStopped
 * blocks UI updates between onPause and onResume.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ixtatro.shoppercore.HomePageActivity
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.BottomNavItemSelection
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.HomeNavIcons
import com.ixtatro.shoppercore.bus.event.OnCartUpdate
import com.ixtatro.shoppercore.bus.event.RefreshSearch
import com.ixtatro.shoppercore.bus.event.ShowFloatingCart
import com.ixtatro.shoppercore.database.BasketManager
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgFragSearchBinding
import com.ixtatro.shoppercore.dialogs.ErrorBasketAdd
import com.ixtatro.shoppercore.dialogs.SearchStorePicker
import com.ixtatro.shoppercore.eventLogging.AlgoliaEvents
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.interfaces.GeneralCallback
import com.ixtatro.shoppercore.interfaces.ITrendingSearch
import com.ixtatro.shoppercore.interfaces.IUpdateSlot
import com.ixtatro.shoppercore.interfaces.OnItemClickListener
import com.ixtatro.shoppercore.layoutmanagers.CustomGridLayoutManager
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaProductModel
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaProductResponse
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaSuggestionResponse
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaSuggestionResultsResponse
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaUniversalProductsResponse
import com.ixtatro.shoppercore.model.algoliaModels.SuggestionModel
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.products.ProductCategory
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.model.search.HistoryProductsSearch
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.topsort.response.TopSortResponse
import com.ixtatro.shoppercore.topsort.response.TopSortWinnerModel
import com.ixtatro.shoppercore.topsort.response.WinnerAssetModel
import com.ixtatro.shoppercore.ui.activity.AlternateProductActivity
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.adapter.ProductCategoriesTitleAdapter
import com.ixtatro.shoppercore.ui.adapter.SearchAdapter
import com.ixtatro.shoppercore.ui.adapter.TrendingSearchAdapter
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.ui.recipe.RecipeBoutiqueFragment
import com.ixtatro.shoppercore.ui.store.view.home.HomeStoreFragment
import com.ixtatro.shoppercore.utils.AppConstant
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.DeliveryServiceHelper
import com.ixtatro.shoppercore.utils.EndlessRecyclerViewScrollListener
import com.ixtatro.shoppercore.utils.FunctionHelper
import com.ixtatro.shoppercore.utils.UiUtils
import com.ixtatro.shoppercore.webcalls.AlgoliaCallback
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.NormalBannerSlots
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.ixtatro.shoppercore.webcalls.ThinBannerSlots
import com.ixtatro.shoppercore.webcalls.TopSortProductsSlots

import com.squareup.otto.Subscribe as b_2

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Timer

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The override methods further down receive the callbacks of the interfaces listed here: product,
 * address and suggestion clicks, the basket error dialog's button, and the slot update request.
 */
class SearchFragment : BindingFragment<EgFragSearchBinding>(), ErrorBasketAdd.MyOnClickListener,
    OnItemClickListener, ITrendingSearch, IUpdateSlot {

    /**
     * Mixed list that the grid adapter reads directly: ProductModel hits, TopSortWinnerModel
     * banners, and the Int 3 added as a row marker in configSearchProduct. It stays null until the
     * first product result, and every change to it must be followed by an adapter notify.
     */
    private var arraySearchProducts: ArrayList<Any>? = null
    /**
     * Entry mode from the arguments. In the code: 1 searches across stores and opens
     * StoreSearchFragment; 2 is the shopping-list multi search, which never loads suggestions; 3
     * can offer the other-stores row; 4 uses the store header with chips and re-searches on focus;
     * 5 reloads the basket first.
     */
    private var comingFrom = 0
    private lateinit var functionHelper: FunctionHelper
    /**
     * Lets only the first history response fill the suggestion list. It is reset before each
     * empty-text suggestion load and on every resume.
     */
    private var historyResponseLoaded = false
    /**
     * Set once the user picks a store in the picker. After that the other-stores row stays off and
     * the not-found panel uses the wording for all stores.
     */
    var isDifferentStoreSelected = false
        private set
    /**
     * True for a shopping-list search, whether from mode 2 or from updateSlotData. It switches the
     * header to the shopping list title and blocks banners and suggestion reloads.
     */
    private var isFromMultiSearch = false
    /**
     * While true, the next product request covers other stores and its hits feed the store picker
     * instead of the grid. Both result callbacks set it back to false.
     */
    var isSearchingOtherStores = false
    /**
     * True from onPause until late in onResume. While it is set, adapter notifies, header posts
     * and banner re-renders are skipped.
     */
    private var isStopped = false
    /**
     * True while a non-empty subcategory chip filter is applied. While set, renderAdapter does not
     * rebuild the chips, so they keep the categories of the unfiltered result.
     */
    private var isSubcategorySearch = false
    /**
     * The product from the most recent grid click. addItem and removeItem act on it.
     */
    private var item: ProductModel? = null
    private var ivCross: ImageView? = null
    /**
     * Text of the last request, checked together with lastSearchedIndex (its request type) so that
     * a call repeating both is dropped. Callers set one of them to null or -1 to force a rerun.
     */
    private var lastSearchOnAlgolia: String? = null
    private var layoutManager: CustomGridLayoutManager? = null
    private var mAdapter: SearchAdapter? = null
    /**
     * Query id from the last product response. It is sent with add-to-basket events so the add is
     * tied to that search.
     */
    private var queryID: String? = null
    private var resultsLoaded = false
    /**
     * Pages the product grid. It is built in setListeners around layoutManager, so the layout
     * manager must exist first.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    var searchET: EditText? = null
    private var suggestionAdapter: TrendingSearchAdapter? = null
    /**
     * Product suggestions from the first group of the last universal suggestions response. When
     * there is no history, the history fallback lists up to nine of them.
     */
    private var trendingProducts: ArrayList<SuggestionModel>? = null
    /**
     * Raw cross-store hits. showOtherStores groups them by retailer for the picker.
     */
    private val algoliaResults: ArrayList<AlgoliaProductModel> = ArrayList<AlgoliaProductModel>()
    private var isProductSearchedCalled = true
    /**
     * Current query text, where "" means none. It drives history loading, the banner requests
     * (dereferenced with !!), the not-found message and page loads.
     */
    private var lastSearchedText: String? = ""
    /**
     * Request type of the last searchQuery call. It is paired with lastSearchOnAlgolia for the
     * repeat check.
     */
    private var lastSearchedIndex = -1
    /**
     * Set from the page count of each store response. The scroll listener only asks for another
     * page while it is true, and an empty result clears it.
     */
    private var isNextPageAvailable = true
    /**
     * Debounce timer for typing. A cancelled java.util.Timer cannot schedule again, so the watcher
     * creates a new one for each debounced keystroke.
     */
    private var timer: Timer? = Timer()
    /**
     * History rows built by productsCallBack. It is replaced with a new list at the start of each
     * response.
     */
    private var dataModel = ArrayList<SuggestionModel>()
    /**
     * Brand, subcategory and brand-subcategory filters of the last product request. The scroll
     * listener reuses them so later pages keep the same filter, and any searchQuery call without
     * them resets them to null and -1.
     */
    private var brandSearch: String? = ""
    private var subcategorySearch: String? = ""
    private var subcategoryBrandId = -1

    /**
     * Store title from the "headerText" argument. It reads "null" when the argument is missing,
     * and setDefaultView turns that into "". A non-empty value scopes history to the selected
     * retailer and changes the hint and header title.
     */
    private var headerTextStoreTitle: String? = ""
    private var bannerAdded = 1
    /**
     * Map passed to every SearchAdapter created here.
     */
    private var isSponsored = HashMap<String, Boolean>()

    /**
     * Sets up the grid and listeners, then issues the first request for the entry mode. The order
     * matters: the layout manager must be assigned before setListeners builds the scroll listener
     * on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if there are no arguments; both getInstance factories always set them.
        val localBundle = this.requireArguments()
        comingFrom = localBundle.getInt("comingFrom")
        AppPreferences.setBackFromHelpShift(false)
        functionHelper = FunctionHelper(this.activity)

        // Two columns. Full-width rows return span 2 from the lookup below.
        layoutManager = CustomGridLayoutManager(activity, 2)
        headerTextStoreTitle = this.requireArguments().getString("headerText").toString()
        historyResponseLoaded = false
        lastSearchedIndex = -1
        // Span size per item view type; -1 while no adapter is set
        layoutManager?.spanSizeLookup = (object : GridLayoutManager.SpanSizeLookup() {
            // Types 1 and 4 take one column; types 2, 3 and 5 fill the row. For example, an item
            // of type 5 at any position spans both columns.
            override fun getSpanSize(position: Int): Int {
                if (mAdapter == null) return -1
                return when (mAdapter?.getItemViewType(position)) {
                    1 -> {
                        println("Bannerposition: $position type: 1")
                        1
                    }

                    2 -> {
                        println("Bannerposition: $position type: 2")
                        2
                    }

                    4 -> 1

                    5 -> 2

                    3 -> {
                        println("SearchMoreStoresPosition: $position type: 2")
                        2
                    }

                    else -> {
                        println("Bannerposition: $position type: def")
                        -1
                    }
                }

            }

        })

        // Change animations are turned off so that the notifyItemChanged calls after basket
        // updates rebind a row without a cross-fade.
        getBinding().rvProducts.layoutManager = layoutManager
        getBinding().rvProducts.setHasFixedSize(true)
        (getBinding().rvProducts.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        getBinding().rvTrendingSearch.layoutManager = LinearLayoutManager(activity)

        // Fills searchET and attaches the text, focus, editor and scroll listeners. It also sets
        // lastSearchedText from the argument, which getSearchResults depends on.
        setListeners()

        // Asks the hosting Home activity to open the store page.
        getBinding().btnGoToStoreMainPage.setOnClickListener {
            val mHome = activity as Home?
            mHome!!.onStoreClicked()
        }

        // Starts a cross-store search for the current text; its hits go to the store picker
        // through isSearchingOtherStores.
        getBinding().btnSearchOtherStores.setOnClickListener {
            this.isSearchingOtherStores = true
            this.searchQuery(lastSearchedText, 1, RestClientManager.SEARCH_TYPE_PRODUCTS)
        }

        getSearchResults()
    }

    /**
     * Issues the first request for the entry mode. Mode 2 runs a shopping-list product search.
     * Modes 4 and 5 run a product search, and 5 reloads the basket first. Modes 1 and 3 load
     * suggestions instead.
     */
    private fun getSearchResults() {
        // comingFrom was read from the same argument in onViewCreated, so this compares the same
        // value.
        if (this.arguments != null && this.requireArguments().getInt("comingFrom") == 2) {
            isFromMultiSearch = true
            val str = this.requireArguments().getString("searchText")
            AppUtils.hideKeyboard(activity)
            this.searchQuery(str, 1, RestClientManager.SEARCH_TYPE_PRODUCTS)

        } else if (comingFrom == 4 || comingFrom == 5) {
            // Basket reload is requested before the product search. The two calls run
            // independently.
            if (comingFrom == 5) {
                val mHome = activity as Home?
                mHome!!.getBasketFromServer()
            }
            lastSearchedText = this.requireArguments().getString("searchText")
            AppUtils.hideKeyboard(activity)
            this.searchQuery(lastSearchedText, 1, RestClientManager.SEARCH_TYPE_PRODUCTS)
        } else if (comingFrom != 1 || TextUtils.isEmpty(lastSearchedText)) {
            // Setting the field text below also runs the TextWatcher added in setListeners.
            if (comingFrom == 3 || comingFrom == 1) {
                val searchText = this.requireArguments().getString("searchText")
                searchET?.text = Editable.Factory.getInstance()
                    .newEditable(this.requireArguments().getString("searchText").toString())
                if (TextUtils.isEmpty(searchText)) {
                    this.setDefaultView()
                    // AppConstant.SEARCH_QUERY is a pending query held globally; onResume empties
                    // it after use, so it applies once.
                    if (TextUtils.isEmpty(AppConstant.SEARCH_QUERY)) {
                        this.searchQuery("", 1, RestClientManager.SEARCH_TYPE_SUGGESTIONS)
                    } else {
                        this.searchQuery(
                            AppConstant.SEARCH_QUERY,
                            1,
                            RestClientManager.SEARCH_TYPE_SUGGESTIONS
                        )
                    }
                    return
                }
                // With a search text, the suggestions for that text are loaded instead of the
                // empty-text defaults.
                this.setDefaultView()
                lastSearchedText = this.requireArguments().getString("searchText")
                this.searchQuery(lastSearchedText, 1, RestClientManager.SEARCH_TYPE_SUGGESTIONS)
            }
        }
    }

    /**
     * Wires the search field. The argument text is applied first, and a pending global query then
     * overrides what the field shows.
     */
    private fun setListeners() {
        searchET = getBinding().editSearch

        // A non-empty argument becomes both the field text and lastSearchedText.
        val str = this.requireArguments().getString("searchText")
        if (!TextUtils.isEmpty(str)) {
            lastSearchedText = str
            searchET?.text = Editable.Factory.getInstance()
                .newEditable(this.requireArguments().getString("searchText").toString())
        }
        if (!TextUtils.isEmpty(AppConstant.SEARCH_QUERY)) {
            searchET?.text =
                Editable.Factory.getInstance().newEditable(AppConstant.SEARCH_QUERY.toString())
        }
        // The cross clears lastSearchedText before the field, so the watcher's empty branch
        // searches "". Example: in mode 3 after "milk", tapping it loads suggestions for "" rather
        // than for "milk".
        this.ivCross = getBinding().ivCrossOnSearchField
        ivCross?.setOnClickListener { _ ->
            lastSearchedText = ""
            searchET?.setText("")
        }
        // Only reacts while the fragment is attached and visible, so focus changes during teardown
        // do nothing.
        searchET?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (context != null && isVisible) {
                if (hasFocus) {
                    if (searchET != null && searchET!!.text?.isEmpty() == true) {
                        ivCross?.visibility = View.GONE
                    }
                    AppUtils.showKeyboard(context, searchET)
                    // Posted so the cursor is moved to the end after the new text is laid out.
                    searchET?.post {
                        searchET?.let { it.setSelection(it.text!!.length) }
                    }
                    searchET?.isFocusableInTouchMode = true
                    searchET?.setBackgroundResource(R.drawable.eg_background_header_search_primary)
                    // In mode 4, focusing the field reruns the product search with whatever text
                    // it holds, unfiltered.
                    if (comingFrom == 4) {
                        isSubcategorySearch = false
                        this@SearchFragment.searchQuery(
                            searchET?.text.toString(),
                            1,
                            RestClientManager.SEARCH_TYPE_PRODUCTS
                        )
                    }
                } else {
                    AppUtils.hideKeyBoard(context, searchET)
                    searchET?.setBackgroundResource(R.drawable.eg_background_header_search)
                }
            }
        }
        searchET?.addTextChangedListener(object : TextWatcher {
            // One character or none cancels any pending lookup. Two or more schedule one after a
            // pause. Example: "m" cancels; "mi" schedules a lookup for 800 ms later; "mil" typed
            // within that time cancels it and schedules a new one.
            override fun afterTextChanged(s: Editable) {
                if (s.length < 2) {
                    if (s.isEmpty()) {
                        ivCross?.visibility = View.GONE
                    }
                    timer!!.cancel()
                    if (s.isEmpty()) {
                        // Mode 4 and shopping-list searches keep their results when the field is
                        // emptied.
                        if (comingFrom == 4 || isFromMultiSearch) return
                        historyResponseLoaded = false
                        searchQuery(if (comingFrom == 1) "" else lastSearchedText, 1, RestClientManager.SEARCH_TYPE_SUGGESTIONS)
                    }
                } else {
                    // onItemClick tags the field while it writes a chosen suggestion, so that text
                    // is not looked up again.
                    if (TextUtils.equals(searchET?.tag.toString(), "SuggestionClicked")) return
                    ivCross?.visibility = View.VISIBLE
                    // Cancelling drops the lookup pending for the previous text.
                    timer!!.cancel()

                    // Debounce typing before reacting to the new text
                    timer = Timer()
                    // After 800 ms SearchSuggestionTask loads suggestions for the field's text on
                    // the main thread; none when comingFrom is 5.
                    historyResponseLoaded = false
                    timer!!.schedule(SearchSuggestionTask(this@SearchFragment), 800)

                }
                // After the empty branch above, clearSearch asks for "" suggestions. In mode 1
                // that call repeats the key and type just used, so the repeat check drops it.
                if (s.isEmpty()) {
                    clearSearch()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Any editor action submits. Non-empty text is saved to local history and searched as
        // products. Returning true consumes the action so the keyboard does not handle it.
        searchET?.setOnEditorActionListener(TextView.OnEditorActionListener { _, _, _ ->
            if (AppUtils.isNotEmpty(searchET?.text.toString())) {
                isSubcategorySearch = false
                AppPreferences.saveSearchHistory(searchET?.text.toString(), "")
                this@SearchFragment.searchQuery(searchET?.text.toString(), 1, RestClientManager.SEARCH_TYPE_PRODUCTS)
            } else {
                Toast.makeText(activity, R.string.eg_message_enter_word_to_search, Toast.LENGTH_SHORT).show()
            }
            true
        })
        // The listener supplies the page number. lastSearchedIndex is cleared so the same key and
        // type pass the repeat check, and the stored filters keep later pages consistent with page
        // 1.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                if (isNextPageAvailable) {
                    lastSearchedIndex = -1
                    searchQuery(lastSearchedText, page, RestClientManager.SEARCH_TYPE_PRODUCTS, brandSearch, subcategorySearch, subcategoryBrandId)
                }
            }
        }

        scrollListener?.setAnimateHeader(true)
        getBinding().rvProducts.addOnScrollListener(scrollListener!!)
    }

    /**
     * Loads search history only when there is no query text. With a store title it asks for the
     * selected retailer's history; otherwise it asks across stores. Either way the result goes to
     * productsCallBack.
     */
    private fun callHistoryApi() {
        if (TextUtils.isEmpty(lastSearchedText)) {
            if (headerTextStoreTitle!!.isNotEmpty()) {
                (RestClientManager.getInstance(requireContext()) as RestClientManager)
                    .getHistoryProductsSearch(ShopperInitializer.initializeShopper().flavour.header, DatabaseManager.getSelectedRetailerId().toString(), true, productsCallBack)
                return
            }
            (RestClientManager.getInstance(requireContext()) as RestClientManager)
                .getHistoryProductsSearch(ShopperInitializer.initializeShopper().flavour.header, "", false, productsCallBack)
        }
    }

    /**
     * Fills the empty-text suggestion list from server history, else local history, else trending
     * suggestions. historyResponseLoaded limits this to one response per load.
     */
    private val productsCallBack: MyCallback<HistoryProductsSearch> = object : MyCallback<HistoryProductsSearch>() {

        // On failure, local history is shown if there is any. Otherwise up to nine trending
        // queries are shown, since the range 0..min(size-1, 8) is inclusive. Example: 20 trending
        // give 9 rows, 3 give 3, and 0 give none because the range 0..-1 is empty.
        override fun onFail(error: ElErrorModel) {
            if (historyResponseLoaded) return
            setDataModel(ArrayList())
            val searchHistory = AppPreferences.getSearchHistory()
            if (!searchHistory.isEmpty()) {
                suggestionAdapter?.setSearchHistory(AppPreferences.getSearchHistory())
            } else {
                getDataModel()?.clear()
                if (trendingProducts != null) {
                    for (i in 0..Math.min(trendingProducts!!.size - 1, 8)) {
                        val model = SuggestionModel(trendingProducts?.get(i)?.query, null, null, SuggestionModel.GROUP_SEARCH_HISTORY)
                        model.setClearButtonVisible(true)
                        getDataModel()?.add(model)
                    }
                    suggestionAdapter?.setSearchHistory(getDataModel())
                }
            }
            getBinding().rvTrendingSearch.adapter = suggestionAdapter
            historyResponseLoaded = true
        }

        // A non-empty server response wins over local history. Its first nine entries become rows
        // with product photos.
        override fun onSuccess(productsResponse: HistoryProductsSearch) {
            if (historyResponseLoaded) return
            setDataModel(ArrayList())
            if (productsResponse.data.isEmpty()) {
                val searchHistory = AppPreferences.getSearchHistory()
                if (!searchHistory.isEmpty()) {
                    suggestionAdapter?.setSearchHistory(AppPreferences.getSearchHistory())
                } else {
                    getDataModel()?.clear()
                    if (trendingProducts != null) {
                        for (i in 0..Math.min(trendingProducts!!.size - 1, 8)) {
                            val model = SuggestionModel(trendingProducts?.get(i)?.query, trendingProducts?.get(i)?.brand, null, SuggestionModel.GROUP_SEARCH_HISTORY)
                            model.setClearButtonVisible(true)
                            getDataModel()?.add(model)
                        }
                        suggestionAdapter?.setSearchHistory(getDataModel())
                    }
                }
            } else {
                getDataModel()?.clear()
                for (i in 0..Math.min(productsResponse.data.size - 1, 8)) {
                    val model = SuggestionModel(productsResponse.data[i]?.productName, null, null, SuggestionModel.GROUP_SEARCH_HISTORY)
                    model.photoUrl = productsResponse.data[i]?.photoUrl
                    model.setClearButtonVisible(true)
                    getDataModel()?.add(model)
                }
                suggestionAdapter?.setSearchHistory(getDataModel())
            }
            // Re-attaching the adapter makes the list show the history just set.
            getBinding().rvTrendingSearch.adapter = suggestionAdapter
            historyResponseLoaded = true
        }
    }

    /**
     * Central search entry. It drops a request when detached, when it repeats the last key and
     * type, or when it is a suggestion request in mode 2. It records the filters, text and type,
     * then takes one of three routes: suggestions go to searchUniversalSuggestions, mode 1
     * products go to the universal product search, and everything else goes to
     * searchProductAlgolia.
     */
    fun searchQuery(searchKey: String?, page: Int, searchType: Int, brand: String? = null, subCategory: String? = null, brandSubcategoryId: Int = -1) {
        if (context == null) return
        // Example: suggestions for "milk" followed by a product submit of "milk" passes, because
        // the type differs. A second identical product submit stops here.
        if (lastSearchOnAlgolia != null && searchKey == lastSearchOnAlgolia && lastSearchedIndex == searchType) return
        // Shopping-list mode shows products only.
        if (comingFrom == 2 && searchType == RestClientManager.SEARCH_TYPE_SUGGESTIONS) return
        // The filters are overwritten on every call, so a plain call without filters clears any
        // earlier brand or subcategory filter.
        this.brandSearch = brand
        this.subcategorySearch = subCategory
        this.subcategoryBrandId = brandSubcategoryId
        // Suggestion loads hide both store action rows.
        if (searchType == RestClientManager.SEARCH_TYPE_SUGGESTIONS) {
            getBinding().llSearchOtherStores.visibility = View.GONE
            getBinding().llGoToStoreMainPage.visibility = View.GONE
        }
        // Stops a pending typed-text lookup so it cannot replace this request's results.
        timer?.cancel()
        lastSearchedText = searchKey
        lastSearchOnAlgolia = searchKey
        lastSearchedIndex = searchType
        getBinding().llNotFound.visibility = View.GONE
        // Product requests hide the keyboard and force the progress dialog. The result callbacks
        // dismiss it.
        if (searchType == RestClientManager.SEARCH_TYPE_PRODUCTS) {
            AppUtils.hideKeyboard(activity)
            this.serviceHelper.showDialogForcely(context)
        }

        RevampEventFactory.getInstance().searchSubmit(comingFrom == 1, searchKey, searchType == RestClientManager.SEARCH_TYPE_SUGGESTIONS)

        // Suggestion results are handled by the two-group configSuggestions.
        if (searchType == RestClientManager.SEARCH_TYPE_SUGGESTIONS) {
            val comingFromSearch = this.requireArguments().getInt("comingFrom") == 1
            (RestClientManager.getInstance(requireContext()) as RestClientManager)
                .searchUniversalSuggestions(searchKey!!, comingFromSearch, object : AlgoliaCallback {
                    // Every callback returns early once the fragment has lost its activity, so
                    // late responses never touch the view.
                    override fun onFail(error: Any?) {
                        if (activity == null){
                            return
                        }
                        serviceHelper.dismiss()
                    }

                    override fun onSuccess(obj: Any?) {
                        if (activity == null){
                            return
                        }
                        this@SearchFragment.serviceHelper.dismiss()
                        // A null result shows the suggestion empty state, which hides the
                        // not-found panel.
                        val suggestionResponses = obj as AlgoliaSuggestionResultsResponse?
                        if (suggestionResponses == null) {
                            showEmptyDataError(searchType)
                        } else {
                            configSuggestions(suggestionResponses)
                        }
                    }
                })
            return
        }
        // Mode 1 products search across stores and hand off to StoreSearchFragment instead of
        // filling this grid.
        if (this.requireArguments().getInt("comingFrom") == 1) {
            if (searchKey!!.isNotEmpty()) {
                EventTracker.getInstance().universalSearch(searchKey, "Home Screen", false)
            }
            (RestClientManager.getInstance(requireContext()) as RestClientManager)
                .searchUniversalProducts(searchKey, object : AlgoliaCallback {
                    override fun onFail(error: Any?) {
                        if (activity == null){
                            return
                        }
                        // Only an error whose string form is "101" shows the not-found panel; any
                        // other error just closes the progress dialog.
                        if (error.toString() == "101") {
                            showEmptyDataError(searchType)
                        }
                        this@SearchFragment.serviceHelper.dismiss()
                    }

                    // If there are no products and no retailers, the not-found panel is shown.
                    // Otherwise sponsored products are marked, the response is stored in
                    // SessionManager, and StoreSearchFragment is opened for the key.
                    override fun onSuccess(obj: Any?) {
                        if (activity == null){
                            return
                        }
                        resultsLoaded = true
                        val searchResults = obj as AlgoliaUniversalProductsResponse?
                        if (searchResults == null) {
                            serviceHelper.dismiss()
                            showEmptyDataError(searchType)
                            return
                        }
                        if (AppUtils.isEmpty(searchResults.products?.algoliaProductModels) && AppUtils.isEmpty(
                                searchResults.retailers?.algoliaRetailers
                            )) {
                            serviceHelper.dismiss()
                            showEmptyDataError(searchType)
                            return
                        }
                        val productModels = searchResults.products?.algoliaProductModels
                        AppUtils.getSponsoredUniversalProducts(productModels) {
                            searchResults.products?.algoliaProductModels = productModels
                            SessionManager.getInstance().setAlgoliaUniversalProductsResponse(searchResults)
                            // The text is cleared before leaving, so this fragment no longer
                            // carries the query.
                            this@SearchFragment.lastSearchedText = ""
                            this@SearchFragment.replaceFragment(
                                StoreSearchFragment.getInstance(
                                    searchKey
                                )
                            )
                            this@SearchFragment.serviceHelper.dismiss()
                        }
                    }
                })
            return
        }

        // Only a first page without a subcategory filter is reported as a search.
        if (page == 1 && TextUtils.isEmpty(subCategory)) {
            if (searchKey!!.isNotEmpty()) {
                EventTracker.getInstance().universalSearch(searchKey, "Store Screen", false)
            }
        }

        (RestClientManager.getInstance(requireContext()) as RestClientManager)
            .searchProductAlgolia(
                this.requireArguments().getInt("comingFrom") == 1 || this.isSearchingOtherStores,
                this.isFromMultiSearch,
                searchKey!!,
                if (this.requireArguments().getInt("comingFrom") == 1) "0" else "" + DatabaseManager.getSelectedRetailerId(),
                page,
                searchType,
                brandSearch,
                subcategorySearch,
                subcategoryBrandId,
                object : AlgoliaCallback {

                    // An error string equal to "101" leads to the empty state, except for recipe
                    // suggestions, which fail quietly. Any other error only closes the progress
                    // dialog. Both paths end the other-stores mode.
                    override fun onFail(error: Any?) {
                        if (activity == null){
                            return
                        }
                        if (error is String && Regex("101").matches(error.toString())) {
                            if (comingFrom == 3 && searchType == RestClientManager.SEARCH_TYPE_SUGGESTIONS) {
                                searchQuery(
                                    lastSearchedText,
                                    page,
                                    RestClientManager.SEARCH_TYPE_PRODUCTS
                                )
                            } else {
                                this@SearchFragment.serviceHelper.dismiss()
                                if (searchType == RestClientManager.SEARCH_TYPE_SUGGESTIONS_RECIPES) return
                                if (view != null) {
                                    showEmptyDataError(searchType)
                                }
                            }
                        } else {
                            this@SearchFragment.serviceHelper.dismiss()
                        }
                        this@SearchFragment.isSearchingOtherStores = false
                    }

                    override fun onSuccess(obj: Any?) {
                        if (activity == null){
                            return
                        }
                        when (searchType) {
                            RestClientManager.SEARCH_TYPE_SUGGESTIONS -> {
                                BusProvider.getInstance().eventBus.post(ShowFloatingCart(View.GONE))
                                val suggestionResponses = obj as AlgoliaSuggestionResponse

                                this@SearchFragment.configSuggestions(suggestionResponses.suggestions)
                            }
                            // Recipe suggestions are added only when recipes are enabled. Without
                            // server results, a default list built for lastSearchedText is added.
                            RestClientManager.SEARCH_TYPE_SUGGESTIONS_RECIPES -> {
                                BusProvider.getInstance().eventBus.post(ShowFloatingCart(View.GONE))
                                val suggestionResponses = obj as AlgoliaSuggestionResponse?
                                if (ShopperInitializer.initializeShopper().isRecipeEnabled){
                                    if (suggestionResponses != null && suggestionResponses.suggestions != null && suggestionResponses.suggestions.isNotEmpty()) {
                                        suggestionAdapter?.addRecipeSuggestions(suggestionResponses.suggestions)
                                    } else {
                                        suggestionAdapter?.addRecipeSuggestions(suggestionResponses?.getDefaultList(lastSearchedText))
                                    }
                                }
                            }
                            else -> {
                                // A fresh page 1 (not a cross-store search) empties the list,
                                // drops the adapter so renderAdapter builds a new one, and resets
                                // the scroll listener's paging.
                                if (page == 1 && arraySearchProducts != null && !isSearchingOtherStores) {
                                    arraySearchProducts?.clear()
                                    mAdapter = null
                                    scrollListener?.resetState()
                                }

                                val response = obj as AlgoliaProductResponse?
                                queryID = response?.queryID

                                // Cross-store hits are marked with the first products slot config,
                                // copied into algoliaResults and shown in the store picker. The
                                // grid itself is left unchanged.
                                if (this@SearchFragment.isSearchingOtherStores){
                                    val productResponse = response?.productModels
                                    val slots = (SessionManager.getInstance().topSortData.productsSlots[0] as TopSortProductsSlots).slotsOnStoreSearch
                                    AppUtils.getSponsoredProducts(slots, productResponse) {
                                        this@SearchFragment.algoliaResults.clear()
                                        if (response != null && response.algoliaProductModels != null) {
                                            this@SearchFragment.algoliaResults.addAll(response.algoliaProductModels!!)
                                        }
                                        this@SearchFragment.showOtherStores()
                                        this@SearchFragment.isSearchingOtherStores = false
                                        this@SearchFragment.serviceHelper.dismiss()
                                    }
                                } else {

                                    if (response != null) {
                                        // Example: with 3 pages, currentPage 0 gives 1 != 3 and
                                        // more pages are loaded; currentPage 2 gives 3 == 3 and
                                        // paging stops.
                                        isNextPageAvailable = (response.currentPage + 1) != response.numberOfPages
                                    }

                                    Log.d("AlgoliaMismatch", "Pages available: ${response!!.numberOfPages}")
                                    // On the last page of a store search in the original store,
                                    // the go-to-store row is hidden. The other-stores row is
                                    // offered only when SessionManager has no orderId.
                                    val lastPageOfStore = comingFrom == 3 && !isDifferentStoreSelected && !isNextPageAvailable
                                    if (lastPageOfStore) {
                                        getBinding().llGoToStoreMainPage.visibility = View.GONE
                                    }
                                    val showSearchOther = lastPageOfStore && TextUtils.isEmpty(SessionManager.getInstance().orderId)

                                    val productResponse = response.getProductModels(searchKey, false, null)
                                    val slots = (SessionManager.getInstance().topSortData.productsSlots[0] as TopSortProductsSlots).slotsOnStoreSearch
                                    // Banners are fetched only for page 1 of a normal search with
                                    // no orderId. When they are fetched, the banner callback
                                    // closes the progress dialog; otherwise it is closed right
                                    // after the products are configured.
                                    AppUtils.getSponsoredProducts(slots, productResponse) {
                                        var addBanners = true
                                        if (page == 1 && !isFromMultiSearch && TextUtils.isEmpty(SessionManager.getInstance().orderId)) {
                                            if (comingFrom == 5 && !isStopped) activity
                                        } else {
                                            addBanners = false
                                        }
                                        this@SearchFragment.configSearchProduct(page, productResponse, showSearchOther, addBanners)
                                        if (!addBanners) {
                                            serviceHelper.dismiss()
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Inserts product banners and then thin banners into arraySearchProducts before calling back.
     * getThinBanners runs whether this request fails or succeeds, and it invokes the callback, so
     * the callback runs once after both. Without an activity no request is made and the callback
     * is not invoked.
     */
    private fun getBanners(callback: GeneralCallback) {
        activity?.run {
            (RestClientManager.getInstance(this) as RestClientManager)
                .getProductBanners(
                    lastSearchedText!!,
                    object : Callback<TopSortResponse> {
                        override fun onFailure(call: Call<TopSortResponse>, t: Throwable) {
                            Log.d("SearchLogs", "5")
                            getThinBanners(callback)
                        }

                        override fun onResponse(call: Call<TopSortResponse>, response: Response<TopSortResponse>) {
                            if (response.isSuccessful && response.body() != null) {
                                val topSortResponse = response.body()
                                val winnersUrls = ArrayList<String>()
                                val winnerModels = ArrayList<TopSortWinnerModel>()
                                // Keep one winner per asset url; a winner with no asset has no image to show
                                topSortResponse!!.results.forEach { results ->
                                    results.winners.forEach { winnerModel ->
                                        if (!AppUtils.isEmpty(winnerModel.asset) && !winnersUrls.contains((winnerModel.asset[0] as WinnerAssetModel).url)) {
                                            winnersUrls.add((winnerModel.asset[0] as WinnerAssetModel).url ?: "")
                                            winnerModels.add(winnerModel)
                                        }
                                    }
                                }
                                // Winners fill slot positions in order, up to whichever is
                                // smaller: the slot count or the number of winners. Example:
                                // positions [3, 9] and two winners insert at indexes 2 and 8. The
                                // second index counts the first banner, and it is skipped if the
                                // list has fewer than 9 items.
                                for (i in 0 until Math.min(((SessionManager.getInstance().topSortData.productBannerSlots[0] as NormalBannerSlots).bannerPosition.size), winnerModels.size)) {
                                    val winnerModel = winnerModels[i]
                                    // Product banners are tagged bannerType 4; thin banners get 5.
                                    winnerModel.bannerType = 4
                                    val bannerPosition = (SessionManager.getInstance().topSortData.productBannerSlots[0] as NormalBannerSlots).bannerPosition[i] as Int
                                    // Slot positions are 1-based
                                    if (arraySearchProducts != null && arraySearchProducts!!.size >= bannerPosition) {
                                        // A position of 0 inserts at the top.
                                        arraySearchProducts?.add(if (bannerPosition == 0) 0 else (bannerPosition - 1), winnerModel)
                                    }
                                }
                            }
                            getThinBanners(callback)
                        }
                    })
        }
    }

    /**
     * Same insertion as getBanners, but for thin banner slots and winners, followed by the final
     * callback.
     */
    private fun getThinBanners(callback: GeneralCallback) {
        activity?.run {
            (RestClientManager.getInstance(this) as RestClientManager)
                .getThinBanners(
                    lastSearchedText!!,
                    object : Callback<TopSortResponse> {
                        override fun onFailure(call: Call<TopSortResponse>, t: Throwable) {
                            Log.d("SearchLogs", "5")
                            callback.actionCompleted()
                        }

                        override fun onResponse(call: Call<TopSortResponse>, response: Response<TopSortResponse>) {
                            if (response.isSuccessful && response.body() != null) {
                                val topSortResponse = response.body()
                                val winnersUrls = ArrayList<String>()
                                val winnerModels = ArrayList<TopSortWinnerModel>()
                                // Keep one winner per asset url; a winner with no asset has no image to show
                                topSortResponse!!.results.forEach { results ->
                                    results.winners.forEach { winnerModel ->
                                        if (!AppUtils.isEmpty(winnerModel.asset) && !winnersUrls.contains((winnerModel.asset[0] as WinnerAssetModel).url)) {
                                            winnersUrls.add((winnerModel.asset[0] as WinnerAssetModel).url ?: "")
                                            winnerModels.add(winnerModel)
                                        }
                                    }
                                }
                                // Example: positions [5] and three thin winners insert only the
                                // first winner, at index 4.
                                for (i in 0 until Math.min(((SessionManager.getInstance().topSortData.thinBannerSlots[0] as ThinBannerSlots).bannerPosition.size), winnerModels.size)) {
                                    val winnerModel = winnerModels[i]
                                    winnerModel.bannerType = 5
                                    val bannerPosition = (SessionManager.getInstance().topSortData.thinBannerSlots[0] as ThinBannerSlots).bannerPosition[i] as Int
                                    if (arraySearchProducts!!.size >= bannerPosition) {
                                        arraySearchProducts?.add(if (bannerPosition == 0) 0 else (bannerPosition - 1), winnerModel)
                                    }
                                }
                            }
                            callback.actionCompleted()
                        }
                    })
        }
    }

    /**
     * Builds the picker's store list. The hits are grouped by the retailer id of each shop
     * offering them. Then, in SessionManager's serviceRetailers order, each retailer other than
     * the selected one that has a group is kept, and its searchResults are refilled. These
     * Retailer objects are edited in place.
     */
    private fun getStoresFromSearchResults(products: ArrayList<AlgoliaProductModel>): ArrayList<Retailer> {
        val productsByRetailer = HashMap<Int, ArrayList<ProductModel>>()
        for (product in products) {
            for (shop in product.shopModels) {
                val retailerProducts = productsByRetailer[shop.retailerId] ?: ArrayList()
                // getProductModel can yield null for a shop. The retailer's group is still
                // created, so the store is listed even if none of its models were built.
                val productModel = product.getProductModel(lastSearchedText!!, shop.retailerId, true)
                if (productModel != null) {
                    retailerProducts.add(productModel)
                }
                productsByRetailer[shop.retailerId] = retailerProducts
            }
        }
        val retailers = ArrayList<Retailer>()
        for (retailer in SessionManager.getInstance().serviceRetailers) {
            if (retailer.idInt == DatabaseManager.getSelectedRetailerId() || productsByRetailer[retailer.idInt] == null) {
                continue
            }
            retailer.searchResults.clear()
            retailer.searchResults.addAll(productsByRetailer[retailer.idInt]!!)
            retailers.add(retailer)
        }
        return retailers
    }

    /**
     * Collects subcategories from the ProductModel entries in the current list, skipping banners
     * and markers. Names are compared case-insensitively and the first one seen is kept. Example:
     * "Dairy" then "dairy" gives one chip, "Dairy".
     */
    private fun getSubcategories(): ArrayList<ProductCategory> {
        val subcategories = ArrayList<ProductCategory>()
        val addedNames = HashMap<String?, Boolean>()
        arraySearchProducts?.forEach { product ->
            if (product is ProductModel) {
                for (category in product.subCategories) {
                    if (addedNames[category.name?.lowercase(Locale.getDefault())] == null) {
                        subcategories.add(category)
                        addedNames[category.name!!.lowercase(Locale.getDefault())] = true
                    }
                }
            }
        }
        return subcategories
    }

    /**
     * Shows store suggestions, unless the subcategory chips are visible, in which case the product
     * grid stays up. It then chains a recipe suggestion request for the same text; its type
     * differs, so the repeat check lets it through.
     */
    private fun configSuggestions(suggestions: ArrayList<SuggestionModel>) {
        getBinding().rvProducts.visibility = View.GONE
        getBinding().rvTrendingSearch.visibility = View.VISIBLE
        if (getBinding().rvSubCategories.visibility == View.VISIBLE) {
            getBinding().rvTrendingSearch.visibility = View.GONE
            getBinding().rvProducts.visibility = View.VISIBLE
        }
        getBinding().llNotFound.visibility = View.GONE
        suggestionAdapter = TrendingSearchAdapter(activity, lastSearchedText, suggestions, this)
        getBinding().rvTrendingSearch.adapter = suggestionAdapter
        searchQuery(lastSearchedText, 1, RestClientManager.SEARCH_TYPE_SUGGESTIONS_RECIPES)
    }

    /**
     * Handles the universal suggestion response. Group 0 holds product suggestions and, in mode 1,
     * group 1 holds retailer suggestions. With empty text, the list is attached only when the
     * history response arrives.
     */
    private fun configSuggestions(response: AlgoliaSuggestionResultsResponse) {
        getBinding().rvProducts.visibility = View.GONE
        trendingProducts = response.suggestionResponses[0].suggestions
        getBinding().rvTrendingSearch.visibility = View.VISIBLE
        if (getBinding().rvSubCategories != null) {
            if (getBinding().rvSubCategories.visibility == View.VISIBLE) {
                getBinding().rvTrendingSearch.visibility = View.GONE
                getBinding().rvProducts.visibility = View.VISIBLE
            }
        }
        getBinding().llNotFound.visibility = View.GONE
        suggestionAdapter = TrendingSearchAdapter(activity, lastSearchedText, response.suggestionResponses[0].suggestions, this)

        if (comingFrom == 1) {
            // With no text, the first three retailers in SessionManager order are shown as popular
            // stores.
            if (TextUtils.isEmpty(lastSearchedText)) {
                val retailers: ArrayList<SuggestionModel> = java.util.ArrayList()
                for (index in SessionManager.getInstance().retailers.withIndex()) {
                    retailers.add(SuggestionModel(index.value.companyName, null, null, SuggestionModel.GROUP_RETAILER, index.value, SuggestionModel.RETAILER_TYPE_POPULAR, index.value.priority))
                    if (retailers.size == 3) break
                }
                suggestionAdapter?.addRetailerSuggestions(retailers, true, false)
            } else {
                val retailers: ArrayList<SuggestionModel> = response.suggestionResponses[1].suggestions
                suggestionAdapter?.addRetailerSuggestions(retailers, false, true)
            }
        }

        if (TextUtils.isEmpty(lastSearchedText)) {
            callHistoryApi()
        } else {
            // Typed text shows in-product suggestions. The field is rewritten with the same text
            // and the cursor moved to its end.
            suggestionAdapter?.setInProductsSuggestions(response.suggestionResponses[0].suggestions, headerTextStoreTitle!!.isNotEmpty())
            getBinding().rvTrendingSearch.adapter = suggestionAdapter
            searchET?.text = Editable.Factory.getInstance().newEditable(lastSearchedText)
            searchET?.post { searchET?.let { it.setSelection(it.text!!.length) } }
        }
    }

    /**
     * Applies a page of store results. It sets the header and the visibility of panels and rows
     * for the mode, appends the products to the shared list (page 1 clears it first), adds the
     * other-stores marker, and renders. When banners are requested it renders again after they are
     * inserted.
     */
    private fun configSearchProduct(page: Int, products: ArrayList<ProductModel>, showSearchOther: Boolean, addBanners: Boolean) {
        // Shopping-list searches show the searched text as the title.
        if (isFromMultiSearch) {
            getBinding().tvShoppingListTitle.visibility = View.VISIBLE
            this.setTitle(lastSearchedText)
        } else if (comingFrom == 4) {
            // Mode 4 switches to the store header and shows the chips in place of the search bar.
            getBinding().tvShoppingListTitle.visibility = View.GONE
            val builder = Header.Builder().visibility(true)
                .slots(true, true)
                .storeSearchVisibility(true, lastSearchedText.toString())
                .back(true)
                .retailer(true)
                .storeChat(true)
                .animate(true)
            getBinding().searchLayout.visibility = View.GONE
            getBinding().rvSubCategories.visibility = View.VISIBLE
            getBinding().rvTrendingSearch.visibility = View.GONE
            getBinding().clSubParentLayout.background = requireContext().getDrawable(R.drawable.eg_fragment_background)
            if (!isStopped)
                BusProvider.getInstance().eventBus.post(builder.build())
        } else {
            getBinding().tvShoppingListTitle.visibility = View.GONE
        }
        getBinding().rvTrendingSearch.visibility = View.GONE
        getBinding().rvProducts.visibility = View.VISIBLE
        getBinding().llNotFound.visibility = View.GONE
        // The two action rows are kept only in mode 3; every other mode hides them here.
        if (comingFrom == 4) {
            getBinding().llGoToStoreMainPage.visibility = View.GONE
            getBinding().llSearchOtherStores.visibility = View.GONE
        } else if (comingFrom != 3) {
            getBinding().llSearchOtherStores.visibility = View.GONE
            getBinding().llGoToStoreMainPage.visibility = View.GONE
        }
        // The list may already have been cleared in the store callback; clearing it again on page
        // 1 keeps repeated calls from stacking pages.
        if (arraySearchProducts == null) {
            arraySearchProducts = java.util.ArrayList()
        } else if (page == 1) arraySearchProducts?.clear()

        EventLoggerFactory.limitedStockItems(products)
        // Appending to the list the adapter already holds is how later pages reach the grid.
        arraySearchProducts?.addAll(products)
        if (arraySearchProducts?.isNotEmpty()!!) {
            Log.d("AlgoliaMismatch", "Products displayed: ${arraySearchProducts!!.size - bannerAdded}")
            // The Int 3 is the row marker for the other-stores action. It is not added in the
            // single-store flavour.
            if (showSearchOther && ShopperInitializer.initializeShopper().flavour != ShopperInitializer.MarketType.SINGLE_STORE) arraySearchProducts?.add(3)
            BusProvider.getInstance().eventBus.post(ShowFloatingCart(View.VISIBLE))
            // Products render at once through renderAdapter below. When the banners arrive, the
            // callback closes the dialog, clears recycled views and renders again with the banners
            // in place.
            if (addBanners) {
                getBanners(GeneralCallback {
                    if (!isStopped) {
                        Log.d("SearchLogs", "7")
                        serviceHelper.dismiss()
                        getBinding().rvProducts.recycledViewPool?.clear()
                        mAdapter?.notifyDataSetChanged()
                        renderAdapter(page)
                    }
                })
            }
            renderAdapter(page)
        } else {
            // An empty list after appending shows the not-found panel.
            showNoResultFound(View.VISIBLE)
        }
    }

    /**
     * Shows the shared list. A new adapter is created when none exists, for example after a fresh
     * page 1; otherwise recycled views are cleared and the whole list is rebound. On page 1 of a
     * store or mode-4 search without a chip filter, it builds the chips and returns.
     */
    private fun renderAdapter(page: Int) {
        if (isStopped) return
        if (mAdapter == null) {
            mAdapter = SearchAdapter(activity, this, lastSearchedText, arraySearchProducts, isSponsored)
            getBinding().rvProducts.adapter = mAdapter
        } else {
            getBinding().rvProducts.recycledViewPool?.clear()
            mAdapter?.notifyDataSetChanged()
        }
        val builder = Header.Builder()
            .visibility(true)
            .title(true, AppUtils.getStringValue(R.string.eg_shopping_list))
            .back(true)
            .cross(true)
        if (isFromMultiSearch) {
            builder.visibility(true)
                .title(true, AppUtils.getStringValue(R.string.eg_shopping_list))
                .back(true)
                .cross(true)
            BusProvider.getInstance().eventBus.post(builder.build())
        } else {
            builder.logo(true).search(true).title(false, "")
        }
        // The inner check lets only modes 3 and 4 build chips here.
        if (!isFromMultiSearch && !isSubcategorySearch && page == 1) {
            if (comingFrom == 3 || isFromMultiSearch || comingFrom == 4) {
                setSubCategoriesAdapter()
                return
            }
        }
        // A chip-filtered result keeps the chips visible; otherwise their visibility is left as it
        // is.
        getBinding().rvSubCategories.visibility =
            if (isSubcategorySearch) View.VISIBLE else getBinding().rvSubCategories.visibility
    }

    /**
     * Builds the horizontal chip row from the current results and switches to the store header.
     */
    private fun setSubCategoriesAdapter() {
        getBinding().rvSubCategories.visibility = View.VISIBLE
        getBinding().rvSubCategories.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val subcategories = getSubcategories()
        // A chip click forces a rerun by clearing lastSearchOnAlgolia. It runs page 1 with the
        // current brand, the chosen subcategory and brand-subcategory id -1. An empty subcategory
        // clears the filter, and the chips are then rebuilt from the new result.
        getBinding().rvSubCategories.adapter = ProductCategoriesTitleAdapter(activity, subcategories) { subCategory ->
            isSubcategorySearch = !TextUtils.isEmpty(subCategory)
            lastSearchOnAlgolia = null
            searchQuery(lastSearchedText, 1, RestClientManager.SEARCH_TYPE_PRODUCTS, brandSearch, subCategory, -1)
        }
        val builder = Header.Builder().visibility(true)
            .slots(true, true)
            .storeSearchVisibility(true, lastSearchedText.toString())
            .back(true)
            .retailer(true)
            .storeChat(true)
            .animate(true)
        getBinding().searchLayout.visibility = View.GONE
        getBinding().rvSubCategories.visibility = View.VISIBLE
        if (!isStopped)
            BusProvider.getInstance().eventBus.post(builder.build())
        getBinding().clSubParentLayout.background = requireContext().getDrawable(R.drawable.eg_fragment_background)
    }

    override fun getFragmentLayout(): Int =
        R.layout.eg_frag_search

    /**
     * Reruns the argument text as a shopping-list product search.
     */
    override fun updateSlotData() {
        isFromMultiSearch = true
        val str = this.requireArguments().getString("searchText")
        AppUtils.hideKeyboard(activity)
        this.searchQuery(str, 1, RestClientManager.SEARCH_TYPE_PRODUCTS)
    }

    private fun addProduct(view: View) {
        AppUtils.hideKeyboard(activity)
        addItem()
    }

    /**
     * BasketManager.clearItems() is called first. The add ids then add the current item, imgSub
     * removes it, and other ids do nothing more.
     */
    override fun onButtonClick(productImageVIew: Int) {
        BasketManager.clearItems()
        if (productImageVIew == R.id.txtAddCart) {
            addItem()
        } else if (productImageVIew == R.id.imgAdd) {
            addItem()
        } else if (productImageVIew == R.id.llContainer) {
            addItem()
        } else if (productImageVIew == R.id.imgSub) {
            removeItem()
        }
    }

    /**
     * Stores the clicked product before dispatching, because addItem and removeItem read
     * this.item.
     */
    override fun onItemClick(item: ProductModel, view: View) {
        this.item = item
        when (view.id) {
            R.id.txtAddCart, R.id.llContainer, R.id.imgAdd -> {
                this.addProduct(view)
            }

            R.id.imgSub -> {
                removeItem()
            }

            // The alternate-product screen gets a new ProductModel that carries only the id and
            // the name.
            R.id.clItemNotAvail -> {
                val product = ProductModel()
                product.id = this.item!!.id
                product.name = this.item!!.name
                startActivity(AlternateProductActivity.newInstance(requireActivity(), product))
            }

            R.id.btnSearchOtherStores -> {
                this.isSearchingOtherStores = true
                // Cleared so this cross-store request is not dropped as a repeat of the last key
                // and type.
                lastSearchOnAlgolia = null
                this.searchQuery(lastSearchedText, 1, RestClientManager.SEARCH_TYPE_PRODUCTS)
            }
        }
    }

    /**
     * The row index is looked up in the shared list before the basket update, so only that row is
     * rebound. Nothing happens before a result list exists.
     */
    private fun removeItem() {
        if (arraySearchProducts != null) {
            val indexOf = arraySearchProducts!!.indexOf(item as Any?)
            BasketManager.updateItem(item, -1, true, false, true, null,
                !TextUtils.isEmpty(SessionManager.getInstance().orderId), "")

            if (!isStopped) mAdapter?.notifyItemChanged(indexOf)
        }
    }

    private fun addItem() {
        if (arraySearchProducts != null) {
            val indexOf = arraySearchProducts!!.indexOf(item as Any?)
            // The position sent is 1-based and counts banners too. Example: index 4 in the mixed
            // list is reported as position 5.
            AlgoliaEvents.getInstance().addItem(queryID, item!!.id.toString(), indexOf + 1)
            BasketManager.addItem(item, false,
                !TextUtils.isEmpty(SessionManager.getInstance().orderId))

            if (!isStopped) mAdapter?.notifyItemChanged(indexOf)
        }
    }

    override fun onItemClick(item: UserAddress) {}

    /**
     * Otto subscriber, active only between register in onResume and unregister in onPause.
     * Clearing the field runs the watcher, which reloads suggestions; mode 4 only resets the view.
     */
    @b_2
    fun refreshSearch(refreshSearch: RefreshSearch?) {
        if (comingFrom != 4) searchET!!.setText("") else setDefaultView()
    }

    /**
     * Rebinds the row the adapter marked in positionToUpdate.
     */
    @b_2
    fun onCartUpdate(cartUpdate: OnCartUpdate?) {
        if (mAdapter != null && !isStopped) {
            Log.d("SearchLogs", "position: ${mAdapter!!.positionToUpdate}")
            mAdapter?.notifyItemChanged(mAdapter!!.positionToUpdate)
        }
    }

    /**
     * lastSearchedIndex is cleared so the request issued on resume is not dropped as a repeat.
     * Unregistering stops bus events until onResume registers again.
     */
    override fun onPause() {
        super.onPause()
        isStopped = true
        lastSearchedIndex = -1
        BusProvider.getInstance().eventBus.unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Restores the screen for the entry mode. It registers for bus events, posts the header for
     * the mode, reloads suggestions for an argument text, rewrites the field text, clears
     * isStopped and consumes the pending global query.
     */
    override fun onResume() {
        val binding = getBinding()
        // Allows the next history response to fill the list again.
        historyResponseLoaded = false
        EventTracker.getInstance().sendScreen("Search Screen")
        val mHome = activity as Home?
        if (mHome != null) {
            mHome.reloadListener = this
        }
        BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llCategory))
        BusProvider.getInstance().eventBus.register(this)
        // With an orderId in SessionManager, the home nav icons are hidden.
        if (!TextUtils.isEmpty(SessionManager.getInstance().orderId)) {
            BusProvider.getInstance().eventBus.post(
                HomeNavIcons(
                    View.GONE
                )
            )
        }
        if (isFromMultiSearch) {
            binding.indicators.root.visibility = View.VISIBLE
            binding.searchLayoutParent.background = this.requireContext().getDrawable(R.drawable.eg_fragment_top_rounded_background)
            binding.tvShoppingListTitle.visibility = View.VISIBLE
            this.setTitle(this.requireArguments().getString("searchText"))
            BusProvider.getInstance().eventBus.post(
                Header.Builder()
                    .visibility(true)
                    .title(
                        true,
                        AppUtils.getStringValue(R.string.eg_shopping_list)
                    )
                    .back(true)
                    .cross(true)
                    .build()
            )
            binding.searchLayout.visibility = View.GONE
        } else if (comingFrom == 4) {
            binding.indicators.root.visibility = View.GONE
            val builder = Header.Builder()
                .visibility(true)
                .back(true)
                .slots(true, true)
                .storeSearchVisibility(true, lastSearchedText.toString())
                .back(true)
                .retailer(true)
                .storeChat(true)
                .animate(true)
            binding.searchLayout.visibility = View.GONE
            binding.rvSubCategories.visibility = View.VISIBLE
            if (!isStopped)
                BusProvider.getInstance().eventBus.post(builder.build())
        } else {
            binding.indicators.root.visibility = View.GONE
            getBinding().tvShoppingListTitle.visibility = View.GONE
            this.setDefaultView()
        }
        // Modes other than 2 and 4 reload suggestions for a non-empty argument text.
        if (comingFrom != 4 && comingFrom != 2) {
            val str = this.requireArguments().getString("searchText")
            AppUtils.hideKeyboard(activity)
            if (!TextUtils.isEmpty(str)) {
                this.setDefaultView()
                lastSearchedText = this.requireArguments().getString("searchText")
                this.searchQuery(lastSearchedText, 1, RestClientManager.SEARCH_TYPE_SUGGESTIONS)
            }
        }
        // Visible chips keep the store header on return.
        if (binding.rvSubCategories != null) {
            if (binding.rvSubCategories.visibility == View.VISIBLE && comingFrom != 2) {
                val builder = Header.Builder()
                    .visibility(true)
                    .back(true)
                    .slots(true, true)
                    .storeSearchVisibility(true, lastSearchedText.toString())
                    .back(true)
                    .retailer(true)
                    .storeChat(true)
                    .animate(true)
                binding.searchLayout.visibility = View.GONE
                binding.rvSubCategories.visibility = View.VISIBLE
                if (!isStopped)
                    BusProvider.getInstance().eventBus.post(builder.build())
            }
        }
        this.updateCurrentScreen(if (isFromMultiSearch) "Shopping List Screen" else "Search Screen")
        isStopped = false
        // A store search shows its last query again. Other modes show the pending global query,
        // usually "". Setting the text runs the watcher.
        searchET?.setText(if (comingFrom == 3 && !TextUtils.isEmpty(lastSearchedText))
            lastSearchedText else Editable.Factory.getInstance().newEditable(AppConstant.SEARCH_QUERY.toString()))

        // Focusing a non-empty field runs the focus listener, which shows the keyboard and moves
        // the cursor to the end.
        if (!TextUtils.isEmpty(searchET?.text.toString())) {
            searchET?.requestFocus()
        }
        AppConstant.SEARCH_QUERY = ""
        super.onResume()
    }

    /**
     * Lists stores that have hits for the cross-store search, or shows a snackbar when there are
     * none.
     */
    private fun showOtherStores() {
        val retailers = getStoresFromSearchResults(algoliaResults)
        if (retailers.isEmpty()) {
            AppUtils.showCustomSnackBar(
                AppUtils.getStringValue(R.string.eg_no_store_selling),
                R.drawable.eg_ic_information
            )
        } else {
            // Picking a store records the choice, clears the chip filter and the repeat check, and
            // hides the other-stores row before searching there.
            SearchStorePicker(
                activity,
                lastSearchedText,
                retailers
            ) { _, item ->
                isDifferentStoreSelected = true
                isSubcategorySearch = false
                lastSearchOnAlgolia = null
                getBinding().llSearchOtherStores.visibility = View.GONE
                val selectedRetailer = item as Retailer
                // A store that is not saved, when AppPreferences is not in delivery mode, is first
                // checked through DeliveryServiceHelper.checkForCnC with a progress dialog; the
                // result goes to SearchRetailerResponse. Otherwise the search runs at once.
                if (!DatabaseManager.isStoreSaved(selectedRetailer.idInt)
                    && !AppPreferences.isDelivery() && context != null
                ) {
                    serviceHelper.showDialog(requireContext())
                    DeliveryServiceHelper.checkForCnC(
                        requireContext(),
                        selectedRetailer.idInt,
                        0,
                        SearchRetailerResponse(this)
                    )
                } else {
                    startSearchQuery(selectedRetailer)
                }
            }.showPopWin(activity)
        }
    }

    /**
     * Switches the selected retailer, reloads the basket from the server and reruns the product
     * search for the current text in that store. It does nothing without an activity.
     */
    fun startSearchQuery(selectedRetailer: Retailer) {
        if (activity != null) {
            DatabaseManager.resetRetailerId(selectedRetailer.id)
            val mHome = activity as Home?
            mHome!!.getBasketFromServer()
            AppUtils.hideKeyboard(mHome)
            searchQuery(lastSearchedText, 1, RestClientManager.SEARCH_TYPE_PRODUCTS)
        }
    }

    /**
     * Recipe suggestions open the recipe screen, using all available retailer ids in mode 1 and
     * only the selected one otherwise. Retailer suggestions switch store and open its home. Other
     * suggestions fill the field and run a product search with their brand and subcategory
     * filters. Each click is then logged by group.
     */
    override fun onItemClick(suggestionModel: SuggestionModel) {
        isSubcategorySearch = false
        val suggestion = suggestionModel.query

        if (suggestionModel.group == SuggestionModel.GROUP_RECIPE) {
            val retailerIds = java.util.ArrayList<Int>()
            if (this.requireArguments().getInt("comingFrom") == 1) {
                retailerIds.addAll(DatabaseManager.getAvailableRetailerIds())
            } else {
                retailerIds.add(DatabaseManager.getSelectedRetailerId())
            }
            replaceFragment(RecipeBoutiqueFragment.instance(retailerIds, suggestion, this.requireArguments().getInt("comingFrom") == 1))
        } else if (suggestionModel.group == SuggestionModel.GROUP_RETAILER) {
            DatabaseManager.resetRetailerId(suggestionModel.suggestionRetailer.id)
            replaceFragment(HomeStoreFragment.newInstance(null))
        } else {
            // The watcher runs inside setText and sees this tag, so the chosen text is not looked
            // up again; the tag is cleared right after.
            searchET?.tag = "SuggestionClicked"
            if (suggestion.isNotEmpty()) {
                searchET?.setText(suggestion)
            }
            ivCross?.visibility = View.VISIBLE
            searchET?.tag = null
            AppPreferences.saveSearchHistory(suggestion, suggestionModel.photoUrl)
            searchQuery(suggestion, 1, RestClientManager.SEARCH_TYPE_PRODUCTS, suggestionModel.brand, suggestionModel.subcategory, suggestionModel.brandSubcategoryId)
        }
        AppUtils.hideKeyboard(activity)
        // Only history, trending and retailer clicks are tracked; recipe and other groups log
        // nothing.
        if (suggestionModel.group == SuggestionModel.GROUP_SEARCH_HISTORY) {
            EventTracker.getInstance().searchHistoryClicked(suggestionModel.query, "Search History")
        } else if (suggestionModel.group == SuggestionModel.GROUP_TRENDING_SEARCH) {
            EventTracker.getInstance().searchHistoryClicked(suggestionModel.query, "Related Product")
        } else if (suggestionModel.group == SuggestionModel.GROUP_RETAILER) {
            if (suggestionModel.retailerType == SuggestionModel.RETAILER_TYPE_POPULAR) {
                EventTracker.getInstance().storeClicked(suggestionModel.suggestionRetailer, "Popular Store")
            } else {
                EventTracker.getInstance().storeClicked(suggestionModel.suggestionRetailer, "Related Store")
            }
        }
    }

    /**
     * Empty suggestions hide the not-found panel, while empty products show it. Both hide the two
     * lists and stop paging.
     */
    private fun showEmptyDataError(searchType: Int) {
        showNoResultFound(
            if (searchType == RestClientManager.SEARCH_TYPE_SUGGESTIONS) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
        getBinding().rvProducts.visibility = View.GONE
        getBinding().rvTrendingSearch.visibility = View.GONE
        isNextPageAvailable = false
    }

    /**
     * Returns to the empty-text state with popular and history suggestions.
     */
    open fun clearSearch() {
        setDefaultView()
        searchQuery("", 1, RestClientManager.SEARCH_TYPE_SUGGESTIONS)
    }

    /**
     * When returning to an existing result list, it attaches a new adapter over that same list so
     * the grid shows it again.
     */
    override fun onStart() {
        super.onStart()
        if (arraySearchProducts != null) {
            mAdapter = SearchAdapter(
                activity,
                this,
                lastSearchedText,
                arraySearchProducts,
                isSponsored
            )
            getBinding().rvProducts.adapter = mAdapter
            AppUtils.hideKeyBoard(context, searchET)
        }
    }

    /**
     * Shows the search bar with no results. The header title is "Search" plus the store title, or
     * the all-stores title when there is no store title.
     */
    fun setDefaultView() {
        getBinding().searchLayout.visibility = View.VISIBLE
        searchET?.visibility = View.VISIBLE
        // A missing "headerText" argument was turned into the text "null" in onViewCreated.
        if (headerTextStoreTitle == "null") headerTextStoreTitle = ""
        if (headerTextStoreTitle!!.isNotEmpty())
            searchET?.hint = getString(R.string.eg_search_products_hint)
        BusProvider.getInstance().eventBus.post(ShowFloatingCart(View.GONE))
        getBinding().llGoToStoreMainPage.visibility = View.GONE
        val builder = Header.Builder()
            .visibility(true)
            .searchFieldVisibility(false, R.string.eg_search_items_all_stores, "")
            .extraPaddingVisibility(true)
            .back(true)
        val value = if (headerTextStoreTitle!!.isEmpty()) getString(R.string.eg_search_products_stores) else
            "${getString(R.string.eg_search)} $headerTextStoreTitle"
        BusProvider.getInstance().eventBus.post(builder
                .title(
                    true,
                    value
                ).build())
        getBinding().tvShoppingListTitle.visibility = View.GONE
        getBinding().llNotFound.visibility = View.GONE
        getBinding().rvProducts.visibility = View.GONE
        getBinding().rvTrendingSearch.visibility = View.GONE
        getBinding().rvSubCategories.visibility = View.GONE
    }

    /**
     * Shows or hides the not-found panel. When shown, the message is built with the query in the
     * theme's primary colour, and the action button is set up according to the store mode.
     */
    private fun showNoResultFound(show: Int) {
        if (getBinding().llNotFound.context == null) return
        if (show == View.VISIBLE) {
            BusProvider.getInstance().eventBus.post(
                ShowFloatingCart(
                    View.GONE
                )
            )
            getBinding().llNotFound.visibility = show
            // htmlEncode makes characters in the query show as text instead of being parsed as
            // markup.
            val str = getString(R.string.eg_we_couldn_t_find_results) + " <font color='" + Color.parseColor(
                getString(
                    UiUtils.getResIdFromAttribute(requireContext(), R.attr.colorPrimary),
                    requireContext().theme
                )
            ) + "'> \"" + lastSearchedText?.let { TextUtils.htmlEncode(it) } + "\" </font> " + getString(
                R.string.eg_at_our_stores
            )
            // The flags overload of Html.fromHtml exists only from API 24; older devices use
            // HtmlCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                getBinding().llNotFound.findViewById<TextView>(R.id.tvSearchItemName)?.setText(
                    Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY),
                    TextView.BufferType.SPANNABLE
                )
            } else {
                getBinding().llNotFound.findViewById<TextView>(R.id.tvSearchItemName)?.setText(
                    HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY),
                    TextView.BufferType.SPANNABLE
                )
            }
            // Searches already spanning stores use the wording for all stores.
            val isLimitedStore = isDifferentStoreSelected || comingFrom == 1 || isSearchingOtherStores
            getBinding().llNotFound.findViewById<TextView>(R.id.tvAtOutStores)?.setText(
                if (!isLimitedStore) R.string.eg_at_this_store else R.string.eg_at_our_stores
            )
            getBinding().llNotFound.findViewById<TextView>(R.id.tvTryOtherSpelling)?.setText(
                if (isLimitedStore) R.string.eg_try_different_spelling else R.string.eg_try_different_or_search
            )
            // Inside this branch isLimitedStore is false, so the button reads as search other
            // stores and clicking it triggers btnSearchOtherStores's listener.
            if (TextUtils.isEmpty(SessionManager.getInstance().orderId) && !isLimitedStore && ShopperInitializer.initializeShopper().flavour != ShopperInitializer.MarketType.SINGLE_STORE) {
                getBinding().llSearchOtherStores.visibility = View.GONE
                getBinding().llNotFound.findViewById<TextView>(R.id.btnReturnToHome)?.visibility =
                    View.VISIBLE
                getBinding().llNotFound.findViewById<TextView>(R.id.btnReturnToHome)?.setText(
                    if (isLimitedStore) R.string.eg_return_to_home else R.string.eg_search_other_stores
                )
                getBinding().llNotFound.findViewById<TextView>(R.id.btnReturnToHome)
                    ?.setOnClickListener { _ ->
                        if (isLimitedStore) {
                            if (comingFrom == 1) {
                                requireActivity().onBackPressed()
                            } else {
                                startActivity(HomePageActivity.newInstance(requireActivity()).apply {
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                })
                            }
                        } else {
                            getBinding().btnSearchOtherStores.performClick()
                        }
                    }
            } else {
                getBinding().llNotFound.findViewById<TextView>(R.id.btnReturnToHome)?.visibility =
                    View.GONE
            }
        } else {
            // Hiding the panel brings back the floating cart.
            BusProvider.getInstance().eventBus.post(
                ShowFloatingCart(
                    View.VISIBLE
                )
            )
            getBinding().llNotFound.visibility = View.GONE
        }
    }

    fun getDataModel(): ArrayList<SuggestionModel> {
        return dataModel
    }

    fun setDataModel(dataModel: ArrayList<SuggestionModel>) {
        this.dataModel = dataModel
    }

    fun getComingFrom(): Int {
        return comingFrom
    }

    /**
     * Capitalises the first letter and lowercases the rest. Example: "MILK bread" becomes "Milk
     * bread". Empty or null titles pass through unchanged.
     */
    private fun setTitle(title: String?) {
        val shoppingListTitle = if (!TextUtils.isEmpty(title)) title?.substring(0, 1)
            ?.uppercase(Locale.getDefault())
            .plus(title?.substring(1)?.lowercase(Locale.getDefault())) else title
        getBinding().tvShoppingListTitle.text = shoppingListTitle
    }

    companion object {
        private var savedSearchKey = ""

        /**
         * An empty or null text is left out, so getString("searchText") later returns null. The
         * headerText argument is missing as well.
         */
        fun getInstance(searchText: String?, comingFrom: Int): SearchFragment {
            val fragment = SearchFragment()
            val bundle = Bundle()
            if (!TextUtils.isEmpty(searchText)) {
                bundle.putString("searchText", searchText)
            }
            bundle.putInt("comingFrom", comingFrom)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Same as above, plus a store title. A null headerText still ends up as "" after the
         * "null" handling in setDefaultView.
         */
        fun getInstance(searchText: String?, comingFrom: Int, headerText: String?): SearchFragment {
            val fragment = SearchFragment()
            val bundle = Bundle()
            if (!TextUtils.isEmpty(searchText)) {
                bundle.putString("searchText", searchText)
            }
            bundle.putInt("comingFrom", comingFrom)
            bundle.putString("headerText", headerText)
            fragment.arguments = bundle
            return fragment
        }
    }

}
