/*
 * Receives Firebase Realtime Database value events carrying a rider's position and pushes that
 * position into the view model's driver-location flow. Each snapshot is read as a map whose
 * latitude and longitude may be stored as numbers or as strings. The rider point is published only
 * when the restaurant, delivery and rider coordinates all pass isLocationValid.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails
import ae.quavivik.smiles.uiutils.isLocationValid

import android.util.Log

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import kotlinx.coroutines.flow.update

class LiveTrackingDataListener(private val orderDetails: OrderDetails, private val viewModel: OrderTrackingViewModel) :
    ValueEventListener {
    /**
     * A cancellation is only logged, so the driver location keeps its last published value.
     */
    override fun onCancelled(error: DatabaseError) {
        Log.d("DatabaseError", error.message)
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if (dataSnapshot.exists()) {
            val map = dataSnapshot.value as Map<String, Any>?
            if (map != null) {
                // A Double is used as is and a String is parsed. A missing or other-typed value,
                // such as a Long, falls back to 0.0.
                val latitude: Double = when (val latValue = map["latitude"]) {
                    is Double -> latValue
                    is String -> latValue.toDouble()
                    else -> 0.0
                }
                val longitude: Double = when (val lngValue = map["longitude"]) {
                    is Double -> lngValue
                    is String -> lngValue.toDouble()
                    else -> 0.0
                }

                val restaurentLatLng = LatLng(orderDetails.latitude, orderDetails.longitude)
                val userLatLng =
                    LatLng(orderDetails.deliveryLatitude, orderDetails.deliveryLongitude)
                val riderLatLng = LatLng(latitude, longitude)

                // Only move the driver when restaurant, delivery and rider locations are all valid
                if (isLocationValid(restaurentLatLng) &&
                    isLocationValid(userLatLng) &&
                    isLocationValid(riderLatLng)
                ) {
                    // Only the first field of the current state is replaced, so any other fields
                    // keep their values.
                    viewModel._driverlocation.update {
                        it.copy(LatLng(riderLatLng.latitude, riderLatLng.longitude))
                    }
                }
            }
        }
    }
}
