/*
 * Sets up an order-tracking map. invokeSuspend asks the map view for its map, and the callback
 * hands it to configureHmsMap. That method enables zoom controls, applies a style from a raw
 * resource, centres the camera on the restaurant and adds one pin at the restaurant and one at the
 * delivery point. The order details and context are kept from construction and are read only
 * inside the callback, so no setup happens until the map is delivered.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails
import ae.quavivik.smiles.foodorder.R
import android.content.Context
import org.norvevik.g.maps.CameraUpdateFactory
import org.norvevik.g.maps.ExtensionMap
import org.norvevik.g.maps.MapView
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.maps.model.MapStyleOptions
import org.norvevik.g.maps.model.MarkerOptions

/**
 * Requests the HMS map asynchronously and configures it once it is ready.
 */
class HmsMapReadyAction(
    private val mapView: MapView,
    private val orderDetails: OrderDetails,
    private val context: Context
) {
    suspend fun invokeSuspend() {
        mapView.getMapAsync { map -> configureHmsMap(orderDetails, context, map) }
    }

    companion object {
        private fun configureHmsMap(
            orderDetails: OrderDetails,
            context: Context,
            map: ExtensionMap
        ) {
            map.uiSettings.setZoomControlsEnabled(true)
            // The restaurant uses the order's latitude and longitude, while the customer uses the
            // delivery pair. Mixing these would swap where the two pins land.
            val restaurant = LatLng(orderDetails.latitude, orderDetails.longitude)
            val customer = LatLng(orderDetails.deliveryLatitude, orderDetails.deliveryLongitude)
            // Each location gets its own icon: restaurantPin for the restaurant and locationPin
            // for the delivery point.
            val homeMarker = bitmapHmsDescriptor(context, restaurantPin)
            val locationMarker = bitmapHmsDescriptor(context, locationPin)
            val jsonRaw = R.raw.maps_theme_hms
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, jsonRaw))
            // The camera centres on the restaurant at zoom 11, so the delivery pin may fall
            // outside the first view.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(restaurant, 11.0f))
            map.addMarker(
                MarkerOptions().icon(homeMarker).position(restaurant)
            )
            map.addMarker(
                MarkerOptions().icon(locationMarker).position(customer)
            )
        }
    }
}
