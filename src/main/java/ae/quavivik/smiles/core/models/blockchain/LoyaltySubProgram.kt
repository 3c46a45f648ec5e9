/*
 * Holds the conversion settings for one direction of a loyalty exchange, nested in LoyaltyProgram
 * as smileToOther and otherToSmile, and parcels them as seven fixed-order values.
 */
package ae.quavivik.smiles.core.models.blockchain

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoyaltySubProgram(
    @field:Expose
    @field:SerializedName("conversionRate")
    private val conversionRate: Double = 0.0,
    @field:Expose
    @field:SerializedName("minConversion")
    val minConversion: Long = 0,
    @field:Expose
    @field:SerializedName("multipleOf")
    val multipleOf: Long = 0,
    @field:Expose
    @field:SerializedName("roundOffMethod")
    val roundOffMethod: String? = null,
    @field:Expose
    @field:SerializedName("denominator")
    val denominator: Double = 0.0,
    @field:Expose
    @field:SerializedName("nominator")
    val nominator: Double = 0.0,
    @field:Expose
    @field:SerializedName("isActive")
    val isActive: Boolean = false
) : Parcelable {

    /**
     * Writes no null marker of its own; LoyaltyProgram writes the presence flag before calling
     * this, and createFromParcel below must read the same double, long, long, string, double,
     * double, int sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(conversionRate)
        parcel.writeLong(minConversion)
        parcel.writeLong(multipleOf)
        parcel.writeString(roundOffMethod)
        parcel.writeDouble(denominator)
        parcel.writeDouble(nominator)
        // Stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (isActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LoyaltySubProgram> {
        /**
         * LoyaltyProgram's Creator calls this with the parcel already past the presence marker, so
         * it reads only these seven values.
         */
        override fun createFromParcel(parcel: Parcel): LoyaltySubProgram {
            return LoyaltySubProgram(
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LoyaltySubProgram?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltySubProgram> = Creator()
    }
}
