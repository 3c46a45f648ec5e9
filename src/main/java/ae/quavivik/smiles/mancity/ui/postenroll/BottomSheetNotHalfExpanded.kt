package ae.quavivik.smiles.mancity.ui.postenroll

import androidx.compose.material.ModalBottomSheetValue

// Keeps the bottom sheet from settling in the half-expanded state.
object BottomSheetNotHalfExpanded : Function1<ModalBottomSheetValue, Boolean> {
    /**
     * Returns false only for HalfExpanded; every other sheet state is allowed.
     */
    override fun invoke(it: ModalBottomSheetValue): Boolean = it != ModalBottomSheetValue.HalfExpanded
}
