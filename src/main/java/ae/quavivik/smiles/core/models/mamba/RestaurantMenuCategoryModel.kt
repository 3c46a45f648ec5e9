/*
 * Groups a category id and name with its menu list and passes them through parcels. writeToParcel
 * writes the two strings, then a presence flag for the list and its size, and for each entry a
 * flag followed by the entry's own parcel data. Creator.createFromParcel reads the same sequence
 * into a list with nullable elements and hands it to the constructor. Reader and writer must keep
 * the same order of flags and fields.
 */
package ae.quavivik.smiles.core.models.mamba

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class RestaurantMenuCategoryModel(
    @Expose @SerializedName("itemCategoryId") private val itemCategoryId: String? = null,
    @Expose @SerializedName("itemCategory") val itemCategory: String? = null,
    @Expose @SerializedName("menu") var restaurantMenus: ArrayList<RestaurantMenuModel>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemCategoryId)
        parcel.writeString(itemCategory)
        // Presence flag, size, then a null flag before each entry
        val menus = restaurantMenus
        if (menus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For two menus the stream is 1, 2, then 1 plus the first menu's data, then 1 plus the
            // second menu's data.
            parcel.writeInt(menus.size)
            for (model in menus) {
                if (model == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RestaurantMenuCategoryModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RestaurantMenuCategoryModel {
            val itemCategoryId = parcel.readString()
            val itemCategory = parcel.readString()
            var menus: ArrayList<RestaurantMenuModel?>? = null
            // A zero flag leaves menus null, so a null list comes back as null rather than empty.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<RestaurantMenuModel?>(size)
                repeat(size) {
                    // Each entry's flag is read before its model, so a zero yields a null slot
                    // without reading any model data.
                    list.add(if (parcel.readInt() == 0) null else RestaurantMenuModel.CREATOR.createFromParcel(parcel))
                }
                menus = list
            }
            // The unchecked cast only changes the static type of the list; it copies nothing, so
            // any null slots stay in it.
            return RestaurantMenuCategoryModel(itemCategoryId, itemCategory, menus as ArrayList<RestaurantMenuModel>?)
        }

        override fun newArray(size: Int): Array<RestaurantMenuCategoryModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantMenuCategoryModel> = Creator()
    }
}
