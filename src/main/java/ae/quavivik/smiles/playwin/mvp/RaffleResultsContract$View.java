package ae.quavivik.smiles.playwin.mvp;

import ae.quavivik.smiles.core.models.gamification.getraffleresults.GetRaffleResultsResponse;
import ae.quavivik.smiles.interfaces.BaseView;

/**
 * Raffle results callbacks. A failure carries the message the view shows.
 */
public interface RaffleResultsContract$View extends BaseView {
    void onGetRaffleResultsSuccess(GetRaffleResultsResponse response);

    void onGetRaffleResultsFailure(String message);
}
