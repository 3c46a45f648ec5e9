/*
 * Holds two reusable composable lambdas: an empty column body, and one that shows the merch store
 * screen with back presses ignored.
 */
package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.mancity.viewmodel.MerchStoreViewModel
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

object ComposableSingletonsMerchStoreScreen {
    internal val lambda1: @Composable ColumnScope.() -> Unit = {}

    val lambda2: @Composable () -> Unit = {
        val viewModel = hiltViewModel<MerchStoreViewModel>()
        MerchStoreScreen(
            viewModel,
            onBackPress = { },
            source = "",
        )
    }
}
