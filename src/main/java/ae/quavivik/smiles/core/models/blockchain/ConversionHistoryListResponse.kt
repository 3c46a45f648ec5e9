/*
 * Holds one page of conversion history, which Gson fills from the "transactions" and "pageNo" JSON
 * keys, and flattens it into an Android Parcel and rebuilds it. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order: a presence flag, then
 * the count and each item, then the page number.
 */
package ae.quavivik.smiles.core.models.blockchain

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConversionHistoryListResponse(
    conversionHistoryList: List<ConversionHistoryItem>? = null,
    pageNo: Int = 0
) : BaseResponse() {

    @SerializedName("transactions")
    @Expose
    val conversionHistoryList: List<ConversionHistoryItem>? = conversionHistoryList

    @SerializedName("pageNo")
    @Expose
    val pageNo: Int = pageNo

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the list is present.
        val conversionHistoryList = this.conversionHistoryList
        if (conversionHistoryList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how large to make its ArrayList and how many items to
            // read. A list with no items is written as flag 1 and count 0, so it comes back empty
            // rather than null.
            parcel.writeInt(conversionHistoryList.size)
            for (item in conversionHistoryList) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(pageNo)
    }

    companion object CREATOR : Parcelable.Creator<ConversionHistoryListResponse> {
        override fun createFromParcel(parcel: Parcel): ConversionHistoryListResponse {
            val list: ArrayList<ConversionHistoryItem>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    // Each item reads its own fields from the current parcel position, so the
                    // items come back in the order they were written.
                    list.add(ConversionHistoryItem.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val pageNo = parcel.readInt()
            return ConversionHistoryListResponse(list, pageNo)
        }

        override fun newArray(size: Int): Array<ConversionHistoryListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
