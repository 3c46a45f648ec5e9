/*
 * Embeds a Google Maps MapView as the only full-size child of this FrameLayout and passes the
 * host's lifecycle and state calls straight to it. getMapAsync turns this layer's callback into
 * the Google one. Because construction throws when the HMS switch is on, later calls use the
 * Google view without checking again.
 */
package org.norvevik.g.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.norvevik.g.utils.GlobalEnvSetting;
import org.norvevik.g.utils.XObject;

/**
 * A view showing a map: holds the Google MapView as its only child. The host forwards its
 * lifecycle (onCreate ... onDestroy) to it.
 */
public class MapView extends FrameLayout {

    private final com.google.android.gms.maps.MapView gMapView;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The check runs before the Google view is built, so with HMS selected no Google view is
        // created and the constructor throws.
        if (GlobalEnvSetting.isHms()) throw XObject.hmsUnavailable();
        // The attribute set is passed on only when there is one, so XML attributes reach the
        // Google view and the code-only constructor uses the plain form.
        gMapView = attrs == null
                ? new com.google.android.gms.maps.MapView(context)
                : new com.google.android.gms.maps.MapView(context, attrs);
        addView(gMapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Object getGInstance() {
        return gMapView;
    }

    public Object getHInstance() {
        // Always null, because only a Google-side view is held.
        return null;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // The adapted callback wraps the ready GoogleMap in an ExtensionMap before calling
        // onMapReady.
        gMapView.getMapAsync(callback.getGInstanceOnMapReadyCallback());
    }

    public void onCreate(Bundle savedInstanceState) {
        gMapView.onCreate(savedInstanceState);
    }

    public void onStart() {
        gMapView.onStart();
    }

    public void onResume() {
        gMapView.onResume();
    }

    public void onPause() {
        gMapView.onPause();
    }

    public void onStop() {
        gMapView.onStop();
    }

    public void onDestroy() {
        gMapView.onDestroy();
    }

    public void onLowMemory() {
        gMapView.onLowMemory();
    }

    public void onSaveInstanceState(Bundle outState) {
        gMapView.onSaveInstanceState(outState);
    }
}
