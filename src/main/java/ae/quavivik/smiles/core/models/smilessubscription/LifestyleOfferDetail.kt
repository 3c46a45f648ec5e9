/*
 * Holds one offer's detail as Gson reads it from JSON, and passes it between Android components as
 * a Parcelable. Gson fills the five constructor properties by their serialized names.
 * writeToParcel flattens them in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two lists must change together. Equality and
 * hashing cover all five strings, and only partnerImageUrl can be read from outside the class.
 */
package ae.quavivik.smiles.core.models.smilessubscription

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LifestyleOfferDetail(
    @Expose
    @SerializedName("title")
    private val title: String? = null,

    @Expose
    @SerializedName("description")
    private val description: String? = null,

    @Expose
    @SerializedName("partnerImageUrl")
    val partnerImageUrl: String? = null,

    @Expose
    @SerializedName("partnerTitle")
    private val partnerTitle: String? = null,

    @Expose
    @SerializedName("redirectionUrl")
    private val redirectionUrl: String? = null
) : Parcelable {

    /**
     * Reads the five strings by position, in the order writeToParcel writes them. A null written
     * with writeString comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(partnerImageUrl)
        parcel.writeString(partnerTitle)
        parcel.writeString(redirectionUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two instances are equal when each of the five fields matches, with two nulls counting as a
     * match. The identity check returns early when both references point to the same object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LifestyleOfferDetail) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (partnerImageUrl != other.partnerImageUrl) return false
        if (partnerTitle != other.partnerTitle) return false
        if (redirectionUrl != other.redirectionUrl) return false

        return true
    }

    /**
     * Folds each field's hash in with the multiplier 31 and counts a null field as 0, so objects
     * that equals treats as equal get the same hash. For example, with every field null the result
     * is 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (partnerImageUrl?.hashCode() ?: 0)
        result = 31 * result + (partnerTitle?.hashCode() ?: 0)
        result = 31 * result + (redirectionUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LifestyleOfferDetail(title=$title, description=$description, partnerImageUrl=$partnerImageUrl, partnerTitle=$partnerTitle, redirectionUrl=$redirectionUrl)"
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel. newArray returns an array of the
     * requested size that holds only nulls.
     */
    companion object CREATOR : Parcelable.Creator<LifestyleOfferDetail> {
        override fun createFromParcel(parcel: Parcel): LifestyleOfferDetail {
            return LifestyleOfferDetail(parcel)
        }

        override fun newArray(size: Int): Array<LifestyleOfferDetail?> {
            return arrayOfNulls(size)
        }
    }
}
