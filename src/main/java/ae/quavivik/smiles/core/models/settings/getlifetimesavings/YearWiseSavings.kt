/*
 * Holds one year's savings summary, mapped from JSON by Gson through the serialized names and
 * written to or read from an Android Parcel. The Parcel constructor and writeToParcel must handle
 * the fields in the same order: seven scalar fields, then a presence flag, then a count, then each
 * nested CategoryWiseSavings record.
 */
package ae.quavivik.smiles.core.models.settings.getlifetimesavings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class YearWiseSavings(
    @SerializedName("year")
    @Expose
    private val year: String? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("totalSavings")
    @Expose
    val totalSavings: Int = 0,
    @SerializedName("savingsDescription")
    @Expose
    val savingsDescription: String? = null,
    @SerializedName("purchaseDescription")
    @Expose
    val purchaseDescription: String? = null,
    @SerializedName("totalPurchase")
    @Expose
    private val totalPurchase: Int = 0,
    @SerializedName("categoryColor")
    @Expose
    val categoryColor: String? = null,
    @SerializedName("categoryWiseSavings")
    @Expose
    val categoryWiseSavings: ArrayList<CategoryWiseSavings>? = null
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, so adding or moving a field means changing
     * both methods, or every later read is misplaced.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        kotlin.run {
            // A leading 0 marks a null list
            val hasObject = parcel.readInt()
            if (hasObject == 0) {
                null
            } else {
                // The size is read only after a nonzero flag. A list of 2 is stored as 1, then 2,
                // then two nested records, each consumed by CategoryWiseSavings.CREATOR.
                val size = parcel.readInt()
                ArrayList<CategoryWiseSavings>(size).apply {
                    for (i in 0 until size)
                        add(CategoryWiseSavings.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(year)
        dest.writeString(title)
        dest.writeInt(totalSavings)
        dest.writeString(savingsDescription)
        dest.writeString(purchaseDescription)
        dest.writeInt(totalPurchase)
        dest.writeString(categoryColor)
        // Writing 0 for null lets the reader tell a null list apart from an empty one, which is
        // written as 1 followed by a size of 0.
        if (categoryWiseSavings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categoryWiseSavings.size)
            categoryWiseSavings.forEach { it.writeToParcel(dest, flags) }
        }
    }

    /**
     * The framework looks up this object by the name CREATOR when it rebuilds the class from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<YearWiseSavings> {
        override fun createFromParcel(parcel: Parcel) =
            YearWiseSavings(parcel)

        override fun newArray(size: Int) = arrayOfNulls<YearWiseSavings>(size)
    }
}
