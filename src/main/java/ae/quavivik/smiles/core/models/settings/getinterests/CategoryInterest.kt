/*
 * Groups interests under a category with English and Arabic names, decoded from JSON by Gson. As a
 * Parent of the expandable RecyclerView library, it hands its interests to the list as children
 * and starts expanded. It also travels in a Parcel, so writeToParcel and CREATOR.createFromParcel
 * must handle the same fields in the same order. The nested list is encoded by delegating to
 * Interest's own parcel methods.
 */
package ae.quavivik.smiles.core.models.settings.getinterests

import android.os.Parcel
import android.os.Parcelable
import com.bignerdranch.expandablerecyclerview.model.Parent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CategoryInterest(
        @SerializedName("categoryNameEn")
        @Expose
        val categoryNameEn: String?,
        @SerializedName("categoryNameAr")
        @Expose
        val categoryNameAr: String?,
        @SerializedName("categoryId")
        @Expose
        private val categoryId: Int,
        @SerializedName("interests")
        @Expose
        val interests: List<Interest>?
) : Parcelable, Parent<Interest> {

    /**
     * The expandable list's children are exactly the interests list, including null when the JSON
     * had none.
     */
    override fun getChildList(): List<Interest>? {
        return interests
    }

    override fun isInitiallyExpanded(): Boolean {
        return true
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryNameEn)
        dest.writeString(categoryNameAr)
        dest.writeInt(categoryId)
        // The property is read once into a local, so the null check and the loop use the same
        // list.
        val interests = this.interests
        // 0 marks a null list; otherwise 1, the size and the items follow
        if (interests == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(interests.size)
            for (interest: Interest in interests) {
                interest.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryInterest> = object : Parcelable.Creator<CategoryInterest> {
            override fun createFromParcel(source: Parcel): CategoryInterest {
                val categoryNameEn = source.readString()
                val categoryNameAr = source.readString()
                val categoryId = source.readInt()
                val interests: ArrayList<Interest>?
                if (source.readInt() == 0) {
                    interests = null
                } else {
                    // For example, two interests arrive as flag 1, then size 2, then two Interest
                    // records read in sequence.
                    val size = source.readInt()
                    interests = ArrayList(size)
                    for (i in 0 until size) {
                        interests.add(Interest.CREATOR.createFromParcel(source))
                    }
                }
                return CategoryInterest(categoryNameEn, categoryNameAr, categoryId, interests)
            }

            override fun newArray(size: Int): Array<CategoryInterest?> = arrayOfNulls(size)
        }
    }
}
