/*
 * Models one puzzle piece as Gson reads it and as Puzzle writes it into a Parcel. Its eight fields
 * are written and read in one fixed order, with Puzzle writing each non-null piece inline and
 * reading it back through CREATOR.
 */
package ae.quavivik.smiles.core.models.gamification.getpuzzlelist

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PuzzlePiece(
    @Expose
    @SerializedName("tickets")
    val ticketsString: String? = null,
    @Expose
    @SerializedName("image")
    val image: String? = null,
    @Expose
    @SerializedName("status")
    val status: Int = 0,
    @Expose
    @SerializedName("action")
    val action: Int = 0,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("description")
    val description: String? = null,
    var categoryId: String? = null,
    @Expose
    @SerializedName("unlockedImage")
    val unlockedImage: String? = null,
) : Parcelable {
    /**
     * Reads back in writeToParcel's order: two strings, two ints, then four strings including
     * categoryId; a mismatch here also shifts every later field of the enclosing Puzzle, since
     * pieces sit inline in its parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ticketsString)
        parcel.writeString(image)
        parcel.writeInt(status)
        parcel.writeInt(action)
        parcel.writeString(title)
        parcel.writeString(description)
        // categoryId has no @Expose, so a Gson instance that requires @Expose leaves it out of
        // JSON, yet it is still carried across the parcel and, being a var, can be set after
        // parsing.
        parcel.writeString(categoryId)
        parcel.writeString(unlockedImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the framework finds it; Puzzle also calls createFromParcel directly for
     * each non-null piece.
     */
    companion object CREATOR : Parcelable.Creator<PuzzlePiece> {
        override fun createFromParcel(parcel: Parcel): PuzzlePiece {
            return PuzzlePiece(parcel)
        }

        override fun newArray(size: Int): Array<PuzzlePiece?> {
            return arrayOfNulls(size)
        }
    }
}
