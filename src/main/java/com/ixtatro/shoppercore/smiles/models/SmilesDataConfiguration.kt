/*
 * Serializable settings for earning, burning and retries, with Gson keys mapped onto constructor
 * parameters.
 */
package com.ixtatro.shoppercore.smiles.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SmilesDataConfiguration(
    @SerializedName("earning")
    var earning: Double = 0.0,
    @SerializedName("burning")
    var burning: Double = 0.0,
    @SerializedName("allow_retry")
    var allowRetry: Int = -1,
    @SerializedName("retry_interval")
    var retryInterval: Int = 0,
    @SerializedName("retry_interval_delay_multiplier")
    var retryIntervalDelayMultiplier: Int
) : Serializable
