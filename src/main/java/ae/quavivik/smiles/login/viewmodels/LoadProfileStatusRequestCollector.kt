/*
 * Collects profile-status results and turns each ResultData state into an update of the view
 * model's login UI state. Loading raises the spinner. A success with a body clears a rating flag
 * in shared preferences and maps the numeric profile status to a navigation target. An empty
 * success, a failure or an exception goes through onErrorUpdateState, and logout hands off to
 * logoutUiState.
 */
package ae.quavivik.smiles.login.viewmodels

import ae.quavivik.smiles.core.models.base.ErrorDialog
import ae.quavivik.smiles.core.models.login.getprofilestatus.GetProfileStatusResponse
import ae.quavivik.smiles.login.ui.login.ProfileStatusType
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LoadProfileStatusRequestCollector(
    private val viewModel: LoginViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<ResultData<GetProfileStatusResponse>> {
    override suspend fun emit(data: ResultData<GetProfileStatusResponse>) {
        when (data) {
            is ResultData.Loading -> {
                viewModel._loginUiState.update {
                    it.copy(loading = true)
                }
            }

            is ResultData.Success -> {
                val profileStatusResponse = data.data
                profileStatusResponse?.let { profileResponse ->
                    viewModel.sharedPreferencesManager.resetFoodAppRatingFlag()

                    // Loading is cleared in the same update that sets the navigation target, so
                    // observers see both change together.
                    viewModel._loginUiState.update {
                        it.copy(
                            profileStatusForNavigation = when (profileResponse.profileStatus) {
                                // Only statuses 1, 2 and 3 pick a screen; any other value, such as
                                // 0 or 4, falls through to NONE.
                                1 -> ProfileStatusType.HOME
                                2 -> ProfileStatusType.ENROLL
                                3 -> ProfileStatusType.NON_ETISALAT
                                else -> ProfileStatusType.NONE
                            },
                            loading = false
                        )
                    }
                } ?: run {
                    // A success that carries no body is handled like an exception and shows the
                    // generic error.
                    viewModel.onErrorUpdateState(viewModel.genericErrorMessage)
                }
            }

            is ResultData.Logout -> {
                viewModel.logoutUiState()
            }

            is ResultData.Failed -> {
                // Failed keeps the server's message in the dialog, while the exception branch uses
                // the generic one.
                viewModel.onErrorUpdateState(ErrorDialog(null, data.message))
            }

            is ResultData.Exception -> {
                viewModel.onErrorUpdateState(viewModel.genericErrorMessage)
            }
        }
    }

}
