/*
 * OfferModel holds one offer parsed from JSON through Gson's field annotations and passes it
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel form a
 * matched pair: the reader must consume values in exactly the order the writer emits them. A
 * nullable list or Double is written as a 0/1 presence int, followed by its data only when
 * present. getOfferTypeTintColor and offerTypeTitleOrPromoText derive a display colour and label
 * from offerType, offerTypeAr and voucherPromoText. The only mutable state is isWishlisted and the
 * private isFeaturedOffer, and both travel through the parcel.
 */
package ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist

import ae.quavivik.smiles.core.models.offerlisting.offerdetails.PaymentOption
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * As a data class, equals, hashCode and copy cover every constructor parameter, including the
 * private isFeaturedOffer, so two offers differing only in that flag are unequal. isFeaturedOffer
 * carries no Gson annotations, unlike the other fields. When reading, redirectionURL accepts
 * either the "redirectionURL" or the "redirectionUrL" key.
 */
data class OfferModel(

        @SerializedName("categoryId")
        @Expose
        val categoryId: Int = 0,

        @SerializedName("categoryOrder")
        @Expose
        val categoryOrder: Int = 0,

        @SerializedName("offerId")
        @Expose
        val offerId : String? = null,

        @SerializedName("offerTitle")
        @Expose
        val offerTitle: String? = null,

        @SerializedName("offerDescription")
        @Expose
        val offerDescription: String? = null,

        @SerializedName("partnerName")
        @Expose
        val partnerName: String? = null,

        @SerializedName("pointsValue")
        @Expose
        val pointsValue: String? = null,

        @SerializedName("dirhamValue")
        @Expose
        val dirhamValue: String? = null,

        @SerializedName("offerType")
        @Expose
        val offerType: String? = null,

        @SerializedName("offerTypeAr")
        @Expose
        val offerTypeAr: String? = null,

        @SerializedName("imageURL")
        @Expose
        val imageURL: String? = null,

        @SerializedName("partnerImage")
        @Expose
        val partnerImage: String? = null,

        @SerializedName("merchantDistance")
        @Expose
        val merchantDistance: String? = null,

        @SerializedName("telcoOfferFlag")
        @Expose
        val telcoOfferFlag: Boolean = false,

        @SerializedName("UMDODTelcoOfferFlag")
        @Expose
        val UMDODTelcoOfferFlag: Boolean = false,

        @SerializedName("isWishlisted")
        @Expose
        var isWishlisted: Boolean = false,

        @SerializedName("originalPointsValue")
        @Expose
        val originalPointsValue: Int = 0,

        @SerializedName("originalDirhamValue")
        @Expose
        val originalDirhamValue: Double = 0.0,

        @SerializedName("cinemaOfferFlag")
        @Expose
        val cinemaOfferFlag: Boolean = false,


        @SerializedName("voucherPromoText")
        @Expose
        val voucherPromoText: String? = null,

        @SerializedName("etisalatOfferCategory")
        @Expose
        val etisalatOfferCategory: String? = null,

        @SerializedName("pointsEnabled")
        @Expose
        val pointsEnabled: Boolean = false,


        @SerializedName("offerSubTitle")
        @Expose
        val offerSubTitle: String? = null,

        @SerializedName("termsAndConditions")
        @Expose
        val termsAndConditions: String? = null,

        @SerializedName("isBirthdayOffer")
        @Expose
        val isBirthdayOffer: Boolean = false,

        @SerializedName("isRedeemedOffer")
        @Expose
        val isRedeemedOffer: Boolean = false,

        @SerializedName("paymentMethods")
        @Expose
        val paymentOptions: ArrayList<PaymentOption>? = null,

        @SerializedName("offerPromotionText")
        @Expose
        val offerPromotionText: String? = null,

        @SerializedName("amountPerPerson")
        @Expose
        val amountPerPerson: Double? = 0.0,

        @SerializedName("minimumOrder")
        @Expose
        val minimumOrder: Double? = 0.0,

        @SerializedName("deliveryCharges")
        @Expose
        val deliveryCharges: Double? = 0.0,

        @SerializedName("restaurantRating")
        @Expose
        val restaurantRating: Double? = 0.0,

        @SerializedName("liveTracking")
        @Expose
        val liveTracking: Boolean = false,

        @SerializedName("recommendationModel")
        @Expose
        val recommendationModel: String? = null,

        @SerializedName("smileyPointsUrl")
        @Expose
        val smileyPointsUrl: String? = null,

        @SerializedName(value = "redirectionURL" ,alternate = ["redirectionUrL"])
        @Expose
        val redirectionURL: String? = null,

        @SerializedName("recommendationModelEvent")
        @Expose
        val recommendationModelEvent: String? = null,

        private var isFeaturedOffer: Boolean = false
) : Parcelable {

    /** Kotlin name of [UMDODTelcoOfferFlag]. */
    val uMDODTelcoOfferFlag: Boolean
        // Without this JvmName, the JVM getter of this property and the getter of
        // UMDODTelcoOfferFlag would both be getUMDODTelcoOfferFlag and clash.
        @JvmName("uMDODTelcoOfferFlagValue") get() = UMDODTelcoOfferFlag

    // Gives a hex colour string chosen from the normalised offerType, and every branch returns a
    // non-null string. For example, " Voucher " becomes "voucher", and a null offerType falls to
    // the default "#59c2c2".
    fun getOfferTypeTintColor(): String? {

        // The trim predicate strips every character up to and including space, so control
        // characters go too. Locale.ROOT keeps lowercasing independent of the device language.
        when (this.offerType?.trim { it <= ' ' }?.lowercase(Locale.ROOT)) {
            "etisalat bundle" -> {
                // "etisalat bundle" and "discount" share this colour.
                return "#56B8AB"
            }
            "discount" -> {
                return "#56B8AB"
            }
            "deal voucher" -> {
                // Only a non-null but empty promo text selects "#e27a3d". A null or non-empty
                // promo text gives "#ffd507", so null and "Save 10%" get the same colour.
                return if (this.voucherPromoText != null && this.voucherPromoText!!.isEmpty()) {
                    "#e27a3d"
                } else {
                    "#ffd507"
                }
            }
            "voucher" -> {
                // Follows the same rule as the deal voucher branch, but the empty-text colour here
                // is "#384871".
                return if (this.voucherPromoText != null && this.voucherPromoText!!.isEmpty()) {
                    "#384871"
                } else {
                    "#ffd507"
                }
            }
            else -> {
                // Any unlisted type, or a null one, gets this colour.
                return "#59c2c2"
            }
        }
    }

    // Chooses the label shown for the offer type, and the result can be null when the chosen field
    // is null.
    fun offerTypeTitleOrPromoText(language: String): String? {
        return when {
            // A non-empty promo text wins regardless of language, so an Arabic caller still gets
            // voucherPromoText when it is set.
            this.voucherPromoText != null && this.voucherPromoText!!.isNotEmpty() -> {
                this.voucherPromoText
            }

            // Matching ignores case, so "AR" and "ar" both select offerTypeAr. Any other value,
            // including "", falls back to offerType.
            language.equals("ar", true) -> {
                this.offerTypeAr
            }
            else -> {
                this.offerType
            }

        }
    }

    // Because isFeaturedOffer is private, this is the only way to change it after construction.
    // The new value affects both equality and what gets parcelled.
    fun setFeaturedOffer(featuredOffer: Boolean) {
        isFeaturedOffer = featuredOffer
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Every write here must line up with a read in Creator.createFromParcel, in the same position
    // and type. Adding, removing or reordering a field means editing both methods and the
    // constructor order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.categoryId)
        parcel.writeInt(this.categoryOrder)
        parcel.writeString(this.offerId)
        parcel.writeString(this.offerTitle)
        parcel.writeString(this.offerDescription)
        parcel.writeString(this.partnerName)
        parcel.writeString(this.pointsValue)
        parcel.writeString(this.dirhamValue)
        parcel.writeString(this.offerType)
        parcel.writeString(this.offerTypeAr)
        parcel.writeString(this.imageURL)
        parcel.writeString(this.partnerImage)
        parcel.writeString(this.merchantDistance)
        // Parcels store booleans as ints: 1 for true and 0 for false, read back as != 0.
        parcel.writeInt((if (this.telcoOfferFlag) 1 else 0) as Int)
        parcel.writeInt((if (this.UMDODTelcoOfferFlag) 1 else 0) as Int)
        parcel.writeInt((if (this.isWishlisted) 1 else 0) as Int)
        parcel.writeInt(this.originalPointsValue)
        parcel.writeDouble(this.originalDirhamValue)
        parcel.writeInt((if (this.cinemaOfferFlag) 1 else 0) as Int)
        parcel.writeString(this.voucherPromoText)
        parcel.writeString(this.etisalatOfferCategory)
        parcel.writeInt((if (this.pointsEnabled) 1 else 0) as Int)
        parcel.writeString(this.offerSubTitle)
        parcel.writeString(this.termsAndConditions)
        parcel.writeInt((if (this.isBirthdayOffer) 1 else 0) as Int)
        parcel.writeInt((if (this.isRedeemedOffer) 1 else 0) as Int)
        // The list is encoded as a presence flag, then its size, then each element. A null list
        // writes just 0, while an empty list writes 1 and then 0, so null and empty survive the
        // round trip as distinct values.
        if (this.paymentOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The smart cast to non-null works because paymentOptions is a val checked just above.
            parcel.writeInt(this.paymentOptions.size)
            val iterator = this.paymentOptions.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as PaymentOption).writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(this.offerPromotionText)
        // The flag keeps null apart from 0.0, so a missing amount does not come back as zero. The
        // same pattern covers the next three Doubles.
        if (this.amountPerPerson == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.amountPerPerson)
        }
        if (this.minimumOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.minimumOrder)
        }
        if (this.deliveryCharges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.deliveryCharges)
        }
        if (this.restaurantRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.restaurantRating)
        }
        parcel.writeInt((if (this.liveTracking) 1 else 0) as Int)
        parcel.writeString(this.recommendationModel)
        parcel.writeString(this.smileyPointsUrl)
        parcel.writeString(this.redirectionURL)
        parcel.writeString(this.recommendationModelEvent)
        // Written last, so it must also be read last.
        parcel.writeInt((if (this.isFeaturedOffer) 1 else 0) as Int)
    }

    // Rebuilds an OfferModel by reading values in writeToParcel's order and passing them
    // positionally to the constructor.
    class Creator : android.os.Parcelable.Creator<OfferModel> {
        override fun createFromParcel(parcel: Parcel): OfferModel {
            // The arguments are positional, so their order must match both the constructor
            // parameters and the write sequence. A mismatch shifts every later value.
            return OfferModel(
                    parcel.readInt(),
                    parcel.readInt(),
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
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) {
                        // A presence flag of 0 means the list was null when written.
                        null
                    } else {
                        // The size read here pre-sizes the list before that many elements are
                        // read.
                        val size = parcel.readInt()
                        ArrayList<PaymentOption>(size).apply {
                            // Each element is read by PaymentOption's own CREATOR, consuming the
                            // bytes its writeToParcel emitted.
                            for (i in 0 until size) add(PaymentOption.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, as the Parcelable.Creator
         * contract requires for array unmarshalling.
         */
        override fun newArray(size: Int): Array<OfferModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcel
         * machinery looks for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OfferModel> = Creator()
    }
}
