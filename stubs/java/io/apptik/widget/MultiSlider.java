// Stand-in for MultiSlider (io.apptik.widget:multislider): a slider with several thumbs (here used
// as a two-thumb range). This version draws the track, the range between thumbs and the thumbs,
// and drags the nearest thumb; thumbs keep their order.
package io.apptik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class MultiSlider extends View {
    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }

    public interface OnTrackingChangeListener {
        void onStartTrackingTouch(MultiSlider multiSlider, Thumb thumb, int thumbIndex);
        void onStopTrackingTouch(MultiSlider multiSlider, Thumb thumb, int thumbIndex);
    }

    public class Thumb {
        private int value;
        private Drawable thumb;
        private Drawable range;
        private int thumbOffset;

        public int getValue() { return value; }
        public Thumb setValue(int v) {
            int i = thumbs.indexOf(this);
            int lo = i > 0 ? thumbs.get(i - 1).value : min;
            int hi = i < thumbs.size() - 1 ? thumbs.get(i + 1).value : max;
            v = Math.max(lo, Math.min(hi, v));
            if (v != value) {
                value = v;
                if (valueListener != null) valueListener.onValueChanged(MultiSlider.this, this, i, v);
                invalidate();
            }
            return this;
        }
        public Drawable getThumb() { return thumb; }
        public Thumb setThumb(Drawable d) { thumb = d; invalidate(); return this; }
        public Drawable getRange() { return range; }
        public Thumb setRange(Drawable d) { range = d; invalidate(); return this; }
        public int getThumbOffset() { return thumbOffset; }
        public Thumb setThumbOffset(int offset) { thumbOffset = offset; invalidate(); return this; }
    }

    private int min = 0, max = 100;
    private final List<Thumb> thumbs = new ArrayList<>();
    private OnThumbValueChangeListener valueListener;
    private OnTrackingChangeListener trackingListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Thumb dragging;

    public MultiSlider(Context context) { this(context, null); }
    /**
     * Always starts with exactly two thumbs, at min and max, and reads no attributes from attrs.
     * In the library, the thumb count, the scale limits and the drawables come from layout
     * attributes.
     */
    public MultiSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        Thumb a = new Thumb(), b = new Thumb();
        thumbs.add(a);
        thumbs.add(b);
        a.value = min;
        b.value = max;
    }

    public Thumb getThumb(int i) { return thumbs.get(i); }
    public int getThumbCount() { return thumbs.size(); }
    public int getMin() { return min; }
    public int getMax() { return max; }
    public void setMin(int min) { this.min = min; for (Thumb t : thumbs) if (t.value < min) t.value = min; invalidate(); }
    public void setMax(int max) { this.max = max; for (Thumb t : thumbs) if (t.value > max) t.value = max; invalidate(); }
    public void setOnThumbValueChangeListener(OnThumbValueChangeListener l) { valueListener = l; }
    public void setOnTrackingChangeListener(OnTrackingChangeListener l) { trackingListener = l; }

    private float xOf(int value) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (max == min ? 0 : (value - min) * w / (max - min));
    }

    private int valueAt(float x) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        if (w <= 0) return min;
        return min + Math.round((x - getPaddingLeft()) / w * (max - min));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(4);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(min), cy, xOf(max), cy, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(xOf(thumbs.get(0).value), cy, xOf(thumbs.get(thumbs.size() - 1).value), cy, paint);
        // Range drawables and thumb offsets are stored but never drawn; the span between the first
        // and last thumb is a dark line, and a thumb without a drawable is a 12 px circle. The
        // library draws each thumb's range drawable instead.
        for (Thumb t : thumbs) {
            float x = xOf(t.value);
            if (t.thumb != null) {
                int w = t.thumb.getIntrinsicWidth(), h = t.thumb.getIntrinsicHeight();
                t.thumb.setBounds((int) x - w / 2, (int) cy - h / 2, (int) x + w / 2, (int) cy + h / 2);
                t.thumb.draw(canvas);
            } else {
                canvas.drawCircle(x, cy, 12, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled()) return false;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Thumb nearest = null;
                float best = Float.MAX_VALUE;
                for (Thumb t : thumbs) {
                    float d = Math.abs(xOf(t.value) - e.getX());
                    if (d < best) { best = d; nearest = t; }
                }
                dragging = nearest;
                if (trackingListener != null && dragging != null) trackingListener.onStartTrackingTouch(this, dragging, thumbs.indexOf(dragging));
                if (dragging != null) dragging.setValue(valueAt(e.getX()));
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) dragging.setValue(valueAt(e.getX()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (trackingListener != null && dragging != null) trackingListener.onStopTrackingTouch(this, dragging, thumbs.indexOf(dragging));
                dragging = null;
                return true;
        }
        return false;
    }
}
