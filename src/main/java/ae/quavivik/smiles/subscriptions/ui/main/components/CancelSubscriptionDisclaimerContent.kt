/*
 * Renders the rounded card shown when a subscription is being cancelled, listing what the user
 * would miss. It has a headline title, one ticked row per list entry, an optional highlighted
 * disclaimer, and a terms-and-conditions link. All content comes from the nullable parameters and
 * nothing here holds state. The only interaction is the terms row, which forwards taps to the
 * caller's callback.
 */
package ae.quavivik.smiles.subscriptions.ui.main.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_14
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_22
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.icon.SmilesIcons
import ae.quavivik.smiles.basecompose.theme.explorerScreenBG
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.subscriptions.R

@Composable
fun CancelSubscriptionDisclaimerContent(
    modifier: Modifier,
    missOutTitle: String?,
    missOutList: ArrayList<String>?,
    missOutDisclaimer: String?,
    onTermConditionClick: () -> Unit,
) {
    // Padding comes before background in the chain, so the top 16dp gap stays outside the rounded
    // explorerScreenBG fill, and any modifiers passed by the caller are applied before both.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 16.dp)
            .background(explorerScreenBG, RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.TopStart,
    ) {

        // spacedBy(2.dp) adds a 2dp gap between the title, each list row, the disclaimer and the
        // link, on top of each child's own padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, end = 16.dp, bottom = 26.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {

            // missOutTitle is passed through even when null, so how a null title is drawn is up to
            // Text_Headline_M_22, and maxLines caps long titles at two lines.
            Text_Headline_M_22(
                modifier = Modifier.padding(
                    end = 16.dp,
                    top = 24.dp,
                    bottom = 12.dp
                ),
                text = missOutTitle,
                maxLines = 2
            )

            // A null list draws no rows, just like an empty one; for example, three strings give
            // three ticked rows, each with 12dp of padding above it.
            missOutList?.forEach { mOutItem ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Color.Unspecified keeps the drawable's own colours, and a null
                    // contentDescription marks the tick as decorative, leaving the meaning to the
                    // text beside it.
                    Icon(
                        painter = painterResource(R.drawable.ic_tick_subscription),
                        contentDescription = null,
                        tint = Color.Unspecified,
                        modifier = Modifier.padding(top = 6.dp)
                    )
                    // The 6dp top padding matches the tick's, so in this top-aligned row the icon
                    // and the first text line start at the same offset.
                    Text_Label_N_14_Book(
                        text = mOutItem,
                        color = Color.Black,
                        modifier = Modifier.padding(top = 6.dp, bottom = 6.dp, start = 8.dp, end = 8.dp),
                        textAlign = TextAlign.Start,
                    )
                }
            }

            // The disclaimer block is drawn only when missOutDisclaimer is non-null, so an empty
            // string still produces an empty highlighted box.
            missOutDisclaimer?.let {

                // It uses the same explorerScreenBG fill and 12dp corners as the outer card, with
                // 20dp above and 22dp below.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp, bottom = 22.dp)
                        .background(explorerScreenBG, RoundedCornerShape(12.dp)),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // This row is centred vertically, unlike the top-aligned list rows, so the
                    // 18dp emoji sits at the middle of a multi-line disclaimer.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.emoji_heart_eyez),
                            contentDescription = null,
                            tint = Color.Unspecified,
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .size(18.dp)
                        )
                        // There is no end padding, and the text is centred within the width it
                        // measures to.
                        Text_Label_N_14_Book(
                            text = it,
                            color = Color.Black,
                            modifier = Modifier.padding(top = 10.dp, bottom = 10.dp,start = 8.dp),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }

            // This row wraps its content, so the clickable area covers only the label and arrow,
            // not the full card width.
            Row(
                modifier = Modifier.clickable(
                    onClick = {
                        onTermConditionClick()
                    },
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text_Headline_M_14(
                    modifier = Modifier,
                    text = stringResource(R.string.t_and_c_apply),
                    color = primary
                )
                // The arrow is tinted primary like the label and sized 14 by 16dp with a 4dp gap
                // after the text.
                Icon(
                    painter = painterResource(SmilesIcons.arrowForward),
                    tint = primary,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .width(14.dp)
                        .height(16.dp),
                )
            }
        }
    }
}
