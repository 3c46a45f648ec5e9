/*
 * Represents one rating option, an id with feedback text and a colour string, as read by Gson and
 * passed through a Parcel.
 */
package ae.quavivik.smiles.core.models.mamba.mambarating.orderrating

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Rating(
        @SerializedName("id") val id: Double = 0.0,
        @SerializedName("ratingFeedback") val ratingFeedback: String? = null,
        @SerializedName("ratingColor") val ratingColor: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(id)
        parcel.writeString(ratingFeedback)
        parcel.writeString(ratingColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Rating> {
        /**
         * Kotlin evaluates arguments left to right, so these reads follow the write order of id,
         * ratingFeedback and ratingColor; swapping the two strings would silently exchange
         * feedback and colour.
         */
        override fun createFromParcel(parcel: Parcel): Rating {
            return Rating(
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Rating?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rating> = Creator()
    }
}
