package com.ixtatro.shoppercore.ui.store.model.entity.dto

import com.ixtatro.shoppercore.model.products.brandProducts.BrandProducts
import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The brands of a store subcategory, each with its first products.
 */
class ProductsDTO(
    @SerializedName("data")
    val brands: ArrayList<BrandProducts> = ArrayList()
) : BaseResponse()
