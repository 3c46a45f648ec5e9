package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.offerlisting.offerdetails.VoucherDenominationModel;

/**
 * Same arguments as the dynamic voucher selector, but without a more() callback.
 */
public interface OnVoucherValueSelect {
    /**
     * Method to inform user has selected a voucher value
     * @param offerDenomination
     * @param position
     */
    void selectVoucherValue(VoucherDenominationModel offerDenomination, int position);
}
