/*
 * Holds one saved address as Gson fills it from JSON keys of the same names, and carries it
 * between Android components as a Parcel. writeToParcel and Creator.createFromParcel must handle
 * the fields in the same order and with the same types. The nickname list goes into the parcel as
 * a presence flag, then a count, then each Nickname in its own parcel form. getWholeAddress builds
 * one display line from five of the text fields. closeSwipe has no @SerializedName or @Expose
 * annotation, unlike every other field.
 */
package ae.quavivik.smiles.core.models.mamba.getalladdresses

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, zero or false, so any of them may be left out. The private
 * ones can only be read inside this class, for example when writing the parcel.
 */
class UserAddress(
        @SerializedName("addressId")
        @Expose
        var addressId: String? = null,

        @SerializedName("nicknames")
        @Expose
        var nicknames: List<Nickname>? = null,

        @SerializedName("locationName")
        @Expose
        var locationName: String? = null,

        @SerializedName("street")
        @Expose
        var street: String? = null,

        @SerializedName("building")
        @Expose
        var building: String? = null,

        @SerializedName("flatNo")
        @Expose
        var flatNo: String? = null,

        @SerializedName("landmark")
        @Expose
        var landmark: String? = null,

        @SerializedName("selection")
        @Expose
        var selection: Int = 0,

        @SerializedName("nickname")
        @Expose
        var nickname: String? = null,

        @SerializedName("latitude")
        @Expose
        var latitude: Double = 0.0,

        @SerializedName("longitude")
        @Expose
        var longitude: Double = 0.0,

        @SerializedName("locationId")
        @Expose
        var locationId: String? = null,

        @SerializedName("room")
        @Expose
        private var room: String? = null,

        @SerializedName("addressTitle")
        @Expose
        private var addressTitle: String? = null,

        @SerializedName("createdDate")
        @Expose
        private var createdDate: String? = null,

        @SerializedName("floor")
        @Expose
        var floor: String? = null,

        @SerializedName("region")
        @Expose
        var region: String? = null,

        @SerializedName("status")
        @Expose
        private var status: String? = null,

        @SerializedName("userId")
        @Expose
        private var userId: String? = null,

        @SerializedName("nicknameIcon")
        @Expose
        var nicknameIcon: String? = null,

        private var closeSwipe: Boolean = false) : Parcelable {

    // Joins building, flat number, street, landmark and location name in that order, with " , "
    // between them, and skips any that are null or empty. For example, building "Tower 2", a null
    // flatNo and street "Main St" give "Tower 2 , Main St". If all five are empty, the result is
    // an empty string.
    fun getWholeAddress(): String {
        val sb = StringBuffer()
        if (!TextUtils.isEmpty(building)) {
            sb.append(building)
        }

        if (!TextUtils.isEmpty(flatNo)) {
            // Checking the buffer rather than a flag adds a separator only after some earlier part
            // has been written, so the line never starts with " , ".
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(" , ")
            }
            sb.append(flatNo)
        }

        if (!TextUtils.isEmpty(street)) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(" , ")
            }
            sb.append(street)
        }

        if (!TextUtils.isEmpty(landmark)) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(" , ")
            }
            sb.append(landmark)
        }

        if (!TextUtils.isEmpty(locationName)) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(" , ")
            }
            sb.append(locationName)
        }

        return sb.toString()
    }

    class Creator : Parcelable.Creator<UserAddress> {
        override fun createFromParcel(parcel: Parcel): UserAddress {
            val addressId = parcel.readString()
            // a leading 0 marks a null nickname list
            val nicknames: ArrayList<Nickname>?
            if (parcel.readInt() == 0) {
                nicknames = null
            } else {
                // The count follows the flag. Each Nickname is read by its own CREATOR, so the
                // loop reads exactly as many entries as writeToParcel wrote.
                val size = parcel.readInt()
                nicknames = ArrayList(size)
                var i = 0
                while (i != size) {
                    nicknames.add(Nickname.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val locationName = parcel.readString()
            val street = parcel.readString()
            val building = parcel.readString()
            val flatNo = parcel.readString()
            val landmark = parcel.readString()
            val selection = parcel.readInt()
            val nickname = parcel.readString()
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            val locationId = parcel.readString()
            val room = parcel.readString()
            val addressTitle = parcel.readString()
            val createdDate = parcel.readString()
            val floor = parcel.readString()
            val region = parcel.readString()
            val status = parcel.readString()
            val userId = parcel.readString()
            val nicknameIcon = parcel.readString()
            // The flag is stored as an int, and any non-zero value reads back as true.
            val closeSwipe = parcel.readInt() != 0
            // The arguments are passed by position. Reordering the constructor's parameters would
            // swap values of the same type without any error.
            return UserAddress(addressId, nicknames, locationName, street, building, flatNo, landmark, selection,
                    nickname, latitude, longitude, locationId, room, addressTitle, createdDate, floor, region,
                    status, userId, nicknameIcon, closeSwipe)
        }

        /**
         * Returns an array of nulls of the given length, which the framework fills when it reads
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<UserAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAddress> = Creator()
    }

    // Zero means the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressId)
        // The 1/0 flag lets createFromParcel tell a null list from an empty one. An empty list
        // writes flag 1 and then a count of 0.
        val bool = nicknames != null
        parcel.writeInt(if (bool) 1 else 0)
        if (bool)
            nicknames?.let {
                parcel.writeInt(it.size)
                for (nickname in it) {
                    nickname.writeToParcel(parcel, flags)
                }
            }
        parcel.writeString(locationName)
        parcel.writeString(street)
        parcel.writeString(building)
        parcel.writeString(flatNo)
        parcel.writeString(landmark)
        parcel.writeInt(selection)
        parcel.writeString(nickname)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(locationId)
        parcel.writeString(room)
        parcel.writeString(addressTitle)
        parcel.writeString(createdDate)
        parcel.writeString(floor)
        parcel.writeString(region)
        parcel.writeString(status)
        parcel.writeString(userId)
        parcel.writeString(nicknameIcon)
        // A Boolean is written as the int 1 or 0, matching the non-zero check on the read side.
        parcel.writeInt(if (closeSwipe) 1 else 0)
    }
}
