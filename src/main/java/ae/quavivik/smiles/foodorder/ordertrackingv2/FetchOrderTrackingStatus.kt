/*
 * Builds an order-tracking status request from the order id plus optional key/value extras, then
 * collects the use case's result flow into GetOrderTrackingStatusCollector, which writes each
 * outcome back into the view model.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusRequest
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo

internal suspend fun OrderTrackingViewModel.fetchOrderTrackingStatus(orderId: String, orderStatusMap: HashMap<*, *>?, showLoading: Boolean = true) {
    val additionalInfoList = ArrayList<AdditionalInfo>()
    val request = OrderTrackingStatusRequest(orderId).apply {
        orderStatusMap?.let {
            // Each map entry becomes one AdditionalInfo made from toString of its key and value,
            // so an entry of "a" to 1 gives name "a" and value "1"; a null map leaves
            // additionalInfo unset.
            for ((k, v) in it) {
                val additionalInfo = AdditionalInfo()
                additionalInfo.name = k.toString()
                additionalInfo.value = v.toString()
                additionalInfoList.add(additionalInfo)
            }
            additionalInfo = additionalInfoList
        }
    }

    orderTrackingStatusUseCase.invoke(request).collect(GetOrderTrackingStatusCollector(this, showLoading))
}
