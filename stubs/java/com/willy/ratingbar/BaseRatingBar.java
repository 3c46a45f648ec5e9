// Stand-in for SimpleRatingBar (com.github.ome450901:SimpleRatingBar): a star rating bar. This
// version draws numStars stars (filled up to the rating) and sets the rating from touches unless
// it is an indicator.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private int numStars = 5;
    private float rating;
    private float stepSize = 1f;
    private boolean indicator;
    private OnRatingChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseRatingBar(Context context) { this(context, null); }
    /**
     * Reads nothing from attrs, so star count, rating and step size set in layout XML are ignored,
     * unlike the library; they must be set in code.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) { super(context, attrs); setClickable(true); }

    public void setOnRatingChangeListener(OnRatingChangeListener l) { listener = l; }
    public float getRating() { return rating; }
    public void setRating(float r) { setRating(r, false); }
    private void setRating(float r, boolean fromUser) {
        r = Math.max(0, Math.min(numStars, Math.round(r / stepSize) * stepSize));
        if (r == rating) return;
        rating = r;
        if (listener != null) listener.onRatingChange(this, r, fromUser);
        invalidate();
    }
    public int getNumStars() { return numStars; }
    public void setNumStars(int n) { numStars = Math.max(1, n); invalidate(); }
    public float getStepSize() { return stepSize; }
    public void setStepSize(float s) { stepSize = s > 0 ? s : 1f; }
    public boolean isIndicator() { return indicator; }
    public void setIsIndicator(boolean v) { indicator = v; }
    public void setIndicator(boolean v) { indicator = v; }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (indicator || !isEnabled() || !isClickable()) return false;
        if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_MOVE || e.getAction() == MotionEvent.ACTION_UP) {
            float w = getWidth() / (float) numStars;
            if (w > 0) setRating((float) Math.ceil(Math.max(0, e.getX()) / w), true);
            return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) numStars, h = getHeight();
        float r = Math.min(w, h) / 2f * 0.9f;
        for (int i = 0; i < numStars; i++) {
            // A star is painted whole once the rating passes its index, so a rating of 2.5 fills
            // three stars, while the library fills part of a star.
            paint.setColor(i < rating ? Color.parseColor("#FFC107") : Color.LTGRAY);
            canvas.drawPath(star(w * i + w / 2f, h / 2f, r), paint);
        }
    }

    private static Path star(float cx, float cy, float r) {
        Path p = new Path();
        for (int k = 0; k < 10; k++) {
            double a = Math.PI / 2 + k * Math.PI / 5;
            float rr = k % 2 == 0 ? r : r * 0.45f;
            float x = (float) (cx + rr * Math.cos(a)), y = (float) (cy - rr * Math.sin(a));
            if (k == 0) p.moveTo(x, y); else p.lineTo(x, y);
        }
        p.close();
        return p;
    }
}
