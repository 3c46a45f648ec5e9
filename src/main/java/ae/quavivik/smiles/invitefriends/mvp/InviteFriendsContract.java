package ae.quavivik.smiles.invitefriends.mvp;

import ae.quavivik.smiles.interfaces.BaseView;

/**
 * Callbacks from InviteFriendsPresenter to the invite friends screen: the outcome of registering
 * the share of the referral code as a gamification event.
 */
public interface InviteFriendsContract {

    interface View extends BaseView {

        void onRegisterEventSuccess();

        void onRegisterEventFailure(String message);
    }
}
