package ae.quavivik.smiles.kt.utility.rootemulator.monkey

import android.app.ActivityManager

/**
 * Detects the UI exerciser monkey driving the app.
 */
object FindMonkey {
    fun isUserAMonkey(): Boolean = ActivityManager.isUserAMonkey()
}
