/*
 * Shows the target of a deep link: either a paged grid of one brand's products or the detail card
 * of a single product. On creation the header mode is chosen from the ids in DeepLinkData, and
 * onViewCreated then runs updateUI. That starts the brand or product search, and the success or
 * failure handler fills one of three layouts. Tapping an add button builds a per-store price list
 * on an IO thread and opens a store picker. Picking a store checks the guest basket and the age
 * confirmation, then passes a bundle to the host through mCallback.onHandle. DeepLinkData is
 * global state that the handlers reset to 0 once it has been used.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.DeepLinkData
import com.ixtatro.shoppercore.HomePageActivity
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.BottomNavItemSelection
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.database.BasketManager
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgLayoutSearchBrandFragmentBinding
import com.ixtatro.shoppercore.dialogs.WarningDialogYesNo
import com.ixtatro.shoppercore.dialogs.deepLinkingStoreSelection.DeeplinkStorePicker
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.interfaces.DeeplinkStoreClickListener
import com.ixtatro.shoppercore.interfaces.DialogCallYesNo
import com.ixtatro.shoppercore.interfaces.OnItemClickListener
import com.ixtatro.shoppercore.model.DeeplinkStoreModel
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.SingleBrandResponse
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaProductResponse
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.products.ProductBrand
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.adapter.SearchAdapter
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.EndlessRecyclerViewScrollListener
import com.ixtatro.shoppercore.utils.ImageLoader
import com.ixtatro.shoppercore.utils.UiUtils
import com.ixtatro.shoppercore.webcalls.AlgoliaCallback
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own listener for the product grid, the product card button and the store picker, so
 * every add tap and store choice goes through the overrides below.
 */
class BrandSearchFragment : BindingFragment<EgLayoutSearchBrandFragmentBinding>(), OnItemClickListener ,
    DeeplinkStoreClickListener {
    /**
     * Set from DeepLinkData.deepLinkBrand in updateUI before the first page loads; the later pages
     * requested by the scroll listener reuse it.
     */
    private var brandId = 0
    /**
     * Blocks repeated add taps, from the first accepted tap until 300 ms after the store picker
     * has opened.
     */
    var isOpeningOtherStores=false
    /**
     * Assigned by each success handler; reading it before any search has succeeded would throw.
     */
    lateinit var algoliaProductResponse: AlgoliaProductResponse
    private var adapter: SearchAdapter? = null
    /**
     * This same list object is handed to SearchAdapter, so clearing or appending here changes what
     * the grid shows once the adapter is notified.
     */
    private val brandProducts = ArrayList<ProductModel>()
    private var productBrand: ProductBrand? = null
    /**
     * Set to 1 for brand mode, 2 for product mode or -1 for neither; onResume uses it for the
     * header, and onStoreClicked uses it for the event labels.
     */
    private var headerType = -1
    /**
     * Assigned each time onItemClick opens the picker; onStoreClicked dismisses it, so that method
     * needs a picker to have been opened first.
     */
    lateinit var storePicker: DeeplinkStorePicker

    /**
     * Page 1 is the deep-link entry and shows a forced loading dialog. Higher pages come from the
     * scroll listener and load with no dialog.
     */
    fun browseBrand(page: Int) {
        if (page == 1) serviceHelper.showDialogForcely(
            activity
        )
        RestClientManager.getInstance(
            requireActivity()
        ).browseAlgoliaProducts(brandId, page, object : AlgoliaCallback {
            override fun onSuccess(obj: Any?) {
                if (binding.rvBrandProducts != null)
                    // The response is cast without a check, so the callback must deliver an
                    // AlgoliaProductResponse.
                    onBrandSuccess(obj as AlgoliaProductResponse, page)
            }

            override fun onFail(error: Any?) {
                // A failure on a later page is ignored, so the products already loaded stay on
                // screen rather than being replaced by the no-result layout.
                if (page == 1)
                    onAlgoliaFail(getString(R.string.eg_this_brand))
            }
        })
    }

    /**
     * Always requests page 1 for the product id held in DeepLinkData.deepLinkProduct.
     */
    private fun browseProduct() {
        serviceHelper.showDialog(activity)
        RestClientManager.getInstance(
            requireActivity()
        ).browseAlgoliaProduct(DeepLinkData.deepLinkProduct, 1, object : AlgoliaCallback {
            override fun onSuccess(obj: Any?) {
                if (binding.rvBrandProducts != null)
                    onProductSuccess(obj as AlgoliaProductResponse)
            }

            override fun onFail(error: Any?) {
                onAlgoliaFail(getString(R.string.eg_the_product))
            }
        })
    }

    /**
     * Called only once the first brand page has loaded. It fills the header and the banner from
     * the brand record. A failure is ignored, which leaves the banner and the custom header unset.
     */
    private fun getSingleBrand(brandId: Int) {
        RestClientManager.getInstance(
            requireActivity()
        ).getSingleBrand(
            brandId,
            object : MyCallback<SingleBrandResponse>() {
                override fun onSuccess(response: SingleBrandResponse) {
                    productBrand = response.brand
                    (activity as Home).headerView
                        .setCustomRetailer(productBrand!!.brandName!!, productBrand!!.imageUrl!!)
                    ImageLoader.getInstance().load(productBrand!!.imageUrl!!,
                            binding.ivBanner,true,false)
                }

                override fun onFail(error: ElErrorModel) {

                }
            }
        )
    }

    /**
     * Builds one picker entry per store that sells the product, each with its own clone of the
     * product. The clone's price is replaced by that store's price. Example: shop entries for
     * retailer 5 at 3.5 and retailer 9 at 4.0 give two entries priced 3.5 and 4.0, provided both
     * retailers are in the session list. onItemClick runs this on an IO thread.
     */
    fun getStores(productModel: ProductModel?): ArrayList<DeeplinkStoreModel> {
        val stores = getStoresFromSearchResults(productModel!!)
        val deeplinkModels = ArrayList<DeeplinkStoreModel>()
        for (retailer in stores) {
            val clone = productModel.clone()
            clone.fullItemPrice = productModel.algoliaShops.first { it.retailerId == retailer.idInt }.price
            deeplinkModels.add(DeeplinkStoreModel(retailer, clone))
        }
        return deeplinkModels
    }

    /**
     * Groups the product's shop entries by retailer id and keeps only the session's service
     * retailers that appear in that grouping, in the session's order. Each shop entry adds the
     * same product once. The shared Retailer objects are changed in place: their searchResults are
     * replaced.
     */
    private fun getStoresFromSearchResults(product: ProductModel): ArrayList<Retailer> {
        val groupedStoresMap = HashMap<Any?, ArrayList<ProductModel>>()
        for (shopModel in product.algoliaShops) {
            val searchStores =
                groupedStoresMap[shopModel.retailerId] ?: ArrayList()
            searchStores.add(product)
            groupedStoresMap[shopModel.retailerId] = searchStores
        }

        val stores = ArrayList<Retailer>()
        for (retailer in SessionManager.getInstance().serviceRetailers) {
            if (groupedStoresMap[retailer.idInt] != null) {
                retailer.apply {
                    searchResults.clear()
                    searchResults.addAll(groupedStoresMap[idInt]!!)
                }
                stores.add(retailer)
            }
        }
        return stores
    }

    /**
     * Both deep-link ids are cleared, so this link will not be searched again, and the brand and
     * product layouts give way to the no-result view.
     */
    private fun onAlgoliaFail(itemName: String) {
        binding.layoutNoResult ?: return
        DeepLinkData.deepLinkBrand = 0
        DeepLinkData.deepLinkProduct = 0
        serviceHelper.dismiss()
        binding.layoutBrand.visibility = View.GONE
        binding.layoutProduct.visibility = View.GONE
        binding.layoutNoResult.root.visibility = View.VISIBLE
        binding.layoutNoResult.tvSearchItemName.text = itemName
        binding.layoutNoResult.tvTryOtherSpelling.visibility = View.GONE
        binding.layoutNoResult.tvSearchItemTitle.text=AppUtils.getStringValue(R.string.eg_we_couldn_t_find_results_at_our_stores)
        binding.layoutNoResult.btnReturnToHome.setOnClickListener {
            // The new-task and clear-task flags restart the home screen as the only activity in
            // the back stack.
            startActivity(HomePageActivity.newInstance(requireActivity()).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
        }
    }

    /**
     * Page 1 resets the list and loads the brand header, while later pages append to it. Example:
     * two pages of 20 products leave 40 products in brandProducts.
     */
    private fun onBrandSuccess(response: AlgoliaProductResponse, page: Int) {
        binding.layoutProduct.visibility = View.GONE
        binding.layoutBrand.visibility = View.VISIBLE
        binding.layoutNoResult.root.visibility = View.GONE
        // Clearing the brand id here means a later updateUI on this fragment will not search
        // again.
        DeepLinkData.deepLinkBrand = 0
        algoliaProductResponse = response
        if (page == 1) {
            brandProducts.clear()
            getSingleBrand(brandId)
        }
        // Appending must happen before setBrandProductsAdapter, which either creates the adapter
        // over this list or notifies it.
        brandProducts.addAll(algoliaProductResponse.brandProductModels)
        setBrandProductsAdapter()
        serviceHelper.dismiss()
    }

    /**
     * Only the first product of the response is shown; an empty result is sent to the failure
     * path.
     */
    private fun onProductSuccess(response: AlgoliaProductResponse) {
        with(binding) {
            layoutProduct.visibility = View.VISIBLE
            layoutBrand.visibility = View.GONE
            layoutNoResult.root.visibility = View.GONE
            DeepLinkData.deepLinkProduct = 0
            algoliaProductResponse = response
            val mProduct = algoliaProductResponse.brandProductModels.firstOrNull()
                ?: return onAlgoliaFail(getString(R.string.eg_the_product))
            EventLoggerFactory.productViewed(mProduct,"ProductDeepLink",0,"Global","")
            ImageLoader.getInstance().load(mProduct.imageUrl!!, ivProduct, true, false)
            tvName.text = mProduct.name
            tvUnit.text = mProduct.sizeUnit
            tvCurrency.text = getString(R.string.eg_currency_aed)
            tvUnitPrice.text = AppUtils.twoDecimalFloat(mProduct.fullItemPrice)
            tvDescription.text = mProduct.description
            buttonCard.visibility = View.VISIBLE
            // Routes through onItemClick with this button's view, so the product card uses the
            // same store-picker path as the brand grid.
            btnAddFromStore.setOnClickListener {
                onItemClick(mProduct,btnAddFromStore)
            }
            ivCrossImage.setOnClickListener {(activity as Home).onBackPressed()}

            ivShare.setOnClickListener { shareDeepLink() }
            UiUtils.setPromotionLayout(mProduct, root as ViewGroup, false)
            serviceHelper.dismiss()
        }
    }
    /**
     * Builds a dynamic link around DeepLinkData.deepLink and asks for a short version
     * asynchronously. The share chooser opens only when shortening succeeds; on failure nothing is
     * shown.
     */
    private fun shareDeepLink(){
        val sharingIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Product from Sample Store")
        }
        val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(DeepLinkData.deepLink))
            .setDomainUriPrefix("https://links.example")
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
            .setIosParameters(DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID").build())
            .buildDynamicLink()
        FirebaseDynamicLinks.getInstance().shortLinkAsync {
            setLongLink(dynamicLink.uri)
        }.addOnSuccessListener { shortDynamicLink ->
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shortDynamicLink.shortLink.toString())
            startActivity(Intent.createChooser(sharingIntent, "Share Product link!"))
        }
    }

    /**
     * The first call creates the adapter, the 2-column grid and the endless scroll listener. Later
     * calls only notify the adapter, so the listener is never added twice.
     */
    private fun setBrandProductsAdapter() {
        if (adapter == null) {
            adapter = SearchAdapter(
                context,
                this,
                "",
                brandProducts as ArrayList<Any>,
                true,
                HashMap()
            )
            binding.rvBrandProducts.adapter = adapter
            binding.rvBrandProducts.layoutManager = GridLayoutManager(activity, 2)
           
            val layoutManager=binding.rvBrandProducts.layoutManager as GridLayoutManager
            binding.rvBrandProducts.addOnScrollListener(object : EndlessRecyclerViewScrollListener(
                layoutManager
            ) {
                // The listener supplies the next page number and calls browseBrand with it, which
                // appends to the list through onBrandSuccess.
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    browseBrand(page)
                }
            })
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * A brand id is checked first, so when both ids are set only the brand is searched. When
     * neither is set, nothing loads.
     */
    private fun updateUI() {
        if (DeepLinkData.deepLinkBrand > 0) {
            brandId = DeepLinkData.deepLinkBrand
            browseBrand(1)
        } else if (DeepLinkData.deepLinkProduct > 0) {
            browseProduct()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The product id is checked first here, whereas updateUI checks the brand first, so with
        // both ids set the header mode and the search that runs differ.
        headerType = if (DeepLinkData.deepLinkProduct > 0) 2
        else if (DeepLinkData.deepLinkBrand > 0) 1
        else -1
    }

    override fun getFragmentLayout(): Int =
        R.layout.eg_layout_search_brand_fragment

    /**
     * The bottom-nav selection and the header are posted again on every resume. When brand data
     * has already loaded, the custom brand header is reapplied.
     */
    override fun onResume() {
        super.onResume()
        BusProvider.getInstance().eventBus.post(BottomNavItemSelection(R.id.llStore))
        when (headerType) {
            1 -> {
                val header = Header.Builder()
                    .visibility(true)
                    .back(true)
                    .title(true, AppUtils.getStringValue(R.string.eg_go_to_home))
                    .build()
                BusProvider.getInstance().eventBus.post(header)
                if (productBrand != null)
                    (activity as Home).headerView
                        .setCustomRetailer(productBrand!!.brandName!!, productBrand!!.imageUrl!!)
            }
            2 -> {
                val header = Header.Builder()
                    .visibility(false)
                    .build()
                BusProvider.getInstance().eventBus.post(header)
            }

        }
    }

    /**
     * Address clicks have no meaning on this screen.
     */
    override fun onItemClick(item: UserAddress?) {}
    /**
     * Only the grid's tvAddToCart and the card's btnAddFromStore react; taps on any other view are
     * ignored.
     */
    override fun onItemClick(productModel: ProductModel?, v: View?) {
        Log.d("OpeningPopUp_click", "$isOpeningOtherStores")
        // v must not be null; the double-bang throws on a null view.
        if (v!!.id==R.id.tvAddToCart||v.id==R.id.btnAddFromStore){
            if (!isOpeningOtherStores) {
                isOpeningOtherStores = true
                Log.d("OpeningPopUp_clicked", "true")
                serviceHelper.showDialog(context)
                // Store grouping runs on the IO dispatcher. Dialog, logging and picker work
                // switches back to Main, because views may only be touched there.
                CoroutineScope(Dispatchers.Main + Job()).launch(
                    Dispatchers.IO
                )
                {
                    val storesList = getStores(productModel)
                    withContext(Dispatchers.Main) {
                        serviceHelper.dismiss()

                        // A tvAddToCart tap is logged with brand-page labels, and any other
                        // accepted view with product-page labels.
                        val isBrandCheck = v.id == R.id.tvAddToCart

                        EventLoggerFactory.productClicked(
                            productModel!!,
                            if (isBrandCheck) "BrandDeepLink" else "ProductDeepLink",
                            productModel.productPosition,
                            if (isBrandCheck) "GlobalBrandPage" else "GlobalProductPage",
                            ""
                        )
                        EventLoggerFactory.productStoreListViewed(
                            productModel,
                            if (isBrandCheck) "BrandDeepLink" else "ProductDeepLink",
                            productModel.productPosition,
                            if (isBrandCheck) "GlobalBrandPage" else "GlobalProductPage",
                            ""
                        )

                        storePicker =
                            DeeplinkStorePicker(requireActivity(), storesList, this@BrandSearchFragment)
                        storePicker.showPopWin()
                        // The guard is lifted 300 ms after the picker opens, so taps inside that
                        // window start no second picker.
                        Handler(Looper.getMainLooper()).postDelayed({
                            Log.d("OpeningPopUp_falsing", "$isOpeningOtherStores")
                            isOpeningOtherStores = false
                        }, 300)
                    }
                }
            }
        } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUI()
    }
    /**
     * A guest with a non-empty basket is warned when no retailer is selected or when the basket's
     * first item belongs to another store. Accepting clears the basket and calls this method
     * again; the basket is now empty, so the check passes.
     */
    override fun onStoreClicked(productModel: ProductModel, store: Retailer) {
        val basketProducts: ArrayList<ProductModel> = BasketManager.getAllBasket()
        if (!AppPreferences.isLogin()
            && !AppUtils.isEmpty(basketProducts)
        ) {
            if (!((DatabaseManager.getSelectedRetailer() != null)
                        && (basketProducts[0]!!.retailerId == store.idInt))
            ) {
                WarningDialogYesNo(
                    context,
                    object : DialogCallYesNo {
                        override fun dialogAccept() {
                            ShopperCoreData.getInstance().sendTracking(
                                "clear_active_grocery_basket"
                            )
                            BasketManager.clearItems()
                            onStoreClicked(productModel, store)
                        }

                        override fun dialogDeny() {}
                    },
                    AppUtils.getStringValue(R.string.eg_dialog_title_alert),
                    AppUtils.getStringValue(R.string.eg_message_different_store_basket),
                    false,
                    AppUtils.getStringValue(R.string.eg_btn_clear),
                    AppUtils.getStringValue(R.string.eg_btn_cancel)
                ).show()
                return
            }
        }
        // Continues when the age confirmation is already stored or the product is not
        // age-restricted. Otherwise the age dialog runs and its callback retries this method.
        if (AppPreferences.isPg18Confirmed() || !productModel.isProductPg18()) {
            // The chosen store becomes the selected retailer before anything is handed to the
            // host.
            DatabaseManager.resetRetailerId(store.getId())
            val bundle = Bundle()
            val mBrandModel: ProductBrand? = productModel.productBrand

            // The bundle is built and sent only when the product has a brand. Without a brand,
            // nothing is handed over, but the picker is still dismissed.
            if (mBrandModel != null) {
                bundle.putInt("brandId", mBrandModel.brandId!!)
                bundle.putString("brandName", mBrandModel.brandName)
                bundle.putString("brandSlug", mBrandModel.slug)
                bundle.putString("imageUrl", mBrandModel.imageUrl)
                // The product is marked for auto-add and given the chosen store's id before it is
                // serialised into the bundle.
                productModel.setAutoAdd(true)
                productModel.retailerId = store.id.toInt()
                bundle.putSerializable(
                    "selected_product", productModel
                )
                bundle.putBoolean("isShowBrand", true)

                // headerType 1 means the screen opened in brand mode, which chooses the brand-page
                // event labels.
                var isBrandCheck = (headerType == 1)

                EventLoggerFactory.productStoreSelection(
                    productModel,
                    if (isBrandCheck) "BrandDeepLink" else "ProductDeepLink",
                    productModel.productPosition,
                    if (isBrandCheck) "GlobalBrandPage" else "GlobalProductPage",
                    store.id
                )
                // hands the brand and the chosen product over to the host activity
                mCallback.onHandle(44, bundle)
            }
            // Reached on every path that passes the age check, with or without a brand.
            storePicker.dismissPopWin()
        } else {
            AppUtils.showPg18Dialog {
                onStoreClicked(productModel, store)
            }
        }
    }

    companion object {
        /**
         * Returns a new instance with no arguments; what it shows is taken from DeepLinkData when
         * it is created.
         */
        fun getInstance(): BrandSearchFragment {
            return BrandSearchFragment()
        }
    }
}
