/*
 * Member profile with birth date, email, gender, and point and tier figures, all kept as nullable
 * strings and parcelled as eight strings in declaration order. writeToParcel and createFromParcel
 * must list the fields in the same sequence, because the parcel stores no names and every value
 * has the same type.
 */
package ae.quavivik.smiles.core.models.login.membership

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProfileModel(
    @SerializedName("dateOfBirth") @Expose private val dateOfBirth: String?,
    @SerializedName("emailAddress") @Expose private val emailAddress: String?,
    @SerializedName("gender") @Expose private val gender: String?,
    @SerializedName("rewardPointBalance") @Expose private val rewardPointBalance: String?,
    @SerializedName("tierLevel") @Expose private val tierLevel: String?,
    @SerializedName("tierPoints") @Expose private val tierPoints: String?,
    @SerializedName("totalPoints") @Expose private val totalPoints: String?,
    @SerializedName("pointsToExpire") @Expose private val pointsToExpire: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, elementsFlags: Int) {
        parcel.writeString(dateOfBirth)
        parcel.writeString(emailAddress)
        parcel.writeString(gender)
        parcel.writeString(rewardPointBalance)
        parcel.writeString(tierLevel)
        parcel.writeString(tierPoints)
        parcel.writeString(totalPoints)
        parcel.writeString(pointsToExpire)
    }

    companion object CREATOR : Parcelable.Creator<ProfileModel> {
        /**
         * Reads the eight strings back in writing order. Inside MemberShipResponse it is called
         * only after a nonzero presence marker, and it leaves the parcel positioned at the
         * hasLinkedAccounts flag.
         */
        override fun createFromParcel(parcel: Parcel): ProfileModel = ProfileModel(
            dateOfBirth = parcel.readString(),
            emailAddress = parcel.readString(),
            gender = parcel.readString(),
            rewardPointBalance = parcel.readString(),
            tierLevel = parcel.readString(),
            tierPoints = parcel.readString(),
            totalPoints = parcel.readString(),
            pointsToExpire = parcel.readString()
        )

        override fun newArray(size: Int): Array<ProfileModel?> = arrayOfNulls(size)
    }
}
