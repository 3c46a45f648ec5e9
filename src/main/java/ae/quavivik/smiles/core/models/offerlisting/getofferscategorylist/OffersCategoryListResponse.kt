/*
 * Holds one offers listing result: regular and featured offers, a subscriber flag, the total
 * count, a section title and item categories, plus a keyword that is @Transient so Gson skips it.
 * Parcelable is hand-written: writeToParcel writes the fields in one fixed order, and
 * Creator.createFromParcel must read them back in exactly that order. A field added to or
 * reordered in one of them must get the same change in the other, or every later read is
 * misaligned. Each list goes out as a presence flag, then its size, then each element written by
 * its own writeToParcel. The companion exposes Creator as CREATOR for the platform.
 */
package ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.OfferCategory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OffersCategoryListResponse(

    @field:Expose
    @field:SerializedName("offers")
    val offers: List<OfferModel>? = null,

    @field:Expose
    @field:SerializedName("featuredOffers")
    val featuredOffers: List<OfferModel>? = null,

    @field:Expose
    @field:SerializedName("lifestyleSubscriberFlag")
    val lifestyleSubscriberFlag: Boolean = false,

    @field:Expose
    @field:SerializedName("offersCount")
    val offersCount: Int = 0,

    @field:Expose
    @field:SerializedName("sectionTitle")
    val sectionTitle: String? = null,

    @field:Expose
    @field:SerializedName("itemCategories")
    val itemCategories: List<OfferCategory>? = null,

    @Transient
    var keyword: String? = null
) : BaseResponse(), Parcelable {

    /**
     * keyword is part of equality, so two responses with identical server data but different
     * keywords are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OffersCategoryListResponse) return false

        if (offers != other.offers) return false
        if (featuredOffers != other.featuredOffers) return false
        if (lifestyleSubscriberFlag != other.lifestyleSubscriberFlag) return false
        if (offersCount != other.offersCount) return false
        if (sectionTitle != other.sectionTitle) return false
        if (itemCategories != other.itemCategories) return false
        if (keyword != other.keyword) return false

        return true
    }

    /**
     * offersCount is added as its raw Int, and the Boolean flag adds 1237 when false; with all
     * lists and strings null, a false flag and a count of 5, the value reaches 31 * 1237 + 5 =
     * 38352 before the three remaining fields.
     */
    override fun hashCode(): Int {
        var result = offers?.hashCode() ?: 0
        result = 31 * result + (featuredOffers?.hashCode() ?: 0)
        result = 31 * result + lifestyleSubscriberFlag.hashCode()
        result = 31 * result + offersCount
        result = 31 * result + (sectionTitle?.hashCode() ?: 0)
        result = 31 * result + (itemCategories?.hashCode() ?: 0)
        result = 31 * result + (keyword?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OffersCategoryListResponse(offers=$offers, featuredOffers=$featuredOffers, lifestyleSubscriberFlag=$lifestyleSubscriberFlag, offersCount=$offersCount, sectionTitle=$sectionTitle, itemCategories=$itemCategories, keyword=$keyword)"
    }

    /**
     * For example, offers holding two items writes 1, then 2, then both items' fields, while a
     * null list writes only 0, so an empty list (1, 0) stays distinct from null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (offers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(offers.size)
            for (item in offers) {
                item.writeToParcel(dest, flags)
            }
        }

        if (featuredOffers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(featuredOffers.size)
            for (item in featuredOffers) {
                item.writeToParcel(dest, flags)
            }
        }

        // Stored as an int because createFromParcel turns it back into a Boolean with readInt() !=
        // 0.
        dest.writeInt(if (lifestyleSubscriberFlag) 1 else 0)
        dest.writeInt(offersCount)
        // writeString accepts null, so the title needs no presence flag of its own.
        dest.writeString(sectionTitle)

        if (itemCategories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(itemCategories.size)
            for (item in itemCategories) {
                item.writeToParcel(dest, flags)
            }
        }

        // @Transient only hides keyword from Gson, so it is still written here and survives
        // parceling.
        dest.writeString(keyword)
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them.
     */
    class Creator : Parcelable.Creator<OffersCategoryListResponse> {
        override fun createFromParcel(parcel: Parcel): OffersCategoryListResponse {
            // Each list is preceded by a presence flag; 0 means the list was null
            val offers: ArrayList<OfferModel>? = if (parcel.readInt() == 0) {
                null
            } else {
                // A count of 0 after a flag of 1 yields an empty list rather than null.
                val count = parcel.readInt()
                ArrayList<OfferModel>(count).apply {
                    for (i in 0 until count) {
                        add(OfferModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val featuredOffers: ArrayList<OfferModel>? = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                ArrayList<OfferModel>(count).apply {
                    for (i in 0 until count) {
                        add(OfferModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // Any non-zero value is read as true.
            val lifestyleSubscriberFlag = parcel.readInt() != 0
            val offersCount = parcel.readInt()
            val sectionTitle = parcel.readString()
            val itemCategories: ArrayList<OfferCategory>? = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                ArrayList<OfferCategory>(count).apply {
                    for (i in 0 until count) {
                        add(OfferCategory.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val keyword = parcel.readString()
            return OffersCategoryListResponse(
                offers,
                featuredOffers,
                lifestyleSubscriberFlag,
                offersCount,
                sectionTitle,
                itemCategories,
                keyword
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<OffersCategoryListResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OffersCategoryListResponse> = Creator()
    }
}
