/*
 * Maps guest login results onto the view model's login UI state. Loading sets the loading flag,
 * and a non-null success response clears it and requests navigation to the new home screen. Logout
 * outcomes go to the view model's logout handling, and the other outcomes raise an error dialog.
 */
package ae.quavivik.smiles.login.viewmodels

import ae.quavivik.smiles.core.models.base.ErrorDialog
import ae.quavivik.smiles.core.models.login.guest.GuestResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class GuestLoginCollector(
    private val viewModel: LoginViewModel,
    private val scope: CoroutineScope
) : FlowCollector<ResultData<GuestResponse>> {

    override suspend fun emit(data: ResultData<GuestResponse>) {
        when (data) {
            is ResultData.Loading -> {
                viewModel._loginUiState.update {
                    it.copy(loading = true)
                }
            }
            is ResultData.Success -> {
                // A success that carries no response body is treated as an error and shows the
                // generic message.
                data.data.let { guestResponse ->
                    if (guestResponse != null) {
                        viewModel._loginUiState.update {
                            it.copy(loading = false, navigateToNewHomeScreen = true)
                        }
                    } else {
                        viewModel.onErrorUpdateState(viewModel.genericErrorMessage)
                    }
                }
            }
            is ResultData.Logout -> {
                // Logout is handled entirely by the view model; no loading flag is changed here.
                viewModel.logoutUiState()
            }
            is ResultData.Failed -> {
                // The message is passed through as it arrives, even when it is null, and the
                // dialog has no title.
                viewModel.onErrorUpdateState(ErrorDialog(title = null, msg = data.message))
            }
            is ResultData.Exception -> {
                viewModel.onErrorUpdateState(viewModel.genericErrorMessage)
            }
        }
    }
}
