/*
 * Holds seven nullable strings that Gson maps from the JSON keys named in each SerializedName, and
 * moves them through an Android Parcel as a Parcelable. writeToParcel writes the fields in one
 * fixed order, and CREATOR.createFromParcel reads them back positionally in that same order.
 * equals, hashCode and toString all cover the same seven fields, so two instances with equal text
 * compare and hash alike.
 */
package ae.quavivik.smiles.core.models.mancity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ThemeResources(
    @SerializedName("welcomeTitle")
    val welcomeTitle : String? = null,

    @SerializedName("mancitySubBgColor")
    val mancitySubBgColor : String? = null,

    @SerializedName("welcomeSubTitle")
    val welcomeSubTitle : String? = null,

    @SerializedName("mancityImageUrl")
    val mancityImageUrl: String? = null,

    @SerializedName("mancitySubBgColorDirection")
    val mancitySubBgColorDirection: String? = null,

    @SerializedName("mancitySubButtonText")
    val mancitySubButtonText: String? = null,

    @SerializedName("offerDescription")
    val offerDescription: String? = null

) : Parcelable {

    /**
     * Each writeString stores null as well as text, so a missing field survives the round trip;
     * reordering or adding a write here needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(welcomeTitle)
        parcel.writeString(mancitySubBgColor)

        parcel.writeString(welcomeSubTitle)

        parcel.writeString(mancityImageUrl)

        parcel.writeString(mancitySubBgColorDirection)

        parcel.writeString(mancitySubButtonText)

        parcel.writeString(offerDescription)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemeResources> {
        override fun createFromParcel(parcel: Parcel): ThemeResources {

            // Arguments are positional, so the seven reads must follow the write order exactly, or
            // values land in the wrong fields without any error.
            return ThemeResources(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Returns a typed array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<ThemeResources?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Compares by value rather than identity, and treats two null fields as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeResources) return false
        return welcomeTitle == other.welcomeTitle &&
                mancitySubBgColor == other.mancitySubBgColor &&
                welcomeSubTitle == other.welcomeSubTitle &&
                mancityImageUrl == other.mancityImageUrl &&
                mancitySubBgColorDirection == other.mancitySubBgColorDirection &&
                mancitySubButtonText == other.mancitySubButtonText &&
                offerDescription == other.offerDescription
    }

    override fun hashCode(): Int {
        // Folds each field in with a multiplier of 31, and a null field counts as 0; with every
        // field null the result stays 0.
        var result = welcomeTitle?.hashCode() ?: 0

        result = 31 * result + (mancitySubBgColor?.hashCode() ?: 0)
        result = 31 * result + (welcomeSubTitle?.hashCode() ?: 0)
        result = 31 * result + (mancityImageUrl?.hashCode() ?: 0)
        result = 31 * result + (mancitySubBgColorDirection?.hashCode() ?: 0)
        result = 31 * result + (mancitySubButtonText?.hashCode() ?: 0)
        result = 31 * result + (offerDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ThemeResources(welcomeTitle=$welcomeTitle, mancitySubBgColor=$mancitySubBgColor, welcomeSubTitle=$welcomeSubTitle, mancityImageUrl=$mancityImageUrl, mancitySubBgColorDirection=$mancitySubBgColorDirection, mancitySubButtonText=$mancitySubButtonText, offerDescription=$offerDescription)"
    }


}
