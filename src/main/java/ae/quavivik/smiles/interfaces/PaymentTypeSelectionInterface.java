/*
 * Payment-selection callbacks: a MambaPaymentMethod paired with a SubPaymentMethod, plus two
 * parameterless removal callbacks for a promo and a cash voucher.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.payment.paymentinfo.MambaPaymentMethod;
import ae.quavivik.smiles.core.models.payment.paymentinfo.SubPaymentMethod;

public interface PaymentTypeSelectionInterface {
    void onPaymentTypeClick(MambaPaymentMethod paymentMethod, SubPaymentMethod subPaymentMethod);
    void onRemovePromoClick();

    void onRemoveCashVoucherClick();
}
