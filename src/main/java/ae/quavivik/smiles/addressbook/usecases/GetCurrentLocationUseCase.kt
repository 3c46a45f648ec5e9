/*
 * Holds a fused location provider client bound to the application context. The client is created
 * lazily on first access, so constructing the use case does no location setup.
 */
package ae.quavivik.smiles.addressbook.usecases

import javax.inject.Inject

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import org.norvevik.g.location.FusedLocationProviderClient
import org.norvevik.g.location.LocationServices

class GetCurrentLocationUseCase @Inject constructor(@ApplicationContext private val context: Context){
    private val fusedLocationProviderClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }
}
