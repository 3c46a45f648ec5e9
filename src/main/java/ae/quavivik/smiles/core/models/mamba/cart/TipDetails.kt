/*
 * Describes one tip option as an amount text, a numeric value and whether it is selected, and can
 * be parceled in constructor order.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

class TipDetails(
	@Expose
	val tipInAed: String? = null,
	@Expose
	val tipValue: Int = 0,
	@Expose
	val isSelected: Boolean = false
) : Parcelable {
	/**
	 * Must read string, int, int in the same order writeToParcel writes them; isSelected is
	 * restored from 1 or 0.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readInt(),
		parcel.readInt() != 0
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(tipInAed)
		parcel.writeInt(tipValue)
		parcel.writeInt(if (isSelected) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TipDetails> {
		override fun createFromParcel(parcel: Parcel): TipDetails {
			return TipDetails(parcel)
		}

		override fun newArray(size: Int): Array<TipDetails?> {
			return arrayOfNulls(size)
		}
	}
}
