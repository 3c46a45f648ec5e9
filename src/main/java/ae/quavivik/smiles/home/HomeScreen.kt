package ae.quavivik.smiles.home

import ae.quavivik.smiles.basecompose.component.openHomeBottomSheet
import ae.quavivik.smiles.core.models.mamba.getcities.City
import ae.quavivik.smiles.home.components.HomeTopSectionForSearchAndLocation
import ae.quavivik.smiles.home.sharedviewmodel.GamificationBannerViewModel
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import ae.quavivik.smiles.uiutils.StatusBarUtils
import ae.quavivik.smiles.utils.findActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.BackdropScaffold
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberBackdropScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * The home tab: a backdrop whose back layer is the search-and-location header (white once the
 * front layer is pulled up over it) and whose front layer lists the server's sections.
 */
@Composable
fun HomeScreen(
    viewModel: NewHomeViewModel,
    gamificationBannerViewModel: GamificationBannerViewModel,
    detectLocation: () -> Unit,
    onCitySelected: (City) -> Unit,
    autoDetectLocation: (HomeUserLocationUiState) -> Unit,
    chooseFromSavedAddresses: () -> Unit,
) {
    val scaffoldState = rememberBackdropScaffoldState(initialValue = BackdropValue.Revealed)
    val snackbarHostState = remember { SnackbarHostState() }
    val homeUIState by viewModel.screenUiState.collectAsStateWithLifecycle()
    val isLocationLoading by viewModel.isLocationLoading.collectAsStateWithLifecycle()
    val activity = LocalContext.current.findActivity()
    val isGuestUser = viewModel.isGuestUser()

    BackdropScaffold(
        scaffoldState = scaffoldState,
        appBar = {},
        peekHeight = 0.dp,
        headerHeight = 0.dp,
        gesturesEnabled = false,
        backLayerBackgroundColor = Color.White,
        frontLayerScrimColor = Color.Unspecified,
        frontLayerElevation = 0.dp,
        snackbarHost = { hostState ->
            SnackbarHost(hostState, snackbar = ComposableSingletonsHomeScreenKt.lambda1)
        },
        backLayerContent = {
            // The status bar follows the header: light while the header shows.
            StatusBarUtils.setStatusBarColors(activity, scaffoldState.isRevealed)
            // The revealed header's texts and icons are white (TopHeader's home colours).
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = if (scaffoldState.isRevealed) colorResource(R.color.smiles_purple) else Color.White),
                contentAlignment = Alignment.TopStart
            ) {
                HomeTopSectionForSearchAndLocation(
                    viewModel = viewModel,
                    location = homeUIState.location,
                    rewardPoints = homeUIState.rewardPoints,
                    searchHint = homeUIState.topBarDataModel.searchPlaceHolder ?: "",
                    isGuestUser = isGuestUser,
                    isTopHeaderRevealed = scaffoldState.isRevealed,
                    isGetUserLocationLoading = isLocationLoading
                )
            }
        },
        frontLayerContent = {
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
    )
}

/**
 * Front layer of the home backdrop: the sections list, and the location sheets the view model asks
 * for (permission denied, city search, auto-detect reminder), all shown in the one sheet host.
 */
@Composable
internal fun FrontLayerContent(
    viewModel: NewHomeViewModel,
    gamificationBannerViewModel: GamificationBannerViewModel,
    scaffoldState: BackdropScaffoldState,
    snackbarHostState: SnackbarHostState,
    detectLocation: () -> Unit,
    onCitySelected: (City) -> Unit,
    autoDetectLocation: (HomeUserLocationUiState) -> Unit,
    chooseFromSavedAddresses: () -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val sheetType = remember { mutableStateOf(HomeBottomSheetType.NONE) }

    val homeUIState by viewModel.screenUiState.collectAsStateWithLifecycle()
    val emailLinkUIState by viewModel.verifyEmailLinkUIState.collectAsStateWithLifecycle()
    val itemCategoriesUiState by viewModel.itemCategoriesUiState.collectAsStateWithLifecycle()
    val bannerUIState by viewModel.subscriptionBannerUIState.collectAsStateWithLifecycle()
    val storiesUiState = viewModel.storiesState.collectAsStateWithLifecycle()
    val todayTopOffersUiState by viewModel.todaysTopOffersUiState.collectAsStateWithLifecycle()
    val offersState by viewModel.offersSectionUIState.collectAsStateWithLifecycle()
    val collectionUiState by viewModel.collectionsUiState.collectAsStateWithLifecycle()
    val topBrandsState by viewModel.topBrandsUIState.collectAsStateWithLifecycle()
    val smileSubscriptionUiState by viewModel.smileSubscriptionUiState.collectAsStateWithLifecycle()
    val userLocationUiState by viewModel.homeGetUserLocationUiState.collectAsStateWithLifecycle()
    val showPermissionSheet by viewModel.showPermissionDeniedBottomSheet.collectAsStateWithLifecycle()
    val showCitiesSheet by viewModel.showLocationCitiesBottomSheet.collectAsStateWithLifecycle()
    val showAutoDetectSheet by viewModel.showAutoDetectLocationBottomSheet.collectAsStateWithLifecycle()

    val openPermissionSheet: () -> Unit = {
        sheetType.value = HomeBottomSheetType.PERMISSION
        openHomeBottomSheet(
            PermissionSheetAction(
                modalBottomSheetState,
                context,
                sheetType,
                coroutineScope,
                detectLocation,
                showCitiesSheet = { viewModel.showHideLocationCitiesBottomSheet(true) }
            ),
            modalBottomSheetState,
            coroutineScope
        )
    }

    LaunchedEffect(showPermissionSheet) {
        if (showPermissionSheet) {
            viewModel.showHidePermissionDeniedBottomSheet(false)
            openPermissionSheet()
        }
    }

    LaunchedEffect(showCitiesSheet) {
        if (showCitiesSheet) {
            sheetType.value = HomeBottomSheetType.SEARCH_CITIES
            CitiesSheetAction(modalBottomSheetState, context, coroutineScope, onCitySelected)
                .invoke(modalBottomSheetState)
            modalBottomSheetState.show()
        }
    }

    LaunchedEffect(showAutoDetectSheet) {
        if (showAutoDetectSheet) {
            sheetType.value = HomeBottomSheetType.AUTO_DETECT_LOCATION
            ae.quavivik.smiles.basecompose.component.addBottomSheetToView(
                modalBottomSheetState,
                context.findActivity().findViewById(android.R.id.content)
            ) {
                getSheetContent(sheetType.value) {
                    ae.quavivik.smiles.ui.addressbook.AutoDetectLocationBottomSheet(
                        modalBottomSheetState,
                        coroutineScope,
                        ResetUserLocationAction(viewModel),
                        {
                            viewModel.resetUserLocationState()
                            autoDetectLocation(userLocationUiState)
                        }, {
                            viewModel.resetUserLocationState()
                            chooseFromSavedAddresses()
                        })
                }
            }
            modalBottomSheetState.show()
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        content = FrontLayerLazyColumnContent(
            homeUIState = homeUIState,
            emailLinkUIState = emailLinkUIState,
            sheetType = sheetType,
            modalBottomSheetState = modalBottomSheetState,
            coroutineScope = coroutineScope,
            itemCategoriesUiState = itemCategoriesUiState,
            context = context,
            viewModel = viewModel,
            snackbarHostState = snackbarHostState,
            bannerUIState = bannerUIState,
            storiesUiState = storiesUiState,
            todayTopOffersUiState = todayTopOffersUiState,
            showPermissionSheet = ShowPermissionSheetCallback(openPermissionSheet),
            offersState = offersState,
            collectionUiState = collectionUiState,
            topBrandsState = topBrandsState,
            smileSubscriptionUiState = smileSubscriptionUiState,
        )
    )
}
