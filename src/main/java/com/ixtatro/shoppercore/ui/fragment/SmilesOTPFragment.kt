/*
 * Runs the Smiles PIN entry through SmilesViewModel. onViewCreated wires the PIN field, buttons
 * and observers, then asks for the first SMS once. uiStateLiveData drives the progress dialog and
 * error snackbars, while smilesActions steps the flow: a sent code clears the field and restarts
 * the countdown, a confirmed PIN loads the membership, and NavigateToPoints swaps in the points
 * screen. Each handled action is first passed to actionConsumed. The countdown is stopped when the
 * view is destroyed.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.databinding.EgLayoutSmilesOtpVerificationBinding
import com.ixtatro.shoppercore.smiles.SmilesActions
import com.ixtatro.shoppercore.smiles.SmilesViewModel
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.common.BindingFragment
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.utils.AppUtils

/**
 * Links the shopper's Smiles account: a PIN is sent by SMS when the screen opens, the shopper
 * types it, and on success the Smiles points screen replaces this one.
 */
class SmilesOTPFragment : BindingFragment<EgLayoutSmilesOtpVerificationBinding>() {

    private val smilesViewModel by viewModels<SmilesViewModel> { SmilesViewModel.getSmileViewModelFactory() }

    /**
     * Set on the first request, so a view rebuilt for the same fragment instance doesn't send
     * another SMS; a restored state skips it as well.
     */
    private var loginRequested = false

    override fun getFragmentLayout(): Int = R.layout.eg_layout_smiles_otp_verification

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setSmilesVM(smilesViewModel)
        // Next stays disabled until the PIN reaches PIN_LENGTH characters.
        binding.btnNext.isEnabled = false
        binding.txtErrorMessage.visibility = View.GONE

        binding.smilesOtpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.txtErrorMessage.visibility = View.GONE
                // With 3 characters Next is disabled, with 4 or more enabled; any edit also hides
                // the inline error.
                binding.btnNext.isEnabled = (s?.length ?: 0) >= PIN_LENGTH
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.btnNext.setOnClickListener {
            val pin = binding.smilesOtpView.text?.toString()?.trim() ?: ""
            // The length is checked again after trimming, so " 123 " is not sent.
            if (pin.length >= PIN_LENGTH) {
                AppUtils.hideKeyboard(activity)
                smilesViewModel.confirmOTPRequest(pin)
            }
        }
        // Resend passes true; retry calls the same request without it.
        binding.btnResendCode.setOnClickListener { smilesViewModel.sendLoginRequest(true) }
        binding.btnRetry.setOnClickListener { smilesViewModel.sendLoginRequest() }
        // Back pops only when the host is Home.
        binding.imgBack.setOnClickListener { (activity as? Home)?.popBackStackImmediate() }

        observe()
        if (savedInstanceState == null && !loginRequested) {
            loginRequested = true
            smilesViewModel.sendLoginRequest()
        }
    }

    private fun observe() {
        smilesViewModel.uiStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Loading shows the dialog; errors dismiss it and show the exception message as a
                // snackbar; other states are ignored.
                UIState.ShowLoading -> serviceHelper.showDialog(context)
                UIState.HideLoading -> serviceHelper.dismiss()
                is UIState.Error -> {
                    serviceHelper.dismiss()
                    AppUtils.showCustomSnackBar(state.exception.message.toString(), R.drawable.eg_ic_information)
                }
                else -> {}
            }
        }
        smilesViewModel.smilesActions.observe(viewLifecycleOwner) { action ->
            when (action) {
                // Both a first code and a resent code clear the field and restart the countdown.
                SmilesActions.OTPReceived, SmilesActions.ResendOTP -> {
                    smilesViewModel.actionConsumed()
                    binding.smilesOtpView.setText("")
                    smilesViewModel.startCountDownTimer()
                }
                SmilesActions.OTPConfirmed -> {
                    smilesViewModel.actionConsumed()
                    // The points screen opens once the membership is loaded.
                    smilesViewModel.getMemberInfo(true)
                }
                is SmilesActions.NavigateToPoints -> {
                    // This screen is popped before the points screen is put in place.
                    smilesViewModel.actionConsumed()
                    (activity as? Home)?.popBackStackImmediate()
                    replaceFragment(SmilesFragment.getInstance(action.points))
                }
                is SmilesActions.OTPError -> {
                    smilesViewModel.actionConsumed()
                    // A wrong PIN is shown inline under the field, while general errors go to a
                    // snackbar.
                    binding.txtErrorMessage.visibility = View.VISIBLE
                    binding.txtErrorMessage.text = action.error
                }
                is SmilesActions.Error -> {
                    smilesViewModel.actionConsumed()
                    AppUtils.showCustomSnackBar(action.errorModel.description, R.drawable.eg_ic_information)
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The shared header is hidden; this screen has its own back image.
        BusProvider.getInstance().eventBus.post(Header.Builder().visibility(false).build())
    }

    override fun onDestroyView() {
        // Stopped before the view goes, so the timer does not run on without the screen.
        smilesViewModel.stopCountDownTimer()
        super.onDestroyView()
    }

    companion object {
        /**
         * The PIN has 4 characters.
         */
        private const val PIN_LENGTH = 4

        @JvmStatic
        fun getInstance(): SmilesOTPFragment = SmilesOTPFragment()
    }
}
