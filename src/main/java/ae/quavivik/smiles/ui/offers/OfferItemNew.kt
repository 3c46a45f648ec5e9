/*
 * Renders an offer card in Compose: a header with the offer image, a wishlist heart, a discount
 * badge, the partner logo and a distance chip, then a text body whose content depends on
 * recommendationModel. When that value is "food", the body shows minimum order and delivery
 * charges; when it is "offer", it shows a points or dirham price, or a free label.
 * GetDiscountBadge and GetTile are the helpers that draw the badge and the distance chip. Two
 * local states, thumbIconLiked and fireLottieAnim, keep the heart icon in step with the LoadFav
 * animation. Each tap handler checks disableOffer, and a lock overlay is stacked over the card
 * when it is set.
 */
package ae.quavivik.smiles.ui.offers

import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.component.Text_Body_N_12
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.component.Text_Label_N_12_Book
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.component.Text_Title_M_16
import ae.quavivik.smiles.basecompose.theme.CircularFontFamily
import ae.quavivik.smiles.basecompose.theme.CircularFontFamilyBook
import ae.quavivik.smiles.basecompose.theme.Gray
import ae.quavivik.smiles.basecompose.theme.HomeGradientStartColor
import ae.quavivik.smiles.basecompose.theme.LightGray
import ae.quavivik.smiles.basecompose.theme.md_theme_dark_onSurfaceVariant
import ae.quavivik.smiles.basecompose.theme.offer_and_restaurant_border
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.lottie.component.LottieImageLoader

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

/**
 * Draws a blue tab with only its end corners rounded, so it looks attached to the start edge of
 * its parent. The caller's modifier goes first, so an align from the parent Box takes effect. The
 * top padding comes before the clip and background, so it offsets the tab from the top instead of
 * growing the blue area. The padding after the background is inner spacing. The width is capped at
 * 100dp.
 */
@Composable
fun GetDiscountBadge(modifier: Modifier, discount: String) {
    // The parameter is non-null, so only an empty string skips the badge; any other text, even
    // whitespace, is drawn.
    if (!discount.isNullOrEmpty()) {
        Text_Label_N_12_Book(
            modifier = Modifier.then(modifier)
                .widthIn(min = 0.dp, max = 100.dp)
                .padding(top = 16.dp)
                .clip(
                    RoundedCornerShape(
                        topEnd = 50.dp,
                        bottomEnd = 50.dp
                    )
                )
                .background(color = colorResource(id = R.color.badge_blue))
                .padding(
                    start = 8.dp,
                    top = 6.dp,
                    end = 10.dp,
                    bottom = 6.dp
                ),
            text = discount,
            color = Color.White
        )
    }
}

/**
 * Draws a white pill chip with a 1dp light grey border, showing the drawable `id` as a 16dp icon
 * followed by the text. The caller's modifier is applied before the clip and border, so padding
 * passed in (such as the end padding from OfferItemNew) sits outside the chip.
 */
@Composable
fun GetTile(modifier: Modifier, text: String, id: Int) {
    Row(
        modifier = Modifier.then(modifier)
            .clip(CircleShape)
            .border(1.dp, LightGray, CircleShape)
            .background(
                color = Color.White
            )
            .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified leaves the drawable's own colours untouched instead of tinting it.
        Icon(
            painter = painterResource(id = id),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified
        )
        Text_Body_N_12(
            modifier = Modifier.padding(start = 6.dp),
            text = text
        )
    }
}

/**
 * The card tap calls onItemClick and the heart tap calls onWishListClick, and both are ignored
 * while disableOffer is true. When isGuestMode is true, the heart does not change its own state,
 * but onWishListClick still fires, so the caller handles the guest case. The heart is only
 * composed when enableAddToWishList is true.
 */
@Composable
fun OfferItemNew(
    modifier: Modifier = Modifier,
    offer: OfferModel,
    isFeatured: Boolean? = false,
    enableAddToWishList: Boolean,
    disableOffer: Boolean,
    onItemClick: (offer: OfferModel) -> Unit,
    onWishListClick: (offer: OfferModel) -> Unit = {},
    isGuestMode: Boolean = false
) {

    // Taken from offer.isWishlisted only the first time this slot is composed. remember has no
    // key, so a later change to the offer passed in does not reset it.
    var thumbIconLiked by remember { mutableStateOf(offer.isWishlisted) }
    // True while the like animation is playing. The liked state only flips once that animation
    // reports its end.
    var fireLottieAnim by remember { mutableStateOf(false) }

    // The outer Box lets the disabled overlay further down be drawn over the whole card Column.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The 1dp border is drawn first and the content is then clipped to the same 12dp rounded
        // shape, so the white background and image corners stay inside the outline.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, offer_and_restaurant_border, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .background(
                    color = Color.White,
                )
                .clickable {
                    // Taps on a disabled card are swallowed here rather than forwarded.
                    if (!disableOffer) onItemClick(offer)
                }
        ) {
            // Stacks the image, the heart row, the badge and the logo/distance row in one layer.
            // Its height comes from its tallest child (see the logo row below).
            Box(contentAlignment = Alignment.TopStart) {

                // The grey background shows behind the image while it loads. default_offer is used
                // both as the placeholder and on error. Crop fills the fixed 144dp height without
                // letterboxing.
                AsyncImage(
                    model = offer.imageURL,
                    contentDescription = "Discover Offer",
                    modifier = Modifier
                        .background(
                            color = colorResource(id = R.color.greyishThree)
                        )
                        .fillMaxWidth()
                        .height(144.dp)
                        .clip(
                            shape = RoundedCornerShape(
                                topStart = 10.dp, topEnd = 10.dp,
                                bottomStart = 0.dp, bottomEnd = 0.dp
                            )
                        ),
                    placeholder = painterResource(R.mipmap.default_offer),
                    error = painterResource(R.mipmap.default_offer),
                    contentScale = ContentScale.Crop

                )

                // Pins the heart to the top end corner of the image.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.align(Alignment.TopEnd)
                ) {
                    if (enableAddToWishList) {
                        Box(
                            contentAlignment = Alignment.TopStart,
                            modifier = Modifier.padding(
                                top = 16.dp,
                                end = 16.dp,
                            )
                        ) {
                            // The filled heart drawable is shown only while thumbIconLiked is
                            // true. During the like animation the icon still shows the empty
                            // heart.
                            Icon(
                                painterResource(id = if (thumbIconLiked) R.drawable.ic_fav_new else R.drawable.ic_fav),
                                contentDescription = null,
                                Modifier
                                    .align(Alignment.TopEnd)
                                    .size(32.dp)
                                    .clip(CircleShape)
                                    .clickable(
                                        onClick = {
                                            if (!disableOffer) {
                                                // Local toggling is skipped in guest mode, so the
                                                // icon never changes there, while the callback below
                                                // still runs.
                                                if (!isGuestMode) {
                                                    // The two directions behave differently. Unliking
                                                    // flips the icon at once, while liking only starts
                                                    // the animation and leaves the flip to its end
                                                    // callback. For example, a tap while thumbIconLiked
                                                    // is false sets fireLottieAnim to true and the icon
                                                    // stays unchanged for now.
                                                    if (thumbIconLiked) thumbIconLiked =
                                                        !thumbIconLiked else fireLottieAnim = true
                                                }
                                                // The callback runs on every enabled tap in both
                                                // directions, and before the animation finishes.
                                                onWishListClick(offer)
                                            }
                                        }
                                    ),
                                Color.Unspecified
                            )
                            // Same gating as the tap handler, so the animation can only appear
                            // when a tap was able to set fireLottieAnim.
                            if (!disableOffer) {
                                // LoadFav is composed only while the flag is true and leaves the
                                // composition once the flag is cleared.
                                if (!isGuestMode) if (fireLottieAnim) { // Show Lottie
                                    // The end callback clears the flag first, which removes the
                                    // animation, and then flips thumbIconLiked so the filled heart
                                    // appears.
                                    LoadFav(onAnimationEnd = {
                                        fireLottieAnim = false
                                        thumbIconLiked = !thumbIconLiked
                                    })
                                }
                            }
                        }
                    }
                }
                // For "offer" cards the badge text is chosen in this order: voucherPromoText; then
                // the localised cash voucher label when offerType is "voucher"; then offerTypeAr
                // for Arabic; then offerType itself. Any other recommendationModel except "food"
                // gets no badge.
                if (offer.recommendationModel.equals("offer", ignoreCase = true)) {
                    // The whole choice is skipped when offerType is null, even if voucherPromoText
                    // is set.
                    offer.offerType?.let {
                        // voucherPromoText takes priority over anything derived from offerType.
                        if (offer.voucherPromoText != null) {
                            GetDiscountBadge(
                                modifier = Modifier.align(Alignment.TopStart),
                                discount = (offer.voucherPromoText)!!
                            )
                        } else {
                            // Surrounding spaces are trimmed before comparing. For example, "
                            // Voucher " matches and shows the cash_voucher string instead of the
                            // raw type.
                            if (it.trim().lowercase().equals(
                                    "voucher", ignoreCase = true
                                )
                            ) {
                                GetDiscountBadge(
                                    modifier = Modifier.align(Alignment.TopStart),
                                    discount = stringResource(R.string.cash_voucher),
                                )
                            } else {
                                // The language code is compared exactly with "ar". If offerTypeAr
                                // is null, the badge falls back to the untranslated offerType.
                                if (SharedPreferencesManager.getInstance().appLanguage.equals("ar")) {
                                    GetDiscountBadge(
                                        modifier = Modifier.align(Alignment.TopStart),
                                        discount = offer.offerTypeAr
                                            ?: it
                                    )
                                } else {
                                    GetDiscountBadge(
                                        modifier = Modifier.align(Alignment.TopStart),
                                        discount = it
                                    )
                                }
                            }
                        }
                    }
                } else if (offer.recommendationModel.equals("food", ignoreCase = true)) {
                    // Food cards take their badge only from offerPromotionText; offerType is not
                    // consulted on this branch.
                    if (offer.offerPromotionText != null) {
                        GetDiscountBadge(
                            modifier = Modifier.align(Alignment.TopStart),
                            discount = (offer.offerPromotionText!!)
                        )
                    }
                }

                // The 116dp top offset puts the 56dp logo at 116 to 172dp, straddling the 144dp
                // image by 28dp. With the 16dp bottom padding this Box is 188dp tall, which makes
                // it the tallest child of the header.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.padding(
                        start = 0.dp, top = 116.dp, end = 0.dp, bottom = 16.dp
                    )
                ) {
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // The partner logo gets a 2dp white ring from a border after the circular
                        // clip. smile_logo is shown while loading or on failure.
                        AsyncImage(
                            model = offer.partnerImage,
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                                .width(56.dp)
                                .height(56.dp)
                                .clip(CircleShape)
                                .border(2.dp, Color.White, CircleShape)
                                .background(
                                    color = colorResource(id = R.color.greyishThree),
                                ),
                            placeholder = painterResource(R.drawable.smile_logo),
                            error = painterResource(R.drawable.smile_logo),
                            contentScale = ContentScale.Crop

                        )
                        // Pushes the distance chip to the end edge, whatever the logo width.
                        Spacer(modifier = Modifier.weight(1f))
                        // No chip is drawn when merchantDistance is null.
                        if (offer.merchantDistance != null) {
                            var mDistance = offer.merchantDistance ?: ""
                            // Only plain decimal strings, with an optional minus sign, are
                            // converted. Anything else, such as "1e3" or ".5", is shown exactly as
                            // received.
                            if (mDistance.matches("-?\\d+(\\.\\d+)?".toRegex())) { // is-number ?
                                // The value is read as meters. Below 1000 it is shown in meters;
                                // otherwise it is divided by 1000 and shown in kilometers. For
                                // example, "2500" becomes formatTwoDecimals(2.5) followed by the
                                // kilometer symbol.
                                mDistance = if (mDistance.toDouble() < 1000)
                                    String.format(
                                        "%s %s",
                                        ValidationHelper.formatTwoDecimals(mDistance.toDouble()),
                                        stringResource(R.string.meter_symbol)
                                    )
                                else String.format(
                                    "%s %s",
                                    ValidationHelper.formatTwoDecimals(mDistance.toDouble() / 1000),
                                    stringResource(R.string.kilometer_symbol)
                                )
                            }
                            // Arguments are passed by position, in the order modifier, text, icon
                            // id.
                            GetTile(
                                Modifier.padding(end = 16.dp),
                                mDistance,
                                R.drawable.ic_distance_icon,
                            )
                        }
                    }
                }

            }

            // The text body sits below the header, with 16dp side padding and 8dp bottom padding.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 8.dp
                )
            ) {
                // Partner name and title are each omitted when null. The name is kept to one
                // ellipsized line and the title to at most two lines.
                offer.partnerName?.let {
                    Text_Label_N_14_Book(
                        text = it,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                offer.offerTitle?.let {
                    Text_Headline_M_18(
                        text = it,
                        maxLines = 2,
                    )
                }
                // On food cards, each amount is shown only when it is non-null and greater than
                // zero. When neither qualifies, the Row stays empty but still takes its 16dp of
                // vertical padding.
                if (offer.recommendationModel.equals("food", ignoreCase = true)) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(
                            start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp
                        )
                    ) {
                        val minOrder = offer.minimumOrder
                        val deliveryCharges = offer.deliveryCharges
                        // With both amounts, the text reads as "<min> <min order label> |
                        // <charges> <delivery label>". Amounts and the separator use
                        // lightGrey_details3 and labels use lightGrey_details2, all at the Text's
                        // 14sp.
                        if (minOrder != null && minOrder > 0 && deliveryCharges != null && deliveryCharges > 0) {
                            val senderBuilder = AnnotatedString.Builder()
                            senderBuilder.withStyle(SpanStyle(color = colorResource(id = R.color.lightGrey_details3))) {
                                // amount_aed is a format string that receives the raw numeric
                                // value as its argument.
                                append(stringResource(id = R.string.amount_aed, minOrder))
                            }
                            senderBuilder.withStyle(SpanStyle(color = colorResource(id = R.color.lightGrey_details2))) {
                                append(" ${stringResource(id = R.string.min_order_label)}")
                            }
                            senderBuilder.withStyle(SpanStyle(color = colorResource(id = R.color.lightGrey_details3))) {
                                append(" | ")
                                append(stringResource(id = R.string.amount_aed, deliveryCharges))
                            }
                            senderBuilder.withStyle(SpanStyle(color = colorResource(id = R.color.lightGrey_details2))) {
                                append(" ${stringResource(id = R.string.delivery_charges)}")
                            }
                            val sender = senderBuilder.toAnnotatedString()
                            Text(
                                text = sender,
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontFamily = CircularFontFamilyBook
                                )
                            )
                        } else if (minOrder != null && minOrder > 0) {
                            // With only the minimum order, its amount span sets 16sp, which
                            // overrides the 14sp base style for that span only.
                            val senderBuilder = AnnotatedString.Builder()
                            senderBuilder.withStyle(
                                SpanStyle(
                                    color = colorResource(id = R.color.lightGrey_details3),
                                    fontSize = 16.sp
                                )
                            ) {
                                append(stringResource(id = R.string.amount_aed, minOrder))
                            }
                            senderBuilder.withStyle(SpanStyle(color = colorResource(id = R.color.lightGrey_details2))) {
                                append(" ${stringResource(id = R.string.min_order_label)}")
                            }
                            val sender = senderBuilder.toAnnotatedString()
                            Text(
                                text = sender,
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontFamily = CircularFontFamilyBook
                                )
                            )
                        } else if (deliveryCharges != null && deliveryCharges > 0) {
                            // Same layout as the case above, using the delivery charges.
                            val senderBuilder = AnnotatedString.Builder()
                            senderBuilder.withStyle(
                                SpanStyle(
                                    color = colorResource(id = R.color.lightGrey_details3),
                                    fontSize = 16.sp
                                )
                            ) {
                                append(stringResource(id = R.string.amount_aed, deliveryCharges))
                            }
                            senderBuilder.withStyle(SpanStyle(color = colorResource(id = R.color.lightGrey_details2))) {
                                append(" ${stringResource(id = R.string.delivery_charges)}")
                            }
                            val sender = senderBuilder.toAnnotatedString()
                            Text(
                                text = sender,
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontFamily = CircularFontFamilyBook
                                )
                            )
                        }
                    }
                } else if (offer.recommendationModel.equals("offer", ignoreCase = true)) {
                    // IntrinsicSize.Max sizes the row to its tallest child, so the icon and the
                    // mixed-size texts share one height while centred vertically.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .height(IntrinsicSize.Max)
                            .padding(
                                start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp,
                            )
                    ) {
                        // pointsValue must be an integer string; a value like "10.5" parses to
                        // null and is treated as absent. dirhamValue accepts decimals.
                        val pointValue = offer.pointsValue?.toIntOrNull()
                        val dirhamValue = offer.dirhamValue?.toDoubleOrNull()
                        // The price is shown when either parsed value is non-zero; otherwise the
                        // free label is shown. For example, pointsValue "500" with dirhamValue
                        // null shows only "500 " followed by the pts string.
                        if ((pointValue != null && pointValue != 0) || (dirhamValue != null && dirhamValue != 0.0)) {
                            // If smileyPointsUrl is null, no icon is drawn and the texts start at
                            // the row's beginning.
                            val imageUrl = offer.smileyPointsUrl
                            // This local modifier shadows the composable's modifier parameter
                            // inside this block, so the icon never inherits the card's modifier.
                            val modifier = Modifier.padding(end = 8.dp)
                            imageUrl?.let { url ->
                                if (url.lowercase().endsWith(".json")) {
                                    LottieImageLoader(
                                        modifier.size(28.dp),
                                        url,
                                        false
                                    )
                                } else {
                                    AsyncImage(
                                        model = imageUrl,
                                        contentDescription = null,
                                        modifier = modifier.size(24.dp),
                                        contentScale = ContentScale.Inside
                                    )
                                }
                            }
                            // Each part is drawn when its parsed value is non-null, so a non-zero
                            // dirham amount can appear alone.
                            if (pointValue != null) {
                                Text_Headline_M_18(
                                    text = pointValue.toString() + " " + stringResource(id = R.string.pts_),
                                    color = HomeGradientStartColor,
                                )
                            }
                            // The "or" separator appears only when both values parsed, placing it
                            // between the points and the dirham text.
                            if (pointValue != null && dirhamValue != null) {
                                Text_Label_N_14_Book(
                                    text = stringResource(id = R.string.or),
                                    color = Gray,
                                    modifier = Modifier.padding(start = 8.dp)
                                )
                            }
                            if (dirhamValue != null) {
                                // The Double is printed with Kotlin's default formatting. For
                                // example, "25" parses to 25.0 and shows as "25.0 " followed by
                                // the AED string.
                                Text_Headline_M_18(
                                    text = dirhamValue.toString() + " " + stringResource(id = R.string.aed),
                                    modifier = Modifier.padding(start = 8.dp),
                                    color = HomeGradientStartColor,
                                )
                            }
                        } else {
                            // Reached when both values are missing, fail to parse, or are zero.
                            BaseText(
                                text = stringResource(id = R.string.free_),
                                fontWeight = FontWeight.Medium,
                                fontSize = 18.sp,
                                color = HomeGradientStartColor,
                                fontFamily = CircularFontFamily,
                            )
                        }
                    }
                }
            }
        }
        // The overlay is a fixed 280dp tall and sits on top of the card in the outer Box. Taps on
        // a disabled card are ignored because of the disableOffer checks in the handlers.
        if (disableOffer) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(280.dp)
                    .border(1.dp, md_theme_dark_onSurfaceVariant, RoundedCornerShape(10.dp))
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        color = colorResource(id = R.color.disable_color)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Color.Unspecified keeps the lock drawable's own colours on its white rounded
                // background, centred in the overlay.
                Icon(
                    painterResource(id = R.drawable.lock_icon),
                    null,
                    Modifier
                        .size(36.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color.White),
                    Color.Unspecified
                )
            }
        }
    }
}
