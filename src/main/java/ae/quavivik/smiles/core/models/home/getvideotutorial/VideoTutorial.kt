/*
 * Video tutorial record holding video and thumbnail URLs plus section and watch keys. Gson reads
 * it from JSON, and it is written to and rebuilt from a Parcel as four strings.
 */
package ae.quavivik.smiles.core.models.home.getvideotutorial

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields default to null. Parcel.writeString accepts null and readString returns it, so absent
 * values survive a round trip.
 */
class VideoTutorial constructor(
    @field:Expose
    @field:SerializedName("videoUrl")
    val videoUrl: String? = null,
    @field:Expose
    @field:SerializedName("thumbnailImageUrl")
    val thumbnailImageUrl: String? = null,
    @field:Expose
    @field:SerializedName("sectionKey")
    val sectionKey: String? = null,
    @field:Expose
    @field:SerializedName("watchKey")
    val watchKey: String? = null
) : Parcelable {
    /**
     * The order is videoUrl, thumbnailImageUrl, sectionKey, watchKey. createFromParcel passes its
     * reads to the constructor by position, so swapping lines here or there mixes up the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUrl)
        parcel.writeString(thumbnailImageUrl)
        parcel.writeString(sectionKey)
        parcel.writeString(watchKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoTutorial> {
        override fun createFromParcel(parcel: Parcel): VideoTutorial {
            return VideoTutorial(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array that the framework fills when rebuilding arrays of tutorials.
         */
        override fun newArray(size: Int): Array<VideoTutorial?> {
            return arrayOfNulls(size)
        }
    }
}
