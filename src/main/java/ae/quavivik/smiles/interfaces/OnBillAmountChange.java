/*
 * Callbacks for a changed bill amount on a payment account at a position, or for an amount error.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;

public interface OnBillAmountChange {

    void billAmountChanged(PaymentAccount paymentAccount, double billAmount, int position);

    void billAmountError();

}
