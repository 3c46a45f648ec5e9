/*
 * Holds one store category as Gson parses it from JSON, with each property bound to a snake_case
 * key through SerializedName. Each property can be set only from inside the class, so outside code
 * reads it and only deserialization fills it. StoreDtoMapper copies every field into a
 * RetailerSubCategories. equals, hashCode and toString all cover the same ten fields, so two
 * instances parsed from identical JSON compare equal and hash alike.
 */
package com.ixtatro.shoppercore.ui.store.model.entity.dto

import com.google.gson.annotations.SerializedName

class StoreCategoryDTO {

    /**
     * Every property has a default, which gives the class a no-arg constructor that Gson uses, so
     * a key missing from the JSON keeps its default.
     */
    @SerializedName("id")
    var id = 0
        private set

    @SerializedName("description")
    var description: String = ""
        private set

    @SerializedName("is_food")
    var isFood = false
        private set

    @SerializedName("is_show_brand")
    var isShowBrand = false
        private set

    @SerializedName("message")
    var message : String = ""
        private set

    @SerializedName("name")
    var name : String = ""
        private set

    @SerializedName("pg_18")
    var pg18 = false
        private set

    @SerializedName("photo_url")
    var photoUrl : String = ""
        private set

    @SerializedName("colored_img_url")
    var colorImageUrl : String = ""
        private set

    @SerializedName("slug")
    var slug : String = ""
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreCategoryDTO) return false

        if (id != other.id) return false
        if (description != other.description) return false
        if (isFood != other.isFood) return false
        if (isShowBrand != other.isShowBrand) return false
        if (message != other.message) return false
        if (name != other.name) return false
        if (pg18 != other.pg18) return false
        if (photoUrl != other.photoUrl) return false
        if (colorImageUrl != other.colorImageUrl) return false
        if (slug != other.slug) return false

        return true
    }

    /**
     * Folds each field into result by multiplying by 31 and adding the field's hash, with booleans
     * counting as 1 or 0, and Int overflow simply wraps. For id 2, the first step gives 62 plus
     * the description's hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + description.hashCode()
        result = 31 * result + (if (isFood) 1 else 0)
        result = 31 * result + (if (isShowBrand) 1 else 0)
        result = 31 * result + message.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (if (pg18) 1 else 0)
        result = 31 * result + photoUrl.hashCode()
        result = 31 * result + colorImageUrl.hashCode()
        result = 31 * result + slug.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoreCategoryDTO(id=$id, description=$description, isFood=$isFood, isShowBrand=$isShowBrand, message=$message, name=$name, pg18=$pg18, photoUrl=$photoUrl, colorImageUrl=$colorImageUrl, slug=$slug)"
    }
}
