/*
 * Callable object bound to one tab index that, when invoked, launches a coroutine which records
 * that index as selected and flips the offer-tab flag, both held in shared Compose state.
 */
package ae.quavivik.smiles.billpaymentandoffers

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ToggleOfferTabHandler(
    private val scope: CoroutineScope,
    private val index: Int,
    private val selectedTabIndex: MutableState<Int>,
    private val isOfferTabSelected: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            toggleOfferTab(
                index = index,
                selectedTabIndex = selectedTabIndex,
                isOfferTabSelected = isOfferTabSelected
            )
        }
    }
}
