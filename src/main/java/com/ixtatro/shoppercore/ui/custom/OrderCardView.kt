/*
 * Wraps one of three data-binding card layouts for an order and pushes the order, a status colour
 * and click callbacks into that binding. The layout is chosen once, from the view_type XML
 * attribute. Setting order binds it and picks the colour from statusId; setting
 * orderCardClickListener binds it as the callback. A tracking callback built in init logs the
 * click and opens the order's trackingUrl in WebViewActivity. Both setters use binding, so they
 * work only after construction has inflated it.
 */
package com.ixtatro.shoppercore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.ViewDataBinding

import com.ixtatro.shoppercore.BR
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.WebViewActivity
import com.ixtatro.shoppercore.databinding.EgLayoutOrderCardHistoryBinding
import com.ixtatro.shoppercore.databinding.EgLayoutOrderCardPostCheckoutBinding
import com.ixtatro.shoppercore.databinding.EgLayoutOrderCardSliderBinding
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.interfaces.OrderCardClickListener
import com.ixtatro.shoppercore.interfaces.TrackOrderClickListener
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.UiUtils

class OrderCardView : FrameLayout {
    private lateinit var binding: ViewDataBinding
    /**
     * Layout selector read from the XML attributes: 0 is slider, 1 is post-checkout, and any other
     * value is history; it stays 0 when no attributes are given.
     */
    private var orderCardViewType = 0

    /**
     * Setting null still clears BR.order in the binding and falls back to the theme's colorPrimary
     * for the status colour.
     */
    var order: Orders? = null
        set(value) {
            field = value
            binding.setVariable(BR.order, value)
            value?.let {
                binding.setVariable(
                    BR.statusColor, when {
                        // Example: statusId 6 gives status_in_substitution, 4 gives
                        // choose_replacement_background, and 5 falls through to colorPrimary
                        // resolved from the current theme.
                        it.statusId == 6 -> context.resources.getColor(R.color.status_in_substitution, context.theme)
                        it.statusId == 4 -> context.resources.getColor(R.color.choose_replacement_background, context.theme)
                        else -> context.resources.getColor(UiUtils.getResIdFromAttribute(context, R.attr.colorPrimary), context.theme)
                    }
                )
            } ?: binding.setVariable(BR.statusColor, context.resources.getColor(UiUtils.getResIdFromAttribute(context, R.attr.colorPrimary), context.theme))
        }

    var orderCardClickListener: OrderCardClickListener? = null
        set(value) {
            field = value
            binding.setVariable(BR.callback, value)
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.OrderCardView)
            orderCardViewType = a.getInt(R.styleable.OrderCardView_view_type, 0)
            // The value is copied into orderCardViewType first, because the TypedArray must not be
            // read after recycle.
            a.recycle()
        }
        // init runs only after orderCardViewType is set, since that value decides which layout
        // gets inflated.
        init()
    }

    private fun init() {
        binding = when (orderCardViewType) {
            0 -> EgLayoutOrderCardSliderBinding.inflate(LayoutInflater.from(context), this, true)
            1 -> EgLayoutOrderCardPostCheckoutBinding.inflate(LayoutInflater.from(context), this, true)
            else -> EgLayoutOrderCardHistoryBinding.inflate(LayoutInflater.from(context), this, true)
        }
        // inflate with attachToParent true has already added the root, so removing and re-adding
        // leaves the card root as the only child.
        removeAllViews()
        addView(binding.root)
        binding.setVariable(
            BR.trackOrderCallback,
            object : TrackOrderClickListener {
                // Logs and opens the order that the layout passes in, not the order field of this
                // view.
                override fun onOrderTrackingClicked(order: Orders) {
                    EventLoggerFactory.orderTrackingClick(order)
                    context.startActivity(
                        WebViewActivity.newInstanceForWebURL(
                            context,
                            order.trackingUrl,
                            AppUtils.getStringValue(R.string.eg_order_tracking)
                        )
                    )
                }
            }
        )
    }
}
