/*
 * Wraps a list of availability items plus a demand ID and moves them through a Parcel, where the
 * list and each of its entries may be null.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable

class DeviceCheckAvailabilityResponse(
	var availabilityDetails: List<AvailabilityDetailsItem?>? = null,
	private val demandID: String? = ""
) : BaseResponse() {

	/**
	 * Unlike Device's lists, every entry here gets its own presence flag. A list of [item, null]
	 * is written as 1, 2, 1, the item's body, 0, and the reader puts the null back in its place.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (availabilityDetails == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(availabilityDetails!!.size)
			availabilityDetails!!.forEach { item ->
				if (item == null) parcel.writeInt(0) else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
		parcel.writeString(demandID)
	}

	companion object CREATOR : Parcelable.Creator<DeviceCheckAvailabilityResponse> {
		override fun createFromParcel(parcel: Parcel): DeviceCheckAvailabilityResponse {
			return DeviceCheckAvailabilityResponse(
				if (parcel.readInt() == 0) null else ArrayList<AvailabilityDetailsItem?>().apply {
					val size = parcel.readInt()
					for (i in 0 until size) {
						add(
							if (parcel.readInt() == 0) null else AvailabilityDetailsItem.CREATOR.createFromParcel(
								parcel
							)
						)
					}
				},
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<DeviceCheckAvailabilityResponse?> {
			return arrayOfNulls(size)
		}
	}

}
