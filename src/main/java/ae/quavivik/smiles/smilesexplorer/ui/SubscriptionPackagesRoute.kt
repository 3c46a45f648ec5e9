/*
 * Renders the subscription packages destination and connects its callbacks to activity actions.
 * Choosing a package writes it to the shared selectedPackage holder and starts payment. The gift
 * option navigates to the gift package detail route, and back pops the navigation stack.
 */
package ae.quavivik.smiles.smilesexplorer.ui

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages.SubscriptionPackagesScreen
import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Ref

internal class SubscriptionPackagesRoute(
    private val viewModel: SmileExplorerViewModel,
    private val selectedPackage: Ref.ObjectRef<LifestyleOffer?>,
    private val activity: SmilesExplorerActivity,
) {

    /**
     * Fresh action objects are created on each recomposition, and all of them share the same
     * holder, so the last selection wins.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        SubscriptionPackagesScreen(
            viewModel = viewModel,
            onGetMembershipSuccess = SubscriptionPackageSelectedAction(
                selectedPackage = selectedPackage,
                activity = activity
            ),
            navigateToGiftDetail = NavigateToGiftPackageDetailAction(
                activity = activity
            ),
            onBackPressed = PopBackStackAction(
                activity = activity
            ),
        )
    }
}
