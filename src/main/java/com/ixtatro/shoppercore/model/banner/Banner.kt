/*
 * Banner model that Gson fills, whose display image comes from the first of its banner links. The
 * secondary constructor builds a banner from a Screen: it copies the shared text, colour and
 * targeting fields and wraps the screen's image in a single link.
 */
package com.ixtatro.shoppercore.model.banner

import com.ixtatro.shoppercore.model.Screen
import com.ixtatro.shoppercore.model.products.ProductCategory
import com.google.gson.annotations.SerializedName

class Banner() : BannerAbs() {
    @SerializedName("banner_links")
    var bannerLinks: ArrayList<BannerLink> = arrayListOf()
    /**
     * Reading brand, category or subcategory before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var brand: ProductCategory
    lateinit var category: ProductCategory
    lateinit var subcategory: ProductCategory
    override fun getDisplayImageUrl(): String? = bannerLinks.firstOrNull()?.photoUrl
    fun isSingle(): Boolean = bannerLinks.size == 1
    /**
     * priority, retailerGroups and group are not copied and keep their defaults.
     */
    constructor(screen: Screen) : this() {
        id = screen.id
        title = screen.title
        titleAr = screen.titleAr
        subtitle = screen.subtitle
        subtitleAr = screen.subtitleAr
        desc = screen.desc
        descAr = screen.descAr
        btnText = screen.btnText
        btnTextAr = screen.btnTextAr
        color = screen.color
        textColor = screen.textColor
        retailerIds = screen.retailerIds
        locations = screen.locations
        storeTypeIds = screen.storeTypeIds
        val bna = BannerLink()
        bna.photoUrl = screen.getDisplayImageUrl()
        bannerLinks.add(bna)
    }
}
