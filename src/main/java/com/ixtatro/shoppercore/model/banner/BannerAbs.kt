/*
 * Shared base for banners that holds bilingual text, colours and targeting id lists, which Gson
 * fills from snake_case keys. Getters pick Arabic or default text through AppUtils.isArabic. They
 * turn the stored colour strings into colour ints, with a fallback when parsing fails, and they
 * find the first retailer the banner targets.
 */
package com.ixtatro.shoppercore.model.banner

import android.graphics.Color
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.utils.AppUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

abstract class BannerAbs : Serializable {
    var id: Int = 0
    var priority: Int = 0
    var title: String = ""
    @SerializedName("title_ar")
    var titleAr: String = ""
    var subtitle: String = ""
    @SerializedName("subtitle_ar")
    var subtitleAr: String = ""
    var desc: String = ""
    @SerializedName("desc_ar")
    var descAr: String = ""
    @SerializedName("btn_text")
    var btnText: String = ""
    @SerializedName("btn_text_ar")
    var btnTextAr: String = ""
    var color: String = ""
    @SerializedName("text_color")
    var textColor: String = "#000000"
    @SerializedName("retailer_ids")
    var retailerIds: ArrayList<Int>? = arrayListOf()
    @SerializedName("store_types")
    var storeTypeIds: ArrayList<Int> = arrayListOf()
    @SerializedName("locations")
    var locations: ArrayList<Int> = arrayListOf()
    @SerializedName("retailer_groups")
    var retailerGroups: ArrayList<Int> = arrayListOf()
    var group: Int = 0

    abstract fun getDisplayImageUrl(): String?

    fun getRetailer(retailers: ArrayList<Retailer>): String? {
        // Matches by retailer id first, then by retailer group, then by any shared store type. For
        // example, with retailerIds [] and storeTypeIds [3], it picks the first retailer whose
        // retailerTypes contain 3, and it returns null if none match.
        val ret =
            retailers.firstOrNull { this.retailerIds!!.contains(it.idInt) } ?: retailers.firstOrNull {
                this.retailerGroups.contains(
                    it.retailerGroupId
                )
            } ?: retailers.firstOrNull {
                this.storeTypeIds.intersect(
                    it.retailerTypes.toSet()
                ).isNotEmpty()
            }
        return ret?.id
    }

    fun getSubTitleByLang(): String = if (AppUtils.isArabic()) subtitleAr else subtitle
    fun getTitleByLang(): String = if (AppUtils.isArabic()) titleAr else title
    fun getBgColor(): Int {
        // The stripped value is written back to the field, so "#FF0000" is stored as "FF0000" and
        // parsed as "#FF0000". An empty or invalid string makes parseColor throw, and the fallback
        // is returned.
        this.color = this.color.removePrefix("#")
        var colorInt: Int = -7829368
        try {
            colorInt = Color.parseColor("#${this.color}")
        } catch (e: Exception) {

        }
        return colorInt
    }

    fun getTextColorInt(): Int {
        this.textColor = this.textColor.removePrefix("#")
        var colorInt: Int = Color.BLACK
        try {
            colorInt = Color.parseColor("#${this.textColor}")
        } catch (e: Exception) {

        }
        return colorInt
    }

}
