package com.ixtatro.shoppercore.interfaces;

import com.ixtatro.shoppercore.model.orders.orderHistory.Orders;

/**
 * Result of checking that an order's store can take the order again (re-order or edit). The
 * first form reports a usable order, the second that the check ended without one;
 * actionFailed that the check itself failed.
 */
public interface CheckAvailabilityCallback {

    void actionCompleted(Orders order, boolean isPrePay);

    void actionCompleted(boolean isPrePay, Orders order);

    void actionFailed();
}
