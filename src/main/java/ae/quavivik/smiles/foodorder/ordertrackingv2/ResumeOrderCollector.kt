/*
 * Maps each resume-order result onto the view model's resume state: loading, success with the
 * response, or error, with Exception and Failed handled the same way.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.cancelorder.orderresume.OrderResumeResponse
import ae.quavivik.smiles.network.model.ResultData

import kotlinx.coroutines.flow.FlowCollector

internal class ResumeOrderCollector(
    private val viewModel: OrderTrackingViewModel
) : FlowCollector<ResultData<OrderResumeResponse>> {

    override suspend fun emit(value: ResultData<OrderResumeResponse>) {
        when (value) {
            is ResultData.Loading -> viewModel.setResumeOrderState(
                loading = true
            )
            is ResultData.Success -> value.data?.let {
                // A Success whose data is null makes no call to setResumeOrderState.
                viewModel.setResumeOrderState(
                    success = true, orderResumeResponse = it
                )
            }
            is ResultData.Exception, is ResultData.Failed -> viewModel.setResumeOrderState(
                error = true
            )

            else -> Unit
        }
    }
}
