/*
 * Wraps any throwable in an Exception and emits it as ResultData.Exception into a guest response
 * collector.
 */
package ae.quavivik.smiles.login.viewmodels

import ae.quavivik.smiles.core.models.login.guest.GuestResponse
import ae.quavivik.smiles.network.model.ResultData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResultData<GuestResponse>>.emitGuestLoginDetailsException(e: Throwable) {
    emit(ResultData.Exception(Exception(e)))
}
