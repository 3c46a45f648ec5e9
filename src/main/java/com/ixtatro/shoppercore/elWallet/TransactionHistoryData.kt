/*
 * Holds one wallet transaction as Gson maps it from JSON, together with the display flags the
 * adapter reads. It is Serializable, so it can be passed between Android components.
 */
package com.ixtatro.shoppercore.elWallet

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Fields are mutable. The defaults for isShowHeader and isShowBottom apply only when the
 * constructor is called directly.
 */
class TransactionHistoryData(@SerializedName("balance") var balance: Double,
                             @SerializedName("amount") var transactionAmount: Double,
                             @SerializedName("transaction_type") var transactionType: String,
                             @SerializedName("created_at") var createdAt: String,
                             @SerializedName("owner_detail") var ownerDetail: String,
                             @SerializedName("owner_type") var ownerType: String,
                             @SerializedName("isShowHeader") var isShowHeader: Boolean = false,
                             @SerializedName("headerDate") var headerDate: String,
                             @SerializedName("isShowBottom") var isShowBottom: Boolean = false,
                             @SerializedName("is_credit") var isCredit: Boolean
) : Serializable
