/*
 * An image view with rounded corners that can resize itself so one side follows the other times a
 * ratio. The ratio, the on/off flag and which side leads are read from XML attributes in the
 * constructor and can be changed later through setters. Each setter asks for a new layout so that
 * onMeasure applies the change.
 */
package com.ixtatro.shoppercore.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.ixtatro.shoppercore.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AspectRatioImageView extends RoundedImageView {

    private float aspectRatio;
    private boolean aspectRatioEnabled;
    private int dominantMeasurement;

    public AspectRatioImageView(Context mContext, AttributeSet mAttrs) {
        super(mContext, mAttrs);

        TypedArray a = mContext.obtainStyledAttributes(mAttrs, R.styleable.AspectRatioImageView);

        // The defaults are a ratio of 1.0, aspect sizing off, and width as the leading side (0).
        this.aspectRatio = a.getFloat(R.styleable.AspectRatioImageView_aspectRatio, (float) 1.0);
        this.aspectRatioEnabled = a.getBoolean(R.styleable.AspectRatioImageView_aspectRatioEnabled, false);
        this.dominantMeasurement = a.getInt(R.styleable.AspectRatioImageView_dominantMeasurement, 0);

        // Recycling returns the typed array to its pool, so it must come after the last attribute
        // read.
        a.recycle();
    }

    public float getAspectRatio() {
        return this.aspectRatio;
    }

    public boolean getAspectRatioEnabled() {
        return this.aspectRatioEnabled;
    }

    public int getDominantMeasurement() {
        return this.dominantMeasurement;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal measurement runs first so that getMeasuredWidth and getMeasuredHeight hold
        // the base size that is then overridden; when the feature is disabled, that base size
        // stays.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!this.aspectRatioEnabled) {
            return;
        }

        int newWidth;
        int newHeight;
        switch (dominantMeasurement) {
            // 0: width is dominant
            case 0:
                newWidth = getMeasuredWidth();
                // Height is width times ratio, and the cast truncates: width 300 with ratio 0.75
                // gives 225, and width 301 gives 225.75, which becomes 225.
                newHeight = (int)(newWidth * aspectRatio);
                break;
            // 1: height is dominant
            case 1:
                newHeight = getMeasuredHeight();
                // Here the ratio multiplies the height, so height 200 with ratio 1.5 gives width
                // 300.
                newWidth = (int)(newHeight * aspectRatio);
                break;
            default:
                // The setter rejects other values, so only an attribute value other than 0 or 1
                // reaches this.
                throw new IllegalStateException("Unknown measurement with ID " + dominantMeasurement);
        }

        setMeasuredDimension(newWidth, newHeight);
    }

    /** Sets the aspect ratio for this view. */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // When the feature is disabled, onMeasure ignores the ratio, so no relayout is needed.
        if (this.aspectRatioEnabled) {
            requestLayout();
        }
    }

    /** Set whether or not the aspect ratio behavior is enabled. */
    public void setAspectRatioEnabled(boolean aspectRatioEnabled) {
        this.aspectRatioEnabled = aspectRatioEnabled;
        // This relayouts in both directions, because turning the feature on or off changes the
        // measured size.
        requestLayout();
    }

    /** Set the dominant measurement for the view when adjusting measurement to maintain aspect ratio. */
    public void setDominantMeasurement(int measurement) {
        if (measurement != 1 && measurement != 0) {
            throw new IllegalArgumentException("Invalid measurement type.");
        }
        this.dominantMeasurement = measurement;
        requestLayout();
    }
}
