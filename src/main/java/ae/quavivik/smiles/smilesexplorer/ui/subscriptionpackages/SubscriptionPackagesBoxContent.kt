/*
 * Lays out the subscription packages screen as a Scaffold, with a toolbar on top, a membership
 * button bar at the bottom and the package list as the body. The constructor captures every input
 * once, and invoke composes each part from them. The same selectedItem state goes to both the
 * bottom bar and the body, so they share one selection. The sheet state, coroutine scope and view
 * model go only to the body.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.SubscriptionPackageUIState
import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class SubscriptionPackagesBoxContent(
    private val packages: SubscriptionPackageUIState,
    private val onBackPressed: () -> Unit,
    private val onGetMembershipSuccess: (LifestyleOffer?) -> Unit,
    private val selectedPackage: State<LifestyleOffer?>,
    private val selectedItem: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val viewModel: SmileExplorerViewModel
) {

    /**
     * Must be called from composable code inside a BoxWithConstraints, whose scope is passed on
     * only to the bottom bar.
     */
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        // Each slot builds a helper object and invokes it at once; the body also gets the
        // Scaffold's inner padding through it.
        Scaffold(topBar = {
            SubscriptionPackagesToolbar(
                packages = packages,
                onBackPressed = onBackPressed,
            )()
        }, bottomBar = {
            SubscriptionButtonContent(
                scope = boxScope,
                onGetMembershipSuccess = onGetMembershipSuccess,
                selectedPackage = selectedPackage,
                selectedItem = selectedItem
            )()
        }, content = {
            subscriptionPackagesContent(
                packages = packages,
                selectedItem = selectedItem,
                coroutineScope = coroutineScope,
                bottomSheetState = bottomSheetState,
                viewModel = viewModel
            )(it)
        })
    }
}
