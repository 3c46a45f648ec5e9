/*
 * Lazily creates one shared Otto event bus that accepts posts from any thread, and hands that same
 * bus to every caller through getInstance.
 */
package com.ixtatro.cs;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class BusProvider {

    private static BusProvider sInstance;
    private Bus mBus;

    private BusProvider() {
        mBus = new Bus(ThreadEnforcer.ANY);
    }

    public static BusProvider getInstance() {
        if (sInstance == null) {
            sInstance = new BusProvider();
        }
        return sInstance;
    }

    public Bus getEventBus() {
        return mBus;
    }
}
