/*
 * Turns scratch-and-win results into two view-model outputs: the _scratchWinDetailState flow, and
 * scratchWinLiveData, which is written only when scratchForVoucher is true. Exception and Failed
 * are handled the same way, setting hasError and clearing isLoading. Every result is also logged
 * under the "scratchWin" tag.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.scratchwin.ScratchWinResponse
import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.ui.scratchwincard.ScratchWinStates

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ScratchWinDetailCollector(
    val scratchForVoucher: Boolean,
    val viewModel: OrderTrackingViewModel
) :
    FlowCollector<ResultData<ScratchWinResponse>> {
    override suspend fun emit(value: ResultData<ScratchWinResponse>) {
        when (value) {
            is ResultData.Loading -> {
                Log.v("scratchWin", "isLoading")

                // Only voucher scratches publish STATE_LOADING to the live data. The detail state
                // is marked loading in either case.
                if (scratchForVoucher) {
                    viewModel.scratchWinLiveData.value = ScratchWinStates.STATE_LOADING
                }
                viewModel._scratchWinDetailState.update { scratchWinDetailState ->
                    scratchWinDetailState.copy(isLoading = true)
                }
            }
            is ResultData.Exception -> {
                Log.v("scratchWin", "Exception")
                viewModel._scratchWinDetailState.update { scratchWinDetailState ->
                    scratchWinDetailState.copy(hasError = true, isLoading = false)
                }
            }
            is ResultData.Failed -> {
                Log.v("scratchWin", "Failed")
                viewModel._scratchWinDetailState.update { scratchWinDetailState ->
                    scratchWinDetailState.copy(hasError = true, isLoading = false)
                }
            }
            is ResultData.Success -> {
                Log.v("scratchWin", "isSuccess")
                // A Success with null data leaves both outputs unchanged.
                value.data?.let { scratchWinResponse ->
                    Log.v("scratchWin", scratchWinResponse.toString())
                    // isLoading is cleared here so that the flag set by an earlier Loading result
                    // does not stay true.
                    viewModel._scratchWinDetailState.update { scratchWinDetailState ->
                        scratchWinDetailState.copy(
                            scratchWinResponse = scratchWinResponse, isSuccess = true,
                            isLoading = false
                        )
                    }
                    // voucherWon must be exactly true to count as a win. Both false and null give
                    // STATE_VOUCHER_LOSS.
                    if (scratchForVoucher) {
                        // Assigning value calls LiveData.setValue, which must run on the main
                        // thread, so this collector is expected to be collected there.
                        viewModel.scratchWinLiveData.value =
                            if (scratchWinResponse.voucherWon == true) ScratchWinStates.STATE_VOUCHER_WON
                            else ScratchWinStates.STATE_VOUCHER_LOSS
                    }
                }
            }

            else -> Unit
        }
    }

}
