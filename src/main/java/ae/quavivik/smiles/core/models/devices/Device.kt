/*
 * Models one device product whose annotated fields Gson maps from the JSON keys named in
 * @SerializedName, and carries the product between Android components as a Parcel. writeToParcel
 * flattens the constructor fields in declaration order. createFromParcel in CREATOR reads them
 * back in that same order and passes them to the constructor by position, so the two methods share
 * one layout, and any field change must be made on both sides. Nested DeviceColor and SkuDetail
 * objects are written inline through their own writeToParcel and read back through their CREATORs,
 * so their layouts are part of this one.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Device(
    @SerializedName("productId") @Expose var productId: String? = null,
    @SerializedName("brand") @Expose var brand: String? = null,
    @SerializedName("name") @Expose var name: String? = null,
    @SerializedName("startingPrice") @Expose val startingPrice: Double = 0.0,
    @SerializedName("startingPoints") @Expose val startingPoints: Long = 0,
    @SerializedName("oldPrice") @Expose val oldPrice: Double = 0.0,
    @SerializedName("oldPricePoints") @Expose private val oldPricePoints: String? = null,
    @SerializedName("discountPercentage") @Expose val discountPercentage: String? = null,
    @SerializedName("vatPercentage") @Expose val vatPercentage: Double = 0.0,
    @SerializedName("vatAble") @Expose private val isVatAble: Boolean = false,
    @SerializedName("preorderable") @Expose var isPreorderable: Boolean = false,
    @SerializedName("startingFrom") @Expose private val startingFrom: String? = null,
    @SerializedName("deviceAvailableFrom") @Expose private val deviceAvailableFrom: String? = null,
    @SerializedName("deviceColors") @Expose val deviceColors: ArrayList<DeviceColor>? = null,
    @SerializedName("imageUrl") @Expose var imageUrl: String? = null,
    @SerializedName("images") @Expose val images: ArrayList<String>? = null,
    @SerializedName("skuDetails") @Expose var skuDetails: ArrayList<SkuDetail>? = null,
    @SerializedName("deviceFeatures") @Expose var deviceFeatures: ArrayList<String>? = null,
    @SerializedName("qrCodeUrl") @Expose val qrCodeUrl: String? = null,
    @SerializedName("qrCodeText") @Expose val qrCodeText: String? = null,
    var selectedSkuDetail: SkuDetail? = null,
    val categoryId: String? = null,
    @SerializedName("dropShippingFlag") @Expose var dropShippingFlag: Boolean = false,
    @SerializedName("dropShippingSeller") @Expose var dropShippingSeller: String? = null
) :
    BaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(brand)
        parcel.writeString(name)
        parcel.writeDouble(startingPrice)
        parcel.writeLong(startingPoints)
        parcel.writeDouble(oldPrice)
        parcel.writeString(oldPricePoints)
        parcel.writeString(discountPercentage)
        parcel.writeDouble(vatPercentage)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (isVatAble) 1 else 0)
        parcel.writeInt(if (isPreorderable) 1 else 0)
        parcel.writeString(startingFrom)
        parcel.writeString(deviceAvailableFrom)
        // Lists are written as a presence flag, the size, then the items without per-item flags
        if (deviceColors == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(deviceColors.size)
            // With two colors this writes 1, then 2, then each color's three strings and one int,
            // so the reader knows how many DeviceColor bodies follow.
            deviceColors.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(imageUrl)
        // images and deviceFeatures use the Parcel's own string-list format, which stores null as
        // a length of -1 that createStringArrayList turns back into null.
        parcel.writeStringList(images)
        // skuDetails is a var, so it is copied into a local first, which lets the null check cover
        // the list that is then written.
        val details = skuDetails
        if (details == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(details.size)
            details.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeStringList(deviceFeatures)
        parcel.writeString(qrCodeUrl)
        parcel.writeString(qrCodeText)
        // The single optional SkuDetail gets only a presence flag and no size, and the reader
        // checks that same flag before calling SkuDetail.CREATOR.
        if (selectedSkuDetail == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            selectedSkuDetail?.writeToParcel(parcel, flags)
        }
        parcel.writeString(categoryId)
        parcel.writeInt(if (dropShippingFlag) 1 else 0)
        parcel.writeString(dropShippingSeller)
    }

    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            // Arguments reach the constructor by position, so swapping two reads of the same type,
            // such as brand and name, would mix their values without any error.
            return Device(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // This size follows the presence flag and serves both as the list's initial
                    // capacity and as the number of DeviceColor bodies to read.
                    val size = parcel.readInt()
                    ArrayList<DeviceColor>(size).apply {
                        for (i in 0 until size) add(DeviceColor.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<SkuDetail>(size).apply {
                        for (i in 0 until size) add(SkuDetail.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) SkuDetail.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }

}
