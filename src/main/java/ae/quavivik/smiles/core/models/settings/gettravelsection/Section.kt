/*
 * Models one expandable travel section. Gson fills it from JSON, the expandable RecyclerView
 * library reads its SectionDatum rows as children, and the Parcelable code flattens it for
 * bundles. writeToParcel and createFromParcel must use the same order: the title, a list presence
 * flag, the list size, a presence flag before each datum, then the image and the id.
 */
package ae.quavivik.smiles.core.models.settings.gettravelsection

import android.os.Parcel
import android.os.Parcelable

import com.bignerdranch.expandablerecyclerview.model.Parent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Section(
        @Expose
        @SerializedName("title")
        var title: String? = null,
        @Expose
        @SerializedName("sectionData")
        var sectionData: List<SectionDatum>? = null,
        @Expose
        @SerializedName("sectionImage")
        var sectionImage: String? = null,
        @Expose
        @SerializedName("sectionId")
        var sectionId: Int = 0
):Parcelable, Parent<SectionDatum> {

    /**
     * Children come straight from sectionData, which must be non-null before the library asks for
     * children, because the !! throws otherwise.
     */
    override fun getChildList(): List<SectionDatum> {
        return sectionData!!
    }

    override fun isInitiallyExpanded(): Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        val data = sectionData
        // A 0 flag marks a null list so the reader can tell it apart from an empty list, which is
        // written as 1 followed by size 0.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            // every element is preceded by a marker telling whether it is present
            for (datum in data) {
                if (datum == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                datum.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(sectionImage)
        parcel.writeInt(sectionId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Section> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Section {
            val title = parcel.readString()
            var sectionData: ArrayList<SectionDatum?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                sectionData = ArrayList(size)
                for (index in 0 until size) {
                    // For example, a two-item list whose second entry is null arrives as 1, 2, 1,
                    // the datum fields, 0, and is rebuilt as [datum, null].
                    sectionData.add(if (parcel.readInt() == 0) null else SectionDatum.CREATOR.createFromParcel(parcel))
                }
            }
            val sectionImage = parcel.readString()
            val sectionId = parcel.readInt()
            return Section(title, sectionData as List<SectionDatum>?, sectionImage, sectionId)
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }
}
