/*
 * Draws one tappable row for a saved credit card in a bottom sheet: the card image, its title and
 * masked number, a right arrow, and a divider below. A null card draws nothing. The whole column,
 * divider included, sends taps to onClick.
 */
package ae.quavivik.smiles.payment.ui.ui

import ae.quavivik.smiles.basecompose.component.Text_Headline_M_16
import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.basecompose.icon.Icon
import ae.quavivik.smiles.basecompose.theme.DIVIDER_LINE_3
import ae.quavivik.smiles.basecompose.theme.paymentArrowTintColor
import ae.quavivik.smiles.basecompose.theme.textFieldPrefixTextColor
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard
import ae.quavivik.smiles.ui.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

@Composable
fun CreditCardBottomSheetItem(card: CreditCard?, onClick: () -> Unit) {
    // With a null card nothing is emitted, so callers can pass nullable cards without filtering
    // them first.
    card?.let {
        // Padding comes before clickable, so the 16dp top gap stays outside the touch area.
        Column(modifier = Modifier.padding(top = 16.dp).clickable { onClick() }) {
            Row(verticalAlignment = Alignment.Top) {
                // Coil loads cardImg asynchronously and fits it inside a 30 by 22 dp box without
                // cropping.
                AsyncImage(
                    model = it.cardImg,
                    contentDescription = "Credit card image",
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(30.dp,22.dp),
                    contentScale = ContentScale.Fit,
                )
                // The text block is centred vertically even though the row aligns its other
                // children to the top.
                Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                    Text_Headline_M_16(text = it.title)
                    Text_Title_M_14(
                        text = it.maskedCardNumber, color = textFieldPrefixTextColor
                    )
                }
                // The weighted spacer takes the leftover width, pushing the arrow to the far end.
                Spacer(Modifier.weight(1f))
                // The arrow is decorative, so it has no content description.
                Icon(
                    painter = painterResource(Icon.DrawableResourceIcon(R.drawable.ic_arrow_right).id),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = paymentArrowTintColor
                )
            }

            // A 2dp line, 9dp below the row, separates this card from the next item.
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
