/*
 * Builds the offers screen in Jetpack Compose. A scaffold's toolbar and body both read the view
 * model's screen UI state, so the title, icon, location, reward points and search hint follow each
 * emission of that flow. The body is a lazy column with two items: a header with location and
 * search, then an offers list driven by a separate offer state flow. Clicks go back to the view
 * model with the current Context and the caller's personalization source. When a guest taps the
 * wishlist control, a guest login bottom sheet opens instead of a wishlist update.
 */
package ae.quavivik.smiles.offers.screens

import ae.quavivik.smiles.base.viewmodel.BaseViewModelMambaRegistration
import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.TopHeader
import ae.quavivik.smiles.basecompose.theme.LightBlueBg
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.revamphome.HeaderLocation
import ae.quavivik.smiles.core.models.revamphome.HeaderRewardPoints
import ae.quavivik.smiles.core.models.revamphome.TopBarDataModel
import ae.quavivik.smiles.offers.HomeOffersViewModel
import ae.quavivik.smiles.ui.foodorder.SearchViewHomeAndOrderFood
import ae.quavivik.smiles.ui.offers.OffersSection

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@Composable
internal fun CategoriesTopSection(
    viewModel: BaseViewModelMambaRegistration,
    location: HeaderLocation,
    rewardPoints: HeaderRewardPoints,
    isAlreadyLocationSet: Boolean,
    searchHint: String,
    onClickSearch: () -> Unit,
) {
    // Captured here because the click lambda runs outside composition, where LocalContext cannot
    // be read.
    val context = LocalContext.current
    // Guest status is asked of the view model on each recomposition, not taken from state.
    TopHeader(
        location = location,
        rewardPoints = rewardPoints,
        onClickLocation = {
            viewModel.openUpdateLocationActivity(context, isAlreadyLocationSet)
        },
        isGuestUser = viewModel.isGuestUser()
    )

    SearchViewHomeAndOrderFood(
        modifier = Modifier.padding(16.dp),
        text = searchHint,
        onClickSearch = onClickSearch
    )
}

@Composable
fun OffersScreen(
    viewModel: HomeOffersViewModel,
    onBackPress: () -> Unit,
    personalizationSource: String?
) {
    // Reading .value makes this function recompose on every emission of screenUiState, though only
    // the top bar model is passed on.
    val topBarDataModel = viewModel.screenUiState.collectAsStateWithLifecycle().value.topBarDataModel

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { OffersToolbar(topBarDataModel, onBackPress) }
    ) { paddingValues ->
        BodyContent(viewModel, paddingValues, personalizationSource)
    }
}

@Composable
private fun BodyContent(
    model: HomeOffersViewModel,
    values: PaddingValues,
    personalizationSource: String?
) {
    // Collected again here so the body reads the same flow on its own, independent of the toolbar.
    val state by model.screenUiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LightBlueBg)
            .padding(values),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LazyColumn(modifier = Modifier.fillMaxHeight()) {
            item {
                // The search click passes the personalization source through unchanged, so a null
                // from the caller reaches searchActivity as null.
                CategoriesTopSection(
                    viewModel = model,
                    location = state.location,
                    rewardPoints = state.rewardPoints,
                    searchHint = state.topBarDataModel.searchPlaceHolder.orEmpty(),
                    isAlreadyLocationSet = model.isLocationSet(),
                    onClickSearch = { model.searchActivity(context, personalizationSource = personalizationSource) }
                )
            }
            item {
                // Read inside this item, so offer state changes invalidate this item's scope
                // rather than the whole body.
                val offerState by model.offerState.collectAsStateWithLifecycle()
                OffersSection(
                    offersSectionUIState = offerState,
                    offersList = model._offersList,
                    onItemClick = { offer ->
                        model.onOfferClick(
                            context,
                            offer,
                            null,
                            -1,
                            personalizationSource
                        )
                    },
                    isGuestMode = model.isGuestUser(),
                    onWishListClick = { offer ->
                        if (model.isGuestUser()) {
                            (context as AppCompatActivity).let {
                                val bottomSheet = DeepLinkInitializer.getInstance().deepLinkInitializerInterface?.guestLoginBottomSheet as BottomSheetDialogFragment
                                // Shows the sheet only if it is not already added and the activity
                                // is neither finishing nor destroyed. Showing a fragment that is
                                // already added, or showing into a dead activity, would fail, and
                                // repeated taps would otherwise try to add the same sheet twice.
                                if (!bottomSheet.isAdded && !it.isDestroyed && !it.isFinishing)
                                    bottomSheet.show(
                                        it.supportFragmentManager,
                                        bottomSheet.javaClass.simpleName
                                    )
                            }
                        } else {
                            // Sends the opposite of the current flag, so an offer with
                            // isWishlisted false is requested as wishlisted, and true as removed.
                            model.updateWishListState(!offer.isWishlisted, offer)
                        }
                    }
                )
            }
        }
    }
}

@Composable
private fun OffersToolbar(model: TopBarDataModel, onBackPress: () -> Unit) {
    // A null title or icon URL becomes an empty string before reaching the toolbar.
    AppToolBar(
        modifier = Modifier,
        title = model.title.orEmpty(),
        titleIconUrl = model.icon.orEmpty(),
        onBackPressed = onBackPress
    )
}
