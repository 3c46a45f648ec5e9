package ae.quavivik.smiles.playwin.mvp;

import ae.quavivik.smiles.interfaces.BaseView;

/**
 * Callbacks from PlayWinFragmentPresenter to the Play & Win tabs: the outcome of registering a
 * share event.
 */
public interface PlayWinFragmentContract {

    interface View extends BaseView {

        void onRegisterEventSuccess();

        void onRegisterEventFailure(String message);
    }
}
