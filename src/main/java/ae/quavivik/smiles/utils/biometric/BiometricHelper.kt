/*
 * Checks whether the device supports strong biometrics and shows a biometric prompt bound to a
 * keystore-backed AES cipher, passing the results to a BiometricPromptInterface. Both entry points
 * first call BiometricKeyHandler.initFingerprintManager, which replaces the handler's shared
 * keystore, key generator and cipher. showBiometricPrompt builds the prompt with main-thread
 * callbacks. It then gets or creates "default_key", initialises the cipher for encryption with
 * that key, and passes the cipher as a CryptoObject, so authentication unlocks that cipher.
 * Callers never receive the cipher or the authentication result, only success, failure, or an
 * error with a code and message.
 */
package ae.quavivik.smiles.utils.biometric

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import javax.crypto.Cipher
import javax.crypto.SecretKey

class BiometricHelper {
    companion object {
        /**
         * Side effect: resets the key handler's keystore, generator and cipher. Returns true only
         * for BIOMETRIC_SUCCESS with strong biometrics. Every other result,
         * including none enrolled, gives false.
         */
        fun isBiometricSupported(context: Context): Boolean {
            BiometricKeyHandler.initFingerprintManager()
            val biometricManager = BiometricManager.from(context)
            return when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    Log.d("BiometricHelper", "App can authenticate using biometrics.")
                    true
                }
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                    Log.e("BiometricHelper", "No biometric features available on this device.")
                    false
                }
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                    Log.e("BiometricHelper", "Biometric features are currently unavailable.")
                    false
                }
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    false
                }
                else -> {
                    false
                }
            }
        }

        @JvmStatic
        fun showBiometricPrompt(
            activity: Activity,
            title: String,
            subTitle: String,
            negativeButtonText: String,
            biometricPromptInterface: BiometricPromptInterface
        ) {
            // This runs again here so getDefaultCipher returns a fresh instance even if
            // isBiometricSupported was never called; before the first call the cipher is null.
            BiometricKeyHandler.initFingerprintManager()
            // Callbacks run on the main thread, so implementations of BiometricPromptInterface may
            // update the UI directly.
            val executor = ContextCompat.getMainExecutor(activity)
            // The cast needs a FragmentActivity; any other Activity throws ClassCastException
            // here, outside the try block, so the exception reaches the caller instead of
            // onAuthenticationError.
            val biometricPrompt: BiometricPrompt = BiometricPrompt(
                activity as FragmentActivity,
                executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    // This is terminal and includes the user pressing the negative button or
                    // cancelling; the CharSequence is turned into a String for the interface.
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        biometricPromptInterface.onAuthenticationError(
                            errorCode,
                            errString.toString()
                        )
                    }

                    // This fires for a biometric that isn't recognised; the prompt stays open for
                    // another attempt, so it is not a final result.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        biometricPromptInterface.onAuthenticationFailed()
                    }

                    // The result and its CryptoObject are dropped; only the fact of success is
                    // passed on.
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        biometricPromptInterface.onAuthenticationSucceeded()
                    }
                })
            // Strong biometrics without device credential require non-empty negative button text;
            // otherwise build() throws, outside the try block.
            val promptInfo: BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subTitle)
                .setNegativeButtonText(negativeButtonText)
                .setAllowedAuthenticators(BIOMETRIC_STRONG)
                .build()

            // A failure here, such as a key invalidated by a new enrollment, shows no prompt and is
            // reported to biometricPromptInterface as an error.
            try {
                // Getting key
                val key: SecretKey? = BiometricKeyHandler.findOrCreateKey("default_key")
                // Get an instance of cipher for Encryption/Decryption operations
                val defaultCipher: Cipher? = BiometricKeyHandler.getDefaultCipher()
                if (defaultCipher != null) {
                    // ENCRYPT_MODE with CBC picks a random IV; the key requires user
                    // authentication, so the cipher can't be used until the prompt succeeds.
                    defaultCipher.init(Cipher.ENCRYPT_MODE, key)

                    // Authenticating promptInfo to fingerprint auth
                    biometricPrompt.authenticate(
                        promptInfo,
                        BiometricPrompt.CryptoObject(defaultCipher)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Every exception is reported with ERROR_VENDOR as the code and the exception's
                // toString as the message.
                biometricPromptInterface.onAuthenticationError(BiometricPrompt.ERROR_VENDOR, e.toString())
            }
        }
    }
}
