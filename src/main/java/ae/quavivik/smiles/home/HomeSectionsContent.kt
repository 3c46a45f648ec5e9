package ae.quavivik.smiles.home

import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import ae.quavivik.smiles.core.models.home.getads.AdModel
import ae.quavivik.smiles.core.models.mamba.getcities.City
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.home.emailverification.EmailLinkVerificationUIState
import ae.quavivik.smiles.home.homecategories.HomeCategoriesListState
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import ae.quavivik.smiles.ui.addressbook.CitiesBottomSheetV2
import ae.quavivik.smiles.ui.addressbook.CitiesViewModel
import ae.quavivik.smiles.ui.collections.CollectionsUIState
import ae.quavivik.smiles.ui.foodorder.TodaysTopOffersUiState
import ae.quavivik.smiles.ui.smilesubscription.SubscriptionUiState
import ae.quavivik.smiles.ui.topbrands.TopBrandsListState
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope

/*
 * The item content of each home section, as FrontLayerLazyColumnContent adds it to the list: each
 * builder wraps the section's item class.
 */

internal fun frontLayerHeaderContent(
    emailLinkUIState: EmailLinkVerificationUIState,
    sheetType: MutableState<HomeBottomSheetType>,
    modalBottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    itemCategoriesUiState: HomeCategoriesListState?,
    context: Context,
    viewModel: NewHomeViewModel,
    snackbarHostState: SnackbarHostState,
): @Composable LazyItemScope.() -> Unit {
    val item = EmailVerificationItem(
        emailLinkUIState,
        sheetType,
        modalBottomSheetState,
        coroutineScope,
        itemCategoriesUiState,
        context,
        viewModel,
        snackbarHostState
    )
    return { item(this) }
}

internal fun themeSectionContent(
    section: SectionDetails,
    viewModel: NewHomeViewModel,
    context: Context,
): @Composable LazyItemScope.() -> Unit {
    val item = ThemeBannerItem(section, viewModel, context)
    return { item(this) }
}

internal fun topBannersContent(
    todayTopOffersUiState: TodaysTopOffersUiState,
    viewModel: NewHomeViewModel,
    section: SectionDetails,
    context: Context,
): @Composable LazyItemScope.() -> Unit {
    val item = TodayTopOffersItem(todayTopOffersUiState, viewModel, section, context)
    return { item(this) }
}

internal fun subscriptionBannerV2Content(
    section: SectionDetails,
    ad: AdModel,
    context: Context,
): @Composable LazyItemScope.() -> Unit {
    val item = SubscriptionBannerItem(section, ad, context)
    return { item(this) }
}

internal fun itemCategoriesContent(
    viewModel: NewHomeViewModel,
    section: SectionDetails,
    context: Context,
    coroutineScope: CoroutineScope,
    itemCategoriesUiState: HomeCategoriesListState,
    modalBottomSheetState: ModalBottomSheetState,
    sheetType: MutableState<HomeBottomSheetType>,
    showPermissionSheet: () -> Unit,
): @Composable LazyItemScope.() -> Unit {
    val item = HomeCategoriesItemContent(
        viewModel,
        section,
        context,
        coroutineScope,
        itemCategoriesUiState,
        modalBottomSheetState,
        sheetType,
        showPermissionSheet
    )
    return { with(item) { invoke() } }
}

internal fun gamificationBannerContent(
    homeUIState: ScreenBaseUIState,
): @Composable LazyItemScope.() -> Unit {
    val item = GamificationItemContent(homeUIState)
    return { with(item) { invoke() } }
}

internal fun storiesSectionOnClick(
    viewModel: NewHomeViewModel,
    section: SectionDetails,
): (String) -> Unit = StoryClickHandler(viewModel, section)

internal fun topCollectionsContent(
    collectionUiState: CollectionsUIState,
    viewModel: NewHomeViewModel,
    section: SectionDetails,
    context: Context,
): @Composable LazyItemScope.() -> Unit {
    val item = CollectionsItem(collectionUiState, viewModel, section, context)
    return { item(this) }
}

internal fun topBrandsContent(
    viewModel: NewHomeViewModel,
    topBrandsState: TopBrandsListState,
    section: SectionDetails,
    context: Context,
): @Composable LazyItemScope.() -> Unit {
    val item = TopBrandsItem(viewModel, topBrandsState, section, context)
    return { item(this) }
}

internal fun subscriptionBannersContent(
    subscriptionUiState: SubscriptionUiState,
    viewModel: NewHomeViewModel,
    section: SectionDetails,
    context: Context,
): @Composable LazyItemScope.() -> Unit {
    val item = SmileSubscriptionItem(subscriptionUiState, viewModel, section, context)
    return { item(this) }
}

/**
 * Content of the single home bottom sheet host. The content is keyed by the sheet type, so a sheet
 * of another type starts from fresh state; NONE leaves the sheet empty (a 1 dp spacer, as the sheet
 * layout needs some content).
 */
@Composable
fun ColumnScope.getSheetContent(
    sheetType: HomeBottomSheetType,
    content: @Composable ColumnScope.() -> Unit
) {
    if (sheetType == HomeBottomSheetType.NONE) {
        Spacer(modifier = Modifier.height(1.dp))
    } else {
        key(sheetType) {
            content()
        }
    }
}

@Composable
@JvmName("getSheetContentIn")
fun getSheetContent(
    columnScope: ColumnScope,
    sheetType: HomeBottomSheetType,
    content: @Composable ColumnScope.() -> Unit
) {
    columnScope.getSheetContent(sheetType, content)
}

/**
 * City search sheet body: lists the cities from CitiesViewModel and hands the chosen one on.
 */
class CitiesSheetBody(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope,
    private val onCitySelected: (City) -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        val citiesViewModel = hiltViewModel<CitiesViewModel>()
        val citiesListDto = citiesViewModel.citiesList.collectAsStateWithLifecycle().value
        CitiesBottomSheetV2(
            modalBottomSheetState,
            coroutineScope,
            {},
            citiesListDto,
            { citiesViewModel.getAllCities() },
            { city -> onCitySelected(city) })
    }
}
