/*
 * Callbacks the cancel-reason presenter uses to report order cancellation and live-chat lookup
 * results to the screen, on top of BaseView's progress dialog and generic error message.
 */
package ae.quavivik.smiles.mamba.cancelorder.mvp;

import ae.quavivik.smiles.core.models.mamba.cancelorder.OrderCancelResponse;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface CancelReasonContract$View extends BaseView {

    void onOrderCancelSuccess(OrderCancelResponse response);

    void onOrderCancelFailure(String errorMessage);

    void onLiveChatDetailsSuccess(LiveChatResponse liveChatResponse, String type);

    void onLiveChatDetailsFailure(String error);

}
