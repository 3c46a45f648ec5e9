package ae.quavivik.smiles.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import org.norvevik.g.maps.MapView;

/**
 * A map view that keeps the gestures it receives: while a finger is on the map, scrolling parents
 * are asked not to intercept, so the map pans inside scroll views.
 */
public class CustomMapView extends MapView {
    public CustomMapView(Context context) {
        super(context);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MapTouchGuard.onTouch(this, ev);
        return super.dispatchTouchEvent(ev);
    }
}
