/*
 * Shows the email verification sheet by attaching a modal bottom sheet to the activity's content
 * view and filling it with content from getSheetContent for the current sheet type. The sheet is
 * given the stored user email. Its click handler asks the view model to send the verification
 * email, then shows a short confirmation snackbar from a coroutine.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.basecompose.component.addBottomSheetToView
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.home.emailverification.EmailVerificationBottomSheet
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import ae.quavivik.smiles.utils.findActivity

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun showEmailVerificationSheet(
    context: Context,
    modalBottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    viewModel: NewHomeViewModel,
    snackbarHostState: SnackbarHostState,
    sheetType: MutableState<HomeBottomSheetType>
) {
    // android.R.id.content is the platform id of the activity's content root. It is cast to
    // ViewGroup because addBottomSheetToView takes a ViewGroup to attach the sheet to.
    val rootView: View = context.findActivity().findViewById(android.R.id.content)
    addBottomSheetToView(
        modalBottomSheetState,
        rootView as ViewGroup,
    ) {
        getSheetContent(this, sheetType.value) {
            EmailVerificationBottomSheet(
                modalBottomSheetState,
                SharedPreferencesManager.getInstance().userEmail,
                coroutineScope,
                onClick = {
                    viewModel.sendVerificationEmail()
                    coroutineScope.launch {
                        // showSnackbar suspends until the snackbar is dismissed, so it runs in a
                        // launched coroutine rather than inside the click handler itself.
                        snackbarHostState.showSnackbar(
                            context.getString(R.string.email_verification_sent),
                            duration = SnackbarDuration.Short
                        )
                    }
                },
            )
        }
    }
}
