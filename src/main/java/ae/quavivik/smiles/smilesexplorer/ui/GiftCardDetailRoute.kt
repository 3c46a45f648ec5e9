/*
 * Renders the gift card detail destination and wires the screen's three callbacks to activity
 * actions. Back pops the navigation stack, returning home reloads the activity, and a successful
 * membership stores the chosen package and launches payment.
 */
package ae.quavivik.smiles.smilesexplorer.ui

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages.GiftCardDetailScreen
import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Ref

/**
 * selectedPackage is a shared mutable holder, so a write made by the success action is seen by
 * every other holder of the same reference.
 */
internal class GiftCardDetailRoute(
    private val viewModel: SmileExplorerViewModel,
    private val activity: SmilesExplorerActivity,
    private val selectedPackage: Ref.ObjectRef<LifestyleOffer?>,
) {

    /**
     * New action objects are built on every recomposition, and each one holds only the activity
     * and holder references.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        GiftCardDetailScreen(
            viewModel = viewModel,
            onBackPress = GiftCardBackAction(
                activity = activity
            ),
            navigateToHomeExplorer = ReloadCurrentActivityAction(
                activity = activity
            ),
            onGetMembershipSuccess = GiftCardPackageSelectedAction(
                selectedPackage = selectedPackage,
                activity = activity
            ),
        )
    }
}
