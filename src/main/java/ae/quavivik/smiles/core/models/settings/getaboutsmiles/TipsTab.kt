/*
 * Holds one tab of tips: a description, an optional list of sub-sections and a title. Gson reads
 * it from JSON, and it is passed through a Parcel. The fields go out and come back in the order
 * description, sub-sections, title, so writeToParcel and createFromParcel must stay in step.
 */
package ae.quavivik.smiles.core.models.settings.getaboutsmiles

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TipsTab(

    @Expose
    @SerializedName("description")
    val description: String?,

    @Expose
    @SerializedName("tipSubSections")
    val tipSubSections: List<TipSubSectionsItem>?,

    @Expose
    @SerializedName("title")
    val title: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        // Presence flag, then the size and each sub-section
        val tipSubSections = this.tipSubSections
        // Writing 0 alone means null. Writing 1 and then the count keeps an empty list empty; for
        // example, two sub-sections write 1, then 2, then each item's own fields.
        if (tipSubSections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tipSubSections.size)
            for (item in tipSubSections) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TipsTab> {
        override fun createFromParcel(parcel: Parcel): TipsTab {
            val description = parcel.readString()
            val tipSubSections: ArrayList<TipSubSectionsItem>?
            if (parcel.readInt() == 0) {
                tipSubSections = null
            } else {
                val size = parcel.readInt()
                tipSubSections = ArrayList(size)
                repeat(size) {
                    // Each sub-section is read straight from the shared parcel by its own CREATOR,
                    // with no per-item null flag, which matches the non-null element type.
                    tipSubSections.add(TipSubSectionsItem.CREATOR.createFromParcel(parcel))
                }
            }
            val title = parcel.readString()
            return TipsTab(description, tipSubSections, title)
        }

        override fun newArray(size: Int): Array<TipsTab?> {
            return arrayOfNulls(size)
        }
    }


}
