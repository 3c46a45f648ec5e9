/*
 * Membership response combining flags, an optional list of interests and an optional profile.
 * writeToParcel lays these out as ints and nested objects, and createFromParcel reads them back in
 * the same sequence. Booleans are written as 1 or 0, and each nullable part is preceded by an int
 * presence marker.
 */
package ae.quavivik.smiles.core.models.login.membership

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MemberShipResponse(
    @SerializedName("showPersonaFlag") @Expose private val showPersonaFlag: Boolean,
    @SerializedName("enrollFlag") @Expose private val enrollFlag: Boolean,
    @SerializedName("interestsDtos") @Expose private val interestsDtos: List<InterestsDtoModel>?,
    @SerializedName("profile") @Expose private val profile: ProfileModel?,
    @SerializedName("hasLinkedAccounts") @Expose private val hasLinkedAccounts: Boolean,
    @SerializedName("promoFlag") @Expose private val isPromoFlag: Boolean

) : BaseResponse() {

    companion object CREATOR : Parcelable.Creator<MemberShipResponse> {
        override fun createFromParcel(parcel: Parcel): MemberShipResponse = MemberShipResponse(
            showPersonaFlag = parcel.readInt() != 0,
            enrollFlag = parcel.readInt() != 0,
            interestsDtos = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<InterestsDtoModel>(size)
                repeat(size) {
                    list.add(InterestsDtoModel.CREATOR.createFromParcel(parcel))
                }
                list
            },
            profile = if (parcel.readInt() != 0) ProfileModel.CREATOR.createFromParcel(parcel) else null,
            hasLinkedAccounts = parcel.readInt() != 0,
            isPromoFlag = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<MemberShipResponse?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, elementsFlags: Int) {
        parcel.writeInt(if (showPersonaFlag) 1 else 0)
        parcel.writeInt(if (enrollFlag) 1 else 0)
        // Nullable parts are preceded by a 0/1 presence marker
        val interests = interestsDtos
        if (interests == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(interests.size)
            for (model in interests) {
                model.writeToParcel(parcel, elementsFlags)
            }
        }
        val profileModel = profile
        if (profileModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            profileModel.writeToParcel(parcel, elementsFlags)
        }
        // These two flags are written after the profile, so createFromParcel must read them last.
        parcel.writeInt(if (hasLinkedAccounts) 1 else 0)
        parcel.writeInt(if (isPromoFlag) 1 else 0)
    }
}
