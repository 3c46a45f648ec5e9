/*
 * Broadcast receiver that runs the supplied callback on each broadcast it receives, ignoring the
 * context and intent.
 */
package ae.quavivik.smiles

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LanguageChangedReceiverV2(private val onLanguageChange: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        onLanguageChange()
    }
}
