/*
 * Describes one consent dialog's texts and type; Gson parses it, and it can be passed between
 * Android components as a Parcelable. Every field is a nullable string with a null default, so
 * missing JSON keys leave it null. writeToParcel and createFromParcel handle the five strings in
 * one fixed order, which both must keep. The companion object is itself the CREATOR that Android
 * looks up.
 */
package ae.quavivik.smiles.core.models.home.consentdialogue

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConsentConfig(
        @SerializedName("title")
        @Expose
        val title: String? = null,
        @SerializedName("description")
        @Expose
        val description: String? = null,
        @SerializedName("buttonLeftText")
        @Expose
        val buttonLeftText: String? = null,
        @SerializedName("buttonRightText")
        @Expose
        val buttonRightText: String? = null,
        @SerializedName("consentType")
        @Expose
        val consentType: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(buttonLeftText)
        parcel.writeString(buttonRightText)
        parcel.writeString(consentType)
    }

    companion object CREATOR : Parcelable.Creator<ConsentConfig> {
        /**
         * Reads the strings back in constructor order; ConsentDialogueResponse calls this directly
         * for each non-null entry.
         */
        override fun createFromParcel(parcel: Parcel): ConsentConfig {
            return ConsentConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConsentConfig?> {
            return arrayOfNulls(size)
        }
    }
}
