/*
 * Holds one offer category with its display, sorting, filtering, ribbon and animation fields. It
 * is Parcelable so it can be passed between Android components. writeToParcel and CREATOR use one
 * fixed field order, and booleans are stored as ints. equals, hashCode and toString each cover all
 * fourteen properties.
 */
package ae.quavivik.smiles.core.models.offerlisting.offerscategory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * offerCategoryId and sortType have no Expose or SerializedName annotation, unlike every other
 * property. sortType is the only mutable property.
 */
class OfferCategory(
    @field:Expose
    @field:SerializedName("categoryName")
    val categoryName: String? = null,

    @field:Expose
    @field:SerializedName("categoryRedirectionUrl")
    val categoryRedirectionUrl: String? = null,

    @field:Expose
    @field:SerializedName("categoryId")
    val categoryId: Int = 0,

    @field:Expose
    @field:SerializedName("allowSorting")
    val allowSorting: Boolean = false,

    @field:Expose
    @field:SerializedName("allowFiltering")
    val allowFiltering: Boolean = false,

    @field:Expose
    @field:SerializedName("categoryIconUrl")
    val categoryIconUrl: String? = null,

    @field:Expose
    @field:SerializedName("backgroundColor")
    val backgroundColor: String? = null,

    @field:Expose
    @field:SerializedName("firebaseEventName")
    val firebaseEventName: String? = null,

    @field:Expose
    @field:SerializedName("isNewCategoryAnimation")
    val isNewCategoryAnimation: Boolean = false,
    val offerCategoryId: Int = 0,
    var sortType: String? = null,

    @field:Expose
    @field:SerializedName("categoryJsonAnimationUrl")
    val categoryJsonAnimationUrl: String? = null,

    @field:Expose
    @field:SerializedName("newCategoryRibbonIconUrl")
    val newCategoryRibbonIconUrl: String? = null,

    @field:Expose
    @field:SerializedName("ribbonIconUrl")
    val ribbonIconUrl: String? = null
) : Parcelable {

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Returns categoryName unchanged, so the title is null whenever the name is.
     */
    fun getTitle(): String? = categoryName

    /**
     * The check covers every property, including the mutable sortType, so assigning sortType can
     * make two once-equal instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferCategory) return false

        if (categoryName != other.categoryName) return false
        if (categoryRedirectionUrl != other.categoryRedirectionUrl) return false
        if (categoryId != other.categoryId) return false
        if (allowSorting != other.allowSorting) return false
        if (allowFiltering != other.allowFiltering) return false
        if (categoryIconUrl != other.categoryIconUrl) return false
        if (backgroundColor != other.backgroundColor) return false
        if (firebaseEventName != other.firebaseEventName) return false
        if (isNewCategoryAnimation != other.isNewCategoryAnimation) return false
        if (offerCategoryId != other.offerCategoryId) return false
        if (sortType != other.sortType) return false
        if (categoryJsonAnimationUrl != other.categoryJsonAnimationUrl) return false
        if (newCategoryRibbonIconUrl != other.newCategoryRibbonIconUrl) return false
        if (ribbonIconUrl != other.ribbonIconUrl) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next property's hash. Null strings
     * add 0, Ints are added as they are, and Booleans add their own hashCode. Example: with
     * categoryName, categoryRedirectionUrl and categoryId all at their defaults, the result stays
     * 0 until allowSorting=false, which adds 1237 on the JVM. Because sortType is included,
     * assigning it also changes the hash.
     */
    override fun hashCode(): Int {
        var result = categoryName?.hashCode() ?: 0
        result = 31 * result + (categoryRedirectionUrl?.hashCode() ?: 0)
        // Ints are added directly without a hash call, so a negative categoryId lowers the sum,
        // and the arithmetic can wrap around on overflow.
        result = 31 * result + categoryId
        result = 31 * result + allowSorting.hashCode()
        result = 31 * result + allowFiltering.hashCode()
        result = 31 * result + (categoryIconUrl?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (firebaseEventName?.hashCode() ?: 0)
        result = 31 * result + isNewCategoryAnimation.hashCode()
        result = 31 * result + offerCategoryId
        result = 31 * result + (sortType?.hashCode() ?: 0)
        result = 31 * result + (categoryJsonAnimationUrl?.hashCode() ?: 0)
        result = 31 * result + (newCategoryRibbonIconUrl?.hashCode() ?: 0)
        result = 31 * result + (ribbonIconUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "OfferCategory(" +
        "categoryName=$categoryName, " +
        "categoryRedirectionUrl=$categoryRedirectionUrl, " +
        "categoryId=$categoryId, " +
        "allowSorting=$allowSorting, " +
        "allowFiltering=$allowFiltering, " +
        "categoryIconUrl=$categoryIconUrl, " +
        "backgroundColor=$backgroundColor, " +
        "firebaseEventName=$firebaseEventName, " +
        "isNewCategoryAnimation=$isNewCategoryAnimation, " +
        "offerCategoryId=$offerCategoryId, " +
        "sortType=$sortType, " +
        "categoryJsonAnimationUrl=$categoryJsonAnimationUrl, " +
        "newCategoryRibbonIconUrl=$newCategoryRibbonIconUrl, " +
        "ribbonIconUrl=$ribbonIconUrl" +
        ")"

    /**
     * Writes happen in constructor order, with booleans stored as 1 or 0. Any change here must be
     * mirrored in createFromParcel, or every later field will be read from the wrong position.
     * writeString accepts null, so nullable strings need no separate flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeString(categoryRedirectionUrl)
        parcel.writeInt(categoryId)
        parcel.writeInt(if (allowSorting) 1 else 0)
        parcel.writeInt(if (allowFiltering) 1 else 0)
        parcel.writeString(categoryIconUrl)
        parcel.writeString(backgroundColor)
        parcel.writeString(firebaseEventName)
        parcel.writeInt(if (isNewCategoryAnimation) 1 else 0)
        parcel.writeInt(offerCategoryId)
        parcel.writeString(sortType)
        parcel.writeString(categoryJsonAnimationUrl)
        parcel.writeString(newCategoryRibbonIconUrl)
        parcel.writeString(ribbonIconUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferCategory> =
            object : Parcelable.Creator<OfferCategory> {
                // Each read must follow the exact order used in writeToParcel. Any nonzero int is
                // read as true, so a written 1 comes back true and a 0 comes back false.
                override fun createFromParcel(parcel: Parcel): OfferCategory = OfferCategory(
                    categoryName = parcel.readString(),
                    categoryRedirectionUrl = parcel.readString(),
                    categoryId = parcel.readInt(),
                    allowSorting = parcel.readInt() != 0,
                    allowFiltering = parcel.readInt() != 0,
                    categoryIconUrl = parcel.readString(),
                    backgroundColor = parcel.readString(),
                    firebaseEventName = parcel.readString(),
                    isNewCategoryAnimation = parcel.readInt() != 0,
                    offerCategoryId = parcel.readInt(),
                    sortType = parcel.readString(),
                    categoryJsonAnimationUrl = parcel.readString(),
                    newCategoryRibbonIconUrl = parcel.readString(),
                    ribbonIconUrl = parcel.readString()
                )

                // Fills the array with nulls, which the Parcelable framework uses when
                // unmarshalling arrays of this type.
                override fun newArray(size: Int): Array<OfferCategory?> =
                    arrayOfNulls(size)
            }
    }
}
