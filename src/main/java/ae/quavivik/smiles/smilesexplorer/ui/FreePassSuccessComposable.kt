/*
 * Renders the free pass success screen for a navigation destination, passing the shared view model
 * through and building each callback from the view model and activity; only the pass-viewing
 * callback also receives the back stack entry.
 */
package ae.quavivik.smiles.smilesexplorer.ui

import ae.quavivik.smiles.smilesexplorer.ui.freepass.FreePassSuccessScreen
import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

internal class FreePassSuccessComposable(
    private val viewModel: SmileExplorerViewModel,
    private val activity: SmilesExplorerActivity
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Null when the entry has no arguments or no OfferTitle key; the screen receives that null
        // unchanged.
        val title = backStackEntry.arguments?.getString("OfferTitle")
        FreePassSuccessScreen(
            modifier = Modifier,
            offerName = title,
            onBackPressed = freePassDismissAction(viewModel, activity),
            viewModel = viewModel,
            onViewFreePass = freePassSelectionAction(
                backStackEntry,
                viewModel,
                activity
            ),
            onGoToExplorer = FreePassSuccessReloadAction(viewModel, activity),
        )
    }
}
