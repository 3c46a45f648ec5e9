/*
 * Question entry holding an optional list of DeleteAccountOptions, read from JSON by Gson and
 * passed through Parcels by hand. The Parcel constructor must read exactly what writeToParcel
 * writes: a presence flag, the list, then three strings.
 */
package ae.quavivik.smiles.core.models.settings.deleteaccount

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class QuestionResponse(
    @SerializedName("additionalInfo") val additionalInfo: List<DeleteAccountOptions>? = null,
    @SerializedName("questionId") val questionId: String? = null,
    @SerializedName("question") val question: String? = null,
    @SerializedName("description") val description: String? = null
) : Parcelable {
    /**
     * A 0 flag yields a null list; otherwise the size and that many options are read, so an empty
     * list comes back empty, not null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<DeleteAccountOptions>(size).apply {
                repeat(size) { add(DeleteAccountOptions.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, then size and items
        val info = additionalInfo
        if (info == null) {
            parcel.writeInt(0)
        } else {
            // Example: two options write 1 and 2, then each option's name, value and int flag,
            // leaving the three strings to follow.
            parcel.writeInt(1)
            parcel.writeInt(info.size)
            for (option in info) {
                option.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(questionId)
        parcel.writeString(question)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionResponse> {
        override fun createFromParcel(parcel: Parcel): QuestionResponse {
            return QuestionResponse(parcel)
        }

        override fun newArray(size: Int): Array<QuestionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
