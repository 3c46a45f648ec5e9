/*
 * Event holding int values for the right-hand header icons: cart, more items, share and edit
 * order. Shorter constructors chain to the four-argument one and fill the omitted slots with
 * defaults.
 */
package com.ixtatro.shoppercore.bus.event;

import android.view.View;

public class HomeRightIcons {

    private final int icCart;

    private final int icMoreItems;

    private final int icShare;

    private final int icEditOrder;

    public HomeRightIcons(int icCart, int icMoreItems) {
        // Share defaults to View.GONE, and the chained call then sets edit order to View.GONE as
        // well.
        this(icCart, icMoreItems, View.GONE);
    }

    public HomeRightIcons(int icCart, int icMoreItems, int icShare) {
        this(icCart, icMoreItems, icShare, View.GONE);
    }

    public HomeRightIcons(int icCart, int icMoreItems, int icShare, int icEditOrder) {
        this.icCart = icCart;
        this.icMoreItems = icMoreItems;
        this.icShare = icShare;
        this.icEditOrder = icEditOrder;
    }

}
