/*
 * Draws the home search-and-location header inside a full-width transparent box, in its
 * revealed-header form. Location, reward points and the search placeholder come from a
 * `ScreenBaseUIState`. The guest and location-loading flags are passed through unchanged. The
 * class is itself a composable lambda, so it can fill a backdrop slot directly.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import ae.quavivik.smiles.home.components.HomeTopSectionForSearchAndLocation
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

private class HomeScreenTransparentTopSection(
    private val homeUIState: ScreenBaseUIState,
    private val viewModel: NewHomeViewModel,
    private val isGuestUser: Boolean,
    private val isLocationLoading: Boolean,
) : @Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        // With a transparent background, whatever lies behind the box shows through. The header is
        // pinned to the top-start corner.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {
            // `isTopHeaderRevealed` is fixed to true here, unlike the white variant, which passes
            // false. A null search placeholder becomes an empty hint.
            HomeTopSectionForSearchAndLocation(
                viewModel = viewModel,
                location = homeUIState.location,
                rewardPoints = homeUIState.rewardPoints,
                searchHint = homeUIState.topBarDataModel.searchPlaceHolder ?: "",
                isGuestUser = isGuestUser,
                isTopHeaderRevealed = true,
                isGetUserLocationLoading = isLocationLoading
            )
        }
    }
}
