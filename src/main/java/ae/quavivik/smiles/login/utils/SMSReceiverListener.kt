/*
 * Receives each non-empty code SMSBroadcastReceiverV2 parses from an SMS.
 */
package ae.quavivik.smiles.login.utils

interface SMSReceiverListener {
    fun otpReceived(otp: String)
}
