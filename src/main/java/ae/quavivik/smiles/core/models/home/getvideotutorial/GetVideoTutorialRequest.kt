/*
 * Request for a video tutorial, naming an operation and a section key, which can also be passed
 * between Android components as a Parcelable.
 */
package ae.quavivik.smiles.core.models.home.getvideotutorial

import ae.quavivik.smiles.core.models.base.BaseRequest
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetVideoTutorialRequest constructor(
    @field:Expose
    @field:SerializedName("operationName")
    val operationName: String? = null,
    @field:Expose
    @field:SerializedName("sectionKey")
    var sectionKey: String? = null
) : BaseRequest(), Parcelable {
    /**
     * Writes the two strings in constructor order, and createFromParcel reads them back
     * positionally, so both methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operationName)
        parcel.writeString(sectionKey)
    }

    /**
     * Zero reports that the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR becomes the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<GetVideoTutorialRequest> {
        override fun createFromParcel(parcel: Parcel): GetVideoTutorialRequest {
            return GetVideoTutorialRequest(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GetVideoTutorialRequest?> {
            return arrayOfNulls(size)
        }
    }
}
