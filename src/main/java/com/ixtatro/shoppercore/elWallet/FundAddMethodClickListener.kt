/*
 * Callbacks for a funding-method picker: a saved card, a voucher, or dismissing the dialog.
 */
package com.ixtatro.shoppercore.elWallet

import com.ixtatro.shoppercore.model.credit_card.AdyenCreditCard

interface FundAddMethodClickListener {
    fun onCreditCardSelected(creditCard: AdyenCreditCard)
    fun onVoucherSelected()
    fun dismissDialog()
}
