/*
 * Map helpers: one opens a geo: URI in any installed app that handles it, and the other rejects a
 * zero coordinate pair.
 */
package ae.quavivik.smiles.uiutils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.google.android.gms.maps.model.LatLng

fun onGoogleMapsOpen(latitude: Double, longitude: Double, address: String, context: Context) {
    val mapUri = "geo:$latitude,$longitude"
    // Example: 25.2, 55.3 with address Mall gives geo:25.2,55.3?q=25.2%2C55.3(Mall)&z=16, a
    // labelled pin at zoom 16.
    val googleMapsUri = "$mapUri?q=${Uri.encode("$latitude,$longitude($address)")}&z=16"
    Log.v("uri ", googleMapsUri)
    val gmmIntentUri = Uri.parse(googleMapsUri)

    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
        // NEW_TASK lets a context that is not an activity start the map activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    // When no app resolves the intent, nothing happens and no error is raised.
    if (mapIntent.resolveActivity(context.packageManager) != null) {
        context.startActivity(mapIntent)
    }
}

/**
 * Returns false only when both values are exactly 0.0, so (0.0, 5.0) still counts as valid.
 */
fun isLocationValid(latLng: LatLng) = latLng.latitude != 0.0 || latLng.longitude != 0.0
