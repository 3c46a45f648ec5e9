/*
 * Converts a category list response into local RetailerSubCategories objects, one for each DTO and
 * in the same order. An empty data list yields an empty list.
 */
package com.ixtatro.shoppercore.ui.store.model.mapper

import com.ixtatro.shoppercore.ui.store.model.entity.dto.StoreCategoryListDTO
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories

class StoreDtoMapper {

    fun toStoreCategoryList(dto: StoreCategoryListDTO) : List<RetailerSubCategories>{
        return dto.data.map {storeCategory->
            RetailerSubCategories().apply {
                id = storeCategory.id
                description = storeCategory.description
                isFood = storeCategory.isFood
                isShowBrand = storeCategory.isShowBrand
                message = storeCategory.message
                // Two fields are renamed here: name becomes subCategoryName and slug becomes
                // categorySlug, while every other field keeps its name.
                subCategoryName = storeCategory.name
                pg18 = storeCategory.pg18
                photoUrl = storeCategory.photoUrl
                colorImageUrl = storeCategory.colorImageUrl
                categorySlug = storeCategory.slug
            }
        }
    }
}
