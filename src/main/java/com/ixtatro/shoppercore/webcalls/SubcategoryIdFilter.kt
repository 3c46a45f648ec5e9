/*
 * Formats a subcategory id as a filter, for example "9" becomes subcategories.id:9.
 */
package com.ixtatro.shoppercore.webcalls

internal object SubcategoryIdFilter : (String) -> CharSequence {
    override fun invoke(subcategoryId: String): CharSequence = "subcategories.id:$subcategoryId"
}
