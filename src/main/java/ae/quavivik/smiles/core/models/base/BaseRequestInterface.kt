/*
 * Declares the session, device and app values that BaseRequest's init block copies one by one into
 * each new request, taken from the implementation that ModelsModuleInitializer holds.
 */
package ae.quavivik.smiles.core.models.base

interface BaseRequestInterface {

    val authToken: String
    val msisdn: String?
    val lang: String?
    val token: String?

    val osVersion: String?

    val handsetModel: String

    val deviceId: String?

    val deviceHashId: String?

    val deviceHashIdV2: String?

    val isGpsEnabled: Boolean
    val isNotificationEnabled: Boolean
    val appVersion: Int
    val hashId: String

    val userInfo: UserInfoModel?
    val isGuestUser: Boolean?
    val isHuaweiDevice: Boolean?
}
