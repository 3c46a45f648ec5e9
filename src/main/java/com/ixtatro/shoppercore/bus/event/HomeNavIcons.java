/*
 * Event holding two int values for the home navigation, a view and a type.
 */
package com.ixtatro.shoppercore.bus.event;

public class HomeNavIcons {

    private final int navView;
    private final int navType;

    /**
     * The type defaults to 0 when only the view is given.
     */
    public HomeNavIcons(int navView){
        this(navView, 0);
    }

    public HomeNavIcons(int navView, int navType){
        this.navView = navView;
        this.navType = navType;
    }
}
