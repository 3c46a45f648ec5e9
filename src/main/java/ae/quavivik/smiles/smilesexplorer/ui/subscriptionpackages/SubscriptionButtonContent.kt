/*
 * Composable content that draws the shared subscription button inside a BoxWithConstraints scope.
 * It feeds the button the current selection id and offer from state, plus a next-click action
 * built from MembershipSuccessAction.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.basecompose.component.BaseSubscriptionButton
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

internal class SubscriptionButtonContent(
    private val scope: BoxWithConstraintsScope,
    private val onGetMembershipSuccess: (LifestyleOffer?) -> Unit,
    private val selectedPackage: State<LifestyleOffer?>,
    private val selectedItem: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        // Reading both state values during composition makes this content recompose when either
        // one changes.
        scope.BaseSubscriptionButton(
            selectedItem = selectedItem.value,
            offer = selectedPackage.value,
            onClickNext = remember(onGetMembershipSuccess, selectedPackage) {
                MembershipSuccessAction(
                    onGetMembershipSuccess = onGetMembershipSuccess,
                    selectedPackage = selectedPackage
                )
            }
        )
    }
}
