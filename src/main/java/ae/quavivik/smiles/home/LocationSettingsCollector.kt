/*
 * Receives location-settings check tasks from a flow and attaches a success and a failure listener
 * to each one. On success, handling passes to DetectLocationSuccessCallback with the fragment and
 * the isFromDetectLocation flag. On a resolvable failure, it launches the fragment's
 * checkLocationSettings launcher with the exception's resolution. If that launch throws, location
 * is recorded as denied and disabled.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import kotlinx.coroutines.flow.FlowCollector
import org.norvevik.g.common.api.ResolvableApiException
import org.norvevik.g.location.LocationSettingsResponse
import org.norvevik.g.tasks.Task

internal class LocationSettingsCollector(
    private val fragment: NewHomeFragment,
    private val isFromDetectLocation: Boolean,
) : FlowCollector<Task<LocationSettingsResponse>> {
    override suspend fun emit(value: Task<LocationSettingsResponse>) {
        val onSuccess: (LocationSettingsResponse) -> Unit = DetectLocationSuccessCallback(
            fragment,
            isFromDetectLocation,
        )
        // Failures that are not ResolvableApiException fall through this function untouched, so no
        // state changes for them.
        val onFailure: (Exception) -> Unit = fun(
            exception: Exception,
        ) {
            if (exception is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    val intentSenderRequest =
                        IntentSenderRequest.Builder(exception.resolution).build()
                    fragment.checkLocationSettings.launch(intentSenderRequest)
                    // Returning here skips the denial handling below, because the dialog's outcome
                    // arrives later through checkLocationSettings.
                    return
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The settings dialog could not be shown: treat location as denied
                fragment.viewModel.isPermissionDenied(true)
                SharedPreferencesManager.getInstance().isLocationEnabled = false
                // A guest user is still given a location, taken from getGuestUserLocation.
                if (fragment.viewModel.isGuestUser()) {
                    fragment.viewModel.getUserLocation(fragment.viewModel.getGuestUserLocation(), false)
                }
            }
        }
        value.addOnSuccessListener(onSuccess)
        value.addOnFailureListener(onFailure)
    }
}
