/*
 * Sets the selected tab index and inverts the offer-tab flag; for example, false becomes true
 * whatever the index.
 */
package ae.quavivik.smiles.billpaymentandoffers

import androidx.compose.runtime.MutableState

suspend fun toggleOfferTab(
    index: Int,
    selectedTabIndex: MutableState<Int>,
    isOfferTabSelected: MutableState<Boolean>
) {
    selectedTabIndex.value = index
    isOfferTabSelected.value = !isOfferTabSelected.value
}
