/*
 * Holds popup texts, images and TreasureBox entries read from JSON, and moves them between Android
 * components as a Parcelable. writeToParcel writes eight strings and then the list, and
 * createFromParcel reads them back in that same order, since a Parcel carries no field names.
 */
package ae.quavivik.smiles.core.models.gamification.gettreasurechest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PopupDetails(
    @field:SerializedName("openBoxImg")
    val openBoxImg: String? = null,
    @field:SerializedName("termsConditionsTitle")
    val termsConditionsTitle: String? = null,
    @field:SerializedName("popupDesc")
    val popupDesc: String? = null,
    @field:SerializedName("termsConditionsDesc")
    val termsConditionsDesc: String? = null,
    @field:SerializedName("popupTitle")
    val popupTitle: String? = null,
    @field:SerializedName("closeBoxImg")
    val closeBoxImg: String? = null,
    @field:SerializedName("chancesContent")
    val chancesContent: String? = null,
    @field:SerializedName("popupButton")
    val popupButton: String? = null,
    @field:SerializedName("treasureBoxDetails")
    val treasureBoxDetails: List<TreasureBox?>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(openBoxImg)
        dest.writeString(termsConditionsTitle)
        dest.writeString(popupDesc)
        dest.writeString(termsConditionsDesc)
        dest.writeString(popupTitle)
        dest.writeString(closeBoxImg)
        dest.writeString(chancesContent)
        dest.writeString(popupButton)
        // A leading 0 marks a null list and 1 a present one; for a list of one box followed by
        // null, the layout is 1, 2, 1, the box's fields, 0.
        if (treasureBoxDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(treasureBoxDetails.size)
            for (item in treasureBoxDetails) {
                // Each item gets its own 0/1 marker because the list type allows null elements.
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PopupDetails> {
        override fun createFromParcel(parcel: Parcel) = PopupDetails(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else mutableListOf<TreasureBox?>().apply {
                // Reads the size written after the 1 marker, then per item its marker and, when 1,
                // the box's own fields; a null list stays null and an empty one comes back as an
                // empty list.
                repeat(parcel.readInt()) {
                    add(if (parcel.readInt() == 0) null else TreasureBox.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<PopupDetails>(size)
    }
}
