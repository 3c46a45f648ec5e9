/*
 * Chef details that Gson reads from recipe JSON and that can be passed along as Serializable; id
 * and name are non-null in Kotlin, though Gson does not enforce that.
 */
package com.ixtatro.shoppercore.model.recipe

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Chef(
    @SerializedName("id")
    val id: Int,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("peltedor_slug")
    val peltedorSlug: String?,
    @SerializedName("priority")
    val priority: Int?
): Serializable
