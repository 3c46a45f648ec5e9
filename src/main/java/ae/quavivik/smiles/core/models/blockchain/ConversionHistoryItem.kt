/*
 * Describes one points conversion between loyalty programs as fourteen nullable strings, filled by
 * Gson from the JSON names given and carried between components as a Parcelable. The Parcel
 * constructor passes fourteen readString calls in argument order, which matches the order
 * writeToParcel writes the fields, so the two lists must be kept aligned.
 */
package ae.quavivik.smiles.core.models.blockchain

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConversionHistoryItem(
    @SerializedName("transactionType")
    @Expose
    private val transactionType: String? = null,

    @SerializedName("transactionSubType")
    @Expose
    private val transactionSubType: String? = null,

    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("pointsConverted")
    @Expose
    val pointsConverted: String? = null,

    @SerializedName("transactionDate")
    @Expose
    val transactionDate: String? = null,

    @SerializedName("sourceLoyaltyProgram")
    @Expose
    val sourceLoyaltyProgram: String? = null,

    @SerializedName("sourceMembershipNo")
    @Expose
    private val sourceMembershipNo: String? = null,

    @SerializedName("targetLoyaltyProgram")
    @Expose
    val targetLoyaltyProgram: String? = null,

    @SerializedName("pointsSource")
    @Expose
    val pointsSource: String? = null,

    @SerializedName("memberShipDetail")
    @Expose
    private val memberShipDetail: String? = null,

    @SerializedName("referenceCode")
    @Expose
    val referenceCode: String? = null,

    @SerializedName("targetMembershipNo")
    @Expose
    private val targetMembershipNo: String? = null,

    @SerializedName("targetUnitType")
    @Expose
    val targetUnitType: String? = null,

    @SerializedName("sourceUnitType")
    @Expose
    val sourceUnitType: String? = null
) : Parcelable {
    /**
     * Kotlin evaluates arguments left to right, so the first string read lands in transactionType
     * and the fourteenth in sourceUnitType; swapping two writes in writeToParcel would silently
     * swap those values.
     */
    constructor(`in`: Parcel) : this(
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString()
    )

    /**
     * writeString accepts null and readString returns it, so absent fields come back as null after
     * the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionType)
        dest.writeString(transactionSubType)
        dest.writeString(status)
        dest.writeString(pointsConverted)
        dest.writeString(transactionDate)
        dest.writeString(sourceLoyaltyProgram)
        dest.writeString(sourceMembershipNo)
        dest.writeString(targetLoyaltyProgram)
        dest.writeString(pointsSource)
        dest.writeString(memberShipDetail)
        dest.writeString(referenceCode)
        dest.writeString(targetMembershipNo)
        dest.writeString(targetUnitType)
        dest.writeString(sourceUnitType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversionHistoryItem> = object : Parcelable.Creator<ConversionHistoryItem> {
            override fun createFromParcel(`in`: Parcel): ConversionHistoryItem {
                return ConversionHistoryItem(`in`)
            }

            override fun newArray(size: Int): Array<ConversionHistoryItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
