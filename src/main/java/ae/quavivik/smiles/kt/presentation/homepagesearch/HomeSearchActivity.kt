/*
 * Runs a search screen that shows offer categories, trending searches and up to five recent
 * searches until the user types, then switches to a tabbed pager of search fragments that receive
 * the typed keyword. On creation, initUI wires the toolbar and text listener, fills the recent
 * list from shared preferences, subscribes to the category and recommended-search LiveData, starts
 * both requests and builds the tabs; each ResultData observer shows or hides the progress dialog,
 * error dialog or matching list. Category, trending and travel-partner targets go through
 * DeepLinkHelper or a location-access screen. The DeepLinkInterface callbacks pass deep-link work
 * to the view model and show its results through the matching observers.
 */
package ae.quavivik.smiles.kt.presentation.homepagesearch

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.GetOffersCategoryResponse
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.OfferCategory
import ae.quavivik.smiles.core.models.search.recommendedsearch.GetRecommendedSearchResponse
import ae.quavivik.smiles.core.models.search.recommendedsearch.RecommendedSearchDto
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlResponse
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.databinding.ActivityHomeSearchBinding
import ae.quavivik.smiles.ixtatro.IxtaTroHelper
import ae.quavivik.smiles.foodorder.FoodOrderModuleInitializer
import ae.quavivik.smiles.home.NonEtisalatOffersActivity
import ae.quavivik.smiles.invitefriends.InviteFriendsActivity
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.homepagesearch.adapter.FoodSearchTabAdapter
import ae.quavivik.smiles.kt.presentation.homepagesearch.adapter.OfferCategorySearchAdapter
import ae.quavivik.smiles.kt.presentation.homepagesearch.adapter.RecentSearchAdapter
import ae.quavivik.smiles.kt.presentation.homepagesearch.adapter.TrendingSearchAdapter
import ae.quavivik.smiles.kt.presentation.homepagesearch.fragments.FoodSearchFragment
import ae.quavivik.smiles.kt.presentation.homepagesearch.fragments.SearchGroceriesFragment
import ae.quavivik.smiles.kt.presentation.homepagesearch.fragments.SearchOffersFragment
import ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel.HomeSearchViewModel
import ae.quavivik.smiles.kt.utility.gone
import ae.quavivik.smiles.kt.utility.onTextChanged
import ae.quavivik.smiles.kt.utility.visible
import ae.quavivik.smiles.livechat.LiveChatActivity
import ae.quavivik.smiles.livechat.LiveChatWebViewActivity
import ae.quavivik.smiles.network.model.ResultData

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import org.apache.commons.lang3.StringUtils

@AndroidEntryPoint
class HomeSearchActivity : Hilt_HomeSearchActivity(), DeepLinkInterface {

    /**
     * Shared by every list adapter created below, so all item layouts bind through the same
     * component bound to this activity.
     */
    private val dataBindingComponent = MyDataBindingComponent(this)
    private lateinit var binding: ActivityHomeSearchBinding
    private val homeSearchViewModel: HomeSearchViewModel by viewModels()

    /**
     * Tab pages, in the same order as the tab titles; stays null until loadTabs runs, and
     * startSearch picks from it by the pager's current index.
     */
    private var fragments: List<Fragment>? = null
    private var offerCategorySearchAdapter: OfferCategorySearchAdapter? = null
    private var recentSearchAdapter: RecentSearchAdapter? = null
    private var foodSearchTabAdapter: FoodSearchTabAdapter? = null
    private var trendingSearchAdapter: TrendingSearchAdapter? = null
    /**
     * Last copy read from shared preferences; both setRecentSearchesAdapter and
     * addRecentSearchItem reload it before changing it, so the stored list stays the source of
     * truth.
     */
    private var recentSearchList: ArrayList<RecommendedSearchDto>? = null
    /**
     * Set by addRecentSearchItem and cleared in onResume, so the recent list is rebuilt only once
     * after a search adds an item, not on every resume.
     */
    private var isRecentUpdated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        screenName = "home_search_screen"
        super.onCreate(savedInstanceState)
        binding = ActivityHomeSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
        logEvents("search_screen")
    }

    /**
     * Observers are attached before the two requests start, so the Loading state each request
     * emits reaches this activity.
     */
    private fun getDataAndSubscribeEvents() {
        homeSearchViewModel.getOffersCategoryLiveData.observe(this, getOffersCategoryObserver)
        homeSearchViewModel.getRecommendedSearchCategoryLiveData
            .observe(this, getRecommendedSearchObserver)
        homeSearchViewModel.getRecommendedSearch()
        homeSearchViewModel.getOfferCategories()
    }

    /**
     * Order matters: the recent list and observers are set up before loadTabs, and loadTabs must
     * run before any keyword can reach startSearch, which reads the fragments list it fills.
     */
    private fun initUI() {
        setSupportActionBar(binding.toolbar)
        binding.toolbarTitle.setText(R.string.search)
        binding.toolbar.navigationIcon =
            AppCompatResources.getDrawable(this, R.drawable.ic_new_arrow)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Three or more characters start a search in the current tab; a shorter or cleared field
        // switches the screen back to the category, trending and recent lists.
        binding.editTextSearch.onTextChanged {
            if (it.length > 2) {
                startSearch(false, it)
            } else {
                updateInputState(true)
            }
        }
        setRecentSearchesAdapter()
        setClickListener()
        getDataAndSubscribeEvents()
        loadTabs()

        // The extra keyword is written into the field after a 300 ms delay instead of being
        // searched directly, so the search goes through the text listener above once the screen
        // has been laid out.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val keyword = intent.getStringExtra("OFFER_SEARCH_KEYWORD")
            if (keyword != null) {
                binding.editTextSearch.setText(keyword)
            }
        }, 300)

        // Retailers are prefetched only when a location id is stored; an empty id skips the call.
        if (SharedPreferencesManager.getInstance().locationId.isNotEmpty()) {
            IxtaTroHelper.preFetchRetailers(this)
        }
    }

    private fun logEvents(tag: String, bundle: Bundle = bundleOf()) {
        logEvent(tag, bundle)
    }

    /**
     * Returns early once the adapter exists, so the page callback and tab mediator are never
     * attached twice.
     */
    private fun loadTabs() {
        if (foodSearchTabAdapter != null) return
        // Titles and fragments are built as two parallel lists; they must keep the same length and
        // order, since the tab mediator indexes tabs by position and startSearch indexes fragments
        // by pager position.
        var tabs: List<String> = listOf(
            getString(R.string.vouchers),
            getString(R.string.order_food)
        )
        fragments = listOf(
            SearchOffersFragment.newInstance(),
            FoodSearchFragment.newInstance()
        )
        // The grocery tab is added only when a location id is stored and the user has not chosen
        // guest mode; otherwise the pager has two pages.
        if (SharedPreferencesManager.getInstance().locationId.isNotEmpty() &&
            !SharedPreferencesManager.getInstance().isUserSelectedGuestMode
        ) {
            tabs =
                listOf(
                    getString(R.string.vouchers),
                    getString(R.string.order_food),
                    getString(R.string.order_grocery)
                )
            fragments = listOf(
                SearchOffersFragment.newInstance(),
                FoodSearchFragment.newInstance(),
                SearchGroceriesFragment.newInstance()
            )
        }
        fragments?.let { listOfFragments ->
            binding.tabViewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                // Switching tabs reruns the field's current text in the newly shown fragment,
                // flagged as a page switch; an empty field stops inside startSearch.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    startSearch(true, binding.editTextSearch.text.toString())
                }
            })
            foodSearchTabAdapter = FoodSearchTabAdapter(this, listOfFragments)
            binding.tabViewPager.adapter = foodSearchTabAdapter
            // A limit equal to the page count keeps every tab alive beside the current one, so a
            // fragment reached by swiping is already added when startSearch checks isAdded.
            binding.tabViewPager.offscreenPageLimit = tabs.size
            TabLayoutMediator(
                binding.filtersTabs,
                binding.tabViewPager
            ) { tab, position -> tab?.text = tabs[position] }.attach()
        }
    }

    private fun setClickListener() {
        // Clearing empties the stored list and rebuilds the section, which takes the empty branch
        // and hides the header, clear button and list.
        binding.textViewClearRecentSearches.setOnClickListener {
            SharedPreferencesManager.getInstance().clearRecentSearchItems()
            setRecentSearchesAdapter()
        }
    }

    private fun setRecentSearchesAdapter() {
        // Reads the stored list, trims it to five entries, writes the trimmed list back and then
        // shows it.
        recentSearchList = SharedPreferencesManager.getInstance().recentSearchItems
        recentSearchList?.let {
            if (it.isEmpty()) {
                gone(binding.textViewRecentSearches)
                gone(binding.textViewClearRecentSearches)
                gone(binding.recyclerViewRecentSearches)
                // Submitting the empty list clears rows left over in an adapter that was created
                // earlier, such as right after the clear button is tapped.
                recentSearchAdapter?.submitList(it)
            } else {
                // Keeps only the first five items and saves them back; for example, seven stored
                // items give subList(5, 7), so the last two are removed and five remain.
                if (it.size > 5) {
                    val diff = it.subList(5, it.size)
                    it.removeAll(diff.toSet())
                    SharedPreferencesManager.getInstance().setRecentSearchItems(recentSearchList)
                }

                // The adapter is created once and reused; tapping a recent item puts its keyword
                // in the search field, so the text listener decides whether it is searched.
                if (recentSearchAdapter == null) {
                    recentSearchAdapter = RecentSearchAdapter(dataBindingComponent) { recentSearch ->
                        binding.editTextSearch.setText(recentSearch.searchKeyWord)
                    }
                    binding.recyclerViewRecentSearches.adapter = recentSearchAdapter
                }
                recentSearchAdapter?.submitList(it)
                // The section is shown only while the field holds fewer than two characters, so
                // refreshing the list during a search does not cover the result tabs.
                if (binding.editTextSearch.text.toString().length < 2) {
                    visible(binding.textViewRecentSearches)
                    visible(binding.textViewClearRecentSearches)
                    visible(binding.recyclerViewRecentSearches)
                }
            }
        }
    }

    /**
     * Forwards the keyword to whichever tab is showing; isPageSwitched tells the fragment whether
     * the call came from a tab change or from typing.
     */
    private fun startSearch(isPageSwitched: Boolean, keyword: String) {
        // The event is logged before the empty check, so even an empty keyword produces a log
        // event.
        logEvents("search__$keyword")
        if (TextUtils.isEmpty(keyword)) return
        val currentFragment =
            fragments?.get(
                binding.tabViewPager.currentItem
            )
        // A fragment that is detached or not yet added is skipped and the keyword is dropped for
        // that tab.
        if (
            currentFragment != null &&
            !currentFragment.isDetached && currentFragment.isAdded
        ) {
            // Only the three known fragment types are handled; any other page type ignores the
            // keyword.
            when (currentFragment) {
                is FoodSearchFragment -> currentFragment.startSearch(isPageSwitched, keyword)
                is SearchOffersFragment -> currentFragment.startSearch(isPageSwitched, keyword)
                is SearchGroceriesFragment -> currentFragment.startSearch(isPageSwitched, keyword)
            }
        }
    }

    /**
     * Handles the category request: Loading shows the progress dialog and each later state hides
     * it. A non-null response shows or hides the category list, a null body or Exception shows the
     * generic error, Failed shows the server message and Logout logs the user out.
     */
    private val getOffersCategoryObserver =
        Observer<ResultData<GetOffersCategoryResponse>> {
            when (it) {
                is ResultData.Loading -> {
                    showProgressDialog()
                }

                is ResultData.Success -> {
                    hideProgressDialog()
                    val offerCategories = it.data
                    if (offerCategories != null) {
                        if (offerCategories.offerCategories.isNullOrEmpty()) {
                            gone(binding.recyclerViewCategory)
                        } else {
                            // The category adapter is kept across emissions, and updateInputState
                            // uses its existence to decide whether the category list may be shown
                            // again.
                            if (offerCategorySearchAdapter == null) {
                                offerCategorySearchAdapter = OfferCategorySearchAdapter(
                                    dataBindingComponent
                                ) { offerCategory ->
                                    onCategoryClicked(offerCategory)
                                }
                            }
                            binding.recyclerViewCategory.adapter =
                                offerCategorySearchAdapter
                            offerCategorySearchAdapter?.submitList(offerCategories.offerCategories)
                            visible(binding.recyclerViewCategory)
                        }
                    } else {
                        showErrorDialog(genericErrorMessage)
                    }
                }

                is ResultData.Logout -> {
                    hideProgressDialog()
                    logout()
                }

                is ResultData.Failed -> {
                    hideProgressDialog()
                    showErrorDialog(it.message)
                }

                is ResultData.Exception -> {
                    hideProgressDialog()
                    showErrorDialog(genericErrorMessage)
                }
            }
        }

    /**
     * Registered as a property initializer so it is created before the activity starts, as the
     * Activity Result API requires; the result callback only reads the result code and does
     * nothing else with it.
     */
    private val locationAccessLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it.resultCode }

    /**
     * Public entry for a category tap; categories with a null or empty redirection URL do nothing.
     */
    fun onCategoryClicked(offerCategory: OfferCategory) {
        if (!offerCategory.categoryRedirectionUrl.isNullOrEmpty()) {
            // Since && binds tighter than ||, each URL is paired only with its own feature key; a
            // case-insensitive match whose feature is reported non-eligible opens the non-Etisalat
            // offers screen with the category name as its title.
            if (offerCategory.categoryRedirectionUrl.equals(
                    "smiles://category/8",
                    true
                ) && SharedPreferencesManager.getInstance()
                    .checkNonEligibleFeatures("customized_etisalat_offers") ||
                offerCategory.categoryRedirectionUrl.equals(
                    "smiles://orderfood",
                    true
                ) && SharedPreferencesManager.getInstance()
                    .checkNonEligibleFeatures("food_platform") ||
                offerCategory.categoryRedirectionUrl.equals(
                    "smiles://ixtatro",
                    true
                ) && SharedPreferencesManager.getInstance()
                    .checkNonEligibleFeatures("ixtatro_platform")
            ) {
                val intent = Intent(
                    this,
                    NonEtisalatOffersActivity::class.java
                )
                intent.putExtra("TITLE_KEY", offerCategory.categoryName)
                startActivity(intent)
            } else {
                offerCategory.categoryRedirectionUrl?.let {
                    // When the URL is for a location-dependent platform and isLocationSet is true,
                    // the location-access screen from the food-order module opens; otherwise the
                    // URL is handed to the deep-link handler with this activity as context and
                    // callback target.
                    if (DeepLinkHelper.isLocationDependentPlatform(it) &&
                        homeSearchViewModel.isLocationSet
                    ) {
                        locationAccessLauncher.launch(
                            FoodOrderModuleInitializer.instance
                                .initializerInterface?.getLocationAccessActivity(this)
                        )
                    } else {
                        DeepLinkHelper.handleURLSchema(
                            it,
                            this,
                            this,
                            false,
                            personalizationSource
                        )
                    }
                }
            }
        }
    }

    /**
     * Handles the trending request like the category one, but a new trending adapter is built on
     * every successful emission, and the response's searchTitle becomes the section heading.
     */
    private val getRecommendedSearchObserver =
        Observer<ResultData<GetRecommendedSearchResponse>> {
            when (it) {
                is ResultData.Loading -> {
                    showProgressDialog()
                }

                is ResultData.Success -> {
                    hideProgressDialog()
                    val recommendedSearch = it.data
                    if (recommendedSearch != null) {
                        if (recommendedSearch.recommendedSearchDto.isNullOrEmpty()) {
                            gone(binding.recyclerViewTrending)
                            gone(binding.textViewTrending)
                        } else {
                            trendingSearchAdapter = TrendingSearchAdapter(
                                dataBindingComponent
                            ) { trendingSearch ->
                                onTrendingSearchClick(trendingSearch)
                            }
                            binding.textViewTrending.text = recommendedSearch.searchTitle
                            binding.recyclerViewTrending.adapter = trendingSearchAdapter
                            trendingSearchAdapter?.submitList(recommendedSearch.recommendedSearchDto)
                            visible(binding.textViewTrending)
                            visible(binding.recyclerViewTrending)
                        }
                    } else {
                        showErrorDialog(genericErrorMessage)
                    }
                }

                is ResultData.Logout -> {
                    hideProgressDialog()
                    logout()
                }

                is ResultData.Failed -> {
                    hideProgressDialog()
                    showErrorDialog(it.message)
                }

                is ResultData.Exception -> {
                    hideProgressDialog()
                    showErrorDialog(genericErrorMessage)
                }
            }
        }

    /**
     * Public, so callers outside this class can record a searched item; it reads the stored list,
     * moves the item to the front, caps the list at five and saves it.
     */
    fun addRecentSearchItem(recommendedSearchDto: RecommendedSearchDto) {
        recentSearchList = SharedPreferencesManager.getInstance().recentSearchItems
        recentSearchList?.let { recentItems ->
            if (recentItems.contains(recommendedSearchDto))
                recentItems.remove(recommendedSearchDto)
            else if (recentItems.size >= 5) {
                val diff = recentItems.subList(4, recentItems.size)
                recentItems.removeAll(diff.toSet())
            }
            recentItems.add(0, recommendedSearchDto)
            SharedPreferencesManager.getInstance().setRecentSearchItems(recentSearchList)
            // The visible list is not rebuilt here; the flag makes onResume rebuild it when the
            // screen returns to the foreground.
            isRecentUpdated = true
        }
    }

    /**
     * Follows the same route as a category deep link; a null redirection URL is checked as an
     * empty string and then opens nothing in the else branch.
     */
    fun onTrendingSearchClick(recommendedSearchDto: RecommendedSearchDto) {
        if (DeepLinkHelper.isLocationDependentPlatform(
                recommendedSearchDto.redirectionUrl ?: ""
            ) &&
            homeSearchViewModel.isLocationSet
        ) {
            locationAccessLauncher.launch(
                FoodOrderModuleInitializer.instance
                    .initializerInterface?.getLocationAccessActivity(this)
            )
        } else {
            recommendedSearchDto.redirectionUrl?.let {
                DeepLinkHelper.handleURLSchema(
                    it,
                    this,
                    this,
                    false,
                    personalizationSource
                )
            }
        }
    }

    /**
     * Handles the travel partner URL request; a null ResultData is ignored, a response with a null
     * or empty URL opens the invite-friends screen, and a URL goes to location access or the
     * deep-link handler as in onCategoryClicked.
     */
    private val getTravelPartnerUrlObserver =
        Observer<ResultData<GetTravelPartnerUrlResponse?>?> {
            when (it) {
                null -> {}
                is ResultData.Loading -> {
                    showProgressDialog()
                }

                is ResultData.Success -> {
                    hideProgressDialog()
                    val travelPartnerUrl = it.data
                    if (travelPartnerUrl != null) {
                        if (travelPartnerUrl.url.isNullOrEmpty()) {
                            val intent = Intent(
                                this,
                                InviteFriendsActivity::class.java
                            )
                            startActivity(intent)
                        } else {
                            travelPartnerUrl.url?.let { url ->
                                if (DeepLinkHelper.isLocationDependentPlatform(url) &&
                                    homeSearchViewModel.isLocationSet
                                ) {
                                    locationAccessLauncher.launch(
                                        FoodOrderModuleInitializer.instance
                                            .initializerInterface?.getLocationAccessActivity(
                                                this
                                            )
                                    )
                                } else {
                                    DeepLinkHelper.handleURLSchema(
                                        url,
                                        this,
                                        this,
                                        false,
                                        personalizationSource
                                    )
                                }
                            }
                        }
                    } else {
                        showErrorDialog(genericErrorMessage)
                    }
                }

                is ResultData.Logout -> {
                    hideProgressDialog()
                    logout()
                }

                is ResultData.Failed -> {
                    hideProgressDialog()
                    showErrorDialog(it.message)
                }

                is ResultData.Exception -> {
                    hideProgressDialog()
                    showErrorDialog(genericErrorMessage)
                }
            }
        }

    /**
     * Handles the live chat request; a null ResultData is ignored, an empty chatbot URL opens the
     * native chat screen, and otherwise the web-view chat opens with the whole response as an
     * extra.
     */
    private val liveChatObserver =
        Observer<ResultData<LiveChatResponse?>?> {
            when (it) {
                null -> {}
                is ResultData.Loading -> {
                    showProgressDialog()
                }

                is ResultData.Success -> {
                    hideProgressDialog()
                    it.data?.let { liveChatOutput ->
                        if (liveChatOutput.chatbotUrl.isNullOrEmpty()) {
                            openLiveChatActivity()
                        } else {
                            val liveChatWebViewIntent =
                                Intent(this, LiveChatWebViewActivity::class.java)
                            liveChatWebViewIntent.putExtra("LIVE_CHAT_OUTPUT_KEY", liveChatOutput)
                            startActivity(liveChatWebViewIntent)
                        }
                    } ?: run { showErrorDialog(genericErrorMessage) }
                }

                is ResultData.Logout -> {
                    hideProgressDialog()
                    logout()
                }

                is ResultData.Failed -> {
                    hideProgressDialog()
                    showErrorDialog(it.message)
                }

                is ResultData.Exception -> {
                    hideProgressDialog()
                    showErrorDialog(genericErrorMessage)
                }
            }
        }

    private fun openLiveChatActivity() {
        startActivity(Intent(this, LiveChatActivity::class.java))
    }

    /**
     * Rebuilds the recent list only when addRecentSearchItem changed it, then clears the flag so
     * the next resume skips the rebuild.
     */
    override fun onResume() {
        super.onResume()
        if (isRecentUpdated) {
            setRecentSearchesAdapter()
            isRecentUpdated = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the result to every tab fragment
        fragments?.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Each call observes a new LiveData from the view model with the shared live chat observer, so
     * every request gets its own observation tied to this activity's lifecycle.
     */
    override fun getLiveChatDetails(chatbotType: String) {
        homeSearchViewModel.getLiveChatDetails(chatbotType).observe(this, liveChatObserver)
    }

    /**
     * Passes every argument through to IxtaTroHelper without change.
     */
    override fun initIxtaTro(
        context: Context?,
        deepLinkInterface: DeepLinkInterface?,
        showSwitchDialog: Boolean,
        additionalInfoValue: String?,
        ixtaTroDeepLink: String?,
        deepLink: String?,
        source: String?,
        isSingleStore: Boolean
    ) {
        IxtaTroHelper.initIxtaTro(
            context,
            deepLinkInterface,
            showSwitchDialog,
            additionalInfoValue,
            ixtaTroDeepLink,
            deepLink,
            source,
            isSingleStore
        )
    }

    /**
     * Starts the URL request for the given type; the response is handled by
     * getTravelPartnerUrlObserver.
     */
    override fun getTravelPartnerUrl(urlType: Int) {
        homeSearchViewModel.getTravelPartnerUrl(urlType).observe(this, getTravelPartnerUrlObserver)
    }

    override fun verifyUserEmail(accountNumber: String, token: String) {
    }

    /**
     * The view model supplies both the request LiveData and the observer that handles its results,
     * so this activity does not handle that response itself.
     */
    override fun registerIxtaTroPersonalizationEvent(
        registerPersonalizationEventRequest: RegisterPersonalizationEventRequest
    ) {
        homeSearchViewModel.registerPersonalizationEvent(registerPersonalizationEventRequest).observe(
            this,
            homeSearchViewModel.registerPersonalizationEventObserver
        )
    }

    /**
     * Starts the CBD details request; the response is handled by userCbdDetailsObserver.
     */
    override fun getUserCBDDetails() {
        homeSearchViewModel.getUserCbdDetails().observe(
            this,
            userCbdDetailsObserver
        )
    }

    /**
     * Handles the CBD details request; a non-empty redirection URL (StringUtils.isEmpty is true
     * for null and "") opens as a web page, otherwise the CBD screen opens, and a null body shows
     * the generic error.
     */
    private val userCbdDetailsObserver =
        Observer<ResultData<UserCBDDetailsResponse?>?> {
            when (it) {
                null -> {}
                is ResultData.Loading -> {
                    showProgressDialog()
                }

                is ResultData.Success -> {
                    hideProgressDialog()

                    val userCBDDetails = it.data

                    userCBDDetails?.let { userCBDDetailsResponse ->
                        if (!StringUtils.isEmpty(userCBDDetailsResponse.cbdRedirectionUrl)) {

                            DeepLinkHelper.openWebPage(
                                this,
                                userCBDDetailsResponse.cbdRedirectionUrl
                            )
                        } else {
                            DeepLinkHelper.openCBDActivity(
                                this,
                                personalizationSource
                            )
                        }
                    } ?: run { showErrorDialog(genericErrorMessage) }
                }

                is ResultData.Logout -> {
                    hideProgressDialog()
                    logout()
                }

                is ResultData.Failed -> {
                    hideProgressDialog()
                    showErrorDialog(it.message)
                }

                is ResultData.Exception -> {
                    hideProgressDialog()
                    showErrorDialog(genericErrorMessage)
                }
            }
        }

    /**
     * Switches between the pre-input screen (true) and the result tabs (false); the text listener
     * calls it with true for inputs shorter than three characters.
     */
    internal fun updateInputState(showPreInput: Boolean) {
        if (showPreInput) {
            // The category list comes back only if an adapter exists, meaning a non-empty category
            // response has already arrived.
            if (offerCategorySearchAdapter != null)
                visible(binding.recyclerViewCategory)
            visible(binding.textViewTrending)
            visible(binding.recyclerViewTrending)
            gone(binding.groupTabs)
            // Recent-search visibility is decided from shared preferences at call time rather than
            // from the cached recentSearchList.
            val recentSearchItems = SharedPreferencesManager.getInstance().recentSearchItems
            if (recentSearchItems != null && !recentSearchItems.isEmpty()) {
                visible(binding.textViewRecentSearches)
                visible(binding.textViewClearRecentSearches)
                visible(binding.recyclerViewRecentSearches)
            } else {
                gone(binding.textViewRecentSearches)
                gone(binding.textViewClearRecentSearches)
                gone(binding.recyclerViewRecentSearches)
            }
        } else {
            visible(binding.groupTabs)
            gone(binding.recyclerViewCategory)
            gone(binding.textViewTrending)
            gone(binding.recyclerViewTrending)
            gone(binding.textViewRecentSearches)
            gone(binding.textViewClearRecentSearches)
            gone(binding.recyclerViewRecentSearches)
        }
    }

    /**
     * Tells a caller whether a keyword still matches the field's current text, ignoring case; a
     * null keyword always gives false.
     */
    fun showResult(keyword: String?): Boolean {
        keyword?.let {
            return binding.editTextSearch.text.toString().equals(it, true)
        }
        return false
    }

    /**
     * Routes DeepLinkInterface logging requests to the view model, separately from the activity's
     * own logEvents helper.
     */
    override fun logFirebaseEvent(eventName: String, bundle: Bundle) {
        homeSearchViewModel.logEvent(eventName, bundle)
    }

    companion object
}
