/*
 * Describes one internal-storage choice for a device, with a selection flag, a price and a price
 * in points, and passes it through a Parcel. Only the storage value takes part in equality and
 * hashing. isSlected is the one public property, so callers can toggle selection in place without
 * changing how the option compares.
 */
package ae.quavivik.smiles.core.models.devices

import android.os.Parcel
import android.os.Parcelable

/**
 * model to handel device internal storage
 *
 * @param mInternalStorage storage value
 * @param isSlected whether this storage option is selected
 */
class DeviceInternalStorageModel(
        private var mInternalStorage: String? = null,
        var isSlected: Boolean = false,
        private var mPrice: Double = 0.0,
        private var mPriceInPoints: Long = 0
) : Parcelable {

    /**
     * Any other type falls back to identity comparison, which cannot match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is DeviceInternalStorageModel)
            this.mInternalStorage == other.mInternalStorage
        else
            super.equals(other)
    }

    /**
     * A null storage value hashes to 0, consistent with equals.
     */
    override fun hashCode(): Int {
        return mInternalStorage?.hashCode() ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mInternalStorage)
        // The boolean travels as 1 or 0 and is decoded with readInt() != 0.
        parcel.writeInt(if (isSlected) 1 else 0)
        parcel.writeDouble(mPrice)
        parcel.writeLong(mPriceInPoints)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInternalStorageModel> = object : Parcelable.Creator<DeviceInternalStorageModel> {
            override fun createFromParcel(parcel: Parcel): DeviceInternalStorageModel {
                // Field order must match writeToParcel: storage, selected flag, price as a double,
                // points as a long.
                return DeviceInternalStorageModel(
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readDouble(),
                        parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<DeviceInternalStorageModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
