/*
 * Renders one selectable payment account as a list row: a checkbox on the left, then the account's
 * name, type, number and a billing line, with a divider below. The composable holds no selection
 * state of its own; the caller supplies isSelected and receives every toggle through
 * onCheckedChange, so the row only changes when the caller recomposes it with a new value. Prepaid
 * and non-prepaid accounts take different text branches, chosen by a case-insensitive match on
 * accountType.
 */
package ae.quavivik.smiles.billpaymentandoffers.billpayment

import ae.quavivik.smiles.basecompose.component.BaseCheckBox
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.component.Text_Label_N_12_Book
import ae.quavivik.smiles.basecompose.component.Text_Title_M_16
import ae.quavivik.smiles.basecompose.theme.circularFontFamilyBook
import ae.quavivik.smiles.basecompose.theme.darkGray
import ae.quavivik.smiles.basecompose.theme.gray
import ae.quavivik.smiles.billpayment.R
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ae.quavivik.smiles.ui.R as UiR

/**
 * Stateless row: the checkbox shows whatever isSelected says, so a caller that ignores the
 * callback leaves the box visually unchanged after a tap.
 */
@Composable
fun BillPaymentItem(
    paymentAccount: PaymentAccount,
    isSelected: Boolean,
    onCheckedChange: (PaymentAccount, Boolean) -> Unit
) {

    // Turning off minimum touch target enforcement stops Material from enlarging the checkbox to
    // its minimum touch size, so the explicit paddings below set its spacing instead.
    CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                // The callback passes the whole account together with the new checked value, so a
                // parent handling many rows can tell which account was toggled without keeping its
                // own index.
                BaseCheckBox(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 2.dp,
                        end = 10.dp,
                        bottom = 10.dp
                    ),
                    checked = isSelected,
                    onCheckedChange = {
                        onCheckedChange(paymentAccount, it)
                    }
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // A null name leaves the title slot empty, and the amount text then starts
                        // the row.
                        paymentAccount.accountName?.let {
                            Text_Title_M_16(
                                text = it,
                                color = darkGray,
                                fontWeight = FontWeight.Bold
                            )
                        }

                        // The amount in the title row needs a non-null type that is not "prepaid"
                        // in any letter case; for example "Postpaid" shows the bill amount
                        // followed by the due label, while "PREPAID" or a null type shows nothing
                        // here.
                        if (paymentAccount.accountType != null) {
                            if (!paymentAccount.accountType.equals("prepaid", ignoreCase = true)) {
                                Text_Title_M_16(
                                    text = paymentAccount.billAmount.toString() + "  " + stringResource(R.string.aed_due),
                                    color = darkGray,
                                    fontWeight = FontWeight.Normal,
                                    modifier = Modifier.align(Alignment.CenterVertically)
                                )
                            }
                        }
                    }

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Type and number sit side by side; when the type is null but the number
                        // is present, the number still appears with its leading " - ".
                        paymentAccount.accountType?.let {
                            Text_Label_N_12_Book(
                                text = it,
                                color = darkGray
                            )

                        }

                        paymentAccount.accountNumber?.let {
                            Text_Label_N_12_Book(
                                text = " - " + it,
                                color = darkGray,
                                fontWeight = FontWeight.Normal
                            )
                        }
                    }

                    // Kotlin's nullable equals returns false for a null accountType, so a null
                    // type falls through to the due-date branch rather than the prepaid one.
                    if (paymentAccount.accountType.equals("prepaid", ignoreCase = true)) {
                        // Prepaid accounts show available credit between two string resources
                        // instead of any bill amount or due date.
                        BaseText(
                            text = stringResource(UiR.string.availabe_credit) + " " + paymentAccount.prepaidAvailableCredit + " " + stringResource(
                                UiR.string.aed
                            ), color = gray,
                            fontWeight = FontWeight.Normal,
                            fontFamily = circularFontFamilyBook,
                            fontSize = 12.sp
                        )
                    } else if (!paymentAccount.billDueDate.isNullOrEmpty()) {
                        // Shown only for non-prepaid (or null-type) accounts with a non-empty due
                        // date; an account whose date is null or empty gets no third line.
                        BaseText(
                            text = paymentAccount.billAmount.toString() + "  " + stringResource(UiR.string.aed_due) + "  " + paymentAccount.billDueDate,
                            color = gray,
                            fontWeight = FontWeight.Normal,
                            fontFamily = circularFontFamilyBook,
                            fontSize = 12.sp
                        )
                    }
                }
            }

            // The 16dp above and below the divider provides the vertical gap between stacked rows.
            Divider(
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = 16.dp,
                    end = 0.dp,
                    bottom = 16.dp
                ),
                color = colorResource(R.color.divider_gray),
                thickness = 1.dp,
                startIndent = 0.dp
            )
        }
    }
}
