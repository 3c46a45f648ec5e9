/*
 * Wraps the location permission denied bottom sheet as a callable that takes a
 * ModalBottomSheetState, attaching the sheet to the activity's root content view on each call. The
 * sheet's two actions lead back to the caller: one to detectLocation and one to showCitiesSheet,
 * so the caller decides what retrying detection or searching a city does.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.basecompose.component.addBottomSheetToView
import ae.quavivik.smiles.ui.addressbook.LocationPermissionDeniedBottomSheet
import ae.quavivik.smiles.utils.findActivity

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the location permission denied bottom sheet over the activity's content view.
 */
class PermissionSheetAction(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val context: Context,
    private val sheetType: MutableState<HomeBottomSheetType>,
    private val coroutineScope: CoroutineScope,
    private val detectLocation: () -> Unit,
    private val showCitiesSheet: () -> Unit
) : (ModalBottomSheetState) -> Unit {
    override fun invoke(sheetState: ModalBottomSheetState) {
        context.findActivity().findViewById<View>(android.R.id.content)
            .apply {
                addBottomSheetToView(modalBottomSheetState, this as ViewGroup) {
                    // sheetType is read when the sheet is added, not when this object is built, so
                    // a later change to the MutableState affects the next call.
                    getSheetContent(this, sheetType.value) {
                        // The dismiss callback is empty, so closing the sheet runs nothing from
                        // this class.
                        LocationPermissionDeniedBottomSheet(
                            modalBottomSheetState,
                            coroutineScope = coroutineScope,
                            onDismiss = {},
                            detectLocation = {
                                detectLocation.invoke()
                            },
                            searchLocation = {
                                coroutineScope.launch {
                                    // showCitiesSheet runs inside a coroutine launched in
                                    // coroutineScope, not directly in the click handler.
                                    showCitiesSheet.invoke()
                                }
                            })
                    }
                }

            }
    }
}
