package ae.quavivik.smiles.core.data.sharedpreferences

import android.content.Context

/**
 * Reads the strings from the given (application) context's resources, so they follow its
 * current locale.
 */
class StringResourceManagerImpl(private val context: Context) : StringResourceManager {
    override fun getString(id: Int): String = context.getString(id)

    override fun getString(id: Int, vararg formatArgs: Any): String = context.getString(id, *formatArgs)

    override fun getStringArray(id: Int): Array<String> = context.resources.getStringArray(id)
}
