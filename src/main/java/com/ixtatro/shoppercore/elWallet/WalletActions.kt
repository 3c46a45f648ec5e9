/*
 * Defines the closed set of wallet actions. The data classes carry cards, history, vouchers or a
 * voucher redeem result, and the object members are payload-free signals compared by identity. A
 * when over WalletActions can cover every case without an else branch.
 */
package com.ixtatro.shoppercore.elWallet

import com.ixtatro.shoppercore.model.credit_card.AdyenCreditCard

sealed class WalletActions {
    data class PopulateCards(val cardsList: ArrayList<AdyenCreditCard>) : WalletActions()
    data class PopulateHistory(val historyData: ArrayList<TransactionHistoryData>) : WalletActions()
    data class PopulateVouchers(val vouchers: ArrayList<ActiveVoucherData>) : WalletActions()
    data class VoucherRedeemed(val response: VoucherRedeemResponse?) : WalletActions()
    data class VoucherRedeemedError(val isError: Boolean) : WalletActions()
    /**
     * The methods list is private, so other code cannot read it, but it still takes part in the
     * generated equals, hashCode and toString.
     */
    data class OpenAddFundsMethods(private val methods: ArrayList<Any>) : WalletActions()
    object OpenCards : WalletActions()
    object OpenVouchers : WalletActions()
    object OpenTransactionHistory : WalletActions()
    object ActionConsumed : WalletActions()
    data class NewCardAdded(private val cardsList: ArrayList<AdyenCreditCard>) : WalletActions()
}
