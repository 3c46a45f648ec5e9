/*
 * Looks up the loaded package offer whose offerId equals the selected id, reading the shared state
 * afresh on each call.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.SubscriptionPackageUIState
import androidx.compose.runtime.MutableState

internal class SelectedPackageFinder(
    private val packages: SubscriptionPackageUIState,
    private val selectedItem: MutableState<String>
) : () -> LifestyleOffer? {
    /**
     * Yields null when no data is loaded or no id matches; if ids repeat, the first match wins.
     */
    override operator fun invoke(): LifestyleOffer? =
        packages.data?.find { it.offerId == selectedItem.value }

}
