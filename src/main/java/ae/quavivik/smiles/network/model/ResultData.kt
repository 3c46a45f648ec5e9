/*
 * Wraps the result of a network request as one of five states: loading, logout with optional data,
 * success with optional data, failure with status and message details, or an exception.
 */
package ae.quavivik.smiles.network.model

sealed class ResultData<out T> {
    data class Loading(val nothing: Nothing? = null) : ResultData<Nothing>()

    data class Logout<out T>(val data: T? = null) : ResultData<T>()

    data class Success<out T>(val data: T? = null) : ResultData<T>()

    data class Failed(
        val status: Int? = null,
        val message: String? = null,
        val title: String? = null,
        val specialError: Boolean = false,
        val errorDetail: Throwable? = null
    ) : ResultData<Nothing>()

    data class Exception(val exception: Throwable? = null) : ResultData<Nothing>()
}
