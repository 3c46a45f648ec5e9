package ae.quavivik.smiles.gifting.mvp;

import ae.quavivik.smiles.core.models.vouchers.viewvouchergift.ViewVoucherAsGiftResponse;

import ae.quavivik.smiles.interfaces.BaseView;

/**
 * Callbacks of a received gift: opening the gifted voucher.
 */
public interface GiftReceivedContract$View extends BaseView {

    void onViewVoucherSuccess(ViewVoucherAsGiftResponse viewVoucherAsGiftResponse);

    void onViewVoucherFailure(String message);
}
