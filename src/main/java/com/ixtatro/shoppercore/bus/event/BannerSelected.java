/*
 * Event object carrying a chosen banner, the link to follow, whether it is a single banner,
 * whether it came from the new home screen and its list position. It is Serializable, so it can be
 * stored or passed where serialized data is needed. Every constructor funnels into the
 * five-argument one.
 */
package com.ixtatro.shoppercore.bus.event;

import com.ixtatro.shoppercore.model.banner.Banner;
import com.ixtatro.shoppercore.model.banner.BannerLink;

import java.io.Serializable;

public class BannerSelected implements Serializable {

    /**
     * Uses the banner's first link and its own single flag, so the banner must be non-null with at
     * least one link; a null isFromNewHome throws when unboxed.
     */
    public BannerSelected(Banner banner, Boolean isFromNewHome, int position ) {
        this(banner, banner.getBannerLinks().get(0), banner.isSingle(), isFromNewHome, position);
    }

    private final BannerLink bannerLink;
    private final boolean isSingle;
    private final boolean isFromNewHome;
    private final Banner banner;
    private final int position;


    public Banner getBanner() {
        return banner;
    }

    public BannerLink getBannerLink() {
        return bannerLink;
    }

    public int getPosition() {
        return position;
    }

    public boolean isFromNewHome() {
        return isFromNewHome;
    }

    public boolean isSingle() {
        return isSingle;
    }


    /**
     * Defaults to not from the new home screen, with position -1 standing for no position.
     */
    public BannerSelected(Banner banner, BannerLink bannerLink, boolean isSingle) {
        this(banner, bannerLink, isSingle, false, -1);
    }

    public BannerSelected(Banner banner, BannerLink bannerLink, boolean isSingle, boolean isFromNewHome, int position) {
        this.bannerLink = bannerLink;
        this.banner = banner;
        this.isSingle = isSingle;
        this.isFromNewHome = isFromNewHome;
        this.position = position;
    }
}
