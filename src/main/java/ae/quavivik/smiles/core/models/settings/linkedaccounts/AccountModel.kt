/*
 * Describes one linked account parsed by Gson, with every field marked Expose and given a default,
 * and copies it through a Parcel. The Parcel constructor and writeToParcel walk the same fourteen
 * fields in the same order, so adding, removing or reordering a field must change both. The
 * nullable point balance and the boolean need extra encoding because they travel as ints.
 */
package ae.quavivik.smiles.core.models.settings.linkedaccounts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AccountModel(
    @Expose
    @SerializedName("accountNumber")
    val accountNumber: String? = null,
    @Expose
    @SerializedName("accountAuthority")
    val accountAuthority: String? = null,
    @Expose
    @SerializedName("rewardPointBalance")
    val rewardPointBalance: Int? = null,
    @Expose
    @SerializedName("expiryPoints")
    val expiryPoints: Int = 0,
    @Expose
    @SerializedName("nextExpiryDate")
    val nextExpiryDate: String? = null,
    @Expose
    @SerializedName("gender")
    private val gender: String? = null,
    @Expose
    @SerializedName("dateOfBirth")
    private val dateOfBirth: String? = null,
    @Expose
    @SerializedName("emailAddress")
    private val emailAddress: String? = null,
    @Expose
    @SerializedName("accountStartDate")
    val accountStartDate: String? = null,
    @Expose
    @SerializedName("memberName")
    val memberName: String? = null,
    @Expose
    @SerializedName("accountLinkingDate")
    val accountLinkingDate: String? = null,
    @Expose
    @SerializedName("numberType")
    val numberType: String? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("numberStatus")
    val isNumberStatus: Boolean = false
) : Parcelable {
    /**
     * The reward balance takes two ints: a presence flag, then the value only if the flag is
     * nonzero. For example, 1, 250 gives 250, and a lone 0 gives null, after which the next int
     * read is expiryPoints.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountNumber)
        parcel.writeString(accountAuthority)
        // No value int is written for null, so the reader must check the flag before it reads a
        // value.
        if (rewardPointBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rewardPointBalance)
        }
        // expiryPoints is non-null with a default of 0, so it is written directly without a flag.
        parcel.writeInt(expiryPoints)
        parcel.writeString(nextExpiryDate)
        parcel.writeString(gender)
        parcel.writeString(dateOfBirth)
        parcel.writeString(emailAddress)
        parcel.writeString(accountStartDate)
        parcel.writeString(memberName)
        parcel.writeString(accountLinkingDate)
        parcel.writeString(numberType)
        parcel.writeString(message)
        // isNumberStatus travels as 1 or 0 and reads back as true for any nonzero int.
        parcel.writeInt(if (isNumberStatus) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountModel> {
        override fun createFromParcel(parcel: Parcel): AccountModel {
            return AccountModel(parcel)
        }

        override fun newArray(size: Int): Array<AccountModel?> {
            return arrayOfNulls(size)
        }
    }

}
