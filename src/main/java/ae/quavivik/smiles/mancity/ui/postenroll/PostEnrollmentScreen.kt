/*
 * Builds the post-enrollment screen from the ManCityViewModel's state flows. A parallax header
 * image sits behind a scrolling white panel, and the panel's sections are picked by each section's
 * identifier. PostEnrollmentScreen creates one ScrollState and shares it: the header moves and
 * fades with it, and the content column scrolls it and shows the toolbar once it passes 200 px.
 * Filter and sort clicks from the offers section come back up as lambdas and run on the screen's
 * coroutine scope against one modal bottom sheet state. When the view model flags the welcome
 * video, the screen starts the YouTube player activity and clears the flag.
 */
package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.component.Text_Body_N_14
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_22
import ae.quavivik.smiles.basecompose.theme.default_Text
import ae.quavivik.smiles.basecompose.theme.manCityHeaderBg
import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import ae.quavivik.smiles.core.models.revamphome.TopBarDataModel
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.mancity.R
import ae.quavivik.smiles.mancity.ui.preenroll.getHeaderHeight
import ae.quavivik.smiles.mancity.ui.preenroll.ManCityToolbar
import ae.quavivik.smiles.mancity.viewmodel.ManCityViewModel
import ae.quavivik.smiles.ui.CategoriesBottomSheetType
import ae.quavivik.smiles.ui.extensions.extractVideoId
import ae.quavivik.smiles.ui.offers.offersSectionWithFilters
import ae.quavivik.smiles.ui.videotutorial.videoplayer.YoutubePlayerActivity
import ae.quavivik.smiles.utils.findActivity

import android.content.Intent

import androidx.compose.foundation.background
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems

import coil.compose.AsyncImage

import kotlinx.coroutines.launch

/**
 * Draws the header image behind the screen content and ties its vertical offset and opacity to the
 * shared scroll position, which only the content column changes.
 */
@Composable
fun PostEnrollmentHeader(scroll: ScrollState, modifier: Modifier = Modifier, viewModel: ManCityViewModel) {
    // The header height is converted to pixels because scroll.value is in pixels and the two are
    // divided in the alpha formula below.
    val headerHeightPx = with(LocalDensity.current) { getHeaderHeight().toPx() }
    val uiData = viewModel.screenUiState.collectAsStateWithLifecycle()

    Box(modifier, contentAlignment = Alignment.TopCenter) {
        // Parallax: the header moves up at half the scroll speed and fades out over its own height
        Box(
            Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // For example, scroll.value 300 gives translationY -150, so the header moves
                    // half as far as the content scrolls over it.
                    translationY = -scroll.value.toFloat() / 2f
                    // Opacity is 1 minus scroll divided by header height. With a 600 px header,
                    // scroll 300 gives alpha 0.5 and scroll 600 gives 0.
                    alpha = (-1f / headerHeightPx) * scroll.value + 1
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The background image URL comes from the screen state and is cropped to fill the full
            // header height and width.
            AsyncImage(
                model = uiData.value.backgroundImage,
                contentDescription = "Image",
                modifier = Modifier
                    .height(getHeaderHeight())
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
            // This layer is declared after the image, so it is drawn on top of it at the same
            // height and width, tinting it with the transparent_center_2 colour.
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .height(getHeaderHeight())
                    .background(colorResource(R.color.transparent_center_2))
                    .fillMaxWidth()
            )
        }
    }
}


/**
 * Entry composable that collects the view model's flows, owns the scroll and bottom sheet state,
 * and layers the header, content and loading indicator.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PostEnrollmentScreen(
    viewModel: ManCityViewModel,
    onBackPress: () -> Unit
) {
    val context = LocalContext.current.findActivity()
    val uiData = viewModel.screenUiState.collectAsStateWithLifecycle()
    // Reads the top bar model once per composition from a second collection of the same screen
    // state flow.
    val manCityScreenTopModel = viewModel.screenUiState.collectAsStateWithLifecycle().value.topBarDataModel
    val offersSectionState = viewModel.offersSectionUIState.collectAsStateWithLifecycle().value
    val coroutineScope = rememberCoroutineScope()
    val filterOffersSortUiState = viewModel.filterOffersSortUiState.collectAsStateWithLifecycle().value
    // Holds which bottom sheet type is in use, starting as sort. The same holder goes to both the
    // filter and sort helpers, so they share it.
    val isSortTypeBottomSheet = remember { mutableStateOf(CategoriesBottomSheetType.SORT_BOTTOM_SHEET) }
    // The sheet starts expanded if the offers state already asks for it. confirmValueChange
    // refuses HalfExpanded, so the sheet settles only as hidden or expanded, even though
    // skipHalfExpanded is false.
    val bottomSheetState = androidx.compose.material.rememberModalBottomSheetState(
        initialValue = if (offersSectionState.showBottomSheet) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = false
    )
    // One scroll position, starting at the top, is passed to both the header and the content
    // column so they move together.
    val scrollState = androidx.compose.foundation.rememberScrollState(0)
    val isPostEnrollmentShrink = remember { mutableStateOf(false) }
    isPostEnrollmentShrink.value = -scrollState.value.toFloat() / 2 <= -100
    val isWelcomeVideoPlaying = viewModel.isShowingWelcomeVideo.collectAsStateWithLifecycle()

    // This block runs whenever a composition sees the flag as true. The flag is passed back as
    // false right after startActivity; a recomposition that still read true would start the player
    // again.
    if (isWelcomeVideoPlaying.value) {
        // extractVideoId turns the view model's video URL into the value sent as the videoId
        // extra. The title extra is the fan club string resource.
        val videoUrl = extractVideoId(viewModel.manCityVideoUrl.collectAsStateWithLifecycle().value)
        val intent = Intent(context, YoutubePlayerActivity::class.java)
        intent.putExtra("videoId", videoUrl)
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", viewModel.personalizationSource)
        intent.putExtra("title", context.getString(R.string.mancity_fan_club))
        context.startActivity(intent)
        viewModel.updateShowingWelcomeVideo(false)
    }

    // Children stack in declaration order: the header at the back, the content over it, and the
    // progress indicator on top while the state reports loading.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        PostEnrollmentHeader(
            scrollState,
            viewModel = viewModel
        )

        PostEnrollmentScreenContent(
            uiData,
            viewModel,
            onFilterClick = {
                coroutineScope.launch {
                    // The filter helper is called with the sort state, the sheet type holder and
                    // the sheet state, and the value it returns is invoked inside the launched
                    // coroutine.
                    ShowFilterBottomSheet(
                        filterOffersSortUiState,
                        viewModel,
                        isSortTypeBottomSheet,
                        bottomSheetState
                    )()
                }
            },
            onFilterSortClick = {
                coroutineScope.launch {
                    // The same pattern applies to sort: the helper's returned value is invoked on
                    // the screen's coroutine scope with the shared type holder and sheet state.
                    ShowSortBottomSheet(isSortTypeBottomSheet, bottomSheetState)()
                }
            },
            scrollState,
            manCityScreenTopModel,
            onBackPress = onBackPress
        )

        if (uiData.value.isLoading) {
            SmileProgressIndicator()
        }
    }
}

/**
 * Lays out the toolbar and the scrolling panel, and turns each top-level section in the screen
 * state into lazy list items.
 */
@Composable
private fun PostEnrollmentScreenContent(
    screenUiState: State<ScreenBaseUIState>,
    viewModel: ManCityViewModel,
    onFilterClick: () -> Unit,
    onFilterSortClick: () -> Unit,
    scroll: ScrollState,
    manCityScreenTopModel: TopBarDataModel,
    onBackPress: () -> Unit
) {
    val quickAccessUIState = viewModel.quickAccessSectionUiState.collectAsStateWithLifecycle()
    val activity = LocalContext.current.findActivity()
    val offersSectionUIState = viewModel.offersSectionUIState.collectAsStateWithLifecycle().value
    val offersPageState = viewModel.offersListPage.collectAsLazyPagingItems()
    val todayTopOffersUiState = viewModel.todaysTopOffersUiState.collectAsStateWithLifecycle().value
    val manCityLatestUpdateUiState = viewModel.manCityLatestUpdateUiState.collectAsStateWithLifecycle().value

    val isPostEnrollmentShrink = remember { mutableStateOf(false) }
    // The toolbar shows once half the scroll reaches 100 px. scroll.value 200 gives -100, which is
    // true; 199 gives -99.5, which is false.
    isPostEnrollmentShrink.value = -scroll.value.toFloat() / 2 <= -100
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ManCityToolbar(manCityScreenTopModel, isShowToolbar = isPostEnrollmentShrink.value, onBackPress)
        // This column consumes the shared ScrollState. The 120 dp top padding keeps part of the
        // header visible above the white rounded panel before any scrolling.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .verticalScroll(scroll)
                .padding(top = 120.dp)
                .background(Color.White, RoundedCornerShape(20.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The lazy list gets a fixed 800 dp height because it sits inside a vertically
            // scrolling parent, and Compose rejects a lazy list measured with unbounded height.
            LazyColumn(modifier = Modifier.height(800.dp)) {
                // Null data adds no items. Only sections with subCategoryId 0 are shown, in list
                // order, and identifiers not matched below add nothing.
                screenUiState.value.data?.forEach { sectionDetails ->
                    if (sectionDetails.subCategoryId == 0) {
                        when (sectionDetails.sectionIdentifier) {
                            "QUICK_ACCESS" -> {
                                item {
                                    QuickAccessItem(quickAccessUIState, viewModel)
                                }
                            }

                            "OFFER_LISTING" -> {
                                // This is called directly on the list scope rather than inside
                                // item, so the offers section adds its own items, including paged
                                // offers from offersPageState.
                                offersSectionWithFilters(
                                    viewModel = viewModel,
                                    offersSectionUIState = offersSectionUIState,
                                    pageState = offersPageState,
                                    onItemClick = OfferClickHandler(viewModel, sectionDetails, activity),
                                    onWishListClick = OfferLoginClickHandler(viewModel, activity),
                                    onFilterClick = {
                                        onFilterClick()
                                    },
                                    onSelectClick = {
                                        onFilterSortClick()
                                    },
                                    onRemoveAllFiltersClick = SubCategoryClickIgnored
                                )
                            }

                            "UPDATES" -> {
                                item {
                                    // The UPDATES section is fed the latest update state together
                                    // with its section details and activity, and Content is called
                                    // on the resulting object.
                                    PostEnrollmentTopOffersItem(
                                        manCityLatestUpdateUiState,
                                        viewModel,
                                        sectionDetails,
                                        activity
                                    ).run { Content() }
                                }
                            }

                            "INVITE_FRIEND" -> {
                                item {
                                    // The INVITE_FRIEND section uses today's top offers state. The
                                    // resulting object is invoked with the current item scope.
                                    TodayTopOffersItem(
                                        todayTopOffersUiState,
                                        viewModel,
                                        sectionDetails,
                                        activity
                                    )(this)
                                }
                            }

                            "ABOUT" -> {
                                item {
                                    // The ABOUT section is built from the activity, view model and
                                    // section details, and invoked with the item scope the same
                                    // way.
                                    AboutManCityItem(activity, viewModel, sectionDetails)(this)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders the quick access section centred: an 84 dp icon, a bold title and a subtitle, all read
 * from the passed State, then the action buttons.
 */
@Composable
fun QuickAccessItem(quickAccessUIState: State<SectionDetails>, viewModel: ManCityViewModel) {
    val context = LocalContext.current
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = quickAccessUIState.value.iconUrl,
                contentDescription = "Image",
                modifier = Modifier.size(84.dp),
                contentScale = ContentScale.Fit
            )
        }
        Text_Headline_M_22(
            text = quickAccessUIState.value.title,
            color = default_Text,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(top = 16.dp)
        )
        Text_Body_N_14(
            text = quickAccessUIState.value.subTitle,
            color = manCityHeaderBg,
            modifier = Modifier.padding(top = 4.dp)
        )
        // Each action reports a redirection URL, which is opened as a deeplink from the hosting
        // activity with the view model's personalization source.
        QuickAccessActionsSection(viewModel = viewModel) { redirectionUrl ->
            viewModel.openDeeplink(
                redirectionUrl,
                context.findActivity(),
                viewModel.personalizationSource
            )
        }
    }
}
