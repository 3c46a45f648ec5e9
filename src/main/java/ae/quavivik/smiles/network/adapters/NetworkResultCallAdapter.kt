/*
 * Retrofit adapter that reports resultType as the type the converter must parse and wraps each
 * Call<BaseResponse> in NetworkResultCall, so service methods can declare
 * Call<ResultData<BaseResponse>>.
 */
package ae.quavivik.smiles.network.adapters

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.network.model.ResultData
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class NetworkResultCallAdapter(
    private val resultType: Type // [BaseResponse]
) : CallAdapter<BaseResponse, Call<ResultData<BaseResponse>>> {

    override fun responseType(): Type {
        return resultType
    }

    override fun adapt(call: Call<BaseResponse>): Call<ResultData<BaseResponse>> {
        return NetworkResultCall(call)
    }

}
