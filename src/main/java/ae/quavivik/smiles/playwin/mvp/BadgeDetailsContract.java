package ae.quavivik.smiles.playwin.mvp;

import ae.quavivik.smiles.interfaces.BaseView;

/**
 * Callbacks from BadgeDetailsPresenter to the badge details screen: the outcome of registering a
 * share event for the badge.
 */
public interface BadgeDetailsContract {

    interface View extends BaseView {

        void onRegisterEventSuccess();

        void onRegisterEventFailure(String message);
    }
}
