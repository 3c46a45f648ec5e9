/*
 * Shows a bottom sheet for picking a saved credit card or adding a new one, based on the list in
 * the UI state. If that list is null, nothing is shown. The sheet state, coroutine scope and
 * dismiss callback go straight to BaseBottomSheet, which hosts the content. Choosing a card calls
 * onClick with that card, while tapping the add row calls onAddNewCard.
 */
package ae.quavivik.smiles.payment.ui.paymentlist

import ae.quavivik.smiles.basecompose.component.BaseBottomSheet
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.basecompose.icon.Icon
import ae.quavivik.smiles.basecompose.theme.PaymentArrowTintColor
import ae.quavivik.smiles.basecompose.theme.TextFieldPrefixTextColor
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.payment.ui.ui.CreditCardBottomSheetItem
import ae.quavivik.smiles.payment.ui.uistates.CreditCardsListUIState
import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Stateless composable: all navigation and selection handling is left to the caller's callbacks,
 * and opening or closing the sheet depends on bottomSheetScaffoldState.
 */
@Composable
fun CreditCardsListBottomSheet(
    creditCardsListUIState: CreditCardsListUIState,
    bottomSheetScaffoldState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    onClick: (CreditCard) -> Unit,
    onAddNewCard: () -> Unit,
    onDismiss: () -> Unit
) {
    // A null list emits no sheet at all, but an empty list still reaches BaseBottomSheet and takes
    // the single add-card branch below, since a size of 0 passes the at-most-one check.
    creditCardsListUIState.creditCardsList?.let { creditCardsList ->
        BaseBottomSheet(
            bottomSheetScaffoldState = bottomSheetScaffoldState,
            coroutineScope = coroutineScope,
            content = {
                if (creditCardsList.size <= 1) {
                    /* with at most one entry in the list,
                     only the add new card option is shown */
                    Row(
                        modifier = Modifier
                            .background(color = Color.White)
                            .padding(horizontal = 16.dp, vertical = 16.dp)
                            .clickable { onAddNewCard() },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Centers the two text lines vertically inside the row, overriding the
                        // row's Top alignment for this child only.
                        Column(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text_Headline_M_16(
                                text = stringResource(id = R.string.add_card),
                            )
                            Text_Title_M_14(
                                text = stringResource(R.string.save_details_for_future_use),
                                color = TextFieldPrefixTextColor
                            )
                        }
                        // The weighted spacer takes all leftover width, so the arrow sits at the
                        // row's end whatever the text length.
                        Spacer(modifier = Modifier.weight(1f))
                        // The content description is null, so accessibility services skip the
                        // arrow and the row's text carries the meaning.
                        Icon(
                            painter = painterResource(Icon.DrawableResourceIcon(R.drawable.ic_arrow_right).id),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp),
                            tint = PaymentArrowTintColor
                        )
                    }
                } else {
                    // Reached with two or more entries; this branch lists cards only and has no
                    // add-card row.
                    Column(
                        modifier = Modifier
                            .background(color = Color.White)
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The padding above and below separates the heading from the sheet top and
                        // the first card.
                        Text_Headline_M_16(
                            text = "Select Card",
                            modifier = Modifier.padding(top = 8.dp, bottom = 4.dp)
                        )
                        // Items get no keys, so they are identified by position in the list.
                        LazyColumn {
                            // The size check counts null entries too, so a list of one card and
                            // one null takes this branch and shows a single card under the
                            // heading.
                            creditCardsList.forEach { creditCard ->
                                item {
                                    // A null entry still takes an item slot but draws nothing. The
                                    // captured non-null card is what gets passed back through
                                    // onClick.
                                    creditCard?.let { nonNullCreditCard ->
                                        CreditCardBottomSheetItem(
                                            card = nonNullCreditCard,
                                            onClick = {
                                                onClick(nonNullCreditCard)
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            },
            onDismiss = onDismiss
        )
    }
}
