/*
 * A countdown with one-second ticks that, once millisInFuture elapses, asks the view model to
 * fetch the tracking status of the activity's order, and does nothing if orderId is null.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import android.os.CountDownTimer

internal class OrderTrackingCountDownTimer(
    millisInFuture: Long,
    private val activity: GetFoodOrderSupportActivityV2
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) { }

    override fun onFinish() {
        activity.orderId?.let { id ->
            activity.viewModel.onUIEvent(
                OrderTrackingUIEvents.OnGetOrderTrackingStatus(
                    id
                )
            )
        }
    }
}
