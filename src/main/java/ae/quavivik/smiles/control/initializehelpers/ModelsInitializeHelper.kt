/*
 * Supplies the models module with the device, user and app values that go into requests, through
 * one BaseRequestInterface implementation registered with ModelsModuleInitializer. Every property
 * is a getter, so each read goes back to SharedPreferencesManager or the platform. The values
 * therefore reflect what is stored at the moment of reading, not at registration.
 */
package ae.quavivik.smiles.control.initializehelpers

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.BaseRequest
import ae.quavivik.smiles.core.models.base.BaseRequestInterface
import ae.quavivik.smiles.core.models.base.ModelsModuleInitializer
import ae.quavivik.smiles.core.models.base.UserInfoModel
import ae.quavivik.smiles.util.AppAesUtil

import android.os.Build
import android.text.TextUtils

import org.norvevik.g.utils.GlobalEnvSetting

class ModelsInitializeHelper {
    fun initModelsModule(){
        ModelsModuleInitializer.initializeModelsModule(object :BaseRequestInterface{
            override val lang: String?
                get() = SharedPreferencesManager.getInstance().appLanguage

            // Prefixed with the platform name; for example, a release of 14 gives "Android 14".
            override val osVersion: String
                get() =  "Android " + Build.VERSION.RELEASE

            override val handsetModel: String
                get() = BaseRequest.deviceName

            override val token: String?
                get() = SharedPreferencesManager.getInstance().gcmToken

            override val msisdn: String?
                get() = SharedPreferencesManager.getInstance().msisdn

            override val deviceId: String?
                get() = SharedPreferencesManager.getInstance().deviceId

            override val hashId: String
                get() = SharedPreferencesManager.getInstance().hashId

            override val isGuestUser: Boolean? get() {
                return SharedPreferencesManager.getInstance().isUserSelectedGuestMode

            }

            override val authToken: String
                get() = SharedPreferencesManager.getInstance().authToken

            override val isHuaweiDevice: Boolean? get() {
                return GlobalEnvSetting.isHms()
            }

            // Both hashed ids come from the same stored device id, one through AppAesUtil.encrypt
            // and the other through encryptV2. Both are recomputed on every read.
            override val deviceHashId: String?
                get() = AppAesUtil.encrypt(SharedPreferencesManager.getInstance().deviceId)

            override val deviceHashIdV2: String?
                get() =  AppAesUtil.encryptV2(SharedPreferencesManager.getInstance().deviceId)

            override val userInfo: UserInfoModel?
                get() {
                    // A new model is built on each read. TextUtils.isEmpty treats both null and ""
                    // as empty, so such stored values are skipped and the model keeps its own
                    // value for that field.
                    val userInfoModel = UserInfoModel()
                    if (!TextUtils.isEmpty(SharedPreferencesManager.getInstance().mambaId)) {
                        userInfoModel.mambaId = SharedPreferencesManager.getInstance().mambaId
                    }
                    if (!TextUtils.isEmpty(SharedPreferencesManager.getInstance().locationId)) {
                        userInfoModel.locationId = SharedPreferencesManager.getInstance().locationId
                    }
                    if (!TextUtils.isEmpty(SharedPreferencesManager.getInstance().longitude)) {
                        userInfoModel.longitude = SharedPreferencesManager.getInstance().longitude
                    }
                    if (!TextUtils.isEmpty(SharedPreferencesManager.getInstance().latitude)) {
                        userInfoModel.latitude = SharedPreferencesManager.getInstance().latitude
                    }
                    // A stored cityId of -1 is treated as unset. For example, 3 is copied into
                    // cityIdDefault, while -1 leaves that field untouched.
                    if (SharedPreferencesManager.getInstance().cityId != -1) {
                        userInfoModel.cityIdDefault = SharedPreferencesManager.getInstance().cityId
                    }
                    return userInfoModel
                }

            override val isGpsEnabled: Boolean
                get() = SharedPreferencesManager.getInstance().isGPSEnabled

            // A fixed literal, not read from the installed package, so it changes only when this
            // line is edited.
            override val appVersion: Int
                get() = 164

            override val isNotificationEnabled: Boolean
                get() = SharedPreferencesManager.getInstance().isNotificationsEnabled
        })
    }
}
