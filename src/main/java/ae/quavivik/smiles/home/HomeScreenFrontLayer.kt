/*
 * A class that is itself a `@Composable () -> Unit`, so the home front layer can go anywhere a
 * composable lambda slot is expected. The view models, scaffold and snackbar states and four
 * callbacks are fixed once, at construction. Each invocation reuses those values, so the object
 * must be rebuilt to change any of them.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.models.mamba.getcities.City
import ae.quavivik.smiles.home.sharedviewmodel.GamificationBannerViewModel
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Front layer content of the home backdrop; delegates to FrontLayerContent.
 */
private class HomeScreenFrontLayer(
    private val viewModel: NewHomeViewModel,
    private val gamificationBannerViewModel: GamificationBannerViewModel,
    private val scaffoldState: BackdropScaffoldState,
    private val snackbarHostState: SnackbarHostState,
    private val detectLocation: () -> Unit,
    private val onCitySelected: (City) -> Unit,
    private val autoDetectLocation: (HomeUserLocationUiState) -> Unit,
    private val chooseFromSavedAddresses: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments map by name, one to one; the callbacks for detection, city choice, auto-detect
        // with a `HomeUserLocationUiState` and saved addresses are handed over as received.
        FrontLayerContent(
            viewModel = viewModel,
            gamificationBannerViewModel = gamificationBannerViewModel,
            scaffoldState = scaffoldState,
            snackbarHostState = snackbarHostState,
            detectLocation = detectLocation,
            onCitySelected = onCitySelected,
            autoDetectLocation = autoDetectLocation,
            chooseFromSavedAddresses = chooseFromSavedAddresses,
        )
    }
}
