/*
 * Event asking to reorder a past order. Its two flags tell the handler whether to pop the back
 * stack and whether to open the basket.
 */
package com.ixtatro.shoppercore.bus.event;

import com.ixtatro.shoppercore.model.orders.orderHistory.Orders;

public class ReOrderRequest {

    private final Orders order;
    private final boolean popBackstack;
    private final boolean openBasket;

    public ReOrderRequest(Orders order, boolean popBackstack, boolean openBasket) {
        this.order = order;
        this.popBackstack = popBackstack;
        this.openBasket = openBasket;
    }

    public boolean isOpenBasket() {
        return openBasket;
    }

    public boolean isPopBackstack() {
        return popBackstack;
    }
}
