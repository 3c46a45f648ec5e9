/*
 * Same shape as SubscriptionItemRadioClick: it holds one package and passes it to the radio-click
 * callback on every invoke.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer

internal class SubscriptionItemRadioClickNested(
    private val onRadioButtonClicked: (LifestyleOffer) -> Unit,
    private val subscriptionPackage: LifestyleOffer
) : () -> Unit {
    override fun invoke() {
        onRadioButtonClicked(subscriptionPackage)
    }
}
