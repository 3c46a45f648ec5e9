package com.ixtatro.shoppercore.model.recipe.detail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A brand as listed by recipes and promo codes.
 */
data class Brand(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null
) : Serializable
