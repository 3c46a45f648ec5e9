/*
 * Holds one country entry that Gson fills from the JSON keys named in its annotations, and that
 * travels through a Parcel by its writeToParcel and Creator pair, which must agree on field order;
 * equals, hashCode and toString all cover the same five fields.
 */
package ae.quavivik.smiles.core.models.login.getcountrieslist

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Country constructor(
    @SerializedName("countryId")
    @Expose
    val countryId: Int = 0,
    @SerializedName("countryName")
    @Expose
    var countryName: String? = null,
    @SerializedName("countryNameAR")
    @Expose
    val countryNameAR: String? = null,
    @SerializedName("flagIconUrl")
    @Expose
    val flagIconUrl: String? = null,
    @SerializedName("iddCode")
    @Expose
    var iddCode: String? = null
) : Parcelable {

    /**
     * This write order is the contract with Creator.createFromParcel, and reordering one side
     * alone would shift every value read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(countryId)
        parcel.writeString(countryName)
        parcel.writeString(countryNameAR)
        parcel.writeString(flagIconUrl)
        parcel.writeString(iddCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false

        if (countryId != other.countryId) return false
        if (countryName != other.countryName) return false
        if (countryNameAR != other.countryNameAR) return false
        if (flagIconUrl != other.flagIconUrl) return false
        if (iddCode != other.iddCode) return false

        return true
    }

    /**
     * Null strings add 0, so a Country with only countryId 5 hashes to 5 * 31^4 = 4617605;
     * countryName and iddCode are var, so changing them alters the hash of an instance already
     * used as a key.
     */
    override fun hashCode(): Int {
        var result = countryId
        result = 31 * result + (countryName?.hashCode() ?: 0)
        result = 31 * result + (countryNameAR?.hashCode() ?: 0)
        result = 31 * result + (flagIconUrl?.hashCode() ?: 0)
        result = 31 * result + (iddCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Country(countryId=$countryId, countryName=$countryName, countryNameAR=$countryNameAR, flagIconUrl=$flagIconUrl, iddCode=$iddCode)"
    }

    /**
     * Arabic mode returns countryNameAR untouched; otherwise the name is lowercased and only its
     * first character uppercased, so "UNITED ARAB EMIRATES" gives "United arab emirates", and a
     * null name stays null.
     */
    fun getCountryName(isArabic: Boolean): String? {
        return if (isArabic) countryNameAR else countryName?.lowercase()
            ?.replaceFirstChar { it.uppercase() }
    }

    class Creator : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = Creator()
    }
}
