/*
 * The screen reads the card from its arguments, so it must be created through getInstance. A tap
 * on the button checks the typed amount and shows an error on bad input. Otherwise it keeps the
 * amount, shows a progress dialog and starts the pre-authorisation. When the payment view model
 * reports the authorisation result, the dialog closes and the status screen replaces this one,
 * carrying the kept amount. A null result counts as a failure.
 */
package com.ixtatro.shoppercore.elWallet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.adyen.PaymentViewModel
import com.ixtatro.shoppercore.databinding.EgLayoutAddFundsFragmentBinding
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.model.credit_card.AdyenCreditCard
import com.ixtatro.shoppercore.ui.common.BindingFragment
import org.json.JSONObject

/**
 * Adds funds to the grocery wallet from a saved card: the amount (in AED) is authorised on the
 * card through the payment view model (as a wallet fund), and the outcome opens
 * AddFundsStatusFragment.
 */
class AddFundsFragment : BindingFragment<EgLayoutAddFundsFragmentBinding>() {

    private val walletViewModel by viewModels<WalletViewModel>()
    private val paymentViewModel by viewModels<PaymentViewModel>()
    private var amount = ""

    /**
     * Read from the arguments on every access; requireArguments throws when the fragment was built
     * without them.
     */
    private val card: AdyenCreditCard
        get() = requireArguments().getSerializable(KEY_CARD) as AdyenCreditCard

    override fun getFragmentLayout(): Int = R.layout.eg_layout_add_funds_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.walletVM = walletViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.tvCardNumber.text = getString(R.string.eg_card_ending_in) + card.lastFour
        binding.tvError.visibility = View.GONE
        binding.btnAddFunds.setOnClickListener { addFunds() }
        paymentViewModel.authorisation.observe(viewLifecycleOwner) { authorised ->
            serviceHelper.dismiss()
            replaceFragment(AddFundsStatusFragment.getInstance(amount, authorised == true))
        }
    }

    override fun onResume() {
        super.onResume()
        EventTracker.getInstance().sendScreen("Add Funds Screen")
    }

    private fun addFunds() {
        val value = binding.etAmount.text.toString().trim().toDoubleOrNull()
        if (value == null || value <= 0.0) {
            binding.tvError.visibility = View.VISIBLE
            binding.tvError.text = getString(R.string.eg_add_funds_failure)
            return
        }
        binding.tvError.visibility = View.GONE
        // The trimmed text is kept, not the parsed number, so "12.50" reaches the status screen
        // exactly as typed.
        amount = binding.etAmount.text.toString().trim()
        walletViewModel.fundsTransferAmount.value = amount
        hostActivity?.let { serviceHelper.showDialog(it) }
        // Minor units: 12.5 AED is 1250.
        paymentViewModel.preAuth(JSONObject(), card.id ?: "", "", Math.round(value * 100).toInt(), true)
    }

    companion object {
        private const val KEY_CARD = "card"

        @JvmStatic
        fun getInstance(card: AdyenCreditCard): AddFundsFragment = AddFundsFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_CARD, card) }
        }
    }
}
