/*
 * Describes a saved user place and flattens it into a Parcel: city, nickname, coordinates kept as
 * strings, location text and an optional city id, all read by Gson. createFromParcel reads the
 * values in exactly the order writeToParcel writes them, and GetUserLocationResponse embeds this
 * layout inside its own.
 */
package ae.quavivik.smiles.core.models.addressbook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserLocation(

	@field:Expose
	@field:SerializedName("cityName")
	private val cityName: String? = null,

	@field:Expose
	@field:SerializedName("nickName")
	val nickName: String? = null,

	@field:Expose
	@field:SerializedName("latitude")
	val latitude: String? = null,

	@field:Expose
	@field:SerializedName("location")
	val location: String? = null,

	@field:Expose
	@field:SerializedName("cityId")
	val cityId: Int? = null,

	@field:Expose
	@field:SerializedName("longitude")
	val longitude: String? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(cityName)
		parcel.writeString(nickName)
		parcel.writeString(latitude)
		parcel.writeString(location)
		// A nullable Int needs a presence marker: null writes only 0, while cityId 42 writes 1
		// then 42. The reader's readInt() == 0 check turns these back into null or 42.
		if (cityId == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(cityId)
		}
		parcel.writeString(longitude)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UserLocation> = object : Parcelable.Creator<UserLocation> {
			override fun createFromParcel(parcel: Parcel): UserLocation {
				return UserLocation(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<UserLocation?> {
				return arrayOfNulls(size)
			}
		}
	}
}
