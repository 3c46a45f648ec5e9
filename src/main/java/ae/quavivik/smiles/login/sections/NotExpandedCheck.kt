/*
 * Returns true for every modal bottom sheet value except Expanded, so Hidden and HalfExpanded both
 * count.
 */
package ae.quavivik.smiles.login.sections

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

@ExperimentalMaterialApi
internal object NotExpandedCheck :
    Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(it: ModalBottomSheetValue): Boolean =
        it != ModalBottomSheetValue.Expanded
}
