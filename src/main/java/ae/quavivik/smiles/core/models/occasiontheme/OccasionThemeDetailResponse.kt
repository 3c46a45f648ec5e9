/*
 * Wraps an optional list of ThemeDetail items in a BaseResponse, filled by Gson from the "themes"
 * key, and writes and reads that list through a Parcel.
 */
package ae.quavivik.smiles.core.models.occasiontheme

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OccasionThemeDetailResponse (
    @Expose
    @SerializedName("themes")
    val thems: List<ThemeDetail>? = null
):BaseResponse() {

    /**
     * Writes a presence flag first so that a null list and an empty list stay distinct: null
     * writes only 0, while two themes write 1, then 2, then each theme.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (thems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(thems.size)
            for (item in thems) {
                parcel.writeParcelable(item, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OccasionThemeDetailResponse> {
        override fun createFromParcel(parcel: Parcel): OccasionThemeDetailResponse {
            // Mirrors writeToParcel: a 0 flag gives null, otherwise the stored count decides how
            // many items are read.
            val items = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ThemeDetail>(size)
                repeat(size) {
                    // Uses this class's loader to rebuild each item, and the !! throws if an item
                    // reads back as null.
                    list.add(parcel.readParcelable<ThemeDetail>(OccasionThemeDetailResponse::class.java.classLoader)!!)
                }
                list
            }
            return OccasionThemeDetailResponse(items)
        }

        override fun newArray(size: Int): Array<OccasionThemeDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

}
