/*
 * Callbacks for promo voucher actions: applying or copying a code, opening offer or cash voucher
 * details, and removing the cash voucher.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.promocode.PromoVoucher;

public interface ApplyOrCopyCodeTextListener {
    void onApplyOrCopyCodeClick(PromoVoucher promoVoucher);

    void onOfferViewDetailClick(PromoVoucher promoVoucher);

    void onCashVoucherViewDetailClick(PromoVoucher promoVoucher);

    void onRemoveCashVoucher();
}
