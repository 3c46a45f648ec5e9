/*
 * Carries a benefits title, a segment name and a list of BenefitsListItem, filled from JSON by
 * Gson and moved as a Parcelable. writeToParcel and the Parcel constructor share one layout: the
 * title, then a list block, then the segment. The list block holds a presence flag, a count and
 * each item written inline, and readBenefitsList reverses it through BenefitsListItem.CREATOR.
 */
package ae.quavivik.smiles.core.models.smilessubscription.segmentbenefits

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SegmentBenefitsResponse(@Expose
                              @SerializedName("benefitsTitle")
                              val benefitsTitle: String? = null,

                              @Expose
                              @SerializedName("benefitsList")
                              val benefitsList: List<BenefitsListItem>? = null,

                              @Expose
                              @SerializedName("subscriptionSegment")
                              val subscriptionSegment: String? = null) : BaseResponse() {

    /**
     * Argument order mirrors the write order, so the list block is read between the two strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        readBenefitsList(parcel),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(benefitsTitle)
        // Presence flag, then the count, then each item
        val benefitsList = this.benefitsList
        // Example: null writes [0]; an empty list writes [1, 0] and reads back as an empty list,
        // not null; two items write [1, 2] followed by each item's five fields.
        if (benefitsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(benefitsList.size)
            for (item in benefitsList) {
                // Items carry no class name, so the reader has to know they are BenefitsListItem
                // and call its CREATOR directly.
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(subscriptionSegment)
    }

    companion object CREATOR : Parcelable.Creator<SegmentBenefitsResponse> {
        override fun createFromParcel(parcel: Parcel): SegmentBenefitsResponse {
            return SegmentBenefitsResponse(parcel)
        }

        override fun newArray(size: Int): Array<SegmentBenefitsResponse?> {
            return arrayOfNulls(size)
        }

        // Reads the list in the layout written by writeToParcel
        private fun readBenefitsList(parcel: Parcel): ArrayList<BenefitsListItem>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val count = parcel.readInt()
            val list = ArrayList<BenefitsListItem>(count)
            for (i in 0 until count) {
                list.add(BenefitsListItem.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }
}
