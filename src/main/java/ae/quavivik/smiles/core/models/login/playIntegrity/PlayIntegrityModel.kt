/*
 * Carries an integrity token or an error message, readable both as JvmField fields and through
 * explicit getters.
 */
package ae.quavivik.smiles.core.models.login.playIntegrity

class PlayIntegrityModel(@JvmField var errorMessage: String? = null, @JvmField var integrityToken: String? = null){
    fun getIntegrityToken(): String? {
        return integrityToken
    }

    fun getErrorMessage(): String? {
        return errorMessage
    }
}
