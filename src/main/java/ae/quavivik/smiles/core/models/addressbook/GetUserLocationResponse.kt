/*
 * Holds a response with a transaction id and an optional nested UserLocation, and lets Android
 * pass it between components as a Parcel. writeToParcel and CREATOR.createFromParcel must use the
 * same field order: the id string, then a presence flag, then the nested location's own fields.
 */
package ae.quavivik.smiles.core.models.addressbook

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetUserLocationResponse(

	@field:Expose
	@field:SerializedName("extTransactionId")
	private val extTransactionId: String? = null,

	@field:Expose
	@field:SerializedName("userInfo")
	val userLocation: UserLocation? = null
) : BaseResponse() {

	override fun writeToParcel(parcel: Parcel, flags: Int) {

		parcel.writeString(this.extTransactionId)

		// A 0 flag marks a missing location; a 1 means UserLocation's fields follow, and
		// UserLocation.CREATOR reads them back.
		if (userLocation == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			userLocation.writeToParcel(parcel, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GetUserLocationResponse> =
			object : Parcelable.Creator<GetUserLocationResponse> {

				override fun createFromParcel(source: Parcel): GetUserLocationResponse {
					val extTransactionId = source.readString()
					return GetUserLocationResponse(
						extTransactionId,
						if (source.readInt() == 0)
							null
						else
							UserLocation.CREATOR.createFromParcel(source)
					)
				}

				override fun newArray(size: Int): Array<GetUserLocationResponse?> {
					return arrayOfNulls(size)
				}
			}
	}
}
