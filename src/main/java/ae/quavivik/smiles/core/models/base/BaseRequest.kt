/*
 * Supplies the common fields every API request body carries, which Gson serializes under the keys
 * in the annotations. When a subclass is built, the init block copies session, device and app
 * values from the BaseRequestInterface held by ModelsModuleInitializer, so that interface must be
 * registered before any request is created. The companion's deviceName builds a readable device
 * label from Build values, and the msisdn and lang accessors wrap the same backing fields that the
 * copy fills.
 */
package ae.quavivik.smiles.core.models.base

import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo
import android.os.Build
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class  BaseRequest {


    /**
     * Only the init copy sets this lateinit field. If no BaseRequestInterface is registered,
     * reading authToken, handsetModel or hashId throws UninitializedPropertyAccessException.
     */
    @Expose
    @SerializedName("authToken")
    lateinit var authToken: String

    @Expose
    @SerializedName("msisdn")
    var msisdn: String? = null

    @Expose
    @SerializedName("lang")
    var lang: String? = null

    @Expose
    @SerializedName("token")
    private var token: String? = null
    @Expose
    @SerializedName("channel")
    private var channel: String? = null

    @Expose
    @SerializedName("osVersion")
    private var osVersion: String? = null

    @Expose
    @SerializedName("handsetModel")
    lateinit var handsetModel: String

    @Expose
    @SerializedName("deviceId")
    private var deviceId: String? = null

    @Expose
    @SerializedName("deviceHashId")
    private var deviceHashId: String? = null

    @Expose
    @SerializedName("deviceHashIdV2")
    private var deviceHashIdV2: String? = null

    @Expose
    @SerializedName("isGpsEnabled")
    private var isGpsEnabled = false
    @Expose
    @SerializedName("isNotificationEnabled")
    private var isNotificationEnabled = false

    @Expose
    @SerializedName("appVersion")
    private var appVersion = 0

    @SerializedName("hashId")
    lateinit var hashId: String

    @SerializedName("userInfo")
    var userInfo: UserInfoModel? = null
    @Expose
    @SerializedName("isGuestUser")
    private var isGuestUser: Boolean? = null

    @Expose
    @SerializedName("isHuaweiDevice")
    private var isHuaweiDevice: Boolean? = null

    @Expose
    @SerializedName("imsi")
    private val imsi: String? = null

    @Expose
    @SerializedName("additionalInfo")
    var additionalInfo: List<AdditionalInfo>? = null

    companion object {
        /**
         * Uppercases only the first character. Null or empty input gives an empty string, and text
         * that already starts uppercase comes back unchanged.
         */
        private fun capitalize(s: String?): String {
            if (s == null || s.isEmpty()) {
                return ""
            }
            val first = s[0]
            return if (Character.isUpperCase(first)) {
                s
            } else {
                Character.toUpperCase(first)
                    .toString() + s.substring(1)
            }
        }
        

        val deviceName: String
            get() {
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                // The case-sensitive prefix check avoids repeating the maker. Model "abc X1" gives
                // "Abc X1", while manufacturer "abc" with model "X1" gives "Abc X1".
                return (if (model.startsWith(manufacturer)) {
                    capitalize(model)
                } else {
                    capitalize(manufacturer) + " " + model
                })
            }
        
    }

    init {
        // If no interface is registered, the block does nothing and every field keeps its default.
        // additionalInfo is never copied, so it stays null unless it is set after construction.
        var baseRequestInterface = ModelsModuleInitializer.instance().baseRequestInterface
        baseRequestInterface?.also {
            lang = it.lang
            msisdn = it.msisdn
            token = it.token
            authToken = it.authToken
            osVersion = it.osVersion
            handsetModel = it.handsetModel
            deviceId = it.deviceId
            deviceHashId = it.deviceHashId
            deviceHashIdV2 = it.deviceHashIdV2
            isGpsEnabled = it.isGpsEnabled
            isNotificationEnabled = it.isNotificationEnabled
            appVersion = it.appVersion
            hashId = it.hashId
            userInfo = it.userInfo
            isGuestUser = it.isGuestUser
            isHuaweiDevice = it.isHuaweiDevice
        }
    }

    /**
     * Returns an empty string instead of null for callers that need a non-null msisdn.
     */
    fun getMsisdn1(): String {
        return msisdn?:""
    }

    fun setMsisdn1(msisdn: String?) {
        this.msisdn = msisdn
    }

    fun setLang1(lang: String?) {
        this.lang = lang
    }

    /** Property forms of the msisdn/lang accessors above, for Kotlin callers. */
    var msisdn1: String
        @JvmName("msisdn1Value") get() = getMsisdn1()
        @JvmName("msisdn1Value") set(value) = setMsisdn1(value)

    var lang1: String?
        @JvmName("lang1Value") get() = lang
        @JvmName("lang1Value") set(value) = setLang1(value)

}
