/*
 * Request body carrying a list of consent type strings; Gson serializes it, and it can also be
 * parceled.
 */
package ae.quavivik.smiles.core.models.home.consentdialogue

import ae.quavivik.smiles.core.models.base.BaseRequest
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConsentDialogueRequest(
        @SerializedName("consentType")
        @Expose
        var consentType: List<String>? = null
) : Parcelable, BaseRequest() {
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Writes only consentType; the matching read is in CREATOR below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeStringList(consentType)
        }

        companion object CREATOR : Parcelable.Creator<ConsentDialogueRequest> {
                override fun createFromParcel(parcel: Parcel): ConsentDialogueRequest {
                        // createStringArrayList reads back what writeStringList wrote and returns
                        // null when a null list was written, so a null consentType survives the
                        // round trip.
                        return ConsentDialogueRequest(parcel.createStringArrayList())
                }

                override fun newArray(size: Int): Array<ConsentDialogueRequest?> {
                        return arrayOfNulls(size)
                }
        }
}
