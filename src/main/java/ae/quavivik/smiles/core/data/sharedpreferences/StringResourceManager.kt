package ae.quavivik.smiles.core.data.sharedpreferences

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

/**
 * Gives view models the app's strings without holding a Context.
 */
interface StringResourceManager {
    fun getString(@StringRes id: Int): String

    fun getString(@StringRes id: Int, vararg formatArgs: Any): String

    fun getStringArray(@ArrayRes id: Int): Array<String>
}
