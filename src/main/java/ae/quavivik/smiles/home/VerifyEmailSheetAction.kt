/*
 * Opens the verify-email bottom sheet when the email verification banner is pressed. It first
 * marks the shared sheet type as VERIFY_EMAIL. It then passes openHomeBottomSheet a content lambda
 * that builds VerifyEmailSheetContent from the shared sheet state, scope, view model and snackbar
 * host.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.home.homecategories.HomeCategoriesListState
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class VerifyEmailSheetAction(
    private val sheetType: MutableState<HomeBottomSheetType>,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope,
    private val itemCategoriesUiState: HomeCategoriesListState?,
    private val context: Context,
    private val viewModel: NewHomeViewModel,
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        // The type is set before the sheet opens, so anything reading sheetType sees VERIFY_EMAIL
        // by the time the content appears.
        sheetType.value = HomeBottomSheetType.VERIFY_EMAIL
        // The content lambda captures the same sheet state and scope given to openHomeBottomSheet,
        // so the sheet content acts on the sheet that was opened.
        openHomeBottomSheet(
            content = {
                VerifyEmailSheetContent(
                    sheetState = modalBottomSheetState,
                    ctx = context,
                    type = sheetType,
                    coroutineScope = coroutineScope,
                    homeViewModel = viewModel,
                    snackbarHostState = snackbarHostState
                )
            },
            sheetState = modalBottomSheetState,
            coroutineScope = coroutineScope,
            itemCategoriesUiState = itemCategoriesUiState
        )
    }
}
