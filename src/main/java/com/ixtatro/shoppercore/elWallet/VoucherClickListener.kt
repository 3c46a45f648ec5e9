package com.ixtatro.shoppercore.elWallet

/**
 * Told that the shopper wants to redeem a voucher.
 */
interface VoucherClickListener {
    fun redeemClicked(voucherData: ActiveVoucherData)
}
