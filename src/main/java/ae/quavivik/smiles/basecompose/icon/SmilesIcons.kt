/*
 * Search is a Material ImageVector that composables can draw directly, while every other member is
 * an Int drawable id from the ui module's resources, to be loaded with painterResource. None of
 * them hold state, so callers can read them from any composable.
 */
package ae.quavivik.smiles.basecompose.icon

import ae.quavivik.smiles.ui.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search

/** The icons the shared composables draw: vectors, and drawable ids for painterResource. */
object SmilesIcons {
    /**
     * Unlike the drawable ids below, this is an ImageVector, so it fits Icon.ImageVectorIcon
     * rather than Icon.DrawableResourceIcon.
     */
    val Search = Icons.Rounded.Search

    val arrowBackToolbar = R.drawable.ic_arrow_back
    val oldBackArrowIcon = R.drawable.ic_old_back_icon
    val arrowDown = R.drawable.ic_arrow_down
    val arrowForward = R.drawable.ic_arrow_forward
    val rewardEmoji = R.drawable.ic_reward_emoji
    val searchDrawable = R.drawable.ic_search_gray
    val timeDuration = R.drawable.ic_time_duration_icon
    val TabFoodOrderDelivery = R.drawable.delivery_dining
    val TabFoodOrderPickup = R.drawable.ic_pickup_shoping_bag
}
