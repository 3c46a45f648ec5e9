/*
 * Serves as a predicate over modal sheet values that returns true for every value except
 * HalfExpanded, such as Hidden or Expanded.
 */
package ae.quavivik.smiles.categories.screens

import androidx.compose.material.ModalBottomSheetValue

// Rejects the half-expanded state
internal object CategoriesScreenBottomSheetStateLambda : Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        return it != ModalBottomSheetValue.HalfExpanded
    }
}
