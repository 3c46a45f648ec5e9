/*
 * Binds one subscription package to a radio-click callback, giving a no-argument action that
 * reports that package each time it is clicked.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer

internal class SubscriptionItemRadioClick(
    private val onRadioButtonClicked: (LifestyleOffer) -> Unit,
    private val subscriptionPackage: LifestyleOffer
) : () -> Unit {
    override fun invoke() {
        onRadioButtonClicked(subscriptionPackage)
    }
}
