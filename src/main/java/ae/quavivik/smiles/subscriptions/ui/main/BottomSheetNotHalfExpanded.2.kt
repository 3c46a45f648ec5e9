/*
 * Predicate over modal bottom sheet values that returns false only for HalfExpanded and true for
 * Hidden or Expanded.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
internal object BottomSheetNotHalfExpanded : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(value: ModalBottomSheetValue) = value != ModalBottomSheetValue.HalfExpanded
}
