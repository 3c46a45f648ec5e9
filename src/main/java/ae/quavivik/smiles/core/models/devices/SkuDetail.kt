/*
 * Describes one purchasable SKU with its cash and points prices, old prices, VAT rate, images,
 * payment options, core properties and limitation config. Gson fills it from JSON through the
 * serialized-name keys, and it moves between Android components as a Parcelable. Every parameter
 * has a default, so Kotlin also emits a no-argument constructor, and keys missing from the JSON
 * keep 0, false or null. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them. Nested lists and the config are framed by a presence flag so that null survives the
 * round trip.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.devices.getdeviceandskudetail.LimitationConfig
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SkuDetail(@Expose
                @SerializedName("priceWithVat")
                val priceWithVat: Double = 0.0,
                @Expose
                @SerializedName("priceWithouthVat")
                val priceWithouthVat: Double = 0.0,
                @Expose
                @SerializedName("pointsWithVat")
                val pointsWithVat: Long = 0,
                @Expose
                @SerializedName("pointsWithoutVat")
                private val pointsWithoutVat: Long = 0,
                @Expose
                @SerializedName("vatPercentage")
                val vatPercentage: Double = 0.0,
                @Expose
                @SerializedName("sicCode")
                val sicCode: String? = null,
                @Expose
                @SerializedName("demandId")
                val demandId: String? = null,
                @Expose
                @SerializedName("ratePlanCode")
                private val ratePlanCode: String? = null,
                @Expose
                @SerializedName("images")
                val images: ArrayList<String>? = null,
                @Expose
                @SerializedName("devicePaymentOptions")
                val devicePaymentOptions: ArrayList<DevicePaymentOption>? = null,
                @Expose
                @SerializedName("skuId")
                val skuId: String? = null,
                @Expose
                @SerializedName("oldPriceWithVat")
                private val oldPriceWithVat: Double = 0.0,
                @Expose
                @SerializedName("oldPriceWithoutVat")
                val oldPriceWithoutVat: Double = 0.0,
                @Expose
                @SerializedName("oldPricePointsWithVat")
                private val oldPricePointsWithVat: Long = 0,
                @Expose
                @SerializedName("oldPricePointsWithoutVat")
                private val oldPricePointsWithoutVat: Long = 0,
                @Expose
                @SerializedName("payWithPointAvailable")
                val isPayWithPointAvailable: Boolean = false,
                @Expose
                @SerializedName("cashOnDeliveryAvailable")
                val isCashOnDeliveryAvailable: Boolean = false,
                @Expose
                @SerializedName("skuCoreProperties")
                val skuCoreProperties: ArrayList<SkuCoreProperties>? = null,

        @Expose
        @SerializedName("limitationConfig")
        val limitationConfig: LimitationConfig? = null    ): Parcelable {

    // Rebuilds a SkuDetail by reading values back in the order writeToParcel wrote them. Any field
    // added, removed or moved must change both places together, or every later field is read from
    // the wrong offset.
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if( parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<DevicePaymentOption>(size).apply { repeat(size) { add(DevicePaymentOption.CREATOR.createFromParcel(parcel)) } } },
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if( parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<SkuCoreProperties>(size).apply { repeat(size) { add(SkuCoreProperties.CREATOR.createFromParcel(parcel)) } } },
        if( parcel.readInt() == 0) null else LimitationConfig.CREATOR.createFromParcel(parcel)


    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(priceWithVat)
        parcel.writeDouble(priceWithouthVat)
        parcel.writeLong(pointsWithVat)
        parcel.writeLong(pointsWithoutVat)
        parcel.writeDouble(vatPercentage)
        parcel.writeString(sicCode)
        parcel.writeString(demandId)
        parcel.writeString(ratePlanCode)
        // writeStringList records a null list with a length of -1, which createStringArrayList
        // turns back into null, so images needs no separate flag.
        parcel.writeStringList(images)
        // Writes a 1/0 presence flag, then for a non-null list its size, then each option inline.
        // The reader checks the flag before reading the size, so an empty list writes 1, 0 and
        // comes back as an empty list, not null.
        if (devicePaymentOptions == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(devicePaymentOptions.size)
            for ( option in devicePaymentOptions){
                option.writeToParcel(parcel,flags)
            }

        }
        parcel.writeString(skuId)
        parcel.writeDouble(oldPriceWithVat)
        parcel.writeDouble(oldPriceWithoutVat)
        parcel.writeLong(oldPricePointsWithVat)
        parcel.writeLong(oldPricePointsWithoutVat)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any non-zero
        // value as true.
        parcel.writeInt(if(isPayWithPointAvailable) 1 else 0)
        parcel.writeInt(if(isCashOnDeliveryAvailable) 1 else 0)
        // Uses the same flag, size and items framing as devicePaymentOptions, with each
        // SkuCoreProperties writing itself through its own writeToParcel.
        if (skuCoreProperties == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(skuCoreProperties.size)
            for ( properties in skuCoreProperties){
                properties.writeToParcel(parcel,flags)
            }

        }
        // A single object rather than a list, so only the 1/0 flag precedes it and no size is
        // written.
        if (limitationConfig == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            limitationConfig.writeToParcel(parcel,flags)
        }
    }

    // Returns 0 because nothing written here is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Lets Android recreate SkuDetail objects and typed arrays from a Parcel, with
    // createFromParcel delegating to the Parcel constructor.
    companion object CREATOR : Parcelable.Creator<SkuDetail> {
        override fun createFromParcel(parcel: Parcel): SkuDetail {
            return SkuDetail(parcel)
        }

        override fun newArray(size: Int): Array<SkuDetail?> {
            return arrayOfNulls(size)
        }
    }
}
