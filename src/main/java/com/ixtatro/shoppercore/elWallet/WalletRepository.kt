/*
 * Wraps each wallet REST call in the inherited parseResponse, so every method returns an
 * ApiResponse and passes the caller's retry callback along to the parser. The repository keeps no
 * state of its own: restService is its only dependency, and each call is a separate suspend
 * invocation built from the given arguments.
 */
package com.ixtatro.shoppercore.elWallet

import com.ixtatro.shoppercore.adyen.PaymentMethodsRequest
import com.ixtatro.shoppercore.model.credit_card.AdyenPaymentMethodResponse
import com.ixtatro.shoppercore.smiles.ApiResponse
import com.ixtatro.shoppercore.smiles.ResponseParser
import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.ixtatro.shoppercore.webcalls.RestService

internal class WalletRepository(
    val restService: RestService,
) : ResponseParser() {

    /**
     * limit and offset are forwarded unchanged to getTransactionHistory, with no bounds check
     * here.
     */
    suspend fun getTransactions(
        limit: Int,
        offset: Int,
        retry: () -> Unit,
    ): ApiResponse<TransactionResponse> =
        parseResponse({ restService.getTransactionHistory(limit, offset) }, retry)

    suspend fun getFunds(retry: () -> Unit): ApiResponse<FundsResponse> =
        parseResponse({ restService.getFunds() }, retry)

    suspend fun getCards(
        paymentMethodsRequest: PaymentMethodsRequest,
        retry: () -> Unit,
    ): ApiResponse<AdyenPaymentMethodResponse> =
        parseResponse({ restService.getCards(paymentMethodsRequest) }, retry)

    suspend fun getActiveVouchers(
        limit: Int,
        offset: Int,
        retry: () -> Unit,
    ): ApiResponse<VoucherResponse> =
        parseResponse({ restService.getVouchers(limit, offset) }, retry)

    /**
     * The voucher code is passed to restService.voucherRedeem exactly as given, without trimming
     * or validation.
     */
    suspend fun voucherRedeem(code: String, retry: () -> Unit): ApiResponse<VoucherRedeemResponse> =
        parseResponse({ restService.voucherRedeem(code) }, retry)
}
