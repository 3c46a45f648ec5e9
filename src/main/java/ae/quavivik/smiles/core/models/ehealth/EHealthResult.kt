/*
 * Holds e-health page content parsed from JSON by Gson: header text and image, a titled list of
 * benefits, a store promotion block with its own links and images, a titled list of FAQs, and a
 * web link.
 */
package ae.quavivik.smiles.core.models.ehealth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so an absent key leaves it null; description is
 * read from the capitalised key "Description" and faqs from "faqsDetails".
 */
data class EHealthResult(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subTitle") val subTitle: String? = null,
    @Expose @SerializedName("Description") val description: String? = null,
    @Expose @SerializedName("imageUrl") val imageUrl: String? = null,
    @Expose @SerializedName("benefitTitle") val benefitTitle: String? = null,
    @Expose @SerializedName("benefits") val benefits: List<BenefitModel>? = null,
    @Expose @SerializedName("storeTitle") val storeTitle: String? = null,
    @Expose @SerializedName("storeDescription") val storeDescription: String? = null,
    @Expose @SerializedName("storeRedirectionUrl") val storeRedirectionUrl: String? = null,
    @Expose @SerializedName("storeImageUrl") val storeImageUrl: String? = null,
    @Expose @SerializedName("storeIconUrl") val storeIconUrl: String? = null,
    @Expose @SerializedName("faqsTitle") val faqsTitle: String? = null,
    @Expose @SerializedName("faqsDetails") val faqs: List<FAQModel>? = null,
    @Expose @SerializedName("webRedirectionUrl") val webRedirectionUrl: String? = null
)
