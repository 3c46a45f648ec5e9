/*
 * Predicate over modal bottom sheet values that returns false only for HalfExpanded and true for
 * every other value.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import androidx.compose.material.ModalBottomSheetValue

internal object BottomSheetNotHalfExpanded : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(value: ModalBottomSheetValue): Boolean =
        value != ModalBottomSheetValue.HalfExpanded
}
