/*
 * Renders a horizontally scrolling strip of past orders that the user can reorder from.
 * OrderAgainSection reads OrderAgainUIState and shows a shimmer placeholder, nothing at all, or
 * the section body. Content places a header with a view-all action above a LazyRow of OrderItem
 * cards. Each card shows an image, the restaurant name and an optional rating and time line, both
 * built through OrderFoodLeadingIconText. Clicks go back to the caller through onClickViewAll and
 * onItemClick, and none of these composables keeps its own state.
 */
package ae.quavivik.smiles.foodorder.orderagain

import ae.quavivik.smiles.basecompose.component.Text_Title_M_12
import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.basecompose.icon.SmilesIcons
import ae.quavivik.smiles.basecompose.theme.dividerColor
import ae.quavivik.smiles.basecompose.theme.lightGray
import ae.quavivik.smiles.core.models.mamba.orderhistory.Order
import ae.quavivik.smiles.foodorder.R
import ae.quavivik.smiles.ui.R as UiR
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import ae.quavivik.smiles.uiutils.parseColor
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Loading wins over data: while isLoading is true the shimmer shows even if data already has
 * orders. When loading is done and data is empty, nothing is emitted and the caller's modifier
 * goes unused.
 */
@Composable
fun OrderAgainSection(
    modifier: Modifier = Modifier,
    onClickViewAll: () -> Unit,
    onItemClick: (Order) -> Unit,
    orderAgainUIState: OrderAgainUIState
) {


    val defaultColor = colorResource(UiR.color.white)
    // Uses the section's backgroundColor string when both sectionDetails and that field are
    // non-null, otherwise the white color resource.
    val backgroundColor = orderAgainUIState.sectionDetails?.backgroundColor?.let {
        parseColor(it)
    } ?: defaultColor
    if (orderAgainUIState.isLoading) {
        // The caller's modifier and the background color are not applied to the shimmer, only to
        // the loaded Box.
        OrderAgainSectionShimmer(brush = GrayBrush())
    } else if (orderAgainUIState.data.isNotEmpty()) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(backgroundColor),
            contentAlignment = Alignment.TopStart
        ) {


            Content(
                onClickViewAll = onClickViewAll,
                onItemClick = onItemClick,
                state = orderAgainUIState
            )

        }
    }
}

/**
 * These opt-ins are needed for animateItemPlacement and testTagsAsResourceId below.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
private fun Content(
    state: OrderAgainUIState,
    onClickViewAll: () -> Unit,
    onItemClick: (Order) -> Unit
) {


    Column(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A missing sectionDetails gives an empty title and a null subtitle rather than hiding the
        // header.
        TitleSubViewAll(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            title = state.sectionDetails?.title ?: "",
            subTitle = state.sectionDetails?.subTitle,
            viewAllText = stringResource(UiR.string.view_all),
            onClickViewAll = onClickViewAll
        )
        // testTagsAsResourceId lets UI tests find this row by the testTag as a resource id. The
        // 16dp content padding lines up the first and last cards with the header's 16dp side
        // padding.
        LazyRow(
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .testTag("ae.quavivik.smiles:id/order_again_section"),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Items are given no key, and each row animates changes in its position over 250 ms.
            items(state.data) { order ->

                Row(
                    modifier = Modifier.animateItemPlacement(
                        animationSpec = tween(
                            250
                        )
                    ),
                    verticalAlignment = Alignment.Top
                ) {
                    OrderItem(
                        onItemClick,
                        order
                    )
                }

            }

        }
    }
}


/**
 * Cards have a fixed 132dp width. Clipping before clickable keeps the click ripple inside the 16dp
 * rounded corners.
 */
@Composable
fun OrderItem(
    onItemClick: (Order) -> Unit,
    order: Order,

    ) {


    val shape = RoundedCornerShape(16.dp)

    Column(
        modifier = Modifier
            .width(132.dp)
            .clip(shape)
            .clickable { onItemClick(order) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {

        // The image fills the card width at 96dp high and is cropped to fit. The border and clip
        // use the same shape as the card, so the outline follows the rounded corners.
        AsyncImage(
            model = order.largeImageOrImage,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(96.dp)
                .border(1.dp, lightGray, shape)
                .clip(shape),
            contentScale = ContentScale.Crop
        )
        Text_Title_M_14(
            modifier = Modifier.padding(top = 14.dp),
            text = order.restaurantName ?: "",
            fontWeight = FontWeight.Medium
        )

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The rating appears only when it is non-null and above zero. The 1dp divider is drawn
            // only with it, so a card with no rating shows the time alone without a leading
            // divider.
            order.restaurantRating?.let {
                if (it > 0) {
                    OrderFoodStar(rating = it.toString())
                    Spacer(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .background(dividerColor)
                            .width(1.dp)
                            .height(16.dp)
                    )
                }
            }

            // The time appears only when it is non-null and above zero. toInt drops any fraction,
            // so 25.7 would show as 25, followed by a space and the string resource text.
            order.deliveryTime?.let {
                if (it > 0) {
                    OrderFoodDuration(duration = "${it.toInt()} ${stringResource(R.string.order_again_restaurant_distance)}")
                }
            }

        }
    }
}

/**
 * Pairs the rating text with the filled favourite icon.
 */
@Composable
private fun OrderFoodStar(
    rating: String
) {
    OrderFoodLeadingIconText(
        id = R.drawable.ic_favourite_filled,
        text = rating
    )
}

/**
 * Pairs the already formatted time text with the time-duration icon.
 */
@Composable
private fun OrderFoodDuration(
    duration: String
) {
    OrderFoodLeadingIconText(id = SmilesIcons.timeDuration, text = duration)
}

/**
 * Color.Unspecified leaves the drawable's own colors untinted. The icon is fixed at 16dp with a
 * 4dp gap before the bold text.
 */
@Composable
private fun OrderFoodLeadingIconText(
    modifier: Modifier = Modifier,
    @DrawableRes id: Int,
    text: String
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = id),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified
        )
        Text_Title_M_12(
            modifier = Modifier.padding(start = 4.dp),
            text = text,
            fontWeight = FontWeight.Bold
        )
    }
}
