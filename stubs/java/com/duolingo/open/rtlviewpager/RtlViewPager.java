// Stand-in for rtl-viewpager (com.duolingo.open:rtl-viewpager): a ViewPager that pages right-to-left
// in RTL layouts. This version mirrors the page order when the layout direction is RTL.
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class RtlViewPager extends ViewPager {
    public RtlViewPager(Context context) { super(context); }
    public RtlViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    private boolean isRtl() { return getLayoutDirection() == LAYOUT_DIRECTION_RTL; }

    private int convert(int position) {
        if (!isRtl() || getAdapter() == null) return position;
        return getAdapter().getCount() - 1 - position;
    }

    @Override public int getCurrentItem() { return convert(super.getCurrentItem()); }
    @Override public void setCurrentItem(int item) { super.setCurrentItem(convert(item)); }
    @Override public void setCurrentItem(int item, boolean smoothScroll) { super.setCurrentItem(convert(item), smoothScroll); }
}
