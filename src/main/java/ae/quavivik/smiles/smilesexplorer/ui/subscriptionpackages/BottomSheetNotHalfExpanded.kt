package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import androidx.compose.material.ModalBottomSheetValue

// Rejects moving the bottom sheet into the half-expanded state.
internal object BottomSheetNotHalfExpanded : (ModalBottomSheetValue) -> Boolean {
    /**
     * Only Hidden and Expanded pass, so the sheet either closes or opens fully.
     */
    override fun invoke(sheetValue: ModalBottomSheetValue): Boolean {
        return sheetValue != ModalBottomSheetValue.HalfExpanded
    }
}
