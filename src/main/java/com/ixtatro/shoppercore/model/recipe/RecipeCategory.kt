/*
 * Recipe category read by Gson, with image_url mapped onto a private field.
 */
package com.ixtatro.shoppercore.model.recipe

import com.google.gson.annotations.SerializedName

class RecipeCategory(val id: Int, val name: String, @field:SerializedName("image_url") private val imageUrl: String)
