/*
 * Keeps the location-access screen's state in one MutableStateFlow, exposed read-only, and turns
 * each user-location result passed to the onUserLocationResult override into a state change.
 * Loading raises the loading flag, success saves the location as recent and marks success, and
 * logout, failure and any other result clear loading and success. Failure and unrecognised results
 * usually add an error dialog. Two values are read from savedStateHandle when the view model is
 * built. The reset and loading methods let the screen clear a dialog or the success flag once it
 * has handled them, or toggle loading by hand.
 */
package ae.quavivik.smiles.addressbook.viewmodels

import ae.quavivik.smiles.addressbook.ui.UserLocationAccessUiState
import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.core.models.addressbook.UserLocation
import ae.quavivik.smiles.core.models.base.ErrorDialog
import ae.quavivik.smiles.network.model.ResultData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class LocationAccessViewModel @Inject constructor(
    baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider
) : BaseSectionsViewModel(baseSectionsUseCasesProvider) {

    private val _userLocationAccessUiState = MutableStateFlow(
        UserLocationAccessUiState(
        )
    )
    val userLocationAccessUiState: StateFlow<UserLocationAccessUiState> = _userLocationAccessUiState.asStateFlow()
    /**
     * Null when the saved state has no "DYNAMIC_URL" entry; a non-empty value changes how a failed
     * location result is shown.
     */
    val dynamicLink = savedStateHandle.get<String>("DYNAMIC_URL")

     /**
      * Defaults to false when the "IS_LOCATION_FROM_DEEP_LINK" key is absent or null.
      */
     val isSetLocationFromDeepLink: Boolean = savedStateHandle.get<Boolean>("IS_LOCATION_FROM_DEEP_LINK") ?: false


    /**
     * isFromDetectLocation only matters in the Failed branch, where it decides between an error
     * dialog and the permission-denied bottom sheet.
     */
    override fun onUserLocationResult(resultData: ResultData<UserLocation>, isFromDetectLocation: Boolean){
        when(resultData) {
            is ResultData.Loading -> {
                _userLocationAccessUiState.update {
                    it.copy(
                        isLoading = true,
                    )
                }
            }
            is ResultData.Success -> {
                // Null data still counts as success: the recent location is left alone, but
                // isSuccess becomes true.
                resultData.data?.let { userLocation ->
                    updateRecentLocation(userLocation)
                }

                _userLocationAccessUiState.update {
                    it.copy(isLoading = false, isSuccess = true)
                }
            }
            is ResultData.Logout -> {
                // Logout also clears loading and success so the screen does not stay in either
                // state.
                logout(true)
                _userLocationAccessUiState.update {
                    it.copy(
                        isLoading = false,
                        isSuccess = false
                    )
                }
            }
            is ResultData.Failed -> {
                _userLocationAccessUiState.update {
                    it.copy(
                        isLoading = false,
                        isSuccess = false,
                        errorDialog = if (!isFromDetectLocation && dynamicLink.isNullOrEmpty().not()) {
                            null
                        } else {
                            ErrorDialog(msg = (resultData.message ?: getGenericErrorMessage()))
                        }
                    )
                }
                // This repeats the condition above and must stay in step with it, or a failure
                // could show both the dialog and the sheet, or neither.
                if (!isFromDetectLocation && dynamicLink.isNullOrEmpty().not()) {
                    showHidePermissionDeniedBottomSheet(isShow = true)
                }
            }
            else -> {
                // Any other ResultData subtype ends with a generic error dialog and no loading or
                // success.
                _userLocationAccessUiState.update {
                    it.copy(
                        isLoading = false,
                        isSuccess = false,
                        errorDialog = ErrorDialog(msg = getGenericErrorMessage())
                    )
                }
            }
        }
    }

    /**
     * Clears only the dialog; the loading and success flags are kept.
     */
    fun resetDialogState() {
        _userLocationAccessUiState.update {
            it.copy(
                errorDialog = null
            )
        }
    }

    /**
     * Resets only the success flag, so the same success is not handled again when the state is
     * collected once more.
     */
    fun resetGetUserLocationResponse() {
        _userLocationAccessUiState.update {
            it.copy(isSuccess = false)
        }
    }

    fun showHideLoading(showLoading: Boolean) {
        _userLocationAccessUiState.update {
            it.copy(isLoading = showLoading)
        }
    }

}
