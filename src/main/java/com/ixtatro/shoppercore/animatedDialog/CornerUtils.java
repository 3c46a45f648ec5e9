package com.ixtatro.shoppercore.animatedDialog;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Rounded backgrounds for dialog views.
 */
public final class CornerUtils {

    private CornerUtils() {
    }

    /**
     * A filled rectangle of the colour with all corners rounded by radius pixels.
     */
    public static Drawable cornerDrawable(int bgColor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(bgColor);
        return drawable;
    }
}
