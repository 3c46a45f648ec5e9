/*
 * Flow collector that passes each non-null address list, together with the location model fixed at
 * construction, to the fragment's preference update; null emissions are ignored.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.models.base.UserInfoModel
import android.location.Address
import kotlinx.coroutines.flow.FlowCollector

class AddressListCollector(
    private val fragment: NewHomeFragment,
    private val userLocationModel: UserInfoModel?
) : FlowCollector<MutableList<Address>?> {
    override suspend fun emit(value: MutableList<Address>?) {
        if (value != null) {
            fragment.updateOSMAddressInfoInSharePreferences(userLocationModel, value)
        }
    }
}
