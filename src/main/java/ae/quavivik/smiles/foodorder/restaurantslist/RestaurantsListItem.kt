/*
 * Draws one restaurant card for a list: a banner image with a wishlist heart, an offer badge and
 * pill tiles laid over it, then the cuisines, the name and an info line that depends on the order
 * type. RestaurantsListItem builds the card. It calls GetDiscountBadgeNew, which picks a badge and
 * draws it through BadgeText, and GetTileNew, which draws each pill for rating, pickup location or
 * delivery time. orderType is matched case-insensitively against PICK_UP and DELIVERY in two
 * separate when blocks, so any other value shows neither the right-hand tile nor the bottom info
 * line. The heart keeps its own favourite flag and an animation flag in remembered Compose state,
 * seeded from the model, and reports every tap to the caller.
 */
package ae.quavivik.smiles.foodorder.restaurantslist

import ae.quavivik.smiles.basecompose.component.Text_Body_N_12
import ae.quavivik.smiles.basecompose.component.Text_Headline_M_18
import ae.quavivik.smiles.basecompose.component.Text_Label_N_12_Book
import ae.quavivik.smiles.basecompose.component.Text_Label_N_14_Book
import ae.quavivik.smiles.basecompose.component.Text_Title_M_16_annotated
import ae.quavivik.smiles.basecompose.theme.RESTAURANT_AMOUNT_COLOR
import ae.quavivik.smiles.basecompose.theme.RESTAURANT_GRAY_COLOR
import ae.quavivik.smiles.basecompose.theme.circularFontFamilyBook
import ae.quavivik.smiles.basecompose.theme.default_Text
import ae.quavivik.smiles.basecompose.theme.lightGray
import ae.quavivik.smiles.basecompose.theme.md_theme_light_onPrimaryContainer
import ae.quavivik.smiles.basecompose.theme.offer_and_restaurant_border
import ae.quavivik.smiles.core.models.mamba.RestaurantModel
import ae.quavivik.smiles.foodorder.LoadFav
import ae.quavivik.smiles.foodorder.R
import androidx.annotation.DrawableRes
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlin.math.floor

/**
 * Builds the card for one RestaurantModel. Tapping the card outside the heart calls onItemClick
 * with the same model, and tapping the heart calls onWishListClick. enableAddToWishList removes
 * the heart entirely. isGuestMode keeps the heart's look fixed while taps are still reported.
 */
@Composable
fun RestaurantsListItem(
    modifier: Modifier = Modifier,
    restaurant: RestaurantModel,
    onItemClick: (RestaurantModel) -> Unit,
    onWishListClick: (RestaurantModel) -> Unit,
    orderType: String,
    enableAddToWishList: Boolean = true,
    isGuestMode: Boolean = false,
) {
    // Local favourite flag. Because remember has no key, the model is read only on the first
    // composition; later values of restaurant.isFavoriteRestaurant for this same slot are not
    // picked up, and the heart's look follows taps from then on.
    var isFavoriteRestaurant by remember { mutableStateOf(restaurant.isFavoriteRestaurant) }
    // True while the add-to-favourites animation should play. A tap on a non-favourite heart sets
    // it, and the end of the animation clears it.
    var fireLottieAnim by remember { mutableStateOf(false) }
    // The clip comes before clickable, so the press ripple stays inside the card's 12dp rounded
    // corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                1.dp,
                offer_and_restaurant_border,
                RoundedCornerShape(12.dp)
            )
            .background(Color.White)
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                onClick = {
                    onItemClick(restaurant)
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children are stacked in declaration order. The image is drawn first, and the heart,
        // badge and tile row are drawn on top of it.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The grey background fills the 144dp slot until the image has loaded. The image is
            // scaled to the full width, and its top corners are rounded to match the card.
            AsyncImage(
                model = restaurant.imageUrl,
                contentDescription = stringResource(ae.quavivik.smiles.ui.R.string.discover_offer),
                modifier = Modifier
                    .background(colorResource(id = R.color.greyishThree))
                    .fillMaxWidth()
                    .height(144.dp)
                    .clip(
                        RoundedCornerShape(
                            topStart = 10.dp,
                            topEnd = 10.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        )
                    ),
                contentScale = ContentScale.FillWidth,
            )
            // With the wishlist disabled no heart is drawn, so onWishListClick can never fire from
            // this card.
            if (enableAddToWishList) {
                Box(
                    modifier = Modifier
                        .padding(top = 16.dp, end = 16.dp)
                        .align(Alignment.TopEnd)
                ) {
                    // Tapping a favourite heart clears the flag at once, while tapping a
                    // non-favourite one only starts the animation; the flag turns true later, in
                    // onAnimationEnd. For example, tapping a heart that shows ic_fav sets
                    // fireLottieAnim to true and LoadFav appears. ic_fav_new is shown only once
                    // the animation reports its end.
                    Icon(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(32.dp)
                            .clip(CircleShape)
                            .clickable(
                                onClick = {
                                    // Guests only trigger the callback; the local favourite state stays as it is
                                    if (!isGuestMode) {
                                        if (isFavoriteRestaurant) {
                                            isFavoriteRestaurant = !isFavoriteRestaurant
                                        } else {
                                            fireLottieAnim = true
                                        }
                                    }
                                    onWishListClick(restaurant)
                                }
                            ),
                        painter = painterResource(
                            id = if (isFavoriteRestaurant) {
                                // The drawable follows the local flag, not the model: ic_fav_new
                                // while the flag is true, ic_fav otherwise.
                                ae.quavivik.smiles.ui.R.drawable.ic_fav_new
                            } else {
                                ae.quavivik.smiles.ui.R.drawable.ic_fav
                            }
                        ),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                    // The guest check is repeated here as well as in the click handler, so the
                    // animation never appears in guest mode. onAnimationEnd clears the animation
                    // flag and inverts the favourite flag, which was false when the animation
                    // started, so it turns on.
                    if (!isGuestMode && fireLottieAnim) {
                        LoadFav(
                            onAnimationEnd = {
                                fireLottieAnim = false
                                isFavoriteRestaurant = !isFavoriteRestaurant
                            }
                        )
                    }
                }
            }
            // Declared after the heart and aligned to the top-left corner of the image. It may
            // draw nothing, depending on the model.
            GetDiscountBadgeNew(
                modifier = Modifier.align(Alignment.TopStart),
                item = restaurant
            )

            // The row begins 28dp above the image's bottom edge (144 - 116). The tiles are
            // therefore laid over the lower part of the image and may run past it.
            Box(
                modifier = Modifier.padding(top = 116.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // A rating of 0 or below shows no rating tile.
                    if (restaurant.restaurantRating > 0) {
                        GetTileNew(
                            modifier = Modifier.padding(start = 16.dp),
                            text = restaurant.restaurantRating.toString(),
                            id = R.drawable.ic_star
                        )
                    }
                    // Takes all free width, so the second tile is pushed to the right end whether
                    // or not the rating tile is shown.
                    Spacer(modifier = Modifier.weight(1f))
                    // Matched without regard to case, so pick_up and Pick_Up both count; any other
                    // order type leaves the right side empty.
                    when {
                        "PICK_UP".equals(orderType, ignoreCase = true) -> {
                            // For pickup, the tile shows the location through toString. A null
                            // location shows no tile.
                            restaurant.location?.let {
                                GetTileNew(
                                    modifier = Modifier.padding(16.dp),
                                    text = it.toString(),
                                    id = R.drawable.ic_restaurant_location
                                )
                            }
                        }
                        "DELIVERY".equals(orderType, ignoreCase = true) -> {
                            // A non-empty range wins over the numeric time. The number is used
                            // only when the range is null or empty and deliveryTime is above 0.
                            // For example, a null range with deliveryTime 25 gives 25, a range of
                            // 20-30 gives 20-30, and an empty range with deliveryTime 0 gives null
                            // and no tile.
                            val deliveryTimeRange: String? =
                                if (restaurant.deliveryTimeRange.isNullOrEmpty() && restaurant.deliveryTime > 0) {
                                    restaurant.deliveryTime.toString()
                                } else {
                                    restaurant.deliveryTimeRange?.takeIf { it.isNotEmpty() }
                                }
                            deliveryTimeRange?.let {
                                // The min_delivery text is appended after a space, so a range of
                                // 20-30 reads as 20-30 followed by that label.
                                GetTileNew(
                                    modifier = Modifier.padding(16.dp),
                                    text = "$it ${
                                        stringResource(
                                            ae.quavivik.smiles.ui.R.string
                                                .min_delivery
                                        )
                                    }",
                                    id = R.drawable.ic_time
                                )
                            }
                        }
                    }
                }
            }
        }
        // Text block under the image, inset 16dp on both sides.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Strips every square bracket from the toString form of cuisines, so a form like
            // [Indian, Thai] reads Indian, Thai. Brackets inside a cuisine name are removed as
            // well.
            Text_Label_N_14_Book(
                text = restaurant.cuisines.toString().replace("[", "").replace("]", ""),
                color = default_Text
            )
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // A null name leaves this row empty, and longer names are cut to two lines.
                restaurant.restaurantName?.let {
                    Text_Headline_M_18(
                        text = it,
                        maxLines = 2
                    )
                }
            }
            when {
                "PICK_UP".equals(orderType, ignoreCase = true) -> {
                    // Pickup info line: a distance icon followed by the distance text.
                    Row(
                        modifier = Modifier.padding(bottom = 16.dp, top = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_restaurant_distance),
                            contentDescription = null,
                            modifier = Modifier,
                            tint = Color.Unspecified
                        )
                        // The raw number is only a fallback, kept when neither comparison below
                        // holds. Since the distance goes through kotlin.math.floor it is
                        // floating-point, so that happens only for NaN.
                        var restaurantDistanceMsg = restaurant.restaurantDistance.toString()
                        when {
                            // At one kilometre or more, the distance itself is formatted into
                            // distance_km_away, for example 2.5.
                            restaurant.restaurantDistance >= 1 -> {
                                restaurantDistanceMsg = String.format(
                                    stringResource(id = R.string.distance_km_away),
                                    restaurant.restaurantDistance
                                )
                            }
                            // Below one kilometre the value becomes whole metres: 0.4567 * 1000 =
                            // 456.7, floored to 456.0. stringResource first substitutes
                            // distInMeters into distance_m_away. String.format then runs over that
                            // result with the distance in kilometres as its argument.
                            restaurant.restaurantDistance < 1 -> {
                                val distInMeters =
                                    floor(restaurant.restaurantDistance * 1000)
                                restaurantDistanceMsg =
                                    String.format(
                                        stringResource(id = R.string.distance_m_away, distInMeters),
                                        restaurant.restaurantDistance
                                    )
                            }
                        }
                        Text_Body_N_12(
                            text = restaurantDistanceMsg,
                            modifier = Modifier.padding(start = 6.dp),
                            fontWeight = FontWeight.Light
                        )
                    }
                }
                "DELIVERY".equals(orderType, ignoreCase = true) -> {
                    // Delivery info line. The branches are tested in order, so each later test
                    // relies on the earlier ones having failed: both amounts above 0, then a
                    // minimum order with free delivery, then the minimum order alone, then the
                    // delivery charge alone, then free delivery alone.
                    Row(
                        modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        when {
                            // Both amounts above 0: the minimum order and its label, a separator,
                            // then the delivery charge and its label. With isFoodSubscription
                            // true, the charge and its label are struck through while the minimum
                            // order stays plain.
                            restaurant.minimumOrder > 0.0 && restaurant.deliveryCharges > 0.0 -> {
                                // Each withStyle call appends one styled span, so the order of the
                                // calls is the order of the text.
                                val builder = AnnotatedString.Builder()
                                builder.withStyle(
                                    SpanStyle(
                                        color = RESTAURANT_AMOUNT_COLOR
                                    )
                                ) {
                                    // amount_aed is a format string, and the minimum order is
                                    // passed to it as the argument.
                                    append(
                                        stringResource(
                                            R.string.amount_aed,
                                            restaurant.minimumOrder
                                        )
                                    )
                                }

                                // Only in this branch does the label get its own font family and a
                                // slight negative letter spacing; the other branches give the
                                // label just the gray colour.
                                builder.withStyle(
                                    SpanStyle(
                                        letterSpacing = (-0.1).sp,
                                        fontFamily = circularFontFamilyBook,
                                        color = RESTAURANT_GRAY_COLOR
                                    )
                                ) {
                                    append(" " + stringResource(id = R.string.min_order_label))
                                }

                                builder.withStyle(
                                    SpanStyle(
                                        color = RESTAURANT_AMOUNT_COLOR
                                    )
                                ) {
                                    // Separator between the order amount and the delivery part, in
                                    // the amount colour.
                                    append(" | ")
                                }

                                builder.withStyle(
                                    SpanStyle(
                                        color = RESTAURANT_AMOUNT_COLOR,
                                        textDecoration = if (restaurant.isFoodSubscription) {
                                            TextDecoration.LineThrough
                                        } else {
                                            TextDecoration.None
                                        }
                                    )
                                ) {
                                    append(
                                        stringResource(
                                            R.string.amount_aed,
                                            restaurant.deliveryCharges
                                        )
                                    )
                                }
                                // The label follows the same strike-through rule as the amount, so
                                // the whole delivery part is crossed out together.
                                builder.withStyle(
                                    SpanStyle(
                                        color = RESTAURANT_GRAY_COLOR,
                                        textDecoration = if (restaurant.isFoodSubscription) {
                                            TextDecoration.LineThrough
                                        } else {
                                            TextDecoration.None
                                        }
                                    )
                                ) {
                                    append(" " + stringResource(id = R.string.delivery_charges))
                                }
                                Text_Title_M_16_annotated(
                                    text = builder.toAnnotatedString()
                                )
                            }
                            // A delivery charge of 0 or below is shown as the free_delivery text
                            // after the minimum order, and no strike-through applies here.
                            restaurant.minimumOrder > 0.0 && restaurant.deliveryCharges <= 0.0 -> {
                                val builder = AnnotatedString.Builder()
                                builder.withStyle(
                                    SpanStyle(
                                        color = RESTAURANT_AMOUNT_COLOR
                                    )
                                ) {
                                    append(
                                        stringResource(
                                            R.string.amount_aed,
                                            restaurant.minimumOrder
                                        )
                                    )
                                }
                                builder.withStyle(
                                    SpanStyle(
                                        color = RESTAURANT_GRAY_COLOR
                                    )
                                ) {
                                    append(" " + stringResource(id = R.string.min_order_label))
                                }

                                builder.withStyle(
                                    SpanStyle(
                                        color = RESTAURANT_AMOUNT_COLOR
                                    )
                                ) {
                                    append(" | ")
                                }

                                builder.withStyle(
                                    SpanStyle(
                                        color = RESTAURANT_AMOUNT_COLOR
                                    )
                                ) {
                                    append(stringResource(id = R.string.free_delivery))
                                }
                                // Only this branch passes default_Text. Every character here
                                // already carries a span colour, and in Compose a span colour
                                // takes precedence over the base colour.
                                Text_Title_M_16_annotated(
                                    text = builder.toAnnotatedString(),
                                    color = default_Text
                                )
                            }
                            // The minimum order text alone, with no separator and no delivery
                            // part.
                            restaurant.minimumOrder > 0.0 -> {
                                val builder = AnnotatedString.Builder()
                                builder.withStyle(
                                    SpanStyle(
                                        color = RESTAURANT_AMOUNT_COLOR
                                    )
                                ) {
                                    append(
                                        stringResource(
                                            R.string.amount_aed,
                                            restaurant.minimumOrder
                                        )
                                    )
                                }

                                builder.withStyle(
                                    SpanStyle(
                                        color = RESTAURANT_GRAY_COLOR
                                    )
                                ) {
                                    append(" " + stringResource(id = R.string.min_order_label))
                                }
                                Text_Title_M_16_annotated(
                                    text = builder.toAnnotatedString()
                                )
                            }
                            // Reached only when minimumOrder is not above 0: just the delivery
                            // charge and its label, struck through for food subscriptions. For
                            // example, minimumOrder 0 with deliveryCharges 5 lands here.
                            restaurant.deliveryCharges > 0.0 -> {
                                val builder = AnnotatedString.Builder()
                                builder.withStyle(
                                    SpanStyle(
                                        color = RESTAURANT_AMOUNT_COLOR,
                                        textDecoration = if (restaurant.isFoodSubscription) {
                                            TextDecoration.LineThrough
                                        } else {
                                            TextDecoration.None
                                        }
                                    )
                                ) {
                                    append(
                                        stringResource(
                                            R.string.amount_aed,
                                            restaurant.deliveryCharges
                                        )
                                    )
                                }
                                builder.withStyle(
                                    SpanStyle(
                                        color = RESTAURANT_GRAY_COLOR,
                                        textDecoration = if (restaurant.isFoodSubscription) {
                                            TextDecoration.LineThrough
                                        } else {
                                            TextDecoration.None
                                        }
                                    )
                                ) {
                                    append(" " + stringResource(id = R.string.delivery_charges))
                                }
                                Text_Title_M_16_annotated(
                                    text = builder.toAnnotatedString()
                                )
                            }
                            // With minimumOrder not above 0 and deliveryCharges 0 or below, only
                            // free_delivery is shown. For example, both values at 0 land here.
                            restaurant.deliveryCharges <= 0.0 -> {
                                val builder = AnnotatedString.Builder()
                                builder.withStyle(
                                    SpanStyle(
                                        color = RESTAURANT_AMOUNT_COLOR
                                    )
                                ) {
                                    append(stringResource(id = R.string.free_delivery))
                                }
                                Text_Title_M_16_annotated(
                                    text = builder.toAnnotatedString()
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Pill-shaped tile with a 16dp icon and a label. The caller's modifier is applied before the clip,
 * border and inner padding. Padding passed in, such as the 16dp used for location and time, is
 * therefore empty space around the pill rather than part of it.
 */
@Composable
fun GetTileNew(
    modifier: Modifier,
    text: String,
    @DrawableRes id: Int
) {
    Row(
        modifier = modifier
            .clip(CircleShape)
            .border(1.dp, lightGray, CircleShape)
            .background(Color.White)
            .padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A Color.Unspecified tint keeps the drawable's own colours, as on the heart icon.
        Icon(
            painter = painterResource(id),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified
        )
        Text_Label_N_12_Book(
            text = text,
            modifier = Modifier.padding(start = 6.dp)
        )
    }
}

/**
 * Shows at most one badge, and none unless isRestaurantStatus is true. The buy-one-get-one text
 * takes priority, so a BOGO restaurant that also has an offerDiscountText shows only the BOGO
 * badge.
 */
@Composable
fun GetDiscountBadgeNew(
    modifier: Modifier,
    item: RestaurantModel,
) {
    when {
        item.isBogo && item.isRestaurantStatus -> {
            BadgeText(
                stringResource(R.string.mamba_buy1_get1),
                modifier
            )
        }
        // The empty-string fallback only satisfies the nullable type; this branch has already
        // checked that the text is neither null nor empty.
        !item.offerDiscountText.isNullOrEmpty() && item.isRestaurantStatus -> {
            BadgeText(
                item.offerDiscountText ?: "",
                modifier
            )
        }
    }
}

/**
 * Badge label on a solid colour, rounded on the end side only, so it reads as a tab coming off the
 * start edge it is aligned to. The caller's modifier goes first, then a 16dp top margin outside
 * the clip, then the background, then the inner padding around the text.
 */
@Composable
private fun BadgeText(text: String, modifier: Modifier) {
    Text_Label_N_12_Book(
        modifier = modifier
            .padding(top = 16.dp)
            .clip(
                RoundedCornerShape(
                    topEnd = 50.dp,
                    bottomEnd = 50.dp
                )
            )
            .background(md_theme_light_onPrimaryContainer)
            .padding(start = 8.dp, end = 10.dp, bottom = 6.dp, top = 6.dp),
        text = text,
        color = Color.White
    )
}
