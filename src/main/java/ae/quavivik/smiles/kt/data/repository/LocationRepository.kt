/*
 * Reverse-geocodes a coordinate pair into at most one Address through Android's Geocoder in the
 * given language, emitting the result on a callbackFlow. API 33 and newer use the listener
 * overload; older versions make the blocking call inside the producer.
 */
package ae.quavivik.smiles.kt.data.repository

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build

import java.util.Locale

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class LocationRepository(private val context : Context) {

    fun getGeocoderAddress(latitude: Double, longitude: Double, appLanguage : String) : Flow<List<Address>?> {
        return callbackFlow {
            var addresses: List<Address>? = null
            val geocoder = Geocoder(context, Locale(appLanguage))
            if (Geocoder.isPresent()) {

                try {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        geocoder.getFromLocation(
                            latitude, longitude, 1
                        ) { trySend(it) }
                    } else {
                      addresses = geocoder.getFromLocation(latitude, longitude, 1)
                        trySend(addresses)

                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    // A thrown exception still emits null, so collectors get a value.
                    trySend(addresses)
                }
            } else {trySend(null)}

            // Keeps the flow open until the collector cancels; callbackFlow throws if its block
            // ends without awaitClose.
            awaitClose { channel.close() }
        }

    }
}
