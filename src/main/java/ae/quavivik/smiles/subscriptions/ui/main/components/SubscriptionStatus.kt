/*
 * Draws a small status marker inside a row: a coloured dot followed by a label, chosen from the
 * offer's subscription status. A status of "active" or "subscribed" gives a green dot with the
 * active text. A status of "parked" gives a brownish-yellow dot with the on-hold text, and any
 * other status draws nothing. Label text comes from the theme resources and colours from the
 * module's colour resources.
 */
package ae.quavivik.smiles.subscriptions.ui.main.components

import ae.quavivik.smiles.basecompose.component.Text_Title_M_12
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.subscriptions.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * As a RowScope extension it can only be called inside a Row, which lets it align itself
 * vertically within that parent row.
 */
@Composable
fun RowScope.SubscriptionStatus(
    lifestyleOffer: LifestyleOffer,
    themeResources: ThemeResources
) {
    // Matching ignores case, so "ACTIVE" or "Subscribed" also count.
    if (lifestyleOffer.subscriptionStatus.equals("active", true) || lifestyleOffer.subscriptionStatus.equals("subscribed", true)) {
        Row(
            Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A 5dp circle, clipped before the background is applied so the fill is round.
            Box(
                modifier = Modifier
                    .size(5.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.new_green))
                    .align(Alignment.CenterVertically)
            )
            // The 4dp start padding keeps the label apart from the dot.
            Text_Title_M_12(
                Modifier
                    .padding(start = 4.dp)
                    .align(Alignment.CenterVertically), themeResources.subscriptionActiveText, colorResource(
                    R.color.new_green
                )
            )
        }
    }else if(lifestyleOffer.subscriptionStatus.equals("parked", true)){
        // Same layout as the active branch; only the colour and the text differ.
        Row(
            Modifier
                .padding(start = 4.dp)
                .align(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .size(5.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.brownishYellow))
                    .align(Alignment.CenterVertically)
            )
            Text_Title_M_12(
                Modifier
                    .padding(start = 4.dp)
                    .align(Alignment.CenterVertically), themeResources.subscriptionOnHoldText, colorResource(R.color.brownishYellow)
            )
        }
    }
}
