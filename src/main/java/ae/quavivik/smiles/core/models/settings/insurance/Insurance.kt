/*
 * Parcelable data model for an insurance entry, filled by Gson, with a title, an icon URL, a
 * subtitle, a description and a nested list of InsuranceTypes. writeToParcel writes the four
 * strings in a fixed order and then the list, handing each element to
 * InsuranceTypes.writeToParcel. CREATOR.createFromParcel reads everything back in exactly that
 * order, so any new field must be written and read at the same position in both methods. A null
 * list and an empty list stay distinct after a round trip, because the presence flag is separate
 * from the size.
 */
package ae.quavivik.smiles.core.models.settings.insurance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Insurance(
        @SerializedName("title")
        private var title: String? = null,
        @SerializedName("insuranceIconUrl")
        private var insuranceIconUrl: String? = null,
        @SerializedName("subTitle")
        private var subTitle: String? = null,
        @SerializedName("description")
        private var description: String? = null,
        @SerializedName("insuranceTypes")
        @Expose
        private var insuranceTypes: List<InsuranceTypes>? = null) : Parcelable {

        // The insurance types list is preceded by a 0/1 presence flag and its size
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(insuranceIconUrl)
                parcel.writeString(subTitle)
                parcel.writeString(description)
                if (insuranceTypes == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // The size goes before the elements so the reader knows how many to
                        // decode; for example, two types write 1, then 2, then six strings, three
                        // from each element.
                        parcel.writeInt(insuranceTypes!!.size)
                        for (types in insuranceTypes!!) {
                                types.writeToParcel(parcel, flags)
                        }
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Insurance> {
                override fun createFromParcel(parcel: Parcel): Insurance {
                        val title = parcel.readString()
                        val insuranceIconUrl = parcel.readString()
                        val subTitle = parcel.readString()
                        val description = parcel.readString()
                        val insuranceTypes: ArrayList<InsuranceTypes>?
                        if (parcel.readInt() == 0) {
                                insuranceTypes = null
                        } else {
                                val size = parcel.readInt()
                                insuranceTypes = ArrayList(size)
                                for (i in 0 until size) {
                                        // Each element is decoded from the current parcel
                                        // position, which only works if InsuranceTypes reads
                                        // exactly the three strings it wrote.
                                        insuranceTypes.add(InsuranceTypes.CREATOR.createFromParcel(parcel))
                                }
                        }
                        // The arguments are positional and must keep the constructor's order:
                        // title, icon URL, subtitle, description, types.
                        return Insurance(title, insuranceIconUrl, subTitle, description, insuranceTypes)
                }

                override fun newArray(size: Int): Array<Insurance?> {
                        return arrayOfNulls(size)
                }
        }
}
