package ae.quavivik.smiles.foodorder

import androidx.compose.material.ModalBottomSheetValue

// Keeps the bottom sheet from settling in the half-expanded state.
private object BottomSheetStateChangeFilter : (ModalBottomSheetValue) -> Boolean {

    /**
     * Returning false rejects the change; Hidden and Expanded are always accepted.
     */
    override fun invoke(state: ModalBottomSheetValue): Boolean {
        return state != ModalBottomSheetValue.HalfExpanded
    }
}
