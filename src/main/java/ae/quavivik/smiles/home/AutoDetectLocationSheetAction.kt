/*
 * Builds a callable that mounts a bottom sheet on the host activity's content view and fills it
 * with the auto-detect location sheet. Both of the sheet's choices first reset the view model's
 * user location state. One then runs autoDetectLocation with the stored reminder state, and the
 * other launches chooseFromSavedAddresses in the given coroutine scope.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.basecompose.component.addBottomSheetToView
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import ae.quavivik.smiles.ui.addressbook.AutoDetectLocationBottomSheet
import ae.quavivik.smiles.utils.findActivity
import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class AutoDetectLocationSheetAction(
    val modalBottomSheetState: ModalBottomSheetState,
    val context: Context,
    val sheetType: MutableState<HomeBottomSheetType>,
    val coroutineScope: CoroutineScope,
    val viewModel: NewHomeViewModel,
    val autoDetectLocation: (HomeUserLocationUiState?) -> Unit,
    val locationReminderUiState: HomeUserLocationUiState?,
    val chooseFromSavedAddresses: () -> Unit
) : (ModalBottomSheetState) -> Unit {
    /**
     * The argument is ignored; the sheet is driven by the state passed at construction.
     */
    override fun invoke(it: ModalBottomSheetState) {
        addBottomSheetToView(
            modalBottomSheetState,
            context.findActivity().findViewById(android.R.id.content)
        ) {
            getSheetContent(sheetType.value) {
                AutoDetectLocationBottomSheet(modalBottomSheetState,
                    coroutineScope,
                    ResetUserLocationAction(viewModel),
                    {
                        viewModel.resetUserLocationState()
                        autoDetectLocation(locationReminderUiState)
                    }, {
                        viewModel.resetUserLocationState()
                        // Saved-address selection runs in a coroutine launched on the given scope,
                        // so it may finish after this lambda returns.
                        coroutineScope.launch {
                            chooseFromSavedAddresses()
                        }

                    })
            }

        }
    }

}
