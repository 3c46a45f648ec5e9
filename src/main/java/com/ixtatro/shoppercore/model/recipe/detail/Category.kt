package com.ixtatro.shoppercore.model.recipe.detail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A recipe category a recipe belongs to.
 */
data class Category(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("slug")
    val slug: String? = null
) : Serializable
