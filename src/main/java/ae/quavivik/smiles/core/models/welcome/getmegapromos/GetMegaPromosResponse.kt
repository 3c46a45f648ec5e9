/*
 * Response listing mega promo offers, made Parcelable so it can be written to an Android Parcel.
 */
package ae.quavivik.smiles.core.models.welcome.getmegapromos

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class GetMegaPromosResponse(
    @Expose
    @SerializedName("offers")
    var offers: List<OfferModel>? = null
) : BaseResponse(),
    Parcelable
