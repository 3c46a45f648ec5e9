/*
 * Shows a horizontal list that starts with a given product, followed by alternatives from a
 * session cache or from the product's replacement, and later from an asynchronous search. loadData
 * must be called first. It sets the product and listener that searchQuery and the adapter rely on,
 * rebuilds products, and calls configSearchProduct. configSearchProduct creates the adapter once
 * and afterwards only notifies it. The search callbacks check attachment and the current product
 * before touching products, so a late response for an earlier product is ignored.
 */
package com.ixtatro.shoppercore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.interfaces.AlternativesListener
import com.ixtatro.shoppercore.interfaces.OnItemClick
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaProductResponse
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.ui.adapter.AlternativesProductAdapter
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.webcalls.AlgoliaCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.ixtatro.shoppercore.webcalls.TopSortProductsSlots

class ViewAlternativeProductList : LinearLayout, OnItemClick {
    private lateinit var recyclerView: RecyclerView
    private var adapter: AlternativesProductAdapter? = null
    private lateinit var product: ProductModel
    private var queryId: String? = null
    private lateinit var listener: AlternativesListener
    /**
     * Starts true and is flipped by the attach and detach callbacks; search callbacks return early
     * while it is false.
     */
    private var isAttached = true

    /**
     * The adapter is built from this list. loadData and the search callback clear and refill it,
     * with the current product always first.
     */
    internal var products: ArrayList<ProductModel> = ArrayList()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

        // Inflated without a parent, then added as the only child.
        val v = inflate(context, R.layout.eg_layout_recycler_view, null)
        recyclerView = v.findViewById(R.id.recyclerView)
        addView(v)
    }

    private fun configSearchProduct() {
        recyclerView.visibility = VISIBLE

        // The first call creates the adapter and the layout manager; later calls only refresh the
        // adapter and pass the latest queryId.
        if (adapter == null) {
            adapter = AlternativesProductAdapter(
                context,
                queryId,
                products, listener
            )
            recyclerView.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            recyclerView.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
            adapter!!.setQueryId(queryId)
        }
    }

    private fun searchQuery() {
        val searchKey = product.name
        // Captured so the callback can tell, by identity, whether loadData has since switched to
        // another product.
        val requestedProduct = product

        // A name of only spaces or control characters skips the search and leaves the list that
        // loadData built.
        if (searchKey.trim { it <= ' ' }.isEmpty()) {
            return
        } else {
            RestClientManager.getInstance(context)
                .searchAlternateProduct(searchKey,
                    product.id, object : AlgoliaCallback {
                        override fun onFail(error: Any?) {
                            if (isAttached.not()) return
                        }

                        override fun onSuccess(response: Any?) {

                            if (isAttached.not()) return
                            // A newer loadData call replaced product, so this response belongs to
                            // an earlier one.
                            if (requestedProduct !== product) return

                            val algoliaProductResponse: AlgoliaProductResponse =
                                response as AlgoliaProductResponse
                            queryId = algoliaProductResponse.queryID
                            // The list restarts from the product alone, which drops the cached
                            // alternates added in loadData; results are appended only in the
                            // callback below.
                            products.clear()
                            products.add(product)

                            val fetchedProduct = algoliaProductResponse.getProductModels(false)
                            // The first productsSlots entry is cast to TopSortProductsSlots, and
                            // its store-search slots go with the results to getSponsoredProducts.
                            val slots =
                                (SessionManager.getInstance().topSortData.productsSlots[0] as TopSortProductsSlots).slotsOnStoreSearch

                            AppUtils.getSponsoredProducts(
                                slots,
                                fetchedProduct
                            ) {
                                // Checked again because this callback can run after another
                                // loadData call.
                                if (requestedProduct === product) {
                                    products.addAll(fetchedProduct)
                                    configSearchProduct()
                                }
                            }
                        }
                    })
        }
    }


    fun loadData(
        productModel: ProductModel,
        listener: AlternativesListener
    ) {
        product = productModel
        this.listener = listener

        products.clear()
        products.add(product)

        // Without a replacement, cached alternates for idStr show at once while the search runs.
        // With a replacement, only the product and its replacement show and no search starts.
        if (productModel.replacedProduct == null) {
            searchQuery()
            val alternateProducts = SessionManager.getInstance().getProductList(product.idStr)
            if (alternateProducts != null) {
                products.addAll(alternateProducts)
            }
        } else {
            products.add(product.replacedProduct)
        }

        configSearchProduct()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttached = false
    }

    /**
     * Relies on loadData having run, since that is what creates the adapter.
     */
    override fun onItemClick(position: Int, data: Any?) {
        adapter!!.notifyItemChanged(position)
    }


}
