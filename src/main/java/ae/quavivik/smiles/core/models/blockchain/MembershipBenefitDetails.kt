/*
 * Carries one membership benefit entry of type, heading text, description and icon read from JSON,
 * and parcels the four strings in declaration order so the Creator can read them back
 * positionally.
 */
package ae.quavivik.smiles.core.models.blockchain

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key header is bound to the title property, so code reading the parsed object uses title
 * for that text.
 */
class MembershipBenefitDetails(
    @field:Expose
    @field:SerializedName("type")
    val type: String? = null,
    @field:Expose
    @field:SerializedName("header")
    val title: String? = null,
    @field:Expose
    @field:SerializedName("desc")
    val desc: String? = null,
    @field:Expose
    @field:SerializedName("icon")
    val icon: String? = null
) : Parcelable {

    /**
     * All four fields are strings, so swapping two writes would not fail but would silently swap
     * their values; the order must match the four readString calls in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MembershipBenefitDetails> {
        override fun createFromParcel(parcel: Parcel): MembershipBenefitDetails {
            return MembershipBenefitDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MembershipBenefitDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MembershipBenefitDetails> = Creator()
    }
}
