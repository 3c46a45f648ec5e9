/*
 * Holds the list of consent dialog configs from the server and parcels it by hand so that both a
 * null list and null entries survive. Each value is preceded by an int flag, 0 for null and 1 for
 * present, and a present list also writes its size. createFromParcel reads these flags in the same
 * sequence.
 */
package ae.quavivik.smiles.core.models.home.consentdialogue

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConsentDialogueResponse(
        @SerializedName("consentConfig")
        @Expose
        val consentConfig: ArrayList<ConsentConfig?>? = null
) : BaseResponse() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (consentConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the entries so the reader knows how many flag-and-item pairs
            // follow; for example, [a, null] writes 1, 2, 1, then a's five strings, then 0.
            dest.writeInt(consentConfig.size)
            for (i in consentConfig) {
                if (i == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ConsentDialogueResponse> {
        override fun createFromParcel(parcel: Parcel): ConsentDialogueResponse {
            return if (parcel.readInt() == 0) {
                // Flag 0 means the list itself was null, and the default constructor restores that
                // null.
                ConsentDialogueResponse()
            } else {
                val size = parcel.readInt()
                val list: ArrayList<ConsentConfig?> = ArrayList(size)
                for (i in 0 until size) {
                    if (parcel.readInt() == 0) {
                        list.add(null)
                    } else {
                        list.add(ConsentConfig.createFromParcel(parcel))
                    }
                }
                ConsentDialogueResponse(list)
            }
        }

        override fun newArray(size: Int): Array<ConsentDialogueResponse?> {
            return arrayOfNulls(size)
        }
    }
}
