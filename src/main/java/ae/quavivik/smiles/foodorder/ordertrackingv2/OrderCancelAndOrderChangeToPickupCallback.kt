/*
 * Shows the conversion message, disables the button and then triggers the order-tracking callback.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.foodorder.R

import android.content.Context

import androidx.compose.runtime.MutableState

private class OrderCancelAndOrderChangeToPickupCallback(
    private val desc: MutableState<String>,
    private val context: Context,
    private val isEnableButton: MutableState<Boolean>,
    private val callOrderTracking: () -> Unit
) : () -> Unit {
    override fun invoke() {
        desc.value = context.resources.getString(R.string.time_to_convert_your_order)
        isEnableButton.value = false
        // State is set first, so the message and the disabled button are already in place when
        // tracking is called.
        callOrderTracking()
    }
}
