/*
 * Renders the unsubscription destination. Before it draws the screen, it copies the explorer state
 * into the activity's intent extras, so any reader of that intent sees the category, section type,
 * package type, voucher code and platinum limit flag. The membership button navigates to the
 * subscribe package route.
 */
package ae.quavivik.smiles.smilesexplorer.ui

import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.ExplorerUiState
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.UnSubscriptionScreen
import ae.quavivik.smiles.smilesexplorer.viewmodels.UnSubscriptionScreenViewModel
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

internal class UnSubscriptionRoute(
    private val activity: SmilesExplorerActivity,
    private val explorerUiState: ExplorerUiState,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The ViewModel is scoped to the activity, so it is shared through the activity's store
        // and outlives switches between routes.
        val unSubscriptionScreenViewModel by activity.viewModels<UnSubscriptionScreenViewModel>()
        // These extras are rewritten on every recomposition. The section type is null whenever
        // explorerType is null.
        activity.intent.putExtra("categoryId", 973)
        activity.intent.putExtra("sectionType", explorerUiState.explorerType?.name)
        activity.intent.putExtra("explorerPackageType", explorerUiState.explorerPackageType)
        activity.intent.putExtra("explorerVoucherCode", explorerUiState.explorerVoucherCode)
        activity.intent.putExtra("expPlatinumLimitReached", explorerUiState.platinumLimitReached)
        UnSubscriptionScreen(
            modifier = modifier,
            viewModel = unSubscriptionScreenViewModel,
            onGetMembershipClick = { activity.navController.navigate("explorer_route_subscribe_package") }
        )
    }
}
