/*
 * Callback receiving a list of PaymentAccount objects together with an operator id string.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;

import java.util.List;

public interface OnPaymentAccountSelected {
    void selectPaymentAccount(List<PaymentAccount> paymentAccounts, String operatorId);
}
