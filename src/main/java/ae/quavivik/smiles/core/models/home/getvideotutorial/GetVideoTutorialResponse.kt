/*
 * Reply carrying one optional video tutorial, filled by Gson and written to a Parcel as a presence
 * marker followed by the tutorial's own fields.
 */
package ae.quavivik.smiles.core.models.home.getvideotutorial

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetVideoTutorialResponse(
    @field:Expose
    @field:SerializedName("videoTutorial")
    val videoTutorial: VideoTutorial?
) : BaseResponse() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The marker comes first so the reader can tell null apart: a null tutorial writes only 0,
        // and a present one writes 1 and then its four strings.
        if (videoTutorial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Delegates so the tutorial's field order is defined only in VideoTutorial.
            videoTutorial.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GetVideoTutorialResponse> {
        /**
         * Consumes the marker and, when it is 1, the tutorial, in exactly the order writeToParcel
         * produced them.
         */
        override fun createFromParcel(parcel: Parcel): GetVideoTutorialResponse {
            // A leading 0 marks an absent tutorial
            return GetVideoTutorialResponse(
                if (parcel.readInt() == 0) null else VideoTutorial.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GetVideoTutorialResponse?> {
            return arrayOfNulls(size)
        }
    }
}
