/*
 * Shows product search results grouped by the store that sells them, plus an optional recipe
 * carousel. updateUI reads the cached universal search response from SessionManager on an IO
 * coroutine. getStoresFromSearchResults turns its products into per-retailer product lists, and
 * the response's retailer list is collected alongside. populateList then runs on the main thread
 * and shows either a no-result message or the store list. filteredStores and queryId are filled by
 * that background work and read later when the adapter is built, so the adapter must be created
 * after the coroutine has finished. Focusing the search field swaps this screen for
 * SearchFragment.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatro.shoppercore.Coroutines
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgLayoutSearchStoresFragmentBinding
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaProductModel
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaUniversalProductsResponse
import com.ixtatro.shoppercore.model.algoliaModels.ShopModel
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.sortStores
import com.ixtatro.shoppercore.ui.adapter.StoreSearchAdapter
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.ui.recipe.carousal.RecipeCarousalSearchFragment
import com.ixtatro.shoppercore.utils.AppConstant
import com.ixtatro.shoppercore.utils.UiUtils
import com.ixtatro.shoppercore.utils.toIds

class StoreSearchFragment : BindingFragment<EgLayoutSearchStoresFragmentBinding>() {
    private val searchQuery: String
        get() = arguments?.getString("") ?: ""
    /**
     * Search query id taken from the cached response in updateUI and passed on to
     * StoreSearchAdapter.
     */
    private var queryId = ""
    /**
     * Retailers that have at least one matching product, filled by updateUI and displayed by
     * populateList.
     */
    private val filteredStores = ArrayList<Retailer>()

    override fun getFragmentLayout(): Int =
        R.layout.eg_layout_search_stores_fragment

    /**
     * Builds each service retailer's list of matching products, keyed by retailer id, then returns
     * the retailers with results in service-retailer order. The retailer objects themselves are
     * updated, because their searchResults are replaced.
     */
    private suspend fun getStoresFromSearchResults(products: ArrayList<AlgoliaProductModel>): ArrayList<Retailer> {
        val allShops = HashMap<Int, ArrayList<ProductModel>>()
        // Only shops whose retailer is in the session's service retailers are considered.
        val storesId = SessionManager.getInstance().getServiceRetailers().map { it.idInt }
        val startTime = System.currentTimeMillis()
        for (productModel: AlgoliaProductModel in products) {
            val storesSellingCurrentProduct = productModel.shopModels
                .filter { shop -> storesId.contains(shop.retailerId.toInt()) }

            for (shopModel: ShopModel in storesSellingCurrentProduct) {
                val shopStartTime = System.currentTimeMillis()
                Log.d("TimeChecking_1", (System.currentTimeMillis() - shopStartTime).toString())

                // Reuses the list already built for this retailer, or starts a new one. It is
                // stored back only when a product resolves, so a retailer whose shops never yield
                // a product gets no entry and no result.
                val products: ArrayList<ProductModel> =
                    if (allShops[shopModel.retailerId] != null) allShops[shopModel.retailerId]!!
                else
                    ArrayList()
                // getProductModel may return null for this retailer, in which case the shop is
                // skipped.
                productModel.getProductModel(searchQuery, shopModel.retailerId, true)?.let {
                    val product: ProductModel = it.clone()
                    // The shop's own price is applied only to products without a promotion. This
                    // is done on the clone, not on the object getProductModel returned.
                    if (product.promotion == null) {
                        product.setFullItemPrice(shopModel.price)
                    }
                    products.add(product)
                    Log.d("TimeChecking_2", (System.currentTimeMillis() - shopStartTime).toString())

                    allShops[shopModel.retailerId] = products
                }
            }
        }

        // Sponsored products and up to two promoted products go first in the results.
        for (store in SessionManager.getInstance().serviceRetailers) {
            if (allShops[store.idInt] != null) {
                var productsToDisplay: ArrayList<ProductModel>? = allShops[store.idInt]
                if (productsToDisplay != null) {
                    var sponsoredAndNormalProducts = ArrayList<ProductModel>()
                    var promotedProductCount = 0
                    // First pass picks every sponsored product and the first two promoted
                    // non-sponsored ones, in their original order. For example, [A plain, B promo,
                    // C sponsored, D promo, E promo] gives [B, C, D].
                    for (productModel: ProductModel in productsToDisplay) {
                        if (productModel.isSponsored) {
                            sponsoredAndNormalProducts.add(productModel)
                        } else if (productModel.promotion?.isPromotion == true
                            && promotedProductCount < 2
                        ) {
                            sponsoredAndNormalProducts.add(productModel)
                            promotedProductCount++
                        }
                    }
                    // Second pass appends the rest in order, so the example ends as [B, C, D, A,
                    // E]; contains relies on ProductModel equality.
                    for (product: ProductModel in productsToDisplay) {
                        if (!sponsoredAndNormalProducts.contains(product))
                            sponsoredAndNormalProducts.add(product)
                    }

                    productsToDisplay = sponsoredAndNormalProducts

                    allShops[store.idInt] = productsToDisplay
                }
            }
        }

        Log.d("TimeChecking_3", (System.currentTimeMillis() - startTime).toString())

        val stores = ArrayList<Retailer>()
        // Iterating serviceRetailers keeps the session's store order. Retailers without an entry
        // in allShops are left out and keep their previous searchResults.
        for (store in SessionManager.getInstance().serviceRetailers) {
            if (allShops[store.idInt] != null) {
                store.searchResults.clear()
                store.searchResults.addAll(allShops[store.idInt]!!)
                stores.add(store)
            }
        }

        return stores
    }

    /**
     * filteredStores is cleared on the calling thread before the background job refills it. A
     * loading dialog covers the work.
     */
    private fun updateUI() {
        filteredStores.clear()
        serviceHelper.showDialog(activity)
        Coroutines.onIO {
            // Retailers returned by the search itself. They are used only to decide whether
            // anything was found.
            val stores = ArrayList<Retailer>()
            try {
            var algoliaResponse: AlgoliaUniversalProductsResponse? =
                SessionManager.getInstance().algoliaUniversalProductsResponse
            algoliaResponse?.let { response ->
                if (response.products != null) {
                    response.products?.let {
                        queryId = it.queryID!!
                        filteredStores.addAll(getStoresFromSearchResults(it.algoliaProductModels!!))
                    }
                }
                if (response.retailers != null) {
                    response.retailers?.let {
                        stores.clear()
                        stores.addAll(it.algoliaRetailers!!)
                    }
                }
            }
            } finally {
                // Runs in finally so the dialog is dismissed even when reading the response
                // throws.
                serviceHelper.dismiss()
            }
            // UI updates must run on the main thread, after the lists are complete.
            Coroutines.onMain {
                populateList(stores)
            }
        }

        // The recipe carousel is added right away on the calling thread, independently of the
        // background search. It receives the query and the ids of the service retailers.
        if (ShopperInitializer.initializeShopper().isRecipeEnabled) {
            val recipeCarousalFragment: Fragment = RecipeCarousalSearchFragment.instance(
                searchQuery,
                SessionManager.getInstance().serviceRetailers.toIds(),
            )
            childFragmentManager.beginTransaction()
                .replace(R.id.recipeFragmentContainer, recipeCarousalFragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()

        val builder = Header.Builder()
            .visibility(true)
            .back(true)
            .cartVisibility(true)
            .title(
                true,
                requireContext().getString(R.string.eg_search_results_products_hint),
            )
        BusProvider.getInstance().eventBus.post(builder.build())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the search before the field text and focus listener are set.
        updateUI()

        binding.editSearch.setText(searchQuery)
        // Also publishes the query through a shared AppConstant field for other code to read.
        AppConstant.SEARCH_QUERY = searchQuery
        binding.editSearch.apply {
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Gaining focus leaves this screen for SearchFragment, seeded with the current
                    // query.
                    replaceFragment(
                        SearchFragment.getInstance(
                            searchQuery,
                            1,
                        ),
                    )
                }
            }
        }
    }

    private fun populateList(stores: ArrayList<Retailer>) {
        // The background job may finish after the fragment has detached, so nothing is drawn
        // without a context.
        if (context == null) {
            return
        }
        val sdkVersion = Build.VERSION.SDK_INT
        val primaryColor = Color.parseColor(
            getString(
                UiUtils.getResIdFromAttribute(
                    requireContext(),
                    R.attr.colorPrimary,
                ),
                requireContext().theme,
            ),
        )

        if (binding.storeSearches == null) {
            return
        } else {
            // Both lists empty means nothing at all was found. Every result section is hidden and
            // only the no-result layout stays visible.
            if (filteredStores.isEmpty() && stores.isEmpty()) {
                binding.storesCarousel.visibility = View.GONE
                binding.storeSearches.visibility = View.GONE
                binding.tvStoreProductsLabel.visibility = View.GONE
                binding.tvStoresLabel.visibility = View.GONE
                binding.viewPager.visibility = View.GONE
                binding.layoutNoResult.root.visibility = View.VISIBLE
                // The message embeds the query HTML-escaped inside a font tag coloured with the
                // theme's primary colour, so user input cannot inject markup.
                val text = (
                        getString(R.string.eg_we_couldn_t_find_results)
                                + " <font color='" + (
                                Color.parseColor(
                                    getString(
                                        UiUtils.getResIdFromAttribute(
                                            requireContext(),
                                            R.attr.colorPrimary,
                                        ),
                                        requireContext().theme,
                                    ),
                                )
                                ) + "'> \""
                        + TextUtils.htmlEncode(searchQuery) + "\" </font> "
                        + getString(R.string.eg_at_our_stores)
                        )
                // API 24+ uses the framework Html.fromHtml overload with a mode flag; older
                // versions go through HtmlCompat.
                if (sdkVersion >= Build.VERSION_CODES.N) {
                    binding.layoutNoResult.tvSearchItemTitle.setText(
                        Html.fromHtml(
                            text,
                            Html.FROM_HTML_MODE_LEGACY,
                        ),
                        TextView.BufferType.SPANNABLE,
                    )
                } else {
                    Color.parseColor(
                        getString(
                            UiUtils.getResIdFromAttribute(
                                requireContext(),
                                R.attr.colorPrimary,
                            ),
                        ),
                    )
                    binding.layoutNoResult.tvSearchItemTitle.setText(
                        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY),
                        TextView.BufferType.SPANNABLE,
                    )
                }
            } else {
                // Reached when either list has entries. If only the retailer list is non-empty,
                // the adapter is given an empty filteredStores.
                setStoreSearchesAdapter(filteredStores)
                binding.storeSearches.visibility = View.VISIBLE
                val text = ("Stores that sell <font color='" + primaryColor + "'>\"" + TextUtils.htmlEncode(searchQuery) + "\"</font>")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.tvStoreProductsLabel.setText(
                        Html.fromHtml(
                            text,
                            Html.FROM_HTML_MODE_LEGACY,
                        ),
                        TextView.BufferType.SPANNABLE,
                    )
                } else {
                    setStoreSearchesAdapter(filteredStores)
                    binding.storeSearches.visibility = View.VISIBLE
                    val text2 = ("Stores that sell <font color='" + primaryColor + "'>\"" + TextUtils.htmlEncode(searchQuery) + "\"</font>")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.tvStoreProductsLabel.setText(
                            Html.fromHtml(text2, Html.FROM_HTML_MODE_LEGACY),
                            TextView.BufferType.SPANNABLE,
                        )
                    } else {
                        binding.tvStoreProductsLabel.setText(
                            HtmlCompat.fromHtml(text2, HtmlCompat.FROM_HTML_MODE_LEGACY),
                            TextView.BufferType.SPANNABLE,
                        )
                    }
                }
                // Only the store product list and its label are shown; the stores label and the
                // pager stay hidden.
                binding.tvStoresLabel.visibility = View.GONE
                binding.viewPager.visibility = View.GONE
            }
        }
    }

    /**
     * Sorts the list with sortStores before handing it to the adapter, together with the queryId
     * captured by updateUI.
     */
    private fun setStoreSearchesAdapter(storesToDisplay: ArrayList<Retailer>) {
        storesToDisplay.sortStores()

        binding.storeSearches.layoutManager = LinearLayoutManager(activity)
        binding.storeSearches.adapter =
            StoreSearchAdapter(
                requireActivity(),
                serviceHelper,
                storesToDisplay,
                searchQuery,
                queryId,
            )
    }

    companion object {
        /**
         * Stores the query in the fragment arguments, which is where searchQuery reads it back
         * from.
         */
        fun getInstance(searQuery: String): StoreSearchFragment {
            val frag = StoreSearchFragment()
            val bundle = Bundle()
            bundle.putString("", searQuery)
            frag.arguments = bundle
            return frag
        }
    }
}
