/*
 * Shows the server's cancel reasons in a list and keeps the cancel button disabled until a reason
 * is picked. The button then sends the picked reason, the order id and the typed feedback.
 * loadReasons refills the same reasons list that the adapter was given in onViewCreated, so the
 * list drawn on screen and the list cancelOrder indexes by the adapter's selected position are one
 * object. On success, the arguments written by getInstance decide whether the local basket and
 * session order are also cleared before the screen goes back.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.database.BasketManager
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgLayoutCancelOrderFragmentBinding
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.substitutables.receivableObjects.DelegationStatusChecker
import com.ixtatro.shoppercore.ui.adapter.CancelReasonsAdapter
import com.ixtatro.shoppercore.ui.adapter.OnReasonChangeListener
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.ReasonModel
import com.ixtatro.shoppercore.webcalls.ReasonParentResponse
import com.ixtatro.shoppercore.webcalls.RestClientManager

/**
 * Cancels an order: the shopper picks one of the server's cancel reasons (v1/orders/cancel/reasons),
 * may add a note, and the cancel is sent as query parameters of v2/orders/cancel. On success the
 * screen closes and the host goes back to the order.
 */
class CancelOrderFragment : BindingFragment<EgLayoutCancelOrderFragmentBinding>() {

    /**
     * Shared with the adapter by reference. loadReasons clears and refills this list in place, so
     * it must stay the same instance. cancelOrder reads the picked reason from it by position.
     */
    private val reasons = ArrayList<ReasonModel>()
    /**
     * Created in onViewCreated; every other use goes through a safe call.
     */
    private var adapter: CancelReasonsAdapter? = null
    /**
     * Read from the arguments on each access. requireArguments throws if the fragment was made
     * without a bundle, and a bundle without the key gives 0.
     */
    private val orderId: Int
        get() = requireArguments().getInt(KEY_ORDER_ID)

    override fun getFragmentLayout(): Int = R.layout.eg_layout_cancel_order_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any reason change enables the button. The title is not used, and nothing in this
        // fragment disables the button again.
        adapter = CancelReasonsAdapter(reasons, object : OnReasonChangeListener {
            override fun onReasonChange(title: String?) {
                binding.btnCancelOrder.isEnabled = true
            }
        })
        binding.rvReasons.layoutManager = LinearLayoutManager(requireContext())
        binding.rvReasons.adapter = adapter
        // Starts disabled so no cancel can be sent before a reason is picked; the listener above
        // enables it.
        binding.btnCancelOrder.isEnabled = false
        binding.btnCancelOrder.setOnClickListener { cancelOrder() }
        loadReasons()
    }

    override fun onResume() {
        super.onResume()
        EventTracker.getInstance().sendScreen("Cancel Order Screen")
    }

    private fun loadReasons() {
        // The loading dialog is shown only when a host activity exists, but both callbacks call
        // dismiss either way.
        hostActivity?.let { serviceHelper.showDialog(it) }
        RestClientManager.getInstance(requireContext()).apiEndpoints.getCancelOrderReasons()
            .enqueue(object : MyCallback<ReasonParentResponse>() {
                override fun onSuccess(response: ReasonParentResponse) {
                    serviceHelper.dismiss()
                    // The list is replaced rather than appended to, so a second load never
                    // duplicates reasons.
                    reasons.clear()
                    reasons.addAll(response.cancelReasons)
                    adapter?.notifyDataSetChanged()
                }

                override fun onFail(error: ElErrorModel) {
                    serviceHelper.dismiss()
                    AppUtils.showCustomSnackBar(error.formattedErrorMsg, R.drawable.eg_ic_information)
                }
            })
    }

    private fun cancelOrder() {
        // A missing adapter counts as no selection. Both -1 and a position beyond the list (for
        // example position 4 with only 3 reasons) fail the indices check below.
        val position = adapter?.selectedPosition ?: -1
        if (position !in reasons.indices) {
            AppUtils.showCustomSnackBar(getString(R.string.eg_please_select_reason), R.drawable.eg_ic_information)
            return
        }
        // Sent as query parameters; the feedback goes as typed, even when the field is blank.
        val query = hashMapOf(
            "order_id" to orderId.toString(),
            "reason" to reasons[position].id.toString(),
            "improvement" to binding.etFeedback.text.toString()
        )
        hostActivity?.let { serviceHelper.showDialog(it) }
        // Resolved before the call, while the fragment is attached, so the success callback does
        // not need the fragment's resources.
        val cancelledMsg = getString(R.string.eg_msg_order_cancelled)
        RestClientManager.getInstance(requireContext()).apiEndpoints.orderCancel(query)
            .enqueue(object : MyCallback<DelegationStatusChecker>() {
                override fun onSuccess(response: DelegationStatusChecker) {
                    serviceHelper.dismiss()
                    // Only when getInstance was given true; otherwise the basket and the session
                    // order are left as they are.
                    if (requireArguments().getBoolean(KEY_BYPASS_BASKET_DIALOG)) {
                        BasketManager.clearItems()
                        SessionManager.getInstance().setOrder(null)
                    }
                    AppUtils.showCustomSnackBar(cancelledMsg, R.drawable.eg_ic_information)
                    // Leaves through the activity's back handling; no result is handed to the
                    // screen below.
                    activity?.onBackPressed()
                }

                override fun onFail(error: ElErrorModel) {
                    serviceHelper.dismiss()
                    AppUtils.showCustomSnackBar(error.formattedErrorMsg, R.drawable.eg_ic_information)
                }
            })
    }

    companion object {
        private const val KEY_ORDER_ID = "order_id"

        private const val KEY_BYPASS_BASKET_DIALOG = "byPassBasketDialog"

        /**
         * byPassBasketDialog: the shopper already agreed to drop the edited basket, so a
         * successful cancel clears it without asking again.
         */
        @JvmStatic
        fun getInstance(orderId: Int, byPassBasketDialog: Boolean = false): CancelOrderFragment = CancelOrderFragment().apply {
            // Both values are written on every call, so the order id and the flag can be read back
            // from the bundle after the fragment is recreated.
            arguments = Bundle().apply {
                putInt(KEY_ORDER_ID, orderId)
                putBoolean(KEY_BYPASS_BASKET_DIALOG, byPassBasketDialog)
            }
        }
    }
}
