/*
 * Handles choosing a package: it starts hiding the bottom sheet, then passes the offer, which may
 * be null, to the supplied callback.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PackageSelectAction(
    private val scope: CoroutineScope,
    private val onGetPackage: (LifestyleOffer?) -> Unit,
    private val bottomSheetState: ModalBottomSheetState,
) : Function1<LifestyleOffer?, Unit> {
    override fun invoke(offer: LifestyleOffer?) {
        // launch returns at once, so onGetPackage runs without waiting for the sheet to finish
        // hiding.
        scope.launch { bottomSheetState.hide() }
        onGetPackage(offer)
    }
}
