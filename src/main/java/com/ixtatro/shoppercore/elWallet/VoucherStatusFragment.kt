/*
 * Shows the outcome screen after a voucher redemption attempt, using the arguments that
 * getInstance packs into a Bundle. onViewCreated reads the "status", "VoucherCodeParam" and
 * "voucherRedeem" arguments and posts them into a fragment-scoped WalletViewModel. It then binds
 * that model to the layout and wires the click handlers and the loading and error observer.
 * onResume hides the shared header through the event bus and dismisses any loading dialog.
 */
package com.ixtatro.shoppercore.elWallet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.databinding.EgLayoutVoucherRedeemFragmentSuccessBinding

class VoucherStatusFragment : BindingFragment<EgLayoutVoucherRedeemFragmentSuccessBinding>() {

    private val walletViewModel: WalletViewModel by viewModels()

    override fun getFragmentLayout(): Int {
        return R.layout.eg_layout_voucher_redeem_fragment_success
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the back stack, so the header is
        // hidden again each time.
        BusProvider.getInstance().eventBus.post(Header.Builder().visibility(false).build())
        serviceHelper.dismiss()

    }

    companion object {


        /**
         * Only non-null values are stored, so the null checks in onViewCreated decide which
         * LiveData fields get set; status is always stored and defaults to false.
         */
        fun getInstance(
            isSuccess: Boolean = false,
            voucherRedeem: VoucherRedeemedData? = null,
            voucherCode: String? = null
        ): VoucherStatusFragment {
            val bundle = Bundle()
            bundle.putBoolean("status", isSuccess)
            if (voucherRedeem != null) bundle.putSerializable("voucherRedeem", voucherRedeem)
            if (voucherCode != null) bundle.putString("VoucherCodeParam", voucherCode)
            val voucherStatusFragment = VoucherStatusFragment()
            voucherStatusFragment.arguments = bundle
            return voucherStatusFragment
        }
    }


    private fun registerEvents() {
        // The failure button pops a single back-stack entry and does not open the wallet.
        binding.btnFailureCase.setOnClickListener { (activity as Home).popBackStackImmediate() }
        binding.backToElWallet.setOnClickListener {
            (activity as Home).popBackStackImmediate()
            // On the failure screen one more entry is popped before returning to the wallet
            if (binding?.btnFailureCase?.visibility == View.VISIBLE) {
                (activity as Home).popBackStackImmediate()
                // In this branch, two entries are popped before WalletFragment is placed; the
                // other branch places WalletFragment first and pops one entry afterwards.
                replaceFragment(WalletFragment())
            } else {
                replaceFragment(WalletFragment())
                (activity as Home).popBackStackImmediate()
            }
        }

        // The observer is tied to the view lifecycle, so it stops with the view; states other than
        // these three are ignored.
        walletViewModel.uiStateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                UIState.ShowLoading -> {
                    serviceHelper.showDialog(context)
                }

                UIState.HideLoading -> {
                    serviceHelper.dismiss()
                }

                is UIState.Error -> {
                    serviceHelper.dismiss()
                    AppUtils.showCustomSnackBar(
                        it.exception.message.toString(),
                        R.drawable.eg_ic_information
                    )
                }

                else -> {}
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // postValue delivers on the main thread later, so these values reach the layout after the
        // binding below is attached.
        walletViewModel.isSuccess.postValue(requireArguments().getBoolean("status"))

        if (requireArguments().getString("VoucherCodeParam") != null) {
            walletViewModel.redeemedCode.postValue(
                requireArguments().getString(
                    "VoucherCodeParam"
                )
            )

        }

        if (requireArguments().getSerializable("voucherRedeem") != null) {
            val voucher =
                requireArguments().getSerializable("voucherRedeem") as VoucherRedeemedData
            // voucherAmount is divided by 100 and formatted by twoDecimalDouble, and the result is
            // posted as a string for the layout.
            walletViewModel.redeemedAmount
                .postValue(
                    AppUtils.twoDecimalDouble(
                        (voucher.voucherAmount / 100)
                    ).toString()
                )
            // If a code argument was also given, this later post wins over it.
            walletViewModel.redeemedCode.postValue(voucher.code)
        }
        // Without a lifecycle owner, the bound LiveData would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.walletVM = walletViewModel
        registerEvents()
    }
}
