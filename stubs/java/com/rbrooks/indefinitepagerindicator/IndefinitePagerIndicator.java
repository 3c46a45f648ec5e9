// Stand-in for IndefinitePagerIndicator (com.ryanjeffreybrooks:indefinitepagerindicator): dots for a
// ViewPager2 or RecyclerView, at most dotCount shown, the selected one drawn larger.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class IndefinitePagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotCount = 5;
    private float dotRadius, selectedDotRadius, dotSeparation;
    private int dotColor = Color.LTGRAY, selectedDotColor = Color.DKGRAY;
    private int itemCount, selected;
    private ViewPager2 viewPager2;
    private final ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        // Only page selection moves the dots here, in whole steps. The real indicator also follows
        // scroll offsets and slides its dots while a page is dragged.
        @Override public void onPageSelected(int position) { selected = position; refreshCount(); invalidate(); }
    };

    public IndefinitePagerIndicator(Context context) { this(context, null); }
    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        dotRadius = 3 * d;
        selectedDotRadius = 5 * d;
        dotSeparation = 8 * d;
    }

    public void attachToViewPager2(ViewPager2 pager) {
        if (viewPager2 != null) viewPager2.unregisterOnPageChangeCallback(callback);
        viewPager2 = pager;
        if (pager != null) {
            pager.registerOnPageChangeCallback(callback);
            selected = pager.getCurrentItem();
            refreshCount();
        }
        invalidate();
    }

    private void refreshCount() {
        RecyclerView.Adapter<?> a = viewPager2 == null ? null : viewPager2.getAdapter();
        itemCount = a == null ? 0 : a.getItemCount();
    }

    public int getSelectedPosition() { return selected; }
    public void setDotCount(int count) { dotCount = count; invalidate(); }
    public void setDotColor(int color) { dotColor = color; invalidate(); }
    public void setSelectedDotColor(int color) { selectedDotColor = color; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        int shown = Math.min(itemCount, dotCount);
        if (shown == 0) return;
        int first = Math.max(0, Math.min(selected - shown / 2, itemCount - shown));
        float step = selectedDotRadius * 2 + dotSeparation;
        float start = getWidth() / 2f - (shown - 1) * step / 2f;
        for (int i = 0; i < shown; i++) {
            boolean sel = first + i == selected;
            paint.setColor(sel ? selectedDotColor : dotColor);
            // Every unselected dot is drawn the same size here. The real indicator draws the dots
            // near the edges of its window smaller.
            canvas.drawCircle(start + i * step, getHeight() / 2f, sel ? selectedDotRadius : dotRadius, paint);
        }
    }
}
