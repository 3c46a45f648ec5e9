/*
 * Renders the package detail screen from one UI state snapshot. The backdrop has the top bar, the
 * header section as its back layer, and the scaffold with the subscribe and terms callbacks as its
 * front layer. Loading, error and subscription-result overlays are drawn on top. Every value is
 * read during composition, so a new state object changes what is shown. When the result pair marks
 * success, a one-shot effect removes the bottom sheet view and hides its state. The result
 * dialog's OK passes the view model, state and success callback to ErrorRetryAction.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import kotlinx.coroutines.launch
import ae.quavivik.smiles.basecompose.component.SmileErrorDialog
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.component.removeBottomSheetToView
import ae.quavivik.smiles.payment.ui.promocodes.hideBottomSheet
import ae.quavivik.smiles.subscriptions.R
import ae.quavivik.smiles.subscriptions.ui.PackageDetailScreenUiState
import ae.quavivik.smiles.subscriptions.vm.SmileSubscriptionViewModel
import ae.quavivik.smiles.utils.findActivity

import android.content.Context
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class PackageDetailScreenContent(
    private val packageDetailState: PackageDetailScreenUiState,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val scaffoldState: BackdropScaffoldState,
    private val onBackPressed: () -> Unit,
    private val onSubscribeClick: () -> Unit,
    private val onTermConditionClick: () -> Unit,
    private val viewModel: SmileSubscriptionViewModel,
    private val onSubscribeSuccess: () -> Unit,
) {

    @Composable
    fun Content() {
        Box(contentAlignment = Alignment.TopStart) {
            // Each slot builds its own content object from this class's fields. The top bar object
            // is created and invoked at once as a composable.
            SmileSubscriptionBackground(
                modifier = Modifier,
                scaffoldState = scaffoldState,
                expandedTopAppBarHeight = 200,
                appBar = {
                    PackageDetailTopBar(onBackPressed = onBackPressed)()
                },
                frontLayerContent = {
                    PackageDetailScaffold(
                        packageDetailState,
                        onSubscribeClick = onSubscribeClick,
                        onTermConditionClick = onTermConditionClick,
                    )
                },
                backLayerContent = {
                    PackageDetailHeaderSection(
                        packageDetailState
                    )
                }
            )
        }

        // The loading, error and result overlays are checked independently, so more than one can
        // show at the same time.
        if (packageDetailState.isLoading) {
            SmileProgressIndicator()
        }
        if (packageDetailState.onError != null) {
            SmileErrorDialog(
                title = stringResource(id = R.string.error),
                description = packageDetailState.onError,
                onOk = NoOpAction
            )
        }

        // The dialog shows for any non-null pair. Sheet teardown only happens when first is
        // exactly true; false and null skip it.
        if (packageDetailState.subscriptionResultDialog != null) {
            if (packageDetailState.subscriptionResultDialog.first == true) {
                // Removes the sheet from the activity's content view and hides its state before
                // the result dialog shows. This runs once each time the result is set.
                LaunchedEffect(packageDetailState.subscriptionResultDialog) {
                    // The activity's root content ViewGroup is the view that
                    // removeBottomSheetToView is given to work on.
                    val topView = context.findActivity().findViewById<ViewGroup>(android.R.id.content)
                    removeBottomSheetToView(topView)
                    // The hide is launched on the outer scope rather than the effect's, so it is
                    // not cancelled if this effect leaves composition.
                    coroutineScope.launch(block = HideBottomSheetAction(bottomSheetState))
                }
            }
            // Falls back to the generic error string when the pair carries no title. The message
            // may be null.
            SmileErrorDialog(
                title = packageDetailState.subscriptionResultDialog.second?.title
                    ?: stringResource(id = R.string.error),
                description = packageDetailState.subscriptionResultDialog.second?.msg,
                onOk = {
                    ErrorRetryAction(
                        viewModel = viewModel,
                        packageDetailState = packageDetailState,
                        onSubscribeSuccess = onSubscribeSuccess
                    )
                }
            )
        }
    }
}
