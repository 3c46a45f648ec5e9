/*
 * Callbacks for four operations: fetching linked accounts, fetching reward points, updating a
 * linked account and updating account status. The two update successes carry no data, and each
 * failure receives a message to show.
 */
package ae.quavivik.smiles.settings.mvp;

import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsResponse;
import ae.quavivik.smiles.core.models.settings.linkedaccounts.LinkedAccountResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface LinkedAccountsContract$View extends BaseView {
    void onGetLinkedAccountsSuccess(LinkedAccountResponse linkedAccountResponse);

    void onGetLinkedAccountsFailure(String errorMessage);

    void onGetRewardsPointsSuccess(RewardsPointsResponse rewardsPointsResponse);

    void onGetRewardsPointsFailure(String errorMessage);

    void onUpdateLinkedAccountSuccess();

    void onUpdateLinkedAccountFailure(String errorMessage);

    void onUpdateAccountStatusSuccess();

    void onUpdateAccountStatusFailure(String errorMessage);
}
