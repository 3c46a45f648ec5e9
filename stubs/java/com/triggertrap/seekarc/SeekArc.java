// Stand-in for SeekArc (com.triggertrap:seekarc): a circular seek bar. This version draws the arc
// track and the progress arc, and maps touches along the arc to progress 0..max.
package com.triggertrap.seekarc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SeekArc extends View {
    public interface OnSeekArcChangeListener {
        void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser);
        void onStartTrackingTouch(SeekArc seekArc);
        void onStopTrackingTouch(SeekArc seekArc);
    }

    private int max = 100;
    private int progress;
    private int startAngle = 0;
    private int sweepAngle = 360;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnSeekArcChangeListener listener;

    public SeekArc(Context context) { this(context, null); }
    /**
     * Reads nothing from attrs, so max, angles, colours and widths set in layout XML have no
     * effect. The library takes them from its styled attributes, but here they must be set in
     * code.
     */
    public SeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(2 * d);
        arcPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * d);
        progressPaint.setColor(Color.parseColor("#33B5E5"));
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener l) { listener = l; }
    public int getProgress() { return progress; }
    public void setProgress(int p) { updateProgress(p, false); }
    public int getMax() { return max; }
    public void setMax(int max) { this.max = Math.max(0, max); if (progress > this.max) updateProgress(this.max, false); invalidate(); }
    public void setStartAngle(int a) { startAngle = a; invalidate(); }
    public void setSweepAngle(int a) { sweepAngle = a; invalidate(); }

    private void updateProgress(int p, boolean fromUser) {
        p = Math.max(0, Math.min(max, p));
        progress = p;
        if (listener != null) listener.onProgressChanged(this, p, fromUser);
        invalidate();
    }

    /**
     * Draws only the track and the progress arc, with no thumb at the end of the progress, unlike
     * the library.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float inset = progressPaint.getStrokeWidth();
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float arcStart = startAngle - 90;
        canvas.drawArc(rect, arcStart, sweepAngle, false, arcPaint);
        float sweep = max == 0 ? 0 : (float) progress / max * sweepAngle;
        canvas.drawArc(rect, arcStart, sweep, false, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled()) return false;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTrackingTouch(this);
                updateFromTouch(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(e);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
        }
        return false;
    }

    private void updateFromTouch(MotionEvent e) {
        double dx = e.getX() - getWidth() / 2.0, dy = e.getY() - getHeight() / 2.0;
        double angle = Math.toDegrees(Math.atan2(dx, -dy));
        if (angle < 0) angle += 360;
        angle -= startAngle;
        if (angle < 0) angle += 360;
        if (angle > sweepAngle) return;
        updateProgress((int) Math.round(angle / sweepAngle * max), true);
    }
}
