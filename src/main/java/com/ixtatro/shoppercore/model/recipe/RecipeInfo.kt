/*
 * Recipe summary parsed by Gson, holding its chef, deep link and saved flag, and passable as
 * Serializable.
 */
package com.ixtatro.shoppercore.model.recipe

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.Transient

/**
 * isViewed is transient, so neither Gson nor Java serialization carries it; it is local view state
 * only.
 */
data class RecipeInfo(
    @SerializedName("id")
    val id: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("peltedor_slug")
    val peltedorSlug: String,
    @SerializedName("is_saved")
    var isSaved: Boolean?,
    @SerializedName("chef")
    val chef : Chef,
    @SerializedName("deep_link")
    val deepLink: String,
    @Transient  var isViewed: Boolean = false
): Serializable
