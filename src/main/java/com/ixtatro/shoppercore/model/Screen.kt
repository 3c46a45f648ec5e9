/*
 * Describes a screen banner whose image URLs come in Arabic and default variants, with each getter
 * choosing by the app language.
 */
package com.ixtatro.shoppercore.model

import com.ixtatro.shoppercore.model.banner.BannerAbs
import com.ixtatro.shoppercore.utils.AppUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Screen : BannerAbs() {
    var name = ""

    @SerializedName("image_ar_url")
    @Expose
    private var imageArUrl: String? = null

    @SerializedName("image_url")
    @Expose
    private var imageUrl: String? = null

    @SerializedName("banner_image_ar_url")
    @Expose
    private var bannerImageArUrl: String? = null

    @SerializedName("banner_image_url")
    @Expose
    private var bannerImageUrl: String? = null

    /**
     * In Arabic, returns bannerImageArUrl unchanged; otherwise returns null when bannerImageUrl
     * contains "missing.png", and bannerImageUrl in all other cases.
     */
    fun getBannerImageUrl(): String? {
        return   if (AppUtils.isArabic()) bannerImageArUrl else bannerImageUrl.let {
            if (it?.contains("missing.png") == true) null else bannerImageUrl
        }

    }

    fun setBannerImageUrl(bannerImageUrl: String?) {
        this.bannerImageUrl = bannerImageUrl
    }

    /**
     * The display image is the language-chosen image URL, not the banner image.
     */
    override fun getDisplayImageUrl(): String? {
        return getImageUrl()
    }

    fun getImageUrl(): String? {
        return if (AppUtils.isArabic()) imageArUrl else imageUrl
    }


}
