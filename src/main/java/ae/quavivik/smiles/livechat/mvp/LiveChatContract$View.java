/*
 * Callbacks a view exposes to its presenter: the loaded LiveChatResponse, or an error message to
 * show.
 */
package ae.quavivik.smiles.livechat.mvp;

import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface LiveChatContract$View extends BaseView {
    void onLiveChatDetailsSuccess(LiveChatResponse data);

    void onLiveChatDetailsFailure(String message);
}
