/*
 * Describes one occasion category entry, with required id, title and discount texts and defaulted
 * optional image, link, icon and colour fields.
 */
package ae.quavivik.smiles.core.models.occasiontheme

import androidx.annotation.Keep

@Keep
data class OccasionCategory(
    val categoryId: Int,
    val categoryBgColor: String ? = null,
    val category: String,
    val upTo: String,
    val discountText: String,
    val subTitle: String,
    val discountAndSubTitleText: String="",
    val validTill: String = "Valid till Dec 02, 2021",
    val backgroundImage: String = "",
    val foregroundImage: String = "",
    val redirectionUrl: String? = "",
    val categoryName: String? = "",
    val categoryIconUrl: String? = "",
    val firebaseEventName: String? = "",
    val backgroundColor: String? = null
)
