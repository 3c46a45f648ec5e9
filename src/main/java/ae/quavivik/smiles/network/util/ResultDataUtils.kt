/*
 * Wraps suspend data calls in ResultData values, either as one returned value or as a cold Flow
 * that emits Loading and then one outcome, run on Dispatchers.IO. On every path, a response whose
 * errorCode or responseCode equals "0000252", ignoring case, becomes Logout. Otherwise a response
 * whose responseMessage passes isNull becomes Success, and any other becomes Failed with that
 * message. Thrown exceptions become ResultData.Exception. The fetch-only and showLoading overloads
 * pass their work to provideResultData or to the three-argument flow form, with logout checks on.
 */
package ae.quavivik.smiles.network.util

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.experimental.ExperimentalTypeInference

/**
 * query() runs first so that shouldFetch can decide whether to fetch. After a save, query() runs
 * again so that Success carries the new local data. When the response has a message, local data
 * still gives Success, and Failed comes only when query() returns null.
 */
suspend fun <LocalType, RemoteType: BaseResponse> getFromLocalElseUpdateFromNetwork(
    query: suspend () -> LocalType,
    fetch: suspend () -> RemoteType,
    saveFetchResult: suspend (RemoteType) -> Unit,
    shouldFetch: suspend (LocalType) -> Boolean
): Flow<ResultData<LocalType>> = flow {
    try {
        emit(ResultData.Loading())
        emit(
            if (shouldFetch(query())) {
                val remoteResult = fetch()
                if (remoteResult?.errorCode.equals("0000252", true)
                    || remoteResult?.responseCode.equals("0000252", true)
                ) {
                    ResultData.Logout()
                } else if (remoteResult?.responseMessage.isNull()) {
                    saveFetchResult(remoteResult)
                    ResultData.Success(query())
                } else {
                    query()?.let {
                        ResultData.Success(it)
                    } ?: kotlin.run {
                        ResultData.Failed(message = remoteResult.responseMessage)
                    }
                }
            } else {
                ResultData.Success(query())
            }
        )
    } catch (t: Exception) {
        // An exception from query, fetch or saveFetchResult does not leave the flow; it ends the
        // flow with an Exception value.
        t.printStackTrace()
        emit(ResultData.Exception(t))
    }
}.flowOn(Dispatchers.IO)

@OptIn(ExperimentalTypeInference::class)
@OverloadResolutionByLambdaReturnType
suspend fun <RESULT: BaseResponse> provideFlowResultData(
    result: suspend () -> ResultData<RESULT?>
): Flow<ResultData<RESULT>> = flow {
    emit(ResultData.Loading())
    // The cast only removes nullability from the type parameter, so a null payload inside the
    // value passes through as it is.
    @Suppress("UNCHECKED_CAST")
    emit(result() as ResultData<RESULT>)
}.flowOn(Dispatchers.IO)

/**
 * A non-null ResultData from handleResult replaces the default Success or Failed mapping. A null
 * from handleResult falls back to that default. The logout check runs before handleResult, and
 * only when validateLogout is true.
 */
suspend fun <RESULT: BaseResponse> provideResultData(
    fetch: suspend () -> RESULT?,
    handleResult: (suspend (response: RESULT?) -> ResultData<RESULT>?)? = null,
    validateLogout: Boolean = true
): ResultData<RESULT> {
    return try {
        val result = fetch()
        // validate logout
        if (validateLogout) {
            if (result?.errorCode.equals("0000252", true)) return ResultData.Logout()
            else if (result?.responseCode.equals("0000252", true)) return ResultData.Logout()
        }

        // process response
        handleResult?.invoke(result) ?: run {
            if (result?.responseMessage.isNull()) ResultData.Success(result) else ResultData.Failed(message = result?.responseMessage)
        }
    } catch (c: CancellationException) {
        throw c
    } catch (t: Exception) {
        t.printStackTrace()
        ResultData.Exception(t)
    }
}

suspend fun <RESULT: BaseResponse> provideFlowResultData(
    fetch: suspend () -> RESULT?,
    handleResult: (suspend (response: RESULT?) -> ResultData<RESULT>?)? = null,
    validateLogout: Boolean = true
): Flow<ResultData<RESULT>> = flow {
    try {
        emit(ResultData.Loading())
        val result = fetch()
        // validate logout
        if (validateLogout) {
            if (result?.errorCode.equals("0000252", true)) {
                emit(ResultData.Logout())
                // return@flow ends the flow right after Logout, so neither handleResult nor the
                // default mapping runs.
                return@flow
            } else if (result?.responseCode.equals("0000252", true)){
                emit(ResultData.Logout())
                return@flow
            }
        }

        // process response
        emit(
            handleResult?.invoke(result) ?: run {
                if (result?.responseMessage.isNull()) ResultData.Success(result) else ResultData.Failed(message = result?.responseMessage)
            }
        )
    } catch (t: Exception) {
        t.printStackTrace()
        emit(ResultData.Exception(t))
    }
}.flowOn(Dispatchers.IO)

/**
 * The fetch-only form: Loading, then the same single result as the three-argument
 * provideFlowResultData with logout validation.
 */
@OptIn(ExperimentalTypeInference::class)
@OverloadResolutionByLambdaReturnType
@JvmName("provideFlowResultDataFromFetcher")
suspend fun <RESULT: BaseResponse> provideFlowResultData(
    dataSourceFetcher: suspend () -> RESULT?
): Flow<ResultData<RESULT>> = provideFlowResultData(dataSourceFetcher, null, true)

/**
 * Like the fetch form with logout validation; without showLoading the Loading value is left
 * out, so the flow emits only the result.
 */
suspend fun <RESULT: BaseResponse> provideFlowResultData(
    remoteFunction: suspend () -> RESULT?,
    showLoading: Boolean = true
): Flow<ResultData<RESULT>> = flow {
    if (showLoading) emit(ResultData.Loading())
    // provideResultData already turns exceptions into an Exception value, so the flow gets its
    // result without a try block of its own.
    emit(provideResultData(remoteFunction, null, true))
}.flowOn(Dispatchers.IO)

/**
 * The fetch-only single-shot form: provideResultData with logout validation and the default
 * handling.
 */
@JvmName("provideResultDataFromFetcher")
suspend fun <RESULT: BaseResponse> provideResultData(
    fetch: suspend () -> RESULT?
): ResultData<RESULT> = provideResultData(fetch, null, true)
