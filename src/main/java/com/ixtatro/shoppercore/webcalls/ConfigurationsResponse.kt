/*
 * Wraps the start-up settings; configurations keeps its defaults until Gson fills "data".
 */
package com.ixtatro.shoppercore.webcalls

import com.google.gson.annotations.SerializedName

class ConfigurationsResponse : BaseResponse() {
    @SerializedName("data")
    var configurations: Configurations = Configurations()
}
