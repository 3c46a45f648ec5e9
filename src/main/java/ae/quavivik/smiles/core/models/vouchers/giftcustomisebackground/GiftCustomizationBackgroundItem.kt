/*
 * Groups background options under a name and parcels them as a flag-prefixed, counted list
 * followed by the name. The parcel constructor reads that layout in the same order and hands each
 * entry to BackgroundDetailsItem.createFromParcel.
 */
package ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class GiftCustomizationBackgroundItem(
	@SerializedName("backgroundDetails") val backgroundDetails: List<BackgroundDetailsItem>? = null,
	@SerializedName("backgroundName") val backgroundName: String? = null) : Parcelable {

	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) {
			null
		} else {
			val size = parcel.readInt()
			val grayList: ArrayList<BackgroundDetailsItem> = ArrayList(size)
			for (i in 0 until size) {
				val grey = BackgroundDetailsItem.createFromParcel(parcel)
				grayList.add(grey)
			}
			grayList
		},
		parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (backgroundDetails == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(backgroundDetails.size)
			for (i in 0 until backgroundDetails.size) {
				backgroundDetails[i].writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(backgroundName)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GiftCustomizationBackgroundItem> {
		override fun createFromParcel(parcel: Parcel): GiftCustomizationBackgroundItem {
			return GiftCustomizationBackgroundItem(parcel)
		}

		override fun newArray(size: Int): Array<GiftCustomizationBackgroundItem?> {
			return arrayOfNulls(size)
		}
	}
}
