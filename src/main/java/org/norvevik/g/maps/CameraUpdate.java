package org.norvevik.g.maps;

import org.norvevik.g.utils.XObject;

/**
 * A camera move for {@link ExtensionMap#moveCamera} / animateCamera, wrapping the Google
 * CameraUpdate.
 */
public class CameraUpdate extends XObject {

    public CameraUpdate(com.google.android.gms.maps.CameraUpdate gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }
}
