package ae.quavivik.smiles.network.adapters

import ae.quavivik.smiles.network.model.ResultData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Serves service methods declared as Call<ResultData<T>>: the body is parsed as T and the call
 * handed back wrapped by [NetworkResultCallAdapter]. Any other return type is left to the next
 * factory.
 */
class NetworkResultCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        val callType = getParameterUpperBound(0, returnType as? ParameterizedType ?: return null)
        if (getRawType(callType) != ResultData::class.java) return null
        val resultType = getParameterUpperBound(0, callType as? ParameterizedType ?: return null)
        return NetworkResultCallAdapter(resultType)
    }

    companion object {
        @JvmStatic
        fun create(): NetworkResultCallAdapterFactory = NetworkResultCallAdapterFactory()
    }
}
