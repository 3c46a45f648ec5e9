/*
 * Holds a scratch-and-win result that Gson fills from JSON and that can be written to and rebuilt
 * from an Android Parcel. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, and the nested ThemeResources uses its own matching layout.
 */
package ae.quavivik.smiles.core.models.scratchwin

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ScratchWinResponse(

    @SerializedName("fullTitle")
    var fullTitle: String? = null,

    @SerializedName("themeResources")
    val themeResources: ThemeResources? = null,

    @SerializedName("voucherCode")
    var voucherCode: String? = null,

    @SerializedName("offerTitle")
    var offerTitle: String? = null,
    @SerializedName("paymentType")
    val paymentType: String? = null,

    @SerializedName("offerId")
    val offerId: String? = null,

    @SerializedName("offerType")
    private val offerType: String? = null,

    @SerializedName("showPopup")
    val showPopup: Boolean? = null,

    @SerializedName("voucherWon")
    var voucherWon: Boolean? = null,


    ): BaseResponse() {
    // Nullable values are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ThemeResources.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullTitle)
        val themeResources = this.themeResources
        // A 0 marks absent theme resources; a 1 is followed by their strings, which the
        // constructor reads only after seeing 1.
        if (themeResources == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            themeResources.writeToParcel(parcel, flags)
        }
        // Five plain strings follow; writeString stores null directly, so these need no flag.
        parcel.writeString(voucherCode)
        parcel.writeString(offerTitle)
        parcel.writeString(paymentType)
        parcel.writeString(offerId)
        parcel.writeString(offerType)
        // Copied to a local so the null check smart-casts; a flag then a value follows, so false
        // writes 1 then 0 and null writes just 0.
        val showPopup = this.showPopup
        if (showPopup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showPopup) 1 else 0)
        }
        val voucherWon = this.voucherWon
        if (voucherWon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (voucherWon) 1 else 0)
        }
    }

    /**
     * Platform entry point for rebuilding instances; createFromParcel hands off to the Parcel
     * constructor, and newArray returns an all-null array for the platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<ScratchWinResponse> {
        override fun createFromParcel(parcel: Parcel): ScratchWinResponse {
            return ScratchWinResponse(parcel)
        }

        override fun newArray(size: Int): Array<ScratchWinResponse?> {
            return arrayOfNulls(size)
        }
    }
}
