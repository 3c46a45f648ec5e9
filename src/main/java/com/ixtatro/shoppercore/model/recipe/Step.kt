/*
 * One recipe step read by Gson; only detail can be read from outside, while the image URL and step
 * number stay private.
 */
package com.ixtatro.shoppercore.model.recipe

import com.google.gson.annotations.SerializedName

class Step {
    @SerializedName("image_url")
    private var imgUrl: String? = null

    @SerializedName("step_detail")
    var detail: String? = null
        private set

    @SerializedName("step_number")
    private var position = 0
}
