/*
 * Product brand filled by Gson from its exposed fields and stored as an ORMLite row keyed by
 * brandId and tied to a required parent ProductModel.
 */
package com.ixtatro.shoppercore.model.products

import android.text.TextUtils
import com.ixtatro.shoppercore.database.Repo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import java.io.Serializable

class ProductBrand : Serializable {

    @Expose
    @SerializedName("id")
    @DatabaseField(id = true, unique = true)
    val brandId: Int? = null

    @Expose
    @SerializedName("image_url")
    @DatabaseField
    var imageUrl: String? = ""

    @Expose
    @SerializedName("name")
    @DatabaseField
    var brandName: String? = null
        get() = if (TextUtils.isEmpty(field)) "" else field
        private set

    @DatabaseField(foreign = true, canBeNull = false)
    var ProductModel: ProductModel? = null

    @Expose
    @SerializedName("slug")
    @DatabaseField
    var slug: String? = null
        get() = if (TextUtils.isEmpty(field)) brandName else field
        private set

    /**
     * Inserts this brand through the given repo's repoActive DAO.
     */
    fun save(repoProductBrand: Repo<ProductBrand?>) = repoProductBrand.repoActive.create(this)

}
