/*
 * Wraps the landing-screen response: data holds the list of sections, which is null when
 * campaign_sections is missing from the JSON.
 */
package com.ixtatro.shoppercore.model

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

class CustomLandingResponseModel(
    @field:SerializedName(value = "data") val data: CustomLandingResponseData) : BaseResponse() {

    inner class CustomLandingResponseData
    {
        @SerializedName(value = "campaign_sections")
        var component: ArrayList<CustomLandingComponentModel>? = null
            private set
    }
}
