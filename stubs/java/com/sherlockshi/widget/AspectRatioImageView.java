// Stand-in for AspectRatioImageView (com.sherlockshi:AspectRatioImageView): an ImageView whose
// height follows its width by an aspect ratio (height/width); by default the drawable's own ratio.
package com.sherlockshi.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class AspectRatioImageView extends AppCompatImageView {
    private float aspectRatio;

    public AspectRatioImageView(Context context) { super(context); }
    public AspectRatioImageView(Context context, AttributeSet attrs) { super(context, attrs); }
    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setAspectRatio(float ratio) { aspectRatio = ratio; requestLayout(); }
    public float getAspectRatio() { return aspectRatio; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float ratio = aspectRatio;
        Drawable d = getDrawable();
        if (ratio <= 0 && d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            ratio = (float) d.getIntrinsicHeight() / d.getIntrinsicWidth();
        }
        if (ratio <= 0) return;
        int width = getMeasuredWidth();
        setMeasuredDimension(width, Math.round(width * ratio));
    }
}
