package com.ixtatro.shoppercore.webcalls

internal object BrandIdFilter : (String) -> CharSequence {
    /**
     * The id is inserted unescaped, so "abc" yields "brand.id:abc".
     */
    override fun invoke(brandId: String): CharSequence = "brand.id:$brandId"
}
