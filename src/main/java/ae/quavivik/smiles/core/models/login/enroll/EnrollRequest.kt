/*
 * Request model for enrolling a member, which Gson serializes field by field under the key in each
 * SerializedName annotation, in addition to whatever BaseRequest carries.
 */
package ae.quavivik.smiles.core.models.login.enroll

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The profile strings start null until the caller sets them, and nationality and
 * skipEmailVerification default to 0 and false when left out.
 */
class EnrollRequest(
    @field:Expose
    @field:SerializedName("firstName")
    var firstName: String? = null,
    @field:Expose
    @field:SerializedName("lastName")
    var lastName: String? = null,
    @field:Expose
    @field:SerializedName("gender")
    var gender: String? = null,
    @field:Expose
    @field:SerializedName("email")
    var email: String? = null,
    @field:Expose
    @field:SerializedName("birthDate")
    var birthDate: String? = null,
    @field:Expose
    @field:SerializedName("referralCode")
    var referralCode: String? = null,
    @field:Expose
    @field:SerializedName("nationality")
    var nationality: Int = 0,
    @field:Expose
    @field:SerializedName("skipEmailVerification")
    var skipEmailVerification: Boolean = false
) : BaseRequest()
