/*
 * Collects birthday popup values from a flow and shows each one, in emission order, as a bottom
 * sheet on the home fragment.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.models.home.rewardspoints.BirthdayPopup
import kotlinx.coroutines.flow.FlowCollector

internal class BirthdayPopupCollector(
    private val fragment: NewHomeFragment
) : FlowCollector<BirthdayPopup> {
    override suspend fun emit(value: BirthdayPopup) {
        fragment.showBottomSheetDialog(value)
    }

}
