/*
 * Callbacks the scratch card presenter uses to report a play result: the full response on success,
 * or a message to show on failure. The progress and generic-error helpers it also calls come from
 * BaseView.
 */
package ae.quavivik.smiles.home.mvp;

import ae.quavivik.smiles.core.models.gamification.playdailyscratchcard.PlayDailyScratchCardResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface DailyScratchCardContract$View extends BaseView {
    void onPlayDailyScratchCardSuccess(PlayDailyScratchCardResponse playDailyScratchCardResponse);

    void onPlayDailyScratchCardFailure(String errorMessage);
}
