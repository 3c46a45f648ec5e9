/*
 * Requests a device integrity token as a Flow. It uses Huawei Safety Detect when
 * GlobalEnvSetting.isHms() is true and the Play Integrity API otherwise. Both paths build a nonce
 * from the device hash id, Base64-encoded URL-safe with no padding or wrapping. Each emits a
 * PlayIntegrityModel holding either the token or an error message, and logs and reports failures
 * to AnalyticsManager. The flow stays open after emitting until the collector cancels it.
 */
package ae.quavivik.smiles.login.usecases

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.models.base.ModelsModuleInitializer
import ae.quavivik.smiles.core.models.login.playIntegrity.PlayIntegrityModel

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.util.Log

import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.huawei.hmf.tasks.Task
import com.huawei.hms.support.api.entity.safetydetect.SysIntegrityRequest
import com.huawei.hms.support.api.entity.safetydetect.SysIntegrityResp
import com.huawei.hms.support.api.safetydetect.SafetyDetect
import com.huawei.hms.support.api.safetydetect.SafetyDetectStatusCodes

import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import org.norvevik.g.common.api.ApiException
import org.norvevik.g.utils.GlobalEnvSetting
import javax.inject.Inject

class CheckPlayIntegrityUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val analyticsManager: AnalyticsManager
) {
    /**
     * Each branch only registers task listeners, so results arrive later through trySend; its
     * result is ignored, so a value sent after the channel closes is not delivered.
     */
    operator fun invoke(): Flow<PlayIntegrityModel> = callbackFlow {
        if (GlobalEnvSetting.isHms()) {
            val request = SysIntegrityRequest().apply {
                appId = "YOUR_HMS_APP_ID"
                val nonce = getNonce()
                this.nonce = if (nonce.size > 66) nonce.copyOfRange(0, 65) else nonce
                alg = "RS256"
            }

            // The success listener is attached in the chain and the failure listener separately,
            // on the same task, so only one of them fires per request.
            val task: Task<SysIntegrityResp> = SafetyDetect.getClient(context)
                .sysIntegrity(request)
                .addOnSuccessListener {
                    trySend(PlayIntegrityModel(integrityToken = it.result))
                }

            // For this ApiException type, the status code is turned into its Safety Detect name,
            // giving "<status name>: <message>"; other exceptions keep only their message, which
            // may be null.
            task.addOnFailureListener { e ->
                val errorMessage =
                    if (e is ApiException) SafetyDetectStatusCodes.getStatusCodeString(e.statusCode) + ": " + e.message
                    else e.message
                errorMessage?.let { Log.e("SysIntegrity: ", it) }
                val integrityMessage = errorMessage
                logEvent("integrity_token_fail_hms")
                // A null message becomes an empty string, so a failure model never carries a null
                // errorMessage.
                trySend(PlayIntegrityModel(errorMessage = integrityMessage.orEmpty()))
            }
        } else {
            val integrityManager = IntegrityManagerFactory.create(context)

            integrityManager.requestIntegrityToken(
                IntegrityTokenRequest.builder()
                    .setNonce(String(getNonce()))
                    .build()
            ).addOnSuccessListener { it ->
                val integrityMessage = it.token()
                trySend(PlayIntegrityModel(integrityToken = integrityMessage))
            }.addOnFailureListener { ex ->
                var integrityMessage = getErrorText(ex)
                Log.d("Play Integrity Error: ", getErrorText(ex))
                logEvent("integrity_token_fail_gms")
                // This is empty when the code is not in getErrorText's table or the message did
                // not parse.
                trySend(PlayIntegrityModel(errorMessage = integrityMessage))
            }
        }
        // Suspends until the collector cancels; callbackFlow fails if its block returns without
        // this.
        awaitClose { channel.close() }
    }

    private fun getNonce(): ByteArray {
        ModelsModuleInitializer.instance().baseRequestInterface?.deviceHashIdV2
        val hashing =
            ModelsModuleInitializer.instance().baseRequestInterface?.deviceHashIdV2!!.toByteArray()
        val base64 = Base64.encode(hashing, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return base64
    }

    /**
     * Maps an error message to text by its leading number. For example, "-3: Network error" loses
     * its line feeds and everything from the first colon onward. That leaves "-3", which selects
     * the network message. It returns "Unknown Error" for a null exception or message, and an
     * empty string for unlisted numbers.
     */
    private fun getErrorText(e: Exception?): String {
        var errorText = ""
        if (e == null || e.message == null)
            return "Unknown Error"
        try {
            var errorInt = e.message!!.replace("\n", "") // remove line feeds
                .replace(":(.*)".toRegex(), "") // remove all stuff after error number
                .toInt()

            errorText = when (errorInt) {
                0 -> "No error has occurred.\nIf you ever get this, congrats, I have no idea what it means."
                -1 -> "Integrity API is not available.\nThe Play Store version might be old, try updating it."
                -2 -> "No Play Store app is found on device or not official version is installed.\nThis app can't work without Play Store."
                -3 -> "No available network is found.\nPlease check your connection."
                -4 -> "No Play Store account is found on device.\nTry logging into Play Store."
                -5 -> "The calling app is not installed."
                -6 -> "Play Services is not available or version is too old.\nTry updating Google Play Services."
                -7 -> "The calling app UID (user id) does not match the one from Package Manager."
                -8 -> "The calling app is making too many requests to the API and hence is throttled."
                -9 -> "Binding to the service in the Play Store has failed.\nThis can be due to having an old Play Store version installed on the device."
                -10 -> "Nonce length is too short."
                -11 -> "Nonce length is too long."
                -12 -> "Unknown internal Google server error."
                -13 -> "Nonce is not encoded as a base64 web-safe no-wrap string."
                -100 -> "Unknown internal error."
                else -> ""
            }
        } catch (e: java.lang.Exception) {
            // A non-numeric prefix throws NumberFormatException, leaving errorText empty.
            e.printStackTrace()
        }
        return errorText
    }

    private fun logEvent(event: String, bundle: Bundle = Bundle()) {
        analyticsManager.logEvent(event, bundle)
    }
}
