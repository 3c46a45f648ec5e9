/*
 * Models one puzzle as Gson reads it from the puzzle list and details responses, and makes it
 * Parcelable so it can be written to and rebuilt from a Parcel. writeToParcel and the Parcel
 * constructor must stay in lockstep: every field is written and read in the same fixed order, so
 * adding, removing or reordering a field on only one side shifts every later value. Scalars use
 * plain Parcel calls. The nested puzzlePieces list uses a custom encoding that readPuzzlePieces
 * reads back, and each piece delegates to PuzzlePiece's own parcel code.
 */
package ae.quavivik.smiles.core.models.gamification.getpuzzlelist

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Puzzle(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @Expose
    @SerializedName("daysLeftDescription")
    val daysLeftDescription: String? = null,
    @Expose
    @SerializedName("daysLeft")
    val daysLeft: Int = 0,
    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @Expose
    @SerializedName("status")
    val status: Int = 0,
    @Expose
    @SerializedName("puzzleId")
    val puzzleId: String? = null,
    @Expose
    @SerializedName("whatYouGet")
    val whatYouGet: String? = null,
    @Expose
    @SerializedName("terms")
    val terms: String? = null,
    @Expose
    @SerializedName("resultStatus")
    val resultStatus: Int  = 0,
    @Expose
    @SerializedName("resultStatusText")
    val resultStatusText: String? = null,
    @Expose
    @SerializedName("winners")
    val winners: List<String?>? = null,
    @Expose
    @SerializedName("puzzlePieces")
    val puzzlePieces: List<PuzzlePiece?>? = null,
    @Expose
    @SerializedName("binaryImage")
    val binaryImage: String? = null,
    @Expose
    @SerializedName("ticketsEarned")
    val ticketsEarned: Int = 0,
    @Expose
    @SerializedName("endDate") val endDate: String? = null,
    @Expose
    @SerializedName("achievementId") val achievementId: String? = null,
    @Expose
    @SerializedName("categoryId") val categoryId: String? = null,
    @Expose
    @SerializedName("headerText") val headerText: String? = null,
    @Expose
    @SerializedName("sharingImageUrl") val sharingImageUrl: String? = null
) : Parcelable {
    // Rebuilds a Puzzle in exactly writeToParcel's order; readString can return null, and
    // createStringArrayList returns null when writeStringList wrote a null list, so nullable
    // fields survive the round trip.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList(),
        readPuzzlePieces(parcel),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    // Writes all twenty fields in constructor order; flags is passed on unchanged to each nested
    // piece.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(daysLeftDescription)
        parcel.writeInt(daysLeft)
        parcel.writeString(imageUrl)
        parcel.writeInt(status)
        parcel.writeString(puzzleId)
        parcel.writeString(whatYouGet)
        parcel.writeString(terms)
        parcel.writeInt(resultStatus)
        parcel.writeString(resultStatusText)
        parcel.writeStringList(winners)
        // Presence flag for the list, then its size, then a presence flag before each piece
        val pieces = puzzlePieces
        if (pieces == null) {
            parcel.writeInt(0)
        } else {
            // Example: [pieceA, null] writes 1, 2, then 1 followed by pieceA's fields, then 0; an
            // empty list writes 1, 0 and reads back as an empty list rather than null.
            parcel.writeInt(1)
            parcel.writeInt(pieces.size)
            for (piece in pieces) {
                if (piece == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // Writes the piece's fields inline with no class name, which is why
                    // readPuzzlePieces calls PuzzlePiece.CREATOR directly instead of a
                    // class-loader based read.
                    piece.writeToParcel(parcel, flags)
                }
            }
        }
        // Resumes the plain fields after the pieces; the reader only lands on binaryImage here if
        // the piece decoding consumed exactly what the encoding above wrote.
        parcel.writeString(binaryImage)
        parcel.writeInt(ticketsEarned)
        parcel.writeString(endDate)
        parcel.writeString(achievementId)
        parcel.writeString(categoryId)
        parcel.writeString(headerText)
        parcel.writeString(sharingImageUrl)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so the Android Parcelable framework finds it as Puzzle's static CREATOR field.
    companion object CREATOR : Parcelable.Creator<Puzzle> {
        override fun createFromParcel(parcel: Parcel): Puzzle {
            return Puzzle(parcel)
        }

        /**
         * Allocates an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Puzzle?> {
            return arrayOfNulls(size)
        }

        /**
         * Mirrors the piece encoding in writeToParcel: a leading 0 means the list itself was null,
         * so null and empty lists stay distinct.
         */
        private fun readPuzzlePieces(parcel: Parcel): List<PuzzlePiece?>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val pieces = ArrayList<PuzzlePiece?>(size)
            for (i in 0 until size) {
                // Each element has its own presence flag, so a 0 restores a null slot at that
                // index and a 1 reads one piece's eight fields.
                pieces.add(if (parcel.readInt() == 0) null else PuzzlePiece.CREATOR.createFromParcel(parcel))
            }
            return pieces
        }
    }

}
