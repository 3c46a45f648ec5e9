/*
 * Holds one color option for a device, with its color value, display name, selection flag, price
 * text and price in points, and passes it between Android components through a Parcel. Equality
 * and hashing look only at the color value, so two options with the same color but different names
 * or prices count as equal. writeToParcel and CREATOR must handle the fields in the same order.
 */
package ae.quavivik.smiles.core.models.devices

import android.os.Parcel
import android.os.Parcelable

/**
 * model to handling color of selected device
 * @param mColor color value
 * @param mColorName name that application will show
 * @param isSelected whether this color is selected
 */
class DeviceColorPickerModel(
        private var mColor: String? = null,
        private var mColorName: String? = null,
        private var isSelected: Boolean = false,
        private var mPrice: String? = null,
        private var mPriceInPoints: Long = 0
) : Parcelable {
    /**
     * A non-null color matches on the color string alone. For any other type, super.equals
     * compares identity, which cannot match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is DeviceColorPickerModel)
            this.mColor == other.mColor
        else
            super.equals(other)
    }

    /**
     * Hashes the same single field as equals so equal options land in the same hash bucket; a null
     * color hashes to 0.
     */
    override fun hashCode(): Int {
        return mColor?.hashCode() ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mColor)
        parcel.writeString(mColorName)
        // The flag is stored as an int, 1 or 0, and read back as readInt() != 0.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(mPrice)
        parcel.writeLong(mPriceInPoints)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceColorPickerModel> = object : Parcelable.Creator<DeviceColorPickerModel> {
            override fun createFromParcel(parcel: Parcel): DeviceColorPickerModel {
                // Reads must mirror writeToParcel exactly: color, name, selected flag, price,
                // points. Reordering either side misreads every later field.
                return DeviceColorPickerModel(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<DeviceColorPickerModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
