/*
 * Shows a banner for a cart the user left behind, with the restaurant icon, the item count, the
 * restaurant name, a View button and a cancel icon. Both actions get a bottom sheet from
 * FoodOrderModuleInitializer's initializerInterface and show it through the host activity's
 * supportFragmentManager. The cancel path passes a RemoveAbandonedCartInterface whose callback
 * hands the restaurant id back to the caller's onClearCart. The composable keeps no state of its
 * own; everything comes from abandonedCart.
 */
package ae.quavivik.smiles.foodorder.abandonedcartandordertracking

import ae.quavivik.smiles.basecompose.component.BaseOutLinedButton
import ae.quavivik.smiles.basecompose.component.Text_Body_N_14
import ae.quavivik.smiles.basecompose.theme.accent
import ae.quavivik.smiles.basecompose.theme.lightGrayColor
import ae.quavivik.smiles.basecompose.theme.text_smiles_voucher_button
import ae.quavivik.smiles.basecompose.theme.top_brands_border
import ae.quavivik.smiles.core.models.interfaces.RemoveAbandonedCartInterface
import ae.quavivik.smiles.core.models.mamba.abandonedCart.AbandonedCart
import ae.quavivik.smiles.foodorder.FoodOrderModuleInitializer
import ae.quavivik.smiles.ui.R
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@Composable
fun AbandonedCartBanner(
    modifier: Modifier = Modifier, onClearCart: (String) -> Unit, abandonedCart: AbandonedCart
) {
    // The cast throws if the composition's context is not an AppCompatActivity instance, and both
    // click handlers need this activity for its fragment manager and lifecycle checks.
    val activity = (LocalContext.current as AppCompatActivity)
    // Height is sized to the content's maximum intrinsic height, not left open.
    Surface(
        modifier = modifier.fillMaxWidth().height(IntrinsicSize.Max), color = Color.Transparent
    ) {
        // Only the top corners are rounded; the bottom corners stay square.
        Row(
            modifier = Modifier.fillMaxWidth().background(
                color = text_smiles_voucher_button, shape = RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            ).padding(12.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is cropped to a 40dp circle, and the top_brands_border background stays
            // visible wherever the loaded image draws nothing.
            AsyncImage(
                modifier = Modifier.size(40.dp).clip(RoundedCornerShape(50.dp))
                    .background(color = top_brands_border),
                contentScale = ContentScale.Crop,
                contentDescription = "Favourite categories placeholder",
                model = abandonedCart.iconUrl,
            )
            Column(
                modifier = Modifier.padding(start = 12.dp).weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // itemCount fills the placeholder of the plural-free string resource, so a count
                // of 3 is inserted as 3 into that text.
                Text_Body_N_14(
                    text = stringResource(R.string.you_have_x_items_in_your_cart, abandonedCart.itemCount),
                    color = Color.White,
                )
                // The weighted spacer takes the column's leftover height between the count line
                // and the restaurant name.
                Spacer(modifier = Modifier.weight(1f))
                // A null restaurantName shows as empty text instead of failing.
                Text_Body_N_14(
                    text = abandonedCart.restaurantName.orEmpty(), color = lightGrayColor
                )
            }

            // Tapping needs initializerInterface to be set and restaurantId and orderType to be
            // non-null, since the result is cast and both ids are asserted with !!.
            BaseOutLinedButton(
                modifier = Modifier.wrapContentWidth().padding(horizontal = 4.dp),
                text = stringResource(R.string.view),
                fontSize = 12.sp,

            ) {
                (FoodOrderModuleInitializer.instance.initializerInterface?.getCartBottomSheetFragment(
                    abandonedCart.restaurantId!!, abandonedCart.orderType!!, ""
                ) as BottomSheetDialogFragment).let {
                    // Showing a fragment that is already added, or on a destroyed or finishing
                    // activity, throws IllegalStateException, so repeated taps or late taps are
                    // ignored here.
                    if (!it.isAdded && !activity.isDestroyed && !activity.isFinishing) {
                        it.show(activity.supportFragmentManager, it.javaClass.simpleName)
                    }
                }
            }

            // The cancel icon opens the abandoned-cart sheet with the cart, null, its restaurantId
            // and false, under the same non-null requirements as the View button.
            Icon(painter = painterResource(R.drawable.ic_cancel_24px), modifier = Modifier.width(16.dp).clickable {
                (FoodOrderModuleInitializer.instance.initializerInterface?.getAbandonedCartBottomSheetFragment(
                    abandonedCart, null, abandonedCart.restaurantId!!, false, object : RemoveAbandonedCartInterface {
                        // Only restaurantId reaches onClearCart; newRestaurantId and openCart are
                        // dropped.
                        override fun onRemoveClick(restaurantId: String, newRestaurantId: String, openCart: Boolean) {
                            onClearCart(restaurantId)
                        }
                    }) as BottomSheetDialogFragment).let {
                    // Same guard as the View button, so a second tap while the sheet is showing
                    // does nothing.
                    if (!it.isAdded && !activity.isDestroyed && !activity.isFinishing) {
                        it.show(activity.supportFragmentManager, it.javaClass.simpleName)
                    }
                }


            }, contentDescription = null, tint = accent)
        }
    }
}
