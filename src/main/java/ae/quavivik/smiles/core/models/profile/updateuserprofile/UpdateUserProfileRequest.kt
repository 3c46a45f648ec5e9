/*
 * Request model for a profile update, serialized by Gson under the key names given in
 * @SerializedName.
 */
package ae.quavivik.smiles.core.models.profile.updateuserprofile

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateUserProfileRequest(
    profilePic: ByteArray? = null,
    @field:SerializedName("name") @field:Expose var name: String? = null,
    @field:SerializedName("dateOfBirth") @field:Expose var dateOfBirth: String? = null,
    @field:SerializedName("nationalityId") @field:Expose var nationalityId: Int = 0,
    @field:SerializedName("communicationLanguageId") @field:Expose var communicationLanguageId: Int = 0,
    @field:SerializedName("email") @field:Expose var email: String? = null,
    @field:SerializedName("phoneNumber") @field:Expose var phoneNumber: String? = null
) : BaseRequest() {
    /**
     * Private and read-only, so profilePic is set only through the constructor; Gson writes the
     * bytes as an array of numbers.
     */
    @SerializedName("profilePic")
    @Expose
    private val profilePic: ByteArray?

    init {
        this.profilePic = profilePic
    }
}
