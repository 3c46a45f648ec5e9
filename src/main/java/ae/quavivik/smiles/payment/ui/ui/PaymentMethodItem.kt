/*
 * Draws one tappable row for a subscription payment method, with a remote icon, a title in the app
 * language, a subtitle, a trailing arrow and a divider underneath. The payment's type picks the
 * data source. A last-used card takes its icon and masked number from subPaymentMethod. Any other
 * type takes its icon from paymentOption and shows subPaymentMethod's description. A tap anywhere
 * on the row calls onClick without a ripple.
 */
package ae.quavivik.smiles.payment.ui.ui

import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.basecompose.component.noRippleClick
import ae.quavivik.smiles.basecompose.icon.Icon
import ae.quavivik.smiles.basecompose.theme.DIVIDER_LINE_3
import ae.quavivik.smiles.basecompose.theme.paymentArrowTintColor
import ae.quavivik.smiles.basecompose.theme.textFieldPrefixTextColor
import ae.quavivik.smiles.core.models.smilessubscription.subscriptionpayment.SubscriptionPayment
import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Composes nothing when paymentMethod is null. A null appLanguage fails the English check and
 * shows the Arabic title.
 */
@Composable
fun PaymentMethodItem(paymentMethod: SubscriptionPayment?, onClick: () -> Unit, appLanguage: String?) {

    // Because the whole layout is inside this block, a null payment leaves no empty space and no
    // click target behind.
    paymentMethod?.let {
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .noRippleClick { onClick() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The icon URL comes from the same type check used for the subtitle, so a card row
                // shows the saved card's icon rather than the generic option icon.
                AsyncImage(
                    model = if (paymentMethod.type == SubscriptionPayment.PAYMENT_LAST_USED_CARD) paymentMethod.subPaymentMethod?.iconUrl else paymentMethod.paymentOption?.iconUrl,
                    contentDescription = "Payment method image",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(width = 30.dp, height = 22.dp)
                )
                Column(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The comparison ignores case, so "EN" also selects English. Any other code,
                    // or null, shows titleAr.
                    if (appLanguage.equals("en", true)) {
                        // Color.Unspecified keeps the text component's default color for enabled
                        // methods. Disabled ones are tinted with disable_color, and the click
                        // handler is still attached to them.
                        Text_Headline_M_16(
                            text = paymentMethod.paymentOption?.title,
                            color = if (paymentMethod.isEnabled) Color.Unspecified else colorResource(
                                id = R.color.disable_color
                            )
                        )
                    } else {
                        Text_Headline_M_16(
                            text = paymentMethod.paymentOption?.titleAr,
                            color = if (paymentMethod.isEnabled) Color.Unspecified else colorResource(
                                id = R.color.disable_color
                            )
                        )
                    }

                    if (paymentMethod.type == SubscriptionPayment.PAYMENT_LAST_USED_CARD) {
                        // The number is reduced to its last four characters. For example,
                        // "4111111111111111" becomes "**** **** **** 1111", while "1234" is shown
                        // unchanged. A null or empty value still composes an empty subtitle line.
                        val maskedCardNumber = paymentMethod.subPaymentMethod?.cardMaskNumber

                        // Mask the card number
                        val maskedText = if (maskedCardNumber.isNullOrEmpty()) {
                            "" // Handle empty case

                        } else if (maskedCardNumber.length > 4) {
                            "**** **** **** " + maskedCardNumber.takeLast(4)
                        } else {
                            // If card number is already 4 or fewer characters, just display it
                            maskedCardNumber
                        }
                        Text_Title_M_14(
                            text = maskedText,
                            color = textFieldPrefixTextColor
                        )
                    } else {
                        // Non-card rows get a subtitle only when a description exists. Otherwise
                        // the title stands alone.
                        paymentMethod.subPaymentMethod?.description?.let {
                            Text_Title_M_14(
                                text = it,
                                color = textFieldPrefixTextColor
                            )
                        }
                    }
                }

                // The weighted spacer takes all leftover width, which pushes the arrow to the
                // row's end edge.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(
                        id = Icon.DrawableResourceIcon(R.drawable.ic_arrow_right).id
                    ), contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = paymentArrowTintColor
                )
            }
            // The divider sits 9dp below the row content and spans the full width.
            Divider(
                modifier = Modifier
                    .padding(top = 9.dp)
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(DIVIDER_LINE_3)
            )
        }
    }
}
