/*
 * Predicate over bottom sheet values that answers false only for HalfExpanded and true for every
 * other value.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import androidx.compose.material.ModalBottomSheetValue

object GiftCardDetailBottomSheetStateLambda : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        return ModalBottomSheetValue.HalfExpanded != it
    }
}
