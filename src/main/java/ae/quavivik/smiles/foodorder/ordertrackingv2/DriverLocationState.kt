/*
 * Holds a driver's map position as a LatLng, null when none is known.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import com.google.android.gms.maps.model.LatLng

data class DriverLocationState(val location: LatLng? = null)
