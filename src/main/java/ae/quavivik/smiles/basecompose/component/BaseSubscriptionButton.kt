/*
 * Draws bottom-anchored, pill-shaped purchase buttons inside a Box, each with a price block on the
 * left and an action label on the right. All three composables share one layout: a full-width Row
 * aligned to BottomCenter of the enclosing BoxScope, a weighted Column holding a caption, the
 * price and a VAT note, and a trailing label. One flag switches both the background color and
 * whether taps reach onClickNext. Prices go through ValidationHelper.formatTwoDecimals into the
 * aed_amount string, and the VAT percentage is read from SharedPreferencesManager on every
 * recomposition. The variants differ in how they decide the enabled state and when to show a free
 * label instead of a price.
 */
package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.theme.Default_Button_Disabled_BG
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.ui.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * This variant derives its enabled state from selectedItem and takes its price from offer, which
 * may be null; in that case null is passed on to formatTwoDecimals.
 */
@Composable
fun BoxScope.BaseSubscriptionButton(
    selectedItem: String,
    offer: LifestyleOffer?,
    onClickNext: () -> Unit
) {
    // An empty selectedItem gives the disabled background and makes the clickable ignore taps, so
    // onClickNext fires only once something is selected.
    val isEnabled = selectedItem.isNotEmpty()

    // The padding modifiers come before background, so the pill color is drawn inside the 16dp
    // side and 32dp bottom margins, not under them. The remembered interaction source with a null
    // indication means a press shows no ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 32.dp)
            .align(Alignment.BottomCenter)
            .background(if (isEnabled) primary else Default_Button_Disabled_BG, RoundedCornerShape(85.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null, enabled = isEnabled
            ) { onClickNext() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives this column all the width left after the trailing label is measured,
        // which pushes the label to the right edge.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 11.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BaseText(
                text = stringResource(id = R.string.one_item), color = Color.White
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BaseText(
                    text = stringResource(
                        id = R.string.aed_amount,
                        ValidationHelper.formatTwoDecimals(offer?.price)
                    ),
                    color = Color.White, fontWeight = FontWeight.Bold, fontSize = 16.sp
                )
                // toInt() truncates the stored percentage, so 5.0 becomes "5%" and 7.9 would
                // become "7%". The percent sign is appended here, so the string resource receives
                // it as part of its argument.
                Text_Label_N_12_Book(
                    text = stringResource(
                        id = R.string.vat_included,
                        SharedPreferencesManager.getInstance().vatPercentage.toInt()
                            .toString() + "%"
                    ),
                    color = Color.White,
                    modifier = Modifier.padding(start = 6.dp)
                )
            }

        }
        Text_Headline_M_16(
            modifier = Modifier.padding(end = 24.dp),
            text = stringResource(id = R.string.buy_now_text),
            color = Color.White
        )
    }
}

/**
 * Here the caller passes the enabled state directly as isPackageSelected, and isFree chooses
 * between a free label and the price. The trailing label text, weight and line height can be
 * overridden. The default label is resolved through stringResource, which is allowed because
 * default arguments of a composable are evaluated in composition.
 */
@Composable
fun BoxScope.BaseSubscriptionButton(
    onClickNext: () -> Unit,
    discountedPrice: Double?,
    isFree: Boolean = false,
    isPackageSelected: Boolean = true,
    goNextText: String = stringResource(id = R.string.buy_now_text),
    goNextTextFontWeight: FontWeight = FontWeight.Normal,
    goNextTextLineHeight: TextUnit = TextUnit.Unspecified,
    taxStringResource: Int = R.string.vat_included
) {
    // clip comes before background, so the rounded corners cut both the fill and the default press
    // ripple. Unlike the first variant, this Row has no outer padding, so any margin must come
    // from the caller.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .clip(RoundedCornerShape(32.dp))
            .background(if (isPackageSelected) primary else Default_Button_Disabled_BG)
            .clickable(
                enabled = isPackageSelected,
                onClick = onClickNext
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 11.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BaseText(
                text = stringResource(id = R.string.total), color = Color.White
            )
            // isFree is checked first, so when it is true, discountedPrice is ignored even if it
            // is non-null and nonzero.
            if (isFree) {
                BaseText(
                    text = stringResource(id = R.string.free_), color = Color.White, fontWeight = FontWeight.Bold, fontSize = 16.sp
                )
            } else {
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    BaseText(
                        text = stringResource(
                            id = R.string.aed_amount,
                            ValidationHelper.formatTwoDecimals(discountedPrice)
                        ),
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp
                    )

                    // Whatever resource is passed as taxStringResource must accept one format
                    // argument, because the percentage string is supplied as its only argument.
                    BaseText(
                        text = stringResource(
                            id = taxStringResource,
                            SharedPreferencesManager.getInstance().vatPercentage.toInt()
                                .toString() + "%"
                        ), color = Color.White, modifier = Modifier.padding(start = 6.dp)
                    )
                }
            }

        }
        BaseText(
            modifier = Modifier.padding(end = 24.dp),
            text = goNextText,
            color = Color.White,
            fontWeight = goNextTextFontWeight,
            lineHeight = goNextTextLineHeight
        )
    }
}


/**
 * This variant has no free flag and instead decides from the price itself. It uses the typography
 * helpers rather than BaseText for its caption, price and label.
 */
@Composable
fun BoxScope.SubscribeButton(
    onClickNext: () -> Unit,
    discountedPrice: Double?,
    isPackageSelected: Boolean = true,
    goNextText: String = stringResource(id = R.string.buy_now_text),
    taxStringResource: Int = R.string.vat_included
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .clip(RoundedCornerShape(32.dp))
            .background(if (isPackageSelected) primary else Default_Button_Disabled_BG)
            .clickable(
                enabled = isPackageSelected,
                onClick = onClickNext
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 11.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text_Label_N_12_Book(
                text = stringResource(id = R.string.total), color = Color.White
            )
            // A null price and a price of exactly 0.0 both show the free label. A negative value
            // is not caught by this test and is shown as a formatted amount.
            if (discountedPrice != null && discountedPrice != 0.0) {

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,

                    ) {
                    Text_Headline_M_18(
                        text = stringResource(
                            id = R.string.aed_amount,
                            ValidationHelper.formatTwoDecimals(discountedPrice)
                        ), color = Color.White
                    )
                    Text_Label_N_12_Book(
                        text = stringResource(
                            id = taxStringResource,
                            SharedPreferencesManager.getInstance().vatPercentage.toInt()
                                .toString() + "%"
                        ), color = Color.White, modifier = Modifier.padding(start = 4.dp)
                    )
                }
            } else {
                Text_Headline_M_18(
                    text = stringResource(id = R.string.free_), color = Color.White
                )
            }

        }
        Text_Headline_M_16(
            modifier = Modifier.padding(end = 24.dp), text = goNextText, color = Color.White
        )
    }
}
