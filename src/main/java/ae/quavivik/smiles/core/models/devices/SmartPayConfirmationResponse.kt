/*
 * Carries a body and title for a smart pay confirmation on top of BaseResponse. With no
 * SerializedName, Gson matches the JSON keys body and title by field name.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

class SmartPayConfirmationResponse(

        @Expose
        val body: String? = null,
        @Expose
        val title: String? = null) : BaseResponse() {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    ) {
    }

    /**
     * Writes body then title, the order in which the Parcel constructor reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeString(title)
    }


    companion object CREATOR : Parcelable.Creator<SmartPayConfirmationResponse> {
        override fun createFromParcel(parcel: Parcel): SmartPayConfirmationResponse {
            return SmartPayConfirmationResponse(parcel)
        }

        override fun newArray(size: Int): Array<SmartPayConfirmationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
