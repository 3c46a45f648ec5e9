/*
 * Turns SMS retriever broadcasts into calls to the listener given at construction, carrying the
 * numeric code found in the message. onReceive checks the action, then reads the status and
 * message under either the HMS keys or the Google Play services keys, chosen by
 * GlobalEnvSetting.isHms(). Both branches apply the same status check and share getOTP.
 */
package ae.quavivik.smiles.login.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.huawei.hms.support.api.client.Status

import org.norvevik.g.auth.api.phone.SmsRetriever
import org.norvevik.g.utils.GlobalEnvSetting

class SMSBroadcastReceiverV2(private val smsReceiverListener: SMSReceiverListener) :
    BroadcastReceiver() {


    /**
     * Splits on single spaces, strips dots from each token and returns the first token that parses
     * as an Int. For example, "Your code is 4821." gives "4821". Returns null for null or empty
     * text, or when no token parses. A token such as "-5" passes, while digits beyond the Int
     * range or glued to text, as in "code:4821", are skipped.
     */
    private fun getOTP(message: String?): String? {
        var result: String? = null
        if (message?.isNotEmpty() == true) {
            val strings = message.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
            for (str in strings) {
                try {
                    result = str.replace(".", "")
                    result.toInt()
                    return result
                } catch (e: Exception) {
                    result = null
                    e.printStackTrace()
                }
            }
        }
        return result
    }


    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.getSMS_RETRIEVED_ACTION() == intent.action) {
            val extras = intent.extras
            extras?.let {
                if (GlobalEnvSetting.isHms()) {
                    val status =
                        extras.getParcelable<Status>(SmsRetriever.getEXTRA_STATUS())
                    status?.let {
                        // Only status code 0 leads on to parsing; any other code, a missing status
                        // or missing extras drop the broadcast with no callback.
                        if (status.statusCode == 0) {
                            val otp =
                                getOTP(extras.getString(SmsRetriever.getEXTRA_SMS_MESSAGE()))
                            // The listener is called at most once per broadcast and never with an
                            // empty code.
                            if (otp?.isNotEmpty() == true) {
                                smsReceiverListener.otpReceived(otp)
                            }
                        }
                    }
                } else {
                    val status =
                        extras.getParcelable<com.google.android.gms.common.api.Status>("com.google.android.gms.auth.api.phone.EXTRA_STATUS")
                    status?.let {
                        if (status.statusCode == 0) {
                            val otp =
                                getOTP(extras.getString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"))
                            if (otp?.isNotEmpty() == true) {
                                smsReceiverListener.otpReceived(otp)
                            }
                        }
                    }
                }
            }
        }
    }
}
