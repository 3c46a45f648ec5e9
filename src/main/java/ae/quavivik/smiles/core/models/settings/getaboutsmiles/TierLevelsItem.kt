/*
 * Describes one tier row: earned, spent and bonus amounts, units and texts, plus an image, a
 * background colour, a title and an operator, all kept as nullable strings from JSON. It is
 * Parcelable so that Benefits can write each tier inline in its own list. writeToParcel writes the
 * twelve strings and CREATOR.createFromParcel reads them back by position.
 */
package ae.quavivik.smiles.core.models.settings.getaboutsmiles

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TierLevelsItem(
    @SerializedName("earnedAmount")
    @Expose
    val earnedAmount: String? = null,

    @SerializedName("bgColor")
    @Expose
    val bgColor: String? = null,

    @SerializedName("spentUnit")
    @Expose
    val spentUnit: String? = null,

    @SerializedName("earnedUnit")
    @Expose
    val earnedUnit: String? = null,

    @SerializedName("spentAmount")
    @Expose
    val spentAmount: String? = null,

    @SerializedName("imageUrl")
    @Expose
    val imageUrl: String? = null,

    @SerializedName("bonusValue")
    @Expose
    val bonusValue: String? = null,

    @SerializedName("earnedText")
    @Expose
    val earnedText: String? = null,

    @SerializedName("bonusTitle")
    @Expose
    val bonusTitle: String? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("spentText")
    @Expose
    val spentText: String? = null,

    @SerializedName("operator")
    @Expose
    val operator: String? = null

):Parcelable {
    companion object CREATOR : Parcelable.Creator<TierLevelsItem> {
        /**
         * Each readString fills the constructor parameter at the same position as the matching
         * writeString, so the sixth read is imageUrl and the twelfth is operator; a new field must
         * be added at the same place in both methods.
         */
        override fun createFromParcel(parcel: Parcel): TierLevelsItem {
            return TierLevelsItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TierLevelsItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No length or flag is written, so a reader must consume exactly twelve strings per tier;
     * Benefits.createFromParcel relies on this when it reads items one after another.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(earnedAmount)
        parcel.writeString(bgColor)
        parcel.writeString(spentUnit)
        parcel.writeString(earnedUnit)
        parcel.writeString(spentAmount)
        parcel.writeString(imageUrl)
        parcel.writeString(bonusValue)
        parcel.writeString(earnedText)
        parcel.writeString(bonusTitle)
        parcel.writeString(title)
        parcel.writeString(spentText)
        parcel.writeString(operator)
    }
}
