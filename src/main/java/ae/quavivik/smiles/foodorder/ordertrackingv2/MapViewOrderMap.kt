package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails
import ae.quavivik.smiles.foodorder.R
import android.content.Context
import org.norvevik.g.maps.MapView

/**
 * Asks the map for its instance and, once ready, shows the restaurant and the delivery address of
 * the order (HmsMapReadyAction). Returns before the map is ready.
 */
suspend fun MapView.getMapAsync(orderDetails: OrderDetails, context: Context) {
    HmsMapReadyAction(this, orderDetails, context).invokeSuspend()
}

/** Marker drawn at the restaurant on the HMS map. */
internal val restaurantPin: Int
    get() = R.drawable.ic_restaurant_loc_pin

/** Marker drawn at the delivery address on the HMS map. */
internal val locationPin: Int
    get() = R.drawable.ic_user_loc_pin
