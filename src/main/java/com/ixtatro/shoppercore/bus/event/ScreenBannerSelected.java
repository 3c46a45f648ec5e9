/*
 * Serializable event carrying a selected screen banner, whether it came from the new home screen
 * and its list position.
 */
package com.ixtatro.shoppercore.bus.event;

import com.ixtatro.shoppercore.model.Screen;

import java.io.Serializable;

public class ScreenBannerSelected implements Serializable {

    /**
     * Matches the BannerSelected defaults: not from the new home screen, and position -1 for no
     * position.
     */
    public ScreenBannerSelected(Screen screen){
        this(screen, false, -1);
    }

    private final Screen screen;
    private final boolean isFromNewHome;
    private final int position;


    public int getPosition() {
        return position;
    }

    public Screen getScreen() {
        return screen;
    }

    public boolean isFromNewHome() {
        return isFromNewHome;
    }

    public ScreenBannerSelected(Screen screen, boolean isFromNewHome, int position) {
        this.screen = screen;
        this.isFromNewHome = isFromNewHome;
        this.position = position;
    }
}
