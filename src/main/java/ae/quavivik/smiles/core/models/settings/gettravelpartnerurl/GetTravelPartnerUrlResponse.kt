/*
 * Holds the URL returned for a travel partner request, which Gson fills from the "url" key. It can
 * also be passed between Android components as a Parcel that holds just that one nullable string.
 */
package ae.quavivik.smiles.core.models.settings.gettravelpartnerurl

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetTravelPartnerUrlResponse(
        @Expose
        @SerializedName("url")
        var url: String? = null
) : BaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<GetTravelPartnerUrlResponse> {
        override fun createFromParcel(parcel: Parcel): GetTravelPartnerUrlResponse {
            // Reads back the single string that writeToParcel writes, so the two methods must stay
            // in step if fields are added.
            return GetTravelPartnerUrlResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<GetTravelPartnerUrlResponse?> {
            return arrayOfNulls(size)
        }
    }
}
