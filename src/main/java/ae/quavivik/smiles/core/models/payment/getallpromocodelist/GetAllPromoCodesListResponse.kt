/*
 * Wraps the server's list of promo code details and parcels it behind a presence flag: 0 for a
 * null list, otherwise 1 followed by the item count and each item written by its own
 * writeToParcel. createFromParcel reads the same layout back and rebuilds each item through
 * PromoCodeDetailsList.CREATOR.
 */
package ae.quavivik.smiles.core.models.payment.getallpromocodelist

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class GetAllPromoCodesListResponse(
    @field:Expose
    @field:SerializedName("promoCodeDetailsList")
    val promoCodeDetailsList: ArrayList<PromoCodeDetailsList>? = null
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list and an empty list differ in the parcel: null writes only 0, while an empty
        // list writes 1 and then a count of 0.
        if (promoCodeDetailsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promoCodeDetailsList.size)
            promoCodeDetailsList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GetAllPromoCodesListResponse> {
        override fun createFromParcel(parcel: Parcel): GetAllPromoCodesListResponse {

            val tempPromoCodeDetailsList = if (parcel.readInt() == 0) null else {

                // The count is read before any item so that repeat knows how many entries to
                // rebuild; for example, a flag of 1 and a count of 2 yield two items.
                val count = parcel.readInt()
                val promoCodeDetailsList = ArrayList<PromoCodeDetailsList>(count)
                repeat(count) {
                    promoCodeDetailsList.add(PromoCodeDetailsList.CREATOR.createFromParcel(parcel))
                }
                promoCodeDetailsList
            }

            return GetAllPromoCodesListResponse(tempPromoCodeDetailsList)
        }

        override fun newArray(size: Int): Array<GetAllPromoCodesListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
