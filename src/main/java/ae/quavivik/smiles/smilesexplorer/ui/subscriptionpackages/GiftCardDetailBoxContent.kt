/*
 * Composes the gift card detail screen: a header wrapping a white column with a themed title, a
 * scrollable list of lifestyle offers, a subscribe button and at most one overlay picked from the
 * subscription state. Data arrives through the constructor as already-fetched values plus two
 * Compose State holders, which invoke reads during composition. The callbacks handed to children
 * are small action objects built from the same coroutine scope, sheet state, view model and
 * navigation lambda.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.basecompose.component.BaseErrorDialog
import ae.quavivik.smiles.basecompose.component.BasePopUpDialog
import ae.quavivik.smiles.basecompose.component.BaseSubscriptionButton
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.core.models.giftcard.GiftCardValidateUIState
import ae.quavivik.smiles.core.models.revamphome.TopBarDataModel
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse
import ae.quavivik.smiles.smilesexplorer.R
import ae.quavivik.smiles.smilesexplorer.ui.SmileExplorerHeader
import ae.quavivik.smiles.smilesexplorer.ui.unsubscription.GiftSubscribeLifeStyleOfferUIState
import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel
import ae.quavivik.smiles.ui.R as UiR

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope

/** Content of the gift card detail screen drawn inside its BoxWithConstraints. */
class GiftCardDetailBoxContent(
    private val onBackPress: () -> Unit,
    private val giftCardValidateUIState: State<GiftCardValidateUIState>,
    private val discountedPrice: Double?,
    private val validateGiftCodeResponse: ValidateGiftCodeResponse,
    private val lifestyleOffer: LifestyleOffer,
    private val lifestyleOffers: List<LifestyleOffer>,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val subscribeLifeStyleUiState: State<GiftSubscribeLifeStyleOfferUIState>,
    private val viewModel: SmileExplorerViewModel,
    private val navigateToHomeExplorer: () -> Unit,
) {

    /**
     * Operator invoke lets an instance be called like a composable function taking the box scope.
     * Every read of the State holders below happens inside this call, so a new value in either one
     * recomposes the parts that read it.
     */
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        // The header gets a fixed title string resource and the back callback given at
        // construction; the trailing lambda below becomes its content.
        SmileExplorerHeader(
            toolbarDetail = TopBarDataModel(
                title = stringResource(R.string.smiles_unlimited_title),
                icon = "",
            ),
            onBackPressed = onBackPress
        ) {

            // The column fills the header's content area, paints it white and pads 16dp on every
            // side, so the title and the offer box stack from the top-left.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.White)
                    .padding(all = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Theme resources come from the validation state's data; while that data is null,
                // null is passed on.
                TopHeaderTitleSubTitle(
                    packages = giftCardValidateUIState.value.data?.themeResources
                )
                // weight(1f, fill = true) gives this Box all the column height left after the
                // title. Because a Box stacks its children, the button and any overlay below are
                // drawn over the list, with later ones on top.
                Box(
                    modifier = Modifier
                        .weight(1f, true)
                        .background(color = Color.White),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Items come from LifestyleOffersListBuilder, given the whole offer list and
                    // the validation response; the 25dp bottom content padding leaves room after
                    // the last item.
                    LazyColumn(
                        modifier = Modifier
                            .padding(vertical = 16.dp),
                        contentPadding = PaddingValues(bottom = 25.dp),
                        content = LifestyleOffersListBuilder(
                            lifestyleOffers = lifestyleOffers,
                            validateGiftCodeResponse = validateGiftCodeResponse
                        ),
                    )


                    // Arguments are positional: an action built from the coroutine scope and sheet
                    // state, then the discounted price, which may be null, then the isFree result
                    // for the response and the single selected offer.
                    BaseSubscriptionButton(
                        ShowBottomSheetAction(
                            coroutineScope = coroutineScope,
                            bottomSheetState = bottomSheetState,
                        ),
                        discountedPrice,
                        isFree(validateGiftCodeResponse, lifestyleOffer),
                    )

                    // Branches are tested in order, so at most one overlay shows: loading wins
                    // over an error and an error wins over data. When none of them matches,
                    // nothing more is drawn.
                    when {

                        subscribeLifeStyleUiState.value.isLoading -> {
                            SmileProgressIndicator(
                                backgroundColor = Color.White
                            )
                        }

                        subscribeLifeStyleUiState.value.onError != null -> {
                            // A missing error message becomes an empty string; dismissing the
                            // dialog runs ResetSubscribeAction built on the view model.
                            BaseErrorDialog(
                                subscribeLifeStyleUiState.value.onError?.message ?: "",
                                onDismissRequest = ResetSubscribeAction(
                                    viewModel = viewModel,
                                )
                            )
                        }

                        subscribeLifeStyleUiState.value.data != null -> {
                            // The success dialog has no negative button, and its body fills the
                            // offer title, or an empty string, into the resource. Confirming and
                            // dismissing use two separate action objects, each built from the
                            // navigation lambda and the view model.
                            BasePopUpDialog(
                                isSuccess = true,
                                title = stringResource(R.string.subscription_successful),
                                bodyMessage = stringResource(
                                    R.string.subscribedToSmilesLifeStyleOffer,
                                    subscribeLifeStyleUiState.value.liftStyleOfferTitle
                                        ?: "",
                                ),
                                icon = R.drawable.success_image,
                                negativeButtonTitle = null,
                                positiveButtonTitle = stringResource(UiR.string.ok),
                                onPositiveButtonClick = ResetAndNavigateAction(
                                    navigateToHomeExplorer = navigateToHomeExplorer,
                                    viewModel = viewModel,
                                ),
                                onDismissRequest = ResetAndNavigateHomeAction(
                                    navigateToHomeExplorer = navigateToHomeExplorer,
                                    viewModel = viewModel,
                                ),
                            )
                        }

                    }
                }


            }
        }
    }
}
