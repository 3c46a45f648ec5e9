/*
 * Holds the enrollment result that Gson fills from JSON and that can be written to and rebuilt
 * from an Android Parcel. Fields are private and read through explicit getters, except
 * isPromoFlag, which is also a public JVM field. writeToParcel flattens the fields in constructor
 * order, and the CREATOR companion reads the same sequence back into the constructor, so the two
 * methods and the parameter list must change together.
 */
package ae.quavivik.smiles.core.models.login.enroll

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists; createFromParcel passes
 * arguments by position, so reordering or inserting a parameter shifts every later value.
 */
class EnrollResponse(
    @field:Expose
    @field:SerializedName("referralCode")
    private val referralCode: String? = null,
    @field:Expose
    @field:SerializedName("bonusAmount")
    private val bonusAmount: String? = null,
    @field:Expose
    @field:SerializedName("gift")
    private val gift: String? = null,
    @field:Expose
    @field:SerializedName("imageURL")
    private val imageURL: String? = null,
    @field:Expose
    @field:SerializedName("topImage")
    private val topImage: String? = null,
    @field:Expose
    @field:SerializedName("title")
    private val title: String? = null,
    @field:Expose
    @field:SerializedName("subTitle")
    private val subTitle: String? = null,
    @field:Expose
    @field:SerializedName("bonusImage")
    private val bonusImage: String? = null,
    @field:Expose
    @field:SerializedName("footerText")
    private val footerText: String? = null,
    @field:SerializedName("description")
    private val description: String? = null,
    @field:Expose
    @field:SerializedName("button")
    private val button: String? = null,
    @field:Expose
    @field:SerializedName("expiryDate")
    private val expiryDate: String? = null,
    @field:Expose
    @field:SerializedName("type")
    private val type: Int = 0,
    @field:Expose
    @field:SerializedName("additionalInfo")
    private val additionalInfo: List<AdditionalInfo?>? = null,
    @field:Expose
    @field:SerializedName("promoFlag")
    @JvmField val isPromoFlag: Boolean = false,
    @field:Expose
    @field:SerializedName("offerId")
    private val offerId: String? = null,
    @field:Expose
    @field:SerializedName("termsAndCondition")
    private val termsAndCondition: String? = null
) : BaseResponse() {
    fun getAdditionalInfo(): List<AdditionalInfo?>? {
        return additionalInfo
    }

    fun getButton(): String? {
        return button
    }

    fun getDescription(): String? {
        return description
    }

    fun getExpiryDate(): String? {
        return expiryDate
    }

    fun getFooterText(): String? {
        return footerText
    }

    fun getOfferId(): String? {
        return offerId
    }

    fun getSubTitle(): String? {
        return subTitle
    }

    fun getTermsAndCondition(): String? {
        return termsAndCondition
    }

    fun getTitle(): String? {
        return title
    }

    fun getTopImage(): String? {
        return topImage
    }

    fun getType(): Int {
        return type
    }

    // Because @JvmField suppresses the generated getter, this method can take the getter's name
    // without a JVM signature clash and returns the same field.
    fun isPromoFlag(): Boolean {
        return isPromoFlag
    }

    // Writes the twelve strings, then type, then additionalInfo, the promo flag and the last two
    // strings, in exactly the order createFromParcel reads them; flags is passed on to each list
    // element.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(referralCode)
        out.writeString(bonusAmount)
        out.writeString(gift)
        out.writeString(imageURL)
        out.writeString(topImage)
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(bonusImage)
        out.writeString(footerText)
        out.writeString(description)
        out.writeString(button)
        out.writeString(expiryDate)
        out.writeInt(type)
        // The list is framed by a presence marker (0 for null, 1 for present), then its size, then
        // another marker per element; for example [a, null] writes 1, 2, 1, a's fields, 0, while a
        // null list writes just 0.
        if (additionalInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(additionalInfo.size)
            for (additionalInfo1 in additionalInfo) {
                if (additionalInfo1 == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    additionalInfo1.writeToParcel(out, flags)
                }
            }
        }
        // The flag is stored as an int, 1 for true and 0 for false, and is read back as true for
        // any non-zero value.
        out.writeInt(if (isPromoFlag) 1 else 0)
        out.writeString(offerId)
        out.writeString(termsAndCondition)
    }

    // Named CREATOR so the class exposes the static CREATOR field that Android's Parcelable
    // mechanism looks up to rebuild instances.
    companion object CREATOR : Parcelable.Creator<EnrollResponse?> {
        override fun createFromParcel(parcel: Parcel): EnrollResponse {
            // Kotlin evaluates arguments left to right, so the reads happen in the order
            // writeToParcel wrote them and each value lands in its matching constructor parameter.
            return EnrollResponse(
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
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    // Reached only when the list's presence marker is non-zero; size sets the
                    // initial capacity and bounds the loop, and each element's own marker chooses
                    // between an AdditionalInfo and null.
                    val size = parcel.readInt()
                    val arrayList = ArrayList<AdditionalInfo?>(size)
                    for (index in 0 until size) {
                        arrayList.add(
                            if (parcel.readInt() != 0) AdditionalInfo.CREATOR.createFromParcel(
                                parcel
                            ) else null
                        )
                    }
                    arrayList
                } else null,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Supplies an array of nulls with the requested length for typed-array reads.
         */
        override fun newArray(size: Int): Array<EnrollResponse?> {
            return arrayOfNulls(size)
        }
    }
}
