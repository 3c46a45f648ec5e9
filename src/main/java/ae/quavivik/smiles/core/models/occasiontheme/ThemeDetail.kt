/*
 * Carries one occasion theme's display data as read by Gson: header, title, discount wording,
 * validity text, two image references and a background color, keyed by the JSON names in the
 * annotations. @Parcelize generates the Parcelable code so an instance can travel between Android
 * components, and the hand-written equality, hash and text overrides cover all nine fields,
 * including the private themeId.
 */
package ae.quavivik.smiles.core.models.occasiontheme

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class ThemeDetail(

    @Expose
    @SerializedName("themeId")
    private val themeId: String? = null,

    @Expose
    @SerializedName("header")
    val eventName: String? = null,

    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("discountText")
    val discountText: String? = null,

    @Expose
    @SerializedName("subText")
    val discountSubText: String? = null,

    @Expose
    @SerializedName("validTill")
    val validTill: String? = null,

    @Expose
    @SerializedName("backgroundImage")
    val backgroundImage: String? = null,

    @Expose
    @SerializedName("foregroundImage")
    val foregroundImage: String? = null,

    @Expose
    @SerializedName("backgroundColor")
    val backgroundColor: String? = null

) : BaseResponse(), Parcelable {

    /**
     * Two instances are equal only when every field matches, the private themeId included, and
     * nulls compare equal to each other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeDetail) return false

        if (themeId != other.themeId) return false
        if (eventName != other.eventName) return false
        if (title != other.title) return false
        if (discountText != other.discountText) return false
        if (discountSubText != other.discountSubText) return false
        if (validTill != other.validTill) return false
        if (backgroundImage != other.backgroundImage) return false
        if (foregroundImage != other.foregroundImage) return false
        if (backgroundColor != other.backgroundColor) return false

        return true
    }

    /**
     * Each null field adds 0, and the fields are folded in the same order equals checks them; for
     * example, if only themeId is set with hash h, the result is h multiplied by 31 eight times.
     */
    override fun hashCode(): Int {
        var result = themeId?.hashCode() ?: 0
        result = 31 * result + (eventName?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (discountText?.hashCode() ?: 0)
        result = 31 * result + (discountSubText?.hashCode() ?: 0)
        result = 31 * result + (validTill?.hashCode() ?: 0)
        result = 31 * result + (backgroundImage?.hashCode() ?: 0)
        result = 31 * result + (foregroundImage?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the Kotlin property names, so eventName and discountSubText appear here although
     * their JSON keys are header and subText.
     */
    override fun toString(): String {
        return "ThemeDetail(themeId=$themeId, eventName=$eventName, title=$title, discountText=$discountText, discountSubText=$discountSubText, validTill=$validTill, backgroundImage=$backgroundImage, foregroundImage=$foregroundImage, backgroundColor=$backgroundColor)"
    }
}
