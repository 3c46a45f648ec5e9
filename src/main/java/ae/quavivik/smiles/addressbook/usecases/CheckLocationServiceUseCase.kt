/*
 * Asks the device's location settings client whether its current settings can serve a
 * single-update location request, and hands the pending check back as a flow value. Nothing runs
 * until the flow is collected. Each collection builds a new client and request and emits exactly
 * one Task, which the caller must observe for the outcome.
 */
package ae.quavivik.smiles.addressbook.usecases

import javax.inject.Inject

import ae.quavivik.smiles.core.data.source.remote.addressbook.SetLocationRemoteDataSource
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.flow
import org.norvevik.g.location.LocationRequest
import org.norvevik.g.location.LocationServices
import org.norvevik.g.location.LocationSettingsRequest
import org.norvevik.g.location.LocationSettingsResponse
import org.norvevik.g.location.SettingsClient
import org.norvevik.g.tasks.Task
import org.norvevik.g.utils.GlobalEnvSetting

class CheckLocationServiceUseCase @Inject constructor(
    private val remoteDataSource: SetLocationRemoteDataSource,
    @ApplicationContext private val context: Context
) {

    suspend fun isLocationServiceIsEnabled() = flow {
        val client: SettingsClient = LocationServices.getSettingsClient(context)

        // GlobalEnvSetting.isHms() picks the priority: balanced power accuracy when true, high
        // accuracy otherwise. One update is requested, with an interval of 100 and a fastest
        // interval of 1000.
        val locationRequest = LocationRequest.create().setPriority(
            if (GlobalEnvSetting.isHms())
                LocationRequest.getPRIORITY_BALANCED_POWER_ACCURACY()
            else
                LocationRequest.getPRIORITY_HIGH_ACCURACY()
        )
            .setFastestInterval(1000)
            .setNumUpdates(1)
            .setInterval(100)
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(LocationRequest())

        val task: Task<LocationSettingsResponse> =
        client.checkLocationSettings(
            LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build()
        )
        // The task is emitted as-is rather than awaited, so the flow completes right after this
        // single emission.
        emit(task)

    }
}
