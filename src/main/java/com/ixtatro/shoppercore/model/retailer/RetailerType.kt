/*
 * Retailer category model read from JSON, with a background colour, image URL and two
 * language-specific animation URLs bound to serialized keys. The id, priority, name and
 * description parameters are copied into mutable properties by the init block, and lottieUrl picks
 * an animation URL each time it is read.
 */
package com.ixtatro.shoppercore.model.retailer

import com.ixtatro.shoppercore.utils.AppPreferences
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RetailerType(id: Int, priority: Int, name: String, description: String, @SerializedName("bg_color") var backgroundColor : String? = "",
                   @SerializedName("image_url") var imageUrl : String, @SerializedName("lottifile_en_url") private var lottieEn : String? = "",
                   @SerializedName("lottifile_ar_url") private var lottieAr : String? = ""): Serializable {

    var id :Int = 0
    var priority :Int = 0
    var name : String = ""
    var description : String = ""

    // Picks the animation matching the current app language.
    val lottieUrl: String?
        get() {
            // Any language value other than "ar" falls back to the English URL, which may itself
            // be null.
            return if (AppPreferences.getLanguage() == "ar") {
                lottieAr
            } else lottieEn
        }

    /**
     * The body properties start at 0 or an empty string until this block copies in the constructor
     * values.
     */
    init {
        this.id = id
        this.priority = priority
        this.name = name
        this.description = description
    }
}
