/*
 * Callback for a deal voucher value choice, giving both the voucher index and the value index.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.offerlisting.offerdetails.DealVoucher;

public interface OnDealVoucherValueSelect {
    void selectDealVoucherValue(DealVoucher dealVoucher, int selectedVoucherIndex, int selectedValueIndex);
}
