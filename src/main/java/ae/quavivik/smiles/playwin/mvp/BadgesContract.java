package ae.quavivik.smiles.playwin.mvp;

import ae.quavivik.smiles.core.models.gamification.getbadgelist.GetBadgeListResponse;
import ae.quavivik.smiles.interfaces.BaseView;

/**
 * Callbacks from BadgesPresenter to the badges tab of Play & Win, on the main thread.
 */
public interface BadgesContract {

    interface View extends BaseView {

        void onGetBadgeListSuccess(GetBadgeListResponse response);

        void onGetBadgeListFailure(String message);
    }
}
