package ae.quavivik.smiles.gifting.mvp;

import ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground.GetGiftCustomiseBackgroundResponse;
import ae.quavivik.smiles.interfaces.BaseView;

/**
 * Callbacks of the gift message screen: the backgrounds the message card can use.
 */
public interface GiftingMessageContract$View extends BaseView {

    void onGetGiftCustomiseBackgroundSuccess(GetGiftCustomiseBackgroundResponse response);

    void onGetGiftCustomiseBackgroundFailure(String message);
}
