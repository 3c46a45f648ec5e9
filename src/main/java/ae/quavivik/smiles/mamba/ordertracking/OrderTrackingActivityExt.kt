/*
 * Hosts a Compose ScratchWinDialog inside the given ViewGroup and decides where its first callback
 * leads. If the response has a voucher code, it opens VoucherActivity with that one code. If not,
 * it asks DeepLinkInitializer for an offer details intent and passes offerId. Both paths flag the
 * launch as coming from scratch-and-win. The second callback only calls fetchVoucherStatus.
 */
package ae.quavivik.smiles.mamba.ordertracking

import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.core.models.scratchwin.ScratchWinResponse
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.VoucherActivity
import ae.quavivik.smiles.ui.scratchwincard.ScratchWinDialog
import ae.quavivik.smiles.ui.scratchwincard.ScratchWinStates

import android.content.Intent
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LiveData

fun OrderTrackingActivity.loadScratchWinDialog(
    viewGroup: ViewGroup, response : ScratchWinResponse,
    scratchWinObserver: LiveData<ScratchWinStates>,
    fetchVoucherStatus : () -> Any
) {
    val popupView = ComposeView(viewGroup.context)
    // The composition is disposed when the view tree's lifecycle owner is destroyed, not when the
    // view is detached.
    popupView.setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    )
    popupView.setContent {
        ScratchWinDialog(response,scratchWinObserver, {
            response?.let {
                if (it.voucherCode != null) {
                    it.voucherCode?.let { voucherCode ->
                        val intent = Intent(viewGroup.context, VoucherActivity::class.java)
                        val voucherCodeList = arrayListOf<String>()
                        voucherCodeList.add(voucherCode)
                        // The list holds a single code, so index 0 selects the scratched voucher.
                        intent.putStringArrayListExtra("VOUCHER_CODES_LIST_KEY", voucherCodeList)
                        intent.putExtra("extra_is_from_scratch_win", true)
                        intent.putExtra("SELECTED_VOUCHER_INDEX_KEY", 0)
                        startActivity(intent)
                    }
                } else {

                    // deepLinkInitializerInterface is nullable, so detailsIntent may be null. In
                    // that case the extras below are skipped.
                    val detailsIntent =
                        DeepLinkInitializer.instance.deepLinkInitializerInterface?.getOfferDetailsActivity(
                            this@loadScratchWinDialog
                        )
                    detailsIntent?.putExtra("extra_is_from_scratch_win", true)
                    detailsIntent?.putExtra("OFFER_ID_KEY", it.offerId)
                    startActivity(detailsIntent)
                }
            }
        },{ fetchVoucherStatus() })
    }

    // The dialog appears only once it is attached here, as the last child of viewGroup.
    viewGroup.addView(popupView)
}
