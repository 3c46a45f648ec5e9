/*
 * Maps a reward resource whose JSON keys are numeric strings onto named fields. It also has a
 * mutable bitmap field with no Gson annotations. All ten values, the bitmap included, are written
 * to and read from an Android Parcel in declaration order.
 */
package ae.quavivik.smiles.core.models.gamification.getlotteryseries

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Resources(
    @Expose @SerializedName("1")
    val name: String?,
    @Expose @SerializedName("259")
    private val rewardShortDesc: String?,
    @Expose @SerializedName("4")
    val logoImage: String?,
    @Expose @SerializedName("324")
    private val rewardImage: String?,
    @Expose @SerializedName("173")
    private val actionType: String?,
    @Expose @SerializedName("207")
    private val rewardDesc: String?,
    @Expose @SerializedName("29")
    private val _29: String?,
    @Expose @SerializedName("350")
    val viewPrizeButton: String?,
    @Expose @SerializedName("371")
    private val _371: String?, var bitmap: Bitmap?
) : Parcelable {
    /**
     * The bitmap is read last because writeToParcel puts it after the nine strings.
     */
    constructor(parcel: Parcel) : this(
        name = parcel.readString(),
        rewardShortDesc = parcel.readString(),
        logoImage = parcel.readString(),
        rewardImage = parcel.readString(),
        actionType = parcel.readString(),
        rewardDesc = parcel.readString(),
        _29 = parcel.readString(),
        viewPrizeButton = parcel.readString(),
        _371 = parcel.readString(),
        bitmap = parcel.readParcelable<Bitmap>(Resources::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(rewardShortDesc)
        parcel.writeString(logoImage)
        parcel.writeString(rewardImage)
        parcel.writeString(actionType)
        parcel.writeString(rewardDesc)
        parcel.writeString(_29)
        parcel.writeString(viewPrizeButton)
        parcel.writeString(_371)
        // writeParcelable records the Bitmap's class name before its data, or a null marker when
        // bitmap is null. readParcelable, given this class's loader, turns that marker back into
        // null.
        parcel.writeParcelable(bitmap, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Resources> {
        override fun createFromParcel(parcel: Parcel): Resources {
            return Resources(parcel)
        }

        override fun newArray(size: Int): Array<Resources?> {
            return arrayOfNulls(size)
        }
    }
}
