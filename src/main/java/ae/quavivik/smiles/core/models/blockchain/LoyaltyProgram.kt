/*
 * Holds one loyalty program record read from JSON through Gson's Expose and SerializedName
 * annotations, and lets Android pass it between components as a Parcelable. writeToParcel writes
 * every constructor field in declaration order, and Creator.createFromParcel reads them back in
 * that same order into the constructor's positional arguments, so the two lists must always change
 * together. The two LoyaltySubProgram fields are written through that class's own writeToParcel
 * and rebuilt through its CREATOR, each behind an int marker that records whether the value was
 * null. The companion CREATOR is the static field the Parcelable mechanism looks up to rebuild
 * instances.
 */
package ae.quavivik.smiles.core.models.blockchain

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable or has a default, so an instance can be built from any subset of
 * fields; several JSON keys differ from the property names, such as targetMemberShipNo bound to
 * membershipNo, unitType to unit and updatedPointsFetch to isUpdatedPointsFetch.
 */
class LoyaltyProgram(
    @field:Expose
    @field:SerializedName("sourceLoyaltyProgramCode")
    val sourceLoyaltyProgramCode: String? = null,
    @field:Expose
    @field:SerializedName("targetLoyaltyProgramCode")
    val targetLoyaltyProgramCode: String? = null,
    @field:Expose
    @field:SerializedName("targetLoyaltyProgramValue")
    val targetLoyaltyProgramValue: String? = null,
    @field:Expose
    @field:SerializedName("targetMemberShipNo")
    val membershipNo: String? = null,
    @field:Expose
    @field:SerializedName("smileToOther")
    val smileToOther: LoyaltySubProgram? = null,
    @field:Expose
    @field:SerializedName("otherToSmile")
    val otherToSmile: LoyaltySubProgram? = null,
    @field:Expose
    @field:SerializedName("status")
    private val status: String? = null,
    @field:Expose
    @field:SerializedName("points")
    val points: Long = 0,
    @field:Expose
    @field:SerializedName("unitType")
    val unit: String? = null,
    @field:Expose
    @field:SerializedName("startDate")
    private val startDate: String? = null,
    @field:Expose
    @field:SerializedName("endDate")
    private val endDate: String? = null,
    @field:Expose
    @field:SerializedName("termsAndCondtions")
    val termsAndCondtions: String? = null,
    @field:Expose
    @field:SerializedName("feeType")
    private val feeType: String? = null,
    @field:Expose
    @field:SerializedName("feeValue")
    private val feeValue: Double = 0.0,
    @field:Expose
    @field:SerializedName("linkingParam")
    val linkingParam: String? = null,
    @field:Expose
    @field:SerializedName("logo")
    val logo: String? = null,
    @field:Expose
    @field:SerializedName("partnerCode")
    val partnerCode: String? = null,
    @field:Expose
    @field:SerializedName("validationRegEx")
    val validationRegEx: String? = null,
    @field:Expose
    @field:SerializedName("isRemoveValid")
    val isRemoveValid: Boolean = false,
    @field:Expose
    @field:SerializedName("otplength")
    val otplength: Int = 0,
    @field:Expose
    @field:SerializedName("pointUpdateType")
    val pointUpdateType: String? = null,
    @field:Expose
    @field:SerializedName("tokenValidityInMins")
    private val tokenValidityInMins: Int = 0,
    @field:Expose
    @field:SerializedName("tokenGraceTimeInMins")
    val tokenGraceTimeInMins: Int = 0,
    @field:Expose
    @field:SerializedName("pointsFetchDate")
    val pointsFetchDate: String? = null,
    @field:Expose
    @field:SerializedName("isTokenValid")
    val isTokenValid: String? = null,
    @field:Expose
    @field:SerializedName("tokenValidTill")
    val tokenValidTill: String? = null,
    @field:Expose
    @field:SerializedName("preferedChannel")
    val preferedChannel: String? = null,
    @field:Expose
    @field:SerializedName("pointUpdateTypeText")
    val pointUpdateTypeText: String? = null,
    @field:Expose
    @field:SerializedName("sourceLoyaltyProgramCodeLabel")
    private val sourceLoyaltyProgramCodeLabel: String? = null,
    @field:Expose
    @field:SerializedName("targetLoyaltyProgramCodeLabel")
    val targetLoyaltyProgramCodeLabel: String? = null,
    @field:Expose
    @field:SerializedName("updatedPointsFetch")
    val isUpdatedPointsFetch: Boolean = false,
    @field:Expose
    @field:SerializedName("pointsUpdateIntervalInMillis")
    private val pointsUpdateIntervalInMillis: Long = 0
) : Parcelable {

    // The order of these writes is the wire format: a Parcel carries no field names, so each write
    // must match the argument position read in Creator.createFromParcel, and one shifted entry
    // makes every later read take the wrong value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceLoyaltyProgramCode)
        parcel.writeString(targetLoyaltyProgramCode)
        parcel.writeString(targetLoyaltyProgramValue)
        parcel.writeString(membershipNo)
        // A 0 means null and a 1 means the nested fields follow, so the reader knows whether to
        // consume a LoyaltySubProgram; for example, a null smileToOther with a present
        // otherToSmile writes 0, then 1 and the seven sub-program values.
        if (smileToOther == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            smileToOther.writeToParcel(parcel, flags)
        }
        if (otherToSmile == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            otherToSmile.writeToParcel(parcel, flags)
        }
        parcel.writeString(status)
        parcel.writeLong(points)
        parcel.writeString(unit)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(termsAndCondtions)
        parcel.writeString(feeType)
        parcel.writeDouble(feeValue)
        parcel.writeString(linkingParam)
        parcel.writeString(logo)
        parcel.writeString(partnerCode)
        parcel.writeString(validationRegEx)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // int as true.
        parcel.writeInt(if (isRemoveValid) 1 else 0)
        parcel.writeInt(otplength)
        parcel.writeString(pointUpdateType)
        parcel.writeInt(tokenValidityInMins)
        parcel.writeInt(tokenGraceTimeInMins)
        parcel.writeString(pointsFetchDate)
        parcel.writeString(isTokenValid)
        parcel.writeString(tokenValidTill)
        parcel.writeString(preferedChannel)
        parcel.writeString(pointUpdateTypeText)
        parcel.writeString(sourceLoyaltyProgramCodeLabel)
        parcel.writeString(targetLoyaltyProgramCodeLabel)
        parcel.writeInt(if (isUpdatedPointsFetch) 1 else 0)
        parcel.writeLong(pointsUpdateIntervalInMillis)
    }

    // Zero signals that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LoyaltyProgram> {
        /**
         * Reads values in exactly the order writeToParcel wrote them and passes them positionally,
         * so the count and types of these reads must stay aligned with both the constructor
         * parameters and the writes.
         */
        override fun createFromParcel(parcel: Parcel): LoyaltyProgram {
            // Kotlin evaluates arguments left to right, so each readInt before a sub-program
            // consumes the 0 or 1 marker just before deciding whether to read that sub-program's
            // fields from the stream.
            return LoyaltyProgram(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else LoyaltySubProgram.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LoyaltySubProgram.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        /**
         * Supplies a null-filled array of the requested size, used when the framework unparcels
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<LoyaltyProgram?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field rather than a getter, which is the form
         * the Parcelable mechanism looks for.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyProgram> = Creator()
    }
}
