/*
 * Picks apart deep-link strings. getSchema drops everything up to and including the first "//",
 * getParamsFromSchema splits what remains on "/", and isSmilesSchema checks for a case-insensitive
 * "smiles" prefix.
 */
package ae.quavivik.smiles.core.deeplink.helper

import java.util.Locale

class SchemaHelper {
    companion object {

        fun getParamsFromSchema(deeplink: String): Array<String>? {
            val regex = getSchema(deeplink)
            return regex.split("/").toTypedArray()
        }

        // Returns everything after the "//" that follows the scheme
        fun getSchema(deeplink: String): String {
            return deeplink.substring(deeplink.indexOf("//") + 2)
        }

        fun isSmilesSchema(deeplink: String): Boolean {
            return deeplink.lowercase(Locale.getDefault())
                    .startsWith("smiles")
        }
    }
}
