package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.Voucher;

import java.util.ArrayList;

/**
 * Both callbacks take the full list, the chosen voucher and its position; received gift vouchers
 * use the second one.
 */
public interface OnVoucherSelectedListener {
    /**
     * Method to inform user has selected a voucher
     *
     * @param vouchers
     * @param voucher
     * @param position
     */
    void selectVoucher(ArrayList<Voucher> vouchers, Voucher voucher, int position);
    /**
     * Method to inform user has selected a voucher
     *
     * @param vouchers
     * @param voucher
     * @param position
     */
    void selectReceivedGiftVoucher(ArrayList<Voucher> vouchers, Voucher voucher, int position);
}
