/*
 * Holds one group of ads, with an optional position and an added flag, read from JSON through the
 * Gson annotations and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay mirror images. The order is the position as a flag plus a
 * value, then isAdded as an int, then the ad count followed by each AdModel's own fields.
 */
package ae.quavivik.smiles.core.models.mamba.getfoodscreenads

import ae.quavivik.smiles.core.models.home.getads.AdModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FoodScreenAdsDto(
    @Expose
    @SerializedName("position")
    private val position: Int? = null,

    @Expose
    @SerializedName("isAdded")
    private val isAdded: Boolean = false,

    @Expose
    @SerializedName("ads")
    val ads: ArrayList<AdModel> = arrayListOf()

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag first, then the value if there is one
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value is written only after a flag of 1, so a null position takes one int (0)
            // and a position of 3 takes two (1, 3).
            parcel.writeInt(position)
        }
        parcel.writeInt(if (isAdded) 1 else 0)
        // The count tells the reader how many AdModel records follow, and an empty list writes
        // just 0.
        parcel.writeInt(ads.size)
        for (model in ads) {
            model.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FoodScreenAdsDto> {
        override fun createFromParcel(parcel: Parcel): FoodScreenAdsDto {
            // The flag is read first, and only a non-zero flag uses a second int as the value.
            val position = if (parcel.readInt() == 0) null else parcel.readInt()
            val isAdded = parcel.readInt() != 0
            val size = parcel.readInt()
            val ads = ArrayList<AdModel>(size)
            for (i in 0 until size) {
                ads.add(AdModel.CREATOR.createFromParcel(parcel))
            }
            return FoodScreenAdsDto(position, isAdded, ads)
        }

        override fun newArray(size: Int): Array<FoodScreenAdsDto?> {
            return arrayOfNulls(size)
        }
    }
}
