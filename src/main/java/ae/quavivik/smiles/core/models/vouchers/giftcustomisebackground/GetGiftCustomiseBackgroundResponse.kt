/*
 * Wraps a Gson-parsed list of background groups and parcels it between Android components.
 * writeToParcel writes a presence flag, then the count and each group in turn. CREATOR reads the
 * same sequence back and hands each group to GiftCustomizationBackgroundItem's own parcel format.
 */
package ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class GetGiftCustomiseBackgroundResponse(
    @SerializedName("giftCustomizationBackground")
    val giftCustomizationBackground: ArrayList<GiftCustomizationBackgroundItem>? = null
) : BaseResponse() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 marks a null list; 1 is followed by the size and the items
        if (giftCustomizationBackground == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count must come before the items so the reader knows how many to read. For two
            // groups the parcel holds 1, 2, then the fields of both groups.
            dest.writeInt(giftCustomizationBackground.size)
            for (i in 0 until giftCustomizationBackground.size) {
                giftCustomizationBackground[i].writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GetGiftCustomiseBackgroundResponse> {
        override fun createFromParcel(parcel: Parcel): GetGiftCustomiseBackgroundResponse {

            val backgroundList: ArrayList<GiftCustomizationBackgroundItem>?
            if (parcel.readInt() == 0) {
                backgroundList = null
            } else {
                val size = parcel.readInt()
                // Presizes the list to the count read back. An empty list written as 1, 0 comes
                // back as an empty list, not as null.
                val backgrounds = ArrayList<GiftCustomizationBackgroundItem>(size)
                for (i in 0 until size) {
                    val indexes = GiftCustomizationBackgroundItem.createFromParcel(parcel)
                    backgrounds.add(indexes)
                }
                backgroundList = backgrounds
            }

            return GetGiftCustomiseBackgroundResponse(backgroundList)
        }

        override fun newArray(size: Int): Array<GetGiftCustomiseBackgroundResponse?> {
            return arrayOfNulls(size)
        }
    }
}
