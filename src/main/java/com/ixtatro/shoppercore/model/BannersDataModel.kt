package com.ixtatro.shoppercore.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A brand, category or subcategory a banner leads to.
 */
class BannersDataModel : Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("slug")
    var slug: String = ""

    @SerializedName("image_url")
    var imageUrl: String? = null
}
