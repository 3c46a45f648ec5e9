/*
 * Callbacks for earning bonus points: an int code on success, a message on failure.
 */
package ae.quavivik.smiles.playwin.mvp;

import ae.quavivik.smiles.interfaces.BaseView;

public interface SummaryContract$View extends BaseView {
    void onEarnBonusPointsSuccess(int code);

    void onEarnBonusPointsFailure(String failureMessage);
}
