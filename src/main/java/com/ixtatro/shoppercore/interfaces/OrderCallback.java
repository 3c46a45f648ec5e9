/*
 * Completion callback that hands back the affected Orders value.
 */
package com.ixtatro.shoppercore.interfaces;

import com.ixtatro.shoppercore.model.orders.orderHistory.Orders;

public interface OrderCallback {
    void actionCompleted(Orders order);

}
