package com.ixtatro.shoppercore.interfaces

import com.ixtatro.shoppercore.model.orders.orderHistory.Orders

/**
 * Interface for button click inside the adapter
 *
 */
interface OrderCardClickListener {
    /**
     * Card taps either open the order or start choosing replacements.
     */
    fun onOrderClicked(order: Orders)
    fun onChooseReplacementClicked(order: Orders)
}
