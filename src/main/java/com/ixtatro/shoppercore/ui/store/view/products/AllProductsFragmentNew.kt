/*
 * Shows a scrolling list of products for one of four sources, chosen by which key the arguments
 * carry: a brand, a category's sub-categories, a screen or a campaign. Loading starts when
 * updateSlotData runs getBundle, which reads the arguments, sets one mode flag and requests the
 * first page; getData later sends each further page to the fetch for that mode. Results go through
 * setProductsAdapter (a flat two-column grid) or setBrandsAdapter (products grouped by brand).
 * Both rebuild or refresh the RecyclerView adapter and swap in a single endless-scroll listener
 * that calls getData for the next page. The lists, paging flags and isPausing are shared across
 * these steps, and from onResume to onPause the fragment is registered on the Otto bus to refresh
 * rows when the cart changes.
 */
package com.ixtatro.shoppercore.ui.store.view.products

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ixtatro.shoppercore.DeepLinkData
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.BottomNavItemSelection
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.bus.event.HomeNavIcons
import com.ixtatro.shoppercore.bus.event.OnCartUpdate
import com.ixtatro.shoppercore.bus.event.TrackSubCategory
import com.ixtatro.shoppercore.data.ABTestStorePageVariants
import com.ixtatro.shoppercore.data.remote.ABTestManager
import com.ixtatro.shoppercore.database.BasketManager
import com.ixtatro.shoppercore.database.Repo
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgFragmentAllProductsBinding
import com.ixtatro.shoppercore.dialogs.ErrorBasketAdd
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.TopSortEvents
import com.ixtatro.shoppercore.interfaces.CallbackRetailerCategory
import com.ixtatro.shoppercore.interfaces.CustomScrollListener
import com.ixtatro.shoppercore.interfaces.GeneralCallback
import com.ixtatro.shoppercore.interfaces.GetSponsoredProducts
import com.ixtatro.shoppercore.interfaces.IUpdateSlot
import com.ixtatro.shoppercore.interfaces.OnItemClickListener
import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.model.CampaignProductsResponse
import com.ixtatro.shoppercore.model.Screen
import com.ixtatro.shoppercore.model.ScreenProductsResponse
import com.ixtatro.shoppercore.model.SingleBrandResponse
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaProductResponse
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.model.products.brandProducts.BrandProducts
import com.ixtatro.shoppercore.model.products.nonbrandProducts.ProductsResponse
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.ui.activity.AlternateProductActivity
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.adapter.ProductAdapter
import com.ixtatro.shoppercore.ui.adapter.RvBrandsProductAdapter
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.ui.store.model.entity.dto.ProductsDTO
import com.ixtatro.shoppercore.ui.store.model.entity.dto.StoreCategoryListDTO
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories
import com.ixtatro.shoppercore.ui.store.model.mapper.StoreDtoMapper
import com.ixtatro.shoppercore.ui.store.view.home.CategoriesBottomDialog
import com.ixtatro.shoppercore.ui.store.view.home.StorePageCategoriesView
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.EndlessRecyclerViewScrollListener
import com.ixtatro.shoppercore.utils.ImageLoader
import com.ixtatro.shoppercore.utils.UiUtils
import com.ixtatro.shoppercore.webcalls.AlgoliaCallback
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.otto.Subscribe
import java.util.ArrayList

/**
 * Lists the products of a sub-category, a brand, a screen or a campaign.
 */
class AllProductsFragmentNew : BindingFragment<EgFragmentAllProductsBinding>(), OnItemClickListener, ErrorBasketAdd.MyOnClickListener, IUpdateSlot {

    /**
     * Reads the host activity again on every access, so it is null whenever the fragment is
     * detached; callers check it before starting requests.
     */
    private val activity_ get() = activity

    /**
     * Set only in campaign mode; its id drives every campaign page request in getData.
     */
    private var campaign: BannerModel? = null
    /**
     * Shown in tvCategoryName and, when a banner image exists, in the brand title.
     */
    private var title = ""
    /**
     * Backing list of the ProductAdapter. Page 1 clears it and later pages append to it. The
     * ungrouped brand view refills it from allBrandProducts. Row refreshes after basket changes
     * use an item's index in this list.
     */
    private var allProducts = arrayListOf<ProductModel>()
    /**
     * True shows brand products as one flat grid and false groups them by brand. Under the
     * Baseline variant the value is remembered per sub-category in SessionManager; other variants
     * force it to true in sub-category mode.
     */
    internal var isUngrouped = false
    /**
     * Mode flags such as this one are set by getBundle. getData tests them in a fixed order:
     * sub-category, brand, screen, then campaign.
     */
    private var isShowBrand = false
    /**
     * When true, addItem sends the deep-link data through BasketManager.updateItem instead of a
     * plain add.
     */
    private var isComingFromDeeplink = false
    /**
     * Only the Algolia path sets this, to true when a page came back full. The endless-scroll
     * listeners read it to decide whether to stop paging.
     */
    internal var shouldCallNextPage = false
    /**
     * getBrandProducts takes the products of brands[indexToStart] for sponsored placement. The
     * value is reset to 0 before each first brand page.
     */
    var indexToStart = 0
    private var productsAdapter: ProductAdapter? = null
    /**
     * After getSubCategories succeeds, index 0 holds the "all" entry and the mapped sub-categories
     * follow it.
     */
    private val subCategories = arrayListOf<RetailerSubCategories?>()
    private val allBrandProducts = arrayListOf<BrandProducts>()
    private var brandsAdapter: RvBrandsProductAdapter? = null
    /**
     * 0 means no sub-category has been chosen. getSubCatIndex replaces it with the first entry's
     * id, or resets it to 0 when the id is not in the list.
     */
    private var subCatId = 0
    private var catId = 0
    private var catSlug: String? = null
    /**
     * Product handed over through "selected_product". It is passed into the first Algolia page and
     * added to the basket automatically by autoAddProduct, which then clears it.
     */
    var selectedBrandProduct: ProductModel? = null
        private set
    private var brandId = 0
    private var selectedSubCat: RetailerSubCategories? = null
    private var imageUrl: String? = null
    /**
     * Set only by the Horizontal Categories variant. The scroll listener hides or shows
     * storeCategories only when this is true.
     */
    private var isHorizontalCategoriesVisible = false
    private var errorBasketAdd: ErrorBasketAdd? = null
    /**
     * The endless listener currently attached. Each adapter setup removes it before adding a new
     * one, so only one is ever active.
     */
    private var endlessScrollListener: EndlessRecyclerViewScrollListener? = null

    // AlgoliaService
    internal var algoliaPageCounter = 1
    /**
     * Brand and category id lists parsed from JSON arguments and passed on unchanged to the
     * Algolia browse call.
     */
    private var multipleBrands = arrayListOf<String>()
    private var multipleCategories = arrayListOf<String>()
    private var isShowNewScreenProducts = false
    private var isShowScreenProducts = false
    private var isShowSubCategory = false
    private var screen: Screen? = null
    /**
     * True from onPause until the next onResume. While it is set, getData skips the banner load.
     */
    private var isPausing = false

    /**
     * Layout that BindingFragment inflates into the binding.
     */
    override fun getFragmentLayout(): Int {
        return R.layout.eg_fragment_all_products
    }

    /**
     * onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off the base fragment's tracking flag. This fragment reports its screen names
        // itself through EventLoggerFactory.
        isTrackingEnable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment as the IUpdateSlot. Product loading begins only when
        // updateSlotData runs getBundle.
        getSlots(this)
        // This blocking dialog stays up until the first fetch ends in hideProgress.
        serviceHelper.showDialog(activity_)
        val layoutManager = GridLayoutManager(activity_, 2)
        (binding.rvProducts.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvProducts.layoutManager = layoutManager
        binding.rvProducts.addOnScrollListener(CustomScrollListener())
        binding.ivChangeView.setOnClickListener {
            // Remember the chosen view type for this sub-category and toggle it
            SessionManager.getInstance().setSelectedFragment(subCatId, !isUngrouped)
            isUngrouped = !isUngrouped
            // The !! assumes a sub-category is already selected, so this toggle works only in
            // sub-category mode after getData has run.
            EventLoggerFactory.setCurrentScreen(
                this,
                true,
                "Cat_" + catSlug + "/" + selectedSubCat!!.categorySlug,
                if (isUngrouped) "ListView" else "BrandView"
            )
            // Reloads page 1 so the list is rebuilt in the newly chosen layout.
            getData(1)
        }
        // These locals live in the listener's closure. The listener only logs collapse and hide
        // progress.
        var mOldScrollView = 0
        var isFullyCollapsed = false
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                if (Math.abs(offset) - appBarLayout.totalScrollRange == 0) {
                    if (!isFullyCollapsed) {
                        isFullyCollapsed = true
                        Log.d("AppBarLayoutScrolling", "Collapsing : offset: $offset  : Scroll range: ${appBarLayout.totalScrollRange}")
                    }
                } else {
                    isFullyCollapsed = false
                    if (offset != 0) {
                        // Percentage of the range scrolled away; for example, offset -150 with a
                        // range of 300 gives 50.
                        val progress = (Math.abs(offset)
                            .toFloat() / appBarLayout.totalScrollRange * 100).toInt()
                        if (mOldScrollView > offset) {
                            Log.d("AppBarLayoutScrolling", "Hiding $progress%")
                        }
                        mOldScrollView = offset
                    }
                }
            }
        )
        // This local shadows the catId field and defaults to -1 when the key is absent.
        val catId= arguments!!.getInt("category_id", -1)
        if (requireArguments().getBoolean("isShowSubCategory", false)) {
            // A second scroll listener, used only in sub-category mode. A true callback hides the
            // banner row and the horizontal categories, and false shows them again.
            binding.rvProducts.addOnScrollListener(
                CustomScrollListener { show: Boolean ->
                    if (show) {
                        binding.llBannerViewOutSide.visibility = View.GONE
                        if (isHorizontalCategoriesVisible) binding.storeCategories.visibility = View.GONE
                    } else {
                        binding.llBannerViewOutSide.visibility = View.VISIBLE
                        if (isHorizontalCategoriesVisible) binding.storeCategories.visibility = View.VISIBLE
                    }
                }
            )
            setCategoriesPropertiesConfig(catId)
            // Every non-Baseline variant forces the flat grid and hides the toggle and the banner
            // view.
            if (ABTestManager.getInstance().getStoreVariant(ABTestStorePageVariants.variant) != "Baseline") {
                isUngrouped = true
                binding.ivChangeView.visibility = View.GONE
                binding.llBannerView.visibility = View.GONE
            }
        }

    }

    override fun updateSlotData() {
        // Reruns all argument parsing and the first-page request each time slot data changes.
        getBundle()
    }

    /**
     * Passes the brand slot settings and one brand's products to
     * AppUtils.getSponsoredBrandProducts. AllProductsBrandCountCallback carries the brands, this
     * fragment, the completion callback and the sub-category id.
     */
    internal fun getBrandProducts(brands: ArrayList<BrandProducts>, subCategoryID: Int, callback: GeneralCallback) {
        // If detached, returns without calling the callback, so setBrandsAdapter never runs for
        // this page.
        if ((activity_ == null)) return
        // With no brands there is nothing to sponsor, so the caller continues straight away.
        if (brands.isEmpty()) {
            callback.actionCompleted()
            return
        }
        AppUtils.getSponsoredBrandProducts(
            SessionManager.getInstance().topSortData.productsSlots[0].slotsOnBrand, brands[indexToStart].brandProducts,
            AllProductsBrandCountCallback(brands, this, callback, subCategoryID)
        )
    }

    override fun onItemClick(item: ProductModel, v: View) {
        // Sends each clicked child view to an action: three add controls, one remove control and
        // the unavailable-item panel, which opens the alternative product screen.
        when (v.id) {
            R.id.txtAddCart, R.id.imgAdd, R.id.llContainer -> addProduct(requireView(), item)
            R.id.imgSub -> removeItem(item)
            R.id.clItemNotAvail -> startActivity(AlternateProductActivity.newInstance(requireActivity(), item))
        }
    }

    /**
     * Adds one product to the basket, reports a quick-add, and redraws that product's row.
     */
    private fun addItem(item: ProductModel) {
        // add QuickAction event
        ShopperCoreData.getInstance().trackProductQuickAddAction()
        // The index is taken from allProducts so only that row is redrawn once the basket has
        // changed.
        val productIndex = allProducts.indexOf(item)
        if (isComingFromDeeplink)
            BasketManager.updateItem(item, 1, true, false, true, null, false, DeepLinkData.deepLink)
        else BasketManager.addItem(item)
        // A bid id in the arguments marks a sponsored listing, so the add-to-cart is also reported
        // to TopSortEvents.
        val resolvedBidId = arguments?.getString("resolvedBidId")
        if (!TextUtils.isEmpty(resolvedBidId)) {
            TopSortEvents.getInstance().addToCart(item, resolvedBidId!!)
        }
        productsAdapter!!.notifyItemChanged(productIndex)
    }

    private fun addProduct(view: View, item: ProductModel) {
        AppUtils.hideKeyboard(activity_)
        addItem(item)
    }

    /**
     * Adds the deep-linked product to the basket after the first page has loaded.
     */
    private fun autoAddProduct() {
        // Show dialog and show progress
        serviceHelper.showDialog(activity_)
        // Waits 500 ms on the main thread before reading the basket.
        Handler(Looper.getMainLooper()).postDelayed({
            if (AppPreferences.isLogin()) {
                (activity_ as Home).getBasketFromServer {
                    serviceHelper.dismiss()
                    // Prefers the basket's own instance of the product when it exists, and falls
                    // back to the deep-linked one.
                    var product = BasketManager.getProductById(selectedBrandProduct!!.id)
                    if (product == null)
                    // If product was not found then add server product to the basket
                        product = selectedBrandProduct!!
                    addItem(product)
                    selectedBrandProduct = null
                    // Removing the key stops a later getBundle from setting selectedBrandProduct
                    // again and adding the product twice.
                    requireArguments().remove("selected_product")
                }
            } else {
                serviceHelper.dismiss()
                var product = BasketManager.getProductById(selectedBrandProduct!!.id)
                if (product == null) product = selectedBrandProduct!!
                addItem(product)
                selectedBrandProduct = null
                requireArguments().remove("selected_product")
            }
        }, 500)
    }

    /**
     * getBrandsBySubCategory
     */
    private fun getBrandsBySubCategory(subCatId: Int, offset: Int) {
        val productLimit = 5
        // A skip of 0 (page 1) shows the blocking dialog, and later pages show the inline bar.
        showProgress(productLimit * (offset - 1))
        val existingStoreResponseCallback = object : MyCallback<ProductsDTO>() {
            override fun onSuccess(response: ProductsDTO) {
                hideProgress()
                // Only page 1 waits for sponsored placement before display. setBrandsAdapter gets
                // skip 0, which makes it clear the old data.
                if (offset == 1) {
                    indexToStart = 0
                    getBrandProducts(
                        response.brands, subCatId,
                        object : GeneralCallback {
                            override fun actionCompleted() {
                                setBrandsAdapter(response.brands, productLimit * (offset - 1))
                            }
                        }
                    )
                } else setBrandsAdapter(response.brands, productLimit * (offset - 1))
            }

            override fun onFail(error: ElErrorModel) {
                hideProgress()
                functionHelper.showShortToast(error.formattedErrorMsg)
            }
        }
        val selectedRetailer = DatabaseManager.getSelectedRetailer()
        val sessionManager = SessionManager.getInstance()
        val slotDeliveryTime = sessionManager.getSelectedSlotEstimateDeliveryTime(selectedRetailer)

        // The progress indicator is already shown, but no request is sent when detached.
        if (activity_ != null)
            (RestClientManager.getInstance(requireActivity()) as RestClientManager)
                .getProductsByBrand(
                    subCatId, selectedRetailer.idInt, slotDeliveryTime,
                    productLimit, productLimit * (offset - 1), 0,
                    existingStoreResponseCallback
                )
    }

    /**
     * getBundle
     */
    private fun getBundle() {
        if (arguments != null) {
            if ((requireArguments().containsKey("isShowBrand"))) {
                isShowBrand = true
                subCatId = requireArguments().getInt("sub_category_id", 0)
                brandId = requireArguments().getInt("brandId", 0)
                // In brand mode, brandName and brandSlug must be present or the !! throws.
                title = requireArguments().getString("brandName")!!
                if (requireArguments().containsKey("selected_product")) {
                    isComingFromDeeplink = true
                    selectedBrandProduct = requireArguments().getSerializable("selected_product") as ProductModel?
                }
                if (requireArguments().containsKey("brandIDs")) {
                    // A null Gson result becomes an empty list, so the Algolia call always
                    // receives a list.
                    multipleBrands =
                        Gson().fromJson<ArrayList<String>>(requireArguments().getString("brandIDs"), object : TypeToken<ArrayList<String>>() {}.type) ?: ArrayList()
                }
                if (requireArguments().containsKey("categoryIDs")) {
                    multipleCategories =
                        Gson().fromJson<ArrayList<String>>(requireArguments().getString("categoryIDs"), object : TypeToken<ArrayList<String>>() {}.type) ?: ArrayList()
                }
                val brandSlug = requireArguments().getString("brandSlug")
                logBrand(brandSlug!!)
                getProductsBySubCategoryAndBrand(subCatId, brandId, 1)
                binding.rvSubCategories.visibility = View.GONE
                binding.llBannerViewOutSide.visibility = View.GONE
            } else if (requireArguments().containsKey("isShowSubCategory")) {
                isShowSubCategory = true
                subCatId = requireArguments().getInt("sub_category_id", 0)
                catId = requireArguments().getInt("category_id")
                title = requireArguments().getString("cat_name")!!
                catSlug = requireArguments().getString("category_slug")!!
                // A category id of 0 shows an empty-landing snackbar and loads nothing.
                if ((catId == 0)) {
                    AppUtils.showCustomSnackBar(getString(R.string.eg_empty_landing_title), R.drawable.eg_ic_information)
                } else {
                    // Products load only after the sub-categories arrive, through
                    // setSubCatAdapter.
                    getSubCategories(catId)
                    binding.rvSubCategories.visibility = View.VISIBLE
                    EventLoggerFactory.setCurrentScreen(this, true, "Cat_" + catSlug + "/" + "all")
                }
            } else if (requireArguments().containsKey("isShowScreen")) {
                isShowScreenProducts = true
                screen = requireArguments().getSerializable("screen") as Screen?
                imageUrl = screen!!.getBannerImageUrl()
                title = screen!!.name
                getProductsByScreen(screen!!.id, 1)
                binding.rvSubCategories.visibility = View.GONE
                EventLoggerFactory.setCurrentScreen(this, true, "Screen_$title")
            } else if (requireArguments().containsKey("isShowNewScreen")) {
                isShowNewScreenProducts = true
                campaign = requireArguments().getSerializable("Campaign") as BannerModel?
                imageUrl = campaign!!.bannerImageUrl
                title = campaign!!.name!!
                // Campaigns use the same loader as screens. Because isShowScreenProducts is false
                // here, it calls the campaign endpoint.
                getProductsByScreen(campaign!!.id, 1)
                binding.rvSubCategories.visibility = View.GONE
                EventLoggerFactory.setCurrentScreen(this, true, "Screen_$title")
            }
        }
        // A banner URL replaces the category title block with an image at aspect ratio 0.5 and the
        // title. Both the normal and the A/B test image views are loaded.
        if (!TextUtils.isEmpty(imageUrl)) {
            binding.ivBrandImage.visibility = View.VISIBLE
            binding.clCategoriesTitlesSection.visibility = View.GONE
            if (!TextUtils.isEmpty(title)) {
                binding.tvBrandTitle.visibility = View.VISIBLE
                binding.tvBrandTitle.text = title
            }
            binding.ivBrandImage.aspectRatio = 0.5f
            binding.ivBrandImageABTest.visibility = View.GONE
            binding.ivBrandImageABTest.aspectRatio = 0.5f
            ImageLoader.getInstance().load(imageUrl!!, binding.ivBrandImage, true, false)
            ImageLoader.getInstance().load(imageUrl!!, binding.ivBrandImageABTest, true, false)
        } else if (isShowBrand) {
            val activity = activity_
            if (activity != null) (RestClientManager.getInstance(activity) as RestClientManager).getSingleBrand(
                brandId,
                object : MyCallback<SingleBrandResponse>() {
                    override fun onSuccess(response: SingleBrandResponse) {
                        binding.ivBrandImage.visibility = View.VISIBLE
                        binding.tvBrandTitle.visibility = View.VISIBLE
                        binding.clCategoriesTitlesSection.visibility = View.GONE
                        binding.tvBrandTitle.text = response.brand!!.brandName
                        binding.ivBrandImage.aspectRatio = 0.5f
                        ImageLoader.getInstance().load(response.brand!!.imageUrl!!, binding.ivBrandImage, true, false)
                    }

                    override fun onFail(error: ElErrorModel) {}
                }
            )
        }
        // The category name text always gets the title, in every mode.
        binding.tvCategoryName.text = title
    }

    // Load data on basis of subCatId
    internal fun getData(offset: Int) {
        if (isShowSubCategory && subCategories.size > 0) {
            // getSubCatIndex may rewrite subCatId, for example from 0 to the first entry's id,
            // before the selection is used.
            selectedSubCat = subCategories[getSubCatIndex(subCatId)]
            if (!TextUtils.isEmpty(selectedSubCat!!.message)) {
                binding.subCatMsg.visibility = View.VISIBLE
                binding.tvSubCatMsg.text = selectedSubCat!!.message
            } else binding.subCatMsg.visibility = View.GONE
            // Only Baseline restores the grouped or flat choice stored for this sub-category.
            // Other variants keep isUngrouped set to true.
            if (ABTestManager.getInstance().getStoreVariant(ABTestStorePageVariants.variant) == "Baseline")
                isUngrouped = SessionManager.getInstance().getSelectedFragment(subCatId)
            // Sub-categories flagged showBrand, when grouped, load brands at 5 per page; otherwise
            // products load at 20 per page.
            if (selectedSubCat!!.showBrand && !isUngrouped) {
                getBrandsBySubCategory(subCatId, offset)
            } else {
                if (selectedSubCat!!.showBrand) binding.ivChangeView.setImageResource(R.drawable.eg_ic_list_view)
                getProductsBySubCategory(subCatId, offset)
            }
            // Screen tracking and the banner run on page 1 only. The banner also needs a real
            // sub-category id and a fragment that is not paused.
            if (offset == 1) {
                trackSubCat(null)
                if (subCatId > 0 && !isPausing) getBanner()
            }
            Log.d(
                "GettingBrands",
                "size: " + allBrandProducts.size + " :: offset: " + offset
            )
        } else if (isShowBrand)
        getProductsBySubCategoryAndBrand(
                subCatId,
                brandId, offset
            ) else if (isShowScreenProducts) getProductsByScreen(screen!!.id, offset)
        else if (isShowNewScreenProducts) getProductsByScreen(campaign!!.id, offset)
    }

    /**
     * getProductsByScreen
     */
    private fun getProductsByScreen(screenId: Int, offset: Int) {
        // Returns before any progress is shown when there is no context.
        if ((context == null)) return
        showProgress((offset - 1) * 20)

        if (isShowScreenProducts)(RestClientManager.getInstance(
            requireContext(),
            ) as RestClientManager).getScreenProducts(
                screenId, (offset - 1) * 20, object : MyCallback<ScreenProductsResponse>() {
                override fun onSuccess(response: ScreenProductsResponse) {
                    hideProgress()
                    setProductsAdapter(
                        response.screenProductsData.listProducts,
                        offset
                    )
                }

                override fun onFail(error: ElErrorModel) {
                    hideProgress()
                    functionHelper.showShortToast(error.formattedErrorMsg)
                }
            }
            )
        else(RestClientManager.getInstance(
            requireContext(),
            ) as RestClientManager).getCampaignProducts(
                screenId,
                (offset - 1) * 20,
                object : MyCallback<CampaignProductsResponse>() {
                    override fun onSuccess(response: CampaignProductsResponse) {
                        hideProgress()
                        setProductsAdapter(
                            response.getProducts(),
                            offset
                        )
                    }

                    override fun onFail(error: ElErrorModel) {
                        hideProgress()
                        functionHelper.showShortToast(error.formattedErrorMsg)
                    }
                }
            )
    }

    /**
     * getProductsBySubCategory
     */
    private fun getProductsBySubCategory(subCatId: Int, offset: Int) {
        // A brand id of 0 means no brand filter.
        getProductsBySubCategoryAndBrand(subCatId, 0, offset)
    }

    /**
     * getProductsBySubCategoryAndBrand
     */
    private fun getProductsBySubCategoryAndBrand(subCatId: Int, brandId: Int, offset: Int) {
        showProgress((offset - 1) * 20)
        val selectedRetailer = DatabaseManager.getSelectedRetailer()
        val sessionManager = SessionManager.getInstance()

        val slotDeliveryTime = sessionManager.getSelectedSlotEstimateDeliveryTime(selectedRetailer)

        val categoryId = catId

        if (context != null) {
            if (SessionManager.getInstance().configurations.fetchFromAlgolia) {
                val slots = SessionManager.getInstance().topSortData.productsSlots[0]
                // Brand limits apply when a brand is set or both category ids are at most 1. For
                // example, category 5, sub-category 12 and brand 0 use the sub-category limit,
                // while brand 7 uses the brand limit.
                val searchLimit =
                    if ((categoryId <= 1 && subCatId <= 1) || (brandId != 0))
                        slots.algoliaLimitsBrand else slots.algoliaLimitsSubcategories
                (RestClientManager.getInstance(requireContext()) as RestClientManager).browseAlgoliaProducts(
                    searchLimit, subCatId, categoryId, brandId,
                    selectedRetailer.idInt, offset, object : AlgoliaCallback {
                        override fun onSuccess(obj: Any) {
                            if (binding.rvProducts == null) return
                            binding.rvProducts.visibility = View.VISIBLE
                            val response = obj as AlgoliaProductResponse
                            hideProgress()
                            // A full page means more may exist; a shorter page stops the endless
                            // scroll.
                            shouldCallNextPage = response.algoliaProductModels!!.size == searchLimit
                            algoliaPageCounter++
                            val getSponsoredProducts = response.getProductModels(
                                "", false,
                                if (offset == 1) selectedBrandProduct else null
                            )

                            val currentSlots = SessionManager.getInstance().topSortData.productsSlots[0]
                            val sponsoredProductsSlots =
                                if ((categoryId <= 1 && subCatId <= 1) || (brandId != 0))
                                    currentSlots.slotsOnBrand else currentSlots.slotsOnSubcategories

                            // The grid is filled only after sponsored products are placed, and the
                            // auto-add runs after that.
                            AppUtils.getSponsoredProducts(
                                sponsoredProductsSlots,
                                getSponsoredProducts
                            ) {
                                setProductsAdapter(getSponsoredProducts, offset)
                                if (offset == 1 && selectedBrandProduct != null)
                                    autoAddProduct()
                            }
                        }

                        // A failure stops paging. On page 1 it also hides the list.
                        override fun onFail(errorObject: Any) {
                            hideProgress()
                            shouldCallNextPage = false
                            if (offset == 1 && binding.rvProducts != null)
                                binding.rvProducts.visibility = View.GONE
                        }
                    }, multipleBrands, multipleCategories
                )
            } else (RestClientManager.getInstance(
                    requireContext(),
                ) as RestClientManager).getProductsByBrandRetailer(
                    subCatId,
                    catId,
                    selectedRetailer.idInt,
                    slotDeliveryTime,
                    20,
                    (offset - 1) * 20,
                    brandId,
                    object : MyCallback<ProductsResponse>() {
                        override fun onSuccess(response: ProductsResponse) {
                            hideProgress()
                            val data = response.data
                            // A null data list leaves the current list unchanged, and no auto-add
                            // happens.
                            if (data != null) {
                                setProductsAdapter(data, offset)
                                if (offset == 1 && selectedBrandProduct != null)
                                    autoAddProduct()
                            }
                        }

                        override fun onFail(error: ElErrorModel) {
                            hideProgress()
                            functionHelper.showShortToast(error.formattedErrorMsg)
                        }
                    }
                )
        }
    }

    /**
     * getSubCatIndex
     */
    private fun getSubCatIndex(subCatId: Int): Int {
        // For example, with ids [a, 12, 15], 0 selects index 0 and sets subCatId to a, 15 returns
        // 2, and 99 returns 0 and resets subCatId to 0.
        if ((subCatId == 0)) {
            this.subCatId = subCategories[0]!!.id
            return 0
        }
        for (i in subCategories.indices) {
            if ((subCategories[i]!!.id == subCatId)) return i
        }
        this.subCatId = 0

        return 0
    }

    /*
     * get sub categories
     */
    private fun getSubCategories(categoryId: Int) {
        serviceHelper.showDialog(activity_)
        val selectedRetailer = DatabaseManager.getSelectedRetailer()
        val sessionManager = SessionManager.getInstance()
        val slotDeliveryTime = sessionManager.getSelectedSlotEstimateDeliveryTime(selectedRetailer)
        // The dialog above is already shown when this returns early.
        if ((context == null)) return
        (RestClientManager.getInstance(requireContext()) as RestClientManager)
            .getSubCategories(
                DatabaseManager.getSelectedRetailerId(), categoryId, slotDeliveryTime,
                object : MyCallback<StoreCategoryListDTO>() {
                    override fun onSuccess(response: StoreCategoryListDTO) {
                        hideProgress()
                        subCategories.clear()
                        subCategories.add(RetailerSubCategories().allSubCategory)
                        subCategories.addAll(StoreDtoMapper().toStoreCategoryList(response))
                        setSubCatAdapter()
                    }

                    // On failure no products are requested.
                    override fun onFail(error: ElErrorModel) {
                        hideProgress()
                    }
                }
            )
    }

    /**
     * hideProgress
     */
    internal fun hideProgress() {
        serviceHelper.dismiss()
        binding.progressBar.visibility = View.GONE
    }

    /**
     * initUngroupedProductsList
     */
    private fun initUngroupedProductsList(listBrandProducts: ArrayList<BrandProducts>) {
        allProducts.clear()
        for (brandProducts in listBrandProducts) {
            allProducts.addAll(brandProducts.brandProducts)
        }
    }

    /**
     * logBrand
     */
    private fun logBrand(brandSlug: String) {
        EventLoggerFactory.setCurrentScreen(this, true, "Brand_$brandSlug")
        ShopperCoreData.getInstance().trackScreenView("brand - $brandSlug")
    }

    /**
     * openCategoryBrowsing
     */
    private fun openCategoryBrowsing(retailerCategory: RetailerSubCategories) {
        val gson = Gson()
        val data = arguments
        val selectedRetailer = DatabaseManager.getSelectedRetailer()
        if (data != null) {
            if (selectedRetailer != null) {
                data.putString("retailer_id", selectedRetailer.id)
                data.putString("retailer_image", selectedRetailer.photoUrl)
                data.putString("retailer_name", selectedRetailer.companyName)
                data.putString("retailer_add", selectedRetailer.companyAddress)
                data.putString("retailer_min_order", selectedRetailer.minBasketValue)
                data.putString(
                    "payment_type",
                    gson.toJson(AppUtils.getAvailablePaymentTypes(selectedRetailer))
                )
            }
            data.putInt("category_id", retailerCategory.id)
            data.putString("name", retailerCategory.subCategoryName)
            data.putString("cat_name", retailerCategory.subCategoryName)
            data.putString("category_slug", retailerCategory.categorySlug)
            // getBundle checks isShowBrand first, so this key takes effect only if the bundle has
            // no brand key.
            data.putBoolean("isShowSubCategory", true)
            getBundle()
            setCategoriesPropertiesConfig(retailerCategory.id)
        }
    }

    /**
     * populateProducts
     */
    private fun populateProducts() {
        if (context == null) return
        if (binding.rvProducts != null) {
            val recyclerView = binding.rvProducts
            // Three cases: no adapter builds one over allProducts, an adapter not attached to the
            // view is attached again, and otherwise the data is refreshed in place.
            if ((productsAdapter == null)) {
                binding.rvProducts.layoutManager = GridLayoutManager(activity_, 2)
                productsAdapter = ProductAdapter(activity_, this, allProducts, this::class.java.simpleName, true)
                binding.rvProducts.adapter = productsAdapter
            } else if ((binding.rvProducts.adapter == null)) {
                binding.rvProducts.layoutManager = GridLayoutManager(activity_, 2)
                binding.rvProducts.adapter = productsAdapter
            } else productsAdapter!!.notifyDataSetChanged()
            val layoutManager = binding.rvProducts.layoutManager
            val listener: EndlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager as LinearLayoutManager) {
                override fun onLoadMore(offset: Int, totalItemsCount: Int, rvProducts: RecyclerView?) {
                    // Paging stops only when no further page is expected and the selected
                    // sub-category has isShowImage set; every other case requests the next page.
                    if ((!shouldCallNextPage && selectedSubCat != null && selectedSubCat!!.isShowImage))
                        return
                    getData(offset)
                }
            }
            // Removing the old listener keeps one load trigger, so one scroll does not fire
            // getData twice.
            endlessScrollListener?.let { binding.rvProducts.removeOnScrollListener(it) }
            endlessScrollListener = listener
            binding.rvProducts.addOnScrollListener(listener)
            binding.rvProducts.setPadding(
                requireContext().resources.getDimension(R.dimen.dp_10).toInt(), 0,
                requireContext().resources.getDimension(R.dimen.dp_10).toInt(), 0
            )
        }
    }

    /**
     * Removes the product from the basket and redraws its row, found by its index in allProducts.
     */
    private fun removeItem(item: ProductModel) {
        val productIndex = allProducts.indexOf(item)
        BasketManager.removeItem(item)
        productsAdapter!!.notifyItemChanged(productIndex)
    }

    /**
     * setBrandsAdapter
     */
    internal fun setBrandsAdapter(brands: ArrayList<BrandProducts>, offset: Int) {
        if (offset == 0) {
            allBrandProducts.clear()
            brandsAdapter = null
            productsAdapter = null
        }
        allBrandProducts.addAll(brands)
        val variant = ABTestManager.getInstance().getStoreVariant(ABTestStorePageVariants.variant)
        if (variant == "Baseline")
            binding.ivChangeView.visibility = View.VISIBLE
        // The flat view reuses populateProducts over the flattened brands. The grouped view uses a
        // vertical list with one row per brand.
        if (isUngrouped) {
            binding.ivChangeView.setImageResource(R.drawable.eg_ic_list_view)
            initUngroupedProductsList(allBrandProducts)
            brandsAdapter = null
            populateProducts()
        } else {
            binding.ivChangeView.setImageResource(R.drawable.eg_ic_grid_view)
            if ((brandsAdapter == null)) {
                binding.rvProducts.layoutManager = LinearLayoutManager(activity_)
                productsAdapter = null
                // The adapter's callback redraws the whole brand list.
                brandsAdapter = RvBrandsProductAdapter(this, allBrandProducts, catId, subCatId, DatabaseManager.getSelectedRetailerId(), mCallback) {
                    brandsAdapter!!.notifyDataSetChanged()
                }
                binding.rvProducts.adapter = brandsAdapter
            } else if ((binding.rvProducts.adapter == null)) {
                binding.rvProducts.layoutManager = LinearLayoutManager(activity_)
                binding.rvProducts.adapter = brandsAdapter
            } else brandsAdapter!!.notifyDataSetChanged()
            binding.rvProducts.setPadding(0, 0, 0, 0)
        }
        val layoutManager = binding.rvProducts.layoutManager
        val endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager as LinearLayoutManager) {
            override fun onLoadMore(offset: Int, totalItemsCount: Int, rvProducts: RecyclerView?) {
                // Stops only when no next page is expected, the fragment is not in brand mode, and
                // either the sub-category shows an image or Algolia is enabled. shouldCallNextPage
                // is set only by the Algolia path.
                if (!shouldCallNextPage && !isShowBrand && (selectedSubCat != null && selectedSubCat!!.isShowImage || SessionManager.getInstance().configurations.fetchFromAlgolia))
                    return
                getData(offset)
            }
        }
        endlessRecyclerViewScrollListener.setAnimateHeader(true)
        endlessScrollListener?.let { binding.rvProducts.removeOnScrollListener(it) }
        endlessScrollListener = endlessRecyclerViewScrollListener
        binding.rvProducts.addOnScrollListener(endlessRecyclerViewScrollListener)
    }

    /**
     * setCategoriesPropertiesConfig
     */
    private fun setCategoriesPropertiesConfig(catId: Int) {
        val A_BTest_Variant =
            ABTestManager.getInstance().getStoreVariant(ABTestStorePageVariants.variant)
        // Baseline uses the app background color, and every other variant uses white.
        if (A_BTest_Variant == "Baseline") {
            binding.rlParent.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.app_background_color
                )
            )
            binding.clCategoriesTitlesSection.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.app_background_color
                )
            )
        } else {
            binding.rlParent.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            binding.clCategoriesTitlesSection.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }
        // Horizontal and vertical variants show an inline category view that calls changeCategory.
        // The bottom-sheet variant shows a button that opens the sheet instead.
        when (A_BTest_Variant) {
            "Horizontal Categories" -> {
                binding.tvChangeCategory.visibility = View.GONE
                binding.storeCategories.visibility = View.VISIBLE
                binding.storeCategoriesVertical.visibility = View.GONE
                binding.verticalCatSeparator.visibility = View.GONE
                isHorizontalCategoriesVisible = true
                binding.storeCategories.setOnCategoryClickListener(
                    StorePageCategoriesView.OnCategoryNewClickListener { categories, gotoGroceryMarket -> changeCategory(categories) }
                )
                binding.storeCategories.populate(false, true, null, catId)
            }
            "Vertical Categories" -> {
                binding.tvChangeCategory.visibility = View.GONE
                binding.storeCategoriesVertical.visibility = View.VISIBLE
                binding.verticalCatSeparator.visibility = View.VISIBLE
                binding.storeCategories.visibility = View.GONE
                binding.storeCategoriesVertical.setOnCategoryClickListener(
                    StorePageCategoriesView.OnCategoryNewClickListener { categories, gotoGroceryMarket -> changeCategory(categories) }
                )
                binding.storeCategoriesVertical.populate(false, true, null, catId)
            }
            "Bottom Sheet Categories" -> {
                binding.tvChangeCategory.visibility = View.VISIBLE
                binding.tvChangeCategory.background = context?.getDrawable(UiUtils.getResIdFromAttribute(requireContext(), R.attr.background_slot_selected))
                binding.storeCategoriesVertical.visibility = View.GONE
                binding.verticalCatSeparator.visibility = View.GONE
                binding.storeCategories.visibility = View.GONE
            }
        }
        // The listener is attached in every variant, but only the bottom-sheet branch here makes
        // the button visible.
        binding.tvChangeCategory.setOnClickListener { view ->
            val categoryBottomDialog = CategoriesBottomDialog(CategoriesBottomSelectionLambda(this))
            categoryBottomDialog.show(parentFragmentManager, "show")
        }
    }

    /**
     * Reports the category choice and reloads this fragment for it. A null choice is ignored.
     */
    internal fun changeCategory(category: RetailerSubCategories?) {
        if (category != null) {
            EventTracker.getInstance().productCategorySelected(category.id, category.categorySlug)
            openCategoryBrowsing(category)
        }
    }

    /**
     * setProductsAdapter
     */
    private fun setProductsAdapter(products: ArrayList<ProductModel>, offset: Int) {
        if (offset == 1) {
            allProducts.clear()
            productsAdapter = null
        } else {
            EventLoggerFactory.limitedStockItems(products)
        }
        allProducts.addAll(products)
        populateProducts()
    }

    /**
     * BROWSE CATEGORIES
     * setSubCatAdapter
     */
    private fun setSubCatAdapter() {
        binding.rvSubCategories.layoutManager = LinearLayoutManager(activity_, LinearLayoutManager.HORIZONTAL, false)
        val adapter = SubCategoriesTitleAdapter(
            activity_, subCategories,
            fun(position: Int) {
                // A tab click reloads page 1 for that sub-category with the Algolia counter reset.
                // It then uses the selectedSubCat that getData has just set to show or hide the
                // view toggle.
                subCatId = subCategories[position]!!.id
                EventTracker.getInstance().productSubCategorySelected(
                    subCatId, subCategories[position]!!.categorySlug
                )
                algoliaPageCounter = 1
                getData(1)

                if (selectedSubCat!!.showBrand) {
                    if (ABTestManager.getInstance()
                            .getStoreVariant(ABTestStorePageVariants.variant) == "Baseline"
                    ) binding.ivChangeView.visibility = View.VISIBLE
                } else binding.ivChangeView.visibility = View.GONE
                binding.ivChangeView.setImageResource(if (isUngrouped) R.drawable.eg_ic_list_view else R.drawable.eg_ic_grid_view)
                // Hides the brand header and both banner views. getData's page-1 banner load
                // decides what appears next.
                binding.ivBrandImage.visibility = View.GONE
                binding.tvBrandTitle.visibility = View.GONE
                binding.clCategoriesTitlesSection.visibility = View.VISIBLE
                binding.ivBrandImageABTest.visibility = View.GONE
                binding.subcategoryBanners.visibility = View.GONE
                binding.subcategoryBannersABTEST.visibility = View.GONE
            }
        )
        val index = getSubCatIndex(subCatId)
        adapter.setSelectedPosition(index)
        getData(1)
        binding.rvSubCategories.adapter = adapter
        // Scrolls so the tab before the selected one stays in view; index 3 scrolls to 2, and
        // index 0 stays at 0.
        binding.rvSubCategories.scrollToPosition(if ((index == 0)) index else index - 1)
    }

    /**
     * showProgress
     */
    private fun showProgress(offset: Int) {
        if ((offset == 0)) serviceHelper.showDialog(activity_) else binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Callback from the ErrorBasketAdd dialog. It deletes the stored products and promo code, and
     * then adds the dialog's product again if the click came from an add control.
     */
    override fun onButtonClick(id: Int) {
        Repo(ProductModel::class.java).deleteProductsAndPromoCode()

        if (id == R.id.txtAddCart || id == R.id.imgAdd || id == R.id.llContainer)
            addItem(errorBasketAdd!!.product)
    }

    @Subscribe
    fun onCartUpdate(cart: OnCartUpdate?) {
        brandsAdapter?.childAdapter?.notifyDataSetChanged()
        productsAdapter?.notifyDataSetChanged()
    }

    /**
     * onPause
     */
    override fun onPause() {
        super.onPause()
        isPausing = true
        // Unregistering here pairs with the register in onResume.
        BusProvider.getInstance().eventBus.unregister(this)
    }

    /**
     * onResume
     */
    override fun onResume() {
        super.onResume()
        EventTracker.getInstance().sendScreen("Product List Screen")
        (activity_ as Home).reloadListener = this
        BusProvider.getInstance().eventBus.register(this)
        BusProvider.getInstance().eventBus.post(HomeNavIcons(0))
        BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llStore))
        // The grocery-section flavour gets a header with store search and retailer. The other
        // flavour gets search, profile, logo and location.
        val headerBuilder: Header.Builder = if (ShopperInitializer.initializeShopper().flavour == ShopperInitializer.MarketType.GROCERY_SECTION) {
            Header.Builder().visibility(true).back(true).slots(true, false)
                .storeSearchVisibility(true, "").title(false, "").retailer(true)
                .storeChat(true).animate(true)
        } else {
            Header.Builder().visibility(true).back(true).slots(true).search(true)
                .chat(true).profileVisibility(true).logo(true)
                .storeSearchExtraPaddingVisibility(true).singleStoreSlot(true).location(true, false)
        }
        BusProvider.getInstance().eventBus.post(headerBuilder.build())


        // Returning from a pause closes any leftover dialog and resets the Algolia paging state.
        if (isPausing) {
            serviceHelper.dismiss()
            isPausing = false
            algoliaPageCounter = 1
            shouldCallNextPage = false
        }
    }

    /**
     * Address clicks are not used here.
     */
    override fun onItemClick(item: UserAddress?) {
    }

    /**
     * Reports the sub-category screen name, called directly from getData on page 1 and also
     * delivered from the bus.
     */
    @Subscribe
    fun trackSubCat(trackSubCategory: TrackSubCategory?) {
        if (selectedSubCat != null) {
            // The stored value is isUngrouped, so its negation means brand view. With nothing
            // stored, the sub-category's showBrand default decides.
            val showBrand = if ((SessionManager.getInstance().hasSelectedFragment(subCatId))) {
                !SessionManager.getInstance().getSelectedFragment(subCatId)
            } else {
                selectedSubCat!!.showBrand
            }
            EventLoggerFactory.setCurrentScreen(
                this,
                true,
                "Cat_" + catSlug + "/" + selectedSubCat!!.categorySlug,
                if (showBrand) "BrandView" else "ListView"
            )
        }
    }

    /**
     * Loads the banner for subCatId: the A/B test banner view in sub-category mode under
     * non-Baseline variants, and the normal banner view otherwise.
     */
    private fun getBanner() {
        val isShowSubCategory =
            arguments?.getBoolean("isShowSubCategory", false)
        val A_BTest_Variant =
            ABTestManager.getInstance().getStoreVariant(ABTestStorePageVariants.variant)
        // The comparison with true treats a null result, when there are no arguments, as false.
        if ((A_BTest_Variant != "Baseline") && isShowSubCategory == true) {
            binding.subcategoryBannersABTEST.setSubcategoryId(subCatId, requireActivity())
        } else {
            binding.subcategoryBanners.setSubcategoryId(subCatId, requireActivity())
        }
    }

    companion object {
        /**
         * newInstance
         */
        fun newInstance(args: Bundle): AllProductsFragmentNew {
            val fragment = AllProductsFragmentNew()
            fragment.arguments = args
            return fragment
        }
    }
}
