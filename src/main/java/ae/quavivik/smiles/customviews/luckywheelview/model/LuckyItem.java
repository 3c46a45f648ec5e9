package ae.quavivik.smiles.customviews.luckywheelview.model;

import android.graphics.Bitmap;
import android.graphics.Typeface;

/**
 * Holder for one wheel item. Fields are public and written directly, so any left unset stay zero
 * or null.
 */
public class LuckyItem {
    public String topText;

    /**
     * set item with the int color value
     */
    public int color;

    /**
     * set the order of this item.
     */
    public int order;

    /**
     * icon of this item
     */
    public Bitmap icon;

    /**
     * the text color of title text
     */
    public int titleTextColor;

    /**
     * the text size of title text
     */
    public float titleTextSize;

    /**
     * the text typeface of title text
     */
    public Typeface titleTextTypeface;

}
