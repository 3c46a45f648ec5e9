/*
 * One row of the partner list, holding identity, image, offer count, distance, rank, category and
 * three yes/no flags, which Gson reads from JSON. It inherits dataType from BasePartnerListData,
 * which stays TYPE_ROW_DATA unless changed. As a Parcelable it has a fixed positional layout: five
 * strings, an int, a string, an int, then three booleans stored as ints. GetPartnerResponse embeds
 * this layout for each element.
 */
package ae.quavivik.smiles.core.models.settings.getpartnerlist

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public class PartnerModel(
    @Expose
    @SerializedName(value = "partnerName")
    public val partnerName: String? = null,
    @Expose
    @SerializedName(value = "partnerCode")
    public val partnerCode: String? = null,
    @Expose
    @SerializedName(value = "partnerImgUrl")
    public val partnerImgUrl: String? = null,
    @Expose
    @SerializedName(value = "offerCount")
    public val offerCount: String? = null,
    @Expose
    @SerializedName(value = "partnerDistance")
    public val partnerDistance: String? = null,
    @Expose
    @SerializedName(value = "partnerRank")
    public val partnerRank: Int = 0,
    @Expose
    @SerializedName(value = "partnerCategoryName")
    public val partnerCategoryName: String? = null,
    @Expose
    @SerializedName(value = "partnerCategoryId")
    public val partnerCategoryId: Int = 0,
    @Expose
    @SerializedName(value = "hasOffers")
    public val hasOffers: Boolean = false,
    @Expose
    @SerializedName(value = "earnPartnerFlag")
    public val earnPartnerFlag: Boolean = false,
    @Expose
    @SerializedName(value = "redeemPartnerFlag")
    public val redeemPartnerFlag: Boolean = false
) :
    BasePartnerListData(),Parcelable {
    /**
     * Arguments are read in exactly the order writeToParcel writes them; swapping two readString
     * calls would silently swap values such as partnerName and partnerCode.
     */
    public constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(partnerName)
        parcel.writeString(partnerCode)
        parcel.writeString(partnerImgUrl)
        parcel.writeString(offerCount)
        parcel.writeString(partnerDistance)
        parcel.writeInt(partnerRank)
        parcel.writeString(partnerCategoryName)
        parcel.writeInt(partnerCategoryId)
        // Flags become 1 or 0, and on read any nonzero int is true, so a true hasOffers is written
        // as 1 and read back as true.
        parcel.writeInt(if(hasOffers) 1 else 0)
        parcel.writeInt(if(earnPartnerFlag) 1 else 0)
        parcel.writeInt(if(redeemPartnerFlag) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * GetPartnerResponse.createFromParcel calls this directly after reading the element's presence
     * flag, so it must consume exactly the values writeToParcel wrote.
     */
    public companion object CREATOR : Parcelable.Creator<PartnerModel> {
        override fun createFromParcel(parcel: Parcel): PartnerModel {
            return PartnerModel(parcel)
        }

        override fun newArray(size: Int): Array<PartnerModel?> {
            return arrayOfNulls(size)
        }
    }
}
