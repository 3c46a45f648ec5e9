/*
 * Receives the outcome of showBiometricPrompt on the main thread.
 */
package ae.quavivik.smiles.utils.biometric

interface BiometricPromptInterface {
    fun onAuthenticationError(errorCode: Int, errString: String)
    fun onAuthenticationFailed()
    fun onAuthenticationSucceeded()
}
