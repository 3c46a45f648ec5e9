/*
 * Holds the daily scratch card response: the list of scratch cards, whether to show a banner or
 * popup, offer details and a status code, all filled from JSON by Gson through the annotated
 * names. It also implements Parcelable so it can be written to a Parcel and rebuilt later.
 * writeToParcel and the private Parcel constructor must handle the fields in exactly the same
 * order: list, two flags, three strings, then status. A change to one must be mirrored in the
 * other.
 */
package ae.quavivik.smiles.core.models.gamification.getdailyscratchcard

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetDailyScratchCardResponse(@Expose @SerializedName("scratchCardList") val scratchCardList: MutableList<ScratchCardList?>?,
                                          @Expose @SerializedName("displayBanner") val isDisplayBanner: Boolean,
                                          @Expose @SerializedName("displayPopup") val isDisplayPopup: Boolean,
                                          @Expose @SerializedName("offerId") val offerId: String?,
                                          @Expose @SerializedName("expiry") val expiry: String?,
                                          @Expose @SerializedName("offerImageUrl") val offerImageUrl: String?,
                                          @Expose @SerializedName("status") private val status: Int) : BaseResponse(), Parcelable {

    /**
     * Reads back what writeToParcel wrote. A leading 0 means the list was null. Otherwise an
     * element count follows, and each element carries its own presence flag.
     */
    private constructor(input: Parcel) : this(
            if (input.readInt() == 0) null else ArrayList<ScratchCardList?>().apply {
                // The count is read once, as the range bound, before any element is read. For
                // example, a list [A, null] arrives as 1, 2, 1, A's fields, 0.
                for (i in 0 until input.readInt()) {
                    add( if (input.readInt() == 0) null else ScratchCardList.CREATOR.createFromParcel(input))
                }
            },
            input.readInt() != 0,
            input.readInt() != 0,
            input.readString(),
            input.readString(),
            input.readString(),
            input.readInt())

    /**
     * Null items keep their slot through a 0 marker, so list positions survive the round trip.
     * Booleans are stored as 1 or 0 ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        scratchCardList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for(item in it) {
                if (item == null)
                    parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isDisplayBanner) 1 else 0)
        parcel.writeInt(if (isDisplayPopup) 1 else 0)
        parcel.writeString(offerId)
        parcel.writeString(expiry)
        parcel.writeString(offerImageUrl)
        parcel.writeInt(status)
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays of this type from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GetDailyScratchCardResponse> {
        override fun createFromParcel(parcel: Parcel): GetDailyScratchCardResponse {
            return GetDailyScratchCardResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetDailyScratchCardResponse?> {
            return arrayOfNulls(size)
        }
    }

}
