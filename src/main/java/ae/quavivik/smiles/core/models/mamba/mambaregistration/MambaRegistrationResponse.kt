/*
 * Holds the user info returned by registration and lets it be passed between Android components as
 * a Parcelable. The parcel constructor and writeToParcel must agree on one layout: an int presence
 * flag, then the UserInfoModel fields only when that flag is 1.
 */
package ae.quavivik.smiles.core.models.mamba.mambaregistration

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.base.UserInfoModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MambaRegistrationResponse(

    @Expose
    @SerializedName("userInfo")
    var userInfo: UserInfoModel? = null

) : BaseResponse(), Parcelable {
    // A leading int flag marks whether userInfo follows
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else UserInfoModel.CREATOR.createFromParcel(parcel)
    )

    @Suppress("DEPRECATION")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val userInfo = this.userInfo
        if (userInfo == null) {
            // A null userInfo writes only the 0 flag, so the reader skips createFromParcel
            // entirely.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userInfo.writeToParcel(parcel, flags)
        }
    }

    /**
     * Named CREATOR so the Android runtime finds it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<MambaRegistrationResponse> {
        override fun createFromParcel(parcel: Parcel): MambaRegistrationResponse {
            return MambaRegistrationResponse(parcel)
        }

        override fun newArray(size: Int): Array<MambaRegistrationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
