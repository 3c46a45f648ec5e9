/*
 * Event holding three int values for the left-hand icons of the home header: back, retailer and
 * location.
 */
package com.ixtatro.shoppercore.bus.event;

public class HomeLeftIcons {

    private final int icBack;
    private final int icRetailer;
    private final int icLocation;

    public HomeLeftIcons(int icRetailer, int icBack, int icLocation) {

        this.icRetailer = icRetailer;
        this.icBack = icBack;
        this.icLocation = icLocation;
    }

}
