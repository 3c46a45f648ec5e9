/*
 * Carries one category tile, filled from JSON by Gson through the SerializedName keys, and
 * flattens it into a Parcel so it can be passed between screens. The Parcel constructor and
 * writeToParcel must keep the same field order, because a Parcel holds values by position and not
 * by name. CREATOR is the companion object Android looks up to rebuild the tile through that
 * constructor, and the nested group list is handed to GroupItemCategoriesDetails.CREATOR.
 */
package ae.quavivik.smiles.core.models.itemcategories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One category tile of the home categories sheet and the deep link it opens.
 */
data class ItemCategoriesDetails(
    @Expose @SerializedName("categoryId") var categoryId: Int = 0,
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("iconUrl") var iconUrl: String? = null,
    @Expose @SerializedName("redirectionUrl") var redirectionUrl: String? = null,
    @Expose @SerializedName("eventName") var eventName: String? = null,
    @Expose @SerializedName("groupItemCategoriesDetails") var groupItemCategoriesDetails: List<GroupItemCategoriesDetails?>? = null
) : Parcelable {

    /**
     * A group list written as null comes back as null, not as an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(GroupItemCategoriesDetails.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
        parcel.writeString(title)
        parcel.writeString(iconUrl)
        parcel.writeString(redirectionUrl)
        parcel.writeString(eventName)
        parcel.writeTypedList(groupItemCategoriesDetails)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ItemCategoriesDetails> {
        override fun createFromParcel(parcel: Parcel): ItemCategoriesDetails = ItemCategoriesDetails(parcel)

        override fun newArray(size: Int): Array<ItemCategoriesDetails?> = arrayOfNulls(size)
    }
}
