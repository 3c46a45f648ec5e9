/*
 * Represents one gamification badge from the badge-list response and passes it between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order and types, because a Parcel carries no field names. BadgeCategory writes
 * its badges inline through these same two methods, so changing them changes its format too.
 */
package ae.quavivik.smiles.core.models.gamification.getbadgelist

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * actionType, completionReward and category are parsed and parcelled but cannot be read from
 * outside this class.
 */
class Badge constructor(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("image") val image: String?,
    @Expose @SerializedName("description") val description: String?,
    @Expose @SerializedName("objective") val objective: String?,
    @Expose @SerializedName("badgeId") val badgeId: String?,
    @Expose @SerializedName("completionRewardType") val completionRewardType: Int,
    @Expose @SerializedName("actionType") private val actionType: Int,
    @Expose @SerializedName("completionReward") private val completionReward: String?,
    @Expose @SerializedName("currentProgress") val currentProgress: Int,
    @Expose @SerializedName("total") val total: Int,
    @Expose @SerializedName("status") val status: Int,
    @Expose @SerializedName("category") private val category: Int,
    @Expose @SerializedName("completionRewardText") val completionRewardText: String?,
    @Expose @SerializedName("badgeType") val badgeType: Int,
    @Expose @SerializedName("sharingImageUrl") val sharingImageUrl: String?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes fifteen values in constructor order, strings and ints interleaved; a new field needs
     * a write here and a read at the same position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(image)
        dest.writeString(description)
        dest.writeString(objective)
        dest.writeString(badgeId)
        dest.writeInt(completionRewardType)
        dest.writeInt(actionType)
        dest.writeString(completionReward)
        dest.writeInt(currentProgress)
        dest.writeInt(total)
        dest.writeInt(status)
        dest.writeInt(category)
        dest.writeString(completionRewardText)
        dest.writeInt(badgeType)
        dest.writeString(sharingImageUrl)
    }

    companion object CREATOR : Parcelable.Creator<Badge> {
        override fun createFromParcel(parcel: Parcel): Badge {
            // Reads values back in writeToParcel's order and passes them positionally to the
            // constructor, so any mismatch feeds later values into the wrong properties.
            return Badge(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Part of the Parcelable contract; every slot starts as null.
         */
        override fun newArray(size: Int): Array<Badge?> {
            return arrayOfNulls(size)
        }
    }
}
