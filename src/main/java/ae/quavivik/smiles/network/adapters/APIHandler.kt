/*
 * Turns the outcome of a Retrofit call for a BaseResponse subtype into a ResultData, so callers
 * branch on a result instead of catching exceptions. Both handlers run the call, pass any 2xx body
 * to validateAPIBaseResponse, and map a null body, a non-2xx status or a thrown exception to
 * ResultData.Exception. validateAPIBaseResponse reads the body's code and message fields in a
 * fixed order to pick Logout, Failed or Success.
 */
package ae.quavivik.smiles.network.adapters

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.network.model.ResultData
import android.accounts.NetworkErrorException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException
import retrofit2.Response

/**
 * API call handler
 * @param call the request response call
 */
inline fun <reified T : BaseResponse> handleAPIResponse(crossinline call: () -> Response<T>): ResultData<T> {
    return try {
        val response = call.invoke()
        if (response.isSuccessful) {
            // A 2xx with a null body, as Retrofit gives for 204 or 205, ends as
            // Exception(NullPointerException()), not Success.
            response.body()?.run {
                validateAPIBaseResponse(this)
            } ?: ResultData.Exception(NullPointerException())
        } else {
            // The status code and error body are dropped here, so the caller sees only a bare
            // NetworkErrorException.
            ResultData.Exception(NetworkErrorException())
        }
    } catch (ex: UnknownHostException) {
        ex.printStackTrace()
        ResultData.Exception(ex)
    } catch (ex: TimeoutException) {
        ex.printStackTrace()
        ResultData.Exception(ex)
    } catch (ex: SocketTimeoutException) {
        ex.printStackTrace()
        ResultData.Exception(ex)
    } catch (httpException: HttpException) {
        httpException.printStackTrace()
        ResultData.Exception(httpException)
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        ResultData.Exception(Exception(throwable))
    }
}

/**
 * API call handler suspend call
 * @param call the suspend request response call
 */
suspend inline fun <reified T : BaseResponse> handleAPIResponseSuspend(crossinline call: suspend () -> Response<T>): ResultData<T> {
    return try {
        val response = call.invoke()
        if (response.isSuccessful) {
            response.body()?.run {
                validateAPIBaseResponse(this)
            } ?: ResultData.Exception(NullPointerException())
        } else {
            ResultData.Exception(NetworkErrorException())
        }
    } catch (ex: UnknownHostException) {
        ex.printStackTrace()
        ResultData.Exception(ex)
    } catch (ex: TimeoutException) {
        ex.printStackTrace()
        ResultData.Exception(ex)
    } catch (ex: SocketTimeoutException) {
        ex.printStackTrace()
        ResultData.Exception(ex)
    } catch (httpException: HttpException) {
        httpException.printStackTrace()
        ResultData.Exception(httpException)
    } catch (ex: CancellationException) {
        throw ex
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        ResultData.Exception(Exception(throwable))
    }
}

/**
 * validate the base response data coming from the services
 */
@PublishedApi
internal fun <T : BaseResponse> validateAPIBaseResponse(response: T): ResultData<T> {
    // The first matching branch wins. If errorCode or responseCode equals one of the three listed
    // codes, ignoring case, the result is Logout, so an errorCode of "TOKEN_001" logs out.
    // @PublishedApi lets the inlined handlers reach this internal function from other modules.
    return if (response.errorCode != null && response.errorCode.equals("0000252", true))
        ResultData.Logout()
    else if (response.responseCode != null && response.responseCode.equals("0000252", true))
        ResultData.Logout()
    else if (response.errorCode != null && response.errorCode.equals("101", true))
        ResultData.Logout()
    else if (response.responseCode != null && response.responseCode.equals("101", true))
        ResultData.Logout()
    else if (response.errorCode != null && response.errorCode.equals("token_001", true))
        ResultData.Logout()
    else if (response.responseCode != null && response.responseCode.equals("token_001", true))
        ResultData.Logout()
    else if (response.responseCode != null && "2023" == response.responseCode)
        ResultData.Failed(
            null, response.responseMessage, response.errorTitle, true
        )
    else if ("2010".equals(response.responseCode, ignoreCase = true) || "2011".equals(
            response.responseCode, ignoreCase = true
        ) || "2012".equals(
            response.responseCode, ignoreCase = true
        ) || "2013".equals(response.responseCode, ignoreCase = true)
    ) ResultData.Failed(
        null, response.responseMessage, response.errorTitle, true
    )
    else if (response.responseMessage != null && response.responseMessage.equals(
            "SUCCESS", ignoreCase = true
        )
    ) ResultData.Success(response)
    else if (response.responseMessage != null) ResultData.Failed(null, response.responseMessage)
    else ResultData.Success(response)
}
