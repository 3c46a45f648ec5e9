/*
 * Describes one benefit entry with a title, a description and an image URL, filled by Gson. The
 * JSON key for the description is capitalized. Equality and hashing use all three fields, so two
 * instances with the same texts are equal.
 */
package ae.quavivik.smiles.core.models.ehealth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BenefitModel(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("Description")
    val description: String? = null,
    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BenefitModel) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (imageUrl != other.imageUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // With all fields null the hash is 0. Otherwise it is 961*h(title) + 31*h(description) +
        // h(imageUrl), wrapping on Int overflow.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BenefitModel(title=$title, description=$description, imageUrl=$imageUrl)"
    }

}
