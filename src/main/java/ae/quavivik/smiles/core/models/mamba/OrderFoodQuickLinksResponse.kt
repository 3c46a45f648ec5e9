/*
 * Wraps a list of quick links and a section name as a response and adds parcel support.
 * writeToParcel writes a presence flag, then the size and each link through its own writeToParcel,
 * then the section name. Creator reads the same sequence, handing each entry to
 * OrderFoodQuickLink.CREATOR. A null list comes back as null and an empty list as an empty list.
 */
package ae.quavivik.smiles.core.models.mamba

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class OrderFoodQuickLinksResponse(
    @Expose @SerializedName("quickLinks") private var quickLinks: List<OrderFoodQuickLink>? = null,
    @Expose @SerializedName("sectionName") private var sectionName: String? = null
) : BaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size and entries
        quickLinks?.let {
            parcel.writeInt(1)
            // For two links the stream is 1, 2, then two blocks of eight fields each, then
            // sectionName.
            parcel.writeInt(it.size)
            it.forEach { it1 ->
                it1.writeToParcel(parcel,flags)
            }
        } ?: parcel.writeInt(0)

        parcel.writeString(sectionName)
    }

    class Creator : Parcelable.Creator<OrderFoodQuickLinksResponse> {
        override fun createFromParcel(parcel: Parcel): OrderFoodQuickLinksResponse {
            // takeIf consumes the flag int whether or not it is zero; on zero the let block is
            // skipped, quickLink stays null and the next read is sectionName.
            val quickLink = parcel.takeIf { it.readInt() != 0 }?.let {
                val size = parcel.readInt()
                val theList = ArrayList<OrderFoodQuickLink>(size)
                repeat(size) {
                    theList.add(
                        OrderFoodQuickLink.CREATOR.createFromParcel(parcel))
                }
                theList
            }

            // sectionName is read last, after all list entries, matching its position in
            // writeToParcel.
            return OrderFoodQuickLinksResponse(quickLink, parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderFoodQuickLinksResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderFoodQuickLinksResponse> = Creator()
    }
}
