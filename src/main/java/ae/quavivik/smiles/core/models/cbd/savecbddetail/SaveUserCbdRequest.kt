/*
 * Carries a user's name, contact number, nationality, birth date, language, email and promotion
 * type as a BaseRequest, which Gson writes under each @SerializedName key.
 */
package ae.quavivik.smiles.core.models.cbd.savecbddetail

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable nullable String defaulting to null except nationality, an Int
 * defaulting to 0.
 */
class SaveUserCbdRequest(

    @Expose
	@SerializedName("name")
	var name: String? = null,

    @Expose
	@SerializedName("contactNumber")
	var contactNumber: String? = null,

    @Expose
	@SerializedName("nationality")
	var nationality: Int = 0,
    @Expose
	@SerializedName("dob")
	var dob: String? = null,
    @Expose
	@SerializedName("language")
	var language: String? = null,
    @Expose
	@SerializedName("email")
	var email: String? = null,
    @Expose
	@SerializedName("cbdPromotionType")
	var cbdPromotionType: String? = null

) : BaseRequest()
