// Stand-in for ScratchView (com.github.cooltechworks:ScratchView): an image covered by a grey layer
// that the user scratches off with a finger; reveal listeners fire as it is uncovered.
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.appcompat.widget.AppCompatImageView;

public class ScratchImageView extends AppCompatImageView {
    public interface IRevealListener {
        void onRevealed(ScratchImageView iv);
        void onRevealPercentChangedListener(ScratchImageView siv, float percent);
    }

    private Bitmap cover;
    private Canvas coverCanvas;
    private final Paint erase = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;
    private IRevealListener revealListener;
    private boolean revealed;

    public ScratchImageView(Context context) { this(context, null); }
    public ScratchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        erase.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erase.setStyle(Paint.Style.STROKE);
        erase.setStrokeCap(Paint.Cap.ROUND);
        erase.setStrokeWidth(24 * context.getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    /** A click (an accessibility tap) scratches the card: one stroke across it, then all uncovered. */
    @Override
    public boolean performClick() {
        if (coverCanvas != null) {
            long t = SystemClock.uptimeMillis();
            int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
            for (int i = 0; i < actions.length; i++) {
                MotionEvent e = MotionEvent.obtain(t, t + i, actions[i], getWidth() * i / 2f, getHeight() / 2f, 0);
                dispatchTouchEvent(e); // touch listeners see the stroke as a finger's
                e.recycle();
            }
        }
        reveal();
        return super.performClick();
    }

    public void setRevealListener(IRevealListener listener) { revealListener = listener; }
    public boolean isRevealed() { return revealed; }

    public void reveal() {
        if (coverCanvas != null) coverCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        markRevealed();
        invalidate();
    }

    private void markRevealed() {
        if (revealed) return;
        revealed = true;
        if (revealListener != null) revealListener.onRevealed(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        coverCanvas = new Canvas(cover);
        // The cover here is a flat light-grey fill, while the library's ScratchImageView tiles a
        // scratch-pattern texture over the image.
        coverCanvas.drawColor(revealed ? Color.TRANSPARENT : Color.LTGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cover != null) canvas.drawBitmap(cover, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (coverCanvas == null) return super.onTouchEvent(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX(); lastY = e.getY();
                coverCanvas.drawPoint(lastX, lastY, erase);
                break;
            case MotionEvent.ACTION_MOVE:
                coverCanvas.drawLine(lastX, lastY, e.getX(), e.getY(), erase);
                lastX = e.getX(); lastY = e.getY();
                break;
            case MotionEvent.ACTION_UP:
                float percent = clearedFraction();
                if (revealListener != null) revealListener.onRevealPercentChangedListener(this, percent);
                if (percent >= 0.99f) markRevealed();
                break;
        }
        invalidate();
        return true;
    }

    private float clearedFraction() {
        int step = 8, total = 0, clear = 0;
        for (int y = 0; y < cover.getHeight(); y += step) {
            for (int x = 0; x < cover.getWidth(); x += step) {
                total++;
                if (Color.alpha(cover.getPixel(x, y)) == 0) clear++;
            }
        }
        return total == 0 ? 0f : (float) clear / total;
    }
}
