/*
 * Draws the same search-and-location header on a full-width white box, in its not-revealed form.
 * Before drawing, it sets the activity's status bar colours from the backdrop's revealed state.
 * Header content comes from a `ScreenBaseUIState`, and the guest and location-loading flags pass
 * straight through. No state is kept between calls.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import ae.quavivik.smiles.home.components.HomeTopSectionForSearchAndLocation
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import ae.quavivik.smiles.uiutils.StatusBarUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

private class HomeScreenWhiteTopSection(
    private val activity: AppCompatActivity,
    private val scaffoldState: BackdropScaffoldState,
    private val homeUIState: ScreenBaseUIState,
    private val viewModel: NewHomeViewModel,
    private val isGuestUser: Boolean,
    private val isLocationLoading: Boolean,
) : @Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        // This is called directly in composition rather than in an effect, so it runs again on
        // every recomposition. It uses whatever `scaffoldState.isRevealed` reports at that moment.
        StatusBarUtils.setStatusBarColors(activity, scaffoldState.isRevealed)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // `isTopHeaderRevealed` is always false here, even though `scaffoldState` is
            // available. A null search placeholder is turned into an empty hint string.
            HomeTopSectionForSearchAndLocation(
                viewModel = viewModel,
                location = homeUIState.location,
                rewardPoints = homeUIState.rewardPoints,
                searchHint = homeUIState.topBarDataModel.searchPlaceHolder ?: "",
                isGuestUser = isGuestUser,
                isTopHeaderRevealed = false,
                isGetUserLocationLoading = isLocationLoading
            )
        }
    }
}
