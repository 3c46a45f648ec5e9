/*
 * Adapts the membership-success callback to a no-argument action that reads the selected offer
 * from State at click time, so it may pass null.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer

import androidx.compose.runtime.State

internal class MembershipSuccessAction(
    private val onGetMembershipSuccess: (LifestyleOffer?) -> Unit,
    private val selectedPackage: State<LifestyleOffer?>
) : () -> Unit {
    override fun invoke() {
        onGetMembershipSuccess(selectedPackage.value)
    }
}
