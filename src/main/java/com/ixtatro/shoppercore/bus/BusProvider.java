package com.ixtatro.shoppercore.bus;

import com.squareup.otto.Bus;

/**
 * Event bus access for the grocery module. It hands out the same Otto bus as
 * {@link com.ixtatro.cs.BusProvider}, so events posted by the support-chat part reach the
 * grocery screens and the other way round.
 */
public class BusProvider {

    private static BusProvider sInstance;

    private BusProvider() {
    }

    public static synchronized BusProvider getInstance() {
        if (sInstance == null) {
            sInstance = new BusProvider();
        }
        return sInstance;
    }

    public Bus getEventBus() {
        return com.ixtatro.cs.BusProvider.getInstance().getEventBus();
    }
}
