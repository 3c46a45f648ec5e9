/*
 * Renders one benefit from the screen state's list as a composable row, picked by a fixed index.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.subscriptions.ui.PackageDetailScreenUiState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class BenefitItem(private val uiState: PackageDetailScreenUiState, private val index: Int) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Throws if data or benefitsList is null, or if index falls outside the list.
        PackageDetailItem(item = uiState.data!!.benefitsList!![index])
    }
}
