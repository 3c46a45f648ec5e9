/*
 * Forwards the detail state's selected offer and theme resources to PackageDetailHeaderContent; no
 * other state fields reach the header.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.subscriptions.ui.PackageDetailScreenUiState

import androidx.compose.runtime.Composable

@Composable
internal fun PackageDetailHeaderSection(
    packageDetailState: PackageDetailScreenUiState
) {
    PackageDetailHeaderContent(
        selectedOffer = packageDetailState.selectedOffer,
        themeResources = packageDetailState.themeResources
    )
}
