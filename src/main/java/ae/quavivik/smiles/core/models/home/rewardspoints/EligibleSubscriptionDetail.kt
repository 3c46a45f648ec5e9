/*
 * Describes a subscription offer by title, optional trial length and a cost kept as a string,
 * parsed by Gson and flattened into a Parcel. The nullable Int takes an extra presence int, so
 * write and read must agree on that slot.
 */
package ae.quavivik.smiles.core.models.home.rewardspoints

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EligibleSubscriptionDetail(
    @Expose
    @SerializedName("subscriptionTitle")
    val subscriptionTitle: String?,
    @Expose
    @SerializedName("freeTrialDays")
    private val freeTrialDays: Int?,
    @Expose
    @SerializedName("cost")
    private val cost: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscriptionTitle)
        // presence flag, followed by the value when present
        if (freeTrialDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The private val is smart-cast to Int after the null check.
            parcel.writeInt(freeTrialDays)
        }
        parcel.writeString(cost)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EligibleSubscriptionDetail> {
        override fun createFromParcel(parcel: Parcel): EligibleSubscriptionDetail {
            // Example: no trial gives title, 0, cost and a 7-day trial gives title, 1, 7, cost; a
            // non-zero flag makes the second read consume the value.
            return EligibleSubscriptionDetail(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EligibleSubscriptionDetail?> {
            return arrayOfNulls(size)
        }
    }
}
