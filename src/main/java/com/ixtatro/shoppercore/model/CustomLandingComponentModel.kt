/*
 * Describes one section of a custom landing screen as parsed by Gson, with a headline that follows
 * the app language and a layout type derived from the section name.
 */
package com.ixtatro.shoppercore.model

import android.text.TextUtils
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.CustomLandingComponentTypes
import com.google.gson.annotations.SerializedName

class CustomLandingComponentModel(
    @SerializedName(value = "title") private val title: String,
    @SerializedName(value = "title_ar") private val title_ar: String,
    @SerializedName(value = "background_color") val bgColor: String,
    @SerializedName(value = "section_name") private val sectionName: String,
    @SerializedName(value = "priority") val priority: Int,
    @SerializedName(value = "query") val query: String,
    @SerializedName(value = "image") val image: String,
    @SerializedName(value = "filters") val filters: ArrayList<CustomLandingFilterModel>
) {
    /**
     * Uses title_ar only when the app is in Arabic and title_ar is non-empty; an empty Arabic
     * title falls back to title.
     */
    val headline: String?
        get() = if (AppUtils.isArabic() && !TextUtils.isEmpty(title_ar)) {
            title_ar
        } else title

    /**
     * Recomputed on each read; five known section names map to their own types, and any other
     * name, e.g. "hero", gives TYPE_SMALL_BANNER.
     */
    val type: Int
        get() {
            return when (sectionName) {
                "background_banner_image" -> CustomLandingComponentTypes.TYPE_LARGE_BANNER
                "top_deals" -> CustomLandingComponentTypes.TYPE_PRODUCTS
                "category_section" -> CustomLandingComponentTypes.TYPE_VERTICAL_PRODUCTS
                "subcategory_section" -> CustomLandingComponentTypes.TYPE_MULTI_CAROUSEL
                "products_only" -> CustomLandingComponentTypes.TYPE_PRODUCTS_ONLY
                else -> CustomLandingComponentTypes.TYPE_SMALL_BANNER
            }
        }
}
