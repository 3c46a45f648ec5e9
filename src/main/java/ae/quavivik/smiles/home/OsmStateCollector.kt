/*
 * Flow collector that forwards each OSM state carrying a response, plus the location model fixed
 * at construction, to the fragment's preference update; other states are ignored.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.basecompose.uistate.OSMUiState
import ae.quavivik.smiles.core.models.base.UserInfoModel
import kotlinx.coroutines.flow.FlowCollector

class OsmStateCollector(
    private val fragment: NewHomeFragment,
    private val userLocationModel: UserInfoModel?
) : FlowCollector<OSMUiState> {
    override suspend fun emit(value: OSMUiState) {
        if (value.response != null) {
            fragment.updateOSMAddressInfoInSharePreferences(userLocationModel, value.response!!)
        }
    }
}
