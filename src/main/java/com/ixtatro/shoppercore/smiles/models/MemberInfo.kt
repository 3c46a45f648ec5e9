/*
 * Gson-mapped member details. Setters are private, so outside code can only read them, and each
 * field keeps its default when its JSON key is absent.
 */
package com.ixtatro.shoppercore.smiles.models

import com.google.gson.annotations.SerializedName

class MemberInfo {

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("available_points")
    var availablePoints = 0.0
        private set

    @SerializedName("food_subscription_status")
    var isFoodSubscription = false
        private set

    @SerializedName("is_blocked")
    var isBlocked = false
        private set

}
