/*
 * Shows a full-screen transparent modal sheet whose content is a location-permission-denied sheet
 * and/or a city picker, chosen by flags from LocationAccessViewModel, with a loading overlay and
 * an error dialog in the layer behind it. Two effects react to view-model state: one opens or
 * closes the sheet when either flag changes, and the other clears a successful location result
 * before calling onGetUserLocationSuccess. The view model owns all visibility state, and the
 * caller supplies the navigation callbacks.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.addressbook.R
import ae.quavivik.smiles.addressbook.viewmodels.LocationAccessViewModel
import ae.quavivik.smiles.basecompose.component.SmileErrorDialog
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.theme.bg_bottom_sheet_color
import ae.quavivik.smiles.core.models.mamba.getcities.City
import ae.quavivik.smiles.ui.addressbook.CitiesViewModel
import ae.quavivik.smiles.ui.addressbook.CitiesBottomSheetV2
import ae.quavivik.smiles.ui.addressbook.LocationPermissionDeniedBottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LocationAccessScreen(
    viewModel: LocationAccessViewModel,
    detectLocation: () -> Unit,
    searchLocation: () -> Unit,
    onCitySelected: (City) -> Unit,
    onGetUserLocationSuccess: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Starting Expanded keeps the sheet open on first composition, before the effect below runs.
    // Skipping the half-expanded state means show() goes straight to Expanded.
    val modalBottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Expanded,
            skipHalfExpanded = true
        )
    val coroutineScope = rememberCoroutineScope()
    val showPermissionDeniedBottomSheet =
        viewModel.showPermissionDeniedBottomSheet.collectAsStateWithLifecycle()
    val showCitiesBottomSheet = viewModel.showLocationCitiesBottomSheet.collectAsStateWithLifecycle()

    val userLocationAccessState = viewModel.userLocationAccessUiState.collectAsStateWithLifecycle().value

    // Keep the sheet shown while either bottom sheet is requested, hide it otherwise.
    LaunchedEffect(showPermissionDeniedBottomSheet.value, showCitiesBottomSheet.value) {
        coroutineScope.launch {
            // For example, flags (false, true) call show(), and (false, false) call hide(). A
            // pending call cancels when a flag changes again, because the effect restarts.
            if (showPermissionDeniedBottomSheet.value || showCitiesBottomSheet.value)
                modalBottomSheetState.show()
            else modalBottomSheetState.hide()
        }
    }

    // Keyed on the boolean, so the effect re-runs on every change, but only a true value acts. The
    // view model is reset before the caller is notified.
    LaunchedEffect(key1 = userLocationAccessState.getUserLocationResult) {
        if(userLocationAccessState.getUserLocationResult){
            viewModel.resetGetUserLocationResponse()
            onGetUserLocationSuccess()
        }
    }

    ModalBottomSheetLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .navigationBarsPadding(),
        sheetState = modalBottomSheetState,
        sheetElevation = 4.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = bg_bottom_sheet_color,
        sheetContent = {
            if (showPermissionDeniedBottomSheet.value) {
                // The search callback clears the permission-denied flag before running the
                // caller's search. The effect above then hides the sheet, unless the cities flag
                // is also set.
                LocationPermissionDeniedBottomSheet(
                    modalBottomSheetState,
                    coroutineScope,
                    onDismiss,
                    detectLocation,
                    searchLocation = {
                        viewModel.showHidePermissionDeniedBottomSheet(false)
                        searchLocation()
                    })

            }

            if(showCitiesBottomSheet.value){
                // The view model is obtained only while the cities sheet is composed. Hilt scopes
                // it to the nearest ViewModelStoreOwner, so its city list outlives the sheet being
                // hidden. Loading is left to the sheet through getAllCities.
                val citiesViewModel = hiltViewModel<CitiesViewModel>()
                val citiesState = citiesViewModel.citiesList.collectAsStateWithLifecycle().value
                CitiesBottomSheetV2(modalBottomSheetState,
                    coroutineScope,
                    onDismiss,
                    citiesUIState = citiesState,
                    getAllCities = {citiesViewModel.getAllCities()},
                    onCitySelected = onCitySelected)
            }

        }
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {
            // The overlay sits in the content behind the sheet, so it is seen only through or
            // around the transparent sheet.
            if(userLocationAccessState.isLoading){
                SmileProgressIndicator(backgroundColor = colorResource(R.color.black30))
            }

            // The dialog stays up while errorDialog is non-null. OK calls onDismiss first and then
            // resets the dialog state in the view model.
            userLocationAccessState.errorDialog?.let {
                SmileErrorDialog(
                    title = stringResource(id = R.string.error),
                    description = it.msg,
                    onOk = {
                        onDismiss()
                        viewModel.resetDialogState()
                    })
            }

        }
    }

}
