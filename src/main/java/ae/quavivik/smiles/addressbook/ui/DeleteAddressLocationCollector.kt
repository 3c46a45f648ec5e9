/*
 * Collects each location-settings task from a flow and, on either success or failure of that task,
 * stores matching permission, GPS and location flags on the activity's view model before deleting
 * the given address, so the deletion happens in both outcomes.
 */
package ae.quavivik.smiles.addressbook.ui

import kotlinx.coroutines.flow.FlowCollector
import org.norvevik.g.location.LocationSettingsResponse
import org.norvevik.g.tasks.Task

/**
 * Records whether location services are on, then deletes the address either way.
 */
internal class DeleteAddressLocationCollector(
    private val activity: ManageAddressesActivity,
    private val addressId: String,
) : FlowCollector<Task<LocationSettingsResponse>> {
    override suspend fun emit(value: Task<LocationSettingsResponse>) {
        value?.addOnSuccessListener {
            activity.viewModel.isPermissionDenied(false)
            activity.viewModel.sharedPreferences.setGPSEnabled(true)
            activity.viewModel.sharedPreferences.setLocationEnabled(true)
            activity.viewModel.deleteAddress(addressId)
        }
        // The failure branch mirrors the success branch with every flag inverted, and the address
        // is still deleted.
        value?.addOnFailureListener {
            activity.viewModel.isPermissionDenied(true)
            activity.viewModel.sharedPreferences.setGPSEnabled(false)
            activity.viewModel.sharedPreferences.setLocationEnabled(false)
            activity.viewModel.deleteAddress(addressId)
        }
    }
}
