/*
 * Suspends until the given modal bottom sheet finishes its hide animation.
 */
package ae.quavivik.smiles.payment.ui.paymentlist

import androidx.compose.material.ModalBottomSheetState

suspend fun hidePaymentBottomSheet(
    bottomSheetState: ModalBottomSheetState
) {
    bottomSheetState.hide()
}
