package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.offerlisting.offerdetails.VoucherDenominationModel;

/**
 * A picked value goes to selectDynamicVoucherValue; more() takes no arguments and only asks for
 * further values.
 */
public interface OnDynamicVoucherValueSelect {
    /**
     * Method to inform user has selected a voucher value
     * @param offerDenomination
     * @param position
     */
    void selectDynamicVoucherValue(VoucherDenominationModel offerDenomination, int position);
    /**
     * Method to inform user want to see more dynamic value
     */
    void more();
}
