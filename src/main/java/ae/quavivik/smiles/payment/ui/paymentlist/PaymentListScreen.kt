/*
 * Builds the payment-options screen by collecting the view model's screen, offer, promo-code,
 * card-list and payment-method flows as Compose state and drawing them inside a modal bottom sheet
 * layout. The remembered `currentBottomSheetType` and the sheet state are shared with
 * `BodyContent`, which picks a sheet type and calls `show()`; the sheet's callbacks hide the
 * sheet, reset the type to NONE and then call `createPayment` or `dismissAllPopups`. The
 * confirmation dialogs and the card sheet end in `createPayment`. Its third argument is 1 on the
 * full-points path and 2 on the card paths.
 */
package ae.quavivik.smiles.payment.ui.paymentlist

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.BaseErrorDialog
import ae.quavivik.smiles.basecompose.component.BaseHTMLPopUpDialog
import ae.quavivik.smiles.basecompose.component.BasePopUpDialog
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.basecompose.theme.DIVIDER_LINE_4
import ae.quavivik.smiles.basecompose.theme.bg_bottom_sheet_color
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.payment.authorizecard.AuthorizeCard
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.payment.ui.promocodes.ApplyRemovePromoCodeView
import ae.quavivik.smiles.payment.ui.promocodes.PromoCodeBottomSheet
import ae.quavivik.smiles.payment.ui.ui.PaymentBottomSheetTypes
import ae.quavivik.smiles.payment.ui.ui.TotalPriceBottomView
import ae.quavivik.smiles.payment.ui.uistates.CreditCardsListUIState
import ae.quavivik.smiles.payment.ui.uistates.PaymentScreenUIState
import ae.quavivik.smiles.payment.ui.uistates.PromoCodesUIStates
import ae.quavivik.smiles.payment.viewmodels.PaymentListViewModel
import ae.quavivik.smiles.ui.R
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Top-level entry. Each flow is read through `.value`, so any emission recomposes the whole
 * screen, and the sheet, error dialog and loader all react to the same `screenUiState`.
 */
@Composable
fun PaymentListScreen(
    viewModel: PaymentListViewModel,
    onBackPress: () -> Unit
) {
    // `collectAsStateWithLifecycle` collects only while the lifecycle is at least STARTED, so no
    // updates arrive while the screen is in the background.
    val screenUiState = viewModel.paymentScreenUIState.collectAsStateWithLifecycle().value
    val lifeStyleOffer = viewModel.lifeStyleOffer.collectAsStateWithLifecycle().value
    val promoCodesUIStates = viewModel.promoCodeUIState.collectAsStateWithLifecycle().value
    val creditCardsListUIState = viewModel.creditCardsUIState.collectAsStateWithLifecycle().value

    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden and animates with a 300 ms tween after a 10 ms delay. With
    // `skipHalfExpanded`, `show()` goes straight to fully expanded.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = tween(300, 10),
        skipHalfExpanded = true
    )

    // Held in `remember`, so the chosen sheet survives recomposition. NONE falls to the empty
    // `else` branch, so the sheet has no content.
    val currentBottomSheetType = remember { mutableStateOf(PaymentBottomSheetTypes.NONE) }

    ModalBottomSheetLayout(
        sheetContent = {
            when (currentBottomSheetType.value) {
                // For a special gift offer this branch draws nothing, so showing the sheet with
                // this type gives an empty sheet.
                PaymentBottomSheetTypes.PROMO_CODE ->
                    if (!viewModel.isSpecialGiftOffer.value) {
                        PromoCodeBottomSheet(
                            promoCodesUIStates,
                            modalBottomSheetState,
                            coroutineScope,
                            { promoCode ->
                                coroutineScope.launch {
                                    // Validation runs only when the offer and its `offerId` are
                                    // both non-null. A null promo code is sent as an empty string.
                                    lifeStyleOffer?.offerId?.let { viewModel.validatePromoCode(promoCode.orEmpty(), it) }
                                }
                            },
                            { viewModel.removePromoCode() }
                        )
                    }

                PaymentBottomSheetTypes.CREDIT_CARD ->
                    CreditCardsListBottomSheet(
                        creditCardsListUIState,
                        modalBottomSheetState,
                        coroutineScope,
                        { creditCard ->
                            coroutineScope.launch {
                                // `hide()` animates in the coroutine while the type reset and
                                // `createPayment` run at once. The sheet content therefore turns
                                // empty while it slides away.
                                modalBottomSheetState.hide()
                            }
                            currentBottomSheetType.value = PaymentBottomSheetTypes.NONE
                            // Pays with the chosen card's id and the view model's current
                            // duration.
                            viewModel.createPayment(
                                viewModel.duration.value,
                                creditCard.id,
                                2,
                                lifeStyleOffer?.offerId
                            )
                        },
                        {
                            coroutineScope.launch {
                                modalBottomSheetState.hide()
                            }
                            currentBottomSheetType.value = PaymentBottomSheetTypes.NONE
                            // Same call as the card callback above, but with a null card id.
                            viewModel.createPayment(
                                viewModel.duration.value,
                                null,
                                2,
                                lifeStyleOffer?.offerId
                            )
                        },
                        {
                            coroutineScope.launch {
                                modalBottomSheetState.hide()
                            }
                            currentBottomSheetType.value = PaymentBottomSheetTypes.NONE
                            // Closes the sheet without paying and clears every popup flag through
                            // the view model.
                            viewModel.dismissAllPopups()
                        }
                    )

                else -> {}
            }
        },
        modifier = Modifier.fillMaxHeight(),
        sheetState = modalBottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = bg_bottom_sheet_color
    ) {
        // The error dialog and progress indicator are declared after this Box, so they draw over
        // the Scaffold.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Scaffold(
                topBar = {
                    PaymentListToolbar(stringResource(id = R.string.payment_option), onBackPress)
                }
            ) { paddingValues ->
                BodyContent(
                    paddingValues = paddingValues,
                    viewModel = viewModel,
                    lifeStyleOffer = lifeStyleOffer,
                    screenUiState = screenUiState,
                    promoCodesUIStates,
                    creditCardsListUIState,
                    currentBottomSheetType,
                    modalBottomSheetState,
                    coroutineScope
                )
            }
        }

        val error = screenUiState.onError
        // Both the flag and a non-null error are needed. An error with a null message falls back
        // to the `try_again_later` string.
        if (screenUiState.hasError && error != null) {
            BaseErrorDialog(
                title = stringResource(id = R.string.error),
                bodyMessage = error.message ?: stringResource(R.string.try_again_later),
                onDismissRequest = { viewModel.dismissAllPopups() }
            )
        }
        // Declared last, so the indicator sits above the body and any error dialog.
        if (screenUiState.isLoading) {
            SmileProgressIndicator()
        }
    }
}

/**
 * Draws the method list, promo-code row and total, and also owns the points and authorize-card
 * dialogs and the trigger for the card sheet. All of these live inside the non-null check on the
 * payment-method list, so while that list is null nothing here is drawn, dialogs included.
 */
@Composable
internal fun BodyContent(
    paddingValues: PaddingValues,
    viewModel: PaymentListViewModel,
    lifeStyleOffer: LifestyleOffer?,
    screenUiState: PaymentScreenUIState,
    promoCodesUIStates: PromoCodesUIStates,
    creditCardsListUIState: CreditCardsListUIState,
    currentBottomSheetType: MutableState<PaymentBottomSheetTypes>,
    bottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope
) {
    // `it` in the block below is this non-null list.
    val mPaymentMethods = viewModel.paymentMethodsList.collectAsStateWithLifecycle().value
    mPaymentMethods?.let {
        // This inner Scaffold's padding is applied after the outer Scaffold's padding, so the two
        // insets add up.
        Scaffold(
            modifier = Modifier.padding(paddingValues)
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(bottom = 6.dp)
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TitleSubViewAll(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    title = stringResource(id = R.string.online_payment),
                    subTitle = stringResource(id = R.string.once_you_complete_payment)
                )

                // `PaymentMethodsLazyListContent` returns a `LazyListScope` lambda, which is
                // invoked with this scope to add its rows.
                LazyColumn(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
                ) {
                    // One row per payment method; a tap goes to the view model's selection.
                    PaymentMethodsLazyListContent(lifeStyleOffer, it, coroutineScope, viewModel).invoke(this)
                }

                // The promo row needs the UI-state flag and must not be a special gift offer. This
                // mirrors the guard in the PROMO_CODE sheet branch.
                if (screenUiState.showApplyPromoCodeView && !viewModel.isSpecialGiftOffer.value) {
                    if (promoCodesUIStates.validatePromoCodeResponse != null) {
                        // Keyed on Unit, so this runs once each time a validation response enters
                        // composition, not on every recomposition. It does not set the sheet type,
                        // so the sheet shows whichever type is current.
                        LaunchedEffect(key1 = Unit) {
                            bottomSheetState.show()
                        }
                    }
                    ApplyRemovePromoCodeView(
                        promoCodesUIStates = promoCodesUIStates,
                        onApplyClick = {
                            coroutineScope.launch {
                                // `show()` is launched before the type is set, but both happen in
                                // the same click, so the sheet opens with the promo content.
                                bottomSheetState.show()
                            }
                            currentBottomSheetType.value = PaymentBottomSheetTypes.PROMO_CODE
                        },
                        onRemoveClick = {
                            viewModel.removePromoCode()
                        }
                    )
                }

                // The weighted spacer takes the leftover height, pinning the divider and total to
                // the bottom of the Column.
                Spacer(modifier = Modifier.weight(1f))
                Divider(
                    modifier = Modifier
                        .height(7.dp)
                        .background(DIVIDER_LINE_4)
                )
                // Argument 3 is true for a lifestyle promo offer or a free BOGO offer. Argument 4
                // is true only for a special gift offer whose validated promo code has
                // `promoCodeType` 4.
                TotalPriceBottomView(
                    viewModel.totalAEDValue.doubleValue,
                    promoCodesUIStates.validatePromoCodeResponse?.promoCode,
                    viewModel.isLifeStylePromoOffer.value ||
                        lifeStyleOffer?.isFreeBogoOffer == true,
                    viewModel.isSpecialGiftOffer.value &&
                        promoCodesUIStates.validatePromoCodeResponse?.promoCode?.promoCodeType == 4,
                    lifeStyleOffer
                )
            }
        }
        // Confirming clears the popups first, then pays with null duration, null card and 1. The
        // offer id is read straight from the view model flow rather than from the collected
        // `lifeStyleOffer`.
        if (screenUiState.showPointsConfirmationPopup) {
            FullPointsConfirmationDialog(
                viewModel.totalPoints.doubleValue,
                { viewModel.dismissAllPopups() },
                {
                    viewModel.dismissAllPopups()
                    viewModel.createPayment(
                        null,
                        null,
                        1,
                        viewModel.lifeStyleOffer.value?.offerId
                    )
                }
            )
        }
        if (screenUiState.showAuthorizeCardConfirmationPopup) {
            // With a null `authorizeCard`, no dialog appears even when the flag is set.
            creditCardsListUIState.authorizeCard?.let { authorizeCard ->
                AuthorizedCardConfirmationDialog(
                    authorizeCard,
                    { viewModel.dismissAllPopups() },
                    {
                        viewModel.dismissAllPopups()
                        // For the last used card, payment goes through the selected method's
                        // `creditCartId`. If the selected method or its sub-method is null,
                        // nothing is called. Otherwise the card list is fetched again.
                        if (creditCardsListUIState.isLastUsedCard) {
                            viewModel.selectedPaymentMethod.value?.subPaymentMethod?.apply {
                                viewModel.createPayment(
                                    viewModel.duration.value,
                                    this.creditCartId,
                                    2,
                                    viewModel.lifeStyleOffer.value?.offerId
                                )
                            }
                        } else {
                            viewModel.getCreditCards()
                        }
                    }
                )
            }
        }
        if (screenUiState.showCreditCardsSelectionBottomSheet) {
            // Written during composition, so the sheet content switches to the card list before
            // the effect below opens the sheet.
            currentBottomSheetType.value = PaymentBottomSheetTypes.CREDIT_CARD
            // Runs once while the flag stays true. If the flag turns false and then true again,
            // the effect leaves and re-enters composition and shows the sheet again.
            LaunchedEffect(key1 = Unit) {
                bottomSheetState.show()
            }
        }
    }
}
@Composable
fun PaymentListToolbar(title: String, onBackPress: () -> Unit) {
    // Center-aligned colours with a white bar and the theme's primary title colour; the back arrow
    // calls `onBackPress`.
    AppToolBar(
        modifier = Modifier,
        title = title,
        isShowBackArrow = true,
        onBackPressed = onBackPress,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.White,
            titleContentColor = primary
        ),
    )
}



@Composable
private fun FullPointsConfirmationDialog(
    totalPoints: Double,
    onDismissRequest: () -> Unit,
    onPositiveButtonClick: () -> Unit
) {
    // The message template comes from shared preferences, and `{{%pointsValue%}}` is replaced with
    // the points rounded up to a whole number, so 120.2 shows as 121. If the template lacks that
    // placeholder, it is shown unchanged.
    BasePopUpDialog(
        bodyMessage = SharedPreferencesManager.instance.fullPointsPaymentTrxnConfirmationMessage.replace(
            "{{%pointsValue%}}",
            Math.ceil(totalPoints).toLong().toString()
        ),
        title = stringResource(id = R.string.confirm_transaction),
        onDismissRequest = onDismissRequest,
        onPositiveButtonClick = onPositiveButtonClick
    )
}

@Composable
private fun AuthorizedCardConfirmationDialog(
    authorizeCared: AuthorizeCard,
    onDismissRequest: () -> Unit,
    onPositiveButtonClick: () -> Unit
) {
    // The card's description is shown as HTML, and a null description gives an empty body. The
    // positive button uses the `confirm_cap` string.
    BaseHTMLPopUpDialog(
        title = authorizeCared.title,
        bodyMessage = authorizeCared.desc.orEmpty(),
        positiveButtonTitle = stringResource(id = R.string.confirm_cap),
        onDismissRequest = onDismissRequest,
        onPositiveButtonClick = onPositiveButtonClick
    )
}
