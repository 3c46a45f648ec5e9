/*
 * Holds one titled group of category tiles and carries it as a Parcel. The group name goes first,
 * then the tile list as a typed list that is rebuilt with ItemCategoriesDetails's CREATOR.
 */
package ae.quavivik.smiles.core.models.itemcategories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A named group of category tiles of the home categories sheet.
 */
data class GroupItemCategoriesDetails(
    @Expose @SerializedName("groupName") var groupName: String? = null,
    @Expose @SerializedName("itemCategoriesDetails") var itemCategoriesDetails: List<ItemCategoriesDetails?>? = null
) : Parcelable {

    /**
     * A null list written by writeTypedList reads back as null, and null entries inside the list
     * also read back as null, which fits the nullable element type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(ItemCategoriesDetails.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupName)
        parcel.writeTypedList(itemCategoriesDetails)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GroupItemCategoriesDetails> {
        override fun createFromParcel(parcel: Parcel): GroupItemCategoriesDetails = GroupItemCategoriesDetails(parcel)

        override fun newArray(size: Int): Array<GroupItemCategoriesDetails?> = arrayOfNulls(size)
    }
}
