/*
 * Collects international-number verification results into the view model's login UI state. A
 * success whose limitExceededTitle is non-blank becomes a LimitExceeds notice instead of the
 * verification response. Any other success stores the response together with the phone number.
 * Empty success, exception and failure each just clear loading, and any remaining state, such as
 * Logout, changes nothing.
 */
package ae.quavivik.smiles.login.viewmodels

import ae.quavivik.smiles.core.models.login.internationalnumber.InternationalNumberVerificationResponse
import ae.quavivik.smiles.login.ui.otplogin.LimitExceeds
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class VerifyInternationNumberCollector(
    private val viewModel: LoginViewModel,
    private val phoneNumber: String?
) : FlowCollector<ResultData<InternationalNumberVerificationResponse>> {
    override suspend fun emit(data: ResultData<InternationalNumberVerificationResponse>) {
        when (data) {
            is ResultData.Loading -> {
                viewModel._loginUiState.update {
                    it.copy(loading = true)
                }
            }

            is ResultData.Success -> {
                data.data?.let { internationalNumberVerificationResponse ->
                    if (!data.data?.limitExceededTitle.isNullOrBlank()) {
                        viewModel._loginUiState.update {
                            it.copy(
                                loading = false,
                                limitExceeds = LimitExceeds(
                                    data.data?.limitExceededTitle,
                                    data.data?.limitExceededMsg,
                                    false
                                )
                            )
                        }
                    } else {
                        // A null phone number is stored as an empty string, so
                        // phoneNumberWithPrefix never becomes null here.
                        viewModel._loginUiState.update {
                            it.copy(
                                loading = false,
                                internationalNumberVerificationResponse = internationalNumberVerificationResponse,
                                phoneNumberWithPrefix = phoneNumber ?: ""
                            )
                        }
                    }
                } ?: viewModel._loginUiState.update {
                    // Reached when the success carries no body; unlike the profile collector, this
                    // shows no error dialog.
                    it.copy(loading = false)
                }
            }

            is ResultData.Exception -> {
                // Exceptions and failures only stop the spinner, and this collector puts no error
                // message into the UI state.
                viewModel._loginUiState.update {
                    it.copy(loading = false)
                }
            }

            is ResultData.Failed -> {
                viewModel._loginUiState.update {
                    it.copy(loading = false)
                }
            }
            else -> {}
        }
    }
}
