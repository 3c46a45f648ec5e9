package ae.quavivik.smiles.billpaymentandoffers

import androidx.compose.material.ModalBottomSheetValue

// Rejects moving the bottom sheet into the half-expanded state.
private object BottomSheetNotHalfExpanded : (ModalBottomSheetValue) -> Boolean {
    /**
     * Hidden and Expanded pass; only the HalfExpanded target is refused.
     */
    override fun invoke(value: ModalBottomSheetValue): Boolean =
        value != ModalBottomSheetValue.HalfExpanded
}
