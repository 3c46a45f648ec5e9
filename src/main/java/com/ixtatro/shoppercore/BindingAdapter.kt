/*
 * JvmStatic view helpers that set an order status icon, place a guideline by an order status's
 * configured step, and load a recipe image or a placeholder.
 */
package com.ixtatro.shoppercore

import android.text.TextUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.Guideline
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders
import com.ixtatro.shoppercore.utils.ImageLoader

object BindingAdapter {
    @JvmStatic
    fun setOrderIcon(imageView: ImageView, order: Orders) {
        // Ids not listed here fall back to the pending icon. Statuses 3 and 5 share the delivered
        // icon, and 9 and 12 share the packing icon.
        when (order.statusId) {
            0 -> imageView.setImageResource(R.drawable.eg_ic_order_pending)
            1 -> imageView.setImageResource(
                R.drawable.eg_ic_order_shoping_items
            )
            // Status 2 uses a separate on-the-way icon when the order is not a delivery.
            2 -> imageView.setImageResource(
                if (order.isDelivery) R.drawable.eg_ic_order_on_the_way
                else R.drawable.eg_ic_order_on_the_way_cnc
            )
            3 -> imageView.setImageResource(R.drawable.eg_ic_order_delivered)
            4 -> imageView.setImageResource(R.drawable.eg_ic_order_cancelled)
            5 -> imageView.setImageResource(R.drawable.eg_ic_order_delivered)
            6 -> imageView.setImageResource(R.drawable.eg_ic_order_substitution)
            9 -> imageView.setImageResource(R.drawable.eg_ic_order_packing)
            11 -> imageView.setImageResource(R.drawable.eg_ic_order_ready_deliver)
            12 -> imageView.setImageResource(R.drawable.eg_ic_order_packing)
            else -> imageView.setImageResource(R.drawable.eg_ic_order_pending)
        }
    }

    @JvmStatic
    fun setOrderStatusBar(guideline: Guideline, orderKey: String?) {
        // A null key leaves the guideline where it is.
        if (orderKey != null) {
            val configurations = SessionManager.getInstance().configurations
            val configurationOrderStatus = configurations.orderStatuses[orderKey]
            // The key must exist in orderStatuses. The percent is step over total steps in float
            // division, so step 2 of 4 gives 0.5.
            guideline.setGuidelinePercent(configurationOrderStatus!!.stepNumber.toFloat() / configurations.totalSteps)
        }
    }

    @JvmStatic
    fun setRecipeImage(imageView: ImageView, imageUrl: String?) {
        // A null URL and an empty URL both show the placeholder.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().load(imageUrl!!, imageView)
        } else {
            imageView.setImageResource(R.drawable.eg_product_placeholder)
        }
    }
}
