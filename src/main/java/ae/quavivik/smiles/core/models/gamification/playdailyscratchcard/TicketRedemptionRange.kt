/*
 * A pair of ints, points and tickets, decoded by Gson and Parcelable. The pair is written as
 * points then tickets and read back in that order. ScratchCard writes and reads these pairs inline
 * within its own parcel.
 */
package ae.quavivik.smiles.core.models.gamification.playdailyscratchcard

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TicketRedemptionRange(
    @SerializedName("points")
    @Expose
    val points: Int,
    @SerializedName("tickets")
    @Expose
    val tickets: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(points)
        dest.writeInt(tickets)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<TicketRedemptionRange> = object : Creator<TicketRedemptionRange> {
            override fun createFromParcel(source: Parcel) =
                TicketRedemptionRange(source.readInt(), source.readInt())
            override fun newArray(size: Int): Array<TicketRedemptionRange?> {
                return arrayOfNulls(size)
            }
        }
    }
}
