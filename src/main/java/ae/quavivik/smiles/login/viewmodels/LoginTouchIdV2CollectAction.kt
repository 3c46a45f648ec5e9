/*
 * Provides a no-argument callback that, when invoked, runs touch-ID login V2 in the view model's
 * scope and reacts to each result. A successful response stores the msisdn and auth token in
 * shared preferences, then registers the device token on the IO dispatcher. Only after that does
 * it request the profile status, whose collector drives navigation.
 */
package ae.quavivik.smiles.login.viewmodels

import ae.quavivik.smiles.core.models.base.ErrorDialog
import ae.quavivik.smiles.network.model.ResultData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginTouchIdV2CollectAction(
    private val viewModel: LoginViewModel,
    private val touchIdToken: String
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.loginTouchV2(touchIdToken).collect { data ->
                when (data) {
                    is ResultData.Loading -> {
                        viewModel._loginUiState.update {
                            it.copy(loading = true)
                        }
                    }

                    is ResultData.Success -> {
                        val loginTouchIdResponse = data.data
                        if (loginTouchIdResponse != null) {
                            viewModel.sharedPreferencesManager.msisdn = loginTouchIdResponse.msisdn!!
                            viewModel.sharedPreferencesManager.authToken =
                                loginTouchIdResponse.authToken!!
                            // withContext suspends until setDeviceAuthTokenV2 returns, so the
                            // profile request on the next step starts only after the stored
                            // credentials have been used.
                            withContext(Dispatchers.IO) {
                                viewModel.setDeviceAuthTokenV2()
                            }
                            viewModel.loadProfileStatusRequest()

                        } else {
                            // A success without a body is treated as an error rather than a login.
                            viewModel.onErrorUpdateState(viewModel.genericErrorMessage)
                        }
                    }

                    is ResultData.Logout -> {
                        viewModel.logoutUiState()
                    }

                    is ResultData.Failed -> {
                        // Failed shows the server's message, while Exception and an empty success
                        // both fall back to the generic error.
                        viewModel.onErrorUpdateState(ErrorDialog(null, data.message))
                    }

                    is ResultData.Exception -> {
                        viewModel.onErrorUpdateState(viewModel.genericErrorMessage)
                    }
                }
            }

        }
    }
}
