/*
 * Draws one dot for each page of the attached ViewPager's adapter and fills the dot of
 * currentPage. setViewPager registers this view as the pager's page-change listener and reads the
 * pager's current item. After that, onPageSelected moves currentPage and redraws the row, and each
 * of the three callbacks is passed on to customListener. The page count is read again on every
 * measure and draw, so a pager with no pager or no adapter gives an empty row.
 */
package ae.quavivik.smiles.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a ViewPager, one per page, with the current page's dot filled. Page changes
 * are also passed on to the listener given to setOnCustomListener.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both sizes are in pixels: the radius is 3dp and the gap is 8dp. At density 2 this gives a
     * radius of 6px and a gap of 16px.
     */
    private final float radius;
    private final float gap;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener customListener;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.DKGRAY);
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(Color.LTGRAY);
    }

    public void setViewPager(ViewPager pager) {
        // Passing the same pager again returns here, so this listener is not added to it a second
        // time, which would deliver every page change twice.
        if (viewPager == pager) return;
        // The old pager is detached first so that its page changes no longer move these dots.
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            // With a null pager, currentPage keeps its old value, but pageCount returns 0, so no
            // dot is drawn.
            currentPage = pager.getCurrentItem();
        }
        // The number of pages can differ between pagers, so the width is measured again as well as
        // redrawn.
        requestLayout();
        invalidate();
    }

    public void setOnCustomListener(ViewPager.OnPageChangeListener listener) {
        customListener = listener;
    }

    private int pageCount() {
        if (viewPager == null) return 0;
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // Three pages with radius 6 and gap 16, and no padding, give 3*12 + 2*16 + 1 = 69px.
        // Math.max stops zero pages from taking off one gap, and the +1 offsets the truncation of
        // the int cast.
        int wanted = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * gap + 1);
        int wantedHeight = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) return;
        // The dots are centred in the padded width, and startX is the centre of the first slot.
        // With width 100, total 68 and no padding, startX is 16 + 6 = 22.
        float total = count * 2 * radius + (count - 1) * gap;
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f + radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < count; i++) {
            // In right-to-left layouts the slots are mirrored, so page 0 is drawn at the right
            // end.
            int slot = rtl ? count - 1 - i : i;
            float cx = startX + slot * (2 * radius + gap);
            // A currentPage outside 0..count-1 leaves every dot unfilled.
            canvas.drawCircle(cx, cy, radius, i == currentPage ? fillPaint : pagePaint);
        }
    }

    /**
     * Scrolling and state changes are only passed on; the dots change only when a page is
     * selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (customListener != null) customListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (customListener != null) customListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (customListener != null) customListener.onPageScrollStateChanged(state);
    }
}
