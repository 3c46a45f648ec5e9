/*
 * Holds one voucher of a deal and carries it between screens as a Parcel, with the picked quantity
 * included. The Parcel constructor reads four strings, three doubles, then three ints with the
 * payment options list between the second and third, and writeToParcel writes them in the same
 * order. A voucher made without arguments starts at maximumQuantity 1 and value 0.
 */
package ae.quavivik.smiles.core.models.offerlisting.offerdetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One voucher of a deal offer: its prices and how it can be paid. [value] is the quantity the
 * user picked (1..[maximumQuantity]).
 */
data class DealVoucher(
    @Expose @SerializedName("offerId") var offerId: String? = null,
    @Expose @SerializedName("offerTitle") var offerTitle: String? = null,
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("subtitle") var subtitle: String? = null,
    @Expose @SerializedName("originalPrice") var originalPrice: Double = 0.0,
    @Expose @SerializedName("discountedPrice") var discountedPrice: Double = 0.0,
    @Expose @SerializedName("dirhamValue") var dirhamValue: Double = 0.0,
    @Expose @SerializedName("pointsValue") var pointsValue: Int = 0,
    @Expose @SerializedName("maximumQuantity") var maximumQuantity: Int = 1,
    @Expose @SerializedName("paymentOptions") var paymentOptions: List<PaymentOption>? = null,
    @Expose @SerializedName("value") var value: Int = 0
) : Parcelable {

    /**
     * The list is rebuilt through PaymentOption.CREATOR, and a null list stays null; value is read
     * last, after the list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(PaymentOption.CREATOR),
        parcel.readInt()
    )

    /**
     * Prices go out as doubles and points as an int, so 49.5 AED and 500 points come back
     * unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        parcel.writeString(offerTitle)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeDouble(originalPrice)
        parcel.writeDouble(discountedPrice)
        parcel.writeDouble(dirhamValue)
        parcel.writeInt(pointsValue)
        parcel.writeInt(maximumQuantity)
        // The list sits between maximumQuantity and value, so it must be written here for value to
        // read back in its place.
        parcel.writeTypedList(paymentOptions)
        parcel.writeInt(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DealVoucher> {
        override fun createFromParcel(parcel: Parcel): DealVoucher = DealVoucher(parcel)

        override fun newArray(size: Int): Array<DealVoucher?> = arrayOfNulls(size)
    }
}
