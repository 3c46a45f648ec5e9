/*
 * Shows the result of an add-funds transfer. `getInstance` packs the amount and success flag into
 * the fragment's arguments, and `onViewCreated` reads them back, formats the amount and posts both
 * into `WalletViewModel`, which the bound layout reads. `onResume` logs the screen and hides the
 * shared header through the event bus. `registerEvents` wires the two buttons to back-stack
 * navigation and maps the view model's UI states to a loading dialog or an error snackbar.
 */
package com.ixtatro.shoppercore.elWallet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.databinding.EgLayoutAddFundsFragmentSuccessBinding
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.utils.AppUtils

class AddFundsStatusFragment : BindingFragment<EgLayoutAddFundsFragmentSuccessBinding>() {

    private val walletViewModel by viewModels<WalletViewModel>()
    private var amount = ""

    override fun getFragmentLayout(): Int =
        R.layout.eg_layout_add_funds_fragment_success

    companion object {
        fun getInstance(
            transferFundsAmount: String?="",
            isSuccess: Boolean = false
        ): AddFundsStatusFragment {
            val bundle = Bundle()
            // The status flag is stored only when the amount is non-null, so a null amount makes
            // `getBoolean("status")` return false and the failure state shows.
            transferFundsAmount?.let {
                bundle.putString("transferFundsAmount", transferFundsAmount)
                bundle.putBoolean("status", isSuccess)
            }
            val fragment = AddFundsStatusFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        EventTracker.getInstance().sendScreen("Add Funds Status Screen")
        val header = Header.Builder().visibility(false)
        BusProvider.getInstance().eventBus.post(header.build())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `requireArguments` throws if there are no arguments; `getInstance` always attaches a
        // bundle.
        val transferAmount = requireArguments().getString("transferFundsAmount")
        transferAmount?.let { amount ->
            if(amount.isNotEmpty())
                this.amount =  AppUtils.twoDecimalDouble(amount.toDouble())
        }
        walletViewModel.fundsTransferAmount.postValue(this.amount)
        walletViewModel.isSuccess.postValue(requireArguments().getBoolean("status"))
        // Without a lifecycle owner, the binding would not observe the view model's `LiveData`.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.walletVM = walletViewModel
        registerEvents()
    }

    private fun registerEvents() {
        binding.btnFailureCase.setOnClickListener {
            RevampEventFactory.getInstance().elWalletFundsErrorTryAgainClicked()
            (activity as Home).popBackStackImmediate()
        }
        binding.backToElWallet.setOnClickListener {
            RevampEventFactory.getInstance().close()
            (activity as Home).popBackStackImmediate()
            (activity as Home).popBackStackImmediate()
            // Two entries are popped first, then a new `WalletFragment` replaces the current
            // content.
            replaceFragment(WalletFragment())
        }
        walletViewModel.uiStateLiveData.observe(viewLifecycleOwner
        ) { state: UIState ->
            if (state == UIState.ShowLoading)
                serviceHelper.showDialog(context)
            else if (state == UIState.HideLoading)
                serviceHelper.dismiss()
            else if (state is UIState.Error) {
                serviceHelper.dismiss()
                AppUtils.showCustomSnackBar(
                    state.exception.message.toString(),
                    R.drawable.eg_ic_information
                )
            }
        }
    }
}
