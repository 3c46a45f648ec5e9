/*
 * Describes a paged partner list query (location, whether to show all partners, category, filter,
 * keyword and page number) that is sent as JSON through BaseRequest and can also travel as a
 * Parcelable. A Parcel stores no field names, so the secondary constructor and writeToParcel must
 * handle the seven fields in the same order.
 */
package ae.quavivik.smiles.core.models.settings.getpartnerlist

import ae.quavivik.smiles.core.models.base.BaseRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public class GetPartnerRequest(
    @Expose
    @SerializedName(value = "latitude")
    public var latitude: String? = null,
    @Expose
    @SerializedName(value = "longitude")
    public var longitude: String? = null,
    @Expose
    @SerializedName(value = "showAllPartners")
    public var showAllPartners: Boolean = false,
    @Expose
    @SerializedName(value = "categoryId")
    public var categoryId: String? = null,
    @Expose
    @SerializedName(value = "filterId")
    public var filterId: String? = null,
    @Expose
    @SerializedName(value = "keyword")
    public var keyword: String? = null,
    @Expose
    @SerializedName(value = "pageNo")
    public var pageNo: String? = null
) :
    BaseRequest(),Parcelable {
    /**
     * Reads values back in write order; the boolean comes from an int, so any nonzero value gives
     * true.
     */
    public constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        // Booleans travel as ints: true writes 1 and false writes 0, which the != 0 test on read
        // turns back into the same value.
        parcel.writeInt(if (showAllPartners) 1 else 0)
        parcel.writeString(categoryId)
        parcel.writeString(filterId)
        parcel.writeString(keyword)
        parcel.writeString(pageNo)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    public companion object CREATOR : Parcelable.Creator<GetPartnerRequest> {
        override fun createFromParcel(parcel: Parcel): GetPartnerRequest {
            return GetPartnerRequest(parcel)
        }

        override fun newArray(size: Int): Array<GetPartnerRequest?> {
            return arrayOfNulls(size)
        }
    }
}
