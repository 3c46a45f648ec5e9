package ae.quavivik.smiles.customviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * the app's Google map fragment whose view keeps the gestures it receives, so the map pans inside scrolling
 * screens instead of the screen scrolling.
 */
public class CustomGMSMapFragment extends com.google.android.gms.maps.SupportMapFragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        MapTouchGuard.Wrapper wrapper = new MapTouchGuard.Wrapper(inflater.getContext());
        if (mapView != null) {
            wrapper.addView(mapView);
        }
        return wrapper;
    }
}
