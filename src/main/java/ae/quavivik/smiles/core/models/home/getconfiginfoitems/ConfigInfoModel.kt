/*
 * Info block of a title, a description and promo items that Gson fills from JSON and that Android
 * can pass along as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same
 * order: two strings, a null marker, then a count and each PromoItem inline.
 */
package ae.quavivik.smiles.core.models.home.getconfiginfoitems

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConfigInfoModel(
    @Expose
    @SerializedName("title") val title: String? = null,
    @Expose
    @SerializedName("description") val description: String? = null,
    @Expose
    @SerializedName("items") val items: ArrayList<PromoItem>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // A 0 marks a null list and a 1 a present one, so an empty list, written as 1 then 0,
        // stays distinct from null after a round trip.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            // Items go in without any type tag, so reading them back depends on
            // PromoItem.createFromParcel consuming exactly what PromoItem.writeToParcel wrote.
            items.forEach { it.writeToParcel(parcel, flags) }
        }
    }


    companion object CREATOR : Parcelable.Creator<ConfigInfoModel> {
        override fun createFromParcel(parcel: Parcel): ConfigInfoModel {
            return ConfigInfoModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // With marker 1 and count 2, two PromoItems are read; with marker 0, no count
                    // is read, which matches the write side.
                    val count = parcel.readInt()
                    val items = ArrayList<PromoItem>(count)
                    for (index in 0 until count) {
                        items.add(PromoItem.createFromParcel(parcel))
                    }
                    items
                }
            )
        }

        override fun newArray(size: Int): Array<ConfigInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
