/*
 * Shows a horizontal, swipeable list of order cards with page indicators. setOrders copies the
 * list, sets a horizontal LinearLayoutManager, and attaches a snap helper that moves a fling at
 * most to the first or last visible card. It then hooks CustomIndicatorView to log each card shown
 * and installs a new adapter. The adapter binds each position to an OrderCardView inside
 * eg_row_order_card and hands it the current orderCardClickListener. Calling setOrders again
 * rebuilds the layout manager, snap helper and adapter instead of updating them.
 */
package com.ixtatro.shoppercore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.interfaces.OrderCardClickListener
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders
import com.ixtatro.shoppercore.utils.AppUtils

import java.util.ArrayList

class OrdersSliderView : FrameLayout {

    /**
     * Backing list for the adapter; setOrders replaces its contents in place, so the inner adapter
     * always reads this same instance.
     */
    val orders = ArrayList<Orders>()
    private lateinit var rvOrders: RecyclerView
    private lateinit var indicators: CustomIndicatorView

    /**
     * Read at each bind, so a listener set after setOrders reaches cards bound later but not cards
     * already on screen until they are rebound.
     */
    var orderCardClickListener: OrderCardClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        inflate(context, R.layout.eg_layout_order_slider_view, this)
        rvOrders = findViewById(R.id.rvOrders)
        indicators = findViewById(R.id.indicators)
    }

    fun setListener(listener: OrderCardClickListener) {
        orderCardClickListener = listener
    }

    fun setOrders(orders: ArrayList<Orders>) {
        this.orders.clear()
        this.orders.addAll(orders)

        rvOrders.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )

        val snapHelper: SnapHelper = SnapHelperOneByOne()
        // attachToRecyclerView throws when an onFlingListener is already set, so it is cleared
        // first; this lets setOrders run more than once.
        rvOrders.onFlingListener = null
        snapHelper.attachToRecyclerView(rvOrders)

        // The indicator callback reads the list passed to this call, and it skips logging for any
        // position at or beyond that list's size.
        indicators.attacheToRecyclerView(rvOrders, orders.size, object : CustomIndicatorView.IndicatorChangeListener {
            override fun onIndicatorChanged(position: Int) {
                if (position < orders.size) EventLoggerFactory.orderCardView(orders[position])
            }
        })

        // A fresh adapter on each call, so the whole list is bound again.
        rvOrders.adapter = OrderCardAdapter()
    }

    internal inner class OrderCardAdapter : RecyclerView.Adapter<OrderCardAdapter.SliderOrderViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderOrderViewHolder {
            return SliderOrderViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.eg_row_order_card,
                        parent,
                        false
                    )
            )
        }

        override fun onBindViewHolder(holder: SliderOrderViewHolder, position: Int) {
            holder.bindView(orders[position])
        }

        override fun getItemCount(): Int {
            return orders.size
        }

        internal inner class SliderOrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Each row layout must contain an OrderCardView with id orderCardView, or this lookup
             * fails when the holder is created.
             */
            private val orderCardView: OrderCardView = view.findViewById(R.id.orderCardView)

            fun bindView(order: Orders) {
                orderCardView.orderCardClickListener = orderCardClickListener
                orderCardView.order = order
            }
        }
    }

    inner class SnapHelperOneByOne : LinearSnapHelper() {
        /**
         * Picks the snap target from fling speed and the visible range instead of the default
         * projection, so one fling moves at most to the edge of what is visible.
         */
        override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
            // Layout managers without scroll vectors cannot be snapped here, and NO_POSITION tells
            // the helper not to handle the fling.
            if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
                return RecyclerView.NO_POSITION
            }

            val currentView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

            // The cast relies on setOrders always installing a LinearLayoutManager.
            val linearLayoutManager = layoutManager as LinearLayoutManager
            val position1 = linearLayoutManager.findFirstVisibleItemPosition()
            val position2 = linearLayoutManager.findLastVisibleItemPosition()

            val currentPosition = layoutManager.getPosition(currentView)
            var targetPosition = RecyclerView.NO_POSITION

            // Example: with cards 2 and 3 visible and velocityX 600, the target is 3, or 2 when
            // AppUtils.isArabic() is true; with -600 it is 2, or 3; with 300 it stays on the
            // snapped view's position.
            if (velocityX > 400) {
                if (AppUtils.isArabic()) targetPosition = position1
                else targetPosition = position2
            } else if (velocityX < -400) {
                if (AppUtils.isArabic()) targetPosition = position2
                else targetPosition = position1
            } else {
                // Flings between -400 and 400 inclusive stay on the view that findSnapView picked
                // as closest.
                targetPosition = currentPosition
            }

            // findFirstVisibleItemPosition and findLastVisibleItemPosition return NO_POSITION when
            // nothing is laid out, and that value passes through unchanged.
            if (targetPosition == RecyclerView.NO_POSITION) {
                return RecyclerView.NO_POSITION
            }
            return targetPosition
        }
    }
}
