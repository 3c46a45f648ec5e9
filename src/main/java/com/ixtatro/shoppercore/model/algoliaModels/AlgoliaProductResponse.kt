/*
 * Maps a page of product search results from JSON through Gson and turns its hits into
 * ProductModel lists using AlgoliaProductModel's conversion methods. Every getter clears and
 * refills the one shared products list and returns it, so a list obtained earlier changes on the
 * next call. The hits must be non-null, because the !! operator throws otherwise.
 */
package com.ixtatro.shoppercore.model.algoliaModels

import com.ixtatro.shoppercore.database.BasketManager
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.toIds
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class AlgoliaProductResponse {
    @Expose
    @SerializedName("hits")
    var algoliaProductModels: ArrayList<AlgoliaProductModel>? = null

    @Expose
    @SerializedName("page")
    val currentPage = 0

    @Expose
    @SerializedName("nbPages")
    val numberOfPages = 0

    @Expose
    @SerializedName("queryID")
    val queryID: String? = null

    var selectedProductId = 0
    private val products: ArrayList<ProductModel> = ArrayList()

    val productModels: ArrayList<ProductModel>
        get() = getProductModels(false)

    /**
     * Keeps only the hits that some serviced retailer prices, each at its lowest price, and
     * attaches all of their shop entries.
     */
    val brandProductModels: ArrayList<ProductModel>
        get() {
            products.clear()
            val retailerIds = SessionManager.getInstance().serviceRetailers.toIds()
            for (algoliaProductModel in algoliaProductModels!!) {
                val productModel: ProductModel? = algoliaProductModel.getBrandProductModel(retailerIds)
                if (productModel == null) continue
                productModel.setAlgoliaShops(algoliaProductModel.shopModels)
                products.add(productModel)
            }
            return products
        }

    fun getProductModels(isAlternatives: Boolean): ArrayList<ProductModel> {
        return getProductModels("", isAlternatives, null)
    }

    fun getProductModels(
        searchKey: String,
        isAlternatives: Boolean,
        itemToRemove: ProductModel?
    ): ArrayList<ProductModel> {
        products.clear()
        val basketProducts: MutableList<Int?> = ArrayList()
        // When alternatives are requested, products already in the retailer basket are left out.
        if (isAlternatives) {
            for (productModel in BasketManager.getRetailerBasket()) {
                basketProducts.add(productModel.id)
            }
        }
        for (algoliaProductModel in algoliaProductModels!!
            .filter { model -> !basketProducts.contains(model.getId()) }) {
            // The excluded item is skipped inside the loop and then reinserted at index 0, so it
            // always leads the returned list.
            if (itemToRemove != null && algoliaProductModel.getId() == itemToRemove.id) continue
            // A retailerId of 0 falls back to the retailer currently selected in DatabaseManager.
            val selectedRetailerId =
                if (retailerId == 0) DatabaseManager.getSelectedRetailerId() else retailerId
            val productModel: ProductModel? = algoliaProductModel.getProductModel(
                searchKey,
                selectedRetailerId
            )
            if (productModel == null) continue
            products.add(productModel)
        }
        if (itemToRemove != null) {
            products.add(0, itemToRemove)
        }
        return products
    }

    private var retailerId = 0
}
