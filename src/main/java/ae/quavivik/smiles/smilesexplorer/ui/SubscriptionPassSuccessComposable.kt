/*
 * Renders the subscription pass success screen from the package held in a shared mutable
 * reference, so the offer stored there before this destination is composed supplies the pass title
 * and id. Back reloads the activity, and continuing goes through SubscriptionPassNavigateAction
 * with the starting route.
 */
package ae.quavivik.smiles.smilesexplorer.ui

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.smilesexplorer.ui.freepass.SubscriptionPassSuccessScreen
import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

import kotlin.jvm.internal.Ref

internal class SubscriptionPassSuccessComposable(
    private val selectedPackage: Ref.ObjectRef<LifestyleOffer?>,
    private val viewModel: SmileExplorerViewModel,
    private val activity: SmilesExplorerActivity,
    private val initialRoute: String
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Both title and id are null when no package has been stored in the reference.
        val packageTitle = selectedPackage.element?.offerTitle
        val packageId = selectedPackage.element?.offerId
        // Read from the shared preferences singleton on every composition and passed to the screen
        // unchanged.
        val language = SharedPreferencesManager.getInstance().getAppLanguage()
        SubscriptionPassSuccessScreen(
            modifier = Modifier,
            onBackPressed = SubscriptionPassReloadAction(activity),
            viewModel = viewModel,
            passName = packageTitle,
            offerId = packageId,
            onContinue = SubscriptionPassNavigateAction(activity, initialRoute),
            appLanguage = language
        )
    }
}
