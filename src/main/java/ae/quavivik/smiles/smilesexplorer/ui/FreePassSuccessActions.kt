package ae.quavivik.smiles.smilesexplorer.ui

import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel
import androidx.navigation.NavBackStackEntry

/**
 * Closing the free pass success screen reloads the explorer, as "go to explorer" does, so the
 * screen shows the state after the pass was taken.
 */
internal fun freePassDismissAction(
    viewModel: SmileExplorerViewModel,
    activity: SmilesExplorerActivity
): () -> Unit = FreePassSuccessReloadAction(viewModel, activity)

/**
 * "View free pass" opens the voucher destination of the same navigation graph.
 */
internal fun freePassSelectionAction(
    backStackEntry: NavBackStackEntry,
    viewModel: SmileExplorerViewModel,
    activity: SmilesExplorerActivity
): () -> Unit = {
    activity.navController.navigate("explorer_route_smiles_voucher")
}
