/*
 * Renders one recommended-restaurant card for a Compose list: a cropped image with an optional
 * promo badge over its top-left corner, then the name, the cuisines, and a row with rating and
 * delivery time. RecommendedRestaurantsItem is the public entry point and assembles the private
 * helpers. GetDiscountBadgeNew decides whether BadgeText draws a badge. OrderFoodStar and
 * OrderFoodDuration both go through OrderFoodLeadingIconText for an icon-plus-text pair. A tap
 * anywhere on the card passes the same restaurant back through onItemClick.
 */
package ae.quavivik.smiles.foodorder.recommendedrestaurants

import ae.quavivik.smiles.basecompose.component.BaseText
import ae.quavivik.smiles.basecompose.component.Text_Label_N_12_Book
import ae.quavivik.smiles.basecompose.icon.SmilesIcons
import ae.quavivik.smiles.basecompose.theme.gray
import ae.quavivik.smiles.basecompose.theme.lightGray
import ae.quavivik.smiles.basecompose.theme.dividerColor
import ae.quavivik.smiles.basecompose.theme.md_theme_light_onPrimaryContainer
import ae.quavivik.smiles.core.models.mamba.RestaurantModel
import ae.quavivik.smiles.foodorder.R
import ae.quavivik.smiles.ui.R as UiR
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlin.text.replace

/**
 * Draws a pill rounded only on its right end, so it sits flush against the image's left edge. The
 * caller's modifier comes first so its alignment applies. The 16dp top padding comes before the
 * clip and background, so it offsets the pill and stays uncoloured; the last padding falls inside
 * the coloured area.
 */
@Composable
private fun BadgeText(text: String, modifier: Modifier) {
    Text_Label_N_12_Book(
        modifier = Modifier
            .then(modifier)
            .padding(top = 16.dp)
            .clip(
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 50.dp,
                    bottomEnd = 50.dp,
                    bottomStart = 0.dp
                )
            )
            .background(md_theme_light_onPrimaryContainer)
            .padding(start = 8.dp, end = 10.dp, top = 6.dp, bottom = 6.dp),
        text = text,
        color = Color.White
    )
}

/**
 * Buy-one-get-one wins over discount text, and both need isRestaurantStatus to be true. For
 * example, isBogo true, a discount text of "20%" and status true show the buy-one-get-one string.
 * With status false, nothing is drawn.
 */
@Composable
private fun GetDiscountBadgeNew(modifier: Modifier, item: RestaurantModel) {
    if (item.isBogo && item.isRestaurantStatus) {
        BadgeText(text = stringResource(id = UiR.string.mamba_buy1_get1), modifier = modifier)
    } else if (item.offerDiscountText != null && item.offerDiscountText?.isNotEmpty()!! && item.isRestaurantStatus) {
        // This branch is entered only with non-null, non-empty text, so the empty fallback is not
        // reached here.
        BadgeText(text = item.offerDiscountText ?: "", modifier = modifier)
    }
}

@Composable
private fun OrderFoodDuration(duration: String) {
    OrderFoodLeadingIconText(id = SmilesIcons.timeDuration, text = duration)
}

/**
 * Shared layout for the rating and duration: a 16dp icon followed by text offset by 4dp, centred
 * vertically.
 */
@Composable
private fun OrderFoodLeadingIconText(
    modifier: Modifier = Modifier,
    @DrawableRes id: Int,
    text: String
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // An Unspecified tint keeps the drawable's own colours instead of recolouring it.
        Icon(
            tint = Color.Unspecified,
            painter = painterResource(id = id),
            modifier = Modifier.size(16.dp),
            contentDescription = null
        )
        BaseText(
            text = text,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            letterSpacing = -0.01.sp,
            modifier = Modifier
                .padding(start = 4.dp)
        )
    }
}

@Composable
private fun OrderFoodStar(rating: String) {
    OrderFoodLeadingIconText(id = R.drawable.ic_star, text = rating)
}

@Composable
fun RecommendedRestaurantsItem(
    restaurant: RestaurantModel,
    menuType: String,
    onItemClick: (RestaurantModel) -> Unit,
) {
    val context = LocalContext.current
    val shape = RoundedCornerShape(16.dp)
    // Remembered so the same interaction source survives recompositions. It is paired with a null
    // indication, so a tap shows no press effect.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // The card has a fixed width of 148dp, and the image fills that width.
    Column(
        modifier = Modifier
            .width(148.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    onItemClick(restaurant)
                }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Box(contentAlignment = Alignment.TopStart) {
            // The border is drawn with the same shape the image is clipped to, so the outline
            // follows the rounded corners. Crop fills the 132dp-high box without letterboxing.
            AsyncImage(
                model = restaurant.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(132.dp)
                    .border(1.dp, lightGray, shape)
                    .clip(shape),
                contentScale = ContentScale.Crop,
            )

            // Declared after the image, so it is drawn on top of it in the Box.
            GetDiscountBadgeNew(Modifier.align(Alignment.TopStart), restaurant)
        }

        // A null name renders as empty text, so the layout keeps its spacing.
        BaseText(
            text = restaurant.restaurantName ?: "",
            fontWeight = FontWeight.Medium,
            fontSize = 12.sp,
            modifier = Modifier
                .padding(top = 16.dp)
        )
        // Strips the brackets from the collection's string form, so a list toString of "[Pizza,
        // Burgers]" becomes "Pizza, Burgers".
        BaseText(
            text = restaurant.cuisines.toString().replace("[", "").replace("]", ""),
            fontSize = 12.sp,
            color = gray,
            maxLines = 2,
            modifier = Modifier
                .padding(vertical = 4.dp)
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A rating of zero or below hides both the star and the divider, so no divider is left
            // dangling before the duration.
            if (restaurant.restaurantRating > 0) {
                OrderFoodStar(restaurant.restaurantRating.toString())
                // A 1dp by 16dp vertical divider. The padding sits before the background, so the
                // 8dp margins stay uncoloured.
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .background(dividerColor)
                        .width(1.dp)
                        .height(16.dp)
                )
            }
            // Prefer the time range; use the numeric delivery time only when no range is given
            var deliveryTime = if (restaurant.deliveryTimeRange.isNullOrEmpty().not() || restaurant.deliveryTime <= 0) {
                // Also taken when deliveryTime is zero or below with no range, so a null or empty
                // range then hides the duration.
                restaurant.deliveryTimeRange?.takeIf { it.isNotEmpty() }
            } else {
                // For example, a null range with deliveryTime 30 gives "30".
                restaurant.deliveryTime.toString()
            }
            // A null value drops the duration from the row. The suffix string is appended with no
            // separator, giving "30" followed directly by that resource text.
            deliveryTime?.let {
                OrderFoodDuration(it + stringResource(id = UiR.string.order_again_restaurant_distance))
            }
        }
    }
}
