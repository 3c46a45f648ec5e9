/*
 * Draws a ring around a filled disc inside the view's padded area. Each of the three colour
 * setters changes one shared paint and schedules a redraw. onDraw then places the disc and the
 * ring from the padded size and the one stroke width. The finished arc is drawn over the whole
 * unfinished track, so the track shows only where the finished colour is translucent.
 */
package ae.quavivik.smiles.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A colour swatch drawn as a ring around a filled circle: the inner background colour inside, the
 * unfinished stroke colour as the ring's track and the finished stroke colour over the whole ring.
 */
public class GenericProgressCirlce extends View {
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    /**
     * Holds 2dp in pixels, fixed once in the constructor; both ring paints use it, and onDraw
     * subtracts it to keep the ring inside the padding.
     */
    private final float strokeWidth;

    public GenericProgressCirlce(Context context) {
        this(context, null);
    }

    public GenericProgressCirlce(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenericProgressCirlce(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts dp to pixels with the display density, e.g. density 3 gives 6px.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        innerPaint.setStyle(Paint.Style.FILL);
        // The disc starts transparent, so only the ring shows until setInnerBackgroundColor is
        // called.
        innerPaint.setColor(Color.TRANSPARENT);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        unfinishedPaint.setColor(Color.LTGRAY);
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(strokeWidth);
        finishedPaint.setColor(Color.DKGRAY);
    }

    public void setFinishedStrokeColor(int color) {
        finishedPaint.setColor(color);
        // Without invalidate the new colour would not appear until something else redraws the
        // view.
        invalidate();
    }

    public void setUnfinishedStrokeColor(int color) {
        unfinishedPaint.setColor(color);
        invalidate();
    }

    public void setInnerBackgroundColor(int color) {
        innerPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The smaller padded side keeps the circle inside the padding, e.g. a 100x80 view with
        // 10px padding on each side gives min(80, 60) = 60.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Draws nothing when padding leaves no room.
        if (size <= 0) return;
        // The centre is taken from the padded box, so uneven padding moves the circle with it.
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // A stroke straddles its path, so the path radius is half of (size minus stroke); with
        // size 60 and stroke 6 that is 27, and the outer edge lands at 30.
        float radius = (size - strokeWidth) / 2f;
        // Half a stroke less than the ring radius makes the disc's edge meet the ring's inner
        // edge, e.g. 27 - 3 = 24.
        canvas.drawCircle(cx, cy, radius - strokeWidth / 2f, innerPaint);
        ringBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(ringBounds, 0, 360, false, unfinishedPaint);
        // Starting at -90 degrees begins the sweep at the top, and this arc is painted after the
        // track so it lies on top of it.
        canvas.drawArc(ringBounds, -90, 360, false, finishedPaint);
    }
}
