/*
 * Holds a restaurant's promo details and its offer list, and is passed between Android components
 * as a Parcelable. The availability checks look for an offerType, ignoring case, and getOfferState
 * combines the three results into one OfferState. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package ae.quavivik.smiles.core.models.mamba.promocode

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RestaurantPromoResponse(
    @SerializedName(value = "title")
    val title: String? = null,

    @SerializedName(value = "description")
    val description: String? = null,

    @SerializedName(value = "imageUrl")
    val imageUrl: String? = null,

    @SerializedName(value = "isBogo")
    val isBogo: Boolean = false,

    @SerializedName(value = "offers")
    val offers: ArrayList<Offer>? = null,

    @SerializedName(value = "totalOffers")
    val totalOffers: Int = 0
) : BaseResponse(), Parcelable {
    /**
     * True only when offers is non-null and holds at least one PROMO entry; a null list gives
     * false through the == true comparison.
     */
    fun isPromoAvailable(): Boolean = offers?.filter { it.offerType.equals("PROMO", true) }?.isNotEmpty() == true
    fun isCashVoucherAvailable(): Boolean = offers?.filter { it.offerType.equals("VOUCHER", true) }?.isNotEmpty() == true
    fun isAllAvailable(): Boolean = offers?.filter { it.offerType.equals("ALL", true) }?.isNotEmpty() == true

    enum class OfferState {
        NONE, PROMO, BOGO_PROMO, BOGO, PROMO_CASH, CASH, BOGO_CASH, ALL
    }

    /**
     * For example, if ALL and VOUCHER are present but PROMO is not, the result is BOGO_CASH.
     */
    fun getOfferState(): OfferState {
        return when {
            !isAllAvailable() && !isPromoAvailable() && !isCashVoucherAvailable() -> OfferState.NONE
            !isAllAvailable() && isPromoAvailable() && !isCashVoucherAvailable() -> OfferState.PROMO
            isAllAvailable() && isPromoAvailable() && !isCashVoucherAvailable() -> OfferState.BOGO_PROMO
            isAllAvailable() && !isPromoAvailable() && !isCashVoucherAvailable() -> OfferState.BOGO
            !isAllAvailable() && isPromoAvailable() && isCashVoucherAvailable() -> OfferState.PROMO_CASH
            !isAllAvailable() && !isPromoAvailable() && isCashVoucherAvailable() -> OfferState.CASH
            // Seven of the eight flag combinations are listed here, so else is reached only when
            // all three are true, which gives ALL.
            isAllAvailable() && !isPromoAvailable() && isCashVoucherAvailable() -> OfferState.BOGO_CASH
            else -> OfferState.ALL
        }
    }

    /**
     * Returns the first ALL offer, or null if the list is null or has none; the next two getters
     * do the same for PROMO and VOUCHER.
     */
    fun getAll(): Offer? = offers?.filter { it.offerType.equals("ALL", true) }?.firstOrNull()

    fun getPromotions(): Offer? = offers?.filter { it.offerType.equals("PROMO", true) }?.firstOrNull()

    fun getCashVouchers(): Offer? = offers?.filter { it.offerType.equals("VOUCHER", true) }?.firstOrNull()

    /**
     * Reads three strings, isBogo stored as an int, the offers presence flag, the offers size and
     * each Offer, then totalOffers; a flag of 0 restores offers as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ArrayList<Offer>().apply {
            repeat(parcel.readInt()) {
                add(Offer.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (isBogo) 1 else 0)
        // The 0/1 flag keeps a null list apart from an empty one, which is written as 1 followed
        // by a size of 0.
        if (offers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offers.size)
            offers.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(totalOffers)
    }

    companion object CREATOR : Parcelable.Creator<RestaurantPromoResponse> {
        override fun createFromParcel(parcel: Parcel): RestaurantPromoResponse {
            return RestaurantPromoResponse(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantPromoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
