/*
 * Holds the partner list from the server and moves it through a Parcel by hand, one element at a
 * time. writeToParcel and createFromParcel must agree on the flag and size layout. Each present
 * element uses PartnerModel's own layout, so any change there shifts every value after it.
 */
package ae.quavivik.smiles.core.models.settings.getpartnerlist

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public class GetPartnerResponse(
    @Expose
    @SerializedName(value = "partners")
    public val partners: List<PartnerModel?>? = null
) :
    BaseResponse() {

    // Layout: presence flag, then size, then each element with its own presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val partners = this.partners
        if (partners == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(partners.size)
            // For partners [A, null] the parcel gets 1, 2, 1, A's eleven values, then 0.
            for (model in partners) {
                if (model == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                model.writeToParcel(parcel, flags)
            }
        }
    }

    public companion object CREATOR : Parcelable.Creator<GetPartnerResponse> {
        override fun createFromParcel(parcel: Parcel): GetPartnerResponse {
            // A null list comes back as null and an empty list as an empty ArrayList, because the
            // leading flag tells the two apart.
            var list: ArrayList<PartnerModel?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(if (parcel.readInt() == 0) null else PartnerModel.CREATOR.createFromParcel(parcel))
                }
            }
            return GetPartnerResponse(list)
        }

        override fun newArray(size: Int): Array<GetPartnerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
