/*
 * Wraps a maximum and a minimum integer so the pair can be passed through an Android Parcel,
 * written and read as two ints in a fixed order.
 */
package ae.quavivik.smiles.core.models.devices

import android.os.Parcel
import android.os.Parcelable

class DevicesMaxAndMinRange(private var mMaxRange: Int = 0, private var mMinRange: Int = 0) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mMaxRange)
        parcel.writeInt(mMinRange)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DevicesMaxAndMinRange> = object : Parcelable.Creator<DevicesMaxAndMinRange> {
            override fun createFromParcel(`in`: Parcel): DevicesMaxAndMinRange {
                // Kotlin evaluates arguments left to right, so the first readInt fills mMaxRange
                // and the second fills mMinRange, matching the order writeToParcel uses.
                return DevicesMaxAndMinRange(`in`.readInt(), `in`.readInt())
            }

            override fun newArray(size: Int): Array<DevicesMaxAndMinRange?> {
                return arrayOfNulls(size)
            }
        }
    }
}
