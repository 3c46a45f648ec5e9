package ae.quavivik.smiles.base.viewmodel

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

/**
 * Starts [destination] with [bundle] added to its extras. A null destination does nothing; an
 * activity that is not installed is logged and skipped.
 */
fun Context.startNewActivity(destination: Intent?, bundle: Bundle? = null) {
    val intent = destination ?: return
    bundle?.let { intent.putExtras(it) }
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.e("startNewActivity", "No activity for $intent", e)
    }
}

/**
 * Runs [block] and returns its value, or null when it throws.
 */
inline fun <T> safeCall(block: () -> T): T? = try {
    block()
} catch (e: Exception) {
    null
}
