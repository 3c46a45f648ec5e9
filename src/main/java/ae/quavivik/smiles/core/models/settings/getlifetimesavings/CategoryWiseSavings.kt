/*
 * Holds one category's savings and purchase figures, which Gson fills from JSON, and flattens them
 * into an Android Parcel and back. Gson maps each field by its serialized key, including the
 * capitalised "Description" key. A Parcel carries no field names, so the parcel constructor and
 * writeToParcel must list the nine values in the same order.
 */
package ae.quavivik.smiles.core.models.settings.getlifetimesavings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryWiseSavings(
    @Expose
    @SerializedName("category")
    private val category: String? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("Description")
    private val Description: String? = null,
    @Expose
    @SerializedName("categoryColor")
    val categoryColor: String? = null,
    @Expose
    @SerializedName("totalSavings")
    val totalSavings: Int = 0,
    @Expose
    @SerializedName("savingsDescription")
    val savingsDescription: String? = null,
    @Expose
    @SerializedName("purchaseDescription")
    val purchaseDescription: String? = null,
    @Expose
    @SerializedName("totalPurchase")
    private val totalPurchase: Int = 0,
    @Expose
    @SerializedName("isClickable")
    private val isClickable: Boolean = false
) : Parcelable {
    /**
     * Reads values by position in the order writeToParcel wrote them: four strings, an int, two
     * strings, an int, then the flag int. Adding or moving a field means changing both places
     * together, or every later value shifts and is misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(title)
        parcel.writeString(Description)
        parcel.writeString(categoryColor)
        parcel.writeInt(totalSavings)
        parcel.writeString(savingsDescription)
        parcel.writeString(purchaseDescription)
        parcel.writeInt(totalPurchase)
        // The Boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (isClickable) 1 else 0)
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it when it rebuilds this type from a Parcel; newArray returns
     * an array of nulls of the given size.
     */
    companion object CREATOR : Parcelable.Creator<CategoryWiseSavings> {
        override fun createFromParcel(parcel: Parcel): CategoryWiseSavings {
            return CategoryWiseSavings(parcel)
        }

        override fun newArray(size: Int): Array<CategoryWiseSavings?> {
            return arrayOfNulls(size)
        }
    }
}
