/*
 * Renders the promo-code row of the payment screen in one of two layouts, chosen by whether the
 * state holds a validation response. With no response, the whole row is a tappable prompt that
 * calls onApplyClick. With one, it shows the applied code and its type description, and only a
 * small remove label calls onRemoveClick. The composable keeps no state of its own, so the caller
 * must update promoCodesUIStates after either callback before the layout can switch.
 */
package ae.quavivik.smiles.payment.ui.promocodes

import ae.quavivik.smiles.basecompose.component.Text_Title_M_12
import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.basecompose.theme.darkGrayTitle
import ae.quavivik.smiles.basecompose.theme.default_Text
import ae.quavivik.smiles.basecompose.theme.paymentSubLabel
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.payment.R
import ae.quavivik.smiles.payment.ui.uistates.PromoCodesUIStates

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun ApplyRemovePromoCodeView(
    promoCodesUIStates: PromoCodesUIStates,
    onApplyClick: () -> Unit,
    onRemoveClick: () -> Unit
) {
    // A null response selects the apply prompt, and any non-null response selects the applied
    // layout, even one whose promoCode is null.
    if (promoCodesUIStates.validatePromoCodeResponse == null) {
        // The clickable modifier sits on the full-width Row, so a tap anywhere across the padded
        // row triggers onApplyClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickable { onApplyClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Padding applied after size shrinks the painted area inside the 20dp box, so the icon
            // draws 16dp wide here and 12dp wide in the applied layout.
            Icon(
                painter = painterResource(R.drawable.ic_promo_code),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .padding(end = 4.dp),
                tint = primary
            )
            Text_Title_M_14(
                text = stringResource(id = R.string.apply_promo_code),
                color = primary,
            )
        }
    } else {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_promo_code),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .padding(end = 8.dp),
                tint = default_Text
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The chain yields null if the response, its promoCode or the code string is
                // missing, and no formatted text is then built. Otherwise the code is inserted
                // into the applied-message resource.
                Text_Title_M_12(
                    text = promoCodesUIStates.validatePromoCodeResponse?.promoCode?.promoCode?.let {
                        stringResource(
                            id = ae.quavivik.smiles.ui.R.string.x_promocode_applied,
                            it
                        )
                    },
                    color = darkGrayTitle
                )
                Text_Title_M_12(
                    text = promoCodesUIStates.validatePromoCodeResponse?.promoCode?.promoTypeDescription,
                    color = paymentSubLabel,
                )
            }
            // The weighted Spacer takes all leftover width and pushes the remove label to the
            // row's end.
            Spacer(Modifier.weight(1f))
            // Only this label is clickable in the applied layout, and it is centred vertically
            // while the icon and the column stay top-aligned.
            Text_Title_M_12(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable { onRemoveClick() },
                text = stringResource(id = ae.quavivik.smiles.ui.R.string.cart_remove),
                color = primary
            )
        }
    }
}
