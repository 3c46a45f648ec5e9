/*
 * Shows a titled two-column grid of products found by a search query, and turns taps on grid items
 * into basket changes or navigation. populate must run first: it sets the title and layout
 * manager, then starts the search. On success the search installs a ProductAdapter, which reports
 * taps back to onItemClick.
 */
package com.ixtatro.shoppercore

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.ShowPg18SnackBar
import com.ixtatro.shoppercore.database.BasketManager
import com.ixtatro.shoppercore.databinding.EgLayoutVerticalProductsViewBinding
import com.ixtatro.shoppercore.interfaces.OnItemClickListener
import com.ixtatro.shoppercore.model.CustomLandingComponentModel
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaProductResponse
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.ui.activity.AlternateProductActivity
import com.ixtatro.shoppercore.ui.adapter.ProductAdapter
import com.ixtatro.shoppercore.ui.fragment.CustomLandingFragment
import com.ixtatro.shoppercore.utils.OrderUtils
import com.ixtatro.shoppercore.webcalls.AlgoliaCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager

class VerticalProductsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), OnItemClickListener {

    /**
     * Inflating with attachToParent set to true adds the layout's views as children of this view
     * as soon as it is built.
     */
    val binding = EgLayoutVerticalProductsViewBinding.inflate(LayoutInflater.from(context), this, true)

    var selectedPosition = -1

    fun populate(componentModel: CustomLandingComponentModel, isShowTitle: Boolean) {

        binding.tvVerticalTitle.text = componentModel.headline
        binding.tvVerticalTitle.visibility = if (isShowTitle) View.VISIBLE else View.GONE
        // Set before the adapter exists, so the grid is ready when the asynchronous search
        // returns.
        binding.rvVerticalProducts.layoutManager = GridLayoutManager(context, 2)

        getProducts(componentModel.query)

    }

    private fun getProducts(query: String) {
        RestClientManager.getInstance(context).searchCustomQueryProducts(query, object : AlgoliaCallback {

            override fun onFail(data: Any?) {
                // A failed search hides the whole view, title included, rather than showing an
                // empty grid.
                visibility = View.GONE
            }

            override fun onSuccess(data: Any?) {
                // This cast throws ClassCastException if the callback delivers any other type.
                data as AlgoliaProductResponse
                // This view is passed as the click listener, so item taps come back to onItemClick
                // below.
                val adapter = ProductAdapter(context, this@VerticalProductsView, data.productModels, CustomLandingFragment::class.java.simpleName, true)
                binding.rvVerticalProducts.adapter = adapter
            }

        }, 4)
    }

    override fun onItemClick(item: UserAddress?) {

    }

    override fun onItemClick(model: ProductModel?, v: View?) {
        // A null v throws here before any branch runs.
        when (v!!.id) {
            R.id.txtAddCart, R.id.imgAdd, R.id.llContainer -> {

                // Pg18 products post a snackbar event on the bus, but they are still added to the
                // basket on the next step.
                if (model!!.isProductPg18) {
                    BusProvider.getInstance().eventBus.post(ShowPg18SnackBar(model))
                }

                OrderUtils.addProduct(context, model, v)
            }
            R.id.imgSub -> BasketManager.removeItem(model)
            R.id.clItemNotAvail -> {
                // A tap on the not-available area opens the alternative-product screen for that
                // product.
                val intent: Intent = AlternateProductActivity.newInstance(context, model!!)
                context.startActivity(intent)
            }
            else -> {}
        }
        // Every tap, matched or not, redraws all rows; nothing happens if the search has not yet
        // set an adapter.
        binding.rvVerticalProducts.adapter?.notifyDataSetChanged()
    }
}
