/*
 * Carries the title and description texts, plus an accural title and description, returned after a
 * rating is submitted, and can travel through a Parcel.
 */
package ae.quavivik.smiles.core.models.mamba.mambarating.submitrating

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResultSubmitRating(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("accuralTitle")
    val accuralTitle: String? = null,
    @SerializedName("accuralDescription")
    val accuralDescription: String? = null
) : Parcelable {

    /**
     * Reads the four strings in the same order writeToParcel writes them; reordering either side
     * moves every value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        description = parcel.readString(),
        accuralTitle = parcel.readString(),
        accuralDescription = parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(description)
        writeString(accuralTitle)
        writeString(accuralDescription)
    }

    override fun describeContents() = 0

    /**
     * Named CREATOR so the Parcelable runtime finds it; SubmitRatingResponse also calls
     * createFromParcel directly to read its nested result.
     */
    companion object CREATOR : Parcelable.Creator<ResultSubmitRating> {
        override fun createFromParcel(parcel: Parcel) = ResultSubmitRating(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ResultSubmitRating?>(size)
    }
}
