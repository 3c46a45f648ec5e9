/*
 * Suspends until the given modal bottom sheet has animated to hidden.
 */
package ae.quavivik.smiles.billpaymentandoffers

import androidx.compose.material.ModalBottomSheetState

suspend fun hideBottomSheet(bottomSheetState: ModalBottomSheetState) {
    bottomSheetState.hide()
}
