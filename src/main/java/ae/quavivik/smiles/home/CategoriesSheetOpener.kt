/*
 * Opens the categories sheet. When invoked, it marks the shared sheet type as CATEGORIES, then
 * attaches a bottom sheet to the activity's content view whose body is built by getSheetContent
 * and holds CategoriesBottomSheet. The view model, sheet state, coroutine scope and permission
 * callback given to the constructor are passed straight into that sheet.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.basecompose.component.addBottomSheetToView
import ae.quavivik.smiles.home.homecategories.CategoriesBottomSheet
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import ae.quavivik.smiles.utils.findActivity

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

/**
 * Callback that opens the categories bottom sheet.
 * The sheet is attached to the activity's content view.
 */
class CategoriesSheetOpener(
    private val sheetType: MutableState<HomeBottomSheetType>,
    private val context: Context,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val viewModel: NewHomeViewModel,
    private val coroutineScope: CoroutineScope,
    private val showPermissionSheet: () -> Unit
) : (ModalBottomSheetState) -> Unit {
    override fun invoke(sheetState: ModalBottomSheetState) {
        // This is set before the sheet is built because getSheetContent below reads
        // sheetType.value to pick its content, and it is set even when no activity is found.
        sheetType.value = HomeBottomSheetType.CATEGORIES
        // When the context has no activity behind it, nothing is attached and the call only
        // changes the sheet type.
        if (context.findActivity() != null) {
            val view: View = context.findActivity()!!.findViewById(android.R.id.content)
            addBottomSheetToView(modalBottomSheetState, view as ViewGroup) {
                getSheetContent(this, sheetType.value) {
                    // A null personalization source is passed on as "app".
                    val personalizationSource = viewModel.personalizationSource
                    CategoriesBottomSheet(
                        viewModel = viewModel,
                        bottomSheetScaffoldState = modalBottomSheetState,
                        coroutineScope = coroutineScope,
                        source = personalizationSource ?: "app",
                        showPermissionDialog = { showPermissionSheet() },
                    )
                }
            }
        }
    }
}
