package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import android.content.Context
import android.content.Intent

/**
 * After an order is cancelled (or switched away), goes back to the food home screen, clearing
 * the screens above it.
 */
internal fun openHomeActivityFood(context: Context?) {
    context ?: return
    val intent = DeepLinkInitializer.instance.deepLinkInitializerInterface?.getFoodOrderHomeActivity(context) ?: return
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    context.startActivity(intent)
}

/**
 * When the restaurant could not serve the order's items, reopens that restaurant's menu so the
 * user can order again from it.
 */
internal fun openHomeActivityRestaurant(context: Context?, restaurantId: String?, restaurantName: String?) {
    context ?: return
    val intent = DeepLinkInitializer.instance.deepLinkInitializerInterface?.getRestaurantDetailsActivity(context) ?: return
    intent.putExtra("RESTAURANT_ID", restaurantId)
    intent.putExtra("RESTAURANT_NAME", restaurantName)
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    context.startActivity(intent)
}
