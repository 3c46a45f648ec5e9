/*
 * Gives map markers a custom info window inflated from map_custom_marker_info, with the marker
 * title in its text_view. getInfoContents returns null, so only getInfoWindow supplies a view.
 */
package ae.quavivik.smiles.mamba.userlocation

import ae.quavivik.smiles.R

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import org.norvevik.g.maps.ExtensionMap
import org.norvevik.g.maps.model.Marker

class CustomInfoWindowAdapter(private val inflater: LayoutInflater) :
    ExtensionMap.InfoWindowAdapter {
    override fun getInfoContents(marker: Marker?): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker?): View? {
        // A new view with no parent is inflated on each call.
        val v = inflater.inflate(R.layout.map_custom_marker_info, null)
        // Populate fields
        if (marker != null) {
            val venueRating = v.findViewById(R.id.text_view) as TextView?
            venueRating!!.text = marker.title
        }
        return v
    }
}
