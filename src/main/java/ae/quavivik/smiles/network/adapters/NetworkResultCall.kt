/*
 * Two delivery paths, enqueue and execute, both run each outcome through toResult or a
 * ResultData.Exception. Every other Call member forwards to the proxy, so all execution and cancel
 * state lives in the wrapped call.
 */
package ae.quavivik.smiles.network.adapters

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.network.model.ResultData
import android.accounts.NetworkErrorException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A call whose outcome is always delivered as a successful Response holding a ResultData: the
 * body validated like handleAPIResponse does, a non-2xx or empty answer or a failure becoming
 * ResultData.Exception.
 */
class NetworkResultCall(
    private val proxy: Call<BaseResponse>
) : Call<ResultData<BaseResponse>> {

    /**
     * A 2xx answer with a body goes to validateAPIBaseResponse. A 2xx with no body gives an
     * Exception holding NullPointerException. Any other status, e.g. 404 or 500, gives
     * NetworkErrorException, and the error body is not read.
     */
    private fun toResult(response: Response<BaseResponse>): ResultData<BaseResponse> =
        if (response.isSuccessful) {
            response.body()?.let { validateAPIBaseResponse(it) } ?: ResultData.Exception(NullPointerException())
        } else {
            ResultData.Exception(NetworkErrorException())
        }

    override fun enqueue(callback: Callback<ResultData<BaseResponse>>) {
        proxy.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                callback.onResponse(this@NetworkResultCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                // Transport failures are also reported through onResponse, so this wrapper never
                // calls the caller's onFailure.
                callback.onResponse(this@NetworkResultCall, Response.success(ResultData.Exception(t)))
            }
        })
    }

    override fun execute(): Response<ResultData<BaseResponse>> =
        try {
            // proxy.execute throws on I/O failure or when the call already ran. The catch turns
            // any such Throwable into an Exception result instead.
            Response.success(toResult(proxy.execute()))
        } catch (t: Throwable) {
            Response.success(ResultData.Exception(t))
        }

    /**
     * Cloning the proxy gives a fresh, unexecuted wrapper, since a Call can run only once.
     */
    override fun clone(): Call<ResultData<BaseResponse>> = NetworkResultCall(proxy.clone())

    override fun isExecuted(): Boolean = proxy.isExecuted

    override fun cancel() = proxy.cancel()

    override fun isCanceled(): Boolean = proxy.isCanceled

    override fun request(): Request = proxy.request()

    override fun timeout(): Timeout = proxy.timeout()
}
