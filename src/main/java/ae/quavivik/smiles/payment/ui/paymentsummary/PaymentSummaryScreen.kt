/*
 * Builds a Compose payment summary screen inside a scaffold with a toolbar and a lazy column. The
 * lazy column shows a transaction-details row for each selected payment method, then a success or
 * failure result with an animation and an optional HTML message. The screen reads the view model's
 * chat bot state and passes any live chat response to onLiveChatDetailsSuccess while it composes.
 * PurchasedSection separately shows an offer title, an account number grouped in fours by the
 * private formatter, and either a free label or a price.
 */
package ae.quavivik.smiles.payment.ui.paymentsummary

import ae.quavivik.smiles.basecompose.component.AppToolBar
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_14
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.component.Text_Label_N_12_Book
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book_annotated
import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.basecompose.component.ComposeLottieAnimation
import ae.quavivik.smiles.basecompose.theme.darkGrayTitle
import ae.quavivik.smiles.basecompose.theme.paymentSubLabel
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.billpayment.AmountPaid
import ae.quavivik.smiles.core.models.billpayment.PaymentMethod
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.payment.ui.uistates.CreatePaymentUIState
import ae.quavivik.smiles.payment.viewmodels.PaymentViewModel
import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.google.accompanist.insets.ui.Scaffold
import kotlinx.coroutines.flow.StateFlow
import java.util.ArrayList
import kotlin.math.ceil

/**
 * Draws the summary from caller-supplied flags and amounts rather than from view model state. The
 * default summaryMessage is built from the offer title, so a null offer or title gives a null
 * message, and the result section then shows no description text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentSummaryScreen(
    lifestyleOffer: LifestyleOffer? = null,
    paymentViewModel: PaymentViewModel? = null,
    positiveTxt: String = stringResource(id = R.string.ok),
    negativeTxt: String? = null,
    onBackPressed: () -> Unit = {},
    onPositiveClick: () -> Unit = {},
    onNegativeClick: () -> Unit = {},
    onChatClick: () -> Unit = {},
    summaryMessage: String? = lifestyleOffer?.offerTitle?.let {
        stringResource(R.string.paymentSummaryMessage, it)
    },
    successFlag: Boolean = true,
    summaryFailed: Boolean = false,
    isRecurring: Boolean = true,
    freeFlag: Boolean = false,
    totalPoints: Double? = 0.0,
    userPointsConsumed: Double? = 0.0,
    aedLeft: String? = null,
    lastUsedCreditCardNum: String? = null,
    selectedPaymentMethods: ArrayList<PaymentMethod>?,
    accountNumber: String
) {

    // Null when no view model is passed; then nothing is collected and uiState is null as well.
    val chatBotUIState: StateFlow<CreatePaymentUIState>? =
        paymentViewModel?.chatBotUIState

    // Collection is tied to the lifecycle, so state updates arrive only while the owner is at
    // least started, and each new value recomposes this function.
    val uiState = chatBotUIState?.collectAsStateWithLifecycle()

    // This runs in the composition body, not in an effect, so it is called again on every
    // recomposition while the state still holds a response, not once per response.
    uiState?.value?.liveChatResponse?.let{liveChatResponse->
        onLiveChatDetailsSuccess(liveChatResponse)
    }
    Scaffold(

        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        topBar = {
            AppToolBar(
                title = stringResource(R.string.label_summary),
                isShowBackArrow = true,
                backButtonColor = primary,
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.White,
                    titleContentColor = primary
                ),
                onBackPressed = remember(onBackPressed) { { onBackPressed() } }
            )
        }, content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {

                // A null method list leaves this item empty, and the result section becomes the
                // first visible item.
                item {
                    selectedPaymentMethods?.let {
                        // The named arguments sit in their own parameter positions, which is what
                        // lets the remaining arguments stay positional.
                        PaymentMethodsSection(
                            it,
                            successFlag,
                            totalPoints = totalPoints,
                            userPointsConsumed = userPointsConsumed,
                            isRecurring,
                            aedLeft,
                            lastUsedCreditCardNum
                        )
                    }
                }
                item {
                    PaymentResultSection(
                        summaryFailed,
                        successFlag,
                        summaryMessage,
                        onChatClick
                    )
                }

                item {
                    if (successFlag) {
                        Spacer(modifier = Modifier.height(0.dp))
                    }
                }
            }
        }
    )

}

/**
 * Each selected method is mapped to a fresh AmountPaid model by its optionId, and that model is
 * then drawn as one row: an icon or a blank slot, a title and subtitle, and a right-aligned
 * amount. A new model per method keeps fields from one row out of the next. An optionId outside 1,
 * -1, 2, 3 and 4 matches no branch, so its row shows whatever AmountPaid holds by default.
 */
@Composable
fun PaymentMethodsSection(
    selectedPaymentMethods: ArrayList<PaymentMethod>,
    successFlag: Boolean,
    totalPoints: Double?,
    userPointsConsumed: Double?,
    isRecurring: Boolean,
    aedLeft: String?,
    lastUsedCreditCardNum: String?
) {
    Column(
        modifier = Modifier.padding(
            start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text_Headline_M_14(text = stringResource(R.string.transaction_details))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            selectedPaymentMethods.forEach { payment ->
                val paymentModeModel = AmountPaid()
                // Option ids: 1 points, 3 amount added, 4 amount deducted, -1 and 2 card
                when (payment.optionId) {
                    // Points option.
                    1 -> {
                        // Inside run, an unqualified iconUrl is the payment's field, so the
                        // model's field has to be named explicitly.
                        payment.run {
                            paymentModeModel.title = stringResource(id = R.string.smiles_points)
                            // Subtitle, unit and value are set only when both point figures are
                            // non-null. For example, total 1500.0 and consumed 200.4 give "1299"
                            // points left, because the difference is truncated, and a value of
                            // "201", because the consumed amount is rounded up.
                            if (userPointsConsumed != null && totalPoints != null) {
                                paymentModeModel.subTitle = String.format(
                                    stringResource(R.string.pointsLeft),
                                    (totalPoints - userPointsConsumed).toInt()
                                )
                                paymentModeModel.unit = stringResource(R.string.pts_)
                                paymentModeModel.value = ceil(userPointsConsumed).toInt().toString()
                            }
                            if (!iconUrl.isNullOrEmpty())
                                paymentModeModel.iconUrl = iconUrl
                            else
                                paymentModeModel.icon = R.drawable.ic_payment_reward
                        }
                    }
                    -1, 2, 3, 4 -> {

                        // Options 3 and 4 differ only in their title and fallback icon. Both show
                        // aedLeft on success and "0" otherwise.
                        if(payment.optionId==4){
                            paymentModeModel.title = stringResource(id = R.string.amount_deducted)
                            paymentModeModel.value = if (successFlag) aedLeft else "0"
                            paymentModeModel.unit = stringResource(id = R.string.aed)
                            if (!payment.iconUrl.isNullOrEmpty())
                                paymentModeModel.iconUrl = payment.iconUrl
                            else
                                paymentModeModel.icon = R.drawable.mobile
                        }
                        else if(payment.optionId==3){
                            paymentModeModel.title = stringResource(id = R.string.amount_added)
                            paymentModeModel.value = if (successFlag) aedLeft else "0"
                            paymentModeModel.unit = stringResource(id = R.string.aed)
                            if (!payment.iconUrl.isNullOrEmpty())
                                paymentModeModel.iconUrl = payment.iconUrl
                            else
                                paymentModeModel.icon = R.drawable.icon_bill
                        }

                        else {
                            // This branch covers options -1 and 2. Inside this run, the
                            // unqualified title, value, unit and icon belong to the model, so the
                            // payment's own title must be qualified.
                            paymentModeModel.run {
                                title = String.format(
                                    stringResource(R.string.paid_with_label),
                                    payment.title
                                )
                                paymentModeModel.recurring = isRecurring
                                value = if (successFlag) aedLeft else "0"
                                // The card number becomes the subtitle only when one is given.
                                // Otherwise the subtitle stays at the model's default.
                                lastUsedCreditCardNum?.let { paymentModeModel.subTitle = it }
                                unit = stringResource(id = R.string.aed)
                                if (!payment.iconUrl.isNullOrEmpty())
                                    paymentModeModel.iconUrl = payment.iconUrl
                                else
                                    icon = R.drawable.ic_card_new
                            }
                        }
                    }
                }

                Row(
                    modifier = Modifier.padding(top = 10.dp, bottom = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The image is drawn when a URL is present or an icon resource was set, with a
                    // resource id of 0 meaning no icon. The Elvis operator prefers the URL and
                    // falls back to the resource id only when iconUrl is null. Coil accepts a
                    // drawable resource id as a model.
                    if (!paymentModeModel.iconUrl.isNullOrBlank() || paymentModeModel.icon != 0) {
                        AsyncImage(
                            model = paymentModeModel.iconUrl ?: paymentModeModel.icon,
                            contentDescription = "Credit card image",
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .align(Alignment.CenterVertically)
                                .size(30.dp, 22.dp)
                        )
                    } else {
                        // An empty box of the same size keeps the text column aligned with rows
                        // that do show an icon.
                        Box(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .align(Alignment.CenterVertically)
                                .size(30.dp, 22.dp)
                        )
                    }

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Text_Label_N_12_Book(
                            text = paymentModeModel.title,
                            color = paymentSubLabel
                        )

                        Text_Label_N_12_Book(
                            text = paymentModeModel.subTitle,
                            color = paymentSubLabel
                        )
                    }
                    // The weighted spacer takes the free width and pushes the amount text to the
                    // trailing edge.
                    Spacer(Modifier.weight(1f))

                    // Joins the value and unit with a single space, for example "201" and the
                    // points unit, or the amount left and the currency unit.
                    val text = String.format(
                        "%s %s",
                        paymentModeModel.value,
                        paymentModeModel.unit
                    )

                    Text_Label_N_12_Book(
                        modifier = Modifier.align(Alignment.Top),
                        text = text,
                        color = darkGrayTitle
                    )
                }
            }
        }
    }
}

/**
 * Shows the outcome animation and heading, an optional HTML message that can open chat, and a
 * divider after a successful payment.
 */
@Composable
fun PaymentResultSection(
    summaryFailed: Boolean,
    successFlag: Boolean,
    description: String?,
    onChatClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(
            start = 0.dp, top = 42.dp, end = 0.dp, bottom = 8.dp
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.padding(
                start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ComposeLottieAnimation(successFlag = successFlag)

            Text_Headline_M_18(
                text = if (successFlag) stringResource(R.string.paymentSuccessful) else stringResource(
                    R.string.paymentFailed
                ),
                modifier = Modifier.padding(
                    start = 0.dp, top = 34.dp,
                    end = 0.dp, bottom = 6.dp
                ),
                color = darkGrayTitle,

                )

            // Null or empty descriptions draw nothing. Otherwise the HTML is parsed in compact
            // mode, and its text is appended so that tags and entities become plain characters.
            description?.let {if (it.isNotEmpty()) {
                val annotatedLinkString: AnnotatedString = buildAnnotatedString {
                    append(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT))
                }

                Text_Label_N_14_Book_annotated(
                    text = annotatedLinkString,
                    color = darkGrayTitle,
                    textAlign = TextAlign.Center,
                    maxLines = 5,
                    modifier = Modifier.clickable(onClick = remember(summaryFailed, onChatClick) {
                        {
                            // Taps on the message do nothing unless the summary failed, so chat is
                            // reachable only from the failure text.
                            if (summaryFailed)
                                onChatClick()
                        }
                    })
                )}
            }
        }

        // The divider is added only on success, below the message.
        if (successFlag) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp, top = 46.dp, end = 0.dp, bottom = 0.dp
                    ), thickness = 1.dp, color = colorResource(
                    id = R.color.divider_gray
                )
            )
        }
    }
}


/**
 * Lays out a title, then a row with the offer title and formatted account number on the left and
 * the price or free label pushed to the right.
 */
@Composable
fun PurchasedSection(
    lifestyleOffer: LifestyleOffer?,
    title: String?,
    freeFlag: Boolean = false,
    accountNumber: String,
) {
    Column(
        modifier = Modifier.padding(
            start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text_Title_M_14(text = title)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 18.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text_Headline_M_16(text = lifestyleOffer?.offerTitle, textAlign = TextAlign.Start)

                // Left-to-right direction is forced here so that the grouped account digits keep
                // their order in right-to-left locales.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // The offer's subscription account number is used when present. Otherwise the
                    // accountNumber parameter is used, for example "12345678" becomes "1234 5678".
                    Text_Label_N_12_Book(
                        text = lifestyleOffer?.subscriptionAccountNumber?.formatter()
                            ?: accountNumber.formatter(),
                        color = paymentSubLabel,
                        textAlign = TextAlign.Start
                    )
                }
            }

            Spacer(Modifier.weight(1f))
            // freeFlag replaces the price with the free label, whatever price the offer carries.
            if (freeFlag) {
                Text_Label_N_12_Book(
                    text = stringResource(R.string.free_), color = darkGrayTitle
                )
            } else {
                // Shows the currency label first, then the offer price passed through
                // ValidationHelper.formatTwoDecimals. A null offer passes a null price to that
                // helper.
                Text_Label_N_12_Book(
                    text = String.format(
                        "%s %s",
                        stringResource(R.string.aed),
                        ValidationHelper.formatTwoDecimals(lifestyleOffer?.price)
                    ),
                    color = darkGrayTitle
                )
            }
        }
    }
}

/**
 * Receives the live chat response each time PaymentSummaryScreen composes while its collected
 * state holds one.
 */
fun onLiveChatDetailsSuccess(liveChatResponse: LiveChatResponse) {
}


// Appends a space after every fourth character and after the last one, then drops the last space.
private fun String.formatter(): String {
    // An empty string has no space to remove, and lastIndexOf would return -1, which makes
    // removeRange throw. So the empty string is returned as it is.
    if (isEmpty()) return this
    val str = StringBuilder()
    // The loop reads the original string and appends to the builder, so indices are not shifted
    // by the spaces already added. The last character always gets a space, so any non-empty input
    // has a space for the final removal.
    this.forEachIndexed { i, c ->
        str.append(c)
        // When the length is a multiple of four, both conditions hold on the last character, but
        // only one space is appended. For example, "12345678" builds "1234 5678 ".
        if ((i + 1) % 4 == 0 || i == lastIndex)
            str.append(" ")

    }
    // The last space is always the one appended after the final character, so removing that one
    // character trims only the tail. For example, "123456" builds "1234 56 " and returns "1234
    // 56".
    return str.removeRange(str.lastIndexOf(' '), (str.lastIndexOf(' ') + 1)).toString()
}
