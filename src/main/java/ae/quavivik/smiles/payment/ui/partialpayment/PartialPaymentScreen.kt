/*
 * Renders the partial-payment screen, where the amount due is split between Smiles points and a
 * card, and turns each user action into a view model call. PartialPaymentScreen collects the view
 * model's UI-state flows, hosts a modal bottom sheet for picking a card, and hands everything to
 * BodyContent. BodyContent draws the points slider, the split summary and the continue button.
 * Slider moves and clicks go to the view model, whose screen-state flags then decide which dialog
 * or sheet BodyContent shows. A remembered MutableState holding the current sheet type is shared
 * by both: BodyContent sets it and the sheet content reads it.
 */
package ae.quavivik.smiles.payment.ui.partialpayment

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.BaseErrorDialog
import ae.quavivik.smiles.basecompose.component.BaseHTMLPopUpDialog
import ae.quavivik.smiles.basecompose.component.BasePopUpDialog
import ae.quavivik.smiles.basecompose.component.BaseSlider
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.component.SmileProgressIndicator
import ae.quavivik.smiles.basecompose.component.Text_Body_N_14
import ae.quavivik.smiles.basecompose.component.Text_Body_N_18
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_14
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.component.Text_Label_N_12_Book
import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.basecompose.icon.Icon.DrawableResourceIcon
import ae.quavivik.smiles.basecompose.theme.Accent
import ae.quavivik.smiles.basecompose.theme.Primary
import ae.quavivik.smiles.basecompose.theme.TextFieldPrefixTextColor
import ae.quavivik.smiles.basecompose.theme.bg_bottom_sheet_color
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.payment.authorizecard.AuthorizeCard
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.payment.ui.paymentlist.CreditCardsListBottomSheet
import ae.quavivik.smiles.payment.ui.ui.PaymentBottomSheetTypes
import ae.quavivik.smiles.payment.ui.uistates.CreditCardsListUIState
import ae.quavivik.smiles.payment.ui.uistates.PaymentInfoUIState
import ae.quavivik.smiles.payment.ui.uistates.PaymentScreenUIState
import ae.quavivik.smiles.payment.viewmodels.PartialPaymentViewModel
import ae.quavivik.smiles.ui.R
import android.annotation.SuppressLint
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * Entry composable for the screen. It wires the view model's flows, the card-list bottom sheet,
 * the error dialog and the loading overlay around BodyContent, and calls onBackPress when the
 * toolbar back arrow is tapped.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PartialPaymentScreen(viewModel: PartialPaymentViewModel, onBackPress: () -> Unit) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and
    // reading .value here makes this composable recompose on each new emission of these four
    // flows.
    val screenUiState  = viewModel.paymentScreenUIState.collectAsStateWithLifecycle().value
    val subscriptionLifeStyleOffer  = viewModel.lifeStyleOffer.collectAsStateWithLifecycle().value
    val creditCardsListUIState  = viewModel.creditCardsUIState.collectAsStateWithLifecycle().value
    val paymentInfoUIState  = viewModel.paymentInfoUIState.collectAsStateWithLifecycle().value

    val scope = rememberCoroutineScope()
    // skipHalfExpanded makes show() go straight to fully expanded, and the tween gives every show
    // or hide a 300 ms animation after a 10 ms delay.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = TweenSpec(durationMillis = 300, delay = 10),
        skipHalfExpanded = true,
    )

    // Holds which sheet, if any, the sheet content should draw. It is kept across recompositions
    // but, being plain remember, not across a configuration change. BodyContent writes it and the
    // sheet callbacks reset it.
    val currentBottomSheetType = remember {
        mutableStateOf(PaymentBottomSheetTypes.NONE)
    }
    // The sheet content is empty unless the type is CREDIT_CARD. The sheet's own background is
    // transparent and its elevation is zero, so only what CreditCardsListBottomSheet draws is
    // visible over the scrim.
    ModalBottomSheetLayout(sheetContent = {
        if (PaymentBottomSheetTypes.CREDIT_CARD == currentBottomSheetType.value) {
            // onClick is the handler returned by OnCreditCardSelected for the same scope, type
            // holder, sheet state and view model. onDismiss and onAddNewCard run identical steps.
            // In both, the type is reset to NONE at once, without waiting for the hide animation
            // launched just before.
            CreditCardsListBottomSheet(creditCardsListUIState,
                sheetState,
                scope,
                onClick = OnCreditCardSelected(scope, currentBottomSheetType, sheetState, viewModel),
                onDismiss = {
                    scope.launch { sheetState.hide() }
                    currentBottomSheetType.value = PaymentBottomSheetTypes.NONE
                    viewModel.dismissAllPopups()
                },
                onAddNewCard = {
                    scope.launch { sheetState.hide() }
                    currentBottomSheetType.value = PaymentBottomSheetTypes.NONE
                    viewModel.dismissAllPopups()
                })
        }
    }, modifier = Modifier.fillMaxHeight(), sheetState = sheetState, sheetElevation = 0.dp, sheetBackgroundColor = Color.Transparent, sheetContentColor = Color.Transparent, scrimColor = bg_bottom_sheet_color) {
        // A Box lets the loading indicator below be drawn on top of the Scaffold.
        Box(modifier = Modifier.fillMaxSize()) {
            Scaffold(
                topBar = {
                    PaymentListToolbar(
                        title = stringResource(R.string.payment_toolbar_title),
                        onBackPress = {
                            onBackPress()
                        },
                    )
                }
            ) {
                // The Scaffold's inner padding is passed on so the body is laid out below the top
                // bar.
                BodyContent(
                    it,
                    viewModel,
                    subscriptionLifeStyleOffer,
                    screenUiState,
                    creditCardsListUIState,
                    paymentInfoUIState,
                    currentBottomSheetType,
                    sheetState,
                )
            }

            // The error dialog needs both the flag and a non-null error. When the error has no
            // message, the generic try-again text is shown instead.
            if (screenUiState.hasError && screenUiState.onError != null) {
                BaseErrorDialog(
                    title = stringResource(R.string.error),
                    bodyMessage = screenUiState.onError?.message ?: stringResource(R.string.try_again_later),
                    onDismissRequest = { viewModel.dismissAllPopups() },
                )
            }
            // Drawn after the Scaffold inside the same Box, so the indicator overlays the screen
            // content while loading.
            if (screenUiState.isLoading) {
                SmileProgressIndicator()
            }
        }
    }
}


/**
 * Main screen body. It shows available points, the amount due, a slider for choosing how many
 * points to use, and the resulting AED split, with the last-used card when one applies. It also
 * shows the confirmation dialogs and opens the card sheet according to the screen-state flags.
 */
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("UnrememberedMutableState")
@Composable
fun BodyContent(
    paddingValues: PaddingValues,
    viewModel: PartialPaymentViewModel,
    lifeStyleOffer: LifestyleOffer?,
    screenUiState: PaymentScreenUIState,
    creditCardsListUIState: CreditCardsListUIState,
    paymentInfoUIState: PaymentInfoUIState,
    currentBottomSheetType: MutableState<PaymentBottomSheetTypes>,
    bottomSheetState: ModalBottomSheetState,
) {
    // These four flows are kept as State objects and read through .value inside the layout. The
    // points slider and every split row follow their latest emissions.
    val userAvailablePoints = viewModel.userAvailablePoints.collectAsStateWithLifecycle()
    val maxPointsValue = viewModel.maxPointsValue.collectAsStateWithLifecycle()
    val selectedPointsValue = viewModel.selectedPointsValue.collectAsStateWithLifecycle()
    val selectedAEDValue = viewModel.selectedAEDValue.collectAsStateWithLifecycle()

    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(paddingValues)
            .padding(top = 10.dp, bottom = 6.dp, end = 0.dp, start = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_smiles_points),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .width(30.dp)
                        .height(22.dp),
                )
                Column(
                    verticalArrangement=Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text_Headline_M_18(
                        text = stringResource(R.string.smiles_points),
                        color = colorResource(id = R.color.darkGrey),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                    )
                    // The available-points balance is run through formatNumber before being joined
                    // to its localized label.
                    Text_Body_N_14(
                        text = String.format("%s: %s", stringResource(R.string.availablePoints), ValidationHelper.formatNumber(userAvailablePoints.value)),
                        color = colorResource(id = R.color.darkGrey),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                    )
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 25.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Text_Body_N_14(
                    text = stringResource(R.string.amount_due),
                    color = colorResource(id = R.color.darkGrey),
                    textAlign = TextAlign.Start,
                )

                Spacer(modifier = Modifier.weight(1f))

                // The amount due is shown as total AED or total points, both read straight from
                // the view model rather than from a collected flow. The points figure is rounded
                // up, so 1237.4 points shows as 1238.
                Text_Title_M_14(
                    text = String.format(
                        "%s %s %s %s %s",
                        ValidationHelper.formatTwoDecimals(viewModel.totalAEDValue.doubleValue),
                        stringResource(id = R.string.aed),
                        stringResource(id = R.string.or),
                        ceil(viewModel.totalPoints.doubleValue).toInt(),
                        stringResource(R.string.pts_)
                    ),
                    color = colorResource(id = R.color.darkGrey),
                    textAlign = TextAlign.End
                )

            }

            Divider(
                modifier = Modifier.padding(top = 8.dp, bottom = 16.dp, start = 0.dp, end = 0.dp),
                thickness = 1.dp,
                color = colorResource(id = R.color.whiteFour)
            )

            Row(
                Modifier
                    .fillMaxWidth()
                    .background(
                        color = colorResource(id = R.color.edit_back_color),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .height(48.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text_Body_N_14(
                    text = stringResource(R.string.food_redeem_points),
                    modifier = Modifier.padding(start = 16.dp),
                    color = colorResource(id = R.color.details_color),
                    textAlign = TextAlign.Start,
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // The selected points are rounded up with ceil, like the amount-due line, so a
                    // selection of 0.2 points shows as 1.
                    Text_Headline_M_18(
                        text = ceil(selectedPointsValue.value.toDouble()).toInt().toString(),
                        color = colorResource(id = R.color.darkGrey),
                        textAlign = TextAlign.Right,
                        modifier = Modifier.padding(end = 8.dp),
                    )
                    Text_Body_N_18(
                        text = stringResource(R.string.pts_),
                        color = colorResource(id = R.color.edit_text_color),
                        modifier = Modifier.padding(end = 16.dp),
                        textAlign = TextAlign.Right
                    )
                }
            }

            // The slider runs from 0 to maxPointsValue. Each move calls updateSelectedPointsValue,
            // and the thumb position comes back through the selectedPointsValue flow, not local
            // state. The thumb therefore only sits where the view model's emitted value puts it.
            BaseSlider(
                min = 0F,
                max = maxPointsValue.value.toFloat(),
                selectedValue = selectedPointsValue.value.toFloat(),
                enabled = true,
                onValueChange = { value -> viewModel.updateSelectedPointsValue(value) },
            )

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.padding(bottom = 16.dp)) {
                Text_Body_N_14(
                    text = stringResource(R.string.use_the_slider_or_tap_on_the_amount),
                    modifier = Modifier.padding(bottom = 12.dp),
                    color = colorResource(id = R.color.details_color),
                    maxLines = 2,
                )

                Divider(
                    modifier = Modifier.padding(top = 12.dp, bottom = 16.dp, start = 0.dp, end = 0.dp),
                    thickness = 1.dp,
                    color = colorResource(id = R.color.whiteFour),
                )
                // This row is labelled as paid with Smiles points and shows total minus
                // selectedAEDValue. It is hidden when that difference is zero or negative. With a
                // 100 AED total and selectedAEDValue 40, it shows 60.00 AED.
                if(viewModel.totalAEDValue.doubleValue - selectedAEDValue.value > 0 ){
                    Row(
                        Modifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text_Body_N_14(
                            text = stringResource(R.string.pay_with_smiles_points),
                            color = colorResource(id = R.color.details_color),
                        )

                        Text_Title_M_14(
                            text = String.format("%s %s", ValidationHelper.formatTwoDecimals((viewModel.totalAEDValue.doubleValue - selectedAEDValue.value)), stringResource(id = R.string.aed)),
                            color = colorResource(id = R.color.darkGrey),
                            textAlign = TextAlign.End
                        )
                    }
                }

                // The divider appears only when both the points row above and the remaining-amount
                // row below are shown. That is the 100 and 40 case, but not 100 and 0 or 100 and
                // 100.
                if (selectedAEDValue.value > 0 && viewModel.totalAEDValue.doubleValue - selectedAEDValue.value > 0){
                    Divider(
                        modifier = Modifier.padding(top = 16.dp, bottom = 16.dp, start = 0.dp, end = 0.dp),
                        thickness = 1.dp,
                        color = colorResource(id = R.color.whiteFour),
                    )
                }
                // selectedAEDValue is shown as the remaining amount to pay another way. When it is
                // 0, neither this row nor the last-used card block is drawn.
                if(selectedAEDValue.value > 0) {
                    Row(
                        Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text_Body_N_14(
                            text = stringResource(R.string.pay_remaining_amount_with),
                            color = colorResource(id = R.color.details_color),
                        )

                        Text_Title_M_14(
                            text = String.format(
                                "%s %s",
                                ValidationHelper.formatTwoDecimals(selectedAEDValue.value),
                                stringResource(id = R.string.aed)
                            ),
                            color = colorResource(id = R.color.darkGrey),
                            textAlign = TextAlign.End
                        )
                    }
                    // The last-used card block needs both isLastUsedCard and isRecurring, on top
                    // of a remaining amount above zero.
                    if (creditCardsListUIState.isLastUsedCard && creditCardsListUIState.isRecurring) {
                        Divider(
                            modifier = Modifier.padding(
                                top = 16.dp,
                                bottom = 16.dp,
                                start = 0.dp,
                                end = 0.dp
                            ),
                            thickness = 1.dp,
                            color = colorResource(id = R.color.whiteFour),
                        )
                        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                            // The icon is always the ic_visa drawable, whatever card is stored.
                            Icon(
                                painter = painterResource(id = DrawableResourceIcon(R.drawable.ic_visa).id),
                                tint = Color.Unspecified,
                                contentDescription = "Credit card image",
                                modifier = Modifier
                                    .padding(end = 16.dp)
                                    .align(Alignment.CenterVertically)
                                    .size(30.dp, 22.dp),
                            )
                            Column(
                                modifier = Modifier.align(Alignment.CenterVertically),
                                verticalArrangement=Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Text_Headline_M_16(text = stringResource(id = R.string.last_used_card))
                                // The card number line is drawn only when both the response and
                                // its lastUsedCardNum are non-null. Otherwise the column shows
                                // just the heading.
                                paymentInfoUIState.response?.lastUsedCardNum?.let {
                                    Text_Title_M_14(
                                        text = it,
                                        color = TextFieldPrefixTextColor
                                    )
                                }
                            }

                            Spacer(modifier = Modifier.weight(1f))
                            // Tapping Change calls onChangeCardClick. What follows is visible here
                            // only through the screen-state flags read below.
                            Text_Headline_M_14(
                                text = stringResource(R.string.change),
                                color = Accent,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .clickable(onClick = { viewModel.onChangeCardClick() }),
                            )
                        }
                    }
                }
            }
        }

        // The weighted spacer takes all leftover height, pushing the total button to the bottom of
        // the column.
        Spacer(modifier = Modifier.weight(1f))

        // The button shows the full total AED, not the remaining card amount, and taps go to
        // onContinueTextClick.
        BottomTotalPriceButtonStyle(
            totalAEDValue = viewModel.totalAEDValue.doubleValue,
            onClickNext = { viewModel.onContinueTextClick() }
        )
    }
    // The dialog receives the remaining AED and selected points. On confirm, popups are dismissed
    // first, then the same order of tests as in the dialog's message picks the payment. Remaining
    // AED of 0.0 pays fully with points using method 1. Selected points rounding up to 0 pays by
    // card using method 2. Anything else pays partially.
    if (screenUiState.showPointsConfirmationPopup) {
        FullPointsConfirmationDialog(
            totalAEDValue = selectedAEDValue.value,
            totalPoints = selectedPointsValue.value.toDouble(),
            onDismissRequest = { viewModel.dismissAllPopups() },
            onPositiveButtonClick = {
                viewModel.dismissAllPopups()
                if (selectedAEDValue.value == 0.0) viewModel.createPayment(
                    paymentMethodId = 1,
                    offerId = viewModel.lifeStyleOffer.value?.offerId
                ) else if (ceil(selectedPointsValue.value.toDouble()) == 0.0) {
                    // The card-only payment passes the view model's duration and a cardId of -1
                    // instead of a stored card id.
                    viewModel.createPayment(
                        duration = viewModel.duration.value,
                        paymentMethodId = 2,
                        cardId = -1,
                        offerId = lifeStyleOffer?.offerId
                    )
                } else {
                    // createPartialPayment takes no arguments, so it works from the view model's
                    // own state.
                    viewModel.createPartialPayment()
                }
            },
        )
    }
    // The authorize-card dialog needs both the flag and a non-null authorizeCard. Its title and
    // text come from that object.
    if (screenUiState.showAuthorizeCardConfirmationPopup) {
        creditCardsListUIState.authorizeCard?.let {
            AuthorizedCardConfirmationDialog(
                it,
                onDismissRequest = { viewModel.dismissAllPopups() },
                onPositiveButtonClick = {
                    viewModel.dismissAllPopups()
                    if (creditCardsListUIState.isLastUsedCard) {
                        // This path uses the creditCartId of the selected payment method's
                        // subPaymentMethod. If either is null, no payment is created and only the
                        // dismiss above takes effect.
                        viewModel.selectedPaymentMethod.value?.subPaymentMethod?.let {
                            viewModel.createPayment(
                                duration = viewModel.duration.value,
                                paymentMethodId = 2,
                                cardId = it.creditCartId,
                                offerId = viewModel.lifeStyleOffer.value?.offerId
                            )
                        }
                    } else {
                        // When the last-used card does not apply, confirming asks the view model
                        // to load the card list instead of paying.
                        viewModel.getCreditCards()
                    }
                }
            )
        }
    }

    // The sheet type is set during composition, then LaunchedEffect(Unit) expands the sheet.
    // Because the key is Unit, the effect runs once each time this branch enters composition. The
    // flag must turn false and then true again before the sheet is shown again.
    if (screenUiState.showCreditCardsSelectionBottomSheet) {
        currentBottomSheetType.value = PaymentBottomSheetTypes.CREDIT_CARD
        LaunchedEffect(Unit) {
            bottomSheetState.show()
        }
    }
}

/**
 * Wraps the HTML popup with the card's title and description and a Confirm button, forwarding both
 * callbacks unchanged.
 */
@Composable
private fun AuthorizedCardConfirmationDialog(
    card: AuthorizeCard,
    onDismissRequest: () -> Unit,
    onPositiveButtonClick: () -> Unit,
) {
    BaseHTMLPopUpDialog(
        title = card.title,
        bodyMessage = card.desc,
        positiveButtonTitle = stringResource(R.string.confirm_cap),
        onDismissRequest = onDismissRequest,
        onPositiveButtonClick = onPositiveButtonClick,
    )
}


/**
 * Builds the confirmation text from the remaining AED and selected points, then shows it in a
 * popup. There are three cases, tested in the same order as the confirm handler in BodyContent, so
 * the message matches the payment that will be created.
 */
@Composable
private fun FullPointsConfirmationDialog(
    totalAEDValue: Double,
    totalPoints: Double,
    onDismissRequest: () -> Unit,
    onPositiveButtonClick: () -> Unit,
) {
    // The default, partial case fills both placeholders in the stored partial-payment template.
    // With 250.3 points and 40 AED, the points placeholder becomes 251 and the dirham placeholder
    // gets the two-decimal form of 40.
    var message = with(SharedPreferencesManager.instance) {
        this.partialPointsPaymentTrxnConfirmationMessage.replace(
            "{{%pointsValue%}}",
            ceil(totalPoints).toInt().toString()
        )
            .replace("{{%dirhamValue%}}", ValidationHelper.formatTwoDecimals(totalAEDValue))
    }

    // When no AED remains, the full-points template replaces the partial one, and only its points
    // placeholder is filled.
    if (totalAEDValue == 0.0) message =
        with(SharedPreferencesManager.instance) {
            this.fullPointsPaymentTrxnConfirmationMessage.replace(
                "{{%pointsValue%}}",
                ceil(totalPoints).toInt().toString()
            )
        }

    else if (ceil(totalPoints) == 0.0) {
        // When the points round up to 0, the message is the localized redeem string, formatted
        // with one argument: the AED amount and currency label joined by a space.
        message = String.format(
            stringResource(R.string.redeemAmountConfirmMessage),
            ValidationHelper.formatTwoDecimals(totalAEDValue) + " " + stringResource(id = R.string.aed)
        )
    }

    BasePopUpDialog(
        title = stringResource(R.string.confirm_transaction),
        bodyMessage = message,
        onDismissRequest = onDismissRequest,
        onPositiveButtonClick = onPositiveButtonClick
    )
}


/**
 * Bottom bar showing the total in AED with a VAT note and a Continue label. The whole bar acts as
 * the button.
 */
@Composable
private fun BottomTotalPriceButtonStyle(
    totalAEDValue: Double,
    onClickNext: () -> Unit,
) {

    // The clickable modifier is on the full row, so a tap anywhere on the bar, text included,
    // calls onClickNext.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .background(
                color = Primary,
                shape = RoundedCornerShape(12.dp)
            )
            .clickable(enabled = true, onClick = { onClickNext() }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The weight lets the Continue label at the end take its own width first, while this
        // column fills the rest.
        Column(
            Modifier
                .padding(start = 24.dp, top = 11.dp, end = 24.dp, bottom = 11.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BaseText(
                text = stringResource(R.string.one_item),
                color = Color.White,
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                BaseText(
                    text = stringResource(
                        R.string.aed_amount,
                        ValidationHelper.formatTwoDecimals(totalAEDValue)
                    ),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                )
                // toInt truncates the stored VAT percentage before the % sign is added, so 5.0
                // shows as 5% and 5.9 also shows as 5%.
                Text_Label_N_12_Book(
                    text = stringResource(
                        R.string.vat_included,
                        SharedPreferencesManager.instance.vatPercentage.toInt().toString() + "%"
                    ),
                    modifier = Modifier.padding(start = 6.dp),
                    color = Color.White,
                )
            }
        }
        // Only a label. The click is handled by the enclosing row.
        Text_Headline_M_16(
            modifier = Modifier.padding(end = 24.dp),
            text = stringResource(R.string.continueS),
            color = Color.White
        )

    }
}

/**
 * Screen toolbar with a white container, the Primary color for the title, and the back arrow
 * always shown, wired to onBackPress.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentListToolbar(title: String, onBackPress: () -> Unit) {
    AppToolBar(
        modifier = Modifier,
        title = title,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.White,
            titleContentColor = Primary,
        ),
        onBackPressed = onBackPress,
        isShowBackArrow = true,
    )
}
