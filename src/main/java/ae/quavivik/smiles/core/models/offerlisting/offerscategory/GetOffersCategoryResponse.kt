/*
 * Carries the optional list of offer categories in the response and moves it across an Android
 * Parcel. writeToParcel writes a presence flag, then the count, then each category in list order.
 * CREATOR reads that same layout back and hands each element to OfferCategory.CREATOR, so the
 * writer and reader must change together. Equality and hash depend only on the list.
 */
package ae.quavivik.smiles.core.models.offerlisting.offerscategory

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class GetOffersCategoryResponse(
    @field:Expose
    @field:SerializedName("offerCategories")
    val offerCategories: List<OfferCategory>? = null
) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetOffersCategoryResponse) return false

        if (offerCategories != other.offerCategories) return false

        return true
    }

    /**
     * A null list hashes to 0, so it shares a hash with any list whose own hash is 0.
     */
    override fun hashCode(): Int = offerCategories?.hashCode() ?: 0

    override fun toString(): String =
        "GetOffersCategoryResponse(offerCategories=$offerCategories)"

    /**
     * Example: a two-item list writes 1, then 2, then the fields of both categories; a null list
     * writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val categories = offerCategories
        // A leading 0/1 marks whether the list is present
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (category in categories) {
                category.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetOffersCategoryResponse> =
            object : Parcelable.Creator<GetOffersCategoryResponse> {
                override fun createFromParcel(parcel: Parcel): GetOffersCategoryResponse {
                    val list: ArrayList<OfferCategory>?
                    if (parcel.readInt() == 0) {
                        list = null
                    } else {
                        val size = parcel.readInt()
                        // The count read from the parcel sets the capacity and the number of
                        // element reads, so it must match what writeToParcel wrote.
                        list = ArrayList(size)
                        for (i in 0 until size) {
                            list.add(OfferCategory.CREATOR.createFromParcel(parcel))
                        }
                    }
                    return GetOffersCategoryResponse(list)
                }

                override fun newArray(size: Int): Array<GetOffersCategoryResponse?> =
                    arrayOfNulls(size)
            }
    }
}
