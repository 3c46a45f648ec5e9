/*
 * Shows a horizontal strip of top products for the selected retailer that are not yet in the
 * basket. On construction it inflates its layout and, if a retailer is selected, requests the top
 * items. The success callback filters them, sets up the RecyclerView and builds the adapter. The
 * listener from setItemAddListener is read at click time. The ServiceHelper is handed to the
 * adapter only when the response arrives, so it must be set before then. A failed request, no
 * selected retailer or an empty result hides the view.
 */
package com.ixtatro.shoppercore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.database.BasketManager
import com.ixtatro.shoppercore.interfaces.OnItemClickListener
import com.ixtatro.shoppercore.internal.ServiceHelper
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.model.products.TopProductsResponse
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.ui.adapter.ProductAdapter
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager

class CarouselView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Assigned only in the success callback, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productAdapter: ProductAdapter

    private var serviceHelper: ServiceHelper? = null
    private fun init() {
        // The layout is inflated with no parent and then added, so the root's XML layout
        // attributes are not applied and FrameLayout's default params are used.
        inflate(context, R.layout.eg_carousel_layout, null).also { addView(it) }
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)

        var topProducts: ArrayList<ProductModel> = arrayListOf();

        // Without a selected retailer no request is made and the list never gets an adapter.
        if(DatabaseManager.getSelectedRetailer() == null){ this.visibility = GONE; return }

        RestClientManager.getInstance(context).getTopCartItems(0,object :
            MyCallback<TopProductsResponse>() {
            override fun onFail(error: ElErrorModel) {
                this@CarouselView.visibility = GONE
            }

            override fun onSuccess(response: TopProductsResponse) {

                var basketList = BasketManager.getRetailerBasket()
                // Only products with isPublishAvailable are kept, in a fresh list, so the removals
                // below leave response.productList untouched. Each removal uses ProductModel
                // equality and drops one matching entry.
                topProducts = response.productList.filterTo(ArrayList()) { it.isPublishAvailable }
                // Drop products that are already in the basket
                for (basketProduct in basketList) topProducts.remove(basketProduct)

                if(topProducts.isEmpty())this@CarouselView.visibility = GONE

                val layoutManager = LinearLayoutManager(context)
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL

                recyclerView.layoutManager = layoutManager

                val onItemClick = object : OnItemClickListener {
                    override fun onItemClick(productModel: ProductModel, v: View?) {
                        this@CarouselView.listener?.onItemAdded(productModel)
                        // topProducts is the same list passed to the adapter, so this check sees
                        // any change made to that list before it runs.
                        if(topProducts.isEmpty())this@CarouselView.visibility = GONE
                    }

                    override fun onItemClick(userLocation: UserAddress?) {
                    }
                }

                productAdapter= ProductAdapter (context, DatabaseManager.getSelectedRetailerId(), onItemClick, topProducts, "BasketCarousel",false, 3)

                productAdapter.setServiceHelper(serviceHelper)
                recyclerView.adapter = productAdapter
            }
        })
    }

    fun setItemAddListener(serviceHelper: ServiceHelper,listener: ItemAddListener) {
        this.serviceHelper = serviceHelper;
        this.listener = listener
    }


    private var listener: ItemAddListener? = null
    interface ItemAddListener {
        fun onItemAdded(productModel: ProductModel)
    }
}
