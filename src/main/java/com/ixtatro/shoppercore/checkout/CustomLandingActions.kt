/*
 * Sealed set of outcomes a custom landing consumer can receive: a loaded component list, an API
 * error holding a private description, or a consumed marker.
 */
package com.ixtatro.shoppercore.checkout

import com.ixtatro.shoppercore.model.CustomLandingComponentModel
import java.util.ArrayList

sealed class CustomLandingActions {
    data class GetCustomLandingData(val customLandingData: ArrayList<CustomLandingComponentModel>): CustomLandingActions()
    data class ApiError(private val description: String) : CustomLandingActions()
    object ActionConsumed : CustomLandingActions()
}
