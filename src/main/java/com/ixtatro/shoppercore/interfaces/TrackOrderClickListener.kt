/*
 * Callback for a tracking click on an order.
 */
package com.ixtatro.shoppercore.interfaces

import com.ixtatro.shoppercore.model.orders.orderHistory.Orders

interface TrackOrderClickListener {
    fun onOrderTrackingClicked(order: Orders)
}
