/*
 * Holds one gift background option, filled by Gson from the listed JSON names, and moves it
 * between Android components as a Parcelable. The secondary constructor and writeToParcel share
 * one fixed field order. CREATOR rebuilds an item by passing the parcel to that constructor, so
 * any field change must be made on both sides.
 */
package ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class BackgroundDetailsItem(
	@SerializedName("isImage") val isImage: Boolean = false,
	@SerializedName("backgroundImage") val backgroundImage: String? = null,
	@SerializedName("backgroundName") private val backgroundName: String? = null,
	@SerializedName("greetingMessage") val greetingMessage: String? = null,
	@SerializedName("backgroundId") val backgroundId: Int = 0,
	@SerializedName("backgroundColourCode") val backgroundColourCode: ArrayList<String>? = null,
	@SerializedName("isSolidColour") val isSolidColour: Boolean = false,
	@SerializedName("colourDirection") val colourDirection: String? = null) : Parcelable {

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Booleans come back true for any
	 * nonzero int, and a null colour list comes back as null through createStringArrayList.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt() != 0,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt(),
		parcel.createStringArrayList(),
		parcel.readInt() != 0,
		parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(if (isImage) 1 else 0)
		parcel.writeString(backgroundImage)
		parcel.writeString(backgroundName)
		parcel.writeString(greetingMessage)
		parcel.writeInt(backgroundId)
		parcel.writeStringList(backgroundColourCode)
		parcel.writeInt(if (isSolidColour) 1 else 0)
		parcel.writeString(colourDirection)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<BackgroundDetailsItem> {
		override fun createFromParcel(parcel: Parcel): BackgroundDetailsItem {
			return BackgroundDetailsItem(parcel)
		}

		override fun newArray(size: Int): Array<BackgroundDetailsItem?> {
			return arrayOfNulls(size)
		}
	}
}
