/*
 * Shows an order's products as a horizontal strip of images, with a title that the hideTitle
 * layout attribute can hide. The constructor reads that attribute and then sets up the title and
 * the list. Callers assign itemClickListener first, then pass products to setProducts, which fills
 * one list that the adapter shares.
 */
package com.ixtatro.shoppercore.ui.custom.cart_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.databinding.EgLayoutOrderImagesBinding
import com.ixtatro.shoppercore.interfaces.OnItemClick
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.ui.adapter.ProductImagesAdapter

class OrderImagesView : ConstraintLayout {
    lateinit var adapter: ProductImagesAdapter
    /**
     * Must be set before the first setProducts call, because that call reads it to build the
     * adapter; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var itemClickListener: OnItemClick
    /**
     * The property initializer inflates and attaches the layout before the constructor body runs,
     * so the views already exist when hideTitle is read and applied in init.
     */
    val binding = EgLayoutOrderImagesBinding.inflate(LayoutInflater.from(context), this, true)
    var orderProducts: ArrayList<ProductModel>
    var hideTitle = false

    constructor (context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orderProducts = ArrayList()

        attrs?.let {
            with(context.obtainStyledAttributes(attrs, R.styleable.OrderImagesView)) {
                hideTitle = getBoolean(R.styleable.OrderImagesView_hideTitle, false)
                recycle()
            }
        }

        init()
    }

    private fun init() {
        binding.apply {
            tvOrderImagesTitle.visibility = if (hideTitle) View.GONE else View.VISIBLE
            rvProductsImages.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    fun setProducts(products: ArrayList<ProductModel>) {
        // The adapter holds this same list, so later calls only refill it in place and notify. The
        // first call finds no adapter and creates one over the list.
        orderProducts.clear()
        orderProducts.addAll(products)

        if (binding.rvProductsImages.adapter == null) {
            adapter = ProductImagesAdapter(orderProducts, itemClickListener)
            binding.rvProductsImages.adapter = adapter
        } else adapter.notifyDataSetChanged()
    }
}
