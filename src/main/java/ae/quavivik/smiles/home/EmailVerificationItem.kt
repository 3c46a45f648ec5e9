/*
 * Renders the email link verification banner as a home list item. Pressing its verify button opens
 * the verify-email bottom sheet through VerifyEmailSheetAction. The class only holds the home
 * screen state it is given: the sheet type, sheet state, coroutine scope, categories state,
 * context, snackbar host and view model. It hands all of them to the action, which writes the
 * sheet type and drives the sheet when tapped.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.home.emailverification.EmailLinkVerificationSection
import ae.quavivik.smiles.home.emailverification.EmailLinkVerificationUIState
import ae.quavivik.smiles.home.homecategories.HomeCategoriesListState
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * The sheet type and sheet state are shared with the rest of the home screen, so the action's
 * writes to them change which sheet the screen shows.
 */
internal class EmailVerificationItem(
    private val emailLinkUIState: EmailLinkVerificationUIState,
    private val sheetType: MutableState<HomeBottomSheetType>,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope,
    private val itemCategoriesUiState: HomeCategoriesListState?,
    private val context: Context,
    private val viewModel: NewHomeViewModel,
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The banner sits in a Box aligned to the top start with no extra modifier, so the Box
        // takes the banner's own size.
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            EmailLinkVerificationSection(
                emailLinkUIState = emailLinkUIState,
                onVerifyEmailClick = VerifyEmailSheetAction(
                    sheetType = sheetType,
                    modalBottomSheetState = modalBottomSheetState,
                    coroutineScope = coroutineScope,
                    itemCategoriesUiState = itemCategoriesUiState,
                    context = context,
                    viewModel = viewModel,
                    snackbarHostState = snackbarHostState
                )
            )
        }
    }
}
