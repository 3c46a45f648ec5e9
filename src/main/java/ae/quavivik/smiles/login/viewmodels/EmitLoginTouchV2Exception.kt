/*
 * Wraps any throwable from the touch-login V2 flow in an Exception and emits it downstream as a
 * ResultData.Exception result.
 */
package ae.quavivik.smiles.login.viewmodels

import ae.quavivik.smiles.core.models.login.logintouchid.LoginTouchIdResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResultData<LoginTouchIdResponse>>.emitLoginTouchV2Exception(e: Throwable) =
    emit(ResultData.Exception(Exception(e)))
