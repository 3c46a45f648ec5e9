package ae.quavivik.smiles.core.models.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The user's food-ordering identity and saved location, sent in each request's userInfo and
 * returned by the location and registration services. cityId -1 means no city.
 */
data class UserInfoModel(
    @Expose @SerializedName("mambaId") var mambaId: String? = null,
    @Expose @SerializedName("locationId") var locationId: String? = null,
    @Expose @SerializedName("latitude") var latitude: String? = null,
    @Expose @SerializedName("longitude") var longitude: String? = null,
    @Expose @SerializedName("location") var location: String? = null,
    @Expose @SerializedName("nickName") var nickName: String? = null,
    @Expose @SerializedName("cityId") var cityIdDefault: Int = -1,
    @Expose @SerializedName("isLocationUpdated") var isLocationUpdated: Boolean = false
) : Parcelable {

    val cityId: Int
        get() = cityIdDefault

    /** Whether food can be delivered to this location; not parcelled. */
    @Expose @SerializedName("isDeliverable") var isDeliverable: Boolean = false

    /** A saved location as the location screens hand it over; a null city becomes -1. */
    constructor(
        location: String?,
        latitude: String?,
        longitude: String?,
        isDeliverable: Boolean,
        nickName: String?,
        cityId: Int?
    ) : this(
        latitude = latitude,
        longitude = longitude,
        location = location,
        nickName = nickName,
        cityIdDefault = cityId ?: -1
    ) {
        this.isDeliverable = isDeliverable
    }

    /** The latitude as a number, 0.0 when unset or not numeric. */
    fun getLatitudeDouble(): Double = latitude?.toDoubleOrNull() ?: 0.0

    /** The longitude as a number, 0.0 when unset or not numeric. */
    fun getLongitudeDouble(): Double = longitude?.toDoubleOrNull() ?: 0.0

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mambaId)
        parcel.writeString(locationId)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(location)
        parcel.writeString(nickName)
        parcel.writeInt(cityIdDefault)
        parcel.writeInt(if (isLocationUpdated) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserInfoModel> {
        override fun createFromParcel(parcel: Parcel): UserInfoModel = UserInfoModel(parcel)

        override fun newArray(size: Int): Array<UserInfoModel?> = arrayOfNulls(size)
    }
}
