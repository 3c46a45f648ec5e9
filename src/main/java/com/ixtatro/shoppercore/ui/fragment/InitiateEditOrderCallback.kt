/*
 * Handles the response to a request that starts editing an order from checkout. On success it logs
 * the edit for the order id and reports it to the event tracker with the retailer id. It then lets
 * the given callback continue. On failure it dismisses the fragment's service helper and shows a
 * generic error toast.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.widget.Toast
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.interfaces.GeneralCallback
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.webcalls.GeneralBooleanResponse
import com.ixtatro.shoppercore.webcalls.MyCallback

class InitiateEditOrderCallback(
    private val orderId: Int,
    private val fragment: CheckoutFragment,
    private val callback: GeneralCallback
) : MyCallback<GeneralBooleanResponse>() {

    override fun onSuccess(response: GeneralBooleanResponse) {

        EventLoggerFactory.editOrder(orderId)

        // A null retailer turns into the text "null" here, because toString is called on a
        // nullable value.
        EventTracker.getInstance().editOrderCompleted(
            fragment.retailer?.id.toString(),
            orderId
        )

        callback.actionCompleted()
    }

    override fun onFail(error: ElErrorModel) {
        fragment.serviceHelper.dismiss()
        Toast.makeText(
            fragment.activityContext,
            AppUtils.getStringValue(R.string.eg_error_something_went_wrong),
            Toast.LENGTH_SHORT
        )
            .show()
    }
}
