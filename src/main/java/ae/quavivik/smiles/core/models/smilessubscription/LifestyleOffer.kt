/*
 * Holds one lifestyle subscription offer as Gson reads it from JSON (each field keyed by its
 * SerializedName) and lets it travel between Android components as a Parcelable. writeToParcel
 * writes all fifty constructor values in constructor order, and CREATOR.createFromParcel reads
 * them back in that same order, passing them positionally into the constructor, so the two lists
 * must change together. Nested objects, object lists and the nullable priceBeforeDiscount are
 * preceded by a 0 or 1 presence int, while strings and string lists use Parcel's own null
 * encoding. Two helpers test offerId and subscriptionStatus.
 */
package ae.quavivik.smiles.core.models.smilessubscription

import ae.quavivik.smiles.core.models.offerlisting.offerdetails.PaymentOption
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Locale

/**
 * Every parameter has a default, so on the JVM Kotlin also generates a no-argument constructor,
 * and keys missing from the JSON keep these defaults. Private values such as points,
 * whatYouGetText and whatYouMissTextList are not read by this class outside writeToParcel.
 */
class LifestyleOffer(
    @Expose
    @SerializedName("autoRenewable")
    val isAutoRenewable: Boolean = false,

    @Expose
    @SerializedName("duration")
    val duration: Int = 0,

    @Expose
    @SerializedName("expiryDate")
    val expiryDate: String? = null,

    @Expose
    @SerializedName("points")
    private val points: Double = 0.0,

    @Expose
    @SerializedName("offerId")
    val offerId: String? = null,

    @Expose
    @SerializedName("price")
    val price: Double = 0.0,

    @Expose
    @SerializedName("fullDuration")
    val fullDuration: String? = null,

    @Expose
    @SerializedName("whatYouGetTitle")
    val whatYouGetTitle: String? = null,

    @Expose
    @SerializedName("whatYouGetText")
    private val whatYouGetText: String? = null,

    @Expose
    @SerializedName("freeBogoOffer")
    val isFreeBogoOffer: Boolean = false,

    @Expose
    @SerializedName("freeBannerText")
    private val freeBannerText: String? = null,


    @Expose
    @SerializedName("isSubscription")
    val isSubscription: Boolean = false,

    @Expose
    @SerializedName("partnerPointRate")
    private val partnerPointRate: Double = 0.0,

    @Expose
    @SerializedName("monthlyPrice")
    val monthlyPrice: String? = null,


    @Expose
    @SerializedName("monthlyPriceCost")
    val monthlyPriceCost: String? = null,

    @Expose
    @SerializedName("paymentMethods")
    val paymentOptions: List<PaymentOption>? = null,

    @Expose
    @SerializedName("expiry")
    val expiry: String? = null,


    @Expose
    @SerializedName("pointsValue")
    val pointsValue: Int = 0,

    @Expose
    @SerializedName("offerTitle")
    val offerTitle: String? = null,

    @Expose
    @SerializedName("offerDescription")
    val offerdescription: String? = null,

    @Expose
    @SerializedName("termsAndConditions")
    val termsAndConditions: String? = null,

    @Expose
    @SerializedName("subscriptionSegment")
    val subscriptionSegment: String? = null,

    @Expose
    @SerializedName("lifeStyleLinkedOffer")
    val lifeStyleLinkedOffer: LifeStyleLinkedOffer? = null,

    @Expose
    @SerializedName("subscriptionId")
    val subscriptionId: String? = null,

    @Expose
    @SerializedName("freeBogoOfferText")
    val freeBogoOfferText: String? = null,

    @Expose
    @SerializedName("paymentDetails")
    val paymentDetails: PaymentDetails? = null,

    @Expose
    @SerializedName("nextRenewalDate")
    val nextRenewalDate: String? = null,

    @Expose
    @SerializedName("whatYouGetTextList")
    val whatYouGetList: ArrayList<String>? = null,

    @Expose
    @SerializedName("subscribedSegment")
    val subscribedSegment: String? = null,

    @Expose
    @SerializedName("subscriptionStatus")
    val subscriptionStatus: String? = null,

    @Expose
    @SerializedName("subscriptionStatusText")
    val subscriptionStatusText: String? = null,

    @Expose
    @SerializedName("freeDuration")
    val freeDuration: Int = 0,

    @Expose
    @SerializedName("subscriptionAccountNumber")
    val subscriptionAccountNumber: String? = null,

    @Expose
    @SerializedName("subscribeImage")
    val subscribeImage: String? = null,

    @Expose
    @SerializedName("subscriptionChannel")
    val subscriptionChannel: String? = null,

    @Expose
    @SerializedName("coBrandFlag")
    val coBrandFlag: Boolean = false,

    @Expose
    @SerializedName("coBrandText")
    val coBrandText: String? = null,

    @Expose
    @SerializedName("subscribedOfferTitle")
    val subscribedOfferTitle: String? = null,

    @Expose
    @SerializedName("pointsDiscountedValue")
    private val pointsDiscountedValue: Double = 0.0,

    @Expose
    @SerializedName("discountedPrice")
    val discountedPrice: Double = 0.0,

    @Expose
    @SerializedName("redirectionUrl")
    val redirectionUrl: String? = null,

    @Expose
    @SerializedName("subscriptionSavings")
    val subscriptionSavings: Double = 0.0,

    @Expose
    @SerializedName("subscriptionSavingsFactor")
    val subscriptionSavingsFactor: Int =0,

    @Expose
    @SerializedName("whatYouGet")
    val whatYouGet: ArrayList<WhatYouGetObject>? = null,

    @Expose
    @SerializedName("catalogImageUrl")
    val catalogImageUrl: String? = null,

    @Expose
    @SerializedName("subscriptionIcon")
    val subscriptionIcon: String? = null,

    @Expose
    @SerializedName("whatYouMissTitle")
    private val whatYouMissTitle: String? = null,

    @Expose
    @SerializedName("whatYouMissTextList")
    private val whatYouMissTextList: List<String>? = null,

    @Expose
    @SerializedName("disclaimerText")
    val disclaimerText: String? = null,

    @Expose
    @SerializedName("priceBeforeDiscount")
    val priceBeforeDiscount: Double? = null
) : Parcelable {

    // Android finds the unmarshalling factory through a static field named CREATOR, which naming
    // the companion object provides.
    companion object CREATOR : Parcelable.Creator<LifestyleOffer> {
        override fun createFromParcel(parcel: Parcel): LifestyleOffer {
            // Arguments are positional and rely only on read order, so each read must sit where
            // writeToParcel wrote the matching value. Booleans come back true for any nonzero int,
            // which matches the 1 or 0 the writer stores.
            return LifestyleOffer(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),

                if (parcel.readInt() != 0) {
                    // A presence flag of 1 is followed by the element count and then each element
                    // in turn. Two options, for example, arrive as 1, 2, option A, option B, each
                    // read by PaymentOption's own creator.
                    val size = parcel.readInt()
                    val paymentOptions = ArrayList<PaymentOption>(size)
                    for (index in 0 until size) {
                        // Each element reads exactly the bytes its writeToParcel produced, leaving
                        // the parcel positioned at the expiry string that follows the list.
                        paymentOptions.add(PaymentOption.CREATOR.createFromParcel(parcel))
                    }
                    paymentOptions
                } else {
                    // Flag 0 means the writer held null, so null rather than an empty list is
                    // restored.
                    null
                },
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) LifeStyleLinkedOffer.CREATOR.createFromParcel(
                    parcel
                ) else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) PaymentDetails.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    // Uses the same flag, count and elements layout as paymentOptions, here for
                    // the WhatYouGetObject list written near the end of writeToParcel.
                    val size = parcel.readInt()
                    val whatYouGet = ArrayList<WhatYouGetObject>(size)
                    for (index in 0 until size) {
                        whatYouGet.add(WhatYouGetObject.CREATOR.createFromParcel(parcel))
                    }
                    whatYouGet
                } else {
                    // A null whatYouGet list stays null after the round trip.
                    null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),

                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        /**
         * Allocates an empty array of the requested size for Parcelable arrays, with every slot
         * initially null.
         */
        override fun newArray(size: Int): Array<LifestyleOffer?> {
            return arrayOfNulls(size)
        }
    }


    // Write order defines the wire layout that createFromParcel reads positionally. Inserting,
    // removing or reordering a field means making the same change on the read side, or every later
    // value shifts and is read as the wrong type.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0 ints, which createFromParcel turns back with a nonzero
        // check.
        parcel.writeInt(if (isAutoRenewable) 1 else 0)
        parcel.writeInt(duration)
        parcel.writeString(expiryDate)
        parcel.writeDouble(points)
        parcel.writeString(offerId)
        parcel.writeDouble(price)
        parcel.writeString(fullDuration)
        parcel.writeString(whatYouGetTitle)
        parcel.writeString(whatYouGetText)
        parcel.writeInt(if (isFreeBogoOffer) 1 else 0)
        parcel.writeString(freeBannerText)
        parcel.writeInt(if (isSubscription) 1 else 0)
        parcel.writeDouble(partnerPointRate)
        parcel.writeString(monthlyPrice)
        parcel.writeString(monthlyPriceCost)
        // The leading 0 or 1 lets the reader tell a null list from an empty one. An empty list
        // writes 1 then size 0.
        if (paymentOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentOptions.size)
            for (option in paymentOptions) {
                // Passes flags through so each PaymentOption writes itself inline, in the format
                // its CREATOR expects.
                option.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(expiry)
        parcel.writeInt(pointsValue)
        parcel.writeString(offerTitle)
        parcel.writeString(offerdescription)
        parcel.writeString(termsAndConditions)
        parcel.writeString(subscriptionSegment)
        // A nested object must be marked present or absent first, because the reader cannot
        // otherwise tell whether the next bytes belong to it.
        if (lifeStyleLinkedOffer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lifeStyleLinkedOffer.writeToParcel(parcel, flags)
        }
        parcel.writeString(subscriptionId)
        parcel.writeString(freeBogoOfferText)
        // Same presence framing as lifeStyleLinkedOffer, paired with the PaymentDetails read in
        // createFromParcel.
        if (paymentDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(nextRenewalDate)
        // writeStringList records null itself, and createStringArrayList on the read side returns
        // null or an ArrayList accordingly, so no extra flag is needed.
        parcel.writeStringList(whatYouGetList)
        parcel.writeString(subscribedSegment)
        parcel.writeString(subscriptionStatus)
        parcel.writeString(subscriptionStatusText)
        parcel.writeInt(freeDuration)
        parcel.writeString(subscriptionAccountNumber)
        parcel.writeString(subscribeImage)
        parcel.writeString(subscriptionChannel)
        parcel.writeInt(if (coBrandFlag) 1 else 0)
        parcel.writeString(coBrandText)
        parcel.writeString(subscribedOfferTitle)
        parcel.writeDouble(pointsDiscountedValue)
        parcel.writeDouble(discountedPrice)
        parcel.writeString(redirectionUrl)
        parcel.writeDouble(subscriptionSavings)
        parcel.writeInt(subscriptionSavingsFactor)
        // Same flag, size and elements layout as paymentOptions. The reader rebuilds each item
        // through WhatYouGetObject.CREATOR.
        if (whatYouGet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(whatYouGet.size)
            for (item in whatYouGet) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(catalogImageUrl)
        parcel.writeString(subscriptionIcon)
        parcel.writeString(whatYouMissTitle)
        // The private List is written as a string list and comes back as an ArrayList from
        // createStringArrayList, which still satisfies the List type.
        parcel.writeStringList(whatYouMissTextList)
        parcel.writeString(disclaimerText)
        // A nullable Double cannot be written with writeDouble alone, so a 0 or 1 flag precedes
        // it. For example, 120.0 is written as 1 then 120.0, and null is written as 0 alone.
        if (priceBeforeDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(priceBeforeDiscount)
        }
    }

    // Returns 0 to report no special contents such as file descriptors among the written values.
    override fun describeContents(): Int = 0

    // Compares offerId exactly and case-sensitively with the constant. A null offerId uses
    // Kotlin's nullable equals and yields false instead of throwing.
    fun isPlatinum(): Boolean {
        return offerId.equals("SMILES_EXPLORER_PLATINUM")
    }

    // Lowercases the status with the default locale before comparing, so values such as "PARKED"
    // or "Parked" match. A null status skips the call through the safe call and compares null with
    // "parked", giving false.
    fun isSubscriptionStatusParked(): Boolean {
        return subscriptionStatus?.lowercase(Locale.getDefault()) == "parked"
    }
}
