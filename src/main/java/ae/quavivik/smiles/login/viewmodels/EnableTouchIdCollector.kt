/*
 * Turns each result of the enable-touch-ID request into screen state on the TouchIdViewModel it is
 * given, writing straight into that view model's internal _uiState. A success with status 204
 * marks touch ID as enabled. Any other success, including null data, marks it disabled and shows a
 * fingerprint error dialog. A failure only shows its message as a dialog.
 */
package ae.quavivik.smiles.login.viewmodels

import ae.quavivik.smiles.core.models.base.ErrorDialog
import ae.quavivik.smiles.core.models.login.enabletouchid.EnableTouchIdResponse
import ae.quavivik.smiles.login.R
import ae.quavivik.smiles.login.ui.touchidlogin.TouchIDUiState
import ae.quavivik.smiles.network.model.ResultData

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class EnableTouchIdCollector(
    private val viewModel: TouchIdViewModel
) : FlowCollector<ResultData<EnableTouchIdResponse>> {

    override suspend fun emit(value: ResultData<EnableTouchIdResponse>) {
        when(value) {
            is ResultData.Loading -> {}
            is ResultData.Success -> {
                // Only 204 counts as enabled, so a null data or a status such as 200 falls to the
                // else branch.
                if (value.data?.status == 204)
                    viewModel._uiState.update {
                        it.copy(touchIdEnabled = true)
                    }
                else
                    viewModel._uiState.update {
                        it.copy(
                            touchIdEnabled = false,
                            errorDialog = ErrorDialog(
                                viewModel.resourceManager.getString(R.string.fingerprint_not_recognized_title),
                                viewModel.resourceManager.getString(R.string.touch_auth_failed)
                            )
                        )
                    }
            }

            is ResultData.Failed -> {
                // touchIdEnabled is left as it was, unlike in the non-204 success branch.
                viewModel._uiState.update {
                    it.copy(
                        errorDialog = ErrorDialog(
                            value.message
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
