/*
 * A ConstraintLayout that forces itself square by copying either its measured width or its
 * measured height to the other side. The choice comes from the dominantMeasurementForLayout
 * attribute, read once in the constructor: 0 means width and is the default, and 1 means height.
 */
package com.ixtatro.shoppercore.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtatro.shoppercore.R;

public class SquareLayout extends ConstraintLayout {
    private final int dominantMeasurement;

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioLayout);
        dominantMeasurement = ta.getInt(R.styleable.AspectRatioLayout_dominantMeasurementForLayout, 0);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ConstraintLayout measures normally first, and the children keep those sizes. Only this
        // view's own size is then replaced; for example, 300x500 with width dominant becomes
        // 300x300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width;
        int height;
        switch (dominantMeasurement) {
            case 0: // width
                width = this.getMeasuredWidth();
                height = this.getMeasuredWidth();
                break;
            case 1: // height
                width = this.getMeasuredHeight();
                height = this.getMeasuredHeight();
                break;
            // Any attribute value other than 0 or 1 throws here, during every measure pass.
            default:
                throw new IllegalStateException("Unknown measurement with ID " + dominantMeasurement);
        }
        this.setMeasuredDimension(width, height);
        invalidate();
    }
}
