/*
 * Promo entry of a title, a description and an icon URL that Gson fills from JSON and that is
 * carried inside the ConfigInfoModel parcel.
 */
package ae.quavivik.smiles.core.models.home.getconfiginfoitems

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromoItem(
    @Expose
    @SerializedName("title") val title: String? = null,
    @Expose
    @SerializedName("description") val description: String? = null,
    @Expose
    @SerializedName("iconUrl") val iconUrl: String? = null
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes three nullable strings in a fixed order that createFromParcel reads back in the same
     * order. ConfigInfoModel embeds these inline, so adding a field here changes both formats.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(iconUrl)
    }


    companion object CREATOR : Parcelable.Creator<PromoItem> {
        override fun createFromParcel(parcel: Parcel): PromoItem {
            return PromoItem(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PromoItem?> {
            return arrayOfNulls(size)
        }
    }
}
