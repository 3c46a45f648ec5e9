/*
 * The presenter calls these on the main thread: the ticket response when no server message came
 * back, otherwise the message to show.
 */
package ae.quavivik.smiles.playwin.mvp;

import ae.quavivik.smiles.core.models.gamification.getearnedtickets.GetEarnedTicketsResponse;
import ae.quavivik.smiles.interfaces.BaseView;

/**
 * Callbacks from EarnedRaffleTicketsPresenter to the earned raffle tickets screen.
 */
public interface EarnedRaffleTicketsContract {

    interface View extends BaseView {

        void onGetEarnedTicketsSuccess(GetEarnedTicketsResponse response);

        void onGetEarnedTicketsFailure(String message);
    }
}
