/*
 * Renders one lifestyle offer as a card with a banner image, a title with an optional status, a
 * two-line description, a price line and one action button. When the offer has a free duration, a
 * rounded badge is laid over the card's top-left corner. SmileSubscriptionItem builds the card
 * from a LifestyleOffer and a nullable ThemeResources, calls getItemPrice for the price line and
 * GetRemainingDaysTitle for the badge. The offer's subscription flags choose the button, and
 * either button hands the same offer back through onSubscribeNow or manageSubscription. None of
 * these composables keeps state of its own; everything is read from the arguments on each
 * recomposition.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.basecompose.component.BaseButton
import ae.quavivik.smiles.basecompose.component.Text_Body_N_16
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_22
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.theme.OUTLINE_BUTTON_TEXT_COLOR
import ae.quavivik.smiles.basecompose.theme.SUBSCRIPTION_OUTLINE_BUTTON_BORDER_COLOR
import ae.quavivik.smiles.basecompose.theme.circularFontFamily
import ae.quavivik.smiles.basecompose.theme.freeTrialBackgroundColor
import ae.quavivik.smiles.basecompose.theme.lightGray
import ae.quavivik.smiles.basecompose.theme.primary
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.subscriptions.ui.main.components.SubscriptionStatus
import ae.quavivik.smiles.ui.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * Draws the free-duration badge as a 24dp-high pill. Because padding(start = 24.dp) comes before
 * clip and background in the chain, the pill starts 24dp in from the caller's start edge and only
 * the inner area is rounded and filled. The text gets 10dp on each side inside the pill.
 */
@Composable
private fun GetRemainingDaysTitle(
    modifier: Modifier,
    text: String)
{
    Row(
        modifier = modifier
            .height(24.dp)
            .padding(start = 24.dp)
            .clip(CircleShape)
            .background(freeTrialBackgroundColor),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text_Label_N_14_Book(
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp),
            text = text
        )
    }
}

/**
 * Both callbacks receive the same offerItem that was passed in. A null themeResources hides the
 * status next to the title, passes a null subscribe label and turns the badge format into an empty
 * string.
 */
@Composable
fun SmileSubscriptionItem(modifier: Modifier = Modifier,
                          themeResources: ThemeResources?,
                          offerItem:LifestyleOffer,
                          onSubscribeNow:(offerItem:LifestyleOffer) -> Unit,
                          manageSubscription: (offerItem: LifestyleOffer) -> Unit) {
    // The Box stacks the card and the badge. The Surface is pushed down 12dp by its own top
    // padding, and the badge is drawn later at TopStart, so the badge overlaps the card's top
    // border.
    Box(modifier = modifier
        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 12.dp),
            shape = RoundedCornerShape(16.dp),
            color = Color.White,
            border = BorderStroke(1.dp, lightGray)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null contentDescription marks the banner as decorative. FillBounds stretches
                // the image to the full width and the 100dp height without keeping its aspect
                // ratio.
                AsyncImage(
                    model = offerItem.catalogImageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .background(colorResource(R.color.whiteEight_90))
                        .fillMaxWidth()
                        .height(100.dp)
                        .clip(
                            RoundedCornerShape(
                                topStart = 16.dp,
                                topEnd = 16.dp
                            )
                        ),
                    contentScale = ContentScale.FillBounds
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 20.dp, end = 16.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Subscribed offers show their own title when one is provided
                    val title =
                        if (offerItem.isSubscription && !offerItem.subscribedOfferTitle.isNullOrBlank())
                        {
                            offerItem.subscribedOfferTitle
                        }
                        else
                        {
                            offerItem.offerTitle
                        }

                    // weight(1f) gives the title all the width left over after the status, so a
                    // long title wraps to at most two lines instead of pushing the status off the
                    // row.
                    Text_Headline_M_22(
                        modifier = Modifier.weight(1f),
                        text = title,
                        maxLines = 2
                    )

                    // The lambda ignores it and passes themeResources, which is smart-cast to
                    // non-null inside let.
                    themeResources?.let {
                        SubscriptionStatus(offerItem, themeResources)
                    }
                }

                // The description is cut to two lines, so cards of the same offer type keep a
                // similar height.
                Text_Body_N_16(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    text = offerItem.offerdescription,
                    maxLines = 2
                )

                // getItemPrice returns styled spans with their own 14sp sizes and colours. The
                // TextStyle here supplies the weight and font family that those spans leave unset.
                val itemPrice = getItemPrice(offerItem)
                Text(
                    text = itemPrice,
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = circularFontFamily
                    )
                )

                // The subscribe button appears only when the offer is neither a subscription nor
                // parked; every other case shows the manage button. For example, a parked offer
                // with isSubscription false still gets manage, not subscribe.
                if (!offerItem.isSubscription && !offerItem.isSubscriptionStatusParked()) {
                    OutlinedButton(
                        onClick = {
                            onSubscribeNow(offerItem)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
                        shape = RoundedCornerShape(24.dp),
                        contentPadding = PaddingValues(8.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = Color.White,
                            contentColor = primary
                        ),
                        border = BorderStroke(
                            width = 2.dp,
                            color = SUBSCRIPTION_OUTLINE_BUTTON_BORDER_COLOR
                        )
                    ) {

                        // The label comes from themeResources rather than a string resource, so it
                        // follows the theme payload.
                        BaseText(
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                            text = themeResources?.subscribeButtonText,
                            color = OUTLINE_BUTTON_TEXT_COLOR,
                            fontWeight = FontWeight.Medium,
                            fontFamily = circularFontFamily,
                        )
                    }
                } else {

                    // This branch uses the fixed manage_subscription string whatever the theme,
                    // and the trailing lambda forwards the click to manageSubscription.
                    BaseButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
                            .background(primary, shape = RoundedCornerShape(24.dp)),
                        text = stringResource(id = R.string.manage_subscription)
                    ) {
                        manageSubscription(offerItem)
                    }
                }
            }
        }

        // A freeDuration of zero or less shows no badge.
        if (offerItem.freeDuration > 0)
        {
            // The description is a format string taking the free duration
            val format = when (val text = themeResources?.subscriptionExpandDescText) {
                // Null and empty text both give an empty format. In that case String.format
                // returns an empty string and the badge is drawn as an empty pill.
                null -> ""
                else -> when {
                    text.isNotEmpty() -> text
                    else -> ""
                }
            }

            // String.format uses the default locale, and the format's first specifier must accept
            // freeDuration. For example, a format of "%d days free" with freeDuration 7 yields "7
            // days free".
            val text = String.format(
                format,
                offerItem.freeDuration
            )

            // The badge is placed after the Surface so that it draws on top of the card.
            GetRemainingDaysTitle(Modifier, text)
        }
    }
}



/**
 * Builds the price line as an AnnotatedString and reads string and colour resources, so it can
 * only run inside composition. The color argument tints the currency and the monthly amount. The
 * struck-through old price always uses black40 regardless of color. Two layouts are chosen by
 * priceBeforeDiscount, as traced below.
 */
@Composable
fun getItemPrice(offerItem: LifestyleOffer, color: Color = Color.Black): AnnotatedString
{
    return when
    {
        // Only a non-null price above zero counts as a discount, so null, 0 or a negative value
        // fall to the plain layout. For example, priceBeforeDiscount 120 yields the aed text, a
        // space, a struck "120", then a space and the formatted monthly amount.
        offerItem.priceBeforeDiscount != null && offerItem.priceBeforeDiscount!! > 0 ->{
            buildAnnotatedString {

                withStyle(style = SpanStyle(color = color, fontSize = 14.sp)) {
                    append(stringResource(id = R.string.aed) + " ")
                }

                withStyle(
                    style = SpanStyle(
                        color = colorResource(R.color.black40),
                        fontSize = 14.sp,
                        textDecoration = TextDecoration.LineThrough,
                    )
                ) {
                    // The old price is appended with toString and no number formatting, so its
                    // text depends on the property's type.
                    append(offerItem.priceBeforeDiscount.toString())
                }

                withStyle(style = SpanStyle(color = color, fontSize = 14.sp)) {
                    // amount_month is used as a format string whose argument is monthlyPriceCost.
                    // The leading space separates it from the struck price.
                    append(" " + String.format(stringResource(id = R.string.amount_month), offerItem.monthlyPriceCost))
                }
            }
        }

        else ->{

            // The plain layout drops the struck span and the leading space, so the aed text is
            // followed directly by the formatted monthly amount. Both spans share one style.
            buildAnnotatedString {

                withStyle(style = SpanStyle(color = color, fontSize = 14.sp)) {
                    append(stringResource(id = R.string.aed) + " ")
                }

                withStyle(style = SpanStyle(color = color, fontSize = 14.sp)) {
                    append(String.format(stringResource(id = R.string.amount_month), offerItem.monthlyPriceCost))
                }
            }
        }
    }
}
