/*
 * Holds one rating entry decoded by Gson from the listed JSON keys, together with its Rating
 * options, and copies it through an Android Parcel. writeToParcel emits the fields in a fixed
 * order, and the Creator reads them back in that same order. Each list item is handled by Rating's
 * own parcel format, so both classes must change together.
 */
package ae.quavivik.smiles.core.models.mamba.mambarating.orderrating

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * userRating is the only mutable property, and data class equals and hashCode include it, so
 * changing it changes equality.
 */
data class OrderItemRating(
        @SerializedName("ratingType") val ratingType: String? = null,
        @SerializedName("userRating") var userRating: Double = 0.0,
        @SerializedName("title") val title: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("rating") val rating: List<Rating>? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ratingType)
        parcel.writeDouble(userRating)
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(description)
        // 0 marks a null list; otherwise 1, the size and the items follow
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rating.size)
            for (item in rating) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderItemRating> {
        override fun createFromParcel(parcel: Parcel): OrderItemRating {
            val ratingType = parcel.readString()
            val userRating = parcel.readDouble()
            val title = parcel.readString()
            val image = parcel.readString()
            val description = parcel.readString()
            val rating: ArrayList<Rating>?
            if (parcel.readInt() == 0) {
                rating = null
            } else {
                val size = parcel.readInt()
                rating = ArrayList(size)
                repeat(size) {
                    rating.add(Rating.CREATOR.createFromParcel(parcel))
                }
            }
            return OrderItemRating(ratingType, userRating, title, image, description, rating)
        }

        override fun newArray(size: Int): Array<OrderItemRating?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItemRating> = Creator()
    }
}
