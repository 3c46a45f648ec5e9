/*
 * Parcelable rating entry parsed from JSON, holding a rating type, a numeric userRating, a title
 * and an image string. Reading from a parcel mirrors writeToParcel: a string, a double, a string,
 * a string.
 */
package ae.quavivik.smiles.core.models.mamba.mambarating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderRating(

        @SerializedName("ratingType")
        @Expose
        val ratingType: String? = null,

        @SerializedName("userRating")
        @Expose
        val userRating: Double = 0.0,

        @SerializedName("title")
        @Expose
        val title: String? = null,

        @SerializedName("image")
        @Expose
        val image: String? = null

) : Parcelable {
    /**
     * The double sits between strings, so the reads must follow the write order exactly, or every
     * later field is misread.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * The write order defines the parcel layout, and userRating takes 8 bytes as a double.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ratingType)
        parcel.writeDouble(userRating)
        parcel.writeString(title)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderRating> {
        override fun createFromParcel(parcel: Parcel): OrderRating {
            return OrderRating(parcel)
        }

        override fun newArray(size: Int): Array<OrderRating?> {
            return arrayOfNulls(size)
        }
    }
}
