/*
 * Key/value pair parsed by Gson and passed between Android components as a Parcelable.
 */
package ae.quavivik.smiles.core.models.home.resources

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Resource(
    @SerializedName("key")
    @Expose
    val key: String  ? = null,
    @SerializedName("value")
    @Expose
    val value: String  ? = null
) : Parcelable {

    /**
     * Writes key, then value; createFromParcel reads in the same order, and changing only one side
     * would swap the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Resource> {
        override fun createFromParcel(parcel: Parcel): Resource {
            return Resource(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Resource?> {
            return arrayOfNulls(size)
        }
    }
}
