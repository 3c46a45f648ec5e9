/*
 * Renders the voucher screen for its navigation destination, sharing the activity's explorer view
 * model, and closes it by popping the navigation back stack through VoucherCloseAction.
 */
package ae.quavivik.smiles.smilesexplorer.ui

import ae.quavivik.smiles.smilesexplorer.ui.voucher.SmilesVoucherScreen
import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

internal class SmilesVoucherComposable(
    private val viewModel: SmileExplorerViewModel,
    private val activity: SmilesExplorerActivity
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The plain Modifier means this caller adds no extra layout or styling to the screen.
        SmilesVoucherScreen(
            modifier = Modifier,
            onBackPressed = VoucherCloseAction(activity),
            viewModel = viewModel,
        )
    }
}
