/*
 * Draws one cancellation reason as a rounded, tappable card whose border and background switch
 * with isSelected, and hands the reason string back through onItemClicked on tap.
 */
package ae.quavivik.smiles.subscriptions.ui.main.components

import ae.quavivik.smiles.basecompose.component.Text_Title_M_16
import ae.quavivik.smiles.basecompose.theme.DIVIDER_LINE
import ae.quavivik.smiles.basecompose.theme.giftCardBgColor
import ae.quavivik.smiles.subscriptions.R

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * Holds no selection state itself; the caller decides which reason is chosen and passes isSelected
 * back in, so a tap changes the look only after the caller recomposes with a new value.
 */
@Composable
fun CancelSubscriptionReasonListItem(
    reason: String,
    isSelected: Boolean,
    onItemClicked: (String) -> Unit
) {
    // clip comes before clickable so the ripple stays inside the 8dp corners, and padding comes
    // last so the whole padded card, not just the text, takes taps.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = if (isSelected) colorResource(R.color.black50) else DIVIDER_LINE,
                shape = RoundedCornerShape(8.dp)
            )
            .background(if (isSelected) giftCardBgColor else colorResource(R.color.white))
            .clickable { onItemClicked(reason) }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // maxLines caps the reason at two lines of text.
        Text_Title_M_16(
            text = reason,
            color = colorResource(R.color.black),
            maxLines = 2
        )
    }
}
