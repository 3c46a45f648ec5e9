package ae.quavivik.smiles.smilesexplorer.ui.subscription

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

// Allows every sheet state change except moving to the half-expanded state.
@OptIn(ExperimentalMaterialApi::class)
internal object BottomSheetNotHalfExpanded : Function1<ModalBottomSheetValue, Boolean> {
    /**
     * Only HalfExpanded is refused; Hidden and Expanded are always accepted.
     */
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        return it != ModalBottomSheetValue.HalfExpanded
    }
}
