/*
 * Opens the phone dialer prefilled with the given number; the user still places the call.
 */
package ae.quavivik.smiles.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object Utils {
    @JvmStatic
    fun callNumber(
        phoneNumber: String,
        activityContext: Context,
    ) {
        try {
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse("tel:$phoneNumber")
            // Without an app that handles ACTION_DIAL this call throws, and the exception is
            // caught and printed rather than crashing.
            activityContext.startActivity(callIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
