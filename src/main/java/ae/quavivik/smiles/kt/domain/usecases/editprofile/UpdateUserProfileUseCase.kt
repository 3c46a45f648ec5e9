/*
 * Updates the user's profile by building a multipart upload: an optional profile picture plus a
 * map of text parts drawn from the request and from SharedPreferencesManager. The picture comes
 * from a file if one is given, otherwise from a bitmap compressed in memory. The request body, the
 * part and the map all go to DataRepository.updateUserProfile. The response is then mapped to
 * Logout, Success or Failed. Anything thrown along the way, including a null hit by a !! on
 * preferences or request fields, ends as ResultData.Exception.
 */
package ae.quavivik.smiles.kt.domain.usecases.editprofile

import ae.quavivik.smiles.core.data.repository.DataRepository
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.BaseRequest
import ae.quavivik.smiles.core.models.profile.updateuserprofile.UpdateUserProfileRequest
import ae.quavivik.smiles.core.models.profile.updateuserprofile.UpdateUserProfileResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.util.AppAesUtil
import android.graphics.Bitmap
import android.os.Build
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.File
import javax.inject.Inject

class UpdateUserProfileUseCase @Inject constructor(private val dataRepository: DataRepository) {

    /**
     * Create request body part from string
     *
     * @param descriptionString string to create part from
     * @return request body
     */
    private fun createPartFromString(descriptionString: String): RequestBody {
        // toMediaTypeOrNull parses this constant, so every text part is sent with content type
        // multipart/form-data.
        return descriptionString.toRequestBody(MULTIPART_FORM_DATA.toMediaTypeOrNull())
    }

    @Suppress("TooGenericExceptionCaught", "TooGenericExceptionThrown")
    suspend fun updateUserProfile(updateUserProfileRequest: UpdateUserProfileRequest, profilePic: File?, profilePicBitmap: Bitmap?): ResultData<UpdateUserProfileResponse> {
        return try {

            var file : RequestBody? = null
            var fileMultiPart : MultipartBody.Part? = null

            // The file takes precedence: when both a file and a bitmap are passed, the bitmap is
            // ignored; when both are null, file and fileMultiPart stay null and the upload carries
            // only text parts.
            if (profilePic != null) {
                file = profilePic.asRequestBody(MULTIPART_FORM_DATA.toMediaTypeOrNull())
                // The part keeps the file's own name as its filename, e.g. a file named avatar.png
                // is uploaded under "avatar.png".
                fileMultiPart = MultipartBody.Part.createFormData(
                    "profilePic",
                    profilePic.name,
                    file
                )
            }
            else if (profilePicBitmap != null) {
                val bos = ByteArrayOutputStream()
                // The whole image is encoded in memory as JPEG at the highest quality (100); the
                // bytes are not written to disk.
                profilePicBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                val bitMapData = bos.toByteArray()

                // The byte range 0 to bitMapData.size sends the full JPEG. The bitmap part uses
                // the fixed filename "profilePic".
                file = bitMapData.toRequestBody(MULTIPART_FORM_DATA.toMediaTypeOrNull(), 0, bitMapData.size)
                fileMultiPart = MultipartBody.Part.createFormData(
                    "profilePic",
                    "profilePic",
                    file
                )
            }

            val map = HashMap<String, RequestBody>()

            // appLanguage, gcmToken, name, dateOfBirth, email and phoneNumber are forced with !!,
            // so a null in any of them throws before the repository is called and returns
            // ResultData.Exception.
            map["lang"] = createPartFromString(SharedPreferencesManager.getInstance().appLanguage!!)
            map["msisdn"] =
                createPartFromString(updateUserProfileRequest.msisdn1)
            map["token"] = createPartFromString(SharedPreferencesManager.getInstance().gcmToken!!)
            map["authToken"] =
                createPartFromString(SharedPreferencesManager.getInstance().authToken)
            map["osVersion"] =
                createPartFromString("Android " + Build.VERSION.RELEASE)
            map["handsetModel"] =
                createPartFromString(BaseRequest.deviceName)
            map["isGpsEnabled"] =
                createPartFromString(SharedPreferencesManager.getInstance().isGPSEnabled.toString())
            map["isNotificationEnabled"] =
                createPartFromString(SharedPreferencesManager.getInstance().isAppNotificationEnabled.toString())
            // appVersion is sent as a fixed literal, not read from the build or from preferences.
            map["appVersion"] = createPartFromString("164")
            map["name"] = createPartFromString(updateUserProfileRequest.name!!)
            map["dateOfBirth"] =
                createPartFromString(updateUserProfileRequest.dateOfBirth!!)
            map["nationalityId"] =
                createPartFromString(updateUserProfileRequest.nationalityId.toString())
            map["communicationLanguageId"] =
                createPartFromString(updateUserProfileRequest.communicationLanguageId.toString())
            map["email"] = createPartFromString(updateUserProfileRequest.email!!)
            map["phoneNumber"] =
                createPartFromString(updateUserProfileRequest.phoneNumber!!)
            map["hashId"] =
                createPartFromString(SharedPreferencesManager.getInstance().hashId)

            map["deviceId"] = createPartFromString(SharedPreferencesManager.getInstance().deviceId)
            // The device id is sent three ways: plain, encrypted with encrypt and with encryptV2.
            // If either encrypted value is null, its key is left out of the map rather than sent
            // empty.
            val encryptedDeviceId = AppAesUtil.encrypt(SharedPreferencesManager.getInstance().deviceId)
            encryptedDeviceId?.let { map["deviceHashId"] = createPartFromString(it) }
            val encryptedDeviceIdV2 = AppAesUtil.encryptV2(SharedPreferencesManager.getInstance().deviceId)
            encryptedDeviceIdV2?.let { map["deviceHashIdV2"] = createPartFromString(it) }

            val updateUserProfileResponse = dataRepository.updateUserProfile(file, fileMultiPart, map)

            // The session-expired error code is checked first and overrides every other field of
            // the response.
            if (!updateUserProfileResponse.errorCode.isNullOrBlank() && updateUserProfileResponse.errorCode.equals(SESSION_EXPIRED_ERROR_CODE)) {
                ResultData.Logout()
            } else if (updateUserProfileResponse.responseMessage == null && updateUserProfileResponse.status == 204) {
                ResultData.Success(updateUserProfileResponse)
            } else {
                ResultData.Failed(message = updateUserProfileResponse.responseMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ResultData.Exception(e)
        }
    }

    companion object {
        /**
         * Used as the media type for the file, the bitmap bytes and every text part.
         */
        private const val MULTIPART_FORM_DATA = "multipart/form-data"
        /**
         * Compared against errorCode only, not responseCode.
         */
        private const val SESSION_EXPIRED_ERROR_CODE = "0000252"
    }
}
