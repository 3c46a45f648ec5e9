/*
 * Top-level result of the about request: a benefits section, a tips tab and a shortcut tab, plus a
 * main title and a main image. Gson fills it from JSON. writeToParcel turns it into a Parcel and
 * CREATOR.createFromParcel turns it back. Each nested object is written as a 0 or 1 flag followed
 * by that object's own fields, and the two strings sit between them.
 */
package ae.quavivik.smiles.core.models.settings.getaboutsmiles

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetAboutSmileResponse(
    @SerializedName("benefits")
    @Expose
    val benefits: Benefits?,

    @SerializedName("mainImage")
    @Expose
    val mainImage: String?,

    @SerializedName("tipsTab")
    @Expose
    val tipsTab: TipsTab?,

    @SerializedName("mainTitle")
    @Expose
    val mainTitle: String?,

    @SerializedName("shortuctTab")
    @Expose
    val shortuctTab: ShortuctTab?

) : BaseResponse() {
    companion object CREATOR : Parcelable.Creator<GetAboutSmileResponse> {
        /**
         * Kotlin evaluates the arguments left to right, so the reads follow the write order.
         * Example: when benefits is null and the tips tab is present, the reads are 0, mainImage,
         * 1, the tab's fields, mainTitle, and then the shortcut flag.
         */
        override fun createFromParcel(parcel: Parcel): GetAboutSmileResponse {
            // Each nested object is preceded by a presence flag
            return GetAboutSmileResponse(
                if (parcel.readInt() == 0) null else Benefits.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else TipsTab.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) ShortuctTab.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<GetAboutSmileResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied into a local so the null check can smart-cast the property.
        val benefits = this.benefits
        if (benefits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            benefits.writeToParcel(parcel, flags)
        }
        parcel.writeString(mainImage)
        val tipsTab = this.tipsTab
        if (tipsTab == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tipsTab.writeToParcel(parcel, flags)
        }
        parcel.writeString(mainTitle)
        val shortuctTab = this.shortuctTab
        if (shortuctTab == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shortuctTab.writeToParcel(parcel, flags)
        }
    }

}
