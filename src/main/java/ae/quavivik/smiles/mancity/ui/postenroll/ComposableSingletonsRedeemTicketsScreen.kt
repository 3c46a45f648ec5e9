/*
 * Holds two reusable composable lambdas: an empty column body, and one that shows the redeem
 * tickets screen with back presses ignored.
 */
package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.mancity.viewmodel.RedeemTicketsViewModel
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

object ComposableSingletonsRedeemTicketsScreen {
    internal val lambda1: @Composable ColumnScope.() -> Unit = {}

    val lambda2: @Composable () -> Unit = {
        val vm = hiltViewModel<RedeemTicketsViewModel>()
        RedeemTicketsScreen(
            vm,
            onBackPress = { },
            source = "",
        )
    }
}
