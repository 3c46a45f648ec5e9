/*
 * Shows a paged list of ticket offers under a toolbar whose cart icon opens order history, with
 * all data and actions going through ManCityViewModel. The activity passes an optional
 * personalization source to the view model, requests the first offers page only on a fresh start,
 * then sets the Compose content. ManCityBuyTicketsScreen collects the section UI state and the
 * paging flow and passes both to ManCityBuyTicketsContent. That content shows shimmer rows while
 * the refresh load runs, offer items otherwise, and a loader row while a further page appends.
 * Offer taps log an event before navigating, and wishlist taps either open a guest login sheet or
 * toggle the wishlist.
 */
package ae.quavivik.smiles.mancity

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.theme.default_Text
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.mancity.viewmodel.ManCityViewModel
import ae.quavivik.smiles.ui.offers.OfferItemNew
import ae.quavivik.smiles.ui.offers.OfferItemShimmer
import ae.quavivik.smiles.ui.offers.OffersSectionUIState
import ae.quavivik.smiles.ui.offers.disableOffer
import ae.quavivik.smiles.ui.shimmer.GrayBrush

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

@Composable
fun ManCityBuyTicketsScreen(viewModel: ManCityViewModel, onBackPress: () -> Unit) {
    // Lifecycle-aware collection pauses while the screen is below STARTED, so section state is not
    // gathered in the background.
    val offersSectionUIState by viewModel.offersSectionUIState.collectAsStateWithLifecycle()
    val pageState = viewModel.offersListPage.collectAsLazyPagingItems()
    ManCityBuyTicketsContent(offersSectionUIState, pageState, viewModel, onBackPress)
}

@Composable
fun ManCityBuyTicketsContent(
    offersSectionUIState: OffersSectionUIState,
    pageState: LazyPagingItems<OfferModel>,
    viewModel: ManCityViewModel,
    onBackPress: () -> Unit
) {
    val context = LocalContext.current
    // Resolved once per composition by unwrapping the context; only the guest wishlist path uses
    // it, to reach the fragment manager.
    val activity: AppCompatActivity? = context.getActivity()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppToolBar(
            modifier = Modifier,
            title = stringResource(R.string.buy_tickets),
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = Color.White,
                titleContentColor = default_Text
            ),
            onBackPressed = { onBackPress() },
            addMenuItems = {
                Image(painter = painterResource(R.drawable.shopping_ecommerce),
                    contentDescription = "cart icon",
                    modifier = Modifier.clickable {
                        // Passes the composition's context so the view model can start the order
                        // history screen from it.
                        viewModel.startOrderHistoryActivity(context = context)
                    })
            }
        )
        LazyColumn(Modifier.padding(start = 16.dp, top = 28.dp, end = 16.dp)) {
            item {
                // This single item holds four shimmer rows during a refresh and is empty
                // otherwise, so shimmers always sit at the top of the list.
                if (pageState.loadState.refresh == LoadState.Loading) {
                    repeat(4) {
                        OfferItemShimmer(GrayBrush())
                    }
                }
            }
            // Real items are left out while refresh is loading, so the list shows only shimmers
            // until the refreshed page arrives.
            if (pageState.loadState.refresh != LoadState.Loading)
                items(
                    count = pageState.itemCount,
                    key = pageState.itemKey(),
                    contentType = pageState.itemContentType(),
                ) { index: Int ->
                    pageState[index]?.let { offerModel ->
                        OfferItemNew(
                            Modifier
                                .padding(top = 8.dp, bottom = 8.dp)
                                .semantics {
                                    // Exposes the test tag below as a resource id, so UI Automator
                                    // tests can find each offer item.
                                    testTagsAsResourceId = true
                                }
                                .testTag("ae.quavivik.smiles:id/offer_item"),
                            offer = offerModel,
                            enableAddToWishList = true,
                            onItemClick = {
                                viewModel.logSectionEvent(
                                    eventName = offersSectionUIState.sectionDetails?.eventName,
                                    offerId = if (!offerModel.offerId.isNullOrEmpty()) offerModel.offerId else null,
                                    personalizationSource = viewModel.personalizationSource
                                )
                                viewModel.onOfferOrRestaurantClick(
                                    context = context,
                                    offerModel = offerModel,
                                    recommendSource = "DFY".takeIf { offersSectionUIState.sectionDetails?.sectionIdentifier.equals("DOD_LISTING", true) },
                                    listingCategoryId = viewModel.getMCategoryIdOrDefault(),
                                    personalizationSource = viewModel.personalizationSource
                                )
                            },
                            disableOffer = disableOffer(
                                false,
                                offer = offerModel,
                                guestUser = viewModel.isGuestUser()
                            ),
                            isGuestMode = viewModel.isGuestUser(),
                            onWishListClick = {
                                if (viewModel.isGuestUser()) {
                                    // The bottom sheet instance comes from the deep-link
                                    // initializer's interface rather than being built here.
                                    val guestLoginBottomSheet =
                                        DeepLinkInitializer.instance.deepLinkInitializerInterface?.guestLoginBottomSheet as BottomSheetDialogFragment
                                    // The sheet is shown only when it isn't already added and the
                                    // activity is neither destroyed nor finishing, so repeated
                                    // taps don't add it twice; its class simple name is the
                                    // fragment tag.
                                    if (!guestLoginBottomSheet.isAdded && activity?.isDestroyed!!.not() && activity.isFinishing.not()) guestLoginBottomSheet.show(
                                        activity.supportFragmentManager,
                                        guestLoginBottomSheet::class.java.simpleName
                                    )
                                } else {
                                    // Sends the inverse of the current flag, so a wishlisted offer
                                    // is removed and any other offer is added.
                                    viewModel.updateWishListState(
                                        addToWishlist = !offerModel.isWishlisted,
                                        offerModel = offerModel
                                    )
                                }
                            })

                    }
                }
            // Only an in-progress append adds the loader row at the end; when not loading or on an
            // error nothing is added, so failed appends show no retry row.
            when (pageState.loadState.append) {
                is LoadState.Loading -> item(content = buyTicketsLoaderItem)
                is LoadState.NotLoading -> Unit
                is LoadState.Error -> Unit
            }
        }
    }
}


/**
 * Recursively unwraps ContextWrapper layers; for example, a theme wrapper around the activity
 * resolves to the activity, while an application context ends at a non-wrapper base and gives
 * null.
 */
fun Context.getActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/**
 * Lists the Man City ticket offers (deep link "mancity" tickets). The optional
 * "PERSONALIZATION_EVENT_SOURCE" extra is handed to the view model; the offer pages load once,
 * when the activity is first created.
 */
@AndroidEntryPoint
class ManCityBuyTicketsActivity : Hilt_ManCityBuyTicketsActivity() {

    /**
     * Scoped to the activity and kept across configuration changes, so the composable and onCreate
     * share one instance.
     */
    private val viewModel: ManCityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied on every creation, recreation included, and only when the extra is present, so
        // an existing source is not overwritten with null.
        if (intent.hasExtra("PERSONALIZATION_EVENT_SOURCE")) {
            viewModel.setPersonalizationSource(intent.getStringExtra("PERSONALIZATION_EVENT_SOURCE"))
        }
        // After recreation the retained view model already holds its paging state, so a new page
        // request is made only on first creation.
        if (savedInstanceState == null) {
            viewModel.getNewOffersPage()
        }
        setContent {
            // The back callback finishes the activity rather than navigating within Compose.
            ManCityBuyTicketsScreen(viewModel) { finish() }
        }
    }
}
