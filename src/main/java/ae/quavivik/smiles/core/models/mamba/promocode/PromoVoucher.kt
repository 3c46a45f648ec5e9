/*
 * Describes one promo offer or voucher, with its names, terms, codes, image, status, expiry, value
 * and balance; Gson fills it from JSON and Parcelable carries it between Android components.
 * getCode picks which code applies from the offer type. The parcel constructor reads all 22
 * properties in exactly the order writeToParcel writes them, so adding, removing or reordering a
 * property, private ones included, must change both in step.
 */
package ae.quavivik.smiles.core.models.mamba.promocode

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromoVoucher(
    @SerializedName("offerName")
    var offerName: String? = null,
    @[ SerializedName("offerTerms") ]
    var offerTerms: ArrayList<String>? = null,
    @[SerializedName("offerCode")]
    var offerCode : String? = null,
    @[SerializedName("offerImage")]
    var offerImage: String? = null,
    @[SerializedName("offerDiscount")]
    private var offerDiscount: String? = null,
    @[SerializedName("offerDescription")]
    var offerDescription: String? = null,
    @[SerializedName("title")]
    private var title: String? = null,
    @[SerializedName("offerType")]
    var offerType: String? = null,
    @[SerializedName("offerSubType")]
    var offerSubType: String? = null,
    @[SerializedName("voucherId")]
    var voucherId: String? = null,
    @[SerializedName("voucherCode")]
    var voucherCode: String? = null,
    @[SerializedName("externalUrl")]
    var externalUrl: String? = null,
    @[SerializedName("voucherStatus")]
    var voucherStatus: String? = null,
    @[SerializedName("pointsAmount")]
    private var pointsAmount: String? = null,
    @[SerializedName("expiryDate")]
    var expiryDate: String? = null,
    @[SerializedName("voucherValue")]
    private var voucherValue: Double = 0.0,
    @[SerializedName("categoryId")]
    private var categoryId: String? = null,
    @[SerializedName("extRefNo")]
    private var extRefNo: String? = null,
    @[SerializedName("voucherSharingFlag")]
    private var voucherSharingFlag: Boolean = false,
    @[SerializedName("voucherRemainingBal")]
    var voucherRemainingBal: Double = 0.0,
    @[SerializedName("couponType")]
    private var couponType: String? = null,
    @[SerializedName("bankName")]
    var bankName: String? = null
) : Parcelable {
    // Voucher-type entries use voucherCode and all others use offerCode; the match ignores case,
    // so an offerType of "voucher" returns voucherCode, while "OFFER" or null returns offerCode.
    fun getCode(): String? {
        return (if ("VOUCHER".equals(offerType, ignoreCase = true)) voucherCode else offerCode)
    }

    // Position is the only link between each read and its property, so the values must come in the
    // same sequence as writeToParcel, or they are read into the wrong properties.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerName)
        // Paired with createStringArrayList in the parcel constructor; a null terms list is
        // written so that it reads back as null.
        parcel.writeStringList(offerTerms)
        parcel.writeString(offerCode)
        parcel.writeString(offerImage)
        parcel.writeString(offerDiscount)
        parcel.writeString(offerDescription)
        parcel.writeString(title)
        parcel.writeString(offerType)
        parcel.writeString(offerSubType)
        parcel.writeString(voucherId)
        parcel.writeString(voucherCode)
        parcel.writeString(externalUrl)
        parcel.writeString(voucherStatus)
        parcel.writeString(pointsAmount)
        parcel.writeString(expiryDate)
        parcel.writeDouble(voucherValue)
        parcel.writeString(categoryId)
        parcel.writeString(extRefNo)
        // The flag is stored as the int 1 or 0, and the constructor turns any nonzero int back
        // into true.
        parcel.writeInt(if (voucherSharingFlag) 1 else 0)
        parcel.writeDouble(voucherRemainingBal)
        parcel.writeString(couponType)
        parcel.writeString(bankName)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Offer's parcel constructor calls createFromParcel once per nested voucher, and each call
    // reads from the current position in the shared parcel.
    companion object CREATOR : Parcelable.Creator<PromoVoucher> {
        override fun createFromParcel(parcel: Parcel): PromoVoucher {
            return PromoVoucher(parcel)
        }

        override fun newArray(size: Int): Array<PromoVoucher?> {
            return arrayOfNulls(size)
        }
    }
}
