/*
 * Describes the text, buttons, images and wheel reward list of a game popup, as filled by Gson
 * from JSON, and writes it to an Android Parcel. writeToParcel and the Parcel constructor walk the
 * thirteen fields in one shared order. The reward list is handed to WheelRewardsDetail, whose own
 * write and read must stay symmetric, or every field after the list is read from the wrong place.
 */
package ae.quavivik.smiles.core.models.gamification.getlotteryseries

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PopupDetails(
    @Expose @SerializedName("popupTitle")
    val popupTitle: String?,
    @Expose @SerializedName("popupDesc")
    val popupDesc: String?,
    @Expose @SerializedName("chancesContent")
    private val chancesContent: String?,
    @Expose @SerializedName("termsConditionsDesc")
    val termsConditionsDesc: String?,
    @Expose @SerializedName("termsConditionsTitle")
    private val termsConditionsTitle: String?,
    @Expose @SerializedName("popupButton")
    val popupButton: String?,
    @Expose @SerializedName("wheelRewardsDetails")
    val wheelRewardsDetails: List<WheelRewardsDetail>,
    @Expose @SerializedName("isColorSelection")
    val isColorSelection: Boolean,
    @Expose @SerializedName("footerText")
    val footerText: String?,
    @Expose @SerializedName("backgroundImg")
    private val backgroundImg: String?,
    @Expose @SerializedName("gameStartDesc")
    val gameStartDesc: String?,
    @Expose @SerializedName("popupPlayButton")
    val popupPlayButton: String?,
    @Expose @SerializedName("playActionText")
    val playActionText: String?
) : Parcelable {

    // The reward list is stored as a count followed by the items, without per-item null flags
    constructor(parcel: Parcel) : this(
        popupTitle = parcel.readString(),
        popupDesc = parcel.readString(),
        chancesContent = parcel.readString(),
        termsConditionsDesc = parcel.readString(),
        termsConditionsTitle = parcel.readString(),
        popupButton = parcel.readString(),
        wheelRewardsDetails = List(parcel.readInt()) { WheelRewardsDetail.CREATOR.createFromParcel(parcel) },
        isColorSelection = parcel.readInt() != 0,
        footerText = parcel.readString(),
        backgroundImg = parcel.readString(),
        gameStartDesc = parcel.readString(),
        popupPlayButton = parcel.readString(),
        playActionText = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(popupTitle)
        parcel.writeString(popupDesc)
        parcel.writeString(chancesContent)
        parcel.writeString(termsConditionsDesc)
        parcel.writeString(termsConditionsTitle)
        parcel.writeString(popupButton)
        // The count goes first so the reader knows how many items to build: two rewards give the
        // int 2 followed by both items' bytes, and the constructor's List(2) calls
        // WheelRewardsDetail.CREATOR twice. An empty list writes just 0.
        parcel.writeInt(wheelRewardsDetails.size)
        for (detail in wheelRewardsDetails) {
            detail.writeToParcel(parcel, flags)
        }
        // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isColorSelection) 1 else 0)
        parcel.writeString(footerText)
        parcel.writeString(backgroundImg)
        parcel.writeString(gameStartDesc)
        parcel.writeString(popupPlayButton)
        parcel.writeString(playActionText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the static CREATOR field when it rebuilds a
     * PopupDetails from a parcel; newArray supplies empty typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<PopupDetails> {
        override fun createFromParcel(parcel: Parcel): PopupDetails {
            return PopupDetails(parcel)
        }

        override fun newArray(size: Int): Array<PopupDetails?> {
            return arrayOfNulls(size)
        }
    }
}
