package com.ixtatro.shoppercore.webcalls

import com.ixtatro.shoppercore.smiles.models.SmilesDataConfiguration
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Settings the backend sends at start-up.
 */
class Configurations : Serializable {

    /**
     * Order status by key "status.service.deliveryType", e.g. "3.1.0".
     */
    @SerializedName("order_statuses")
    var orderStatuses: HashMap<String, ConfigurationOrderStatus> = HashMap()

    @SerializedName("total_steps")
    var totalSteps: Int = 1

    /**
     * Product lists come from Algolia rather than from the backend.
     */
    @SerializedName("fetch_from_algolia")
    var fetchFromAlgolia: Boolean = false

    /**
     * Amount held on the card when an order is placed; negative means none.
     */
    @SerializedName("initial_auth_amount")
    var initialAuthAmount: Double = -1.0

    /**
     * Extra share of the order total (in percent) held on the card to cover substitutions.
     */
    @SerializedName("additional_auth_percentage")
    var additionalAuthPercentage: Double = 0.0

    @SerializedName("peltedor_instance")
    var peltedorInstance: String = ""

    @SerializedName("smiles_data")
    var smilesDataConfiguration: SmilesDataConfiguration = SmilesDataConfiguration(retryIntervalDelayMultiplier = 1)

    /**
     * Notice shown before an age-restricted product is added.
     */
    @SerializedName("pg_18_msg")
    var msgPG18: String? = null

    @SerializedName("sale_tag")
    var saleTag: String? = null

    /**
     * The amount to hold for an order: its total plus the configured extra share.
     */
    fun getAdditionalAmount(orderTotal: Double): Double =
        orderTotal + orderTotal * additionalAuthPercentage / 100.0
}
