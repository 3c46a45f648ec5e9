/*
 * Offers named font helpers for TextViews. Each helper passes an empty font name to setTypeFace,
 * which has an empty body, so calling any of them leaves the views' typefaces unchanged.
 */
package com.ixtatro.shoppercore.utils;

import android.content.Context;
import android.widget.TextView;

public class FontActivity {

    public void getFontOpenSansRegular(Context context, TextView... textViews) {
        setTypeFace("", textViews);
    }

    public void getFontOpenSansBold(Context context, TextView... textViews) {
        setTypeFace("", textViews);
    }

    public void getFontGothamBook(Context context, TextView... textViews) {
        setTypeFace("", textViews);
    }

    public void getFontGothamMedium(Context context, TextView... textViews) {
        setTypeFace("", textViews);
    }

    public void getFontOpenSansSemiBold(Context context, TextView... textViews) {
        // The views are passed one at a time here, which has the same effect as passing them all
        // at once.
        for (TextView textView : textViews) {
            setTypeFace("", textView);
        }
    }

    // No-op: the views keep their current typeface.
    private void setTypeFace(String font, TextView... textViews) {
    }
}
