/*
 * Sets the sheet type to the upgrade sheet, then suspends while the modal bottom sheet is shown,
 * so the type is already in place when the sheet appears.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

suspend fun showUpgradeBottomSheet(
    isSortTypeBottomSheet: MutableState<SubscriptionBottomSheetType>,
    bottomSheetState: ModalBottomSheetState
) {
    isSortTypeBottomSheet.value = SubscriptionBottomSheetType.UPGRADE_BOTTOM_SHEET
    bottomSheetState.show()
}
