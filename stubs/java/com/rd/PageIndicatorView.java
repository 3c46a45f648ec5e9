// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview): a row of dots for ViewPager
// pages; the selected page's dot is drawn filled. Follows a ViewPager given with setViewPager.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;
    private int radiusPx;
    private int paddingPx;
    private int selectedColor = Color.parseColor("#33A1F2");
    private int unselectedColor = Color.parseColor("#CCCCCC");
    private ViewPager viewPager;

    public PageIndicatorView(Context context) { this(context, null); }
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        radiusPx = (int) (6 * d);
        paddingPx = (int) (8 * d);
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            // The count is read once, when the pager is attached. The real view can follow later
            // adapter changes when dynamic count is turned on.
            setCount(pager.getAdapter() == null ? 0 : pager.getAdapter().getCount());
            setSelection(pager.getCurrentItem());
        }
    }

    public void setCount(int count) { this.count = Math.max(0, count); requestLayout(); invalidate(); }
    public int getCount() { return count; }
    public void setSelection(int position) { selection = Math.max(0, Math.min(position, Math.max(0, count - 1))); invalidate(); }
    public void setSelected(int position) { setSelection(position); }
    public int getSelection() { return selection; }
    public void setSelectedColor(int color) { selectedColor = color; invalidate(); }
    public void setUnselectedColor(int color) { unselectedColor = color; invalidate(); }

    /**
     * Scroll progress is ignored here, so the filled dot jumps when a page is selected. The real
     * view can animate between dots while the page is dragged.
     */
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    @Override public void onPageSelected(int position) { setSelection(position); }
    @Override public void onPageScrollStateChanged(int state) {}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = count == 0 ? 0 : count * radiusPx * 2 + (count - 1) * paddingPx + getPaddingLeft() + getPaddingRight();
        int h = radiusPx * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + radiusPx;
        for (int i = 0; i < count; i++) {
            float cx = getPaddingLeft() + radiusPx + i * (radiusPx * 2f + paddingPx);
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(cx, cy, radiusPx, paint);
        }
    }
}
