/*
 * A Compose screen that lets the user search for a place and hands the chosen address and
 * coordinates back through onSelectAddress. Text typed in the search field goes to the view model,
 * and the screen redraws from placesSearchUiState each time that flow emits. Results that already
 * carry coordinates call onSelectAddress straight from the list. Autocomplete predictions take a
 * second step: loadPlaceDetails runs first, and when onGetPlaceSuccess later arrives the screen
 * clears it and navigates once.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.addressbook.R
import ae.quavivik.smiles.addressbook.uicomponents.PlaceSearchItem
import ae.quavivik.smiles.addressbook.viewmodels.PlacesSearchViewModel
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.component.SmileSearchField
import ae.quavivik.smiles.basecompose.theme.subscriptionSheetDividerColor
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.job

@Composable
fun PlacesSearchScreen(
    viewModel: PlacesSearchViewModel,
    onBackPressed: () -> Unit,
    onSelectAddress: (address: String?, lat: Double?, lng: Double?) -> Unit
) {
    // Reading value makes this composable recompose on every emission, and collection pauses while
    // the lifecycle is below STARTED.
    val placesSearchUiState = viewModel.placesSearchUiState.collectAsStateWithLifecycle().value
    val keyBoardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember {
        FocusRequester()
    }
    // The effect body only registers a handler and returns, so the handler fires right after the
    // first composition. By then focusRequester is attached to the search field. It also fires if
    // the effect is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        // Focus the search field and show the keyboard once the effect completes
        coroutineContext.job.invokeOnCompletion {
            focusRequester.requestFocus()
            keyBoardController?.show()
        }
    }
    var searchText: String by remember { mutableStateOf("") }
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        topBar = {
            Column(modifier = Modifier.background(Color.White)) {
                AddressBookToolbar(
                    stringResource(R.string.set_your_location)
                ) {
                    onBackPressed()
                }
                // The cross icon appears only while there is text. Tapping it sends an empty query
                // to the view model, which bypasses the minimum-length check that typing applies.
                SmileSearchField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .focusable(true)
                        .focusRequester(focusRequester)
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 0.dp,
                            bottom = 4.dp,
                        ),
                    text = searchText,
                    hint = stringResource(R.string.search_dot),
                    onValueChange = {
                        searchText = it
                        if (searchText.length > 2) {
                            // Searches start from the third character. For example, "du" sends
                            // nothing and "dub" sends a request. Deleting back to two characters
                            // sends nothing, so the earlier results stay on screen.
                            viewModel.loadSearchResults(searchText)
                        }
                    },
                    startIcon = { },
                    endIcon = if (searchText.isNotEmpty()) painterResource(R.drawable.ic_stw_cross) else null,
                    endIconClicked = {
                        searchText = ""
                        viewModel.loadSearchResults(searchText)
                    }
                )
                Divider(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .height(1.dp)
                        .fillMaxWidth(),
                    color = subscriptionSheetDividerColor
                )
            }
        },
        bottomBar = { },
        content = { padding ->
            ScreenContent(
                Modifier
                    .background(Color.White)
                    .padding(padding)
                    .fillMaxSize(),
                placesSearchUiState,
                onSelectAddress,
                viewModel
            )
        }
    )

    // This indicator follows isLoading, while ScreenContent shows its own indicator for
    // isSearchPlacesLoading.
    if (placesSearchUiState.isLoading) {
        SmileProgressIndicator()
    }
    // isNavigated is remembered across recompositions and is never reset. A success that is still
    // visible before resetSelectedPlaceState takes effect therefore cannot call onSelectAddress a
    // second time.
    var isNavigated by remember { mutableStateOf(false) }
    placesSearchUiState.onGetPlaceSuccess?.let { place ->
        viewModel.resetSelectedPlaceState()
        if (!isNavigated) {
            isNavigated = true
            // A place with no address or no latLng is passed on as "" and 0.0.
            onSelectAddress(place.address ?: "", place.latLng?.latitude ?: 0.0, place.latLng?.longitude ?: 0.0)
        }
    }
}

/**
 * Only one result source is shown, chosen in this order: OpenStreetMap, HMS, autocomplete
 * predictions, then recent locations. The first three win as soon as they are non-null, even when
 * empty. For example, an empty openStreetMapSuccess list shows nothing even if recentLocations has
 * entries.
 */
@Composable
private fun ScreenContent(
    modifier: Modifier,
    state: PlacesSearchUiState,
    onSelectAddress: (address: String?, lat: Double?, lng: Double?) -> Unit,
    viewModel: PlacesSearchViewModel
) {
    // The Box takes a bare Modifier, while the caller's modifier, which carries the Scaffold
    // padding, goes to the LazyColumn. The Box lets the search indicator draw over the list.
    Box(
        modifier = Modifier, contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            LazyColumn(
                modifier = modifier
                    .padding(top = 24.dp)
                    .background(Color.White),
                state = rememberLazyListState()
            ) {
                if (state.openStreetMapSuccess != null) {
                    items(state.openStreetMapSuccess) { data ->
                        PlaceSearchItem(
                            title = data.title,
                            description = data.display_name ?: ""
                        ) {
                            onSelectAddress(data.display_name ?: "", data.lat, data.lon)
                        }
                    }
                } else if (state.onGetHmsSuccess != null) {
                    items(state.onGetHmsSuccess) { data ->
                        PlaceSearchItem(
                            title = data.name ?: "",
                            description = data.formatAddress ?: ""
                        ) {
                            onSelectAddress(data.formatAddress ?: "", data.location.lat, data.location.lng)
                        }
                    }
                } else if (state.autocompletePredictionsResponse != null) {
                    items(state.autocompletePredictionsResponse) { data ->
                        PlaceSearchItem(
                            title = if (!data.getPrimaryText(null)
                                    .isNullOrEmpty()
                            ) data.getPrimaryText(null)
                                .toString() else "",
                            description = if (!data.getFullText(null)
                                    .isNullOrEmpty()
                            ) data.getFullText(null)
                                .toString() else ""
                        ) {
                            // Predictions have no coordinates here, so a tap only requests details
                            // by placeId. Navigation happens later, when PlacesSearchScreen sees
                            // onGetPlaceSuccess.
                            viewModel.loadPlaceDetails(data.placeId)
                        }
                    }
                }
                else if (!state.recentLocations.isNullOrEmpty()){
                    item { }
                    items(state.recentLocations) { data ->
                        PlaceSearchItem(
                            title = data?.location ?: "",
                            description = ""
                        ) {
                            // List entries may be null, and a null entry selects "" with 0.0 for
                            // both coordinates.
                            onSelectAddress(data?.location ?: "", data?.getLatitudeDouble() ?: 0.0, data?.getLongitudeDouble() ?: 0.0)
                        }
                    }
                }
            }
        }

        // Drawn after the list inside the Box, so the indicator overlaps the results while
        // isSearchPlacesLoading is true.
        if (state.isSearchPlacesLoading) {
            SmileProgressIndicator(backgroundColor = Color.White)
        }
    }
}
