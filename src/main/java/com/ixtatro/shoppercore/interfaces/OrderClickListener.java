/*
 * Callbacks for an order entry: open it, edit it, or choose replacements, each given the Orders
 * value.
 */
package com.ixtatro.shoppercore.interfaces;

import com.ixtatro.shoppercore.model.orders.orderHistory.Orders;

public interface OrderClickListener {
    void onOrderClicked(Orders order);

    void onEditOrderClicked(Orders order);

    void onChooseReplacementClicked(Orders order);
}
