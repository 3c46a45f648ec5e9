package ae.quavivik.smiles.playwin.mvp;

import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse;
import ae.quavivik.smiles.interfaces.BaseView;

/**
 * Callbacks from PointsSummaryPresenter to the ticket purchase summary: the live chat details
 * asked for after a failed redemption.
 */
public interface PointsSummaryContract {

    interface View extends BaseView {

        void onLiveChatDetailsSuccess(LiveChatResponse liveChatResponse);

        void onLiveChatDetailsFailure(String errorMessage);
    }
}
