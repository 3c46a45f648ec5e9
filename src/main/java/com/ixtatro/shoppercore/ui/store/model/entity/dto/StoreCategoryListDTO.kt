/*
 * Wraps the category list found under the JSON data key and takes its response status from
 * BaseResponse.
 */
package com.ixtatro.shoppercore.ui.store.model.entity.dto

import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

data class StoreCategoryListDTO(
    @SerializedName("data")
    val data: List<StoreCategoryDTO>
) : BaseResponse()
