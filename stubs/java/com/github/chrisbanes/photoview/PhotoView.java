// Stand-in for PhotoView (com.github.chrisbanes:PhotoView): an ImageView that zooms with pinch and
// double tap. This version scales the image about the gesture focus between 1x and maximumScale.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private float scale = 1f, minimumScale = 1f, maximumScale = 3f;
    private boolean zoomable = true;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public PhotoView(Context context) { this(context, null); }
    public PhotoView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override public boolean onScale(ScaleGestureDetector d) {
                setScale(scale * d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDoubleTap(MotionEvent e) {
                setScale(scale > minimumScale ? minimumScale : Math.min(maximumScale, 2f), e.getX(), e.getY());
                return true;
            }
        });
    }

    public float getScale() { return scale; }
    public void setScale(float s) { setScale(s, getWidth() / 2f, getHeight() / 2f); }
    public void setScale(float s, float focalX, float focalY) {
        scale = Math.max(minimumScale, Math.min(maximumScale, s));
        setPivotX(focalX);
        setPivotY(focalY);
        setScaleX(scale);
        setScaleY(scale);
    }
    public void setMaximumScale(float s) { maximumScale = s; }
    public void setMinimumScale(float s) { minimumScale = s; }
    public void setZoomable(boolean z) { zoomable = z; if (!z) setScale(minimumScale); }
    public boolean isZoomable() { return zoomable; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomable) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        return true;
    }
}
