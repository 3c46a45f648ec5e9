package ae.quavivik.smiles.gifting.mvp;

import ae.quavivik.smiles.core.models.vouchers.sendvouchergift.SendVoucherAsGiftResponse;

import ae.quavivik.smiles.playwin.mvp.SummaryContract$View;

/**
 * Callbacks of the gift preview screen: sending the voucher as a gift, and the bonus points of the summary.
 */
public interface GiftPreviewContract$View extends SummaryContract$View {

    void onSendVoucherSuccess(SendVoucherAsGiftResponse sendVoucherAsGiftResponse);

    void onSendVoucherFailure(String errorMessage);
}
