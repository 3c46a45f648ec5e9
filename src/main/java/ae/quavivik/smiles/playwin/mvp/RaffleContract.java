package ae.quavivik.smiles.playwin.mvp;

import ae.quavivik.smiles.core.models.gamification.getraffledetails.GetRaffleDetailsResponse;
import ae.quavivik.smiles.interfaces.BaseView;

/**
 * Callbacks from RafflePresenter to the raffle tab of Play & Win.
 */
public interface RaffleContract {

    interface View extends BaseView {

        void onGetRaffleDetailsSuccess(GetRaffleDetailsResponse response);

        void onGetRaffleDetailsFailure(String message);
    }
}
