package ae.quavivik.smiles.customviews;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Keeps touch gestures on a map: on finger down the scrolling parents are asked not to intercept,
 * and on finger up or cancel they may intercept again.
 */
final class MapTouchGuard {
    private MapTouchGuard() {
    }

    static void onTouch(View view, MotionEvent ev) {
        ViewParent parent = view.getParent();
        if (parent == null) return;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                parent.requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
    }

    /** A frame around a map fragment's view that applies the guard to every gesture. */
    static final class Wrapper extends FrameLayout {
        Wrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            onTouch(this, ev);
            return super.dispatchTouchEvent(ev);
        }
    }
}
