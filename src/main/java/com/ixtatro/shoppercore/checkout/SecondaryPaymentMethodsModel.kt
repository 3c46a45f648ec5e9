/*
 * Immutable snapshot of visibility flags, balances and redeemed amounts for each secondary
 * checkout payment option, read by ElWalletView.
 */
package com.ixtatro.shoppercore.checkout

class SecondaryPaymentMethodsModel(
    val isSmilesVisible: Boolean,
    val isElWalletVisible: Boolean,
    val isTabbyVisible: Boolean,
    val smilesBalance: Float,
    val smilesPoints: Int,
    val elWalletBalance: Float,
    val smilesRedeemed: Float,
    val elWalletRedeemed: Float,
    val tabbyWebUrl: String,
    val tabbyRedeem: Float,
    val tabbyThresholdMsg: String?,
)
