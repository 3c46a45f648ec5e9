/*
 * Describes one home-screen section as a numeric type, a title and an untyped data payload. The
 * title comes from either a string resource or a plain string. Equality compares only type and
 * title, so sections with different data are equal.
 */
package com.ixtatro.shoppercore.model;

import com.ixtatro.shoppercore.utils.AppUtils;

import java.util.ArrayList;

public class HomeItem {

    private int type;
    private final String title;
    private Object data;

    public HomeItem(int type, int titleRes, Object data) {
        this.type = type;
        this.data = data;
        title = AppUtils.getStringValue(titleRes);

    }

    public HomeItem(int type, final String title, Object data) {
        this.type = type;
        this.data = data;
        this.title = title;

    }

    public static HomeItem bannerGroup(ArrayList<BannerModel> data) {
        // Uses type 9 with the first banner's name as the title. An empty list throws
        // IndexOutOfBoundsException, and a null name becomes the text "null".
        return new HomeItem(9, String.valueOf(data.get(0).getName()), data);
    }

    @Override
    public boolean equals(Object obj) {

        if (!(obj instanceof HomeItem)) return false;

        HomeItem item = (HomeItem) obj;

        return item.getType() == this.getType() && item.getTitle().equals(this.getTitle());

    }

    public Object getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
