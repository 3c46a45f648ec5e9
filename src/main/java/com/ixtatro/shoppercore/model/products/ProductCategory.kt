/*
 * Product category filled by Gson and stored as an ORMLite row under a required parent
 * ProductModel; its getters pick the Arabic or default name and give "" instead of null for names.
 */
package com.ixtatro.shoppercore.model.products

import android.text.TextUtils
import com.ixtatro.shoppercore.database.Repo
import com.ixtatro.shoppercore.utils.AppUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import java.io.Serializable

class ProductCategory : Serializable {


    @Expose
    @SerializedName("id")
    @DatabaseField(id = true, unique = true)
    val id: Int? = null

    @Expose
    @SerializedName("image_url")
    @DatabaseField
    val image: String? = null

    @Expose
    @SerializedName("name")
    @DatabaseField
    var name: String? = null
        get() = if (AppUtils.isArabic() && !TextUtils.isEmpty(nameAr)) {
            nameAr
        } else if (TextUtils.isEmpty(field)) {
            ""
        } else {
            field
        }
        private set

    @DatabaseField(foreign = true, canBeNull = false)
    var ProductModel: ProductModel? = null

    @Expose
    @SerializedName("name_ar")
    @DatabaseField
    var nameAr: String? = null
        get() = if (TextUtils.isEmpty(field)) "" else field
        private set

    @Expose
    @SerializedName("slug")
    @DatabaseField
    var slug: String? = null
        get() = if (TextUtils.isEmpty(field)) name else field
        private set

    /**
     * Set only through reflection by Gson or the ORM, since the setter is private.
     */
    @Expose
    @SerializedName("pg_18")
    @DatabaseField
    var isPg18 = false
        private set

    fun save(repoProductBrand: Repo<ProductCategory?>) = repoProductBrand.repoActive.create(this)

}
