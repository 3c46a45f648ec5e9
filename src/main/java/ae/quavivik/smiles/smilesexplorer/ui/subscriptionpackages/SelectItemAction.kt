/*
 * Writes the chosen offer's id into shared MutableState so other content can tell which package is
 * selected.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer

import androidx.compose.runtime.MutableState

internal class SelectItemAction(
    private val item: LifestyleOffer,
    private val selectedItem: MutableState<String>
) : (LifestyleOffer) -> Unit {
    override fun invoke(it: LifestyleOffer) {
        // The id comes from the item given at construction, whatever offer is passed in; a null
        // offerId is stored as an empty string.
        selectedItem.value = item.offerId.orEmpty()
    }
}
