/*
 * Lets the user pick a location on a native map that is hosted inside Compose, with a pin fixed at
 * the map's center and the resolved address shown below it. The map is an Android FrameLayout
 * whose generated id is passed back to the caller, who attaches the map to it. UserLocationScreen
 * reads SetUserLocationViewModel's UI state and sheet flag and hands them down to the bottom bar,
 * the bottom sheets and the dialogs. User actions leave through the callbacks, and closing a sheet
 * or dialog writes a reset value back to the view model.
 */
package ae.quavivik.smiles.addressbook.ui

import android.view.View
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.BorderStroke
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ae.quavivik.smiles.addressbook.R
import ae.quavivik.smiles.addressbook.viewmodels.SetUserLocationViewModel
import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_14
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.component.SmileErrorDialog
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.theme.tabUnSelectedColor_
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.basecompose.theme.bg_bottom_sheet_color
import ae.quavivik.smiles.core.models.mamba.getcities.City
import ae.quavivik.smiles.ui.addressbook.CitiesBottomSheetV2
import ae.quavivik.smiles.ui.addressbook.CitiesViewModel
import ae.quavivik.smiles.ui.addressbook.LocationPermissionDeniedBottomSheet
import kotlinx.coroutines.launch

/**
 * Builds a modal bottom sheet layout around a Scaffold and draws the loading indicator and dialogs
 * after it. The navigation, search, settings and location callbacks are passed down unchanged. The
 * view model only decides what is visible.
 */
@Composable
fun UserLocationScreen(
    viewModel: SetUserLocationViewModel,
    openSettings: () -> Unit,
    onConfirmLocation: (String) -> Unit,
    onBackPressed: () -> Unit,
    onSearchPressed: () -> Unit,
    onMapContainerReady: (Int) -> Unit,
    onUserCurrentLocation: () -> Unit,
    detectLocation: () -> Unit,
    searchLocation: () -> Unit,
    onCitySelected: (City) -> Unit
) {
    // remember keeps the view model's own MutableState object, not a copy of its value. Because
    // the bottom bar reads .value, it recomposes whenever the view model changes that state.
    val isButtonEnabled: MutableState<Boolean> = remember { viewModel.isConfirmLocationButtonEnabled }
    // Reading .value gives a snapshot of the UI state for this composition. Each new emission from
    // the view model recomposes the screen with fresh data.
    val state = viewModel.userLocationUIState.collectAsStateWithLifecycle().value
    val show by viewModel.showPermissionDeniedBottomSheet.collectAsStateWithLifecycle()
    // skipHalfExpanded makes show() go straight from Hidden to fully expanded. Each move animates
    // for 300 ms after a 10 ms delay.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        animationSpec = TweenSpec(
            durationMillis = 300,
            delay = 10
        )
    )
    val scope = rememberCoroutineScope()
    // Runs again whenever either flag changes. The sheet hides only when both flags are false. For
    // example, permission flag true and cities flag false calls show(), while both false calls
    // hide(). The animations run in the remembered scope, not in the effect's own coroutine.
    LaunchedEffect(show, state.showCitiesBottomSheet) {
        if (!show && !state.showCitiesBottomSheet) scope.launch { sheetState.hide() } else
            scope.launch { sheetState.show() }
    }
    // The sheet has zero elevation and transparent colors, so each sheet draws its own background
    // over the bg_bottom_sheet_color scrim. If both flags are true, both sheets are composed in
    // the same sheet content.
    ModalBottomSheetLayout(
        sheetContent = {
            if (show) {
                // Its dismiss clears the view model flag. The effect above then hides the sheet
                // once the cities flag is also false.
                LocationPermissionDeniedBottomSheet(
                    sheetState,
                    scope,
                    onDismiss = { viewModel.showHidePermissionDeniedBottomSheet(false) },
                    detectLocation,
                    searchLocation
                )
            }
            if (state.showCitiesBottomSheet) {
                // This CitiesViewModel is requested only while the cities sheet is shown. Inside
                // this block, the name state refers to the cities list and hides the screen's UI
                // state.
                val citiesViewModel: CitiesViewModel = hiltViewModel()
                val state by citiesViewModel.citiesList.collectAsStateWithLifecycle()
                // getAllCities is passed as a lambda, so the sheet decides when to load the list.
                // A chosen city goes straight to the caller's onCitySelected.
                CitiesBottomSheetV2(
                    sheetState,
                    scope,
                    onDismiss = { viewModel.showHideCitiesBottomSheet(false) },
                    citiesUIState = state,
                    getAllCities = { citiesViewModel.getAllCities() },
                    onCitySelected = onCitySelected
                )
            }
        },
        modifier = Modifier.fillMaxHeight(),
        sheetState = sheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = bg_bottom_sheet_color
    ) {
        Scaffold(
            modifier = Modifier.background(Color.White),
            topBar = {
                TopAppBar(
                    elevation = 0.dp,
                    backgroundColor = Color.White,
                ) {
                    IconButton(onClick = onBackPressed) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "Back icon"
                        )
                    }
                    // Both weights share the width left over by the icons. About 0.8/0.9 (roughly
                    // 89%) of it goes before the search icon and the rest after it, which pushes
                    // search toward the end with a small gap.
                    Spacer(modifier = Modifier.weight(0.8f))
                    IconButton(onClick = onSearchPressed) {
                        Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = "Search icon"
                        )
                    }
                    Spacer(modifier = Modifier.weight(0.1f))
                }
            },
            bottomBar = {
                UserLocationBottomBar(
                    state, isButtonEnabled, onConfirm = onConfirmLocation::invoke
                )
            },
            content = { paddingValues ->
                ScreenContent(
                    Modifier.padding(paddingValues),
                    onMapContainerReady = onMapContainerReady::invoke,
                    onUserCurrentLocation = onUserCurrentLocation::invoke
                )
            }
        )
    }

    // Shown while state.isLoading is true, with a transparent background so the screen stays
    // visible underneath.
    if (state.isLoading) {
        SmileProgressIndicator(backgroundColor = Color.Transparent)
    }
    // Any non-null value opens the dialog. Both buttons reset it to null so it closes, and OK
    // opens the app settings first.
    if (state.showPermissionDetailDialog != null)
        SmileErrorDialog(
            title = stringResource(id = R.string.permission_rationale_title),
            description = stringResource(id = R.string.location),
            okText = stringResource(id = R.string.app_settings),
            onOk = {
                openSettings()
                viewModel.updatePermissionDetailDialog(null)
            },
            onCancel = {
                viewModel.updatePermissionDetailDialog(null)
            },
        )
    // Shows the message of the current error. OK calls resetDialogState, which is the only way
    // this dialog closes.
    if (state.errorDialog != null)
        SmileErrorDialog(
            title = stringResource(id = R.string.error),
            description = state.errorDialog.msg,
            onOk = {
                viewModel.resetDialogState()
            }
        )
}

/**
 * Stacks three things: a caption, the marker icon with the address resolved from the map position,
 * and the confirm button. The button's enabled state comes from the shared MutableState, not from
 * the UI state.
 */
@Composable
internal fun UserLocationBottomBar(
    state: UpdateUserLocationUiState,
    isButtonEnabled: MutableState<Boolean>,
    onConfirm: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 16.dp
            )
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When the address is null, the caption is composed with empty text rather than removed.
        // It checks only for null, so an empty address still shows the "your location" caption
        // with no address next to it.
        Text_Label_N_14_Book(
            Modifier.padding(bottom = 4.dp),
            if (state.onUserAddressFromLatLong != null)
                stringResource(id = R.string.your_location)
            else "",
            color = colorResource(id = R.color.transparent_center_2)
        )
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(id = R.drawable.place_marker),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(end = 4.dp)
            )
            // Hides the address for both null and empty values and animates when the value
            // changes. The address wraps to at most three lines and is cut off with an ellipsis
            // after that.
            AnimatedVisibility(visible = !state.onUserAddressFromLatLong.isNullOrEmpty()) {
                Text_Headline_M_18(
                    text = state.onUserAddressFromLatLong,
                    color = Color.Black,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(),
                    maxLines = 3,
                    textAlign = TextAlign.Start
                )
            }
        }
        // A null address is confirmed as an empty string, so onConfirm always receives a non-null
        // value.
        BaseButton(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.confirm_location),
            enabled = isButtonEnabled.value,
            onClick = {
                onConfirm(state.onUserAddressFromLatLong.orEmpty())
            }
        )
    }


}

/**
 * Places the map, the center pin and the current-location button in one full-size Box. Later
 * children draw on top of earlier ones.
 */
@Composable
internal fun ScreenContent(
    modifier: Modifier,
    onMapContainerReady: (Int) -> Unit,
    onUserCurrentLocation: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Composed first, so the pin and the button draw above the map.
            inflateAndroidMapView(onMapContainerReady::invoke)
            PinView()
            UserCurrentLocationButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                onUserCurrentLocation::invoke
            )
        }
    }
}

/**
 * A rounded outlined button with a white fill and a 1 dp primary-colored border. It holds an icon
 * and the current-location label, and a click calls onUserCurrentLocation.
 */
@Composable
private fun UserCurrentLocationButton(
    modifier: Modifier = Modifier,
    onUserCurrentLocation: () -> Unit
) {
    OutlinedButton(
        onClick = onUserCurrentLocation::invoke,
        modifier = modifier
            .padding(end = 8.dp, bottom = 8.dp)
            .wrapContentWidth(),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.White,
            contentColor = primary,
        ),
        border = BorderStroke(1.dp, primary),
        contentPadding = PaddingValues(8.dp),
    ) {
        Row(
            modifier = Modifier.wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = R.drawable.current_location_marker),
                contentDescription = "",
            )
            Text_Label_N_14_Book(
                modifier = Modifier.padding(start = 4.dp),
                text = stringResource(id = R.string.use_current_location),
                color = primary,
            )
        }

    }
}

/**
 * Written as a BoxScope extension so that both children can be aligned to the map's center.
 */
@Composable
private fun BoxScope.PinView() {
    // The 180 dp spacer at the bottom of this centered column lifts the visible hint above the
    // center. For example, if the bubble and arrow are 60 dp tall, the column is 240 dp, and the
    // arrow ends 60 dp above the center.
    Column(
        modifier = Modifier.align(Alignment.Center),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text_Headline_M_14(
            modifier = Modifier
                .background(
                    color = tabUnSelectedColor_.copy(alpha = 0.6f),
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(16.dp),
            text = stringResource(id = R.string.map_pin_move),
            color = Color.White
        )
        // Tinted with the same color as the bubble but fully opaque, while the bubble behind the
        // text uses 0.6 alpha.
        Image(
            painter = painterResource(id = R.drawable.ic_map_info_bg_arrow),
            contentDescription = null,
            colorFilter = ColorFilter.tint(tabUnSelectedColor_.copy(alpha = 1f))
        )
        Spacer(modifier = Modifier.height(180.dp))
    }
    // The 40 dp bottom padding is applied before the 40 dp size, so the image sits in the top half
    // of an 80 dp tall box. Centering that box puts the bottom edge of the image, the pin's tip,
    // on the exact map center.
    Image(
        painter = painterResource(id = R.drawable.map_pin_new), contentDescription = null,
        modifier = Modifier
            .align(Alignment.Center)
            .padding(bottom = 40.dp)
            .size(40.dp)
    )
}

/**
 * The factory runs only when the view is created, which is also the only time the caller receives
 * the container id. The update block is empty, so recomposition never touches the FrameLayout.
 */
@Composable
private fun inflateAndroidMapView(onMapContainerReady: (Int) -> Unit) {
    // The container id survives recreation so the map fragment can be re-attached to the same view
    val containerId by rememberSaveable { mutableIntStateOf(View.generateViewId()) }
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = {
            FrameLayout(it).apply {
                // The id is set before the callback so the caller can find the container by that
                // id.
                id = containerId
                onMapContainerReady(id)
            }
        }, update = {}
    )
}
