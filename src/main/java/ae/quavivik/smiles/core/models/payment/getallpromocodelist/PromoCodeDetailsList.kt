/*
 * Describes one promo code as received from the server and writes it into a Parcel field by field,
 * and CREATOR reads the fields back in the same order. promocodeValue is the only nullable number,
 * so it gets a presence flag, and termsAndCondition travels as a string list. mPromoType,
 * offerType and couponType are private, and this class gives them no accessors, so here they are
 * touched only by Gson and by parceling.
 */
package ae.quavivik.smiles.core.models.payment.getallpromocodelist

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class PromoCodeDetailsList(
    @field:Expose
    @field:SerializedName("promocode")
    var promocode: String? = null,
    @field:Expose
    @field:SerializedName("promocodeName")
    var promocodeName: String? = null,
    @field:Expose
    @field:SerializedName("promocodeValue")
    private var promocodeValue: Int? = 0,
    @field:Expose
    @field:SerializedName("promocodeImage")
    var promocodeImage: String? = null,
    @field:Expose
    @field:SerializedName("promocodeDescription")
    var promocodeDescription: String? = null,
    @field:Expose
    @field:SerializedName("offerType")
    private var offerType: String? = null,
    @field:Expose
    @field:SerializedName("couponType")
    private var couponType: String? = null,
    @field:Expose
    @field:SerializedName("bankName")
    var bankName: String? = null,
    @field:Expose
    @field:SerializedName("termsAndCondition")
    var termsAndCondition: ArrayList<String>? = null,
    @field:Expose
    @field:SerializedName("promoType")
    private var mPromoType: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promocode)
        parcel.writeString(promocodeName)
        // A presence flag precedes the value when it is set
        val value = promocodeValue
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
        parcel.writeString(promocodeImage)
        parcel.writeString(promocodeDescription)
        parcel.writeString(offerType)
        parcel.writeString(couponType)
        parcel.writeString(bankName)
        // writeStringList marks a null list with -1, which createStringArrayList turns back into
        // null, so a missing terms list stays null instead of becoming empty.
        parcel.writeStringList(termsAndCondition)
        parcel.writeInt(mPromoType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoCodeDetailsList> {
        override fun createFromParcel(parcel: Parcel): PromoCodeDetailsList {
            // Arguments follow the order of writeToParcel exactly. For example, a value of 5 is
            // stored as 1 then 5 and is read back as 5. A lone 0 yields null, so the next
            // readString starts at the image.
            return PromoCodeDetailsList(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PromoCodeDetailsList?> {
            return arrayOfNulls(size)
        }
    }
}
