/*
 * An error carrying a SmileErrorCode, a message and optional extra data, so it can be thrown.
 */
package ae.quavivik.smiles.network

data class ApiError(
    val code: SmileErrorCode = SmileErrorCode.UNKNOWN(),
    override val message: String = "",
    val extra: Any? = null
) : Throwable(message) {
    override fun toString(): String = "$code : $message"
}
