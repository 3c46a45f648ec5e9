/*
 * Renders a bill payment sheet that shows a shimmer placeholder while loading and otherwise shows
 * a white, rounded-top panel with a scrollable list of the primary account and the linked
 * accounts, a styled billing note and a proceed button. Content keeps two remembered state maps
 * keyed by account number, one for each group. Item checkbox callbacks add or remove entries in
 * these maps, and the maps in turn drive each item's selected state and whether the button is
 * enabled. Proceeding hands the values of both maps to the caller. Two helpers build fixed sample
 * account data.
 */
package ae.quavivik.smiles.billpaymentandoffers.billpayment

import ae.quavivik.smiles.basecompose.component.BaseContainedButton
import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.basecompose.theme.circularFontFamily
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.collections.listOf

@Composable
fun BillPaymentSection(
    billPaymentUiState: BillPaymentUIState,
    onProceedClick: (paymentAccounts: List<PaymentAccount>, linkedAccount: List<PaymentAccount>) -> Unit
) {
    // The loading flag alone chooses the branch, so Content is not composed while loading. Its
    // remembered selections leave composition and start empty once loading ends.
    if (billPaymentUiState.isLoading) BillPaymentUiShimmer(brush = GrayBrush())
    else Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(color = Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Content(
            billPaymentUiState = billPaymentUiState, onProceedClick = onProceedClick
        )
    }
}

@Composable
fun Content(
    billPaymentUiState: BillPaymentUIState,
    onProceedClick: (paymentAccounts: List<PaymentAccount>, linkedAccount: List<PaymentAccount>) -> Unit
) {
    // Both maps use accountNumber.orEmpty() as the key. Accounts with a null number all share the
    // empty key, and accounts with equal numbers collapse into one entry, so selecting one of them
    // marks all of them as selected. Because these are snapshot state maps, reading them inside
    // items makes the items recompose when a selection changes.
    val selectedPrimaryAccounts = remember { mutableStateMapOf<String, PaymentAccount>() }
    val selectedLinkedAccounts = remember { mutableStateMapOf<String, PaymentAccount>() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 5.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the list all the height left over after the note and the button, which
        // keeps those two pinned at the bottom of the column.
        LazyColumn(modifier = Modifier.weight(1f)) {
            billPaymentUiState.primaryAccount?.let { account ->
                item {
                    TitleSubViewAll(
                        modifier = Modifier.padding(bottom = 16.dp),
                        title = stringResource(R.string.primary_account)
                    )
                    // Selection comes from whether the key is present in the map, not from any
                    // flag on the account object.
                    val selectedPrimaryAccount = selectedPrimaryAccounts[account.accountNumber.orEmpty()]
                    val isSelected = selectedPrimaryAccount != null
                    CompositionLocalProvider(
                        LocalMinimumTouchTargetEnforcement provides false,
                    ) {
                        // In this branch the callback's first argument is itself an account, and
                        // its own number becomes the key it is stored under or removed by.
                        BillPaymentItem(
                            paymentAccount = account,
                            isSelected = isSelected
                        ) { accountNumber, isChecked ->
                            if (isChecked) selectedPrimaryAccounts[accountNumber.accountNumber.orEmpty()] =
                                accountNumber
                            else selectedPrimaryAccounts.remove(accountNumber.accountNumber.orEmpty())
                        }
                    }
                }
            }

            // The linked section, including its header item, appears only when the list is
            // non-null and non-empty. The header is a separate lazy item that sits before the
            // per-account items.
            billPaymentUiState.linkedAccountsList?.let { accounts ->
                if (accounts.isNotEmpty()) {
                    item {
                        TitleSubViewAll(
                            modifier = Modifier.padding(16.dp),
                            title = stringResource(R.string.linked_accounts)
                        )
                    }
                    items(count = accounts.size) { index ->
                        val account = accounts[index]

                        val selectedLinkedAccount = selectedLinkedAccounts[account.accountNumber.orEmpty()]
                        val isSelected = selectedLinkedAccount != null

                        CompositionLocalProvider(
                            LocalMinimumTouchTargetEnforcement provides false,
                        ) {
                            // Unlike the primary branch, this callback ignores its first argument
                            // and stores the captured list element, keyed by that element's
                            // number.
                            BillPaymentItem(
                                paymentAccount = account, isSelected = isSelected
                            ) { accountNumber, isChecked ->
                                if (isChecked) selectedLinkedAccounts[account.accountNumber.orEmpty()] =
                                    account
                                else selectedLinkedAccounts.remove(account.accountNumber.orEmpty())
                            }
                        }
                    }
                }
            }
        }

        Row(
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Two spans are joined directly, a label in the secondary colour followed by the
            // message in grey, and the code inserts no separator between them.
            val textWithStyles = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.colorSecondary),
                        fontSize = 14.sp,
                        fontFamily = circularFontFamily,
                        letterSpacing = (-0.2).sp,
                    )
                ) {
                    append(stringResource(R.string.note_billing))
                }

                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.concord_grey),
                        fontSize = 14.sp,
                        fontFamily = circularFontFamily,
                        letterSpacing = (-0.1).sp,
                    )
                ) {
                    append(stringResource(R.string.note_billing_msg))
                }
            }
            Text(
                text = textWithStyles
            )
        }

        // The button is enabled when either map holds an entry. For example, with no primary
        // selected and one linked account checked, it is enabled and the click passes an empty
        // list plus a one-element list. The `or` operator evaluates both sides.
        BaseContainedButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.proceed_btn_text),
            enabled = selectedPrimaryAccounts.values.toList().isNotEmpty() or selectedLinkedAccounts.values.toList().isNotEmpty(),
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            fontFamily = circularFontFamily,
            onClick = {
                onProceedClick(
                    selectedPrimaryAccounts.values.toList(),
                    selectedLinkedAccounts.values.toList()
                )
            }
        )
    }
}

/**
 * The three entries are built from identical values, so they share one account number. Checking
 * any of them marks all three as selected, and the map holds a single entry.
 */
internal fun getDummyLinkedAccounts() = listOf(
    getDummyPaymentAccount(),
    getDummyPaymentAccount(),
    getDummyPaymentAccount(),
)

/**
 * Fixed sample values are passed positionally in the constructor's parameter order, and every call
 * builds a new instance with the same values.
 */
internal fun getDummyPaymentAccount() = PaymentAccount(
    "0500000001",
    "Test User",
    "Postpaid",
    300.0,
    "25/12/2022",
    50.0,
    "1/1/2020",
    100.0,
    10.0,
    300.0,
)
